/*
 * Holds the Teradata SQL text for user administration, logon checks, password history, action
 * audit, feed monitoring, system status and adjustment-group privileges, plus integer codes for
 * audited user actions. Every field is implicitly public static final, but the strings built from
 * DatabaseUserName.getGui(), getFdr() and the feed.monitor.max.rows message (with "50" passed as
 * the fallback) are not compile-time constants. Those calls therefore run once, when the interface
 * is first initialized, and the schema names and row limit stay fixed after that. Templates with
 * {n} slots double each SQL quote, as MessageFormat-style formatting expects, while templates
 * without slots use plain single quotes.
 */
package uk.co.cybenex.fulcrum.sql;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * TERADATA Constants load of SQL
 * this class <i>shall</i> be generic to load the user management sql.
 */

public interface CoreConstantsTeradata {


    // User Actions type Constants Reference Constants
    int USR_MGT_ACTION_TYPE_CHANGE_PWD = 1;
    /**
     * The action codes are the values written into uaa_uat_id through the {1} slot of the
     * audit-log insert, so each must stay distinct and keep its number once audit rows exist. The
     * recent-password-change count query compares UAA_UAT_ID with the literal 1 rather than the
     * change-password constant, so renumbering that constant would stop the count from seeing new
     * change-password rows. A logon is recorded as 2.
     */
    int USR_MGT_ACTION_TYPE_LOGON = 2;
    /**
     * Logoff is audited as 3; no template in this interface filters on 3, so its meaning is
     * carried only by the audit rows written with it.
     */
    int USR_MGT_ACTION_TYPE_LOGOFF = 3;
    /**
     * A failed logon is audited as 4. That audit row is separate from the wrong-password counter
     * on IS_USER, which the increment template raises by case-insensitive name and the reset
     * template sets back to 0 by id, so writing this code alone leaves the counter unchanged.
     */
    int USR_MGT_ACTION_TYPE_FAILED_LOGON = 4;
    /**
     * Code 5 marks an account change. The amend templates update IS_USER, T_UI_USER_DETAILS and
     * IS_GROUPUSER in three separate statements, and none of them writes an audit row itself.
     */
    int USR_MGT_ACTION_TYPE_ACCOUNT_CHANGED = 5;
    /**
     * Code 6 marks a lockout. The lock templates set isusr_account_lockout to 1, either by
     * case-insensitive name or by id. The enable template sets it back to 0 and also sets
     * isusr_passwd_change_req to 1 in the same statement.
     */
    int USR_MGT_ACTION_TYPE_ACCOUNT_LOCKED = 6;
    /**
     * Code 7 marks a deletion. The delete templates STEP 1 to STEP 7 each remove one user's rows
     * from a single table, keyed by the id in {0}: roles, entities, details, group membership, the
     * IS_USER row, password history and departments. Each is a separate statement, so a partial
     * run leaves the remaining tables populated.
     */
    int USR_MGT_ACTION_TYPE_ACCOUNT_DELETED = 7;

    //Checks Logon
    String USR_MGT_CHECK_LOGON =
            " SELECT mtu_id, mtu_password " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    "WHERE UPPER(mtu_name) = UPPER(''{0}'') ";

    /**
     * Unlike the plain logon check, this returns only mtu_id and no password column, so a row here
     * shows only that the name exists in UIV_USERS. Both sides go through UPPER, so {0} = jsmith
     * becomes UPPER('jsmith') after formatting and matches a stored JSmith. The uniqueness check
     * uses the same UPPER comparison, so both agree on which names count as equal. No row means
     * the name is unknown.
     */
    String USR_MGT_CHECK_LOGON_SSO =
            " SELECT mtu_id " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    "WHERE UPPER(mtu_name) = UPPER(''{0}'') ";


    // Get Account Status
    String USR_MGT_LOCK_ACCOUNT_STATUS =
            " SELECT mtu_account_locked " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    "WHERE UPPER(mtu_name) = UPPER(''{0}'') ";

    // Get Failed number of password Attempts
    String USR_MGT_GET_PASSWORD_ATTEMPTS = " SELECT mtu_pwd_attempts " +
            " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
            "WHERE UPPER(mtu_name) = UPPER(''{0}'') ";

    // Get MAX Number of passwords Attempts
    String USR_MGT_GET_MAX_PASSWORD_ATTEMPTS =
            " SELECT isopt_value " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_OPTIONS " +
                    "WHERE UPPER(isopt_name) = 'ATTEMPTS_BEFORE_LOCKOUT' ";

