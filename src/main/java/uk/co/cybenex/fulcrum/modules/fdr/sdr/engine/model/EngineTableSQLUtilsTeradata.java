/*
 * Builds FR_ENTITY select statements that use numbered :n bind placeholders. The filtered builder
 * adds one LIKE condition for each non-empty name or schema filter and appends the matching value
 * to the caller's parameter list. It returns the text without the SELECT keyword so the caller can
 * put a row limit in front.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineTableSQLUtilsTeradata {
    
    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getInstance(EngineTableSQLUtilsTeradata.class);

    public static final String SELECT_ENGINE_TABLES_BASE =
        " E_ENTITY_ID, E_ENTITY_NAME, E_ENTITY_SCHEMA, E_ENTITY_DESCRIPTION, " +
        "E_ENTITY_AVAILABLE_TO_ENGINE FROM FR_ENTITY";

    /**
     * Starts with a space and ends with WHERE; the WHERE is trimmed off later when no condition is
     * added.
     */
    public static final String SELECT_FILTERED_ENGINE_TABLES =
        " E_ENTITY_ID, E_ENTITY_NAME, E_ENTITY_SCHEMA, E_ENTITY_DESCRIPTION, " +
        "E_ENTITY_AVAILABLE_TO_ENGINE FROM FR_ENTITY WHERE ";

    public static final String SELECT_ENGINE_TABLE =
        "SELECT  E_ENTITY_ID, E_ENTITY_NAME, E_ENTITY_SCHEMA, E_ENTITY_DESCRIPTION, " +
        "E_ENTITY_AVAILABLE_TO_ENGINE FROM FR_ENTITY WHERE E_ENTITY_ID = :1";
   
    
    /**
     * Turns a screen pattern into a LIKE value, with * becoming %, so ACC* gives ACC%. A null or
     * blank value gives %, which matches any non-null column value.
     */
    private static String prepareFilterForOracleDB(String filter){
        if (filter == null || "".equals(filter.trim()))
            filter = "%";
        return filter.replace("*", "%");        
    }
    
    public static String getFilteredEngineTablesSQLStatement(EngineTableDO filter, List<Object> parameters) {
        logger.debug("getFilteredEngineTablesSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        sqlStatementString.append(SELECT_FILTERED_ENGINE_TABLES);

        if ( (filter.getEntityName() != null) && (!"".equals(filter.getEntityName())) ) {
            parameters.add(prepareFilterForOracleDB(filter.getEntityName()));
            // The placeholder number is the list size after the add, so a name filter alone is :1
            // and a schema filter after it is :2. Numbering continues correctly if the caller's
            // list already holds values.
            whereClause.append(" E_ENTITY_NAME LIKE :" + (parameters.size()) + AND_TOKEN);
        }
        if ( (filter.getEntitySchema() != null) && (!"".equals(filter.getEntitySchema())) ) {
            parameters.add(prepareFilterForOracleDB(filter.getEntitySchema()));
            whereClause.append(" E_ENTITY_SCHEMA LIKE :" + (parameters.size()) + AND_TOKEN);
        }

        // Each condition ends with AND_TOKEN, and with no filters WHERE has nothing after it,
        // hence the two trims before ORDER BY.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        sqlStatementString.append(" ORDER BY E_ENTITY_NAME");
        logger.debug("getFilteredEngineTablesSQLStatement <exit>");
        return sqlStatementString.toString();
    }
}
