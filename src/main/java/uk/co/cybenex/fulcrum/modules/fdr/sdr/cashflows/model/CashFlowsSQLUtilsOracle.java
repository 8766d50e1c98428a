package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;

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

}
