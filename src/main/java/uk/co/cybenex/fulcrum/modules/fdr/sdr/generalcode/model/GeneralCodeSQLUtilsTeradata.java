/*
 * Holds the Teradata SQL for general codes and builds the filtered list query at run time. Every
 * statement uses numbered :n placeholders, so callers bind values by position in that order, and
 * the schema prefixes from DatabaseUserName are fixed once, when the class is initialised, since
 * all the strings are static final. The builder appends one condition per non-empty filter field
 * to SELECT_GENERAL_CODE_BASE, which ends in WHERE and lacks a leading SELECT. It adds each value
 * to the caller's list, so the list size numbers the next placeholder, then trims the dangling
 * connectors and appends ORDER BY.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

  /**
 * General Code SQL Utilities Teradata
 */
public class GeneralCodeSQLUtilsTeradata {
	
	
	/**
     *  Contains the name of the temporary approval table.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_GENERAL_CODES";

    /**
     *  Contains the name of the unique ID on the temporary  approval table.
     */
    public static final String AUTHORISATION_ROW_ID = "GCA_AUTH_ID";
    
    
    /**
     * Cut from the end of the built text: AND_TOKEN after the last condition, and WHERE_TOKEN when
     * no filter field was set and the base's closing WHERE would be left bare.
     */
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";
    public static final String SELECT_KEYWORD = "SELECT ";

    
    /**
     *  This contains the SQL used to get Filtered records based on certain criteria.
     *  Need to extend the where clause with filter and order by criteria.
     */
    public static final String SELECT_GENERAL_CODE_BASE  = "GC_GENERAL_CODE_ID, GC_GCT_CODE_TYPE_ID, GC_CLIENT_CODE, "
                                    + "GC_CLIENT_TEXT1, GC_CLIENT_TEXT2, GC_CLIENT_TEXT3, GC_CLIENT_TEXT4, GC_CLIENT_TEXT5, "
                                    + "GC_CLIENT_TEXT6, GC_CLIENT_TEXT7, GC_CLIENT_TEXT8, GC_CLIENT_TEXT9, GC_CLIENT_TEXT10, "
                                    + "GC_DESCRIPTION, GC_ACTIVE, GC_INPUT_BY, "
                                    + "GC_AUTH_BY, GC_AUTH_STATUS, GC_INPUT_TIME, GC_VALID_FROM, GC_VALID_TO, GC_DELETE_TIME, AUTH_COUNT FROM "
                                    + DatabaseUserName.getFdr()+".FR_GENERAL_CODES "
                                    + "LEFT OUTER JOIN  ( "
                                    + "SELECT "
                                    + "GENERAL_CODE_ID, "
                                    + "CODE_TYPE_ID, "
                                    + "COUNT(*) AS AUTH_COUNT "
                                    + "FROM  ( "
                                    + "SELECT "
                                    + "GCA_GENERAL_CODE_ID AS GENERAL_CODE_ID, "
                                    + "GCA_GCT_CODE_TYPE_ID AS CODE_TYPE_ID "
                                    + "FROM "  
                                    +DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
                                    + "WHERE "
                                    + "sac_auth_table_name = 'FR_AUTH_GENERAL_CODES' "
                                    + "AND SAC_AUTH_TABLE_ROW_ID = GCA_AUTH_ID "
                                    + "AND SAC_STATUS = 'N' "
                                    + ")  sel1 "
                                    + "GROUP BY   GENERAL_CODE_ID, CODE_TYPE_ID) sel2 "
                                    + "ON GENERAL_CODE_ID =FR_GENERAL_CODES.GC_GENERAL_CODE_ID "
                                    + "AND CODE_TYPE_ID =FR_GENERAL_CODES.GC_GCT_CODE_TYPE_ID "
                                    + "WHERE ";
    
    
    
   
    /**
     * This is the SQL used to get a specific General Code
     */
    
