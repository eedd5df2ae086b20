/*
 * An Action that reads the OSPF area identifiers of one device through a GETBULK walk of the
 * ospfAreaId column of ospfAreaTable. After executeAction, getAreaList holds the trimmed
 * identifiers and getResult tells whether the table query succeeded. fatalException marks any SNMP
 * failure, which also sends end(false) to the callback.
 */
package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import java.util.Vector;

import zaltavel.snmp.SnmpTableQuery;
import zaltavel.structures.DataShare;

public class RetrievingConnectedAreasAction implements Action {


    private String ip, community;
    private boolean tableAcquired;
    private int port, timeout, retries, maxRepetitions, nonRepeaters, retrievingMode;
    private callback notify;
    private Vector areaList;

    private boolean exceptionFound;
    private String fatalExceptionMessage;

    public RetrievingConnectedAreasAction (String ip, String community, int port, int timeout, int retries, 
			 int maxRepetitions, int nonRepeaters, int mode, callback notify) {

	this.ip=ip;
	this.community=community;
	this.port=port;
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


    public void executeAction () {
	
	try {
	    Vector column=new Vector();
	    column.addElement("ospfAreaId");

	    DataShare share=new DataShare();
	    SnmpTableQuery table=new SnmpTableQuery("ospfAreaTable", column, "OSPF-MIB", ip, port, community, timeout,
								retries, SnmpTableQuery.GETBULK_REQ, maxRepetitions, nonRepeaters, retrievingMode, share);
	    
	    Vector data;
	    
	    // Rows arrive through the DataShare; the loop drains it until moredata reports false and
	    // skips null batches before the outcome is checked.
	    while (share.moredata()) {
		data=share.get();
		if (data!=null) {
		    for (int i=0; i<data.size(); i++) {
			String areaId=((String)data.elementAt(i)).trim();
			areaList.add(areaId);
		    }
		}
	    }

	    // An unsuccessful query is turned into an SnmpException, so it takes the same fatal path
	    // as a thrown one; areaList keeps any identifiers already read.
	    if (table.getOperationResult()) tableAcquired=true;
	    else throw new SnmpException("Exception while acquiring connected areas for ip "+ip);
	    
	    notify.end(true);
	    return;
	}
	catch (SnmpException ex) {
	    // tableAcquired is reset here as well, so getResult is false whenever fatalException is
	    // true.
	    tableAcquired=false;
	    exceptionFound=true;
            fatalExceptionMessage=ex.getMessage();
	    System.out.println("Some exception occur while attempt to get connectedAreas. Ex:"+ex.getMessage());
	    notify.end(false);
	}
    }

    public boolean fatalException () {
        return exceptionFound;
    }

    public Vector getAreaList () {
	return areaList;
    }

    public String getCommunity() {
	return community;
    }

    public String getFatalExceptionMessage () {
        return fatalExceptionMessage;
    }

    public String getIp() {
	return ip;
    }
    
    public int getPort () {
        return port;
    }

    public boolean getResult () {
        return tableAcquired;
    }
}
