/*
 * Loads journal types, all of them or only manual ones, and optionally only those a user is
 * authorised for, mapping each result row to a JournalTypeDO. The constructor opens a connection
 * for a user through the base DAO. Each query then takes a statement from that connection, picks
 * the Oracle or Teradata SQL from the configured dialect, runs it, maps columns one and two to id
 * and description, and releases statement and result set in a finally block. The user-aware
 * overloads first check two roles: holders of either get the unfiltered query, everyone else a
 * query parameterised by their user id.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model;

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

public class JournalTypeDAO extends FDRBaseDAO {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalTypeDAO.class);

    /**
     * Constructor Method
     * - opens a connection
     *
     * @param user the user
     * @throws FDRSystemException if the connection cannot be opened
     */
    public JournalTypeDAO(final FDRUser user) throws FDRSystemException {
        try {
            // Failure to connect is logged and rethrown unchanged; JournalTypeManager catches it
            // and wraps it in an SDRException.
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Returns every journal type with no user filter; the user-aware overload delegates here for
     * privileged users. An empty result gives an empty list.
     */
    public ArrayList getJournalTypesList()
            throws SDRException {
        final ArrayList journalTypes = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            // A statement for plain SQL text; the dialect branch below supplies the query.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Select the sql for the configured database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Per-dialect SQL text lives in the two constants classes, so the same mapping
                // code serves both databases.
                statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_TYPES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_JOURNAL_TYPES);
            }
            logger.debug("getJournalTypesList about to execute statement: [" + statement.getSqlStatement() + "]");
            // The result is cast to the legacy result set type, whose rows are read below as
            // column iterators.
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalTypesList statement executed OK");
            // Set the collection
            while (resultSet.hasNextRow()) {
                final Iterator columnIterator = resultSet.getCurrentRow();
                final JournalTypeDO journalType = new JournalTypeDO();
                int columnCount = 0;
                String tmpString;
                while (columnIterator.hasNext()) {
                    tmpString = (String) columnIterator.next();
                    // Pre-increment numbers columns from 1: for a row of two values the first
                    // becomes the id and the second the description, a one-value row leaves the
                    // description null, and a third value throws.
                    switch (++columnCount) {
                        case 1:
                            journalType.setJournalTypeId(tmpString);
                            break;
                        case 2:
                            journalType.setJournalTypeDesc(tmpString);
                            break;
                        default:
                            // Caught by the generic Exception handler below, so callers receive it
                            // inside an SDRException with the message Unexpected error.
                            throw new SDRException("Unmapped column found in ResultSet");
                    }
                }
                journalTypes.add(journalType);
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            // SQL failures get their own message, separate from the Unexpected error wrapping used
            // for everything else.
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Runs whether mapping finished or threw, releasing the statement and result set
            // before the return or the rethrow.
            super.release(statement, resultSet);
        }
        return journalTypes;
    }

    /**
     * Include the check for the User's Journal Type authorisation.
     * Administrators and users with the all journal types role get all
     * Journal Types, else only the User's authorised ones.
     *
     * @param user the user
     */
    public ArrayList getJournalTypesList(final FDRUser user) throws SDRException {
        // Either role alone is enough: a user holding only role.all.journal.types skips the
        // parameterised query and gets the full list over this same connection. hasRole is called
        // directly on the argument, so a null user raises a NullPointerException, which reaches
        // the caller unwrapped.
        if (user.hasRole("role.administrator") ||
                user.hasRole("role.all.journal.types")) {
            return getJournalTypesList();
        } else {
            final ArrayList journalTypes = new ArrayList();
            DatabaseStatement statement = null;
            IDatabaseLegacyResultset resultSet = null;
            try {
                statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                // The user id, converted to a string, is the only parameter passed with the
                // restricted query in either dialect.
                final String[] parameters = new String[]{
                        String.valueOf(user.getUserId())
                };

                // Select the sql for the configured database dialect
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    // The parameters are handed over together with the SQL text, so the same array
                    // serves both dialect branches.
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_TYPES_VS_USER,
                                              parameters);
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statement.setSqlStatement(SlrConstantsTeradata.SELECT_JOURNAL_TYPES_VS_USER,
                                              parameters);
                }
                logger.debug("getJournalTypesList about to execute statement: [" + statement.getSqlStatement() + "]");
                resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
                logger.debug("getJournalTypesList statement executed OK");
                // Set the collection
                while (resultSet.hasNextRow()) {
                    // Row mapping matches the unfiltered query: column one to id, column two to
                    // description, any further column rejected.
                    final Iterator columnIterator = resultSet.getCurrentRow();
                    final JournalTypeDO journalType = new JournalTypeDO();
                    int columnCount = 0;
                    String tmpString;
                    while (columnIterator.hasNext()) {
                        tmpString = (String) columnIterator.next();
                        switch (++columnCount) {
                            case 1:
                                journalType.setJournalTypeId(tmpString);
                                break;
                            case 2:
                                journalType.setJournalTypeDesc(tmpString);
                                break;
                            default:
                                throw new SDRException("Unmapped column found in ResultSet");
                        }
                    }
                    journalTypes.add(journalType);
                }
            } catch (SQLException sqe) {
                logger.error(sqe);
                throw new SDRException("Unable to execute SQL statement", sqe);
            } catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
            } finally {
                super.release(statement, resultSet);
            }
            // A user with neither role and no authorised types gets an empty list.
            return journalTypes;
        }

    }

    /**
     * Return the List of manual Journal Types
     */
    public ArrayList getJournalTypesManualsList()
            throws SDRException {
        // Same flow as the unfiltered getJournalTypesList but with the manual-types SQL; rows map
        // in the same way.
        final ArrayList journalTypes = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Select the sql for the configured database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_TYPES_MANUALS);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_JOURNAL_TYPES_MANUALS);
            }

            logger.debug("getJournalTypesManualsList about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalTypesManualsList statement executed OK");
            // Set the collection
            while (resultSet.hasNextRow()) {

                // A fresh JournalTypeDO for each row, so no values carry over from the previous
                // row.
                final Iterator columnIterator = resultSet.getCurrentRow();
                final JournalTypeDO journalType = new JournalTypeDO();
                int columnCount = 0;
                String tmpString;

                while (columnIterator.hasNext()) {

                    tmpString = (String) columnIterator.next();
                    switch (++columnCount) {
                        case 1:
                            journalType.setJournalTypeId(tmpString);
                            break;
                        case 2:
                            journalType.setJournalTypeDesc(tmpString);
                            break;
                        default:
                            // Caught by the generic handler below and rethrown inside an
                            // SDRException with the message Unexpected error.
                            throw new SDRException("Unmapped column found in ResultSet");
                    }
                }
                journalTypes.add(journalType);
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release happens on every path, including when the SDRException is rethrown.
            super.release(statement, resultSet);
        }
        return journalTypes;
    }

    /**
     * Include the check for the User's Journal Type authorisation.
     * Administrators and users with the all journal types role get all
     * manual Journal Types, else only the User's authorised ones.
     *
     * @param user the user
     */
    public ArrayList getJournalTypesManualsList(final FDRUser user) throws SDRException {
        // Mirrors the role check in getJournalTypesList(FDRUser): either role yields all manual
        // types through the unfiltered method, otherwise the user-restricted manual query runs.
        if (user.hasRole("role.administrator") ||
                user.hasRole("role.all.journal.types")) {

            return getJournalTypesManualsList();
        } else {

            final ArrayList journalTypes = new ArrayList();
            DatabaseStatement statement = null;
            IDatabaseLegacyResultset resultSet = null;
            try {
                statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                // The user id as the single string parameter for the restricted manual-types
                // query.
                final String[] parameters = new String[]{
                        String.valueOf(user.getUserId())
                };

                // Select the sql for the configured database dialect
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_TYPES_MANUALS_VS_USER,
                                              parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statement.setSqlStatement(SlrConstantsTeradata.SELECT_JOURNAL_TYPES_MANUALS_VS_USER,
                                              parameters);
                }
                logger.debug("getJournalTypesList about to execute statement: [" + statement.getSqlStatement() + "]");
                resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
                logger.debug("getJournalTypesList statement executed OK");
                // Set the collection
                while (resultSet.hasNextRow()) {

                    final Iterator columnIterator = resultSet.getCurrentRow();
                    final JournalTypeDO journalType = new JournalTypeDO();
                    int columnCount = 0;
                    String tmpString;

                    while (columnIterator.hasNext()) {
                        tmpString = (String) columnIterator.next();
                        // Columns are numbered from 1 again: first is id, second is description,
                        // and a third value throws.
                        switch (++columnCount) {
                            case 1:
                                journalType.setJournalTypeId(tmpString);
                                break;
                            case 2:
                                journalType.setJournalTypeDesc(tmpString);
                                break;
                            default:
                                throw new SDRException("Unmapped column found in ResultSet");
                        }
                    }
                    journalTypes.add(journalType);
                }
            } catch (SQLException sqe) {
                logger.error(sqe);
                // SQL failures are wrapped with their own message, distinct from the Unexpected
                // error wrapping below.
                throw new SDRException("Unable to execute SQL statement", sqe);
            }
            catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
            }
            finally {
                // Released on success and on every exception path alike.
                super.release(statement, resultSet);
            }
            return journalTypes;
        }
    }
}
