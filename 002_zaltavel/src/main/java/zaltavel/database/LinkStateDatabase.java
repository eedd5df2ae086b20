package zaltavel.database;

import com.adventnet.snmp.snmp2.SnmpException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import zaltavel.exception.MyActionException;
import zaltavel.exception.MyParseException;
import zaltavel.ospf.ExternalLink;
import zaltavel.ospf.SummaryLink;
import zaltavel.snmp.SnmpTableQuery;
import zaltavel.structures.AreaInfo;
import zaltavel.structures.DataShare;
import zaltavel.structures.DeviceAreas;
import zaltavel.utility.MibCode;
import zaltavel.utility.PushAction;
import zaltavel.utility.RetrievingLsdbDatabaseAction;

/** This class handles the topological database regardind a  as. It provides methods to load and retrieve the autonomous system topology
 *
 */
public class LinkStateDatabase
{
    private ManageDBMS manage; /** this is a reference to a manager*/

    //*******************************************************************************************************************************************************************************
    /** Checks if an area LSDB can be retrieved If the ABR has some interfaces not assigned to a different area, the LSDB can be retrieved If all  the LSDBs have been assigned the value <b>false</b> is returned
    *@param areaId the id of the area who's going to be checked
    *@param areaHash the structure who contains the associations between routers and areas yet to be got 
    *@return a boolean value indicating if the LSDB can be retrieved(true) or not(false)
    *@see zaltavel.database.LinkStateDatabase#checkResultAndRetrieveMoreInfo(String as,Vector addedAction, Hashtable areaHash, Hashtable abrInfo,int timeout,int retries,int maxRepetitions,int nonRepeater,int retrievingMode,Vector areasNotretrievable)
    */
    private boolean areaIsGettable(String areaId, Hashtable areaHash)
    {
        Vector ridList = (Vector)areaHash.get(areaId);
        if(!ridList.isEmpty()) return true;
        return false;
    }