    // Get MAX User ID
    String USR_MGT_GET_USER_MAX_ID =
            "SELECT MAX(isusr_id) " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_USER ";

    // Get Group ID
    String USR_MGT_GET_GROUP_ID =
            "SELECT isgrp_id " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_GROUP " +
                    "WHERE UPPER(isgrp_name) = UPPER(''{0}'') ";

    //Select user Details
    String USR_MGT_SELECT_USER_DETAILS =
            "SELECT mtu_id,        " +
                    "mtu_name,        " +
                    "TRIM(LEADING FROM mtu_first_name) ||'' ''||mtu_last_name,        " +
                    "mtu_department,       " +
                    "mtu_email_address,        " +
                    "mtu_default_entity,        " +
                    "mtu_first_name,        " +
                    "mtu_last_name,        " +
                    "mtu_description,        " +
                    "mtu_group,        " +
                    "''default'' as mtu_kind,        " +
                    "mtu_pwd_expiry_period,        " +
                    "mtu_account_locked,        " +
                    "mtu_department_name " +
                    "  FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    " WHERE UPPER(mtu_name) = UPPER(''{0}'') ";

    // Select all tasks that a user is allowed to process
    String USR_MGT_SELECT_USERS_ALLOWED_TASKS_LIST =
            " SELECT UNIQUE(turt.task_id), " +
                    "     tuit.task_description " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES tuur, " +
                    "      " + DatabaseUserName.getGui() + ".T_UI_ROLE_TASKS turt, " +
                    "      " + DatabaseUserName.getGui() + ".T_UI_TASKS tuit " +
                    "WHERE tuur.user_id= {0} " +
                    "  AND tuur.role_id = turt.role_id " +
                    "  AND turt.task_id = tuit.task_id ";


    //Select all User Entities.
    String USR_MGT_SELECT_USER_ENTITIES =
            " SELECT tuue.entity_id,"
                    + " coalesce(supl.PL_PARTY_LEGAL_CLICODE, '' '')||'' - ''||coalesce(supl.pl_full_legal_name,'' '') as descript"
                    + "  FROM "
                    + DatabaseUserName.getGui()
                    + ".T_UI_USER_ENTITIES tuue "
                    + "         INNER JOIN "
                    + DatabaseUserName.getFdr()
                    + ".FR_PARTY_LEGAL supl "
                    + "           ON supl.pl_party_legal_id = tuue.entity_id "
                    + " WHERE tuue.user_id= {0} "
                    + " ORDER BY case when supl.pl_full_legal_name  is null then 1 else 0 end, UPPER(descript)  asc";

    // Select all User Departments.
    String USR_MGT_SELECT_USER_DEPARTMENTS =
            "SELECT tuud.department_id, "+
                    "coalesce(tud.DEPARTMENT_NAME , '' '')|| '' - ''||tuud.department_id " +
                    "FROM "+ DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS tuud " +
                    "INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_DEPARTMENTS tud " +
                    "ON tud.DEPARTMENT_ID = tuud.DEPARTMENT_ID " +
                    "WHERE tuud.user_id= {0} " +
                    "ORDER BY case when tud.DEPARTMENT_NAME is null then 1 else 0 end, tud.DEPARTMENT_NAME asc";

    // Selects All Disabled Entities
    String USR_MGT_SELECT_DISABLED_ENTITIES =
            " SELECT T_UI_DISABLED_ENTITY  " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_DISABLED_ENTITIES " +
                    " ORDER BY T_UI_DISABLED_ENTITY";

    // Count T_UI_DISABLED_ENTITIES records.
    String USR_MGT_SELECT_CAN_AUTHORISE =
            " SELECT COUNT(*) COUNT_DISABLED " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_DISABLED_ENTITIES";

    // Select All Party Legal Entities in the System.
    String USR_MGT_SELECT_ALL_ENTITIES =
            "SELECT pl_party_legal_id,  " +
                    "COALESCE(PL_PARTY_LEGAL_CLICODE, ' ')||' - '||COALESCE(pl_full_legal_name,' ') AS descript " +
                    " FROM "+ DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL " +
                    "WHERE pl_pt_party_type_id=9 " +
                    "ORDER BY case when pl_full_legal_name is null then 1 else 0 end, UPPER(descript) asc";

