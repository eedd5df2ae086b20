/*
 * Probes one device for OSPF and standard SNMP support and stores it as a single-host record
 * through Algo.updateGenericDB. An OspfStatusAction and a SnmpStatusAction share a PushAction as
 * their callback, go is called, and their results set the record's support flags alongside
 * community, port and AS. A MyActionException is fatal: the callback gets false and result stays
 * false. The two other checked exceptions are only logged, and the action still ends with true, as
 * the normal path does.
 */
package zaltavel.utility;

import zaltavel.algo.Algo;
import zaltavel.exception.MyActionException;
import zaltavel.exception.MyNoOspfInterfaceException;
import zaltavel.exception.MyNoSupportException;
import zaltavel.structures.GenericRecordIP;

public class UpdateGenericDBAction implements Action
{
	private boolean result;
	
	private String ip;
	private String community;
	private String as;
	private int port;
	
	private int timeout;
	private int retries;
	private int maxRepetitions,nonRepeaters;
	
	private int retrievingTableMode;
	
	private callback notify;
	
	private boolean exceptionFound;
	private String fatalExceptionMessage;
	
	public UpdateGenericDBAction(String ip,String community,String as,int port,int timeout,int maxRepetitions,
							 int nonRepeaters,int retrievingTableMode,int retries,callback notify)
	{
		this.ip=ip;
		this.community=community;
		this.as=as;
		this.port=port;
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
			// A device with an empty community or port DEFAULT_NULL_SNMP_PORT is not probed. It is still stored, with
			// both support flags false.
			if (!community.equals("") && (port != MyConst.DEFAULT_NULL_SNMP_PORT))
			{
				// The same PushAction is both the holder and the callback of the two probes; their
				// results are read right after go returns.
				PushAction pushaction=new PushAction();
				OspfStatusAction ospfAct=new OspfStatusAction(ip,community,port,timeout,retries,pushaction);
				SnmpStatusAction snmpAct=new SnmpStatusAction(ip,community,port,timeout,retries,pushaction);
				pushaction.addAction(ospfAct);
				pushaction.addAction(snmpAct);
				pushaction.go(); 
				// Both branches build the same record: when the two probes fail, copying their
				// results would also give false flags.
				if ((ospfAct.getResult()==false)&&(snmpAct.getResult()==false))
				{
					GenericRecordIP recordIp=new GenericRecordIP();
					recordIp.setIpNetmask(ip,"255.255.255.255");
					recordIp.setCommunity(community);
					recordIp.setPort(port);
					recordIp.setSnmpSupport(false);
					recordIp.setOspfsupport(false);
					recordIp.setAs(as);
					// result is whatever updateGenericDB returns; if that call throws, result
					// keeps its earlier false.
					result=algo.updateGenericDB(recordIp,timeout,retries,maxRepetitions,nonRepeaters,retrievingTableMode);
				}
				else
				{	
					GenericRecordIP recordIp=new GenericRecordIP();
					recordIp.setIpNetmask(ip,"255.255.255.255");
					recordIp.setCommunity(community);
					recordIp.setPort(port);
					recordIp.setSnmpSupport(snmpAct.getResult());
					recordIp.setOspfsupport(ospfAct.getResult());
					recordIp.setAs(as);
					result=algo.updateGenericDB(recordIp,timeout,retries,maxRepetitions,nonRepeaters,retrievingTableMode);
				}
			}
			else
			{
				// Example: an empty community with port 161 still reaches here, and the address is
				// stored with both flags false and no SNMP request.
				GenericRecordIP recordIp=new GenericRecordIP();
				recordIp.setIpNetmask(ip,"255.255.255.255");
				recordIp.setCommunity(community);
				recordIp.setPort(port);
				recordIp.setSnmpSupport(false);
				recordIp.setOspfsupport(false);
				recordIp.setAs(as);
				result=algo.updateGenericDB(recordIp,timeout,retries,maxRepetitions,nonRepeaters,retrievingTableMode);	
			}
		}
		catch(MyActionException ex)
		{
			System.out.println("UpdateGenericDBAction Action Exception");
			exceptionFound=true;
			fatalExceptionMessage =ex.getMessage();
			notify.end(false);
			// Returning here keeps the final end(true) from also firing, so the callback is called
			// once.
			return;
		}
		catch(MyNoOspfInterfaceException noOspfIntEx)
		{
			// Logged only; control falls through to end(true) below, with result as left by the
			// calls made before the throw.
			System.out.println("UpdateGenericDBAction MyNoOspfinterfaceException : "+noOspfIntEx);
		}
		catch(MyNoSupportException noSuppEx)
		{
			System.out.println("UpdateGenericDBAction MyNoSupportException : "+noSuppEx);
		}
		
		// Runs after every path but the fatal one, which has ended already.
		notify.end(true);
	}
	
	public boolean fatalException()
	{
		return exceptionFound;  
    }
    
	public String getCommunity()
	{
		return community;
	}
	
	public String getFatalExceptionMessage()
	{
		return fatalExceptionMessage;
	}
	
	public String getIp()
	{
		return ip;
	}
	
	public int getPort()
	{
		return port;
	}
	
	public boolean getResult()
	{
		return result;
	}

}
