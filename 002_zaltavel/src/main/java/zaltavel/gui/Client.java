/*
 * Hosts the applet front end. init lays out a JDesktopPane holding topology drawing frames, builds
 * the menu bar with icons loaded from a fixed file codebase, starts the configuration and action
 * singletons, and looks up the remote server through RMI. Menu choices reach MenuListener, which
 * dispatches on the item text to open drawing frames, to run the intra- or inter-area discovery
 * wizards against the selected frame, or to read and write a Graph through Java serialization.
 * Open frames and wizards are kept in two Hashtables keyed by boxed integer ids, so other classes
 * can find a frame by id and remove entries when windows close.
 */
package zaltavel.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import zaltavel.database.TopologyDatabase;
import zaltavel.exception.MyParseException;
import zaltavel.server.ServerRemoteInterface;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.NetworkInfo;
import zaltavel.structures.graph.Graph;
import zaltavel.utility.ConfigurationData;
import zaltavel.utility.RunAction;

/**
 * Classe che rappresenta il front end dell'applicazione, dovra' comunicare con il server
 * tramite chiamate RMI...
 */
public class Client extends JApplet {
  /**
   * Created once with the applet. The Settings item only shows it, so values entered there persist
   * between openings and stay reachable through getSettings.
   */
  private SettingFrame settingFrame=	new SettingFrame("Settings");
  /**
   * Assigned by initZaltavelServerConnection; it remains null when the registry lookup fails.
   */
  public ServerRemoteInterface server;
  /**
   * Base for every icon URL built by getURL; it is assigned at the start of createMenu, before any
   * icon there is resolved.
   */
  private URL fixedCodebase;
  /**
   * One chooser is shared by Open and Save, so the directory last visited in one dialog carries
   * over to the other.
   */
  final JFileChooser fc =new JFileChooser();
   /*
   MENU
   */
  JMenuBar menuBar = new JMenuBar();
  JMenu topologyMenu= new JMenu("Discovery OSPF");
  JMenu fileMenu= new JMenu("File");
  JMenu editMenu= new JMenu("Edit");
  JMenu helpMenu= new JMenu("Help");

  ImageIcon newIcon;
  ImageIcon openIcon;
  ImageIcon saveIcon;
  ImageIcon settingsIcon;
  ImageIcon interDiscoveryIcon;
  ImageIcon intraDiscoveryIcon;
  ImageIcon topologyIcon;
  ImageIcon contentsIcon;
  ImageIcon questionIcon;
  
  private JDesktopPane desktop;
  /**
   * Maps an Integer frame id to its TopologyInternalFrame; boxed Integers compare by value, so a
   * fresh new Integer(id) finds the entry.
   */
  private Hashtable internalFrames =new Hashtable();
  /**
   * Holds both intra- and inter-area wizards, keyed by the index of the frame they were opened on;
   * a second wizard on the same frame replaces the earlier entry.
   */
  private Hashtable wizardIntraFrames =new Hashtable();

  /**
   * A single listener is shared by every menu item and tells the items apart by their label text.
   */
  MenuListener menulistener = new MenuListener(this);
  public void createGraph() {
    try {
      System.out.println("Avvio la generazione del grafo");
      TopologyDatabase db = new TopologyDatabase(); 
      Graph graph=db.getIntraAreaGraph("0.0.0.0","150");
      System.out.println("PASSO IL GRAFO AL SERVER..........");
      server.printGraph(graph);
      
    }catch (SQLException sqlEx) {
      System.out.println("Exception SQL : "+sqlEx.getMessage());
    }
    catch (MyParseException parseEx) {
      System.out.println("Parse Excpetion : "+parseEx.getMessage());
    }
    catch (RemoteException remEx) {
      System.out.println("Remote Excpetion : "+remEx.getMessage());
    }
  }
  /**
*
* @param test if the created frame is the first frame of desktop
*/
public void createInternalFrame(boolean test)
 {
   // If setSelected is vetoed, the put is skipped, so the frame stays on the desktop but
   // getTopologyFrameFromID cannot find it.
   TopologyInternalFrame frame = new TopologyInternalFrame(this,test);
   desktop.add(frame);
   try
     {
       frame.setVisible(true);
       frame.setSelected(true);
       internalFrames.put(new Integer(frame.getId()),frame);
     }
   catch(PropertyVetoException e){}
 }

