/*
 * Reads and writes FX rate records on either an Oracle or a Teradata database, choosing SQL text,
 * stored procedure names and parameter types from DatabaseDialectUtil.getDialect() at each call.
 * The constructor opens the connection that every later method obtains through getConnection(), so
 * an instance can only be used once that open has succeeded. Query methods build a SQL statement,
 * execute it and pass the legacy result set to processFXRatesResultSet or processFXRateResultSet,
 * which map columns by position into FXRateDO objects. addFXRate and updateFXRate share
 * buildFXRateAddOrUpdateStatement to bind stored procedure parameters, and checkFXRateUnique
 * counts matching rows. Failures reach the caller as SDRException, and statements are released in
 * finally blocks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class FXRateDAO extends FDRBaseDAO implements MessageKeys
{

	/**
	 * Set in the constructor from FdrLogger.getInstance(FXRateDO.class), so this DAO's log output
	 * is registered under the data object class.
	 */
	private FdrLogger logger = null;

	/**
	 * Opens the connection with the given user; on failure the error is logged and the same
	 * FDRSystemException is rethrown, so no DAO without a connection is returned.
	 */
	public FXRateDAO(FDRUser user) throws FDRSystemException
	{
		logger = (FdrLogger) FdrLogger.getInstance(FXRateDO.class);
		try
		{
			super.openConnection(user);
		}
		catch (FDRSystemException fse)
		{
			logger.error("Unable to open a Connection", fse);
			throw fse;
		}
	}

	/**
	 * Delegates to the base class and wraps any exception it throws in an SDRException, so callers
	 * of this DAO handle one exception type.
	 */
	@Override
	public Date getCurrentBusinessDate() throws SDRException
	{
		try
		{
			return super.getCurrentBusinessDate();
		}
		catch (Exception e)
		{
			throw new SDRException(e);
		}
	}

	/**
	 * Returns the rates whose FR_ACTIVE flag is A as FXRateDO objects in result order. An empty
	 * result gives an empty list, not null, and any failure is logged and rethrown as SDRException
	 * after the statement and result set are released.
	 */
	public List getFxRates() throws SDRException
	{
		logger.debug("getFxRates <entry>");
		List fxRates = new ArrayList();

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{
			// 1 = query statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The one parameter is the active flag of the rates listed.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The Oracle text comes from FdrConstantsOracle.SELECT_FXRATES, and the single
				// value A fills its parameter.
				String[] parameters = {"A"};
				statement.setSqlStatement(FdrConstantsOracle.SELECT_FXRATES, parameters);
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Caps the Teradata query at one row more than FDRBaseActionForm.maxRows; with
				// maxRows of 100 the text starts SELECT TOP 101.
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				String[] parameters = {"A"};

				// The select list must stay in the order of the index constants in
				// processFXRateResultSet: 18 columns, 0 to 17, with both dates cast to dd/MM/yyyy
				// text so they can be parsed with that pattern. The LEFT JOINs keep a rate whose
				// system instance, rate type, party or currency has no match, leaving those
				// looked-up columns without a value.
				statement.setSqlStatement("SELECT TOP " + maxRowNo + " " +
						"FX.FR_FXRATE_ID, "						 +
						"CAST(FX.FR_FXRATE_DATE AS FORMAT 'dd/MM/yyyy'), "			 +
						"FX.FR_CU_CURRENCY_NUMER_ID, "			 +
						"FX.FR_CU_CURRENCY_DENOM_ID, "
						+ "SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, "
						+ "FX.FR_FX_RATE, "
						+ "FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, "
						+ "RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, "
						+ "FX.FR_PL_PARTY_LEGAL_ID, PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, "
						+ "FX.FR_ACTIVE, "
						+ "CAST(FX.FR_FXRATE_DATE_FWD AS FORMAT 'dd/MM/yyyy'), "
						+ "FX.FR_INPUT_TIME, "
						+ "FX.FR_INPUT_BY, "
						+ "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID, "
						+ "CU1.CU_CURRENCY_ISO_CODE CURR_NUMER_ISO_CODE, "
						+ "CU2.CU_CURRENCY_ISO_CODE CURR_DENOM_ISO_CODE, "
						+ "PL.PL_PARTY_LEGAL_CLICODE FR_PL_PARTY_LEGAL_CLICODE "
						+ "FROM FR_FX_RATE FX "
						+ "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID "
						+ "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID "
						+ "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID "
						+ "LEFT JOIN FR_CURRENCY CU1 ON FX.FR_CU_CURRENCY_NUMER_ID  = CU1.CU_CURRENCY_ID " 
						+ "LEFT JOIN FR_CURRENCY CU2 ON FX.FR_CU_CURRENCY_DENOM_ID  = CU2.CU_CURRENCY_ID " 
						+ "WHERE FR_ACTIVE = ''{1}'' "
						, parameters);
			}
			logger.debug("getFxRates about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement
			.executeStatement();
			logger
			.debug("getFxRates statement executed OK");
			// Mapping happens inside the try, before the finally block releases the result set the
			// rows are read from.
			fxRates = processFXRatesResultSet(resultSet);

		}
		catch (FDRParsingException fpe)
		{
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result",
					fpe);
		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			// Release resources
			super.release(statement, resultSet);
		}
		logger.debug("getFxRates <exit>");

		return fxRates;
	}

	/**
	 * Same flow as getFxRates, except that SDRFilteredQueryHelper builds the whole SQL text from
	 * the filter. That text must return its columns in the order processFXRateResultSet maps them,
	 * or values land in the wrong fields or hit the unmapped-column error.
	 */
	public List getFxRatesByFilteredCriteria(FXRateDO filter)
	throws SDRException
	{
		logger.debug("getFxRatesByFilteredCriteria <entry>");
		List fxRates = new ArrayList();

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			statement
			.setSqlStatement(SDRFilteredQueryHelper
					.getFilteredFXRatesSQLStatement(filter));

			logger.debug("getFXRatesByFilteredCriteria about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement
			.executeStatement();

			logger.debug("getFXRatesByFilteredCriteria statement executed OK");
			fxRates = processFXRatesResultSet(resultSet);

		}
		catch (FDRParsingException fpe)
		{
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result",
					fpe);
		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			// Release resources
			super.release(statement, resultSet);
		}
		logger.debug("getFxRatesByFilteredCriteria <exit>");

		return fxRates;
	}

	/**
	 * Turns each row that hasNextRow reports into one FXRateDO, in result order; with no rows it
	 * returns an empty list. A parsing error in any row stops the loop and propagates to the
	 * calling query method.
	 */
	private List processFXRatesResultSet(IDatabaseLegacyResultset resultSet)
	throws SDRException, FDRParsingException, ParseException
	{
		logger.debug("processFXRatesResultSet <entry>");

		List fxRates = new ArrayList();
		FXRateDO fxRateDO = null;
		while (resultSet.hasNextRow())
		{

			fxRateDO = processFXRateResultSet(resultSet);
			fxRates.add(fxRateDO);
		}
		logger.debug("processFXRatesResultSet <exit>");
		return fxRates;
	}

	/**
	 * Maps the current row to an FXRateDO purely by column position, so each caller's SELECT list
	 * defines what every value means. A row with fewer columns leaves the later fields unset, as
	 * the Oracle query in getFXRate does for positions 15 to 17. A row with more than 18 columns
	 * reaches the default case and throws SDRException.
	 */
	private FXRateDO processFXRateResultSet(IDatabaseLegacyResultset resultSet)
	throws FDRParsingException, SDRException, ParseException
	{
		logger.debug("processFXRateResultSet <entry>");

		// Zero-based column positions; they must match the select lists in getFXRate and in the
		// Teradata query of getFxRates.
		final int FR_FXRATE_ID = 0;
		final int FR_FXRATE_DATE = 1;
		final int FR_CU_CURRENCY_NUMER_ID = 2;
		final int FR_CU_CURRENCY_DENOM_ID = 3;
		final int FR_SI_SYS_INST_NAME = 4;
		final int FR_FX_RATE = 5;
		final int FR_RTY_RATE_TYPE_ID = 6;
		final int FR_RTY_RATE_TYPE_DESCRIPTION = 7;
		final int FR_PL_PARTY_LEGAL_ID = 8;
		final int FR_PL_FULL_LEGAL_NAME = 9;
		final int FR_ACTIVE = 10;
		final int FR_FXRATE_DATE_FWD = 11;
		final int FR_INPUT_TIME = 12;
		final int FR_INPUT_BY = 13;
		final int FR_SI_SYS_INST_ID = 14;
		final int CURR_NUMER_ISO_CODE = 15;
		final int CURR_DENOM_ISO_CODE = 16;
		final int FR_PL_PARTY_LEGAL_CLICODE = 17;

		FXRateDO fx = new FXRateDO();

		String data;
		Iterator columnIterator = resultSet.getCurrentRow();

		int columnCnt = 0;
		while (columnIterator.hasNext())
		{
			// Every column value is cast to String, so the result set must deliver text; ids,
			// dates and input time are converted from that text.
			data = (String) columnIterator.next();
			// Post-increment compares the current position before advancing it: the first value is
			// matched as 0, and columnCnt then becomes 1.
			switch (columnCnt++)
			{
			case FR_FXRATE_ID:
				fx.setId(ResultsHelper.parseLong(data));
				break;
			case FR_FXRATE_DATE:
				// The queries format this date as dd/MM/yyyy, so this pattern has to match them;
				// changing one without the other breaks parsing.
				fx.setDate(ResultsHelper.parseDate(data, "dd/MM/yyyy"));
				break;
			case FR_CU_CURRENCY_NUMER_ID:
				fx.setCurrencyNumeratorId(data);
				break;
			case FR_CU_CURRENCY_DENOM_ID:
				fx.setCurrencyDenominatorId(data);
				break;
			case FR_SI_SYS_INST_NAME:
				fx.setSourceSystem(data);
				break;
			case FR_FX_RATE:
				fx.setFxRate(data);
				break;
			case FR_RTY_RATE_TYPE_ID:
				fx.setRateTypeId(data);
				break;
			case FR_RTY_RATE_TYPE_DESCRIPTION:
				fx.setRateTypeDescription(data);
				break;
			case FR_PL_PARTY_LEGAL_ID:
				// On Teradata this numeric legal id goes into the client code field, and the text
				// at position 17 goes into partyLegalId. buildFXRateAddOrUpdateStatement reads
				// getPartyLegalClientCode() on Teradata, so a rate read here and saved back passes
				// the same numeric id. Any other dialect leaves both fields unset.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					fx.setPartyLegalId(data);
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					fx.setPartyLegalClientCode(data);
				}
				break;
			case FR_PL_FULL_LEGAL_NAME:
				fx.setPartyLegalName(data);
				break;
			case FR_ACTIVE:
				fx.setActive(data);
				break;
			case FR_FXRATE_DATE_FWD:
				fx.setForwardDate(ResultsHelper.parseDate(data, "dd/MM/yyyy"));
				break;
			case FR_INPUT_TIME:
				// Input time goes through ApplicationUtils.getDateTime rather than the dd/MM/yyyy
				// parser, because the queries select FR_INPUT_TIME without formatting it.
				fx.setInputTime(ApplicationUtils.getDateTime(data));
				break;
			case FR_INPUT_BY:
				fx.setInputBy(data);
				break;
			case FR_SI_SYS_INST_ID:
				fx.setSourceSystemId(data);
				break;
			case CURR_NUMER_ISO_CODE:
				fx.setCurrencyNumeratorIsoCode(data);
				break;
			case CURR_DENOM_ISO_CODE:
				fx.setCurrencyDenominatorIsoCode(data);
				break;
			case FR_PL_PARTY_LEGAL_CLICODE:
				// Only the Teradata queries in this class select this column; on Oracle any value
				// here is ignored.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					fx.setPartyLegalId(data);
				}
				break;
			default:
				// More columns than the 18 mapped positions means the query and this mapping no
				// longer agree.
				throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
			}
		}
		logger.debug("resultSetDATE: " + fx.getDateString());
		logger.debug("processFXRateResultSet <exit>");
		return fx;
	}

	/**
	 * Inserts a rate through the dialect's insert stored procedure and reports whether it
	 * succeeded. On Oracle the result is true whenever execution throws nothing. On Teradata the
	 * single returned error_code column decides: an empty value gives false, otherwise 0 gives
	 * true and -1 gives false. A missing row or an extra column throws SDRException, which the
	 * general catch wraps again as an Unexpected error SDRException.
	 */
	public boolean addFXRate(FXRateDO fx, FDRUser user) throws SDRException
	{
		DatabaseStatement statement = null;
		boolean success = true;
		try
		{
			// 0 = stored procedure statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			// true selects the insert procedure and the insert parameter order bound in
			// buildFXRateAddOrUpdateStatement.
			buildFXRateAddOrUpdateStatement(statement, fx, user, true);

			// execute the add procedure
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.executeStatement();
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				IDatabaseLegacyResultset resultSet = null;
				resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
				// Teradata is set up to return one column holding error_code, so a result with no
				// row is treated as an error.
				if (!resultSet.hasNextRow())
				{
					logger.error("No rows returned when expected 1 row");
					throw new SDRException("No rows returned when expecting 1 row");
				}
				else
				{
					String tmpString;
					Iterator columnIterator = resultSet.getCurrentRow();

					logger.debug("upsertJournal() <decoding response>");

					int columnCount = 0;

					while (columnIterator.hasNext())
					{
						tmpString = (String) columnIterator.next();
						// Pre-increment makes the first column 1, unlike the zero-based counter in
						// processFXRateResultSet.
						switch (++columnCount)
						{
						case 1:
							logger
							.debug("Returned error_code: =>"
									+ tmpString
									+ "<=");
							if (tmpString.length() > 0)
							{
								// Parsing as a double and then taking longValue truncates: 0.9
								// becomes 0 and counts as success, while 1.5 becomes 1 and counts
								// as failure.
								long error_code = Double.valueOf(ResultsHelper.parseDouble(tmpString)).longValue();
								// a non-zero error_code means failure
								if (error_code != 0)
								{
									success = false;
								}
							}
							else
								success = false;
							break;
						default:
							throw new SDRException(
									"addFXRate() "
									+ "Unmapped column found in ResultSet");
						}
					}
				}
			}
		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			if (statement != null)
			{
				super.release(statement);
			}

		}
		return success;
	}

	/**
	 * Runs the update stored procedure for an existing rate, with the same success rules as
	 * addFXRate. Only the rate id and the new fx_rate value, plus error_code on Teradata, are
	 * bound, so other fields of fx are not changed this way. fx.getId(), getDate(),
	 * getForwardDate() and getFxRate() must still be set, because buildFXRateAddOrUpdateStatement
	 * reads them for every request.
	 */
	public boolean updateFXRate(FXRateDO fx, FDRUser user) throws SDRException
	{
		DatabaseStatement statement = null;
		boolean success = true;
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			// build a statement to execute the update
			buildFXRateAddOrUpdateStatement(statement, fx, user, false);

			// execute the update procedure
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.executeStatement();
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				IDatabaseLegacyResultset resultSet = null;
				resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
				if (!resultSet.hasNextRow())
				{
					logger.error("No rows returned when expected 1 row");
					throw new SDRException("No rows returned when expecting 1 row");
				}
				else
				{
					String tmpString;
					Iterator columnIterator = resultSet.getCurrentRow();

					logger.debug("upsertJournal() <decoding response>");

					int columnCount = 0;

					while (columnIterator.hasNext())
					{
						tmpString = (String) columnIterator.next();
						switch (++columnCount)
						{
						case 1:
							logger
							.debug("Returned error_code: =>"
									+ tmpString
									+ "<=");
							if (tmpString.length() > 0)
							{
								long error_code = Double.valueOf(ResultsHelper.parseDouble(tmpString)).longValue();
								// a non-zero error_code means failure
								if (error_code != 0)
								{
									success = false;
								}
							}
							else
								success = false;
							break;
						default:
							throw new SDRException(
									"updateFXRate() "
									+ "Unmapped column found in ResultSet");
						}
					}
				}
			}
		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			super.release(statement);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			if (statement != null)
			{
				super.release(statement);
			}
		}
		return success;
	}

	/**
	 * Names the procedure for the dialect and binds its positional parameters. Oracle procedures
	 * sit in package pg_ui_stat_fxrates and return no columns, while Teradata procedures are
	 * called directly and return one column. Both names are prefixed with
	 * DatabaseUserName.getGui(). With a null statement the method only logs and binds nothing.
	 */
	private void buildFXRateAddOrUpdateStatement(
			DatabaseStatement statement, FXRateDO fx,
			FDRUser user, boolean insertRequest) throws SQLException
			{
		logger.debug("buildFXRateAddOrUpdateStatement <entry>");

		if (statement == null)
		{
			logger.debug("statement == null");

		}
		else
		{
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				if (insertRequest)
				{
					statement.setStoredProcName(DatabaseUserName.getGui() + ".pg_ui_stat_fxrates.pr_ui_insert_fxrate");
				}
				else
				{
					statement.setStoredProcName(DatabaseUserName.getGui() + ".pg_ui_stat_fxrates.pr_ui_update_fxrate");
				}
				statement.setReturnColumnsExpected(0);
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				if (insertRequest)
				{
					statement.setStoredProcName(DatabaseUserName.getGui() + ".pr_ui_insert_fxrate"
							);
				}
				else
				{
					statement.setStoredProcName(DatabaseUserName.getGui() + ".pr_ui_update_fxrate"
							);
				}
				statement.setReturnColumnsExpected(1);
			}

			// All ten parameters are created up front, but only those passed to addParameter below
			// are sent, and the insert and update lists differ.
			DatabaseParameter paramFXRateId = statement
			.getParameter();
			DatabaseParameter paramDate = statement.getParameter();
			DatabaseParameter paramCurrencyNominatorId = statement
			.getParameter();
			DatabaseParameter paramCurrencyDenominatorId = statement
			.getParameter();
			DatabaseParameter paramSourceSystem = statement
			.getParameter();
			DatabaseParameter paramRateTypeId = statement
			.getParameter();
			DatabaseParameter paramPartyLegalId = statement
			.getParameter();
			DatabaseParameter paramForwardDate = statement
			.getParameter();
			DatabaseParameter paramFxRate = statement.getParameter();
			DatabaseParameter paramErrorCode = statement.getParameter();
			
			
			// rate_id exists only for updates; an insert leaves it unbound and supplies no id for
			// the new row.
			if (!insertRequest)
			{
				paramFXRateId.setName("rate_id");
				paramFXRateId.setDatatype(Types.INTEGER);
				logger.debug("buildFXRateAddOrUpdateStatement_FXRATE_ID: "
						+ fx.getId().longValue());
				paramFXRateId.setValue(fx.getId().longValue());
				paramFXRateId.setInout("in");
			}

			paramDate.setName("fxrate_date");
			paramDate.setDatatype(Types.DATE);
			// The java.util.Date is converted to java.sql.Date for a DATE parameter, so a null
			// date throws NullPointerException here, even on updates that do not send it.
			paramDate.setValue(new java.sql.Date(fx.getDate()
					.getTime()));
			paramDate.setInout("in");

			paramCurrencyNominatorId.setName("currency_numer_id");
			// Oracle sends the id text unchanged as VARCHAR. Teradata converts it to a BigDecimal
			// and sends SQL NULL when the text is null or empty, since StringUtils.isEmpty covers
			// both.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				paramCurrencyNominatorId
				.setDatatype(Types.VARCHAR);
				paramCurrencyNominatorId.setValue(fx.getCurrencyNumeratorId());
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				paramCurrencyNominatorId
				.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
				if (StringUtils.isEmpty(fx.getCurrencyNumeratorId())) 
				{
					paramCurrencyNominatorId.setNull();
				}
				else 
				{
					paramCurrencyNominatorId.setValue(GenericDAO.convertStringToBigDecimal(fx.getCurrencyNumeratorId()));
				}
			}
			paramCurrencyNominatorId.setInout("in");

			paramCurrencyDenominatorId.setName("currency_denom_id");
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				paramCurrencyDenominatorId
				.setDatatype(Types.VARCHAR);
				paramCurrencyDenominatorId.setValue(fx.getCurrencyDenominatorId());
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				paramCurrencyDenominatorId
				.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
				if (StringUtils.isEmpty(fx.getCurrencyDenominatorId())) 
				{
					paramCurrencyDenominatorId.setNull();
				}
				else 
				{
					paramCurrencyDenominatorId.setValue(GenericDAO.convertStringToBigDecimal(fx.getCurrencyDenominatorId()));
				}
			}
			logger.debug("buildFXRateAddOrUpdateStatement_DENOM_ID: "
					+ fx.getCurrencyDenominatorId());
			paramCurrencyDenominatorId.setInout("in");

			paramSourceSystem.setName("sys_inst_id");
			paramSourceSystem.setDatatype(Types.VARCHAR);
			logger
			.debug("buildFXRateAddOrUpdateStatement_SOURCE_SYSTEM: "
					+ fx.getSourceSystem());
			paramSourceSystem.setValue(fx.getSourceSystem());
			paramSourceSystem.setInout("in");

			paramRateTypeId.setName("rate_type_id");
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				paramRateTypeId.setDatatype(Types.VARCHAR);
				paramRateTypeId.setValue(fx.getRateTypeId());
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				paramRateTypeId
				.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
				if (StringUtils.isEmpty(fx.getRateTypeId())) 
				{
					paramRateTypeId.setNull();
				}
				else 
				{
					paramRateTypeId.setValue(GenericDAO.convertStringToBigDecimal(fx.getRateTypeId()));
				}
			}
			logger.debug("buildFXRateAddOrUpdateStatement_RATE_TYPE: "
					+ fx.getRateTypeId());
			paramRateTypeId.setInout("in");

			paramPartyLegalId.setName("party_legal_id");
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				paramPartyLegalId.setDatatype(Types.VARCHAR);
				paramPartyLegalId.setValue(fx.getPartyLegalId());
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				paramPartyLegalId
				.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
				// Teradata reads the client code field, which processFXRateResultSet fills from
				// FR_PL_PARTY_LEGAL_ID on that dialect, while Oracle reads partyLegalId.
				if (StringUtils.isEmpty(fx.getPartyLegalClientCode())) 
				{
					paramPartyLegalId.setNull();
				}
				else 
				{
					paramPartyLegalId.setValue(GenericDAO.convertStringToBigDecimal(fx.getPartyLegalClientCode()));
				}
			}
			paramPartyLegalId.setInout("in");

			paramForwardDate.setName("fxrate_date_fwd");
			paramForwardDate.setDatatype(Types.DATE);
			paramForwardDate.setValue(new java.sql.Date(fx
					.getForwardDate().getTime()));
			paramForwardDate.setInout("in");

			paramFxRate.setName("fx_rate");
			paramFxRate.setDatatype(Types.DOUBLE);
			// Double.parseDouble accepts text such as 1.2345 or 1e-3. Non-numeric or null text
			// throws a runtime exception, which reaches the caller of addFXRate or updateFXRate as
			// an Unexpected error SDRException.
			paramFxRate.setValue(Double.parseDouble(fx.getFxRate()));
			paramFxRate.setInout("in");

			// note order is important as we are NOT using named parameters
			// the order should match the input parameter order in the stored
			// procedure
			if (!insertRequest)
			{
				statement.addParameter(paramFXRateId);
			}

			// Insert order is date, numerator, denominator, system instance, rate type, party,
			// forward date, then fx_rate. Update order is rate_id, then fx_rate. Any change to a
			// procedure's parameter list must be mirrored here.
			if (insertRequest)
			{
				statement.addParameter(paramDate);
				statement.addParameter(paramCurrencyNominatorId);
				statement.addParameter(paramCurrencyDenominatorId);
				statement.addParameter(paramSourceSystem);
				statement.addParameter(paramRateTypeId);
				statement.addParameter(paramPartyLegalId);
				statement.addParameter(paramForwardDate);
			}
			statement.addParameter(paramFxRate);

			// only for Teradata 
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// error_code is the trailing OUT parameter on both Teradata procedures; addFXRate
				// and updateFXRate read its value from the returned row.
				paramErrorCode.setDatatype(Types.DOUBLE);
				paramErrorCode.setName("error_code");
				paramErrorCode.setInout("out");
				statement.addParameter(paramErrorCode);
			}
		}
		logger.debug("buildFXRateAddOrUpdateStatement <exit>");
			}

	/**
	 * Loads a single rate by id, or returns null when no row matches, and only the first returned
	 * row is read. The Oracle query selects 15 columns, so the ISO codes and client code stay
	 * unset. The Teradata query selects all 18 columns that processFXRateResultSet maps.
	 */
	public FXRateDO getFXRate(long fxRateId) throws SDRException
	{
		logger.debug("getFXRate <entry>");
		FXRateDO fxRateDO = null;

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The long id is turned into text to fill the {0} placeholder; for example, 42 becomes
			// "42".
			String[] parameters = { ""
					+ fxRateId };
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement
				.setSqlStatement(
						"SELECT FX.FR_FXRATE_ID, to_char(FX.FR_FXRATE_DATE, 'dd/MM/yyyy'), "
						+ "FX.FR_CU_CURRENCY_NUMER_ID, FX.FR_CU_CURRENCY_DENOM_ID, "
						+ "SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, FX.FR_FX_RATE, "
						+ "FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, "
						+ "FX.FR_PL_PARTY_LEGAL_ID, PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, FX.FR_ACTIVE, "
						+ "to_char(FX.FR_FXRATE_DATE_FWD, 'dd/MM/yyyy'), FX.FR_INPUT_TIME, FX.FR_INPUT_BY, "
						+ "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID "
						+ "FROM FR_FX_RATE FX "
						+ "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID "
						+ "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID "
						+ "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID"
						+ " " + " WHERE \n FR_FXRATE_ID = {0} "
						, parameters);
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
				.setSqlStatement(
						"SELECT FX.FR_FXRATE_ID, "
						+ "CAST(FX.FR_FXRATE_DATE AS FORMAT 'dd/MM/yyyy'), "
						+ "FX.FR_CU_CURRENCY_NUMER_ID, FX.FR_CU_CURRENCY_DENOM_ID, "
						+ "SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, FX.FR_FX_RATE, "
						+ "FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, "
						+ "FX.FR_PL_PARTY_LEGAL_ID, PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, FX.FR_ACTIVE, "
						+ "CAST(FX.FR_FXRATE_DATE_FWD AS FORMAT 'dd/MM/yyyy'), "
						+ "FX.FR_INPUT_TIME, FX.FR_INPUT_BY, FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID, CU1.CU_CURRENCY_ISO_CODE CURR_NUMER_ISO_CODE, CU2.CU_CURRENCY_ISO_CODE CURR_DENOM_ISO_CODE, PL.PL_PARTY_LEGAL_CLICODE FR_PL_PARTY_LEGAL_CLICODE "
						+ "FROM FR_FX_RATE FX "
						+ "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID "
						+ "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID "
						+ "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID "
						+ "LEFT JOIN FR_CURRENCY CU1 ON FX.FR_CU_CURRENCY_NUMER_ID  = CU1.CU_CURRENCY_ID " 
						+ "LEFT JOIN FR_CURRENCY CU2 ON FX.FR_CU_CURRENCY_DENOM_ID  = CU2.CU_CURRENCY_ID "  
						+ " WHERE \n FR_FXRATE_ID = {0} "
						, parameters);
			}
			logger.debug("getFXRate about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement
			.executeStatement();

			logger.debug("getFXRate statement executed OK");
			if (resultSet.hasNextRow())
			{
				fxRateDO = processFXRateResultSet(resultSet);
			}

		}
		catch (FDRParsingException fpe)
		{
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result",
					fpe);
		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			// Release resources
			super.release(statement, resultSet);
		}
		logger.debug("getFXRate <exit>");
		return fxRateDO;
	}

	/**
	 * Returns true when no stored rate has the same date, currencies, system instance, rate type,
	 * party and forward date. Both date strings must be in dd/MM/yyyy form to match the
	 * conversions in the SQL. An empty result also counts as unique. A count above zero logs the
	 * error.static.duplicate message filled from the seven inputs and returns false.
	 */
	public boolean checkFXRateUnique(String dateString,
			String currencyNumeratorId, String currencyDenominatorId,
			String sourceSystem, String rateTypeId, String partyLegalId,
			String forwardDateString) throws SDRException
	{
		logger.debug("checkFXRateUnique <entry>");
		boolean isUnique = false;

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// This array is used only to fill the duplicate error message; the query values are
			// bound separately below.
			String[] parameters = { dateString, currencyNumeratorId,
					currencyDenominatorId, sourceSystem, rateTypeId,
					partyLegalId, forwardDateString };

			logger.debug("dateString: " + dateString);
			logger.debug("currencyNumeratorId: " + currencyNumeratorId);
			logger.debug("currencyDenominatorId: " + currencyDenominatorId);
			logger.debug("sourceSystem: " + sourceSystem);
			logger.debug("rateTypeId: " + rateTypeId);
			logger.debug("partyLegalId: " + partyLegalId);
			logger.debug("forwardDateStringId: " + forwardDateString);

			// check if a record of this type already exists
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement
				.setStatement(
						"SELECT \n\tcount(*) \n" +
						"FROM FR_FX_RATE \n" +
						"WHERE \n\tFR_FXRATE_DATE = to_date(''{0}'', ''dd/MM/yyyy'') \n\t" +
						"AND FR_CU_CURRENCY_NUMER_ID = ''{1}'' \n \tAND FR_CU_CURRENCY_DENOM_ID = ''{2}'' " +
						"\n\tAND FR_SI_SYS_INST_ID = ''{3}'' \n\tAND FR_RTY_RATE_TYPE_ID = ''{4}'' \n\t" +
						"AND FR_PL_PARTY_LEGAL_ID = ''{5}'' \n\tAND FR_FXRATE_DATE_FWD = to_date(''{6}'', ''dd/MM/yyyy'')"
				);
				// The seven values are bound with indexes 1 to 7, in the same order as the
				// placeholders {0} to {6}. On Oracle every id is compared as quoted text.
				statement.setString(1, dateString);
				statement.setString(2, currencyNumeratorId);
				statement.setString(3, currencyDenominatorId);
				statement.setString(4, sourceSystem);
				statement.setString(5, rateTypeId);
				statement.setString(6, partyLegalId);
				statement.setString(7, forwardDateString);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
				.setStatement(
						"SELECT \n\tcount(*) \n" +
						"FROM FR_FX_RATE \n" +
						"WHERE \n\tCAST(FR_FXRATE_DATE AS DATE) = CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'' ) \n\t" +
						"AND FR_CU_CURRENCY_NUMER_ID = {1} \n \tAND FR_CU_CURRENCY_DENOM_ID = {2} " +
						"\n\tAND FR_SI_SYS_INST_ID = ''{3}'' \n\tAND FR_RTY_RATE_TYPE_ID = {4} \n\t" +
						"AND FR_PL_PARTY_LEGAL_ID = {5} \n\tAND CAST(FR_FXRATE_DATE_FWD AS DATE) = CAST(''{6}'' AS DATE FORMAT '' dd/MM/yyyy'')"
				);
				// Teradata compares the numeric ids unquoted, so they are converted with
				// convertStringToBigDecimal and bound through setDouble. Only the two dates and
				// the system instance id stay as quoted strings.
				statement.setString(1, dateString);
				statement.setDouble(2, GenericDAO.convertStringToBigDecimal(currencyNumeratorId));
				statement.setDouble(3, GenericDAO.convertStringToBigDecimal(currencyDenominatorId));
				statement.setString(4, sourceSystem);
				statement.setDouble(5, GenericDAO.convertStringToBigDecimal(rateTypeId));
				statement.setDouble(6, GenericDAO.convertStringToBigDecimal(partyLegalId));
				statement.setString(7, forwardDateString);
			}

			logger.debug("checkFXRateUnique about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement
			.executeStatement();

			logger.debug("checkFXRateUnique statement executed OK");

			if (resultSet.hasNextRow())
			{

				int numberOfLookAlikes = 0;
				Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext())
				{
					// Only the first column is read. The count arrives as text, and text that is
					// not an integer ends as SDRException through the general catch.
					numberOfLookAlikes = Integer
					.parseInt(((String) columnIterator
							.next()));
				}

				isUnique = (numberOfLookAlikes == 0) ? true
						: false;

				if (!isUnique)
				{
					String errorMessage = MessageResourcesHelper
					.getMessage("error.static.duplicate",
							parameters);
					logger.error(errorMessage);
				}

			}
			else
			{
				isUnique = true;
			}

		}
		catch (SQLException sqe)
		{
			logger.error(sqe);
			throw new SDRException(
					"Unable to execute SQL statement", sqe);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			// Release resources
			super.release(statement, resultSet);
		}
		logger.debug("checkFXRateUnique <exit>");
		return isUnique;
	}

}
