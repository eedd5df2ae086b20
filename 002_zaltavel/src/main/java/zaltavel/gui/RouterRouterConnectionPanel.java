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
import zaltavel.structures.RouterToRouterConnection;

/**
 * Details panel for a router's point-to-point and virtual links to other routers. Picking a
 * connection fills the read-only fields and highlights the target label and the edge in drawArea.
 */
public class RouterRouterConnectionPanel extends javax.swing.JPanel {

	//store ptp connection info
	private Vector routerInfo;
    //routerVisibleInfo: subset of Vector routerInfo (RouterToRouterConnection)
	//filtered according to visible edges/lebals in drawing area
	private Vector routerVisibleInfo;
	//info about current opened as
	private String currentAs;
    //info about drawining area
    private MyRealDrawPanel drawArea;
    //list of all visible edges in drawing area
    private Vector edgeIdList;
	
    /*-----ui components declaration------*/
    JScrollPane JScrollPane1 = new JScrollPane();
    JList routerList = new JList();
    JLabel JLabel1 = new JLabel();
    JTextField txtConnInterface = new JTextField();
    JLabel JLabel2 = new JLabel();
    JCheckBox JCheckBox1 = new JCheckBox();
    JScrollPane JScrollPane2 = new JScrollPane();
    JList metricList = new JList();
    JLabel JLabel7 = new JLabel();
    JCheckBox JCheckBox2 = new JCheckBox();
    JComboBox JComboBox1 = new JComboBox();
    /*-----------------------------------*/
    
    
public RouterRouterConnectionPanel() {
        // Absolute positioning: each widget's setBounds below sets its place.
        setLayout(null);
        setSize(729, 298);
        JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane1.setOpaque(true);
        add(JScrollPane1);
        JScrollPane1.setBounds(19,39,201,162);
        JScrollPane1.getViewport().add(routerList);
        routerList.setBounds(0,0,181,158);
        JLabel1.setText("Router connection");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setBounds(21,7,268,29);
        txtConnInterface.setDisabledTextColor(java.awt.Color.black);
        txtConnInterface.setEnabled(false);
        add(txtConnInterface);
        txtConnInterface.setBounds(271,41,151,22);
        JLabel2.setText("Connecting router interface");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel2.setBounds(272,67,149,24);
        JCheckBox1.setText("Point-to-point");
        JCheckBox1.setActionCommand("Point-to-point");
        add(JCheckBox1);
        JCheckBox1.setFont(new java.awt.Font("Dialog", 0, 10));
        JCheckBox1.setBounds(273,102,128,25);
        JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);
        add(JScrollPane2);
        JScrollPane2.setBounds(485,40,152,89);
        JScrollPane2.getViewport().add(metricList);
        metricList.setBounds(0,0,132,85);
        JLabel7.setText("Metric list information");
        add(JLabel7);
        JLabel7.setForeground(java.awt.Color.black);
        JLabel7.setBounds(486,12,154,25);
        JCheckBox2.setText("Virtual");
        JCheckBox2.setActionCommand("Virtual");
        add(JCheckBox2);
        JCheckBox2.setFont(new java.awt.Font("Dialog", 0, 10));
        JCheckBox2.setBounds(274,133,84,19);
        add(JComboBox1);
        JComboBox1.setBounds(19,222,200,22);
        // Registered here, so both constructors get working listeners.
        SymListSelection lSymListSelection = new SymListSelection();
        routerList.addListSelectionListener(lSymListSelection);
        SymItem lSymItem = new SymItem();
        JComboBox1.addItemListener(lSymItem);
    }
    
    /**
     * Builds the widgets through this(), keeps the data, and splits out the connections whose edge
     * is drawn.
     */
    public RouterRouterConnectionPanel( Vector routerInfo, String currentAs, Vector edgeIdList, MyRealDrawPanel drawArea ) {
        this();
        // The assignments must come before initPanelComponent. Its first addItem fires an item
        // event that calls setRouterList, which reads routerInfo.
        this.currentAs = currentAs;
        this.drawArea = drawArea;
        this.routerInfo = routerInfo;
        this.edgeIdList = edgeIdList;
        //extract visible edges
        this.routerVisibleInfo = new Vector();
        Enumeration enumeration = routerInfo.elements();
        while (enumeration.hasMoreElements()) {
            // Ids are boxed as Long because Vector.contains uses equals. An edgeIdList holding
            // other number types would match nothing.
            RouterToRouterConnection auxConn = (RouterToRouterConnection) enumeration.nextElement();
            //if this latter is rpresent in edgeId list, then it is visible in drawing area
            if ( edgeIdList.contains( new Long(auxConn.getConnId()) )) {
                this.routerVisibleInfo.add(auxConn);
            }
        }
        //init panel's components
        this.initPanelComponent();
    }
    
    /**
     * Fires for both deselect and select. Both calls read the current selection, so the list ends
     * up the same.
     */
    void JComboBox1_itemStateChanged(ItemEvent event) {
        //retrieve selected item
        String option = (String)this.JComboBox1.getSelectedItem();
        //according to option value, show all/visible point-to-point connections in GUI
        this.setRouterList(option);
    }
    
    private void initPanelComponent() {
        //add items to combo box
        this.JComboBox1.addItem("Show all connections");
        // setRouterList compares against these exact strings.
        this.JComboBox1.addItem("Show visible connections");
        
        //set routerList widget with all available point to point connection info
        this.setRouterList("Show all connections");
        
    }
    
    /**
     * The selection becomes null when nothing is picked, including after setRouterList installs a
     * new model. The else branch then clears the fields.
     */
    void routerList_valueChanged(ListSelectionEvent event) {
        //get selected connection
        RouterToRouterConnection rtrConn = (RouterToRouterConnection)this.routerList.getSelectedValue();
        if (rtrConn!=null) {
            String sourceRouter = rtrConn.getSourceRouter();
            String realSourceRouterKey = new StringBuffer(String.valueOf(sourceRouter)).append("_ROUTER_").append(currentAs).toString();
            
            //highlight (choose the corrisponding) interesting label/edge in drawing area
            //first set selected label (end point of connection)
            String selectedRouter = rtrConn.getTargetRouter();
            // Only the target router's label is highlighted. The source appears only in the edge
            // key.
            String realRouterKey = new StringBuffer(String.valueOf(selectedRouter)).append("_ROUTER_").append(currentAs).toString();
            this.drawArea.setCustomSelectedLabel(realRouterKey,1);
            //get selected edge key, made of:target+source label + connId
            String edgeLabelKey = new StringBuffer(String.valueOf(realSourceRouterKey)).append("-").append(realRouterKey).append("#").append(rtrConn.getConnId()).toString();
            this.drawArea.setCustomSelectedEdge(edgeLabelKey);
            
            //fill connection info textfields with RoutetRouterconnection info
            //common info: Interface ip address
            this.txtConnInterface.setText(rtrConn.getConnInterface());
            //then: [point-to-point - virtual connection] check specific
            if (rtrConn.getType().equals("point-to-point")) {
                // Only the exact, case-sensitive type "point-to-point" ticks that box. Every other
                // type is shown as virtual.
                this.JCheckBox1.setSelected(true);
                this.JCheckBox2.setSelected(false);
            }
            else {
                this.JCheckBox1.setSelected(false);
                this.JCheckBox2.setSelected(true);
            }
            //fill metric list
            DefaultListModel metricModel = new DefaultListModel();
            Vector mtrList = rtrConn.getMetricList();
            if (mtrList!=null && !mtrList.isEmpty()) {
                Enumeration mtrEnum = mtrList.elements();
                //retrieve metric info
                while (mtrEnum.hasMoreElements()) {
                    //build metric description
                    MetricInfo minfo = (MetricInfo)mtrEnum.nextElement();
                    // Example entry: "TOS : x VALUE : 10".
                    String item = new StringBuffer("TOS : ").append(minfo.getTosTypeString()).append(" VALUE : ").append(minfo.getMetricValue()).toString();
                    metricModel.addElement(item);
                }//end-inner-while
            }//end-if
            this.metricList.setModel(metricModel);
        }//end-if selectedEntry!=null
        //no selected entry in router list
        else {
            //clear all textfield
            this.txtConnInterface.setText("");
            //empty all checkbox selection
            this.JCheckBox1.setSelected(false);
            this.JCheckBox2.setSelected(false);
            this.metricList.setModel(new DefaultListModel());
        }
    }
    
    /**
     * Fills routerList from all connections or from the visible subset. An empty routerInfo leaves
     * the current model in place. An unknown option installs an empty one.
     */
    private void setRouterList (String option) {
        //check if any router connection is available
        if (!this.routerInfo.isEmpty()) {
            //must set router's point-to-point connection list widget (according to combobox option);
            //fill listbox with router connection entri
            DefaultListModel model = new DefaultListModel();
            if (option.equals("Show all connections")) {
                Enumeration enumeration = this.routerInfo.elements();
                while (enumeration.hasMoreElements()) {
                    model.addElement(enumeration.nextElement());
                }//end-while
            }
            else if (option.equals("Show visible connections")) {
                Enumeration enumeration = this.routerVisibleInfo.elements();
                while (enumeration.hasMoreElements()) {
                    model.addElement(enumeration.nextElement());
                }//end-while
            }
            //set model list
            this.routerList.setModel(model);
        }//end-if !routerInfo.isEmpty
    }
    
    /**
     * Only routerList events reach a handler.
     */
    class SymListSelection implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent event) {
            Object object = event.getSource();
            if (object == routerList) {
                routerList_valueChanged(event);
            }
        }
    }
    
    /**
     * Only the filter combo triggers a refill.
     */
    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == JComboBox1)
                JComboBox1_itemStateChanged(event);
        }
    }
    
    
}
