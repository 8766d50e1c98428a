/*
 * Builds Oracle SQL text for the accounting explorer's balance screens from a DetBalancesDO
 * filter: a detail list of daily balances, grouped sums, entity and account-type subtotals, and
 * journal-line drill-downs. The public builders join fixed column lists and join chains held in
 * string constants, then call filteredDetBalancesQueryHelper for the WHERE clause and the prepare*
 * helpers for the GROUP BY and ORDER BY pieces chosen by the filter's use-segment and
 * use-attribute flags and its display order. Text filter values are spliced into the SQL as quoted
 * literals with single quotes doubled, while the balance builders leave the user id as a
 * positional :1 bind for the caller. Amount columns are rounded to two decimals and returned as
 * text, with negatives shown in parentheses. Every public builder except the save-all one opens
 * with SELECT * FROM( and appends CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END last to finish
 * that wrapper.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * 	Oracle SQL statements for the detail balances queries.
 */
public class DetBalancesSQLUtilsOracle extends DetBalancesSQLUtils {

	//log
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DetBalancesSQLUtils.class);

	/**
	 * Each keyword carries its own surrounding spaces, so the builders can concatenate it straight
	 * onto the previous clause or value. NOT_USED_TOKEN is the text that the generated SQL
	 * compares definition names against, and it must stay equal to the 'NOT USED' literal written
	 * into the SQL constants.
	 */
	private static String WHERE_TOKEN = " WHERE ",
	                      AND_TOKEN = " AND ",
	                   NOT_USED_TOKEN = "NOT USED",
	                   SELECT_KEYWORD = "SELECT ";
	
	/**
	 * FM drops the padding to_char would otherwise add, the commas group thousands, the 0 before
	 * the point forces a leading digit and .00 fixes two decimals. Example: -1234.5 rounds to
	 * -1234.5, is multiplied by -1, is formatted as 1,234.50 and is then wrapped by the CASE
	 * expressions as (1,234.50); 0.5 becomes 0.50. A value with more integer digits than the mask
	 * holds prints as # marks.
	 */
	private static String ORACLE_NUMBER_FORMAT = "'FM999,999,999,999,999,999,999,999,999,999,999,990.00'";
	 
	//BL obj to db obj field(column) mapping SQL statement
	public static final String SELECT_EBA_COMBINATIONS =
		"select EDB_BALANCE_DATE " +
		",FD_SEGMENT_1_NAME " +
		",FD_SEGMENT_2_NAME " +
		",FD_SEGMENT_3_NAME " +
		",FD_SEGMENT_4_NAME " +
		",FD_SEGMENT_5_NAME " +
		",FD_SEGMENT_6_NAME " +
		",FD_SEGMENT_7_NAME " +
		",FD_SEGMENT_8_NAME " +
		",FD_SEGMENT_9_NAME " +
		",FD_SEGMENT_10_NAME " +
		",ED_ATTRIBUTE_1_NAME " +
		",ED_ATTRIBUTE_2_NAME " +
		",ED_ATTRIBUTE_3_NAME " +
		",ED_ATTRIBUTE_4_NAME " +
		",ED_ATTRIBUTE_5_NAME " +
		",EDB_FAK_ID " +
		",FC_ENTITY " +
		",FC_SEGMENT_1 " +
		",FC_SEGMENT_2 " +
		",FC_SEGMENT_3 " +
		",FC_SEGMENT_4 " +
		",FC_SEGMENT_5 " +
		",FC_SEGMENT_6 " +
		",FC_SEGMENT_7 " +
		",FC_SEGMENT_8 " +
		",FC_SEGMENT_9 " +
		",FC_SEGMENT_10 " +
		",EC_ATTRIBUTE_1 " +
		",EC_ATTRIBUTE_2 " +
		",EC_ATTRIBUTE_3 " +
		",EC_ATTRIBUTE_4 " +
		",EC_ATTRIBUTE_5 " +
		",ENT_BASE_CCY " +
		",ENT_LOCAL_CCY " +
		",FC_ACCOUNT " +
		",GA_ACCOUNT_NAME " +
		",GA_ACCOUNT_TYPE " +
		",FC_CCY " +
		",(case when (EDB_TRAN_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(EDB_TRAN_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_TRAN_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_TRAN_DAILY_MOVEMENT " +
		",(case when (EDB_TRAN_MTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_TRAN_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_TRAN_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_TRAN_MTD_BALANCE " +
		",(case when (EDB_TRAN_YTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_TRAN_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_TRAN_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_TRAN_YTD_BALANCE " +
		",(case when (EDB_TRAN_LTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_TRAN_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_TRAN_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_TRAN_LTD_BALANCE " +
		",(case when (EDB_BASE_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(EDB_BASE_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_BASE_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_BASE_DAILY_MOVEMENT " +
		",(case when (EDB_BASE_MTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_BASE_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_BASE_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_BASE_MTD_BALANCE " +
		",(case when (EDB_BASE_YTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_BASE_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_BASE_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_BASE_YTD_BALANCE " +
		",(case when (EDB_BASE_LTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_BASE_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_BASE_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_BASE_LTD_BALANCE " +
		",(case when (EDB_LOCAL_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(EDB_LOCAL_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_LOCAL_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_LOCAL_DAILY_MOVEMENT " +
		",(case when (EDB_LOCAL_MTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_LOCAL_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_LOCAL_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_LOCAL_MTD_BALANCE " +
		",(case when (EDB_LOCAL_YTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_LOCAL_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_LOCAL_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_LOCAL_YTD_BALANCE " +
		",(case when (EDB_LOCAL_LTD_BALANCE < 0 ) THEN '('||to_char(round(EDB_LOCAL_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "        else to_char(round(EDB_LOCAL_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) EDB_LOCAL_LTD_BALANCE " +
		",EDB_BALANCE_TYPE " +
		",SYSDATE as REPORT_DATE " +
		"from SLR_FAK_COMBINATIONS " +
		"inner join SLR_EBA_COMBINATIONS on EC_FAK_ID = FC_FAK_ID " +
		"inner join SLR_EBA_DAILY_BALANCES e1 on EC_EBA_ID = EDB_EBA_ID " +
		"\tand FC_FAK_PARTITION = EDB_FAK_PARTITION " +
		"\tand FC_FAK_ID = EDB_FAK_ID " +
		"inner join SLR_ENTITY_DAYS on EDB_BALANCE_DATE_ID = ED_DATE_ID " +
		"inner join SLR_ENTITIES on FC_ENTITY = ENT_ENTITY " +
		"\tand ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' " +
		"inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE " +
		"left JOIN SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY " +
		"left JOIN SLR_EBA_DEFINITIONS on ED_ENTITY = FC_ENTITY "; 
		
	//Next table for 'Accounting explorer' header
	public static final String SELECT_EBA_DEFINITIONS_UNUSED_ATTRIBUTES = 
		"SELECT SUM(eba1) EBA_ATTR1 , SUM(eba2) EBA_ATTR2 , SUM(eba3) EBA_ATTR3 , SUM(eba4) EBA_ATTR4 ,  SUM(eba5) EBA_ATTR5 , MAX(counter) COUNTER FROM ( " +
		"  \tSELECT COUNT(ED_ATTRIBUTE_1_NAME) eba1, NULL eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter " +
		"\tFROM SLR_EBA_DEFINITIONS " +
		"\tWHERE ED_ATTRIBUTE_1_NAME = 'NOT USED' UNION " +
		"\tSELECT NULL eba1, COUNT(ED_ATTRIBUTE_2_NAME) eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS " +
		"\tWHERE ED_ATTRIBUTE_2_NAME = 'NOT USED' UNION " +
		"\tSELECT NULL eba1, NULL eba2, COUNT(ED_ATTRIBUTE_3_NAME) eba3, NULL eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS " +
		"\tWHERE ED_ATTRIBUTE_3_NAME = 'NOT USED' UNION " +
		"\tSELECT NULL eba1, NULL eba2, NULL eba3, COUNT(ED_ATTRIBUTE_4_NAME) eba4, NULL eba5, COUNT(1) counter FROM SLR_EBA_DEFINITIONS " +
		"\tWHERE ED_ATTRIBUTE_4_NAME = 'NOT USED' UNION " +
		"\tSELECT NULL eba1, NULL eba2, NULL eba3, NULL eba4, COUNT(ED_ATTRIBUTE_5_NAME) eba5, COUNT(1) counter FROM   SLR_EBA_DEFINITIONS " +
		"\tWHERE ED_ATTRIBUTE_5_NAME = 'NOT USED' UNION " +
		"\tSELECT NULL, NULL, NULL, NULL, NULL, COUNT(1) counter " +
		"\tFROM SLR_EBA_DEFINITIONS  " +
		")";

	// unused attribute are not included
	public static final String SELECT_EBA_COMBINATIONS_SUMS =
		"( CASE " +
		"    WHEN (SUM(EDB_TRAN_DAILY_MOVEMENT) < 0 ) " +
		"    THEN '('||to_char(round(SUM(EDB_TRAN_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
		"    ELSE to_char(round(SUM(EDB_TRAN_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") " +
		"END) EDB_TRAN_DAILY_MOVEMENT , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_TRAN_MTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_TRAN_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_TRAN_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_TRAN_MTD_BALANCE , " +

        "( " +
        "CASE  " +
        "    WHEN (SUM(EDB_TRAN_YTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_TRAN_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_TRAN_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_TRAN_YTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_TRAN_LTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_TRAN_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_TRAN_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_TRAN_LTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_BASE_DAILY_MOVEMENT) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_BASE_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_BASE_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_BASE_DAILY_MOVEMENT , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_BASE_MTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_BASE_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_BASE_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_BASE_MTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_BASE_YTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_BASE_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_BASE_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_BASE_YTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_BASE_LTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_BASE_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_BASE_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_BASE_LTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_LOCAL_DAILY_MOVEMENT) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_LOCAL_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_LOCAL_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_LOCAL_DAILY_MOVEMENT , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_LOCAL_MTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_LOCAL_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_LOCAL_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_LOCAL_MTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_LOCAL_YTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_LOCAL_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_LOCAL_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_LOCAL_YTD_BALANCE , " +

        "( " +
        "CASE " +
        "    WHEN (SUM(EDB_LOCAL_LTD_BALANCE) < 0 ) " +
        "    THEN '('||to_char(round(SUM(EDB_LOCAL_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
        "    ELSE to_char(round(SUM(EDB_LOCAL_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " +
        "END) EDB_LOCAL_LTD_BALANCE ";

	/**
	 * Opening columns of the sum query's outer select, placed after the FC_CCY or FC_ACCOUNT
	 * column that getFilteredDetBalancesQuerySqlSumStatement writes first. Each amount is summed
	 * per group, then rounded and formatted like the detail columns, so a group summing to -10.005
	 * rounds to -10.01 and shows as (10.01). The four plain columns listed here must also appear
	 * in the GROUP BY that prepareSegmentsAndAttr3 writes, or Oracle rejects the query.
	 */
	public static final String SELECT_EBA_COMBINATIONS_GROUP_1 =
		"FC_ENTITY, GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, " + "( CASE " + "    WHEN (SUM(EDB_TRAN_DAILY_MOVEMENT) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_TRAN_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_TRAN_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
		+ "END) EDB_TRAN_DAILY_MOVEMENT , " +

		"( " + "CASE " + "    WHEN (SUM(EDB_TRAN_MTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_TRAN_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_TRAN_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_TRAN_MTD_BALANCE , "
		+ "( " + "CASE  " + "    WHEN (SUM(EDB_TRAN_YTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_TRAN_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_TRAN_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_TRAN_YTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_TRAN_LTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_TRAN_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_TRAN_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_TRAN_LTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_BASE_DAILY_MOVEMENT) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_BASE_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_BASE_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
		+ "END) EDB_BASE_DAILY_MOVEMENT , " +

		"( " + "CASE " + "    WHEN (SUM(EDB_BASE_MTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_BASE_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_BASE_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_BASE_MTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_BASE_YTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_BASE_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_BASE_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_BASE_YTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_BASE_LTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_BASE_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_BASE_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_BASE_LTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_LOCAL_DAILY_MOVEMENT) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_LOCAL_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_LOCAL_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
		+ "END) EDB_LOCAL_DAILY_MOVEMENT , " +

		"( " + "CASE " + "    WHEN (SUM(EDB_LOCAL_MTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_LOCAL_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_LOCAL_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_LOCAL_MTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_LOCAL_YTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_LOCAL_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_LOCAL_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_LOCAL_YTD_BALANCE , "
		+ "( " + "CASE " + "    WHEN (SUM(EDB_LOCAL_LTD_BALANCE) < 0 ) "
		+ "    THEN '('||to_char(round(SUM(EDB_LOCAL_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
		+ "    ELSE to_char(round(SUM(EDB_LOCAL_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") " + "END) EDB_LOCAL_LTD_BALANCE ";

	/**
	 * Opens the inline view that the outer sum query aggregates over. It selects the raw balance
	 * columns and every segment and attribute. The list ends without a comma because
	 * prepareSegmentsAndAttr2 appends the definition-name columns with leading commas; when no
	 * flags are set, nothing is appended and the list is still valid.
	 */
	public static final String SELECT_EBA_COMBINATIONS_GROUP_2 =
		" FROM (" +
		"   SELECT " +
		"FC_SEGMENT_1, FC_SEGMENT_2, FC_SEGMENT_3, FC_SEGMENT_4, FC_SEGMENT_5, FC_SEGMENT_6, FC_SEGMENT_7, FC_SEGMENT_8, FC_SEGMENT_9, FC_SEGMENT_10, " +
		"FC_ENTITY , GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, FC_ACCOUNT, FC_CCY, EC_ATTRIBUTE_1, EC_ATTRIBUTE_2, EC_ATTRIBUTE_3, EC_ATTRIBUTE_4, EC_ATTRIBUTE_5, " +
		"EDB_TRAN_DAILY_MOVEMENT, EDB_TRAN_MTD_BALANCE, EDB_TRAN_YTD_BALANCE, EDB_TRAN_LTD_BALANCE, EDB_BASE_DAILY_MOVEMENT, EDB_BASE_MTD_BALANCE, EDB_BASE_YTD_BALANCE, EDB_BASE_LTD_BALANCE, " +
		"EDB_LOCAL_DAILY_MOVEMENT, EDB_LOCAL_MTD_BALANCE, EDB_LOCAL_YTD_BALANCE, EDB_LOCAL_LTD_BALANCE ";
		
	/**
	 * The same join chain as the detail select, starting at FROM. The alias e1 on the daily
	 * balances table is referenced by the date subquery in filteredDetBalancesQueryHelper, so it
	 * must be kept. ED_STATUS = 'O' limits the join to entity days in that status. The two
	 * definition tables are left joined, so combinations whose entity has no definition row still
	 * appear, with null names.
	 */
	public static final String SELECT_EBA_COMBINATIONS_GROUP_3 =
		" from SLR_FAK_COMBINATIONS " +
		"inner join SLR_EBA_COMBINATIONS on EC_FAK_ID = FC_FAK_ID " +
		"inner join SLR_EBA_DAILY_BALANCES e1 on EC_EBA_ID = EDB_EBA_ID " +
		"\tand FC_FAK_PARTITION = EDB_FAK_PARTITION " +
		"\tand FC_FAK_ID = EDB_FAK_ID " +
		"inner join SLR_ENTITY_DAYS on EDB_BALANCE_DATE_ID = ED_DATE_ID " +
		"inner join SLR_ENTITIES on FC_ENTITY = ENT_ENTITY " +
		"\tand ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' " +
		"inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE " +
		"left JOIN SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY " +
		"left JOIN SLR_EBA_DEFINITIONS on ED_ENTITY = FC_ENTITY ";
		

	//BL obj to db obj field mapping SQL statement for Detail
	public static final String SELECT_DET_JL_LINES = 
		"select JL_ENTITY " +
		",JL_SEGMENT_1 " +
		",JL_SEGMENT_2 " +
		",JL_SEGMENT_3 " +
		",JL_SEGMENT_4 " +
		",JL_SEGMENT_5 " +
		",JL_SEGMENT_6 " +
		",JL_SEGMENT_7 " +
		",JL_SEGMENT_8 " +
		",JL_SEGMENT_9 " +
		",JL_SEGMENT_10 " +
		",JL_ATTRIBUTE_1 " +
		",JL_ATTRIBUTE_2 " +
		",JL_ATTRIBUTE_3 " +
		",JL_ATTRIBUTE_4 " +
		",JL_ATTRIBUTE_5 " +
		",JL_ACCOUNT " +
		",JL_VALUE_DATE " +
		",JL_BASE_CCY " +
		",(case when (nvl(JL_BASE_AMOUNT,0) < 0 ) THEN '('||to_char(round(nvl(JL_BASE_AMOUNT,0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "+
        "else to_char(round(nvl(JL_BASE_AMOUNT,0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT "+
		",JL_BASE_RATE " +
		",JL_TRAN_CCY " +
		",(case when (JL_TRAN_AMOUNT < 0 ) THEN '('||to_char(round(JL_TRAN_AMOUNT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "+
        "else to_char(round(JL_TRAN_AMOUNT,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT "+
		",JL_LOCAL_CCY " +
		",(case when (nvl(JL_LOCAL_AMOUNT,0) < 0 ) THEN '('||to_char(round(nvl(JL_LOCAL_AMOUNT,0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "+
        "else to_char(round(nvl(JL_LOCAL_AMOUNT,0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT "+
		",JL_LOCAL_RATE " +
		",JL_DESCRIPTION " +
		",JL_EFFECTIVE_DATE " +
		",JL_JRNL_HDR_ID " +
		",JL_JRNL_LINE_NUMBER " +
		",JL_REFERENCE_1 " +
		",JL_REFERENCE_2 " +
		",JL_REFERENCE_3 " +
		",JL_REFERENCE_4 " +
		",JL_REFERENCE_5 " +
		",JL_REFERENCE_6 " +
		",JL_REFERENCE_7 " +
		",JL_REFERENCE_8 " +
		",JL_REFERENCE_9 " +
		",JL_REFERENCE_10 " +
		",JL_SOURCE_JRNL_ID " +
		",JL_JRNL_STATUS " +
		",(select count(*) JRNL_ATTACHMENT_COUNT from " + DatabaseUserName.getSlr() + ".SLR_JRNL_FILE where JF_JH_JRNL_ID = JL_JRNL_HDR_ID) JRNL_ATTACHMENT_COUNT " +
		"from SLR_JRNL_LINES "; 
		
	private static final String GROUP_BY_HEADER = " GROUP BY FC_ENTITY ," + "GA_ACCOUNT_TYPE, ";
	/**
	 * Ends with a comma because concatSegmentsAndAttrStatement and then one of the two footers
	 * always follow it in prepareOrderByStatement.
	 */
	private static final String ORDER_BY_HEADER = " ORDER BY FC_ENTITY, " + "GA_ACCOUNT_TYPE, ";
	/**
	 * AWC_FOOTER ends the sort on FC_CCY and CWA_FOOTER on FC_ACCOUNT, matching the column that
	 * the sum query selects and groups by for the same display order. Neither footer ends in a
	 * comma, so the ORDER BY is complete once one of them is appended.
	 */
	private static final String AWC_FOOTER = " ENT_BASE_CCY ," + "ENT_LOCAL_CCY ," + "FC_CCY ";
	private static final String CWA_FOOTER = " ENT_BASE_CCY ," + "ENT_LOCAL_CCY," + "FC_ACCOUNT ";
	
 	// Counts the FAK combinations with the given FAK ID.
 	public static final String SELECT_COUNT_FAK_COMBINATIONS_ID = 
		"SELECT COUNT(*) FAK_COMBINATIONS_COUNT " +
		"FROM SLR_FAK_COMBINATIONS " +
		"WHERE FC_FAK_ID = :1 ";
 	
 	
	//Where clause operator like allows use of * as wildcard
	//We have to convert * symbol to %
	private static String prepareFilterForOracleDB(String filter) {
		// A null or all-blank value becomes "%", which LIKE matches against any non-null value.
		// Callers only skip null and "", so a value of spaces reaches this point and turns into
		// that match-everything pattern.
		if ((null == filter) || ("").equals(filter.trim())) {
			filter = "%";
		}
		// Only * is translated, so "AB*1*" becomes "AB%1%". Any % or _ already in the value keeps
		// its LIKE meaning, because nothing here escapes them.
		return filter.replace("*", "%");
		
	}

	//Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(Object value) {
		// Example: AB'C becomes AB''C, which Oracle reads back as AB'C inside a '...' literal.
		// Every filter value that is written between quotes passes through this method.
		return String.valueOf(value).replace("'", "''");
	}
	
	//helper function
	private static String concatSegmentsAndAttrStatement(DetBalancesDO filter) {
		
		// Lists the selected columns, segments 1 to 10 and then attributes 1 to 5, each followed
		// by a comma. With segment 2 and attribute 1 selected the result is
		// FC_SEGMENT_2,EC_ATTRIBUTE_1, and with nothing selected it is the empty string. The
		// trailing comma relies on a footer always being appended after this text.
		StringBuffer statement = new StringBuffer();
		
		if (filter.isUseFakSegment1()) {
			statement.append("FC_SEGMENT_1").append(",");
		} 
		if (filter.isUseFakSegment2()) {
			statement.append("FC_SEGMENT_2").append(",");
		}
		if (filter.isUseFakSegment3()) {
			statement.append("FC_SEGMENT_3").append(",");
		}
		if (filter.isUseFakSegment4()) {
			statement.append("FC_SEGMENT_4").append(",");
		}
		if (filter.isUseFakSegment5()) {
			statement.append("FC_SEGMENT_5").append(",");
		}
		if (filter.isUseFakSegment6()) {
			statement.append("FC_SEGMENT_6").append(",");
		}
		if (filter.isUseFakSegment7()) {
			statement.append("FC_SEGMENT_7").append(",");
		}
		if (filter.isUseFakSegment8()) {
			statement.append("FC_SEGMENT_8").append(",");
		}
		if (filter.isUseFakSegment9()) {
			statement.append("FC_SEGMENT_9").append(",");
		}
		if (filter.isUseFakSegment10()) {
			statement.append("FC_SEGMENT_10").append(",");
		}
		if (filter.isUseEbaAttribute1()) {
			statement.append("EC_ATTRIBUTE_1").append(",");
		}
		if (filter.isUseEbaAttribute2()) {
			statement.append("EC_ATTRIBUTE_2").append(",");
		}
		if (filter.isUseEbaAttribute3()) {
			statement.append("EC_ATTRIBUTE_3").append(",");
		}
		if (filter.isUseEbaAttribute4()) {
			statement.append("EC_ATTRIBUTE_4").append(",");
		}
		if (filter.isUseEbaAttribute5()) {
			statement.append("EC_ATTRIBUTE_5").append(",");
		}
		
		return statement.toString();
	}
	
	
	/**
	 * Example: with segment 1 selected and display order "awc" the result is " ORDER BY FC_ENTITY,
	 * GA_ACCOUNT_TYPE, FC_SEGMENT_1, ENT_BASE_CCY ,ENT_LOCAL_CCY ,FC_CCY ". Any other display
	 * order, null included because equalsIgnoreCase(null) is false, makes FC_ACCOUNT the last sort
	 * column instead.
	 */
	private static String prepareOrderByStatement(DetBalancesDO filter) {
		/* ORDER_BY_HEADER */
		StringBuffer statement = new StringBuffer();
		statement.append(ORDER_BY_HEADER);
		
		/* Segments and attributes */
		statement.append(concatSegmentsAndAttrStatement(filter));
		/* Order by */
		if ("AWC".equalsIgnoreCase(filter.getDisplayOrder())) {
			statement.append(AWC_FOOTER);
		} else {
			statement.append(CWA_FOOTER);
		}
		
		return statement.toString();
	}

    	/**
	 * Every balance of the user's entities on the save-all date (balanceDateSave) and no other
	 * filter, unordered and uncapped: the rows of the CSV of all rows, as the Teradata statement.
	 */
	public static String getFilteredDetBalancesQuerySqlStatementSaveAll(DetBalancesDO filter) throws FDRSystemException {
		// Checked before getBalanceDateSave is read. A null save date leaves the helper with no
		// date condition, so the statement then opens its WHERE with the entity restriction.
		if (filter == null) {
			throw new FDRSystemException("getFilteredDetBalancesQuerySqlStatementSaveAll - null parameter");
		}
		// The fresh filter object receives only the date, so none of the caller's segment,
		// attribute, currency, account or type values reach the WHERE clause.
		DetBalancesDO saveAll = new DetBalancesDO();
		saveAll.setBalanceDate(filter.getBalanceDateSave());
		// SELECT_EBA_COMBINATIONS ends with its FROM and join chain, so the helper's WHERE text
		// follows it directly. No row-number wrapper or ORDER BY is added here, and the caller
		// still has to bind the :1 user id.
		return SELECT_EBA_COMBINATIONS + filteredDetBalancesQueryHelper(saveAll);
	}

