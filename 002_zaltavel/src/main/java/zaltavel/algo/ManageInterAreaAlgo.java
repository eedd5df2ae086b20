package zaltavel.algo;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.database.DBMSConnection;
import zaltavel.database.ManageDBMS;
import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.gui.Client;
import zaltavel.gui.OspfInterDiscoveryWizard;
import zaltavel.gui.SettingFrame;
import zaltavel.gui.TopologyInternalFrame;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.InterDataSend;
import zaltavel.structures.Stack;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RidInfo;
import zaltavel.structures.gui.AsFoundPanelData;
import zaltavel.structures.gui.AsOptionPanelData;
import zaltavel.structures.gui.ChoicePanelData;
import zaltavel.structures.gui.CommunityPanelData;
import zaltavel.structures.gui.DetectingInterTopologyPanelData;
import zaltavel.structures.gui.DeviceChoicePanelData;
import zaltavel.structures.gui.InterABR_NoABRPanelData;
import zaltavel.structures.gui.InterChoicePanelData;
import zaltavel.structures.gui.InterInputPanelData;
import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;
import zaltavel.utility.OspfStatusAction;
import zaltavel.utility.PushAction;
import zaltavel.utility.RealRetrievingConnectedAreasAction;
import zaltavel.utility.RetrievingConnectedAreasAction;
import zaltavel.utility.SnmpStatusAction;
import zaltavel.utility.UpdateRealGenericDBAction;

/**
 * Class for managing the inter area wizard step to step
 * 
 *
 */
public class ManageInterAreaAlgo implements Runnable {
	
	/**
	 * Only NEXT pushes the current state; BACK restores a popped state without pushing, so going
	 * back never grows the stack.
	 */
	private final int BACK=0;
	private final int NEXT=1;
	/**
	 * A new worker thread is created for every next() call; run() processes one wizard step per
	 * thread.
	 */
	private Thread algoThread;
	
	//Reference to the wizard graphical interface
	private OspfInterDiscoveryWizard wizard;
	//Reference to ospf algo library
	private Algo ospfAlgoLib;
	//stack for previous states
	private Stack states;
	//state variable returned to wizard interface for managing the component to show
	private int state;
	//Reference to the settings to use in this computation
	SettingFrame settings;
	
	/**
	 * The same Client also supplies the settings captured once in the constructor. Some steps
	 * re-read settings from wizard.ref or wizard at call time instead.
	 */
	private Client ref;
	
	/**
	 * 
	 * @param wizard : reference to the wizard framde
	 * @param ref : reference to client root
	 */
	public ManageInterAreaAlgo(OspfInterDiscoveryWizard wizard, Client ref){
		// The wizard starts at state START with an empty history, so the first next() runs the start
		// step.
		this.wizard=wizard;
		this.ref=ref;
		this.settings=ref.getSettings();
		states=new Stack();
		state=MyConst.START;
		ospfAlgoLib=new Algo();
	} 
	
	/**
	 * acquires link state database
	 * for an ospf enabled router
	 * 
	 * @param rid : the ospf router rid to take lsdb from
	 * @param ip : the ospf enabled ip address from which acquire lsdb
	 * @param community : the reading community to read
	 * @param port : the port to use for snmp request
	 * @param asNumber : the as where the router belongs
	 * @param retrievedAreas : Vector where to put areas from
	 * the retrieving process when performed
	 * @return true if all is done correctly
	 */
	private boolean acquireLsdb(String rid, String ip, String community, int port, String asNumber, Vector retrievedAreas) throws SQLException {
		// Null until the link state connection is obtained, so the catch block only restores
		// autocommit on a connection that was actually taken.
		DBMSConnection linkstateconn=null;
		boolean acquire=false;
		try {
			SettingFrame settings = wizard.ref.getSettings();
			// The router must answer the OSPF MIB on this ip/community/port before anything is
			// read; otherwise this ip is rejected without touching the database.
			boolean result=ospfAlgoLib.supportOspfMib(ip, community, port,settings.getSnmpTimeout(),settings.getSnmpRetries());
			if(!result){
				return false;
			}
			PushAction pushaction = new PushAction();
			RetrievingConnectedAreasAction retrievingAreas = new RetrievingConnectedAreasAction(ip, community, port, settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode(), pushaction);
			pushaction.addAction(retrievingAreas);
			pushaction.go();
			// If the connected areas cannot be read, nothing is acquired and false is returned.
			if(retrievingAreas.getResult()){
				//Retrieved areas from connected areas
				Vector connectedAreas=retrievingAreas.getAreaList();
				Enumeration enumeration = connectedAreas.elements();
				Vector areasToGet = new Vector();
				while (enumeration.hasMoreElements()) {
					String currArea=(String) enumeration.nextElement();
					// Areas already in retrievedAreas were stored by an earlier successful call
					// and are not fetched again. If every connected area was already retrieved,
					// the array passed below is empty.
					if (retrievedAreas.contains(currArea)) continue;
					areasToGet.add(currArea);
				}
				String stringAreaList[] = new String[areasToGet.size()];
				for (int i=0;i<areasToGet.size();i++) {
					stringAreaList[i] = (String) areasToGet.elementAt(i);
				}
				//initialize a connection with link state database
				ManageDBMS manage=ManageDBMS.getIstance();
				linkstateconn=manage.getLinkStateDBConnection();
				//Disable autocommit
				linkstateconn.setAutoCommit(false);
				acquire=ospfAlgoLib.getLinkStateDB(ip,community, port, settings.getSnmpTimeout(), settings.getSnmpRetries(), settings.getSnmpMaxRepetitions(), settings.getSnmpNonRepeaters(), asNumber, settings.getSnmpTableRetrievingMode(), stringAreaList, false);
				if(acquire){
					//If all is ok commit the database
					linkstateconn.commit();
				}else{
					//if there was some errors the rollback all the work done from now
					linkstateconn.rollback();
				}
				//Revert autocommit
				linkstateconn.setAutoCommit(true);
				// retrievedAreas only grows after a commit. An ip that fails leaves it unchanged,
				// so the caller's next ip retries the same areas.
				if(acquire){
					//If all was ok the update the retrieved areas
					for (int i=0;i<areasToGet.size();i++) retrievedAreas.add(areasToGet.elementAt(i));
				}else{
						System.out.println("Acquire Lsdb 4");
				}
			}
		}catch (Exception e) {
			// if there is a database connection problem drop the work done and restore autocommit
			try {
				if(linkstateconn!= null){
					linkstateconn.rollback();
					linkstateconn.setAutoCommit(true);
				}
				
			} catch (SQLException e2) {
				throw new SQLException("Couldn't set autocommit...please restart application or you loose data. Ex :"+e2.getMessage());
			}
		}
		return acquire;
	}	
	  /**
	   * Handle the return to the previous wizard step
	   *
	   */
	  public void back(){
		  // The popped value is the state that was current before the last NEXT transition.
		  int status=((Integer)states.pop()).intValue();
		  this.changeStatus(status,BACK);
	  }
	  
