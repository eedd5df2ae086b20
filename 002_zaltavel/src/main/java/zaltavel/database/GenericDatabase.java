package zaltavel.database;

import com.adventnet.snmp.snmp2.SnmpException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.algo.Algo;
import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.snmp.SnmpTableQuery;
import zaltavel.snmp.SnmpVariableQuery;
import zaltavel.structures.DataShare;
import zaltavel.structures.DeviceAreas;
import zaltavel.structures.DeviceInterface;
import zaltavel.structures.GenericRecordIP;
import zaltavel.structures.GenericRecordInterface;
import zaltavel.structures.Ip;
import zaltavel.structures.OspfIfTableInfo;
import zaltavel.structures.graph.RidInfo;
import zaltavel.utility.MibCode;
import zaltavel.utility.MyConst;
import zaltavel.utility.NetworkUtils;
import zaltavel.utility.OspfStatusAction;
import zaltavel.utility.PushAction;
import zaltavel.utility.SnmpStatusAction;
import zaltavel.utility.UpdateOspfSupport;
import zaltavel.utility.UpdateStandardSnmpSupport;

/**
 * This class performs all insert, update or delete operations for the generic 
 * database.
 * Below there is a list of generic methods provided by this class:
 *  -GenericDatabase()
 *  -deleteDevice(long):boolean
 *  -deleteDeviceInterface(String):boolean
 *  -deleteInterfaceIp(String, long):boolean
 *  -deleteRecord(String, String):int
 *  -findAsNameInDB(String):String
 *  -getAreasForAs(String):Vector 
 *  -getAuxIpHash(Hashtable):Hashtable
 *  -getDevIdFromIp(String):long
 *  -getDeviceAreas(String, boolean):DeviceAreas
 *  -getDeviceIdFromNet(String):Vector
 *  -getDeviceInfoForArea(String, String):Hashtable
 *  -getDeviceInfoForNet(String):Hashtable
 *  -getInterface(GenericRecordIP, int, int, int, int, int, GenericRecordIP):Hashtable
 *  -getInterfaceFromDevice(String):Vector
 *  -getIpFromDB(String):GenericRecordIP
 *  -getIpInterfaceFromDeviceId(long id, int):Vector
 *  -getLastInsertID():long
 *  -getNetForAs(String):Vector
 *  -getNextIncrementId(String, String):long
 *  -getOspfIfTable(String, String, int, int, int, int, int, int):Vector
 *  -getPropertyValue(String, String)
 *  -getRidWorkingStatus(String):RidInfo
 *  -getSnmpVariables(String, String, int, int, int, String, Vector):String[]
 *  -insertDeviceInterface(Hashtable, long, Vector):boolean
 *  -insertInTable(String, String):int
 *  -insertIpList(Vector, long, long, Vector):boolean
 *  -insertNewIp(String, String, String, String, int):GenericRecordInterface
 *  -printHash(Hashtable)
 *  -updateAS(String, boolean):boolean
 *  -updateAreaInfo(Hashtable, Hashtable, GenericRecordIP, Vector, int, int, int, int, int):boolean
 *  -updateAreaIp(Vector, int, int, int, int, Hashtable, GenericRecordIP, int):boolean
 *  -updateAsForNetwork(String, Vector)
 *  -updateCommunityForIp(GenericRecordIP, String, int, int, int)
 *  -updateDBFromNoSupport(GenericRecordIP, int, int, int, int, int):boolean
 *  -updateDBFromSupport(GenericRecordIP, int, int, int, int, int, GenericRecordIP):boolean
 *  -updateDeviceOspfInfo(GenericRecordIP, long, int, int):boolean
 *  -updateGenericDB(GenericRecordIP, int, int, int, int, int):boolean
 *  -updateSupport(Hashtable, int, int, int, long)
 *  -updateTable(String, String, String):int
 */
public class GenericDatabase {

    /**
     * Sole instance of class ManageDBMS
     */
    private ManageDBMS manage;
    
    /**
     * Constructor for GenericDatabase
     */
    public GenericDatabase() {
    }

    /**
     * Deletes device with the id specified from Generic Db
     * You have to specify a valid device id
     * 
     * @param deviceId Long containing device id to be deleted
     * @return boolean value true on success false otherwise
     */
    private boolean deleteDevice(long deviceId) {
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Query to check if record exists on database
        String qr = new StringBuffer("Select id from device where id = ").
                append(deviceId).toString();
        
        try {

            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            ResultSet rs = query.executeQuery();
        
            //If a record exists
            if (rs.next()) {
                query.close();
                
                //Deletes interfaces associated with this device
                if (! deleteDeviceInterface(new StringBuffer("deviceid = ").
                        append(deviceId).toString()))
                    return false;
                
                //Deletes the DeviceId
                deleteRecord("device", new StringBuffer("id=").append(deviceId).
                        toString());
            }

            return true;
            
        } catch (SQLException sqlEx) {
            System.out.println(new StringBuffer(
                    "DeleteDevice Exception :").append(sqlEx.getMessage()).toString());
        }
        return false;
    }

    /**
     * Deletes device interfaces from Generic Database
     * You have to specify a device id in-side conditions string
     * 
     * @param conditions String containing the conditions to apply to query
     * @return boolean value true on success false otherwise
     */
    private boolean deleteDeviceInterface(String conditions) {

        //Declares Device Id variable
        String deviceId = null;

        //If the device id is not specified, return
        if (conditions == null) {
            System.out.println("DeleteDeviceInterface Warning : You must " +
                "specify a device Id in deleting conditions");
            return false;
        }
        
        //Gets real value of deviceId property
        deviceId = getPropertyValue("deviceid", conditions);
        
        //If no device id is found, return
        if (deviceId == null) {
            System.out.println("DeleteDeviceInterface Warning : You must " +
            "specify a device Id in deleting conditions");
            return false;
            
        }
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Query to check if record exists on database
        String qr = new StringBuffer("Select I.id from interface as I where ").
                append(conditions).toString();
        
        try {

            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            ResultSet rs = query.executeQuery();
        
            //Gets interface ids matching the conditions
            Vector foundInterface = new Vector();
            while (rs.next())
                //Adds interface id ( for Vector operation compatibility,
                //put it into a Long)
                foundInterface.addElement(new Long(rs.getLong(1)));
            
            query.close();
            
            //Deletes ip for each interface found
            for (int i = 0; i < foundInterface.size(); i ++) {
                String cond = new StringBuffer("interfaceId = ").
                        append(((Long)foundInterface.elementAt(i)).longValue()).toString();
                if (!deleteInterfaceIp(cond, new Long(deviceId).longValue())) {
                    System.out.println("Some errors occurs while delete ip " +
                            "for interface");
                    return false;
                }
            } //End for
            
              //Deletes the device Interface
            if (foundInterface.size() != 0) {
                qr = new StringBuffer("delete from interface where ").append(conditions).
                        toString();
              query = new DbmsQuery(connection.getConnection(), qr);
              query.executeUpdate();
              query.close();
              } //End If
            
            return true;
            
        } catch (SQLException sqlEx) {
            System.out.println(new StringBuffer(
            "DeleteDeviceInterface Exception :").append(sqlEx.getMessage()).
            toString());
        }
            
        return false;    
    }

    /**
     * Deletes interface ip from Generic Database
     * You have to specify at least an interface id in-side
     * the conditions string 
     * 
     * @param conditions String containing the conditions to apply to query
     * @param deviceId Id of selected Device
     * @return boolean value true on success false otherwise
     */
    private boolean deleteInterfaceIp(String conditions, long deviceId) {
       
        //Interface current ID
        String interfaceId = null;
        
        //If no conditions is specified, return
        if (conditions == null) {
            System.out.println("DeleteInterfaceIp Warning : you must specify " +
            "at least an interfaceId in deleting conditions");
            return false;
        }
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Get Interface Id from conditions
        interfaceId = getPropertyValue("interfaceid", conditions);
        
        //If no interfaceId is specified, return
        if (interfaceId == null) {
            System.out.println("DeleteInterfaceIp Warning : You must specify " +
            "an interfaceId in deleting conditions");
            return false;
        }
               
        //Query to select all ip associated with current interfaceId
        String qr = new StringBuffer("Select I.ip from ip as I where ").
                append(conditions).toString();
            
      
        try {

            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            ResultSet rs = query.executeQuery();
      
            //Gets IPs associated with this InterfaceId
            Vector foundIp = new Vector();
            while (rs.next())
            	foundIp.addElement(rs.getString(1));
            
            query.close();
          
            //If there are no ip it will be no query to perform
            if (foundIp.size() != 0) {
                qr = new StringBuffer("delete from ip where ").append(conditions).
                        toString();
                query = new DbmsQuery(connection.getConnection(), qr);
                query.executeUpdate();
                query.close();
            }
                
            return true;
                
        } catch (SQLException sqlEx) {
            System.out.println(new StringBuffer(
            "GetIpFromDB Exception :").append(sqlEx.getMessage()).toString());
        }
        
        return false;
    }

    /**
     * Deletes a record from the Generic Database Table specified
     * The "where" conditions are not required, if they aren't  specified 
     * the method will remove all records from table
     * 
     * @param entity String containing name of the Table where perform delete operation
     * @param conditions String containing the conditions to be applied to query
     * @return number of rows affected by query execution, -1 on exception
     */
    public int deleteRecord(String entity, String conditions) {
   
        String qr;
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //If conditions string is equals to null then remove ALL records from table
        if (conditions == null)
            qr = new StringBuffer("delete from ").append(entity).toString();
        else
            qr = new StringBuffer("delete from ").append(entity).append(" where ").
            append(conditions).toString();

        try {
           
            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            int result = query.executeUpdate();
            query.close();
            return result;
            
        } catch (SQLException sqlEx) {
            System.out.println(new StringBuffer(
            "DeleteRecord Exception :").append(sqlEx.getMessage()).toString());
        }
        
        return -1;
    }

    /**
     * Find the corresponding as name for an as number in database as
     * 
     * @param as String representing the As Number associated with a through AsName
     * @return String with the As name, NULL if not found or an error occured
     */
    public String findAsNameInDB(String as) {
        
        //Declares result var
        String asName = null;
        
        //Gets a connection for the GenericDatabase
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
     
        String qr1 = new StringBuffer("Select asName from AsInfo where asNumber='").
                append(as).append("'").toString();
        DbmsQuery query = new DbmsQuery(connection.getConnection(), qr1);
        System.out.println(new StringBuffer("Query : ").append(qr1).toString());
        
        try {
            //Creates and execute query
            ResultSet rs = query.executeQuery();
            
            //Gets corresponding asName for As on DataBase
            if (rs.next()) {
                asName = rs.getString(1);
                System.out.println(new StringBuffer(
                "trovato sul db : ").append(asName).toString());       
            }

            query.close();
            
        } catch (SQLException ex) {
            System.out.println(new StringBuffer(
            "Exception in FindAsNameinDB : ").append(ex.getMessage()).toString());
        }

        //If no corresponding as name is found asName = null
        return asName;
    }

