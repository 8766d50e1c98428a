package uk.co.cybenex.fulcrum.sql;

/**
 * SQL text constants for queries on general ledger accounts, aliases and pending
 * authorisation changes.
 */
public interface FdrConstantsTeradata {
    // ======================================================
    // SQL constants

    public static final String GL_ACC_BASE_ACCOUNT_AUTH_DETAILS =
        "SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE," +
        "       GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME," +
        "       GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE," +
        "        GAA_EVENT AS GA_EVENT," +
        "        GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1," +
        "        GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE," +
        "        GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT," +
        "        GAA_ACCOUNT_ID AS GA_ACCOUNT_ID," +
        "        GAA_ACTIVE AS GA_ACTIVE," +
        "        GAA_AUTH_BY AS GA_AUTH_BY," +
        "        GAA_AUTH_STATUS AS GA_AUTH_STATUS," +
        "        GAA_INPUT_TIME AS GA_INPUT_TIME," +
        "        GAA_VALID_FROM AS GA_VALID_FROM," +
        "        GAA_VALID_TO AS GA_VALID_TO," +
        "        GAA_DELETE_TIME AS GA_DELETE_TIME," +
        "        GAA_INPUT_BY AS GA_INPUT_BY," +
        "        GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG," +
        "        GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2," +
        "        GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1," +
        "        GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2," +
        "        GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3," +
        "        GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4," +
        "        GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5," +
        "        GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6," +
        "        GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7," +
        "        GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8," +
        "        GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9," +
        "        GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10," +
        "        GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER," +
        "        GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING," +
        "        GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS," +
        "        GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND," +
        "        GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1," +
        "        GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1," +
        "        GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2," +
        "        GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3," +
        "        GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4," +
        "        GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5," +
        "        GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6," +
        "        GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7," +
        "        GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8," +
        "        GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9," +
        "        GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10," +
        "        GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1," +
        "        GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2," +
        "        GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3," +
        "        GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4," +
        "        GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5," +
        "        GAA_REVALUATION_IND AS GA_REVALUATION_IND," +
        "        GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1," +
        "        GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2," +
        "        GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3," +
        "        GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4," +
        "        GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5 ";

    /**
     * Select list only, with no FROM clause; the caller must append the source table. The trailing
     * space keeps appended text from running into the last column name. Unlike
     * GL_ACC_BASE_ACCOUNT_AUTH_DETAILS, this list ends with GA_ACCOUNT_SHORT_NAME, so the two give
     * 55 and 54 columns and cannot be swapped for each other in a positional union.
     */
    public static final String GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS =
        "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME ";

    /**
     * Fragment that starts with a comma, so it must follow a select list with no trailing comma.
     * It adds the OUTSTANDING_CHANGES column and the FROM clause for FR_GL_ACCOUNT. It ends after
     * the ON condition so callers can append a WHERE or ORDER BY. The inner query counts rows
     * awaiting authorisation (status 'N') across the account and alias authorisation tables. UNION
     * ALL keeps duplicate codes, so every pending row is counted: one pending account row plus two
     * pending alias rows for the same code gives 3. The outer join still returns accounts with
     * nothing pending, but their OUTSTANDING_CHANGES is NULL rather than 0.
     * DatabaseUserName.getFdr() is a method call, so this is not a compile-time constant. The
     * schema name is read once, when the interface is initialised, and later changes to it are not
     * seen.
     */
    public static final String GL_ACC_OUTSTANDING_CHANGES =
        ",        OUTSTANDING_CHANGES " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
        "       LEFT OUTER JOIN " +
        "           (SELECT COUNT(*) AS OUTSTANDING_CHANGES, " +
        "                   ACCOUNT_CODE " +
        "              FROM (SELECT GAA_ACCOUNT_CODE AS ACCOUNT_CODE " +
        "                      FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
        "                     WHERE GAA_AUTH_STATUS = 'N' " +
        "                    UNION ALL " +
        "                    SELECT GLA_GA_ACCOUNT_CODE AS ACCOUNT_CODE " +
        "                      FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS " +
        "                     WHERE GLA_AUTH_STATUS = 'N' ) sel1 " +
        "               GROUP BY ACCOUNT_CODE) sel2 " +
        "               ON GA_ACCOUNT_CODE = ACCOUNT_CODE ";

