/*
 * Builds Teradata SQL text for the cash flow screens: a filtered search over cash flow versions, a
 * fetch of the lines of one version, and single-row id lookups by clicode.
 * getFilteredCashFlowsSQLStatement starts from SELECT_FILTERED_CASH_FLOWS, adds one condition for
 * each non-empty filter field, and appends that field's value to the caller's parameter list. Each
 * value is bound by position as :n, where n is the list size after the add. The trailing AND and
 * WHERE are then trimmed and a fixed ORDER BY is appended. The column-list constants start after
 * the SELECT keyword, which SELECT_KEYWORD holds.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CashFlowsSQLUtilsTeradata {

	/**
	 * The tokens carry their own surrounding spaces so that appended fragments stay separated and
	 * trimTrailingExpression can match them exactly at the end of a buffer.
	 */
	public static final String SELECT_KEYWORD = "SELECT ";
	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";
    
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CashFlowsSQLUtilsTeradata.class);
    
    /**
     * Same columns and joins as SELECT_FILTERED_CASH_FLOWS but with no trailing WHERE. COALESCE
     * takes the instrument clicode and falls back to the party bank account clicode, since
     * ICFV_I_INSTRUMENT_ID is left-joined to both tables. Category 'P' is shown as 'Party Bank
     * Account'; any other value, null included, is shown as 'Instrument'.
     */
    public static final String SELECT_CASH_FLOWS_BASE =
			" ICFV_I_INSTRUMENT_ID, " +
			"COALESCE(I_INSTR_CLICODE, PBA_ACCOUNT_CLICODE) I_INSTR_CLICODE, " +
			"ICFV_BO_BOOK_ID, " +
			"BO_BOOK_CLICODE, " +
			"ICFV_CASH_FLOW_VERSION, " +
			"ICFV_CONT_EST_ACT_FLAG, " +
			"ICFV_ERH_RUN_ID, " +
			"ICFV_RUN_STATUS, " +
			"ICFV_START_AS_AT_DATE, " +
			"ICFV_END_AS_AT_DATE, " +
			"CASE WHEN ICFV_DIC_INSTR_CAT_TYPE = 'P' THEN 'Party Bank Account' " +
			"ELSE 'Instrument' END AS ICFV_DIC_INSTR_CAT_TYPE " +
			"FROM " +
			"FR_INSTR_CASH_FLOW_VERSION " +
			"LEFT JOIN " +
			"FR_INSTRUMENT " +
			"ON (ICFV_I_INSTRUMENT_ID = I_INSTRUMENT_ID) " +
			"LEFT JOIN " +
			"FR_PARTY_BANK_ACCOUNT " +
			"ON\t(ICFV_I_INSTRUMENT_ID = PBA_ACCOUNT_ID) " +
			"LEFT JOIN " +
			"FR_BOOK " +
			"ON (ICFV_BO_BOOK_ID = BO_BOOK_ID) ";

	
    /**
     * Ends with WHERE_TOKEN so conditions can be appended directly; when no condition is added,
     * the dangling WHERE is trimmed off again.
     */
    public static final String SELECT_FILTERED_CASH_FLOWS =
		" ICFV_I_INSTRUMENT_ID, " +
		"COALESCE(I_INSTR_CLICODE, PBA_ACCOUNT_CLICODE) I_INSTR_CLICODE, " +
		"ICFV_BO_BOOK_ID, " +
		"BO_BOOK_CLICODE, " +
		"ICFV_CASH_FLOW_VERSION, " +
		"ICFV_CONT_EST_ACT_FLAG, " +
		"ICFV_ERH_RUN_ID, " +
		"ICFV_RUN_STATUS, " +
		"ICFV_START_AS_AT_DATE, " +
		"ICFV_END_AS_AT_DATE, " +
		"CASE WHEN ICFV_DIC_INSTR_CAT_TYPE = 'P' THEN 'Party Bank Account' " +
		"ELSE 'Instrument' END AS ICFV_DIC_INSTR_CAT_TYPE " +
		"FROM " +
		"FR_INSTR_CASH_FLOW_VERSION " +
		"LEFT JOIN " +
		"FR_INSTRUMENT " +
		"ON (ICFV_I_INSTRUMENT_ID = I_INSTRUMENT_ID) " +
		"LEFT JOIN " +
		"FR_PARTY_BANK_ACCOUNT " +
		"ON\t(ICFV_I_INSTRUMENT_ID = PBA_ACCOUNT_ID) " +
		"LEFT JOIN " +
		"FR_BOOK " +
		"ON (ICFV_BO_BOOK_ID = BO_BOOK_ID) " + WHERE_TOKEN;


	/**
	 * Takes three positional parameters in this order: instrument id, book id, cash flow version.
	 * Rows come back by event date, then leg, then counter.
	 */
	public static final String CASH_FLOW_SELECT_CASH_FLOW_LINES = ""
			+ " CF_CASH_FLOW_COUNTER, CF_I_INSTRUMENT_ID, CF_IL_INSTR_LEG_ID, CF_LATEST_CASH_FLOW_VERSION, CF_CFT_CASH_FLOW_TYPE_ID,"
			+ " CF_BO_BOOK_ID, CF_CU_CURRENCY_ID, CU_CURRENCY_ISO_CODE, CF_EVENT_DATE, CF_PRINCIPAL_CASH_FLOW, CF_INTEREST_CASH_FLOW, "
			+ "CF_OTHER_AMT_CASH_FLOW, CF_FFT_OTHER_AMT_FIN_TYPE_ID, DFT_FACTOR_RATE, CF_CLOSING_PRINCIPAL "
			+ "FROM FR_CASH_FLOW "
			+ "LEFT JOIN FR_DISCOUNT_FACTOR ON (CF_DISCOUNT_FACTOR_ID=DFT_DISCFACTOR_ID) "
			+ "LEFT JOIN FR_CURRENCY ON (CF_CU_CURRENCY_ID = CU_CURRENCY_ID) "
			+ "WHERE CF_I_INSTRUMENT_ID = :1 AND CF_BO_BOOK_ID = :2 AND CF_LATEST_CASH_FLOW_VERSION = :3 "
			+ "ORDER BY CF_EVENT_DATE, CF_IL_INSTR_LEG_ID, CF_CASH_FLOW_COUNTER";
	
	// Turns an empty filter into "%" and "*" wildcards into SQL "%" wildcards
	private static String prepareFilterForOracleDB(String filter) {
		// Trimming is used only for the emptiness test, so a non-blank filter keeps its spaces: "
		// AB*" becomes " AB%".
		if (filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		return filter.replace("*", "%");
	}
	
	/**
	 * TOP 1 returns at most one id even when the LIKE pattern matches several rows; with no ORDER
	 * BY, which row is returned is not fixed.
	 */
	public static String SELECT_BOOK_ID_BY_CLICODE = "SELECT TOP 1 BO_BOOK_ID FROM FR_BOOK WHERE BO_BOOK_CLICODE LIKE :1";
	public static String SELECT_INSTRUMENT_ID_BY_CLICODE = "SELECT TOP 1 I_INSTRUMENT_ID FROM FR_INSTRUMENT WHERE I_INSTR_CLICODE LIKE :1";
	public static String SELECT_PBA_ID_BY_CLICODE = "SELECT TOP 1 PBA_ACCOUNT_ID FROM FR_PARTY_BANK_ACCOUNT WHERE PBA_ACCOUNT_CLICODE LIKE :1";
	
	/**
	 * The parameters list is appended to, not cleared. Placeholder numbers come from its size, so
	 * a list that already holds two values makes the first condition here :3.
	 */
	public static String getFilteredCashFlowsSQLStatement(CashFlowsDO filter, List<Object> parameters) {
		
		logger.debug("getFilteredCashFlowsSQLStatement <entry>");
	
		StringBuffer whereClause = new StringBuffer();
		
		StringBuffer sqlStatementString = new StringBuffer();
		sqlStatementString.append(SELECT_FILTERED_CASH_FLOWS);
	
		//Add search criteria to the where clause
		if (!(filter.getInstrumentId() == null || (filter.getInstrumentId()).equals(""))) {
			parameters.add(filter.getInstrumentId());
			whereClause.append(" ICFV_I_INSTRUMENT_ID  = :" + parameters.size() + AND_TOKEN);
		}
		// A party bank account id is matched against ICFV_I_INSTRUMENT_ID, the same column the
		// base query joins to PBA_ACCOUNT_ID.
		if (!(filter.getPartyBankAccountId() == null || (filter.getPartyBankAccountId()).equals(""))) {
			parameters.add(filter.getPartyBankAccountId());
			whereClause.append(" ICFV_I_INSTRUMENT_ID  = :" + parameters.size() + AND_TOKEN);
		}		
		if (!(filter.getBookId() == null || (filter.getBookId()).equals(""))) {
			parameters.add(filter.getBookId());
			whereClause.append(" ICFV_BO_BOOK_ID = :" + parameters.size() + AND_TOKEN);		
		}
		if (!(filter.getCashFlowVersion() == null || (filter.getCashFlowVersion()).equals(""))) {
			parameters.add(filter.getCashFlowVersion());
			whereClause.append(" ICFV_CASH_FLOW_VERSION = :" + parameters.size() + AND_TOKEN);		
		}
		// Clicode filters are converted by the helper before binding and matched with LIKE rather
		// than equality.
		if (!(filter.getBookClicode() == null || (filter.getBookClicode()).equals(""))) {
			String formatedBookClicode = SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getBookClicode(),false);
			parameters.add(formatedBookClicode);		
			whereClause.append(" BO_BOOK_CLICODE LIKE :" + parameters.size() + AND_TOKEN);
		}
		if (!(filter.getInstrumentClicode() == null || (filter.getInstrumentClicode()).equals(""))) {
			String formatedInstrumentClicode = SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getInstrumentClicode(), false);
			parameters.add(formatedInstrumentClicode);
			whereClause.append(" I_INSTR_CLICODE LIKE :" + parameters.size() + AND_TOKEN);	
		}
		if (!(filter.getCategoryType() == null || (filter.getCategoryType()).equals(""))) {
			String formatedCategoryType = SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getCategoryType(),false);
			parameters.add(formatedCategoryType);
			whereClause.append(" ICFV_DIC_INSTR_CAT_TYPE LIKE :" + parameters.size() + AND_TOKEN);
		}
		if (!(filter.getPartyBankAccountClicode() == null || (filter.getPartyBankAccountClicode()).equals(""))) {
			String formatedPartyBankAccountClicode = SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getPartyBankAccountClicode(),false);
			parameters.add(formatedPartyBankAccountClicode);
			whereClause.append(" PBA_ACCOUNT_CLICODE LIKE :" + parameters.size() + AND_TOKEN);
		}		
		//Trim the last occurrence of "AND" in the whereClause if it exists
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		// The trailing AND must be trimmed before appending. Only then is WHERE left at the very
		// end when no condition was added, so the next trim can remove it.
		sqlStatementString.append(whereClause.toString());

		//Trim the last occurrence of "WHERE" in the sqlStatementString if it exists
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);

		// Now add the order by fields to the SQL statement
		sqlStatementString.append(" ORDER BY ICFV_I_INSTRUMENT_ID, ICFV_CASH_FLOW_VERSION, ICFV_CONT_EST_ACT_FLAG");
		logger.debug("getFilteredCashFlowsSQLStatement <exit>");
		// The caller binds the values in the parameters list in order, to :1, :2 and so on.
		return sqlStatementString.toString();
	}

}
