package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CashFlowsSQLUtilsOracle {
	/**
	 * The instrument authorisation table name.
	 */
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_INSTRUMENT";

	/**
	 * The instrument authorisation row id name.
	 */
	public static final String AUTHORISATION_ROW_ID = "IA_AUTH_ID";

	/**
	 * The instrument table name.
	 */
	public static final String TABLE_NAME = "FR_INSTRUMENT";

	/**
	 * The instrument authorisation cross reference table name.
	 */
	public static final String AUTHORISATION_CROSS_REF_TABLE_NAME =	"FR_AUTH_INSTRUMENT_LOOKUP";

	/**
	 * The instrument authorisation cross reference row id name.
	 */
	public static final String AUTHORISATION_CROSS_REF_ROW_ID =	"ILA_AUTH_ID";

	/**
	 * The instrument cross reference table name.
	 */
	public static final String CROSS_REF_TABLE_NAME = "FR_INSTRUMENT_LOOKUP";


    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CashFlowsSQLUtilsOracle.class);

	/**
	 * Turns an empty filter into a match-all pattern and '*' wildcards into SQL '%'.
	 * @param filter
	 */
	private static String prepareFilterForOracleDB(String filter) {
		// Null, empty and blank filters all become "%", which matches every value; for example "
		// " gives "%".
		if (filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		// Each '*' becomes '%', so "AB*C*" gives "AB%C%". Any '%' or '_' already present passes
		// through unchanged.
		return filter.replace("*", "%");
	}

	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";

	/**
	 * The cash flow versions of instruments and party bank accounts, with their book; the filter
	 * conditions follow the WHERE. As CashFlowsSQLUtilsTeradata.SELECT_FILTERED_CASH_FLOWS.
	 */
	public static final String SELECT_FILTERED_CASH_FLOWS =
		"SELECT ICFV_I_INSTRUMENT_ID, " +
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
		"FROM FR_INSTR_CASH_FLOW_VERSION " +
		"LEFT JOIN FR_INSTRUMENT ON (ICFV_I_INSTRUMENT_ID = I_INSTRUMENT_ID) " +
		"LEFT JOIN FR_PARTY_BANK_ACCOUNT ON (ICFV_I_INSTRUMENT_ID = PBA_ACCOUNT_ID) " +
		"LEFT JOIN FR_BOOK ON (ICFV_BO_BOOK_ID = BO_BOOK_ID)" + WHERE_TOKEN;

	/**
	 * The lines of one cash flow version, at most one more than the page's maximum, as
	 * CashFlowsSQLUtilsTeradata.CASH_FLOW_SELECT_CASH_FLOW_LINES.
	 */
	public static final String CASH_FLOW_SELECT_CASH_FLOW_LINES =
		"SELECT * FROM (SELECT CF_CASH_FLOW_COUNTER, CF_I_INSTRUMENT_ID, CF_IL_INSTR_LEG_ID, CF_LATEST_CASH_FLOW_VERSION, CF_CFT_CASH_FLOW_TYPE_ID, " +
		"CF_BO_BOOK_ID, CF_CU_CURRENCY_ID, CU_CURRENCY_ISO_CODE, CF_EVENT_DATE, CF_PRINCIPAL_CASH_FLOW, CF_INTEREST_CASH_FLOW, " +
		"CF_OTHER_AMT_CASH_FLOW, CF_FFT_OTHER_AMT_FIN_TYPE_ID, DFT_FACTOR_RATE, CF_CLOSING_PRINCIPAL " +
		"FROM FR_CASH_FLOW " +
		"LEFT JOIN FR_DISCOUNT_FACTOR ON (CF_DISCOUNT_FACTOR_ID = DFT_DISCFACTOR_ID) " +
		"LEFT JOIN FR_CURRENCY ON (CF_CU_CURRENCY_ID = CU_CURRENCY_ID) " +
		"WHERE CF_I_INSTRUMENT_ID = :1 AND CF_BO_BOOK_ID = :2 AND CF_LATEST_CASH_FLOW_VERSION = :3 " +
		"ORDER BY CF_EVENT_DATE, CF_IL_INSTR_LEG_ID, CF_CASH_FLOW_COUNTER) WHERE ROWNUM <= :4";

	public static final String SELECT_BOOK_ID_BY_CLICODE = "SELECT BO_BOOK_ID FROM FR_BOOK WHERE BO_BOOK_CLICODE LIKE :1 AND ROWNUM = 1";
	public static final String SELECT_INSTRUMENT_ID_BY_CLICODE = "SELECT I_INSTRUMENT_ID FROM FR_INSTRUMENT WHERE I_INSTR_CLICODE LIKE :1 AND ROWNUM = 1";
	public static final String SELECT_PBA_ID_BY_CLICODE = "SELECT PBA_ACCOUNT_ID FROM FR_PARTY_BANK_ACCOUNT WHERE PBA_ACCOUNT_CLICODE LIKE :1 AND ROWNUM = 1";

	/**
	 * The cash flow versions that match the filter, at most one more than the page's maximum, as
	 * CashFlowsSQLUtilsTeradata.getFilteredCashFlowsSQLStatement builds them: each value set in the
	 * filter is added to the parameters, its marker named by the list size.
	 */
	public static String getFilteredCashFlowsSQLStatement(CashFlowsDO filter, List<Object> parameters) {
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer("SELECT * FROM (");
		sqlStatementString.append(SELECT_FILTERED_CASH_FLOWS);
		if (!ApplicationUtils.isEmpty(filter.getInstrumentId())) {
			parameters.add(filter.getInstrumentId());
			whereClause.append(" ICFV_I_INSTRUMENT_ID = :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getPartyBankAccountId())) {
			parameters.add(filter.getPartyBankAccountId());
			whereClause.append(" ICFV_I_INSTRUMENT_ID = :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getBookId())) {
			parameters.add(filter.getBookId());
			whereClause.append(" ICFV_BO_BOOK_ID = :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getCashFlowVersion())) {
			parameters.add(filter.getCashFlowVersion());
			whereClause.append(" ICFV_CASH_FLOW_VERSION = :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getBookClicode())) {
			parameters.add(SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getBookClicode(), false));
			whereClause.append(" BO_BOOK_CLICODE LIKE :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getInstrumentClicode())) {
			parameters.add(SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getInstrumentClicode(), false));
			whereClause.append(" I_INSTR_CLICODE LIKE :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getCategoryType())) {
			parameters.add(SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getCategoryType(), false));
			whereClause.append(" ICFV_DIC_INSTR_CAT_TYPE LIKE :" + parameters.size() + AND_TOKEN);
		}
		if (!ApplicationUtils.isEmpty(filter.getPartyBankAccountClicode())) {
			parameters.add(SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getPartyBankAccountClicode(), false));
			whereClause.append(" PBA_ACCOUNT_CLICODE LIKE :" + parameters.size() + AND_TOKEN);
		}
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY ICFV_I_INSTRUMENT_ID, ICFV_CASH_FLOW_VERSION, ICFV_CONT_EST_ACT_FLAG)");
		parameters.add(Integer.valueOf(FDRBaseActionForm.maxRows + 1));
		sqlStatementString.append(" WHERE ROWNUM <= :" + parameters.size());
		return sqlStatementString.toString();
	}
}
