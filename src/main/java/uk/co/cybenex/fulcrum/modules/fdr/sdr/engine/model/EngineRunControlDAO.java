/*
 * Reads engine run control records and stages changes to them through an authorisation table. Each
 * query builds SQL for the current dialect, either an Oracle row-limit wrapper or a Teradata
 * SELECT TOP prefix, and runs it through the inherited findObjects. processEngineRunControlRow
 * then maps each returned Row to an EngineRunControlDO. The lookup methods turn engine, process,
 * filter set and parameter set rows into GeneralCodesBean id/description pairs. Add, update and
 * delete each open a single transaction: they insert an auth row through addEngineRunControlRecord
 * with an I, U or D action flag, then an auth-control record that points at the new auth id. Most
 * branches build SQL only for Oracle and Teradata, and the dialect is re-read from
 * DatabaseDialectUtil on every call.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Each Data Access Object is responsible for acquiring the list of records that matches the filtered criteria and return the appropriated views
 *  
 */
public class EngineRunControlDAO extends GenericDAO {

    /**
     * One logger per DAO instance. Every method brackets its work with entry, statement and exit
     * debug lines, and the write methods log failures here before wrapping them.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineRunControlDAO.class);


    /**
     * Get a list of EngineRunControlDO objects
     *
     * @return List of EngineRunControlDO objects
     */
    public List<EngineRunControlDO> getEngineRunControlList() {
        logger.debug("getEngineRunControl <entry>");


        // The list starts empty, so a query with no rows returns an empty list rather than null.
        List<EngineRunControlDO> engineRunControlList = new LinkedList<EngineRunControlDO>();

        String statementSQL = "";

        // The dialect picks both the SQL source and the way the result size is capped. The Oracle
        // text is wrapped by firstRows, while the Teradata text gets a TOP clause prefixed here.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The cap is one row more than FDRBaseActionForm.maxRows. A result longer than the
            // limit therefore comes back with exactly maxRows + 1 rows; with maxRows 500, at most
            // 501 rows are fetched.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineSQLUtilsOracle.SELECT_ENGINE_RUN_CONTROL, FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The same cap as the Oracle branch is worked out as text so it can be spliced into
            // the statement. A maxRows of 500 gives "501".
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT ";
            statementSQL += " TOP "
                    + maxRowNo;
            // The Teradata constant supplies everything after "SELECT TOP n". It must not begin
            // with SELECT itself, and it needs leading whitespace so it does not run into the row
            // count.
            statementSQL += prepareSQL(EngineSQLUtilsTeradata.SELECT_ENGINE_RUN_CONTROL);
        }


        logger.debug("getEngineRunControl about to execute statement: [" + statementSQL + " parameter:" + "A" + "]");

        // The literal "A" is the only bind value passed. The statement's placeholders must match
        // that single value.
        List<Row> rows =  findObjects(statementSQL,new String[]{"A"});

        logger.debug("getEngineRunControl statement executed OK");

        // The guard only skips the mapping call. Mapping an empty list would give an empty list
        // anyway, so findObjects must return a list, never null, for the size check to work.
        if (rows.size() > 0) {
            engineRunControlList = processEngineRunControlRows(rows);
        }
        logger.debug("getEngineRunControl <exit>");

