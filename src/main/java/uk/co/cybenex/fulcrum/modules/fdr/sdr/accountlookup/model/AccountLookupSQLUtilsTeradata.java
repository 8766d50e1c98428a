/*
 * Holds, as static string constants, the Teradata SQL behind the account lookup screens. The
 * constants read one lookup with a count of its pending authorisations, read its audit rows, list
 * lookups by date and pattern filters, and count overlapping date ranges. They also stage inserts,
 * updates and deletes as 'U' rows in the authorisation table, find the live row an authorisation
 * row matches, and list which of the 20 lookup columns are defined. Parameters are positional (:1,
 * :2, ...), so callers must bind in exactly the order each string lists them. The
 * DatabaseUserName.getGui() and getFdr() schema prefixes are evaluated once, when the class is
 * initialised, and stay fixed after that.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Has no state or methods; every member is a static final String assembled at class
 * initialisation, and the strings that call DatabaseUserName are not compile-time constants.
 */
public class AccountLookupSQLUtilsTeradata {

	// fulcrum reference sql
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_ACCOUNT_LOOKUP";

	/**
	 * Key column of the authorisation table; the pending-count subqueries join it to
	 * SAC_AUTH_TABLE_ROW_ID in the control table, and selectAccLkpId filters on it with :1.
	 */
	public static final String AUTHORISATION_ROW_ID = "ALA_AUTH_ID";

	/**
	 * Live lookup table; getLookupSQL, validateAccountLookupDateRange and the filtered list use it
	 * with no schema prefix, while selectAccLkpId prefixes it with getFdr().
	 */
	public static final String TABLE_NAME = "FR_ACCOUNT_LOOKUP";

	/**
	 * Id column of the live table; it is the column the single-row and audit reads filter on with
	 * :1 and the pending-count join matches against.
	 */
	public static final String ACCOUNT_LKP_ID = "AL_ID";

	/**
	 * The audit and filtered-list queries begin at their column list with no SELECT, so text such
	 * as this has to be put in front of them before they run. The surrounding spaces keep words
	 * apart when strings are concatenated.
	 */
	public static final String SELECT_KEYWORD = " SELECT ";

	/**
	 * Reads one live lookup by AL_ID :1 plus AUTH_COUNT, the number of pending authorisations for
	 * it. The innermost select pairs each control row that has status 'N' and the authorisation
	 * table name with its authorisation row, and the middle select groups these by ALA_ID. For
	 * example, two such control rows whose authorisation rows carry ALA_ID 42 give AUTH_COUNT 2
	 * for lookup 42. Because the join is LEFT OUTER, a lookup with nothing pending is still
	 * returned, with AUTH_COUNT NULL rather than 0. The tabs and newlines only format the text.
	 */
	public static final String getLookupSQL = "SELECT "
			+ "AL_POSTING_CODE, "
			+ "AL_LOOKUP_1, "
			+ "\tAL_LOOKUP_2, "
			+ "\tAL_LOOKUP_3, "
			+ "\tAL_LOOKUP_4,"
			+ "\tAL_LOOKUP_5,"
			+ "\nAL_LOOKUP_6, " + "\tAL_LOOKUP_7, "
			+ "\tAL_LOOKUP_8, "
			+ "\tAL_LOOKUP_9,"
			+ "\tAL_LOOKUP_10,"
			+ "\nAL_LOOKUP_11,"
			+ "\tAL_LOOKUP_12,"
			+ "\tAL_LOOKUP_13,"
			+ "\tAL_LOOKUP_14,"
			+ "\tAL_LOOKUP_15,"
			+ "\nAL_LOOKUP_16,"
			+ "\tAL_LOOKUP_17,"
			+ "\tAL_LOOKUP_18,"
			+ "\tAL_LOOKUP_19,"
			+ "\tAL_LOOKUP_20,"
			+ "\nAL_CCY, "
			+ "\t\tAL_ACCOUNT,"
			+ "\t\tAL_VALID_FROM, "
			+ "\tAL_VALID_TO,"
			+ "\tAL_ACTIVE,"
			+ "\nAL_ACTION,"
			+ "\t\tAL_INPUT_BY,"
			+ "\tAL_INPUT_TIME,"
			+ "\tAL_DELETE_TIME,"
			+ "\tAL_AUTH_BY,"
			+ "\nAL_AUTH_STATUS,"
			+ "AL_ID,"
			+ "\tAUTH_COUNT\n" + "FROM "
			+ TABLE_NAME
			+ "\n"
			+ "\tLEFT OUTER JOIN\n"
			+ "\t(SELECT\n"
			+ "\t\tlookup_id,\n"
			+ "\t\tcount(*) as AUTH_COUNT\n" + "\t FROM (\n"
			+ "\t\tSELECT\n"
			+ "\t\t\tSAC_AUTH_TABLE_ROW_ID,\n"
			+ "\t\t\tALA_ID as lookup_id\n"
				+ "\t\tFROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL,\n"
			+ "\t\t\t" + DatabaseUserName.getFdr() + "."+AUTHORISATION_TABLE_NAME + "\n"
			+ "\t\tWHERE  SAC_STATUS = 'N'\n"
			+ "\t\t\tAND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ACCOUNT_LOOKUP'\n"
			+ "\t\t\tAND " + AUTHORISATION_ROW_ID + " = SAC_AUTH_TABLE_ROW_ID\n"
			+ "\t\t) sel1 GROUP BY lookup_id \n"
			+ "\t) sel2 \n"
			+ "\tON lookup_id = AL_ID\n"
			+ "WHERE AL_ID = :1";

