/*
 * Holds the SQL used to read party credit ratings and their audit history, check for duplicates
 * before an insert, fill the rating and agency dropdowns, and insert a rating into the
 * pending-authorisation table. It also builds one filtered query at run time. Most members are
 * fixed strings. The schema prefixes in them come from DatabaseUserName when the class
 * initialises. Placeholders are numbered :1, :2 and so on, and callers bind values in that order.
 * The builder method adds one value to the caller's parameter list for each filter field that is
 * set, and numbers that field's placeholder by the list's new size, so the SQL and the list stay
 * in step.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * PartyCreditRating SQL Utils Teradata
 */
public class PartyCreditRatingSQLUtilsTeradata {

	/**
	 * Used only for the entry and exit debug lines of the filter builder.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyCreditRatingSQLUtilsTeradata.class);

	//base columns of the party credit rating table
	public static final String SELECT_PARTY_CREDIT_RATING_BASE_COLUMNS = " PCR_PL_PARTY_LEGAL_ID, " +
	"PCR_CRR_CREDIT_RATING_ID, " +
	  "PCR_PARTY_CRED_RATING_CLICODE, " +
	  "PCR_ACTIVE, " +
	  "PCR_CRA_CREDIT_AGENCY_ID, " +
	  "PCR_INPUT_BY, " +
	  "PCR_CREDIT_CATEGORY, " +
	  "PCR_AUTH_BY, " +
	  "PCR_AUTH_STATUS, " +
	  "PCR_INPUT_TIME, " +
	  "PCR_VALID_FROM, " +
	  "PCR_VALID_TO, " +
	  "PCR_DELETE_TIME, " +
	  "PCR_EFFECTIVE_FROM, " +
	  "PCR_EFFECTIVE_TO, " +
	  "PCR_RATING_DATE, ";

	/**
	* Prepare a party credit rating type filter for a Oracle DB by replacing * by %
	* @param partyCreditRatingFilter - the filter to be prepared
	* @return the filter with * replaced by %, or % for a null or blank filter
	*/
	private static String prepareFilterForOracleDB(String partyCreditRatingFilter) {
		// A null filter, or one made only of spaces, becomes "%", which LIKE matches against any
		// non-null value. A non-blank filter is not trimmed, so " AB*" keeps its leading space.
		if (partyCreditRatingFilter == null || "".equals(partyCreditRatingFilter.trim())) {
			partyCreditRatingFilter = "%";
		}

		// Every '*' is replaced, not just the first, so "*X*" becomes "%X%". Other characters are
		// kept as they are.
		return partyCreditRatingFilter.replace('*', '%');
	}