    public static final String SELECT_GENERAL_CODE = "SELECT " + SELECT_GENERAL_CODE_BASE
                                    + " GC_GENERAL_CODE_ID=:1 "
                                    + " AND GC_GCT_CODE_TYPE_ID =:2  ";

    
    /**
     * This is the SQL used to check for the existence of the given general code .
     */
    public static final String CHECK_UNIQUE_GENERAL_CODES = "select top 1 id from " +
                                    "(  select GC_GENERAL_CODE_ID as ID  from " + DatabaseUserName.getFdr()+".FR_GENERAL_CODES "
                                    + " where GC_GENERAL_CODE_ID = :1 "
                                    + " and GC_GCT_CODE_TYPE_ID = :2" 
                                    +" union "
                                	+ " select GCA_GENERAL_CODE_ID as ID  from " +DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
                                    +"\twhere GCA_GENERAL_CODE_ID = :3 "
                                    + " and GCA_GCT_CODE_TYPE_ID =:4 "
                                    
                                        + "  and GCA_ins_upd_del_flag = 'I' "
                                        + "  and GCA_auth_status = 'U' "
                                        + ") sel1 ";
    
    /**
     * This is the SQL used to insert into auth table general codes
     **/
	public static final String INSERT_AUTH_GENERAL_CODES = "INSERT INTO "+DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
												+" (GCA_INS_UPD_DEL_FLAG,"
												+" GCA_GENERAL_CODE_ID,"
												+" GCA_GCT_CODE_TYPE_ID,"
												+" GCA_CLIENT_CODE,"
												+" GCA_DESCRIPTION,"
												+" GCA_CLIENT_TEXT1,"
												+" GCA_CLIENT_TEXT2,"
												+" GCA_CLIENT_TEXT3,"
												+" GCA_CLIENT_TEXT4,"
												+" GCA_CLIENT_TEXT5,"
												+" GCA_CLIENT_TEXT6,"
												+" GCA_CLIENT_TEXT7,"
												+" GCA_CLIENT_TEXT8,"
												+" GCA_CLIENT_TEXT9,"
												+" GCA_CLIENT_TEXT10,"
												+" GCA_ACTIVE,"
												+" GCA_INPUT_BY,"
												+" GCA_INPUT_TIME,"
												+" GCA_VALID_FROM,"
												+" GCA_VALID_TO,"
												+" GCA_AUTH_STATUS)"
												+" VALUES ("
												+":1, "
												+":2, "
												+":3, "
												+":4, "
												+":5, "
												+":6, "
												+":7,"
												+":8,"
												+":9,"
												+":10, "
												+":11, "
												+":12, "
												+":13, "
												+":14, "
												+":15,"
												+":16, "
												+":17 ,"
												+"current_timestamp,"
												+"current_timestamp,"
												+"CAST("
												+" CAST(CAST('31-12-2099' AS DATE"
												+" FORMAT 'DD-MM-YYYY') AS" 
												+" TIMESTAMP) AS TIMESTAMP),"
												+" 'U'); ";
    
    /**
     *  This contains the SQL used to get an audit trail of GENERAL CODES.
     */
     public static final String GENERAL_CODES_AUD = 
                                                   "SELECT GC_GENERAL_CODE_ID, GC_GCT_CODE_TYPE_ID, GC_CLIENT_CODE, "
                                                   + "GC_CLIENT_TEXT1, GC_CLIENT_TEXT2, GC_CLIENT_TEXT3, GC_CLIENT_TEXT4, GC_CLIENT_TEXT5, "
                                                   + "GC_CLIENT_TEXT6, GC_CLIENT_TEXT7, GC_CLIENT_TEXT8, GC_CLIENT_TEXT9, GC_CLIENT_TEXT10, "
                                                   + "GC_DESCRIPTION, GC_ACTIVE, GC_INPUT_BY, "
                                                   + "GC_AUTH_BY, GC_AUTH_STATUS, GC_INPUT_TIME, GC_VALID_FROM, GC_VALID_TO, GC_DELETE_TIME FROM "
                                                   + DatabaseUserName.getFdr()+".FR_GENERAL_CODES_AUD "
                                                   + "\tWHERE "
                                                   + "GC_GENERAL_CODE_ID =:1 "
                                                   + " AND  GC_GCT_CODE_TYPE_ID = :2 "
                                                   + " ORDER BY GC_INPUT_TIME ";
     
    /**
     *  This contains the SQL used to get the General Code Type 
     */
     public static final String SELECT_GENERAL_CODE_TYPES  = "SELECT "
                                                             + " GCT_CODE_TYPE_NAME FROM "
                                                             + DatabaseUserName.getFdr()+".FR_GENERAL_CODE_TYPES "
                                                             + "WHERE GCT_CODE_TYPE_ID=:1";
     
     
	
