/*
 * Panel that shows progress through four topology-detection steps and holds the results the wizard
 * later reads. The two-argument constructor first runs the no-argument one, which lays out labels,
 * icon slots and a hidden-later details button. It then stores the codebase, loads the step icons
 * from it and adds a border. setPanelComponent is called with step codes to move the current-step
 * icon and bold the active label. setRetrievableNotRetrievableAreas and setComputedGraph store
 * data that the details button and fillInput hand out.
 */
package zaltavel.gui;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import zaltavel.structures.graph.Graph;
import zaltavel.structures.gui.DetectingInterTopologyPanelData;
import zaltavel.utility.MyConst;

public class MyInterDetectingTopologyPanel extends javax.swing.JPanel {

   private URL codebase;
   private OspfInterDiscoveryWizard wizard;
   private int selectedOption;
   private Vector areasRetrieved;
   private Vector areasNotRetrievable;
   /**
    * Becomes true at COMPUTE_TOPOLOGY_FROM_LSDB and decides whether TOPOLOGY_COMPLETE shows the
    * details button.
    */
   private boolean getLsdb;//lsdb retrieved
   /**
    * -1 until setPanelComponent stores the caller's value; fillInput passes it on.
    */
   private int fromPanel;
   private Graph graph;

   JLabel JLabel1 = new JLabel();
   JLabel JLabel2 = new JLabel();
   JLabel JLabel3 = new JLabel();
   JLabel JLabel4 = new JLabel();
   JLabel JLabel5 = new JLabel();
   JCheckBox JUpdateRid = new JCheckBox();
   /**
    * The four Progress labels carry only icons, one beside each step label, JLabel2 through
    * JLabel5.
    */
   JLabel Progress1 = new JLabel();
   JLabel Progress2 = new JLabel();
   JLabel Progress3 = new JLabel();
   JLabel Progress4 = new JLabel();
   JButton JButton1 = new JButton();
   /**
    * freccia marks the step in progress and spunta marks finished steps; both are loaded relative
    * to the codebase.
    */
   ImageIcon freccia;
   ImageIcon spunta;

