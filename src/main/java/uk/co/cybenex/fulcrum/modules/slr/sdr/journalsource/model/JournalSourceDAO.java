/*
 * Reads the list of journal sources from the database and turns each result row into a
 * JournalSourceDO. The constructor opens a connection for the given user through the base DAO.
 * getJournalSourcesList then picks the Oracle or Teradata form of the query from the configured
 * dialect, runs it, and maps the first two columns of each row to id and description. Statement
 * and result set are released in a finally block, and failures inside the query reach the caller
 * as an SDRException.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journalsource.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;

public class JournalSourceDAO extends FDRBaseDAO {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalSourceDAO.class);

    /**
     * Constructor Method
     * - opens a connection
     *
     * @param user the user
     * @throws FDRSystemException if the connection cannot be opened
     */
    public JournalSourceDAO(final FDRUser user) throws FDRSystemException {
        try {
            // A connection failure is logged here and rethrown unchanged, so the manager that
            // created this DAO decides how to wrap it.
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Returns one JournalSourceDO per row, in the order the result set yields them; an empty
     * result gives an empty list, not null.
     */
    public ArrayList getJournalSourcesList()
            throws SDRException {
        final ArrayList journalSources = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Select the sql for the configured database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_SOURCE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_JOURNAL_SOURCE);
            }
            logger.debug("getJournalSourcesList about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalSourcesList statement executed OK");
            // Set the collection
            while (resultSet.hasNextRow()) {
                // Each row arrives as an iterator of values cast to String; position, not column
                // name, decides which field a value fills.
                final Iterator columnIterator = resultSet.getCurrentRow();
                final JournalSourceDO journalSource = new JournalSourceDO();
                int columnCount = 0;
                String tmpString;
                while (columnIterator.hasNext()) {
                    tmpString = (String) columnIterator.next();
                    // Pre-increment numbers columns from 1: a row of two values fills id then
                    // description, a row with one value leaves the description null, and a third
                    // value throws.
                    switch (++columnCount) {
                        case 1:
                            journalSource.setJournalSourceId(tmpString);
                            break;
                        case 2:
                            journalSource.setJournalSourceDesc(tmpString);
                            break;
                        default:
                            // Caught by the generic Exception handler below, so the caller
                            // receives it inside an SDRException with the message Unexpected
                            // error.
                            throw new SDRException("Unmapped column found in ResultSet");
                    }
                }
                journalSources.add(journalSource);
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Runs on success and on every exception, so the statement and result set are released
            // before the list is returned or the error propagates.
            super.release(statement, resultSet);
        }
        return journalSources;
    }
}