	/**
	 * This holds the select list and FROM clause, with no leading SELECT keyword and no WHERE.
	 * Every join is a left join, so a rating row is kept when its legal party, rating or agency
	 * row is absent, and the matching name column comes back null. The derived table sel2 counts
	 * the pending-authorisation rows per agency and legal-party pair whose control row in
	 * T_UI_STATIC_AUTH_CTL has status 'N'. For example, two such rows for party 7 and agency 3
	 * give AUTH_COUNT 2 on that pair's rating row. A pair with no such rows gets a null
	 * AUTH_COUNT, not zero.
	 */
	public final static String SELECT_PARTY_CREDIT_RATING_BASE =
		" PCR_PL_PARTY_LEGAL_ID, " +
	  "PCR_CRR_CREDIT_RATING_ID, " +
	  "PCR_PARTY_CRED_RATING_CLICODE, " +
	  "PCR_ACTIVE, " +
	  "PCR_CRA_CREDIT_AGENCY_ID, " +
	  "PCR_INPUT_BY, " +
	  "PCR_CREDIT_CATEGORY, " +
	  "PCR_AUTH_BY, " +
	  "PCR_AUTH_STATUS, " +
	  "PCR_INPUT_TIME, " +
	  "PCR_VALID_FROM, " +
	  "PCR_VALID_TO, " +
	  "PCR_DELETE_TIME, " +
	  "PCR_EFFECTIVE_FROM, " +
	  "PCR_EFFECTIVE_TO, " +
	  "PCR_RATING_DATE, " +
	  "CRR_CREDIT_RATING_NAME, " +
	  "CRA_CREDIT_AGENCY_NAME, " +
	  "PL_PARTY_LEGAL_CLICODE, " +
	  "AUTH_COUNT " +
	  "FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_CREDIT_RATING " +
	  "\tLEFT JOIN FR_PARTY_LEGAL ON " +
	  "\t\tPCR_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID " +
	  "LEFT JOIN FR_CREDIT_RATE_AND_RANK " +
	  "ON FR_PARTY_CREDIT_RATING.PCR_CRR_CREDIT_RATING_ID = FR_CREDIT_RATE_AND_RANK.CRR_CREDIT_RATING_ID " +
	  "LEFT JOIN FR_CREDIT_RATING_AGENCY " +
	  "ON FR_PARTY_CREDIT_RATING.PCR_CRA_CREDIT_AGENCY_ID = FR_CREDIT_RATING_AGENCY.CRA_CREDIT_AGENCY_ID " +
	  "LEFT OUTER JOIN " +
	  "(SELECT " +
	  "creditagency_id, " +
	  "partylegal_ID, " +
	  "count(*) as auth_count " +
	  "FROM ( " +
	  "SELECT " +
	  "PCRA_CRA_CREDIT_AGENCY_ID as creditagency_id, " +
	  "PCRA_PL_PARTY_LEGAL_ID as partylegal_ID " +
	  "FROM " +
	  DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
	  DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_CREDIT_RAT " +
	  "WHERE " +
	  "sac_auth_table_name = 'FR_AUTH_PARTY_CREDIT_RAT' " +
	  "AND SAC_AUTH_TABLE_ROW_ID = PCRA_AUTH_ID " +
	  "AND SAC_STATUS = 'N' " +
	  ") sel1 " +
	  "GROUP BY " +
	  "creditagency_id, partylegal_ID" +
	  ") sel2 " +
	  "ON partylegal_ID = FR_PARTY_CREDIT_RATING.PCR_PL_PARTY_LEGAL_ID " +
	  "   AND creditagency_ID = FR_PARTY_CREDIT_RATING.PCR_CRA_CREDIT_AGENCY_ID ";

	/**
	 * Reads audit rows from FR_PARTY_CREDIT_RATING_AUD for one legal-party ID (:1) and one agency
	 * ID (:2), newest input time first. It uses the same name lookups as the base query and adds
	 * PCR_REP_SCHEMA_UPD, but has no AUTH_COUNT. Its WHERE and ORDER BY are built in, so no
	 * further conditions can be appended to it.
	 */
	public final static String SELECT_PARTY_CREDIT_RATING_AUDIT =
" PCR_PL_PARTY_LEGAL_ID, " +
"PCR_CRR_CREDIT_RATING_ID, " +
"PCR_PARTY_CRED_RATING_CLICODE, " +
"PCR_ACTIVE, " +
"PCR_CRA_CREDIT_AGENCY_ID, " +
"PCR_INPUT_BY, " +
"PCR_CREDIT_CATEGORY, " +
"PCR_AUTH_BY, " +
"PCR_AUTH_STATUS, " +
"PCR_INPUT_TIME, " +
"PCR_VALID_FROM, " +
"PCR_VALID_TO, " +
"PCR_DELETE_TIME, " +
"PCR_EFFECTIVE_FROM, " +
"PCR_EFFECTIVE_TO, " +
"PCR_RATING_DATE, " +
"PCR_REP_SCHEMA_UPD, " +
"CRR_CREDIT_RATING_NAME, " +
"CRA_CREDIT_AGENCY_NAME, " +
"PL_PARTY_LEGAL_CLICODE " +
"FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_CREDIT_RATING_AUD " +
"\tLEFT JOIN FR_PARTY_LEGAL ON " +
"\t\tPCR_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID " +
"LEFT JOIN FR_CREDIT_RATE_AND_RANK " +
"ON FR_PARTY_CREDIT_RATING_AUD.PCR_CRR_CREDIT_RATING_ID = FR_CREDIT_RATE_AND_RANK.CRR_CREDIT_RATING_ID " +
"LEFT JOIN FR_CREDIT_RATING_AGENCY " +
"ON FR_PARTY_CREDIT_RATING_AUD.PCR_CRA_CREDIT_AGENCY_ID = FR_CREDIT_RATING_AGENCY.CRA_CREDIT_AGENCY_ID " +
"WHERE PCR_PL_PARTY_LEGAL_ID = :1 " +
"  AND PCR_CRA_CREDIT_AGENCY_ID = :2 " +
" ORDER BY PCR_INPUT_TIME desc";