/**
     * Constructs a SQL statement to select the detail balances matching the filter.
     * @return  Returns the SQL statement.
     * @throws FDRSystemException 
     */
	public static String getFilteredDetBalancesQuerySqlStatement(DetBalancesDO filter) throws FDRSystemException {
		StringBuffer statement = new StringBuffer();

		logger.debug("getFilteredDetBalancesQuerySqlStatement <entry>");
		// A null filter is rejected before any text is built, as it is in each public builder
		// here.
		if (filter  == null){
			throw new FDRSystemException("getFilteredDetBalancesQuerySqlStatement - null parameter");
		}
		
		// Opens the row-number wrapper, so the ORDER BY ends up inside it, before
		// SELECT_ROWNUM_WRAPPER_END. The detail select that follows returns one row per
		// combination and daily balance, with the FAK and EBA definition names next to the codes,
		// every amount as formatted text and SYSDATE as REPORT_DATE.
		statement.append("SELECT * FROM( ");
		
		/* Appending select clause */
		statement.append(SELECT_EBA_COMBINATIONS);
				
		// The WHERE text must come after the joins and before the ORDER BY; changing the order of
		// these appends gives invalid SQL.
		statement.append(filteredDetBalancesQueryHelper(filter));
		
		/* Order by statement*/
		statement.append(prepareOrderByStatement(filter));
			
		statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);
		logger.debug("getFilteredDetBalancesQuerySqlStatement statement: " + statement);
		logger.debug("getFilteredDetBalancesQuerySqlStatement <exit>");
		return statement.toString();
	}

	/**
	 * Builds the WHERE part shared by the detail, sum and group queries. WHERE opens the balance date
	 * condition, or the entity condition when no balance date is set; every other condition is
	 * appended with AND. A null or empty filter value
	 * adds nothing.
	 */
	private static String filteredDetBalancesQueryHelper(DetBalancesDO filter) {
		StringBuffer statement = new StringBuffer();
		// With no balance date the buffer is still empty after this block, and that is what makes
		// the entity condition below start with WHERE instead of AND.
		if (filter.getBalanceDate() != null) {
			// Keeps, for each FAK combination, only the balance row whose EDB_BALANCE_DATE_ID is
			// the largest one not above a number built from the date's yyyyMMdd digits followed by
			// the outer row's balance type from e1. The subquery is correlated through FC_FAK_ID
			// and FC_FAK_PARTITION of the outer combination row. Because the cast is to ten digits
			// and the date supplies eight, the balance type can have at most two digits.
			String timePeriod = WHERE_TOKEN + " " + "EDB_BALANCE_DATE_ID" + " = " + 
			"(SELECT MAX(EDB_BALANCE_DATE_ID) " +
			"FROM   SLR_EBA_DAILY_BALANCES E2 " + 
			"WHERE  FC_FAK_ID = E2.EDB_FAK_ID " +
			"AND    FC_FAK_PARTITION =  E2.EDB_FAK_PARTITION " + 
			"AND    CAST(':dateBalanceStr' || (e1.EDB_BALANCE_TYPE) as number(10,0)) >= E2.EDB_BALANCE_DATE_ID)"; 
			// The placeholder sits inside quotes in the SQL and is replaced by regex. \Q...\E
			// makes the colon name match literally, and the replacement holds only digits, so no
			// group references arise. The numeric cast above depends on formatDate returning
			// exactly those eight digits.
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", 
					ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));
			statement.append(timePeriod);
		}			
		// the user's own entities only; the callers bind the user id
		statement.append((statement.length() == 0 ? WHERE_TOKEN : AND_TOKEN) + "FC_ENTITY IN (SELECT ENTITY_ID FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES WHERE USER_ID = :1) ");
		// Legal entity
		if ((filter.getLegalEntity() != null) && !("").equals(filter.getLegalEntity())) {
			// Exact matches use =. The value is escaped, so a quote inside it stays part of the
			// literal.
			statement.append(AND_TOKEN + "FC_ENTITY" + " = '" + escapeLiteral(filter.getLegalEntity()) + "' ");
		}			
		
		// GA_ACCOUNT_CODE is joined to FC_ACCOUNT by the inner join, so this condition matches the
		// same rows that a test on FC_ACCOUNT would.
		if ((filter.getAccount() != null) && !("").equals(filter.getAccount())) {
			statement.append(AND_TOKEN + "GA_ACCOUNT_CODE" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
		} 
		
		// Transaction currency is the combination's FC_CCY. Base and local currency below come
		// from the entity row joined through FC_ENTITY.
		if ((filter.getTransactionCurrency() != null) && !("").equals(filter.getTransactionCurrency())) {
			statement.append(AND_TOKEN + "FC_CCY" + " = '" + escapeLiteral(filter.getTransactionCurrency()) + "' ");
		}
		
		if ((filter.getBaseCurrency() != null) && !("").equals(filter.getBaseCurrency())) {
			statement.append(AND_TOKEN + "ENT_BASE_CCY" + " = '" + escapeLiteral(filter.getBaseCurrency()) + "' ");
		}
		
		if ((filter.getLocalCurrency() != null) && !("").equals(filter.getLocalCurrency())) {
			statement.append(AND_TOKEN + "ENT_LOCAL_CCY" + " = '" + escapeLiteral(filter.getLocalCurrency()) + "' ");
		}
		
		/* FAK Segments */
		if ((filter.getFakSegment1() != null) && !("").equals(filter.getFakSegment1())) {
			// Segment filters use LIKE. The value first has * turned into % and then has its
			// quotes doubled, so "1*" selects every segment 1 value that starts with 1.
			statement.append(AND_TOKEN + "FC_SEGMENT_1" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment1())) + "' ");
		} 

		if ((filter.getFakSegment2() != null) && !("").equals(filter.getFakSegment2())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_2" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment2())) + "' ");
		} 

		if ((filter.getFakSegment3() != null) && !("").equals(filter.getFakSegment3())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_3" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment3())) + "' ");
		}

		if ((filter.getFakSegment4() != null) && !("").equals(filter.getFakSegment4())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_4" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment4())) + "' ");
		}

		if ((filter.getFakSegment5() != null) && !("").equals(filter.getFakSegment5())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_5" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment5())) + "' ");
		}

		if ((filter.getFakSegment6() != null) && !("").equals(filter.getFakSegment6())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_6" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment6())) + "' ");
		}

		if ((filter.getFakSegment7() != null) && !("").equals(filter.getFakSegment7())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_7" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment7())) + "' ");
		}

		if ((filter.getFakSegment8() != null) && !("").equals(filter.getFakSegment8())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_8" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment8())) + "' ");
		}
		
		if ((filter.getFakSegment9() != null) && !("").equals(filter.getFakSegment9())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_9" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment9())) + "' ");
		}
		
		if ((filter.getFakSegment10() != null) && !("").equals(filter.getFakSegment10())) {
			statement.append(AND_TOKEN + "FC_SEGMENT_10" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getFakSegment10())) + "' ");
		}
		
		/* EBA Attributes */
		if ((filter.getEbaAttribute1() != null) && !("").equals(filter.getEbaAttribute1())) {
			// Attribute filters follow the segment rule, using wildcard LIKE on the EBA
			// combination's EC_ATTRIBUTE columns.
			statement.append(AND_TOKEN + "EC_ATTRIBUTE_1" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getEbaAttribute1())) + "' ");
		} 

		if ((filter.getEbaAttribute2() != null) && !("").equals(filter.getEbaAttribute2())) {
			statement.append(AND_TOKEN + "EC_ATTRIBUTE_2" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getEbaAttribute2())) + "' ");
		}

		if ((filter.getEbaAttribute3() != null) && !("").equals(filter.getEbaAttribute3())) {
			statement.append(AND_TOKEN + "EC_ATTRIBUTE_3" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getEbaAttribute3())) + "' ");
		}
		
		if ((filter.getEbaAttribute4() != null) && !("").equals(filter.getEbaAttribute4())) {
			statement.append(AND_TOKEN + "EC_ATTRIBUTE_4" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getEbaAttribute4())) + "' ");
		} 

		if ((filter.getEbaAttribute5() != null) && !("").equals(filter.getEbaAttribute5())) {
			statement.append(AND_TOKEN + "EC_ATTRIBUTE_5" + " LIKE '" + escapeLiteral(prepareFilterForOracleDB(filter.getEbaAttribute5())) + "' ");
		}
		
		// Account type & balance type
		if ((filter.getAccountType() != null) && !("").equals(filter.getAccountType())) {
			// Account type is matched exactly on the GL account row joined through FC_ACCOUNT.
			statement.append(AND_TOKEN + "GA_ACCOUNT_TYPE" + " = '" + escapeLiteral(filter.getAccountType()) + "' ");
		}
		if ((filter.getBalanceType() != null) && !("").equals(filter.getBalanceType())) {
			// The last condition has no trailing space. Each caller appends text that starts with
			// a space or with ')', so the SQL stays well formed.
			statement.append(AND_TOKEN + "EDB_BALANCE_TYPE" + " = '" + escapeLiteral(filter.getBalanceType()) + "'");
		}
		
		return statement.toString();
	}

	/**
	 * Adds one column per selected segment or attribute to the sum query's outer select. The outer
	 * query groups by FC_SEGMENT_n but not by the definition name, so the name is read through
	 * max(). When that name equals NOT USED the column shows NOT USED in place of the segment
	 * value; otherwise it shows the segment value, under an alias ending in _GROUP. Each entry
	 * starts with a comma, so it follows the last amount column of
	 * SELECT_EBA_COMBINATIONS_GROUP_1.
	 */
	private static String prepareSegmentsAndAttr1(DetBalancesDO filter) {
		
		StringBuffer statement = new StringBuffer();
		if (filter.isUseFakSegment1()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_1_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_1" + " END AS " + "FC_SEGMENT_1_GROUP");
		} 
		if (filter.isUseFakSegment2()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_2_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_2" + " END AS " + "FC_SEGMENT_2_GROUP");
		}
		if (filter.isUseFakSegment3()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_3_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_3" + " END AS " + "FC_SEGMENT_3_GROUP");

		}
		if (filter.isUseFakSegment4()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_4_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_4" + " END AS " + "FC_SEGMENT_4_GROUP");
		}
		if (filter.isUseFakSegment5()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_5_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_5" + " END AS " + "FC_SEGMENT_5_GROUP");
		}
		if (filter.isUseFakSegment6()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_6_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_6" + " END AS " + "FC_SEGMENT_6_GROUP");
		}
		if (filter.isUseFakSegment7()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_7_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_7" + " END AS " + "FC_SEGMENT_7_GROUP");
		}
		if (filter.isUseFakSegment8()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_8_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_8" + " END AS " + "FC_SEGMENT_8_GROUP");
		}
		
		if (filter.isUseFakSegment9()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_9_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_9" + " END AS " + "FC_SEGMENT_9_GROUP");
		}
		
		if (filter.isUseFakSegment10()) {
			statement.append(", CASE WHEN max(" + "FD_SEGMENT_10_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "FC_SEGMENT_10" + " END AS " + "FC_SEGMENT_10_GROUP");
		}
	
		if (filter.isUseEbaAttribute1()) {
			statement.append(", CASE WHEN max(" + "ED_ATTRIBUTE_1_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "EC_ATTRIBUTE_1" + " END AS " + "EC_ATTRIBUTE_1_GROUP");
		} 

		if (filter.isUseEbaAttribute2()) {
			statement.append(", CASE WHEN max(" + "ED_ATTRIBUTE_2_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "EC_ATTRIBUTE_2" + " END AS " + "EC_ATTRIBUTE_2_GROUP");
		}

		if (filter.isUseEbaAttribute3()) {
			statement.append(", CASE WHEN max(" + "ED_ATTRIBUTE_3_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "EC_ATTRIBUTE_3" + " END AS " + "EC_ATTRIBUTE_3_GROUP");
		}

		if (filter.isUseEbaAttribute4()) {
			statement.append(", CASE WHEN max(" + "ED_ATTRIBUTE_4_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "EC_ATTRIBUTE_4" + " END AS " + "EC_ATTRIBUTE_4_GROUP");
		}
		
		if (filter.isUseEbaAttribute5()) {
			statement.append(", CASE WHEN max(" + "ED_ATTRIBUTE_5_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + "EC_ATTRIBUTE_5" + " END AS " + "EC_ATTRIBUTE_5_GROUP");
		}
		
		return statement.toString();
	}

	/**
	 * Adds the definition-name columns to the inline view, so that the outer max() in
	 * prepareSegmentsAndAttr1 can see them. Both methods test the same flags, so every name the
	 * outer select reads is present here. The leading commas continue the column list of
	 * SELECT_EBA_COMBINATIONS_GROUP_2.
	 */
	private static String prepareSegmentsAndAttr2(DetBalancesDO filter) { 
		
		StringBuffer statement = new StringBuffer();
		
		if (filter.isUseFakSegment1()) {
			statement.append(",").append("FD_SEGMENT_1_NAME");
		} 

		if (filter.isUseFakSegment2()) {
			statement.append(",").append("FD_SEGMENT_2_NAME"); 
		}

		if (filter.isUseFakSegment3()) {
			statement.append(",").append("FD_SEGMENT_3_NAME"); 
		}

		if (filter.isUseFakSegment4()) {
			statement.append(",").append("FD_SEGMENT_4_NAME"); 
		}

		if (filter.isUseFakSegment5()) {
			statement.append(",").append("FD_SEGMENT_5_NAME"); 
		}

		if (filter.isUseFakSegment6()) {
			statement.append(",").append("FD_SEGMENT_6_NAME"); 
		}

		if (filter.isUseFakSegment7()) { 
			statement.append(",").append("FD_SEGMENT_7_NAME");
		}
 
		if (filter.isUseFakSegment8()) {
			statement.append(",").append("FD_SEGMENT_8_NAME");
		}
		
		if (filter.isUseFakSegment9()) {
			statement.append(",").append("FD_SEGMENT_9_NAME");
		}
		
		if (filter.isUseFakSegment10()) {
			statement.append(",").append("FD_SEGMENT_10_NAME");
		}
		
		if (filter.isUseEbaAttribute1()) {
			statement.append(",").append("ED_ATTRIBUTE_1_NAME"); 
		}

		if (filter.isUseEbaAttribute2()) { 
			statement.append(",").append("ED_ATTRIBUTE_2_NAME"); 
		}

		if (filter.isUseEbaAttribute3()) { 
			statement.append(",").append("ED_ATTRIBUTE_3_NAME"); 
		}

		if (filter.isUseEbaAttribute4()) { 
			statement.append(",").append("ED_ATTRIBUTE_4_NAME"); 
		}

		if (filter.isUseEbaAttribute5()) {
			statement.append(",").append("ED_ATTRIBUTE_5_NAME"); 
		}

		return statement.toString();		
	}

	/**
	 * Closes the inner subquery and starts the outer GROUP BY. FC_CCY is added for "AWC", ignoring
	 * case, and FC_ACCOUNT for every other display order, null included, as in the select. The
	 * trailing comma is left for prepareSegmentsAndAttr4 to follow, or for the trim in the caller.
	 */
	private static String prepareSegmentsAndAttr3(DetBalancesDO filter) {
		
		// The leading ')' closes the inline view opened in SELECT_EBA_COMBINATIONS_GROUP_2. The
		// four columns grouped first are the plain columns that GROUP_1 selects.
		StringBuffer statement = new StringBuffer();

		statement.append(") GROUP BY FC_ENTITY " + ", GA_ACCOUNT_TYPE, ENT_BASE_CCY " + ", ENT_LOCAL_CCY," );
		
		if ("AWC".equalsIgnoreCase(filter.getDisplayOrder())) {
			statement.append("FC_CCY,");
		} else {
			statement.append("FC_ACCOUNT,");
		}
		return statement.toString(); 
	}

	/**
	 * Adds each selected segment and attribute to the GROUP BY, matching the columns that
	 * prepareSegmentsAndAttr1 reads outside max(). If a column stays selected but is missing here,
	 * Oracle rejects the query. The output is the same text that concatSegmentsAndAttrStatement
	 * builds, with a comma after each entry.
	 */
	private static String prepareSegmentsAndAttr4(DetBalancesDO filter) {
		
		StringBuffer statement = new StringBuffer();
		if (filter.isUseFakSegment1()) {
			statement.append("FC_SEGMENT_1").append(",");
		} 

		if (filter.isUseFakSegment2()) {
			statement.append("FC_SEGMENT_2").append(",");
		}

		if (filter.isUseFakSegment3()) {
			statement.append("FC_SEGMENT_3").append(",");
		}

		if (filter.isUseFakSegment4()) {
			statement.append("FC_SEGMENT_4").append(",");
		}

		if (filter.isUseFakSegment5()) {
			statement.append("FC_SEGMENT_5").append(",");
		}

		if (filter.isUseFakSegment6()) {
			statement.append("FC_SEGMENT_6").append(",");
		}

		if (filter.isUseFakSegment7()) {
			statement.append("FC_SEGMENT_7").append(",");
		}

		if (filter.isUseFakSegment8()) {
			statement.append("FC_SEGMENT_8").append(",");
		}
		
		if (filter.isUseFakSegment9()) {
			statement.append("FC_SEGMENT_9").append(",");
		}
		
		if (filter.isUseFakSegment10()) {
			statement.append("FC_SEGMENT_10").append(",");
		}

		if (filter.isUseEbaAttribute1()) {
			statement.append("EC_ATTRIBUTE_1").append(",");
		}

		if (filter.isUseEbaAttribute2()) { 
			statement.append("EC_ATTRIBUTE_2").append(","); 
		}

		if (filter.isUseEbaAttribute3()) { 
			statement.append("EC_ATTRIBUTE_3").append(","); 
		}

		if (filter.isUseEbaAttribute4()) { 
			statement.append("EC_ATTRIBUTE_4").append(","); 
		}

		if (filter.isUseEbaAttribute5()) {
			statement.append("EC_ATTRIBUTE_5").append(",");
		}

		return statement.toString();		
	}
	
	/**
	 * Constructs a SQL statement for Sum Balances query using input parameters
	 * @return  Returns the SQL statement.
	 * @throws FDRSystemException 
	 */
	public static String getFilteredDetBalancesQuerySqlSumStatement(DetBalancesDO filter) throws FDRSystemException {
		
		StringBuffer statement = new StringBuffer();
		logger.debug("getFilteredDetBalancesQuerySqlSumStatement <entry>");
		if (filter  == null){
			throw new FDRSystemException("getFilteredDetBalancesQuerySqlSumStatement - null parameter");
		}
		// Opens the row-number wrapper that SELECT_ROWNUM_WRAPPER_END closes after the ORDER BY.
		statement.append("SELECT * FROM( ");
		//part1 - select
		if ("AWC".equalsIgnoreCase(filter.getDisplayOrder())) {
			// The leading column is the one the grouping and sorting end on: FC_CCY for AWC,
			// ignoring case, and FC_ACCOUNT otherwise. It must agree with prepareSegmentsAndAttr3
			// and with the ORDER BY footer for the same display order.
			statement.append(SELECT_KEYWORD + " " + "FC_CCY" + ", ");
		} else {
			statement.append(SELECT_KEYWORD + " " + "FC_ACCOUNT" + ", ");
		}
		// GROUP_1 begins with FC_ENTITY, so it continues directly after the leading column and its
		// comma.
		statement.append(SELECT_EBA_COMBINATIONS_GROUP_1);
		
		// The _GROUP columns chain after the last amount column of GROUP_1, before the inline view
		// begins.
		statement.append(prepareSegmentsAndAttr1(filter));

		//part2 - select
		statement.append(SELECT_EBA_COMBINATIONS_GROUP_2);
		// Must follow GROUP_2 directly, because its leading commas extend the inline view's column
		// list.
		statement.append(prepareSegmentsAndAttr2(filter));
		
		//part3 - from
		statement.append(SELECT_EBA_COMBINATIONS_GROUP_3);
		
		//part4 - where
		statement.append(filteredDetBalancesQueryHelper(filter));
		
		//footer
		statement.append(prepareSegmentsAndAttr3(filter));
		// Example with only segment 1 selected and display order CWA: the text now ends ") GROUP
		// BY FC_ENTITY , GA_ACCOUNT_TYPE, ENT_BASE_CCY , ENT_LOCAL_CCY,FC_ACCOUNT,FC_SEGMENT_1,".
		statement.append(prepareSegmentsAndAttr4(filter));
		// Removes that final comma. With nothing selected, the comma it removes is the one after
		// FC_ACCOUNT or FC_CCY.
		ApplicationUtils.trimTrailingExpression(statement, ",");
		// The ORDER BY repeats the grouping columns in its own order, ending with the footer
		// column for the display order.
		statement.append(prepareOrderByStatement(filter));
		// The footers end without a comma, so after the ORDER BY this trim has no trailing comma
		// to remove.
		ApplicationUtils.trimTrailingExpression(statement, ",");
		statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);

		logger.debug("getFilteredDetBalancesQuerySqlSumStatement statement: " + statement);
		logger.debug("getFilteredDetBalancesQuerySqlSumStatement <exit>");
		return statement.toString();
	}
	
	/**
	 * Builds the journal-line query behind one balance. selectType chooses the columns:
	 * SELECT_DETAILS gives the line list, SELECT_SUM gives
	 * SumBalancesSQLUtilsOracle.SELECT_JL_LINES_SUM, and any other value gives a bare SELECT NULL.
	 * The request type chooses the date range on JL_EFFECTIVE_DATE, and every later condition is
	 * appended with AND after that range's WHERE. equals is called on selectType and on
	 * getRequestType(), so both must be non-null.
	 */
	public static String getFilteredDetBalancesDrillDownQuerySqlStatement(DetBalancesDO filter, String selectType) throws FDRSystemException {
		StringBuffer statement = new StringBuffer();

		logger.debug("getFilteredDetBalancesDrillDownQuerySqlStatement <entry>");
		if (filter  == null){
			throw new FDRSystemException("getFilteredDetBalancesDrillDownQuerySqlStatement - null parameter");
		}
		
		statement.append("SELECT * FROM( ");
		/* Appending select clause */
		if (selectType.equals("SELECT_DETAILS")) {
			// Base and local amounts pass through nvl, so a null shows as 0.00, while a null
			// transaction amount stays null. JRNL_ATTACHMENT_COUNT counts the header's rows in
			// SLR_JRNL_FILE in the schema that DatabaseUserName.getSlr() returned when this class
			// was initialised, because the constant is a static final string built at that time.
			statement.append(SELECT_DET_JL_LINES);
		} else if (selectType.equals("SELECT_SUM")) {
			statement.append(SumBalancesSQLUtilsOracle.SELECT_JL_LINES_SUM);
		} else {
			statement.append("SELECT NULL");
		}
		// Request types DAILY, MTD, YTD and LTD are matched exactly, case included; any other
		// value adds no date condition.
		if (filter.getRequestType().equals("DAILY")) {
			if (filter.getBalanceDate() != null) {
				// Daily requests take only the lines effective on the balance date. Dates are
				// written as yyyy-MM-dd and read back with the matching YYYY-MM-DD mask. Without a
				// balance date this branch writes nothing.
				String timePeriod = WHERE_TOKEN + " " + "JL_EFFECTIVE_DATE" + " = TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
				timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", 
						                           ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
				
				statement.append(timePeriod);
			}
		} else if (filter.getRequestType().equals("MTD")) {
				// Month-to-date covers lines from getCalPeriodStart() up to the balance date, with
				// both ends included, as BETWEEN does.
				String timePeriod = WHERE_TOKEN + " " + "JL_EFFECTIVE_DATE" + " between TO_DATE(':dateStartStr','YYYY-MM-DD') and " + 
						                                " TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
			
				timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", 
						ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
				// Each placeholder name occurs once, so the two replaceAll calls fill the upper
				// and lower bounds independently and in either order.
				timePeriod = timePeriod.replaceAll("\\Q:dateStartStr\\E", 
			            ApplicationUtils.formatDate(filter.getCalPeriodStart(), "yyyy-MM-dd"));
				
				statement.append(timePeriod);
		} else if (filter.getRequestType().equals("YTD")) {
				// The lower bound is a scalar subquery that reads the legal entity's
				// ENT_CURR_YEAR_FIRST_BUS_DATE. Here AND_TOKEN is the BETWEEN separator, not a new
				// condition, so the upper bound is the balance date.
				String timePeriod = WHERE_TOKEN + " " +  "JL_EFFECTIVE_DATE" + " between " + 
				                         "(" + 
					                     "select ENT_CURR_YEAR_FIRST_BUS_DATE from SLR_ENTITIES" + 
					                     " where ENT_ENTITY" + " = " + "'" + 
					                     escapeLiteral(filter.getLegalEntity()) + "'" +
				                         ") " +
				                         AND_TOKEN  + "TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
				timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", 
		                           ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		
				statement.append(timePeriod);
		} else if (filter.getRequestType().equals("LTD")) {
				// Life-to-date has no lower bound: it takes every line effective on or before the
				// balance date.
				String timePeriod = WHERE_TOKEN + " " +  "JL_EFFECTIVE_DATE" + " <= TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
				timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", 
	                           ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
	
				statement.append(timePeriod);
		}
		
		//FAK ID
		if ((filter.getFakId() != null) && !("").equals(filter.getFakId())) {
			// Narrows the lines to a single FAK combination, compared as a quoted literal.
			statement.append(AND_TOKEN + "JL_FAK_ID" + " = '" + escapeLiteral(filter.getFakId()) + "' ");
		}
		
		// Legal entity
		if ((filter.getLegalEntity() != null) && !("").equals(filter.getLegalEntity())) {
			// Legal entity filters on the line's own JL_ENTITY column.
			statement.append(AND_TOKEN + "JL_ENTITY" + " = '" + escapeLiteral(filter.getLegalEntity()) + "' ");
		}			
		
		/* FAK Segments */
		if (filter.isUseFakSegment1()) 
		{
			// A segment adds a condition only when its use flag is on and its value is non-empty
			// and not NOT USED. NOT USED is the label the sum query puts in place of a segment
			// whose definition name is NOT USED, so it adds no condition. These conditions use =,
			// with no wildcard conversion, so a * in the value is matched as itself.
			if  ((filter.getFakSegment1() != null) && !("").equals(filter.getFakSegment1()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment1())))
				statement.append(AND_TOKEN + "JL_SEGMENT_1" + " = " + "'" + escapeLiteral(filter.getFakSegment1()) + "' ");
				
		}
		
		if  (filter.isUseFakSegment2()) 
		{
			if ((filter.getFakSegment2() != null) && !("").equals(filter.getFakSegment2()) &&  (!(NOT_USED_TOKEN).equals(filter.getFakSegment2())))
				statement.append(AND_TOKEN + "JL_SEGMENT_2" + " = " + "'" + escapeLiteral(filter.getFakSegment2()) + "' ");
		}
		
		if  (filter.isUseFakSegment3())
		{
			if ((filter.getFakSegment3() != null) && !("").equals(filter.getFakSegment3()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment3())))
				statement.append(AND_TOKEN + "JL_SEGMENT_3" + " = " + "'" + escapeLiteral(filter.getFakSegment3()) + "' ");
		}
			
	
		if  (filter.isUseFakSegment4())
		{
			if ((filter.getFakSegment4() != null) && !("").equals(filter.getFakSegment4())&& (!(NOT_USED_TOKEN).equals(filter.getFakSegment4())))
				statement.append(AND_TOKEN + "JL_SEGMENT_4" + " = " + "'" + escapeLiteral(filter.getFakSegment4()) + "' ");
		}
	
		if  (filter.isUseFakSegment5())
		{
			if ((filter.getFakSegment5() != null) && !("").equals(filter.getFakSegment5()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment5())))
				statement.append(AND_TOKEN + "JL_SEGMENT_5" + " = " + "'" + escapeLiteral(filter.getFakSegment5()) + "' ");
		}
	
		if (filter.isUseFakSegment6())
		{
			if ((filter.getFakSegment6() != null) && !("").equals(filter.getFakSegment6()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment6())))
				statement.append(AND_TOKEN + "JL_SEGMENT_6" + " = " + "'" + escapeLiteral(filter.getFakSegment6()) + "' ");
		}
	
		if (filter.isUseFakSegment7())
		{
			if ((filter.getFakSegment7() != null) && !("").equals(filter.getFakSegment7())&& (!(NOT_USED_TOKEN).equals(filter.getFakSegment7())))
				statement.append(AND_TOKEN + "JL_SEGMENT_7" + " = " + "'" + escapeLiteral(filter.getFakSegment7()) + "' ");
		}
	
		if (filter.isUseFakSegment8())
		{
			if ((filter.getFakSegment8() != null) && !("").equals(filter.getFakSegment8())&& (!(NOT_USED_TOKEN).equals(filter.getFakSegment8())))
				statement.append(AND_TOKEN + "JL_SEGMENT_8" + " = " + "'" + escapeLiteral(filter.getFakSegment8()) + "' ");
		}
		
		if (filter.isUseFakSegment9())
		{
			if ((filter.getFakSegment9()  != null) && !("").equals(filter.getFakSegment9()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment9())))
				statement.append(AND_TOKEN + "JL_SEGMENT_9" + " = " + "'" + escapeLiteral(filter.getFakSegment9()) + "' ");
		}
		
		if (filter.isUseFakSegment10())
		{
			if ((filter.getFakSegment10() != null) && !("").equals(filter.getFakSegment10()) && (!(NOT_USED_TOKEN).equals(filter.getFakSegment10())))
				statement.append(AND_TOKEN + "JL_SEGMENT_10" + " = " + "'" + escapeLiteral(filter.getFakSegment10()) + "' ");
		}
		
		/* EBA Attributes */
		if (filter.isUseEbaAttribute1())
		{
			// Attributes follow the same rule as segments: flag on, value present and not NOT
			// USED, matched exactly on JL_ATTRIBUTE_n.
			if ((filter.getEbaAttribute1() != null) && !("").equals(filter.getEbaAttribute1())&& (!(NOT_USED_TOKEN).equals(filter.getEbaAttribute1())))
				statement.append(AND_TOKEN + "JL_ATTRIBUTE_1" + " = " + "'" + escapeLiteral(filter.getEbaAttribute1()) + "' ");
		} 

		if (filter.isUseEbaAttribute2())
		{
			if ((filter.getEbaAttribute2() != null) && !("").equals(filter.getEbaAttribute2()) && (!(NOT_USED_TOKEN).equals(filter.getEbaAttribute2())))
			statement.append(AND_TOKEN + "JL_ATTRIBUTE_2" + " = " + "'" + escapeLiteral(filter.getEbaAttribute2()) + "' ");
		}

		if (filter.isUseEbaAttribute3())
		{
			if ((filter.getEbaAttribute3()!= null) && !("").equals(filter.getEbaAttribute3()) && (!(NOT_USED_TOKEN).equals(filter.getEbaAttribute3())))
				statement.append(AND_TOKEN + "JL_ATTRIBUTE_3" + " = " + "'" + escapeLiteral(filter.getEbaAttribute3())+ "' ");
		}
		
		if (filter.isUseEbaAttribute4())
		{
			if ((filter.getEbaAttribute4()!= null) && !("").equals(filter.getEbaAttribute4()) && (!(NOT_USED_TOKEN).equals(filter.getEbaAttribute4())))
				statement.append(AND_TOKEN + "JL_ATTRIBUTE_4" + " = " + "'" + escapeLiteral(filter.getEbaAttribute4())+ "' ");
		} 

		if (filter.isUseEbaAttribute5())
		{
			if ((filter.getEbaAttribute5()!= null) && !("").equals(filter.getEbaAttribute5()) && (!(NOT_USED_TOKEN).equals(filter.getEbaAttribute5())))
				statement.append(AND_TOKEN + "JL_ATTRIBUTE_5" + " = " + "'" + escapeLiteral(filter.getEbaAttribute5())+ "' ");
		} 

		// Account and the three currencies are matched exactly on the journal line's own columns,
		// and unlike segments they are not gated by a use flag.
		if ((filter.getAccount() != null) && !("").equals(filter.getAccount())) {
			statement.append(AND_TOKEN + "JL_ACCOUNT" + " = " + "'" + escapeLiteral(filter.getAccount()) + "' ");
		} 
	
		if ((filter.getTransactionCurrency() != null) && !("").equals(filter.getTransactionCurrency())) {
			statement.append(AND_TOKEN + "JL_TRAN_CCY" + " = " + "'" + escapeLiteral(filter.getTransactionCurrency()) + "' ");
		}
	
		if ((filter.getBaseCurrency() != null) && !("").equals(filter.getBaseCurrency())) {
			statement.append(AND_TOKEN + "JL_BASE_CCY" + " = " + "'" + escapeLiteral(filter.getBaseCurrency()) + "' ");
		}
	
		if ((filter.getLocalCurrency() != null) && !("").equals(filter.getLocalCurrency())) {
			statement.append(AND_TOKEN + "JL_LOCAL_CCY" + " = " + "'" + escapeLiteral(filter.getLocalCurrency()) + "' ");
		}	
		// Only the detail list is ordered, by effective date; the sum and SELECT NULL variants are
		// left unordered.
		if (selectType.equals("SELECT_DETAILS")) {
			statement.append(" ORDER BY JL_EFFECTIVE_DATE");
		} 
	
		// Closes the row-number wrapper opened at the start of this method.
		statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);
		logger.debug("getFilteredDetBalancesDrillDownQuerySqlStatement statement: " + statement);
		logger.debug("getFilteredDetBalancesDrillDownQuerySqlStatement <exit>");
		return statement.toString();
	}

	/**
	 * Builds subtotals from the filtered balances. GROUPING SETS produce one row per entity, where
	 * GA_ACCOUNT_TYPE comes back null, and one row per entity and account type, each carrying the
	 * twelve formatted sums. Example: an entity with balances under two account types yields three
	 * rows, the entity total plus one per type. The WHERE comes from
	 * filteredDetBalancesQueryHelper, so the caller binds the user id to :1.
	 */
	public static String getEntityAndAccTypesGroups(DetBalancesDO filter) throws FDRSystemException  {
		
		StringBuffer statement = new StringBuffer();
		logger.debug("getEntityAndAccTypesGroups <entry>");
		if (filter  == null){
			throw new FDRSystemException("getEntityAndAccTypesGroups - null parameter");
		}
		// Opens the row-number wrapper that SELECT_ROWNUM_WRAPPER_END closes after the GROUP BY.
		statement.append("SELECT * FROM( ");
		//part1 - select
		statement.append(SELECT_KEYWORD + " " + "FC_ENTITY" + ", ");
		statement.append("GA_ACCOUNT_TYPE" + ", ");
		// SELECT_EBA_COMBINATIONS_SUMS holds only the twelve summed, rounded and formatted
		// amounts. Each amount is summed before it is rounded, so a group holding 0.004 and 0.004
		// shows 0.01, not 0.00.
		statement.append(SELECT_EBA_COMBINATIONS_SUMS);
		
		//part2 - from
		statement.append(SELECT_EBA_COMBINATIONS_GROUP_3);
		
		//part3 - where
		statement.append(filteredDetBalancesQueryHelper(filter));
				
		// Both grouping sets include FC_ENTITY, so every row carries its entity. No ORDER BY is
		// added, so the rows come back in whatever order Oracle returns them.
		statement.append(" GROUP BY  GROUPING SETS((" + " FC_ENTITY),( FC_ENTITY,GA_ACCOUNT_TYPE))");
		statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);
		logger.debug("getEntityAndAccTypesGroups statement: " + statement);
		
		return statement.toString();
	}
}
