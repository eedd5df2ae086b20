/*
 * Asks Algo.getLinkStateDB for a router's link-state database, trying the router's address records
 * one after another and stopping at the first attempt that reports success. The constructor stores
 * the router id, the address records, the SNMP tuning values and the areas to fetch. executeAction
 * does the work and then calls the callback, and the getters expose the outcome afterwards. The
 * callback always receives true, even when an exception stopped the attempts, so callers tell the
 * outcome from fatalException and getResult.
 */
package zaltavel.utility;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.algo.Algo;
import zaltavel.structures.GenericRecordIP;

public class RetrievingLsdbDatabaseAction implements Action
{
	
	private Vector ridInfo;
	private String rid;
	private boolean lsdbRetrieved;
	private boolean deleteFirst;
	private String ip;
	private String community;
	private String asNumber;
	private int port;
	private int timeout;
	private int retries, maxRepetitions, nonRepeaters;
	private int retrievingMode;
	private callback notify;
	private boolean exceptionFound;
	private String fatalExceptionMessage;
	private Vector areaList;
	
		
	public RetrievingLsdbDatabaseAction(String Rid,Vector ridInfo,int timeout,int retries, int maxRepetitions, int nonRepeaters,
		String asNumber, int retrievingMode, Vector areaList, boolean deleteFirst,callback notify)
	{
		RetrievingLsdbDatabaseAction.this.rid=Rid;
		RetrievingLsdbDatabaseAction.this.ridInfo=ridInfo;
		RetrievingLsdbDatabaseAction.this.timeout=timeout;
		RetrievingLsdbDatabaseAction.this.retries=retries;
		RetrievingLsdbDatabaseAction.this.deleteFirst=deleteFirst;	
		RetrievingLsdbDatabaseAction.this.maxRepetitions=maxRepetitions;
		RetrievingLsdbDatabaseAction.this.nonRepeaters=nonRepeaters;
		RetrievingLsdbDatabaseAction.this.retrievingMode=retrievingMode;	
		RetrievingLsdbDatabaseAction.this.notify=notify;
		RetrievingLsdbDatabaseAction.this.exceptionFound=false;
		RetrievingLsdbDatabaseAction.this.fatalExceptionMessage="";
		RetrievingLsdbDatabaseAction.this.lsdbRetrieved=false;
		RetrievingLsdbDatabaseAction.this.areaList=areaList;
		RetrievingLsdbDatabaseAction.this.asNumber=asNumber;
		// Prints each requested area; a null areaList or an element that is not a String makes the
		// constructor throw here.
		Enumeration enumeration=areaList.elements();
		while(enumeration.hasMoreElements())
		{
			String area=(String)enumeration.nextElement();
			System.out.println("Area:"+area);
		}
	}
	
	public void executeAction()	
	{
		try
		{
			Algo algo=new Algo();
			// The areas are copied into an array once, and the same array is passed to every
			// attempt.
			String[] toGetAreas=new String[areaList.size()];
			for(int i=0;i<areaList.size();i++)
				toGetAreas[i]=(String)areaList.elementAt(i);
			Enumeration enumeration=ridInfo.elements();
			while (enumeration.hasMoreElements())
			{
				// Once an attempt has succeeded, the remaining records are not tried; with an
				// empty ridInfo nothing is tried and getResult stays false.
				if (lsdbRetrieved==true)
					break;
				GenericRecordIP currentIp=(GenericRecordIP)enumeration.nextElement();
				// Records with an empty community or with port DEFAULT_NULL_SNMP_PORT are skipped without any request.
				if (!currentIp.getCommunity().equals("") && (currentIp.getPort() !=MyConst.DEFAULT_NULL_SNMP_PORT))	
				{					
					// Each attempt overwrites lsdbRetrieved, so a failed attempt leaves it false
					// and the loop moves on to the next record; the message below is printed only
					// after the attempt returns.
					lsdbRetrieved=algo.getLinkStateDB(currentIp.getIp(),currentIp.getCommunity(),currentIp.getPort(),timeout,
							retries,maxRepetitions,nonRepeaters,asNumber,retrievingMode,toGetAreas,deleteFirst);
					System.out.println("Trying to get LSDB from "+currentIp.getIp());	
				}
			}
			notify.end(true);
		}
		catch(Exception ex)
		{
			// Any exception ends the attempts, including a ClassCastException from a record that
			// is not a GenericRecordIP; the message is kept for getFatalExceptionMessage and the
			// callback is still told true.
			exceptionFound=true;
			fatalExceptionMessage=ex.getMessage();
			System.out.println("Warning, Retrieving LSDB Action ex : "+ex.getMessage());	
			notify.end(true);
		}
		
	}
	
	public boolean fatalException()
	{
		return exceptionFound;
	}
	
	public Vector getAreaList()
	{
		return areaList;	
	}
	
	public String getFatalExceptionMessage()
	{
		return fatalExceptionMessage;  
    }
    
	public boolean getResult()
	{
		return lsdbRetrieved;
	}
	
	
	public String getRid()
	{
		return rid;
	}
	
}
