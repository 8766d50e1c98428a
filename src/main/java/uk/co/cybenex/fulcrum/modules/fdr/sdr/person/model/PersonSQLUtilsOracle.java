/*
 * Holds the Oracle SQL for person records and their lookup aliases, plus one method that builds a
 * filtered person search. The statements read the live tables FR_PERSON and FR_PERSON_LOOKUP, the
 * pending tables FR_AUTH_PERSON and FR_AUTH_PERSON_LOOKUP, and the audit table FR_PERSON_AUD.
 * Schema prefixes come from DatabaseUserName calls, which run once when the class initialises.
 * Callers bind the positional :n placeholders themselves. generateGetPersonQuery is the exception:
 * it appends a literal WHERE clause to getPerson.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model;

import java.math.BigDecimal;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class PersonSQLUtilsOracle {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PersonSQLUtilsOracle.class);

  /**
   * Returns a row when the person has an auth record with a null or 'U' status. An empty result
   * means there is no such record.
   */
  public static final String isWaitingForAuthSQL = "SELECT " +
      "\tPEA_PERSON_ID " +
      "FROM " +
      "\tFR_AUTH_PERSON " +
      "WHERE " +
      "\tPEA_PERSON_ID = :1 AND " +
      "\t(PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') ";

  /**
   * Finds other people who already use a client code. In the two branches, :1 and :3 take the
   * client code and :2 and :4 take the id to exclude, so a person never clashes with itself. The
   * first branch checks only pending inserts (flag 'I', status null or 'U') and the second checks
   * live rows. UNION merges ids that appear in both.
   */
  public static final String isPersonCodeUnique = "" +
      "\t\tSELECT PEA_PERSON_ID AS PE_PERSON_ID " +
      "\t    FROM FR_AUTH_PERSON" +
      "\t\tWHERE  " +
      "\t\t PEA_INS_UPD_DEL_FLAG = 'I'" +
      "\t     AND (PEA_AUTH_STATUS IS NULL OR PEA_AUTH_STATUS = 'U') " +
      "\t     AND PEA_PERSON_CLIENT_CODE = :1 " +
      "\t     AND PEA_PERSON_ID != :2 " +
      "\tUNION " +
      "\tSELECT PE_PERSON_ID " +
      "\t    FROM FR_PERSON " +
      "\tWHERE " +
      "\t    PE_PERSON_CLIENT_CODE = :3 " +
      "\t    AND " +
      "\t    PE_PERSON_ID != :4 ";

  /**
   * Converts a nullable BigDecimal to Long and keeps null as null. longValue drops any fractional
   * part, so 3.9 becomes 3.
   */
  private static Long getLongValue(BigDecimal value) {
    if (value != null) {
      return value.longValue();
    }
    return null;
  }

  /**
   * Wrapped in a PL/SQL block so that RETURNING can pass the generated PEA_AUTH_ID back through
   * out-parameter :26. Binds :1 to :25 follow the column list in order, so :1 is the city id and
   * :25 is the location id.
   */
  public static final String addPersonAuthRecodSQL = "BEGIN INSERT INTO " +
      DatabaseUserName.getFdr() +".FR_AUTH_PERSON (" +
      "PEA_CI_CITY_ID, " +
      "\t\t\t\tPEA_INS_UPD_DEL_FLAG," +
      "\t\tPEA_PERSON_ID," +
      "PEA_RO_ROLE_ID," +
      "\t\t\tPEA_PL_PARTY_LEGAL_ID," +
      "\t\tPEA_TITLE," +
      "PEA_PERSON_CLIENT_CODE," +
      "\tPEA_FIRST_NAME," +
      "\t\t\t\tPEA_MIDDLE_NAME," +
      "PEA_INITIAL," +
      "\t\t\t\tPEA_LAST_NAME," +
      "\t\t\t\tPEA_PERSONAL_MOBILE," +
      "PEA_PERSONNEL_SYSTEM_KEY," +
      "\tPEA_PERSONAL_BLEEPER," +
      "\t\tPEA_DESK_ID," +
      "PEA_INTERESTS," +
      "\t\t\tPEA_ACTIVE," +
      "\t\t\t\t\tPEA_INPUT_BY," +
      "PEA_AUTH_BY," +
      "\t\t\t\tPEA_AUTH_STATUS," +
      "\t\t\tPEA_INPUT_TIME," +
      "PEA_VALID_FROM," +
      "\t\t\tPEA_DELETE_TIME," +
      "\t\t\tPEA_VALID_TO," +
      "PEA_LOCATION_ID" +
      ") " +
      "VALUES (" +
      ":1,:2,:3," +
      ":4,:5,:6," +
      ":7,:8,:9," +
      ":10,:11,:12," +
      ":13,:14,:15," +
      ":16,:17,:18," +
      ":19,:20,:21," +
      ":22,:23,:24," +
      ":25" +
      ") " +
      "RETURNING PEA_AUTH_ID INTO :26; END;";

  /**
   * The base person select has no WHERE clause, which lets generateGetPersonQuery append one. The
   * left join adds OUTSTANDING_CHANGES for each person: auth rows with status 'U' plus alias auth
   * rows whose control row has SAC_STATUS 'N'. A person with neither gets null here, not zero.
   */
  public static final String getPerson =
      "SELECT " +
      "PE_PERSON_ID, " +
	  "PE_RO_ROLE_ID, " +
	  "PE_PL_PARTY_LEGAL_ID, " +
	  "PE_TITLE, " +
  	  "PE_PERSON_CLIENT_CODE, " +
  	  "PE_FIRST_NAME, " +
	  "PE_MIDDLE_NAME, " +
	  "PE_INITIAL, " +
      "PE_LAST_NAME, " +
	  "PE_PERSONAL_MOBILE, " +
	  "PE_PERSONNEL_SYSTEM_KEY, " +
	  "PE_PERSONAL_BLEEPER, " +
	  "PE_DESK_ID, " +
  	  "PE_INTERESTS, " +
	  "PE_ACTIVE, " +
	  "PE_INPUT_BY, " +
	  "PE_AUTH_BY, " +
	  "PE_AUTH_STATUS, " +
	  "PE_INPUT_TIME, " +
      "PE_VALID_FROM, " +
	  "PE_DELETE_TIME, " +
      "PE_VALID_TO, " +
	  "PE_LOCATION_ID, " +
  	  "PE_CI_CITY_ID," +
      "OUTSTANDING_CHANGES" +
      " FROM " +
      DatabaseUserName.getFdr() +".FR_PERSON " +
      "LEFT OUTER JOIN (" +
		"\tSELECT count(*) AS OUTSTANDING_CHANGES,PERSON_ID " +
		"\t\tFROM " +
		"\t\t(" +
        "    \t\tSELECT PEA_PERSON_ID AS PERSON_ID" +
       	"   \t\tFROM FR_AUTH_PERSON" +
        "    \t\tWHERE PEA_AUTH_STATUS = 'U'" +
		"\t\t\tUNION ALL " +
		"\t\t\tSELECT " +
        "\t\t\t\tPELA_PE_PERSON_ID AS PERSON_ID " +
		"\t\t\tFROM " +
		"\t\t\t\tFR_AUTH_PERSON_LOOKUP JOIN " + DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL " +
		"\t\t\t\tON SAC_AUTH_TABLE_ROW_ID = PELA_AUTH_ID " +
		"\t\t\tWHERE " +
		"\t\t\t\tSAC_AUTH_TABLE_NAME = 'FR_AUTH_PERSON_LOOKUP' " +
		"\t\t\t\tAND " +
		"\t\t\tSAC_STATUS = 'N' " +
		"\t\t) " +
		"\tGROUP BY PERSON_ID" +
		") ON PE_PERSON_ID = PERSON_ID ";

  /**
   * Inserts a pending alias row. PELA_AUTH_ID is inserted as the literal 0, and the stored value
   * is read back into out-parameter :7. Binds :1 to :6 fill the flag, lookup key, client code,
   * person id, input time and input-by, in that order.
   */
  public static final String addPersonCrossRefSQL =
      "BEGIN " +
      "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PERSON_LOOKUP (" +
      "PELA_AUTH_ID," +
      "PELA_INS_DEL_FLAG," +
      "PELA_LOOKUP_KEY," +
      "PELA_SIL_SYS_INST_CLICODE," +
      "PELA_PE_PERSON_ID," +
      "PELA_INPUT_TIME," +
      "PELA_INPUT_BY" +
      ")" +
      "VALUES" +
      "(0,:1,:2,:3,:4,:5,:6) " +
      "RETURNING PELA_AUTH_ID INTO :7;" +
      "END;";

	/**
	 * Returns every audit row for one person id. Unlike getPerson, it also selects PE_PERSON_IDA
	 * and PE_REP_SCHEMA_UPD.
	 */
	public static final String getAudits =
		"SELECT " +
		"PE_PERSON_ID," +
		"PE_PERSON_IDA," +
		"PE_RO_ROLE_ID," +
		"PE_PL_PARTY_LEGAL_ID," +
		"PE_TITLE," +
    "PE_PERSON_CLIENT_CODE," +
		"PE_FIRST_NAME," +
		"PE_MIDDLE_NAME," +
  	"PE_CI_CITY_ID," +
		"PE_INITIAL," +
		"PE_LAST_NAME," +
		"PE_PERSONAL_MOBILE," +
		"PE_PERSONNEL_SYSTEM_KEY," +
		"PE_PERSONAL_BLEEPER," +
  	"PE_DESK_ID," +
		"PE_INTERESTS," +
		"PE_ACTIVE," +
		"PE_INPUT_BY," +
		"PE_AUTH_BY," +
		"PE_AUTH_STATUS," +
		"PE_INPUT_TIME," +
    "PE_VALID_FROM," +
		"PE_VALID_TO," +
  	"PE_DELETE_TIME," +
		"PE_REP_SCHEMA_UPD," +
  	"PE_LOCATION_ID " +
		"FROM " + DatabaseUserName.getFdr() + ".FR_PERSON_AUD " +
		"WHERE " +
		"PE_PERSON_ID = :1";

  /**
   * Builds getPerson plus an AND-joined WHERE clause from the filter's non-null, non-empty fields.
   * Each value goes through prepareSearchStringForOracleDB and is upper-cased, then compared with
   * LIKE against the upper-cased column, so matching ignores case. If no field is set, the WHERE
   * is left off. The filter must not be null. orderBy appends ORDER BY PE_PERSON_ID.
   */
  public static String generateGetPersonQuery(PersonDO filter, boolean orderBy) {

    logger.debug("generateGetPersonQuery <entry>");
    StringBuilder whereClause = new StringBuilder("WHERE ");
    boolean searchCriteriaPresent = false;

    // Stays true while nothing has been appended, so the bare "WHERE " is never trimmed. Every
    // criterion except last name ends in " AND " and sets this to false.
    boolean properlyEnded = true;

    if ((filter.getId() != null) && (!filter.getId().equals(""))) {
      whereClause.append("UPPER(PE_PERSON_ID) LIKE '" + SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getId(),true).toUpperCase()+ "' AND ");
      searchCriteriaPresent = true;
      properlyEnded = false;
    }
    if ((filter.getPartyLegalEntityId() != null) && (!filter.getPartyLegalEntityId().equals(""))) {
      whereClause.append("UPPER(PE_PL_PARTY_LEGAL_ID) LIKE '" + SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getPartyLegalEntityId(),true).toUpperCase()+ "' AND ");
      searchCriteriaPresent = true;
      properlyEnded = false;
    }

  if ((filter.getClientCode() != null) && (!filter.getClientCode().equals(""))) {
      whereClause.append("UPPER(PE_PERSON_CLIENT_CODE) LIKE '" + SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getClientCode(),true).toUpperCase()+ "' AND ");
      searchCriteriaPresent = true;
      properlyEnded = false;
    }
    if ((filter.getFirstName() != null) && (!filter.getFirstName().equals(""))) {
      whereClause.append("UPPER(PE_FIRST_NAME) LIKE '" + SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getFirstName(),true).toUpperCase()+ "' AND ");
      searchCriteriaPresent = true;
      properlyEnded = false;
    }
    // Last name is appended without a trailing " AND " and sets properlyEnded back to true. It
    // must remain the last check, or any criterion added after it would be joined without an AND.
    if ((filter.getLastName() != null) && (!filter.getLastName().equals(""))) {
      whereClause.append("UPPER(PE_LAST_NAME) LIKE '" + SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getLastName(),true).toUpperCase()+  "'");
      searchCriteriaPresent = true;
      properlyEnded = true;
    }

    // strip the trailing " AND "
    if (!properlyEnded) {
      // Cuts exactly five characters, the length of " AND ". For example, with id and first name
      // set the clause is "WHERE UPPER(PE_PERSON_ID) LIKE '…' AND UPPER(PE_FIRST_NAME) LIKE '…'
      // AND ", and trimming leaves it ending at the closing quote.
      whereClause.setLength(whereClause.length() - 5);
    }
    logger.debug("generateGetPersonQuery <exit>");
    if (searchCriteriaPresent) {
      // The "WHERE " is joined straight onto getPerson, which already ends with a space after its
      // ON condition.
      return getPerson + whereClause.toString() + ((orderBy) ? " ORDER BY PE_PERSON_ID " : "");
    } else {
      return getPerson + ((orderBy) ? " ORDER BY PE_PERSON_ID " : "");
    }
  }

  /**
   * These three queries return the five alias columns from the live lookup table: for one person
   * (:1), for all people, and for one person limited to client code 'Client Static'.
   */
  public static String getAliases =
      "SELECT PEL_LOOKUP_KEY, PEL_SIL_SYS_INST_CLICODE, PEL_PE_PERSON_ID, PEL_INPUT_TIME, PEL_INPUT_BY FROM " + DatabaseUserName.getFdr() + ".FR_PERSON_LOOKUP WHERE PEL_PE_PERSON_ID = :1";
  public static String getAllAliases =
      "SELECT PEL_LOOKUP_KEY, PEL_SIL_SYS_INST_CLICODE, PEL_PE_PERSON_ID, PEL_INPUT_TIME, PEL_INPUT_BY FROM " + DatabaseUserName.getFdr() + ".FR_PERSON_LOOKUP";
  public static String getAliasClientStatic =
      "SELECT PEL_LOOKUP_KEY, PEL_SIL_SYS_INST_CLICODE, PEL_PE_PERSON_ID, PEL_INPUT_TIME, PEL_INPUT_BY FROM " + DatabaseUserName.getFdr() + ".FR_PERSON_LOOKUP WHERE PEL_SIL_SYS_INST_CLICODE = 'Client Static' AND PEL_PE_PERSON_ID = :1";
  /**
   * A pending alias is one whose control row in T_UI_STATIC_AUTH_CTL names FR_AUTH_PERSON_LOOKUP
   * and has status 'N'. The join compares SAC_AUTH_TABLE_ROW_ID with PELA_AUTH_ID passed through
   * TO_CHAR. This query covers every person.
   */
  public static String getAliasesWaitingForAuthorisation =
        	"SELECT PELA_LOOKUP_KEY, PELA_SIL_SYS_INST_CLICODE, PELA_PE_PERSON_ID, PELA_INPUT_TIME, PELA_INPUT_BY FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PERSON_LOOKUP, " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_PERSON_LOOKUP' " +
	        "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PELA_AUTH_ID) AND SAC_STATUS = 'N'";
  /**
   * Uses the same pending filter, narrowed to one person (:1) and to client code 'Client Static'.
   */
  public static String getAliasClientStaticWaitingForAuthorisation =
	        "SELECT PELA_LOOKUP_KEY, PELA_SIL_SYS_INST_CLICODE, PELA_PE_PERSON_ID, PELA_INPUT_TIME, PELA_INPUT_BY FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PERSON_LOOKUP, " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_PERSON_LOOKUP' " +
		    "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PELA_AUTH_ID) AND SAC_STATUS = 'N' AND PELA_SIL_SYS_INST_CLICODE = 'Client Static' AND PELA_PE_PERSON_ID = :1";
}
