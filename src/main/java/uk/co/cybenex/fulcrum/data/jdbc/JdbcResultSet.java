package uk.co.cybenex.fulcrum.data.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 *
 * Wraps a jdbc ResultSet.
 */
public class JdbcResultSet implements IDatabaseResultSet, IDatabaseLegacyResultset
{

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JdbcResultSet.class);

    private ResultSet resultset = null;
    private CallableStatement callableStatement = null;
    /**
     * This holds the DatabaseParameter entries, in parameter order, that describe a callable
     * statement's parameters. It is used only for type 1.
     */
    private List columnList = null;
    // 0 = result set, 1 = callable statement, 3 = processed rows count only
    private int resultSetType;
    /**
     * Once true, hasNextRow reports false. It is set by init and by getCurrentRow.
     */
    private boolean eof = false;
    private int processedRowsCount = 0;

    /**
     * Constructor.
     *
     * @param resultset a <code>ResultSet</code>
     * @throws SQLException possibly
     */
    public JdbcResultSet(Object resultset) throws SQLException
    {
        this.init(resultset,null);
    }

    /**
     * Constructor for a callable statement.
     *
     * @param resultset a <code>ResultSet</code> or <code>CallableStatement</code>
     * @param columnList a list of <code>DatabaseParameter</code>
     * @throws SQLException possibly
     */
    public JdbcResultSet(Object resultset,Object columnList) throws SQLException
    {
        this.init(resultset,columnList);
    }

    /**
     * Constructor for the case that neither a callable statement
     * nor an open result set is available, only a number of rows processed.
     * @param processedRowsCount the number of rows that were processed or found
     * @throws SQLException possibly
     */
    public JdbcResultSet(int processedRowsCount) throws SQLException
    {
        // Type 3 holds neither a statement nor a result set; only the processed row count is
        // meaningful.
        resultSetType = RESULT_TYPE_PROCESSED_ROWS;
        this.processedRowsCount = processedRowsCount;
    }

    /**
     * Here are all the guts of the constructor, whether
     * one or two args were specified.
     * @param resultset a <code>ResultSet</code> or <code>CallableStatement</code>
     * @param columnList a list of <code>DatabaseParameter</code>
     * @throws SQLException possibly
     */
    private void init(Object resultset,Object columnList) throws SQLException
    {
        // A null argument is rejected with an SQLException, so types 0 and 1 always hold their
        // object.
        if (resultset!=null)
        {
            // The kind is chosen by a case-insensitive match on the implementing class name, not
            // by instanceof. Any object whose class name lacks "CALLABLESTATEMENT" is cast to
            // ResultSet, and that cast throws ClassCastException if the object is not one.
            String className = resultset.getClass().getName().toUpperCase();
            if (className.indexOf("CALLABLESTATEMENT")>=0)
            {
                resultSetType = RESULT_TYPE_STATEMENT;
                this.callableStatement = (CallableStatement)resultset;
                // The column list must be an ArrayList or null, otherwise this cast throws.
                this.columnList = (ArrayList)columnList;
            }
            else
            {
                resultSetType = RESULT_TYPE_RESULTSET;
                this.resultset = (ResultSet)resultset;
                if ((this.resultset.isAfterLast()) || (this.resultset.isBeforeFirst()))
                    this.eof = false;
                else
                    this.eof = true;
            }
        }
        else throw new SQLException("No ResultSet or CallableStatement specified");
    }

    /**
     * Get the number of columns in the result set.
     *
     * @return an <code>int</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public int getColumnCount() throws SQLException
    {
        // A callable statement's columns are its parameters, as in getObject and the other getters.
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getParameterMetaData().getParameterCount();
        else return this.resultset.getMetaData().getColumnCount();
    }

    /**
     * Get the type of this result set.
     *
     * @return an <code>int</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public int getResultSetType() throws SQLException
    {
        return this.resultSetType;
    }

    /**
     * Get the current row number. The first row is number 1, the second
     * number 2, and so on.  An int specifying the current row number; <code>0</code>
     * if there is no current row
     * @return an <code>int</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public int getRow() throws SQLException
    {
        // A callable statement has no row numbering, so 0, meaning no current row, is returned.
        if (resultSetType==RESULT_TYPE_STATEMENT) return 0;
        else return this.resultset.getRow();
    }

    /**
     * Move to the end of result set, after the last row.
     *
     * @exception SQLException if an error occurs
     */
    @Override
    public void afterLast() throws SQLException
    {
        // Cursor repositioning is ignored for a callable statement.
        if (resultSetType!=RESULT_TYPE_STATEMENT) this.resultset.afterLast();
    }

    /**
     * Move to the start of the result set, before the first row.
     *
     * @exception SQLException if an error occurs
     */
    @Override
    public void beforeFirst() throws SQLException
    {
        if (resultSetType!=RESULT_TYPE_STATEMENT) this.resultset.beforeFirst();
    }

    /**
     * Clear any warnings attached to this result set.
     *
     * @exception SQLException if an error occurs
     */
    @Override
    public void clearWarnings() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) this.callableStatement.clearWarnings();
        else this.resultset.clearWarnings();
    }

    /**
     * Close this result set, or the callable statement it wraps.
     *
     * @exception SQLException if an error occurs
     */
    @Override
    public void close() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) this.callableStatement.close();
        else if (this.resultset!=null) this.resultset.close();
    }

    /**
     * Move to the first row of this result set.
     *
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean first() throws SQLException
    {
        // A callable statement is treated as a single row, so cursor moves report success without
        // moving anything.
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.first();
    }

    /**
     * Determine if the cursor is after the last row in this result
     * set.
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean isAfterLast() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return false;
        else return this.resultset.isAfterLast();
    }

    /**
     * Determine if the cursor is before the first row in this result
     * set.
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean isBeforeFirst() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return false;
        else return this.resultset.isBeforeFirst();
    }

    /**
     * Determine if the cursor is at the first row in this result
     * set.
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean isFirst() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.isFirst();
    }

    /**
     * Determine if the cursor is at the last row in this result
     * set.
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean isLast() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.isLast();
    }

    /**
     * Move to the last row of this result set.
     *
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean last() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.last();
    }

    /**
     * Move to the next row of this result set.
     *
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean next() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.next();
    }

    /**
     * Move to the previous row of this result set.
     *
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean previous() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return true;
        else return this.resultset.previous();
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * double.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>double</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public double getDouble(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getDouble(columnIndex);
        else return this.resultset.getDouble(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * float.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>float</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getFloat(columnIndex);
        else return this.resultset.getFloat(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as an
     * int.
     * @param columnIndex the column number - starting with column 1.
     * @return an <code>int</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public int getInt(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getInt(columnIndex);
        else return this.resultset.getInt(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * long.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>long</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public long getLong(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getLong(columnIndex);
        else return this.resultset.getLong(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * boolean.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>boolean</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getBoolean(columnIndex);
        else return this.resultset.getBoolean(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as an
     * <code>Object</code>.
     * @param columnIndex the column number - starting with column 1.
     * @return an <code>Object</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Object getObject(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getObject(columnIndex);
        else return this.resultset.getObject(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * String. CHAR columns longer than their display size are truncated
     * to the display size.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>String</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public String getString(int columnIndex) throws SQLException
    {
        String colValue = "";
        if (resultSetType==RESULT_TYPE_STATEMENT) colValue = this.callableStatement.getString(columnIndex);
        else
        {
            if (this.resultset.getMetaData().getColumnTypeName(columnIndex).equals("CHAR"))
            {
                // Only result set CHAR columns are truncated to their display size. Values from a
                // callable statement are returned whole. A null value is returned as null.
                if((this.resultset.getString(columnIndex) != null) && (this.resultset.getString(columnIndex).length() > this.resultset.getMetaData().getColumnDisplaySize(columnIndex)))
                {
                    colValue = this.resultset.getString(columnIndex).substring(0,this.resultset.getMetaData().getColumnDisplaySize(columnIndex));
                }
                else colValue = this.resultset.getString(columnIndex);
            }
            else colValue = this.resultset.getString(columnIndex);
        }
        return colValue;
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.sql.Array</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>Array</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getArray(columnIndex);
        else return this.resultset.getArray(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.sql.Blob</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>Blob</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Blob getBlob(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getBlob(columnIndex);
        else return this.resultset.getBlob(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.sql.Clob</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>Clob</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Clob getClob(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getClob(columnIndex);
        else return this.resultset.getClob(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.sql.Date</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>Date</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Date getSqlDate(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getDate(columnIndex);
        else return this.resultset.getDate(columnIndex);
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.util.Date</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>java.util.Date</code> value, or null
     * @exception SQLException if an error occurs
     */
    @Override
    public java.util.Date getDate(int columnIndex) throws SQLException
    {
        java.sql.Date thisDate = null;
        if (resultSetType==RESULT_TYPE_STATEMENT) thisDate = this.callableStatement.getDate(columnIndex);
        else thisDate = this.resultset.getDate(columnIndex);
        if (thisDate!=null)
        {
            // This returns a plain java.util.Date holding the same instant as the driver's
            // java.sql.Date. Null stays null.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(thisDate.getTime());
            return new java.util.Date(calendar.getTime().getTime());
        }
        else return null;
    }

    /**
     * Get the first warning reported by calls on this result set, or on
     * the callable statement.
     * @return the first <code>SQLWarning</code> or null
     * @exception SQLException if an error occurs
     */
    @Override
    public SQLWarning getWarnings() throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getWarnings();
        else return this.resultset.getWarnings();
    }

    /**
     * Get the value of a column (parameter) in the current row as a
     * <code>java.sql.Timestamp</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>Timestamp</code> value
     * @exception SQLException if an error occurs
     */
    @Override
    public Timestamp getSqlTimestamp(int columnIndex) throws SQLException
    {
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getTimestamp(columnIndex);
        else return this.resultset.getTimestamp(columnIndex);
    }

    /**
     * Get the value of a timestamp column (parameter) in the current row as a
     * <code>java.util.Date</code> object.
     * @param columnIndex the column number - starting with column 1.
     * @return a <code>java.util.Date</code> value, or null
     * @exception SQLException if an error occurs
     */
    @Override
    public java.util.Date getTimestamp(int columnIndex) throws SQLException
    {
        java.sql.Timestamp thisTimestamp = null;
        if (resultSetType==RESULT_TYPE_STATEMENT) thisTimestamp = this.callableStatement.getTimestamp(columnIndex);
        else thisTimestamp = this.resultset.getTimestamp(columnIndex);
        if (thisTimestamp !=null)
        {
            // This returns a plain java.util.Date with the timestamp's milliseconds.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(thisTimestamp.getTime());
            return new java.util.Date(calendar.getTime().getTime());
        }
        else return null;
    }

    /**
     * <p/>
     * Retrieves the value of a column (parameter) as an <code>Object</code>,
     * using the given <code>Map</code> object for the custom
     * mapping of the SQL structured or distinct type that is being retrieved.
     *
     * @param columnIndex the number of the column (starting with 1) for which you are
     * retrieving the value
     * @param typeMap     a <code>Map</code> object that maps SQL type names to
     * classes in the Java programming language
     * @return an <code>Object</code> holding the value
     * @throws SQLException if a database error occurs
     */
    public Object getObject(int columnIndex, Map typeMap) throws SQLException
    {
        // typeMap is passed through unchanged to the underlying statement or result set.
        if (resultSetType==RESULT_TYPE_STATEMENT) return this.callableStatement.getObject(columnIndex, typeMap);
        else return this.resultset.getObject(columnIndex, typeMap);
    }

    /**
     * Returns true if there is a current row.
     * Call <code>getCurrentRow</code> to obtain the respective row.
     * @return a <code>boolean</code> value
     */
    @Override
    public boolean hasNextRow()
    {
        boolean hasNext = true;
		try
        {
            // Only type 0 consults the cursor. Types 1 and 3 both take the else branch. A type 3
            // instance has no callable statement, so it always reports no row. A callable
            // statement needs a non-empty column list to report a row.
            if(this.resultSetType==RESULT_TYPE_RESULTSET)
            {
	            if (this.resultset.isAfterLast())  hasNext = false;
		    }
	        else
                if ((this.callableStatement==null) || (this.columnList==null) || (this.columnList.size()==0)) hasNext = false;
            // Once eof is set it overrides both checks above.
            if (eof)hasNext = false;
        }
        catch (SQLException sqe)
        {
            // Failures are logged and treated as having no row, so callers looping on this method
            // stop instead of seeing an exception.
            logger.error("Unexpected SQL error",sqe);
            hasNext = false;
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            hasNext = false;
        }
        return hasNext;
    }


    /**
     * Obtain an iterator to the string values that form the current row in the
     * result set, and advance to the next row.
     * EOF (end of file) is set when there is no further valid row.
     * @return a <code>Iterator</code> value
     */
    @Override
    public Iterator getCurrentRow()
    {
        List columnSet = new ArrayList();
        boolean            endOfColumns = false;
        int             i,size,columnIndex,columnCount;
        DatabaseParameter param;
        String          value;
        String      charValue;
        Object      columnValue;

        //First we check if we are coming from a resultset.
        if(this.resultSetType==RESULT_TYPE_RESULTSET)
        {
            try
            {
                // A fresh cursor sits before the first row, so it is moved onto row 1 first. If
                // that move fails, the set is empty and eof is set without any columns being read.
                if (resultset.isBeforeFirst()) if (!resultset.next()) eof = true;
                if (!eof)
                {
                    columnCount = 0;
                    // Read columns until the driver throws for an index past the last column
                    while (!endOfColumns)
                    {
                        try
                        {
                            charValue = "";
                            // CHAR values longer than the column display size are cut to that
                            // size, matching getString. For example, with a display size 10, a
                            // 12-character value keeps its first 10 characters. JDBC columns start
                            // at 1, hence columnCount+1; the pre-increment on the next line reads
                            // that same column.
                            if((this.resultset.getMetaData().getColumnTypeName(columnCount+1).equals("CHAR")) && (this.resultset.getObject(columnCount+1)!=null) && (((String)this.resultset.getObject(columnCount+1)).length() > this.resultset.getMetaData().getColumnDisplaySize(columnCount+1)))
                            {
                                charValue = ((String)this.resultset.getObject(columnCount+1)).substring(0,this.resultset.getMetaData().getColumnDisplaySize(columnCount+1));
                            }
                            // This uses the same index as the CHAR check above, now advanced, so
                            // columnCount ends as the number of columns read.
                            columnValue = resultset.getObject(++columnCount);
                            value = "";
                            // A null column becomes an empty string. The date test comes before
                            // the truncated CHAR value, so dates are always formatted as
                            // "dd-MMM-yyyy HH:mm:ss". Any other value uses String.valueOf.
                            if (columnValue==null) value = "";
                            else if (columnValue instanceof java.util.Date) value = ApplicationUtils.formatDate((java.util.Date)columnValue,"dd-MMM-yyyy HH:mm:ss");
                            else if (charValue.length()>0) value = charValue;
                            else value = String.valueOf(columnValue);
                            columnSet.add(value);
                        }
                        catch (Exception e)
                        {
                            // Any exception ends the row, not only an index past the last column.
                            // Columns after a failing one are dropped, and the row returned so far
                            // is kept.
                            endOfColumns = true;
                        }
                    }
                    return columnSet.iterator();
                }
                else
                {
                    this.eof = true;
                    return new ArrayList().iterator();
                }
            }
            catch (Exception e)
            {
                // Errors are logged and reported as an empty row, not thrown to the caller.
                logger.error(e);
                return new ArrayList().iterator();
            }
            finally
            {
                try
                {
                    // This always runs, including after the empty-iterator returns. It advances
                    // the cursor so the next call reads the following row, and sets eof once no
                    // row remains. The row that was just read is never revisited.
                    if (!resultset.next()) this.eof = true;
                }
                catch (Exception e)
                {
                    logger.error(e);
                    this.eof = true;
                }
            }
        }
        else
        {
            //If there is no resultset, let's check if we have a callableStatement
            if (this.callableStatement==null)//if not then quit
            {
                this.eof = true;
                return new ArrayList().iterator();
            }
            else
            {
                try
                {
                    //We have a callableStatement, we simulate a resultset obtaining values
                    //directly from the parameters specified as "OUT".
                    size = this.columnList.size();
                    columnIndex = 0;
                    for (i=0;i<size;i++)
                    {
                        // columnIndex counts every parameter, including those that are not "out".
                        // Each out value is therefore read at its own parameter position, not at a
                        // packed position.
                        columnIndex++;
                        param = (DatabaseParameter)this.columnList.get(i);
                        if ("out".equals(param.getInout()))
                        {
                            switch(param.getDatatype())
                            {
                            case Types.TIMESTAMP:
                                value = ApplicationUtils.formatDate(this.callableStatement.getTimestamp(columnIndex),"dd-MMM-yyyy HH:mm:ss");
                                break;
                            case Types.CHAR:
                                value = this.callableStatement.getString(columnIndex);
                                break;
                            case Types.INTEGER:
                                // A zero long with a non-zero int takes the int value. Otherwise
                                // the long value is used.
                                if ((this.callableStatement.getLong(columnIndex)==0) && (this.callableStatement.getInt(columnIndex)!=0)) value = String.valueOf(this.callableStatement.getInt(columnIndex));
                                else value = String.valueOf(this.callableStatement.getLong(columnIndex));
                                break;
                            case Types.SMALLINT:
                                 value = String.valueOf(this.callableStatement.getInt(columnIndex));
                                 break;
                            case Types.VARCHAR:
                                 value = this.callableStatement.getString(columnIndex);
                                 break;
                            case Types.FLOAT:
                                 value = String.valueOf(this.callableStatement.getFloat(columnIndex));
                                 break;
                            case Types.DOUBLE:
                                 value = String.valueOf(this.callableStatement.getDouble(columnIndex));
                                 break;
                            // Out parameters of any other SQL type still add an empty string, so
                            // each out parameter keeps its place in the row.
                            default:value = "";
                            }
                            columnSet.add(value);
                        }
                    }
                    return columnSet.iterator();
                }
                catch (Exception e)
                {
                    logger.error(e);
                    return new ArrayList().iterator();
                }
                finally
                {
                    // A callable statement yields exactly one simulated row. eof is set after the
                    // first call whether it succeeded or failed.
                    this.eof = true;
                }
            }
        }
    }

	/**
	 * Method that retrieves the processedRowsCount property.
	 * @return int - the processedRowsCount property.
	 */
    public int getProcessedRowsCount()
	{
		return this.processedRowsCount;
	}

	/**
	 * Method that sets the processedRowsCount property.
	 * @param processedRowsCount The processedRowsCount to set.
	 */
	public void setProcessedRowsCount(int processedRowsCount)
	{
		// This is independent of the wrapped cursor. Nothing else in this class updates it.
		this.processedRowsCount = processedRowsCount;
	}

}
