/*
 * Supplies Oracle SQL text, as string constants, for user and password management, access rights,
 * audit logging, feed monitoring and system status. Schema prefixes come from
 * DatabaseUserName.getGui() and getFdr(). Because those are method calls, the strings are not
 * compile-time constants: they are built once, when the interface is initialized, and keep those
 * schema names afterwards. Most strings are patterns in java.text.MessageFormat syntax, where {n}
 * is replaced by the n-th argument and a doubled single quote prints one quote. The create, amend
 * and delete user strings are anonymous PL/SQL blocks that change several tables in one execution.
 */
package uk.co.cybenex.fulcrum.sql;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This Constants class contains SQL constants specific to core oracle code.
 *
 */
public interface CoreConstantsOracle {

    /**
     * User action type codes, each distinct, stored as uaa_uat_id by USR_MGT_ADD_AUDIT_LOG_ENTRY.
     * USR_MGT_IS_PWD_CHANGE_ALLOWED hard-codes UAA_UAT_ID = 1 in its SQL, which matches
     * USR_MGT_ACTION_TYPE_CHANGE_PWD, so renumbering that constant would leave the query counting
     * a different action.
     */
    public final static int USR_MGT_ACTION_TYPE_CHANGE_PWD = 1;
    public final static int USR_MGT_ACTION_TYPE_LOGON = 2;
    public final static int USR_MGT_ACTION_TYPE_LOGOFF = 3;
    public final static int USR_MGT_ACTION_TYPE_FAILED_LOGON = 4;
    public final static int USR_MGT_ACTION_TYPE_ACCOUNT_CHANGED = 5;
    public final static int USR_MGT_ACTION_TYPE_ACCOUNT_LOCKED = 6;
    public final static int USR_MGT_ACTION_TYPE_ACCOUNT_DELETED = 7;

    /**
     * In Java source '\'' is a plain single quote, so '\'{0}\'' is the text ''{0}''. Once
     * formatted, the doubled quotes become single ones, so the argument abc gives UPPER('abc').
     * Applying UPPER on both sides makes the user-name match case-insensitive. Returns the id and
     * the stored password for that name.
     */
    public static final String USR_MGT_CHECK_LOGON = 
        " SELECT mtu_id, mtu_password " + 
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
        "WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";
    
    /**
     * Same lookup as USR_MGT_CHECK_LOGON, but returns only the id, without the password column.
     */
    public static final String USR_MGT_CHECK_LOGON_SSO = 
        " SELECT mtu_id " + 
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
        "WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";


    /**
     * Reads the lockout flag for a user name, matched case-insensitively like the logon queries.
     */
    public static final String USR_MGT_LOCK_ACCOUNT_STATUS =
        " SELECT mtu_account_locked " + 
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " + 
        "WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";


    
    /**
     * Reads the current wrong-password count for a user name from the UIV_USERS view.
     */
    public static final String USR_MGT_GET_PASSWORD_ATTEMPTS =
        " SELECT mtu_pwd_attempts " + 
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
        "WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";
    
    /**
     * Has no placeholder and quotes the option name with plain single quotes, so the text is
     * complete SQL as written. It reads the ATTEMPTS_BEFORE_LOCKOUT option from IS_OPTIONS in the
     * fdr schema.
     */
    public static final String USR_MGT_GET_MAX_PASSWORD_ATTEMPTS =
        " SELECT isopt_value " + 
        " FROM " + DatabaseUserName.getFdr() + ".IS_OPTIONS " +
        "WHERE UPPER(isopt_name) = 'ATTEMPTS_BEFORE_LOCKOUT' ";
    
    /**
     * MAX always yields exactly one row, and its value is NULL when IS_USER has no rows, so a
     * caller reading it must handle NULL.
     */
    public static final String USR_MGT_GET_USER_MAX_ID =
            "SELECT MAX(isusr_id) " + 
            " FROM " + DatabaseUserName.getFdr() + ".IS_USER ";

            /**
             * Looks up a group's id by its name, case-insensitively.
             */
            public static final String USR_MGT_GET_GROUP_ID =
            "SELECT isgrp_id " + 
            " FROM " + DatabaseUserName.getFdr() + ".IS_GROUP " +
            "WHERE UPPER(isgrp_name) = UPPER('\'{0}\'') ";
            

      /**
       * The third column joins first and last names with a space. Oracle treats a NULL operand of
       * || as empty, so a missing first name gives a leading space that LTRIM removes: NULL, ' ',
       * 'Smith' gives 'Smith'. The doubled quotes around the space become one quote pair after
       * formatting. Column order is fixed, so readers that fetch by position depend on it.
       */
      public static final String USR_MGT_SELECT_USER_DETAILS =
        "SELECT mtu_id, " +
        "       mtu_name, " +
        "       LTRIM(mtu_first_name||'' ''||mtu_last_name), " +
        "       mtu_department, " +
        "      mtu_email_address, " +
        "       mtu_default_entity, " +
        "       mtu_first_name, " +
        "       mtu_last_name, " +
        "       mtu_description, " +
        "       mtu_group, " +
        "       'default' as mtu_kind, " + 
        "       mtu_pwd_expiry_period, " + 
        "       mtu_account_locked, " + 
        "       mtu_department_name " + 
        "  FROM " + DatabaseUserName.getGui() + ".UIV_USERS " + 
        " WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";



