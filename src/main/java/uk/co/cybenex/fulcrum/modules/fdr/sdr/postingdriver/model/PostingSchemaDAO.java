/*
 * Reads the list of posting schemas from the database and turns each row into a PostingSchemaDO
 * holding a schema and a group. The constructor opens a connection through the base DAO, so an
 * instance can run queries as soon as it exists. getPostingSchemas picks the SQL text for the
 * active database dialect and runs it. It passes the result set to a loop that maps rows to
 * objects one at a time, then releases the statement and result set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class PostingSchemaDAO extends FDRBaseDAO implements MessageKeys {
    private FdrLogger logger = (FdrLogger) FdrLogger
            .getInstance(PostingSchemaDAO.class);

    /**
     * Zero-based column positions in each result row: the schema is read from the first column and
     * the group from the second.
     */
    private static final int PS_POSTING_SCHEMA = 0;

    private static final int PS_POSTING_GROUP = 1;

    /**
     * If the connection cannot be opened, the error is logged and thrown again unchanged, so no
     * half-built DAO is returned.
     */
    public PostingSchemaDAO(final FDRUser user) throws FDRSystemException {
        try {
            super.openConnection(user);
        } catch (final FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    public List getPostingSchemas() throws SDRException {
        logger.debug("getPostingSchemas <entry>");

        List postingdrivers = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Oracle and Teradata each have their own form of the same query; the dialect is read
            // from the shared utility on each call.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement
                        .setSqlStatement(FdrConstantsOracle.SELECT_POSTING_SCHEMA_LIST);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement
                        .setSqlStatement(FdrConstantsTeradata.SELECT_POSTING_SCHEMA_LIST);
            }
            logger.debug("getPostingSchemas about to execute statement: ["
                    + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPostingSchemas statement executed OK");
            postingdrivers = processPostingSchemasResultSet(resultSet);
        } catch (final FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (final SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (final Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Runs on every path, including before the statement or result set was assigned, when
            // both are still null.
            super.release(statement, resultSet);
        }
        logger.debug("getPostingSchemas <exit>");
        return postingdrivers;
    }

    private List processPostingSchemasResultSet(
            final IDatabaseLegacyResultset resultSet) throws SDRException,
            FDRParsingException {
        logger.debug("processPostingSchemasResultSet <entry>");

        final List postingdrivers = new ArrayList();
        PostingSchemaDO esDO = null;

        // A query with no rows gives an empty list, not null.
        while (resultSet.hasNextRow()) {
            esDO = processPostingSchemaResultSet(resultSet);
            postingdrivers.add(esDO);
        }

        logger.debug("processPostingSchemasResultSet <exit>");
        return postingdrivers;
    }

    private PostingSchemaDO processPostingSchemaResultSet(
            final IDatabaseLegacyResultset resultSet) throws FDRParsingException,
            SDRException {
        logger.debug("processPostingSchemaResultSet <entry>");
        final PostingSchemaDO es = new PostingSchemaDO();

        final Iterator columnIterator = resultSet.getCurrentRow();

        int columnCnt = 0;
        // Columns are matched by position and cast to String. A row ("S1", "G1") gives schema S1
        // and group G1. A row with only one column leaves the group null. A third column reaches
        // the default branch and throws, which fails the whole query.
        while (columnIterator.hasNext()) {
            final String data = (String) columnIterator.next();

            switch (columnCnt++) {
                case PS_POSTING_SCHEMA:
                    es.setPostingSchema(data);
                    break;
                case PS_POSTING_GROUP:
                    es.setPostingGroup(data);
                    break;
                default:
                    throw new SDRException(
                            "Unable to extract results from IDatabaseLegacyResultset");
            }
        }

        logger.debug("processPostingSchemaResultSet <exit>");
        return es;
    }
}