  private void createMenu() {
     try
     {
      // Every icon path is resolved against this absolute local directory, so the images must
      // exist there at run time; a malformed URL only logs a message.
      fixedCodebase =new URL("file:/c:/zaltavel/Client/");
    }
     catch (MalformedURLException e) {
       System.out.println("Couldn't load menu image");
     }  
     // Each ImageIcon gets its URL from getURL, which returns null for a badly formed name.
     newIcon=new ImageIcon(this.getURL("zaltavel/gui/new.jpg"));
     openIcon = new ImageIcon(this.getURL("zaltavel/gui/open.jpg"));
     saveIcon = new ImageIcon(this.getURL("zaltavel/gui/save.jpg"));
     settingsIcon =new ImageIcon(this.getURL("zaltavel/gui/settings.jpg"));
     interDiscoveryIcon =new ImageIcon(this.getURL("zaltavel/gui/interdiscovery.jpg"));
     intraDiscoveryIcon =new ImageIcon(this.getURL("zaltavel/gui/intradiscovery.jpg"));
     topologyIcon =new ImageIcon(this.getURL("zaltavel/gui/topology.jpg"));
     contentsIcon =new ImageIcon(this.getURL("zaltavel/gui/help2.jpg"));
     questionIcon =new ImageIcon(this.getURL("zaltavel/gui/about.jpg"));
    //building the File Menu
    JMenuItem fileElement = new JMenuItem("New..");
    fileElement.setIcon(newIcon);
    // Labels such as "New.." double as commands, because MenuListener matches on getText; changing
    // a label here requires changing the matching string there.
    fileElement.addActionListener(menulistener);
    fileMenu.add(fileElement);

    JMenuItem openElement = new JMenuItem("Open File..");
    openElement.setIcon(openIcon);
    openElement.addActionListener(menulistener);
    fileMenu.add(openElement);
    
    JMenuItem saveElement = new JMenuItem("Save");
    saveElement.setIcon(saveIcon);
    saveElement.addActionListener(menulistener);
    fileMenu.add(saveElement);
    //building the Settings Menu
    JMenuItem editElement = new JMenuItem("Settings");
    editElement.setIcon(settingsIcon);
    editElement.addActionListener(menulistener);
    editMenu.add(editElement);
    
    this.setJMenuBar(menuBar);
    //building the Topology Menu
    JMenuItem interElement = new JMenuItem("Inter-Area Connections");
    interElement.setIcon(interDiscoveryIcon);
    interElement.addActionListener(menulistener);
    topologyMenu.add(interElement);

    JMenuItem intraElement = new JMenuItem("Intra-Area Connections");
    intraElement.setIcon(intraDiscoveryIcon);
    intraElement.addActionListener(menulistener);
    topologyMenu.add(intraElement);
    
    //bulding help Menu
    JMenuItem contentsElement = new JMenuItem("Contents");
    contentsElement.setIcon(contentsIcon);
    contentsElement.addActionListener(menulistener);
    helpMenu.add(contentsElement);
    
    JMenuItem questionElement = new JMenuItem("About");
    questionElement.setIcon(questionIcon);
    questionElement.addActionListener(menulistener);
    helpMenu.add(questionElement);
    
    // Menus appear left to right in the order they are added: File, Edit, Discovery OSPF, Help.
    menuBar.add(fileMenu);
    menuBar.add(editMenu);
    menuBar.add(topologyMenu);
    menuBar.add(helpMenu);
  }

  /**
  *
  * @return the class variable for the setting of discovery module
  */
  public SettingFrame getSettings()
  {
    return settingFrame;
  }
  
