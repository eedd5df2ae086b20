/*
 * Runs the step logic of the intra-area OSPF discovery wizard. next() starts a worker thread whose
 * run() switches on the current state and calls one transition method. That method reads the
 * panels' input from wizard.datasend, queries the database and routers through IntraAreaOspfALGO
 * and SNMP push actions, fills the next panel and returns the next state. changeStatus stores that
 * state, pushes the state being left onto the states stack and redraws the wizard, so back() can
 * pop the stack and return. A typical router-input run goes START, WAIT_AS_OPTIONS, SNMP_SUPPORT,
 * AS_FOUND, AREA_LIST_FOUND, WAIT_AREA_TOPOLOGY_OPTIONS, DETECTING_TOPOLOGY and
 * END_INTRA_DISCOVERY, while the device-choice screens lead back to START. state, the stack and
 * the datasend panels are shared by the caller of next() and back() and by the worker thread.
 */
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
import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;
import zaltavel.utility.OspfStatusAction;
import zaltavel.utility.PushAction;
import zaltavel.utility.SnmpStatusAction;
import zaltavel.utility.UpdateGenericDBAction;

/**
 * Drives the intra-area OSPF discovery wizard as a state machine. Each int state is a wizard
 * screen that wizard.updateInterface shows, and each toXFromY method works out the state that
 * follows the current one. A result of MyConst.ERROR always goes with wizard.setErrorPanel.
 */
public class ManageIntraAreaAlgo implements Runnable{
	//Mie Costanti
	private final int BACK = 0;
	/**
	 * BACK and NEXT are the mode values for changeStatus. Only NEXT pushes the state being left,
	 * so a state restored by back() is not pushed again, and repeated back() calls walk further
	 * down the history.
	 */
	private final int NEXT = 1;
	/**
	 * Holds the worker started by the latest next() call; each call replaces it with a new thread.
	 */
	private Thread algoThread;
	private OspfIntraDiscoveryWizard wizard;
	private IntraAreaOspfALGO ospfAlgoLib;
	/**
	 * History of states left through NEXT transitions, kept as Integer objects. Error results also
	 * push, so after a failed step back() returns to the screen that failed. Example: next() from
	 * AS_FOUND gives AREA_LIST_FOUND with AS_FOUND pushed, and back() pops AS_FOUND and shows it
	 * again.
	 */
	private Stack states;
	/**
	 * The screen now shown. run() switches on it to choose the transition, and it starts as
	 * MyConst.START.
	 */
	private int state;
	/**
	 * Read once in the constructor from ref. It supplies the SNMP timeout, retries and
	 * table-retrieval parameters to the probes and DB updates here, except the RID update, which
	 * reads its own copy.
	 */
	SettingFrame settings;
	private Client ref;
	/**
	 * ref.getSettings() is called at once, so ref must be set up before the wizard logic is built.
	 */
	public ManageIntraAreaAlgo(OspfIntraDiscoveryWizard wizard,Client ref){
		this.wizard = wizard;
		this.ref = ref;
		settings = ref.getSettings();
		states = new Stack();
		state = MyConst.START;
		// A single IntraAreaOspfALGO instance serves every transition made by this object.
		ospfAlgoLib = new IntraAreaOspfALGO();
	}
	
	public void back(){
		
		// Undoes exactly one NEXT transition. It runs on the caller's thread rather than on a
		// worker started by next().
		int status = ((Integer)states.pop()).intValue();
		// Mode BACK means the state being left is dropped rather than pushed, so the stack shrinks
		// by one.
		changeStatus(status,this.BACK);
	}

	/**
	 * The push happens before state is overwritten, so the value pushed is the screen being left,
	 * not the new one.
	 */
	private void changeStatus(int status,int mode){
		if(mode == this.NEXT)
			states.push(new Integer(state));
		state = status;	
		// Redraws the wizard for the new state. run() calls this at the end of every case it
		// handles, including for error results.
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
		// A new Thread is made per call, so no transition object is reused. The caller returns at
		// once while the work runs in the background.
		algoThread =new Thread(this);
		algoThread.start();
		
	}

