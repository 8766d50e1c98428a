/*
 * Builds Oracle SQL text for an accounting explorer that reads fak combination balances and
 * journal lines. Each public builder takes a SumBalancesDO filter and assembles one statement from
 * several parts: fixed column lists, the shared WHERE fragment from
 * filteredSumBalancesQueryHelper, and ORDER BY or GROUP BY pieces chosen by the filter's segment
 * flags and display order. Filter values are spliced in as quoted literals. :1 is left as a bind
 * for the user id or the journal source id, which the caller supplies when it runs the text. Money
 * columns come back as text with two decimals, group separators and negatives in parentheses. No
 * field is written after class initialisation, so the builders can be called in any order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds only static members. Column-name constants such as FC_SEGMENT_1, JL_ACCOUNT and
 * NOT_USED_TOKEN are not declared here and no static import brings them in, so they come from
 * SumBalancesSQLUtils or its supertypes. Their text is what lands in the SQL, so the column names
 * written literally in the strings below must name the same columns.
 */
public class SumBalancesSQLUtilsOracle extends SumBalancesSQLUtils {
    /**
     * Receives debug traces of entry, exit and each finished statement, including the literal
     * filter values spliced into it.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SumBalancesSQLUtilsOracle.class);

    /**
     * Padded with spaces on both sides so it can be appended straight after any fragment without
     * gluing words together; it opens the first condition of a statement.
     */
    private static String WHERE_TOKEN = " WHERE ";
    /**
     * Joins every later condition, and in the YTD drill-down it also serves as the AND of the
     * BETWEEN range.
     */
    private static String AND_TOKEN = " AND ";
    /**
     * The trailing space lets a column name follow directly; callers add another space, which SQL
     * ignores.
     */
    private static String SELECT_KEYWORD = "SELECT ";
    /**
     * Oracle to_char mask that carries its own single quotes, so it is concatenated straight into
     * the SQL. FM drops the padding to_char would add, the commas insert group separators, the 0
     * before the point keeps a leading zero and .00 fixes two decimals: 0.5 prints as 0.50 and
     * 1234567.89 as 1,234,567.89. Every use makes the amount positive before formatting and shows
     * the sign with wrapping parentheses. A value with more integer digits than the mask prints as
     * # signs.
     */
    private static String ORACLE_NUMBER_FORMAT = "'FM999,999,999,999,999,999,999,999,999,999,999,990.00'";

    /** Select all journal lines records for ticket audit, regardless of GLDate. The input
     *  field 'journalSourceId' must be supplied
     */
    public static String SELECT_JL_LINES_FOR_TICKET_AUD =
            " SELECT HEADER " +
            ",LAST_ROW_IN_GROUP " +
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
            ",JL_ENTITY " +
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
            ",JL_ACCOUNT " +
            ",JL_VALUE_DATE " +
            ",JL_BASE_CCY " +
            ",GA_ACCOUNT_TYPE" +
            ",JL_BASE_RATE " +
            ",JL_TRAN_CCY " +
            ",JL_LOCAL_CCY " +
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
            ",(CASE WHEN JL_BASE_AMOUNT_TOTAL < 0  THEN '('||to_char(round(JL_BASE_AMOUNT_TOTAL,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_BASE_AMOUNT_TOTAL,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT_TOTAL " +
            ",(CASE WHEN JL_TRAN_AMOUNT_TOTAL < 0  THEN '('||to_char(round(JL_TRAN_AMOUNT_TOTAL,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_TRAN_AMOUNT_TOTAL,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT_TOTAL " +
            ",(CASE WHEN JL_LOCAL_AMOUNT_TOTAL < 0  THEN '('||to_char(round(JL_LOCAL_AMOUNT_TOTAL,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_LOCAL_AMOUNT_TOTAL,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT_TOTAL " +
            ",(CASE WHEN JL_BASE_AMOUNT_GROUP < 0  THEN '('||to_char(round(JL_BASE_AMOUNT_GROUP,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_BASE_AMOUNT_GROUP,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT_GROUP " +
            ",(CASE WHEN JL_TRAN_AMOUNT_GROUP < 0  THEN '('||to_char(round(JL_TRAN_AMOUNT_GROUP,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_TRAN_AMOUNT_GROUP,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT_GROUP " +
            ",(CASE WHEN JL_LOCAL_AMOUNT_GROUP < 0  THEN '('||to_char(round(JL_LOCAL_AMOUNT_GROUP,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_LOCAL_AMOUNT_GROUP,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT_GROUP " +
            ",(case when (JL_BASE_AMOUNT < 0 ) THEN '('||to_char(round(JL_BASE_AMOUNT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_BASE_AMOUNT,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT " +
            ",(case when (JL_TRAN_AMOUNT < 0 ) THEN '('||to_char(round(JL_TRAN_AMOUNT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_TRAN_AMOUNT,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT " +
            ",(case when (JL_LOCAL_AMOUNT < 0 ) THEN '('||to_char(round(JL_LOCAL_AMOUNT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' " +
                   "else to_char(round(JL_LOCAL_AMOUNT,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT " +
            " FROM ( " +
            "select " +
            //**************FD**********************
            "FD_SEGMENT_1_NAME " +
            ",FD_SEGMENT_2_NAME " +
            ",FD_SEGMENT_3_NAME " +
            ",FD_SEGMENT_4_NAME " +
            ",FD_SEGMENT_5_NAME " +
            ",FD_SEGMENT_6_NAME " +
            ",FD_SEGMENT_7_NAME " +
            ",FD_SEGMENT_8_NAME " +
            ",FD_SEGMENT_9_NAME " +
            ",FD_SEGMENT_10_NAME " +
            ",nvl(SUM(JL_BASE_AMOUNT) over(),0) JL_BASE_AMOUNT_TOTAL " +
            ",SUM(JL_TRAN_AMOUNT) over() JL_TRAN_AMOUNT_TOTAL " +
            ",nvl(SUM(JL_LOCAL_AMOUNT) over(),0) JL_LOCAL_AMOUNT_TOTAL " +
            ",COUNT(*) OVER (PARTITION BY :partitionBy " +
            "ORDER BY :orderBy ROWS BETWEEN 1 PRECEDING AND CURRENT ROW )HEADER " +
            ",CASE WHEN (COUNT(*) OVER (PARTITION BY :partitionBy " +
            "ORDER BY :orderBy ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING ))= 1 then 1 else 0 end LAST_ROW_IN_GROUP " +
            ",GA_ACCOUNT_TYPE " +
            ",GA_ACCOUNT_CODE " +
            ",nvl(SUM(JL_BASE_AMOUNT) over(PARTITION BY :partitionBy),0) JL_BASE_AMOUNT_GROUP "   +
            ",SUM(JL_TRAN_AMOUNT) over(partition BY :partitionBy) JL_TRAN_AMOUNT_GROUP " +
            ",nvl(SUM(JL_LOCAL_AMOUNT) over(partition BY :partitionBy),0) JL_LOCAL_AMOUNT_GROUP " +
            //*************JL**********************
            ",JL_ENTITY " +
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
            ",JL_ACCOUNT " +
            ",JL_VALUE_DATE " +
            ",JL_BASE_CCY " +
            ",nvl(JL_BASE_AMOUNT,0) JL_BASE_AMOUNT " +
            ",JL_BASE_RATE " +
            ",JL_TRAN_CCY " +
            ",JL_TRAN_AMOUNT " +
            ",JL_LOCAL_CCY " +
            ",nvl(JL_LOCAL_AMOUNT,0) JL_LOCAL_AMOUNT " +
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
            "from SLR_JRNL_LINES, FR_GL_ACCOUNT, SLR_FAK_DEFINITIONS " +
            "where " +
                    " FD_ENTITY = JL_ENTITY AND " +
                    " JL_ACCOUNT = FR_GL_ACCOUNT.GA_ACCOUNT_CODE AND " +
                    " JL_SOURCE_JRNL_ID = :1 ) " +
            " ORDER BY  :finalClause"  ;

    /**
     * Finds the calendar period of an entity that contains a given day. :1 binds the entity and :2
     * a date string that TO_DATE reads as day, month and year joined by dashes. BETWEEN includes
     * both ends, so a day equal to the period start or end still matches. A day outside every
     * period yields no row, and overlapping periods yield one row each.
     */
    public static final String SELECT_CAL_PERIODS =
        "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM SLR_ENTITY_PERIODS WHERE EP_ENTITY = :1"
        + " AND TO_DATE( :2, 'dd-MM-yyyy')BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END";

