/*
 * Shows a router's connections to stub or transit networks for the current AS, lists the details
 * of the selected connection and highlights the matching label and edge in the drawing panel. The
 * data constructor keeps the full connection vector and builds a second vector holding only the
 * connections whose id is in the edge id list. Filling the combo box then loads the list of
 * connections. Choosing a combo option reloads the list from one of the two vectors. Choosing a
 * connection fills the fields, checkboxes, linked-router list and metric list, and sends label and
 * edge keys built from IP, a type tag and currentAs to drawArea. Choosing a linked router selects
 * a second label.
 */
package zaltavel.gui;

import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import zaltavel.ospf.MetricInfo;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.NetworkInfo;
import zaltavel.structures.RouterNetConn;
import zaltavel.structures.RouterToNetConnection;

/**
 * Uses a null layout, so each widget is placed only by its explicit setBounds call in the
 * no-argument constructor.
 */
public class RouterNetConnectionPanel extends javax.swing.JPanel {
	//info about connection (both type)
	private MyRealDrawPanel drawArea;
    /**
     * Appended as the last part of every label and edge key sent to drawArea, so the same IP in
     * two AS views gives different keys.
     */
    private String currentAs;
    /**
     * Expected to hold Long values, because the visibility test calls contains with a Long and
     * Vector.contains uses equals, so an Integer with the same value would not match.
     */
    private Vector edgeIdList;
	
	//stub/transit network connection
	private Vector networkInfo;
	//networkVisibleInfo: subset of Vector networkInfo (RouterToNetConnection)
	//filtered according to visible edges/lebals in drawing area
	private Vector networkVisibleInfo;
    /*-------ui object declaration---------*/
    JScrollPane JScrollPane1 = new JScrollPane();
    /**
     * Model entries are RouterToNetConnection objects, and the default JList renderer shows each
     * one through its toString.
     */
    JList networkList = new JList();
    JLabel JLabel1 = new JLabel();
    JCheckBox chkTransit = new JCheckBox();
    JTextField txtNetworkNetmask = new JTextField();
    JLabel JLabel2 = new JLabel();
    JTextField txtDesRID = new JTextField();
    JLabel JLabel3 = new JLabel();
    JTextField txtDesIP = new JTextField();
    JLabel JLabel4 = new JLabel();
    JTextField txtRouterInterface = new JTextField();
    JLabel JLabel5 = new JLabel();
    JScrollPane JScrollPane2 = new JScrollPane();
    /**
     * Holds the plain IP strings of the routers linked to the selected network, which is why
     * routerList_valueChanged casts the selection to String.
     */
    JList routerList = new JList();
    JLabel JLabel6 = new JLabel();
    JScrollPane JScrollPane3 = new JScrollPane();
    JList metricList = new JList();
    JLabel JLabel7 = new JLabel();
    JCheckBox chkStub = new JCheckBox();
    /**
     * Item texts must match the literals compared in setNetworkList exactly, or the list is reset
     * to an empty model.
     */
    JComboBox JComboBox1 = new JComboBox();
    /*-----------------------------------*/