  /**
  * used by another class to get refenrence for this class to root pane of wizard 2
  * @return the current this reference
  */
  public Client getThisRef()
  {
    // Inside MenuListener a plain this would be the listener, so dialogs call this method to get
    // the applet as their parent.
    return this;
  }

  /**
*used to get the reference of the InternalFrame with that id
* @param id the id of the selected frame
* @return reference ot the frame
*/
public TopologyInternalFrame getTopologyFrameFromID(int id)
{  
    //getting the actual object from hashtable internalFrames
    TopologyInternalFrame result=(TopologyInternalFrame) internalFrames.get(new Integer(id));
    // Returns null when no frame is registered under id, for example after removeInternalFrame or
    // after a vetoed selection.
    return result;
}

protected URL getURL(String filename) {
               			URL url = null;
               			try {
               				// The name is resolved relative to fixedCodebase, so
               				// "zaltavel/gui/new.jpg" becomes
               				// file:/c:/zaltavel/Client/zaltavel/gui/new.jpg; a malformed result
               				// yields null instead of an exception.
               				url  = new URL(fixedCodebase, filename);
               				return url;
               			} catch (MalformedURLException e) {
               				System.out.println("Couldn't create image: badly specified URL");
               				return null;
               			}
        		}



public void init() {
    // Client property that Swing reads to skip its check on access to the system event queue when
    // running as an applet.
    getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
    // The null layout and background apply to the original content pane, which paneSetting then
    // replaces with the desktop.
    getContentPane().setLayout(null);
   
    getContentPane().setBackground(new Color(204,204,204));
    setSize(865,712);
    SymAction lSymAction = new SymAction();
    // Order matters: paneSetting creates the desktop and its first frame, createMenu loads icons
    // and menus, and startServices connects to the server last, so a failed lookup shows its
    // warning over a window that is already built.
    paneSetting();
    createMenu();
    startServices();
   }

  private void initZaltavelServerConnection() {
    try {

      // Looks up the object bound as ZaltavelServer in the RMI registry on localhost port 2000;
      // the lookup is tried only once, so the server must be bound before the applet starts.
      server = (ServerRemoteInterface) Naming.lookup("//localhost:2000/ZaltavelServer");
      System.out.println("Zaltavel server founded....");

    }
    catch (RemoteException e) {
      JOptionPane.showMessageDialog(this,"ZaltavelServer probably down, retry later","ZaltavelServer not found",JOptionPane.WARNING_MESSAGE);
      System.out.println("ZaltavelServer is down");
    }
    catch (NotBoundException e) {
      JOptionPane.showMessageDialog(this,"ZaltavelServer probably down, retry later","ZaltavelServer not found",JOptionPane.WARNING_MESSAGE);
      System.out.println("The request object is not bounded");
    }
    catch (MalformedURLException e) {
      // A malformed URL is only logged, with no dialog.
      System.out.println("Invalid URL");
    }
  }

public static void main(String[] args) {
	// Runs the applet as a desktop program: no browser calls init, so main calls it, then places
	// the applet in the centre of an ApplClient window and shows it.
	ApplClient applet = new ApplClient("Zaltavel v1.0");
	Client client = new Client();
	client.init();
	applet.getContentPane().add("Center", client);
	applet.show();	
}

/**
*
* @param filename the file absolute path name
* @return the opened graph stored in the file
*/
public Graph openScene(String filename)
{
    // Stays null if opening, reading or casting fails; the Open File handler treats null as a
    // wrong file format.
    Graph currentGraph=null;
    try
    {
        FileInputStream stream=new FileInputStream(filename);
        try
        {
            ObjectInputStream input=new ObjectInputStream(stream);
            // Reads exactly one serialized object and expects a Graph, matching the single object
            // that saveScene writes.
            currentGraph =(Graph)input.readObject();
        }
        finally
        {
            // Closing in finally releases the file even when readObject throws.
            stream.close();
        }
    }
    catch (IOException ex){
        System.out.println("Opening Exception... "+ex.getMessage());
    }
    catch (ClassNotFoundException | ClassCastException ex){
        System.out.println("Opening casting exception"+ex.getMessage());
    }
    return currentGraph;
}
//this will populate the content pane
private void paneSetting()
{
    //la pane verra' centrata quindi vuota
   desktop = new JDesktopPane(); //non mi interessano quindi ho il default layout
   //call default when container starts since now there is no specific file path
   this.createInternalFrame(false);
   // One frame is created before the desktop becomes the content pane, so the applet starts with
   // an empty drawing already open.
   setContentPane(desktop);
   // Outline mode draws only the frame border while a frame is dragged, instead of repainting its
   // contents.
   desktop.putClientProperty("JDesktopPane.dragMode", "outline");
  }