   public MyInterDetectingTopologyPanel() {
      //{{INIT_CONTROLS
setLayout(null);
setSize(478,294);
JLabel1.setText("Autonomous System Topology Detection");
add(JLabel1);
JLabel1.setForeground(java.awt.Color.black);
JLabel1.setFont(new java.awt.Font("Dialog", 1, 14));
JLabel1.setBounds(13,13,334,24);
JLabel2.setText("getting ospf Link State Advertisements");
add(JLabel2);
JLabel2.setForeground(java.awt.Color.black);
JLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
JLabel2.setBounds(87,57,228,32);
JLabel3.setText("computing topology from LSA");
add(JLabel3);
JLabel3.setForeground(java.awt.Color.black);
JLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
JLabel3.setBounds(87,101,205,32);
JLabel4.setText("creating network graph");
add(JLabel4);
JLabel4.setForeground(java.awt.Color.black);
JLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
JLabel4.setBounds(87,145,205,32);
JLabel5.setText("computing graph layout");
add(JLabel5);
JLabel5.setForeground(java.awt.Color.black);
JLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
JLabel5.setBounds(87,190,205,32);
JUpdateRid.setText(" Update founded RID information");
JUpdateRid.setActionCommand(" Update founded RID information");
add(JUpdateRid);
JUpdateRid.setFont(new java.awt.Font("Dialog", 0, 12));
JUpdateRid.setBounds(19,264,211,18);
add(Progress1);
Progress1.setBounds(56,61,27,27);
add(Progress2);
Progress2.setBounds(56,105,29,27);
add(Progress3);
Progress3.setBounds(56,149,27,27);
add(Progress4);
Progress4.setBounds(56,194,27,27);
JButton1.setText("details");
JButton1.setActionCommand("details");
add(JButton1);
JButton1.setForeground(java.awt.Color.black);
JButton1.setFont(new java.awt.Font("Dialog", 0, 12));
JButton1.setBounds(242,262,77,20);
      //}}
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);


    }

    /**
     * codebase must not be null, since its toString is printed before the icons are resolved
     * against it.
     */
    public MyInterDetectingTopologyPanel(URL codebase,
                OspfInterDiscoveryWizard parent) {
        this();
        this.codebase=codebase;
        this.wizard=parent;
        selectedOption=0;
        fromPanel=-1;
        getLsdb=false;
        System.out.println(new StringBuffer("CODEBASE :").
                        append(codebase.toString()).toString());
        setImageForPanel();
        setBorderPanel();
    }

    class SymAction implements java.awt.event.ActionListener {
      public void actionPerformed(java.awt.event.ActionEvent event) {
         Object object = event.getSource();
         if (object == JButton1)
            JButton1_actionPerformed(event);
      }
   }

   /**
    * Shows the area vectors as last set by setRetrievableNotRetrievableAreas; both are null if
    * that was never called.
    */
   void JButton1_actionPerformed(java.awt.event.ActionEvent event) {
        RetrievedAreaDetailPanel areaDetail=new RetrievedAreaDetailPanel(
                        areasRetrieved,areasNotRetrievable);
        areaDetail.setVisible(true);
   }

   /**
    * graph is null unless setComputedGraph ran first.
    */
   public void fillInput(DetectingInterTopologyPanelData detectingTopologyData){
        detectingTopologyData.setUpdateRid(JUpdateRid.isSelected());
        detectingTopologyData.setGraph(graph);
        detectingTopologyData.setFromPanel(fromPanel);
    }

    public Graph getComputedGraph() {
        return graph;
    }

   /**
    * Resolves filename relative to codebase; a malformed result is logged and null is returned.
    */
   protected URL getURL(String filename) {
        URL url = null;
        try {
            url = new URL(codebase, filename);
        } catch (MalformedURLException e) {
            System.out.println("Couldn't create image: badly specified URL");
            return null;
        }
        return url;
    }

    private void setBorderPanel(){
           setBorder(BorderFactory.createEtchedBorder());
    }

    public void setComputedGraph(Graph graph) {
        this.graph=graph;
    }

    private void setImageForPanel(){
        freccia = new ImageIcon(getURL("zaltavel/gui/freccia.jpg"));
        spunta = new ImageIcon(getURL("zaltavel/gui/spunta.jpg"));
    }

    /**
     * Option codes map to steps: RETRIEVE_LSDB_AND_TOPOLOGY fetching LSAs, COMPUTE_TOPOLOGY_FROM_LSDB computing topology, USE_CURRENT_TOPOLOGY building the graph,
     * GETTING_GRAPH_LAYOUT layout, TOPOLOGY_COMPLETE all done. Each branch un-bolds only the previous step's label, so the labels
     * read correctly only when the codes arrive in that order.
     */
    public void setPanelComponent(int option,int fromPanel){
        // fromPanel is kept only so fillInput can report it later.
        selectedOption=option;
        this.fromPanel=fromPanel;
        //to choose opportune icon,font for every selectedOption value
        if(selectedOption==MyConst.RETRIEVE_LSDB_AND_TOPOLOGY){
            // First step: arrow on step one, no icons on the rest, and only the LSA label bolded.
            Progress1.setIcon(freccia);
            Progress2.setIcon(null);
            Progress3.setIcon(null);
            Progress4.setIcon(null);
            JLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
            JButton1.setVisible(false);
        }
        if(selectedOption==MyConst.COMPUTE_TOPOLOGY_FROM_LSDB){
            // Each later step puts check icons on every earlier step and the arrow on the current
            // one.
            Progress1.setIcon(spunta);
            Progress2.setIcon(freccia);
            Progress3.setIcon(null);
            Progress4.setIcon(null);
            JLabel2.setFont(new java.awt.Font("Dialog", 0, 12));
            JLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
            JButton1.setVisible(false);
            // getLsdb is never reset. Once this instance has seen COMPUTE_TOPOLOGY_FROM_LSDB, the details button appears
            // at every later TOPOLOGY_COMPLETE.
            getLsdb=true;
        }
        if(selectedOption==MyConst.USE_CURRENT_TOPOLOGY){
            Progress1.setIcon(spunta);
            Progress2.setIcon(spunta);
            Progress3.setIcon(freccia);
            Progress4.setIcon(null);
            JLabel3.setFont(new java.awt.Font("Dialog", 0, 12));
            JLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
            JButton1.setVisible(false);
        }
        if(selectedOption==MyConst.GETTING_GRAPH_LAYOUT){
            Progress1.setIcon(spunta);
            Progress2.setIcon(spunta);
            Progress3.setIcon(spunta);
            Progress4.setIcon(freccia);
            JLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
            JLabel5.setFont(new java.awt.Font("Dialog", 1, 12));
            JButton1.setVisible(false);
        }

        if(selectedOption==MyConst.TOPOLOGY_COMPLETE){
            Progress1.setIcon(spunta);
            Progress2.setIcon(spunta);
            Progress3.setIcon(spunta);
            Progress4.setIcon(spunta);
            // All four steps get the check icon and the last label is un-bolded, so no step
            // remains highlighted.
            JLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
            //details are offered only once the lsdb has been retrieved
            if(getLsdb)
                JButton1.setVisible(true);
        }

    }

    public void setRetrievableNotRetrievableAreas(Vector areasRetrieved,
                Vector areasNotRetrievable){
        this.areasRetrieved=areasRetrieved;
        this.areasNotRetrievable=areasNotRetrievable;
    }
}