    // Select the roles assigned to a user.
    String USR_MGT_SELECT_USER_ROLES =
            "SELECT tuur.role_id, " +
                    "      tuir.role_description " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES tuur " +
                    "        INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_ROLES tuir " +
                    "          ON tuur.role_id = tuir.role_id " +
                    "WHERE tuur.USER_ID= {0} " +
                    "ORDER BY tuir.role_description";

    // Selects all the tasks.
    String USR_MGT_SELECT_ALL_TASKS =
            " SELECT task_id, " +
                    "       task_description " +
                    "  FROM " + DatabaseUserName.getGui() + ".T_UI_TASKS";

    /**
     * Shared body for user queries: a column list followed by FROM UIV_USERS, with no SELECT
     * keyword and no WHERE clause. Users prepend "SELECT " and append a condition, as the
     * get-user-by-id template does to produce SELECT ... UIV_USERS WHERE mtu_id = {0}. The
     * trailing space after UIV_USERS keeps the appended WHERE from fusing with the view name.
     * Readers that fetch by position depend on the order of these 19 columns. This field must stay
     * declared above every field that concatenates it, because an interface field initializer
     * cannot use a later field by simple name.
     */
    String USR_MGT_USERS_BASE =
            " mtu_id,       " +
                    "mtu_name,       " +
                    "mtu_client_name,       " +
                    "mtu_first_name,       " +
                    "mtu_last_name,       " +
                    "mtu_description,       " +
                    "mtu_group,       " +
                    "mtu_default_entity,       " +
                    "mtu_department,       " +
                    "mtu_email_address,       " +
                    "mtu_session_count,       " +
                    "mtu_pwd_change_req,       " +
                    "mtu_pwd_expiry_period,       " +
                    "mtu_pwd_last_changed,       " +
                    "mtu_pwd_attempts,       " +
                    "mtu_account_locked,       " +
                    "mtu_last_logon,       " +
                    "mtu_days_acct_unused,       " +
                    "mtu_department_name " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS ";

    // gets user details
    String USR_MGT_GET_USER_BY_ID =
            "SELECT COUNT(*) check_user FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS" +
                    " WHERE USER_ID = {0} ";

    // Selects user by Id
    String USR_MGT_GET_USER =
            "SELECT " + USR_MGT_USERS_BASE +
                    "WHERE mtu_id = {0} ";

    // Returns a User if its name is unique
    String USR_MGT_CHECK_USER_UNIQUE =
            "SELECT 1 " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    "WHERE UPPER(mtu_name) = UPPER(''{0}'') ";

    // SQL statement to get all users security roles
    String USR_MGT_SELECT_ALL_ROLES =
            "SELECT role_id, " +
                    "      role_description " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_ROLES " +
                    "ORDER BY role_description ";

    // Gets List of departments from database
    String USER_MGT_SELECT_ALL_DEPT_SQL =
            "SELECT department_id, " +
                    "      department_name " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_DEPARTMENTS " +
                    "ORDER BY department_name";

    //Gets List of groups from database
    String USER_MGT_SELECT_ALL_GROUPS_SQL =
            "SELECT isgrp_id, " +
                    "      isgrp_name " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_GROUP";

    // Selects Ownership Count for selected USER
    String USER_MGT_SELECT_OBJECT_COUNT_SQL =
            "SELECT COUNT(*) " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_PERMISSIONS " +
                    "WHERE isp_owner= {0}";

    // Selects Count if the User is an Administrator
    String USER_MGT_SELECT_ADMIN_COUNT_SQL =
            "SELECT COUNT(*) " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER isgu " +
                    "        INNER JOIN " + DatabaseUserName.getFdr() + ".IS_GROUP isgr " +
                    "          ON isgr.isgrp_id = isgu.isgu_grp_ref " +
                    "WHERE isgr.isgrp_kind = 0 " +
                    "  AND isgu.isgu_usr_ref = {0}";

    // Selects the Last Login for a supplied user.
    String USR_MGT_SELECT_LAST_SUCCESSFUL_LOGIN_DATE =
            "SELECT islh_login_date " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_LOGINHISTORY " +
                    "WHERE islh_user_id = {0} " +
                    "  AND islh_entry = 2 ";