	  /**
	   * status is the panel id to show next; mode decides whether the state being left is recorded
	   * for back().
	   */
	  private void changeStatus(int status, int mode){
		  //if mode is NEXT then push the previous state
		  if(mode==NEXT){
			  states.push(new Integer(state));
		  }
		   this.state=status;
		   this.wizard.updateInterface(status);
	  }
	  
	  public int getState(){
		  return state;
	  }
	  
	  @SuppressWarnings("unchecked")
	private Hashtable mergeHashTables(Hashtable first, Hashtable second){
		  Hashtable result=new Hashtable();
		  Enumeration enumeration = second.keys();
		  //Iterate on second hashtable keys...
		  while (enumeration.hasMoreElements()) {
				String currentRid = (String) enumeration.nextElement();
				DeviceAreas devAreas=(DeviceAreas)first.get(currentRid);
				//if there is an entry with the same key in the first hashtable then take it
				if(devAreas!=null){
					result.put(currentRid,devAreas);
				}
				else{
					//otherwise take it from second
					devAreas=(DeviceAreas)second.get(currentRid);
					result.put(currentRid, devAreas);
				}
		  }
		  return result;
	  }
	  
	  /**
	   * Work runs off the calling thread so SNMP and database steps do not block the wizard
	   * interface; Back/Next are disabled here, before the thread starts, while it works.
	   */
	  public void next(){
		   wizard.bntNext.setEnabled(false);
		   wizard.bntBack.setEnabled(false);
	           algoThread=new Thread(this);
	            algoThread.start();
	  }
	  
