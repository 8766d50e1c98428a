package uk.co.cybenex.fulcrum.sql;

/**
 * SQL text and stored procedure name constants for the Oracle FDR database.
 */
public interface FdrConstantsOracle
{
  /**
   * String indicating the stored proc for deleting from the table of IPEs.
   */
  public static final String DELETE_IPES_PROC_NAME = "" + DatabaseUserName.getGui()
                                                     + ".pg_ui_stat_int_proc_entities"
                                                     + ".pr_ui_delete_ipes";

  /**
   * String indicating the stored proc for inserting into the table of IPEs.
   */
  public static final String INSERT_IPES_PROC_NAME = "" + DatabaseUserName.getGui()
                                                     + ".pg_ui_stat_int_proc_entities"
                                                     + ".pr_ui_insert_ipes";

  /**
   * String indicating the stored proc for updating the table of IPEs.
   */
  public static final String UPDATE_IPES_PROC_NAME = "" + DatabaseUserName.getGui()
                                                     + ".pg_ui_stat_int_proc_entities"
                                                     + ".pr_ui_update_ipes";       
  
  /**
   * String representing the basic SQL to select IPEs with no order specified.
   */
  public static final String SELECT_IPE_BASE = "SELECT\n"
                                               + "    IPE_INTERNAL_ENTITY_ID,\n"
                                               + "    IPE_CU_BASE_CURRENCY_ID,\n"
                                               + "    IPE_ENTITY_REPORT_NAME,\n"
                                               + "    IPE_PL_PARTY_LEGAL_ID,\n"
                                               + "\t PL_FULL_LEGAL_NAME,\n"
                                               + "    IPE_IPET_ENTITY_TYPE_ID,\n"
                                               + "    IPET_INTERNAL_PROC_ENTITY_DESC,\n"
                                               + "    IPE_ENTITY_CLIENT_CODE,\n"
                                               + "    IPE_ENTITY_LEDGER_CODE,\n"
                                               + "    IPE_ACTIVE,\n"
                                               + "    NVL(AUTH_COUNT,0), \n"
                                               + "    PL_PARTY_LEGAL_CLICODE\n"
                                               + "FROM\n"
                                               + "    FR_INTERNAL_PROC_ENTITY\n"
                                               + "LEFT OUTER JOIN\n"
                                               + "    FR_INTERNAL_PROC_ENTITY_TYPE\n"
                                               + "ON\n"
                                               + "    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID\n"
                                               + "LEFT OUTER JOIN\n"
                                               + "\t FR_PARTY_LEGAL\n"
                                               + "ON\n"
                                               + "\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID\n"
                                               + "LEFT OUTER JOIN\n"
                                               + "    (SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT,\n"
                                               + "            IPEA_INTERNAL_ENTITY_ID AS IPE_ID\n"
                                               + "     FROM (SELECT SAC_AUTH_TABLE_ROW_ID,\n"
                                               + "                  IPEA_INTERNAL_ENTITY_ID\n"
                                               + "           FROM   " + DatabaseUserName.getGui() + "."
                                               + "T_UI_STATIC_AUTH_CTL,\n"
                                               + "                  " + DatabaseUserName.getFdr() + "."
                                               + "FR_AUTH_INT_ENTITY\n"
                                               + "           WHERE  SAC_STATUS = 'N'\n"
                                               + "                  AND SAC_AUTH_TABLE_NAME = '"
                                               + "FR_AUTH_INT_ENTITY'\n"
                                               + "                  AND TO_CHAR(IPEA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID\n"
                                               + "\t\t\tUNION ALL \n"
                                               + "\t\t\tSELECT SAC_AUTH_TABLE_ROW_ID, \n"
                                               + "\t\t\t\tIPELA_IPE_INTERNAL_ENTITY_ID AS IPEA_INTERNAL_ENTITY_ID \n"
                                               + "\t\t\tFROM \n"
                                               + "\t\t\t\t" + DatabaseUserName.getGui() + "."
                                               + "T_UI_STATIC_AUTH_CTL, \n"
                                               + "\t\t\t\t" + DatabaseUserName.getFdr() + "."
                                               + "FR_AUTH_INT_ENTITY_LOOKUP \n"
                                               + "\t\t\tWHERE SAC_STATUS = 'N'\n"
                                               + "\t\t\t\tAND SAC_AUTH_TABLE_NAME = '"
                                               + "FR_AUTH_INT_ENTITY_LOOKUP'\n"
                                               + "\t\t\t\tAND TO_CHAR(IPELA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID)\n"
                                               + "           GROUP BY IPEA_INTERNAL_ENTITY_ID)\n"
                                               + "ON IPE_ID = IPE_INTERNAL_ENTITY_ID\n";

  
  /**
   * String representing the order by for select IPEs: {@value #IPES_ORDERBY}
   */ 
  public static final String IPES_ORDERBY = "\n ORDER BY IPE_INTERNAL_ENTITY_ID \n";

