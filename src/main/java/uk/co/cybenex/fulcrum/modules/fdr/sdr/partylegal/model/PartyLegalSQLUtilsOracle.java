/*
 * Holds the Oracle SQL used to read, check and stage changes to party legal entities, as string
 * constants for callers to prepare and bind. A detail query is built by joining a column list, a
 * FROM clause and a WHERE clause in that order. The FROM clause also counts each entity's pending
 * changes across three authorisation tables. Three PL/SQL blocks insert rows into those
 * authorisation tables and return the generated auth id through an output bind.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * The strings are built once, when the class is initialised, so the schema names that
 * DatabaseUserName returns at that moment are fixed into them for as long as the class stays
 * loaded.
 */
public class PartyLegalSQLUtilsOracle {

    /**
     * Yields one row when an entity with the id bound to :1 exists and no row otherwise, so a
     * caller can test existence by whether a row comes back.
     */
    public static final String CHECK_PL_REF_INTEGRITY =
            "SELECT PL_PARTY_LEGAL_ID " +
                "FROM FR_PARTY_LEGAL " +
                "WHERE PL_PARTY_LEGAL_ID = :1 ";
    
    /**
     * Ends with no FROM and no trailing comma because it is only a column list, and
     * SELECT_PARTY_LEGAL_ENTITY_FROM must follow it directly, since that text opens with the comma
     * before AUTH_COUNT. FR_COUNTRY is joined three times, so each country name gets its own alias
     * to keep the three columns apart in the result.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_BASE =
            "SELECT PL_ACTIVE, " +
                   "PL_PARTY_LEGAL_ID, " +
                   "PL_CU_BASE_CURRENCY_ID, " +
                   "PL_SI_SYS_INST_ID, " +
                   "PL_CI_CITY_ID, " +
                   "PL_CO_COUNTRY_INCORP_ID, " +
                   "PL_DTY_NETTING_DOC_TYPE_ID, " +
                   " PL_TX_TAX_CATEGORY_TYPE_ID, " +
                    " PL_CO_COUNTRY_RESID_ID, " +
                   "PL_FULL_LEGAL_NAME, "+
                   "PL_PT_PARTY_TYPE_ID, " +
                   "PL_PARTY_LEGAL_CLICODE, " +
                   "PL_HUMAN_SHORT_NAME, " +
                   "PL_GUARANTOR_LEGAL_ID, " +
                   "PL_MARKET_SECTOR, " +
                   "PL_LEDGER_CODE, " +
                   "PL_INT_EXT_FLAG, " +
                   "PL_FINANCE_CLASSIFICATION1, " +
                   "PL_FINANCE_CLASSIFICATION2, " +
                   "PL_GROUP_CLASSIFICATION, " +
                   "PL_GROUP_SECTOR, " +
                   "PL_COLLATERALISED, " +
                   "PL_NETTABLE, " +
                   "PL_RESIDENT_FLAG, " +
                   "PL_EQUITY_STOCK_CODE, " +
                   "PL_DEPOT_POSITION, " +
                   "PL_STOCK_MARKET_CAP, " +
                   "PL_ADDRESS_LINE1, " +
                   "PL_ADDRESS_LINE2, " +
                   "PL_ADDRESS_LINE3, " +
                   "PL_CLIENT_TEXT1, " +
                   "PL_ADDRESS_LINE4, " +
                   "PL_CLIENT_TEXT2, " +
                   "PL_CLIENT_TEXT3, " +
                   "PL_ADDRESS_LINE5, " +
                   "PL_CLIENT_TEXT4, " +
                   "PL_CLIENT_TEXT5, " +
                   "PL_CLIENT_TEXT6, " +
                   "PL_MAIN_PHONE, " +
                   "PL_CLIENT_TEXT7, " +
                   "PL_MAIN_FAX, " +
                   "PL_CLIENT_TEXT8, " +
                   "PL_CLIENT_TEXT9, " +
                   "PL_CLIENT_TEXT10, " +
                   "PL_PRIMARY_ACCOUNT_MAN, " +
                   "PL_LOCAL_ACCOUNT_MAN, " +
                   "PL_LOCAL_ACCOUNT_MAN_BACKUP, " +
                   "PL_CRED_RATE_CLICODE, " +
                   "PL_CO_COUNTRY_OF_RISK_ID, " +
                   "FR_CITY.CI_CITY_NAME, " +
                   "COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, " +
                   "COUNTRY_RESID.CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME, " +
                   "COUNTRY_RISK.CO_COUNTRY_NAME   AS PL_CO_COUNTRY_OF_RISK_NAME, " +
                   " BASE_CURRENCY.CU_CURRENCY_NAME AS PL_CU_BASE_CURRENCY_NAME, " +
                   " PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME, " +
                   " PL_GLOBAL_ID ";

    /**
     * Every join is outer except the one on country of risk, which is inner. An entity whose
     * country of risk id is null or matches no FR_COUNTRY row therefore drops out of the result.
     * The pending-count subquery is also outer joined, so an entity with no pending changes gets a
     * null AUTH_COUNT rather than zero. Each branch matches a control row to its authorisation row
     * by converting the numeric auth id with TO_CHAR. UNION ALL keeps every match, so an entity
     * with one pending main-record change and two pending lookup changes gets an AUTH_COUNT of 3.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY_FROM =
                   ", AUTH_COUNT " +
             "FROM FR_PARTY_LEGAL " + 
             "LEFT OUTER JOIN FR_CITY  " +
                 "ON FR_PARTY_LEGAL.PL_CI_CITY_ID = FR_CITY.CI_CITY_ID " +
             "LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP  " +
                 "ON FR_PARTY_LEGAL.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID " +
             "LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID   " +
                 "ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID " +
             "INNER JOIN FR_COUNTRY COUNTRY_RISK   " +
                 "ON FR_PARTY_LEGAL.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID " +
                 "LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY " +
                 "ON FR_PARTY_LEGAL.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID " +
                 "LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY " +
                 "ON FR_PARTY_LEGAL.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID " +
                 
                 "LEFT OUTER JOIN " + // Counts pending authorisations per party legal entity
                 "(select id, count(*) as auth_count from " + 
                  "(  select pla_party_legal_id as id " + 
                  "  from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "  + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL" + 
                  "  where sac_auth_table_name = 'FR_AUTH_PARTY_LEGAL'" + 
                  "  and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLA_AUTH_ID)" + 
                  " and SAC_STATUS = 'N'   " + 
                  
                  "UNION ALL   " + 
                  
                  "select plla_pl_party_legal_id as id" + 
                 "  from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "  + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP" + 
                 " where sac_auth_table_name = 'FR_AUTH_PARTY_LEGAL_LOOKUP'" + 
                 " and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLLA_AUTH_ID) " + 
                 " and SAC_STATUS = 'N' " + 
                 
                 "UNION ALL " + 
                 
                 "select pic_pl_party_legal_id as id" + 
                 " from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "  + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT" + 
                 " where sac_auth_table_name = 'FR_AUTH_PARTY_IND_CAT'" + 
                 " and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PIC_AUTH_ID)" + 
                 " and SAC_STATUS = 'N' ) " + 
            "group by id) " + 
            "ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";           
 
    /**
     * The pieces must join in this order, column list then FROM clause then WHERE, and the single
     * bind :1 takes the party legal id.
     */
    public static final String SELECT_PARTY_LEGAL_ENTITY =
            SELECT_PARTY_LEGAL_ENTITY_BASE +
                 SELECT_PARTY_LEGAL_ENTITY_FROM + 
            "WHERE PL_PARTY_LEGAL_ID = :1";
    
