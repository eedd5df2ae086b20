package zaltavel.algo;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.gui.Client;
import zaltavel.gui.OspfIntraDiscoveryWizard;
import zaltavel.gui.SettingFrame;
import zaltavel.gui.TopologyInternalFrame;
import zaltavel.structures.Community;
import zaltavel.structures.DataSend;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.Port;
import zaltavel.structures.Stack;
import zaltavel.structures.graph.BorderLabelVertex;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.gui.AreaListPanelData;
import zaltavel.structures.gui.AreaOptionDiscoveryPanelData;
import zaltavel.structures.gui.AsFoundPanelData;
import zaltavel.structures.gui.AsOptionPanelData;
import zaltavel.structures.gui.ChoicePanelData;
import zaltavel.structures.gui.CommunityPanelData;
import zaltavel.structures.gui.DetectingTopologyPanelData;
import zaltavel.structures.gui.DeviceChoicePanelData;
import zaltavel.structures.gui.InputPanelData;
import zaltavel.utility.NetworkUtils;
import zaltavel.utility.OspfStatusAction;
import zaltavel.utility.PushAction;
import zaltavel.utility.SnmpStatusAction;
import zaltavel.utility.UpdateGenericDBAction;

/**
 * Drives the intra-area OSPF discovery wizard as a state machine. Each int state is a wizard
 * screen that wizard.updateInterface shows, and each toXFromY method works out the state that
 * follows the current one. A result of 3 always goes with wizard.setErrorPanel.
 */
public class ManageIntraAreaAlgo implements Runnable{
	//Mie Costanti
	private final int BACK = 0;
	private final int NEXT = 1;
	private Thread algoThread;
	private OspfIntraDiscoveryWizard wizard;
	private IntraAreaOspfALGO ospfAlgoLib;
	/**
	 * Holds the states left by next() transitions, so back() can step through them in reverse
	 * order.
	 */
	private Stack states;
	private int state;
	SettingFrame settings;
	private Client ref;
	public ManageIntraAreaAlgo(OspfIntraDiscoveryWizard wizard,Client ref){
		this.wizard = wizard;
		this.ref = ref;
		settings = ref.getSettings();
		states = new Stack();
		state = 0;
		ospfAlgoLib = new IntraAreaOspfALGO();
	}
	
	/**
	 * Precondition: at least one forward transition has been pushed. The popped state is applied
	 * in BACK mode, so it is not pushed again, and repeated calls walk further back through the
	 * history.
	 */
	public void back(){
		
		int status = ((Integer)states.pop()).intValue();
		changeStatus(status,this.BACK);
	}

	/**
	 * Only NEXT mode saves the state being left. Pushing in BACK mode would put the screen just
	 * left back on the stack, and back() would then bounce between two screens.
	 */
	private void changeStatus(int status,int mode){
		if(mode == this.NEXT)
			states.push(new Integer(state));
		state = status;	
		wizard.updateInterface(status);
	}
	
	public int getState(){
		return state;
	}
	
	/**
	 * Each call starts a new thread running run(). run() reads and changes state without locking,
	 * so Next and Back are disabled here, before the thread starts, until a screen re-enables them.
	 */
	public void next(){
		wizard.bntNext.setEnabled(false);
		wizard.bntBack.setEnabled(false);
		algoThread =new Thread(this);
		algoThread.start();
		
	}

