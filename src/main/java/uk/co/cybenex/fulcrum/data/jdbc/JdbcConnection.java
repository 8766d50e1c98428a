package uk.co.cybenex.fulcrum.data.jdbc;

import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.DebugLevel;
import uk.co.cybenex.fulcrum.data.IConnectionReleaseListener;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * This is the base connection class for connecting to the jdbc database using JDBC
 *
 *
 */
public class JdbcConnection implements IDatabaseConnection {
	/**
	 * Shared by every instance. Raised only when a non-null connection is wrapped, and lowered
	 * only when close actually closes one.
	 */
	private static int connectionCount       = 0;
	/**
	 * Statements handed out by getStatement and not yet passed to releaseStatement; close only
	 * logs a positive value.
	 */
	private        int statementCount        = 0;
	private static FdrLogger logger                = (FdrLogger) FdrLogger.getLogger(JdbcConnection.class);
	protected      Connection                  connection    = null;
	protected      IConnectionReleaseListener  listener      = null;
	protected      String                      sessionId;
	protected      FDRUser                     user          = null;
	/**
	 * Debug starts ON, so the user must be set and prepared statements are built as
	 * DebuggableStatement unless setDebug(false) is called.
	 */
	protected      DebugLevel                  debugLevel    = DebugLevel.ON;
	protected      SqlFormatter                defaultFormatter = null;
	/**
	 * Only one prepared statement is kept. Each prepared execution closes the previous one, which
	 * also closes its ResultSet, so a result from execute is usable only until the next prepared
	 * execution or close.
	 */
	protected      PreparedStatement ps = null;


