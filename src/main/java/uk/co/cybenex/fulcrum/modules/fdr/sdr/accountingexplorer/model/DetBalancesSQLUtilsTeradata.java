/*
 * Builds Teradata SQL text for the detailed balances explorer from a DetBalancesDO filter. It
 * produces a per-balance query and a grouped-sums query, both numbered with ROW_NUMBER and cut off
 * by QUALIFY, plus a journal-line drill-down, an entity and account-type subtotal query, and an
 * unlimited per-balance variant. The balance builders join fixed SQL constants and let
 * preparePeriodJoins fill the period-join placeholder. They append conditions from
 * filteredDetBalancesQueryHelper and finally replace ':dateBalanceStr' with the requested date.
 * Filter values are embedded as quoted literals through escapeLiteral, and the user-id placeholder
 * ':1' stays in the returned text.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.sql.Connection;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * All members are static and the SQL constants are concatenated once, when the class initialises,
 * so the schema names from DatabaseUserName and the decimal places read by getTeradataNumberFormat
 * are fixed at that moment. Static fields initialise in textual order, so the non-final token
 * fields used inside the constants must stay declared above them, or their text would be the
 * string "null" while the constants are built.
 */
public class DetBalancesSQLUtilsTeradata extends DetBalancesSQLUtils
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DetBalancesSQLUtilsTeradata.class);
	/**
	 * Keyword tokens carry surrounding spaces so fragments can be concatenated directly; AND_TOKEN
	 * and WHERE_TOKEN are also handed to trimTrailingExpression to strip the dangling ' AND ' and
	 * ' WHERE ' that the condition builders leave behind.
	 */
	private static String WHERE_TOKEN = " WHERE ";
	private static String AND_TOKEN = " AND ";
	/**
	 * Compared case-insensitively in SQL through upper(...) and case-sensitively in Java in the
	 * drill-down; the SQL CASE expressions output exactly this text, so a definition named 'Not
	 * Used' is reported as 'NOT USED'.
	 */
	private static String NOT_USED_TOKEN = "NOT USED";
	private static String SELECT_KEYWORD = "SELECT ";
	/**
	 * Number format template; ':DecimalPlaces:' is replaced by getTeradataNumberFormat with a
	 * decimal part or with nothing.
	 */
	private static String TERADATA_NUMBER_FORMAT = "(FORMAT 'G-Z(I)9:DecimalPlaces:')";
	/**
	 * Becomes the first select item; the %s receives the whole ' ORDER BY ...' from
	 * prepareOrderByStatement, so the numbering follows the display order and row_num is the alias
	 * that QUALIFY and the final ORDER BY refer to.
	 */
	private static String ROW_NUM_OVER   = " ROW_NUMBER() OVER ( %s ) row_num, ";
	/**
	 * QUALIFY filters on the window result; the %s is an exclusive upper bound, so ' QUALIFY
	 * row_num < 5001 ' keeps rows 1 to 5000.
	 */
	private static String QUALIFY        = " QUALIFY row_num < %s ";
	/**
	 * QUALIFY only filters, so the output is put in display order by sorting on the same
	 * numbering.
	 */
	private static String ORDER_BY_ROW_NUM = " ORDER BY row_num ";

	// column names
	public static final String EBA_ATTR1         = "EBA_ATTR1";
	public static final String EBA_ATTR2         = "EBA_ATTR2";
	public static final String EBA_ATTR3         = "EBA_ATTR3";
	public static final String EBA_ATTR4         = "EBA_ATTR4";
	public static final String EBA_ATTR5         = "EBA_ATTR5";
	
	/**
	 * Attribute column names shared by the constants and builders; the EC_ATTRIBUTE_n_GROUP names
	 * are the aliases given to attribute values in the grouped-sums select list.
	 */
	public static final String EC_ATTRIBUTE_1       = "EC_ATTRIBUTE_1";
	public static final String EC_ATTRIBUTE_2       = "EC_ATTRIBUTE_2";
	public static final String EC_ATTRIBUTE_3       = "EC_ATTRIBUTE_3";
	public static final String EC_ATTRIBUTE_4       = "EC_ATTRIBUTE_4";
	public static final String EC_ATTRIBUTE_5       = "EC_ATTRIBUTE_5";
	public static final String EC_ATTRIBUTE_1_GROUP = "EC_ATTRIBUTE_1_GROUP";
	public static final String EC_ATTRIBUTE_2_GROUP = "EC_ATTRIBUTE_2_GROUP";
	public static final String EC_ATTRIBUTE_3_GROUP = "EC_ATTRIBUTE_3_GROUP";
	public static final String EC_ATTRIBUTE_4_GROUP = "EC_ATTRIBUTE_4_GROUP";
	public static final String EC_ATTRIBUTE_5_GROUP = "EC_ATTRIBUTE_5_GROUP";
	/**
	 * Definition-name columns of SLR_EBA_DEFINITIONS; the select lists compare them upper-cased
	 * with NOT_USED_TOKEN.
	 */
	public static final String ED_ATTRIBUTE_1_NAME       = "ED_ATTRIBUTE_1_NAME";	
	public static final String ED_ATTRIBUTE_2_NAME       = "ED_ATTRIBUTE_2_NAME";
	public static final String ED_ATTRIBUTE_3_NAME       = "ED_ATTRIBUTE_3_NAME";
	public static final String ED_ATTRIBUTE_4_NAME       = "ED_ATTRIBUTE_4_NAME";
	public static final String ED_ATTRIBUTE_5_NAME       = "ED_ATTRIBUTE_5_NAME";
	public static final String ED_ATTRIBUTE_1_NAME_GROUP = "ED_ATTRIBUTE_1_NAME_GROUP";	
	public static final String ED_ATTRIBUTE_2_NAME_GROUP = "ED_ATTRIBUTE_2_NAME_GROUP";
	public static final String ED_ATTRIBUTE_3_NAME_GROUP = "ED_ATTRIBUTE_3_NAME_GROUP";
	public static final String ED_ATTRIBUTE_4_NAME_GROUP = "ED_ATTRIBUTE_4_NAME_GROUP";
	public static final String ED_ATTRIBUTE_5_NAME_GROUP = "ED_ATTRIBUTE_5_NAME_GROUP";

	/**
	 * Balance columns, each in transaction, base and local currency. In the queries below a daily
	 * movement becomes zero when the row's EDB_BALANCE_DATE is not the requested date; MTD when
	 * ep1 and ep2 differ in business period or, with equal periods, in business year; YTD when the
	 * years differ; LTD only when the years differ and the clear-down flag resolves to 'Y', taken
	 * from GA_YEAR_END_CLEARDOWN_IND or, when that is null, 'Y' for account type 'P' and 'N'
	 * otherwise.
	 */
	public static final String EDB_TRAN_DAILY_MOVEMENT = "EDB_TRAN_DAILY_MOVEMENT";
	public static final String EDB_TRAN_MTD_BALANCE = "EDB_TRAN_MTD_BALANCE";
	public static final String EDB_TRAN_YTD_BALANCE = "EDB_TRAN_YTD_BALANCE";
	public static final String EDB_TRAN_LTD_BALANCE = "EDB_TRAN_LTD_BALANCE";
	
	public static final String EDB_BASE_DAILY_MOVEMENT = "EDB_BASE_DAILY_MOVEMENT";
	public static final String EDB_BASE_MTD_BALANCE = "EDB_BASE_MTD_BALANCE";
	public static final String EDB_BASE_YTD_BALANCE = "EDB_BASE_YTD_BALANCE";
	public static final String EDB_BASE_LTD_BALANCE = "EDB_BASE_LTD_BALANCE";
	
	public static final String EDB_LOCAL_DAILY_MOVEMENT = "EDB_LOCAL_DAILY_MOVEMENT";
	public static final String EDB_LOCAL_MTD_BALANCE = "EDB_LOCAL_MTD_BALANCE";
	public static final String EDB_LOCAL_YTD_BALANCE = "EDB_LOCAL_YTD_BALANCE";
	public static final String EDB_LOCAL_LTD_BALANCE = "EDB_LOCAL_LTD_BALANCE";

	/**
	 * Identifying and type columns of SLR_EBA_DAILY_BALANCES used in select lists and filter
	 * conditions.
	 */
	public static final String EDB_FAK_ID = "EDB_FAK_ID";
	public static final String EDB_BALANCE_TYPE = "EDB_BALANCE_TYPE";
	public static final String EDB_BALANCE_DATE = "EDB_BALANCE_DATE";
	
	
	/**
	 * Returns one row counting how many SLR_EBA_DEFINITIONS rows name each of attributes 1 to 5
	 * 'NOT USED' in any case, plus the total row count. Each UNION branch fills one column and
	 * leaves the others null, so each outer SUM picks that column's single count and MAX(counter)
	 * takes the total from the last branch, which counts every row. E.g. four definitions, three
	 * naming attribute 2 'NOT USED', give EBA_ATTR2 = 3 and COUNTER = 4.
	 */
	public static final String SELECT_EBA_DEFINITIONS_UNUSED_ATTRIBUTES = 
		   "SELECT " +
		   "SUM(eba1)(NUMERIC(12,0)) EBA_ATTR1 , " +
		   "SUM(eba2)(NUMERIC(12,0)) EBA_ATTR2 , " +
		   "SUM(eba3)(NUMERIC(12,0)) EBA_ATTR3 , " +
		   "SUM(eba4)(NUMERIC(12,0)) EBA_ATTR4 ,  " +
		   "SUM(eba5)(NUMERIC(12,0)) EBA_ATTR5 , " +
		   "MAX(counter)(NUMERIC(12,0)) COUNTER " +
		   "FROM (   " +
		   "\tSELECT COUNT(" + ED_ATTRIBUTE_1_NAME + ") eba1, NULL eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter " +
		   "\tFROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   "\tWHERE upper(" + ED_ATTRIBUTE_1_NAME + ") = '" + NOT_USED_TOKEN + "' " +
		   "UNION " +
		   "\tSELECT NULL eba1, COUNT(" + ED_ATTRIBUTE_2_NAME + ") eba2, NULL eba3, NULL eba4, NULL eba5, COUNT(1) counter " +
		   "FROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   "\tWHERE upper(" + ED_ATTRIBUTE_2_NAME + ") = '" + NOT_USED_TOKEN + "' " +
		   "UNION " +
		   "\tSELECT NULL eba1, NULL eba2, COUNT(" + ED_ATTRIBUTE_3_NAME + ") eba3, NULL eba4, NULL eba5, COUNT(1) counter " +
		   "FROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   "\tWHERE upper(" + ED_ATTRIBUTE_3_NAME + ") = '" + NOT_USED_TOKEN + "' " +
		   "UNION " +
		   "\tSELECT NULL eba1, NULL eba2, NULL eba3, COUNT(" + ED_ATTRIBUTE_4_NAME + ") eba4, NULL eba5, COUNT(1) counter " +
		   "FROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   "\tWHERE upper(" + ED_ATTRIBUTE_4_NAME + ") = '" + NOT_USED_TOKEN + "' " +
		   "UNION " +
		   "\tSELECT NULL eba1, NULL eba2, NULL eba3, NULL eba4, COUNT(" + ED_ATTRIBUTE_5_NAME + ") eba5, COUNT(1) counter " +
		   "FROM   " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   "\tWHERE upper(" + ED_ATTRIBUTE_5_NAME + ") = '" + NOT_USED_TOKEN + "' " +
		   "UNION " +
		   "\tSELECT NULL, NULL, NULL, NULL, NULL, COUNT(1) counter " +
		   "\tFROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS " +
		   " ) sel1 ";
	
	/**
	 * Column list and FROM/WHERE body for one row per balance record, without the leading SELECT.
	 * A GUI lookup key replaces the raw segment or attribute value when one matches; names equal
	 * to 'NOT USED' in any case come out as exactly 'NOT USED'. Amounts are formatted text,
	 * negatives in parentheses, shown as zero under the period rules; the zero_* columns return
	 * '0' in those cases and '1' otherwise. The builders substitute ':dateBalanceStr' and
	 * ':SlrEntityPeriodJoinPlaceholder', but not ':1'.
	 */
	public static final String SELECT_EBA_COMBINATIONS = 
			" COALESCE(GUI_ATTR_1_LKP.fdr_lookup_key, " + EC_ATTRIBUTE_1 + ") AS ATTRIBUTE_1_LKP " +
			",COALESCE(GUI_ATTR_2_LKP.fdr_lookup_key, " + EC_ATTRIBUTE_2 + ") AS ATTRIBUTE_2_LKP " +
			",COALESCE(GUI_ATTR_3_LKP.fdr_lookup_key, " + EC_ATTRIBUTE_3 + ") AS ATTRIBUTE_3_LKP " +
			",COALESCE(GUI_ATTR_4_LKP.fdr_lookup_key, " + EC_ATTRIBUTE_4 + ") AS ATTRIBUTE_4_LKP " +
			",COALESCE(GUI_ATTR_5_LKP.fdr_lookup_key, " + EC_ATTRIBUTE_5 + ") AS ATTRIBUTE_5_LKP " +
			",COALESCE(GUI_SEG_1_LKP.fdr_lookup_key, FC_SEGMENT_1) AS SEGMENT_1_LKP " +
			",COALESCE(GUI_SEG_2_LKP.fdr_lookup_key, FC_SEGMENT_2) AS SEGMENT_2_LKP " +
			",COALESCE(GUI_SEG_3_LKP.fdr_lookup_key, FC_SEGMENT_3) AS SEGMENT_3_LKP " +
			",COALESCE(GUI_SEG_4_LKP.fdr_lookup_key, FC_SEGMENT_4) AS SEGMENT_4_LKP " +
			",COALESCE(GUI_SEG_5_LKP.fdr_lookup_key, FC_SEGMENT_5) AS SEGMENT_5_LKP " +
			",COALESCE(GUI_SEG_6_LKP.fdr_lookup_key, FC_SEGMENT_6) AS SEGMENT_6_LKP " +
			",COALESCE(GUI_SEG_7_LKP.fdr_lookup_key, FC_SEGMENT_7) AS SEGMENT_7_LKP " +
			",COALESCE(GUI_SEG_8_LKP.fdr_lookup_key, FC_SEGMENT_8) AS SEGMENT_8_LKP " +
			",COALESCE(GUI_SEG_9_LKP.fdr_lookup_key, FC_SEGMENT_9) AS SEGMENT_9_LKP " +
			",COALESCE(GUI_SEG_10_LKP.fdr_lookup_key, FC_SEGMENT_10) AS SEGMENT_10_LKP " +			
	        "/*added*/ " +
			",ENT_ENTITY_SHORT_CODE " +
			"/*added*/ " +
			",FR_C1.CU_CURRENCY_ISO_CODE as ENT_BASE_CCY_LOOKUP " +
			"/*added*/ " +
			",FR_C2.CU_CURRENCY_ISO_CODE as ENT_LOCAL_CCY_LOOKUP " +
			"/*added*/ " +
			",FR_C3.CU_CURRENCY_ISO_CODE as TRAN_CCY_LOOKUP " + 
			", EDB_BALANCE_DATE " +
			",CASE WHEN upper(FD_SEGMENT_1_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_1_NAME END AS FD_SEGMENT_1_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_2_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_2_NAME END AS FD_SEGMENT_2_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_3_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_3_NAME END AS FD_SEGMENT_3_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_4_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_4_NAME END AS FD_SEGMENT_4_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_5_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_5_NAME END AS FD_SEGMENT_5_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_6_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_6_NAME END AS FD_SEGMENT_6_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_7_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_7_NAME END AS FD_SEGMENT_7_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_8_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_8_NAME END AS FD_SEGMENT_8_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_9_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_9_NAME END AS FD_SEGMENT_9_NAME" + 
			"," + "CASE WHEN upper(FD_SEGMENT_10_NAME) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE FD_SEGMENT_10_NAME END AS FD_SEGMENT_10_NAME" + 
			"," + "CASE WHEN upper(" + ED_ATTRIBUTE_1_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + ED_ATTRIBUTE_1_NAME + " END AS " + ED_ATTRIBUTE_1_NAME + 
			"," + "CASE WHEN upper(" + ED_ATTRIBUTE_2_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + ED_ATTRIBUTE_2_NAME + " END AS " + ED_ATTRIBUTE_2_NAME + 
			"," + "CASE WHEN upper(" + ED_ATTRIBUTE_3_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + ED_ATTRIBUTE_3_NAME + " END AS " + ED_ATTRIBUTE_3_NAME + 
			"," + "CASE WHEN upper(" + ED_ATTRIBUTE_4_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + ED_ATTRIBUTE_4_NAME + " END AS " + ED_ATTRIBUTE_4_NAME +
			"," + "CASE WHEN upper(" + ED_ATTRIBUTE_5_NAME + ") = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + ED_ATTRIBUTE_5_NAME + " END AS " + ED_ATTRIBUTE_5_NAME + 
			"," + EDB_FAK_ID + " " +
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
			"," + EC_ATTRIBUTE_1 + " " +
			"," + EC_ATTRIBUTE_2 + " " +
			"," + EC_ATTRIBUTE_3 + " " +
			"," + EC_ATTRIBUTE_4 + " " +
			"," + EC_ATTRIBUTE_5 + " " +
			",ENT_BASE_CCY " +
			",ENT_LOCAL_CCY " +
			",FC_ACCOUNT " +
			",GA_ACCOUNT_NAME " +
			"," + "COALESCE(GA_ACCOUNT_TYPE, 'N/A') GA_ACCOUNT_TYPE" +
			",FC_CCY " +
			"," + "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_TRAN_DAILY_MOVEMENT + " < 0 ) THEN '('||TRIM((" + EDB_TRAN_DAILY_MOVEMENT + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_TRAN_DAILY_MOVEMENT + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_TRAN_DAILY_MOVEMENT + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_PERIOD,-1) <> COALESCE(ep1.EP_BUS_PERIOD,-1) OR ( " +
			" COALESCE(ep2.EP_BUS_PERIOD,-1) = COALESCE(ep1.EP_BUS_PERIOD,-1) AND " +
			" COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)) THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_TRAN_MTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_TRAN_MTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_TRAN_MTD_BALANCE + " " + getTeradataNumberFormat() + ") end )" + " END " + EDB_TRAN_MTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)  THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_TRAN_YTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_TRAN_YTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_TRAN_YTD_BALANCE + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_TRAN_YTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +
			"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"case when (" + EDB_TRAN_LTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_TRAN_LTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_TRAN_LTD_BALANCE + " " + getTeradataNumberFormat() + ") end " + "END " + EDB_TRAN_LTD_BALANCE + " " +
			"," + "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_BASE_DAILY_MOVEMENT + " < 0 ) THEN '('||TRIM((" + EDB_BASE_DAILY_MOVEMENT + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_BASE_DAILY_MOVEMENT + " " + getTeradataNumberFormat() + ") end )" + " END " + EDB_BASE_DAILY_MOVEMENT + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_PERIOD,-1) <> COALESCE(ep1.EP_BUS_PERIOD,-1) OR ( " +
			" COALESCE(ep2.EP_BUS_PERIOD,-1) = COALESCE(ep1.EP_BUS_PERIOD,-1) AND " +
			" COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)) THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_BASE_MTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_BASE_MTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_BASE_MTD_BALANCE + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_BASE_MTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)  THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_BASE_YTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_BASE_YTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_BASE_YTD_BALANCE + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_BASE_YTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +
			"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 " + getTeradataNumberFormat() + ") ELSE " + 
			"case when (" + EDB_BASE_LTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_BASE_LTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_BASE_LTD_BALANCE + " " + getTeradataNumberFormat() + ") end  " + "END " + EDB_BASE_LTD_BALANCE + " " +
			"," + "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_LOCAL_DAILY_MOVEMENT + " < 0 ) THEN '('||TRIM((" + EDB_LOCAL_DAILY_MOVEMENT + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_LOCAL_DAILY_MOVEMENT + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_LOCAL_DAILY_MOVEMENT + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_PERIOD,-1) <> COALESCE(ep1.EP_BUS_PERIOD,-1) OR ( " +
			" COALESCE(ep2.EP_BUS_PERIOD,-1) = COALESCE(ep1.EP_BUS_PERIOD,-1) AND " +
			" COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)) THEN (0 " + getTeradataNumberFormat() + ") ELSE " +
			"(case when (" + EDB_LOCAL_MTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_LOCAL_MTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_LOCAL_MTD_BALANCE + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_LOCAL_MTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep2.EP_BUS_YEAR,-1) <> COALESCE(ep1.EP_BUS_YEAR,-1)  THEN (0 " + getTeradataNumberFormat() + ") ELSE " +			
			"(case when (" + EDB_LOCAL_YTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_LOCAL_YTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_LOCAL_YTD_BALANCE + " " + getTeradataNumberFormat() + ") end ) " + " END " + EDB_LOCAL_YTD_BALANCE + " " +
			"," + "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +
			"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN (0 " + getTeradataNumberFormat() + ") ELSE " +			
			"  case when (" + EDB_LOCAL_LTD_BALANCE + " < 0 ) THEN '('||TRIM((" + EDB_LOCAL_LTD_BALANCE + " * -1)" + getTeradataNumberFormat() + ")||')' " +
			"        else TRIM(" + EDB_LOCAL_LTD_BALANCE + " " + getTeradataNumberFormat() + ") end " + "END " + EDB_LOCAL_LTD_BALANCE + " " +
			"," + EDB_BALANCE_TYPE + " " +
	        "," + "current_timestamp as REPORT_DATE " +
	        "," + "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN '0' ELSE '1' END zero_YTD "+
		    "," + "CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN '0' ELSE '1' END zero_MTD "+
		    "," + "CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN '0' ELSE '1' END zero_daily "+
		    "," + "CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +
		    "(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN '0' ELSE '1' END zero_LTD "+			
			"from " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
			"inner join " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS on EC_FAK_ID = FC_FAK_ID " +
			"inner join " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES e1 on EC_EBA_ID = EDB_EBA_ID " +
			"\tand FC_FAK_ID = EDB_FAK_ID  AND EC_ENTITY = EDB_ENTITY " +
			"inner join " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS on EDB_BALANCE_DATE = ED_DATE " +
			"inner join " + DatabaseUserName.getSlr() + ".SLR_ENTITIES on FC_ENTITY = ENT_ENTITY " +
			"\tand ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' " +
			"inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE " +
			"left JOIN " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY " +
			"left JOIN " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS on ED_ENTITY = FC_ENTITY " +
			"INNER JOIN FR_CURRENCY FR_C1 " + 
			"ON\tcast(FR_C1.CU_CURRENCY_ID as varchar(12)) = ENT_BASE_CCY " +
			"INNER JOIN FR_CURRENCY FR_C2 " + 
			"ON\tcast(FR_C2.CU_CURRENCY_ID as varchar(12)) = ENT_LOCAL_CCY  " +
			"INNER JOIN FR_CURRENCY FR_C3 " +
			"ON\tcast(FR_C3.CU_CURRENCY_ID as varchar(12)) = FC_CCY " +
			" :SlrEntityPeriodJoinPlaceholder " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_1_val_to_lkp GUI_SEG_1_LKP ON GUI_SEG_1_LKP.slr_val = FC_SEGMENT_1 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_2_val_to_lkp GUI_SEG_2_LKP ON GUI_SEG_2_LKP.slr_val = FC_SEGMENT_2 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_3_val_to_lkp GUI_SEG_3_LKP ON GUI_SEG_3_LKP.slr_val = FC_SEGMENT_3 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_4_val_to_lkp GUI_SEG_4_LKP ON GUI_SEG_4_LKP.slr_val = FC_SEGMENT_4 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_5_val_to_lkp GUI_SEG_5_LKP ON GUI_SEG_5_LKP.slr_val = FC_SEGMENT_5 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_6_val_to_lkp GUI_SEG_6_LKP ON GUI_SEG_6_LKP.slr_val = FC_SEGMENT_6 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_7_val_to_lkp GUI_SEG_7_LKP ON GUI_SEG_7_LKP.slr_val = FC_SEGMENT_7 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_8_val_to_lkp GUI_SEG_8_LKP ON GUI_SEG_8_LKP.slr_val = FC_SEGMENT_8 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_9_val_to_lkp GUI_SEG_9_LKP ON GUI_SEG_9_LKP.slr_val = FC_SEGMENT_9 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_10_val_to_lkp GUI_SEG_10_LKP ON GUI_SEG_10_LKP.slr_val = FC_SEGMENT_10 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_1_val_to_lkp GUI_ATTR_1_LKP ON GUI_ATTR_1_LKP.slr_val = EC_ATTRIBUTE_1 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_2_val_to_lkp GUI_ATTR_2_LKP ON GUI_ATTR_2_LKP.slr_val = EC_ATTRIBUTE_2 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_3_val_to_lkp GUI_ATTR_3_LKP ON GUI_ATTR_3_LKP.slr_val = EC_ATTRIBUTE_3 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_4_val_to_lkp GUI_ATTR_4_LKP ON GUI_ATTR_4_LKP.slr_val = EC_ATTRIBUTE_4 " +
			"LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_5_val_to_lkp GUI_ATTR_5_LKP ON GUI_ATTR_5_LKP.slr_val = EC_ATTRIBUTE_5 " +
			"WHERE EDB_ENTITY IN ( SELECT tuue.entity_id " +
			"  \t\t\tFROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES tuue " +
			" \t\t\t\tWHERE tuue.user_id= :1 ) ";
	
	// extended select statements needed for select summed values
 	public static final  String SELECT_EBA_COMBINATIONS_SUMS = 
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_TRAN_DAILY_MOVEMENT + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_TRAN_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_TRAN_DAILY_MOVEMENT + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_TRAN_MTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_TRAN_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_TRAN_MTD_BALANCE + " , " +
 			"CASE  " +
 		    "    WHEN (SUM(" + EDB_TRAN_YTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_TRAN_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_TRAN_YTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_TRAN_LTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_TRAN_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_TRAN_LTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_BASE_DAILY_MOVEMENT + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_BASE_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_BASE_DAILY_MOVEMENT + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_BASE_MTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_BASE_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_BASE_MTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_BASE_YTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_BASE_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_BASE_YTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_BASE_LTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_BASE_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_BASE_LTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_LOCAL_DAILY_MOVEMENT + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_LOCAL_DAILY_MOVEMENT + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_LOCAL_MTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_LOCAL_MTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_LOCAL_YTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " +  EDB_LOCAL_YTD_BALANCE + " , " +
 			"CASE " +
 		    "    WHEN (SUM(" + EDB_LOCAL_LTD_BALANCE + ") < 0 ) " +
 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
 		    "END " + EDB_LOCAL_LTD_BALANCE + " ";

	
	/**
	 * Outer select list of the grouped-sums query, placed after row_num and FC_CCY or FC_ACCOUNT.
	 * Each balance is summed over the sel2 rows of a group and only then formatted, so movements
	 * 100 and -250 give -150, written as 150 in the number format wrapped in parentheses. It ends
	 * without a comma so the ', CASE ...' items from prepareSegmentsAndAttr1 can follow.
	 */
	public static final  String SELECT_EBA_COMBINATIONS_GROUP_1 = 
	        	"FC_ENTITY, GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_TRAN_DAILY_MOVEMENT + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_TRAN_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_TRAN_DAILY_MOVEMENT + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_TRAN_MTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_TRAN_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_TRAN_MTD_BALANCE + " , " +
	 			"CASE  " +
	 		    "    WHEN (SUM(" + EDB_TRAN_YTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_TRAN_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_TRAN_YTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_TRAN_LTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_TRAN_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_TRAN_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_TRAN_LTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_BASE_DAILY_MOVEMENT + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_BASE_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_BASE_DAILY_MOVEMENT + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_BASE_MTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_BASE_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_BASE_MTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_BASE_YTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_BASE_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_BASE_YTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_BASE_LTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_BASE_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_BASE_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_BASE_LTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_LOCAL_DAILY_MOVEMENT + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_DAILY_MOVEMENT + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_DAILY_MOVEMENT + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_LOCAL_DAILY_MOVEMENT + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_LOCAL_MTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_MTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_MTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_LOCAL_MTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_LOCAL_YTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_YTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_YTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " +  EDB_LOCAL_YTD_BALANCE + " , " +
	 			"CASE " +
	 		    "    WHEN (SUM(" + EDB_LOCAL_LTD_BALANCE + ") < 0 ) " +
	 		    "    THEN '('||TRIM((SUM("+ EDB_LOCAL_LTD_BALANCE + ") * -1)" + getTeradataNumberFormat() + ")||')' " +
	 		    "    ELSE TRIM(SUM("+ EDB_LOCAL_LTD_BALANCE + ")" + getTeradataNumberFormat() + ") " +
	 		    "END " + EDB_LOCAL_LTD_BALANCE + " ";
	
	/**
	 * Opens the sel2 derived table. Its balances stay numeric, with the zeroing rules applied per
	 * row, so the outer SUMs add plain numbers. E.g. with ep1 in period 12 of one year and ep2 in
	 * period 1 of the next, a row contributes 0 to MTD and YTD, and 0 to LTD only if its
	 * clear-down flag resolves to 'Y'. The FD_ and ED_ name columns are carried so
	 * prepareSegmentsAndAttr1 can test them with max().
	 */
	public static final  String SELECT_EBA_COMBINATIONS_GROUP_2 =
		" FROM (   SELECT " +
		"FC_SEGMENT_1, " +
		"FC_SEGMENT_2, " +
		"FC_SEGMENT_3, " +
		"FC_SEGMENT_4, " +
		"FC_SEGMENT_5, " +
		"FC_SEGMENT_6, " +
		"FC_SEGMENT_7, " +
		"FC_SEGMENT_8, " +
		"FC_SEGMENT_9, " +
		"FC_SEGMENT_10, " +
		"FC_ENTITY , " +
		        "/*added*/ENT_ENTITY_SHORT_CODE, " +
				"COALESCE(GA_ACCOUNT_TYPE,'N/A') GA_ACCOUNT_TYPE" + ", " +
				"ENT_BASE_CCY, " +
				"/*added*/FR_C1.CU_CURRENCY_ISO_CODE as ENT_BASE_CCY_LOOKUP" + ", " +
				"ENT_LOCAL_CCY, " +
				"/*added*/FR_C2.CU_CURRENCY_ISO_CODE as ENT_LOCAL_CCY_LOOKUP" + ", " +
				"FC_ACCOUNT, " +
				"FC_CCY, " +
				EC_ATTRIBUTE_1 + ", " +
				EC_ATTRIBUTE_2 + ", " +
				EC_ATTRIBUTE_3 + ", " +
				EC_ATTRIBUTE_4 + ", " +
				EC_ATTRIBUTE_5 + ", " +
				"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 " +
				"ELSE "+
				"EDB_TRAN_DAILY_MOVEMENT " +
				"END EDB_TRAN_DAILY_MOVEMENT, " +
				"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR (" +
				" COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND" +
				" COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 " +
				"ELSE "+
				"EDB_TRAN_MTD_BALANCE " +
				"END EDB_TRAN_MTD_BALANCE, " + 
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 " +
				"ELSE "+
				"EDB_TRAN_YTD_BALANCE " +
				"END EDB_TRAN_YTD_BALANCE, " +
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +  
				"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 " + 
				"ELSE " +
				"EDB_TRAN_LTD_BALANCE " +
				"END EDB_TRAN_LTD_BALANCE, " +
				"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 " +
				"ELSE " +
				"EDB_BASE_DAILY_MOVEMENT " +
				"END EDB_BASE_DAILY_MOVEMENT, " +
				
				"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR (" +
				" COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND" +  
				" COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 " +
				"ELSE " +		
				"EDB_BASE_MTD_BALANCE " +
				"END EDB_BASE_MTD_BALANCE, " +
				
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)  THEN 0 " + 
				"ELSE " +			
				"EDB_BASE_YTD_BALANCE " +
				"END EDB_BASE_YTD_BALANCE, " +	
				
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " +
				"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 " +  
				"ELSE " +
				"EDB_BASE_LTD_BALANCE " +
				"END EDB_BASE_LTD_BALANCE, " +
				
				"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 " +
				"ELSE " +
				"EDB_LOCAL_DAILY_MOVEMENT " +
				"END EDB_LOCAL_DAILY_MOVEMENT, " +
				
				"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR (" +
				" COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND" +  
				" COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 " +
				"ELSE " +		
				"EDB_LOCAL_MTD_BALANCE " +
				"END EDB_LOCAL_MTD_BALANCE, " +
				
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)  THEN 0 " + 
				"ELSE " +			
				"EDB_LOCAL_YTD_BALANCE " +
				"END EDB_LOCAL_YTD_BALANCE, " +
				
				"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND " + 
				"(CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 " +  
				"ELSE " +
				"EDB_LOCAL_LTD_BALANCE " +
				"END EDB_LOCAL_LTD_BALANCE, " +
				"EDB_BALANCE_DATE , " +
				"FD_SEGMENT_1_NAME, FD_SEGMENT_2_NAME, FD_SEGMENT_3_NAME, FD_SEGMENT_4_NAME, FD_SEGMENT_5_NAME, " +
				"FD_SEGMENT_6_NAME, FD_SEGMENT_7_NAME, FD_SEGMENT_8_NAME, FD_SEGMENT_9_NAME, FD_SEGMENT_10_NAME, " +
				ED_ATTRIBUTE_1_NAME + " ," +
				ED_ATTRIBUTE_2_NAME + " ," +
				ED_ATTRIBUTE_3_NAME + " ," +
				ED_ATTRIBUTE_4_NAME + " ," +
				ED_ATTRIBUTE_5_NAME + " ";
	
	
	/**
	 * FROM and WHERE tail shared by the grouped-sums and subtotal queries, with the joins of
	 * SELECT_EBA_COMBINATIONS minus the transaction-currency and GUI lookup joins. Inner joins
	 * drop balances without a matching account, entity day with ED_STATUS 'O', or base and local
	 * currency id. The WHERE limits entities to those linked to user ':1', and filter conditions
	 * are appended after it with AND.
	 */
	public static final  String SELECT_EBA_COMBINATIONS_GROUP_3 = 
		" from " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
		"inner join " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS on EC_FAK_ID = FC_FAK_ID " +
		"inner join " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES e1 on EC_EBA_ID = EDB_EBA_ID " +
		"\tand FC_FAK_ID = EDB_FAK_ID  AND EC_ENTITY = EDB_ENTITY " +
		"inner join " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS on EDB_BALANCE_DATE = ED_DATE " +
		"inner join " + DatabaseUserName.getSlr() + ".SLR_ENTITIES on FC_ENTITY = ENT_ENTITY " +
		"\tand ENT_PERIODS_AND_DAYS_SET = ED_ENTITY_SET and ED_STATUS = 'O' " +
		"inner join FR_GL_ACCOUNT on FC_ACCOUNT = GA_ACCOUNT_CODE " +
		"left JOIN " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS on FD_ENTITY = FC_ENTITY " +
		"left JOIN " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS on ED_ENTITY = FC_ENTITY " +
		"INNER JOIN FR_CURRENCY FR_C1 ON cast(FR_C1.CU_CURRENCY_ID as varchar(12)) = ENT_BASE_CCY " +
		"INNER JOIN FR_CURRENCY FR_C2 ON cast(FR_C2.CU_CURRENCY_ID as varchar(12)) = ENT_LOCAL_CCY " +
		" :SlrEntityPeriodJoinPlaceholder " +
		"WHERE EDB_ENTITY IN ( SELECT tuue.entity_id " +
		"  \t\t\tFROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES tuue " +
		" \t\t\t\tWHERE tuue.user_id= :1 ) ";
	
	/**
	 * Journal line columns for the drill-down, placed after 'SELECT TOP n'. Base and local amounts
	 * treat null as 0 before formatting, while the transaction amount is formatted as stored, so a
	 * null stays null. The attachment count comes from a per-journal count left-joined on the
	 * header id and is 0 for journals without attachments.
	 */
	public static final  String SELECT_DET_JL_LINES = 
		" JL_ENTITY ," +
		"JL_SEGMENT_1 ," +
		"JL_SEGMENT_2 ," +
		"JL_SEGMENT_3 ," +
		"JL_SEGMENT_4 ," +
		"JL_SEGMENT_5 ," +
		"JL_SEGMENT_6 ," +
		"JL_SEGMENT_7 ," +
		"JL_SEGMENT_8 ," +
		"JL_SEGMENT_9 ," +
		"JL_SEGMENT_10 ," +
		"JL_ATTRIBUTE_1 ," +
		"JL_ATTRIBUTE_2 ," +
		"JL_ATTRIBUTE_3 ," +
		"JL_ATTRIBUTE_4 ," +
		"JL_ATTRIBUTE_5 ," +
		"JL_ACCOUNT ," +
		"JL_VALUE_DATE ," +
		"JL_BASE_CCY ," +
		
		"case when (coalesce(JL_BASE_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_BASE_AMOUNT,0) * -1)" + 
		getTeradataNumberFormat() + ")||')' " +
		"else TRIM(coalesce(JL_BASE_AMOUNT,0) " +  
		getTeradataNumberFormat() + ") end JL_BASE_AMOUNT " +

		"," +
		"JL_BASE_RATE ," +
		"JL_TRAN_CCY ," +
		
		"case when (JL_TRAN_AMOUNT < 0 ) THEN '('||TRIM((JL_TRAN_AMOUNT * -1)" + getTeradataNumberFormat() + ")||')' " +										
		"else TRIM(JL_TRAN_AMOUNT " +  getTeradataNumberFormat() + ") end JL_TRAN_AMOUNT " +
		"," +
		"JL_LOCAL_CCY ," +

		"case when (coalesce(JL_LOCAL_AMOUNT,0) < 0 ) THEN '('||TRIM((coalesce(JL_LOCAL_AMOUNT,0) * -1)" +			    
		getTeradataNumberFormat() + ")||')' " +
		"else TRIM(coalesce(JL_LOCAL_AMOUNT,0) " +  
		getTeradataNumberFormat() + ") end JL_LOCAL_AMOUNT " +
		
		"," +
		"JL_LOCAL_RATE ," +
		"JL_DESCRIPTION ," +
		"JL_EFFECTIVE_DATE ," +
		"JL_JRNL_HDR_ID ," +
		"JL_JRNL_LINE_NUMBER ," +
		"JL_REFERENCE_1 ," +
		"JL_REFERENCE_2 ," +
		"JL_REFERENCE_3 ," +
		"JL_REFERENCE_4 ," +
		"JL_REFERENCE_5 ," +
		"JL_REFERENCE_6 ," +
		"JL_REFERENCE_7 ," +
		"JL_REFERENCE_8 ," +
		"JL_REFERENCE_9 ," +
		"JL_REFERENCE_10 ," +
		"JL_SOURCE_JRNL_ID ," +
		"JL_JRNL_STATUS ," +
		"COALESCE(JRNL_ATTACHMENT_COUNT,0) JRNL_ATTACHMENT_COUNT " +
		"FROM " + DatabaseUserName.getSlr() + ".SLR_JRNL_LINES " +
		" LEFT JOIN  ( SELECT DISTINCT COUNT(*) JRNL_ATTACHMENT_COUNT, JFA_JH_JRNL_ID  FROM " + DatabaseUserName.getSlr() + ".SLR_JRNL_FILE_ATTACHMENT GROUP BY JFA_JH_JRNL_ID ) JFA ON JL_JRNL_HDR_ID = JFA_JH_JRNL_ID " ;			
	
	/**
	 * Start of the ROW_NUMBER ordering: entity short code, then account type with null as 'N/A'.
	 * prepareOrderByStatement adds the used segment and attribute columns and one footer; the
	 * trailing comma here needs a column after it, which both footers supply.
	 */
	private static final String ORDER_BY_HEADER = " ORDER BY /*FC_ENTITY*/ENT_ENTITY_SHORT_CODE, COALESCE(GA_ACCOUNT_TYPE, 'N/A'), ";
	/**
	 * Used when the display order is 'AWC' in any case: ends the ordering with the currency
	 * lookups and the transaction currency.
	 */
	private static final String AWC_FOOTER = " /*ENT_BASE_CCY ,ENT_LOCAL_CCY*/ENT_BASE_CCY_LOOKUP,  ENT_LOCAL_CCY_LOOKUP ,FC_CCY ";
	/**
	 * Used for any other display order, null included: ends the ordering with the currency lookups
	 * and the account.
	 */
	private static final String CWA_FOOTER = " /*ENT_BASE_CCY ,ENT_LOCAL_CCY*/ENT_BASE_CCY_LOOKUP,  ENT_LOCAL_CCY_LOOKUP,FC_ACCOUNT ";

 	/**
 	 * Counts combination rows for the FAK id given as ':1'; nothing in this class substitutes that
 	 * placeholder.
 	 */
 	public static final String SELECT_COUNT_FAK_COMBINATIONS_ID =
	    "SELECT COUNT(*) FAK_COMBINATIONS_COUNT FROM " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
		"WHERE FC_FAK_ID = :1 ";

	/**
	 * Inner select list for getEntityAndAccTypesGroups, with the per-row zeroing of
	 * SELECT_EBA_COMBINATIONS_GROUP_2 but no segment, attribute or lookup columns.
	 * COALESCE(...,-1) makes a period missing on both sides compare equal: if neither ep1 nor ep2
	 * joined, -1 = -1 and the balances are kept, while a period found on only one side zeroes
	 * them.
	 */
	public static final String SELECT_EBA_COMBINATIONS_LIST =
		"FC_ENTITY, GA_ACCOUNT_TYPE, ENT_BASE_CCY, ENT_LOCAL_CCY, EDB_BALANCE_DATE, " +
		"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 ELSE EDB_TRAN_DAILY_MOVEMENT END EDB_TRAN_DAILY_MOVEMENT, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE EDB_TRAN_MTD_BALANCE END EDB_TRAN_MTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) THEN 0 ELSE EDB_TRAN_YTD_BALANCE END EDB_TRAN_YTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE EDB_TRAN_LTD_BALANCE END EDB_TRAN_LTD_BALANCE, " +
		"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 ELSE EDB_BASE_DAILY_MOVEMENT END EDB_BASE_DAILY_MOVEMENT, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE EDB_BASE_MTD_BALANCE END EDB_BASE_MTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)  THEN 0 ELSE EDB_BASE_YTD_BALANCE END EDB_BASE_YTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE EDB_BASE_LTD_BALANCE END EDB_BASE_LTD_BALANCE, " +
		"CASE WHEN CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') <> EDB_BALANCE_DATE THEN 0 ELSE EDB_LOCAL_DAILY_MOVEMENT END EDB_LOCAL_DAILY_MOVEMENT, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_PERIOD,-1) <> COALESCE(ep2.EP_BUS_PERIOD,-1) OR ( COALESCE(ep1.EP_BUS_PERIOD,-1) = COALESCE(ep2.EP_BUS_PERIOD,-1) AND COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)) THEN 0 ELSE EDB_LOCAL_MTD_BALANCE END EDB_LOCAL_MTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1)  THEN 0 ELSE EDB_LOCAL_YTD_BALANCE END EDB_LOCAL_YTD_BALANCE, " +
		"CASE WHEN COALESCE(ep1.EP_BUS_YEAR,-1) <> COALESCE(ep2.EP_BUS_YEAR,-1) AND (CASE COALESCE(GA_YEAR_END_CLEARDOWN_IND,CASE COALESCE(GA_ACCOUNT_TYPE ,'X' ) WHEN 'P' THEN 'Y' ELSE 'N' END ) WHEN 'Y' THEN 'Y' ELSE 'N' END) = 'Y' THEN 0 ELSE EDB_LOCAL_LTD_BALANCE END EDB_LOCAL_LTD_BALANCE ";
	                                                             
	/**
	 * Turns a user pattern into a LIKE pattern: null or blank becomes '%', matching everything,
	 * and each '*' becomes '%', so 'AB*' gives 'AB%' and 'A*B*' gives 'A%B%'. Existing '%' and '_'
	 * pass through with their LIKE meaning.
	 */
	private static String prepareFilterForOracleDB( String filter )
	{
		if( filter == null || "".equals( filter.trim() ) )
		{
			filter = "%";
		}
	    return filter.replace( "*", "%" );
	}

	/**
	 * Doubles embedded single quotes so the value stays one SQL string literal, e.g. it's becomes
	 * it''s. String.valueOf turns null into the text 'null', which is why every caller checks for
	 * null first.
	 */
	private static String escapeLiteral( Object value )
	{
		return String.valueOf( value ).replace( "'", "''" );
	}
	
	/**
	 * Lists the FAK segment and EBA attribute columns the filter marks as used, each followed by a
	 * comma; segment 2 and attribute 1 give 'FC_SEGMENT_2,EC_ATTRIBUTE_1,', and nothing used gives
	 * an empty string. The same text orders the ROW_NUMBER window and extends the grouped query's
	 * GROUP BY, keeping both in step with prepareSegmentsAndAttr1.
	 */
	private static String concatSegmentsAndAttrStatement( DetBalancesDO filter )
	{
		StringBuffer statement = new StringBuffer();
        if( filter.isUseFakSegment1() )
        {
        	statement.append( "FC_SEGMENT_1" ).append( "," );
        }
        if( filter.isUseFakSegment2() )
        {
        	statement.append( "FC_SEGMENT_2" ).append( "," );
        }
        if( filter.isUseFakSegment3() )
        {
        	statement.append( "FC_SEGMENT_3" ).append( "," );
        }
        if( filter.isUseFakSegment4() )
        {
        	statement.append( "FC_SEGMENT_4" ).append( "," );
        }
        if( filter.isUseFakSegment5() )
        {
        	statement.append( "FC_SEGMENT_5" ).append( "," );
        }
        if( filter.isUseFakSegment6() )
        {
        	statement.append( "FC_SEGMENT_6" ).append( "," );
        }
        if( filter.isUseFakSegment7() )
        {
        	statement.append( "FC_SEGMENT_7" ).append( "," );
        }
        if( filter.isUseFakSegment8() )
        {
        	statement.append( "FC_SEGMENT_8" ).append( "," );
        }
        if( filter.isUseFakSegment9() )
        {
        	statement.append( "FC_SEGMENT_9" ).append( "," );
        }
        if( filter.isUseFakSegment10() )
        {
        	statement.append( "FC_SEGMENT_10" ).append( "," );
        }
        // Attributes come after all ten segments, so the column order is fixed whichever flags are
        // set.
        if( filter.isUseEbaAttribute1() )
        {
        	statement.append( EC_ATTRIBUTE_1 ).append( "," );
        }
        if( filter.isUseEbaAttribute2() )
        {
        	statement.append( EC_ATTRIBUTE_2 ).append( "," );
        }
        if( filter.isUseEbaAttribute3() )
        {
        	statement.append( EC_ATTRIBUTE_3 ).append( "," );
        }
        if( filter.isUseEbaAttribute4() )
        {
        	statement.append( EC_ATTRIBUTE_4 ).append( "," );
        }
        if( filter.isUseEbaAttribute5() )
        {
        	statement.append( EC_ATTRIBUTE_5 ).append( "," );
        }
        return statement.toString();
	}
	
	/**
	 * Builds the ORDER BY used inside ROW_NUMBER, not a final ORDER BY. For AWC with segment 1
	 * used it yields ' ORDER BY ENT_ENTITY_SHORT_CODE, COALESCE(GA_ACCOUNT_TYPE, 'N/A'),
	 * FC_SEGMENT_1, ENT_BASE_CCY_LOOKUP, ENT_LOCAL_CCY_LOOKUP ,FC_CCY ', apart from the SQL
	 * comments in the footer.
	 */
	private static String prepareOrderByStatement( DetBalancesDO filter )
	{
		StringBuffer statement = new StringBuffer();
		statement.append( ORDER_BY_HEADER );		
    	statement.append( concatSegmentsAndAttrStatement( filter ) );
    	// equalsIgnoreCase returns false for null, so a missing display order takes the CWA
    	// footer.
    	if( "AWC".equalsIgnoreCase( filter.getDisplayOrder() ) )
    	{
    		statement.append( AWC_FOOTER );
    	}
    	else
    	{
    		statement.append( CWA_FOOTER );
    	}
    	return statement.toString();
	}

	/**
	 * Produces the two left joins that replace ':SlrEntityPeriodJoinPlaceholder': ep1 is the
	 * entity period whose calendar range holds the balance row's date, ep2 the one holding the
	 * requested date, both inclusive through BETWEEN. Left joins keep balances when no period
	 * matches, and the nulls are then handled by the COALESCE(...,-1) comparisons. A set balance
	 * type adds a period-type condition to each ON clause.
	 */
	private static String preparePeriodJoins( DetBalancesDO filter )
	{
                         
   		String JOIN_BASE_1 = "LEFT JOIN  " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS ep1 ON ep1.EP_ENTITY = FC_ENTITY AND EDB_BALANCE_DATE BETWEEN ep1.EP_CAL_PERIOD_START AND ep1.EP_CAL_PERIOD_END ";		 
   		// ep2's date stays as the ':dateBalanceStr' placeholder; it is filled only because callers
   		// insert this join text before their final date substitution.
   		String JOIN_BASE_2 =  "LEFT JOIN  " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS ep2 ON ep2.EP_ENTITY = FC_ENTITY AND CAST(':dateBalanceStr' as timestamp format 'yyyymmdd') BETWEEN ep2.EP_CAL_PERIOD_START AND ep2.EP_CAL_PERIOD_END ";
		// Format templates; String.format(ADD_BALANCE_TYPES, "ep1", "1", "ep1", "2") gives '
		// (ep1.EP_PERIOD_TYPE = 1 OR ep1.EP_PERIOD_TYPE = 2) '.
		String ADD_BALANCE_TYPE  =  " %s.EP_PERIOD_TYPE = %s ";
		String ADD_BALANCE_TYPES  =  " (%s.EP_PERIOD_TYPE = %s OR %s.EP_PERIOD_TYPE = %s) "; 
		
		// Only a non-null balance type narrows the joins; a null, or a value other than 10, 20 or
		// 50, falls through to the unrestricted joins.
		if( filter.getBalanceType() != null && !"".equals( filter.getBalanceType() ) )
		{			
			// Balance types 50 and 20 join periods of type 1 or 2. The AND_TOKEN before each
			// condition attaches it to that join's ON clause, giving '... EP_CAL_PERIOD_END AND
			// (ep1.EP_PERIOD_TYPE = 1 OR ...) LEFT JOIN ... ep2 ...'.
			if(filter.getBalanceType().longValue() == 50L || filter.getBalanceType().longValue() == 20L)
			{
				return JOIN_BASE_1 + AND_TOKEN +  String.format( ADD_BALANCE_TYPES,   "ep1", "1","ep1", "2")+
						JOIN_BASE_2 + AND_TOKEN +  String.format( ADD_BALANCE_TYPES,  "ep2",  "1","ep2", "2");
			}
			else if(filter.getBalanceType().longValue() == 10L)			 
			{
				// Balance type 10 joins only periods of type 0.
				return JOIN_BASE_1 + AND_TOKEN +  String.format( ADD_BALANCE_TYPE,   "ep1", "0") +
						JOIN_BASE_2 + AND_TOKEN +  String.format( ADD_BALANCE_TYPE,  "ep2",  "0");
			}
		}
         
		// No period-type condition, so a period of any type can match.
		return JOIN_BASE_1 + JOIN_BASE_2;
		
	}			
	
	/**
	 * Builds the row-level balance query: 'SELECT ROW_NUMBER() OVER (order) row_num,' then
	 * SELECT_EBA_COMBINATIONS with the period joins in place, the filter conditions, the QUALIFY
	 * limit and ORDER BY row_num. It then replaces every ':dateBalanceStr' with the balance date
	 * as yyyyMMdd. The connection is only passed on for the lookup conversions in the helper. A
	 * null filter throws FDRSystemException, and ':1' remains in the result.
	 */
	public static String getFilteredDetBalancesQuerySqlStatement( Connection conn, DetBalancesDO filter )
		throws FDRSystemException
	{
		StringBuffer statement = new StringBuffer();
		logger.debug( "getFilteredDetBalancesQuerySqlStatement <entry>" );
		
		if( filter == null )
		{
			throw new FDRSystemException( "getFilteredDetBalancesQuerySqlStatement - null parameter" );
		}
		// The join placeholder must be replaced before the final date substitution, because the
		// ep2 join text carries its own ':dateBalanceStr'.
		statement.append( SELECT_KEYWORD + String.format( ROW_NUM_OVER,  prepareOrderByStatement(filter) ) + 
			SELECT_EBA_COMBINATIONS.replaceAll(":SlrEntityPeriodJoinPlaceholder",preparePeriodJoins( filter ))) ;
		// The helper's text starts with ' AND ' and extends the user-entity WHERE that ends
		// SELECT_EBA_COMBINATIONS.
		statement.append(filteredDetBalancesQueryHelper( conn, filter ));
		// The bound is maxRows+1 but never below 5001: maxRows 1000 gives 1001, below 5001, so
		// rows 1 to 5000 are kept; maxRows 10000 gives 10001, keeping rows 1 to 10000.
		statement.append(String.format( QUALIFY, (FDRBaseActionForm.maxRows+1) < 5001 ? "5001" : String.valueOf(FDRBaseActionForm.maxRows+1)) + 
				ORDER_BY_ROW_NUM);
		logger.debug( "getFilteredDetBalancesQuerySqlStatement statement: " + statement );
		logger.debug( "getFilteredDetBalancesQuerySqlStatement <exit>" );
		// \Q...\E makes the placeholder a literal pattern; each occurrence, in the CASE
		// expressions, the ep2 join and the helper, becomes the eight-digit date text that the
		// surrounding CAST with format 'yyyymmdd' expects.
		return statement.toString().replaceAll("\\Q:dateBalanceStr\\E", 
				ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyyMMdd"));
	}
	
	/**
	 * Builds the ' AND cond AND cond ...' tail shared by the row-level, grouped and subtotal
	 * queries. Each condition brings its own trailing AND, and the last one is trimmed at the end.
	 * Segment and attribute values are translated through the database lookup views, which is what
	 * the connection is used for.
	 */
	private static String filteredDetBalancesQueryHelper( Connection conn, DetBalancesDO filter )
	{
		StringBuffer statement = new StringBuffer(AND_TOKEN);
		// Used only for convertLkpToID; a new instance is made on each call.
		SumBalancesDAO sbdao = new SumBalancesDAO();
		String timePeriod;
		
		// Without a balance date no date condition is added here.
		if( filter.getBalanceDate() != null )
		{
			// Correlated subquery on the outer alias e1 (Teradata names are not case-sensitive): a
			// balance row is kept only when its EDB_BALANCE_DATE_ID is the largest among rows with
			// the same FAK, EBA, balance type and entity dated on or before the requested date.
			// E.g. if a key has rows on days 3 and 7 and day 5 is requested, only the day-3 row
			// qualifies, and its daily movement then shows as zero because day 3 is not day 5.
			timePeriod = "EDB_BALANCE_DATE_ID = (SELECT MAX(EDB_BALANCE_DATE_ID) FROM   " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES E2 " +
					"WHERE  E1.EDB_FAK_ID = E2.EDB_FAK_ID " +
					"AND    E1.EDB_EBA_ID = E2.EDB_EBA_ID  " +
					"AND\tE1.EDB_BALANCE_TYPE = E2.EDB_BALANCE_TYPE " +
					"AND\tE1.EDB_ENTITY = E2.EDB_ENTITY " +
					"AND    cast (':dateBalanceStr' as timestamp format 'yyyymmdd') >= (E2.EDB_BALANCE_DATE) ) " + AND_TOKEN;
						
			// Substituted at once in yyyyMMdd to match the cast format, so this condition is
			// complete before the builders' own final replacement.
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyyMMdd") );
			statement.append( timePeriod );
		}
		// Compares the trimmed column with the filter value, so blanks stored around the entity
		// code do not block a match.
		if( filter.getLegalEntity() != null && !"".equals( filter.getLegalEntity() ) )
		{
			statement.append( "TRIM(EDB_ENTITY) = '" + escapeLiteral( filter.getLegalEntity() ) + "' " + AND_TOKEN );			
		}
		// LIKE without the '*' conversion used for segments, so the value must carry its own '%'
		// to match several accounts; a value without wildcards matches only that code, apart from
		// any '_'.
		if( filter.getAccount() != null && !"".equals( filter.getAccount() ) )
		{
			statement.append( "GA_ACCOUNT_CODE LIKE '" + escapeLiteral( filter.getAccount() ) + "' " + AND_TOKEN );
		}
		// Currency filters compare with the stored id columns, which the joins match against
		// CAST(CU_CURRENCY_ID as varchar(12)), not with the ISO codes returned in the *_LOOKUP
		// columns.
		if(filter.getTransactionCurrency()!=null && !"".equals( filter.getTransactionCurrency()))
		{
			statement.append( "FC_CCY"+" = '"+escapeLiteral( filter.getTransactionCurrency() ) +"' "+AND_TOKEN );
		}
		if(filter.getBaseCurrency()!=null && !"".equals( filter.getBaseCurrency()))
		{
			statement.append( "ENT_BASE_CCY"+" = '"+escapeLiteral( filter.getBaseCurrency() ) +"' "+AND_TOKEN );
		}
		if(filter.getLocalCurrency()!=null && !"".equals( filter.getLocalCurrency()))
		{
			statement.append( "ENT_LOCAL_CCY"+" = '"+escapeLiteral( filter.getLocalCurrency() ) +"' "+AND_TOKEN );
		}
		// Segment pipeline: blank or '*'-wildcard text becomes a LIKE pattern, is passed to
		// convertLkpToID with that segment's view name from SumBalancesSQLUtilsTeradata, and the
		// result is quoted; 'AB*' goes in as 'AB%' and what comes back is matched with
		// FC_SEGMENT_1 LIKE. Segments 2 to 10 repeat this with their own view.
		if( filter.getFakSegment1() != null && !"".equals( filter.getFakSegment1() ) )
		{
			statement.append( "FC_SEGMENT_1" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_1_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment1())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment2() != null && !"".equals( filter.getFakSegment2() ) )
		{
			statement.append( "FC_SEGMENT_2" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_2_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment2())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment3() != null && !"".equals( filter.getFakSegment3() ) )
		{
			statement.append( "FC_SEGMENT_3" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_3_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment3())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment4() != null && !"".equals( filter.getFakSegment4() ) )
		{
			statement.append( "FC_SEGMENT_4" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_4_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment4())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment5() != null && !"".equals( filter.getFakSegment5() ) )
		{
			statement.append( "FC_SEGMENT_5" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_5_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment5())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment6() != null && !"".equals( filter.getFakSegment6() ) )
		{
			statement.append( "FC_SEGMENT_6" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_6_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment6())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment7() != null && !"".equals( filter.getFakSegment7() ) )
		{
			statement.append( "FC_SEGMENT_7" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_7_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment7())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment8() != null && !"".equals( filter.getFakSegment8() ) )
		{
			statement.append( "FC_SEGMENT_8" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_8_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment8())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment9() != null && !"".equals( filter.getFakSegment9() ) )
		{
			statement.append( "FC_SEGMENT_9" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_9_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment9())) ) + "' " + AND_TOKEN );
		}
		if( filter.getFakSegment10() != null && !"".equals( filter.getFakSegment10() ) )
		{
			statement.append( "FC_SEGMENT_10" + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, SumBalancesSQLUtilsTeradata.GUI_LKP_TO_ID_SEGMENT_10_VIEW, 
					prepareFilterForOracleDB(filter.getFakSegment10())) ) + "' " + AND_TOKEN );
		}
		// Attributes follow the same pipeline, but their view names are inherited rather than
		// taken from SumBalancesSQLUtilsTeradata.
		if( filter.getEbaAttribute1() != null && !"".equals( filter.getEbaAttribute1() ) )
		{
			statement.append( EC_ATTRIBUTE_1 + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, GUI_LKP_TO_ID_ATTRIBUTE_1_VIEW, 
					prepareFilterForOracleDB(filter.getEbaAttribute1())) ) + "' " + AND_TOKEN );
		}
		if( filter.getEbaAttribute2() != null && !"".equals( filter.getEbaAttribute2() ) )
		{
			statement.append( EC_ATTRIBUTE_2 + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, GUI_LKP_TO_ID_ATTRIBUTE_2_VIEW, 
					prepareFilterForOracleDB(filter.getEbaAttribute2())) ) + "' " + AND_TOKEN );
		}
		if( filter.getEbaAttribute3() != null && !"".equals( filter.getEbaAttribute3() ) )
		{
			statement.append( EC_ATTRIBUTE_3 + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, GUI_LKP_TO_ID_ATTRIBUTE_3_VIEW, 
					prepareFilterForOracleDB(filter.getEbaAttribute3())) ) + "' " + AND_TOKEN );
		}
		if( filter.getEbaAttribute4() != null && !"".equals( filter.getEbaAttribute4() ) )
		{
			statement.append( EC_ATTRIBUTE_4 + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, GUI_LKP_TO_ID_ATTRIBUTE_4_VIEW, 
					prepareFilterForOracleDB(filter.getEbaAttribute4())) ) + "' " + AND_TOKEN );			
		}
		if( filter.getEbaAttribute5() != null && !"".equals( filter.getEbaAttribute5() ) )
		{
			statement.append( EC_ATTRIBUTE_5 + " LIKE '" + 
				escapeLiteral( sbdao.convertLkpToID( conn, GUI_LKP_TO_ID_ATTRIBUTE_5_VIEW, 
					prepareFilterForOracleDB(filter.getEbaAttribute5())) ) + "' " + AND_TOKEN );			
		}
		if( filter.getAccountType() != null && !"".equals( filter.getAccountType() ) )
		{
			statement.append( "GA_ACCOUNT_TYPE" + " = '" + escapeLiteral( filter.getAccountType() ) + "' " + AND_TOKEN );
		}
		// The balance type goes in unquoted through its toString, e.g. 'EDB_BALANCE_TYPE = 50 AND
		// '; the same value chose the period-type condition in preparePeriodJoins.
		if( filter.getBalanceType() != null && !"".equals( filter.getBalanceType() ) )
		{
			statement.append( EDB_BALANCE_TYPE + " = " + filter.getBalanceType() + AND_TOKEN );
		}
		// The trailing AND is trimmed first, so a WHERE left exposed by that removal is caught by
		// the second call.
		statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
		statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );
		return statement.toString();
	}
	
	// prepare segments and attr1 section for getFilteredDetBalancesQuerySqlSumStatement sql statement
	private static String prepareSegmentsAndAttr1(DetBalancesDO filter )
	{
    	// Adds one ', CASE ... AS ..._GROUP' select item per used segment or attribute, in the
    	// order of concatSegmentsAndAttrStatement. The definition name is wrapped in max() because
    	// only the value column is grouped; when the entity's definition names it 'NOT USED' in
    	// any case the group shows 'NOT USED', otherwise the value. Nothing used gives an empty
    	// string.
    	StringBuffer statement = new StringBuffer();
        if( filter.isUseFakSegment1() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_1_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
        		"FC_SEGMENT_1" + " END AS " + "FC_SEGMENT_1_GROUP" );
        }
        if( filter.isUseFakSegment2() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_2_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
        		"FC_SEGMENT_2" + " END AS " + "FC_SEGMENT_2_GROUP" );
        }
        if( filter.isUseFakSegment3() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_3_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_3" + " END AS " + "FC_SEGMENT_3_GROUP" );
        }
        if( filter.isUseFakSegment4() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_4_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_4" + " END AS " + "FC_SEGMENT_4_GROUP" );
        }
        if( filter.isUseFakSegment5() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_5_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_5" + " END AS " + "FC_SEGMENT_5_GROUP" );
        }
        if( filter.isUseFakSegment6() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_6_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_6" + " END AS " + "FC_SEGMENT_6_GROUP" );
        }
        if( filter.isUseFakSegment7() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_7_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_7" + " END AS " + "FC_SEGMENT_7_GROUP" );
        }
        if( filter.isUseFakSegment8() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_8_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_8" + " END AS " + "FC_SEGMENT_8_GROUP" );
        }
        if( filter.isUseFakSegment9() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_9_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_9" + " END AS " + "FC_SEGMENT_9_GROUP" );
        }
        if( filter.isUseFakSegment10() )
        {
        	statement.append( ", CASE WHEN max(upper(FD_SEGMENT_10_NAME)) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		"FC_SEGMENT_10" + " END AS " + "FC_SEGMENT_10_GROUP" );
        }
        if( filter.isUseEbaAttribute1() )
        {
        	statement.append( ", CASE WHEN max(upper(" + ED_ATTRIBUTE_1_NAME + ")) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		EC_ATTRIBUTE_1 + " END AS " + EC_ATTRIBUTE_1_GROUP );
        }
        if( filter.isUseEbaAttribute2() )
        {
        	statement.append( ", CASE WHEN max(upper(" + ED_ATTRIBUTE_2_NAME + ")) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		EC_ATTRIBUTE_2 + " END AS " + EC_ATTRIBUTE_2_GROUP );
        }
        if( filter.isUseEbaAttribute3() )
        {
        	statement.append( ", CASE WHEN max(upper(" + ED_ATTRIBUTE_3_NAME + ")) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		EC_ATTRIBUTE_3 + " END AS " + EC_ATTRIBUTE_3_GROUP );
        }
        if( filter.isUseEbaAttribute4() )
        {
        	statement.append( ", CASE WHEN max(upper(" + ED_ATTRIBUTE_4_NAME + ")) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		EC_ATTRIBUTE_4 + " END AS " + EC_ATTRIBUTE_4_GROUP );
        }
        if( filter.isUseEbaAttribute5() )
        {
        	statement.append( ", CASE WHEN max(upper(" + ED_ATTRIBUTE_5_NAME + ")) = '" + NOT_USED_TOKEN + "' THEN '" + NOT_USED_TOKEN + "' ELSE " + 
                		EC_ATTRIBUTE_5 + " END AS " + EC_ATTRIBUTE_5_GROUP );
        }
        return statement.toString();
	} // prepareSegmentsAndAttr1
  
	private static String prepareSegmentsAndAttr2( DetBalancesDO filter )
	{
    	StringBuffer statement = new StringBuffer();
    	// Closes the sel2 derived table opened by SELECT_EBA_COMBINATIONS_GROUP_2 and groups by
    	// entity, short code, account type, both currencies and their lookups, which the outer
    	// select and the ROW_NUMBER ordering reference. It ends with a comma so the used segment
    	// and attribute columns can follow.
    	statement.append( ") sel2 GROUP BY FC_ENTITY , /*added*/ ENT_ENTITY_SHORT_CODE, " +
    			" GA_ACCOUNT_TYPE, ENT_BASE_CCY ,/*added*/ENT_BASE_CCY_LOOKUP, " +
    			"ENT_LOCAL_CCY,/*added*/ENT_LOCAL_CCY_LOOKUP, " );
    	// Must pick the same column as the select list in
    	// getFilteredDetBalancesQuerySqlSumStatement, since a selected FC_CCY or FC_ACCOUNT that
    	// is not grouped would be rejected by the database.
    	if( "AWC".equalsIgnoreCase( filter.getDisplayOrder() ) )
    	{
    		statement.append( "FC_CCY," );
    	}
    	else
    	{
    		statement.append( "FC_ACCOUNT," );
    	}
        return statement.toString();
	} // prepareSegmentsAndAttr2


	
	/**
	 * Builds the grouped-sums query, totalling balances per entity, account type, base and local
	 * currency, transaction currency (AWC) or account (other orders), used segment and attribute
	 * values, and balance date. Parts are appended in SQL order: outer select, sel2 with joins and
	 * filters, GROUP BY, QUALIFY and ORDER BY row_num. ':dateBalanceStr' is then replaced as in
	 * the row-level query. E.g. AWC with segment 1 used totals all accounts sharing one currency
	 * and segment-1 value within an entity and account type.
	 */
	public static String getFilteredDetBalancesQuerySqlSumStatement( Connection conn, DetBalancesDO filter )
		throws FDRSystemException
	{
		StringBuffer statement = new StringBuffer();
		logger.debug( "getFilteredDetBalancesQuerySqlSumStatement <entry>" );
		
		if( filter == null )
		{
			throw new FDRSystemException( "getFilteredDetBalancesQuerySqlSumStatement - null parameter" );
		}
		String.valueOf(FDRBaseActionForm.maxRows+1);
		// The window's ORDER BY names only grouping columns, which the grouped query requires.
		statement.append( SELECT_KEYWORD + String.format( ROW_NUM_OVER,  prepareOrderByStatement(filter) ) );		
		// Both branches end with ', ' so SELECT_EBA_COMBINATIONS_GROUP_1 follows as further select
		// items.
		if( "AWC".equalsIgnoreCase( filter.getDisplayOrder() ) )
    	{
			statement.append( " FC_CCY, ");
    	}
    	else
    	{
    		statement.append( " FC_ACCOUNT, ");
    	}	
		statement.append( SELECT_EBA_COMBINATIONS_GROUP_1 );
		// Appended after the sums, which end without a comma; each item brings its own leading ',
		// '.
		statement.append( prepareSegmentsAndAttr1(filter) );	
		// Opens ' FROM ( SELECT ...', whose per-row columns prepareSegmentsAndAttr2 later closes
		// off as sel2.
		statement.append( SELECT_EBA_COMBINATIONS_GROUP_2 );
		// The period joins go into the inner FROM, so ep1 and ep2 are available to the zeroing
		// CASEs in the sel2 select list.
		statement.append( SELECT_EBA_COMBINATIONS_GROUP_3.replaceAll(":SlrEntityPeriodJoinPlaceholder",preparePeriodJoins( filter )) );
		
		// Filters land inside sel2 after the user-entity WHERE, so they restrict rows before
		// anything is summed.
		statement.append(filteredDetBalancesQueryHelper( conn, filter ));
		statement.append( prepareSegmentsAndAttr2( filter ) );					
		// Groups by the used segment and attribute columns, the same list that orders the row
		// numbering.
		statement.append( concatSegmentsAndAttrStatement(filter) );
		// Every grouping column so far ends in a comma; trimTrailingExpression is applied to the
		// buffer before the last grouping column is added.
		ApplicationUtils.trimTrailingExpression( statement, "," );
		// With EDB_BALANCE_DATE as the last grouping column, one combination whose latest balances
		// fall on different dates gives separate rows.
		statement.append(",EDB_BALANCE_DATE");	
		// Same bound as the row-level query: maxRows+1, at least 5001.
		statement.append(String.format( QUALIFY, (FDRBaseActionForm.maxRows+1) < 5001 ? "5001" : String.valueOf(FDRBaseActionForm.maxRows+1)) + 
			ORDER_BY_ROW_NUM );
		logger.debug( "getFilteredDetBalancesQuerySqlSumStatement statement: " + statement );
		logger.debug( "getFilteredDetBalancesQuerySqlSumStatement <exit>" );
		return statement.toString().replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyyMMdd"));
	} // getFilteredDetBalancesQuerySqlSumStatement
	
	/**
	 * Builds the journal line query behind a drill-down: detail columns for 'SELECT_DETAILS',
	 * summed columns from SumBalancesSQLUtilsTeradata for 'SELECT_SUM'. The request type picks the
	 * effective-date range, and the used segments, attributes, account, entity, FAK id and
	 * currencies add equality conditions. selectType and the request type must be non-null, since
	 * equals is called on them. Dates are substituted where each condition is built, in
	 * yyyy-MM-dd.
	 */
	public static String getFilteredDetBalancesDrillDownQuerySqlStatement( DetBalancesDO filter, String selectType )
		throws FDRSystemException
	{
		StringBuffer statement = new StringBuffer();
		logger.debug( "getFilteredDetBalancesDrillDownQuerySqlStatement <entry>" );
		
		if( filter == null )
		{
			throw new FDRSystemException( "getFilteredDetBalancesDrillDownQuerySqlStatement - null parameter" );
		}

		// TOP takes maxRows+1 with no 5001 floor, so maxRows 1000 fetches at most 1001 lines.
		String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
		statement.append(SELECT_KEYWORD + " TOP " + maxRowNo);
		if(selectType.equals("SELECT_DETAILS"))
		{
			statement.append( DetBalancesSQLUtilsTeradata.SELECT_DET_JL_LINES );
		}
		else if(selectType.equals("SELECT_SUM"))
		{				
		    statement.append( SumBalancesSQLUtilsTeradata.SELECT_JL_LINES_SUM );
		}
		else
		{
			statement.append("SELECT NULL");
		}

		// Only YTD adds the entity-period joins, which supply the ep2 alias its date range reads;
		// they are appended right after the select text and before WHERE.
		if ( filter.getRequestType().equals("YTD"))
		{
		statement.append( SumBalancesSQLUtilsTeradata.ENT_PERIODS_JOINS.replaceAll("\\Q:dateBalanceStr\\E" , ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd")));
		}

		// WHERE is added unconditionally; if no condition follows it, the second trim below
		// removes it.
		statement.append( WHERE_TOKEN );
		// DAILY keeps lines effective on the balance date itself; with no balance date it adds no
		// date condition.
		if(filter.getRequestType().equals("DAILY") )
		{
			if( filter.getBalanceDate() != null )
			{
				String timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) = cast (':dateBalanceStr' as date format 'yyyy-MM-dd') " + AND_TOKEN;	
				timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyy-MM-dd") );
				statement.append( timePeriod );
			}
		}
		else if(filter.getRequestType().equals("MTD"))
		{
			// MTD covers the inclusive range from the filter's calendar period start to the
			// balance date, both cast with format 'yyyy-MM-dd' to match the pattern formatDate
			// writes them in.
			String timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) between CAST(':dateStartStr' AS DATE FORMAT 'YYYY-MM-DD') and  cast (':dateBalanceStr' as date format 'yyyy-MM-dd')" + AND_TOKEN;
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyy-MM-dd") );				
			timePeriod = timePeriod.replaceAll("\\Q:dateStartStr\\E", ApplicationUtils.formatDate(filter.getCalPeriodStart(),"yyyy-MM-dd") );
			statement.append( timePeriod );
		}
		else if(filter.getRequestType().equals("YTD"))
		{
			// YTD runs from ep2's business period start to the balance date. The first AND_TOKEN
			// here is the BETWEEN keyword, not a joiner; only the final one is trimmed when
			// nothing follows.
			String timePeriod = " CAST(JL_EFFECTIVE_DATE AS DATE) between CAST(ep2.EP_BUS_PERIOD_START AS DATE)" + AND_TOKEN +
			"CAST(':dateBalanceStr' as date format 'yyyy-MM-dd')" + AND_TOKEN;
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyy-MM-dd") );				
			statement.append( timePeriod );	
		}
		else if(filter.getRequestType().equals("LTD"))
		{
			// LTD keeps every line effective up to and including the balance date; any other
			// request type adds no date condition.
			String timePeriod = "CAST(JL_EFFECTIVE_DATE AS DATE) <= cast (':dateBalanceStr' as date format 'yyyy-MM-dd')"+AND_TOKEN;	
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyy-MM-dd") );				
			statement.append( timePeriod );	
		}

		// The FAK id goes in unquoted, as a number.
		if( filter.getFakId() != null && !"".equals( filter.getFakId() ) )
		{
			statement.append( "JL_FAK_ID" + " = " + filter.getFakId() + " " + AND_TOKEN );			
		}
		if( filter.getLegalEntity() != null && !"".equals( filter.getLegalEntity() ) )
		{
			statement.append( "JL_ENTITY" + " = '" + escapeLiteral( filter.getLegalEntity() ) + "' " + AND_TOKEN );			
		}
		// A segment or attribute narrows the lines only when it is used, has a value and that
		// value is not exactly 'NOT USED', the label the grouped query shows for unused
		// definitions. Values are matched with '=' as given, without the lookup translation or '*'
		// handling of filteredDetBalancesQueryHelper.
		if( filter.isUseFakSegment1() && 
		filter.getFakSegment1() != null && !"".equals( filter.getFakSegment1() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment1()) )
		{
			statement.append( "JL_SEGMENT_1" + " = '" + escapeLiteral( filter.getFakSegment1() ) + "' " + AND_TOKEN );			
		}
		if( filter.isUseFakSegment2() && 
		filter.getFakSegment2() != null && !"".equals( filter.getFakSegment2() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment2()))
		{
			statement.append( "JL_SEGMENT_2" + " = '" + escapeLiteral( filter.getFakSegment2() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment3() && 
		filter.getFakSegment3() != null && !"".equals( filter.getFakSegment3() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment3()) )
		{
			statement.append( "JL_SEGMENT_3" + " = '" + escapeLiteral( filter.getFakSegment3() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment4() && 
		filter.getFakSegment4() != null && !"".equals( filter.getFakSegment4() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment4()) )
		{
			statement.append( "JL_SEGMENT_4" + " = '" + escapeLiteral( filter.getFakSegment4() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment5() && 
		filter.getFakSegment5() != null && !"".equals( filter.getFakSegment5() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment5()) )
		{
			statement.append( "JL_SEGMENT_5" + " = '" + escapeLiteral( filter.getFakSegment5() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment6() && 
		filter.getFakSegment6() != null && !"".equals( filter.getFakSegment6() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment6()) )
		{
			statement.append( "JL_SEGMENT_6" + " = '" + escapeLiteral( filter.getFakSegment6() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment7() && 
		filter.getFakSegment7() != null && !"".equals( filter.getFakSegment7() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment7()) )
		{
			statement.append( "JL_SEGMENT_7" + " = '" + escapeLiteral( filter.getFakSegment7() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment8() && 
		filter.getFakSegment8() != null && !"".equals( filter.getFakSegment8() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment8()) )
		{
			statement.append( "JL_SEGMENT_8" + " = '" + escapeLiteral( filter.getFakSegment8() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment9() && 
		filter.getFakSegment9() != null && !"".equals( filter.getFakSegment9() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment9()) )
		{
			statement.append( "JL_SEGMENT_9" + " = '" + escapeLiteral( filter.getFakSegment9() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseFakSegment10() && 
		filter.getFakSegment10() != null && !"".equals( filter.getFakSegment10() ) && !NOT_USED_TOKEN.equals(filter.getFakSegment10()) )
		{
			statement.append( "JL_SEGMENT_10" + " = '" + escapeLiteral( filter.getFakSegment10() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseEbaAttribute1() && 
		filter.getEbaAttribute1() != null && !"".equals( filter.getEbaAttribute1() ) && !NOT_USED_TOKEN.equals(filter.getEbaAttribute1()) )
		{
			statement.append( "JL_ATTRIBUTE_1" + " = '" + escapeLiteral( filter.getEbaAttribute1() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseEbaAttribute2() && 
		filter.getEbaAttribute2() != null && !"".equals( filter.getEbaAttribute2() ) && !NOT_USED_TOKEN.equals(filter.getEbaAttribute2()) )
		{
			statement.append( "JL_ATTRIBUTE_2" + " = '" + escapeLiteral( filter.getEbaAttribute2() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseEbaAttribute3() && 
		filter.getEbaAttribute3() != null && !"".equals( filter.getEbaAttribute3() ) && !NOT_USED_TOKEN.equals(filter.getEbaAttribute3()) )
		{
			statement.append( "JL_ATTRIBUTE_3" + " = '" + escapeLiteral( filter.getEbaAttribute3() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseEbaAttribute4() && 
		filter.getEbaAttribute4() != null && !"".equals( filter.getEbaAttribute4() ) && !NOT_USED_TOKEN.equals(filter.getEbaAttribute4()) )
		{
			statement.append( "JL_ATTRIBUTE_4" + " = '" + escapeLiteral( filter.getEbaAttribute4() ) + "' " + AND_TOKEN );
		}	
		if( filter.isUseEbaAttribute5() && 
		filter.getEbaAttribute5() != null && !"".equals( filter.getEbaAttribute5() ) && !NOT_USED_TOKEN.equals(filter.getEbaAttribute5()) )
		{
			statement.append( "JL_ATTRIBUTE_5" + " = '" + escapeLiteral( filter.getEbaAttribute5() ) + "' " + AND_TOKEN );
		}	
		// The account is an exact match here, not the LIKE used in filteredDetBalancesQueryHelper.
		if( filter.getAccount() != null && !"".equals( filter.getAccount() ) )
		{
			statement.append( "JL_ACCOUNT" + " = '" + escapeLiteral( filter.getAccount() ) + "' " + AND_TOKEN );
		}				
		if(filter.getTransactionCurrency()!=null && !"".equals( filter.getTransactionCurrency()))
		{
			statement.append( "JL_TRAN_CCY"+" = '"+escapeLiteral( filter.getTransactionCurrency() )+"' "+AND_TOKEN );
		}		
		if(filter.getBaseCurrency()!=null && !"".equals( filter.getBaseCurrency()))
		{
			statement.append( "JL_BASE_CCY"+" = '"+escapeLiteral( filter.getBaseCurrency() ) +"' "+AND_TOKEN );
		}		
		if(filter.getLocalCurrency()!=null && !"".equals( filter.getLocalCurrency()))
		{
			statement.append( "JL_LOCAL_CCY"+" = '"+escapeLiteral( filter.getLocalCurrency() ) +"' "+AND_TOKEN );
		}		
	
		// Trailing AND first, then WHERE, so a WHERE with no condition behind it is dropped as
		// well.
		statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
		statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );
		// Only detail lines are ordered, by effective date, header id and line number.
		if(selectType.equals("SELECT_DETAILS"))
		{
			statement.append(" ORDER BY JL_EFFECTIVE_DATE,JL_JRNL_HDR_ID,JL_JRNL_LINE_NUMBER");
		}	
		logger.debug( "getFilteredDetBalancesDrillDownQuerySqlStatement statement: " + statement );
		logger.debug( "getFilteredDetBalancesDrillDownQuerySqlStatement <exit>" );
		return statement.toString();
	}

 
	/**
	 * Builds subtotals per entity and per entity and account type from the same zeroed balances.
	 * The inner select is SELECT_EBA_COMBINATIONS_LIST over the joins of
	 * SELECT_EBA_COMBINATIONS_GROUP_3 plus the helper's filters, and the outer select sums and
	 * formats the balances. There is no ROW_NUMBER or QUALIFY limit, and ':dateBalanceStr' is
	 * replaced at the end with the yyyyMMdd balance date.
	 */
	public static String getEntityAndAccTypesGroups( Connection conn, DetBalancesDO filter )
		throws FDRSystemException
	{
        StringBuffer statement = new StringBuffer();
        logger.debug( "getEntityAndAccTypesGroups <entry>" );
        
        if( filter == null )
        {
             throw new FDRSystemException( "getEntityAndAccTypesGroups - null parameter" );
        }
        statement.append( SELECT_KEYWORD );
        // A null account type is shown as 'N/A', the same expression the grouping sets use.
        statement.append( " FC_ENTITY, " + "COALESCE(GA_ACCOUNT_TYPE, 'N/A') GA_ACCOUNT_TYPE, " );        
        // SELECT_EBA_COMBINATIONS_SUMS sums the twelve balances of each group and formats them as
        // text, negatives in parentheses.
        statement.append( SELECT_EBA_COMBINATIONS_SUMS );
               
        // The derived table holds numeric per-row balances with the zeroing rules already applied,
        // so the outer SUMs add numbers.
        statement.append( " FROM (" + SELECT_KEYWORD + SELECT_EBA_COMBINATIONS_LIST );
        statement.append( SELECT_EBA_COMBINATIONS_GROUP_3.replaceAll(":SlrEntityPeriodJoinPlaceholder",preparePeriodJoins( filter )) );
        
        // The helper's ' AND ...' tail extends the user-entity WHERE that ends
        // SELECT_EBA_COMBINATIONS_GROUP_3.
        statement.append( filteredDetBalancesQueryHelper( conn, filter ) );
        statement.append( " ) tmp " );
        // GROUPING SETS yields two kinds of rows in one pass, an entity total and one row per
        // entity and account type; entity E with types A and L gives three rows, for (E), (E, A)
        // and (E, L).
        statement.append( " GROUP BY  GROUPING SETS(" + "(" + " FC_ENTITY)," + "(" + " FC_ENTITY, " +
         	                "COALESCE(GA_ACCOUNT_TYPE, 'N/A')" + "))"); 
        logger.debug( "getEntityAndAccTypesGroups statement: " + statement );
        return statement.toString().replaceAll("\\Q:dateBalanceStr\\E", 
        		ApplicationUtils.formatDate(filter.getBalanceDate(),"yyyyMMdd") );
	}
	
   /**
    * Fills the number-format template: with two decimal places configured it returns "(FORMAT
    * 'G-Z(I)9D9(2)')", and with zero or a negative setting "(FORMAT 'G-Z(I)9')". It is called
    * while the SQL constants initialise, so they keep the setting read at that time.
    */
   static String getTeradataNumberFormat ()
   {
	   String sNumbFormat = TERADATA_NUMBER_FORMAT;
	   String sDigitPlaces = "";
	   int nDigitPlaces = ApplicationUtils.getAmountDecimalPlacesSetting();
	   if (nDigitPlaces > 0)
	   {
		   sDigitPlaces = "D9("+String.valueOf(nDigitPlaces)+")";
	   }
	   sNumbFormat = sNumbFormat.replace(":DecimalPlaces:", sDigitPlaces);
	   return sNumbFormat;
   }
   
   /**
    * Reduced filter tail for the save-all query: only the latest-balance-on-or-before-date
    * condition, driven by getBalanceDateSave instead of getBalanceDate, with the same trimming as
    * filteredDetBalancesQueryHelper; every other filter field is ignored.
    */
   private static String filteredDetBalancesQueryHelperSaveAll( Connection conn, DetBalancesDO filter )
	{
		StringBuffer statement = new StringBuffer(AND_TOKEN);
		String timePeriod;
		
		// Without a save date no condition is added.
		if( filter.getBalanceDateSave() != null )
		{
			timePeriod = "EDB_BALANCE_DATE_ID = (SELECT MAX(EDB_BALANCE_DATE_ID) FROM   " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES E2 " +
					"WHERE  E1.EDB_FAK_ID = E2.EDB_FAK_ID " +
					"AND    E1.EDB_EBA_ID = E2.EDB_EBA_ID  " +
					"AND\tE1.EDB_BALANCE_TYPE = E2.EDB_BALANCE_TYPE " +
					"AND\tE1.EDB_ENTITY = E2.EDB_ENTITY " +
					"AND    cast (':dateBalanceStr' as timestamp format 'yyyymmdd') >= (E2.EDB_BALANCE_DATE) ) " + AND_TOKEN;
						
			timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDateSave(),"yyyyMMdd") );
			statement.append( timePeriod );
		}

		statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
		statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );
		return statement.toString();
	}
   
  /**
   * Builds the row-level balance query without ROW_NUMBER, QUALIFY or ORDER BY, so every matching
   * row is returned, in no set order and without a row_num column. The period joins still follow
   * getBalanceType, while all dates come from getBalanceDateSave. Its log lines carry the name
   * getFilteredDetBalancesQuerySqlStatement.
   */
  public static String getFilteredDetBalancesQuerySqlStatementSaveAll( Connection conn, DetBalancesDO filter )
	  throws FDRSystemException
  {
		StringBuffer statement = new StringBuffer();
		logger.debug( "getFilteredDetBalancesQuerySqlStatement <entry>" );
		
		if( filter == null )
		{
			throw new FDRSystemException( "getFilteredDetBalancesQuerySqlStatement - null parameter" );
		}
		statement.append( SELECT_KEYWORD + 
				SELECT_EBA_COMBINATIONS.replaceAll(":SlrEntityPeriodJoinPlaceholder",preparePeriodJoins( filter ))) ;
		// Only the save-date condition is appended after the user-entity WHERE.
		statement.append(filteredDetBalancesQueryHelperSaveAll( conn, filter ));
		logger.debug( "getFilteredDetBalancesQuerySqlStatement statement: " + statement );
		logger.debug( "getFilteredDetBalancesQuerySqlStatement <exit>" );
		// Every ':dateBalanceStr', the one in the ep2 join included, takes the save date, so the
		// zeroing compares rows with that date.
		return statement.toString().replaceAll("\\Q:dateBalanceStr\\E", 
				ApplicationUtils.formatDate(filter.getBalanceDateSave(),"yyyyMMdd"));
  }
}
