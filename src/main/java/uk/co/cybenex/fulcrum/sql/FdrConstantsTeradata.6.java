package uk.co.cybenex.fulcrum.sql;

public interface FdrConstantsTeradata {

    //Order By Constants
    String POSTINGDRIVERS_ORDERBY = "\n ORDER BY PD_POSTING_SCHEMA, PD_AET_EVENT_TYPE, PD_SUB_EVENT, PD_TRANSACTION_NO, PD_AMOUNT_TYPE \n";
    //Posting Driver Field Constants
    String POSTINGDRIVERS_FIELD_POSTING_SCHEMA = "PD_POSTING_SCHEMA";
    String POSTINGDRIVERS_FIELD_SUB_EVENT = "PD_SUB_EVENT";
    String POSTINGDRIVERS_FIELD_POSTING_CODE = "PD_POSTING_CODE";
    String POSTINGDRIVERS_FIELD_EVENT_TYPE = "PD_AET_EVENT_TYPE";
    String POSTINGDRIVERS_FIELD_AMOUNT_TYPE = "PD_AMOUNT_TYPE";
    String POSTINGDRIVERS_FIELD_ID = "PD_POSTING_DRIVER_ID";
    //SELECT ENTITY SCHEMA TABLE
    String SELECT_ENTITY_SCHEMA_LIST = "SELECT ES_POSTING_SCHEMA \n" +
            "FROM " + DatabaseUserName.getFdr() + ".FR_ENTITY_SCHEMA \n" +
            "WHERE ES_ACTIVE = 'A'";
    //Select postingdriver
    String SELECT_POSTINGDRIVER = FdrConstantsTeradata.SELECT_POSTINGDRIVERS_BASE + " WHERE " + POSTINGDRIVERS_FIELD_ID + " = :postingDriverId";
    //Select postingdrivers
    String SELECT_POSTINGDRIVERS = FdrConstantsTeradata.SELECT_POSTINGDRIVERS_BASE + " WHERE PD_ACTIVE = 'A'";
    //Select posting schema table
    String SELECT_POSTING_SCHEMA_LIST = "SELECT PS_POSTING_SCHEMA, PS_POSTING_SCHEMA_GROUP \n" +
            "FROM " + DatabaseUserName.getFdr() + ".FR_POSTING_SCHEMA \n" +
            "ORDER BY 1 ASC\n";
    //Select Event type table
    String SELECT_EVENT_TYPE_LIST = "SELECT AET_ACC_EVENT_TYPE_ID, \n" +
            "        AET_ACC_EVENT_TYPE_NAME, \n" +
            "        AET_INSTRUMENT_TYPE, \n" +
            "        AET_ACC_EVENT_LONG_DESC \n" +
            " FROM   FR_ACC_EVENT_TYPE \n" +
            " WHERE  AET_ACTIVE = 'A' \n" +
            "ORDER BY 1 ASC\n";
    //Select Financial Amounts Table
    String SELECT_FINANCIAL_AMOUNT_LIST = "SELECT   FA_TABLE_NAME, \n" +
            "          FA_ROW_NAME \n" +
            " FROM     FR_FINANCIAL_AMOUNT \n" +
            " ORDER BY FA_TABLE_NAME, \n" +
            "          FA_ROW_NAME \n";
    //Select FDR calendar table
    String SELECT_FDR_CALENDAR_LIST = "SELECT CA_CALENDAR_NAME FROM FR_CALENDAR ORDER BY CA_CALENDAR_NAME";

    //Select Posting driver audit table
    String SELECT_POSTING_DRIVERS_AUD = "SELECT         PD_POSTING_DRIVER_ID, \n" +
            "        PD_POSTING_SCHEMA, \n" +
            "        PD_AET_EVENT_TYPE, \n" +
            "        PD_SUB_EVENT, \n" +
            "        PD_AMOUNT_TYPE, \n" +
            "        PD_POSTING_CODE, \n" +
            "        PD_DR_OR_CR, \n" +
            "        PD_HOPPER, \n" +
            "        PD_FIELD1, \n" +
            "        PD_FIELD2, \n" +
            "        PD_TRANSACTION_NO, \n" +
            "        PD_NEGATE_FLAG1, \n" +
            "        PD_NEGATE_FLAG2, \n" +
            "        PD_JOURNAL_TYPE, \n" +
            "        PD_REVERSE_FLAG, \n" +
            "        PD_REV_DATE_TYPE_FLAG, \n" +
            "        PD_REVERSE_CALENDAR, \n" +
            "        PD_REVERSE_INCREMENT, \n" +
            "        PD_BASE_CONVERT_FLAG, \n" +
            "        PD_LOCAL_CONVERT_FLAG, \n" +
            "        PD_COMMENT, \n" +
            "        PD_ACCOUNT_TYPE, \n" +
            "        PD_VALID_FROM, \n" +
            "        PD_VALID_TO, \n" +
            "        PD_ACTIVE, \n" +
            "        PD_ACTION, \n" +
            "        PD_INPUT_BY, \n" +
            "        PD_INPUT_TIME, \n" +
            "        PD_DELETE_TIME, \n" +
            "        PD_AUTH_BY, \n" +
            "        PD_AUTH_STATUS, \n" +
            "        PD_AUD_ID, \n" +
            "        PD_REP_SCHEMA_UPD \n" +
            " FROM   "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER_AUD \n";