	  /**
	   * rebuild topology from rid found
	   * 
	   * @param abrInfo :The known ABR informations
	   * @param areasRetrieved : the areas retrieved
	   * @param datasend : the data exchanged in the wizard
	   */
	  @SuppressWarnings("unchecked")
	private int rebuildAllTopologyAndComputeGraph(Hashtable abrInfo, Vector areasRetrieved, InterDataSend datasend){
		  // Returns INTER_DETECTING_TOPOLOGY, the detecting topology panel, on success and ERROR, the error panel, on any
		  // failure. The 8x values passed to setDetectingTopologyPanel are progress stages and INTER_ABR
		  // is the panel the flow came from.
		  DBMSConnection linkstateconn=null;
		  try {
				SettingFrame settings = wizard.ref.getSettings();
				AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
				wizard.setDetectingTopologyPanel(MyConst.RETRIEVE_LSDB_AND_TOPOLOGY,MyConst.INTER_ABR);
				wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
				Vector areasNotRetrievable =new Vector();
				// Fills areasNotRetrievable with the areas that could not be read and adds the
				// others to areasRetrieved.
				ospfAlgoLib.getAllLinkStateDatabase(asFoundData.getAs(), abrInfo, settings.getSnmpTimeout(), settings.getSnmpRetries(), settings.getSnmpMaxRepetitions(), settings.getSnmpNonRepeaters(), settings.getSnmpTableRetrievingMode(),areasNotRetrievable,areasRetrieved);
				//if there are areas that couldn't be retrieved they are shown here
				wizard.setRetrievableNotRetrievableAreas(areasRetrieved,areasNotRetrievable);
				if (!areasNotRetrievable.isEmpty()){
				Enumeration enumeration = areasNotRetrievable.elements();
				while(enumeration.hasMoreElements()){
					String currentArea=(String)enumeration.nextElement();
					System.out.println("NotRetrievable Area : "+currentArea);
				}
				}
				//Iterate on all areas and compute the graph from database
				if(!areasRetrieved.isEmpty()){
					wizard.setDetectingTopologyPanel(MyConst.COMPUTE_TOPOLOGY_FROM_LSDB,MyConst.INTER_ABR);
					wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
					//Check if problems occur
					boolean ok=true;
					ManageDBMS manage =ManageDBMS.getIstance();
					linkstateconn=manage.getLinkStateDBConnection();
					linkstateconn.setAutoCommit(false);
					boolean noerror=true;
					Enumeration enumeration = areasRetrieved.elements();
					String currentArea="";
					//Compute area topology from db and graph for the area
					while(enumeration.hasMoreElements() && noerror){
						currentArea=(String)enumeration.nextElement();
						ok=ospfAlgoLib.computeTopology(currentArea,asFoundData.getAs());
						if(!ok){
							noerror=false;
							linkstateconn.rollback();
						} else {
							linkstateconn.commit();
						}
					}
					linkstateconn.setAutoCommit(true);
					if(!noerror){
						// currentArea still holds the area that failed because the loop stopped on
						// it.
						wizard.setErrorPanel("Couldn't compute topology of area "+currentArea+" from lsdb ...contact network administrator");
						return MyConst.ERROR;
					}
					wizard.setDetectingTopologyPanel(MyConst.USE_CURRENT_TOPOLOGY,MyConst.INTER_ABR);
					wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
					Graph g=ospfAlgoLib.getAsGraph(asFoundData.getAs());
					if(g!=null){
						//Compute positions for nodes
						wizard.setDetectingTopologyPanel(MyConst.GETTING_GRAPH_LAYOUT,MyConst.INTER_ABR);
						wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
						//Compute positioning for nodes and edges
						g=wizard.ref.server.computeGraph(g,null);
						wizard.setTopologyGraph(g);
						wizard.setDetectingTopologyPanel(MyConst.TOPOLOGY_COMPLETE,MyConst.INTER_ABR);
						wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
						// Back/Next were disabled at the start of run(); this success path
						// re-enables them.
						wizard.bntNext.setEnabled(true);
						wizard.bntBack.setEnabled(true);
	        			System.out.println("STOPPO LA BARRA");
	        				wizard.bar.stop();
	        			
						return MyConst.INTER_DETECTING_TOPOLOGY;
					}
					else{
						throw new Exception("Couldn't compute graph from DB");
					}
				}
				else{
					wizard.setErrorPanel("Could acquire no areas for AS "+asFoundData.getAs());
					return MyConst.ERROR;
				}
			}catch(Exception ex){
				// a failure while autocommit is off drops the uncommitted area work and restores autocommit
				try {
					if(linkstateconn!=null){
						linkstateconn.rollback();
						linkstateconn.setAutoCommit(true);
					}
				} catch (SQLException e2) {
					System.out.println(e2.getMessage());
				}
				wizard.setErrorPanel(ex.getMessage());
				return MyConst.ERROR;
			}
		 
	  }
	  /**
	   * Run method for wizard algo management
	   */
	  public void run(){
		// Buttons stay disabled until a step re-enables them or a new panel is shown.
		wizard.bntNext.setEnabled(false);
		wizard.bntBack.setEnabled(false);
	      int status=0;
	      //the current state is the wizard panel shown, each step returns the next one
	    	  switch(state){
	    	  case MyConst.START:
	    		   wizard.bar.start();
	    		   status=toAsFoundFromStart(wizard.datasend);
	               changeStatus(status,NEXT);
	              break;
	          case MyConst.AS_FOUND:
	        	   wizard.bar.start();
	        	   status=toInterTopologyFromAsFound(wizard.datasend);
	        	   changeStatus(status,NEXT);
	        	  break;
	          // If this step throws, the error panel is shown.
	          case MyConst.WAIT_AS_OPTIONS:
	        	  wizard.bar.start();
	        	  try {
	        		  status=toAsFoundFromWaitAs(wizard.datasend);
	        	  }catch(Exception ex){
	        		  System.out.println(String.valueOf(ex.getMessage()));
	        		  wizard.bar.stop();
	        		  wizard.setErrorPanel(String.valueOf(ex.getMessage()));
	        		  status=MyConst.ERROR;
	        	  }
	        	  changeStatus(status,NEXT);
	        		  break;
	          case MyConst.SNMP_SUPPORT:
	        	  wizard.bar.start();
	        	  status=toAsFoundFromSnmpSupport(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
  			case MyConst.NETWORK_DEVICE_CHOICE:
  				wizard.bar.start();
  				status=toStartFromNetworkDeviceChoice(wizard.datasend);
  				changeStatus(status,NEXT);
			    break;
		    case MyConst.AREA_DEVICE_CHOICE:
		    	wizard.bar.start();
  				status=toStartFromAreaDeviceChoice(wizard.datasend);
  				changeStatus(status,NEXT);
				break;
	          case MyConst.DEVICE_CHOICE:
	        	  wizard.bar.start();
	        	  status=toStartFromDeviceChoice(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          case MyConst.CHOICE:
	        	  wizard.bar.start();
	        	  status=toAsFoundFromChoice(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          case MyConst.UPDATE_FOUNDED_RID:
	        	  wizard.bar.start();
	        	  status=toEndInterTopologyFromUpdateRid(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;  
	          case MyConst.INTER_DETECTING_TOPOLOGY:
	        	  wizard.bar.start();
	        	  status=toEndInterTopologyFromDetectingTopology(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          // States INTER_ABR and INTER_NO_ABR start the progress bar inside their own step methods.
	          case MyConst.INTER_ABR:
	        	  status=toInterTopologyFromAbr(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          case MyConst.INTER_NO_ABR:
	        	  status=toInterTopologyFromNoAbr(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          
	          case MyConst.INTER_DISCOVERY_CHOICE:
	        	  wizard.bar.start();
	        	  status=toInterTopologyFromDiscoveryChoice(wizard.datasend);
	        	  changeStatus(status,NEXT);
	        	  break;
	          // States without a case here do nothing on next().
	          default:
	        	  break;
	          }
	  }
	  /**
	   * Handle database search in case of a choice
	   * @param datasend : the data exchanged
	   * @return status to reach
	   */
	  private int toAsFoundFromChoice(InterDataSend datasend){
		  ChoicePanelData choiceData=datasend.getChoicePanelData();
		  CommunityPanelData panelData=datasend.getCommunityPanelData();
		  InterInputPanelData inputData=datasend.getInputPanelData();
		  
		  // Only option FIND_FROM_ANOTHER_DEVICE, searching other devices in the same network, is handled; any other
		  // option returns state START, the input panel.
		  switch(choiceData.getSelectedOption()){
		 case MyConst.FIND_FROM_ANOTHER_DEVICE:
			 // The network is derived from the current ip and the netmask entered by the user,
			 // then used as the database lookup key.
			 String ipnet=NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
		 try{
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(ipnet);
				// An empty result means no other device of that network is in the database, which
				// is shown as an error.
				if (!result.isEmpty()) {
							wizard.setDeviceChoicePanel(result,ipnet, "RID founded in net "+ipnet);
							return MyConst.DEVICE_CHOICE;
				}
				else{
							wizard.setErrorPanel("Sorry...no other device for net "+ipnet+" in db");
							return MyConst.ERROR;
				}
			 }catch(SQLException sqlEx){
				wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return MyConst.ERROR;
			}
			  
		 }
        return MyConst.START;		  
	  }
	  /**
	   * This method is used after snmp activity
	   * check the community and the port to find 
	   * an active ospf router enabled with such
	   * pair
	   * @param datasend : the data exchanged
	   * @return status to reach
	   */
      private int toAsFoundFromSnmpSupport(InterDataSend datasend){
    	  CommunityPanelData panelData=datasend.getCommunityPanelData();
    	  InterInputPanelData inputData=datasend.getInputPanelData();
      // When the user asked to try the community/port, both MIBs are probed and the community
      // panel is shown again with the results. Otherwise the entered data is written to the
      // database.
      if(panelData.getTryCheck()){
    	  	boolean standardMib;
    		boolean ospfMib;
      	  	try {
      	  		PushAction action = new PushAction();
      	  		OspfStatusAction ospfAction = new OspfStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(), panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(), action);
      	  		System.out.println("Utilizzo timeout : "+settings.getSnmpTimeout()+" retries:"+settings.getSnmpRetries());
      	  		SnmpStatusAction snmpAction = new SnmpStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(), panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(), action);
      	  		action.addAction(ospfAction);
      	  		action.addAction(snmpAction);
      	  		// Both probes are queued on one PushAction and run by a single go(); their results
      	  		// are read only afterwards.
      	  		action.go();
      	  		standardMib = snmpAction.getResult();
      			ospfMib = ospfAction.getResult();
      	  	}catch (Exception ex){
      	  	 	wizard.setErrorPanel(ex.getMessage());
	              return MyConst.ERROR;
      	  	}
      	  	wizard.setCommunityPanel(panelData.getCurrentIp(),panelData.getOptionCommunity(), panelData.getOptionPort(), standardMib, ospfMib,null,false);
      	  	return MyConst.SNMP_SUPPORT;
      	  }else{
    		  AsOptionPanelData asOptionData=datasend.getAsOptionPanelData();
    			String as=asOptionData.getCurrentSelectedAs();
    			GenericRecordIP recordIp = new GenericRecordIP();
    			//Setta l'indirizzo IP corrente e la sua netmask
    			recordIp.setIpNetmask(panelData.getCurrentIp(),inputData.getNetmask());
    			recordIp.setCommunity(panelData.getCurrentCommunity());
    			//Setta la porta corrente
    			recordIp.setPort(panelData.getIntCurrentPort());
    			//Setta le info di supporto
    			recordIp.setSnmpSupport(panelData.getStandardSnmpSupport());
    			recordIp.setOspfsupport(panelData.getOspfSnmpSupport());
    			//Setta l'AS
    			recordIp.setAs(as);
    			System.out.println("Old community : "+recordIp.getCommunity());
    			try{
    				// On success the network may report a different netmask than the one entered.
    				// Warning 4 flags that difference on the AS found panel; -1 means no warning.
    				if(ospfAlgoLib.updateGenericDB(recordIp,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode())){
    				    System.out.println("Netmask dopo :"+recordIp.getNetmask());
    				    int showWarningNumber=-1;
    				    if(!recordIp.getNetmask().equals(inputData.getNetmask())) showWarningNumber=4;
    				    wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),showWarningNumber);
    				    //Setta un messaggio di warning se la netmask in rete e' differente da quella inserita
    				return MyConst.AS_FOUND;
    				}
    				else {
    				wizard.setErrorPanel("Database could not to be updated...try again");
    				return MyConst.ERROR;
    				}
    			}catch(MyNoOspfInterfaceException e ){
    				//IN QUESTO CASO CHIEDO ALTRI DISPOSITIVI NELLA STESSA RETE PER QUELL'IP
    				//AVRO' BISOGNO DELL'AREA E DEL NETWORK
    				String ipnet=NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
    				wizard.setChoicePanel(panelData.getCurrentIp(), ipnet, true, true,MyConst.FIND_FROM_ANOTHER_DEVICE,-1);
    				return MyConst.CHOICE;
    			}catch(MyNoSupportException e){
    				// "NOTFOUND" as the record ip means the address itself was not found; the
    				// choice panel is shown with flag 1 instead of -1.
    				if(recordIp.getIp().equals("NOTFOUND")){
    					System.out.println("Record IP NULLO......................");
    					String ipnet=NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
        				wizard.setChoicePanel(panelData.getCurrentIp(), ipnet, true, true,MyConst.FIND_FROM_ANOTHER_DEVICE,1);
        				return MyConst.CHOICE;
    				}
    				//Warning community da IP : indica che non e' possibile contattare l'IP comunque
    				System.out.println("New Community : "+recordIp.getCommunity());
    				int warning=-1;
    				boolean netmask;
    				boolean community;
    				// Warning codes compare what was stored against what was entered: 1 netmask
    				// and community both differ, 2 only netmask differs, 3 only community differs,
    				// -1 neither.
    				if (!(recordIp.getNetmask().equals(inputData.getNetmask())))
    					netmask=false;
    				else
    					netmask=true;
    				//Controllo sulla community
    					if (!(recordIp.getCommunity().equals(panelData.getCurrentCommunity())))
    						community=false;
        				else
        					community=true;
        			//Fine controllo sulla community
    					if(!netmask && !community)
					warning=1;
    					if(!netmask && community)
    					warning=2;
    					if(netmask && !community)
    					warning=3;
    				wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),warning);
    				return MyConst.AS_FOUND;
    			}
    	  }
      
      
      }
       /** 
        * Allows to set the correct startup parameters for the acquisition process
        * 
        * @param datasend : the exchanged data within this wizard
        * @return the next state to reach
        */
	  private int toAsFoundFromStart(InterDataSend datasend){
		InterInputPanelData inputdata=datasend.getInputPanelData();
		// Input ROUTER_INPUT starts from a router ip, NETWORK_INPUT from a network and AREA_INPUT from an area of an AS. Any
		// other input goes to the error panel without setting a message.
		if(inputdata.getInput()==MyConst.ROUTER_INPUT){
		  	return toAsFoundFromStartRouterInput(datasend);
		} else if(inputdata.getInput()==MyConst.NETWORK_INPUT){
			String network=inputdata.getNetIp();
			try{
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(network);
				// The network and area device lists are shown even when the lookup returns no
				// devices.
				wizard.setNetworkDeviceChoicePanel(result,network, "RID founded in net "+network);
				return MyConst.NETWORK_DEVICE_CHOICE;
			}catch(SQLException sqlEx){
				wizard.setErrorPanel(sqlEx.getMessage());
				return MyConst.ERROR;
			}
		}else if(inputdata.getInput()==MyConst.AREA_INPUT){
			String area=inputdata.getAreaId();
			String as=inputdata.getAsNum();
			try{
				Hashtable result = ospfAlgoLib.getDeviceInfoForArea(area,as);
				wizard.setAreaDeviceChoicePanel(result,area, "RID founded in area "+area);
				return MyConst.AREA_DEVICE_CHOICE;
			}catch(SQLException sqlEx){
				wizard.setErrorPanel(sqlEx.getMessage());
				return MyConst.ERROR;
			}
		}
		 return MyConst.ERROR;
	  }
	
	  
	  /**
	   * Decides which AS sources the AS option panel offers: the one in the database, the one
	   * found on the network and the one typed by the user. It always returns WAIT_AS_OPTIONS except when
	   * nothing is found at all.
	   */
	  private int toAsFoundFromStartRouterInput(InterDataSend datasend){
		  String asFound=null;
			InterInputPanelData inputdata=datasend.getInputPanelData();
			AsOptionPanelData optiondata=datasend.getAsOptionPanelData();
			String as=inputdata.getAsNum();
			String network=NetworkUtils.ipBitToBit(inputdata.getIp(),inputdata.getNetmask());
			// The user-entered record is stored first so option USER_AS can use it later; the database
			// and network records are added by the branches below.
			optiondata.setRecordUser(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,as,null,"",-1L,0,0,0));
			// An empty AS number means the user gave no AS filter.
			if(as.equals("")){
				//L'UTENTE NON E' INTERESSATO AL FILTRO 
				GenericRecordIP record=ospfAlgoLib.findIpInfo(inputdata.getIp());
				optiondata.setRecordDB(record);
				if(record==null) asFound=null;
				else asFound=record.getAs();
				if (asFound==null){
					////L'UTENTE NON E' INTERESSATO AL FILTRO E NON C'E' NULLA IN DB
					asFound=ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound,null,"",-1L,0,0,0));
					if(asFound==null)
						//NON C'E' NULL APRESSO 
					{wizard.setErrorPanel("");
					return MyConst.ERROR;}
					//RAGGIUNGE L'AS PER QUELL'IP
					wizard.setAsOptionPanelComponent(1,true,false,false,asFound,"","",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}
				//TROVO L'AS NEL DATABASE MA L'UTENTE NON E' INTERESSATO AL FILTRO
				if(!inputdata.getCheck()){
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound,null,"",-1L,0,0,0));
					wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}else{
					//L'UTENTE SI E' DETTO INTERESSATO AL FILTRO MA C'E' L'AS NEL DATABASE
						String asFound2=ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
						optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound2,null,"",-1L,0,0,0));
						if(asFound2==null){
							//MODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
							wizard.setAsOptionPanelComponent(3,true,false,true,"No result AS","",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
							return MyConst.WAIT_AS_OPTIONS;
						}
							wizard.setAsOptionPanelComponent(1,true,false,true,asFound2,"",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
						    return MyConst.WAIT_AS_OPTIONS;
						
					
				}
				
		        
				
			}else{
				//CASO L'UTENTE E' INTERESSATO ALL'AS 
				GenericRecordIP record=ospfAlgoLib.findIpInfo(inputdata.getIp());
				optiondata.setRecordDB(record);
				if(record==null) asFound=null;
				else asFound=record.getAs();
				// asInDb keeps the database AS, because asFound is overwritten with the network
				// result further down.
				String asInDb=asFound;
				if (asFound!=null){
					//L'UTENTE SI E' DETTO INTERESSATO ALL'AS E C'E' NEL DATABASE
					if (asFound.equals(as)){
						//C'E' L'AS NEL DATABASE E L'UTENTE E' INTERESSATO DELLO STESSO
						if(!inputdata.getCheck()){
							//L'UTENTE NON E' INTERESSATO AL FILTRO
							//MODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
							wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
							return MyConst.WAIT_AS_OPTIONS;
						}else{
														//L'UTENTE SI E' DETTO INTERESSATO AL FILTRO MA C'E' L'AS NEL DATABASE
														String asFound2=ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
														optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound2,null,"",-1L,0,0,0));
														// The router reports an AS different from the one
														// requested, so the network AS, requested AS and
														// database AS are all offered with warnings.
														if(asFound2!=null && !asFound2.equals(as)){
															//C'E' L'AS ED E' DIVERSO DA QUELLO RICERCATO
															//MODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
															wizard.setAsOptionPanelComponent(1,true,false,true,asFound2,as,asInDb,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
															return MyConst.WAIT_AS_OPTIONS;
														}
														//MODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
														if(asFound2==null){
															wizard.setAsOptionPanelComponent(3,false,true,true,"",as,asInDb,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
														}else{
															wizard.setAsOptionPanelComponent(3,true,false,true,"","",asFound2,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
														}
														return MyConst.WAIT_AS_OPTIONS;
						}
					}
				}else{
					//L'UTENTE E' INTERESSATO ALL'AS 
					//MA NON C'E' NEL DATABASE
					//RICERCA L'AS PER QUEL'IP
					////ODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
					asFound=ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound,null,"",-1L,0,0,0));
					wizard.setAsOptionPanelComponent(1,true,true,false,asFound,as,"",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}
				//L'UTENTE E' INTERESSATO ALL'AS SPECIFICO.. ED IN DB C'E' UN AS DIVERSO DA QUELLO RICERCATO
				//CERCA l'AS TROVATO 
				//MODELLO : WARN1 - WARN2 - ImFound - ImInput - InDB - ListEnabled - Ip
				asFound=ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
				optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(),inputdata.getNetmask(),network,asFound,null,"",-1L,0,0,0));
				wizard.setAsOptionPanelComponent(1,true,true,true,asFound,as,asInDb,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
				return MyConst.WAIT_AS_OPTIONS;
			}
	  }
	 
