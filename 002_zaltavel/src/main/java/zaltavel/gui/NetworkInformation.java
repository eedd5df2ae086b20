package zaltavel.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import zaltavel.database.TopologyDatabase;
import zaltavel.structures.NetworkInfo;

/**
 * Frame with a single "General" tab holding a NetworkInformationPanel built from a
 * TopologyDatabase lookup of one network ip.
 */
public class NetworkInformation extends JFrame {

	private int graphType;

	private NetworkInformationPanel networkInformationPanel;

	/** Creates new Network Information frame */
	public NetworkInformation()
	{
		setTitle("Network Information");
		getContentPane().setLayout(null);
		setSize(442,311);
		// The frame stays hidden until the caller shows it.
		setVisible(false);

		// tabbedPane is declared further down, but field initializers run before the constructor
		// body, so it is already created here.
		getContentPane().add(tabbedPane);
		tabbedPane.setBounds(4,2,426,267);
	
		SymAction lSymAction = new SymAction();
        }

	public NetworkInformation(String networkIp, String currentAs, MyRealDrawPanel drawArea, int graphType) { 
		this();

		this.graphType=graphType;

		//create reference to the db
		TopologyDatabase topoDB = new TopologyDatabase();

		//init the panel with info
		initNetworkInformationPanel(networkIp, topoDB, currentAs, drawArea);
		
		//add Panel to tabbedPane
		addPanelToTabPane();
	}

	/**
	 * Must run after initNetworkInformationPanel, because before that networkInformationPanel is
	 * still null.
	 */
	private void addPanelToTabPane() {
		tabbedPane.addTab("General",networkInformationPanel);
	}
	
	JTabbedPane tabbedPane = new JTabbedPane();
	
	class SymAction implements ActionListener { 
		public void actionPerformed(ActionEvent  event) {
		}
	}

	/**
	 * A null NetworkInfo is passed on as is. The panel then leaves every field empty.
	 */
	private void initNetworkInformationPanel(String netIp, TopologyDatabase topoDB, String currentAs, MyRealDrawPanel drawArea) {
		//invoke the method in the Tologydatabase to retrive the network info (like a router)
		//can return null if the ip isn't valid
		NetworkInfo netInfo = topoDB.getNetInfo(netIp);
		
		//creating a new panel
		networkInformationPanel = new NetworkInformationPanel(netInfo, currentAs, drawArea);
	}

}