	/**
	 * Disables Next and Back first so a second next() cannot start another run while a transition
	 * is in progress. States without a case here, such as 3 and 12, make no transition and leave
	 * the buttons disabled.
	 */
	public void run() {
		//stoppo tutti i bottoni del	wizard e lancio la LOOPPING BAR
		wizard.bntNext.setEnabled(false);
		wizard.bntBack.setEnabled(false);
		int status = 0;
		switch(state){
			case 0:
				//ATTIVO LA LOOPPING BAR E DICO CHE LA PROSSIMA E' LA SCHERMATA AS_FOUND
				wizard.bar.start();
				status = toAsFoundFromStart(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case 1:
				wizard.bar.start();
				status = toAreaListFoundFromAsFound(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			// If this transition throws, the bar is stopped and the error panel is shown.
			case 4:	
				wizard.bar.start();
				try {
					status = toAsFoundFromWaitAs(wizard.datasend);
				} catch (Exception ex) {
					System.out.println(ex.getMessage());
					wizard.bar.stop();
					wizard.setErrorPanel(String.valueOf(ex.getMessage()));
					status = 3;
				}
				changeStatus(status,this.NEXT);
			break;
			case 5:
				wizard.bar.start();
				status = toAsFoundFromSnmpSupport(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case 6: 
				wizard.bar.start();
				status = toTopologyFromAreaList(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case 7:
				//ATTIVO LA LOOPPING BAR E SETTO LA PROSSIMA SCHERMATA SU DETECTING TOPOLOGY
				wizard.bar.start();
				status = toTopologyFromWaitAreaTopology(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			case 8:
				wizard.bar.start();
				status = toEndIntraTopologyFromDetectingTopology(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			case 11:
				wizard.bar.start();
				status = toEndIntraTopologyFromUpdateRid(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case 9:
				wizard.bar.start();
				status = toStartFromDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case 10 :
				wizard.bar.start();
				status = toAsFoundFromChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case 13: 
				wizard.bar.start();
				status = toStartFromNetworkDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case 14:
				wizard.bar.start();
				status = toStartFromAreaDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
				break;
			
		}
		
	}

	/**
	 * Prefers the areas stored for the device. Failing that, it offers the other devices of its
	 * network, and only when that is also empty does it report an error.
	 */
	private int toAreaListFoundFromAsFound(DataSend datasend) {
		try{
			AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
			DeviceAreas areas = ospfAlgoLib.getDeviceAreas(asFoundData.getIp(),false);
			
			if(!areas.isEmpty()){
				wizard.setAreaListPanel(areas);
				return 6;
			}
			else{
				// The network is derived from ip and netmask and is used both as the lookup key
				// and in the panel title.
				String ipnet = NetworkUtils.ipBitToBit(asFoundData.getIp(),asFoundData.getNetmask());
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(ipnet);
				if(!result.isEmpty()){
					wizard.setDeviceChoicePanel(result,ipnet,"RID founded in net "+ipnet);
					return 9;
				}
				wizard.setErrorPanel("No areas founded on DB...try again with a new input");
				return 3;
			}
		}
		catch(SQLException sqlEx){
			wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
			return 3;
		}
	}
	
	private int toAsFoundFromChoice(DataSend datasend) {
		ChoicePanelData choiceData = datasend.getChoicePanelData();
		CommunityPanelData panelData = datasend.getCommunityPanelData();
		InputPanelData inputData = datasend.getInputPanelData();
		// Option 200 asks for other devices in the same network. Any other choice returns 0 and
		// restarts from the input screen.
		if(choiceData.getSelectedOption() == 200){
			String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
			try {
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(ipnet);
				if(!result.isEmpty()){
					wizard.setDeviceChoicePanel(result,ipnet,"RID founded in net "+ipnet);
					return 9;
				}
				wizard.setErrorPanel("Sorry...no other device for net "+ipnet+" in db");
				return 3;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return 3;
			}
		}
		return 0;
	}

	/**
	 * Has two modes. With tryCheck set, it only probes the community and port and returns 5, the
	 * same screen, showing the probe results. Otherwise it writes the record to the DB and moves
	 * on.
	 */
	private int toAsFoundFromSnmpSupport(DataSend datasend) {
		CommunityPanelData panelData = datasend.getCommunityPanelData();
		InputPanelData inputData = datasend.getInputPanelData();
		if(panelData.getTryCheck())
		{
			boolean standardMib;
			boolean ospfMib;
			try{
				PushAction action = new PushAction();
				OspfStatusAction ospfAction = new OspfStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				System.out.println("Utilizzo timeout : "+settings.getSnmpTimeout() + " retries:" + settings.getSnmpRetries());
				SnmpStatusAction snmpAction = new SnmpStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				// Both probes are queued on one PushAction, and their results are read only after
				// go() returns.
				action.addAction(ospfAction);
				action.addAction(snmpAction);
				action.go();
				standardMib = snmpAction.getResult();
				ospfMib = ospfAction.getResult();
			}
			catch(Exception ex){
				wizard.setErrorPanel(ex.getMessage());
				return 3;
			}
			wizard.setCommunityPanel(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),standardMib,ospfMib,null,false);
			return 5;
		}
		AsOptionPanelData asOptionData = datasend.getAsOptionPanelData();
		String as = asOptionData.getCurrentSelectedAs();
		GenericRecordIP recordIp = new GenericRecordIP();
		recordIp.setIpNetmask(panelData.getCurrentIp(),inputData.getNetmask());
		recordIp.setCommunity(panelData.getCurrentCommunity());
		recordIp.setPort(panelData.getIntCurrentPort());
		recordIp.setSnmpSupport(panelData.getStandardSnmpSupport());
		recordIp.setOspfsupport(panelData.getOspfSnmpSupport());
		recordIp.setAs(as);
		System.out.println("Old community : "+recordIp.getCommunity());
		try{
			if(ospfAlgoLib.updateGenericDB(recordIp,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode())){
				System.out.println("Netmask dopo :"+recordIp.getNetmask());
				int showWarningNumber = -1;
				// updateGenericDB can change recordIp's netmask. When the stored netmask no longer
				// matches the one typed, warning 4 is shown.
				if(!recordIp.getNetmask().equals(inputData.getNetmask()))
					showWarningNumber = 4;
				wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),showWarningNumber);
				return 1;
			}
			else{
				wizard.setErrorPanel("Database could not to be updated...try again");
				return 3;
			}
		}catch(MyNoOspfInterfaceException e){
			String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
			wizard.setChoicePanel(panelData.getCurrentIp(),ipnet,true,true,200,-1);
			return 10;
		}
		catch(MyNoSupportException e){
			// "NOTFOUND" as the ip means no device record was found. The user then gets the same
			// choice panel as for a missing OSPF interface, but with 1 in place of -1 as the last
			// argument.
			if(recordIp.getIp().equals("NOTFOUND"))
			{
				System.out.println("Record IP NULLO......................");
				String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
				wizard.setChoicePanel(panelData.getCurrentIp(),ipnet,true,true,200,1);
				return 10;
			}
			System.out.println("New Community : "+recordIp.getCommunity());
			int warning = -1;
			boolean netmask;
			boolean community;
			if(!recordIp.getNetmask().equals(inputData.getNetmask()))
				netmask = false;
			else
				netmask = true;
			if(!recordIp.getCommunity().equals(panelData.getCurrentCommunity()))
				community = false;
			else
				community = true;
			// Warning codes: 1 means both netmask and community changed, 2 means only the netmask,
			// 3 means only the community, and -1 means neither. For example, a typed community
			// that the DB replaced, with the netmask unchanged, gives 3.
			if(!netmask && !community)
				warning = 1;
			if(!netmask && community)
				warning = 2;
			if(netmask && !community)
				warning = 3;
			wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),warning);
			return 1;
		}
	}

	/**
	 * Input kinds: 21 is a router address, 22 a network, and 20 an area within an AS. Any other
	 * value ends in state 3.
	 */
	private int toAsFoundFromStart(DataSend datasend) {
		
		InputPanelData inputdata = datasend.getInputPanelData();
		if(inputdata.getInput()==21){
			return toAsFoundFromStartRouterInput(datasend);
		}
		if(inputdata.getInput()==22){
			String network = inputdata.getNetIp();
			try {
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(network);
				// Unlike the fallback lookups elsewhere, this shows the choice panel even when the
				// result table is empty.
				wizard.setNetworkDeviceChoicePanel(result,network,"RID founded in net "+network);
				return 13;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(sqlEx.getMessage());
				return 3;
			}
		}
		else if(inputdata.getInput() == 20) {
			String area = inputdata.getAreaId();
			String as = inputdata.getAsNum();
			try {
				Hashtable result = ospfAlgoLib.getDeviceInfoForArea(area,as);
				wizard.setAreaDeviceChoicePanel(result,area,"RID founded in area "+area);
				return 14;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(sqlEx.getMessage());
				return 3;
			}
		}
		return 3;
	}
	/**
	 * Gathers up to three candidate records for the AS and always returns 4 with them on the AS
	 * option panel. User holds the AS as typed, DB holds the stored record, and Net holds what the
	 * router reports. The only exception is an empty AS input that neither the DB nor the router
	 * can resolve, which returns 3.
	 */
	private int toAsFoundFromStartRouterInput(DataSend datasend) {
		String asFound = null;
		InputPanelData inputdata = datasend.getInputPanelData();
		AsOptionPanelData optiondata = datasend.getAsOptionPanelData();
		String as = inputdata.getAsNum();
		String network = NetworkUtils.ipBitToBit(inputdata.getIp(),inputdata.getNetmask());
		optiondata.setRecordUser(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, as, null, "", -1L, 0, 0, 0));
	
		// An empty string means the user gave no AS.
		if(as.equals("")){
			GenericRecordIP record = ospfAlgoLib.findIpInfo(inputdata.getIp());
			optiondata.setRecordDB(record);
			asFound = (record == null ?null:record.getAs());
			if(asFound == null){
				asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
				optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
				if(asFound == null){
					wizard.setErrorPanel("");
					return 3;
				}
				wizard.setAsOptionPanelComponent(1, true, false, false, asFound,"","",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
				return 4;
			}
		
			else{
				// Unless a check was requested, a stored AS is accepted without querying the
				// router.
				if(!inputdata.getCheck())
				{
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
					wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
					return 4;
				}
				else{
					String asFound2 = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound2, null, "", -1L, 0, 0, 0));
					if(asFound2 == null){
						wizard.setAsOptionPanelComponent(3,true,false,true,"No result AS","",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
						return 4;
					}
					wizard.setAsOptionPanelComponent(1,true,false,true,asFound2,"",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
					return 4;
				}
			}
		}	
		else{
			GenericRecordIP record = ospfAlgoLib.findIpInfo(inputdata.getIp());
			optiondata.setRecordDB(record);
			asFound = (record == null ?null:record.getAs());
			// Keeps the stored AS, because asFound is overwritten by the router query below.
			String asInDb = asFound;
			if(asFound != null)
			{
				// The stored AS disagrees with the typed one, so the router is asked to settle it.
				if(!asFound.equals(as))
				{
					//interroga la rete
					asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
					wizard.setAsOptionPanelComponent(1, true, true, true, asFound, as, asInDb, true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
					return 4;
				}
				else
				{
					if(!inputdata.getCheck())
					{
						wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
						return 4;
					}
					else{
						//interroga la rete
						asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
						optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
						if(asFound == null || asFound.equals(as))
						{
							if(asFound == null )
								wizard.setAsOptionPanelComponent(3,false,true,true,"",as,asInDb,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
							else
								wizard.setAsOptionPanelComponent(3,true,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
							return 4;
						}
						else
						{
							wizard.setAsOptionPanelComponent(1,true,false,true,asFound,as,asInDb,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
							return 4;
						}
					}
				}
			}
			else{
				// No DB record exists here, so the community and port fall back to "public" and
				// the configured SNMP port.
				asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
				optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
				wizard.setAsOptionPanelComponent(1,true,true,false,asFound,as,"",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
				return 4;
			}
		}
	}
	/**
	 * Takes the record matching the user's choice: 40 for network, 41 for user input, 42 for DB.
	 * It probes SNMP and OSPF support for that record and returns 5. A record must exist for the
	 * chosen option, because its fields are read right away.
	 */
	private int toAsFoundFromWaitAs(DataSend datasend) {
		AsOptionPanelData asOptionData = datasend.getAsOptionPanelData();
		InputPanelData inputdata = datasend.getInputPanelData();
		// The selected AS is copied into the input data before any branch, so it is in place even
		// on the early return for option 42.
		inputdata.setAs(asOptionData.getCurrentSelectedAs());
		boolean standardMib = false;
		boolean ospfMib = false;
		String community = "";
		String port = "";
		GenericRecordIP record = null;
		switch(asOptionData.getSelectedOption()){
			case 40:
				record = asOptionData.getRecordNet();
				community = record.getCommunity();
				port = record.getToStringPort();
			break;
			case 41:
				record = asOptionData.getRecordUser(); 
				community = record.getCommunity();
				port = record.getToStringPort();
			break;
			case 42:
				record = asOptionData.getRecordDB();	
				community = record.getCommunity();
				port = record.getToStringPort();
				// A DB record whose community the user keeps skips probing and goes straight to
				// state 1 with no warning.
				if(!asOptionData.getModifyCommunity()){
					wizard.setAsFoundPanel(record.getIp(),record.getNetmask(),record.getCommunity(),record.getAs(),record.getSnmpSupport(),record.getOspfSupport(),-1);
					return 1;
				}
			break;
			default : 
				System.out.println("WARNING IN SWITCH EXPRESSION");
				System.out.println("No correct case found....check the problem");
				wizard.setErrorPanel("Internal error...check the problem");
				return 3;
		}
		// With an empty community no probe is made, so both support flags stay false and are
		// written to the record as such.
		if(!community.equals("")){
			System.out.println("Utilizzero' la community : " + community + " e la porta :" + port);
			
			try{
				PushAction action = new PushAction();
				OspfStatusAction ospfAction = new OspfStatusAction(inputdata.getIp(),community,port,settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				SnmpStatusAction snmpAction = new SnmpStatusAction(inputdata.getIp(),community,port,settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				action.addAction(ospfAction);
				action.addAction(snmpAction);
				action.go();
				standardMib = snmpAction.getResult();
				ospfMib = ospfAction.getResult();
			}
			catch(Exception ex){
				wizard.setErrorPanel("Error : try to check your network connection. " + ex.getMessage());
				return 3;
			}
		}
		record.setOspfsupport(ospfMib);
		record.setSnmpSupport(standardMib);
		wizard.setCommunityPanel(record.getIp(),record.getCommunity(),record.getToStringPort(),standardMib,ospfMib,record,true);
		return 5;
	}
	/**
	 * If an update was requested, lists the RIDs of the selected area and returns 11 for
	 * selection. Otherwise it draws the graph that was already computed and returns 12.
	 */
	private int toEndIntraTopologyFromDetectingTopology(DataSend datasend) {
		AreaListPanelData areaList,areaListData = datasend.getAreaListPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		DetectingTopologyPanelData detectingTopologyData = datasend.getDetectingTopologyPanelData();
		if(detectingTopologyData.getUpdate()){
			areaList = datasend.getAreaListPanelData();
			String as = asFoundData.getAs();
			String area = areaList.getSelectedArea();
			try{
				Vector res = ospfAlgoLib.getRidInfo(area,as);
				wizard.setUpdatePanel(res,"Rid Founded in Area "+area);
				return 11;
			}
			catch(SQLException sqlEx){
				wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return 3;
			}
		}
		/*******************Siamo usciti ok....e dobbiamo riaggiornare la schermata grafica in automatudine**************************/
		Graph resGraph = detectingTopologyData.getGraph();
		// The graph goes to whichever topology frame is selected at this moment.
		TopologyInternalFrame currentInternalFrame = wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
		resGraph.setGraphTitle("AS "+asFoundData.getAs()+" - Area "+areaListData.getSelectedArea());
		resGraph.setGraphAsNumber(asFoundData.getAs());
		resGraph.setGraphType(2);
		currentInternalFrame.setGraphToDraw(resGraph);
		return 12;
	}

	/**
	 * Refreshes the DB for each RID the user chose, then draws the graph just as the direct path
	 * does.
	 */
	private int toEndIntraTopologyFromUpdateRid(DataSend datasend) {
		/*GESTISCE GLI AGGIORNAMENTI CON UPDATE E POI PASSA ALLA SUCCESSIVA*/
		AreaListPanelData areaList = datasend.getAreaListPanelData();
		DetectingTopologyPanelData detectingTopologyData = datasend.getDetectingTopologyPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		try{
			SettingFrame settings = wizard.ref.getSettings();
			// Each element is a Vector holding a Community at index 0 and a Port at index 1. Every
			// router gets its own PushAction. The first MyActionException stops the loop, but
			// updates already made stay in the DB.
			for(Enumeration toUpdate = wizard.getRidToUpdate(); toUpdate.hasMoreElements() ;) {
				PushAction pushaction = new PushAction();
				Vector v = (Vector)toUpdate.nextElement();
				Community c = (Community)v.elementAt(0);
				Port p = (Port)v.elementAt(1);
				UpdateGenericDBAction updateaction =  new UpdateGenericDBAction(c.getIp(),c.getCommunity(),asFoundData.getAs(),p.getPort(),settings.getSnmpTimeout(),
						settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode(),settings.getSnmpRetries(),pushaction);
				pushaction.addAction(updateaction);
				pushaction.go();			
			}
		}
		catch(MyActionException sqlEx){
			System.out.println("Aggiornamento Exception : "+sqlEx.getMessage());
			wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
			return 3;
		}
		Graph resGraph = detectingTopologyData.getGraph();
		TopologyInternalFrame currentInternalFrame = wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
		resGraph.setGraphTitle("AS "+asFoundData.getAs()+" - Area "+areaList.getSelectedArea());
		resGraph.setGraphAsNumber(asFoundData.getAs());
		resGraph.setGraphType(2);
		currentInternalFrame.setGraphToDraw(resGraph);
		return 12;
	}

	private int toStartFromAreaDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData areaDeviceChoiceData = datasend.getAreaDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData = areaDeviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),21,false);
		return 0;
	}
	
	
	/**
	 * Each of these three transitions pre-fills the input screen with the chosen device as input
	 * kind 21 and returns 0. The next run therefore follows the router-input path.
	 */
	private int toStartFromDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData deviceChoiceData = datasend.getDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData = deviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),21,false);
		return 0;
	}
	private int toStartFromNetworkDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData networkDeviceChoiceData = datasend.getNetworkDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData = networkDeviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),21,false);
		return 0;
	}
	
	
	