    //*******************************************************************************************************************************************************************************
    /** Checks the return value from the retrieving LSDB of the AS and retrieves more information if possible.
    *@param as the as who's LSDB is being got
    *@param addedAction <code>RetrievingLsdbDatabaseAction</code> list
    *@param areaHash <code>Hashtable</code> that contains associations between areas and routers who manage those areas
    *@param abrInfo <code>Hashtable</code> that contains <code>DeviceAreas</code> inforamtion about routers who manage multiple areas
    *@param timeout <code>int</code> timeout value for SNMP
    *@param retries <code>int</code> retries value for SNMP
    *@param maxRepetition <code>int</code> maxRepetition value for SNMP
    *@param nonRepeaters <code>int</code> non repeater value for SNMP
    *@param retrievingMode <code>int</code> retrieving mode <code>DataShare.USING_GETNEXT or DataShare.USING_GETBULK</code>
    *@param areasNotRetrievable <code>Vector</code> areas not retrievable
    *@exception SQLException if an error occours while interacting with the database
    *@see zaltavel.database.LinkStateDatabase#areaIsGettable(String areaId,Hashtable areaHash)
    */
    private void checkResultAndRetrieveMoreInfo(String as,Vector addedAction, Hashtable areaHash, Hashtable abrInfo,int timeout,int retries,int maxRepetition,int nonRepeaters,int retrievingMode,Vector areasNotRetrievable) throws SQLException
    {

        while(true)
        {/*Inizio while*/

            Vector areasToRetrieve = new Vector();
            Enumeration enumeration = addedAction.elements();
            while(enumeration.hasMoreElements())
            {
                //controllo il risultato di ogni action
                RetrievingLsdbDatabaseAction currAction2 = (RetrievingLsdbDatabaseAction)enumeration.nextElement();


                if(!currAction2.getResult())
                {
                    String currentRid = currAction2.getRid();


                    Vector areaList = currAction2.getAreaList();
                    //rimuovo le aree la cui retrieving è fallità dall' areaHash (non si sa se possono essere recuperate)
                    Enumeration enumeration2 = areaList.elements();
                    while(enumeration2.hasMoreElements())
                    {
                        String currentArea = (String)enumeration2.nextElement();

                        if(!deleteLinkStateDB(currentArea,as)) throw new SQLException("CheckResultAndRetrieveMoreInfo exception : couldn't delete lsdb for area ");
                        if(areaIsGettable(currentArea,areaHash))
                        {
                            areasToRetrieve.add(currentArea);
                        }
                        else
                        {
                            if(!areasNotRetrievable.contains(currentArea))areasNotRetrievable.add(currentArea);
                        }
                    }

                    enumeration2 = areaHash.elements();
                    while(enumeration2.hasMoreElements())
                    {
                        //rimuovo il rid dall'associazione areaId, ridsList
                        Vector auxRid = (Vector)enumeration2.nextElement();
                        auxRid.remove(currentRid);
                    }
                }
                else//se il risultato dell'operzione è andato a buon fine
                {// ottengo la lista delle aree per cui ho avuto successo
                    currAction2.getRid();


                    Vector areaList = currAction2.getAreaList();
                    Enumeration enumeration2 = areaList.elements();
                    while(enumeration2.hasMoreElements())
                    {
                        String currentArea = (String)enumeration2.nextElement();

                        //rimuovo l'area dalla lista di aree non retrievable
                        areasNotRetrievable.remove(currentArea);
                    }
                }
            }
            if(areasToRetrieve.isEmpty())break;
            else
            {
                /*****************************/
                 Hashtable ridAssignedAreas = new Hashtable();
                enumeration = areasToRetrieve.elements();
                while(enumeration.hasMoreElements())
                {
                    String currentArea = (String)enumeration.nextElement();
                    Vector ridList = (Vector)areaHash.get(currentArea);
                    //a router failed later in the same pass may have been the last one of the area
                    if(ridList.isEmpty())
                    {
                        if(!areasNotRetrievable.contains(currentArea))areasNotRetrievable.add(currentArea);
                        continue;
                    }
                    String usedRid = (String)ridList.elementAt(0);
                    if(ridAssignedAreas.containsKey(usedRid))
                    {
                        Vector auxV = (Vector)ridAssignedAreas.get(usedRid);
                        auxV.add(currentArea);
                        continue;
                    }
                    Vector auxV = new Vector();
                    auxV.add(currentArea);
                    ridAssignedAreas.put(usedRid,auxV);
                }
                enumeration = ridAssignedAreas.keys();
                while(enumeration.hasMoreElements())
                {
                    //cancello i rid assegnati
                   String currentKey = (String)enumeration.nextElement();
                   Vector areaList = (Vector)ridAssignedAreas.get(currentKey);
                   Enumeration enumeration2 = areaList.elements();
                   while(enumeration2.hasMoreElements())
                   {
                       String currentArea = (String)enumeration2.nextElement();
                       Vector routerList = (Vector)areaHash.get(currentArea);
                       routerList.remove(currentKey);
                   }
                }
                // 3 creare il push action per ricevere le aree relative a ciascun rid
                PushAction pushaction = new PushAction();
                addedAction = new Vector();
                enumeration = ridAssignedAreas.keys();
                while(enumeration.hasMoreElements())
                {
                    String currentRid = (String)enumeration.nextElement();
                    Vector toGetAreas = (Vector)ridAssignedAreas.get(currentRid);
                    if(!toGetAreas.isEmpty())
                    {
                        //prendo il device area info
                        DeviceAreas devAreas = (DeviceAreas)abrInfo.get(currentRid);
                        Vector ipInfo = devAreas.getIpInfo();
                        //aggiungo una action per ogni rid
                        RetrievingLsdbDatabaseAction action = new RetrievingLsdbDatabaseAction(currentRid, ipInfo, timeout,retries,maxRepetition,nonRepeaters,as,retrievingMode,toGetAreas,true,pushaction);
                        pushaction.addAction(action);
                        addedAction.add(action);
                    }
                }
                try
                {
                     if(!addedAction.isEmpty())
                    {
                        System.out.println("Check : Avvio il retrieving dell'intero AS");
                        pushaction.go();
                        System.out.println("Check : Fine del retrieving");
                    }
                }
                catch (MyActionException e)
                {
                    System.out.println("Check lsdb acquisition :Si e' verificata un'eccezione strana");
                }

                /****************************/
            }
        }
        //se sono arrivato qua non ci sono più aree recuperabili
        return;
    }

    //**********************************************************************************************************************************************
    /**Delete the entire LSDB for an autonomous system
    *@param as the autonomous system who's LSDB has to be cleaned 
    *@return true if success, false otherwise
    */
    public boolean deleteLinkStateDB(String as)
    {
        try{
            deleteRecord("lsa",new StringBuffer("asnumber='").append(as).append("'").toString());
            deleteRecord("areaospf",new StringBuffer("asnumber='").append(as).append("'").toString());
            return true;
        }
        catch(SQLException ex)
        {
            System.out.println(new StringBuffer("Exception while deleting link state db : ").append(ex.getMessage()).toString());
            return false;
        }
    }
    
