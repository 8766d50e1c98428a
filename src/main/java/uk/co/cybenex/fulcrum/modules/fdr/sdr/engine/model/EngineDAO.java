/*
 * Reads engine rows from the FR_ENGINE table through the inherited findObjects helper and turns
 * them into EngineDO objects or into id and name GeneralCodesBean pairs. Each public method picks
 * its SQL by the dialect that DatabaseDialectUtil reports: an Oracle text from
 * EngineSQLUtilsOracle or an inline Teradata text. It then runs the query and maps each returned
 * Row by column name. getEngineList hands its rows to processEngineRows, which calls
 * processEngineRow once per row, while getEngineIdBeans maps its rows inline. Nothing is shared
 * between calls apart from the logger.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Class for retrieving Engine data.
 */
public class EngineDAO  extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineRunHistoryDAO.class);

    /*
     * Retrieves the active engines.
     */
    public List<EngineDO> getEngineList() {
        logger.debug("getEngine <entry>");
        List<EngineDO> engineList = new LinkedList<>();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle wraps the select in firstRows with a cap of maxRows + 1, so a maxRows of 100
            // asks for at most 101 rows.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineSQLUtilsOracle.SELECT_ENGINE, FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
          // Teradata caps rows with a TOP clause placed straight after SELECT, so only the column
          // list and the rest go through prepareSQL; a maxRows of 100 gives text starting "SELECT
          // TOP 101".
          String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
          statementSQL = "SELECT  TOP " + maxRowNo;
          statementSQL = statementSQL + prepareSQL(" ENG_ENGINE_ID ,ENG_ENGINE_NAME ,ENG_VALID_FROM ,ENG_VALID_TO ,ENG_ACTIVE ,ENG_DELETE_TIME ,ENG_AUTH_BY ,ENG_AUTH_STATUS ,ENG_INPUT_BY ,ENG_INPUT_TIME FROM FR_ENGINE WHERE ENG_ACTIVE = :1 ORDER BY ENG_ENGINE_ID");
        }

        logger.debug("getEngine about to execute statement: [" + statementSQL + " parameter:" + "A" + "]");
        // The single bind value "A" fills the :1 placeholder on ENG_ACTIVE, so only rows whose
        // active column equals "A" come back.
        List<Row> rows = findObjects(statementSQL, new String[]{"A"});
        logger.debug("getEngine statement executed OK");
        // With no rows, the empty list made above is returned instead of one built by
        // processEngineRows.
        if (rows.size() > 0) {
            engineList = processEngineRows(rows);
        }
        logger.debug("getEngine <exit>");
        return engineList;
    }

    /*
     * Converts the engine rows into a list of engines.
     */
    private List<EngineDO> processEngineRows(List<Row> engineRows) {
        logger.debug("processEngineRows <entry>");
        List<EngineDO> engineList = new LinkedList<>();
        EngineDO engineDO = null;

        // Rows keep the query's order, and a null row still adds an EngineDO, one with no fields
        // set.
        for (Row engineRow : engineRows) {
            engineDO = processEngineRow(engineRow);
            engineList.add(engineDO);
        }
        logger.debug("processEngineRows <exit>");
        return engineList;
    }

    private EngineDO processEngineRow(Row engineRow) {
        logger.debug("processEngineRow <entry>");
        EngineDO engineDO = new EngineDO();
        // Each column is cast to the type its setter takes, so a column that arrives as another
        // Java type fails here with a ClassCastException.
        if (engineRow != null) {
            engineDO.setEngineId((String) engineRow.get("ENG_ENGINE_ID"));
            engineDO.setEngineName((String) engineRow.get("ENG_ENGINE_NAME"));
            engineDO.setValidFrom((Date) engineRow.get("ENG_VALID_FROM"));
            engineDO.setValidTo((Date) engineRow.get("ENG_VALID_TO"));
            // String.valueOf turns a null active column into the text "null" rather than a null
            // reference.
            engineDO.setActive(String.valueOf(engineRow.get("ENG_ACTIVE")));
            engineDO.setDeleteTime((Date) engineRow.get("ENG_DELETE_TIME"));
            engineDO.setAuthBy((String) engineRow.get("ENG_AUTH_BY"));
            engineDO.setAuthStatus((String) engineRow.get("ENG_AUTH_STATUS"));
            engineDO.setInputBy((String) engineRow.get("ENG_INPUT_BY"));
            engineDO.setInputTime((Date) engineRow.get("ENG_INPUT_TIME"));
        }
        logger.debug("processEngineRow <exit>");
        return engineDO;
    }

    /*
     * Retrieves the engine ids and names as general code beans
     */
    public List<GeneralCodesBean> getEngineIdBeans() {
        logger.debug("getEngineIdBeans <entry>");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.SELECT_ENGINE_ID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Unlike getEngineList, this query has no active filter and no row cap, so every
            // engine row is listed, ordered by id.
            statementSQL = prepareSQL(" SELECT ENG_ENGINE_ID, ENG_ENGINE_NAME FROM FR_ENGINE ORDER BY ENG_ENGINE_ID ");
        }
        logger.debug("getEngineIdBeans about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getEngineIdBeans statement executed OK");
        List<GeneralCodesBean> engineIdBeansList = new LinkedList<>();
        for (Row lpgConfig : rows) {
            // Null rows are skipped, so the result can be shorter than the row list.
            if (lpgConfig != null) {
                GeneralCodesBean generalCodesBean = new GeneralCodesBean();
                // String.valueOf takes the id whatever its Java type, so a numeric id becomes its
                // text form and a null id becomes "null".
                generalCodesBean.setGeneralCodeId(String.valueOf(lpgConfig.get("ENG_ENGINE_ID")));
                generalCodesBean.setDescription((String) lpgConfig.get("ENG_ENGINE_NAME"));
                engineIdBeansList.add(generalCodesBean);
            }
        }
        logger.debug("getEngineIdBeans <exit>");
        return engineIdBeansList;
    }
}
