/*
 * Reads engine run history rows and LPG lookup entries through GenericDAO's findObjects, choosing
 * the SQL by the dialect that DatabaseDialectUtil reports. For Oracle the statements come from
 * EngineSQLUtilsOracle, with the row limit added by firstRows. For Teradata they are prefixed with
 * SELECT TOP. Each history query is limited to FDRBaseActionForm.maxRows + 1 rows, and each
 * history row becomes an EngineRunHistoryDO through processEngineRunHistoryRow, while LPG rows
 * become GeneralCodesDO entries.
 */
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Reads engine run history and LPG lookups.
 */
public class EngineRunHistoryDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineRunHistoryDAO.class);

    /**
     * Retrieve all active engine runs from the history table.
     */
    public List<EngineRunHistoryDO> getEngineRunHistory() {
        logger.debug("getEngineRunHistory <entry>");

        List<EngineRunHistoryDO> engineRunHistory = new LinkedList<EngineRunHistoryDO>();
        String statementSQL = "";

        // The limit is maxRows + 1 in both branches: with maxRows 500, Oracle gets ROWNUM <= 501
        // and Teradata gets SELECT TOP 501.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineSQLUtilsOracle.SELECT_ENGINE_RUN_HISTORY, FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Only the text after SELECT TOP n goes through prepareSQL; the prefix is concatenated
            // as it is.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL += prepareSQL(" ERH_RUN_ID ,ERH_ENG_ENGINE_ID ,ERH_P_PROCESS_ID ,ERH_RUN_BY ,ERH_BUSINESS_DATE ,ERH_EFS_FILTER_SET_ID ,ERH_EPS_PARAMETER_SET_ID ,ERH_START_DATETIME ,ERH_END_DATETIME ,LPG_ID ,ERH_WRITES ,ERH_ERRORS ,ERH_WARNINGS FROM FR_ENGINE_RUN_HISTORY WHERE I_ACTIVE = :1 ");
        }

        logger.debug("getEngineRunHistory about to execute statement: [" + statementSQL + " parameter:" + "A" + "]");
        // The single bind value "A" fills :1, the I_ACTIVE condition, in both dialects.
        List<Row> rows = findObjects(statementSQL, new String[]{"A"});
        logger.debug("getEngineRunHistory statement executed OK");

        // With no rows, the empty list created above is returned rather than null.
        if (rows.size() > 0) {
            engineRunHistory = processEngineRunHistoryRows(rows);
        }

        logger.debug("getEngineRunHistory <exit>");
        return engineRunHistory;
    }

    /**
     * Retrieve all engine runs from the history table matching a specified criteria
     */
    public List<EngineRunHistoryDO> getEngineRunHistoryByFilteredCriteria(EngineRunHistoryDO filter) {
        logger.debug("getEngineRunHistoryByFilteredCriteria <entry>");

        List<EngineRunHistoryDO> engineRunHistory = new LinkedList<EngineRunHistoryDO>();
        // Starts empty because the SQL builders number each :n placeholder from this list's size.
        // Values and placeholders then line up by position when passed to findObjects.
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The builder's statement, ordered by ERH_BUSINESS_DATE, is wrapped by firstRows as an
            // inner query. The ROWNUM limit therefore applies after filtering and ordering.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineSQLUtilsOracle.getFilteredEngineRunHistorySQLStatement(filter, parameters),
                    FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL += prepareSQL(EngineSQLUtilsTeradata.getFilteredEngineRunHistorySQLStatement(filter, parameters));
        }

        logger.debug("getEngineRunHistoryByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getEngineRunHistoryByFilteredCriteria statement executed OK");

        if (rows.size() > 0) {
            engineRunHistory = processEngineRunHistoryRows(rows);
        }

        logger.debug("getEngineRunHistoryByFilteredCriteria <exit>");
        return engineRunHistory;
    }

    /**
     * Process all of the rows returned by the SQL query and build up a list of EngineRunHistoryDO.
     */
    private List<EngineRunHistoryDO> processEngineRunHistoryRows(List<Row> engineRunHistoryRows) {
        logger.debug("processEngineRunHistoryRows <entry>");

        List<EngineRunHistoryDO> engineRunHistory = new LinkedList<EngineRunHistoryDO>();
        EngineRunHistoryDO engineRunHistoryDO = null;

        // One DO is built per row, in the query's order. A null row still yields an empty DO, so
        // the list size equals the row count.
        for (Row engineRunHistoryRow : engineRunHistoryRows) {
            engineRunHistoryDO = processEngineRunHistoryRow(engineRunHistoryRow);
            engineRunHistory.add(engineRunHistoryDO);
        }

        logger.debug("processEngineRunHistoryRows <exit>");
        return engineRunHistory;
    }

    /**
     * Process each single EngineRunHistoryDO.
     */
    private EngineRunHistoryDO processEngineRunHistoryRow(Row engineRunHistoryRow) {
        logger.debug("processEngineRunHistoryRow <entry>");

        //Instantiate the new EngineRunHistoryDO
        EngineRunHistoryDO engineRunHistoryDO = new EngineRunHistoryDO();

        // A null row leaves every field of the new DO null.
        if (engineRunHistoryRow != null) {

            //Populate the DO with the details from the ResultSet
            engineRunHistoryDO.setBusinessDate((Date) engineRunHistoryRow.get("ERH_BUSINESS_DATE"));
            engineRunHistoryDO.setEndDateTime((Date) engineRunHistoryRow.get("ERH_END_DATETIME"));
            // String.valueOf turns a null column into the text "null". These string fields
            // therefore hold "null" rather than null when a column is empty or absent from the
            // select list, whereas the cast fields (dates and run by) stay null.
            engineRunHistoryDO.setEngineId(String.valueOf(engineRunHistoryRow.get("ERH_ENG_ENGINE_ID")));
            engineRunHistoryDO.setEngineName(String.valueOf(engineRunHistoryRow.get("ENG_ENGINE_NAME")));
            // The run id must arrive as a BigDecimal or the cast throws ClassCastException;
            // getLongValue converts it to the DO's Long.
            engineRunHistoryDO.setEngineRunId(getLongValue((BigDecimal) engineRunHistoryRow.get("ERH_RUN_ID")));
            engineRunHistoryDO.setErrors(String.valueOf(engineRunHistoryRow.get("ERH_ERRORS")));
            engineRunHistoryDO.setFilterSetId(String.valueOf(engineRunHistoryRow.get("ERH_EFS_FILTER_SET_ID")));
            engineRunHistoryDO.setLpgId(String.valueOf(engineRunHistoryRow.get("LPG_ID")));
            engineRunHistoryDO.setParameterSetId(String.valueOf(engineRunHistoryRow.get("ERH_EPS_PARAMETER_SET_ID")));
            engineRunHistoryDO.setProcessId(String.valueOf(engineRunHistoryRow.get("ERH_P_PROCESS_ID")));
            engineRunHistoryDO.setRunBy((String) engineRunHistoryRow.get("ERH_RUN_BY"));
            engineRunHistoryDO.setStartDateTime((Date) engineRunHistoryRow.get("ERH_START_DATETIME"));
            engineRunHistoryDO.setWarnings(String.valueOf(engineRunHistoryRow.get("ERH_WARNINGS")));
            engineRunHistoryDO.setWrites(String.valueOf(engineRunHistoryRow.get("ERH_WRITES")));
        }

        logger.debug("processEngineRunHistoryRow <exit>");
        return engineRunHistoryDO;
    }

    /**
     * Retrieves the LPG ids and names from the FR_GLOBAL_PARAMETER table as <code>GeneralCodesDO</code>s.
     *
     * @return <code>List&lt;GeneralCodesDO&gt;</code>
     */
    public List<GeneralCodesDO> getLpgConfigBeans() {
        logger.debug("getLpgConfigBeans <entry>");

        String statementSQL = "";
        // Only the Teradata text is passed through prepareSQL; the Oracle constant is used as it
        // is.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.SELECT_LPG_CONFIG;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(" SELECT LPG_ID, GP_LPG_NAME FROM FR_GLOBAL_PARAMETER ORDER BY LPG_ID ");
        }

        logger.debug("getLpgConfigBeans about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getLpgConfigBeans statement executed OK");

        List<GeneralCodesDO> lpgConfigBeansList = new LinkedList<GeneralCodesDO>();

        // Null rows are skipped, so unlike the history lists this one can be shorter than the row
        // count.
        for (Row lpgConfig : rows) {
            if (lpgConfig != null) {
                GeneralCodesDO generalCodesBean = new GeneralCodesDO();
                generalCodesBean.setGeneralCodeId(getLongString((BigDecimal) lpgConfig.get("LPG_ID")));
                // The description is the same id string followed by " - " and GP_LPG_NAME, so an
                // entry named Main reads "<id> - Main".
                generalCodesBean.setDescription(getLongString((BigDecimal) lpgConfig.get("LPG_ID")) + " - " + (String) lpgConfig.get("GP_LPG_NAME"));
                lpgConfigBeansList.add(generalCodesBean);
            }
        }

        logger.debug("getLpgConfigBeans <exit>");
        return lpgConfigBeansList;
    }
}