    //**********************************************************************************************************************************************
    /**Delete an ospf area from an As LSDB
    *@param area the area to be deleted
    *@param as the autonomous system who's LSDB has to be cleaned 
    *@return true if success , false otherwise
    */
    public boolean deleteLinkStateDB(String area,String as)
    {
        try{
            deleteRecord("lsa",new StringBuffer("asnumber='").append(as).append("' and areaId='").append(area).append("'").toString());
            deleteRecord("areaospf",new StringBuffer("asnumber='").append(as).append("' and areaId='").append(area).append("'").toString());
            return true;
        }
        catch(SQLException ex)
        {
            System.out.println(new StringBuffer("Exception while deleting link state db for areas ").append(area).append(" :").append(ex.getMessage()).toString());
            return false;
        }
    }

    //**********************************************************************************************************************************************
    /**Deletes a record from a table
    *@param entity the table name
    *@param conditions<code>String</code> the sql formated clause, without the "WHERE" keyword
    *@return the number of rows deleted
    *@exception SQLException in case of a database error
    */
    private int deleteRecord(String entity, String conditions )throws SQLException
    {

        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getLinkStateDBConnection();

        String qr ;

        if(conditions == null)
        {
            qr = new StringBuffer("delete from ").append( entity).toString();
        }
        else
            {
                qr = new StringBuffer("delete from ").append(entity).append(" where ").append(conditions).toString();
            }

        DbmsQuery query= null;

        try
        {
            query = new DbmsQuery(connection.getConnection(),qr);
            int result = query.executeUpdate();
            query.close();
            return result;
        }
        catch(SQLException sqlEx)
        {
           if(query!=null) query.close();
           throw new SQLException(new StringBuffer("Delete Record Exception : ").append(sqlEx.getMessage()).toString());
        }

    }

   //************************************************************************************************************************
   /** Verifies if the topological information for the area is present
   *@param area the OSPF area id
   *@param asNumber the AS number
   *@return true if it exists
   *@exception SQLException if an error occours while interacting with the database
   */
    public boolean existAreaLsdb(String area,String asNumber) throws SQLException
    {
         manage = ManageDBMS.getIstance();

        DBMSConnection connection = manage.getLinkStateDBConnection();

        String qr = new StringBuffer("select count(*) from lsa where areaid='").append(area).append("' and asNumber='").append(asNumber).append("'").toString();

        DbmsQuery query = new DbmsQuery(connection.getConnection(),qr);
        try
        {
            ResultSet rs = query.executeQuery();

            if(rs.next())
            {
                int recordCount = rs.getInt(1) ;

                if(recordCount>0)
                {
                    query.close();
                    return true;
                }
                else
                {
                    query.close();
                   return false;
                }
            }
        }
        catch(SQLException sqlEx)
        {
            query.close();
            throw sqlEx;
        }
        query.close();
        throw new SQLException("Error while execute a count query ");
    }