        return engineRunControlList;

    }



    /**
     * Get a filtered list of EngineRunControlDO objects
     *
     * @return List of EngineRunControlDO objects
     * @param filter EngineRunControlDO of filtered values
     */
    public List<EngineRunControlDO> getEngineRunControlByFilteredCriteria(EngineRunControlDO filter) {

        logger.debug("getEngineRunControlByFilteredCriteria <entry>");

        // Stays empty when nothing matches the filter.
        List<EngineRunControlDO> engineRunControl = new LinkedList<EngineRunControlDO>();

        // Filled by getFilteredEngineRunControlSQLStatement as it appends conditions. The
        // statement text and this list must stay in step, one bind value per placeholder in the
        // same order.
        List<Object> parameters = new LinkedList<Object>();



        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The filter SQL is generated first, which fills parameters as a side effect. Only
            // then is it wrapped to cap the rows at maxRows + 1.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows(EngineSQLUtilsOracle.getFilteredEngineRunControlSQLStatement(filter, parameters),
                FDRBaseActionForm.maxRows + 1));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT ";
            statementSQL += " TOP "
                    + maxRowNo;

            // The filtered Teradata SQL is built after the "SELECT TOP n" prefix. As with the
            // unfiltered query, it must carry no SELECT keyword of its own.
            statementSQL += prepareSQL(EngineSQLUtilsTeradata.getFilteredEngineRunControlSQLStatement(filter, parameters));
        }


        logger.debug("getEngineRunControlByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters.toArray())
                + "]");

        // The list is turned into an array here, so its order is the bind order.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());

        logger.debug("getEngineRunControlByFilteredCriteria statement executed OK");

        if (rows.size() > 0) {
            engineRunControl = processEngineRunControlRows(rows);
        }
        logger.debug("getEngineRunControlByFilteredCriteria <exit>");

        return engineRunControl;
    }

    /**
     * Get an EngineRunControlDO object for the specified unique Id
     *
     * @param conn Database connection to use
     * @return EngineRunControlDO object
     * @throws ParseException Unable to format date from String
     * @throws SQLException Unable to execute SQL statement
     * @param uniqueId EngineRunControlDO uniqueId
     */
    public EngineRunControlDO getEngineRunControlByUniqueId(String uniqueId, Connection conn) throws ParseException, SQLException {

        // This overload runs on the caller's connection, so it reads inside that caller's open
        // transaction and under any table locks it already holds. deleteEngineRunControls relies
        // on this.
        logger.debug("getEngineRunControlByUniqueId <entry>");

        // Stays null when no row has the given id, and that null is returned to the caller.
        EngineRunControlDO engineRunControlDO = null;
        Row engineRunControlRow = null;


        String statementSQL = "";
        List<Row> rows = null;
        Object[] params = null;
        // Both dialects bind only the unique id. Only the Teradata statement needs SELECT
        // prepended to its constant.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = prepareSQL(EngineSQLUtilsOracle.SELECT_ENGINE_RUN_CONTROL_BY_PK);
            params = new Object[]{uniqueId};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL += prepareSQL(EngineSQLUtilsTeradata.SELECT_ENGINE_RUN_CONTROL_BY_PK);
            params = new Object[]{uniqueId};
        }
        logger.debug("getEngineRunControlByUniqueId about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(params));

        // Passing conn keeps this read on the same connection as the surrounding writes, rather
        // than opening a separate one.
        rows = findObjects(conn,statementSQL,params);

        logger.debug("getEngineRunControlByUniqueId statement executed OK");
        if (rows.size() > 0) {
            // Only the first row is used; any further rows with the same id are ignored.
            engineRunControlRow = rows.get(0);
            if (engineRunControlRow != null) {
                // A row is mapped only when it is non-null. Otherwise the method returns null.
                engineRunControlDO = processEngineRunControlRow(engineRunControlRow);
            }
            logger.debug("getEngineRunControlByUniqueId <exit>");
            return engineRunControlDO;
        }


        // Reached only when the query returned no rows, and always returns null here.
        return engineRunControlDO;
    }
    
    /**
     * Get an EngineRunControlDO object for the specified unique Id
     *
     * @return EngineRunControlDO object
     * @throws ParseException Unable to format date from String
     * @throws SQLException Unable to execute SQL statement
     * @param uniqueId EngineRunControlDO uniqueId
     */
    public EngineRunControlDO getEngineRunControlByUniqueId(String uniqueId) throws ParseException, SQLException {

        // Same lookup as the overload above, but findObjects obtains its own connection. Use it
        // outside a transaction.
        logger.debug("getEngineRunControlByUniqueId <entry>");

        EngineRunControlDO engineRunControlDO = null;
        Row engineRunControlRow = null;


        String statementSQL = "";
        List<Row> rows = null;
        Object[] params = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = prepareSQL(EngineSQLUtilsOracle.SELECT_ENGINE_RUN_CONTROL_BY_PK);
            params = new Object[]{uniqueId};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL += prepareSQL(EngineSQLUtilsTeradata.SELECT_ENGINE_RUN_CONTROL_BY_PK);
            params = new Object[]{uniqueId};
        }
        logger.debug("getEngineRunControlByUniqueId about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(params));

        // No connection is passed, so this read cannot see uncommitted changes from another
        // connection's transaction.
        rows = findObjects(statementSQL,params);

        logger.debug("getEngineRunControlByUniqueId statement executed OK");
        if (rows.size() > 0) {
            engineRunControlRow = rows.get(0);
            if (engineRunControlRow != null) {
                engineRunControlDO = processEngineRunControlRow(engineRunControlRow);
            }
            logger.debug("getEngineRunControlByUniqueId <exit>");
            return engineRunControlDO;
        }


        // Returns null when the id matched no row.
        return engineRunControlDO;
    }

    /**
     * Iterate through row data and create relevant DO and store in List
     *
     * @param engineRunControlRows Rows from DB
     * @return List of EngineRunControlDO objects
     */
    private List<EngineRunControlDO> processEngineRunControlRows(List<Row> engineRunControlRows) {
        logger.debug("processEngineRunControlRows <entry>");

        // A new list is built in the same order as the rows, one DO per row.
        List<EngineRunControlDO> engineRunControlList = new LinkedList<EngineRunControlDO>();
        EngineRunControlDO engineRunControlDO = null;

        for (Row engineRunControlRow: engineRunControlRows) {
            // Every row yields a DO, even a null row, which maps to an empty DO.
            engineRunControlDO = processEngineRunControlRow(engineRunControlRow);
            engineRunControlList.add(engineRunControlDO);
        }

        logger.debug("processEngineRunControlRows <exit>");
        return engineRunControlList;
    }

    /**
     * Process row and return EngineRunControlDO object
     *
     * @param engineRunControlRow one row from db
     * @return EngineRunControlDO object
     */
    private EngineRunControlDO processEngineRunControlRow(Row engineRunControlRow) {
        // Maps one result row by its column labels. The labels used here must match the aliases in
        // every SELECT constant that feeds this method.
        logger.debug("processEngineRunControlRow <entry>");
        // A DO is always created, so a null row returns an empty DO rather than null.
        EngineRunControlDO engineRunControlDO = new EngineRunControlDO();

        if (engineRunControlRow != null) {

            // Numeric columns arrive as BigDecimal. The run control id is kept as a string via
            // getLongString, while the filter and parameter set ids below use getLongValue.
            engineRunControlDO.setEngineRunControlId(getLongString((BigDecimal)engineRunControlRow.get("ERC_ENGINE_RUN_CONTROL_ID")));
            engineRunControlDO.setEngineId((String)engineRunControlRow.get("ERC_ENG_ENGINE_ID"));
            engineRunControlDO.setEngineName((String)engineRunControlRow.get("ENG_ENGINE_NAME"));
            engineRunControlDO.setProcessId((String)engineRunControlRow.get("ERC_P_PROCESS_ID"));
            // The date columns are cast straight to java.util.Date. The driver's value for these
            // columns must be a Date or a subclass, or the cast throws.
            engineRunControlDO.setDateFrom((Date)engineRunControlRow.get("ERC_P_DATE_FROM"));
            engineRunControlDO.setDateTo((Date)engineRunControlRow.get("ERC_P_DATE_TO"));
            //in some db date, some db datetime. java date contains date and time
            engineRunControlDO.setFilterSetId(getLongValue((BigDecimal)engineRunControlRow.get("ERC_EFS_FILTER_SET_ID")));
            engineRunControlDO.setParameterSetId(getLongValue((BigDecimal)engineRunControlRow.get("ERC_EPS_PARAMETER_SET_ID")));
            engineRunControlDO.setValidFrom((Date)engineRunControlRow.get("ERC_VALID_FROM"));
            engineRunControlDO.setValidTo((Date)engineRunControlRow.get("ERC_VALID_TO"));
            // String.valueOf turns a null ERC_ACTIVE into the text "null", not a null field.
            engineRunControlDO.setActive(String.valueOf(engineRunControlRow.get("ERC_ACTIVE")));
            // The loaded flag is kept as a second copy. deleteEngineRunControls later overwrites
            // active with I, and this copy still holds the stored value.
            engineRunControlDO.setOriginalActive(String.valueOf(engineRunControlRow.get("ERC_ACTIVE")));
            engineRunControlDO.setDeleteTime((Date)engineRunControlRow.get("ERC_DELETE_TIME"));
            engineRunControlDO.setAuthBy((String)engineRunControlRow.get("ERC_AUTH_BY"));
            engineRunControlDO.setAuthStatus((String)engineRunControlRow.get("ERC_AUTH_STATUS"));
            engineRunControlDO.setInputBy((String)engineRunControlRow.get("ERC_INPUT_BY"));
            engineRunControlDO.setInputTime((Date)engineRunControlRow.get("ERC_INPUT_TIME"));
            // A missing AUTH_COUNT counts as zero outstanding changes. A count of 2, for example,
            // becomes the int 2.
            engineRunControlDO.setOutstandingChanges(engineRunControlRow.get("AUTH_COUNT") != null ? ((BigDecimal) engineRunControlRow.get("AUTH_COUNT")).intValue(): 0);

        }
        logger.debug("processEngineRunControlRow <exit>");
        return engineRunControlDO;
    }

    /**
     * Load GeneralCodesBean objects with engine id and name. 
     *
     * @return List of GeneralCodesBean objects
     */
    public List<GeneralCodesBean> getEngineIdBeans() {
        // Builds the engine choices as id/description pairs, ordered by engine id in the Teradata
        // query.
        logger.debug("getEngineIdBeans <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The Oracle constant is used as it stands, while the Teradata text below goes through
            // prepareSQL.
            statementSQL = EngineSQLUtilsOracle.SELECT_ENGINE_ID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(" SELECT ENG_ENGINE_ID, ENG_ENGINE_NAME FROM FR_ENGINE ORDER BY ENG_ENGINE_ID ");
        }

        logger.debug("getEngineIdBeans about to execute statement: [" + statementSQL + "]");

        // The query has no bind values.
        List<Row> rows = findObjects(statementSQL);

        logger.debug("getEngineIdBeans statement executed OK");

        List<GeneralCodesBean> engineIdBeansList = new LinkedList<GeneralCodesBean>();

        for (Row lpgConfig : rows) {
            // Null rows are skipped, so the list can be shorter than the result.
            if (lpgConfig != null) {
                GeneralCodesBean generalCodesBean = new GeneralCodesBean();
                generalCodesBean.setGeneralCodeId(String.valueOf(lpgConfig.get("ENG_ENGINE_ID")));
                // The description joins id and name with " - ". Engine ENG1 named Main gives "ENG1
                // - Main". A null name is appended as the text "null".
                generalCodesBean.setDescription(String.valueOf((lpgConfig.get("ENG_ENGINE_ID"))) + " - " + (String)lpgConfig.get("ENG_ENGINE_NAME"));
                engineIdBeansList.add(generalCodesBean);
            }            
        }
        logger.debug("getEngineIdBeans <exit>");
        return engineIdBeansList;
    }

    /**
     * Load GeneralCodesBean objects with process Ids. 
     *
     * @return List of GeneralCodesBean objects
     */
    public List<GeneralCodesBean> getProcessIdBeans() {
        // Builds the process choices. Each process id serves as both the code and its description.
        logger.debug("getProcessIdBeans <entry>");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.SELECT_PROCESS_ID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata query selects P_PROCESS_ID twice. Only that one column label is read
            // below.
            statementSQL = prepareSQL(" SELECT P_PROCESS_ID, P_PROCESS_ID FROM FR_PROCESS ORDER BY P_PROCESS_ID ASC ");
        }

        logger.debug("getProcessIdBeans about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);

        logger.debug("getProcessIdBeans statement executed OK");

        List<GeneralCodesBean> processIdBeansList = new LinkedList<GeneralCodesBean>();


        for (Row procId : rows) {
            if (procId != null) {
                GeneralCodesBean generalCodesBean = new GeneralCodesBean();
                generalCodesBean.setGeneralCodeId(String.valueOf(procId.get("P_PROCESS_ID")));
                // The description is the bare id, with no name part, unlike the other lookup
                // lists.
                generalCodesBean.setDescription(String.valueOf((procId.get("P_PROCESS_ID"))));
                processIdBeansList.add(generalCodesBean);
            }
        }

        logger.debug("getProcessIdBeans <exit>");
        return processIdBeansList;
    }


    /**
     * Load GeneralCodesBean objects with filter set ids values. 
     *
     * @return List of GeneralCodesBean objects
     */
    public List<GeneralCodesBean> getFilterSetIdBeans() {

        // Builds the filter set choices from numeric ids and their names.
        logger.debug("getFilterSetIdBeans <entry>");
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.SELECT_FILTER_SET_ID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(" SELECT EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME FROM FR_ENGINE_FILTER_SET ORDER BY EFS_FILTER_SET_ID ASC ");
        }

        logger.debug("getFilterSetIdBeans about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);

        logger.debug("getFilterSetIdBeans statement executed OK");

        List<GeneralCodesBean> processIdBeansList = new LinkedList<GeneralCodesBean>();


        // Null rows are skipped; each remaining row yields one bean.
        for (Row filterSetId : rows) {
            if (filterSetId != null) {
                GeneralCodesBean generalCodesBean = new GeneralCodesBean();
                // The BigDecimal id is converted to text with getLongString, so code and
                // description carry the same id text.
                generalCodesBean.setGeneralCodeId(getLongString((BigDecimal)filterSetId.get("EFS_FILTER_SET_ID")));
                // Built as "id - name". Filter set 7 named Daily gives "7 - Daily".
                generalCodesBean.setDescription(getLongString((BigDecimal)filterSetId.get("EFS_FILTER_SET_ID")) + " - " + (String)(filterSetId.get("EFS_FILTER_SET_NAME")));
                processIdBeansList.add(generalCodesBean);
            }
        }

        logger.debug("getFilterSetIdBeans <exit>");
        return processIdBeansList;


    }


    /**
     * Load GeneralCodesBean objects with parameter set ids values. 
     *
     * @return List of GeneralCodesBean objects
     */
    public List<GeneralCodesBean> getParameterSetIdBeans() {
        // Builds the parameter set choices in the same shape as the filter set list.
        logger.debug("getParametrSetIdBeans <entry>");

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.SELECT_PARAMETER_SET_ID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(" SELECT EPS_PARAMETER_SET_ID, EPS_PARAMETER_SET_NAME FROM FR_ENGINE_PARAMETER_SET ORDER BY EPS_PARAMETER_SET_ID ASC ");
        }

        logger.debug("getParametrSetIdBeans about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);


        logger.debug("getParametrSetIdBeans statement executed OK");
        List<GeneralCodesBean> parameterIdBeansList = new LinkedList<GeneralCodesBean>();


        for (Row parameterSetId : rows) {
            if (parameterSetId != null) {
                GeneralCodesBean generalCodesBean = new GeneralCodesBean();
                generalCodesBean.setGeneralCodeId(getLongString((BigDecimal)parameterSetId.get("EPS_PARAMETER_SET_ID")));
                // "id - name", for example "3 - Default". A null name appears as "null".
                generalCodesBean.setDescription(getLongString((BigDecimal)parameterSetId.get("EPS_PARAMETER_SET_ID")) + " - " + (String)(parameterSetId.get("EPS_PARAMETER_SET_NAME")));
                parameterIdBeansList.add(generalCodesBean);
            }
        }

        logger.debug("getParametrSetIdBeans <exit>");
        return parameterIdBeansList;            
    }

    /**
     * Check to see whether the Engine Run Control item is unique
     *
     * @param engineRunControlDO EngineRunControlDO
     * @return true if unique otherwise false
     * @throws ParseException Unable to format String to a Date
     */
    public boolean checkEngineRunControlUnique(EngineRunControlDO engineRunControlDO) throws ParseException {
        // Checks that the record would not duplicate an existing one. It returns true only when
        // the check query returns no rows.
        logger.debug("checkEngineRunControlUnique <entry>");

        // Defaults to false, so any returned row marks the record as a duplicate.
        boolean isUnique = false;
        Object[] parameters = null;

        String statementSQL = "";


        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Records the dialect once, so the constant chosen below comes from the matching SQL
            // class.
            boolean oracle = DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE;


            // The engine id "SLR_ADB" selects a separate check that also compares filter and
            // parameter sets. The engine id must be non-null here, or equals throws.
            if (!(engineRunControlDO.getEngineId().equals("SLR_ADB"))) {
                statementSQL = prepareSQL(oracle ? EngineSQLUtilsOracle.CHECK_UNIQUE_ENGINE_RUN_CONTROL : EngineSQLUtilsTeradata.CHECK_UNIQUE_ENGINE_RUN_CONTROL);
                // Twelve values: engine, process, date from, date to, and the two dates again,
                // with that group of six given twice. The order must follow the placeholders of
                // CHECK_UNIQUE_ENGINE_RUN_CONTROL.
                parameters = new Object[] { engineRunControlDO.getEngineId(), engineRunControlDO.getProcessId(), engineRunControlDO.getDateFrom(), engineRunControlDO.getDateTo(),
                        engineRunControlDO.getDateFrom(), engineRunControlDO.getDateTo(),
                        engineRunControlDO.getEngineId(), engineRunControlDO.getProcessId(), engineRunControlDO.getDateFrom(), engineRunControlDO.getDateTo(),
                        engineRunControlDO.getDateFrom(),engineRunControlDO.getDateTo()};
            } else {
                statementSQL = prepareSQL(oracle ? EngineSQLUtilsOracle.CHECK_UNIQUE_ENGINE_RUN_CONTROL_ADB : EngineSQLUtilsTeradata.CHECK_UNIQUE_ENGINE_RUN_CONTROL_ADB);
                // Thirteen values: engine, process, both dates, filter set and parameter set; then
                // the run control id; then the first six again. The order must follow the
                // placeholders of the ADB constant.
                parameters = new Object[] { engineRunControlDO.getEngineId(), engineRunControlDO.getProcessId(), engineRunControlDO.getDateFrom(), engineRunControlDO.getDateTo(),engineRunControlDO.getFilterSetId(),engineRunControlDO.getParameterSetId(),
                        engineRunControlDO.getEngineRunControlId(),engineRunControlDO.getEngineId(), engineRunControlDO.getProcessId(), engineRunControlDO.getDateFrom(), engineRunControlDO.getDateTo(),engineRunControlDO.getFilterSetId(),engineRunControlDO.getParameterSetId()};

                               }
        }

        logger.debug("checkEngineRunControlUnique about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters)
                + "]");

        // The same array that was bound is reused below to fill the duplicate message.
        List<Row> rows = findObjects(statementSQL,parameters);


        logger.debug("checkEngineRunControlUnique statement executed OK");

        Row engineIdRow = null;

        if (rows.size() > 0) {
            String offendingId = "";

            // Only the first conflicting row is inspected, to name the clash in the log.
            engineIdRow = rows.get(0);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                    || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // The conflicting record's id is read from a column labelled ID, cast to String.
                offendingId = (String)engineIdRow.get("ID");
            }
            // The message is built from the bind values and is only logged. Callers learn of the
            // clash only through the false result.
            String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
            logger.error(errorMessage + " ID=" + offendingId);
        } else {
            // Reached only when no row conflicts.
            isUnique = true;
        }
        logger.debug("checkEngineRunControlUnique <exit>");
        return isUnique;
    }


    /* authorisation methods */

    /**
     * Insert new record in auth table and auth_ctl table
     *
     * @param engineRunControlDO EngineRunControlDO
     * @param user FDRUser
     * @throws SDRException Unable to execute SQL statement
     */
        @SuppressWarnings("static-access")
        public void addEngineRunControl(EngineRunControlDO engineRunControlDO, FDRUser user) throws SDRException {
        logger.debug("addEngineRunControl <entry>");

        // The status is set on the DO before the insert, so the staged row carries U.
        engineRunControlDO.setAuthStatus("U");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Autocommit is switched off so that both inserts commit or roll back as one unit.
            conn.setAutoCommit(false);


            // On Teradata, write locks on the auth-control table and the auth table are taken
            // inside the transaction before any insert. They hold until commit or rollback.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL FOR WRITE;");
            }

            // insert record into FR_AUTH_ENGINE_RUN_CONTROL table with action INSERT
            long last_seq = addEngineRunControlRecord(conn,engineRunControlDO, user, "I");

            // The generated auth id returned by the insert becomes the auth-control record's row
            // id below.
            logger.debug("addLookup::seqNum::" + last_seq);
            AuthorisationDO authDO = new AuthorisationDO();

            // insert a record for auth control
            authDO.setUserId(user.getUserName());

            // Table and key column tell the auth-control record where the staged row lives.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                    || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_ENGINE_RUN_CONTROL");
                authDO.setPrimaryKeyColumn("ERCA_AUTH_ID");
            }
            // The numeric auth id is stored as text. An auth id of 1043 becomes "1043".
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Insert Record for Engine Run Control.");
            authDO.setAction("I");
            (new AuthorisationDAO()).insertAuthCtlRecord(conn,authDO);


            // The commit comes only after both inserts. A failure before it leaves nothing
            // committed once the rollback below runs.
            conn.commit();

        } catch (SQLException sqle) {
 
            try {
                // Rolls back the partial inserts. If the rollback itself fails, that failure is
                // thrown, and the original SQLException is not reported by this method.
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("addEngineRunControl: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }
            logger.error("addEngineRunControl: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } catch (Exception e) {
            // Other exceptions are logged and wrapped in SDRException. The connection is still
            // closed in finally.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // The connection is closed on every path. An exception thrown by close replaces any
            // exception already on its way out.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle) {
                    logger.error("addEngineRunControl: ", sqle);
                    throw new SDRException("Unable to execute SQL statement", sqle);
                }
            }
        }
        logger.debug("addEngineRunControl <exit>");
    }

    /**
     * Inserts a new record into the Engine run Control Auth table.
     *
     * @param user FDRUser
     * @param engineRunControlDO EngineRunControlDO
     * @param action How the user is carry this restriction out
     * @param conn SQL Connection
     * @return New ERCAuthId
     * @throws java.sql.SQLException Failed database connectivity
     */
    @SuppressWarnings("static-access")
    private long addEngineRunControlRecord(Connection conn,EngineRunControlDO engineRunControlDO, FDRUser user , String action) throws SQLException {
        // Inserts one auth row from the DO and returns its generated auth id. It runs on the
        // caller's connection and leaves commit to the caller.
        logger.debug("addEngineRunControlRecord <entry>");

        Object[] parameters = null;
        List<Object> IDArr = null;
        // Both dialects take the same sixteen values in the same order, so one builder serves them
        // both.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // the same values, in the same order
            parameters = getTeradataParametersForInsert(engineRunControlDO, user, action);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = getTeradataParametersForInsert(engineRunControlDO, user, action);
        }

        logger.debug("addEngineRunControlRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");

        Arrays.asList(parameters);

        // Stays empty for any dialect other than Oracle and Teradata.
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = EngineSQLUtilsOracle.INSERT_AUTH_ENGINE_RUN_CONTROL;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The sixteen columns match the builder's array position by position. Position 10 is
            // the action flag, and position 16 is the run control id.
            statementSQL = prepareSQL("INSERT INTO FR_AUTH_ENGINE_RUN_CONTROL ( "
                    + "ERCA_ENG_ENGINE_ID "
                    + ",ERCA_P_PROCESS_ID "
                    + ",ERCA_P_DATE_FROM "
                    + ",ERCA_P_DATE_TO "
                    + ",ERCA_EFS_FILTER_SET_ID "
                    + ",ERCA_EPS_PARAMETER_SET_ID "
                    + ",ERCA_VALID_FROM "
                    + ",ERCA_VALID_TO "
                    + ",ERCA_ACTIVE "
                    + ",ERCA_INS_UPD_DEL_FLAG "
                    + ",ERCA_DELETE_TIME "
                    + ",ERCA_AUTH_BY "
                    + ",ERCA_AUTH_STATUS "
                    + ",ERCA_INPUT_BY "
                    + ",ERCA_INPUT_TIME\t"
                    + ",ERCA_ENGINE_RUN_CONTROL_ID"
                    + ") VALUES "
                    + "(:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15,:16)");


        }

        logger.debug("addEngineRunControlRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        // Stays 0 if neither dialect branch runs.
        long ID = 0L;

        // On Oracle the new id comes back from saveObjectGetIDs and is converted with longValue.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // the new auth id comes back through the block's last (out) parameter
            ID = saveObjectGetIDs(conn, statementSQL, Arrays.asList(parameters), true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata the insert reads back the generated ERCA_AUTH_ID. The first element of
            // the returned list is converted to long.
            IDArr = insertObjectWithRead(conn,statementSQL,parameters, new String[]{"ERCA_AUTH_ID"});
            ID = ObjectFormatter.getLong(IDArr.get(0));
        }

        logger.debug("addEngineRunControlRecord <exit>");
        return ID;


    }

    /**
     * Update Engine Run Control
     *
     * @param engineRunControlDO EngineRunControlDO
     * @param user FDRUser
     * @throws SDRException Unable to execute SQL statement
     */
    @SuppressWarnings("static-access")
    public void updateEngineRunControl(EngineRunControlDO engineRunControlDO, FDRUser user) throws SDRException {
        // Stages an edit as a U auth row plus an auth-control entry, under the same transaction
        // and locking pattern as addEngineRunControl.
        logger.debug("updateEngineRunControl <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            // Both inserts share this transaction, so a failure in either leaves neither committed
            // after rollback.
            conn.setAutoCommit(false);
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();


            // The same two Teradata write locks as the add path, taken before the insert.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL FOR WRITE;");
            }
            // insert record into FR_AUTH_ENGINE_RUN_CONTROL table with action UPDATE
            long last_seq = addEngineRunControlRecord(conn,engineRunControlDO, user, "U");

            authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                    || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_ENGINE_RUN_CONTROL");
                authDO.setPrimaryKeyColumn("ERCA_AUTH_ID");
            }
            authDO.setTableRowId(String.valueOf(last_seq));
            // The description names the run control id. Id 42 gives "Update Record for Engine Run
            // Control: 42.".
            authDO.setChangeDescription("Update Record for Engine Run Control: " + engineRunControlDO.getEngineRunControlId() + ".");
            authDO.setAction("U");
            (authDAO).insertAuthCtlRecord(conn,authDO);

            // Commits only after the auth-control record is written.
            conn.commit();
        } catch (SQLException sqle) {
            try {
                // If rollback fails, that error is thrown instead of the original one.
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("updateEngineRunControl: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }
            logger.error("updateEngineRunControl: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle) {
                    logger.error("updateEngineRunControl: ", sqle);
                    throw new SDRException("Unable to execute SQL statement", sqle);
                }
            }
        }
        logger.debug("updateEngineRunControl <exit>");
    }

    /**
     * Delete engine run controls
     *
     * @param engineRunControls List of EngineRunControlDO
     * @param user FDRUser
     * @throws SDRException Unable to execute SQL statement
     */
    @SuppressWarnings("static-access")
    public void deleteEngineRunControls(List<EngineRunControlDO> engineRunControls, FDRUser user) throws SDRException {
        // Stages the deletion of every listed record in one transaction. A failure on any item
        // rolls back the whole batch.
        logger.debug("deleteEngineRunControl <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Every D row and auth-control entry for the batch commits together, or not at all.
            conn.setAutoCommit(false);
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // The locks are taken once for the whole batch, before the loop.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL FOR WRITE;");
            }

            // With an empty list nothing is inserted. The transaction still commits, after taking
            // the Teradata locks.
            for(EngineRunControlDO engineRunControlDO : engineRunControls) {
                // Each input DO supplies only its unique id. The full record is reloaded on this
                // connection, so the staged row carries the stored values, not the caller's copy.
                engineRunControlDO = getEngineRunControlByUniqueId(engineRunControlDO.getUniqueId(), conn);
                // The reloaded copy is marked inactive before it is staged. originalActive keeps
                // the stored flag.
                engineRunControlDO.setActive("I");

                // insert record into FR_AUTH_ENGINE_RUN_CONTROL table with action DELETE
                long last_seq = addEngineRunControlRecord( conn,engineRunControlDO, user, "D");

                // A new auth-control object is built for each deleted record.
                authDO = new AuthorisationDO();
                authDO.setUserId(user.getUserName());

                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                        || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    authDO.setTableName("FR_AUTH_ENGINE_RUN_CONTROL");
                    authDO.setPrimaryKeyColumn("ERCA_AUTH_ID");
                }
                // Each auth-control entry points at the auth row just inserted for that record.
                authDO.setTableRowId(String.valueOf(last_seq));
                authDO.setChangeDescription("Delete Record for Engine Run Control: " + engineRunControlDO.getEngineRunControlId() + ".");
                authDO.setAction("D");
                (authDAO).insertAuthCtlRecord(conn,authDO);
            }

            // One commit covers all records in the list.
            conn.commit();
        } catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("deleteEngineRunControl: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }
            logger.error("deleteEngineRunControl: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } catch (Exception e) {
            // Unlike add and update, this path also rolls back on non-SQL failures. An unknown id
            // makes the reload above return null, the next call then throws, and the whole batch
            // is undone.
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("deleteEngineRunControl: ", sqle2);
            }
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle) {
                    logger.error("deleteEngineRunControl: ", sqle);
                    throw new SDRException("Unable to execute SQL statement", sqle);
                }
            }
        }
        logger.debug("deleteEngineRunControl <exit>");
    }

    /**
     * Set up the database specific parameters for use in auth table inserts.
     *
     * @param engineRunControlDO EngineRunControlDO object
     * @param user FDRUser
     * @param action Action being carrier out by user
     * @return Object array of parameters for use in parameterised sql statement
     */
    private Object[] getTeradataParametersForInsert(EngineRunControlDO engineRunControlDO, FDRUser user, String action) {
        // The order is fixed: engine, process, date from, date to, filter set, parameter set,
        // valid from, valid to, active, action, delete time, auth by, auth status, input by, input
        // time, run control id. Both insert statements bind by this position.
        Object[] parameters = {engineRunControlDO.getEngineId(),
                engineRunControlDO.getProcessId(), engineRunControlDO.getDateFrom(),engineRunControlDO.getDateTo(),
                engineRunControlDO.getFilterSetId(), engineRunControlDO.getParameterSetId(), engineRunControlDO.getValidFrom(),
                engineRunControlDO.getValidTo(),engineRunControlDO.getActive(),action,engineRunControlDO.getDeleteTime(),
                engineRunControlDO.getAuthBy(), engineRunControlDO.getAuthStatus(),engineRunControlDO.getInputBy(), engineRunControlDO.getInputTime(),
                engineRunControlDO.getEngineRunControlId()};

        // The action flag sits at index 9, the tenth placeholder.
        return parameters;
    }

}
