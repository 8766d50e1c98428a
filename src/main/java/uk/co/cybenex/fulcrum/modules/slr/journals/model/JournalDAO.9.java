package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for sub-ledger journals. Each journal action calls one stored procedure, picked by
 * the active database dialect, and reads a single Y/N style result column back.
 */
public class JournalDAO extends FDRBaseDAO {
   private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(JournalDAO.class);
   
    /**
     * Post a journal
     * @param input object holding criteria to select journals
     * @throws SubLedgerException
     * @return boolean success
     */
    public boolean postJournals(JournalListDO input) throws SubLedgerException {
        logger.debug("postJournals <entry>");
        //Parse list of journal ids into a delimited string
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < input.getSelectedItems().length; i++) {
            buf.append(input.getSelectedItems()[i]);
            buf.append('|');
        }
        //Remove last '|' character
        int lastIndex = buf.lastIndexOf(String.valueOf('|'));
        // An empty selection leaves the buffer empty, so lastIndexOf returns -1 and deleteCharAt
        // throws StringIndexOutOfBoundsException. Here this is outside the try, so it reaches the
        // caller unwrapped rather than as a SubLedgerException. For example, items {101, 102, 103}
        // become "101|102|103".
        buf.deleteCharAt(lastIndex);
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(0);
            // Only ORACLE and TERADATA set a procedure name. setReturnColumnsExpected(1) on the
            // following line is a separate statement, so it runs for every dialect, not just
            // inside the else-if.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.POST_JOURNALS);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.POST_JOURNALS);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
            // Parameters are appended in the order session_id, journal_id_list, updated_by,
            // success. The out parameter is added last, and its value is read back as the one
            // result column below.
            statement.addParameter(sessionIdParam);
            DatabaseParameter journalIdParam = statement.getParameter();
            journalIdParam.setName("journal_id_list");
            journalIdParam.setDatatype(Types.VARCHAR);
            journalIdParam.setInout("in");
            journalIdParam.setValue(buf.toString());
            statement.addParameter(journalIdParam);
            DatabaseParameter amendedByParam = statement.getParameter();
            amendedByParam.setName("updated_by");
            amendedByParam.setDatatype(Types.VARCHAR);
            amendedByParam.setInout("in");
            amendedByParam.setValue(input.getUpdatedBy());
            statement.addParameter(amendedByParam);
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);
            logger.debug("postJournals() about to execute statement");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("postJournals() statement executed OK");
            //Attempt mapping of results to columns.
            if(!resultSet.hasNextRow()) {
                logger.error("No rows returned when expected 1 row");
                // This SubLedgerException is thrown inside the try, so the Exception handler below
                // wraps it again as "Unexpected error".
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }
            Iterator returnColumns = resultSet.getCurrentRow();
            int count = 0;
            String tmpString = null;
            while (returnColumns.hasNext()) {
                tmpString = (String) returnColumns.next();
                // Only one column is mapped. A second column fails the whole call, and a row with
                // no columns leaves success at its initial true.
                switch(++count) {
                    case 1: {
                        // A null column value makes trim throw NullPointerException, which is
                        // reported as "Unexpected error". Anything ResultsHelper does not parse as
                        // true marks the action as failed without throwing.
                        if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                        break;
                    }
                    default: {
                        throw new SubLedgerException("postJournals() Unmapped column found in ResultSet");
                    }
                } //switch(count)
            } //while(returnColumns.hasNext()) {
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Runs on success and on every failure path, so the statement and result set are
            // released even when an exception is rethrown.
            super.release(statement, resultSet);
        }
        logger.debug("postJournals <exit>");
        return success;
    }
    
    /**
     * Authorise a journal
     * @param input object holding criteria to select journals     
     * @throws SubLedgerException
     * @return boolean success
     */
    public boolean authoriseJournals(JournalListDO input) throws SubLedgerException {
        logger.debug("authoriseJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            //Parse list of journal ids into a delimited string
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < input.getSelectedItems().length; i++) {
                buf.append(input.getSelectedItems()[i]);
                buf.append('|');
            }
            //Remove last '|' character
            int lastIndex = buf.lastIndexOf(String.valueOf('|'));
            // With items {7, 9}, this leaves "7|9". With no items, deleteCharAt(-1) throws and the
            // Exception handler wraps it.
            buf.deleteCharAt(lastIndex);

            statement = getConnection().getStatement(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.AUTHORISE_JOURNAL);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.AUTHORISE_JOURNAL);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
            statement.addParameter(sessionIdParam);
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("journal_id_list");
            headerIdParam.setDatatype(Types.VARCHAR);
            headerIdParam.setInout("in");
            headerIdParam.setValue(buf.toString());
            statement.addParameter(headerIdParam);
            DatabaseParameter authorisedByParam = statement.getParameter();
            authorisedByParam.setName("updated_by");
            authorisedByParam.setDatatype(Types.VARCHAR);
            authorisedByParam.setInout("in");
            // updated_by is filled from the authorised-by value of the input.
            authorisedByParam.setValue(input.getAuthorisedBy());
            statement.addParameter(authorisedByParam);
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);
            logger.debug("authoriseJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("authoriseJournal() statement executed OK");
            //Attempt mapping of results to columns.
            if(!resultSet.hasNextRow()) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }
            Iterator returnColumns = resultSet.getCurrentRow();
            int count = 0;
            String tmpString = null;
            while (returnColumns.hasNext()) {
                tmpString = (String) returnColumns.next();
                switch(++count) {
                    case 1: {
                        if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                        break;
                    }
                    default: {
                        throw new SubLedgerException(".authoriseJournal() Unmapped column found in ResultSet");
                    }
                } //switch(count)
            } //while(returnColumns.hasNext()) {
        } catch (SQLException sqe) {
            // At this point success is still true unless the result column had already been parsed
            // as false.
            logger.debug("authoriseJournal success="+success);
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.debug("authoriseJournal success="+success);
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("authoriseJournal success="+success);
        logger.debug("authoriseJournal <exit>");
        return success;
    }
    
    /**
     * Reject a journal
     * @param input object holding criteria to select journals     
     * @throws SubLedgerException
     * @return boolean success
     */
    public boolean rejectJournals(JournalListDO input) throws SubLedgerException {
        logger.debug("rejectJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            //Parse list of journal ids into a delimited string
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < input.getSelectedItems().length; i++) {
                buf.append(input.getSelectedItems()[i]);
                buf.append('|');
            }
            //Remove last '|' character
            int lastIndex = buf.lastIndexOf(String.valueOf('|'));
            buf.deleteCharAt(lastIndex);
            statement = getConnection().getStatement(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.FAIL_JOURNAL);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.FAIL_JOURNAL);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
            statement.addParameter(sessionIdParam);
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("journal_id_list");
            headerIdParam.setDatatype(Types.VARCHAR);
            headerIdParam.setInout("in");
            headerIdParam.setValue(buf.toString());
            statement.addParameter(headerIdParam);
            DatabaseParameter reasonParam = statement.getParameter();
            reasonParam.setName("reason_description");
            reasonParam.setDatatype(Types.VARCHAR);
            reasonParam.setInout("in");
            reasonParam.setValue(input.getFailureReason());
            statement.addParameter(reasonParam);
            DatabaseParameter authorisedByParam = statement.getParameter();
            authorisedByParam.setName("updated_by");
            authorisedByParam.setDatatype(Types.VARCHAR);
            authorisedByParam.setInout("in");
            authorisedByParam.setValue(input.getAuthorisedBy());
            statement.addParameter(authorisedByParam);
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);
            logger.debug("rejectJournal() about to execute statement");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("rejectJournal() statement executed OK");
            //Attempt mapping of results to columns.
            if(!resultSet.hasNextRow()) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }
            Iterator returnColumns = resultSet.getCurrentRow();
            int count = 0;
            String tmpString = null;
            while (returnColumns.hasNext()) {
                tmpString = (String) returnColumns.next();
                switch(++count) {
                    case 1: {
                        if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                        break;
                    }
                    default: {
                        throw new SubLedgerException("rejectJournal() Unmapped column found in ResultSet");
                    }
                } //switch(count)
            } //while(returnColumns.hasNext()) {
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("rejectJournal <exit>");
        return success;
    }
    
    /**
     * Validate a journal
     * @param input JournalDO passed with journalId and validatedBy set
     * @throws SubLedgerException
     * @throws FDRValidationException
     * @return JournalDO the reloaded journal header if validation was successful, or the errored journal header if not
     */
    public JournalDO validateJournal(JournalDO input) throws SubLedgerException, FDRValidationException {
        logger.debug("subledgerValidate <entry>");
        // Starts false, unlike the other journal actions, so a result row with no columns is
        // treated as a validation failure.
        boolean success = false;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO returnObj = input;
        try {
            statement = getConnection().getStatement(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.VALIDATE_JOURNAL);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.VALIDATE_JOURNAL);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
            statement.addParameter(sessionIdParam);
            DatabaseParameter headerIdParam = statement.getParameter();
            headerIdParam.setName("jh_id");
            headerIdParam.setDatatype(Types.VARCHAR);
            headerIdParam.setInout("in");
            // The journal id is sent as VARCHAR, so a numeric id is passed as its decimal text.
            headerIdParam.setValue(String.valueOf(input.getJournalId()));
            statement.addParameter(headerIdParam);
            DatabaseParameter validatedByParam = statement.getParameter();
            validatedByParam.setName("owner");
            validatedByParam.setDatatype(Types.VARCHAR);
            validatedByParam.setInout("in");
            validatedByParam.setValue(input.getValidatedBy());
            statement.addParameter(validatedByParam);
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);
            logger.debug("subledgerValidate() about to execute statement");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.info("subledgerValidate() statement executed OK");
            //Attempt mapping of results to columns.
            if(!resultSet.hasNextRow()) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }
            Iterator returnColumns = resultSet.getCurrentRow();
            int count = 0;
            String tmpString = null;
            while (returnColumns.hasNext()) {
                tmpString = (String) returnColumns.next();
                switch(++count) {
                    case 1: {
                        // Only an upper-case 'Y' as the first character counts as a pass.
                        // ResultsHelper is not used here. An empty string throws
                        // StringIndexOutOfBoundsException, and a null value throws
                        // NullPointerException, both reported as "Unexpected error".
                        if (tmpString.charAt(0)=='Y') {
                            logger.debug("subledgerValidate() passed validation");
                            success = true;
                        } else {
                            logger.debug("subledgerValidate() failed validation");
                            success = false;
                        }
                        break;
                    }
                    default: {
                        throw new SubLedgerException("subledgerValidate() Unmapped column found in ResultSet");
                    }
                } //switch(count)
            } //while(returnColumns.hasNext()) {
            // The session's temporary data is cleared only after a successful reload. On failure
            // it is left in place, and the errored header is loaded instead.
            if (!success) {
                //Validation failed, load JournalDO from errored table
                returnObj = getErroredJournalHeader(input);
            } else {
                //Validation succeeded, reload JournalDO
                returnObj = getJournalHeader(input);
                //Clean out temp table for this session id
                clearDownSessionData(input.getSessionId());
            }
        } catch (SubLedgerException sle) {
            // Rethrown unchanged so that the no-rows error and failures from the header loads or
            // the clear-down keep their own message instead of becoming "Unexpected error".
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
        logger.debug("subledgerValidate <exit>");
        return returnObj;
    }
    
    /**
     * Clears down temporary tables.
     * @param sessionId The session id for the user
     * @throws SubLedgerException in case of errors
     */
    public void clearDownSessionData(String sessionId) throws SubLedgerException, FDRValidationException {
        logger.debug("clearDownSessionData <entry>");
        boolean success = false;
        DatabaseStatement statement = null;
        try {
            statement = getConnection().getStatement(0);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.CLEARDOWN_DATA);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.CLEARDOWN_DATA);            statement.setReturnColumnsExpected(0);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(sessionId);
            statement.addParameter(sessionIdParam);
            logger.debug("clearDownSessionData() about to execute statement");
            statement.executeStatement();
            logger.info("clearDownSessionData() statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("clearDownSessionData <exit>");
    }
    
    /**
     * @param entity the entity code for which currencies are to be retrieved
     * @throws SubLedgerException if unable to access database or a SQL error occurred.
     * @return String where return[0] is the base currency and return[1] is the local currency code.
     */
    public String[] getEntityCurrency(String entity) throws SubLedgerException {
        logger.debug("getEntityCurrency <entry>");
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            // Uses a plain SQL statement with bound parameters rather than a stored procedure. The
            // single parameter is the entity code.
            statement = getConnection().getStatement(1);
            String[] parms = {entity};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setSqlStatement(SlrConstantsOracle.SELECT_ENTITY_CURRENCIES, parms);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setSqlStatement(SlrConstantsTeradata.SELECT_ENTITY_CURRENCIES, parms);            logger.debug("getEntityCurrency about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();            logger.debug("getEntityCurrency statement executed OK");
            String localCurrency = "";
            String baseCurrency = "";
            if (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                // The query returns the local currency first and the base currency second. The
                // returned array reverses this to {base, local}. For example, a row ("EUR", "GBP")
                // is returned as {"GBP", "EUR"}. A row with fewer than two columns throws
                // NoSuchElementException, which is wrapped as "Unexpected error".
                localCurrency = (String)columnIterator.next();
                baseCurrency = (String)columnIterator.next();
            }
            String[] returnString = {baseCurrency, localCurrency};
            return returnString;
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Logged in finally, so the exit line appears even when the lookup throws.
            logger.debug("getEntityCurrency <exit>");
            super.release(statement, resultSet);
        }
    }

}
