/*
 * Reads the active accounting event types and turns each result row into an EventTypeDO. The
 * constructor opens a database connection for the given user, so each instance holds that
 * connection until it is closed. getEventTypes builds and runs the query,
 * processEventTypesResultSet walks the rows, and processEventTypeResultSet maps the columns of one
 * row by position. Any failure inside getEventTypes leaves as an SDRException, and the statement
 * and result set are released either way.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class EventTypeDAO extends FDRBaseDAO implements MessageKeys
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EventTypeDAO.class);

	/**
	 * The connection is opened at construction time, so a caller that builds this DAO must close
	 * it afterwards; a failed open is logged and rethrown unchanged.
	 */
	public EventTypeDAO(FDRUser user) throws FDRSystemException
	{
		try
		{
			super.openConnection(user);
		}
		catch(FDRSystemException fse)
		{
			logger.error("Unable to open a Connection",fse);
			throw fse;
		}
	}
	/**
	 * Wraps any failure from the base lookup, checked or not, in an SDRException.
	 */
	@Override
	public Date getCurrentBusinessDate() throws SDRException
	{
		try
		{
			return super.getCurrentBusinessDate();
		}
		catch(Exception e)
		{
			throw new SDRException(e);
		}
	}
	public List<EventTypeDO> getEventTypes() throws SDRException
	{
		logger.debug("getEventTypes <entry>");
		List<EventTypeDO> postingdrivers = new ArrayList<EventTypeDO>();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{

			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

					// The Oracle and Teradata branches set the same query: active rows only
					// (AET_ACTIVE = 'A'), sorted by the first selected column, the event type id.
					// The four selected columns must stay in the order that
					// processEventTypeResultSet expects.
					if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                    {
                            statement.setSqlStatement(
                    				  "SELECT AET_ACC_EVENT_TYPE_ID, \n" +
									  "        AET_ACC_EVENT_TYPE_NAME, \n" +
									  "        AET_INSTRUMENT_TYPE, \n" +
									  "        AET_ACC_EVENT_LONG_DESC \n" +
									  " FROM   FR_ACC_EVENT_TYPE \n" +
									  " WHERE  AET_ACTIVE = 'A' \n" +
									  "ORDER BY 1 ASC\n" , new String[]{});
                    }
                    else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                    {
                        statement.setSqlStatement(
                				 	"SELECT AET_ACC_EVENT_TYPE_ID, \n" +
									  "        AET_ACC_EVENT_TYPE_NAME, \n" +
									  "        AET_INSTRUMENT_TYPE, \n" +
									  "        AET_ACC_EVENT_LONG_DESC \n" +
									  " FROM   FR_ACC_EVENT_TYPE \n" +
									  " WHERE  AET_ACTIVE = 'A' \n" +
									  "ORDER BY 1 ASC\n" , new String[]{});
                    }

            logger.debug("getEventTypes about to execute statement: [" + statement.getSqlStatement() + "]");
			// The executed statement is cast to the legacy result set interface that the row
			// helpers read.
			resultSet = (IDatabaseLegacyResultset)statement.executeStatement();

			logger.debug("getEventTypes statement executed OK");

			postingdrivers = processEventTypesResultSet(resultSet);
		}
		catch(FDRParsingException fpe)
		{
			logger.error("Unable to parse result",fpe);
			throw new SDRException("Unable to parse result",fpe);
		}
		catch(SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement",sqe);
		}
		catch(Exception e)
		{
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error",e);
		}
		finally
		{
			// Runs on success and on every failure; statement or resultSet may still be null if
			// the failure came before they were set.
			super.release(statement,resultSet);
		}

		logger.debug("getEventTypes <exit>");
		return postingdrivers;
	}

	private List<EventTypeDO> processEventTypesResultSet(IDatabaseLegacyResultset resultSet) throws SDRException,FDRParsingException
	{
		logger.debug("processEventTypesResultSet <entry>");
		List postingdrivers= new ArrayList();
		EventTypeDO esDO = null;

		// Builds one EventTypeDO per row; with no rows an empty list comes back.
		while(resultSet.hasNextRow())
		{
			esDO = processEventTypeResultSet(resultSet);
			postingdrivers.add(esDO);
		}
		logger.debug("processEventTypesResultSet <exit>");

		return postingdrivers;
	}

	private EventTypeDO processEventTypeResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException,SDRException
	{
		logger.debug("processEventTypeResultSet <entry>");
final int AET_ACC_EVENT_TYPE_ID = 0;
final int AET_ACC_EVENT_TYPE_NAME = 1;
final int AET_INSTRUMENT_TYPE = 2;
final int AET_ACC_EVENT_LONG_DESC = 3;

		EventTypeDO et = new EventTypeDO();

		// Column values are read as Strings in select order, so a value's position in this
		// iterator decides which field it fills.
		Iterator columnIterator = resultSet.getCurrentRow();

		String data = null;
		int columnCnt = 0;

		while(columnIterator.hasNext())
		{
			data = (String)columnIterator.next();

			// columnCnt counts the values seen so far, and continue moves on to the next column;
			// without it each case would fall through into the next and end in the default's
			// throw. Example: a row of four values sets id, name, instrument type and long
			// description in turn, and a fifth value would reach the default and throw. With fewer
			// than four values the setters for the missing columns are not called.
			switch (columnCnt++)
			{
				case AET_ACC_EVENT_TYPE_ID:
					et.setEventTypeId(data);
					continue;
				case AET_ACC_EVENT_TYPE_NAME:
					et.setEventTypeName(data);
					continue;
				case AET_INSTRUMENT_TYPE:
					et.setInstrumentType(data);
					continue;
				case AET_ACC_EVENT_LONG_DESC:
					et.setLongDescription(data);
					continue;
				default:
					throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
			}

		}

		logger.debug("processEventTypeResultSet <exit>");
		return et;
	}

}
