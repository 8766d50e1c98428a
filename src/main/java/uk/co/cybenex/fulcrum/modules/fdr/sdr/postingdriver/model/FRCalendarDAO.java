/*
 * Loads the names of all calendars, sorted by name, and wraps each in an FRCalendarDO. The
 * constructor opens a connection for the given user. getCalendarList runs the query,
 * processCalendarListResultSet gathers one object per row, and processCalendarResultSet maps the
 * single column. Any failure during the query or the row mapping is logged and rethrown as an
 * SDRException, and the statement and result set are released in every case.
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

public class FRCalendarDAO extends FDRBaseDAO implements MessageKeys
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FRCalendarDAO.class);

	/**
	 * A connection is opened here, so the caller must close this DAO; a failed open is logged and
	 * rethrown as is.
	 */
	public FRCalendarDAO(FDRUser user) throws FDRSystemException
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
	 * Any failure from the base business date lookup is wrapped in an SDRException.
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
	public List getCalendarList() throws SDRException
	{
		logger.debug("getCalendarList <entry>");
		List calendars = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{

			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

					// Both dialect branches set the same query with no parameters; its one column
					// must stay first for processCalendarResultSet.
					if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                    {
                            statement.setSqlStatement("SELECT CA_CALENDAR_NAME FROM FR_CALENDAR ORDER BY CA_CALENDAR_NAME" , new String[]{});
                    }
                    else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                    {
                        statement.setSqlStatement("SELECT CA_CALENDAR_NAME FROM FR_CALENDAR ORDER BY CA_CALENDAR_NAME" , new String[]{});
                    }

            logger.debug("getCalendarList about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset)statement.executeStatement();

			logger.debug("getCalendarList statement executed OK");

			calendars = processCalendarListResultSet(resultSet);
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
			// Releases the statement and result set on every path, including when either is still
			// null after an early failure.
			super.release(statement,resultSet);
		}

		logger.debug("getCalendarList <exit>");
		return calendars;
	}

	private List processCalendarListResultSet(IDatabaseLegacyResultset resultSet) throws SDRException,FDRParsingException
	{
		logger.debug("processCalendarListResultSet <entry>");
		List calendars= new ArrayList();
		FRCalendarDO esDO = null;

		// Returns an empty list when the query yields no rows.
		while(resultSet.hasNextRow())
		{
			esDO = processCalendarResultSet(resultSet);
			calendars.add(esDO);
		}
		logger.debug("processCalendarListResultSet <exit>");

		return calendars;
	}

	private FRCalendarDO processCalendarResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException,SDRException
	{
		logger.debug("processCalendarResultSet <entry>");
final int CA_CALENDAR_NAME = 0;

		FRCalendarDO ca = new FRCalendarDO();

		Iterator columnIterator = resultSet.getCurrentRow();

		String data = null;
		int columnCnt = 0;

		while(columnIterator.hasNext())
		{
			data = (String)columnIterator.next();

			// Only position 0 is expected. Example: a row of one value sets the name, while in a
			// row of two values the second, counted as 1, goes to the default, and getCalendarList
			// rethrows that SDRException wrapped in another SDRException.
			switch (columnCnt++)
			{
				case CA_CALENDAR_NAME:
					ca.setName(data);
					continue;
				default:
					throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
			}

		}

		logger.debug("processCalendarResultSet <exit>");
		return ca;
	}

}
