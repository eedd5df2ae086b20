/*
 * Shows one step of the inter-area discovery wizard: a progress line with an arrow or check icon
 * and, once enabled, a tree of found ABR router ids with their IP records, plus fields to edit
 * each record's community and port. setPanelComponent builds the tree from a table mapping router
 * id to DeviceAreas. Its leaves wrap the GenericRecordIP objects held in that table, so the set
 * buttons change those records in place. fillInput then hands the same table and area vector to an
 * InterABR_NoABRPanelData, carrying the edits. Icons are resolved against the codebase given to
 * the two-argument constructor.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.gui.InterABR_NoABRPanelData;
import zaltavel.utility.MyConst;

/**
* Permette di mostrare all'utente informazioni sulla fase di scoperta degli abr
*/
public class InterAbrFoundedPanel extends JPanel {
	private URL codebase;
	private OspfInterDiscoveryWizard wizard;
    /**
     * Router id (String) mapped to DeviceAreas; empty until setPanelComponent supplies a table.
     */
    private Hashtable abrInfo;
    //serve per detenere le rid delle reti trovate
    private Vector retrievedAreas;
	JLabel JLabel2 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel Progress1 = new JLabel();
	JScrollPane JScrollPane1 = new JScrollPane();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JTextField txtCommunity = new JTextField();
	JTextField txtPort = new JTextField();
	JLabel JLabel6 = new JLabel();
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
  	/**
  	 * Created only by setPanelComponent with showAll true; the set buttons and the tree listener
  	 * use it, and the buttons become visible only after such a call.
  	 */
  	JTree tree;
  	ImageIcon freccia;
  	ImageIcon spunta;
  	private DefaultMutableTreeNode top;
	
    public InterAbrFoundedPanel() {
		// Lays out every component with absolute bounds on a null layout; codebase, wizard and the
		// tables stay unset here, and the two-argument constructor supplies them.
		setLayout(null);
		setSize(478,294);
		
		JLabel2.setText("getting ospf Link State Advertisements");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel2.setBounds(60,38,355,32);
		
		JLabel1.setText("ABR router detection from Backbone LSDB");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
		JLabel1.setBounds(13,4,306,22);
		
		
		add(Progress1);
		Progress1.setBounds(23,41,27,27);
		
		add(JScrollPane1);
		JScrollPane1.setBounds(19,135,218,121);
		
		JLabel4.setText("community");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("Dialog", Font.PLAIN, 10));
		JLabel4.setBounds(274,159,146,15);
		
		JLabel3.setText("Founded ABR rid");
		add(JLabel3);
		JLabel3.setForeground(Color.black);
		JLabel3.setFont(new Font("Dialog", Font.PLAIN, 10));
		JLabel3.setBounds(20,113,108,19);
		
		JLabel5.setText("Specify community info for founded abr to improve discovery process");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
		JLabel5.setBounds(20,264,406,24);
		add(txtCommunity);
		txtCommunity.setBounds(274,137,110,20);
		add(txtPort);
		txtPort.setBounds(274,193,110,20);
		
