/*
 * Shows one network's stored details read-only and links its router list to the drawing. The
 * no-argument constructor lays out the fields and registers the list listener, and the second
 * constructor stores the network, AS and drawing panel before initPanelComponent fills the
 * widgets, so that order must stay. Selecting an attached router builds string keys from the
 * router IP, network IP and AS and asks drawArea to highlight the router label and the connecting
 * edge.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import zaltavel.structures.NetworkInfo;
import zaltavel.structures.RouterNetConn;

public class NetworkInformationPanel extends JPanel
{
	/**
	 * Both are set only by the three-argument constructor and read only when the router selection
	 * changes, where they form the highlight keys.
	 */
	MyRealDrawPanel drawArea;
	String currentAs;

	/**
	 * Routes list selection events to routerListValueChanged, and only when they come from
	 * routerList.
	 */
	class SymListSelection implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent event) {
			Object object = event.getSource();
			if (object == routerList)
				routerListValueChanged(event);
		}
	}
	/**
	 * Default constructor, create panel
	 */
	public NetworkInformationPanel()
	{
		setLayout(null);
		setSize(433,251);
		// The text fields are disabled so they can't be edited, and black disabled text keeps the
		// values readable.
		txtNetworkNetmask.setDisabledTextColor(Color.black);
		txtNetworkNetmask.setEnabled(false);
		add(txtNetworkNetmask);
		txtNetworkNetmask.setBounds(32,72,113,20);
		netmaskLabel.setText("Netmask");
		add(netmaskLabel);
		netmaskLabel.setForeground(Color.black);
		netmaskLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		netmaskLabel.setBounds(31,92,123,18);
		drRidLabel.setText("Designated Router RID");
		add(drRidLabel);
		drRidLabel.setForeground(Color.black);
		drRidLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		drRidLabel.setBounds(31,138,118,18);
		drIpLabel.setText("Designated Router IP");
		add(drIpLabel);
		drIpLabel.setForeground(Color.black);
		drIpLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		drIpLabel.setBounds(31,188,125,19);
		chkTransit.setText("Transit network");
		chkTransit.setActionCommand("Transit network");
		add(chkTransit);
		chkTransit.setFont(new Font("Dialog", Font.PLAIN, 10));
		chkTransit.setBounds(195,171,97,16);
		chkStub.setText("Stub network");
		chkStub.setActionCommand("Stub network");
		add(chkStub);
		chkStub.setFont(new Font("Dialog", Font.PLAIN, 10));
		chkStub.setBounds(309,170,81,18);
		routersLabel.setText("Network's linked routers");
		add(routersLabel);
		routersLabel.setForeground(Color.black);
		routersLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		routersLabel.setBounds(197,137,202,18);
		routerScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		routerScrollPane.setOpaque(true);
		add(routerScrollPane);
		routerScrollPane.setBounds(196,26,195,110);
		routerScrollPane.getViewport().add(routerList);
		routerList.setBounds(0,0,175,106);
		txtNetwork.setDisabledTextColor(Color.black);
		txtNetwork.setEnabled(false);
		add(txtNetwork);
		txtNetwork.setBounds(31,27,113,20);
		txtDrrid.setDisabledTextColor(Color.black);
		txtDrrid.setEnabled(false);
		add(txtDrrid);
		txtDrrid.setBounds(31,117,113,20);
		txtDrip.setDisabledTextColor(Color.black);
		txtDrip.setEnabled(false);
		add(txtDrip);
		txtDrip.setBounds(31,167,113,20);
		networkLabel.setText("Network");
		add(networkLabel);
		networkLabel.setForeground(Color.black);
		networkLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
		networkLabel.setBounds(31,48,123,18);

		// Registered here, so the three-argument constructor gets the listener through this().
		SymListSelection lSymListSelection = new SymListSelection(); 
		routerList.addListSelectionListener(lSymListSelection);
	}

	JTextField txtNetworkNetmask = new JTextField();
	JLabel netmaskLabel = new JLabel();
	JLabel drRidLabel = new JLabel();
	JLabel drIpLabel = new JLabel();
	JCheckBox chkTransit = new JCheckBox();
	JCheckBox chkStub = new JCheckBox();
	JLabel routersLabel = new JLabel();
	JScrollPane routerScrollPane = new JScrollPane();
	JList routerList = new JList();
	JTextField txtNetwork = new JTextField();
	JTextField txtDrrid = new JTextField();
	JTextField txtDrip = new JTextField();
	JLabel networkLabel = new JLabel();

	private NetworkInfo netInfo;

	/**
	 * This constructor take the network and create panel with the info received
	 */
	public NetworkInformationPanel(NetworkInfo netInfo, String currentAs, MyRealDrawPanel drawArea) {
		this();
		this.netInfo=netInfo;
		this.currentAs = currentAs;
		this.drawArea = drawArea;
		initPanelComponent();
	}
	
	/*
	* Set the component to the retrice network info
	*/
	private void initPanelComponent() {
		// With a null network every field stays blank and routerList keeps the empty model it was
		// created with.
		if (netInfo!=null) { //if the db query returned something
			txtNetwork.setText(netInfo.getIpNet());
			txtNetworkNetmask.setText(netInfo.getNetmask());
			txtDrrid.setText(netInfo.getDesignedRid());
			txtDrip.setText(netInfo.getDesignedIp());
			// Only the value 1 counts as transit; any other value ticks the stub box, so exactly
			// one box is ticked.
			if (netInfo.isTransit() == 1) {
				chkTransit.setSelected(true);
				chkStub.setSelected(false);
			}
			else {
				chkTransit.setSelected(false);
				chkStub.setSelected(true);
			}
			// A fresh model is installed even when the router vector is null or empty, which
			// leaves the list empty.
			DefaultListModel model = new DefaultListModel();
			Vector v = netInfo.getAttacchedRouterList(); //all the router linked to the netwrok 

			//set the list with routers
			if ((v != null) && !(v.isEmpty())) {
				Enumeration enumeration = v.elements();

				while (enumeration.hasMoreElements()) {

					RouterNetConn connection = (RouterNetConn)enumeration.nextElement();
					model.addElement(connection); //keep in mind we are adding RouterNetConn element!!
				}
			}
			// The list shows each RouterNetConn through its toString, while the selection handler
			// reads the object itself.
			routerList.setModel(model);
		}
	}

	void routerListValueChanged(ListSelectionEvent event) {
		// getSelectedValue returns only the first selected entry if several are selected.
		RouterNetConn selection = (RouterNetConn)routerList.getSelectedValue(); //the router selected
		if (selection == null) return; //a cleared selection changes nothing
        String selectedRouter = selection.getRouterInfo().getIp();

		//make real selected router ip key and set as selected
        String realRouterKey = ""+selectedRouter+"_ROUTER_"+currentAs;
		drawArea.setCustomSelectedLabel(realRouterKey,1);

		//selects the link between the realRouterKey and the realNetKey

		String realNetKey;
		// The node type follows the same isTransit test as the checkboxes, so the key names the
		// node kind the panel shows.
		String aux;
		//the realNetKey is related to the transitnet or to the stubnet
        if (netInfo.isTransit() == 1) {
			aux = ""+"TRANSITNET";
		}
		else
			aux = "STUBNET";
		realNetKey = ""+netInfo.getIpNet()+"_"+aux+"_"+currentAs;
        
        //key to the edge that connect the realRouterKey to the realNetKey(aux)
		String realEdgeKey = ""+realRouterKey+'-'+realNetKey+"#"+selection.getConnId(); //add the interface id to the edge key
		drawArea.setCustomSelectedEdge(realEdgeKey);
	}
}
