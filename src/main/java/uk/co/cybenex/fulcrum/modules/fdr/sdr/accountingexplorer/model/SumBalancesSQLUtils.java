/*
 * Gathers the string constants shared by balance and journal-line query code: upper-case
 * identifiers, two SQL TRIM expressions, selector and marker words, and ten view names built from
 * a database user prefix. It has no methods and no instance state, and every field is public and
 * static, so callers read the values directly. Most fields are compile-time constants, but the
 * view names are computed when the class is initialised.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Only the implicit public no-argument constructor exists, and an instance holds nothing, because
 * every member is static.
 */
public class SumBalancesSQLUtils {

    /**
     * This field is not final, unlike the rest, so it is not a compile-time constant. Reading it
     * starts class initialisation, and its value is whatever was last assigned to it anywhere in
     * the program.
     */
    public static String NOT_USED_TOKEN = "NOT USED";

    /**
     * Every final literal from here on is a compile-time constant, so the compiler copies its text
     * into each class that reads it. Changing a value therefore means recompiling those callers,
     * and reading one of these fields does not initialise this class.
     */
    public static final String FD_SEGMENT_1_NAME_GROUP                         = "FD_SEGMENT_1_NAME_GROUP";
    public static final String FD_SEGMENT_2_NAME_GROUP                         = "FD_SEGMENT_2_NAME_GROUP";
    public static final String FD_SEGMENT_3_NAME_GROUP                         = "FD_SEGMENT_3_NAME_GROUP";
    public static final String FD_SEGMENT_4_NAME_GROUP                         = "FD_SEGMENT_4_NAME_GROUP";
	public static final String FD_SEGMENT_5_NAME_GROUP                         = "FD_SEGMENT_5_NAME_GROUP";
	public static final String FD_SEGMENT_6_NAME_GROUP                         = "FD_SEGMENT_6_NAME_GROUP";
	public static final String FD_SEGMENT_7_NAME_GROUP                         = "FD_SEGMENT_7_NAME_GROUP";
	public static final String FD_SEGMENT_8_NAME_GROUP                         = "FD_SEGMENT_8_NAME_GROUP";
	public static final String FD_SEGMENT_9_NAME_GROUP                         = "FD_SEGMENT_9_NAME_GROUP";
	public static final String FD_SEGMENT_10_NAME_GROUP                        = "FD_SEGMENT_10_NAME_GROUP";
    /**
     * Each numbered family in this file runs from 1 to 10. No member exists for 0 or 11, so any
     * loop over a family must stay within 1 to 10.
     */
    public static final String FC_SEGMENT_1_GROUP                              = "FC_SEGMENT_1_GROUP";
    public static final String FC_SEGMENT_2_GROUP                              = "FC_SEGMENT_2_GROUP";
    public static final String FC_SEGMENT_3_GROUP                              = "FC_SEGMENT_3_GROUP";
    public static final String FC_SEGMENT_4_GROUP                              = "FC_SEGMENT_4_GROUP";
    public static final String FC_SEGMENT_5_GROUP                              = "FC_SEGMENT_5_GROUP";
    public static final String FC_SEGMENT_6_GROUP                              = "FC_SEGMENT_6_GROUP";
    public static final String FC_SEGMENT_7_GROUP                              = "FC_SEGMENT_7_GROUP";
    public static final String FC_SEGMENT_8_GROUP                              = "FC_SEGMENT_8_GROUP";
    public static final String FC_SEGMENT_9_GROUP                              = "FC_SEGMENT_9_GROUP";
    public static final String FC_SEGMENT_10_GROUP                             = "FC_SEGMENT_10_GROUP";
    /**
     * These ten names differ from the group names above only by the missing _GROUP suffix. A typo
     * between the two sets still compiles, so check which one a query expects.
     */
    public static final String FD_SEGMENT_1_NAME                               = "FD_SEGMENT_1_NAME";
    public static final String FD_SEGMENT_2_NAME                               = "FD_SEGMENT_2_NAME";
    public static final String FD_SEGMENT_3_NAME                               = "FD_SEGMENT_3_NAME";
    public static final String FD_SEGMENT_4_NAME                               = "FD_SEGMENT_4_NAME";
    public static final String FD_SEGMENT_5_NAME                               = "FD_SEGMENT_5_NAME";
    public static final String FD_SEGMENT_6_NAME                               = "FD_SEGMENT_6_NAME";
    public static final String FD_SEGMENT_7_NAME                               = "FD_SEGMENT_7_NAME";
    public static final String FD_SEGMENT_8_NAME                               = "FD_SEGMENT_8_NAME";
    public static final String FD_SEGMENT_9_NAME                               = "FD_SEGMENT_9_NAME";
    public static final String FD_SEGMENT_10_NAME                              = "FD_SEGMENT_10_NAME";
    /**
     * FC_ACCOUNT and FC_ENTITY share the FC_ prefix with the segment constants, while the
     * GA_ACCOUNT entries carry code, name and type under a separate prefix.
     */
    public static final String FC_ACCOUNT                                      = "FC_ACCOUNT";
    public static final String GA_ACCOUNT_CODE                                 = "GA_ACCOUNT_CODE";
    public static final String GA_ACCOUNT_NAME                                 = "GA_ACCOUNT_NAME";
    public static final String GA_ACCOUNT_TYPE                                 = "GA_ACCOUNT_TYPE";
    public static final String FC_ENTITY                                       = "FC_ENTITY";
	/**
	 * Aligned with tabs rather than spaces, but otherwise a plain literal whose value equals its
	 * name.
	 */
	public static final String FC_CCY 										   = "FC_CCY";
    public static final String FC_SEGMENT_1                                    = "FC_SEGMENT_1";
    public static final String FC_SEGMENT_2                                    = "FC_SEGMENT_2";
    public static final String FC_SEGMENT_3                                    = "FC_SEGMENT_3";
    public static final String FC_SEGMENT_4                                    = "FC_SEGMENT_4";
    public static final String FC_SEGMENT_5                                    = "FC_SEGMENT_5";
    public static final String FC_SEGMENT_6                                    = "FC_SEGMENT_6";
    public static final String FC_SEGMENT_7                                    = "FC_SEGMENT_7";
    public static final String FC_SEGMENT_8                                    = "FC_SEGMENT_8";
    public static final String FC_SEGMENT_9                                    = "FC_SEGMENT_9";
    public static final String FC_SEGMENT_10                                   = "FC_SEGMENT_10";
    /**
     * The currency names come in plain and _LOOKUP pairs for base and local, while transaction
     * currency has only the _LOOKUP form here.
     */
    public static final String ENT_BASE_CCY                                    = "ENT_BASE_CCY";
    public static final String ENT_LOCAL_CCY                                   = "ENT_LOCAL_CCY";
    public static final String ENT_BASE_CCY_LOOKUP                             = "ENT_BASE_CCY_LOOKUP";
    public static final String ENT_LOCAL_CCY_LOOKUP                            = "ENT_LOCAL_CCY_LOOKUP";
    public static final String TRAN_CCY_LOOKUP                                 = "TRAN_CCY_LOOKUP";
    /**
     * FDB_BALANCE_DATE and FDB_BALANCE_DATE_ID are distinct strings, so a date filter and an id
     * filter must each use the matching constant.
     */
    public static final String FDB_BALANCE_DATE                                = "FDB_BALANCE_DATE";
	public static final String FDB_BALANCE_DATE_ID                             = "FDB_BALANCE_DATE_ID";
	/**
	 * The literal has a stray space before its semicolon, which does not affect the value
	 * "REPORT_DATE".
	 */
	public static final String REPORT_DATE                                     = "REPORT_DATE" ;
    public static final String ED_DATE                                         = "ED_DATE";
    public static final String ENT_BUSINESS_DATE                               = "ENT_BUSINESS_DATE";
	/**
	 * Unlike its neighbours, this value is an SQL expression and not a bare name. Wherever it is
	 * placed, the database strips leading and trailing spaces from EDB_ENTITY before using the
	 * value, and in a select list the result column is not labelled EDB_ENTITY unless an alias is
	 * added.
	 */
	public static final String EDB_ENTITY                                      = "TRIM(EDB_ENTITY)";
	/**
	 * The FDB balance family is a grid of three currency sets (TRAN, BASE, LOCAL) times four
	 * periods (LTD, YTD, MTD, DAILY_MOVEMENT), giving twelve constants. Picking the base
	 * year-to-date figure, for example, means BASE crossed with YTD, which is
	 * FDB_BASE_YTD_BALANCE.
	 */
	public static final String FDB_TRAN_LTD_BALANCE                            = "FDB_TRAN_LTD_BALANCE";
    public static final String FDB_TRAN_YTD_BALANCE                            = "FDB_TRAN_YTD_BALANCE";
    public static final String FDB_TRAN_MTD_BALANCE                            = "FDB_TRAN_MTD_BALANCE";
    public static final String FDB_TRAN_DAILY_MOVEMENT                         = "FDB_TRAN_DAILY_MOVEMENT";
    public static final String FDB_BASE_LTD_BALANCE                            = "FDB_BASE_LTD_BALANCE";
    public static final String FDB_BASE_YTD_BALANCE                            = "FDB_BASE_YTD_BALANCE" ;
    public static final String FDB_BASE_MTD_BALANCE                            = "FDB_BASE_MTD_BALANCE";
    public static final String FDB_BASE_DAILY_MOVEMENT                         = "FDB_BASE_DAILY_MOVEMENT";
    public static final String FDB_LOCAL_LTD_BALANCE                           = "FDB_LOCAL_LTD_BALANCE";
    public static final String FDB_LOCAL_YTD_BALANCE                           = "FDB_LOCAL_YTD_BALANCE";
    public static final String FDB_LOCAL_MTD_BALANCE                           = "FDB_LOCAL_MTD_BALANCE";
    public static final String FDB_LOCAL_DAILY_MOVEMENT                        = "FDB_LOCAL_DAILY_MOVEMENT" ;
    /**
     * FDB_FAK_ID and JL_FAK_ID further down are separate strings, so balance and journal-line
     * queries each need their own constant.
     */
    public static final String FDB_FAK_ID                                      = "FDB_FAK_ID";
    public static final String FDB_BALANCE_TYPE                                = "FDB_BALANCE_TYPE";
    /**
     * This is a second TRIM expression, matching EDB_ENTITY. Comparing the two therefore compares
     * trimmed values on both sides, and " A" and "A " would both match "A".
     */
    public static final String FDB_ENTITY                                      = "TRIM(FDB_ENTITY)";
    /**
     * The lookup names number their segment before the _LKP suffix, unlike FAK_SEG1 to FAK_SEG10
     * further down, which have no underscore before the digit.
     */
    public static final String SEGMENT_1_LKP                                   = "SEGMENT_1_LKP";
    public static final String SEGMENT_2_LKP                                   = "SEGMENT_2_LKP";
    public static final String SEGMENT_3_LKP                                   = "SEGMENT_3_LKP";
    public static final String SEGMENT_4_LKP                                   = "SEGMENT_4_LKP";
    public static final String SEGMENT_5_LKP                                   = "SEGMENT_5_LKP";
    public static final String SEGMENT_6_LKP                                   = "SEGMENT_6_LKP";
    public static final String SEGMENT_7_LKP                                   = "SEGMENT_7_LKP";
    public static final String SEGMENT_8_LKP                                   = "SEGMENT_8_LKP";
    public static final String SEGMENT_9_LKP                                   = "SEGMENT_9_LKP";
    public static final String SEGMENT_10_LKP                                  = "SEGMENT_10_LKP";
	/**
	 * The JL_ family mirrors the FDB and FC sets for journal lines: a fak id, value and effective
	 * dates, entity, ten segments, account and three currencies.
	 */
	public static final String JL_FAK_ID									   = "JL_FAK_ID";
	public static final String JL_VALUE_DATE                                   = "JL_VALUE_DATE";
	public static final String JL_ENTITY                                       = "JL_ENTITY";
	public static final String JL_SEGMENT_1                                    = "JL_SEGMENT_1";
	public static final String JL_SEGMENT_2                                    = "JL_SEGMENT_2";
	public static final String JL_SEGMENT_3                                    = "JL_SEGMENT_3";
	public static final String JL_SEGMENT_4                                    = "JL_SEGMENT_4";
	public static final String JL_SEGMENT_5                                    = "JL_SEGMENT_5";
	public static final String JL_SEGMENT_6                                    = "JL_SEGMENT_6";
	public static final String JL_SEGMENT_7                                    = "JL_SEGMENT_7";
	public static final String JL_SEGMENT_8                                    = "JL_SEGMENT_8";
	public static final String JL_SEGMENT_9                                    = "JL_SEGMENT_9";
	public static final String JL_SEGMENT_10                                   = "JL_SEGMENT_10";
	public static final String JL_ACCOUNT                                      = "JL_ACCOUNT";
	public static final String JL_TRAN_CCY                                     = "JL_TRAN_CCY";
	public static final String JL_BASE_CCY                                     = "JL_BASE_CCY";
	public static final String JL_LOCAL_CCY                                    = "JL_LOCAL_CCY";
	public static final String JL_EFFECTIVE_DATE								= "JL_EFFECTIVE_DATE";
	/**
	 * These three mirror the ENT_ and TRAN_ lookup names above but carry the JL_ prefix, so they
	 * are distinct strings.
	 */
	public static final String JL_BASE_CCY_LOOKUP                              = "JL_BASE_CCY_LOOKUP";
	public static final String JL_LOCAL_CCY_LOOKUP                             = "JL_LOCAL_CCY_LOOKUP";
	public static final String JL_TRAN_CCY_LOOKUP                              = "JL_TRAN_CCY_LOOKUP";
	/**
	 * HEADER and LAST_ROW_IN_GROUP carry no table prefix, unlike the surrounding column-style
	 * names.
	 */
	public static final String HEADER                                          = "HEADER";
	public static final String LAST_ROW_IN_GROUP                               = "LAST_ROW_IN_GROUP";
	/**
	 * Each amount set (BASE, TRAN, LOCAL) has four forms: plain, _SUM, _GROUP and _TOTAL. BASE and
	 * LOCAL also have a _RATE name, but TRAN has none, so there are fourteen amount and rate
	 * constants in all.
	 */
	public static final String JL_BASE_AMOUNT                                  = "JL_BASE_AMOUNT";
	public static final String JL_BASE_AMOUNT_SUM                              = "JL_BASE_AMOUNT_SUM";
	public static final String JL_BASE_AMOUNT_GROUP                            = "JL_BASE_AMOUNT_GROUP";
	public static final String JL_BASE_AMOUNT_TOTAL                            = "JL_BASE_AMOUNT_TOTAL";
	public static final String JL_BASE_RATE                                    = "JL_BASE_RATE";
	public static final String JL_TRAN_AMOUNT                                  = "JL_TRAN_AMOUNT";
	public static final String JL_TRAN_AMOUNT_SUM                              = "JL_TRAN_AMOUNT_SUM";
	public static final String JL_TRAN_AMOUNT_GROUP                            = "JL_TRAN_AMOUNT_GROUP";
	public static final String JL_TRAN_AMOUNT_TOTAL                            = "JL_TRAN_AMOUNT_TOTAL";
	public static final String JL_LOCAL_AMOUNT                                 = "JL_LOCAL_AMOUNT";
	public static final String JL_LOCAL_AMOUNT_SUM                             = "JL_LOCAL_AMOUNT_SUM";
	public static final String JL_LOCAL_AMOUNT_GROUP                           = "JL_LOCAL_AMOUNT_GROUP";
	public static final String JL_LOCAL_AMOUNT_TOTAL                           = "JL_LOCAL_AMOUNT_TOTAL";
	public static final String JL_LOCAL_RATE                                   = "JL_LOCAL_RATE";
	public static final String JL_DESCRIPTION                                  = "JL_DESCRIPTION";
	/**
	 * The attribute family runs from 1 to 5, while the reference family below runs from 1 to 10.
	 * These ranges differ from the ten-member segment families.
	 */
	public static final String JL_ATTRIBUTE_1                                  = "JL_ATTRIBUTE_1";
	public static final String JL_ATTRIBUTE_2                                  = "JL_ATTRIBUTE_2";
	public static final String JL_ATTRIBUTE_3                                  = "JL_ATTRIBUTE_3";
	public static final String JL_ATTRIBUTE_4                                  = "JL_ATTRIBUTE_4";
	public static final String JL_ATTRIBUTE_5                                  = "JL_ATTRIBUTE_5";
	/**
	 * JL_JRNL_HDR_ID and JL_JRNL_LINE_NUMBER are separate names, so a header id and a line number
	 * are read through different constants.
	 */
	public static final String JL_JRNL_HDR_ID                                  = "JL_JRNL_HDR_ID";
	public static final String JL_JRNL_LINE_NUMBER                             = "JL_JRNL_LINE_NUMBER";
	public static final String JL_REFERENCE_1                                  = "JL_REFERENCE_1";
	public static final String JL_REFERENCE_2                                  = "JL_REFERENCE_2";
	public static final String JL_REFERENCE_3                                  = "JL_REFERENCE_3";
	public static final String JL_REFERENCE_4                                  = "JL_REFERENCE_4";
	public static final String JL_REFERENCE_5                                  = "JL_REFERENCE_5";
	public static final String JL_REFERENCE_6                                  = "JL_REFERENCE_6";
	public static final String JL_REFERENCE_7                                  = "JL_REFERENCE_7";
	public static final String JL_REFERENCE_8                                  = "JL_REFERENCE_8";
	public static final String JL_REFERENCE_9                                  = "JL_REFERENCE_9";
	public static final String JL_REFERENCE_10                                 = "JL_REFERENCE_10";
	public static final String JL_SOURCE_JRNL_ID                               = "JL_SOURCE_JRNL_ID";
	public static final String JL_JRNL_STATUS                                  = "JL_JRNL_STATUS";
    /**
     * JF_MIME_TYPE is the only constant with the JF_ prefix.
     */
    public static final String JF_MIME_TYPE                                    = "JF_MIME_TYPE";