  /**
   * String representing the basic SQL to select IPEs with no order specified.
   */
  public static final String SELECT_IPES = FdrConstantsOracle.SELECT_IPE_BASE;

  /**
   * String representing the select IPE audit SQL (note that in this case no where clause is applied by default)
   * {@value #SELECT_IPES_AUD}
   */
  public static final String SELECT_IPES_AUD = "SELECT \n"
                                               + "    IPE_INTERNAL_ENTITY_IDA, \n"
                                               + "    IPE_INTERNAL_ENTITY_ID, \n"
                                               + "    IPE_CU_BASE_CURRENCY_ID, \n"
                                               + "    IPE_ENTITY_REPORT_NAME, \n"
                                               + "    IPE_PL_PARTY_LEGAL_ID, \n"
                                               + "    PL_PARTY_LEGAL_CLICODE, \n"
                                               + "    IPE_IPET_ENTITY_TYPE_ID, \n"
                                               + "    IPET_INTERNAL_PROC_ENTITY_DESC, \n"
                                               + "    IPE_ENTITY_CLIENT_CODE, \n"
                                               + "    IPE_ENTITY_LEDGER_CODE, \n"
                                               + "    IPE_ACTIVE, \n"
                                               + "    IPE_REP_SCHEMA_UPD, \n" 
                                               + "    IPE_INPUT_TIME, \n"
                                               + "    IPE_DELETE_TIME, \n"
                                               + "    IPE_AUTH_BY, \n"
                                               + "    IPE_AUTH_STATUS, \n"
                                               + "    IPE_INPUT_BY \n"
                                               + "FROM \n"
                                               + "    FR_INTERNAL_PROC_ENTITY_AUD \n"
                                               + "LEFT OUTER JOIN \n"
                                               + "    FR_INTERNAL_PROC_ENTITY_TYPE \n"
                                               + "ON \n"
                                               + "    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID \n"
                                               + "LEFT OUTER JOIN \n"
                                               + "\t FR_PARTY_LEGAL \n"
                                               + "ON \n"
                                               + "\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID \n"; 

  /**
   * String representing the basic SQL to select a single IPE.
   */
  public static final String SELECT_IPE = FdrConstantsOracle.SELECT_IPE_BASE + " WHERE IPE_INTERNAL_ENTITY_ID = :ipeId";

  /**
   * String indicating the SQL for fetching the list of entity types: {@value #SELECT_ENTITY_TYPES_LIST}
   */
  public static final String SELECT_ENTITY_TYPES_LIST = "SELECT IPET_INTERNAL_PROC_ENT_TYPE_ID, IPET_INTERNAL_PROC_ENTITY_DESC \n"
                                                       + "FROM FR_INTERNAL_PROC_ENTITY_TYPE \n"
                                                       + "ORDER BY 1 ASC \n";

  /**
   * String indicating the SQL for fetching the list of IPE cross references, limited to the configured maximum
   * number of rows plus one.
   */
  public static final String SELECT_IPE_CROSS_REFERENCE = "SELECT \n"
                                                          + "IPEL_LOOKUP_KEY, \nIPEL_IPE_INTERNAL_ENTITY_ID, \nIPEL_SIL_SYS_INST_CLICODE, \nTO_CHAR(IPEL_INPUT_TIME,''dd-MM-yyyy HH24:mi:ss''), \nIPEL_INPUT_BY \n"
                                                          + "FROM \nFR_INT_PROC_ENTITY_LOOKUP \n"
                                                          + "WHERE \n"
                                                          + "IPEL_IPE_INTERNAL_ENTITY_ID = ''{0}'' \n"
                                                          + "AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui()
                                                          + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 \n";