    //**********************************************************************************************************************************
    /**This method gets the LSDB of all routers of an AS provided at least one ABR is specified
    *
    *@param as the autonomous system who's LSDB will be got
    *@param abrInfo <code>Hashtable</code> that contains <code>DeviceAreas</code> inforamtion about routers who manage multiple areas
    *@param timeout <code>int</code> timeout value for SNMP
    *@param retries <code>int</code> retries value for SNMP
    *@param maxRepetition <code>int</code> maxRepetition value for SNMP
    *@param nonRepeaters <code>int</code> non repeater value for SNMP
    *@param retrievingMode <code>int</code> retrieving mode <code>DataShare.USING_GETNEXT or DataShare.USING_GETBULK</code>
    *@param areasNotRetrievable <code>Vector</code> areas not retrievable
    *@param areasRetrieved the retrieved areas
    *@exception MyActionException if an exception occours during the retrieving phase
    *@exception SQLException if an error occours while interacting with the database
    */
    public void getAllLinkStateDatabaseInAs(String as, Hashtable abrInfo,int timeout,int retries,int maxRepetition,int nonRepeaters,int retrievingMode,Vector areasNotRetrievable,Vector areasRetrieved) throws MyActionException,SQLException
    {
        Hashtable areaHash = new Hashtable();
        Hashtable ridAssignedAreas = new Hashtable();
        Vector scheduledArea = new Vector();
        
        //se ho delle aree già retrievate le inserisco in areassheduled
        if(!areasRetrieved.isEmpty())
        {
            Enumeration enumeration = areasRetrieved.elements();
            while(enumeration.hasMoreElements())
            {
                String currentArea = (String)enumeration.nextElement();
                if(!scheduledArea.contains(currentArea))scheduledArea.add(currentArea);
            }
        }
        
        Enumeration enumeration = abrInfo.keys();
        while(enumeration.hasMoreElements())
        {
            String currentKey = (String) enumeration.nextElement();
            DeviceAreas devAreas = (DeviceAreas)abrInfo.get(currentKey);
            Vector areaInfo = devAreas.getAreas();
            Enumeration areaEnumeration = areaInfo.elements();
            Vector areaVecList = new Vector();
            while(areaEnumeration.hasMoreElements())
            {
                String currentArea = (String) areaEnumeration.nextElement();
                //se l'area è già stata schedulata
                if(!scheduledArea.contains(currentArea))
                {
                    areaVecList.add(currentArea);
                    scheduledArea.add(currentArea);
                }
                if(areaHash.containsKey(currentArea))
                {
                    Vector ridList = (Vector)areaHash.get(currentArea);
                    ridList.add(currentKey);
                    areaHash.put(currentArea,ridList);
                }
                else
                {
                    Vector ridList = new Vector();
                    ridList.add(currentKey);
                    areaHash.put(currentArea,ridList);
                }
            }
            ridAssignedAreas.put(currentKey,areaVecList);
        }

        enumeration = ridAssignedAreas.keys();
        while(enumeration.hasMoreElements())
        {
           String currentKey = (String)enumeration.nextElement();
           Vector areaList = (Vector)ridAssignedAreas.get(currentKey);
           Enumeration enumeration2 = areaList.elements();
           while(enumeration2.hasMoreElements())
           {
               String currentArea = (String)enumeration2.nextElement();
               Vector routerList = (Vector)areaHash.get(currentArea);
               routerList.remove(currentKey);
           }
        }
        // 3 creare il push action per ricevere le aree relative a ciascun rid
        PushAction pushaction = new PushAction();
        Vector addedAction = new Vector();
        enumeration = ridAssignedAreas.keys();
        while(enumeration.hasMoreElements())
        {
            String currentRid = (String)enumeration.nextElement();
            Vector toGetAreas = (Vector)ridAssignedAreas.get(currentRid);
            if(!toGetAreas.isEmpty())
            {
                //prendo il device area info
                DeviceAreas devAreas = (DeviceAreas)abrInfo.get(currentRid);
                Vector ipInfo = devAreas.getIpInfo();
                //aggiungo una action per ogni rid
                RetrievingLsdbDatabaseAction action = new RetrievingLsdbDatabaseAction(currentRid, ipInfo, timeout,retries,maxRepetition,nonRepeaters,as,retrievingMode,toGetAreas,true,pushaction);
                pushaction.addAction(action);
                addedAction.add(action);
            }
        }
        try
        {
            if(!addedAction.isEmpty())
            {
                System.out.println("Avvio il retrieving dell'intero AS");
                pushaction.go();
                System.out.println("Fine del retrieving");
                System.out.println("Controllo il risultato");
                checkResultAndRetrieveMoreInfo(as,addedAction,areaHash,abrInfo,timeout,retries,maxRepetition,nonRepeaters,retrievingMode,areasNotRetrievable);
                //controllo ogni area in area hash per vedere quali non sono state recuperate
                enumeration = areaHash.keys();
                while(enumeration.hasMoreElements())
                {
                   String currentArea = (String)enumeration.nextElement();
                   //se l'area non è tra quelle a cui non posso accedere, e non è tra quelle già recuperate
                   if(!areasNotRetrievable.contains(currentArea) && !areasRetrieved.contains(currentArea))
                   {
                       areasRetrieved.add(currentArea);
                   }
                }
            }
            else System.out.println("Non ci sono operazioni da eseguire");
        }
        catch (MyActionException ex)
        {
            System.out.println(new StringBuffer("GetAllLinkStateDatabaseInAs MyActionException :").append(ex.getMessage()).toString());
            throw new MyActionException(new StringBuffer("GetAllLinkStateDatabaseInAs MyActionException :").append(ex.getMessage()).toString());
        }
        catch (SQLException sqlEx)
        {
            System.out.println(new StringBuffer("GetAllLinkStateDatabaseInAs SqlException : ").append(sqlEx.getMessage()).toString());
            throw new SQLException(new StringBuffer("GetAllLinkStateDatabaseInAs SqlException : ").append(sqlEx.getMessage()).toString());
        }
    }


