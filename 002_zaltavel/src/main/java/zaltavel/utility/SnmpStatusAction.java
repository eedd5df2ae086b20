/*
 * Checks whether one device answers the standard SNMP MIB by calling Algo.supportStandardMib, and
 * keeps the answer for getResult. A "no such variable" error counts as no support and ends the
 * action normally. Any other SNMP error, or an unchecked error, is recorded as fatal and reported
 * to the callback as false. The second constructor accepts the port as text.
 */
package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import zaltavel.algo.Algo;

public class SnmpStatusAction implements Action
{
	private boolean result;
	
	private String ip;
	private String community;
	private int port;
	
	private int timeout;
	private int retries;
	
	private callback notify;
	
	private boolean exceptionFound;
	private String fatalExceptionMessage;
	
	public SnmpStatusAction(String ip,String community,int port,int timeout,int retries,callback notify)
	{
		SnmpStatusAction.this.ip=ip;
		SnmpStatusAction.this.community=community;
		SnmpStatusAction.this.port=port;
		SnmpStatusAction.this.timeout=timeout;
		SnmpStatusAction.this.retries=retries;
		SnmpStatusAction.this.notify=notify;
		SnmpStatusAction.this.exceptionFound=false;
		SnmpStatusAction.this.fatalExceptionMessage="";
		SnmpStatusAction.this.result=false;
	}
	
	/**
	 * Same as the int constructor except that the port is parsed; text that is not a whole number,
	 * such as an empty string, becomes port 0 with a warning.
	 */
	public SnmpStatusAction(String ip,String community,String port,int timeout,int retries,callback notify)
	{
		SnmpStatusAction.this.ip=ip;
		SnmpStatusAction.this.community=community;
		SnmpStatusAction.this.timeout=timeout;
		SnmpStatusAction.this.retries=retries;
		SnmpStatusAction.this.notify=notify;
		SnmpStatusAction.this.exceptionFound=false;
		SnmpStatusAction.this.fatalExceptionMessage="";
		SnmpStatusAction.this.result=false;
		try
		{
			SnmpStatusAction.this.port=Integer.parseInt(port);
		}
		catch(NumberFormatException ex)
		{
			System.out.println("Warning while trying to convert a port value from string to int");
			SnmpStatusAction.this.port=0;
		}
	}
	
	
	public void executeAction()
	{
		try
		{
			Algo algo=new Algo();
			System.out.println("Checking standard snmp support for "+ip);
			// result is set only when the probe returns; on any exception it stays false.
			result=algo.supportStandardMib(ip,community,port,timeout,retries);
			notify.end(true);
		}
		catch(SnmpException ex)
		{
			// String.valueOf turns a null message into the text null, which lacks the marker and
			// so counts as fatal. Example: a message containing no such variable leaves
			// exceptionFound false and ends with true.
			if (String.valueOf(ex.getMessage()).indexOf("no such variable")==-1)
			{
				exceptionFound=true;
				fatalExceptionMessage=ex.getMessage();
				notify.end(false);
			}
			else
			{
				System.out.println("Device "+ip+" don't export standard snmp mib variables");
				notify.end(true);
			}		
		}
		catch(RuntimeException ex)
		{
			// An unchecked error is fatal as well, and still ends the action.
			exceptionFound=true;
			fatalExceptionMessage=ex.toString();
			notify.end(false);
		}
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
