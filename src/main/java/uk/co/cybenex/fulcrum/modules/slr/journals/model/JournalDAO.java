/*
 * Reads and writes sub-ledger journal headers, lines, validation errors and lookup values for one
 * user, over a connection opened in the constructor. Reads pick an Oracle or a Teradata statement
 * and map each result column by its position onto a data object, so a change to a query's column
 * list must be matched in the switch that reads it. On Teradata, segment, attribute and reference
 * codes are translated column by column through a second JournalDAO with its own connection, and
 * are translated back before a line is saved. Writes call stored procedures that return a success
 * flag; several then reload the header or line from the errored copy kept under the session id, or
 * from the stored data with the session's temporary data cleared afterwards.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRDataAccessException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRMaxRowLimitException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalFilteredQueryHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model.CalendarDAO;
import uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ResultsHelper;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import java.util.LinkedList;
import java.util.List;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import java.sql.Types;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

// Data access for journals: business dates, translation between FDR codes and
// lookup keys, and the journal summary list with its entity and attachment status.
public class JournalDAO extends FDRBaseDAO
{

    /**
     * Flips amount signs between the signed figures held in the database and the positive figures
     * shown next to a CR or DR choice. Reading turns -250.00 into 250.00 and notes CR;
     * upsertJournalLine turns a 250.00 entered as CR back into -250.00 before saving.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    /**
     * One logger for the class; nearly every public method logs an entry and an exit message at
     * debug level around its work, which helps match a failure in the log to the call that raised
     * it.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);
    
    /**
     * Set once by the constructor. It opens this DAO's connection, is handed to the CalendarDAO
     * and nested JournalDAO instances that the methods create, and is the user whose entity lists
     * getJournalHeader checks. getJournalSummary and getJournalLines take their own user argument,
     * which hides this field inside those two methods.
     */
    private FDRUser user = null;
    
    /**
     * Opens this DAO's connection for the given user; if that fails the failure is logged and
     * rethrown, so a JournalDAO is only returned with a connection in place, and whoever creates
     * one releases it with close, as the methods below do for the nested instances they open.
     */
    public JournalDAO( FDRUser user ) throws FDRSystemException
    {
        try
        {
            // Kept so that later methods can open their nested CalendarDAO and JournalDAO
            // instances with the same user.
            this.user = user;
            // The connection is opened through the base class and held for the life of this
            // object; every statement below is taken from it through getConnection.
            super.openConnection(user);
        }
        catch ( FDRSystemException fse )
        {
            logger.error("Unable to open a Connection", fse );
            throw fse;
        }
    }

    
    /**
     * Current business date of the entity; today's date if it cannot be read.
     */
    public Date getCurrentBusinessDate(EntityDO entity) throws FDRParsingException, FDRDataAccessException, Exception {
        logger.debug("getCurrentBusinessDate <entry>");
    	// A separate CalendarDAO opens its own connection with this DAO's user; it is closed in
    	// the finally block whether the lookup succeeds or falls back.
    	CalendarDAO calendarDAO = new CalendarDAO(user);
        logger.debug("getCurrentBusinessDate <exit>");
    	CalendarDO calendarDO = new CalendarDO();
        // The calendar lookup is keyed only by the entity code, placed in the CalendarDO entity
        // set; nothing else on the CalendarDO is filled in.
        calendarDO.setEntitySet(entity.getEntityCode());
        Date businessDate = null;
        try
        {
        	// Any exception from the lookup, including a null details object returned by
        	// getBusinessDateDetails, drops to the catch below instead of reaching the caller.
        	businessDate = calendarDAO.getBusinessDateDetails(calendarDO).getBusinessDate(); 
        }      
        catch(Exception e)
        {
            // The fallback is the current system date and time, so a caller gets a usable date
            // even when the calendar cannot be read, and cannot tell the two cases apart from the
            // value alone.
            businessDate = new Date();
        }
        finally
        {
            // Runs on both the success and the fallback path, so the extra connection is released
            // either way.
            calendarDAO.close();
        }
        return(businessDate);             
    }    

    
    
    /**
     * Current FDR business date of the entity, read afresh.
     * 
     * @throws FDRSystemException
     */
    public Date getCurrentFDRBusinessDateForEntity(EntityDO entity) throws  FDRSystemException
    {
        // Clears the currentBusinessDate field inherited from FDRBaseDAO before the base-class
        // lookup runs; what is returned is the lookup's own result, not this field.
        currentBusinessDate = null;
        try 
        {
            // Delegates to the base class with the entity code; the catch clauses below turn its
            // parsing and data-access failures into FDRSystemException, the only checked type this
            // method declares.
            return super.getCurrentBusinessDateForChosenEntity(entity.getEntityCode());
        }
        catch(FDRParsingException fpe)
        {
            logger.error( fpe );
            throw new FDRSystemException("Unable to parse result CurrentBusinessFDRDateForEntity", fpe);
        }
        catch(FDRDataAccessException fdae)
        {
            logger.error( fdae );
            throw new FDRSystemException("Unable to get CurrentBusinessFDRDateForEntity", fdae);
        }
        catch(FDRSystemException fse)
        {
            logger.error( fse );
            // An FDRSystemException is passed on unchanged after logging; the clause order keeps
            // it from being wrapped a second time by the final Exception clause.
            throw fse;
        }
        catch(Exception e)
        {
            logger.error("Unhandled exception", e);
            // Anything else, runtime exceptions included, is wrapped, so a caller only has to
            // handle FDRSystemException.
            throw new FDRSystemException("Unhandled exception", e);
        }
    }

    
    /**
     * Previous business day of the entity from the calendar. Unlike getCurrentBusinessDate, a
     * failed lookup is not replaced by a default and reaches the caller, with the extra
     * CalendarDAO connection still closed in the finally block.
     */
    public Date getPreviousBusinessDate(EntityDO entity) throws FDRParsingException, FDRDataAccessException, FDRSystemException, Exception {
        logger.debug("getPreviousBusinessDate <entry>");
    	CalendarDAO calendarDAO = new CalendarDAO(user);
        logger.debug("getPreviousBusinessDate <exit>");
    	CalendarDO calendarDO = new CalendarDO();
        // Keyed the same way as getCurrentBusinessDate: only the entity code is set on the
        // CalendarDO.
        calendarDO.setEntitySet(entity.getEntityCode());
        try {
            // A null details object here raises a NullPointerException that reaches the caller,
            // after the finally block closes the CalendarDAO.
            return(calendarDAO.getBusinessDateDetails(calendarDO).getPreviousBusinessDay());
        } finally {
            calendarDAO.close();
        }
    }    

    
    /**
     * Next business day of the entity, read the same way as getPreviousBusinessDate; lookup
     * failures propagate to the caller after the CalendarDAO is closed.
     */
    public Date getNextBusinessDate(EntityDO entity) throws FDRParsingException, FDRDataAccessException, FDRSystemException, Exception {
        logger.debug("getNextBusinessDate <entry>");
        CalendarDAO calendarDAO = new CalendarDAO(user);
        CalendarDO calendarDO = new CalendarDO();
        // Only the entity code keys the calendar query, as in the two methods above.
        calendarDO.setEntitySet(entity.getEntityCode());
        logger.debug("getNextBusinessDate <exit>");
        try {
            return(calendarDAO.getBusinessDateDetails(calendarDO).getNextBusinessDay());
        } finally {
            calendarDAO.close();
        }
    }    

    
    
    /**
     * Get the source lookup key of an FDR Code for UI DISPLAY
     * 
     * @param fieldName - suffix of the UI view to read
     * @param srcSysId - Source System ID
     * @param fdrCode - FDR Code 
     * @return the lookup key, or fdrCode if none is found
     */
    private String getFdrToSource( String fieldName, String srcSysId, String fdrCode )
    {
        logger.debug("getFdrToSource <entry>");
        // Default result: the FDR code is returned unchanged when no row matches, on Oracle, or
        // when an error is swallowed below, so callers always receive a value they can display.
        String output = fdrCode;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        try 
        {
            // The statement is taken before the dialect test, so the early Oracle return still
            // passes through the finally block that releases it.
            statement = this.getConnection().getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
            String[] parameters = { srcSysId, fdrCode };
            // On Oracle the code comes back unchanged; the Oracle callers in this class also store
            // the column value as read and do not call this method.
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                // Placeholders {0} and {1} take srcSysId and fdrCode in that order. The view is
                // chosen by field name: fieldName segment_3 reads vw_ui_segment_3, prefixed by the
                // name from DatabaseUserName.getGui(). TOP 1 keeps at most one row when a code
                // maps to several lookup keys.
                statement.setSqlStatement( "SELECT TOP 1 lookup_key FROM " + DatabaseUserName.getGui() + ".vw_ui_" + fieldName + " WHERE source_system_id = {0} AND fdr_code = {1}", parameters);
            }
            
            logger.debug("getFdrToSource about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getFdrToSource statement executed OK");
            // With TOP 1 this loop runs at most once; if it does not run, output keeps the FDR
            // code.
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
                    // Only column 1 is expected. A further column throws SubLedgerException, which
                    // the generic catch below logs and swallows, so the method still returns
                    // whatever column 1 set.
                    switch( ++columnCount )
                    {
                        case 1: //lookup_key
                            output = tmpString; break;
                        default: throw new SubLedgerException("getFdrToSource() Unmapped column found in ResultSet");
                    }//end-switch
                }//end-while
            }//end-while
        }//end-try
        catch( SQLException sqe)
        {
        	// Error code 3807 is logged only as a warning and every other SQLException as an
        	// error; neither is rethrown, so a failed lookup shows the untranslated code.
        	if ( sqe.getErrorCode() == 3807 )
        	{
        		logger.warn("This above error could hapends when the View object does not exist yet. Please create it for avoid this message." );
        	}
        	else
        	{
	            logger.error( sqe );
        	}
        }//end-try-catch
        catch ( Exception e)
        {
            // Every other exception, including the unmapped-column SubLedgerException above, is
            // logged here; nothing from the try block reaches the caller.
            logger.error("Unexpected error", e );
        }//end-try-catch
        finally 
        { 
            // Runs on every path, the Oracle early return included; resultSet is still null there
            // and whenever execution fails.
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getFdrToSource <exit>");
        return output;
    }
    
    
    /**
     * Get FDR Code for UI DISPLAY
     * 
     * @param fieldName - suffix of the UI view to read
     * @param lkpKey - Lookup Key 
     * @param srcSysId - Source System ID
     * @return the FDR Code, or lkpKey if none is found
     */
    private String getLookupToFdr( String fieldName, String lkpKey, String srcSysId )
    {
        // Argument order differs from getFdrToSource: the lookup key comes before the source
        // system id here, so swapping the two at a call site would search by the wrong value.
        logger.debug("getLookupToFdr <entry>");
        // Default result is the lookup key itself, returned for blank or NVS keys, on Oracle, when
        // no row matches, and when an error is swallowed.
        String output = lkpKey;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        // blank and "NVS" keys are returned unchanged
        if ( !StringUtils.isNotBlank( lkpKey ) ||
             "NVS".equals( lkpKey ) )
        {
            // No statement has been opened on this path, so nothing needs releasing; the exit
            // message is logged here because the method leaves before the shared one at the end.
            logger.debug("getLookupToFdr <exit>");
            return output;
        }
        
        try 
        {
            // As in getFdrToSource, the statement exists before the Oracle early return so the
            // finally block still releases it.
            statement = this.getConnection().getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
            // {0} takes the source system id and {1} the lookup key, the reverse of the method's
            // own argument order.
            String[] parameters = { srcSysId, lkpKey };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	// Oracle keeps the key unchanged; upsertJournalLine calls this only on its
            	// non-Oracle branch and sends Oracle segment values as entered.
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                // The inverse of getFdrToSource: the same vw_ui_ view is searched by lookup key to
                // get back the FDR code, e.g. key K under the given source system in
                // vw_ui_attribute_2 yields that row's fdr_code; TOP 1 keeps one row if several
                // match.
                statement.setSqlStatement( "SELECT TOP 1 fdr_code FROM " + DatabaseUserName.getGui() + ".vw_ui_" + fieldName + " WHERE source_system_id = ''{0}'' AND lookup_key = ''{1}''", parameters);
            }
            
            logger.debug("getLookupToFdr about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getLookupToFdr statement executed OK");
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
                    switch( ++columnCount )
                    {
                        case 1: //fdr_code
                            output = tmpString; break;
                        default: throw new SubLedgerException("getLookupToFdr() Unmapped column found in ResultSet");
                    }//end-switch
                }//end-while
            }//end-while
        }//end-try
        catch( SQLException sqe)
        {
        	// SQL failures, 3807 as a warning and others as errors, leave the lookup key as the
        	// result, so upsertJournalLine then sends the key untranslated.
        	if ( sqe.getErrorCode() == 3807 )
        	{
        		logger.warn("This above error could hapends when the View object does not exist yet. Please create it for avoid this message." );
        	}
        	else
        	{
	            logger.error( sqe );
        	}
        }//end-try-catch
        catch ( Exception e)
        {
            logger.error("Unexpected error", e );
        }//end-try-catch
        finally 
        { 
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getLookupToFdr <exit>");
        return output;
    }

    
    /**
     * Get FDR Related Value For UI
     * 
     * @param fieldName
     * @param fdrCode
     * @return
     */
    private String getFdrRelatedValue( String fieldName, String fdrCode )
    {
        // Looks up one related value for an FDR code; unlike the two translations above it has no
        // source system filter and falls back to an empty string rather than to its input.
        logger.debug("getFdrRelatedValue <entry>");
        // The empty default is returned on Oracle, when no row matches and on any error.
        String output = "";
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
            String[] parameters = { fdrCode };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                // Reads a separate view named after the field with _rel_value appended, e.g.
                // fieldName reference_2 reads vw_ui_reference_2_rel_value, matched on fdr_code
                // alone; TOP 1 keeps a single row.
                statement.setSqlStatement( "SELECT TOP 1 lookup_value FROM " + DatabaseUserName.getGui() + ".vw_ui_" + fieldName + "_rel_value WHERE fdr_code = {0}", parameters);
            }
            
            logger.debug("getFdrRelatedValue about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getFdrRelatedValue statement executed OK");
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
                    switch( ++columnCount )
                    {
                        case 1: //lookup_value
                            output = tmpString; break;
                        default: throw new SubLedgerException("getFdrRelatedValue() Unmapped column found in ResultSet");
                    }//end-switch
                }//end-while
            }//end-while
        }//end-try
        catch( SQLException sqe)
        {
        	// Unlike getFdrDesc, error 3807 here leaves the empty default in place, so a line
        	// shows a blank related value.
        	if ( sqe.getErrorCode() == 3807 )
        	{
        		logger.warn("This above error could hapends when the View object does not exist yet. Please create it for avoid this message." );
        	}
        	else
        	{
	            logger.error( sqe );
        	}
        }//end-try-catch
        catch ( Exception e)
        {
            logger.error("Unexpected error", e );
        }//end-try-catch
        finally 
        { 
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getFdrRelatedValue <exit>");
        return output;
    }
    
    /**
     * Get FDR Description for UI
     * 
     * @param fieldName
     * @param fdrCode
     * @return
     */
    private String getFdrDesc( String fieldName, String fdrCode )
    {
        logger.debug("getFdrDesc <entry>");
        // The empty default is returned on Oracle, when no description row exists, and on errors
        // other than 3807.
        String output = "";
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
            String[] parameters = { fdrCode };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                // Descriptions are read only from rows whose source system is the fixed value
                // Client Static, whatever source type the line carries; the same literal is the
                // default source type used by the line readers below.
                statement.setSqlStatement( "SELECT TOP 1 fdr_description FROM " + DatabaseUserName.getGui() + ".vw_ui_" + fieldName + " WHERE source_system_id = 'Client Static' AND fdr_code = {0}", parameters);
            }
            
            logger.debug("getFdrDesc about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getFdrDesc statement executed OK");
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
                    switch( ++columnCount )
                    {
                        case 1: //fdr_description
                            output = tmpString; break;
                        default: throw new SubLedgerException("getFdrDesc() Unmapped column found in ResultSet");
                    }//end-switch
                }//end-while
            }//end-while
        }//end-try
        catch( SQLException sqe)
        {
        	if ( sqe.getErrorCode() == 3807 )
        	{
        		// For error 3807 the description falls back to the code itself, so the screen
        		// shows the code rather than a blank.
        		output = fdrCode;
        		logger.warn("This above error could hapends when the View object does not exist yet. Please create it for avoid this message." );
        	}
        	else
        	{
	            logger.error( sqe );
        	}
        }//end-try-catch
        catch ( Exception e)
        {
            logger.error("Unexpected error", e );
        }//end-try-catch
        finally 
        { 
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getFdrDesc <exit>");
        return output;
	}


	/**
	 * Journal summaries matching the filter, flagged for disabled entities and attachments.
	 * 
	 * @param input
	 * @param user
	 * @return
	 * @throws SubLedgerException
	 */
	public ArrayList getJournalSummary( JournalListDO input, FDRUser user ) throws SubLedgerException, FDRMaxRowLimitException
    {
		// Each result row becomes one JournalSummaryDO, then gets an entity-disabled flag and an
		// attachment check, and the list keeps the query's row order.
		logger.debug("getJournalSummary <entry>");
        ArrayList output = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
            // The filter helper builds the whole statement from the JournalListDO; the switch
            // below assumes its select list has exactly these 24 columns in this order, and a 25th
            // column aborts the whole call.
            String sqlStatement = JournalFilteredQueryHelper.getFilteredJournalListSQLStatement(input);
            statement.setSqlStatement( sqlStatement );
            
            logger.debug("getJournalSummary about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getJournalSummary statement executed OK");
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalSummaryDO summary = new JournalSummaryDO();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
                    // Columns are counted from 1 as they are read, so case n handles the n-th
                    // selected column whatever its name.
                    switch( ++columnCount )
                    {
                        case 1: //journal_id
                            // The journal id goes to parseLong as read, without the empty-text
                            // check used for the totals below.
                            summary.setJournalId( ResultsHelper.parseLong(tmpString) );
                            break;
                        case 2: //entity
                            summary.setEntity( tmpString );
                            break;
                        case 3: //journal_type
                            summary.setJournalType( tmpString );
                            break;
                        case 4: //source_system
                            summary.setSourceSystem( tmpString );
                            break;
                        case 5: //effective_date
                            // Every timestamp column here uses the pattern dd-MMM-yyyy HH:mm:ss:
                            // two-digit day, three-letter month, four-digit year and a 24-hour
                            // time; the query must format its dates the same way.
                            summary.setEffectiveDate( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 6: //created_by
                            summary.setCreatedBy( tmpString );
                            break;
                        case 7: //created_on
                            summary.setCreatedOn( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 8: //updated_by
                            summary.setUpdatedBy( tmpString );
                            break;
                        case 9: //updated_on
                            summary.setUpdatedOn( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 10: //authorised_by
                            summary.setAuthorisedBy( tmpString );
                            break;
                        case 11: //authorised_on
                            summary.setAuthorisedOn( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 12: //total_lines
                            // Empty numeric columns become zero instead of being parsed; text
                            // columns are stored as they come, empty or not.
                            if ( tmpString.length() == 0 )
                            	summary.setTotalLines( 0 );
                            else
                            	summary.setTotalLines( ResultsHelper.parseInt(tmpString) );
                            break;
                        case 13: //total_debits
                            if ( tmpString.length() == 0 )
                            	summary.setTotalDebits( BigDecimal.ZERO );
                            else
                            	summary.setTotalDebits( ResultsHelper.parseBigDecimal(tmpString) );
                            break;
                        case 14: //total_credits
                            if ( tmpString.length() == 0 )
                            	summary.setTotalCredits( BigDecimal.ZERO );
                            else
                            	summary.setTotalCredits( ResultsHelper.parseBigDecimal(tmpString) );
                            break;
                        case 15: //status
                            summary.setStatus( tmpString );
                            break;
                        case 16: //status_desc
                            summary.setStatusText( tmpString );
                            break;
                        case 17: //validated_by
                            summary.setValidatedBy( tmpString );
                            break;
                        case 18: //validated_on
                            summary.setValidatedOn( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 19: //posted_by
                            summary.setPostedBy( tmpString );
                            break;
                        case 20: //posted_on
                            summary.setPostedOn( ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss") );
                            break;
                        case 21: //total_amount
                            if ( tmpString.length() == 0 )
                            	summary.setTotalAmount( BigDecimal.ZERO );
                            else
                            	summary.setTotalAmount( ResultsHelper.parseBigDecimal(tmpString) );
                            break;
                        case 22: //errors_count
                            if ( tmpString.length() == 0 )
                            	summary.setErrorsCount( 0L );
                            else
                            	summary.setErrorsCount( ResultsHelper.parseLong(tmpString) );
                            break;
                        case 23: //description
                        	summary.setDescription( tmpString );
                        	break;
                        case 24: //entity_display
                        	summary.setEntityDisplay( tmpString );
                        	break;
                        default: throw new SubLedgerException(".getJournalSummary() Unmapped column found in ResultSet");
                    }//end-switch
                }//end-while
                
                // Only the entity code is set on the probe object; both membership tests below use
                // contains, so the result depends on how EntityDO compares instances.
                EntityDO entityDO = new EntityDO( summary.getEntity(), null );
                
                // The entity is marked disabled when the filter's own entity list is null, empty
                // or lacks it, and otherwise when the user's disabled-entity list holds it. E.g.
                // filter entities A and B with A disabled for the user: a row for C is disabled, A
                // is disabled, B keeps the default. Access here is judged by the filter's list,
                // while getJournalHeader uses the user's entity list.
                if ( input.getEntities() == null ||
                	 input.getEntities().size() == 0 ||
                	 !input.getEntities().contains( entityDO ) )
                	summary.setEntityDisabled(true);
                else if ( user.getDisabledEntities() != null &&
                		  user.getDisabledEntities().size() > 0  &&
                		  user.getDisabledEntities().contains( entityDO ) )
                	summary.setEntityDisabled(true);
                
                // Attachment presence is probed per row through a fresh JournalAttachmentDAO,
                // always for attachment file number 1, so a list of n journals costs n further
                // lookups.
                JournalDO journalDO = new JournalDO();
                journalDO.setJournalId( summary.getJournalId() );
                journalDO.setAttachmentFileNo( new BigDecimal( 1 ) );
                JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
                // The attachment DAO returns the object to use; the flag below reads only its
                // attachment content type.
                journalDO = newDAO.getJournalAttachmentData(journalDO);
                
                // An attachment counts as present only when the content type that came back is
                // non-null and not empty.
                summary.setAttachmentExists( journalDO.getAttachmentContentType() != null &&
                							 !journalDO.getAttachmentContentType().isEmpty() );
                
                // Added after both checks, so every summary in the list already carries its flags.
                output.add( summary );
            }//end-while
        }//end-try
        catch ( FDRParsingException fpe )
        {
            // Each failure in the try block, an unmapped column included, is logged and leaves as
            // a new SubLedgerException; parse and SQL failures get their own messages and anything
            // else is reported as unexpected.
            logger.error("getJournalSummary() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result", fpe);
        }
        catch ( SQLException sqe )
        {
            logger.error( sqe );
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch ( Exception e)
        {
            logger.error("Unexpected error", e );
            throw new SubLedgerException("Unexpected error", e);
        }//end-try-catch
        finally 
        { 
            // Runs on both paths; statement and resultSet may still be null if the failure
            // happened before they were set.
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getJournalSummary <exit>");
        return output;    
    }

    public JournalDO getJournalHeader(JournalDO input) throws SubLedgerException {
        logger.debug("getJournalHeader <entry>");
        JournalDO output = new JournalDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The journal id is the only value bound, for either dialect's constant.
            String[] parameters = {String.valueOf(input.getJournalId())};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(SlrConstantsOracle.GET_JOURNAL, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(SlrConstantsTeradata.GET_JOURNAL, parameters);
            }
            logger.debug("getJournalHeader about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalHeader statement executed OK");
            while (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                // Set only when a row is found, so callers can tell a loaded header from the
                // untouched default object.
                output.setInDatabaseInd(JournalHelper.DATA_IN_DATABASE);
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount) {
                        case 1: {
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        }
                        case 2: {
                            output.setJournalType(tmpString);
                            // The type is stored twice, as the current value and in
                            // JournalTypeOrg, so a later change to the current type leaves the
                            // value read from the database available.
                            output.setJournalTypeOrg(tmpString);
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
                            // Empty amount and count columns become zero instead of being parsed;
                            // columns 17 to 22 and 29 to 31 are amounts and 23 is the line count.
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
                            // Columns 32 to 34 exist only in this query; getErroredJournalHeader
                            // stops at column 31 and so never fills the manual flag, type name or
                            // entity display.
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
                            // An extra column aborts the read; the SubLedgerException is caught by
                            // the clauses below and rethrown wrapped.
                            throw new SubLedgerException(".getJournalHeader() Unmapped column found in ResultSet");
                    }
                }
            }
            // The probe carries only the entity code, as in getJournalSummary; with no row it is
            // whatever a new JournalDO holds.
            EntityDO entityDO = new EntityDO(output.getEntity(), null);
            // Uses the user given to the constructor. The entity is disabled when that user's
            // entity list is null, empty or lacks it, and otherwise when the disabled-entity list
            // holds it; e.g. entities A and B with A disabled gives disabled for A and for C, and
            // not for B.
            if (user.getEntities() == null || user.getEntities().size() <= 0 || !user.getEntities().contains(entityDO)) {

                // the user has no access to this entity
                output.setEntityDisabled(true);
            } else {
                // the entity is accessible but disabled for this user
                if (user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0 && user.getDisabledEntities().contains(entityDO)) {
                    output.setEntityDisabled(true);
                }
            }

            // Errors are fetched for line number 0 of this journal within the caller's session;
            // the journal id comes from the loaded row, not from the input.
            output.setErrors(getJournalErrors(output.getJournalId(), 0, input.getSessionId()));
            // The session id must be on the object before the attachment read, which is handed the
            // whole object.
            output.setSessionId(input.getSessionId());
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // Attachment data comes from the temporary copy rather than from the stored one that
            // getJournalSummary reads; the returned object replaces output.
            output = newDAO.getJournalAttachmentDataFromTmp(output);
            output.setAttachmentExists((output.getAttachmentContentType() != null && !output.getAttachmentContentType().isEmpty()));
            // Without a content type the attachment file number is forced to 0, whatever the
            // attachment read returned.
            if (!output.isAttachmentExists()) {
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
            super.release(statement, resultSet);
        }
        logger.debug("getJournalHeader <exit>");
        return output;
    }

    /**
     * Loads the errored copy of a journal header, matched by journal id and session id, into a new
     * JournalDO and attaches its line-0 errors. It reads 31 columns, without the manual flag, type
     * name and entity display of getJournalHeader, and does no entity-access check or attachment
     * read.
     */
    public JournalDO getErroredJournalHeader(JournalDO input) throws SubLedgerException {
        logger.debug("getErroredJournalHeader <entry>");
        JournalDO output = new JournalDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Journal id then session id; the session id ties the errored copy to the caller's own
            // editing session.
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
                // Marks the object as read from the database only when a row matches.
                output.setInDatabaseInd(JournalHelper.DATA_IN_DATABASE);
                int columnCount = 0;
                while (columnIterator.hasNext()) {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount) {
                        case 1: {
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        }
                        case 2: {
                            // Unlike getJournalHeader, the JournalTypeOrg copy is not filled here.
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
                            // Empty totals become zero, as in getJournalHeader.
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
                            // A 32nd column aborts the read and is rethrown wrapped by the clauses
                            // below.
                            throw new SubLedgerException("getErroredJournalHeader() Unmapped column found in ResultSet");
                    }
                }
            }

            // Runs even when no row matched, using the default journal id of the new object.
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

    /** Gets all journal lines with a given journal id
     * @param input Any JournalDO object is acceptable:- all that is required is a non-null
     * 				JournalId property;
     * @param user The FDRUser object representing the current user
     * @throws SubLedgerException if there is a problem executing the SQL statement
     *         or parsing its result.
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO
     * @return Empty list if no journal lines found
    */
    public List getJournalLines( JournalDO input, FDRUser user ) throws SubLedgerException {
        // Lines of one journal in query order, each as a JournalLineDO; on Teradata the segment
        // and attribute codes are turned into source lookup keys for display, and an empty list
        // comes back when the journal has no lines.
        logger.debug("getJournalLines " + "<entry>" );

        List            output      = new ArrayList();

        DatabaseStatement      sqlqry = null;
        IDatabaseLegacyResultset rs = null;

        // Second JournalDAO, opened on Teradata only, so the per-column lookups run on their own
        // connection while rs is still being read on this one; it is closed in the finally block.
        JournalDAO daoJrnl = null;

        try {
            // Get a Connection
            sqlqry  = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // A null source type falls back to Client Static; the value is bound into the Oracle
            // query and used as the source system of every Teradata translation.
            String src = (input.getJournalSourceType() == null)? "Client Static" : input.getJournalSourceType();

            // populate the sqlStatement object with the SQL statement and parameters
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
                // Oracle takes sixteen values: the source type fifteen times, then the journal id
                // as the sixteenth. The count and order must match the placeholders in
                // SELECT_JOURNAL_LINES.
                String[] commandParams = {src, src, src, src, src,
                                          src, src, src, src, src,
                                          src, src, src, src, src,
                                          String.valueOf(input.getJournalId()) };

                sqlqry.setSqlStatement( SlrConstantsOracle.SELECT_JOURNAL_LINES, commandParams );
            } else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                // Teradata binds only the journal id; the source-type work that the Oracle query
                // does is done per column in Java below.
                String[] commandParams = { String.valueOf(input.getJournalId()) };

                sqlqry.setSqlStatement( SlrConstantsTeradata.SELECT_JOURNAL_LINES, commandParams );
            }

            List segments = new LinkedList();  // not used
            List accounts = new LinkedList();

            // execute the SQL statement
            logger.debug("getJournalLines " + "about to execute statement: [" + sqlqry.getSqlStatement() + "]");
            rs = (IDatabaseLegacyResultset) sqlqry.executeStatement();
            logger.debug("getJournalLines " + "statement executed OK");

            // on Teradata segment and attribute values are mapped back to source codes
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
                // Opened with this DAO's user field, not with the user argument of this method.
                daoJrnl = new JournalDAO( this.user );
            }

            // while there are more records to process
            while (rs.hasNextRow()) {
                // get the current row
                Iterator columns = rs.getCurrentRow();

                JournalLineDO element = new JournalLineDO();

                int colCount = 0;
                while (columns.hasNext()) {

                    String tmpString = (String)columns.next();

                    // Set on every column of the row; setting it once per row would give the same
                    // result.
                    element.setInDatabaseInd(JournalHelper.DATA_IN_DATABASE);

                    switch ( ++colCount ) {
                        case 1 :
                            // Column 1 is the local currency; these 56 cases must follow the
                            // select list of both dialect constants in order.
                            element.setLocalCurrency(             tmpString );
                            break;
                        case 2 :
                            // Amounts are parsed directly, without the empty-text check the header
                            // methods apply, so an empty amount goes straight to parseBigDecimal.
                            element.setLocalAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 3 :
                            element.setCreatedBy(                 tmpString );
                            break;
                        case 4 :
                            element.setCreatedOn(  ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 5 :
                            element.setUpdatedBy(                 tmpString );
                            break;
                        case 6 :
                            element.setUpdatedOn(  ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 7 :
                            element.setJournalId( ResultsHelper.parseLong(tmpString));
                            break;
                        case 8 :
                            element.setJournalLine( ResultsHelper.parseInt(         tmpString ));
                            break;
                        case 9 :
                            element.setFakId(                         tmpString);
                            break;
                        case 10 :
                            element.setStatus(                        tmpString);
                            break;
                        case 11 :
                            element.setStatusText(                    tmpString);
                            break;
                        case 12 :
                            element.setProcessId(                     tmpString);
                            break;
                        case 13 :
                            element.setDescription(                   tmpString);
                            break;
                        case 14 :
                            element.setSourceJournalId(               tmpString);
                            break;
                        case 15 :
                            element.setEffectiveDate( ResultsHelper.parseDate(         tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 16 :
                            element.setValueDate( ResultsHelper.parseDate(         tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 17 :
                            element.setEntity(                        tmpString);
                            break;
                        case 18 :
                            element.setAccount(                       tmpString);
                            break;
                        case 19 :
                            // Columns 19 to 33, the ten segments and five attributes, pass through
                            // unchanged on Oracle. On Teradata each goes through getFdrToSource
                            // with the column's view name and the source type, e.g. code X in
                            // column 21 is looked up in vw_ui_segment_3 and stays X if no key is
                            // found. That is up to 15 queries per line, so 200 lines cost up to
                            // 3000.
                            element.setSegment1( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_1",  src, tmpString));
                            break;
                        case 20 :
                            element.setSegment2( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_2",  src, tmpString));
                            break;
                        case 21 :
                            element.setSegment3( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_3",  src, tmpString));
                            break;
                        case 22 :
                            element.setSegment4( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_4",  src, tmpString));
                            break;
                        case 23 :
                            element.setSegment5( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_5",  src, tmpString));
                            break;
                        case 24 :
                            element.setSegment6( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_6",  src, tmpString));
                            break;
                        case 25 :
                            element.setSegment7( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_7",  src, tmpString));
                            break;
                        case 26 :
                            element.setSegment8( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_8",  src, tmpString));
                            break;
                        case 27 :
                            element.setSegment9( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_9",  src, tmpString));
                            break;
                        case 28 :
                            element.setSegment10((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("segment_10", src, tmpString));
                            break;
                        case 29 :
                            element.setAttribute1((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_1", src, tmpString));
                            break;
                        case 30 :
                            element.setAttribute2((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_2", src, tmpString));
                            break;
                        case 31 :
                            element.setAttribute3((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_3", src, tmpString));
                            break;
                        case 32 :
                            element.setAttribute4((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_4", src, tmpString));
                            break;
                        case 33 :
                            element.setAttribute5((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)? tmpString : daoJrnl.getFdrToSource("attribute_5", src, tmpString));
                            break;
                        case 34 :
                            // Reference columns 34 to 43 are stored as read in both dialects.
                            element.setReference1(                    tmpString);
                            break;
                        case 35 :
                            element.setReference2(                    tmpString);
                            break;
                        case 36 :
                            element.setReference3(                    tmpString);
                            break;
                        case 37 :
                            element.setReference4(                    tmpString);
                            break;
                        case 38 :
                            element.setReference5(                    tmpString);
                            break;
                        case 39 :
                            element.setReference6(                    tmpString);
                            break;
                        case 40 :
                            element.setReference7(                    tmpString);
                            break;
                        case 41 :
                            element.setReference8(                    tmpString);
                            break;
                        case 42 :
                            element.setReference9(                    tmpString);
                            break;
                        case 43 :
                            element.setReference10(                   tmpString);
                            break;
                        case 44 :
                            element.setTransCurrency(                 tmpString);
                            break;
                        case 45 :
                            element.setTransCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 46 :
                            element.setBaseCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 47 :
                            element.setLocalCurrencyDecimalPlaces( ResultsHelper.parseLong(         tmpString ));
                            break;
                        case 48 :
                            element.setTransAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 49 :
                            // Rates are parsed as floats, while amounts use BigDecimal.
                            element.setBaseRate( ResultsHelper.parseFloat(         tmpString ));
                            break;
                        case 50 :
                            element.setBaseCurrency(                  tmpString);
                            break;
                        case 51 :
                            element.setBaseAmount( ResultsHelper.parseBigDecimal(         tmpString ));
                            break;
                        case 52 :
                            element.setLineType(                      tmpString);
                            break;
                        case 53 :
                            element.setLocalRate( ResultsHelper.parseFloat(         tmpString ));
                            break;
                        case 54 :
                            element.setJournalSourceType(             tmpString);
                            break;
                        case 55 :
                            element.setJournalType(                   tmpString);
                            break;
                        case 56 :
                            // Column 56 is the last one mapped; any further column throws and ends
                            // the whole read.
                            element.setEntityDisplay(                 tmpString);
                            break;
                        default :
                            throw new SubLedgerException(".getJournalLines() Unmapped column found in ResultSet");
                    }
                }

                // Determine if it is a disabled entity for this user
                EntityDO entityDO = new EntityDO( element.getEntity(), null );

                // Only the disabled-entity list of the user argument is checked; unlike the header
                // and summary readers, an entity absent from the user's entity list is not marked.
                if ((user.getDisabledEntities() != null) &&
                    (user.getDisabledEntities().size() > 0) &&
                    (user.getDisabledEntities().contains( entityDO ) )) {
                    element.setEntityDisabled( true );
                }

                // Every line is added, disabled or not; the flag only marks it for the caller.
                output.add(element);
            }
        } catch (FDRParsingException fpe) {
            logger.error("getJournalLines() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result", fpe);
        } catch(SQLException sqe) {
            logger.error( sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch(java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // release the statement and result set
            super.release( sqlqry, rs );
            // The nested DAO is closed after the statement and result set are released, on success
            // and failure alike.
            if ( daoJrnl != null ) {
              daoJrnl.close();
            }
        }

        logger.debug("getJournalLines " + "<exit>");

        return output;
    }

    /**
     * Loads one journal line by journal id and line number into a new JournalLineDO, turning
     * signed amounts into positive figures with a CR or DR indicator when the input says the
     * credit-debit dropdown is in use. On Oracle, descriptions and related values arrive as
     * columns 56 to 105; on Teradata codes, descriptions and related values are looked up per
     * column through a second JournalDAO. The line's validation errors for the session are
     * attached at the end, using the ids read from the row.
     */
    public JournalLineDO getJournalLine(JournalLineDO input)
            throws SubLedgerException {
        logger.debug("getJournalLine <entry>");
        JournalLineDO output = new JournalLineDO();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        String[] parameters;
        JournalDAO daoJrnl = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // A null source type falls back to Client Static, which is bound into the Oracle query
            // and passed to every Teradata key lookup.
            String journalSourceType = input.getJournalSourceType() == null ? "Client Static" : input.getJournalSourceType();

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Seventeen Oracle values: the source type fifteen times, then journal id and line
                // number as the last two; the count must match GET_JOURNAL_LINE.
                parameters = new String[]{
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        journalSourceType,
                        String.valueOf(input.getJournalId()),
                        String.valueOf(input.getJournalLine())};
                statement.setSqlStatement(SlrConstantsOracle.GET_JOURNAL_LINE, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata needs only journal id and line number.
                parameters = new String[]{
                        String.valueOf(input.getJournalId()),
                        String.valueOf(input.getJournalLine())};
                statement.setSqlStatement(SlrConstantsTeradata.GET_JOURNAL_LINE, parameters);
            }

            logger.debug("getJournalLine about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalLine statement executed OK");
            Iterator columnIterator;
            String tmpString;
            // Copied before any column is read, because the amount cases 2, 23 and 26 consult this
            // flag.
            output.setCrDrDropdownUsedFlag(input.isCrDrDropdownUsedFlag());

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Opened with the user field and closed in the finally block.
                daoJrnl = new JournalDAO(user);
            }
            while (resultSet.hasNextRow()) {
                columnIterator = resultSet.getCurrentRow();     //Fetch the row of data
                int columnCount = 0;
                // Sign of the local amount, kept per row: column 2 sets it to CR for a negative
                // value and column 26 falls back on it when the transaction amount is zero, so
                // column 2 must be read first.
                String sLocalAmountCrOrDr = "DR";

                while (columnIterator.hasNext()) {              //Loop through all columns of row
                    tmpString = (String) columnIterator.next();
                    // if the record is fetched here, then it exists on the database
                    output.setInDatabaseInd(JournalHelper.DATA_IN_DATABASE);

                    switch (++columnCount) {							//Need to be careful that
                        case 1:
                            output.setLocalCurrency(tmpString);
                            break;    //column numbering is in sync with Constants.  (Start from 1 not 0)
                        case 2:
                            // Three forms are kept: the raw database text, the text shown on
                            // screen, and the parsed value.
                            output.setLocalAmountDb(tmpString);
                            output.setLocalAmountDisplay(tmpString);
                            output.setLocalAmount(ResultsHelper.parseBigDecimal(tmpString));
                            // With the dropdown in use a negative local amount is made positive
                            // and remembered as CR, e.g. -125.50 becomes 125.50 with
                            // sLocalAmountCrOrDr set to CR. Without the dropdown the signed value
                            // is kept.
                            if (output.isCrDrDropdownUsedFlag() && output.getLocalAmount().compareTo(BigDecimal.ZERO) < 0) {
                                output.setLocalAmount(output.getLocalAmount().multiply(MINUS_ONE));
                                output.setLocalAmountDisplay(output.getLocalAmount().toString());
                                sLocalAmountCrOrDr = "CR";
                            }
                            break;
                        case 3:
                            output.setCreatedBy(tmpString);
                            break;
                        case 4:
                            output.setCreatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 5:
                            output.setUpdatedBy(tmpString);
                            break;
                        case 6:
                            output.setUpdatedOn(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 7:
                            output.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        case 8:
                            output.setJournalLine(ResultsHelper.parseInt(tmpString));
                            break;
                        case 9:
                            output.setFakId(tmpString);
                            break;
                        case 10:
                            output.setStatus(tmpString);
                            break;
                        case 11:
                            output.setStatusText(tmpString);
                            break;
                        case 12:
                            output.setProcessId(tmpString);
                            break;
                        case 13:
                            output.setDescription(tmpString);
                            break;
                        case 14:
                            output.setSourceJournalId(tmpString);
                            break;
                        case 15:
                            output.setEffectiveDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 16:
                            output.setValueDate(ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss"));
                            break;
                        case 17:
                            output.setEntity(tmpString);
                            break;
                        case 18:
                            output.setAccount(tmpString);
                            break;
                        case 19:
                            output.setTransCurrency(tmpString);
                            break;
                        case 20:
                            output.setTransCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 21:
                            output.setBaseCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 22:
                            output.setLocalCurrencyDecimalPlaces(ResultsHelper.parseLong(tmpString));
                            break;
                        case 23:
                            output.setTransAmountDb(tmpString);
                            output.setTransAmountDisplay(tmpString);
                            output.setTransAmount(ResultsHelper.parseBigDecimal(tmpString));
                            // With the dropdown in use the transaction amount decides the
                            // indicator: negative gives CR and a positive figure, e.g. -80 gives
                            // 80 CR; zero or positive gives DR.
                            if (output.isCrDrDropdownUsedFlag()) {
                                if (output.getTransAmount().compareTo(BigDecimal.ZERO) < 0) {
                                    output.setTransAmount(output.getTransAmount().multiply(MINUS_ONE));
                                    output.setTransAmountDisplay(output.getTransAmount().toString());
                                    output.setCreditDebitIndicator("CR");
                                } else {
                                    output.setCreditDebitIndicator("DR");
                                }
                            }
                            break;
                        case 24:
                            output.setBaseRate(ResultsHelper.parseFloat(tmpString));
                            break;
                        case 25:
                            output.setBaseCurrency(tmpString);
                            break;
                        case 26:
                            output.setBaseAmountDb(tmpString);
                            output.setBaseAmountDisplay(tmpString);
                            output.setBaseAmount(ResultsHelper.parseBigDecimal(tmpString));
                            if (output.isCrDrDropdownUsedFlag()) {
                                // When the transaction amount is zero the indicator comes from a
                                // negative base amount, otherwise from the local sign saved at
                                // column 2. E.g. trans 0, base -40 gives CR; trans 0, base 40,
                                // local -40 gives CR; trans 0, base 40, local 40 gives DR. A
                                // non-zero transaction amount keeps the indicator from column 23.
                                // The test sees the base amount before its sign is flipped below.
                                if (output.getTransAmount().compareTo(BigDecimal.ZERO) == 0 && output.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {
                                    output.setCreditDebitIndicator("CR");
                                } else if (output.getTransAmount().compareTo(BigDecimal.ZERO) == 0) {
                                    output.setCreditDebitIndicator(sLocalAmountCrOrDr);
                                }
                            }
                            // The base amount is made positive only after the indicator test above
                            // has seen its sign.
                            if (output.isCrDrDropdownUsedFlag() && output.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {
                                output.setBaseAmount(output.getBaseAmount().multiply(MINUS_ONE));
                                output.setBaseAmountDisplay(output.getBaseAmount().toString());
                            }
                            break;
                        case 27:
                            output.setLineType(tmpString);
                            break;
                        case 28:
                            output.setLocalRate(ResultsHelper.parseFloat(tmpString));
                            break;
                        case 29:
                            output.setJournalSourceType(tmpString);
                            break;
                        case 30:
                            output.setJournalType(tmpString);
                            break;
                        case 31:
                            // Columns 31 to 45 hold the segment and attribute codes. Oracle stores
                            // the code; Teradata stores its source lookup key and looks up the
                            // description and related value by the untranslated code, three
                            // queries per column.
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment1(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                // The key lookup uses the line's source type, while the
                                // description and related-value lookups below use the raw code
                                // only.
                                output.setSegment1(daoJrnl.getFdrToSource("segment_1", journalSourceType, tmpString));
                                output.setSegment1Desc(daoJrnl.getFdrDesc("segment_1", tmpString));
                                output.setSegment1RelatedVal(daoJrnl.getFdrRelatedValue("segment_1", tmpString));
                            }
                            break;
                        case 32:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment2(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment2(daoJrnl.getFdrToSource("segment_2", journalSourceType, tmpString));
                                output.setSegment2Desc(daoJrnl.getFdrDesc("segment_2", tmpString));
                                output.setSegment2RelatedVal(daoJrnl.getFdrRelatedValue("segment_2", tmpString));
                            }
                            break;
                        case 33:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment3(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment3(daoJrnl.getFdrToSource("segment_3", journalSourceType, tmpString));
                                output.setSegment3Desc(daoJrnl.getFdrDesc("segment_3", tmpString));
                                output.setSegment3RelatedVal(daoJrnl.getFdrRelatedValue("segment_3", tmpString));
                            }
                            break;
                        case 34:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment4(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment4(daoJrnl.getFdrToSource("segment_4", journalSourceType, tmpString));
                                output.setSegment4Desc(daoJrnl.getFdrDesc("segment_4", tmpString));
                                output.setSegment4RelatedVal(daoJrnl.getFdrRelatedValue("segment_4", tmpString));
                            }
                            break;
                        case 35:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment5(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment5(daoJrnl.getFdrToSource("segment_5", journalSourceType, tmpString));
                                output.setSegment5Desc(daoJrnl.getFdrDesc("segment_5", tmpString));
                                output.setSegment5RelatedVal(daoJrnl.getFdrRelatedValue("segment_5", tmpString));
                            }
                            break;
                        case 36:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment6(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment6(daoJrnl.getFdrToSource("segment_6", journalSourceType, tmpString));
                                output.setSegment6Desc(daoJrnl.getFdrDesc("segment_6", tmpString));
                                output.setSegment6RelatedVal(daoJrnl.getFdrRelatedValue("segment_6", tmpString));
                            }
                            break;
                        case 37:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment7(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment7(daoJrnl.getFdrToSource("segment_7", journalSourceType, tmpString));
                                output.setSegment7Desc(daoJrnl.getFdrDesc("segment_7", tmpString));
                                output.setSegment7RelatedVal(daoJrnl.getFdrRelatedValue("segment_7", tmpString));
                            }
                            break;
                        case 38:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment8(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment8(daoJrnl.getFdrToSource("segment_8", journalSourceType, tmpString));
                                output.setSegment8Desc(daoJrnl.getFdrDesc("segment_8", tmpString));
                                output.setSegment8RelatedVal(daoJrnl.getFdrRelatedValue("segment_8", tmpString));
                            }
                            break;
                        case 39:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment9(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment9(daoJrnl.getFdrToSource("segment_9", journalSourceType, tmpString));
                                output.setSegment9Desc(daoJrnl.getFdrDesc("segment_9", tmpString));
                                output.setSegment9RelatedVal(daoJrnl.getFdrRelatedValue("segment_9", tmpString));
                            }
                            break;
                        case 40:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setSegment10(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setSegment10(daoJrnl.getFdrToSource("segment_10", journalSourceType, tmpString));
                                output.setSegment10Desc(daoJrnl.getFdrDesc("segment_10", tmpString));
                                output.setSegment10RelatedVal(daoJrnl.getFdrRelatedValue("segment_10", tmpString));
                            }
                            break;
                        case 41:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute1(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute1(daoJrnl.getFdrToSource("attribute_1", journalSourceType, tmpString));
                                output.setAttribute1Desc(daoJrnl.getFdrDesc("attribute_1", tmpString));
                                output.setAttribute1RelatedVal(daoJrnl.getFdrRelatedValue("attribute_1", tmpString));
                            }
                            break;
                        case 42:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute2(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute2(daoJrnl.getFdrToSource("attribute_2", journalSourceType, tmpString));
                                output.setAttribute2Desc(daoJrnl.getFdrDesc("attribute_2", tmpString));
                                output.setAttribute2RelatedVal(daoJrnl.getFdrRelatedValue("attribute_2", tmpString));
                            }
                            break;
                        case 43:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute3(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute3(daoJrnl.getFdrToSource("attribute_3", journalSourceType, tmpString));
                                output.setAttribute3Desc(daoJrnl.getFdrDesc("attribute_3", tmpString));
                                output.setAttribute3RelatedVal(daoJrnl.getFdrRelatedValue("attribute_3", tmpString));
                            }
                            break;
                        case 44:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute4(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute4(daoJrnl.getFdrToSource("attribute_4", journalSourceType, tmpString));
                                output.setAttribute4Desc(daoJrnl.getFdrDesc("attribute_4", tmpString));
                                output.setAttribute4RelatedVal(daoJrnl.getFdrRelatedValue("attribute_4", tmpString));
                            }
                            break;
                        case 45:
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                output.setAttribute5(tmpString);
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setAttribute5(daoJrnl.getFdrToSource("attribute_5", journalSourceType, tmpString));
                                output.setAttribute5Desc(daoJrnl.getFdrDesc("attribute_5", tmpString));
                                output.setAttribute5RelatedVal(daoJrnl.getFdrRelatedValue("attribute_5", tmpString));
                            }
                            break;
                        case 46:
                            // References 1 to 10 are stored as read in both dialects; on Teradata
                            // their description and related value are looked up by that same
                            // value.
                            output.setReference1(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference1Desc(daoJrnl.getFdrDesc("reference_1", tmpString));
                                output.setReference1RelatedVal(daoJrnl.getFdrRelatedValue("reference_1", tmpString));
                            }
                            break;
                        case 47:
                            output.setReference2(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference2Desc(daoJrnl.getFdrDesc("reference_2", tmpString));
                                output.setReference2RelatedVal(daoJrnl.getFdrRelatedValue("reference_2", tmpString));
                            }
                            break;
                        case 48:
                            output.setReference3(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference3Desc(daoJrnl.getFdrDesc("reference_3", tmpString));
                                output.setReference3RelatedVal(daoJrnl.getFdrRelatedValue("reference_3", tmpString));
                            }
                            break;
                        case 49:
                            output.setReference4(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference4Desc(daoJrnl.getFdrDesc("reference_4", tmpString));
                                output.setReference4RelatedVal(daoJrnl.getFdrRelatedValue("reference_4", tmpString));
                            }
                            break;
                        case 50:
                            output.setReference5(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference5Desc(daoJrnl.getFdrDesc("reference_5", tmpString));
                                output.setReference5RelatedVal(daoJrnl.getFdrRelatedValue("reference_5", tmpString));
                            }
                            break;
                        case 51:
                            output.setReference6(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference6Desc(daoJrnl.getFdrDesc("reference_6", tmpString));
                                output.setReference6RelatedVal(daoJrnl.getFdrRelatedValue("reference_6", tmpString));
                            }
                            break;
                        case 52:
                            output.setReference7(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference7Desc(daoJrnl.getFdrDesc("reference_7", tmpString));
                                output.setReference7RelatedVal(daoJrnl.getFdrRelatedValue("reference_7", tmpString));
                            }
                            break;
                        case 53:
                            output.setReference8(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference8Desc(daoJrnl.getFdrDesc("reference_8", tmpString));
                                output.setReference8RelatedVal(daoJrnl.getFdrRelatedValue("reference_8", tmpString));
                            }
                            break;
                        case 54:
                            output.setReference9(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference9Desc(daoJrnl.getFdrDesc("reference_9", tmpString));
                                output.setReference9RelatedVal(daoJrnl.getFdrRelatedValue("reference_9", tmpString));
                            }
                            break;
                        case 55:
                            output.setReference10(tmpString);
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setReference10Desc(daoJrnl.getFdrDesc("reference_10", tmpString));
                                output.setReference10RelatedVal(daoJrnl.getFdrRelatedValue("reference_10", tmpString));
                            }
                            break;
                        case 56:
                            // Column 56 is the entity display on Teradata; on Oracle it starts the
                            // description and related-value pairs that run to column 105, so an
                            // Oracle line gets no entity display here.
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                output.setEntityDisplay(tmpString);
                            } else {
                                output.setSegment1Desc(tmpString);
                            }
                            break;
                        case 57:
                            // From here each column is written as read; the Oracle query supplies
                            // descriptions and related values in pairs for segments 1 to 10,
                            // attributes 1 to 5 and references 1 to 10.
                            output.setSegment1RelatedVal(tmpString);
                            break;
                        case 58:
                            output.setSegment2Desc(tmpString);
                            break;
                        case 59:
                            output.setSegment2RelatedVal(tmpString);
                            break;
                        case 60:
                            output.setSegment3Desc(tmpString);
                            break;
                        case 61:
                            output.setSegment3RelatedVal(tmpString);
                            break;
                        case 62:
                            output.setSegment4Desc(tmpString);
                            break;
                        case 63:
                            output.setSegment4RelatedVal(tmpString);
                            break;
                        case 64:
                            output.setSegment5Desc(tmpString);
                            break;
                        case 65:
                            output.setSegment5RelatedVal(tmpString);
                            break;
                        case 66:
                            output.setSegment6Desc(tmpString);
                            break;
                        case 67:
                            output.setSegment6RelatedVal(tmpString);
                            break;
                        case 68:
                            output.setSegment7Desc(tmpString);
                            break;
                        case 69:
                            output.setSegment7RelatedVal(tmpString);
                            break;
                        case 70:
                            output.setSegment8Desc(tmpString);
                            break;
                        case 71:
                            output.setSegment8RelatedVal(tmpString);
                            break;
                        case 72:
                            output.setSegment9Desc(tmpString);
                            break;
                        case 73:
                            output.setSegment9RelatedVal(tmpString);
                            break;
                        case 74:
                            output.setSegment10Desc(tmpString);
                            break;
                        case 75:
                            output.setSegment10RelatedVal(tmpString);
                            break;
                        case 76:
                            output.setAttribute1Desc(tmpString);
                            break;
                        case 77:
                            output.setAttribute1RelatedVal(tmpString);
                            break;
                        case 78:
                            output.setAttribute2Desc(tmpString);
                            break;
                        case 79:
                            output.setAttribute2RelatedVal(tmpString);
                            break;
                        case 80:
                            output.setAttribute3Desc(tmpString);
                            break;
                        case 81:
                            output.setAttribute3RelatedVal(tmpString);
                            break;
                        case 82:
                            output.setAttribute4Desc(tmpString);
                            break;
                        case 83:
                            output.setAttribute4RelatedVal(tmpString);
                            break;
                        case 84:
                            output.setAttribute5Desc(tmpString);
                            break;
                        case 85:
                            output.setAttribute5RelatedVal(tmpString);
                            break;
                        case 86:
                            output.setReference1Desc(tmpString);
                            break;
                        case 87:
                            output.setReference1RelatedVal(tmpString);
                            break;
                        case 88:
                            output.setReference2Desc(tmpString);
                            break;
                        case 89:
                            output.setReference2RelatedVal(tmpString);
                            break;
                        case 90:
                            output.setReference3Desc(tmpString);
                            break;
                        case 91:
                            output.setReference3RelatedVal(tmpString);
                            break;
                        case 92:
                            output.setReference4Desc(tmpString);
                            break;
                        case 93:
                            output.setReference4RelatedVal(tmpString);
                            break;
                        case 94:
                            output.setReference5Desc(tmpString);
                            break;
                        case 95:
                            output.setReference5RelatedVal(tmpString);
                            break;
                        case 96:
                            output.setReference6Desc(tmpString);
                            break;
                        case 97:
                            output.setReference6RelatedVal(tmpString);
                            break;
                        case 98:
                            output.setReference7Desc(tmpString);
                            break;
                        case 99:
                            output.setReference7RelatedVal(tmpString);
                            break;
                        case 100:
                            output.setReference8Desc(tmpString);
                            break;
                        case 101:
                            output.setReference8RelatedVal(tmpString);
                            break;
                        case 102:
                            output.setReference9Desc(tmpString);
                            break;
                        case 103:
                            output.setReference9RelatedVal(tmpString);
                            break;
                        case 104:
                            output.setReference10Desc(tmpString);
                            break;
                        case 105:
                            output.setReference10RelatedVal(tmpString);
                            break;
                        default:
                            // Any column past 105 aborts the read.
                            throw new SubLedgerException(
                                    ".getJournalLine() Unmapped column found in ResultSet");
                    }
                } /* end while (there are more columns */
            } /* end while (there are more rows) */

                /* begin get the errors and attach them as we have the JournalID */
                output.setErrors(getJournalErrors(output.getJournalId(), output.getJournalLine(), input.getSessionId()));

            } catch (FDRParsingException fpe) {
                logger.error("getJournalLine() Unable to parse result", fpe);
                throw new SubLedgerException("Unable to parse result", fpe);
            } catch (SQLException sqe) {
                logger.error(sqe);
                throw new SubLedgerException("Unable to execute SQL statement", sqe);
            } catch (Exception e) {
                logger.error("Unexpected error", e);
                throw new SubLedgerException("Unexpected error", e);
            } finally {
                super.release(statement, resultSet);
                // The nested connection is closed after this DAO's statement and result set are
                // released.
                if (daoJrnl != null) {
                    daoJrnl.close();
                }
            }
            logger.debug("getJournalLine <exit>");
            return output;
        }

    /**
	 * Reads an errored journal line from the database, maps each result column
	 * onto a new line and attaches the line's errors.
	 */
	public JournalLineDO getErroredJournalLine(JournalLineDO errorJournal)
			throws SubLedgerException {

		// Mirrors getJournalLine, but reads the errored copy of the line, selected by journal id,
		// line number and session id.
		logger.debug("getErroredJournalLine <entry>");
		JournalLineDO errorLine = new JournalLineDO();
		DatabaseStatement ds = null;
		IDatabaseLegacyResultset rsrs = null;
		JournalDAO daoJrnl = null;
		
		try {
			//get a statement
			ds = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			String[] params = null;
			Iterator it = null;
			
			// A null source type falls back to Client Static, as in getJournalLine.
			String sourceType = (errorJournal.getJournalSourceType() == null) ?
					"Client Static": errorJournal.getJournalSourceType();
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
				// Eighteen Oracle values: the source type fifteen times, then journal id, line
				// number and session id.
				params = new String[]{sourceType, sourceType, sourceType, sourceType, sourceType,
						sourceType, sourceType, sourceType, sourceType, sourceType, sourceType, 
						sourceType, sourceType, sourceType, sourceType,
					    String.valueOf(errorJournal.getJournalId()),
                        String.valueOf(errorJournal.getJournalLine()),
                        errorJournal.getSessionId()};
				ds.setSqlStatement(SlrConstantsOracle.GET_ERRORED_JOURNAL_LINE, params);
			}else 
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					// Teradata binds journal id, line number and session id only.
					params = new String[]{String.valueOf(errorJournal.getJournalId()),
			                              String.valueOf(errorJournal.getJournalLine()),
			                              errorJournal.getSessionId()};
					ds.setSqlStatement(SlrConstantsTeradata.GET_ERRORED_JOURNAL_LINE, params);
				}

			logger.debug("getErroredJournalLine about to execute statement: ["+
					ds.getSqlStatement()+"]");
			
			rsrs = (IDatabaseLegacyResultset)ds.executeStatement();
			logger.debug("getErroredJournalLine statement executed OK");

			// Copied before the columns are read because cases 2, 23 and 26 test it.
			errorLine.setCrDrDropdownUsedFlag(errorJournal.isCrDrDropdownUsedFlag());
			
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				// Opened with the user field for the per-column Teradata lookups and closed in the
				// finally block.
				daoJrnl = new JournalDAO(this.user);
			}
			
			while (rsrs.hasNextRow()) {
				
				it = rsrs.getCurrentRow();
				int colPos = 0;
				// Each holds the raw code of one translated column for that column's description
				// and related-value lookups; all start null for every row and are read nowhere
				// else.
				String strJnl1 = null;
				String strJnl2 = null;
				String strJnl3 = null;
				String strJnl4 = null;
				String strJnl5 = null;
				String strJnl6 = null;
				String strJnl7 = null;
				String strJnl8 = null;
				String strJnl9 = null;
				String strJnl10 = null;				
				String strJnl11 = null;
				String strJnl12 = null;
				String strJnl13 = null;
				String strJnl14 = null;
				String strJnl15 = null;
				String strJnl16 = null;
				String strJnl17 = null;
				String strJnl18 = null;
				String strJnl19 = null;
				String strJnl20 = null;
				String strJnl21 = null;
				String strJnl22 = null;
				String strJnl23 = null;
				String strJnl24 = null;
				String strJnl25 = null;

				while (it.hasNext()) {
					String tmp = ((String) it.next());
					errorLine.setInDatabaseInd(JournalHelper.DATA_IN_DATABASE);
					colPos=colPos+1;
 
					switch (colPos) {
					case 1:  errorLine.setLocalCurrency(tmp);
						break;
					// A negative local amount is made positive when the dropdown is in use; unlike
					// getJournalLine its sign is not remembered for the base-amount case.
					case 2:  errorLine.setLocalAmount(ResultsHelper.parseBigDecimal(tmp));
					    if (errorLine.isCrDrDropdownUsedFlag()
							&& errorLine.getLocalAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
	                                                       errorLine.setLocalAmount(errorLine.getLocalAmount().multiply(MINUS_ONE));
						}
					    
						errorLine.setLocalAmountDisplay(errorLine.getLocalAmountDb());
						break;
					case 3: errorLine.setCreatedBy(tmp);
						break;
					case 4:  errorLine.setCreatedOn(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 5:  errorLine.setUpdatedBy(tmp);
						break;
					case 6:  errorLine.setUpdatedOn(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 7:  errorLine.setJournalId(ResultsHelper.parseLong(tmp));
						break;
					case 8:  errorLine.setJournalLine(ResultsHelper.parseInt(tmp));
						break;
					case 9:  errorLine.setFakId(tmp);
						break;
					case 10:  errorLine.setStatus(tmp);
						break;
					case 11:  errorLine.setStatusText(tmp);
						break;
					case 12:  errorLine.setProcessId(tmp);
						break;
					case 13:  errorLine.setDescription(tmp);
						break;
					case 14:  errorLine.setSourceJournalId(tmp);
						break;
					case 15:  errorLine.setEffectiveDate(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 16:  errorLine.setValueDate(ResultsHelper.parseDate(tmp, "dd-MMM-yyyy HH:mm:ss"));
						break;
					case 17:  errorLine.setEntity(tmp);
						break;
					case 18:  errorLine.setAccount(tmp);
						break;
					case 19:  errorLine.setTransCurrency(tmp);
						break;
					case 20:  errorLine.setTransCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 21: errorLine.setBaseCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 22:  errorLine.setLocalCurrencyDecimalPlaces(ResultsHelper.parseLong(tmp));
						break;
					case 23: errorLine.setTransAmount(ResultsHelper.parseBigDecimal(tmp));
			            // With the dropdown in use this is the only place the indicator is set:
			            // negative gives CR and the positive figure, zero or positive gives DR.
			            if (errorLine.isCrDrDropdownUsedFlag()) {
							if (errorLine.getTransAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
	                                                   errorLine.setTransAmount(errorLine.getTransAmount().multiply(MINUS_ONE));
	                                                   errorLine.setCreditDebitIndicator("CR");
							} else {
								errorLine.setCreditDebitIndicator("DR");
							}
						}
						errorLine.setTransAmountDisplay(errorLine.getTransAmountDb());
						break;
					case 24:  errorLine.setBaseRate(ResultsHelper.parseFloat(tmp));
						break;
					case 25: errorLine.setBaseCurrency(tmp);
						break;
					case 26: errorLine.setBaseAmount(ResultsHelper.parseBigDecimal(tmp));
					    // A negative base amount is made positive with the dropdown in use,
					    // without touching the indicator.
					    if (errorLine.isCrDrDropdownUsedFlag() && errorLine.getBaseAmount().compareTo(BigDecimal.ZERO) < 0) {                                                                
                                                   errorLine.setBaseAmount(errorLine.getBaseAmount().multiply(MINUS_ONE));
						}
						errorLine.setBaseAmountDisplay(errorLine.getBaseAmountDb());
						break;
					case 27: errorLine.setLineType(tmp);
						break;
					case 28: errorLine.setLocalRate(ResultsHelper.parseFloat(tmp));
						break;
					case 29: errorLine.setJournalSourceType(tmp);
						break;
					case 30: errorLine.setJournalType(tmp);
						break;
					// Segments and attributes in columns 31 to 45 follow getJournalLine: the code
					// on Oracle, and on Teradata the lookup key plus a description and related
					// value found by the raw code.
					case 31: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment1(tmp);
						} else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
								errorLine.setSegment1(daoJrnl.getFdrToSource("segment_1", sourceType, tmp)); 
						 	    strJnl1 = tmp;
						 	    errorLine.setSegment1Desc(daoJrnl.getFdrDesc("segment_1", strJnl1)); 
						 	    errorLine.setSegment1RelatedVal(daoJrnl.getFdrRelatedValue("segment_1", strJnl1)); 
						 	}
						break;
					case 32:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment2(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment2(daoJrnl.getFdrToSource("segment_2", sourceType, tmp)); 
						 		strJnl2 = tmp;
						 		errorLine.setSegment2Desc(daoJrnl.getFdrDesc("segment_2", strJnl2)); 
						 		errorLine.setSegment2RelatedVal(daoJrnl.getFdrRelatedValue("segment_2", strJnl2)); 
						 	}
						break;
					case 33: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment3(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment3(daoJrnl.getFdrToSource("segment_3", sourceType, tmp)); 
						 		strJnl3 = tmp;
						 		errorLine.setSegment3Desc(daoJrnl.getFdrDesc("segment_3", strJnl3)); 
						 		errorLine.setSegment3RelatedVal(daoJrnl.getFdrRelatedValue("segment_3", strJnl3)); 
						 	}
						break;
					case 34:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment4(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment4(daoJrnl.getFdrToSource("segment_4", sourceType, tmp)); 
						 		strJnl4 = tmp;
						 		errorLine.setSegment4Desc(daoJrnl.getFdrDesc("segment_4", strJnl4)); 
						 		errorLine.setSegment4RelatedVal(daoJrnl.getFdrRelatedValue("segment_4", strJnl4)); 
						 	}
						break;							
					case 35:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment5(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment5(daoJrnl.getFdrToSource("segment_5", sourceType, tmp)); 
						 		strJnl5 = tmp;
						 		errorLine.setSegment5Desc(daoJrnl.getFdrDesc("segment_5", strJnl5)); 
						 		errorLine.setSegment5RelatedVal(daoJrnl.getFdrRelatedValue("segment_5", strJnl5)); 
						 	}
						break;							
					case 36: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment6(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment6(daoJrnl.getFdrToSource("segment_6", sourceType, tmp)); 
						 		strJnl6 = tmp;
						 		errorLine.setSegment6Desc(daoJrnl.getFdrDesc("segment_6", strJnl6)); 
						 		errorLine.setSegment6RelatedVal(daoJrnl.getFdrRelatedValue("segment_6", strJnl6)); 
						 	}
						break;							
					case 37:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment7(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment7(daoJrnl.getFdrToSource("segment_7", sourceType, tmp)); 
						 		strJnl7 = tmp;
						 		errorLine.setSegment7Desc(daoJrnl.getFdrDesc("segment_7", strJnl7)); 
						 		errorLine.setSegment7RelatedVal(daoJrnl.getFdrRelatedValue("segment_7", strJnl7)); 
						 	}
						break;							
					case 38: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment8(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment8(daoJrnl.getFdrToSource("segment_8", sourceType, tmp)); 
						 		strJnl8 = tmp;
						 		errorLine.setSegment8Desc(daoJrnl.getFdrDesc("segment_8", strJnl8)); 
						 		errorLine.setSegment8RelatedVal(daoJrnl.getFdrRelatedValue("segment_8", strJnl8)); 
						 	}
						break;							
					case 39:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment9(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment9(daoJrnl.getFdrToSource("segment_9", sourceType, tmp)); 
						 		strJnl9 = tmp;
						 		errorLine.setSegment9Desc(daoJrnl.getFdrDesc("segment_9", strJnl9)); 
						 		errorLine.setSegment9RelatedVal(daoJrnl.getFdrRelatedValue("segment_9", strJnl9)); 
						 	}
						break;							
					case 40: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setSegment10(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setSegment10(daoJrnl.getFdrToSource("segment_10", sourceType, tmp)); 
						 		strJnl10 = tmp;
						 		errorLine.setSegment10Desc(daoJrnl.getFdrDesc("segment_10", strJnl10)); 
						 		errorLine.setSegment10RelatedVal(daoJrnl.getFdrRelatedValue("segment_10", strJnl10)); 
						 	}
						break;							
					case 41: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute1(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute1(daoJrnl.getFdrToSource("attribute_1", sourceType, tmp)); 
						 		strJnl11 = tmp;
						 		errorLine.setAttribute1Desc(daoJrnl.getFdrDesc("attribute_1", strJnl11)); 
						 		errorLine.setAttribute1RelatedVal(daoJrnl.getFdrRelatedValue("attribute_1", strJnl11)); 
						 	}
						break;							
					case 42: 
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute2(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute2(daoJrnl.getFdrToSource("attribute_2", sourceType, tmp)); 
						 		strJnl12 = tmp;
						 		errorLine.setAttribute2Desc(daoJrnl.getFdrDesc("attribute_2", strJnl12)); 
						 		errorLine.setAttribute2RelatedVal(daoJrnl.getFdrRelatedValue("attribute_2", strJnl12)); 
						 	}
						break;
					case 43:
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute3(tmp);
						}else 
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute3(daoJrnl.getFdrToSource("attribute_3", sourceType, tmp)); 
						 		strJnl13 = tmp;
						 		errorLine.setAttribute3Desc(daoJrnl.getFdrDesc("attribute_3", strJnl13)); 
						 		errorLine.setAttribute3RelatedVal(daoJrnl.getFdrRelatedValue("attribute_3", strJnl13)); 
						 	}
						break;							
					case 44:  
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute4(tmp);
						} else
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						 		errorLine.setAttribute4(daoJrnl.getFdrToSource("attribute_4", sourceType, tmp)); 
						 		strJnl14 = tmp;
						 		errorLine.setAttribute4Desc(daoJrnl.getFdrDesc("attribute_4", strJnl14)); 
						 		errorLine.setAttribute4RelatedVal(daoJrnl.getFdrRelatedValue("attribute_4", strJnl14)); 
						 	}
						break;							
					case 45:  
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							errorLine.setAttribute5(tmp);
						}else
							if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
								 errorLine.setAttribute5(daoJrnl.getFdrToSource("attribute_5", sourceType, tmp)); 
								 strJnl15 = tmp;
								 errorLine.setAttribute5Desc(daoJrnl.getFdrDesc("attribute_5", strJnl15)); 
								 errorLine.setAttribute5RelatedVal(daoJrnl.getFdrRelatedValue("attribute_5", strJnl15)); 
						}
						break;	
					case 46: 
						// References are stored as read; on Teradata their description and related
						// value are looked up as well.
						errorLine.setReference1(tmp);

						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		strJnl16 = tmp;
					 		errorLine.setReference1Desc(daoJrnl.getFdrDesc("reference_1", strJnl16)); 
					 		errorLine.setReference1RelatedVal(daoJrnl.getFdrRelatedValue("reference_1", strJnl16)); 
					 	}
						break;							
					case 47:
						errorLine.setReference2(tmp);

						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		strJnl17 = tmp;
					 		errorLine.setReference2Desc(daoJrnl.getFdrDesc("reference_2", strJnl17)); 
					 		errorLine.setReference2RelatedVal(daoJrnl.getFdrRelatedValue("reference_2", strJnl17)); 
					 	}
						break;							
					case 48:
						 errorLine.setReference3(tmp);

						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		 strJnl18 = tmp;
					 		 errorLine.setReference3Desc(daoJrnl.getFdrDesc("reference_3", strJnl18)); 
					 		 errorLine.setReference3RelatedVal(daoJrnl.getFdrRelatedValue("reference_3", strJnl18)); 
					     }
						 break;
					case 49:  
						 errorLine.setReference4(tmp);

						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 		 strJnl19 = tmp;
					 		 errorLine.setReference4Desc(daoJrnl.getFdrDesc("reference_4", strJnl19)); 
					 		 errorLine.setReference4RelatedVal(daoJrnl.getFdrRelatedValue("reference_4", strJnl19)); 
					 	 }
						 break;							
					case 50:   
						 errorLine.setReference5(tmp);
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					 	    strJnl20 = tmp;
					 	    errorLine.setReference5Desc(daoJrnl.getFdrDesc("reference_5", strJnl20)); 
					 	    errorLine.setReference5RelatedVal(daoJrnl.getFdrRelatedValue("reference_5", strJnl20)); 
					 	 }
						 break;  
					case 51:  
                         errorLine.setReference6(tmp);
												 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl21 = tmp;
							 errorLine.setReference6Desc(daoJrnl.getFdrDesc("reference_6", strJnl21)); 
						 	 errorLine.setReference6RelatedVal(daoJrnl.getFdrRelatedValue("reference_6", strJnl21)); 		 			
						  }
						 break;								
					case 52:  
                         errorLine.setReference7(tmp);
						  
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl22 = tmp;
							 errorLine.setReference7Desc(daoJrnl.getFdrDesc("reference_7", strJnl22)); 
						 	 errorLine.setReference7RelatedVal(daoJrnl.getFdrRelatedValue("reference_7", strJnl22)); 		 			
						  }
						 break;						                    
					case 53:   
                         errorLine.setReference8(tmp);
												 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl23 = tmp;
							 errorLine.setReference8Desc(daoJrnl.getFdrDesc("reference_8", strJnl23)); 
						 	 errorLine.setReference8RelatedVal(daoJrnl.getFdrRelatedValue("reference_8", strJnl23)); 		 			
						  }
						 break;								
					case 54:   
						 errorLine.setReference9(tmp);
						 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl24 = tmp;
							 errorLine.setReference9Desc(daoJrnl.getFdrDesc("reference_9", strJnl24)); 
						 	 errorLine.setReference9RelatedVal(daoJrnl.getFdrRelatedValue("reference_9", strJnl24)); 		 			
						  }
						 break;							            
					 case 55: 
						 errorLine.setReference10(tmp);
						 
						 if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							 strJnl25 = tmp;
							 errorLine.setReference10Desc(daoJrnl.getFdrDesc("reference_10", strJnl25)); 
						 	 errorLine.setReference10RelatedVal(daoJrnl.getFdrRelatedValue("reference_10", strJnl25)); 		 			
						 }
						 break;							

					// Columns 56 to 105 are written as read, in description and related-value
					// pairs; unlike getJournalLine, column 56 is the segment 1 description in both
					// dialects and no entity display is set.
					case 56:  errorLine.setSegment1Desc(tmp);
						break;
					case 57:  errorLine.setSegment1RelatedVal(tmp);
						break;
					case 58:  errorLine.setSegment2Desc(tmp);
						break;
					case 59:  errorLine.setSegment2RelatedVal(tmp);
						break;
					case 60:  errorLine.setSegment3Desc(tmp);
						break;
					case 61:  errorLine.setSegment3RelatedVal(tmp);
						break;
					case 62:  errorLine.setSegment4Desc(tmp);
						break;
					case 63:  errorLine.setSegment4RelatedVal(tmp);
						break;
					case 64:  errorLine.setSegment5Desc(tmp);
						break;
					case 65: errorLine.setSegment5RelatedVal(tmp);
						break;
					case 66:  errorLine.setSegment6Desc(tmp);
						break;
					case 67:  errorLine.setSegment6RelatedVal(tmp);
						break;
					case 68: errorLine.setSegment7Desc(tmp);
						break;
					case 69: errorLine.setSegment7RelatedVal(tmp);
						break;
					case 70: errorLine.setSegment8Desc(tmp);
						break;
					case 71:  errorLine.setSegment8RelatedVal(tmp);
						break;
					case 72: errorLine.setSegment9Desc(tmp);
						break;
					case 73:  errorLine.setSegment9RelatedVal(tmp);
						break;
					case 74: errorLine.setSegment10Desc(tmp);
						break;
					case 75: errorLine.setSegment10RelatedVal(tmp);
						break;
					case 76: errorLine.setAttribute1Desc(tmp);
						break;
					case 77: errorLine.setAttribute1RelatedVal(tmp);
						break;
					case 78:  errorLine.setAttribute2Desc(tmp);
						break;
					case 79:  errorLine.setAttribute2RelatedVal(tmp);
						break;
					case 80:  errorLine.setAttribute3Desc(tmp);
						break;
					case 81:  errorLine.setAttribute3RelatedVal(tmp);
						break;
					case 82:  errorLine.setAttribute4Desc(tmp);
						break;
					case 83:  errorLine.setAttribute4RelatedVal(tmp);
						break;
					case 84: errorLine.setAttribute5Desc(tmp);
						break;
					case 85: errorLine.setAttribute5RelatedVal(tmp);
						break;
					case 86:  errorLine.setReference1Desc(tmp);
				    	break;
					case 87: errorLine.setReference1RelatedVal(tmp);
				    	break;
					case 88:  errorLine.setReference2Desc(tmp);
				    	break;
					case 89:  errorLine.setReference2RelatedVal(tmp);
				    	break;
					case 90: errorLine.setReference3Desc(tmp);
				    	break;
					case 91:  errorLine.setReference3RelatedVal(tmp);
				    	break;
					case 92: errorLine.setReference4Desc(tmp);
				    	break;
					case 93: errorLine.setReference4RelatedVal(tmp);
				    	break;
					case 94: errorLine.setReference5Desc(tmp);
				    	break;
					case 95:  errorLine.setReference5RelatedVal(tmp);
				    	break;
					case 96:  errorLine.setReference6Desc(tmp);
						break;
					case 97: errorLine.setReference6RelatedVal(tmp);
						break;
					case 98: errorLine.setReference7Desc(tmp);
						break;
					case 99: errorLine.setReference7RelatedVal(tmp);
				    	break;
					case 100: errorLine.setReference8Desc(tmp);
						break;
					case 101: errorLine.setReference8RelatedVal(tmp);
						break;
					case 102: errorLine.setReference9Desc(tmp);
				    	break;
					case 103: errorLine.setReference9RelatedVal(tmp);
				    	break;
					case 104: errorLine.setReference10Desc(tmp);
						break;
					case 105: errorLine.setReference10RelatedVal(tmp);
						break;
		 			// Columns past 105 abort the read.
		 			default: throw
						new SubLedgerException(".getErroredJournalLine() Unmapped column found in ResultSet");
					}
				}
			}
			
			// After populating the line, also retrieve and populate this line's list 
			// of JournalLineErrors
			errorLine.setErrors(getJournalErrors(errorLine.getJournalId(), 
					                    		 errorLine.getJournalLine(), 
					                    		 errorJournal.getSessionId()));
		} catch (FDRParsingException fpe) {
			logger.error("getErroredJournalLine() Unable to parse result", fpe);
			throw new SubLedgerException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SubLedgerException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SubLedgerException("Unexpected error",e);
		} finally {
			super.release(ds, rsrs);
			// Closed after the statement and result set are released.
			if(daoJrnl != null){
				daoJrnl.close();
			}
		}

		logger.debug("getErroredJournalLine <exit>");
		return errorLine;
	}

    /*
     * This method selects the journal metadata and creates the JournalMetaDO's
     * which hold that information.
     */
    public List getMetaData() throws SubLedgerException
    {
        // One JournalMetaDO per row in query order, with 18 columns mapped; getLovValues also
        // calls this to learn which view names it may use.
        logger.debug("getMetaData <entry>");

        List output = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_META_DATA);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
            {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_META_DATA);
            }
            logger.debug("getMetaData about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getMetaData statement executed OK");

            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalMetaDO meta = new JournalMetaDO();

                while (columnIterator.hasNext())
                {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            meta.setColumnName(tmpString);
                            break;
                        case 2:
                            meta.setColumnParentName(tmpString);
                            break;
                        case 3:
                            meta.setColumnViewName(tmpString);
                            break;
                        case 4:
                            meta.setColumnScreenLabel(tmpString);
                            break;
                        case 5:
                            meta.setColumnDataType(tmpString);
                            break;
                        case 6:
                            meta.setColumnType(tmpString);
                            break;
                        case 7:
                            // Flag columns are trimmed before parsing so surrounding spaces never
                            // reach parseBoolean.
                            meta.setColumnNullable(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 8:
                            // Numeric columns such as length, lookup type and display order are
                            // parsed without trimming.
                            meta.setColumnLength(ResultsHelper.parseInt(tmpString));
                            break;
                        case 9:
                            meta.setColumnInTable(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 10:
                            meta.setColumnLookupType(ResultsHelper.parseInt(tmpString));
                            break;
                        case 11:
                            meta.setColumnDisplayOrder(ResultsHelper.parseInt(tmpString));
                            break;
                        case 12:
                            meta.setColumnUsedOnScreen(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 13:
                            meta.setColumnUsedInBalance(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 14:
                            meta.setChangeCausesRefresh(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 15:
                            meta.setColumnBubbleHelp(tmpString);
                            break;
                        case 16:
                            meta.setRefRequired(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 17:
                            meta.setRefScreenLabel(tmpString);
                            break;
                        case 18:
                            meta.setRefViewName(tmpString);
                            break;
                        default:
                            // A 19th column aborts the read and is rethrown wrapped by the clauses
                            // below.
                            throw new SubLedgerException(".getMetaData() Unmapped column found in ResultSet");
                    }
                }
                output.add(meta);
            }
        }
        catch (FDRParsingException fpe)
        {
            logger.error("getMetaData() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result",fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getMetaData <exit>");
        return output;
    }


    /*
     * This method is used to extract any validation errors which are applicable
     * to a given journal.
     */
    public List getJournalErrors(long JournalId, int JournalLine, String sessionId) throws SubLedgerException
    {
        // Returns one JournalErrorDO per row in query order, or an empty list when nothing is
        // recorded.
        logger.debug("getJournalErrors <entry>");

        List output = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String parameters[] = {
                    String.valueOf(JournalId),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalId),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalLine),
                    sessionId };

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_VALIDATION_ERRORS,
                        parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
            {
                // Teradata asks for one row more than FDRBaseActionForm.maxRows, e.g. 501 when
                // maxRows is 500; the constant supplies the rest of the statement after SELECT TOP
                // n.
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_JOURNAL_VALIDATION_ERRORS, 
                parameters);
            }
            logger.debug("getJournalErrors about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalErrors statement executed OK");

            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalErrorDO error = new JournalErrorDO();

                while (columnIterator.hasNext())
                {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            error.setProcessId(tmpString);
                            break;
                        case 2:
                            // The journal id is parsed as a long and the line number as an int.
                            error.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        case 3:
                            error.setJournalLine(ResultsHelper.parseInt(tmpString));
                            break;
                        case 4:
                            error.setErrorCode(tmpString);
                            break;
                        case 5:
                            error.setErrorString(tmpString);
                            break;
                        case 6:
                        	// Column 6 is read and ignored.
                        	break; // column not mapped
                        default:
                            throw new SubLedgerException(".getJournalErrors() Unmapped column found in ResultSet");
                    }
                }
                output.add(error);
            }
        }
        catch (FDRParsingException fpe)
        {
            logger.error("getJournalErrors() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result",fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getJournalErrors() <exit>");
        return output;
    }

    /*
     * This method runs a query to load the possible choices for a given lookup
     * list.
     * 
     * The query that is run is defined by the LookupType attribute of the
     * input JournalLovDO.
     * The possible LookupTypes take the following meanings...
     *   F - FDR_CODE - match on the fdr_code column of the given lookup view
     *   D - FDR_DESCRIPTION - match on the fdr_description column
     *   S - LOOKUP_KEY - match on the lookup_key column
     */
    public List getLovValues (JournalLovDO input) throws SubLedgerException
    {
        logger.debug("getLovValues <entry>");

        List lookupValues = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Values by position: {0} the search text with each * turned into the SQL wildcard %,
            // e.g. AB* becomes AB%; {1} the source type; {2} the entity code or an empty string;
            // {3} and {4} both the parent id or an empty string.
            String parameters[] = {
                    input.getSearchValue().replace('*', '%'),
                    input.getJournalSourceType(),
                    (input.getEntityCode() == null ? "" : input.getEntityCode()),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getParentId() == null ? "" : input.getParentId()) };

            // The view name comes back from the page, so only a lookup view that the code itself
            // names ("vw_ui_" and a column of the journal line metadata) goes into the statement.
            String viewName = null;
            // Runs getMetaData, one extra query per call, and keeps the last metadata column whose
            // vw_ui_ name matches the requested view ignoring case; e.g. VW_UI_SEGMENT_1 matches
            // column segment_1 and the statement then uses vw_ui_segment_1 as built here.
            for (Iterator metaIterator = getMetaData().iterator(); metaIterator.hasNext();)
            {
                String knownName = "vw_ui_" + ((JournalMetaDO) metaIterator.next()).getColumnName();
                if (knownName.equalsIgnoreCase(input.getViewName()))
                {
                    viewName = knownName;
                }
            }
            if (viewName == null)
            {
                // Raised inside the try block, so it reaches the caller wrapped as an unexpected
                // error.
                throw new SubLedgerException(".getLovValues() Unknown view name");
            }

            // F searches fdr_code, D fdr_description and S lookup_key; any other type is rejected
            // below.
            if (input.getLookupType().equals("F"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_FDR_CODE_HEADER
                            + viewName
                            + SlrConstantsOracle.SELECT_LOV_FDR_CODE_FOOTER,
                            parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	// Teradata rules: fdr_code, cast and upper-cased, is compared LIKE the
                	// upper-cased pattern, so the search ignores case; rows must belong to the
                	// source system and have the given entity or none; with an empty parent id the
                	// CASE yields each row's own parent_id so every parent passes, otherwise
                	// parent_id must equal it. Rows are capped at maxRows plus one, and the
                	// closing ') sel1' ends a derived table that the header constant opens.
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_FDR_CODE_HEADER
                        + viewName
                        + " WHERE trim(UPPER(cast(fdr_code as varchar(20)))) LIKE UPPER(''{0}'')"
                        + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL)"
                        + " AND (COALESCE(parent_id,'*') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                        parameters);
                }
            }
            else if (input.getLookupType().equals("D"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_FDR_DESC_HEADER
                        + viewName
                        + SlrConstantsOracle.SELECT_LOV_FDR_DESC_FOOTER,
                        parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	// Same filters as the F branch, matched on fdr_description cast to 240
                	// characters.
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_FDR_DESC_HEADER
                         + viewName
                         + " WHERE trim(UPPER(cast(fdr_description as varchar(240)))) LIKE UPPER(''{0}'')"
                         + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL)"
                         + " AND (COALESCE(parent_id,'*') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                         parameters);
                }
            }
            else if (input.getLookupType().equals("S"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_LOOKUP_KEY_HEADER
                        + viewName
                        + SlrConstantsOracle.SELECT_LOV_LOOKUP_KEY_FOOTER,
                        parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	// Same filters again, matched on lookup_key cast to 100 characters.
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_LOOKUP_KEY_HEADER
                        + viewName
                        + " WHERE trim(UPPER(cast(lookup_key as varchar(100)))) LIKE UPPER(''{0}'')"
                        + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) "
                        + " OR entity IS NULL) AND (COALESCE(parent_id,'*" +
                        "') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                        parameters);
                }
            }
            else
            {
                // Also wrapped by the generic catch, so the caller sees an unexpected-error
                // SubLedgerException.
                throw new SubLedgerException(".getLovValues() Unknown LookupType");
            }

            logger.debug("getLovValues about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getLovValues statement executed OK");

            //loop through the results, packaging each into a JournalLookupDO
            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalLookupDO lookup = new JournalLookupDO();

                while (columnIterator.hasNext())
                {
                    //map onto the JournalLookupDO. There should only be 4 columns...
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            lookup.setFdrId(tmpString);
                            break;
                        case 2:
                            lookup.setFdrDesc(tmpString);
                            break;
                        case 3:
                            lookup.setSourceId(tmpString);
                            break;
                        case 4:
                            lookup.setJournalSourceType(tmpString);
                            break;
                        default:
                            throw new SubLedgerException(".getLovValues() Unmapped column found in ResultSet");
                    }
                }
                // Each result is tagged with the requested column name so the caller can tell
                // which field the choices belong to.
                lookup.setColumnName(input.getColumnName());
                lookupValues.add(lookup);
            }
        }
        catch (SQLException sqe)
        {
            // There is no parsing clause here, as all four columns are stored as text.
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getLovValues <exit>");
        return lookupValues;
    }

    /*
     * This method selects the values to live in a given drop down list.
     */
    public List getDropdownValues(JournalLookupDO input) throws SubLedgerException
    {
        // Unlike getLovValues there is no search text or lookup type; every row for the source
        // system, parent and entity is returned, each with its parent id.
        logger.debug("getDropdownValues <entry>");

        List lookupValues = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Values by position: {0} source type, {1} and {2} the parent id or empty, {3} the
            // entity code or empty, a different order from getLovValues.
            String parameters[] = {
					input.getJournalSourceType(),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getEntityCode() == null ? "" : input.getEntityCode())};

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                // Oracle: with an empty parent id the DECODE yields each row's own parent_id, so
                // the NVL comparison passes for every parent; otherwise parent_id must match. The
                // entity must equal {3} or be null.
                statement.setSqlStatement(SlrConstantsOracle.SELECT_DROPDOWN_LOOKUP_HEADER
                                          + input.getViewName()
              								                 	+ " WHERE source_system_id = ''{0}'' AND NVL(parent_id, ''*'')"
              															 + " = NVL(DECODE(''{1}'', '''', parent_id, ''{2}''),''*'')"
              															 + " AND (entity = ''{3}'' OR entity IS NULL) ",
              															 parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                // The same filter written with COALESCE and CASE for Teradata.
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_DROPDOWN_LOOKUP_HEADER
										  + input.getViewName()
                                          + " WHERE source_system_id = ''{0}'' AND COALESCE(parent_id, ''*'')"
                                          + " = COALESCE(CASE ''{1}'' WHEN '''' THEN parent_id ELSE ''{2}''END,''*'')"
                                          + " AND (entity = ''{3}'' OR entity IS NULL) ",
                                          parameters);        
            }                                  

			logger.debug("getDropdownValues about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getDropdownValues statement executed OK");

            //loop through the results, packaging each into a JournalLookupDO
            while (resultSet.hasNextRow())
            {
                // get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();

                JournalLookupDO lookup = new JournalLookupDO();
                while (columnIterator.hasNext())
                {
                    //map onto the JournalLookupDO.  There should only be 5 columns...
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            lookup.setFdrId(tmpString);
                            break;
                        case 2:
                            lookup.setFdrDesc(tmpString);
                            break;
                        case 3:
                            lookup.setSourceId(tmpString);
                            break;
                        case 4:
                            lookup.setJournalSourceType(tmpString);
                            break;
                        case 5:
                            // Column 5, the parent id, is the one getLovValues does not read.
                            lookup.setParentId(tmpString);
                            break;
                        default:
                            throw new SubLedgerException(".getDropdownValues() Unmapped column found in ResultSet");
                    }
                }
                lookupValues.add(lookup);
            }
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getDropdownValues <exit>");
        return lookupValues;
    }

    /**
     * Upsert header details.
     *
     * @param input - JournalDO to be passed back in with data enriched from application
     *                e.g. ID values.
     * @return JournalDO to be passed back into presentation layer if successful
     */
    public JournalDO upsertJournal(JournalDO input) throws SubLedgerException {
        // Saves the journal header through a stored procedure and then, unless validation is
        // switched off, reloads it from the stored or errored data according to the returned
        // success flag.
        logger.debug("upsertJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        // output starts as the input object itself, so with no_validate Y the caller gets back its
        // own object with the new journal id set on it.
        JournalDO output = input;

        // Local copy of the id, overwritten by the id the procedure returns.
        long journalId = input.getJournalId();
        try {	  
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // set the SP name
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.UPSERT_HEADER);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.UPSERT_HEADER);
            }
            // set the number of return columns expected
            statement.setReturnColumnsExpected(1);

            // set the parameters
            DatabaseParameter parameter = statement.getParameter();
            // Parameters are appended one by one, so their order here is the order the procedure
            // receives them.
            parameter.setName("session_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            parameter.setValue(input.getSessionId());
            statement.addParameter(parameter);

            parameter = statement.getParameter();
            parameter.setName("journal_id");
            parameter.setDatatype(java.sql.Types.INTEGER);
            parameter.setInout("in");
            // The journal id is bound as an INTEGER here; deleteJournal and bulkSubmitJournal pass
            // it as text.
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
            // The effective date is sent as text in the Oracle date format for both dialects, or
            // as NULL when absent.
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
            // The coding convention sent to the procedure is the journal source type.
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
            // The no_validate value is sent as given; only the exact value Y skips the reload
            // below.
            parameter.setValue(input.getNoValidation());
            statement.addParameter(parameter);

            // set the parameter
            parameter = statement.getParameter();
            // Two out parameters, the journal id the procedure assigned and its success flag, read
            // back as columns 1 and 2 of the single result row.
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

            // A missing result row is an error; thrown inside the try, it reaches the caller
            // wrapped as an unexpected error.
            if (resultSet.hasNextRow() == false) {
                logger.error("No rows returned when expected 1 row");
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }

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
                    // A returned id replaces the input's when different, e.g. a new header sent
                    // with 0 and given 4711 leaves the input at 4711 for the reload; an empty id
                    // sets -1.
                    if (tmpString.length() > 0) {
                        journalId = ResultsHelper.parseLong(tmpString);
                        if (journalId != input.getJournalId()) input.setJournalId(journalId);
                    } else {
                        input.setJournalId(-1);
                    }
                    break;
                case 2:
                    // Any value that parseBoolean does not read as true marks the save as failed.
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    throw new SubLedgerException("upsertJournal() Unmapped column found in ResultSet");
                }              
            } // while
            logger.debug("upsertJournal() <decoded response>");
            
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // Reload by result: a failure gives the errored header with its errors; a success
            // gives the stored header, and only then is the session's temporary data cleared,
            // because the reload reads errors and attachment data by session id.
            if (!"Y".equals(input.getNoValidation())) {	  
                // use Upsert return info to fetch the data to display 
                if (!success) {
                    output = getErroredJournalHeader(input);
                } else {
                    output = getJournalHeader(input);
                    // clear down the record on DB
                    clearDownSessionData(input.getSessionId()); 
                }
            } else {
                output = input;
            }
            // The flag is recorded on whichever object is returned, the input itself included when
            // validation is off.
            output.setSuccess(success);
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
        // Deletes the journal through a stored procedure, then removes its attachment data and
        // returns the input with the errors the procedure left for the session.
        logger.debug("deleteJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO output = input;

        try {	  
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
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
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            // The journal id goes in as text here, unlike upsertJournal.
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

            // A missing result row is thrown inside the try and reaches the caller wrapped as an
            // unexpected error.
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
                    // A single success column; any value parseBoolean does not read as true counts
                    // as failure.
                    if (!ResultsHelper.parseBoolean(tmpString.trim())) success = false;
                    break;
                default:
                    throw new SubLedgerException("deleteJournal() Unmapped column found in ResultSet");
                }              
            } // while

            // delete any remaining JournalAttachments - both Blob data and Attachment reference
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // A fresh JournalDO carries only the session id and attachment file number into the
            // attachment read.
            JournalDO copyInput = new JournalDO();
            copyInput.setSessionId(input.getSessionId());
            copyInput.setAttachmentFileNo(input.getAttachmentFileNo());
            copyInput = newDAO.getJournalAttachmentData(copyInput);
            // The journal id is set on the object returned by the read, so the BLOB update below
            // knows which journal it belongs to.
            copyInput.setJournalId(input.getJournalId());
            // remove Blob data if applicable
            if (copyInput.isAttachmentContentLoaded()) newDAO.updateJournalAttachmentBLOBData(copyInput, false); 
            // Attachment references are deleted whether or not the procedure reported success.
            newDAO.deleteJournalAttachments(input);
            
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
        // Selected ids are joined with '|', e.g. 101, 102 and 105 give 101|102|105| before the
        // last pipe is dropped.
        for (int i = 0; i < input.getSelectedItems().length; i++) {
            stringBuffer.append(input.getSelectedItems()[i]);
            stringBuffer.append('|');
        }
        // With no selection lastIndexOf gives -1 and deleteCharAt throws
        // StringIndexOutOfBoundsException here, before the try block, so it is not wrapped.
        int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));  
        stringBuffer.deleteCharAt(lastIndex);
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;      

        try {	  
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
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
            // The pipe-joined list reaches the procedure as one text value.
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
                input.setErrors(this.getJournalErrors(input.getJournalId(), 0, input.getSessionId())); 
            } else {
                // on success delete any remaining JournalAttachments of each selected journal
                JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
                // On success each selected id is parsed to a long and its attachment references
                // deleted, one call per id.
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
        // Returns true without touching the database or the input.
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
        // Submits one journal through a stored procedure, stores the returned journal id and the
        // session's errors on the input, and clears the session data only when there are no
        // errors; the input itself is returned.
        logger.debug("bulkSubmitJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;      

        try {	  
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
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
            parameter.setName("journal_id");
            parameter.setDatatype(java.sql.Types.VARCHAR);
            parameter.setInout("in");
            // The journal id is sent as text.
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
            // Stays -1 unless the procedure returns an id.
            long journalId = -1;
            while (columnIterator.hasNext() == true) {
                tmpString = (String) columnIterator.next();
                numColumns++;

                switch (numColumns) {
                case 1:
                    logger.debug("Returned journal id: =>" + tmpString + "<=");
                    // Same id handling as upsertJournal: a different returned id replaces the
                    // input's, an empty one sets -1.
                    if (tmpString.length() > 0) {
                        journalId = ResultsHelper.parseLong(tmpString);
                        if (journalId != input.getJournalId()) input.setJournalId(journalId);
                    } else {
                        input.setJournalId(-1);
                    }
                    break;
                case 2:
                    // The success flag is read, but whether the session data is cleared depends on
                    // the errors list fetched below.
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
        // Returns the input itself, carrying the journal id and errors set above.
        return input;
    }

    /**
     * Saves one journal line through a positional stored-procedure call with 43 inputs and two
     * outputs, the line number and a success flag. Amounts chosen as CR are negated first, and on
     * Teradata lookup keys and currency codes are turned back into FDR codes and currency ids.
     * Unless validation is off, the saved or errored line is reloaded and returned.
     */
    public JournalLineDO upsertJournalLine(JournalLineDO jrnlLine) throws SubLedgerException {

        logger.debug("upsertJournalLine <entry>");
        int journalLine = 0;
        boolean success = true;
        DatabaseStatement statement = null;
        // Starts as the input, which is what the caller gets back when no_validate is Y; the signs
        // and line number set below are visible on it.
        JournalLineDO newJournalDataObject = jrnlLine;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

            // if CrDr was set on screen, the sign of the amount needs to be applied here (-ve num = cr)
            if (jrnlLine.isCrDrDropdownUsedFlag() && "CR".equals(jrnlLine.getCreditDebitIndicator())) {
                // Reverses the sign flip done when the line was read: 250 marked CR is saved as
                // -250 in all three amounts; DR, or no dropdown, leaves the signs alone. The input
                // object itself is changed.
                jrnlLine.setTransAmount(jrnlLine.getTransAmount().multiply(JournalDAO.MINUS_ONE));
                jrnlLine.setBaseAmount(jrnlLine.getBaseAmount().multiply(JournalDAO.MINUS_ONE));
                jrnlLine.setLocalAmount(jrnlLine.getLocalAmount().multiply(JournalDAO.MINUS_ONE));
            }
            logger.debug("updateJournalLine XXX: " + jrnlLine.getTransAmount().toPlainString());

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Positional binding follows: indexes 1 to 43 are inputs and 44 and 45 outputs,
                // matching the placeholders of the UPSERT_LINE constant.
                statement.setStatement(SlrConstantsOracle.UPSERT_LINE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(SlrConstantsTeradata.UPSERT_LINE);
            }
            // Used only on Teradata, to turn currency codes into currency ids.
            CurrencyDAO currencyDAO = new CurrencyDAO();
            statement.setString(1, jrnlLine.getSessionId());
            statement.setLong(2, jrnlLine.getJournalId());
            statement.setInt(3, jrnlLine.getJournalLine());
            statement.setString(4, jrnlLine.getDescription());
            statement.setString(5, jrnlLine.getAccount());
            statement.setString(6, jrnlLine.getEntity());
            // Both dates go as text in the Oracle date format for either dialect.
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
                // Sends the FDR code behind each segment and attribute lookup key, using the
                // line's source type as it stands, without the Client Static default of the read
                // methods; blank or NVS keys and keys with no match are sent unchanged. Up to 15
                // queries per save.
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
            // References are sent as entered in both dialects.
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
            // The transaction amount is sent even when zero, unlike the base and local amounts
            // below.
            statement.setDouble(35, jrnlLine.getTransAmount());
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setString(36, jrnlLine.getBaseCurrency());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                try {
                    // Teradata sends the currency id for the base currency, or the code itself
                    // when the id comes back empty; a failure here is rethrown as
                    // SubLedgerException and wrapped again by the outer catch.
                    String sTmp = currencyDAO.getCurrencyID(jrnlLine.getBaseCurrency());
                    statement.setString(36, sTmp.equals("") ? jrnlLine.getBaseCurrency() : sTmp);
                } catch (Exception e) {
                    throw new SubLedgerException("Unexpected error occured ", e);
                }
            }
            statement.setFloat(37, jrnlLine.getBaseRate());
            // A zero base amount is sent as SQL NULL rather than 0, e.g. 0.00 becomes NULL; any
            // other value goes as a double.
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
            // Same rule for the local amount: zero is sent as NULL.
            if (ObjectFormatter.isBigDecimalEqualsZERO(jrnlLine.getLocalAmount())) {
                statement.setNull(41, Types.DOUBLE);
            } else {
                statement.setDouble(41, jrnlLine.getLocalAmount());
            }
            statement.setString(42, jrnlLine.getUpdatedBy());
            statement.setString(43, jrnlLine.getNoValidation());
            // Index 44 returns the line number assigned, 45 the success flag.
            statement.registerOutParameter(44, Types.INTEGER);
            statement.registerOutParameter(45, Types.CHAR);
            logger.debug("upsertJournalLine() about to execute statement");
            IDatabaseResultSet resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("upsertJournalLine() statement executed OK");

            // The flag is trimmed before ApplicationUtils.isTrue reads it.
            String returnedSuccess = (resultSet.getString(45)).trim();
            if (!ApplicationUtils.isTrue(returnedSuccess)) {
                success = false;
            }
            journalLine = resultSet.getInt(44);
            // A line number below 1 becomes -1 and counts as failure even if the flag said
            // success, e.g. 0 becomes -1.
            if (journalLine < 1) {
                journalLine = -1;
                success = false;
            }

            logger.debug("upsertJournalLine() Journal Line returned: =>" + journalLine + "<=");
            // The line number is stored on the input before the reload, which selects the line by
            // it.
            jrnlLine.setJournalLine(journalLine);

            // Only the exact value Y skips the reload; otherwise a failure reloads the errored
            // line by journal id, line number and session id, and a success the stored line. No
            // session clear-down happens here, and only the reloaded object receives the success
            // flag.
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
            // Only the statement is passed to release, as no legacy result set is held here.
            super.release(statement);
        }
        logger.debug("upsertJournalLine <exit>");
        return newJournalDataObject;
    }

    /**
     * Deletes the selected lines of one journal through a stored procedure, then returns the
     * reloaded header, taken from the errored copy when the procedure reports failure.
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
            while (iterator.hasNext()) {
                stringBuffer.append(String.valueOf(iterator.next()));
                stringBuffer.append('|');
            }
            // need to remove trailing pipe
            int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));
            // With no selected lines deleteCharAt(-1) throws inside the try, so the caller sees an
            // unexpected-error SubLedgerException.
            stringBuffer.deleteCharAt(lastIndex);

            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

            // Set the statement name based on the database dialect
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(SlrConstantsOracle.DELETE_LINE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(SlrConstantsTeradata.DELETE_LINE);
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
            // The journal id is bound as an INTEGER.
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

            // A missing result row is thrown inside the try and reaches the caller wrapped.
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
                            // Any value parseBoolean does not read as true marks the delete as
                            // failed.
                            if (!ResultsHelper.parseBoolean(tmpString.trim())) {
                                success = false;
                            }
                            break;
                        default:
                            throw new SubLedgerException("deleteJournalLine() Unmapped column found in ResultSet");
                    } //switch
                } //while
            }

            // On success the stored header is reloaded first and only then the session's temporary
            // data cleared.
            if (!success) newJournalDataObject = getErroredJournalHeader(jrnlHeader);
            else {
                newJournalDataObject = getJournalHeader(jrnlHeader);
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
     * Copies the selected lines of one journal through a stored procedure; the pipe-joined line
     * list, parameters and reload rules match deleteJournalLine.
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
                // Line numbers are joined as in deleteJournalLine.
                stringBuffer.append(String.valueOf(iterator.next()));
                stringBuffer.append('|');
            }
            // need to remove trailing pipe
            int lastIndex = stringBuffer.lastIndexOf(String.valueOf('|'));
            // An empty selection fails here inside the try and is wrapped as an unexpected error.
            stringBuffer.deleteCharAt(lastIndex);

            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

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

            // Failure reloads the errored header; success reloads the stored one before clearing
            // the session data.
            if (!success) newJournalDataObject = getErroredJournalHeader(jrnlHeader);
            else {
                newJournalDataObject = getJournalHeader(jrnlHeader);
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
     * Posts one journal through a stored procedure, with the poster as updated_by, and returns the
     * reloaded header. On failure it returns the errored header and makes sure it carries at least
     * one error.
     */
    public JournalDO postJournal(JournalDO jrnlHeader) throws SubLedgerException, FDRValidationException {

        logger.debug("postJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO newJournalDataObject = jrnlHeader;
        try {
            // create a statement using the Fulcrum jdbc wrapper
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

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
            // The updated_by value is the journal's postedBy, not its updatedBy.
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
            // Logged at info level, unlike the debug messages around it.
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
                // The header reload comes before the clear-down of session data.
                newJournalDataObject = getJournalHeader(jrnlHeader);
                this.clearDownSessionData(jrnlHeader.getSessionId());
            }

        } catch (SubLedgerException sle) {
            // SubLedgerExceptions, the missing-row error and those from the reload methods
            // included, pass through unchanged instead of being wrapped below; this clause must
            // stay ahead of the Exception clause.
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
   
    /**
     * Post a journal
     * @param input object holding criteria to select journals
     * @throws SubLedgerException
     * @return boolean success
     */
    public boolean postJournals(JournalListDO input) throws SubLedgerException {
        // Posts the selected journals in one procedure call and returns only the success flag,
        // with no errors loaded.
        logger.debug("postJournals <entry>");
        //Parse list of journal ids into a delimited string
        StringBuffer buf = new StringBuffer();
        // The id list is built before the try block, so an empty selection throws
        // StringIndexOutOfBoundsException unwrapped, as in deleteJournals.
        for (int i = 0; i < input.getSelectedItems().length; i++) {
            buf.append(input.getSelectedItems()[i]);
            buf.append('|');
        }
        //Remove last '|' character
        int lastIndex = buf.lastIndexOf(String.valueOf('|'));
        buf.deleteCharAt(lastIndex);
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The setReturnColumnsExpected(1) call at the end of the next line is a separate
            // statement, so it runs for both dialects.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.POST_JOURNALS);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.POST_JOURNALS);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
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
            // updated_by is the list's updatedBy; authoriseJournals and rejectJournals send
            // authorisedBy instead.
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
                throw new SubLedgerException("No rows returned when expecting 1 row");
            }
            Iterator returnColumns = resultSet.getCurrentRow();
            int count = 0;
            String tmpString = null;
            while (returnColumns.hasNext()) {
                tmpString = (String) returnColumns.next();
                switch(++count) {
                    case 1: {
                        // Any value parseBoolean does not read as true marks the whole batch as
                        // failed.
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
        // Authorises the selected journals in one procedure call and returns only the success
        // flag.
        logger.debug("authoriseJournal <entry>");
        boolean success = true;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            //Parse list of journal ids into a delimited string
            StringBuffer buf = new StringBuffer();
            // The id list is built inside the try block here, so an empty selection reaches the
            // caller wrapped as an unexpected error, unlike postJournals.
            for (int i = 0; i < input.getSelectedItems().length; i++) {
                buf.append(input.getSelectedItems()[i]);
                buf.append('|');
            }
            //Remove last '|' character
            int lastIndex = buf.lastIndexOf(String.valueOf('|'));
            buf.deleteCharAt(lastIndex);

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // As in postJournals, the setReturnColumnsExpected(1) at the end of the next line runs
            // for both dialects.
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
            // The authoriser is sent as updated_by.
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
            // The flag is logged on the failure paths too; it is still true unless column 1 had
            // been read as false.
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
        // Same shape as authoriseJournals, with the failure reason sent as an extra parameter
        // between the id list and the user.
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
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The setReturnColumnsExpected(1) at the end of the next line applies to both
            // dialects.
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
            // The reason goes to the procedure as given, and the authoriser again fills
            // updated_by.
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
        // Validates one journal through a stored procedure and returns the reloaded header, or its
        // errored copy when validation fails.
        logger.debug("subledgerValidate <entry>");
        // Starts false; only a Y in the returned flag sets it.
        boolean success = false;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        JournalDO returnObj = input;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The setReturnColumnsExpected(1) at the end of the next line runs for both dialects.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.VALIDATE_JOURNAL);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.VALIDATE_JOURNAL);            statement.setReturnColumnsExpected(1);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(input.getSessionId());
            statement.addParameter(sessionIdParam);
            DatabaseParameter headerIdParam = statement.getParameter();
            // Parameter names here are jh_id and owner, unlike the other procedures, and the id is
            // sent as text.
            headerIdParam.setName("jh_id");
            headerIdParam.setDatatype(Types.VARCHAR);
            headerIdParam.setInout("in");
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
                        // Only the first character is tested: Y passes, any other first character
                        // such as N or a leading space fails, and an empty flag makes charAt
                        // throw, which surfaces as an unexpected-error SubLedgerException. The
                        // other methods use parseBoolean instead.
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
            // Either reload runs before any clear-down, so the session's errors are still there to
            // read.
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
            // SubLedgerExceptions pass through unwrapped, as in postJournal.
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
        // Calls the clear-down procedure for one session id; it expects no result columns and
        // returns nothing.
        logger.debug("clearDownSessionData <entry>");
        boolean success = false;
        DatabaseStatement statement = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The setReturnColumnsExpected(0) at the end of the next line runs for both dialects.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setStoredProcName(SlrConstantsOracle.CLEARDOWN_DATA);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setStoredProcName(SlrConstantsTeradata.CLEARDOWN_DATA);            statement.setReturnColumnsExpected(0);
            DatabaseParameter sessionIdParam = statement.getParameter();
            sessionIdParam.setName("session_id");
            sessionIdParam.setDatatype(Types.VARCHAR);
            sessionIdParam.setInout("in");
            sessionIdParam.setValue(sessionId);
            statement.addParameter(sessionIdParam);
            logger.debug("clearDownSessionData() about to execute statement");
            // The result is ignored; a failure shows only as an exception.
            statement.executeStatement();
            logger.info("clearDownSessionData() statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Only the statement is released, as no result set is kept.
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
        // Looks up an entity's currencies with a single-parameter query and returns them base
        // first.
        logger.debug("getEntityCurrency <entry>");
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parms = {entity};
            // The debug message at the end of the next line runs for either dialect.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) statement.setSqlStatement(SlrConstantsOracle.SELECT_ENTITY_CURRENCIES, parms);
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) statement.setSqlStatement(SlrConstantsTeradata.SELECT_ENTITY_CURRENCIES, parms);            logger.debug("getEntityCurrency about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();            logger.debug("getEntityCurrency statement executed OK");
            String localCurrency = "";
            String baseCurrency = "";
            // Only the first row is read: column 1 is the local currency and column 2 the base.
            // With no row both stay empty strings.
            if (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                localCurrency = (String)columnIterator.next();
                baseCurrency = (String)columnIterator.next();
            }
            // The array is returned base first, e.g. a row of GBP then USD yields USD, GBP.
            return new String[] {baseCurrency, localCurrency};
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // The exit message is logged in the finally block, so it appears after a return and
            // after a failure alike.
            logger.debug("getEntityCurrency <exit>");
            super.release(statement, resultSet);
        }
    }//end-method


}//end-class