	/**
	* Select all party credit rating details.
	*/
	public final static String SELECT_PARTY_CREDIT_RATINGS = SELECT_PARTY_CREDIT_RATING_BASE;

	/**
	* Select only those party credit rating maatching the filters
	*/
	public final static String SELECT_FILTERED_PARTY_CREDIT_RATINGS = SELECT_PARTY_CREDIT_RATING_BASE + " WHERE ";

	/**
	* Select a single party credit rating by party legal ID and credit agency ID
	*/
	public final static String SELECT_PARTY_CREDIT_RATING = "SELECT " + SELECT_PARTY_CREDIT_RATING_BASE + "WHERE "
		                                                        + "PCR_PL_PARTY_LEGAL_ID = :1 "
		                                                        + "  AND PCR_CRA_CREDIT_AGENCY_ID = :2";

	/**
	* Find the count of party credit rating details with the same key as
	* party credit rating ID to be inserted.  Ensures a unique party credit rating table key.
	*/
	public final static String SELECT_COUNT_PARTY_CREDIT_RATING_KEY_FOR_INSERT = "SELECT "
		                                                                             + "COUNT(*) PARTY_CREDIT_RATING_COUNT "
		                                                                             + "FROM "
		                                                                             + "( "
		                                                                             + "SELECT "
		                                                                             + "1 AS c1 "
		                                                                             + "FROM "
		                                                                             + "FR_PARTY_CREDIT_RATING "
		                                                                             + "WHERE "
		                                                                             + "PCR_PL_PARTY_LEGAL_ID = :1 "
		                                                                             + "  AND PCR_CRA_CREDIT_AGENCY_ID = :2 "
		                                                                             + "UNION "
		                                                                             + " SELECT "
		                                                                             + "2 AS c1 "
		                                                                             + "FROM "
		                                                                             + "FR_AUTH_PARTY_CREDIT_RAT "
		                                                                             + "WHERE "
		                                                                             + "PCRA_PL_PARTY_LEGAL_ID = :3 "
		                                                                             + "  AND PCRA_CRA_CREDIT_AGENCY_ID = :4 "
		                                                                             + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') "
		                                                                             + "  AND PCRA_AUTH_STATUS = 'U' "
		                                                                             + ") sel1 ";

	/**
	* Find the count of party credit rating details with the same client code as
	* the party credit rating to be inserted.  Ensures a unique party credit rating client code.
	*/
	public final static String SELECT_COUNT_PARTY_CREDIT_RATING_CLIENTCODE_FOR_INSERT = "SELECT "
		                                                                                    + "COUNT(*) PARTY_CREDIT_RATING_COUNT "
		                                                                                    + "FROM "
		                                                                                    + "( "
		                                                                                    + "SELECT "
		                                                                                    + "1 AS c1 "
		                                                                                    + "FROM "
		                                                                                    + "FR_PARTY_CREDIT_RATING "
		                                                                                    + "WHERE "
		                                                                                    + "PCR_PARTY_CRED_RATING_CLICODE = :1 "
		                                                                                    + "UNION "
		                                                                                    + " SELECT "
		                                                                                    + "2 AS c1 "
		                                                                                    + "FROM "
		                                                                                    + "FR_AUTH_PARTY_CREDIT_RAT "
		                                                                                    + "WHERE "
		                                                                                    + "PCRA_PARTY_CRED_RATING_CLICODE = :2 "
		                                                                                    + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') "
		                                                                                    + "  AND PCRA_AUTH_STATUS = 'U' "
		                                                                                    + ") sel1 ";

