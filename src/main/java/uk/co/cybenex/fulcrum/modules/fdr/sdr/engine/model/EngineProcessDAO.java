package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data Access Object for managing Engine Processes
 */
public class EngineProcessDAO extends GenericDAO {

    /**
     * The <code>logger</code> attribute.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance( EngineProcessDAO.class );

    /**
     * This method returns a number of Engine Processes based
     * on the search criteria held in the provided filter.
     *
     * If valid data is found then a List of Engine Process Data Objects are returned
     * otherwise an empty List is returned.
     *
     * @param filter
     * @return List of EngineProcessDO Objects
     */
    public List<EngineProcessDO> getEngineProcessesByFilteredCriteria(EngineProcessDO filter) {
        logger.debug("getEngineProcessesByFilteredCriteria <entry>");

        List<EngineProcessDO> engineProcesses = new LinkedList<EngineProcessDO>();
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";
        String maxRowNo = "";

        // Build the statement for the configured database dialect
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            // The filtered statement is plain SQL, read by Oracle as it stands after SELECT.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineProcessSQLUtilsTeradata.SELECT_KEYWORD
                    + EngineProcessSQLUtilsTeradata.getFilteredEngineProcessesSQLStatement(filter, parameters), FDRBaseActionForm.maxRows + 1));
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            maxRowNo = (String.valueOf( FDRBaseActionForm.maxRows + 1 ) );
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(EngineProcessSQLUtilsTeradata.getFilteredEngineProcessesSQLStatement(filter, parameters));
        }

        logger.debug("getEngineProcessesByFilteredCriteria about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters.toArray()) + "]");

        List<Row> rows = this.findObjects(statementSQL, parameters.toArray());

        logger.debug("getEngineProcessesByFilteredCriteria statement executed OK");

        if (rows.size() > 0) {
            engineProcesses = processEngineProcessesRows(rows);
        }
        logger.debug("getEngineProcessesByFilteredCriteria <exit>");
        return engineProcesses;
    }

    /**
     * Convenience method for processing engine process rows from SQL query
     *
     * @param engineProcessRows
     * @return List of Engine Process Data Objects
     */
    private List<EngineProcessDO> processEngineProcessesRows(List<Row> engineProcessRows) {

        logger.debug("processEngineProcessesRows <entry>");

        List<EngineProcessDO> engineProcesses = new LinkedList<EngineProcessDO>();
        EngineProcessDO engineProcessDO = null;

        for (Row epRow : engineProcessRows) {

            engineProcessDO = new EngineProcessDO();
            engineProcessDO.setProcessId((String) epRow.get("P_PROCESS_ID"));
            engineProcessDO.setDateFrom((Date) epRow.get("P_DATE_FROM"));
            engineProcessDO.setDateTo((Date) epRow.get("P_DATE_TO"));
            engineProcessDO.setProcessType((String) epRow.get("P_PROCESS_TYPE"));
            engineProcessDO.setStoredProcedure((String) epRow.get("P_STORED_PROCEDURE"));
            engineProcessDO.setProcessDesc((String) epRow.get("P_PROCESS_DESC"));
            engineProcesses.add(engineProcessDO);
        }

        logger.debug("processEngineProcessesRows <exit>");
        return engineProcesses;
    }

    /**
     * This method is responsible for returning the EngineProcessDO object matching the
     * specified process ID.
     *
     * If valid data is found it is returned in the engineProcessDO object otherwise null is returned.
     *
     * @param processId
     * @return engineProcessDO or Null Object
     */
    public EngineProcessDO getEngineProcess(String processId) {
        logger.debug("getEngineProcess <entry>");

        EngineProcessDO engineProcessDO = null;
        Row epRow = null;

        String statementSQL = "";
        List<Row> rows = null;
        Object[] params = null;

        // Build the statement for the configured database dialect
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
            statementSQL = prepareSQL(EngineProcessSQLUtilsTeradata.SELECT_ENGINE_PROCESS);
            params = new Object[]{processId};
        } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
            statementSQL = prepareSQL("SELECT  P_PROCESS_ID, P_DATE_FROM, "
                    + "P_DATE_TO, P_PROCESS_TYPE, P_STORED_PROCEDURE, "
                    + "P_PROCESS_DESC, P_MAJOR_VERSION, "
                    + "P_MINOR_VERSION, P_LOCKED, P_STATUS, P_PARENT_PROCESS, "
                    + "P_ACCOUNTING_REQD, P_ACCOUNT_EVENT_CODE, "
                    + "P_ACCOUNT_SUB_EVENT, P_ACCOUNT_AMOUNT_TYPE, "
                    + "P_VALID_FROM, P_VALID_TO, P_ACTIVE, P_DELETE_TIME, "
                    + "P_AUTH_BY, P_AUTH_STATUS, P_INPUT_BY, P_INPUT_TIME "
                    + "FROM FR_PROCESS "
                    + "WHERE P_PROCESS_ID = :1");
            params = new Object[]{processId};
        }

        logger.debug("getEngineProcess about to execute statement: [" + statementSQL +
                " parameter:" + String.valueOf(processId) + "]");

        rows = this.findObjects(statementSQL, params);

        logger.debug("getEngineProcess statement executed OK");

        if (rows.size() > 0) {
            epRow = rows.get(0);

            if (epRow != null) {
                engineProcessDO = new EngineProcessDO();
                engineProcessDO.setProcessId((String) epRow.get("P_PROCESS_ID"));
                engineProcessDO.setDateFrom((Date) epRow.get("P_DATE_FROM"));
                engineProcessDO.setDateTo((Date) epRow.get("P_DATE_TO"));
                engineProcessDO.setProcessType((String) epRow.get("P_PROCESS_TYPE"));
                engineProcessDO.setStoredProcedure((String) epRow.get("P_STORED_PROCEDURE"));
                engineProcessDO.setProcessDesc((String) epRow.get("P_PROCESS_DESC"));
                engineProcessDO.setMajorVersion(this.getLongString((BigDecimal) epRow.get("P_MAJOR_VERSION")));
                engineProcessDO.setMinorVersion(this.getLongString((BigDecimal) epRow.get("P_MINOR_VERSION")));
                engineProcessDO.setLocked((String) epRow.get("P_LOCKED"));
                engineProcessDO.setStatus((String) epRow.get("P_STATUS"));
                engineProcessDO.setParentProcess((String) epRow.get("P_PARENT_PROCESS"));
                engineProcessDO.setAccountingReqd((String) epRow.get("P_ACCOUNTING_REQD"));
                engineProcessDO.setAccountEventCode((String) epRow.get("P_ACCOUNT_EVENT_CODE"));
                engineProcessDO.setAccountSubEvent((String) epRow.get("P_ACCOUNT_SUB_EVENT"));
                engineProcessDO.setAccountAmountType((String) epRow.get("P_ACCOUNT_AMOUNT_TYPE"));
            }

            logger.debug("getEngineProcess <exit>");
            return engineProcessDO;
        } else {
            return engineProcessDO;
        }
    }
}
