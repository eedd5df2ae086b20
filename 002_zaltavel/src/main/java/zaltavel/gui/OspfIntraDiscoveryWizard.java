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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

import zaltavel.algo.ManageIntraAreaAlgo;
import zaltavel.structures.DataNotified;
import zaltavel.structures.DataSend;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.graph.Graph;
import zaltavel.utility.MyConst;

/**
 * Wizard frame that collects the inputs for one OSPF intra-area discovery; the panel shown is
 * driven by the step numbers ManageIntraAreaAlgo passes to updateInterface.
 */
public class OspfIntraDiscoveryWizard extends JFrame {

	
	/**
	 * Key under which the Client holds this wizard; the same id is used to remove it when the
	 * window closes.
	 */
	private int topologyFrameId; //riferimento al topologyFrame a cui identifica
	 
	
    private MyInputPanel inputPanel; 
    private MyAsOptionPanel asOptionPanel;
    private MyAsFoundPanel asFoundPanel;
    private MyErrorPanel errorPanel;
    private MyCommunityPanel communityPanel;
    private MyAreaListPanel areaListPanel;
    private MyAreaOptionDiscoveryPanel areaOptionDiscoveryPanel;
   
    private MyDetectingTopologyPanel detectingTopologyPanel;
    private MyDeviceChoicePanel deviceChoicePanel;
    private MyDeviceChoicePanel networkDeviceChoicePanel;
    private MyDeviceChoicePanel areaDeviceChoicePanel;
    private MyChoicePanel choicePanel;
    private MyUpdateRidPanel updateRidPanel;
    private MyEndDiscoveryPanel endDiscoveryPanel;
    
    //variabili di servizio
    private int currentShowedPanel;// indica il pannello attualmente mostrato
    private ManageIntraAreaAlgo algo;
    private Graph topologyGraph; //grafo associato a questa istanza della classe
    public Client ref; //reference al client
    
    /**
     * Each Next step writes its panel's input into a sub-structure of this object before
     * algo.next() is called.
     */
    public DataSend datasend= new DataSend();

    //codebase di esecuzione
	public URL fixedCodebase;
	//icone freccie
	ImageIcon nextArrow,nextDisabledArrow,backArrow,backDisabledArrow;
	/**
	 * Makes addNotify grow the frame only once, even if the peer is created again.
	 */
	boolean frameSizeAdjusted = false;
	JLabel titleLabel=new javax.swing.JLabel();
	public JButton bntNext=new javax.swing.JButton();
	public JButton bntBack=new javax.swing.JButton();
	JLabel Jmessage=new javax.swing.JLabel();
	public ProgressBar bar=new ProgressBar();
	
		
    /**
     * Builds only the frame chrome; algo stays null here, so the Back and Next handlers need the
     * two-argument constructor.
     */
    public OspfIntraDiscoveryWizard() { //costruttore di base
    	setTitle("Intra Discovery Wizard");
			// Null layout: every component needs explicit bounds, and all step panels share the
			// same spot.
			getContentPane().setLayout(null);
			getContentPane().setBackground(Color.lightGray);
			getContentPane().setForeground(Color.black);
			// Content size; addNotify later adds the insets and menu height to it.
			setSize(502,397);
			setVisible(false);
			titleLabel.setText("OSPF INTRA DISCOVERY WIZARD");
			getContentPane().add(titleLabel);
			titleLabel.setForeground(Color.black);
			titleLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			titleLabel.setBounds(89,6,352,34);
			bntNext.setText("Next");
			// Both buttons share this action command, so SymAction tells them apart by event
			// source.
			bntNext.setActionCommand("jbutton");
			bntNext.setFocusPainted(false);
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
			// Progress bar in the bottom row, left of the message label and the buttons.
			addScrollableBar();
			new SymItem(); 
			//creo un istanza di symAction
			SymAction lSymAction = new SymAction();
			//link al gestore dell'evento
			bntNext.addActionListener(lSymAction);
			//creo un istanza di symwindow
			SymWindow aSymWindow = new SymWindow(this);
			//add listener
			addWindowListener(aSymWindow);
			bntBack.addActionListener(lSymAction);
			/////icone freccie
	     	try {
				// The trailing slash matters: getURL resolves relative paths against this, and
				// without it the last segment "Client" would be replaced.
				fixedCodebase= new URL("file:/C:/Zaltavel/Client/"); 
				
			} catch (MalformedURLException e) {
				System.out.println("Badly specified URL");
			}
		// Needs fixedCodebase, so icons are loaded only after it is assigned.
		nextArrow=new ImageIcon(getURL("zaltavel/gui/next.jpg"));
		nextDisabledArrow=new ImageIcon(getURL("zaltavel/gui/disablednext.jpg"));
    	    		
		backArrow=new ImageIcon(getURL("zaltavel/gui/back.jpg"));		
		backDisabledArrow=new ImageIcon(getURL("zaltavel/gui/disabledback.jpg"));			    		
		bntNext.setIcon(nextArrow);
        bntNext.setDisabledIcon(nextDisabledArrow);
        bntNext.setVerticalTextPosition(AbstractButton.CENTER);
        bntNext.setHorizontalTextPosition(AbstractButton.LEFT);
        bntNext.setFocusPainted(false); // non faccio mostrare l'oggetto selezionato con riquadro tratteggiato
        bntBack.setIcon(backArrow);
        bntBack.setDisabledIcon(backDisabledArrow);
        bntBack.setFocusPainted(false); // non faccio mostrare l'oggetto selezionato con riquadro tratteggiato
        //fine gestione icone
		}

