/*
 * Builds a MySQL connection URL from its settings and connects as soon as it is constructed. Any
 * missing setting, driver failure or connect failure prints a message and ends the JVM.
 */
package zaltavel.database;

import java.sql.DriverManager;
import java.sql.SQLException;

class MySqlDBMS extends DBMSConnection
{
	public MySqlDBMS(String host, String database, String userId, String password,
		                    String driver, String protocol)
	{
		super(host, database, userId, password, driver, protocol);
		initConnection();
	}

    public void initConnection()
    {
		try
		{
			Class.forName(super.getDriver()).newInstance();

		    String aux_proto = super.getProtocol();
		    if(aux_proto==null)
		    {
		        throw new SQLException("InitConnnection MYSQL : you must specify a protocol String to use with MYSQL Dbms");
		    }
		    
			StringBuffer databaseUrl = new StringBuffer(aux_proto);
            
			String aux_host = super.host;
            
		    if(aux_host==null)
		    {
		        throw new SQLException("InitConnnection MYSQL : you must specify host name of MySql Server");
		    }
			databaseUrl.append(aux_host );
					
		    String aux_db = super.getDatabase();
			if(aux_db==null)
			{
			    throw new SQLException("InitConnnection MYSQL : You must specify a database name");
			}
			databaseUrl.append("/"+aux_db );
			
			if(userId==null)
			{
			    throw new SQLException("InitConnnection MYSQL : You must specify a User Id to enable access to database"+aux_db);
			}			
		    databaseUrl.append("?user="+userId );
		    
		    if(password!=null)
		    {
		        databaseUrl.append("&password="+password);
		    }
		    
		    // The kind is marked before connecting, the opposite order to the embedded class; this
		    // makes no difference here, since a failed connect exits.
		    super.setMySql();
		    super.setConnection(DriverManager.getConnection(databaseUrl.toString()));
		}
        catch(SQLException sqlEx)
        {
            System.out.println("MyException : "+sqlEx.getMessage());
            System.exit(1);
        }		
		catch(Exception ex)
		{
		    System.out.println( "InitConnection MYSQL : could not load Mysql DB Driver" );
		    System.out.println(""+ex.getMessage()); 
            System.exit(1);
		}
    }
}