  public void printNetwork(NetworkInfo info) {
    // Prints the network's address, mask and transit flag, then one line per attached router with
    // its IP and area; every element of the list is cast to GenericRecordIP.
    System.out.println("NET : "+info.getIpNet()+ " NETM :"+info.getNetmask()+ "transit :"+info.isTransit());
    Vector router=info.getAttacchedRouterList();
    for(Enumeration enumeration = router.elements(); enumeration.hasMoreElements(); ) {
      GenericRecordIP curr=(GenericRecordIP)enumeration.nextElement();
      System.out.println("ATTACCHED ROUTER : "+curr.getIp() + " AREA : "+curr.getAreaId());
    }
  }
   /**
       *Removes the actual intra frame from the hastable
       * @param id the current frame id
       * @return true se cancellazione avevuta
       *         false altrimenti
       */
  public boolean removeInternalFrame(int id)
  {
      // Returns true only if id was registered; an unknown id leaves the table unchanged.
      if (internalFrames.remove(new Integer(id))!=null)
	  return true;
      return false;
  }

  public boolean removeIntraWizardFrame(int id)
  {
      // Same contract for the wizard table, keyed by frame index.
      if (wizardIntraFrames.remove(new Integer(id))!=null)
	  return true;
      return false;
  }

  public void saveScene(String filename, Graph drawedGraph)
{
    System.out.println("FILENAME : "+filename);
    try
    {
        // FileOutputStream creates the file or truncates an existing one before the graph is
        // written.
        FileOutputStream ostream =new FileOutputStream(filename);
        try
        {
            ObjectOutputStream output =new ObjectOutputStream(ostream);
            output.writeObject(drawedGraph);
            // flush pushes the serialized bytes out of the object stream's buffer before the file
            // is closed in finally.
            output.flush();
        }
        finally
        {
            ostream.close();
        }
    }
    catch (IOException ex){
        System.out.println("Saving Exception... "+ex.getMessage());
        // Write errors are both logged and shown to the user, while read errors in openScene are
        // only logged.
        showMessageDialog(ex.getMessage(),"Error in saving");
    }

}
/**
 *
 * @param message message to display
 * @param title message title
 */
public void showMessageDialog(String message, String title) {
  JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
}