    //**********************************************************************************************************************************
    /** Returns a list of all areas of a specified as
    *@param as the as number to be taken
    *@return a vector containing all areas
    *@exception SQLException in case of a database error
    *@see zaltavel.structures.AreaInfo
    */
    public Vector getAreasForAs(String as) throws SQLException
    {
        Vector result = new Vector();
        manage = ManageDBMS.getIstance();
        DBMSConnection connection = manage.getLinkStateDBConnection();

        String qr = new StringBuffer("select areaid, importAsExternal, abrnumber, asbrnumber from areaospf where asnumber='").append(as).append("'").toString();
        DbmsQuery query = null;

        try {
            query = new DbmsQuery(connection.getConnection(),qr);
            ResultSet rs = query.executeQuery();

            while(rs.next() )
            {
                int i = 1;

                //retrieve values
                String r_areaId = rs.getString(i++);
                String r_asExternal = rs.getString(i++);
                String r_abrNumber = rs.getString(i++);
                String r_asbrNumber = rs.getString(i++);


                AreaInfo currArea = new AreaInfo(r_areaId,as,r_asExternal,r_abrNumber,r_asbrNumber);
                result.add(currArea);

            }
            query.close();
            return result;
        }
        catch(SQLException sqlEx)
        {
            if(query!=null) query.close();
            System.out.println(new StringBuffer("Query : ").append(qr).toString());
            throw new SQLException(new StringBuffer("GetAreasForAs exception :").append(sqlEx.getMessage()).toString());
        }
    }

    //**********************************************************************************************************************************
    /** This method gets information about a routing device and populates the database with LSDB information
    *@param ip the source device address
    *@param community the SNMP community for the source device
    *@param port the SNMP port
    *@param timeout the timout in millisecond
    *@param retries the retries for snmp
    *@param maxRepetitions the value for snmp maxrepetietions
    *@param nonRepeaters the value for snmp nonrepeaters
    *@param as the AS number (used for the database)
    *@param retrievingMode if GETBULK or GETNEXT must be used. See DataShare static definitions
    *@param arealist the list of the areas to get, or null for all areas
    *@param deleteFirst if true the stored LSAs of the examined areas are deleted before retrieving
    *@return true if successful , false otherwise. It does not guarantee the get has been successful but guarantees no exceptions occoured during the operation
    *@exception Exception if an error occours during the operation
    *@see zaltavel.structures.DataShare
    */
    public boolean getLinkStateDB(String ip, String community, int port,int timeout,int retries,int maxRepetitions,int nonRepeaters,String as, int retrievingMode,String[] arealist, boolean deleteFirst) throws Exception
    {
        System.out.println(new StringBuffer("Acquisisco LSDB. Source Ip : ").append(ip).append(" Community : ").append( community).toString());

        manage = ManageDBMS.getIstance();

        manage.getLinkStateDBConnection();

        Vector toExamineArea = new Vector();

        try {
            if(!retrievingAreaOspfInfo(toExamineArea,  ip,   community,   port,   timeout, retries,   maxRepetitions,   nonRepeaters, as, retrievingMode, arealist)) throw new Exception("specified areas not found");

            if(deleteFirst)
            {
                Enumeration enumeration = toExamineArea.elements();
                StringBuffer sb = new StringBuffer(new StringBuffer("(asnumber='").append( as).append("'").toString());
                if(enumeration.hasMoreElements())
                {
                    String currentArea = (String)enumeration.nextElement();
                    sb.append( new StringBuffer(" and (areaid=" ).append( "'").append(currentArea).append("'").toString());
                }
                while(enumeration.hasMoreElements())
                {
                    String currentArea = (String)enumeration.nextElement();
                    sb.append( new StringBuffer(" or areaid=" ).append( "'").append(currentArea).append("'").toString());
                }

                sb.append( "))" );
                //con SB contente la query di cancellazione
                System.out.println(new StringBuffer("Questa e la query di cancellazione per il Link State database: ").append( sb.toString()).toString());
                deleteRecord("lsa",sb.toString());
            }

            System.out.println("inizio l'acquisizione dell'LSDB database");
            if(!retrievingLsdb(toExamineArea, ip,  community,  port,  timeout,  retries,  maxRepetitions,  nonRepeaters,  as, retrievingMode)) return false;

            return true;

        }
        catch (SQLException sqlEx)
        {
            System.out.println(new StringBuffer("GetLinkStateDb SqlEx : ").append(sqlEx.getMessage()).toString());
            return false;
        }

        catch (SnmpException snmpEx)
        {
            System.out.println(new StringBuffer("GetLinkStateDb SnmpEx : ").append(snmpEx.getMessage()).toString());
            return false;
        }
    }