	/**
	* Select all Credit Rating details- for use in Rating dropdown.
	*/
	public final static String SELECT_CREDIT_RATE_AND_RANK_DRPDOWN =
		  "SELECT CRR_CREDIT_RATING_ID, CRR_CREDIT_RATING_NAME FROM FR_CREDIT_RATE_AND_RANK WHERE cast(CRR_CRA_CREDIT_AGENCY_ID as varchar(20)) LIKE :1 AND CRR_ACTIVE = 'A' ORDER BY CRR_CREDIT_RATING_ID";

	/**
	* Select active Credit Rating Agency details- for use in Agency dropdown.
	*/
	public final static String SELECT_CREDIT_RATING_AGENCY_DRPDOWN =
	  "SELECT CRA_CREDIT_AGENCY_ID, CRA_CREDIT_AGENCY_NAME FROM FR_CREDIT_RATING_AGENCY WHERE CRA_ACTIVE = 'A' ORDER BY CRA_CREDIT_AGENCY_ID";

	/**
	* Inserts a party credit rating details.
	*/
	public final static String INSERT_AUTH_PARTY_CREDIT_RATING = "INSERT INTO " + DatabaseUserName.getFdr()
		                                                             + ".FR_AUTH_PARTY_CREDIT_RAT "
		                                                             + "( "
		                                                             + "PCRA_INS_UPD_DEL_FLAG, "
		                                                             + "PCRA_PL_PARTY_LEGAL_ID, "
		                                                             + "PCRA_CRR_CREDIT_RATING_ID, "
		                                                             + "PCRA_PARTY_CRED_RATING_CLICODE, "
		                                                             + "PCRA_ACTIVE, "
		                                                             + "PCRA_CRA_CREDIT_AGENCY_ID, "
		                                                             + "PCRA_INPUT_BY, "
		                                                             + "PCRA_CREDIT_CATEGORY, "
		                                                             + "PCRA_AUTH_BY, "
		                                                             + "PCRA_INPUT_TIME, "
		                                                             + "PCRA_VALID_FROM, "
		                                                             + "PCRA_VALID_TO, "
		                                                             + "PCRA_AUTH_STATUS, "
		                                                             + "PCRA_EFFECTIVE_FROM, "
		                                                             + "PCRA_EFFECTIVE_TO, "
		                                                             + "PCRA_RATING_DATE "
		                                                             + " ) "
		                                                             + "VALUES "
		                                                             + "( :1,:2,:3,:4,:5,"
		                                                             + "  :6,:7,:8,:9, current_timestamp,current_timestamp,"
		                                                             + " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ",'U', :10, :11, :12 "
		                                                             + ") ";

