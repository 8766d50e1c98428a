/*
 * Builds an Oracle SQL report with one row per business day in one page of a date range, giving
 * counts of incoming tickets, trades created, failed records, RDR trades, fixed and unresolved
 * records. getFilteredTicketsAuditSQLStatement first narrows the filter's date range to the
 * current page. It then turns the hopper, entity and record-type choices into three SQL fragments
 * and substitutes the dates and fragments into the SELECT_AUDIT_GENERAL template. SELECT_HOPPERS
 * carries a :whereConditions placeholder that nothing in this class fills.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class TicketAuditSQLUtilsOracle implements Globals{

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(TicketAuditSQLUtilsOracle.class);
	
	/** SELECT keyword used in queries */
	public static final String SELECT_KEYWORD = " SELECT ";
	private static final String AND_TOKEN = " AND ";

	public static final String SELECT_HOPPERS = 
		"select TABLE_NAME, ALIAS_NAME FROM FRV_AUDITED_HOPPERS " +
		":whereConditions " +
		" order by ALIAS_NAME";
	
	public static final String SELECT_SOURCE_TRAN_NO =
		"select distinct T_SOURCE_TRAN_NO AS T_SOURCE_TRAN_NO from FR_TRADE order by T_SOURCE_TRAN_NO";
	
	/**
	 * The TO_DATE calls parse :businessFromDate and :businessToDate with the dd-MM-yyyy mask. The
	 * inline view yields one row per day, inclusive: from day D to D+4, LEVEL runs to 4+1, giving
	 * five rows. Every join hangs off that list as a LEFT JOIN, so a day with no data still
	 * appears with zero counts. RECORDS_FAILED is distinct tickets minus distinct trades, floored
	 * at 0, and UNRESOLVED takes FIXED off that, again floored: 10 tickets, 7 trades and 5 fixed
	 * give 3 failed and 0 unresolved.
	 */
	public static final String SELECT_AUDIT_GENERAL =  
		"\t" +
		"SELECT " +
			"DATES BUSINESS_DATE \t" +
			",COUNT(DISTINCT TICKET ) TRANS_IN \t" +
			",COUNT(DISTINCT T_TRADE_ID ) TRANS_FDR \t" +
			", CASE WHEN (COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) ) < 0 THEN 0 " +
				"ELSE COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) END " +
				"RECORDS_FAILED \t" +
			",COUNT(DISTINCT RT_T_TRADE_ID ) + COUNT(DISTINCT RCT_T_TRADE_ID ) TRANS_RDR   " + 
			" \t" +
			", NVL(MAX(fixed),0) FIXED \t" +
			", CASE WHEN ((COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) ) - NVL(MAX(fixed),0)) < 0 THEN 0 " +
				"ELSE (COUNT(DISTINCT TICKET ) - COUNT(DISTINCT T_TRADE_ID ) ) - NVL(MAX(fixed),0) END " +
				"UNRESOLVED \t\t" +
		"FROM " +
			"(\t\t\t" +
				"SELECT TO_DATE(':businessFromDate','dd-MM-yyyy') + (rownum - 1) DATES \t\t\t" +
				"FROM dual \t\t\t" +
				"CONNECT BY LEVEL <= TO_DATE(':businessToDate','dd-MM-yyyy') - \t\t\t" +
				"TO_DATE(':businessFromDate','dd-MM-yyyy') + 1 \t\t\t" +
				")\t\t" +
		"LEFT JOIN FRV_AUDITED_HOPPERS_GENERAL hoppers \t\t" +
		"ON DATES = trunc(hoppers.BUSINESS_DATE) \t\t" +
		":hoppersConditions " +	
		"\t\t\t" +
			"LEFT JOIN FR_TRADE \t\t\t" +
			"ON trunc(T_TRADE_DATE) = DATES \t\t\t" +
			":tradeConditions " +
			"\t\t\t\t" +		
			"LEFT JOIN RR_TRADE \t\t\t\t" +
			"ON RT_T_TRADE_ID = T_TRADE_ID \t\t\t\t\t" +				
				"LEFT JOIN RR_CLOSED_TRADE    \t\t\t\t\t" +	
				"ON RCT_T_TRADE_ID = T_TRADE_ID \t\t\t\t\t\t" +						
					"LEFT JOIN (\tSELECT a.LOG_DATE, count(*) fixed from  \t\t\t\t\t\t\t\t" +
									"(SELECT distinct trunc(LO_EVENT_DATETIME) LOG_DATE, LO_TABLE_IN_ERROR_NAME, LO_ROW_IN_ERROR_KEY_ID \t\t\t\t\t\t\t\t\t" +
										"FROM FR_LOG \t\t\t\t\t\t\t\t\t\t" +
											", frv_audited_hoppers \t\t\t\t\t\t\t\t\t" +
										"WHERE LO_ERROR_STATUS = 'F' AND TABLE_NAME = LO_TABLE_IN_ERROR_NAME \t\t\t\t\t\t\t\t\t" +
										":logConditions \t\t\t\t\t\t\t\t" +
									")a " +
								"LEFT JOIN  \t\t\t\t\t\t\t\t" +														
									"(SELECT distinct trunc(LO_EVENT_DATETIME) LOG_DATE, LO_TABLE_IN_ERROR_NAME, LO_ROW_IN_ERROR_KEY_ID \t\t\t\t\t\t\t\t\t" +
										"FROM FR_LOG \t\t\t\t\t\t\t\t\t\t" +
											", frv_audited_hoppers \t\t\t\t\t\t\t\t\t" +
										"WHERE LO_ERROR_STATUS IN ('E','I') AND TABLE_NAME = LO_TABLE_IN_ERROR_NAME \t\t\t\t\t\t\t\t\t" +
										":logConditions \t\t\t\t\t\t\t\t" +
									")b \t\t\t\t\t\t\t\t" +
									"ON a.LOG_DATE = b.LOG_DATE \t\t\t\t\t\t\t\t" +
									"AND a.LO_TABLE_IN_ERROR_NAME = b.LO_TABLE_IN_ERROR_NAME \t\t\t\t\t\t\t\t" +
									"AND a.LO_ROW_IN_ERROR_KEY_ID =b.LO_ROW_IN_ERROR_KEY_ID \t\t\t\t\t\t\t\t" +
									"WHERE b.log_date IS NULL \t\t\t\t\t\t\t\t" +
									"GROUP BY a.LOG_DATE \t\t\t\t\t\t" +
						") \t\t\t\t\t\t" +														
						"ON LOG_DATE = DATES \t\t" +
		"GROUP BY DATES    \t\t" +	
		"ORDER BY DATES ";	
			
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
		
		// The page start is the business-from date plus the page offset in days.
		cal.setTime(filter.getBusinessDateFrom());
		cal.add(Calendar.DATE, Integer.valueOf(filter.getPageOffSet()));
		currentFrom = cal.getTime();
		
		// The page end is offset + maxRowsPerPage - 1 days past business-from, so a page spans
		// maxRowsPerPage days. For example, offset 10 with 10 rows per page turns a range starting
		// on day D into D+10 to D+19.
		cal.setTime(filter.getBusinessDateFrom());
		cal.add(Calendar.DATE, Integer.valueOf(filter.getPageOffSet()) + FDRBaseActionForm.maxRowsPerPage -1 );
		// The computed end is kept only when business-to lies strictly after it. Otherwise the
		// page stops at business-to, so the last page never reaches past the requested range.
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
			hoppersConditions += " AND  hoppers.LEGAL_ENTITY IN  " +
					"(SELECT DISTINCT PL_HUMAN_SHORT_NAME FROM fr_party_legal WHERE pl_party_legal_id = '" + 
					filter.getEntity().trim().replace("'", "''") + "') ";
		
			tradeConditions += " AND  T_PBU_INT_PARTY_BUS_ID  IN " +
					"(SELECT  PBU_PARTY_BUSINESS_ID " +
					"FROM  FR_PARTY_BUSINESS, FR_PARTY_LEGAL " +
					"WHERE  PBU_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID " +
					"AND  PL_PARTY_LEGAL_ID  = '" + 
					filter.getEntity().trim().replace("'", "''") + "') ";
		
			logConditions += " AND  LO_ENTITY = '" + filter.getEntity().trim().replace("'", "''") + "' "; 		
		}
		
		//record type filter
		if (StringUtils.isNotEmpty(filter.getRecordType())) {
			if (filter.getRecordType().equals("M")) {
				hoppersConditions += " AND  hoppers.ADJUSTMENT_TYPE_ID IS NOT NULL ";
				logConditions += " AND  exists(SELECT RAW_ID FROM FRV_AUD_HOPPERS_ADJ_RAW_IDS WHERE HOPPER_NAME = " +
						"LO_TABLE_IN_ERROR_NAME AND RAW_ID = LO_ROW_IN_ERROR_KEY_ID) ";
			} else {
				hoppersConditions += " AND  hoppers.ADJUSTMENT_TYPE_ID IS NULL ";
				logConditions += " AND  not exists(SELECT RAW_ID FROM FRV_AUD_HOPPERS_ADJ_RAW_IDS WHERE HOPPER_NAME = " +
						"LO_TABLE_IN_ERROR_NAME AND RAW_ID = LO_ROW_IN_ERROR_KEY_ID) ";
			}
		}
		
		// Log rows for FR_STAN_RAW_DIGITAL_TRANS are left out of the fixed count unless the
		// digital.menu.item.contract.available message resolves to "Y"; "N" is passed as the
		// fallback.
		if (!"Y".equals(MessageResourcesHelper.getMessagex("digital.menu.item.contract.available", "N"))){
			logConditions += " AND  table_name != 'FR_STAN_RAW_DIGITAL_TRANS' ";
		}
		
		statement.append(SELECT_AUDIT_GENERAL);

		// replaceAll reads its first argument as a regex and its second as a replacement pattern.
		// The placeholder names are therefore wrapped in \Q..\E, and the fragments pass through
		// Matcher.quoteReplacement so any $ or backslash stays literal. :logConditions occurs
		// twice in the template, and replaceAll fills both log subqueries. An empty fragment
		// simply erases its placeholder.
		return statement.toString().replaceAll("\\Q:businessFromDate\\E", ApplicationUtils.dateToStringWithOracleFormat(currentFrom))
								   .replaceAll("\\Q:businessToDate\\E", ApplicationUtils.dateToStringWithOracleFormat(currentTo))
								   .replaceAll("\\Q:hoppersConditions\\E", Matcher.quoteReplacement(hoppersConditions))
								   .replaceAll("\\Q:tradeConditions\\E", Matcher.quoteReplacement(tradeConditions))
								   .replaceAll("\\Q:logConditions\\E", Matcher.quoteReplacement(logConditions))
								   ;
		
	}


}
