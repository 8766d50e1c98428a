/*
 * Collects either SQL text or a stored procedure name, plus an ordered list of DatabaseParameter
 * beans, then hands itself to a connection object for execution. Each typed binding setter appends
 * one bean to the parameter list through a private addParameter helper. The typed getters read
 * beans back by their place in that list, and only for stored procedure statements. The connection
 * must be set before execute, executeStatement, executeBatch or close can use it, because each of
 * them casts it to IDatabaseConnection. Batched statements are kept in a separate list and
 * released through the same connection on close.
 */
package uk.co.cybenex.fulcrum.data;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Utility which allows multiple parameter/columns to be defined
 * to support PreparedStatement style operations.
 */
public class DatabaseStatement implements IDatabaseStatement, IDatabaseLegacyStatement {

	/**
	 * Class logger
	 */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DatabaseStatement.class);
	
	/**
	 * Statements collected for batch execution
	 */
    private List batchStatements = new ArrayList();
    
    /** 
     * The parameters bound to this statement
     */
    private List parameters = new ArrayList();
    private List outParameters = new ArrayList();
    /**
     * Names collected by addOutColumn, kept in insertion order with duplicates allowed;
     * getOutColumns hands out this same list, and setOutColumns replaces it by reference.
     */
    private List<String> outColumns = new LinkedList<String>();

    /**
     * Held as Object and cast to IDatabaseConnection at each use. Until setConnection succeeds it
     * stays null, so execute, executeBatch and executeStatement fail with a generic SQLException,
     * and close logs a failure if any statements are batched.
     */
    private Object connection = null;

    /**
     * The statementType specifies the mode of this statement
     * (0 stored procedure, 1 SQL statement; 3 is also accepted
     * by the constructor without statement text)
     */
    private int statementType;
    /**
     * Only stored and returned here, through setReturnColumnsExpected and
     * getReturnColumnsExpected; starts at 0.
     */
    private int columnsExpected = 0;
    /**
     * Holds either SQL text or a procedure name, depending on statementType; the one-argument
     * constructor leaves it null until a setter fills it.
     */
    private String statement;
    
    /**
     * Contructor for a Statement or a Stored Procedure
     */
    public DatabaseStatement(String statement, int statementType) throws SQLException {
    	// This form accepts only the SQL and stored procedure types; the update type is rejected
    	// here but allowed by the constructor without statement text.
    	if (statementType != MESSAGE_TYPE_SQL_STATEMENT && statementType != MESSAGE_TYPE_STORED_PROCEDURE) {
    		throw new SQLException("Invalid statement type");
    	}
    	this.statement = statement;
        this.statementType = statementType;
    }
     
    /**
     * Contructor without statement text
     */
    public DatabaseStatement(int statementType) throws SQLException {
    	if (statementType != MESSAGE_TYPE_SQL_STATEMENT && statementType != MESSAGE_TYPE_STORED_PROCEDURE  && statementType != MESSAGE_TYPE_UPDATE_STATEMENT) {
    		throw new SQLException("Invalid statement type");
    	}
    	this.statementType = statementType;
    }

    /**
     * Rejects null, so this method can't clear a connection once it is set. Any object is
     * accepted, and a wrong type only shows up later as a failed cast inside execute or close.
     */
    public void setConnection(Object connection) throws SQLException {
    	if (connection != null) {
    		this.connection = connection;
    	} else {
    		throw new SQLException("Connection is undefined");
    	}
    }
    
    @Override
    public int getStatementType() {
    	return this.statementType;
    }
    
	/**
	 * Unlike getSqlStatement and getStoredProcName, returns the text whatever the statementType.
	 */
	@Override
	public String getStatement() throws SQLException {
		return this.statement; 
	}

	/**
	 * Sets the text without checking statementType, whereas setSqlStatement and setStoredProcName
	 * ignore a mismatched type.
	 */
	@Override
	public void setStatement(String statement) throws SQLException {
		this.statement = statement;
	}
	
	/**
	 * Looks up by place in the list, that is by the order in which beans were added, not by the
	 * position value stored in each bean. For example, after setString(5, "a") and then setInt(1,
	 * 2), index 0 returns the string bean. Only the upper bound is checked; a negative index goes
	 * on to List.get.
	 */
	private DatabaseParameter getParameterAtIndex(int parameterIndex) throws SQLException {
		if (parameterIndex >= this.parameters.size()) throw new SQLException("Parameter index is out of bounds");
		return (DatabaseParameter)this.parameters.get(parameterIndex);
	}
		
    /**
     * Each typed getter first requires the stored procedure type, so reading back from an SQL or
     * update statement throws SQLException; this one returns the bean's decimal value.
     */
    @Override
    public double getDouble(int parameterIndex) throws SQLException  {
    	if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getDouble method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		return valueBean.getDecimalValue();
    }
    
	@Override
	public float getFloat(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getFloat method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		return valueBean.getFloatValue();
	}
	
	@Override
	public int getInt(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getInt method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		return valueBean.getIntValue();
	}

	@Override
	public long getLong(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getLong method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		return valueBean.getLongValue();
	}

	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getBoolean method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		// Defaults to false when the bean's string value is null, so the bean's boolean conversion
		// is only reached when some value is present.
		boolean value = false;
		if (valueBean.getStringValue() != null) {
			value = valueBean.getBooleanValue();
		}
		return value;
	}

	/**
	 * Each private overload builds one bean in the same way. A null direction falls back to "in",
	 * a size of zero or less is stored as 0, and the bean is appended, so binding the same index
	 * twice leaves two beans in the list. The overloads differ only in which setValue overload
	 * receives the value.
	 */
	private void addParameter(int position, String name, String direction, int sqlType, int size, Object value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();	
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);		
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);		
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}
	
	private void addParameter(int position, String name, String direction, int sqlType, int size, BigDecimal value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, String value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, Date value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, Timestamp value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, int value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	/**
	 * Stores an explicit null value, cast to Object to select that setValue overload.
	 */
	private void addNullParameter(int position, String name, String direction, int sqlType, int size) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);		
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);		
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue((Object)null);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, double value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, float value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	private void addParameter(int position, String name, String direction, int sqlType, int size, long value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setValue(value);
		this.parameters.add(valueBean);
	}

	/**
	 * Uses setBoolean rather than setValue, the only helper here that does so.
	 */
	private void addParameter(int position, String name, String direction, int sqlType, int size, boolean value) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);
		if (size > 0) valueBean.setSize(size);
		valueBean.setBoolean(value);
		this.parameters.add(valueBean);
	}

	/**
	 * Leaves the value unset, so the bean holds only its position, type, direction and size.
	 */
	private void addOutParameter(int position, String name, String direction, int sqlType, int size) throws SQLException {
		DatabaseParameter valueBean = new DatabaseParameter();
		valueBean.setPosition(position);
		valueBean.setName(name);
		valueBean.setDatatype(sqlType);		
		valueBean.setInout("in");
		if (direction != null) valueBean.setInout(direction);
		valueBean.setSize(0);		
		if (size > 0) valueBean.setSize(size);
		this.parameters.add(valueBean);
	}

 	/**
 	 * Appends without checking for duplicates or null.
 	 */
 	public void addOutColumn(String name) {
		this.outColumns.add(name);
	}
	
	public void clearOutColumns() {
		this.outColumns.clear();
	}
	
	/**
	 * Appends an "out" bean at the end of the list. Because the getters look up by list order, the
	 * index used to read it back is its place in that list, which matches parameterIndex only if
	 * the beans were added in index order.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
		this.addOutParameter(parameterIndex, null, "out", sqlType, 0);
		String message = "Add OUT Parameter: {index:"+parameterIndex+"} ";
		logger.info(message);
	}

	/**
	 * The scale argument is stored as the bean's size, and a scale of 0 or less leaves size 0; for
	 * example, registerOutParameter(2, Types.DECIMAL, 4) records size 4.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
		this.addOutParameter(parameterIndex, null, "out", sqlType, scale);
		String message = "Add OUT Parameter: {index:"+parameterIndex+"} ";
		logger.info(message);
	}

	/**
	 * Returns the raw object value with no cast.
	 */
	@Override
	public Object getObject(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getClob method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		return valueBean.getObjectValue();
	}
	
	@Override
	public String getString(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getString method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		String value = null;
		if (valueBean.getStringValue() != null) value = valueBean.getStringValue();
		return value;
	}

	@Override
	public Array getArray(int i) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getArray method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(i);
		Array value = null;
		if (valueBean.getObjectValue() != null) value = (Array)valueBean.getObjectValue();
		return value;
	}
	
	@Override
	public Blob getBlob(int i) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getBlob method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(i);
		Blob value = null;
		if (valueBean.getObjectValue() != null) value = (Blob)valueBean.getObjectValue();
		return value;
	}

	@Override
	public Clob getClob(int i) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getClob method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(i);
		Clob value = null;
		if (valueBean.getObjectValue() != null) value = (Clob)valueBean.getObjectValue();
		return value;
	}

	@Override
	public Date getSqlDate(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getDate method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		Date value = null;
		if (valueBean.getDateValue() != null) value = valueBean.getDateValue();
		return value;
	}

	/**
	 * Copies the stored date's milliseconds through a Calendar into a new java.util.Date, so the
	 * caller gets a separate object with the same instant.
	 */
	@Override
	public java.util.Date getDate(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getDate method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		java.util.Date value = null;
		if (valueBean.getDateValue() != null) {
			valueBean.getDateValue();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(valueBean.getDateValue().getTime());
			value = new java.util.Date(calendar.getTime().getTime());
		}
		return value;
	}
	
	@Override
	public Timestamp getSqlTimestamp(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getTimestamp method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		Timestamp value = null;
		if (valueBean.getTimestampValue() != null) value = valueBean.getTimestampValue();
		return value;
	}

	@Override
	public java.util.Date getTimestamp(int parameterIndex) throws SQLException  {
		if (this.statementType != MESSAGE_TYPE_STORED_PROCEDURE) throw new SQLException("Can only use getTimestamp method for Stored Procedures");
		DatabaseParameter valueBean = this.getParameterAtIndex(parameterIndex);
		java.util.Date value = null;
		if (valueBean.getDateValue() != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(valueBean.getDateValue().getTime());
			value = new java.util.Date(calendar.getTime().getTime());
		}
		return value;
	}
	
	/**
	 * Appends a bean with direction "out", type Types.NULL and a null value.
	 */
	public void setNullOut(int parameterIndex) throws SQLException {
		this.addNullParameter(parameterIndex, null, "out", Types.NULL, 0);
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {null}";
		logger.info(message);
	}

	/**
	 * Passes a null direction, which the helper turns into "in"; the given sqlType is kept, so the
	 * bean records which type of null is bound.
	 */
	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		this.addNullParameter(parameterIndex, null, null, sqlType, 0);
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {null}";
		logger.info(message);
	}

	/**
	 * Holds a reference to the other statement; close later releases each held statement through
	 * this statement's connection.
	 */
	@Override
	public void addBatch(DatabaseStatement statement) throws SQLException {
		this.batchStatements.add(statement);
	}

	/**
	 * Clears the current list in place, so if setParameters installed a caller's list, that
	 * caller's list is emptied too.
	 */
	@Override
	public void clearParameters() throws SQLException {
		this.parameters.clear();
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {number:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.DOUBLE, 0, x);
	}

	/**
	 * Uses the BigDecimal type code, the same as setBigDecimal, so both methods produce identical
	 * beans.
	 */
	public void setDouble(int parameterIndex, BigDecimal x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {number:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", DatabaseParameter.SQL_TYPE_BIGDECIMAL, 0, x);
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {number:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.FLOAT, 0, x);
	}

	/**
	 * Records Types.SMALLINT for an int; the public addParameter logs SMALLINT beans through
	 * getIntValue, which matches this pairing.
	 */
	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {int:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.SMALLINT, 0, x);
	}

	/**
	 * Records Types.INTEGER for a long; the public addParameter logs INTEGER beans through
	 * getLongValue.
	 */
	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {long:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.INTEGER, 0, x);
	}

	@Override
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {BigDecimal:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", DatabaseParameter.SQL_TYPE_BIGDECIMAL, 0, x);
	}

	/**
	 * Unlike the numeric and string setters, this one and the object, array, blob and clob setters
	 * log nothing.
	 */
	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		this.addParameter(parameterIndex, null, "in", Types.BOOLEAN, 0, x);
	}

	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
		this.addParameter(parameterIndex, null, "in", Types.OTHER, 0, x);
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		String message = "Add IN Parameter: {index:"+parameterIndex+"} {varchar:"+x+"}";
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.VARCHAR, 0, x);
	}

	@Override
	public void setArray(int i, Array x) throws SQLException {
		this.addParameter(i, null, "in", Types.ARRAY, 0, x);
	}

	@Override
	public void setBlob(int i, Blob x) throws SQLException {
		this.addParameter(i, null, "in", Types.BLOB, 0, x);
	}

	@Override
	public void setClob(int i, Clob x) throws SQLException {
		this.addParameter(i, null, "in", Types.CLOB, 0, x);
	}

	/**
	 * A non-null date is copied into a new java.sql.Date with the same milliseconds, so the bean
	 * doesn't share the caller's object. A null date still appends a DATE bean, with a null value.
	 */
	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException {
		Date sqlDate = null;
		String message = "";
		if (x != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(x.getTime());
			sqlDate = new Date(calendar.getTime().getTime());;
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:"+x.toString()+"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:null}";
		}
		logger.info(message);
		
		this.addParameter(parameterIndex, null, "in", Types.DATE, 0, sqlDate);
	}

	/**
	 * Same as the java.sql.Date form, but accepts any java.util.Date and narrows it to a
	 * java.sql.Date carrying the same instant.
	 */
	@Override
	public void setDate(int parameterIndex, java.util.Date x) throws SQLException {
		Date sqlDate = null;
		String message = "";
		if (x != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(x.getTime());
			sqlDate = new Date(calendar.getTime().getTime());;
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:"+x.toString()+"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:null}";
		}
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.DATE, 0, sqlDate);
	}
	
	/**
	 * A zero day or zero year means no date, and null is bound. Calendar months are zero-based, so
	 * m=0 is January; d=15, m=5, y=2020 gives 15 June 2020. The Calendar is lenient by default, so
	 * m=12 rolls over into January of the next year. Hour, minute, second and millisecond keep the
	 * current time because the Calendar isn't cleared first.
	 */
	@Override
	public void setDate(int parameterIndex, int d, int m, int y) throws SQLException {
		Date sqlDate = null;
		String message = "";
		if (d != 0 && y != 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(y, m, d);
			sqlDate = new Date(calendar.getTime().getTime());
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:"+ sqlDate.toString() +"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {date:null}";
		}
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.DATE, 0, sqlDate);
	}
	
	/**
	 * Copying through getTime keeps only millisecond precision, so any nanoseconds in the caller's
	 * Timestamp below the millisecond are dropped from the bound value.
	 */
	@Override
	public void setTimestamp (int parameterIndex, Timestamp x) throws SQLException {
		Timestamp sqlTimestamp = null;
		String message = "";
		if (x != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(x.getTime());
			sqlTimestamp = new Timestamp(calendar.getTime().getTime());;
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:"+x.toString()+"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:null}";
		}
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.TIMESTAMP, 0, sqlTimestamp);
	}

	@Override
	public void setTimestamp (int parameterIndex, java.util.Date x) throws SQLException {
		Timestamp sqlTimestamp = null;
		String message = "";
		if (x != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(x.getTime());
			sqlTimestamp = new Timestamp(calendar.getTime().getTime());;
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:"+x.toString()+"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:null}";
		}
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.TIMESTAMP, 0, sqlTimestamp);
	}

	/**
	 * Follows the same rules as the day-month-year setDate: a zero day or year binds null, the
	 * month is zero-based, and h is set as the 24-hour hour of day. The millisecond field keeps
	 * the value from the current time.
	 */
	@Override
	public void setTimestamp(int parameterIndex, int d, int m, int y, int h, int n, int s) throws SQLException {
		Timestamp sqlTimestamp = null;
		String message = "";
		if (d != 0 && y != 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.set(y, m, d, h, n, s);
			sqlTimestamp = new Timestamp(calendar.getTime().getTime());
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:"+sqlTimestamp.toString()+"}";
		} else {
			message = "Add IN Parameter: {index:"+parameterIndex+"} {timestamp:null}";
		}
		logger.info(message);
		this.addParameter(parameterIndex, null, "in", Types.TIMESTAMP, 0, sqlTimestamp);
	}

	/**
	 * Drops the references without releasing them through the connection, unlike close.
	 */
	@Override
	public void clearBatch() throws SQLException {
		this.batchStatements.clear();
	}
	
	/**
	 * Clears the parameters first, then releases each batched statement through the connection.
	 * Any exception, including one caused by a null or wrongly typed connection, is logged and
	 * swallowed, and in that case the batch list is left uncleared. Statement text, type, expected
	 * column count and out columns are not touched.
	 */
	@Override
	public void close() throws SQLException {
		this.parameters.clear();
		try {
			if (this.batchStatements != null && this.batchStatements.size() > 0) {
				Iterator iterator = this.batchStatements.iterator();
				while (iterator.hasNext()) {
					DatabaseStatement s = (DatabaseStatement)iterator.next();
					((IDatabaseConnection)this.connection).releaseStatement(s);
				}
				this.batchStatements.clear();
			}
		} catch (Exception e) {
			logger.info("Failed to close batch Statement");			
		}
	}

	@Override
	public Object getConnection() throws SQLException {
		return this.connection;
	}
	
	/**
	 * Passes this statement to the connection. Every failure, including an SQLException from the
	 * connection, is logged and replaced by a new SQLException that doesn't carry the original as
	 * its cause.
	 */
	@Override
	public Object execute() throws SQLException {
		try {
			return ((IDatabaseConnection)this.connection).execute(this);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SQLException("Failed to execute statement");
		}
	}
	
	/**
	 * Sends the held batch list, not this statement's own parameters; failures are wrapped in the
	 * same way as in execute.
	 */
	@Override
	public int[] executeBatch() throws SQLException {
		try {
			return ((IDatabaseConnection)this.connection).executeBatch(this.batchStatements);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SQLException("Failed to execute statement");
		}
	}

	/**
	 * Installs the caller's list by reference, with no check on its contents; the getters cast
	 * each element to DatabaseParameter, so any other element type fails only when read.
	 */
	@Override
	public void setParameters(List parameterList) throws SQLException {
		this.parameters = parameterList;
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this statement's parameters.
	 */
	@Override
	public List getParameters() throws SQLException {
		return this.parameters;
	}
	
	/**
	 * Returns a fresh bean that is not in the list; it must be passed to addParameter to become
	 * part of the statement.
	 */
	@Override
	public DatabaseParameter getParameter() throws SQLException {
		return new DatabaseParameter();
	}
	
	/**
	 * Builds a log line from the bean's direction and type, then appends the bean as given,
	 * without the defaults the private helpers apply. A direction other than exactly "in" or "out"
	 * logs an empty message, and a type outside the switch logs only the name. For example, an
	 * "in" VARCHAR bean named id with value 7 logs its name followed by {varchar:7}.
	 */
	@Override
	public void addParameter(DatabaseParameter parameter) throws SQLException {
		String message = "";
		
		if ("in".equals(parameter.getInout())) {
			message = "Add IN Parameter: {name:" + parameter.getName() + "} ";
		
			switch (parameter.getDatatype()) {
			case java.sql.Types.CHAR:
				message = message + " {char:"+parameter.getStringValue()+"}";				
				break;
			case java.sql.Types.VARCHAR:
				message = message + " {varchar:"+parameter.getStringValue()+"}";				
				break;
			case DatabaseParameter.SQL_TYPE_BIGDECIMAL:	
				message = message + " {bigdecimal:"+parameter.getBigDecimalValue()+"}";
				break;
			case java.sql.Types.INTEGER:
				message = message + " {integer:"+parameter.getLongValue()+"}";				
				break;
			case java.sql.Types.SMALLINT:
				message = message + " {integer:" + parameter.getIntValue() + "}";
				break;
			case java.sql.Types.FLOAT:
				message = message + " {number:"+parameter.getFloatValue()+"}";
				break;
			case java.sql.Types.TIMESTAMP:
				message = message + " {datetime:"+parameter.getTimestampValue()+"}";
				break;
			case java.sql.Types.DATE:
				message = message + " {date:"+parameter.getDateValue()+"}";
				break;
			default:
				break;
			}	
		} else if ("out".equals(parameter.getInout())) {
			message = "Add OUT Parameter: {name:" + parameter.getName() + "} ";
		}
		logger.info(message);		
		/* Add to parameter list */
		this.parameters.add(parameter);
	}

	@Override
	public void setReturnColumnsExpected(int returnParameters) throws SQLException {
		this.columnsExpected = returnParameters;
	}
	
	@Override
	public int getReturnColumnsExpected() throws SQLException {
		return this.columnsExpected;
	}

	/**
	 * Silently ignored unless the statement type is SQL; setStoredProcName below likewise acts
	 * only for stored procedures.
	 */
	@Override
	public void setSqlStatement(String statement) throws SQLException {
		if (this.statementType == MESSAGE_TYPE_SQL_STATEMENT) this.statement = statement;
	}

	/**
	 * Replaces the bound parameters with one VARCHAR bean per array element, with positions
	 * counting from 0. Errors are logged, not rethrown. A null array, for instance, fails after
	 * the old parameters were cleared and the text replaced, which leaves an empty parameter list.
	 */
	@Override
	public void setSqlStatement(String statement, String[] parameters) throws SQLException {
		if (this.statementType == MESSAGE_TYPE_SQL_STATEMENT) {
			this.clearParameters();
			this.statement = statement;
			try {
				for (int i=0; i<parameters.length; i++) {
					this.addParameter(i, null, "in", java.sql.Types.VARCHAR, 0, parameters[i]); 
				}
			} catch (SQLException sqe) {
				logger.error("Unexpected error", sqe);
			} catch (Exception e) {
				logger.error("Unexpected error", e);
			}
		}
	}

	/**
	 * Returns null for any other statement type, even when text was set through setStatement;
	 * getStoredProcName works the same way.
	 */
	@Override
	public String getSqlStatement() throws SQLException {
		if (this.statementType == MESSAGE_TYPE_SQL_STATEMENT) {
			return this.statement;
		} else {
			return null;
		}
	}
	
	@Override
	public void setStoredProcName(String procedure) throws SQLException {
		if (this.statementType == MESSAGE_TYPE_STORED_PROCEDURE) this.statement = procedure;
	}
	
	@Override
	public String getStoredProcName() throws SQLException {
		if (this.statementType == MESSAGE_TYPE_STORED_PROCEDURE) {
			return this.statement;
		} else {
			return null;
		}
	}
	
	/**
	 * An SQLException from the connection is logged and rethrown unchanged, keeping its message
	 * and state; any other exception becomes a generic SQLException.
	 */
	@Override
	public Object executeStatement() throws SQLException {
		try {
			return ((IDatabaseConnection)this.connection).execute(this);
		} catch (SQLException sqe) {
			logger.error("Unexpected error", sqe);
			throw sqe;
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SQLException("Failed to execute statement");
		}
	}

	public List<String> getOutColumns() {
		return outColumns;
	}

	/**
	 * A null list here makes later addOutColumn and clearOutColumns calls throw
	 * NullPointerException.
	 */
	public void setOutColumns(List<String> outColumns) {
		this.outColumns = outColumns;
	}


}
