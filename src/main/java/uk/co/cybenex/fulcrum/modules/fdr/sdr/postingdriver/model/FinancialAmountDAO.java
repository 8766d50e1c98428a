/*
 * Reads every pair of financial amount table name and row name, and turns each row into a
 * FinancialAmountDO. The constructor opens a connection for the given user. getFinancialAmounts
 * runs the query, processFinancialAmountsResultSet collects one object per row, and
 * processFinancialAmountResultSet maps the two columns by position. Failures inside the query or
 * the mapping leave as an SDRException, and the statement and result set are released on every
 * path.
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

public class FinancialAmountDAO extends FDRBaseDAO implements MessageKeys
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FinancialAmountDAO.class);

	/**
	 * Because the connection is opened here, each instance must be closed by its caller; a failed
	 * open is logged and rethrown unchanged.
	 */
	public FinancialAmountDAO(FDRUser user) throws FDRSystemException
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
	 * Any failure of the base lookup is rethrown as an SDRException.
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
	public List getFinancialAmounts() throws SDRException
	{
		logger.debug("getFinancialAmounts <entry>");

		List postingdrivers = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{

			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

                    // Both dialects get the same query with no parameters. Sorting by table name,
                    // then by row name, keeps all rows of one table together, which
                    // FinancialAmountManager.getTableNames needs in order to list each table once.
                    if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                    {
                            statement.setSqlStatement(
                   			    "SELECT   FA_TABLE_NAME, \n" +
								"          FA_ROW_NAME \n" +
								" FROM     FR_FINANCIAL_AMOUNT \n" +
								" ORDER BY FA_TABLE_NAME, \n" +
								"          FA_ROW_NAME \n" , new String[]{});
                    }
                    else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                    {
                            statement.setSqlStatement(
                       			"SELECT   FA_TABLE_NAME, \n" +
								"          FA_ROW_NAME \n" +
								" FROM     FR_FINANCIAL_AMOUNT \n" +
								" ORDER BY FA_TABLE_NAME, \n" +
								"          FA_ROW_NAME \n" , new String[]{});

                    }

			logger.debug("getFinancialAmounts about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset)statement.executeStatement();

			logger.debug("getFinancialAmounts statement executed OK");

			// An SDRException thrown while mapping rows is caught below and rethrown wrapped in a
			// new SDRException.
			postingdrivers = processFinancialAmountsResultSet(resultSet);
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
			// Runs after success or failure; either argument may still be null if the failure came
			// first.
			super.release(statement,resultSet);
		}

		logger.debug("getFinancialAmounts <exit>");
		return postingdrivers;
	}

	private List processFinancialAmountsResultSet(IDatabaseLegacyResultset resultSet) throws SDRException,FDRParsingException
	{
		logger.debug("processFinancialAmountsResultSet <entry>");
		List postingdrivers= new ArrayList();
		FinancialAmountDO faDO = null;

		// With no rows the result is an empty list, not null.
		while(resultSet.hasNextRow())
		{
			faDO = processFinancialAmountResultSet(resultSet);
			postingdrivers.add(faDO);
		}
		logger.debug("processFinancialAmountsResultSet <exit>");

		return postingdrivers;
	}

	private FinancialAmountDO processFinancialAmountResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException,SDRException
	{
		logger.debug("processFinancialAmountResultSet <entry>");
final int FA_TABLE_NAME = 0;
final int FA_ROW_NAME = 1;

		FinancialAmountDO fa = new FinancialAmountDO();

		// Values arrive as Strings in select order, so table name must stay first and row name
		// second.
		Iterator columnIterator = resultSet.getCurrentRow();

		String data = null;
		int columnCnt = 0;

		while(columnIterator.hasNext())
		{
			data = (String)columnIterator.next();

			// continue goes on to the next column; without it a case would fall through into the
			// default and throw. Example: the values ("T1", "R1") set table T1 and row R1, and a
			// third value, counted as 2, reaches the default.
			switch (columnCnt++)
			{
				case FA_TABLE_NAME:
					fa.setTableName(data);
					continue;
				case FA_ROW_NAME:
					fa.setRowName(data);
					continue;
				default:
					throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
			}

		}

		logger.debug("processFinancialAmountResultSet <exit>");
		return fa;
	}

}