    // Selects the encrypted Password for a MD5 compare
    String USR_MGT_SELECT_MD5_ENCRYPTED_PASSWORD =
            "SELECT isusr_passwd " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "WHERE isusr_id= {0} ";


    // Check User's password matches provided password
    String USR_MGT_CHECK_CURRENT_PASSWORD =
            "SELECT mtu_password " +
                    "  FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    " WHERE mtu_id = {0} ";

    //  Check password has expired for a user.
    String USR_MGT_HAS_PASSWORD_EXPIRED =
            "SELECT 1 " +
                    " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
                    "WHERE mtu_id = {0} " +
                    "  AND ( ( ({1} (timestamp) ) > mtu_pwd_last_changed +( INTERVAL ''1'' DAY * mtu_pwd_expiry_period) ) " +
                    "         OR mtu_pwd_change_req = 1)";

    // Check to see if the User Password is a new or has it been used

    String USR_MGT_SELECT_PREVIOUS_PASSWORD =
            "SELECT isph_passwd " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
                    "WHERE isph_user_id = {0} ";

    // Pick Least Password Changed Entry AND see if It equals the Max Password entries allowed
    String USR_MGT_SELECT_PREVIOUS_PASSWORD_ENTRIES =
            "SELECT isph_entry " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
                    "WHERE isph_user_id = {0} ";

    // Gets the Max Password History Length
    String USR_MGT_MAX_PASSWORD_HISTORY_LENGTH =
            "SELECT isopt_value " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_OPTIONS " +
                    "WHERE UPPER(isopt_name) = 'PASSWD_HISTORY_LENGTH' ";

    // Counts the recent password changes made by the user.
    String USR_MGT_IS_PWD_CHANGE_ALLOWED =
            "SELECT COUNT(*) " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ACTION_AUDIT tuaa " +
                    "      INNER JOIN " + DatabaseUserName.getFdr() + ".IS_USER isus " +
                    "         ON tuaa.user_id = isus.isusr_id " +
                    "WHERE tuaa.USER_ID = {0} " +
                    "  AND tuaa.UAA_UAT_ID = 1 " +
                    "  AND isus.ISUSR_PASSWD_CHANGE_REQ = 0 " +
                    "  and ((current_timestamp - tuaa.INPUT_TIME) year(4))<2 " +
                    "  and ((current_timestamp - tuaa.INPUT_TIME) day(4))<2 " +
                    "  AND ((current_timestamp - tuaa.INPUT_TIME) hour(4))<23 ";

    // Returns the User ID for a user name
    String USR_MGT_GET_USER_ID =
            "SELECT isusr_id " +
                    " FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "WHERE UPPER(isusr_name) = UPPER(''{0}'') ";

    //Inserts a User Role into ROLES table.
    String USR_MGT_INSERT_USER_ROLE =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
                    "(" +
                    " user_id, " +
                    " role_id  " +
                    ") " +
                    "VALUES " +
                    "(" +
                    " {0}," +
                    " ''{1}''" +
                    ")";

    // Increments the password wrong attempt counter.
    String USR_MGT_INCREMENT_PASSWORD_ATTEMPTS =
            " UPDATE " + DatabaseUserName.getFdr() + ".is_user" +
                    "  SET isusr_wrong_passwd_count = isusr_wrong_passwd_count + 1 " +
                    "WHERE UPPER(isusr_name) = UPPER(''{0}'') ";

    // Inserts an Entity into T_UI_USER_ENTITIES table.

    String USR_MGT_INSERT_USER_ENTITY =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
                    "(" +
                    " user_id, " +
                    " entity_id " +
                    ") " +
                    "VALUES " +
                    "(" +
                    " {0}," +
                    " ''{1}'' " +
                    ")";

    // Inserts an Department into T_UI_USER_DEPARTMENTS table.
    String USR_MGT_INSERT_USER_DEPARTMENT =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
                    "(" +
                    " user_id, " +
                    " DEPARTMENT_ID " +
                    ") " +
                    "VALUES " +
                    "(" +
                    " {0}," +
                    " ''{1}'' " +
                    ")";

    // Removes Entity associated with user into T_UI_USER_ENTITIES table for the user being updated.

    String USR_MGT_DELETE_USER_ENTITIES =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
                    "WHERE user_id = {0} ";

    // Removes Department associated with user into T_UI_USER_DEPARTMENTS table for the user being updated.

    String USR_MGT_DELETE_USER_DEPARTMENTS =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
                    "WHERE user_id = {0} ";

