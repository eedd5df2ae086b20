package zaltavel.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Wraps one SQL string. Each execute closes the stored Statement and result set and creates a
 * new Statement, so close() releases the most recent ones.
 */
public class DbmsQuery 
{
    private Statement stmt;
    private ResultSet rs;
    private String query;
    private Connection conn;
    private int code;
    private ResultSetMetaData rsmetadata;
    
    
    /**
     * A null connection terminates the JVM instead of throwing.
     */
    public DbmsQuery(Connection conn, String query)
    {
        if(conn!=null)
        {
            this.conn = conn;
            this.query = query;
            stmt = null;
            rs = null;
            rsmetadata = null;
            code = 0;
        }
        else
        {
            System.out.println("DbmsQuery error : connection has a null value");
            System.exit(1);
        }
    }
    
    /**
     * Increments the column in every row of the table and then reads the first row, so the table
     * is expected to hold one counter row. Update and read share one transaction, so a stored 41
     * returns 42. An empty table makes getLong throw: the update is rolled back, auto-commit is
     * set again and the exception is rethrown with the prefix "AutoIncrementID Exception :".
     */
    public long autoIncrementId( String sourceTable, String fieldName) throws SQLException
    {
        try
        {
            close();
            conn.setAutoCommit(false);
            
            stmt = conn.createStatement();
            String update = "UPDATE "+sourceTable+" set "+fieldName+"="+fieldName+"+1";
            code = stmt.executeUpdate(update);
            
            String query = "SELECT "+fieldName+" from "+sourceTable;
            rs = stmt.executeQuery(query);
            
            long n=-1;
            if(rs!=null)
            {
                rs.next();
                n = rs.getLong(1);
            }
            
            conn.commit();
            conn.setAutoCommit(true);
            return n;
        }
        catch(SQLException sqlEx)
        {
            try
            {
                conn.rollback();
                conn.setAutoCommit(true);
            }
            catch(SQLException ex) {}
            throw new SQLException("AutoIncrementID Exception :"+sqlEx.getMessage());
        }
    }
    
    public void close() throws SQLException
    {
        if(rs!=null)
            rs.close();
        if(stmt!=null)
            stmt.close();
    }
    
    public ResultSet executeQuery() throws SQLException
    {
        if(query!=null)
        {
            close();
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            if(rs!=null)
                rsmetadata = rs.getMetaData();
        }
        else
            System.out.println("ExecuteQuery Warning : no query specified");
        return rs;
    }
    
    public int executeUpdate() throws SQLException
    {
        if(query!=null)
        {
            close();
            stmt = conn.createStatement();            
            code = stmt.executeUpdate(query);
        }
        else
            System.out.println("ExecuteUpdate Warning : no query specified");
        
        return code;
    }
    
    /**
     * Returns -1 until executeQuery has produced a result set.
     */
    public int getColumnResult() throws SQLException
    {
        if(rsmetadata!=null)
            return rsmetadata.getColumnCount();
        else 
            return -1;
    }
    
    /**
     * Consumes the result set, so a second call returns an empty string. Columns are
     * tab-separated, rows end with a newline, and SQL NULL values appear as "null".
     */
    public String getPrintableResult() throws SQLException
    {
	    StringBuffer sb = new StringBuffer();
        if(rs!=null)
        {
		    while(rs.next())
			{
			    int n = getColumnResult();
			    if(n==-1)
			        throw new SQLException("GetPrintableResult : errore nel fetching del numero di colonne");
			    for(int i=1; i<=n; i++)
			    {
			  	    sb.append(rs.getString(i));
			  	    sb.append("\t");
			    }
			    sb.append("\n");
		    }
		    return sb.toString();
        }
        else
        {
            throw new SQLException("GetPrintableResult : you must make an SQL query before printing result");
        }
    }
}
