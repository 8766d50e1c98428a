package uk.co.cybenex.fulcrum.sql;

// SQL query string constants for party legal entities, their audit records, cross references,
// industry categories, and complexity types.
public interface FdrConstantsOracle {


    public static final String SELECT_PARTY_LEGAL_ENTITY_FROM = ", AUTH_COUNT " +
            "FROM FR_PARTY_LEGAL " +
            "LEFT OUTER JOIN FR_CITY " +
            " ON FR_PARTY_LEGAL.PL_CI_CITY_ID = FR_CITY.CI_CITY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP " +
            " ON FR_PARTY_LEGAL.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID " +
            "  ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID " +
            "INNER JOIN FR_COUNTRY COUNTRY_RISK " +
            "  ON FR_PARTY_LEGAL.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY" +
            " ON FR_PARTY_LEGAL.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID " +
            "LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY" +
            " ON FR_PARTY_LEGAL.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID " +
            "LEFT OUTER JOIN (select id, count(*) as auth_count " +
            "from (" +
            "  select pla_party_legal_id as id " +
            "  from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_LEGAL " +
            " where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL'' " +
            " and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLA_AUTH_ID) " +
            " and SAC_STATUS = ''N''   " +
            "UNION ALL  " +
            " select plla_pl_party_legal_id as id  " +
            " from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_LEGAL_LOOKUP  " +
            " where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP'' " +
            " and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLLA_AUTH_ID) " +
            " and SAC_STATUS = ''N'' " +
            "UNION ALL " +
            "select pic_pl_party_legal_id as id " +
            "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_IND_CAT " +
            "where sac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT'' " +
            "and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PIC_AUTH_ID) " +
            " and SAC_STATUS = ''N'' )" +
            "group by id) " +
            " ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";
    public static final String SELECT_PARTY_LEGAL_ENTITY_AUDIT_FROM =
            ",PL_PARTY_LEGAL_IDA, PL_REP_SCHEMA_UPD, PL_INPUT_TIME, PL_VALID_FROM, PL_VALID_TO, PL_AUTH_BY, " +
            "PL_AUTH_STATUS, PL_DELETE_TIME, PL_INPUT_BY " +
            "FROM FR_PARTY_LEGAL_AUD " +
            "LEFT OUTER JOIN FR_CITY " +
            "ON FR_PARTY_LEGAL_AUD.PL_CI_CITY_ID = FR_CITY.CI_CITY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RISK " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID " +
            "  LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY  " +
            " ON FR_PARTY_LEGAL_AUD.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID  " +
            "LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY" +
            " ON FR_PARTY_LEGAL_AUD.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID ";

    public static final String SELECT_PARTY_LEGAL_ENTITY =
            "SELECT PL_ACTIVE, PL_PARTY_LEGAL_ID, PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, " +
            "PL_CI_CITY_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID,  PL_TX_TAX_CATEGORY_TYPE_ID,  " +
            "PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PT_PARTY_TYPE_ID, " +
            "PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_MARKET_SECTOR, " +
            "PL_LEDGER_CODE, PL_INT_EXT_FLAG, " +
            "PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, " +
            "PL_GROUP_SECTOR, PL_COLLATERALISED, " +
            "PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, " +
            "PL_ADDRESS_LINE1, PL_ADDRESS_LINE2, PL_ADDRESS_LINE3, PL_CLIENT_TEXT1, PL_ADDRESS_LINE4, " +
            "PL_CLIENT_TEXT2, PL_CLIENT_TEXT3, PL_ADDRESS_LINE5, PL_CLIENT_TEXT4, PL_CLIENT_TEXT5, " +
            "PL_CLIENT_TEXT6, PL_MAIN_PHONE, PL_CLIENT_TEXT7, PL_MAIN_FAX, PL_CLIENT_TEXT8, PL_CLIENT_TEXT9, " +
            "PL_CLIENT_TEXT10, " +
            "PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_CRED_RATE_CLICODE, " +
            "PL_CO_COUNTRY_OF_RISK_ID, " +
            "FR_CITY.CI_CITY_NAME, COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, COUNTRY_RESID" +
            ".CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME, " +
            "COUNTRY_RISK.CO_COUNTRY_NAME   " +
            "AS PL_CO_COUNTRY_OF_RISK_NAME,  " +
            "BASE_CURRENCY.CU_CURRENCY_NAME " +
            "AS PL_CU_BASE_CURRENCY_NAME,  " +
            "PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME,  " +
            "PL_GLOBAL_ID " +
            FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITY_FROM +
            "WHERE PL_PARTY_LEGAL_ID = ''{0}''";