    // Removes Role associated with user into T_UI_USER_ROLES table.

    String USR_MGT_DELETE_T_UI_USER_DETAILS =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
                    "WHERE user_id = {0} ";

    // Removes Group associated with user into IS_GROUPUSER

    String USR_MGT_DELETE_IS_GROUPUSER =
            "DELETE  FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
                    "WHERE isgu_usr_ref = {0} ";

    // Removes User from IS_USER details.

    String USR_MGT_DELETE_IS_USER =
            "DELETE  FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "WHERE isusr_id = {0} ";

    //** STEP 1 removes user role details
    String USR_MGT_DELETE_USER_STEP_1 =
            " DELETE    FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
                    "  WHERE user_id = {0} ";

    //**STEP 2 removes user entity details
    String USR_MGT_DELETE_USER_STEP_2 =
            " DELETE    FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
                    "  WHERE user_id = {0} ";



    // STEP 3 removes rest of user details
    String USR_MGT_DELETE_USER_STEP_3 =
            " DELETE    FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS " +
                    "  WHERE user_id = {0} ";



    // STEP 4 removes is_user group details
    String USR_MGT_DELETE_USER_STEP_4 =
            " DELETE    FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
                    "  WHERE isgu_usr_ref = {0} ";


    // STEP 5 removes is_user details
    String USR_MGT_DELETE_USER_STEP_5 =
            " DELETE    FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "  WHERE isusr_id = {0} ";


    // STEP 6 removes Password  details
    String USR_MGT_DELETE_USER_STEP_6 =
            " DELETE    FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
                    "  WHERE ISPH_USER_ID = {0} ";


    // STEP 7 removes Departments details
    String USR_MGT_DELETE_USER_STEP_7 =
            " DELETE    FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
                    "  WHERE USER_ID = {0} ";



    // Create user STEP 1 inserts records into IS_USER table
    String USR_MGT_CREATE_USER_STEP_1 =
            " INSERT INTO " + DatabaseUserName.getFdr() + ".IS_USER " +
                    " (" +
                    "  isusr_id, " +
                    "  isusr_name, " +
                    "  isusr_lock, " +
                    "  isusr_pms_pid, " +
                    "  isusr_client_code, " +
                    "  isusr_privileges, " +
                    "  isusr_passwd, " +
                    "  isusr_passwd_change_req, " +
                    "  isusr_passwd_exp_period, " +
                    "  isusr_passwd_last_change, " +
                    "  isusr_description, " +
                    "  isusr_wrong_passwd_count, " +
                    "  isusr_account_lockout " +
                    " ) " +
                    " VALUES " +
                    " (" +
                    "  {0}, " +
                    "  ''{1}'', " +
                    "  0, " +
                    "  0," +
                    "  NULL, " +
                    "  0, " +
                    "  ''{2}'', " +
                    "  1, " +
                    "  ''{3}'', " +
                    "  NULL, " +
                    "  ''{4}'', " +
                    "  0, " +
                    "  0 " +
                    " ) ";



    // Create user STEP 2 inserts records into IS_GROUPUSER table
    String USR_MGT_CREATE_USER_STEP_2 =
            " INSERT INTO " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
                    " (" +
                    "  isgu_usr_ref, " +
                    "  isgu_grp_ref " +
                    " )" +
                    " VALUES " +
                    " (" +
                    "  {0}, " +
                    "  {1} " +
                    " )";


    // Create user STEP 3 inserts records into T_UI_USER_DETAILS table
    String USR_MGT_CREATE_USER_STEP_3 =
            " INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS " +
                    " (" +
                    "  user_id, " +
                    "  user_name, " +
                    "  user_first_name, " +
                    "  user_last_name, " +
                    "  user_department, " +
                    "  user_email_address, " +
                    "  user_entity " +
                    " )" +
                    " VALUES  " +
                    " ( " +
                    "    {0}, " +
                    "  ''{1}'', " +
                    "  ''{2}'', " +
                    "  ''{3}'', " +
                    "  ''{4}'', " +
                    "  ''{5}'', " +
                    "  ''{6}'') ";


    // Amend user STEP 1 for IS_USER details Statement
    String USR_MGT_AMEND_USER_STEP_1 =
            " UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "    SET isusr_description = ''{0}'', " +
                    "        isusr_passwd_exp_period = {1} " +
                    "  WHERE isusr_id = {2}";