    /**
     * Order matters: this() sets fixedCodebase, ref must be set before addPanel hands it to
     * updateRidPanel, and algo is created last because it is given this frame.
     */
    public OspfIntraDiscoveryWizard(int topologyFrameId,Client ref) {
    	//Frame per l'acquisizione dei dati necessari alla scoperta di un dominio con OSPF ver.2
    	this();
    	// Clears the placeholder text set by the base constructor.
    	Jmessage.setText("");
    	this.ref=ref;
    	topologyGraph=null;
    	
    	addPanel();
    	this.topologyFrameId=topologyFrameId;
    	// Created after the panels exist, since the algorithm drives them through updateInterface.
    	algo = new ManageIntraAreaAlgo(this, ref);
    	
    }
    
    /**
     * Called by SymWindow on close; removes this wizard's entry from the Client by
     * topologyFrameId.
     */
    void OspfIntraDiscoveryWizard_windowClosing(WindowEvent event) {
		// Questo metodo viene invocato quando vede che la finestra si sta chiudendo
		// Rimuove il riferimento alla finestra che si sta chiudendo dall'hash
		if(this.ref.removeIntraWizardFrame(topologyFrameId)) {
	    System.out.println("Rimosso dalla has");	
		}
		else
			System.out.println("La chiave non esisteva");
    	}


   
    

