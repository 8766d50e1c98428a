/*
 * Builds Oracle SQL text for party credit ratings and their lookup tables as static strings, with
 * schema prefixes taken from DatabaseUserName when the class loads. Fixed statements use numbered
 * placeholders such as :1 and :2 that the caller binds. The filtered search is assembled at run
 * time and appends its bind values to a list the caller supplies. Row limits come from a database
 * parameter read inside the SQL, not from Java.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class PartyCreditRatingSQLUtilsOracle {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(
			PartyCreditRatingSQLUtilsOracle.class);

	/**
	 * Turns a user filter into a LIKE pattern. Null or blank input becomes "%", which matches
	 * everything, and each "*" becomes "%". For example, "AB*" becomes "AB%". Non-blank input is
	 * not trimmed, so surrounding spaces stay in the pattern.
	 */
	private static String prepareFilterForOracleDB(String filter) {
		if (null == filter || "".equals(filter.trim())) {
			filter = "%";
		}
		return filter.replace("*", "%");
	}

	/**
	 * Ends with a comma and a space, so every statement built on it must append further column
	 * names before FROM.
	 */
	public static final String SELECT_PARTY_CREDIT_RATING_BASE_COLUMNS = "SELECT PCR_PL_PARTY_LEGAL_ID, PCR_CRR_CREDIT_RATING_ID, PCR_ACTIVE, PCR_CRA_CREDIT_AGENCY_ID, PCR_INPUT_BY, "
			+ "PCR_CREDIT_CATEGORY, PCR_AUTH_BY, PCR_AUTH_STATUS, PCR_INPUT_TIME, PCR_VALID_FROM, PCR_VALID_TO, PCR_DELETE_TIME, ";

	/**
	 * Joins each rating to its rating name and agency name. It also outer-joins a per-party,
	 * per-agency count of authorisation-table rows whose control record has SAC_STATUS 'N'.
	 * Because that join is outer, AUTH_COUNT is null for rows with no such entries. The statement
	 * ends before WHERE, so every user of it must append its own condition.
	 */
	public static final String SELECT_PARTY_CREDIT_RATING_BASE = SELECT_PARTY_CREDIT_RATING_BASE_COLUMNS
			+ "CRR_CREDIT_RATING_NAME, "
			+ "CRA_CREDIT_AGENCY_NAME, "
			+ "AUTH_COUNT FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_PARTY_CREDIT_RATING "
			+ "LEFT JOIN FR_CREDIT_RATE_AND_RANK "
			+ "ON FR_PARTY_CREDIT_RATING.PCR_CRR_CREDIT_RATING_ID = FR_CREDIT_RATE_AND_RANK.CRR_CREDIT_RATING_ID "
			+ "LEFT JOIN FR_CREDIT_RATING_AGENCY "
			+ "ON FR_PARTY_CREDIT_RATING.PCR_CRA_CREDIT_AGENCY_ID = FR_CREDIT_RATING_AGENCY.CRA_CREDIT_AGENCY_ID "
			+ "LEFT OUTER JOIN " + "(SELECT " + "creditagency_id, " + "partylegal_ID, "
			+ "count(*) as auth_count " + "FROM ( " + "SELECT "
			+ "PCRA_CRA_CREDIT_AGENCY_ID as creditagency_id, "
			+ "PCRA_PL_PARTY_LEGAL_ID as partylegal_ID " + "FROM " + ""
			+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + ""
			+ DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_CREDIT_RAT "
			+ "WHERE "
			+ "sac_auth_table_name = 'FR_AUTH_PARTY_CREDIT_RAT' "
			+ "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PCRA_AUTH_ID) "
			+ "AND SAC_STATUS = 'N' ) " + "GROUP BY "
			+ "creditagency_id, partylegal_ID) "
			+ "ON partylegal_ID = FR_PARTY_CREDIT_RATING.PCR_PL_PARTY_LEGAL_ID "
			+ "   AND creditagency_ID = FR_PARTY_CREDIT_RATING.PCR_CRA_CREDIT_AGENCY_ID ";

	/**
	 * Reads the audit history for one party (:1) and one agency (:2), in audit id order. ROWNUM <=
	 * limit + 1 returns up to one more row than the configured maximum. For example, a limit of
	 * 100 allows 101 rows.
	 */
	public static final String SELECT_PARTY_CREDIT_RATING_AUDIT = SELECT_PARTY_CREDIT_RATING_BASE_COLUMNS
			+ "PCR_PARTY_CREDIT_RATING_IDA, "
			+ "PCR_REP_SCHEMA_UPD, "
			+ "CRR_CREDIT_RATING_NAME, "
			+ "CRA_CREDIT_AGENCY_NAME FROM "
			+ DatabaseUserName.getFdr()
			+ ".FR_PARTY_CREDIT_RATING_AUD "
			+ "LEFT JOIN FR_CREDIT_RATE_AND_RANK "
			+ "ON FR_PARTY_CREDIT_RATING_AUD.PCR_CRR_CREDIT_RATING_ID = FR_CREDIT_RATE_AND_RANK.CRR_CREDIT_RATING_ID "
			+ "LEFT JOIN FR_CREDIT_RATING_AGENCY "
			+ "ON FR_PARTY_CREDIT_RATING_AUD.PCR_CRA_CREDIT_AGENCY_ID = FR_CREDIT_RATING_AGENCY.CRA_CREDIT_AGENCY_ID "
			+ "WHERE PCR_PL_PARTY_LEGAL_ID = :1 "
			+ "  AND PCR_CRA_CREDIT_AGENCY_ID = :2 "
			+ "  AND ROWNUM <= TO_NUMBER("
			+ DatabaseUserName.getGui()
			+ ".FNUI_GET_PARAMETER('"
			+ "data.max.rows.returned"
			+ "')) + 1 "
			+ " ORDER BY PCR_PARTY_CREDIT_RATING_IDA";

	/**
	 * Unlike the audit and filtered queries, this one uses a strict "<" test against limit + 1. A
	 * limit of 100 therefore returns at most 100 rows here, where those queries allow 101.
	 */
	public static final String SELECT_PARTY_CREDIT_RATINGS = SELECT_PARTY_CREDIT_RATING_BASE
			+ "WHERE "
			+ "ROWNUM < TO_NUMBER("
			+ DatabaseUserName.getGui()
			+ ".FNUI_GET_PARAMETER('"
			+ "data.max.rows.returned"
			+ "')) + 1 ";

	/**
	 * Ends with "WHERE " and is not usable alone. getFilteredPartyCreditRatingsSQLStatement
	 * appends the predicates and the closing ROWNUM clause.
	 */
	public static final String SELECT_FILTERED_PARTY_CREDIT_RATINGS = SELECT_PARTY_CREDIT_RATING_BASE
			+ "WHERE ";

	/**
	 * Fetches one rating by its key: party legal id as :1 and agency id as :2.
	 */
	public static final String SELECT_PARTY_CREDIT_RATING = SELECT_PARTY_CREDIT_RATING_BASE
			+ "WHERE PCR_PL_PARTY_LEGAL_ID = :1 "
			+ "  AND PCR_CRA_CREDIT_AGENCY_ID = :2";

	// query to find key fields in COMB set (original or pending actions)
	public static final String SELECT_COUNT_PARTY_CREDIT_RATING_KEY_FOR_INSERT = "SELECT COUNT(*) PARTY_CREDIT_RATING_COUNT "
			+ "FROM ("
			+ " SELECT 1 "
			+ "FROM FR_PARTY_CREDIT_RATING "
			+ "WHERE PCR_PL_PARTY_LEGAL_ID = :1 "
			+ "  AND PCR_CRA_CREDIT_AGENCY_ID = :2 "
			+ "UNION "
			+ " SELECT 2 "
			+ "FROM FR_AUTH_PARTY_CREDIT_RAT "
			+ "WHERE PCRA_PL_PARTY_LEGAL_ID = :1 "
			+ "  AND PCRA_CRA_CREDIT_AGENCY_ID = :2 "
			+ "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') "
			+ "  AND PCRA_AUTH_STATUS = 'U' "
			+ ") ";

	/**
	 * The agency id is bound to :1 with LIKE, so passing "%" lists the rating rows of every agency
	 * that have CRR_ACTIVE 'A'.
	 */
	public static final String SELECT_CREDIT_RATE_AND_RANK_DRPDOWN = "SELECT CRR_CREDIT_RATING_ID, CRR_CREDIT_RATING_NAME "
			+ "FROM FR_CREDIT_RATE_AND_RANK "
			+ "WHERE CRR_CRA_CREDIT_AGENCY_ID LIKE :1 AND CRR_ACTIVE = 'A' "
			+ "ORDER BY CRR_CREDIT_RATING_ID";

	/**
	 * Has no bind variables and returns only agencies whose CRA_ACTIVE is 'A', ordered by id.
	 */
	public static final String SELECT_CREDIT_RATING_AGENCY_DRPDOWN = "SELECT CRA_CREDIT_AGENCY_ID, CRA_CREDIT_AGENCY_NAME "
			+ "FROM FR_CREDIT_RATING_AGENCY "
			+ "WHERE CRA_ACTIVE = 'A' "
			+ "ORDER BY CRA_CREDIT_AGENCY_ID";

	/**
	 * An anonymous PL/SQL block that inserts one pending authorisation row. Binds :1 to :8 fill
	 * the flag, party, rating, active, agency, input-by, category and auth-by columns in that
	 * order. Input time and valid-from both take SYSDATE, valid-to takes a fixed far-future date,
	 * and status is 'U'. :9 is an output bind that receives the generated PCRA_AUTH_ID, so the
	 * caller must register it as an out parameter.
	 */
	public static final String INSERT_AUTH_PARTY_CREDIT_RATING = "BEGIN "
			+ "INSERT INTO "
			+ DatabaseUserName.getFdr()
			+ ".FR_AUTH_PARTY_CREDIT_RAT "
			+ "( "
			+ "PCRA_INS_UPD_DEL_FLAG, "
			+ "PCRA_PL_PARTY_LEGAL_ID, "
			+ "PCRA_CRR_CREDIT_RATING_ID, "
			+ "PCRA_ACTIVE, "
			+ "PCRA_CRA_CREDIT_AGENCY_ID, "
			+ "PCRA_INPUT_BY, "
			+ "PCRA_CREDIT_CATEGORY, "
			+ "PCRA_AUTH_BY, "
			+ "PCRA_INPUT_TIME, "
			+ "PCRA_VALID_FROM, "
			+ "PCRA_VALID_TO, "
			+ "PCRA_AUTH_STATUS "
			+ " ) "
			+ "VALUES "
			+ "( "
			+ ":1,"
			+ ":2,"
			+ ":3,"
			+ ":4,"
			+ ":5,"
			+ "  :6,"
			+ ":7,"
			+ ":8,SYSDATE,SYSDATE,"
			+ " TO_DATE('31/12/2099','DD/MM/YYYY') "
			+ ","
			+ "'U' "
			+ ") "
			+ "RETURNING PCRA_AUTH_ID INTO :9; END; ";

	/**
	 * Builds the search SQL from the non-empty fields of the filter, checking party, agency,
	 * rating and status in that order. Each match first adds its value to parameters and then uses
	 * parameters.size() as the placeholder number, so the list should be empty when passed in. For
	 * example, party "AB*" and status "A" give [AB%, A] and " PCR_PL_PARTY_LEGAL_ID LIKE :1 AND
	 * PCR_ACTIVE LIKE :2 AND " followed by the ROWNUM clause. A null filter throws a
	 * NullPointerException.
	 */
	public static String getFilteredPartyCreditRatingsSQLStatement(
			PartyCreditRatingDO filter, List<Object> parameters) {
		logger.debug("getFilteredPartyCreditRatingsSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();

		sqlStatementString.append(SELECT_FILTERED_PARTY_CREDIT_RATINGS);

		if (filter.getPartyLegalId() != null
				&& !"".equals(filter.getPartyLegalId())) {
			// The emptiness check does not trim, so a party id of spaces gets through.
			// prepareFilterForOracleDB then turns it into "%", which matches every party.
			parameters.add(prepareFilterForOracleDB(filter.getPartyLegalId()));
			whereClause.append(" PCR_PL_PARTY_LEGAL_ID LIKE :"
					+ parameters.size() + " AND ");
		}
		if (filter.getCreditAgencyId() != null
				&& !"".equals(filter.getCreditAgencyId())) {
			// Agency and rating are bound as given and compared with "=", so "*" is matched
			// literally there.
			parameters.add(filter.getCreditAgencyId());
			whereClause.append(" PCR_CRA_CREDIT_AGENCY_ID = :"
					+ parameters.size() + " AND ");
		}
		if (filter.getCreditRatingId() != null
				&& !"".equals(filter.getCreditRatingId())) {
			parameters.add(filter.getCreditRatingId());
			whereClause.append(" PCR_CRR_CREDIT_RATING_ID = :"
					+ parameters.size() + " AND ");
		}
		if (filter.getActive() != null && !"".equals(filter.getActive())) {
			parameters.add(prepareFilterForOracleDB(filter.getActive()));
			whereClause.append(" PCR_ACTIVE LIKE :" + parameters.size() + " AND ");
		}

		// Always appended last. It closes the trailing "AND" left by any predicate and also keeps
		// the WHERE clause from being empty when no filter field is set.
		whereClause
				.append(" ROWNUM <= TO_NUMBER("
						+ DatabaseUserName.getGui()
						+ ".FNUI_GET_PARAMETER('"
						+ "data.max.rows.returned"
						+ "')) + 1 ");

		// The results are ordered by the party and agency key, the same pair that identifies a
		// single rating.
		sqlStatementString
				.append(whereClause.toString()
						+ " ORDER BY PCR_PL_PARTY_LEGAL_ID, PCR_CRA_CREDIT_AGENCY_ID");
		logger.debug("getFilteredPartyCreditRatingsSQLStatement <exit>");
		return sqlStatementString.toString();
	}
}
