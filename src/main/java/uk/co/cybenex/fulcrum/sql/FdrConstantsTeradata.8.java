package uk.co.cybenex.fulcrum.sql;

/**
 * SQL text constants for Teradata covering party business and party legal records,
 * their lookups and audit views, plus calendar and holiday queries.
 */
public interface FdrConstantsTeradata {

    public static final String SELECT_INDUSTRY_CATEGORIES_FOR_CLASS
            = "SELECT ic_category_id, SUBSTR(ic_category_id||' - '||ic_category_name,1,60) FROM "+DatabaseUserName.getFdr()+".fr_industry_category " +
            "WHERE ic_cc_category_class_id = {0} " +
            "ORDER BY ic_category_name";

    public static final String VALIDATE_INDUSTRY_CATEGORY
            = "SELECT 1 FROM "+DatabaseUserName.getFdr()+".fr_industry_category " +
            "WHERE ic_cc_category_class_id = {0} " +
            "AND ic_category_id = ''{1}'' ";

    public static final String SELECT_CATEGORY_CLASSES
            = "SELECT cc_cat_class_id, cc_cat_class_id||' - '||cc_cat_class_name FROM "+DatabaseUserName.getFdr()+".fr_category_class " +
            "ORDER BY cc_cat_class_id";

    public static final String DELETE_PARTY_LEGAL_CROSS_REFERENCES_PROC_NAME
            = DatabaseUserName.getGui()+".pg_ui_stat_party_legal"+".pr_ui_delete_party_legal_lkup";

    public static final String ADD_PARTY_LEGAL_CROSS_REFERENCE_PROC_NAME
            = DatabaseUserName.getGui()+".pg_ui_stat_party_legal"+".pr_ui_insert_party_legal_lkup";

    public static final String UPDATE_PARTY_LEGAL_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_update_party_legal";

    public static final String DELETE_PARTY_LEGAL_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_delete_party_legal";

    public static final String ADD_PARTY_LEGAL_INDUSTRY_CATEGORY_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_insert_industry_category";

    public static final String DELETE_PARTY_LEGAL_INDUSTRY_CATEGORIES_PROC_NAME
            = DatabaseUserName.getGui()+".pr_ui_delete_industry_category";

    public static final String SELECT_PARTY_BUSINESS_ENTITIES_BASE =
            // Auth View Columns
            "PBU_PARTY_BUSINESS_ID, " +
                    "PBU_NAME, " +
                    "PBU_PARTY_BUS_CLIENT_CODE, " +
                    "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
                    "PBU_ACTIVE, " +
                    "PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE, " +  // caution do not move
                    "PBU_GLOBAL_SA_ID,"+
                    "AUTH_COUNT "+

                    "FROM FR_PARTY_BUSINESS " +
                    "INNER JOIN FR_PARTY_TYPE PARTY_TYPE " +
                    "ON FR_PARTY_BUSINESS.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID " +
                    "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
                    "ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID "+

                    "LEFT OUTER JOIN "+
                    //sel2
                    "(select id, count(*) as auth_count from ( "+
                    //sel1
                    "select pbua_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS "+
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBUA_AUTH_ID " +
                    "and SAC_STATUS = ''N''  " +

                    "UNION ALL  " +

