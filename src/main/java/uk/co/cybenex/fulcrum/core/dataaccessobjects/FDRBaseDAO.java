/*
 * Base class for data access objects. Each instance holds one database connection, opened lazily
 * from a user through the connection factory and dropped by close or closeConnection; the
 * statement helpers expect that connection to be open already. Business-date lookups branch on the
 * database dialect: Oracle runs a fixed query on this connection, while Teradata delegates to
 * SystemSimpleDAO. The current business date is cached in a static field shared by every instance.
 * The release helpers return statements to the connection and close result sets, discarding any
 * SQLException raised during cleanup.
 */
package uk.co.cybenex.fulcrum.core.dataaccessobjects;

import java.sql.SQLException;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRDataAccessException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemSimpleDAO;
import uk.co.cybenex.fulcrum.data.DatabaseConnectionFactory;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This class provides the parameterless interface that is available to
 * all the DAO's in the system.
 */
public abstract class FDRBaseDAO
{
	
	/**
	 * Null until openConnection succeeds, and null again after close or closeConnection;
	 * subclasses read it directly, so it must be open before any statement helper runs.
	 */
	protected IDatabaseConnection connection = null;
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FDRBaseDAO.class);
	/**
	 * -1 means the property has not been read yet; getConnectionType treats any non-negative value
	 * as cached.
	 */
	private int connectionType = -1;

	/**
	 * Constructor.
	 */
	public FDRBaseDAO()
	{

	}

	/**
	 * Reads the connection type from the application properties.
	 * Once retrieved it will be retained for the life of the object.
	 * 
	 * @return the configured connection type, or 1 when no
	 *         parameter is defined.
	 */
	public int getConnectionType()
	{
		// A negative configured value is never cached, so such a setting is read again on every
		// call.
		if( connectionType >= 0 )
		{
			return connectionType;
		}

		String typeValue = ApplicationUtils.getApplicationProperty("connection.type");

		// An empty property falls back to type 1. A non-numeric value makes parseInt throw
		// NumberFormatException and leaves the field at -1, so the next call reads the property
		// again. Example: "3" is parsed once, and later calls return 3 without reading the
		// properties.
		if( typeValue.length() > 0 )
		{
			connectionType = Integer.parseInt(typeValue);
		}
		else
		{
			connectionType = 1;
		}
		return connectionType;
	}

	/**
	 * Gets a connection.
	 * 
	 * @return 	the IDatabaseConnection interface.
	 * @throws FDRSystemException
	 */
	public IDatabaseConnection getConnection(FDRUser fdrUser) throws FDRSystemException
	{
		// Opens on first use only; later calls reuse the same connection whatever user is passed.
		if( connection == null )
		{
			openConnection(fdrUser);
		}
		return connection;
	}

	/**
	 * Gets the connection associated with this DAO.
	 */
	public IDatabaseConnection getConnection()
	{
		// Opens nothing, so it returns null until getConnection(FDRUser) or openConnection has
		// run; the private query methods use this form.
		return connection;
	}

	/**
		 * Opens a database connection.
		 * 
		 * @throws FDRSystemException
		 */
		public void openConnection(FDRUser fdrUser) throws FDRSystemException
		{
			// The local variable shadows the field, so the field is replaced only after the
			// factory returns. On McgConnectionException the field keeps its previous value and
			// the error is wrapped in FDRSystemException.
			IDatabaseConnection connection = null;
	
			try
			{
				connection = (IDatabaseConnection) DatabaseConnectionFactory.getInstance().getConnection(fdrUser);
			}
			catch (McgConnectionException mce)
			{
				logger.error(mce);
				throw new FDRSystemException(mce);
			}
	
			this.connection = connection;
		}

	/**
	 * Closes the database connection.
	 */
	public void closeConnection(FDRUser fdrUser) throws FDRSystemException
	{
		logger.debug("closeConnection <entry>");

		// Any failure from close is wrapped once as FDRSystemException; the finally block clears
		// the reference either way, so the DAO holds no connection afterwards.
		try
		{
			if( connection != null )
			{
				connection.close();
				connection = null;
			}
		}
		catch (Exception mce)
		{
			logger.error(mce);
			throw new FDRSystemException(mce);
		}
		finally
		{
			connection = null;
		}

		logger.debug("closeConnection <exit>");
	}

	/**
	 * Business dates cached in the base class and shared by all DAOs.
	 */
	public static java.util.Date currentBusinessDate = null;
	/**
	 * Static, so these values are shared by every DAO in the JVM. Once getCurrentBusinessDate sets
	 * currentBusinessDate to a non-null value, it keeps it. currentBusinessDateForEntity is
	 * overwritten by each getCurrentBusinessDateForChosenEntity call.
	 */
	public static java.util.Date currentBusinessDateForEntity = null;	

	/**
	 * Return the current business date stored in
	 * fr_global_parameter
	 */
	public java.util.Date getCurrentBusinessDate() throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		// Queries only while the cache is empty. If no row is found the field stays null, and the
		// next call queries again. For dialects other than Oracle and Teradata nothing is queried
		// and null is returned.
		if(currentBusinessDate == null)
		{
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				currentBusinessDate = getCurrentBusinessDateImpl();
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// Teradata reads through a separate SystemSimpleDAO rather than this DAO's
				// connection.
				SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();		
				currentBusinessDate = systemSimpleDAO.getCurrentBusinessDate();
			}
		}
		return currentBusinessDate;
	}


	/**
	 * Return the current business date stored in
	 * fr_lpg_config chosen by user
	 */
	public java.util.Date getCurrentBusinessDateForChosenEntity(String entity) throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		java.util.Date dateForEntity = getCurrentBusinessDateForEntity(entity);
		// Writes the shared static, so the entity looked up last by any DAO wins.
		currentBusinessDateForEntity = dateForEntity;
		return dateForEntity;
	}