  /**
   * String indicating sql to check the uniqueness of an IPE cross reference. Returns the IPE ID if a match is found.
   */
  public static final String CHECK_UNIQUE_IPE_LOOKUP = "SELECT ID FROM ( "
                                                       + "SELECT IPEL_IPE_INTERNAL_ENTITY_ID AS ID "
                                                       + "FROM " + DatabaseUserName.getFdr() + "." + "FR_INT_PROC_ENTITY_LOOKUP" + " "
                                                       + "WHERE IPEL_LOOKUP_KEY = ''{0}'' "
                                                       + "\tAND IPEL_SIL_SYS_INST_CLICODE = ''{1}'' "
                                                       + "UNION "
                                                       + "SELECT IPELA_IPE_INTERNAL_ENTITY_ID AS ID "
                                                       + "FROM \n"
                                                       + "\t" + DatabaseUserName.getGui() + "." + "T_UI_STATIC_AUTH_CTL" + ", \n"
                                                       + "\t" + DatabaseUserName.getFdr() + "." + "FR_AUTH_INT_ENTITY_LOOKUP" + " \n"
                                                       + "WHERE SAC_STATUS = 'N'\n"
                                                       + "\tAND SAC_AUTH_TABLE_NAME = '" + "FR_AUTH_INT_ENTITY_LOOKUP" + "'\n"
                                                       + "\tAND TO_CHAR(IPELA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID\n"
                                                       + "\tAND IPELA_LOOKUP_KEY = ''{2}'' "
                                                       + "\tAND IPELA_SIL_SYS_INST_CLICODE = ''{3}'') "
                                                       + "WHERE ROWNUM < 2";
                                                                                                      
  /**
   * String indicating SQL for counting client static instance IPE cross references.
   */
  public static final String COUNT_IPE_CLIENT_STATIC_INSTANCES ="SELECT COUNT(*) FROM ("
                                                                + "SELECT IPEL_LOOKUP_KEY AS LOOKUP_KEY FROM "
                                                                + DatabaseUserName.getFdr() + "." + "FR_INT_PROC_ENTITY_LOOKUP" + " "
                                                                + "WHERE IPEL_SIL_SYS_INST_CLICODE = ''Client Static'' "
                                                                + "AND IPEL_IPE_INTERNAL_ENTITY_ID = ''{0}'' "
                                                                + "UNION "
                                                                + "SELECT  IPELA_LOOKUP_KEY AS LOOKUP_KEY "
                                                                + "FROM \n"
                                                                + "\t" + DatabaseUserName.getGui() + "." + "T_UI_STATIC_AUTH_CTL" + ", \n"
                                                                + "\t" + DatabaseUserName.getFdr() + "." + "FR_AUTH_INT_ENTITY_LOOKUP" + " \n"
                                                                + "WHERE SAC_STATUS = 'N'\n"
                                                                + "\tAND SAC_AUTH_TABLE_NAME = '" + "FR_AUTH_INT_ENTITY_LOOKUP" + "'\n"
                                                                + "\tAND TO_CHAR(IPELA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID\n"
                                                                + "\tAND IPELA_SIL_SYS_INST_CLICODE = ''Client Static'' "
                                                                + "\tAND IPELA_IPE_INTERNAL_ENTITY_ID = ''{1}'' )";
  /**
   *  String indicating the stored proc for removing an IPE cross reference.
   */
  public static final String DELETE_IPE_CROSS_REFERENCES_PROC_NAME = "" + DatabaseUserName.getGui()
                                                                     + ".pg_ui_stat_int_proc_entities"
                                                                     + ".pr_ui_delete_ipe_lookup";

  /**
   *  String indicating the stored proc for adding an IPE cross reference.
   */
  public static final String ADD_IPE_CROSS_REFERENCE_PROC_NAME = "" + DatabaseUserName.getGui()
                                                                 + ".pg_ui_stat_int_proc_entities"
                                                                 + ".pr_ui_insert_ipe_lookup";