	/**
	 * Returns every audit row with AL_ID :1, and it adds AL_ACCOUNT_LOOKUP_IDA and
	 * AL_REP_STATUS_UPD to the base columns. The LEFT JOIN keeps an audit row whose AL_CCY has no
	 * FR_CURRENCY match and gives it a NULL ISO code. There is no ORDER BY, so row order is not
	 * fixed.
	 */
	public static final String getAccLookupAuditSQL = " AL_ACCOUNT_LOOKUP_IDA, AL_POSTING_CODE, " +
"AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, AL_LOOKUP_4, AL_LOOKUP_5, " +
"AL_LOOKUP_6, AL_LOOKUP_7, AL_LOOKUP_8, AL_LOOKUP_9, AL_LOOKUP_10, " +
"AL_LOOKUP_11, AL_LOOKUP_12, AL_LOOKUP_13, AL_LOOKUP_14, AL_LOOKUP_15, " +
"AL_LOOKUP_16, AL_LOOKUP_17, AL_LOOKUP_18, AL_LOOKUP_19, AL_LOOKUP_20, " +
"AL_CCY, AL_ACCOUNT, " +
"AL_VALID_FROM, AL_VALID_TO, AL_ACTIVE, AL_ACTION, " +
"AL_INPUT_BY, AL_INPUT_TIME, AL_DELETE_TIME, AL_AUTH_BY, AL_AUTH_STATUS,"
+ " AL_REP_STATUS_UPD, AL_ID, CU_CURRENCY_ISO_CODE "+
"FROM FR_ACCOUNT_LOOKUP_AUD "
+"LEFT JOIN FR_CURRENCY ON AL_CCY = CU_CURRENCY_ID "
+"WHERE AL_ID = :1 ";

