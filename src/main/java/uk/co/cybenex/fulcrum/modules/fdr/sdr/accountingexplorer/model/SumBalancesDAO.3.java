package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class SumBalancesDAO extends GenericDAO implements Globals
{
	/** Standard Class Logger. */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance( SumBalancesDAO.class );
	
	/**
	 * Find unused segments that are available.
	 * @return populated SumBalancesDO
	 */
	public SumBalancesDO getUnusedSegments()
	{
		logger.debug( "getUnusedSegments <entry>" );
		
		String statementSQL = "";
		
		if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.ORACLE )
		{
			// Each union branch counts the definitions whose segment is 'NOT USED' and puts that
			// count in its own column, leaving the other segment columns NULL. The last branch
			// counts every definition. Summing the columns collapses everything into one row, and
			// max(counter) gives the total number of definitions, because no filtered count can
			// exceed it. For example, with 5 definitions of which 5 mark segment 3 as 'NOT USED',
			// FAK_SEG3 = 5 and COUNTER = 5.
			statementSQL = "select sum(s1) FAK_SEG1 " +
					",sum(s2) FAK_SEG2 " +
					",sum(s3) FAK_SEG3 " +
					",sum(s4) FAK_SEG4 " +
					",sum(s5) FAK_SEG5 " +
					",sum(s6) FAK_SEG6 " +
					",sum(s7) FAK_SEG7 " +
					",sum(s8) FAK_SEG8 " +
					",sum(s9) FAK_SEG9 " +
					",sum(s10) FAK_SEG10 " +
					",max(counter) COUNTER " +
					"from (select count(FD_SEGMENT_1_NAME) s1, " +
					"NULL s2, " +
					"NULL s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) counter from SLR_FAK_DEFINITIONS where FD_SEGMENT_1_NAME = 'NOT USED' " +
					"union " +
					"select NULL, count(FD_SEGMENT_2_NAME) s2, " +
					"NULL s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_2_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_3_NAME) s3, " +
					"NULL s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_3_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_4_NAME) s4, " +
					"NULL s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_4_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_5_NAME) s5, " +
					"NULL s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_5_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_6_NAME) s6, " +
					"NULL s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_6_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_7_NAME) s7, " +
					"NULL s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_7_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_8_NAME) s8, " +
					"NULL s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_8_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"count(FD_SEGMENT_9_NAME) s9, " +
					"NULL s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_9_NAME = 'NOT USED' " +
					"union  " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL," +
					"count(FD_SEGMENT_7_NAME) s10, " +
					"count(1) from SLR_FAK_DEFINITIONS where FD_SEGMENT_10_NAME = 'NOT USED' " +
					"union " +
					"select NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL," +
					"NULL," +
					"count(1) from SLR_FAK_DEFINITIONS " +
					") ";
		}
		else if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.TERADATA )
		{
			statementSQL = prepareSQL( SumBalancesSQLUtilsTeradata.SELECT_FAK_DEFINITIONS_UNUSED_SEGMENTS );
		}
		
		logger.debug( "getUnusedSegments about to execute statement: [" + statementSQL + "]" );
		// The aggregate query yields a single row, so the loop below runs once.
		List<Row> rows = findObjects( statementSQL );
		logger.debug( "getUnusedSegments statement executed OK" );
	
		// Flags on this object are only ever cleared below, never set. A segment that passes both
		// checks keeps whatever value SumBalancesDO starts with.
		SumBalancesDO sumBalancesDO = new SumBalancesDO( );
		
		for( Row row:rows )
		{
			
			// A segment is switched off when every definition marks it 'NOT USED' (its count
			// equals COUNTER), or when the matching message property is "N", in any case. Either
			// condition alone is enough.
			if( getLongValue((BigDecimal)row.get("FAK_SEG1")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment1")) )
			{
				
				sumBalancesDO.setUseFakSegment1(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG2")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment2")) )
			{
				
				sumBalancesDO.setUseFakSegment2(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG3")) == getLongValue((BigDecimal)row.get("COUNTER"))  ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment3")) )
			{
			
				sumBalancesDO.setUseFakSegment3(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG4")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment4")) )
			{
			
				sumBalancesDO.setUseFakSegment4(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG5")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment5")) )
			{
				
				sumBalancesDO.setUseFakSegment5(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG6")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment6")) )
			{
				
				sumBalancesDO.setUseFakSegment6(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG7")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment7")) )
			{
				
				sumBalancesDO.setUseFakSegment7(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG8")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment8")) )
			{
				
				sumBalancesDO.setUseFakSegment8(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG9")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9")) )
			{
				
				sumBalancesDO.setUseFakSegment9(false);
			}
			if( getLongValue((BigDecimal)row.get("FAK_SEG10")) == getLongValue((BigDecimal)row.get("COUNTER")) ||
					"N".equalsIgnoreCase( MessageResourcesHelper.getMessage("sum.balances.use.fak.segment9")) )
			{
				
				sumBalancesDO.setUseFakSegment10(false);
			}	
		}
		
		return sumBalancesDO;
	}
	
	
	/**
	 * Find all available entities.
	 * @param user user whose id is passed to the query
	 * @return list of SlrEntitiesDO
	 */
	private List<SlrEntitiesDO> getSlrEntities( FDRUser user )
	{
		logger.debug( "getSlrEntities <entry>" );
		
		String statementSQL = "";
		
		List<Object> parameters = new LinkedList<Object>( );
		// The user id is bound as a BigDecimal query parameter. A null user fails here, before any
		// SQL runs.
		parameters.add( new BigDecimal( user.getUserId( ) ) );
		
		if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.ORACLE )
		{
			statementSQL = SumBalancesSQLUtilsOracle.SELECT_SLR_ENTITIES;
				
		}
		else if( DatabaseDialectUtil.getDialect( ) == DatabaseDialect.TERADATA )
		{
			statementSQL = prepareSQL( SumBalancesSQLUtilsTeradata.SELECT_SLR_ENTITIES );			
		}
		
		logger.debug( "getSlrEntities about to execute statement: [" + statementSQL + "]" );
		List<Row> rows = findObjects( statementSQL, parameters.toArray( ) );
		logger.debug( "getSlrEntities statement executed OK" );
		
		List<SlrEntitiesDO> slrEntitesList = new LinkedList<SlrEntitiesDO>( );
		
		for ( Row slRow : rows )
		{
			// Null rows are skipped rather than producing empty entries.
			if( slRow != null)
			{
				SlrEntitiesDO slrEntitiesDO = new SlrEntitiesDO( );
				slrEntitiesDO.setEntity( (String)slRow.get("ENT_ENTITY") );
				slrEntitiesDO.setEntityShortCode( (String)slRow.get("ENT_ENTITY_SHORT_CODE") );
				slrEntitesList.add( slrEntitiesDO );
			}
		}	
		logger.debug("getSlrEntities <exit>");
		return slrEntitesList;	
	}
	
	
	/**
	 * Take the rows returned from the query and construct 
	 * our collection of DO objects.
	 * 
	 * @param rows List of Row objects to process
	 * @param sbdo SumBalancesDO for attributes
	 * @return List of SumBalancesDO's
	 */
	private List<SumBalancesDO> processJournalRows( List<Row> rows, SumBalancesDO sbdo )
	{
		logger.debug( "processJournalRows <entry>" );
		
		List<SumBalancesDO> sumList = new LinkedList<SumBalancesDO>( );
		SumBalancesDO sumBalancesDO = null;
		
		for( Row row:rows )
		{
			sumBalancesDO = processJournalRow( row );
			// The report date and display settings are the same for every row. They come from the
			// request-level object, not from the query.
			sumBalancesDO.setStringReportDate( sbdo.getStringReportDate( ) );
			// The same date string is parsed again for each row, so every DO gets its own Date
			// built from it.
			sumBalancesDO.setReportDate( getDateFromString( sbdo.getStringReportDate( ) ) );
			sumBalancesDO.setJournalTransactionCurrDisplay( sbdo.getJournalTransactionCurrDisplay( ) );
			sumBalancesDO.setJournalBaseCurrDisplay( sbdo.getJournalBaseCurrDisplay( ) );
			sumBalancesDO.setJournalLocalCurrDisplay( sbdo.getJournalLocalCurrDisplay( ) );
			sumBalancesDO.setFakSegment1Display( sbdo.getFakSegment1Display( ) );
			sumBalancesDO.setFakSegment2Display( sbdo.getFakSegment2Display( ) );
			sumBalancesDO.setFakSegment3Display( sbdo.getFakSegment3Display( ) );
			sumBalancesDO.setFakSegment4Display( sbdo.getFakSegment4Display( ) );
			sumBalancesDO.setFakSegment5Display( sbdo.getFakSegment5Display( ) );
			sumBalancesDO.setFakSegment6Display( sbdo.getFakSegment6Display( ) );
			sumBalancesDO.setFakSegment7Display( sbdo.getFakSegment7Display( ) );
			sumBalancesDO.setFakSegment8Display( sbdo.getFakSegment8Display( ) );
			sumBalancesDO.setFakSegment9Display( sbdo.getFakSegment9Display( ) );
			sumBalancesDO.setFakSegment10Display( sbdo.getFakSegment10Display( ) );
			sumBalancesDO.setSourceAction( sbdo.getSourceAction( ) );
			
			sumList.add( sumBalancesDO );
		}
		
		logger.debug( "processJournalRows <exit>" );
		return sumList;
	}
	
	
	/**
	 * Take the rows returned from the query and construct 
	 * our collection of DO objects.
	 *
	 * @param rows List of Row objects to process
	 * @return List of SumBalancesDO's
	 */
	private List<SumBalancesDO> processJournalRowsForAudit( List<Row> rows )
	{
		logger.debug( "processJournalRowsForAudit <entry>" );
		
		List<SumBalancesDO> sumList = new LinkedList<SumBalancesDO>( );
		SumBalancesDO sumBalancesDO = null;
		
		for( Row row : rows )
		{
			sumBalancesDO = processJournalRowForAudit( row );
			sumList.add( sumBalancesDO );
		}
		
		logger.debug( "processJournalRowsForAudit <exit>" );
		return sumList;
	}
	
	
	/*********************************************************************************************
	 * Process the row into a SumBalancesDO
	 * @param r Row returned from the query
	 * @return populated SumBalancesDO
	 *********************************************************************************************/
	private SumBalancesDO processJournalRow( Row r )
	{
		logger.debug( "processJournalRow <entry>" );
		
		SumBalancesDO sumBalancesDO = new SumBalancesDO( );
		
		if( r != null )
		{
			sumBalancesDO.setLegalEntity( (String)r.get("JL_ENTITY") );
			sumBalancesDO.setFakSegment1( (String)r.get("JL_SEGMENT_1") );
			sumBalancesDO.setFakSegment2( (String)r.get("JL_SEGMENT_2") );
			sumBalancesDO.setFakSegment3( (String)r.get("JL_SEGMENT_3") );
			sumBalancesDO.setFakSegment4( (String)r.get("JL_SEGMENT_4") );
			sumBalancesDO.setFakSegment5( (String)r.get("JL_SEGMENT_5") );
			sumBalancesDO.setFakSegment6( (String)r.get("JL_SEGMENT_6") );
			sumBalancesDO.setFakSegment7( (String)r.get("JL_SEGMENT_7") );
			sumBalancesDO.setFakSegment8( (String)r.get("JL_SEGMENT_8") );
			sumBalancesDO.setFakSegment9( (String)r.get("JL_SEGMENT_9") );
			sumBalancesDO.setFakSegment10( (String)r.get("JL_SEGMENT_10") );
			sumBalancesDO.setAccount( (String)r.get("JL_ACCOUNT") );
			sumBalancesDO.setBalanceDate( (Date)r.get("JL_VALUE_DATE") );
			sumBalancesDO.setJournalBaseCurr( (String)r.get("JL_BASE_CCY") );
			// Amounts are read as strings, while rates below are read as BigDecimal and converted
			// to double.
			sumBalancesDO.setJournalBaseAmount( (String)r.get("JL_BASE_AMOUNT") );
			
			// The rate is set only when the column has a value, so a missing rate leaves the DO's
			// own default in place.
			if( null != r.get("JL_BASE_RATE") )
			{
				sumBalancesDO.setJournalBaseRate(getDoubleValue((BigDecimal)r.get("JL_BASE_RATE")));
			}
			
			sumBalancesDO.setJournalTransactionCurr( (String)r.get("JL_TRAN_CCY") );
			sumBalancesDO.setJournalTransactionAmount( (String)r.get("JL_TRAN_AMOUNT") );
			sumBalancesDO.setJournalLocalCurr( (String)r.get("JL_LOCAL_CCY") );
			sumBalancesDO.setJournalLocalAmount( (String)r.get("JL_LOCAL_AMOUNT") );
					
			if( null != r.get("JL_LOCAL_RATE") )
			{
				sumBalancesDO.setJournalLocalRate( getDoubleValue((BigDecimal)r.get("JL_LOCAL_RATE")) );
			}
			
			sumBalancesDO.setJournalDescription( (String)r.get("JL_DESCRIPTION") );
			sumBalancesDO.setEffectiveDate( (Date)r.get("JL_EFFECTIVE_DATE"));
			// Header id and line number are converted from the database's BigDecimal to long.
			sumBalancesDO.setJournalHeaderId( getLongValue((BigDecimal)r.get("JL_JRNL_HDR_ID")) );
			sumBalancesDO.setJournalLineNumber( getLongValue((BigDecimal)r.get("JL_JRNL_LINE_NUMBER")) );
						
			sumBalancesDO.setJournalReference1( (String)r.get("JL_REFERENCE_1") );
			sumBalancesDO.setJournalReference2( (String)r.get("JL_REFERENCE_2") );
			sumBalancesDO.setJournalReference3( (String)r.get("JL_REFERENCE_3") );
			sumBalancesDO.setJournalReference4( (String)r.get("JL_REFERENCE_4") );
			sumBalancesDO.setJournalReference5( (String)r.get("JL_REFERENCE_5") );
			sumBalancesDO.setJournalReference6( (String)r.get("JL_REFERENCE_6") );
			sumBalancesDO.setJournalReference7( (String)r.get("JL_REFERENCE_7") );
			sumBalancesDO.setJournalReference8( (String)r.get("JL_REFERENCE_8") );
			sumBalancesDO.setJournalReference9( (String)r.get("JL_REFERENCE_9") );
			sumBalancesDO.setJournalReference10( (String)r.get("JL_REFERENCE_10") );	
			
			sumBalancesDO.setJournalSourceId( (String)r.get("JL_SOURCE_JRNL_ID") ); 
			sumBalancesDO.setJournalStatus( (String)r.get("JL_JRNL_STATUS") );
			// Any attachment count above zero marks the journal as having attachments. The count
			// is compared directly, so every row must carry a JRNL_ATTACHMENT_COUNT value.
			sumBalancesDO.setJournalAttachmentExists( ((BigDecimal)r.get("JRNL_ATTACHMENT_COUNT")).compareTo( BigDecimal.ZERO ) > 0 );
		}	
		
		return sumBalancesDO;
	}

}
