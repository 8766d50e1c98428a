package uk.co.cybenex.fulcrum.sql;

/**
 * SQL text and stored procedure name constants for Oracle, covering posting drivers,
 * global parameters, instrument types, cross references, audit queries and party legal entities.
 */
public interface FdrConstantsOracle {

    /**
     * Posting_Driver_Extract constants
     */
    String DELETE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_drivers.pr_ui_delete_drivers";
    String PURGE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_drivers.pr_ui_purge_drivers";
    String INSERT_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_drivers.pr_ui_insert_driver";
    String UPDATE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_drivers.pr_ui_update_driver";

    String SELECT_GLOBAL_PARAMETER_BASE = "SELECT GP_SI_SYS_INST_ID, \n" +
            "        GP_ONE_ID, \n" +
            "        GP_CA_PROCESSING_CAL_NAME, \n" +
            "        GP_TOMORROWS_BUS_DATE, \n" +
            "        GP_PE_SUPERUSER_ID, \n" +
            "        GP_YESTERDAY_BUS_DATE, \n" +
            "        GP_TODAYS_BUS_DATE, \n" +
            "        GP_SOFTWARE_VERSION, \n" +
            "        GP_LA_SYS_MESSAGE_LANG_ID, \n" +
            "        GP_SI_ONITE_MTM_SYSTEM_ID, \n" +
            "        GP_FX_RATE_DAILY_VAR_ALARM, \n" +
            "        GP_MAX_ADJ_DAYS_BACK, \n" +
            "        GP_REC_DB_LINK, \n" +
            "        GP_LAST_MONTH_END_DATE, \n" +
            "        GP_ENVIRONMENT_NAME, \n" +
            "        GP_ENVIRONMENT_DESC, \n" +
            "        GP_THIS_MONTH_START_DATE, \n" +
            "        GP_THIS_MONTH_END_DATE, \n" +
            "        GP_SETTLE_TOLERANCE_AMOUNT, \n" +
            "        GP_CLIENT_DATE_1, \n" +
            "        GP_MAX_RETRIES, \n" +
            "        GP_BUILD_NUMBER, \n" +
            "        GP_LAST_MONTH_END_BUS_DATE, \n" +
            "        GP_THIS_MONTH_START_BUS_DATE, \n" +
            "        GP_THIS_MONTH_END_BUS_DATE, \n" +
            "        GP_DEFAULT_ACC_FLAG, \n" +
            "        GP_PREVS_MONTHS_END_BUS_DATE, \n" +
            "        GP_PROCESSING_STATUS, \n" +
            "        GP_LPG_NAME, \n" +
            "        GP_LPG_DESC, \n" +
            "        LPG_ID, \n" +
            "\t\t GP_CHECK_BACK_DATED_IN_AE, \n" +
            "        MAH_SI.SI_SYS_INST_NAME, \n" +
            "        MTM_SI.SI_SYS_INST_NAME \n" +
            " FROM   " +
            DatabaseUserName.getFdr() +
            ".FR_GLOBAL_PARAMETER \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MAH_SI \n" +
            "          ON MAH_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MTM_SI \n" +
            "          ON MTM_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID \n";
    String SELECT_GLOBAL_PARAMETERS_ORDER = " ORDER BY GP_ONE_ID";

    String SELECT_INSTRUMENT_TYPES_BASE = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME, IT_PRT_DEF_PRICE_TYPE_ID, PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, IT_ITC_INSTR_TYPE_CLASS_ID, TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME, IT_INSTR_TYPE_CLIENT_CODE, IT_IP_PATTERN_ID, PATTERN.IPA_PATTERN_NAME, IT_INSTR_TYPE_LEDGER_CODE, IT_ON_BALANCE_IND, IT_COMPLEXITY_TYPE_ID, IT_ACTIVE, IT_VALID_TO_REPORT_FLAG, IT_CLIENT_TEXT1, IT_CLIENT_TEXT2, IT_CLIENT_TEXT3, IT_CLIENT_TEXT4, IT_CLIENT_TEXT5, AUTH_COUNT " +
            "FROM FR_INSTRUMENT_TYPE INSTRUMENT_TYPE " +
            "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS " +
            "ON INSTRUMENT_TYPE.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
            "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE " +
            "ON INSTRUMENT_TYPE.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
            "INNER JOIN FR_INSTRUMENT_PATTERN PATTERN " +
            "ON INSTRUMENT_TYPE.IT_IP_PATTERN_ID = PATTERN.IPA_PATTERN_ID " +
            "LEFT OUTER JOIN " +
            "(SELECT id, count(*) as auth_count FROM " +
            "( SELECT "+
            "ita_instr_type_id as id " +
            " FROM "+
            DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +".FR_AUTH_INSTR_TYPE " +
            " " +
            "WHERE " +
            "sac_auth_table_name = ''FR_AUTH_INSTR_TYPE''  " +
            "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ITA_AUTH_ID)  " +
            "AND SAC_STATUS = ''N''  " +
            "UNION ALL  " +
            "SELECT " +
            "itla_it_instr_type_id as id " +
            "FROM "+
            DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +".FR_AUTH_INSTR_TYPE_LOOKUP "+
            "WHERE " +
            "sac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
            "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ITLA_AUTH_ID)  " +
            "AND SAC_STATUS = ''N'')  " +
            "GROUP BY "+
            "id) "+
            "ON ID = INSTRUMENT_TYPE.IT_INSTR_TYPE_ID ";

