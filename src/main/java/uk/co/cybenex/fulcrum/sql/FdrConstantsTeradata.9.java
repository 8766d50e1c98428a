package uk.co.cybenex.fulcrum.sql;

/**
 * SQL statement constants for Teradata, which build queries for the FDR and GUI
 * schemas by joining fixed text with the schema names from DatabaseUserName.
 */
public interface FdrConstantsTeradata {

    public static final String UPDATE_WEEK =
            "UPDATE " + DatabaseUserName.getFdr() + ".FR_CALENDAR_WEEK "
                    + "SET CAW_COMMENT = ?,"
                    + "    CAW_MONDAY = ?,"
                    + "    CAW_TUESDAY = ?,"
                    + "    CAW_WEDNESDAY = ?,"
                    + "    CAW_THURSDAY = ?,"
                    + "    CAW_FRIDAY = ?,"
                    + "    CAW_SATURDAY = ?,"
                    + "    CAW_SUNDAY = ? "
                    + "WHERE CAW_CA_CALENDAR_NAME = ?";

    public static final String INSERT_HOLIDAY =
            "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE "
                    + "(HD_CA_CALENDAR_NAME,HD_HOLIDAY_DATE,HD_ACTIVE,HD_INPUT_BY,HD_AUTH_BY,"
                    + " HD_AUTH_STATUS,HD_INPUT_TIME,HD_VALID_FROM,HD_VALID_TO,HD_DELETE_TIME,"
                    + " HD_DAY_TYPE,HD_COMMENT) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    public static final String UPDATE_HOLIDAY =
            "UPDATE " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE "
                    + "   SET HD_ACTIVE = ?,"
                    + "       HD_AUTH_BY = ?,"
                    + "       HD_AUTH_STATUS = ?,"
                    + "       HD_VALID_FROM = ?,"
                    + "       HD_VALID_TO = ?,"
                    + "       HD_DELETE_TIME = ?,"
                    + "       HD_DAY_TYPE = ?,"
                    + "       HD_COMMENT = ?"
                    + " WHERE HD_CA_CALENDAR_NAME = ?"
                    + "   AND HD_HOLIDAY_DATE = ?";

    public static final String SELECT_ENTITIES =
            "select pbu_party_business_id, pbu_party_business_id||' - '||pbu_name from " + DatabaseUserName.getFdr() + ".fr_party_business "
                    + "where pbu_pt_party_type_id = '9'";

    public static final String SELECT_SOURCE_SYSTEM =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui() + ".vw_ui_source_system "
                    + "ORDER BY case si_sys_inst_id when 'Client Static' then 1 else 2 end, si_sys_inst_id";

    public static final String SELECT_MADJ_SOURCE_SYSTEM =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME "
            + "FROM " + DatabaseUserName.getGui() + ".vw_ui_madj_source_system";

    public static final String SELECT_BRANCHES_LIST =
            "SELECT BR_BRANCH_ID, BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME FROM FR_BRANCH " +
            "ORDER BY BR_BRANCH_FULL_NAME";

    public static final String SELECT_COUNT_BR_ID =
            "SELECT COUNT(*) FROM FR_BRANCH WHERE BR_BRANCH_ID = ''{0}'' ";

    public static final String SELECT_CURRENCIES =
            "SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
                    "ORDER BY CU_CURRENCY_ID";

    public static final String GET_CURRENCY =
            "SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||'' - ''||CU_CURRENCY_NAME, CASE CU_DIGITS_AFTER_POINT WHEN NULL THEN 2 ELSE CU_DIGITS_AFTER_POINT END FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
                    "WHERE CU_CURRENCY_ID = ''{0}''";

    public static final String SELECT_COUNTRIES =
            "SELECT CO_COUNTRY_ID, CO_COUNTRY_NAME " +
                    "FROM FR_COUNTRY " +
                    "ORDER BY CO_COUNTRY_NAME";

    public static final String SELECT_CITIES =
            "SELECT CI_CITY_ID, CI_CITY_ID||' - '||CI_CITY_NAME " +
                    "FROM FR_CITY " +
                    "ORDER BY CI_CITY_NAME";

    public static final String SELECT_GENERAL_CODES =
            "SELECT GC_GENERAL_CODE_ID, GC_GENERAL_CODE_ID||'' - ''||GC_DESCRIPTION FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODES " +
                    "WHERE GC_GCT_CODE_TYPE_ID = ''{0}'' " +
                    "ORDER BY GC_GENERAL_CODE_ID,GC_DESCRIPTION";

    public static final String GET_GENERAL_CODE =
            "SELECT GC_GENERAL_CODE_ID, GC_DESCRIPTION " +
                    "  FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODES " +
                    " WHERE GC_GCT_CODE_TYPE_ID = ''{0}'' " +
                    "   AND GC_GENERAL_CODE_ID = ''{1}'' ";