	/**
	 * Checks whether the DB already holds an LSDB and a topology for this area and AS, so the
	 * option panel can offer to reuse them.
	 */
	private int toTopologyFromAreaList(DataSend datasend) {
		AreaListPanelData areaListData = datasend.getAreaListPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		AsOptionPanelData asOptionData = datasend.getAsOptionPanelData();
		asOptionData.getRecordDB();
		try {
			boolean existLsdb = ospfAlgoLib.existAreaLsdb(areaListData.getSelectedArea(),asFoundData.getAs());
			boolean existTopology = ospfAlgoLib.existAreaTopology(areaListData.getSelectedArea(),asFoundData.getAs());
			System.out.println("LSDB:" + existLsdb + " TOPOLOGY:" + existTopology);
			wizard.setAreaOptionDiscoveryPanel(1,existLsdb,existTopology);
			return 7;
		} catch (SQLException ex) {
			wizard.setErrorPanel(ex.getMessage());
			return 3;
		}
		
	}

	/**
	 * Option 80 acquires the LSDB, then computes the topology, then builds the graph. Option 81
	 * starts from the stored LSDB, and 82 only loads the stored graph. Progress codes are shown by
	 * redrawing screen 8 while state is still 7.
	 */
	private int toTopologyFromWaitAreaTopology(DataSend datasend) {
		datasend.getAsOptionPanelData();
		AreaOptionDiscoveryPanelData areaOptionDiscovery = datasend.getAreaOptionDiscoveryPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		wizard.setDetectingTopologyPanel(areaOptionDiscovery.getSelectedOption());
		wizard.updateInterface(8);
		AreaListPanelData areaListData = datasend.getAreaListPanelData();
		
		DeviceAreas deviceAreas = areaListData.getAreasInfo();
		Vector ipInfo = deviceAreas.getIpInfo();
		Enumeration enumeration = ipInfo.elements();
		boolean resultLsdb = false;
		boolean resultTopology = false;
		if(areaOptionDiscovery.getSelectedOption() == 80){
			try {
				String[] arealist = new String[1];
				arealist[0] = areaListData.getSelectedArea();
				boolean found = false;
				
				// Tries the devices of the area in turn until one LSDB acquisition succeeds.
				while(enumeration.hasMoreElements() && resultLsdb == false){
					GenericRecordIP ip = (GenericRecordIP)enumeration.nextElement();
					String currentIp = ip.getIp();
					String currentCommunity = ip.getCommunity();
					int currentPort = ip.getPort();
					// A device with no community or with port 1 cannot be queried and is skipped.
					if(!(currentCommunity.equals("") || currentPort==1)) {
						found = true;
						resultLsdb = ospfAlgoLib.getLinkStateDB(currentIp,currentCommunity,currentPort,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),asFoundData.getAs(),settings.getSnmpTableRetrievingMode(),arealist,true);
					}	
				}
				// found only tells whether any device could be queried. Devices that were queried
				// but all failed are reported separately below.
				if(!found)
				{
					wizard.setErrorPanel("No community or valid port founded on db for current device");
					return 3;
				}
				if(resultLsdb){
					wizard.setDetectingTopologyPanel(81);
					wizard.updateInterface(8);
					resultTopology = ospfAlgoLib.computeTopology(areaListData.getSelectedArea(),asFoundData.getAs());
					if(resultTopology){
						wizard.setDetectingTopologyPanel(82);
						wizard.updateInterface(8);
						Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
						// A null graph is thrown so the catch below shows its message on the error
						// panel.
						if(g == null){
							throw new Exception("Couldn't compute graph from DB");
						}
						else{
							wizard.setDetectingTopologyPanel(84);
							wizard.updateInterface(8);
							BorderLabelVertex blv = g.getBorderRouterPlacement();
							g = this.wizard.ref.obj.computeGraph(g,blv);
							this.wizard.setTopologyGraph(g);
							wizard.setDetectingTopologyPanel(83);
							wizard.updateInterface(8);
							// On success this path stops the bar and re-enables the buttons
							// itself, before returning 8.
							wizard.bntNext.setEnabled(true);
							wizard.bntBack.setEnabled(true);	
							wizard.bar.stop();
							return 8;
						}
					}
					else{
						wizard.setErrorPanel("Couldn't compute topology from lsdb...contact network administrator");
						return 3;
					}	
				}
				else
				{
					wizard.setErrorPanel("Couldn't acquire LSDB...contact network administrator");
					return 3;
				}
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return 3;
			}
		}
		else if(areaOptionDiscovery.getSelectedOption() == 81){
			try{
				resultTopology = ospfAlgoLib.computeTopology(areaListData.getSelectedArea(),asFoundData.getAs());
				if(resultTopology){
					wizard.setDetectingTopologyPanel(82);
					wizard.updateInterface(8);
					Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
					if(g == null){
						throw new Exception("Couldn't compute graph from DB");
					}
					else{
						wizard.setDetectingTopologyPanel(84);
						wizard.updateInterface(8);
						BorderLabelVertex blv = g.getBorderRouterPlacement();
						g = this.wizard.ref.obj.computeGraph(g,blv);
						this.wizard.setTopologyGraph(g);
						wizard.setDetectingTopologyPanel(83);
						wizard.updateInterface(8);
						wizard.bntNext.setEnabled(true);
						wizard.bntBack.setEnabled(true);	
						wizard.bar.stop();
						return 8;					}
				}
				else{
					wizard.setErrorPanel("Couldn't compute topology from lsdb...contact network administrator");
					return 3;
				}	
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return 3;
			}
		}
		else if(areaOptionDiscovery.getSelectedOption() == 82){
			try{
				Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
				if(g == null){
					throw new Exception("Couldn't compute graph from DB");
				}
				else{
					wizard.setDetectingTopologyPanel(84);
					wizard.updateInterface(8);
					BorderLabelVertex blv = g.getBorderRouterPlacement();
					g = this.wizard.ref.obj.computeGraph(g,blv);
					this.wizard.setTopologyGraph(g);
					wizard.setDetectingTopologyPanel(83);
					wizard.updateInterface(8);
					wizard.bntNext.setEnabled(true);
					wizard.bntBack.setEnabled(true);
					wizard.bar.stop();
					return 8;
				}
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return 3;
			}
				
		}
		else{
			wizard.setErrorPanel("Error Inconsistence choice...");
			return 3;
		}
	}

	
}