    public RouterNetConnectionPanel() {
        setAlignmentX(0.0F);
        // With no layout manager, a component added without setBounds keeps a zero size and does
        // not appear.
        setLayout(null);
        setSize(729, 298);
        JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(19,25,190,215);
        JScrollPane1.getViewport().add(networkList);
        networkList.setBounds(0,0,170,211);
        JLabel1.setText("Network Connection");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setBounds(20,-2,188,30);
        chkTransit.setText("Transit network");
        chkTransit.setActionCommand("Transit network");
        add(chkTransit);
        chkTransit.setFont(new java.awt.Font("Dialog", 0, 10));
        chkTransit.setBounds(244,257,97,16);
        txtNetworkNetmask.setDisabledTextColor(java.awt.Color.black);
        txtNetworkNetmask.setEnabled(false);
        add(txtNetworkNetmask);
        txtNetworkNetmask.setBounds(243,86,151,22);
        JLabel2.setText("Network netmask");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel2.setBounds(243,112,123,18);
        txtDesRID.setDisabledTextColor(java.awt.Color.black);
        txtDesRID.setEnabled(false);
        add(txtDesRID);
        txtDesRID.setBounds(243,143,151,22);
        JLabel3.setText("Designated Router RID");
        add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JLabel3.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel3.setBounds(244,169,118,21);
        txtDesIP.setDisabledTextColor(java.awt.Color.black);
        txtDesIP.setEnabled(false);
        add(txtDesIP);
        txtDesIP.setBounds(243,199,151,22);
        JLabel4.setText("Designated Router IP");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel4.setBounds(243,224,125,23);
        txtRouterInterface.setDisabledTextColor(java.awt.Color.black);
        txtRouterInterface.setEnabled(false);
        add(txtRouterInterface);
        txtRouterInterface.setBounds(243,28,151,22);
        JLabel5.setText("Connecting router interface");
        add(JLabel5);
        JLabel5.setForeground(java.awt.Color.black);
        JLabel5.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel5.setBounds(242,53,165,21);
        JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);
        add(JScrollPane2);
        JScrollPane2.setBounds(459,27,218,144);
        JScrollPane2.getViewport().add(routerList);
        routerList.setBounds(0,0,198,140);
        JLabel6.setText("Network's linked routers");
        add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setBounds(460,2,202,22);
        JScrollPane3.setOpaque(true);
        add(JScrollPane3);
        JScrollPane3.setBounds(459,219,218,54);
        JScrollPane3.getViewport().add(metricList);
        metricList.setBounds(0,0,214,50);
        JLabel7.setText("Metric list information");
        add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setBounds(460,195,154,25);
        chkStub.setText("Stub network");
        chkStub.setActionCommand("Stub network");
        add(chkStub);
        chkStub.setFont(new java.awt.Font("Dialog", 0, 10));
        chkStub.setBounds(358,256,81,18);
        add(JComboBox1);
        JComboBox1.setBounds(19,251,190,22);
        // One listener instance serves both lists and dispatches by event source.
        SymListSelection lSymListSelection = new SymListSelection();
        networkList.addListSelectionListener(lSymListSelection);
        routerList.addListSelectionListener(lSymListSelection);
        // The combo listener is registered before initPanelComponent adds items, so the selection
        // event raised by the first addItem already reaches JComboBox1_itemStateChanged.
        SymItem lSymItem = new SymItem();
        JComboBox1.addItemListener(lSymItem);
	}
    
	/**
	 * Both vectors must be non-null, and every networkInfo element must be a RouterToNetConnection
	 * or the cast throws. The vectors are stored as passed, so a later reload of all connections
	 * reflects changes to networkInfo, while the visible subset stays as computed here.
	 */
	public RouterNetConnectionPanel( Vector networkInfo, String currentAs, Vector edgeIdList, MyRealDrawPanel drawArea ) {
		this();
        this.drawArea = drawArea;
        this.currentAs = currentAs;
        this.networkInfo = networkInfo;
        this.edgeIdList = edgeIdList;
        //extract visible network connections list
        this.networkVisibleInfo = new Vector();
        Enumeration enumeration = networkInfo.elements();
        while (enumeration.hasMoreElements()) {
            RouterToNetConnection auxConn = (RouterToNetConnection) enumeration.nextElement();
            //if this latter is rpresent in edgeId list, then it is visible in drawing area
            if ( edgeIdList.contains( new Long(auxConn.getIdConn()) )) {
                this.networkVisibleInfo.add(auxConn);
            }
        }
        //init panel's components
        this.initPanelComponent();
	}
    
    /**
     * Runs for both the DESELECTED and the SELECTED event of one change. Each run reads the
     * current selection, so the list is rebuilt twice with the same result.
     */
    void JComboBox1_itemStateChanged(ItemEvent event) {
        //retrieve selected item
        String option = (String)this.JComboBox1.getSelectedItem();
        //according to option value, show all/visible network connections in GUI
        this.setNetworkList(option);
    }
    
    //init PANEL's components
	private void initPanelComponent() {
		//add items to combo box
		this.JComboBox1.addItem("Show all connections");
		// Only the first addItem changes the selection of the empty combo box. This item does not,
		// so the list is filled with all connections before the explicit call below repeats it.
		this.JComboBox1.addItem("Show visible connections");		
        
        //set networkList widget with all available network connection info
        this.setNetworkList("Show all connections");
		
	}
    
    /**
     * Also runs with a null selection whenever setNetworkList replaces the list model, which takes
     * the clearing branch.
     */
    void networkList_valueChanged(ListSelectionEvent event) {
        RouterToNetConnection connInfo = (RouterToNetConnection)this.networkList.getSelectedValue();
        if (connInfo!=null) {
            NetworkInfo netinfo = connInfo.getTargetNet();
            //retrieve network ip address
            String selectedNetwork = netinfo.getIpNet();
            //fill connection info textfields with RoutetNetconnection info
            this.txtRouterInterface.setText(connInfo.getConnInterface());
            NetworkInfo net = connInfo.getTargetNet();
            //choose and select transit/stub checkbox according to retrieved info
            String aux;
            // Only the value 1 counts as transit; any other value is shown as a stub network and
            // gets the STUBNET tag in the key.
            if (net.isTransit() == 1) {
                aux = "TRANSITNET";
                this.chkTransit.setSelected(true);
                this.chkStub.setSelected(false);
            }
            else {
                aux = "STUBNET";
               this.chkTransit.setSelected(false);
               this.chkStub.setSelected(true);
           }
            // The netmask and designated router RID and IP are copied from the target network, and
            // the fields are disabled so they only display.
            this.txtNetworkNetmask.setText(net.getNetmask());
            this.txtDesRID.setText(net.getDesignedRid());
            this.txtDesIP.setText(net.getDesignedIp());
            //highlight (choose the corrisponding) interesting label/edge in drawing area 
            //construct label real key (is given by ip net + transit/stub label + as name):
            String realNetKey = new StringBuffer(String.valueOf(selectedNetwork)).append("_").append(aux).append("_").append(currentAs).toString();
           //set selected label in drawing area 
            drawArea.setCustomSelectedLabel(realNetKey,1);
            //get selected edge key, made of:target/source network + target+source router + connId
            String realRouterKey = new StringBuffer(String.valueOf(connInfo.getSourceRouter())).append("_ROUTER_").append(currentAs).toString();
            String realEdgekey = new StringBuffer(String.valueOf(realRouterKey)).append("-").append(realNetKey).append("#").append(connInfo.getIdConn()).toString();
            drawArea.setCustomSelectedEdge(realEdgekey);
            
            //fill network's linked router list
            DefaultListModel model = new DefaultListModel();
            // A null or empty router vector leaves the new model empty, which still replaces the
            // routers shown for the previous connection.
            Vector attRouter = net.getAttacchedRouterList();
            if (attRouter!=null && !attRouter.isEmpty()) {
                Enumeration enumeration = attRouter.elements();
                while (enumeration.hasMoreElements()) {
                    RouterNetConn routerConn = (RouterNetConn)enumeration.nextElement();
                    GenericRecordIP auxRouter = routerConn.getRouterInfo();
                    model.addElement(auxRouter.getIp());
                }
            }
            // Replacing the model clears any router selection, which can fire
            // routerList_valueChanged with null and clear label slot 2.
            this.routerList.setModel(model);
            //fill metric list
            DefaultListModel metricModel = new DefaultListModel();
            Vector mtrList = connInfo.getMetriclist();
            if (mtrList!=null && !mtrList.isEmpty()) {
                Enumeration mtrEnum = mtrList.elements();
                //retrieve metric info
                while (mtrEnum.hasMoreElements()) {
                    //build metric description 
                    MetricInfo minfo = (MetricInfo)mtrEnum.nextElement();
                    // Each metric entry is shown as "TOS : " plus the TOS text and " VALUE : "
                    // plus the metric value.
                    String item = new StringBuffer("TOS : ").append(minfo.getTosTypeString()).append(" VALUE : ").append(minfo.getMetricValue()).toString();
                    metricModel.addElement(item);
                }//end-inner-while
            }//end-if
            this.metricList.setModel(metricModel);
        }//end-if selectedEntry!=null
        //no selected entry in network list
        else {
          //clear all textfield
          this.txtRouterInterface.setText("");
          // Only the panel widgets are reset. The label and edge last sent to drawArea are not
          // cleared here.
          this.txtNetworkNetmask.setText("");
          this.txtDesRID.setText("");
          this.txtDesIP.setText("");
          //empty all checkbox selection
           this.chkTransit.setSelected(false);
           this.chkStub.setSelected(false);
           this.routerList.setModel(new DefaultListModel());
           this.metricList.setModel(new DefaultListModel());
          }
    }
    
    /**
     * The label key is the router IP plus "_ROUTER_" plus the AS, the same form used for edge
     * endpoints. With no router selected the second label is cleared.
     */
    void routerList_valueChanged(ListSelectionEvent event) { 
        //retrieve selected entry
         String selectRouter = (String)this.routerList.getSelectedValue();
         //build its coresponding real key in drawing area;
         String realRouterKey = "";
         // With no selection the key stays empty, and the empty key is still sent so slot 2 is
         // overwritten.
         if (selectRouter != null)
             realRouterKey = new StringBuffer(String.valueOf(selectRouter)).append("_ROUTER_").append(currentAs).toString();
         // Slot 2 is separate from slot 1 used for the network label, so the selected network and
         // one of its routers can be highlighted together.
         drawArea.setCustomSelectedLabel(realRouterKey,2);
    }
    
    /**
     * When networkInfo is empty the method returns without touching the list, so whatever model
     * was there stays. An option matching neither literal sets an empty model, and the visible
     * option gives an empty list when no connection id was found among the edges.
     */
    private void setNetworkList (String option) {
        //check if any network connection is available
        if (!this.networkInfo.isEmpty()) {
            //must set ipaddress's network connection list widget (according to combobox option);
            //fill listbox with network connection entri
            DefaultListModel model = new DefaultListModel();
            if (option.equals("Show all connections")) {
                    Enumeration enumeration = this.networkInfo.elements();
                        while (enumeration.hasMoreElements()) {
                            model.addElement(enumeration.nextElement());
                        }//end-while
            }
            else if (option.equals("Show visible connections")) {
                Enumeration enumeration = this.networkVisibleInfo.elements();
                while (enumeration.hasMoreElements()) {
                    model.addElement(enumeration.nextElement());
                }//end-while
            }
            //set model list
            this.networkList.setModel(model);
        }//end-if !networkInfo.isEmpty
    }

    /**
     * Forwards selection events to the handler for whichever list raised them; events from other
     * sources are ignored.
     */
    class SymListSelection implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent event) {
            Object object = event.getSource();
            if (object == networkList) {
                networkList_valueChanged(event);
            }
            else if (object == routerList) {
                routerList_valueChanged(event);
            }
        }
    }
    
    /**
     * Forwards only combo box item events; the source check keeps the handler tied to JComboBox1.
     */
    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == JComboBox1)
                                JComboBox1_itemStateChanged(event);
        }
    }
}
