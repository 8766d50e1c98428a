/*
 * Reads adjustment configuration and adjustment records from the database for a browsing screen:
 * the filter and display columns of an adjustment group or type, the target and archive tables
 * behind a group, a filtered record list, one record's details, and yes/no checks on user
 * privileges and batch state. Every method picks Oracle or Teradata SQL from the current dialect,
 * binds positional parameters, runs findObjects and copies Row values into transfer objects.
 * getAdjustmentBrowserRecordsByFilteredCriteria calls getTargetTableProperties and then, for
 * archive-inclusive sources, checkArchiveTable before building its query. The maps from
 * getAdjustmentGroupColumnsMap are the lookup that getAdjustmentBrowserRecordDetails expects for
 * column labels and types.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds no state besides the logger; the dialect is read from DatabaseDialectUtil inside each
 * method rather than stored, so each call follows whatever dialect is current.
 */
public class AdjustmentBrowserDAO extends GenericDAO {

    /**
     * One logger per DAO instance; every method logs entry, the statement with its bind values,
     * success and exit at debug level.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentBrowserDAO.class);
    
    //this is used to retrieve the adustment filter columns for one adjustment group, i.e. the columns flagged as filters
    //in the group's column configuration
    public Map<Integer,AdjustmentBrowserFilterDO> getAdjustmentBrowserFilter(String groupId) { 
    
        logger.debug("getAdjustmentBrowserFilter <entry>");

        Map<Integer,AdjustmentBrowserFilterDO> filterMap = new HashMap<Integer,AdjustmentBrowserFilterDO>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
            "FROM FR_ADJUSTMENT_GROUP_COL " +
            "WHERE ADGC_GROUP_ID = :1 " +
            "AND ADGC_IS_FILTER = 'Y'";  
        
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Same SQL text as the Oracle branch; only the Teradata branch passes it through
            // prepareSQL before it is executed.
            statementSQL = prepareSQL(
            "SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
            "FROM FR_ADJUSTMENT_GROUP_COL " +
            "WHERE ADGC_GROUP_ID = :1 " +
            "AND ADGC_IS_FILTER = 'Y'"); 
        }
            
        Object[] parameters = new Object[] { groupId };
        
        logger.debug("getAdjustmentBrowserFilter about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> columns = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentBrowserFilter statement executed OK");

        if (columns.size() > 0 ) {
            // i is incremented before the first put, so keys run from 1: three filter rows give
            // keys 1, 2 and 3, and a group with no filter columns gives an empty map. A caller can
            // walk keys 1 to size() to read the columns in the order the query returned them.
            int i = 0;
            for (Row col : columns) {
                i++; //increments the map key so that the columns keep the order they were returned in
                AdjustmentBrowserFilterDO afDo = new AdjustmentBrowserFilterDO();
                afDo.setColLabel((String) col.get("ADGC_COL_LABEL"));
                afDo.setColName((String) col.get("ADGC_COL_NAME"));
                afDo.setColType((String) col.get("ADGC_COL_DATA_TYPE"));
                filterMap.put(i, afDo);
            }
        }

        logger.debug("getAdjustmentBrowserFilter <exit>");
        return filterMap;
        
    }

    /**
     * Returns the browser rows of one group that match the filter, read from the current table
     * ("T"), the archive ("A") or both ("B") according to recordSource, which must not be null
     * because it is compared with equals. Archive problems are reported as warnings in errors
     * under GLOBAL_WARNING_MESSAGE rather than thrown, so the caller must show errors even when a
     * list comes back.
     */
    public List getAdjustmentBrowserRecordsByFilteredCriteria(AdjustmentBrowserDO filter, String recordSource, ActionErrors errors) {
        
        logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <entry>");

        List<AdjustmentBrowserDO> adjustmentBrowserRecordList = new LinkedList<AdjustmentBrowserDO>();
        // Left empty here: the dialect-specific SQL builder receives this list, and whatever bind
        // values it appends are passed positionally to findObjects, so their order must follow the
        // placeholders it writes.
        List<Object> parameters = new LinkedList<Object>();

        String groupId = filter.getGroupId();
        // Loaded for every record source because both the archive checks and the SQL builders need
        // the table names; for an unconfigured group none of its setters have been called.
        AdjustmentTargetTableDO ttProperties = getTargetTableProperties(groupId);

        //Checking if archive tables have been setup at all and exist in the db
        //if they haven't it wouldn't make sense to include the archive records in the query

        if ( (recordSource.equals("A") || recordSource.equals("B"))
                && ( ttProperties.getArchiveTableName() == null || ttProperties.getArchiveTableName().equals("") ) ) {
            // This branch is tested first, so checkArchiveTable in the else-if only runs once an
            // archive table name is known to be present.
            errors.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.archive.table.not.specified")); 
            if (recordSource.equals("A")) {
                // if there aren't any archive tables setup and only have to fetch records from there we can exit at this point
                logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <exit>");
                return adjustmentBrowserRecordList;
            } else {
                //when fetching records from both tables we just have to inform that the query only will return 'current' records
                //but the list of records will still need to be returned so we switch the record source to T
                recordSource = "T";
            }
        } else if ((recordSource.equals("A") || recordSource.equals("B")) && !checkArchiveTable(ttProperties) ) {
            //in case there are some entries in the config tables but there aren't any objects in db the user should be informed either
            errors.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.archive.table.does.not.exist"));
            // Same fallback as above: archive-only returns the empty list, both-sources narrows to
            // "T"; the reassigned recordSource is what the SQL builder below receives.
            if (recordSource.equals("A")) {
                logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <exit>");
                return adjustmentBrowserRecordList;
            } else {
                recordSource = "T";
            }
        }

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            //builds the SQL query to fetch the filtered records
            statementSQL = AdjustmentBrowserSQLUtilsOracle.getFilteredAdjustmentBrowserRecordsSQLStatement(filter, parameters,
                    ttProperties, recordSource); 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            //builds the SQL query to fetch the filtered records
            //the 'TOP' parameter must appear just after 'SELECT' in teradata, so it is prepended to the generated statement
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            // With maxRows of 500, for example, maxRowNo is "501" and the statement begins "SELECT
            // TOP 501", one row beyond maxRows. The builder's output is appended directly, so it
            // must continue the statement after the row limit rather than start with its own
            // SELECT.
            statementSQL = "SELECT  TOP "+maxRowNo;
            statementSQL = statementSQL +
            prepareSQL(AdjustmentBrowserSQLUtilsTeradata.getFilteredAdjustmentBrowserRecordsSQLStatement(filter, parameters,
                ttProperties, recordSource));
        }

        logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria statement executed OK");

        // The null check means a null result from findObjects yields an empty list instead of an
        // exception.
        if ( rows != null && rows.size() > 0 ) {
            for (Row row : rows) {
                // As an example of the id, a T_PK of 1234 in group G1 with R_SOURCE T gives
                // "1234~G1~T"; a row with a null T_PK gets a null id.
                AdjustmentBrowserDO adjustmentBrowserDO = new AdjustmentBrowserDO();
                //concatenate primary key, group id and record source into a unique id in order to detect what type of record is that
                adjustmentBrowserDO.setUniqueId(row.get("T_PK") != null ? row.get("T_PK").toString()+"~"+groupId+"~"+row.get("R_SOURCE") : null);

                // For a DATE column the value is cast to java.util.Date and formatted with the
                // global Java date pattern; any other type uses toString, and a SQL null stays
                // null. Col1Type must be set on the filter because it is compared without a null
                // check; for columns 2 to 10 a null type is treated as non-date.
                if (filter.getCol1Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol1Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL1") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol1Value(row.get("COL1") != null ? row.get("COL1").toString() : null);
                }

                if (filter.getCol2Type()!=null && filter.getCol2Type().equals("DATE"))  {
                    adjustmentBrowserDO.setCol2Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL2") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol2Value(row.get("COL2") != null ? row.get("COL2").toString() : null);
                }

                if (filter.getCol3Type()!=null && filter.getCol3Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol3Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL3") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol3Value(row.get("COL3") != null ? row.get("COL3").toString() : null);
                }

                if (filter.getCol4Type()!=null && filter.getCol4Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol4Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL4") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol4Value(row.get("COL4") != null ? row.get("COL4").toString() : null);
                }

                if (filter.getCol5Type()!=null && filter.getCol5Type().equals("DATE")) 
                {
                    adjustmentBrowserDO.setCol5Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL5") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol5Value(row.get("COL5") != null ? row.get("COL5").toString() : null);
                }

                if (filter.getCol6Type()!=null && filter.getCol6Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol6Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL6") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol6Value(row.get("COL6") != null ? row.get("COL6").toString() : null);
                }

                if (filter.getCol7Type()!=null && filter.getCol7Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol7Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL7") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol7Value(row.get("COL7") != null ? row.get("COL7").toString() : null);
                }

                if (filter.getCol8Type()!=null && filter.getCol8Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol8Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL8") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol8Value(row.get("COL8") != null ? row.get("COL8").toString() : null);
                }

                if (filter.getCol9Type()!=null && filter.getCol9Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol9Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL9") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol9Value(row.get("COL9") != null ? row.get("COL9").toString() : null);
                }

                if (filter.getCol10Type()!=null && filter.getCol10Type().equals("DATE")) {
                    adjustmentBrowserDO.setCol10Value(ApplicationUtils.formatDate(( (java.util.Date) row.get("COL10") ), ApplicationUtils.getJavaGlobalDateFormat()));
                } else {
                    adjustmentBrowserDO.setCol10Value(row.get("COL10") != null ? row.get("COL10").toString() : null);
                }

                // Rows are appended in the order findObjects returned them, so any ordering in the
                // generated SQL carries through to the returned list.
                adjustmentBrowserRecordList.add(adjustmentBrowserDO);
            }
        }
        logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <exit>");