    /**
     * The values of these four selectors drop the SELECT_ prefix, so SELECT_DAILY equals "DAILY".
     * Comparisons against incoming text must use the value and not the field name. None of them
     * can equal SELECT_SUM or SELECT_DETAILS, whose values keep the prefix.
     */
    public static final String SELECT_DAILY 							= "DAILY";
    public static final String SELECT_YTD 								= "YTD";
    public static final String SELECT_MTD 								= "MTD";
    public static final String SELECT_LTD                               = "LTD";

    /**
     * ENT_ENTITY and ENT_ENTITY_SHORT_CODE are plain names, with no TRIM wrapper like the one on
     * EDB_ENTITY and FDB_ENTITY.
     */
    public static final String ENT_ENTITY								= "ENT_ENTITY";
    public static final String ENT_ENTITY_SHORT_CODE					= "ENT_ENTITY_SHORT_CODE";

	/**
	 * The values run from FAK_SEG1 to FAK_SEG10 with no underscore before the number, so text
	 * built as "FAK_SEG_" plus a number would match none of them.
	 */
	public static final String FAK_SEG1 = "FAK_SEG1";
	public static final String FAK_SEG2 = "FAK_SEG2";
	public static final String FAK_SEG3 = "FAK_SEG3";
	public static final String FAK_SEG4 = "FAK_SEG4";
	public static final String FAK_SEG5 = "FAK_SEG5";
	public static final String FAK_SEG6 = "FAK_SEG6";
	public static final String FAK_SEG7 = "FAK_SEG7";
	public static final String FAK_SEG8 = "FAK_SEG8";
	public static final String FAK_SEG9 = "FAK_SEG9";
	public static final String FAK_SEG10 = "FAK_SEG10";

