/*
 * Gathers the reference data that the manual journal screens need and puts it into request
 * attributes, using the constants declared here as attribute keys. Lookups that are slow to build,
 * such as journal meta-data, journal types and source systems, are loaded once and cached in the
 * HTTP session, then copied into the request on every call. User entities and the account pick
 * list are fetched again on every call. getListLOVs, getHeaderLOVs and getDetailLOVs all go
 * through getMetaData, and the header screen gets a filtered copy that leaves the cached list
 * intact. Every loader needs a logged-in user in the session and reports any failure as a
 * SubLedgerException. The balance indicator and authoriser check are standalone helpers over a
 * JournalForm and the session user.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalLineForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalMetaDO;
import uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model.JournalTypeManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Has no instance state; apart from the logger every field is a constant, so actions call the
 * static methods directly and share data only through the request and session.
 */
public class JournalHelper {

    /** Our debugging statement **/
    private static FdrLogger logger =
    (FdrLogger) FdrLogger.getInstance(JournalHelper.class );
    
    //Basic constants relating to Maintenance
    public static final String GENERIC_ENTITY_SET = "Generic Days Set";
    public static final String MADJ_ERROR_PREFIX = "MADJ-";
    
    //Journal Type constants
    public static final String JOURNAL_SOURCE_TYPE = "Client Static";
    /**
     * Journal type codes for the four manual adjustment kinds. Each is at most eight characters,
     * within the 20 allowed by MAX_LENGTH_HEADER_JOURNAL_TYPE.
     */
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_CURRENT_DATE = "MADJPERC";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_FORWARD_DATE = "MADJPERM";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_BACK_VALUED = "MADJPERB";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_REVERSE_DATE = "MADJREV";

    // Journal Header Status Codes
    public static final String JOURNAL_IN_PROGRESS = "M";
    /**
     * Single-character journal header status codes, compared as strings.
     */
    public static final String JOURNAL_UNPOSTED = "U";
    public static final String JOURNAL_AWAITING_AUTHORISATION = "R";
    public static final String JOURNAL_AUTHORISED = "P";
    public static final String JOURNAL_FAILED = "F";
    public static final String JOURNAL_ERRORED = "E";
    public static final String JOURNAL_POSTED = "P";   
    
    // Data location flags
    public static final int DATA_IN_SESSION = 0;
    /**
     * Says whether working data is held in the session (0) or has been stored in the database (1).
     */
    public static final int DATA_IN_DATABASE = 1;
    
    // Get LOV data types for Source System
    public static final String LOV_FDR_CODE = "F";
    /**
     * One-letter selectors that choose which value of a source system entry a lookup returns: the
     * FDR code, the FDR description or the source code.
     */
    public static final String LOV_FDR_DESCRIPTION = "D";
    public static final String LOV_SOURCE_CODE = "S";

	// Maintinence Constants
	public static final int DO_NOTHING = 0;
	/**
	 * Per-row maintenance actions, from 0 (leave as is) to 3 (delete).
	 */
	public static final int DO_INSERT = 1;
	public static final int DO_UPDATE = 2;
	public static final int DO_DELETE = 3;
    
