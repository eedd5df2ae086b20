package zaltavel.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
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
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import zaltavel.structures.Community;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.Port;
import zaltavel.utility.MyConst;

/**
 * Panel that lists rids in a tree and lets the user copy some of them into a "rid to update" list.
 * ridToUpdate keeps, for each listed rid, the Community and Port taken from its tree node. Add and
 * remove change the list model and ridToUpdate together so they stay in step.
 */
public class MyUpdateRidPanel extends JPanel {
	private URL codebase; //to load the panels images
	private DefaultMutableTreeNode top; //contains all the rid nodes

	/**
	 * Key is the rid String and value is a Vector with the Community at index 0 and the Port at
	 * index 1. removeButtonPerformed reads it by those indices.
	 */
	private Hashtable ridToUpdate = new Hashtable(); //struture that will be returned at Client class
													 //contains the rid to update with their community and ports


    //init panel

	JScrollPane treeScrollPane = new JScrollPane(); //this scrollPane contains the tree
    JScrollPane ridListScrollPane = new JScrollPane(); //this scrollPane contains the list with rid to update
    JList ridList = new JList();
    JScrollPane infoScrollPane = new JScrollPane();  //shows the info (community or port) of selected node
	JTextArea infoArea = new JTextArea();
	
    JLabel addHintLabel = new JLabel();
	JLabel ridListLabel = new JLabel();
    
	
    JButton addButton = new JButton();
    JButton removeButton = new JButton();
    JButton modifyButton = new JButton();
    JLabel infoLabel = new JLabel();
    JButton addAllButton = new JButton();

    
    JTree tree;   //contains the ip_rid node and their community and port
    Client ref;

	//Create the panel
	public MyUpdateRidPanel() {

		//Manually setting the layout
		setLayout(null);
		// With a null layout nothing is placed automatically, so every component added here needs
		// explicit bounds to be visible.
		setSize(478,294);
		
		//init the tree scrollPane (to contain a tree)
		add(treeScrollPane);
		treeScrollPane.setBounds(31,33,260,128);
		
		//the scrollPane that contains the rid to update
        ridListScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		ridListScrollPane.setOpaque(true);
		add(ridListScrollPane);
		ridListScrollPane.setBounds(314,32,135,128);
		
		//The list with rid to update
		ridListScrollPane.getViewport().add(ridList);
		ridList.setBounds(0,0,115,124);
		
		//the scrollPane to view info (port number of community name)
		infoScrollPane.setOpaque(true);
		add(infoScrollPane);
		infoScrollPane.setBounds(29,224,260,61);
		infoScrollPane.getViewport().add(infoArea);
		infoArea.setBounds(0,0,256,57);
		
		//addHint
		addHintLabel.setText("Add one or more rid to update");
		add(addHintLabel);
		addHintLabel.setForeground(Color.black);
		addHintLabel.setBounds(35,12,182,17);
		
		
		//ridListLabel
		ridListLabel.setText("Rid to update");
		add(ridListLabel);
		ridListLabel.setForeground(Color.black);
		ridListLabel.setBounds(315,13,138,17);
		
		//add button
		addButton.setText("add");
        addButton.setActionCommand("add");
        add(addButton);
		addButton.setBounds(33,167,57,19);

		//remove button
        removeButton.setText("remove");
        removeButton.setActionCommand("remove");
        add(removeButton);
        removeButton.setBounds(315,167,80,19);		

		//modify button
		modifyButton.setText("modify");
        modifyButton.setActionCommand("modify");
        add(modifyButton);
		modifyButton.setBounds(208,167,83,19);

		//Info label
		infoLabel.setText("Info view");
        add(infoLabel);
		infoLabel.setForeground(Color.black);
		infoLabel.setBounds(36,201,173,21);

		//add all button
		addAllButton.setText("add all");
        addAllButton.setActionCommand("add all");
        add(addAllButton);
		addAllButton.setBounds(103,167,92,19);

		setBorderPanel();
		
		//creating an empty list
		DefaultListModel listModel = new DefaultListModel();
		// The add, add all and remove handlers cast the model to DefaultListModel, so any model
		// set on ridList must be of that type.
		ridList.setModel(listModel);
		
		// creating who handle the action
	    SymAction lSymAction = new SymAction();
	    addButton.addActionListener(lSymAction);
	    addAllButton.addActionListener(lSymAction);
	    modifyButton.addActionListener(lSymAction);
	    removeButton.addActionListener(lSymAction);
	}