      /**
       * In Oracle UNIQUE is a synonym for DISTINCT and applies to the whole select list, not only
       * the parenthesised column. A task granted through several of the user's roles therefore
       * appears once. The query joins the user's roles to their tasks and to the task
       * descriptions.
       */
      public static final String USR_MGT_SELECT_USERS_ALLOWED_TASKS_LIST =
        " SELECT UNIQUE(turt.task_id), " + 
        "     tuit.task_description " + 
        " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES tuur, " +
        "      " + DatabaseUserName.getGui() + ".T_UI_ROLE_TASKS turt, " +
        "      " + DatabaseUserName.getGui() + ".T_UI_TASKS tuit " +
        "WHERE tuur.user_id='\'{0}\'' " +
        "  AND tuur.role_id = turt.role_id " +
        "  AND turt.task_id = tuit.task_id ";



      /**
       * The inner join drops any entity id that has no SYN_UI_PARTY_LEGAL row. The label is the
       * name, then ' - ', then the id. NVL supplies a single space for a missing name, so id 42
       * with no name shows as two spaces, a dash, a space and 42.
       */
      public static final String USR_MGT_SELECT_USER_ENTITIES =
        " SELECT tuue.entity_id, nvl(supl.pl_full_legal_name, '' '')|| '' - ''||tuue.entity_id " +
        " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES tuue " +
        "         INNER JOIN " + DatabaseUserName.getGui() + ".SYN_UI_PARTY_LEGAL supl " +
        "           ON supl.pl_party_legal_id = tuue.entity_id " +
        " WHERE tuue.user_id='\'{0}\'' " +
        " ORDER BY supl.pl_full_legal_name";        

      /**
       * Unlike most user lookups here, {0} has no quotes, so the argument is placed as bare SQL
       * and must be numeric text. Rows are the user's departments, labelled like
       * USR_MGT_SELECT_USER_ENTITIES and ordered by department name.
       */
      public static final String USR_MGT_SELECT_USER_DEPARTMENTS = 
    	  "SELECT tuud.department_id, nvl(tud.DEPARTMENT_NAME , '' '')|| '' - ''||tuud.department_id FROM "  +
    	  DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS tuud "  +
    	  "INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_DEPARTMENTS tud " + 
    	  "ON tud.DEPARTMENT_ID = tuud.DEPARTMENT_ID " +
    	  "WHERE tuud.user_id= {0} " +
    	  "ORDER BY tud.DEPARTMENT_NAME";

      
      /**
       * These two queries name T_UI_DISABLED_ENTITIES without a schema prefix, so Oracle resolves
       * it in the session's current schema rather than through DatabaseUserName.
       */
      public static final String USR_MGT_SELECT_DISABLED_ENTITIES =
			  " SELECT T_UI_DISABLED_ENTITY  " +      
			  " FROM T_UI_DISABLED_ENTITIES " +
			  " ORDER BY T_UI_DISABLED_ENTITY";

      /**
       * COUNT(*) always returns one row, with 0 when T_UI_DISABLED_ENTITIES is empty.
       */
      public static final String USR_MGT_SELECT_CAN_AUTHORISE =
			  " SELECT COUNT(*) COUNT_DISABLED " +      
			  " FROM T_UI_DISABLED_ENTITIES";

      
    /**
     * Has no placeholders, and its single-quoted literals are written plainly, so the string is
     * complete SQL as it stands. It lists only parties whose pl_pt_party_type_id is 9, labelled
     * like USR_MGT_SELECT_USER_ENTITIES and ordered by name.
     */
    public static final String USR_MGT_SELECT_ALL_ENTITIES =
      "SELECT pl_party_legal_id, " + 
      "      nvl(pl_full_legal_name,' ') ||' - '|| pl_party_legal_id " +
      "FROM " + DatabaseUserName.getGui() + ".SYN_UI_PARTY_LEGAL " + 
      "WHERE pl_pt_party_type_id=9 " +
      "ORDER BY pl_full_legal_name";

    /**
     * Lists a user's role ids with their descriptions, ordered by description. The user_id match
     * is exact, not case-insensitive.
     */
    public static final String USR_MGT_SELECT_USER_ROLES =
      "SELECT tuur.role_id, " +
      "      tuir.role_description " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES tuur " +
      "        INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_ROLES tuir " +
      "          ON tuur.role_id = tuir.role_id " +
      "WHERE tuur.USER_ID='\'{0}\'' " +
      "ORDER BY tuir.role_description";

    /**
     * Returns every task with its description, in no set order.
     */
    public static final String USR_MGT_SELECT_ALL_TASKS =
        " SELECT task_id, " + 
        "       task_description " + 
        "  FROM " + DatabaseUserName.getGui() + ".T_UI_TASKS" ;