    /**
     * Lists live accounts together with new accounts that are still awaiting authorisation. The
     * first branch takes only pending inserts ('I' with status 'N'), so its TYPE is always 'I' and
     * its OUTSTANDING_CHANGES is fixed at 1. The second branch marks live accounts with TYPE 'X'
     * and takes their count from GL_ACC_OUTSTANDING_CHANGES. UNION ALL matches columns by position
     * and takes output names from the first branch. This is why the GAA_ columns there are aliased
     * to GA_ names, and why any column added to one branch must go in the same place in the other.
     * A pending insert whose code also exists in FR_GL_ACCOUNT is not merged with it; it appears
     * as a separate row.
     */
    public static final String GL_ACC_BASE_SELECT_ACCOUNTS =
        "SELECT * FROM " +
                "(SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE," +
                "       GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME," +
                "       GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE," +
                "        GAA_EVENT AS GA_EVENT," +
                "        GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1," +
                "        GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT," +
                "        GAA_ACCOUNT_ID AS GA_ACCOUNT_ID," +
                "        GAA_ACTIVE AS GA_ACTIVE," +
                "        GAA_AUTH_BY AS GA_AUTH_BY," +
                "        GAA_AUTH_STATUS AS GA_AUTH_STATUS," +
                "        GAA_INPUT_TIME AS GA_INPUT_TIME," +
                "        GAA_VALID_FROM AS GA_VALID_FROM," +
                "        GAA_VALID_TO AS GA_VALID_TO," +
                "        GAA_DELETE_TIME AS GA_DELETE_TIME," +
                "        GAA_INPUT_BY AS GA_INPUT_BY," +
                "        GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG," +
                "        GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2," +
                "        GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1," +
                "        GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2," +
                "        GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3," +
                "        GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4," +
                "        GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5," +
                "        GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6," +
                "        GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7," +
                "        GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8," +
                "        GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9," +
                "        GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10," +
                "        GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER," +
                "        GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING," +
                "        GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS," +
                "        GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND," +
                "        GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1," +
                "        GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1," +
                "        GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2," +
                "        GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3," +
                "        GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4," +
                "        GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5," +
                "        GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6," +
                "        GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7," +
                "        GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8," +
                "        GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9," +
                "        GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10," +
                "        GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1," +
                "        GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2," +
                "        GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3," +
                "        GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4," +
                "        GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5," +
                "        GAA_REVALUATION_IND AS GA_REVALUATION_IND," +
                "        GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1," +
                "        GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2," +
                "        GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3," +
                "        GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4," +
                "        GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5 " +
                ",       GAA_INS_UPD_DEL_FLAG AS TYPE," +
                "        1 AS OUTSTANDING_CHANGES " +
                "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
                " WHERE GAA_INS_UPD_DEL_FLAG = 'I' " +
                "   AND GAA_AUTH_STATUS = 'N' " +
                "UNION ALL " +
                "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME " +
                "" +
                ",       'X' AS TYPE " +
                GL_ACC_OUTSTANDING_CHANGES +
                " ORDER BY GA_ACCOUNT_CODE) ";