    /**
     * Return Vector with all areas id associated with an as
     * 
     * @param as String containing as for which find areas
     * @return Vector of areas 
     * @throws SQLException If an error during query execution occurs
     */
    public Vector getAreasForAs(String as) throws SQLException {
        
        //Gets a connection for the GenericDatabase
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Create Vector for results
        Vector result = new Vector();
        DbmsQuery query=null;
        
        try {
            
    	    /*Execute query to obtain areas of the as*/
    	    String qr = new StringBuffer("select distinct areaidapp from ip where " +
    	    		"asnumber='").append(as).append("'").toString();
    	    query = new DbmsQuery(connection.getConnection(), qr);
    	    ResultSet rs = query.executeQuery();
    	
    	    while (rs.next())
    		    //Insert an area id in results
                result.addElement(rs.getString(1));
    	
    	    query.close();
    	    return result;
        } catch (SQLException ex) {
            query.close();
            throw new SQLException(new StringBuffer(
                    "GetNetForAS Exception : ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Return a hash that given an ip string gives an integer representing the support
     * given from this ip for snmp/ospf functions
     *  
     * @param interfaceInfo given interface->info hash table
     * @return Hashtable which put a -1 value to ip key
     */
    private Hashtable getAuxIpHash(Hashtable interfaceInfo) {
       
        //Creates result Hash
        Hashtable result = new Hashtable();
        
        //Put -1 value for each key
        Enumeration values = interfaceInfo.elements();
        while(values.hasMoreElements()) {
        	DeviceInterface devInfo = (DeviceInterface)values.nextElement();
        	Vector iplist = devInfo.getIpList();
        	
        	if (iplist != null) {
        	    Enumeration ipEnum = iplist.elements();
        	    while(ipEnum.hasMoreElements()) {
        	        Ip ip = (Ip)ipEnum.nextElement();
        	        result.put(ip.getIp(), new Integer(-1));
        	    }
        	}
        }
        
        return result;
    }

    /**
     * Gets a device id from an ip
     * 
     * @param ip String  with ip for which find device id
     * @return long value representing the deviceId
     * @throws SQLException if an error occurs during query execution
     */
    private long getDevIdFromIp(String ip) throws SQLException {

        //device ip
        long devId = -1;
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
     
        //Query to get deviceId using ip
        String qr = new StringBuffer("Select D.id from device as D, interface as I, " +
                "ip as A where A.ip='").append(ip).append("' and A.interfaceId = " +
                "I.id and I.deviceId = D.id").toString();
        
        try {

            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            ResultSet rs = query.executeQuery();
        
            //If found a result
            if (rs.next())
                devId = rs.getLong(1);

            query.close();
            
        } catch (SQLException sqlEx) {
            throw new SQLException(new StringBuffer(
            "GetDevIdFromIp Exception :").append(sqlEx.getMessage()).toString());
        }

        return devId;
    }

    /**
     * Get a deviceAreas vector for device associated with an ip  
     * 
     * @param ip String with ip for which find areas
     * @param validSupportSnmp Boolean value to obtain only areas with snmp and ospf
     *   support or not
     * @return DeviceAreas vector
     * @throws SQLException if an error occurs during query execution
     */
    public DeviceAreas getDeviceAreas(String ip, boolean validSupportSnmp) 
    	throws SQLException {

        //Creates a new DeviceAreas
	    DeviceAreas result = new DeviceAreas();

        //Gets Db Connection
        manage = ManageDBMS.getIstance();
	    DBMSConnection connection = manage.getGenericDBConnection();
     
	    String qr;
		if (validSupportSnmp)
		    qr = new StringBuffer("select I.areaidapp, I.ip, I.netmask, " +
		    		"I.community, I.ospfsupport, I.snmpsupport, I.port, " +
		    		"I.asnumber from IP as I, Interface as A, Device as D " +
		    		"where I.interfaceid = A.id AND A.deviceid = D.id " +
		    		"AND I.community<>'' AND I.port<>")
		    .append(MyConst.DEFAULT_NULL_SNMP_PORT)
		    .append(" AND deviceid in (select D.id from Device as D, " +
		    		"Interface as A, Ip as I where I.interfaceid = A.id " +
		    		"AND A.deviceid = D.id AND I.ip='").append(ip).append("')")
		    .toString();
		else
		    qr = new StringBuffer("select I.areaidapp, I.ip, I.netmask, " +
		    		"I.community, I.ospfsupport, I.snmpsupport, I.port, " +
		    		"I.asnumber from IP as I, Interface as A, Device as D " +
		    		"where I.interfaceid = A.id AND A.deviceid = D.id " +
		    		"AND deviceid in (select D.id from Device as D, Interface as A, " +
		    		"Ip as I where I.interfaceid = A.id AND A.deviceid = D.id " +
		    		"AND I.ip='").append(ip).append("')").toString();
	    
	    DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
	    
	    try {
	        
	        //Executes query
	        ResultSet rs = query.executeQuery();
	        
	        //Gets all areas for device containing ip
	        while(rs.next())
	            result.add(rs.getString(1), rs.getString(2), 
	                 rs.getString(3), rs.getString(4), rs.getInt(5), 
	                 rs.getInt(6), rs.getInt(7), rs.getString(8));
	        
	        query.close();				
	    } catch (SQLException ex) {
	        System.out.println(new StringBuffer(
	        "Exception in GetDeviceAreas : ")
	        .append(ex.getMessage()).toString());
	        throw ex;
	    }
	    return result;
    }

    /**
     * Returns a device Id vector for device associated with specified net
     * 
     * @param net String representing the searched net
     * @return Vector containing the devices id
     * @throws SQLException if an error occurs during query execution
     */
    private Vector getDeviceIdFromNet(String net) throws SQLException {

        //Creates result
        Vector result = new Vector();
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        String qr = new StringBuffer("select distinct D.id from ip as I, " +
        		"interface as A, device as D where I.network='")
        .append(net).append("' and I.interfaceid = A.id and A.deviceId = " +
        		"D.id").toString();
        
        DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
        
        try {
            
            //Executes Query
            ResultSet rs = query.executeQuery();
            
            //Gets deviceId found
            while(rs.next())
                result.addElement(new Long(rs.getLong(1)));
            
	        query.close();
            
        } catch (SQLException sqlEx) {
            query.close();
            throw new SQLException(new StringBuffer(
                    "GetDeviceIdFromNet exception :").append(sqlEx.getMessage()).toString());
        }
        
        return result;
    }

    /**
     * Returns an hashtable containing info for devices that belong to a specific area
     * 
     * @param areaId String representing area for which find devices
     * @param as String for which find devices
     * @return Hashtable containing info about devices rid->DeviceAreas 
     * @throws SQLException if an error occurs during query execution
     */
    public Hashtable getDeviceInfoForArea(String areaId, String as) 
    	throws SQLException {

        //Creates result Hashtable
        Hashtable result = new Hashtable();
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Create Vector for results
        Vector resultn = new Vector();
        
        DbmsQuery query=null;
        
        try {
    	    
            //Execute query to obtain devices rid
            String qr = new StringBuffer("select distinct D.rid from device as " +
            		"D, interface as I, ip as C where D.id = I.deviceId and " +
            		"I.id = C.interfaceid and C.areaidapp='")
            .append(areaId).append("' and asNumber='")
            .append(as).append("'").toString();
            
    	    query = new DbmsQuery(connection.getConnection(), qr);
    	    ResultSet rs = query.executeQuery();
    	    
    	    while (rs.next())
    		    resultn.addElement(rs.getString(1));
    	
    	    query.close();
    	    
    	    /*Execute query for each rid*/
    	    Enumeration enumeration = resultn.elements();
    	    while(enumeration.hasMoreElements()) {
    	        String currentRid = (String)enumeration.nextElement();
                DeviceAreas currentDeviceAreas = getDeviceAreas(currentRid, true);
                if (! currentDeviceAreas.isEmpty()) {
                    result.put(currentRid, currentDeviceAreas);
                }
            }
            
            return result;
        } catch (SQLException ex) {
            query.close();
            throw new SQLException(new StringBuffer(
                    "GetDeviceInfoForNet Exception : ").append(ex.getMessage()).toString());
	    }
    }

    /**
     * Returns an hashtable containing info for devices that belong to a specific net
     * 
     * @param ipnet String representing net in the form N.N.N.N
     * @return Hashtable containing info about devices rid->DeviceAreas 
     * @throws SQLException if an error occurs during query execution
     */
    public Hashtable getDeviceInfoForNet(String ipnet) throws SQLException {

        //Creates result Hashtable
        Hashtable result = new Hashtable();
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Create Vector for results
        Vector resultn = new Vector();
        
        DbmsQuery query=null;
        
        try {
    	    
            //Execute query to obtain devices rid
            String qr = new StringBuffer("select distinct D.rid from device as " +
            		"D, interface as I, ip as C where D.id = I.deviceId and " +
            		"I.id = C.interfaceid and C.network='")
            .append(ipnet).append("'").toString();
            
    	    query = new DbmsQuery(connection.getConnection(), qr);
    	    ResultSet rs = query.executeQuery();
    	    
    	    while (rs.next())
    		    resultn.addElement(rs.getString(1));
    	
    	    query.close();
    	    
    	    /*Execute query for each rid*/
    	    Enumeration enumeration = resultn.elements();
    	    while(enumeration.hasMoreElements()) {
    	        String currentRid = (String)enumeration.nextElement();
                DeviceAreas currentDeviceAreas = getDeviceAreas(currentRid, true);
                if (! currentDeviceAreas.isEmpty()) {
                    result.put(currentRid, currentDeviceAreas);
                }
            }
            
            return result;
        } catch (SQLException ex) {
            query.close();
            throw new SQLException(new StringBuffer(
                    "GetDeviceInfoForNet Exception : ").append(ex.getMessage()).toString());
	    }
    }

    /**
     * Gets interfaces information from Snmp Mib Tables using snmp protocol
     *
     * @param sourceIp GenericRecordIP representing the start polling ip address
     * @param timeout Time to wait before re-send a packet for snmp get
     * @param retries Number of times we try to resend a packet
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievedMode Mode used to retrieve SNPM tables
     * @param auxCheck GenericRecordIP to check among the device ips, may be null
     * @return Hashtable containing info about interface for device
     *  with source ip-> Hashtable interfaceName->DeviceInterface
     */
    private Hashtable getInterface(GenericRecordIP sourceIp, int timeout, int 
            retries, int maxRepetitions, int nonRepeaters, int retrievedMode, 
            GenericRecordIP auxCheck) {
        //Creates result Hashtable
        Hashtable deviceInterface = null;
        try {
            /*Snmp Table Query*/
            Vector column = new Vector();
            column.add("ifIndex");
            column.add("ifType");
            column.add("ifSpeed");
            column.add("ifPhysAddress");
            column.add("ifOperStatus");
            DataShare share=new DataShare();
            SnmpTableQuery table = new SnmpTableQuery("ifTable", column, 
                    "RFC1213-MIB", sourceIp.getIp(), sourceIp.getPort(), 
                    sourceIp.getCommunity(), timeout, retries, 
                    SnmpTableQuery.GETBULK_REQ, maxRepetitions, 
                    nonRepeaters, retrievedMode, share);
            
            deviceInterface = new Hashtable();
            while (share.moredata()) {
                Vector data = share.get();
                if (data != null) {
                    for (int i = 0; i < data.size(); ) {
                        //For each interface found
                        String ifIndex = ((String)data.elementAt(i)).trim();
                        String interfaceType = 
                            MibCode.getInterfaceType(new Integer(((
                            (String)data.elementAt(i+1)).trim())));
                        String status = 
                            MibCode.getInterfaceStatus(new Integer(((
                            (String)data.elementAt(i+4)).trim())));
                        DeviceInterface currentInterface = new 
                        DeviceInterface(interfaceType, 
                                ((String)data.elementAt(i+2)).trim(), 
                                ((String)data.elementAt(i+3)).trim(), status);
                        i = i+5;
                        //Now puts device interface to hashtable
                        deviceInterface.put(ifIndex, currentInterface);
                    } //End for
                } //End if
            } // End while
            
            if (! table.getOperationResult()) {
                System.out.println(new StringBuffer(
                        "Exception while acquiring ifTable for ip ")
                        .append(sourceIp.getIp()).toString());
                return null;
            } //End if
	        
	    } catch (SnmpException snmpex) {
            System.out.println(new StringBuffer(
            "Exception while acquiring ifTable for ip ")
            .append(sourceIp.getIp()).append(" ").append(snmpex.getMessage()).toString());
            return null;
	    }
	    
	    //if now we found at least an interface
	    //we can try to obtain address ip information from
	    //ipAddrTable
	    boolean foundToCheckIp = false;
	    if (deviceInterface != null) {
	        try {
	            Vector column = new Vector();
	            column.add("ipAdEntIfIndex");
	            column.add("ipAdEntAddr");
	            column.add("ipAdEntNetMask");
	            DataShare share=new DataShare();
	            SnmpTableQuery table = new SnmpTableQuery("ipAddrTable", 
	                    column, "RFC1213-MIB", sourceIp.getIp(), 
	                    sourceIp.getPort(), sourceIp.getCommunity(), 
                        timeout, retries, SnmpTableQuery.GETBULK_REQ, 
                        maxRepetitions, nonRepeaters, retrievedMode, share);
                
                while (share.moredata()) {
                    Vector data = share.get();
                    if (data != null) {
	                    for (int i = 0; i < data.size(); ) {
	                        String ifIndex = ((String)data.elementAt(i)).trim();
	                        Ip currentIP = new Ip(((String)data.
                             elementAt(i+1)).trim(), ((String)data.elementAt(i+2)).trim());
                            if (currentIP.getIp().equals(sourceIp.getIp())) {
                                sourceIp.setIpNetmask(currentIP.getIp(), currentIP.getNetmask());
                            } //End if
                            
                            if (currentIP.getIp().equals(sourceIp.getIp())) {
                                System.out.println("Gli ip sono uguali");
                                sourceIp.setIpNetmask(currentIP.getIp(), currentIP.getNetmask());
	                        } //End if
                            
                            if (auxCheck != null) {
	                            if (currentIP.getIp().equals(auxCheck.getIp())) {
	                                auxCheck.setIpNetmask(currentIP.getIp(), currentIP.getNetmask());
	                                foundToCheckIp = true;
	                            }
	                        } //End if
	                        DeviceInterface currentInterface = (DeviceInterface)
	                        	deviceInterface.get(ifIndex);
	                        currentInterface.addIp(currentIP);
	                        i = i+3;
	                        deviceInterface.put(ifIndex, currentInterface);
	                    } //End for
                    } //End if
                } //End while
                
                if (! table.getOperationResult()) {
	                System.out.println(new StringBuffer(
	                        "Exception while acquiring ifAddrTable for ip ")
                        .append(sourceIp.getIp()).toString());
	                return null;
	            } //End if
            } catch (SnmpException snmpex) {
                System.out.println(new StringBuffer(
	            "Exception while acquiring ifAddrTable for ip ")
	            .append(sourceIp.getIp()).append(" ").append(snmpex.getMessage()).toString());
	            return null;
            } //End catch
        } //End if
        
        if (auxCheck != null)
        	if (! foundToCheckIp) {
        		System.out.println("Ip non trovato--------------");
		        auxCheck.setIp("NOTFOUND");
        	} //End if
        
        return deviceInterface;
    }

    /**
     * Returns a Vector containing info about interfaces for a device
     * 
     * @param rid String for which retrieve interfaces
     * @return Vector containing DeviceInterface Objects
     */
    public Vector getInterfaceFromDevice(String rid) {
        
        //Creates result Vector
        Vector result = new Vector();
        
        StringBuffer qr = new StringBuffer(new StringBuffer("select I.* from Interface as I, " +
        		"Device as D where  D.RID='").append(rid)
        .append("' and D.id = I.DeviceId").toString());
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();

        DbmsQuery query = new DbmsQuery(connection.getConnection(), qr.toString());
        
        try {
            
            //Executes query
            ResultSet rs = query.executeQuery();
            
            while (rs.next()) {
                //Gets all interfaces
                int i=1; //Counter to bind columns 
                long id = rs.getLong(i++);
                long deviceid = rs.getLong(i++);
                String type = rs.getString(i++);
                String speed = rs.getString(i++);
                String status = rs.getString(i++);
                String macaddress = rs.getString(i++);
                String ifindex = rs.getString(i);
                DeviceInterface devInt = new DeviceInterface(id, type, speed,
                        macaddress, status, ifindex);
                result.add(devInt);
            } //End while
            
            query.close();
            
        } catch (SQLException sqlEx) {
            try {
                query.close();
            } catch (SQLException e) {}
            System.out.println(new StringBuffer(
            "GetInterfaceFromDevice Exception :").append(sqlEx.getMessage()).toString());
            return null;
        } //End catch
        
        //If a result was found gets ip for the device
        if (! result.isEmpty())
            try {
                
                //Execute on each interface
                Enumeration enumeration = result.elements();
                while(enumeration.hasMoreElements()) {
                    DeviceInterface currInt = (DeviceInterface)enumeration.
                        nextElement();
                    long currId = currInt.getInterfaceId();
                    
                    //Query to get all ip for current interface
                    String qr1 = new StringBuffer("select * from ip where interfaceId = ")
                    	.append(currId).toString();
                    query = new DbmsQuery(connection.getConnection(), qr1);
                    ResultSet rs = query.executeQuery();
                    
                    //Gets all ip for interface
                    while (rs.next()) {
                    	//Gets current record info
                    	int i = 1; //Counter to bind columns
                    	String r_ip = rs.getString(i++); 
                    	String r_netmask = rs.getString(i++);
                    	String r_network = rs.getString(i++);
                    	String r_as = rs.getString(i++); 
                    	long r_interfaceid = rs.getLong(i++); 
                    	String r_areaid = rs.getString(i++);
                    	int r_snmpsupport = rs.getInt(i++);
                    	int r_ospfsupport = rs.getInt(i++);
                    	String r_community = rs.getString(i++);
                    	int r_port = rs.getInt(i);
                    
                    	GenericRecordIP record = new GenericRecordIP(r_ip,
                    			r_netmask,r_network, r_as, r_areaid,
                    			r_community, r_interfaceid, 
                    			r_snmpsupport,  r_ospfsupport,  r_port);
                    	//Add new object to interface ip list for device interface object
                    	currInt.addIp(record);
                    } //End while
                    query.close();
                } //End for all interfaces
            } catch (SQLException sqlEx) {
                    try {
                        query.close();
                    } catch (SQLException e) {}
                    System.out.println(new StringBuffer(
                    "GetInterfaceFromDevice Exception :").append(sqlEx.getMessage()).toString());
                    return null;                    
            } //End catch

        return result;
    }

    /**
     * Get an ip record from database
     * 
     * @param ip String with ip for which find device info
     * @return GenericRecordIP corresponding to ip Searched
     */
    public GenericRecordIP getIpFromDB(String ip) {

    	//Creates record variables
    	String r_ip = null;
    	String r_netmask = null;
    	String r_network = null;
    	String r_as = null; 
    	String r_areaid = null;
    	String r_community = null;
    	long r_interfaceid = 0; 
    	int r_snmpsupport = 0;
    	int r_ospfsupport = 0;
    	int r_port = 0;
    	GenericRecordIP record=null;
    	
    	//GEts Db Connection
    	manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Query to get information
        String qr = new StringBuffer("Select * from ip where ip = '").append(ip)
        	.append("'").toString();
        
        try {
            
            //Executes Query
            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
            ResultSet rs = query.executeQuery();
            
            //If IP is Found
            if (rs.next()) {
                //Gets current record info
            	int i = 1; //Counter to bind columns
            	r_ip = rs.getString(i++); 
            	r_netmask = rs.getString(i++);
            	r_network = rs.getString(i++);
            	r_as = rs.getString(i++); 
            	r_interfaceid = rs.getLong(i++); 
            	r_areaid = rs.getString(i++);
            	r_snmpsupport = rs.getInt(i++);
            	r_ospfsupport = rs.getInt(i++);
            	r_community = rs.getString(i++);
            	r_port = rs.getInt(i);
            
                record = new GenericRecordIP(r_ip, r_netmask, r_network, r_as,
                		r_areaid, r_community, r_interfaceid, r_snmpsupport, 
                		r_ospfsupport, r_port);
            }

            query.close();
            return record;
                
        } catch (SQLException sqlEx) {
            System.out.println(new StringBuffer(
            "GetIpFromDB Exception :").append(sqlEx.getMessage()).toString());
        }

        return null;
    }

    /**
     * Gets all ip belonging to a device Id together with their interface
     * 
     * @param deviceId long contained device id
     * @param support int value containing the support code for device
     * @return Vector with GenericRecordIp obj, null on exception
     */
    public Vector getIpInterfaceFromDeviceId(long deviceId, int support) {
        Vector result = new Vector();
        
        //Creates record variables
    	String r_ip = null;
    	String r_netmask = null;
    	String r_network = null;
    	String r_as = null; 
    	String r_areaid = null;
    	String r_community = null;
    	long r_interfaceid = 0; 
    	int r_snmpsupport = 0;
    	int r_ospfsupport = 0;
    	int r_port = 0;
        
    	StringBuffer qr = new StringBuffer("select I.* from ip as I, interface as A, " +
    		"device as D where D.id = ").append(deviceId).
    		append(" and D.id = A.deviceId and A.id = I.interfaceId");
    	
    	//Add required support
    	switch (support) {
    		case 1:
    			qr.append(" and I.community<>'' and I.port<>").
    				append(MyConst.DEFAULT_NULL_SNMP_PORT).
    				append (" and I.snmpSupport=").
    				append(1).
    				append(" and I.ospfSupport = ").
    				append(0);
    			break;
    		case 2:
    			qr.append(" and I.community<>'' and I.port<>").
    				append(MyConst.DEFAULT_NULL_SNMP_PORT).
    				append (" and I.snmpSupport=").
    				append(0).
    				append(" and I.ospfSupport = ").
    				append(1);
    			break;
    		case 3:
    			qr.append(" and I.community<>'' and I.port<>").
				append(MyConst.DEFAULT_NULL_SNMP_PORT).
				append (" and I.snmpSupport=").
				append(1).
				append(" and I.ospfSupport = ").
				append(1);
    	} //End switch
    	
    	//Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();

        //Creates Query
        DbmsQuery query = new DbmsQuery(connection.getConnection(), qr.toString());
        
        try {
        
	        //Executes Query
		    ResultSet rs = query.executeQuery();
		
		    //Gets all ip for device
		    while (rs.next()) {
		    	//Gets current record info
		    	int i = 1; //Counter to bind columns
		    	r_ip = rs.getString(i++); 
		    	r_netmask = rs.getString(i++);
		    	r_network = rs.getString(i++);
		    	r_as = rs.getString(i++); 
		    	r_interfaceid = rs.getLong(i++); 
		    	r_areaid = rs.getString(i++);
		    	r_snmpsupport = rs.getInt(i++);
		    	r_ospfsupport = rs.getInt(i++);
		    	r_community = rs.getString(i++);
		    	r_port = rs.getInt(i);
		    
		    	//Adds to result vector
		    	result.add(new GenericRecordIP(r_ip, r_netmask, r_network, r_as,
		    		r_areaid, r_community, r_interfaceid, r_snmpsupport, 
		    		r_ospfsupport, r_port));
		    } //End while
	
		    query.close();
		
        } catch (SQLException sqlEx) {
          
            try {
                query.close();
            } catch (SQLException e) {}
            
            System.out.println(new StringBuffer(
            "GetIpnterfaceFromDeviceId Exception :").append(sqlEx.getMessage()).toString());
            return null;
        } //End catch

        return result;
    }

    /**
     * Gets the last id assigned to a record for a table
     * 
     * @return long value with the id founded, -1 if no id is found or an error occurs
     * @throws SQLExcpetion if an error occurs during query execution
     */
    private long getLastInsertID() throws SQLException {
    	
    	long id = -1;
    	
    	//Gets Db Connection
    	manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
    	
        try {
            
	        //Ask Id to DataBase only if is not embedded
	        if (! connection.isEmbedded()) {
	      	    
	      	    String qr = "select LAST_INSERT_ID()";
	          
	          	DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
	          	
	          	//Executes query
	          	ResultSet rs = query.executeQuery();
	          	
	          	//Gets last id found
	          	if (rs.next())
	          	    id = rs.getLong(1);
	          	else
	          	    System.out.println("GetLastInsertId warning : no id found");
	          	
	          	query.close();	
	        }

        	return id;
        } catch(SQLException ex) {
            throw new SQLException(new StringBuffer(
            "GetLastInsertId ex : ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Returns Vector with all changeable Network for an As
     * 
     * @param as String containing as for which find nets
     * @return Vector of networks 
     * @throws SQLException If an error during query execution occurs
     */
    public Vector getNetForAs(String as) throws SQLException {
        
        //Gets a connection for the GenericDatabase
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        //Create Vector for results
        Vector result = new Vector();
        DbmsQuery query=null;
        
        try {
            
    	    /*Execute query to obtain networks of the as*/
    	    String qr = new StringBuffer("select distinct network from ip " +
    	    		"where asnumber='").append(as).append("'").toString();
    	    query = new DbmsQuery(connection.getConnection(), qr);
    	    ResultSet rs = query.executeQuery();
    	
    	    while (rs.next())
    		    //Insert a network in results
                result.addElement(rs.getString(1));
    	
    	    query.close();
    	    return result;
        } catch (SQLException ex) {
            query.close();
            throw new SQLException(new StringBuffer(
                    "GetNetForAS Exception : ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Gets the next value for auto increment column if we aren't operating
     * on MySql Database
     * 
     * @param table String with name of table for which found next id value
     * @param field String with column name on which get next Id val
     * @return long value with id obtained, it will be -1 if an error occurs or
     * 	you are operating on a MySQL Db
     * @throws SQLExcpetion if an error occurs during query execution
     */
    private long getNextIncrementId(String table, String field) 
    	throws SQLException {
    	
    	long id = -1;
    	
    	//Gets Db Connection
    	manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
    	
        try {
            
	        //Ask Id to DataBase only if is embedded
	        if (connection.isEmbedded()) {

	          	DbmsQuery query = new DbmsQuery(connection.getConnection(),null);
	          	
	          	id = query.autoIncrementId(table, field);
	          	
	          	query.close();
	        }
            return id;
            
        } catch(SQLException ex) {
            throw new SQLException(new StringBuffer(
            "GetNextIncrementId ex : ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Gets Ospf Interface table from Ospf-Mib on device passed over parameter
     * 
     * @param ip String containing ip address of device to connect
     * @param community String containing community for the ip specified
     * @param port int containing snmp port to connect
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after timeout
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievingMode Mode used to retrieve SNMP tables
     * @return Vector containing OspfIfTableInfo records
     */
    private Vector getOspfIfTable(String ip, String community, int port, 
		int timeout, int retries, int maxRepetitions, int nonRepeaters,
		int retrievingMode) {

    	Vector result = new Vector();
        
        try {
    	    /*Snmp Table Query*/
    	    Vector column = new Vector();
    	    column.add("ospfIfIpAddress");
    	    column.add("ospfIfAreaId");
    	    DataShare share=new DataShare(); 
    	    SnmpTableQuery table = new SnmpTableQuery("ospfIfTable", column,
        		"OSPF-MIB", ip, port, community, timeout, retries, 
                SnmpTableQuery.GETBULK_REQ, maxRepetitions, nonRepeaters, 
                retrievingMode, share);
    	    
    	    while (share.moredata()) {
                Vector data=share.get();
                
                //If result is available
                if (data != null) {
                    for (int i = 0; i < data.size(); ) {
                    	//For each interface found
                    	String ospfIfIpAddress = ((String)data.elementAt(i)).trim();
                    	String ospfIfAreaId = ((String)data.elementAt(i+1)).trim();
                    	i = i+2;
                    	//Now puts ospf interface info to result
                    	result.add(new OspfIfTableInfo(ospfIfIpAddress, ospfIfAreaId));
                    } //End for rows
                } //End if
    	    }
    	    
    	    if (! table.getOperationResult()) {
            	System.out.println(new StringBuffer(
                	"Exception while acquiring OspfIfTable for ip ")
                	.append(ip).toString());
            	return null;
            } //End if
    	    
            return result;
            
        } catch (SnmpException snmpex) {
            System.out.println(new StringBuffer(
            "Exception while acquiring OspfIfTable for ip ")
            .append(ip).append(" ").append(snmpex.getMessage()).toString());
            return null;
        }
    }

    /**
     * This class return the value of a property is set
     * conditions as a string in the form:
     * 
     * propertyName=propertyValue propertyLogicOp propertyName=propertyValue 
     * 
     * @param property String with property name to search
     * @param conditions  String containing property as conditions
     * @return String value with corresponding value of property in conditions
     *   Null if property isn't found
     */
    private String getPropertyValue(String property, String conditions) {
        
	    //Creates result string
	    String value = null;
	    
	    //Convert conditions to lowercase
	    String lowerConditions = conditions.toLowerCase();
	    
	    //Obtain the index of the occourence of property to find
	    int index = lowerConditions.indexOf(property);
	    
	    //If property is set
	    if (index != -1) {
	        //Obtain a string composed of conditions strings starting from index
	        String aux1 = lowerConditions.substring(index);
	        
	        //Obtain the '=' segn index
	        int index2 = aux1.indexOf("=");
	        
	        //Get property value substring starting after '='
	        String aux2 = aux1.substring(++index2);
	        
	        //Trim aux2 string to remove white space
	        aux1 = aux2.trim();
	        
	        //Finds the index of space " "
	        index = aux1.indexOf(" ");
	        
	        //If found a space " " then real value is the substring
	        //ending at this point
	        if (index != -1)
	            value = aux1.substring(0,index);
	        else {
	            //Only one property, the searched property
	           value = aux1.substring(0);
	        }
	    }
	    
	    return value;
    }

    /**
     * Returns the working status of a router using its ip address
     * 
     * @param ip String containing router ip
     * @return RidInfo containing router id and working status
     * @throws SQLException If an sql error occurs while getting router id
     */
    public RidInfo getRidWorkingStatus(String ip) throws SQLException {

        //Declaring result variable
        RidInfo result = null;
        
        //Obtain devId for ip
        long id = getDevIdFromIp(ip);
    
        //If an id is found for ip address passed as argument
        if (id != -1) {
	        manage = ManageDBMS.getIstance();
	        
	        try {
	            //Obtain record using id
	            String qr = new StringBuffer(
	            "select abr, asbr, rid from device " +
	            "where id = ").append(id).toString();
	            DBMSConnection connection = manage.getGenericDBConnection();
	            DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
	            ResultSet rs = query.executeQuery();
	            
	            //Get Ospf Working status
	            if (rs.next()) {
	            	int i=1;
	              	String abr = rs.getString(i++);
	              	String asbr = rs.getString(i++);
	              	String rid = rs.getString(i);

	              	//Convert to boolean type
	              	boolean b_abr, b_asbr;
	              	if (abr.equals("false(2)")) //It's false
	              	    b_abr = false;
	            		else //It's true
	            		    b_abr = true;
	              	if (asbr.equals("false(2)")) //It's false
	              	    b_asbr = false;
	            		else //It's true
	            		    b_asbr = true;
	            		    
	              	result = new RidInfo(rid, b_abr, b_asbr);
	            }
	            
	            query.close();			
	        } catch (SQLException sqlEx) {
            	throw new SQLException(new StringBuffer(
            	"GetRidWorkingStatus exception:")
            	.append(sqlEx.getMessage()).toString());
	        }
        }
	    
        return result;
    }

    /**
     * Obtains a vector of snmpVaribles valuated by snmp protocol
     * 
     * @param ip String containing ip address of the manager host
     * @param community String containing community 
     * @param port int containing port number
     * @param timeout int containing timeout for snmp
     * @param retries int containing number of retries
     * @param mibFilename String containing filename for default mib
     * @param variables Vector of snmp variable names
     * @return string vector containing a string for each value of variables result
     * 	null on exception
     */
    private String[] getSnmpVariables(String ip, String community, int port,
    		int timeout, int retries, String mibFilename, Vector variables) {
    	
        String[] result = null;
        
        try {
            SnmpVariableQuery var = new SnmpVariableQuery(community, ip, 
            		port, mibFilename, timeout, retries);
            
            result = var.snmpGet(variables);

        } catch (SnmpException snmpex) {
            System.out.println(new StringBuffer(
                "Exception while acquiring Variables for ip ")
                .append(ip).append(" ").append(snmpex.getMessage()).toString());
        } //End catch
        
        return result;
    }

    /**
     * Method responsible to insert interface Information into database
     * for the device specified as parameter
     * 
     * @param interfaceInfo Hashtable to be inserted on db
     * @param deviceId long containing the id of the device owning the interfaces
     * @param network Vector collecting the networks found
     * @return boolean value true on success false otherwise
     */
    private boolean insertDeviceInterface(Hashtable interfaceInfo, long deviceId, Vector network) {
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
     
        //Create queries
        String qr,qr2;
        
        //Cycle for interfaces
        Enumeration keys = interfaceInfo.keys();
        while (keys.hasMoreElements()) {
            
            //Obtain the key (ifIndex)
	        String ifIndex = (String)keys.nextElement();
	        DeviceInterface devInterface = (DeviceInterface)interfaceInfo.
	        	get(ifIndex);

	    	qr2 = new StringBuffer("select id from interface where deviceId = ").
    		append(deviceId).append(" and ifIndex = '").
    		append(ifIndex).append("'").toString();
	    	
        	qr = "";
	        try {
	            
	           //Execute query for obtain interfaceId from db
                DbmsQuery query=new DbmsQuery(connection.getConnection(), qr2);

                ResultSet rs=query.executeQuery();
                long id = -1;
                
    			if (rs.next()) {
    				id = rs.getLong(1);
    				query.close();
    				
    				//Update Table
	    			
	    			updateTable("interface", new StringBuffer("type='")
						.append(devInterface.getInterfaceType()).
						append("' , speed='").append(devInterface.getSpeed()).
						append("', status='").append(devInterface.getStatus()).
						append("', macaddress='").
						append(devInterface.getMacAddress()).append("'").toString(),
						new StringBuffer("id = ").append(id).toString());
	    			devInterface.setInterfaceId(id);
	    			interfaceInfo.put(ifIndex, devInterface);
                } else {
                        
                        query.close();
                
                        //If embedded try to obtain an autoIncrement id value
                        if (connection.isEmbedded()) {
                            query = new DbmsQuery(connection.getConnection(), null);
                            id = query.autoIncrementId("interfaceid", "actualid");
                            query.close();
                            
                            insertInTable("interface",  new StringBuffer("values(")
					    						.append(id).append(",")
					    						.append(deviceId).append(",'")
					    						.append(devInterface.getInterfaceType()).append("','")
					    						.append(devInterface.getSpeed()).append("','")
					    						.append(devInterface.getStatus()).append("','")
					    						.append(devInterface.getMacAddress()).append("','")
					    						.append(ifIndex).append("')")
					    						.toString());
                            
                            //Put id into device interface value
	    					devInterface.setInterfaceId(id);
	    					interfaceInfo.put(ifIndex, devInterface);
                        } else {
	    					//Do the insertion
	    					insertInTable("interface",  new StringBuffer("values(NULL,")
					    						.append(deviceId).append(",'")
					    						.append(devInterface.getInterfaceType()).append("','")
					    						.append(devInterface.getSpeed()).append("','")
					    						.append(devInterface.getStatus()).append("','")
					    						.append(devInterface.getMacAddress()).append("','")
					    						.append(ifIndex).append("')")
					    						.toString());
                        
                            qr = new StringBuffer("select id from interface where deviceid='").
	    						append(deviceId).append("' and ifIndex='").
	    						append(ifIndex).append("'").toString();
	    					query=new DbmsQuery(connection.getConnection(), qr);
	    					
	    					rs = query.executeQuery();
	    					if (rs.next()) {
	    						id=rs.getLong(1);
	    						//Put id into device interface value
	    						devInterface.setInterfaceId(id);
	    						interfaceInfo.put(ifIndex, devInterface);
	    						query.close();
	    					}
	    					else {
	    						System.out.println("InsertDeviceInterface " +
	    								"Warning : Error while attempting to obtain ID from MySQL");
	    						System.out.println("InterfaceInfo will be not updated....");
	    						return false;
	    					}
                        } //End Else
    		    } //End Else
    			
		         //Insert IP list for device interface
		    	if (! insertIpList(devInterface.getIpList(), id, deviceId, network))
	        		return false;
            } //End try
            catch (SQLException sqlEx) {
      		    System.out.println(new StringBuffer(
      		    "InsertDeviceAndInterface Exception :").
      		    append(sqlEx.getMessage()).append(" query1:").append(qr2).
      		    append(" query2:").append(qr).toString());
      		    return false;
            } //End catch            
        } //End for Interfaces
        
        return true;
    }

    /**
     * Inserts a new record into specific table
     * 
     * @param table String containing table name
     * @param values String containing values to be inserted
     * @return number of rows affected by query execution
     * @throws SQLExcpetion if an SQL error occurs during query execution
     */
    public int insertInTable(String table, String values) throws SQLException {

    	//Gets Db Connection
    	manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
    	
        //Converts input in a StringBuffer
    	StringBuffer qr = new StringBuffer(new StringBuffer("insert into ")
    				.append(table).toString());
    	
    	if (values == null)
    	    return 0;
    	
    	qr.append(new StringBuffer(" ").append(values).toString());
    	
        try {
            DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
	        int result = query.executeUpdate();
	        query.close();
	        
	        return result;
        } catch (SQLException sqlEx) {
            throw new SQLException(new StringBuffer(
            		"InsertInTable Exception :").
            		append(sqlEx.getMessage()).append(" query:").append(qr.toString()).toString());
        }
    }

    /**
     * Inserts a list of interface Ips
     * 
     * @param iplist Vector of Ip obj to insert in db
     * @param id Long value containing interface Id
     * @param deviceId long containg current deviceId
     * @param network Vector containing updated networks
     * @return boolean value true on success false otherwise
     */
    private boolean insertIpList(Vector iplist, long id, long deviceId, Vector network)
 		throws SQLException {
     
        //Condition to search all ip associated with an interface
        StringBuffer cond = new StringBuffer(
            	new StringBuffer("interfaceId = ").
            	append(id).toString());
        
        //Insert each useful ip information into database
        if (iplist != null) {
            
	        //Gets Db Connection
	        manage = ManageDBMS.getIstance();
	        DBMSConnection connection = manage.getGenericDBConnection();
	     
	        //Create queries
	        String qr;
            
	        //Insert each ip associated with the interface into database
	        Enumeration enumeration = iplist.elements();
	        while (enumeration.hasMoreElements()) {
	            
	            //Obtains ip passed over parameter
	            Ip ip = (Ip)enumeration.nextElement();
	            
	            //Also if a no snmp/ospf interface is found, it is valid 
	            //anyway in network determination
	            
	        	cond.append(new StringBuffer(" and ip<>'")
	        	    	.append(ip.getIp()).append("'").toString());     		    
	        	
	        	String net = NetworkUtils.ipBitToBit(ip.getIp(), ip.getNetmask());
	        	if (! network.contains(net)) {
	        	    network.add(net);
	        	}
	        	           
	      		qr = new StringBuffer(
	      	       "Select I.interfaceid, D.id from ip as I, " +
	      	       "device as D, interface as C where ip = '")
					.append(ip.getIp())
					.append("' and I.interfaceid = C.id and C.deviceid = D.id")
					.toString();
	      		
	            try {
	       		    //Execute query for obtain interfaceId from db
	                DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
	
	    		    ResultSet rs = query.executeQuery();
	    		    
	    		    if (rs.next()) {
	    		        long interfaceId = rs.getLong(1);
	    		        long oldDeviceId = rs.getLong(2);
	    		        query.close();
	    		        if (interfaceId != id) {
	    		            updateTable("ip", 
	    		                    new StringBuffer("interfaceid=").append(id)
	    		                    .append(", netmask='").append(ip.getNetmask()).append("', " +
	    		                    		"network='").append(net).append("'")
	    		                    .toString(), 
	    		                    new StringBuffer("ip='").append(ip.getIp()).append("'").
	    		                    toString());
	    		                    
	    		            if (oldDeviceId != deviceId)
	    		                //Delete this old deviceId from database
	    		                deleteDevice(oldDeviceId);
	    		        }
	    		    } //A record is found
	    		    else {
	    		        //Insert new record for this device
				        insertInTable("ip", new StringBuffer("values('")
				        	.append(ip.getIp()).append("','")
				        	.append(ip.getNetmask()).append("','")
				        	.append(net).append("','',")
				        	.append(id).append(",'',")
				        	.append(0).append(",")
				        	.append(0).append(",'',")
				        	.append(MyConst.DEFAULT_NULL_SNMP_PORT).append(")")
				        	.toString()); 
	    		    }

	            } catch (SQLException sqlEx) {
	                throw new SQLException(new StringBuffer(
            		"DeleteDevice Exception :").
            		append(sqlEx.getMessage()).toString());
	            } //End catch
	        } //End while
        } //End If
        
		//Delete old use less ip from database
        if (deleteInterfaceIp(cond.toString(), deviceId)) {
            return true;
        }
        else
        	return false;
    }

    /**
     * This class creates a new device record for ip passed over parameters
     * 
     * @param as String containing as corresponding to input ip
     * @param ip String representing ip for which start update info
     * @param netmask String representing ip netmask
     * @param community String value containin community for ip
     * @param port int value containing port for snmp option
     * @return GenericRecordInterface object containing all information corrisponding
     *  to the new record
     * @throws SQLException if an error occur while insert an id for a new record 
     */
    private GenericRecordInterface insertNewIp(String as, String ip, String netmask, 
    		String community, int port) throws SQLException {
        
        //Gets insert Id (works only on embedded DB)
        long deviceId = getNextIncrementId("deviceid", "actualid");
        long interfaceId = getNextIncrementId("interfaceid", "actualid");
        
        //Gets corresponding network for ip
        String network = NetworkUtils.ipBitToBit(ip, netmask);
        
        String values;
        //Check if the id we obtain are valid
        if (deviceId==-1) {
            //Create and insert new record into DB
            values = "values(NULL,'','','')";
            //Executes insert Query
            insertInTable("device", values);
            
            //Obtain last insert Id for device Table
            deviceId = getLastInsertID();
            
            //If deviceId don't have a valid id, an error occourred
            if(deviceId==-1)
                throw new SQLException("InsertNewIp Warning : unexpected MySql Error");
            
            //Now insert new interface and ip for this device
            values = new StringBuffer("values(NULL,").append(deviceId)
            	.append(",'','','','','1')").toString();
            //Executes insert Query
		    insertInTable("interface", values);
		    
            //Obtain last insert Id for interface Table
            interfaceId = getLastInsertID();
            
            values = new StringBuffer("values('").
			append(ip).append("','").append(netmask).
			append("','").append(network).append("','")
			.append(as).append("',").append(interfaceId).
			append(",'',").append(0).
			append(",").append(0).
			append(",'").append(community).append("', ").
			append(port).append(")").toString();
			//Executes insert Query
		    insertInTable("ip", values);

        } else {

	        values = new StringBuffer("values(").
	        append(deviceId).append(",'','','')").toString();
            //Executes insert Query
		    insertInTable("device", values);
		    
	        values = new StringBuffer("values(").append(interfaceId).
	        append(",").append(deviceId).append(",'','','','','1')").toString();
		    //Executes insert Query
		    insertInTable("interface", values);
		    
			values = new StringBuffer("values('").
			append(ip).append("','").append(netmask).
			append("','").append(network).append("','")
			.append(as).append("',").append(interfaceId).
			append(",'',").append(0).
			append(",").append(0).
			append(",'").append(community).append("', ").
			append(port).append(")").toString();

			//Executes insert Query
		    insertInTable("ip", values);
        }

        //Creates GenericRecordInterface
        GenericRecordInterface inf = 
            new GenericRecordInterface(interfaceId, deviceId, "", "", "", "", "1");
        
        return inf;
    }

    /**
     * Print Content of hashtable passed over parameter to output stream
     * 
     * @param hash Hashtable to print on output stream
     */
    public void printHash(Hashtable hash) {
        Enumeration enumeration = hash.keys();
        
        while (enumeration.hasMoreElements()) {
            String index = (String)enumeration.nextElement();
            System.out.println(new StringBuffer(
            "Info per index : ")
            .append(index).toString());
            DeviceInterface devInt = (DeviceInterface)hash.get(index);
            System.out.println(new StringBuffer()
                    .append(devInt.getInterfaceType())
                    .append(" ")
                    .append(devInt.getSpeed())
                    .append(" ")
                    .append(devInt.getMacAddress())
                    .append(" ")
                    .append(devInt.getStatus()).toString());
            
            System.out.println("lista degli Ip associati :");
            int i=0;
            Vector iplist = devInt.getIpList();
            if (iplist != null)
	            while (i < iplist.size()) {
	                Ip currIp = (Ip)iplist.elementAt(i);
	                i++;
	                System.out.println(new StringBuffer("IP : ")
	                .append(currIp.getIp())
	                .append(" Netmask:")
	                .append(currIp.getNetmask()).toString());
	            } //End for
            else
                System.out.println("Lista di ip nulla per questa interfaccia");
        } //End while
    
    }

    /**
     * This method check if table contain an entry for as defined over parameter
     * otherwise adds an entry into table.
     * If updatedInfo field is setted to true we represent the algorithm from 
     * net scratch, else we try to find asName information from database.
     * If we get errors to look old information from database the algorithm will try
     * to re-search this information from net
     *  
     * @param as As for which contrll table
     * @param updatedInfo We have just updated the database 
     * @return boolean value true on success false otherwise
     */
    public boolean updateAS(String as, boolean updatedInfo) {
        
        //Gets Db Connection
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
        
        String asName = null;
        boolean foundInDB = false, foundInNET = false;
        
        //Obtain an estimation of asName
        if (updatedInfo) {
	        asName = Algo.findAsNameInNetStatic(as);
	        
	        //Found asName in Net
	        if (asName==null) {
	            //Try to found it in Db
	            asName = findAsNameInDB(as);
	            
	            if (asName == null)
	                foundInDB = false;
	            else
	                foundInDB = true;
	        } else
	            foundInNET = true;
        }
        else {
            //Try to found it in Db
            asName = findAsNameInDB(as);
            if (asName==null) {
	            asName = Algo.findAsNameInNetStatic(as);
	            
	            if (asName == null)
	                foundInNET = false;
	            else
	                foundInNET = true;
	        } else
	            foundInDB = true;

        }
        
        //Found asName in DB
        if (foundInDB)
            return true;
        else {
            try {
                //Sets default value for unfound asName
                if (asName == null)
                    asName = "";
                
                //Insert a new record
                String qr = "Insert into asInfo values (?,?)";
                PreparedStatement query = connection.getConnection().prepareStatement(qr);
                query.setString(1, as);
                query.setString(2, asName);
                query.executeUpdate();
                query.close();
                return true;
            } catch (SQLException ex) {
                if (ex.getMessage().indexOf("uplicate")!= -1) {
                    //An old Value for AS is present in Db
                    //We have to update it
                    String qr2 = "Update AsInfo set asName=? where asNumber=?";
                    try {
                        PreparedStatement query = connection.getConnection().prepareStatement(qr2);
                        query.setString(1, asName);
                        query.setString(2, as);
                        query.executeUpdate();
                        query.close();
                        return true;
                        
                    } catch(SQLException sqlEx) {
                        System.out.println(new StringBuffer(
                        "First Exception in updateAS : ")
                        .append(sqlEx.getMessage()).toString());
                    }
                }
                else
                    System.out.println(new StringBuffer(
                    "Second Exception in updateAS : ")
                    .append(ex.getMessage()).toString());
            }
        }
        return false;
    }
    
    /**
     * Method responsible to update the Areas Id for interfaces of a given device
     * 
     * @param interfaceInfo Hashtable containing interfacesInfo from database
     * @param allIpTable Hashtable which modify Value for key equals to ip address
     * @param result GenericRecordIP result value for ospf query
     * @param network Vector containing the networks of the device
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievingTableMode Mode used to retrieve SNMP tables
     * @return boolean value false if no interface was updated or an Error occurred, 
     * 	true if at least an interface areaId was modified
     * @throws SQLExcpetion if an SQL error occurs during query execution
     * @throws MyActionException If an error occurs during action execution
     */
    private boolean updateAreaInfo(Hashtable interfaceInfo, Hashtable allIpTable, 
		GenericRecordIP result, Vector network, int timeout, int retries, 
		int maxRepetitions, int nonRepeaters, int retrievingTableMode)
		throws SQLException, MyActionException {
        //Ip List
        Enumeration allIp = allIpTable.keys();

        //If there are ip for device
        if(allIp.hasMoreElements()) {
            /*CREATES CONDITION COMMON TO ALL QUERY*/
        	StringBuffer sb = new StringBuffer(
        	new StringBuffer("ip='")
        	.append((String)allIp.nextElement())
        	.append("'").toString());
        
        	while (allIp.hasMoreElements())
        	{
             	sb.append(new StringBuffer(" or ip='")
             	.append((String)allIp.nextElement())
             	.append("'").toString());
        	}

        	manage = ManageDBMS.getIstance();

        	//Prepare query to select only ospf supported ip
        	DBMSConnection connection = manage.getGenericDBConnection();
        	String qr = new StringBuffer(
        	    "select ip, community, port from ip where ("
        	    ).append(sb.toString()).append(") and ospfsupport=")
        	    .append(1)
        	    .append(" and community<>'' and port<>")
        	    .append(MyConst.DEFAULT_NULL_SNMP_PORT)
        	    .toString();
        	//boolean vars for control
        	boolean found = false;

        	try {
        	    
          	    DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
          	    ResultSet rs = query.executeQuery();
          	    
          	    Vector ospfActions = new Vector();
          	    //Action Object
          	    PushAction pushaction = new PushAction();
          	    
          	    while (rs.next()) {
          	        OspfStatusAction ospfAct = new OspfStatusAction(rs.getString(1),
      	                rs.getString(2), rs.getInt(3), timeout, retries, pushaction);
          	        ospfActions.add(ospfAct);
          	        pushaction.addAction(ospfAct);
          	    } //End while
          	    query.close();
	    	        
	    	    //Go the actions
	    	    pushaction.go();
	    	        
	    	    //Check Results
	    	    Enumeration enumeration = ospfActions.elements();
	    	    while(enumeration.hasMoreElements()) {
	    	        OspfStatusAction act = (OspfStatusAction) enumeration.nextElement();
	    	        if (act.getResult()) {
	                    allIpTable.put(act.getIp(), new Integer(1));
	                    found = true;
	                }
	                else {
	                    allIpTable.put(act.getIp(), new Integer(2));
	                } //End else
	            } //End while
	    	    //Now check ip without supported support
	    	    if (!found) {
	    	        qr = new StringBuffer(
                	    "select ip, community, port from ip where ("
                	    ).append(sb.toString()).append(") and ospfsupport = ")
                	    .append(0)
                	    .append(" and community<>'' and port<>")
                	    .append(MyConst.DEFAULT_NULL_SNMP_PORT)
                	    .toString();
                	    
	    	        query = new DbmsQuery(connection.getConnection(), qr);
		    	    rs = query.executeQuery();
		    	    
		    	    ospfActions = new Vector();
		    	    pushaction = new PushAction();
		    	        
		    	    while (rs.next()) {
	    	        	OspfStatusAction ospfAct = 
	    	        	    new OspfStatusAction(rs.getString(1),
			                	rs.getString(2), rs.getInt(3), 
			                	timeout, retries, pushaction);
		    	    	ospfActions.add(ospfAct);
		    	    	pushaction.addAction(ospfAct);
		    	    } //End while
		    	    query.close();
		    	        
		    	    //Go the actions
		    	    pushaction.go();
		        
		    	    //Check Results
		    	    enumeration = ospfActions.elements();
		    	    while(enumeration.hasMoreElements()) {
		    	        OspfStatusAction act = (OspfStatusAction) enumeration.nextElement();
		    	        if (act.getResult()) {
		                    allIpTable.put(act.getIp(), new Integer(1));
		                    found = true;
		                }
		                else {
		                    allIpTable.put(act.getIp(), new Integer(2));
		                } //End else
		            } //End while
		        } //End if !found (check without ospf support)
		        
		        //Found an OSPF ip
		        if (found) {
		            /*OSPF SUPPORT FOUND*/
		            return updateAreaIp(ospfActions, timeout, retries, 
		                    maxRepetitions, nonRepeaters,  interfaceInfo, 
		                    result, retrievingTableMode);
    		    } //End if found (an ospf ip was found for device)
    		    else {
    		        /*OSPF SUPPORT FOR DEVICE NOT FOUND*/
    		        System.out.println("Spiacente nessun supporto OSPF individuato...");
    		        //Sets areaId for record of this device to ""
    		        updateTable("ip", "areaidapp=''",sb.toString());
                } //End else (an ospf ip wasn't found for device)
          	} catch (SQLException sqlEx) {
          	    System.out.println(new StringBuffer(
          	    "UpdateAreainfo Exception :").append(sqlEx.getMessage()).
          	    append(" query:").append(qr).toString());
          	    return false;
          	} //End catch
        } //End If ip on device interfaces found
        else
        	System.out.println("UpdateAreaInfo Warning : no ip assigned for any device interface...");
        
        return false;
    }

    /**
     * Update the areaId for each ip contained in the given OspfAction Vector
     * 
     * @param ospfAction Vector containing OspfAction objects
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param interfaceInfo Hashtable containing the interface information from ospf database
     * @param result GenericRecordIP result for ospf query
     * @param retrievingTableMode Mode used to Retrieve SNMP tables
     * @return boolean value true on success false on error
     * @throws SQLException if an sql error occurs while execute query
     */
    private boolean updateAreaIp(Vector ospfAction, int timeout, int retries,
    	int maxRepetitions, int nonRepeaters, Hashtable interfaceInfo,
    	GenericRecordIP result, int retrievingTableMode) throws SQLException {
        
        //Control variable 
        boolean found = false;
        //Vector to get results for ospfIfTable
        Vector ospfAreaInfo = null;
        //Check for ospfResult
        Enumeration actions = ospfAction.elements();
	    while(actions.hasMoreElements() && !found) {
	        
	       //Obtain an OspfAction object
           OspfStatusAction ospfStatus = (OspfStatusAction)
	        actions.nextElement();
	       
           if (ospfStatus.getResult()) {
               String ip=ospfStatus.getIp();
	           String community=ospfStatus.getCommunity();
               int port = ospfStatus.getPort();
               
               //Try to Obtain OspfIfTable from ip
	           ospfAreaInfo = getOspfIfTable(ip, community, port,
	        		   timeout, retries, maxRepetitions, nonRepeaters,
	        		   retrievingTableMode);
	           
	           if (ospfAreaInfo!=null) {
	               result.setIp(ip);
	               result.setCommunity(community);
	               result.setPort(port);
	               found = true;
	           } //End if
	       } //End if Result is Ok
	    } //End while Actions

	    if (!found) {
	        System.out.println("Anomal situation....");
	        return false;
	    }

	    //Ips whose areaId was updated with their interface
	    Vector updatedIp = new Vector();
	    Enumeration enumeration = ospfAreaInfo.elements();
	    while(enumeration.hasMoreElements()) {
	        OspfIfTableInfo info = (OspfIfTableInfo)
	        enumeration.nextElement();
	        //Skips entries with ip 0.0.0.0 and ips of an interface already updated
	        if (! info.getIp().equals("0.0.0.0") && ! updatedIp.contains(info.getIp())) {
	            
	            //Search the interface owning the ospf ip
	        	Enumeration keys = interfaceInfo.keys();
	        		
	        	//Reset found var
	        	found = false;
	        	
	            while (!found && keys.hasMoreElements()) {
	                
                	//Obtain the key (ifIndex)
                    String index = (String)keys.nextElement();
                    DeviceInterface devInfo = (DeviceInterface)
                    	interfaceInfo.get(index);
                    Vector iplist = devInfo.getIpList();
                    if (iplist != null) {
	                    Enumeration ipEnum = iplist.elements();
	                    
	                    while (!found && ipEnum.hasMoreElements()) {
	                        Ip auxIp = (Ip)ipEnum.nextElement();
	                        if (auxIp.getIp().equals(info.getIp())) {
	                            found = true;
	                        
			                    //Now change areaid information for each ip associated 
			                    //with ospf interface
			                    StringBuffer whereCond = new StringBuffer();
			                    Enumeration ipEnum2 = iplist.elements();
			                    if (ipEnum2.hasMoreElements()) {
			                        auxIp = (Ip)ipEnum2.nextElement();
			                        whereCond.append(new StringBuffer("ip='").append(auxIp.
			                        getIp()).append("'").toString());
			                        updatedIp.add(auxIp.getIp());
			                    }
			                        
			                    while (ipEnum2.hasMoreElements()) {
			                        auxIp = (Ip)ipEnum2.nextElement();
			                        whereCond.append(new StringBuffer(" or ip='").append(auxIp.
			                        getIp()).append("'").toString());
			                        updatedIp.add(auxIp.getIp());
			                    } //End while
			                    
			                    updateTable("ip", new StringBuffer("areaidapp='").
					    	            	append(info.getAreaId()).append("'").toString(),
					    	            	whereCond.toString());
					    	    interfaceInfo.remove(index);
					    	} //End if
                        } //End while
                    } //End if iplist != null
                } //End while

                if (!found) {
	                System.out.println(new StringBuffer("UpdateAreaIp Warning : ")
	                .append(info.getIp())
	                .append(" not found in InterfaceInfo").toString());
	                return false;
	            }
            } //End if it isn't 0.0.0.0
        }
	        
	    return true;
    }

    /**
     * Method responsible to update as number for each device belonging to network 
     * specified over parameter
     *  
     * @param as String containing as associated to nets passed  over parameter
     * @param network Vector containing nets to check for deletion
     * @throws SQLException if an sql exception occurs during query execution
     */
    private void updateAsForNetwork(String as, Vector network) throws SQLException {
        //Search other devices on this network with a different asNumber
        Enumeration enumeration = network.elements();
        
        //Search other network given a network
        while(enumeration.hasMoreElements()) {
            
            String currentNet = (String)enumeration.nextElement();
            //Get devices Id for current network
            Vector devId = getDeviceIdFromNet(currentNet);
            //Obtain other ip associated with this device
            Enumeration devEnum = devId.elements();
            //Execute on each devId
            while(devEnum.hasMoreElements()) {
                long deviceId = ((Long)devEnum.nextElement()).longValue();
                //Get other ip for device
                Vector iplist = getIpInterfaceFromDeviceId(deviceId, 0);
                //Execute for each ip
                Enumeration ipenum = iplist.elements();
                while(ipenum.hasMoreElements()) {
                	GenericRecordIP currentIP = (GenericRecordIP)ipenum.nextElement();
                    if (! network.contains(currentIP.getNetwork()))
                        network.addElement(currentIP.getNetwork());
                } //End while
            } //End While
        } //End While
        
        if (! network.isEmpty()) {
            
            //Insert Where Condition into a String Buffer
            enumeration = network.elements();
            
            StringBuffer cond = new StringBuffer();
            if (enumeration.hasMoreElements())
                cond.append(new StringBuffer("network='").
                append((String)enumeration.nextElement()).append("'").toString());
            while(enumeration.hasMoreElements())
                cond.append(new StringBuffer(" or network='").
                append((String)enumeration.nextElement()).append("'").toString());
            
           StringBuffer myQuery = new StringBuffer("select distinct asnumber from ip where ((");
           myQuery.append(cond.toString());
           myQuery.append(new StringBuffer(") and asNumber<>'").
    	   append(as).append("')").toString());
           
           System.out.println(new StringBuffer("STAMPA DELLA QUERY DI CANC :")
           .append(myQuery.toString()).toString());
           
           //Obtain an actual connection to Db    
           manage = ManageDBMS.getIstance();
           DBMSConnection connection = manage.getGenericDBConnection();
           
           //Gets As Number To Delete
           DbmsQuery query = new DbmsQuery(connection.getConnection(), 
        		   myQuery.toString());
           
           try {
        	   Algo ospfAlgoLib = new Algo();
        	   ResultSet rs = query.executeQuery();
        	   
        	   System.out.println("Sto per entrare");
        	   while(rs.next()) {
        	       //Obtain current asNumber
        	       String currentAs = rs.getString(1);
        	       System.out.println(new StringBuffer(
        	               "Deleting old LSDB and Topology DB for as :")
        	               .append(currentAs).toString());
        	       //Delete LinkStateDB for this AS
        	       boolean deleteLinkState = ospfAlgoLib.deleteLinkStateDB(currentAs);
        	       if (! deleteLinkState) throw new SQLException("Couldn't delete LinkStateDB");

        	       //Delete all TopologyDB entry for this AS
        	       boolean deleteTopology = ospfAlgoLib.deleteTopologyDB(currentAs);
        	       if (! deleteTopology) throw new SQLException("Couldn't delete TopologyDB");
        	   }
        	   System.out.println("USCITO");
        	   query.close();
           } catch (SQLException sqlEx) {
               query.close();
               throw new SQLException(new StringBuffer(
               "GetDeviceIdFromNet exception :").append(sqlEx.getMessage()).toString());
           }
           
           //Now update tables ip concerning this network
           //with new as Id
           updateTable("ip", new StringBuffer("asnumber='").append(as).
           				append("'").toString(), cond.toString());
           updateAS(as, true);
        }
    }

    /**
     * Try to update community for ip passed over parameter
     * If an ospf mib or snmp mib or both will be supported by
     * device, we would memorize this support in database
     * 
     * @param sourceIp ip for which update Data in Generic Db
     * @param community String containging candidate community for ip
     * @param port Port for new community candidate
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     */
    private void updateCommunityForIp(GenericRecordIP sourceIp, String community,
	    int port, int timeout, int retries) {
        try {
            //Check Ospf and SNMP supports
            PushAction pushaction = new PushAction();
            Vector actions = new Vector();
            OspfStatusAction ospfAct = new OspfStatusAction(sourceIp.getIp(), community,
                    port, timeout, retries, pushaction);
            SnmpStatusAction snmpAct = new SnmpStatusAction(sourceIp.getIp(), community,
                    port, timeout, retries, pushaction);
            actions.add(ospfAct);
            actions.add(snmpAct);
            
    	    pushaction.addAction(ospfAct);
    	    pushaction.addAction(snmpAct);
    	    pushaction.go();
    	    
    	    OspfStatusAction act = (OspfStatusAction)actions.elementAt(0);
    	    SnmpStatusAction act2 = (SnmpStatusAction)actions.elementAt(1);
    	    boolean ospfsupport = false;
    	    boolean snmpsupport = false;
          
    	    if (act.getResult()) {
                ospfsupport = true;
            }
    	    if (act2.getResult()) {
    	        snmpsupport = true;  
            }
          
            System.out.println(new StringBuffer(
            "STATO : OSPF ").append(ospfsupport).append(" SNMP ").append(snmpsupport).toString());
          
          //Iff at least one support is setted ip could be used
          //also if its community has changed
          if (ospfsupport || snmpsupport) {
            int ospfSupp = 0;
            if (ospfsupport)
                ospfSupp = 1;
            
             int snmpSupp = 0;
            if (snmpsupport)
                snmpSupp = 1;
            //Updating Ip Information
            updateTable("ip", new StringBuffer("community='").
            append(community).append("', ").append("port=").append(port).
            append(",ospfsupport=").append(ospfSupp).
            append(",snmpsupport=").append(snmpSupp).toString(), new StringBuffer("ip='").
            append(sourceIp.getIp()).append("'").toString());
            sourceIp.setCommunity(community);
            sourceIp.setOspfsupport(ospfsupport);
            sourceIp.setSnmpSupport(snmpsupport);
          }
    	} catch (SQLException sqlEx) {
    	    System.out.println(new StringBuffer("Warning could not update" +
    	    		" community for ip : ").append(sourceIp.getIp()).
    	    		append(" sql exception :").append(sqlEx.getMessage()).toString());
    	} catch (MyActionException actEx) {
    	    System.out.println(new StringBuffer("Warning could not update" +
	    		" community for ip : ").append(sourceIp.getIp()).
	    		append(" action exception :").append(actEx.getMessage()).toString());
    	}
    }

    /**
     * This method is called when no snmp/ospf interface was found at first,
     * to search to see if there isn't a snmp/ospf interface ready to be retrieved
     * on the interface list belonging to device to which input ip belong
     * 
     * @param sourceIp GenericRecordIP object containing the ip already in database
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievingTableMode Mode used to retrieve SNMP tables
     * @return boolean value true on success false on error
     * @throws MyNoOspfInterfaceException if no snmp/ospf interface or no ip is found
     */
    private boolean updateDBFromNoSupport(GenericRecordIP sourceIp, int timeout,
            int retries, int maxRepetitions, int nonRepeaters,
            int retrievingTableMode) throws MyNoOspfInterfaceException {

        try {
              
            GenericRecordIP record=null;
            
            //If ip exist into db try to find a supported interface
            //on its device
            record = getIpFromDB(sourceIp.getIp());
            
            if (record != null) {
                System.out.println("Start updateDB without support snmp/ospf");
	            Vector ospfActions = new Vector();
	            Vector snmpActions = new Vector();
	            //Obtain devoceId from ip
	            long deviceId = getDevIdFromIp(sourceIp.getIp());
	            //Gets all ip supporting both snmp and ospf for device
	            Vector result = getIpInterfaceFromDeviceId(deviceId, 3);
	            //Check all ip found to be snmp and ospf supporting
	            if (result!=null && result.size()!=0) {
		            //Action Object
		            PushAction pushaction = new PushAction();
		            System.out.println("Attempt to detect an interface that support snmp and ospf mib");
		            for(int i=0; i<result.size(); i++) {
		                
		                //Obtains generic record ip
		                GenericRecordIP auxIp = (GenericRecordIP)result.elementAt(i);
			            OspfStatusAction ospfAct = new OspfStatusAction(auxIp.getIp(), 
		                auxIp.getCommunity(), auxIp.getPort(), timeout, retries, 
		                pushaction);
		                ospfActions.add(ospfAct);
		                pushaction.addAction(ospfAct);
	    	        }
	    	       
    	            //Go the actions
		    	    pushaction.go();
		    	   
		    	    for (int k=0; k<ospfActions.size(); k++) {
		    	        
		    	        //Check if ospf is supported
		    	        OspfStatusAction act = (OspfStatusAction)ospfActions.elementAt(k);
		    	        //Check ospf support result
		    	        if (act.getResult()) {
		                    GenericRecordIP temp = (GenericRecordIP)result.elementAt(k);
		                    
		                    //Update Community for this device if necessary
		                    updateCommunityForIp(sourceIp, temp.getCommunity(), 
		                            temp.getPort(), timeout, retries);
		                    System.out.println(new StringBuffer(
                                    "1 LA COMMUNITY trovata e : ").append(sourceIp.getCommunity()).
                                    append(" TEMP:").append(temp.getCommunity()).toString());
                                    
                            GenericRecordIP aux = new GenericRecordIP();
		                    aux.setAs(sourceIp.getAs());
		                    aux.setIpNetmask(temp.getIp(), temp.getNetmask());
		                    aux.setCommunity(temp.getCommunity());
		                    aux.setOspfsupport(true);
		                    aux.setSnmpSupport(true);
		                    aux.setPort(temp.getPort());
		                    return updateDBFromSupport(aux, timeout, retries, maxRepetitions,
		            				nonRepeaters, retrievingTableMode, sourceIp);
		    	        } //End if
		    	    } //End for
    	                
		    	    //Snmp standard mib support
		    	    
		    	    pushaction = new PushAction();
		            for(int i=0; i<result.size(); i++) {
		                
		                //Obtains generic record ip
		                GenericRecordIP auxIp = (GenericRecordIP)result.elementAt(i);
			            SnmpStatusAction snmpAct = new SnmpStatusAction(auxIp.getIp(), 
			                    auxIp.getCommunity(), auxIp.getPort(), timeout, retries, 
			                    pushaction);
                        snmpActions.add(snmpAct);
                        pushaction.addAction(snmpAct);
		            } //End for
		    	       
		            //Go the actions
		    	    pushaction.go();
		        
		    	    for (int k=0; k<snmpActions.size(); k++) {
		    	        
		    	        //Check if snmp is supported
		    	        SnmpStatusAction act = (SnmpStatusAction)snmpActions.elementAt(k);
		    	        //Check snmp support result
		    	        if (act.getResult()) {
		                    GenericRecordIP temp = (GenericRecordIP)result.elementAt(k);
		                    
		                    //Update Community for this device if necessary
		                    updateCommunityForIp(sourceIp, temp.getCommunity(), 
		                            temp.getPort(), timeout, retries);
		                    System.out.println(new StringBuffer("2 LA COMMUNITY trovata e : ").
                                    append(sourceIp.getCommunity()).append(" TEMP:").
                                    append(temp.getCommunity()).toString());
		                    GenericRecordIP aux = new GenericRecordIP();
		                    aux.setAs(sourceIp.getAs());
		                    aux.setIpNetmask(temp.getIp(), temp.getNetmask());
		                    aux.setCommunity(temp.getCommunity());
		                    aux.setOspfsupport(true);
		                    aux.setSnmpSupport(true);
		                    aux.setPort(temp.getPort());
		                    return updateDBFromSupport(aux, timeout, retries, maxRepetitions,
		            				nonRepeaters, retrievingTableMode, sourceIp);
                        }
                	}
	            } //End if (already null)

	            System.out.println("Attempt to detect an interface that support " +
	    	    		"snmp and ospf mib.....failed");
	            
	            result = null;
	            result = getIpInterfaceFromDeviceId(deviceId, 2);
	            //Execute query for Ospf Interfaces
	            
	            //Check if support is given to just one interface 
	            if (result!=null && result.size()!=0) {
		            System.out.println("Attempt to detect an interface that support ospf mib");
	            
	            	ospfActions = new Vector();
                    
                    //Action Object
                    PushAction pushaction = new PushAction();
                        
                    for(int i=0; i<result.size(); i++) {
	                
	                    //Obtains generic record ip
	                    GenericRecordIP auxIp = (GenericRecordIP)result.elementAt(i);
		                OspfStatusAction ospfAct = new OspfStatusAction(auxIp.getIp(), 
	                    auxIp.getCommunity(), auxIp.getPort(), timeout, retries, 
	                    pushaction);
	                    ospfActions.add(ospfAct);
	                    pushaction.addAction(ospfAct);
	                } //End for
                       
	                //Go the actions
	    	        pushaction.go();
	        
	    	        for (int k=0; k<ospfActions.size(); k++) {
	    	        
	    	            //Check if ospf is supported
	    	            OspfStatusAction act = (OspfStatusAction)ospfActions.elementAt(k);
	    	            //Check ospf support result
	    	            if (act.getResult()) {
	                        GenericRecordIP temp = (GenericRecordIP)result.elementAt(k);
	                        
	                    	//Update Community for this device if necessary
		                    updateCommunityForIp(sourceIp, temp.getCommunity(), 
		                            temp.getPort(), timeout, retries);
		                    System.out.println(new StringBuffer("3 lA COMMUNITY trovata e : ")
                            .append(sourceIp.getCommunity()).append(" TEMP:").append
                            (temp.getCommunity()).toString());
		                    GenericRecordIP aux = new GenericRecordIP();
		                    aux.setAs(sourceIp.getAs());
		                    aux.setIpNetmask(temp.getIp(), temp.getNetmask());
		                    aux.setCommunity(temp.getCommunity());
		                    aux.setOspfsupport(true);
		                    aux.setSnmpSupport(true);
		                    aux.setPort(temp.getPort());
		                    return updateDBFromSupport(aux, timeout, retries, maxRepetitions,
		            				nonRepeaters, retrievingTableMode, sourceIp);
	                    } //End if
	                } //End for
	            } //End if
	            System.out.println("Attempt to detect an interface that support ospf mib.....failed");
	                
                result = null;
                result = getIpInterfaceFromDeviceId(deviceId, 1);
                //Execute query for Snmp Interfaces
	                
                //Check if support is given to just one interface 
	            if (result!=null && result.size()!=0) {
	            	System.out.println("Attempt to detect an interface that support snmp mib");
	            	snmpActions = new Vector();
                        
	            	//Action Object
                    PushAction pushaction = new PushAction();
                
                    //Trying to execute snmpStatus actions
                    for(int i=0; i<result.size(); i++) {
	                    //Obtains generic record ip
	                    GenericRecordIP auxIp = (GenericRecordIP)result.elementAt(i);
		                SnmpStatusAction snmpAct = new SnmpStatusAction(auxIp.getIp(), 
		                        auxIp.getCommunity(), auxIp.getPort(), timeout, retries, 
		                        pushaction);
                        snmpActions.add(snmpAct);
                        pushaction.addAction(snmpAct);
	                } //End for
	                   
	                //Go the actions
		    	    pushaction.go();
		    	   
		    	    //For SnmpSupport
		    	    for (int k=0; k<snmpActions.size(); k++) {
		    	        
		    	        //Check if snmp is supported
		    	        SnmpStatusAction act = (SnmpStatusAction)snmpActions.elementAt(k);
		    	        //Check snmp support result
		    	        if (act.getResult()) {
		                    GenericRecordIP temp = (GenericRecordIP)result.elementAt(k);
		                    
		                    //Update Community for this device if necessary
		                    updateCommunityForIp(sourceIp, temp.getCommunity(), 
		                            temp.getPort(), timeout, retries);
		                    System.out.println(new StringBuffer("4 lA COMMUNITY trovata e : ").
                                    append(sourceIp.getCommunity()).append(" TEMP:").append
                                    (temp.getCommunity()).toString());
		                    GenericRecordIP aux = new GenericRecordIP();
		                    aux.setAs(sourceIp.getAs());
		                    aux.setIpNetmask(temp.getIp(), temp.getNetmask());
		                    aux.setCommunity(temp.getCommunity());
		                    aux.setOspfsupport(true);
		                    aux.setSnmpSupport(true);
		                    aux.setPort(temp.getPort());
		                    return updateDBFromSupport(aux, timeout, retries, maxRepetitions,
		            				nonRepeaters, retrievingTableMode, sourceIp);
		    	        } //End If
		    	    } //End for
		    	    
		    	    System.out.println("Attempt to detect an interface that support snmp mib.....failed");
	            }

               //Deletes the device for which we cannot perform success snmp/ospf query
	            deleteDevice(deviceId);
	            System.out.println(new StringBuffer("Deleting deviceId :")
	            	.append(deviceId).append(" from database : no snmp/ospf interface found for it").toString());
             }
	            
	   } catch (SQLException ex) {
	       System.out.println(new StringBuffer("UpdateGenericDB no support Exception SQL:")
		   .append(ex.getMessage()).toString());
		   return false;
	   } catch (MyActionException ex) {  
		   System.out.println(new StringBuffer("UpdateGenericDB no support Action Exception :")
		   .append(ex.getActionMessage()).toString());
		   return false;
	   }
	   
	   throw new MyNoOspfInterfaceException(new StringBuffer("No ospf/snmp interface found or no ip ").
           append(sourceIp.getIp()).append(" in db").toString());
    }

    /**
     * Update Generic Database using an ip for which user assures a snmp
     * or ospf or both support.
     * The algorithm will execute a snmp get for each ifIndex on 
     * ifTable
     * 
     * @param sourceIp GenericRecordIP containing ip for retrieve information
     *  for interfaces
     * @param Timeout Timeout value to resend packet
     * @param retries Number of times we try to resend a packet
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievingTableMode Mode used to retrieve SNMP tables
     * @param auxCheck an aux Check, if this parameter is setted, we will check for
     *  this particular parameter, set this parameter to null otherwise
     * @return boolean value true on success false otherwise
     * @throws MyNoOspfInterfaceException if no ospf/snmp interface is found
     *   for the device
     */
    private boolean updateDBFromSupport(GenericRecordIP sourceIp, int Timeout,
            int retries, int maxRepetitions, int nonRepeaters,
            int retrievingTableMode, GenericRecordIP auxCheck)
            throws MyNoOspfInterfaceException { 
        
        try { 
            //Creates GenericRecordIP object
            GenericRecordIP record = null;
	        System.out.println("Avviato l'aggiornamento del database");
		    //Creates a network vector to obtain all network
		    Vector network = new Vector();
			
			System.out.println(new StringBuffer(
			"Acquisisco la tabella delle interfacce con gli " +
			"ip per l'ip ").append(sourceIp.getIp()).toString());
			Hashtable interfaceInfo = getInterface(sourceIp, Timeout, retries,
			        maxRepetitions, nonRepeaters, retrievingTableMode, auxCheck);
			
			//If interface info was acquired
			if (interfaceInfo != null) {
	    		//Obtains the record for current ip
	    		record = getIpFromDB(sourceIp.getIp());
	    		long deviceId;
    
                //If ip exist into db try to update device ip for device
                //otherwise creates a new device record for ip
	    		if (record != null) {
                	System.out.println(new StringBuffer(
                 	    "Ip esistente nel DB..aggiorno la community per ").
                 	    append(sourceIp.getIp()).toString());
                 	    
                	//If exist we simply update community only 
                	updateTable("ip", new StringBuffer("community='").
                		append(sourceIp.getCommunity()).
                		append("', port=").
                		append(sourceIp.getPort()).toString(),
                		new StringBuffer("ip='").append(sourceIp.getIp()).
                		append("'").toString());
                 
                	System.out.println(new StringBuffer(
                		"Ottengo il device Id per l'ip ").append
                    (sourceIp.getIp()).toString());
                    
                	//Don't put any record into Device Table but obtain
                    //the DeviceId 
                    deviceId = getDevIdFromIp(sourceIp.getIp());
                    
                    //Delete old interface for device
                    Enumeration keys = interfaceInfo.keys();
                    StringBuffer conditions = new StringBuffer(
                    	new StringBuffer("deviceId = ").
                    	append(deviceId).toString());
                    while (keys.hasMoreElements()) {
                        conditions.append(new StringBuffer(" and ifIndex<>'").
                        		append((String)keys.nextElement()).
                        		append("'").toString());
                    }
                     
                    System.out.println(new StringBuffer(
                    "Cancello le vecchie interfacce per il device ").
                    append(deviceId).toString());
                    if (! deleteDeviceInterface(conditions.toString()))
                        return false;
                } //End if
                else {
                	GenericRecordInterface info = insertNewIp( 
                	        sourceIp.getAs(), sourceIp.getIp(),
                	        sourceIp.getNetmask(), sourceIp.getCommunity(),
                	        sourceIp.getPort());
                	if (info==null) {
                	    System.out.println("Non dovrei ma entrare qui");
                	    return false;
                	}
                	else
                	    deviceId = info.getDeviceId();
                }
                
                //Now we have to insert interface
                //information for the device
				System.out.println(new StringBuffer("Inserisco le nuove interfacce per il device ").
						append(deviceId).toString());
    		
    		    //Insert new interface of current device into database		
				if (! insertDeviceInterface(interfaceInfo, deviceId, network)) {
        		    return false;
    		    }

    			//OSPF SUPPORT
    			/*UPDATE ONLY OSPF INTERFACE'S AREAID*/
    			//Create Hashtable to be used in brach recognition
    			Hashtable allIpTable = getAuxIpHash(interfaceInfo);
    			//Update only areaId for ospf supported interfaces and
    			//memorize this device and the corresponding ip information
    			GenericRecordIP result = new GenericRecordIP();
    			
    			System.out.println(new StringBuffer("Aggiorno le aree Ospf " +
                    "di appartenenza per gli ip del device ")
                    .append(deviceId).toString());
                    
    			if (! updateAreaInfo(interfaceInfo, allIpTable, result, network,
                        Timeout, retries, maxRepetitions, nonRepeaters, 
                        retrievingTableMode))
                {
                	//If ospf info is not updated for this interface
                    //we can't use the interface
                	
                    //Deletes the device for which we cannot perform success snmp/ospf query
                    deleteDevice(deviceId);
                    	
            	    throw new MyNoOspfInterfaceException(new StringBuffer(
            	            "No ospf/snmp interface found for ip ").
            	            append(sourceIp.getIp()).append(" in db").toString());
    			} //End not updateAreaInfo
                else {
                    System.out.println("Aggiorno il device con il RID " +
	                        "e lo stato di funzionamento ABR/ASBR");
	                    
                    //Update working status info for device
                    boolean res = updateDeviceOspfInfo(result, deviceId, Timeout, retries);
                    if (! res) {
                        System.out.println("Sorry...device snmp status not updated");
                        System.out.println("Updating procedure will go on anyway..");
                    }
               	    
                    System.out.println("Aggiorno il supporto SNMP/OSPF " +
                        		"per tutti gli ip trovati");
                                        
                    updateSupport(allIpTable, sourceIp.getPort(),
                    		Timeout, retries, deviceId);
           	    	
                    System.out.println("Aggiorno l'As di appartenenza " +
                        		"per tutte le reti coinvolte");
                    updateAsForNetwork(sourceIp.getAs(), network);
                    
                    return true;
                } //End else 
            } //End If not null
            
            System.out.println("UpdateGenericDB Warning : couldn't get Interface Info from net");
            System.out.println("Database will not be updated");
            
		    return true;
		
        } catch (SQLException ex) {
            System.out.println(new StringBuffer("UpdateGenericDB Exception SQL:")
            .append(ex.getMessage()).toString());
            return false;
            
        } catch (MyActionException ex) {
            System.out.println(new StringBuffer("UpdateGenericDB Action Exception :")
            .append(ex.getActionMessage()).toString());
            return false;
        }
     }

    /**
     * Uptades Ospf Working Status Information for input device
     * @param ip GenericRecordIP containing ip info
     * @param deviceId long devId for which perform update
     * @param Timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @return boolean value true on success false on error
     */
    private boolean updateDeviceOspfInfo(GenericRecordIP ip, long deviceId, int Timeout, int retries) {
        
        String[] result;
        if (ip.getIp().equals("") && ip.getCommunity().equals("") &&
            ip.getPort() == MyConst.DEFAULT_NULL_SNMP_PORT)
        {
            System.out.println("Warning Ip, community or port are empty....");
            return false;
        }
        
        Vector variables = new Vector();
	    variables.add("ospfRouterId");
	    variables.add("ospfAreaBdrRtrStatus");
	    variables.add("ospfASBdrRtrStatus");
	    result = getSnmpVariables(ip.getIp(), ip.getCommunity(), ip.getPort(), 
        	        Timeout, retries, "OSPF-MIB", variables);
	    
	    if (result == null)
	    {
	    	System.out.println(new StringBuffer("Could not get ospf working status for device ").
	    		append(deviceId).toString());
	        return false;
	    }
	    
	    try {
	        //Update device information with working status
	        updateTable("device", new StringBuffer("rid='").append(result[0])
	        .append("', abr='").append(result[1]).append("', asbr='").
	        append(result[2]).append("'").toString(), new StringBuffer("id=").
            append(deviceId).toString());
	        return true;
        } catch (SQLException ex) {
            System.out.println(new StringBuffer("UpdateDeviceOspfInfo ex:").append(ex.getMessage()).toString());
            return false;
        }
    }
    
    /** Update Generic Db with the information for the ip obj 
     * specified as parameter
     * @param recordIp GenericRecordIP object to init search
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @param maxRepetitions Number of max repetitions for SNMP-V2C
     * @param nonRepeaters Number of max non repeaters for SNMP-V2C
     * @param retrievingTableMode Mode used to retrieve SNMP tables
     * @return boolean value true on success false otherwise
     * @throws MyNoOspfInterfaceException if no ospf interface was found
     * @throws MyNoSupportException if no support for the ip passed is found
     */
    public boolean updateGenericDB(GenericRecordIP recordIp, int timeout,
        int retries, int maxRepetitions, int nonRepeaters,
        int retrievingTableMode) throws MyNoOspfInterfaceException, MyNoSupportException {

        boolean result = true;
        
        boolean snmpSupport = recordIp.getSnmpSupport();
        boolean ospfSupport = recordIp.getOspfSupport();
        
        //If snmp/ospf support exists, perform update database from support
        if (snmpSupport || ospfSupport)
            result = updateDBFromSupport(recordIp, timeout, retries,
                    maxRepetitions, nonRepeaters, retrievingTableMode, null);
        
        if (! snmpSupport && ! ospfSupport)
            result = updateDBFromNoSupport(recordIp, timeout, retries, maxRepetitions,
                    nonRepeaters, retrievingTableMode);
        
        //Update Failed, an error occourred during update, old db must be
        //restored
        if (! result) {
            System.out.println("Il database precedente deve essere ripristinato");
            return result;
        }
        
        if (! snmpSupport && ! ospfSupport) {
            //The ip passed had no snmp/ospf support
            throw new MyNoSupportException("NoSupportException");
        }
        
        return result;
    }

    /**
     * Method responsible to update Snmp And Ospf Support for ip passed over
     * the ip set
     * 
     * @param allIpTable Hashtable containing useful information for snmp/ospf
     *   support information
     * @param port Port for which search ip
     * @param timeout Timeout value to resend packet
     * @param retries Number of retries after a timeout
     * @param deviceId Device Id to be informed before delete action
     * @throws SQLException If an SQL error occur during query execution
     * @throws MyActionException If an error occur during action Execution
     */
    private void updateSupport(Hashtable allIpTable, int port, int timeout, 
                               int retries, long deviceId) 
        throws SQLException, MyActionException {
        
        //Enum used to create where conditions
        Enumeration enumeration = allIpTable.keys();
        StringBuffer cond = new StringBuffer();
        
        if (enumeration.hasMoreElements()) 
            cond.append(new StringBuffer("ip='")
            .append(enumeration.nextElement())
            .append("'").toString());
        
        while (enumeration.hasMoreElements())
            cond.append(new StringBuffer(" or ip='")
            .append(enumeration.nextElement())
            .append("'").toString());

        //Working on generic db
        manage = ManageDBMS.getIstance();
	    DBMSConnection connection = manage.getGenericDBConnection();
	    String qr = new StringBuffer(
	        "select ip, community, port from ip where (")
	        .append(cond.toString()).append(") and community<>'' and port<>")
	        .append(MyConst.DEFAULT_NULL_SNMP_PORT).toString();
	    
  	    try {
          
  	        DbmsQuery query = new DbmsQuery(connection.getConnection(), qr);
  	    	
  	    	//Executes Query
  	    	ResultSet rs = query.executeQuery();
  	        
  	    	PushAction pushAction = new PushAction();
  	    	while(rs.next()) {
  	    	    //Execute
	      	    String resIp = rs.getString(1);
	      	    String resCommunity = rs.getString(2);
	      	    int resPort = rs.getInt(3);
	      	      
	      	    UpdateStandardSnmpSupport actionSnmp = 
                    new UpdateStandardSnmpSupport(resIp, resCommunity, resPort,
                            timeout, retries, 0,
                            connection, pushAction);
                
            	int status = ((Integer)allIpTable.get(resIp)).intValue();
            	UpdateOspfSupport actionOspf = new UpdateOspfSupport(resIp,
                 	resCommunity, resPort, timeout, retries, status, connection,
                 	pushAction);
	      	        
	      	//Adds actions to pushAction
	      	pushAction.addAction(actionSnmp);
	      	pushAction.addAction(actionOspf);
  		}
  	    
  	    query.close();
  		pushAction.go();
        
  	   } catch (SQLException sqlEx) {
           throw new SQLException(new StringBuffer(
            "UpdateSupport Exception :")
           .append(sqlEx.getMessage()).toString());
       } //End catch
    }

    /**
     * Updates a one or more records from specific table
     * 
     * @param table String containing table name
     * @param setConditions String containing new values for record
     *  of the form column1 = value1, column2 = value2,.. columnN = valueN
     * @param whereConditions String containing the where conditions
     *  for query update
     * @return number of rows affected by query execution
     * @throws SQLExcpetion if an SQL error occurs during query execution
     */
    public int updateTable(String table, String setConditions, String whereConditions) 
    	throws SQLException {
    	
    	//Gets Db Connection
    	manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getGenericDBConnection();
    	
        //Converts input in a StringBuffer
    	StringBuffer qr = new StringBuffer(new StringBuffer("update ")
    				.append(table).toString());
    	
    	if (setConditions == null)
    	    return 0;
    	    
    	qr.append(new StringBuffer(" set ").append(setConditions).toString());
    	
    	if (whereConditions != null) {
            qr.append(new StringBuffer(" where ").append(whereConditions).toString());
        }
    	
        try {
            
            DbmsQuery query = new DbmsQuery(connection.getConnection(),qr.toString());
	        int result = query.executeUpdate();
	        query.close();
	        
	        return result;
        } catch (SQLException sqlEx) {
            throw new SQLException(new StringBuffer(
            		"UpdateTable Exception :").
            		append(sqlEx.getMessage()).
            		append(" query:").append(qr.toString()).toString());
        }
    }

}