	/**
	 * Constructor for the JdbcConnection
	 * @param connection JDBC Connection Object
	 * @param listener - the connection release listener
	 * @param user - The logged on user
	 */
	public JdbcConnection(Object connection, Object listener, FDRUser user) {

		// Failures are only logged. A failed listener cast leaves both listener and connection
		// null, and close then throws McgConnectionException.
		try {
			// Any other dialect leaves the formatter null, and null is what DebuggableStatement
			// receives.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				defaultFormatter = new DefaultSqlFormatterOracle();
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				defaultFormatter = new DefaultSqlFormatterTeradata();
			}

			this.listener = (IConnectionReleaseListener) listener;

			logger.debug("JDBC Connection starting with count = " + connectionCount);
			// A null connection is accepted; the count is unchanged and close skips closing it.
			if (connection != null) {
				this.connection = (Connection) connection;
				connectionCount++;
			}

			this.user = user;

			logger.debug("JDBC Connection count = " + connectionCount);
		} catch (Exception e) {
			logger.error("Unexpected exception", e);
		}
	}

	/**
	 * Returns the current state of the debug indicator
	 *
	 * @return boolean indicating whether sql statements are to be
	 *         logged to the log file during their execution
	 */
	@Override
	public boolean getDebug() {
		if (debugLevel == DebugLevel.OFF) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Sets the debug state of the connection. If set to true each sql statement
	 * is logged to the log file during its execution
	 *
	 * @param debugState whether debug logging is enabled or not
	 */
	@Override
	public void setDebug(boolean debugState) {
		if (debugState) {
			this.debugLevel = DebugLevel.ON;
		} else {
			this.debugLevel = DebugLevel.OFF;
		}
	}

	/**
	 * Returns the current user
	 *
	 * @return FDRUser object
	 */
	@Override
	public FDRUser getUser() {
		return user;
	}

	/**
	 * Obtains a database statement object
	 *
	 * @param statement  SQL statement to be wrapped
	 * @param statementType type of the statement
	 * @throws SQLException if it can't create the statement
	 * @return A database statement object
	 */
	@Override
	public DatabaseStatement getStatement(String statement, int statementType) throws SQLException {
		logger.debug("getStatement <entry>");

		DatabaseStatement statementObj = new DatabaseStatement(statement, statementType);
		statementObj.setConnection(this);
		statementCount++;
		if (debugLevel == DebugLevel.ON) {
			// The user's session id is read here and in releaseStatement, so user must be non-null
			// while debug is on.
			logger.debug("JDBC statements open for session " + user.getSessionId() + " = " + statementCount);
		}

		logger.debug("getStatement <exit>");
		return statementObj;
	}

	/**
	 * Obtains a database statement object
	 *
	 * @param statementType - the type of statement being executed
	 * @throws SQLException if it can't create the statement
	 * @return A database statement object
	 */
	@Override
	public DatabaseStatement getStatement(int statementType) throws SQLException {
		logger.debug("getStatement <entry>");

		DatabaseStatement statementObj = new DatabaseStatement(statementType);
		statementObj.setConnection(this);
		statementCount++;
		if (debugLevel == DebugLevel.ON) {
			logger.debug("JDBC statements open for session " + user.getSessionId() + " = " + statementCount);
		}

		logger.debug("getStatement <exit>");
		return statementObj;
	}


	/**
	 * Releases the statement and related resources
	 * JDBC requires polite closing of the statement by calling the release method
	 *
	 * @param statement DatabaseStatement to be released
	 */
	@Override
	public void releaseStatement(DatabaseStatement statement) throws SQLException {
		logger.debug("releaseStatement <entry>");

		// Calls must pair with getStatement; a statement released twice drives the count down
		// again, even below zero.
		statementCount--;
		if (debugLevel == DebugLevel.ON) {
			logger.debug("JDBC statements open for session " + user.getSessionId() + " = " + statementCount);
		}
		statement.close();

		statement = null;

		logger.debug("releaseStatement <exit>");
	}


	/**
	 * Executes batch sql statement
	 *
	 * @param batchStatements The batch object
	 * @return Single element array holding 1 if every statement succeeded, 0 if any failed
	 * @throws SQLException
	 */
	@Override
	public int[] executeBatch(Object batchStatements) throws SQLException, IOException {

		// One slot that starts at 1 and drops to 0 on any failure. A failing statement neither
		// stops the loop nor rolls back; later statements still run.
		int[] result = new int[]{1};
		List batch = (ArrayList) batchStatements;
		Iterator iterator = batch.iterator();
		while (iterator.hasNext()) {
			try {
				DatabaseStatement stmt = (DatabaseStatement) iterator.next();
				// Type 0 runs as a stored procedure call and type 3 as an update. Every other type
				// runs through executePreparedStatement and its result set is discarded.
				if (stmt.getStatementType() == IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE) {
					CallableStatement cstmt = executeCallableStatement(stmt);
					cstmt.close();
					cstmt = null;
				} else if (stmt.getStatementType() == IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT) {
					executePreparedUpdateStatement(stmt);
					closePreparedStatement();
				} else {
					executePreparedStatement(stmt);
					// ps is closed but kept, so the next prepared execution closes it again;
					// closing a closed JDBC statement has no effect.
					closePreparedStatement();
				}
			} catch (Exception e) {
				logger.error(e);
				result[0] = 0;
			}

		}
		return result;
	}

	/**
	 * Handles all prepared statement types
	 *
	 * @param statement prepared statement whose parameters must be routed
	 */
	private ResultSet executePreparedStatement(DatabaseStatement statement) throws SQLException {

		if (ps != null) {
			ps.close();
		}
		// Deal with 'PreparedStatement': change from e.g.
		// "value = '{0}'" to "value = ?"
		String stmt = statement.getStatement();
		// Turns numbered placeholders with up to two quotes on each side into JDBC markers, then
		// collapses doubled quotes. Example: "a = '{0}' and b = {12} and c = 'it''s'" becomes "a =
		// ? and b = ? and c = 'it's'".
		String matchString = "('{0,2})(\\{)([0-9])+(\\})('{0,2})";
		Pattern pattern = Pattern.compile(matchString);
		// Parameters are bound in list order, not by the number in braces, so "{1} ... {0}" still
		// binds the first parameter to the first marker.
		Matcher matcher = pattern.matcher(stmt);
		// Without a placeholder the text is passed unchanged, doubled quotes included.
		if (matcher.find()) {
			logger.debug("Before JDBC statement conversion: " + stmt);
			stmt = stmt.replaceAll(matchString, "?");
			stmt = stmt.replaceAll("('{2})", "'");
			logger.debug("After JDBC statement conversion: " + stmt);
		}


		if (debugLevel == DebugLevel.ON) {
			ps = new DebuggableStatement(connection, stmt, statement.getOutColumns(), defaultFormatter, debugLevel);
		} else {
			if (statement.getOutColumns() != null && statement.getOutColumns().size() > 0) {
				// Out columns are passed as the generated-key columns to return.
				ps = connection.prepareStatement(stmt, statement.getOutColumns().toArray(new String[0]));
			} else {
				ps = connection.prepareStatement(stmt);
			}
		}

		List parameters = statement.getParameters();

		setStatementParameters(ps, parameters);

		if (debugLevel == DebugLevel.ON) {
			logger.debug(ps.toString());
		}

		ResultSet resultSet = null;

		// With out columns the statement runs through execute(), and getResultSet returns null
		// when the first result is an update count. Otherwise executeQuery is used, which throws
		// if the SQL yields no result set.
		if (statement.getOutColumns() != null && statement.getOutColumns().size() > 0) {
			ps.execute();
			resultSet = ps.getResultSet();
		} else {
			resultSet = ps.executeQuery();
		}

		return resultSet;
	}

	/**
	 * Same placeholder conversion as executePreparedStatement but without out columns; returns the
	 * executeUpdate row count.
	 */
	private int executePreparedUpdateStatement(DatabaseStatement statement) throws SQLException {


		if (ps != null) {
			ps.close();
		}
		// Deal with 'PreparedStatement': change from e.g.
		// "value = '{0}'" to "value = ?"
		String stmt = statement.getStatement();
		String matchString = "('{0,2})(\\{)([0-9])+(\\})('{0,2})";
		Pattern pattern = Pattern.compile(matchString);
		Matcher matcher = pattern.matcher(stmt);
		if (matcher.find()) {
			logger.debug("Before JDBC statement conversion: " + stmt);
			stmt = stmt.replaceAll(matchString, "?");
			stmt = stmt.replaceAll("('{2})", "'");
			logger.debug("After JDBC statement conversion: " + stmt);
		}

		if (debugLevel == DebugLevel.ON) {
			ps = new DebuggableStatement(connection, stmt, null, defaultFormatter, debugLevel);
		} else {
			ps = connection.prepareStatement(stmt);
		}

		List parameters = statement.getParameters();

		setStatementParameters(ps, parameters);

		if (debugLevel == DebugLevel.ON) {
			logger.debug(ps.toString());
		}


		int rowCount = ps.executeUpdate();

		return rowCount;

	}

	/**
	 * Set the parameters for the current statement
	 * @param ps the prepared statement
	 * @param parameters the parameter list
	 * @throws SQLException
	 */
	private void setStatementParameters(PreparedStatement ps, List parameters) throws SQLException {
		// JDBC parameter indexes start at 1, so the index is raised before the first bind.
		int parameterIndex = 0;
		Iterator iterator = parameters.iterator();
		while (iterator.hasNext()) {
			parameterIndex++;
			DatabaseParameter parameter = (DatabaseParameter) iterator.next();

			// Only NULL, INTEGER, SMALLINT, FLOAT, DOUBLE, DATE and type 88 check isValueNull.
			// CHAR, BOOLEAN, BLOB, TIMESTAMP and CLOB bind whatever the getter returns.
			switch (parameter.getDatatype()) {
				case Types.NULL:
					ps.setNull(parameterIndex, parameter.getDatatype());
					logger.debug("Parameter " + parameter.getName() + "=" + parameter.getDatatype());
					break;
				case Types.CHAR:
					ps.setString(parameterIndex, parameter.getStringValue());
					logger.debug("Parameter " + parameter.getName() + "=" + parameter.getStringValue());
					break;
				case Types.INTEGER:
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, parameter.getDatatype());
					} else {
						// setInt is used only when the value sits in the int field alone. An int
						// of 5 with a long of 0 binds setInt(5), while a long of 7, or both at 0,
						// binds setLong.
						if (parameter.getLongValue() == 0 && parameter.getIntValue() != 0) {
							ps.setInt(parameterIndex, parameter.getIntValue());
							logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getIntValue()));
						} else {
							ps.setLong(parameterIndex, parameter.getLongValue());
							logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getLongValue()));

						}
					}

					break;
				case Types.SMALLINT:
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, parameter.getDatatype());

					} else {
						ps.setInt(parameterIndex, parameter.getIntValue());

					}
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getIntValue()));
					break;
				case Types.FLOAT:
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, parameter.getDatatype());
					} else {
						ps.setFloat(parameterIndex, parameter.getFloatValue());
					}
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getFloatValue()));
					break;
				case Types.DOUBLE:
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, parameter.getDatatype());
					} else {
						ps.setDouble(parameterIndex, parameter.getDecimalValue());
					}
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getDecimalValue()));
					break;
				case Types.VARCHAR:
					// isEmpty is true for null and "", so both bind SQL NULL; a single space is
					// bound as is.
					if (StringUtils.isEmpty(parameter.getStringValue())) {
						ps.setString(parameterIndex, null);
					} else {
						ps.setString(parameterIndex, parameter.getStringValue());
					}
					logger.debug("Parameter " + parameter.getName() + "=" + parameter.getStringValue());
					break;
				case Types.BOOLEAN:
					ps.setBoolean(parameterIndex, parameter.getBooleanValue());
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getBooleanValue()));
					break;
				case DatabaseParameter.SQL_TYPE_BIGDECIMAL:
					// application specific big decimal type, bound as NUMERIC
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, Types.NUMERIC);
					} else {
						ps.setBigDecimal(parameterIndex, parameter.getBigDecimalValue());
					}

					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getBigDecimalValue()));
					break;
				case Types.BLOB:
					ps.setBlob(parameterIndex, (Blob) parameter.getObjectValue());
					logger.debug("Parameter " + parameter.getName() + "=" + parameter.getObjectValue());
					break;
				case Types.TIMESTAMP:
					ps.setTimestamp(parameterIndex, parameter.getTimestampValue());
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getTimestampValue()));
					break;
				case Types.CLOB:
					ps.setClob(parameterIndex, (Clob) parameter.getObjectValue());
					// A CLOB parameter must hold a non-null value, because this log line calls
					// toString on it.
					logger.debug("Parameter " + parameter.getName() + "=" + parameter.getObjectValue().toString());
					break;

				case Types.DATE:
					if (parameter.isValueNull()) {
						ps.setNull(parameterIndex, parameter.getDatatype());
					} else {
						ps.setDate(parameterIndex, parameter.getDateValue());
					}
					logger.debug("Parameter " + parameter.getName() + "=" + String.valueOf(parameter.getDateValue()));

					break;
				default:
					// Parameters bound before an unsupported type stay on ps until the next
					// execution or close closes it.
					throw new SQLException("This data type " + parameter.getDatatype() + " is not supported in the JdbcConnection class");

			}
		}
	}

	private void closePreparedStatement() throws SQLException {

		if (ps != null) {
			ps.close();
		}
	}

	/**
	 * Calls a database procedure with the statement's parameters
	 *
	 * @param statement Stored procedure to call
	 * @return the executed CallableStatement
	 *
	 * @throws SQLException If call cannot be made this indicates the call was outwith the articulation of the database or not connected
	 */
	private CallableStatement executeCallableStatement(DatabaseStatement statement) throws SQLException {

		List parameters = statement.getParameters();
		// Builds JDBC call escape syntax with one marker per parameter. "pkg.proc" with three
		// parameters gives "{call pkg.proc(?,?,?)}", and with none gives "{call pkg.proc()}".
		StringBuffer sb = new StringBuffer();

		sb.append("{call ");
		sb.append(statement.getStatement());
		sb.append("(");

		for (int i = 1; i <= parameters.size(); i++) {
			sb.append("?");
			if (i < parameters.size()) {
				sb.append(",");
			}
		}
		sb.append(")}");

		logger.debug("Procedure statement: " + sb.toString());

		CallableStatement cs = connection.prepareCall(sb.toString());
		boolean executed = false;
		try {

		int parameterIndex = 0;
		Iterator iterator = parameters.iterator();
		while (iterator.hasNext()) {
			parameterIndex++;
			DatabaseParameter parameter = (DatabaseParameter) iterator.next();

			switch (parameter.getDatatype()) {
				case Types.NULL:
					// Only the exact lower-case "in" binds a value. "IN", "inout", "out" or null
					// all register an out parameter.
					if ("in".equals(parameter.getInout())) {
						cs.setNull(parameterIndex, parameter.getDatatype());

					} else {
						cs.registerOutParameter(parameterIndex, Types.NULL);
					}
					break;
				case Types.CHAR:
					if ("in".equals(parameter.getInout())) {
						cs.setString(parameterIndex, parameter.getStringValue());

					} else {
						cs.registerOutParameter(parameterIndex, Types.CHAR);
					}

					break;
				case Types.INTEGER:
					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, parameter.getDatatype());
						} else {
							if (parameter.getLongValue() == 0 && parameter.getIntValue() != 0) {
								cs.setInt(parameterIndex, parameter.getIntValue());
							} else {
								cs.setLong(parameterIndex, parameter.getLongValue());
							}

						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.INTEGER);
					}
					break;
				case Types.SMALLINT:

					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, parameter.getDatatype());

						} else {
							cs.setInt(parameterIndex, parameter.getIntValue());

						}
					} else {
						// Some out types differ from the declared type: SMALLINT registers as
						// INTEGER, CLOB as VARCHAR and DATE as TIMESTAMP.
						cs.registerOutParameter(parameterIndex, Types.INTEGER);
					}

					break;
				case Types.FLOAT:
					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, parameter.getDatatype());
						} else {
							cs.setFloat(parameterIndex, parameter.getFloatValue());
						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.FLOAT);
					}

					break;
				case Types.DOUBLE:
					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, parameter.getDatatype());
						} else {
							cs.setDouble(parameterIndex, parameter.getDecimalValue());
						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.DOUBLE);
					}

					break;
				case Types.VARCHAR:
					if ("in".equals(parameter.getInout())) {
						if (StringUtils.isEmpty(parameter.getStringValue())) {
							cs.setString(parameterIndex, null);
						} else {
							cs.setString(parameterIndex, parameter.getStringValue());
						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.VARCHAR);
					}

					break;
				case Types.BOOLEAN:

					if ("in".equals(parameter.getInout())) {
						cs.setBoolean(parameterIndex, parameter.getBooleanValue());
					} else {
						cs.registerOutParameter(parameterIndex, Types.BOOLEAN);
					}
					break;
				case DatabaseParameter.SQL_TYPE_BIGDECIMAL:

					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, Types.NUMERIC);

						} else {
							cs.setBigDecimal(parameterIndex, parameter.getBigDecimalValue());
						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.NUMERIC);
					}


					break;
				case Types.BLOB:

					if ("in".equals(parameter.getInout())) {
						cs.setBlob(parameterIndex, (Blob) parameter.getObjectValue());
					} else {
						cs.registerOutParameter(parameterIndex, Types.BLOB);
					}

					break;
				case Types.TIMESTAMP:

					if ("in".equals(parameter.getInout())) {
						cs.setTimestamp(parameterIndex, parameter.getTimestampValue());
					} else {
						cs.registerOutParameter(parameterIndex, Types.TIMESTAMP);
					}

					break;
				case Types.CLOB:

					if ("in".equals(parameter.getInout())) {
						cs.setClob(parameterIndex, (Clob) parameter.getObjectValue());
					} else {
						cs.registerOutParameter(parameterIndex, Types.VARCHAR);
					}

					break;
				case Types.DATE:

					if ("in".equals(parameter.getInout())) {
						if (parameter.isValueNull()) {
							cs.setNull(parameterIndex, parameter.getDatatype());

						} else {
							cs.setDate(parameterIndex, parameter.getDateValue());
						}
					} else {
						cs.registerOutParameter(parameterIndex, Types.TIMESTAMP);
					}
					break;
				default:
					throw new SQLException("This data type is not supported in the JdbcConnection class");

			}
		}
		logger.debug("About to execute procedure  " + statement.getStatement());

		cs.execute();

		// Warnings are only logged; the call still returns normally.
		SQLWarning warning = cs.getWarnings();
		if (warning != null) {
			logger.debug("Execute method returns failure");
			logger.error(warning.getStackTrace().toString());
			logger.error(Arrays.toString(warning.getStackTrace()));
		}

		logger.debug("Procedure execution completed");
		executed = true;
		} finally {
			if (!executed) {
				cs.close();
			}
		}

		// The caller owns the returned statement and must close it. executeBatch closes it at
		// once, and execute hands it to JdbcResultSet.
		return cs;
	}


	/**
	 * Executes a sql statement and returns the result object
	 *
	 * @param statement Database statement object
	 * @return IResultSet object
	 * @throws SQLException if an error has occurred
	 * @throws IOException  if an error has occurred
	 */
	@Override
	public Object execute(Object statement) throws SQLException, IOException {

		DatabaseStatement databaseStatement = (DatabaseStatement) statement;
		JdbcResultSet returnSet = null;

		// Statement type 0 is a stored procedure call, 3 is an update returning a row count, and
		// any other value is a query.
		if (databaseStatement.getStatementType() == IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE) {
			CallableStatement cs = executeCallableStatement(databaseStatement);
			returnSet = new JdbcResultSet(cs, databaseStatement.getParameters());
		} else {

			if (databaseStatement.getStatementType() == IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT) {
				int processedRowsCount = executePreparedUpdateStatement(databaseStatement);

				returnSet = new JdbcResultSet(processedRowsCount);

			} else {
				ResultSet resultset = executePreparedStatement(databaseStatement);
				returnSet = new JdbcResultSet(resultset);
			}

		}

		return returnSet;
	}

	/**
	 * Enables auto commit
	 *
	 * @param autoCommit true if auto commit is to be used
	 * @throws SQLException thrown if any problems occur
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		connection.setAutoCommit(autoCommit);
	}


	/**
	 * Commits data changes to the source database
	 *
	 * @throws SQLException thrown if any problems occur
	 */
	@Override
	public void commit() throws SQLException {
		connection.commit();
	}


	/**
	 * Savelly rollbacks data changes to source database
	 *
	 * @throws SQLException thrown if any problems occur
	 */
	@Override
	public void rollback() throws SQLException {
		connection.rollback();
	}


	/**
	 * Releases the connection and related resources
	 * JDBC requires polite closing of the connection by calling the release method
	 */
	@Override
	public void close() throws McgConnectionException {
		try {

			// Outstanding statements are only reported, not closed.
			if (statementCount > 0) {
				logger.info("There are still " + statementCount + " statements open for " + user.getSessionId());
			}


			// The prepared statement closes first, then the listener is told, then the connection
			// closes. Any failure, a null listener included, ends the sequence and leaves the
			// connection open and the count unchanged.
			closePreparedStatement();


			listener.releaseConnection(this);
			logger.debug("Closing JDBC Connection before close count = " + connectionCount);

			if (connection != null) {
				connection.close();
				// Nulling the field makes a second close skip closing and counting, though the
				// listener is notified again.
				connection = null;
				connectionCount--;
				logger.debug("Closing JDBC Connection after close count = " + connectionCount);
			}
		} catch (Exception e) {
			logger.warn("Unexpected error", e);
			throw new McgConnectionException("Unexpected error", e);
		}
	}

	/**
	 * return the connection type
	 *
	 * @return the type of connection
	 */
	@Override
	public int getConnectionType() {

		return 1;
	}


}
