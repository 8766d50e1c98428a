/*
 * Reads FR_ENTITY records into EngineTableDO objects, either as a filtered list or as one record
 * by id. For the list, EngineTableSQLUtilsTeradata builds the SQL and fills the parameter list
 * while doing so, so the statement must be built before the parameters become an array. The row
 * limit is added per dialect, the inherited findObjects runs the statement, and named columns are
 * copied out of each Row.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Reads FR_ENTITY rows into EngineTableDO objects. The SQL text depends on the dialect
 * DatabaseDialectUtil reports.
 */
public class EngineTableDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineTableDAO.class);

    /**
     * Returns the matching entities ordered by name, at most maxRows + 1 of them. When nothing
     * matches it returns the empty list created below, not null.
     */
    public List<EngineTableDO> getEngineTablesByFilteredCriteria(EngineTableDO filter) {
        logger.debug("getEngineTablesByFilteredCriteria <entry>");
        List<EngineTableDO> engineTables = new LinkedList<EngineTableDO>();
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        // The limit passed to firstRows is maxRows + 1, so a maxRows of 100 asks for 101 rows.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The filtered statement is plain SQL, read by Oracle as it stands after SELECT.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows("SELECT"
                    + EngineTableSQLUtilsTeradata.getFilteredEngineTablesSQLStatement(filter, parameters), FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata takes the limit as TOP right after SELECT, so the limit is written first.
            // With maxRows 100 the text begins "SELECT  TOP 101", and the generated column list
            // starts with a space that keeps the tokens apart.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(EngineTableSQLUtilsTeradata.getFilteredEngineTablesSQLStatement(filter, parameters));
        }

        logger.debug("getEngineTablesByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters.toArray()) + "]");
        // parameters was filled while the statement was built, in the same order as the :1, :2
        // placeholders.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getEngineTablesByFilteredCriteria statement executed OK");
        if (rows.size() > 0) {
            engineTables = processEngineTablesRows(rows);
        }
        logger.debug("getEngineTablesByFilteredCriteria <exit>");
        return engineTables;
    }

    /**
     * Maps each Row to a new EngineTableDO in the order returned, which keeps the query's name
     * ordering. E_ENTITY_ID arrives as a BigDecimal and is stored as a string via getLongString.
     * The description and availability columns are not copied here, so those fields stay null.
     */
    private List<EngineTableDO> processEngineTablesRows(List<Row> engineTableRows) {
        logger.debug("processEngineTablesRows <entry>");
        List<EngineTableDO> engineTables = new LinkedList<EngineTableDO>();
        EngineTableDO engineTableDO = null;
        for (Row epRow : engineTableRows) {
            engineTableDO = new EngineTableDO();
            engineTableDO.setEntityId(getLongString((BigDecimal) epRow.get("E_ENTITY_ID")));
            engineTableDO.setEntityName((String) epRow.get("E_ENTITY_NAME"));
            engineTableDO.setEntitySchema((String) epRow.get("E_ENTITY_SCHEMA"));
            engineTables.add(engineTableDO);
        }
        logger.debug("processEngineTablesRows <exit>");
        return engineTables;
    }

    /**
     * Looks up one entity by the id bound to :1 in SELECT_ENGINE_TABLE. Fills five fields from the
     * first row, or returns null when no row comes back.
     */
    public EngineTableDO getEngineTable(String tableId) {
        logger.debug("getEngineTable <entry>");
        EngineTableDO engineTableDO = null;
        Row epRow = null;
        String statementSQL = "";
        List<Row> rows = null;
        Object[] params = null;

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // the same plain SQL on both dialects
            statementSQL = prepareSQL(EngineTableSQLUtilsTeradata.SELECT_ENGINE_TABLE);
            params = new Object[]{tableId};
        }

        logger.debug("getEngineTable about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(tableId)
                + "]");

        rows = findObjects(statementSQL, params);
        logger.debug("getEngineTable statement executed OK");

        // Only the first row is read; any further rows are ignored.
        if (rows.size() > 0) {
            epRow = rows.get(0);

            if (epRow != null) {
                engineTableDO = new EngineTableDO();
                engineTableDO.setEntityId(getLongString((BigDecimal) epRow.get("E_ENTITY_ID")));
                engineTableDO.setEntityName((String) epRow.get("E_ENTITY_NAME"));
                engineTableDO.setEntitySchema((String) epRow.get("E_ENTITY_SCHEMA"));
                engineTableDO.setEntityDesc((String) epRow.get("E_ENTITY_DESCRIPTION"));
                engineTableDO.setEntityAvailToEngine((String) epRow.get("E_ENTITY_AVAILABLE_TO_ENGINE"));
            }
            logger.debug("getEngineTable <exit>");
        }
        return engineTableDO;
    }
}