    /**
     * Shared select list over UIV_USERS with no WHERE clause. It ends in a space so that a
     * condition can be appended directly, as USR_MGT_GET_USER does. Adding or moving columns here
     * changes the column positions seen by every query built from it.
     */
    public static final String USR_MGT_USERS_BASE =
        "SELECT mtu_id, " + 
        "      mtu_name, " + 
        "      mtu_client_name, " + 
        "      mtu_first_name, " + 
        "      mtu_last_name, " + 
        "      mtu_description, " + 
        "      mtu_group, " + 
        "      mtu_default_entity, " +
        "      mtu_department, " +
        "      mtu_email_address, " +   
        "      mtu_session_count, " +   
        "      mtu_pwd_change_req, " + 
        "      mtu_pwd_expiry_period, " +   
        "      mtu_pwd_last_changed, " + 
        "      mtu_pwd_attempts, " + 
        "      mtu_account_locked, " + 
        "      mtu_last_logon, " + 
        "      mtu_days_acct_unused, " +   
        "      mtu_department_name " +   
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS ";

    /**
     * Returns one row whose check_user is 0 or more. {0} is unquoted, so the argument must be a
     * numeric id in text form.
     */
    public static final String USR_MGT_GET_USER_BY_ID =
            "SELECT COUNT(*) check_user FROM " +
            DatabaseUserName.getGui() + ".T_UI_USER_DETAILS" +
            " WHERE USER_ID = {0} ";

    /**
     * Reuses USR_MGT_USERS_BASE and is fixed during the same interface initialization. {0} is
     * unquoted, as in USR_MGT_GET_USER_BY_ID.
     */
    public static final String USR_MGT_GET_USER =
        CoreConstantsOracle.USR_MGT_USERS_BASE +
        "WHERE mtu_id = {0} ";


    /**
     * Returns a row only when the name is already taken. The comparison is case-insensitive, so
     * ABC and abc clash.
     */
    public static final String USR_MGT_CHECK_USER_UNIQUE =
      "SELECT 1 " +
      " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
      "WHERE UPPER(mtu_name) = UPPER('\'{0}\'') ";
    
    /**
     * Returns all roles, ordered by description.
     */
    public static final String USR_MGT_SELECT_ALL_ROLES =
      "SELECT role_id, " +
      "      role_description " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_ROLES " +
      "ORDER BY role_description ";

    /**
     * Returns all departments, ordered by name.
     */
    public static final String USER_MGT_SELECT_ALL_DEPT_SQL="SELECT department_id, " +
      "      department_name " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_DEPARTMENTS " +
      "ORDER BY department_name";


    /**
     * Returns all groups from IS_GROUP in the fdr schema, in no set order.
     */
    public static final String USER_MGT_SELECT_ALL_GROUPS_SQL="SELECT isgrp_id, " +
      "      isgrp_name " +
      " FROM " + DatabaseUserName.getFdr() + ".IS_GROUP";

    /**
     * Counts IS_PERMISSIONS rows whose owner matches the argument case-insensitively. It always
     * returns one row, with 0 when there are none.
     */
    public static final String USER_MGT_SELECT_OBJECT_COUNT_SQL=
            "SELECT COUNT(*) " +
            " FROM " + DatabaseUserName.getFdr() + ".IS_PERMISSIONS " +
            "WHERE UPPER(isp_owner)= UPPER('\'{0}\'')";

    /**
     * Counts the user's memberships in groups whose isgrp_kind is 0. The user reference is matched
     * exactly, without UPPER.
     */
    public static final String USER_MGT_SELECT_ADMIN_COUNT_SQL=
        "SELECT COUNT(*) " +
        " FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER isgu " +
        "        INNER JOIN " + DatabaseUserName.getFdr() + ".IS_GROUP isgr " +
        "          ON isgr.isgrp_id = isgu.isgu_grp_ref " +
        "WHERE isgr.isgrp_kind = 0 " +
        "  AND isgu.isgu_usr_ref ='\'{0}\''";


            /**
             * Reads the login dates recorded for a user with islh_entry 2. It can return several
             * rows, one per matching history entry, and applies no ordering.
             */
            public static final String USR_MGT_SELECT_LAST_SUCCESSFUL_LOGIN_DATE =
        "SELECT islh_login_date " +
        " FROM " + DatabaseUserName.getFdr() + ".IS_LOGINHISTORY " +
        "WHERE UPPER(islh_user_id) = UPPER('\'{0}\'') " +
        "  AND islh_entry = 2 ";



    /**
     * Matches isusr_id exactly. USR_MGT_CHECK_CURRENT_PASSWORD, by contrast, reads the password
     * through the UIV_USERS view and matches the id case-insensitively.
     */
    public static final String USR_MGT_SELECT_MD5_ENCRYPTED_PASSWORD =
        "SELECT isusr_passwd " +
        " FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
        "WHERE isusr_id= '\'{0}\'' ";
    
    public static final String USR_MGT_CHECK_CURRENT_PASSWORD =
        "SELECT mtu_password  " +
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
        " WHERE UPPER(mtu_id) = UPPER('\'{0}\'') ";
    
