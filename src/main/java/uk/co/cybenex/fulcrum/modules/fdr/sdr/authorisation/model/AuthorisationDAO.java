/*
 * Moves pending static-data changes through authorisation. Each pending change sits in an
 * FR_AUTH_* table and has a control row. The first four methods write control rows.
 * getAuthrorisationsByFilteredCriteria lists control rows and, on Teradata, adds an old|~|new
 * summary of each record's changed fields. updateStatuses applies a decision, 'A' to authorise or
 * 'F' to reject, to each chosen change in its own transaction: it copies the pending row into the
 * live table through table-specific helpers and stored procedures, then marks the auth row and the
 * control row. Nearly every step chooses Oracle or Teradata SQL from
 * DatabaseDialectUtil.getDialect(). On Teradata, audit procedures can run once all records are
 * done.
 */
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
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import java.util.Date;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyStructureDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import java.sql.Types;

/**
 * Every database call goes through the inherited GenericDAO helpers: findObjects, saveObject,
 * saveObjects, insertObjectWithRead, callProcGetRets, executeStatement and prepareSQL. Methods
 * that take a Connection run inside the caller's transaction. Methods that take none leave
 * connection handling to GenericDAO. The logger is the only field, so calls share no state apart
 * from it.
 */
public class AuthorisationDAO extends GenericDAO {

