package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for sub-ledger journal lines and headers. Each public method runs one
 * dialect-specific stored procedure and reads its success flag. It then reloads the journal, or
 * its errors, so the caller gets back the state held in the database.
 */
public class JournalDAO extends FDRBaseDAO {

    /**
     * Multiplier used to flip the sign of line amounts when a line is entered as a credit.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    //logging facility
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);

    /**
     * Inserts or updates one journal line through UPSERT_LINE. The argument is changed in place:
     * its amounts may be negated and its line number is overwritten with the value the procedure
     * returns. Returns the reloaded line, its errored form, or the same object when validation is
     * skipped.
     */
    public JournalLineDO upsertJournalLine(JournalLineDO jrnlLine) throws SubLedgerException {

        logger.debug("upsertJournalLine <entry>");
        int journalLine = 0;
        boolean success = true;
        DatabaseStatement statement = null;
        JournalLineDO newJournalDataObject = jrnlLine;

        try {

            statement = getConnection().getStatement(0);

            // if CrDr was set on screen, the sign of the amount needs to be applied here (-ve num = cr)
            if (jrnlLine.isCrDrDropdownUsedFlag() && "CR".equals(jrnlLine.getCreditDebitIndicator())) {
                // All three amounts are negated together so they keep the same sign. The line is
                // changed in place, so passing the same object through this method twice flips the
                // amounts back, e.g. 100 becomes -100 and then 100 again.
                jrnlLine.setTransAmount(jrnlLine.getTransAmount().multiply(JournalDAO.MINUS_ONE));
                jrnlLine.setBaseAmount(jrnlLine.getBaseAmount().multiply(JournalDAO.MINUS_ONE));
                jrnlLine.setLocalAmount(jrnlLine.getLocalAmount().multiply(JournalDAO.MINUS_ONE));
            }
            logger.debug("updateJournalLine XXX: " + jrnlLine.getTransAmount().toPlainString());

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(SlrConstantsOracle.UPSERT_LINE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(SlrConstantsTeradata.UPSERT_LINE);
            }
            CurrencyDAO currencyDAO = new CurrencyDAO();
            // Positions 1 to 43 are inputs and 44 to 45 are outputs. This order must match the
            // parameter list of UPSERT_LINE for both dialects.
            statement.setString(1, jrnlLine.getSessionId());
            statement.setLong(2, jrnlLine.getJournalId());
            statement.setInt(3, jrnlLine.getJournalLine());
            statement.setString(4, jrnlLine.getDescription());
            statement.setString(5, jrnlLine.getAccount());
            statement.setString(6, jrnlLine.getEntity());
            // Dates are sent as strings in the Oracle date format for both dialects.
            statement.setString(7, ApplicationUtils.dateToStringWithOracleFormat(jrnlLine.getEffectiveDate()));
            statement.setString(8, ApplicationUtils.dateToStringWithOracleFormat(jrnlLine.getValueDate()));
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setString(9, jrnlLine.getSegment1());
                statement.setString(10, jrnlLine.getSegment2());
                statement.setString(11, jrnlLine.getSegment3());
                statement.setString(12, jrnlLine.getSegment4());
                statement.setString(13, jrnlLine.getSegment5());
                statement.setString(14, jrnlLine.getSegment6());
                statement.setString(15, jrnlLine.getSegment7());
                statement.setString(16, jrnlLine.getSegment8());
                statement.setString(17, jrnlLine.getSegment9());
                statement.setString(18, jrnlLine.getSegment10());
                statement.setString(19, jrnlLine.getAttribute1());
                statement.setString(20, jrnlLine.getAttribute2());
                statement.setString(21, jrnlLine.getAttribute3());
                statement.setString(22, jrnlLine.getAttribute4());
                statement.setString(23, jrnlLine.getAttribute5());
            } else {
                // On Teradata each segment and attribute value is translated through
                // getLookupToFdr before binding. The lookup is keyed by column name and the line's
                // journal source type; Oracle receives the raw values.
                statement.setString(9, getLookupToFdr("segment_1", jrnlLine.getSegment1(), jrnlLine.getJournalSourceType()));
                statement.setString(10, getLookupToFdr("segment_2", jrnlLine.getSegment2(), jrnlLine.getJournalSourceType()));
                statement.setString(11, getLookupToFdr("segment_3", jrnlLine.getSegment3(), jrnlLine.getJournalSourceType()));
                statement.setString(12, getLookupToFdr("segment_4", jrnlLine.getSegment4(), jrnlLine.getJournalSourceType()));
                statement.setString(13, getLookupToFdr("segment_5", jrnlLine.getSegment5(), jrnlLine.getJournalSourceType()));
                statement.setString(14, getLookupToFdr("segment_6", jrnlLine.getSegment6(), jrnlLine.getJournalSourceType()));
                statement.setString(15, getLookupToFdr("segment_7", jrnlLine.getSegment7(), jrnlLine.getJournalSourceType()));
                statement.setString(16, getLookupToFdr("segment_8", jrnlLine.getSegment8(), jrnlLine.getJournalSourceType()));
                statement.setString(17, getLookupToFdr("segment_9", jrnlLine.getSegment9(), jrnlLine.getJournalSourceType()));
                statement.setString(18, getLookupToFdr("segment_10", jrnlLine.getSegment10(), jrnlLine.getJournalSourceType()));
                statement.setString(19, getLookupToFdr("attribute_1", jrnlLine.getAttribute1(), jrnlLine.getJournalSourceType()));
                statement.setString(20, getLookupToFdr("attribute_2", jrnlLine.getAttribute2(), jrnlLine.getJournalSourceType()));
                statement.setString(21, getLookupToFdr("attribute_3", jrnlLine.getAttribute3(), jrnlLine.getJournalSourceType()));
                statement.setString(22, getLookupToFdr("attribute_4", jrnlLine.getAttribute4(), jrnlLine.getJournalSourceType()));
                statement.setString(23, getLookupToFdr("attribute_5", jrnlLine.getAttribute5(), jrnlLine.getJournalSourceType()));
            }
            statement.setString(24, jrnlLine.getReference1());
            statement.setString(25, jrnlLine.getReference2());
            statement.setString(26, jrnlLine.getReference3());
            statement.setString(27, jrnlLine.getReference4());
            statement.setString(28, jrnlLine.getReference5());
            statement.setString(29, jrnlLine.getReference6());
            statement.setString(30, jrnlLine.getReference7());
            statement.setString(31, jrnlLine.getReference8());
            statement.setString(32, jrnlLine.getReference9());
            statement.setString(33, jrnlLine.getReference10());
            statement.setString(34, jrnlLine.getTransCurrency());
            statement.setDouble(35, jrnlLine.getTransAmount());
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setString(36, jrnlLine.getBaseCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                try {
                    // If no currency ID is found for the code, the empty result makes the raw code
                    // be sent instead. Any failure in the lookup aborts the whole upsert.
                    String sTmp = currencyDAO.getCurrencyID(jrnlLine.getBaseCurrency());
                    statement.setString(36, sTmp.equals("") ? jrnlLine.getBaseCurrency() : sTmp);
                } catch (Exception e) {
                    throw new SubLedgerException("Unexpected error occured ", e);
                }
            }
            statement.setFloat(37, jrnlLine.getBaseRate());
            // A zero base amount is bound as SQL NULL rather than 0. The local amount below
            // follows the same rule.
            if (ObjectFormatter.isBigDecimalEqualsZERO(jrnlLine.getBaseAmount())) {
                statement.setNull(38, Types.DOUBLE);
            } else {
                statement.setDouble(38, jrnlLine.getBaseAmount());
            }
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setString(39, jrnlLine.getLocalCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                try {
                    String sTmp = currencyDAO.getCurrencyID(jrnlLine.getLocalCurrency());
                    statement.setString(39, sTmp.equals("") ? jrnlLine.getLocalCurrency() : sTmp);
                } catch (Exception e) {
                    throw new SubLedgerException("Unexpected error occured ", e);
                }
            }
            statement.setFloat(40, jrnlLine.getLocalRate());
            if (ObjectFormatter.isBigDecimalEqualsZERO(jrnlLine.getLocalAmount())) {
                statement.setNull(41, Types.DOUBLE);
            } else {
                statement.setDouble(41, jrnlLine.getLocalAmount());
            }
            statement.setString(42, jrnlLine.getUpdatedBy());
            statement.setString(43, jrnlLine.getNoValidation());
            statement.registerOutParameter(44, Types.INTEGER);
            statement.registerOutParameter(45, Types.CHAR);
            logger.debug("upsertJournalLine() about to execute statement");
            IDatabaseResultSet resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("upsertJournalLine() statement executed OK");

            // The CHAR out parameter is trimmed before it is tested, since a fixed-width value can
            // carry trailing spaces.
            String returnedSuccess = (resultSet.getString(45)).trim();
            if (!ApplicationUtils.isTrue(returnedSuccess)) {
                success = false;
            }
            journalLine = resultSet.getInt(44);
            // Any line number below 1 counts as a failed upsert, even when the success flag was
            // true. It is normalised to -1 before being stored on the line.
            if (journalLine < 1) {
                journalLine = -1;
                success = false;
            }

            logger.debug("upsertJournalLine() Journal Line returned: =>" + journalLine + "<=");
            jrnlLine.setJournalLine(journalLine);

            // When NoValidation is "Y" the line is not reloaded and its success flag is left
            // untouched. The caller gets the argument back with only the amount signs and line
            // number changed.
            if (!"Y".equals(jrnlLine.getNoValidation())) {
                if (!success) newJournalDataObject = getErroredJournalLine(jrnlLine);
                else newJournalDataObject = getJournalLine(jrnlLine);
                newJournalDataObject.setSuccess(success);
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // The statement is released on every path, including when a SubLedgerException is
            // thrown.
            super.release(statement);
        }
        logger.debug("upsertJournalLine <exit>");
        return newJournalDataObject;
    }