    /**
     * Returns a row when the supplied moment {1} is later than the last change plus the expiry
     * period, or when a change is flagged as required. Oracle adds a number to a date as days, so
     * a change on day 10 with a 30-day period expires once {1} passes day 40. {1} arrives as a
     * quoted string and is converted using the session's date format, so the argument must match
     * that format. If mtu_pwd_last_changed is NULL, only the flag can return a row.
     */
    public static final String USR_MGT_HAS_PASSWORD_EXPIRED =
        "SELECT 1 " + 
        " FROM " + DatabaseUserName.getGui() + ".UIV_USERS " +
        "WHERE UPPER(mtu_id) = UPPER('\'{0}\'') " +
        // Change required or password has expired
        "  AND ('\'{1}\'' > (mtu_pwd_last_changed + mtu_pwd_expiry_period)" + 
        "         OR mtu_pwd_change_req = 1)";
  /**
   * Reads every stored historic password for a user, in no set order.
   */
  public static final String USR_MGT_SELECT_PREVIOUS_PASSWORD =
        "SELECT isph_passwd " +
        " FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
        "WHERE UPPER(isph_user_id) = UPPER('\'{0}\'') ";
    
    /**
     * Reads the history entry numbers for the user, matched the same way as
     * USR_MGT_SELECT_PREVIOUS_PASSWORD.
     */
    public static final String USR_MGT_SELECT_PREVIOUS_PASSWORD_ENTRIES =
        "SELECT isph_entry " + 
        " FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
        "WHERE UPPER(isph_user_id) = UPPER('\'{0}\'') ";
    
    /**
     * Reads the PASSWD_HISTORY_LENGTH option. Like USR_MGT_GET_MAX_PASSWORD_ATTEMPTS, it is
     * complete SQL with no placeholders.
     */
    public static final String USR_MGT_MAX_PASSWORD_HISTORY_LENGTH =
        "SELECT isopt_value " + 
        " FROM " + DatabaseUserName.getFdr() + ".IS_OPTIONS " +
        "WHERE UPPER(isopt_name) = 'PASSWD_HISTORY_LENGTH' ";
    
    /**
     * Counts the user's change-password audit rows (UAA_UAT_ID 1) younger than 23 hours, but only
     * while IS_USER shows no change pending. SYSDATE minus a date is a number of days, so
     * multiplying by 24 gives hours. A change 10 hours ago gives about 0.417 days, which is 10
     * hours, and counts; one 30 hours ago does not. Because of the inner join, audit rows for
     * users missing from IS_USER never count.
     */
    public static final String USR_MGT_IS_PWD_CHANGE_ALLOWED =
        "SELECT COUNT(*) " +
        " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ACTION_AUDIT tuaa " +
        "      INNER JOIN " + DatabaseUserName.getFdr() + ".IS_USER isus " +
        "         ON tuaa.user_id = isus.isusr_id " +
        "WHERE UPPER(tuaa.USER_ID) = UPPER('\'{0}\'') " +                
        "  AND tuaa.UAA_UAT_ID = 1 " +
        "  AND ((SYSDATE-tuaa.INPUT_TIME) *24 )<23 " +
        "  AND isus.ISUSR_PASSWD_CHANGE_REQ = 0";
    
    /**
     * Looks up the id for a user name, case-insensitively.
     */
    public static final String USR_MGT_GET_USER_ID =
        "SELECT isusr_id " + 
        " FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
        "WHERE UPPER(isusr_name) = UPPER('\'{0}\'') ";

    /**
     * Once Java resolves the '\'' escapes, this is the same text as USR_MGT_INSERT_USER_ROLES. It
     * inserts one user-role pair, both as quoted values.
     */
    public static final String USR_MGT_INSERT_USER_ROLE =
        "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
        "(" +
        " user_id, " +
        " role_id  " +
        ") " +
        "VALUES " +
        "(" +
        " '\'{0}\'',"  +
        " '\'{1}\''" +
        ")";
            
    /**
     * Adds one to the wrong-password count of the user matched by name.
     * USR_MGT_RESET_PASSWORD_COUNT sets the count back to 0, but selects the user by id instead.
     */
    public static final String USR_MGT_INCREMENT_PASSWORD_ATTEMPTS =
        " UPDATE " + DatabaseUserName.getFdr() + ".is_user" +  
        "  SET isusr_wrong_passwd_count = isusr_wrong_passwd_count + 1 " +
        "WHERE UPPER(isusr_name) = UPPER('\'{0}\'') ";
    
    /**
     * Once the Java escapes are resolved, this is the same text as USR_MGT_INSERT_USER_ENTITIES.
     * It inserts one user-entity pair.
     */
    public static final String USR_MGT_INSERT_USER_ENTITY =
        "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
        "(" +
        " user_id, " +
        " entity_id " +
        ") " +
        "VALUES " +
        "(" +
        " '\'{0}\'',"  +
        " '\'{1}\'' " +
        ")";

    /**
     * Inserts one user-department pair with both values quoted, although
     * USR_MGT_SELECT_USER_DEPARTMENTS compares user_id without quotes.
     */
    public static final String USR_MGT_INSERT_USER_DEPARTMENT = 
    		"INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
    		        "(" +
    		        " user_id, " +
    		        " DEPARTMENT_ID " +
    		        ") " +
    		        "VALUES " +
    		        "(" +
    		        " '\'{0}\'',"  +
    		        " '\'{1}\'' " +
    		        ")";
    