    //Posting driver id column
    String SELECT_POSTINGDRIVERS_DRIVER_ID = "PD_POSTING_DRIVER_ID";
    //Check for overlapping posting driver validity periods
    String CHECK_POSTING_DRIVERS_VALID_FROM_TO = " SELECT COUNT(*) \n" +
            " FROM   (SELECT PD_POSTING_DRIVER_ID, \n" +
            "                PD_VALID_FROM, \n" +
            "                PD_VALID_TO, \n" +
            "                PD_POSTING_SCHEMA, \n" +
            "                PD_AET_EVENT_TYPE, \n" +
            "                PD_SUB_EVENT, \n" +
            "                PD_AMOUNT_TYPE, \n" +
            "                PD_DR_OR_CR, \n" +
            "                PD_POSTING_CODE \n" +
            "         FROM   FR_POSTING_DRIVER \n" +
            "         UNION  \n" +
            "         SELECT APD_POSTING_DRIVER_ID, \n" +
            "                APD_VALID_FROM, \n" +
            "                APD_VALID_TO, \n" +
            "                APD_POSTING_SCHEMA, \n" +
            "                APD_AET_EVENT_TYPE, \n" +
            "                APD_SUB_EVENT, \n" +
            "                APD_AMOUNT_TYPE, \n" +
            "                APD_DR_OR_CR, \n" +
            "                APD_POSTING_CODE \n" +
            "         FROM   FR_AUTH_POSTING_DRIVER) sel1 \n" +
            " WHERE  PD_POSTING_SCHEMA = ''{0}'' \n" +
            "        AND PD_AET_EVENT_TYPE = ''{1}'' \n" +
            "        AND PD_SUB_EVENT = ''{2}'' \n" +
            "        AND PD_AMOUNT_TYPE = ''{3}'' \n" +
            "        AND PD_DR_OR_CR = ''{4}'' \n" +
            "        AND PD_POSTING_CODE = ''{5}'' \n" +
            "        AND (PD_POSTING_DRIVER_ID = 0 or PD_POSTING_DRIVER_ID <> {6})\n" +
            "        AND ((PD_VALID_FROM <= CAST(''{7}'' AS DATE FORMAT ''YYYYMMDD'') AND PD_VALID_TO > CAST(''{8}'' AS DATE FORMAT ''YYYYMMDD'') ) \n" +
            "          OR (CAST(''{9}'' AS DATE FORMAT ''YYYYMMDD'') <= PD_VALID_FROM  AND CAST(''{10}'' AS DATE FORMAT ''YYYYMMDD'') > PD_VALID_FROM )) \n";

    //posting driver stored procedures
    String DELETE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_delete_drivers";
    String PURGE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_purge_drivers";
    String INSERT_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_insert_driver";
    String UPDATE_POSTINGDRIVER_PROC_NAME = DatabaseUserName.getGui()+".pr_ui_update_driver";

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
            " FROM   " + DatabaseUserName.getFdr() + ".FR_GLOBAL_PARAMETER \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MAH_SI \n" +
            "          ON MAH_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID \n" +
            "        LEFT JOIN FR_SYSTEM_INSTANCE MTM_SI \n" +
            "          ON MTM_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID \n";

    String SELECT_GLOBAL_PARAMETERS_ORDER = " ORDER BY GP_ONE_ID";