  public static final String SELECT_POSTINGDRIVERS_BASE = "SELECT PD_POSTING_DRIVER_ID, \n"
                                                          + "        PD_POSTING_SCHEMA, \n"
                                                          + "        PD_AET_EVENT_TYPE, \n"
                                                          + "        PD_SUB_EVENT, \n"
                                                          + "        PD_AMOUNT_TYPE, \n"
                                                          + "        PD_POSTING_CODE, \n"
                                                          + "        PD_DR_OR_CR, \n"
                                                          + "        PD_HOPPER, \n"
                                                          + "        PD_FIELD1, \n"
                                                          + "        PD_FIELD2, \n"
                                                          + "        PD_TRANSACTION_NO, \n"
                                                          + "        PD_NEGATE_FLAG1, \n"
                                                          + "        PD_NEGATE_FLAG2, \n"
                                                          + "        PD_JOURNAL_TYPE, \n"
                                                          + "        PD_REVERSE_FLAG, \n"
                                                          + "        PD_REV_DATE_TYPE_FLAG, \n"
                                                          + "        PD_REVERSE_CALENDAR, \n"
                                                          + "        PD_REVERSE_INCREMENT, \n"
                                                          + "        PD_BASE_CONVERT_FLAG, \n"
                                                          + "        PD_LOCAL_CONVERT_FLAG, \n"
                                                          + "        PD_COMMENT, \n"
                                                          + "        PD_ACCOUNT_TYPE, \n"
                                                          + "        PD_VALID_FROM, \n"
                                                          + "        PD_VALID_TO, \n"
                                                          + "        PD_ACTIVE, \n"
                                                          + "        PD_ACTION, \n"
                                                          + "        PD_INPUT_BY, \n"
                                                          + "        PD_INPUT_TIME, \n"
                                                          + "        PD_DELETE_TIME, \n"
                                                          + "        PD_AUTH_BY, \n"
                                                          + "        PD_AUTH_STATUS, \n"
                                                          + "        PD_CLIENT_TYPE_1, \n"
                                                          + "        PD_CLIENT_TYPE_2, \n"
                                                          + "        PD_CLIENT_TYPE_3, \n"
                                                          + "        PD_DATE_TYPE, \n"
                                                          + "        PD_CURRENCY_TYPE, \n"
                                                          + "        PD_BOOK_TYPE, \n"
                                                          + "        PD_CLIENT_MAPPING_1, \n"
                                                          + "        PD_CLIENT_MAPPING_2, \n"
                                                          + "        PD_CLIENT_MAPPING_3, \n"
                                                          + "\t\t PD_KEEP_SIGNAGE, \n"
                                                          + "        AET_ACC_EVENT_LONG_DESC, \n"
                                                          + "        AET_INSTRUMENT_TYPE, \n"
                                                          + "        AET_ACC_EVENT_TYPE_NAME, \n"
                                                          + "        NVL(AUTH_COUNT,0), \n"
                                                          + "        CA_CALENDAR_NAME, \n"
                                                          + "         PS_POSTING_SCHEMA_GROUP \n"
                                                          + " FROM   " + DatabaseUserName.getFdr() + "."
                                                          + "FR_POSTING_DRIVER \n"
                                                          + "        LEFT JOIN FR_ACC_EVENT_TYPE \n"
                                                          + "          ON (PD_AET_EVENT_TYPE = AET_ACC_EVENT_TYPE_ID) \n"
                                                          + "        LEFT OUTER JOIN (SELECT   COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n"
                                                          + "                                  APD_POSTING_DRIVER_ID         AS DRIVER_ID \n"
                                                          + "                         FROM     (SELECT SAC_AUTH_TABLE_ROW_ID, \n"
                                                          + "                                          APD_POSTING_DRIVER_ID \n"
                                                          + "                                   FROM   " + DatabaseUserName.getGui() + "."
                                                          + "T_UI_STATIC_AUTH_CTL, \n"
                                                          + "                                          " + DatabaseUserName.getFdr() + "."
                                                          + "FR_AUTH_POSTING_DRIVER \n"
                                                          + "                                   WHERE  SAC_STATUS = 'N' \n"
                                                          + "                                          AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_POSTING_DRIVER' \n"
                                                          + "                                          AND TO_CHAR(APD_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID) \n"
                                                          + "                         GROUP BY APD_POSTING_DRIVER_ID) \n"
                                                          + "          ON DRIVER_ID = PD_POSTING_DRIVER_ID \n"
                                                          + "        LEFT JOIN FR_CALENDAR on CA_CALENDAR_NAME = PD_REVERSE_CALENDAR\n"
                                                          + "        LEFT JOIN FR_POSTING_SCHEMA on PD_POSTING_SCHEMA = PS_POSTING_SCHEMA\n";

