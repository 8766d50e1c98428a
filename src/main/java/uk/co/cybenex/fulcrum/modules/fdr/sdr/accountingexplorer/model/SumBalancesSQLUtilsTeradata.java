/*
 * Builds Teradata SQL text for the accounting explorer's FAK balance grid, its grouped summaries
 * and the journal-line drill-downs, using NOT_USED_TOKEN and the segment lookup view names
 * inherited from SumBalancesSQLUtils. Large fragments are static string constants whose schema
 * names and amount format are fixed when the class loads, and the public builders splice them
 * together with clauses drawn from a SumBalancesDO. In the grid and summary builders,
 * :SlrEntityPeriodJoinPlaceholder is replaced first, filter conditions are appended next, and
 * :dateBalanceStr is filled last so the inserted period joins are covered too; :1 and :2 stay in
 * the text for the caller. String filter values pass through escapeSqlLiteral before
 * concatenation, and the connection is used only to convert segment lookups through
 * SumBalancesDAO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.sql.Connection;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class SumBalancesSQLUtilsTeradata extends SumBalancesSQLUtils {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SumBalancesSQLUtilsTeradata.class);

  /**
   * Both tokens are padded with spaces so a fragment can be appended straight after another, and
   * trimTrailingExpression is handed the same padded text to strip a dangling keyword from the
   * end.
   */
  private static String WHERE_TOKEN = " WHERE ";
  private static String AND_TOKEN = " AND ";
  private static String SELECT_KEYWORD = "SELECT ";
  /**
   * This must stay above the SQL constants. Static fields initialise in text order, and those
   * constants call getTeradataNumberFormat while initialising, so this field has to hold its value
   * already; declared below them it would still be null and replace would throw.
   * getTeradataNumberFormat fills in the :DecimalPlaces: token.
   */
  private static String TERADATA_NUMBER_FORMAT = "(FORMAT 'G-Z(I)9:DecimalPlaces:')";
  /**
   * The %s receives a full ORDER BY clause from prepareOrderByStatement. The trailing comma lets
   * the select columns follow, and QUALIFY later filters on the row_num alias.
   */
  private static String ROW_NUM_OVER = " ROW_NUMBER() OVER ( %s ) row_num, ";
  /**
   * Teradata QUALIFY filters on the window result after it is computed. The bound is exclusive, so
   * a value of 5001 keeps row numbers 1 to 5000.
   */
  private static String QUALIFY = " QUALIFY row_num < %s ";
  /**
   * Returns rows in the same order the numbering used.
   */
  private static String ORDER_BY_ROW_NUM = " ORDER BY row_num ";

  /**
   * Ticket-audit journal lines for one source journal id, which is left as :1 for the caller. Each
   * amount is trimmed formatted text, with negatives shown as the absolute value in parentheses,
   * at three levels: the whole result (OVER ()), each group named by :partitionBy, and the single
   * line. Base and local amounts treat null as 0; transaction amounts are not coalesced, so a null
   * stays null. Segment columns show the lookup-view key when one matches and the raw value
   * otherwise. FAK definitions and GL accounts are joined through the WHERE clause on entity and
   * account code.
   */
  public static String SELECT_JL_LINES_FOR_TICKET_AUD =  "select "+
    "  FD_SEGMENT_1_NAME ,FD_SEGMENT_2_NAME ,FD_SEGMENT_3_NAME "+
    ",FD_SEGMENT_4_NAME ,FD_SEGMENT_5_NAME ,FD_SEGMENT_6_NAME "+
    ",FD_SEGMENT_7_NAME ,FD_SEGMENT_8_NAME ,FD_SEGMENT_9_NAME "+
    ",FD_SEGMENT_10_NAME "+
    ",(case when (coalesce(SUM(JL_BASE_AMOUNT) over(),0) < 0 ) THEN '('||TRIM((coalesce(SUM(JL_BASE_AMOUNT) over(),0) * -1) "+getTeradataNumberFormat()+")||')'"+
    "else trim(coalesce(SUM(JL_BASE_AMOUNT) over(),0) "+getTeradataNumberFormat()+") end) JL_BASE_AMOUNT_TOTAL "+
    ",(case when (SUM(JL_TRAN_AMOUNT) over() < 0 ) THEN '('||TRIM((SUM(JL_TRAN_AMOUNT) over() * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(SUM(JL_TRAN_AMOUNT) over() "+getTeradataNumberFormat()+") end) JL_TRAN_AMOUNT_TOTAL "+
    ",(case when (coalesce(SUM(JL_LOCAL_AMOUNT) over(),0) < 0 ) THEN '('||TRIM((coalesce(SUM(JL_LOCAL_AMOUNT) over(),0) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(coalesce(SUM(JL_LOCAL_AMOUNT) over(),0) "+getTeradataNumberFormat()+") end) JL_LOCAL_AMOUNT_TOTAL "+
    ",(case when (coalesce(SUM(JL_BASE_AMOUNT) over(PARTITION BY :partitionBy),0) < 0 ) THEN '('||TRIM((coalesce(SUM(JL_BASE_AMOUNT) over(PARTITION BY :partitionBy),0) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(coalesce(SUM(JL_BASE_AMOUNT) over(PARTITION BY :partitionBy),0) "+getTeradataNumberFormat()+") end) JL_BASE_AMOUNT_GROUP "+
    ",(case when (SUM(JL_TRAN_AMOUNT) over(partition BY :partitionBy) < 0 ) THEN '('||TRIM((SUM(JL_TRAN_AMOUNT) over(partition BY :partitionBy) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(SUM(JL_TRAN_AMOUNT) over(partition BY :partitionBy) "+getTeradataNumberFormat()+") end) JL_TRAN_AMOUNT_GROUP "+
    ",(case when (coalesce(SUM(JL_LOCAL_AMOUNT) over(partition BY :partitionBy),0) < 0 ) THEN '('||TRIM((coalesce(SUM(JL_LOCAL_AMOUNT) over(partition BY :partitionBy),0) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(coalesce(SUM(JL_LOCAL_AMOUNT) over(partition BY :partitionBy),0) "+getTeradataNumberFormat()+") end) JL_LOCAL_AMOUNT_GROUP "+
    ",(case when (coalesce(JL_BASE_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_BASE_AMOUNT,0) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else TRIM(coalesce(JL_BASE_AMOUNT,0) "+getTeradataNumberFormat()+") end) JL_BASE_AMOUNT "+
    ",(case when (JL_TRAN_AMOUNT < 0 ) THEN '('||TRIM((JL_TRAN_AMOUNT * -1) "+getTeradataNumberFormat()+")||')' "+
    "else trim(JL_TRAN_AMOUNT "+getTeradataNumberFormat()+") end) JL_TRAN_AMOUNT "+
    ",(case when (coalesce(JL_LOCAL_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_LOCAL_AMOUNT,0) * -1) "+getTeradataNumberFormat()+")||')' "+
    "else trim(coalesce(JL_LOCAL_AMOUNT,0) "+getTeradataNumberFormat()+") end) JL_LOCAL_AMOUNT "+
    ",COUNT(*) OVER (PARTITION BY :partitionBy "+
    "ORDER BY :orderBy ROWS BETWEEN 1 PRECEDING AND CURRENT ROW) HEADER "+
    ",CAST((CASE WHEN (COUNT(*) OVER (PARTITION BY :partitionBy "+
    "ORDER BY :orderBy ROWS BETWEEN CURRENT ROW AND 1 FOLLOWING ))= 1 then 1 else 0 end) AS DECIMAL(1,0)) LAST_ROW_IN_GROUP "+

    ",GA_ACCOUNT_TYPE "+
    ",JL_ENTITY "+
    ",JL_SEGMENT_1 "+
    ",JL_SEGMENT_2 "+
    ",JL_SEGMENT_3 "+
    ",JL_SEGMENT_4 "+
    ",JL_SEGMENT_5 "+
    ",JL_SEGMENT_6 "+
    ",JL_SEGMENT_7 "+
    ",JL_SEGMENT_8 "+
    ",JL_SEGMENT_9 "+
    ",JL_SEGMENT_10 "+
    ",JL_ACCOUNT "+
    ",JL_VALUE_DATE "+
    ",JL_BASE_CCY "+
    ",JL_BASE_RATE "+
    ",JL_TRAN_CCY "+
    ",JL_LOCAL_CCY "+
    ",JL_LOCAL_RATE "+
    ",JL_DESCRIPTION "+
    ",JL_EFFECTIVE_DATE "+
    ",JL_JRNL_HDR_ID "+
    ",JL_JRNL_LINE_NUMBER "+
    ",JL_REFERENCE_1 "+
    ",JL_REFERENCE_2 "+
    ",JL_REFERENCE_3 "+
    ",JL_REFERENCE_4 "+
    ",JL_REFERENCE_5 "+
    ",JL_REFERENCE_6 "+
    ",JL_REFERENCE_7 "+
    ",JL_REFERENCE_8 "+
    ",JL_REFERENCE_9 "+
    ",JL_REFERENCE_10 "+
    ",JL_SOURCE_JRNL_ID "+
    ",JL_JRNL_STATUS "+

        "/*added*/ ,ENT_ENTITY_SHORT_CODE "+
        "/*added*/ ,FR_C1.CU_CURRENCY_ISO_CODE as JL_BASE_CCY_LOOKUP "+
        "/*added*/ ,FR_C2.CU_CURRENCY_ISO_CODE as JL_LOCAL_CCY_LOOKUP "+
        "/*added*/ ,FR_C3.CU_CURRENCY_ISO_CODE as JL_TRAN_CCY_LOOKUP "+

        ", COALESCE(GUI_SEG_1_LKP.fdr_lookup_key, JL_SEGMENT_1) AS SEGMENT_1_LKP " +
        ",COALESCE(GUI_SEG_2_LKP.fdr_lookup_key, JL_SEGMENT_2) AS SEGMENT_2_LKP " +
        ",COALESCE(GUI_SEG_3_LKP.fdr_lookup_key, JL_SEGMENT_3) AS SEGMENT_3_LKP " +
        ",COALESCE(GUI_SEG_4_LKP.fdr_lookup_key, JL_SEGMENT_4) AS SEGMENT_4_LKP " +
        ",COALESCE(GUI_SEG_5_LKP.fdr_lookup_key, JL_SEGMENT_5) AS SEGMENT_5_LKP " +
        ",COALESCE(GUI_SEG_6_LKP.fdr_lookup_key, JL_SEGMENT_6) AS SEGMENT_6_LKP " +
        ",COALESCE(GUI_SEG_7_LKP.fdr_lookup_key, JL_SEGMENT_7) AS SEGMENT_7_LKP " +
        ",COALESCE(GUI_SEG_8_LKP.fdr_lookup_key, JL_SEGMENT_8) AS SEGMENT_8_LKP " +
        ",COALESCE(GUI_SEG_9_LKP.fdr_lookup_key, JL_SEGMENT_9) AS SEGMENT_9_LKP " +
        ",COALESCE(GUI_SEG_10_LKP.fdr_lookup_key, JL_SEGMENT_10) AS SEGMENT_10_LKP " +


    "from "+DatabaseUserName.getSlr()+".SLR_JRNL_LINES "+
    "INNER JOIN "+DatabaseUserName.getSlr()+".SLR_ENTITIES on JL_ENTITY = ENT_ENTITY "+
    "INNER JOIN FR_CURRENCY FR_C1 "+
    "ON\tcast(FR_C1.CU_CURRENCY_ID as varchar(12)) = JL_BASE_CCY "+
    "INNER JOIN FR_CURRENCY FR_C2 "+
    "ON\tcast(FR_C2.CU_CURRENCY_ID as varchar(12)) = JL_LOCAL_CCY  "+
    "INNER JOIN FR_CURRENCY FR_C3 "+
    "ON\tcast(FR_C3.CU_CURRENCY_ID as varchar(12)) = JL_TRAN_CCY " +

    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_1_val_to_lkp GUI_SEG_1_LKP ON GUI_SEG_1_LKP.slr_val = JL_SEGMENT_1 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_2_val_to_lkp GUI_SEG_2_LKP ON GUI_SEG_2_LKP.slr_val = JL_SEGMENT_2 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_3_val_to_lkp GUI_SEG_3_LKP ON GUI_SEG_3_LKP.slr_val = JL_SEGMENT_3 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_4_val_to_lkp GUI_SEG_4_LKP ON GUI_SEG_4_LKP.slr_val = JL_SEGMENT_4 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_5_val_to_lkp GUI_SEG_5_LKP ON GUI_SEG_5_LKP.slr_val = JL_SEGMENT_5 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_6_val_to_lkp GUI_SEG_6_LKP ON GUI_SEG_6_LKP.slr_val = JL_SEGMENT_6 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_7_val_to_lkp GUI_SEG_7_LKP ON GUI_SEG_7_LKP.slr_val = JL_SEGMENT_7 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_8_val_to_lkp GUI_SEG_8_LKP ON GUI_SEG_8_LKP.slr_val = JL_SEGMENT_8 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_9_val_to_lkp GUI_SEG_9_LKP ON GUI_SEG_9_LKP.slr_val = JL_SEGMENT_9 "+
    "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_10_val_to_lkp GUI_SEG_10_LKP ON GUI_SEG_10_LKP.slr_val = JL_SEGMENT_10 "+

    ", FR_GL_ACCOUNT, "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
    "where "+
    " FD_ENTITY = JL_ENTITY AND "+
    " JL_ACCOUNT = FR_GL_ACCOUNT.GA_ACCOUNT_CODE AND "+
    " JL_SOURCE_JRNL_ID = :1 "+
        " ORDER BY  :finalClause";

  /**
   * Calendar period start and end for entity :1 whose range holds the date :2. The value for :2
   * must be text in yyyy-MM-dd form to satisfy the CAST, and both placeholders are left for the
   * caller to supply.
   */
  public final static String SELECT_CAL_PERIODS = "SELECT EP_CAL_PERIOD_START, EP_CAL_PERIOD_END FROM "+DatabaseUserName.getSlr()+".SLR_ENTITY_PERIODS "+
      "WHERE EP_ENTITY = :1 "+
      "AND CAST( :2 AS DATE FORMAT '"+"yyyy-MM-dd"+"') "+
      "BETWEEN CAST(EP_CAL_PERIOD_START  AS DATE ) AND CAST(EP_CAL_PERIOD_END AS DATE)";

  public final static String SELECT_COUNT_FAK_DEFINITIONS = "select count(1) from " +DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS";

  /**
   * For each segment, counts the FAK definitions that mark it with NOT_USED_TOKEN (compared
   * upper-cased), plus the total number of definitions. Each UNION branch fills only its own
   * column and leaves NULLs that SUM skips, and the last branch counts every row, so max(counter)
   * is the total. Each branch puts its count in a different column, so no two rows are equal and
   * UNION drops nothing. Example: three definitions, two of which mark segment 4 unused, give
   * FAK_SEG4 = 2 and COUNTER = 3; a segment whose count equals COUNTER is unused in every
   * definition.
   */
  public final static String SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS =
      "select "+
          "sum(s1)(NUMERIC(12,0)) FAK_SEG1 "+
          ",sum(s2)(NUMERIC(12,0)) FAK_SEG2 "+
          ",sum(s3)(NUMERIC(12,0)) FAK_SEG3 "+
          ",sum(s4)(NUMERIC(12,0)) FAK_SEG4 "+
          ",sum(s5)(NUMERIC(12,0)) FAK_SEG5 "+
          ",sum(s6)(NUMERIC(12,0)) FAK_SEG6 "+
          ",sum(s7)(NUMERIC(12,0)) FAK_SEG7 "+
          ",sum(s8)(NUMERIC(12,0)) FAK_SEG8 "+
          ",sum(s9)(NUMERIC(12,0)) FAK_SEG9 "+
          ",sum(s10)(NUMERIC(12,0)) FAK_SEG10 "+
          ",max(counter)(NUMERIC(12,0)) COUNTER from "+
          "(select count(FD_SEGMENT_1_NAME) s1, NULL s2, NULL s3, NULL s4, NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) counter "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_1_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, count(FD_SEGMENT_2_NAME) s2, NULL s3, NULL s4, NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_2_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, count(FD_SEGMENT_3_NAME) s3, NULL s4, NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_3_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, NULL, count(FD_SEGMENT_4_NAME) s4, NULL s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_4_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, NULL, NULL, count(FD_SEGMENT_5_NAME) s5, NULL s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_5_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_6_NAME) s6, NULL s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_6_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_7_NAME) s7, NULL s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_7_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union  "+
          "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_8_NAME) s8, NULL s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_8_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union  "+
          "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, count(FD_SEGMENT_9_NAME) s9, NULL s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_9_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union  "+
          "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,count(FD_SEGMENT_10_NAME) s10, count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          "where upper(FD_SEGMENT_10_NAME) = '"+NOT_USED_TOKEN+"' "+
          "union "+
          "select NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,NULL,count(1) "+
          "from "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
          ") sel1 ";

  /**
   * Latest ENT_BUSINESS_DATE across all entities, returned as a single row that is null when the
   * table is empty.
   */
  public final static String SELECT_DEFAULT_BALANCE_DATE = "select max(ENT_BUSINESS_DATE) as ENT_BUSINESS_DATE from "+DatabaseUserName.getSlr()+".SLR_ENTITIES";

  /**
   * Entities linked to user :1, each labelled as short code, ' - ', description under the alias
   * ENT_ENTITY_SHORT_CODE, and sorted ignoring letter case.
   */
  public final static String SELECT_SLR_ENTITIES = "select ENT_ENTITY " +
      ",ENT_ENTITY_SHORT_CODE|| ' - ' || ENT_DESCRIPTION ENT_ENTITY_SHORT_CODE  "+
      " FROM " +DatabaseUserName.getGui()+".T_UI_USER_ENTITIES tuue "+
      "         INNER JOIN "+DatabaseUserName.getSlr()+".SLR_ENTITIES "+
      "           ON ENT_ENTITY = tuue.entity_id "+
      " WHERE tuue.user_id= :1 " +
      "order by UPPER(ENT_ENTITY_SHORT_CODE)";

  /**
   * Column list and FROM for the drill-down totals.
   * getFilteredSumBalancesDrillDownQuerySqlStatement appends it after 'SELECT TOP n', so it starts
   * without SELECT. A sum of -12.5 becomes '(' plus the formatted 12.5 plus ')'. With no matching
   * line, the base and local sums become 0, but the transaction sum is not coalesced and stays
   * null.
   */
  public final static String SELECT_JL_LINES_SUM = " case when (coalesce(sum(JL_BASE_AMOUNT),0) < 0 ) THEN '('||TRIM((coalesce(sum(JL_BASE_AMOUNT),0) * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(coalesce(sum(JL_BASE_AMOUNT),0) "+getTeradataNumberFormat()+") end JL_BASE_AMOUNT_SUM "+
      ",case when (sum(JL_TRAN_AMOUNT) < 0 ) THEN '('||TRIM((sum(JL_TRAN_AMOUNT) * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(sum(JL_TRAN_AMOUNT) "+getTeradataNumberFormat()+") end JL_TRAN_AMOUNT_SUM "+
      ",case when (coalesce(sum(JL_LOCAL_AMOUNT),0) < 0 ) THEN '('||TRIM((coalesce(sum(JL_LOCAL_AMOUNT),0) * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(coalesce(sum(JL_LOCAL_AMOUNT),0) "+getTeradataNumberFormat()+") end JL_LOCAL_AMOUNT_SUM "+
      "from "+DatabaseUserName.getSlr()+".SLR_JRNL_LINES ";

  /**
   * Detail columns plus FROM for the same drill-down, also without SELECT. Attachment counts come
   * from a subquery grouped per journal and left-joined, so lines whose journal has no attachment
   * row are kept, with JRNL_ATTACHMENT_COUNT = 0. The caller appends WHERE directly after this
   * text.
   */
  public final static String SELECT_JL_LINES = " JL_ENTITY " +
      ",JL_SEGMENT_1 "+
      ",JL_SEGMENT_2 "+
      ",JL_SEGMENT_3 "+
      ",JL_SEGMENT_4 "+
      ",JL_SEGMENT_5 "+
      ",JL_SEGMENT_6 "+
      ",JL_SEGMENT_7 "+
      ",JL_SEGMENT_8 "+
      ",JL_SEGMENT_9 "+
      ",JL_SEGMENT_10 "+
      ",JL_ACCOUNT "+
      ",JL_VALUE_DATE "+
      ",JL_BASE_CCY "+
      ",case when (coalesce(JL_BASE_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_BASE_AMOUNT,0) * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(coalesce(JL_BASE_AMOUNT,0) "+getTeradataNumberFormat()+") end JL_BASE_AMOUNT "+
      ",JL_BASE_RATE "+
      ",JL_TRAN_CCY "+
      ",case when (JL_TRAN_AMOUNT < 0 ) THEN '('||TRIM((JL_TRAN_AMOUNT * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(JL_TRAN_AMOUNT "+getTeradataNumberFormat()+") end JL_TRAN_AMOUNT "+
      ",JL_LOCAL_CCY "+
      ",case when (coalesce(JL_LOCAL_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_LOCAL_AMOUNT,0) * -1)"+getTeradataNumberFormat()+")||')' "+
      "else TRIM(coalesce(JL_LOCAL_AMOUNT,0) "+getTeradataNumberFormat()+") end JL_LOCAL_AMOUNT "+
      ",JL_LOCAL_RATE "+
      ",JL_DESCRIPTION " +
      ",JL_EFFECTIVE_DATE "+

      ",JL_JRNL_HDR_ID "+
      ",JL_JRNL_LINE_NUMBER "+
      ",JL_REFERENCE_1 "+
      ",JL_REFERENCE_2 "+
      ",JL_REFERENCE_3 "+
      ",JL_REFERENCE_4 "+
      ",JL_REFERENCE_5 "+
      ",JL_REFERENCE_6 "+
      ",JL_REFERENCE_7 "+
      ",JL_REFERENCE_8 "+
      ",JL_REFERENCE_9 "+
      ",JL_REFERENCE_10 "+
      ",JL_SOURCE_JRNL_ID "+
      ",JL_JRNL_STATUS "+
      ",COALESCE(JRNL_ATTACHMENT_COUNT,0) JRNL_ATTACHMENT_COUNT " +
      "FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_LINES LEFT JOIN " +
      " ( SELECT DISTINCT COUNT(*) JRNL_ATTACHMENT_COUNT, JFA_JH_JRNL_ID  FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT GROUP BY JFA_JH_JRNL_ID ) "+
      "JFA ON JL_JRNL_HDR_ID = JFA_JH_JRNL_ID " ;

  /**
   * Body of the balance grid query; callers place it after SELECT and a row_num column. Each FDB_*
   * amount is formatted text, but it is forced to a formatted 0 once the requested date moves past
   * it. ep1 is the entity period holding the balance row's own date, and ep2 is the one holding
   * :dateBalanceStr. Daily is zeroed when the row's date differs from the requested date, MTD when
   * the business period or year differs, and YTD when the year differs. The zero_* columns give
   * '0' in the same cases and '1' otherwise. COALESCE(...,-1) makes two missing periods compare
   * equal and a single missing period compare unequal.
   */
  public final static String SELECT_FAK_COMBINATIONS = " COALESCE(GUI_SEG_1_LKP.fdr_lookup_key, FC_SEGMENT_1) AS SEGMENT_1_LKP " +
      ",COALESCE(GUI_SEG_2_LKP.fdr_lookup_key, FC_SEGMENT_2) AS SEGMENT_2_LKP " +
      ",COALESCE(GUI_SEG_3_LKP.fdr_lookup_key, FC_SEGMENT_3) AS SEGMENT_3_LKP " +
      ",COALESCE(GUI_SEG_4_LKP.fdr_lookup_key, FC_SEGMENT_4) AS SEGMENT_4_LKP " +
      ",COALESCE(GUI_SEG_5_LKP.fdr_lookup_key, FC_SEGMENT_5) AS SEGMENT_5_LKP " +
      ",COALESCE(GUI_SEG_6_LKP.fdr_lookup_key, FC_SEGMENT_6) AS SEGMENT_6_LKP " +
      ",COALESCE(GUI_SEG_7_LKP.fdr_lookup_key, FC_SEGMENT_7) AS SEGMENT_7_LKP " +
      ",COALESCE(GUI_SEG_8_LKP.fdr_lookup_key, FC_SEGMENT_8) AS SEGMENT_8_LKP " +
      ",COALESCE(GUI_SEG_9_LKP.fdr_lookup_key, FC_SEGMENT_9) AS SEGMENT_9_LKP " +
      ",COALESCE(GUI_SEG_10_LKP.fdr_lookup_key, FC_SEGMENT_10) AS SEGMENT_10_LKP " +
      "/*added*/ ,ENT_ENTITY_SHORT_CODE " +
      "/*added*/ ,FR_C1.CU_CURRENCY_ISO_CODE as ENT_BASE_CCY_LOOKUP " +
      "/*added*/ ,FR_C2.CU_CURRENCY_ISO_CODE as ENT_LOCAL_CCY_LOOKUP " +
      "/*added*/ ,FR_C3.CU_CURRENCY_ISO_CODE as TRAN_CCY_LOOKUP " +

      ",FDB_BALANCE_DATE "+
      ",CASE WHEN upper(FD_SEGMENT_1_NAME) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_1_NAME"+" END AS "+"FD_SEGMENT_1_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_2_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_2_NAME"+" END AS "+"FD_SEGMENT_2_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_3_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_3_NAME"+" END AS "+"FD_SEGMENT_3_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_4_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_4_NAME"+" END AS "+"FD_SEGMENT_4_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_5_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_5_NAME"+" END AS "+"FD_SEGMENT_5_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_6_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_6_NAME"+" END AS "+"FD_SEGMENT_6_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_7_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_7_NAME"+" END AS "+"FD_SEGMENT_7_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_8_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_8_NAME"+" END AS "+"FD_SEGMENT_8_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_9_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_9_NAME"+" END AS "+"FD_SEGMENT_9_NAME" +
      ",CASE WHEN upper("+"FD_SEGMENT_10_NAME"+") = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FD_SEGMENT_10_NAME"+" END AS "+"FD_SEGMENT_10_NAME" +
      ",FDB_FAK_ID "+
      ",FC_ENTITY " +
      ",FC_SEGMENT_1 "+
      ",FC_SEGMENT_2 "+
      ",FC_SEGMENT_3 "+
      ",FC_SEGMENT_4 "+
      ",FC_SEGMENT_5 "+
      ",FC_SEGMENT_6 "+
      ",FC_SEGMENT_7 "+
      ",FC_SEGMENT_8 "+
      ",FC_SEGMENT_9 "+
      ",FC_SEGMENT_10 "+
      ",ENT_BASE_CCY "+
      ",ENT_LOCAL_CCY "+
      ",FC_ACCOUNT "+
      ",GA_ACCOUNT_NAME "+
      ",COALESCE(GA_ACCOUNT_TYPE, '"+"N/A"+"') GA_ACCOUNT_TYPE "+
      ",FC_CCY "+

      ",CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_TRAN_DAILY_MOVEMENT < 0 ) THEN '('||TRIM((FDB_TRAN_DAILY_MOVEMENT * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_TRAN_DAILY_MOVEMENT "+getTeradataNumberFormat()+") end ) "+
      " END FDB_TRAN_DAILY_MOVEMENT "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_TRAN_MTD_BALANCE < 0 ) THEN '('||TRIM((FDB_TRAN_MTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_TRAN_MTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_TRAN_MTD_BALANCE "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_TRAN_YTD_BALANCE < 0 ) THEN '('||TRIM((FDB_TRAN_YTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_TRAN_YTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_TRAN_YTD_BALANCE "+


      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END "+
      ") WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_TRAN_LTD_BALANCE < 0 ) THEN '('||TRIM((FDB_TRAN_LTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_TRAN_LTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      "END FDB_TRAN_LTD_BALANCE "+


      ",CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_BASE_DAILY_MOVEMENT < 0 ) THEN '('||TRIM((FDB_BASE_DAILY_MOVEMENT * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_BASE_DAILY_MOVEMENT "+getTeradataNumberFormat()+") end ) "+
      " END FDB_BASE_DAILY_MOVEMENT "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "OR (COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN (0 "+getTeradataNumberFormat()+") "+
      "ELSE  (case when (FDB_BASE_MTD_BALANCE < 0 ) THEN '('||TRIM((FDB_BASE_MTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_BASE_MTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_BASE_MTD_BALANCE "+


      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_BASE_YTD_BALANCE < 0 ) THEN '('||TRIM((FDB_BASE_YTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_BASE_YTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_BASE_YTD_BALANCE "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END "+
      ") WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_BASE_LTD_BALANCE < 0 ) THEN '('||TRIM((FDB_BASE_LTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_BASE_LTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      "END FDB_BASE_LTD_BALANCE "+

      ",CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_LOCAL_DAILY_MOVEMENT < 0 ) THEN '('||TRIM((FDB_LOCAL_DAILY_MOVEMENT * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_LOCAL_DAILY_MOVEMENT "+getTeradataNumberFormat()+") end ) "+
      " END FDB_LOCAL_DAILY_MOVEMENT "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_LOCAL_MTD_BALANCE < 0 ) THEN '('||TRIM((FDB_LOCAL_MTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_LOCAL_MTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_LOCAL_MTD_BALANCE "+



      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_LOCAL_YTD_BALANCE < 0 ) THEN '('||TRIM((FDB_LOCAL_YTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_LOCAL_YTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_LOCAL_YTD_BALANCE "+

      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END "+
      ") WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 "+getTeradataNumberFormat()+") ELSE "+
      " (case when (FDB_LOCAL_LTD_BALANCE < 0 ) THEN '('||TRIM((FDB_LOCAL_LTD_BALANCE * -1)"+getTeradataNumberFormat()+")||')' "+
      "        else TRIM(FDB_LOCAL_LTD_BALANCE "+getTeradataNumberFormat()+") end ) "+
      " END FDB_LOCAL_LTD_BALANCE "+

      ",FDB_BALANCE_TYPE "+
      ",current_timestamp as REPORT_DATE "+
      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN '0' ELSE '1' END zero_YTD "+
      ",CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
      "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND "+
      "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN '0' ELSE '1' END zero_MTD "+
      ",CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> FDB_BALANCE_DATE THEN '0' ELSE '1' END zero_daily "+
      ",CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END "+
      ") WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN '0' ELSE '1' END zero_LTD "+


      "from "+DatabaseUserName.getSlr()+".SLR_FAK_COMBINATIONS "+
      "inner join "+DatabaseUserName.getSlr()+".SLR_ENTITIES on FC_ENTITY = ENT_ENTITY "+
      "inner join "+DatabaseUserName.getSlr()+".SLR_FAK_DAILY_BALANCES f1 on FC_FAK_ID = FDB_FAK_ID AND FDB_ENTITY =ENT_ENTITY  "+
      "inner join "+DatabaseUserName.getSlr()+".SLR_ENTITY_DAYS on FDB_BALANCE_DATE = ED_DATE and ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' "+
      "inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE "+
      "left JOIN "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY "+
      "INNER JOIN FR_CURRENCY FR_C1 "+
      "ON\tcast(FR_C1.CU_CURRENCY_ID as varchar(12)) = ENT_BASE_CCY "+
      "INNER JOIN FR_CURRENCY FR_C2 "+
      "ON\tcast(FR_C2.CU_CURRENCY_ID as varchar(12)) = ENT_LOCAL_CCY  "+
      "INNER JOIN FR_CURRENCY FR_C3 "+
      "ON\tcast(FR_C3.CU_CURRENCY_ID as varchar(12)) = FC_CCY "+

      " :SlrEntityPeriodJoinPlaceholder " +

      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_1_val_to_lkp GUI_SEG_1_LKP ON GUI_SEG_1_LKP.slr_val = FC_SEGMENT_1 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_2_val_to_lkp GUI_SEG_2_LKP ON GUI_SEG_2_LKP.slr_val = FC_SEGMENT_2 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_3_val_to_lkp GUI_SEG_3_LKP ON GUI_SEG_3_LKP.slr_val = FC_SEGMENT_3 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_4_val_to_lkp GUI_SEG_4_LKP ON GUI_SEG_4_LKP.slr_val = FC_SEGMENT_4 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_5_val_to_lkp GUI_SEG_5_LKP ON GUI_SEG_5_LKP.slr_val = FC_SEGMENT_5 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_6_val_to_lkp GUI_SEG_6_LKP ON GUI_SEG_6_LKP.slr_val = FC_SEGMENT_6 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_7_val_to_lkp GUI_SEG_7_LKP ON GUI_SEG_7_LKP.slr_val = FC_SEGMENT_7 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_8_val_to_lkp GUI_SEG_8_LKP ON GUI_SEG_8_LKP.slr_val = FC_SEGMENT_8 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_9_val_to_lkp GUI_SEG_9_LKP ON GUI_SEG_9_LKP.slr_val = FC_SEGMENT_9 "+
      "LEFT JOIN  "+DatabaseUserName.getGui()+".vw_ui_segment_10_val_to_lkp GUI_SEG_10_LKP ON GUI_SEG_10_LKP.slr_val = FC_SEGMENT_10 "+
      "WHERE FC_ENTITY IN ( SELECT tuue.entity_id "+
      "  \t\t\tFROM " +DatabaseUserName.getGui()+".T_UI_USER_ENTITIES tuue "+
      " \t\t\t\tWHERE tuue.user_id= :1 ) ";

  private static final String GROUP_BY_HEADER = " GROUP BY FC_ENTITY ,GA_ACCOUNT_TYPE, ";
  /**
   * Shared start of every row_num ordering: entity short code, then account type, with missing
   * types sorted as 'N/A'. The trailing comma lets the columns from concatSegmentsStatement, and
   * then a footer, follow.
   */
  private static final String ORDER_BY_HEADER = " ORDER BY /*FC_ENTITY*/ ENT_ENTITY_SHORT_CODE, COALESCE(GA_ACCOUNT_TYPE, 'N/A'), ";
  /**
   * Ending for the 'AWC' display order: both entity currencies by their ISO lookup codes, then the
   * transaction currency last.
   */
  private static final String AWC_FOOTER = " /*ENT_BASE_CCY ,ENT_LOCAL_CCY*/ ENT_BASE_CCY_LOOKUP,  ENT_LOCAL_CCY_LOOKUP  ,FC_CCY ";
  /**
   * Ending used for any other display order: the same currency lookups, then the account code
   * last.
   */
  private static final String CWA_FOOTER = " /*ENT_BASE_CCY ,ENT_LOCAL_CCY */ ENT_BASE_CCY_LOOKUP ,ENT_LOCAL_CCY_LOOKUP ,FC_ACCOUNT ";

  /**
   * Drill-down period joins keyed on JL_ENTITY. ep1 is the period of type 1 or 2 whose calendar
   * range contains :dateBalanceStr. ep2 is business period 1 of ep1's business year, and the YTD
   * filter uses its EP_BUS_PERIOD_START as the lower bound. :dateBalanceStr must be replaced with
   * a yyyy-MM-dd date to match the CAST here. Both are LEFT JOINs, so the joins themselves remove
   * no lines.
   */
  public static final String ENT_PERIODS_JOINS = " LEFT JOIN  "+DatabaseUserName.getSlr()+".SLR_ENTITY_PERIODS ep1 ON ep1.EP_ENTITY = JL_ENTITY AND CAST(':dateBalanceStr' as date format 'yyyy-MM-dd') BETWEEN cast(ep1.EP_CAL_PERIOD_START as DATE) AND cast(ep1.EP_CAL_PERIOD_END as DATE) AND (ep1.EP_PERIOD_TYPE = 1 OR ep1.EP_PERIOD_TYPE = 2) "+
      " LEFT JOIN  "+DatabaseUserName.getSlr()+".SLR_ENTITY_PERIODS ep2 ON ep2.EP_ENTITY = JL_ENTITY AND ep2.EP_BUS_YEAR = ep1.EP_BUS_YEAR AND ep2.EP_BUS_PERIOD = 1 AND (ep2.EP_PERIOD_TYPE = 1 OR ep2.EP_PERIOD_TYPE = 2) ";

  /**
   * Together with the field below, exposes ENT_CURR_YEAR_FIRST_BUS_DATE to a journal-line query by
   * matching SLR_ENTITIES on JL_ENTITY.
   */
  public static final String SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE_JOIN = " INNER JOIN "+DatabaseUserName.getSlr()+".SLR_ENTITIES ON ENT_ENTITY = JL_ENTITY ";

  public static final String SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE_FIELD = " ENT_CURR_YEAR_FIRST_BUS_DATE ";

  /**
   * Turns a user segment pattern into LIKE syntax. Null or blank becomes %, which matches
   * anything, and each * becomes %, so 'AB*' gives 'AB%'. Other characters, including _ and %,
   * pass through unchanged and keep their LIKE meaning.
   */
  private static String prepareFilterForOracleDB(String filter){
    if(filter == null || "".equals(filter.trim())){
      filter = "%";
    }
    return filter.replace("*", "%");
  }

  // Doubles single quotes so the value can be placed inside a quoted SQL literal
  private static String escapeSqlLiteral(Object value){
    // Null passes through as null. Any other object is read through toString, so a value a'b
    // becomes a''b.
    if(value == null){
      return null;
    }
    return value.toString().replace("'", "''");
  }

  // Renders a numeric value as a plain SQL number literal
  private static String numericSqlLiteral(Object value){
    // After trimming, BigDecimal parsing rejects anything that is not a number by throwing
    // NumberFormatException, and a null value throws NullPointerException. toPlainString drops
    // exponent notation, so ' 1E+3 ' becomes 1000.
    return new BigDecimal(value.toString().trim()).toPlainString();
  }

  private static String prepareOrderByStatement(SumBalancesDO filter){
    StringBuffer statement = new StringBuffer();

    statement.append(ORDER_BY_HEADER).append(concatSegmentsStatement(filter));

    // The comparison ignores letter case, and a null display order falls to the CWA footer.
    if("AWC".equalsIgnoreCase(filter.getDisplayOrder())){
      statement.append(AWC_FOOTER);
    }else{
      statement.append(CWA_FOOTER);
    }

    return statement.toString();
  }

  /**
   * Lists the FC_SEGMENT columns whose use flag is set, in segment order, each followed by a
   * comma, and returns empty text when no flag is set. prepareSegments1 reads the same flags,
   * which keeps the grouped select and its GROUP BY in step. Example: flags 2 and 5 give
   * 'FC_SEGMENT_2,FC_SEGMENT_5,'.
   */
  private static String concatSegmentsStatement(SumBalancesDO filter){
    StringBuffer statement = new StringBuffer();

    if(filter.isUseFakSegment1()){
      statement.append("FC_SEGMENT_1").append(",");
    }

    if(filter.isUseFakSegment2()){
      statement.append("FC_SEGMENT_2").append(",");
    }

    if(filter.isUseFakSegment3()){
      statement.append("FC_SEGMENT_3").append(",");
    }

    if(filter.isUseFakSegment4()){
      statement.append("FC_SEGMENT_4").append(",");
    }

    if(filter.isUseFakSegment5()){
      statement.append("FC_SEGMENT_5").append(",");
    }

    if(filter.isUseFakSegment6()){
      statement.append("FC_SEGMENT_6").append(",");
    }

    if(filter.isUseFakSegment7()){
      statement.append("FC_SEGMENT_7").append(",");
    }

    if(filter.isUseFakSegment8()){
      statement.append("FC_SEGMENT_8").append(",");
    }

    if(filter.isUseFakSegment9()){
      statement.append("FC_SEGMENT_9").append(",");
    }

    if(filter.isUseFakSegment10()){
      statement.append("FC_SEGMENT_10").append(",");
    }

    return statement.toString();
  }

  /**
   * Builds the ep1 and ep2 joins to SLR_ENTITY_PERIODS that replace
   * :SlrEntityPeriodJoinPlaceholder, restricting the period type according to the filter's balance
   * type.
   */
  private static String preparePeriodJoins(SumBalancesDO filter){

    // ep1 is the entity period whose calendar range contains the balance row's own
    // FDB_BALANCE_DATE.
    String JOIN_BASE_1 = "LEFT JOIN  "+DatabaseUserName.getSlr()+".SLR_ENTITY_PERIODS ep1 ON ep1.EP_ENTITY = FC_ENTITY AND FDB_BALANCE_DATE BETWEEN ep1.EP_CAL_PERIOD_START AND ep1.EP_CAL_PERIOD_END ";
    // ep2 is the entity period containing the requested date. :dateBalanceStr is left in the text,
    // and the caller's final replaceAll fills it in yyyyMMdd form.
    String JOIN_BASE_2 = "LEFT JOIN  "+DatabaseUserName.getSlr()+".SLR_ENTITY_PERIODS ep2 ON ep2.EP_ENTITY = FC_ENTITY AND CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') BETWEEN ep2.EP_CAL_PERIOD_START AND ep2.EP_CAL_PERIOD_END ";
    String ADD_BALANCE_TYPE = " %s.EP_PERIOD_TYPE = %s ";
    String ADD_BALANCE_TYPES = " (%s.EP_PERIOD_TYPE = %s OR %s.EP_PERIOD_TYPE = %s) ";

    if(filter.getBalanceType() !=null && !"".equals(filter.getBalanceType())){
      // Balance types 50 and 20 both limit each side to period type 1 or 2. Example: 20 adds ' AND
      // (ep1.EP_PERIOD_TYPE = 1 OR ep1.EP_PERIOD_TYPE = 2) ' to ep1, and the same condition for
      // ep2.
      if(filter.getBalanceType().longValue() == 50L || filter.getBalanceType().longValue() == 20){
        return JOIN_BASE_1 +
            AND_TOKEN +
            String.format(ADD_BALANCE_TYPES, "ep1","1","ep1", "2")
            + JOIN_BASE_2 + AND_TOKEN +
            String.format(ADD_BALANCE_TYPES, "ep2","1","ep2", "2")
            ;
      }else if(filter.getBalanceType().longValue() == 10L){
        // Balance type 10 limits both sides to period type 0.
        return JOIN_BASE_1 +
            AND_TOKEN +
            String.format(ADD_BALANCE_TYPE, "ep1","0")
            + JOIN_BASE_2 + AND_TOKEN +
            String.format(ADD_BALANCE_TYPE, "ep2","0")
            ;
      }
    }
    // With no balance type, or any other value, no period-type condition is added, so every period
    // row covering the date matches each join.
    return JOIN_BASE_1 + JOIN_BASE_2;
  }


  /**
   * Returns the filter conditions appended right after the WHERE FC_ENTITY IN (...) clause that
   * ends the base queries, which is why the text starts with AND_TOKEN. Each filter that is set
   * adds one condition followed by AND_TOKEN, and the tidy-up at the end removes the last one.
   * With no filter set, only the leading token is left for the tidy-up to remove.
   */
  private static String filteredSumBalancesQueryHelper(Connection conn , SumBalancesDO filter){
    StringBuffer statement = new StringBuffer(AND_TOKEN);
    SumBalancesDAO sbdao = new SumBalancesDAO();

    String timePeriod = "";

    // For each FAK, balance type and entity, keeps only the row with the highest
    // FDB_BALANCE_DATE_ID among rows dated on or before the requested date, which is the balance
    // as it stood on that date. It correlates on the join's alias f1, written here as F1, which
    // Teradata treats the same because identifiers ignore case.
    if(filter.getBalanceDate() != null){
      timePeriod =
          "FDB_BALANCE_DATE_ID = (SELECT MAX(FDB_BALANCE_DATE_ID) FROM   "+
              DatabaseUserName.getSlr()+".SLR_FAK_DAILY_BALANCES F2 "+
              "WHERE  F1.FDB_FAK_ID = F2.FDB_FAK_ID "+
              "AND\tF1.FDB_BALANCE_TYPE = F2.FDB_BALANCE_TYPE "+
              "AND\tF1.FDB_ENTITY = F2.FDB_ENTITY "+
              "AND    CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') >= F2.FDB_BALANCE_DATE ) "+
              AND_TOKEN;

      // The date is filled in here as yyyyMMdd text, the form the 'yyyymmdd' CAST parses; \Q...\E
      // makes the placeholder match literally.
      timePeriod = timePeriod.replaceAll("\\Q"+ ":dateBalanceStr" + "\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));

      statement.append(timePeriod);
    }

    // TRIM on the column lets a stored value with surrounding spaces still equal the entered
    // entity.
    if(filter.getLegalEntity() != null && !"".equals(filter.getLegalEntity())){
      statement.append("TRIM(FDB_ENTITY) = '"+ escapeSqlLiteral(filter.getLegalEntity()) + "' "+ AND_TOKEN);
    }

    if(filter.getAccount() != null && !"".equals(filter.getAccount())){
      // The account goes into LIKE as entered, so % and _ typed by the user act as wildcards.
      // Unlike the segment filters, * is not converted here.
      statement.append("GA_ACCOUNT_CODE LIKE '"+ escapeSqlLiteral(filter.getAccount()) + "' "+ AND_TOKEN);
    }

    if(filter.getTransactionCurrency() != null && !"".equals(filter.getTransactionCurrency())){
      statement.append("FC_CCY = '"+ escapeSqlLiteral(filter.getTransactionCurrency()) + "' "+ AND_TOKEN);
    }

    if(filter.getBaseCurrency() != null && !"".equals(filter.getBaseCurrency())){
      statement.append("ENT_BASE_CCY = '"+ escapeSqlLiteral(filter.getBaseCurrency()) + "' "+ AND_TOKEN);
    }

    if(filter.getLocalCurrency() != null && !"".equals(filter.getLocalCurrency())){
      statement.append("ENT_LOCAL_CCY = '"+ escapeSqlLiteral(filter.getLocalCurrency()) + "' "+ AND_TOKEN);
    }


    // Each segment pattern is first put into LIKE form and then passed, with its lookup view, to
    // SumBalancesDAO.convertLkpToID on the same connection. The returned text is quoted and
    // matched with LIKE against FC_SEGMENT_1, and segments 2 to 10 repeat this with their own
    // views.
    if(filter.getFakSegment1() != null && !"".equals(filter.getFakSegment1())){
      statement.append("FC_SEGMENT_1 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_1_VIEW, prepareFilterForOracleDB(filter.getFakSegment1()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment2() != null && !"".equals(filter.getFakSegment2())){
      statement.append("FC_SEGMENT_2 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_2_VIEW, prepareFilterForOracleDB(filter.getFakSegment2()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment3() != null && !"".equals(filter.getFakSegment3())){
      statement.append("FC_SEGMENT_3 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_3_VIEW, prepareFilterForOracleDB(filter.getFakSegment3()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment4() != null && !"".equals(filter.getFakSegment4())){
      statement.append("FC_SEGMENT_4 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_4_VIEW, prepareFilterForOracleDB(filter.getFakSegment4()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment5() != null && !"".equals(filter.getFakSegment5())){
      statement.append("FC_SEGMENT_5 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_5_VIEW, prepareFilterForOracleDB(filter.getFakSegment5()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment6() != null && !"".equals(filter.getFakSegment6())){
      statement.append("FC_SEGMENT_6 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_6_VIEW, prepareFilterForOracleDB(filter.getFakSegment6()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment7() != null && !"".equals(filter.getFakSegment7())){
      statement.append("FC_SEGMENT_7 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_7_VIEW, prepareFilterForOracleDB(filter.getFakSegment7()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment8() != null && !"".equals(filter.getFakSegment8())){
      statement.append("FC_SEGMENT_8 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_8_VIEW, prepareFilterForOracleDB(filter.getFakSegment8()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment9() != null && !"".equals(filter.getFakSegment9())){
      statement.append("FC_SEGMENT_9 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_9_VIEW, prepareFilterForOracleDB(filter.getFakSegment9()))) + "' "+ AND_TOKEN);
    }

    if(filter.getFakSegment10() != null && !"".equals(filter.getFakSegment10())){
      statement.append("FC_SEGMENT_10 LIKE '"+ escapeSqlLiteral(sbdao.convertLkpToID(conn, GUI_LKP_TO_ID_SEGMENT_10_VIEW, prepareFilterForOracleDB(filter.getFakSegment10()))) + "' "+ AND_TOKEN);
    }


    if(filter.getAccountType() != null && !"".equals(filter.getAccountType())){
      // Account type is an exact match against the raw GA_ACCOUNT_TYPE, so 'N/A' entered here does
      // not find rows whose type is missing.
      statement.append("GA_ACCOUNT_TYPE = '"+ escapeSqlLiteral(filter.getAccountType()) + "' "+ AND_TOKEN);
    }

    if(filter.getBalanceType() != null && !"".equals(filter.getBalanceType())){
      // The balance type's text goes in unquoted, as a number. The same value also selected the
      // period joins in preparePeriodJoins.
      statement.append("FDB_BALANCE_TYPE = "+ filter.getBalanceType() + AND_TOKEN);
    }

    // Tidy up trailing AND
    statement = ApplicationUtils.trimTrailingExpression(statement, AND_TOKEN);

    // Tidy up trailing WHERE
    statement = ApplicationUtils.trimTrailingExpression(statement, WHERE_TOKEN);

    return statement.toString();
  }

  /**
   * Grid query, built in this order: ROW_NUMBER over the chosen ordering, the
   * SELECT_FAK_COMBINATIONS body with its period joins, the filter conditions, then QUALIFY to cap
   * the rows and ORDER BY row_num. A null filter fails at once with FDRSystemException.
   */
  public static String getFilteredSumBalancesQuerySqlStatement(Connection conn, SumBalancesDO filter) throws FDRSystemException{

    StringBuffer statement = new StringBuffer();

    logger.debug("getFilteredSumBalancesQuerySqlStatement <entry>");

    if (filter == null) {
      throw new FDRSystemException("getFilteredSumBalancesQuerySqlStatement - null parameter");
    }

    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);

    // Produces 'SELECT  ROW_NUMBER() OVER ( ORDER BY ... ) row_num, ' so the body's columns follow
    // the comma.
    statement.append(SELECT_KEYWORD + String.format( ROW_NUM_OVER, prepareOrderByStatement(filter) ));
    // The placeholder inside the body is swapped for the ep1 and ep2 joins first. Those joins
    // carry :dateBalanceStr, which the final replaceAll must still reach.
    statement.append(SELECT_FAK_COMBINATIONS.replaceAll(":SlrEntityPeriodJoinPlaceholder", preparePeriodJoins(filter)));
    statement.append(filteredSumBalancesQueryHelper(conn, filter)) ;
    // Example: if maxRows were 200, then 201 < 5001 and the bound is "5001", keeping rows 1 to
    // 5000. If maxRows were 8000, the bound is 8001, keeping rows 1 to 8000.
    statement.append(String.format(QUALIFY, FDRBaseActionForm.maxRows +  1 < 5001 ? "5001" : String.valueOf(FDRBaseActionForm.maxRows +  1) ) + ORDER_BY_ROW_NUM);

    logger.debug("getFilteredSumBalancesQuerySqlStatement statement: "+statement);
    logger.debug("getFilteredSumBalancesQuerySqlStatement <exit>");

    // Last step: fills every remaining :dateBalanceStr, in the body's CASE tests and in ep2's
    // join, with the balance date as yyyyMMdd.
    return statement.toString().replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));

  }

  /**
   * Drill-down into the journal lines behind one balance: selectType SELECT_DETAILS lists the
   * lines and SELECT_SUM totals them. The date window depends on the request type (DAILY, MTD, YTD
   * or LTD), and the other filter fields become equality tests on JL_ columns.
   */
  public static String getFilteredSumBalancesDrillDownQuerySqlStatement(SumBalancesDO filter, String selectType) throws FDRSystemException{

    StringBuffer statement = new StringBuffer();

    logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement <entry>");

    if (filter == null) {
      throw new FDRSystemException("getFilteredSumBalancesDrillDownQuerySqlStatement - null parameter");
    }


    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);

    // TOP caps the result at maxRows + 1 rows. Example: maxRows 500 gives 'SELECT  TOP 501',
    // followed by the column list.
    statement.append(SELECT_KEYWORD + " TOP "+ maxRowNo);

    if(selectType.equals("SELECT_DETAILS")){
      statement.append(SELECT_JL_LINES);
    }else if (selectType.equals("SELECT_SUM")){
      statement.append(SELECT_JL_LINES_SUM);
    }else{
      statement.append("SELECT NULL");
    }
    String timePeriod = "";

    // Only YTD needs the period joins. They extend the FROM clause, so they must come before
    // WHERE, and their date is filled as yyyy-MM-dd to match the CAST in ENT_PERIODS_JOINS.
    if("YTD".equals(filter.getRequestType())){
      statement.append(ENT_PERIODS_JOINS.replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd")));
    }

    // WHERE is appended unconditionally; the WHERE tidy-up below handles the case where no
    // condition follows it.
    statement.append(WHERE_TOKEN);

    // DAILY compares the effective date with the balance date, and adds nothing when there is no
    // balance date.
    if ("DAILY".equals(filter.getRequestType())) {

      if(filter.getBalanceDate() != null){
        timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) = CAST(':dateBalanceStr' as date format 'yyyy-MM-dd')";
        timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
        statement.append(timePeriod + AND_TOKEN);
      }

    }else if("MTD".equals(filter.getRequestType())){
      // MTD runs from the filter's calendar period start through the balance date, both given as
      // yyyy-MM-dd, and includes both ends.
      timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) between CAST(':dateStartStr' AS DATE FORMAT 'YYYY-MM-DD') and  CAST(':dateBalanceStr' as DATE format 'yyyy-MM-dd')" + AND_TOKEN;
      timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
      timePeriod = timePeriod.replaceAll("\\Q:dateStartStr\\E",ApplicationUtils.formatDate(filter.getCalPeriodStart(), "yyyy-MM-dd"));
      statement.append(timePeriod);

    }else if("YTD".equals(filter.getRequestType())){
      // YTD starts at ep2's EP_BUS_PERIOD_START, the start of business period 1 in the year ep1
      // found around the balance date. A line with no such period fails the BETWEEN test, because
      // comparing with null is never true.
      timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) between CAST(ep2.EP_BUS_PERIOD_START AS DATE)" + AND_TOKEN +
          "CAST(':dateBalanceStr' as date format 'yyyy-MM-dd')" + AND_TOKEN;
      timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
      statement.append(timePeriod);

    }else if("LTD".equals(filter.getRequestType())) {
      // LTD keeps every line effective on or before the balance date.
      timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) <= CAST(':dateBalanceStr' as date format 'yyyy-MM-dd')" + AND_TOKEN;
      timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
      statement.append(timePeriod);

    }else{
      // Any other request type adds no date condition.
      logger.debug("Ticket audit request");
    }

    if(filter.getFakId() != null && !"".equals(filter.getFakId())){
      // The FAK id must parse as a number; otherwise numericSqlLiteral throws before any SQL is
      // returned.
      statement.append("JL_FAK_ID = "+ numericSqlLiteral(filter.getFakId()) + " "+ AND_TOKEN);
    }

    if(filter.getLegalEntity() != null && !"".equals(filter.getLegalEntity())){
      statement.append("JL_ENTITY = '"+ escapeSqlLiteral(filter.getLegalEntity()) + "' "+ AND_TOKEN);
    }

    // A segment filters only when its use flag is on, it has a value, and that value is not
    // NOT_USED_TOKEN. Here values are matched exactly rather than with LIKE, and they are not
    // converted through the lookup views.
    if(filter.isUseFakSegment1() && filter.getFakSegment1() != null && !"".equals(filter.getFakSegment1()) && !NOT_USED_TOKEN.equals(filter.getFakSegment1())){
      statement.append("JL_SEGMENT_1 = '"+ escapeSqlLiteral(filter.getFakSegment1()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment2() && filter.getFakSegment2() != null && !"".equals(filter.getFakSegment2()) && !NOT_USED_TOKEN.equals(filter.getFakSegment2())){
      statement.append("JL_SEGMENT_2 = '"+ escapeSqlLiteral(filter.getFakSegment2()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment3() && filter.getFakSegment3() != null && !"".equals(filter.getFakSegment3()) && !NOT_USED_TOKEN.equals(filter.getFakSegment3())){
      statement.append("JL_SEGMENT_3 = '"+ escapeSqlLiteral(filter.getFakSegment3()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment4() && filter.getFakSegment4() != null && !"".equals(filter.getFakSegment4()  ) && !NOT_USED_TOKEN.equals(filter.getFakSegment4())){
      statement.append("JL_SEGMENT_4 = '"+ escapeSqlLiteral(filter.getFakSegment4()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment5() && filter.getFakSegment5() != null && !"".equals(filter.getFakSegment5() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment5())){
      statement.append("JL_SEGMENT_5 = '"+ escapeSqlLiteral(filter.getFakSegment5()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment6() && filter.getFakSegment6() != null && !"".equals(filter.getFakSegment6() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment6())){
      statement.append("JL_SEGMENT_6 = '"+ escapeSqlLiteral(filter.getFakSegment6()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment7() && filter.getFakSegment7() != null && !"".equals(filter.getFakSegment7()) && !NOT_USED_TOKEN.equals(filter.getFakSegment7())){
      statement.append("JL_SEGMENT_7 = '"+ escapeSqlLiteral(filter.getFakSegment7()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment8() && filter.getFakSegment8() != null && !"".equals(filter.getFakSegment8() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment8())){
      statement.append("JL_SEGMENT_8 = '"+ escapeSqlLiteral(filter.getFakSegment8()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment9() && filter.getFakSegment9() != null && !"".equals(filter.getFakSegment9() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment9())){
      statement.append("JL_SEGMENT_9 = '"+ escapeSqlLiteral(filter.getFakSegment9()) + "' "+ AND_TOKEN);
    }

    if(filter.isUseFakSegment10() && filter.getFakSegment10() != null && !"".equals(filter.getFakSegment10()) && !NOT_USED_TOKEN.equals(filter.getFakSegment10())){
      statement.append("JL_SEGMENT_10 = '"+ escapeSqlLiteral(filter.getFakSegment10()) + "' "+ AND_TOKEN);
    }

    if(filter.getAccount() != null && !"".equals(filter.getAccount())){
      statement.append("JL_ACCOUNT = '"+ escapeSqlLiteral(filter.getAccount()) + "' "+ AND_TOKEN);
    }

    if(filter.getTransactionCurrency() != null && !"".equals(filter.getTransactionCurrency())){
      statement.append("JL_TRAN_CCY = '"+ escapeSqlLiteral(filter.getTransactionCurrency()) + "' "+ AND_TOKEN);
    }

    if(filter.getBaseCurrency() != null && !"".equals(filter.getBaseCurrency())){
      statement.append("JL_BASE_CCY = '"+ escapeSqlLiteral(filter.getBaseCurrency()) + "' "+ AND_TOKEN);
    }

    if(filter.getLocalCurrency() != null && !"".equals(filter.getLocalCurrency())){
      statement.append("JL_LOCAL_CCY = '"+ escapeSqlLiteral(filter.getLocalCurrency()) + "' "+ AND_TOKEN);
    }

    if(filter.getJournalSourceId() != null && !"".equals(filter.getJournalSourceId())){
      // This condition has no trailing AND_TOKEN, so it must remain the last one added; anything
      // appended after it would run straight on.
      statement.append("JL_SOURCE_JRNL_ID = '" + escapeSqlLiteral(filter.getJournalSourceId()) +"' ");
    }

    // Tidy up trailing AND
    statement = ApplicationUtils.trimTrailingExpression(statement, AND_TOKEN);
    // Tidy up trailing WHERE
    statement = ApplicationUtils.trimTrailingExpression(statement, WHERE_TOKEN);

    // Only the detail listing is ordered, by effective date, journal header id and line number;
    // the totals form gets no ORDER BY.
    if(selectType.equals("SELECT_DETAILS")){
      statement.append(" ORDER BY JL_EFFECTIVE_DATE,JL_JRNL_HDR_ID,JL_JRNL_LINE_NUMBER");
    }

    logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement statement: "+statement);
    logger.debug("getFilteredSumBalancesDrillDownQuerySqlStatement <exit>");

    return statement.toString();

  }


  /**
   * Extra grouped columns for the summary query, one per segment in use. Each starts with a comma
   * so it can follow SELECT_FAK_COMBINATIONS_GROUP_1 directly.
   */
  private static String prepareSegments1(SumBalancesDO filter){

    StringBuffer statement = new StringBuffer();


    if(filter.isUseFakSegment1()){
      // FD_SEGMENT_n_NAME is not a grouping column, so it is read through max(). The group shows
      // NOT_USED_TOKEN when that maximum equals the token, and otherwise shows the FC_SEGMENT_n
      // value, which concatSegmentsStatement puts in the GROUP BY.
      statement.append(", CASE WHEN max(upper(FD_SEGMENT_1_NAME)) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_1"+" END AS "+"FC_SEGMENT_1_GROUP");
    }

    if(filter.isUseFakSegment2()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_2_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_2"+" END AS "+"FC_SEGMENT_2_GROUP");
    }

    if(filter.isUseFakSegment3()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_3_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_3"+" END AS "+"FC_SEGMENT_3_GROUP");
    }

    if(filter.isUseFakSegment4()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_4_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_4"+" END AS "+"FC_SEGMENT_4_GROUP");
    }

    if(filter.isUseFakSegment5()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_5_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_5"+" END AS "+"FC_SEGMENT_5_GROUP");
    }

    if(filter.isUseFakSegment6()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_6_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_6"+" END AS "+"FC_SEGMENT_6_GROUP");
    }

    if(filter.isUseFakSegment7()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_7_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_7"+" END AS "+"FC_SEGMENT_7_GROUP");
    }

    if(filter.isUseFakSegment8()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_8_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_8"+" END AS "+"FC_SEGMENT_8_GROUP");
    }

    if(filter.isUseFakSegment9()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_9_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_9"+" END AS "+"FC_SEGMENT_9_GROUP");
    }

    if(filter.isUseFakSegment10()){
      statement.append(", CASE WHEN max(upper("+"FD_SEGMENT_10_NAME"+")) = '"+NOT_USED_TOKEN+"' THEN '"+NOT_USED_TOKEN+"' ELSE "+"FC_SEGMENT_10"+" END AS "+"FC_SEGMENT_10_GROUP");
    }

    return statement.toString();

  }


  /**
   * Closes sel2, opened in getFilteredSumBalancesQuerySqlSumStatement, and starts its GROUP BY.
   * The list ends with a comma because the segment columns follow. 'AWC' adds FC_CCY, and any
   * other value, 'CWA' included, adds FC_ACCOUNT.
   */
  private static String prepareSegments2(SumBalancesDO filter){

    StringBuffer statement = new StringBuffer();

    // This list names every non-aggregated column of the outer select apart from the segments,
    // including the lookup aliases that the row_num ordering uses. A change to the outer columns
    // or to the ordering needs a matching change here.
    statement.append(") sel2 " +
        "GROUP BY FC_ENTITY , /*added*/ ENT_ENTITY_SHORT_CODE, GA_ACCOUNT_TYPE, ENT_BASE_CCY , /*added*/ENT_BASE_CCY_LOOKUP, " +
        "ENT_LOCAL_CCY, /*added*/ENT_LOCAL_CCY_LOOKUP, ");

    if("AWC".equalsIgnoreCase(filter.getDisplayOrder())){
      statement.append("FC_CCY,");
    }

    if(!"AWC".equalsIgnoreCase(filter.getDisplayOrder())){
      statement.append("FC_ACCOUNT,");
    }


    return statement.toString();

  }

  /**
   * Eight summed balances (base and local, each as daily, MTD, YTD and LTD) rendered as formatted
   * text with negatives in parentheses, so a sum of -7 becomes '(' plus the formatted 7 plus ')'.
   * Transaction balances are not included. The source columns must already be zeroed per row, as
   * the inner select in getEntityAndAccTypesGroups does.
   */
  public final static String SELECT_FAK_COMBINATIONS_SUMS = "CASE "+
      "WHEN (SUM(FDB_BASE_DAILY_MOVEMENT) < 0 ) THEN '('||TRIM((SUM(FDB_BASE_DAILY_MOVEMENT) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_DAILY_MOVEMENT)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_DAILY_MOVEMENT, "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_MTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_MTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_MTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_MTD_BALANCE , "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_YTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_YTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_YTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_YTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_LTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_LTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_LTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_LTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_DAILY_MOVEMENT) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_DAILY_MOVEMENT) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_DAILY_MOVEMENT)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_DAILY_MOVEMENT, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_MTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_MTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_MTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_MTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_YTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_YTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_YTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_YTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_LTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_LTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_LTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_LTD_BALANCE ";


  /**
   * The same eight sums, preceded by entity, account type and both entity currencies, for the
   * grouped summary query.
   */
  public final static String SELECT_FAK_COMBINATIONS_GROUP_1 = "FC_ENTITY, GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, CASE "+
      "WHEN (SUM(FDB_BASE_DAILY_MOVEMENT) < 0 ) THEN '('||TRIM((SUM(FDB_BASE_DAILY_MOVEMENT) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_DAILY_MOVEMENT)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_DAILY_MOVEMENT, "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_MTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_MTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_MTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_MTD_BALANCE , "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_YTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_YTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_YTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_YTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_BASE_LTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_BASE_LTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_BASE_LTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_BASE_LTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_DAILY_MOVEMENT) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_DAILY_MOVEMENT) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_DAILY_MOVEMENT)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_DAILY_MOVEMENT, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_MTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_MTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_MTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_MTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_YTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_YTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_YTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_YTD_BALANCE, "+
      "CASE "+
      "WHEN (SUM(FDB_LOCAL_LTD_BALANCE) < 0 ) "+
      "THEN '('||TRIM((SUM(FDB_LOCAL_LTD_BALANCE) * -1)"+getTeradataNumberFormat()+")||')' "+
      "ELSE TRIM(SUM(FDB_LOCAL_LTD_BALANCE)"+getTeradataNumberFormat()+") "+
      "END FDB_LOCAL_LTD_BALANCE ";


  /**
   * FROM clause, joins and user-entity restriction shared by the grouped queries. FR_CURRENCY is
   * joined only for base and local currency, matching inner selects that read only those two
   * lookups. Rows need an open ('O') entity day and a GL account because those are inner joins,
   * while FAK definitions are left-joined. :SlrEntityPeriodJoinPlaceholder takes the output of
   * preparePeriodJoins, and :1 is the user id left for the caller.
   */
  public final static String SELECT_FAK_COMBINATIONS_GROUP_3 = " FROM "+DatabaseUserName.getSlr()+".SLR_FAK_COMBINATIONS "+
      "INNER JOIN "+DatabaseUserName.getSlr()+".SLR_ENTITIES "+
      "ON FC_ENTITY = ENT_ENTITY "+
      "INNER JOIN "+DatabaseUserName.getSlr()+".SLR_FAK_DAILY_BALANCES f1 "+
      "ON FC_FAK_ID = FDB_FAK_ID AND FDB_ENTITY = ENT_ENTITY "+
      "INNER JOIN "+DatabaseUserName.getSlr()+".SLR_ENTITY_DAYS "+
      "ON FDB_BALANCE_DATE = ED_DATE AND "+
      "ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET AND "+
      "ED_STATUS = 'O' "+
      "INNER JOIN FR_GL_ACCOUNT "+
      "ON FC_ACCOUNT = GA_ACCOUNT_CODE "+
      "LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS "+
      "ON FD_ENTITY = FC_ENTITY "+
      "INNER JOIN FR_CURRENCY FR_C1 ON cast(FR_C1.CU_CURRENCY_ID as varchar(12)) = ENT_BASE_CCY "+
      "INNER JOIN FR_CURRENCY FR_C2 ON cast(FR_C2.CU_CURRENCY_ID as varchar(12)) = ENT_LOCAL_CCY "+

      " :SlrEntityPeriodJoinPlaceholder "+

      "WHERE FC_ENTITY IN ( SELECT tuue.entity_id "+
      "  \t\t\tFROM "+DatabaseUserName.getGui()+".T_UI_USER_ENTITIES tuue "+
      " \t\t\t\tWHERE tuue.user_id= :1 ) ";




  /**
   * Opening of a derived table: segment, entity, account and currency columns, base and local
   * balances zeroed per row, and the FAK segment names, using the same zeroing rules as
   * SELECT_FAK_COMBINATIONS.
   */
  public final static String SELECT_FAK_COMBINATIONS_GROUP_2 = " FROM (   SELECT FC_SEGMENT_1, FC_SEGMENT_2, FC_SEGMENT_3, FC_SEGMENT_4, FC_SEGMENT_5, FC_SEGMENT_6, FC_SEGMENT_7, FC_SEGMENT_8, FC_SEGMENT_9, FC_SEGMENT_10, " +
      "FC_ENTITY , /*added*/ENT_ENTITY_SHORT_CODE, COALESCE(GA_ACCOUNT_TYPE, 'N/A') GA_ACCOUNT_TYPE, ENT_BASE_CCY, /*added*/FR_C1.CU_CURRENCY_ISO_CODE as ENT_BASE_CCY_LOOKUP, ENT_LOCAL_CCY, " +
      "/*added*/FR_C2.CU_CURRENCY_ISO_CODE as ENT_LOCAL_CCY_LOOKUP, FC_ACCOUNT, FC_CCY, "+

      "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN 0 ELSE "+
      "FDB_BASE_DAILY_MOVEMENT END FDB_BASE_DAILY_MOVEMENT, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE "+
      "FDB_BASE_MTD_BALANCE END FDB_BASE_MTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
      "FDB_BASE_YTD_BALANCE END FDB_BASE_YTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) "+
      "WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE "+
      "FDB_BASE_LTD_BALANCE END FDB_BASE_LTD_BALANCE, "+

      "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN 0 ELSE FDB_LOCAL_DAILY_MOVEMENT END FDB_LOCAL_DAILY_MOVEMENT, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
      "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND "+
      "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE "+
      "FDB_LOCAL_MTD_BALANCE END FDB_LOCAL_MTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
      "FDB_LOCAL_YTD_BALANCE END FDB_LOCAL_YTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) "+
      "AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
      "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE "+
      "FDB_LOCAL_LTD_BALANCE END FDB_LOCAL_LTD_BALANCE, "+

      "FD_SEGMENT_1_NAME, FD_SEGMENT_2_NAME, FD_SEGMENT_3_NAME, FD_SEGMENT_4_NAME, FD_SEGMENT_5_NAME, FD_SEGMENT_6_NAME, FD_SEGMENT_7_NAME, FD_SEGMENT_8_NAME, FD_SEGMENT_9_NAME, "+
      "FD_SEGMENT_10_NAME ";


  /**
   * Entity, account type and balance date with base and local balances zeroed per row. LTD is
   * zeroed only when the business year has changed and the account clears down. The clear-down
   * flag is GA_YEAR_END_CLEARDOWN_IND if set, otherwise 'Y' for account type 'P' and 'N' for any
   * other or missing type, and only 'Y' counts. Example: a type 'P' account with no indicator
   * loses its LTD in a new year, while a type 'A' account keeps it.
   */
  public final static String SELECT_FAK_COMBINATIONS_FOR_SUMS =  "FC_ENTITY, GA_ACCOUNT_TYPE, FDB_BALANCE_DATE, "+
      "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN 0 ELSE "+
      "FDB_BASE_DAILY_MOVEMENT END FDB_BASE_DAILY_MOVEMENT, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
      "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE "+
      "FDB_BASE_MTD_BALANCE END FDB_BASE_MTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
      "FDB_BASE_YTD_BALANCE END FDB_BASE_YTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
      "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,"+
      "CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) "+
      "WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE "+
      "FDB_BASE_LTD_BALANCE END FDB_BASE_LTD_BALANCE, "+

      "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
      "FDB_BALANCE_DATE THEN 0 ELSE FDB_LOCAL_DAILY_MOVEMENT END FDB_LOCAL_DAILY_MOVEMENT, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
      "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND "+
      "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE "+
      "FDB_LOCAL_MTD_BALANCE END FDB_LOCAL_MTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
      "FDB_LOCAL_YTD_BALANCE END FDB_LOCAL_YTD_BALANCE, "+

      "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) "+
      "AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
      "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE "+
      "FDB_LOCAL_LTD_BALANCE END FDB_LOCAL_LTD_BALANCE ";

  /**
   * Entity totals and entity-plus-account-type subtotals. The inner select zeroes each balance row
   * the way the grid does, the outer select sums the rows through SELECT_FAK_COMBINATIONS_SUMS,
   * and GROUPING SETS yields both levels in one result. No row limit is applied.
   */
  public static String getEntityAndAccTypesGroups(Connection conn , SumBalancesDO filter) throws FDRSystemException{

    StringBuffer statement = new StringBuffer();

    logger.debug("getEntityAndAccTypesGroups <entry>");

    if (filter == null) {
      throw new FDRSystemException("getEntityAndAccTypesGroups - null parameter");
    }

    statement.append(SELECT_KEYWORD);

    // The COALESCE matches the expression of the second grouping set. In rows of the entity-only
    // set that expression is null, which separates totals from subtotals, while a missing account
    // type inside a subtotal shows 'N/A'.
    statement.append(" FC_ENTITY, COALESCE(GA_ACCOUNT_TYPE, 'N/A') GA_ACCOUNT_TYPE, ");
    statement.append(SELECT_FAK_COMBINATIONS_SUMS);
    // The inner select carries no segment or currency columns, because only entity and account
    // type are grouped.
    statement.append(" FROM (" +SELECT_KEYWORD +
        "FC_ENTITY, GA_ACCOUNT_TYPE, FDB_BALANCE_DATE, CASE "+
        "WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
        "FDB_BALANCE_DATE THEN 0 ELSE FDB_BASE_DAILY_MOVEMENT END FDB_BASE_DAILY_MOVEMENT, "+
        "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
        "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
        "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) "+
        "THEN 0 ELSE FDB_BASE_MTD_BALANCE END FDB_BASE_MTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 "+
        "ELSE FDB_BASE_YTD_BALANCE END FDB_BASE_YTD_BALANCE, CASE WHEN "+
        "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) "+
        "AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
        "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE "+
        "FDB_BASE_LTD_BALANCE END FDB_BASE_LTD_BALANCE, "+
        "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
        "FDB_BALANCE_DATE THEN 0 ELSE FDB_LOCAL_DAILY_MOVEMENT END FDB_LOCAL_DAILY_MOVEMENT, "+
        "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
        "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND "+
        "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) "+
        "THEN 0 ELSE FDB_LOCAL_MTD_BALANCE END FDB_LOCAL_MTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 "+
        "ELSE FDB_LOCAL_YTD_BALANCE END FDB_LOCAL_YTD_BALANCE, CASE WHEN "+
        "COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) "+
        "AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
        "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' "+
        "THEN 0 ELSE FDB_LOCAL_LTD_BALANCE END FDB_LOCAL_LTD_BALANCE "
    );
    // GROUP_3 supplies the FROM clause, joins and user-entity WHERE, with the period joins in
    // place of its placeholder. The filter conditions follow inside the derived table.
    statement.append(SELECT_FAK_COMBINATIONS_GROUP_3.replaceAll(":SlrEntityPeriodJoinPlaceholder", preparePeriodJoins(filter)));

    statement.append(filteredSumBalancesQueryHelper(conn,filter));
    // Closes the derived table as tmp. The GROUPING SETS clause that follows groups by entity
    // alone and by entity with account type.
    statement.append(" ) tmp ");

    //GROUP BY
    statement.append(" GROUP BY  GROUPING SETS((" +
        " FC_ENTITY),"+
        "( FC_ENTITY, COALESCE(GA_ACCOUNT_TYPE, 'N/A')))");


    logger.debug("getEntityAndAccTypesGroups statement: "+statement);

    // Fills :dateBalanceStr, both in the inner CASE tests and in ep2's join, with yyyyMMdd text.
    return statement.toString().replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));

  }

  /**
   * Summary grid grouped by entity, account type, currencies, the segments in use, and either
   * transaction currency ('AWC') or account (any other order). Shape: SELECT row_num, the lead
   * column, the GROUP_1 sums and the segment groups, FROM a derived table sel2 (per-row zeroed
   * balances, GROUP_3 and the filters), then GROUP BY, QUALIFY and ORDER BY row_num.
   */
  public static String getFilteredSumBalancesQuerySqlSumStatement(Connection conn,  SumBalancesDO filter) throws FDRSystemException{

    StringBuffer statement = new StringBuffer();

    logger.debug("getFilteredSumBalancesQuerySqlSumStatement <entry>");

    if (filter == null) {
      throw new FDRSystemException("getFilteredSumBalancesQuerySqlSumStatement - null parameter");
    }

    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);

    statement.append(SELECT_KEYWORD + String.format(ROW_NUM_OVER, prepareOrderByStatement(filter) ));
    // The lead column must agree with prepareSegments2, which groups by FC_CCY for 'AWC' and by
    // FC_ACCOUNT otherwise, and with the footer chosen by prepareOrderByStatement.
    if("AWC".equalsIgnoreCase(filter.getDisplayOrder())){
      statement.append(" FC_CCY, ");
    }else{
      statement.append(" FC_ACCOUNT, ");
    }


    statement.append(SELECT_FAK_COMBINATIONS_GROUP_1);

    statement.append(prepareSegments1(filter));

    // Derived table sel2: one row per balance, with daily, MTD, YTD and LTD base and local amounts
    // zeroed by the period rules. It also carries the lookup aliases the ordering needs and the FD
    // segment names that prepareSegments1 reads.
    statement.append( " FROM (   SELECT FC_SEGMENT_1, FC_SEGMENT_2, FC_SEGMENT_3, FC_SEGMENT_4, FC_SEGMENT_5, FC_SEGMENT_6, " +
        "FC_SEGMENT_7, FC_SEGMENT_8, FC_SEGMENT_9, FC_SEGMENT_10, FC_ENTITY , /*added*/ENT_ENTITY_SHORT_CODE, COALESCE(GA_ACCOUNT_TYPE, 'N/A') GA_ACCOUNT_TYPE, " +
        "ENT_BASE_CCY, /*added*/FR_C1.CU_CURRENCY_ISO_CODE as ENT_BASE_CCY_LOOKUP, ENT_LOCAL_CCY, " +
        "/*added*/FR_C2.CU_CURRENCY_ISO_CODE as ENT_LOCAL_CCY_LOOKUP, FC_ACCOUNT, FC_CCY, CASE "+
        "WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
        "FDB_BALANCE_DATE THEN 0 ELSE FDB_BASE_DAILY_MOVEMENT END FDB_BASE_DAILY_MOVEMENT, "+
        "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) "+
        "OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
        "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) "+
        "THEN 0 ELSE FDB_BASE_MTD_BALANCE END FDB_BASE_MTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
        "FDB_BASE_YTD_BALANCE END FDB_BASE_YTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND "+
        "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
        "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' "+
        "THEN 0 ELSE FDB_BASE_LTD_BALANCE END FDB_BASE_LTD_BALANCE, "+

        "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> "+
        "FDB_BALANCE_DATE THEN 0 ELSE FDB_LOCAL_DAILY_MOVEMENT END FDB_LOCAL_DAILY_MOVEMENT, "+
        "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR "+
        "( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) "+
        "AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) "+
        "THEN 0 ELSE FDB_LOCAL_MTD_BALANCE END FDB_LOCAL_MTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE "+
        "FDB_LOCAL_YTD_BALANCE END FDB_LOCAL_YTD_BALANCE, "+

        "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) "+
        "AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) "+
        "WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' "+
        "THEN 0 ELSE FDB_LOCAL_LTD_BALANCE END FDB_LOCAL_LTD_BALANCE, "+
        "FD_SEGMENT_1_NAME, FD_SEGMENT_2_NAME, FD_SEGMENT_3_NAME, FD_SEGMENT_4_NAME, FD_SEGMENT_5_NAME, "+
        "FD_SEGMENT_6_NAME, FD_SEGMENT_7_NAME, FD_SEGMENT_8_NAME, FD_SEGMENT_9_NAME, FD_SEGMENT_10_NAME ");

    statement.append(SELECT_FAK_COMBINATIONS_GROUP_3.replaceAll(":SlrEntityPeriodJoinPlaceholder", preparePeriodJoins(filter)));

    // Filters apply to each balance row inside sel2, before grouping.
    statement.append(filteredSumBalancesQueryHelper(conn,filter));

    // Closes sel2 and starts the GROUP BY.
    statement.append(prepareSegments2(filter));

    // Adds the segments in use, matching the columns prepareSegments1 put in the select.
    statement.append(concatSegmentsStatement(filter));

    // At this point the GROUP BY always ends with a comma, and this call is relied on to strip it
    // before QUALIFY.
    ApplicationUtils.trimTrailingExpression(statement, ",");

    // The same cap as in the grid query: row_num must be below the larger of 5001 and maxRows + 1.
    statement.append(String.format(QUALIFY, FDRBaseActionForm.maxRows + +  1 < 5001 ? "5001" : String.valueOf(FDRBaseActionForm.maxRows +  1) ) + ORDER_BY_ROW_NUM);

    logger.debug("getFilteredSumBalancesQuerySqlSumStatement statement: "+statement);
    logger.debug("getFilteredSumBalancesQuerySqlSumStatement <exit>");

    // As in the grid query, the date is filled in last so that the period joins are covered too.
    return statement.toString().replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyyMMdd"));

  }

  /**
   * Fills the ticket-audit query's placeholders. :partitionBy and :orderBy both receive the
   * partition list, and :finalClause receives that list plus HEADER and LAST_ROW_IN_GROUP, so rows
   * come out grouped with the first and last row of each group marked.
   */
  public static String getJrnlLinesForTicketAud( SumBalancesDO filter) throws FDRSystemException{

    StringBuffer statement = new StringBuffer();
    String partitionOrderByClause = "";
    String orderByClause = "";

    logger.debug("getJrnlLinesForTicketAud <entry>");

    if (filter == null) {
      throw new FDRSystemException("getJrnlLinesForTicketAud - null parameter");
    }

    statement.append(SELECT_JL_LINES_FOR_TICKET_AUD);

    partitionOrderByClause = preparePartitionBy(filter );
    orderByClause = preparePartitionBy(filter );
    orderByClause = orderByClause + " , HEADER, LAST_ROW_IN_GROUP";

    logger.debug("getJrnlLinesForTicketAud statement: "+statement);
    logger.debug("getJrnlLinesForTicketAud <exit>");

    // Example: a group of three rows gets HEADER 1, 2, 2 (the window holds one row on the first
    // row and two rows after that) and LAST_ROW_IN_GROUP 0, 0, 1; a one-row group gets 1 and 1.
    // The replacement texts hold only column names and commas, so replaceAll's handling of $ and
    // backslash never comes into play.
    return statement.toString().replaceAll("\\Q:partitionBy\\E",partitionOrderByClause).replaceAll("\\Q:orderBy\\E",partitionOrderByClause).replaceAll("\\Q:finalClause\\E",orderByClause);

  }

  /**
   * Always starts with account type and account code, then each JL_SEGMENT column in use,
   * separated by commas. Example: segments 1 and 3 give
   * 'GA_ACCOUNT_TYPE,GA_ACCOUNT_CODE,JL_SEGMENT_1,JL_SEGMENT_3'.
   */
  private static String preparePartitionBy ( SumBalancesDO filter ){

    StringBuffer partitionBy = new StringBuffer();

    partitionBy.append("GA_ACCOUNT_TYPE");
    partitionBy.append(",");
    partitionBy.append("GA_ACCOUNT_CODE");
    partitionBy.append(",");

    if(filter.isUseFakSegment1()){
      partitionBy.append("JL_SEGMENT_1").append(",");
    }

    if(filter.isUseFakSegment2()){
      partitionBy.append("JL_SEGMENT_2").append(",");
    }

    if(filter.isUseFakSegment3()){
      partitionBy.append("JL_SEGMENT_3").append(",");
    }

    if(filter.isUseFakSegment4()){
      partitionBy.append("JL_SEGMENT_4").append(",");
    }

    if(filter.isUseFakSegment5()){
      partitionBy.append("JL_SEGMENT_5").append(",");
    }

    if(filter.isUseFakSegment6()){
      partitionBy.append("JL_SEGMENT_6").append(",");
    }

    if(filter.isUseFakSegment7()){
      partitionBy.append("JL_SEGMENT_7").append(",");
    }

    if(filter.isUseFakSegment8()){
      partitionBy.append("JL_SEGMENT_8").append(",");
    }

    if(filter.isUseFakSegment9()){
      partitionBy.append("JL_SEGMENT_9").append(",");
    }

    if(filter.isUseFakSegment10()){
      partitionBy.append("JL_SEGMENT_10").append(",");
    }

    // Every append above leaves a trailing comma, so this strip is always needed.
    partitionBy = ApplicationUtils.trimTrailingExpression(partitionBy, ",");


    return partitionBy.toString();


  }

  /**
   * Completes the FORMAT phrase from the amount decimal places setting. It runs while the static
   * SQL constants initialise, so those constants keep the setting as read at class load. Example:
   * 2 places gives "(FORMAT 'G-Z(I)9D9(2)')", and 0 or fewer puts nothing in place of the token.
   */
  static String getTeradataNumberFormat ( ){

    String sNumbFormat = TERADATA_NUMBER_FORMAT;
    String sDigitPlaces = "";
    int nDigitPlaces = ApplicationUtils.getAmountDecimalPlacesSetting();
    if (nDigitPlaces > 0) {
      sDigitPlaces = "D9(" + String.valueOf(nDigitPlaces) + ")";
    }
    sNumbFormat = sNumbFormat.replace(":DecimalPlaces:", sDigitPlaces);

    return sNumbFormat;

  }


  /**
   * Save-all counterpart of filteredSumBalancesQueryHelper. It adds only the as-of-date condition,
   * driven by getBalanceDateSave, and uses neither the other filter fields nor the connection.
   */
  private static String filteredSumBalancesQueryHelperSaveAll(Connection conn , SumBalancesDO filter){
    StringBuffer statement = new StringBuffer(AND_TOKEN);

    String timePeriod = "";

    // The same subquery as the grid filter, keeping the latest row on or before the date.
    if(filter.getBalanceDateSave() != null){
      timePeriod =
          "FDB_BALANCE_DATE_ID = (SELECT MAX(FDB_BALANCE_DATE_ID) FROM   "+
              DatabaseUserName.getSlr()+".SLR_FAK_DAILY_BALANCES F2 "+
              "WHERE  F1.FDB_FAK_ID = F2.FDB_FAK_ID "+
              "AND\tF1.FDB_BALANCE_TYPE = F2.FDB_BALANCE_TYPE "+
              "AND\tF1.FDB_ENTITY = F2.FDB_ENTITY "+
              "AND    CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') >= F2.FDB_BALANCE_DATE ) "+
              AND_TOKEN;

      timePeriod = timePeriod.replaceAll("\\Q"+ ":dateBalanceStr" + "\\E", ApplicationUtils.formatDate(filter.getBalanceDateSave(), "yyyyMMdd"));

      statement.append(timePeriod);
    }

    // Tidy up trailing AND
    statement = ApplicationUtils.trimTrailingExpression(statement, AND_TOKEN);

    // Tidy up trailing WHERE
    statement = ApplicationUtils.trimTrailingExpression(statement, WHERE_TOKEN);

    return statement.toString();
  }


  /**
   * Unlimited, unordered version of the grid query for saving all rows: it has no ROW_NUMBER,
   * QUALIFY or ORDER BY, and apart from the user's entities only the save date restricts the
   * balances.
   */
  public static String getFilteredSumBalancesQuerySqlStatementSaveAll(Connection conn, SumBalancesDO filter) throws FDRSystemException{
    StringBuffer statement = new StringBuffer();

    logger.debug("getFilteredSumBalancesQuerySqlStatement <entry>");

    if (filter == null) {
      throw new FDRSystemException("getFilteredSumBalancesQuerySqlStatement - null parameter");
    }

    statement.append(SELECT_KEYWORD);

    statement.append(SELECT_FAK_COMBINATIONS.replaceAll(":SlrEntityPeriodJoinPlaceholder", preparePeriodJoins(filter)));

    statement.append(filteredSumBalancesQueryHelperSaveAll(conn, filter)) ;

    logger.debug("getFilteredSumBalancesQuerySqlStatement statement: "+statement);
    logger.debug("getFilteredSumBalancesQuerySqlStatement <exit>");

    // Uses the save date, not the balance date, for the CASE tests and for ep2's join.
    return statement.toString().replaceAll("\\Q:dateBalanceStr\\E",ApplicationUtils.formatDate(filter.getBalanceDateSave(), "yyyyMMdd"));
  }

}