	public static final String COUNTER = "COUNTER";
	/**
	 * These three values are mixed case, and "Per 0" contains a space. A case-sensitive equals
	 * call matches only that exact text, so "MADJ" does not equal MADJ.
	 */
	public static final String MADJ = "Madj";
	public static final String STAN = "Stan";
	public static final String PER_0 = "Per 0";

	/**
	 * Both values equal their field names, which keeps them apart from the short DAILY, YTD, MTD
	 * and LTD selector values.
	 */
	public static final String SELECT_SUM = "SELECT_SUM";
	public static final String SELECT_DETAILS = "SELECT_DETAILS";

	/**
	 * The four ZERO_ markers use the same period words as the selectors, but their values keep the
	 * ZERO_ prefix.
	 */
	public static final String ZERO_DAILY = "ZERO_DAILY";
	public static final String ZERO_MTD = "ZERO_MTD";
	public static final String ZERO_YTD = "ZERO_YTD";
	public static final String ZERO_LTD = "ZERO_LTD";

	/**
	 * These ten fields are not compile-time constants. Reading any of them runs class
	 * initialisation, which calls DatabaseUserName.getGui() once per field in declaration order,
	 * and the resulting strings are then fixed while this class is loaded. If getGui() returns
	 * "X", segment 1 becomes "X.vw_ui_segment_1_val_to_lkp". If it returns null, Java string
	 * concatenation yields "null.vw_ui_segment_1_val_to_lkp". If it throws, initialisation fails,
	 * and later uses of the class raise NoClassDefFoundError.
	 */
	public static final String GUI_LKP_TO_ID_SEGMENT_1_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_1_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_2_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_2_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_3_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_3_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_4_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_4_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_5_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_5_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_6_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_6_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_7_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_7_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_8_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_8_val_to_lkp";
	public static final String GUI_LKP_TO_ID_SEGMENT_9_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_9_val_to_lkp";
	/**
	 * The segment number sits in the middle of each view name, so segment 10 gives
	 * "vw_ui_segment_10_val_to_lkp" after the prefix and dot.
	 */
	public static final String GUI_LKP_TO_ID_SEGMENT_10_VIEW= DatabaseUserName.getGui() + ".vw_ui_segment_10_val_to_lkp";

}