	/**
	 * Counts live rows and pending ('U') rows that share the posting code, all 20 lookup values
	 * and the currency, and whose validity overlaps the range :23 to :24, given as 'yyyymmdd'.
	 * Both bounds are inclusive, so a range that ends on the day another starts counts as
	 * overlapping. The same values are bound twice, :1 to :24 for the live table and :26 to :49
	 * for the authorisation table, 50 binds in all. :25 leaves out the lookup being edited, and
	 * NULL becomes 0. :50 leaves out pending rows for that lookup, and NULL likewise becomes 0.
	 * Lookup values are compared with =, so NULL values never
	 * match. UNION drops duplicate ids: a live row and its pending change count once, and all
	 * pending rows with a NULL ALA_ID count as one.
	 */
	public static final String validateAccountLookupDateRange = "SELECT count(*) AS OVERLAPPING "+
"FROM (\n" +
"SELECT AL_ID "+
"FROM\n" +
//SDR table
TABLE_NAME + "\n"+
"WHERE\n" +
"\tAL_POSTING_CODE = :1\n" +
"\tAND AL_LOOKUP_1 = :2\n" +
"\tAND AL_LOOKUP_2 = :3\n" +
"\tAND AL_LOOKUP_3 = :4\n" +
"\tAND AL_LOOKUP_4 = :5\n" +
"\tAND AL_LOOKUP_5 = :6\n" +
"\tAND AL_LOOKUP_6 = :7\n" +
"\tAND AL_LOOKUP_7 = :8\n" +
"\tAND AL_LOOKUP_8 = :9\n" +
"\tAND AL_LOOKUP_9 = :10\n" +
"\tAND AL_LOOKUP_10 = :11\n" +
"\tAND AL_LOOKUP_11 = :12\n" +
"\tAND AL_LOOKUP_12 = :13\n" +
"\tAND AL_LOOKUP_13 = :14\n" +
"\tAND AL_LOOKUP_14 = :15\n" +
"\tAND AL_LOOKUP_15 = :16\n" +
"\tAND AL_LOOKUP_16 = :17\n" +
"\tAND AL_LOOKUP_17 = :18\n" +
"\tAND AL_LOOKUP_18 = :19\n" +
"\tAND AL_LOOKUP_19 = :20\n" +
"\tAND AL_LOOKUP_20 = :21\n" +
"\tAND AL_CCY = COALESCE(:22,'0')\n" +
"\tAND (CAST(:23 AS DATE FORMAT 'yyyymmdd') <= CAST(AL_VALID_TO AS DATE) AND CAST("
+":24 AS DATE FORMAT 'yyyymmdd') >= CAST(AL_VALID_FROM AS DATE))\n" +

"\tAND AL_ID <> COALESCE(:25,0)\n" +

"UNION\n" +
"\tSELECT ALA_ID AS AL_ID\n" +
"\tFROM\n" +

//Auth table
"\t" + AUTHORISATION_TABLE_NAME + "\n" +
"\tWHERE\n" +
"\tALA_POSTING_CODE = :26\n" +
"\tAND ALA_LOOKUP_1 = :27\n" +
"\tAND ALA_LOOKUP_2 = :28\n" +
"\tAND ALA_LOOKUP_3 = :29\n" +
"\tAND ALA_LOOKUP_4 = :30\n" +
"\tAND ALA_LOOKUP_5 = :31\n" +
"\tAND ALA_LOOKUP_6 = :32\n" +
"\tAND ALA_LOOKUP_7 = :33\n" +
"\tAND ALA_LOOKUP_8 = :34\n" +
"\tAND ALA_LOOKUP_9 = :35\n" +
"\tAND ALA_LOOKUP_10 = :36\n" +
"\tAND ALA_LOOKUP_11 = :37\n" +
"\tAND ALA_LOOKUP_12 = :38\n" +
"\tAND ALA_LOOKUP_13 = :39\n" +
"\tAND ALA_LOOKUP_14 = :40\n" +
"\tAND ALA_LOOKUP_15 = :41\n" +
"\tAND ALA_LOOKUP_16 = :42\n" +
"\tAND ALA_LOOKUP_17 = :43\n" +
"\tAND ALA_LOOKUP_18 = :44\n" +
"\tAND ALA_LOOKUP_19 = :45\n" +
"\tAND ALA_LOOKUP_20 = :46\n" +
"\tAND ALA_CCY = COALESCE(:47,'0')\n" +
"\tAND (CAST(:48 AS DATE FORMAT 'yyyymmdd') <= CAST(ALA_VALID_TO AS DATE) AND CAST("
+":49 AS DATE FORMAT 'yyyymmdd') >= CAST(ALA_VALID_FROM AS DATE))\n" +
"\tAND (\n" +
"\tALA_ID <> COALESCE(:50,0)\n" +
"\t\tOR\n" +
"\tALA_ID IS NULL\t\n" +
"\t\t)\n" +
"\tAND ALA_AUTH_STATUS = 'U'\n" +

") sel1 ";

