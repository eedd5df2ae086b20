/*
 * Wizard page that shows progress while OSPF link state advertisements are read from one IP and,
 * once results are in, a tree of router IDs and their IP records where SNMP community and port can
 * be set per record. The two-argument constructor loads the arrow and check icons relative to
 * codebase. setPanelComponent switches the icon and, when showAll is true, stores the router table
 * and area vector and builds the tree through createNodes. Selecting a leaf copies its community
 * and port into the text fields, and the two set buttons write the field text back into that same
 * GenericRecordIP. fillInput passes abrInfo and retrievedAreas on.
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

public class InterInputNoABRPanel extends JPanel {
  /**
   * Base URL that getURL resolves every icon path against.
   */
  private URL codebase;
  private OspfInterDiscoveryWizard wizard;
  /**
   * Maps router ID strings to DeviceAreas. The two-argument constructor starts it as an empty
   * table, and a non-null ridInfo in setPanelComponent replaces it.
   */
  private Hashtable abrInfo;
  /**
   * Stays null until setPanelComponent runs with showAll true and a non-null vector, so fillInput
   * can hand on null.
   */
  private Vector retrievedAreas;
  /**
   * Root of the tree, labelled with rootTitle; it is rebuilt on each showAll call.
   */
  private DefaultMutableTreeNode top;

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
   * Created anew each time setPanelComponent runs with showAll true; the button handlers and the
   * tree listener read it.
   */
  JTree tree;
  /**
   * setPanelComponent puts freccia on Progress1 when arrowOn is true and spunta otherwise.
   */
  ImageIcon freccia, spunta;

  /**
   * Places every component at fixed pixel bounds with a null layout. Both set buttons carry the
   * action command "set", so the shared SymAction tells them apart by event source instead.
   */
  public InterInputNoABRPanel() {
      setLayout(null);
      setSize(478,294);
      JLabel2.setText("getting ospf Link State Advertisements");
      add(JLabel2);
      JLabel2.setForeground(Color.black);
      JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
      JLabel2.setBounds(60,38,355,32);
      JLabel1.setText("ABR router detection");
      add(JLabel1);
      JLabel1.setForeground(Color.black);
      JLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
      JLabel1.setBounds(13,4,278,21);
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

  /**
   * Runs the layout constructor first, and stores codebase before setImageForPanel, because getURL
   * resolves the icon names against it.
   */
  public InterInputNoABRPanel(URL codebase, OspfInterDiscoveryWizard parent) {
    this();
    this.codebase = codebase;
    wizard = parent;
    abrInfo = new Hashtable();
    setImageForPanel();
    setBorderPanel();
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == JButton1)
        JButton1_actionPerformed(event);
      else if (object == JButton2)
        JButton2_actionPerformed(event);
    }
  }

  /**
   * Writes the community text into the GenericRecordIP of the selected leaf. With no selection it
   * returns. When the table is empty, the root has no children and is itself a leaf holding the
   * rootTitle String, so the cast fails and only a message is printed.
   */
  void JButton1_actionPerformed(ActionEvent event) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

/* if nothing is selected */
        if (node == null) return;

        node.getUserObject();
        try{
        if (node.isLeaf()) {
          GenericRecordIP currSelectedRid = (GenericRecordIP)node.getUserObject();
          currSelectedRid.setCommunity(txtCommunity.getText());
        }
        }catch(ClassCastException e){
          System.out.println("Non ci sono abr");
        }
  }

  /**
   * Same path as the community button, but passes the port field's raw text to setPort.
   */
  void JButton2_actionPerformed(ActionEvent event) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