		JLabel6.setText("port");
		add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("Dialog", Font.PLAIN, 10));
		JLabel6.setBounds(276,217,146,15);
		
		JButton1.setText("set");
		// Both buttons carry the same action command "set", so SymAction tells them apart by
		// source object.
		JButton1.setActionCommand("set");
		add(JButton1);
		JButton1.setBounds(404,138,63,19);
		
		JButton2.setText("set");
		JButton2.setActionCommand("set");
		add(JButton2);
		JButton2.setBounds(405,194,63,19);
		
		
       
       
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		
    }

    public InterAbrFoundedPanel(URL codebase, OspfInterDiscoveryWizard parent) {
      // this() builds all components first; codebase is assigned before setImageForPanel, which
      // resolves icons against it.
      this();
      this.codebase = codebase;
      wizard = parent;
      abrInfo=new Hashtable();      
      retrievedAreas=new Vector();
      setImageForPanel();
      setBorderPanel();
    }

    void JButton1_actionPerformed(ActionEvent event)
	{
		// Aggiorna i dati dell'albero con i dati delle caselle del pannello
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
 		if (node == null) return;
 		Object nodeInfo = node.getUserObject();
 		// Only leaves wrapping a GenericRecordIP are changed; router-id nodes hold a String and
 		// always get a child in createNodes, and the root holds the title String.
 		if (node.isLeaf() && nodeInfo instanceof GenericRecordIP) {
	 		GenericRecordIP currSelectedRid=(GenericRecordIP) node.getUserObject();
	 		// Changes the record object itself, which is the same object stored in abrInfo, so
	 		// fillInput later passes the new community on.
	 		currSelectedRid.setCommunity(txtCommunity.getText());
	 	}
	} 
	
	void JButton2_actionPerformed(ActionEvent event)
	{
	// Aggiorna i dati dell'albero con i dati delle caselle del pannello
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
 		if (node == null) return;
 		Object nodeInfo = node.getUserObject();
 		if (node.isLeaf() && nodeInfo instanceof GenericRecordIP) {
	 		GenericRecordIP currSelectedRid=(GenericRecordIP) node.getUserObject();
	 		// The port text is stored exactly as typed.
	 		currSelectedRid.setPort(txtPort.getText());
  		}
	}
    private void createNodes(DefaultMutableTreeNode root,Hashtable ridInfo) {
    for (Enumeration enumeration=ridInfo.keys();enumeration.hasMoreElements(); ) {
          //metto le rid nella tabella
      	  String currRid=(String)enumeration.nextElement();
          DefaultMutableTreeNode routerId = new DefaultMutableTreeNode(currRid);
      	  //utilizzo l'albero perche' potrebbe contenere ip multipli
      	  // gia informazioni sulla community le recupero
          DeviceAreas devAreas=(DeviceAreas) ridInfo.get(currRid);
      	  Vector ipInfo=devAreas.getIpInfo();
          if (!ipInfo.isEmpty()) {
            for (Enumeration ipEnumeration=ipInfo.elements();ipEnumeration.hasMoreElements(); ) {
                GenericRecordIP currIp=(GenericRecordIP)ipEnumeration.nextElement();
                DefaultMutableTreeNode ipNode = new DefaultMutableTreeNode(currIp);
                routerId.add(ipNode);
              }
          } else {
            //inserisco nella tabella
            //creo un oggetto GenericIpInfo
            GenericRecordIP currIp = new GenericRecordIP();
            currIp.setIp(currRid);
            currIp.setCommunity("");
            currIp.setPort(MyConst.DEFAULT_NULL_SNMP_PORT);
            ipInfo.add(currIp);
            DefaultMutableTreeNode ipNode = new DefaultMutableTreeNode(currIp);
            routerId.add(ipNode);
          }
          root.add(routerId);
        }//end for

      }
    	
    	
      public void fillInput(InterABR_NoABRPanelData interInputAbrPanelData) {
          // Both values are passed by reference, so they include records edited through the tree
          // and defaults added by createNodes.
          interInputAbrPanelData.setAbrInfo(abrInfo);
          interInputAbrPanelData.setRetrievedAreas(retrievedAreas);
      }
      protected URL getURL(String filename) {
    	URL url = null;
    try {
      // Resolves filename relative to codebase and returns null on a malformed URL.
      url  = new URL(codebase, filename);
        return url;
        } catch (MalformedURLException e) {
          System.out.println("Couldn't create image: badly specified URL");
          return null;
        }
    }
    
      private void setBorderPanel() {
    this.setBorder(BorderFactory.createEtchedBorder());
    }
    private void setImageForPanel() {
  		// freccia is shown on Progress1 when setPanelComponent gets arrowOn true, spunta
  		// otherwise.
  		freccia=new ImageIcon(getURL("zaltavel/gui/freccia.jpg"));
  		spunta=new ImageIcon(getURL("zaltavel/gui/spunta.jpg"));
  	}
  	private void setImageForTree() {
      DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
      // Router-id nodes, open or closed, share one icon, and record leaves get another.
      renderer.setOpenIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
      renderer.setClosedIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
      renderer.setLeafIcon(new ImageIcon(getURL("zaltavel/gui/mac.jpg")));
      tree.setCellRenderer(renderer);
      
    }
      /**
    *
    * @param arrowOn
    * @param ip
    * @param showAll
    * @param ridInfo hastable whith abr details
    * @param retrievedAreas vector of retrieved areas
    * @param rootTitle
    */
    public void setPanelComponent(boolean arrowOn, String ip, boolean showAll,
                                  Hashtable ridInfo,Vector retrievedAreas,String rootTitle)
    {
 		//lo rendo visibile sempre in altro modo
		if (arrowOn)
       		Progress1.setIcon(freccia);
       	else
      		Progress1.setIcon(spunta);
  		// The ip is appended to the fixed label text on every call, and arrowOn also sets bold for
  		// the active step.
  		JLabel2.setText("getting ospf Link State Advertisements from Ip "+ip);
		//rendo in neretto il pannello attivo
		if (arrowOn)
       		JLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
       	else
       		JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
  		
		//rendo i componenti di discovery abr visibili se indicato
		if (showAll)
  		{
   			// A null ridInfo or retrievedAreas keeps the data already held, so a call with nulls
   			// rebuilds the tree from the earlier table.
   			if (ridInfo !=null)
   				abrInfo=ridInfo;
   			if (retrievedAreas!=null)
   				this.retrievedAreas=retrievedAreas;
    		// Each showAll call builds a fresh tree that replaces the scroll pane's view, dropping
    		// the previous selection; createNodes may add default records to abrInfo here.
    		top = 
	    		new DefaultMutableTreeNode(rootTitle);
			createNodes(top,abrInfo);
          	tree = new JTree(top);
          	tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
          	
          	
          	JScrollPane1.getViewport().add(tree);
        	tree.addTreeSelectionListener(new MyTreeListener());
        	this.setImageForTree();
  		}
  		//aggiorno la visibilita'
      	JScrollPane1.setVisible(showAll);
  		// Every discovery control follows showAll, so passing false hides them even if a tree was
  		// built earlier.
  		JLabel3.setVisible(showAll);
  		txtCommunity.setVisible(showAll);
  		txtPort.setVisible(showAll);
  		JButton1.setVisible(showAll);
  		JButton2.setVisible(showAll);
  		JLabel4.setVisible(showAll);
  		JLabel5.setVisible(showAll);
  		JLabel6.setVisible(showAll);
 
	} 
	class MyTreeListener implements TreeSelectionListener {
    
    
		public void valueChanged(TreeSelectionEvent e) {
       		// Copies the selected leaf's values into the text fields, so a set click starts from
       		// the record's current community and port.
       		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
       		if (node == null) return;
       		Object nodeInfo = node.getUserObject();
       		if (node.isLeaf()) 
       		{
			try
       		{
          	    // A leaf whose user object is not a GenericRecordIP, such as the lone root when
          	    // the table is empty, throws ClassCastException, which is caught and logged.
          	    GenericRecordIP currSelectedRid=(GenericRecordIP) node.getUserObject();
        	  	txtCommunity.setText(currSelectedRid.getCommunity());
          		txtPort.setText(String.valueOf(currSelectedRid.getPort()));
        	} catch (ClassCastException e1) {System.out.println("Nodo iniziale");}
       		} 
    	}
     
	}	


    class SymAction implements ActionListener
    {
    	public void actionPerformed(ActionEvent event)
    	{
    		// Dispatch is by identity of the source button, since both share one action command.
    		Object object = event.getSource();
			if (object == JButton1)
				JButton1_actionPerformed(event);
    	    else if (object == JButton2)
				JButton2_actionPerformed(event);
      	}
    }

}
