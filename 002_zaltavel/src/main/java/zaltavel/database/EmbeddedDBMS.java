package zaltavel.database;

import java.sql.DriverManager;
import java.sql.SQLException;

class EmbeddedDBMS extends DBMSConnection 
{
	public EmbeddedDBMS(String database, String driver, String protocol)
	{
		super(null, database, null, null, driver, protocol);
		initConnection();
	}
    
	/**
	 * URL is protocol + database + ";create=true", so the database is created when missing. For
	 * example, "jdbc:cloudscape:" and "topo" give "jdbc:cloudscape:topo;create=true". A missing
	 * protocol or database, a failed connect or a driver load failure exits the JVM.
	 */
	public void initConnection()
	{
	    try
		{
			Class.forName(super.getDriver()).newInstance();
			
			String aux_proto = super.getProtocol();
			if(aux_proto==null)
			{
			    throw new SQLException("InitConnnection EmbedDBMS: you must specify a protocol String to use embedded DBMS");
			}
			StringBuffer databaseUrl = new StringBuffer(aux_proto);
			
			String aux_db = super.getDatabase();
			if(aux_db==null)
			{
			    throw new SQLException("InitConnnection EmbedDBMS : you must specify a database name");
			}
			databaseUrl.append(aux_db);

			databaseUrl.append(";create=true");
			super.setConnection(DriverManager.getConnection(databaseUrl.toString()));
			// Marked embedded only after the connection succeeded.
			super.setEmbedded();
		}
        catch(SQLException sqlEx)
        {
            System.out.println("InitConnection EmbedDBMS Exception: "+sqlEx.getMessage());
            System.exit(1);
        }		
		catch(Exception ex)
		{
            System.out.println("InitConnection EmbedDBMS Exception while loading driver : "+ex.getMessage());		    
            System.exit(1);
		}
	}
}
