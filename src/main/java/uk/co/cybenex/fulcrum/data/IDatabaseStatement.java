package uk.co.cybenex.fulcrum.data;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

/**
 * The statement interface is used to pass parameters to either
 * SQL statements or stored procedures.
 *
 */
public interface IDatabaseStatement {

    /**
     * Values for the messageType argument of IDatabaseConnection.getStatement.
     */
    public static final int MESSAGE_TYPE_STORED_PROCEDURE = 0;
    public static final int MESSAGE_TYPE_SQL_STATEMENT = 1;
    public static final int MESSAGE_TYPE_PMC_AUTHENTICATION = 2;
    public static final int MESSAGE_TYPE_UPDATE_STATEMENT = 3;

    public int getStatementType() throws SQLException;

    public String getStatement() throws SQLException;

    public void setStatement(String statement) throws SQLException;

    public double getDouble(int index) throws SQLException;

    public float getFloat(int index) throws SQLException;

    public int getInt(int index) throws SQLException;

    public long getLong(int index) throws SQLException;

    public boolean getBoolean(int index) throws SQLException;

    /**
     * The second overload takes an additional sqlType alongside type.
     */
    public void registerOutParameter(int index, int type) throws SQLException;

    public void registerOutParameter(int index, int type, int sqlType) throws SQLException;

    public Object getObject(int index) throws SQLException;

    public String getString(int index) throws SQLException;

    public Array getArray(int index) throws SQLException;

    public Blob getBlob(int index) throws SQLException;

    public Clob getClob(int index) throws SQLException;

    /**
     * The unqualified Date in this interface is java.util.Date because of the import; the java.sql
     * variants are named in full.
     */
    public Date getDate(int index) throws SQLException;

    public java.sql.Date getSqlDate(int index) throws SQLException;

    public java.util.Date getTimestamp(int index) throws SQLException;

    public java.sql.Timestamp getSqlTimestamp(int index) throws SQLException;

    /**
     * set / bind the next database statement in the current batch. the specified database statement is added
     * to the current batch and then this batch can then be sent to the database at a later date
     * @param statement
     * @throws SQLException
     */
    public void addBatch(DatabaseStatement statement) throws SQLException;

    /**
     * retrieves the parameters associated with the current database statement object
     * @return List containing database statement parameter objects
     */
    public List getParameters() throws SQLException;

    /**
     * sets a list of database parameter objects that will be used as parameters for this statement
     * @param parameters list of database parameter objects
     */
    public void setParameters(List parameters) throws SQLException;

    /**
     * Clears the input parameters of this statement to their default values.
     */
    public void clearParameters() throws SQLException;

    // specific datatype based parameter set methods

    public void setDouble(int index, double value) throws SQLException;

    public void setFloat(int index, float value) throws SQLException;

    public void setInt(int index, int value) throws SQLException;

    public void setLong(int index, long value) throws SQLException;

    public void setBigDecimal(int index, BigDecimal value) throws SQLException;

    public void setBoolean(int index, boolean value) throws SQLException;

    public void setObject(int index, Object value) throws SQLException;

    public void setString(int index, String value) throws SQLException;

    public void setArray(int index, Array value) throws SQLException;

    public void setBlob(int index, Blob value) throws SQLException;

    public void setClob(int index, Clob value) throws SQLException;

    public void setDate(int index, java.sql.Date value) throws SQLException;

    /**
     * The unqualified Date here is java.util.Date, so this overload and the java.sql.Date one
     * above are separate methods.
     */
    public void setDate(int index, Date value) throws SQLException;

    /**
     * The arguments come in the order day, month, year, not year first.
     */
    public void setDate(int index, int day, int month, int year) throws SQLException;

    public void setTimestamp(int index, java.sql.Timestamp value) throws SQLException;

    public void setTimestamp(int index, Date value) throws SQLException;

    /**
     * The date part is again in the order day, month, year, followed by hour, minute and second.
     */
    public void setTimestamp(int index, int day, int month, int year, int hour, int minute, int second) throws SQLException;

    /**
     * sqlType is an int type code, such as the java.sql.Types values or the SQL_TYPE_* constants
     * in DatabaseParameter.
     */
    public void setNull(int index, int sqlType) throws SQLException;

    /**
     * clears the current batch of database statements
     * @throws SQLException
     */
    public void clearBatch() throws SQLException;

    public void close() throws SQLException;

    public int[] executeBatch() throws SQLException;

    /**
     * retrieves the connection object that spawned this statement
     * @return IDatabaseConnection instance
     */
    public Object getConnection() throws SQLException;

    /**
     * executes this statement against the database
     * @return the resultset of the query
     * @throws SQLException
     */
    public Object execute() throws SQLException;

}