	/**
	 * Lists lookups with their pending AUTH_COUNT and currency ISO code, ordered by posting code.
	 * A row passes the date test if any of three pairs holds: it starts on or before :1 and ends
	 * on or after :2; it lies within :3 to :4; or it starts on or before :5 and ends on or after
	 * :6. Dates here are 'yyyy-mm-dd', unlike the 'yyyymmdd' used by the overlap check. :7 to :9
	 * are LIKE patterns, and a NULL column never matches LIKE. So a row whose currency has no
	 * FR_CURRENCY entry, or whose account is NULL, is dropped even when the pattern is '%'.
	 */
	public static final String getAccountLookupsByFilteredCriteriaSQL = " AL_POSTING_CODE," +
"AL_LOOKUP_1,AL_LOOKUP_2,AL_LOOKUP_3,AL_LOOKUP_4,AL_LOOKUP_5,\t\t" +
"AL_LOOKUP_6,AL_LOOKUP_7,AL_LOOKUP_8,AL_LOOKUP_9,AL_LOOKUP_10,\t\t" +
"AL_LOOKUP_11,AL_LOOKUP_12,AL_LOOKUP_13,AL_LOOKUP_14,AL_LOOKUP_15,\t\t" +
"AL_LOOKUP_16,AL_LOOKUP_17,AL_LOOKUP_18,AL_LOOKUP_19,AL_LOOKUP_20,\t\t" +
"AL_CCY,AL_ACCOUNT,AL_VALID_FROM,AL_VALID_TO,AL_ACTIVE,\t\t" +
"AL_ACTION,AL_INPUT_BY,AL_INPUT_TIME,AL_DELETE_TIME,AL_AUTH_BY,\t\t" +
"AL_AUTH_STATUS,AL_ID,AUTH_COUNT, CU_CURRENCY_ISO_CODE "+
"FROM "+TABLE_NAME+" "+
"LEFT JOIN FR_CURRENCY ON AL_CCY = CU_CURRENCY_ID "+
"LEFT OUTER JOIN " +
"\t(SELECT\t\tlookup_id,\t\tcount(*) as AUTH_COUNT\t FROM (" +
"\t\t\tSELECT\t\t\t\tSAC_AUTH_TABLE_ROW_ID,\t\t\t\tALA_ID as lookup_id\t\t\tFROM "
+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL,"
+ "\t\t\t\t " + DatabaseUserName.getFdr()
+"."+AUTHORISATION_TABLE_NAME +
"\t\t\tWHERE SAC_STATUS = 'N'" +
"\t\t\t\t  AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ACCOUNT_LOOKUP'" +
"\t\t\t\t  AND " + AUTHORISATION_ROW_ID +
" = SAC_AUTH_TABLE_ROW_ID\t\t  ) sel1 GROUP BY lookup_id" +
"\t) sel2 " +
"ON lookup_id = AL_ID "+
"WHERE (" +
"(" +
"CAST(AL_VALID_FROM AS DATE)<=CAST(:1 AS DATE FORMAT 'yyyy-mm-dd')" +
"\t\t AND CAST(AL_VALID_TO AS DATE) >=CAST(:2 AS DATE FORMAT 'yyyy-mm-dd')" +
")" +
"\t\t OR (" +
"CAST(AL_VALID_FROM AS DATE)>=CAST(:3 AS DATE FORMAT 'yyyy-mm-dd')" +
"\t\t AND CAST(AL_VALID_TO AS DATE)<=CAST(:4 AS DATE FORMAT 'yyyy-mm-dd')" +
")" +
"\t\t OR (" +
"CAST(AL_VALID_FROM AS DATE)<=CAST(:5 AS DATE FORMAT 'yyyy-mm-dd')" +
"\t\t AND CAST(AL_VALID_TO AS DATE)>=CAST(:6 AS DATE FORMAT 'yyyy-mm-dd')" +
")" +
")" +
"\t\t AND  AL_POSTING_CODE LIKE :7" +
"\t\t AND  CU_CURRENCY_ISO_CODE LIKE :8" +
"\t\t AND  AL_ACCOUNT LIKE :9 " +

"ORDER BY AL_POSTING_CODE";