/**
 * Uses the record matching the chosen AS source, probes its community/port and moves to the
 * community panel (SNMP_SUPPORT). The database source without a community change goes straight to the AS
 * found panel (AS_FOUND).
 */
private int toAsFoundFromWaitAs(InterDataSend datasend){
	AsOptionPanelData asOptionData=datasend.getAsOptionPanelData();
	InterInputPanelData inputdata=datasend.getInputPanelData();
	inputdata.setAs(asOptionData.getCurrentSelectedAs());
	boolean standardMib = false;
	boolean ospfMib = false;
	String community="";
	String port="";
	GenericRecordIP record=null;
	//the selected option tells where the AS comes from: network, user input or database
	switch(asOptionData.getSelectedOption()){
	case MyConst.RETRIEVED_AS :
		record=asOptionData.getRecordNet();
		community=record.getCommunity();
		port=record.getToStringPort();
		break;
	case MyConst.USER_AS :
		record=asOptionData.getRecordUser();
		community=record.getCommunity();
		port=record.getToStringPort();
		break;
	case MyConst.CURRENT_AS :
			record=asOptionData.getRecordDB();
			community=record.getCommunity();
			port=record.getToStringPort();
			// The database record already holds SNMP and OSPF support, so no probe is needed
			// unless the user wants a different community.
			if (!asOptionData.getModifyCommunity()){
				wizard.setAsFoundPanel(record.getIp(),record.getNetmask(),record.getCommunity(),record.getAs(),record.getSnmpSupport(),record.getOspfSupport(),-1);
				return MyConst.AS_FOUND;
			}
			break;
	default : 
		System.out.println("WARNING IN SWITCH EXPRESSION");
		System.out.println("No correct case found....check the problem");
		wizard.setErrorPanel("Internal error...check the problem");
		return MyConst.ERROR;
	}
	// With an empty community no probe is made and both support flags stay false.
	if(!community.equals("")){
		System.out.println("Utilizzero' la community : "+community+" e la porta :"+port);
		try{
				PushAction action = new PushAction();
				OspfStatusAction ospfAction = new OspfStatusAction(inputdata.getIp(),community,port,settings.getSnmpTimeout(),settings.getSnmpRetries(), action);
			    SnmpStatusAction snmpAction = new SnmpStatusAction(inputdata.getIp(),community,port,settings.getSnmpTimeout(),settings.getSnmpRetries(), action);
				action.addAction(ospfAction);
				action.addAction(snmpAction);
				action.go();
				standardMib = snmpAction.getResult();
				ospfMib = ospfAction.getResult();
				
				
		}catch(Exception ex){
			wizard.setErrorPanel("Error : try to check your network connection. "+ex.getMessage());
			return MyConst.ERROR;
		}
		
	}
		// The probe results are written into the chosen record, which is also handed to the
		// community panel.
		record.setOspfsupport(ospfMib);
		record.setSnmpSupport(standardMib);
		wizard.setCommunityPanel(record.getIp(),record.getCommunity(),record.getToStringPort(), standardMib, ospfMib,record,true);
		return MyConst.SNMP_SUPPORT;
}
	/**
	 * END the inter discovery topology process
	 * @param datasend : the data change in the wizard
	 */
	  private int toEndInterTopologyFromDetectingTopology(InterDataSend datasend){
		  DetectingInterTopologyPanelData detectingTopologyData=datasend.getInterTopologyPaneldata();
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  try {
			  //Se e' richiesto l'aggiornamento dei RID mostra il pannello di aggiornamento
			if (detectingTopologyData.getUpdate()){
					String as=asFoundData.getAs();
					if (detectingTopologyData.getFromPanel()==MyConst.USE_CURRENT_INTER_TOPOLOGY){
						Hashtable ridInfo=ospfAlgoLib.getRouterIdInfo(as,false);
						wizard.setUpdatePanel(ridInfo,"Rid founded in As "+as);
						return MyConst.UPDATE_FOUNDED_RID;
					}else if(detectingTopologyData.getFromPanel()==MyConst.INTER_ABR){
						InterABR_NoABRPanelData abrFoundedData=datasend.getInterAbrFoundedPanelData();
						Hashtable first=abrFoundedData.getAbrInfo();
						Hashtable second=ospfAlgoLib.getRouterIdInfo(as,false);
						// RIDs from the database are listed, using the ABR panel's entries where
						// the same RID is already known there.
						Hashtable merge=mergeHashTables(first,second);
						wizard.setUpdatePanel(merge,"Rid founded in As "+as);
						return MyConst.UPDATE_FOUNDED_RID;
					}
				}
				// Reached without update, or with update from any other panel. The graph is drawn
				// in the selected topology frame and END_INTER_DISCOVERY ends the wizard.
				Graph resGraph=detectingTopologyData.getGraph();
				TopologyInternalFrame currentInternalFrame=wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
				resGraph.setGraphTitle("AS "+asFoundData.getAs());
				resGraph.setGraphAsNumber(asFoundData.getAs());
				resGraph.setGraphType(MyConst.AS_COMPLETE_GRAPH);
				currentInternalFrame.setGraphToDraw(resGraph);
				return MyConst.END_INTER_DISCOVERY;
		  }catch(SQLException sqlEx){
			  wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return MyConst.ERROR;
		  }
		  
	  }
	  private int toEndInterTopologyFromUpdateRid(InterDataSend datasend){
		  DetectingInterTopologyPanelData detectingTopologyData=datasend.getInterTopologyPaneldata();
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  try {
			  SettingFrame settings=wizard.ref.getSettings();
			  Hashtable toUpdate=wizard.getRidToUpdate();
			  Enumeration enumeration =toUpdate.keys();
			  // One PushAction per RID, so each update runs and finishes before the next begins.
			  while(enumeration.hasMoreElements()){
				  PushAction pushaction = new PushAction();
				  String currentRid=(String)enumeration.nextElement();
				  Vector ipInfo=(Vector)toUpdate.get(currentRid);
				  UpdateRealGenericDBAction updateaction= new UpdateRealGenericDBAction(currentRid,ipInfo,asFoundData.getAs(),settings.getSnmpTimeout(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode(),settings.getSnmpRetries(),pushaction);
				  pushaction.addAction(updateaction);
				  pushaction.go();
			  }
		  }
		  catch(MyActionException sqlEx){
			  System.out.println("Aggiornamento Exception : "+sqlEx.getMessage());
			  wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return MyConst.ERROR;
		  }
		  Graph resGraph=detectingTopologyData.getGraph();
		  TopologyInternalFrame currentInternalFrame=wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
		  resGraph.setGraphTitle("AS "+asFoundData.getAs());
		  resGraph.setGraphAsNumber(asFoundData.getAs());
		  resGraph.setGraphType(MyConst.AS_COMPLETE_GRAPH);
		  currentInternalFrame.setGraphToDraw(resGraph);
		  return MyConst.END_INTER_DISCOVERY;
	  }
	  
	/**
	 * This method is used when the user choose a device currently enabled with the
	 * acquisition activities
	 * @param datasend : the data passed by the wizard
	 */
	  private int toInterTopologyFromAbr(InterDataSend datasend){
		  System.out.println("MA CI ENTRO QUI DENTRO ????????????????");
		  try {
		  wizard.bar.start();
		  SettingFrame settings=wizard.getSettings();
		  InterABR_NoABRPanelData interAbrFoundedData=datasend.getInterAbrFoundedPanelData();
		  // abrInfo entries are updated in place with the areas read below, and the same table is
		  // then used for the rebuild.
		  Hashtable abrInfo=interAbrFoundedData.getAbrInfo(); 
		  Vector retrievedAreas=interAbrFoundedData.getRetrievedAreas();
		  PushAction pushaction=new PushAction();
		  Enumeration enumeration =abrInfo.keys();
		  Vector retrievedAction= new Vector();
		  System.out.println("Avvio il retrieving delle aree per ogni router");
		  while(enumeration.hasMoreElements()){
			  String currentRid=(String)enumeration.nextElement();
			  DeviceAreas devAreas=(DeviceAreas)abrInfo.get(currentRid);
			  Vector ipInfo=devAreas.getIpInfo();
			  RealRetrievingConnectedAreasAction retrievingAreas =new RealRetrievingConnectedAreasAction(currentRid,ipInfo,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode(),pushaction);
			  retrievedAction.add(retrievingAreas);
			  // All RIDs are queued on one PushAction and run by a single go(); each action's
			  // result is read after go() returns.
			  pushaction.addAction(retrievingAreas);
		  }
		  pushaction.go();
		  enumeration=retrievedAction.elements();
		  while(enumeration.hasMoreElements()){
			  RealRetrievingConnectedAreasAction currAction=(RealRetrievingConnectedAreasAction)enumeration.nextElement();
			  String currentRid=currAction.getRid();
			  Vector areaList;
			  if(currAction.getResult()) areaList =currAction.getAreaList();
			  else {
				  System.out.println("Warning Ho settato la lista vuota per le aree");
				  // A RID whose areas could not be read gets an empty area list rather than
				  // aborting the rebuild.
				  areaList=new Vector();
			  }
			  DeviceAreas devAreas=(DeviceAreas)abrInfo.get(currentRid);
			  devAreas.setAreas(areaList);
		  }
		  return rebuildAllTopologyAndComputeGraph(abrInfo,retrievedAreas,datasend);
	  }
	  catch(MyActionException actEx){
     	  wizard.setErrorPanel(actEx.getMessage());
 			return MyConst.ERROR;
      }
		  
		  
	  }
	/**
	 * This method is used when an as has been found and newly acquires topology analisys or the
	 * current topology must be considered or a brand new topology acquiring must be considered
	 * See which of these options has been choosen by the user
	 *
	 * @param datasend : the data exchanged during the wizard interface
	 * @return the state id to reach
	 */
	  private int toInterTopologyFromAsFound(InterDataSend datasend){
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  try {
		  // Whether this AS already has a topology in the database decides if the choice panel
		  // offers using it.
		  boolean currentTopology=ospfAlgoLib.existAsTopology(asFoundData.getAs());
		  wizard.setInterDiscoveryChoicePanel(true,currentTopology,1);
		   return MyConst.INTER_DISCOVERY_CHOICE;   
		  }catch(SQLException sqlEx){
			  wizard.setErrorPanel(sqlEx.getMessage());
				return MyConst.ERROR;
		  }
	}
	/**
	 * Handles the input of current topology
	 * @param datasend : the data exchanged between wizard panels
	 */
	  private int toInterTopologyFromCurrentTopologyInput(InterDataSend datasend){
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  // Panel origin USE_CURRENT_INTER_TOPOLOGY marks a graph read from the existing topology; RID updates then use
		  // the database list alone.
		  wizard.setDetectingTopologyPanel(MyConst.USE_CURRENT_TOPOLOGY,MyConst.USE_CURRENT_INTER_TOPOLOGY);
		  wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
		  try {
		  Graph g=ospfAlgoLib.getAsGraph(asFoundData.getAs());
		  if(g!=null){
			  wizard.setDetectingTopologyPanel(MyConst.GETTING_GRAPH_LAYOUT,MyConst.USE_CURRENT_INTER_TOPOLOGY);
			  wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
			  //Compute positioning for nodes and edges
			  g=wizard.ref.server.computeGraph(g,null);
			  
			  wizard.setTopologyGraph(g);
			  wizard.setDetectingTopologyPanel(MyConst.TOPOLOGY_COMPLETE,MyConst.USE_CURRENT_INTER_TOPOLOGY);
			  wizard.updateInterface(MyConst.INTER_DETECTING_TOPOLOGY);
			  
			  wizard.bntNext.setEnabled(true);
			  wizard.bntBack.setEnabled(true);
     		  wizard.bar.stop();
     		  wizard.bar.stop();
     		  wizard.bar.stop();
			  return MyConst.INTER_DETECTING_TOPOLOGY;
		  
		  
	  }else{
		  throw new Exception("Couldn't compute graph from DB");
	  }
		  }catch(Exception ex){
			wizard.setErrorPanel(ex.getMessage());
			return MyConst.ERROR;
		}
	  }
	
	/**
	 * Handles the user choice for a new topology analisys or current acquisition
	 * @param datasend : the data obejct passed in the wizard
	 */
	  private int toInterTopologyFromDiscoveryChoice(InterDataSend datasend){
		  wizard.bar.start();
		  Vector retrievedAreas=new Vector();
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  InterChoicePanelData interChoiceData=datasend.getInterChoicePanelData();
		  //if user choose new topology acquiring 
		  if(interChoiceData.getSelectedOption()==MyConst.REBUILD_ALL_INTER_TOPOLOGY){
			  try {
			  //Before begin acquiring start delete previous database topology
				  String currentIp="";
				  boolean resultLsdb=false;
				  ManageDBMS manage = ManageDBMS.getIstance();
				  manage.getLinkStateDBConnection();
				  manage.getTopologyDBConnection();
				  
				  // Stored LSDB and topology for this AS are deleted before acquiring, so the new
				  // data is not mixed with old records.
				  ospfAlgoLib.deleteLinkStateDB(asFoundData.getAs());
				  ospfAlgoLib.deleteTopologyDB(asFoundData.getAs());
				  RidInfo ridInfo=ospfAlgoLib.getRidWorkingStatus(asFoundData.getIp());
				  System.out.println("WORKING STATUS FOR RID : "+ridInfo.getRid()+" : "+ridInfo.isAbr()+","+ridInfo.isAsbr());
				  DeviceAreas areas=ospfAlgoLib.getDeviceAreas(asFoundData.getIp(),false);
				  Vector ipInfo=areas.getIpInfo();
				  //try to acquire database only if this is an abr 
				  if(ridInfo.isAbr()){
				  boolean atLeastAcommunity=false;
				  Enumeration enumeration =ipInfo.elements();
				  // The device's ips are tried in order until one LSDB acquisition succeeds.
				  while(enumeration.hasMoreElements() && !resultLsdb){
					  GenericRecordIP ip=(GenericRecordIP)enumeration.nextElement();
					  currentIp=ip.getIp();
					  String currentCommunity=ip.getCommunity();
					  int currentPort=ip.getPort();
					  // Interfaces with an empty community or port DEFAULT_NULL_SNMP_PORT are skipped and do not count
					  // as a usable community.
					  if((currentCommunity.equals("")) || (currentPort==MyConst.DEFAULT_NULL_SNMP_PORT)) continue;
					  atLeastAcommunity=true;
					  wizard.setInterAbrFoundedPanel(true, currentIp,false, null, null,null);
					  wizard.updateInterface(MyConst.INTER_ABR);
					  resultLsdb=acquireLsdb(ridInfo.getRid(), currentIp, currentCommunity, currentPort, asFoundData.getAs(),retrievedAreas);
				  }
				  if(resultLsdb){
					  enumeration=retrievedAreas.elements();
					  while(enumeration.hasMoreElements()){
						  System.out.println("Area acquire : "+(String)enumeration.nextElement());
					  }
					  //At this point we've found a working community on the requested RID;
					  //Go to following panel
					  Hashtable res=ospfAlgoLib.getRouterIdInfo(asFoundData.getAs(),true);
					  wizard.setInterAbrFoundedPanel(false, currentIp,true, res,retrievedAreas,"ABR");
					  wizard.bntNext.setEnabled(true);
					  wizard.bntBack.setEnabled(true);
					  return MyConst.INTER_ABR;
				  }
				  else{
					  // atLeastAcommunity separates "nothing could be tried" from "every try
					  // failed".
					  if(!atLeastAcommunity) wizard.setErrorPanel("No community found for ABR :"+ridInfo.getRid());
					  else
					      wizard.setErrorPanel("Couldn't acquire lsdb from ABR : "+ridInfo.getRid());
					  return MyConst.ERROR;
				  }
					  
				  }
				  else{
					  System.out.println("Non e' stato inserito un ABR come input");
					  boolean atLeastAcommunity=false;
					  Enumeration enumeration =ipInfo.elements();
					  while(enumeration.hasMoreElements() && !resultLsdb){
						  GenericRecordIP ip=(GenericRecordIP)enumeration.nextElement();
						  currentIp=ip.getIp();
						  String currentCommunity=ip.getCommunity();
						  int currentPort=ip.getPort();
						  if((currentCommunity.equals("")) || (currentPort==MyConst.DEFAULT_NULL_SNMP_PORT)) continue;
						  atLeastAcommunity=true;
						  wizard.setInterInputNoAbrPanel(true, currentIp,false, null, null,null);
						  wizard.updateInterface(MyConst.INTER_NO_ABR);
						  resultLsdb=acquireLsdb(ridInfo.getRid(), currentIp, currentCommunity, currentPort, asFoundData.getAs(),retrievedAreas);
					  }
					  if(resultLsdb){
						  enumeration=retrievedAreas.elements();
						  while(enumeration.hasMoreElements()){
							  System.out.println("Area acquire : "+(String)enumeration.nextElement());
						  }
						  //At this point we've found a working community on the requested RID;
						  //Go to following panel
						  Hashtable res=ospfAlgoLib.getRouterIdInfo(asFoundData.getAs(),true);
						  wizard.setInterInputNoAbrPanel(false, currentIp,true, res,retrievedAreas,"ABR");
						  wizard.bntNext.setEnabled(true);
						  wizard.bntBack.setEnabled(true);
						  return MyConst.INTER_NO_ABR;
					  }
					  else{
						  if(!atLeastAcommunity){
							  wizard.setErrorPanel("No community found for  :"+ridInfo.getRid());
						  }else{
						          wizard.setErrorPanel("Couldn't acquire lsdb from  : "+ridInfo.getRid());
						  }
						  return MyConst.ERROR;
					  }
				  }
			   
		  }catch(SQLException sqlEx){
			  wizard.setErrorPanel("ToInterTopologyFromDiscoveryChoice exception:"+sqlEx.getMessage());
			  return MyConst.ERROR;
		  }
	  } else {
		wizard.bar.start();  
	  	return toInterTopologyFromCurrentTopologyInput(datasend);
	  }
  }

    /**
     * Handles No ABR case
     * @param datasend : the data exchanged between wizard panels
     */
	  private int toInterTopologyFromNoAbr(InterDataSend datasend){
		  wizard.bar.start();
		  SettingFrame settings=wizard.getSettings();
		  AsFoundPanelData asFoundData=datasend.getAsFoundPanelData();
		  InterABR_NoABRPanelData interAbrNoFoundedData=datasend.getInterInputNoAbrPaneldata();
		  Hashtable abrInfo=interAbrNoFoundedData.getAbrInfo(); 
		  Vector retrievedAreas=interAbrNoFoundedData.getRetrievedAreas();
		  if(retrievedAreas.contains("0.0.0.0")) {
			  try {
			  PushAction pushaction=new PushAction();
			  Enumeration enumeration =abrInfo.keys();
			  Vector retrievedAction= new Vector();
			  System.out.println("Avvio il retrieving delle aree per ogni router - From no abr panel");
			  while(enumeration.hasMoreElements()){
				  String currentRid=(String)enumeration.nextElement();
				  DeviceAreas devAreas=(DeviceAreas)abrInfo.get(currentRid);
				  Vector ipInfo=devAreas.getIpInfo();
				  RealRetrievingConnectedAreasAction realRetrievingAreas =new RealRetrievingConnectedAreasAction(currentRid,ipInfo,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode(),pushaction);
				  retrievedAction.add(realRetrievingAreas);
				  pushaction.addAction(realRetrievingAreas);
			  }
			  pushaction.go();
			  enumeration=retrievedAction.elements();
			  while(enumeration.hasMoreElements()){
				  RealRetrievingConnectedAreasAction currAction=(RealRetrievingConnectedAreasAction)enumeration.nextElement();
				  String currentRid=currAction.getRid();
				  Vector areaList;
				  if(currAction.getResult()) areaList =currAction.getAreaList();
				  else {
					  System.out.println("Warning Ho settato la lista vuota per le aree");
					  areaList=new Vector();
				  }
				  DeviceAreas devAreas=(DeviceAreas)abrInfo.get(currentRid);
				  devAreas.setAreas(areaList);
			  }
			  return rebuildAllTopologyAndComputeGraph(abrInfo,retrievedAreas,datasend);  
		  }
		  catch(MyActionException ex){
			  wizard.setErrorPanel("NoAbrFoundPanel : "+ex.getMessage());
			  return MyConst.ERROR;
		  }
		  }
		  try {
		  // Without the backbone, an LSDB is tried from each known ABR, over each of its ips,
		  // until one succeeds. retrievedAreas is shared, so areas already read are not fetched
		  // again.
		  if(!abrInfo.isEmpty()){
			  String currentIp="";
			  boolean resultLsdb=false;
			  Enumeration enumeration =abrInfo.keys();
			  while(enumeration.hasMoreElements() && !resultLsdb){
				  String currentRid=(String)enumeration.nextElement();
				  DeviceAreas devAreas=(DeviceAreas)abrInfo.get(currentRid);
				  Vector ipInfo=devAreas.getIpInfo();
				  Enumeration ipEnumeration=ipInfo.elements();
				  while(ipEnumeration.hasMoreElements() && !resultLsdb){
					  GenericRecordIP ip=(GenericRecordIP)ipEnumeration.nextElement();
					  currentIp=ip.getIp();
					  String currentCommunity=ip.getCommunity();
					  int currentPort=ip.getPort();
					  if((currentCommunity.equals("")) || (currentPort==MyConst.DEFAULT_NULL_SNMP_PORT)) continue;
					  wizard.setInterAbrFoundedPanel(true, currentIp,false, null, null,null);
					  wizard.updateInterface(MyConst.INTER_ABR);
					  System.out.println("Tryinng to acquire LSDB from ip "+currentIp+" of RID :"+currentRid);
					  resultLsdb=acquireLsdb(currentRid, currentIp, currentCommunity, currentPort, asFoundData.getAs(), retrievedAreas);
				  }
			  }
			  if(resultLsdb){
				  enumeration=retrievedAreas.elements();
				  while(enumeration.hasMoreElements()){
					  System.out.println("Area acquire : "+(String)enumeration.nextElement());
				  }
				  //At this point we've found a working community on the requested RID;
				  //Go to following panel
					  Hashtable infoFromDB=ospfAlgoLib.getRouterIdInfo(asFoundData.getAs(),true);
					  // Keys come from the database RID list; entries already in abrInfo are kept
					  // over the database ones.
					  Hashtable res=mergeHashTables(abrInfo,infoFromDB);
					  wizard.setInterAbrFoundedPanel(false, currentIp,true, res,retrievedAreas,"ABR");
					  wizard.bntNext.setEnabled(true);
					  wizard.bntBack.setEnabled(true);
					  return MyConst.INTER_ABR;
			  }else{  wizard.setErrorPanel("Couldn't acquire lsdb from ABRs ");
			  	     return MyConst.ERROR;}
		  }else if(!retrievedAreas.isEmpty()){
			  return toInterTopologyFromCurrentTopologyInput(datasend);
		  }else{
			  wizard.setErrorPanel("No computed topology  ");
		  return MyConst.ERROR;
		  }
		  }catch(SQLException ex){
			   wizard.setErrorPanel(String.valueOf(ex.getMessage()));
	           return MyConst.ERROR;
		  }
	  }
	/**
	 * Handles a router choice captured from the area device choice panel
	 * @param datasend the data exchanged between wizard panels
	 */
	  private int toStartFromAreaDeviceChoice(InterDataSend datasend){
			// Returns START so the input panel is shown again, prefilled with the chosen device's ip,
			// netmask and AS in router-input mode ROUTER_INPUT.
			DeviceChoicePanelData areaDeviceChoiceData=datasend.getAreaDeviceChoicePanelData();
			datasend.getAsOptionPanelData();
			GenericRecordIP selectedData=areaDeviceChoiceData.getSelectedInfo();
			wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","", selectedData.getAs(), MyConst.ROUTER_INPUT, false);
			return MyConst.START;
	  }
	/**
	 * Handles a router choice captured from the AS found panel
	 * @param datasend the data exchanged between wizard panels
	 */
	  private int toStartFromDeviceChoice(InterDataSend datasend){
		DeviceChoicePanelData deviceChoiceData=datasend.getDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData=deviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","", selectedData.getAs(), MyConst.ROUTER_INPUT, false);
		return MyConst.START;
	  }
	  /**
	   * Same as toStartFromDeviceChoice, but takes the device chosen on the network device choice
	   * panel.
	   */
	  private int toStartFromNetworkDeviceChoice(InterDataSend datasend){
		DeviceChoicePanelData networkDeviceChoiceData=datasend.getNetworkDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData=networkDeviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","", selectedData.getAs(), MyConst.ROUTER_INPUT, false);
		return MyConst.START;
	  }
	  
	}
