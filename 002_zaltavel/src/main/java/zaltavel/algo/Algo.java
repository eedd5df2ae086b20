/*
 * Gives callers one object for reaching three stores: a generic device store, a topology store and
 * a link-state store. The constructor creates all three and keeps them in protected fields, so
 * subclasses use the same instances. Most methods pass their arguments straight to one store and
 * return its answer unchanged, so exceptions from the stores reach the caller. The SNMP methods
 * instead build a query object per call against one device. They turn failures into a null result,
 * a false answer or a rethrown exception.
 */
package zaltavel.algo;

import com.adventnet.snmp.snmp2.SnmpException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.database.GenericDatabase;
import zaltavel.database.LinkStateDatabase;
import zaltavel.database.TopologyDatabase;
import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.exception.MyParseException;
import zaltavel.snmp.SnmpVariableQuery;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.graph.Graph;
import zaltavel.structures.graph.RidInfo;

public class Algo
{
	/**
	 * Shared with subclasses; IntraAreaOspfALGO calls updateGenericDB on it directly.
	 */
	protected GenericDatabase genericDB;
	protected TopologyDatabase topologyDB;
	protected LinkStateDatabase linkStateDB;
	
	
	
	/**
	 * Each Algo builds its own three store objects here, so two Algo instances never share them.
	 */
	public Algo()
	{
		genericDB = new GenericDatabase();
	    topologyDB = new TopologyDatabase();
	    linkStateDB = new LinkStateDatabase();
	}
	
	
	public boolean computeTopology(String areaId, String asNumber)  throws Exception
	{
	    return (topologyDB.computeTopology(areaId,asNumber));
	}
	
	
	public boolean deleteLinkStateDB(String as)
	{
	    return(linkStateDB.deleteLinkStateDB(as));
	}
	
	public boolean deleteTopologyDB(String as)
	{
	    return(topologyDB.deleteTopologyInfo(as));
	}
		
	
	public boolean existAreaLsdb(String area, String asNumber) throws SQLException
	{
	    return (linkStateDB.existAreaLsdb(area,asNumber));
	}
	
	
	public boolean existAreaTopology(String area, String asNumber) throws SQLException
	{
	    return(topologyDB.existAreaTopology(area,asNumber));
	}
	

	public boolean existAsTopology(String as) throws SQLException
	{
	    return(topologyDB.existAsTopology(as));
	}
	
	

	public String findAsNameInNet(String as)
	{
	    return "DALLA RETE";
	}
	
	public static String findAsNameInNetStatic(String as)
	{
	    return "DALLA RETE";
	}
	
	public String findAsfromRouter(String ip, String netmask)
	{
	    return new String("150");
	}
	
	public GenericRecordIP findIpInfo(String ip)
	{
	    return (genericDB.getIpFromDB(ip) );
	}
	
	
	public void getAllLinkStateDatabase(String as, Hashtable abrinfo,int timeout, int retries,
		int maxRepetitions, int nonRepeaters, int retrievingMode, Vector areasNotRetrievable, Vector areasRetrieved) 
		throws MyActionException, SQLException
	{
				
	    // Returns nothing; any output reaches the caller only through the objects passed in, such
	    // as abrinfo and the two vectors.
	    linkStateDB.getAllLinkStateDatabaseInAs(as,abrinfo,timeout,retries,
	                                  maxRepetitions,nonRepeaters,retrievingMode,areasNotRetrievable, areasRetrieved);
	}
	
	
	
	public Vector getAreaForASFromGenDB(String as) throws SQLException
	{
	    return ( genericDB.getAreasForAs(as));
	}

	public Vector getAreaInfoFromAs(String as) throws SQLException
	{
	    return ( linkStateDB.getAreasForAs(as));
	}
	
	
	public Graph getAsGraph(String as) throws SQLException,MyParseException
	{
	    return (topologyDB.getAsGraph(as));
	}
	
    public DeviceAreas getDeviceAreas(String ip, boolean validSnmpSupport) throws SQLException
    {
        return(genericDB.getDeviceAreas(ip,validSnmpSupport));
    }
    
    public Hashtable getDeviceInfoForArea(String areaId, String as) throws SQLException
    {
        return (genericDB.getDeviceInfoForArea(areaId, as));
    }
    
    public Hashtable getDeviceInfoForNet(String ipnet) throws SQLException
    {
        return (genericDB.getDeviceInfoForNet(ipnet));
    }
	
	public Graph getIntraAreaGraph(String areaId, String asNumber) throws SQLException,MyParseException
	{
	    return (topologyDB.getIntraAreaGraph(areaId,asNumber));
	}
			
