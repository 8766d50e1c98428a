/*
 * Reads cash flow versions (headers) and their lines through GenericDAO.findObjects, and resolves
 * book, instrument and party bank account clicodes to ids. Each public query first picks its SQL
 * by dialect: Oracle takes ready statements from CashFlowsSQLUtilsOracle with a ROWNUM bound
 * parameter, while Teradata prefixes "SELECT  TOP n" to column-list text passed through
 * prepareSQL. For any other dialect the statement stays an empty string. Returned Row objects are
 * mapped into CashFlowsDO or CashFlowDO by the private process methods, with id columns normalised
 * to text through id().
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class CashFlowsDAO extends GenericDAO  {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CashFlowsDAO.class);

	/**
	 * Retrieves the cash flow headers matching the given filter.
	 * Only the Teradata dialect builds a statement.
	 * @param filter
	 * @return
	 */
	public List<CashFlowsDO> getCashFlowsByFilteredCriteria ( CashFlowsDO filter) {
	    logger.debug("getCashFlowsByFilteredCriteria <entry>");
	    List<CashFlowsDO> cashFlows = new LinkedList<CashFlowsDO>();
	    List<Object> parameters = new LinkedList<Object>();
	    String statementSQL = "";
	    // Only Oracle and Teradata set a statement; for any other dialect an empty string and an
	    // empty parameter list reach findObjects.
	    if( DatabaseDialectUtil.getDialect()!= DatabaseDialect.ORACLE){
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			    // The row cap is one more than FDRBaseActionForm.maxRows, e.g. maxRows 50 gives
			    // "SELECT  TOP 51".
			    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
				statementSQL = "SELECT  TOP " + maxRowNo;
				// The Teradata text is appended after the TOP prefix, so it must start at the
				// column list, as the inline statement in getCashFlowLines does.
				statementSQL = statementSQL + prepareSQL(CashFlowsSQLUtilsTeradata.getFilteredCashFlowsSQLStatement(filter, parameters));
			}
	    } else {
	    	// The Oracle builder appends each set filter value to parameters and names its marker
	    	// by the list size, then adds the ROWNUM bound last. For example, instrument and book
	    	// ids set give ":1", ":2" and "ROWNUM <= :3" with maxRows+1 as the third value.
	    	statementSQL = CashFlowsSQLUtilsOracle.getFilteredCashFlowsSQLStatement(filter, parameters);
	    }
	    logger.debug("getCashFlowsByFilteredCriteria about to execute statement: ["+statementSQL+" parameters:"+ Arrays.toString(parameters.toArray())+"]");
	    List<Row> rows = this.findObjects(statementSQL, parameters.toArray());
	    logger.debug("getCashFlowsByFilteredCriteria statement executed OK");
	    // With no rows the empty list made above is returned, never null.
	    if (rows.size() > 0) {
	    	cashFlows = processCashFlowsRows(rows);
	    }
	    logger.debug("getCashFlowsByFilteredCriteria <exit>");
	    return cashFlows;
	}

    /**
	 * @param cashFlowsRows
	 * @return
	 */
	private List<CashFlowsDO> processCashFlowsRows(List<Row> cashFlowsRows){
        // Builds one CashFlowsDO per row, keeping the order the statement's ORDER BY gave the
        // rows.
        logger.debug("processCashFlowsRows <entry>");
        List<CashFlowsDO> cashFlows = new LinkedList<CashFlowsDO>();
		CashFlowsDO cashFlowDO = null;
		for (Row cfbiRow : cashFlowsRows) {
			cashFlowDO = new CashFlowsDO();
	   	 	// Id columns go through id() because their Java type depends on the dialect.
	   	 	cashFlowDO.setInstrumentId(id(cfbiRow.get("ICFV_I_INSTRUMENT_ID")));
	   	 	cashFlowDO.setBookId(id(cfbiRow.get("ICFV_BO_BOOK_ID")));
	   	 	// In the Oracle statement this column is COALESCE(I_INSTR_CLICODE,
	   	 	// PBA_ACCOUNT_CLICODE), so party bank account versions carry the account clicode here.
	   	 	cashFlowDO.setInstrumentClicode( (String)cfbiRow.get("I_INSTR_CLICODE"));
	   	 	cashFlowDO.setBookClicode( (String)cfbiRow.get("BO_BOOK_CLICODE") );
	   	 	cashFlowDO.setCashFlowVersion(getLongString( (BigDecimal)cfbiRow.get("ICFV_CASH_FLOW_VERSION") ) );
	   	 	cashFlowDO.setContEstActFlag( (String)cfbiRow.get("ICFV_CONT_EST_ACT_FLAG"));
	   	 	cashFlowDO.setErhRunId(getLongString( (BigDecimal)cfbiRow.get("ICFV_ERH_RUN_ID") ));
	   	 	cashFlowDO.setRunStatus( (String)cfbiRow.get("ICFV_RUN_STATUS"));
	   	 	cashFlowDO.setStartAsAtDate( (Date)cfbiRow.get("ICFV_START_AS_AT_DATE"));
	   	 	cashFlowDO.setEndAsAtDate( (Date)cfbiRow.get("ICFV_END_AS_AT_DATE"));
	   	 	// The Oracle statement already turns the stored code into the text 'Party Bank
	   	 	// Account' for 'P' and 'Instrument' for anything else.
	   	 	cashFlowDO.setDicInstrCatType( (String)cfbiRow.get("ICFV_DIC_INSTR_CAT_TYPE"));
	   	 	cashFlows.add(cashFlowDO);
		}
        logger.debug("processCashFlowsRows <exit>");
		return cashFlows;
	}

	/**
	 * @param cashFlowsFilter
	 * @return
	 */
	public List<CashFlowDO> getCashFlowLines ( CashFlowsDO cashFlowsFilter) {
        // Fetches the lines of one version, keyed by the filter's instrument id, book id and cash
        // flow version, ordered by event date, leg and counter.
        logger.debug("getCashFlowLines <entry>");
        List<CashFlowDO> cashFlowLines = new LinkedList<CashFlowDO>();
	    String statementSQL = "";
	    Object[] parameters = null;
	    if( DatabaseDialectUtil.getDialect()!= DatabaseDialect.ORACLE){
			// Here parameters hold exactly the three key values for :1 to :3, and the row cap is
			// in the TOP prefix rather than a parameter.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			    statementSQL = "SELECT  TOP " + maxRowNo;
			    statementSQL = statementSQL + prepareSQL(" CF_CASH_FLOW_COUNTER, CF_I_INSTRUMENT_ID, CF_IL_INSTR_LEG_ID, CF_LATEST_CASH_FLOW_VERSION, CF_CFT_CASH_FLOW_TYPE_ID, CF_BO_BOOK_ID, CF_CU_CURRENCY_ID, CU_CURRENCY_ISO_CODE, CF_EVENT_DATE, CF_PRINCIPAL_CASH_FLOW, CF_INTEREST_CASH_FLOW, CF_OTHER_AMT_CASH_FLOW, CF_FFT_OTHER_AMT_FIN_TYPE_ID, DFT_FACTOR_RATE, CF_CLOSING_PRINCIPAL FROM FR_CASH_FLOW LEFT JOIN FR_DISCOUNT_FACTOR ON (CF_DISCOUNT_FACTOR_ID=DFT_DISCFACTOR_ID) LEFT JOIN FR_CURRENCY ON (CF_CU_CURRENCY_ID = CU_CURRENCY_ID) WHERE CF_I_INSTRUMENT_ID = :1 AND CF_BO_BOOK_ID = :2 AND CF_LATEST_CASH_FLOW_VERSION = :3 ORDER BY CF_EVENT_DATE, CF_IL_INSTR_LEG_ID, CF_CASH_FLOW_COUNTER");
			    parameters = new Object[] {cashFlowsFilter.getInstrumentId(), cashFlowsFilter.getBookId(), cashFlowsFilter.getCashFlowVersion()};
			}
	    } else {
	    	statementSQL = CashFlowsSQLUtilsOracle.CASH_FLOW_SELECT_CASH_FLOW_LINES;
	    	// Oracle needs a fourth value, maxRows+1, for the statement's "ROWNUM <= :4" bound;
	    	// the first three must stay in this order to match :1 to :3.
	    	parameters = new Object[] {cashFlowsFilter.getInstrumentId(), cashFlowsFilter.getBookId(), cashFlowsFilter.getCashFlowVersion(),
	    			Integer.valueOf(FDRBaseActionForm.maxRows + 1)};
	    }
	    logger.debug("getCashFlowsByFilteredCriteria about to execute statement: ["+statementSQL+" parameters:"+ Arrays.toString(parameters)+"]");
	    List<Row> rows = this.findObjects(statementSQL, parameters);
	    logger.debug("getCashFlowsByFilteredCriteria statement executed OK");
	    // As in getCashFlowsByFilteredCriteria, an empty result returns the empty list rather than
	    // null.
	    if (rows.size() > 0) {
	    	cashFlowLines = processCashFlowLines(rows);
	    }
        logger.debug("getCashFlowLines <exit>");
	    return cashFlowLines;
	}

    /**
	 * @param rows
	 * @return
	 */
	private List<CashFlowDO> processCashFlowLines(List<Row> rows) {
        // Maps each line row to a CashFlowDO. Amounts go through getDoubleString; leg, version,
        // type, fin type and counter go through getLongString.
        logger.debug("processCashFlowLines <entry>");
		List<CashFlowDO> cashFlowsLines  = new LinkedList<CashFlowDO>();
		CashFlowDO cashFlowDO = null;
	    for (Row cfbiRow : rows) {
	    	cashFlowDO = new CashFlowDO();
	    	cashFlowDO.setInstrumentId(id(cfbiRow.get("CF_I_INSTRUMENT_ID")));
	    	cashFlowDO.setInstrumentLegId(getLongString( (BigDecimal)cfbiRow.get("CF_IL_INSTR_LEG_ID") ));
	    	cashFlowDO.setBookId(id(cfbiRow.get("CF_BO_BOOK_ID")));
	    	cashFlowDO.setLatestCashFlowVersion(getLongString((BigDecimal)cfbiRow.get("CF_LATEST_CASH_FLOW_VERSION")));
	    	cashFlowDO.setCashFlowType( getLongString((BigDecimal)cfbiRow.get("CF_CFT_CASH_FLOW_TYPE_ID")));
	    	cashFlowDO.setCurrencyId( id(cfbiRow.get("CF_CU_CURRENCY_ID")));
	    	// Comes from a LEFT JOIN on FR_CURRENCY, so it is null when the line's currency id has
	    	// no match.
	    	cashFlowDO.setCurrencyCode( (String) cfbiRow.get("CU_CURRENCY_ISO_CODE"));
	    	cashFlowDO.setEventDate( (Date) cfbiRow.get("CF_EVENT_DATE"));
	    	cashFlowDO.setPrincipalCashFlow( getDoubleString((BigDecimal)cfbiRow.get("CF_PRINCIPAL_CASH_FLOW")));
	    	cashFlowDO.setInterestCashFlow( getDoubleString((BigDecimal)cfbiRow.get("CF_INTEREST_CASH_FLOW")));
	    	cashFlowDO.setOtherAmountCashFlow(getDoubleString((BigDecimal)cfbiRow.get("CF_OTHER_AMT_CASH_FLOW")));
	    	cashFlowDO.setOtherAmtFinTypeId(getLongString((BigDecimal)cfbiRow.get("CF_FFT_OTHER_AMT_FIN_TYPE_ID")));
	    	// The factor comes from a LEFT JOIN, so a line without a discount factor row hands
	    	// null to getDoubleString.
	    	cashFlowDO.setDiscountFactor(getDoubleString((BigDecimal)cfbiRow.get("DFT_FACTOR_RATE")));
	    	cashFlowDO.setClosingPrincipal(getDoubleString((BigDecimal)cfbiRow.get("CF_CLOSING_PRINCIPAL")));
	    	cashFlowDO.setCashFlowCounter(getLongString((BigDecimal)cfbiRow.get("CF_CASH_FLOW_COUNTER")));
	    	cashFlowsLines.add(cashFlowDO);
	    }
        logger.debug("processCashFlowLines <exit>");
		return cashFlowsLines;
	}

	/**
	 * Returns the first cash flow header matching the filter.
	 * @param cashFlowsFilter
	 * @return
	 */
	public CashFlowsDO getCashFlowHeader (CashFlowsDO cashFlowsFilter) {
        logger.debug("getCashFlowHeader <entry>");
	    // The filter must match at least one header. With none, get(0) on the empty list throws
	    // IndexOutOfBoundsException. With several, the first in the statement's order is taken,
	    // which is instrument, version, then flag in the Oracle statement.
	    CashFlowsDO cashFlowsDO = getCashFlowsByFilteredCriteria(cashFlowsFilter).get(0);
        logger.debug("getCashFlowHeader <exit>");
	    return cashFlowsDO;
	}

	public String getBookIdByClicode( String bookClicode){
        // Resolves a book clicode to its id; the Oracle statement matches with LIKE and stops at
        // the first row.
        logger.debug("getBookIdByClicode <entry>");
		String bookId = "";
		Object[] parameters =  null;
		String statementSQL = "";
		// The same prepared search string is used as the single :1 parameter for both dialects.
		String preparedBookClicode =  SDRFilteredQueryHelper.prepareSearchStringForOracleDB(bookClicode, false);
		if( DatabaseDialectUtil.getDialect()!= DatabaseDialect.ORACLE){
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					statementSQL = prepareSQL(CashFlowsSQLUtilsTeradata.SELECT_BOOK_ID_BY_CLICODE);
					parameters = new Object[] {preparedBookClicode};
				}
		} else {
			statementSQL = CashFlowsSQLUtilsOracle.SELECT_BOOK_ID_BY_CLICODE;
			parameters = new Object[] {preparedBookClicode};
		}
	    logger.debug("getBookIdByClicode about to execute statement: ["+statementSQL+" parameters:"+ Arrays.toString(parameters)+"]");
	    List<Row> rows = this.findObjects(statementSQL, parameters);
	    logger.debug("getBookIdByClicode statement executed OK");
	    // When nothing matches, the empty string set above is returned, so callers test for ""
	    // rather than null.
	    if (rows.size() > 0) {
	    	bookId = id(rows.get(0).get("BO_BOOK_ID"));
	    }
	    logger.debug("getBookIdByClicode <exit>");
		return bookId;
	}

	public String getInstrumentIdByClicode(String instrumentClicode){
        // Same lookup pattern as getBookIdByClicode, against the instrument table; returns "" when
        // no instrument clicode matches.
        logger.debug("getInstrumentIdByClicode <entry>");
		String instrumentId = "";
		Object[] parameters = null;
		String statementSQL = "";
		String preparedInstrumentClicode =  SDRFilteredQueryHelper.prepareSearchStringForOracleDB(instrumentClicode, false);
		if( DatabaseDialectUtil.getDialect()!= DatabaseDialect.ORACLE){
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				statementSQL = prepareSQL(CashFlowsSQLUtilsTeradata.SELECT_INSTRUMENT_ID_BY_CLICODE);
				parameters = new Object[] {preparedInstrumentClicode};
			}
		} else {
			statementSQL = CashFlowsSQLUtilsOracle.SELECT_INSTRUMENT_ID_BY_CLICODE;
			parameters = new Object[] {preparedInstrumentClicode};
		}
	    logger.debug("getInstrumentIdByClicode about to execute statement: ["+statementSQL+" parameters:"+ Arrays.toString(parameters)+"]");
	    List<Row> rows = this.findObjects(statementSQL, parameters);
	    logger.debug("getInstrumentIdByClicode statement executed OK");
	    if (rows.size() > 0) {
	    	instrumentId = id(rows.get(0).get("I_INSTRUMENT_ID"));
	    }
	    logger.debug("getInstrumentIdByClicode <exit>");
		return instrumentId;
	}

	/**
	 * Same lookup pattern again for party bank accounts; the PBA_ACCOUNT_ID it returns is the
	 * value the header query compares with ICFV_I_INSTRUMENT_ID.
	 */
	public String getPartyBankAccountIdByClicode(String partyBankAccountClicode){
        logger.debug("getPartyBankAccountIdByClicode <entry>");
		String partyBankAccountId = "";
		Object[] parameters = null;
		String statementSQL = "";
		String preparedPartyBankAccountClicode =  SDRFilteredQueryHelper.prepareSearchStringForOracleDB(partyBankAccountClicode, false);
		if( DatabaseDialectUtil.getDialect()!= DatabaseDialect.ORACLE){
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				statementSQL = prepareSQL(CashFlowsSQLUtilsTeradata.SELECT_PBA_ID_BY_CLICODE);
				parameters = new Object[] {preparedPartyBankAccountClicode};
			}
		} else {
			statementSQL = CashFlowsSQLUtilsOracle.SELECT_PBA_ID_BY_CLICODE;
			parameters = new Object[] {preparedPartyBankAccountClicode};
		}
	    logger.debug("getPartyBankAccountIdByClicode about to execute statement: ["+statementSQL+" parameters:"+ Arrays.toString(parameters)+"]");
	    List<Row> rows = this.findObjects(statementSQL, parameters);
	    logger.debug("getPartyBankAccountIdByClicode statement executed OK");
	    if (rows.size() > 0) {
	    	partyBankAccountId = id(rows.get(0).get("PBA_ACCOUNT_ID"));
	    }
	    logger.debug("getPartyBankAccountIdByClicode <exit>");
		return partyBankAccountId;
	}

	public List<GeneralCodesBean> getCategoryTypes(){
        // Returns a new two-entry list on each call and does not query the database. The code 'P'
        // is the one the Oracle header statement's CASE tests for.
        logger.debug("getCategoryTypes <entry>");
        List<GeneralCodesBean> categoryTypes = new LinkedList<GeneralCodesBean>();
        GeneralCodesBean generalCodesBean = new GeneralCodesBean();
        generalCodesBean.setGeneralCodeId("I");
        generalCodesBean.setDescription("I - Instrument");
        categoryTypes.add(generalCodesBean);
        generalCodesBean = new GeneralCodesBean();
        generalCodesBean.setGeneralCodeId("P");
        generalCodesBean.setDescription("P - Party Bank Account");
        categoryTypes.add(generalCodesBean);
        logger.debug("getCategoryTypes <exit>");
        return categoryTypes;
    }

	/** An id as text: Oracle keeps the instrument, book, account and currency ids as text, Teradata as numbers. */
	private static String id(Object value) {
		// A null value fails the instanceof test and comes back as null. A BigDecimal such as
		// 12345 is passed to getLongString, and a String such as "ABC" is returned unchanged. Any
		// other type throws ClassCastException at the cast.
		return value instanceof BigDecimal ? getLongString((BigDecimal) value) : (String) value;
	}
}
