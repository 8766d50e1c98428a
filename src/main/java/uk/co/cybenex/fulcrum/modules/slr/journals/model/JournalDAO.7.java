package uk.co.cybenex.fulcrum.modules.slr.journals.model;
import java.sql.SQLException;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for journals: calls the stored procedures that upsert, delete
 * and bulk-submit journals and decodes their results.
 */
public class JournalDAO extends FDRBaseDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);

    /**
     * Upsert header details.
     *
     * @param input - JournalDO to be passed back in with data enriched from application
     *                e.g. ID values.
     * @return JournalDO to be passed back into presentation layer if successful
     */
    public JournalDO upsertJournal(JournalDO input) throws SubLedgerException {
        // The order of steps is: bind the parameters, run the procedure, decode its single result
        // row, then fetch what to display. The input object is changed in place and is also the
        // default return value.
        logger.debug("upsertJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO output = input;

        long journalId = input.getJournalId();
        try {	  
            statement = getConnection().getStatement(0);
            // set the SP name
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Only the ORACLE and TERADATA dialects set a procedure name here. Under any other
                // dialect the statement runs with no procedure name set.
                statement.setStoredProcName(SlrConstantsOracle.UPSERT_HEADER);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.UPSERT_HEADER);
            }
            // set the number of return columns expected
            statement.setReturnColumnsExpected(1);

            // set the parameters
            DatabaseParameter parameter = statement.getParameter();
            parameter.setName("session_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSessionId());
            statement.addParameter(parameter);

            parameter = statement.getParameter();
            parameter.setName("journal_id");
            parameter.setDatatype(java.sql.Types.INTEGER);
            parameter.setInout("in");
            parameter.setValue(input.getJournalId());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("journal_type");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getJournalType());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("entity");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getEntity());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("source_system");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSourceSystem());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("effective_date");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            // A missing effective date is sent as SQL NULL. Otherwise the date is formatted with
            // ApplicationUtils.dateToStringWithOracleFormat, whichever dialect is in use.
            if (input.getEffectiveDate() != null) {
                parameter.setValue(ApplicationUtils.dateToStringWithOracleFormat(input.getEffectiveDate()));
            } else {
                parameter.setNull();
            }
            statement.addParameter(parameter);

            // set the parameters; reversing date is always passed as NULL
            parameter = statement.getParameter();
            parameter.setName("reversing_date");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            // reversing_date is bound as NULL on every call, so no value on the input can reach
            // it.
            parameter.setNull();
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("description");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getDescription());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("coding_convention");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getJournalSourceType());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("updated_by");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getUpdatedBy());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("no_validate");
            parameter.setDatatype(java.sql.Types.CHAR);
            parameter.setInout("in");
            // The same no-validation value is checked against "Y" after the call to decide whether
            // any data is fetched back.
            parameter.setValue(input.getNoValidation());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("journal_id_out");
            parameter.setDatatype(java.sql.Types.INTEGER);
            parameter.setInout("out");
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("success");
            parameter.setDatatype(java.sql.Types.CHAR);
            parameter.setInout("out");
            statement.addParameter(parameter);

            logger.debug("upsertJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("upsertJournal() statement executed OK");

            // Only the first row is read. A missing row is an error, and any further rows are
            // ignored.
            if (resultSet.hasNextRow() == false) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }

            // Columns are matched by position: 1 is the journal id and 2 is the success flag. A
            // third column throws. Every value is cast to String and dereferenced, so a null
            // column value throws too.
            Iterator columnIterator = resultSet.getCurrentRow();
            String tmpString = null;
            int numColumns = 0;
            logger.debug("upsertJournal() <decoding response>");
            while (columnIterator.hasNext() == true) {
                tmpString = (String) columnIterator.next();
                numColumns++;

                switch (numColumns) {
                case 1:
                    logger.debug("Returned journal id: =>" + tmpString + "<=");
                    // An empty id column resets the input's journal id to -1 instead of keeping
                    // the id that was sent. A non-empty value that is not numeric fails in
                    // ResultsHelper.parseLong.
                    if (tmpString.length() > 0) {
                        journalId = ResultsHelper.parseLong(tmpString);
                        if (journalId != input.getJournalId()) input.setJournalId(journalId);
                    } else {
                        input.setJournalId(-1);
                    }
                    break;
                case 2:
                    // success starts true and can only be turned off. If the flag column is
                    // absent, the result counts as a success.
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    // This exception and the no-row exception above are thrown inside the try.
                    // They are caught below and rethrown as a new "Unexpected error"
                    // SubLedgerException.
                    throw new SubLedgerException("upsertJournal() Unmapped column found in ResultSet");
                }              
            } // while
            logger.debug("upsertJournal() <decoded response>");
            
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // With no-validation "Y", nothing is fetched and the session data is not cleared. The
            // caller gets back the input with only the id updated.
            if (!"Y".equals(input.getNoValidation())) {	  
                // use Upsert return info to fetch the data to display 
                if (!success) {
                    // On failure the session data is kept and not cleared. Only the success branch
                    // clears it, and only after the header has been fetched.
                    output = getErroredJournalHeader(input);
                } else {
                    output = getJournalHeader(input);
                    // clear down the record on DB
                    clearDownSessionData(input.getSessionId()); 
                }
            } else {
                output = input;
            }
            // The flag is set on whichever object is returned, which may be a newly fetched one
            // rather than the input.
            output.setSuccess(success);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            // Every non-SQL failure, including the SubLedgerExceptions raised above, leaves under
            // the generic "Unexpected error" message.
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally {
            // This runs on every path. statement or resultSet is still null if getStatement or
            // executeStatement failed.
            super.release(statement, resultSet);
        }
        logger.debug("upsertJournal <exit>");
        return output;
    } // ends upsertJournal() 

    /**
     * Delete header details and the journal's attachments.
     *
     * @param input - JournalDO to be passed back in with data enriched from application
     *                e.g. ID values.
     * @return JournalDO to be passed back into presentation layer if successful
     */
    public JournalDO deleteJournal(JournalDO input) throws SubLedgerException {
        logger.debug("deleteJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO output = input;

        try {	  
            statement = getConnection().getStatement(0);
            // set the SP name
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.DELETE_JOURNAL);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.DELETE_JOURNAL);
            }
            // set the number of return columns expected
            statement.setReturnColumnsExpected(1);

            // set the parameters
            DatabaseParameter parameter = statement.getParameter();
            parameter.setName("session_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSessionId());
            statement.addParameter(parameter);

            parameter = statement.getParameter();
            parameter.setName("journal_id");
            // The id is sent as its decimal string, for example 42 becomes "42".
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(String.valueOf(input.getJournalId()));
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("updated_by");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getUpdatedBy());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("success");
            parameter.setDatatype(java.sql.Types.CHAR);
            parameter.setInout("out");
            statement.addParameter(parameter);

            logger.debug("deleteJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("deleteJournal() statement executed OK");

            if (resultSet.hasNextRow() == false) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }

            Iterator columnIterator = resultSet.getCurrentRow();
            String tmpString = null;
            int numColumns = 0;
            while (columnIterator.hasNext() == true) {
                tmpString = (String) columnIterator.next();
                numColumns++;

                switch (numColumns) {
                case 1:
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    throw new SubLedgerException("deleteJournal() Unmapped column found in ResultSet");
                }              
            } // while

            // delete any remaining JournalAttachments - both Blob data and Attachment reference
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // The lookup object holds only the session id and attachment file number, the values
            // passed to getJournalAttachmentData.
            JournalDO copyInput = new JournalDO();
            copyInput.setSessionId(input.getSessionId());
            copyInput.setAttachmentFileNo(input.getAttachmentFileNo());
            // copyInput is replaced by the lookup result, so the journal id has to be set after
            // this call. Setting it before could lose it.
            copyInput = newDAO.getJournalAttachmentData(copyInput);
            copyInput.setJournalId(input.getJournalId());
            // remove Blob data if applicable
            if (copyInput.isAttachmentContentLoaded()) newDAO.updateJournalAttachmentBLOBData(copyInput, false); 
            // Blob content is removed first, and only when the lookup loaded it. Attachment
            // references are then deleted using the original input. Both steps run whatever the
            // procedure's success flag was.
            newDAO.deleteJournalAttachments(input);
            
            // The errors come from the database for this journal and session. They are attached to
            // the returned object, which is the input.
            output.setErrors(this.getJournalErrors(input.getJournalId(), 0, input.getSessionId()));
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally {
            super.release(statement, resultSet);
        }
        logger.debug("deleteJournal <exit>");
        return output;

    } // ends deleteJournal() 

    /**
     * Delete the selected journals and, on success, their attachments.
     *
     * @param input - JournalListDO whose selected items hold the journal IDs to delete
     * @return boolean TRUE if deletion successful, FALSE otherwise.
     */
    public boolean deleteJournals(JournalListDO input) throws SubLedgerException {
        logger.debug("deleteJournals <entry>");
        // input.getSelectedItems is presumed to contain at least one value
        StringBuffer stringBuffer = new StringBuffer();
        // This builds a pipe-separated id list. For example, selected items {"12","15","20"} give
        // "12|15|20".
        for (int i = 0; i < input.getSelectedItems().length; i++) {
            stringBuffer.append(input.getSelectedItems()[i]);
            stringBuffer.append('|');
        }
        // This removes the trailing '|'. With no selected items, lastIndexOf returns -1 and
        // deleteCharAt throws StringIndexOutOfBoundsException. That happens before the try, so the
        // exception is not wrapped.
        int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));  
        stringBuffer.deleteCharAt(lastIndex);
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;      

        try {	  
            statement = getConnection().getStatement(0);
            // set the SP name
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.DELETE_JOURNALS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.DELETE_JOURNALS);
            }
            // set the number of return columns expected
            statement.setReturnColumnsExpected(1);

            // set the parameters
            DatabaseParameter parameter = statement.getParameter();
            parameter.setName("session_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSessionId());
            statement.addParameter(parameter);

            parameter = statement.getParameter();
            parameter.setName("journal_id_list");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(stringBuffer.toString());
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("updated_by");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getUpdatedBy());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("success");
            parameter.setDatatype(java.sql.Types.CHAR);
            parameter.setInout("out");
            statement.addParameter(parameter);

            logger.debug("deleteJournals() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("deleteJournals() statement executed OK");
            if (resultSet.hasNextRow() == false) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }

            Iterator columnIterator = resultSet.getCurrentRow();
            String tmpString = null;
            int numColumns = 0;
            while (columnIterator.hasNext() == true) {
                tmpString = (String) columnIterator.next();
                numColumns++;

                switch (numColumns) {
                case 1:
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    throw new SubLedgerException("deleteJournal() Unmapped column found in ResultSet");
                }              
            } // while
            logger.debug("deleteJournals() <success:" + success + ">");
            if(!success) {
                // On failure, errors are looked up by the list object's own journal id, not by any
                // of the selected ids. Attachments are left alone.
                input.setErrors(this.getJournalErrors(input.getJournalId(), 0, input.getSessionId())); 
            } else {
                // on success delete any remaining JournalAttachments of each selected journal
                JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
                // Attachments are removed one journal at a time, only after the whole batch
                // succeeded. Each selected item must convert with ObjectFormatter.getLong.
                for(int i = 0; i < input.getSelectedItems().length; i++) {
                    JournalDO jrnInput = new JournalDO();
                    jrnInput.setJournalId(ObjectFormatter.getLong(input.getSelectedItems()[i]));
                    newDAO.deleteJournalAttachments(jrnInput); 
                } 
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally {
            super.release(statement, resultSet);
        }
        logger.debug("deleteJournals <exit>");
        return success;
    } // ends deleteJournals() 

    /**
     * Does nothing.
     *
     * @return boolean always TRUE.
     */
    public boolean bulkInsertJournal(JournalDO input) throws SubLedgerException {
        return true;
    }

    /**
     * Submits the journal in bulk and collects any errors recorded for it.
     *
     * @param input - JournalDO to be passed back in with data enriched from application
     *                e.g. ID values
     * @return output - JournalDO with status attributes populated to be passed back into
     *                  presentation as errors etc
     */
    public JournalDO bulkSubmitJournal(JournalDO input) throws SubLedgerException {
        logger.debug("bulkSubmitJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;      

        try {	  
            statement = getConnection().getStatement(0);
            // set the SP name
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.BULK_SUBMIT_JOURNALS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.BULK_SUBMIT_JOURNALS);
            }
            // set the number of return columns expected
            statement.setReturnColumnsExpected(1);

            // set the parameters
            DatabaseParameter parameter = statement.getParameter();
            parameter.setName("session_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSessionId());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            // As in deleteJournal, the id goes in as a string, while the returned id comes back
            // through an INTEGER out parameter.
            parameter.setName("journal_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(String.valueOf(input.getJournalId()));
            statement.addParameter(parameter);

            // set the parameters
            parameter = statement.getParameter();
            parameter.setName("updated_by");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getUpdatedBy());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("journal_id_out");
            parameter.setDatatype(java.sql.Types.INTEGER);
            parameter.setInout("out");
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            parameter.setName("success");
            parameter.setDatatype(java.sql.Types.CHAR);
            parameter.setInout("out");
            statement.addParameter(parameter);

            logger.debug("bulkSubmitJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("bulkSubmitJournal() statement executed OK");
            if (resultSet.hasNextRow() == false) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }

            Iterator columnIterator = resultSet.getCurrentRow();
            String tmpString = null;
            int numColumns = 0;
            // This stays -1 unless a non-empty id column is returned.
            long journalId = -1;
            while (columnIterator.hasNext() == true) {
                tmpString = (String) columnIterator.next();
                numColumns++;

                switch (numColumns) {
                case 1:
                    logger.debug("Returned journal id: =>" + tmpString + "<=");
                    // The errors lookup below uses the input's id after this step. An empty column
                    // therefore makes the lookup run for journal -1.
                    if (tmpString.length() > 0) {
                        journalId = ResultsHelper.parseLong(tmpString);
                        if (journalId != input.getJournalId()) input.setJournalId(journalId);
                    } else {
                        input.setJournalId(-1);
                    }
                    break;
                case 2:
                    // The success flag is only tracked here. The result is judged by whether any
                    // errors come back.
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    throw new SubLedgerException("bulkSubmitJournal() Unmapped column found in ResultSet");
                }              
            } // while

            // get any errors on DB and store in input 
            input.setErrors(this.getJournalErrors(input.getJournalId(), 0, input.getSessionId()));
            // clear down the record on DB
            if(input.getErrors().size() == 0) this.clearDownSessionData(input.getSessionId()); 
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally {
            super.release(statement, resultSet);
        }
        logger.debug("bulkSubmitJournal <exit>");
        // The returned object is the input, with its id and error list updated. Session data is
        // cleared only when the error list is empty.
        return input;
    } // ends bulkSubmitJournal()

} // ends JournalDAO class