    /**
     * Wrapped in BEGIN and END so RETURNING can hand back the new plla_auth_id. The caller binds
     * :1 to :5 as inputs and registers :6 as an output. The input time comes from SYSDATE, not
     * from a bind.
     */
    public static final String insertPartLegalCRAuthRecordSQL =
    			"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP " +  
    			"    (PLLA_INS_DEL_FLAG," +
    			"\t PLLA_LOOKUP_KEY," +
    			"     PLLA_SIL_SYS_INST_CLICODE," +
    			"     PLLA_PL_PARTY_LEGAL_ID," +
    			"     PLLA_INPUT_TIME," +
    			"     PLLA_INPUT_BY) " + 
    			"VALUES (:1,:2,:3,:4,SYSDATE,:5) " +
    			"RETURNING plla_auth_id INTO :6;END;";
    	
 

/**
 * Uses the same bind layout as the lookup insert: five inputs, then the new PIC_AUTH_ID returned
 * into :6. PIC_ACTIVE is always written as 'A', so this block cannot stage an inactive category
 * row.
 */
public static final String insertPartLegalIndCatAuthRecordSQL =
        "BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT " +
        "    (PIC_INS_DEL_FLAG, " +
        "     PIC_PL_PARTY_LEGAL_ID, " +
        "     PIC_IC_CC_CATEGORY_CLASS_ID, " +
        "     PIC_IC_CATEGORY_ID, " +
        "     PIC_ACTIVE, " +
        "     PIC_INPUT_TIME, " +
        "     PIC_INPUT_BY) " +
        "VALUES ( " +
        "    :1, " +
        "    :2, " +
        "    :3, " +
        "    :4, " +
        "    'A', " +
        "    SYSDATE, " +
        "    :5 " +
        ") " +
        "RETURNING PIC_AUTH_ID INTO :6;END;";

		
/**
 * Fills 59 columns with 54 binds, so bind numbers do not map one to one onto column positions.
 * Columns 1 to 27 take :1 to :27, and PLA_SI_SYS_INST_ID takes a literal, so
 * PLA_DTY_NETTING_DOC_TYPE_ID takes :28. PLA_TX_TAX_CATEGORY_TYPE_ID takes two binds, :29 tested
 * by DECODE and :30 as its result. From :31 on, each bind number matches its column position
 * again, ending with :53 for PLA_INPUT_BY. The last six columns are literals or SYSDATE: status
 * 'U', both input and valid-from times set to now, a fixed far-future valid-to date, and a null
 * delete time. The caller registers :54 as the output that receives the new PLA_AUTH_ID.
 */
public static final String insertPartLegalAuthRecordSQL =
        "BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL (" +
                "PLA_INS_UPD_DEL_FLAG," +
                "PLA_PARTY_LEGAL_ID," +
                "PLA_PARTY_LEGAL_CLICODE," +
                "PLA_LEDGER_CODE," +
                "PLA_HUMAN_SHORT_NAME," +
                "PLA_FULL_LEGAL_NAME," +
                "PLA_ADDRESS_LINE1," +
                "PLA_ADDRESS_LINE2," +
                "PLA_ADDRESS_LINE3," +
                "PLA_ADDRESS_LINE4," +
                "PLA_ADDRESS_LINE5," +
                "PLA_MAIN_PHONE," +
                "PLA_MAIN_FAX," +
                "PLA_CI_CITY_ID," +
                "PLA_CO_COUNTRY_INCORP_ID," +
                "PLA_CO_COUNTRY_OF_RISK_ID," +
                "PLA_CO_COUNTRY_RESID_ID," +
                "PLA_INT_EXT_FLAG," +
                "PLA_RESIDENT_FLAG," +
                "PLA_CU_BASE_CURRENCY_ID," +
                "PLA_CU_LOCAL_CURRENCY_ID," +
                "PLA_FINANCE_CLASSIFICATION1," +
                "PLA_FINANCE_CLASSIFICATION2," +
                "PLA_GROUP_CLASSIFICATION," +
                "PLA_GROUP_SECTOR," +
                "PLA_MARKET_SECTOR," +
                "PLA_PT_PARTY_TYPE_ID," +
                "PLA_SI_SYS_INST_ID," +
                "PLA_DTY_NETTING_DOC_TYPE_ID," +
                "PLA_TX_TAX_CATEGORY_TYPE_ID," +
                "PLA_GUARANTOR_LEGAL_ID," +
                "PLA_COLLATERALISED," +
                "PLA_NETTABLE," +
                "PLA_CRED_RATE_CLICODE," +
                "PLA_EQUITY_STOCK_CODE," +
                "PLA_DEPOT_POSITION," +
                "PLA_STOCK_MARKET_CAP," +
                "PLA_CLIENT_TEXT1," +
                "PLA_CLIENT_TEXT2," +
                "PLA_CLIENT_TEXT3," +
                "PLA_CLIENT_TEXT4," +
                "PLA_CLIENT_TEXT5," +
                "PLA_CLIENT_TEXT6," +
                "PLA_CLIENT_TEXT7," +
                "PLA_CLIENT_TEXT8," +
                "PLA_CLIENT_TEXT9," +
                "PLA_CLIENT_TEXT10," +
                "PLA_primary_account_man," +
                "PLA_local_account_man," +
                "PLA_local_account_man_backup," +
                "PLA_GLOBAL_ID," +
                "PLA_ACTIVE," +
                "PLA_INPUT_BY," +
                "PLA_AUTH_BY," +
                "PLA_AUTH_STATUS," +
                "PLA_INPUT_TIME," +
                "PLA_VALID_FROM," +
                "PLA_VALID_TO," +
                "PLA_DELETE_TIME" +
                ") " +
                "VALUES (" +
                ":1," +
                ":2," +
                ":3," +
                ":4," +
                ":5," +
                ":6," +
                ":7," +
                ":8," +
                ":9," +
                ":10," +
                ":11," +
                ":12," +
                ":13," +
                ":14," +
                ":15," +
                ":16," +
                ":17," +
                ":18," +
                ":19," +
                ":20," +
                ":21," +
                ":22," +
                ":23," +
                ":24," +
                ":25," +
                ":26," +
                ":27," +
                "'Client Static'," +       // PLA_SI_SYS_INST_ID
                ":28," +
                "DECODE(:29, '', NULL, :30)," +
                ":31," +
                ":32," +
                ":33," +
                ":34," +
                ":35," +
                ":36," +
                ":37," +
                ":38," +
                ":39," +
                ":40," +
                ":41," +
                ":42," +
                ":43," +
                ":44," +
                ":45," +
                ":46," +
                ":47," +
                ":48," +
                ":49," +
                ":50," +
                ":51," +
                ":52," +
                ":53," +
                "'1'," +                   // PLA_AUTH_BY
                "'U'," +
                "SYSDATE," +
                "SYSDATE," +
                "to_date('31-12-2099','DD-MM-YYYY')," +
                "NULL" +
                ") " +
                "RETURNING PLA_AUTH_ID INTO :54;END;";
    
    
}
