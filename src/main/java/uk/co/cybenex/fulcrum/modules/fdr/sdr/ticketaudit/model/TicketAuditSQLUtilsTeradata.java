/*
 * Builds the Teradata form of the per-day ticket audit report and follows the same path as the
 * Oracle builder: page the date range, build hopper, entity and record-type fragments, then fill
 * the SELECT_AUDIT_GENERAL placeholders. The dialects differ in several places. Here the day list
 * comes from sys_Calendar.calendar, RR_TRADE is qualified with the RDR schema name, entities match
 * on PL_PARTY_LEGAL_CLICODE, and the adjustment lookup compares hopper names case-insensitively.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class TicketAuditSQLUtilsTeradata implements Globals{

	public static final String SELECT_HOPPERS = 
		"select TABLE_NAME, ALIAS_NAME FROM FRV_AUDITED_HOPPERS " +
		":whereConditions " +
		" order by ALIAS_NAME";
	
	public static final String SELECT_SOURCE_TRAN_NO =
		"select distinct T_SOURCE_TRAN_NO AS T_SOURCE_TRAN_NO from FR_TRADE order by T_SOURCE_TRAN_NO";
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(TicketAuditSQLUtilsTeradata.class);
	
	/** SELECT keyword used in queries */
	public static final String SELECT_KEYWORD = " SELECT ";
	private static final String AND_TOKEN = " AND ";
	/**
	 * DatabaseUserName.getRdr() is concatenated while the class initialises, so the RR_TRADE
	 * schema prefix is fixed once the class is loaded. sel1 lists each calendar day between the
	 * two CAST dates inclusive, and the LEFT JOINs keep every listed day even with no data.
	 * Timestamps are cast to DATE and back to TIMESTAMP so they compare with sel1.DATES at
	 * whole-day granularity. FIXED and UNRESOLVED use coalesce so days with no fixed log entries
	 * count as 0.
	 */
	public static final String SELECT_AUDIT_GENERAL =  
		"SELECT " +
			"DATES BUSINESS_DATE,COUNT(DISTINCT TICKET ) TRANS_IN " +
			",COUNT(DISTINCT T_TRADE_ID ) TRANS_FDR  , " +
			"CASE WHEN (COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) ) < 0 THEN 0 " +
				"ELSE COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) END " +
				"RECORDS_FAILED  " +
			",COUNT(DISTINCT RT_T_TRADE_ID ) + COUNT(DISTINCT RCT_T_TRADE_ID ) TRANS_RDR " +
			", coalesce(MAX(fixed),0) FIXED " +
			", CASE WHEN ((COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) ) - coalesce(MAX(fixed),0)) < 0 THEN 0 " +
			"ELSE (COUNT(DISTINCT TICKET ) - COUNT( DISTINCT T_TRADE_ID ) ) - " +
			"coalesce(MAX(fixed),0) END " +
			"UNRESOLVED " +
		"FROM " +
			"(" +
			"\tSELECT calendar_date(TIMESTAMP) DATES " +
			"FROM sys_Calendar.calendar WHERE calendar_date BETWEEN CAST(':businessFromDate' AS DATE) AND CAST(':businessToDate' AS DATE) " +
			") sel1 " +
		"LEFT JOIN FRV_AUDITED_HOPPERS_GENERAL hoppers " +
		"ON sel1.DATES = hoppers.BUSINESS_DATE(DATE)(TIMESTAMP) " +
		":hoppersConditions " +	
			"LEFT JOIN FR_TRADE " +
			"ON T_ACCOUNTING_DATE(DATE)(TIMESTAMP) = sel1.DATES" +
			":tradeConditions " +
			"LEFT JOIN " + DatabaseUserName.getRdr() + ".RR_TRADE "  +	
			"ON RT_T_TRADE_ID = T_TRADE_ID " +				
				"LEFT JOIN RR_CLOSED_TRADE  "  +	
				"ON RCT_T_TRADE_ID = T_TRADE_ID  " +						
					"LEFT JOIN (\tSELECT a.LOG_DATE, count(*) fixed from " +
									"(SELECT DISTINCT LO_EVENT_DATETIME(DATE)(TIMESTAMP) LOG_DATE, LO_TABLE_IN_ERROR_NAME, LO_ROW_IN_ERROR_KEY_ID " +
										"FROM FR_LOG " +
											", frv_audited_hoppers " +
										"WHERE LO_ERROR_STATUS = 'F' AND TABLE_NAME = LO_TABLE_IN_ERROR_NAME" +
										":logConditions " +
									")a " +
								"LEFT JOIN " +														
									"(SELECT DISTINCT LO_EVENT_DATETIME(DATE)(TIMESTAMP) LOG_DATE, LO_TABLE_IN_ERROR_NAME, LO_ROW_IN_ERROR_KEY_ID " +
										"FROM FR_LOG " +
											", frv_audited_hoppers " +
										"WHERE LO_ERROR_STATUS IN ('E','I') AND TABLE_NAME = LO_TABLE_IN_ERROR_NAME" +
										":logConditions " +
									")b " +
									"ON a.LOG_DATE = b.LOG_DATE " +
									"AND a.LO_TABLE_IN_ERROR_NAME = b.LO_TABLE_IN_ERROR_NAME " +
									"AND a.LO_ROW_IN_ERROR_KEY_ID =b.LO_ROW_IN_ERROR_KEY_ID " +
									" GROUP BY a.LOG_DATE " +
									"WHERE b.log_date IS NULL " +									
									") " +														
									"sel2 " +												
									"ON sel2.LOG_DATE = sel1.DATES " +	
									"GROUP BY sel1.DATES " +											
									"ORDER BY sel1.DATES ";	

	/**
	 * Returns filtered Tickets selected SQL Statement.
	 * 
	 * @param filter  TicketAuditDO used to assemble filter criterias
	 * @return the select statement including any filters
	 */
	public static String getFilteredTicketsAuditSQLStatement( TicketAuditDO filter ) {
		logger.debug("getFilteredTicketsAuditSQLStatement <entry>");
		
		StringBuffer statement = new StringBuffer();		
		String hoppersConditions = "";
		String tradeConditions = "";
		String logConditions = "";
		
		//-- Page result
		Date currentFrom = new Date();
		Date currentTo = new Date();
		Calendar cal = Calendar.getInstance();		
				
		// The page start is the business-from date shifted forward by the page offset in days.
		cal.setTime(filter.getBusinessDateFrom());
		cal.add(Calendar.DATE, Integer.valueOf(filter.getPageOffSet()));
		currentFrom = cal.getTime();	
		
		cal.setTime(filter.getBusinessDateFrom());
		// The window is maxRowsPerPage days long, ending at offset + maxRowsPerPage - 1. The end
		// is replaced by business-to unless business-to lies strictly later, so with 10 rows per
		// page a range of day D to D+4 at offset 0 ends at D+4, not D+9.
		cal.add(Calendar.DATE, Integer.valueOf(filter.getPageOffSet()) + FDRBaseActionForm.maxRowsPerPage -1 );
		if (filter.getBusinessDateTo().compareTo(cal.getTime()) > 0) {
			currentTo = cal.getTime();		
		} else {
			currentTo = filter.getBusinessDateTo();
		}
		
		//hoppers filter
		if (StringUtils.isNotEmpty(filter.getHopper())) {
			hoppersConditions = " AND  hoppers.HOPPER = '" + filter.getHopper().trim().replace("'", "''") + "' ";
			tradeConditions = " AND  T_ACC_EVENT_ID = hoppers.TICKET ";
			logConditions = " AND  TABLE_NAME = '" + filter.getHopper().trim().replace("'", "''") + "' "; 		
		}
		
		//entity filter
		if (StringUtils.isNotEmpty(filter.getEntity())) {
			hoppersConditions += " AND  hoppers.LEGAL_ENTITY IN (SELECT DISTINCT PL_HUMAN_SHORT_NAME FROM fr_party_legal " +
					"WHERE PL_PARTY_LEGAL_CLICODE =  '" + 
					filter.getEntity().trim().replace("'", "''") + "') ";
		
			tradeConditions += " AND  T_PBU_INT_PARTY_BUS_ID  IN " +
					"(SELECT  PBU_PARTY_BUSINESS_ID " +
					"FROM  FR_PARTY_BUSINESS, FR_PARTY_LEGAL " +
					"WHERE  PBU_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID " +
					"AND  PL_PARTY_LEGAL_CLICODE  = '" + 
					filter.getEntity().trim().replace("'", "''") + "') ";		
			logConditions += " AND  LO_ENTITY = '" + filter.getEntity().trim().replace("'", "''") + "' "; 		
		}
		
		//record type filter
		if (StringUtils.isNotEmpty(filter.getRecordType())) {
			if (filter.getRecordType().equals("M")) {
				hoppersConditions += " AND  hoppers.ADJUSTMENT_TYPE_ID IS NOT NULL ";
				logConditions += " AND  exists(SELECT RAW_ID FROM FRV_AUD_HOPPERS_ADJ_RAW_IDS WHERE UPPER(HOPPER_NAME) = " +
						"UPPER(LO_TABLE_IN_ERROR_NAME) AND RAW_ID = LO_ROW_IN_ERROR_KEY_ID) ";
			} else {
				hoppersConditions += " AND  hoppers.ADJUSTMENT_TYPE_ID IS NULL ";
				logConditions += " AND  not exists(SELECT RAW_ID FROM FRV_AUD_HOPPERS_ADJ_RAW_IDS WHERE UPPER(HOPPER_NAME) = " +
						"UPPER(LO_TABLE_IN_ERROR_NAME) AND RAW_ID = LO_ROW_IN_ERROR_KEY_ID) ";
			}
		}
			
		// Unless the digital.menu.item.contract.available message yields "Y", with "N" as the
		// fallback, FR_STAN_RAW_DIGITAL_TRANS log rows are excluded.
		if (!"Y".equals(MessageResourcesHelper.getMessagex("digital.menu.item.contract.available", "N"))){
			logConditions += " AND  table_name <> 'FR_STAN_RAW_DIGITAL_TRANS' ";
		}
		
		statement.append(SELECT_AUDIT_GENERAL);

		// The placeholder names are regex-quoted with \Q..\E, and the fragments pass through
		// Matcher.quoteReplacement because replaceAll would otherwise treat $ and backslash in
		// them as group references. Both :logConditions occurrences are replaced, so the two log
		// subqueries always carry identical filters.
		return statement.toString().replaceAll("\\Q:businessFromDate\\E", ApplicationUtils.dateToStringWithTeradataFormat(currentFrom))
								   .replaceAll("\\Q:businessToDate\\E", ApplicationUtils.dateToStringWithTeradataFormat(currentTo))
								   .replaceAll("\\Q:hoppersConditions\\E", Matcher.quoteReplacement(hoppersConditions))
								   .replaceAll("\\Q:tradeConditions\\E", Matcher.quoteReplacement(tradeConditions))
								   .replaceAll("\\Q:logConditions\\E", Matcher.quoteReplacement(logConditions))
								   ;
		
	}	

}