    /**
     * Deletes the selected lines of a journal via DELETE_LINE. Returns the reloaded header on
     * success or the errored header on failure.
     */
    public JournalDO deleteJournalLine(JournalDO jrnlHeader) throws SubLedgerException {

        logger.debug("deleteJournalLine <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO newJournalDataObject = jrnlHeader;
        try {
            // build a string of the selected lines found in the journal header
            Iterator iterator = jrnlHeader.getSelectedJournalLines().iterator();
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the selected line numbers with '|'; for lines 1, 3 and 7 the list becomes
            // "1|3|7".
            while (iterator.hasNext()) {
                stringBuffer.append(String.valueOf(iterator.next()));
                stringBuffer.append('|');
            }
            // need to remove trailing pipe
            int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));
            stringBuffer.deleteCharAt(lastIndex);

            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(0);

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.DELETE_LINE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.DELETE_LINE);
            }
            // The procedure must return exactly one column, the success flag. The loop below
            // rejects any further column.
            statement.setReturnColumnsExpected(1);

            // add parameter
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(jrnlHeader.getSessionId());
            statement.addParameter(sessionIdParam);

            // add parameter
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("journal_id");
            headerIdParam.setDatatype(Types.INTEGER);
            headerIdParam.setInout("in");
            headerIdParam.setValue(jrnlHeader.getJournalId());
            statement.addParameter(headerIdParam);

            // add parameter
            DatabaseParameter lineNumberParam = statement.getParameter();
            lineNumberParam.setName("line_number_list");
            lineNumberParam.setDatatype(Types.VARCHAR);
            lineNumberParam.setInout("in");
            lineNumberParam.setValue(stringBuffer.toString());
            statement.addParameter(lineNumberParam);

            // add parameter
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("updated_by");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setInout("in");
            ownerParam.setValue(jrnlHeader.getUpdatedBy());
            statement.addParameter(ownerParam);

            // add parameter
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // execute statement
            logger.debug("deleteJournalLine() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("deleteJournalLine() statement executed OK");

            // A call that returns no row at all is raised as an error rather than treated as a
            // failed flag.
            if (!resultSet.hasNextRow()) {
                // Build Error Message
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");

            } else {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();
                    switch (++columnCount) {
                        case 1:
                            // The flag is trimmed and parsed by ResultsHelper. Anything it does
                            // not read as true marks the call as failed.
                            if (!ResultsHelper.parseBoolean(tmpString.trim())) {
                                success = false;
                            }
                            break;
                        default:
                            throw new SubLedgerException("deleteJournalLine() Unmapped column found in ResultSet");
                    } //switch
                } //while
            }

            if (!success) newJournalDataObject = getErroredJournalHeader(jrnlHeader);
            else {
                newJournalDataObject = getJournalHeader(jrnlHeader);
                // Session working data is cleared only on success, after the header has been read
                // back. A failed call leaves it in place.
                this.clearDownSessionData(jrnlHeader.getSessionId());
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("deleteJournalLine <exit>");
        return newJournalDataObject;
    }

    /**
     * Copies the selected lines of a journal via COPY_LINES. It uses the same parameters, line
     * list format and result handling as deleteJournalLine.
     */
    public JournalDO copyJournalLine(JournalDO jrnlHeader) throws SubLedgerException {

        logger.debug("copyJournalLine <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO newJournalDataObject = jrnlHeader;
        try {
            // build a string of the selected lines found in the journal header
            Iterator iterator = jrnlHeader.getSelectedJournalLines().iterator();
            StringBuffer stringBuffer = new StringBuffer();
            while (iterator.hasNext()) {
                stringBuffer.append(String.valueOf(iterator.next()));
                stringBuffer.append('|');
            }
            // need to remove trailing pipe
            int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));
            stringBuffer.deleteCharAt(lastIndex);

            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(0);

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.COPY_LINES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.COPY_LINES);
            }
            statement.setReturnColumnsExpected(1);

            // add parameter
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(jrnlHeader.getSessionId());
            statement.addParameter(sessionIdParam);

            // add parameter
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("journal_id");
            headerIdParam.setDatatype(Types.INTEGER);
            headerIdParam.setInout("in");
            headerIdParam.setValue(jrnlHeader.getJournalId());
            statement.addParameter(headerIdParam);

            // add parameter
            DatabaseParameter lineNumberParam = statement.getParameter();
            lineNumberParam.setName("line_number_list");
            lineNumberParam.setDatatype(Types.VARCHAR);
            lineNumberParam.setInout("in");
            lineNumberParam.setValue(stringBuffer.toString());
            statement.addParameter(lineNumberParam);

            // add parameter
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("updated_by");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setInout("in");
            ownerParam.setValue(jrnlHeader.getUpdatedBy());
            statement.addParameter(ownerParam);

            // add parameter
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // execute statement
            logger.debug("copyJournalLine() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("copyJournalLine() statement executed OK");

            if (!resultSet.hasNextRow()) {
                // Build Error Message
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");

            } else {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();

                    switch (++columnCount) {
                        case 1:
                            if (!ResultsHelper.parseBoolean(tmpString.trim())) {
                                success = false;
                            }
                            break;
                        default:
                            throw new SubLedgerException("copyJournalLine() Unmapped column found in ResultSet");
                    } //switch
                } //while
            }

            if (!success) newJournalDataObject = getErroredJournalHeader(jrnlHeader);
            else {
                newJournalDataObject = getJournalHeader(jrnlHeader);
                // As with delete, session data is cleared only after a successful copy.
                this.clearDownSessionData(jrnlHeader.getSessionId());
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("copyJournalLine <exit>");
        return newJournalDataObject;
    }

    /**
     * Posts a whole journal via POST_JOURNAL. Unlike the line methods, the user passed as
     * updated_by is taken from getPostedBy.
     */
    public JournalDO postJournal(JournalDO jrnlHeader) throws SubLedgerException, FDRValidationException {

        logger.debug("postJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO newJournalDataObject = jrnlHeader;
        try {
            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(0);

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.POST_JOURNAL);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.POST_JOURNAL);
            }

            statement.setReturnColumnsExpected(1);

            // add parameter
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(jrnlHeader.getSessionId());
            statement.addParameter(sessionIdParam);

            // add parameter
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("journal_id");
            headerIdParam.setDatatype(Types.INTEGER);
            headerIdParam.setInout("in");
            headerIdParam.setValue(jrnlHeader.getJournalId());
            statement.addParameter(headerIdParam);

            // add parameter
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("updated_by");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setInout("in");
            ownerParam.setValue(jrnlHeader.getPostedBy());
            statement.addParameter(ownerParam);

            // add parameter
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // execute statement
            logger.debug("postJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.info("postJournal() statement executed OK");

            if (!resultSet.hasNextRow()) {
                // Build Error Message
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");

            } else {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();

                    switch (++columnCount) {
                        case 1:
                            // A single result column holding the success flag is expected; any
                            // other column aborts the post.
                            if (!ResultsHelper.parseBoolean(tmpString.trim())) {
                                success = false;
                            }
                            break;
                        default:
                            throw new SubLedgerException(".authoriseJournal() Unmapped column found in ResultSet");
                    } //switch
                } //while
            }

            if (!success) {
                newJournalDataObject = getErroredJournalHeader(jrnlHeader);
                // If the procedure reports failure but the journal has no recorded errors, a
                // generic posting error on line 0 is added. A failed post therefore never comes
                // back with an empty error list.
                if (newJournalDataObject.getErrors().size() == 0) {
                    JournalErrorDO error = new JournalErrorDO();
                    error.setErrorString(MessageResourcesHelper.getMessage("error.adjustment.posting.errors"));
                    error.setJournalLine(0);
                    error.setJournalId(jrnlHeader.getJournalId());
                    List errorList = new ArrayList();
                    errorList.add(error);
                    newJournalDataObject.setErrors(errorList);
                }

            } else {
                newJournalDataObject = getJournalHeader(jrnlHeader);
                // Session working data is cleared only once the post has succeeded and the header
                // has been reloaded.
                this.clearDownSessionData(jrnlHeader.getSessionId());
            }

        } catch (SubLedgerException sle) {
            throw sle;
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("postJournal <exit>");
        return newJournalDataObject;
    }

}