    /**
     * Removes all entity links for a user, matched case-insensitively. Finding no rows to remove
     * is not an error.
     */
    public static final String USR_MGT_DELETE_USER_ENTITIES =
      "DELETE " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
      "WHERE UPPER(user_id) = UPPER('\'{0}\'') ";

    /**
     * Removes all department links for a user, matched case-insensitively.
     */
    public static final String USR_MGT_DELETE_USER_DEPARTMENTS = 
      "DELETE " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
      "WHERE UPPER(user_id) = UPPER('\'{0}\'') ";

    /**
     * Deletes the user's rows from T_UI_USER_ROLES, which has the same effect as
     * USR_MGT_DELETE_USER_ROLES.
     */
    public static final String USR_MGT_DELETE_T_UI_USER_DETAILS =
      "DELETE " +
      " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
      "WHERE UPPER(user_id) = UPPER('\'{0}\'') ";

        /**
         * Removes the user's group memberships from IS_GROUPUSER.
         */
        public static final String USR_MGT_DELETE_IS_GROUPUSER =
      "DELETE " +
      " FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
      "WHERE UPPER(isgu_usr_ref) = UPPER('\'{0}\'') ";


        /**
         * Removes only the IS_USER row. USR_MGT_DELETE_USER clears the other tables keyed on the
         * same id in one block.
         */
        public static final String USR_MGT_DELETE_IS_USER =
      "DELETE " +
      " FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
      "WHERE UPPER(isusr_id) = UPPER('\'{0}\'') ";


        /**
         * One PL/SQL block deletes a user from seven tables, so a single execution covers them
         * all. Each step has its own placeholder, {0} to {6}, so the caller passes the id once per
         * position. Step 7 leaves {6} unquoted, so that argument must be numeric text; the others
         * become quoted literals. Steps run in the written order, and the block stops at the first
         * statement that raises an error.
         */
        public static final String USR_MGT_DELETE_USER =
        "BEGIN " +
        "/* Step 1 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
        "  WHERE user_id = ''{0}''; " +
        "/* Step 2 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
        "  WHERE user_id = ''{1}''; " +
        "/* Step 3 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS " +
        "  WHERE user_id = ''{2}''; " +
        "/* Step 4 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
        "  WHERE isgu_usr_ref = ''{3}''; " +
        "/* Step 5 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getFdr() + ".IS_USER " +
        "  WHERE isusr_id = ''{4}''; " +
        "/* Step 6 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY " +
        "  WHERE ISPH_USER_ID = ''{5}''; " +
        "/* Step 7 */" +
        " DELETE " +
        "   FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS " +
        "  WHERE USER_ID = {6}; " +
        "END; ";


        /**
         * Creates a user across three tables in one block, taking fourteen arguments, {0} to {13}.
         * IS_USER gets {0} id, {1} name, {2} password, {3} expiry period and {4} description. It
         * also sets isusr_passwd_change_req to 1 and the wrong count and lockout to 0. {5} and {6}
         * are the IS_GROUPUSER user and group references, and {7} to {13} fill T_UI_USER_DETAILS
         * in column order. Every value is a quoted literal, so Oracle converts numeric columns
         * implicitly.
         */
        public static final String USR_MGT_CREATE_USER =
        "BEGIN " +
        "/* Step 1 */ " +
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
        "  ''{0}'', " +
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
        " ); " +
        "/* Step 2 */" +
        " INSERT INTO " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
        " (" +
        "  isgu_usr_ref, " +
        "  isgu_grp_ref " +
        " )" +
        " VALUES " +
        " (" +
        "  ''{5}'', " +
        "  ''{6}'' " +
        " );" +
        "/* Step 3 */" +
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
        "  ''{7}'', " +
        "  ''{8}'', " +
        "  ''{9}'', " +
        "  ''{10}'', " +
        "  ''{11}'', " +
        "  ''{12}'', " +
        "  ''{13}''); " +
        "END; ";



        /**
         * Updates three tables for one user, taking eleven arguments. {1}, the expiry period, is
         * unquoted and must be numeric text; the rest are quoted. The WHERE keys are {2}, {8} and
         * {10}, each supplied separately. Step 3 only changes an existing IS_GROUPUSER row, so a
         * user with no membership row still has none afterwards.
         */
        public static final String USR_MGT_AMEND_USER =
        "BEGIN " +
        "/* Step 1 */" +
        " UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " +
        "    SET isusr_description = ''{0}'', " +
        "        isusr_passwd_exp_period = {1} " +
        "  WHERE isusr_id = ''{2}''; " +
        "/* Step 2 */" +
        " UPDATE " +  DatabaseUserName.getGui() + ".T_UI_USER_DETAILS " +
        "    SET user_first_name=''{3}'',"  +
        "        user_last_name=''{4}'',"   +
        "        user_department=''{5}'',"  +
        "        user_email_address=''{6}'',"  +
        "        user_entity=''{7}'' " +
        " WHERE user_id = ''{8}''; " +
        "/* Step 3 */" +
        " UPDATE " + DatabaseUserName.getFdr() + ".IS_GROUPUSER " +
        "    SET isgu_grp_ref=''{9}'' " +
        "  WHERE isgu_usr_ref = ''{10}'';" +
        "END; ";