   /**
    * Configurable Logger For General Code.
    **/
     private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralCodeSQLUtilsTeradata.class);
     
    
    /**
     * This is used to coerce an wildcard expression to one which is 
     * compatable with Oracle.
     *
     * @param filter The filter expression.
     *
     * @return The expression.
     */
    private static String prepareFilterForOracleDB(String filter) {
        // A blank or whitespace-only value becomes "%", which LIKE matches against any non-null
        // column value; for example "  " gives "%". The builder never passes null or "" here, but
        // it does pass whitespace-only strings.
        if(filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        // Every '*' becomes '%', so "AB*" gives "AB%" and "*X*" gives "%X%"; a '%' or '_' typed by
        // the user is passed on unchanged and also acts as a LIKE wildcard.
        return filter.replace('*', '%');
    }

 
    /**
     * Get the SQL used to return a list of filtered General Codes.
     * 
     * @param filter the filter criteria.
     * @param parameters receives the bind values for the statement.
     *
     * @return Returns the SQL statement to execute.
     */
    public  static String getFilteredGeneralCodesSQLStatement(GeneralCodeDO filter, List<Object> parameters) {
        logger.debug("getFilteredGeneraCodesSQLStatement <entry>");
        // Conditions go into their own buffer so the trailing AND can be trimmed from them alone
        // before they are joined to the base.
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        
        // The base starts at the column list, so the returned statement has no SELECT keyword and
        // the caller must put it in front before running it.
        sqlStatementString.append(SELECT_GENERAL_CODE_BASE);
       
        // filter must be non-null, and parameters too whenever any field is set, or a
        // NullPointerException is thrown; only the four fields tested here can narrow the list.
        if (filter.getGenaralCodeId() != null  && !"".equals(filter.getGenaralCodeId())){
                // The value is added before the placeholder text so that parameters.size() is
                // already its 1-based position; for example, with an empty list "AB*" is stored as
                // "AB%" and the condition reads LIKE :1.
                parameters.add(prepareFilterForOracleDB(filter.getGenaralCodeId()));               
                whereClause.append(" GC_GENERAL_CODE_ID LIKE :"+parameters.size()+" AND ");
          }
        
        
        // Numbering continues from the current list size: with id and code type both set, this
        // condition gets :2. If the caller's list was not empty on entry, the numbers start after
        // its existing values.
        if (filter.getCodeTypeId() != null  && !"".equals(filter.getCodeTypeId())){
                parameters.add(filter.getCodeTypeId());
                whereClause.append(" GC_GCT_CODE_TYPE_ID = :"+parameters.size()+" AND ");
          }
        
        // Same LIKE handling as the id; for example, id "A*" and client code "C*" yield :1 and :2
        // with values "A%" and "C%".
        if (filter.getClientCode() != null  && !"".equals(filter.getClientCode())){
                parameters.add(prepareFilterForOracleDB(filter.getClientCode()));
                 whereClause.append(" GC_CLIENT_CODE LIKE :"+parameters.size()+" AND ");
          }   
        
        // Exact match with no wildcard conversion; as the last condition it gets the highest
        // number, for example :4 when all four fields are set.
        if (filter.getActive() != null  && !"".equals(filter.getActive())){
                parameters.add(filter.getActive());
                whereClause.append(" GC_ACTIVE = :"+parameters.size()+" AND ");
          }   
        
        // Removes the " AND " left after the last condition before the clause is joined to the
        // base.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        sqlStatementString.append(whereClause.toString());
        // With no conditions the text still ends in the base's WHERE, which is cut here so ORDER
        // BY follows the join; for example, id "AB*" alone gives "... WHERE  GC_GENERAL_CODE_ID
        // LIKE :1 ORDER BY GC_GENERAL_CODE_ID".
        sqlStatementString =  ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        // Always added, so the rows come back sorted by code id whatever filters were set.
        sqlStatementString.append(" ORDER BY GC_GENERAL_CODE_ID");
        logger.debug("getFilteredGeneraCodesSQLStatement <exit>");
        // Returns a new String; both buffers are local, so nothing is shared between calls except
        // the caller's parameters list.
        return sqlStatementString.toString();
      }
    
    
   
}