    String SELECT_INSTRUMENT_TYPES = SELECT_INSTRUMENT_TYPES_BASE.replaceAll("''","'") + "WHERE IT_INSTR_TYPE_ID != TO_CHAR(1) ";

    String SELECT_INSTRUMENT_TYPE_PRICE_TYPES = "SELECT PRT_PRICE_TYPE_ID, PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE FROM FR_PRICE_TYPE ORDER BY PRT_PRICE_TYPE_ID";
    String SELECT_INSTRUMENT_TYPE_CLASSES = "SELECT ITC_INSTR_TYPE_CLASS_ID, ITC_INSTR_TYPE_CLASS_ID||' - '||ITC_INSTR_TYPE_CLASS_NAME FROM FR_INSTR_TYPE_CLASS ORDER BY ITC_INSTR_TYPE_CLASS_ID";
    String SELECT_INSTRUMENT_TYPE_PATTERNS = "SELECT IPA_PATTERN_ID, IPA_PATTERN_ID||' - '||IPA_PATTERN_NAME FROM FR_INSTRUMENT_PATTERN ORDER BY IPA_PATTERN_ID";
    String SELECT_INSTRUMENT_TYPE = SELECT_INSTRUMENT_TYPES_BASE + "WHERE IT_INSTR_TYPE_ID != ''1'' " +
                                                                   "AND IT_INSTR_TYPE_ID = ''{0}''";