        /**
         * Removes all role rows for a user. Running this and then USR_MGT_INSERT_USER_ROLES for
         * each chosen role replaces the user's roles without leaving old ones behind.
         */
        public static final String USR_MGT_DELETE_USER_ROLES =
        "DELETE " +
        " FROM " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
        "WHERE UPPER(user_id) = UPPER('\'{0}\'') ";
        
        /**
         * Inserts one role per execution. Unlike USR_MGT_INSERT_USER_ADJ_ACCESSGROUP, it does not
         * check whether the pair already exists.
         */
        public static final String USR_MGT_INSERT_USER_ROLES =
        "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES " +
        "(" +
        " user_id, " +
        " role_id " +
        ")" +
        " VALUES " +
        "(" +
        " ''{0}'', " +
        " ''{1}'' " +
        ")";

        /**
         * Sets the wrong-password count back to 0, matching the id exactly.
         */
        public static final String USR_MGT_RESET_PASSWORD_COUNT =
        "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
        "  SET isusr_wrong_passwd_count = 0 " +
        "WHERE isusr_id = ''{0}'' ";

        
        public static final String USR_MGT_INSERT_USER_ENTITIES =
        "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES " +
        "(" +
        " user_id, " +
        " entity_id " +
        ")" +
        " VALUES " +
        "(" +
        " ''{0}'', " +
        " ''{1}'' " +
        ")";
        
      /**
       * Locks an account by user name, case-insensitively. USR_MGT_DISABLE_USER_ACCOUNT sets the
       * same flag but matches the exact id.
       */
      public static final String USR_MGT_LOCK_USER_ACCOUNT =
          "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " + 
          "SET isusr_account_lockout=1 " +          
          "WHERE UPPER(isusr_name) = UPPER('\'{0}\'') ";   


          
      public static final String USR_MGT_DISABLE_USER_ACCOUNT =
          "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " + 
          "SET isusr_account_lockout=1 " +          
          "WHERE isusr_id = ''{0}'' ";   
      
      /**
       * Clears the lockout and sets the password-change flag to 1 in the same update.
       */
      public static final String USR_MGT_ENABLE_USER_ACCOUNT =
          "UPDATE " + DatabaseUserName.getFdr() + ".IS_USER " + 
          "  SET isusr_account_lockout = 0, " +
          "      isusr_passwd_change_req = 1 " +
          "WHERE isusr_id = ''{0}'' ";   
      
      /**
       * Has no WHERE clause and ends in a space. A condition must be appended before execution;
       * otherwise every password history row for all users is deleted.
       */
      public static final String USR_MGT_DELETE_PASSWORD_HISTORY_BASE =
          "DELETE  " +
          "FROM " + DatabaseUserName.getFdr() + ".IS_PASSWDHISTORY ";          
          
          
      /**
       * Inserts one history entry. {1} is the entry number and is quoted like the other values.
       */
      public static final String USR_MGT_INSERT_INTO_PASSWORD_HISTORY =
          "INSERT INTO " + DatabaseUserName.getFdr() + ".is_passwdhistory " +
          "(" +
          " ISPH_USER_ID, " +
          " ISPH_ENTRY, " +
          " ISPH_PASSWD " +
          ") " +
          " VALUES " +
          "(" +
          " ''{0}'', " +
          " ''{1}'', " +
          " ''{2}'' " +
          ")";

      
      /**
       * Stores the new password, clears the change-required flag and stamps the change with
       * database time. USR_MGT_ADMIN_CHANGE_PASSWORD differs only in setting that flag to 1.
       * USR_MGT_IS_PWD_CHANGE_ALLOWED counts only while the flag is 0, so the two leave the user
       * in different states for that check.
       */
      public static final String USR_MGT_CHANGE_PASSWORD =
          "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
          "  SET isusr_passwd=''{0}'', " +
          "      isusr_passwd_change_req = 0, " +
          "      isusr_passwd_last_change = SYSDATE " +
          "WHERE isusr_id = ''{1}'' ";   

      public static final String USR_MGT_ADMIN_CHANGE_PASSWORD =
          "UPDATE " + DatabaseUserName.getFdr() + ".is_user " +
          "  SET isusr_passwd=''{0}'', " +
          "      isusr_passwd_change_req = 1, " +
          "      isusr_passwd_last_change = SYSDATE " +
          "WHERE isusr_id = ''{1}'' ";  
      
      /**
       * Takes the row id from the SQ_UI_USER_ACTION_AUDIT sequence and the time from SYSDATE.
       * Callers supply only {0} user id, {1} action type (one of the USR_MGT_ACTION_TYPE values)
       * and {2} session id.
       */
      public static final String USR_MGT_ADD_AUDIT_LOG_ENTRY =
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
          " " + DatabaseUserName.getGui() + ".SQ_UI_USER_ACTION_AUDIT.NEXTVAL, " +
          " ''{0}'', " +
          " ''{1}'', " +
          " ''{2}'', " +
          " SYSDATE " +
          ")";