	/**
	 * Stages a new lookup as a pending 'U' row, which validateAccountLookupDateRange then counts.
	 * The binds run as follows: :1 flag, :2 posting code, :3 to :22 lookups 1 to 20, :23 currency,
	 * :24 account, :25 valid-to, :26 active, :27 input-by and :28 ALA_ID. No bind sets
	 * ALA_VALID_FROM; it is always the insert's current_timestamp. The input time also comes from
	 * the database clock, and the delete time and authoriser start NULL.
	 */
	public static final String addAccLkpAuthRecodSQL = "INSERT INTO "
			+ DatabaseUserName.getFdr() + "."+AUTHORISATION_TABLE_NAME
			+ " ("
			+ "ALA_INS_UPD_DEL_FLAG,"
					+ "ALA_POSTING_CODE," 
					+ "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5,"
					+ "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10,"
					+ "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15,"
					+ "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20,"
					+ "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE,"
			+ "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS,"	
					+ "ALA_ID) "
			+"VALUES ("
			+ ":1," 
			+ ":2," 
			+ ":3,:4,:5,:6,:7,"
			+ ":8,:9,:10,:11,:12,"
			+ ":13,:14,:15,:16,:17,"
			+ ":18,:19,:20,:21,:22,"
			+ ":23,:24,"
			
			+ "current_timestamp," //ALA_VALID_FROM
			+ ":25,"//ALA_VALID_TO
			+ ":26,"//ALA_ACTIVE
			+ ":27,"//ALA_INPUT_BY
			+ "current_timestamp," //ALA_INPUT_TIME
			+ "NULL," //ALA_DELETE_TIME
			+ "NULL," //ALA_AUTH_BY
			+ "'U'," //ALA_AUTH_STATUS

			+ ":28"//ALA_ID
			+ ") ";

	// first part of the insert; the ALA_VALID_TO value and addAccLkpAuthDelRecodSQL2 follow it
	public static final String addAccLkpAuthDelRecodSQL1 = "INSERT INTO "
		+ DatabaseUserName.getFdr() + "."+AUTHORISATION_TABLE_NAME
		+ " ("
		+ "ALA_INS_UPD_DEL_FLAG,"
				+ "ALA_POSTING_CODE," 
				+ "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5,"
				+ "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10,"
				+ "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15,"
				+ "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20,"
				+ "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE,"
		+ "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS,"	
				+ "ALA_ID) "
		+"VALUES ("
		+ ":1," 
		+ ":2," 
		+ ":3,:4,:5,:6,:7,"
		+ ":8,:9,:10,:11,:12,"
		+ ":13,:14,:15,:16,:17,"
		+ ":18,:19,:20,:21,:22,"
		+ ":23,:24,"
		
		+ "current_timestamp,"; //ALA_VALID_FROM

	/**
	 * Completes the staged delete. The full statement is addAccLkpAuthDelRecodSQL1, then the
	 * ALA_VALID_TO value as literal SQL text, then this string, whose leading comma closes that
	 * value. Because the valid-to is not a bind, the later binds shift down by one compared with
	 * the add statement: :25 active, :26 input-by and :27 ALA_ID. Both valid-from and input time
	 * take current_timestamp.
	 */
	public static final String addAccLkpAuthDelRecodSQL2 = ",:25,"//ALA_ACTIVE
		+ ":26,"//ALA_INPUT_BY
		+ "current_timestamp," //ALA_INPUT_TIME
		+ "NULL," //ALA_DELETE_TIME
		+ "NULL," //ALA_AUTH_BY
		+ "'U'," //ALA_AUTH_STATUS

		+ ":27"//ALA_ID
		+ ") ";


	/**
	 * Stages an edit as a pending 'U' row. Unlike the add and delete variants, it binds valid-from
	 * (:25), valid-to (:26) and active (:27), so the supplied start date is kept instead of being
	 * replaced by the current time. :28 is input-by and :29 is ALA_ID, 29 binds in all. Input time
	 * is the database clock, and delete time and authoriser start NULL.
	 */
	public static final String addAccLkpAuthUpdateRecodSQL = "INSERT INTO "
			+ DatabaseUserName.getFdr() + "."+AUTHORISATION_TABLE_NAME
			+ " ("
			+ "ALA_INS_UPD_DEL_FLAG,"
					+ "ALA_POSTING_CODE," 
					+ "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5,"
					+ "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10,"
					+ "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15,"
					+ "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20,"
					+ "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE,"
			+ "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS,"	
					+ "ALA_ID) "
			+"VALUES ("
			+ ":1," 
			+ ":2," 
			+ ":3,:4,:5,:6,:7,"
			+ ":8,:9,:10,:11,:12,"
			+ ":13,:14,:15,:16,:17,"
			+ ":18,:19,:20,:21,:22,"
			+ ":23,:24,:25,:26,:27,"