  public static final String POSTINGDRIVERS_ORDERBY = "\n ORDER BY PD_POSTING_SCHEMA, PD_AET_EVENT_TYPE, PD_SUB_EVENT, PD_TRANSACTION_NO, PD_AMOUNT_TYPE \n";
  
  /**
   * String representing fields for posting drivers table.
   */    
  public static final String POSTINGDRIVERS_FIELD_POSTING_SCHEMA = "PD_POSTING_SCHEMA";
  public static final String POSTINGDRIVERS_FIELD_SUB_EVENT = "PD_SUB_EVENT";
  public static final String POSTINGDRIVERS_FIELD_POSTING_CODE = "PD_POSTING_CODE";
  public static final String POSTINGDRIVERS_FIELD_EVENT_TYPE = "PD_AET_EVENT_TYPE";
  public static final String POSTINGDRIVERS_FIELD_AMOUNT_TYPE = "PD_AMOUNT_TYPE";
  public static final String POSTINGDRIVERS_FIELD_ID = "PD_POSTING_DRIVER_ID";
  
  
  public static final String SELECT_ENTITY_SCHEMA_LIST = "SELECT ES_POSTING_SCHEMA \n"
                                                         + "FROM " + DatabaseUserName.getFdr() + ".FR_ENTITY_SCHEMA \n"
                                                         + "WHERE ES_ACTIVE = 'A'";

  public static final String SELECT_POSTINGDRIVER = SELECT_POSTINGDRIVERS_BASE + " WHERE " + POSTINGDRIVERS_FIELD_ID + " = :postingDriverId";
  
  public static final String SELECT_POSTINGDRIVERS = SELECT_POSTINGDRIVERS_BASE + " WHERE PD_ACTIVE = 'A'";
  
  public static final String SELECT_POSTING_SCHEMA_LIST = "SELECT PS_POSTING_SCHEMA, PS_POSTING_SCHEMA_GROUP \n"
                                                          + "FROM " + DatabaseUserName.getFdr() + ".FR_POSTING_SCHEMA \n"
                                                          + "ORDER BY 1 ASC\n";

  public static final String SELECT_EVENT_TYPE_LIST = "SELECT AET_ACC_EVENT_TYPE_ID, \n"
                                                      + "        AET_ACC_EVENT_TYPE_NAME, \n"
                                                      + "        AET_INSTRUMENT_TYPE, \n"
                                                      + "        AET_ACC_EVENT_LONG_DESC \n"
                                                      + " FROM   FR_ACC_EVENT_TYPE \n"
                                                      + " WHERE  AET_ACTIVE = 'A' \n"
                                                      + "ORDER BY 1 ASC\n";

  public static final String SELECT_FINANCIAL_AMOUNT_LIST = "SELECT   FA_TABLE_NAME, \n"
                                                            + "          FA_ROW_NAME \n"
                                                            + " FROM     FR_FINANCIAL_AMOUNT \n"
                                                            + " ORDER BY FA_TABLE_NAME, \n"
                                                            + "          FA_ROW_NAME \n";

  public static final String SELECT_FDR_CALENDAR_LIST = "SELECT CA_CALENDAR_NAME FROM FR_CALENDAR ORDER BY CA_CALENDAR_NAME";

