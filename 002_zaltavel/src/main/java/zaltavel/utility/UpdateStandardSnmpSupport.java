/*
 * Decides whether one address answers the standard SNMP MIB and writes that as 1 or 0 into the
 * snmpsupport column of its row in the ip table. A status of 0 asks the device through
 * Algo.supportStandardMib, 1 means support, and any other value means none. A "no such variable"
 * SNMP error counts as no support. Other SNMP errors and SQL errors are fatal, recorded and
 * reported as false, and only a finished update reports true.
 */
package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import java.sql.SQLException;

import zaltavel.algo.Algo;
import zaltavel.database.DBMSConnection;
import zaltavel.database.DbmsQuery;

public class UpdateStandardSnmpSupport implements Action
{
	private String ip;
	private String community;
	private int port;
	private int timeout;
	private int retries;
	
	private int status;
	private DBMSConnection connection;
	
	private callback notify;
	
	private boolean exceptionFound;
	private String fatalExceptionMessage;
	
	private Algo algo;
	
	public UpdateStandardSnmpSupport(String ip,String community,int port,int timeout,int retries,int status,DBMSConnection connection,callback notify)
	{
		UpdateStandardSnmpSupport.this.ip=ip;
		UpdateStandardSnmpSupport.this.community=community;
		UpdateStandardSnmpSupport.this.port=port;
		UpdateStandardSnmpSupport.this.timeout=timeout;
		UpdateStandardSnmpSupport.this.retries=retries;
		UpdateStandardSnmpSupport.this.status=status;
		UpdateStandardSnmpSupport.this.connection=connection;
		UpdateStandardSnmpSupport.this.notify=notify;
		UpdateStandardSnmpSupport.this.exceptionFound=false;
		UpdateStandardSnmpSupport.this.fatalExceptionMessage="";
		algo=new Algo();
	}
	
	// doubles single quotes so the value can be placed inside a SQL string literal
	private static String escapeSql(String value)
	{
		// Example: a'b becomes a''b; null stays null and would be concatenated as the text null.
		if (value==null)
			return null;
		return value.replace("'","''");
	}
	
	public void executeAction()
	{
		boolean result=false;
		try
		{
			// Example: status -1 stores 0 without any request, while in UpdateOspfSupport -1 is
			// the value that probes.
			if (status==0)
				result=algo.supportStandardMib(ip,community,port,timeout,retries); 
			else
			{
				if (status==1)
					result=true;
				else
					result=false;
			}
			
		}
		catch(SnmpException ex)
		{
			// Only a message without the marker is fatal; a message with it falls through and
			// stores 0.
			if (ex.getMessage().indexOf("no such variable")==-1)
			{
				exceptionFound=true;
				fatalExceptionMessage=ex.getMessage();
				notify.end(false);
				return;
			}
			else
			{
				System.out.println("Warning ip "+ip+" don't export standard snmp variable");
				result=false;
			}		
		}
		// A fatal SNMP error has ended the action above, so the stored value is kept.
		try
		{
			String qr;		
			if (result==true)
				qr="update ip set snmpsupport=1 where ip='"+escapeSql(ip)+"'";
			else
				qr="update ip set snmpsupport=0 where ip='"+escapeSql(ip)+"'";
			// The statement runs on connection.getConnection(), and the query is closed in finally
			// even when the update throws.
			DbmsQuery query=new DbmsQuery(connection.getConnection(),qr);
			try
			{
				query.executeUpdate();
			}
			finally
			{
				query.close();
			}
			// Reached only when the update ran without error.
			notify.end(true);
		}
		catch(SQLException ex)
		{
			exceptionFound=true;
			fatalExceptionMessage="Exception in executeAction ip :"+ip+" "+ex.getMessage();
			notify.end(false);
		}
		
	}
	
	public boolean fatalException()
	{
		return exceptionFound;  
    }
    
	public String getFatalExceptionMessage()
	{
		return fatalExceptionMessage;
	}
	
}
