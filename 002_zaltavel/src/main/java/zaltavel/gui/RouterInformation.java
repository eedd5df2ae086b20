package zaltavel.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import zaltavel.database.GenericDatabase;
import zaltavel.database.LinkStateDatabase;
import zaltavel.database.TopologyDatabase;
import zaltavel.structures.DeviceInterface;
import zaltavel.structures.GenericRecordIP;

public class RouterInformation extends JFrame {
	
	private RouterGenericPropertyPanel routerPropertyPanel;
	private RouterNetConnectionPanel routerNetConnectionPanel;
	private RouterRouterConnectionPanel routerRouterConnectionPanel;
	private RouterSummaryExternalNetPanel routerSummaryExternalNetPanel;
	private RouterAreaConnectionPanel routerAreaConnectionPanel;
	
	
	 JTabbedPane JTabbedPane1 = new JTabbedPane();

	//Booleans to see when panels have empty data to show
	private boolean e_1=true;//Id propertypanel
	private boolean e_2=true;//routerconnection panel	
	private boolean e_3=true;//network connection panel
	private boolean e_4=true;//summary external panel
	private boolean e_5=true;//area router panel
	
	public RouterInformation() {
				setTitle("Router information");
				getContentPane().setLayout(null);
				setSize(765,367);
				setVisible(false);
				getContentPane().add(JTabbedPane1);
				JTabbedPane1.setBounds(12,2,731,313);
		
				SymAction lSymAction = new SymAction();
			}
	
	public RouterInformation(String rid,boolean sAbr,boolean sAsbr,String as,int selected,Vector links,MyRealDrawPanel myRealDraw){
		
		this();
		
		// Each init method below may clear one of the e_ flags, and addPanelToTabPane reads them,
		// so that call has to stay after all of them.
		TopologyDatabase topologyDatabase=new TopologyDatabase();
		GenericDatabase genericDatabase=new GenericDatabase();
		LinkStateDatabase linkStateDatabase=new LinkStateDatabase();
		
		//builds the general property panel
		initRouterPropertyPanel(rid,sAbr,sAsbr,genericDatabase,topologyDatabase);
		
		//builds the network connections panel
		initRouterNetConnectionPanel(rid,topologyDatabase,as,links,myRealDraw);
		
		//builds the router connection panel
		initRouterRouterConnectionPanel(rid,topologyDatabase,as,links,myRealDraw);
		
		//builds the summary/external advertised networks panel
		initRouterSummaryExternalNetPanel(rid,sAbr,sAsbr,linkStateDatabase);
		
		//builds the area panel (area associations with the corresponding interfaces)
		initRouterAreaConnectionPanel(rid,topologyDatabase,as,myRealDraw);
		
		//adds all the panels
		addPanelToTabPane();
		
		//Move to the passed tab, if it's enabled. If not, selects the first tab
		if (JTabbedPane1.isEnabledAt(selected)){
			// Exactly five tabs exist, so selected must be 0 to 4; any other value makes
			// isEnabledAt throw before this line is reached.
			JTabbedPane1.setSelectedIndex(selected);
		}else {
			JTabbedPane1.setSelectedIndex(0);
		}
	}
	
	//actually adds the panels to the tabbedpanes
	//and disables the tabs if no content is present
	private void addPanelToTabPane(){
		JTabbedPane1.addTab("General", routerPropertyPanel);
		JTabbedPane1.addTab("Virtual/PPP Connection", routerRouterConnectionPanel);
		JTabbedPane1.addTab("Network Connection", routerNetConnectionPanel);
		JTabbedPane1.addTab("Advertised networks", routerSummaryExternalNetPanel);
		JTabbedPane1.addTab("Area connection", routerAreaConnectionPanel);
		
		// These indexes follow the addTab order above, so moving a tab means moving its flag with
		// it. A false flag only greys the tab out; its panel is still added.
		JTabbedPane1.setEnabledAt(0, e_1);
		JTabbedPane1.setEnabledAt(1, e_2);
		JTabbedPane1.setEnabledAt(2, e_3);
		JTabbedPane1.setEnabledAt(3, e_4);
		JTabbedPane1.setEnabledAt(4, e_5);
	}
	