	//String constants for Journal Header attributes 
    public static final String JOURNAL_ID = "JournalId" ;
    public static final String JOURNAL_TYPE = "JournalType" ;
    public static final String EFFECTIVE_DATE = "EffectiveDate" ;
    public static final String SOURCE_SYSTEM = "SourceSystem" ;
    public static final String JOURNAL_SOURCE = "StaticSource" ;
    public static final String ENTITY = "Entity" ;
    public static final String DESCRIPTION = "Description" ;
    public static final String UPDATED_BY = "UpdatedBy" ;
    public static final String UPDATED_ON = "UpdatedOn" ;
    public static final String CREATED_BY = "CreatedBy" ;
    public static final String CREATED_ON = "CreatedOn" ;
    public static final String VALIDATED_BY = "ValidatedBy" ;
    public static final String VALIDATED_ON = "ValidatedOn" ;
    public static final String POSTED_BY = "PostedBy" ;
    public static final String POSTED_ON = "PostedOn" ;
    public static final String AUTHORISED_ON = "AuthorisedOn" ;
    public static final String AUTHORISED_BY = "AuthorisedBy" ;
    public static final String SEGMENT_1_NAME = "SEGMENT_1" ;
    public static final String SEGMENT_2_NAME = "SEGMENT_2" ;
    public static final String SEGMENT_3_NAME = "SEGMENT_3" ;
    public static final String SEGMENT_4_NAME = "SEGMENT_4" ;
    public static final String SEGMENT_5_NAME = "SEGMENT_5" ;
    public static final String SEGMENT_6_NAME = "SEGMENT_6" ;
    public static final String SEGMENT_7_NAME = "SEGMENT_7" ;
    public static final String SEGMENT_8_NAME = "SEGMENT_8" ;
    public static final String SEGMENT_9_NAME = "SEGMENT_9" ;
    public static final String SEGMENT_10_NAME = "SEGMENT_10" ;
    public static final String ATTRIBUTE_1_NAME = "ATTRIBUTE_1" ;
    public static final String ATTRIBUTE_2_NAME = "ATTRIBUTE_2" ;
    public static final String ATTRIBUTE_3_NAME = "ATTRIBUTE_3" ;
    public static final String ATTRIBUTE_4_NAME = "ATTRIBUTE_4" ;
    public static final String ATTRIBUTE_5_NAME = "ATTRIBUTE_5" ;
    public static final String REFERENCE_1_NAME = "REFERENCE_1" ;
    public static final String REFERENCE_2_NAME = "REFERENCE_2" ;
    public static final String REFERENCE_3_NAME = "REFERENCE_3" ;
    public static final String REFERENCE_4_NAME = "REFERENCE_4" ;
    public static final String REFERENCE_5_NAME = "REFERENCE_5" ;
    public static final String REFERENCE_6_NAME = "REFERENCE_6" ;
    public static final String REFERENCE_7_NAME = "REFERENCE_7" ;
    public static final String REFERENCE_8_NAME = "REFERENCE_8" ;
    public static final String REFERENCE_9_NAME = "REFERENCE_9" ;
    public static final String REFERENCE_10_NAME = "REFERENCE_10" ;

    // Maintanence Session Attributes
    public static final String JOURNAL_SESSION_OBJECT = "session.journal";
    /**
     * Session and request attribute keys. JOURNAL_META_DATA is the session key under which
     * getMetaData caches the journal meta-data list for the rest of the session.
     */
    public static final String JOURNAL_SEARCH_FORM = "journal.search";
    public static final String JOURNAL_HEADER_FORM = "journal.header";
    public static final String JOURNAL_DETAIL_FORM = "journal.detail";
    public static final String JOURNAL_LOV_FORM = "journal.lov";
    public static final String JOURNAL_META_DATA = "journal.meta.data";
    public static final String NEXT_ACTION = "NextAction";

    //Extra fields for Maintanence Forms
    public static final String JOURNAL_LIST_META_DATA = "journal.list.meta.data";
    public static final String JOURNAL_LIST_ENTITIES = "journal.list.entities";
    public static final String JOURNAL_LIST_SOURCE_SYSTEM = "journal.list.source.system";
    public static final String JOURNAL_LIST_JOURNAL_SOURCES = "journal.list.journal.sources";
    public static final String JOURNAL_LIST_JOURNAL_TYPES = "journal.list.journal.types";
    public static final String JOURNAL_LIST_JOURNAL_TYPES_MANUALS = "journal.list.journal.types.manuals";
    public static final String JOURNAL_LIST_CURRENCIES = "journal.list.currencies";
    public static final String JOURNAL_LIST_ACCOUNTS = "journal.list.accounts";
    public static final String JOURNAL_LIST_ERRORS = "journal.list.errors";
    public static final String JOURNAL_LIST_FORM = "journal.list.form"; 

    // Lengths of data store for Maintain Journal
    public static final int MAX_LENGTH_HEADER_DESCRIPTION = 100;
    public static final int MAX_LENGTH_HEADER_JOURNAL_TYPE = 20;
    public static final int MAX_LENGTH_HEADER_EFFECTIVE_DATE = 11;
    public static final int MAX_LENGTH_HEADER_VALUE_DATE = 11;
    public static final int MAX_LENGTH_HEADER_ENTITY = 20;
    public static final int MAX_LENGTH_HEADER_SOURCE_SYSTEM = 20;
    public static final int MAX_LENGTH_HEADER_CODING_CONVENTION = 20;
    public static final int MAX_LENGTH_HEADER_CREATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_UPDATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_VALIDATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_POSTED_BY = 10;
    public static final int MAX_LENGTH_HEADER_AUTHORISED_BY = 10; 
    
    public static final int MAX_LENGTH_LINE_DESCRIPTION = 100;
    public static final int MAX_LENGTH_LINE_VALUE_DATE = 11;
    public static final int MAX_LENGTH_LINE_AMOUNT = 38;
    public static final int MAX_LENGTH_LINE_SEGMENTS = 20;
    public static final int MAX_LENGTH_LINE_ATTRIBUTES = 20;
    public static final int MAX_LENGTH_LINE_REFERENCES = 20;

