/*
 * Builds Teradata SQL text for reading engine processes from FR_PROCESS. The column-list constants
 * start after the SELECT keyword, so a caller prepends SELECT or SELECT TOP n, while
 * SELECT_ENGINE_PROCESS is already complete. getFilteredEngineProcessesSQLStatement turns the set
 * criteria of an EngineProcessDO into numbered :n placeholders and appends their values to the
 * caller's list in the same order. The returned text and the list must therefore be used together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * UTILITIES FOR GENERATING ENGINE SPECIFIC SQL.
 */
public class EngineProcessSQLUtilsTeradata {
    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";

    public static final String WHERE_TOKEN = " WHERE ";
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineProcessSQLUtilsTeradata.class);

    /**
     * Blank or null input becomes "%", which matches everything, and each "*" becomes "%", so
     * "ENG*01" gives "ENG%01".
     */
    private static String prepareFilterForOracleDB(String filter) {
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }

        return filter.replace("*", "%");
    }

    /**
     * Starts with a space and has no SELECT, so it can follow either "SELECT " or a row-limiting
     * "SELECT TOP n".
     */
    public static final String SELECT_ENGINE_PROCESSES_BASE = " P_PROCESS_ID, P_DATE_FROM, P_DATE_TO, P_PROCESS_TYPE, P_STORED_PROCEDURE, P_PROCESS_DESC, P_MAJOR_VERSION, P_MINOR_VERSION, P_LOCKED, P_STATUS, P_PARENT_PROCESS, P_ACCOUNTING_REQD, P_ACCOUNT_EVENT_CODE, P_ACCOUNT_SUB_EVENT, P_ACCOUNT_AMOUNT_TYPE, P_VALID_FROM, P_VALID_TO, P_ACTIVE, P_DELETE_TIME, P_AUTH_BY, P_AUTH_STATUS, P_INPUT_BY, P_INPUT_TIME FROM FR_PROCESS";
    /**
     * The same columns, ending in WHERE for the filtered builder, which trims that WHERE off again
     * when no criterion applies.
     */
    public static final String SELECT_FILTERED_ENGINE_PROCESSES = " P_PROCESS_ID, P_DATE_FROM, P_DATE_TO, P_PROCESS_TYPE, P_STORED_PROCEDURE, P_PROCESS_DESC, P_MAJOR_VERSION, P_MINOR_VERSION, P_LOCKED, P_STATUS, P_PARENT_PROCESS, P_ACCOUNTING_REQD, P_ACCOUNT_EVENT_CODE, P_ACCOUNT_SUB_EVENT, P_ACCOUNT_AMOUNT_TYPE, P_VALID_FROM, P_VALID_TO, P_ACTIVE, P_DELETE_TIME, P_AUTH_BY, P_AUTH_STATUS, P_INPUT_BY, P_INPUT_TIME FROM FR_PROCESS WHERE ";

    /**
     * A complete statement for one process, with :1 bound to its P_PROCESS_ID.
     */
    public static final String SELECT_ENGINE_PROCESS = "SELECT  P_PROCESS_ID, P_DATE_FROM, P_DATE_TO, P_PROCESS_TYPE, P_STORED_PROCEDURE, P_PROCESS_DESC, P_MAJOR_VERSION, P_MINOR_VERSION, P_LOCKED, P_STATUS, P_PARENT_PROCESS, P_ACCOUNTING_REQD, P_ACCOUNT_EVENT_CODE, P_ACCOUNT_SUB_EVENT, P_ACCOUNT_AMOUNT_TYPE, P_VALID_FROM, P_VALID_TO, P_ACTIVE, P_DELETE_TIME, P_AUTH_BY, P_AUTH_STATUS, P_INPUT_BY, P_INPUT_TIME FROM FR_PROCESS WHERE P_PROCESS_ID = :1";

    /**
     * Generates a fully qualified statement string for use in JDBC queries, based on (optional) filtered criteria found
     * in the <code>EngineProcessDO</code>
     *
     * @param filter     EngineProcessDO which will be inspected for its filter criteria
     * @param parameters Will be populated with the values used in the resulting SQLStatement
     * @return SQL Statement Query String suitable for use as a <code>PreparedStatement</code>
     */
    public static String getFilteredEngineProcessesSQLStatement(EngineProcessDO filter, List<Object> parameters) {
        logger.debug("getFilteredEngineProcessesSQLStatement <entry>");
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(SELECT_FILTERED_ENGINE_PROCESSES);
        // Each placeholder number is the list size just after its value is added, so numbering
        // follows on from anything already in parameters. Example: processId "ENG*" with dateTo
        // set gives values ["ENG%", dateTo] and the text " P_PROCESS_ID LIKE :1 AND  P_DATE_TO <=
        // :2".
        if (filter.getProcessId() != null && !"".equals(filter.getProcessId())) {
            parameters.add(prepareFilterForOracleDB(filter.getProcessId()));
            whereClause.append(" P_PROCESS_ID LIKE :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getDateFrom() != null && !"".equals(filter.getDateFrom())) {
            parameters.add(filter.getDateFrom());
            whereClause.append(" P_DATE_FROM >= :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getDateTo() != null && !"".equals(filter.getDateTo())) {
            parameters.add(filter.getDateTo());
            whereClause.append(" P_DATE_TO <= :" + parameters.size() + AND_TOKEN);
        }

        // Every condition ends in AND_TOKEN, so the last one is trimmed here. With no criteria,
        // the WHERE left by SELECT_FILTERED_ENGINE_PROCESSES is trimmed next, leaving an
        // unfiltered query.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        // Rows come back ordered by process id whatever filter was applied.
        sqlStatementString.append(" ORDER BY P_PROCESS_ID");

        logger.debug("getFilteredEngineProcessesSQLStatement <exit>");
        return sqlStatementString.toString();
    }
}