    /**
     * Instance logger. Most write paths below log each statement at debug level, with the values
     * they bind, just before running it.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);

    /**
     * AuthorisationDAO
     * <p/>
     * Insert auth control record from the given auth data object
     * 
     * @param  authorisation
     */
    public void insertAuthCtlRecord(AuthorisationDO authorisation) {
        // Writes a control row for a new pending change. getDialect() is tested again in each
        // branch. A dialect that is neither Oracle nor Teradata matches neither branch, so nothing
        // is written and only the entry and exit lines are logged.
        logger.debug("insertAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            // Oracle values, in marker order: user id, table name, primary key column, table row
            // id, change description, action. This path binds no business date, so the Oracle
            // statement has six markers.
            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               authorisation.getAction()};

            // The Oracle constant is passed as it stands. Only the Teradata text below goes
            // through prepareSQL.
            saveObject(AuthorisationSQLOracle.INSERT_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata statement also stores the current business date. It is read from a new
            // SystemSimpleDAO made for this call, inside the try, so a failure to read it is
            // handled by the catches below.
            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

               // The business date sits between the change description and the action, giving
               // seven values. Keep this order in step with the markers of
               // AuthorisationSQLTeradata.INSERT_AUTH_CTL_RECORD_SQL.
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
                // A NumberFormatException or SQLException raised in the try is logged and not
                // rethrown. The method then logs its exit and returns normally, whether or not the
                // row was written.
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
        // Same values as insertAuthCtlRecord, run against the UPDATE_AUTH_CTL_RECORD_SQL constant
        // of each dialect. Which control row changes is decided by the markers of that constant,
        // which take the same six or seven values in the same order as the insert.
        logger.debug("updateAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){

            // Six Oracle values in the same order as the insert: user id, table name, primary key
            // column, row id, description, action.
            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getPrimaryKeyColumn(),
                               authorisation.getTableRowId(),
                               authorisation.getChangeDescription(),
                               authorisation.getAction()};

            saveObject(AuthorisationSQLOracle.UPDATE_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // A new SystemSimpleDAO supplies the business date, as in the insert. A failure here
            // or in the save is caught below and only logged.
            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

                // The business date again comes between the description and the action, for seven
                // values in all.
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
     * Connection-taking form of insertAuthCtlRecord. The insert runs on conn, so it commits or
     * rolls back together with the caller's other writes. The values are the same as in the
     * connection-less form. Only the Oracle branch can pass an SQLException out: on Teradata the
     * same two exceptions are still caught and logged inside.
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

            // Runs on the caller's connection. An SQLException here reaches the caller through the
            // throws clause.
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

                // Teradata insert on the caller's connection. An SQLException from it is caught
                // below and logged, not thrown.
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

    /**
     * Connection-taking form of the control-row update. Its values differ from the connection-less
     * update: Oracle binds three values and Teradata four, with the business date first.
     */
    public void updateAuthCtlRecord(Connection conn, AuthorisationDO authorisation) throws SQLException {

        logger.debug("updateAuthCtlRecord <entry>");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){

            // Oracle binds only user id, table name and table row id, in that order. The statement
            // constant must carry exactly three markers in that order.
            Object[] params = {authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getTableRowId()};

            saveObject(conn, AuthorisationSQLOracle.UPDATE_AUTH_CTL_RECORD_SQL, params);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            SystemSimpleDAO systemSimpleDAO = new SystemSimpleDAO();

            try{

                // Teradata puts the business date first, then the same three values as Oracle.
                // This order is not the one used by the connection-less update.
                Object[] params = {systemSimpleDAO.getCurrentBusinessDate(),
                               authorisation.getUserId(),
                               authorisation.getTableName(),
                               authorisation.getTableRowId()};

                // Failures of the Teradata update are caught and logged below, so the caller's
                // transaction goes on even if the update failed.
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

        // Three steps build the result. The helper turns the filter into SQL and bind values. Each
        // returned row becomes an AuthorisationDO. On Teradata, rows inside the requested page
        // also get their changed-values text. The returned list holds every row that passes the
        // table-name filter, not only the page: pageOffset and pageSize only limit which rows are
        // enriched.
        logger.debug("getAuthrorisationsByFilteredCriteria <entry>");


        List<AuthorisationDO> authorisationsList = new ArrayList<AuthorisationDO>();
        String statement = null;

        try {
            // If the statement cannot be built, the error is logged and rethrown as SDRException,
            // and no query runs.
            statement = AuthorisationFilteredQueryHelper.getFilteredAuthorisationsSQLStatement(filter);
        } catch (FDRSystemException e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }

        logger.debug("getAuthrorisationsByFilteredCriteria about to execute statement: " + statement);

        // Statement and bind values both come from the same filter, so their markers and values
        // match.
        List<Row> rows = findObjects(statement, AuthorisationFilteredQueryHelper.getFilteredAuthorisationsSQLParameters(filter));
        logger.debug("getAuthrorisationsByFilteredCriteria executed OK");

        AuthorisationDO authorisationDO = null;

        // Counts every row read from the query, including rows that the table-name filter drops
        // later. The page window below is therefore measured on the unfiltered result, in query
        // order.
        int rowNum = 0;
        if (rows != null) {

            for(Row r : rows) {

                // The DO's fields come from the row. The change-values field at this point holds
                // the value that the per-table query below takes as its :1.
                authorisationDO = AuthorisationSQLUtils.populateAuthorisationDataObject(r);

                // Changed-values text is built only on Teradata. On Oracle each DO keeps what
                // populateAuthorisationDataObject set.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                    // Returns null when the table has no summary query. The size check and the
                    // rest of the block below are then skipped.
                    String changedValuesStatement = this.getChangedValuesStatement(authorisationDO.getTableName());
                    String changedValuesStatementScnd = null;
                    // Kept in a local because the field it comes from is overwritten below, while
                    // the second query still needs the same bind value.
                    String changedValuesStatementID = authorisationDO.getChangeValues();

                    // The window is half-open. With pageOffset 20 and pageSize 10, rows 20 to 29
                    // are enriched and row 30 is not. A row with a null change-values field is
                    // left as it is.
                    if (changedValuesStatement != null
                     && authorisationDO.getChangeValues() != null
                     && rowNum >= pageOffset && rowNum < (pageOffset + pageSize)) {

                        // An empty statement is not split. The non-empty text is checked for the
                        // separator marker that getChangedValuesStatement puts between two
                        // queries.
                        if (changedValuesStatement.length() > 0) {

                            // the statement may hold a second select after the separator
                            int index = changedValuesStatement.indexOf("|SELECT_STATIC_DATA_SEPARATOR|");
                            if (index > -1) {

                                // If the marker starts at index i, the second query starts at i
                                // plus the marker length and the first ends just before i, so
                                // neither part keeps any marker text.
                                changedValuesStatementScnd = changedValuesStatement.substring(
                                    index + "|SELECT_STATIC_DATA_SEPARATOR|".length());
                                changedValuesStatement = changedValuesStatement.substring(0, index);
                            }
                        }

                        logger.debug("changedValuesStatement about to execute statement: " + changedValuesStatement);

                        // Runs the first query with the saved value as its only bind value. The
                        // first returned row's CHANGED_VALUES column replaces the field.
                        List<Row> rowsChangedValues = findObjects(
                            changedValuesStatement,
                            new Object[] {changedValuesStatementID});

                        // Only the first row of the result is read. Any further rows add nothing
                        // to the text.
                        if (rowsChangedValues != null) {

                            Row rowChangedValues = rowsChangedValues.get(0);

                            authorisationDO.setChangeValues((String)rowChangedValues.get("CHANGED_VALUES"));
                        }

                        // Set only when the marker was found, so tables with a single query skip
                        // this block.
                        if (changedValuesStatementScnd != null) {

                            logger.debug("changedValuesStatementScnd about to execute statement: " + changedValuesStatementScnd);

                            // The second query gets the same bind value. Its text is appended to
                            // the first query's text, so fields from both queries end up in one
                            // ;-separated string.
                            rowsChangedValues = findObjects(
                                changedValuesStatementScnd,
                                new Object[] {changedValuesStatementID});

                            if (rowsChangedValues != null) {

                                Row rowChangedValues = rowsChangedValues.get(0);

                                authorisationDO.setChangeValues(authorisationDO.getChangeValues() + (String)rowChangedValues.get("CHANGED_VALUES"));
                            }
                        }

                        // The per-table queries add a ';' for each field, or for each changed
                        // field. A record with no differences therefore yields only semicolons or
                        // an empty string. For example, ';;;' becomes '' after stripping, and the
                        // record is flagged as not different from the original.
                        if (authorisationDO.getChangeValues().replaceAll(";", "").isEmpty()) {
                            authorisationDO.setDifferentFromOriginal(false);
                        }
                    }
                }

                // The table-name filter runs after enrichment and follows stringIn's wildcard and
                // case rules. An empty or null filter table name keeps every row.
                if (stringIn(authorisationDO.getTranslatedTableName(), filter.getTableName())) {
                    authorisationsList.add(authorisationDO);
                }
                // Incremented whether or not the row was kept, so the window always counts raw
                // query rows.
                rowNum = rowNum + 1;
            }
        }

        logger.debug("getAuthrorisationsByFilteredCriteria <exit>");

        return authorisationsList;
    }


	/*
	 * Returns the SQL that lists the changed values (old|~|new per field) of an
	 * authorisation record held in the given table, or null for an unknown table.
	 */
	private String getChangedValuesStatement(String strTable)
	{
		// Table names are compared with equals, so the match is exact and case-sensitive. Each
		// query reads one auth row by its auth id through the :1 marker and returns one text
		// column named CHANGED_VALUES.
		String statement = null;
		
		if (strTable.equals("FR_AUTH_BOOK"))
		{
			// Book, party legal and party business use shared constants. The caller reads their
			// CHANGED_VALUES column in the same way as the inline queries below.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_BOOK;
		}
		else if (strTable.equals("FR_AUTH_PARTY_LEGAL"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_LEGAL;
		}
		else if (strTable.equals("FR_AUTH_PARTY_BUSINESS"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_BUSINESS;
		}
		else if (strTable.equals("FR_AUTH_INSTR_TYPE"))
		{
			// Each CASE compares the live IT_ value with the pending ITA_ value after COALESCE to
			// '', so NULL and empty text count as equal and add nothing. A difference adds
			// 'key=old|~|new;', with the text NULL for a missing side. Id columns are cast to
			// varchar and trimmed. For example, a name changed from Swap to Swaps adds
			// 'instrument.type.edit.name=Swap|~|Swaps;'. Because of the left join, a new type has
			// no live row and every filled field shows NULL as the old value.
			statement = "SELECT    case COALESCE(IT_IP_PATTERN_ID,'') when COALESCE(ITA_IP_PATTERN_ID,'') then '' else 'instrument.type.edit.pattern='||COALESCE(trim(BOTH FROM (cast(IT_IP_PATTERN_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_IP_PATTERN_ID as varchar(1000)))),'NULL')||';' end " +
			"  ||case COALESCE(IT_PRT_DEF_PRICE_TYPE_ID,'') when COALESCE(ITA_PRT_DEF_PRICE_TYPE_ID,'') then '' else 'instrument.type.edit.price.type='||COALESCE(trim(BOTH FROM (cast(IT_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||';' end " +
			"  ||case COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'') when COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'') then '' else 'instrument.type.edit.class='||COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'NULL')||'|~|'||COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'') when COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'') then '' else 'instrument.type.edit.client.code='||COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_NAME,'') when COALESCE(ITA_INSTR_TYPE_NAME,'') then '' else 'instrument.type.edit.name='||COALESCE(IT_INSTR_TYPE_NAME,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_NAME,'NULL')||';' end " +
			"  ||case COALESCE(IT_VALID_TO_REPORT_FLAG,'') when COALESCE(ITA_VALID_TO_REPORT_FLAG,'') then '' else 'instrument.type.edit.valid.for.report='||COALESCE(IT_VALID_TO_REPORT_FLAG,'NULL')||'|~|'||COALESCE(ITA_VALID_TO_REPORT_FLAG,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'') when COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'') then '' else 'instrument.type.edit.ledger.code='||COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'NULL')||';' end " +
			"  ||case COALESCE(IT_ON_BALANCE_IND,'') when COALESCE(ITA_ON_BALANCE_IND,'') then '' else 'instrument.type.edit.balance.indicator='||COALESCE(IT_ON_BALANCE_IND,'NULL')||'|~|'||COALESCE(ITA_ON_BALANCE_IND,'NULL')||';' end " +
			"  ||case COALESCE(IT_COMPLEXITY_TYPE_ID,'') when COALESCE(ITA_COMPLEXITY_TYPE_ID,'') then '' else 'instrument.type.edit.complexity.type='||COALESCE(IT_COMPLEXITY_TYPE_ID,'NULL')||'|~|'||COALESCE(ITA_COMPLEXITY_TYPE_ID,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT1,'') when COALESCE(ITA_CLIENT_TEXT1,'') then '' else 'instrument.type.edit.client.text.1='||COALESCE(IT_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT1,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT2,'') when COALESCE(ITA_CLIENT_TEXT2,'') then '' else 'instrument.type.edit.client.text.2='||COALESCE(IT_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT2,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT3,'') when COALESCE(ITA_CLIENT_TEXT3,'') then '' else 'instrument.type.edit.client.text.3='||COALESCE(IT_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT3,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT4,'') when COALESCE(ITA_CLIENT_TEXT4,'') then '' else 'instrument.type.edit.client.text.4='||COALESCE(IT_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT4,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT5,'') when COALESCE(ITA_CLIENT_TEXT5,'') then '' else 'instrument.type.edit.client.text.5='||COALESCE(IT_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT5,'NULL')||';' end " +
			"  ||case COALESCE(IT_ACTIVE,'') when COALESCE(ITA_ACTIVE,'') then '' else 'instrument.type.edit.active='||COALESCE(IT_ACTIVE,'NULL')||'|~|'||COALESCE(ITA_ACTIVE,'NULL')||';' end AS changed_values FROM FR_AUTH_INSTR_TYPE FAIT " +
			"  LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT " +
			"  ON FRIT.IT_INSTR_TYPE_ID = FAIT.ITA_INSTR_TYPE_ID " +
			"WHERE FAIT.ITA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT"))
		{
			// The instrument summary is two queries joined by the separator marker. The caller
			// runs both with the same auth id and concatenates their text.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT1 + "|SELECT_STATIC_DATA_SEPARATOR|" 
				+ AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT2;
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
			// Instrument-as-product rows have their own single summary query. updateStatuses
			// treats this table name as FR_AUTH_INSTRUMENT only when it picks tables to lock.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT_AS_PRODUCT;
		}
		else if (strTable.equals("FR_AUTH_INSTR_TYPE_LOOKUP"))
		{
			// Lookup rows are compared with no live row. Each field is written with the literal
			// NULL as the old value and the pending value as the new one, so the text always names
			// all three fields.
			statement = "SELECT " + 
                        "    'Instr Type Id=NULL|~|'||ITLA_IT_INSTR_TYPE_ID||';'|| " +
                        "  'Lookup Id=NULL|~|'||ITLA_LOOKUP_KEY||';'|| " +
                        "   'Source System=NULL|~|'||ITLA_SIL_SYS_INST_CLICODE||';' " +
                        "AS CHANGED_VALUES " +
                        "FROM FR_AUTH_INSTR_TYPE_LOOKUP WHERE ITLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PARTY_BUSINESS_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_BUSINESS_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_PARTY_LEGAL_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_LEGAL_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_BOOK_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_BOOK_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT_LOOKUP"))
		{
			// Joins FR_INSTRUMENT only so that the instrument's client code appears in place of
			// its id. All four fields show NULL as the old value.
			statement = "SELECT " +
			"	 'Instrument Client Code=NULL|~|'||FRI.I_INSTR_CLICODE||';'||  " +
			"	 'Lookup Id=NULL|~|'||ILA_INSTR_LOOKUP_CODE||';'||  " +
			"	 'Alias Type Id=NULL|~|'||ILA_IAT_INST_ALIAS_TYPE_CLICOD||';'||  " +
			"	 'Source System=NULL|~|'||ILA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_INSTRUMENT_LOOKUP " +
			"	 LEFT OUTER JOIN FR_INSTRUMENT FRI " +
			"		 ON FRI.I_INSTRUMENT_ID = ILA_I_INSTR_ID " +
			"	 WHERE ILA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PARTY_IND_CAT"))
		{
			// Industry category rows are shown the same way as lookups: class, category and client
			// code, each with NULL as the old value.
			statement = "SELECT " +
			"	 'party.legal.ind.cat.class.id=NULL|~|'||PIC_IC_CC_CATEGORY_CLASS_ID||';'||  " +
			"	 'party.legal.ind.cat.category.id=NULL|~|'||PIC_IC_CATEGORY_ID||';'||  " +
			"	 'party.legal.ind.cat.ind.cat.client.code=NULL|~|'||PIC_PARTY_IND_CAT_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PARTY_IND_CAT " +
			"	 where PIC_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PERSON_LOOKUP"))
		{
			// Person lookups list person id, lookup key and source system, each with NULL as the
			// old value.
			statement = "SELECT " +
			"	 'Person Id=NULL|~|'||PELA_PE_PERSON_ID||';'||  " +
			"	 'Lookup Key=NULL|~|'||PELA_LOOKUP_KEY||';'||  " +
			"	 'Source System=NULL|~|'||PELA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PERSON_LOOKUP " +
			"	 where PELA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_POSTING_DRIVER"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_POSTING_DRIVER;
		}
		else if (strTable.equals("FR_AUTH_ORG_HIERARCHY_TYPE"))
		{
			// Here the ';' is appended outside each CASE, so every field adds one even when
			// unchanged. An unchanged type yields ';;;;', which the caller strips to empty. The
			// CASE tests the pending OHTA_ value first but writes the live OHT_ value first, so
			// the text still reads old|~|new.
			statement = "SELECT  " +
			"	case COALESCE(OHTA_ORG_HIER_TYPE_NAME,'') " + 
			"	when COALESCE(OHT_ORG_HIER_TYPE_NAME,'') then '' " +  
			"	else  'Name=' ||COALESCE(OHT_ORG_HIER_TYPE_NAME,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_TYPE_NAME,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'') " +  
			"	when COALESCE(OHT_ORG_HIER_CLIENT_CODE,'') then '' " +  
			"	else  'Code=' ||COALESCE(OHT_ORG_HIER_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ACTIVE,'') " +  
			"	when COALESCE(OHT_ACTIVE,'') then '' " +  
			"	else  'Active=' ||COALESCE(OHT_ACTIVE,'NULL') ||'|~|'||COALESCE(OHTA_ACTIVE,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ORG_HIER_CLASS,'') " +  
			"	when COALESCE(OHT_ORG_HIER_CLASS,'') then  '' " +  
			"	else  'Class=' ||COALESCE(OHT_ORG_HIER_CLASS,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLASS,'NULL') end ||';' " +  
			"	AS CHANGED_VALUES " +  
			"	 FROM FR_AUTH_ORG_HIERARCHY_TYPE " +  
			"	LEFT OUTER JOIN FR_ORG_HIERARCHY_TYPE " +   
			"		ON OHTA_ORG_HIER_TYPE_ID = OHT_ORG_HIER_TYPE_ID " +   
			"	WHERE OHTA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENTITY_SCHEMA"))
		{
			// GL entity and GAAP are compared by id but shown by name. FPL and GAAP join from the
			// live row, FPLA and GAAPA from the pending row, so each side shows its own party
			// legal client code and GAAP name. The first four fields put ';' inside the CASE and
			// the active flag puts it outside, so an unchanged schema yields a single ';'.
			statement = "SELECT  " +
					"	case COALESCE(ES_PL_GL_ENTITY,'') " + 
					"	when COALESCE(ESA_PL_GL_ENTITY,'') then '' " +  
					"	else 'entityschema.edit.party.legal='||COALESCE(FPL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(FPLA.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end " +  
					"	||case COALESCE(ES_LEDGER,'') " +  
					"	when COALESCE(ESA_LEDGER,'') then '' " +  
					"	else 'entityschema.edit.leder='||COALESCE(ES_LEDGER,'NULL')||'|~|'||COALESCE(ESA_LEDGER,'NULL')||';' end " +  
					"	||case COALESCE(ES_PS_POSTING_SCHEMA,'') " +  
					"	when COALESCE(ESA_PS_POSTING_SCHEMA,'') then '' " +  
					"	else 'entityschema.edit.posting.schema='||COALESCE(ES_PS_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(ESA_PS_POSTING_SCHEMA,'NULL')||';' end " +  
					"	||case COALESCE(ES_FGA_GAAP,'') " + 
					"	when COALESCE(ESA_FGA_GAAP,'') then '' " +  
					"	else 'entityschema.edit.gaap='||COALESCE(GAAP.FGA_GAAP_NAME,'NULL')||'|~|'||COALESCE(GAAPA.FGA_GAAP_NAME,'NULL')||';' end " +  
					"	||case COALESCE(ES_ACTIVE,'') " + 
					"	when COALESCE(ESA_ACTIVE,'') then '' " +  
					"	else  'entityschema.edit.active=' ||COALESCE(ES_ACTIVE,'NULL') ||'|~|'||COALESCE(ESA_ACTIVE,'NULL') end ||';' " +  
					"	AS changed_values " +  
					" 	FROM FR_AUTH_ENTITY_SCHEMA ESA " +
					" 		LEFT JOIN FR_PARTY_LEGAL FPLA ON " +
					"			ESA.ESA_PL_GL_ENTITY = FPLA.PL_PARTY_LEGAL_ID " +   
					"	LEFT OUTER JOIN FR_ENTITY_SCHEMA ES " +  
					"		ON ES.ES_ENTITY_SCHEMA_ID = ESA.ESA_ENTITY_SCHEMA_ID " + 
					" 		LEFT JOIN FR_PARTY_LEGAL FPL ON " +
					"			ES.ES_PL_GL_ENTITY = FPL.PL_PARTY_LEGAL_ID " +   
					"	LEFT OUTER JOIN FR_GAAP GAAP " +  
					"		ON GAAP.FGA_GAAP_ID = ES.ES_FGA_GAAP " + 
					"	LEFT OUTER JOIN FR_GAAP GAAPA " +  
					"		ON GAAPA.FGA_GAAP_ID = ESA.ESA_FGA_GAAP " + 
					" 	WHERE ESA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_GL_ACCOUNT_ALIAS"))
		{
			// Lists alias code, description and account code with NULL as the old value. The join
			// to the live alias table adds no column to the text.
			statement = "SELECT  " +
			"	 'account.alias.code=NULL|~|'||GLA_ACCOUNT_ALIAS||';'||  " +
			"	 'account.alias.description=NULL|~|'||GLA_ACCOUNT_ALIAS_DESC||';'||  " +
			"	 'account.edit.account.code=NULL|~|'||GLA_GA_ACCOUNT_CODE||';' " +
			"	 AS CHANGED_VALUES " +
			"	  FROM FR_AUTH_GL_ACCOUNT_ALIAS glas " +
			"	   LEFT OUTER JOIN FR_GL_ACCOUNT_ALIAS agla " +
			"		 ON glas.GLA_ACCOUNT_ALIAS = agla.GL_ACCOUNT_ALIAS " +
			"	 WHERE GLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_GL_ACCOUNT"))
		{
			// Every account field adds ';' outside its CASE, and the first field's ';' comes from
			// the separate ||';' line. An unchanged account therefore yields one ';' per compared
			// field, and the caller marks it as not different. Adjustment type and account id are
			// cast to varchar and trimmed before output. The key strings are output text only and
			// do not affect the comparison.
			statement = "SELECT  " +
			"	 case COALESCE(GAA_ACCOUNT_CODE,'') when COALESCE(GA_ACCOUNT_CODE,'') then '' else 'account.edit.account.code='||COALESCE(GA_ACCOUNT_CODE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CODE,'NULL') end " +  
			"	 ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_NAME,'') when COALESCE(GA_ACCOUNT_NAME,'') then '' else 'account.edit.name='||COALESCE(GA_ACCOUNT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_NAME,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_TYPE,'') when COALESCE(GA_ACCOUNT_TYPE,'') then '' else 'account.edit.account.type='||COALESCE(GA_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_TYPE,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EVENT,'') when COALESCE(GA_EVENT,'') then '' else 'account.edit.event='||COALESCE(GA_EVENT,'NULL')||'|~|'||COALESCE(GAA_EVENT,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'') when COALESCE(GA_PROFIT_LOSS_CLITYPE1,'') then '' else 'account.edit.profit.loss.type='||COALESCE(GA_PROFIT_LOSS_CLITYPE1,'NULL')||'|~|'||COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'NULL') end ||';'  " +
			"	 ||case COALESCE(GAA_ACCOUNT_ADJUSTMENT_TYPE,'') when COALESCE(GA_ACCOUNT_ADJUSTMENT_TYPE,'') then '' else 'account.edit.adjustment.type='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_PARENT,'') when COALESCE(GA_ACCOUNT_PARENT,'') then '' else 'account.edit.account.parent='||COALESCE(GA_ACCOUNT_PARENT,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_PARENT,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_ID,'') when COALESCE(GA_ACCOUNT_ID,'') then '' else 'account.edit.account.id='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ID as varchar(1000)))),'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACTIVE,'') when COALESCE(GA_ACTIVE,'') then '' else 'account.edit.active='||COALESCE(GA_ACTIVE,'NULL')||'|~|'||COALESCE(GAA_ACTIVE,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_OWNER,'') when COALESCE(GA_ACCOUNT_OWNER,'') then '' else 'account.edit.owner='||COALESCE(GA_ACCOUNT_OWNER,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_OWNER,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'') when COALESCE(GA_CONTROL_ACCOUNT_FLAG,'') then '' else 'account.edit.control.flag='||COALESCE(GA_CONTROL_ACCOUNT_FLAG,'NULL')||'|~|'||COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_GROUPING,'') when COALESCE(GA_ACCOUNT_GROUPING,'') then '' else 'account.edit.accounting.group='||COALESCE(GA_ACCOUNT_GROUPING,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_GROUPING,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'') when COALESCE(GA_ACCOUNT_REPORTING_TYP1,'') then '' else 'account.edit.reporting.type.1='||COALESCE(GA_ACCOUNT_REPORTING_TYP1,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_CLASS,'') when COALESCE(GA_ACCOUNT_CLASS,'') then '' else 'account.edit.class='||COALESCE(GA_ACCOUNT_CLASS,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CLASS,'NULL') end ||';'  " +
			"	 ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'') when COALESCE(GA_ACCOUNT_REPORTING_TYP2,'') then '' else 'account.edit.reporting.type.2='||COALESCE(GA_ACCOUNT_REPORTING_TYP2,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT1,'') when COALESCE(GA_CLIENT_TEXT1,'') then '' else 'account.edit.client.text.1='||COALESCE(GA_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT2,'') when COALESCE(GA_CLIENT_TEXT2,'') then '' else 'account.edit.client.text.2='||COALESCE(GA_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT3,'') when COALESCE(GA_CLIENT_TEXT3,'') then '' else 'account.edit.client.text.3='||COALESCE(GA_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT4,'') when COALESCE(GA_CLIENT_TEXT4,'') then '' else 'account.edit.client.text.4='||COALESCE(GA_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT5,'') when COALESCE(GA_CLIENT_TEXT5,'') then '' else 'account.edit.client.text.5='||COALESCE(GA_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT6,'') when COALESCE(GA_CLIENT_TEXT6,'') then '' else 'account.edit.client.text.6='||COALESCE(GA_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT6,'NULL') end ||';'  " +   
			"	 ||case COALESCE(GAA_CLIENT_TEXT7,'') when COALESCE(GA_CLIENT_TEXT7,'') then '' else 'account.edit.client.text.7='||COALESCE(GA_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT7,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT8,'')  when COALESCE(GA_CLIENT_TEXT8,'')  then '' else 'account.edit.client.text.8='||COALESCE(GA_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT8,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT9,'')  when COALESCE(GA_CLIENT_TEXT9,'')  then '' else 'account.edit.client.text.9='||COALESCE(GA_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT9,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT10,'') when COALESCE(GA_CLIENT_TEXT10,'') then '' else 'account.edit.client.text.10='||COALESCE(GA_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT10,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_REVALUATION_IND,'') when COALESCE(GA_REVALUATION_IND,'') then '' else 'account.edit.revaluation.flag='||COALESCE(GA_REVALUATION_IND,'NULL')||'|~|'||COALESCE(GAA_REVALUATION_IND,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'') when COALESCE(GA_YEAR_END_CLEARDOWN_IND,'') then '' else 'account.edit.year.end.cleardown='||COALESCE(GA_YEAR_END_CLEARDOWN_IND,'NULL')||'|~|'||COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_1,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_1,'')  then '' else 'account.slr.fak.segment.flag.1='||COALESCE(GA_FAK_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_2,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_2,'')  then '' else 'account.slr.fak.segment.flag.2='||COALESCE(GA_FAK_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_3,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_3,'')  then '' else 'account.slr.fak.segment.flag.3='||COALESCE(GA_FAK_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_4,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_4,'')  then '' else 'account.slr.fak.segment.flag.4='||COALESCE(GA_FAK_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_5,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_5,'')  then '' else 'account.slr.fak.segment.flag.5='||COALESCE(GA_FAK_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_6,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_6,'')  then '' else 'account.slr.fak.segment.flag.6='||COALESCE(GA_FAK_SEGMENT_FLAG_6,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_6,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_7,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_7,'')  then '' else 'account.slr.fak.segment.flag.7='||COALESCE(GA_FAK_SEGMENT_FLAG_7,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_7,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_8,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_8,'')  then '' else 'account.slr.fak.segment.flag.8='||COALESCE(GA_FAK_SEGMENT_FLAG_8,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_8,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_9,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_9,'')  then '' else 'account.slr.fak.segment.flag.9='||COALESCE(GA_FAK_SEGMENT_FLAG_9,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_9,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_10,'') when COALESCE(GA_FAK_SEGMENT_FLAG_10,'') then '' else 'account.slr.fak.segment.flag.10='||COALESCE(GA_FAK_SEGMENT_FLAG_10,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_10,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_1,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_1,'')  then '' else 'account.slr.ebe.segment.flag.1='||COALESCE(GA_EBA_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_2,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_2,'')  then '' else 'account.slr.ebe.segment.flag.2='||COALESCE(GA_EBA_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_3,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_3,'')  then '' else 'account.slr.ebe.segment.flag.3='||COALESCE(GA_EBA_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_4,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_4,'')  then '' else 'account.slr.ebe.segment.flag.4='||COALESCE(GA_EBA_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_5,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_5,'')  then '' else 'account.slr.ebe.segment.flag.5='||COALESCE(GA_EBA_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR1,'')   when COALESCE(GA_CLIENT_INDICATOR1,'')   then '' else 'account.edit.client.indicator.1='||COALESCE(GA_CLIENT_INDICATOR1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR2,'')   when COALESCE(GA_CLIENT_INDICATOR2,'')   then '' else 'account.edit.client.indicator.2='||COALESCE(GA_CLIENT_INDICATOR2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR3,'')   when COALESCE(GA_CLIENT_INDICATOR3,'')   then '' else 'account.edit.client.indicator.3='||COALESCE(GA_CLIENT_INDICATOR3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR4,'')  when COALESCE(GA_CLIENT_INDICATOR4,'')   then '' else 'account.edit.client.indicator.4='||COALESCE(GA_CLIENT_INDICATOR4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR5,'')   when COALESCE(GA_CLIENT_INDICATOR5,'')   then '' else 'account.edit.client.indicator.5='||COALESCE(GA_CLIENT_INDICATOR5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_SHORT_NAME,'') when COALESCE(GA_ACCOUNT_SHORT_NAME,'') then '' else 'account.edit.short.name='||COALESCE(GA_ACCOUNT_SHORT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_SHORT_NAME,'NULL') end ||';' "+
			"	  AS CHANGED_VALUES " +
			"	  FROM FR_AUTH_GL_ACCOUNT 	atgc " +
			"	   LEFT OUTER JOIN FR_GL_ACCOUNT glac " +
			"		ON atgc.GAA_ACCOUNT_CODE = glac.GA_ACCOUNT_CODE " +
			"	WHERE GAA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ACCOUNT_LOOKUP"))
		{
			// Account lookups use a shared constant. Like the inline lookups, it takes the auth id
			// as :1.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ACCOUNT_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_PERSON"))
		{
			// The legal entity is compared by id but shown by client code, taken from PL for the
			// live person and PLA for the pending one. The role id is cast to varchar and trimmed.
			// Every field adds a ';' whether or not it changed.
			statement = "SELECT  " +
				"	   case COALESCE(PE_PERSON_ID,'') when COALESCE( PEA_PERSON_ID,'') then '' else 'person.edit.id='||COALESCE(PE_PERSON_ID,'NULL') ||'|~|'||COALESCE(PEA_PERSON_ID,'NULL') end ||';'  " +
				" 	||case COALESCE(PE_RO_ROLE_ID,'') when COALESCE(PEA_RO_ROLE_ID,'') then '' else 'person.edit.role.id='||COALESCE(trim(BOTH FROM (cast(PE_RO_ROLE_ID as varchar(1000)))),'NULL') ||'|~|'||COALESCE(trim(BOTH FROM (cast(PEA_RO_ROLE_ID as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PL_PARTY_LEGAL_ID,'') when COALESCE( PEA_PL_PARTY_LEGAL_ID,'') then '' else 'person.edit.ipe='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL') ||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_TITLE,'') when COALESCE( PEA_TITLE,'') then '' else 'person.edit.title='||COALESCE(PE_TITLE,'NULL') ||'|~|'||COALESCE(PEA_TITLE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSON_CLIENT_CODE,'') when COALESCE( PEA_PERSON_CLIENT_CODE,'') then '' else 'person.edit.client.code='||COALESCE(PE_PERSON_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(PEA_PERSON_CLIENT_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_FIRST_NAME,'') when COALESCE( PEA_FIRST_NAME,'') then '' else 'person.edit.first.name='||COALESCE(PE_FIRST_NAME,'NULL') ||'|~|'||COALESCE(PEA_FIRST_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_MIDDLE_NAME,'') when COALESCE( PEA_MIDDLE_NAME,'') then '' else 'person.edit.middle.name='||COALESCE(PE_MIDDLE_NAME,'NULL') ||'|~|'||COALESCE(PEA_MIDDLE_NAME,'NULL') end ||';'  " + 
				"	   ||case COALESCE(PE_LAST_NAME,'') when COALESCE( PEA_LAST_NAME,'') then '' else 'person.edit.last.name='||COALESCE(PE_LAST_NAME,'NULL') ||'|~|'||COALESCE(PEA_LAST_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_INITIAL,'') when COALESCE( PEA_INITIAL,'') then '' else 'person.edit.initial='||COALESCE(PE_INITIAL,'NULL') ||'|~|'||COALESCE(PEA_INITIAL,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONAL_MOBILE,'') when COALESCE( PEA_PERSONAL_MOBILE,'') then '' else 'person.edit.personal.mobile='||COALESCE(PE_PERSONAL_MOBILE,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_MOBILE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONNEL_SYSTEM_KEY,'') when COALESCE( PEA_PERSONNEL_SYSTEM_KEY,'') then '' else 'person.edit.personnel.system.key='||COALESCE(PE_PERSONNEL_SYSTEM_KEY,'NULL') ||'|~|'||COALESCE(PEA_PERSONNEL_SYSTEM_KEY,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONAL_BLEEPER,'') when COALESCE( PEA_PERSONAL_BLEEPER,'') then '' else 'person.edit.personal.bleeper='||COALESCE(PE_PERSONAL_BLEEPER,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_BLEEPER,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_DESK_ID,'') when COALESCE( PEA_DESK_ID,'') then '' else 'person.edit.desk.id='||COALESCE(PE_DESK_ID,'NULL') ||'|~|'||COALESCE(PEA_DESK_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_INTERESTS,'') when COALESCE( PEA_INTERESTS,'') then '' else 'person.edit.interests='||COALESCE(PE_INTERESTS,'NULL') ||'|~|'||COALESCE(PEA_INTERESTS,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_LOCATION_ID,'') when COALESCE( PEA_LOCATION_ID,'') then '' else 'person.edit.location.id='||COALESCE(PE_LOCATION_ID,'NULL') ||'|~|'||COALESCE(PEA_LOCATION_ID,'NULL') end ||';'  " + 
				"	   ||case COALESCE(PE_CI_CITY_ID,'') when COALESCE( PEA_CI_CITY_ID,'') then '' else 'person.edit.city.id='||COALESCE(PE_CI_CITY_ID,'NULL') ||'|~|'||COALESCE(PEA_CI_CITY_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_ACTIVE,'') when COALESCE( PEA_ACTIVE,'') then '' else 'person.edit.active='||COALESCE(PE_ACTIVE,'NULL') ||'|~|'||COALESCE(PEA_ACTIVE,'NULL') end ||';'  " +
				"	AS CHANGED_VALUES  " +
				"	FROM FR_AUTH_PERSON " +
				" 	LEFT JOIN FR_PARTY_LEGAL PLA ON " +
				"		PEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID " +  
				"	LEFT OUTER JOIN FR_PERSON " +  
				"		ON PEA_PERSON_ID = PE_PERSON_ID " + 
				" 	LEFT JOIN FR_PARTY_LEGAL PL ON " +
				"		PE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID " +  
				" 	WHERE PEA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INT_ENTITY"))
		{
			// The base currency is compared by id but shown by ISO code: F_C_B joins the live
			// currency and F_C_B_A the pending one. The related legal entity is shown through PL
			// and PLA in the same way. Entity type and client code are cast to varchar and
			// trimmed.
			statement = "SELECT  " +
				"	 case COALESCE(IPE_INTERNAL_ENTITY_ID,'') when COALESCE( IPEA_INTERNAL_ENTITY_ID,'') then '' else 'ipe.edit.id='||COALESCE(IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(IPEA_INTERNAL_ENTITY_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_REPORT_NAME,'') when COALESCE( IPEA_ENTITY_REPORT_NAME,'') then '' else 'ipe.edit.reporting.unit='||COALESCE(IPE_ENTITY_REPORT_NAME,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_REPORT_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_PL_PARTY_LEGAL_ID,'') when COALESCE( IPEA_PL_PARTY_LEGAL_ID,'') then '' else 'ipe.edit.related.legal.entity='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_IPET_ENTITY_TYPE_ID,'') when COALESCE(IPEA_IPET_ENTITY_TYPE_ID,'') then '' else 'ipe.edit.entity.type='||COALESCE(trim(BOTH FROM (cast(IPE_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_CLIENT_CODE,'') when COALESCE(IPEA_ENTITY_CLIENT_CODE,'') then '' else 'ipe.edit.cc='||COALESCE(trim(BOTH FROM (cast(IPE_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_CU_BASE_CURRENCY_ID,'') when COALESCE( IPEA_CU_BASE_CURRENCY_ID,'') then '' else 'ipe.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_LEDGER_CODE,'') when COALESCE( IPEA_ENTITY_LEDGER_CODE,'') then '' else 'ipe.edit.ledger.code='||COALESCE(IPE_ENTITY_LEDGER_CODE,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_LEDGER_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ACTIVE,'') when COALESCE(IPEA_ACTIVE,'') then '' else  'ipe.edit.active=' ||COALESCE(IPE_ACTIVE,'NULL') ||'|~|'||COALESCE(IPEA_ACTIVE,'NULL') end ||';' " +
				"	AS changed_values  " +
				"	FROM FR_AUTH_INT_ENTITY " +
				" 	LEFT OUTER JOIN FR_PARTY_LEGAL PLA " +
				"		ON IPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID " +
				"   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY " +  
				" 		ON IPEA_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID " +
                " 	LEFT OUTER JOIN FR_PARTY_LEGAL PL " +
				"		ON IPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID  "+      
				"  LEFT JOIN FR_CURRENCY F_C_B_A " +
                "    ON IPEA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID " +  
				"  LEFT JOIN FR_CURRENCY F_C_B " +
                "    ON IPE_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID " + 			
				" 	WHERE IPEA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INT_ENTITY_LOOKUP"))
		{
				// Internal entity lookups show the entity's client code from the live entity
				// table, found through the lookup's entity id. Key and source system show NULL as
				// the old value.
				statement = "SELECT  " +
					"	 'ipe.edit.cc=NULL|~|'||IPE_ENTITY_CLIENT_CODE||';'|| " +
					"	 'ipe.xref.lookup.key=NULL|~|'||IPELA_LOOKUP_KEY||';'|| " +
					"	 'ipe.xref.source.system=NULL|~|'||IPELA_SIL_SYS_INST_CLICODE||';'" +
					" AS changed_values " +
					" FROM FR_AUTH_INT_ENTITY_LOOKUP " +
					"   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY " +  
					" 		ON IPELA_IPE_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID " +
					" 	WHERE IPELA_AUTH_ID = :1 ";
				
		}
		else if (strTable.equals("FR_AUTH_CASH_CPN_EVENT"))
		{
			// Cash coupon events, party credit ratings and channels use shared constants with the
			// same :1 auth id.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CASH_CPN_EVENT;
		}
		else if (strTable.equals("FR_AUTH_PARTY_CREDIT_RAT"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_CREDIT_RAT;
		}
		else if (strTable.equals("FR_AUTH_CHANNEL"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CHANNEL;
		}
		else if (strTable.equals("FR_AUTH_DELIVER_ITEM"))
		{
			// The 25 client text fields take their labels from the item type row
			// (DIT_CLIENT_TEXT_NAMEn). That row is joined on the pending item's type id. A change
			// in a field whose label is NULL adds only ';'. The cost goes through a Teradata
			// FORMAT phrase before the cast and trim. The manufacturer is shown by party legal
			// client code from both sides. The text after the separator marker is a second query,
			// appended by the caller.
			statement = "SELECT  " +
				"	case COALESCE(DI_DELIVER_ITEM_ID,'') when COALESCE( DIA_DELIVER_ITEM_ID,'') then '' else 'deliver.item.edit.deliver.item.id='||COALESCE(DI_DELIVER_ITEM_ID,'NULL')||'|~|'||COALESCE(DIA_DELIVER_ITEM_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'') when COALESCE( DIA_DIT_DELIVER_ITEM_TYPE_ID,'') then '' else 'deliver.item.edit.deliver.item.type='||COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'NULL')||'|~|'||COALESCE(DIA_DIT_DELIVER_ITEM_TYPE_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_FOR_FORMAT_ID,'') when COALESCE( DIA_FOR_FORMAT_ID,'') then '' else 'deliver.item.edit.format.id='||COALESCE(DI_FOR_FORMAT_ID,'NULL')||'|~|'||COALESCE(DIA_FOR_FORMAT_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_PRODUCT_CODE,'') when COALESCE( DIA_DELITEM_PRODUCT_CODE,'') then '' else 'deliver.item.edit.product.code='||COALESCE(DI_DELITEM_PRODUCT_CODE,'NULL')||'|~|'||COALESCE(DIA_DELITEM_PRODUCT_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_SHORT_DESC,'') when COALESCE( DIA_DELITEM_SHORT_DESC,'') then '' else 'deliver.item.edit.short.description='||COALESCE(DI_DELITEM_SHORT_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_SHORT_DESC,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_LONG_DESC,'') when COALESCE( DIA_DELITEM_LONG_DESC,'') then '' else 'deliver.item.edit.long.description='||COALESCE(DI_DELITEM_LONG_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_LONG_DESC,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_ACTIVATION_PERIOD,'') when COALESCE(DIA_ACTIVATION_PERIOD,'') then '' else 'deliver.item.edit.activation.period='||COALESCE(trim(BOTH FROM (cast(DI_ACTIVATION_PERIOD as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(DIA_ACTIVATION_PERIOD as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_PL_MANUFACTURER_ID,'') when COALESCE( DIA_PL_MANUFACTURER_ID,'') then '' else 'deliver.item.edit.manufacturer.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_SPECIFICATION,'') when COALESCE( DIA_SPECIFICATION,'') then '' else 'deliver.item.edit.specification='||COALESCE(DI_SPECIFICATION,'NULL')||'|~|'||COALESCE(DIA_SPECIFICATION,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DISCLAIMER,'') when COALESCE( DIA_DISCLAIMER,'') then '' else 'deliver.item.edit.disclaimer='||COALESCE(DI_DISCLAIMER,'NULL')||'|~|'||COALESCE(DIA_DISCLAIMER,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST_ABS_OR_PCT,'') when COALESCE( DIA_COST_ABS_OR_PCT,'') then '' else 'deliver.item.edit.cost.abs.or.pct='||COALESCE(DI_COST_ABS_OR_PCT,'NULL')||'|~|'||COALESCE(DIA_COST_ABS_OR_PCT,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST,'') when COALESCE(DIA_COST,'') then '' else 'deliver.item.edit.cost='||COALESCE(trim(BOTH FROM (cast((DI_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST_AT_PROD_PART_LEVEL,'') when COALESCE( DIA_COST_AT_PROD_PART_LEVEL,'') then '' else 'deliver.item.edit.cost.level='||COALESCE(DI_COST_AT_PROD_PART_LEVEL,'NULL')||'|~|'||COALESCE(DIA_COST_AT_PROD_PART_LEVEL,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_ACTIVE,'') when COALESCE( DIA_ACTIVE,'') then '' else 'deliver.item.edit.active='||COALESCE(DI_ACTIVE,'NULL')||'|~|'||COALESCE(DIA_ACTIVE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE1,'') when COALESCE( DIA_CLIENT_TEXT_VALUE1,'') then '' else case when (DIT_CLIENT_TEXT_NAME1 IS NULL) then '' else DIT_CLIENT_TEXT_NAME1||'='||COALESCE(DI_CLIENT_TEXT_VALUE1,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE1,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE2,'') when COALESCE( DIA_CLIENT_TEXT_VALUE2,'') then '' else case when (DIT_CLIENT_TEXT_NAME2 IS NULL) then '' else DIT_CLIENT_TEXT_NAME2||'='||COALESCE(DI_CLIENT_TEXT_VALUE2,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE2,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE3,'') when COALESCE( DIA_CLIENT_TEXT_VALUE3,'') then '' else case when (DIT_CLIENT_TEXT_NAME3 IS NULL) then '' else DIT_CLIENT_TEXT_NAME3||'='||COALESCE(DI_CLIENT_TEXT_VALUE3,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE3,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE4,'') when COALESCE( DIA_CLIENT_TEXT_VALUE4,'') then '' else case when (DIT_CLIENT_TEXT_NAME4 IS NULL) then '' else DIT_CLIENT_TEXT_NAME4||'='||COALESCE(DI_CLIENT_TEXT_VALUE4,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE4,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE5,'') when COALESCE( DIA_CLIENT_TEXT_VALUE5,'') then '' else case when (DIT_CLIENT_TEXT_NAME5 IS NULL) then '' else DIT_CLIENT_TEXT_NAME5||'='||COALESCE(DI_CLIENT_TEXT_VALUE5,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE5,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE6,'') when COALESCE( DIA_CLIENT_TEXT_VALUE6,'') then '' else case when (DIT_CLIENT_TEXT_NAME6 IS NULL) then '' else DIT_CLIENT_TEXT_NAME6||'='||COALESCE(DI_CLIENT_TEXT_VALUE6,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE6,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE7,'') when COALESCE( DIA_CLIENT_TEXT_VALUE7,'') then '' else case when (DIT_CLIENT_TEXT_NAME7 IS NULL) then '' else DIT_CLIENT_TEXT_NAME7||'='||COALESCE(DI_CLIENT_TEXT_VALUE7,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE7,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE8,'') when COALESCE( DIA_CLIENT_TEXT_VALUE8,'') then '' else case when (DIT_CLIENT_TEXT_NAME8 IS NULL) then '' else DIT_CLIENT_TEXT_NAME8||'='||COALESCE(DI_CLIENT_TEXT_VALUE8,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE8,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE9,'') when COALESCE( DIA_CLIENT_TEXT_VALUE9,'') then '' else case when (DIT_CLIENT_TEXT_NAME9 IS NULL) then '' else DIT_CLIENT_TEXT_NAME9||'='||COALESCE(DI_CLIENT_TEXT_VALUE9,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE9,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE10,'') when COALESCE( DIA_CLIENT_TEXT_VALUE10,'') then '' else case when (DIT_CLIENT_TEXT_NAME10 IS NULL) then '' else DIT_CLIENT_TEXT_NAME10||'='||COALESCE(DI_CLIENT_TEXT_VALUE10,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE10,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE11,'') when COALESCE( DIA_CLIENT_TEXT_VALUE11,'') then '' else case when (DIT_CLIENT_TEXT_NAME11 IS NULL) then '' else DIT_CLIENT_TEXT_NAME11||'='||COALESCE(DI_CLIENT_TEXT_VALUE11,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE11,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE12,'') when COALESCE( DIA_CLIENT_TEXT_VALUE12,'') then '' else case when (DIT_CLIENT_TEXT_NAME12 IS NULL) then '' else DIT_CLIENT_TEXT_NAME12||'='||COALESCE(DI_CLIENT_TEXT_VALUE12,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE12,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE13,'') when COALESCE( DIA_CLIENT_TEXT_VALUE13,'') then '' else case when (DIT_CLIENT_TEXT_NAME13 IS NULL) then '' else DIT_CLIENT_TEXT_NAME13||'='||COALESCE(DI_CLIENT_TEXT_VALUE13,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE13,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE14,'') when COALESCE( DIA_CLIENT_TEXT_VALUE14,'') then '' else case when (DIT_CLIENT_TEXT_NAME14 IS NULL) then '' else DIT_CLIENT_TEXT_NAME14||'='||COALESCE(DI_CLIENT_TEXT_VALUE14,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE14,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE15,'') when COALESCE( DIA_CLIENT_TEXT_VALUE15,'') then '' else case when (DIT_CLIENT_TEXT_NAME15 IS NULL) then '' else DIT_CLIENT_TEXT_NAME15||'='||COALESCE(DI_CLIENT_TEXT_VALUE15,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE15,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE16,'') when COALESCE( DIA_CLIENT_TEXT_VALUE16,'') then '' else case when (DIT_CLIENT_TEXT_NAME16 IS NULL) then '' else DIT_CLIENT_TEXT_NAME16||'='||COALESCE(DI_CLIENT_TEXT_VALUE16,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE16,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE17,'') when COALESCE( DIA_CLIENT_TEXT_VALUE17,'') then '' else case when (DIT_CLIENT_TEXT_NAME17 IS NULL) then '' else DIT_CLIENT_TEXT_NAME17||'='||COALESCE(DI_CLIENT_TEXT_VALUE17,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE17,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE18,'') when COALESCE( DIA_CLIENT_TEXT_VALUE18,'') then '' else case when (DIT_CLIENT_TEXT_NAME18 IS NULL) then '' else DIT_CLIENT_TEXT_NAME18||'='||COALESCE(DI_CLIENT_TEXT_VALUE18,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE18,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE19,'') when COALESCE( DIA_CLIENT_TEXT_VALUE19,'') then '' else case when (DIT_CLIENT_TEXT_NAME19 IS NULL) then '' else DIT_CLIENT_TEXT_NAME19||'='||COALESCE(DI_CLIENT_TEXT_VALUE19,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE19,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE20,'') when COALESCE( DIA_CLIENT_TEXT_VALUE20,'') then '' else case when (DIT_CLIENT_TEXT_NAME20 IS NULL) then '' else DIT_CLIENT_TEXT_NAME20||'='||COALESCE(DI_CLIENT_TEXT_VALUE20,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE20,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE21,'') when COALESCE( DIA_CLIENT_TEXT_VALUE21,'') then '' else case when (DIT_CLIENT_TEXT_NAME21 IS NULL) then '' else DIT_CLIENT_TEXT_NAME21||'='||COALESCE(DI_CLIENT_TEXT_VALUE21,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE21,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE22,'') when COALESCE( DIA_CLIENT_TEXT_VALUE22,'') then '' else case when (DIT_CLIENT_TEXT_NAME22 IS NULL) then '' else DIT_CLIENT_TEXT_NAME22||'='||COALESCE(DI_CLIENT_TEXT_VALUE22,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE22,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE23,'') when COALESCE( DIA_CLIENT_TEXT_VALUE23,'') then '' else case when (DIT_CLIENT_TEXT_NAME23 IS NULL) then '' else DIT_CLIENT_TEXT_NAME23||'='||COALESCE(DI_CLIENT_TEXT_VALUE23,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE23,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE24,'') when COALESCE( DIA_CLIENT_TEXT_VALUE24,'') then '' else case when (DIT_CLIENT_TEXT_NAME24 IS NULL) then '' else DIT_CLIENT_TEXT_NAME24||'='||COALESCE(DI_CLIENT_TEXT_VALUE24,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE24,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE25,'') when COALESCE( DIA_CLIENT_TEXT_VALUE25,'') then '' else case when (DIT_CLIENT_TEXT_NAME25 IS NULL) then '' else DIT_CLIENT_TEXT_NAME25||'='||COALESCE(DI_CLIENT_TEXT_VALUE25,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE25,'NULL') end end ||';'  " +
				"	 AS CHANGED_VALUES   " +
				"	 FROM FR_AUTH_DELIVER_ITEM " +
				" 		 LEFT JOIN FR_PARTY_LEGAL PLA " +
				"		   ON DIA_PL_MANUFACTURER_ID = PLA.PL_PARTY_LEGAL_ID " + 
				"	   LEFT OUTER JOIN FR_DELIVER_ITEM " +   
				"		 ON DIA_DELIVER_ITEM_ID = DI_DELIVER_ITEM_ID " + 
				" 			 LEFT JOIN FR_PARTY_LEGAL PL " +
				"			   ON DI_PL_MANUFACTURER_ID = PL.PL_PARTY_LEGAL_ID " + 
				"		   LEFT OUTER JOIN FR_DELIVER_ITEM_TYPE " +    
                "		   ON DIT_DELIVER_ITEM_TYPE_ID = DIA_DIT_DELIVER_ITEM_TYPE_ID " +  
				" 	WHERE DIA_AUTH_ID = :1 " +
				"|SELECT_STATIC_DATA_SEPARATOR|" +
				AuthorisationSQLTeradata.SELECT_STATIC_DATA_DELIVER_ITEM2;
		}
		else if (strTable.equals("FR_AUTH_CONTRACT"))
		{
			// Contracts are summarised by two shared queries, split at the separator marker in the
			// caller.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CONTRACT1 + "|SELECT_STATIC_DATA_SEPARATOR|" +
					AuthorisationSQLTeradata.SELECT_STATIC_DATA_CONTRACT2;
		}
		else if (strTable.equals("FR_AUTH_DELIVER_ITEM_LOOKUP"))
		{
			// Deliver item lookups list item id, lookup code and source system, each with NULL as
			// the old value.
			statement = "SELECT  " +
			"	 'deliver.item.edit.deliver.item.id=NULL|~|'||DILA_DI_DELIVER_ITEM_ID||';'||  " +
			"	 'deliver.item.xref.lookup.key=NULL|~|'||DILA_LOOKUP_CODE||';'||  " +
			"	 'deliver.item.xref.source.system=NULL|~|'||DILA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_DELIVER_ITEM_LOOKUP " +
			" 	WHERE DILA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PROD_PART_GROUP_LOOKUP"))
		{
			// Product part group lookups list group id, key and source system with NULL as the old
			// value.
			statement = "SELECT  " +
			"	 'product.part.group.edit.product.group.code=NULL|~|'||PPGLA_PPG_PROD_PART_GROUP_ID||';'||  " +
			"	 'product.part.group.xref.lookup.key=NULL|~|'||PPGLA_LOOKUP_KEY||';'||  " +
			"	 'product.part.group.xref.source.system=NULL|~|'||PPGLA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PROD_PART_GROUP_LOOKUP " +
			" 	WHERE PPGLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_FORMAT"))
		{
			// Id, name and active flag of a format. The id is cast to varchar and trimmed for
			// output. The first ';' comes from its own line.
			statement = "SELECT  " +
			"	 case COALESCE(FOR_FORMAT_ID,'') when COALESCE(FORA_FORMAT_ID,'') then '' else 'format.edit.format.id='||COALESCE(trim(BOTH FROM (cast(FOR_FORMAT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FORA_FORMAT_ID as varchar(1000)))),'NULL') end " +  
			"	 ||';'  " +   
			"	 ||case COALESCE(FOR_FORMAT_NAME,'') when COALESCE( FORA_FORMAT_NAME,'') then '' else 'format.edit.format.name='||COALESCE(FOR_FORMAT_NAME,'NULL')||'|~|'||COALESCE(FORA_FORMAT_NAME,'NULL') end ||';'  " +   
			"	 ||case COALESCE(FOR_ACTIVE,'') when COALESCE( FORA_ACTIVE,'') then '' else 'format.edit.format.active='||COALESCE(FOR_ACTIVE,'NULL')||'|~|'||COALESCE(FORA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_FORMAT " +
			"		LEFT OUTER JOIN FR_FORMAT " +
			"			ON FORA_FORMAT_ID = FOR_FORMAT_ID " +  
			" 	WHERE FORA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PRODUCT_PART_GROUP"))
		{
			// Product part group code, name and active flag, compared with the live group of the
			// same id. Each field adds a ';'.
			statement = "SELECT  " +
			"	 case COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_CODE,'') then '' else 'product.part.group.edit.product.group.code='||COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'NULL')||'|~|'||COALESCE(PPGA_PRODUCT_PART_GROUP_CODE,'NULL') end ||';'  " +
			"	   ||case COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_NAME,'') then '' else 'product.part.group.edit.product.group.name='||COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'NULL')||'|~|'||COALESCE(PPGA_PRODUCT_PART_GROUP_NAME,'NULL') end ||';'  " +
			"	   ||case COALESCE(PPG_ACTIVE,'') when COALESCE( PPGA_ACTIVE,'') then '' else 'product.part.group.edit.product.group.active='||COALESCE(PPG_ACTIVE,'NULL')||'|~|'||COALESCE(PPGA_ACTIVE,'NULL') end ||';'  " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PRODUCT_PART_GROUP" +
			"		LEFT OUTER JOIN FR_PRODUCT_PART_GROUP " +
			"			ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID " +  
			" 	WHERE PPGA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_FILTER_SET"))
		{
			// The set ids are compared as text, each formatted with FORMAT '--(12)' and trimmed.
			// They are output as plain varchar casts. Name and active flag follow the usual CASE
			// form.
			statement = "SELECT  " +
			"	 case COALESCE(trim(EFS_FILTER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EFSA_FILTER_SET_ID (FORMAT '--(12)')),'') then '' else 'engine.filter.set.set.id='||COALESCE(trim(BOTH FROM (cast(EFS_FILTER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EFSA_FILTER_SET_ID as varchar(1000)))),'NULL') end " +  
			"	 ||';'  " + 
			"	  ||case COALESCE(EFS_FILTER_SET_NAME,'') when COALESCE( EFSA_FILTER_SET_NAME,'') then '' else 'engine.filter.set.set.name='||COALESCE(EFS_FILTER_SET_NAME,'NULL')||'|~|'||COALESCE(EFSA_FILTER_SET_NAME,'NULL') end ||';'  " +   
			"	  ||case COALESCE(EFS_ACTIVE,'') when COALESCE( EFSA_ACTIVE,'') then '' else 'engine.filter.set.active='||COALESCE(EFS_ACTIVE,'NULL')||'|~|'||COALESCE(EFSA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_ENGINE_FILTER_SET " +
			"		LEFT OUTER JOIN FR_ENGINE_FILTER_SET " +
			"			ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID " +  
			" 	WHERE EFSA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_PARAMETER_SET"))
		{
			// Parameter sets follow the same form as filter sets: the id is compared as formatted
			// text, then the name and the active flag.
			statement = "SELECT  " +
			"	 case COALESCE(trim(EPS_PARAMETER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EPSA_PARAMETER_SET_ID (FORMAT '--(12)')),'') then '' else 'engine.parameter.set.parameter.set.id='||COALESCE(trim(BOTH FROM (cast(EPS_PARAMETER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EPSA_PARAMETER_SET_ID as varchar(1000)))),'NULL') end || "+
			"	 ';' "+
			"	 ||case COALESCE(EPS_PARAMETER_SET_NAME,'') when COALESCE( EPSA_PARAMETER_SET_NAME,'') then '' else 'engine.parameter.set.details.parameter.set.name='||COALESCE(EPS_PARAMETER_SET_NAME,'NULL')||'|~|'||COALESCE(EPSA_PARAMETER_SET_NAME,'NULL') end ||';'  " +   
			"	 ||case COALESCE(EPS_ACTIVE,'') when COALESCE( EPSA_ACTIVE,'') then '' else 'engine.parameter.set.details.parameter.set.active='||COALESCE(EPS_ACTIVE,'NULL')||'|~|'||COALESCE(EPSA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_ENGINE_PARAMETER_SET " +
			"		LEFT OUTER JOIN FR_ENGINE_PARAMETER_SET " +
			"			ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID " +  
			" 	WHERE EPSA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_RUN_CONTROL"))
		{
			// Engine run control and general lookups use shared constants.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ENGINE_RUN_CONTROL;
		}
		else if (strTable.equals("FR_AUTH_GENERAL_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_GENERAL_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_GENERAL_CODES"))
		{
			// Joins the live code on both the code id and the code type id. A pending code whose
			// id exists only under another type finds no live row, so all its old values show
			// NULL.
			statement = "SELECT  " +
			"	 case COALESCE(GC_GENERAL_CODE_ID,'') when COALESCE( GCA_GENERAL_CODE_ID,'') then '' else 'general.code.id='||COALESCE(GC_GENERAL_CODE_ID,'NULL')||'|~|'||COALESCE(GCA_GENERAL_CODE_ID,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_GCT_CODE_TYPE_ID,'') when COALESCE( GCA_GCT_CODE_TYPE_ID,'') then '' else 'general.code.type.id='||COALESCE(GC_GCT_CODE_TYPE_ID,'NULL')||'|~|'||COALESCE(GCA_GCT_CODE_TYPE_ID,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_CODE,'') when COALESCE( GCA_CLIENT_CODE,'') then '' else 'general.code.client.code='||COALESCE(GC_CLIENT_CODE,'NULL')||'|~|'||COALESCE(GCA_CLIENT_CODE,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_DESCRIPTION,'') when COALESCE( GCA_DESCRIPTION,'') then '' else 'general.code.description='||COALESCE(GC_DESCRIPTION,'NULL')||'|~|'||COALESCE(GCA_DESCRIPTION,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT1,'') when COALESCE( GCA_CLIENT_TEXT1,'') then '' else 'general.code.text1='||COALESCE(GC_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT1,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT2,'') when COALESCE( GCA_CLIENT_TEXT2,'') then '' else 'general.code.text2='||COALESCE(GC_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT2,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT3,'') when COALESCE( GCA_CLIENT_TEXT3,'') then '' else 'general.code.text3='||COALESCE(GC_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT3,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT4,'') when COALESCE( GCA_CLIENT_TEXT4,'') then '' else 'general.code.text4='||COALESCE(GC_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT4,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT5,'') when COALESCE( GCA_CLIENT_TEXT5,'') then '' else 'general.code.text5='||COALESCE(GC_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT5,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT6,'') when COALESCE( GCA_CLIENT_TEXT6,'') then '' else 'general.code.text6='||COALESCE(GC_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT6,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT7,'') when COALESCE( GCA_CLIENT_TEXT7,'') then '' else 'general.code.text7='||COALESCE(GC_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT7,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT8,'') when COALESCE( GCA_CLIENT_TEXT8,'') then '' else 'general.code.text8='||COALESCE(GC_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT8,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT9,'') when COALESCE( GCA_CLIENT_TEXT9,'') then '' else 'general.code.text9='||COALESCE(GC_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT9,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT10,'') when COALESCE( GCA_CLIENT_TEXT10,'') then '' else 'general.code.text10='||COALESCE(GC_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT10,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_ACTIVE,'') when COALESCE( GCA_ACTIVE,'') then '' else 'general.code.active='||COALESCE(GC_ACTIVE,'NULL')||'|~|'||COALESCE(GCA_ACTIVE,'NULL') end ||';' "+ 
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_GENERAL_CODES " +
			"	 	LEFT OUTER JOIN FR_GENERAL_CODES  " +
			" 		ON GCA_GENERAL_CODE_ID = GC_GENERAL_CODE_ID " +
			" 	AND GCA_GCT_CODE_TYPE_ID = GC_GCT_CODE_TYPE_ID " +
			" 	WHERE GCA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADJUSTMENT_GROUP"))
		{
		    // Five group columns are compared, then two derived strings. Filter column names are
		    // ranked by name per group, and ranks 1 to 10 are joined with '<br>', so an 11th
		    // filter column would be left out of the text. Labels use ranks 1 to 50 and cover only
		    // columns whose live label differs from the pending one, matched on group id and
		    // column name. For these derived strings a missing side becomes '' rather than NULL.
		    statement = "SELECT " +
			"CASE COALESCE(ADG_TARGET_TABLE,'') WHEN COALESCE(ADGA_TARGET_TABLE,'') THEN '' ELSE 'adjustment.group.table.name='||COALESCE(ADG_TARGET_TABLE,'NULL')||'|~|'||COALESCE(ADGA_TARGET_TABLE,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_GROUP_DESC,'') WHEN COALESCE(ADGA_GROUP_DESC,'') THEN '' ELSE 'adjustment.group.description='||COALESCE(ADG_GROUP_DESC,'NULL')||'|~|'||COALESCE(ADGA_GROUP_DESC,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_GROUP_TYPE,'') WHEN COALESCE(ADGA_GROUP_TYPE,'') THEN '' ELSE 'adjustment.group.type='||COALESCE(ADG_GROUP_TYPE,'NULL')||'|~|'||COALESCE(ADGA_GROUP_TYPE,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_FLAT_HIER_FLAG,'') WHEN COALESCE(ADGA_FLAT_HIER_FLAG,'') THEN '' ELSE 'adjustment.group.structure='||COALESCE(ADG_FLAT_HIER_FLAG,'NULL')||'|~|'||COALESCE(ADGA_FLAT_HIER_FLAG,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_ACTIVE,'') WHEN COALESCE(ADGA_ACTIVE,'') THEN '' ELSE 'adjustment.group.active='||COALESCE(ADG_ACTIVE,'NULL')||'|~|'||COALESCE(ADGA_ACTIVE,'NULL') END" +
			"||';' ||case coalesce(old_filter,'') when  coalesce(new_filter,'') then '' else 'adjustment.group.column.filter='||coalesce(old_filter,'')||'|~|'||coalesce(new_filter,'') end " +
			"||';' ||case coalesce(old_labels,'') when  coalesce(new_labels,'') then '' else 'adjustment.group.column.label='||coalesce(old_labels,'')||'|~|'|| coalesce(new_labels,'') end " +
			"||';' " +
			" AS CHANGED_VALUES " +
			"FROM FR_AUTH_ADJUSTMENT_GROUP " +
			"LEFT OUTER JOIN FR_ADJUSTMENT_GROUP " +
			"    ON (ADGA_GROUP_ID = ADG_GROUP_ID) " +
			"left outer join  " +
			"(select adgca_adga_auth_id " +
			",max(case when rnk = 1 then ColumnName else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) "+ 
			"as new_filter from (select adgca_adga_auth_id " + 
			",adgca_col_name as ColumnName " + 
			",rank() over (partition by adgca_adga_auth_id order by adgca_col_name)  as rnk " + 
			"from fr_auth_adjustment_group_col where ADGCA_IS_FILTER = 'Y') aagc group by 1) s1 on (ADGA_AUTH_ID=s1.adgca_adga_auth_id) " + 
			"left outer join " + 
			"(select adgc_group_id " + 
			",max(case when rnk = 1 then ColumnName else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) " + 
			"as old_filter from " + 
			"(select adgc_group_id " + 
			",adgc_col_name as ColumnName " + 
			",rank() over (partition by adgc_group_id order by adgc_col_name)  as rnk " + 
			"from fr_adjustment_group_col where ADGC_IS_FILTER = 'Y') agc group by 1) s2 on (adg_group_id=s2.adgc_group_id) " + 
			"left outer join " + 
			"(select adgca_adga_auth_id " + 
			",max(case when rnk = 1 then old_label else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 11 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 12 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 13 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 14 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 15 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 16 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 17 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 18 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 19 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 20 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 21 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 22 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 23 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 24 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 25 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 26 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 27 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 28 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 29 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 30 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 31 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 32 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 33 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 34 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 35 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 36 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 37 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 38 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 39 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 40 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 41 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 42 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 43 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 44 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 45 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 46 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 47 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 48 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 49 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 50 then '<br>' || old_label else '' end) as old_labels " + 
			", max(case when rnk = 1 then new_label else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 11 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 12 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 13 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 14 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 15 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 16 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 17 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 18 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 19 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 20 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 21 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 22 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 23 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 24 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 25 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 26 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 27 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 28 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 29 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 30 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 31 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 32 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 33 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 34 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 35 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 36 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 37 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 38 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 39 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 40 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 41 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 42 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 43 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 44 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 45 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 46 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 47 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 48 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 49 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 50 then '<br>' || new_label else '' end) as new_labels from " + 
			"(select adgca_adga_auth_id, " + 
			"adgca_col_name, " + 
			"adgca_col_label new_label, " + 
			"agc.adgc_col_label old_label, " + 
			"rank() over (partition by adgca_adga_auth_id order by adgca_col_name) as rnk " + 
			"from fr_auth_adjustment_group_col aagc " + 
			"left join fr_adjustment_group_col agc " + 
			"on ( aagc.adgca_group_id = agc.ADGC_GROUP_ID " + 
			"and aagc.adgca_col_name = agc.adgc_col_name) " + 
			"where exists  " + 
			"(select  adgc_col_label from fr_adjustment_group_col where ADGC_GROUP_ID = aagc.adgca_group_id and adgc_col_name= aagc.adgca_col_name and adgc_col_label <> aagc.adgca_col_label) " + 
			") t1 group by 1) s3 on (ADGA_AUTH_ID=s3.adgca_adga_auth_id) " +
			"WHERE ADGA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADJUSTMENT_TYPE"))
		{
		    // The group id is trimmed of spaces and then of trailing '.' on both sides before
		    // output, so '12.' shows as 12. Every field is followed by ';' whether or not it
		    // changed, so an unchanged type yields nine semicolons and is marked not different.
		    statement = "SELECT " +
			"CASE COALESCE(ADT_GROUP_ID,'') " +
			"	WHEN COALESCE(ADTA_GROUP_ID,'') " +
			" 	THEN '' " +
			"	ELSE 'adjustment.type.group.id='||COALESCE(TRIM( TRAILING '.' FROM TRIM(ADT_GROUP_ID)),'NULL')||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM(ADTA_GROUP_ID)),'NULL') end " +
			"||';' " +
			"||CASE COALESCE(ADT_TYPE_CODE,'') " +
			"	WHEN COALESCE(ADTA_TYPE_CODE,'') " +
			" 	THEN '' " + 
			"	ELSE 'adjustment.type.code='||COALESCE(ADT_TYPE_CODE,'NULL')||'|~|'||COALESCE(ADTA_TYPE_CODE,'NULL') end " +
			"||';' " +
			"||CASE COALESCE(ADT_TYPE_DESC,'') " +
			"	WHEN COALESCE(ADTA_TYPE_DESC,'') " +
			" 	THEN '' " +
			"	ELSE 'adjustment.type.description='||COALESCE(ADT_TYPE_DESC,'NULL')||'|~|'||COALESCE(ADTA_TYPE_DESC,'NULL') end " +
			"||';'" +
			"||CASE COALESCE(ADT_DOC_ATTACH_FLAG,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_FLAG,'') " +
			" 	then '' " +  	
			"	else 'adjustment.type.doc.attachment='||COALESCE(ADT_DOC_ATTACH_FLAG,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_FLAG,'NULL') end " +
			"||';' " +		
    		"||CASE COALESCE(ADT_DOC_ATTACH_GRANULARITY,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'') " +
			" 	then ''  " +
			"	else 'adjustment.type.doc.attachment.granularity='||COALESCE(ADT_DOC_ATTACH_GRANULARITY,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_DOC_ATTACH_COLUMN,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.doc.attachment.column='||COALESCE(ADT_DOC_ATTACH_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_AMOUNT_COLUMN,'') "+
			"	when COALESCE(ADTA_AMOUNT_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.cloumn.adjustment.amount='||COALESCE(ADT_AMOUNT_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_AMOUNT_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_CURRENCY_COLUMN,'') "+
			"	when COALESCE(ADTA_CURRENCY_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.cloumn.adjustment.currency='||COALESCE(ADT_CURRENCY_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_CURRENCY_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_ACTIVE,'') " + 
			"	when COALESCE(ADTA_ACTIVE,'') " +
			" 	then '' " +
			"	else 'adjustment.type.active='||COALESCE(ADT_ACTIVE,'NULL')||'|~|'||COALESCE(ADTA_ACTIVE,'NULL') end " +
			"||';' " +
			" AS CHANGED_VALUES " +
			"FROM FR_AUTH_ADJUSTMENT_TYPE " +
			"LEFT OUTER JOIN FR_ADJUSTMENT_TYPE " +
			" ON ADTA_TYPE_ID = ADT_TYPE_ID " +
			"WHERE ADTA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADDRESS_LOOKUP"))
		{
			// Address lookups use a shared constant. This is the last table name matched; any
			// other name leaves the statement null.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ADDRESS_LOOKUP;
		}
		
		// prepareSQL runs once on the whole text, separator marker included. The caller splits the
		// prepared text after this call.
		if (statement != null)
			statement = prepareSQL(statement);
		// Null here tells the caller to skip the changed-values step for this row.
		return statement;
	}

	/*
	 * Case-insensitive match of a value against a filter that may start and/or end
	 * with '*' as a wildcard; an empty or null filter matches everything.
	 */
	public static boolean stringIn(String value, String filter)
	{
	    // A null or empty filter matches any value, including null. This check runs before the
	    // null check on value, so stringIn(null, null) is true.
	    if (filter == null || "".equals(filter))
	    {
	        return true;
	    }
	    // A null value fails every non-empty filter.
	    if (value == null)
	    {
	        return false;
	    }
	    // Both sides are lower-cased and trimmed, so ' Book ' and 'BOOK' match. Trimming comes
	    // after the empty test, so a filter of spaces only passes that test, becomes '', and then
	    // matches only values that are blank after trimming.
	    value = value.toLowerCase().trim();
	    filter = filter.toLowerCase().trim();
	    // A '*' at both ends means contains, a leading one only means ends-with, and a trailing
	    // one only means starts-with. Every '*' is removed from the pattern, inner ones included.
	    // With filter '*Auth*' and value 'FR_AUTH_BOOK', the test becomes
	    // 'fr_auth_book'.contains('auth'), which is true.
	    if (filter.startsWith("*"))
	    {
	        if (filter.endsWith("*"))
	        {
	            // A filter of just '*' becomes '' here and matches every non-null value.
	            return value.contains(filter.replace("*", ""));
	        }
	        else
	        {
	            // With '*book' and 'FR_AUTH_BOOK', the test is 'fr_auth_book'.endsWith('book'),
	            // which is true.
	            return value.endsWith(filter.replace("*", ""));
	        }
	    }
	    else if (filter.endsWith("*"))
	    {
	        // With 'fr_auth*', any value starting with fr_auth matches, in any case.
	        return value.startsWith(filter.replace("*", ""));
	    }
	    else
	    {
	        // With no '*' at either end, any inner '*' is still dropped, so filter 'a*c' matches
	        // only the value 'ac'.
	        return value.equals(filter.replace("*", ""));
	    }
	}

    /**
     * Applies one decision, 'A' to authorise or 'F' to reject, to each listed change. Each
     * AuthorisationDO gets its own connection, and each control row read for its change id is
     * committed or rolled back on its own. Ids of adjustment types and groups that could not be
     * authorised are added to the two lists passed in, and notices go into messages. The method
     * returns true when no row reached a success point. An SQLException rolls back the current row
     * and ends the whole call.
     */
    public boolean updateStatuses(String status, List<AuthorisationDO> authList, FDRUser user, ActionMessages messages, List<String> failedAdjTypes, List<String> failedAdjGroups)
            throws SDRException {

        // Set to false when a row commits, and also when an adjustment type or group passes its
        // in-use check. It stays true only if every row was skipped, vetoed, rolled back or
        // already decided.
        boolean allFailed = true;
        // Set when any control row already holds 'A' or 'F'. One warning is added after the loop,
        // however many rows were found.
        boolean someRecordsAlreadyAuthorised = false;
        Connection conn;
        List<Row> rows;

        logger.debug("updateStatuses <entry>");

        String statement = null;
        String sql;
        String newId = null;
        String sourceTabId = null;
        String sourceTabName;
        AuthorisationDO authDO;
        String targetTabName;

        // The list is walked once. Records are handled in list order, and each is finished before
        // the next one starts.
        Iterator<AuthorisationDO> i = authList.iterator();
        // Names of the auth tables that had an authorised row, used after the loop for the
        // Teradata audit procedures. Being a set, each table's procedures run once however many of
        // its rows were authorised.
        Set<String> setOfAuthorizedTables = new HashSet<String>();

        while (i.hasNext()) {
            // Reset for every record because only some branches assign newId, and the generic
            // branch passes it on to the statement builder.
            newId = null;
            authDO = i.next();
            // A new connection per record keeps each record's commit or rollback apart from the
            // others. The outer finally closes it.
            conn = DatabaseUtil.getConnection();
            rows = new LinkedList<Row>();

            try {
                // ***************
                // START - each record is processed in one db transaction
                conn.setAutoCommit(false);

                // The control rows for the change id are read on this record's connection, so
                // reads and writes share one transaction. For any other dialect rows stays empty
                // and the record is passed over.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    rows = findObjects(conn, AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD, new Object[]{
                            authDO.getChangeId()});
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD),
                            new Object[]{authDO.getChangeId()});
                }

                // Every row is handled on its own and ends in a commit, a rollback, a continue, or
                // the break after a failed contract. A rollback reverts only the current row's
                // writes, because earlier rows of the same record have already been committed.
                for (Row r : rows) {

                    if ("A".equals(r.get("SAC_STATUS")) || "F".equals(r.get("SAC_STATUS"))) {
                        // the record has already been authorised or rejected
                        conn.commit();
                        // The already-decided row is neither applied again nor marked again. Only
                        // the flag records that it was seen.
                        someRecordsAlreadyAuthorised = true;
                        continue;
                    } // if

                    // set the table row id
                    sourceTabId = ((BigDecimal) r.get("SAC_AUTH_TABLE_ROW_ID")).toString();

                    // Everything in this block runs only when authorising. A rejection goes
                    // straight to the locks and status updates further down.
                    if (status.equals("A")) {
                        // PR_BEFORE_AUTHORISE can veto the row: its message is already in
                        // messages, and the rollback leaves nothing of this row written.
                        if (!execBeforeAuthProc(sourceTabId, (String) r.get("SAC_AUTH_TABLE_NAME"), conn, messages)) {
                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses record could not be authorised because PR_BEFORE_AUTHORISE returned error");
                            continue;
                        }

                        // On Teradata the control table, the live table and the auth table are
                        // write-locked inside this row's transaction before anything is changed.
                        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui()
                                    + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

                            sourceTabName = (String) r.get("SAC_AUTH_TABLE_NAME");

                            // FR_AUTH_INSTRUMENT_PRODUCT is treated as FR_AUTH_INSTRUMENT for the
                            // TABLES_MAP lookup and for the lock. The statements that follow still
                            // use the table name read from the row.
                            if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
                                sourceTabName = "FR_AUTH_INSTRUMENT";
                            }

                            // TABLES_MAP gives the live table for an auth table. A missing or
                            // empty entry skips only the live-table lock and is logged.
                            targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(sourceTabName);

                            if (targetTabName == null || targetTabName.isEmpty()) {
                                logger.debug("targetTabName is blank for the sourceTabName: " + sourceTabName);
                            } else {
                                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                        + targetTabName + " FOR WRITE;");
                            }

                            if (sourceTabName == null || sourceTabName.isEmpty()) {
                                logger.debug("sourceTabName is blank ");
                            } else {
                                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                        + sourceTabName + " FOR WRITE;");
                            }
                        }

                        // for a structure auth record, delete the old hierarchy structure links
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ORG_NODE_STRUCT_BATCH")) {
                            deleteOldHierStrucLinks(conn, sourceTabId);
                        }

                        // Java's && binds tighter than ||, so this reads: ((party business or
                        // party legal) on Oracle) or book, and in each case only for an insert
                        // ('I'). A Teradata party legal insert gets no id here; its own branch
                        // below reads the id back from the insert.
                        if (((r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_BUSINESS") || r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL"))
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                                || r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_BOOK"))
                                && r.get("SAC_ACTION_TYPE").equals("I")) {
                            // newId is SQL text built by generateId, not a finished value. The
                            // generic branch hands it to the statement builder, and the Oracle
                            // party legal address step evaluates it against DUAL.
                            newId = generateId(conn, (String) r.get("SAC_AUTH_TABLE_NAME"), sourceTabId, user);
                        } // if

                        // The branches below choose a copy method by table. Any table not named
                        // here falls to the final else, which builds a generic insert, update or
                        // delete from the control row.
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PRODUCT_PART_BATCH")) {

                            // delete the old product structure
                            deleteOldProductStructure(conn, sourceTabId);

                            // update the product parts set
                            upsertProductParts(conn, user, sourceTabId, status);

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")
                                && r.get("SAC_ACTION_TYPE").equals("I")
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                            logger.debug("updateStatuses authorise statement: INSERT INTO FR_PARTY_LEGAL ( PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID, PL_TX_TAX_CATEGORY_TYPE_ID, PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_PT_PARTY_TYPE_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_ACTIVE, PL_INPUT_BY, PL_AUTH_BY, PL_AUTH_STATUS, PL_INPUT_TIME, PL_CLIENT_TEXT1, PL_CLIENT_TEXT2, PL_VALID_FROM, PL_CLIENT_TEXT3, PL_CLIENT_TEXT4, PL_VALID_TO, PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, PL_AUD_UPD, PL_CLIENT_TEXT7, PL_CLIENT_TEXT8, PL_DELETE_TIME, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, PL_CO_COUNTRY_OF_RISK_ID, PL_CRED_RATE_CLICODE, PL_GLOBAL_ID, PL_CU_LOCAL_CURRENCY_ID, PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_LEI, PL_ANGLICISED_NAME, PL_STATUS, PL_LEI_REQUEST_DATE, PL_LEI_ASSIGN_DATE, PL_LEI_CERTIFIED_DATE, PL_LEI_UPDATE_DATE, PL_LEI_EXPIRY_DATE) SELECT PLA_CU_BASE_CURRENCY_ID, PLA_SI_SYS_INST_ID, PLA_CO_COUNTRY_INCORP_ID, PLA_DTY_NETTING_DOC_TYPE_ID, PLA_TX_TAX_CATEGORY_TYPE_ID, PLA_CO_COUNTRY_RESID_ID, PLA_FULL_LEGAL_NAME, PLA_PARTY_LEGAL_CLICODE, PLA_HUMAN_SHORT_NAME, PLA_GUARANTOR_LEGAL_ID, PLA_PT_PARTY_TYPE_ID, PLA_MARKET_SECTOR, PLA_LEDGER_CODE, PLA_INT_EXT_FLAG, PLA_FINANCE_CLASSIFICATION1, PLA_FINANCE_CLASSIFICATION2, PLA_GROUP_CLASSIFICATION, PLA_GROUP_SECTOR, PLA_COLLATERALISED, PLA_NETTABLE, PLA_RESIDENT_FLAG, PLA_EQUITY_STOCK_CODE, PLA_DEPOT_POSITION, PLA_STOCK_MARKET_CAP, PLA_ACTIVE, PLA_INPUT_BY, :1, :2, CURRENT_TIMESTAMP, PLA_CLIENT_TEXT1, PLA_CLIENT_TEXT2, PLA_VALID_FROM, PLA_CLIENT_TEXT3, PLA_CLIENT_TEXT4, PLA_VALID_TO, PLA_CLIENT_TEXT5, PLA_CLIENT_TEXT6, :3, PLA_CLIENT_TEXT7, PLA_CLIENT_TEXT8, PLA_DELETE_TIME, PLA_CLIENT_TEXT9, PLA_CLIENT_TEXT10, PLA_CO_COUNTRY_OF_RISK_ID, PLA_CRED_RATE_CLICODE, PLA_GLOBAL_ID, PLA_CU_LOCAL_CURRENCY_ID, PLA_PRIMARY_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN_BACKUP, PLA_LEI, PLA_ANGLICISED_NAME, PLA_STATUS, PLA_LEI_REQUEST_DATE, PLA_LEI_ASSIGN_DATE, PLA_LEI_CERTIFIED_DATE, PLA_LEI_UPDATE_DATE, PLA_LEI_EXPIRY_DATE FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :4 with parameter: "
                                    + status + ", " + user.getUserName() + ", N, " + sourceTabId);

                            // PL_PARTY_LEGAL_ID is not in the column list, so the table supplies
                            // it and insertObjectWithRead returns it; the first returned value is
                            // the new party's id. The values bind in marker order: authoriser,
                            // status, 'N' for PL_AUD_UPD, and the auth id.
                            BigDecimal pl_id = (BigDecimal) insertObjectWithRead(
                                    conn,
                                    prepareSQL("INSERT INTO FR_PARTY_LEGAL ( PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID, PL_TX_TAX_CATEGORY_TYPE_ID, PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_PT_PARTY_TYPE_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_ACTIVE, PL_INPUT_BY, PL_AUTH_BY, PL_AUTH_STATUS, PL_INPUT_TIME, PL_CLIENT_TEXT1, PL_CLIENT_TEXT2, PL_VALID_FROM, PL_CLIENT_TEXT3, PL_CLIENT_TEXT4, PL_VALID_TO, PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, PL_AUD_UPD, PL_CLIENT_TEXT7, PL_CLIENT_TEXT8, PL_DELETE_TIME, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, PL_CO_COUNTRY_OF_RISK_ID, PL_CRED_RATE_CLICODE, PL_GLOBAL_ID, PL_CU_LOCAL_CURRENCY_ID, PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_LEI, PL_ANGLICISED_NAME, PL_STATUS, PL_LEI_REQUEST_DATE, PL_LEI_ASSIGN_DATE, PL_LEI_CERTIFIED_DATE, PL_LEI_UPDATE_DATE, PL_LEI_EXPIRY_DATE) SELECT PLA_CU_BASE_CURRENCY_ID, PLA_SI_SYS_INST_ID, PLA_CO_COUNTRY_INCORP_ID, PLA_DTY_NETTING_DOC_TYPE_ID, PLA_TX_TAX_CATEGORY_TYPE_ID, PLA_CO_COUNTRY_RESID_ID, PLA_FULL_LEGAL_NAME, PLA_PARTY_LEGAL_CLICODE, PLA_HUMAN_SHORT_NAME, PLA_GUARANTOR_LEGAL_ID, PLA_PT_PARTY_TYPE_ID, PLA_MARKET_SECTOR, PLA_LEDGER_CODE, PLA_INT_EXT_FLAG, PLA_FINANCE_CLASSIFICATION1, PLA_FINANCE_CLASSIFICATION2, PLA_GROUP_CLASSIFICATION, PLA_GROUP_SECTOR, PLA_COLLATERALISED, PLA_NETTABLE, PLA_RESIDENT_FLAG, PLA_EQUITY_STOCK_CODE, PLA_DEPOT_POSITION, PLA_STOCK_MARKET_CAP, PLA_ACTIVE, PLA_INPUT_BY, :1, :2, CURRENT_TIMESTAMP, PLA_CLIENT_TEXT1, PLA_CLIENT_TEXT2, PLA_VALID_FROM, PLA_CLIENT_TEXT3, PLA_CLIENT_TEXT4, PLA_VALID_TO, PLA_CLIENT_TEXT5, PLA_CLIENT_TEXT6, :3, PLA_CLIENT_TEXT7, PLA_CLIENT_TEXT8, PLA_DELETE_TIME, PLA_CLIENT_TEXT9, PLA_CLIENT_TEXT10, PLA_CO_COUNTRY_OF_RISK_ID, PLA_CRED_RATE_CLICODE, PLA_GLOBAL_ID, PLA_CU_LOCAL_CURRENCY_ID, PLA_PRIMARY_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN_BACKUP, PLA_LEI, PLA_ANGLICISED_NAME, PLA_STATUS, PLA_LEI_REQUEST_DATE, PLA_LEI_ASSIGN_DATE, PLA_LEI_CERTIFIED_DATE, PLA_LEI_UPDATE_DATE, PLA_LEI_EXPIRY_DATE FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :4"),
                                    new Object[]{user.getUserName(), status, "N", sourceTabId}, new String[]{"PL_PARTY_LEGAL_ID"}).get(0);
                            logger.debug("updateStatuses authorise statement: call PR_PARTY_LEGAL_LOOKUP()");
                            // PR_PARTY_LEGAL_LOOKUP takes no arguments. It runs after the party
                            // insert and before the address insert, inside the same transaction.
                            saveObjects(conn, "call PR_PARTY_LEGAL_LOOKUP()", null);
                            logger.debug("updateStatuses authorise statement: INSERT INTO FR_ADDRESS ( AD_CI_CITY_ID, AD_BD_BANK_ID, AD_PBU_PARTY_BUSINESS_ID, AD_PL_PARTY_LEGAL_ID, AD_ADDRESS_CLICODE, AD_AT_ADDRESS_TYPE_ID, AD_ADDRESS_LINE1, AD_ADDRESS_LINE2, AD_ADDRESS_LINE3, AD_ADDRESS_LINE4, AD_ADDRESS_LINE5, AD_POSTCODE, AD_MAIN_PHONE, AD_MAIN_FAX, AD_MAIN_EMAIL, AD_WWW_URL, AD_NOTES_TEXT, AD_ACTIVE, AD_INPUT_BY, AD_AUTH_BY, AD_AUTH_STATUS, AD_INPUT_TIME, AD_VALID_FROM, AD_VALID_TO, AD_DELETE_TIME, AD_AUD_UPD) SELECT ADA_CI_CITY_ID, :1, :2, :3, ADA_ADDRESS_CLICODE, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, :4, :5, CURRENT_TIMESTAMP, ADA_VALID_FROM, ADA_VALID_TO, ADA_DELETE_TIME, :6 FROM FR_AUTH_ADDRESS WHERE ADA_PARENT_AUTH_ID = :7 with parameter: null, null, " + getLongString(pl_id) + ", " + user.getUserName() + ", " + status + ", N, " + sourceTabId);
                            // Copies the party's pending addresses, found through
                            // ADA_PARENT_AUTH_ID. Bank id and party business id are bound as NULL,
                            // and the party id comes from the insert above. AD_AUD_UPD gets 'N'.
                            saveObject(conn, prepareSQL("INSERT INTO FR_ADDRESS ( AD_CI_CITY_ID, AD_BD_BANK_ID, AD_PBU_PARTY_BUSINESS_ID, AD_PL_PARTY_LEGAL_ID, AD_ADDRESS_CLICODE, AD_AT_ADDRESS_TYPE_ID, AD_ADDRESS_LINE1, AD_ADDRESS_LINE2, AD_ADDRESS_LINE3, AD_ADDRESS_LINE4, AD_ADDRESS_LINE5, AD_POSTCODE, AD_MAIN_PHONE, AD_MAIN_FAX, AD_MAIN_EMAIL, AD_WWW_URL, AD_NOTES_TEXT, AD_ACTIVE, AD_INPUT_BY, AD_AUTH_BY, AD_AUTH_STATUS, AD_INPUT_TIME, AD_VALID_FROM, AD_VALID_TO, AD_DELETE_TIME, AD_AUD_UPD) SELECT ADA_CI_CITY_ID, :1, :2, :3, ADA_ADDRESS_CLICODE, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, :4, :5, CURRENT_TIMESTAMP, ADA_VALID_FROM, ADA_VALID_TO, ADA_DELETE_TIME, :6 FROM FR_AUTH_ADDRESS WHERE ADA_PARENT_AUTH_ID = :7"), new Object[]{null, null,
                                    pl_id, user.getUserName(), status, "N", sourceTabId});
                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PRODUCT_PART_GROUP")) {

                            // delete the old product part group and its parts set
                            deleteOldProductPartGroup(conn, status, user.getUserName(), sourceTabId);

                            // update the product part group and its parts set
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                // INSERT ALL reads each joined group and set row once. The row
                                // numbered 1 inserts the group when no live group with that id
                                // exists, and every row that has a set id inserts a set row. The
                                // values are status and user for the group, status and user again
                                // for the sets, then the auth id.
                                sql = "INSERT ALL WHEN (NO = 1 AND PPG_PRODUCT_PART_GROUP_ID IS NULL) THEN INTO FR_PRODUCT_PART_GROUP ( PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME, PPG_AUTH_STATUS, PPG_AUTH_BY, PPG_ACTIVE, PPG_ACTION, PPG_DELETE_TIME, PPG_INPUT_BY, PPG_INPUT_TIME, PPG_VALID_FROM, PPG_VALID_TO ) VALUES ( PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME, :1, :2, PPGA_ACTIVE, PPGA_ACTION, PPGA_DELETE_TIME, PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO ) WHEN (NO >= 1 AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL) THEN INTO FR_PRODUCT_PART_SET ( PPS_PPG_PRODUCT_PART_GROUP_ID, PPS_PP_PRODUCT_PART_ID, PPS_ACTIVE, PPS_AUTH_STATUS, PPS_AUTH_BY, PPS_DELETE_TIME, PPS_INPUT_BY, PPS_INPUT_TIME, PPS_VALID_FROM, PPS_VALID_TO ) VALUES ( PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, :3, :4, PPSA_DELETE_TIME, PPSA_INPUT_BY, PPSA_INPUT_TIME, PPSA_VALID_FROM, PPSA_VALID_TO ) SELECT PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, PPSA_AUTH_BY, PPSA_AUTH_STATUS, PPSA_DELETE_TIME, PPSA_INPUT_BY, PPSA_INPUT_TIME, PPSA_VALID_FROM, PPSA_VALID_TO, PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME, PPGA_ACTIVE, PPGA_ACTION, PPGA_AUTH_BY, PPGA_AUTH_STATUS, PPGA_DELETE_TIME, PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO, PPG_PRODUCT_PART_GROUP_ID, ROWNUM NO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID WHERE PPGA_AUTH_ID = :5 ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                saveObject(conn, sql, new Object[]{status, user.getUserName(), status, user.getUserName(), sourceTabId});
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                // Teradata runs two statements. The group is inserted from one row
                                // (TOP 1) only for an 'I' action, then all pending set rows
                                // follow. Named placeholders are replaced with text below rather
                                // than bound.
                                sql = "INSERT INTO FR_PRODUCT_PART_GROUP ( PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME, PPG_AUTH_STATUS, PPG_AUTH_BY, PPG_ACTIVE, PPG_ACTION, PPG_DELETE_TIME, PPG_INPUT_BY, PPG_INPUT_TIME, PPG_VALID_FROM, PPG_VALID_TO ) SELECT TOP 1 PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME,  :auth_status,  :auth_by, PPGA_ACTIVE, PPGA_ACTION, PPGA_DELETE_TIME, PPGA_INPUT_BY, current_timestamp, PPGA_VALID_FROM, PPGA_VALID_TO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID WHERE PPGA_AUTH_ID = :auth_id  AND PPGA_ACTION = 'I' ;  \nINSERT INTO FR_PRODUCT_PART_SET ( PPS_PPG_PRODUCT_PART_GROUP_ID, PPS_PP_PRODUCT_PART_ID, PPS_ACTIVE, PPS_ACTION, PPS_AUTH_BY, PPS_AUTH_STATUS, PPS_DELETE_TIME, PPS_INPUT_BY, PPS_INPUT_TIME, PPS_VALID_FROM, PPS_VALID_TO ) SELECT PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, PPSA_ACTION,  :auth_by,  :auth_status, PPSA_DELETE_TIME, PPSA_INPUT_BY, current_timestamp, PPSA_VALID_FROM, PPSA_VALID_TO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID WHERE PPGA_AUTH_ID = :auth_id AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL ; ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                // The replacements are made on a copy; sql keeps its placeholders,
                                // as written to the debug log above.
                                String tmpSQL = sql;

                                // quotes in the status and user name are doubled to keep the SQL literals intact
                                tmpSQL = tmpSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpSQL = tmpSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                // sourceTabId is the text of a BigDecimal read from the control
                                // row, so it goes in without quotes.
                                tmpSQL = tmpSQL.replace(":auth_id", sourceTabId);

                                // The whole text, both statements, goes to saveObjects with no
                                // bind values, since every placeholder has been replaced.
                                saveObjects(conn, tmpSQL, null);
                            }

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_GROUP") && !r.get("SAC_ACTION_TYPE").equals("D")) {

                            // Deletes ('D') never reach this branch; they fall to the generic
                            // else. 'I' copies the group and its columns, and any other action is
                            // handled as an update.
                            if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                // insert into the adjustments group table
                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    newId = AdjustmentsDAO.getAdjustmentGroupSequence(); // the new group's id, for the group and its columns
                                    // A single PL/SQL block inserts the group and its columns.
                                    // Markers :1 and :5 both take newId, so the columns point at
                                    // the new group. SYSDATE becomes the auth time.
                                    sql = "BEGIN INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) SELECT :1,ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_TARGET_TABLE,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_FLAT_HIER_FLAG,ADGA_ACTIVE,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_DELETE_TIME,:2,:3,SYSDATE,ADGA_TT_PRIMARY_KEY_COLUMN FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4; INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT :5,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :6; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + newId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + newId + ", " + sourceTabId);

                                    saveObject(conn, sql, new Object[]{newId, user.getUserName(), status, sourceTabId, newId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // Teradata inserts NULL for ADG_GROUP_ID, then reads back the
                                    // id the table holds after the insert; the columns are copied
                                    // under that id.
                                    sql = "INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) SELECT null,ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_TARGET_TABLE,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_FLAT_HIER_FLAG,ADGA_ACTIVE,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_DELETE_TIME,:1,:2,current_timestamp,ADGA_TT_PRIMARY_KEY_COLUMN FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :3 ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId);

                                    List<Object> adjustmentGroupIdList = insertObjectWithRead(
                                            conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId}, new String[]{"ADG_GROUP_ID"});

                                    // ObjectFormatter turns the returned list into BigDecimals.
                                    // The first one is the new group id, passed on as text.
                                    String adjustmentGroupId = ObjectFormatter.getBigDecimal(adjustmentGroupIdList).get(0).toString();

                                    sql = "INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT :1,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :2";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + adjustmentGroupId + ", " + sourceTabId);

                                    // The columns are copied by the pending group's auth id, keyed
                                    // on ADGCA_ADGA_AUTH_ID, and take the new group id as :1.
                                    saveObject(conn, prepareSQL(sql), new Object[]{adjustmentGroupId, sourceTabId});
                                }

                            } else { // UPDATE

                                // The group's live column rows are deleted first and inserted
                                // again from the auth columns in the same transaction, so columns
                                // dropped in the change disappear.
                                deleteOldAdjustmentGroupCol(conn, sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    // The update takes its values from the auth row and finds the
                                    // live group through ADGA_GROUP_ID. The columns are inserted
                                    // under the group id held on each auth column row. Values:
                                    // user, status, then the auth id three times.
                                    sql = "BEGIN UPDATE FR_ADJUSTMENT_GROUP SET (ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_FLAT_HIER_FLAG,ADG_VALID_FROM,ADG_VALID_TO,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_ACTIVE) = (SELECT ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_FLAT_HIER_FLAG,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_INPUT_BY,ADGA_INPUT_TIME,:1,:2,SYSDATE,ADGA_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :3) WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT ADGCA_GROUP_ID,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :5; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObject(conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId, sourceTabId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // Teradata uses UPDATE ... FROM a derived table. The marker
                                    // order here is auth id, user, status, auth id, auth id,
                                    // matching :1 to :5, which differs from the Oracle order.
                                    sql = "UPDATE FR_ADJUSTMENT_GROUP FROM (SELECT ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_FLAT_HIER_FLAG,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1) aag SET ADG_GROUP_TYPE = aag.ADGA_GROUP_TYPE,ADG_GROUP_DESC = aag.ADGA_GROUP_DESC,ADG_FLAT_HIER_FLAG = aag.ADGA_FLAT_HIER_FLAG,ADG_VALID_FROM = aag.ADGA_VALID_FROM,ADG_VALID_TO = aag.ADGA_VALID_TO,ADG_INPUT_BY = aag.ADGA_INPUT_BY,ADG_INPUT_TIME = aag.ADGA_INPUT_TIME,ADG_AUTH_BY = :2,ADG_AUTH_STATUS = :3,ADG_AUTH_TIME = current_timestamp,ADG_ACTIVE = aag.ADGA_ACTIVE WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT ADGCA_GROUP_ID,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :5";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + sourceTabId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId);

                                    // saveObjects runs the update and the insert of this text with
                                    // the five values.
                                    saveObjects(conn, prepareSQL(sql), new Object[]{sourceTabId, user.getUserName(), status, sourceTabId, sourceTabId});
                                }
                            } // else
                        } // else if
                        else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_TYPE") && !r.get("SAC_ACTION_TYPE").equals("D")) { // insert and update only
                            // Same shape as the adjustment group branch: an insert copies the type
                            // and its columns, and any other action replaces the columns and
                            // updates the type.
                            if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    newId = AdjustmentsDAO.getAdjustmentTypeSequence(); // the new type's id, for the type and its columns
                                    // One PL/SQL block; :1 and :5 both take newId, so the copied
                                    // columns belong to the new type.
                                    sql = "BEGIN INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) SELECT :1,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:2,:3,SYSDATE FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4; INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT :5,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :6; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + newId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + newId + ", " + sourceTabId);

                                    saveObject(conn, sql,
                                            new Object[]{newId, user.getUserName(), status, sourceTabId, newId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // ADT_TYPE_ID is inserted as NULL, and the value the table
                                    // holds is read back as ADT_TYPE_ID.
                                    sql = "INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) SELECT null,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:1,:2,current_timestamp FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :3 ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId);

                                    List<Object> adjustmentTypeIdList = insertObjectWithRead(
                                            conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId}, new String[]{"ADT_TYPE_ID"});

                                    // The first returned value, as text, becomes the column rows'
                                    // type id.
                                    String adjustmentTypeId = ObjectFormatter.getBigDecimal(adjustmentTypeIdList).get(0).toString();

                                    sql = "INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT :1,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :2";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + adjustmentTypeId + ", " + sourceTabId);

                                    saveObject(conn, prepareSQL(sql), new Object[]{adjustmentTypeId, sourceTabId});
                                }
                            } // if i
                            else { // UPDATE

                                // As for groups, the old live columns go before the update inserts
                                // the pending ones again.
                                deleteOldAdjustmentTypeCol(conn, sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    // Values: user, status, then the auth id for the copy, for
                                    // finding the live type, and for selecting the columns.
                                    sql = "BEGIN UPDATE FR_ADJUSTMENT_TYPE SET (ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) = (SELECT ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:1,:2,SYSDATE FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :3) WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT ADTCA_TYPE_ID,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :5; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObject(conn, sql, new Object[]{user.getUserName(), status, sourceTabId, sourceTabId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // Teradata order: auth id, user, status, auth id, auth id. The
                                    // two statements run through saveObjects.
                                    sql = "UPDATE FR_ADJUSTMENT_TYPE FROM (SELECT ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1) aat SET ADT_TYPE_DESC = aat.ADTA_TYPE_DESC,ADT_VALID_FROM = aat.ADTA_VALID_FROM,ADT_VALID_TO = aat.ADTA_VALID_TO,ADT_DOC_ATTACH_FLAG = aat.ADTA_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY = aat.ADTA_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN = aat.ADTA_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD = aat.ADTA_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG = aat.ADTA_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN = aat.ADTA_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN = aat.ADTA_CURRENCY_COLUMN,ADT_ACTIVE = aat.ADTA_ACTIVE,ADT_INPUT_BY = aat.ADTA_INPUT_BY,ADT_INPUT_TIME = aat.ADTA_INPUT_TIME,ADT_DELETE_TIME = aat.ADTA_DELETE_TIME,ADT_AUTH_BY = :2,ADT_AUTH_STATUS= :3,ADT_AUTH_TIME = current_timestamp WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT ADTCA_TYPE_ID,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :5";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + sourceTabId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObjects(conn, prepareSQL(sql), new Object[]{sourceTabId, user.getUserName(), status, sourceTabId, sourceTabId});

                                }
                            } // else
                        } // if
                        else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_CONTRACT")) {
                            // authoriseContract returns false when a single-row step finds more
                            // than one row. The break then leaves this record's row loop without a
                            // commit or rollback being called here, and the outer finally closes
                            // the connection.
                            if (!authoriseContract(conn, r, user)) {
                                break;
                            }
                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ENGINE_FILTER_SET")) {
                            if (r.get("SAC_ACTION_TYPE").equals("D") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                // Oracle: the same update of the live set from the auth row
                                saveObject(conn, prepareSQL("UPDATE FR_ENGINE_FILTER_SET SET EFS_AUTH_STATUS = :1, EFS_AUTH_BY = :2, EFS_AUD_UPD = 'N', "
                                        + "(EFS_ACTIVE, EFS_DELETE_TIME, EFS_VALID_TO) = (SELECT EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_VALID_TO "
                                        + "FROM FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :3) WHERE EFS_FILTER_SET_ID = "
                                        + "(SELECT EFSA_FILTER_SET_ID FROM FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :4)"),
                                        new Object[]{status, user.getUserName(), sourceTabId, sourceTabId});
                            } else if (r.get("SAC_ACTION_TYPE").equals("D")) {
                                // A Teradata delete copies only the active flag, delete time and
                                // valid-to onto the live set, plus status, authoriser and AUD_UPD
                                // 'N'. Filters are not touched.
                                sql = "UPDATE FR_ENGINE_FILTER_SET FROM FR_AUTH_ENGINE_FILTER_SET SET EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :auth_status, EFS_AUTH_BY = :auth_by, EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' WHERE EFSA_AUTH_ID = :auth_id AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :auth_id) ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                // Placeholders are swapped for literals on a copy. Status and user
                                // go through toSqlLiteral; the auth id is numeric text and goes in
                                // bare.
                                String tmpFsdSQL = sql;
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_id", sourceTabId);
                                saveObjects(conn, tmpFsdSQL, null);

                            } else {

                                // For inserts and updates, the live set is first brought up to the
                                // auth row, and live filters no longer in the change are deleted.
                                // The filters are then written by dialect.
                                deleteOldEngineFilterSet(conn, status, user.getUserName(), sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    // The Oracle insert or update of set and filters lives in the
                                    // helper. Only the Teradata block below follows for that
                                    // dialect.
                                    insertEngineFilterSetOracle(conn, (String) r.get("SAC_ACTION_TYPE"), status, user.getUserName(), sourceTabId);
                                }
                                // This condition is true only for Teradata; Oracle's statements are
                                // in insertEngineFilterSetOracle.
                                if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
                                        && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                                    // Stays null for an update, where the filters keep their own
                                    // set id.
                                    String filterSetId = null;

                                    // insert the filter set and read back its new id
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        // The LEFT JOIN with EFS_FILTER_SET_ID IS NULL inserts the
                                        // set only when no live set has the auth row's id. TOP 1
                                        // limits it to one row. The value written is read back as
                                        // EFS_FILTER_SET_ID.
                                        sql = "INSERT INTO FR_ENGINE_FILTER_SET ( EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_AUTH_STATUS, EFS_AUTH_BY, EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO ) SELECT TOP 1 EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME,  :auth_status,  :auth_by, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO FROM FR_AUTH_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER_SET ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID WHERE EFSA_AUTH_ID = :auth_id  AND EFS_FILTER_SET_ID IS NULL ; ";

                                        logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                        String tmpFsSQL = sql;
                                        tmpFsSQL = tmpFsSQL.replace(":auth_status", toSqlLiteral(status));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_id", sourceTabId);

                                        // All placeholders are already replaced, so no bind values
                                        // are passed. The read-back column name selects the
                                        // returned value.
                                        List<Object> filterSetIdList = insertObjectWithRead(conn, tmpFsSQL, null,
                                                new String[]{"EFS_FILTER_SET_ID"});

                                        filterSetId = ObjectFormatter.getBigDecimal(filterSetIdList).get(0).toString();

                                    }

                                    sql = "";
                                    // insert or update the filters
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        sql = "INSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by, :auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER LEFT JOIN FR_AUTH_ENGINE_FILTER_SET ON EFSA_AUTH_ID = EFA_EFSA_AUTH_ID WHERE EFSA_AUTH_ID = :auth_id ;";

                                        // Every filter of an inserted set gets the new set id: the
                                        // column name EFA_EFS_FILTER_SET_ID, which occurs once in
                                        // this statement, is replaced by the quoted id. With id 57
                                        // the select list begins '57', EFA_FILTER_ID.
                                        sql = sql.replace("EFA_EFS_FILTER_SET_ID", "'" + filterSetId + "'");

                                    } else {
                                        // For an update, live filters matching a pending one on
                                        // set id and filter id are overwritten, and the rest are
                                        // inserted after a NOT EXISTS test.
                                        // deleteOldEngineFilterSet has already removed live
                                        // filters that are absent from the change.
                                        sql = "update fr_engine_filter from (SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID  = :auth_id ) s1 set EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID, EF_FILTER_NAME = EFA_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID = EFA_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE = EFA_FILTER_VALUE, EF_VALID_FROM = EFA_VALID_FROM, EF_VALID_TO = EFA_VALID_TO , EF_ACTIVE = EFA_ACTIVE, EF_DELETE_TIME = EFA_DELETE_TIME, EF_AUTH_BY = auth_by, EF_AUTH_STATUS = auth_status, EF_INPUT_BY = EFA_INPUT_BY, EF_INPUT_TIME = EFA_INPUT_TIME where \tEF_EFS_FILTER_SET_ID = \tEFA_EFS_FILTER_SET_ID and EF_FILTER_ID = EFA_FILTER_ID;  \nINSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :auth_id and not exists (select EF_FILTER_ID from FR_ENGINE_FILTER where EF_FILTER_ID=EFA_FILTER_ID and EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID);";
                                    }

                                    // The replacements run after the insert or update text has
                                    // been chosen, so both forms get the same literals.
                                    sql = sql.replace(":auth_status", toSqlLiteral(status));
                                    sql = sql.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                    sql = sql.replace(":auth_id", sourceTabId);

                                    logger.debug("updateStatuses authorise statement: " + sql);
                                    // One call runs the filter text, which is one statement for an
                                    // insert and two for an update.
                                    saveObjects(conn, sql, null);

                                }

                            }

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ENGINE_PARAMETER_SET")) {
                            // The Oracle delete of a parameter set copies the same three columns
                            // as the filter-set delete: active flag, delete time and valid-to.
                            if (r.get("SAC_ACTION_TYPE").equals("D") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                // Oracle: the same update of the live parameter set from the auth row
                                saveObject(conn, prepareSQL("UPDATE FR_ENGINE_PARAMETER_SET SET EPS_AUTH_STATUS = :1, EPS_AUTH_BY = :2, EPS_AUD_UPD = 'N', "
                                        + "(EPS_ACTIVE, EPS_DELETE_TIME, EPS_VALID_TO) = (SELECT EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_VALID_TO "
                                        + "FROM FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :3) WHERE EPS_PARAMETER_SET_ID = "
                                        + "(SELECT EPSA_PARAMETER_SET_ID FROM FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :4)"),
                                        new Object[]{status, user.getUserName(), sourceTabId, sourceTabId});
                            } else if (r.get("SAC_ACTION_TYPE").equals("D")) {
                                // A Teradata delete only ends the live set. The parameters are
                                // left as they are.
                                sql = "UPDATE FR_ENGINE_PARAMETER_SET FROM FR_AUTH_ENGINE_PARAMETER_SET SET EPS_ACTIVE = EPSA_ACTIVE, EPS_AUTH_STATUS = :auth_status, EPS_AUTH_BY = :auth_by, EPS_DELETE_TIME = EPSA_DELETE_TIME, EPS_VALID_TO = EPSA_VALID_TO, EPS_AUD_UPD = 'N' WHERE EPSA_AUTH_ID = :auth_id AND EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID AND EPS_PARAMETER_SET_ID  = (SELECT EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :auth_id) ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                String tmpFsdSQL = sql;
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_id", sourceTabId);
                                saveObjects(conn, tmpFsdSQL, null);
                            } else {

                                // Updates the live set from the auth row, then deletes all of its
                                // live parameters, so the insert below writes the full parameter
                                // list again.
                                deleteOldEngineParameterSet(conn, status, user.getUserName(), sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    // Oracle takes the new set id from a sequence inside the
                                    // helper; Teradata reads it back below.
                                    insertEngineParameterSetOracle(conn, (String) r.get("SAC_ACTION_TYPE"), status, user.getUserName(), sourceTabId);
                                }
                                // This condition is true only for Teradata; Oracle's statements are
                                // in insertEngineParameterSetOracle.
                                if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
                                        && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                                    String parameterSetId = null;

                                    // insert the parameter set and read back its new id
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        // Inserts the set only when no live set has the auth row's
                                        // id, then reads back the value written as
                                        // EPS_PARAMETER_SET_ID.
                                        sql = "INSERT INTO FR_ENGINE_PARAMETER_SET ( EPS_PARAMETER_SET_ID, EPS_PARAMETER_SET_NAME, EPS_VALID_FROM, EPS_VALID_TO, EPS_ACTIVE, EPS_DELETE_TIME, EPS_AUTH_STATUS, EPS_AUTH_BY, EPS_INPUT_BY ) SELECT TOP 1 EPSA_PARAMETER_SET_ID, EPSA_PARAMETER_SET_NAME, EPSA_VALID_FROM, EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME,  :auth_status,  :auth_by, EPSA_INPUT_BY FROM FR_AUTH_ENGINE_PARAMETER_SET LEFT JOIN FR_ENGINE_PARAMETER_SET ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID WHERE EPSA_AUTH_ID = :auth_id  AND EPS_PARAMETER_SET_ID IS NULL ; ";

                                        logger.debug("updateStatuses authorise statement: " + sql + " with parameter: "
                                                + status + ", " + user.getUserName() + ", " + sourceTabId);

                                        String tmpFsSQL = sql;
                                        tmpFsSQL = tmpFsSQL.replace(":auth_status", toSqlLiteral(status));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_id", sourceTabId);

                                        List<Object> parameterSetIdList = insertObjectWithRead(conn, tmpFsSQL, null,
                                                new String[]{"EPS_PARAMETER_SET_ID"});

                                        parameterSetId = ObjectFormatter.getBigDecimal(parameterSetIdList).get(0)
                                                .toString();
                                    }

                                    // insert the parameters
                                    sql = "INSERT INTO FR_ENGINE_PARAMETER ( EP_EPS_PARAMETER_SET_ID, EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE, EP_PARAM_VALUE_TYPE, EP_LOCKED, EP_INPUT_BY, EP_VALID_FROM, EP_VALID_TO, EP_ACTIVE, EP_DELETE_TIME, EP_AUTH_BY, EP_AUTH_STATUS, EP_INPUT_TIME ) SELECT EPA_EPS_PARAMETER_SET_ID, EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, EPA_LOCKED, EPA_INPUT_BY, EPA_VALID_FROM, EPA_VALID_TO, EPA_ACTIVE, EPA_DELETE_TIME, :auth_by, :auth_status, EPA_INPUT_TIME FROM FR_AUTH_ENGINE_PARAMETER LEFT JOIN FR_AUTH_ENGINE_PARAMETER_SET ON EPSA_AUTH_ID = EPA_EPSA_AUTH_ID WHERE EPSA_AUTH_ID = :auth_id ;";

                                    // Only a new set needs its id put into the select list. For an
                                    // update each pending parameter keeps its own set id, since
                                    // the old parameters were all deleted.
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {
                                        sql = sql.replace("EPA_EPS_PARAMETER_SET_ID", "'" + parameterSetId + "'");
                                    }
                                    // The literals are placed after the optional id swap. The
                                    // column name and the placeholders do not overlap, so the
                                    // order of the swaps does not change the result.
                                    sql = sql.replace(":auth_status", toSqlLiteral(status));
                                    sql = sql.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                    sql = sql.replace(":auth_id", sourceTabId);
                                    logger.debug("updateStatuses authorise statement: " + sql);
                                    // Inserts every pending parameter of the auth row in one
                                    // statement, with no bind values.
                                    saveObjects(conn, sql, null);

                                }

                            }

                        } else {
                            // Generic path: the statement builder turns the control row into an
                            // insert, update or delete of the live table. newId is passed only
                            // when an id was generated above.
                            logger.debug("updateStatuses about to call save object with newId = " + newId);

                            // prepare sql update statement
                            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(r, user, newId, "");

                            // insert into the main table
                            logger.debug("updateStatuses authorise statement: " + statement);
                            // The built text is complete SQL, so no bind values are passed.
                            saveObject(conn, statement, null);

                            // update the account lookup for an inserted record
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ACCOUNT_LOOKUP") && r.get("SAC_ACTION_TYPE").equals("I")) {
                                updateAuthAccLkp(conn, sourceTabId);
                            }

                            // initiate the absolute volume for GL accounts
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_GL_ACCOUNT")) {
                                initiateAbsoluteVolumeForGLAccounts(conn);
                            }

                            // For Teradata inserts this branch is not reached, because their
                            // addresses were copied above. Here Teradata handles 'U' and 'D', and
                            // Oracle handles every action.
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")) {
                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    // On Oracle the party's addresses: a deletion ends them all; otherwise the
                                    // changed ones are copied and the new ones added (under a new party's id).
                                    Object[] binds = new Object[]{user.getUserName(), status, "N", sourceTabId};
                                    if (r.get("SAC_ACTION_TYPE").equals("D")) {
                                        saveObject(conn, AuthorisationSQLOracle.DEACTIVATE_PARTY_LEGAL_ADDRESSES, binds);
                                    } else {
                                        saveObject(conn, AuthorisationSQLOracle.UPDATE_PARTY_LEGAL_ADDRESSES, binds);
                                        // newId is SQL text from generateId. Selecting it from
                                        // DUAL turns it into the party's actual id. For an update
                                        // newId is null, and the address insert gets NULL as the
                                        // party id.
                                        Object partyId = newId == null ? null
                                                : findObjects(conn, "SELECT " + newId + " AS PL_ID FROM DUAL", null).get(0).get("PL_ID");
                                        // Inserts the party's new addresses with the party id,
                                        // user, status, 'N' and the auth id.
                                        saveObject(conn, AuthorisationSQLOracle.INSERT_PARTY_LEGAL_ADDRESSES,
                                                new Object[]{partyId, user.getUserName(), status, "N", sourceTabId});
                                    }
                                } else if (r.get("SAC_ACTION_TYPE").equals("U")) {
                                    // Two statements. Addresses with an ADA_ADDRESS_ID update the
                                    // live row with the same id and client code, and valid-to and
                                    // delete time become now when the pending flag is 'D'.
                                    // Addresses without an id are inserted. The values user,
                                    // status, 'N' and auth id are bound once for each statement.
                                    sql = "update FR_ADDRESS   from\t(SELECT ADA_ADDRESS_ID, ADA_CI_CITY_ID,ADA_BD_BANK_ID,ADA_PBU_PARTY_BUSINESS_ID,ADA_PL_PARTY_LEGAL_ID,\t\tADA_ADDRESS_CLICODE,ADA_AT_ADDRESS_TYPE_ID,ADA_ADDRESS_LINE1,ADA_ADDRESS_LINE2,\t\tADA_ADDRESS_LINE3,ADA_ADDRESS_LINE4,ADA_ADDRESS_LINE5,ADA_POSTCODE,ADA_MAIN_PHONE,\t\tADA_MAIN_FAX,ADA_MAIN_EMAIL,ADA_WWW_URL,ADA_NOTES_TEXT,ADA_ACTIVE,ADA_INPUT_BY,\t\t:1 as AUTH_BY,:2 as AUTH_STATUS,CURRENT_TIMESTAMP as INPUT_TIME,ADA_VALID_FROM,\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_VALID_TO END) AS VALID_TO,\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_DELETE_TIME END) AS DELETE_TIME,\t\t:3 as AUD_UPD  \t\tFROM FR_AUTH_ADDRESS   \t\tWHERE ADA_PARENT_AUTH_ID = :4 and ADA_ADDRESS_ID is not null) auth set \t\tAD_CI_CITY_ID = auth.ADA_CI_CITY_ID,   \t\tAD_BD_BANK_ID = auth.ADA_BD_BANK_ID,   \t\tAD_PBU_PARTY_BUSINESS_ID = auth.ADA_PBU_PARTY_BUSINESS_ID,   \t\tAD_PL_PARTY_LEGAL_ID  = auth.ADA_PL_PARTY_LEGAL_ID,   \t\tAD_AT_ADDRESS_TYPE_ID = auth.ADA_AT_ADDRESS_TYPE_ID,   \t\tAD_ADDRESS_LINE1 = auth.ADA_ADDRESS_LINE1,   \t\tAD_ADDRESS_LINE2 = auth.ADA_ADDRESS_LINE2,   \t\tAD_ADDRESS_LINE3 = auth.ADA_ADDRESS_LINE3,   \t\tAD_ADDRESS_LINE4 = auth.ADA_ADDRESS_LINE4,   \t\tAD_ADDRESS_LINE5 = auth.ADA_ADDRESS_LINE5,   \t\tAD_POSTCODE = auth.ADA_POSTCODE,   \t\tAD_MAIN_PHONE = auth.ADA_MAIN_PHONE,   \t\tAD_MAIN_FAX = auth.ADA_MAIN_FAX,   \t\tAD_MAIN_EMAIL = auth.ADA_MAIN_EMAIL,   \t\tAD_WWW_URL = auth.ADA_WWW_URL,   \t\tAD_NOTES_TEXT = auth.ADA_NOTES_TEXT,   \t\tAD_ACTIVE = auth.ADA_ACTIVE,   \t\tAD_INPUT_BY = auth.ADA_INPUT_BY,   \t\tAD_AUTH_BY = auth.AUTH_BY,   \t\tAD_AUTH_STATUS = auth.AUTH_STATUS,   \t\tAD_INPUT_TIME = auth.INPUT_TIME,   \t\tAD_VALID_FROM = auth.ADA_VALID_FROM,   \t\tAD_VALID_TO = auth.VALID_TO,   \t\tAD_DELETE_TIME = auth.DELETE_TIME,   \t\tAD_AUD_UPD = auth.AUD_UPD where AD_ADDRESS_ID = auth.ADA_ADDRESS_ID AND AD_ADDRESS_CLICODE = auth.ADA_ADDRESS_CLICODE; insert into fr_address ( \t\tAD_ADDRESS_CLICODE, \t\tAD_CI_CITY_ID,   \t\tAD_BD_BANK_ID,   \t\tAD_PBU_PARTY_BUSINESS_ID,   \t\tAD_PL_PARTY_LEGAL_ID,   \t\tAD_AT_ADDRESS_TYPE_ID,   \t\tAD_ADDRESS_LINE1,   \t\tAD_ADDRESS_LINE2,   \t\tAD_ADDRESS_LINE3,   \t\tAD_ADDRESS_LINE4,   \t\tAD_ADDRESS_LINE5,   \t\tAD_POSTCODE,   \t\tAD_MAIN_PHONE,   \t\tAD_MAIN_FAX,   \t\tAD_MAIN_EMAIL,   \t\tAD_WWW_URL,   \t\tAD_NOTES_TEXT,   \t\tAD_ACTIVE,   \t\tAD_INPUT_BY,   \t\tAD_AUTH_BY,   \t\tAD_AUTH_STATUS,   \t\tAD_INPUT_TIME,   \t\tAD_VALID_FROM,   \t\tAD_VALID_TO,   \t\tAD_DELETE_TIME,   \t\tAD_AUD_UPD \t\t) \t\tSELECT ADA_ADDRESS_CLICODE,ADA_CI_CITY_ID,ADA_BD_BANK_ID,ADA_PBU_PARTY_BUSINESS_ID,ADA_PL_PARTY_LEGAL_ID, \t\tADA_AT_ADDRESS_TYPE_ID,ADA_ADDRESS_LINE1,ADA_ADDRESS_LINE2,   \t\tADA_ADDRESS_LINE3,ADA_ADDRESS_LINE4,ADA_ADDRESS_LINE5,ADA_POSTCODE,ADA_MAIN_PHONE,   \t\tADA_MAIN_FAX,ADA_MAIN_EMAIL,ADA_WWW_URL,ADA_NOTES_TEXT,ADA_ACTIVE,ADA_INPUT_BY,   \t\t:5 as AUTH_BY,:6 as AUTH_STATUS,CURRENT_TIMESTAMP as INPUT_TIME,ADA_VALID_FROM,ADA_VALID_TO,ADA_DELETE_TIME,   \t\t:7 as AUD_UPD  \t\tFROM FR_AUTH_ADDRESS   \t\tWHERE ADA_PARENT_AUTH_ID = :8 \t\tand ADA_ADDRESS_ID is null; ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: "
                                            + user.getUserName() + ", " + status + ", N, " + sourceTabId
                                            + user.getUserName() + ", " + status + ", N, " + sourceTabId);

                                    saveObjects(conn, prepareSQL(sql), new Object[]{user.getUserName(), status, "N",
                                            sourceTabId, user.getUserName(), status, "N", sourceTabId});
                                } else if (r.get("SAC_ACTION_TYPE").equals("D")) {

                                    // The subquery is pasted into the placeholder before
                                    // prepareSQL, so its :1 becomes the first marker of the whole
                                    // statement and takes the auth id.
                                    String parent_subquery = "SELECT PLA_PARTY_LEGAL_ID FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :1 ";

                                    String deactivateStatement = "update FR_ADDRESS   "
                                            + "from (<parent_subquery>) auth   "
                                            + "set AD_ACTIVE = 'I', "
                                            + "AD_AUTH_BY = :2, "
                                            + "AD_AUTH_STATUS = :3, "
                                            + "AD_INPUT_TIME = CURRENT_TIMESTAMP, "
                                            + "AD_VALID_TO = CURRENT_TIMESTAMP, "
                                            + "AD_DELETE_TIME = CURRENT_TIMESTAMP, "
                                            + "AD_AUD_UPD = :4 WHERE  AD_PL_PARTY_LEGAL_ID = auth.PLA_PARTY_LEGAL_ID";

                                    // After the paste, :1 (auth id) comes before :2 (user), :3
                                    // (status) and :4 ('N'), matching the value order.
                                    deactivateStatement = deactivateStatement.replace("<parent_subquery>", parent_subquery);

                                    logger.debug("updateStatuses authorise statement: " + deactivateStatement + " with parameter: "
                                            + sourceTabId + user.getUserName() + ", " + status + ", N, ");

                                    // Every live address of the party becomes inactive ('I'), with
                                    // valid-to, delete time and input time set to now.
                                    saveObject(conn, prepareSQL(deactivateStatement), new Object[]{sourceTabId, user.getUserName(), status, "N"});
                                }
                            }

                        } // else

                        // Only authorised rows that reach this point are recorded. Rejected rows
                        // never enter the set, so their tables get no audit run.
                        setOfAuthorizedTables.add((String) r.get("SAC_AUTH_TABLE_NAME"));
                    } // if A

                    // lock the auth control table and the source table
                    if (status.equals("F") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui()
                                + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

                        sourceTabName = (String) r.get("SAC_AUTH_TABLE_NAME");

                        // For a rejection only the control table and the auth table are locked,
                        // using the same instrument-product name mapping as on the authorise path.
                        if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
                            sourceTabName = "FR_AUTH_INSTRUMENT";
                        }

                        if (sourceTabName == null || sourceTabName.isEmpty()) {
                            logger.debug("sourceTabName is blank ");
                        } else {
                            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                    + sourceTabName + " FOR WRITE;");
                        }
                    }

                    // Lookup auth tables in this list get no status update in their own table;
                    // only the control row below records the decision. Names are matched exactly.
                    if ((status.equals("A") || status.equals("F"))
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INT_ENTITY_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INSTR_TYPE_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_IND_CAT")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_BUSINESS_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_BOOK_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INSTRUMENT_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_DELIVER_ITEM_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PROD_PART_GROUP_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PERSON_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADDRESS_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP")) {
                        // Builds the status update of the auth row for this decision. The SQL is
                        // complete, so no values are bound.
                        statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement(status, r, user, "");

                        logger.debug("updateStatuses authorise statement: " + statement);
                        saveObject(conn, statement, null);
                        // On Teradata, a party legal's pending address rows get the same status
                        // and authoriser, linked through ADA_PARENT_AUTH_ID.
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                            statement = prepareSQL("UPDATE FR_AUTH_ADDRESS SET ADA_AUTH_STATUS = :1, ADA_AUTH_BY = :2 "
                                    + "WHERE ADA_PARENT_AUTH_ID = :3");
                            logger.debug("updateStatuses authorise statement: " + statement);
                            saveObject(conn, statement, new Object[]{status, user.getUserName(), sourceTabId});
                        }
                    }

                    // Marks the control row last among the writes, binding status, user, an empty
                    // string and the change id. The in-use checks and the after-procedure below
                    // can still roll all of it back.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        saveObject(conn, AuthorisationSQLOracle.T_UI_STATIC_AUTH_CTL, new Object[]{status, user.getUserName(),
                                "", authDO.getChangeId()});
                    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        saveObject(conn, prepareSQL(AuthorisationSQLTeradata.T_UI_STATIC_AUTH_CTL), new Object[]{status,
                                user.getUserName(), "", authDO.getChangeId()});
                    } // else

                    // When isAuthAdjustmentTypeInUse returns any ids, the type is not authorised:
                    // each id is added to failedAdjTypes once and the row's work is rolled back.
                    // The list belongs to the caller and is shared by later records, so ids gather
                    // across the whole call.
                    if (status.equals("A") && r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_TYPE")) {
                        List<String> adjTypeIdList = AdjustmentsDAO.isAuthAdjustmentTypeInUse(sourceTabId, conn);
                        if (adjTypeIdList.size() > 0) {
                            for (String adjTypeId : adjTypeIdList) {
                                // The contains test keeps each id once, even when several rows
                                // report the same id.
                                if (!failedAdjTypes.contains(adjTypeId)) {
                                    failedAdjTypes.add(adjTypeId);
                                }
                            }

                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses adjutstment type record could not be authorised");
                            continue;
                        } else {
                            // Passing this check counts as success for allFailed, even if the
                            // after-procedure below then rolls the row back.
                            allFailed = false;
                        }
                    }

                    // Group inserts skip this check. Updates and deletes are checked, with the
                    // action passed to the test.
                    if (status.equals("A") && r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_GROUP") && !r.get("SAC_ACTION_TYPE").equals("I")) {
                        List<String> adjGroupIdList = AdjustmentsDAO.isAuthAdjustmentGroupInUse(sourceTabId, (String) r.get("SAC_ACTION_TYPE"), conn);
                        if (adjGroupIdList.size() > 0) {
                            for (String adjGroupId : adjGroupIdList) {
                                if (!failedAdjGroups.contains(adjGroupId)) {
                                    failedAdjGroups.add(adjGroupId);
                                }
                            }

                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses adjutstment group record could not be authorised");
                            continue;
                        } else {
                            allFailed = false;
                        }
                    }

                    // Authorising ends with PR_AFTER_AUTHORISE. If it returns a message, all of
                    // this row's writes are rolled back, the control row included; otherwise the
                    // row commits.
                    if (status.equals("A")) {
                        if (execAfterAuthProc(sourceTabId, (String) r.get("SAC_AUTH_TABLE_NAME"), conn, messages)) {
                            conn.commit(); // close the transaction for this record
                            logger.debug("updateStatuses record authorised");
                            logger.debug("updateStatuses control table updated");
                            allFailed = false;
                        } else {
                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses record could not be authorised because PR_AFTER_AUTHORISE returned error");
                            continue;
                        }
                    } else {
                        // A rejection has no after-procedure and commits straight away.
                        conn.commit(); // close the transaction for this record
                        logger.debug("updateStatuses record authorised");
                        logger.debug("updateStatuses control table updated");
                        allFailed = false;
                    }
                } // for

                // END - this part has to be run in one transaction
                // ***************

            } catch (SQLException e) {
                // The rollback covers only the current row; rows committed earlier stay. On either
                // path an SDRException leaves the method, after the finally logs the original
                // error, so later records are not processed.
                try {
                    conn.rollback();
                    throw new SDRException(e);
                } catch (SQLException e1) {
                    logger.error("updateStatuses: " , e1);
                    e1.printStackTrace();
                    throw new SDRException(e1);
                } finally {
                    logger.error("updateStatuses: ", e);
                }
            } finally {
                // The connection is closed whatever happened. A failure to close also becomes an
                // SDRException.
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e1) {
                        logger.error("updateStatuses: " , e1);
                        throw new SDRException(e1);
                    }
                }
            }
        } // while

        // Each id carries a one-letter prefix that picks the message: 'A', 'B' or 'C'. The letter
        // is cut off and the rest joined with commas. For ['A12', 'B7', 'A15'], the first message
        // gets '12,15' and the second gets '7'. An id with any other first letter adds to no
        // message.
        if (failedAdjTypes.size() > 0) {
            String failedATypesA = "";
            String failedATypesB = "";
            String failedATypesC = "";
            for (String t : failedAdjTypes) {
                if (t.startsWith("A")) {
                    failedATypesA += "," + t.substring(1);
                } else if (t.startsWith("B")) {
                    failedATypesB += "," + t.substring(1);
                } else if (t.startsWith("C")) {
                    failedATypesC += "," + t.substring(1);
                }
            }
            // Each string starts with a comma, so substring(1) drops it; an empty string means
            // that message is not added.
            if (!failedATypesA.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message", failedATypesA.substring(1)));
            }
            if (!failedATypesB.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message.inactive.group.type", failedATypesB.substring(1)));
            }
            if (!failedATypesC.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message.inactive.group.group", failedATypesC.substring(1)));
            }
        }
        // Groups use the same prefix scheme: 'A', 'B' and 'C' pick three group messages.
        if (failedAdjGroups.size() > 0) {
            String failedAGroupsA = "";
            String failedAGroupsB = "";
            String failedAGroupsC = "";
            for (String g : failedAdjGroups) {
                if (g.startsWith("A")) {
                    failedAGroupsA += "," + g.substring(1);
                } else if (g.startsWith("B")) {
                    failedAGroupsB += "," + g.substring(1);
                } else if (g.startsWith("C")) {
                    failedAGroupsC += "," + g.substring(1);
                }
            }
            if (!failedAGroupsA.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message", failedAGroupsA.substring(1)));
            }
            if (!failedAGroupsB.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message.unauth.types", failedAGroupsB.substring(1)));
            }
            if (!failedAGroupsC.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message.unauth.group.changes", failedAGroupsC.substring(1)));
            }
        }

        // One warning covers every row that was skipped because it was already authorised or
        // rejected.
        if (someRecordsAlreadyAuthorised) {
            messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("message.authorisations.some.records.already.authorised.rejected"));
        }

        // On Teradata the audit procedures run only when the message resource
        // static.auth.run.teradata.audit.macros is Y, in either case. They run after all records,
        // each on a new connection.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA
                && "Y".equalsIgnoreCase(MessageResourcesHelper
                .getMessage("static.auth.run.teradata.audit.macros"))) {
            actualizeAuditData(setOfAuthorizedTables);
        }
        logger.debug("updateStatuses <exit>");
        // True only if no row reached a commit or passed an adjustment in-use check; see
        // allFailed.
        return allFailed;
    }

    /**
     * Wraps a value as an SQL string literal and doubles each single quote, so O'Neil becomes
     * 'O''Neil'. String.valueOf turns null into the word null, which becomes the literal 'null'.
     */
    private static String toSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
	
	/**
	 * Calls PR_AFTER_AUTHORISE with the auth row id, the auth table name and its live table from
	 * TABLES_MAP, with one VARCHAR out value. A String out value is taken as error text: it is
	 * added to messages under org.apache.struts.action.ERROR and the method returns false. A null
	 * out value means success. An SQLException becomes an SDRException.
	 */
	private boolean execAfterAuthProc(String sourceTabId, String authTableName, Connection conn, ActionMessages messages) throws SDRException {
		logger.debug("execAfterAuthProc <entry>");
		String statementSQL = "PR_AFTER_AUTHORISE";
		List<Object> procParams = new LinkedList<Object>();
		List<Integer> outParamTypes = new LinkedList<Integer>();
		// An auth table missing from TABLES_MAP passes null as the third argument.
		String targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(authTableName);
		procParams.add(sourceTabId);
		procParams.add(authTableName);
		procParams.add(targetTabName);
		
		outParamTypes.add(new Integer(java.sql.Types.VARCHAR));
		
		String oraMessage = "";
		logger.debug("execAfterAuthProc about to execute procedure: ["+statementSQL+" ]");
		try {
			List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
			
			// The instanceof test already rules out null, so any String, even an empty one, counts
			// as an error.
			if(outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null) {
				//if message isn't null then stored procedure call has been unsuccessful
				oraMessage = (String)outParams.get(0);
				//add error to messages
				messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.authorisations.custom.message", new String[]{oraMessage}));
				//indicate error
				return false;
			}
		} 
		catch (SQLException e) {
			logger.error("execAfterAuthProc: ", e);			
			e.printStackTrace();
			throw new SDRException ("Unable to execute SQL statement", e);		
		}
		logger.debug("execAfterAuthProc <exit>");
		return true;
	}
	
	/**
	 * Same protocol as execAfterAuthProc, for PR_BEFORE_AUTHORISE. updateStatuses calls it before
	 * any live table changes, so a veto leaves nothing written.
	 */
	private boolean execBeforeAuthProc(String sourceTabId, String authTableName, Connection conn, ActionMessages messages) throws SDRException {
		logger.debug("execBeforeAuthProc <entry>");
		String statementSQL = "PR_BEFORE_AUTHORISE";
		List<Object> procParams = new LinkedList<Object>();
		List<Integer> outParamTypes = new LinkedList<Integer>();
		// The procedure receives the same three arguments as the after-procedure: row id, auth
		// table, and mapped live table or null.
		String targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(authTableName);
		procParams.add(sourceTabId);
		procParams.add(authTableName);
		procParams.add(targetTabName);
		
		outParamTypes.add(new Integer(java.sql.Types.VARCHAR));
		
		String oraMessage = "";
		logger.debug("execBeforeAuthProc about to execute procedure: ["+statementSQL+" ]");
		try {
			List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
			
			if(outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null) {
				//if message isn't null then stored procedure call has been unsuccessful
				oraMessage = (String)outParams.get(0);
				//add error to messages
				messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.authorisations.custom.message", new String[]{oraMessage}));
				//indicate error
				return false;
			}
		} 
		catch (SQLException e) {
			logger.error("execBeforeAuthProc: ", e);
			e.printStackTrace();
			throw new SDRException ("Unable to execute SQL statement", e);		
		}
		logger.debug("execBeforeAuthProc <exit>");
		return true;
	}
	
	
	/**
	 * Deletes the live columns of the type that the auth row points at, found through
	 * ADTA_TYPE_ID. The update that follows inserts them again. Oracle text is passed as it
	 * stands; Teradata text goes through prepareSQL.
	 */
	private void deleteOldAdjustmentTypeCol(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldAdjustmentTypeCol <entry>");
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				saveObject(conn, 
						"DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)", 
						new Object[]{sourceTabId});
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				saveObject(conn, 
						prepareSQL("DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)"), 
						new Object[]{sourceTabId});
			}
			logger.debug("deleteOldAdjustmentTypeCol <exit>");
	}

	/**
	 * Deletes the live columns of the group that the auth row points at, found through
	 * ADGA_GROUP_ID, before they are inserted again. The scalar subquery must yield one group id
	 * for the '=' test.
	 */
	private void deleteOldAdjustmentGroupCol(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldAdjustmentGroupCol <entry>");
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, 
					"DELETE FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)", 
					new Object[]{sourceTabId});
			}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, 
					prepareSQL("DELETE FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)"), 
					new Object[]{sourceTabId});
		}
		logger.debug("deleteOldAdjustmentGroupCol <exit>");
	}

	/**
	 * Oracle: writes an authorised filter set change into the live tables, as the Teradata
	 * statements of updateStatuses do. An insert ("I") takes the set's id from
	 * SQFR_ENGINE_FILTER_SET and copies the set; then the filters that the live set lacks are
	 * inserted (a new filter takes its id from SQFR_ENGINE_FILTER) and, for an update, those it
	 * holds are updated.
	 */
	private void insertEngineFilterSetOracle(Connection conn, String action, String status, String userName, String sourceTabId) throws SQLException {
		Object filterSetId = null;
		if (action.equals("I")) {
			// The set id is taken from the sequence before the insert, so the same value goes into
			// the set row and, through NVL below, into filters that have no set id.
			filterSetId = findObjects(conn, "SELECT " + DatabaseUserName.getFdr() + ".SQFR_ENGINE_FILTER_SET.NEXTVAL FROM DUAL", null).get(0).get("NEXTVAL");
			saveObject(conn, prepareSQL("INSERT INTO FR_ENGINE_FILTER_SET (EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_AUTH_STATUS, EFS_AUTH_BY, "
					+ "EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO) SELECT :1, EFSA_FILTER_SET_NAME, "
					+ ":2, :3, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO "
					+ "FROM FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :4"), new Object[]{filterSetId, status, userName, sourceTabId});
		} else {
			// For an update, each live filter with a matching pending filter (same set id and
			// filter id) is overwritten. The EXISTS test keeps unmatched live filters from being
			// set to NULL by the correlated subquery.
			saveObject(conn, prepareSQL("UPDATE FR_ENGINE_FILTER ef SET EF_AUTH_BY = :1, EF_AUTH_STATUS = :2, (EF_FILTER_NAME, "
					+ "EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_INPUT_BY, EF_INPUT_TIME) = "
					+ "(SELECT EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, "
					+ "EFA_DELETE_TIME, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :3 "
					+ "AND EFA_EFS_FILTER_SET_ID = ef.EF_EFS_FILTER_SET_ID AND EFA_FILTER_ID = ef.EF_FILTER_ID) WHERE EXISTS (SELECT 1 "
					+ "FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :4 AND EFA_EFS_FILTER_SET_ID = ef.EF_EFS_FILTER_SET_ID "
					+ "AND EFA_FILTER_ID = ef.EF_FILTER_ID)"), new Object[]{userName, status, sourceTabId, sourceTabId});
		}
		// New filters: NVL fills a missing set id with the new set's id (NULL on update) and a
		// missing filter id from SQFR_ENGINE_FILTER. Filters already in the live table are left to
		// the update above.
		saveObject(conn, prepareSQL("INSERT INTO FR_ENGINE_FILTER (EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, "
				+ "EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME) "
				+ "SELECT NVL(EFA_EFS_FILTER_SET_ID, :1), NVL(EFA_FILTER_ID, " + DatabaseUserName.getFdr() + ".SQFR_ENGINE_FILTER.NEXTVAL), "
				+ "EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :2, :3, "
				+ "EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :4 AND NOT EXISTS (SELECT EF_FILTER_ID "
				+ "FROM FR_ENGINE_FILTER WHERE EF_FILTER_ID = EFA_FILTER_ID AND EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID)"),
				new Object[]{filterSetId, userName, status, sourceTabId});
	}

	/**
	 * Oracle: writes an authorised parameter set change into the live tables, as the Teradata
	 * statements of updateStatuses do. An insert ("I") takes the set's id from
	 * SQFR_ENGINE_PARAMETER_SET and copies the set; then the change's parameters are inserted
	 * (deleteOldEngineParameterSet has removed the old ones).
	 */
	private void insertEngineParameterSetOracle(Connection conn, String action, String status, String userName, String sourceTabId) throws SQLException {
		Object parameterSetId = null;
		if (action.equals("I")) {
			// As for filter sets, the sequence value is read first so that the set row and its
			// parameters share it.
			parameterSetId = findObjects(conn, "SELECT " + DatabaseUserName.getFdr() + ".SQFR_ENGINE_PARAMETER_SET.NEXTVAL FROM DUAL", null).get(0).get("NEXTVAL");
			saveObject(conn, prepareSQL("INSERT INTO FR_ENGINE_PARAMETER_SET (EPS_PARAMETER_SET_ID, EPS_PARAMETER_SET_NAME, EPS_VALID_FROM, "
					+ "EPS_VALID_TO, EPS_ACTIVE, EPS_DELETE_TIME, EPS_AUTH_STATUS, EPS_AUTH_BY, EPS_INPUT_BY) SELECT :1, EPSA_PARAMETER_SET_NAME, "
					+ "EPSA_VALID_FROM, EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME, :2, :3, EPSA_INPUT_BY "
					+ "FROM FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :4"), new Object[]{parameterSetId, status, userName, sourceTabId});
		}
		// NVL gives parameters without a set id the new set's id, which is NULL for an update. All
		// pending parameters are inserted, since the old ones were deleted beforehand.
		saveObject(conn, prepareSQL("INSERT INTO FR_ENGINE_PARAMETER (EP_EPS_PARAMETER_SET_ID, EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE, "
				+ "EP_PARAM_VALUE_TYPE, EP_LOCKED, EP_INPUT_BY, EP_VALID_FROM, EP_VALID_TO, EP_ACTIVE, EP_DELETE_TIME, EP_AUTH_BY, EP_AUTH_STATUS, "
				+ "EP_INPUT_TIME) SELECT NVL(EPA_EPS_PARAMETER_SET_ID, :1), EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, "
				+ "EPA_LOCKED, EPA_INPUT_BY, EPA_VALID_FROM, EPA_VALID_TO, EPA_ACTIVE, EPA_DELETE_TIME, :2, :3, EPA_INPUT_TIME "
				+ "FROM FR_AUTH_ENGINE_PARAMETER WHERE EPA_EPSA_AUTH_ID = :4"), new Object[]{parameterSetId, userName, status, sourceTabId});
	}

	/**
	 * Despite its name, this first updates the live set from the auth row, with Oracle or Teradata
	 * SQL, and then deletes the live filters of that set that the change no longer holds. All
	 * writes use the caller's connection and transaction.
	 */
	private void deleteOldEngineFilterSet(Connection conn, String status, String userName, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldEngineFilterSet <entry>");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Oracle values: status, user, and the auth id twice. String.valueOf turns a null
			// status or user into the text null.
			saveObject(conn, prepareSQL("UPDATE FR_ENGINE_FILTER_SET SET EFS_AUTH_STATUS = :1, EFS_AUTH_BY = :2, EFS_AUD_UPD = 'N', "
					+ "(EFS_FILTER_SET_NAME, EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO) = "
					+ "(SELECT EFSA_FILTER_SET_NAME, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO "
					+ "FROM FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :3) "
					+ "WHERE EFS_FILTER_SET_ID = (SELECT EFSA_FILTER_SET_ID FROM FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :4)"),
					new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});
		}
		// the update below is Teradata's; the delete of the dropped filters is plain SQL for both
		if(DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
				&& DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata updates through UPDATE ... FROM. The inner subquery ties the live set id to
			// the auth row's set id.
			String tmpSQL = 
					"UPDATE FR_ENGINE_FILTER_SET " +
					"FROM FR_AUTH_ENGINE_FILTER_SET " +
					"SET EFS_FILTER_SET_NAME = EFSA_FILTER_SET_NAME, EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :1, EFS_AUTH_BY = :2, " +
					"EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_INPUT_BY = EFSA_INPUT_BY, EFS_INPUT_TIME = EFSA_INPUT_TIME, EFS_VALID_FROM = EFSA_VALID_FROM, " +
					"EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' " +
					"WHERE EFSA_AUTH_ID = :3 AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID " +
					"AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :4) ";
			// the values are passed as bind parameters
			saveObject(conn,
					prepareSQL(tmpSQL), 
							new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});
		}
		// The filter delete keeps only live filters that also appear among the change's filters,
		// matched on filter id and set id. It runs for either dialect.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			logger.debug("updateOldEngineFilterSet <finished>");
			logger.debug("deleteOldEngineFilterSet <entry>");
			saveObject(conn, prepareSQL("delete  from FR_ENGINE_FILTER ef " +
							"where  EF_EFS_FILTER_SET_ID = (select EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET where  EFSA_AUTH_ID = :1) " +
							"and not exists " +
							" (select EFA_FILTER_ID from FR_AUTH_ENGINE_FILTER " +
							" where  EFA_EFSA_AUTH_ID = :2 " +
							" and EFA_FILTER_ID=ef.EF_FILTER_ID " +
							" and  EFA_EFS_FILTER_SET_ID=ef.EF_EFS_FILTER_SET_ID) "), 
							new Object[]{sourceTabId,sourceTabId});
		}
		logger.debug("deleteOldEngineFilterSet <exit>");
	}

	/**
	 * Updates the live parameter set from the auth row, then deletes every live parameter of that
	 * set. The caller inserts all of the change's parameters afterwards.
	 */
	private void deleteOldEngineParameterSet(Connection conn, String status, String userName, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldEngineParameterSet <entry>");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Oracle values: status, user, and the auth id twice, with the set found through
			// EPSA_PARAMETER_SET_ID.
			saveObject(conn, prepareSQL("UPDATE FR_ENGINE_PARAMETER_SET SET EPS_AUTH_STATUS = :1, EPS_AUTH_BY = :2, EPS_AUD_UPD = 'N', "
					+ "(EPS_PARAMETER_SET_NAME, EPS_VALID_FROM, EPS_VALID_TO, EPS_ACTIVE, EPS_DELETE_TIME, EPS_INPUT_BY) = "
					+ "(SELECT EPSA_PARAMETER_SET_NAME, EPSA_VALID_FROM, EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_INPUT_BY "
					+ "FROM FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :3) "
					+ "WHERE EPS_PARAMETER_SET_ID = (SELECT EPSA_PARAMETER_SET_ID FROM FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :4)"),
					new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});
		}
		// the update below is Teradata's; the delete of the old parameters is plain SQL for both
		if(DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
				&& DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String tmpSQL = "UPDATE FR_ENGINE_PARAMETER_SET " +  
					"FROM FR_AUTH_ENGINE_PARAMETER_SET " + 
					"SET EPS_PARAMETER_SET_NAME = EPSA_PARAMETER_SET_NAME, " +
					"EPS_VALID_FROM = EPSA_VALID_FROM, EPS_VALID_TO = EPSA_VALID_TO, EPS_ACTIVE = EPSA_ACTIVE, EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
					"EPS_AUTH_STATUS = :1, EPS_AUTH_BY = :2, EPS_INPUT_BY = EPSA_INPUT_BY, EPS_AUD_UPD = 'N' " +
					"WHERE EPSA_AUTH_ID = :3 AND EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " + 
					"AND EPS_PARAMETER_SET_ID  = (SELECT EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :4) ";
			// the values are passed as bind parameters
			logger.debug("deleteOldEngineParameterSet execute SQL: "+tmpSQL);
			saveObject(conn,
					prepareSQL(tmpSQL), 
							new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});
			logger.debug("deleteOldEngineParameterSet executed OK");
		}
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			logger.debug("deleteOldEngineParameterSet execute SQL: delete from FR_ENGINE_PARAMETER " +
					"where EP_EPS_PARAMETER_SET_ID  = " +
					"(select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET " +
					"where  EPSA_AUTH_ID = :1) "
					+" param: "+sourceTabId); 
			// Unlike the filter delete, this removes every parameter of the set, with no test
			// against the pending list.
			saveObject(conn, prepareSQL("delete from FR_ENGINE_PARAMETER " +
					"where EP_EPS_PARAMETER_SET_ID  = " +
					"(select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET " +
					"where  EPSA_AUTH_ID = :1) "), 
					new Object[] {sourceTabId});
		}
		logger.debug("deleteOldEngineParameterSet <exit>");
	}

	/**
	 * Looks up the control row for a table name and auth id. The DO always carries the given table
	 * and id, and keeps status '' when no row is found. Only the first row is read. It runs on
	 * GenericDAO's own connection, not inside a caller's transaction.
	 */
	public AuthorisationDO getAuthorisationRecord(String tableName, String authID)
	{
		logger.debug("getAuthorisationRecord <entry>");
		
        AuthorisationDO authDO = new AuthorisationDO();
        authDO.setTableName(tableName);
        authDO.setTableRowId(authID);
        authDO.setStatus("");
        
        List<Row> rows = new LinkedList<Row>();
	    	
	    // Values: table name, then auth id, for both dialects.
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	rows = findObjects(
	    		AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID, 
	    		new Object[] {tableName, authID});
	    }
	    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {	
	    	rows = findObjects( 
	    			prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID), 
	    			new Object[] {tableName, authID});	    	
	    }
	    
        if(rows.size() > 0)
        {                
            Row r = rows.get(0);

            // The change id is filled from the SAC_USER_ID column and the authorise time from
            // SAC_TIMESTAMP.
            authDO.setChangeId((String)(r.get("SAC_USER_ID")));
            authDO.setAuthoriseTime((Date)(r.get("SAC_TIMESTAMP")));
            
            authDO.setStatus((String) r.get("SAC_STATUS"));
            authDO.setPrimaryKeyColumn((String) r.get("SAC_AUTH_TABLE_PK_COL_NAME"));
            authDO.setChangeDescription((String) r.get("SAC_CHANGE_DESCRIPTION"));
            authDO.setCurrentBusinessDate((Date) r.get("SAC_CURRENT_BUSINESS_DATE"));
            authDO.setAction((String) r.get("SAC_ACTION_TYPE"));            
        }
        logger.debug("getAuthorisationRecord <exit>");
        return authDO;
	}

	/**
	 * Generates Id for Party Business, Book and Party Legal entities
	 * @param conn
	 * @param tabName
	 * @param tabId
	 * @param user
	 * @return
	 * @throws SQLException
	 * @throws SDRException 
	 */
	public String generateId(Connection conn, String tabName, String tabId, FDRUser user) throws SDRException, SQLException {
		// Returns SQL text, not a value, for the new client code. On Teradata a book takes its
		// number from BookDAO. Otherwise the prefix and mask come from GUI parameters: the auth
		// row's client code is used if set and not yet in the live table, else the next sequence
		// value is formatted. Only the three Oracle cases and the Teradata book set up the
		// statements, and those are the only cases updateStatuses calls.
		logger.debug("generateId <entry>");
		StringBuffer prefix = new StringBuffer();
		StringBuffer mask = new StringBuffer();
		StringBuffer newId = new StringBuffer();
		StringBuffer clicode = new StringBuffer();
		String clicodeColName = null;
		String guiPrefixParam = null;
		String guiMaskParam = null;
		String selectClicodeStatement = null;
		String clicodeExistsStatement = null;
		String seqNextvalStatement = null;
		List<Row> rows = null;
		
		if(tabName.equals("FR_AUTH_PARTY_BUSINESS") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.sub.account.id.prefix";
			guiMaskParam = "static.sub.account.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_PARTY_BUSINESS_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_PARTY_BUSINESS_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_PARTY_BUSINESS_SEQ;
			clicodeColName = "PBUA_PARTY_BUS_CLIENT_CODE";
		}
		else if(tabName.equals("FR_AUTH_BOOK") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.book.id.prefix";
			guiMaskParam = "static.book.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_BOOK_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_BOOK_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_BOOK_SEQ;
			clicodeColName = "BOA_BOOK_CLICODE";
		}
		else if(tabName.equals("FR_AUTH_PARTY_LEGAL") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.party.legal.id.prefix";
			guiMaskParam = "static.party.legal.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_PARTY_LEGAL_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_PARTY_LEGAL_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_PARTY_LEGAL_SEQ;
			clicodeColName = "PLA_PARTY_LEGAL_CLICODE";
		}
		

		// The Teradata book number is appended as it stands, with no prefix or mask. The DAO is
		// closed in the finally, even when reading the sequence fails.
		if(tabName.equals("FR_AUTH_BOOK") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			BookDAO bookDAO = null;
			try {
				bookDAO = new BookDAO (user);
				newId.append(bookDAO.getBookSequence());					
			} catch (FDRSystemException e1) {
				logger.error("actualizeAuditData: ", e1);
				throw new SDRException(e1);
			}
			finally {
				if (bookDAO != null) bookDAO.close();
			}
		}
		
		else{
		
		// Prefix rows are appended in order, so a single row gives just its value, and none gives
		// an empty prefix.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_GUI_PARAMS,	new Object[] {guiPrefixParam});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_GUI_PARAMS), 
					new Object[] {guiPrefixParam});			
		}
		for (Row r: rows) {
			prefix.append(r.get("GUIPARAM_VALUE"));			
		}
		
		// The mask is read the same way, from the second GUI parameter.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_GUI_PARAMS,	new Object[] {guiMaskParam});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_GUI_PARAMS), 
					new Object[] {guiMaskParam});			
		}
		for (Row r: rows) {
			mask.append(r.get("GUIPARAM_VALUE"));			
		}
		
		rows = findObjects(conn, selectClicodeStatement, new Object[] {tabId});
		// With no client code row from the auth table, the id comes from the sequence.
		if(rows.isEmpty()) {
			rows = findObjects(conn, seqNextvalStatement, null);
			for (Row r: rows) {
				// Builds 'prefix'||TRIM(TO_CHAR(n, 'mask')). With prefix BK, mask 00000 and
				// NEXTVAL 42 the text is 'BK'||TRIM(TO_CHAR(42, '00000')), which Oracle evaluates
				// to BK00042; TRIM removes the space TO_CHAR leaves for the sign.
				newId.append("'"+prefix+"'")
					 .append("||TRIM(TO_CHAR("+r.get("NEXTVAL")+", '")
					 .append(mask+"'))");
				}	
		}
		else {
			for (Row r: rows) {
				clicode.append(r.get(clicodeColName));			
			}
			// Checks whether the entered client code already exists in the live table.
			rows = findObjects(conn, clicodeExistsStatement, new Object[] {clicode.toString()});
			// A code not yet in use is kept, quoted as a literal. A code already in use falls back
			// to the sequence form.
			if(rows.isEmpty()) {
				newId.append("'"+clicode+"'");
				}
			else {
			rows = findObjects(conn, seqNextvalStatement, null);
				for (Row r: rows) {
				newId.append("'"+prefix+"'")
					 .append("||TRIM(TO_CHAR("+r.get("NEXTVAL")+", '")
					 .append(mask+"'))");
			}
		  }
		}
		  }
		logger.debug("generateId <exit>");
		// The text is spliced into SQL by the caller, or evaluated against DUAL for Oracle party
		// legal addresses.
		return newId.toString();		
	}
	
	// clears the old hierarchy structure links when exactly one hierarchy type is found
	public void deleteOldHierStrucLinks(Connection conn, String sourceTabId) throws SDRException, SQLException {
	 	logger.debug("deleteOldHierStrucLinks <entry>");
	 	HierarchyStructureDAO hierarchyStructureDAO = new HierarchyStructureDAO();
		List<Row> rows = new LinkedList<Row>();
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_DISTINCT_ORG_HIER_TYPE_ID, new Object[]{sourceTabId});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects( conn, 
					prepareSQL(AuthorisationSQLTeradata.SELECT_DISTINCT_ORG_HIER_TYPE_ID), 
					new Object[]{sourceTabId});				
		}
		// With zero or several hierarchy types, nothing is cleared. The single type id is passed
		// to clearOldLinks as the text of its BigDecimal.
		if(!rows.isEmpty() && rows.size() == 1) {
			hierarchyStructureDAO.clearOldLinks( conn, ((BigDecimal)rows.get(0)
					.get("ONSA_HIER_TYPE_ID")).toString()); 
		}
		logger.debug("deleteOldHierStrucLinks <exit>");
	 }
	
	// stores a fresh account lookup id on the authorisation record
	public void updateAuthAccLkp(Connection conn, String sourceTabId) throws SQLException {
		logger.debug("updateAuthAccLkp <entry> ");
		AccountLookupDAO accountLookupDAO = new AccountLookupDAO();
		// Runs after the generic insert of an account lookup, on the same connection. The id from
		// AccountLookupDAO is written to the auth row keyed by sourceTabId.
		String newAccLkpId = accountLookupDAO.getAccLkpId(conn, sourceTabId);
		logger.debug("New Account lookup id AL_ID: " + newAccLkpId);
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, AuthorisationSQLOracle.UPDATE_AUTH_ACC_LKP_ID, new Object[] {newAccLkpId, sourceTabId });
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, prepareSQL(AuthorisationSQLTeradata.UPDATE_AUTH_ACC_LKP_ID), 
					new Object[] {newAccLkpId, sourceTabId });				
		}
		logger.debug("updateAuthAccLkp <exit> ");
	}
	
	/**
	 * Deletes every live structure row of the batch's instrument. upsertProductParts then inserts
	 * the structure from the auth tables in the same transaction. The subquery must yield one
	 * instrument for the '=' test.
	 */
	private void deleteOldProductStructure(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldProductStructure <entry>");
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, "delete from FR_PROD_PART_STRUCTURE " +
					         "where  PRST_I_INSTRUMENT_ID = " +
					         "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " +
					         "where  PPAB_AUTH_ID = :1)", 
					         new Object[] {sourceTabId});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, 
					prepareSQL("delete from FR_PROD_PART_STRUCTURE " +
					         "where  PRST_I_INSTRUMENT_ID = " +
					         "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " +
					         "where  PPAB_AUTH_ID = :1)  "), 
					         new Object[] {sourceTabId});			
		}	
		logger.debug("deleteOldProductStructure <exit>");
	}
    
    /**
     * Copies the authorised product part group onto the live product part group, then
     * removes the live product part sets that are in the authorisation record and marks
     * the remaining active ones as deleted. Oracle and Teradata use separate statements.
     */
    private void deleteOldProductPartGroup(Connection conn, String status,
		String userName, String sourceTabId) throws SDRException, SQLException 
    {   
    	logger.debug(
	  	    "deleteOldProductPartGroup <entry>");
           	logger.debug(
           	    "deleteOldProductPartGroup procedure prameters: UserName="+ userName
           	    + ", status=" + status + ", authRecordId=" + sourceTabId);
    
    	// Oracle copies the pending input time. Teradata sets PPG_INPUT_TIME to now and
    	// PPG_AUD_UPD to 'N'.
    	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

    		saveObject(conn, "UPDATE FR_PRODUCT_PART_GROUP SET("
    				+ "PPG_PRODUCT_PART_GROUP_CODE,PPG_PRODUCT_PART_GROUP_NAME,"
    				+ "PPG_ACTIVE,PPG_ACTION,PPG_AUTH_STATUS,PPG_AUTH_BY,PPG_DELETE_TIME,"
    				+ "PPG_INPUT_BY,PPG_INPUT_TIME,PPG_VALID_FROM,PPG_VALID_TO) = "
    				+ "(SELECT PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME,"
    				+ " PPGA_ACTIVE, PPGA_ACTION, :1, :2, PPGA_DELETE_TIME,"
    				+ " PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO "
    				+ "FROM FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :3 ) "
    				+ "WHERE PPG_PRODUCT_PART_GROUP_ID  = (SELECT PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :4)",
    				new Object[] { status, userName, sourceTabId, sourceTabId });

    		logger.debug("updateOldProductPartGroup <finished>");

    		logger.debug("deleteOldProductPartSets <entry>");

    		saveObject(conn, "delete from FR_PRODUCT_PART_SET where "
    				+ "PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :1) and  "
    				+ "PPS_PP_PRODUCT_PART_ID in(select PPSA_PP_PRODUCT_PART_ID "
    				+ "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)",
    				new Object[] { sourceTabId, sourceTabId });
    		saveObject(conn, "delete from FR_PRODUCT_PART_SET where "
    				+ "PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :1) and  "
    				+ "PPS_PP_PRODUCT_PART_ID in(select PPSA_PP_PRODUCT_PART_ID "
    				+ "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)",
    				new Object[] { sourceTabId, sourceTabId });

    		logger.debug("updateOldProductPartSets <entry>");
    		// After the delete, the group's live sets that are still active are ended: inactive,
    		// action 'D', auth status fixed at 'A' rather than the caller's status, and valid-to
    		// and delete time set to now.
    		saveObject(conn, "UPDATE FR_PRODUCT_PART_SET SET "
    				+ "PPS_ACTIVE = 'I', PPS_ACTION = 'D' "
    				+ ",PPS_AUTH_STATUS = 'A',   PPS_AUTH_BY = :1 "
    				+ ",PPS_DELETE_TIME = sysdate ,PPS_VALID_TO = sysdate "
    				+ "where PPS_ACTIVE = 'A' "
    				+ "and PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :2) ",
    				new Object[] { userName, sourceTabId });
    		logger.debug("updateOldProductPartSets <exit>");

    	} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

    		// Teradata updates the live group through UPDATE ... FROM the auth table, matched on
    		// group id and auth id.
    		String tmpSQL = "UPDATE FR_PRODUCT_PART_GROUP FROM FR_AUTH_PRODUCT_PART_GROUP src "
    		  + "SET PPG_PRODUCT_PART_GROUP_CODE = src.PPGA_PRODUCT_PART_GROUP_CODE, "
    		  + "PPG_PRODUCT_PART_GROUP_NAME = src.PPGA_PRODUCT_PART_GROUP_NAME, "
    		  + "PPG_ACTIVE = PPGA_ACTIVE, PPG_ACTION = PPGA_ACTION, "
    		  + "PPG_AUTH_STATUS = :1, PPG_AUTH_BY = :2, "
    		  + "PPG_DELETE_TIME = PPGA_DELETE_TIME, PPG_INPUT_BY = PPGA_INPUT_BY, "
    		  + "PPG_INPUT_TIME = current_timestamp, "
    		  + "PPG_VALID_FROM = PPGA_VALID_FROM, PPG_VALID_TO = PPGA_VALID_TO, "
    		  + "PPG_AUD_UPD = 'N' "
    		  + "WHERE src.PPGA_AUTH_ID = :3 "
    		  + "AND PPG_PRODUCT_PART_GROUP_ID  = src.PPGA_PRODUCT_PART_GROUP_ID ";	
    		
    		logger.debug("updateOldProductPartGroup about to execute statement: "+tmpSQL);
    		
    		int outCount = 0;
    		// saveObject returns the number of rows changed, which is logged after each Teradata
    		// step.
    		outCount = saveObject(conn, prepareSQL(tmpSQL),
    		    new Object[] { status, userName, sourceTabId });

    		logger.debug("updateOldProductPartGroup <finished> updated records count=" 
    		  + String.valueOf(outCount));

    		logger.debug("deleteOldProductPartSets <entry>");

    		  // Deletes the live set rows of the group's parts that appear in the change.
    		  outCount = saveObject(conn, 
    		    prepareSQL("delete FR_PRODUCT_PART_SET from FR_PRODUCT_PART_SET , " +
    		        "FR_AUTH_PRODUCT_PART_GROUP AS APPG " +
    		        "where PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID " +
    		        "and PPGA_AUTH_ID = :1 " +
    		        "and  PPS_PP_PRODUCT_PART_ID in (select PPSA_PP_PRODUCT_PART_ID " +
    		        "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)"),
    		        new Object[] { sourceTabId, sourceTabId });  

    		  logger.debug("deleteOldProductPartSets <exit> updated records count=" 
    		    + String.valueOf(outCount));
    		  
    		  logger.debug("updateOldProductPartSets <entry>");
    		  // Teradata also sets PPS_INPUT_TIME to now when it ends the remaining active sets.
    		  outCount = saveObject(conn,
    		    prepareSQL("UPDATE FR_PRODUCT_PART_SET "
    		      + "FROM FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG "
    		      + "SET PPS_ACTIVE = 'I', PPS_ACTION = 'D' "
    		      + ",PPS_AUTH_STATUS = 'A',   PPS_AUTH_BY = :1 "
    		      + ",PPS_INPUT_TIME = current_timestamp, "
    		      + "PPS_DELETE_TIME = current_timestamp "
    		      + ",PPS_VALID_TO = current_timestamp where PPS_ACTIVE = 'A' " 
    		      + "and PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID "
    		      + "and APPG.PPGA_AUTH_ID = :2 "),
    		      new Object[] { userName, sourceTabId });
    		  logger.debug("updateOldProductPartSets <exit> updated records count=" 
    		      + String.valueOf(outCount));
    	}
    	
    	logger.debug("deleteOldProductPartSets <exit>");

    }
  
  // Copies authorised product parts and their structure from the authorisation tables,
  // with separate statement sets for Oracle and Teradata.
  private boolean upsertProductParts(Connection conn, FDRUser user, String sourceTabId, String status)
      throws SQLException
    {
      logger.debug("upsertProductParts <entry>");
      logger.debug("upsertProductParts procedure prameters: UserName=" + user.getUserName() + ", status=" + status + ", authRecordId=" + sourceTabId);
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      {
        // Each debug line repeats the SQL text of the statement that follows it. Edit both
        // together, or the log will show a statement that was not the one run. In every call the
        // values array follows the markers as they stand in the SQL; a :n written twice takes its
        // value twice, as Oracle binds each marker of a SQL statement by its place.
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART tgt SET ("+
                     "PP_PRODUCT_CODE , PP_PRODUCT_CODE_EXTERN , PP_PRODUCT_SHORT_DESC , "+
                     "PP_PRODUCT_LONG_DESC , PP_PRODUCT_VERSION , PP_COMBO_FLAG , "+
                     "PP_THIRD_PARTY_COMPONENT , PP_SCREEN_HEADING , PP_RET_COST_RECOG_TYPE_ID , "+
                     "PP_RET_REVENUE_RECOG_TYPE_ID , PP_IPE_COST_CENTRE_ID , PP_IPE_PROFIT_CENTRE_ID , "+
                     "PP_MA_MARKET_ID , PP_INPUT_TIME , PP_INPUT_BY , "+
                     "PP_COST_ABS_OR_PCT , PP_COST , PP_COST_AT_PROD_PART_LEVEL , "+
                     "PP_ACTIVE , PP_AUTH_BY , PP_AUTH_STATUS , "+
                     "PP_DELETE_TIME )"
                     +
                     " = "+
                     "(SELECT "+
                     "PPA_PRODUCT_CODE, PPA_PRODUCT_CODE_EXTERN, PPA_PRODUCT_SHORT_DESC, "+
                     "PPA_PRODUCT_LONG_DESC, PPA_PRODUCT_VERSION, PPA_COMBO_FLAG, "+
                     "PPA_THIRD_PARTY_COMPONENT, PPA_SCREEN_HEADING, PPA_RET_COST_RECOG_TYPE_ID, "+
                     "PPA_RET_REVENUE_RECOG_TYPE_ID, PPA_IPE_COST_CENTRE_ID, PPA_IPE_PROFIT_CENTRE_ID, "+
                     "PPA_MA_MARKET_ID, SYSDATE, PPA_INPUT_BY, "+
                     "PPA_COST_ABS_OR_PCT, PPA_COST, PPA_COST_AT_PROD_PART_LEVEL, "+
                     "'A', :1, :2, "+
                     "NULL "+
                     "FROM FR_AUTH_PRODUCT_PART src WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND src.PPA_AUTH_ID = :3 AND src.PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID ) "+
                     "WHERE tgt.PP_PRODUCT_PART_ID IN ("+
                     "\tSELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID )");        
        // Step 1: overwrite live parts that appear in the change for the same instrument. The IN
        // subquery limits the update to matched parts, so unmatched parts are not set to NULL by
        // the correlated SET.
        saveObject( conn,
                    "UPDATE FR_PRODUCT_PART tgt SET ("+
                    "PP_PRODUCT_CODE , PP_PRODUCT_CODE_EXTERN , PP_PRODUCT_SHORT_DESC , "+
                    "PP_PRODUCT_LONG_DESC , PP_PRODUCT_VERSION , PP_COMBO_FLAG , "+
                    "PP_THIRD_PARTY_COMPONENT , PP_SCREEN_HEADING , PP_RET_COST_RECOG_TYPE_ID , "+
                    "PP_RET_REVENUE_RECOG_TYPE_ID , PP_IPE_COST_CENTRE_ID , PP_IPE_PROFIT_CENTRE_ID , "+
                    "PP_MA_MARKET_ID , PP_INPUT_TIME , PP_INPUT_BY , "+
                    "PP_COST_ABS_OR_PCT , PP_COST , PP_COST_AT_PROD_PART_LEVEL , "+
                    "PP_ACTIVE , PP_AUTH_BY , PP_AUTH_STATUS , "+
                    "PP_DELETE_TIME )"
                    +
                    " = "+
                    "(SELECT "+
                    "PPA_PRODUCT_CODE, PPA_PRODUCT_CODE_EXTERN, PPA_PRODUCT_SHORT_DESC, "+
                    "PPA_PRODUCT_LONG_DESC, PPA_PRODUCT_VERSION, PPA_COMBO_FLAG, "+
                    "PPA_THIRD_PARTY_COMPONENT, PPA_SCREEN_HEADING, PPA_RET_COST_RECOG_TYPE_ID, "+
                    "PPA_RET_REVENUE_RECOG_TYPE_ID, PPA_IPE_COST_CENTRE_ID, PPA_IPE_PROFIT_CENTRE_ID, "+
                    "PPA_MA_MARKET_ID, SYSDATE, PPA_INPUT_BY, "+
                    "PPA_COST_ABS_OR_PCT, PPA_COST, PPA_COST_AT_PROD_PART_LEVEL, "+
                    "'A', :1, :2, "+
                    "NULL "+
                    "FROM FR_AUTH_PRODUCT_PART src WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND src.PPA_AUTH_ID = :3 AND src.PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID ) "+
                    "WHERE tgt.PP_PRODUCT_PART_ID IN ("+
                    "\tSELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID AND PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID )",
                    new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_EXISTING_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PRODUCT_PART ("+
                     " PP_PRODUCT_PART_ID,"+
                     " PP_I_INSTRUMENT_ID,"+
                     " PP_DI_DELIVER_ITEM_ID,"+
                     " PP_PRODUCT_CODE,"+
                     " PP_PRODUCT_CODE_EXTERN,"+
                     " PP_PRODUCT_SHORT_DESC,"+
                     " PP_PRODUCT_LONG_DESC,"+
                     " PP_PRODUCT_VERSION,"+
                     " PP_COMBO_FLAG,"+
                     " PP_THIRD_PARTY_COMPONENT,"+
                     " PP_SCREEN_HEADING,"+
                     " PP_RET_COST_RECOG_TYPE_ID,"+
                     " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                     " PP_IPE_COST_CENTRE_ID,"+
                     " PP_IPE_PROFIT_CENTRE_ID,"+
                     " PP_MA_MARKET_ID,"+
                     " PP_INPUT_TIME,"+
                     " PP_INPUT_BY,"+
                     " PP_COST_ABS_OR_PCT,"+
                     " PP_COST,"+
                     " PP_COST_AT_PROD_PART_LEVEL,"+
                     " PP_ACTIVE,"+
                     " PP_AUTH_BY,"+
                     " PP_AUTH_STATUS ) "+
                     "( SELECT"+
                     " sr.PPA_PRODUCT_PART_ID,"+
                     " sr.PPA_I_INSTRUMENT_ID,"+
                     " sr.PPA_DI_DELIVER_ITEM_ID,"+
                     " sr.PPA_PRODUCT_CODE,"+
                     " sr.PPA_PRODUCT_CODE_EXTERN,"+
                     " sr.PPA_PRODUCT_SHORT_DESC,"+
                     " sr.PPA_PRODUCT_LONG_DESC,"+
                     " sr.PPA_PRODUCT_VERSION,"+
                     " sr.PPA_COMBO_FLAG,"+
                     " sr.PPA_THIRD_PARTY_COMPONENT,"+
                     " sr.PPA_SCREEN_HEADING,"+
                     " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                     " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                     " sr.PPA_IPE_COST_CENTRE_ID,"+
                     " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                     " sr.PPA_MA_MARKET_ID,"+
                     " SYSDATE,"+
                     " sr.PPA_INPUT_BY,"+
                     " sr.PPA_COST_ABS_OR_PCT,"+
                     " sr.PPA_COST,"+
                     " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                     " 'A',"+
                     " :1,"+
                     " :2 "+
                     "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                     "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = :3 ) ");
        // Step 2: insert the change's parts whose part id is not yet in the live table. Only the
        // auth id limits the rows.
        saveObject( conn,
                    "INSERT INTO FR_PRODUCT_PART ("+
                    " PP_PRODUCT_PART_ID,"+
                    " PP_I_INSTRUMENT_ID,"+
                    " PP_DI_DELIVER_ITEM_ID,"+
                    " PP_PRODUCT_CODE,"+
                    " PP_PRODUCT_CODE_EXTERN,"+
                    " PP_PRODUCT_SHORT_DESC,"+
                    " PP_PRODUCT_LONG_DESC,"+
                    " PP_PRODUCT_VERSION,"+
                    " PP_COMBO_FLAG,"+
                    " PP_THIRD_PARTY_COMPONENT,"+
                    " PP_SCREEN_HEADING,"+
                    " PP_RET_COST_RECOG_TYPE_ID,"+
                    " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                    " PP_IPE_COST_CENTRE_ID,"+
                    " PP_IPE_PROFIT_CENTRE_ID,"+
                    " PP_MA_MARKET_ID,"+
                    " PP_INPUT_TIME,"+
                    " PP_INPUT_BY,"+
                    " PP_COST_ABS_OR_PCT,"+
                    " PP_COST,"+
                    " PP_COST_AT_PROD_PART_LEVEL,"+
                    " PP_ACTIVE,"+
                    " PP_AUTH_BY,"+
                    " PP_AUTH_STATUS ) "+
                    "( SELECT"+
                    " sr.PPA_PRODUCT_PART_ID,"+
                    " sr.PPA_I_INSTRUMENT_ID,"+
                    " sr.PPA_DI_DELIVER_ITEM_ID,"+
                    " sr.PPA_PRODUCT_CODE,"+
                    " sr.PPA_PRODUCT_CODE_EXTERN,"+
                    " sr.PPA_PRODUCT_SHORT_DESC,"+
                    " sr.PPA_PRODUCT_LONG_DESC,"+
                    " sr.PPA_PRODUCT_VERSION,"+
                    " sr.PPA_COMBO_FLAG,"+
                    " sr.PPA_THIRD_PARTY_COMPONENT,"+
                    " sr.PPA_SCREEN_HEADING,"+
                    " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                    " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                    " sr.PPA_IPE_COST_CENTRE_ID,"+
                    " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                    " sr.PPA_MA_MARKET_ID,"+
                    " SYSDATE,"+
                    " sr.PPA_INPUT_BY,"+
                    " sr.PPA_COST_ABS_OR_PCT,"+
                    " sr.PPA_COST,"+
                    " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                    " 'A',"+
                    " :1,"+
                    " :2 "+
                    "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                    "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = :3 ) ",
                    new Object[] { user.getUserName(), status, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_NEW_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: UPDATE ("+
                     "\tSELECT "+
                     "tgt.PP_ACTIVE      AS TGT_ACTIVE, "+
                     "tgt.PP_DELETE_TIME AS TGT_DELETE_TIME, "+
                     "tgt.PP_ACTION      AS TGT_ACTION, "+
                     "tgt.PP_AUTH_BY     AS TGT_AUTH_BY, "+
                     "tgt.PP_VALID_TO    AS TGT_VALID_TO, "+
                     "tgt.PP_AUTH_STATUS AS TGT_AUTH_STATUS "+
                     "FROM FR_PRODUCT_PART tgt "+
                     "WHERE NOT EXISTS "+
                     "(SELECT NULL "+
                     "FROM FR_AUTH_PRODUCT_PART src "+
                     "WHERE "+
                     "src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID "+
                     "AND src.PPA_AUTH_ID = :1 "+
                     ") "+
                     "AND PP_I_INSTRUMENT_ID = "+
                     "(\tSELECT DISTINCT PPAB_I_INSTRUMENT_ID "+
                     "FROM FR_AUTH_PRODUCT_PART_BATCH "+  
                     "WHERE PPAB_AUTH_ID = :2 "+
                     ") "+
                     ") SET "+
                     "TGT_ACTIVE = 'I', "+
                     "TGT_DELETE_TIME = SYSDATE, "+
                     "TGT_VALID_TO = SYSDATE, "+
                     "TGT_ACTION = 'D', "+
                     "TGT_AUTH_BY = :3, "+
                     "TGT_AUTH_STATUS = :4");
        // Step 3: through an inline view, every live part of the batch's instrument that is
        // missing from the change becomes inactive, with action 'D'. Values: the auth id twice,
        // then user and status.
        saveObject( conn,
                    "UPDATE ("+
                    "\tSELECT "+
                    "tgt.PP_ACTIVE      AS TGT_ACTIVE, "+
                    "tgt.PP_DELETE_TIME AS TGT_DELETE_TIME, "+
                    "tgt.PP_ACTION      AS TGT_ACTION, "+
                    "tgt.PP_AUTH_BY     AS TGT_AUTH_BY, "+
                    "tgt.PP_VALID_TO    AS TGT_VALID_TO, "+
                    "tgt.PP_AUTH_STATUS AS TGT_AUTH_STATUS "+
                    "FROM FR_PRODUCT_PART tgt "+
                    "WHERE NOT EXISTS "+
                    "(SELECT NULL "+
                    "FROM FR_AUTH_PRODUCT_PART src "+
                    "WHERE "+
                    "src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID "+
                    "AND src.PPA_AUTH_ID = :1 "+
                    ") "+
                    "AND PP_I_INSTRUMENT_ID = "+
                    "(\tSELECT DISTINCT PPAB_I_INSTRUMENT_ID "+
                    "FROM FR_AUTH_PRODUCT_PART_BATCH "+  
                    "WHERE PPAB_AUTH_ID = :2 "+
                    ") "+
                    ") SET "+
                    "TGT_ACTIVE = 'I', "+
                    "TGT_DELETE_TIME = SYSDATE, "+
                    "TGT_VALID_TO = SYSDATE, "+
                    "TGT_ACTION = 'D', "+
                    "TGT_AUTH_BY = :3, "+
                    "TGT_AUTH_STATUS = :4",
                      new Object[] { sourceTabId,
                      sourceTabId, user.getUserName(), status } );
        logger.debug("upsertProductParts statement UPDATE_DELETED_PROD_PART executed ok");

        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PROD_PART_STRUCTURE ("+
                     " PRST_I_INSTRUMENT_ID,"+
                     " PRST_PP_PARENT_NODE_ID,"+
                     " PRST_PP_CHILD_NODE_ID,"+
                     " PRST_ACTIVE,"+
                     " PRST_AUTH_BY,"+
                     " PRST_AUTH_STATUS,"+
                     " PRST_DELETE_TIME,"+
                     " PRST_INPUT_BY,"+
                     " PRST_INPUT_TIME,"+
                     " PRST_VALID_FROM,"+
                     " PRST_VALID_TO ) "+
                     " (SELECT"+
                     " PRSTA_I_INSTRUMENT_ID,"+
                     " PRSTA_PP_PARENT_NODE_ID,"+
                     " PRSTA_PP_CHILD_NODE_ID,"+
                     " PRSTA_ACTIVE,"+
                     " :1,"+
                     " :2,"+
                     " PRSTA_DELETE_TIME,"+
                     " PRSTA_INPUT_BY,"+
                     " SYSDATE,"+
                     " PRSTA_VALID_FROM,"+
                     " PRSTA_VALID_TO"+
                     " FROM FR_AUTH_PRODUCT_PART"+
                     " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                     " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                     " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                     " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                     " WHERE PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = :3))");
        // Step 4: copy the change's structure rows; deleteOldProductStructure removed the old
        // ones. The left join keeps one row per part of the batch's instrument.
        saveObject( conn,
                    "INSERT INTO FR_PROD_PART_STRUCTURE ("+
                    " PRST_I_INSTRUMENT_ID,"+
                    " PRST_PP_PARENT_NODE_ID,"+
                    " PRST_PP_CHILD_NODE_ID,"+
                    " PRST_ACTIVE,"+
                    " PRST_AUTH_BY,"+
                    " PRST_AUTH_STATUS,"+
                    " PRST_DELETE_TIME,"+
                    " PRST_INPUT_BY,"+
                    " PRST_INPUT_TIME,"+
                    " PRST_VALID_FROM,"+
                    " PRST_VALID_TO ) "+
                    " (SELECT"+
                    " PRSTA_I_INSTRUMENT_ID,"+
                    " PRSTA_PP_PARENT_NODE_ID,"+
                    " PRSTA_PP_CHILD_NODE_ID,"+
                    " PRSTA_ACTIVE,"+
                    " :1,"+
                    " :2,"+
                    " PRSTA_DELETE_TIME,"+
                    " PRSTA_INPUT_BY,"+
                    " SYSDATE,"+
                    " PRSTA_VALID_FROM,"+
                    " PRSTA_VALID_TO"+
                    " FROM FR_AUTH_PRODUCT_PART"+
                    " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                    " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                    " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                    " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                    " WHERE PPA_AUTH_ID = :3 AND PPA_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = :3))",
                    new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement INSERT_PRODUCT_PART_STRUCTURE executed ok");
      }
      else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      {
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART  FROM FR_AUTH_PRODUCT_PART src"+
                     " SET PP_PRODUCT_CODE = PPA_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN = PPA_PRODUCT_CODE_EXTERN,"+
                     " PP_PRODUCT_SHORT_DESC = PPA_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC = PPA_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION = PPA_PRODUCT_VERSION,"+
                     " PP_COMBO_FLAG = PPA_COMBO_FLAG, PP_THIRD_PARTY_COMPONENT= PPA_THIRD_PARTY_COMPONENT ,"+
                     " PP_SCREEN_HEADING = PPA_SCREEN_HEADING, PP_RET_COST_RECOG_TYPE_ID = PPA_RET_COST_RECOG_TYPE_ID,"+
                     " PP_RET_REVENUE_RECOG_TYPE_ID = PPA_RET_REVENUE_RECOG_TYPE_ID, PP_IPE_COST_CENTRE_ID = PPA_IPE_COST_CENTRE_ID,"+
                     " PP_IPE_PROFIT_CENTRE_ID = PPA_IPE_PROFIT_CENTRE_ID, PP_MA_MARKET_ID = PPA_MA_MARKET_ID,"+
                     " PP_INPUT_TIME = current_timestamp, PP_INPUT_BY = PPA_INPUT_BY,"+
                     " PP_COST_ABS_OR_PCT = PPA_COST_ABS_OR_PCT, PP_COST = PPA_COST,"+
                     " PP_COST_AT_PROD_PART_LEVEL = PPA_COST_AT_PROD_PART_LEVEL,"+
                     " PP_ACTIVE =  'A', PP_ACTION = 'U', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2,"+
                     " PP_DELETE_TIME = null, PP_AUD_UPD = 'N'"+
                     " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                     " AND src.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) AND src.PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID"+
                     " AND PP_PRODUCT_PART_ID IN"+
                     " ( SELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND"+
                     " PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) AND PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID ) ");
        // Teradata step 1. The auth id, bound as a String, is cast to NUMERIC(12) in both
        // comparisons, and PP_ACTION 'U' and PP_AUD_UPD 'N' are also set.
        saveObject( conn,
                    prepareSQL("UPDATE FR_PRODUCT_PART  FROM FR_AUTH_PRODUCT_PART src"+
                               " SET PP_PRODUCT_CODE = PPA_PRODUCT_CODE, PP_PRODUCT_CODE_EXTERN = PPA_PRODUCT_CODE_EXTERN,"+
                               " PP_PRODUCT_SHORT_DESC = PPA_PRODUCT_SHORT_DESC, PP_PRODUCT_LONG_DESC = PPA_PRODUCT_LONG_DESC, PP_PRODUCT_VERSION = PPA_PRODUCT_VERSION,"+
                               " PP_COMBO_FLAG = PPA_COMBO_FLAG, PP_THIRD_PARTY_COMPONENT= PPA_THIRD_PARTY_COMPONENT ,"+
                               " PP_SCREEN_HEADING = PPA_SCREEN_HEADING, PP_RET_COST_RECOG_TYPE_ID = PPA_RET_COST_RECOG_TYPE_ID,"+
                               " PP_RET_REVENUE_RECOG_TYPE_ID = PPA_RET_REVENUE_RECOG_TYPE_ID, PP_IPE_COST_CENTRE_ID = PPA_IPE_COST_CENTRE_ID,"+
                               " PP_IPE_PROFIT_CENTRE_ID = PPA_IPE_PROFIT_CENTRE_ID, PP_MA_MARKET_ID = PPA_MA_MARKET_ID,"+
                               " PP_INPUT_TIME = current_timestamp, PP_INPUT_BY = PPA_INPUT_BY,"+
                               " PP_COST_ABS_OR_PCT = PPA_COST_ABS_OR_PCT, PP_COST = PPA_COST,"+
                               " PP_COST_AT_PROD_PART_LEVEL = PPA_COST_AT_PROD_PART_LEVEL,"+
                               " PP_ACTIVE =  'A', PP_ACTION = 'U', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2,"+
                               " PP_DELETE_TIME = null, PP_AUD_UPD = 'N'"+
                               " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                               " AND src.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) AND src.PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID"+
                               " AND PP_PRODUCT_PART_ID IN"+
                               " ( SELECT PPA_PRODUCT_PART_ID FROM FR_AUTH_PRODUCT_PART WHERE PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND"+
                               " PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) AND PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID ) "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_EXISTING_PROD_PART executed ok");
        
        logger.debug( "upsertProductParts about to execute statement: INSERT INTO FR_PRODUCT_PART ("+
                      " PP_PRODUCT_PART_ID,"+
                      " PP_I_INSTRUMENT_ID,"+
                      " PP_DI_DELIVER_ITEM_ID,"+
                      " PP_PRODUCT_CODE,"+
                      " PP_PRODUCT_CODE_EXTERN,"+
                      " PP_PRODUCT_SHORT_DESC,"+
                      " PP_PRODUCT_LONG_DESC,"+
                      " PP_PRODUCT_VERSION,"+
                      " PP_COMBO_FLAG,"+
                      " PP_THIRD_PARTY_COMPONENT,"+
                      " PP_SCREEN_HEADING,"+
                      " PP_RET_COST_RECOG_TYPE_ID,"+
                      " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                      " PP_IPE_COST_CENTRE_ID,"+
                      " PP_IPE_PROFIT_CENTRE_ID,"+
                      " PP_MA_MARKET_ID,"+
                      " PP_INPUT_TIME,"+
                      " PP_INPUT_BY,"+
                      " PP_COST_ABS_OR_PCT,"+
                      " PP_COST,"+
                      " PP_COST_AT_PROD_PART_LEVEL,"+
                      " PP_ACTIVE,"+
                      " PP_ACTION ,"+
                      " PP_AUTH_BY,"+
                      " PP_AUTH_STATUS )"+
                      " SELECT"+
                      " sr.PPA_PRODUCT_PART_ID,"+
                      " sr.PPA_I_INSTRUMENT_ID,"+
                      " sr.PPA_DI_DELIVER_ITEM_ID,"+
                      " sr.PPA_PRODUCT_CODE,"+
                      " sr.PPA_PRODUCT_CODE_EXTERN,"+
                      " sr.PPA_PRODUCT_SHORT_DESC,"+
                      " sr.PPA_PRODUCT_LONG_DESC,"+
                      " sr.PPA_PRODUCT_VERSION,"+
                      " sr.PPA_COMBO_FLAG,"+
                      " sr.PPA_THIRD_PARTY_COMPONENT,"+
                      " sr.PPA_SCREEN_HEADING,"+
                      " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                      " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                      " sr.PPA_IPE_COST_CENTRE_ID,"+
                      " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                      " sr.PPA_MA_MARKET_ID,"+
                      " current_timestamp,"+
                      " sr.PPA_INPUT_BY,"+
                      " sr.PPA_COST_ABS_OR_PCT,"+
                      " sr.PPA_COST,"+
                      " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                      " 'A',"+
                      " 'I',"+
                      " :1,"+
                      " :2 "+
                      "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                      "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) ");
        // Teradata step 2 also writes PP_ACTION 'I' for each new part.
        saveObject( conn,
                    prepareSQL("INSERT INTO FR_PRODUCT_PART ("+
                               " PP_PRODUCT_PART_ID,"+
                               " PP_I_INSTRUMENT_ID,"+
                               " PP_DI_DELIVER_ITEM_ID,"+
                               " PP_PRODUCT_CODE,"+
                               " PP_PRODUCT_CODE_EXTERN,"+
                               " PP_PRODUCT_SHORT_DESC,"+
                               " PP_PRODUCT_LONG_DESC,"+
                               " PP_PRODUCT_VERSION,"+
                               " PP_COMBO_FLAG,"+
                               " PP_THIRD_PARTY_COMPONENT,"+
                               " PP_SCREEN_HEADING,"+
                               " PP_RET_COST_RECOG_TYPE_ID,"+
                               " PP_RET_REVENUE_RECOG_TYPE_ID,"+
                               " PP_IPE_COST_CENTRE_ID,"+
                               " PP_IPE_PROFIT_CENTRE_ID,"+
                               " PP_MA_MARKET_ID,"+
                               " PP_INPUT_TIME,"+
                               " PP_INPUT_BY,"+
                               " PP_COST_ABS_OR_PCT,"+
                               " PP_COST,"+
                               " PP_COST_AT_PROD_PART_LEVEL,"+
                               " PP_ACTIVE,"+
                               " PP_ACTION ,"+
                               " PP_AUTH_BY,"+
                               " PP_AUTH_STATUS )"+
                               " SELECT"+
                               " sr.PPA_PRODUCT_PART_ID,"+
                               " sr.PPA_I_INSTRUMENT_ID,"+
                               " sr.PPA_DI_DELIVER_ITEM_ID,"+
                               " sr.PPA_PRODUCT_CODE,"+
                               " sr.PPA_PRODUCT_CODE_EXTERN,"+
                               " sr.PPA_PRODUCT_SHORT_DESC,"+
                               " sr.PPA_PRODUCT_LONG_DESC,"+
                               " sr.PPA_PRODUCT_VERSION,"+
                               " sr.PPA_COMBO_FLAG,"+
                               " sr.PPA_THIRD_PARTY_COMPONENT,"+
                               " sr.PPA_SCREEN_HEADING,"+
                               " sr.PPA_RET_COST_RECOG_TYPE_ID,"+
                               " sr.PPA_RET_REVENUE_RECOG_TYPE_ID,"+
                               " sr.PPA_IPE_COST_CENTRE_ID,"+
                               " sr.PPA_IPE_PROFIT_CENTRE_ID,"+
                               " sr.PPA_MA_MARKET_ID,"+
                               " current_timestamp,"+
                               " sr.PPA_INPUT_BY,"+
                               " sr.PPA_COST_ABS_OR_PCT,"+
                               " sr.PPA_COST,"+
                               " sr.PPA_COST_AT_PROD_PART_LEVEL,"+
                               " 'A',"+
                               " 'I',"+
                               " :1,"+
                               " :2 "+
                               "FROM FR_AUTH_PRODUCT_PART sr WHERE NOT EXISTS "+
                               "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) "),
                               new Object[] { user.getUserName(), status, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_NEW_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: UPDATE FR_PRODUCT_PART FROM FR_AUTH_PRODUCT_PART_BATCH AS APPB SET "+
                     "PP_ACTIVE = 'I', PP_DELETE_TIME = current_timestamp, PP_INPUT_TIME = current_timestamp, "+
                     "PP_ACTION = 'D', PP_AUD_UPD = 'N', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2"+
                     " WHERE "+
                     "    PP_ACTIVE  = 'A'"+
                     " AND NOT EXISTS (SELECT NULL"+
                     " FROM FR_AUTH_PRODUCT_PART src"+
                     " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                     " AND src.PPA_AUTH_ID = :3 ) "+
                     " AND PP_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "+
                     "AND APPB.PPAB_AUTH_ID = :4 ");
        
        // Teradata step 3 touches only parts that are still active ('A'), so parts ended earlier
        // keep their delete time.
        saveObject( conn,
                    prepareSQL("UPDATE FR_PRODUCT_PART FROM FR_AUTH_PRODUCT_PART_BATCH AS APPB SET "+
                               "PP_ACTIVE = 'I', PP_DELETE_TIME = current_timestamp, PP_INPUT_TIME = current_timestamp, "+
                               "PP_ACTION = 'D', PP_AUD_UPD = 'N', PP_AUTH_BY = :1, PP_AUTH_STATUS = :2"+
                               " WHERE "+
                               "    PP_ACTIVE  = 'A'"+
                               " AND NOT EXISTS (SELECT NULL"+
                               " FROM FR_AUTH_PRODUCT_PART src"+
                               " WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID"+
                               " AND src.PPA_AUTH_ID = :3 ) "+
                               " AND PP_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "+
                               "AND APPB.PPAB_AUTH_ID = :4 "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId} );
        logger.debug("upsertProductParts statement UPDATE_DELETED_PROD_PART executed ok");
        
        logger.debug("upsertProductParts about to execute statement: INSERT INTO FR_PROD_PART_STRUCTURE ("+
                     " PRST_I_INSTRUMENT_ID,"+
                     " PRST_PP_PARENT_NODE_ID,"+
                     " PRST_PP_CHILD_NODE_ID,"+
                     " PRST_ACTIVE,"+
                     " PRST_AUTH_BY,"+
                     " PRST_AUTH_STATUS,"+
                     " PRST_DELETE_TIME,"+
                     " PRST_INPUT_BY,"+
                     " PRST_INPUT_TIME,"+
                     " PRST_VALID_FROM,"+
                     " PRST_VALID_TO ) "+
                     " SELECT"+
                     " PRSTA_I_INSTRUMENT_ID,"+
                     " PRSTA_PP_PARENT_NODE_ID,"+
                     " PRSTA_PP_CHILD_NODE_ID,"+
                     " PRSTA_ACTIVE,"+
                     " :1,"+
                     " :2,"+
                     " PRSTA_DELETE_TIME,"+
                     " PRSTA_INPUT_BY,"+
                     " current_timestamp,"+
                     " PRSTA_VALID_FROM,"+
                     " PRSTA_VALID_TO"+
                     " FROM FR_AUTH_PRODUCT_PART"+
                     " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                     " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                     " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                     " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                     " INNER JOIN (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB ON" +
                     " PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID"+
                     " WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) ");
        
        // Teradata step 4 limits the copy to the batch's instrument through an inner join rather
        // than a WHERE subquery.
        saveObject( conn,
                    prepareSQL("INSERT INTO FR_PROD_PART_STRUCTURE ("+
                               " PRST_I_INSTRUMENT_ID,"+
                               " PRST_PP_PARENT_NODE_ID,"+
                               " PRST_PP_CHILD_NODE_ID,"+
                               " PRST_ACTIVE,"+
                               " PRST_AUTH_BY,"+
                               " PRST_AUTH_STATUS,"+
                               " PRST_DELETE_TIME,"+
                               " PRST_INPUT_BY,"+
                               " PRST_INPUT_TIME,"+
                               " PRST_VALID_FROM,"+
                               " PRST_VALID_TO ) "+
                               " SELECT"+
                               " PRSTA_I_INSTRUMENT_ID,"+
                               " PRSTA_PP_PARENT_NODE_ID,"+
                               " PRSTA_PP_CHILD_NODE_ID,"+
                               " PRSTA_ACTIVE,"+
                               " :1,"+
                               " :2,"+
                               " PRSTA_DELETE_TIME,"+
                               " PRSTA_INPUT_BY,"+
                               " current_timestamp,"+
                               " PRSTA_VALID_FROM,"+
                               " PRSTA_VALID_TO"+
                               " FROM FR_AUTH_PRODUCT_PART"+
                               " LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT"+
                               " ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID"+
                               " AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID"+
                               " AND PPA_AUTH_ID = PRSTA_AUTH_ID"+
                               " INNER JOIN (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB ON" +
                               " PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID"+
                               " WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) "),
                               new Object[] { user.getUserName(), status, sourceTabId, sourceTabId});
        logger.debug("upsertProductParts statement INSERT_PRODUCT_PART_STRUCTURE executed ok");
      }
      
      logger.debug("upsertProductParts <exit>");
      // Always returns true. updateStatuses does not use the result.
      return true;
    }

    /**
     * Authorises a contract and its pending child rows on the caller's connection: optional
     * contract group, the contract, royalty price, min guarantee, parties, rights, rights royalty
     * prices, units fee or price, units min guarantee and units caps. Each child row gets a live
     * insert, update or delete, then an auth status update to 'A', narrowed by an extra WHERE
     * condition. It returns false, with earlier steps already written, when the group, royalty
     * price or min guarantee query finds more than one row.
     */
    private boolean authoriseContract(Connection conn, Row r, FDRUser user) throws SQLException{
        String statement = null;
        // The contract's auth id keys every child auth table below, since each child query selects
        // by it.
        String contractAuthId = ((BigDecimal)r.get("SAC_AUTH_TABLE_ROW_ID")).toString();

        //Authorise Parent record
        List<Row> rows = new LinkedList<Row>();

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The columns are aliased to the control-row names, such as SAC_AUTH_TABLE_NAME, so
            // the row can be passed to the same SQL builders as a control row.
            rows = this.findObjects(conn,
                    "SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME," +
                    "    'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                    "    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                    "\tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                    "\tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  WHERE CGA_AUTH_ID = :1",
                    new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            rows = this.findObjects(conn,
                    prepareSQL("SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME," +
                    "    'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                    "    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                    "\tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                    "\tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  WHERE CGA_AUTH_ID = :1"),
                    new Object[]{contractAuthId});
        }

		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

            // The group gets no extra condition. The contract's own auth status is updated later,
            // by updateStatuses.
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", "");

            logger.debug("authoriseContract authorise Group statement: " + statement);
            this.saveObject(conn, statement, null);
            
            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", rows.get(0), user, "");

            logger.debug("authoriseContract update Group status statement: " + statement);
            this.saveObject(conn, statement, null);
        }

        //Authorise the contract record
        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(r, user, "", "");

        // For an insert the new contract id is read back and written into every child auth table,
        // so the child inserts below carry the real id. For other actions the statement simply
        // runs.
        logger.debug("authoriseContract authorise statement: " + statement);
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        if ("I".equals((String)r.get("SAC_ACTION_TYPE")))
        {
        	// saveObjectGetIDs returns the generated id, which is converted with toString and
        	// bound below.
        	String newContractId = this.saveObjectGetIDs(conn, statement, null, true).toString();

        logger.debug("authoriseContract update Royalty Price contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Min Guar contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Parties contract reference column statement: " + "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Rights contract reference column statement: " + "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Rights Royalty Price contract reference column statement: " + "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 " );
        this.saveObject(conn,  "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 ", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Fee Or Price contract reference column statement: " + "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Min Guarantee contract reference column statement: " + "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});

        logger.debug("authoriseContract update Units Caps contract reference column statement: " + "UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2");
        this.saveObject(conn,  "UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2", new Object[]{newContractId, contractAuthId});
        
		} else {
			this.saveObject(conn, statement, null);
		}
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	if ("I".equals((String)r.get("SAC_ACTION_TYPE")))
        	{
        		// Teradata reads the new id back as CON_CONTRACT_ID, and ObjectFormatter turns it
        		// into text.
        		List<Object> IDArr = this.insertObjectWithRead(conn, statement, null,new String[]{"CON_CONTRACT_ID"});

        		String newContractId=ObjectFormatter.getString(IDArr.get(0));

    	        logger.debug("authoriseContract update Royalty Price contract reference column statement: " +this.prepareSQL( "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 ")  );
    	        this.saveObject(conn, this.prepareSQL( "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  WHERE CROA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Min Guar contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 WHERE CMGA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Parties contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  WHERE CPAA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Rights contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  WHERE RIGA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Rights Royalty Price contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 ") );
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  WHERE RRPA_AUTH_ID = :2 "), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Fee Or Price contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 WHERE UFPA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Min Guarantee contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 WHERE UMGA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});

    	        logger.debug("authoriseContract update Units Caps contract reference column statement: " + this.prepareSQL("UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2"));
    	        this.saveObject(conn, this.prepareSQL("UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 WHERE UCA_AUTH_ID = :2"), new Object[]{newContractId, contractAuthId});
        	}
        	else
        	{
        		this.saveObject(conn, statement, null);
        	}
        }

        //Royalty Price
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tCROA_CONTROYAL_ID, " +
	                "\tCROA_CON_CONTRACT_ID   FROM FR_AUTH_CONTRACT_ROYALTY_PRICE  WHERE CROA_AUTH_STATUS = 'U'   AND  CROA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tCROA_CONTROYAL_ID, " +
	                "\tCROA_CON_CONTRACT_ID   FROM FR_AUTH_CONTRACT_ROYALTY_PRICE  WHERE CROA_AUTH_STATUS = 'U'   AND  CROA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
		// At most one pending royalty price per contract auth id is accepted here; two or more end
		// the method with false.
		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

	        //Cascade the other related authorisation records to the real tables
            String extWhereCond = "CROA_CON_CONTRACT_ID = " + ((BigDecimal)rows.get(0).get("CROA_CON_CONTRACT_ID")).toString();
	        // The extra condition narrows the built statement to this contract's id, read from the
	        // auth row.
	        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Royalty Price statement: " + statement);
	        this.saveObject(conn, statement, null);
	        

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", rows.get(0), user, extWhereCond);

	        logger.debug("authoriseContract update Royalty Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Royalty Price Min Guarantee
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn, AuthorisationSQLOracle.SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD, new Object[]{contractAuthId} );
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD ), new Object[]{contractAuthId} );        	
        }
        
		// At most one min guarantee row is accepted, as for the royalty price.
		if (rows.size() > 1) {
            return false;
        }
        if (rows.size() == 1) {

	        //Cascade the other related authorisation records to the real tables
            String extWhereCond = "CMGA_CON_CONTRACT_ID = " + ((BigDecimal)rows.get(0).get("CMGA_CON_CONTRACT_ID")).toString();
	        statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(rows.get(0), user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Royalty Price Min Guarantee statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", rows.get(0), user, extWhereCond);

	        logger.debug("authoriseContract update Royalty Price Min Guarantee status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Parties
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME," +
	                "    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE," +
	                "    CPAA_PBU_PARTY_BUSINESS_ID   FROM FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME," +
	                "    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE," +
	                "    CPAA_PBU_PARTY_BUSINESS_ID   FROM FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        

        // Parties can be several, with one statement pair each, identified by party business id:
        // quoted and escaped text on Oracle, an unquoted number on Teradata.
        for (Row row : rows) {

            String extWhereCond = null;
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            	extWhereCond = "CPAA_PBU_PARTY_BUSINESS_ID = '" +escapeSqlLiteral((String)row.get("CPAA_PBU_PARTY_BUSINESS_ID")) + "' ";
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	extWhereCond = "CPAA_PBU_PARTY_BUSINESS_ID = " +getLongString((BigDecimal)row.get("CPAA_PBU_PARTY_BUSINESS_ID")) + " ";
            }
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Party statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Party status statement: " + statement);
	        this.saveObject(conn, statement, null);
	                                                        }

        //Rights
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME," +
	                "    'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRIGA_RIGHTS_ID   FROM FR_AUTH_RIGHTS  WHERE  RIGA_AUTH_STATUS = 'U'   AND RIGA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME," +
	                "    'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRIGA_RIGHTS_ID   FROM FR_AUTH_RIGHTS  WHERE  RIGA_AUTH_STATUS = 'U'   AND RIGA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }


        for (Row row : rows) {

            // Each right is matched by its rights id, quoted and with quotes doubled.
            String extWhereCond = "RIGA_RIGHTS_ID = '" +escapeSqlLiteral((String)row.get("RIGA_RIGHTS_ID")) + "' ";
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Right statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Right status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Rights Royalty Prices
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRRPA_RIGHTROYAL_ID   FROM FR_AUTH_RIGHTS_ROYALTY_PRICE  WHERE RRPA_AUTH_STATUS = 'U'   AND RRPA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
	                "    'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
	                "    RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "\tRRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "\tRRPA_RIGHTROYAL_ID   FROM FR_AUTH_RIGHTS_ROYALTY_PRICE  WHERE RRPA_AUTH_STATUS = 'U'   AND RRPA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        for (Row row : rows) {

            // Each rights royalty price is matched by its id, quoted and escaped in the same way.
            String extWhereCond = "RRPA_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("RRPA_RIGHTROYAL_ID")) + "' ";
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Right Royalty Price statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Right Royalty Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Fee or Price
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME, " +
	                "  'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UFPA_CON_CONTRACT_ID, " +
	                "  UFPA_RRP_RIGHTROYAL_ID , " +
	                "  UFPA_DATE_FROM , " +
	                "  UFPA_DATE_TO , " +
	                "  UFPA_VOLUME_FROM , " +
	                "  UFPA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_FEE_OR_PRICE  WHERE UFPA_AUTH_STATUS = 'U'   AND UFPA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME, " +
	                "  'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UFPA_CON_CONTRACT_ID, " +
	                "  UFPA_RRP_RIGHTROYAL_ID , " +
	                "  UFPA_DATE_FROM , " +
	                "  UFPA_DATE_TO , " +
	                "  UFPA_VOLUME_FROM , " +
	                "  UFPA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_FEE_OR_PRICE  WHERE UFPA_AUTH_STATUS = 'U'   AND UFPA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        for (Row row : rows) {

            String extWhereCond= "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            // Unit rows are identified by rights-royalty id, contract id, both dates and both
            // volume bounds. The dates are written by ApplicationUtils and parsed back with the
            // same dd-MM-yyyy pattern on both sides, so only the day counts and times of day do
            // not affect the match.
            extWhereCond = "  UFPA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UFPA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UFPA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UFPA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UFPA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UFPA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UFPA_VOLUME_FROM = " +((BigDecimal)row.get("UFPA_VOLUME_FROM")).toString() + " AND "  +
                    "  UFPA_VOLUME_TO = " +((BigDecimal)row.get("UFPA_VOLUME_TO")).toString();
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                // Teradata casts both sides to DATE FORMAT 'dd-MM-yyyy' instead of using TO_DATE
                // and TO_CHAR.
                extWhereCond = "  UFPA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UFPA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                "  UFPA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UFPA_CON_CONTRACT_ID")).toString() + " AND "  +
                "  cast(UFPA_DATE_FROM as date format '" + "dd-MM-yyyy" + "')  = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                "  cast(UFPA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UFPA_DATE_TO")) )   + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                "  UFPA_VOLUME_FROM = " +((BigDecimal)row.get("UFPA_VOLUME_FROM")).toString() + " AND "  +
                "  UFPA_VOLUME_TO = " +((BigDecimal)row.get("UFPA_VOLUME_TO")).toString();
            }
            
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Fee Price statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Fee Price status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Min Guarantee
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
	        rows = this.findObjects(conn,
	                "SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME, " +
	                "  'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UMGA_CON_CONTRACT_ID, " +
	                "  UMGA_RRP_RIGHTROYAL_ID , " +
	                "  UMGA_DATE_FROM , " +
	                "  UMGA_DATE_TO , " +
	                "  UMGA_VOLUME_FROM , " +
	                "  UMGA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_MIN_GUARANTEE  WHERE UMGA_AUTH_STATUS = 'U'   AND UMGA_AUTH_ID = :1",
	                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME, " +
	                "  'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UMGA_CON_CONTRACT_ID, " +
	                "  UMGA_RRP_RIGHTROYAL_ID , " +
	                "  UMGA_DATE_FROM , " +
	                "  UMGA_DATE_TO , " +
	                "  UMGA_VOLUME_FROM , " +
	                "  UMGA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_MIN_GUARANTEE  WHERE UMGA_AUTH_STATUS = 'U'   AND UMGA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        for (Row row : rows) {

            String extWhereCond= "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            // Min guarantee rows use the same six-part match as the fee or price rows.
            extWhereCond = "  UMGA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UMGA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UMGA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UMGA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UMGA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UMGA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UMGA_VOLUME_FROM = " +((BigDecimal)row.get("UMGA_VOLUME_FROM")).toString() + " AND "  +
                    "  UMGA_VOLUME_TO = " +((BigDecimal)row.get("UMGA_VOLUME_TO")).toString();
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	 extWhereCond = "  UMGA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UMGA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                 "  UMGA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UMGA_CON_CONTRACT_ID")).toString() + " AND "  +
                 "  cast(UMGA_DATE_FROM as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "') AND "  +
                 "  cast(UMGA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UMGA_DATE_TO")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  UMGA_VOLUME_FROM = " +((BigDecimal)row.get("UMGA_VOLUME_FROM")).toString() + " AND "  +
                 "  UMGA_VOLUME_TO = " +((BigDecimal)row.get("UMGA_VOLUME_TO")).toString();            	
            }
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Min Guarantee statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Min Guarantee status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        //Units Caps
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	rows = this.findObjects(conn,
                "SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME, " +
                "  'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
                "  UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "  UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "  UCA_CON_CONTRACT_ID, " +
                "  UCA_RRP_RIGHTROYAL_ID , " +
                "  UCA_DATE_FROM , " +
                "  UCA_DATE_TO , " +
                "  UCA_VOLUME_FROM , " +
                "  UCA_VOLUME_TO " +
                "FROM FR_AUTH_UNITS_CAPS  WHERE UCA_AUTH_STATUS = 'U'   AND UCA_AUTH_ID = :1",
                new Object[]{contractAuthId});
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
	        rows = this.findObjects(conn,
	                prepareSQL("SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME, " +
	                "  'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, " +
	                "  UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
	                "  UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
	                "  UCA_CON_CONTRACT_ID, " +
	                "  UCA_RRP_RIGHTROYAL_ID , " +
	                "  UCA_DATE_FROM , " +
	                "  UCA_DATE_TO , " +
	                "  UCA_VOLUME_FROM , " +
	                "  UCA_VOLUME_TO " +
	                "FROM FR_AUTH_UNITS_CAPS  WHERE UCA_AUTH_STATUS = 'U'   AND UCA_AUTH_ID = :1"),
	                new Object[]{contractAuthId});        	
        }
        
        for (Row row : rows) {

            String extWhereCond= "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            // Cap rows use the same six-part match, with the UCA_ columns.
            extWhereCond = "  UCA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UCA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                    "  UCA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UCA_CON_CONTRACT_ID")).toString() + " AND "  +
                    "  to_date(to_char(UCA_DATE_FROM, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_FROM")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  to_date(to_char(UCA_DATE_TO, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') = to_date( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_TO")) ) + "',  '" + "dd-MM-yyyy" + "')  AND "  +
                    "  UCA_VOLUME_FROM = " +((BigDecimal)row.get("UCA_VOLUME_FROM")).toString() + " AND "  +
                    "  UCA_VOLUME_TO = " +((BigDecimal)row.get("UCA_VOLUME_TO")).toString();            	
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	 extWhereCond = "  UCA_RRP_RIGHTROYAL_ID = '" +escapeSqlLiteral((String)row.get("UCA_RRP_RIGHTROYAL_ID")) + "' AND "  +
                 "  UCA_CON_CONTRACT_ID = " +((BigDecimal)row.get("UCA_CON_CONTRACT_ID")).toString() + " AND "  +
                 "  cast(UCA_DATE_FROM as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_FROM")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  cast(UCA_DATE_TO as date format '" + "dd-MM-yyyy" + "') = cast( '" + ApplicationUtils.dateToStringWithOracleFormat( ((Date)row.get("UCA_DATE_TO")) ) + "' as date format '" + "dd-MM-yyyy" + "')  AND "  +
                 "  UCA_VOLUME_FROM = " +((BigDecimal)row.get("UCA_VOLUME_FROM")).toString() + " AND "  +
                 "  UCA_VOLUME_TO = " +((BigDecimal)row.get("UCA_VOLUME_TO")).toString();            	
            }
            
            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(row, user, "", extWhereCond);

	        logger.debug("authoriseContract authorise Unit Caps statement: " + statement);
	        this.saveObject(conn, statement, null);

            statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement("A", row, user, extWhereCond);

	        logger.debug("authoriseContract update Unit Caps status statement: " + statement);
	        this.saveObject(conn, statement, null);
	    }


        // Reached when every single-row step found at most one row.
        return true;
    }

    /**
     * Doubles single quotes for text that the caller puts between quotes. A null stays null, and
     * concatenating it writes the word null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
	
	/**
	 * For each authorised table, locks the static authorisation control table and
	 * the matching data and audit tables, then runs the matching audit procedures.
	 */
	private void actualizeAuditData(Set<String> setOfAuthorizedTables) throws SDRException
	{
		Iterator<String> iterator = setOfAuthorizedTables.iterator();
		logger.debug("actualizeAuditData <entry>");
		
		while(iterator.hasNext())
		{
			String authTableName = iterator.next();
			// Each table gets its own connection and transaction. This runs after updateStatuses
			// has closed its own connections.
			Connection conn = DatabaseUtil.getConnection();
			try
			{
				conn.setAutoCommit(false);
				
				// The control table is locked for every table name, even one with no branch below,
				// where nothing else runs.
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				
				// Each branch locks the live table and its _AUD table, then calls the matching
				// audit procedure(s).
				if (authTableName.equals("FR_AUTH_BOOK"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_BOOK FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_BOOK_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_BOOK_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_LEGAL"))
				{
					// Party legal also locks and audits FR_ADDRESS, because address rows are
					// written when a party is authorised.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_LEGAL FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ADDRESS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_LEGAL_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ADDRESS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_LEGAL_AUDIT()");
					executeStatement(conn, "call FRTR_ADDRESS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_BUSINESS"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_BUSINESS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INSTR_TYPE"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INSTRUMENT_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INSTRUMENT") || authTableName.equals("FR_AUTH_INSTRUMENT_PRODUCT"))
				{
					// Both instrument names run the instrument audit.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INSTRUMENT_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_IND_CAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_IND_CATEGORY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_IND_CATEGORY_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_IND_CATEGORY_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_POSTING_DRIVER"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_POSTING_DRIVER_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ORG_HIERARCHY_TYPE"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_HIERARCHY_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_HIERARCHY_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ORG_HIER_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ENTITY_SCHEMA"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENTITY_SCHEMA FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENTITY_SCHEMA_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENTITY_SCHEMA_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ACCOUNT_LOOKUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ACCOUNT_LOOKUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ACCOUNT_LOOKUP_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ACCOUNT_LOOKUP_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_GL_ACCOUNT_ALIAS"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_ALIAS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_ALIAS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GL_ACC_ALIAS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_GL_ACCOUNT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GL_ACCOUNT_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PERSON"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PERSON FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PERSON_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PERSON_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INT_ENTITY"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INTERNAL_PROC_ENTITY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INTERNAL_PROC_ENTITY_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INT_PROC_ENTITY_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_CREDIT_RAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_CREDIT_RATING FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_CREDIT_RATING_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_CREDIT_RATING_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_CHANNEL"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CHANNEL FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CHANNEL_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_CHANNEL_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_DELIVER_ITEM"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_DELIVER_ITEM_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_CONTRACT"))
				{
					// A contract locks ten live tables and their ten audit tables, then runs the
					// ten audit procedures, matching the child tables that authoriseContract
					// writes.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_ROYALTY_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_ROYALTY_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_GROUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_GROUP_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_PARTY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_PARTY_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_MIN_GUAR FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_MIN_GUAR_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_ROYALTY_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_ROYALTY_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_CAPS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_CAPS_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_FEE_OR_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_FEE_OR_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_MIN_GUARANTEE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_MIN_GUARANTEE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_CONTRACT_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_ROYAL_PRICE_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_GROUP_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_PARTY_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_MIN_GUAR_AUD()");
					executeStatement(conn, "call FRTR_RIGHTS_AUD()");
					executeStatement(conn, "call FRTR_RIGHTS_ROYALTY_PRICE_AUD()");
					executeStatement(conn, "call FRTR_UNITS_CAPS_AUD()");
					executeStatement(conn, "call FRTR_UNITS_FEE_OR_PRICE_AUD()");
					executeStatement(conn, "call FRTR_UNITS_MIN_GUARANTEE_AUD()");					
				}
				else if (authTableName.equals("FR_AUTH_FORMAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_FORMAT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_FORMAT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_FORMAT_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_PRODUCT_PART_GROUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_GROUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_GROUP_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_SET_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PRODUCT_PART_GROUP_AUD()");
					executeStatement(conn, "call FRTR_PRODUCT_PART_SET_AUD()");
				}				
				else if (authTableName.equals("FR_AUTH_PRODUCT_PART_BATCH"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PROD_PART_STRUCTURE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PROD_PART_STRUCTURE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PRODUCT_PART_AUD()");
					executeStatement(conn, "call FRTR_PROD_PART_STRUCTURE_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_ORG_NODE_STRUCT_BATCH"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_STRUCTURE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_STRUCTURE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ORG_NODE_STRUCTURE_AUDIT()");
					executeStatement(conn, "call FRTR_ORG_NODE_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ENGINE_FILTER_SET"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_SET_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENGINE_FILTER_SET_AUD()");
					executeStatement(conn, "call FRTR_ENGINE_FILTER_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_ENGINE_PARAMETER_SET"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_SET_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENGINE_PARAMETER_SET_AUD()");
					executeStatement(conn, "call FRTR_ENGINE_PARAMETER_AUD()");					
				}
				else if (authTableName.equals("FR_AUTH_GENERAL_CODES"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_CODES FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_CODES_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GENERAL_CODES_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_GENERAL_LOOKUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_LOOKUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_LOOKUP_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GENERAL_LOOKUP_AUD()");
				}
			}
			catch (SQLException e)
			{
				logger.error("actualizeAuditData: ", e);
				throw new SDRException(e);
			}
			finally
			{
				if (conn != null)
				{
					try
					{
						// The commit is in the finally, so it runs on both the normal and the
						// exception path, before the connection closes. A failure there also
						// becomes an SDRException.
						conn.commit();
						conn.close();
					}
					catch (SQLException e1)
					{
						logger.error("actualizeAuditData: ", e1);
						throw new SDRException(e1);
					}
				}
			}
		}
		logger.debug("actualizeAuditData <exit>");
	}

	/**
	 * Initialise the absolute volume by setting the latest volume count
	 * to be 0.
	 */
	private void initiateAbsoluteVolumeForGLAccounts(Connection conn) throws SDRException
	{
		// Only Teradata does anything. writeProcessVolume gets the live table name FR_GL_ACCOUNT
		// and 0, with a VARCHAR and an INTEGER out value. On Oracle the method returns without a
		// call.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			String statementSQL = "writeProcessVolume";
			
			List<Object> procParams = new LinkedList<Object>();
			List<Integer> outParamTypes = new LinkedList<Integer>();
			
			procParams.add("FR_GL_ACCOUNT");
			// The 0 is passed as a BigDecimal.
			procParams.add(new BigDecimal(0));
			outParamTypes.add(new Integer(Types.VARCHAR));
			outParamTypes.add(new Integer(Types.INTEGER));
			
			logger.debug("initiateAbsoluteVolumeForGLAccounts about to execute procedure: [" + statementSQL + " ]");
			try
			{
				List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
				if (outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null)
				{
					String ret = (String) outParams.get(0);
				}				
			}
			catch (SQLException e)
			{
				// An SQLException from the procedure fails the caller's row through an
				// SDRException.
				logger.error("initiateAbsoluteVolumeForGLAccounts: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}
		}
		
	}

}