    public static final int MAX_LENGTH_LINE_CURRENCY = 3;
	public static final int MAX_LENGTH_LINE_ACCOUNT = 20;
	public static final int MAX_LENGTH_LINE_NUMBER = 4;
	
	public static final int MAX_LENGTH_RATE = 18;

	/**
	 * Utility method to calculate the transaction, base and local balance indicator
	 * <br>
	 * Method returns the balance indicator as follows:
	 * <ul>	
	 * <li><b>-1</b> If the Trans total is ZERO and the Base and Local totals are not positive
	 * <li><b>1</b> Otherwise
	 * </ul>
	 */
	public static int setBalanceIndicator(JournalForm inputForm){
		// Starts at 1, which is the result whenever the outer test fails. The trans total is
		// compared by value with compareTo, so a total of 0.00 is treated as zero, while a null
		// trans total gives 1.
		int returnVal=1;
		
		// Enters the block only when trans is zero and base and local are both zero or negative.
		// Example: trans 0.00, base 100, local 100 fails the base test and keeps 1. If trans is
		// zero but the base or local total is null, compareTo on that null throws a
		// NullPointerException.
		if((inputForm.getTotalTransValue() != null
				&& inputForm.getTotalTransValue().compareTo(BigDecimal.ZERO) == 0)
				&& (inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO)) <= 0
				&& (inputForm.getTotalLocalValue().compareTo(BigDecimal.ZERO)) <= 0 )
		{
			// Inside this block trans equals zero and base and local are at most zero. Example:
			// totals 0, -5, -5 with 3 lines fail the zero-lines test, then meet the second test
			// because all three totals are at most zero, giving -1. With 0 lines the first test
			// gives -1 directly.
			if(inputForm.getTotalLines()==0)
				returnVal=-1;
			else if((inputForm.getTotalTransValue().compareTo(BigDecimal.ZERO)) <= 0
					&& (inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO)) <= 0
					&& (inputForm.getTotalLocalValue().compareTo(BigDecimal.ZERO)) <= 0
					|| (inputForm.getTotalLines()<=1))
				returnVal=-1;
			else if(BigDecimal.ZERO.equals(inputForm.getTotalTransValue())
					&& (inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO)) > 0
					&& (inputForm.getTotalLocalValue().compareTo(BigDecimal.ZERO)) > 0
					&& (inputForm.getTotalLines()>1))	
				returnVal=0;
			else
				returnVal=-1;
		}	
		
		return returnVal;	
	}

    /**
     * Check if the logged in user is an Authorisor 
     * 
     * @param request the current request
     * @return true if the user is allowed the MADJ authorisation task
     */
    public static boolean isUserAuthorisor( HttpServletRequest request )
    {
        
        // Starts false, so any failure below, such as no user in the session or a null task list,
        // leaves the user treated as not an authoriser.
        boolean isAuthorisor = false;
        
        try
        {
            // get the logged in user
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
            
            // get the list of allowed tasks for the user
            List tasks = user.getAllowedTaskList();
            
            // if the list contains the task for MADJ AUTHORISATION then return
            // the user as Authorisor
            TaskDO task;
            // Scans the user's allowed tasks in order and stops at the first whose id is the MADJ
            // authorisation view task. Further entries, including duplicates, are not examined.
            for ( Iterator iterator = tasks.iterator(); iterator.hasNext(); )
            {
                task = (TaskDO)iterator.next();
                if ( task.getTaskId().equals( "task.madj.authorisation.view" ) )
                {
                    
                    isAuthorisor = true;
                    break;
                    
                } // if
                
            } // for

        } // try
        catch ( Exception e )
        {
            
            // The exception is only logged, never rethrown, so a null task id or a missing user
            // makes the method return false instead of failing the request.
            logger.error( "Unexpected exception in isUserAuthorisor", e );
            
        } // catch
        
        return ( isAuthorisor );
        
    } // isUserAuthorisor
    
    /**
     * Checks the session and returns all static data that is required
     * by the main form 
     */
    public static void getListLOVs( HttpServletRequest request )
    throws SubLedgerException 
    {
        logger.debug( "getListLOVs <entry>" );

        JournalManager manager = null;
    	JournalTypeManager journalTypeManager = null;
    	SourceSystemManager sourceSystemManager = null;
    	UserManager userMgr = null;
        
        try
        {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
            // getSession(false) does not create a session. If none exists, the session lookups
            // below raise a NullPointerException, which the generic catch wraps in a
            // SubLedgerException.
            HttpSession session = request.getSession( false );
            manager = new JournalManager( user );
           
            // put the meta-data into the request
            List meta = getMetaData( request );
            request.setAttribute( JOURNAL_LIST_META_DATA, meta );
            
            // get the journal types and add them to the session
            List journalTypes = null;
            // Journal types are loaded once per session and reused from the session afterwards.
            // Changes to journal types made later in the session show up only once this attribute
            // is removed or a new session starts.
            if ( session.getAttribute( JOURNAL_LIST_JOURNAL_TYPES ) == null )
            {
                journalTypeManager = new JournalTypeManager ( user );
                journalTypes = journalTypeManager.getJournalTypesList();
                session.setAttribute( JOURNAL_LIST_JOURNAL_TYPES, journalTypes );
            }
            else
            {
                journalTypes = (List)session.getAttribute( JOURNAL_LIST_JOURNAL_TYPES );
            }
            request.setAttribute( JOURNAL_LIST_JOURNAL_TYPES, journalTypes );

            // get the user entities and add them to the request
            userMgr = new UserManager( user );
            // Entities are reloaded onto the user object on every call, unlike the session-cached
            // lists, so changes to the user's entities appear on the next page load.
            userMgr.reloadEntities( user );
            request.setAttribute( JOURNAL_LIST_ENTITIES, user.getEntities() );

            // get the Source Systems that have been set up for manual journals
            List sourceSystems = null;
            // Source systems set up for manual journals use the same load-once-per-session cache
            // as journal types.
            if ( session.getAttribute( JOURNAL_LIST_SOURCE_SYSTEM ) == null )
            {
                sourceSystemManager = new SourceSystemManager( user );
                sourceSystems = sourceSystemManager.getMadjLookup();
                session.setAttribute( JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems );
            }
            else
            {
                sourceSystems = (List)session.getAttribute( JOURNAL_LIST_SOURCE_SYSTEM );
            }
            request.setAttribute( JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems );

        } // try 
        catch ( SDRException sde )
        {
            logger.error( ".getListLOVs() Unable to load static data",
                          sde );
            // SDRException from the static data managers is wrapped so that callers only have to
            // handle SubLedgerException.
            throw new SubLedgerException( "Unable to load static data",
                                      sde );
        } 
        catch ( SubLedgerException mae )
        {
            logger.error( ".getListLOVs()",
                          mae );
            // A SubLedgerException is logged and rethrown unchanged, keeping its message and cause
            // for the caller.
            throw mae;
        } 
        catch ( Exception e )
        {
            logger.error( ".getListLOVs() Unhandled exception "
                          + e.toString(),
                          e );
            throw new SubLedgerException( "Unhandled exception "
                                      + e.toString(),
                                      e );
        }
        finally 
        {
        	// Each manager variable starts as null and is assigned only when its lookup runs, so
        	// on a cache hit or an early failure some are still null when they reach these close
        	// calls.
        	JournalManager.close(manager);
        	JournalTypeManager.close(journalTypeManager);
        	SourceSystemManager.close(sourceSystemManager);
        	UserManager.close(userMgr);
        }
        
        logger.debug( "getListLOVs <exit>" );
        
    } // getListLOVs
    
    /**
     * Checks the session and returns all static data that is required
     * by the Maintain JOurnal Header Form 
     */
    public static void getHeaderLOVs( HttpServletRequest request, 
    		JournalForm inputForm )
    throws SubLedgerException 
    {
        logger.debug( "getHeaderLOVs <entry>" );

        UserManager userMgr = null;
        
        try
        {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
            request.getSession( false );
           
            // put the meta-data into the request -- filter out all Reference_x fields
            List meta = filterReferenceFields( getMetaData( request ) );
            // The header page gets the meta-data without REFERENCE_ columns, while the list and
            // detail pages receive the full list.
            request.setAttribute( JOURNAL_LIST_META_DATA, meta );

            // get the user entities and add them to the request
            userMgr = new UserManager( user );
            // Entities are refreshed on every call, as in getListLOVs, and only the refreshed
            // user.getEntities() is put on the request.
            userMgr.reloadEntities( user );
            request.setAttribute( JOURNAL_LIST_ENTITIES, user.getEntities() );

        } // try 
        catch ( SubLedgerException mae )
        {
            logger.error( ".getHeaderLOVs()",
                          mae );
            throw mae;
        } 
        catch ( Exception e )
        {
            logger.error( ".getHeaderLOVs() Unhandled exception "
                          + e.toString(),
                          e );
            throw new SubLedgerException( "Unhandled exception "
                                      + e.toString(),
                                      e );
        }
        finally 
        {
        	UserManager.close(userMgr);
        }
        
        logger.debug( "getHeaderLOVs <exit>" );
        
    } // getHeaderLOVs
    
    /**
     * Checks the session and returns all static data that is required
     * by the Maintain Journal Detail Form 
     */
    public static void getDetailLOVs( HttpServletRequest request, 
    		JournalLineForm incomingForm )
    throws SubLedgerException 
    {
        logger.debug( "getDetailLOVs <entry>" );

        try
        {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
            request.getSession( false );
           
            // put the meta-data into the request -- no filtering
            List meta = getMetaData( request );
            request.setAttribute( JOURNAL_LIST_META_DATA, meta );
            
            // put the accounts list into the request
            List accounts = new AccountDAO().getCustomAccountsPickList(user);
            // The account pick list is fetched from the database on every call and is not cached
            // in the session.
            request.setAttribute( JOURNAL_LIST_ACCOUNTS, accounts );

	        // get description for prepopulate account
	        Iterator iterator = accounts.iterator();
	        AccountDO accDO = null;
	        // Sets the form's account description from the account whose code equals the form's
	        // account. There is no break, so with duplicate codes the last match wins. If the
	        // form's account is null or no code matches, the description is left as it was. A null
	        // account code in the list raises an exception, which is wrapped below.
	        while (iterator.hasNext())
	        {
	        	accDO = (AccountDO)iterator.next();
	            if (accDO.getAccountCode().equals(incomingForm.getAccount()))
	            {
	            	incomingForm.setAccountDesc(accDO.getName());
	            }
	        }
	        
        } // try 
        catch ( SubLedgerException mae )
        {
            logger.error( ".getDetailLOVs()",
                          mae );
            throw mae;
        } 
        catch ( Exception e )
        {
            logger.error( ".getDetailLOVs() Unhandled exception "
                          + e.toString(),
                          e );
            throw new SubLedgerException( "Unhandled exception "
                                      + e.toString(),
                                      e );
        }
        
        logger.debug( "getDetailLOVs <exit>" );
        
    } // getDetailLOVs
    
    /**
     * Returns a list of the metadata of the journal table. If required loads and puts the 
     * meta-data for the journal into the session
     */
    public static List getMetaData( HttpServletRequest request )
    throws SubLedgerException {
        List metaData = null;
        JournalManager journalManager = null;
        
        try {
        	
            // getSession() creates a session if none exists, unlike the getSession(false) calls in
            // the LOV methods. A missing user is therefore found by getUserDetailsFromSession
            // rather than by a null session.
            HttpSession session = request.getSession();
            metaData = (List)session.getAttribute( JOURNAL_META_DATA );
            // The meta-data is built only on the first call in a session. Later calls return the
            // same cached List object, so callers must not modify it.
            if ( metaData == null ) {
                
                FDRUser user = ApplicationUtils.getUserDetailsFromSession( request ); 
                journalManager = new JournalManager( user );
                metaData = journalManager.getMetaData();
                session.setAttribute( JOURNAL_META_DATA, metaData );
            }
       
        } catch ( Exception e ) {
            
            logger.error( "Unexpected Error in getMetaData",
                          e );
            // Every exception, a SubLedgerException included, is wrapped in a new
            // SubLedgerException, so the original is reachable only as the cause.
            throw new SubLedgerException( e );
            
        }
        finally 
        {
        	JournalManager.close(journalManager);
        }
        
        
        return ( metaData );
        
    }

    /**
     * Removes all columns that start with "REFERENCE_". Used by the 
     * Journal Header form. 
     */
	private static List filterReferenceFields( List metaData ) {
		
		// Builds a new list rather than removing from the argument, because the argument is the
		// session-cached meta-data that other pages still need in full.
		List retMetaData = new ArrayList();
		JournalMetaDO metaDO = null;
		
		for ( Iterator iterator = metaData.iterator(); iterator.hasNext(); ) {
		
			metaDO = (JournalMetaDO)iterator.next();
			// The prefix match is case-sensitive and keeps the original order. For example,
			// REFERENCE_3 is dropped while SEGMENT_1 and ATTRIBUTE_2 are kept. A null column name
			// throws a NullPointerException, which the calling getHeaderLOVs wraps.
			if ( ! metaDO.getColumnName().startsWith( "REFERENCE_" ) ) {
			
				retMetaData.add( metaDO );
				
			} // if
			
		} // for
		
		return( retMetaData );
		
	} // filterReferenceFields
    
} // JournalHelper
