package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * ProductPartGroup SQL Utilities to house all prepared sql statements.
 */
public class ProductPartGroupSQLUtilsTeradata {

    /**
     * Logger instance
     */
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(ProductPartGroupSQLUtilsTeradata.class);

    /**
     * Authorisation table for pending lookup changes. It is the value stored in
     * sac_auth_table_name in the auth-control joins below.
     */
    public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_PROD_PART_GROUP_LOOKUP" ;
    /**
     * Row id column of the lookup authorisation table, joined to SAC_AUTH_TABLE_ROW_ID.
     */
    public static final String AUTHORISATION_CROSS_REF_ROW_ID = "PPGLA_AUTH_ID" ;
    /**
     * Live cross-reference table. The queries in this class check it together with its pending
     * authorisation rows.
     */
    public static final String CROSS_REF_TABLE_NAME = "FR_PRODUCT_PART_GROUP_LOOKUP" ;
    
    /**
     * The trailing space is needed because SELECT_PRODUCT_PART_GROUPS_BASE is concatenated
     * straight after this keyword.
     */
    public static final String SELECT_KEYWORD = "SELECT ";

    /**
     * Turns a user filter into a LIKE pattern. A null or blank filter becomes "%", which matches
     * everything, and each "*" becomes "%". For example, "AB*C*" becomes "AB%C%".
     */
    private static String prepareFilterForOracleDB( String filter ){
		// trim() only affects the blank test. A non-blank filter keeps its surrounding spaces.
		if(filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		// Only "*" is translated. Existing "%" and "_" characters pass through and still act as
		// LIKE wildcards.
		return filter .replace( "*" , "%" );
	}

    /**
     * Column list and joins (without the leading SELECT keyword) used to select
     * ProductPartGroup records together with their count of pending authorisations.
     */
    public static final String SELECT_PRODUCT_PART_GROUPS_BASE =
            " PPG_PRODUCT_PART_GROUP_ID," +
            "  PPG_PRODUCT_PART_GROUP_CODE," +
            "  PPG_PRODUCT_PART_GROUP_NAME," +
            "  PPG_ACTIVE," +
            "  PPG_ACTION," +
            "  PPG_AUTH_BY," +
            "  PPG_AUTH_STATUS," +
            "  PPG_DELETE_TIME," +
            "  PPG_INPUT_BY," +
            "  PPG_INPUT_TIME," +
            "  PPG_VALID_FROM," +
            "  PPG_VALID_TO," +
            "  AUTH_COUNT " +
            "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP " +
            "LEFT OUTER JOIN " +
                "(SELECT productpartgroup_id, count(*) as auth_count FROM " +
                  "( SELECT PPGA_PRODUCT_PART_GROUP_ID as productpartgroup_id " +
                      "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                      DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP " +
                      "WHERE " +
                      "sac_auth_table_name = 'FR_AUTH_PRODUCT_PART_GROUP' " +
                      "AND SAC_AUTH_TABLE_ROW_ID = PPGA_AUTH_ID " +
                      "AND SAC_STATUS = 'N' " +
                      "UNION ALL " +
                      "SELECT " +
                      "PPGLA_PPG_PROD_PART_GROUP_ID as productpartgroup_id " +
                      "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                      DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP " +
                      "WHERE " +
                      "sac_auth_table_name = 'FR_AUTH_PROD_PART_GROUP_LOOKUP' " +
                      "AND SAC_AUTH_TABLE_ROW_ID = PPGLA_AUTH_ID " +
                      "AND SAC_STATUS = 'N' " +
                 ") sel1 " +
                 "GROUP BY " +
                 "productpartgroup_id) sel2 " +
            "ON productpartgroup_id = FR_PRODUCT_PART_GROUP.PPG_PRODUCT_PART_GROUP_ID " ;

    /**
     * Prepared SQL Statement to select all ProductPartGroups
     * which match filter criteria
     */
    public static final String SELECT_FILTERED_PRODUCT_PART_GROUPS = 
    		SELECT_PRODUCT_PART_GROUPS_BASE + " WHERE ";
    		

    /**
     * Prepared SQL Statement to select all ProductPartGroups
     * which match filter criteria
     * @param filter The product part group filter.
     * @param parameters The query parameters implementation.
     * @return A filtered product part group sql statement.
     */
    public static String getFilteredProductPartGroupsSQLStatement( ProductPartGroupDO filter, List<Object> parameters ) {
    	// Requires a non-null filter and a mutable parameters list. Each non-empty field adds one
    	// value to the list and one LIKE condition to the SQL, so the returned text and the list
    	// must be bound together.
    	logger.debug( "getFilteredProductPartGroupsSQLStatement <entry>" );
    	// Conditions are collected apart from the main statement so the trailing " AND " can be
    	// trimmed before the two are joined.
    	StringBuffer whereClause = new StringBuffer();
    	StringBuffer sqlStatementString = new StringBuffer();

        // The statement starts at the column list and ends in " WHERE ". SELECT_KEYWORD is not
        // added here, unlike SELECT_PRODUCT_PART_GROUP.
        sqlStatementString.append(SELECT_FILTERED_PRODUCT_PART_GROUPS);

    	// Only null and the exact empty string skip a field. Whitespace-only text still adds a
    	// condition.
    	if(filter.getProductGroupId() != null && !"".equals(filter.getProductGroupId()) ){
    		parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupId()));
    		// The placeholder number is read from parameters.size() just after the add, so it
    		// equals this value's 1-based position in the list. If the caller passes a list that
    		// already holds values, numbering carries on after them, e.g. two existing entries
    		// make this ":3". Keep the add before the append, or every placeholder will be off by
    		// one.
    		whereClause.append( " cast(PPG_PRODUCT_PART_GROUP_ID as varchar(20)) LIKE :" + parameters.size() + " AND ");
    	}
    	if(filter.getProductGroupCode() != null && !"".equals(filter.getProductGroupCode()) ) {
    		// Same placeholder rule as above: the number is taken after the add.
    		parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupCode()));
    		whereClause.append( " PPG_PRODUCT_PART_GROUP_CODE LIKE :" + parameters.size() + " AND ");
    	}
    	if(filter.getProductGroupName() != null && !"".equals(filter.getProductGroupName()) ) {
    		// Same placeholder rule as above: the number is taken after the add.
    		parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductGroupName()));
    		whereClause.append( " PPG_PRODUCT_PART_GROUP_NAME LIKE :" + parameters.size() + " AND ");
    	}
    	// The active flag is matched with LIKE as well, so a wildcard filter such as "*" matches
    	// every flag value.
    	if(filter.getActive() != null && !"".equals(filter.getActive())  ) {
    		// Same placeholder rule as above: the number is taken after the add.
    		parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getActive()));
    		whereClause.append( " PPG_ACTIVE LIKE :" + parameters.size() + " AND ");
    	}
    	
    	// Every condition ends in " AND ", so the last one leaves a dangling connector that must
    	// be removed here.
    	whereClause = ApplicationUtils.trimTrailingExpression(whereClause, " AND ");
    	// If no field was set, this appends nothing, and the statement still ends in " WHERE "
    	// until the next trim.
    	sqlStatementString.append( whereClause.toString() );

        //ensures we don't have "where <empty> order by x" causing syntax problems if all substitution values are null.
    	sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, " WHERE ");
        
        // ORDER BY must be appended after the WHERE trim. Otherwise " WHERE " would no longer sit
        // at the end of the text and would not be removed.
        sqlStatementString.append( " ORDER BY PPG_PRODUCT_PART_GROUP_ID" );
        
    	logger.debug( "getFilteredProductPartGroupsSQLStatement <exit>" );
    	// With no filter fields set, the parameters list is unchanged and every group is returned.
    	return sqlStatementString.toString();
    }

    /**
     * Prepared SQL Statement to select any ProductPartGroup record
     * fully populated on the basis of its id.
     */
    public static final String SELECT_PRODUCT_PART_GROUP =
            SELECT_KEYWORD +
            SELECT_PRODUCT_PART_GROUPS_BASE +
            "WHERE PPG_PRODUCT_PART_GROUP_ID = :1" ;

    /**
     * Prepared SQL Statement to select a product part record
     * on the basis of its ProductPartId
     * on the PRODUCT PART table
     */
    public static final String SELECT_PRODUCT_PART =
            " SELECT " +
            " PP_PRODUCT_PART_ID," +
            "  PP_PRODUCT_CODE," +
            "  PP_PRODUCT_SHORT_DESC " +
            " FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART " +
            " WHERE PP_PRODUCT_PART_ID = :1 " ;

    /**
     * Prepared SQL Statement to select the active product parts
     * on the basis of their ProductPartGroupId
     * on the PRODUCT PART SET table
     */
    public static final String SELECT_ACTIVE_PRODUCT_PART_SETS =
            " SELECT " +
            " PP_PRODUCT_PART_ID," +
            "  PP_PRODUCT_CODE," +
            "  PP_PRODUCT_SHORT_DESC " +
            " FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_SET " +
            " LEFT OUTER JOIN " +
            " " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART " +
            " ON FR_PRODUCT_PART_SET.PPS_PP_PRODUCT_PART_ID = FR_PRODUCT_PART.PP_PRODUCT_PART_ID " +
            " WHERE FR_PRODUCT_PART_SET.PPS_ACTIVE = 'A' AND " +
                  "     FR_PRODUCT_PART_SET.PPS_PPG_PRODUCT_PART_GROUP_ID = :1 " ;

    /**
     * Prepared SQL Statement to insert an FR_AUTH_PRODUCT_PART_GROUP row
     */
    public static final String INSERT_AUTH_PRODUCT_PART_GROUP = 
    		"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP " +
            "(PPGA_INS_UPD_DEL_FLAG, " +
            "PPGA_PRODUCT_PART_GROUP_ID, " +
            "PPGA_PRODUCT_PART_GROUP_CODE, " +
            "PPGA_PRODUCT_PART_GROUP_NAME, " +
            "PPGA_ACTIVE, " +
            "PPGA_ACTION, " +
            "PPGA_AUTH_BY, " +
            "PPGA_AUTH_STATUS, " +
            "PPGA_DELETE_TIME, " +
            "PPGA_INPUT_BY, " +
            "PPGA_INPUT_TIME, " +
            "PPGA_VALID_FROM, " +
            "PPGA_VALID_TO) " +
            "VALUES " +
            "(:1, " +
            ":2, " +
            ":3, " +
            ":4, " +
            ":5, " +
            ":6, " +
            ":7, " +
            ":8, " +
            ":9, " +
            ":10, " +
            "current_timestamp, " +
            ":11, " +
            ":12) " ;
    

    /**
     * Prepared SQL Statement to insert an FR_AUTH_PRODUCT_PART_SET row
     */
    public static final String INSERT_AUTH_PRODUCT_PART_SET = 
    		"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET " +
            "(PPSA_PPGA_AUTH_ID, " +
            "PPSA_INS_UPD_DEL_FLAG, " +
            "PPSA_PPG_PRODUCT_PART_GROUP_ID, " +
            "PPSA_PP_PRODUCT_PART_ID, " +
            "PPSA_ACTIVE, " +
            "PPSA_ACTION, " +
            "PPSA_AUTH_BY, " +
            "PPSA_AUTH_STATUS, " +
            "PPSA_DELETE_TIME, " +
            "PPSA_INPUT_BY, " +
            "PPSA_INPUT_TIME, " +
            "PPSA_VALID_FROM, " +
            "PPSA_VALID_TO) " +
            "VALUES " +
            "(:1, " +
            ":2, " +
            ":3, " +
            ":4, " +
            ":5, " +
            ":6, " +
            ":7, " +
            ":8, " +
            ":9, " +
            ":10, " +
            ":11, " +
            ":12, " +
            ":13) " ;

    /**
     * Prepared SQL Statement to copy the active FR_PRODUCT_PART_SET rows of a group
     * into FR_AUTH_PRODUCT_PART_SET
     */
    public static final String INSERT_AUTH_PRODUCT_PART_SET_FROM_PRODUCT_PART_SET = 
    		"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_SET " +
            "(PPSA_PPGA_AUTH_ID, " +
            "PPSA_INS_UPD_DEL_FLAG, " +
            "PPSA_PPG_PRODUCT_PART_GROUP_ID, " +
            "PPSA_PP_PRODUCT_PART_ID, " +
            "PPSA_ACTIVE, " +
            "PPSA_ACTION, " +
            "PPSA_AUTH_BY, " +
            "PPSA_AUTH_STATUS, " +
            "PPSA_DELETE_TIME, " +
            "PPSA_INPUT_BY, " +
            "PPSA_INPUT_TIME, " +
            "PPSA_VALID_FROM, " +
            "PPSA_VALID_TO) " +
            "SELECT :1, " +
            "  'I', " +
            "  PPS_PPG_PRODUCT_PART_GROUP_ID, " +
            "  PPS_PP_PRODUCT_PART_ID, " +
            "  PPS_ACTIVE, " +
            "  PPS_ACTION, " +
            "  PPS_AUTH_BY, " +
            "  PPS_AUTH_STATUS, " +
            "  PPS_DELETE_TIME, " +
            "  PPS_INPUT_BY, " +
            "  current_timestamp, " +
            "  PPS_VALID_FROM, " +
            "  PPS_VALID_TO " +
            "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_SET " +
            "WHERE PPS_PPG_PRODUCT_PART_GROUP_ID = :2 " +
            "  and PPS_ACTIVE = 'A'";
    

    /**
     * Prepared SQL Statement to select a ProductPartGroup cross-reference record
     * fully populated on the basis of its ProductPartGroupId
     */
    public static final String SELECT_PRODUCT_PART_GROUP_CROSS_REFERENCE =
            " PPGL_LOOKUP_KEY, " +
                    "PPGL_PPG_PROD_PART_GROUP_ID, "  +
                    "PPGL_SIL_SYS_INST_CLICODE, "  +
                    "PPGL_INPUT_TIME, "  +
                    "PPGL_INPUT_BY " +
                    "FROM FR_PRODUCT_PART_GROUP_LOOKUP " +
                    "WHERE PPGL_PPG_PROD_PART_GROUP_ID = :1 " ;

    
    /**
     * Prepared SQL Statement to select a ProductPartGroup cross-reference record either pending insert the auth batch,
     * or already existing in the cross reference table.
     */
    public static final String CHECK_UNIQUE_PRODUCT_PART_GROUP_LOOKUP =
            "SELECT TOP 1 ID FROM ( " +
                "SELECT PPGL_PPG_PROD_PART_GROUP_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP_LOOKUP " +
                "WHERE PPGL_LOOKUP_KEY = :1 " +
                "\tAND PPGL_SIL_SYS_INST_CLICODE = :2 " +
                "UNION " +
                "SELECT PPGLA_PPG_PROD_PART_GROUP_ID AS ID " +
                "FROM " +
                "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP " +
                "WHERE " +
                "\tsac_auth_table_name = 'FR_AUTH_PROD_PART_GROUP_LOOKUP' " +
                "\tAND SAC_AUTH_TABLE_ROW_ID = PPGLA_AUTH_ID " +
                "\tAND SAC_STATUS = 'N' " +
                "\tAND PPGLA_LOOKUP_KEY = :3 " +
                "\tAND PPGLA_SIL_SYS_INST_CLICODE = :4 ) sel1 " ;

                
    /**
     * Prepared SQL Statement to count existing and pending Client Static instances
     * associated with a given Product Part Group.
     */
    public static final String COUNT_PRODUCT_PART_GROUP_CLIENT_STATIC_INSTANCES =
            "SELECT COUNT(*) PRODUCT_PART_GROUP_COUNT FROM(" +
                    "SELECT PPGL_LOOKUP_KEY AS LOOKUP_KEY  FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP_LOOKUP " +
                    " WHERE PPGL_SIL_SYS_INST_CLICODE = 'Client Static' " +
                    "\tAND PPGL_PPG_PROD_PART_GROUP_ID = :1 " +
                    "UNION " +
                    "SELECT PPGLA_LOOKUP_KEY AS CODE " +
                    "FROM " +
                    "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                    "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP " +
                    "WHERE " +
                    "\tsac_auth_table_name = 'FR_AUTH_PROD_PART_GROUP_LOOKUP' " +
                    "\tAND SAC_AUTH_TABLE_ROW_ID = PPGLA_AUTH_ID " +
                    "\tAND SAC_STATUS = 'N' " +
                    "   AND PPGLA_SIL_SYS_INST_CLICODE = 'Client Static' " +
                    "\tAND PPGLA_PPG_PROD_PART_GROUP_ID = :2 ) sel1 " ;
                    
                    
    /**
     * Prepared SQL statement to insert a row into FR_AUTH_PROD_PART_GROUP_LOOKUP
     */
    public static final String INSERT_AUTH_PRODUCT_PART_GROUP_LOOKUP =
            "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_PROD_PART_GROUP_LOOKUP " +
                    "( " +
                    "PPGLA_INS_DEL_FLAG, " +
                    "PPGLA_LOOKUP_KEY, " +
                    "PPGLA_SIL_SYS_INST_CLICODE, " +
                    "PPGLA_PPG_PROD_PART_GROUP_ID, " +
                    "PPGLA_INPUT_BY, " +
                    "PPGLA_INPUT_TIME " +
                    ") " +
                    "VALUES " +
                    "( " +
                    ":1, " +
                    ":2, " +
                    ":3, " +
                    ":4, " +
                    ":5, " +
                    "current_timestamp " +
                    ")" ;
 

    /**
     * Prepared SQL Statement to select any prod part grp audit record
     * fully populated on the basis of its ProductPartGroupId.
     */
    public static final String SELECT_PRODUCT_PART_GROUP_AUDIT =
            "SELECT " +
                    " PPG_PRODUCT_PART_GROUP_ID," +
                    "  PPG_PRODUCT_PART_GROUP_CODE," +
                    "  PPG_PRODUCT_PART_GROUP_NAME," +
                    "  PPG_ACTIVE," +
                    "  PPG_ACTION," +
                    "  PPG_AUTH_BY," +
                    "  PPG_AUTH_STATUS," +
                    "  PPG_DELETE_TIME," +
                    "  PPG_INPUT_BY," +
                    "  PPG_INPUT_TIME," +
                    "  PPG_VALID_FROM," +
                    "  PPG_VALID_TO," +
                    "  PPG_REP_SCHEMA_UPD " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP_AUD " +
                    "WHERE " +
                    "PPG_PRODUCT_PART_GROUP_ID = :1" ;
    

    /**
     * Prepared SQL Statement action to return a count of the number of
     * records with the same PPG_PRODUCT_PART_GROUP_ID as supplied.
     */
    public static final String SELECT_COUNT_PRODUCT_PART_GROUP_ID =
            "SELECT COUNT(*) PRODUCT_PART_GROUP_COUNT " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP " +
                    "WHERE PPG_PRODUCT_PART_GROUP_ID = :1 ";
    

    /**
     * Prepared SQL Statement action to return a new generated product part grp id
     */
    public static final String SELECT_NEW_PRODUCT_PART_GROUP_ID =
            "SELECT PPGA_PRODUCT_PART_GROUP_ID " +
                    "FROM FR_AUTH_PRODUCT_PART_GROUP " +
                    "WHERE PPGA_AUTH_ID = :1";
    

    /**
     * Prepared SQL Statement action to return a count of the number of
     * records with the same PPG_PRODUCT_PART_GROUP_CODE (or id) as supplied,
     * including pending inserts awaiting authorisation.
     */
    public static final String SELECT_COUNT_PRODUCT_PART_GROUP_CODE =
            "SELECT COUNT(*) PRODUCT_PART_GROUP_COUNT " +
            		"FROM ( " +
                    " SELECT PPG_PRODUCT_PART_GROUP_ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_PRODUCT_PART_GROUP " +
                    " WHERE UPPER(PPG_PRODUCT_PART_GROUP_CODE) = UPPER(:1) " +
            		"   OR PPG_PRODUCT_PART_GROUP_ID = :2 " +
                    " UNION " +
                    " SELECT PPGA_PRODUCT_PART_GROUP_ID " +
                    "FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_GROUP " +
                    " WHERE UPPER(PPGA_PRODUCT_PART_GROUP_CODE) = UPPER(:3) " +
                    "  AND PPGA_INS_UPD_DEL_FLAG = 'I' " +
                    "  AND (PPGA_AUTH_STATUS IS NULL OR PPGA_AUTH_STATUS = 'U') " +
                    ") sub_sel";
    
}