    String SELECT_INSTRUMENT_TYPES_BASE =
            "IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME, IT_PRT_DEF_PRICE_TYPE_ID, PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, " +
                    "IT_ITC_INSTR_TYPE_CLASS_ID, TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME, IT_INSTR_TYPE_CLIENT_CODE, " +
                    "IT_IP_PATTERN_ID, PATTERN.IPA_PATTERN_NAME, IT_INSTR_TYPE_LEDGER_CODE, IT_ON_BALANCE_IND, " +
                    "IT_COMPLEXITY_TYPE_ID, IT_ACTIVE, IT_VALID_TO_REPORT_FLAG, IT_CLIENT_TEXT1, IT_CLIENT_TEXT2, " +
                    "IT_CLIENT_TEXT3, IT_CLIENT_TEXT4, IT_CLIENT_TEXT5, AUTH_COUNT " +
                    "FROM FR_INSTRUMENT_TYPE INSTRUMENT_TYPE " +
                    "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS ON INSTRUMENT_TYPE.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
                    "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE ON INSTRUMENT_TYPE.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
                    "INNER JOIN FR_INSTRUMENT_PATTERN PATTERN ON INSTRUMENT_TYPE.IT_IP_PATTERN_ID = PATTERN.IPA_PATTERN_ID " +
                    "LEFT OUTER JOIN (SELECT id, count(*) as auth_count FROM ( " +
                    "SELECT ita_instr_type_id as id  " +
                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE  " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_INSTR_TYPE''  " +
                    "AND SAC_AUTH_TABLE_ROW_ID = ITA_AUTH_ID  " +
                    "AND SAC_STATUS = ''N''  " +
                    "UNION ALL  " +
                    "SELECT " +
                    "itla_it_instr_type_id as id " +
                    "FROM " +
                    DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE sac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "AND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID " +
                    "AND SAC_STATUS = ''N'') sel1 " +
                    "GROUP BY " +
                    "id) sel2 " +
                    "ON ID = INSTRUMENT_TYPE.IT_INSTR_TYPE_ID ";
    String SELECT_INSTRUMENT_TYPES = SELECT_INSTRUMENT_TYPES_BASE.replaceAll("''", "'") + "WHERE IT_INSTR_TYPE_ID <> '1' ";