	//constructor that pass the param that manage the images in the panel
	public MyUpdateRidPanel(URL codebase) {
		// this() builds every component first. codebase is only read by getURL when the tree is
		// built, so it must be set before setPanelComponent. With the no-argument constructor
		// codebase stays null.
		this();
		this.codebase = codebase;
	}

    /**
     * All four buttons share this listener and are told apart by identity of the event source.
     */
    class SymAction implements ActionListener {
	    public void actionPerformed(ActionEvent event) {
		    Object object = event.getSource();
		    if (object == addButton)
                addButtonPerformed(event);
            else if (object == addAllButton)
			    addAllButtonPerformed(event);
            else if (object == modifyButton)
			    modifyButtonPerformed(event);
            else if (object == removeButton)
			    removeButtonPerformed(event);			
	    }
    }
	
	/*
	 * To do when the add button is pushed
	 * the selected rid in the tree must be added to the list of rid to update, together with the community and the port
	 * of that rid
	 */
	void addButtonPerformed(ActionEvent event) {
		// tree exists only after setPanelComponent, so these handlers assume the tree has been
		// built.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent(); //selected node
		//if no node is selected
		if (node == null)
			return;
		//if the selected node is a leaf or the root is selected
		if (node.isLeaf() || tree.isRowSelected(0))
			return;
		
		//at this point the node selected is a node ip_rid, get the rid
		String rid = (String)node.getUserObject(); 

		//add the rid to the list, if it isn't present
		DefaultListModel lModel = (DefaultListModel)ridList.getModel();
		// The list is the duplicate check. A rid already listed is skipped, and its existing
		// ridToUpdate entry is not replaced.
		if ((lModel.contains(rid))==false)  {
			lModel.addElement(rid);
		
		//from the node, get Community node and Port node
		Enumeration enumeration = node.children();
		// createSingleNode adds the community child before the port child, so the first element is
		// the Community and the second is the Port. Changing that order breaks these casts.
		DefaultMutableTreeNode commNode = (DefaultMutableTreeNode)enumeration.nextElement(); //get the node of comm
		DefaultMutableTreeNode portNode = (DefaultMutableTreeNode)enumeration.nextElement();

		//get the object wrapped in each node
		Community c = (Community)commNode.getUserObject(); 
		Port p = (Port)portNode.getUserObject();

		//group match the rid with its info (community and port)
		Vector v = new Vector();
		v.addElement(c);
		v.addElement(p);
		// Same layout as read back in removeButtonPerformed: Community at index 0, Port at index
		// 1.
		ridToUpdate.put(rid,v); 
		}
	}
	
	
	/*
	 * To do when the remove button ic pushed
	 * The selected rid in the list of rid to update must be removed (together with his community and port)
	 */
	void removeButtonPerformed(ActionEvent event) {

		//get the selected index of the list
		int index = ridList.getSelectedIndex();  
		// getSelectedIndex gives -1 when nothing is selected. In that case nothing is removed, but
		// the dump below still runs.
		if (index!=-1) {
			//get the underlying model of the list
			DefaultListModel lModel = (DefaultListModel)ridList.getModel(); 

			//the rid selected
			String rid = (String)lModel.getElementAt(index); 

			//remove the rid from the list
			lModel.remove(index);

			//remove the rid from the ridToUpdate struct
			ridToUpdate.remove(rid);
		}
		// Prints every entry after each remove press. Hashtable key order is unspecified, so the
		// print order may differ from the list order.
		Enumeration enumeration = ridToUpdate.keys();
		//debug from here
			System.out.println("stampo la struttura dati");
			while (enumeration.hasMoreElements()) {
			String CurrKey = (String)enumeration.nextElement();
			System.out.println("Key : "+ CurrKey);
			Vector v = (Vector)ridToUpdate.get(CurrKey);
			Community c = (Community)v.elementAt(0);
			Port p = (Port)v.elementAt(1);
			System.out.println("Community : "+c.getCommunity()+" Port : "+p.getPort());
			}
	}
		
/*
	 * To do when the modify button is pushed
	 * Only leaf (community and port) can be modified
	 */
	void modifyButtonPerformed(ActionEvent event) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		if (node == null)
			return;
		
