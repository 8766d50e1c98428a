package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for sub-ledger journal headers. Both read methods map a legacy result set into a new
 * JournalDO by column position. Any failure is wrapped in SubLedgerException.
 */
public class JournalDAO extends FDRBaseDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);
    private FDRUser user = null;

    /**
     * Loads the header for the journal id in input. It then adds errors, the session id,
     * attachment details and an entity-disabled flag derived from user. Of input, only the journal
     * id and session id are read.
     */
    public JournalDO getJournalHeader(JournalDO input) throws SubLedgerException {
        logger.debug("getJournalHeader <entry>");
        JournalDO output = new JournalDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = this.getConnection().getStatement(1);
            // The journal id is the only bind value and is passed as text.
            String[] parameters = {String.valueOf(input.getJournalId())};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(SlrConstantsOracle.GET_JOURNAL, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.GET_JOURNAL, parameters);
            }
            logger.debug("getJournalHeader about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalHeader statement executed OK");
            // Every row overwrites the same output object, so when several rows come back the last
            // one wins. With no rows, output keeps its defaults, the in-database indicator is
            // never set to 1, and the error lookup below gets whatever journal id JournalDO starts
            // with.
            while (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                output.setInDatabaseInd(1);
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    // Columns are mapped by position, so the case numbers must follow the select
                    // list order of GET_JOURNAL for both dialects. A row with fewer columns leaves
                    // the remaining fields at their defaults. A 35th column reaches the default
                    // branch.
                    switch (columnCount) {
                        case 1: {
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        }
                        case 2: {
                            output.setJournalType(tmpString);
                            // journalTypeOrg starts equal to journalType. The errored-journal
                            // variant sets only journalType.
                            output.setJournalTypeOrg(tmpString);
                            break;
                        }
                        case 3: {
                            // Every date column in both methods is parsed with this one pattern,
                            // so the SQL for each dialect must render dates in exactly this
                            // layout.
                            output.setEffectiveDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 4: {
                            output.setEntity(tmpString);
                            break;
                        }
                        case 5: {
                            output.setStatus(tmpString);
                            break;
                        }
                        case 6: {
                            output.setStatusText(tmpString);
                            break;
                        }
                        case 7: {
                            output.setProcessId(tmpString);
                            break;
                        }
                        case 8: {
                            output.setDescription(tmpString);
                            break;
                        }
                        case 9: {
                            output.setSourceSystem(tmpString);
                            break;
                        }
                        case 10: {
                            output.setSourceJournalId(tmpString);
                            break;
                        }
                        case 11: {
                            output.setAuthorisedBy(tmpString);
                            break;
                        }
                        case 12: {
                            output.setAuthorisedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 13: {
                            output.setValidatedBy(tmpString);
                            break;
                        }
                        case 14: {
                            output.setValidatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 15: {
                            output.setPostedBy(tmpString);
                            break;
                        }
                        case 16: {
                            output.setPostedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 17: {
                            // An empty column is taken as zero rather than passed to the parser,
                            // so these totals are not left null for a returned row. The same rule
                            // applies to cases 18 to 23 and 29 to 31 in both methods.
                            if (tmpString.length() == 0) {
                                output.setTotalTransDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 18: {
                            if (tmpString.length() == 0) {
                                output.setTotalTransCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 19: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 20: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 21: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 22: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 23: {
                            if (tmpString.length() == 0) {
                                output.setTotalLines(0);
                            } else {
                                output.setTotalLines(ResultsHelper.parseInt(tmpString));
                            }
                            break;
                        }
                        case 24: {
                            // CREATED_BY
                            output.setCreatedBy(tmpString);
                            break;
                        }
                        case 25: {
                            output.setCreatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 26: {
                            output.setUpdatedBy(tmpString);
                            break;
                        }
                        case 27: {
                            output.setUpdatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 28: {
                            output.setJournalSourceType(tmpString);
                            break;
                        }
                        case 29: {
                            if (tmpString.length() == 0) {
                                output.setTotalTransValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 30: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 31: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 32: {
                            output.setJournalTypeManualFlag(tmpString);
                            break;
                        }
                        case 33: {
                            output.setJournalTypeName(tmpString);
                            break;
                        }
                        case 34: {
                            output.setEntityDisplay(tmpString);
                            break;
                        }

                        default:
                            // This is thrown inside the try block, so the generic Exception
                            // handler below catches it and rethrows it wrapped as "Unexpected
                            // error".
                            throw new SubLedgerException(".getJournalHeader() Unmapped column found in ResultSet");
                    }
                }
            }
            EntityDO entityDO = new EntityDO(output.getEntity(), null);
            // Access is decided by contains on an EntityDO built from the entity code with a null
            // second argument, so the match relies on EntityDO equality. A null or empty entity
            // list marks the entity disabled. The flag is only ever set to true here, never
            // cleared.
            if (user.getEntities() == null || user.getEntities().size() <= 0 || !user.getEntities().contains(entityDO)) {

                // the user has no access to this entity
                output.setEntityDisabled(true);
            } else {
                // the entity is accessible but disabled for this user
                if (user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0 && user.getDisabledEntities().contains(entityDO)) {
                    output.setEntityDisabled(true);
                }
            }

            // Uses the journal id read from the row rather than the one passed in, and the session
            // id from input.
            output.setErrors(getJournalErrors(output.getJournalId(), 0, input.getSessionId()));
            output.setSessionId(input.getSessionId());
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // The attachment DAO returns the object used from here on, so output is reassigned to
            // its result.
            output = newDAO.getJournalAttachmentDataFromTmp(output);
            // An attachment counts as present only when a non-null, non-empty content type was
            // loaded.
            output.setAttachmentExists((output.getAttachmentContentType() != null && !output.getAttachmentContentType().isEmpty()));
            if (!output.isAttachmentExists()) {
                // Without an attachment the file number is forced to zero, whatever the attachment
                // lookup left there.
                output.setAttachmentFileNo(new BigDecimal(0));
            }
        } catch (FDRParsingException fpe) {
            logger.error("getJournalHeader() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Runs on success and failure alike. The statement or result set may still be null if
            // the failure came before they were assigned.
            super.release(statement, resultSet);
        }
        logger.debug("getJournalHeader <exit>");
        return output;
    }

    /**
     * Loads a header keyed by journal id and session id. Unlike getJournalHeader it maps only the
     * first 31 columns. It sets no journalTypeOrg, entity flag, session id or attachment data.
     */
    public JournalDO getErroredJournalHeader(JournalDO input) throws SubLedgerException {
        logger.debug("getErroredJournalHeader <entry>");
        JournalDO output = new JournalDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = this.getConnection().getStatement(1);
            // Order must match the placeholders in GET_ERRORED_JOURNAL: journal id first, then
            // session id.
            String[] parameters = {String.valueOf(input.getJournalId()), input.getSessionId()};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(SlrConstantsOracle.GET_ERRORED_JOURNAL, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.GET_ERRORED_JOURNAL, parameters);
            }
            logger.debug("getErroredJournalHeader about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getErroredJournalHeader statement executed OK");
            while (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                output.setInDatabaseInd(1);
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    // Same positional mapping as getJournalHeader, but it stops at column 31. A
                    // select list with more columns reaches the default branch and fails.
                    switch (columnCount) {
                        case 1: {
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        }
                        case 2: {
                            output.setJournalType(tmpString);
                            break;
                        }
                        case 3: {
                            output.setEffectiveDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 4: {
                            output.setEntity(tmpString);
                            break;
                        }
                        case 5: {
                            output.setStatus(tmpString);
                            break;
                        }
                        case 6: {
                            output.setStatusText(tmpString);
                            break;
                        }
                        case 7: {
                            output.setProcessId(tmpString);
                            break;
                        }
                        case 8: {
                            output.setDescription(tmpString);
                            break;
                        }
                        case 9: {
                            output.setSourceSystem(tmpString);
                            break;
                        }
                        case 10: {
                            output.setSourceJournalId(tmpString);
                            break;
                        }
                        case 11: {
                            output.setAuthorisedBy(tmpString);
                            break;
                        }
                        case 12: {
                            output.setAuthorisedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 13: {
                            output.setValidatedBy(tmpString);
                            break;
                        }
                        case 14: {
                            output.setValidatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 15: {
                            output.setPostedBy(tmpString);
                            break;
                        }
                        case 16: {
                            output.setPostedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 17: {
                            if (tmpString.length() == 0) {
                                output.setTotalTransDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 18: {
                            if (tmpString.length() == 0) {
                                output.setTotalTransCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 19: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 20: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 21: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalDebit(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalDebit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 22: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalCredit(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalCredit(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 23: {
                            if (tmpString.length() == 0) {
                                output.setTotalLines(0);
                            } else {
                                output.setTotalLines(ResultsHelper.parseInt(tmpString));
                            }
                            break;
                        }
                        case 24: {
                            output.setCreatedBy(tmpString);
                            break;
                        }
                        case 25: {
                            output.setCreatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 26: {
                            output.setUpdatedBy(tmpString);
                            break;
                        }
                        case 27: {
                            output.setUpdatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        }
                        case 28: {
                            output.setJournalSourceType(tmpString);
                            break;
                        }
                        case 29: {
                            if (tmpString.length() == 0) {
                                output.setTotalTransValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalTransValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 30: {
                            if (tmpString.length() == 0) {
                                output.setTotalBaseValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalBaseValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        case 31: {
                            if (tmpString.length() == 0) {
                                output.setTotalLocalValue(BigDecimal.ZERO);
                            } else {
                                output.setTotalLocalValue(ResultsHelper.parseBigDecimal(tmpString));
                            }
                            break;
                        }
                        default:
                            throw new SubLedgerException("getErroredJournalHeader() Unmapped column found in ResultSet");
                    }
                }
            }

            // Errors are fetched with the same session id that filtered the query.
            output.setErrors(getJournalErrors(output.getJournalId(), 0, input.getSessionId()));
        } catch (FDRParsingException fpe) {
            logger.error("getErroredJournalHeader() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("getErroredJournalHeader <exit>");
        return output;
    }

}