	//get the position of a specific tab, given the text of that tab
	//if it isn't found returns -1
	private int getTabPosition(String string){
		int nTab=JTabbedPane1.getTabCount();
		int i=0;
		while (i<nTab){
			// Titles are compared exactly and case-sensitively, and the first matching tab wins.
			if (JTabbedPane1.getTitleAt(i).equals(string))
				return i;
			else
				i++;
		}
		return -1;
	}
	
	 class SymAction implements ActionListener {
	 	public void actionPerformed(ActionEvent event) {
	 	}
	 }
	 
	 private void initRouterAreaConnectionPanel(String rid,TopologyDatabase topologyDb,String autSys,MyRealDrawPanel iface){
		 Hashtable areaInfo=topologyDb.getAreaInfoForRid(rid,autSys);
		 // The panel is built even when the data is empty, because every tab is always added; only
		 // its enabled state changes.
		 if (areaInfo.isEmpty()) this.e_5=false;
		 this.routerAreaConnectionPanel=new RouterAreaConnectionPanel(areaInfo,rid,autSys,iface);
	 }
	 
	 private void initRouterNetConnectionPanel(String rid,TopologyDatabase topologyDb,String autSys,Vector links,MyRealDrawPanel iface){
		 Vector routerConnectionInfo=topologyDb.getRouterToNetConnection(rid);
		 if (routerConnectionInfo.isEmpty()) this.e_3=false;
		 this.routerNetConnectionPanel=new RouterNetConnectionPanel(routerConnectionInfo,autSys,links,iface);
	 }
	 private void initRouterPropertyPanel(String rid,boolean absr,boolean asbr,GenericDatabase genericDB,TopologyDatabase topologyDB){
		 // The generic database is the first source, and the topology database is used only when
		 // it returns no interfaces.
		 Vector interfaceInfo=genericDB.getInterfaceFromDevice(rid);
		 Object[][] data;
		 //If no info are present in GenericDB info databases, we've to search in the TopologyDatabase (IP info)
		 if (interfaceInfo.isEmpty()){
			 
			 Vector topologyInterface=topologyDB.getInterfaceForRid(rid);
			 //creates the array for table printing
			 data=new Object [topologyInterface.size()][9];
			 
			 // With no topology interfaces the array has zero rows, and the General tab is
			 // disabled.
			 if ((topologyInterface==null)||(topologyInterface.isEmpty())){
					//disable the tab for property representation
					this.e_1=false;
			 }else{
				 Enumeration enumeration=topologyInterface.elements();
				 GenericRecordIP auxIp;
				 					
				 int currentRow=0;
				 int currentColumn=0;
				 					
				 while (enumeration.hasMoreElements()){
					 auxIp=(GenericRecordIP)enumeration.nextElement();
					//loads the Table model
					 	data[currentRow][currentColumn++]="";
						data[currentRow][currentColumn++]="";
						data[currentRow][currentColumn++]="";
						data[currentRow][currentColumn++]="";
						data[currentRow][currentColumn++]="";
						data[currentRow][currentColumn++]=auxIp.getIp();
						data[currentRow][currentColumn++]=auxIp.getNetmask();
						data[currentRow][currentColumn++]=auxIp.getNetwork();
						data[currentRow][currentColumn++]="";
					 					
					 currentRow++;
					 currentColumn=0;
				 }
			 }
		 }else {
			 data=this.mapVectorToObjectArray(interfaceInfo);
		 }
		 
		//heading for the table
		 String[] columnNames={"IfIndex","Interface Type","Speed","Status","Mac Address","IP",
					"Netmask","Network","Area"};
		 this.routerPropertyPanel=new RouterGenericPropertyPanel(rid,absr,asbr,columnNames,data);
	 }
	 