 class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {}
	}

  class MenuListener implements ActionListener {
      private Client ref;

      public MenuListener(Client ref) {
      this.ref = ref;
      }
    public void actionPerformed(ActionEvent event) {

      // Every registered source is a JMenuItem, so the cast holds; the label checks below are
      // separate ifs rather than else-ifs, so each label must be distinct.
      JMenuItem source = (JMenuItem)(event.getSource());
      String choice = source.getText();
      OspfIntraDiscoveryWizard intraWizard;
      OspfInterDiscoveryWizard interWizard;
      if (choice.equals("Intra-Area Connections")) {
        // An index of 0 is treated as no document selected; otherwise the wizard receives the
        // index and this applet.
        int currentInternalFrame=TopologyInternalFrame.getSelectedFrameIndex();
        if (currentInternalFrame==0)
          JOptionPane.showMessageDialog(getThisRef(),
                              "Create a new document first",
                               "Information",
                               JOptionPane.WARNING_MESSAGE);
        else
        {    
          intraWizard = new OspfIntraDiscoveryWizard(currentInternalFrame,ref);
          // put returns any wizard already registered for this frame; that entry is replaced and
          // only a warning is printed.
          if (wizardIntraFrames.put(new Integer(currentInternalFrame),intraWizard)!=null)
              System.out.println("Warning key already used, current value updated");
          intraWizard.show();
        }

      }
      if (choice.equals("Inter-Area Connections")) {
        int currentInternalFrame=TopologyInternalFrame.getSelectedFrameIndex();
        if (currentInternalFrame==0)
          JOptionPane.showMessageDialog(getThisRef(),
                              "Create a new document first",
                              "Information",
                              JOptionPane.WARNING_MESSAGE);
        else
        {    
          interWizard = new OspfInterDiscoveryWizard(currentInternalFrame,ref);
          // Inter wizards use the same table and key, so opening one on a frame that already has
          // an intra wizard replaces that entry.
          if (wizardIntraFrames.put(new Integer(currentInternalFrame),interWizard)!=null)
            System.out.println("Warning key already used, current value updated");
          interWizard.show();
        }

      }

      if(choice.equals("New..")) {
          createInternalFrame(false);
      }

      if(choice.equals("Open File..")) {
           //on open i create an internal frame and see the data
           int returnVal = fc.showOpenDialog(ref);
           if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                Graph currentGraph=ref.openScene(file.getAbsolutePath());
                if (currentGraph==null)
                    JOptionPane.showMessageDialog(getThisRef(),
                                                  "Incorrect file format","Information",JOptionPane.WARNING_MESSAGE);
                else
                {
                   createInternalFrame(false);
                   // The graph goes to the frame found through the selected index right after
                   // creation, so this path expects the newly created frame to be the selected
                   // one.
                   TopologyInternalFrame currentInternalFrame=getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
                   currentInternalFrame.setGraphToDraw(currentGraph);
                }
              } else
                return;
      }
      if(choice.equals("Save")) {
          int returnVal = fc.showSaveDialog(ref);
          if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = fc.getSelectedFile();
                // Save returns without a message when no frame matches the selected index or when
                // that frame has no graph yet.
                TopologyInternalFrame currentInternalFrame=ref.getTopologyFrameFromID(TopologyInternalFrame.getSelectedFrameIndex());
                if (currentInternalFrame==null)
                    return;
                //Questa operazione la faccio solo se ho disegnato oppure se ho scoperto una rete
                //getto lo stato del grafo
                Graph currentGraph=currentInternalFrame.getGraph();
                if (currentGraph==null)
                    return;
                ref.saveScene(file.getAbsolutePath(),currentGraph);
              } else
                return;

      }
      if(choice.equals("Settings")) {
          settingFrame.show();
      }
      if(choice.equals("Contents")) {
          JOptionPane.showMessageDialog(getThisRef(),
              "File: New.. opens a drawing, Open File.. and Save read and write a drawing.\n"+
              "Edit > Settings: SNMP timeout, retries, default port and table mode.\n"+
              "Discovery OSPF > Intra-Area Connections or Inter-Area Connections: click into a drawing first,\n"+
              "give the router address, the AS and the community, then follow the steps of the wizard.\n"+
              "In a drawing, right-click routers, networks and areas for their menus;\n"+
              "the toolbar buttons are named by their tooltips.",
              "Contents",JOptionPane.INFORMATION_MESSAGE);
      }
      if(choice.equals("About")) {
          JOptionPane.showMessageDialog(getThisRef(),"Zaltavel v1.0","About",JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }
  
  /**
* start all background services needed
*/
private void startServices() {
  // Calls both singletons so they exist before the server lookup; the returned instances are not
  // kept here.
  ConfigurationData.getIstance();
  RunAction.getIstance();
  this.initZaltavelServerConnection();
}
}
