/*
 * Holds the Oracle SQL text used by the SLR adjustment browser and builds its two dynamic queries.
 * The fixed statements use positional :1 and :2 placeholders that the caller binds.
 * getFilteredAdjustmentBrowserRecordsSQLStatement reads up to ten column names, values and types
 * from the filter object and the table names from the target-table object. It appends bind values
 * to the caller's list while writing matching :n placeholders, and returns a row-capped query
 * ordered by T_PK over the target table, the archive table, or both joined by UNION ALL. The
 * returned text and the filled list must be executed together.
 * getAdjustmentBrowserRecordDetailsSQLStatement builds a single-row SELECT * by primary key.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Contains a set of SQL statements used by the adjustment browser of the SLR module. 
 * 
 */
public class AdjustmentBrowserSQLUtilsOracle {

     //Declaring an instance of the logger class
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentBrowserSQLUtilsOracle.class);
    
    /**
     * Used both as the separator after each filter condition and as the suffix that is trimmed off
     * at the end, so its leading and trailing spaces must stay exactly as they are for the
     * trimming to match.
     */
    public static final String AND_TOKEN = " AND ";
	/**
	 * Returns the name, label and data type of the columns of one adjustment group (:1 is the
	 * group id), limited to the columns flagged 'Y' as filters.
	 */
	public static final String SELECT_ADJUSTMENT_GROUP_FILTER_COLUMNS = 
		"SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
		"FROM FR_ADJUSTMENT_GROUP_COL " +
		"WHERE ADGC_GROUP_ID = :1 " +
		"AND ADGC_IS_FILTER = 'Y'";
	
	/**
	 * Looks up an adjustment group's target table, its primary key column and archive table. It
	 * joins the group row to the GUI target-table list by matching ADG_TARGET_TABLE against the
	 * schema-qualified name built as schema || '.' || table id. :1 is the group id.
	 */
	public static final String SELECT_ADJUSTMENT_TARGET_TABLE_PROPERTIES = 
		"SELECT ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ARCHIVE_TABLE,TARGET_TABLE_SCHEMA ARCHIVE_TABLE_SCHEMA " +
        "FROM FR_ADJUSTMENT_GROUP, GUI.T_UI_ADJUSTMENT_TARGET_TABLES " +
        "WHERE ADG_GROUP_ID = :1 " +
        "AND ADG_TARGET_TABLE = TARGET_TABLE_SCHEMA||'.'||TARGET_TABLE_ID";
    
    /**
     * Fixed outer projection of twelve columns. The builder method opens a parenthesis right after
     * this text, so every inner SELECT it writes must produce exactly R_SOURCE, T_PK and COL1 to
     * COL10.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_BROWSER_RECORDS = 
        "SELECT R_SOURCE,T_PK,COL1,COL2,COL3,COL4,COL5,COL6,COL7,COL8,COL9,COL10 FROM "; // (the Teradata text goes after its SELECT TOP n; this one stands alone)
    
    /**
     * Prefix for the single-record detail query; the table name and key condition are appended by
     * getAdjustmentBrowserRecordDetailsSQLStatement.
     */
    private static final String SELECT_ALL_ADJUSTMENT_BROWSER_RECORD_COLUMNS = "SELECT * FROM ";

    /**
     * Same columns as the filter-column query but without the ADGC_IS_FILTER condition, so every
     * column of the group (:1) is returned.
     */
    public static final String SELECT_ADJUSTMENT_GROUP_COLUMNS = 
		"SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
		"FROM FR_ADJUSTMENT_GROUP_COL " +
		"WHERE ADGC_GROUP_ID = :1 ";
	
	/**
	 * Returns the name, label and format of each column defined for one adjustment type; :1 is the
	 * type id.
	 */
	public static final String SELECT_ADJUSTMENT_TYPE_COLUMNS = 
		"SELECT ADTC_COL_NAME, ADTC_COL_LABEL, ADTC_COL_FORMAT " +
		"FROM FR_ADJUSTMENT_TYPE_COL " +
		"WHERE ADTC_TYPE_ID = :1";
        
    /**
     * Base privilege check: the adjustment type (:1) is joined to the user privilege table through
     * the approval group id for one user (:2). The text ends with a space so a further AND
     * condition can be appended directly, as the two constants below do. A returned row means the
     * user holds the privilege.
     */
    public static final String SELECT_IS_USER_AUTH_BASE = 
        "SELECT ADT_TYPE_ID " +
        "FROM FR_ADJUSTMENT_TYPE, GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE " +
        "WHERE ADT_TYPE_ID = :1 AND ADT_AA_GROUP_ID = UAP_AA_GROUP_ID AND UAP_USER_ID = :2 ";

        /**
         * Base check narrowed to the 'CREATE' privilege; binds stay :1 type id, :2 user id.
         */
        public static final String SELECT_IS_USER_AUTH_TO_CREATE_ADJ = 
        SELECT_IS_USER_AUTH_BASE + "AND UAP_PRIVILEGE = 'CREATE'";
        
        /**
         * Base check narrowed to the 'EDIT' privilege; binds stay :1 type id, :2 user id.
         */
        public static final String SELECT_IS_USER_AUTH_TO_EDIT_ADJ = 
        SELECT_IS_USER_AUTH_BASE + "AND UAP_PRIVILEGE = 'EDIT'";

	/**
	 * Returns the batch id only when batch :1 belongs to adjustment type :2 and its status is one
	 * of 'N', 'V' or 'A'. Any other status, or a type mismatch, yields no row.
	 */
	public static final String SELECT_IS_BATCH_ID_CORRECT_FOR_ADJUSTMENT_TYPE = 
		"SELECT ADB_BATCH_ID FROM FR_ADJUSTMENT_BATCH " +
	 	"WHERE ADB_BATCH_ID = :1 " +
		"AND ADB_TYPE_ID = :2 " +
        "AND ( ADB_BATCH_STATUS = 'N' " +
        "OR ADB_BATCH_STATUS = 'V' " +
		"OR ADB_BATCH_STATUS = 'A' )";
        
	/**
	 * Counts matching rows in Oracle's ALL_TABLES dictionary view for owner :1 and table :2. The
	 * result is 0 when no such table is visible to the connected user. The binds are compared as
	 * given, so their case must match the stored dictionary names.
	 */
	public static final String CHECK_IF_ADJUSTMENT_ARCHIVE_TABLE_EXISTS =
		"SELECT COUNT(1) AS T_COUNT FROM ALL_TABLES WHERE OWNER = :1 AND TABLE_NAME = :2";

    /**
     * Turns a user filter value into a LIKE pattern: an empty filter matches everything
     * and '*' wildcards become '%'.
     * 
     * @param filter the filter value entered by the user.
     * @return String the LIKE pattern.
     */  
    private static String prepareFilterForOracleDB(String filter) {
        // A null, empty or whitespace-only filter becomes a lone '%', which matches any non-null
        // value. Other values are not trimmed, so leading or trailing spaces remain part of the
        // pattern.
        if ((filter == null) || ("".equals(filter.trim()))) filter = "%";

        // Every '*' is swapped for '%'. For example "*AB*" becomes "%AB%" and "A*C" becomes "A%C";
        // other characters, including '_' and '%', pass through unchanged.
        return filter.replace('*', '%');
    }
    
    
    /**
     * Builds the browse query and fills parameters in step with it. The caller's list may already
     * hold values: each placeholder number is the list size right after its value is added, so
     * numbering continues from the existing entries. recordSource "B" reads both tables; "T" reads
     * the target table; any other value reads the archive table. recordSource, filter and
     * ttProperties must not be null. A column type is read only when that column has a value, and
     * then it must be non-null.
     */
    public static String getFilteredAdjustmentBrowserRecordsSQLStatement(
        AdjustmentBrowserDO filter, List <Object>parameters, AdjustmentTargetTableDO ttProperties, String recordSource) {
        
        logger.debug("getFilteredAdjustmentBrowserRecordsSQLStatement <entry>");
        
        // whereClause and selCols serve the single-source branch and the target-table half of "B";
        // whereClause2 and selCols2 serve only the archive half of "B".
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        StringBuffer selCols = new StringBuffer();
        StringBuffer selCols2 = new StringBuffer();
        StringBuffer whereClause2 = new StringBuffer();
        
        // Opens the subquery parenthesis that each branch closes before adding the ROWNUM cap.
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_BROWSER_RECORDS + " (" );
        
        // equals is called on recordSource, so a null source fails here. Only the exact value "B"
        // selects the combined branch.
        if(!recordSource.equals("B")) {
        
            //Default criteria for querying adjustment batch records - they have to be unassigned adjustment types!
            whereClause.append(" WHERE ADJUSTMENT_TYPE_ID IS NULL AND ");
            
            // The source code is written into the SQL as a literal R_SOURCE column, with each
            // single quote doubled so the literal stays well formed. For example, a source of T
            // gives SELECT 'T' R_SOURCE.
            selCols.append("SELECT '"+recordSource.replace("'", "''")+"' R_SOURCE,");
            // The primary key column name is inserted as SQL text, not bound, and is aliased T_PK
            // so the outer query can order by it.
            selCols.append(ttProperties.getPrimaryKeyColumnName() + " T_PK,");
            
            // Each of the ten column slots follows the same pattern. A named column is selected
            // under its COLn alias, and it adds a WHERE condition only when it also has a
            // non-empty value. An unnamed slot selects NULL so the projection stays at twelve
            // columns.
            if(filter.getCol1Name() != null && !"".equals(filter.getCol1Name())) {
                selCols.append(filter.getCol1Name() + " COL1,");
                if(filter.getCol1Value() != null && !"".equals(filter.getCol1Value())) {
                    
                    // Only an exact, case-sensitive "DATE" type takes the date path; every other
                    // type, including null-safe non-date types, falls through to LIKE.
                    if(filter.getCol1Type().equals("DATE") ) {
                        // Date values are added as given, without '*' conversion. TO_DATE parses
                        // them with the dd-MM-yyyy mask, and TRUNC drops the column's time part so
                        // any time on that day matches.
                        parameters.add(filter.getCol1Value());
                        // The placeholder number is the list size after the add, so a first value
                        // in an empty list becomes :1. Example: with no prior entries, column 1 as
                        // a non-date with value AB* adds "AB%" and writes "<col> LIKE :1 AND ".
                        whereClause.append("TRUNC(" + filter.getCol1Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        // Non-date values go through prepareFilterForOracleDB, so a '*' typed by
                        // the user becomes the LIKE wildcard '%'.
                        parameters.add(prepareFilterForOracleDB(filter.getCol1Value()));
                        whereClause.append(filter.getCol1Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                // An unconfigured slot still yields a column, aliased COL1 and always NULL, so the
                // result shape never depends on how many columns the group defines.
                selCols.append("NULL" + " COL1,");            
            }
            
            // Same pattern as column 1. Placeholder numbers keep counting, so if only columns 1
            // and 2 both have values they bind as :1 and :2 in that order.
            if(filter.getCol2Name() != null && !"".equals(filter.getCol2Name())) {
                selCols.append(filter.getCol2Name() + " COL2,");
                if(filter.getCol2Value() != null && !"".equals(filter.getCol2Value())) {
                    
                    if(filter.getCol2Type().equals("DATE") ) {
                        parameters.add(filter.getCol2Value());
                        whereClause.append("TRUNC(" + filter.getCol2Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol2Value()));
                        whereClause.append(filter.getCol2Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL2,");            
            }
            
            if(filter.getCol3Name() != null && !"".equals(filter.getCol3Name())) {
                selCols.append(filter.getCol3Name() + " COL3,");
                if(filter.getCol3Value() != null && !"".equals(filter.getCol3Value())) {
                    
                    if(filter.getCol3Type().equals("DATE") ) {
                        parameters.add(filter.getCol3Value());
                        whereClause.append("TRUNC(" + filter.getCol3Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol3Value()));
                        whereClause.append(filter.getCol3Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL3,");            
            }
            
            // Each slot only adds a condition when it has a value, so gaps are allowed. For
            // example, values only in columns 1 and 4 produce placeholders :1 and :2, not :1 and
            // :4.
            if(filter.getCol4Name() != null && !"".equals(filter.getCol4Name())) {
                selCols.append(filter.getCol4Name() + " COL4,");
                if(filter.getCol4Value() != null && !"".equals(filter.getCol4Value())) {
                    
                    if(filter.getCol4Type().equals("DATE") ) {
                        parameters.add(filter.getCol4Value());
                        whereClause.append("TRUNC(" + filter.getCol4Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol4Value()));
                        whereClause.append(filter.getCol4Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL4,");            
            }
            
            if(filter.getCol5Name() != null && !"".equals(filter.getCol5Name())) {
                selCols.append(filter.getCol5Name() + " COL5,");
                if(filter.getCol5Value() != null && !"".equals(filter.getCol5Value())) {
                    
                    if(filter.getCol5Type().equals("DATE") ) {
                        parameters.add(filter.getCol5Value());
                        whereClause.append("TRUNC(" + filter.getCol5Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol5Value()));
                        whereClause.append(filter.getCol5Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL5,");            
            }
            
            if(filter.getCol6Name() != null && !"".equals(filter.getCol6Name())) {
                selCols.append(filter.getCol6Name() + " COL6,");
                if(filter.getCol6Value() != null && !"".equals(filter.getCol6Value())) {
                    
                    if(filter.getCol6Type().equals("DATE") ) {
                        parameters.add(filter.getCol6Value());
                        whereClause.append("TRUNC(" + filter.getCol6Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol6Value()));
                        whereClause.append(filter.getCol6Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL6,");            
            }
            
            if(filter.getCol7Name() != null && !"".equals(filter.getCol7Name())) {
                selCols.append(filter.getCol7Name() + " COL7,");
                if(filter.getCol7Value() != null && !"".equals(filter.getCol7Value())) {
                    
                    if(filter.getCol7Type().equals("DATE") ) {
                        parameters.add(filter.getCol7Value());
                        whereClause.append("TRUNC(" + filter.getCol7Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol7Value()));
                        whereClause.append(filter.getCol7Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL7,");            
            }
            
            // Column names are concatenated into both the select list and the WHERE text, so they
            // must be valid column expressions of the chosen table.
            if(filter.getCol8Name() != null && !"".equals(filter.getCol8Name())) {
                selCols.append(filter.getCol8Name() + " COL8,");
                if(filter.getCol8Value() != null && !"".equals(filter.getCol8Value())) {
                    
                    if(filter.getCol8Type().equals("DATE") ) {
                        parameters.add(filter.getCol8Value());
                        whereClause.append("TRUNC(" + filter.getCol8Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol8Value()));
                        whereClause.append(filter.getCol8Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL8,");            
            }
            
            if(filter.getCol9Name() != null && !"".equals(filter.getCol9Name())) {
                selCols.append(filter.getCol9Name() + " COL9,");
                if(filter.getCol9Value() != null && !"".equals(filter.getCol9Value())) {
                    
                    if(filter.getCol9Type().equals("DATE") ) {
                        parameters.add(filter.getCol9Value());
                        whereClause.append("TRUNC(" + filter.getCol9Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol9Value()));
                        whereClause.append(filter.getCol9Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL9,");            
            }
            
            if(filter.getCol10Name() != null && !"".equals(filter.getCol10Name())) {
                // The last slot has no trailing comma because it ends the select list that is
                // followed directly by FROM.
                selCols.append(filter.getCol10Name() + " COL10");
                if(filter.getCol10Value() != null && !"".equals(filter.getCol10Value())) {
                    
                    if(filter.getCol10Type().equals("DATE") ) {
                        parameters.add(filter.getCol10Value());
                        whereClause.append("TRUNC(" + filter.getCol10Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol10Value()));
                        whereClause.append(filter.getCol10Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                // Unnamed last slot, again without a trailing comma, so the select list stays well
                // formed.
                selCols.append("NULL" + " COL10");            
            }

            // The clause always ends in AND_TOKEN at this point: either the default " WHERE
            // ADJUSTMENT_TYPE_ID IS NULL AND " or the last filter condition. When no filter value
            // is set, trimming it leaves only the IS NULL condition.
            whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
            // The single-source branch reads the target table only for "T"; every other non-"B"
            // source uses the archive table name.
            sqlStatementString.append(selCols.toString() + " FROM " + 
                (recordSource.equals("T") ? ttProperties.getTableName() : ttProperties.getArchiveTableName()));
            // Closes the subquery and caps the outer result at one row more than the numeric value
            // returned by gui.FNUI_GET_PARAMETER for data.max.rows.returned; for a value of 500
            // the condition is ROWNUM <= 501. The parameter name is a literal, not a bind.
            sqlStatementString.append(whereClause.toString() + " ) WHERE ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('" + 
                "data.max.rows.returned" + "')) + 1"+" ORDER BY T_PK");
        } else {
            //This case is for when we want to retrieve both the Target Table (source = T) as well as the Archive table (source=A) records.
            //Default criteria for querying adjustment batch records - they have to be unassigned adjustment types!
            whereClause.append(" WHERE ADJUSTMENT_TYPE_ID IS NULL AND ");
            // The archive half gets its own copy of the default condition so each side of the
            // UNION ALL has a complete WHERE clause.
            whereClause2.append(" WHERE ADJUSTMENT_TYPE_ID IS NULL AND ");
            
            // In this branch the R_SOURCE literals are fixed to 'T' and 'A' per side, and
            // recordSource itself is not written into the SQL.
            selCols.append("SELECT 'T' R_SOURCE,");
            selCols2.append("SELECT 'A' R_SOURCE,");
            // Both halves select the same primary key column, so the target and archive tables
            // must share that column name.
            selCols.append(ttProperties.getPrimaryKeyColumnName() + " T_PK,");
            selCols2.append(ttProperties.getPrimaryKeyColumnName() + " T_PK,");
            
            if(filter.getCol1Name() != null && !"".equals(filter.getCol1Name())) {
                selCols.append(filter.getCol1Name() + " COL1,");
                selCols2.append(filter.getCol1Name() + " COL1,");
                if(filter.getCol1Value() != null && !"".equals(filter.getCol1Value())) {
                    
                    if(filter.getCol1Type().equals("DATE") ) {
                        parameters.add(filter.getCol1Value());
                        whereClause.append("TRUNC(" + filter.getCol1Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        // Only one value is added per filter column, and both clauses reference
                        // the same placeholder number. With one LIKE filter, both halves read
                        // "<col> LIKE :1".
                        whereClause2.append("TRUNC(" + filter.getCol1Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        // The converted value is added once and then referenced by both WHERE
                        // clauses under the same number.
                        parameters.add(prepareFilterForOracleDB(filter.getCol1Value()));
                        whereClause.append(filter.getCol1Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol1Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL1,");      
                selCols2.append("NULL" + " COL1,");      
            }
            
            if(filter.getCol2Name() != null && !"".equals(filter.getCol2Name())) {
                selCols.append(filter.getCol2Name() + " COL2,");
                selCols2.append(filter.getCol2Name() + " COL2,");
                if(filter.getCol2Value() != null && !"".equals(filter.getCol2Value())) {
                    
                    if(filter.getCol2Type().equals("DATE") ) {
                        parameters.add(filter.getCol2Value());
                        whereClause.append("TRUNC(" + filter.getCol2Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol2Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol2Value()));
                        whereClause.append(filter.getCol2Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol2Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL2,");            
                selCols2.append("NULL" + " COL2,");            
            }
            
            // Each slot writes identical text to both select lists, which keeps the two halves of
            // the UNION ALL column-compatible in count and alias.
            if(filter.getCol3Name() != null && !"".equals(filter.getCol3Name())) {
                selCols.append(filter.getCol3Name() + " COL3,");
                selCols2.append(filter.getCol3Name() + " COL3,");
                if(filter.getCol3Value() != null && !"".equals(filter.getCol3Value())) {
                    
                    if(filter.getCol3Type().equals("DATE") ) {
                        parameters.add(filter.getCol3Value());
                        whereClause.append("TRUNC(" + filter.getCol3Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol3Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol3Value()));
                        whereClause.append(filter.getCol3Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol3Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL3,");          
                selCols2.append("NULL" + " COL3,");            
            }
            
            if(filter.getCol4Name() != null && !"".equals(filter.getCol4Name())) {
                selCols.append(filter.getCol4Name() + " COL4,");
                selCols2.append(filter.getCol4Name() + " COL4,");
                if(filter.getCol4Value() != null && !"".equals(filter.getCol4Value())) {
                    
                    if(filter.getCol4Type().equals("DATE") ) {
                        parameters.add(filter.getCol4Value());
                        whereClause.append("TRUNC(" + filter.getCol4Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol4Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol4Value()));
                        whereClause.append(filter.getCol4Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol4Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL4,");     
                selCols2.append("NULL" + " COL4,");     
            }
            
            if(filter.getCol5Name() != null && !"".equals(filter.getCol5Name())) {
                selCols.append(filter.getCol5Name() + " COL5,");
                selCols2.append(filter.getCol5Name() + " COL5,");
                if(filter.getCol5Value() != null && !"".equals(filter.getCol5Value())) {
                    
                    if(filter.getCol5Type().equals("DATE") ) {
                        parameters.add(filter.getCol5Value());
                        whereClause.append("TRUNC(" + filter.getCol5Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol5Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol5Value()));
                        whereClause.append(filter.getCol5Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol5Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL5,");     
                selCols2.append("NULL" + " COL5,");     
            }
            
            // The filter conditions are applied to both tables in the same order, so the two WHERE
            // clauses differ only in which table they follow.
            if(filter.getCol6Name() != null && !"".equals(filter.getCol6Name())) {
                selCols.append(filter.getCol6Name() + " COL6,");
                selCols2.append(filter.getCol6Name() + " COL6,");
                if(filter.getCol6Value() != null && !"".equals(filter.getCol6Value())) {
                    
                    if(filter.getCol6Type().equals("DATE") ) {
                        parameters.add(filter.getCol6Value());
                        whereClause.append("TRUNC(" + filter.getCol6Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol6Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol6Value()));
                        whereClause.append(filter.getCol6Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol6Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL6,");     
                selCols2.append("NULL" + " COL6,");     
            }
            
            if(filter.getCol7Name() != null && !"".equals(filter.getCol7Name())) {
                selCols.append(filter.getCol7Name() + " COL7,");
                selCols2.append(filter.getCol7Name() + " COL7,");
                if(filter.getCol7Value() != null && !"".equals(filter.getCol7Value())) {
                    
                    if(filter.getCol7Type().equals("DATE") ) {
                        parameters.add(filter.getCol7Value());
                        whereClause.append("TRUNC(" + filter.getCol7Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol7Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol7Value()));
                        whereClause.append(filter.getCol7Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol7Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL7,");     
                selCols2.append("NULL" + " COL7,");     
            }
            
            if(filter.getCol8Name() != null && !"".equals(filter.getCol8Name())) {
                selCols.append(filter.getCol8Name() + " COL8,");
                selCols2.append(filter.getCol8Name() + " COL8,");
                if(filter.getCol8Value() != null && !"".equals(filter.getCol8Value())) {
                    
                    if(filter.getCol8Type().equals("DATE") ) {
                        parameters.add(filter.getCol8Value());
                        whereClause.append("TRUNC(" + filter.getCol8Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol8Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol8Value()));
                        whereClause.append(filter.getCol8Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol8Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL8,");     
                selCols2.append("NULL" + " COL8,");     
            }
            
            if(filter.getCol9Name() != null && !"".equals(filter.getCol9Name())) {
                selCols.append(filter.getCol9Name() + " COL9,");
                selCols2.append(filter.getCol9Name() + " COL9,");
                if(filter.getCol9Value() != null && !"".equals(filter.getCol9Value())) {
                    
                    if(filter.getCol9Type().equals("DATE") ) {
                        parameters.add(filter.getCol9Value());
                        whereClause.append("TRUNC(" + filter.getCol9Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol9Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol9Value()));
                        whereClause.append(filter.getCol9Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol9Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL9,");     
                selCols2.append("NULL" + " COL9,");     
            }
            
            // The last slot writes no comma to either select list, so both lists end cleanly
            // before FROM.
            if(filter.getCol10Name() != null && !"".equals(filter.getCol10Name())) {
                selCols.append(filter.getCol10Name() + " COL10");
                selCols2.append(filter.getCol10Name() + " COL10");
                if(filter.getCol10Value() != null && !"".equals(filter.getCol10Value())) {
                    
                    if(filter.getCol10Type().equals("DATE") ) {
                        parameters.add(filter.getCol10Value());
                        whereClause.append("TRUNC(" + filter.getCol10Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                        whereClause2.append("TRUNC(" + filter.getCol10Name() + ") = TO_DATE(:" + parameters.size() 
                            +", 'dd-MM-yyyy') " + AND_TOKEN); 
                    } else {
                        parameters.add(prepareFilterForOracleDB(filter.getCol10Value()));
                        whereClause.append(filter.getCol10Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                        whereClause2.append(filter.getCol10Name() + " LIKE :"+ parameters.size() + AND_TOKEN);
                    } 
                }
            }
             else {
                selCols.append("NULL" + " COL10");            
                selCols2.append("NULL" + " COL10");            
            }
            
            // Both clauses end in AND_TOKEN here and are trimmed separately.
            whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
            whereClause2 = ApplicationUtils.trimTrailingExpression(whereClause2, AND_TOKEN);

            // The target table half comes first, so its 'T' rows precede the archive rows before
            // the outer ORDER BY is applied.
            sqlStatementString.append(selCols.toString() + " FROM " + 
                ttProperties.getTableName() + whereClause.toString());
            // The archive half follows UNION ALL, so duplicate rows across the two tables are
            // kept. The closing parenthesis ends the subquery opened after the fixed projection.
            sqlStatementString.append(" UNION ALL " + selCols2.toString() + " FROM " + 
                ttProperties.getArchiveTableName() + whereClause2.toString() + " ) ");
                
            // Same row cap and ordering as the single-source branch, applied to the combined rows
            // of both tables.
            sqlStatementString.append(" WHERE ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('" + 
                "data.max.rows.returned" + "')) + 1" + " ORDER BY T_PK");
		
            //The archive part of the UNION binds the same filter values a second time
            parameters.addAll(parameters);
        }
    
        // Both branches reach this point with parameters filled and the statement complete;
        // nothing is executed here.
        logger.debug("getFilteredAdjustmentBrowserRecordsSQLStatement <exit>");
        
        // The string is returned unexecuted. Its placeholders only make sense with the parameters
        // list as it was just filled.
        return sqlStatementString.toString();
    }
    
    
    /**
     * Builds SELECT * for one record, taking the table from recSource: exactly "T" uses the target
     * table, and any other value uses the archive table. :1 must be bound to the record's primary
     * key value, and recSource must be non-null.
     */
    public static String getAdjustmentBrowserRecordDetailsSQLStatement(AdjustmentTargetTableDO ttProperties, 
        String recSource) {
        
        logger.debug("getFilteredAdjustmentBrowserRecordsSQLStatement <entry>");
        
        StringBuffer sqlStatementString = new StringBuffer();
        
        // The table and key column names come from ttProperties and are concatenated as text. Only
        // the key value is bound.
        sqlStatementString.append(SELECT_ALL_ADJUSTMENT_BROWSER_RECORD_COLUMNS +
            (recSource.equals("T") ? ttProperties.getTableName() : ttProperties.getArchiveTableName()) + " WHERE " +
            ttProperties.getPrimaryKeyColumnName() + " = :1" );
        
        logger.debug("getFilteredAdjustmentBrowserRecordsSQLStatement <exit>");
        
        // Returns the text without executing it; the caller binds the key value as the single
        // parameter.
        return sqlStatementString.toString();
    }
    
}
