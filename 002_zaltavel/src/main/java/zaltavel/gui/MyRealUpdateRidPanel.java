/*
 * Shows a Swing panel in which router ids from a Hashtable of DeviceAreas appear as tree branches,
 * with their GenericRecordIP entries as leaves. The user copies rid branches into a side list and
 * edits the community and port of a selected IP leaf. setPanelComponent must run before any button
 * is used, because it creates the tree, its root and the rid map that the handlers and
 * getRidToUpdate read. The tree selection listener fills the two text fields from the selected
 * leaf. The two set buttons write the field text back into that leaf's record object.
 */
package zaltavel.gui;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import zaltavel.structures.Community;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.Port;
import zaltavel.utility.MyConst;

public class MyRealUpdateRidPanel extends JPanel {
    /**
     * Base URL against which getURL resolves icon file names; stays null when the no-argument
     * constructor is used alone.
     */
    private URL codebas;
    private DefaultMutableTreeNode top;
    /**
     * Rids picked for update, kept in step with JList1's model: every add appends to both and
     * remove takes the same rid out of both, so neither holds duplicates.
     */
    private Vector ridToUpdate = new Vector();
    /**
     * Maps each rid string to its DeviceAreas; set by setPanelComponent and looked up again by
     * getRidToUpdate.
     */
    private Hashtable ridInfo;
    

