/*
 * Builds the SQL text for the attribute queries. It holds fixed statements for one field and for
 * the entity list, and it assembles a filtered attribute search from the fields set on an
 * EngineFieldDO. The filtered builder appends each bind value to the caller's list and numbers its
 * placeholder from the list size, so the statement and the list stay in step.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Utility class for SQL statement and token constants
 */
public class EngineFieldSQLUtilsTeradata {

    /**
     * Logger
     */
    private static FdrLogger logger =
        (FdrLogger) FdrLogger.getInstance(EngineFieldSQLUtilsTeradata.class);

    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";
    public static final String SELECT_ENGINE_FIELDS_BASE =  " A_ATTRIBUTE_ID, A_E_ENTITY_ID, A_ATTRIBUTE_NAME, A_ATTRIBUTE_TYPE, A_ATTRIBUTE_DESCRIPTION FROM FR_ATTRIBUTE";
    public static final String SELECT_FILTERED_ENGINE_FIELDS = SELECT_ENGINE_FIELDS_BASE + WHERE_TOKEN;
    public static final String SELECT_ENGINE_FIELD = "SELECT  A_ATTRIBUTE_ID, A_E_ENTITY_ID, A_ATTRIBUTE_NAME, A_ATTRIBUTE_TYPE, A_ATTRIBUTE_DESCRIPTION FROM FR_ATTRIBUTE WHERE A_ATTRIBUTE_ID = :1";
    public static final String SELECT_ENGINE_ENTITIES = "SELECT E_ENTITY_ID, E_ENTITY_NAME FROM FR_ENTITY ORDER BY E_ENTITY_NAME";

    /*
     * Converts the * wildcard to the SQL wildcard (%); a blank filter matches everything
     */
    private static String prepareFilterForOracleDB(String filter){
        // A null or blank value becomes "%", which matches any name under LIKE, and each "*"
        // becomes "%", so "ACC*" becomes "ACC%".
        if(filter== null || "".equals(filter.trim())){
            filter = "%";
        }
        return filter.replace("*", "%");
    }

    /**
     * The following method prepares the filtering SQL Statement
     * @param filter criteria for searching
     * @param parameters list that receives the bind parameters
     * @return the statement without the leading SELECT keyword
     */
    public static String getFilteredEngineFieldsSQLStatement(EngineFieldDO filter, List<Object> parameters){
        logger.debug("getFilteredEngineFieldsSQLStatement <entry>");
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(SELECT_FILTERED_ENGINE_FIELDS);

        // The filter itself must not be null; only non-empty criteria add a condition, and a name
        // of spaces passes this check and then becomes "%" in the helper above.
        if(filter.getAttributeName() != null && !"".equals(filter.getAttributeName())){
            parameters.add(prepareFilterForOracleDB(filter.getAttributeName()));
            // The placeholder number is the list size after the add, so a list that already holds
            // values continues their numbering; with name "ACC*" and entity "5" the list becomes
            // ["ACC%", "5"] with placeholders :1 and :2.
            whereClause.append(" A_ATTRIBUTE_NAME LIKE :" + parameters.size() + AND_TOKEN);
        }

        if(filter.getEntityId()!= null && !"".equals(filter.getEntityId())){
            parameters.add(filter.getEntityId());
            whereClause.append(" A_E_ENTITY_ID = :" + parameters.size() + AND_TOKEN);
        }

        // Every condition ends in AND_TOKEN, so the clause is passed to trimTrailingExpression
        // with that token; with no criteria the clause is empty and the statement ends in
        // WHERE_TOKEN, which the next trim call is given.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);

        sqlStatementString.append(" ORDER BY A_ATTRIBUTE_NAME");
        logger.debug("getFilteredEngineFieldsSQLStatement <exit>");
        return sqlStatementString.toString();
    }
}
