/*
 * Wraps a driver PreparedStatement so that logging code can print the SQL together with the values
 * bound to it. The constructor prepares the inner statement and counts the ? markers outside
 * single quotes to size the values array. Each parameter setter records its value through
 * saveValue and then passes the call on, and clearParameters empties the record. toString reparses
 * the markers and splices the recorded values in, through the formatter when one was supplied. All
 * other calls go straight to the inner statement and leave the record alone.
 */
package uk.co.cybenex.fulcrum.data.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import uk.co.cybenex.fulcrum.data.DebugLevel;

/**
 * A PreparedStatement that remembers the values bound to it, so that toString gives the
 * statement with each marker replaced by its value as the dialect's SqlFormatter writes it.
 * Every call is passed on to the statement that the connection prepares.
 */
public class DebuggableStatement implements PreparedStatement {

	/** The prepared statement that does the work. */
	private PreparedStatement statement;
	/** The SQL as prepared, with its ? markers. */
	private String sql;
	/** Formats values for toString; with none, values are shown as String.valueOf gives them. */
	private SqlFormatter formatter;
	/** Values bound so far, by marker position (index 0 is parameter 1). */
	private Object[] values;

	/**
	 * Prepares the statement on the connection.
	 *
	 * @param connection the JDBC connection
	 * @param sql the SQL with ? markers
	 * @param outColumns the generated-key columns to return, or null or empty for none
	 * @param formatter the dialect's formatter, possibly null
	 * @param debugLevel the connection's debug level
	 * @throws SQLException if the statement can't be prepared
	 */
	public DebuggableStatement(Connection connection, String sql, List<String> outColumns,
			SqlFormatter formatter, DebugLevel debugLevel) throws SQLException {
		// A null or empty list takes the plain prepare; with column names the driver is asked to
		// make those columns available from getGeneratedKeys after an insert.
		if (outColumns != null && outColumns.size() > 0) {
			// The array keeps the list's order, which is the order the key columns are requested
			// in.
			this.statement = connection.prepareStatement(sql, outColumns.toArray(new String[0]));
		} else {
			this.statement = connection.prepareStatement(sql);
		}
		// sql has to be assigned before values is sized, because markerPositions reads this field;
		// swapping the steps would throw a NullPointerException.
		this.sql = sql;
		this.formatter = formatter;
		// One slot per unquoted marker, so "a = ? and b = '?'" gives a length of 1, and saveValue
		// then ignores any index above 1.
		this.values = new Object[markerPositions().size()];
	}

