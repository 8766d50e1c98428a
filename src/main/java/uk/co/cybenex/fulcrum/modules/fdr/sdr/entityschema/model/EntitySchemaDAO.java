/*
 * Reads, creates, updates, deletes, purges and duplicate-checks entity schema records, all through
 * one database connection that the constructor opens for a given user. Each public method gets a
 * fresh statement from that connection and chooses its SQL text or stored procedure name by the
 * configured dialect, Oracle or Teradata. It executes the statement and releases the statement,
 * and the result set where there is one, in a finally block. Query results go to list parsers,
 * which call positional row parsers that map each column ordinal to a setter on EntitySchemaDO or
 * EntitySchemaAuditDO. The list and single-record readers share the EntitySchemaDO row parser. Add
 * and update share one stored-procedure parameter builder, while delete and purge share one
 * routine that sends a pipe-separated id list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * A DAO For Entity Schemas
 */

public class EntitySchemaDAO extends FDRBaseDAO implements MessageKeys {

    //Logger instance for the class
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EntitySchemaDAO.class);

    /**
     * Constructor for EntitySchemaDAO class.
     * Opens a connection to the database for the given user
     *
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public EntitySchemaDAO(FDRUser user) throws FDRSystemException {
        // The connection opened here for the given user is the one every method below reaches
        // through getConnection(); each call takes its own statement from it and releases that
        // statement afterwards, but the connection itself is not released anywhere in this class.
        try {
            super.openConnection(user);
        }
        catch (FDRSystemException fse) {
            // The failure is logged and then rethrown unchanged, so the constructor still ends
            // with FDRSystemException and no DAO instance is produced.
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Retrieve an SDR Business Date - here it is a wrapper method catching general exceptions to reduce the scope of checked exceptions
     *
     * @return Current Business Date
     * @throws SDRException
     */
    @Override
    public Date getCurrentBusinessDate() throws SDRException {
        // Any exception from the base implementation, checked or runtime, is wrapped as the cause
        // of a new SDRException, so callers have only one checked type to handle.
        try {
            return super.getCurrentBusinessDate();
        }
        catch (Exception e) {
            throw new SDRException(e);
        }
    }

    /**
     * Retrieve a list of EntitySchemas from the database,
     *
     * @return Lists of EntitySchemaDO objects
     * @throws SDRException
     */
    public List getEntitySchemas() throws SDRException {
        logger.debug("getEntitySchemas <entry>");
        // This empty list is replaced by the parser's list on success; every failure path throws
        // instead, so a caller never receives a partly filled list.
        List entitySchemas = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // The empty array means no substitution values are supplied with the stored query
            // constant.
            String[] parameters = new String[]{};
            // The query text is picked per dialect, and whatever columns it returns must come in
            // the order the ordinals in processEntitySchemaResultSet expect, including the two
            // columns that are read differently on Oracle and Teradata.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_ENTITY_SCHEMAS, parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_ENTITY_SCHEMAS, parameters);
            }
            logger.debug("getEntitySchemas about to execute statement: [" + statement.getSqlStatement() + "]");

            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getEntitySchemas statement executed OK");

            // Parse the returned data
            entitySchemas = processEntitySchemasResultSet(resultSet);

        }
        catch (FDRParsingException fpe) {
            // The catch blocks are tried from most to least specific, so parse and SQL failures
            // get their own messages and anything else, including runtime exceptions and the
            // SDRException the row parser throws for an unexpected extra column, is wrapped again
            // here as an SDRException.
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release runs on success and on failure; when getStatement or executeStatement
            // failed, statement or resultSet may still be null when handed to the base class.
            super.release(statement, resultSet);
        }

        logger.debug("getEntitySchemas <exit>");
        return entitySchemas;
    }

    /**
     * Method to retrieve a filtered list of EntitySchemaDO objects that match filter criteria
     *
     * @param filter
     * @return Lists of EntitySchemaDO objects
     * @throws SDRException
     */
    public List getEntitySchemasByFilteredCriteria(EntitySchemaDO filter) throws SDRException {
        // The WHERE clause comes entirely from SDRFilteredQueryHelper built from the filter
        // object, and there is no dialect branch here; because the rows go through the same row
        // parser as getEntitySchemas, the helper's query must return the same column order.
        logger.debug("getEntitySchemasByFilteredCriteria <entry>");

        List entitySchemas = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // This overload takes only the finished SQL text and supplies no parameter array.
            statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredEntitySchemasSQLStatement(filter));
            logger.debug("getEntitySchemasByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");

            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getEntitySchemasByFilteredCriteria statement executed OK");

            // Parse the returned data
            entitySchemas = processEntitySchemasResultSet(resultSet);
        }
        catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Released in the same way as getEntitySchemas, whether or not the query succeeded.
            super.release(statement, resultSet);
        }

        logger.debug("getEntitySchemasByFilteredCriteria <exit>");
        return entitySchemas;
    }

    /**
     * Accepts a IDatabaseLegacyResultset and converts its rows to a list of EntitySchemaDO objects
     *
     * @param resultSet IDatabaseLegacyResultset containing query results
     * @return List  list of EntitySchemaDO objects
     * @throws SDRException
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException
     */
    private List processEntitySchemasResultSet(IDatabaseLegacyResultset resultSet) throws SDRException, FDRParsingException {
        logger.debug("processEntitySchemasResultSet <entry>");
        // An empty result set gives an empty list rather than null.
        List entitySchemas = new ArrayList();

        EntitySchemaDO entitySchemaDO = null;

        // The loop relies on hasNextRow moving the cursor to the next row, because the row parser
        // only reads getCurrentRow and nothing else here advances it.
        while (resultSet.hasNextRow()) {
            entitySchemaDO = processEntitySchemaResultSet(resultSet);
            entitySchemas.add(entitySchemaDO);
        }

        logger.debug("processEntitySchemasResultSet <exit>");
        return entitySchemas;
    }

    /**
     * Process a single EntitySchema
     *
     * @param resultSet IDatabaseLegacyResultset containing query Result
     * @return EntitySchemaDO object
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException
     * @throws SDRException
     */
    private EntitySchemaDO processEntitySchemaResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException {
        logger.debug("processEntitySchemaResultSet <entry>");

        // These are zero-based positions in the row, not column names, so the query constants must
        // select the columns in exactly this order; the largest accepted ordinal is 17, giving at
        // most 18 columns per row.
        final int ES_ENTITY_SCHEMA_ID = 0;
        final int ES_PL_GL_ENTITY = 1;
        final int PL_FULL_LEGAL_NAME = 2;
        final int ES_LEDGER = 3;
        final int ES_FGA_GAAP = 4;
        final int FGA_GAAP_NAME = 5;
        final int ES_PS_POSTING_SCHEMA = 6;
        final int ES_VALID_FROM = 7;
        final int ES_VALID_TO = 8;
        final int ES_ACTIVE = 9;
        final int ES_ACTION = 10;
        final int ES_INPUT_BY = 11;
        final int ES_INPUT_TIME = 12;
        final int ES_DELETE_TIME = 13;
        final int ES_AUTH_BY = 14;
        final int ES_AUTH_STATUS = 15;
        final int AUTH_COUNT = 16;
        final int PL_PARTY_LEGAL_CLICODE = 17;

        EntitySchemaDO es = new EntitySchemaDO();

        String data;

        // Each value is taken from the row iterator as a String in column order, and every column
        // is visited once.
        Iterator columnIterator = resultSet.getCurrentRow();

        int columnCnt = 0;

        while (columnIterator.hasNext()) {
            data = (String) columnIterator.next();

            // The post-increment compares the first column against 0, the second against 1 and so
            // on; a 19th column reaches the default case and throws, while a shorter row just
            // leaves the remaining fields of the object at their initial values.
            switch (columnCnt++) {
                case ES_ENTITY_SCHEMA_ID:
                    // The id text is converted to a long by ResultsHelper before it is stored.
                    es.setEntitySchemaId(ResultsHelper.parseLong(data));
                    logger.warn("!ENTITY_ID: " + data + "ETITY_ID_DO:" + es.getEntitySchemaId());
                    break;
                case ES_PL_GL_ENTITY:
                    // The same position fills different properties per dialect: on Oracle it is
                    // the party legal id itself, on Teradata it is stored as the client code and
                    // the party legal id is filled later from ordinal 17.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        es.setPartyLegalId(data);
                    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        es.setPartyLegalClientCode(data);
                    }
                    break;
                case PL_FULL_LEGAL_NAME:
                    es.setPartyLegalName(data);
                    break;
                case ES_LEDGER:
                    es.setLedgerName(data);
                    break;
                case ES_FGA_GAAP:
                    es.setGaapId(data);
                    break;
                case FGA_GAAP_NAME:
                    es.setGaapName(data);
                    break;
                case ES_PS_POSTING_SCHEMA:
                    es.setPostingSchemaId(data);
                    break;
                case ES_VALID_FROM:
                    // All four date columns use the pattern of two-digit day, abbreviated month
                    // name, four-digit year and 24-hour time, so the query must return them as
                    // text in exactly that shape for the parse to succeed.
                    es.setValidFrom(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                case ES_VALID_TO:
                    es.setValidTo(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                case ES_ACTIVE:
                    // Both properties receive the same loaded value, so a freshly read object
                    // starts with active and originalActive equal.
                    es.setActive(data);
                    es.setOriginalActive(data);
                    break;
                case ES_ACTION:
                    es.setAction(data);
                    break;
                case ES_INPUT_BY:
                    es.setInputBy(data);
                    break;
                case ES_INPUT_TIME:
                    es.setInputTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                case ES_DELETE_TIME:
                    es.setDeleteTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                case ES_AUTH_BY:
                    es.setAuthBy(data);
                    break;
                case ES_AUTH_STATUS:
                    es.setAuthStatus(data);
                    break;
                case AUTH_COUNT:
                    // The authorisation count is parsed as an int and stored as the number of
                    // unauthorised changes.
                    es.setUnauthorizedChanges(ResultsHelper.parseInt(data));
                    break;
				case PL_PARTY_LEGAL_CLICODE: {
                    // On Oracle this column is ignored even when present, since the party legal id
                    // was already taken from ordinal 1.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        es.setPartyLegalId(data);
                    }
					break;
				}
				default: {
                    // Any ordinal above 17 lands here, so the whole row, and the enclosing read,
                    // fails rather than dropping the extra value.
                    throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
                }
            }
        }

        logger.debug("processEntitySchemaResultSet <exit>");
        return es;
    }

    /**
     * get a list of audit records from FR_ENTITY_SCHEMA_AUD table for the passed in ID
     *
     * @param entitySchemaId;
     * @return List list of EntitySchemaAuditDO objects
     */
    public List getEntitySchemaAuditList(long entitySchemaId) throws SDRException {
        logger.debug("getEntitySchemaAuditList <entry>");
        // Same execute, parse and release pattern as getEntitySchemas, but the SQL is assembled
        // inline and the rows go to the audit parsers.
        List entitySchemas = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String[] parameters = new String[]{};
            // entitySchemaId is a long, so appending it writes only its decimal form into the
            // WHERE clause; for example 42 produces "WHERE ES_ENTITY_SCHEMA_ID = 42".
            StringBuffer sqlStatement = new StringBuffer();
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The Oracle select list has 18 columns, matching audit ordinals 0 to 17; the LEFT
                // JOINs keep audit rows whose party legal or GAAP value has no matching row, in
                // which case the joined name columns carry no value.
                sqlStatement.append(
                        "SELECT \n" +
                                "ES_ENTITY_SCHEMA_IDA, \n" +
                                "ES_ENTITY_SCHEMA_ID, \n" +
                                "ES_PL_GL_ENTITY, \n" +
                                "PL_FULL_LEGAL_NAME, \n" +
                                "ES_LEDGER, \n" +
                                "ES_FGA_GAAP, \n" +
                                "FGA_GAAP_NAME, \n" +
                                "ES_PS_POSTING_SCHEMA, \n" +
                                "ES_VALID_FROM, \n" +
                                "ES_VALID_TO, \n" +
                                "ES_ACTIVE, \n" +
                                "ES_ACTION, \n" +
                                "ES_INPUT_BY, \n" +
                                "ES_INPUT_TIME, \n" +
                                "ES_DELETE_TIME, \n" +
                                "ES_AUTH_BY, \n" +
                                "ES_AUTH_STATUS, \n" +
                                "ES_REP_SCHEMA_UPD \n" +
                                "FROM \n" +
                                "FR_ENTITY_SCHEMA_AUD \n" +
                                "LEFT JOIN FR_PARTY_LEGAL ON \n" +
                                "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n" +
                                "LEFT JOIN FR_GAAP ON \n" +
                                "ES_FGA_GAAP = FGA_GAAP_ID \n").append(
                        " WHERE ").append("ES_ENTITY_SCHEMA_ID").append(" = ").append(entitySchemaId);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // The Teradata list adds PL_PARTY_LEGAL_CLICODE as a 19th column, ordinal 18,
                // which the audit parser uses to set the party legal id on that dialect.
                sqlStatement.append(
                        "SELECT \n" +
                                "ES_ENTITY_SCHEMA_IDA, \n" +
                                "ES_ENTITY_SCHEMA_ID, \n" +
                                "ES_PL_GL_ENTITY, \n" +
                                "PL_FULL_LEGAL_NAME, \n" +
                                "ES_LEDGER, \n" +
                                "ES_FGA_GAAP, \n" +
                                "FGA_GAAP_NAME, \n" +
								"ES_PS_POSTING_SCHEMA, \n" +
								"ES_VALID_FROM, \n" +
                                "ES_VALID_TO, \n" +
                                "ES_ACTIVE, \n" +
                                "ES_ACTION, \n" +
                                "ES_INPUT_BY, \n" +
                                "ES_INPUT_TIME, \n" +
                                "ES_DELETE_TIME, \n" +
                                "ES_AUTH_BY, \n" +
                                "ES_AUTH_STATUS, \n" +
                                "ES_REP_SCHEMA_UPD, \n" +
								"PL_PARTY_LEGAL_CLICODE \n" +
                                "FROM \n" +
                                "FR_ENTITY_SCHEMA_AUD \n" +
                                "LEFT JOIN FR_PARTY_LEGAL ON \n" +
                                "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n" +
                                "LEFT JOIN FR_GAAP ON \n" +
                                "ES_FGA_GAAP = FGA_GAAP_ID \n").append(
                        " WHERE ").append("ES_ENTITY_SCHEMA_ID").append(" = ").append(entitySchemaId);
            }
            // The empty parameter array goes with SQL text that already holds the id.
            statement.setSqlStatement(sqlStatement.toString(), parameters);

            logger.debug("getEntitySchemaAuditList about to execute statement: [" + statement.getSqlStatement() + "]");

            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getEntitySchemaAuditList statement executed OK");

            // Parse the returned data
            entitySchemas = processEntitySchemaAuditListResultSet(resultSet);

        }
        catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            super.release(statement, resultSet);
        }

        logger.debug("getEntitySchemaAuditList <exit>");
        return entitySchemas;
    }

    /**
     * Accepts a IDatabaseLegacyResultset and iterates it converting to a list of EntitySchemaAuditDO objects
     *
     * @param resultSet IDatabaseLegacyResultset of EntitySchemaAuditDO objects
     * @return List List of EntitySchemaAuditDO objects
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException
     * @throws SDRException
     */
    private List processEntitySchemaAuditListResultSet(IDatabaseLegacyResultset resultSet) throws SDRException, FDRParsingException {
        logger.debug("processEntitySchemaAuditListResultSet <entry>");
        // An empty audit result gives an empty list; as in the main list parser, hasNextRow is
        // what advances to each row.
        List auditList = new ArrayList();

        EntitySchemaAuditDO entitySchemaAudDO = null;

        while (resultSet.hasNextRow()) {
            entitySchemaAudDO = processEntitySchemaAuditResultSet(resultSet);
            auditList.add(entitySchemaAudDO);
        }

        logger.debug("processEntitySchemaAuditListResultSet <exit>");
        return auditList;
    }

    /**
     * Populate an EntitySchemaAuditDO Object
     *
     * @param resultSet IDatabaseLegacyResultset containing the row to process
     * @return EntitySchemaAuditDO
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException
     * @throws SDRException
     */
    private EntitySchemaAuditDO processEntitySchemaAuditResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException {
        logger.debug("processEntitySchemaAuditResultSet <entry>");

        // The ordinals are shifted up by one compared with the main row parser because the audit
        // id comes first; ES_REP_SCHEMA_UPD at 17 and the client code at 18 exist only in this
        // layout.
        final int ES_ENTITY_SCHEMA_IDA = 0;
        final int ES_ENTITY_SCHEMA_ID = 1;
        final int ES_PL_GL_ENTITY = 2;
        final int PL_FULL_LEGAL_NAME = 3;
        final int ES_LEDGER = 4;
        final int ES_FGA_GAAP = 5;
        final int FGA_GAAP_NAME = 6;
        final int ES_PS_POSTING_SCHEMA = 7;
        final int ES_VALID_FROM = 8;
        final int ES_VALID_TO = 9;
        final int ES_ACTIVE = 10;
        final int ES_ACTION = 11;
        final int ES_INPUT_BY = 12;
        final int ES_INPUT_TIME = 13;
        final int ES_DELETE_TIME = 14;
        final int ES_AUTH_BY = 15;
        final int ES_AUTH_STATUS = 16;
        final int ES_REP_SCHEMA_UPD = 17;
        final int PL_PARTY_LEGAL_CLICODE = 18;

        EntitySchemaAuditDO es = new EntitySchemaAuditDO();

        String data;

        Iterator columnIterator = resultSet.getCurrentRow();

        int columnCnt = 0;

        while (columnIterator.hasNext()) {
            data = (String) columnIterator.next();

            // With the post-increment, a 20th column reaches the default case and throws, and a
            // shorter row leaves the later fields unset.
            switch (columnCnt++) {
                case ES_ENTITY_SCHEMA_IDA: {
                    // The audit row's own id and the entity schema id it belongs to are both
                    // parsed from text to long.
                    es.setAudId(ResultsHelper.parseLong(data));
                    break;
                }
                case ES_ENTITY_SCHEMA_ID: {
                    es.setEntitySchemaId(ResultsHelper.parseLong(data));
                    break;
                }
                case ES_PL_GL_ENTITY: {
                    // As in the main parser, Oracle stores this column as the party legal id and
                    // Teradata stores it as the client code, then takes the id from ordinal 18.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        es.setPartyLegalId(data);
                    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        es.setPartyLegalClientCode(data);
                    }
                    break;
                }
                case PL_FULL_LEGAL_NAME: {
                    es.setPartyLegalName(data);
                    break;
                }
                case ES_LEDGER: {
                    es.setLedgerName(data);
                    break;
                }
                case ES_FGA_GAAP: {
                    es.setGaapId(data);
                    break;
                }
                case FGA_GAAP_NAME: {
                    es.setGaapName(data);
                    break;
                }
                case ES_PS_POSTING_SCHEMA: {
                    es.setPostingSchemaId(data);
                    break;
                }
                case ES_VALID_FROM: {
                    // Dates use the same day, month name, year and 24-hour time pattern as the
                    // main parser.
                    es.setValidFrom(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                }
                case ES_VALID_TO: {
                    es.setValidTo(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                }
                case ES_ACTIVE: {
                    // Unlike the main parser, no originalActive value is recorded for audit rows.
                    es.setActive(data);
                    break;
                }
                case ES_ACTION: {
                    es.setAction(data);
                    break;
                }
                case ES_INPUT_BY: {
                    es.setInputBy(data);
                    break;
                }
                case ES_INPUT_TIME: {
                    es.setInputTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                }
                case ES_DELETE_TIME: {
                    es.setDeleteTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;
                }
                case ES_AUTH_BY: {
                    es.setAuthBy(data);
                    break;
                }
                case ES_AUTH_STATUS: {
                    es.setAuthStatus(data);
                    break;
                }
                case ES_REP_SCHEMA_UPD: {
                    // The replication update flag is stored as the raw column text.
                    es.setRepSchemaUpd(data);
                    break;
                }
				case PL_PARTY_LEGAL_CLICODE: {
                    // On Oracle this ordinal is never reached, since the Oracle audit query
                    // returns only 18 columns.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        es.setPartyLegalId(data);
                    }
					break;
				}
				default: {
                    // Reached only when a row has more columns than the 19 mapped above.
                    throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
                }
            }
        }

        logger.debug("processEntitySchemaAuditResultSet <exit>");
        return es;
    }

    /**
     * Insert a new EntitySchema record
     *
     * @param es EntitySchemaDO for the new EntitySchema containing the data for the new Entity
     * @throws SDRException
     */
    public void addEntitySchema(EntitySchemaDO es, FDRUser user) throws SDRException {
        DatabaseStatement statement = null;
        try {
            // Only SQLException is wrapped here; a runtime exception from the builder or the
            // execution propagates unwrapped, unlike the read methods, which wrap every Exception.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            buildEntitySchemaAddOrUpdateStatement(statement, es, user, true);
            statement.executeStatement();
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        finally {
            // The null check covers a failure in getStatement, where no statement exists to
            // release.
            if (statement != null) {
                super.release(statement);
            }
        }
    }

    /**
     * Update an EntitySchema
     *
     * @param es  EntitySchemaDO containing the data for the Schema to Update
     * @param user FDRUser objects representing the current user
     * @throws SDRException
     */
    public void updateEntitySchema(EntitySchemaDO es, FDRUser user) throws SDRException {
        DatabaseStatement statement = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // Passing false makes the builder choose the update procedure and attach es_id as the
            // first parameter.
            buildEntitySchemaAddOrUpdateStatement(statement, es, user, false);

            // Call procedure to write to the EntitySchema table
            statement.executeStatement();
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        finally {
            if (statement != null) {
                super.release(statement);
            }
        }
    }

    /**
     * Method to build a DatabaseStatement for adding or updating a entity schema depending on flag
     *
     * @param statement     The DatabaseStatement to build
     * @param es            EntitySchemaDO containing the data for the Add or Update action
     * @param user           FDRUser object representing the current user
     * @param insertRequest True if we want to add a EntitySchema, false to update
     * @throws SQLException
     */
    private void buildEntitySchemaAddOrUpdateStatement(DatabaseStatement statement, EntitySchemaDO es, FDRUser user, boolean insertRequest) throws SQLException {
        // The procedure name depends on both the dialect and insertRequest, giving four possible
        // names.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (insertRequest) {
                statement.setStoredProcName(FdrConstantsOracle.INSERT_ENTITYSCHEMAS_PROC_NAME);
            } else {
                statement.setStoredProcName(FdrConstantsOracle.UPDATE_ENTITYSCHEMAS_PROC_NAME);
            }
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            if (insertRequest) {
                statement.setStoredProcName(FdrConstantsTeradata.INSERT_ENTITYSCHEMAS_PROC_NAME);
            } else {
                statement.setStoredProcName(FdrConstantsTeradata.UPDATE_ENTITYSCHEMAS_PROC_NAME);
            }
        }
        statement.setReturnColumnsExpected(1);

        //Parameters
        DatabaseParameter paramEntitySchemaId = statement.getParameter();
        // The getParameter calls here run in a different order from the addParameter calls at the
        // end; the latter is the order in which the parameters are attached to the statement.
        DatabaseParameter paramEntityValidFrom = statement.getParameter();
        DatabaseParameter paramEntityValidTo = statement.getParameter();
        DatabaseParameter paramEntityActive = statement.getParameter();
        DatabaseParameter paramPartyLegalId = statement.getParameter();
        DatabaseParameter paramLedgerName = statement.getParameter();
        DatabaseParameter paramGaapId = statement.getParameter();
        DatabaseParameter paramPostingSchemaId = statement.getParameter();
        DatabaseParameter paramSuccess = statement.getParameter();
        DatabaseParameter paramUserId = statement.getParameter();


        // es_id is always filled in, but it only reaches the statement on an update.
        paramEntitySchemaId.setName("es_id");
        paramEntitySchemaId.setDatatype(Types.INTEGER);
        logger.debug("DAO_ES_DO_ID: " + es.getEntitySchemaId());
        // The id is sent with datatype INTEGER although it is held as the object's entity schema
        // id value.
        paramEntitySchemaId.setValue(es.getEntitySchemaId());
        paramEntitySchemaId.setInout("in");

        paramPartyLegalId.setName("es_pl_gl_entity");
        // On Oracle the party legal id string is sent as VARCHAR; on Teradata the client code is
        // sent as a BigDecimal, so for example "1045" becomes 1045 while an empty string becomes
        // SQL NULL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            paramPartyLegalId.setDatatype(Types.VARCHAR);
            paramPartyLegalId.setValue(es.getPartyLegalId());
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            paramPartyLegalId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
            if (es.getPartyLegalClientCode().equals("")) {
                paramPartyLegalId.setNull();
            } else {
                paramPartyLegalId.setValue(GenericDAO.convertStringToBigDecimal(es.getPartyLegalClientCode()));
            }
        }
        paramPartyLegalId.setInout("in");

        paramLedgerName.setName("es_ledger");
        paramLedgerName.setDatatype(Types.VARCHAR);
        paramLedgerName.setValue(es.getLedgerName());
        paramLedgerName.setInout("in");

        paramGaapId.setName("es_fga_gaap");
        paramGaapId.setDatatype(Types.VARCHAR);
        paramGaapId.setValue(es.getGaapId());
        paramGaapId.setInout("in");

        paramPostingSchemaId.setName("es_ps_posting_schema");
        paramPostingSchemaId.setDatatype(Types.VARCHAR);
        paramPostingSchemaId.setValue(es.getPostingSchemaId());
        paramPostingSchemaId.setInout("in");

        paramEntityValidFrom.setName("es_valid_from");
        paramEntityValidFrom.setDatatype(Types.DATE);
        // Both validity dates are always sent as null; the validFrom and validTo held in the
        // EntitySchemaDO are not read here.
        paramEntityValidFrom.setValue((Date) null);
        paramEntityValidFrom.setInout("in");

        paramEntityValidTo.setName("es_valid_to");
        paramEntityValidTo.setDatatype(Types.DATE);
        paramEntityValidTo.setValue((Date) null);
        paramEntityValidTo.setInout("in");

        paramEntityActive.setName("es_active");
        paramEntityActive.setDatatype(Types.CHAR);
        // The active flag is sent as CHAR exactly as held in the object.
        paramEntityActive.setValue(es.getActive());
        paramEntityActive.setInout("in");

        paramUserId.setName("user_id");
        paramUserId.setDatatype(Types.VARCHAR);
        // The user name comes from the user argument passed to this method, not from the user the
        // connection was opened for.
        paramUserId.setValue(user.getUserName());
        paramUserId.setInout("in");

        // The empty string only gives the out parameter an initial value; its direction is set to
        // out.
        String dummyParameter = "";
        paramSuccess.setName("success");
        paramSuccess.setDatatype(Types.CHAR);
        paramSuccess.setValue(dummyParameter);
        paramSuccess.setInout("out");


        // The ID is only passed to the update procedure
        if (!insertRequest) {
            statement.addParameter(paramEntitySchemaId);
        }

        // An insert therefore passes 9 parameters and an update 10: party legal, ledger, GAAP,
        // posting schema, valid from, valid to, active, user and success, preceded by es_id for
        // updates.
        statement.addParameter(paramPartyLegalId);
        statement.addParameter(paramLedgerName);
        statement.addParameter(paramGaapId);
        statement.addParameter(paramPostingSchemaId);
        statement.addParameter(paramEntityValidFrom);
        statement.addParameter(paramEntityValidTo);
        statement.addParameter(paramEntityActive);
        statement.addParameter(paramUserId);
        statement.addParameter(paramSuccess);
    }

    /**
     * Retrieve the details of a particular EntitySchema record
     *
     * @return EntitySchemaDO containing the data for the Schema
     * @throws SDRException
     */
    public EntitySchemaDO getEntitySchema(long entitySchemaId) throws SDRException {
        // Same execute, parse and release pattern as getEntitySchemas, but only for the single id
        // given.
        logger.debug("getEntitySchema <entry>");
        EntitySchemaDO entitySchemaDO = null;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String sqlStmt = "";
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The \Q and \E markers make replaceAll treat the placeholder literally, and every
                // occurrence is replaced; for example id 42 turns each ":entitySchemaId" in the
                // constant into "42".
                sqlStmt = FdrConstantsOracle.SELECT_ENTITY_SCHEMA.replaceAll("\\Q:entitySchemaId\\E", String.valueOf(entitySchemaId));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                sqlStmt = FdrConstantsTeradata.SELECT_ENTITY_SCHEMA.replaceAll("\\Q:entitySchemaId\\E", String.valueOf(entitySchemaId));
            }
            statement.setSqlStatement(sqlStmt);

            logger.debug("getEntitySchema about to execute statement: [" + statement.getSqlStatement() + "]");

            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getEntitySchema statement executed OK");

            // Parse the returned data
            while (resultSet.hasNextRow()) {
                // Each row overwrites the previous result, so the last row wins; if the query
                // returns no rows the method returns null.
                entitySchemaDO = processEntitySchemaResultSet(resultSet);
            }

        }
        catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            super.release(statement, resultSet);
        }

        logger.debug("getEntitySchema <exit>");
        return entitySchemaDO;
    }

    /**
     * Delete a List of EntitySchemas records
     *
     * @param entitySchemas List of EntitySchemaDO entries
     * @throws SDRException
     */
    public void deleteEntitySchemas(List entitySchemas, FDRUser user) throws SDRException {
        logger.debug("deleteEntitySchemas <entry>");

        // Passing false selects the delete procedure; the list and user are handled exactly as for
        // a purge.
        doDeleteEntitySchemas(entitySchemas, user, false);

        logger.debug("deleteEntitySchemas <exit>");
    }

    /**
     * Purge a List of EntitySchemas records
     *
     * @param entitySchemasList List of EntitySchemaDO entries
     * @throws SDRException
     */
    public void purgeEntitySchemas(List entitySchemasList, FDRUser user) throws SDRException {
        logger.debug("purgeEntitySchemas <entry>");

        // Passing true selects the purge procedure, with everything else the same as for a delete.
        doDeleteEntitySchemas(entitySchemasList, user, true);

        logger.debug("purgeEntitySchemas <exit>");
    }

    /**
     * Method that does the delete or purge depending on the doPurge flag
     *
     * @param entitySchemas List of EntitySchemaDO objects
     * @param user           FDRUser objects representing the current user
     * @param doPurge       true for purge, false for delete
     * @throws SDRException
     */
    private void doDeleteEntitySchemas(List entitySchemas, FDRUser user, boolean doPurge) throws SDRException {
        logger.debug("doDeleteEntitySchemas <entry>");


        DatabaseStatement statement = null;
        try {
            // Every element must be an EntitySchemaDO, because each one is cast before its id is
            // read.
            Iterator entitySchemasIterator = entitySchemas.iterator();
            String userName = "";
            StringBuffer entitySchemaIds = new StringBuffer();
            while (entitySchemasIterator.hasNext()) {
                EntitySchemaDO entitySchemaDO = (EntitySchemaDO) entitySchemasIterator.next();
                // Each id is followed by a pipe, so ids 3, 7 and 12 build "3|7|12|".
                entitySchemaIds.append(entitySchemaDO.getEntitySchemaId());
                entitySchemaIds.append('|');
            }
            userName = user.getUserName();
            // Removing the last character drops the trailing pipe, giving "3|7|12". For an empty
            // list the buffer is empty, so deleteCharAt(-1) throws
            // StringIndexOutOfBoundsException, which is caught below and rethrown as SDRException
            // before any statement is obtained.
            entitySchemaIds.deleteCharAt(entitySchemaIds.length() - 1);

            //call stored procedure to delete or purge the entity schema list
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The flag picks between the purge and delete procedure for the current dialect.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(doPurge ? FdrConstantsOracle.PURGE_ENTITYSCHEMAS_PROC_NAME : FdrConstantsOracle.DELETE_ENTITYSCHEMAS_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(doPurge ? FdrConstantsTeradata.PURGE_ENTITYSCHEMAS_PROC_NAME : FdrConstantsTeradata.DELETE_ENTITYSCHEMAS_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            DatabaseParameter entitySchemaIdsParam = statement.getParameter();
            entitySchemaIdsParam.setName("es_id_list");
            entitySchemaIdsParam.setDatatype(Types.VARCHAR);
            entitySchemaIdsParam.setInout("in");
            // All ids travel as one VARCHAR value in the pipe-separated form built above.
            entitySchemaIdsParam.setValue(entitySchemaIds.toString());
            statement.addParameter(entitySchemaIdsParam);

            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            userNameParam.setValue(user.getUserName());
            statement.addParameter(userNameParam);

            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            // The success out parameter is attached without an initial value.
            successParam.setInout("out");
            statement.addParameter(successParam);

            logger.debug("doDeleteEntitySchemas about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("doDeleteEntitySchemas statement executed OK");
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // In the empty-list case no statement was obtained, so release is called with null
            // here.
            super.release(statement);
        }

        logger.debug("doDeleteEntitySchemas <exit>");
    }

    /**
     * Check whether there's any Entity Schema record matching with the party legal ID, LedgerName,
     * posting schema ID and GAAP ID.
     *
     * @param entitySchemaId
     * @param partyLegalId
     * @param ledgerName
     * @param postingSchemaId
     * @param gaapId
     * @return boolean representing unique / not unique
     * @throws SDRException
     */
    public boolean checkEntitySchemaUnique(String entitySchemaId, String partyLegalId, String ledgerName, String postingSchemaId, String gaapId) throws SDRException {
        // A null argument returns false, which callers see as not unique, before any query runs or
        // anything is logged; empty strings are not caught here and go on to the query.
        if ((entitySchemaId == null) || (partyLegalId == null) || (ledgerName == null) || (postingSchemaId == null) || (gaapId == null)) {
            return false;
        }

        logger.debug("checkEntitySchemaUnique <entry>");

        boolean isUnique = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // The nine values follow the placeholders {0} to {8}: the first four match
            // FR_ENTITY_SCHEMA, the fifth is the id to exclude there, and the last four repeat the
            // first four for the pending table. The unescaped array is kept for the log message.
            String[] parameters = new String[]{partyLegalId, ledgerName, postingSchemaId, gaapId, entitySchemaId, partyLegalId, ledgerName, postingSchemaId, gaapId};
            // Escape quotes so the values cannot break out of the SQL literals
            String[] sqlParameters = new String[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // Each single quote is doubled, so a value O'Neil becomes O''Neil inside the SQL
                // literal.
                sqlParameters[i] = parameters[i].replace("'", "''");
            }
            /*
            * Besides existing entity schemas, also count unauthorised pending
            * inserts of an entity schema with the same values.
            * */
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The id comparison leaves out the record with the given id, so checking an
                // existing schema does not count the schema itself; FROM DUAL yields one row
                // holding the sum of both counts.
                statement.setSqlStatement("SELECT \n" +
                        "(SELECT COUNT(*) FROM FR_ENTITY_SCHEMA \n" +
                        "WHERE ES_PL_GL_ENTITY = ''{0}'' \n" +
                        "AND ES_LEDGER = ''{1}'' \n" +
                        "AND ES_PS_POSTING_SCHEMA = ''{2}'' \n" +
                        "AND ES_FGA_GAAP = ''{3}'' \n" +
                        "AND ES_ENTITY_SCHEMA_ID != ''{4}'') \n" +
                        "+ \n" +
                        "(SELECT COUNT(*) FROM FR_AUTH_ENTITY_SCHEMA \n" +
                        "WHERE ESA_PL_GL_ENTITY = ''{5}'' \n" +
                        "AND ESA_LEDGER = ''{6}'' \n" +
                        "AND ESA_PS_POSTING_SCHEMA = ''{7}'' \n" +
                        "AND ESA_FGA_GAAP = ''{8}'' \n" +
                        "AND ESA_ACTION = ''I'' \n" +
                        "AND ESA_AUTH_STATUS = ''U'') \n" +
                        "FROM DUAL ", sqlParameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // The party legal entity is numeric on Teradata and is compared without quotes
                String numericPartyLegalId = new BigDecimal(partyLegalId.trim()).toPlainString();
                // The trimmed id is normalised through BigDecimal, so " 00123 " becomes 123 and
                // 1.5E3 becomes 1500, and it replaces slots 0 and 5, which the template compares
                // without quotes; text that is not a number throws NumberFormatException, which
                // ends up as an SDRException.
                sqlParameters[0] = numericPartyLegalId;
                sqlParameters[5] = numericPartyLegalId;
                // UNION removes duplicate rows, so two equal counts collapse into one row; counts
                // of 2 and 2 give 2, not 4. Only zero against non-zero matters below, so the
                // outcome is unchanged, and two zero counts still sum to 0.
                statement.setSqlStatement("SELECT sum(COUNT_ALL) AS COUNT_ALL FROM\n" +
						"(SELECT COUNT(*) COUNT_ALL FROM FR_ENTITY_SCHEMA \n" +
                        "WHERE ES_PL_GL_ENTITY = {0} \n" +
                        "AND ES_LEDGER = ''{1}'' \n" +
                        "AND ES_PS_POSTING_SCHEMA = ''{2}'' \n" +
                        "AND ES_FGA_GAAP = ''{3}'' \n" +
                        "AND ES_ENTITY_SCHEMA_ID <> ''{4}''\n" +
						"UNION \n" +
                        "SELECT COUNT(*) COUNT_ALL FROM FR_AUTH_ENTITY_SCHEMA \n" +
                        "WHERE ESA_PL_GL_ENTITY = {5} \n" +
                        "AND ESA_LEDGER = ''{6}'' \n" +
                        "AND ESA_PS_POSTING_SCHEMA = ''{7}'' \n" +
                        "AND ESA_FGA_GAAP = ''{8}'' \n" +
                        "AND ESA_ACTION = ''I'' \n" +
						"AND ESA_AUTH_STATUS = ''U'') sel1\n", sqlParameters);
            }
            logger.debug("checkEntitySchemaUnique about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkEntitySchemaUnique statement executed OK");

            // Only the first column of the first row is read; a missing row, or a row with no
            // column, leaves the count at zero and the schema counted as unique.
            if (resultSet.hasNextRow()) {
                int numberOfLookAlikes = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                if (columnIterator.hasNext()) {
                    // The count arrives as text and is parsed as an int, so any text that is not
                    // an integer raises NumberFormatException, which the catch below wraps as
                    // SDRException.
                    numberOfLookAlikes = Integer.parseInt((String) columnIterator.next());
                }
                // Any positive count means another existing or pending record has the same party
                // legal, ledger, posting schema and GAAP values.
                isUnique = ((numberOfLookAlikes == 0) ? true : false);

                if (!isUnique) {
                    // The message is built from the original, unescaped values and is only logged;
                    // the caller learns of the duplicate through the false return.
                    String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
                    logger.error(errorMessage);
                }
            }
            else {
                isUnique = true;
            }
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release runs whether or not the count query succeeded, as in the read methods.
            super.release(statement, resultSet);
        }

        logger.debug("checkEntitySchemaUnique <exit>");
        return isUnique;
    }
}