    // Amend user STEP 2 for user details
    String USR_MGT_AMEND_USER_STEP_2 =
            " UPDATE " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS " +
                    "    SET user_first_name=''{0}''," +
                    "        user_last_name=''{1}''," +
                    "        user_department=''{2}''," +
                    "        user_email_address=''{3}''," +
                    "        user_entity=''{4}'' " +
                    " WHERE user_id = {5} ";

    // Amend user STEP 3 for IS_GROUPUSER details
    String USR_MGT_AMEND_USER_STEP_3 =
            " UPDATE " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
                    "    SET isgu_grp_ref = {0} " +
                    "  WHERE isgu_usr_ref = {1}";

    //Remove user roles for user.
    String USR_MGT_DELETE_USER_ROLES =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
                    "WHERE user_id = {0} ";

    /**
     * Adds one role row for the user id in {0}. {1} sits inside quotes, so role_id arrives as a
     * string literal. There is no existence check, unlike the adjustment-privilege insert, which
     * guards with NOT EXISTS. Inserting a role the user already holds therefore adds another row
     * unless the table rejects it. Running the delete template just above first and then inserting
     * each role replaces the whole role set.
     */
    String USR_MGT_INSERT_USER_ROLES =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
                    "(" +
                    " user_id, " +
                    " role_id " +
                    ")" +
                    " VALUES " +
                    "(" +
                    " {0}, " +
                    " ''{1}'' " +
                    ")";

    // Resets user password counter
    String USR_MGT_RESET_PASSWORD_COUNT =
            "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
                    "  SET isusr_wrong_passwd_count = 0 " +
                    "WHERE isusr_id = {0} ";

    //Insert row in table T_UI_USER_ENTITIES for user
    String USR_MGT_INSERT_USER_ENTITIES =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
                    "(" +
                    " user_id, " +
                    " entity_id " +
                    ")" +
                    " VALUES " +
                    "(" +
                    " {0}, " +
                    " ''{1}'' " +
                    ")";

    //Lock user account by user name.
    String USR_MGT_LOCK_USER_ACCOUNT =
            "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "SET isusr_account_lockout=1 " +
                    "WHERE UPPER(isusr_name) = UPPER(''{0}'') ";

    // Lock user account by user id
    String USR_MGT_DISABLE_USER_ACCOUNT =
            "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "SET isusr_account_lockout=1 " +
                    "WHERE isusr_id = {0} ";

    // Enable user account and set Password Change to true
    String USR_MGT_ENABLE_USER_ACCOUNT =
            "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " +
                    "  SET isusr_account_lockout = 0, " +
                    "      isusr_passwd_change_req = 1 " +
                    "WHERE isusr_id = {0} ";


    // Base statement for deleting old password history entries
    String USR_MGT_DELETE_PASSWORD_HISTORY_BASE = "DELETE  FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY ";

    // Adds new password to Password History
    String USR_MGT_INSERT_INTO_PASSWORD_HISTORY =
            "INSERT INTO " + DatabaseUserName.getFdr() + ".is_passwdhistory " +
                    "(" +
                    " ISPH_USER_ID, " +
                    " ISPH_ENTRY, " +
                    " ISPH_PASSWD " +
                    ") " +
                    " VALUES " +
                    "(" +
                    " {0}, " +
                    " {1}, " +
                    " ''{2}'' " +
                    ")";

    //Sets the password for a user and clears the change request
    String USR_MGT_CHANGE_PASSWORD =
            "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
                    "  SET isusr_passwd=''{0}'', " +
                    "      isusr_passwd_change_req = 0, " +
                    "      isusr_passwd_last_change = current_timestamp " +
                    "WHERE isusr_id = {1} ";

    //ADMIN Changes a Password and forces a USer to change it upon log on
    String USR_MGT_ADMIN_CHANGE_PASSWORD =
            "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
                    "  SET isusr_passwd=''{0}'', " +
                    "      isusr_passwd_change_req = 1, " +
                    "      isusr_passwd_last_change = current_timestamp " +
                    "WHERE isusr_id = {1} ";