    public static final String SELECT_PARTY_LEGAL_ENTITY_AUDIT =
            "SELECT PL_ACTIVE, PL_PARTY_LEGAL_ID, PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, " +
            "PL_CI_CITY_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID,  PL_TX_TAX_CATEGORY_TYPE_ID,  " +
            "PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PT_PARTY_TYPE_ID, " +
            "PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_MARKET_SECTOR, " +
            "PL_LEDGER_CODE, PL_INT_EXT_FLAG, " +
            "PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, " +
            "PL_GROUP_SECTOR, PL_COLLATERALISED, " +
            "PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, " +
            "PL_ADDRESS_LINE1, PL_ADDRESS_LINE2, PL_ADDRESS_LINE3, PL_CLIENT_TEXT1, PL_ADDRESS_LINE4, " +
            "PL_CLIENT_TEXT2, PL_CLIENT_TEXT3, PL_ADDRESS_LINE5, PL_CLIENT_TEXT4, PL_CLIENT_TEXT5, " +
            "PL_CLIENT_TEXT6, PL_MAIN_PHONE, PL_CLIENT_TEXT7, PL_MAIN_FAX, PL_CLIENT_TEXT8, PL_CLIENT_TEXT9, " +
            "PL_CLIENT_TEXT10, " +
            "PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_CRED_RATE_CLICODE, " +
            "PL_CO_COUNTRY_OF_RISK_ID, " +
            "FR_CITY.CI_CITY_NAME, COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, COUNTRY_RESID" +
            ".CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME, " +
            "COUNTRY_RISK.CO_COUNTRY_NAME   " +
            "AS PL_CO_COUNTRY_OF_RISK_NAME,  " +
            "BASE_CURRENCY.CU_CURRENCY_NAME " +
            "AS PL_CU_BASE_CURRENCY_NAME,  " +
            "PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME,  " +
            "PL_GLOBAL_ID " +
            ",PL_PARTY_LEGAL_IDA, PL_REP_SCHEMA_UPD, PL_INPUT_TIME, PL_VALID_FROM, PL_VALID_TO, PL_AUTH_BY, " +
            "PL_AUTH_STATUS, PL_DELETE_TIME, PL_INPUT_BY " +
            "FROM FR_PARTY_LEGAL_AUD " +
            "LEFT OUTER JOIN FR_CITY " +
            "ON FR_PARTY_LEGAL_AUD.PL_CI_CITY_ID = FR_CITY.CI_CITY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RISK " +
            "ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID " +
            "  LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY  " +
            " ON FR_PARTY_LEGAL_AUD.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID  " +
            "LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY" +
            " ON FR_PARTY_LEGAL_AUD.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID " +
            "WHERE PL_PARTY_LEGAL_ID = ''{0}''" +
            "AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" +
            "data.max.rows.returned" + "'')) + 1 ";

    public static final String SELECT_PARTY_LEGAL_CROSS_REFERENCE =
            "SELECT PLL_LOOKUP_KEY, PLL_PL_PARTY_LEGAL_ID, PLL_SIL_SYS_INST_CLICODE, " +
            "PLL_INPUT_TIME, PLL_INPUT_BY FROM FR_PARTY_LEGAL_LOOKUP WHERE PLL_PL_PARTY_LEGAL_ID = ''{0}'' " +
            "AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" +
            "data.max.rows.returned" + "'')) + 1 ";