    //**********************************************************************************************************************************************************************

    /**Returns information about ABRs and ASBRs of an AS
    *@param as AS's number
    *@param abr if true only routers advertising summary links are returned, otherwise all routers of the AS
    *@return a <code>Hashtable</code> containing associations between routers and an instance of a <code>DeviceAreas</code> object
    *@exception SQLException in case of a database error
    *@see zaltavel.structures.DeviceAreas
    */
    public Hashtable getRouterIdInfo(String as, boolean abr ) throws SQLException
    {
        Hashtable result = new Hashtable();
        manage = ManageDBMS.getIstance();

        DBMSConnection connection = manage.getLinkStateDBConnection();
        String qr;
        if(abr)qr  = new StringBuffer("select distinct routerid from lsa where lstype='SummaryLink' and asnumber='").append(as).append("'").toString();
        else qr  = new StringBuffer("select distinct routerid from lsa where asnumber='").append(as).append("'").toString();

        DbmsQuery query = null;
        try
        {
            GenericDatabase genericDB = new GenericDatabase();
            query = new DbmsQuery(connection.getConnection(),qr);
            ResultSet rs = query.executeQuery();

            while(rs.next() )
            {
                String currentRid = rs.getString(1);
                DeviceAreas devAreas = genericDB.getDeviceAreas(currentRid,false);
                result.put(currentRid,devAreas);
            }

            query.close();
            return result;
        }
        catch(SQLException sqlEx)
        {
            if(query!=null) query.close();
            throw new SQLException(new StringBuffer("GetABRInfo exception :").append(sqlEx.getMessage()).toString());
        }
    }

//***************************************************************************************************************+

    /**Returns the SummaryLink or AsExternalLink LSAs of a router, dependng on the type argument
    *@param rid the ingress router id
    *@param type the type of lsa requested ("AsExternalLink" for external links, anything else for summary links)
    *@return an <code>Hashtable</code> associating each link state id with an <code>ExternalLink</code> or a <code>SummaryLink</code>, or null if an error occours
    *@see zaltavel.ospf.ExternalLink
    *@see zaltavel.ospf.SummaryLink
    */
    public Hashtable getSummaryExternalLsaForRid(String rid, String type)
    {
        Hashtable result = new Hashtable();
        manage = ManageDBMS.getIstance();

        DBMSConnection connection = manage.getLinkStateDBConnection();

        String qr;
        boolean external = false;

        if(type.equals("AsExternalLink"))
        {
            qr =  new StringBuffer("select lsadvertisement, lsid from lsa where routerid='").append(rid).append("' and lstype='AsExternalLink'").toString();
            external = true;
        }
        else qr = new StringBuffer("select lsadvertisement, lsid from lsa where routerid='").append(rid).append("' and (lstype='SummaryLink' or lstype='AsSummaryLink')").toString();

        DbmsQuery query = null;

        try{
            query = new DbmsQuery(connection.getConnection(),qr);
            ResultSet rs = query.executeQuery();

            while(rs.next() )
            {
                int i = 1;
                String r_lsa = rs.getString(i++);
                String r_lsid = rs.getString(i++);
                if(external)
                {
                    ExternalLink extLink = new ExternalLink(r_lsa);
                    result.put(r_lsid,extLink);
                }
                else
                {
                    SummaryLink summLink = new SummaryLink(r_lsa);
                    summLink.getLinkStateId();
                    summLink.getNetmask();
                    System.out.println(new StringBuffer(" - Summary info - net :").append(summLink.getLinkStateId()).toString());
                    System.out.println(new StringBuffer(" - summary info - netmask :").append(summLink.getNetmask()).toString());
                    result.put(r_lsid,summLink);
                }
            }
            query.close();
            return result;
        }
        catch(SQLException sqlEx)
        {
            try{ if(query!=null) query.close(); } catch(SQLException ex) {}
            System.out.println(new StringBuffer("GetSummatyExternalLsaForRid sql exception :").append(sqlEx.getMessage()).toString());
            return null;
        }
        catch (MyParseException parseEx)
        {
            try{ if(query!=null) query.close(); } catch(SQLException ex) {}
            System.out.println(new StringBuffer("GetSummatyExternalLsaForRid parse exception :").append(parseEx.getMessage()).toString());
            return null;
        }
    }
    //************************************************************************************************************************
    /**Inserts a record in a table
    *@param table the table name
    *@param values<code>String</code> the "values (...)" clause of the insert
    *@return 0 if values is null, otherwise the number of inserted rows
    *@exception SQLException in case of a database error
    */
    private int insertInTable(String table, String values )throws SQLException
    {
        manage = ManageDBMS.getIstance();

        DBMSConnection connection = manage.getLinkStateDBConnection();

        StringBuffer qr = new StringBuffer( new StringBuffer("insert into ").append(table).toString() );

        if(values == null) return 0;

        qr.append(new StringBuffer(" ").append( values ).toString());

        DbmsQuery query= null;

        try
        {
            query = new DbmsQuery(connection.getConnection(),qr.toString());
            int result = query.executeUpdate();
            query.close();
            return result;
        }
        catch(SQLException sqlEx)
        {
            if(query!=null) query.close();
          throw new SQLException(new StringBuffer("InsertInTable Exception :").append(sqlEx.getMessage()).append(" query:").append(qr.toString()).toString());
        }
    }
    //*********************************************************************************************************************************