    /**
     * Fetches one live account with its pending-change count. The single parameter is the account
     * code. The WHERE clause is appended after the join's ON condition, so it filters the joined
     * rows rather than the join itself. Only FR_GL_ACCOUNT is searched, so a code that exists only
     * as a pending insert returns no row. TYPE is always 'X' here. OUTSTANDING_CHANGES is NULL
     * when nothing is pending for the account.
     */
    public static final String GL_ACC_SELECT_ACCOUNT_DETAILS  =
        "SELECT GA_ACCOUNT_CODE," +
                "        GA_ACCOUNT_NAME," +
                "        GA_ACCOUNT_TYPE," +
                "        GA_EVENT," +
                "        GA_PROFIT_LOSS_CLITYPE1," +
                "        GA_ACCOUNT_ADJUSTMENT_TYPE," +
                "        GA_ACCOUNT_PARENT," +
                "        GA_ACCOUNT_ID," +
                "        GA_ACTIVE," +
                "        GA_AUTH_BY," +
                "        GA_AUTH_STATUS," +
                "        GA_INPUT_TIME," +
                "        GA_VALID_FROM," +
                "        GA_VALID_TO," +
                "        GA_DELETE_TIME," +
                "        GA_INPUT_BY," +
                "        GA_CONTROL_ACCOUNT_FLAG," +
                "        GA_ACCOUNT_REPORTING_TYP2," +
                "        GA_CLIENT_TEXT1," +
                "        GA_CLIENT_TEXT2," +
                "        GA_CLIENT_TEXT3," +
                "        GA_CLIENT_TEXT4," +
                "        GA_CLIENT_TEXT5," +
                "        GA_CLIENT_TEXT6," +
                "        GA_CLIENT_TEXT7," +
                "        GA_CLIENT_TEXT8," +
                "        GA_CLIENT_TEXT9," +
                "        GA_CLIENT_TEXT10," +
                "        GA_ACCOUNT_OWNER," +
                "        GA_ACCOUNT_GROUPING," +
                "        GA_ACCOUNT_CLASS," +
                "        GA_YEAR_END_CLEARDOWN_IND," +
                "        GA_ACCOUNT_REPORTING_TYP1," +
                "        GA_FAK_SEGMENT_FLAG_1," +
                "        GA_FAK_SEGMENT_FLAG_2," +
                "        GA_FAK_SEGMENT_FLAG_3," +
                "        GA_FAK_SEGMENT_FLAG_4," +
                "        GA_FAK_SEGMENT_FLAG_5," +
                "        GA_FAK_SEGMENT_FLAG_6," +
                "        GA_FAK_SEGMENT_FLAG_7," +
                "        GA_FAK_SEGMENT_FLAG_8," +
                "        GA_FAK_SEGMENT_FLAG_9," +
                "        GA_FAK_SEGMENT_FLAG_10," +
                "        GA_EBA_SEGMENT_FLAG_1," +
                "        GA_EBA_SEGMENT_FLAG_2," +
                "        GA_EBA_SEGMENT_FLAG_3," +
                "        GA_EBA_SEGMENT_FLAG_4," +
                "        GA_EBA_SEGMENT_FLAG_5," +
                "        GA_REVALUATION_IND," +
                "        GA_CLIENT_INDICATOR1," +
                "        GA_CLIENT_INDICATOR2," +
                "        GA_CLIENT_INDICATOR3," +
                "        GA_CLIENT_INDICATOR4," +
                "        GA_CLIENT_INDICATOR5," +
                "        GA_ACCOUNT_SHORT_NAME " +
                "" +
                ",       'X' AS TYPE " +
                GL_ACC_OUTSTANDING_CHANGES +
                " WHERE GA_ACCOUNT_CODE = ? ";

    /**
     * Reads only FR_GL_ACCOUNT_ALIAS, so aliases that exist only in the authorisation table are
     * not returned. The single parameter is the owning account code. There is no ORDER BY, so the
     * order of the returned rows is not fixed.
     */
    public static final String GL_ACC_SELECT_ACCOUNT_ALIASES =
        "SELECT GL_ACCOUNT_ALIAS," +
        "        GL_GA_ACCOUNT_CODE," +
        "        GL_ACCOUNT_ALIAS_DESC," +
        "        GL_ACC_ALIAS_ID," +
        "        GL_AUTH_BY," +
        "        GL_AUTH_STATUS," +
        "        GL_INPUT_TIME," +
        "        GL_VALID_FROM," +
        "        GL_VALID_TO," +
        "        GL_DELETE_TIME," +
        "        GL_INPUT_BY," +
        "        GL_ACTIVE " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_ALIAS" +
        " WHERE GL_GA_ACCOUNT_CODE = ? ";


}
