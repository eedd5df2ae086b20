/*
 * Holds the settings of one database connection and the single JDBC Connection built from them. A
 * subclass constructor fills the settings through the protected constructor. Its initConnection
 * then builds the URL, stores the connection with setConnection and marks the kind with
 * setEmbedded or setMySql. That kind decides whether commit, rollback and setAutoCommit act: they
 * touch the connection only for the embedded kind and return false otherwise.
 */
package zaltavel.database;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class DBMSConnection 
{	
	protected String host;
	protected String database;
	protected String userId;
	protected String password;
	protected String driver;
	protected String protocol;
	// 1 = embedded, 2 = MySql
	private int type;
	/**
	 * Must be set through setConnection before any other method here is used.
	 */
	private Connection conn;

    protected DBMSConnection(String host, String database, String userId, String password,
    									 String driver, String protocol)
    {
		this.host		= host;
    	this.database 	= database;
    	this.userId 	= userId;
    	this.password	= password;
    	this.driver 	= driver;
    	this.protocol 	= protocol;
    }
    
    
    public void closeConnection()
    {
        try 
        {
            System.out.println("Chiudo la connessione........ok");
            conn.close();
        } 
        catch (SQLException sqlEx)
        {
            System.out.println ("CloseConnection Exception : " + sqlEx.getMessage());
        }  
    }
    
    /**
     * Commits only when the connection is embedded and auto-commit is off; every other case
     * returns false, including a MySQL connection, so callers can tell whether a commit was made.
     */
    public boolean commit() throws SQLException
    {
        if(type== 1)
        {
            if (!conn.getAutoCommit())
            {
                conn.commit();
                return true;
            }
        }
        return false;
    }
    
    public Connection getConnection()
    {
        return conn;
    }

	public String getDatabase()
	{
		return database;
	}
    
	
	public String getDriver()
	{
		return driver;
	}
	
	
	public String getProtocol()
	{
		return protocol;
	}

    protected abstract void initConnection();

    public boolean isEmbedded()
    {
        if(type == 1)
            return true;
        else
            return false;
    }

	
    public boolean isMySql()
    {
        if(type == 2)
            return true;
        else
            return false;
    }

    public boolean rollback() throws SQLException
    {
        if(type== 1)
        {
            if (!conn.getAutoCommit())
            {
                conn.rollback();
                return true;
            }
        }
        return false;
    }

    public boolean setAutoCommit(boolean state) throws SQLException
    {
        if(type== 1)
        {
            conn.setAutoCommit(state);
            return true;
        }
        return false;
    }
    
    protected void setConnection(Connection conn)
    {
        this.conn = conn;
    }

	protected void setEmbedded()
	{
		type= 1;
	}
	
    protected void setMySql()
    {
        type = 2;
    }
}