    // Add entry for audit log
    String USR_MGT_ADD_AUDIT_LOG_ENTRY =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ACTION_AUDIT " +
                    "(" +
                    " uaa_id, " +
                    " user_id, " +
                    " uaa_uat_id, " +
                    " session_id, " +
                    " input_time " +
                    ") " +
                    " VALUES " +
                    "( " +
                    " CAST( CAST( current_time AS FORMAT ''HHMISS'') AS CHAR(6)), " +
                    " {0}, " +
                    " {1}, " +
                    " ''{2}'', " +
                    " current_timestamp " +
                    ")";

    // get parameter value
    String GET_PARAMETER =
            "SELECT DISTINCT guiparam_value " +
                    " FROM " + DatabaseUserName.getGui() + ".T_UI_GUI_PARAMETERS " +
                    "WHERE guiparam_name = ''{0}''";

    // feed monitor: latest feeds, row count limited by feed.monitor.max.rows
    String FEED_MONITOR =
            "SELECT TOP " + MessageResourcesHelper.getMessagex("feed.monitor.max.rows", "50") +
                    "\t\tFRS_BAF_FEED_ID, " +
                    "      FRS_FILE_NAME,  " +
                    "      FRS_RECORDS_RECEIVED_OR_SENT, " +
                    "      CAST(FRS_START_TIME AS FORMAT 'DD-MMM-YYYYBHH:mi:ss') AS FRS_START_TIME, " +
                    "      FRS_RECORDS_PROCESSED, " +
                    "      CAST(FRS_END_TIME AS FORMAT 'DD-MMM-YYYYBHH:mi:ss') AS FRS_END_TIME " +
                    "FROM " +
                    "(" +
                    " SELECT FRS_BAF_FEED_ID, " +
                    "        FRS_FILE_NAME, " +
                    "        FRS_RECORDS_RECEIVED_OR_SENT, " +
                    "        FRS_START_TIME, " +
                    "        FRS_RECORDS_PROCESSED, " +
                    "        FRS_END_TIME " +
                    "   FROM " + DatabaseUserName.getFdr() + ".FR_FEED_RECEIVED_OR_SENT " +
                    "  ) sel1 ORDER BY FRS_START_TIME DESC";

    /**
     * Pairs the system.status parameter with FR_LOG counts for the date in {0}. That slot is
     * unquoted, so the caller supplies the whole date expression, quotes included; business_date
     * itself is current_date. sel2 aggregates without GROUP BY, so it yields one row even when no
     * log row matches, and COALESCE turns the resulting NULL sums into 0. The comma join repeats
     * that row for each system.status row, so a missing parameter yields no row at all. Categories
     * 0, 1 and 2 are counted separately, and any other category, NULL included, goes to
     * all_other_errors: categories 0, 2, 5 and NULL give 1, 0, 1, 2. Event types outside 0 to 2
     * are not counted.
     */
    String SYSTEM_STATUS =
            "SELECT guiparam_value, " +
                    "      business_date, " +
                    "      COALESCE(technical_errors,0), " +
                    "      COALESCE(validation_errors,0), " +
                    "      COALESCE(lifecycle_errors,0), " +
                    "      COALESCE(all_other_errors,0), " +
                    "      COALESCE(warnings,0), " +
                    "      COALESCE(errors,0), " +
                    "      COALESCE(critical_errors,0) " +
                    "FROM (SELECT guiparam_value " +
                    "  FROM " + DatabaseUserName.getGui() + ".t_ui_gui_parameters " +
                    " WHERE guiparam_name = ''system.status'') sel1, " +
                    "(SELECT " +
                    "        current_date AS business_date, " +
                    "\t\t  SUM(CASE frlg.lo_category_id WHEN 0 then 1 else 0 end) AS technical_errors," +
                    "        SUM(CASE frlg.lo_category_id WHEN 1 THEN 1 ELSE 0 END) AS validation_errors," +
                    "        SUM(CASE frlg.lo_category_id WHEN 2 THEN 1 ELSE 0 END) AS lifecycle_errors," +
                    "        SUM(CASE frlg.lo_category_id WHEN 0 THEN 0 WHEN 1 THEN 0 WHEN 2 THEN 0 ELSE 1 END) AS all_other_errors," +
                    "        SUM(CASE frlg.lo_event_type_id WHEN 0 THEN 1 ELSE 0 END) AS warnings," +
                    "        SUM(CASE frlg.lo_event_type_id WHEN 1 THEN 1 ELSE 0 END) AS errors," +
                    "        SUM(CASE frlg.lo_event_type_id WHEN 2 THEN 1 ELSE 0 END) AS critical_errors    " +
                    "   FROM " + DatabaseUserName.getFdr() + ".FR_LOG frlg " +
                    "  WHERE frlg.lo_error_status IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'') " +
                    "    AND CAST(lo_todays_bus_date AS DATE) =  CAST({0} AS DATE)" +
                    ") sel2";



