package uk.co.cybenex.fulcrum.data;

import java.sql.SQLException;

/**
 * The statement interface is used to pass parameters to either
 * SQL statements or stored procedures
 *
 */
public interface IDatabaseLegacyStatement {

    /**
     * Retrieves the next parameter from the parameters container in consecutive order.
     */
    public DatabaseParameter getParameter() throws SQLException;


    /**
     * adds a database parameter to the statement
     * @param parameter database parameter argument
     * @throws SQLException
     */
    public void addParameter(DatabaseParameter parameter) throws SQLException ;

    /**
     * Sets the minimum number of columns that any return resultset must contain before being flagged as
     * an invalid resultset.
     */
    public void setReturnColumnsExpected(int numberOfColumns) throws SQLException;

    /**
     * Returns the minimum number of columns that any result set must contain before being flagged as invalid.
     */
    public int getReturnColumnsExpected() throws SQLException;

    /**
     * The statement holds SQL text here, or a stored procedure name through setStoredProcName.
     * Even these plain setters declare SQLException.
     */
    public void setSqlStatement(String sql) throws SQLException;

    /**
     * Overload that takes the parameter values as strings alongside the SQL text.
     */
    public void setSqlStatement(String sql, String[] parameters) throws SQLException;

    public String getSqlStatement() throws SQLException;

    public void setStoredProcName(String sql) throws SQLException;

    public String getStoredProcName() throws SQLException;


    /**
     * executes a SQL statement against the database
     * @return the resultset of the query
     * @throws SQLException
     */
    public Object executeStatement() throws SQLException;


}
