/*
 * Drives a multi-step Swing wizard for OSPF inter-area discovery. Every step panel sits at the
 * same spot in a null-layout frame, and only the one recorded in currentShowedPanel is visible. A
 * ManageInterAreaAlgo, built with this frame and the Client, holds the current state. Next copies
 * the visible panel's input into the matching part of the shared InterDataSend and then calls
 * algo.next(), while Back only adjusts the Next label and calls algo.back().
 * updateInterface(status) swaps the visible panel and sets the buttons and progress bar; the
 * public set... methods load data into panels before they are shown.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

import zaltavel.algo.ManageInterAreaAlgo;
import zaltavel.structures.DataNotified;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.InterDataSend;
import zaltavel.structures.graph.Graph;
import zaltavel.utility.MyConst;

public class OspfInterDiscoveryWizard extends JFrame 
{

	private MyInterInputPanel inputPanel;
	private MyAsOptionPanel asOptionPanel;
	private MyAsFoundPanel asFoundPanel;
	private MyErrorPanel errorPanel;
	private MyCommunityPanel communityPanel;
	private MyChoicePanel choicePanel;
	private MyDeviceChoicePanel deviceChoicePanel;
	private MyDeviceChoicePanel networkDeviceChoicePanel;
	private MyDeviceChoicePanel areaDeviceChoicePanel;
	private MyInterDiscoveryChoicePanel interDiscoveryChoicePanel;
	private InterInputNoABRPanel interInputNoAbrPanel;
	private InterAbrFoundedPanel interAbrFoundedPanel;
	private MyInterDetectingTopologyPanel interDetectingTopologyPanel;

	private MyRealUpdateRidPanel realUpdateRidPanel;

	private MyEndInterDiscoveryPanel endInterDiscoveryPanel;

	/**
	 * MyConst state of the panel now visible; hideCurrentPanel switches on it to pick what to
	 * hide, so every updateInterface case must set it right after showing a panel.
	 */
	private int currentShowedPanel;

	/**
	 * Only the two-argument constructor creates this; after the no-arg constructor alone it stays
	 * null, and both button handlers dereference it.
	 */
	private ManageInterAreaAlgo algo;

	/**
	 * Shared holder of per-step input; on Next each panel is handed the sub-object that matches
	 * the current state and writes into it.
	 */
	public InterDataSend datasend=new InterDataSend();

	public Client ref;

	/**
	 * Base for image lookups and for the panels that take it; stays null if the URL literal fails
	 * to parse.
	 */
	public URL fixedCodebase;

	ImageIcon nextArrow;
	ImageIcon nextDisabledArrow;
	ImageIcon backArrow;
	ImageIcon backDisabledArrow;
	/**
	 * Lets addNotify grow the frame for insets only on its first run, since addNotify can be
	 * called again when the peer is recreated.
	 */
	boolean frameSizeAdjusted = false;

	JLabel JLabel1 = new JLabel();
	public JButton bntNext = new JButton();
	public JButton bntBack = new JButton();
	/**
	 * Shows validation errors in red beside the buttons; Next clears it once a step's input is
	 * accepted.
	 */
	JLabel Jmessage = new JLabel();
	public ProgressBar bar = new ProgressBar();


	/**
	 * Builds the fixed frame around the panels: title, Next and Back buttons, message label and
	 * progress bar, all at absolute bounds because the layout is null. Back starts disabled since
	 * the first step has nothing before it.
	 */
	public OspfInterDiscoveryWizard()
	{

		setTitle("Inter Discovery Wizard");
		getContentPane().setLayout(null);
		getContentPane().setBackground(Color.lightGray);
		getContentPane().setForeground(Color.black);
		setSize(502,397);
		setVisible(false);
		JLabel1.setText("OSPF INTER DISCOVERY WIZARD");
		getContentPane().add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
		JLabel1.setBounds(89,6,333,34);
		bntNext.setText("Next");
		bntNext.setActionCommand("jbutton");
		getContentPane().add(bntNext);
		bntNext.setBounds(396,362,89,24);
		bntBack.setText("Back");
		bntBack.setActionCommand("jbutton");
		bntBack.setEnabled(false);
		getContentPane().add(bntBack);
		bntBack.setBounds(298,362,89,24);
		Jmessage.setText("Message from Panel");
		getContentPane().add(Jmessage);
		Jmessage.setForeground(Color.red);
		Jmessage.setFont(new Font("Dialog", Font.PLAIN, 10));
		Jmessage.setBounds(114,365,175,20);
		addScrollableBar();



		new SymItem();
		// One listener serves both buttons and tells them apart by event source.
		SymAction lSymAction = new SymAction();
		bntNext.addActionListener(lSymAction);

		// Routes window closing back to this wizard so it can unregister itself from the client.
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);



		bntBack.addActionListener(lSymAction);

	}

	private int topologyFrameId;
	public OspfInterDiscoveryWizard(int idFrameTopology,Client ref)
	{
		// Chains to the no-arg constructor for the frame, then sets fixedCodebase before addPanel,
		// because several panels take fixedCodebase in their constructors; algo is created after
		// the panels exist.
		this();
		// Clears the placeholder text set by the no-arg constructor.
		Jmessage.setText("");
		this.ref=ref;
		try{
		fixedCodebase = new URL("file:/C:/Zaltavel/Client/");
		}catch (MalformedURLException e) {
			System.out.println("Badly specified URL");
		}
		addPanel();
		topologyFrameId=idFrameTopology;
		algo=new ManageInterAreaAlgo(this,ref);

		// Icons resolve against fixedCodebase through getURL, so they are looked up on the file
		// system under that base directory.
		nextArrow= new ImageIcon(getURL("zaltavel/gui/next.jpg"));
		nextDisabledArrow = new ImageIcon(getURL("zaltavel/gui/disablednext.jpg"));
		backArrow = new ImageIcon(getURL("zaltavel/gui/back.jpg"));
		backDisabledArrow = new ImageIcon(getURL("zaltavel/gui/disabledback.jpg"));
		bntNext.setIcon(nextArrow);
		bntNext.setDisabledIcon(nextDisabledArrow);
		bntNext.setVerticalTextPosition(AbstractButton.CENTER);
		bntNext.setHorizontalTextPosition(AbstractButton.LEFT);  
		bntNext.setFocusPainted(false);

		bntBack.setIcon(backArrow);
		bntBack.setDisabledIcon(backDisabledArrow);
		bntBack.setFocusPainted(false);
	}




	



	/**
	 * Asks the client to drop the entry keyed by topologyFrameId and prints one message when
	 * removeIntraWizardFrame returns true and another when it returns false.
	 */
	void OspfInterDiscoveryWizard_windowClosing(WindowEvent event) {

		if(ref.removeIntraWizardFrame(topologyFrameId))
		{
			System.out.println("Rimosso dalla has");
		}else
		{
			System.out.println("La chiave non esisteva");
		}

	}

	/**
	 * Reads the designed size before super.addNotify creates the native peer, then enlarges the
	 * frame by its insets and any menu bar height so the content area keeps the designed size. For
	 * example, insets of 4 left, 4 right, 30 top and 4 bottom with no menu bar turn 502x397 into
	 * 510x431.
	 */
	public void addNotify() {
		// Resize to accommodate insets
		Dimension size = getSize();
		super.addNotify();
		if (frameSizeAdjusted)
			return;
		frameSizeAdjusted = true;
		Insets insets = getInsets();
		JMenuBar menuBar = getRootPane().getJMenuBar();
		int menuBarHeight = 0;
		if(menuBar != null)
			menuBarHeight = menuBar.getPreferredSize().height;
		setSize(insets.left + insets.right + size.width, 
				insets.top + insets.bottom + size.height + menuBarHeight);
	}


	/**
	 * Every panel is placed at (10,49) in the null layout. Only inputPanel starts visible, which
	 * is why currentShowedPanel starts at START.
	 */
	public void addPanel() 
	{

		inputPanel=new MyInterInputPanel();
		asOptionPanel=new MyAsOptionPanel();
		asFoundPanel=new MyAsFoundPanel();
		errorPanel=new MyErrorPanel();
		communityPanel=new MyCommunityPanel();
		choicePanel=new MyChoicePanel();
		interDiscoveryChoicePanel=new MyInterDiscoveryChoicePanel();
		interInputNoAbrPanel=new InterInputNoABRPanel(fixedCodebase,this);
		interAbrFoundedPanel=new InterAbrFoundedPanel(fixedCodebase, this);
		interDetectingTopologyPanel=new MyInterDetectingTopologyPanel(fixedCodebase,this);
		realUpdateRidPanel=new MyRealUpdateRidPanel(fixedCodebase);
		endInterDiscoveryPanel=new MyEndInterDiscoveryPanel();

		getContentPane().add(inputPanel);
		inputPanel.setLocation(10,49);
		// Set here because inputPanel is the only panel that is not hidden below.
		currentShowedPanel=MyConst.START;

		getContentPane().add(asOptionPanel);
		asOptionPanel.setLocation(10,49);
		asOptionPanel.setVisible(false);

		getContentPane().add(asFoundPanel);
		asFoundPanel.setLocation(10,49);
		asFoundPanel.setVisible(false);

		getContentPane().add(errorPanel);
		errorPanel.setLocation(10,49);
		errorPanel.setVisible(false);

		getContentPane().add(communityPanel);
		communityPanel.setLocation(10,49);
		communityPanel.setVisible(false);

		getContentPane().add(choicePanel);
		choicePanel.setLocation(10,49);
		choicePanel.setVisible(false);
		// add the interDiscovery
		getContentPane().add(interDiscoveryChoicePanel);
		interDiscoveryChoicePanel.setLocation(10,49);
		interDiscoveryChoicePanel.setVisible(false);

		getContentPane().add(interInputNoAbrPanel);
		interInputNoAbrPanel.setLocation(10,49);
		interInputNoAbrPanel.setVisible(false);

		getContentPane().add(interAbrFoundedPanel);
		interAbrFoundedPanel.setLocation(10,49);
		interAbrFoundedPanel.setVisible(false);

		getContentPane().add(interDetectingTopologyPanel);
		interDetectingTopologyPanel.setLocation(10,49);
		interDetectingTopologyPanel.setVisible(false);

		getContentPane().add(realUpdateRidPanel);
		realUpdateRidPanel.setLocation(10,49);
		realUpdateRidPanel.setVisible(false);
		
		getContentPane().add(endInterDiscoveryPanel);
		endInterDiscoveryPanel.setLocation(10,49);
		endInterDiscoveryPanel.setVisible(false);

	}

	private void addScrollableBar() 
	{

		// The progress bar sits in the bottom-left corner, left of the message label.
		bar.setBounds(12, 363,88, 17);
		getContentPane().add(bar);
	}



	void bntBack_actionPerformed(ActionEvent event) 
	{
		// Restores the Next label when Back is pressed on the DETECTING_TOPOLOGY state; the actual
		// step change is left to algo.back().
		if(currentShowedPanel==MyConst.DETECTING_TOPOLOGY
				)
		{bntNext.setText("Next");}
		algo.back();

	}

	void bntNext_actionPerformed(ActionEvent event) 
	{

		// Switches on the algorithm's state, not on currentShowedPanel, so the two must agree for
		// the right panel to be read.
		int status=algo.getState();

		// Each case makes the current panel write its input into datasend. A return skips
		// algo.next() and keeps the wizard on the same step. States with no case, such as ERROR or
		// UPDATE_FOUNDED_RID, go straight to algo.next() without copying input.
		switch(status)
		{
		//******* start ********************************************************

		case MyConst.START: //INPUT
			// fillInput returns "ok" on success or an error text; any other text is shown and the
			// step is repeated.
			String result=inputPanel.fillInput(datasend.getInputPanelData());
			if(!result.equals("ok"))
			{
				Jmessage.setText(result);
				repaint();
				return;
			}
			// A successful step clears any earlier error text.
			Jmessage.setText("");
			repaint();
			break;	

		case MyConst.WAIT_AS_OPTIONS:// AS NUMBER SELECTION
			asOptionPanel.fillInput(datasend.getAsOptionPanelData());
			break;

		case MyConst.SNMP_SUPPORT://SNMP COMMUNITY & PORT SELECTION
			communityPanel.fillInput(datasend.getCommunityPanelData());
			break;

		case MyConst.AS_FOUND: //SHOW AS FOUNDED

			asFoundPanel.fillInput(datasend.getAsFoundPanelData());
			break;
		case MyConst.DEVICE_CHOICE: //NORMAL DEVICE SELECTION

			// deviceChoicePanel is null until setDeviceChoicePanel has run, so state DEVICE_CHOICE must not be
			// reached before that call. The same holds for states NETWORK_DEVICE_CHOICE and AREA_DEVICE_CHOICE with their setters.
			if(!deviceChoicePanel.isSelectionOk())
			{			
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;				
			}

			deviceChoicePanel.fillInput(datasend.getDeviceChoicePanelData());
			Jmessage.setText("");
			repaint();				
			break;

		case MyConst.CHOICE: //SHOW FOUNDED THE BEST SOLUTION
			choicePanel.fillInput(datasend.getChoicePanelData());
			break;

		case MyConst.NETWORK_DEVICE_CHOICE: //DEVICE SELECTION USED TO UPDATE A NET

			// Same selection check as DEVICE_CHOICE. When this panel has no entries,
			// updateInterface already disables Next, so this check only sees non-empty panels.
			if(!networkDeviceChoicePanel.isSelectionOk())
			{			
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;				
			}

			networkDeviceChoicePanel.fillInput(datasend.getNetworkDeviceChoicePanelData());
			Jmessage.setText("");
			repaint();				
			break;

		case MyConst.AREA_DEVICE_CHOICE: //DEVICE SELECTION USED TO UPDATE AN AREA
			if(!areaDeviceChoicePanel.isSelectionOk())
			{			
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;				
			}

			areaDeviceChoicePanel.fillInput(datasend.getAreaDeviceChoicePanelData());
			Jmessage.setText("");

			repaint();				
			break;

			//INTER DISCOVERY SECTION
		case MyConst.INTER_DISCOVERY_CHOICE: //CHOICE INTER DISCOVERY
			// This panel's method is fillinput, in lower case, unlike the other panels' fillInput.
			interDiscoveryChoicePanel.fillinput(datasend.getInterChoicePanelData());
			break;
			//NEW DISCOVERY
		case MyConst.INTER_NO_ABR: 
			interInputNoAbrPanel.fillInput(datasend.getInterInputNoAbrPaneldata());
			break;

		case MyConst.INTER_ABR: //ABR FOUNDED DISCOVERY
			interAbrFoundedPanel.fillInput(datasend.getInterAbrFoundedPanelData());
			break;

		case MyConst.INTER_DETECTING_TOPOLOGY: //TOPOLOGY DETECTING
			interDetectingTopologyPanel.fillInput(datasend.getInterTopologyPaneldata());
			break;
			
		// Finish: hides the frame and returns without calling algo.next(), so the state stays at
		// END_INTER_DISCOVERY.
		case MyConst.END_INTER_DISCOVERY: 
			this.setVisible(false);
			return;			
		}

		// Reached only after the step's input was copied and any check passed.
		algo.next();

	}

	public Hashtable getRidToUpdate() {
		// Returns whatever the update panel holds after setUpdatePanel filled it.
		return realUpdateRidPanel.getRidToUpdate();
	}

	public SettingFrame getSettings() {
		// Delegates to the client, so it needs the two-argument constructor's ref.
		return ref.getSettings();
	}

	/**
	 * Resolves filename against fixedCodebase, or returns null if the URL is malformed. For
	 * example, "zaltavel/gui/next.jpg" becomes file:/C:/Zaltavel/Client/zaltavel/gui/next.jpg.
	 */
	protected URL getURL(String filename)
	{
		// Any MalformedURLException is printed and turned into a null result.
		URL url = null;
		try 
		{
			url = new URL(fixedCodebase, filename);
			return url;
		} catch (MalformedURLException e) 
		{
			System.out.println("Couldn't create image: badly specified URL");
			return null;
		}
	}

	private void hideCurrentPanel()
	{
		// Hides the panel recorded as current. States with no case here, such as
		// END_INTER_DISCOVERY, hide nothing.
		switch(currentShowedPanel)
		{
		case MyConst.START: inputPanel.setVisible(false);break;
		case MyConst.WAIT_AS_OPTIONS: asOptionPanel.setVisible(false);break;
		case MyConst.SNMP_SUPPORT: communityPanel.setVisible(false);break;

		case MyConst.ERROR: errorPanel.setVisible(false);break;


		case MyConst.CHOICE: choicePanel.setVisible(false);break;
		case MyConst.AS_FOUND: asFoundPanel.setVisible(false);break;
		// These three panels exist only after their setter ran, so reaching these cases earlier
		// throws a NullPointerException.
		case MyConst.DEVICE_CHOICE: deviceChoicePanel.setVisible(false);break;
		case MyConst.NETWORK_DEVICE_CHOICE: networkDeviceChoicePanel.setVisible(false);break;
		case MyConst.AREA_DEVICE_CHOICE: areaDeviceChoicePanel.setVisible(false);break;

		case MyConst.INTER_DISCOVERY_CHOICE: interDiscoveryChoicePanel.setVisible(false);break;
		case MyConst.INTER_NO_ABR: interInputNoAbrPanel.setVisible(false);break;
		case MyConst.INTER_ABR: interAbrFoundedPanel.setVisible(false);break;
		case MyConst.INTER_DETECTING_TOPOLOGY: interDetectingTopologyPanel.setVisible(false);break;

		case MyConst.UPDATE_FOUNDED_RID: realUpdateRidPanel.setVisible(false);break;

		}
	}

	public void notify(DataNotified data) 
	{

	}

	public void setAreaDeviceChoicePanel(Hashtable info,String rootName,String title)
	{
		// Each call builds a fresh panel from info and replaces the referenced one; it is added
		// hidden at the shared location until updateInterface shows it.
		areaDeviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,info,rootName,title);
		getContentPane().add(areaDeviceChoicePanel);
		areaDeviceChoicePanel.setLocation(10,49);
		areaDeviceChoicePanel.setVisible(false);
	}

	public void setAsFoundPanel(String ip,String netmask,String community,String as,boolean snmpSupport,boolean ospfSupport,int showDialogNumber)
	{
		// Pass-through; the panel keeps these values until updateInterface(AS_FOUND) shows it and
		// calls its showDialog.
		asFoundPanel.setPanelComponent(ip,netmask,community,as,snmpSupport,ospfSupport,showDialogNumber);
	}

	public void setAsOptionPanelComponent(int defaultRadio,boolean sameAs,boolean anotherAs,boolean suggested,String as1,String as2,String suggestedAs,boolean unknownEnabled,String community,int port,boolean enabled, String ip)
	{
		// Pass-through of the AS options, community, port and IP to the options panel.
		asOptionPanel.setPanelComponent(defaultRadio, sameAs, anotherAs, suggested,as1,as2,suggestedAs, unknownEnabled, community, port, enabled,ip);
	}

	public void setChoicePanel(String ip,String net,boolean firstEnable,boolean secondEnable,int checked,int showDialogNumber)
	{
		// Pass-through; the values are shown when updateInterface(CHOICE) calls showDialog on the
		// panel.
		choicePanel.setPanelComponent(ip,net,firstEnable,secondEnable,checked,showDialogNumber);
	}


	public void setCommunityPanel(String ip,String community,String port,boolean standardSupport,boolean ospfSupport,GenericRecordIP record,boolean update)
	{
		// Sets the visible fields first, then attaches the record and update flag to the same
		// panel.
		communityPanel.setPanelComponent(ip,community,port,standardSupport,ospfSupport);
		communityPanel.setRecordInfo(record,update);
	}

	public void setDetectingTopologyPanel(int option,int fromPanel)
	{
		// option and fromPanel are forwarded unchanged to the topology panel.
		interDetectingTopologyPanel.setPanelComponent(option,fromPanel);
	}

	public void setDeviceChoicePanel(Hashtable info,String rootName,String title)
	{
		// Same pattern as setAreaDeviceChoicePanel, for the panel read in state DEVICE_CHOICE.
		deviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,info,rootName,title);
		getContentPane().add(deviceChoicePanel);
		deviceChoicePanel.setLocation(10,49);
		deviceChoicePanel.setVisible(false);
	}

	public void setErrorPanel(String message)
	{
		// The message is shown when updateInterface(ERROR) makes the error panel visible.
		errorPanel.setPanelComponent(message);
	}

	//init values for panel..
	public void setInputPanelComponent(String rIp,String rNet,String nIp,String nNet,String areaId,String as,int checkedRadio,boolean checkBestAs)
	{	
		// Loads default values into the first step's fields.
		inputPanel.setPanelComponent(rIp,rNet,nIp,nNet,areaId,as,checkedRadio,checkBestAs);	

	}

	
	public void setInterAbrFoundedPanel(boolean arrowOn,String ip,boolean showAll, Hashtable abrInfo, Vector retrievedAreas,String title)
	{
		// Takes the same argument list as setInterInputNoAbrPanel but fills the panel for state
		// INTER_ABR.
		interAbrFoundedPanel.setPanelComponent(arrowOn, ip, showAll, abrInfo, retrievedAreas, title);
	}

	public void setInterDiscoveryChoicePanel(boolean statusRebuild,boolean statusCurrent,int selectedChk)
	{
		// The two booleans and the selected index are passed as given.
		interDiscoveryChoicePanel.setPanelComponent(statusRebuild, statusCurrent, selectedChk);
	}

	public void setInterInputNoAbrPanel(boolean arrowOn,String ip,boolean showAll, Hashtable abrInfo, Vector retrievedAreas,String title)
	{
		interInputNoAbrPanel.setPanelComponent(arrowOn, ip, showAll, abrInfo, retrievedAreas, title);
	}

	public void setNetworkDeviceChoicePanel(Hashtable info,String rootName,String title)
	{
		// Same pattern as setAreaDeviceChoicePanel; updateInterface checks isEmpty on this panel
		// to decide whether Next is enabled.
		networkDeviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,info,rootName,title);
		getContentPane().add(networkDeviceChoicePanel);
		networkDeviceChoicePanel.setLocation(10,49);
		networkDeviceChoicePanel.setVisible(false);

	}

	public void setRetrievableNotRetrievableAreas(Vector areasRetrieved, Vector areasNotRetrievable)
	{
		// Both vectors go to the topology panel shown in state INTER_DETECTING_TOPOLOGY.
		interDetectingTopologyPanel.setRetrievableNotRetrievableAreas(areasRetrieved, areasNotRetrievable);
	}

	public void setTopologyGraph(Graph graph)
	{		
		// Hands the computed graph to the same topology panel.
		interDetectingTopologyPanel.setComputedGraph(graph);	
	}



	public void setUpdatePanel(Hashtable ridInfo,String title)
	{
		// Fills the panel whose table getRidToUpdate later returns.
		realUpdateRidPanel.setPanelComponent(ridInfo,title);
	}

	//-------------------------------------------------

	public void setVisible(boolean b) 
	{
		// Showing always moves the frame to (50,50); hiding leaves its location alone.
		if(b) 
		{
			setLocation(50, 50);
		}
		super.setVisible(b);
	}

	//--------------------UPDATE INTERFACE-----------------------

	public void updateInterface(int status)
	{

		// Each case hides the panel named by currentShowedPanel, shows the one for status, records
		// it, sets the buttons and in most cases stops the progress bar. An unknown status changes
		// nothing.
		switch(status)
		{

		case MyConst.START:	hideCurrentPanel();
		inputPanel.setVisible(true);
		currentShowedPanel=MyConst.START;

		bntBack.setEnabled(false);
		bntNext.setEnabled(true);
		bar.stop();
		this.repaint();
		break;	


		case MyConst.WAIT_AS_OPTIONS: hideCurrentPanel();			
		asOptionPanel.setVisible(true);
		currentShowedPanel=MyConst.WAIT_AS_OPTIONS;

		bntBack.setEnabled(true);
		bntNext.setEnabled(true);
		bar.stop();
		repaint();
		break;

		case MyConst.SNMP_SUPPORT: hideCurrentPanel();
		communityPanel.setVisible(true);
		currentShowedPanel=MyConst.SNMP_SUPPORT;

		bntBack.setEnabled(true);
		bntNext.setEnabled(true);
		bar.stop();
		repaint();
		break;

		case MyConst.AS_FOUND:	hideCurrentPanel();
		asFoundPanel.setVisible(true);
		currentShowedPanel=MyConst.AS_FOUND;

		// Back is disabled here, and showDialog runs only after the panel is visible.
		bntBack.setEnabled(false);
		bntNext.setEnabled(true);	
		bar.stop();
		asFoundPanel.showDialog();
		repaint();
		break;
		case MyConst.ERROR:hideCurrentPanel();
		errorPanel.setVisible(true);
		currentShowedPanel=MyConst.ERROR;

		bntBack.setEnabled(true);
		// Next is disabled, so from the error panel only Back moves on.
		bntNext.setEnabled(false);
		bar.stop();
		this.repaint();
		break;
		case MyConst.DEVICE_CHOICE:	hideCurrentPanel();
		deviceChoicePanel.setVisible(true);
		currentShowedPanel=MyConst.DEVICE_CHOICE;

		// Only Next is set; Back keeps whatever state the previous step left.
		bntNext.setEnabled(true);

		bar.stop();
		this.repaint();
		break;

			case MyConst.CHOICE: hideCurrentPanel();
			choicePanel.setVisible(true);
			currentShowedPanel=MyConst.CHOICE;

			bntNext.setEnabled(true);
			bar.stop();
			// showDialog runs after the panel becomes visible, as for AS_FOUND.
			choicePanel.showDialog();
			repaint();
			break;

			case MyConst.NETWORK_DEVICE_CHOICE: hideCurrentPanel();
			networkDeviceChoicePanel.setVisible(true);
			currentShowedPanel=MyConst.NETWORK_DEVICE_CHOICE;

			// With no entries the title is changed and Next disabled, so the user can only go
			// Back.
			boolean empty=networkDeviceChoicePanel.isEmpty();
			if(empty)
			{networkDeviceChoicePanel.setTitle("No RID founded for net ");
			bntNext.setEnabled(false);
			}
			else
			{bntNext.setEnabled(true);}

			bntBack.setEnabled(true);

			bar.stop();
			this.repaint();
			break;

			case MyConst.AREA_DEVICE_CHOICE: hideCurrentPanel();
			areaDeviceChoicePanel.setVisible(true);
			currentShowedPanel=MyConst.AREA_DEVICE_CHOICE;

			// Same empty check as the network panel, with its own title text.
			boolean emptyA=areaDeviceChoicePanel.isEmpty();
			if(emptyA)
			{areaDeviceChoicePanel.setTitle("No RID founded for area ");
			bntNext.setEnabled(false);
			}
			else
			{bntNext.setEnabled(true);}

			bntBack.setEnabled(true);

			bar.stop();
			this.repaint();
			break;

			case MyConst.INTER_DISCOVERY_CHOICE: hideCurrentPanel();
			interDiscoveryChoicePanel.setVisible(true);
			currentShowedPanel=MyConst.INTER_DISCOVERY_CHOICE;
			bntBack.setEnabled(true);
			bntNext.setEnabled(true);			
			bar.stop();
			repaint();
			break;

			// States INTER_NO_ABR and INTER_ABR leave both buttons as the previous state set them.
			case MyConst.INTER_NO_ABR: hideCurrentPanel();
			interInputNoAbrPanel.setVisible(true);
			currentShowedPanel=MyConst.INTER_NO_ABR;
			bar.stop();
			repaint();
			break;

			case MyConst.INTER_ABR: hideCurrentPanel();
			interAbrFoundedPanel.setVisible(true);
			currentShowedPanel=MyConst.INTER_ABR;			
			bar.stop();
			repaint();
			break;

			// Unlike the other cases, this one neither stops the progress bar nor touches the
			// buttons.
			case MyConst.INTER_DETECTING_TOPOLOGY: hideCurrentPanel();
			interDetectingTopologyPanel.setVisible(true);
			currentShowedPanel=MyConst.INTER_DETECTING_TOPOLOGY;
			
			repaint();
			break;
			
			case MyConst.END_INTER_DISCOVERY: hideCurrentPanel();
			endInterDiscoveryPanel.setVisible(true);
			currentShowedPanel=MyConst.END_INTER_DISCOVERY;
			// The Finish label matches the END_INTER_DISCOVERY case in the Next handler, which
			// hides the frame.
			bntNext.setText("Finish");
			bntNext.setEnabled(true);
			bntBack.setEnabled(false);
			bar.stop();
			
			break;

			case MyConst.UPDATE_FOUNDED_RID: hideCurrentPanel();
			realUpdateRidPanel.setVisible(true);
			currentShowedPanel=MyConst.UPDATE_FOUNDED_RID;

			// Both buttons are enabled so the user can confirm or step back from the update panel.
			bntNext.setEnabled(true);
			bntBack.setEnabled(true);

			bar.stop();
			repaint();
			break;
		}

	}




	//----------------- class SymItem ------------------
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(ItemEvent event) {
			event.getSource();
		}
	}



	//----------------- class SymAction ------------------
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(ActionEvent event) 
		{
			// Both buttons share this listener, so the source decides which handler runs.
			Object object = event.getSource();
			if (object == bntNext) 
			{
				bntNext_actionPerformed(event);
			}
			else if (object == bntBack)
			{
				bntBack_actionPerformed(event);
			}
		}
	}


	//----------------- class SymWindow ------------------

	static class SymWindow extends java.awt.event.WindowAdapter 
	{
		/**
		 * A static nested class cannot reach the outer instance, so the wizard is passed in and
		 * kept here.
		 */
		private final OspfInterDiscoveryWizard adaptee;

		SymWindow(OspfInterDiscoveryWizard adaptee) 
		{
			this.adaptee = adaptee;
		}

		public void windowClosing(WindowEvent event) 
		{
			Object object = event.getSource();
			// Only closing events from the wrapped wizard trigger its cleanup.
			if (object == adaptee) 
			{
				adaptee.OspfInterDiscoveryWizard_windowClosing(event);
			}
		}
	}







}
