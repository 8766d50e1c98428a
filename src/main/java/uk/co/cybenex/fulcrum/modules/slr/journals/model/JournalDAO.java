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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalFilteredQueryHelper;
import uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model.CalendarDAO;
import uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

// Data access for journals: business dates, translation between FDR codes and
// lookup keys, and the journal summary list with its entity and attachment status.
public class JournalDAO extends FDRBaseDAO
{

    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);
    
    private FDRUser user = null;
    
    public JournalDAO( FDRUser user ) throws FDRSystemException
    {
        try
        {
            this.user = user;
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
    	CalendarDAO calendarDAO = new CalendarDAO(user);
        logger.debug("getCurrentBusinessDate <exit>");
    	CalendarDO calendarDO = new CalendarDO();
        calendarDO.setEntitySet(entity.getEntityCode());
        Date businessDate = null;
        try
        {
        	businessDate = calendarDAO.getBusinessDateDetails(calendarDO).getBusinessDate(); 
        }      
        catch(Exception e)
        {
            businessDate = new Date();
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
        currentBusinessDate = null;
        try 
        {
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
            throw fse;
        }
        catch(Exception e)
        {
            logger.error("Unhandled exception", e);
            throw new FDRSystemException("Unhandled exception", e);
        }
    }

    
    public Date getPreviousBusinessDate(EntityDO entity) throws FDRParsingException, FDRDataAccessException, FDRSystemException, Exception {
        logger.debug("getPreviousBusinessDate <entry>");
    	CalendarDAO calendarDAO = new CalendarDAO(user);
        logger.debug("getPreviousBusinessDate <exit>");
    	CalendarDO calendarDO = new CalendarDO();
        calendarDO.setEntitySet(entity.getEntityCode());
        return(calendarDAO.getBusinessDateDetails(calendarDO).getPreviousBusinessDay());
    }    

    
    public Date getNextBusinessDate(EntityDO entity) throws FDRParsingException, FDRDataAccessException, FDRSystemException, Exception {
        logger.debug("getNextBusinessDate <entry>");
        CalendarDAO calendarDAO = new CalendarDAO(user);
        CalendarDO calendarDO = new CalendarDO();
        calendarDO.setEntitySet(entity.getEntityCode());
        logger.debug("getNextBusinessDate <exit>");
        return(calendarDAO.getBusinessDateDetails(calendarDO).getNextBusinessDay());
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
        String output = fdrCode;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        try 
        {
            statement = this.getConnection().getStatement( 1 );
            String[] parameters = { srcSysId, fdrCode };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                statement.setSqlStatement( "SELECT TOP 1 lookup_key FROM " + DatabaseUserName.getGui() + ".vw_ui_" + fieldName + " WHERE source_system_id = {0} AND fdr_code = {1}", parameters);
            }
            
            logger.debug("getFdrToSource about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getFdrToSource statement executed OK");
            while ( resultSet.hasNextRow() )
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;
                while ( columnIterator.hasNext() )
                {
                    String tmpString = (String)columnIterator.next();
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
        logger.debug("getLookupToFdr <entry>");
        String output = lkpKey;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        
        // blank and "NVS" keys are returned unchanged
        if ( !StringUtils.isNotBlank( lkpKey ) ||
             "NVS".equals( lkpKey ) )
        {
            logger.debug("getLookupToFdr <exit>");
            return output;
        }
        
        try 
        {
            statement = this.getConnection().getStatement( 1 );
            String[] parameters = { srcSysId, lkpKey };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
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
        logger.debug("getFdrRelatedValue <entry>");
        String output = "";
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( 1 );
            String[] parameters = { fdrCode };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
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
        String output = "";
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( 1 );
            String[] parameters = { fdrCode };
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	return output;
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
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
		logger.debug("getJournalSummary <entry>");
        ArrayList output = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try 
        {
            statement = this.getConnection().getStatement( 1 );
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
                    switch( ++columnCount )
                    {
                        case 1: //journal_id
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
                
                EntityDO entityDO = new EntityDO( summary.getEntity(), null );
                
                if ( input.getEntities() == null ||
                	 input.getEntities().size() == 0 ||
                	 !input.getEntities().contains( entityDO ) )
                	summary.setEntityDisabled(true);
                else if ( user.getDisabledEntities() != null &&
                		  user.getDisabledEntities().size() > 0  &&
                		  user.getDisabledEntities().contains( entityDO ) )
                	summary.setEntityDisabled(true);
                
                JournalDO journalDO = new JournalDO();
                journalDO.setJournalId( summary.getJournalId() );
                journalDO.setAttachmentFileNo( new BigDecimal( 1 ) );
                JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
                journalDO = newDAO.getJournalAttachmentData(journalDO);
                
                summary.setAttachmentExists( journalDO.getAttachmentContentType() != null &&
                							 !journalDO.getAttachmentContentType().isEmpty() );
                
                output.add( summary );
            }//end-while
        }//end-try
        catch ( FDRParsingException fpe )
        {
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
            super.release( statement, resultSet ); 
        }//end-try-catch-finally
        logger.debug("getJournalSummary <exit>");
        return output;    
    }//end-method


}//end-class