    /**
     * Returns one row with the number of fak definition rows; count(1) counts rows regardless of
     * nulls, so an empty table gives 0.
     */
    public static final String SELECT_COUNT_FAK_DEFINITIONS =                  "select count(1) from SLR_FAK_DEFINITIONS";

    /**
     * Reports in one row how many fak definitions mark each of the ten segments as 'NOT USED',
     * next to the total count. Each branch fills only its own column and leaves the rest NULL, and
     * the last branch counts every row. The outer SUM skips NULLs, and MAX picks the total because
     * no filtered count can exceed it. Aliases come from the first branch only. Example: 3
     * definitions, all marking segment 2 and one marking segment 1, give FAK_SEG1 1, FAK_SEG2 3
     * and COUNTER 3. Branches put counts in different columns, so UNION removes none of them.
     */
    public static final String SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS =        "select "
                                                                                //********01*************
                                                                                + "sum(s1) FAK_SEG1 "
                                                                                + ",sum(s2) FAK_SEG2 "
                                                                                + ",sum(s3) FAK_SEG3 "
                                                                                + ",sum(s4) FAK_SEG4 "
                                                                                + ",sum(s5) FAK_SEG5 "
                                                                                + ",sum(s6) FAK_SEG6 "
                                                                                + ",sum(s7) FAK_SEG7 "
                                                                                + ",sum(s8) FAK_SEG8 "
                                                                                + ",sum(s9) FAK_SEG9 "
                                                                                + ",sum(s10) FAK_SEG10 "
                                                                                + ",max(counter) COUNTER"
                                                                                + " from "
                                                                                + "(select "
                                                                                + "count(FD_SEGMENT_1_NAME) s1"
                                                                                + ", NULL s2"
                                                                                + ", NULL s3"
                                                                                + ", NULL s4"
                                                                                + ", NULL s5"
                                                                                + ", NULL s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) counter from SLR_FAK_DEFINITIONS where FD_SEGMENT_1_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********02*************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", count(FD_SEGMENT_2_NAME) s2"
                                                                                + ", NULL s3"
                                                                                + ", NULL s4"
                                                                                + ", NULL s5"
                                                                                + ", NULL s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_2_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********03*************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_3_NAME) s3"
                                                                                + ", NULL s4"
                                                                                + ", NULL s5"
                                                                                + ", NULL s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_3_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********04***************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_4_NAME) s4"
                                                                                + ", NULL s5"
                                                                                + ", NULL s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_4_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********05*****************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_5_NAME) s5"
                                                                                + ", NULL s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_5_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********06*****************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_6_NAME) s6"
                                                                                + ", NULL s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_6_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //********07********************
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_7_NAME) s7"
                                                                                + ", NULL s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_7_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //*********08*******************
                                                                                + " select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_8_NAME) s8"
                                                                                + ", NULL s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_8_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //*********09******************
                                                                                + " select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", count(FD_SEGMENT_9_NAME) s9"
                                                                                + ", NULL s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_9_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //*********10******************
                                                                                + " select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ",count(FD_SEGMENT_10_NAME) s10"
                                                                                + ", count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_10_NAME = 'NOT USED' "
                                                                                + "union "
                                                                                //*********Overall********
                                                                                + "select "
                                                                                + "NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ", NULL"
                                                                                + ",NULL"
                                                                                + ",count(1) from SLR_FAK_DEFINITIONS "
                                                                                + ") ";

    /**
     * Latest business date held by any entity, read from the schema named by
     * DatabaseUserName.getFdr(). The schema name is concatenated once, when the class is
     * initialised, so the string keeps whatever getFdr returned at that moment. MAX over an empty
     * table still returns one row, holding NULL.
     */
    public static final String SELECT_DEFAULT_BALANCE_DATE =                    "select max(ENT_BUSINESS_DATE) as ENT_BUSINESS_DATE from " + DatabaseUserName.getFdr() + ".SLR_ENTITIES";
    /**
     * Entities the user may see, as id and short code, sorted by entity id. :1 binds the user id,
     * which is matched against T_UI_USER_ENTITIES in the getGui() schema. Both schema names are
     * fixed at class initialisation.
     */
    public static final String SELECT_SLR_ENTITIES =                            "select ENT_ENTITY ,ENT_ENTITY_SHORT_CODE from " + DatabaseUserName.getFdr() + ".SLR_ENTITIES "
                                                                                + "where ENT_ENTITY in (select ENTITY_ID from " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES where USER_ID = :1) "
                                                                                + "order by ENT_ENTITY";
    /**
     * Totals of the journal lines that match whatever WHERE the caller appends after the bare
     * FROM. Base and local sums fall back to 0 through nvl, but the transaction sum does not. With
     * no matching rows, base and local therefore come back as 0.00 while the transaction column is
     * NULL, because the CASE test on NULL is not true. Sums are rounded after adding: -10.005 and
     * 0.001 give round(-10.004,2) = -10.00, printed as (10.00).
     */
    public static final String SELECT_JL_LINES_SUM =
                                                                                "select (case when (nvl(sum(JL_BASE_AMOUNT),0) < 0 ) THEN '('||to_char(round(nvl(sum(JL_BASE_AMOUNT),0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' else to_char(round(nvl(sum(JL_BASE_AMOUNT),0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT_SUM "
                                                                                + ",(case when (sum(JL_TRAN_AMOUNT) < 0 ) THEN '('||to_char(round(sum(JL_TRAN_AMOUNT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' else to_char(round(sum(JL_TRAN_AMOUNT),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT_SUM "
                                                                                + ",(case when (nvl(sum(JL_LOCAL_AMOUNT),0) < 0 ) THEN '('||to_char(round(nvl(sum(JL_LOCAL_AMOUNT),0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' else to_char(round(nvl(sum(JL_LOCAL_AMOUNT),0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT_SUM "
                                                                                + "from SLR_JRNL_LINES ";


    /**
     * One row per journal line, with amounts formatted as text. Base and local amounts treat NULL
     * as 0, but a NULL transaction amount stays NULL. JRNL_ATTACHMENT_COUNT is a correlated count
     * of SLR_JRNL_FILE rows in the getSlr() schema whose JF_JH_JRNL_ID equals the line's header
     * id, giving 0 for a header with no files. The string ends at FROM SLR_JRNL_LINES so the
     * drill-down builder can append its WHERE.
     */
    public static final String SELECT_JL_LINES =
                                                                                "select JL_ENTITY "
                                                                                + ",JL_SEGMENT_1 "
                                                                                + ",JL_SEGMENT_2 "
                                                                                + ",JL_SEGMENT_3 "
                                                                                + ",JL_SEGMENT_4 "
                                                                                + ",JL_SEGMENT_5 "
                                                                                + ",JL_SEGMENT_6 "
                                                                                + ",JL_SEGMENT_7 "
                                                                                + ",JL_SEGMENT_8 "
                                                                                + ",JL_SEGMENT_9 "
                                                                                + ",JL_SEGMENT_10 "
                                                                                + ",JL_ACCOUNT "
                                                                                + ",JL_VALUE_DATE "
                                                                                + ",JL_BASE_CCY "
                                                                                + ",(case when (nvl(JL_BASE_AMOUNT,0) < 0 ) THEN '('||to_char(round(nvl(JL_BASE_AMOUNT,0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                   + "else to_char(round(nvl(JL_BASE_AMOUNT,0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_BASE_AMOUNT "
                                                                                + ",JL_BASE_RATE "
                                                                                + ",JL_TRAN_CCY "
                                                                                + ",(case when (JL_TRAN_AMOUNT < 0 ) THEN '('||to_char(round(JL_TRAN_AMOUNT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "else to_char(round(JL_TRAN_AMOUNT,2)," + ORACLE_NUMBER_FORMAT + ") end) JL_TRAN_AMOUNT "
                                                                                + ",JL_LOCAL_CCY "
                                                                                + ",(case when (nvl(JL_LOCAL_AMOUNT,0) < 0 ) THEN '('||to_char(round(nvl(JL_LOCAL_AMOUNT,0),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "else to_char(round(nvl(JL_LOCAL_AMOUNT,0),2)," + ORACLE_NUMBER_FORMAT + ") end) JL_LOCAL_AMOUNT "
                                                                                + ",JL_LOCAL_RATE "
                                                                                + ",JL_DESCRIPTION "
                                                                                + ",JL_EFFECTIVE_DATE "
                                                                                + ",JL_JRNL_HDR_ID "
                                                                                + ",JL_JRNL_LINE_NUMBER "
                                                                                + ",JL_REFERENCE_1 "
                                                                                + ",JL_REFERENCE_2 "
                                                                                + ",JL_REFERENCE_3 "
                                                                                + ",JL_REFERENCE_4 "
                                                                                + ",JL_REFERENCE_5 "
                                                                                + ",JL_REFERENCE_6 "
                                                                                + ",JL_REFERENCE_7 "
                                                                                + ",JL_REFERENCE_8 "
                                                                                + ",JL_REFERENCE_9 "
                                                                                + ",JL_REFERENCE_10 "
                                                                                + ",JL_SOURCE_JRNL_ID "
                                                                                + ",JL_JRNL_STATUS "
                                                                                + ",(select count(*) JRNL_ATTACHMENT_COUNT from " + DatabaseUserName.getSlr() + ".SLR_JRNL_FILE where JF_JH_JRNL_ID = JL_JRNL_HDR_ID) JRNL_ATTACHMENT_COUNT "
                                                                                + "from SLR_JRNL_LINES ";

    /**
     * One row per fak combination and daily balance, with the segment names of the entity's fak
     * definition, formatted balance columns and SYSDATE as REPORT_DATE. The inner joins keep only
     * combinations whose entity, GL account and a balance on a day with ED_STATUS 'O' all exist.
     * The LEFT JOIN keeps a combination whose entity has no definition, with the FD columns NULL,
     * and otherwise repeats it once per definition row. The balance table must keep the alias f1,
     * because filteredSumBalancesQueryHelper refers to f1.FDB_BALANCE_TYPE.
     */
    public static final String SELECT_FAK_COMBINATIONS =
                                                                                "select FDB_BALANCE_DATE "
                                                                                + ",FD_SEGMENT_1_NAME "
                                                                                + ",FD_SEGMENT_2_NAME "
                                                                                + ",FD_SEGMENT_3_NAME "
                                                                                + ",FD_SEGMENT_4_NAME "
                                                                                + ",FD_SEGMENT_5_NAME "
                                                                                + ",FD_SEGMENT_6_NAME "
                                                                                + ",FD_SEGMENT_7_NAME "
                                                                                + ",FD_SEGMENT_8_NAME "
                                                                                + ",FD_SEGMENT_9_NAME "
                                                                                + ",FD_SEGMENT_10_NAME "
                                                                                + ",FDB_FAK_ID "
                                                                                + ",FC_ENTITY "
                                                                                + ",FC_SEGMENT_1 "
                                                                                + ",FC_SEGMENT_2 "
                                                                                + ",FC_SEGMENT_3 "
                                                                                + ",FC_SEGMENT_4 "
                                                                                + ",FC_SEGMENT_5 "
                                                                                + ",FC_SEGMENT_6 "
                                                                                + ",FC_SEGMENT_7 "
                                                                                + ",FC_SEGMENT_8 "
                                                                                + ",FC_SEGMENT_9 "
                                                                                + ",FC_SEGMENT_10 "
                                                                                + ",ENT_BASE_CCY "
                                                                                + ",ENT_LOCAL_CCY "
                                                                                + ",FC_ACCOUNT "
                                                                                + ",GA_ACCOUNT_NAME "
                                                                                + ",GA_ACCOUNT_TYPE "
                                                                                + ",FC_CCY "
                                                                                + ",(case when (FDB_TRAN_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(FDB_TRAN_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_TRAN_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_TRAN_DAILY_MOVEMENT "
                                                                                + ",(case when (FDB_TRAN_MTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_TRAN_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_TRAN_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_TRAN_MTD_BALANCE "
                                                                                + ",(case when (FDB_TRAN_YTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_TRAN_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_TRAN_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_TRAN_YTD_BALANCE "
                                                                                + ",(case when (FDB_TRAN_LTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_TRAN_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_TRAN_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_TRAN_LTD_BALANCE "
                                                                                + ",(case when (FDB_BASE_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(FDB_BASE_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_BASE_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_BASE_DAILY_MOVEMENT "
                                                                                + ",(case when (FDB_BASE_MTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_BASE_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_BASE_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_BASE_MTD_BALANCE "
                                                                                + ",(case when (FDB_BASE_YTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_BASE_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_BASE_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_BASE_YTD_BALANCE "
                                                                                + ",(case when (FDB_BASE_LTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_BASE_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_BASE_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_BASE_LTD_BALANCE "
                                                                                + ",(case when (FDB_LOCAL_DAILY_MOVEMENT < 0 ) THEN '('||to_char(round(FDB_LOCAL_DAILY_MOVEMENT,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_LOCAL_DAILY_MOVEMENT,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_LOCAL_DAILY_MOVEMENT "
                                                                                + ",(case when (FDB_LOCAL_MTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_LOCAL_MTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_LOCAL_MTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_LOCAL_MTD_BALANCE "
                                                                                + ",(case when (FDB_LOCAL_YTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_LOCAL_YTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_LOCAL_YTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_LOCAL_YTD_BALANCE "
                                                                                + ",(case when (FDB_LOCAL_LTD_BALANCE < 0 ) THEN '('||to_char(round(FDB_LOCAL_LTD_BALANCE,2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                                                  + "        else to_char(round(FDB_LOCAL_LTD_BALANCE,2)," + ORACLE_NUMBER_FORMAT + ") end) FDB_LOCAL_LTD_BALANCE "
                                                                                + ",FDB_BALANCE_TYPE "
                                                                                + ",SYSDATE as REPORT_DATE "
                                                                                + "from SLR_FAK_COMBINATIONS "
                                                                                + "inner join SLR_ENTITIES on FC_ENTITY = ENT_ENTITY "
                                                                                + "inner join SLR_FAK_DAILY_BALANCES f1 on FC_FAK_ID = FDB_FAK_ID and FC_FAK_PARTITION = FDB_FAK_PARTITION "
                                                                                + "inner join SLR_ENTITY_DAYS on FDB_BALANCE_DATE_ID = ED_DATE_ID and ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' "
                                                                                + "inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE "
                                                                                + "left JOIN SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY ";

    /**
     * Ends with a comma and space so that concatSegmentsStatement and then a footer can complete
     * the column list; entity and account type always lead the grouping.
     */
    private static final String GROUP_BY_HEADER = " GROUP BY FC_ENTITY ,GA_ACCOUNT_TYPE, ";
    /**
     * Has the same lead columns as the GROUP BY header, so sorting follows the grouping from
     * entity down.
     */
    private static final String ORDER_BY_HEADER = " ORDER BY FC_ENTITY, GA_ACCOUNT_TYPE, ";

    /**
     * Footer for the AWC display order. It ends with the transaction currency and has no trailing
     * comma, so it closes the list.
     */
    private static final String AWC_FOOTER = " ENT_BASE_CCY ,ENT_LOCAL_CCY ,FC_CCY ";

    /**
     * Footer for every other display order, a null one included; the list ends with the account
     * instead of the currency.
     */
    private static final String CWA_FOOTER = " ENT_BASE_CCY ,ENT_LOCAL_CCY,FC_ACCOUNT ";

    /**
     * Ends with '= ', so the caller must append a quoted entity literal. The YTD drill-down wraps
     * it in parentheses as a scalar subquery that gives the first business date of the entity's
     * current year.
     */
    public static final String SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE = "select ENT_CURR_YEAR_FIRST_BUS_DATE from SLR_ENTITIES where ENT_ENTITY = ";

    /** Doubles single quotes so the value can be placed inside an SQL string literal. */
    private static String escapeQuotes(String value) {
        // Replace works on every occurrence, so A'B becomes A''B, which SQL reads back as A'B
        // inside the quotes. A null comes back as null, and string concatenation then writes the
        // word null between the quotes, as in the YTD branch when no legal entity is set.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns a user's segment pattern into a LIKE pattern, with '*' as the wildcard the user types.
     */
    private static String prepareFilterForOracleDB(String filter) {

        // Callers skip null and empty values, but a value of only spaces still reaches here and
        // becomes '%'. That matches any non-null segment, since LIKE '%' does not match a NULL
        // column.
        if (filter == null || "".equals(filter.trim())) {
                filter = "%";
        }

        // Example: *AB* becomes %AB% and X'Y* becomes X''Y%. '%' and '_' typed by the user are
        // left as they are, so they keep their LIKE meaning.
        return filter.replace("*", "%").replace("'", "''");
    }

    /**
     * Builds the ORDER BY used by the grid and sum statements: entity, account type, then the
     * selected segments, then the footer picked by display order.
     */
    private static String prepareOrderByStatement(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();
        statement.append(ORDER_BY_HEADER);
        statement.append(concatSegmentsStatement(filter));

        // equalsIgnoreCase treats awc and AWC alike, and a null display order does not match, so
        // it gets the CWA footer. Example: segments 1 and 3 selected with AWC sort by FC_ENTITY
        // and GA_ACCOUNT_TYPE, then the FC_SEGMENT_1 and FC_SEGMENT_3 columns, then ENT_BASE_CCY,
        // ENT_LOCAL_CCY and FC_CCY.
        if ("AWC".equalsIgnoreCase(filter.getDisplayOrder()))
            statement.append(AWC_FOOTER);
        else
            statement.append(CWA_FOOTER);

        return statement.toString();
    }

    private static String prepareGroupByStatement(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();
        statement.append(GROUP_BY_HEADER);
        statement.append(concatSegmentsStatement(filter));

        if ("AWC".equalsIgnoreCase(filter.getDisplayOrder()))
            statement.append(AWC_FOOTER);
        else
            statement.append(CWA_FOOTER);

        return statement.toString();
    }

    /**
     * Lists the selected fak segment columns in the fixed order 1 to 10, each followed by a comma,
     * so the result can sit between a header ending in a comma and a footer that starts with a
     * column. With no segment selected it returns an empty string, and the footer follows the
     * header directly.
     */
    private static String concatSegmentsStatement(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();

        if (filter.isUseFakSegment1()) {
            statement.append(FC_SEGMENT_1).append(",");
        }

        if (filter.isUseFakSegment2()) {
            statement.append(FC_SEGMENT_2).append(",");
        }

        if (filter.isUseFakSegment3()) {
            statement.append(FC_SEGMENT_3).append(",");
        }

        if (filter.isUseFakSegment4()) {
            statement.append(FC_SEGMENT_4).append(",");
        }

        if (filter.isUseFakSegment5()) {
            statement.append(FC_SEGMENT_5).append(",");
        }

        if (filter.isUseFakSegment6()) {
            statement.append(FC_SEGMENT_6).append(",");
        }

        if (filter.isUseFakSegment7()) {
            statement.append(FC_SEGMENT_7).append(",");
        }

        if (filter.isUseFakSegment8()) {
            statement.append(FC_SEGMENT_8).append(",");
        }

        if (filter.isUseFakSegment9()) {
            statement.append(FC_SEGMENT_9).append(",");
        }

        if (filter.isUseFakSegment10()) {
            statement.append(FC_SEGMENT_10).append(",");
        }

        return statement.toString();
    }

    /**
     * Builds the filter conditions shared by the balance queries. WHERE opens the balance date
     * condition, or the entity condition when no balance date is set, and every other condition
     * starts with AND, so the date condition has to stay first. Equality filters are quoted after single quotes are doubled, while fak segment
     * filters use LIKE with '*' turned into '%'. A null or empty value adds no condition. The
     * fragment refers to the table alias f1, so any FROM clause it follows must give
     * SLR_FAK_DAILY_BALANCES that alias.
     */
    private static String filteredSumBalancesQueryHelper(SumBalancesDO filter) {
        // Every condition goes into one buffer, and its length tells the entity condition whether
        // a WHERE has already been written.
        StringBuffer statement = new StringBuffer();

        // The subquery is correlated: F2 scans the same fak id and partition as the outer row. Its
        // bound is the yyyyMMdd text of the balance date with the outer row's FDB_BALANCE_TYPE
        // appended, cast to a number. With balance type 1 that is a nine-digit number, and
        // NUMBER(10,0) leaves room for at most two type digits. The outer row survives only when
        // its own FDB_BALANCE_DATE_ID equals the largest F2 id within that bound.
        if (filter.getBalanceDate() != null) {
            // latest daily balance on or before the requested balance date
            String timePeriod  = WHERE_TOKEN + " " + "FDB_BALANCE_DATE_ID" + " = (SELECT MAX(FDB_BALANCE_DATE_ID) "
                                                                            + "FROM   SLR_FAK_DAILY_BALANCES F2 "
                                                                            + "WHERE  FC_FAK_ID = F2.FDB_FAK_ID "
                                                                            + "AND    FC_FAK_PARTITION =  F2.FDB_FAK_PARTITION "
                                                                            + "AND    CAST(':dateBalanceStr'||f1.FDB_BALANCE_TYPE AS NUMBER(10,0)) >= F2.FDB_BALANCE_DATE_ID) ";

            // The placeholder sits inside single quotes, so the formatted date becomes a string
            // literal that Oracle concatenates with the balance type before the cast. \Q and \E
            // make replaceAll match the placeholder text literally. The date pattern here is
            // yyyyMMdd, not the dashed form used by the drill-down.
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));
            statement.append(timePeriod);
        }

        // the user's own entities only; the callers bind the user id
        statement.append((statement.length() == 0 ? WHERE_TOKEN : AND_TOKEN) + FC_ENTITY + " IN (SELECT ENTITY_ID FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES WHERE USER_ID = :1) ");

        // Equality filters on entity, account and the three currencies. Each is skipped when null
        // or empty and otherwise quoted after escapeQuotes. A value of spaces is not empty, so it
        // is compared as it is and matches only a column holding those spaces.
        if (filter.getLegalEntity() != null && !"".equals(filter.getLegalEntity()))
            statement.append(AND_TOKEN + FC_ENTITY + " = '" + escapeQuotes(filter.getLegalEntity()) + "' ");

        if (filter.getAccount() != null && !"".equals(filter.getAccount()))
            statement.append(AND_TOKEN + GA_ACCOUNT_CODE + " = '" + escapeQuotes(filter.getAccount()) + "' ");

        if (filter.getTransactionCurrency() != null && !"".equals(filter.getTransactionCurrency()))
            statement.append(AND_TOKEN + FC_CCY + " = '" + escapeQuotes(filter.getTransactionCurrency()) + "' ");

        if (filter.getBaseCurrency() != null && !"".equals(filter.getBaseCurrency()))
            statement.append(AND_TOKEN + ENT_BASE_CCY + " = '" + escapeQuotes(filter.getBaseCurrency()) + "' ");

        if (filter.getLocalCurrency() != null && !"".equals(filter.getLocalCurrency()))
            statement.append(AND_TOKEN + ENT_LOCAL_CCY + " = '" + escapeQuotes(filter.getLocalCurrency()) + "' ");


        // Segment patterns are applied whenever a value is given, whether or not the matching
        // isUseFakSegment flag is set. They use LIKE through prepareFilterForOracleDB rather than
        // equality. Example: a fak segment 1 value of AB* adds an AND condition on the
        // FC_SEGMENT_1 column with LIKE 'AB%'.
        if (filter.getFakSegment1() != null && !"".equals(filter.getFakSegment1())) {
            statement.append(AND_TOKEN + FC_SEGMENT_1 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment1()) + "' ");
        }

        if (filter.getFakSegment2() != null && !"".equals(filter.getFakSegment2())) {
            statement.append(AND_TOKEN + FC_SEGMENT_2 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment2()) + "' ");
        }

        if (filter.getFakSegment3() != null && !"".equals(filter.getFakSegment3())) {
            statement.append(AND_TOKEN + FC_SEGMENT_3 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment3()) + "' ");
        }

        if (filter.getFakSegment4() != null && !"".equals(filter.getFakSegment4())) {
            statement.append(AND_TOKEN + FC_SEGMENT_4 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment4()) + "' ");
        }

        if (filter.getFakSegment5() != null && !"".equals(filter.getFakSegment5())) {
            statement.append(AND_TOKEN + FC_SEGMENT_5 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment5()) + "' ");
        }

        if (filter.getFakSegment6() != null && !"".equals(filter.getFakSegment6())) {
            statement.append(AND_TOKEN + FC_SEGMENT_6 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment6()) + "' ");
        }

        if (filter.getFakSegment7() != null && !"".equals(filter.getFakSegment7())) {
            statement.append(AND_TOKEN + FC_SEGMENT_7 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment7()) + "' ");
        }

        if (filter.getFakSegment8() != null && !"".equals(filter.getFakSegment8())) {
            statement.append(AND_TOKEN + FC_SEGMENT_8 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment8()) + "' ");
        }

        if (filter.getFakSegment9() != null && !"".equals(filter.getFakSegment9())) {
            statement.append(AND_TOKEN + FC_SEGMENT_9 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment9()) + "' ");
        }

        if (filter.getFakSegment10() != null && !"".equals(filter.getFakSegment10())) {
            statement.append(AND_TOKEN + FC_SEGMENT_10 + " LIKE '" + prepareFilterForOracleDB(filter.getFakSegment10()) + "' ");
        }

        // Account type uses exact equality like the currencies, not the LIKE matching of the
        // segments.
        if (filter.getAccountType() != null && !"".equals(filter.getAccountType()))
            statement.append(AND_TOKEN + GA_ACCOUNT_TYPE + " = '" + escapeQuotes(filter.getAccountType()) + "' ");

        // String.valueOf turns whatever getBalanceType returns into text before quoting. This last
        // condition has no trailing space, so each piece callers append after the fragment starts
        // with its own space or bracket: ' ORDER BY', ') GROUP BY' and ' GROUP BY GROUPING SETS'.
        if (filter.getBalanceType() != null && !"".equals(filter.getBalanceType()))
            statement.append(AND_TOKEN + FDB_BALANCE_TYPE + " = '" + escapeQuotes(String.valueOf(filter.getBalanceType())) + "'");

        // The entity condition is appended unconditionally, so the fragment is never empty and
        // always starts with WHERE. It always needs the user id bound to :1.
        return statement.toString();
    }

    /**
     * Every balance of the user's entities on the save-all date (balanceDateSave) and no other
     * filter, unordered and uncapped: the rows of the CSV of all rows, as the Teradata statement.
     */
    public static String getFilteredSumBalancesQuerySqlStatementSaveAll(SumBalancesDO filter) throws FDRSystemException {
        // The null check must come first, because the next lines read balanceDateSave from the
        // filter.
        if (filter == null) {
            throw new FDRSystemException("getFilteredSumBalancesQuerySqlStatementSaveAll - null parameter");
        }
        // A fresh SumBalancesDO replaces the user's filter, so only the save-all date reaches the
        // helper. If balanceDateSave is null the date condition is left out, and the WHERE opens
        // with the user's entities.
        SumBalancesDO saveAll = new SumBalancesDO();
        saveAll.setBalanceDate(filter.getBalanceDateSave());
        // Unlike getFilteredSumBalancesQuerySqlStatement, this adds no SELECT * FROM( wrapper, no
        // ordering and no wrapper end. :1 is still left for the user id.
        return SELECT_FAK_COMBINATIONS + filteredSumBalancesQueryHelper(saveAll);
    }

    /**
     * Builds the filtered, ordered balance listing: the combination select, the shared filter
     * fragment and the ORDER BY, all inside the SELECT * FROM( wrapper.
     */
    public static String getFilteredSumBalancesQuerySqlStatement(SumBalancesDO filter) throws FDRSystemException{
        StringBuffer statement = new StringBuffer();

        logger.debug("getFilteredSumBalancesQuerySqlStatement <entry>");

        if (filter == null){
            throw new FDRSystemException("getFilteredSumBalancesQuerySqlStatement - null parameter");
        }

        // Opens the outer wrapper. CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END, appended last,
        // has to pair with it, so nothing else may come after the ORDER BY.
        statement.append("SELECT * FROM( ");
        statement.append(SELECT_FAK_COMBINATIONS);
        // The fragment starts with WHERE and ends without a trailing space; the ORDER BY that
        // follows brings its own leading space.
        statement.append(filteredSumBalancesQueryHelper(filter));
        statement.append(prepareOrderByStatement(filter));
        statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);

        // The logged text includes every filter value spliced into the SQL.
        logger.debug("getFilteredSumBalancesQuerySqlStatement statement: " + statement);

        logger.debug("getFilteredSumBalancesQuerySqlStatement <exit>");
        return statement.toString();
    }

    /** Builds the journal lines select used for drill down and ticket audit. */
    public static String getFilteredSumBalancesDrillDownQuerySqlStatement(SumBalancesDO filter, String selectType) throws FDRSystemException{
        // The null check guards only the filter. selectType is dereferenced below without a check,
        // so a null selectType raises NullPointerException.
        StringBuffer statement = new StringBuffer();

        logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement <entry>");

        if (filter == null){
            throw new FDRSystemException("getFilteredSumBalancesDrillDownQuerySqlStatement - null parameter");
        }

        statement.append("SELECT * FROM( ");
        // SELECT_DETAILS picks the per-line columns and SELECT_SUM the three formatted totals; any
        // other value puts SELECT NULL there instead. Both journal strings end at FROM
        // SLR_JRNL_LINES, so the period condition below can open the WHERE.
        if (selectType.equals("SELECT_DETAILS")) {
            statement.append(SELECT_JL_LINES);
        } else if (selectType.equals("SELECT_SUM")) {
            statement.append(SELECT_JL_LINES_SUM);
        } else {
            statement.append("SELECT NULL");
        }

        // The request type picks the date range on JL_EFFECTIVE_DATE, and only these branches
        // write a WHERE. Every later condition starts with AND, so the statement relies on one
        // branch having written it. DAILY writes it only when a balance date is set, and an
        // unknown or null type writes none, which is the ticket audit path.
        if ("DAILY".equals(filter.getRequestType())) {
            if (filter.getBalanceDate() != null) {
                String timePeriod  = WHERE_TOKEN + " " + JL_EFFECTIVE_DATE + " = TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
                // yyyy-MM-dd here matches the 'YYYY-MM-DD' mask TO_DATE reads, unlike the undashed
                // yyyyMMdd used for balance date ids.
                timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
                statement.append(timePeriod);
            }
        } else if ("MTD".equals(filter.getRequestType())) {
            // MTD runs from the calendar period start through the balance date, both ends included
            // by BETWEEN, so calPeriodStart and balanceDate must both be set on the filter. The
            // two placeholders have different names, so the order of the replacements does not
            // change the result.
            String timePeriod  = WHERE_TOKEN
                                 + " " + JL_EFFECTIVE_DATE
                                 + " between TO_DATE(':dateStartStr','YYYY-MM-DD') and "
                                 + " TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
            timePeriod = timePeriod.replaceAll("\\Q:dateStartStr\\E", ApplicationUtils.formatDate(filter.getCalPeriodStart(), "yyyy-MM-dd"));
            statement.append(timePeriod);
        } else if ("YTD".equals(filter.getRequestType())) {
            // YTD starts at the entity's ENT_CURR_YEAR_FIRST_BUS_DATE, fetched by a scalar
            // subquery built from SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE and the quoted legal entity.
            // AND_TOKEN here is the AND of BETWEEN, not a new condition. The subquery must return
            // at most one row, or Oracle raises an error.
            String timePeriod  = WHERE_TOKEN + " " + JL_EFFECTIVE_DATE
                                 + " between ("
                                 + SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE
                                 + "'"
                                 + escapeQuotes(filter.getLegalEntity())
                                 + "') "
                                 + AND_TOKEN + "TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
            statement.append(timePeriod);
        } else if ("LTD".equals(filter.getRequestType())) {
            // LTD has no lower bound: it takes every line effective on or before the balance date.
            String timePeriod  = WHERE_TOKEN + " " + JL_EFFECTIVE_DATE + " <= TO_DATE(':dateBalanceStr','YYYY-MM-DD')";
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
            statement.append(timePeriod);
        } else {
            // No date condition is written on this path.
            logger.debug("drill down from ticket audit requested");
        }

        // String.valueOf turns the fak id into text before quoting, whatever type getFakId
        // returns.
        if (filter.getFakId() != null && !"".equals(filter.getFakId())) {
            statement.append(AND_TOKEN + JL_FAK_ID + " = '" + escapeQuotes(String.valueOf(filter.getFakId())) + "' ");
        }

        if (filter.getLegalEntity() != null && !"".equals(filter.getLegalEntity()))
            statement.append(AND_TOKEN + JL_ENTITY + " = '" + escapeQuotes(filter.getLegalEntity()) + "' ");

        // Unlike the balance filter, a segment is compared here only when its isUseFakSegment flag
        // is set, the value is non-empty and it is not NOT_USED_TOKEN. The comparison is exact
        // equality after escapeQuotes, with no '*' translation. Example: with segment 2 selected
        // and a value of NOT_USED_TOKEN, no JL_SEGMENT_2 condition is added, so lines with any
        // segment 2 value match.
        if (filter.isUseFakSegment1() && filter.getFakSegment1() != null && !"".equals(filter.getFakSegment1())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment1())) {
            statement.append(AND_TOKEN + JL_SEGMENT_1 + " = '" + escapeQuotes(filter.getFakSegment1()) + "' ");
        }

        if (filter.isUseFakSegment2() && filter.getFakSegment2() != null && !"".equals(filter.getFakSegment2())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment2())) {
            statement.append(AND_TOKEN + JL_SEGMENT_2 + " = '" + escapeQuotes(filter.getFakSegment2()) + "' ");
        }

        if (filter.isUseFakSegment3() && filter.getFakSegment3() != null && !"".equals(filter.getFakSegment3())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment3())) {
            statement.append(AND_TOKEN + JL_SEGMENT_3 + " = '" + escapeQuotes(filter.getFakSegment3()) + "' ");
        }

        if (filter.isUseFakSegment4() && filter.getFakSegment4() != null && !"".equals(filter.getFakSegment4())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment4())) {
            statement.append(AND_TOKEN + JL_SEGMENT_4 + " = '" + escapeQuotes(filter.getFakSegment4()) + "' ");
        }

        if (filter.isUseFakSegment5() && filter.getFakSegment5() != null && !"".equals(filter.getFakSegment5())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment5())) {
            statement.append(AND_TOKEN + JL_SEGMENT_5 + " = '" + escapeQuotes(filter.getFakSegment5()) + "' ");
        }

        if (filter.isUseFakSegment6() && filter.getFakSegment6() != null && !"".equals(filter.getFakSegment6())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment6())) {
            statement.append(AND_TOKEN + JL_SEGMENT_6 + " = '" + escapeQuotes(filter.getFakSegment6()) + "' ");
        }

        if (filter.isUseFakSegment7() && filter.getFakSegment7() != null && !"".equals(filter.getFakSegment7())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment7())) {
            statement.append(AND_TOKEN + JL_SEGMENT_7 + " = '" + escapeQuotes(filter.getFakSegment7()) + "' ");
        }

        if (filter.isUseFakSegment8() && filter.getFakSegment8() != null && !"".equals(filter.getFakSegment8())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment8())) {
            statement.append(AND_TOKEN + JL_SEGMENT_8 + " = '" + escapeQuotes(filter.getFakSegment8()) + "' ");
        }

        if (filter.isUseFakSegment9() && filter.getFakSegment9() != null && !"".equals(filter.getFakSegment9())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment9())) {
            statement.append(AND_TOKEN + JL_SEGMENT_9 + " = '" + escapeQuotes(filter.getFakSegment9()) + "' ");
        }

        if (filter.isUseFakSegment10() && filter.getFakSegment10() != null && !"".equals(filter.getFakSegment10())
            && !NOT_USED_TOKEN.equals(filter.getFakSegment10())) {
            statement.append(AND_TOKEN + JL_SEGMENT_10 + " = '" + escapeQuotes(filter.getFakSegment10()) + "' ");
        }

        // Account and the three currencies mirror the balance filter, but against the journal line
        // columns.
        if (filter.getAccount() != null && !"".equals(filter.getAccount()))
            statement.append(AND_TOKEN + JL_ACCOUNT + " = '" + escapeQuotes(filter.getAccount()) + "' ");

        if (filter.getTransactionCurrency() != null && !"".equals(filter.getTransactionCurrency()))
            statement.append(AND_TOKEN + JL_TRAN_CCY + " = '" + escapeQuotes(filter.getTransactionCurrency()) + "' ");

        if (filter.getBaseCurrency() != null && !"".equals(filter.getBaseCurrency()))
            statement.append(AND_TOKEN + JL_BASE_CCY + " = '" + escapeQuotes(filter.getBaseCurrency()) + "' ");

        if (filter.getLocalCurrency() != null && !"".equals(filter.getLocalCurrency()))
            statement.append(AND_TOKEN + JL_LOCAL_CCY + " = '" + escapeQuotes(filter.getLocalCurrency()) + "' ");

        // A given journal source id narrows the lines to that single source journal with one more
        // equality.
        if (filter.getJournalSourceId() != null && !"".equals(filter.getJournalSourceId()))
            statement.append(AND_TOKEN + JL_SOURCE_JRNL_ID + " = '" + escapeQuotes(filter.getJournalSourceId()) + "' ");

        // Only the detail select is ordered, by effective date. The sum select returns one
        // aggregate row, so it needs no ORDER BY.
        if (selectType.equals("SELECT_DETAILS")) {
            statement.append(" ORDER BY " + JL_EFFECTIVE_DATE);
        }


         // Closes the SELECT * FROM( opened at the start; it has to come last, after the optional
         // ORDER BY.
         statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);

        logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement statement: " + statement);

        logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement <exit>");
        return statement.toString();
    }


    /**
     * Adds one column per selected segment. It shows NOT_USED_TOKEN when the definition marks the
     * segment unused and the combination's segment value otherwise, aliased as the matching
     * FC_SEGMENT_n_GROUP constant. The segment name is not in the GROUP BY, so it is read through
     * max(). The FC_SEGMENT_n column is in the GROUP BY through prepareSegments4, which must use
     * the same flags. Each piece starts with a comma because SELECT_FAK_COMBINATIONS_GROUP_1 ends
     * on a column without one.
     */
    private static String prepareSegments1(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();

        if (filter.isUseFakSegment1()) {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_1_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_1 + " END AS " + FC_SEGMENT_1_GROUP);
        }
        if (filter.isUseFakSegment2())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_2_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_2 + " END AS " + FC_SEGMENT_2_GROUP);
        }
        if (filter.isUseFakSegment3())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_3_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_3 + " END AS " + FC_SEGMENT_3_GROUP);
        }
        if (filter.isUseFakSegment4())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_4_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_4 + " END AS " + FC_SEGMENT_4_GROUP);
        }
        if (filter.isUseFakSegment5())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_5_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_5 + " END AS " + FC_SEGMENT_5_GROUP);
        }
        if (filter.isUseFakSegment6())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_6_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_6 + " END AS " + FC_SEGMENT_6_GROUP);
        }
        if (filter.isUseFakSegment7())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_7_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_7 + " END AS " + FC_SEGMENT_7_GROUP);
        }
        if (filter.isUseFakSegment8())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_8_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_8 + " END AS " + FC_SEGMENT_8_GROUP);
        }
        if (filter.isUseFakSegment9())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_9_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_9 + " END AS " + FC_SEGMENT_9_GROUP);
        }
        if (filter.isUseFakSegment10())  {
            statement.append(", CASE WHEN max(" + FD_SEGMENT_10_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE ")
                .append(FC_SEGMENT_10 + " END AS " + FC_SEGMENT_10_GROUP);
        }

        return statement.toString();
    }

    /**
     * Adds the selected FD_SEGMENT_n_NAME columns to the inner select so the max() expressions of
     * prepareSegments1 can see them. Each starts with a comma because
     * SELECT_FAK_COMBINATIONS_GROUP_2 ends on a column.
     */
    private static String prepareSegments2(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();

        if (filter.isUseFakSegment1()) {
            statement.append("," + FD_SEGMENT_1_NAME);
        }
        if (filter.isUseFakSegment2())  {
            statement.append("," + FD_SEGMENT_2_NAME);
        }
        if (filter.isUseFakSegment3())  {
            statement.append("," + FD_SEGMENT_3_NAME);
        }
        if (filter.isUseFakSegment4())  {
            statement.append("," + FD_SEGMENT_4_NAME);
        }
        if (filter.isUseFakSegment5())  {
            statement.append("," + FD_SEGMENT_5_NAME);
        }
        if (filter.isUseFakSegment6())  {
            statement.append("," + FD_SEGMENT_6_NAME);
        }
        if (filter.isUseFakSegment7())  {
            statement.append("," + FD_SEGMENT_7_NAME);
        }
        if (filter.isUseFakSegment8())  {
            statement.append("," + FD_SEGMENT_8_NAME);
        }
        if (filter.isUseFakSegment9())  {
            statement.append("," + FD_SEGMENT_9_NAME);
        }
        if (filter.isUseFakSegment10())  {
            statement.append("," + FD_SEGMENT_10_NAME);
        }

        return statement.toString();
    }

    /**
     * The leading ')' closes the inner select opened by SELECT_FAK_COMBINATIONS_GROUP_2, so this
     * piece must follow the filter fragment. The GROUP BY always covers entity, account type and
     * the two entity currencies, then FC_CCY for AWC or FC_ACCOUNT otherwise, matching the column
     * chosen at the start of the select. It ends with a comma for prepareSegments4.
     */
    private static String prepareSegments3(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();

        statement.append(") GROUP BY " + FC_ENTITY + " , " + GA_ACCOUNT_TYPE + ", " + ENT_BASE_CCY + " , " + ENT_LOCAL_CCY + ",");

        if ("AWC".equalsIgnoreCase(filter.getDisplayOrder()))
            statement.append(FC_CCY + ",");

        else
            statement.append(FC_ACCOUNT + ",");

        return statement.toString();
    }

    /**
     * Appends the selected FC_SEGMENT_n columns to the GROUP BY, each with a trailing comma. It
     * must use the same flags as prepareSegments1, whose CASE expressions return these columns.
     * With no segment selected it adds nothing, and the comma from prepareSegments3 stays last.
     */
    private static String prepareSegments4(SumBalancesDO filter) {
        StringBuffer statement = new StringBuffer();

        if (filter.isUseFakSegment1()) {
            statement.append(FC_SEGMENT_1 + ",");
        }
        if (filter.isUseFakSegment2())  {
            statement.append(FC_SEGMENT_2 + ",");
        }
        if (filter.isUseFakSegment3())  {
            statement.append(FC_SEGMENT_3 + ",");
        }
        if (filter.isUseFakSegment4())  {
            statement.append(FC_SEGMENT_4 + ",");
        }
        if (filter.isUseFakSegment5())  {
            statement.append(FC_SEGMENT_5 + ",");
        }
        if (filter.isUseFakSegment6())  {
            statement.append(FC_SEGMENT_6 + ",");
        }
        if (filter.isUseFakSegment7())  {
            statement.append(FC_SEGMENT_7 + ",");
        }
        if (filter.isUseFakSegment8())  {
            statement.append(FC_SEGMENT_8 + ",");
        }
        if (filter.isUseFakSegment9())  {
            statement.append(FC_SEGMENT_9 + ",");
        }
        if (filter.isUseFakSegment10())  {
            statement.append(FC_SEGMENT_10 + ",");
        }


        return statement.toString();
    }

    /**
     * Eight formatted sums, base and local for daily movement and for MTD, YTD and LTD balances,
     * with no transaction amounts. Each sum is rounded after adding, and negatives are shown in
     * parentheses. A group whose values are all NULL sums to NULL and prints as NULL. The text
     * starts with a parenthesis, so the caller puts the group columns and a comma before it.
     */
    public static final String SELECT_FAK_COMBINATIONS_SUMS =
                                                    "( CASE WHEN (SUM(FDB_BASE_DAILY_MOVEMENT) < 0 ) THEN '('||to_char(round(SUM(FDB_BASE_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_DAILY_MOVEMENT, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_MTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_MTD_BALANCE , "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_YTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_YTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_LTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_LTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_DAILY_MOVEMENT) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_DAILY_MOVEMENT, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_MTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_MTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_YTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_YTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_LTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_LTD_BALANCE ";



    /**
     * The same eight formatted sums as SELECT_FAK_COMBINATIONS_SUMS, led by entity, account type
     * and the two entity currencies. Every lead column must appear in the GROUP BY from
     * prepareSegments3.
     */
    public static final String SELECT_FAK_COMBINATIONS_GROUP_1 =
                                                    "FC_ENTITY, GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, " +
                                                    "( CASE WHEN (SUM(FDB_BASE_DAILY_MOVEMENT) < 0 ) THEN '('||to_char(round(SUM(FDB_BASE_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_DAILY_MOVEMENT, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_MTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_MTD_BALANCE , "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_YTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_YTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_BASE_LTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_BASE_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_BASE_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_BASE_LTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_DAILY_MOVEMENT) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_DAILY_MOVEMENT),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_DAILY_MOVEMENT),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_DAILY_MOVEMENT, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_MTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_MTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_MTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_MTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_YTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_YTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_YTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_YTD_BALANCE, "
                                                    + "( "
                                                    + "CASE "
                                                    + "WHEN (SUM(FDB_LOCAL_LTD_BALANCE) < 0 ) "
                                                    + "THEN '('||to_char(round(SUM(FDB_LOCAL_LTD_BALANCE),2) * -1, " + ORACLE_NUMBER_FORMAT + ")||')' "
                                                    + "ELSE to_char(round(SUM(FDB_LOCAL_LTD_BALANCE),2)," + ORACLE_NUMBER_FORMAT + ") "
                                                    + "END ) FDB_LOCAL_LTD_BALANCE ";


    /**
     * Joins of the inner select, the same as those in SELECT_FAK_COMBINATIONS, including the f1
     * alias the filter fragment refers to.
     */
    public static final String SELECT_FAK_COMBINATIONS_GROUP_3 =
                                " FROM SLR_FAK_COMBINATIONS "
                                                                                + "INNER JOIN SLR_ENTITIES ON FC_ENTITY = ENT_ENTITY "
                                                                                + "INNER JOIN SLR_FAK_DAILY_BALANCES f1 ON FC_FAK_ID = FDB_FAK_ID AND FC_FAK_PARTITION = FDB_FAK_PARTITION "
                                                                                + "INNER JOIN SLR_ENTITY_DAYS ON FDB_BALANCE_DATE_ID = ED_DATE_ID AND ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET AND ED_STATUS = 'O' "
                                                                                + "INNER JOIN FR_GL_ACCOUNT ON FC_ACCOUNT = GA_ACCOUNT_CODE "
                                                                                + "LEFT JOIN SLR_FAK_DEFINITIONS ON FD_ENTITY = FC_ENTITY ";

    /**
     * Opens the inner select that the summary statement groups over, listing the raw columns the
     * outer select and GROUP BY read; its ')' comes from prepareSegments3. FC_CCY and FC_ACCOUNT
     * are both listed, so either display order works.
     */
    public static final String SELECT_FAK_COMBINATIONS_GROUP_2 =
                                " FROM (   SELECT FC_SEGMENT_1, FC_SEGMENT_2, FC_SEGMENT_3, FC_SEGMENT_4, FC_SEGMENT_5, FC_SEGMENT_6, FC_SEGMENT_7, FC_SEGMENT_8, FC_SEGMENT_9, FC_SEGMENT_10, "
                                                                                + "FC_ENTITY , GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, FC_ACCOUNT, FC_CCY, "
                                                                                + "FDB_BASE_DAILY_MOVEMENT, FDB_LOCAL_YTD_BALANCE, FDB_BASE_MTD_BALANCE, FDB_BASE_YTD_BALANCE, FDB_BASE_LTD_BALANCE, FDB_LOCAL_DAILY_MOVEMENT, "
                                                                                + "FDB_LOCAL_MTD_BALANCE, FDB_LOCAL_LTD_BALANCE ";


    /**
     * Returns totals per entity and per entity and account type in one statement, filtered the
     * same way as the grid.
     */
    public static String getEntityAndAccTypesGroups(SumBalancesDO filter) throws FDRSystemException{
            StringBuffer statement = new StringBuffer();

            logger.debug("getEntityAndAccTypesGroups <entry>");

            if (filter == null){
                throw new FDRSystemException("getEntityAndAccTypesGroups - null parameter");
            }

            statement.append("SELECT * FROM( ");

            // Group columns come first, so SELECT_FAK_COMBINATIONS_SUMS, which begins with '(',
            // follows the trailing comma.
            statement.append(SELECT_KEYWORD + " " + FC_ENTITY + ", " + GA_ACCOUNT_TYPE + ", ");
            statement.append(SELECT_FAK_COMBINATIONS_SUMS);

            // The same joins as SELECT_FAK_COMBINATIONS, written inline; the filter fragment needs
            // the f1 alias.
            statement.append(" FROM SLR_FAK_COMBINATIONS INNER JOIN SLR_ENTITIES ON FC_ENTITY = ENT_ENTITY INNER JOIN SLR_FAK_DAILY_BALANCES f1 ON FC_FAK_ID = FDB_FAK_ID AND FC_FAK_PARTITION = FDB_FAK_PARTITION INNER JOIN SLR_ENTITY_DAYS ON FDB_BALANCE_DATE_ID = ED_DATE_ID AND ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET AND ED_STATUS = 'O' INNER JOIN FR_GL_ACCOUNT ON FC_ACCOUNT = GA_ACCOUNT_CODE LEFT JOIN SLR_FAK_DEFINITIONS ON FD_ENTITY = FC_ENTITY ");

            statement.append(filteredSumBalancesQueryHelper(filter));

            // GROUPING SETS returns one subtotal row per entity, with GA_ACCOUNT_TYPE NULL, and
            // one row per entity and account type. Example: entity E with types A and L gives
            // three rows, (E, NULL), (E, A) and (E, L). No GROUPING() column is selected, so a
            // subtotal row looks the same as a row whose account type is itself NULL.
            statement.append(" GROUP BY  GROUPING SETS(( FC_ENTITY),( FC_ENTITY,GA_ACCOUNT_TYPE))");
            statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);

            logger.debug("getEntityAndAccTypesGroups statement: " + statement);
            return statement.toString();

        }

    /**
     * Builds the grouped summary: an outer select of group columns, formatted sums and segment
     * CASE columns over an inner select of raw columns, which is filtered, grouped, ordered and
     * wrapped.
     */
    public static String getFilteredSumBalancesQuerySqlSumStatement(SumBalancesDO filter) throws FDRSystemException{
        StringBuffer statement = new StringBuffer();

        logger.debug("getFilteredSumBalancesQuerySqlSumStatement <entry>");

        if (filter == null){
            throw new FDRSystemException("getFilteredSumBalancesQuerySqlSumStatement - null parameter");
        }

        statement.append("SELECT * FROM( ");

        // The first group column follows the display order: FC_CCY for AWC in any letter case,
        // FC_ACCOUNT otherwise, null included. prepareSegments3 and prepareOrderByStatement use
        // the same test, so the select, GROUP BY and ORDER BY agree.
        if ("AWC".equalsIgnoreCase(filter.getDisplayOrder()))
            statement.append(SELECT_KEYWORD + " " + FC_CCY + ", ");
        else
            statement.append(SELECT_KEYWORD + " " + FC_ACCOUNT + ", ");

        statement.append(SELECT_FAK_COMBINATIONS_GROUP_1);

        // Segment columns of the outer select; they must follow GROUP_1, which ends on a column
        // without a comma.
        statement.append(prepareSegments1(filter));

        // Starts the inner select with its fixed raw columns.
        statement.append(SELECT_FAK_COMBINATIONS_GROUP_2);

        // Adds the segment names that the outer max() expressions read.
        statement.append(prepareSegments2(filter));

        // FROM and joins of the inner select. The shared filter comes next, so the WHERE and its
        // :1 user id bind sit inside the inner select.
        statement.append(SELECT_FAK_COMBINATIONS_GROUP_3);

        statement.append(filteredSumBalancesQueryHelper(filter));


        // Closes the inner select and starts the GROUP BY, which ends with a comma.
        statement.append(prepareSegments3(filter));


        statement.append(prepareSegments4(filter));

        // At this point the buffer always ends with a comma, from prepareSegments3 or
        // prepareSegments4. That comma is what is passed to
        // ApplicationUtils.trimTrailingExpression before the ORDER BY is appended.
        ApplicationUtils.trimTrailingExpression(statement, ",");
        // The ORDER BY uses the same lead columns, segments and display-order footer as the GROUP
        // BY, so it sorts only on grouped columns. Its footer ends on a column, not a comma.
        statement.append(prepareOrderByStatement(filter));
        ApplicationUtils.trimTrailingExpression(statement, ",");

        // Closes the SELECT * FROM( opened at the start.
        statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);

        logger.debug("getFilteredSumBalancesQuerySqlSumStatement statement: " + statement);

        logger.debug("getFilteredSumBalancesQuerySqlSumStatement <exit>");
        return statement.toString();
    }

    /** This method does Journal Lines query for setting up ticket audit. */
    public static String getJrnlLinesForTicketAud(SumBalancesDO filter) throws FDRSystemException{
        String statement;
        String partitionOrderByClause = "";
        String orderByClause = "";

        logger.debug("getJrnlLinesForTicketAud <entry>");

        if (filter == null){
            throw new FDRSystemException("getJrnlLinesForTicketAud - null parameter");
        }

        // The template already holds the journal source condition, with :1 left for binding, so no
        // filter fragment is appended; only the three text placeholders are filled in.
        statement = SELECT_JL_LINES_FOR_TICKET_AUD;
        // The partition list holds account type, account code and the selected JL segment columns,
        // as built by preparePartitionBy.
        partitionOrderByClause = preparePartitionBy(filter);
        orderByClause = preparePartitionBy(filter);
        // The final sort adds HEADER and LAST_ROW_IN_GROUP after the partition columns. HEADER
        // counts the current and previous rows of the partition, so it is 1 only on a partition's
        // first row and 2 after that. LAST_ROW_IN_GROUP counts the current and next rows, so it is
        // 1 only on the last row. A partition of three lines gives (1,0), (2,0), (2,1), which this
        // order lists first, middle, last; a single line gives (1,1).
        orderByClause = orderByClause + " , HEADER, LAST_ROW_IN_GROUP";

        // This logs the template with its placeholders, since they are replaced only in the return
        // expression.
        logger.debug("getJrnlLinesForTicketAud statement: " + statement);

        logger.debug("getJrnlLinesForTicketAud <exit>");
        // :partitionBy and :orderBy both receive the partition list, so the window ORDER BY uses
        // the same columns as PARTITION BY and every row in a partition ties on it. The ROWS
        // frames still count physical rows, so each partition gets exactly one first and one last
        // row. :finalClause receives the partition list plus HEADER and LAST_ROW_IN_GROUP. \Q and
        // \E make each pattern literal.
        return statement.replaceAll("\\Q:partitionBy\\E", partitionOrderByClause)
                        .replaceAll ("\\Q:orderBy\\E", partitionOrderByClause)
                        .replaceAll("\\Q:finalClause\\E", orderByClause);
    }

    /**
     * Builds the column list shared by the window PARTITION BY, the window ORDER BY and the final
     * ORDER BY of the ticket audit query.
     */
    private static String preparePartitionBy(SumBalancesDO filter) {
        StringBuffer partitionBy = new StringBuffer();

        // Account type and code always lead, so the list is never empty, even with no segment
        // selected.
        partitionBy.append("GA_ACCOUNT_TYPE").append(",");
        partitionBy.append("GA_ACCOUNT_CODE").append(",");

        // Unlike the balance queries, this list uses the journal line JL_SEGMENT_n columns,
        // because the ticket audit select reads SLR_JRNL_LINES.
        if (filter.isUseFakSegment1()) {
            partitionBy.append(JL_SEGMENT_1).append(",");
        }
        if (filter.isUseFakSegment2())  {
            partitionBy.append(JL_SEGMENT_2).append(",");
        }
        if (filter.isUseFakSegment3())  {
            partitionBy.append(JL_SEGMENT_3).append(",");
        }
        if (filter.isUseFakSegment4())  {
            partitionBy.append(JL_SEGMENT_4).append(",");
        }
        if (filter.isUseFakSegment5())  {
            partitionBy.append(JL_SEGMENT_5).append(",");
        }
        if (filter.isUseFakSegment6())  {
            partitionBy.append(JL_SEGMENT_6).append(",");
        }
        if (filter.isUseFakSegment7())  {
            partitionBy.append(JL_SEGMENT_7).append(",");
        }
        if (filter.isUseFakSegment8())  {
            partitionBy.append(JL_SEGMENT_8).append(",");
        }
        if (filter.isUseFakSegment9())  {
            partitionBy.append(JL_SEGMENT_9).append(",");
        }
        if (filter.isUseFakSegment10())  {
            partitionBy.append(JL_SEGMENT_10).append(",");
        }

        // The last appended column leaves a comma, which is passed to
        // ApplicationUtils.trimTrailingExpression, and the returned buffer is the one used.
        // Example: segments 1 and 4 selected give GA_ACCOUNT_TYPE, GA_ACCOUNT_CODE and then the
        // JL_SEGMENT_1 and JL_SEGMENT_4 columns.
        partitionBy = ApplicationUtils.trimTrailingExpression(partitionBy, ",");
        return partitionBy.toString();

    }

}
