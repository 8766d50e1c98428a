/*
 * Reads the data for a P&L summary screen and its filter lists, choosing SQL by the database
 * dialect. Oracle statements are run as built, while every Teradata statement first goes through
 * prepareSQL, and some Teradata queries need a year-boundary date that is looked up beforehand.
 * The main method fills one GaugesDO in a fixed order: P&L gauge values, then trade volumes and a
 * twenty-day series unless an account filter is set, then the base currency, then date labels for
 * non-LTD types. The other methods feed the filter lists, and the book list depends on
 * getSegmentNumber to find which segment holds the book.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
* This class implements the Data Access Object layer for PL Summary screen
*
*/
public class PLSummaryDAO extends GenericDAO implements Globals
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PLSummaryDAO.class);
	
	/**
	 * Converts a database numeric to Double while keeping null as null, so a missing column leaves
	 * the gauge value unset instead of turning it into 0.0.
	 */
	private Double getDoubleValue(BigDecimal value)
	{
		if (value != null) {
			return Double.valueOf(value.doubleValue());
		}
		return null;
	}

	
	/**
	 * It retrieves information related to the P&L Gauges and Trade Volumes gauges
	 * 
	 * @param plSummaryDO the filter
	 * @return GaugesDO an object with the gauge Information
	 * @throws FDRSystemException
	 */
	public GaugesDO getPLSummaryAndTradeVolmueByFilteredCriteria(PLSummaryDO plSummaryDO) throws FDRSystemException {
		// Runs up to six queries, or up to ten on Teradata, against the filter in plSummaryDO and
		// gathers the results in one GaugesDO; the rows variable is reused for each step.
		logger.debug("getPLSummaryAndTradeVolmueByFilteredCriteria <entry>");
	    
		logger.debug("getPLSummaryAndTradeVolmueByFilteredCriteria about to execute query");

		String statementSQL = "";
		List<Row> rows = new LinkedList();

		// On Oracle the gauge query is built in one step; on Teradata the first business date of
		// the current year is read first and passed into the gauge query builder.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PLSummaruSQLUtilsOracle.filteredPLGaugesValueQueryHelper(plSummaryDO);
		}else if(DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA){
			statementSQL = PLSummaruSQLUtilsTeradata.endOfPrevYearQueryHelper(plSummaryDO);
			statementSQL = prepareSQL(statementSQL);

			
			rows = findObjects(statementSQL, null);
			
			Object endOfPrevYear = null;
			if (rows != null && rows.size()>0) {
				Row row = rows.get(0);
				endOfPrevYear = row.get("ENT_CURR_YEAR_FIRST_BUS_DATE");
			}
			// Falls back to the date from ApplicationUtils.getDate(1,1,1970) when no row or a null
			// column comes back, so the gauge query always gets a date; the trade volume step
			// below uses a 2099 fallback instead.
			if (endOfPrevYear==null) {
				endOfPrevYear = ApplicationUtils.getDate(1,1,1970);
			}
			
			statementSQL = PLSummaruSQLUtilsTeradata.filteredPLGaugesValueQueryHelper(plSummaryDO,endOfPrevYear);
			statementSQL = prepareSQL(statementSQL);
		}
		// On Teradata this runs the prepared gauge query built just above, replacing the
		// date-lookup rows.
		rows = findObjects(statementSQL, null);
		
		
		GaugesDO gaugesDO = new GaugesDO();
		if (rows != null && rows.size()>0) {

			// Every row writes the same fields, so if several rows come back the last one wins.
			// Type "LTD" fills the daily, month, year and lifetime values; any other type,
			// including null, fills the current and previous pair.
			for(Row row : rows) { 
			
				if (!"LTD".equals(plSummaryDO.getType())) {
					gaugesDO.setCurrentPLValue(getDoubleValue((BigDecimal)row.get("CURR_EDB_BASE_MOVEMENT")));
					gaugesDO.setPreviousPLValue(getDoubleValue((BigDecimal)row.get("PREV_EDB_BASE_MOVEMENT")));
				}else {
					gaugesDO.setPlDailyValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_DAILY_MOVEMENT")));
					gaugesDO.setPlMonthlyValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_MTD_BALANCE")));
					gaugesDO.setPlYearlyValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_YTD_BALANCE")));	
					gaugesDO.setPlLTDValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_LTD_BALANCE")));	
				}
				
				gaugesDO.setGaugeType(plSummaryDO.getType());
			}			
		}		
		
		
		logger.debug("getPLSummaryAndTradeVolmueByFilteredCriteria about to execute query;");
		
		rows.clear();
		// A non-empty account filter skips both trade volume queries, but an empty list is still
		// set so the caller gets an empty series rather than null.
		if(plSummaryDO.getAccount()!= null && !"".equals(plSummaryDO.getAccount())){
			//for accounts we don't display trade volume information
			//but create an empty list of data 
			gaugesDO.setTwentyDaysGaugeData(new LinkedList<GaugesDO>());
		}else{				
			
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = PLSummaruSQLUtilsOracle.filteredTradeVolumeQueryHelper(plSummaryDO);
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Teradata's trade volume query needs two dates, the end of the previous year and
				// the start of the year, each read from the ENT_CURR_YEAR_FIRST_BUS_DATE column of
				// its own query.
				statementSQL = PLSummaruSQLUtilsTeradata.endOfPrevYearQueryHelper(plSummaryDO);
				statementSQL = prepareSQL(statementSQL);
				
				rows = findObjects(statementSQL, null);
				Object endOfPrevYear = null;
				if (rows != null && rows.size()>0) {
					Row row = rows.get(0);
					endOfPrevYear = row.get("ENT_CURR_YEAR_FIRST_BUS_DATE");					
				}
				if (endOfPrevYear==null) {
					// Defaults to a far-future date when the lookup finds nothing.
					endOfPrevYear = ApplicationUtils.getDate(31,11,2099);
				}
				//get the beginingOfYear
				statementSQL = PLSummaruSQLUtilsTeradata.beginingOfYearQueryHelper(plSummaryDO);
				statementSQL = prepareSQL(statementSQL);
				rows = findObjects(statementSQL, null);
				Object beginingOfYear = null;
				if (rows != null && rows.size()>0) {
					Row row = rows.get(0);
					beginingOfYear = row.get("ENT_CURR_YEAR_FIRST_BUS_DATE");					
				}
				if (beginingOfYear==null) {
					beginingOfYear = ApplicationUtils.getDate(31,11,2099);
				}
				
				statementSQL = PLSummaruSQLUtilsTeradata.filteredTradeVolumeQueryHelper(plSummaryDO,beginingOfYear,endOfPrevYear);
				statementSQL = prepareSQL(statementSQL);
			}

			rows = findObjects(statementSQL, null);
			
			

			// As with the gauges, the last row overwrites earlier ones; "LTD" fills the four
			// period volumes, and other types fill the current and previous volumes.
			if (rows != null && rows.size()>0) {				
				for(Row row : rows) { 
					if (!"LTD".equals(plSummaryDO.getType())) {
						gaugesDO.setCurrentTradeVolmue(getLongValue((BigDecimal)row.get("CURRENT_TRADE_VOLUME")));
						gaugesDO.setPreviousTradeVolmue(getLongValue((BigDecimal)row.get("PREVIOUS_TRADE_VOLUME")));
					}else {
						gaugesDO.setDailyTradeVolmue(getLongValue((BigDecimal)row.get("DAILY_TRADE_VOLUME")));
						gaugesDO.setMtdTradeVolmue(getLongValue((BigDecimal)row.get("MTD_TRADE_VOLUME")));
						gaugesDO.setYtdTradeVolmue(getLongValue((BigDecimal)row.get("YTD_TRADE_VOLUME")));
						gaugesDO.setLtdTradeVolmue(getLongValue((BigDecimal)row.get("LTD_TRADE_VOLUME")));
					}
				}
			}
			 
			rows.clear();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = PLSummaruSQLUtilsOracle.filtered20DaysDataQueryHelper(plSummaryDO);
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = PLSummaruSQLUtilsTeradata.filtered20DaysDataQueryHelper(plSummaryDO);
				statementSQL = prepareSQL(statementSQL);
			}
			
			rows = findObjects(statementSQL, null);
			 
			LinkedList gaugesDOList = new LinkedList();
			
			if (rows != null && rows.size()>0) {				
				// Each row becomes its own GaugesDO carrying that day's volume and date. The bar
				// value column follows the type, so "MTD" reads EDB_BASE_MTD_BALANCE; a type
				// outside DAILY, MTD, YTD and LTD leaves the bar value null.
				for(Row row : rows) { 
					GaugesDO gDO = new GaugesDO();
					gDO.setDailyTradeVolmue(getLongValue((BigDecimal)row.get("TRADE_VOLUME")));	
					gDO.setRequestedDate((Date)row.get("REQUESTED_DATE"));
					if ("DAILY".equals(plSummaryDO.getType())) {
						gDO.setPlBarChartValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_DAILY_MOVEMENT")));	
					}else if ("MTD".equals(plSummaryDO.getType())) {
						gDO.setPlBarChartValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_MTD_BALANCE")));
					}else if ("YTD".equals(plSummaryDO.getType())) {
						gDO.setPlBarChartValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_YTD_BALANCE")));
					}else if ("LTD".equals(plSummaryDO.getType())) {
						gDO.setPlBarChartValue(getDoubleValue((BigDecimal)row.get("EDB_BASE_LTD_BALANCE")));
					}
					gaugesDOList.add(gDO);
				}			
			}
			// Set even when no rows came back, giving an empty list.
			gaugesDO.setTwentyDaysGaugeData(gaugesDOList);
		}
		rows.clear();
		// The base currency query runs whether or not an account filter is set.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PLSummaruSQLUtilsOracle.baseCurrencyQueryHelper(plSummaryDO);
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.baseCurrencyQueryHelper(plSummaryDO);
			statementSQL = prepareSQL(statementSQL);
		}
		
		rows = findObjects(statementSQL, null);
		
		if (rows != null && rows.size()>0) {			
			// Only the first row is read. Oracle shows the base currency code itself, while
			// Teradata shows the separate CU_CURRENCY_ISO_CODE column.
			gaugesDO.setBaseCurrency((String)rows.get(0).get("ENT_BASE_CCY"));
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				gaugesDO.setBaseCurrencyDisplay(gaugesDO.getBaseCurrency());
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				gaugesDO.setBaseCurrencyDisplay((String)rows.get(0).get("CU_CURRENCY_ISO_CODE"));
			}
		}
		
		
		// Date labels are fetched only for non-LTD types, which are the ones that fill the current
		// and previous values the labels go with.
		if (!"LTD".equals(plSummaryDO.getType())) {
			rows.clear();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = PLSummaruSQLUtilsOracle.dateLabelsQueryHelper(plSummaryDO);
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = PLSummaruSQLUtilsTeradata.dateLabelsQueryHelper(plSummaryDO);
				statementSQL = prepareSQL(statementSQL);
			}
			
			rows = findObjects(statementSQL, null);
			
			if (rows != null && rows.size()>0) {				
				gaugesDO.setCurrLabelDate((Date)rows.get(0).get("CURR_DATE"));
				gaugesDO.setPrevLabelDate((Date)rows.get(0).get("PREV_DATE"));
			}
		}
			 
		
		logger.debug("getPLSummaryAndTradeVolmueByFilteredCriteria <exit>");
		return gaugesDO;
	}



	/**
	 * THis method will retrieve the list of accounts available in the FAK combinations,
	 * the Account Description is formatted as: Account Code - Account Name
	 *
	 * @return List&lt;AccountDO&gt;
	 */
	public List<AccountDO> getFakCombinationsAccounts(){
		// Lists the distinct accounts used in FAK combinations, sorted by code. On Oracle the LEFT
		// JOIN keeps accounts with no active GL account row, and their description becomes the
		// code followed by " - " because Oracle treats a null in || as empty.
		logger.debug("getAccounts <entry>");

		List<AccountDO> result = new LinkedList();
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT DISTINCT FC_ACCOUNT , FC_ACCOUNT||' - '"+				
				"|| GA_ACCOUNT_NAME AS ACCOUNT_DESCRIPTION "+
				"FROM SLR_FAK_COMBINATIONS "+
				"LEFT JOIN FR_GL_ACCOUNT ON GA_ACTIVE = 'A' AND FC_ACCOUNT = GA_ACCOUNT_CODE "+
				"ORDER BY FC_ACCOUNT ";
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.SELECT_FAK_COMBINATIONS_ACCOUNTS;
			statementSQL = prepareSQL(statementSQL);
		}	 
		 
		List<Row> rows = findObjects(statementSQL);	
		// Loops over the result directly, so this expects findObjects to return a list rather than
		// null.
		for(Row row : rows) { 

			AccountDO ado = new AccountDO();
			ado.setAccountCode((String)row.get("FC_ACCOUNT"));
			ado.setName((String)row.get("ACCOUNT_DESCRIPTION"));

			result.add(ado);
		}
		logger.debug("getAccounts::returning "+result.size()+" AccountDOs");
		logger.debug("getAccounts <exit>");
		return result;
	}


	

	/**
	 * This method will retrieve the list of entities available in the FAK combinations
	 * @return List&lt;SlrEntitiesDO&gt;
	 */
	public List<SlrEntitiesDO> getFakCombinationsSlrEntities() {
		// Builds one SlrEntitiesDO per non-null row, with the entity code, description and short
		// code.
		logger.debug("getFakCombinationsSlrEntities <entry>");
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PLSummaruSQLUtilsOracle.SELECT_FAK_COMBINATIONS_ENTITIES;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.SELECT_FAK_COMBINATIONS_ENTITIES;
			statementSQL = prepareSQL(statementSQL);
		}

		logger.debug("getFakCombinationsSlrEntities about to execute statement: ["+statementSQL+"]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getFakCombinationsSlrEntities statement executed OK");

		List<SlrEntitiesDO> slrEntitesList = new LinkedList<SlrEntitiesDO>();

		for(Row slRow : rows) { 
			if (slRow != null) {
				SlrEntitiesDO slrEntitiesDO = new SlrEntitiesDO();				
				slrEntitiesDO.setEntity((String)slRow.get("FC_ENTITY"));				
				slrEntitiesDO.setEntityDescription((String)slRow.get("ENTITY_DESCRIPTION"));
				slrEntitiesDO.setEntityShortCode((String)slRow.get("ENT_ENTITY_SHORT_CODE"));
				slrEntitesList.add(slrEntitiesDO);				
			}	
		}
	
		logger.debug("getFakCombinationsSlrEntities <exit>");
		return slrEntitesList;
	}

	
	
	/**
	 * This method retrieves the list of books available for an entity
	 * @param plSummaryDO
	 * @return a list of available books for the entity book segment number
	 */	
	public List<BookDO> getFakCombinationsBooks(PLSummaryDO plSummaryDO){
		logger.debug("getFakCombinationsBooks <entry>");
		Long bookSegment = 0L;
		
		// The book segment number comes from the entity's FAK definition; 0 means no segment is
		// named BOOK.
		bookSegment = getSegmentNumber(plSummaryDO.getEntity());		
		
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PLSummaruSQLUtilsOracle.fakCombinationsBookQueryHelper(bookSegment);
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.fakCombinationsBookQueryHelper(bookSegment);
			statementSQL = prepareSQL(statementSQL);
		}

		logger.debug("getFakCombinationsBooks about to execute statement: ["+statementSQL+"]");
		List<BookDO> bookList = new LinkedList<BookDO>();
		
		// The statement is built even when the segment is 0 or null, but it only runs for a
		// non-zero segment; otherwise an empty list is returned.
		if ( bookSegment != null && bookSegment.longValue() != 0)
		{
			List<Row> rows = findObjects(statementSQL);
			logger.debug("getFakCombinationsSlrEntities statement executed OK");

			for(Row bRow : rows) { 
				if (bRow != null) {
					BookDO bookDO = new BookDO();
					bookDO.setBookId((String)bRow.get("BOOK_ID"));
					bookDO.setBookName((String)bRow.get("BO_BOOK_NAME"));
					bookList.add(bookDO);			
				}	
			}
		}
		logger.debug("getFakCombinationsSlrEntities <exit>");		 

		return bookList;
	}
	
	/**
	 * This method resolves which of the SLR_FAK_DEFINITION (1-10) segments corresponds to BOOK
	 * @param entity
	 * @return a number which maps to the BOOK segment
	 */
	public Long getSegmentNumber(String entity){
		// Finds which of the ten segment slots in the entity's FAK definition is named BOOK,
		// ignoring case.
		logger.debug("getSegmentNumber <entry>");
		Long bookSegment = new Long(0);

		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Each inner CASE flags a segment named BOOK, and the outer CASE picks the lowest
			// flagged slot; for example, if segments 3 and 7 are both named Book, the result is 3.
			// NVL turns "none found" into 0. The entity is bound to :1.
			statementSQL = "SELECT "+
			"NVL(CASE WHEN SEG1 > 0 "+
			"THEN 1 "+
			"WHEN SEG2 > 0 "+
			"THEN 2 "+
			"WHEN SEG3 > 0 "+
			"THEN 3 "+
			"WHEN SEG4 > 0 "+
			"THEN 4 "+
			"WHEN SEG5 > 0 "+
			"THEN 5 "+
			"WHEN SEG6 > 0  "+
			"THEN 6 "+
			"WHEN SEG7 > 0 "+
			"THEN 7 "+
			"WHEN SEG8 > 0 "+
			"THEN 8 "+
			"WHEN SEG9 > 0 "+
			"THEN 9 "+
			"WHEN SEG10 > 0 "+
			"THEN 10 END, 0) SEGMENT_NUMBER FROM ( "+
			"  SELECT"+
			" CASE WHEN UPPER(FD_SEGMENT_1_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG1 "+
			", CASE WHEN UPPER(FD_SEGMENT_2_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG2 "+
			", CASE WHEN UPPER(FD_SEGMENT_3_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG3 "+
			", CASE WHEN UPPER(FD_SEGMENT_4_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG4 "+
			", CASE WHEN UPPER(FD_SEGMENT_5_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG5 "+
			", CASE WHEN UPPER(FD_SEGMENT_6_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG6 "+
			", CASE WHEN UPPER(FD_SEGMENT_7_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG7 "+
			", CASE WHEN UPPER(FD_SEGMENT_8_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG8 "+
			", CASE WHEN UPPER(FD_SEGMENT_9_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG9 "+ 
			" , CASE WHEN UPPER(FD_SEGMENT_10_NAME) = 'BOOK' THEN 1 ELSE 0 "+ 
			" END SEG10 FROM SLR_FAK_DEFINITIONS WHERE FD_ENTITY = :1 ) ";					
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.SELECT_BOOK_SEGMENT;
			statementSQL = prepareSQL(statementSQL);
		}
					
		List<Row> rows = findObjects(statementSQL, new String[] {entity});
		logger.debug("getSegmentNumber statement executed OK");

		
		// Oracle returns the number as BigDecimal and Teradata as Integer, so the read differs by
		// dialect. With no rows the result stays 0, and with several rows the last one wins.
		for(Row bRow : rows) { 
			if (bRow != null) {
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					bookSegment = getLongValue((BigDecimal)bRow.get("SEGMENT_NUMBER"));
				}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					bookSegment = ((Integer)bRow.get("SEGMENT_NUMBER")).longValue();
				}
			}	
		}
		
		logger.debug("getSegmentNumber <exit>");
		return bookSegment;
	}
	
	
	
	/**
	 * This method retrieves the number of distinct entity base currencies used in the FAK combinations
	 * @return the number of distinct base currencies
	 */
	public Long getDistinctBaseCurrencies() {
		// Counts the distinct base currencies of entities that appear in FAK combinations, using
		// an inner join on entity code.
		logger.debug("getDistinctBaseCurrencies <entry>");
		Long currCount = new Long(0);
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "select count(distinct ENT_BASE_CCY) DISTINCT_SLR_BASE_CURR "+
			 " from SLR_ENTITIES , SLR_FAK_COMBINATIONS where FC_ENTITY = ENT_ENTITY";
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = PLSummaruSQLUtilsTeradata.SELECT_DISTINCT_ENTITY_BASE_CURRENCY;
			statementSQL = prepareSQL(statementSQL);
		}
					
		List<Row> rows = findObjects(statementSQL, null);
		logger.debug("getDistinctBaseCurrencies statement executed OK");
		
		// A count query gives one row; if none comes back the result stays 0.
		for(Row currRow : rows) { 
			if (currRow != null) {
				currCount = getLongValue((BigDecimal)currRow.get("DISTINCT_SLR_BASE_CURR"));
			}	
		}
		
		logger.debug("getDistinctBaseCurrencies <exit>");
		return currCount;
	}
}