    String SELECT_INSTRUMENT_TYPE_CROSS_REFERENCE = "SELECT ITL_LOOKUP_KEY, ITL_IT_INSTR_TYPE_ID, ITL_SIL_SYS_INST_CLICODE, ITL_INPUT_TIME, ITL_INPUT_BY FROM FR_INSTR_TYPE_LOOKUP WHERE ITL_IT_INSTR_TYPE_ID = ''{0}''" +
                                                "AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +".FNUI_GET_PARAMETER(''data.max.rows.returned'')) + 1 " ;


    String SELECT_INSTRUMENT_TYPE_AUDIT = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME, IT_IP_PATTERN_ID, IT_INSTR_TYPE_IDA, TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME ," +
                                          "PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, IT_INSTR_TYPE_CLIENT_CODE, IT_INSTR_TYPE_LEDGER_CODE, IT_COMPLEXITY_TYPE_ID, IT_AUTH_BY, IT_INPUT_BY, IT_INPUT_TIME, IT_VALID_FROM, IT_VALID_TO, IT_DELETE_TIME, IT_AUTH_STATUS, IT_ACTIVE, IT_CLIENT_TEXT1, IT_CLIENT_TEXT2, IT_CLIENT_TEXT3, IT_CLIENT_TEXT4, IT_CLIENT_TEXT5, IT_VALID_TO_REPORT_FLAG, IT_ON_BALANCE_IND " +
                                          "FROM FR_INSTRUMENT_TYPE_AUD INSTRUMENT_TYPE_AUDIT " +
                                          "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS " +
                                          "ON INSTRUMENT_TYPE_AUDIT.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
                                          "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE " +
                                          "ON INSTRUMENT_TYPE_AUDIT.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
                                          "WHERE IT_INSTR_TYPE_ID = ''{0}''" +
                                          " AND IT_INSTR_TYPE_ID != ''1''" +
                                          " AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +".FNUI_GET_PARAMETER(''data.max.rows.returned'')) + 1 " +
                                          " order by IT_INSTR_TYPE_IDA ";

    String CHECK_UNIQUE_INSTR_TYPE = "select id from ( " +
            "select it_instr_type_id as ID from " +
            DatabaseUserName.getFdr()+".fr_instrument_type " +
            "where UPPER(it_instr_type_id) = UPPER(''{0}'') " +
            "union " +
            "select ita_instr_type_id as ID " +
            "from " +
            DatabaseUserName.getFdr()+".fr_auth_instr_type " +
            "where UPPER(ita_instr_type_id) = UPPER(''{1}'') " +
            ") " +
            "where rownum < 2";

    String CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE =
            "SELECT ID FROM ( " +
            "SELECT IT_INSTR_TYPE_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_INSTRUMENT_TYPE " +
            "WHERE UPPER(IT_INSTR_TYPE_CLIENT_CODE) = UPPER(''{0}'')" +
             "  AND UPPER(IT_INSTR_TYPE_ID) != UPPER(''{1}'') " +
             "UNION " +
             "SELECT ITA_INSTR_TYPE_ID AS ID " +
             "FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE " +
             "WHERE UPPER(ITA_INSTR_TYPE_CLIENT_CODE) = UPPER(''{2}'') " +
             "  AND ITA_INS_UPD_DEL_FLAG = ''I'' " +
             "  AND (ITA_AUTH_STATUS IS NULL OR ITA_AUTH_STATUS = ''U'') ) " +
             "WHERE ROWNUM < 2 ";

    String CHECK_UNIQUE_INSTR_TYPE_LOOKUP =
            "SELECT ID FROM ( " +
            "SELECT ITL_IT_INSTR_TYPE_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
            "WHERE ITL_LOOKUP_KEY = ''{0}'' " +
            "AND ITL_SIL_SYS_INST_CLICODE = ''{1}'' " +
            "UNION " +
            "SELECT ITLA_IT_INSTR_TYPE_ID AS ID " +
            "FROM "+
            "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
            "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP "+
            "WHERE " +
            "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
            "\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ITLA_AUTH_ID)  " +
            "\tAND SAC_STATUS = ''N''  " +
            "\tAND ITLA_LOOKUP_KEY = ''{2}'' " +
            "\tAND ITLA_SIL_SYS_INST_CLICODE = ''{3}'') " +
            "WHERE ROWNUM < 2"
            ;

    String COUNT_INSTR_TYPE_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM (SELECT ITL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
            "WHERE ITL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
            "\tAND ITL_IT_INSTR_TYPE_ID = ''{0}'' " +
            "UNION " +
            "SELECT  ITLA_LOOKUP_KEY AS LOOKUP_KEY "+
            "FROM "+
            "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
            "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP "+
            "WHERE " +
            "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
            "\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ITLA_AUTH_ID)  " +
            "\tAND SAC_STATUS = ''N''  " +
            "\tAND ITLA_SIL_SYS_INST_CLICODE = ''Client Static'' " +
            "\tAND ITLA_IT_INSTR_TYPE_ID = ''{1}'' )"
            ;




    String DELETE_INSTR_TYPE_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_instr_type.pr_ui_delete_instr_type_lookup";
    String ADD_INSTR_TYPE_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_instr_type.pr_ui_insert_instr_type_lookup";
    String ADD_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_instr_type.pr_ui_insert_instr_type";
    String UPDATE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_instr_type.pr_ui_update_instr_type";
    String DELETE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pg_ui_stat_instr_type.pr_ui_delete_instr_type";

    String SELECT_PARTY_LEGAL_ENTITIES_LIST = "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{0}''" +
                                               " AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +".FNUI_GET_PARAMETER(''data.max.rows.returned'')) + 1 " +
                                               "ORDER BY PL_FULL_LEGAL_NAME";

    String SELECT_PARTY_LEGAL_COUNTERPARTIES_LIST = "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL " +
                                                    "WHERE PL_ACTIVE = ''{0}'' " +
                                                    "AND PL_PT_PARTY_TYPE_ID = ''{1}'' " +
                                                    "ORDER BY PL_FULL_LEGAL_NAME";

    String SELECT_PARTY_LEGAL_ENTITY_BASE = "SELECT PL_ACTIVE, PL_PARTY_LEGAL_ID, PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_CI_CITY_ID, PL_CO_COUNTRY_INCORP_ID, " +
                                            "PL_DTY_NETTING_DOC_TYPE_ID,  PL_TX_TAX_CATEGORY_TYPE_ID,  PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PT_PARTY_TYPE_ID, " +
                                            "PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, " +
                                            "PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, " +
                                            "PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_ADDRESS_LINE1, PL_ADDRESS_LINE2, " +
                                            "PL_ADDRESS_LINE3, PL_CLIENT_TEXT1, PL_ADDRESS_LINE4, PL_CLIENT_TEXT2, PL_CLIENT_TEXT3, PL_ADDRESS_LINE5, PL_CLIENT_TEXT4, " +
                                            "PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, PL_MAIN_PHONE, PL_CLIENT_TEXT7, PL_MAIN_FAX, PL_CLIENT_TEXT8, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, " +
                                            "PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_CRED_RATE_CLICODE, PL_CO_COUNTRY_OF_RISK_ID, " +
                                            "FR_CITY.CI_CITY_NAME, COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, COUNTRY_RESID.CO_COUNTRY_NAME " +
                                            " AS PL_CO_COUNTRY_RESID_NAME, COUNTRY_RISK.CO_COUNTRY_NAME  " +
                                            " AS PL_CO_COUNTRY_OF_RISK_NAME, " +
                                            " BASE_CURRENCY.CU_CURRENCY_NAME AS PL_CU_BASE_CURRENCY_NAME, " +
                                            " PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME" +
                                            ",  PL_GLOBAL_ID ";

}