    /** Tells if a specified area is within an list of area ids.
    *@param area the area to check
    *@param arealist an array containing all areas to be found within
    *@return true if the area id is in the list, false otherwise
    */
    private static boolean isInAreaList(String area, String[] arealist)
    {
        for(int i = 0 ; i < arealist.length; i++)
        {
            if(arealist[i].equals(area))
            {
                return true;
            }
        }
        return false;
    }

    /************************************************************************************************************************************
    * Gets the OSPF area table of a device, stores the requested areas in the database and adds them to toExamineArea
    * @param toExamineArea filled with the ids of the areas found
    * @param ip SNMP destination address
    * @param community SNMP community to use
    * @param port SNMP port to use
    * @param timeout SNMP timeout
    * @param retries SNMP retries
    * @param maxRepetitions SNMP maxrepetitions
    * @param nonRepeaters SNMP nonrepeaters
    * @param asNumber number of the AS
    * @param retrievingMode int
    * @param arealist the areas to consider, or null for all areas
    * @return true if at least one area was found, false otherwise
    * @throws com.adventnet.snmp.snmp2.SnmpException if the table could not be acquired
    * @throws SQLException if there is a database error
    */
   private boolean retrievingAreaOspfInfo(Vector toExamineArea,String ip, String community, int port,int timeout,int retries,int maxRepetitions,int nonRepeaters,String asNumber,int retrievingMode,String[] arealist) throws SnmpException,SQLException
   {
        Vector column = new Vector();
        column.addElement("ospfAreaId");
        column.addElement("ospfImportAsExtern");
        column.addElement("ospfAreaBdrRtrCount");
        column.addElement("ospfAsBdrRtrCount");
        column.addElement("ospfAreaLsaCount");
        DataShare share = new DataShare();
        SnmpTableQuery table = new SnmpTableQuery("ospfAreaTable", column, "OSPF-MIB", ip, port, community, timeout, retries, SnmpTableQuery.GETBULK_REQ,maxRepetitions,nonRepeaters,retrievingMode,share);

        while(share.moredata())
        {
            Vector data = share.get();

            if(data!=null)
            {
                // ogni riga della tabella occupa 5 elementi consecutivi
                for(int i=0; i<data.size(); i+=5)
                {
                    StringBuffer sb= new StringBuffer(new StringBuffer("values (").append( asNumber).toString());

                    String areaId = ((String)data.elementAt(i)).trim();
                    String importAsExtern = ((String)data.elementAt(i+1)).trim();
                    String areaBdrCount = ((String)data.elementAt(i+2)).trim();
                    String asBdrCount = ((String)data.elementAt(i+3)).trim();
                    String areaLsaCount = ((String)data.elementAt(i+4)).trim();


                    sb.append( new StringBuffer(",'").append( areaId).append("'").toString());
                    sb.append( new StringBuffer(",'").append( importAsExtern).append("'").toString());
                    sb.append( new StringBuffer(",'").append( areaBdrCount).append("'").toString());
                    sb.append( new StringBuffer(",'").append( asBdrCount).append("'").toString());
                    sb.append( new StringBuffer(",'").append( areaLsaCount).append("'").toString());
                    sb.append( ",'unknown')");

                    if(arealist!=null)
                    {
                        if(isInAreaList(areaId,arealist))
                        {
                            toExamineArea.addElement(areaId);
                           deleteRecord("areaospf",new StringBuffer("asNumber='").append( asNumber).append("' and areaId='").append(areaId).append("'").toString()  );
                            insertInTable("areaospf" , sb.toString());
                        }

                    }
                    else
                    {
                        toExamineArea.addElement(areaId);
                        deleteRecord("areaospf",new StringBuffer("asNumber='").append( asNumber).append("' and areaId='").append( areaId).append("'").toString());
                        insertInTable("areaospf" , sb.toString());
                    }
                }
            }
        }
        if(!table.getOperationResult()) throw new SnmpException(new StringBuffer("Exception while acquiring OspfAreaTable for ip ").append(ip).toString());

        if(toExamineArea.isEmpty()) return false;
        else return true;

   }