      /**
       * DISTINCT collapses repeated rows with the same value. Different values stored under one
       * name still return several rows.
       */
      public static final String GET_PARAMETER =
          "SELECT DISTINCT guiparam_value " + 
          " FROM " + DatabaseUserName.getGui() + ".T_UI_GUI_PARAMETERS " +
          "WHERE guiparam_name = ''{0}''";

      /**
       * The ORDER BY sits in the inner query because Oracle assigns ROWNUM before an ORDER BY at
       * the same level. Filtering ROWNUM outside therefore keeps the newest feeds, such as the
       * latest 50 start times for a limit of 50. The limit comes from
       * MessageResourcesHelper.getMessagex, with "50" passed alongside the key. It is read once
       * when the interface initializes and pasted in as bare SQL, so it must be numeric text.
       */
      public static final String FEED_MONITOR =
          "SELECT FRS_BAF_FEED_ID, " + 
          "      FRS_FILE_NAME, " + 
          "       FRS_RECORDS_RECEIVED_OR_SENT, " + 
          "      TO_CHAR(FRS_START_TIME,'DD-MON-YYYY HH24:mi:ss') AS FRS_START_TIME, " + 
          "      FRS_RECORDS_PROCESSED, " + 
          "      TO_CHAR(FRS_END_TIME,'DD-MON-YYYY HH24:mi:ss') AS FRS_END_TIME " +
          "FROM ( SELECT FRS_BAF_FEED_ID, " +
          "        FRS_FILE_NAME, " +
          "        FRS_RECORDS_RECEIVED_OR_SENT, " +
          "        FRS_START_TIME, " +
          "        FRS_RECORDS_PROCESSED, " +
          "        FRS_END_TIME " + 
          "   FROM " + DatabaseUserName.getFdr() + ".FR_FEED_RECEIVED_OR_SENT " +
          "  ORDER BY FRS_START_TIME DESC) " +
          "  WHERE ROWNUM <= " + MessageResourcesHelper.getMessagex("feed.monitor.max.rows", "50");


      /**
       * Cross-joins a one-row parameter query with a one-row aggregate, giving one row when the
       * system.status parameter exists and none when it is absent. Each DECODE maps a log row to 1
       * or 0, and SUM counts them. Categories 0, 0, 1 and 7 give 2 technical, 1 validation, 0
       * lifecycle and 1 other; NULL categories also fall into the other count via the default. SUM
       * over no rows is NULL, which NVL turns into 0. The window runs from the previous business
       * day to the current one, both truncated to whole days.
       */
      public static final String SYSTEM_STATUS =
          "SELECT guiparam_value, " + 
          "      business_date, " +
          "      NVL(technical_errors,0), " + 
          "      NVL(validation_errors,0), " +
          "      NVL(lifecycle_errors,0), " + 
          "      NVL(all_other_errors,0), " + 
          "      NVL(warnings,0), " +
          "      NVL(errors,0), " +
          "      NVL(critical_errors,0) " +
          "FROM (SELECT guiparam_value " + 
          "  FROM " + DatabaseUserName.getGui() + ".t_ui_gui_parameters " +   
          " WHERE guiparam_name = 'system.status'), " +
          "(SELECT " + DatabaseUserName.getGui() + ".PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate AS business_date, " +
          "        SUM(DECODE(frlg.lo_category_id, 0, 1, 0)) AS technical_errors, " + 
          "        SUM(DECODE(frlg.lo_category_id, 1, 1, 0)) AS validation_errors, " + 
          "        SUM(DECODE(frlg.lo_category_id, 2, 1, 0)) AS lifecycle_errors, " +
          "        SUM(DECODE(frlg.lo_category_id, 0, 0, 1, 0, 2, 0, 1)) AS all_other_errors, " + 
          "        SUM(DECODE(frlg.lo_event_type_id, 0, 1, 0)) AS warnings, " +  
          "        SUM(DECODE(frlg.lo_event_type_id, 1, 1, 0)) AS errors, " +  
          "        SUM(DECODE(frlg.lo_event_type_id, 2, 1, 0)) AS critical_errors " + 
          "   FROM " + DatabaseUserName.getFdr() + ".FR_LOG frlg " + 
          "  WHERE frlg.lo_error_status IN ('E','I','F','N','R','S') " +
          "    AND TRUNC(lo_todays_bus_date) " + 
          "        BETWEEN " + DatabaseUserName.getGui() + ".pg_ui_system.FN_UI_GETPREVIOUSBUSINESSDAY(TRUNC(" + DatabaseUserName.getGui() + ".PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate)) " + 
          "            AND TRUNC(" + DatabaseUserName.getGui() + ".PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate) " + 
          ")";

      /**
       * To cap a query's rows, wrap it as BEGIN + query + END. The inner query keeps its own ORDER
       * BY, because the limit is applied outside it.
       */
      public static final String SELECT_ROWNUM_WRAPPER_BEGIN   = "SELECT * FROM( ";
      /**
       * The cap is read from data.max.rows.returned through FNUI_GET_PARAMETER on every execution,
       * unlike the FEED_MONITOR limit. It allows one row more than the parameter, so receiving
       * limit+1 rows shows the full result was larger. A parameter value that is not numeric makes
       * TO_NUMBER fail the query.
       */
      public static final String SELECT_ROWNUM_WRAPPER_END =
              " ) WHERE  ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 ";