        return adjustmentBrowserRecordList;
    }
    
    /**
     * Looks up the configured archive schema and table name in the database catalog (ALL_TABLES on
     * Oracle, dbc.TABLES on Teradata) and returns true only when at least one matching entry is
     * counted. Names are compared for equality as bound, so their case must match how the catalog
     * stores them.
     */
    private boolean checkArchiveTable(AdjustmentTargetTableDO ttProperties) {
        
        logger.debug("checkArchiveTable <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT COUNT(1) AS T_COUNT " +
            "FROM ALL_TABLES " +
            "WHERE OWNER = :1 " +
            "AND TABLE_NAME = :2";
        
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(
            "SELECT COUNT(1) AS T_COUNT " +
            "FROM dbc.TABLES " +
            "WHERE DATABASENAME = :1 " +
            "AND TABLENAME = :2"); 
        }

        // Schema binds to :1 and table name to :2, matching the owner/database and table-name
        // columns of both statements.
        Object[] parameters = new Object[] { ttProperties.getArchiveTableSchema(), ttProperties.getArchiveTableName() };
        
        logger.debug("checkArchiveTable about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("checkArchiveTable statement executed OK");

        // COUNT(1) without GROUP BY yields one row, but its size is still checked before reading;
        // T_COUNT is cast to BigDecimal, so the driver must return the count as that type.
        if (rows.size()>0 && ( (BigDecimal) rows.get(0).get("T_COUNT") ).intValue()>0) {
            logger.debug("checkArchiveTable <exit>");

            return true;
        } else {
            logger.debug("checkArchiveTable <exit>");

            return false;
        }
    }
    
    /**
     * Reads the target table, its primary key column, the archive table name and the archive
     * schema for one adjustment group, using only the first row returned. In the Oracle SQL,
     * ADG_TARGET_TABLE is matched against schema and table id joined with a dot, and the archive
     * schema is TARGET_TABLE_SCHEMA under the alias ARCHIVE_TABLE_SCHEMA, so there the archive
     * shares the target's schema. With no match the object is returned fresh, with no setter
     * called.
     */
    public AdjustmentTargetTableDO getTargetTableProperties(String adjGroupId) {
        
        logger.debug("getTargetTableProperties <entry>");
        
        AdjustmentTargetTableDO adjustmentTargetTableDO = new AdjustmentTargetTableDO();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ARCHIVE_TABLE,TARGET_TABLE_SCHEMA ARCHIVE_TABLE_SCHEMA " +
            "FROM FR_ADJUSTMENT_GROUP, GUI.T_UI_ADJUSTMENT_TARGET_TABLES " +
            "WHERE ADG_GROUP_ID = :1 " +
            "AND ADG_TARGET_TABLE = TARGET_TABLE_SCHEMA||'.'||TARGET_TABLE_ID"; 
        
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata statement is a constant in AdjustmentBrowserSQLUtilsTeradata; it has to
            // return the same four column aliases read below and take the group id as its single
            // bind value.
            statementSQL = prepareSQL(AdjustmentBrowserSQLUtilsTeradata.SELECT_ADJUSTMENT_TARGET_TABLE_PROPERTIES); 
        }

        Object[] parameters = new Object[] { adjGroupId };
        
        logger.debug("getTargetTableProperties about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> columns = findObjects(statementSQL, parameters);
        logger.debug("getTargetTableProperties statement executed OK");

        if (columns.size() > 0) {
            adjustmentTargetTableDO.setTableName((String) columns.get(0).get("ADG_TARGET_TABLE"));
            adjustmentTargetTableDO.setPrimaryKeyColumnName((String) columns.get(0).get("ADG_TT_PRIMARY_KEY_COLUMN"));
            adjustmentTargetTableDO.setArchiveTableName((String) columns.get(0).get("ARCHIVE_TABLE"));
            adjustmentTargetTableDO.setArchiveTableSchema((String) columns.get(0).get("ARCHIVE_TABLE_SCHEMA"));
        }
        logger.debug("getTargetTableProperties <exit>");

        return adjustmentTargetTableDO;
    }
    
    /**
     * Fetches one record by primary key from the table chosen by ttProperties and recSource and
     * turns its configured columns into label and value pairs. columnsMap must be keyed by
     * database column name, as getAdjustmentGroupColumnsMap builds it; columns the query returns
     * but the map lacks are dropped.
     */
    public List getAdjustmentBrowserRecordDetails(String recordPkId, String groupId, Map<String,AdjustmentBrowserFilterDO> columnsMap,
            AdjustmentTargetTableDO ttProperties, String recSource) {
                
        logger.debug("getAdjustmentBrowserRecordDetails <entry>");

        List<AdjustmentBrowserRecordDetailsDO> adjustmentBrowserRecordDetails = new LinkedList<AdjustmentBrowserRecordDetailsDO>();

        Object[] parameters = { recordPkId };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentBrowserSQLUtilsOracle.getAdjustmentBrowserRecordDetailsSQLStatement(ttProperties, recSource);
        
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentBrowserSQLUtilsTeradata.getAdjustmentBrowserRecordDetailsSQLStatement(ttProperties, recSource));
        }

        logger.debug("getAdjustmentBrowserRecordDetails about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> columns = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentBrowserRecordDetails statement executed OK");

        if (columns.size() > 0) {
            
            // Only the first row is read; output follows the iteration order of the Row's key set,
            // and a key must equal the configured column name exactly to be matched.
            Row r = columns.get(0);
           
            for (String colName: r.keySet()) {
                
                if (columnsMap.containsKey(colName)) {
                    AdjustmentBrowserFilterDO agCols = columnsMap.get(colName);
                    AdjustmentBrowserRecordDetailsDO abdDO = new AdjustmentBrowserRecordDetailsDO();
                    abdDO.setColName(agCols.getColLabel());
                    // The column type must be non-null here since equals is called on it; in both
                    // branches a SQL null value stays null.
                    if (agCols.getColType().equals("DATE")) {
                        abdDO.setColValue(r.get(colName) != null ? ApplicationUtils.formatDate(( (java.util.Date) r.get(colName) ), ApplicationUtils.getJavaGlobalDateFormat()) : null);
                    } else {
                        abdDO.setColValue(r.get(colName) != null ? r.get(colName).toString() : null);
                    }
                    adjustmentBrowserRecordDetails.add(abdDO);
                }
            }
        }

        logger.debug("getAdjustmentBrowserRecordDetails <exit>");

        return adjustmentBrowserRecordDetails;
    }

    //get map of columns and associated info (col label and type) for a given adjustment group
    public Map<String,AdjustmentBrowserFilterDO> getAdjustmentGroupColumnsMap(String groupId) {
        
        // Unlike getAdjustmentBrowserFilter there is no ADGC_IS_FILTER condition, so every
        // configured column of the group is returned, keyed by its column name, which is not
        // stored in the value object itself. When two rows share a name, the later one replaces
        // the earlier.
        logger.debug("getAdjustmentGroupColumnsMap <entry>");

        Map<String,AdjustmentBrowserFilterDO> columnsMap = new HashMap<String,AdjustmentBrowserFilterDO>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
            "FROM FR_ADJUSTMENT_GROUP_COL " +
            "WHERE ADGC_GROUP_ID = :1 "; 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(
            "SELECT ADGC_COL_NAME, ADGC_COL_LABEL, ADGC_COL_DATA_TYPE " +
            "FROM FR_ADJUSTMENT_GROUP_COL " +
            "WHERE ADGC_GROUP_ID = :1 "); 
        }

        Object[] parameters = new Object[] { groupId };

        logger.debug("getAdjustmentGroupColumnsMap about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> columns = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentGroupColumnsMap statement executed OK");

        if (columns.size() > 0 ) {
            for (Row col : columns) {
                AdjustmentBrowserFilterDO afDo = new AdjustmentBrowserFilterDO();
                afDo.setColLabel((String) col.get("ADGC_COL_LABEL"));
                afDo.setColType((String) col.get("ADGC_COL_DATA_TYPE"));
                String colName = (String) col.get("ADGC_COL_NAME");
                columnsMap.put(colName, afDo);
            }
        }

        logger.debug("getAdjustmentGroupColumnsMap <exit>");

        return columnsMap;
    }

    //get map of columns and associated info (col label and format) for a given adjustment type
    public Map<String,AdjustmentBrowserFilterDO> getAdjustmentTypeColumnsMap(String typeId) {
        
        // The type-level table has a format instead of a data type, and that format is stored
        // through setColType, so a caller reading getColType from this map gets ADTC_COL_FORMAT.
        // As with the group map, a repeated column name keeps the last row.
        logger.debug("getAdjustmentTypeColumnsMap <entry>");

        Map<String,AdjustmentBrowserFilterDO> columnsMap = new HashMap<String,AdjustmentBrowserFilterDO>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADTC_COL_NAME, ADTC_COL_LABEL, ADTC_COL_FORMAT " +
            "FROM FR_ADJUSTMENT_TYPE_COL " +
            "WHERE ADTC_TYPE_ID = :1"; 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(
            "SELECT ADTC_COL_NAME, ADTC_COL_LABEL, ADTC_COL_FORMAT " +
            "FROM FR_ADJUSTMENT_TYPE_COL " +
            "WHERE ADTC_TYPE_ID = :1"); 
        }

        Object[] parameters = new Object[] { typeId };

        logger.debug("getAdjustmentTypeColumnsMap about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> columns = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTypeColumnsMap statement executed OK");

        if (columns.size()>0) {
            for (Row col : columns) {
                AdjustmentBrowserFilterDO afDo = new AdjustmentBrowserFilterDO();
                afDo.setColLabel((String) col.get("ADTC_COL_LABEL"));
                afDo.setColType((String) col.get("ADTC_COL_FORMAT"));
                String colName = (String) col.get("ADTC_COL_NAME");
                columnsMap.put(colName, afDo);
            }
        }
        logger.debug("getAdjustmentTypeColumnsMap <exit>");
        
        return columnsMap;
    }

    //checks if the user holds the 'CREATE' privilege for the adjustment group of this adjustment type
    public boolean isUserAuthorizedToCreateAdj(FDRUser user, String typeId) {
        
        // The answer depends only on whether any row comes back: on Oracle the type's
        // ADT_AA_GROUP_ID must match a privilege row for this user with UAP_PRIVILEGE 'CREATE'. An
        // unknown type id or user id simply returns no row and so false.
        logger.debug("isUserAuthorizedToCreateAdj <entry>");

        boolean isUserAuthorizedToCreateAdj = false;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADT_TYPE_ID FROM FR_ADJUSTMENT_TYPE, GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE "+
            "WHERE ADT_TYPE_ID = :1 " +
            "AND ADT_AA_GROUP_ID = UAP_AA_GROUP_ID " +
            "AND UAP_USER_ID = :2 " +
            "AND UAP_PRIVILEGE = 'CREATE'"; 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentBrowserSQLUtilsTeradata.SELECT_IS_USER_AUTH_TO_CREATE_ADJ); 
        }

        // Type id first and user id second, matching :1 and :2 in the Oracle text; the Teradata
        // constant is bound with this same array.
        Object[] parameters = new Object[] { typeId, user.getUserId() };

        logger.debug("isUserAuthorizedToCreateAdj about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> row = findObjects(statementSQL, parameters);
        logger.debug("isUserAuthorizedToCreateAdj statement executed OK");

        if (row.size()>0) {
            isUserAuthorizedToCreateAdj = true;
        }
        logger.debug("isUserAuthorizedToCreateAdj <exit>");

        return isUserAuthorizedToCreateAdj;
    }

    //checks if the user holds the 'EDIT' privilege for the adjustment group of this adjustment type
    public boolean isUserAuthorizedToEditAdj(FDRUser user, String typeId) {
        
        // Same check as isUserAuthorizedToCreateAdj but for UAP_PRIVILEGE 'EDIT'; a privilege row
        // holding only CREATE does not match here.
        logger.debug("isUserAuthorizedToEditAdj <entry>");

        boolean isUserAuthorizedToEditAdj = false;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADT_TYPE_ID FROM FR_ADJUSTMENT_TYPE, GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE "+
            "WHERE ADT_TYPE_ID = :1 " +
            "AND ADT_AA_GROUP_ID = UAP_AA_GROUP_ID " +
            "AND UAP_USER_ID = :2 " +
            "AND UAP_PRIVILEGE = 'EDIT'"; 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata statement is a constant in AdjustmentBrowserSQLUtilsTeradata bound with
            // the same type id and user id array.
            statementSQL = prepareSQL(AdjustmentBrowserSQLUtilsTeradata.SELECT_IS_USER_AUTH_TO_EDIT_ADJ); 
        }

        Object[] parameters = new Object[] { typeId, user.getUserId() };

        logger.debug("isUserAuthorizedToEditAdj about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> row = findObjects(statementSQL, parameters);
        logger.debug("isUserAuthorizedToEditAdj statement executed OK");

        if (row.size() > 0){
            isUserAuthorizedToEditAdj = true;
        }
        logger.debug("isUserAuthorizedToEditAdj <exit>");

        return isUserAuthorizedToEditAdj;
    }
    
    //method checks if adjustment batch maches the type of adjustments the user is trying to create, and furthermore,
    //if the batch is in one of the statuses 'N', 'V' or 'A'
    public boolean checkAdjustmentBatchId(String typeId, String adjustmentBatchId) {
        
        // A batch passes only when a row exists with this batch id, the given type id and a status
        // of N, V or A; a batch of another type, in any other status, or an unknown id gives
        // false.
        logger.debug("checkAdjustmentBatchId <entry>");

        boolean batchVerified = false;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "" +
            "SELECT ADB_BATCH_ID " +
            "FROM FR_ADJUSTMENT_BATCH "+
            "WHERE ADB_BATCH_ID = :1 " +
            "AND ADB_TYPE_ID = :2 " +
            "AND ( ADB_BATCH_STATUS = 'N' OR ADB_BATCH_STATUS = 'V' OR ADB_BATCH_STATUS = 'A' )"; 

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(
            "SELECT ADB_BATCH_ID " +
            "FROM FR_ADJUSTMENT_BATCH "+
            "WHERE ADB_BATCH_ID = :1 " +
            "AND ADB_TYPE_ID = :2 " +
            "AND ( ADB_BATCH_STATUS = 'N' OR ADB_BATCH_STATUS = 'V' OR ADB_BATCH_STATUS = 'A' )"); 
        }

        // The binds are batch id then type id, the reverse of the method's parameter order, to
        // match :1 for ADB_BATCH_ID and :2 for ADB_TYPE_ID.
        Object[] parameters = new Object[] { adjustmentBatchId, typeId };

        logger.debug("checkAdjustmentBatchId about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> row = findObjects(statementSQL, parameters);
        logger.debug("checkAdjustmentBatchId statement executed OK");

        if (row.size()>0){
            batchVerified = true;
        }

        logger.debug("checkAdjustmentBatchId <exit>");

        return batchVerified;
    }
    
}