	/**
	 * Positions of the ? markers in the SQL, skipping those inside quoted text.
	 */
	private List<Integer> markerPositions() {
		List<Integer> positions = new java.util.ArrayList<Integer>();
		// Each single quote flips this flag; a doubled quote inside a literal such as 'it''s'
		// flips it twice, so the scan is still inside the literal afterwards.
		boolean inQuotes = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				inQuotes = !inQuotes;
			} else if (c == '?' && !inQuotes) {
				// Positions are character offsets into sql in ascending order, which toString
				// needs to copy the text between markers.
				positions.add(Integer.valueOf(i));
			}
		}
		// Built afresh on each call; SQL with no markers gives an empty list and a zero-length
		// values array.
		return positions;
	}

	/**
	 * Remembers a bound value; an index outside the markers is left to the statement to refuse.
	 */
	private void saveValue(int parameterIndex, Object value) {
		// JDBC indexes start at 1, so index 1 fills slot 0; index 0, a negative index or one past
		// the last marker is skipped here while the same call still reaches the driver.
		if (parameterIndex >= 1 && parameterIndex <= values.length) {
			values[parameterIndex - 1] = value;
		}
	}

	/**
	 * Returns the SQL with each marker replaced by the value bound to it.
	 *
	 * @return the SQL as it runs
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		int last = 0;
		// index stays in step with the markers because values was sized from the same sql, so it
		// can't run past the array.
		int index = 0;
		for (Integer position : markerPositions()) {
			sb.append(sql.substring(last, position.intValue()));
			Object value = values[index++];
			// With no formatter, a marker never bound shows as the text null, and a stream, reader
			// or LOB shows its object's toString, not its contents.
			sb.append(formatter == null ? String.valueOf(value) : formatter.format(value));
			// Moves past the one-character marker so the next copy starts just after it.
			last = position.intValue() + 1;
		}
		// Appends the text after the last marker, or the whole sql when there are none.
		sb.append(sql.substring(last));
		return sb.toString();
	}

	@Override
	public void addBatch() throws SQLException {
		// The record is not cleared here, so once several rows are batched toString shows only the
		// last row bound.
		statement.addBatch();
	}

	@Override
	public void clearParameters() throws SQLException {
		// Cleared before the driver call, so the record is empty even if the driver then throws.
		Arrays.fill(values, null);
		statement.clearParameters();
	}

	@Override
	public boolean execute() throws SQLException {
		// toString called after this shows the values this execution used, as long as no setter
		// ran in between.
		return statement.execute();
	}

	@Override
	public java.sql.ResultSet executeQuery() throws SQLException {
		return statement.executeQuery();
	}

	@Override
	public int executeUpdate() throws SQLException {
		return statement.executeUpdate();
	}

	@Override
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		return statement.getMetaData();
	}

	@Override
	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
		return statement.getParameterMetaData();
	}

	@Override
	public void setArray(int parameterIndex, java.sql.Array x) throws SQLException {
		// Every parameter setter records first and delegates second, so the record holds the value
		// even when the driver then rejects it.
		saveValue(parameterIndex, x);
		statement.setArray(parameterIndex, x);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x, int arg2) throws SQLException {
		// Streams are recorded as the stream object; the length argument goes only to the driver,
		// and nothing is read from the stream here.
		saveValue(parameterIndex, x);
		statement.setAsciiStream(parameterIndex, x, arg2);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setAsciiStream(parameterIndex, x, arg2);
	}

	@Override
	public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setAsciiStream(parameterIndex, x);
	}

	@Override
	public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBigDecimal(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x, int arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBinaryStream(parameterIndex, x, arg2);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBinaryStream(parameterIndex, x, arg2);
	}

	@Override
	public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBinaryStream(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, java.io.InputStream x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBlob(parameterIndex, x, arg2);
	}

	@Override
	public void setBlob(int parameterIndex, java.io.InputStream x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBlob(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setBlob(parameterIndex, x);
	}

	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		// Primitives are autoboxed into the record, so setBoolean(1, true) stores Boolean.TRUE and
		// the formatter receives a wrapper object.
		saveValue(parameterIndex, x);
		statement.setBoolean(parameterIndex, x);
	}

	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setByte(parameterIndex, x);
	}

	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		// The array itself is kept, not a copy, so changes the caller makes afterwards show in
		// toString.
		saveValue(parameterIndex, x);
		statement.setBytes(parameterIndex, x);
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader x, int arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setCharacterStream(parameterIndex, x, arg2);
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setCharacterStream(parameterIndex, x, arg2);
	}

	@Override
	public void setCharacterStream(int parameterIndex, java.io.Reader x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setCharacterStream(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, java.io.Reader x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setClob(parameterIndex, x, arg2);
	}

	@Override
	public void setClob(int parameterIndex, java.io.Reader x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setClob(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setClob(parameterIndex, x);
	}

	@Override
	public void setDate(int parameterIndex, java.sql.Date x, java.util.Calendar arg2) throws SQLException {
		// The Calendar goes to the driver but is not recorded, so toString shows the date without
		// the calendar's time zone.
		saveValue(parameterIndex, x);
		statement.setDate(parameterIndex, x, arg2);
	}

	@Override
	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setDate(parameterIndex, x);
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setDouble(parameterIndex, x);
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setFloat(parameterIndex, x);
	}

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setInt(parameterIndex, x);
	}

	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setLong(parameterIndex, x);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, java.io.Reader x, long arg2) throws SQLException {
		// Character readers are recorded as the Reader object and never read here, so the driver
		// still gets the reader unconsumed.
		saveValue(parameterIndex, x);
		statement.setNCharacterStream(parameterIndex, x, arg2);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, java.io.Reader x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setNCharacterStream(parameterIndex, x);
	}

	@Override
	public void setNClob(int parameterIndex, java.io.Reader x, long arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setNClob(parameterIndex, x, arg2);
	}

	@Override
	public void setNClob(int parameterIndex, java.io.Reader x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setNClob(parameterIndex, x);
	}

	@Override
	public void setNClob(int parameterIndex, java.sql.NClob x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setNClob(parameterIndex, x);
	}

	@Override
	public void setNString(int parameterIndex, String x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setNString(parameterIndex, x);
	}

	@Override
	public void setNull(int parameterIndex, int x, String arg2) throws SQLException {
		// A typed null records plain null; the SQL type code and type name reach only the driver.
		saveValue(parameterIndex, null);
		statement.setNull(parameterIndex, x, arg2);
	}

	@Override
	public void setNull(int parameterIndex, int x) throws SQLException {
		saveValue(parameterIndex, null);
		statement.setNull(parameterIndex, x);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int arg2, int arg3) throws SQLException {
		// The value is recorded as passed, before any conversion the driver makes for the target
		// type and scale.
		saveValue(parameterIndex, x);
		statement.setObject(parameterIndex, x, arg2, arg3);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setObject(parameterIndex, x, arg2);
	}

	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setObject(parameterIndex, x);
	}

	@Override
	public void setRef(int parameterIndex, java.sql.Ref x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setRef(parameterIndex, x);
	}

	@Override
	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setRowId(parameterIndex, x);
	}

	@Override
	public void setSQLXML(int parameterIndex, java.sql.SQLXML x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setSQLXML(parameterIndex, x);
	}

	@Override
	public void setShort(int parameterIndex, short x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setShort(parameterIndex, x);
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		// Recorded as given; any quoting of the string in toString is left to the formatter.
		saveValue(parameterIndex, x);
		statement.setString(parameterIndex, x);
	}

	@Override
	public void setTime(int parameterIndex, java.sql.Time x, java.util.Calendar arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setTime(parameterIndex, x, arg2);
	}

	@Override
	public void setTime(int parameterIndex, java.sql.Time x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setTime(parameterIndex, x);
	}

	@Override
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, java.util.Calendar arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setTimestamp(parameterIndex, x, arg2);
	}

	@Override
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException {
		// Timestamps keep their nanoseconds in the record; how many digits appear in toString
		// depends on the formatter or, without one, on Timestamp.toString.
		saveValue(parameterIndex, x);
		statement.setTimestamp(parameterIndex, x);
	}

	@Override
	public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setURL(parameterIndex, x);
	}

	@Override
	public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int arg2) throws SQLException {
		saveValue(parameterIndex, x);
		statement.setUnicodeStream(parameterIndex, x, arg2);
	}

	@Override
	public void addBatch(String arg0) throws SQLException {
		// Queues extra SQL text on the driver batch; the prepared sql and the record don't change,
		// so toString won't show it.
		statement.addBatch(arg0);
	}

	@Override
	public void cancel() throws SQLException {
		// Cancelling goes to the inner statement, which is the one actually running.
		statement.cancel();
	}

	@Override
	public void clearBatch() throws SQLException {
		statement.clearBatch();
	}

	@Override
	public void clearWarnings() throws SQLException {
		statement.clearWarnings();
	}

	@Override
	public void close() throws SQLException {
		// sql and values stay set after closing, so toString still works on a closed statement.
		statement.close();
	}

	@Override
	public void closeOnCompletion() throws SQLException {
		statement.closeOnCompletion();
	}

	@Override
	public boolean execute(String arg0, int[] arg1) throws SQLException {
		// The overloads taking SQL text run that text on the inner statement, not the prepared
		// sql, and ignore the recorded values.
		return statement.execute(arg0, arg1);
	}

	@Override
	public boolean execute(String arg0, String[] arg1) throws SQLException {
		return statement.execute(arg0, arg1);
	}

	@Override
	public boolean execute(String arg0, int arg1) throws SQLException {
		return statement.execute(arg0, arg1);
	}

	@Override
	public boolean execute(String arg0) throws SQLException {
		return statement.execute(arg0);
	}

	@Override
	public int[] executeBatch() throws SQLException {
		// Runs every batched row, while the record holds only the most recent bindings.
		return statement.executeBatch();
	}

	@Override
	public java.sql.ResultSet executeQuery(String arg0) throws SQLException {
		return statement.executeQuery(arg0);
	}

	@Override
	public int executeUpdate(String arg0, int[] arg1) throws SQLException {
		return statement.executeUpdate(arg0, arg1);
	}

	@Override
	public int executeUpdate(String arg0, String[] arg1) throws SQLException {
		return statement.executeUpdate(arg0, arg1);
	}

	@Override
	public int executeUpdate(String arg0, int arg1) throws SQLException {
		return statement.executeUpdate(arg0, arg1);
	}

	@Override
	public int executeUpdate(String arg0) throws SQLException {
		return statement.executeUpdate(arg0);
	}

	@Override
	public java.sql.Connection getConnection() throws SQLException {
		return statement.getConnection();
	}

	@Override
	public int getFetchDirection() throws SQLException {
		return statement.getFetchDirection();
	}

	@Override
	public int getFetchSize() throws SQLException {
		return statement.getFetchSize();
	}

	@Override
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		// Which columns come back follows the outColumns names given to the constructor.
		return statement.getGeneratedKeys();
	}

	@Override
	public int getMaxFieldSize() throws SQLException {
		return statement.getMaxFieldSize();
	}

	@Override
	public int getMaxRows() throws SQLException {
		return statement.getMaxRows();
	}

	@Override
	public boolean getMoreResults() throws SQLException {
		return statement.getMoreResults();
	}

	@Override
	public boolean getMoreResults(int arg0) throws SQLException {
		return statement.getMoreResults(arg0);
	}

	@Override
	public int getQueryTimeout() throws SQLException {
		return statement.getQueryTimeout();
	}

	@Override
	public java.sql.ResultSet getResultSet() throws SQLException {
		return statement.getResultSet();
	}

	@Override
	public int getResultSetConcurrency() throws SQLException {
		return statement.getResultSetConcurrency();
	}

	@Override
	public int getResultSetHoldability() throws SQLException {
		return statement.getResultSetHoldability();
	}

	@Override
	public int getResultSetType() throws SQLException {
		return statement.getResultSetType();
	}

	@Override
	public int getUpdateCount() throws SQLException {
		return statement.getUpdateCount();
	}

	@Override
	public java.sql.SQLWarning getWarnings() throws SQLException {
		return statement.getWarnings();
	}

	@Override
	public boolean isCloseOnCompletion() throws SQLException {
		return statement.isCloseOnCompletion();
	}

	@Override
	public boolean isClosed() throws SQLException {
		// Open or closed is the inner statement's state; this wrapper keeps no flag of its own.
		return statement.isClosed();
	}

	@Override
	public boolean isPoolable() throws SQLException {
		return statement.isPoolable();
	}

	@Override
	public boolean isWrapperFor(Class<?> arg0) throws SQLException {
		// Asked of the inner statement, so the answer concerns the driver's classes rather than
		// this wrapper.
		return statement.isWrapperFor(arg0);
	}

	@Override
	public void setCursorName(String arg0) throws SQLException {
		// Statement settings from here on pass straight through and never touch the recorded
		// values.
		statement.setCursorName(arg0);
	}

	@Override
	public void setEscapeProcessing(boolean arg0) throws SQLException {
		statement.setEscapeProcessing(arg0);
	}

	@Override
	public void setFetchDirection(int arg0) throws SQLException {
		statement.setFetchDirection(arg0);
	}

	@Override
	public void setFetchSize(int arg0) throws SQLException {
		statement.setFetchSize(arg0);
	}

	@Override
	public void setMaxFieldSize(int arg0) throws SQLException {
		statement.setMaxFieldSize(arg0);
	}

	@Override
	public void setMaxRows(int arg0) throws SQLException {
		statement.setMaxRows(arg0);
	}

	@Override
	public void setPoolable(boolean arg0) throws SQLException {
		statement.setPoolable(arg0);
	}

	@Override
	public void setQueryTimeout(int arg0) throws SQLException {
		// A timeout set here applies to the inner statement, the one that executes.
		statement.setQueryTimeout(arg0);
	}

	@Override
	public <T> T unwrap(Class<T> arg0) throws SQLException {
		// Returns the driver's object, through which vendor-specific calls can be made; setters
		// called on it are not recorded here.
		return statement.unwrap(arg0);
	}
}
