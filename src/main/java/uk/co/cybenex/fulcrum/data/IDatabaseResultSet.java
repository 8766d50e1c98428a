package uk.co.cybenex.fulcrum.data;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;

/**
 * Results from PMC are grouped into rows & columns and have to be available for returning
 * records whether the select query is returning one / multiple rows & columns.
 *
 */
public interface IDatabaseResultSet { // mimic java.sql.Resultset

    /** Indicated that the resultset was returned from java.sql.ResesultSet */
    public static final int RESULT_TYPE_RESULTSET = 0;

    /** Indicated that the resultset was returned from java.sql.Statement */
    public static final int RESULT_TYPE_STATEMENT = 1;

    /** Indicated that the resultset was returned from the PMS interface */
    public static final int RESULT_TYPE_PMS_RESULTS = 2;

    /** Indicated that the resultset was returned as 'rows processed' from a modify message type from PMS interface */
    public static final int RESULT_TYPE_PROCESSED_ROWS = 3;

    public int getColumnCount() throws SQLException;

    /**
     * RESULT_TYPE_* above record which source produced the results.
     */
    public int getResultSetType() throws SQLException ;

    public int getRow() throws SQLException ;

    public void afterLast() throws SQLException;

    public void beforeFirst() throws SQLException;

    public void clearWarnings() throws SQLException;

    public void close() throws SQLException;

    public boolean first() throws SQLException ;

    public boolean isAfterLast() throws SQLException ;

    public boolean isBeforeFirst() throws SQLException ;

    public boolean isFirst() throws SQLException;

    public boolean isLast() throws SQLException;

    public boolean last() throws SQLException;

    /**
     * Cursor methods keep the names of java.sql.ResultSet.
     */
    public boolean next()  throws SQLException;

    public boolean previous() throws SQLException;

    public SQLWarning getWarnings() throws SQLException ;

    public double getDouble(int columnIndex) throws SQLException ;

    public float getFloat(int columnIndex) throws SQLException ;

    public int getInt(int columnIndex) throws SQLException ;

    public long getLong(int columnIndex) throws SQLException ;

    public boolean getBoolean(int columnIndex) throws SQLException ;

    public Object getObject(int columnIndex) throws SQLException ;

    public String getString(int columnIndex) throws SQLException ;

    public Array getArray(int columnIndex) throws SQLException ;

    public Blob getBlob(int columnIndex) throws SQLException ;

    public Clob getClob(int columnIndex) throws SQLException ;

    /**
     * getSqlDate and getSqlTimestamp return java.sql types. getDate and getTimestamp below return
     * java.util.Date.
     */
    public Date getSqlDate(int columnIndex) throws SQLException ;

    public Timestamp getSqlTimestamp(int columnIndex) throws SQLException ;

    public java.util.Date getDate(int columnIndex) throws SQLException ;

    public java.util.Date getTimestamp(int columnIndex) throws SQLException ;

}