    /**
     * Grows the frame so the 502x397 set in the constructor is the usable area inside the borders
     * and any menu bar.
     */
    public void addNotify() {
        // Resizes the frame in order to make it match the size of the menu bar
        Dimension size = getSize();
        // The size is read before super.addNotify because the insets are only known once the
        // native peer exists.
        super.addNotify();
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        // Adjust size of frame
        Insets insets = getInsets();
        JMenuBar menuBar = getRootPane().getJMenuBar();
        int menuHeight = 0;
        if (menuBar != null) {
            menuHeight = menuBar.getPreferredSize().height;
        }
        // E.g. insets 4/4/23/4 and no menu bar turn 502x397 into 510x424.
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height + menuHeight);
    }
    
    //metodi oggetto
    //installa i vari pannelli sul frame
    public void addPanel(){
    	// Device choice panels are not built here; they are created later by the
    	// setXxxDeviceChoicePanel methods.
    	inputPanel=new MyInputPanel();
    	asOptionPanel=new MyAsOptionPanel();
    	asFoundPanel=new MyAsFoundPanel();
    	errorPanel=new MyErrorPanel();
    	communityPanel=new MyCommunityPanel();
    	areaListPanel=new MyAreaListPanel();
    	areaOptionDiscoveryPanel=new MyAreaOptionDiscoveryPanel();
    	choicePanel=new MyChoicePanel();
    	updateRidPanel=new MyUpdateRidPanel(fixedCodebase);
    	updateRidPanel.setClientRef(ref);
    	detectingTopologyPanel=new MyDetectingTopologyPanel(fixedCodebase,this);
    	endDiscoveryPanel=new MyEndDiscoveryPanel();
    	//installo i pannelli
    	getContentPane().add(inputPanel);
    	// Every panel sits at 10,49, below the title label, and only one is visible at a time.
    	inputPanel.setLocation(10,49);
    	// The input panel is the only one left visible, so currentShowedPanel must start at MyConst.START to
    	// match.
    	currentShowedPanel=MyConst.START; //set del param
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
    	getContentPane().add(areaListPanel);
    	areaListPanel.setLocation(10,49);
    	areaListPanel.setVisible(false);
    	getContentPane().add(areaOptionDiscoveryPanel);
    	areaOptionDiscoveryPanel.setLocation(10,49);
    	areaOptionDiscoveryPanel.setVisible(false);
    	getContentPane().add(detectingTopologyPanel);
    	detectingTopologyPanel.setLocation(10,49);
    	detectingTopologyPanel.setVisible(false);
    	getContentPane().add(choicePanel);
    	choicePanel.setLocation(10,49);
    	choicePanel.setVisible(false);
    	getContentPane().add(updateRidPanel);
      	updateRidPanel.setLocation(10,49);
    	updateRidPanel.setVisible(false);
    	getContentPane().add(endDiscoveryPanel);
    	endDiscoveryPanel.setLocation(10,49);
    	endDiscoveryPanel.setVisible(false);
    }
    
   
    
   
	//inizializzazione barra progresso
	private void addScrollableBar() {
         // set della dimensione e della posizione
		bar.setBounds(12,363,88,17);
		
		// Added after the buttons and the message label in the shared null-layout content pane.
		getContentPane().add(bar);
		
		
	}
	
	//gestisco l'evento del click sul bottone indietro
	void bntBack_actionPerformed(ActionEvent event) {
		//nel pannello di analisi topologia ripristino il testo "Next"
		if(currentShowedPanel==MyConst.DETECTING_TOPOLOGY)
		 bntNext.setText("Next");
		//indico all'algo di tornare alla fase precedente
		algo.back();
	}
	
	//gestisco l'evento del click sul bottone avanti
	void bntNext_actionPerformed(ActionEvent event) {
		//avanzo alla fase successiva dell'algo
		//recupero lo stato dell'algo
		int step=algo.getState();
		// The algorithm's current step picks which panel's input is read; an early return leaves
		// the algorithm on the same step.
		String fillResult;
		switch(step){
		case MyConst.START: //metto in set i dati della finestra di input ed eseguo la fase
			
			fillResult=inputPanel.fillInput(datasend.getInputPanelData());
			// fillInput returns "ok" on success and otherwise the error text to show in Jmessage.
			if(fillResult.equals("ok")) {
			Jmessage.setText("");
			repaint();
			//NON ESEGUO ALCUN ACTION PERCHE' HO FATTO TUTTO IN FILLINPUT
			}
			else{ //ERRORE NEI PARAMETRI DI
				//IMMISSIONE
				Jmessage.setText(fillResult);
				repaint();
				return;
			}
			break;
		// Steps without a case here (MyConst.WAIT_AREA_OPTIONS, MyConst.ERROR, MyConst.UPDATE_FOUNDED_RID) go straight to algo.next() without reading a panel.
		case MyConst.AS_FOUND: //err As nel pannello trovato
				
				asFoundPanel.fillInput(datasend.getAsFoundPanelData());
				
			break;
		case MyConst.WAIT_AS_OPTIONS://passo al MyAsOptionPanel
			//inserisco i dati del pannello nel datasend
			asOptionPanel.fillInput(datasend.getAsOptionPanelData());
			
			break;
		case MyConst.SNMP_SUPPORT://passo a communityPanel
			//recupero i dati dal pannello e li inserisco nella struttura dati
			communityPanel.fillInput(datasend.getCommunityPanelData());
			break;
		case MyConst.AREA_LIST_FOUND:
		    areaListPanel.fillInput(datasend.getAreaListPanelData());
		    break;
		case MyConst.WAIT_AREA_TOPOLOGY_OPTIONS:
			areaOptionDiscoveryPanel.fillInput(datasend.getAreaOptionDiscoveryPanelData());
			break;
		case MyConst.DETECTING_TOPOLOGY: //effettuo azioni necessarie el pannello detectingTopologyPanel
				
			detectingTopologyPanel.fillInput(datasend.getDetectingTopologyPanelData());
			break;
		// deviceChoicePanel exists only after setDeviceChoicePanel has run, so the algorithm must
		// call it before reaching step MyConst.DEVICE_CHOICE.
		case MyConst.DEVICE_CHOICE: //passo al pannello che mostra la richiesta delle informazioni device
			//pulisco il testo di errore se c'è ancora qualcosa visualizzato
			if(deviceChoicePanel.isSelectionOk()){
			deviceChoicePanel.fillInput(datasend.getDeviceChoicePanelData());
			Jmessage.setText("");
			repaint();
			}
			else{
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;
				}
			break;
		// Step numbers are not sequential in this switch; MyConst.NETWORK_DEVICE_CHOICE and MyConst.AREA_DEVICE_CHOICE are the network and area
		// device choices.
		case MyConst.AREA_DEVICE_CHOICE://vengo da areaDeviceChoicePanel
			//pulisco il testo di errore se c'è ancora qualcosa visualizzato
			if(areaDeviceChoicePanel.isSelectionOk()){
			areaDeviceChoicePanel.fillInput(datasend.getAreaDeviceChoicePanelData());
			Jmessage.setText("");
			repaint();
			}
			else{
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;
				}
			break;
		case MyConst.NETWORK_DEVICE_CHOICE: //vengo da networkDeviceChoicePanel
			//pulisco il testo di errore se c'è ancora qualcosa visualizzato
			if(networkDeviceChoicePanel.isSelectionOk()){
			networkDeviceChoicePanel.fillInput(datasend.getNetworkDeviceChoicePanelData());
			Jmessage.setText("");
			repaint();
			}
			else{
				Jmessage.setText("You must select an IP before..");
				repaint();
				return;
				}
			break;
		case MyConst.CHOICE: //passo alla scelta del grafo da visualizzare
			choicePanel.fillInput(datasend.getChoicePanelData());
			break;
		// Finish only hides the frame and does not advance the algorithm; hiding fires no
		// windowClosing, so the Client entry stays until the window is closed.
		case MyConst.END_INTRA_DISCOVERY:
			//quando premo il pulsante finish
			//chiudo pannello
			this.setVisible(false);
			return;
		}
		// Reached only after validation passed or the step needs none.
		algo.next(); //avanzo l'algo al passo successivo
		
	}
	
	
	//getter - setter per il grafo
	public Graph getTopologyGraph(){
		return topologyGraph;
	}
	
	//settaggio topologia grafo
	public void setTopologyGraph(Graph graph){
		// The graph is handed to the detecting panel; the topologyGraph field is not changed here.
		detectingTopologyPanel.setComputedGraph(graph);
	}
	
	//setAsFoundPanel
	public void setAsFoundPanel(String ipAddress,String netMask,String community,String As,boolean snmpEnabled,
			boolean ospfEnable,int showDialogNumber) {
		asFoundPanel.setPanelComponent(ipAddress,netMask,community,As,snmpEnabled,ospfEnable,showDialogNumber);
	}

	public void setAsOptionPanelComponent(int setIndex,boolean retrievedEnabled,boolean userEnabled,boolean dbEnabled,
			String retrievedAs,String userAs,String dbAs,boolean ipInDb,String community,int port,boolean snmpSettingEnabled,String ip) {
 			asOptionPanel.setPanelComponent(setIndex,retrievedEnabled,userEnabled,dbEnabled,retrievedAs
				,userAs,dbAs,ipInDb,community,port,snmpSettingEnabled,ip);
		}

	
	public void setErrorPanel(String errorMessage) {
			errorPanel.setPanelComponent(errorMessage);
	}
	
	public void setInputPanelComponent(String ridIp, String ridNetmask, String netIp, String netNetmask,String areaId,String as,int checkedRadio,boolean checkBestAs) {
		inputPanel.setPanelComponent(ridIp, ridNetmask, netIp, netNetmask,areaId,as,checkedRadio,checkBestAs);
	}
	
	public void setCommunityPanel(String currentHostId, String community, String portToUse, boolean standardSupport, boolean ospfSupport, GenericRecordIP ridRecordToDisplay, boolean updateRecord) {
		communityPanel.setPanelComponent(currentHostId, community, portToUse, standardSupport, ospfSupport);
		communityPanel.setRecordInfo(ridRecordToDisplay, updateRecord);
	}
		
	public void setChoicePanel(String ip,String net,boolean firstEnable,boolean secondEnable,int checkValue,int dialogControl) {
			choicePanel.setPanelComponent(ip,net,firstEnable,secondEnable,checkValue,dialogControl);
		}
	
	/**
	 * Each call builds a new panel from the discovered interfaces and adds it hidden;
	 * updateInterface(9) shows it.
	 */
	public void setDeviceChoicePanel(Hashtable discoveredInterfaces,String rootTitle,String title){
		deviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,discoveredInterfaces,rootTitle,title);
		//installo deviceChoicePanel sul frame
		getContentPane().add(deviceChoicePanel);
		deviceChoicePanel.setLocation(10,49);
    	deviceChoicePanel.setVisible(false);
    	
	}
	public void setNetworkDeviceChoicePanel(Hashtable discoveredInterfaces,String rootTitle,String title){
		networkDeviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,discoveredInterfaces,rootTitle,title);
		//installo networkDeviceChoicePanel sul frame
		getContentPane().add(networkDeviceChoicePanel);
		networkDeviceChoicePanel.setLocation(10,49);
    	networkDeviceChoicePanel.setVisible(false);
    	
	}
	public void setAreaDeviceChoicePanel(Hashtable discoveredInterfaces,String rootTitle,String title){
		areaDeviceChoicePanel=new MyDeviceChoicePanel(fixedCodebase,discoveredInterfaces,rootTitle,title);
		//installo areaDeviceChoicePanel sul frame
		getContentPane().add(areaDeviceChoicePanel);
		areaDeviceChoicePanel.setLocation(10,49);
    	areaDeviceChoicePanel.setVisible(false);
    	
	}
	public void setUpdatePanel(Vector tableListOfRid,String rootTitle){
		updateRidPanel.setPanelComponent(tableListOfRid,rootTitle);
	}
	
	/**
	 * Reads the RIDs chosen on the update panel (step 11).
	 */
	public Enumeration getRidToUpdate(){
		return updateRidPanel.getRidToUpdate();
	}
	
	public void setDetectingTopologyPanel(int mode) {
		detectingTopologyPanel.setPanelComponent(mode);
		
	}
	
	public void setAreaListPanel(DeviceAreas deviceAreas){
		areaListPanel.setPanelComponent(deviceAreas);
	}
	
	public void setAreaOptionDiscoveryPanel(int mode,boolean lsdbPresent, boolean topologyPresent){
		areaOptionDiscoveryPanel.setPanelComponent(mode,lsdbPresent,topologyPresent);
	}

	//gestore dell'aggiornamento dell'interfaccia di discovery
	public void updateInterface(int step) {
		//visualizzo il pannello del passo step e hide del precedente
		//attivo i pulsanti di navigazione se necessario
		switch(step){
		// Step numbers here must match the cases in hideCurrentPanel and bntNext_actionPerformed;
		// each case hides the old panel first, then records the new one in currentShowedPanel.
		case MyConst.START:
			 
			hideCurrentPanel();
			inputPanel.setVisible(true);
			currentShowedPanel=MyConst.START;
			bntBack.setEnabled(false);
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			repaint();
		
			break;
			
		case MyConst.AS_FOUND:
			//recupero il riferimento al pannello da mostrare
			hideCurrentPanel();
			asFoundPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.AS_FOUND;
			bntBack.setEnabled(false);
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			asFoundPanel.showDialog(); //visualizzo dialog se previsto dal pannello
					
			repaint();
			
			
			break;
		case MyConst.ERROR:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			errorPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.ERROR;
			bntBack.setEnabled(true);
			bntNext.setEnabled(false);
			//stop alla barra
			bar.stop();
			//fine stop
		
			repaint();
			
		
	
			break;
		case MyConst.WAIT_AS_OPTIONS:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			asOptionPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.WAIT_AS_OPTIONS;
			bntBack.setEnabled(true);
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			
			repaint();
				
			break;
		case MyConst.SNMP_SUPPORT:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			communityPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.SNMP_SUPPORT;
			bntBack.setEnabled(true);
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			
			repaint();
		
			break;
		case MyConst.AREA_LIST_FOUND:
				hideCurrentPanel();
				//recupero il riferimento al pannello da mostrare
				areaListPanel.setVisible(true);
				//setto il pannello corrente a livello di codice
				currentShowedPanel=MyConst.AREA_LIST_FOUND;
				bntBack.setEnabled(true);
				bntNext.setEnabled(true);
				//stop alla barra
				bar.stop();
				//fine stop
		 		
				repaint();
				
				break;
		case MyConst.WAIT_AREA_TOPOLOGY_OPTIONS:
				hideCurrentPanel();
				//recupero il riferimento al pannello da mostrare
				areaOptionDiscoveryPanel.setVisible(true);
				//setto il pannello corrente a livello di codice
				currentShowedPanel=MyConst.WAIT_AREA_TOPOLOGY_OPTIONS;
				bntBack.setEnabled(true);
				bntNext.setEnabled(true);
				//stop alla barra
				bar.stop();
				//fine stop
			 		
				repaint();
				
				break;
		// The bar is not stopped and the buttons are left unchanged while the topology is being
		// detected.
		case MyConst.DETECTING_TOPOLOGY:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			detectingTopologyPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.DETECTING_TOPOLOGY;
			repaint();
			break;
		// Back keeps whatever enabled state the previous step left.
		case MyConst.DEVICE_CHOICE:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			deviceChoicePanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.DEVICE_CHOICE;
			
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			
			repaint();
			break;
			
		case MyConst.CHOICE:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			choicePanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.CHOICE;
			
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			choicePanel.showDialog(); //visualizzo dialog se previsto dal pannello
			repaint();
			break;
		case MyConst.UPDATE_FOUNDED_RID:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			updateRidPanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.UPDATE_FOUNDED_RID;
			bntBack.setEnabled(true);
			bntNext.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			break;
		// Last step: Next becomes Finish and Back is disabled, so the only way on is closing the
		// wizard.
		case MyConst.END_INTRA_DISCOVERY: //assegno il nome al tasto next
				hideCurrentPanel();
				//recupero il riferimento al pannello da mostrare
				endDiscoveryPanel.setVisible(true);
				//setto il pannello corrente a livello di codice
				currentShowedPanel=MyConst.END_INTRA_DISCOVERY;
				bntNext.setText("Finish");
				bntNext.setEnabled(true);
				bntBack.setEnabled(false);
				
				bar.stop();
				break;
		case MyConst.NETWORK_DEVICE_CHOICE:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			networkDeviceChoicePanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.NETWORK_DEVICE_CHOICE;
			
			// With no RIDs there is nothing to select, so Next is disabled and only Back stays
			// usable.
			boolean empty=networkDeviceChoicePanel.isEmpty();
			
			if(empty){
				//resetto il titolo
				networkDeviceChoicePanel.setTitle("No RID founded for net ");
				bntNext.setEnabled(false);
			}
			else
				bntNext.setEnabled(true);
			bntBack.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			repaint();
			
			
			break;
		case MyConst.AREA_DEVICE_CHOICE:
			hideCurrentPanel();
			//recupero il riferimento al pannello da mostrare
			areaDeviceChoicePanel.setVisible(true);
			//setto il pannello corrente a livello di codice
			currentShowedPanel=MyConst.AREA_DEVICE_CHOICE;
			
			boolean empty1=areaDeviceChoicePanel.isEmpty();
			
			if(empty1){
				//resetto il titolo
				areaDeviceChoicePanel.setTitle("No RID founded for area ");
				bntNext.setEnabled(false);
			}
			else
				bntNext.setEnabled(true);
			bntBack.setEnabled(true);
			//stop alla barra
			bar.stop();
			//fine stop
			repaint();
			break;
		// Unknown steps leave the current panel and buttons as they are.
		default:
				 break;
			}
	}
	
	//getter
	
	public SettingFrame getSettings() {
		return ref.getSettings();
	}

	/**
	 * Hides the panel recorded in currentShowedPanel; steps without a case (MyConst.WAIT_AREA_OPTIONS, MyConst.END_INTRA_DISCOVERY) hide nothing.
	 */
	private void hideCurrentPanel(){
		//nasconde il pannello che sta attualmente mostrato a livello di GUI
		//prendendo il riferimento al pannello da currentShowedPanel
		switch(currentShowedPanel){
		case MyConst.START:	
			inputPanel.setVisible(false);
			break;
		case MyConst.AS_FOUND:	
			asFoundPanel.setVisible(false);
			break;
		case MyConst.ERROR:
			errorPanel.setVisible(false);
			break;
		case MyConst.WAIT_AS_OPTIONS:	
			asOptionPanel.setVisible(false);
			break;
		case MyConst.SNMP_SUPPORT:
			communityPanel.setVisible(false);
			break;
		case MyConst.AREA_LIST_FOUND:	
			areaListPanel.setVisible(false);
			break;
		case MyConst.WAIT_AREA_TOPOLOGY_OPTIONS:
			areaOptionDiscoveryPanel.setVisible(false);
			break;
		case MyConst.DETECTING_TOPOLOGY:
			//pannello detectingTopologyPanel
			detectingTopologyPanel.setVisible(false);
			break;
		case MyConst.DEVICE_CHOICE:
			deviceChoicePanel.setVisible(false);
			break;
		case MyConst.CHOICE:
			choicePanel.setVisible(false);
			break;
		case MyConst.UPDATE_FOUNDED_RID:
			updateRidPanel.setVisible(false);
			break;
		case MyConst.NETWORK_DEVICE_CHOICE:
			networkDeviceChoicePanel.setVisible(false);
			break;
		case MyConst.AREA_DEVICE_CHOICE:
			areaDeviceChoicePanel.setVisible(false);
			break;
		default:
			break;
		}
		
		
			
		
	}
	
	
	 /**
	  * Every time the frame is shown it is moved to 50,50; hiding leaves the position alone.
	  */
	 public void setVisible(boolean b) {
		 
		 if(b)
				setLocation(50, 50);
			super.setVisible(b);		
			}
	 
	//Returns a URL, or null if the path was invalid.
	    //metodo per recuperare il codebase di esecuzione in forma di url
		protected URL getURL(String path) {
			URL url=null;
			try {
				// Relative path resolved against fixedCodebase, e.g. "zaltavel/gui/next.jpg"
				// becomes "file:/C:/Zaltavel/Client/zaltavel/gui/next.jpg".
				url= new URL(fixedCodebase,path);
			} catch (MalformedURLException e) {
				System.out.println("Couldn't create image: " +
	                               "badly specified URL");
				url=null;
			}
			return url;
		}

		public void notify(DataNotified data) {
			
		}
	 
	 
	 
	class SymItem implements ItemListener {
		
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			
		}
	}

  /**
   * Static, so it reaches the wizard only through the reference passed in.
   */
  static class SymWindow extends java.awt.event.WindowAdapter {
		//classe che rappresenta l'event adapter che gestice le action legate alla finestra di discovery
				
		//riferimento all'oggetto che lo contiene
		private final OspfIntraDiscoveryWizard outer;
		
		//costruttore
		SymWindow(OspfIntraDiscoveryWizard outer) {
			this.outer=outer;
		}
		
		
		//metodo gestore dell'evento per chiusura finestra
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			// Ignores close events whose source is not this wizard.
			if (object == outer) // se è la finestra che sto gestendo
				outer.OspfIntraDiscoveryWizard_windowClosing(event);
		}
	}

	
	/**
	 * One listener serves both navigation buttons.
	 */
	class SymAction implements java.awt.event.ActionListener {
		//classe che rappresenta l'event adapter che gestice le action dei vari componenti del frame
				
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Dispatch is by event source because both buttons carry the same action command.
			if (object == bntNext)
				bntNext_actionPerformed(event);
			else if (object == bntBack)
				bntBack_actionPerformed(event);
			
		}
	}
	


}
