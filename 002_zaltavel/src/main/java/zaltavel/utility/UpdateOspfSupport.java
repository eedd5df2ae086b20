/*
 * Decides whether one address supports OSPF and writes that as 1 or 0 into the ospfsupport column
 * of its row in the ip table. A status of -1 asks the device through Algo.supportOspfMib, 1 means
 * support, and any other value means none. A "no such variable" SNMP error counts as no support.
 * Any other SNMP error, or a SQL error, is fatal, recorded and reported as false, and only a
 * finished update reports true.
 */
package zaltavel.utility;

import com.adventnet.snmp.snmp2.SnmpException;

import java.sql.SQLException;

import zaltavel.algo.Algo;
import zaltavel.database.DBMSConnection;
import zaltavel.database.DbmsQuery;

public class UpdateOspfSupport implements Action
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
	
	public UpdateOspfSupport(String ip,String community,int port,int timeout,int retries,int status,DBMSConnection connection,callback notify)
	{
		UpdateOspfSupport.this.ip=ip;
		UpdateOspfSupport.this.community=community;
		UpdateOspfSupport.this.port=port;
		UpdateOspfSupport.this.timeout=timeout;
		UpdateOspfSupport.this.retries=retries;
		UpdateOspfSupport.this.status=status;
		UpdateOspfSupport.this.connection=connection;
		UpdateOspfSupport.this.notify=notify;
		UpdateOspfSupport.this.exceptionFound=false;
		UpdateOspfSupport.this.fatalExceptionMessage="";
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
			// Example: status 0 skips the probe and stores 0, unlike UpdateStandardSnmpSupport,
			// where 0 triggers a probe.
			if (status==-1)
				result=algo.supportOspfMib(ip,community,port,timeout,retries);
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
			if (ex.getMessage().indexOf("no such variable")==-1)
			{
				exceptionFound=true;
				fatalExceptionMessage=ex.getMessage();
				notify.end(false);
				return;
			}
			else
			{
				System.out.println("Warning device "+ip+" don't support ospf or don't export its mib");
				result=false;
			}		
		}
		// A fatal SNMP error has ended the action above, so the stored value is kept.
		try
		{
			String qr;		
			if (result==true)
				qr="update ip set ospfsupport=1 where ip='"+escapeSql(ip)+"'";
			else
				qr="update ip set ospfsupport=0 where ip='"+escapeSql(ip)+"'";
			DbmsQuery query=new DbmsQuery(connection.getConnection(),qr);
			try
			{
				query.executeUpdate();
			}
			finally
			{
				// The query is closed whether or not the update throws; a SQLException then
				// reaches the outer catch.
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