	/**
	* Returns a SQL statement configured to return a result set matching the filtering specified
	*/
	public static String getFilteredPartyCreditRatingsSQLStatement(PartyCreditRatingDO partyCreditRatingDO, List<Object> filterParameters) {
		// The caller's list is only appended to, and each placeholder number is the list size
		// right after its add. If the list already holds one entry on entry, the first filter
		// becomes :2, so it should start empty. The example object must be non-null, because its
		// getters are called without a check.
		logger.debug("getFilteredPartyCreditRatingsSQLStatement <entry>");

		// Conditions are gathered apart from the statement so that the trailing " AND " can be
		// trimmed before the two are joined.
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();

		// This text ends in " WHERE ". That keyword is stripped later if no filter field is set.
		sqlStatementString.append(SELECT_FILTERED_PARTY_CREDIT_RATINGS);

		/**
		* Filter based on the parameters which have been set in the given party credit rating details example object
		*/
		if (partyCreditRatingDO.getPartyLegalId() != null
		&& !("".equals(partyCreditRatingDO.getPartyLegalId()))) {
			// The legal-party value is matched with LIKE against PL_PARTY_LEGAL_CLICODE, not
			// against the numeric ID column, after wildcard translation. For example, "AB*" is
			// bound as "AB%".
			filterParameters.add(prepareFilterForOracleDB(partyCreditRatingDO.getPartyLegalId()));
			// Each condition ends in " AND " so the next one can follow directly. The first filter
			// that is set always gets :1.
			whereClause.append(" PL_PARTY_LEGAL_CLICODE LIKE :" + filterParameters.size() + " AND ");
		}

		// Only null and the empty string are skipped. A value made only of spaces goes on to the
		// numeric conversion.
		if (partyCreditRatingDO.getCreditAgencyId() != null
		&& !("".equals(partyCreditRatingDO.getCreditAgencyId()))) {
			// The agency ID is converted to BigDecimal and compared with '=', so no wildcards
			// apply. For example, if only agency "3" is set, the list becomes [3] and the clause
			// becomes " PCR_CRA_CREDIT_AGENCY_ID = :1 AND ".
			filterParameters.add(GenericDAO.convertStringToBigDecimal(partyCreditRatingDO.getCreditAgencyId()));
			// The number is read after the add, so this placeholder points at the value just
			// added.
			whereClause.append(" PCR_CRA_CREDIT_AGENCY_ID = :" + filterParameters.size() + " AND ");
		}

		// Only null and the empty string are skipped here too.
		if (partyCreditRatingDO.getCreditRatingId() != null
		&& !("".equals(partyCreditRatingDO.getCreditRatingId()))) {
			// The rating ID is converted and matched exactly, in the same way as the agency ID.
			filterParameters.add(GenericDAO.convertStringToBigDecimal(partyCreditRatingDO.getCreditRatingId()));
			// Its placeholder number depends on how many earlier filters were set. Alone it is :1;
			// after both a party and an agency filter it is :3.
			whereClause.append(" PCR_CRR_CREDIT_RATING_ID = :" + filterParameters.size() + " AND ");
		}

		// The active flag is filtered only when it is non-null and non-empty. A blank string
		// passes this check and then becomes "%" in the helper.
		if (partyCreditRatingDO.getActive() != null
		&& !("".equals(partyCreditRatingDO.getActive()))) {
			// The flag goes through the same helper as the text filters.
			filterParameters.add(prepareFilterForOracleDB(partyCreditRatingDO.getActive()));
			// The active flag goes through the same '*' to '%' translation and is matched with
			// LIKE, so "*" matches every flag.
			whereClause.append(" PCR_ACTIVE LIKE :" + filterParameters.size() + " AND ");
		}

		// The client-code filter is the last one, so its placeholder number can reach :5 when all
		// five fields are set.
		if (partyCreditRatingDO.getCreditRatingClientCode() != null
		&& !("".equals(partyCreditRatingDO.getCreditRatingClientCode()))) {
			// Wildcards apply here as well, so "C*" is bound as "C%".
			filterParameters.add(prepareFilterForOracleDB(partyCreditRatingDO.getCreditRatingClientCode()));
			// This compares the rating's own client code, unlike the legal-party filter, which
			// uses the legal-party client code.
			whereClause.append(" PCR_PARTY_CRED_RATING_CLICODE LIKE :" + filterParameters.size() + " AND ");
		}

		// Drops the final " AND ". For example, party "AB*" with agency "3" leaves "
		// PL_PARTY_LEGAL_CLICODE LIKE :1 AND  PCR_CRA_CREDIT_AGENCY_ID = :2", with parameters
		// ["AB%", 3].
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, " AND ");

		// If no field is set, this appends nothing, and the statement still ends in " WHERE ".
		sqlStatementString.append(whereClause.toString());
		// This must run after the conditions are appended. Run earlier, it would strip the WHERE
		// even from a filtered query and leave the conditions dangling. When conditions are
		// present, the statement no longer ends in " WHERE ", so it is left intact.
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, " WHERE ");
		// Rows are ordered by the legal-party ID and then the agency ID, the same pair that keys
		// the single-rating and duplicate-count queries.
		sqlStatementString.append(" ORDER BY PCR_PL_PARTY_LEGAL_ID, PCR_CRA_CREDIT_AGENCY_ID");
		// Only the entry and exit are logged. The built SQL and the bound values are not written
		// to the log.
		logger.debug("getFilteredPartyCreditRatingsSQLStatement <exit>");
		// Only the SQL text is returned. The bound values come back through the caller's list, in
		// placeholder order.
		return sqlStatementString.toString();
	}
}
