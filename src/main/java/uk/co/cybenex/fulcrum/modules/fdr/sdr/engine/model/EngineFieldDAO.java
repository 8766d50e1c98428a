/*
 * Looks up attribute rows in FR_ATTRIBUTE and entity rows in FR_ENTITY through the inherited
 * findObjects helper, for searching, showing and choosing engine fields. The filtered search gets
 * its statement text and its ordered bind values from one call to
 * EngineFieldSQLUtilsTeradata.getFilteredEngineFieldsSQLStatement, which fills the parameters list
 * it is given. The single-field and entity queries use that class's fixed statements on both
 * dialects. Rows are mapped by column name, with numeric ids read as BigDecimal and turned into
 * text by getLongString. Oracle and Teradata share the filtered SQL and differ only in how the row
 * cap is applied.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Class for retrieving engine field data.
 */
public class EngineFieldDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineFieldDAO.class);

    /**
     * Retrieves engine fields using filtered criteria.
     *
     * @param filter criteria for searching
     * @return matching engine fields
     */
    public List<EngineFieldDO> getEngineFieldsByFilteredCriteria(EngineFieldDO filter) {
        logger.debug("getEngineFieldsByFilteredCriteria <entry>");
        List<EngineFieldDO> engineFields = new LinkedList<>();

        // The statement builder fills this list in the same order as it numbers its :n
        // placeholders, so the list and the SQL must come from the same call and be passed
        // together.
        List<Object> parameters = new LinkedList<>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
          // The filtered statement is plain SQL, read by Oracle as it stands after SELECT.
          statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineFieldSQLUtilsTeradata.SELECT_KEYWORD
                  + EngineFieldSQLUtilsTeradata.getFilteredEngineFieldsSQLStatement(filter, parameters), FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
          // Teradata needs TOP straight after SELECT, so it builds the keyword itself; with
          // maxRows 100 the text starts "SELECT  TOP 101" followed by the filtered column list.
          String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
          statementSQL = EngineFieldSQLUtilsTeradata.SELECT_KEYWORD + " TOP " + maxRowNo;
          statementSQL = statementSQL + prepareSQL(EngineFieldSQLUtilsTeradata.getFilteredEngineFieldsSQLStatement(filter, parameters));
        }

        logger.debug("getEngineFieldsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        // toArray keeps the list order, so value n lands on placeholder :n; with no criteria the
        // array is empty.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getEngineFieldsByFilteredCriteria statement executed OK");

        // An empty result returns the empty list made above.
        if (rows.size() > 0) {
            engineFields = processEngineFieldsRows(rows);
        }
        logger.debug("getEngineFieldsByFilteredCriteria <exit>");
        return engineFields;
    }

    /**
     * Processes the retrieved Rows of data
     *
     * @param engineFieldRows rows returned by the query
     * @return list of DO
     */
    private List<EngineFieldDO> processEngineFieldsRows(List<Row> engineFieldRows) {
        logger.debug("processEngineFieldsRows <entry>");
        List<EngineFieldDO> engineFields = new LinkedList<>();
        EngineFieldDO engineFieldDO = null;
        // Each row must be non-null, since get is called on it directly; ids arrive as BigDecimal
        // and getLongString gives their text.
        for (Row epRow : engineFieldRows) {
            engineFieldDO = new EngineFieldDO();
            engineFieldDO.setAttributeId(getLongString((BigDecimal) epRow.get("A_ATTRIBUTE_ID")));
            engineFieldDO.setEntityId(getLongString((BigDecimal) epRow.get("A_E_ENTITY_ID")));
            engineFieldDO.setAttributeName((String) epRow.get("A_ATTRIBUTE_NAME"));
            engineFieldDO.setAttributeDesc((String) epRow.get("A_ATTRIBUTE_DESCRIPTION"));
            engineFieldDO.setAttributeType((String) epRow.get("A_ATTRIBUTE_TYPE"));
            engineFields.add(engineFieldDO);
        }
        logger.debug("processEngineFieldsRows <exit>");
        return engineFields;
    }

    /**
     * Retrieves data from database for a particular engine field.
     *
     * @param attributeId id of engine field to get
     * @return the engine field, or null if none was found
     */
    public EngineFieldDO getEngineField(String attributeId) {
        logger.debug("getEngineField <entry>");
        EngineFieldDO engineFieldDO = null;
        Row efRow = null;
        String statementSQL = "";
        List<Row> rows= null;
        // params stays null for any other dialect.
        Object[] params = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // the same plain SQL on both dialects
            statementSQL = prepareSQL(EngineFieldSQLUtilsTeradata.SELECT_ENGINE_FIELD);
            // The attribute id is bound to :1 as given, null included.
            params = new Object[]{attributeId};
        }
        logger.debug("getEngineField about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(attributeId) +
                "]");
        rows = findObjects(statementSQL, params);
        logger.debug("getEngineField statement executed OK");
        // Only the first row is used, so any further rows with the same id are ignored; with no
        // rows the method returns null at once, without the exit log line.
        if (rows.size() > 0) {
            efRow = rows.get(0);
        }else{
            return engineFieldDO;
        }
        // A null first row also leaves the result null.
        if (efRow != null) {
            engineFieldDO = new EngineFieldDO();
            engineFieldDO.setAttributeId(getLongString((BigDecimal) efRow.get("A_ATTRIBUTE_ID")));
            engineFieldDO.setEntityId(getLongString((BigDecimal) efRow.get("A_E_ENTITY_ID")));
            engineFieldDO.setAttributeName((String) efRow.get("A_ATTRIBUTE_NAME"));
            engineFieldDO.setAttributeDesc((String) efRow.get("A_ATTRIBUTE_DESCRIPTION"));
            engineFieldDO.setAttributeType((String) efRow.get("A_ATTRIBUTE_TYPE"));
        }
        logger.debug("getEngineField <exit>");
        return engineFieldDO;
    }

    /**
     * Retrieves Engine Entities.
     *
     * @return List of GeneralCodesDO for use in drop down list boxes.
     */
    public List<GeneralCodesDO> getEngineEntities() {
        logger.debug("getEngineEntities <entry>");
        List<GeneralCodesDO> result = new ArrayList<>();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // the same plain SQL on both dialects
            statementSQL = EngineFieldSQLUtilsTeradata.SELECT_ENGINE_ENTITIES;
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getEngineEntities about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getEngineEntities statement executed OK");
        // Null rows are skipped, and the list keeps the query's ordering by entity name.
        for (Row eeRow : rows) {
            if (eeRow != null) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                // The entity id is read twice, once as the code and once to prefix the
                // description, so id 7 named "Trade" gives code "7" and description "7 - Trade".
                gcdo.setGeneralCodeId(getLongString((BigDecimal) eeRow.get("E_ENTITY_ID")));
                gcdo.setDescription(getLongString((BigDecimal) eeRow.get("E_ENTITY_ID")) + " - " +
                        (String) eeRow.get("E_ENTITY_NAME"));
                result.add(gcdo);
            }
        }
        logger.debug("getEngineEntities <exit>");
        return result;
    }
}