    public static final String SELECT_GENERAL_CODE_TYPES =
            "SELECT GCT_CODE_TYPE_ID, GCT_CODE_TYPE_ID||' - '||GCT_CODE_TYPE_NAME FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_CODE_TYPES " +
                    "ORDER BY GCT_CODE_TYPE_ID,GCT_CODE_TYPE_NAME";

    public static final String SELECT_PARTY_LEGAL_GUARANTORS =
            "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||' - '||PL_FULL_LEGAL_NAME " +
                    "FROM FR_PARTY_LEGAL " +
                    "WHERE PL_PARTY_LEGAL_ID <> {0} " +
                    "ORDER BY PL_FULL_LEGAL_NAME";

    public static final String SELECT_PARTY_TYPES =
            "SELECT PT_PARTY_TYPE_ID, PT_PARTY_TYPE_ID||' - '||PT_PARTY_TYPE_NAME, PT_PARTY_TYPE_CLIENT_CODE " +
                    " FROM FR_PARTY_TYPE " +
                    "WHERE PT_ACTIVE = 'A' " +
                    "ORDER BY PT_PARTY_TYPE_NAME";

    public static final String SELECT_TAX_CATEGORIES =
            "SELECT TX_TAX_CATEGORY_TYPE_ID, TX_TAX_CATEGORY_TYPE_ID||' - '||TX_TAX_CATEGORY_TYPE_NAME " +
                    "FROM FR_TAX_CATEGORY " +
                    "WHERE TX_ACTIVE = 'A' " +
                    "ORDER BY TX_TAX_CATEGORY_TYPE_ID";

    public static final String CHECK_UNIQUE_PARTY_LEGAL =
            "select top 1 id from ( select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where UPPER(pl_full_legal_name) = UPPER(''{0}'') " +
                    "union " +
                    "select pla_party_legal_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal " +
                    "where UPPER(pla_full_legal_name) = UPPER(''{1}'') " +
                    "and pla_auth_status = ''U''" +
                    ") sel1";

    public static final String CHECK_UNIQUE_PARTY_LEGAL_CLIENT_CODE =
            "select top 1 id from ( select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where pl_party_legal_clicode = ''{0}'' " +
                    "  and pl_party_legal_id <> {1} " +
                    "union " +
                    "select pla_party_legal_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal " +
                    "where pla_party_legal_clicode = ''{2}'' " +
                    "  and pla_ins_upd_del_flag = ''I''" +
                    "  and (pla_auth_status is null or pla_auth_status = ''U'')" +
                    ") sel1";

    public static final String GET_PARTY_LEGAL_ID_BY_CLIENT_CODE =
            "select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal " +
                    "where UPPER(pl_party_legal_clicode) = UPPER(''{0}'') " +
                    "  and PL_ACTIVE = 'A' ";

    public static final String CHECK_UNIQUE_PARTY_LEGAL_LOOKUP =
            "SELECT TOP 1 ID FROM ( SELECT PLL_PL_PARTY_LEGAL_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP " +
                    "WHERE PLL_LOOKUP_KEY = ''{0}'' " +
                    "\tAND PLL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT PLLA_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PLLA_LOOKUP_KEY = ''{2}'' " +
                    "\tAND PLLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1";