/* if nothing is selected */
        if (node == null) return;

        node.getUserObject();
        try{
        if (node.isLeaf()) {
          GenericRecordIP currSelectedRid = (GenericRecordIP)node.getUserObject();
          currSelectedRid.setPort(txtPort.getText());
        }
        }catch(ClassCastException e){
          System.out.println("Non ci sono abr");
        }
  }

  /**
   * Adds one child per router ID key, in Hashtable enumeration order (not sorted), and under it
   * one leaf per GenericRecordIP from the DeviceAreas IP vector. Every router node therefore gets
   * at least one leaf, so router nodes never count as leaves for the edit handlers.
   */
  private void createNodes(DefaultMutableTreeNode root, Hashtable ridInfo) {
    DefaultMutableTreeNode routerId;
    Enumeration enumeration=ridInfo.keys();
    while(enumeration.hasMoreElements()) {
       String currRid=(String)enumeration.nextElement();
       routerId = new DefaultMutableTreeNode(currRid);
       DeviceAreas devAreas=(DeviceAreas)ridInfo.get(currRid);
         Vector ipInfo=devAreas.getIpInfo();
         Enumeration ipElements=ipInfo.elements();
         if(!ipInfo.isEmpty()){
           while(ipElements.hasMoreElements()){
             GenericRecordIP currIp=(GenericRecordIP)ipElements.nextElement();
             DefaultMutableTreeNode ipNode = new DefaultMutableTreeNode(currIp);
             routerId.add(ipNode);
           }
         }else{//se ip vuoto(community),setto l'ip con l'ip del routerId
           GenericRecordIP currIp=new GenericRecordIP();
           currIp.setIp(currRid);currIp.setCommunity("");currIp.setPort(MyConst.DEFAULT_NULL_SNMP_PORT);
           ipInfo.add(currIp);
           DefaultMutableTreeNode ipNode = new DefaultMutableTreeNode(currIp);
           routerId.add(ipNode);
         }
         root.add(routerId);
    }
  }

	/**
	 * Hands over the field references themselves, so community and port edits made through the
	 * tree reach the data object.
	 */
	public void fillInput(InterABR_NoABRPanelData interInputNoAbrPanelData) {
       interInputNoAbrPanelData.setAbrInfo(abrInfo);
       interInputNoAbrPanelData.setRetrievedAreas(retrievedAreas);
	}

  /**
   * On each selection change, fills the community and port fields from the selected leaf's record,
   * converting the port with String.valueOf. The root-only leaf case fails the cast and prints a
   * message.
   */
  class MyTreeListener implements TreeSelectionListener{
    public void valueChanged(TreeSelectionEvent e){
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

/* if nothing is selected */
        if (node == null) return;

        node.getUserObject();

        if (node.isLeaf()) {
          try{
            GenericRecordIP currSelectedRid = (GenericRecordIP)node.getUserObject();
            txtCommunity.setText(currSelectedRid.getCommunity());
            txtPort.setText(String.valueOf(currSelectedRid.getPort()));
          }catch(ClassCastException ex){
            System.out.println("Nodo iniziale");
          }

        }

    }
  }

  /**
   * Returns null when the filename cannot form a valid URL against codebase, after printing a
   * message.
   */
  protected URL getURL(String filename) {
    URL url=null;

    try {
      url = new URL(codebase, filename);
    }
    catch (MalformedURLException e) {
      System.out.println("Couldn't create image: badly specified URL");
      return null;
    }
    return url;
  }


  private void setBorderPanel() {
    setBorder(BorderFactory.createEtchedBorder());
  }

  private void setImageForPanel() {
    freccia = new ImageIcon(getURL("zaltavel/gui/freccia.jpg"));
    spunta = new ImageIcon(getURL("zaltavel/gui/spunta.jpg"));
   }

   /**
    * Nodes with children (the root and router IDs) get the pc icon whether expanded or not, and
    * leaf records get the mac icon.
    */
   private void setImageForTree() {
        DefaultTreeCellRenderer cellRenderer=new DefaultTreeCellRenderer();
    cellRenderer.setOpenIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
    cellRenderer.setClosedIcon(new ImageIcon(getURL("zaltavel/gui/pc.jpg")));
    cellRenderer.setLeafIcon(new ImageIcon(getURL("zaltavel/gui/mac.jpg")));
    tree.setCellRenderer(cellRenderer);
 }

  /**
   * arrowOn selects both the icon and the label weight: arrow with bold text, or check with plain
   * text.
   */
  public void setPanelComponent(boolean arrowOn, String ip,
                                boolean showAll,
                                Hashtable ridInfo, Vector retrievedAreas,
                                String rootTitle)
  {
    if (arrowOn) {
        Progress1.setIcon(freccia);
    }
    else {
        Progress1.setIcon(spunta);
    }

    // StringBuffer.append writes "null" for a null ip.
    JLabel2.setText( new StringBuffer("getting ospf Link State Advertisements from Ip ").append(ip).toString());

    if (arrowOn)
        JLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
    else
        JLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));

    if (showAll) {
      // Null arguments keep the earlier table and vector, so a later call can redraw the tree
      // without passing them again.
      if(ridInfo!=null)abrInfo=ridInfo;
      if(retrievedAreas!=null)this.retrievedAreas=retrievedAreas;
      top = new DefaultMutableTreeNode(rootTitle);
      createNodes(top,abrInfo);
      tree= new JTree(top);
      setImageForTree();
      tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      // Adding to the viewport replaces its single view, so an earlier tree is swapped out, not
      // stacked.
      JScrollPane1.getViewport().add(tree);
      tree.addTreeSelectionListener(new MyTreeListener());
    }

    // Runs whether or not showAll is true, so a call with false hides the tree and every community
    // and port control.
    JScrollPane1.setVisible(showAll);
    JLabel3.setVisible(showAll);
    txtCommunity.setVisible(showAll);
    txtPort.setVisible(showAll);
    JButton1.setVisible(showAll);
    JButton2.setVisible(showAll);
    JLabel4.setVisible(showAll);
    JLabel5.setVisible(showAll);
    JLabel6.setVisible(showAll);
  }


}
