/*
 * Reads, checks and changes posting driver records for one user, over a database connection that
 * the constructor opens through FDRBaseDAO and that every later call reuses. Each read picks
 * Oracle or Teradata SQL from DatabaseDialectUtil, runs it, and turns the rows into
 * PostingDriverDO or PostingDriverAuditDO objects with parsers that map columns by position. Add,
 * update, delete and purge go through stored procedures whose parameters are added in a fixed
 * sequence. checkPostingDriverValidFromTo counts rows with the same keys whose validity period
 * overlaps the given one, so callers can test for a clash before saving. Most failures are logged
 * and rethrown as SDRException, and every statement is released in a finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Each instance owns one connection, opened in the constructor. The queries and stored procedure
 * calls below all take their statements from super.getConnection() and hand them back through
 * super.release.
 */
public class PostingDriverDAO extends FDRBaseDAO implements MessageKeys{
    //Private instance of the Log
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PostingDriverDAO.class);

    /**
     * PostingDriverDAO
     * @param user FDRUser
     * @throws FDRSystemException
     */
    public PostingDriverDAO(FDRUser user) throws FDRSystemException {
        try {
            // The connection has to exist before any data method runs, because each one calls
            // super.getConnection(). A failure here is logged and rethrown unchanged, so
            // construction fails and the caller never holds an instance without a connection.
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }
    
    @Override
    public Date getCurrentBusinessDate() throws SDRException{
    	
    	try {
   		    // Delegates to the base class and wraps anything it throws, checked or unchecked, in
   		    // SDRException, so callers of this DAO only have to handle one exception type.
   		    return super.getCurrentBusinessDate ();
   	    } catch (Exception e) {
   	        throw new SDRException(e);
   	    }
    }

    /**
     * Retrieve PostingDrivers.
     * @return List - List of PostingDriverDOs
     * @throws SDRException if an error occurs or it cannot parse the result set
     */
    public List getPostingDrivers() throws SDRException {
        // Runs one unfiltered SELECT and hands the whole result set to
        // processPostingDriversResultSet. The try, three catches and finally release used here are
        // repeated in the other read methods.
        this.logger.debug("getPostingDrivers <entry>");
        List postingdrivers = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        try {
            // A plain SQL statement, not a stored procedure; the SQL text is set on it before it
            // is executed.
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Whichever constant is chosen must return its columns in the order
            // processPostingDriverResultSet expects, because that parser assigns values by
            // position and never by column name.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_POSTINGDRIVERS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_POSTINGDRIVERS);
            }
            
            this.logger.debug("getPostingDrivers about to execute statement: [" + statement.getSqlStatement() + "]");
            // The cast assumes the statement yields the legacy row iterator type. If it does not,
            // the resulting ClassCastException is caught by the generic handler below.
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            this.logger.debug("getPostingDrivers statement executed OK");
            postingdrivers = this.processPostingDriversResultSet(resultSet);
        } catch (FDRParsingException fpe) {
            this.logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            this.logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Runs on success and on failure alike. Either argument may still be null if the
            // failure happened before it was assigned.
            super.release(statement, resultSet);
        }
        this.logger.debug("getPostingDrivers <exit>");
        return postingdrivers;
    }

    /**
     * Retrieve PostingDrivers using a filtered query.
     * @return List - List of PostingDriverDOs
     * @throws SDRException if an error occurs or it cannot parse the result set
     */
    public List getPostingDriversByFilteredCriteria(PostingDriverDO filter) throws SDRException {
        // Same flow as getPostingDrivers, but SDRFilteredQueryHelper builds the SQL from the
        // filter, so this method makes no dialect check. The generated query must still produce
        // columns in the order the shared row parser expects.
        this.logger.debug("getPostingDriversByFilteredCriteria <entry>");
        List postingdrivers = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredPostingDriversSQLStatement(filter));
            
            this.logger.debug("getPostingDriversByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            this.logger.debug("getPostingDriversByFilteredCriteria statement executed OK");
            // Uses the same parser as the unfiltered read, so both methods return lists of
            // PostingDriverDO built the same way.
            postingdrivers = this.processPostingDriversResultSet(resultSet);
        } catch (FDRParsingException fpe) {
            this.logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            this.logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        this.logger.debug("getPostingDriversByFilteredCriteria <exit>");
        return postingdrivers;
    }
    
    /**
     * Process the result set into a list of Posting Driver DOs
     * @param resultSet - result set of the Posting Drivers
     * @return List - List of PostingDriverDOs
     * @throws SDRException, FDRParsingException
     */
    private List processPostingDriversResultSet(IDatabaseLegacyResultset resultSet) throws SDRException, FDRParsingException {
        // Calls the single-row parser once for each row that hasNextRow reports. A result set with
        // no rows gives an empty list, never null.
        this.logger.debug("processPostingDriversResultSet <entry>");
        List postingdrivers = new ArrayList();
        PostingDriverDO postingdriverDO = null;
        
        while (resultSet.hasNextRow()) {
            // Each call reads the row reached by the hasNextRow call just before it. A parse
            // failure part-way through aborts the whole list rather than skipping that row.
            postingdriverDO = this.processPostingDriverResultSet(resultSet);    
            postingdrivers.add(postingdriverDO);
        }
        this.logger.debug("processPostingDriversResultSet <exit>");
        return postingdrivers;
    }
    
    /**
     * Process the result from a resultset
     * @param resultSet IDatabaseLegacyResultset
     * @return PostingDriverDO
     * @throws FDRParsingException
     * @throws SDRException
     */
    private PostingDriverDO processPostingDriverResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException {
        this.logger.debug("processPostingDriverResultSet <entry>");
        // Positions 0 to 46, 47 values in all. They must match the SELECT's column order exactly,
        // because nothing here checks column names. Positions 41 onward hold the AET_ columns and
        // the auth count, calendar name and posting group values.
        final int PD_POSTING_DRIVER_ID      = 0;
        final int PD_POSTING_SCHEMA         = 1;
        final int PD_AET_EVENT_TYPE         = 2;
        final int PD_SUB_EVENT              = 3;
        final int PD_AMOUNT_TYPE            = 4;
        final int PD_POSTING_CODE           = 5;
        final int PD_DR_OR_CR               = 6;
        final int PD_HOPPER                 = 7;
        final int PD_FIELD1                 = 8;
        final int PD_FIELD2                 = 9;
        final int PD_TRANSACTION_NO         = 10;
        final int PD_NEGATE_FLAG1           = 11;
        final int PD_NEGATE_FLAG2           = 12;
        final int PD_JOURNAL_TYPE           = 13;
        final int PD_REVERSE_FLAG           = 14;
        final int PD_REV_DATE_TYPE_FLAG     = 15;
        final int PD_REVERSE_CALENDAR       = 16;
        final int PD_REVERSE_INCREMENT      = 17;
        final int PD_BASE_CONVERT_FLAG      = 18;
        final int PD_LOCAL_CONVERT_FLAG     = 19;
        final int PD_COMMENT                = 20;
        final int PD_ACCOUNT_TYPE           = 21;
        final int PD_VALID_FROM             = 22;
        final int PD_VALID_TO               = 23;
        final int PD_ACTIVE                 = 24;
        final int PD_ACTION                 = 25;
        final int PD_INPUT_BY               = 26;
        final int PD_INPUT_TIME             = 27;
        final int PD_DELETE_TIME            = 28;
        final int PD_AUTH_BY                = 29;
        final int PD_AUTH_STATUS            = 30;
        final int PD_CLIENT_TYPE_1          = 31;
        final int PD_CLIENT_TYPE_2          = 32;
        final int PD_CLIENT_TYPE_3          = 33;
        final int PD_DATE_TYPE              = 34;
        final int PD_CURRENCY_TYPE          = 35;
        final int PD_BOOK_TYPE              = 36;
        final int PD_CLIENT_MAPPING_1       = 37;
        final int PD_CLIENT_MAPPING_2       = 38;
        final int PD_CLIENT_MAPPING_3       = 39;
        final int PD_KEEP_SIGNAGE           = 40;
        final int AET_ACC_EVENT_LONG_DESC   = 41;
        final int AET_INSTRUMENT_TYPE       = 42;
        final int AET_ACC_EVENT_TYPE_NAME   = 43;
        final int AUTH_COUNT                = 44;
        final int CALENDAR_NAME             = 45;
        final int POSTING_GROUP             = 46;
        PostingDriverDO pd = new PostingDriverDO();
        // Every value arrives as a String and is converted as its column requires. The running
        // counter, not a column name, decides which setter receives it.
        Iterator columnIterator = resultSet.getCurrentRow();
        int columnCnt = 0;
        while (columnIterator.hasNext()) {
            String data = (String)columnIterator.next();
            // Post-increment: the switch tests the index of the value just read, and the counter
            // is already moved on for the next one. For example, the third value read matches case
            // 2 (PD_AET_EVENT_TYPE) and goes to setEventType.
            switch (columnCnt++) {
            case PD_POSTING_DRIVER_ID:
                // The driver id is parsed as a long. Add, update and delete later send it back to
                // the database from this field.
                pd.setId(ResultsHelper.parseLong(data));
                break;
            case PD_POSTING_SCHEMA:
                pd.setSchema(data);
                break;
            case PD_AET_EVENT_TYPE:
                pd.setEventType(data);
                break;
            case PD_SUB_EVENT:
                pd.setSubEvent(data);
                break;                
            case PD_AMOUNT_TYPE:
                pd.setAmountType(data);
                break;                
            case PD_POSTING_CODE:
                pd.setPostingCode(data);
                break;
            case PD_DR_OR_CR:
                pd.setDrORcr(data);
                break;                
            case PD_HOPPER:
                pd.setHopper(data);
                break;                
            case PD_FIELD1:
                pd.setField1(data);
                break;                
            case PD_FIELD2:
                pd.setField2(data);
                break;                
            case PD_TRANSACTION_NO:
                pd.setTransactionNo(data);
                break;                
            case PD_NEGATE_FLAG1:
                // The negate flags are held as BigInteger. buildPostingDriverAddOrUpdateStatement
                // later reads them back with intValue.
                pd.setNegateFlag1(ResultsHelper.parseBigInteger(data));
                break;                
            case PD_NEGATE_FLAG2:
                pd.setNegateFlag2(ResultsHelper.parseBigInteger(data));
                break;
            case PD_JOURNAL_TYPE:
                pd.setJournalType(data);
                break;                
            case PD_REVERSE_FLAG:
                pd.setReverseFlag(data);
                break;                
            case PD_REV_DATE_TYPE_FLAG:
                pd.setRevDateTypeFlag(data);
                break;
            case PD_REVERSE_CALENDAR:
                pd.setReverseCalendar(data);
                break;                
            case PD_REVERSE_INCREMENT:
                pd.setReverseIncrement(data);
                break;                
            case PD_BASE_CONVERT_FLAG:
                pd.setBaseConvertFlag(data);
                break;
            case PD_LOCAL_CONVERT_FLAG:
                pd.setLocalConvertFlag(data);
                break;                
            case PD_COMMENT:
                pd.setComment(data);
                break;                
            case PD_ACCOUNT_TYPE:
                pd.setAccountType(data);
                break;                
            case PD_VALID_FROM:
                // All four date columns (valid from, valid to, input time and delete time) are
                // parsed with the pattern dd-MMM-yyyy HH:mm:ss. The query text must therefore
                // render them as strings in exactly that form.
                pd.setValidFrom(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_VALID_TO:
                pd.setValidTo(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;
            case PD_ACTIVE:
                pd.setActive(data);
                break;                
            case PD_ACTION:
                pd.setAction(data);
                break;                
            case PD_INPUT_BY:
                pd.setInputBy(data);
                break;
            case PD_INPUT_TIME:
                pd.setInputTime(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_DELETE_TIME:
                pd.setDeleteTime(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_AUTH_BY:
                pd.setAuthBy(data);
                break;                
            case PD_AUTH_STATUS:
                pd.setAuthStatus(data);
                break;
            case PD_CLIENT_TYPE_1:
                pd.setClientType_1(data);
                break;                
            case PD_CLIENT_TYPE_2:
                pd.setClientType_2(data);
                break;
            case PD_CLIENT_TYPE_3:
                pd.setClientType_3(data);
                break;                
            case PD_DATE_TYPE:
                pd.setDateType(data);
                break;                
            case PD_CURRENCY_TYPE:
                pd.setCurrencyType(data);
                break;                
            case PD_BOOK_TYPE:
                pd.setBookType(data); 
                break;                
            case PD_CLIENT_MAPPING_1:
                pd.setClientMapping_1(data);
                break;
            case PD_CLIENT_MAPPING_2:
                pd.setClientMapping_2(data);
                break;                
            case PD_CLIENT_MAPPING_3:
                pd.setClientMapping_3(data);
                break;                
            case PD_KEEP_SIGNAGE:
                pd.setKeepSignage(data);
                break;                
            case AET_ACC_EVENT_LONG_DESC:
                pd.setEventTypeDesc(data);
                break;
            case AET_INSTRUMENT_TYPE:
                pd.setInstrumentType(data);
                break;                
            case AET_ACC_EVENT_TYPE_NAME:
                pd.setEventTypeName(data);
                break;                
            case AUTH_COUNT:
                // The auth count column is parsed as a BigInteger and stored as the number of
                // unauthorised changes on the DO.
                pd.setUnauthorizedChanges(ResultsHelper.parseBigInteger(data));
                break;                
            case CALENDAR_NAME:
                pd.setRevCalendarName(data);
                break;
            case POSTING_GROUP:
                pd.setPostingGroup(data);
                break;                
            default:
                // Reached only when a row has more than 47 values. For example, a 48th value makes
                // the switch see 47, which no case matches, and the whole read fails. A row with
                // fewer values leaves the remaining DO fields at their defaults instead.
                throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
            }
        }	
        this.logger.debug("processPostingDriverResultSet <exit>");
        return pd;
    }
    
    /**
     * getPostingDriverAuditList.
     * 
     * @param pdId Posting Driver Id
     * @return List
     * @throws SDRException
     */
	public List getPostingDriverAuditList(long pdId) throws SDRException {
		
        // Reads the audit history of one driver. The dialect's base SELECT gets a WHERE clause on
        // PD_POSTING_DRIVER_ID appended, so that constant must end at a point where a WHERE clause
        // can follow.
        this.logger.debug("getPostingDriverAuditList <entry>");
        List postingdrivers = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            StringBuffer sqlStatement = new StringBuffer();

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                sqlStatement.append(FdrConstantsOracle.SELECT_POSTING_DRIVERS_AUD);
                // pdId is a long, so only digits (and a minus sign for negatives) are appended.
                // For example, 42 gives " WHERE PD_POSTING_DRIVER_ID = 42".
                sqlStatement.append(" WHERE ").append("PD_POSTING_DRIVER_ID").append(" = ").append(pdId);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                sqlStatement.append(FdrConstantsTeradata.SELECT_POSTING_DRIVERS_AUD);
                sqlStatement.append(" WHERE ").append("PD_POSTING_DRIVER_ID").append(" = ").append(pdId);
            }
            
            statement.setSqlStatement(sqlStatement.toString());
            
            this.logger.debug("getPostingDriverAuditList about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            this.logger.debug("getPostingDriverAuditList statement executed OK");
            // Audit rows use their own parser, because the audit SELECT returns a different,
            // shorter column list.
            postingdrivers = this.processPostingDriverAuditListResultSet(resultSet);
        } catch (FDRParsingException fpe) {
            this.logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            this.logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        this.logger.debug("getPostingDriverAuditList <exit>");
        return postingdrivers;
    }

    /**
     * Process the result set into a list of Posting Driver Audit DOs
     * @param resultSet - result set
     * @return List - List of PostingDriverAuditDOs
     * @throws SDRException, FDRParsingException
     */
    private List processPostingDriverAuditListResultSet(IDatabaseLegacyResultset resultSet) throws SDRException, FDRParsingException {
        // Same loop as processPostingDriversResultSet, but it builds PostingDriverAuditDO objects.
        // No rows gives an empty list.
        this.logger.debug("processPostingDriverAuditListResultSet <entry>");
        List auditList = new ArrayList();
        PostingDriverAuditDO postingdriverDO = null;
        
        while (resultSet.hasNextRow()) {
            postingdriverDO = this.processPostingDriverAuditResultSet(resultSet);    
            auditList.add(postingdriverDO);
        }
        this.logger.debug("processPostingDriverAuditListResultSet <exit>");
        return auditList;
    }

    /**
     * Process the result from a resultset
     * @param resultSet IDatabaseLegacyResultset
     * @return PostingDriverAuditDO
     * @throws FDRParsingException
     * @throws SDRException
     */
    private PostingDriverAuditDO processPostingDriverAuditResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException {
        this.logger.debug("processPostingDriverAuditResultSet <entry>");
        // Positions 0 to 30 match the driver parser. Position 31 is the audit id and 32 is
        // PD_REP_SCHEMA_UPD, 33 values in all.
        final int PD_POSTING_DRIVER_ID      = 0;
        final int PD_POSTING_SCHEMA         = 1;
        final int PD_AET_EVENT_TYPE         = 2;
        final int PD_SUB_EVENT              = 3;
        final int PD_AMOUNT_TYPE            = 4;
        final int PD_POSTING_CODE           = 5;
        final int PD_DR_OR_CR               = 6;
        final int PD_HOPPER                 = 7;
        final int PD_FIELD1                 = 8;
        final int PD_FIELD2                 = 9;
        final int PD_TRANSACTION_NO         = 10;
        final int PD_NEGATE_FLAG1           = 11;
        final int PD_NEGATE_FLAG2           = 12;
        final int PD_JOURNAL_TYPE           = 13;
        final int PD_REVERSE_FLAG           = 14;
        final int PD_REV_DATE_TYPE_FLAG     = 15;
        final int PD_REVERSE_CALENDAR       = 16;
        final int PD_REVERSE_INCREMENT      = 17;
        final int PD_BASE_CONVERT_FLAG      = 18;
        final int PD_LOCAL_CONVERT_FLAG     = 19;
        final int PD_COMMENT                = 20;
        final int PD_ACCOUNT_TYPE           = 21;
        final int PD_VALID_FROM             = 22;
        final int PD_VALID_TO               = 23;
        final int PD_ACTIVE                 = 24;
        final int PD_ACTION                 = 25;
        final int PD_INPUT_BY               = 26;
        final int PD_INPUT_TIME             = 27;
        final int PD_DELETE_TIME            = 28;
        final int PD_AUTH_BY                = 29;
        final int PD_AUTH_STATUS            = 30;
        final int PD_AUD_ID                 = 31;
        final int PD_REP_SCHEMA_UPD         = 32;
        PostingDriverAuditDO pd = new PostingDriverAuditDO();
        // Values are assigned purely by position, as in the driver parser, so the audit SELECT
        // must keep this exact column order.
        Iterator columnIterator = resultSet.getCurrentRow();
        int columnCnt = 0;
        while (columnIterator.hasNext()) {
            String data = (String)columnIterator.next();
            switch (columnCnt++) {
            case PD_POSTING_DRIVER_ID:
                pd.setId(ResultsHelper.parseLong(data));
                break;
            case PD_POSTING_SCHEMA:
                pd.setSchema(data);
                break;
            case PD_AET_EVENT_TYPE:
                pd.setEventType(data);
                break;
            case PD_SUB_EVENT:
                pd.setSubEvent(data);
                break;                
            case PD_AMOUNT_TYPE:
                pd.setAmountType(data);
                break;                
            case PD_POSTING_CODE:
                pd.setPostingCode(data);
                break;
            case PD_DR_OR_CR:
                pd.setDrORcr(data);
                break;                
            case PD_HOPPER:
                pd.setHopper(data);
                break;                
            case PD_FIELD1:
                pd.setField1(data);
                break;                
            case PD_FIELD2:
                pd.setField2(data);
                break;                
            case PD_TRANSACTION_NO:
                pd.setTransactionNo(data);
                break;                
            case PD_NEGATE_FLAG1:
                pd.setNegateFlag1(ResultsHelper.parseBigInteger(data));
                break;                
            case PD_NEGATE_FLAG2:
                pd.setNegateFlag2(ResultsHelper.parseBigInteger(data));
                break;
            case PD_JOURNAL_TYPE:
                pd.setJournalType(data);
                break;                
            case PD_REVERSE_FLAG:
                pd.setReverseFlag(data);
                break;                
            case PD_REV_DATE_TYPE_FLAG:
                pd.setRevDateTypeFlag(data);
                break;
            case PD_REVERSE_CALENDAR:
                pd.setReverseCalendar(data);
                break;                
            case PD_REVERSE_INCREMENT:
                pd.setReverseIncrement(data);
                break;                
            case PD_BASE_CONVERT_FLAG:
                pd.setBaseConvertFlag(data);
                break;
            case PD_LOCAL_CONVERT_FLAG:
                pd.setLocalConvertFlag(data);
                break;                
            case PD_COMMENT:
                pd.setComment(data);
                break;                
            case PD_ACCOUNT_TYPE:
                pd.setAccountType(data);
                break;                
            case PD_VALID_FROM:
                pd.setValidFrom(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_VALID_TO:
                pd.setValidTo(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;
            case PD_ACTIVE:
                pd.setActive(data);
                break;                
            case PD_ACTION:
                pd.setAction(data);
                break;                
            case PD_INPUT_BY:
                pd.setInputBy(data);
                break;
            case PD_INPUT_TIME:
                pd.setInputTime(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_DELETE_TIME:
                pd.setDeleteTime(ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss"));
                break;                
            case PD_AUTH_BY:
                pd.setAuthBy(data);
                break;                
            case PD_AUTH_STATUS:
                pd.setAuthStatus(data);
                break;
            case PD_AUD_ID:
                // The audit id is parsed with parseBigLong, unlike the driver id at position 0,
                // which uses parseLong.
                pd.setAudId(ResultsHelper.parseBigLong(data));
                break;                
            case PD_REP_SCHEMA_UPD:
                pd.setRepSchemaUpd(data);
                break;                
            default:
                // A 34th value would reach this branch as index 33 and abort the parse of the
                // whole list.
                throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
            }
        }	
        this.logger.debug("processPostingDriverAuditResultSet <exit>");
        return pd;
    }
	
	/**
	 * Adds an additional PostingDriver to the DB
	 * @param pd
	 * @param user
	 * @throws SDRException
	 */
	public void addPostingDriver(PostingDriverDO pd, FDRUser user) throws SDRException {
		// Builds the insert variant of the stored procedure call and runs it. Only SQLException is
		// wrapped here, so runtime errors raised while building parameters reach the caller
		// unwrapped. Examples are a NumberFormatException from a non-numeric transaction number,
		// or a NullPointerException from a missing negate flag 1 or valid-from date.
		DatabaseStatement statement = null;
		
        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

            this.buildPostingDriverAddOrUpdateStatement(statement, pd, user, true);
            // The procedure's out parameter success is not read back, so only an exception from
            // this call signals a failure to the caller.
            statement.executeStatement();

        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } finally {
        	// The null check skips release when getStatement failed before statement was assigned.
        	if (statement != null) {
        		super.release(statement);
        	}
        }
    }
	
	/**
	 * Updates an existing PostingDriver to the DB
	 * @param pd
	 * @param user
	 * @throws SDRException
	 */
	public void updatePostingDriver(PostingDriverDO pd, FDRUser user) throws SDRException {
		// Same steps as addPostingDriver, but insertRequest is false, so the update procedure is
		// chosen and pd_id and pd_active are added to the call.
		DatabaseStatement statement = null;
		
        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            
            this.buildPostingDriverAddOrUpdateStatement(statement, pd, user, false);
            statement.executeStatement();

        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } finally {
        	if (statement != null) {
        		super.release(statement);
        	}
        }
	}
	
	/**
	 * Builds the stored procedure call that inserts or updates a PostingDriver
	 * @param statement
	 * @param pd
	 * @param user
	 * @param insertRequest if this is for insert or not
	 * @throws SQLException
	 */
	
	private void buildPostingDriverAddOrUpdateStatement(DatabaseStatement statement, PostingDriverDO pd, FDRUser user, boolean insertRequest) throws SQLException {
		
        // Picks the insert or update procedure name for the configured dialect. The parameters
        // built below are the same for both dialects.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (insertRequest) {
            	statement.setStoredProcName(FdrConstantsOracle.INSERT_POSTINGDRIVER_PROC_NAME);
            } else {
        		statement.setStoredProcName(FdrConstantsOracle.UPDATE_POSTINGDRIVER_PROC_NAME);
            }
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            if (insertRequest) {
            	statement.setStoredProcName(FdrConstantsTeradata.INSERT_POSTINGDRIVER_PROC_NAME);
            } else {
            	statement.setStoredProcName(FdrConstantsTeradata.UPDATE_POSTINGDRIVER_PROC_NAME);
            }
        }

		statement.setReturnColumnsExpected(1);
		// All 37 parameter objects are obtained first. The addParameter calls at the end decide
		// which of them are sent and in what sequence they are added.
		DatabaseParameter paramPostingDriverId = statement.getParameter();
		DatabaseParameter paramPostingValidFrom = statement.getParameter();
		DatabaseParameter paramPostingValidTo = statement.getParameter();
		DatabaseParameter paramPostingActive = statement.getParameter();
		DatabaseParameter paramPostingSchema = statement.getParameter();
		DatabaseParameter paramEventType = statement.getParameter();
		DatabaseParameter paramSubEven = statement.getParameter();
		DatabaseParameter paramAmountType = statement.getParameter();
		DatabaseParameter paramPostingCode = statement.getParameter();
		DatabaseParameter paramDrOrCr = statement.getParameter();
		DatabaseParameter paramHopper = statement.getParameter();
		DatabaseParameter paramField1 = statement.getParameter();
		DatabaseParameter paramField2 = statement.getParameter();
		DatabaseParameter paramTransactionNo = statement.getParameter();
		DatabaseParameter paramNegateFlag1 = statement.getParameter();
		DatabaseParameter paramNegateFlag2 = statement.getParameter();
		DatabaseParameter paramJournalType = statement.getParameter();
		DatabaseParameter paramReverseFlag = statement.getParameter();
		DatabaseParameter paramRevDateTypeFlag = statement.getParameter();
		DatabaseParameter paramReverseCalendar = statement.getParameter();
		DatabaseParameter paramReverseIncrement = statement.getParameter();
		DatabaseParameter paramBaseConvertFlag = statement.getParameter();
		DatabaseParameter paramLocalConvertFlag = statement.getParameter();
		DatabaseParameter paramComment = statement.getParameter();
		DatabaseParameter paramAccountType = statement.getParameter();
		DatabaseParameter paramSuccess = statement.getParameter();
		DatabaseParameter paramUserId = statement.getParameter();
		DatabaseParameter paramClientType_1 = statement.getParameter();
		DatabaseParameter paramClientType_2 = statement.getParameter();
		DatabaseParameter paramClientType_3 = statement.getParameter();
		DatabaseParameter paramDateType = statement.getParameter();
		DatabaseParameter paramCurrencyType = statement.getParameter();
		DatabaseParameter paramBookType = statement.getParameter();
		DatabaseParameter paramClientMapping_1 = statement.getParameter();
		DatabaseParameter paramClientMapping_2 = statement.getParameter();
		DatabaseParameter paramClientMapping_3 = statement.getParameter();
		DatabaseParameter paramKeepSignage = statement.getParameter();

		// The cast to int keeps only the low 32 bits of the long id, so an id above 2147483647
		// arrives as a different number; for example, 2147483648 becomes -2147483648. This value
		// is sent only for updates.
		paramPostingDriverId.setName("pd_id");
		paramPostingDriverId.setDatatype(Types.INTEGER);
		paramPostingDriverId.setValue((int)pd.getId());
		paramPostingDriverId.setInout("in");

		// pd_active is sent only for updates. Inserts never add this parameter.
		paramPostingActive.setName("pd_active");
		paramPostingActive.setDatatype(Types.CHAR);
		paramPostingActive.setValue(pd.getActive());
		paramPostingActive.setInout("in");

		paramPostingSchema.setName("pd_posting_schema");
		paramPostingSchema.setDatatype(Types.VARCHAR);
		paramPostingSchema.setValue(pd.getSchema());
		paramPostingSchema.setInout("in");

		paramEventType.setName("pd_aet_event_type");
		paramEventType.setDatatype(Types.VARCHAR);
		paramEventType.setValue(pd.getEventType());
		paramEventType.setInout("in");

		paramSubEven.setName("pd_sub_event");
		paramSubEven.setDatatype(Types.VARCHAR);
		paramSubEven.setValue(pd.getSubEvent());
		paramSubEven.setInout("in");
		
		paramAmountType.setName("pd_amount_type");
		paramAmountType.setDatatype(Types.VARCHAR);
		paramAmountType.setValue(pd.getAmountType());
		paramAmountType.setInout("in");
		
		paramPostingCode.setName("pd_posting_code");
		paramPostingCode.setDatatype(Types.VARCHAR);
		paramPostingCode.setValue(pd.getPostingCode());
		paramPostingCode.setInout("in");

		paramDrOrCr.setName("pd_dr_or_cr");
		paramDrOrCr.setDatatype(Types.CHAR);
		paramDrOrCr.setValue(pd.getDrORcr());
		paramDrOrCr.setInout("in");

		paramHopper.setName("pd_hopper");
		paramHopper.setDatatype(Types.VARCHAR);
		paramHopper.setValue(pd.getHopper());
		paramHopper.setInout("in");
		
		paramField1.setName("pd_field1");
		paramField1.setDatatype(Types.VARCHAR);
		paramField1.setValue(pd.getField1());
		paramField1.setInout("in");
		
		paramField2.setName("pd_field2");
		paramField2.setDatatype(Types.VARCHAR);
		paramField2.setValue(pd.getField2());
		paramField2.setInout("in");
		
		paramTransactionNo.setName("pd_transaction_no");
		paramTransactionNo.setDatatype(Types.INTEGER);
		// A null or empty transaction number is sent as SQL NULL. Otherwise the string is parsed
		// as a long, so "15" sends 15, while "1a" throws NumberFormatException before the
		// procedure is called.
		if(pd.getTransactionNo()!=null && !"".equals(pd.getTransactionNo())){
			paramTransactionNo.setValue(new Long(pd.getTransactionNo()).longValue());
		} else {
			paramTransactionNo.setNull();
		}
		
		paramTransactionNo.setInout("in");
		
		paramNegateFlag1.setName("pd_negate_flag1");
		paramNegateFlag1.setDatatype(Types.INTEGER);
		// There is no null check here: getNegateFlag1 must return a value, or intValue throws
		// NullPointerException.
		paramNegateFlag1.setValue(pd.getNegateFlag1().intValue());
		paramNegateFlag1.setInout("in");

		paramNegateFlag2.setName("pd_negate_flag2");
		paramNegateFlag2.setDatatype(Types.INTEGER);
		// Zero is treated like a missing value. A flag of 0 or null is sent as SQL NULL, and a
		// flag of 1 is sent as 1.
		if(pd.getNegateFlag2()!=null && pd.getNegateFlag2().intValue()!=0){
            this.logger.debug("pd.getNegateFlag2()=" + pd.getNegateFlag2());
			paramNegateFlag2.setValue(pd.getNegateFlag2().intValue());
		} else {
            this.logger.debug("NegateFlag2 is null");
			paramNegateFlag2.setNull();
		}
		paramNegateFlag2.setInout("in");
		
		paramJournalType.setName("pd_journal_type");
		paramJournalType.setDatatype(Types.VARCHAR);
		paramJournalType.setValue( pd.getJournalType());
		paramJournalType.setInout("in");

		paramReverseFlag.setName("pd_reverse_flag");
		paramReverseFlag.setDatatype(Types.CHAR);
		paramReverseFlag.setValue(pd.getReverseFlag());
		paramReverseFlag.setInout("in");

		paramRevDateTypeFlag.setName("pd_rev_date_type_flag");
		paramRevDateTypeFlag.setDatatype(Types.CHAR);
		paramRevDateTypeFlag.setValue(pd.getRevDateTypeFlag());
		paramRevDateTypeFlag.setInout("in");
		
		paramReverseCalendar.setName("pd_reverse_calendar");
		paramReverseCalendar.setDatatype(Types.VARCHAR);
		paramReverseCalendar.setValue( pd.getReverseCalendar());
		paramReverseCalendar.setInout("in");

		paramReverseIncrement.setName("pd_reverse_increment");
		paramReverseIncrement.setDatatype(Types.INTEGER);
		// Same rule as the transaction number: null or "" becomes SQL NULL, and any other text
		// must parse as a long or the build fails.
		if(pd.getReverseIncrement()!=null && !"".equals(pd.getReverseIncrement())){
			paramReverseIncrement.setValue(new Long(pd.getReverseIncrement()).longValue());
		}else{
			paramReverseIncrement.setNull();
		}
		paramReverseIncrement.setInout("in");

		paramBaseConvertFlag.setName("pd_base_convert_flag");
		paramBaseConvertFlag.setDatatype(Types.CHAR);
		paramBaseConvertFlag.setValue(pd.getBaseConvertFlag());
		paramBaseConvertFlag.setInout("in");

		paramLocalConvertFlag.setName("pd_local_convert_flag");
		paramLocalConvertFlag.setDatatype(Types.CHAR);
		paramLocalConvertFlag.setValue(pd.getLocalConvertFlag());
		paramLocalConvertFlag.setInout("in");
		
		paramComment.setName("pd_comment");
		paramComment.setDatatype(Types.VARCHAR);
		paramComment.setValue(pd.getComment());
		paramComment.setInout("in");
		
		paramAccountType.setName("pd_account_type");
		paramAccountType.setDatatype(Types.VARCHAR);
		paramAccountType.setValue(pd.getAccountType());
		paramAccountType.setInout("in");

		
		paramPostingValidFrom.setName("pd_valid_from");
		paramPostingValidFrom.setDatatype(Types.DATE);
		// Only the millisecond value of the Date is carried over into java.sql.Date for the DATE
		// parameter. getValidFrom must not return null.
		paramPostingValidFrom.setValue(new java.sql.Date(pd.getValidFrom().getTime()));
		paramPostingValidFrom.setInout("in");

		
		paramPostingValidTo.setName("pd_valid_to");
		paramPostingValidTo.setDatatype(Types.DATE);
		// Same conversion as valid-from. getValidTo must not return null either.
		paramPostingValidTo.setValue(new java.sql.Date(pd.getValidTo().getTime()));
		paramPostingValidTo.setInout("in");

		paramUserId.setName("user_id");
		paramUserId.setDatatype(Types.VARCHAR);
		// The user id comes from the FDRUser passed in, not from the DO, so the same driver saved
		// by two users records two different names.
		paramUserId.setValue( user.getUserName());
		paramUserId.setInout("in");
		
		paramClientType_1.setName("pd_client_type_1");
		paramClientType_1.setDatatype(Types.VARCHAR);
		paramClientType_1.setValue(pd.getClientType_1());
		paramClientType_1.setInout("in");
		
		paramClientType_2.setName("pd_client_type_2");
		paramClientType_2.setDatatype(Types.VARCHAR);
		paramClientType_2.setValue(pd.getClientType_2());
		paramClientType_2.setInout("in");
		
		paramClientType_3.setName("pd_client_type_3");
		paramClientType_3.setDatatype(Types.VARCHAR);
		paramClientType_3.setValue(pd.getClientType_3());
		paramClientType_3.setInout("in");
		
		paramDateType.setName("pd_date_type");
		paramDateType.setDatatype(Types.VARCHAR);
		paramDateType.setValue(pd.getDateType());
		paramDateType.setInout("in");
									
		paramCurrencyType.setName("pd_currency_type");
		paramCurrencyType.setDatatype(Types.VARCHAR);
		paramCurrencyType.setValue(pd.getCurrencyType());
		paramCurrencyType.setInout("in");
		
		paramBookType.setName("pd_book_type");
		paramBookType.setDatatype(Types.VARCHAR);
		paramBookType.setValue(pd.getBookType());
		paramBookType.setInout("in");
		
		paramClientMapping_1.setName("pd_client_mapping_1");
		paramClientMapping_1.setDatatype(Types.VARCHAR);
		paramClientMapping_1.setValue(pd.getClientMapping_1());
		paramClientMapping_1.setInout("in");
		
		paramClientMapping_2.setName("pd_client_mapping_2");
		paramClientMapping_2.setDatatype(Types.VARCHAR);
		paramClientMapping_2.setValue(pd.getClientMapping_2());
		paramClientMapping_2.setInout("in");
		
		paramClientMapping_3.setName("pd_client_mapping_3");
		paramClientMapping_3.setDatatype(Types.VARCHAR);
		paramClientMapping_3.setValue(pd.getClientMapping_3());
		paramClientMapping_3.setInout("in");
		
		paramKeepSignage.setName("pd_keep_signage");
		paramKeepSignage.setDatatype(Types.CHAR);
		paramKeepSignage.setValue(pd.getKeepSignage());
		paramKeepSignage.setInout("in");
									
		paramSuccess.setName("success");
		paramSuccess.setDatatype(Types.CHAR);
		paramSuccess.setValue(pd.getSubEvent());
		// Declared as an out parameter and added last, so it always comes after every input in
		// both variants.
		paramSuccess.setInout("out");

		// For updates the id is added first. An insert therefore sends 35 parameters and an update
		// 37, counting the out parameter.
		if (!insertRequest){
			statement.addParameter(paramPostingDriverId);
		}
		statement.addParameter(paramPostingSchema);
		statement.addParameter(paramEventType);
		statement.addParameter(paramSubEven);
		statement.addParameter(paramAmountType);
		statement.addParameter(paramPostingCode);
		statement.addParameter(paramDrOrCr);
		statement.addParameter(paramHopper);
		statement.addParameter(paramField1);
		statement.addParameter(paramField2);
		statement.addParameter(paramTransactionNo);
		statement.addParameter(paramNegateFlag1);
		statement.addParameter(paramNegateFlag2);
		statement.addParameter(paramJournalType);
		statement.addParameter(paramReverseFlag);
		statement.addParameter(paramRevDateTypeFlag);
		statement.addParameter(paramReverseCalendar);
		statement.addParameter(paramReverseIncrement);
		statement.addParameter(paramBaseConvertFlag);
		statement.addParameter(paramLocalConvertFlag);
		statement.addParameter(paramComment);
		statement.addParameter(paramAccountType);	
		// Valid-from and valid-to follow the account type in both variants.
		statement.addParameter(paramPostingValidFrom);
		statement.addParameter(paramPostingValidTo);
		// For updates, pd_active is added between the valid-to date and user_id, which shifts
		// every later parameter one place along compared with an insert.
		if(!insertRequest) statement.addParameter(paramPostingActive);
		statement.addParameter(paramUserId);
		statement.addParameter(paramClientType_1);
		statement.addParameter(paramClientType_2);
		statement.addParameter(paramClientType_3);
		statement.addParameter(paramDateType);
		statement.addParameter(paramCurrencyType);
		statement.addParameter(paramBookType);
		statement.addParameter(paramClientMapping_1);
		statement.addParameter(paramClientMapping_2);
		statement.addParameter(paramClientMapping_3);
		statement.addParameter(paramKeepSignage);
		// success is the final parameter in every variant, after all 34 inputs of an insert or all
		// 36 inputs of an update.
		statement.addParameter(paramSuccess);
	}
	
	public PostingDriverDO getPostingDriver(long postingdriverId) throws SDRException {

		// Loads one driver by id. Returns null when no row matches, so callers must check the
		// result before using it.
		this.logger.debug("getPostingDriver <entry>");
		PostingDriverDO postingdriverDO = null;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {

        	statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

        	String sqlStmt = "";
        	
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // \\Q and \\E make replaceAll match ":postingDriverId" as literal text rather than
                // a regex. String.valueOf of a long contains no $ or \ that replaceAll would treat
                // specially in the replacement, so the id's digits are inserted as they are.
                sqlStmt = FdrConstantsOracle.SELECT_POSTINGDRIVER.replaceAll("\\Q:postingDriverId\\E", String.valueOf(postingdriverId));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                sqlStmt = FdrConstantsTeradata.SELECT_POSTINGDRIVER.replaceAll("\\Q:postingDriverId\\E", String.valueOf(postingdriverId));
            }
            
        	statement.setSqlStatement(sqlStmt);

        	this.logger.debug("getPostingDriver about to execute statement: [" + statement.getSqlStatement() + "]");
        	resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
        	this.logger.debug("getPostingDriver statement executed OK");

        	// If several rows come back, each is parsed and the last one is kept.
        	while (resultSet.hasNextRow()) {
        		postingdriverDO = this.processPostingDriverResultSet(resultSet);
        	}
        } catch (FDRParsingException fpe) {
        	this.logger.error("Unable to parse result", fpe);
        	throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
        	this.logger.error(sqe);
        	throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
        	this.logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        } finally {
        	super.release(statement, resultSet);
        }
        this.logger.debug("getPostingDriver <exit>");
        return postingdriverDO;
    }

	/**
	 * checkPostingDriverValidFromTo
	 * checks if this Posting Driver exist with these criteria: 
	 * 1. VALID FROM or VALID TO must be within the range of the existing PD's VALID FROM or VALID TO
	 * 2. The Posting Schema and Event Type must be the same
	 * 3. The SUB Event and Amount Type must be the same
	 * 4. The Posting Code must be the same
	 * 5. The Dr or Cr must be the same
	 * return true if there are no other Posting Driver. false otherwise.
	 * @param pd
	 * @return boolean
	 */
	public boolean checkPostingDriverValidFromTo(PostingDriverDO pd) throws SDRException {
		// Counts existing rows, in either table, that share this driver's schema, event type, sub
		// event, amount type, debit/credit value and posting code and whose validity period
		// overlaps the given one. It returns true only when that count is 0.
		this.logger.debug("checkPostingDriverValidFromTo <entry>");
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
        	statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        	// Both dates are rendered as yyyyMMdd text to match the 'YYYYMMDD' format given to
        	// TO_DATE in the Oracle SQL and to CAST ... FORMAT in the Teradata SQL.
        	String validFrom = ApplicationUtils.formatDate(pd.getValidFrom(),"yyyyMMdd");
        	String validTo = ApplicationUtils.formatDate(pd.getValidTo(),"yyyyMMdd");
        	
        	// Array positions are the numbered placeholders in the SQL below: {0} to {5} are the
        	// key fields, {6} is this driver's id, {7} to {9} are the valid-from date three times,
        	// and {10} is the valid-to date. The text fields pass through escapeSqlLiteral; the id
        	// and dates are digits only.
        	String[] parameters = { escapeSqlLiteral(pd.getSchema()),
        			                escapeSqlLiteral(pd.getEventType()),
        			                escapeSqlLiteral(pd.getSubEvent()),
        			                escapeSqlLiteral(pd.getAmountType()),
        			                escapeSqlLiteral(pd.getDrORcr()),
        			                escapeSqlLiteral(pd.getPostingCode()),
        			                String.valueOf(pd.getId()),
        			                validFrom,
        			                validFrom,
        			                validFrom,
        			                validTo
        	                      };
        	
        	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

        		// The UNION reads FR_AUTH_POSTING_DRIVER rows under the PD_ column names of the
        		// first SELECT, so a clash with a row in either table is counted. The id test
        		// leaves out rows carrying this driver's own id (for id 7, rows with id 7 are
        		// skipped), but rows with id 0 are always counted. Overlap example: an existing
        		// period from day 10 to day 20 is matched by a new one starting on day 15 (first
        		// test) or by one from day 5 to day 12 (second test). A new period starting on day
        		// 20 matches neither test, because the existing valid-to must be strictly after
        		// the new valid-from.
        		statement.setSqlStatement(" SELECT COUNT(*) \n" +
        				                  " FROM   (SELECT PD_POSTING_DRIVER_ID, \n" +
        				                  "                PD_VALID_FROM, \n" +
        				                  "                PD_VALID_TO, \n" +
        				                  "                PD_POSTING_SCHEMA, \n" +
        				                  "                PD_AET_EVENT_TYPE, \n" +
        				                  "                PD_SUB_EVENT, \n" +
        				                  "                PD_AMOUNT_TYPE, \n" +
        				                  "                PD_DR_OR_CR, \n" +
        				                  "                PD_POSTING_CODE \n" +
        				                  "         FROM   FR_POSTING_DRIVER \n" +
        				                  "         UNION  \n" +
        				                  "         SELECT APD_POSTING_DRIVER_ID, \n" +
        				                  "                APD_VALID_FROM, \n" +
        				                  "                APD_VALID_TO, \n" +
        				                  "                APD_POSTING_SCHEMA, \n" +
        				                  "                APD_AET_EVENT_TYPE, \n" +
        				                  "                APD_SUB_EVENT, \n" +
        				                  "                APD_AMOUNT_TYPE, \n" +
        				                  "                APD_DR_OR_CR, \n" +
        				                  "                APD_POSTING_CODE \n" +
        				                  "         FROM   FR_AUTH_POSTING_DRIVER) \n" +
        				                  " WHERE  PD_POSTING_SCHEMA = ''{0}'' \n" +
        				                  "        AND PD_AET_EVENT_TYPE = ''{1}'' \n" +
        				                  "        AND PD_SUB_EVENT = ''{2}'' \n" +
        				                  "        AND PD_AMOUNT_TYPE = ''{3}'' \n" +
        				                  "        AND PD_DR_OR_CR = ''{4}'' \n" +
        				                  "        AND PD_POSTING_CODE = ''{5}'' \n" +
        				                  "        AND (PD_POSTING_DRIVER_ID = 0 or PD_POSTING_DRIVER_ID != {6})\n" +
        				                  "        AND ((PD_VALID_FROM <= TO_DATE(''{7}'',''YYYYMMDD'')AND PD_VALID_TO > TO_DATE(''{7}'',''YYYYMMDD'')) \n" +
        				                  "          OR (TO_DATE(''{7}'',''YYYYMMDD'') <= PD_VALID_FROM  AND TO_DATE(''{10}'',''YYYYMMDD'') > PD_VALID_FROM)) \n"
                    , parameters);

        	} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {


        		// Same query for Teradata. The derived table is named sel1, dates are built with
        		// CAST ... AS DATE FORMAT instead of TO_DATE, <> is used for "not equal", and the
        		// valid-from placeholders are {7}, {8} and {9} rather than {7} three times.
        		statement.setSqlStatement(" SELECT COUNT(*) \n" +
        				                  " FROM   (SELECT PD_POSTING_DRIVER_ID, \n" +
        				                  "                PD_VALID_FROM, \n" +
        				                  "                PD_VALID_TO, \n" +
        				                  "                PD_POSTING_SCHEMA, \n" +
        				                  "                PD_AET_EVENT_TYPE, \n" +
        				                  "                PD_SUB_EVENT, \n" +
        				                  "                PD_AMOUNT_TYPE, \n" +
        				                  "                PD_DR_OR_CR, \n" +
        				                  "                PD_POSTING_CODE \n" +
        				                  "         FROM   FR_POSTING_DRIVER \n" +
        				                  "         UNION  \n" +
        				                  "         SELECT APD_POSTING_DRIVER_ID, \n" +
        				                  "                APD_VALID_FROM, \n" +
        				                  "                APD_VALID_TO, \n" +
        				                  "                APD_POSTING_SCHEMA, \n" +
        				                  "                APD_AET_EVENT_TYPE, \n" +
        				                  "                APD_SUB_EVENT, \n" +
        				                  "                APD_AMOUNT_TYPE, \n" +
        				                  "                APD_DR_OR_CR, \n" +
        				                  "                APD_POSTING_CODE \n" +
        				                  "         FROM   FR_AUTH_POSTING_DRIVER) sel1 \n" +
        				                  " WHERE  PD_POSTING_SCHEMA = ''{0}'' \n" +
        				                  "        AND PD_AET_EVENT_TYPE = ''{1}'' \n" +
        				                  "        AND PD_SUB_EVENT = ''{2}'' \n" +
        				                  "        AND PD_AMOUNT_TYPE = ''{3}'' \n" +
        				                  "        AND PD_DR_OR_CR = ''{4}'' \n" +
        				                  "        AND PD_POSTING_CODE = ''{5}'' \n" +
        				                  "        AND (PD_POSTING_DRIVER_ID = 0 or PD_POSTING_DRIVER_ID <> {6})\n" +
        				                  "        AND ((PD_VALID_FROM <= CAST(''{7}'' AS DATE FORMAT ''YYYYMMDD'') AND PD_VALID_TO > CAST(''{8}'' AS DATE FORMAT ''YYYYMMDD'') ) \n" +
        				                  "          OR (CAST(''{9}'' AS DATE FORMAT ''YYYYMMDD'') <= PD_VALID_FROM  AND CAST(''{10}'' AS DATE FORMAT ''YYYYMMDD'') > PD_VALID_FROM )) \n"
                    , parameters);
        	
        	}

        	this.logger.debug("checkPostingDriverValidFromTo about to execute statement: [" + statement.getSqlStatement() + "]");
        	resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
        	this.logger.debug("checkPostingDriverValidFromTo statement executed OK");
        	boolean ok = false;
        	Iterator columnIterator = resultSet.getCurrentRow();
        	// COUNT(*) arrives as text in the first column of the row. "0" gives true, and any
        	// other count gives false; for example, one overlapping row gives "1", so ok is false.
        	// A value that does not parse is caught below and wrapped as an "Unexpected error".
        	ok = Integer.parseInt((String)columnIterator.next()) == 0;
        	
        	this.logger.debug("checkPostingDriverValidFromTo <exit>");
        	super.release(statement, resultSet);
        	return ok;	
        	
        } catch (SQLException sqe) {
        	// SQL failures are wrapped with their own message. Everything else, including parse
        	// and cast failures, goes to the generic handler below.
        	this.logger.error(sqe);
        	throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
        	this.logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        } finally {
        	super.release(statement, resultSet);
        }
		
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 * @param value
	 * @return the escaped value, or null if value is null
	 */
	private static String escapeSqlLiteral(String value) {
		// A single quote in the value is written as two quotes, so "a'b" becomes "a''b". Null is
		// returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Deletes the selected Posting Drivers
	 * @param postingdrivers
	 * @param user
	 * @throws SDRException
	 */
	public void deletePostingDrivers(List postingdrivers, FDRUser user) throws SDRException {
		this.logger.debug("deletePostingDriver <entry>");
		// Delete and purge share one implementation. The false flag here selects the delete
		// procedure.
		this.doDeletePostingDrivers(postingdrivers, user, false);
        this.logger.debug("deletePostingDriver <exit>");
	}
	
	/**
	 * Purges the selected Posting Drivers
	 * @param postingdriverList
	 * @param user
	 * @throws SDRException
	 */
	public void purgePostingDrivers(List postingdriverList, FDRUser user) throws SDRException {
		this.logger.debug("purgePostingDrivers <entry>");
		// The true flag selects the purge procedure name instead of the delete one. The ids, user
		// and out parameter are sent in the same way as for a delete.
		this.doDeletePostingDrivers(postingdriverList, user, true);
        this.logger.debug("purgePostingDrivers <exit>");
	}	
	
	
	/**
	 * Performs the business logic associated with both deleting and purging multiple Posting Driver. 
	 * @param postingdrivers
	 * @param user
	 * @param doPurge
	 * @throws SDRException
	 */
	private void doDeletePostingDrivers(List postingdrivers, FDRUser user, boolean doPurge)  throws SDRException {
		// Sends all the selected drivers in one procedure call. Their ids are joined with '|' into
		// a single VARCHAR; for example, drivers 3, 8 and 12 give "3|8|12" once the trailing
		// separator is removed.
		this.logger.debug("doDeletePostingDrivers <entry>");
		DatabaseStatement statement = null;

		try {
			// A null list throws NullPointerException here, which the generic catch wraps as an
			// "Unexpected error".
			Iterator postingdriversIterator = postingdrivers.iterator();
			PostingDriverDO postingdriverDO;
			String userName = "";
			StringBuffer postingdriverIds = new StringBuffer();
			
			//Include every Posting Driver into a single string that can be placed 
			//into a sql parameter. Each postingdriverId will be separated by the '|' char. 
			
			while (postingdriversIterator.hasNext()) {
				// Every element must be a PostingDriverDO. Any other type throws
				// ClassCastException, which is likewise wrapped by the generic catch.
				postingdriverDO = (PostingDriverDO)postingdriversIterator.next();                        
				postingdriverIds.append(postingdriverDO.getId());
				postingdriverIds.append('|');
			}
			// With an empty list nothing was appended, so removing the last character below throws
			// StringIndexOutOfBoundsException. That becomes an SDRException before any procedure
			// is called.
			userName = user.getUserName();
			
			//Remove the last '|' from the postingdriverIds.
			postingdriverIds.deleteCharAt(postingdriverIds.length()-1);
			
			statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // doPurge picks between the purge and delete procedure names for the configured
                // dialect.
                statement.setStoredProcName(doPurge ? FdrConstantsOracle.PURGE_POSTINGDRIVER_PROC_NAME : FdrConstantsOracle.DELETE_POSTINGDRIVER_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(doPurge ? FdrConstantsTeradata.PURGE_POSTINGDRIVER_PROC_NAME : FdrConstantsTeradata.DELETE_POSTINGDRIVER_PROC_NAME);
            }

			statement.setReturnColumnsExpected(1);
            
            DatabaseParameter postingdriverIdsParam = statement.getParameter();
            postingdriverIdsParam.setName("pd_id_list");
            postingdriverIdsParam.setDatatype(Types.VARCHAR);
            postingdriverIdsParam.setInout("in");
            // The joined id string is the only way the ids reach the procedure, so the procedure
            // has to split on '|' to get each one.
            postingdriverIdsParam.setValue(postingdriverIds.toString());
            statement.addParameter(postingdriverIdsParam);

			DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The name is read from the user again here; the userName local set above is not what
            // gets sent.
            userNameParam.setValue(user.getUserName());
            statement.addParameter(userNameParam);

			// success is an out parameter added last, after pd_id_list and user_id. Its value is
			// not read back in this method.
			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
            statement.addParameter(successParam);
            
            
            this.logger.debug("deletePostingDriver about to execute statement: [" + statement.getSqlStatement() + "]");
            // A single execution deletes or purges every listed driver. An exception means the
            // method reports failure for the whole list, not for one id.
            statement.executeStatement();
            this.logger.debug("deletePostingDriver statement executed OK");
        } catch (SQLException sqe) {
            this.logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            this.logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
        	// Runs on success and on every failure path out of the try, including the early
        	// failures for an empty or null list.
        	super.release(statement);
        }
        this.logger.debug("doDeletePostingDrivers <exit>");
	}
	
		
}