/* 
	Reads the current business date using the Oracle specific query.
*/
	private java.util.Date getCurrentBusinessDateImpl() throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		logger.debug("getCurrentBusinessDate <entry>");

		final int DATE_COL = 0;
		java.util.Date currentBusinessDate = null;

		DatabaseStatement statement = null;
		IDatabaseResultSet resultSet = null;
	
		try
		{
			// Uses the no-argument getConnection, so a connection must already be open or this
			// call fails.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			statement.setStatement(FdrConstantsOracle.ERR_MGT_SELECT_CURRENT_BUSINESS_DATE);

			logger.debug("getCurrentBusinessDate about to execute statement: [" + statement.getStatement() + "]");

			resultSet = (IDatabaseResultSet) statement.executeStatement();

			logger.debug("getCurrentBusinessDate statement executed OK");

			// Only the first column of the first row is read; an empty result yields null.
			if (resultSet.next())
			{
				currentBusinessDate = resultSet.getDate(1);
			}
		}
		catch (Exception e)
		{
			logger.error("Unhandled exception", e);
			throw new FDRSystemException("Unhandled exception", e);
		}
		finally
		{	
			// Close the result set and statement.
			release(statement, resultSet);
		}
		
		logger.debug("getCurrentBusinessDate <exit>");

		return currentBusinessDate;
	}	

