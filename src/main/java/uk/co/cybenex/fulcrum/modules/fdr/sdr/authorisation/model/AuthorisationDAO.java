package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.system.model.SystemSimpleDAO;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.AuthorisationFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data access for authorisation control records. Each write picks its SQL and parameter list from
 * the dialect reported by DatabaseDialectUtil. Any dialect other than Oracle or Teradata writes
 * nothing and raises nothing.
 */
public class AuthorisationDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);

    /**
     * AuthorisationDAO
     * <p/>
     * Insert auth control record from the given auth data object
     * 
     * @param  authorisation
     */
    public void insertAuthCtlRecord(AuthorisationDO authorisation) {
        logger.debug("insertAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               authorisation.getAction()};

            saveObject(AuthorisationSQLOracle.INSERT_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

               // This order must match the placeholders of the Teradata statement. The current
               // business date sits sixth, between the change description and the action; the
               // Oracle list carries no date.
               Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               systemSimpleDAO.getCurrentBusinessDate(),
                               authorisation.getAction()};

                saveObject(prepareSQL(AuthorisationSQLTeradata.INSERT_AUTH_CTL_RECORD_SQL), params);
            }
            catch (NumberFormatException e) {
                logger.error("Unexpected error", e);
            }
            catch (SQLException e) {
                logger.error("Unexpected error", e);
            }
        }
        logger.debug("insertAuthCtlRecord <exit>");
    }

    /**
     * AuthorisationDAO
     * <p/>
     * Update auth control record from the given auth data object
     *
     * @param  authorisation
     */
    public void updateAuthCtlRecord(AuthorisationDO authorisation) {
        logger.debug("updateAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){

            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               authorisation.getAction()};

            saveObject(AuthorisationSQLOracle.UPDATE_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

                Object[] params = {authorisation.getUserId(),
                                   authorisation.getTableName(),
                                   authorisation.getPrimaryKeyColumn(),
                                   authorisation.getTableRowId(),
                                   authorisation.getChangeDescription(),
                                   systemSimpleDAO.getCurrentBusinessDate(),
                                   authorisation.getAction()};

                saveObject(prepareSQL(AuthorisationSQLTeradata.UPDATE_AUTH_CTL_RECORD_SQL), params);
            }
            catch (NumberFormatException e) {
                logger.error("Unexpected error", e);
            }
            catch (SQLException e) {
                logger.error("Unexpected error", e);
            }
        }

        logger.debug("updateAuthCtlRecord <exit>");
    }

    /**
     * Same as the overload above, but the statement runs on the supplied connection.
     */
    public void insertAuthCtlRecord(Connection conn, AuthorisationDO authorisation) throws SQLException {

        logger.debug("insertAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               authorisation.getAction()};

            saveObject(conn, AuthorisationSQLOracle.INSERT_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

               Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               systemSimpleDAO.getCurrentBusinessDate(),
                               authorisation.getAction()};

                // SQLException from this branch is caught below, so despite the throws clause only
                // the Oracle branch can let one reach the caller.
                saveObject(conn, prepareSQL(AuthorisationSQLTeradata.INSERT_AUTH_CTL_RECORD_SQL), params);
            }
            catch (NumberFormatException e) {
                logger.error("Unexpected error", e);
            }
            catch (SQLException e) {
                logger.error("Unexpected error", e);
            }
        }


        logger.debug("insertAuthCtlRecord <exit>");
    }

    public void updateAuthCtlRecord(Connection conn, AuthorisationDO authorisation) throws SQLException {

        logger.debug("updateAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){

            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getTableRowId()};

            saveObject(conn, AuthorisationSQLOracle.INSERT_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

                // For this update the business date is bound first, ahead of user id, table name
                // and row id. Keep this order in step with the Teradata update statement.
                Object[] params = {systemSimpleDAO.getCurrentBusinessDate(),
                               authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getTableRowId()};

                saveObject(conn, prepareSQL(AuthorisationSQLTeradata.UPDATE_AUTH_CTL_RECORD_SQL), params);
            }
            catch (NumberFormatException e) {
                logger.error("Unexpected error", e);
            }
            catch (SQLException e) {
                logger.error("Unexpected error", e);
            }
        }

        logger.debug("updateAuthCtlRecord <exit>");
    }


    /**
     * AuthorisationDAO
     * <p/>
     *
     * @param  filter         AuthorisationDO
     * @param  pageOffset     int
     * @param  pageSize       int
     * @throws SDRException   when FDRSystemException is thrown.
     * @return List
     */
    public List<AuthorisationDO> getAuthrorisationsByFilteredCriteria(AuthorisationDO filter, int pageOffset, int pageSize) throws SDRException {

        logger.debug("getAuthrorisationsByFilteredCriteria <entry>");


        List<AuthorisationDO> authorisationsList = new ArrayList<AuthorisationDO>();
        String statement = null;

        try {
            statement = AuthorisationFilteredQueryHelper.getFilteredAuthorisationsSQLStatement(filter);
        } catch (FDRSystemException e) {
            logger.error("Unexpected error", e);
            // Failures while building the filtered query reach the caller as SDRException with the
            // cause attached.
            throw new SDRException("Unexpected error", e);
        }

        logger.debug("getAuthrorisationsByFilteredCriteria about to execute statement: " + statement);

        List<Row> rows = findObjects(statement);
        logger.debug("getAuthrorisationsByFilteredCriteria executed OK");

        AuthorisationDO authorisationDO = null;

        // rowNum counts every row the query returns, including rows later dropped by the
        // table-name check. The page window is therefore measured in query positions, not in
        // positions of the returned list.
        int rowNum = 0;
        if (rows != null) {

            for(Row r : rows) {

                authorisationDO = AuthorisationSQLUtils.populateAuthorisationDataObject(r);

                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                    String changedValuesStatement = this.getChangedValuesStatement(authorisationDO.getTableName());
                    String changedValuesStatementScnd = null;
                    // Before the lookup, change values holds the key bound into the changed-values
                    // statement. A successful lookup replaces it with the looked-up text.
                    String changedValuesStatementID = authorisationDO.getChangeValues();

                    // Changed values are looked up only for rows inside the page window. With
                    // pageOffset 20 and pageSize 10 that is rows 20 to 29. Rows outside the window
                    // are still returned, with change values left as fetched.
                    if (changedValuesStatement != null
                     && authorisationDO.getChangeValues() != null
                     && rowNum >= pageOffset && rowNum < (pageOffset + pageSize)) {

                        if (changedValuesStatement.length() > 0) {

                            // the statement may hold a second select after the separator
                            int index = changedValuesStatement.indexOf("|SELECT_STATIC_DATA_SEPARATOR|");
                            // Text after the separator runs as a second statement with the same
                            // key, and its result is appended to the first one's.
                            if (index > -1) {

                                changedValuesStatementScnd = changedValuesStatement.substring(
                                    index + "|SELECT_STATIC_DATA_SEPARATOR|".length());
                                changedValuesStatement = changedValuesStatement.substring(0, index);
                            }
                        }

                        logger.debug("changedValuesStatement about to execute statement: " + changedValuesStatement);

                        List<Row> rowsChangedValues = findObjects(
                            changedValuesStatement,
                            new Object[] {changedValuesStatementID});

                        // When the lookup returns null, change values keeps the key.
                        if (rowsChangedValues != null) {

                            Row rowChangedValues = rowsChangedValues.get(0);

                            authorisationDO.setChangeValues((String)rowChangedValues.get("CHANGED_VALUES"));
                        }

                        if (changedValuesStatementScnd != null) {

                            logger.debug("changedValuesStatementScnd about to execute statement: " + changedValuesStatementScnd);

                            rowsChangedValues = findObjects(
                                changedValuesStatementScnd,
                                new Object[] {changedValuesStatementID});

                            if (rowsChangedValues != null) {

                                Row rowChangedValues = rowsChangedValues.get(0);

                                authorisationDO.setChangeValues(authorisationDO.getChangeValues() + (String)rowChangedValues.get("CHANGED_VALUES"));
                            }
                        }

                        // A result made only of semicolons, such as ";;;", means no column
                        // changed, so the row is flagged as not different from the original.
                        if (authorisationDO.getChangeValues().replaceAll(";", "").isEmpty()) {
                            authorisationDO.setDifferentFromOriginal(false);
                        }
                    }
                }

                // Only rows passing stringIn are returned, but rowNum still advances for rejected
                // rows.
                if (stringIn(authorisationDO.getTranslatedTableName(), filter.getTableName())) {
                    authorisationsList.add(authorisationDO);
                }
                rowNum = rowNum + 1;
            }
        }

        logger.debug("getAuthrorisationsByFilteredCriteria <exit>");

        return authorisationsList;
    }

}