		//if the node is a leaf
		node.getUserObject();
		// Leaves hold either a Community or a Port. The failed Community cast is what routes a
		// Port to the port dialog.
		if (node.isLeaf()) {
			try {
			Community selectedCommunity = (Community)node.getUserObject(); 
			//the field has selected a community, so open the window to modify the community
				RidInfoCommunity commDialog = new RidInfoCommunity(selectedCommunity);
				commDialog.setVisible(true);
			} catch (ClassCastException e) { //if the selected leaf is a Port
				Port selectedPort = (Port)node.getUserObject(); //the field has selected a port, so open the window to modify the port
				RidInfoPort portDialog = new RidInfoPort(selectedPort);
				portDialog.setVisible(true);
			}
		}
	}
		
	
	/*
	*To do when the addAll button is preesed
	* All the rid fulfilling the requirement (ip of rid, community configured and port), will be add to the list with rid to update
	*/	
    void addAllButtonPerformed(ActionEvent event) {
		// Depth-first order visits the community and port leaves and each rid node before the
		// root, which comes last. Every non-leaf node, the root included, reaches the String cast
		// below.
		Enumeration enumeration = top.depthFirstEnumeration();
		while (enumeration.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumeration.nextElement();
			//adding the node to the list (and to the struct)
			if (node==null)
				continue;
			if (node.isLeaf())  //leaves are the community and port nodes
				continue;

			DefaultListModel lModel = (DefaultListModel)ridList.getModel();
			String rid = (String)node.getUserObject();
			// The text test skips any non-leaf node whose label contains "Rid", whether it is the
			// root or a rid. Rids already in the list are skipped as well, so pressing add all
			// twice adds nothing new.
			if ((lModel.contains(rid)==false) && (rid.indexOf("Rid")==-1)) {

				lModel.addElement(rid);
				
				// Same child order as in addButtonPerformed: community first, then port.
				Enumeration childEnum = node.children();
				DefaultMutableTreeNode commNode = (DefaultMutableTreeNode)childEnum.nextElement();
				DefaultMutableTreeNode portNode = (DefaultMutableTreeNode)childEnum.nextElement();
				
				Community c = (Community)commNode.getUserObject();
				Port p = (Port)portNode.getUserObject();
				
				Vector v = new Vector(); //grouping rid info (community and port)
				v.addElement(c);
				v.addElement(p);
				ridToUpdate.put(rid,v);
			}
		}
	}

	/*
	* Create node of the tree
	*/
	private void createNodes( DefaultMutableTreeNode root, Vector ridInfo ) {
		// Each record becomes one rid node under root. If two records share an ip, both nodes
		// appear, but add and add all keep only the first one because of the list check.
		Enumeration enumeration = ridInfo.elements();
		while ( (enumeration.hasMoreElements())) {
			GenericRecordIP currIp = (GenericRecordIP)enumeration.nextElement();
			// Community and Port each carry the ip, and new objects are made for every record.
			Community c = new Community(currIp.getIp(),currIp.getCommunity());
			Port p = new Port(currIp.getIp(),currIp.getPort());
			createSingleNode(currIp.getIp(),c,p,root);
		}
	}
	
	/*
	* Build a tree like that
	* -root
	*   -ip_rid
	*       -community
	*       -port 
	* Where root is the plus sign, ip_rid is the rid
	* and community and port are... again community and port
	* The Wrapped object of each node will be respectively
	* root (string), rid (string), community (Community object) and port (Port object)
	*/
	
	private void createSingleNode(String rid,Community comm,Port port,DefaultMutableTreeNode root) {
		DefaultMutableTreeNode routerId = null; 
		String nodeLabel = rid;
		routerId = new DefaultMutableTreeNode(nodeLabel);
		DefaultMutableTreeNode communityNode = new DefaultMutableTreeNode(comm);
		DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(port);
		//make the comonent group <community,port>
		routerId.add(communityNode);
		routerId.add(portNode);
		root.add(routerId);
	}

	//get the rid written in the list passed to the Client class
	public Enumeration getRidToUpdate(){
		// Returns only the values, each a Vector of Community then Port. The rid keys are not
		// included, and the order is not the list order.
		Enumeration enumeration = ridToUpdate.elements();
		return enumeration;
	}
	
	//set the image of the panel
	protected URL getURL(String filename){
		URL url = null;
		try {
				// With a null codebase a relative name like "zaltavel/gui/pc.jpg" has no protocol.
				// The URL constructor then throws MalformedURLException, and this method returns
				// null.
				url = new URL(codebase, filename);
 		    
		} catch (MalformedURLException e) {
			System.out.println("Couldn't create image: badly specified URL");
			return null;
		}
		return url;
	}
	private void setBorderPanel ( ) {
		setBorder ( BorderFactory. createEtchedBorder ( ) ) ;
	}
	
	//gives the reference to the client
	public void setClientRef(Client ref) {
		this.ref = ref;
	}

	//set the image of the tree
	private void setImageForTree(){
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// The same picture is used open and closed, so nodes with children look the same whether
		// expanded or collapsed. The leaf icon covers both community and port nodes.
		renderer.setOpenIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg"))); //the icon of node with children
		renderer.setClosedIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg"))); //the icon of node with children
		renderer.setLeafIcon(new ImageIcon(getURL("zaltavel/gui/setup2.jpg"))); 
		tree.setCellRenderer(renderer);
	}

	//build the tree
	public void setPanelComponent(Vector ridInfo,String rootTitle) { //rootTitle is the AS of the device
		// Each call builds a new tree and puts it in the scroll pane's viewport. ridList and
		// ridToUpdate are not cleared, so entries from an earlier call remain.
		top = new DefaultMutableTreeNode(rootTitle);
		
		createNodes(top,ridInfo);
		tree = new JTree(top);

		// The renderer is set on tree, so this must follow the JTree creation.
		this.setImageForTree();
	
		// tree accept only one selection
		tree.getSelectionModel().setSelectionMode
			(TreeSelectionModel.SINGLE_TREE_SELECTION);

		//Put the tree within the scroll pane
		treeScrollPane.getViewport().add(tree);

		//Add a listener to the tree
		tree.addTreeSelectionListener(new MyTreeListener());
	}

	/*
	* This class implements the TreeSelectionListener
	* Manage the selection of a node in the tree
	*/
	class MyTreeListener implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			// With single selection, this is the only selected node, or null when the selection is
			// cleared.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
			if (node == null)
				return;
			
			//if the node is a leaf
			node.getUserObject();
			if (node.isLeaf()) {
				try {
					// A failed cast here means the leaf holds a Port, which the catch handles. An
					// empty community string is shown as "no community".
					Community selectedCommunity = (Community)node.getUserObject();
					String toPrint = null; //to assign value to a string must be initialize
					if (selectedCommunity.getCommunity().equals(""))
						toPrint = "no community";
					else
						toPrint = selectedCommunity.getCommunity();
					infoArea.setText("Community : "+toPrint); 
				} catch (ClassCastException e1) { //if the selected leaf is a Port
					Port selectedPort = (Port)node.getUserObject();
					if (selectedPort.getPort() == MyConst.DEFAULT_NULL_SNMP_PORT) //the port number is none, so Port = none
						infoArea.setText("Port : no port"); 
					else
						infoArea.setText("Port : "+selectedPort.getPort());
				}
			}
			else {
				// For rid nodes and the root, the info area is emptied.
				infoArea.setText(""); //if the selected node isn't a leaf, set to the empty string the infoArea 
			}
			
		}
	}
}