	/**
	 * Disables Next and Back first so a second next() cannot start another run while a transition
	 * is in progress. States without a case here, such as MyConst.ERROR and MyConst.END_INTRA_DISCOVERY, make no transition and leave
	 * the buttons disabled.
	 */
	public void run() {
		//stoppo tutti i bottoni del	wizard e lancio la LOOPPING BAR
		wizard.bntNext.setEnabled(false);
		wizard.bntBack.setEnabled(false);
		// Each handled case assigns status before changeStatus reads it.
		int status = 0;
		switch(state){
			case MyConst.START:
				//ATTIVO LA LOOPPING BAR E DICO CHE LA PROSSIMA E' LA SCHERMATA AS_FOUND
				wizard.bar.start();
				status = toAsFoundFromStart(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case MyConst.AS_FOUND:
				wizard.bar.start();
				status = toAreaListFoundFromAsFound(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			// If this transition throws, the bar is stopped and the error panel is shown.
			case MyConst.WAIT_AS_OPTIONS:	
				wizard.bar.start();
				try {
					status = toAsFoundFromWaitAs(wizard.datasend);
				} catch (Exception ex) {
					System.out.println(ex.getMessage());
					wizard.bar.stop();
					// String.valueOf turns a null message into the text "null", so the error panel
					// still gets a String.
					wizard.setErrorPanel(String.valueOf(ex.getMessage()));
					status = MyConst.ERROR;
				}
				// The ERROR result is pushed like any other, with WAIT_AS_OPTIONS on the stack, so
				// back() returns to the AS option screen.
				changeStatus(status,this.NEXT);
			break;
			case MyConst.SNMP_SUPPORT:
				wizard.bar.start();
				// This case can return SNMP_SUPPORT again when the user asked only for a check,
				// pushing SNMP_SUPPORT, so back() first lands on the same screen.
				status = toAsFoundFromSnmpSupport(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case MyConst.AREA_LIST_FOUND: 
				wizard.bar.start();
				// Looks up stored LSDB and topology for the chosen area before the options screen
				// is shown.
				status = toTopologyFromAreaList(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case MyConst.WAIT_AREA_TOPOLOGY_OPTIONS:
				//ATTIVO LA LOOPPING BAR E SETTO LA PROSSIMA SCHERMATA SU DETECTING TOPOLOGY
				wizard.bar.start();
				// This transition redraws DETECTING_TOPOLOGY several times itself, while state
				// still reads WAIT_AREA_TOPOLOGY_OPTIONS.
				status = toTopologyFromWaitAreaTopology(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			case MyConst.DETECTING_TOPOLOGY:
				wizard.bar.start();
				// Either lists RIDs to update or draws the graph and finishes.
				status = toEndIntraTopologyFromDetectingTopology(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;
			case MyConst.UPDATE_FOUNDED_RID:
				wizard.bar.start();
				status = toEndIntraTopologyFromUpdateRid(wizard.datasend);
				changeStatus(status,this.NEXT);
			break;	
			case MyConst.DEVICE_CHOICE:
				wizard.bar.start();
				// The three device-choice screens all refill the input screen and return START.
				status = toStartFromDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case MyConst.CHOICE :
				wizard.bar.start();
				// Reached from the choice panel offered when the device has no OSPF interface or
				// could not be found.
				status = toAsFoundFromChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case MyConst.NETWORK_DEVICE_CHOICE: 
				wizard.bar.start();
				status = toStartFromNetworkDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
			break;
			case MyConst.AREA_DEVICE_CHOICE:
				wizard.bar.start();
				status = toStartFromAreaDeviceChoice(wizard.datasend);
				changeStatus(status,this.NEXT);	
				break;
			
		}
		
	}

	/**
	 * Asks the DB for the areas of the AS_FOUND device first. Only when it lists none does it fall
	 * back to other devices recorded for the same network, so it returns AREA_LIST_FOUND,
	 * DEVICE_CHOICE or ERROR.
	 */
	private int toAreaListFoundFromAsFound(DataSend datasend) {
		try{
			AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
			DeviceAreas areas = ospfAlgoLib.getDeviceAreas(asFoundData.getIp(),false);
			
			if(!areas.isEmpty()){
				wizard.setAreaListPanel(areas);
				return MyConst.AREA_LIST_FOUND;
			}
			else{
				// The network key comes from the AS_FOUND address and netmask through
				// NetworkUtils.ipBitToBit. It is used both for the DB lookup and in the panel
				// title.
				String ipnet = NetworkUtils.ipBitToBit(asFoundData.getIp(),asFoundData.getNetmask());
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(ipnet);
				if(!result.isEmpty()){
					// Choosing a device on this screen goes through toStartFromDeviceChoice back
					// to START as router input.
					wizard.setDeviceChoicePanel(result,ipnet,"RID founded in net "+ipnet);
					return MyConst.DEVICE_CHOICE;
				}
				// Reached only when the device has no areas and the network has no other recorded
				// devices.
				wizard.setErrorPanel("No areas founded on DB...try again with a new input");
				return MyConst.ERROR;
			}
		}
		catch(SQLException sqlEx){
			wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
			return MyConst.ERROR;
		}
	}
	
	private int toAsFoundFromChoice(DataSend datasend) {
		ChoicePanelData choiceData = datasend.getChoicePanelData();
		CommunityPanelData panelData = datasend.getCommunityPanelData();
		InputPanelData inputData = datasend.getInputPanelData();
		// Option MyConst.FIND_FROM_ANOTHER_DEVICE asks for other devices in the same network. Any other choice returns MyConst.START and
		// restarts from the input screen.
		if(choiceData.getSelectedOption() == MyConst.FIND_FROM_ANOTHER_DEVICE){
			// The address comes from the community panel, but the netmask comes from the input
			// panel, so the network is built from the mask the user typed.
			String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
			try {
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(ipnet);
				// An empty result is an error here rather than an empty choice screen.
				if(!result.isEmpty()){
					wizard.setDeviceChoicePanel(result,ipnet,"RID founded in net "+ipnet);
					return MyConst.DEVICE_CHOICE;
				}
				wizard.setErrorPanel("Sorry...no other device for net "+ipnet+" in db");
				return MyConst.ERROR;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return MyConst.ERROR;
			}
		}
		return MyConst.START;
	}

	/**
	 * Has two modes. With tryCheck set, it only probes the community and port and returns MyConst.SNMP_SUPPORT, the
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
				// Both status actions are registered on one PushAction and run by go(). Their
				// results are read only after go() returns, and any exception there, including one
				// from either action, ends in ERROR.
				PushAction action = new PushAction();
				OspfStatusAction ospfAction = new OspfStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				System.out.println("Utilizzo timeout : "+settings.getSnmpTimeout() + " retries:" + settings.getSnmpRetries());
				SnmpStatusAction snmpAction = new SnmpStatusAction(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),settings.getSnmpTimeout(),settings.getSnmpRetries(),action);
				action.addAction(ospfAction);
				action.addAction(snmpAction);
				action.go();
				standardMib = snmpAction.getResult();
				ospfMib = ospfAction.getResult();
			}
			catch(Exception ex){
				wizard.setErrorPanel(ex.getMessage());
				return MyConst.ERROR;
			}
			// The panel is rebuilt with the same address, community and port plus the two fresh
			// support flags, so the user can adjust and check again.
			wizard.setCommunityPanel(panelData.getCurrentIp(),panelData.getOptionCommunity(),panelData.getOptionPort(),standardMib,ospfMib,null,false);
			return MyConst.SNMP_SUPPORT;
		}
		// Write mode builds a new record from the community panel's current community and port,
		// the typed netmask and the AS picked on the option panel.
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
			// The record passed in is read back after the call. A netmask that now differs from
			// the typed one sets warning 4, and otherwise the AS_FOUND panel gets -1, which is the
			// value used for no warning.
			if(ospfAlgoLib.updateGenericDB(recordIp,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),settings.getSnmpTableRetrievingMode())){
				System.out.println("Netmask dopo :"+recordIp.getNetmask());
				int showWarningNumber = -1;
				if(!recordIp.getNetmask().equals(inputData.getNetmask()))
					showWarningNumber = 4;
				wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),showWarningNumber);
				return MyConst.AS_FOUND;
			}
			else{
				wizard.setErrorPanel("Database could not to be updated...try again");
				return MyConst.ERROR;
			}
		}catch(MyNoOspfInterfaceException e){
			String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
			// No OSPF interface leads to the choice screen, with the same network preselected for
			// a search from another device and last argument -1.
			wizard.setChoicePanel(panelData.getCurrentIp(),ipnet,true,true,MyConst.FIND_FROM_ANOTHER_DEVICE,-1);
			return MyConst.CHOICE;
		}
		catch(MyNoSupportException e){
			// The address "NOTFOUND" in the record is treated as no usable device. It leads to the
			// same choice screen as above, with last argument 1 instead of -1.
			if(recordIp.getIp().equals("NOTFOUND"))
			{
				System.out.println("Record IP NULLO......................");
				String ipnet = NetworkUtils.ipBitToBit(panelData.getCurrentIp(),inputData.getNetmask());
				wizard.setChoicePanel(panelData.getCurrentIp(),ipnet,true,true,MyConst.FIND_FROM_ANOTHER_DEVICE,1);
				return MyConst.CHOICE;
			}
			System.out.println("New Community : "+recordIp.getCommunity());
			int warning = -1;
			boolean netmask;
			boolean community;
			// The warning code compares the record after the update with the user's entries: both
			// netmask and community changed gives 1, only netmask gives 2, only community gives 3,
			// and both unchanged leaves -1. Example: typed community "public", record now holds
			// another community and the same netmask, so the warning is 3.
			if(!recordIp.getNetmask().equals(inputData.getNetmask()))
				netmask = false;
			else
				netmask = true;
			if(!recordIp.getCommunity().equals(panelData.getCurrentCommunity()))
				community = false;
			else
				community = true;
			if(!netmask && !community)
				warning = 1;
			if(!netmask && community)
				warning = 2;
			if(netmask && !community)
				warning = 3;
			// Even when the update reports no support, the flow still reaches AS_FOUND with the
			// adjusted record and warning.
			wizard.setAsFoundPanel(recordIp.getIp(),recordIp.getNetmask(),recordIp.getCommunity(),recordIp.getAs(),recordIp.getSnmpSupport(),recordIp.getOspfSupport(),warning);
			return MyConst.AS_FOUND;
		}
	}

	/**
	 * Input kinds: MyConst.ROUTER_INPUT is a router address, MyConst.NETWORK_INPUT a network, and MyConst.AREA_INPUT an area within an AS. Any other
	 * value ends in state MyConst.ERROR.
	 */
	private int toAsFoundFromStart(DataSend datasend) {
		
		InputPanelData inputdata = datasend.getInputPanelData();
		// Router input has its own branch because it reconciles the AS from three sources.
		if(inputdata.getInput()==MyConst.ROUTER_INPUT){
			return toAsFoundFromStartRouterInput(datasend);
		}
		if(inputdata.getInput()==MyConst.NETWORK_INPUT){
			String network = inputdata.getNetIp();
			try {
				Hashtable result = ospfAlgoLib.getDeviceInfoForNet(network);
				// Unlike the AS_FOUND fallback, an empty result is not checked here, and the
				// network choice screen is shown with whatever the DB returned.
				wizard.setNetworkDeviceChoicePanel(result,network,"RID founded in net "+network);
				return MyConst.NETWORK_DEVICE_CHOICE;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(sqlEx.getMessage());
				return MyConst.ERROR;
			}
		}
		else if(inputdata.getInput() == MyConst.AREA_INPUT) {
			String area = inputdata.getAreaId();
			String as = inputdata.getAsNum();
			try {
				// The area lookup needs both the area id and the AS number typed on the input
				// screen.
				Hashtable result = ospfAlgoLib.getDeviceInfoForArea(area,as);
				wizard.setAreaDeviceChoicePanel(result,area,"RID founded in area "+area);
				return MyConst.AREA_DEVICE_CHOICE;
			} catch (SQLException sqlEx) {
				wizard.setErrorPanel(sqlEx.getMessage());
				return MyConst.ERROR;
			}
		}
		return MyConst.ERROR;
	}
	/**
	 * Gathers up to three candidate records for the AS and always returns MyConst.WAIT_AS_OPTIONS with them on the AS
	 * option panel. User holds the AS as typed, DB holds the stored record, and Net holds what the
	 * router reports. The only exception is an empty AS input that neither the DB nor the router
	 * can resolve, which returns MyConst.ERROR.
	 */
	private int toAsFoundFromStartRouterInput(DataSend datasend) {
		String asFound = null;
		InputPanelData inputdata = datasend.getInputPanelData();
		AsOptionPanelData optiondata = datasend.getAsOptionPanelData();
		String as = inputdata.getAsNum();
		String network = NetworkUtils.ipBitToBit(inputdata.getIp(),inputdata.getNetmask());
		// The user record is always stored first, so option USER_AS has a record to read whichever
		// branch follows.
		optiondata.setRecordUser(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, as, null, "", -1L, 0, 0, 0));
	
		// With no AS typed, the stored record is tried first and the router only if the DB has no
		// AS.
		if(as.equals("")){
			GenericRecordIP record = ospfAlgoLib.findIpInfo(inputdata.getIp());
			optiondata.setRecordDB(record);
			asFound = (record == null ?null:record.getAs());
			// This covers both no stored record and a stored record with no AS. The router's
			// answer is then the only candidate, with community "public" and the settings port as
			// defaults.
			if(asFound == null){
				asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
				optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
				if(asFound == null){
					wizard.setErrorPanel("");
					return MyConst.ERROR;
				}
				wizard.setAsOptionPanelComponent(1, true, false, false, asFound,"","",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
				return MyConst.WAIT_AS_OPTIONS;
			}
		
			else{
				// Without the check flag, the DB answer is accepted without asking the router, and
				// the net record is filled with the DB's AS.
				if(!inputdata.getCheck())
				{
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
					wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}
				else{
					// With the check flag, the router is also asked. When it returns nothing, the
					// panel shows the text "No result AS" beside the DB value.
					String asFound2 = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound2, null, "", -1L, 0, 0, 0));
					if(asFound2 == null){
						wizard.setAsOptionPanelComponent(3,true,false,true,"No result AS","",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
						return MyConst.WAIT_AS_OPTIONS;
					}
					wizard.setAsOptionPanelComponent(1,true,false,true,asFound2,"",asFound,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}
			}
		}	
		else{
			// With an AS typed, the stored record decides whether the router must be asked.
			GenericRecordIP record = ospfAlgoLib.findIpInfo(inputdata.getIp());
			optiondata.setRecordDB(record);
			asFound = (record == null ?null:record.getAs());
			String asInDb = asFound;
			if(asFound != null)
			{
				// DB and user disagree, so the router is asked and all three values go on the
				// panel. Example: typed "100" and stored "200" gives the router's AS, then 100,
				// then 200.
				if(!asFound.equals(as))
				{
					//interroga la rete
					asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
					optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
					wizard.setAsOptionPanelComponent(1, true, true, true, asFound, as, asInDb, true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
					return MyConst.WAIT_AS_OPTIONS;
				}
				else
				{
					// DB agrees with the typed AS, so without the check flag no network query is
					// made and no net record is set.
					if(!inputdata.getCheck())
					{
						wizard.setAsOptionPanelComponent(3,false,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
						return MyConst.WAIT_AS_OPTIONS;
					}
					else{
						//interroga la rete
						asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
						optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
						// The router either confirmed the typed AS or gave nothing. Either way the
						// first panel argument is 3, and only a differing router AS gets argument
						// 1.
						if(asFound == null || asFound.equals(as))
						{
							if(asFound == null )
								wizard.setAsOptionPanelComponent(3,false,true,true,"",as,asInDb,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
							else
								wizard.setAsOptionPanelComponent(3,true,false,true,"","",asFound,true,record.getCommunity(),record.getPort(),false,inputdata.getIp());
							return MyConst.WAIT_AS_OPTIONS;
						}
						else
						{
							wizard.setAsOptionPanelComponent(1,true,false,true,asFound,as,asInDb,true,record.getCommunity(),record.getPort(),true,inputdata.getIp());
							return MyConst.WAIT_AS_OPTIONS;
						}
					}
				}
			}
			else{
				// Nothing is stored for this address, so the router is asked, and default
				// community "public" and the settings port are offered.
				asFound = ospfAlgoLib.findAsfromRouter(inputdata.getIp(),inputdata.getNetmask());
				optiondata.setRecordNet(new GenericRecordIP(inputdata.getIp(), inputdata.getNetmask(), network, asFound, null, "", -1L, 0, 0, 0));
				wizard.setAsOptionPanelComponent(1,true,true,false,asFound,as,"",false,"public",wizard.getSettings().getSnmpPort(),true,inputdata.getIp());
				return MyConst.WAIT_AS_OPTIONS;
			}
		}
	}
	/**
	 * Takes the record matching the user's choice: MyConst.RETRIEVED_AS for network, MyConst.USER_AS for user input, MyConst.CURRENT_AS for DB.
	 * It probes SNMP and OSPF support for that record and returns MyConst.SNMP_SUPPORT. A record must exist for the
	 * chosen option, because its fields are read right away.
	 */
	private int toAsFoundFromWaitAs(DataSend datasend) {
		AsOptionPanelData asOptionData = datasend.getAsOptionPanelData();
		InputPanelData inputdata = datasend.getInputPanelData();
		// The selected AS is copied into the input data before any branch, so it is in place even
		// on the early return for option MyConst.CURRENT_AS.
		inputdata.setAs(asOptionData.getCurrentSelectedAs());
		boolean standardMib = false;
		boolean ospfMib = false;
		String community = "";
		String port = "";
		GenericRecordIP record = null;
		// Option values other than the three handled ones fall to default and end in ERROR without
		// touching any record.
		switch(asOptionData.getSelectedOption()){
			case MyConst.RETRIEVED_AS:
				record = asOptionData.getRecordNet();
				community = record.getCommunity();
				port = record.getToStringPort();
			break;
			case MyConst.USER_AS:
				record = asOptionData.getRecordUser(); 
				community = record.getCommunity();
				port = record.getToStringPort();
			break;
			case MyConst.CURRENT_AS:
				record = asOptionData.getRecordDB();	
				community = record.getCommunity();
				port = record.getToStringPort();
				// A DB record whose community the user keeps skips probing and goes straight to
				// state MyConst.AS_FOUND with no warning.
				if(!asOptionData.getModifyCommunity()){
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
		// An empty community skips the probe, so both support flags stay false and are written
		// into the record as such.
		if(!community.equals("")){
			System.out.println("Utilizzero' la community : " + community + " e la porta :" + port);
			
			try{
				PushAction action = new PushAction();
				// The probes target the typed address from the input panel, while the community
				// panel shows the chosen record's address.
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
				return MyConst.ERROR;
			}
		}
		// The probe results are stored on the chosen record before it is handed to the community
		// panel with flag true.
		record.setOspfsupport(ospfMib);
		record.setSnmpSupport(standardMib);
		wizard.setCommunityPanel(record.getIp(),record.getCommunity(),record.getToStringPort(),standardMib,ospfMib,record,true);
		return MyConst.SNMP_SUPPORT;
	}
	/**
	 * If an update was requested, lists the RIDs of the selected area and returns MyConst.UPDATE_FOUNDED_RID for
	 * selection. Otherwise it draws the graph that was already computed and returns MyConst.END_INTRA_DISCOVERY.
	 */
	private int toEndIntraTopologyFromDetectingTopology(DataSend datasend) {
		// areaList and areaListData come from the same getter and are used in the update path and
		// the drawing path respectively.
		AreaListPanelData areaList,areaListData = datasend.getAreaListPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		DetectingTopologyPanelData detectingTopologyData = datasend.getDetectingTopologyPanelData();
		// The update flag comes from the detecting-topology panel. When it is set, the graph is
		// not drawn until the chosen RIDs have been updated.
		if(detectingTopologyData.getUpdate()){
			areaList = datasend.getAreaListPanelData();
			String as = asFoundData.getAs();
			String area = areaList.getSelectedArea();
			try{
				// RIDs are listed for the selected area within the AS_FOUND AS.
				Vector res = ospfAlgoLib.getRidInfo(area,as);
				wizard.setUpdatePanel(res,"Rid Founded in Area "+area);
				return MyConst.UPDATE_FOUNDED_RID;
			}
			catch(SQLException sqlEx){
				wizard.setErrorPanel(String.valueOf(sqlEx.getMessage()));
				return MyConst.ERROR;
			}
		}
		/*******************Siamo usciti ok....e dobbiamo riaggiornare la schermata grafica in automatudine**************************/
		Graph resGraph = detectingTopologyData.getGraph();
		// The graph goes into the topology frame currently selected in the main window, replacing
		// what it draws.
		TopologyInternalFrame currentInternalFrame = wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
		resGraph.setGraphTitle("AS "+asFoundData.getAs()+" - Area "+areaListData.getSelectedArea());
		resGraph.setGraphAsNumber(asFoundData.getAs());
		resGraph.setGraphType(MyConst.INTRA_AREA_GRAPH);
		currentInternalFrame.setGraphToDraw(resGraph);
		return MyConst.END_INTRA_DISCOVERY;
	}

	private int toEndIntraTopologyFromUpdateRid(DataSend datasend) {
		/*GESTISCE GLI AGGIORNAMENTI CON UPDATE E POI PASSA ALLA SUCCESSIVA*/
		AreaListPanelData areaList = datasend.getAreaListPanelData();
		DetectingTopologyPanelData detectingTopologyData = datasend.getDetectingTopologyPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		try{
			// Reads the settings from wizard.ref each time instead of using the field.
			SettingFrame settings = wizard.ref.getSettings();
			// Each element is a Vector holding a Community at index 0 and a Port at index 1. The
			// updates run one after another, each through its own PushAction, and all use the
			// AS_FOUND AS.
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
		catch(MyActionException actionEx){
			System.out.println("Aggiornamento Exception : "+actionEx.getMessage());
			wizard.setErrorPanel(String.valueOf(actionEx.getMessage()));
			return MyConst.ERROR;
		}
		// After all updates succeed, the graph is drawn the same way as in the no-update path.
		Graph resGraph = detectingTopologyData.getGraph();
		TopologyInternalFrame currentInternalFrame = wizard.ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
		resGraph.setGraphTitle("AS "+asFoundData.getAs()+" - Area "+areaList.getSelectedArea());
		resGraph.setGraphAsNumber(asFoundData.getAs());
		resGraph.setGraphType(MyConst.INTRA_AREA_GRAPH);
		currentInternalFrame.setGraphToDraw(resGraph);
		return MyConst.END_INTRA_DISCOVERY;
	}

	private int toStartFromAreaDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData areaDeviceChoiceData = datasend.getAreaDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		// The chosen device's address, netmask and AS prefill the screen, the other text fields
		// are cleared, and the input kind is set to router.
		GenericRecordIP selectedData = areaDeviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),MyConst.ROUTER_INPUT,false);
		return MyConst.START;
	}
	
	
	/**
	 * Each of these three transitions pre-fills the input screen with the chosen device as input
	 * kind MyConst.ROUTER_INPUT and returns MyConst.START. The next run therefore follows the router-input path.
	 */
	private int toStartFromDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData deviceChoiceData = datasend.getDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData = deviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),MyConst.ROUTER_INPUT,false);
		return MyConst.START;
	}
	private int toStartFromNetworkDeviceChoice(DataSend datasend) {
		DeviceChoicePanelData networkDeviceChoiceData = datasend.getNetworkDeviceChoicePanelData();
		datasend.getAsOptionPanelData();
		GenericRecordIP selectedData = networkDeviceChoiceData.getSelectedInfo();
		wizard.setInputPanelComponent(selectedData.getIp(),selectedData.getNetmask(),"","","",selectedData.getAs(),MyConst.ROUTER_INPUT,false);
		return MyConst.START;
	}
	
	
	
	/**
	 * Checks whether an LSDB and a topology are already stored for the chosen area and AS, so the
	 * options screen can show what is available. A DB error ends in ERROR.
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
			return MyConst.WAIT_AREA_TOPOLOGY_OPTIONS;
		} catch (SQLException ex) {
			wizard.setErrorPanel(ex.getMessage());
			return MyConst.ERROR;
		}
		
	}

	/**
	 * Option MyConst.RETRIEVE_LSDB_AND_TOPOLOGY acquires the LSDB, then computes the topology, then builds the graph. Option MyConst.COMPUTE_TOPOLOGY_FROM_LSDB
	 * starts from the stored LSDB, and MyConst.USE_CURRENT_TOPOLOGY only loads the stored graph. Progress codes are shown by
	 * redrawing screen MyConst.DETECTING_TOPOLOGY while state is still MyConst.WAIT_AREA_TOPOLOGY_OPTIONS.
	 */
	private int toTopologyFromWaitAreaTopology(DataSend datasend) {
		datasend.getAsOptionPanelData();
		AreaOptionDiscoveryPanelData areaOptionDiscovery = datasend.getAreaOptionDiscoveryPanelData();
		AsFoundPanelData asFoundData = datasend.getAsFoundPanelData();
		// The detecting screen is drawn before any work starts, so progress shows while state
		// still reads WAIT_AREA_TOPOLOGY_OPTIONS.
		wizard.setDetectingTopologyPanel(areaOptionDiscovery.getSelectedOption());
		wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
		AreaListPanelData areaListData = datasend.getAreaListPanelData();
		
		DeviceAreas deviceAreas = areaListData.getAreasInfo();
		// The devices of the selected area are tried in the order getIpInfo returns them.
		Vector ipInfo = deviceAreas.getIpInfo();
		Enumeration enumeration = ipInfo.elements();
		boolean resultLsdb = false;
		boolean resultTopology = false;
		if(areaOptionDiscovery.getSelectedOption() == MyConst.RETRIEVE_LSDB_AND_TOPOLOGY){
			try {
				// getLinkStateDB takes an array of areas, and only the selected one is passed.
				String[] arealist = new String[1];
				arealist[0] = areaListData.getSelectedArea();
				boolean found = false;
				
				// The loop stops at the first device that returns an LSDB. Example: with three
				// devices where the first has no community, the second returns false and the third
				// true, the third ends the loop with found set.
				while(enumeration.hasMoreElements() && resultLsdb == false){
					GenericRecordIP ip = (GenericRecordIP)enumeration.nextElement();
					String currentIp = ip.getIp();
					String currentCommunity = ip.getCommunity();
					int currentPort = ip.getPort();
					// A device with no community or with port MyConst.DEFAULT_NULL_SNMP_PORT cannot be queried and is skipped.
					if(!(currentCommunity.equals("") || currentPort==MyConst.DEFAULT_NULL_SNMP_PORT)) {
						found = true;
						resultLsdb = ospfAlgoLib.getLinkStateDB(currentIp,currentCommunity,currentPort,settings.getSnmpTimeout(),settings.getSnmpRetries(),settings.getSnmpMaxRepetitions(),settings.getSnmpNonRepeaters(),asFoundData.getAs(),settings.getSnmpTableRetrievingMode(),arealist,true);
					}	
				}
				// found is false only when every device was skipped, which gives a different
				// message than devices that were tried and failed.
				if(!found)
				{
					wizard.setErrorPanel("No community or valid port founded on db for current device");
					return MyConst.ERROR;
				}
				if(resultLsdb){
					wizard.setDetectingTopologyPanel(MyConst.COMPUTE_TOPOLOGY_FROM_LSDB);
					wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
					// Each progress step redraws the detecting screen with the next stage code
					// before that stage runs.
					resultTopology = ospfAlgoLib.computeTopology(areaListData.getSelectedArea(),asFoundData.getAs());
					if(resultTopology){
						wizard.setDetectingTopologyPanel(MyConst.USE_CURRENT_TOPOLOGY);
						wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
						Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
						// A missing graph is raised as an exception so the catch below shows it as
						// "Error : Couldn't compute graph from DB".
						if(g == null){
							throw new Exception("Couldn't compute graph from DB");
						}
						else{
							wizard.setDetectingTopologyPanel(MyConst.GETTING_GRAPH_LAYOUT);
							wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
							BorderLabelVertex blv = g.getBorderRouterPlacement();
							// The layout is computed through the client's server from the graph
							// and its border-router placement, and the result replaces g.
							g = this.wizard.ref.server.computeGraph(g,blv);
							this.wizard.setTopologyGraph(g);
							wizard.setDetectingTopologyPanel(MyConst.TOPOLOGY_COMPLETE);
							wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
							// On success this path stops the bar and re-enables the buttons
							// itself, before returning MyConst.DETECTING_TOPOLOGY.
							wizard.bntNext.setEnabled(true);
							wizard.bntBack.setEnabled(true);	
							wizard.bar.stop();
							return MyConst.DETECTING_TOPOLOGY;
						}
					}
					else{
						wizard.setErrorPanel("Couldn't compute topology from lsdb...contact network administrator");
						return MyConst.ERROR;
					}	
				}
				else
				{
					wizard.setErrorPanel("Couldn't acquire LSDB...contact network administrator");
					return MyConst.ERROR;
				}
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return MyConst.ERROR;
			}
		}
		else if(areaOptionDiscovery.getSelectedOption() == MyConst.COMPUTE_TOPOLOGY_FROM_LSDB){
			try{
				// Starts from the LSDB already stored for the area, so no device is queried.
				resultTopology = ospfAlgoLib.computeTopology(areaListData.getSelectedArea(),asFoundData.getAs());
				if(resultTopology){
					wizard.setDetectingTopologyPanel(MyConst.USE_CURRENT_TOPOLOGY);
					wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
					Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
					if(g == null){
						throw new Exception("Couldn't compute graph from DB");
					}
					else{
						wizard.setDetectingTopologyPanel(MyConst.GETTING_GRAPH_LAYOUT);
						wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
						BorderLabelVertex blv = g.getBorderRouterPlacement();
						g = this.wizard.ref.server.computeGraph(g,blv);
						this.wizard.setTopologyGraph(g);
						wizard.setDetectingTopologyPanel(MyConst.TOPOLOGY_COMPLETE);
						wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
						wizard.bntNext.setEnabled(true);
						wizard.bntBack.setEnabled(true);	
						wizard.bar.stop();
						return MyConst.DETECTING_TOPOLOGY;					}
				}
				else{
					wizard.setErrorPanel("Couldn't compute topology from lsdb...contact network administrator");
					return MyConst.ERROR;
				}	
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return MyConst.ERROR;
			}
		}
		else if(areaOptionDiscovery.getSelectedOption() == MyConst.USE_CURRENT_TOPOLOGY){
			try{
				// Only loads the stored graph and lays it out; nothing is recomputed.
				Graph g = ospfAlgoLib.getIntraAreaGraph(areaListData.getSelectedArea(),asFoundData.getAs());
				if(g == null){
					throw new Exception("Couldn't compute graph from DB");
				}
				else{
					wizard.setDetectingTopologyPanel(MyConst.GETTING_GRAPH_LAYOUT);
					wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
					BorderLabelVertex blv = g.getBorderRouterPlacement();
					g = this.wizard.ref.server.computeGraph(g,blv);
					this.wizard.setTopologyGraph(g);
					wizard.setDetectingTopologyPanel(MyConst.TOPOLOGY_COMPLETE);
					wizard.updateInterface(MyConst.DETECTING_TOPOLOGY);
					wizard.bntNext.setEnabled(true);
					wizard.bntBack.setEnabled(true);
					wizard.bar.stop();
					return MyConst.DETECTING_TOPOLOGY;
				}
			}
			catch(Exception e){
				wizard.setErrorPanel("Error : "+e.getMessage());
				return MyConst.ERROR;
			}
				
		}
		else{
			// Any option value other than the three handled ones ends here.
			wizard.setErrorPanel("Error Inconsistence choice...");
			return MyConst.ERROR;
		}
	}

	
}