			+ ":28,"//ALA_INPUT_BY
			+ "current_timestamp," //ALA_INPUT_TIME
			+ "NULL," //ALA_DELETE_TIME
			+ "NULL," //ALA_AUTH_BY
			+ "'U'," //ALA_AUTH_STATUS
			+ ":29"//ALA_ID
			+ ") ";

	// finds the lookup row matching the key columns of the given authorisation row
	public static final String selectAccLkpId = "SELECT AL_ID from "
			+ DatabaseUserName.getFdr() + "." + TABLE_NAME + " "
			+ "\tWHERE (AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, "
			+ "\t\tAL_LOOKUP_4, AL_LOOKUP_5, AL_LOOKUP_6, "
			+ "\t\tAL_LOOKUP_7, AL_LOOKUP_8, AL_LOOKUP_9, "
			+ "\t\tAL_LOOKUP_10, AL_LOOKUP_11, AL_LOOKUP_12, "
			+ "\t\tAL_LOOKUP_13, AL_LOOKUP_14, AL_LOOKUP_15, "
			+ "\t\tAL_LOOKUP_16, AL_LOOKUP_17, AL_LOOKUP_18, "
			+ "\t\tAL_LOOKUP_19, AL_LOOKUP_20, AL_POSTING_CODE, "
			+ "\t\tAL_CCY, AL_VALID_FROM, AL_VALID_TO)"
			+ "\t= (SELECT ALA_LOOKUP_1, ALA_LOOKUP_2, ALA_LOOKUP_3, "
			+ "\t\tALA_LOOKUP_4, ALA_LOOKUP_5, ALA_LOOKUP_6, "
			+ "\t\tALA_LOOKUP_7, ALA_LOOKUP_8, ALA_LOOKUP_9, "
			+ "\t\tALA_LOOKUP_10, ALA_LOOKUP_11, ALA_LOOKUP_12, "
			+ "\t\tALA_LOOKUP_13, ALA_LOOKUP_14, ALA_LOOKUP_15, "
			+ "\t\tALA_LOOKUP_16, ALA_LOOKUP_17, ALA_LOOKUP_18, "
			+ "\t\tALA_LOOKUP_19, ALA_LOOKUP_20, ALA_POSTING_CODE, "
			+ "\t\tALA_CCY, ALA_VALID_FROM, ALA_VALID_TO "
			+ "\t    FROM "
			+ DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " WHERE " + AUTHORISATION_ROW_ID + " = :1) ";

	// lists the lookup columns that have a field name defined in FR_ACCOUNT_LOOKUP_PARAM ('ND~' stands for not defined)
	public final static String selectColumnList =
		"SELECT col FROM "
			+ "(\tSELECT  cast('definedLookup_1' as varchar(20)) AS col "
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_1 , 'ND~') <> 'ND~'"

			+" UNION ALL SELECT 'definedLookup_2'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_2 , 'ND~') <> 'ND~'"

			+" UNION ALL SELECT 'definedLookup_3'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_3 , 'ND~') <> 'ND~'"

			+" UNION ALL SELECT 'definedLookup_4'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_4 , 'ND~') <> 'ND~'"


			+" UNION ALL SELECT 'definedLookup_5'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_5 , 'ND~') <> 'ND~'"


			+" UNION ALL SELECT 'definedLookup_6'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_6 , 'ND~') <> 'ND~'"


			+" UNION ALL SELECT 'definedLookup_7'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_7 , 'ND~') <> 'ND~'"


			+" UNION ALL SELECT 'definedLookup_8'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_8 , 'ND~') <> 'ND~'"

			+" UNION ALL SELECT 'definedLookup_9'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_9 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_10'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_10 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_11'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_11 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_12'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_12 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_13'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_13 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_14'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_14 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_15'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_15 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_16'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_16 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_17'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_17 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_18'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_18 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_19'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_19 , 'ND~') <> 'ND~'" +


			" UNION ALL SELECT 'definedLookup_20'"
				+ " FROM FR_ACCOUNT_LOOKUP_PARAM"
			+ " WHERE COALESCE( ALP_FIELD_NAME_20 , 'ND~') <> 'ND~'"

		+ " ) AS LP ";

}