/* Current business date of the lpg configured for the given entity */
	public java.util.Date getCurrentBusinessDateForEntity(String entity) throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		logger.debug("getCurrentBusinessDateForEntity <entry>");

		final int DATE_COL = 0;
		java.util.Date currentBusinessDateForEntity = null;

		DatabaseStatement statement = null;
		IDatabaseResultSet resultSet = null;
	
		try
		{
			// Escape quotes since the value is placed inside a SQL string literal.
			String[] params = {entity == null ? null : entity.replace("'", "''")};
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			
			// Both dialect branches set the same query text, with the entity as parameter {0}
			// between quotes. Example: the doubling above turns A'B into A''B.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				statement.setSqlStatement("SELECT GP_TODAYS_BUS_DATE FROM FR_LPG_CONFIG LEFT JOIN FR_GLOBAL_PARAMETER \tON LC_LPG_ID=LPG_ID WHERE LC_GRP_CODE=''{0}''", params);			
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statement.setSqlStatement("SELECT GP_TODAYS_BUS_DATE FROM FR_LPG_CONFIG LEFT JOIN FR_GLOBAL_PARAMETER \tON LC_LPG_ID=LPG_ID WHERE LC_GRP_CODE=''{0}''", params);
			}

			logger.debug("getCurrentBusinessDateForEntity about to execute statement: [" + statement.getStatement() + "]");

			resultSet = (IDatabaseResultSet) statement.executeStatement();

			logger.debug("getCurrentBusinessDateForEntity statement executed OK");

			// An entity with no matching row returns null; because of the left join, a matching
			// row can also carry a null date.
			if (resultSet.next())
			{
				currentBusinessDateForEntity = resultSet.getDate(1);
			}
		}
		catch (Exception e)
		{
			logger.error("Unhandled exception", e);
			throw new FDRSystemException("Unhandled exception", e);
		}
		finally
		{	
			// Close the result set and statement.
			release(statement, resultSet);
		}
		
		logger.debug("getCurrentBusinessDateForEntity <exit>");

		return currentBusinessDateForEntity;
	}		

	public java.util.Date getPreviousBusinessDate() throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		// Oracle runs the fixed previous-date query. Teradata derives the date from
		// getCurrentBusinessDate, which may fill the shared cache as a side effect. Other dialects
		// return null.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			return getPreviousBusinessDateImpl();
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();		 
			return systemSimpleDAO.getPreviousBusinessDate(getCurrentBusinessDate());
		}
		return null;
	}
	
	public java.util.Date getPreviousBusinessDate(java.util.Date businessDate) throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		// Same dialect split as the no-argument form, but Teradata uses the given date; the Oracle
		// query does not use businessDate.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			return getPreviousBusinessDateImpl();
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();		 
			return systemSimpleDAO.getPreviousBusinessDate(businessDate);
		}
		return null;
	}
	/**
	  * Reads the previous business date using the Oracle specific query.
	  * Callers check the dialect before calling this method.
	  */
	private java.util.Date getPreviousBusinessDateImpl() throws FDRSystemException, FDRParsingException, FDRDataAccessException, Exception
	{
		logger.debug("getPreviousBusinessDate <entry>");

		final int DATE_COL = 0;
		java.util.Date yesterdaysBusinessDate = null;

		DatabaseStatement statement = null;
		IDatabaseResultSet resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			statement.setStatement(FdrConstantsOracle.ERR_MGT_SELECT_YESTERDAYS_BUSINESS_DATE);

			logger.debug("getPreviousBusinessDate about to execute statement: [" + statement.getStatement() + "]");

			resultSet = (IDatabaseResultSet) statement.executeStatement();

			logger.debug("getPreviousBusinessDate statement executed OK");

			// First row only; null when the query returns nothing.
			if (resultSet.next())
			{
				yesterdaysBusinessDate = resultSet.getDate(1);
			}
		}
		catch (Exception e)
		{
			logger.error("Unhandled exception", e);
			throw new FDRSystemException("Unhandled exception", e);
		}
		finally
		{
			// Close the result set and statement.
			release(statement, resultSet);
		}
		
		logger.debug("getPreviousBusinessDate <exit>");

		return yesterdaysBusinessDate;
	}	
	
	/**
	 * Cleans up the statement and result set.
	 * 
	 * @param statement	the statement.
	 * @param resultSet	the result set.
	 */
	protected void release(Object statement, Object resultSet)
	{
		logger.debug("cleanup <entry>");
		// The untyped arguments are cast, so anything other than a DatabaseStatement and an
		// IDatabaseResultSet throws ClassCastException.
		DatabaseStatement stmt = (DatabaseStatement) statement;
		IDatabaseResultSet rst = (IDatabaseResultSet) resultSet;
		
		// Each step has its own try block, so a SQLException from releasing the statement still
		// lets the result set close; both exceptions are discarded.
		try
		{
			if (stmt != null)
			{
				connection.releaseStatement(stmt);
			}
			stmt = null;
		}
		catch (SQLException se)
		{
		}

		try
		{
			if (rst != null)
			{
				rst.close();
			}

			rst = null;
		}
		catch (SQLException se)
		{
		}

		logger.debug("cleanup <exit>");
	}
	
	
	/**
		 * Cleans up the statement
		 * 
		 * @param statement	the statement.
		 */
	protected void release(Object statement)
	{
		logger.debug("cleanup <entry>");
		DatabaseStatement stmt = (DatabaseStatement) statement;
		
		// Hands the statement back to this DAO's connection; a SQLException is discarded.
		try
		{
			if (stmt != null)
			{
				connection.releaseStatement(stmt);
			}
		}
		catch (SQLException se)
		{
		}
		logger.debug("cleanup <exit>");
	}

	/**
	 * Works like closeConnection but needs no user, and it only logs an McgConnectionException
	 * instead of throwing.
	 */
	public void close()
	{
		logger.debug("release <entry>");

		try
		{
			if (connection != null)
			{
				logger.debug("Connection released");
				connection.close();
				connection = null;
			}
		}
		catch (McgConnectionException mce)
		{
			logger.error(mce);
		}
		finally
		{
			// Cleared in finally so the DAO never keeps a connection whose close failed.
			connection = null;
		}

		logger.debug("release <exit>");
	}

}