    JScrollPane JScrollPane1 = new JScrollPane();
    JScrollPane JScrollPane2 = new JScrollPane();
    JList JList1 = new JList();
    JLabel JLabel1 = new JLabel();
    javax.swing.JLabel JLabel2 = new JLabel();
    JButton JButton1 = new JButton();
    JButton JButton2 = new JButton();
    JButton JButton4 = new JButton();
    JTextField txtCommunity = new JTextField();
    JLabel JLabel4 = new JLabel();
    JTextField txtPort = new JTextField();
    JLabel JLabel6 = new JLabel();
    JButton JButton5 = new JButton();
    JButton JButton6 = new JButton();
    /*
     * This JTree will visually represent a data structure
     * (generally, a Tree).
     */
    JTree tree;
    Client ref;

    
    /**
     * Places every component with absolute bounds in a 478x294 panel; the tree is not built here,
     * so the buttons only work after setPanelComponent.
     */
    public MyRealUpdateRidPanel() {      
        setLayout(null);
        setSize(478, 294);
        add(JScrollPane1);
        JScrollPane1.setBounds(31, 33, 260, 128);
        JScrollPane2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPane2.setOpaque(true);
        add(JScrollPane2);
        JScrollPane2.setBounds(314, 32, 135, 128);
        JScrollPane2.getViewport().add(JList1);
        JList1.setBounds(0, 0, 115, 124);
        JLabel1.setText("Add one or more rid to update");
        add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JLabel1.setBounds(35, 12, 182, 17);
        JLabel2.setText("Rid to update");
        add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JLabel2.setBounds(315, 13, 138, 17);
        JButton1.setText("add");
        JButton1.setActionCommand("add");
        add(JButton1);
        JButton1.setBounds(31, 170, 57, 19);
        JButton2.setText("remove");
        JButton2.setActionCommand("remove");
        add(JButton2);
        JButton2.setBounds(315, 167, 80, 19);
        JButton4.setText("add all");
        JButton4.setActionCommand("add all");
        add(JButton4);
        JButton4.setBounds(110, 170, 82, 19);
        add(txtCommunity);
        txtCommunity.setBounds(110, 224, 110, 19);
        JLabel4.setText("community");
        add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JLabel4.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel4.setBounds(236, 226, 63, 16);
        add(txtPort);
        txtPort.setBounds(110, 257, 110, 19);
        JLabel6.setText("port");
        add(JLabel6);
        JLabel6.setForeground(java.awt.Color.black);
        JLabel6.setFont(new java.awt.Font("Dialog", 0, 10));
        JLabel6.setBounds(237, 258, 31, 15);
        JButton5.setText("set");
        JButton5.setActionCommand("set");
        add(JButton5);
        JButton5.setBounds(31, 259, 57, 19);
        JButton6.setText("set");
        JButton6.setActionCommand("set");
        add(JButton6);
        JButton6.setBounds(31, 223, 57, 19);
        // A border, for looks...
        setBorderPanel();

        // Model for the list of rids selected for update
        DefaultListModel listModel = new DefaultListModel();

        // The handlers cast JList1's model to DefaultListModel, so it must stay a
        // DefaultListModel.
        JList1.setModel(listModel);

        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);
        JButton4.addActionListener(lSymAction);
        JButton2.addActionListener(lSymAction);
        JButton6.addActionListener(lSymAction);
        JButton5.addActionListener(lSymAction);
    }
    
    public MyRealUpdateRidPanel( URL codebas ) {
        this();
        this.codebas = codebas;
        
        
    }


    /**
     * Dispatches by event source; the second if-chain is separate from the first, but the buttons
     * are distinct objects, so at most one handler runs per event.
     */
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == JButton1)
                JButton1_actionPerformed(event);
            else if (object == JButton4)
                JButton4_actionPerformed(event);
            if (object == JButton2)
                JButton2_actionPerformed(event);
            else if (object == JButton6)
                JButton6_actionPerformed(event);
            else if (object == JButton5)
                JButton5_actionPerformed(event);
        }

    }

    /**
     * Adds the selected rid branch to the update list; leaves (IP records) and the root row are
     * ignored.
     */
    void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        //Add Rid


        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        if (node == null)
            //Nothing is selected.
            return;
        // Every rid node gets at least one IP leaf in createNodes, so a non-leaf node is either a
        // rid or the root.
        if (!node.isLeaf()) {
            // Row 0 is the root, whose user object is the title passed to setPanelComponent, not a
            // rid.
            if (!tree.isRowSelected(0)) {
                String rid = (String) node.getUserObject();
                DefaultListModel lModel = (DefaultListModel) JList1.getModel();
                // contains compares with equals, so selecting the same rid twice adds it only
                // once.
                if (!lModel.contains(rid)) {
                    lModel.addElement(rid);
                    ridToUpdate.add(rid);
                }
            }
        }
    }

    /**
     * Removes the rid selected in the list from the list model and from ridToUpdate; with no
     * selection (-1) nothing is removed.
     */
    void JButton2_actionPerformed(java.awt.event.ActionEvent event) {
        //Remove Rid
        String rid;
        int index = JList1.getSelectedIndex();

        if (index != -1) {
            DefaultListModel lModel = (DefaultListModel) JList1.getModel();
            rid = (String) lModel.getElementAt(index);
            lModel.remove(index);
            // Vector.remove(Object) drops the first equal string; rids are never duplicated, so
            // the two collections stay equal.
            ridToUpdate.remove(rid);
        }
        // Prints every remaining rid to standard output after each press, including when nothing
        // was removed.
        Enumeration enumeration = ridToUpdate.elements();
        String currRid;
        while (enumeration.hasMoreElements()) {
            currRid = (String) enumeration.nextElement();
            System.out.println("RID to update : " + currRid);
        }
    }

    /**
     * Walks the whole tree depth-first and adds every non-leaf node not already listed, which
     * takes in the root as well as each rid.
     */
    void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
        // Add all
        Enumeration enumeration = top.depthFirstEnumeration();
        DefaultMutableTreeNode node;
        while (enumeration.hasMoreElements()) {
            node = (DefaultMutableTreeNode) enumeration.nextElement();
            if (node != null) {
                if (!node.isLeaf()) {
                    DefaultListModel lModel = (DefaultListModel) JList1.getModel();
                    String rid = (String) node.getUserObject();
                    if (!lModel.contains(rid)) {
                        //Here, I want to control that the node is a rid.
                        if (rid.indexOf("Rid") == -1) {
                            lModel.addElement(rid);
                            ridToUpdate.add(rid);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the port field as an int in the selected leaf's record. An empty field does nothing,
     * so this button cannot reset a port to the default.
     */
    void JButton5_actionPerformed(java.awt.event.ActionEvent event) {
        //Set Port
        if (!txtPort.getText().equals("")) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            if (node == null)
                //Nothing is selected.
                return;
            GenericRecordIP auxIp;
            Object nodeInfo = node.getUserObject();
            if (node.isLeaf()) {
                auxIp = (GenericRecordIP) nodeInfo;
                // On input such as "12a" parseInt throws, the field text is replaced by a message
                // and the record keeps its old port.
                try {
                    int port = Integer.parseInt(txtPort.getText());
                    auxIp.setPort(port);
                } catch (NumberFormatException e) {
                    txtPort.setText("not valid port");
                }
            }
        }
    }

    /**
     * Stores the community field text, unchanged, in the selected leaf's record. An empty field is
     * ignored, so a community cannot be cleared from here.
     */
    void JButton6_actionPerformed(java.awt.event.ActionEvent event) {
        //Set Community
        if (!txtCommunity.getText().equals("")) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            if (node == null)
                //Nothing is selected.
                return;
            GenericRecordIP auxIp;
            Object nodeInfo = node.getUserObject();
            if (node.isLeaf()) {
                auxIp = (GenericRecordIP) nodeInfo;
                auxIp.setCommunity(txtCommunity.getText());
            }
        }
    }

    /**
     * Adds one branch per key of the rid map, in the Hashtable's enumeration order, with one leaf
     * per GenericRecordIP from that rid's DeviceAreas.
     */
    private void createNodes(DefaultMutableTreeNode root, Hashtable ridInfo) {
        DefaultMutableTreeNode routerId, ipNode;
        routerId = null;

        Enumeration enumeration = ridInfo.keys();
        String currRid;
        DeviceAreas devAreas;
        Vector ipInfo;
        GenericRecordIP currIp;
        while (enumeration.hasMoreElements()) {
            currRid = (String) enumeration.nextElement();
            routerId = new DefaultMutableTreeNode(currRid);

            devAreas = (DeviceAreas) ridInfo.get(currRid);
            ipInfo = devAreas.getIpInfo();
            

            if (!ipInfo.isEmpty()) {
                Enumeration ipEnum = ipInfo.elements();
                while (ipEnum.hasMoreElements()) {
                    currIp = (GenericRecordIP) ipEnum.nextElement();
                    ipNode = new DefaultMutableTreeNode(currIp);
                    routerId.add(ipNode);
                }
                
            } else { // Here, the rid have not vector of generic record ip, so I'll create one
                // A rid with no IP records gets one default record whose IP is the rid itself, an
                // empty community and port MyConst.DEFAULT_NULL_SNMP_PORT. The tree listener shows port MyConst.DEFAULT_NULL_SNMP_PORT as an empty port
                // field.
                currIp = new GenericRecordIP();
                // The IP of the default record is the rid string itself.
                currIp.setIp(currRid);
                currIp.setCommunity("");
                currIp.setPort(MyConst.DEFAULT_NULL_SNMP_PORT);
                
                // The default record goes into the vector obtained from getIpInfo as well as into
                // the tree, so the tree and that vector hold the same record object.
                ipInfo.add(currIp);
                ipNode = new DefaultMutableTreeNode(currIp);
                routerId.add(ipNode);
            }

            root.add(routerId);
        }
    }

    /**
     * Builds a rid branch whose two leaves carry a Community and a Port object instead of a
     * GenericRecordIP, and hangs it under root.
     */
    private void createSingleNode(String rid, Community comm, Port port, DefaultMutableTreeNode root) {
        DefaultMutableTreeNode routerId, communityNode, portNode;
        routerId = null;

        routerId = new DefaultMutableTreeNode(rid);
        communityNode = new DefaultMutableTreeNode(comm);
        portNode = new DefaultMutableTreeNode(port);
        routerId.add(communityNode);
        routerId.add(portNode);

        root.add(routerId);
    }

    /**
     * Returns a new table from each rid in ridToUpdate to the IP vector its DeviceAreas gives now.
     * An empty selection yields an empty table. Needs ridInfo set by setPanelComponent.
     */
    public Hashtable getRidToUpdate() {
        Hashtable result = new Hashtable();
        Enumeration enumeration = ridToUpdate.elements();
        String currentRid;
        DeviceAreas devAreas;
        Vector ipInfo;
        while (enumeration.hasMoreElements()) {
            currentRid = (String) enumeration.nextElement();
            devAreas = (DeviceAreas) ridInfo.get(currentRid);
            ipInfo = devAreas.getIpInfo();
            result.put(currentRid, ipInfo);
        }
        return result;
    }

    /**
     * Resolves filename relative to codebas. If that fails with MalformedURLException, it prints a
     * message and returns null instead of throwing.
     */
    protected URL getURL(String filename) {
        URL url = null;
        try {

            url = new URL(codebas, filename);
        } catch (java.net.MalformedURLException e) {
            System.out.println("Couldn't create image: " +
                        "badly specified URL");
            return null;
        }
        return url;
    }
    


    private void setBorderPanel() {
        //Border
        setBorder(BorderFactory.createEtchedBorder());
    }

    public void setClientRef( Client ref ) {
        this.ref = ref;
    }

    /**
     * Rid branches use the same icon open or closed, and leaves a different one; both images are
     * loaded through getURL, so they depend on codebas.
     */
    private void setImageForTree() {
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        renderer.setOpenIcon(new ImageIcon( getURL("zaltavel/gui/pc.jpg") ));
        renderer.setClosedIcon(new ImageIcon( getURL("zaltavel/gui/pc.jpg") ));
        renderer.setLeafIcon(new ImageIcon( getURL("zaltavel/gui/mac.jpg") ));
        
        tree.setCellRenderer(renderer);
    }

    /**
     * Stores the map and builds the tree from it. It puts the tree in the left scroll pane,
     * replacing that viewport's view, and then starts listening for selections. A second call
     * builds a new tree but leaves the update list and ridToUpdate as they were.
     */
    public void setPanelComponent(Hashtable ridInfo, String rootTitle) {
        this.ridInfo = ridInfo;
        top = new DefaultMutableTreeNode(rootTitle);
        createNodes(top, ridInfo);
        tree = new JTree(top);
        setImageForTree();

        //Manage Selection
        tree.getSelectionModel().setSelectionMode
        (TreeSelectionModel.SINGLE_TREE_SELECTION);

        //Add the tree to a scrollbar
        JScrollPane1.getViewport().add(tree);
        
        // The listener is attached to the tree just created, so earlier trees lose no listener and
        // the new one gets exactly one.
        tree.addTreeSelectionListener( new MyTreeListener() );
    }
    
    class MyTreeListener implements TreeSelectionListener {
        
        /**
         * Keeps the two text fields showing the selected node's values, so a following set press
         * edits what the user sees.
         */
        public void valueChanged( TreeSelectionEvent e ) {
            //Listener per settare a video il community e port del nodo.
            
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                               tree.getLastSelectedPathComponent();

            if (node == null) 
                // Non ho selezionato nessun nodo, do not care.
                return;
            
            Object nodeInfo = node.getUserObject();
            //se sono in un nodo foglia (indirizzo ip)
            if ( node.isLeaf() ) {
                // Leaves are assumed to hold a GenericRecordIP, as createNodes builds them. A port
                // equal to MyConst.DEFAULT_NULL_SNMP_PORT shows as an empty field, while any other
                // port is shown via getToStringPort.
                GenericRecordIP auxIp = (GenericRecordIP)nodeInfo;
                txtCommunity.setText(auxIp.getCommunity());
                
                // MyConst.DEFAULT_NULL_SNMP_PORT indica la porta di default
                if ( auxIp.getPort() != MyConst.DEFAULT_NULL_SNMP_PORT ) {
                    //l'utente aveva specificato una porta per
                    //quell'indirizzo ip, gliela mostro
                    txtPort.setText(String.valueOf(auxIp.getToStringPort()));
                } else { 
                    //l'utente non aveva specificato una porta, metto a video
                    //quindi una stringa vuota.
                    txtPort.setText("");
                }
                
            } else {
                //non sono in un nodo foglia (elemento rid),
                //cancello porta e community
                txtCommunity.setText("");
                // Selecting a rid or the root clears both fields. The set buttons then do nothing
                // until new text is typed.
                txtPort.setText("");
            }
        }
        
    }
}