	public boolean getLinkStateDB(String ip, String community, int port, int timeout, int retries,
		int maxRepetitions, int nonRepeaters, String asNumber, int retrievingMode, String[] arealist,
		boolean deleteFirst) throws Exception
	{
					
	    // The boolean from the link-state store is returned as is; arealist and deleteFirst are
	    // forwarded without checks here.
	    return ( linkStateDB.getLinkStateDB( ip,community,port, timeout, retries,
	        maxRepetitions,nonRepeaters,asNumber,retrievingMode,arealist,deleteFirst));
	}



	public Vector getNetForASFromGenDB(String as) throws SQLException
	{
	    return ( genericDB.getNetForAs(as));
	}
	
        public Vector getRidInfo(String area, String as) throws SQLException
	{
	    return (topologyDB.getRidInfo(area,as));
	}
	
        public RidInfo getRidWorkingStatus(String ip) throws SQLException
	{
	  return(genericDB.getRidWorkingStatus(ip));
	}


	public Hashtable getRouterIdInfo(String as, boolean abr) throws SQLException
	{
	    return (linkStateDB.getRouterIdInfo(as,abr));
	}
	
    public String[] getSnmpVariables(String ip, String community, int port, int timeout, int retries, 
	String mibFilename, Vector variables)
	{
	    SnmpVariableQuery variableQuery;
	    // Stays null when building the query object or the get throws SnmpException; the error is
	    // only printed, so callers must check for null rather than catch.
	    String result[]=null;
	    
	    try
	    {
	        variableQuery = new SnmpVariableQuery(community,ip,port,mibFilename,timeout,retries);
	        result = variableQuery.snmpGet(variables);        
	    }
	    catch(SnmpException snmpex)
	    {
	        System.out.println("Exception while acquiring Variables for ip "+ip+" "+snmpex.getMessage());
	    }
	    return result;
	}
	

	/**
	 * Probes one variable on one device: a non-null get result means support and gives true, and a
	 * null result gives false. An SnmpException whose message contains "Request Timed" is read as
	 * no answer and also gives false. Any other SnmpException is rethrown as a new one whose
	 * message is prefixed with "SnmpSupport Ex:", so only the original message survives.
	 */
	private boolean  snmpSupport(String ip, String community, int port,int timeout, 
		                              int retries, String variable, String mib) throws SnmpException
	{
	    SnmpVariableQuery snmpQuery = null;
	        
	    try
	    {
	        snmpQuery = new SnmpVariableQuery(community,ip,port,mib,timeout,retries);                         
	        Vector q = new Vector();
	        q.add(variable);
	        String[] result = snmpQuery.snmpGet(q);
	        if(result != null)
	        {	            
	            return true;            
	        }
	        
	    	System.out.println("Variable not found");
	        return false;
	            
	     }    	     	
	     catch(SnmpException e)
	     {
	         // Timeouts are told apart from other errors only by this text in the message, so
	         // different wording would turn a timeout into a thrown exception.
	         if((e.getMessage()).indexOf("Request Timed")!=-1)
	         {
	             System.out.println("Timed out request");
	             return false;
	         }
	         throw( new SnmpException("SnmpSupport Ex:"+e.getMessage()) );	         
	    }
	    
	    
	}
	
	
	public boolean supportOspfMib(String ip, String community, int port,int timeout, 
	                              int retries) throws SnmpException
	{
	    boolean result;
	    // Support means the device answered for ospfVersionNumber from OSPF-MIB; a timeout counts
	    // as no support.
	    result = snmpSupport(ip,community,port,timeout,retries,"ospfVersionNumber","OSPF-MIB");
	    return result;
	}
		
	public boolean supportStandardMib(String ip, String community, int port,int timeout, 
	                              int retries) throws SnmpException
	{
	    boolean result;
	    // Same probe with sysDescr from RFC1213-MIB, a variable of the standard system group
	    // rather than of OSPF.
	    result = snmpSupport(ip,community,port,timeout,retries,"sysDescr","RFC1213-MIB");
	    return result;
	}		
	
	public boolean updateGenericDB(GenericRecordIP recordIp, int timeout, int retries, int maxRepetitions,
		int nonRepeaters, int retrievingTableMode) throws MyNoOspfInterfaceException, MyNoSupportException
	{
	    // MyNoOspfInterfaceException and MyNoSupportException from the store pass straight
	    // through, so only a normal return is printed.
	    boolean result = genericDB.updateGenericDB(recordIp, timeout,retries,
			maxRepetitions, nonRepeaters,retrievingTableMode);
	    
	    System.out.println("Il valore di ritorno dell'aggiornamento e "+result);
	    
	    return result;
	}
	
}
