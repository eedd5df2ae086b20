/*
 * Stores a router in the generic database by walking its address records, probing each usable one
 * for OSPF and standard SNMP support, and passing a single-host record to Algo.updateGenericDB.
 * The walk stops at the first record whose update returns true, so getResult tells whether any
 * record was stored. A MyNoOspfInterfaceException or MyNoSupportException for one record is
 * logged, and the next record is tried. A MyActionException abandons the remaining records and
 * reports false to the callback; otherwise the callback gets true, even if nothing was stored.
 */
package zaltavel.utility;

import java.util.Enumeration;
import java.util.Vector;

import zaltavel.algo.Algo;
import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.structures.GenericRecordIP;

public class UpdateRealGenericDBAction implements Action
{
	private Vector ridInfo;
	private boolean result;
	
	private String rid;
	private String as;
	
	private int timeout;
	private int retries;
	private int maxRepetitions,nonRepeaters;
	
	private int retrievingTableMode;
	
	private callback notify;
	
	private boolean exceptionFound;
	private String fatalExceptionMessage;
	
	public UpdateRealGenericDBAction(String rid,Vector ridInfo,String as,int timeout,int maxRepetitions,
							 int nonRepeaters,int retrievingTableMode,int retries,callback notify)
	{
		this.rid=rid;
		this.ridInfo=ridInfo;
		this.as=as;
		this.timeout=timeout;
		this.retries=retries;
		this.maxRepetitions=maxRepetitions;
		this.nonRepeaters=nonRepeaters;
		this.retrievingTableMode=retrievingTableMode;
		this.notify=notify;
		this.exceptionFound=false;
		this.fatalExceptionMessage="";
		this.result=false;
	}
	
	public void executeAction()
	{
		Algo algo=new Algo();
		try
		{
			Enumeration enumeration=ridInfo.elements();
			while (enumeration.hasMoreElements())
			{
				// Example: with three records, the first has an empty community and is skipped,
				// the second updates but returns false, and the third returns true, so the loop
				// ends there with result true.
				if (result==true)
					break;
				// The inner try limits the two logged exceptions to one record, so after either of
				// them the loop continues with the next element.
				try
				{
					GenericRecordIP currentIp=(GenericRecordIP)enumeration.nextElement();
					// Records with an empty community or port DEFAULT_NULL_SNMP_PORT are skipped entirely, unlike
					// UpdateGenericDBAction, which still stores such an address.
					if (!currentIp.getCommunity().equals("") && (currentIp.getPort() != MyConst.DEFAULT_NULL_SNMP_PORT))
					{
						// A fresh PushAction is made for each record and holds only that record's
						// two probes; their results are read right after go returns.
						PushAction pushaction=new PushAction();
						OspfStatusAction ospfAct=new OspfStatusAction(currentIp.getIp(),currentIp.getCommunity(),currentIp.getPort(),timeout,retries,pushaction);
						SnmpStatusAction snmpAct=new SnmpStatusAction(currentIp.getIp(),currentIp.getCommunity(),currentIp.getPort(),timeout,retries,pushaction);
						pushaction.addAction(ospfAct);
						pushaction.addAction(snmpAct);
						pushaction.go(); 
						// Both branches build the same record, since copying two false probe
						// results also gives false flags.
						if ((ospfAct.getResult()==false)&&(snmpAct.getResult()==false))
						{
							GenericRecordIP recordIp=new GenericRecordIP();
							recordIp.setIpNetmask(currentIp.getIp(),"255.255.255.255");
							recordIp.setCommunity(currentIp.getCommunity());
							recordIp.setPort(currentIp.getPort());
							recordIp.setSnmpSupport(false);
							recordIp.setOspfsupport(false);
							recordIp.setAs(as);
							result=algo.updateGenericDB(recordIp,timeout,retries,maxRepetitions,nonRepeaters,retrievingTableMode);
						}
						else
						{	
							GenericRecordIP recordIp=new GenericRecordIP();
							recordIp.setIpNetmask(currentIp.getIp(),"255.255.255.255");
							recordIp.setCommunity(currentIp.getCommunity());
							recordIp.setPort(currentIp.getPort());
							recordIp.setSnmpSupport(snmpAct.getResult());
							recordIp.setOspfsupport(ospfAct.getResult());
							recordIp.setAs(as);
							// result reflects only the latest update; a false keeps the loop
							// going.
							result=algo.updateGenericDB(recordIp,timeout,retries,maxRepetitions,nonRepeaters,retrievingTableMode);
						}
					}
				}
				catch(MyNoOspfInterfaceException noOspfIntEx)
				{
					System.out.println("UpdateGenericDBAction MyNoOspfinterfaceException : "+noOspfIntEx);
				}
				catch(MyNoSupportException noSuppEx)
				{
					System.out.println("UpdateGenericDBAction MyNoSupportException : "+noSuppEx);
				}
			}
		}
		catch(MyActionException ex)
		{
			// Thrown while handling any record, this ends the whole walk; the return below keeps
			// the final end(true) from also firing.
			System.out.println("UpdateGenericDBAction Action Exception");
			exceptionFound=true;
			fatalExceptionMessage =ex.getMessage();
			notify.end(false);
			return;
		}
		
		// Runs after every path but the fatal one, which has ended already.
		notify.end(true);
	}
	
	public boolean fatalException()
	{
		return exceptionFound;  
    }
    
	public String getFatalExceptionMessage()
	{
		return fatalExceptionMessage;
	}
	
	public boolean getResult()
	{
		return result;
	}
}
