package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.DaycountBasisBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentAliasTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.SeniorityTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.StockExchangeBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Extends GenericDAO, whose inherited findObjects, prepareSQL, executeStatement, saveObjectGetIDs,
 * insertObjectWithRead, callProcGetRets and numeric conversion helpers do the JDBC work; this
 * class only chooses statements, binds values and maps rows. Read methods without a Connection
 * argument leave connection handling to the inherited helpers. The write methods open one
 * connection themselves and pass it down, so every insert of one request shares a single
 * transaction.
 */
public class InstrumentDAO extends GenericDAO {

	/**
	 * Used for entry, exit, statement and error logging; statement logs carry the full SQL text
	 * and the bound values at debug level.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentDAO.class);

	/**
	 * No setup is needed: apart from the logger there are no fields, and every method reads the
	 * dialect and builds its statement afresh on each call.
	 */
	public InstrumentDAO() {
	}

	/**
	 * Loads the default instrument list. Oracle runs its fixed SELECT_INSTRUMENTS text unchanged
	 * and adds no row cap here; Teradata prefixes SELECT TOP with maxRows + 1 to the prepared
	 * text, e.g. maxRows 200 gives "SELECT  TOP 201". Rows are mapped by processInstrumentsRows;
	 * with no rows the empty LinkedList created at the start is returned, so callers get an empty
	 * list rather than null.
	 */
	public List<InstrumentDO> getInstruments() {

		logger.debug("getInstruments <entry>");

		List<InstrumentDO>	instruments		= new LinkedList<InstrumentDO>();
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.SELECT_INSTRUMENTS;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			// One row more than maxRows is requested, so a result that exceeds the limit can be
			// told apart from one that exactly reaches it.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			statementSQL = "SELECT  TOP " + maxRowNo;
			// The TOP prefix is joined directly in front of the prepared text, so that text has to
			// carry on straight after the row count with its column list; it must not start with
			// its own SELECT keyword.
			statementSQL = statementSQL + prepareSQL(InstrumentSQLUtilsTeradata.SELECT_INSTRUMENTS);
		}

		// Both dialects bind the literal "A" as a String, unlike the id parameters elsewhere in
		// this class, which Teradata converts to numbers first.
		logger.debug("getInstruments about to execute statement: [" + statementSQL + " parameter:" +  "A" + "]");
		List<Row> rows = findObjects(statementSQL, new String[] {"A"});
		logger.debug("getInstruments statement executed OK");

		if (rows.size() > 0)
		{
			instruments = processInstrumentsRows(rows);
		}

		logger.debug("getInstruments <exit>");