        /**
         * Returns one row per access group for the user in {0}, with a 0/1 column per privilege.
         * The user id is added as a constant column in t0, and each privilege name gets its own
         * LEFT JOIN. A missing privilege leaves NULL, which its CASE turns into 0; a user holding
         * only VIEW and EDIT on a group gets VIEW_ 1, EDIT_ 1 and 0 elsewhere. Duplicate privilege
         * rows would repeat a group, and USR_MGT_INSERT_USER_ADJ_ACCESSGROUP prevents them. This
         * and the following strings name the gui schema literally, not through DatabaseUserName.
         */
        public static final String USR_MGT_SELECT_USER_ADJUSTMENT_ACCESSGROUPS =
            "select t0.aa_group_id " +
                    ",t0.aa_group_name " +
                    ",case when t1.uap_privilege is null then 0 else 1 end VIEW_ " +
                    ",case when t2.uap_privilege is null then 0 else 1 end CREATE_ " +
                    ",case when t3.uap_privilege is null then 0 else 1 end EDIT_ " +
                    ",case when t4.uap_privilege is null then 0 else 1 end DELETE_ " +
                    ",case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ " +
                    ",case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ " +
                    ",case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ " +
                    "from (select ''{0}'' user_id, t_group.* from gui.t_ui_adjustment_accessgroup t_group) t0 " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = ''VIEW'' and user_id = " +
                    "t1.uap_user_id and t0.aa_group_id=t1.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = ''CREATE'' and user_id = " +
                    "t2.uap_user_id and t0.aa_group_id=t2.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = ''EDIT'' and user_id = " +
                    "t3.uap_user_id and t0.aa_group_id=t3.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = ''DELETE'' and user_id = " +
                    "t4.uap_user_id and t0.aa_group_id=t4.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = ''VALIDATE'' and user_id = " +
                    "t5.uap_user_id and t0.aa_group_id=t5.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = ''AUTHORISE'' and user_id = " +
                    "t6.uap_user_id and t0.aa_group_id=t6.uap_aa_group_id " +
                    "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = ''EXECUTE'' and user_id = " +
                    "t8.uap_user_id and t0.aa_group_id=t8.uap_aa_group_id " +
                    "order by 1,2";

        /**
         * Removes every adjustment privilege of the user. USR_MGT_DELETE_USER_ADJ_ACCESSGROUP
         * removes only one user, group and privilege triple.
         */
        public static final String USR_MGT_DELETE_USER_ADJ_ACCESSGROUPS =
            "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_user_id = ''{0}'' ";

        public static final String USR_MGT_DELETE_USER_ADJ_ACCESSGROUP =
            "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_user_id = ''{0}'' " +
                    "AND uap_aa_group_id = ''{1}'' " +
                    "AND uap_privilege = ''{2}''";

        /**
         * Inserts through SELECT FROM DUAL guarded by NOT EXISTS, so running it again for the same
         * user, group and privilege adds nothing. Each placeholder appears twice, and both copies
         * are filled from the same argument.
         */
        public static final String USR_MGT_INSERT_USER_ADJ_ACCESSGROUP =
            "INSERT INTO  gui.T_UI_USER_ADJUSTMENT_PRIVILEGE (uap_user_id, uap_aa_group_id, uap_privilege)  " +
                    "SELECT ''{0}'', ''{1}'', ''{2}'' FROM DUAL WHERE NOT EXISTS( " +
                    "SELECT 1 FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE " +
                    "WHERE UAP_USER_ID=''{0}'' " +
                    "AND UAP_AA_GROUP_ID=''{1}'' " +
                    "AND UAP_PRIVILEGE=''{2}'')";

        /**
         * {0} and {2} are unquoted and become bare SQL, so each must be text that is valid in that
         * position; {1}, the action, is a quoted literal. Audit rows are joined to group names and
         * ordered by group name.
         */
        public static final String USR_MGT_SELECT_USER_ACCESSGROUPS_PRIV_AUDITS =
            "SELECT UAP_USER_ADJ_PRIVILEGE_IDA, UAP_USER_ID, AA_GROUP_ID, AA_GROUP_NAME, UAP_PRIVILEGE, UAP_INPUT_BY, " +
                    "UAP_INPUT_TIME, UAP_ACTION " +
                    "FROM gui.T_UI_USER_ADJ_PRIVILEGE_AUD aud  " +
                    "INNER JOIN gui.T_UI_ADJUSTMENT_ACCESSGROUP groups   " +
                    "ON aud.UAP_AA_GROUP_ID = groups.AA_GROUP_ID " +
                    "WHERE UAP_USER_ID = {0}  " +
                    "AND UAP_ACTION = ''{1}''  " +
                    "AND UAP_INPUT_TIME = {2} " +
                    "ORDER BY groups.AA_GROUP_NAME";

}