    public static final String SELECT_PARTY_LEGAL_INDUSTRY_CATEGORIES =
            "SELECT pic.PIC_PL_PARTY_LEGAL_ID, pic.PIC_IC_CC_CATEGORY_CLASS_ID, " +
                    "catclass.CC_CAT_CLASS_NAME, " +
                    "pic.PIC_IC_CATEGORY_ID, icat.IC_CATEGORY_NAME, icat.IC_CATEGORY_CLIENT_CODE, " +
                    "pic.PIC_ACTIVE, pic.PIC_VALID_FROM, pic.PIC_VALID_TO " +
            "FROM FR_PARTY_IND_CATEGORY pic " +
            "INNER JOIN FR_CATEGORY_CLASS catclass " +
            "ON pic.PIC_IC_CC_CATEGORY_CLASS_ID = catclass.CC_CAT_CLASS_ID " +
            "INNER JOIN FR_INDUSTRY_CATEGORY icat " +
            "ON icat.IC_CATEGORY_ID = pic.PIC_IC_CATEGORY_ID " +
            "AND pic.PIC_IC_CC_CATEGORY_CLASS_ID = icat.IC_CC_CATEGORY_CLASS_ID " +
            "WHERE PIC_PL_PARTY_LEGAL_ID = ''{0}'' AND ROWNUM <= TO_NUMBER(" +
            DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" +
            "data.max.rows.returned" + "'')) + 1 ";

    public static final String SELECT_PARTY_LEGAL_ENTITIES_BASE =
            "SELECT PL_PARTY_LEGAL_ID," +
            "PL_CI_CITY_ID, " +
            "PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PT_PARTY_TYPE_ID, " +
            "PL_INT_EXT_FLAG, " +
            "CITY.CI_CITY_NAME, COUNTRY_RESID.CO_COUNTRY_NAME AS PL_CO_COUNTRY_RESID_NAME, " +
            "PARTY_TYPE.PT_PARTY_TYPE_NAME, " +
            "PL_GLOBAL_ID, PL_ACTIVE, AUTH_COUNT " +
             "FROM FR_PARTY_LEGAL " +
             "LEFT OUTER JOIN FR_CITY CITY " +
             "ON FR_PARTY_LEGAL.PL_CI_CITY_ID = CITY.CI_CITY_ID " +
             "LEFT OUTER JOIN FR_PARTY_TYPE PARTY_TYPE " +
             "ON FR_PARTY_LEGAL.PL_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID " +
             "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID " +
             "ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID " +
            "LEFT OUTER JOIN (select id, count(*) as auth_count from " +
            "(  select pla_party_legal_id as id   " +
            "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_LEGAL  " +
            "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL''  " +
            "and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLA_AUTH_ID)  " +
            "and SAC_STATUS = ''N''   " +
            "UNION ALL   " +
            "select plla_pl_party_legal_id as id   " +
            "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_LEGAL_LOOKUP   " +
            "where sac_auth_table_name = ''FR_AUTH_PARTY_LEGAL_LOOKUP''  " +
            "and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLLA_AUTH_ID)  " +
            "and SAC_STATUS = ''N''" +
            "UNION ALL   " +
            "select PIC_PL_PARTY_LEGAL_ID AS id   " +
            "from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +
            ".FR_AUTH_PARTY_IND_CAT   " +
            "where sac_auth_table_name = ''FR_AUTH_PARTY_IND_CAT''  " +
            "and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PIC_AUTH_ID)  " +
            "and SAC_STATUS = ''N'' )  " +
            "group by id)  " +
            "ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";

    public static final String SELECT_PARTY_LEGAL_ENTITIES =
            FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITIES_BASE +
            "WHERE PL_ACTIVE = ''{0}'' " +
            "AND ROWNUM <= TO_NUMBER("+ DatabaseUserName.getGui() +
            ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 " +
            "AND PL_PARTY_LEGAL_ID != ''1'' ";

    public static final String SELECT_FILTERED_PARTY_LEGAL_ENTITIES =
            SELECT_PARTY_LEGAL_ENTITIES_BASE.replaceAll("''","\'");

    public static final String SELECT_COUNT_PL_ID =
            "SELECT COUNT(*) FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = ''{0}'' ";

    public static final String SELECT_COMPLEXITY_TYPES = "SELECT cx_complexity_type_id, " +
            "cx_complexity_type_id||' - '||cx_complexity_type_name " +
            "FROM " + DatabaseUserName.getFdr() + ".fr_complexity_type " +
            "WHERE cx_complexity_type_id != 1 " +
            "ORDER BY cx_complexity_type_id";

    public static final String SELECT_INDUSTRY_CATEGORIES = "SELECT ic_category_id, " +
            "ic_cc_category_class_id||': '||SUBSTR(ic_category_id||' - '||ic_category_name,1,60) " +
            "FROM " + DatabaseUserName.getFdr() + ".fr_industry_category " +
            "ORDER BY TO_NUMBER(ic_cc_category_class_id), ic_category_name";

}