                    "select pbla_pbu_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "and SAC_STATUS = ''N'') sel1 "+

                    "group by id) sel2 "+
                    //end sel2

                    "ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID ";




    public static final String SELECT_PARTY_BUSINESS_ENTITIES =
            " " + SELECT_PARTY_BUSINESS_ENTITIES_BASE;


    public static final String SELECT_FILTERED_PARTY_BUSINESS_ENTITIES =
            SELECT_PARTY_BUSINESS_ENTITIES_BASE.replaceAll("''","'");

    public static final String SELECT_PARTY_BUSINESS_ENTITY_BASE =
            // Party Business Table
            "PBU_PARTY_BUSINESS_ID, " +
                    "PBU_PT_PARTY_TYPE_ID, " +
                    "PBU_BR_BRANCH_ID, " +
                    "PBU_PL_PARTY_LEGAL_ID," +
                    "PARTY_LEGAL.PL_FULL_LEGAL_NAME, " +
                    "PBU_NAME, " +
                    "PBU_PARTY_BUS_CLIENT_CODE, " +
                    "PBU_HUMAN_SHORT_NAME, " +
                    "PBU_DESC, " +
                    "PBU_ACTIVE, " +
                    "PBU_CLIENT_TEXT1, " +
                    "PBU_CLIENT_TEXT2, " +
                    "PBU_INPUT_BY, " +
                    "PBU_CLIENT_TEXT4, " +
                    "PBU_AUTH_BY, " +
                    "PBU_CLIENT_TEXT5, " +
                    "PBU_CLIENT_TEXT3, " +
                    "PBU_AUTH_STATUS, " +
                    "PBU_INPUT_TIME, " +
                    "PBU_VALID_FROM, " +
                    "PBU_VALID_TO, " +
                    "PBU_DELETE_TIME, " +
                    "PBU_GLOBAL_SA_ID, "+

                    // Auth Columns
                    "PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE "; // Causion do not move

    // Trailing column and FROM clause that follow SELECT_PARTY_BUSINESS_ENTITY_BASE
    public static final String SELECT_PARTY_BUSINESS_ENTITY_FROM =
            ", AUTH_COUNT FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS " +
                    "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
                    "ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID " +

                    "LEFT OUTER JOIN " +
                    // sel 2
                    "(select id, count(*) as auth_count from ( " +
                    // sel 1
                    "select pbua_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBUA_AUTH_ID  " +
                    "and SAC_STATUS = ''N''  " +

                    "UNION ALL  " +

                    "select pbla_pbu_party_business_id as id  " +
                    "from "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP  " +
                    "where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP''  " +
                    "and SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "and SAC_STATUS = ''N'') sel1 "+
                    "group by id) sel1 "+
                    "ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID ";






    public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM = ", NULL, PBU_REP_SCHEMA_UPD, " +
            "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
            "BRANCH.BR_BRANCH_FULL_NAME " +
            "FROM FR_PARTY_BUSINESS_AUD " +
            "INNER JOIN FR_PARTY_TYPE PARTY_TYPE " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID " +
            "INNER JOIN FR_BRANCH BRANCH " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_BR_BRANCH_ID = BRANCH.BR_BRANCH_ID " +
            "INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL " +
            "ON FR_PARTY_BUSINESS_AUD.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID";

    public static final String SELECT_PARTY_BUSINESS_ENTITY =
            "SELECT  " + SELECT_PARTY_BUSINESS_ENTITY_BASE +
                    SELECT_PARTY_BUSINESS_ENTITY_FROM +
                    " WHERE PBU_PARTY_BUSINESS_ID = {0}";

    public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT =
            " " + SELECT_PARTY_BUSINESS_ENTITY_BASE +
                    SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM +
                    " WHERE PBU_PARTY_BUSINESS_ID = {1} ORDER BY PBU_INPUT_TIME";

    public static final String SELECT_PARTY_BUSINESS_CROSS_REFERENCE =
            " PBL_LOOKUP_KEY, PBL_PBU_PARTY_BUSINESS_ID, PBL_SIL_SYS_INST_CLICODE, " +
                    "PBL_INPUT_TIME, PBL_INPUT_BY FROM FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_PBU_PARTY_BUSINESS_ID = {1}";

    /**
     * Will check unique values for:
     * FR_PARTY_BUSINESS
     * FR_AUTH_PARTY_BUSINESS
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS =
            "select top 1 id from ( " +
                    "select pbu_party_business_id as ID from "+DatabaseUserName.getFdr()+".fr_party_business " +
                    "where UPPER(pbu_name) = UPPER(''{0}'') " +

                    "union " +

                    "select pbua_party_business_id as ID " +
                    "from "+DatabaseUserName.getFdr()+".fr_auth_party_business " +
                    "where UPPER(pbua_name) = UPPER(''{1}'') " +
                    "  and pbua_ins_upd_del_flag = ''I''" +
                    "  and ( pbua_auth_status is null or pbua_auth_status = ''U'')) sel1";

    /**
     * Will check unique values for:
     * FR_PARTY_BUSINESS
     * FR_AUTH_PARTY_BUSINESS
     * {1} excludes the use of this ID makes it possible to update without getting
     * a unique error
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS_CLIENT_CODE =
            "select top 1 id from ( " +
                    "select pbu_party_business_id as ID from "+DatabaseUserName.getFdr()+".fr_party_business " +
                    "where pbu_party_bus_client_code = ''{0}'' " +
                    "  and pbu_party_business_id <> {1} " +

                    "union " +

                    "select pbua_party_business_id as ID " +
                    "from "+DatabaseUserName.getFdr()+".fr_auth_party_business " +
                    "where pbua_party_bus_client_code = ''{2}'' " +
                    "  and pbua_ins_upd_del_flag = ''I''" +
                    "  and ( pbua_auth_status is null or pbua_auth_status = ''U'')) sel1";

    /**
     * Will check unique values for:
     * * FR_PARTY_BUSINESS_LOOKUP
     * * T_UI_STATIC_AUTH_CTL
     * * FR_AUTH_PARTY_BUSINESS_LOOKUP
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS_LOOKUP =
            "SELECT TOP 1 ID FROM " +
                    "( SELECT PBL_PBU_PARTY_BUSINESS_ID AS ID " +
                    "FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_LOOKUP_KEY = ''{0}'' " +
                    "   AND PBL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT PBLA_PBU_PARTY_BUSINESS_ID AS ID " +
                    "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PBLA_LOOKUP_KEY = ''{2}'' " +
                    "   AND PBLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1 ";


    public static final String COUNT_PARTY_BUSINESS_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM " +
                    "(SELECT PBL_LOOKUP_KEY AS LOOKUP_KEY FROM "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_LOOKUP " +
                    "WHERE PBL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND PBL_PBU_PARTY_BUSINESS_ID = {0} " +

                    "UNION " +

                    "SELECT  PBLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PBLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PBLA_PBU_PARTY_BUSINESS_ID = {1} " +
                    "\tAND PBLA_SIL_SYS_INST_CLICODE = ''Client Static'' ) sel1 ";


    public static final String SELECT_COUNT_PARTY_BUSINESS_ID =
            "SELECT COUNT(*) FROM FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ''{0}'' ";

    public static final String GET_PARTY_BUSINESS_ID_BY_CLIENT_CODE = "select PBU_PARTY_BUSINESS_ID as ID from "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS "+
            "where UPPER(PBU_PARTY_BUS_CLIENT_CODE) = UPPER(''{0}'') "+
            "  and PBU_ACTIVE = 'A' ";


    // Procedure Names//////////////////////////////////////////////////////////////////////////////////////


    public static final String DELETE_PARTY_BUSINESS_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_party_bus_lkup";

    public static final String ADD_PARTY_BUSINESS_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_party_bus_lkup";

    public static final String ADD_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_party_bus";

    public static final String UPDATE_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_update_party_bus";

    public static final String DELETE_PARTY_BUSINESS_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_party_bus";

    //  CALENDAR INFORMATION  ///////
    public static final String SELECT_CALENDAR_BASE =
            "SELECT " +
                    "CA_CALENDAR_NAME, " +
                    "       CA_CALENDAR_CLICODE, " +
                    "       CA_CALENDAR_DESC, " +
                    "       CA_ACTIVE, " +
                    "       CA_INPUT_BY, " +
                    "       CA_AUTH_BY, " +
                    "       CA_AUTH_STATUS, " +
                    "       CA_INPUT_TIME, " +
                    "       CA_VALID_FROM, " +
                    "       CA_VALID_TO, " +
                    "       CA_DELETE_TIME, " +
                    "       CA_CACHED_FIRST_DAY, " +
                    "       CA_CACHED_LAST_DAY, " +
                    "       CA_CACHED_WORK_DAY_FRST_DAY, " +
                    "       CA_CACHED_WORK_DAY_PERIOD, " +
                    "       CA_CACHED_WORK_DAY_PER_LEN, " +
                    "       CASE WHEN CAW_SATURDAY = 1 AND CAW_SUNDAY = 1 THEN 1 ELSE 0 END " +
                    "  FROM "+DatabaseUserName.getFdr()+".FR_CALENDAR " +
                    "    LEFT OUTER JOIN "+DatabaseUserName.getFdr()+".FR_CALENDAR_WEEK " +
                    "      ON CAW_CA_CALENDAR_NAME = CA_CALENDAR_NAME ";

    public static final String CALENDAR_ORDER_BY =
            " ORDER BY CA_CALENDAR_NAME ";

    public static final String SELECT_CALENDARS =
            SELECT_CALENDAR_BASE;

    public static final String GET_CALENDAR =
            SELECT_CALENDAR_BASE +
                    " WHERE CA_CALENDAR_NAME = ?";

    //  HOLIDAY INFORMATION  ///////
    public static final String SELECT_HOLIDAY_BASE =
            "SELECT " +
                    "HD_CA_CALENDAR_NAME, " +
                    "       HD_HOLIDAY_DATE, " +
                    "       HD_ACTIVE, " +
                    "       HD_INPUT_BY, " +
                    "       HD_AUTH_BY, " +
                    "       HD_AUTH_STATUS, " +
                    "       HD_INPUT_TIME, " +
                    "       HD_VALID_FROM, " +
                    "       HD_VALID_TO, " +
                    "       HD_DELETE_TIME, " +
                    "       HD_DAY_TYPE, " +
                    "       HD_COMMENT " +
                    "  FROM "+DatabaseUserName.getFdr()+".FR_HOLIDAY_DATE ";

    public static final String SELECT_HOLIDAYS =
            SELECT_HOLIDAY_BASE +
                    " WHERE HD_CA_CALENDAR_NAME = ?" +
                    "   AND CAST(CAST(CAST(HD_HOLIDAY_DATE AS FORMAT 'MM') AS CHAR(2)) AS INTEGER)= ? " +
                    "   AND CAST(CAST(CAST(HD_HOLIDAY_DATE AS FORMAT 'YYYY') AS CHAR(4)) AS INTEGER) = ? " +
                    " ORDER BY HD_CA_CALENDAR_NAME, HD_HOLIDAY_DATE ";

    public static final String GET_HOLIDAY =
            SELECT_HOLIDAY_BASE +
                    " WHERE HD_CA_CALENDAR_NAME = ?" +
                    "   AND CAST(HD_HOLIDAY_DATE AS DATE) = CAST(? AS DATE)";

    public static final String UPDATE_CALENDAR =
            "UPDATE "+DatabaseUserName.getFdr()+".FR_CALENDAR "+
                    "   SET CA_CALENDAR_NAME = COALESCE(?,CA_CALENDAR_NAME), " +
                    "       CA_CALENDAR_CLICODE = ?," +
                    "       CA_CALENDAR_DESC = ?," +
                    "       CA_ACTIVE = ?," +
                    "       CA_AUTH_BY = ?," +
                    "       CA_AUTH_STATUS = ?," +
                    "       CA_VALID_FROM = ?," +
                    "       CA_VALID_TO = ?," +
                    "       CA_DELETE_TIME = ?," +
                    "       CA_CACHED_FIRST_DAY = ?," +
                    "       CA_CACHED_LAST_DAY = ?," +
                    "       CA_CACHED_WORK_DAY_FRST_DAY = ?," +
                    "       CA_CACHED_WORK_DAY_PERIOD = ?," +
                    "       CA_CACHED_WORK_DAY_PER_LEN = ?" +
                    " WHERE CA_CALENDAR_NAME = ?";

    public static final String UPDATE_CALENDAR_AFTER_DELETE =
            "UPDATE "+DatabaseUserName.getFdr()+".FR_CALENDAR SET " +
                    "   CA_ACTIVE = :active," +
                    "   CA_DELETE_TIME = :deleteTime " +
                    " WHERE CA_CALENDAR_NAME = :calName";

}