    /** GEts the link state database
     * @param toExamineArea list of areas to consider
     * @param community SNMP community to use
     * @param ip SNMP destination address
     * @param port SNMP port to use
     * @param asNumber number of the AS to retrieve
     * @param retries SNMP retries
     * @param timeout SNMP timeout (in mills)
     * @param maxRepetitions SNMP maxrepetitions
     * @param nonRepeaters SNMP nonrepeaters
     * @param retrievingMode can be <code>DataShare.USING_GETBULK</code> or <code>DataShare.USING_GETNEXT</code>
     * @return false if an LSA type could not be parsed, true otherwise
     * @throws SnmpException if there is an SNMP error
     * @throws SQLException if there is a database error
     */
       private boolean retrievingLsdb(Vector toExamineArea,String ip, String community, int port,int timeout,int retries,int maxRepetitions,int nonRepeaters,String asNumber,int retrievingMode) throws SnmpException,SQLException,Exception
    {
        Vector column = new Vector();
        column.addElement("ospfLsdbRouterId");
        column.addElement("ospfLsdbType");
        column.addElement("ospfLsdbLsid");
        column.addElement("ospfLsdbAdvertisement");
        column.addElement("ospfLsdbAreaId");
        DataShare share = new DataShare();
        SnmpTableQuery table = new SnmpTableQuery("ospfLsdbTable", column, "OSPF-MIB", ip, port, community, timeout, retries, SnmpTableQuery.GETBULK_REQ,maxRepetitions,nonRepeaters,retrievingMode,share);

        while(share.moredata())
        {
            Vector data = share.get();

            if(data!=null)
            {
                for(int i=0; i<data.size(); )
                {
                    StringBuffer sb= new StringBuffer(new StringBuffer("values (").append( asNumber).toString());

                    String ospfLsdbRouterId = ((String)data.elementAt(i)).trim();
                    String ospfLsdbType = ((String)data.elementAt(i+1)).trim();
                    String ospfLsdbLsid = ((String)data.elementAt(i+2)).trim();
                    String ospfLsdbAdvertisement = ((String)data.elementAt(i+3)).trim();
                    String ospfLsdbAreaId = ((String)data.elementAt(i+4)).trim();
                    String realType = null;



                    try {
                        realType = MibCode.getLsaType(Integer.parseInt(ospfLsdbType));
                        sb.append(",?,?,?,?,?)");
                    }
                    catch (NumberFormatException e)
                    {
                       System.out.println(new StringBuffer("Error while parsing Lsa type for :").append(ospfLsdbType).toString());
                       return false;
                    }
                    i+=5;

                    //inserisco nel database il risultato
                    boolean found  = toExamineArea.contains(ospfLsdbAreaId);
                    if(found)
                    {
                        PreparedStatement insert = ManageDBMS.getIstance().getLinkStateDBConnection().getConnection()
                            .prepareStatement(new StringBuffer("insert into lsa ").append(sb.toString()).toString());
                        try{
                            insert.setString(1,ospfLsdbRouterId);
                            insert.setString(2,realType);
                            insert.setString(3,ospfLsdbLsid);
                            insert.setString(4,ospfLsdbAdvertisement);
                            insert.setString(5,ospfLsdbAreaId);
                            insert.executeUpdate();
                        }
                        catch (SQLException sqlEx)
                        {
                            if(sqlEx.getMessage().indexOf("uplic")!=-1)  System.out.println(new StringBuffer("DUPLICATE KEY : ").append(sqlEx.getMessage()).toString());
                            else throw sqlEx;
                        }
                        finally
                        {
                            insert.close();
                        }
                    }
                }
            }
        }
        if(!table.getOperationResult()) throw new SnmpException(new StringBuffer("Exception while acquiring OspfLsdbTable from ip ").append(ip).toString());
        else return true;

    }


}
