package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/** SQL utilities class containing database specific SQL statements and statement generation
 *  methods for use accesing product part group on Oracle databases.
 */     
public class ProductPartGroupSQLUtilsOracle  {
       
    /**
     * The statement constants are built once when the class loads, so DatabaseUserName must
     * already return schema names by then. In the base select, the outer join keeps groups with no
     * pending authorisation (SAC_STATUS 'N'), and their AUTH_COUNT is null. The auth id is
     * compared as text through TO_CHAR because it is matched against SAC_AUTH_TABLE_ROW_ID.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ProductPartGroupSQLUtilsOracle.class);
    
    /** Converts * to % to prepare for use with Oracle */
    private static String prepareFilterForOracleDB(String filter) {
        // A null or blank filter becomes "%", which matches every value.
        if (filter == null || "".equals(filter.trim()))
            filter = "%";
        
        // Only "*" is translated; for example "AB*C*" becomes "AB%C%". Any "%" or "_" typed by the
        // user already acts as a LIKE wildcard.
        return filter.replace("*", "%");    
    }
    
    
    /** 
    * Basic SQL select that selects everything from the product part group table,
    * joined with the count of authorisations pending for each product part group.
    */
    public static final String SELECT_PRODUCT_PART_GROUPS_BASE = "SELECT "
            + " PPG_PRODUCT_PART_GROUP_ID, "
            + " PPG_PRODUCT_PART_GROUP_CODE, "
            + " PPG_PRODUCT_PART_GROUP_NAME, "
            + " PPG_ACTIVE, "
            + " PPG_ACTION, "
            + " PPG_AUTH_BY, "
            + " PPG_AUTH_STATUS, "
            + " PPG_DELETE_TIME, "
            + " PPG_INPUT_BY, "
            + " PPG_INPUT_TIME, "
            + " PPG_VALID_FROM, "
            + " PPG_VALID_TO, "
            + " AUTH_COUNT "
            + "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP "
            + "LEFT OUTER JOIN (SELECT productpartgroup_id, "
            + "count(*) as auth_count FROM ( "
            // Provides a list of all authorisations that are pending for a particular
            // product part group
            + "SELECT PPGA_PRODUCT_PART_GROUP_ID as productpartgroup_id " +
                      "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                                 DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP " +
                      "WHERE sac_auth_table_name = 'FR_AUTH_PRODUCT_PART_GROUP' " +
                      "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PPGA_AUTH_ID) " +
                      "AND SAC_STATUS = 'N' " +
            ") GROUP BY " +
            "productpartgroup_id) " +
            "ON productpartgroup_id = FR_PRODUCT_PART_GROUP.PPG_PRODUCT_PART_GROUP_ID ";
            
    
    /**
     * Select product part groups filtered by Product part group ID
     * , Product part group code and, Product part group name
     * 
     */
    public static final String SELECT_FILTERED_PRODUCT_PART_GROUPS = SELECT_PRODUCT_PART_GROUPS_BASE 
             + "WHERE ";

            
            /**
                   * Allows a user to get the filtered links while only retaining the maximum number of rows
                   * permitted by the data.max.rows.returned application parameter
                   */
                  public static String getFilteredProductPartGroupsSQLStatement(ProductPartGroupDO filter, List<Object> parameters)  {
                        
                      // Appends bind values to parameters in placeholder order, and the caller
                      // must bind them in that order. Placeholders are numbered from the list
                      // size, so an empty list must be passed for them to start at :1.
                      logger.debug("getFilteredProductPartGroupsSQLStatement <entry>");
                                                 
                      // Every filter fragment ends in " AND ", and a "1 = 1" term is always
                      // appended last to close it. The base string ends in "WHERE ", so the clause
                      // is never empty even with no filters set.
                      StringBuffer whereClause  = new StringBuffer();
                      StringBuffer sqlStatementString  = new StringBuffer();
                      
                      //Start with the basic select statement
                      sqlStatementString.append("SELECT * FROM (" + SELECT_FILTERED_PRODUCT_PART_GROUPS);
                      
                      //Now amend the where clause with the filter fields
                      if ((filter.getProductGroupId() != null) && (!"".equals(filter.getProductGroupId()))){
                          // The value is added before its placeholder is written, so
                          // parameters.size() is its 1-based position. For example, with only code
                          // and name set, code binds to :1 and name to :2.
                          parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupId()));
                          whereClause.append(" PPG_PRODUCT_PART_GROUP_ID LIKE :" + parameters.size() + " AND ");
                      }
                      // Null or empty filter fields add neither a condition nor a parameter, so
                      // numbering stays contiguous.
                      if ((filter.getProductGroupCode() != null) && (!"".equals(filter.getProductGroupCode()))){
                          parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupCode()));
                          whereClause.append(" PPG_PRODUCT_PART_GROUP_CODE LIKE :" + parameters.size() + " AND ");
                      }
                      if ((filter.getProductGroupName() != null) && (!"".equals(filter.getProductGroupName()))){
                          parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupName()));
                          whereClause.append(" PPG_PRODUCT_PART_GROUP_NAME LIKE :" + parameters.size() + " AND ");
                      }
                      // The active flag is matched with LIKE as well, so a wildcard entered for it
                      // is honoured.
                      if ((filter.getActive() != null) && (!"".equals(filter.getActive()))){
                          parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getActive()));
                          whereClause.append(" PPG_ACTIVE LIKE :" + parameters.size() + " AND ");
                      }
                      
                      //Add the ROWNUM clause to limit the rows returned
                      whereClause.append(" 1 = 1 ORDER BY PPG_PRODUCT_PART_GROUP_ID) WHERE ROWNUM <= TO_NUMBER("
                              + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('"
                              + "data.max.rows.returned" + "')) + 1 ");
                      
                      //Finally complete the SQL statement
                      sqlStatementString.append( whereClause.toString() +
                            " ORDER BY PPG_PRODUCT_PART_GROUP_ID");
                      
                      // The finished statement caps rows at data.max.rows.returned plus one; a
                      // setting of 500 allows up to 501 rows. The parameter is read by
                      // FNUI_GET_PARAMETER when the statement executes, not when it is built.
                      logger.debug("getFilteredProductPartGroupsSQLStatement <exit>");
                      
                      // Only the SQL text is returned; the filter values travel in parameters and
                      // are never concatenated into it.
                      return sqlStatementString.toString();
                  }

            
            
            
            
    /**
    * Select a single product part group filtered by product part group ID,
    */
    public static final String SELECT_PRODUCT_PART_GROUP = SELECT_PRODUCT_PART_GROUPS_BASE 
            + "WHERE PPG_PRODUCT_PART_GROUP_ID = :1";
    
    
    /**
     * Get the product part with the passed ID string
     */
    public static final String SELECT_PRODUCT_PART = " SELECT "
                        + " PP_PRODUCT_PART_ID, "
                        + " PP_PRODUCT_CODE, "
                        + " PP_PRODUCT_SHORT_DESC "
                        + " FROM "
                        + DatabaseUserName.getFdr()
                        + ".FR_PRODUCT_PART "
                        + " WHERE PP_PRODUCT_PART_ID = :1 ";
    
    
    /**
     * Get the set of active product part sets related to a particular product
     * part group
     */
    public static final String SELECT_ACTIVE_PRODUCT_PART_SETS = " SELECT "
                        + " PP_PRODUCT_PART_ID, "
                        + " PP_PRODUCT_CODE, "
                        + " PP_PRODUCT_SHORT_DESC "
                        + " FROM "
                        + DatabaseUserName.getFdr()
                        + ".FR_PRODUCT_PART_SET "
                        + " LEFT OUTER JOIN "
                        + " "
                        + DatabaseUserName.getFdr()
                        + ".FR_PRODUCT_PART "
                        + " ON FR_PRODUCT_PART_SET.PPS_PP_PRODUCT_PART_ID = "
                        + "FR_PRODUCT_PART.PP_PRODUCT_PART_ID "
                        + " WHERE FR_PRODUCT_PART_SET.PPS_ACTIVE = 'A' AND "
                        + "     FR_PRODUCT_PART_SET.PPS_PPG_PRODUCT_PART_GROUP_ID = :1 ";
    
   /**
   * SQL to add a product part group to the authorisation table.
   */
    public static final String INSERT_AUTH_PRODUCT_PART_GROUP = "BEGIN "
            + "INSERT INTO "
            + DatabaseUserName.getFdr()
            + ".FR_AUTH_PRODUCT_PART_GROUP "
            + "(PPGA_INS_UPD_DEL_FLAG, "
            + "PPGA_PRODUCT_PART_GROUP_ID, "
            + "PPGA_PRODUCT_PART_GROUP_CODE, "
            + "PPGA_PRODUCT_PART_GROUP_NAME, "
            + "PPGA_ACTIVE, "
            + "PPGA_ACTION, "
            + "PPGA_AUTH_BY, "
            + "PPGA_AUTH_STATUS, "
            + "PPGA_DELETE_TIME, "
            + "PPGA_INPUT_BY, "
            + "PPGA_INPUT_TIME, "
            + "PPGA_VALID_FROM, "
            + "PPGA_VALID_TO) "
            + "VALUES "
            + "(:1, "
            + ":2, " //PPG_PRODUCT_PART_GROUP_ID
            + ":3, " //PPG_PRODUCT_PART_GROUP_CODE
            + ":4, " //PPG_PRODUCT_PART_GROUP_NAME
            + ":5, " //PPG_ACTIVE
            + ":6, " //PPG_ACTION
            + ":7, " //PPG_AUTH_BY
            + ":8, " //PPG_AUTH_STATUS
            + ":9, " //PPG_DELETE_TIME
            + ":10, " //PPG_INPUT_BY
            + "SYSDATE, " //PPG_INPUT_TIME
            + ":11, " //PPG_VALID_FROM
            + ":12) " //PPG_VALID_TO
            + " RETURNING PPGA_AUTH_ID INTO :13; "
            + "END; ";
            
    
    /**
     * Insert auth products added to product part group into the authorisation
     * table
     */
    public static final String INSERT_AUTH_PRODUCT_PART_SET = "INSERT INTO "
            + DatabaseUserName.getFdr()
            + ".FR_AUTH_PRODUCT_PART_SET "
            + "(PPSA_PPGA_AUTH_ID, "
            + "PPSA_INS_UPD_DEL_FLAG, "
            + "PPSA_PPG_PRODUCT_PART_GROUP_ID, "
            + "PPSA_PP_PRODUCT_PART_ID, "
            + "PPSA_ACTIVE, "
            + "PPSA_ACTION, "
            + "PPSA_AUTH_BY, "
            + "PPSA_AUTH_STATUS, "
            + "PPSA_DELETE_TIME, "
            + "PPSA_INPUT_BY, "
            + "PPSA_INPUT_TIME, "
            + "PPSA_VALID_FROM, "
            + "PPSA_VALID_TO) "
            + "VALUES "
            + "(:1, "
            + ":2, "
            + ":3, "
            + ":4, "
            + ":5, "
            + ":6, "
            + ":7, "
            + ":8, "
            + ":9, "
            + ":10, "
            + ":11, "
            + ":12, "
            + ":13) ";

    
    /**
     * Copy the active product part sets of a product part group into the
     * authorisation table as inserts
     */
    public static final String INSERT_AUTH_PRODUCT_PART_SET_FROM_PRODUCT_PART_SET = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET "
           +  "(PPSA_PPGA_AUTH_ID, "
           +  "PPSA_INS_UPD_DEL_FLAG, "
           +  "PPSA_PPG_PRODUCT_PART_GROUP_ID, "
           +  "PPSA_PP_PRODUCT_PART_ID, "
           +  "PPSA_ACTIVE, "
           +  "PPSA_ACTION, "
           +  "PPSA_AUTH_BY, "
           +  "PPSA_AUTH_STATUS, "
           +  "PPSA_DELETE_TIME, "
           +  "PPSA_INPUT_BY, "
           +  "PPSA_INPUT_TIME, "
           +  "PPSA_VALID_FROM, "
           +  "PPSA_VALID_TO) "
           +  "SELECT :1,   " //PPGA_AUTH_ID
           +  "'I',   "
           +  "PPS_PPG_PRODUCT_PART_GROUP_ID,   "
           +  "PPS_PP_PRODUCT_PART_ID,   "
           +  "PPS_ACTIVE,   "
           +  "PPS_ACTION,   "
           +  "PPS_AUTH_BY,   "
           +  "PPS_AUTH_STATUS,   "
           +  "PPS_DELETE_TIME,   "
           +  "PPS_INPUT_BY,   "
           +  "PPS_INPUT_TIME,   "
           +  "PPS_VALID_FROM,   "
           +  "PPS_VALID_TO "
           +  "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_SET "
           +  "WHERE PPS_PPG_PRODUCT_PART_GROUP_ID = :2   " //PPG_PRODUCT_PART_GROUP_ID
           +  "and PPS_ACTIVE = 'A'"; 
    /**
     * Select a single audited product part group based on the ID passed
     */
    public static final String SELECT_PRODUCT_PART_GROUP_AUDIT = "SELECT "
            + " PPG_PRODUCT_PART_GROUP_ID, "
            + " PPG_PRODUCT_PART_GROUP_CODE, "
            + " PPG_PRODUCT_PART_GROUP_NAME, "
            + " PPG_ACTIVE, "
            + " PPG_ACTION, "
            + " PPG_AUTH_BY, "
            + " PPG_AUTH_STATUS, "
            + " PPG_DELETE_TIME, "
            + " PPG_INPUT_BY, "
            + " PPG_INPUT_TIME, "
            + " PPG_VALID_FROM, "
            + " PPG_VALID_TO, "
            + " PPG_REP_SCHEMA_UPD "
            + "FROM "
            + DatabaseUserName.getFdr()
            + ".FR_PRODUCT_PART_GROUP_AUD "
            + "WHERE "
            + "PPG_PRODUCT_PART_GROUP_ID = :1";
   
   /**
    * Select count product part group id
    */
   public static final String SELECT_COUNT_PRODUCT_PART_GROUP_ID = "SELECT COUNT(*) "
          + "PRODUCT_PART_GROUP_COUNT " 
          + "FROM " 
          + DatabaseUserName.getFdr()
          + ".FR_PRODUCT_PART_GROUP "
          + "WHERE PPG_PRODUCT_PART_GROUP_ID = :1 ";
   

   /**
    * Count the product part groups, existing or pending insert authorisation,
    * that clash with the passed code or ID
    */
   public static final String SELECT_COUNT_PRODUCT_PART_GROUP_CODE = "SELECT COUNT(*) "
           + "PRODUCT_PART_GROUP_COUNT " 
           + "FROM " 
           + "( " 
           + " SELECT PPG_PRODUCT_PART_GROUP_ID " 
           + "FROM " 
           + DatabaseUserName.getFdr()
           + ".FR_PRODUCT_PART_GROUP "
           + " WHERE UPPER(PPG_PRODUCT_PART_GROUP_CODE) = UPPER(:1) "
           + "   OR PPG_PRODUCT_PART_GROUP_ID = :2 " 
           + " UNION " 
           + " SELECT PPGA_PRODUCT_PART_GROUP_ID "
           + "FROM " 
           + DatabaseUserName.getFdr() 
           + ".FR_AUTH_PRODUCT_PART_GROUP "
           + " WHERE UPPER(PPGA_PRODUCT_PART_GROUP_CODE) = UPPER(:3) " 
           + "  AND PPGA_INS_UPD_DEL_FLAG = 'I' " 
           + "  AND (PPGA_AUTH_STATUS IS NULL OR PPGA_AUTH_STATUS = 'U') "
           + ") ";
   
    

   /** The live cross references of group :1, one row more than data.max.rows.returned at most. */
   public static final String SELECT_PRODUCT_PART_GROUP_CROSS_REFERENCE = "SELECT PPGL_LOOKUP_KEY, PPGL_PPG_PROD_PART_GROUP_ID, "
           + "PPGL_SIL_SYS_INST_CLICODE, PPGL_INPUT_TIME, PPGL_INPUT_BY FROM " + DatabaseUserName.getFdr()
           + ".FR_PRODUCT_PART_GROUP_LOOKUP WHERE PPGL_PPG_PROD_PART_GROUP_ID = :1 "
           + "AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1";

   /** The group holding lookup key :1 of source system :2, live or pending (:3, :4 the same again). */
   public static final String CHECK_UNIQUE_PRODUCT_PART_GROUP_LOOKUP = "SELECT ID FROM ("
           + "SELECT PPGL_PPG_PROD_PART_GROUP_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP_LOOKUP "
           + "WHERE PPGL_LOOKUP_KEY = :1 AND PPGL_SIL_SYS_INST_CLICODE = :2 "
           + "UNION "
           + "SELECT PPGLA_PPG_PROD_PART_GROUP_ID AS ID FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
           + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP "
           + "WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_PROD_PART_GROUP_LOOKUP' AND SAC_AUTH_TABLE_ROW_ID = PPGLA_AUTH_ID "
           + "AND SAC_STATUS = 'N' AND PPGLA_LOOKUP_KEY = :3 AND PPGLA_SIL_SYS_INST_CLICODE = :4"
           + ") WHERE ROWNUM = 1";

   /** The 'Client Static' cross references of group :1, live or pending (:2 the group again). */
   public static final String COUNT_PRODUCT_PART_GROUP_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) PRODUCT_PART_GROUP_COUNT FROM ("
           + "SELECT PPGL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP_LOOKUP "
           + "WHERE PPGL_SIL_SYS_INST_CLICODE = 'Client Static' AND PPGL_PPG_PROD_PART_GROUP_ID = :1 "
           + "UNION "
           + "SELECT PPGLA_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
           + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP "
           + "WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_PROD_PART_GROUP_LOOKUP' AND SAC_AUTH_TABLE_ROW_ID = PPGLA_AUTH_ID "
           + "AND SAC_STATUS = 'N' AND PPGLA_SIL_SYS_INST_CLICODE = 'Client Static' AND PPGLA_PPG_PROD_PART_GROUP_ID = :2)";

   /** A pending cross reference change: flag, lookup key, source system, group, user; its id out at :6. */
   public static final String INSERT_AUTH_PRODUCT_PART_GROUP_LOOKUP = "BEGIN INSERT INTO " + DatabaseUserName.getFdr()
           + ".FR_AUTH_PROD_PART_GROUP_LOOKUP (PPGLA_INS_DEL_FLAG, PPGLA_LOOKUP_KEY, PPGLA_SIL_SYS_INST_CLICODE, "
           + "PPGLA_PPG_PROD_PART_GROUP_ID, PPGLA_INPUT_BY, PPGLA_INPUT_TIME) "
           + "VALUES (:1, :2, :3, :4, :5, SYSDATE) RETURNING PPGLA_AUTH_ID INTO :6; END; ";
}
