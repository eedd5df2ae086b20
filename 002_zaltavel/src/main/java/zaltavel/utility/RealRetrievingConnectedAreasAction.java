package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.snmp.SnmpTableQuery;
import zaltavel.structures.DataShare;
import zaltavel.structures.GenericRecordIP;

// classe necessaria per ottenere una lista con tutte le areas connesse a un certo router
public class RealRetrievingConnectedAreasAction implements Action {


    private boolean tableAcquired;
    private String rid;
    private int port, timeout, retries, maxRepetitions, nonRepeaters, retrievingMode;
    private Vector ipInfo, areaList;
    private callback notify;

    private boolean exceptionFound;
    private String fatalExceptionMessage;

    public RealRetrievingConnectedAreasAction (String rid, Vector ipInfo, int timeout, int retries, int maxRepetitions, 
			 int nonRepeaters, int mode, callback notify) {

	this.rid=rid;
	this.ipInfo=ipInfo;
	this.timeout=timeout;
	this.retries=retries;
	this.maxRepetitions=maxRepetitions;
	this.nonRepeaters=nonRepeaters;
	this.retrievingMode=mode;
	this.notify=notify;
	
	exceptionFound=false;
	fatalExceptionMessage="";
	tableAcquired=false;
	areaList=new Vector();
    }


    /**
     * Tries each ip record in order until one table query reports success.
     */
    public void executeAction () {


	try {
	    GenericRecordIP auxIp;
	    Enumeration enumeration=ipInfo.elements();
	    Vector column=new Vector();
	    column.addElement("ospfAreaId");

	    while (enumeration.hasMoreElements() && !tableAcquired) {
		auxIp=(GenericRecordIP)enumeration.nextElement();
		// Skips records with an empty community or with port DEFAULT_NULL_SNMP_PORT.
		if (!auxIp.getCommunity().equals("") && auxIp.getPort()!=MyConst.DEFAULT_NULL_SNMP_PORT) {
		    DataShare share=new DataShare();
		    SnmpTableQuery table=new SnmpTableQuery("ospfAreaTable", column, "OSPF-MIB", auxIp.getIp(), 
									auxIp.getPort(), auxIp.getCommunity(), timeout,
									retries, SnmpTableQuery.GETBULK_REQ, maxRepetitions, nonRepeaters, retrievingMode, share);
		    Vector data;
		    // Drains the shared buffer until it reports no more data. Null chunks are skipped, and
		    // each area id is trimmed.
		    while (share.moredata()) {
			data=share.get();
			if (data!=null) {
			    for (int i=0; i<data.size(); i++) {
				String areaId=((String)data.elementAt(i)).trim();
				areaList.add(areaId);
			    }
			}
		    }
		    // Rows read before an unsuccessful query are dropped. The loop moves to the next
		    // record only if the query did not succeed.
		    if (table.getOperationResult()) tableAcquired=true;
		    else areaList.removeAllElements();
		}
	    }
	    
	    notify.end(true);
	}
	catch (SnmpException ex) {
	    
	    exceptionFound=true;
	    fatalExceptionMessage=ex.getMessage();
	    System.out.println("Warning Retrieving Connected Areas action ex : "+ex.getMessage());
	    // Ends with true even on an exception, unlike RetrievingConnectedAreasAction. Callers must
	    // check fatalException to detect failure.
	    notify.end(true);
	}
    }

    public boolean fatalException () {
        return exceptionFound;
    }

    public Vector getAreaList () {
	return areaList;
    }

    public String getFatalExceptionMessage () {
        return fatalExceptionMessage;
    }

    /**
     * False when no record was usable or no query succeeded. areaList is then empty.
     */
    public boolean getResult () {
        return tableAcquired;
    }

    public String getRid () {
	return rid;
    }
}