    // SQL statement to get all Adjustment Access Groups Privileges for a user
    String USR_MGT_SELECT_USER_ADJUSTMENT_ACCESSGROUPS=
            "select t0.aa_group_id ,t0.aa_group_name ,case when t1.uap_privilege is null then 0 else 1 end VIEW_ ,case when t2.uap_privilege is null then 0 else 1 end CREATE_ ,case when t3.uap_privilege is null then 0 else 1 end EDIT_ ,case when t4.uap_privilege is null then 0 else 1 end DELETE_ ,case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ ,case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ ,case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ from (select ''{0}'' user_id, t_group.* from "+DatabaseUserName.getGui()+".t_ui_adjustment_accessgroup t_group) t0 "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = ''"+"VIEW"+"'' and user_id = t1.uap_user_id and t0.aa_group_id=t1.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = ''"+"CREATE"+"'' and user_id = t2.uap_user_id and t0.aa_group_id=t2.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = ''"+"EDIT"+"'' and user_id = t3.uap_user_id and t0.aa_group_id=t3.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = ''"+"DELETE"+"'' and user_id = t4.uap_user_id and t0.aa_group_id=t4.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = ''"+"VALIDATE"+"'' and user_id = t5.uap_user_id and t0.aa_group_id=t5.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = ''"+"AUTHORISE"+"'' and user_id = t6.uap_user_id and t0.aa_group_id=t6.uap_aa_group_id "+
                    "left join "+DatabaseUserName.getGui()+".T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = ''"+"EXECUTE"+"'' and user_id = t8.uap_user_id and t0.aa_group_id=t8.uap_aa_group_id order by 1,2";

    //Remove user adjustment accessgroups and privileges for user.
    String USR_MGT_DELETE_USER_ADJ_ACCESSGROUPS =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ADJUSTMENT_PRIVILEGE " +
                    "WHERE uap_user_id = ''{0}'' ";

    //Remove a single adjustment accessgroup privilege for user.
    String USR_MGT_DELETE_USER_ADJ_ACCESSGROUP =
            "DELETE  FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ADJUSTMENT_PRIVILEGE" +
                    " WHERE uap_user_id = ''{0}''" +
                    " AND uap_aa_group_id = ''{1}''" +
                    " AND uap_privilege = ''{2}''";

    //Insert row in table T_UI_USER_ADJUSTMENT_PRIVILEGE for user
    String USR_MGT_INSERT_USER_ADJ_ACCESSGROUP =
            "INSERT INTO  " + DatabaseUserName.getGui() + ".T_UI_USER_ADJUSTMENT_PRIVILEGE (uap_user_id, uap_aa_group_id, uap_privilege) "+
                    " SELECT ''{0}'', ''{1}'', ''{2}'' "+
                    " WHERE NOT EXISTS("+
                    " SELECT 1 FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ADJUSTMENT_PRIVILEGE"+
                    " WHERE UAP_USER_ID=''{0}'' AND UAP_AA_GROUP_ID=''{1}'' AND UAP_PRIVILEGE=''{2}''"+
                    ")";

   // Select User Adjustment Accessgroups Privileges Audits
    String USR_MGT_SELECT_USER_ACCESSGROUPS_PRIV_AUDITS =
            "SELECT UAP_USER_ADJ_PRIVILEGE_IDA, UAP_USER_ID, AA_GROUP_ID, AA_GROUP_NAME, UAP_PRIVILEGE, UAP_INPUT_BY, UAP_INPUT_TIME, UAP_ACTION FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ADJ_PRIVILEGE_AUD aud" +
                    "  INNER JOIN "+DatabaseUserName.getGui()+".T_UI_ADJUSTMENT_ACCESSGROUP groups" +
                    "   ON aud.UAP_AA_GROUP_ID = groups.AA_GROUP_ID" +
                    " WHERE UAP_USER_ID = {0}" +
                    "  AND UAP_ACTION = ''{1}''" +
                    "  AND UAP_INPUT_TIME = {2}"+
                    " ORDER BY groups.AA_GROUP_NAME";


}
