/*
 * Keeps one process-wide instance that opens a connection for each of three databases (generic,
 * link-state and topology) on first request. It chooses the embedded or MySQL class from the type
 * string in the configuration. Each getter caches its connection, so later calls return the same
 * object until closeActiveDBConnection closes all three and clears them. If any embedded
 * connection was opened, that method also shuts the embedded engine down. The next getter call
 * then opens a fresh connection.
 */
package zaltavel.database;

import java.sql.DriverManager;
import java.sql.SQLException;

import zaltavel.utility.ConfigurationData;



public class ManageDBMS 
{
    private DBMSConnection TopologyDBConnection = null;
    private DBMSConnection LinkStateDBConnection = null;
    private DBMSConnection GenericDBConnection = null;
    private ConfigurationData data;
    private static ManageDBMS istance = null;
    /**
     * Set by any getter that opens an embedded connection and cleared only after the engine
     * shutdown in closeActiveDBConnection.
     */
    boolean activeEmbeddedConnection = false;
    boolean activeMySqlConnection = false;
    
	private ManageDBMS()
	{
	    data = ConfigurationData.getIstance();
	}
	
	public void closeActiveDBConnection()
	{
	    if(TopologyDBConnection != null)
	    {
	        TopologyDBConnection.closeConnection();
	        TopologyDBConnection = null;
	    }
	    
	    if(LinkStateDBConnection != null)
	    {
	        LinkStateDBConnection.closeConnection();
	        LinkStateDBConnection = null;
	    }

	    if(GenericDBConnection != null)
	    {
	        GenericDBConnection.closeConnection();
	        GenericDBConnection = null;
	    }
	    
	    
	    // Runs after the three connections are closed, so the engine is not shut down while this
	    // class still holds an open embedded connection.
	    if(activeEmbeddedConnection)
	    {
	        closeEmbeddedConnection();
	        activeEmbeddedConnection = false;
	    }	    
	}
	
	/**
	 * Asks the driver manager for the embedded engine's shutdown URL. The code counts a thrown
	 * SQLException as a normal shutdown and a returned connection as abnormal; either way only a
	 * message is printed.
	 */
	private void closeEmbeddedConnection()
	{
	    boolean gotSQLExc = false;
		try
		{
			DriverManager.getConnection("jdbc:cloudscape:;shutdown=true");
		}
		catch (SQLException se)
		{
		    gotSQLExc = true;
		}
		
		if (! gotSQLExc)
		{
			System.out.println("Embedded DBMS did not shut down normally");
		}
		else
		{
	 		System.out.println("Embedded DBMS shut down normally");
		}	
	}
	
	
	public DBMSConnection getGenericDBConnection() 
	{
	    // The type comparisons are exact and case-sensitive. When the configured type is neither
	    // "Embedded" nor "MySql", nothing is created and null is returned, and the next call
	    // checks the configuration again.
	    if(GenericDBConnection == null)
	    {
	        if(data.getGenericDBTypeDBMS().equals("Embedded"))
	        {
               GenericDBConnection = new EmbeddedDBMS(data.getGenericDB(), 
       				      data.getGenericDBDriver(), 
       				      data.getGenericDBProtocol());	
               activeEmbeddedConnection = true;
	        }
	        if(data.getGenericDBTypeDBMS().equals("MySql"))
	        {
                GenericDBConnection = new MySqlDBMS(data.getGenericDBHost(),
                                    data.getGenericDB(), 
                                    data.getGenericDBUserId(), 
                                    data.getGenericDBPassword(),
        				            data.getGenericDBDriver(), 
        				            data.getGenericDBProtocol());	
                activeMySqlConnection = true;
	        }
	    }
  
        return GenericDBConnection;
	}
    

	/**
	 * Created on first call; the constructor reads the configuration instance once, so all later
	 * getters use that same object.
	 */
	public static ManageDBMS getIstance()
	{
	    if(istance == null)
	        istance = new ManageDBMS();
	    return istance;
	}

	public DBMSConnection getLinkStateDBConnection() 
	{
	    if(LinkStateDBConnection == null)
	    {
	        if(data.getLinkStateDBTypeDBMS().equals("Embedded"))
	        {
               LinkStateDBConnection = new EmbeddedDBMS(data.getLinkStateDB(), 
   				      data.getLinkStateDBDriver(), 
   				      data.getLinkStateDBProtocol());
               activeEmbeddedConnection = true;
	        }
	        if(data.getLinkStateDBTypeDBMS().equals("MySql"))
	        {	            
                LinkStateDBConnection = new MySqlDBMS(data.getLinkStateDBHost(),
                                data.getLinkStateDB(), 
                                data.getLinkStateDBUserId(), 
                                data.getLinkStateDBPassword(),
 					            data.getLinkStateDBDriver(), 
					            data.getLinkStateDBProtocol());
                activeMySqlConnection = true;
    	    }
	    }
        return LinkStateDBConnection;
	}
    

	public DBMSConnection getTopologyDBConnection() 
	{
	    if(TopologyDBConnection == null)
	    {
	        if(data.getTopologyDBTypeDBMS().equals("Embedded"))
	        {
               TopologyDBConnection = new EmbeddedDBMS(data.getTopologyDB(), 
   				      data.getTopologyDBDriver(), 
   				      data.getTopologyDBProtocol());
               activeEmbeddedConnection = true;
	        }
		    if(data.getTopologyDBTypeDBMS().equals("MySql"))
		    {
		        TopologyDBConnection = new MySqlDBMS(data.getTopologyDBHost(),
		                            data.getTopologyDB(), 
		                            data.getTopologyDBUserId(), 
		                            data.getTopologyDBPassword(),
						            data.getTopologyDBDriver(), 
						            data.getTopologyDBProtocol());
		        activeMySqlConnection = true;
		    }
	    }
        return TopologyDBConnection;
	}
}