    //LOOKUP TABLES
    String SELECT_INSTRUMENT_TYPE_PRICE_TYPES = "SELECT PRT_PRICE_TYPE_ID, PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE FROM FR_PRICE_TYPE ORDER BY PRT_PRICE_TYPE_ID";
    String SELECT_INSTRUMENT_TYPE_CLASSES = "SELECT ITC_INSTR_TYPE_CLASS_ID, ITC_INSTR_TYPE_CLASS_ID||' - '||ITC_INSTR_TYPE_CLASS_NAME FROM FR_INSTR_TYPE_CLASS ORDER BY ITC_INSTR_TYPE_CLASS_ID";
    String SELECT_INSTRUMENT_TYPE_PATTERNS = "SELECT IPA_PATTERN_ID, IPA_PATTERN_ID||' - '||IPA_PATTERN_NAME FROM FR_INSTRUMENT_PATTERN ORDER BY IPA_PATTERN_ID";
    String SELECT_INSTRUMENT_TYPE = "SELECT " +
            SELECT_INSTRUMENT_TYPES_BASE +
            "WHERE IT_INSTR_TYPE_ID <> ''1'' " +
            "AND IT_INSTR_TYPE_ID = ''{0}''";
    //CROSS REFERENCE TABLE
    String SELECT_INSTRUMENT_TYPE_CROSS_REFERENCE =
            " ITL_LOOKUP_KEY, ITL_IT_INSTR_TYPE_ID, ITL_SIL_SYS_INST_CLICODE, ITL_INPUT_TIME, ITL_INPUT_BY FROM FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_IT_INSTR_TYPE_ID = ''{1}'' " +
                    "ORDER BY ITL_LOOKUP_KEY";
    String SELECT_INSTRUMENT_TYPE_AUDIT = " " +
            "IT_INSTR_TYPE_ID, " +
            "IT_INSTR_TYPE_NAME, " +
            "IT_IP_PATTERN_ID, " +
            "TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME ," +
            "PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, " +
            "IT_INSTR_TYPE_CLIENT_CODE, " +
            "IT_INSTR_TYPE_LEDGER_CODE, " +
            "IT_COMPLEXITY_TYPE_ID, " +
            "IT_AUTH_BY, " +
            "IT_INPUT_BY, " +
            "IT_INPUT_TIME, " +
            "IT_VALID_FROM, " +
            "IT_VALID_TO, " +
            "IT_DELETE_TIME, " +
            "IT_AUTH_STATUS, " +
            "IT_ACTIVE, " +
            "IT_CLIENT_TEXT1, " +
            "IT_CLIENT_TEXT2, " +
            "IT_CLIENT_TEXT3, " +
            "IT_CLIENT_TEXT4, " +
            "IT_CLIENT_TEXT5, " +
            "IT_VALID_TO_REPORT_FLAG, " +
            "IT_ON_BALANCE_IND " +
            "FROM FR_INSTRUMENT_TYPE_AUD INSTRUMENT_TYPE_AUDIT " +
            "INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS ON INSTRUMENT_TYPE_AUDIT.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID " +
            "LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE ON INSTRUMENT_TYPE_AUDIT.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID " +
            "WHERE IT_INSTR_TYPE_ID = ''{1}'' " +
            "AND IT_INSTR_TYPE_ID <> ''1''  " +
            "ORDER BY IT_INPUT_TIME";
    //CHECK UNIQUE
    String CHECK_UNIQUE_INSTR_TYPE =
            "select top 1 id from ( " +
                    "select it_instr_type_id as ID from " + DatabaseUserName.getFdr() + ".fr_instrument_type " +
                    "where UPPER(it_instr_type_id) = UPPER(''{0}'') " +
                    "union " +
                    "select ita_instr_type_id as ID " +
                    "from " + DatabaseUserName.getFdr() + ".fr_auth_instr_type " +
                    "where UPPER(ita_instr_type_id) = UPPER(''{1}'') " +
                    ") sel1";
    String CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE =
            "SELECT TOP 1 ID " +
                    "FROM ( " +
                    "SELECT IT_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTRUMENT_TYPE " +
                    "WHERE UPPER(IT_INSTR_TYPE_CLIENT_CODE) = UPPER(''{0}'')" +
                    "  AND UPPER(IT_INSTR_TYPE_ID) <> UPPER(''{1}'') " +
                    "UNION " +
                    "SELECT ITA_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE " +
                    "WHERE UPPER(ITA_INSTR_TYPE_CLIENT_CODE) = UPPER(''{2}'') " +
                    "  AND ITA_INS_UPD_DEL_FLAG = ''I'' " +
                    "  AND (ITA_AUTH_STATUS IS NULL OR ITA_AUTH_STATUS = ''U'') " +
                    ") SEL1 ";
    String CHECK_UNIQUE_INSTR_TYPE_LOOKUP =
            "SELECT TOP 1 ID " +
                    "FROM ( " +
                    "SELECT ITL_IT_INSTR_TYPE_ID AS ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_LOOKUP_KEY = ''{0}'' " +
                    "AND ITL_SIL_SYS_INST_CLICODE = ''{1}'' " +
                    "UNION " +
                    "SELECT ITLA_IT_INSTR_TYPE_ID AS ID " +
                    "FROM " +
                    "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N''  " +
                    "\tAND ITLA_LOOKUP_KEY = ''{2}'' " +
                    "\tAND ITLA_SIL_SYS_INST_CLICODE = ''{3}'') SEL1";
    String COUNT_INSTR_TYPE_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) FROM (" +
                    "SELECT ITL_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_INSTR_TYPE_LOOKUP " +
                    "WHERE ITL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND ITL_IT_INSTR_TYPE_ID = ''{0}'' " +
                    "UNION " +
                    "SELECT  ITLA_LOOKUP_KEY AS LOOKUP_KEY " +
                    "FROM " +
                    "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_INSTR_TYPE_LOOKUP " +
                    "WHERE " +
                    "\tsac_auth_table_name = ''FR_AUTH_INSTR_TYPE_LOOKUP''  " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = ITLA_AUTH_ID  " +
                    "\tAND SAC_STATUS = ''N''  " +
                    "\tAND ITLA_SIL_SYS_INST_CLICODE = ''Client Static'' " +
                    "\tAND ITLA_IT_INSTR_TYPE_ID = ''{1}'' ) SEL1";
    //STORED PROCEDURES
    String DELETE_INSTR_TYPE_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_instr_type_lookup";
    String ADD_INSTR_TYPE_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_instr_type_lookup";
    String ADD_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_instr_type";
    String UPDATE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_instr_type";
    String DELETE_INSTR_TYPE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_instr_type";

    String SELECT_PARTY_LEGAL_ENTITIES_LIST = " PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{1}'' ORDER BY PL_FULL_LEGAL_NAME";

    String SELECT_PARTY_LEGAL_COUNTERPARTIES_LIST = "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{0}'' AND PL_PT_PARTY_TYPE_ID = ''{1}'' ORDER BY PL_FULL_LEGAL_NAME";


}