	private void initRouterRouterConnectionPanel(String rid,TopologyDatabase topologyDb,String autSys,Vector links,MyRealDrawPanel iface){
		Vector routerConnectionInfo=topologyDb.getRouterToRouterConnection(rid);
		if (routerConnectionInfo.isEmpty()) this.e_2=false;
		this.routerRouterConnectionPanel=new RouterRouterConnectionPanel(routerConnectionInfo,autSys,links,iface);
	}
	 private void initRouterSummaryExternalNetPanel(String rid,boolean absr,boolean asbr,LinkStateDatabase linkState){
		 Hashtable      externalLink=linkState.getSummaryExternalLsaForRid(rid,"AsExternalLink");
		 Hashtable      summaryLink=linkState.getSummaryExternalLsaForRid(rid,"SummaryLink");
		 //disable the tab if no entries are present
		 if ((externalLink.isEmpty())&&(summaryLink.isEmpty())){
			 this.e_4=false;
		 }
		 this.routerSummaryExternalNetPanel=new RouterSummaryExternalNetPanel(externalLink,summaryLink);
	 }
	
	 public static void main(String[] args) {
		 // This uses the default constructor, so the frame opens with no tabs.
		 RouterInformation rinfo=new RouterInformation();
			rinfo.setVisible(true);
	 }

	 //Auxiliary function to
	 //create with the corresponding data
	 //the bidimensional array containing
	 //all the data from the class
	 //Vector
	 private Object[][] mapVectorToObjectArray(Vector interfaceInfo){
		 //determines the number of lines
		 //of the array we're going to crate
		int    nline=0;
				
		// The first pass sizes the array. Each IP record gives one row, and an interface whose IP
		// list is null gives one row. For example, one interface with a null list plus one with
		// three IPs gives 4 rows. An interface with an empty, non-null list gives no row and does
		// not appear.
		Enumeration enumeration=interfaceInfo.elements();
		while (enumeration.hasMoreElements()){
			DeviceInterface currInt=(DeviceInterface)enumeration.nextElement();
			Vector list=currInt.getGenericIpList();
			//case in which there is no IP on that
			//interface
			if(list==null){
				nline++;
			}else{	
				nline+=list.size();
			}
		}
				
		//creates the object that we'll use to print the table
		Object[][] result=new Object[nline][9];
		
		int currRow=0;
		int currColumn=0;
		
		// The second pass must apply the same null test as the first, or currRow runs past the
		// array sized above.
		enumeration=interfaceInfo.elements();
		while (enumeration.hasMoreElements()){
			
			DeviceInterface currInt=(DeviceInterface)enumeration.nextElement();
			Vector list=currInt.getGenericIpList();
			//case in which the current Interface has no IP
			if(list==null){
				result[currRow][currColumn++]=currInt.getIfIndex();
				result[currRow][currColumn++]=currInt.getInterfaceType();
				result[currRow][currColumn++]=currInt.getSpeed();
				result[currRow][currColumn++]=currInt.getStatus();
				result[currRow][currColumn++]=currInt.getMacAddress();
				// An interface without IPs keeps its interface columns, and the four IP-related
				// columns are left blank.
				result[currRow][currColumn++]="";
				result[currRow][currColumn++]="";
				result[currRow][currColumn++]="";
				result[currRow][currColumn++]="";
				currColumn=0;
				currRow++;
			}else{
				
				//Loads the table model					
				Enumeration ipEnumeration=list.elements();
				while(ipEnumeration.hasMoreElements()){
					GenericRecordIP currIp=(GenericRecordIP)ipEnumeration.nextElement();
					// Each IP gets its own row, and the interface fields are repeated on every one
					// of them.
					result[currRow][currColumn++]=currInt.getIfIndex();
					result[currRow][currColumn++]=currInt.getInterfaceType();
					result[currRow][currColumn++]=currInt.getSpeed();
					result[currRow][currColumn++]=currInt.getStatus();
					result[currRow][currColumn++]=currInt.getMacAddress();
					result[currRow][currColumn++]=currIp.getIp();
					result[currRow][currColumn++]=currIp.getNetmask();
					result[currRow][currColumn++]=currIp.getNetwork();
					result[currRow][currColumn++]=currIp.getAreaId();
					
					currColumn=0;
					currRow++;
				}
			}
		}
		
		return result;
	 }
	 
	 
}