  public static final String SELECT_POSTING_DRIVERS_AUD = "SELECT "
                                                          + "        PD_POSTING_DRIVER_ID, \n"
                                                          + "        PD_POSTING_SCHEMA, \n"
                                                          + "        PD_AET_EVENT_TYPE, \n"
                                                          + "        PD_SUB_EVENT, \n"
                                                          + "        PD_AMOUNT_TYPE, \n"
                                                          + "        PD_POSTING_CODE, \n"
                                                          + "        PD_DR_OR_CR, \n"
                                                          + "        PD_HOPPER, \n"
                                                          + "        PD_FIELD1, \n"
                                                          + "        PD_FIELD2, \n"
                                                          + "        PD_TRANSACTION_NO, \n"
                                                          + "        PD_NEGATE_FLAG1, \n"
                                                          + "        PD_NEGATE_FLAG2, \n"
                                                          + "        PD_JOURNAL_TYPE, \n"
                                                          + "        PD_REVERSE_FLAG, \n"
                                                          + "        PD_REV_DATE_TYPE_FLAG, \n"
                                                          + "        PD_REVERSE_CALENDAR, \n"
                                                          + "        PD_REVERSE_INCREMENT, \n"
                                                          + "        PD_BASE_CONVERT_FLAG, \n"
                                                          + "        PD_LOCAL_CONVERT_FLAG, \n"
                                                          + "        PD_COMMENT, \n"
                                                          + "        PD_ACCOUNT_TYPE, \n"
                                                          + "        PD_VALID_FROM, \n"
                                                          + "        PD_VALID_TO, \n"
                                                          + "        PD_ACTIVE, \n"
                                                          + "        PD_ACTION, \n"
                                                          + "        PD_INPUT_BY, \n"
                                                          + "        PD_INPUT_TIME, \n"
                                                          + "        PD_DELETE_TIME, \n"
                                                          + "        PD_AUTH_BY, \n"
                                                          + "        PD_AUTH_STATUS, \n"
                                                          + "        PD_AUD_ID, \n"
                                                          + "        PD_REP_SCHEMA_UPD \n"
                                                          + " FROM   " + DatabaseUserName.getFdr() + "." + "FR_POSTING_DRIVER" + "_AUD \n";

  public static final String SELECT_POSTING_DRIVERS_DRIVER_ID = "PD_POSTING_DRIVER_ID";

  public static final String CHECK_POSTING_DRIVERS_VALID_FROM_TO = " SELECT COUNT(*) \n"
                                                                   + " FROM   (SELECT PD_POSTING_DRIVER_ID, \n"
                                                                   + "                PD_VALID_FROM, \n"
                                                                   + "                PD_VALID_TO, \n"
                                                                   + "                PD_POSTING_SCHEMA, \n"
                                                                   + "                PD_AET_EVENT_TYPE, \n"
                                                                   + "                PD_SUB_EVENT, \n"
                                                                   + "                PD_AMOUNT_TYPE, \n"
                                                                   + "                PD_DR_OR_CR, \n"
                                                                   + "                PD_POSTING_CODE \n"
                                                                   + "         FROM   FR_POSTING_DRIVER \n"
                                                                   + "         UNION  \n"
                                                                   + "         SELECT APD_POSTING_DRIVER_ID, \n"
                                                                   + "                APD_VALID_FROM, \n"
                                                                   + "                APD_VALID_TO, \n"
                                                                   + "                APD_POSTING_SCHEMA, \n"
                                                                   + "                APD_AET_EVENT_TYPE, \n"
                                                                   + "                APD_SUB_EVENT, \n"
                                                                   + "                APD_AMOUNT_TYPE, \n"
                                                                   + "                APD_DR_OR_CR, \n"
                                                                   + "                APD_POSTING_CODE \n"
                                                                   + "         FROM   FR_AUTH_POSTING_DRIVER) \n"
                                                                   + " WHERE  PD_POSTING_SCHEMA = ''{0}'' \n"
                                                                   + "        AND PD_AET_EVENT_TYPE = ''{1}'' \n"
                                                                   + "        AND PD_SUB_EVENT = ''{2}'' \n"
                                                                   + "        AND PD_AMOUNT_TYPE = ''{3}'' \n"
                                                                   + "        AND PD_DR_OR_CR = ''{4}'' \n"
                                                                   + "        AND PD_POSTING_CODE = ''{5}'' \n"
                                                                   + "        AND (PD_POSTING_DRIVER_ID = 0 or PD_POSTING_DRIVER_ID != {6})\n"
                                                                   + "        AND ((PD_VALID_FROM <= TO_DATE(''{7}'',''YYYYMMDD'')" + "AND PD_VALID_TO > TO_DATE(''{7}'',''YYYYMMDD'')) \n"
                                                                   + "          OR (TO_DATE(''{7}'',''YYYYMMDD'') <= PD_VALID_FROM "
                                                                   + " AND TO_DATE(''{8}'',''YYYYMMDD'') > PD_VALID_FROM)) \n"; 

}