    public static final String COUNT_PARTY_LEGAL_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM (SELECT PLL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP " +
                    "WHERE PLL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND PLL_PL_PARTY_LEGAL_ID = ''{0}'' " +
                    "UNION " +
                    "SELECT  PLLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP " +
                    "\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "\tAND PLLA_PL_PARTY_LEGAL_ID = ''{1}'' " +
                    "\tAND PLLA_SIL_SYS_INST_CLICODE = ''Client Static'' ) sel1";

    public static final String CHECK_UNIQUE_INDUSTRY_CATEGORY =
            "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                    "WHERE PIC_PL_PARTY_LEGAL_ID = ''{0}'' " +
                    "AND PIC_IC_CC_CATEGORY_CLASS_ID = ''{1}'' " +
                    "AND PIC_ACTIVE = 'A' " +
                    "UNION " +
                    "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PIC_PL_PARTY_LEGAL_ID = ''{2}'' " +
                    "\tAND PIC_IC_CC_CATEGORY_CLASS_ID = ''{3}'' " +
                    ") sel1";

    public static final String CHECK_UNIQUE_INDUSTRY_CATEGORY_CLICODE =
            "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                    "WHERE PIC_PARTY_IND_CAT_CLICODE = ''{0}'' " +
                    "AND PIC_ACTIVE = 'A' " +
                    "UNION " +
                    "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                    "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                    "\tAND SAC_STATUS = ''N'' " +
                    "   AND PIC_PARTY_IND_CAT_CLICODE = ''{1}'' " +
                    ") sel1";

    public static final String CHECK_INDUSTRY_CATEGORY_EXIST =
        "SELECT TOP 1 ID FROM ( SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY " +
                "WHERE PIC_PL_PARTY_LEGAL_ID = ''{0}'' " +
                "AND PIC_IC_CC_CATEGORY_CLASS_ID = ''{1}'' " +
                "AND PIC_ACTIVE = 'I' " +
                "UNION " +
                "SELECT PIC_PL_PARTY_LEGAL_ID AS ID " +
                "FROM\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                "       " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
                "WHERE " +
                "\tsac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
                "\tAND SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID " +
                "\tAND SAC_STATUS = ''N'' " +
                "   AND PIC_PL_PARTY_LEGAL_ID = ''{2}'' " +
                "\tAND PIC_IC_CC_CATEGORY_CLASS_ID = ''{3}'' " +
                ") sel1";

    public static final String INSERT_AUTHORISATIONS_HEADER =
            "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "
                    + "(SAC_TIMESTAMP,SAC_USER_ID,SAC_ACTION_TYPE,"
                    + " SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID,"
                    + " SAC_CHANGE_DESCRIPTION,SAC_CURRENT_BUSINESS_DATE,SAC_STATUS,SAC_FAILURE_REASON,"
                    + " SAC_AUTHORISER_ID,SAC_AUTHORISED_TIME) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    public static final String SELECT_AUTHORISATIONS_HEADER =
            " SAC_AUTH_ID,        "
                    + "SAC_TABLE_NAME, "
                    + "\tlower(SAC_TABLE_NAME) TABLE_NAME_KEY,        "
                    + "SAC_PK_COL_NAME,        "
                    + "SAC_TABLE_ID,        "
                    + "SAC_DESCRIPTION,        "
                    + "SAC_CHANGED_VALUES,        "
                    + "SAC_ACTION_TYPE,        "
                    + "SAC_STATUS,        "
                    + "SAC_BUSINESS_DATE,        "
                    + "SAC_FAILURE_REASON,        "
                    + "SAC_CREATED_ON,        "
                    + "SAC_CREATED_BY,        "
                    + "SAC_AUTHORISED_BY,        "
                    + "SAC_AUTHORISE_ON "
                    + "  FROM " + DatabaseUserName.getFdr() + ".FRV_STATIC_DATA_AUTH ";

    public static final String SELECT_AUTHORISATIONS_FOOTER =
            " ORDER BY CASE SAC_STATUS WHEN 'N' THEN 1 WHEN 'A' THEN 2 ELSE 3 END, "
                    + "SAC_CREATED_ON, "
                    + "SAC_TABLE_NAME, "
                    + "CASE SAC_ACTION_TYPE WHEN 'I' THEN 1 WHEN 'U' THEN 2 ELSE 3 END ";

    public static final String SELECT_CURRENT_BUSINESS_DATE_FOR_ENTITY =
            "SELECT GP_TODAYS_BUS_DATE FROM FR_LPG_CONFIG "
                    + "LEFT JOIN FR_GLOBAL_PARAMETER "
                    + "\tON LC_LPG_ID=LPG_ID WHERE LC_GRP_CODE=''{0}''";

    public static final String CHECK_HIERARCHY_TYPE_CLIENT_CODE =
            "SELECT OHT_ORG_HIER_CLIENT_CODE FROM " + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE " +
                    "WHERE OHT_ORG_HIER_CLIENT_CODE = ''{0}'' and OHT_ORG_HIER_TYPE_ID <> {1} " +
                    "union all " +
                    "select OHTA_ORG_HIER_CLIENT_CODE " +
                    "from " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_HIERARCHY_TYPE " +
                    "where OHTA_ORG_HIER_CLIENT_CODE = ''{2}'' " +
                    "and OHTA_AUTH_STATUS = 'U'";


    public static final String CHECK_DUPLICATE_LEI_REGISTERED_ADDRESS =
            "select 1 AS AD from fr_auth_address where ADA_PL_PARTY_LEGAL_ID = ''{0}'' and ADA_AUTH_STATUS = 'U' and ADA_ADDRESS_CLICODE <> ''{1}'' and ADA_AT_ADDRESS_TYPE_ID = '5' and ADA_ACTIVE = 'A' union select 1 AS AD from fr_address where AD_PL_PARTY_LEGAL_ID = ''{2}'' and AD_ADDRESS_CLICODE <> ''{3}'' and AD_AT_ADDRESS_TYPE_ID = '5' and AD_ACTIVE = 'A' ";


    public static final String SELECT_DOCUMENT_TYPES =
            "SELECT dty_document_type_id, dty_doc_type_clicode||' - '||dty_document_type_name FROM fr_document_type WHERE dty_active = 'A'";

}