		return instruments;
	}

	/**
	 * Searches instruments by the fields set on filter. The dialect's SQL builder both returns the
	 * statement and appends the bind values its clauses need to parameters, in placeholder order;
	 * the list is turned into an array only after that call, so text and values stay aligned.
	 * Teradata again fetches maxRows + 1 rows, while the Oracle builder's text is used exactly as
	 * returned. No match gives an empty list.
	 */
	public List<InstrumentDO> getInstrumentsByFilteredCriteria(InstrumentDO filter) {

		logger.debug("getInstrumentsByFilteredCriteria <entry>");

		List<InstrumentDO>	instruments		= new LinkedList<InstrumentDO>();
		List<Object>		parameters 		= new LinkedList<Object>();
		String 				statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// parameters starts empty and is filled by this call; converting it before the builder
			// runs would bind nothing.
			statementSQL = InstrumentSQLUtilsOracle.getFilteredInstrumentsSQLStatement(filter, parameters);
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT  TOP " + maxRowNo;
			statementSQL = statementSQL + prepareSQL(InstrumentSQLUtilsTeradata.getFilteredInstrumentsSQLStatement(filter, parameters));
		}

		logger.debug("getInstrumentsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getInstrumentsByFilteredCriteria statement executed OK");

		if (rows.size() > 0)
		{
			instruments = processInstrumentsRows(rows);
		}

		logger.debug("getInstrumentsByFilteredCriteria <exit>");

		return instruments;
	}

	/**
	 * Maps each row in order through processInstrumentRow, so the result keeps the database order
	 * and holds exactly one InstrumentDO per Row. A null Row still yields an InstrumentDO, just
	 * with no fields set, because processInstrumentRow skips population in that case instead of
	 * returning null.
	 */
	private List<InstrumentDO> processInstrumentsRows(List<Row> instrumentRows) 
	{
		logger.debug("processInstrumentsRows <entry>");

		List<InstrumentDO> instruments = new LinkedList<InstrumentDO>();
		InstrumentDO instrumentDO = null;
		
		for (Row instrumentRow : instrumentRows)
		{
			instrumentDO = processInstrumentRow(instrumentRow);

			instruments.add(instrumentDO);
		}
		
		logger.debug("processInstrumentsRows <exit>");
		
		return instruments;
	}
	
	/**
	 * Fetches one instrument on the caller's connection; deleteInstruments uses this overload so
	 * the read runs inside its open transaction, after its Teradata locks have been taken. Oracle
	 * binds the id string; Teradata binds it converted to BigDecimal. No rows, or a null first
	 * row, gives null. SQLException from the query is left to the caller, and deleteInstruments
	 * rolls back on it.
	 */
	public InstrumentDO getInstrument(Connection conn, String instrumentId) throws SQLException {

		logger.debug("getInstrument <entry>");

		InstrumentDO 	instrumentDO = null;
		Row 			instrumentRow = null;
		String 			statementSQL = "";
		Object[]		params = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL =  InstrumentSQLUtilsOracle.SELECT_INSTRUMENT;
			params = new String[] {instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL =  prepareSQL(InstrumentSQLUtilsTeradata.SELECT_INSTRUMENT);
			// The string id goes through convertStringToBigDecimal so it binds as a number,
			// matching the BigDecimal values that Teradata rows return for id columns.
			params = new Object[] {convertStringToBigDecimal(instrumentId)};
		}

		logger.debug("getInstrument about to execute statement: [" + statementSQL +	" parameter:" + String.valueOf(instrumentId) + "]");
		List<Row> rows = findObjects(conn, statementSQL, params);
		logger.debug("getInstrument statement executed OK");

		if (rows.size() > 0)
		{
            // Only the first row is mapped; any further rows are ignored.
            instrumentRow = rows.get(0);

            if (instrumentRow != null)
            {
            	instrumentDO = processInstrumentRow(instrumentRow);
            }
            
            logger.debug("getInstrument <exit>");
            
            return instrumentDO;
		}
		
		return instrumentDO;
	}

	/**
	 * Same lookup as the Connection overload, but the inherited findObjects manages the connection
	 * and no SQLException is declared. Returns null when the id matches no row.
	 */
	public InstrumentDO getInstrument(String instrumentId) {

		logger.debug("getInstrument <entry>");

		InstrumentDO 	instrumentDO = null;
		Row 			instrumentRow = null;
		String 			statementSQL = "";
		List<Row> rows = null;
		Object[] params = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL =  InstrumentSQLUtilsOracle.SELECT_INSTRUMENT;
			params = new String[] {instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL =  prepareSQL(InstrumentSQLUtilsTeradata.SELECT_INSTRUMENT);
			params = new Object[] {convertStringToBigDecimal(instrumentId)};
		}

		logger.debug("getInstrument about to execute statement: [" + statementSQL +	" parameter:" + String.valueOf(instrumentId) + "]");
		rows = findObjects(statementSQL, params);
		logger.debug("getInstrument statement executed OK");

		if (rows.size() > 0)
		{
            instrumentRow = rows.get(0);

            if (instrumentRow != null)
            {
            	instrumentDO = processInstrumentRow(instrumentRow);
            }
            
            logger.debug("getInstrument <exit>");
            
            return instrumentDO;
		}

		return instrumentDO;
	}

	/**
	 * Builds an instrument for display with readable labels. First the standard single-instrument
	 * query fills the base fields through processInstrumentRow; then a second query over
	 * FR_INSTRUMENT, joined to the type, daycount, seniority, exchange, currency, country and
	 * price-type tables, returns decoded labels that processInstrumentAdditionalDataRow adds to
	 * the same object. No first row returns null without running the second query; no second row
	 * returns the base object without labels.
	 */
	public InstrumentDO getInstrumentForAccExplorer(String instrumentId) {

		logger.debug("getInstrumentForAccExplorer <entry>");

		InstrumentDO 	instrumentDO = null;
		Row 			instrumentRow = null;
		String 			statementSQL = "";
		Object[]		params = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.SELECT_INSTRUMENT;
			params = new String[] {instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL =  prepareSQL(InstrumentSQLUtilsTeradata.SELECT_INSTRUMENT);
			params = new Object[] {convertStringToBigDecimal(instrumentId)};
		}

		logger.debug("getInstrumentForAccExplorer about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(instrumentId) + "]");
		List<Row> rows = findObjects(statementSQL, params);
		logger.debug("getInstrumentForAccExplorer statement executed OK");

		if (rows.size() > 0)
		{
			instrumentRow = rows.get(0);
			if (instrumentRow != null)
			{
				instrumentDO = processInstrumentRow(instrumentRow);
			}
			
			// Clear rows
			rows.clear();
			statementSQL = "";
			params = null;
			
			//
			// Execute statement to fetch additional data to be added to the instrumentDO
			//
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// DECODE maps each stored code to a label and falls back to the raw code, e.g.
				// I_MARKET_TYPE 'O' gives 'OTC' while an unlisted 'X' stays 'X'. Currency, both
				// countries and the price type are rendered as id, ' - ', name, with FR_COUNTRY
				// joined twice as F_C_O and F_C_R so origin and risk resolve separately. LEFT
				// JOINs keep the instrument row when a referenced row is missing; only the joined
				// columns are then empty.
				statementSQL = "SELECT STD_SENIORITY_CLIENT_CODE " +
	                       ",IT_INSTR_TYPE_NAME " +
	                       ",DCB_DAYCOUNT_BASIS_CLICODE " +
	                       ",DECODE( I_EXCH_PUT_OR_CALL, 'C', 'Call', 'P', 'Put', I_EXCH_PUT_OR_CALL) EXCH_PUT_OR_CALL_DESC" +
	                       ", DECODE( I_CONVERTIBLE, 'Y', 'Yes', 'N', 'No', I_CONVERTIBLE) CONVERTIBLE_DESC" +
	                       ", DECODE( I_FUNGIBLE_RATE_TYPE, 'F', 'Fixed', 'V', 'Variable', 'N', 'Neither', I_FUNGIBLE_RATE_TYPE) FUNGIBLE_RATE_TYPE_DESC" +
	                       ", DECODE( I_CALLABLE, 'Y', 'Yes', 'N', 'No', I_CALLABLE) CALLABLE_DESC" +
	                       ", DECODE( I_SHARED_FLAG, '1', 'Fungible', '0', 'Derivative', I_SHARED_FLAG) SHARED_FLAG_DESC" +
	                       ", DECODE( I_NEW_ISSUE, 'Y', 'Yes', 'N', 'No', I_NEW_ISSUE) NEW_ISSUE_DESC " +
	                       ",SE_EXCHANGE_CLIENT_CODE" +
	                       ", CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC" +
	                       ", F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC" +
	                       ", F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC" +
	                       ", DECODE( I_GOVT_GUARANTEED, 'I', 'Inapplicable', 'N', 'No', 'Y', 'Yes', I_GOVT_GUARANTEED) GOVT_GUARANTEED_DESC" +
	                       ", PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC" +
	                       ", DECODE( I_ROLL_OVER_INDICATOR, 'Y', 'Yes', 'N', 'No', I_ROLL_OVER_INDICATOR) ROLL_OVER_INDICATOR_DESC" +
	                       ", DECODE( I_CAL_OR_BUSDAYS_EXDIV, 'C', 'Calendar Days', 'B', 'Business Days', I_CAL_OR_BUSDAYS_EXDIV) CAL_OR_BUSDAYS_EXDIV_DESC" +
	                       ", DECODE( I_EQUAL_COUPON_PAYMENTS, 'Y', 'Yes', 'N', 'No', I_EQUAL_COUPON_PAYMENTS) EQUAL_COUPON_PAYMENTS_DESC" +
	                       ", DECODE( I_LAST_COUPON_DATE_INCLUDED, 'Y', 'Yes', 'N', 'No', I_LAST_COUPON_DATE_INCLUDED) LAST_COUPON_DATE_INCLUDED_DESC" +
	                       ", DECODE( I_COUPON_STRUCTURE, 'F', 'Fixed', 'V', 'Variable', 'Z', 'Zero', I_COUPON_STRUCTURE) COUPON_STRUCTURE_DESC" +
	                       ", DECODE( I_MARKET_TYPE, 'L', 'Listed', 'O', 'OTC', 'S', 'Synthetic', I_MARKET_TYPE) MARKET_TYPE_DESC" +
	                       ", DECODE( I_LEAD_MANAGED, 'Y', 'Yes', 'N', 'No', I_LEAD_MANAGED) LEAD_MANAGED_DESC" +
	                       ", DECODE( I_CO_MANAGED, 'Y', 'Yes', 'N', 'No', I_CO_MANAGED) CO_MANAGED_DESC" +
	                " FROM FR_INSTRUMENT" +
	                " LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID" +
	                " LEFT JOIN FR_DAYCOUNT_BASIS ON DCB_DAYCOUNT_BASIS_ID = I_DCB_DAYCOUNT_BASIS_ID" +
	                " LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID" +
	                " LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID" +
	                " LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID" +
	                " LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID" +
	                " LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID" +
	                " LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID" +
	                " WHERE I_INSTRUMENT_ID = :1";
				
				// Oracle binds the id string as it arrived, as in the first query.
				params = new String[] {instrumentId};
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// Teradata form of the same query: CASE expressions replace DECODE with identical
				// mappings and the same raw-code fallback, e.g. I_SHARED_FLAG '1' gives 'Fungible'
				// and '0' gives 'Derivative'. The output aliases must stay identical to the Oracle
				// text, because processInstrumentAdditionalDataRow reads them by name for both
				// dialects.
				statementSQL = prepareSQL("SELECT STD_SENIORITY_CLIENT_CODE " +
	                       ",IT_INSTR_TYPE_NAME " +
	                       ",DCB_DAYCOUNT_BASIS_CLICODE " +
	                       ",CASE I_EXCH_PUT_OR_CALL " +
	                            "WHEN 'C' THEN 'Call' WHEN 'P' THEN 'Put' " +
	                            "ELSE  I_EXCH_PUT_OR_CALL " +
	                        "END EXCH_PUT_OR_CALL_DESC, " +
	                       "CASE I_CONVERTIBLE " +
	                            "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
	                            "ELSE I_CONVERTIBLE " +
	                       "END CONVERTIBLE_DESC, " +
	                       "CASE I_FUNGIBLE_RATE_TYPE " +
	                            "WHEN 'F' THEN 'Fixed' WHEN 'V' THEN 'Variable' WHEN 'N' THEN 'Neither' " +
	                            "ELSE I_FUNGIBLE_RATE_TYPE " +
	                       "END FUNGIBLE_RATE_TYPE_DESC, " +
	                       "CASE I_CALLABLE " +
	                            "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
	                            "ELSE I_CALLABLE " +
	                       "END CALLABLE_DESC, " +
	                       "CASE I_SHARED_FLAG " +
	                            "WHEN '1' THEN 'Fungible' WHEN '0' THEN 'Derivative' " +
	                            "ELSE I_SHARED_FLAG " +
	                       "END SHARED_FLAG_DESC, " +
	                       "CASE I_NEW_ISSUE " +
	                            "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
	                            "ELSE I_NEW_ISSUE " +
	                       "END NEW_ISSUE_DESC " +
	                       ",SE_EXCHANGE_CLIENT_CODE" +
	                       ", CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC" +
	                       ", F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC" +
	                       ", F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC" +
	                       ", " +
	                       "CASE I_GOVT_GUARANTEED " +
		                "WHEN 'I' THEN 'Inapplicable' WHEN 'N' THEN 'No' WHEN 'Y' THEN 'Yes' " +
		                "ELSE I_GOVT_GUARANTEED " +
		           "END GOVT_GUARANTEED_DESC, " +
	                       "PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC, " +
	                       "CASE I_ROLL_OVER_INDICATOR " +
		                "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		                "ELSE I_ROLL_OVER_INDICATOR " +
		           "END ROLL_OVER_INDICATOR_DESC, " +
	                       "CASE I_CAL_OR_BUSDAYS_EXDIV " +
		                "WHEN 'C' THEN 'Calendar Days' " +
		                "WHEN 'B' THEN 'Business Days' " +
		                "ELSE I_CAL_OR_BUSDAYS_EXDIV " +
		           "END CAL_OR_BUSDAYS_EXDIV_DESC, " +
	                       "CASE I_EQUAL_COUPON_PAYMENTS " +
		                "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		                "ELSE I_EQUAL_COUPON_PAYMENTS " +
		           "END EQUAL_COUPON_PAYMENTS_DESC, " +
	                       "CASE I_LAST_COUPON_DATE_INCLUDED " +
		                "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		                "ELSE I_LAST_COUPON_DATE_INCLUDED " +
		           "END LAST_COUPON_DATE_INCLUDED_DESC, " +
	                       "CASE I_COUPON_STRUCTURE " +
		                "WHEN 'F' THEN 'Fixed' " +
		                "WHEN 'V' THEN 'Variable' " +
		                "WHEN 'Z' THEN 'Zero' " +
		                "ELSE I_COUPON_STRUCTURE " +
		           "END COUPON_STRUCTURE_DESC, " +
	                       "CASE I_MARKET_TYPE " +
		                "WHEN 'L' THEN 'Listed' " +
		                "WHEN 'O' THEN 'OTC' " +
		                "WHEN 'S' THEN 'Synthetic' " +
		                "ELSE I_MARKET_TYPE " +
		           "END MARKET_TYPE_DESC, " +
	                       "CASE I_LEAD_MANAGED " +
		                "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		                "ELSE I_LEAD_MANAGED " +
		           "END LEAD_MANAGED_DESC, " +
	                       "CASE I_CO_MANAGED " +
		                "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		                "ELSE I_CO_MANAGED " +
		           "END CO_MANAGED_DESC" +
	                " FROM FR_INSTRUMENT" +
	                " LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID" +
	                " LEFT JOIN FR_DAYCOUNT_BASIS ON DCB_DAYCOUNT_BASIS_ID = I_DCB_DAYCOUNT_BASIS_ID" +
	                " LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID" +
	                " LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID" +
	                " LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID" +
	                " LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID" +
	                " LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID" +
	                " LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID" +
	                " WHERE I_INSTRUMENT_ID = :1");

				// Bound as a BigDecimal, the same way as in the first Teradata query.
				params = new Object[] {convertStringToBigDecimal(instrumentId)};
			}

			logger.debug("getInstrumentForAccExplorer about to execute statement fetches additional data: [" + statementSQL + " parameter:" + String.valueOf(instrumentId) + "]");
			rows = findObjects(statementSQL, params);
			logger.debug("getInstrumentForAccExplorer statement executed OK");
			
			if (rows.size() > 0)
			{
				instrumentRow = rows.get(0);
				
				if (instrumentRow != null)
				{
					// Adds only label fields, leaving the values from processInstrumentRow as they
					// were except SharedFlagDesc, which the query's SHARED_FLAG_DESC column
					// overwrites.
					processInstrumentAdditionalDataRow(instrumentRow, instrumentDO);
				}
				
				logger.debug("getInstrumentForAccExplorer <exit>");
				
				return instrumentDO;
			}
		}

		return instrumentDO;
	}

	/**
	 * Copies one instrument row into a new InstrumentDO by column name. Key columns differ by
	 * dialect: Oracle returns ids as strings, Teradata as BigDecimal values turned into text by
	 * getLongString. Decimal amounts and rates are turned into text by getDoubleString,
	 * whole-number counts by getLongString, and date columns are cast straight to java.util.Date.
	 * A null row returns an empty InstrumentDO rather than null.
	 */
	private InstrumentDO processInstrumentRow(Row instrumentRow) {
		
		logger.debug("processInstrumentRow <entry>");

		InstrumentDO instrumentDO = new InstrumentDO();
		if (instrumentRow != null)
		{
			// Collects the instrument type id and name; it is attached to the DO only near the end
			// of the mapping.
			InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// On Oracle the id columns come back as strings and go straight into the Id
				// fields, which getOracleParametersForInsert binds again on write.
				instrumentDO.setInstrumentId((String)instrumentRow.get("I_INSTRUMENT_ID"));
				instrumentDO.setCurrencyId((String) instrumentRow.get("I_CU_CURRENCY_ID"));
				instrumentDO.setIssuerId((String) instrumentRow.get("I_PL_ISSUER_ID"));
				instrumentDO.setGuarantorId((String) instrumentRow.get("I_PL_GUARANTOR_ID"));
				instrumentDO.setUnderlyingInstrId((String) instrumentRow.get("I_UNDERLYING_INSTR_ID"));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				instrumentDO.setInstrumentId(getLongString((BigDecimal)instrumentRow.get("I_INSTRUMENT_ID")));
				instrumentDO.setCurrencyId(getLongString((BigDecimal)instrumentRow.get("I_CU_CURRENCY_ID")));
				// Teradata keeps the numeric party ids in the Code fields and puts the party
				// client codes from the joined columns into the Id fields;
				// getTeradataParametersForInsert binds the Code fields back as numbers, so read
				// and write must keep this split.
				instrumentDO.setIssuerCode(getLongString((BigDecimal)instrumentRow.get("I_PL_ISSUER_ID")));
				instrumentDO.setIssuerId((String)instrumentRow.get("ISSUER_PARTY_LEGAL_CLICODE"));
				instrumentDO.setGuarantorCode(getLongString((BigDecimal)instrumentRow.get("I_PL_GUARANTOR_ID")));
				instrumentDO.setGuarantorId((String)instrumentRow.get("GUARANTOR_PARTY_LEGAL_CLICODE"));
				instrumentDO.setUnderlyingInstrId(getLongString((BigDecimal)instrumentRow.get("I_UNDERLYING_INSTR_ID")));
			}

			// From here on the columns are read the same way for both dialects.
			instrumentDO.setInstrClientCode((String)instrumentRow.get("I_INSTR_CLICODE"));
			instrumentDO.setCountryOfOriginId((String) instrumentRow.get("I_CO_COUNTRY_OF_ORIGIN_ID"));
			instrumentDO.setDaycountBasisId((String) instrumentRow.get("I_DCB_DAYCOUNT_BASIS_ID"));
			instrumentDO.setInstrAliasTypeClicode((String) instrumentRow.get("I_IAT_INSTR_ALIAS_TYPE_CLICODE"));
			// Seniority and share price type ids are read as BigDecimal and stored through
			// getLongValue, unlike the string-typed id columns around them.
			instrumentDO.setSeniorityTypeId(getLongValue((BigDecimal)instrumentRow.get("I_STD_SENIORITY_TYPE_ID")));
			instrumentDO.setSharePriceTypeId(getLongValue((BigDecimal)instrumentRow.get("I_PRT_SHARE_PRICE_TYPE_ID")));
			instrumentDO.setExchangeId((String) instrumentRow.get("I_SE_EXCHANGE_ID"));
			instrumentDO.setSysInstId((String) instrumentRow.get("I_SI_SYS_INST_ID"));
			instrumentDO.setCountryOfRiskId((String) instrumentRow.get("I_CO_COUNTRY_OF_RISK_ID"));
			instrumentDO.setInstrTypeId((String) instrumentRow.get("I_IT_INSTR_TYPE_ID"));
			// The type id goes both into the flat InstrTypeId field and into the nested
			// InstrumentTypeDO.
			instrumentTypeDO.setInstrumentTypeId((String) instrumentRow.get("I_IT_INSTR_TYPE_ID"));
			instrumentDO.setDays(getLongString((BigDecimal)instrumentRow.get("I_DAYS")));
			instrumentDO.setClientAmount4(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT4")));
			instrumentDO.setActive((String)instrumentRow.get("I_ACTIVE"));
			// Keeps a second copy of the status as loaded, next to the editable Active value.
			instrumentDO.setOriginalActive(instrumentDO.getActive());
			instrumentDO.setExpirationDate((Date) instrumentRow.get("I_EXPIRATION_DATE"));
			instrumentDO.setExDividendDays(getLongString((BigDecimal)instrumentRow.get("I_EX_DIVIDEND_DAYS")));
			instrumentDO.setFirstDeliveryDate((Date) instrumentRow.get("I_FIRST_DELIVERY_DATE"));
			instrumentDO.setIsinCode((String)instrumentRow.get("I_ISIN_CODE"));
			instrumentDO.setClientDate5((Date) instrumentRow.get("I_CLIENT_DATE5"));
			instrumentDO.setTickSize(getDoubleString((BigDecimal)instrumentRow.get("I_TICK_SIZE")));
			instrumentDO.setTickValue(getDoubleString((BigDecimal)instrumentRow.get("I_TICK_VALUE")));
			instrumentDO.setCapFactor(getDoubleString((BigDecimal)instrumentRow.get("I_CAP_FACTOR")));
			instrumentDO.setMinimumDenom(getDoubleString((BigDecimal)instrumentRow.get("I_MINIMUM_DENOM")));
			instrumentDO.setBradyGrowthFactor(getDoubleString((BigDecimal)instrumentRow.get("I_BRADY_GROWTH_FACTOR")));
			instrumentDO.setClientAmount5(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT5")));
			instrumentDO.setTranche((String)instrumentRow.get("I_TRANCHE"));
			instrumentDO.setClientAmount3(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT3")));
			instrumentDO.setBloombergTicker((String)instrumentRow.get("I_BLOOMBERG_TICKER"));
			instrumentDO.setLastCouponDateIncluded((String)instrumentRow.get("I_LAST_COUPON_DATE_INCLUDED"));
			instrumentDO.setManaged((String)instrumentRow.get("I_CO_MANAGED"));
			instrumentDO.setSourceInputTime((Date) instrumentRow.get("I_SOURCE_INPUT_TIME"));
			logger.debug("processInstrumentRow instrumentDO.getSourceInputTime="+(instrumentDO.getSourceInputTime()!=null?instrumentDO.getSourceInputTime().toString():""));

			instrumentDO.setClientText1((String)instrumentRow.get("I_CLIENT_TEXT1"));
			instrumentDO.setClientText2((String)instrumentRow.get("I_CLIENT_TEXT2"));
			instrumentDO.setClientText3((String)instrumentRow.get("I_CLIENT_TEXT3"));
			instrumentDO.setClientText4((String)instrumentRow.get("I_CLIENT_TEXT4"));
			instrumentDO.setClientText5((String)instrumentRow.get("I_CLIENT_TEXT5"));
			instrumentDO.setClientText6((String)instrumentRow.get("I_CLIENT_TEXT6"));
			instrumentDO.setClientText7((String)instrumentRow.get("I_CLIENT_TEXT7"));
			instrumentDO.setClientText8((String)instrumentRow.get("I_CLIENT_TEXT8"));
			instrumentDO.setClientText9((String)instrumentRow.get("I_CLIENT_TEXT9"));
			instrumentDO.setClientText10((String)instrumentRow.get("I_CLIENT_TEXT10"));
			instrumentDO.setClientDate1((Date) instrumentRow.get("I_CLIENT_DATE1"));
			instrumentDO.setEqualCouponPayments((String)instrumentRow.get("I_EQUAL_COUPON_PAYMENTS"));
			instrumentDO.setIssueDate((Date) instrumentRow.get("I_ISSUE_DATE"));
			instrumentDO.setInputBy((String)instrumentRow.get("I_INPUT_BY"));
			instrumentDO.setIssuePrice(getDoubleString((BigDecimal)instrumentRow.get("I_ISSUE_PRICE")));
			instrumentDO.setLeadManaged((String)instrumentRow.get("I_LEAD_MANAGED"));
			instrumentDO.setCouponStructure((String)instrumentRow.get("I_COUPON_STRUCTURE"));
			instrumentDO.setLastDeliveryDate((Date) instrumentRow.get("I_LAST_DELIVERY_DATE"));
			instrumentDO.setClientAmount1(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT1")));
			instrumentDO.setSpotDate((Date) instrumentRow.get("I_SPOT_DATE"));
			instrumentDO.setExchPutOrCall((String)instrumentRow.get("I_EXCH_PUT_OR_CALL"));
			instrumentDO.setValidTo((Date) instrumentRow.get("I_VALID_TO"));
			instrumentDO.setUnderwrittenAmount(getDoubleString((BigDecimal)instrumentRow.get("I_UNDERWRITTEN_AMOUNT")));
			instrumentDO.setAuthStatus((String)instrumentRow.get("I_AUTH_STATUS"));
			instrumentDO.setClientAmount2(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT2")));
			instrumentDO.setFixingDate((Date) instrumentRow.get("I_FIXING_DATE"));
			instrumentDO.setExchStrikePrice(getDoubleString((BigDecimal)instrumentRow.get("I_EXCH_STRIKE_PRICE")));
			instrumentDO.setValueBasisPoint(getDoubleString((BigDecimal)instrumentRow.get("I_VALUE_BASIS_POINT")));
			instrumentDO.setValidFrom((Date) instrumentRow.get("I_VALID_FROM"));
			instrumentDO.setClientDate3((Date) instrumentRow.get("I_CLIENT_DATE3"));
			instrumentDO.setRuleIdent((String)instrumentRow.get("I_RULE_IDENT"));
			instrumentDO.setClientDate4((Date) instrumentRow.get("I_CLIENT_DATE4"));
			instrumentDO.setCoupon(getDoubleString((BigDecimal)instrumentRow.get("I_COUPON")));
			logger.debug("processInstrumentRow instrumentDO.getCoupon="+instrumentDO.getCoupon());
			instrumentDO.setPrimaryPaymentDate((Date) instrumentRow.get("I_PRIMARY_PAYMENT_DATE"));
			instrumentDO.setGovtGuaranteed((String)instrumentRow.get("I_GOVT_GUARANTEED"));
			instrumentDO.setCallNoticePeriod(getLongString((BigDecimal)instrumentRow.get("I_CALL_NOTICE_PERIOD")));
			instrumentDO.setDeleteTime((Date) instrumentRow.get("I_DELETE_TIME"));
			instrumentDO.setIndexSpread(getDoubleString((BigDecimal)instrumentRow.get("I_INDEX_SPREAD")));
			instrumentDO.setInputTime((Date) instrumentRow.get("I_INPUT_TIME"));
			instrumentDO.setReferenceRate(getDoubleString((BigDecimal)instrumentRow.get("I_REFERENCE_RATE")));
			instrumentDO.setPoolFactor(getDoubleString((BigDecimal)instrumentRow.get("I_POOL_FACTOR")));
			instrumentDO.setTicker((String)instrumentRow.get("I_TICKER"));
			instrumentDO.setConvertible((String)instrumentRow.get("I_CONVERTIBLE"));
			instrumentDO.setCallable((String)instrumentRow.get("I_CALLABLE"));
			instrumentDO.setLastCouponRate(getDoubleString((BigDecimal)instrumentRow.get("I_LAST_COUPON_RATE")));
			instrumentDO.setMaturityPrice(getDoubleString((BigDecimal)instrumentRow.get("I_MATURITY_PRICE")));
			instrumentDO.setGreyMarketStartDate((Date) instrumentRow.get("I_GREY_MARKET_START_DATE"));
			instrumentDO.setExDividendDate((Date) instrumentRow.get("I_EX_DIVIDEND_DATE"));
			instrumentDO.setLastTradingDay((String)instrumentRow.get("I_LAST_TRADING_DAY"));
			instrumentDO.setCouponsPerYear(getLongString((BigDecimal)instrumentRow.get("I_COUPONS_PER_YEAR")));
			instrumentDO.setContractRate(getDoubleString((BigDecimal)instrumentRow.get("I_CONTRACT_RATE")));
			instrumentDO.setFirstAccrueDate((Date) instrumentRow.get("I_FIRST_ACCRUE_DATE"));
			instrumentDO.setInstrDescLine2((String)instrumentRow.get("I_INSTR_DESC_LINE2"));
			instrumentDO.setNewIssue((String)instrumentRow.get("I_NEW_ISSUE"));
			instrumentDO.setAuthBy((String)instrumentRow.get("I_AUTH_BY"));
			instrumentDO.setCalOrBusdaysExdiv((String)instrumentRow.get("I_CAL_OR_BUSDAYS_EXDIV"));
			instrumentDO.setTotalIssueSize(getDoubleString((BigDecimal)instrumentRow.get("I_TOTAL_ISSUE_SIZE")));
			instrumentDO.setInstrDescLine1((String)instrumentRow.get("I_INSTR_DESC_LINE1"));
			instrumentDO.setRedemptionPrice(getDoubleString((BigDecimal)instrumentRow.get("I_REDEMPTION_PRICE")));
			instrumentDO.setSharedFlag((String)instrumentRow.get("I_SHARED_FLAG"));
			// SharedFlagDesc is set here only for '1' (Fungible) or '0' (Derivative); any other
			// flag value leaves it unset. getInstrumentForAccExplorer later replaces it with the
			// label its own query decodes.
			if (instrumentDO.getSharedFlag().equals("1"))
			{
		    	instrumentDO.setSharedFlagDesc("Fungible");
		    }
			else if (instrumentDO.getSharedFlag().equals("0"))
			{
		    	instrumentDO.setSharedFlagDesc("Derivative");
		    }
			instrumentDO.setNoOfCaplets(getLongString((BigDecimal)instrumentRow.get("I_NO_OF_CAPLETS")));
			instrumentDO.setSedolCode((String)instrumentRow.get("I_SEDOL_CODE"));
			instrumentDO.setFungibleRateType((String)instrumentRow.get("I_FUNGIBLE_RATE_TYPE"));
			instrumentDO.setLastCouponDate((Date) instrumentRow.get("I_LAST_COUPON_DATE"));
			instrumentDO.setRollOverIndicator((String)instrumentRow.get("I_ROLL_OVER_INDICATOR"));
			instrumentDO.setClientDate2((Date) instrumentRow.get("I_CLIENT_DATE2"));
			instrumentDO.setMarketType((String)instrumentRow.get("I_MARKET_TYPE"));
			// The type name comes from a joined column of the list and single-instrument queries;
			// the nested type object is attached a few lines below.
			instrumentTypeDO.setInstrumentTypeName((String)instrumentRow.get("IT_INSTR_TYPE_NAME"));
			instrumentDO.setNextCouponDate((Date) instrumentRow.get("I_NEXT_COUPON_DATE"));
			instrumentDO.setGuarantorName((String) instrumentRow.get("GUARANTOR_FULL_LEGAL_NAME"));
			instrumentDO.setIssuerName((String) instrumentRow.get("ISSUER_FULL_LEGAL_NAME"));
			// AUTH_COUNT is read as a BigDecimal and truncated to int; a null count gives 0, and a
			// count of 3 gives three outstanding changes.
			instrumentDO.setOutstandingChanges(instrumentRow.get("AUTH_COUNT") != null ? Integer.valueOf(((BigDecimal)instrumentRow.get("AUTH_COUNT")).intValue()).intValue() : 0);
			instrumentDO.setInstrumentType(instrumentTypeDO);
			// Revenue type, non-performing flag, overdue date, loan-loss flag and rounding digits
			// are read on both dialects, but only the Teradata insert array writes the last four
			// back.
			instrumentDO.setRevenueRecogType((String) instrumentRow.get("I_RET_REVENUE_RECOG_TYPE_ID"));
			instrumentDO.setNonPerforming((String)instrumentRow.get("I_NON_PERFORMING"));
			instrumentDO.setOverdueDate((Date)instrumentRow.get("I_OVERDUE_DATE"));
			instrumentDO.setLoanLossCalcReq((String)instrumentRow.get("I_LOAN_LOSS_CALC_REQ"));
			instrumentDO.setCfeRoundingDigits(getLongString((BigDecimal)instrumentRow.get("I_CASHFLOENG_ROUNDING_DIGITS")));

		}
		
		logger.debug("processInstrumentRow <exit>");

		return instrumentDO;
	}

	/**
	 * Copies the label columns of the second getInstrumentForAccExplorer query onto an existing
	 * InstrumentDO and returns that same object. With a null row nothing is copied; whenever the
	 * row is non-null the DO argument must be non-null too, since it is written to directly.
	 */
	private InstrumentDO processInstrumentAdditionalDataRow(Row instrumentRow, InstrumentDO instrumentDO)
	{
		logger.debug("processInstrumentAdditionalDataRow <entry>");
		
		if (instrumentRow != null)
		{
			instrumentDO.setInstrTypeName((String) instrumentRow.get("IT_INSTR_TYPE_NAME"));
			instrumentDO.setDayCountBasisClicode((String) instrumentRow.get("DCB_DAYCOUNT_BASIS_CLICODE"));
			instrumentDO.setSharedFlagDesc((String) instrumentRow.get("SHARED_FLAG_DESC"));
			instrumentDO.setExchPutOrCallDesc((String) instrumentRow.get("EXCH_PUT_OR_CALL_DESC"));
			instrumentDO.setFungibleRateTypeDesc((String) instrumentRow.get("FUNGIBLE_RATE_TYPE_DESC"));
			instrumentDO.setCallableDesc((String) instrumentRow.get("CALLABLE_DESC"));
			instrumentDO.setConvertibleDesc((String) instrumentRow.get("CONVERTIBLE_DESC"));
			instrumentDO.setNewIssueDesc((String) instrumentRow.get("NEW_ISSUE_DESC"));
			instrumentDO.setSeniorityTypeCliCode((String)instrumentRow.get("STD_SENIORITY_CLIENT_CODE"));
			instrumentDO.setExchangeCliCode((String)instrumentRow.get("SE_EXCHANGE_CLIENT_CODE"));
			instrumentDO.setCurrencyDesc((String) instrumentRow.get("CURRENCY_DESC"));
			instrumentDO.setCountryOfOriginDesc((String) instrumentRow.get("COUNTRY_ORIGIN_DESC"));
			instrumentDO.setCountryOfRiskDesc((String) instrumentRow.get("COUNTRY_RISK_DESC"));
			instrumentDO.setGovtGuaranteedDesc((String) instrumentRow.get("GOVT_GUARANTEED_DESC"));
			instrumentDO.setSharePriceTypeDesc((String) instrumentRow.get("PRICE_TYPE_DESC"));
			instrumentDO.setRollOverIndicatorDesc((String) instrumentRow.get("ROLL_OVER_INDICATOR_DESC"));
			instrumentDO.setCalOrBusdaysExdivDesc((String) instrumentRow.get("CAL_OR_BUSDAYS_EXDIV_DESC"));
			instrumentDO.setEqualCouponPaymentsDesc((String) instrumentRow.get("EQUAL_COUPON_PAYMENTS_DESC"));
			instrumentDO.setLastCouponDateIncludedDesc((String) instrumentRow.get("LAST_COUPON_DATE_INCLUDED_DESC"));
			instrumentDO.setCouponStructureDesc((String) instrumentRow.get("COUPON_STRUCTURE_DESC"));
			instrumentDO.setMarketTypeDesc((String) instrumentRow.get("MARKET_TYPE_DESC"));
			instrumentDO.setLeadManagedDesc((String) instrumentRow.get("LEAD_MANAGED_DESC"));
			instrumentDO.setManagedDesc((String) instrumentRow.get("CO_MANAGED_DESC"));			
		}
		
		logger.debug("processInstrumentAdditionalDataRow <exit>");

		return instrumentDO;
	}
	
	/**
	 * Lists the lookup cross-references of one instrument: on Oracle through the
	 * SELECT_INSTRUMENT_CROSS_REFERENCE text, on Teradata through an inline query on
	 * FR_INSTRUMENT_LOOKUP capped at maxRows + 1 rows like the instrument lists. Every returned
	 * row becomes one InstrumentCrossRefDO in database order; no rows gives an empty list.
	 */
	public List<InstrumentCrossRefDO> getInstrumentCrossReferences(String instrumentId) {
		
		logger.debug("getInstrumentCrossReferences <entry>");

		List<InstrumentCrossRefDO> 	crossReferences = new LinkedList<InstrumentCrossRefDO>();
		Object[] 					parameters = null;
		String 						statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.SELECT_INSTRUMENT_CROSS_REFERENCE;
			parameters = new String[] {instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			statementSQL = "SELECT  TOP " + maxRowNo;
			// Leading space and no SELECT keyword, because the text is appended after the TOP
			// prefix, e.g. "SELECT  TOP 201 ILO_INSTR_LOOKUP_CODE, ...".
			statementSQL = statementSQL + prepareSQL(
					" ILO_INSTR_LOOKUP_CODE, " +
					"ILO_IAT_INST_ALIAS_TYPE_CLICOD, " +
					"ILO_I_INSTR_ID, " +
					"ILO_SIL_SYS_INST_CLICODE, " +
					"ILO_INPUT_TIME, " +
					"ILO_INPUT_BY " +
				"FROM FR_INSTRUMENT_LOOKUP " +
				"WHERE ILO_I_INSTR_ID = :1 " );
		
			parameters = new Object[] {convertStringToBigDecimal(instrumentId)};
		}
				
		logger.debug("getInstrumentCrossReferences about to execute statement: [" + statementSQL + " parameter:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getInstrumentCrossReferences statement executed OK");

		for (Row instrumentCrossRefRow : rows)
		{
			InstrumentCrossRefDO instrumentCrossRefDO = new InstrumentCrossRefDO();

			instrumentCrossRefDO.setLookupKey((String)instrumentCrossRefRow.get("ILO_INSTR_LOOKUP_CODE"));
			instrumentCrossRefDO.setInstAliasTypeClicode((String)instrumentCrossRefRow.get("ILO_IAT_INST_ALIAS_TYPE_CLICOD"));
			// Only the instrument id column differs by dialect: a string on Oracle, a BigDecimal
			// turned into text by getLongString on Teradata.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				instrumentCrossRefDO.setInstrumentId((String)instrumentCrossRefRow.get("ILO_I_INSTR_ID"));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				instrumentCrossRefDO.setInstrumentId(getLongString((BigDecimal)instrumentCrossRefRow.get("ILO_I_INSTR_ID")));
			}
			instrumentCrossRefDO.setClientCode((String)instrumentCrossRefRow.get("ILO_SIL_SYS_INST_CLICODE"));
			instrumentCrossRefDO.setInputTime((Date) instrumentCrossRefRow.get("ILO_INPUT_TIME"));
			instrumentCrossRefDO.setInputBy((String)instrumentCrossRefRow.get("ILO_INPUT_BY"));

			crossReferences.add(instrumentCrossRefDO);
		}

		logger.debug("getInstrumentCrossReferences <exit>");

		return crossReferences;
	}
	
	/**
	 * Returns the audit history of one instrument as InstrumentAuditDO objects, one per row of
	 * FR_INSTRUMENT_AUD. Unlike getInstrumentForAccExplorer, the Teradata statement returns raw
	 * values and decoded labels in a single query, and the loop reads both from the same row.
	 * Teradata sorts by I_INPUT_TIME ascending, so the oldest version comes first, and caps the
	 * result at maxRows + 1 rows.
	 */
	public List<InstrumentAuditDO> getInstrumentAudit(String instrumentId) {
		
		logger.debug("getInstrumentAudit <entry>");

		List<InstrumentAuditDO> 	auditData = new LinkedList<InstrumentAuditDO>();
		Object[] 					parameters = null;
		String 						statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.SELECT_INSTRUMENT_AUDIT;
			parameters = new String[] {instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			statementSQL = "SELECT  TOP " + maxRowNo;
            // Joins FR_PARTY_LEGAL twice, as F_P_L_1 for the issuer and F_P_L_2 for the guarantor,
            // so both legal names and client codes arrive as separately aliased columns. Labels
            // use the same CASE mappings as getInstrumentForAccExplorer, and the currency label
            // wraps the ISO code in coalesce so a missing code still gives text, e.g. a null code
            // with name Sterling gives 'N/A - Sterling'.
            statementSQL = statementSQL +  prepareSQL( " I_INSTRUMENT_ID, "+
                    "I_INSTR_CLICODE, "+
                    "I_CO_COUNTRY_OF_ORIGIN_ID, "+
                    "I_CU_CURRENCY_ID, "+
                    "I_DCB_DAYCOUNT_BASIS_ID, "+
                    "I_IAT_INSTR_ALIAS_TYPE_CLICODE, "+
                    "I_STD_SENIORITY_TYPE_ID, "+
                    "I_PL_ISSUER_ID, "+
                    "I_PL_GUARANTOR_ID, "+
                    "I_PRT_SHARE_PRICE_TYPE_ID, "+
                    "I_SE_EXCHANGE_ID, "+
                    "I_SI_SYS_INST_ID, "+
                    "I_CO_COUNTRY_OF_RISK_ID, "+
                    "I_IT_INSTR_TYPE_ID, "+
                    "I_DAYS, "+
                    "I_CLIENT_AMOUNT4, "+
                    "I_CLIENT_TEXT4, "+
                    "I_EXPIRATION_DATE, "+
                    "I_EX_DIVIDEND_DAYS, "+
                    "I_INSTR_CLICODE, "+
                    "I_CLIENT_TEXT6, "+
                    "I_FIRST_DELIVERY_DATE, "+
                    "I_TICK_VALUE, "+
                    "I_CLIENT_TEXT9, "+
                    "I_ISIN_CODE, "+
                    "I_CLIENT_DATE5, "+
                    "I_UNDERLYING_INSTR_ID, "+
                    "I_TICK_SIZE, "+
                    "I_CAP_FACTOR, "+
                    "I_MINIMUM_DENOM, "+
                    "I_BRADY_GROWTH_FACTOR, "+
                    "I_ACTIVE, "+
                    "I_CLIENT_AMOUNT5, "+
                    "I_TRANCHE, "+
                    "I_CLIENT_AMOUNT3, "+
                    "I_BLOOMBERG_TICKER, "+
                    "I_LAST_COUPON_DATE_INCLUDED, "+
                    "I_CO_MANAGED, "+
                    "I_SOURCE_INPUT_TIME, "+
                    "I_CLIENT_DATE1, "+
                    "I_CLIENT_TEXT5, "+
                    "I_EQUAL_COUPON_PAYMENTS, "+
                    "I_ISSUE_DATE, "+
                    "I_INPUT_BY, "+
                    "I_ISSUE_PRICE, "+
                    "I_LEAD_MANAGED, "+
                    "I_COUPON_STRUCTURE, "+
                    "I_LAST_DELIVERY_DATE, "+
                    "I_CLIENT_AMOUNT1, "+
                    "I_SPOT_DATE, "+
                    "I_EXCH_PUT_OR_CALL, "+
                    "I_UNDERWRITTEN_AMOUNT, "+
                    "I_AUTH_STATUS, "+
                    "I_CLIENT_TEXT8, "+
                    "I_CLIENT_AMOUNT2, "+
                    "I_FIXING_DATE, "+
                    "I_EXCH_STRIKE_PRICE, "+
                    "I_VALUE_BASIS_POINT, "+
                    "I_CLIENT_DATE3, "+
                    "I_RULE_IDENT, "+
                    "I_CLIENT_DATE4, "+
                    "I_COUPON, "+
                    "I_PRIMARY_PAYMENT_DATE, "+
                    "I_GOVT_GUARANTEED, "+
                    "I_CALL_NOTICE_PERIOD, "+
                    "I_INDEX_SPREAD, "+
                    "I_REFERENCE_RATE, "+
                    "I_POOL_FACTOR, "+
                    "I_TICKER, "+
                    "I_CLIENT_TEXT1, "+
                    "I_CONVERTIBLE, "+
                    "I_CALLABLE, "+
                    "I_LAST_COUPON_RATE, "+
                    "I_MATURITY_PRICE, "+
                    "I_GREY_MARKET_START_DATE, "+
                    "I_EX_DIVIDEND_DATE, "+
                    "I_LAST_TRADING_DAY, "+
                    "I_CLIENT_TEXT10, "+
                    "I_CLIENT_TEXT3, "+
                    "I_COUPONS_PER_YEAR, "+
                    "I_CONTRACT_RATE, "+
                    "I_FIRST_ACCRUE_DATE, "+
                    "I_CLIENT_TEXT7, "+
                    "I_INSTR_DESC_LINE2, "+
                    "I_NEW_ISSUE, "+
                    "I_AUTH_BY, "+
                    "I_CAL_OR_BUSDAYS_EXDIV, "+
                    "I_TOTAL_ISSUE_SIZE, "+
                    "I_INSTR_DESC_LINE1, "+
                    "I_REDEMPTION_PRICE, "+
                    "I_CLIENT_TEXT2, "+
                    "I_SHARED_FLAG, "+
                    "I_NO_OF_CAPLETS, "+
                    "I_SEDOL_CODE, "+
                    "I_FUNGIBLE_RATE_TYPE, "+
                    "I_LAST_COUPON_DATE, "+
                    "I_ROLL_OVER_INDICATOR, "+
                    "I_CLIENT_DATE2, "+
                    "I_MARKET_TYPE, "+
                    "I_NEXT_COUPON_DATE, "+
                    "I_REP_SCHEMA_UPD, "+
                    "I_INPUT_TIME, " +
                    "I_VALID_FROM, "+
                    "I_VALID_TO, "+
                    "I_DELETE_TIME, "+
  	            "IT_INSTR_TYPE_NAME, " +
  	            "I_NON_PERFORMING, " +
  	            "I_OVERDUE_DATE, " +
  	            "I_LOAN_LOSS_CALC_REQ, " +
  	            "I_CASHFLOENG_ROUNDING_DIGITS, " +
  	            "F_P_L_1.PL_FULL_LEGAL_NAME ISSUER_FULL_LEGAL_NAME, " +
  	            "F_P_L_1.PL_PARTY_LEGAL_CLICODE ISSUER_PARTY_LEGAL_CLICODE, " +
		        "F_P_L_2.PL_FULL_LEGAL_NAME GUARANTOR_FULL_LEGAL_NAME, " +
			"F_P_L_2.PL_PARTY_LEGAL_CLICODE GUARANTOR_PARTY_LEGAL_CLICODE, " +
  	            "CASE I_SHARED_FLAG " +
                        "WHEN '1' THEN 'Fungible' WHEN '0' THEN 'Derivative' " +
                        "ELSE I_SHARED_FLAG " +
                   "END SHARED_FLAG_DESC, " +
  	            "DCB_DAYCOUNT_BASIS_CLICODE, " +
  	            "CASE I_EXCH_PUT_OR_CALL " +
                        "WHEN 'C' THEN 'Call' WHEN 'P' THEN 'Put' ELSE I_EXCH_PUT_OR_CALL END EXCH_PUT_OR_CALL_DESC, " +
		    "CASE I_FUNGIBLE_RATE_TYPE " +
			    "WHEN 'F' THEN 'Fixed' " +
			    "WHEN 'V' THEN 'Variable' " +
			    "WHEN 'N' THEN 'Neither' " +
			    "ELSE I_FUNGIBLE_RATE_TYPE " +
		       "END FUNGIBLE_RATE_TYPE_DESC, " +
		    "CASE I_CONVERTIBLE " +
			    "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
			    "ELSE I_CONVERTIBLE " +
		       "END CONVERTIBLE_DESC, " +
		    "CASE I_CALLABLE " +
			    "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
			    "ELSE I_CALLABLE " +
		       "END CALLABLE_DESC, " +
		    "CASE I_NEW_ISSUE " +
			    "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
			    "ELSE I_NEW_ISSUE " +
		       "END NEW_ISSUE_DESC, " +
  	            "STD_SENIORITY_CLIENT_CODE, " +
  	            "SE_EXCHANGE_CLIENT_CODE, " +
		    "coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, " +
                    "F_C_O.CO_COUNTRY_ID||' - '||F_C_O.CO_COUNTRY_NAME AS COUNTRY_ORIGIN_DESC, " +
                    "F_C_R.CO_COUNTRY_ID||' - '||F_C_R.CO_COUNTRY_NAME AS COUNTRY_RISK_DESC, " +
                    "CASE I_GOVT_GUARANTEED " +
		        "WHEN 'I' THEN 'Inapplicable' " +
		        "WHEN 'N' THEN 'No' " +
		        "WHEN 'Y' THEN 'Yes' " +
		        "ELSE I_GOVT_GUARANTEED " +
		    "END GOVT_GUARANTEED_DESC, " +
  	            "PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE AS PRICE_TYPE_DESC, " +
  	            "CASE I_ROLL_OVER_INDICATOR " +
		        "WHEN 'Y' THEN 'Yes' " +
		        "WHEN 'N' THEN 'No' " +
		        "ELSE I_ROLL_OVER_INDICATOR " +
		    "END ROLL_OVER_INDICATOR_DESC, " +
		    "CASE I_CAL_OR_BUSDAYS_EXDIV " +
		        "WHEN 'C' THEN 'Calendar Days' " +
		        "WHEN 'B' THEN 'Business Days' " +
		        "ELSE I_CAL_OR_BUSDAYS_EXDIV " +
		    "END CAL_OR_BUSDAYS_EXDIV_DESC, " +
		    "CASE I_EQUAL_COUPON_PAYMENTS " +
		        "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		        "ELSE I_EQUAL_COUPON_PAYMENTS " +
		    "END EQUAL_COUPON_PAYMENTS_DESC, " +
		    "CASE I_LAST_COUPON_DATE_INCLUDED " +
		        "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		        "ELSE I_LAST_COUPON_DATE_INCLUDED " +
		    "END LAST_COUPON_DATE_INCLUDED_DESC, " +
		    "CASE I_COUPON_STRUCTURE " +
		        "WHEN 'F' THEN 'Fixed' " +
		        "WHEN 'V' THEN 'Variable' " +
		        "WHEN 'Z' THEN 'Zero' " +
		        "ELSE I_COUPON_STRUCTURE " +
		    "END COUPON_STRUCTURE_DESC, " +
		    "CASE I_MARKET_TYPE " +
		        "WHEN 'L' THEN 'Listed' " +
		        "WHEN 'O' THEN 'OTC' " +
		        "WHEN 'S' THEN 'Synthetic' " +
		        "ELSE I_MARKET_TYPE " +
		    "END MARKET_TYPE_DESC, " +
		    "CASE I_LEAD_MANAGED " +
		        "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		        "ELSE I_LEAD_MANAGED " +
		    "END LEAD_MANAGED_DESC, " +
		    "CASE I_CO_MANAGED " +
		        "WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' " +
		        "ELSE I_CO_MANAGED " +
		    "END CO_MANAGED_DESC " +
 	            "FROM FR_INSTRUMENT_AUD " +
 	            "LEFT JOIN FR_INSTRUMENT_TYPE ON FR_INSTRUMENT_AUD.I_IT_INSTR_TYPE_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID " +
 		    "LEFT JOIN FR_DAYCOUNT_BASIS ON FR_INSTRUMENT_AUD.I_DCB_DAYCOUNT_BASIS_ID = FR_DAYCOUNT_BASIS.DCB_DAYCOUNT_BASIS_ID " +
 		    "LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_INSTRUMENT_AUD.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID " +
 		    "LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_INSTRUMENT_AUD.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID " +
 	            "LEFT JOIN FR_SENIORITY_TYPE ON FR_INSTRUMENT_AUD.I_STD_SENIORITY_TYPE_ID = FR_SENIORITY_TYPE.STD_SENIORITY_TYPE_ID " +
 	            "LEFT JOIN FR_STOCK_EXCHANGE ON FR_INSTRUMENT_AUD.I_SE_EXCHANGE_ID = FR_STOCK_EXCHANGE.SE_EXCHANGE_ID " +
 	            "LEFT JOIN FR_CURRENCY ON FR_INSTRUMENT_AUD.I_CU_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID " +
 	            "LEFT JOIN FR_COUNTRY F_C_O ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_ORIGIN_ID = F_C_O.CO_COUNTRY_ID " +
 	            "LEFT JOIN FR_COUNTRY F_C_R ON FR_INSTRUMENT_AUD.I_CO_COUNTRY_OF_RISK_ID = F_C_R.CO_COUNTRY_ID " +
 	            "LEFT JOIN FR_PRICE_TYPE ON FR_INSTRUMENT_AUD.I_PRT_SHARE_PRICE_TYPE_ID = FR_PRICE_TYPE.PRT_PRICE_TYPE_ID " +
 	            "WHERE I_INSTRUMENT_ID = :1 " +
                 " ORDER BY I_INPUT_TIME ");

			// Bound as a BigDecimal for the single :1 placeholder.
			parameters = new Object[] {convertStringToBigDecimal(instrumentId)};
		}
		
		logger.debug("getInstrumentAudit about to execute statement: [" + statementSQL + " parameter:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getInstrumentAudit statement executed OK");

		for (Row instrumentRow : rows)
		{
			InstrumentAuditDO instrumentAuditDO = new InstrumentAuditDO();
			// A fresh type object for each row, so audit versions never share one.
			InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// Same dialect split as processInstrumentRow: Oracle ids as strings; on Teradata
				// the issuer and guarantor ids go into the Code fields and the party client codes
				// into the Id fields.
				instrumentAuditDO.setInstrumentId((String)instrumentRow.get("I_INSTRUMENT_ID"));
				instrumentAuditDO.setCurrencyId((String) instrumentRow.get("I_CU_CURRENCY_ID"));
				instrumentAuditDO.setIssuerId((String) instrumentRow.get("I_PL_ISSUER_ID"));
				instrumentAuditDO.setGuarantorId((String) instrumentRow.get("I_PL_GUARANTOR_ID"));
				instrumentAuditDO.setUnderlyingInstrId((String) instrumentRow.get("I_UNDERLYING_INSTR_ID"));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				instrumentAuditDO.setInstrumentId(getLongString((BigDecimal)instrumentRow.get("I_INSTRUMENT_ID")));
				instrumentAuditDO.setCurrencyId(getLongString((BigDecimal)instrumentRow.get("I_CU_CURRENCY_ID")));
				instrumentAuditDO.setIssuerCode(getLongString((BigDecimal)instrumentRow.get("I_PL_ISSUER_ID")));
				instrumentAuditDO.setIssuerId((String)instrumentRow.get("ISSUER_PARTY_LEGAL_CLICODE"));
				instrumentAuditDO.setGuarantorCode(getLongString((BigDecimal)instrumentRow.get("I_PL_GUARANTOR_ID")));
				instrumentAuditDO.setGuarantorId((String)instrumentRow.get("GUARANTOR_PARTY_LEGAL_CLICODE"));
				instrumentAuditDO.setUnderlyingInstrId(getLongString((BigDecimal)instrumentRow.get("I_UNDERLYING_INSTR_ID")));
			}

			instrumentAuditDO.setInstrClientCode((String)instrumentRow.get("I_INSTR_CLICODE"));
			instrumentAuditDO.setCountryOfOriginId((String) instrumentRow.get("I_CO_COUNTRY_OF_ORIGIN_ID"));
			instrumentAuditDO.setDaycountBasisId((String) instrumentRow.get("I_DCB_DAYCOUNT_BASIS_ID"));
			instrumentAuditDO.setInstrAliasTypeClicode((String) instrumentRow.get("I_IAT_INSTR_ALIAS_TYPE_CLICODE"));
			instrumentAuditDO.setSeniorityTypeId(getLongValue((BigDecimal)instrumentRow.get("I_STD_SENIORITY_TYPE_ID")));
			instrumentAuditDO.setSharePriceTypeId(getLongValue((BigDecimal)instrumentRow.get("I_PRT_SHARE_PRICE_TYPE_ID")));
			instrumentAuditDO.setExchangeId((String) instrumentRow.get("I_SE_EXCHANGE_ID"));
			instrumentAuditDO.setSysInstId((String) instrumentRow.get("I_SI_SYS_INST_ID"));
			instrumentAuditDO.setCountryOfRiskId((String) instrumentRow.get("I_CO_COUNTRY_OF_RISK_ID"));
			instrumentAuditDO.setInstrTypeId((String) instrumentRow.get("I_IT_INSTR_TYPE_ID"));
			instrumentAuditDO.setDays(getLongString((BigDecimal)instrumentRow.get("I_DAYS")));
			instrumentAuditDO.setClientAmount4(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT4")));
			// Unlike processInstrumentRow, no copy of the loaded status is kept and the shared
			// flag is not decoded in Java; its label comes from SHARED_FLAG_DESC further down.
			instrumentAuditDO.setActive((String)instrumentRow.get("I_ACTIVE"));
			instrumentAuditDO.setExpirationDate((Date) instrumentRow.get("I_EXPIRATION_DATE"));
			instrumentAuditDO.setExDividendDays(getLongString((BigDecimal)instrumentRow.get("I_EX_DIVIDEND_DAYS")));
			instrumentAuditDO.setFirstDeliveryDate((Date) instrumentRow.get("I_FIRST_DELIVERY_DATE"));
			instrumentAuditDO.setIsinCode((String)instrumentRow.get("I_ISIN_CODE"));
			instrumentAuditDO.setClientDate5((Date) instrumentRow.get("I_CLIENT_DATE5"));
			instrumentAuditDO.setTickSize(getDoubleString((BigDecimal)instrumentRow.get("I_TICK_SIZE")));
			instrumentAuditDO.setTickValue(getDoubleString((BigDecimal)instrumentRow.get("I_TICK_VALUE")));
			instrumentAuditDO.setCapFactor(getDoubleString((BigDecimal)instrumentRow.get("I_CAP_FACTOR")));
			instrumentAuditDO.setMinimumDenom(getDoubleString((BigDecimal)instrumentRow.get("I_MINIMUM_DENOM")));
			instrumentAuditDO.setBradyGrowthFactor(getDoubleString((BigDecimal)instrumentRow.get("I_BRADY_GROWTH_FACTOR")));
			instrumentAuditDO.setClientAmount5(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT5")));
			instrumentAuditDO.setTranche((String)instrumentRow.get("I_TRANCHE"));
			instrumentAuditDO.setClientAmount3(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT3")));
			instrumentAuditDO.setBloombergTicker((String)instrumentRow.get("I_BLOOMBERG_TICKER"));
			instrumentAuditDO.setLastCouponDateIncluded((String)instrumentRow.get("I_LAST_COUPON_DATE_INCLUDED"));
			instrumentAuditDO.setManaged((String)instrumentRow.get("I_CO_MANAGED"));		
			instrumentAuditDO.setSourceInputTime((Date) instrumentRow.get("I_SOURCE_INPUT_TIME"));		
			instrumentAuditDO.setClientText1((String)instrumentRow.get("I_CLIENT_TEXT1"));
			instrumentAuditDO.setClientText2((String)instrumentRow.get("I_CLIENT_TEXT2"));
			instrumentAuditDO.setClientText3((String)instrumentRow.get("I_CLIENT_TEXT3"));
			instrumentAuditDO.setClientText4((String)instrumentRow.get("I_CLIENT_TEXT4"));
			instrumentAuditDO.setClientText5((String)instrumentRow.get("I_CLIENT_TEXT5"));
			instrumentAuditDO.setClientText6((String)instrumentRow.get("I_CLIENT_TEXT6"));
			instrumentAuditDO.setClientText7((String)instrumentRow.get("I_CLIENT_TEXT7"));
			instrumentAuditDO.setClientText8((String)instrumentRow.get("I_CLIENT_TEXT8"));
			instrumentAuditDO.setClientText9((String)instrumentRow.get("I_CLIENT_TEXT9"));
			instrumentAuditDO.setClientText10((String)instrumentRow.get("I_CLIENT_TEXT10"));
			instrumentAuditDO.setClientDate1((Date) instrumentRow.get("I_CLIENT_DATE1"));
			instrumentAuditDO.setEqualCouponPayments((String)instrumentRow.get("I_EQUAL_COUPON_PAYMENTS"));
			instrumentAuditDO.setIssueDate((Date) instrumentRow.get("I_ISSUE_DATE"));
			instrumentAuditDO.setInputBy((String)instrumentRow.get("I_INPUT_BY"));
			instrumentAuditDO.setIssuePrice(getDoubleString((BigDecimal)instrumentRow.get("I_ISSUE_PRICE")));
			instrumentAuditDO.setLeadManaged((String)instrumentRow.get("I_LEAD_MANAGED"));
			instrumentAuditDO.setCouponStructure((String)instrumentRow.get("I_COUPON_STRUCTURE"));
			instrumentAuditDO.setLastDeliveryDate((Date) instrumentRow.get("I_LAST_DELIVERY_DATE"));
			instrumentAuditDO.setClientAmount1(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT1")));
			instrumentAuditDO.setSpotDate((Date) instrumentRow.get("I_SPOT_DATE"));
			instrumentAuditDO.setExchPutOrCall((String)instrumentRow.get("I_EXCH_PUT_OR_CALL"));
			instrumentAuditDO.setValidTo((Date) instrumentRow.get("I_VALID_TO"));
			instrumentAuditDO.setUnderwrittenAmount(getDoubleString((BigDecimal)instrumentRow.get("I_UNDERWRITTEN_AMOUNT")));
			instrumentAuditDO.setAuthStatus((String)instrumentRow.get("I_AUTH_STATUS"));
			instrumentAuditDO.setClientAmount2(getDoubleString((BigDecimal)instrumentRow.get("I_CLIENT_AMOUNT2")));
			instrumentAuditDO.setFixingDate((Date) instrumentRow.get("I_FIXING_DATE"));
			instrumentAuditDO.setExchStrikePrice(getDoubleString((BigDecimal)instrumentRow.get("I_EXCH_STRIKE_PRICE")));
			instrumentAuditDO.setValueBasisPoint(getDoubleString((BigDecimal)instrumentRow.get("I_VALUE_BASIS_POINT")));
			instrumentAuditDO.setValidFrom((Date) instrumentRow.get("I_VALID_FROM"));
			instrumentAuditDO.setClientDate3((Date) instrumentRow.get("I_CLIENT_DATE3"));
			instrumentAuditDO.setRuleIdent((String)instrumentRow.get("I_RULE_IDENT"));
			instrumentAuditDO.setClientDate4((Date) instrumentRow.get("I_CLIENT_DATE4"));
			instrumentAuditDO.setCoupon(getDoubleString((BigDecimal)instrumentRow.get("I_COUPON")));
			instrumentAuditDO.setPrimaryPaymentDate((Date) instrumentRow.get("I_PRIMARY_PAYMENT_DATE"));
			instrumentAuditDO.setGovtGuaranteed((String)instrumentRow.get("I_GOVT_GUARANTEED"));
			instrumentAuditDO.setCallNoticePeriod(getLongString((BigDecimal)instrumentRow.get("I_CALL_NOTICE_PERIOD")));
			instrumentAuditDO.setDeleteTime((Date) instrumentRow.get("I_DELETE_TIME"));
			instrumentAuditDO.setIndexSpread(getDoubleString((BigDecimal)instrumentRow.get("I_INDEX_SPREAD")));
			instrumentAuditDO.setInputTime((Date) instrumentRow.get("I_INPUT_TIME"));
			instrumentAuditDO.setReferenceRate(getDoubleString((BigDecimal)instrumentRow.get("I_REFERENCE_RATE")));
			instrumentAuditDO.setPoolFactor(getDoubleString((BigDecimal)instrumentRow.get("I_POOL_FACTOR")));
			instrumentAuditDO.setTicker((String)instrumentRow.get("I_TICKER"));
			instrumentAuditDO.setConvertible((String)instrumentRow.get("I_CONVERTIBLE"));
			instrumentAuditDO.setCallable((String)instrumentRow.get("I_CALLABLE"));
			instrumentAuditDO.setLastCouponRate(getDoubleString((BigDecimal)instrumentRow.get("I_LAST_COUPON_RATE")));
			instrumentAuditDO.setMaturityPrice(getDoubleString((BigDecimal)instrumentRow.get("I_MATURITY_PRICE")));
			instrumentAuditDO.setGreyMarketStartDate((Date) instrumentRow.get("I_GREY_MARKET_START_DATE"));
			instrumentAuditDO.setExDividendDate((Date) instrumentRow.get("I_EX_DIVIDEND_DATE"));
			instrumentAuditDO.setLastTradingDay((String)instrumentRow.get("I_LAST_TRADING_DAY"));
			instrumentAuditDO.setCouponsPerYear(getLongString((BigDecimal)instrumentRow.get("I_COUPONS_PER_YEAR")));
			instrumentAuditDO.setContractRate(getDoubleString((BigDecimal)instrumentRow.get("I_CONTRACT_RATE")));
			instrumentAuditDO.setFirstAccrueDate((Date) instrumentRow.get("I_FIRST_ACCRUE_DATE"));
			instrumentAuditDO.setInstrDescLine2((String)instrumentRow.get("I_INSTR_DESC_LINE2"));
			instrumentAuditDO.setNewIssue((String)instrumentRow.get("I_NEW_ISSUE"));
			instrumentAuditDO.setAuthBy((String)instrumentRow.get("I_AUTH_BY"));
			instrumentAuditDO.setCalOrBusdaysExdiv((String)instrumentRow.get("I_CAL_OR_BUSDAYS_EXDIV"));
			instrumentAuditDO.setTotalIssueSize(getDoubleString((BigDecimal)instrumentRow.get("I_TOTAL_ISSUE_SIZE")));
			instrumentAuditDO.setInstrDescLine1((String)instrumentRow.get("I_INSTR_DESC_LINE1"));
			instrumentAuditDO.setRedemptionPrice(getDoubleString((BigDecimal)instrumentRow.get("I_REDEMPTION_PRICE")));
			instrumentAuditDO.setSharedFlag((String)instrumentRow.get("I_SHARED_FLAG"));
			instrumentAuditDO.setNoOfCaplets(getLongString((BigDecimal)instrumentRow.get("I_NO_OF_CAPLETS")));
			instrumentAuditDO.setSedolCode((String)instrumentRow.get("I_SEDOL_CODE"));
			instrumentAuditDO.setFungibleRateType((String)instrumentRow.get("I_FUNGIBLE_RATE_TYPE"));
			instrumentAuditDO.setLastCouponDate((Date) instrumentRow.get("I_LAST_COUPON_DATE"));
			instrumentAuditDO.setRollOverIndicator((String)instrumentRow.get("I_ROLL_OVER_INDICATOR"));
			instrumentAuditDO.setClientDate2((Date) instrumentRow.get("I_CLIENT_DATE2"));
			instrumentAuditDO.setMarketType((String)instrumentRow.get("I_MARKET_TYPE"));
			instrumentAuditDO.setNextCouponDate((Date) instrumentRow.get("I_NEXT_COUPON_DATE"));
			instrumentTypeDO.setInstrumentTypeId((String)instrumentRow.get("I_IT_INSTR_TYPE_ID"));
			instrumentTypeDO.setInstrumentTypeName((String)instrumentRow.get("IT_INSTR_TYPE_NAME"));
			instrumentAuditDO.setGuarantorName((String) instrumentRow.get("GUARANTOR_FULL_LEGAL_NAME"));
			instrumentAuditDO.setIssuerName((String) instrumentRow.get("ISSUER_FULL_LEGAL_NAME"));
			// Labels come ready-made from the audit query; on Oracle they rely on
			// SELECT_INSTRUMENT_AUDIT returning columns under these same aliases.
			instrumentAuditDO.setSharedFlagDesc((String) instrumentRow.get("SHARED_FLAG_DESC"));
			instrumentAuditDO.setDaycountBasisCliCode((String) instrumentRow.get("DCB_DAYCOUNT_BASIS_CLICODE"));
			instrumentAuditDO.setExchPutOrCallDesc((String) instrumentRow.get("EXCH_PUT_OR_CALL_DESC"));
			instrumentAuditDO.setFungibleRateTypeDesc((String) instrumentRow.get("FUNGIBLE_RATE_TYPE_DESC"));
			instrumentAuditDO.setConvertibleDesc((String) instrumentRow.get("CONVERTIBLE_DESC"));
			instrumentAuditDO.setCallableDesc((String) instrumentRow.get("CALLABLE_DESC"));
			instrumentAuditDO.setNewIssueDesc((String) instrumentRow.get("NEW_ISSUE_DESC"));
			instrumentAuditDO.setSeniorityTypeCliCode((String)instrumentRow.get("STD_SENIORITY_CLIENT_CODE"));
			instrumentAuditDO.setExchangeCliCode((String)instrumentRow.get("SE_EXCHANGE_CLIENT_CODE"));
			instrumentAuditDO.setCurrencyDesc((String) instrumentRow.get("CURRENCY_DESC"));
			instrumentAuditDO.setCountryOfOriginDesc((String) instrumentRow.get("COUNTRY_ORIGIN_DESC"));
			instrumentAuditDO.setCountryOfRiskDesc((String) instrumentRow.get("COUNTRY_RISK_DESC"));
			instrumentAuditDO.setGovtGuaranteedDesc((String) instrumentRow.get("GOVT_GUARANTEED_DESC"));
			instrumentAuditDO.setSharePriceTypeDesc((String) instrumentRow.get("PRICE_TYPE_DESC"));
			instrumentAuditDO.setRollOverIndicatorDesc((String) instrumentRow.get("ROLL_OVER_INDICATOR_DESC"));
			instrumentAuditDO.setCalOrBusdaysExdivDesc((String) instrumentRow.get("CAL_OR_BUSDAYS_EXDIV_DESC"));
			instrumentAuditDO.setEqualCouponPaymentsDesc((String) instrumentRow.get("EQUAL_COUPON_PAYMENTS_DESC"));
			instrumentAuditDO.setLastCouponDateIncludedDesc((String) instrumentRow.get("LAST_COUPON_DATE_INCLUDED_DESC"));
			instrumentAuditDO.setCouponStructureDesc((String) instrumentRow.get("COUPON_STRUCTURE_DESC"));
			instrumentAuditDO.setMarketTypeDesc((String) instrumentRow.get("MARKET_TYPE_DESC"));
			instrumentAuditDO.setLeadManagedDesc((String) instrumentRow.get("LEAD_MANAGED_DESC"));
			instrumentAuditDO.setManagedDesc((String) instrumentRow.get("CO_MANAGED_DESC"));			
			instrumentAuditDO.setNonPerforming((String) instrumentRow.get("I_NON_PERFORMING"));
			instrumentAuditDO.setOverdueDate((Date) instrumentRow.get("I_OVERDUE_DATE"));
			instrumentAuditDO.setLoanLossCalcReq((String) instrumentRow.get("I_LOAN_LOSS_CALC_REQ"));
			instrumentAuditDO.setCfeRoundingDigits(getLongString((BigDecimal)instrumentRow.get("I_CASHFLOENG_ROUNDING_DIGITS")));
			// The type is attached last, after both its id and its name are set.
			instrumentAuditDO.setInstrumentType(instrumentTypeDO);

			auditData.add(instrumentAuditDO);
		}

		logger.debug("getInstrumentAudit <exit>");

		return auditData;
	}
	
	/**
	 * Records a deletion request for each given cross-reference inside one transaction: for every
	 * item it inserts a lookup record with action D through addInstrumentCrossRefRecord, then a
	 * control record pointing at the generated id. All items commit together, and an SQLException
	 * at any item rolls back every one already inserted. An empty list commits without inserting
	 * anything.
	 */
	public void deleteInstrumentCrossReferences(List<InstrumentCrossRefDO> instrumentCrossRefList) throws SDRException {

		logger.debug("deleteInstrumentCrossReferences <entry>");

		Connection 	conn 				= DatabaseUtil.getConnection();

		try {
			// Auto-commit off, so the lookup records and their control records become visible only
			// together, at the single commit.
			conn.setAutoCommit(false);

			AuthorisationDO				authDO 		= null;
			AuthorisationDAO			authDAO 	= new AuthorisationDAO();

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// Teradata only: the control table and the lookup authorisation table are locked
				// for write on this connection before the first insert.
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT_LOOKUP FOR WRITE;");
			}

			// Items are handled in list order; each gets its own generated id and its own control
			// record.
			for (InstrumentCrossRefDO instrCrossRefDO : instrumentCrossRefList)
			{

				// Returns the generated ILA_AUTH_ID of the new lookup record, which becomes the
				// control record's TableRowId below.
				long last_seq = addInstrumentCrossRefRecord(conn, instrCrossRefDO, "D");

				authDO = new AuthorisationDO();
				// The control record is attributed to the cross-reference's own inputBy, not to a
				// session user.
				authDO.setUserId(instrCrossRefDO.getInputBy());
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
				{
					// Both dialects use the same table and key column names here.
					authDO.setTableName("FR_AUTH_INSTRUMENT_LOOKUP");
					authDO.setPrimaryKeyColumn("ILA_AUTH_ID");
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT_LOOKUP");
					authDO.setPrimaryKeyColumn("ILA_AUTH_ID");
				}
				authDO.setTableRowId(String.valueOf(last_seq));
				// The description names the instrument id, e.g. "Deleted X-REF Record for
				// Instrument Lookup: 1024.".
				authDO.setChangeDescription("Deleted X-REF Record for Instrument Lookup: " + instrCrossRefDO.getInstrumentId() + ".");
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);

			}

			// One commit after the loop; nothing from this call is committed before it.
			conn.commit();
		}
		catch (SQLException se) {
			// If the rollback itself fails, that rollback error is logged and wrapped instead, and
			// the method leaves from here.
			try {
				conn.rollback();
			} catch (SQLException e) {
				logger.error("deleteInstrumentCrossReferences: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}

			logger.error("deleteInstrumentCrossReferences: ", se);

			throw new SDRException("Unable to execute SQL statement", se);
		}
		catch (Exception e)
		{
			// Other exceptions are logged and wrapped without an explicit rollback; the connection
			// is still closed in the finally block.
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		}
		finally {
			// The connection is always closed; an SDRException thrown here replaces any exception
			// already propagating from the try or catch blocks.
			if (conn !=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("deleteInstrumentCrossReferences: ", e);

					throw new SDRException("Unable to execute SQL statement", e);
				}
			}
		}

		logger.debug("deleteInstrumentCrossReferences <exit>");

	}
	
	/**
	 * Records a deletion request for each given instrument inside one transaction. For each item
	 * it reloads the full stored record on this connection through getInstrument, copies across
	 * only the GUI updater and inputBy from the request object, sets the status to "I", and
	 * inserts it with action D; a control record naming the generated id follows. The acting user
	 * comes from the user argument, not from the items.
	 */
	public void deleteInstruments(List<InstrumentDO> instruments, FDRUser user) throws SDRException {

		logger.debug("deleteInstrument <entry>");

		// grab a connection
		Connection 	conn = DatabaseUtil.getConnection();

		try {
			// Every instrument in the list is inserted under this one transaction, so either all
			// deletion requests are committed or none.
			conn.setAutoCommit(false);
			
			AuthorisationDO				authDO 		= null;
			AuthorisationDAO			authDAO 	= new AuthorisationDAO();
			
			// Teradata only: the control table and FR_AUTH_INSTRUMENT are locked for write before
			// the first read and insert.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT FOR WRITE;");
			}
			
			for (InstrumentDO instrForDeleteDO : instruments)
			{
				// Reloading gives the insert every stored column of the instrument, not just the
				// fields present on the request object.
				InstrumentDO instrDO = getInstrument(conn, instrForDeleteDO.getInstrumentId());

				/**
				 * Identify the GUI version the data record was sourced from.
				 */
				instrDO.setGuiUpdater(instrForDeleteDO.getGuiUpdater());
				
				instrDO.setInputBy(instrForDeleteDO.getInputBy());
				// Status "I" is written into the D record, so the row requested for deletion also
				// reads as inactive.
				instrDO.setActive("I");
				
				// addInstrumentRecord also overwrites SysInstId and RuleIdent on instrDO before
				// binding.
				long last_seq = addInstrumentRecord(conn, instrDO, user, "D");

				authDO = new AuthorisationDO();
				// The control record names the acting user, while the copied inputBy goes into the
				// instrument record itself.
				authDO.setUserId(user.getUserName());
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT");
					authDO.setPrimaryKeyColumn("IA_AUTH_ID");
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					/**
					 * If it's the sdr GUI then use FR_AUTH_INSTRUMENT else use the 
					 * FR_AUTH_INSTRUMENT_PRODUCT table.
					 */
					if("I".equals(instrDO.getGuiUpdater()))
					{
						authDO.setTableName("FR_AUTH_INSTRUMENT");
					}
					else
					{
						authDO.setTableName("FR_AUTH_INSTRUMENT_PRODUCT");
					}
					authDO.setPrimaryKeyColumn("IA_AUTH_ID");
				}
				authDO.setTableRowId(String.valueOf(last_seq));
				// The description uses the same "I" test on both dialects; a null GUI updater
				// gives e.g. "Delete Record for Instrument (Product): 1024.".
				if("I".equals(instrDO.getGuiUpdater()))
				{
					authDO.setChangeDescription("Delete Record for Instrument: " + instrDO.getInstrumentId() + ".");
				}
				else
				{
					authDO.setChangeDescription("Delete Record for Instrument (Product): " + instrDO.getInstrumentId() + ".");
				}
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);
			}
			
			conn.commit();
		}
		catch (SQLException se) {
			try {
				conn.rollback();
			} catch (SQLException e) {
				logger.error("deleteInstrument: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}

			logger.error("deleteInstrument: ", se);

			throw new SDRException("Unable to execute SQL statement", se);
		}
		catch (Exception e)
		{
			// This catch also rolls back, so a non-SQL failure part way through the list discards
			// the records already inserted for earlier items; a failure of that rollback is only
			// logged before the original error is wrapped.
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException re) {
					logger.error("deleteInstrument: ", re);
				}
			}
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		}
		finally {
			if (conn !=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("deleteInstrument: ", e);

					throw new SDRException("Unable to execute SQL statement", e);
				}
			}
		}

		logger.debug("deleteInstrument <exit>");
	}
	
	/**
	 * Records an update request by inserting the caller's InstrumentDO, as given, with action U,
	 * plus its control record, in one transaction. Unlike deleteInstruments nothing is reloaded,
	 * so every column comes from the passed object, and a field left unset is inserted unset.
	 */
	public void updateInstrument(InstrumentDO instrumentDO, FDRUser user) throws SDRException {

		logger.debug("updateInstrument <entry>");

		// grab a connection
		Connection 	conn = DatabaseUtil.getConnection();

		try {
			conn.setAutoCommit(false);
			
			AuthorisationDO				authDO 		= null;
			AuthorisationDAO			authDAO 	= new AuthorisationDAO();

			// Teradata only: locks the control table and FR_AUTH_INSTRUMENT for write before the
			// insert.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT FOR WRITE;");
			}

			// The returned IA_AUTH_ID links the control record to the inserted row.
			long last_seq = addInstrumentRecord(conn, instrumentDO, user, "U");
			
			authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_INSTRUMENT");
				authDO.setPrimaryKeyColumn("IA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// If it's the sdr GUI then use FR_AUTH_INSTRUMENT else use the FR_AUTH_INSTRUMENT_PRODUCT table.
				if("I".equals(instrumentDO.getGuiUpdater()))
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT");
				}
				else
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT_PRODUCT");
				}

				authDO.setPrimaryKeyColumn("IA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			// Oracle always uses FR_AUTH_INSTRUMENT as the table, but the description still
			// switches on the GUI updater, e.g. "Update Record for Instrument: 1024." when it is
			// "I".
			if("I".equals(instrumentDO.getGuiUpdater()))
			{
				authDO.setChangeDescription("Update Record for Instrument: " + instrumentDO.getInstrumentId() + ".");
			}
			else
			{
				authDO.setChangeDescription("Update Record for Instrument (Product): " + instrumentDO.getInstrumentId() + ".");
			}
			authDO.setAction("U");
			authDAO.insertAuthCtlRecord(conn, authDO);
				
			conn.commit();
		}
		catch (SQLException se) {
			try {
				conn.rollback();
			} catch (SQLException e) {
				logger.error("updateInstrument: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}

			logger.error("updateInstrument: ", se);

			throw new SDRException("Unable to execute SQL statement", se);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		}
		finally {
			if (conn !=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("updateInstrument: ", e);

					throw new SDRException("Unable to execute SQL statement", e);
				}
			}
		}

		logger.debug("updateInstrument <exit>");
	}
	
	/**
	 * On Teradata, calls the Seq_gui_FR_INSTRUMENT_p procedure with no inputs and one BIGINT out
	 * parameter and returns that value as text, e.g. 5001L gives "5001". The value is used only
	 * when the first returned item is a Long; any other outcome, and every Oracle call, returns
	 * the empty string. An SQLException from the call is wrapped in SDRException.
	 */
	public String getInstrumentSequence() throws SDRException
	{
		logger.debug("getInstrumentSequence <entry>");
        
        String ret = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
       		String statementSQL = "Seq_gui_FR_INSTRUMENT_p";
    		List<Integer> outParamTypes  = new LinkedList<Integer>();
    		outParamTypes.add(Integer.valueOf(java.sql.Types.BIGINT));
    		
    		logger.debug("getInstrumentSequence about to execute procedure: [" + statementSQL + " ]");
    		
    		try {

    			// An empty input list is passed because the procedure is given no inputs;
    			// outParamTypes declares the single BIGINT result.
    			List<Object> outParams = callProcGetRets(statementSQL, new LinkedList(), outParamTypes);
				if (outParams.size() > 0 && outParams.get(0) instanceof Long && outParams.get(0) != null)
				{
					ret = String.valueOf(outParams.get(0));
				}
				
			} catch (SQLException e) {
				logger.error("getInstrumentSequence: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}
		}
    	logger.debug("getInstrumentSequence::Sequence number:"+ ret);
		logger.debug("getInstrumentSequence <exit>");
		
		return ret;
	}
	
	public void addInstrument(InstrumentDO instrumentDO, FDRUser user) throws SDRException {

		logger.debug("addInstrument <entry>");

		// grab a connection
		Connection 	conn = DatabaseUtil.getConnection();

		try {
			// Auto-commit off, so the instrument record and its control record commit together or
			// not at all.
			conn.setAutoCommit(false);
			
			// Teradata only: locks the control table and FR_AUTH_INSTRUMENT for write before the
			// insert.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT FOR WRITE;");
			}
			
			// Action "I" ends up bound twice in the record, in both the first and the thirtieth
			// position of the parameter array.
			long last_seq = addInstrumentRecord(conn, instrumentDO, user, "I");
			
			logger.debug("addLookup::seqNum::"+last_seq);

			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_INSTRUMENT");
				authDO.setPrimaryKeyColumn("IA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				/**
				 * If it's the sdr GUI then use FR_AUTH_INSTRUMENT else use the 
				 * FR_AUTH_INSTRUMENT_PRODUCT table.
				 */
				if("I".equals(instrumentDO.getGuiUpdater()))
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT");
				}
				else
				{
					authDO.setTableName("FR_AUTH_INSTRUMENT_PRODUCT");
				}
				authDO.setPrimaryKeyColumn("IA_AUTH_ID");
			}
			// The generated IA_AUTH_ID goes in as text, e.g. 73 becomes "73", and identifies the
			// inserted row the control record refers to.
			authDO.setTableRowId(String.valueOf(last_seq));
			if("I".equals(instrumentDO.getGuiUpdater()))
			{
				authDO.setChangeDescription("Insert Record for Instrument: " + instrumentDO.getInstrumentId() + ".");
			}
			else
			{
				authDO.setChangeDescription("Insert Record for Instrument (Product): " + instrumentDO.getInstrumentId() + ".");
			}
			authDO.setAction("I");
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);

			conn.commit();
		}
		catch (SQLException se) {
			try {
				conn.rollback();
			} catch (SQLException e) {
				logger.error("addInstrument: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}

			logger.error("addInstrument: ", se);

			throw new SDRException("Unable to execute SQL statement", se);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		}
		finally {
			if (conn !=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("addInstrument: ", e);

					throw new SDRException("Unable to execute SQL statement", e);
				}
			}

		}

		logger.debug("addInstrument <exit>");
	}
	
	/**
	 * Records a request for a new cross-reference: one lookup record with action I, then its
	 * control record attributed to the DO's inputBy, committed together.
	 * checkInstrumentLookupUnique and checkDuplicateClientStaticLookups are not run here.
	 */
	public void addInstrumentCrossReference(InstrumentCrossRefDO instrumentCrossRefDO) throws SDRException {
		
		logger.debug("addInstrumentCrossReference <entry>");

		// grab a connection
		Connection 	conn = DatabaseUtil.getConnection();

		try {
			conn.setAutoCommit(false);
			
			// Teradata only: locks the control table and the lookup authorisation table for write
			// before the insert.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTRUMENT_LOOKUP FOR WRITE;");
			}
			
			long last_seq = addInstrumentCrossRefRecord(conn, instrumentCrossRefDO, "I");
			
			logger.debug("addLookup::seqNum::"+last_seq);

			AuthorisationDO authDO = new AuthorisationDO();
			// As in deleteInstrumentCrossReferences, the user id is the cross-reference's inputBy.
			authDO.setUserId(instrumentCrossRefDO.getInputBy());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_INSTRUMENT_LOOKUP");
				authDO.setPrimaryKeyColumn("ILA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_INSTRUMENT_LOOKUP");
				authDO.setPrimaryKeyColumn("ILA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Inserted X-REF Record for Instrument: " + instrumentCrossRefDO.getInstrumentId() + ".");
			authDO.setAction("I");
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);

			conn.commit();
		}
		catch (SQLException se) {
			try {
				conn.rollback();
			} catch (SQLException e) {
				logger.error("addInstrumentCrossReference: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}

			logger.error("addInstrumentCrossReference: ", se);

			throw new SDRException("Unable to execute SQL statement", se);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		}
		finally {
			if (conn !=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("addInstrumentCrossReference: ", e);

					throw new SDRException("Unable to execute SQL statement", e);
				}
			}

		}

		logger.debug("addInstrumentCrossReference <exit>");
	}
	
	/**
	 * Inserts one lookup authorisation row for the given action on the caller's connection and
	 * returns its generated key. The six bind values are action, alias type, lookup key, client
	 * code, instrument id and input by, in that order, which must match the placeholders of the
	 * INSERT_AUTH_INSTRUMENT_LOOKUP text of both dialects. Only the instrument id changes type: a
	 * string on Oracle, a BigDecimal on Teradata.
	 */
	private long addInstrumentCrossRefRecord(Connection conn, InstrumentCrossRefDO instrumentCrossRefDO, String action) throws SQLException {

		logger.debug("addInstrumentCrossRefRecord <entry>");

		String 			statementSQL 	= "";
		Object			objInstrumentId = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.INSERT_AUTH_INSTRUMENT_LOOKUP;
			objInstrumentId = instrumentCrossRefDO.getInstrumentId();
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.INSERT_AUTH_INSTRUMENT_LOOKUP);
			objInstrumentId = convertStringToBigDecimal(instrumentCrossRefDO.getInstrumentId());
		}
		
		Object[] parameters = new Object[] {	action,
												instrumentCrossRefDO.getInstAliasTypeClicode(),
												instrumentCrossRefDO.getLookupKey(),
												instrumentCrossRefDO.getClientCode(),
												objInstrumentId,
												instrumentCrossRefDO.getInputBy()};

		// Arrays.asList gives a list view over the same array, so both hold the same six values;
		// the Oracle helper takes the list and the Teradata helper the array.
		List<Object> 	params 			= Arrays.asList(parameters);
		// Stays 0 if the dialect is neither Oracle nor Teradata.
		long ID = 0;

		logger.debug("addInstrumentCrossRefRecord about to execute statement: [" + statementSQL +	" parameters:" +  Arrays.toString(parameters) + "]");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// On Oracle, saveObjectGetIDs returns the generated key, taken as a long.
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			// On Teradata the key is read back from column ILA_AUTH_ID; only the first returned
			// value is used, converted by ObjectFormatter.getLong.
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"ILA_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}

		logger.debug("addInstrumentCrossRefRecord <exit>");

		return ID;
	}
	
	/**
	 * Inserts one instrument authorisation row on the caller's connection and returns its
	 * generated IA_AUTH_ID. Because SysInstId and RuleIdent are written onto the caller's own
	 * object before the parameters are built, those values are both bound and left on that object
	 * after the call. The dialect then decides the positional parameter array and the
	 * INSERT_AUTH_INSTRUMENT text.
	 */
	private long addInstrumentRecord(Connection conn, InstrumentDO instrDO, FDRUser user, String action) throws SQLException {

		logger.debug("addInstrumentRecord <entry>");

		// populate the sys inst id and rule ident for static instruments
		instrDO.setSysInstId("Client Static");
		instrDO.setRuleIdent("MANUAL");
		logger.debug("addInstrumentRecord instrDO.getSourceInputTime="+(instrDO.getSourceInputTime()!=null?instrDO.getSourceInputTime().toString():""));


		Object[]		parameters	= null;
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			parameters = getOracleParametersForInsert(instrDO, user, action);
			
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			parameters = getTeradataParametersForInsert(instrDO, user, action);
		}

		logger.debug("addInstrumentRecord parameters before copy to List:["+Arrays.toString(parameters)+"]");
		
		// Oracle's saveObjectGetIDs takes a List, so the array is also wrapped; the Teradata path
		// uses the array itself.
		List<Object> 	params 			= Arrays.asList(parameters);

		String 			statementSQL	= "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.INSERT_AUTH_INSTRUMENT;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.INSERT_AUTH_INSTRUMENT);
		}
		
		long ID = 0;
		logger.debug("addInstrumentRecord about to execute statement: [" + statementSQL +	" parameters:" +  Arrays.toString(parameters) + "]");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();

		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			// On Teradata the key is obtained by reading IA_AUTH_ID back; the first value is
			// converted to long.
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"IA_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		
		logger.debug("addInstrumentRecord <exit>");
		return ID;
	}
	
	/**
	 * Builds the positional bind values for the Oracle insert; this order is the contract with
	 * INSERT_AUTH_INSTRUMENT, so a new column needs its getter at the matching position. action is
	 * bound twice, first and thirtieth. Ids go in as strings, decimal amounts and rates pass
	 * through convertStringToBigDecimal, and counts and dates are bound as the DO returns them.
	 * The last three values are the acting user's name, the revenue recognition type and the GUI
	 * updater.
	 */
	private Object[] getOracleParametersForInsert(InstrumentDO instrDO, FDRUser user, String action)
	{
		Object[]		parameters	= new Object[]
		{
			action, instrDO.getInstrumentId(), instrDO.getInstrTypeId(),
			instrDO.getSharedFlag(), instrDO.getCountryOfOriginId(),
			instrDO.getCurrencyId(), instrDO.getDaycountBasisId(),
			instrDO.getInstrAliasTypeClicode(),
			instrDO.getSeniorityTypeId(), instrDO
					.getIssuerId(), instrDO.getGuarantorId(),
			instrDO.getSharePriceTypeId(), instrDO.getExchangeId(),
			instrDO.getSysInstId(), instrDO.getCountryOfRiskId(),
			instrDO.getUnderlyingInstrId(), instrDO.getDays(),
			instrDO.getExpirationDate(), instrDO
					.getExDividendDays(), instrDO.getInstrClientCode(),
			instrDO.getFirstDeliveryDate(),
			convertStringToBigDecimal(instrDO.getTickValue()), convertStringToBigDecimal(instrDO.getTickSize()),
			instrDO.getIsinCode(),
			convertStringToBigDecimal(instrDO.getMinimumDenom()),
			convertStringToBigDecimal(instrDO.getBradyGrowthFactor()), instrDO
					.getTranche(),
			instrDO.getBloombergTicker(), instrDO	.getManaged(),
			action, instrDO.getSourceInputTime(), instrDO.getEqualCouponPayments(), instrDO
					.getIssueDate(), instrDO.getClientText1(),
			instrDO.getClientText2(), instrDO.getClientText3(),
			instrDO.getClientText4(), instrDO.getClientText5(),
			instrDO.getClientText6(), instrDO.getClientText7(),
			instrDO.getClientText8(), instrDO.getClientText9(),
			instrDO.getClientText10(),instrDO.getClientDate1(),
			instrDO.getClientDate2(),instrDO.getClientDate3(),
			instrDO.getClientDate4(),instrDO.getClientDate5(),
			convertStringToBigDecimal(instrDO.getClientAmount1()), convertStringToBigDecimal(instrDO.getClientAmount2()), 
			convertStringToBigDecimal(instrDO.getClientAmount3()), convertStringToBigDecimal(instrDO.getClientAmount4()),
			convertStringToBigDecimal(instrDO.getClientAmount5()), instrDO.getInstrDescLine1(),
			instrDO.getInstrDescLine2(), convertStringToBigDecimal(instrDO.getIssuePrice()),
			instrDO.getLeadManaged(), instrDO.getCouponStructure(),
			instrDO.getLastCouponDateIncluded(), instrDO.getLastDeliveryDate(),
			instrDO.getSpotDate(), instrDO.getExchPutOrCall(),
			convertStringToBigDecimal(instrDO.getUnderwrittenAmount()), instrDO.getFixingDate(),
			convertStringToBigDecimal(instrDO.getExchStrikePrice()), convertStringToBigDecimal(instrDO.getValueBasisPoint()),
			instrDO.getRuleIdent(), convertStringToBigDecimal(instrDO.getCoupon()),
			instrDO.getPrimaryPaymentDate(), instrDO.getGovtGuaranteed(),
			instrDO.getCallNoticePeriod(), convertStringToBigDecimal(instrDO.getIndexSpread()),
			convertStringToBigDecimal(instrDO.getReferenceRate()), convertStringToBigDecimal(instrDO.getPoolFactor()),
			instrDO.getTicker(), instrDO.getConvertible(),
				instrDO.getCallable(), convertStringToBigDecimal(instrDO.getLastCouponRate()),
				instrDO.getLastCouponDate(), instrDO.getLastTradingDay(),
				convertStringToBigDecimal(instrDO.getMaturityPrice()), instrDO.getGreyMarketStartDate(),
				instrDO.getExDividendDate(), instrDO.getCouponsPerYear(),
				convertStringToBigDecimal(instrDO.getContractRate()), instrDO.getFirstAccrueDate(),
				instrDO.getNewIssue(), instrDO.getCalOrBusdaysExdiv(),
				convertStringToBigDecimal(instrDO.getTotalIssueSize()), convertStringToBigDecimal(instrDO.getRedemptionPrice()),
				instrDO.getNoOfCaplets(), instrDO.getSedolCode(),
				instrDO.getFungibleRateType(), instrDO.getRollOverIndicator(), instrDO.getMarketType(), instrDO.getNextCouponDate(),
				convertStringToBigDecimal(instrDO.getCapFactor()), instrDO.getActive(), 
				user.getUserName(), instrDO.getRevenueRecogType(), instrDO.getGuiUpdater()
			};
		
			return parameters;
	}
	
	/**
	 * Same order as the Oracle array with two differences: the instrument, currency and underlying
	 * ids, and the issuer and guarantor codes instead of ids, are converted to BigDecimal; and
	 * four more values, non-performing flag, overdue date, loan-loss flag and rounding digits, sit
	 * between the revenue recognition type and the GUI updater. The Teradata
	 * INSERT_AUTH_INSTRUMENT text must take its placeholders in exactly this order.
	 */
	private Object[] getTeradataParametersForInsert(InstrumentDO instrDO, FDRUser user, String action)
	{
			Object[] parameters = new Object[]
			{
				action, convertStringToBigDecimal(instrDO.getInstrumentId()), instrDO.getInstrTypeId(),
				instrDO.getSharedFlag(), instrDO.getCountryOfOriginId(),
				convertStringToBigDecimal(instrDO.getCurrencyId()), instrDO.getDaycountBasisId(),
				instrDO.getInstrAliasTypeClicode(),
				instrDO.getSeniorityTypeId(), convertStringToBigDecimal(instrDO
						.getIssuerCode()), convertStringToBigDecimal(instrDO.getGuarantorCode()),
				instrDO.getSharePriceTypeId(), instrDO.getExchangeId(),
				instrDO.getSysInstId(), instrDO.getCountryOfRiskId(),
				convertStringToBigDecimal(instrDO.getUnderlyingInstrId()), instrDO.getDays(),
				instrDO.getExpirationDate(), instrDO
						.getExDividendDays(), instrDO.getInstrClientCode(),
				instrDO.getFirstDeliveryDate(),
				convertStringToBigDecimal(instrDO.getTickValue()), convertStringToBigDecimal(instrDO.getTickSize()),
				instrDO.getIsinCode(),
				convertStringToBigDecimal(instrDO.getMinimumDenom()),
				convertStringToBigDecimal(instrDO.getBradyGrowthFactor()), instrDO
						.getTranche(),
				instrDO.getBloombergTicker(), instrDO	.getManaged(),
				action, instrDO.getSourceInputTime(), instrDO.getEqualCouponPayments(), instrDO
						.getIssueDate(), instrDO.getClientText1(),
				instrDO.getClientText2(), instrDO.getClientText3(),
				instrDO.getClientText4(), instrDO.getClientText5(),
				instrDO.getClientText6(), instrDO.getClientText7(),
				instrDO.getClientText8(), instrDO.getClientText9(),
				instrDO.getClientText10(),instrDO.getClientDate1(),
				instrDO.getClientDate2(),instrDO.getClientDate3(),
				instrDO.getClientDate4(),instrDO.getClientDate5(),
				convertStringToBigDecimal(instrDO.getClientAmount1()), convertStringToBigDecimal(instrDO.getClientAmount2()), 
				convertStringToBigDecimal(instrDO.getClientAmount3()), convertStringToBigDecimal(instrDO.getClientAmount4()),
				convertStringToBigDecimal(instrDO.getClientAmount5()), instrDO.getInstrDescLine1(),
				instrDO.getInstrDescLine2(), convertStringToBigDecimal(instrDO.getIssuePrice()),
				instrDO.getLeadManaged(), instrDO.getCouponStructure(),
				instrDO.getLastCouponDateIncluded(), instrDO.getLastDeliveryDate(),
				instrDO.getSpotDate(), instrDO.getExchPutOrCall(),
				convertStringToBigDecimal(instrDO.getUnderwrittenAmount()), instrDO.getFixingDate(),
				convertStringToBigDecimal(instrDO.getExchStrikePrice()), convertStringToBigDecimal(instrDO.getValueBasisPoint()),
				instrDO.getRuleIdent(), convertStringToBigDecimal(instrDO.getCoupon()),
				instrDO.getPrimaryPaymentDate(), instrDO.getGovtGuaranteed(),
				instrDO.getCallNoticePeriod(), convertStringToBigDecimal(instrDO.getIndexSpread()),
				convertStringToBigDecimal(instrDO.getReferenceRate()), convertStringToBigDecimal(instrDO.getPoolFactor()),
				instrDO.getTicker(), instrDO.getConvertible(),
					instrDO.getCallable(), convertStringToBigDecimal(instrDO.getLastCouponRate()),
					instrDO.getLastCouponDate(), instrDO.getLastTradingDay(),
					convertStringToBigDecimal(instrDO.getMaturityPrice()), instrDO.getGreyMarketStartDate(),
					instrDO.getExDividendDate(), instrDO.getCouponsPerYear(),
					convertStringToBigDecimal(instrDO.getContractRate()), instrDO.getFirstAccrueDate(),
					instrDO.getNewIssue(), instrDO.getCalOrBusdaysExdiv(),
					convertStringToBigDecimal(instrDO.getTotalIssueSize()), convertStringToBigDecimal(instrDO.getRedemptionPrice()),
					instrDO.getNoOfCaplets(), instrDO.getSedolCode(),
					instrDO.getFungibleRateType(), instrDO.getRollOverIndicator(), instrDO.getMarketType(), instrDO.getNextCouponDate(),
					convertStringToBigDecimal(instrDO.getCapFactor()), instrDO.getActive(), 
					user.getUserName(), instrDO.getRevenueRecogType(), instrDO.getNonPerforming(), instrDO.getOverdueDate(),
					instrDO.getLoanLossCalcReq(), instrDO.getCfeRoundingDigits(), instrDO.getGuiUpdater()
				};
		
			return parameters;
	}
	
	/**
	 * Loads active instrument types (IT_ACTIVE = 'A') sorted by name into InstrumentTypeDO
	 * objects; the same query text runs on both dialects and goes through prepareSQL only for
	 * Teradata. Null rows are skipped. getInstrumentTypeBeans builds its beans from this list.
	 */
	public List<InstrumentTypeDO> getInstrumentTypes() {
		
		logger.debug("getInstrumentStatuses <entry>");

		String				statementSQL 			= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME");
		}
		
		logger.debug("getInstruments about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getInstruments statement executed OK");

		List<InstrumentTypeDO> instrumentTypes = new LinkedList<InstrumentTypeDO>();

		for (Row instrumentTypeRow : rows)
		{
			if (instrumentTypeRow != null)
			{
				InstrumentTypeDO	instrumentTypeDO = new InstrumentTypeDO();
				instrumentTypeDO.setInstrumentTypeId((String)instrumentTypeRow.get("IT_INSTR_TYPE_ID"));
				instrumentTypeDO.setInstrumentTypeName((String)instrumentTypeRow.get("IT_INSTR_TYPE_NAME"));
				instrumentTypes.add(instrumentTypeDO);
			}
		}
		
		logger.debug("addInstrumentRecord <exit>");

		return instrumentTypes;
	}
	
	/**
	 * Loads active daycount bases sorted by client code; ids and codes are read as strings on both
	 * dialects, and null rows are skipped. Feeds getDaycountBasisBeans.
	 */
	public List<DaycountBasisDO> getDaycountBasises() {

		logger.debug("getDaycountBasises <entry>");

		String				statementSQL 			= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT DCB_DAYCOUNT_BASIS_ID, DCB_DAYCOUNT_BASIS_CLICODE FROM FR_DAYCOUNT_BASIS WHERE DCB_ACTIVE = 'A' ORDER BY DCB_DAYCOUNT_BASIS_CLICODE";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT DCB_DAYCOUNT_BASIS_ID, DCB_DAYCOUNT_BASIS_CLICODE FROM FR_DAYCOUNT_BASIS WHERE DCB_ACTIVE = 'A' ORDER BY DCB_DAYCOUNT_BASIS_CLICODE");
		}

		logger.debug("getDaycountBasises about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getDaycountBasises statement executed OK");

		List<DaycountBasisDO> daycountBasises = new LinkedList<DaycountBasisDO>();

		for (Row daycountBasisRow : rows)
		{
			if (daycountBasisRow != null)
			{
				DaycountBasisDO	 daycountBasisDO = new DaycountBasisDO();
				daycountBasisDO.setDaycountBasisId((String)daycountBasisRow.get("DCB_DAYCOUNT_BASIS_ID"));
				daycountBasisDO.setDaycountBasisClicode((String)daycountBasisRow.get("DCB_DAYCOUNT_BASIS_CLICODE"));
				daycountBasises.add(daycountBasisDO);
			}
		}
		
		logger.debug("getDaycountBasises <exit>");

		return daycountBasises;
	}
	
	/**
	 * Loads active alias type client codes in sorted order; only the code column is selected, so
	 * each InstrumentAliasTypeDO carries nothing else. Feeds getInstrumentAliasTypeBeans.
	 */
	public List<InstrumentAliasTypeDO> getInstrumentAliasTypes() {

		logger.debug("getInstrumentAliasTypes <entry>");

		String				statementSQL 			= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT IAT_INSTR_ALIAS_TYPE_CLICODE FROM FR_INSTR_ALIAS_TYPE WHERE IAT_ACTIVE = 'A' ORDER BY IAT_INSTR_ALIAS_TYPE_CLICODE";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT IAT_INSTR_ALIAS_TYPE_CLICODE FROM FR_INSTR_ALIAS_TYPE WHERE IAT_ACTIVE = 'A' ORDER BY IAT_INSTR_ALIAS_TYPE_CLICODE");
		}
				
		logger.debug("getInstrumentAliasTypes about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getInstrumentAliasTypes statement executed OK");

		List<InstrumentAliasTypeDO> instrumentAliasTypes = new LinkedList<InstrumentAliasTypeDO>();

		for (Row instrumentAliasTypeRow : rows)
		{
			if (instrumentAliasTypeRow != null)
			{
				InstrumentAliasTypeDO	instrumentAliasTypeDO = new InstrumentAliasTypeDO();
				instrumentAliasTypeDO.setInstrumentAliasTypeClicode((String)instrumentAliasTypeRow.get("IAT_INSTR_ALIAS_TYPE_CLICODE"));
				instrumentAliasTypes.add(instrumentAliasTypeDO);
			}
		}
		
		logger.debug("getInstrumentAliasTypes <exit>");

		return instrumentAliasTypes;
	}
	
	/**
	 * Loads active seniority types sorted by client code. Unlike the other lists, the id column is
	 * converted per dialect inside the loop, because it does not arrive as a string. Feeds
	 * getSeniorityTypeBeans.
	 */
	public List<SeniorityTypeDO> getSeniorityTypes() {
		
		logger.debug("getSeniorityTypes <entry>");

		String				statementSQL 			= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT STD_SENIORITY_TYPE_ID, STD_SENIORITY_CLIENT_CODE FROM FR_SENIORITY_TYPE WHERE STD_ACTIVE = 'A' ORDER BY STD_SENIORITY_CLIENT_CODE";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT STD_SENIORITY_TYPE_ID, STD_SENIORITY_CLIENT_CODE FROM FR_SENIORITY_TYPE WHERE STD_ACTIVE = 'A' ORDER BY STD_SENIORITY_CLIENT_CODE");
		}

		logger.debug("getSeniorityTypes about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getSeniorityTypes statement executed OK");

		List<SeniorityTypeDO> seniorityTypes = new LinkedList<SeniorityTypeDO>();

		for (Row seniorityTypeRow : rows)
		{
			if (seniorityTypeRow != null)
			{
				SeniorityTypeDO seniorityTypeDO = new SeniorityTypeDO();
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
				{
					// Oracle takes toString of whatever object the driver returned; Teradata casts
					// to BigDecimal and uses getLongString.
					seniorityTypeDO.setSeniorityTypeId(seniorityTypeRow.get("STD_SENIORITY_TYPE_ID").toString());
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					seniorityTypeDO.setSeniorityTypeId(getLongString((BigDecimal)seniorityTypeRow.get("STD_SENIORITY_TYPE_ID")));
				}
				
				seniorityTypeDO.setSeniorityTypeClicode((String)seniorityTypeRow.get("STD_SENIORITY_CLIENT_CODE"));
				seniorityTypes.add(seniorityTypeDO);
			}
		}
		
		logger.debug("getSeniorityTypes <exit>");

		return seniorityTypes;
	}
	
	/**
	 * Loads active stock exchanges sorted by client code, reading id and code as strings on both
	 * dialects and skipping null rows. Feeds getStockExchangeBeans.
	 */
	public List<StockExchangeDO> getStockExchanges() {

		logger.debug("getStockExchanges <entry>");

		String				statementSQL 			= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT SE_EXCHANGE_ID, SE_EXCHANGE_CLIENT_CODE FROM FR_STOCK_EXCHANGE WHERE SE_ACTIVE = 'A' ORDER BY SE_EXCHANGE_CLIENT_CODE";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT SE_EXCHANGE_ID, SE_EXCHANGE_CLIENT_CODE FROM FR_STOCK_EXCHANGE WHERE SE_ACTIVE = 'A' ORDER BY SE_EXCHANGE_CLIENT_CODE");
		}
				
		logger.debug("getStockExchanges about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getStockExchanges statement executed OK");

		List<StockExchangeDO> stockExchanges = new LinkedList<StockExchangeDO>();

		for (Row stockExchangeRow : rows)
		{
			if (stockExchangeRow != null)
			{
				StockExchangeDO	stockExchangeDO = new StockExchangeDO();
				stockExchangeDO.setStockExchangeId((String)stockExchangeRow.get("SE_EXCHANGE_ID"));
				stockExchangeDO.setStockExchangeClicode((String)stockExchangeRow.get("SE_EXCHANGE_CLIENT_CODE"));
				stockExchanges.add(stockExchangeDO);
			}
		}
		
		logger.debug("getStockExchanges <exit>");

		return stockExchanges;
	}

	/**
	 * Loads active revenue recognition types except id '1'. The id column is selected twice, the
	 * second time under the alias DESCRIPTION, so each GeneralCodesDO gets the same value as id
	 * and description, e.g. a row '2' gives id "2" and description "2". No ORDER BY is given, so
	 * the order is whatever the database returns. Reached from outside only through
	 * getRevenueRecogTypesBeans.
	 */
	private List<GeneralCodesDO> getRevenueRecogTypes() {
		logger.debug("getRevenueRecogTypes <entry>");

		List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
		String statementSQL	= "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// The same text is used for both dialects, passed through prepareSQL only on Teradata.
			statementSQL = "SELECT RET_RECOG_TYPE_ID, RET_RECOG_TYPE_ID DESCRIPTION "+
			"FROM FR_RECOG_TYPE "+
			"WHERE RET_ACTIVE = 'A' "+
			"AND RET_RECOG_TYPE_ID <> '1'";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT RET_RECOG_TYPE_ID, RET_RECOG_TYPE_ID DESCRIPTION "+
			"FROM FR_RECOG_TYPE "+
			"WHERE RET_ACTIVE = 'A' "+
			"AND RET_RECOG_TYPE_ID <> '1'");
		}

		logger.debug("getRevenueRecogTypes about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getRevenueRecogTypes statement executed OK");

		for (Row revenueRecogTypeRow : rows){
			if (revenueRecogTypeRow != null){
				GeneralCodesDO gcdo = new GeneralCodesDO();
				gcdo.setGeneralCodeId((String)revenueRecogTypeRow.get("RET_RECOG_TYPE_ID"));
				gcdo.setDescription((String)revenueRecogTypeRow.get("DESCRIPTION"));
				result.add(gcdo);
			}
		}

		logger.debug("getRevenueRecogTypes <exit>");
		return result;
	}

	/**
	 * Returns true only when the uniqueness query finds no row for the id; the id is bound twice,
	 * once for each of the query's two placeholders. On a hit the first row's ID column is logged
	 * with the duplicate message and false is returned.
	 */
	public boolean checkInstrumentUnique(String instrumentId)
	{
		logger.debug("checkInstrumentUnique <entry>");
		
		boolean isUnique = false;

		Object[]		parameters 		= null;
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.CHECK_UNIQUE_INSTRUMENT;
			parameters = new String[] {instrumentId,instrumentId};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.CHECK_UNIQUE_INSTRUMENT);
			parameters = new Object[] {convertStringToBigDecimal(instrumentId),convertStringToBigDecimal(instrumentId)};
		}

		logger.debug("checkInstrumentUnique about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkInstrumentUnique statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0)
		{
			String offendingId = "";
            instrIdRow = rows.get(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
            	offendingId = (String)instrIdRow.get("ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				offendingId = getLongString((BigDecimal)instrIdRow.get("ID"));
			}
            // The bind array doubles as the message arguments, so on Teradata those arguments are
            // BigDecimal values rather than strings.
            String errorMessage = MessageResourcesHelper.getMessage ("error.static.duplicate", parameters);
            logger.error(errorMessage + " ID=" + offendingId);
		}
		else
		{
			isUnique = true;
		}
		
		logger.debug("checkInstrumentUnique <exit>");
		return isUnique;
	}
	
	/**
	 * Looks up I_INSTR_CLICODE for an id on Teradata only; on Oracle it returns the empty string
	 * at once without running a query. No matching row also gives the empty string.
	 */
	public String getInstrumentClientCode(String instrumentId)
	{
		logger.debug("getInstrumentClientCode <entry>");
		
		String sRetClientCode = "";
		Object[]		parameters 		= null;
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			return sRetClientCode;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.GET_INSTRUMENT_CLIENT_CODE);
			parameters = new Object[] {convertStringToBigDecimal(instrumentId)};
		}

		logger.debug("getInstrumentClientCode about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getInstrumentClientCode statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0)
		{
            instrIdRow = rows.get(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
            	sRetClientCode = (String)instrIdRow.get("I_INSTR_CLICODE");
			}
            logger.error(" ClientCode=" + sRetClientCode);
		}
		
		logger.debug("getInstrumentClientCode <exit>");
		return sRetClientCode;
	}

	/**
	 * Inverse of checkInstrumentUnique, so it inherits that method's dialect handling and logging;
	 * an existing id also writes the duplicate message to the error log.
	 */
	public boolean validateInstrumentId(String instrumentId)
	{
		logger.debug("validateInstrumentId <entry>");
		// an instrument id is valid when it already exists, i.e. it is not unique
		boolean isValid = !checkInstrumentUnique(instrumentId);
		logger.debug("validateInstrumentId <exit>");
		return isValid;
	}

	/**
	 * Checks whether clientCode is free for instrumentId. The binds are client code, instrument
	 * id, client code, in that order, matching the CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE text that
	 * validateInstrumentClientCode also uses. Returns true only when no row comes back; otherwise
	 * the first row's ID is logged and false is returned.
	 */
	public boolean checkInstrumentUniqueClientCode(String instrumentId,
			String clientCode)
	{
		logger.debug("checkInstrumentUniqueClientCode <entry>");
		
		boolean isUnique = false;

		Object[]		parameters 		= null;
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE;
			parameters = new String[] {clientCode,instrumentId,clientCode};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE);
			parameters = new Object[] {clientCode,convertStringToBigDecimal(instrumentId),clientCode};
		}

		logger.debug("checkInstrumentUniqueClientCode about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkInstrumentUniqueClientCode statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0)
		{
            instrIdRow = rows.get(0);
            String offendingId = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
            	offendingId = (String)instrIdRow.get("ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				offendingId = getLongString((BigDecimal)instrIdRow.get("ID"));
			}

            String errorMessage = MessageResourcesHelper.getMessage ("error.static.duplicate", parameters);
            logger.error(errorMessage + " ID=" + offendingId);
		}
		else
		{
			isUnique = true;
		}
		
		logger.debug("checkInstrumentUniqueClientCode <exit>");
		return isUnique;
	}

	/**
	 * Finds an instrument by its client code: it clears the DO's instrument id, runs the
	 * client-code statement with "0" in the instrument-id position, and on a hit writes the first
	 * row's ID into the DO and returns true. With no row the DO keeps the empty id and false is
	 * returned, so the argument is changed in both cases.
	 */
	public boolean validateInstrumentClientCode(InstrumentDO instrumentDO)
	{
		logger.debug("validateInstrumentClientCode <entry>");
		
		boolean isFound = false;

		Object[]		parameters 		= null;
		instrumentDO.setInstrumentId("");
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE;
			// Oracle binds "0" as text; Teradata converts it to a BigDecimal like any other
			// instrument id.
			parameters = new String[] {instrumentDO.getInstrClientCode(),"0",instrumentDO.getInstrClientCode()};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.CHECK_UNIQUE_INSTRUMENT_CLIENT_CODE);
			parameters = new Object[] {instrumentDO.getInstrClientCode(),convertStringToBigDecimal("0"),instrumentDO.getInstrClientCode()};
		}

		logger.debug("validateInstrumentClientCode about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("validateInstrumentClientCode statement executed OK");
		Row instrIdRow = null;
		if (rows.size() > 0)
		{
            instrIdRow = rows.get(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
            	instrumentDO.setInstrumentId((String)instrIdRow.get("ID"));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				instrumentDO.setInstrumentId(getLongString((BigDecimal)instrIdRow.get("ID")));
			}
			isFound = true;
		}
		
		logger.debug("validateInstrumentClientCode <exit>");
		return isFound;
	}

	/**
	 * Checks a cross-reference for clashes: lookup key, client code and alias type are bound twice
	 * in that order, all as strings on both dialects, since no id is bound. Returns true when no
	 * row is found; otherwise the first row's ID is logged with an error message and false is
	 * returned.
	 */
	public boolean checkInstrumentLookupUnique(InstrumentCrossRefDO xrefDo)
	{

		logger.debug("checkInstrumentLookupUnique <entry>");
		
		boolean isUnique = false;

		String[] parameters = new String[] {xrefDo.getLookupKey(),xrefDo.getClientCode(),
				xrefDo.getInstAliasTypeClicode(),xrefDo.getLookupKey(),xrefDo.getClientCode(),
				xrefDo.getInstAliasTypeClicode()};
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.CHECK_UNIQUE_INSTRUMENT_LOOKUP;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.CHECK_UNIQUE_INSTRUMENT_LOOKUP);
		}

		logger.debug("checkInstrumentLookupUnique about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkInstrumentLookupUnique statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0)
		{
            instrIdRow = rows.get(0);
            String offendingId = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
            	offendingId = (String)instrIdRow.get("ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				offendingId = getLongString((BigDecimal)instrIdRow.get("ID"));
			}

			// The message arguments differ from the bind values: they name the instrument id
			// instead of the alias type.
			String[] values = new String[] { xrefDo.getLookupKey(), xrefDo.getClientCode(),xrefDo.getInstrumentId()};
            String errorMessage = MessageResourcesHelper.getMessage ("error.static.duplicate.lookup", values);
            logger.error(errorMessage + " ID=" + offendingId);
		}
		else
		{
			isUnique = true;
		}
		
		
		logger.debug("checkInstrumentLookupUnique <exit>");
		return isUnique;
	}

	/**
	 * Counts existing client-static lookups for the instrument and alias type, reading
	 * INSTRUMENT_COUNT from the first row; binds are id, alias, id, alias, with ids converted on
	 * Teradata. A count of 0 returns true and any positive count false, e.g. 1 returns false. If
	 * the query returns no row at all the result stays false.
	 */
	public boolean checkDuplicateClientStaticLookups(InstrumentCrossRefDO xrefDo)
	{
		logger.debug("checkDuplicateClientStaticLookups <entry>");
		
		boolean isUnique = false;

		Object[]parameters = null;
		String 			statementSQL 	= "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = InstrumentSQLUtilsOracle.COUNT_INSTRUMENT_CLIENT_STATIC_INSTANCES;
			parameters = new String[] {	xrefDo.getInstrumentId(),xrefDo.getInstAliasTypeClicode(),
										xrefDo.getInstrumentId(),xrefDo.getInstAliasTypeClicode()};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(InstrumentSQLUtilsTeradata.COUNT_INSTRUMENT_CLIENT_STATIC_INSTANCES);
			parameters = new Object[] { convertStringToBigDecimal(xrefDo.getInstrumentId()),xrefDo.getInstAliasTypeClicode(),
										convertStringToBigDecimal(xrefDo.getInstrumentId()),xrefDo.getInstAliasTypeClicode()};
		}

		logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statementSQL + " parameters:" +  Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkDuplicateClientStaticLookups statement executed OK");

		Row countRow = null;
		if (rows.size() > 0)
		{
			countRow = rows.get(0);
			// The count is cast to BigDecimal whatever the dialect and truncated to int.
			int noClientStaticValues = ((BigDecimal) countRow.get("INSTRUMENT_COUNT")).intValue();
			if (noClientStaticValues > 0)
			{
				logger.error("More than one client static value for instrument "+ xrefDo.getInstrumentId());	
				isUnique = false;
			}
			else
				isUnique = true;
		}

		logger.debug("checkDuplicateClientStaticLookups <exit>");
		
		return isUnique;

}
	
	/**
	 * Converts each InstrumentTypeDO from getInstrumentTypes into an InstrumentTypeBean with
	 * BeanUtils.copyProperties, which copies properties of the same name from the DO to the bean;
	 * a property present on only one side is not copied. Reflection failures surface as
	 * IllegalAccessException or InvocationTargetException, and the list keeps the type-name order.
	 */
	public final List<InstrumentTypeBean> getInstrumentTypeBeans()
											throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<InstrumentTypeDO> instrumentTypes = getInstrumentTypes();

		List<InstrumentTypeBean> instrumentTypeBeans = new LinkedList<InstrumentTypeBean>();
		for (int i = 0; i < instrumentTypes.size(); i++) {

			InstrumentTypeDO instrumentTypeDO = instrumentTypes.get(i);

			InstrumentTypeBean instrumentTypeBean = new InstrumentTypeBean();
			BeanUtils.copyProperties(instrumentTypeBean, instrumentTypeDO);

			instrumentTypeBeans.add(instrumentTypeBean);

		}

		return instrumentTypeBeans;
	}

	/**
	 * Same conversion for alias types: each InstrumentAliasTypeDO from getInstrumentAliasTypes is
	 * copied property by property into a new InstrumentAliasTypeBean, keeping the sorted order.
	 */
	public final List<InstrumentAliasTypeBean> getInstrumentAliasTypeBeans()
											throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<InstrumentAliasTypeDO> instrumentTypes = getInstrumentAliasTypes();

		List<InstrumentAliasTypeBean> instrumentAliasTypeBeans = new LinkedList<InstrumentAliasTypeBean>();
		for (int i = 0; i < instrumentTypes.size(); i++) {

			InstrumentAliasTypeDO instrumentAliasTypeDO = instrumentTypes.get(i);

			InstrumentAliasTypeBean instrumentAliasTypeBean = new InstrumentAliasTypeBean();
			BeanUtils.copyProperties(instrumentAliasTypeBean, instrumentAliasTypeDO);

			instrumentAliasTypeBeans.add(instrumentAliasTypeBean);

		}

		return instrumentAliasTypeBeans;
	}

	/**
	 * Same conversion for daycount bases, in client-code order; an empty reference table gives an
	 * empty bean list.
	 */
	public final List<DaycountBasisBean> getDaycountBasisBeans()
											throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<DaycountBasisDO> daycountBasises = getDaycountBasises();

		List<DaycountBasisBean> daycountBasisBeans = new LinkedList<DaycountBasisBean>();
		for (int i = 0; i < daycountBasises.size(); i++) {

			DaycountBasisDO daycountBasisDO  = daycountBasises.get(i);

			DaycountBasisBean daycountBasisBean = new DaycountBasisBean();
			BeanUtils.copyProperties(daycountBasisBean,  daycountBasisDO);

			daycountBasisBeans.add(daycountBasisBean);

		}

		return daycountBasisBeans;
	}

	/**
	 * Same conversion for seniority types; the id copied is the text already converted per dialect
	 * by getSeniorityTypes.
	 */
	public final List<SeniorityTypeBean> getSeniorityTypeBeans()
											throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<SeniorityTypeDO> seniorityTypes = getSeniorityTypes();

		List<SeniorityTypeBean> seniorityTypeBeans = new LinkedList<SeniorityTypeBean>();
		for (int i = 0; i < seniorityTypes.size(); i++) {

			SeniorityTypeDO seniorityTypeDO  = seniorityTypes.get(i);

			SeniorityTypeBean seniorityTypeBean = new SeniorityTypeBean();
			BeanUtils.copyProperties(seniorityTypeBean,  seniorityTypeDO);

			seniorityTypeBeans.add(seniorityTypeBean);

		}

		return seniorityTypeBeans;
	}

	/**
	 * Same conversion for stock exchanges, in client-code order.
	 */
	public final List<StockExchangeBean> getStockExchangeBeans()
											throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<StockExchangeDO> stockExchanges = getStockExchanges();

		List<StockExchangeBean> stockExchangeBeans = new LinkedList<StockExchangeBean>();
		for (int i = 0; i < stockExchanges.size(); i++) {

			StockExchangeDO stockExchangeDO  = stockExchanges.get(i);

			StockExchangeBean stockExchangeBean = new StockExchangeBean();
			BeanUtils.copyProperties(stockExchangeBean,  stockExchangeDO);

			stockExchangeBeans.add(stockExchangeBean);

		}

		return stockExchangeBeans;
	}

	/**
	 * Public route to the private getRevenueRecogTypes; each GeneralCodesDO is copied into a
	 * GeneralCodesBean, so both the id and its identical description reach the view.
	 */
	public final List<GeneralCodesBean> getRevenueRecogTypesBeans()
										throws SDRException, IllegalAccessException,  InvocationTargetException {

		List<GeneralCodesDO> revenueRecogTypes = getRevenueRecogTypes();

		List<GeneralCodesBean> revenueRecogTypeBeans = new LinkedList<GeneralCodesBean>();
		for (int i = 0; i < revenueRecogTypes.size(); i++) {

			GeneralCodesDO revenueRecogTypeDO  = revenueRecogTypes.get(i);

			GeneralCodesBean revenueRecogTypeBean = new GeneralCodesBean();
			BeanUtils.copyProperties(revenueRecogTypeBean,  revenueRecogTypeDO);

			revenueRecogTypeBeans.add(revenueRecogTypeBean);

		}

		return revenueRecogTypeBeans;
	}
}
