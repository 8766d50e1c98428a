/*
 * Collects the SQL text and row mapping for general ledger accounts: column-name constants, fixed
 * queries over the live, pending-authorisation, audit and alias tables, and two static helpers.
 * getFilteredGlAccountsSQLStatement adds an optional WHERE clause and an ORDER BY to
 * GL_ACC_BASE_SELECT_ACCOUNTS, then returns the text with its list of bind values.
 * populateAccountDataObject turns rows fetched by that query, or by the other queries, into
 * AccountDO objects, looking up each column by a GA_ constant. Every query therefore aliases its
 * columns, whatever the table, to the GA_ names, and those aliases must stay in step with the
 * constants.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Has only static members and keeps no per-instance state. The schema prefixes in the query
 * strings come from DatabaseUserName calls inside static final initialisers, so they run once when
 * the class is initialised and the query text stays fixed after that.
 */
public class AccountSQLUtils
{

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AccountSQLUtils.class);

    public static Object synchroAccount = new Object();
    /**
     * Column names used as keys into a Row by populateAccountDataObject. Any query whose result is
     * mapped that way must expose exactly these names, which is why the authorisation-table SELECT
     * list renames each GAA_ column to its GA_ form.
     */
    public static final String GA_ACCOUNT_CODE = "GA_ACCOUNT_CODE";
    public static final String GA_ACCOUNT_NAME = "GA_ACCOUNT_NAME";
    public static final String GA_ACCOUNT_TYPE = "GA_ACCOUNT_TYPE";
    public static final String GA_EVENT = "GA_EVENT";
    public static final String GA_PROFIT_LOSS_CLITYPE1 = "GA_PROFIT_LOSS_CLITYPE1";
    public static final String GA_ACCOUNT_ADJUSTMENT_TYPE = "GA_ACCOUNT_ADJUSTMENT_TYPE";
    public static final String GA_ACCOUNT_PARENT = "GA_ACCOUNT_PARENT";
    public static final String GA_ACCOUNT_ID = "GA_ACCOUNT_ID";
    public static final String GA_ACTIVE = "GA_ACTIVE";
    public static final String GA_AUTH_BY = "GA_AUTH_BY";
    public static final String GA_AUTH_STATUS = "GA_AUTH_STATUS";
    public static final String GA_INPUT_TIME = "GA_INPUT_TIME";
    public static final String GA_VALID_FROM = "GA_VALID_FROM";
    public static final String GA_VALID_TO = "GA_VALID_TO";
    public static final String GA_DELETE_TIME = "GA_DELETE_TIME";
    public static final String GA_INPUT_BY = "GA_INPUT_BY";
    public static final String GA_CONTROL_ACCOUNT_FLAG = "GA_CONTROL_ACCOUNT_FLAG";
    public static final String GA_ACCOUNT_GROUPING = "GA_ACCOUNT_GROUPING";
    public static final String GA_ACCOUNT_REPORTING_TYP1 = "GA_ACCOUNT_REPORTING_TYP1";
    public static final String GA_ACCOUNT_CLASS = "GA_ACCOUNT_CLASS";
    public static final String GA_ACCOUNT_REPORTING_TYP2 = "GA_ACCOUNT_REPORTING_TYP2";
    public static final String GA_CLIENT_TEXT1 = "GA_CLIENT_TEXT1";
    public static final String GA_CLIENT_TEXT2 = "GA_CLIENT_TEXT2";
    public static final String GA_CLIENT_TEXT3 = "GA_CLIENT_TEXT3";
    public static final String GA_CLIENT_TEXT4 = "GA_CLIENT_TEXT4";
    public static final String GA_CLIENT_TEXT5 = "GA_CLIENT_TEXT5";
    public static final String GA_CLIENT_TEXT6 = "GA_CLIENT_TEXT6";
    public static final String GA_CLIENT_TEXT7 = "GA_CLIENT_TEXT7";
    public static final String GA_CLIENT_TEXT8 = "GA_CLIENT_TEXT8";
    public static final String GA_CLIENT_TEXT9 = "GA_CLIENT_TEXT9";
    public static final String GA_CLIENT_TEXT10 = "GA_CLIENT_TEXT10";
    public static final String GA_ACCOUNT_OWNER = "GA_ACCOUNT_OWNER";
    public static final String GA_REVALUATION_IND = "GA_REVALUATION_IND";

    public static final String GA_YEAR_END_CLEARDOWN_IND = "GA_YEAR_END_CLEARDOWN_IND";

    public static final String GA_FAK_SEGMENT_FLAG_1 = "GA_FAK_SEGMENT_FLAG_1";
    public static final String GA_FAK_SEGMENT_FLAG_2 = "GA_FAK_SEGMENT_FLAG_2";
    public static final String GA_FAK_SEGMENT_FLAG_3 = "GA_FAK_SEGMENT_FLAG_3";
    public static final String GA_FAK_SEGMENT_FLAG_4 = "GA_FAK_SEGMENT_FLAG_4";
    public static final String GA_FAK_SEGMENT_FLAG_5 = "GA_FAK_SEGMENT_FLAG_5";
    public static final String GA_FAK_SEGMENT_FLAG_6 = "GA_FAK_SEGMENT_FLAG_6";
    public static final String GA_FAK_SEGMENT_FLAG_7 = "GA_FAK_SEGMENT_FLAG_7";
    public static final String GA_FAK_SEGMENT_FLAG_8 = "GA_FAK_SEGMENT_FLAG_8";
    public static final String GA_FAK_SEGMENT_FLAG_9 = "GA_FAK_SEGMENT_FLAG_9";
    public static final String GA_FAK_SEGMENT_FLAG_10 = "GA_FAK_SEGMENT_FLAG_10";

    public static final String GA_EBA_SEGMENT_FLAG_1 = "GA_EBA_SEGMENT_FLAG_1";
    public static final String GA_EBA_SEGMENT_FLAG_2 = "GA_EBA_SEGMENT_FLAG_2";
    public static final String GA_EBA_SEGMENT_FLAG_3 = "GA_EBA_SEGMENT_FLAG_3";
    public static final String GA_EBA_SEGMENT_FLAG_4 = "GA_EBA_SEGMENT_FLAG_4";
    public static final String GA_EBA_SEGMENT_FLAG_5 = "GA_EBA_SEGMENT_FLAG_5";
    /**
     * These name computed columns, not table columns. ACTION_TYPE holds a pending row's
     * insert/update/delete flag, or the literal 'X' for rows from the live or audit tables.
     * OUTSTANDING_CHANGES holds a count of pending authorisation rows for each account.
     */
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String OUTSTANDING_CHANGES = "OUTSTANDING_CHANGES";

    public static final String GA_CLIENT_INDICATOR1 = "GA_CLIENT_INDICATOR1";
    public static final String GA_CLIENT_INDICATOR2 = "GA_CLIENT_INDICATOR2";
    public static final String GA_CLIENT_INDICATOR3 = "GA_CLIENT_INDICATOR3";
    public static final String GA_CLIENT_INDICATOR4 = "GA_CLIENT_INDICATOR4";
    public static final String GA_CLIENT_INDICATOR5 = "GA_CLIENT_INDICATOR5";
    public static final String GA_ACCOUNT_SHORT_NAME = "GA_ACCOUNT_SHORT_NAME";
    /**
     * Column names of the account alias table, as listed in GL_ACC_SELECT_ACCOUNT_ALIASES. The
     * pending alias table uses a GLA_ prefix instead, as the uniqueness and outstanding-change
     * queries show.
     */
    public static final String GL_ACCOUNT_ALIAS = "GL_ACCOUNT_ALIAS";
    public static final String GL_GA_ACCOUNT_CODE = "GL_GA_ACCOUNT_CODE";
    public static final String GL_ACCOUNT_ALIAS_DESC = "GL_ACCOUNT_ALIAS_DESC";
    public static final String GL_ACC_ALIAS_ID = "GL_ACC_ALIAS_ID";
    public static final String GL_AUTH_BY = "GL_AUTH_BY";
    public static final String GL_AUTH_STATUS = "GL_AUTH_STATUS";
    public static final String GL_INPUT_TIME = "GL_INPUT_TIME";
    public static final String GL_VALID_FROM = "GL_VALID_FROM";
    public static final String GL_VALID_TO = "GL_VALID_TO";
    public static final String GL_DELETE_TIME = "GL_DELETE_TIME";
    public static final String GL_INPUT_BY = "GL_INPUT_BY";
    public static final String GL_ACTIVE = "GL_ACTIVE";

    //---------------------------------------------------------------
    //Account side
    //---------------------------------------------------------------
    //Column list for Account authorisation records, aliased to the
    //GL Account column names
    public static final String GL_ACC_BASE_ACCOUNT_AUTH_DETAILS =
        "SELECT " +
        "GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE, " +
        "      GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME, " +
        "      GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE,  " +
        "      GAA_EVENT AS GA_EVENT,  " +
        "      GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1,  " +
        "      GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE,  " +
        "      GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT,  " +
        "      GAA_ACCOUNT_ID AS GA_ACCOUNT_ID,  " +
        "      GAA_ACTIVE AS GA_ACTIVE,  " +
        "      GAA_AUTH_BY AS GA_AUTH_BY,  " +
        "      GAA_AUTH_STATUS AS GA_AUTH_STATUS,  " +
        "      GAA_INPUT_TIME AS GA_INPUT_TIME,  " +
        "      GAA_VALID_FROM AS GA_VALID_FROM,  " +
        "      GAA_VALID_TO AS GA_VALID_TO,  " +
        "      GAA_DELETE_TIME AS GA_DELETE_TIME,  " +
        "      GAA_INPUT_BY AS GA_INPUT_BY,  " +
        "      GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG,  " +
        "      GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2,  " +
        "      GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1,  " +
        "      GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2,  " +
        "      GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3,  " +
        "      GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4,  " +
        "      GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5,  " +
        "      GAA_CLIENT_TEXT6 AS GA_CLIENT_TEXT6,  " +
        "      GAA_CLIENT_TEXT7 AS GA_CLIENT_TEXT7,  " +
        "      GAA_CLIENT_TEXT8 AS GA_CLIENT_TEXT8,  " +
        "      GAA_CLIENT_TEXT9 AS GA_CLIENT_TEXT9,  " +
        "      GAA_CLIENT_TEXT10 AS GA_CLIENT_TEXT10,  " +
        "      GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER,  " +
        "      GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING,  " +
        "      GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS,  " +
        "      GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND,  " +
        "      GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1,  " +
        "      GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1,  " +
        "      GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2,  " +
        "      GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3,  " +
        "      GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4,  " +
        "      GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5,  " +
        "      GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6,  " +
        "      GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7,  " +
        "      GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8,  " +
        "      GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9,  " +
        "      GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10,  " +
        "      GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1,  " +
        "      GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2,  " +
        "      GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3,  " +
        "      GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4,  " +
        "      GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5,  " +
        "      GAA_REVALUATION_IND AS GA_REVALUATION_IND,  " +
        "      GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1,  " +
        "      GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2,  " +
        "      GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3,  " +
        "      GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4,  " +
        "      GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5,  " +
        "      GAA_ACCOUNT_SHORT_NAME AS GA_ACCOUNT_SHORT_NAME " +
        "";


    //SQL statement to retrieve Account audit records for the
    //Account request DO
    public static final String GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS =
        "SELECT " +
        "GA_ACCOUNT_CODE, " +
        "       GA_ACCOUNT_NAME, " +
        "       GA_ACCOUNT_TYPE, " +
        "       GA_EVENT, " +
        "       GA_PROFIT_LOSS_CLITYPE1, " +
        "       GA_ACCOUNT_ADJUSTMENT_TYPE, " +
        "       GA_ACCOUNT_PARENT, " +
        "       GA_ACCOUNT_ID, " +
        "       GA_ACTIVE, " +
        "       GA_AUTH_BY, " +
        "       GA_AUTH_STATUS, " +
        "       GA_INPUT_TIME, " +
        "       GA_VALID_FROM, " +
        "       GA_VALID_TO, " +
        "       GA_DELETE_TIME, " +
        "       GA_INPUT_BY, " +
        "       GA_CONTROL_ACCOUNT_FLAG, " +
        "       GA_ACCOUNT_REPORTING_TYP2, " +
        "       GA_CLIENT_TEXT1, " +
        "       GA_CLIENT_TEXT2, " +
        "       GA_CLIENT_TEXT3, " +
        "       GA_CLIENT_TEXT4, " +
        "       GA_CLIENT_TEXT5, " +
        "       GA_CLIENT_TEXT6, " +
        "       GA_CLIENT_TEXT7, " +
        "       GA_CLIENT_TEXT8, " +
        "       GA_CLIENT_TEXT9, " +
        "       GA_CLIENT_TEXT10, " +
        "       GA_ACCOUNT_OWNER, " +
        "       GA_ACCOUNT_GROUPING, " +
        "       GA_ACCOUNT_CLASS, " +
        "       GA_YEAR_END_CLEARDOWN_IND, " +
        "       GA_ACCOUNT_REPORTING_TYP1, " +
        "       GA_FAK_SEGMENT_FLAG_1, " +
        "       GA_FAK_SEGMENT_FLAG_2, " +
        "       GA_FAK_SEGMENT_FLAG_3, " +
        "       GA_FAK_SEGMENT_FLAG_4, " +
        "       GA_FAK_SEGMENT_FLAG_5, " +
        "       GA_FAK_SEGMENT_FLAG_6, " +
        "       GA_FAK_SEGMENT_FLAG_7, " +
        "       GA_FAK_SEGMENT_FLAG_8, " +
        "       GA_FAK_SEGMENT_FLAG_9, " +
        "       GA_FAK_SEGMENT_FLAG_10, " +
        "       GA_EBA_SEGMENT_FLAG_1, " +
        "       GA_EBA_SEGMENT_FLAG_2, " +
        "       GA_EBA_SEGMENT_FLAG_3, " +
        "       GA_EBA_SEGMENT_FLAG_4, " +
        "       GA_EBA_SEGMENT_FLAG_5, " +
        "       GA_REVALUATION_IND, " +
        "       GA_CLIENT_INDICATOR1, " +
        "       GA_CLIENT_INDICATOR2, " +
        "       GA_CLIENT_INDICATOR3, " +
        "       GA_CLIENT_INDICATOR4, " +
        "       GA_CLIENT_INDICATOR5, " +
        "       GA_ACCOUNT_SHORT_NAME " +
        "";

    /**
     * Returns code and 'code - name' description pairs for active accounts, sorted by code. The
     * Teradata variants further down wrap the name in coalesce(...,'') so that a null name is
     * supplied as an empty string inside the concatenation.
     */
    public static final String GL_ACC_SELECT_ACCOUNTS =
        "SELECT GA_ACCOUNT_CODE, " +
        "       GA_ACCOUNT_CODE||' - '||GA_ACCOUNT_NAME AS DESCRIPTION " +
        " FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
        " WHERE GA_ACTIVE = 'A' " +
        " ORDER BY " + GA_ACCOUNT_CODE;

    // Active custom accounts only
    public static final String GL_ACC_SELECT_CUSTOM_ACCOUNTS =
            "SELECT GA_ACCOUNT_CODE, " +
            "       GA_ACCOUNT_CODE||' - '||GA_ACCOUNT_NAME AS DESCRIPTION " +
            " FROM " + DatabaseUserName.getFdr() + ".FRV_CUSTOM_GL_ACCOUNT " +
            " WHERE GA_ACTIVE = 'A' " +
            " ORDER BY " + GA_ACCOUNT_CODE;

    // Active custom accounts linked to the roles of the given UI user
    public static final String GL_ACC_SELECT_CUSTOM_ACCOUNTS_VS_USER =
        "SELECT GA_ACCOUNT_CODE, " +
        "       GA_ACCOUNT_CODE||' - '||GA_ACCOUNT_NAME AS DESCRIPTION " +
        " FROM " + DatabaseUserName.getFdr() + ".FRV_CUSTOM_GL_ACCOUNT V_C_GL_A, " +
        		"\t\t" + DatabaseUserName.getGui() + ".T_UI_USER_ROLES UI_U_R , " +
        		"\t\t" + DatabaseUserName.getGui() + ".T_UI_ROLE_ACCOUNTS UI_R_A " +
        " WHERE GA_ACTIVE = 'A' " +
        "\tAND UI_R_A.ACCOUNT_CODE = V_C_GL_A.GA_ACCOUNT_CODE " +
        "\tAND UI_U_R.ROLE_ID = UI_R_A.ROLE_ID " +
        "\tAND UI_U_R.USER_ID = :1 "+
        " ORDER BY " + GA_ACCOUNT_CODE;

    /**
     * Returns the full history of one account, sorted by input time. Pending authorisation rows
     * (status 'N') are tagged with their insert/update/delete flag, and audit rows are tagged 'X'.
     * UNION ALL pairs columns by position, so the auth and audit SELECT lists must keep the same
     * 55 columns in the same order. Both branches take the account code from :1.
     */
    public static final String GL_ACC_SELECT_ACCOUNT_AUDIT_ALL =
        "SELECT * FROM (" +
        GL_ACC_BASE_ACCOUNT_AUTH_DETAILS +
        ",       GAA_INS_UPD_DEL_FLAG AS ACTION_TYPE " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
        " WHERE GAA_AUTH_STATUS = 'N' " +
        "   AND GAA_ACCOUNT_CODE = :1 " +
        "UNION ALL " +
        GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS +
        ",       'X' AS ACTION_TYPE " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_AUD " +
        " WHERE GA_ACCOUNT_CODE = :1 " +
        ") sel1 ORDER BY GA_INPUT_TIME ";


    //SQL statement to select Baseline records for
    //the GL Account report DO
    public static final String GL_ACC_BASE_GL_ACCOUNTS =
     GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS ;

    /**
     * This is a fragment, not a statement: its leading comma continues a SELECT list, and it then
     * supplies the FROM clause. Each live account is left-joined to the number of pending ('N')
     * rows for its code, counting both account edits and alias edits. For example, one pending
     * account change plus two pending alias changes gives 3. An account with nothing pending has
     * no match and gets a null count. Anything appended after this fragment, such as the WHERE in
     * GL_ACC_SELECT_ACCOUNT_DETAILS, applies to the joined result.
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
            "               ON GA_ACCOUNT_CODE = ACCOUNT_CODE " ;

    //SQL statement to select GL Account records matching
    //optional filter criteria
    public static final String GL_ACC_BASE_SELECT_ACCOUNTS =
        "SELECT * FROM (" +
        GL_ACC_BASE_ACCOUNT_AUTH_DETAILS +
        ",       GAA_INS_UPD_DEL_FLAG AS ACTION_TYPE" +
        ",        1 AS OUTSTANDING_CHANGES " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
        " WHERE GAA_INS_UPD_DEL_FLAG = 'I' " +
        "   AND GAA_AUTH_STATUS = 'N' " +
        "UNION ALL " +
        GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS +
        ",       'X' AS ACTION_TYPE " +
        GL_ACC_OUTSTANDING_CHANGES +
        " ) sel3 ";



    //SQL statement to select the account for a given
    //GL Account code
    public static final String GL_ACC_SELECT_ACCOUNT_DETAILS =
        GL_ACC_BASE_ACCOUNT_AUDIT_DETAILS +
        ",       'X' AS ACTION_TYPE " +
        GL_ACC_OUTSTANDING_CHANGES +
        " WHERE GA_ACCOUNT_CODE = :1 " ;


    /**
     * Returns a row if the code is in the live table or in a pending authorisation row. Callers
     * bind the code twice, as :1 and :2. When both hold the same value, UNION removes the
     * duplicate, so the result has at most one row. An empty result means neither table holds that
     * code.
     */
    public static final String GL_ACC_CHECK_UNIQUE_ACCOUNT_CODE =
        "SELECT GA_ACCOUNT_CODE ACCOUNT_CODE " +
        " FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
        " WHERE GA_ACCOUNT_CODE = :1 " +
        "UNION " +
        "SELECT GAA_ACCOUNT_CODE ACCOUNT_CODE" +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
        " WHERE GAA_AUTH_STATUS = 'N' " +
        "   AND GAA_ACCOUNT_CODE = :2 " ;





    //-----------------------------------------------
    //Account alias scripts
    //-----------------------------------------------

    public static final String GL_ACC_SELECT_ACCOUNT_ALIASES =
        "SELECT GL_ACCOUNT_ALIAS, " +
        "       GL_GA_ACCOUNT_CODE, " +
        "       GL_ACCOUNT_ALIAS_DESC, " +
        "       GL_ACC_ALIAS_ID, " +
        "       GL_AUTH_BY, " +
        "       GL_AUTH_STATUS, " +
        "       GL_INPUT_TIME, " +
        "       GL_VALID_FROM, " +
        "       GL_VALID_TO, " +
        "       GL_DELETE_TIME, " +
        "       GL_INPUT_BY, " +
        "       GL_ACTIVE " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_ALIAS" +
        " WHERE GL_ACTIVE = 'A' " +
        "  AND GL_GA_ACCOUNT_CODE = :1 " ;

    //SQL statement to check for a unique alias
    public static final String GL_ACC_CHECK_ACCOUNT_ALIAS_UNIQUE =
        "SELECT GL_ACCOUNT_ALIAS AS ACCOUNT_ALIAS " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_ALIAS" +
        " WHERE GL_ACCOUNT_ALIAS = :1 " +
        " UNION " +
        "SELECT GLA_ACCOUNT_ALIAS AS ACCOUNT_ALIAS " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS " +
        " WHERE GLA_ACCOUNT_ALIAS = :2 " +
        "  AND  GLA_AUTH_STATUS = 'N' " ;

    //SQL statement to count the GL Accounts with a given account code
    public static final String GL_ACC_SELECT_COUNT_GL_ACC_ID =
            "SELECT COUNT(*) GL_ACCOUNT_COUNT " +
            "FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
            "WHERE GA_ACCOUNT_CODE = :1 " ;



    //-----------------------------------------------
    //Teradata queries
    //-----------------------------------------------
    public static final String GL_ACC_SELECT_ACCOUNTS_TERADATA =
        "SELECT GA_ACCOUNT_CODE, " +
        "       GA_ACCOUNT_CODE||' - '|| coalesce(GA_ACCOUNT_NAME,'') AS DESCRIPTION " +
        " FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
        " WHERE GA_ACTIVE = 'A' " +
        " ORDER BY " + GA_ACCOUNT_CODE;

    // Active custom accounts only
    public static final String GL_ACC_SELECT_CUSTOM_ACCOUNTS_TERADATA =
            "SELECT GA_ACCOUNT_CODE, " +
            "       GA_ACCOUNT_CODE||' - '|| coalesce(GA_ACCOUNT_NAME,'') AS DESCRIPTION " +
            " FROM " + DatabaseUserName.getFdr() + ".FRV_CUSTOM_GL_ACCOUNT " +
            " WHERE GA_ACTIVE = 'A' " +
            " ORDER BY " + GA_ACCOUNT_CODE;

    // Active custom accounts linked to the roles of the given UI user
    public static final String GL_ACC_SELECT_CUSTOM_ACCOUNTS_VS_USER_TERADATA =
        "SELECT GA_ACCOUNT_CODE, " +
        "       GA_ACCOUNT_CODE||' - '|| coalesce(GA_ACCOUNT_NAME,'') AS DESCRIPTION " +
        " FROM " + DatabaseUserName.getFdr() + ".FRV_CUSTOM_GL_ACCOUNT V_C_GL_A, " +
        		"\t\t" + DatabaseUserName.getGui() + ".T_UI_USER_ROLES UI_U_R , " +
        		"\t\t" + DatabaseUserName.getGui() + ".T_UI_ROLE_ACCOUNTS UI_R_A " +
        " WHERE GA_ACTIVE = 'A' " +
        "\tAND UI_R_A.ACCOUNT_CODE = V_C_GL_A.GA_ACCOUNT_CODE " +
        "\tAND UI_U_R.ROLE_ID = UI_R_A.ROLE_ID " +
        "\tAND UI_U_R.USER_ID = :1 "+
        " ORDER BY " + GA_ACCOUNT_CODE;


    /**
     * Generate SQL statement for filtering GL Accounts
     * 
     * @param filter the filter criteria
     * @return the SQL statement and its list of bind parameters
     */
    public static Object[] getFilteredGlAccountsSQLStatement(AccountListDO filter)
    {
        // whereClause collects 'column LIKE :n AND ' fragments. It is appended to the statement
        // only if at least one criterion was supplied.
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        // Holds the bind values in the same order as their :n placeholders are numbered. It is
        // returned to the caller alongside the SQL.
        List<Object> params = new LinkedList<Object>();
        
        // GL_ACC_BASE_SELECT_ACCOUNTS wraps its union in SELECT * FROM (...) sel3, so the WHERE
        // added below filters pending inserts (flag 'I', status 'N') and live accounts alike
        // through the shared GA_ column names. Pending inserts carry OUTSTANDING_CHANGES fixed at
        // 1; live rows carry their joined count.
        sqlStatementString.append(GL_ACC_BASE_SELECT_ACCOUNTS);


        // A null or empty value skips this criterion. Each value is added to params before its
        // predicate is written, so params.size() is that value's 1-based bind number. For example,
        // setting only the account code and the active flag gives ' GA_ACCOUNT_CODE LIKE :1 AND
        // GA_ACTIVE LIKE :2 AND ' with two params. Writing the predicate first would number every
        // placeholder one too low.
        if ((filter.getAccountCode() != null) && !"".equals(filter.getAccountCode()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getAccountCode(), false));
            whereClause.append(" GA_ACCOUNT_CODE LIKE :" + params.size() + " AND ");
        }

        // Follows the same pattern as the code. The name's placeholder number depends on how many
        // earlier criteria were set: :1 when the code is empty, :2 otherwise.
        if ((filter.getName() != null) && !"".equals(filter.getName()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getName(), false));
            
            whereClause.append(" GA_ACCOUNT_NAME LIKE :" + params.size() + " AND ");                
        }

        // The account type, like the code, name and parent, is matched on its whole value, unlike
        // the class and grouping below.
        if ((filter.getAccountType() != null)
            && !"".equals(filter.getAccountType()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getAccountType(), false));            
            whereClause.append(" GA_ACCOUNT_TYPE LIKE :" + params.size() + " AND ");                
        }

        if ((filter.getAccountClass() != null)
            && !"".equals(filter.getAccountClass()))
        {            
            // Only the first whitespace-separated token of the class value is matched. A value
            // such as 'ASSET Asset accounts' is searched as 'ASSET'.
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getAccountClass().split("\\s+")[0], false));
            
            whereClause.append(" GA_ACCOUNT_CLASS LIKE :" + params.size() + " AND ");
        }

        // The grouping is cut to its first token in the same way as the class, so any text after
        // the first whitespace is ignored.
        if ((filter.getAccountGrouping() != null)
            && !"".equals(filter.getAccountGrouping()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getAccountGrouping().split("\\s+")[0], false));            
            whereClause.append(" GA_ACCOUNT_GROUPING LIKE :" + params.size() + " AND ");                
        }

        if ((filter.getAccountParent() != null)
            && !"".equals(filter.getAccountParent()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getAccountParent(), false));            
            whereClause.append(" GA_ACCOUNT_PARENT LIKE :" + params.size() + " AND ");                
        }

        // The active flag is matched like the other criteria, not fixed to 'A' as in the dropdown
        // queries. Which accounts come back therefore depends on the value the caller supplies.
        if ((filter.getActive() != null)
            && !"".equals(filter.getActive()))
        {
            params.add(
                SDRFilteredQueryHelper.prepareSearchStringForOracleDB(
                    filter.getActive(), false));            
            whereClause.append(" GA_ACTIVE LIKE :" + params.size() + " AND ");                
        }


        // Every predicate ends in ' AND ', so the accumulated clause goes through
        // SDRFilteredQueryHelper.removeToken with that token before it follows WHERE. With no
        // criteria set, the statement stays unfiltered.
        if (whereClause.length() != 0)
        {
            sqlStatementString.append(" WHERE ");
            sqlStatementString.append(
                SDRFilteredQueryHelper.removeToken(whereClause, " AND ").toString());
        }

        // The ORDER BY comes after the sel3 alias and any WHERE, so it sorts the merged pending
        // and live rows together.
        sqlStatementString.append(" ORDER BY GA_ACCOUNT_CODE ");
        // Element 0 is the SQL String and element 1 is the List of bind values. Callers must cast
        // each element and bind the values in list order.
        return new Object[] {sqlStatementString.toString(), params};
    }

    /**
     * Builds a new AccountDO from a Row keyed by the GA_ aliases, so it accepts rows from any
     * query here that uses the shared SELECT lists. Most columns are cast directly to String or
     * Date. A null column just leaves the field null, but a non-null value of another type raises
     * ClassCastException. java.sql.Timestamp values pass the Date casts because Timestamp extends
     * java.util.Date.
     */
    public static AccountDO populateAccountDataObject(Row r)
    {
        Object data = null;
        AccountDO accountDO = new AccountDO();
        accountDO.setAccountCode((String) r.get(GA_ACCOUNT_CODE));
        accountDO.setName((String) r.get(GA_ACCOUNT_NAME));
        accountDO.setAccountType((String) r.get(GA_ACCOUNT_TYPE));
        accountDO.setEvent((String) r.get(GA_EVENT));
        accountDO.setProfitLossType((String) r.get(GA_PROFIT_LOSS_CLITYPE1));

        // Adjustment type and account ID are read as plain Objects and converted with toString, so
        // any non-null type works. For example, a BigDecimal 12 becomes "12", and null stays null
        // instead of failing a cast.
        data = r.get(GA_ACCOUNT_ADJUSTMENT_TYPE);
        accountDO.setAccountAdjustmentType(
            data == null ? null : data.toString());
        accountDO.setAccountParent((String)
            r.get(GA_ACCOUNT_PARENT));
        data = r.get(GA_ACCOUNT_ID);

        accountDO.setAccountId(
            data == null ? null : data.toString());
        // The same column fills both the active value and its original copy. They start equal and
        // differ only if one of them is changed later.
        accountDO.setActive((String) r.get(GA_ACTIVE));
        accountDO.setOriginalActive((String) r.get(GA_ACTIVE));
        accountDO.setAuthorisedBy((String) r.get(GA_AUTH_BY));
        accountDO.setStatus((String) r.get(GA_AUTH_STATUS));
        accountDO.setInputTime((Date) r.get(GA_INPUT_TIME));
        accountDO.setValidFrom((Date) r.get(GA_VALID_FROM));
        accountDO.setValidTo((Date) r.get(GA_VALID_TO));
        accountDO.setDeleteTime((Date) r.get(GA_DELETE_TIME));
        accountDO.setInputBy((String) r.get(GA_INPUT_BY));
        accountDO.setControlAccountFlag(
            (String) r.get(GA_CONTROL_ACCOUNT_FLAG));
        accountDO.setReportingType2(
            (String) r.get(GA_ACCOUNT_REPORTING_TYP2));
        accountDO.setClientText1((String) r.get(GA_CLIENT_TEXT1));
        accountDO.setClientText2((String) r.get(GA_CLIENT_TEXT2));
        accountDO.setClientText3((String) r.get(GA_CLIENT_TEXT3));
        accountDO.setClientText4((String) r.get(GA_CLIENT_TEXT4));
        accountDO.setClientText5((String) r.get(GA_CLIENT_TEXT5));
        accountDO.setClientText6((String) r.get(GA_CLIENT_TEXT6));
        accountDO.setClientText7((String) r.get(GA_CLIENT_TEXT7));
        accountDO.setClientText8((String) r.get(GA_CLIENT_TEXT8));
        accountDO.setClientText9((String) r.get(GA_CLIENT_TEXT9));
        accountDO.setClientText10((String) r.get(GA_CLIENT_TEXT10));
        accountDO.setAccountOwner((String) r.get(GA_ACCOUNT_OWNER));
        accountDO.setAccountGrouping((String) r.get(GA_ACCOUNT_GROUPING));
        accountDO.setAccountClass((String) r.get(GA_ACCOUNT_CLASS));
        accountDO.setYearEndCleardown(
            (String) r.get(GA_YEAR_END_CLEARDOWN_IND));
        accountDO.setReportingType1(
            (String) r.get(GA_ACCOUNT_REPORTING_TYP1));

        accountDO.setFakSegmentFlag1((String) r.get(GA_FAK_SEGMENT_FLAG_1));
        accountDO.setFakSegmentFlag2((String) r.get(GA_FAK_SEGMENT_FLAG_2));
        accountDO.setFakSegmentFlag3((String) r.get(GA_FAK_SEGMENT_FLAG_3));
        accountDO.setFakSegmentFlag4((String) r.get(GA_FAK_SEGMENT_FLAG_4));
        accountDO.setFakSegmentFlag5((String) r.get(GA_FAK_SEGMENT_FLAG_5));
        accountDO.setFakSegmentFlag6((String) r.get(GA_FAK_SEGMENT_FLAG_6));
        accountDO.setFakSegmentFlag7((String) r.get(GA_FAK_SEGMENT_FLAG_7));
        accountDO.setFakSegmentFlag8((String) r.get(GA_FAK_SEGMENT_FLAG_8));
        accountDO.setFakSegmentFlag9((String) r.get(GA_FAK_SEGMENT_FLAG_9));
        accountDO.setFakSegmentFlag10((String) r.get(GA_FAK_SEGMENT_FLAG_10));
        accountDO.setEbeSegmentFlag1((String) r.get(GA_EBA_SEGMENT_FLAG_1));
        accountDO.setEbeSegmentFlag2((String) r.get(GA_EBA_SEGMENT_FLAG_2));
        accountDO.setEbeSegmentFlag3((String) r.get(GA_EBA_SEGMENT_FLAG_3));
        accountDO.setEbeSegmentFlag4((String) r.get(GA_EBA_SEGMENT_FLAG_4));
        accountDO.setEbeSegmentFlag5((String) r.get(GA_EBA_SEGMENT_FLAG_5));
        accountDO.setRevaluationFlag(
            (String) r.get(GA_REVALUATION_IND));

        accountDO.setClientIndicator1(
            (String) r.get(GA_CLIENT_INDICATOR1));
        accountDO.setClientIndicator2(
            (String) r.get(GA_CLIENT_INDICATOR2));
        accountDO.setClientIndicator3(
            (String) r.get(GA_CLIENT_INDICATOR3));
        accountDO.setClientIndicator4(
            (String) r.get(GA_CLIENT_INDICATOR4));
        accountDO.setClientIndicator5(
            (String) r.get(GA_CLIENT_INDICATOR5));
        // Short name is the last of the 55 columns shared by both base SELECT lists. Any columns
        // after it depend on which query produced the row.
        accountDO.setShortName((String) r.get(GA_ACCOUNT_SHORT_NAME));
        //if there are more columns then get these as well
        if (r.size() > 44)
        {
            // Reached only when r.size() is above 44. Rows from the audit-history, filter and
            // details queries carry the pending row's flag here, or 'X' for live and audit rows.
            accountDO.setDataState((String) r.get(ACTION_TYPE));
        }        
        if (r.size() > 45)
        {
            // Read only when r.size() is above 45. The count arrives as a BigDecimal. Null, which
            // the left join in GL_ACC_OUTSTANDING_CHANGES gives an account with nothing pending,
            // becomes 0. A pending insert from the filter query carries the literal 1.
            data = r.get(OUTSTANDING_CHANGES);
            accountDO.setOutstandingChanges(data == null ? 0 : ((BigDecimal)data).intValue());
        }        
        // A new AccountDO is created on every call, so each row maps to its own object.
        return accountDO;
    }

}
