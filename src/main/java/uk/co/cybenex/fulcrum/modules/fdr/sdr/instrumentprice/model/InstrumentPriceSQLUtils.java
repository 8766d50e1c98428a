/*
 * Holds the SQL text for the instrument price table as public static strings, plus two helpers
 * that build select text and LIKE patterns. The insert, delete and lookup statements qualify their
 * tables with the schema name from DatabaseUserName.getFdr(), which is read once during class
 * initialisation. The price select has no conditions of its own. The where clauses bind the date
 * range as :1 and :2, and the LIKE fragments bind :3. Each date where clause comes in an Oracle
 * form using date arithmetic and a Teradata form using CAST to DATE.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class InstrumentPriceSQLUtils {

	/**
	 * These strings are built when the class loads, so a schema name returned later by
	 * DatabaseUserName.getFdr() is not picked up.
	 */
	public static final String TABLE_NAME	= "FR_INSTRUMENT_PRICE";
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentPriceSQLUtils.class);
	
	// Insert Instrument Price SQL
	public static String insertPriceSql = 
		"\tINSERT\tINTO " + DatabaseUserName.getFdr() + "." + TABLE_NAME + 
		"\t(" +
		"\t\tIP_PRICE_DATE_TIME," +
		"\t\tIP_I_INSTRUMENT_ID," +
		"\t\tIP_SI_SYS_INST_ID," +
		"\t\tIP_VT_VALUATION_TYPE_ID," +
		"\t\tIP_BID_PRICE," +
		"\t\tIP_MID_PRICE," +
		"\t\tIP_OFFER_PRICE," +
		"\t\tIP_INT_OR_EXT_FLAG," +
		"\t\tIP_BID_YIELD," +
		"\t\tIP_INPUT_TIME," +
		"\t\tIP_OFFER_YIELD," +
		"\t\tIP_CU_CURRENCY_ID," +
		"\t\tIP_PRT_PRICE_TYPE_ID," +
		"\t\tIP_ACCRUAL," +
		"\t\tIP_CLIENT_AMOUNT1," +
		"\t\tIP_CLIENT_AMOUNT2," +
		"\t\tIP_CLIENT_AMOUNT3," +
		"\t\tIP_CLIENT_AMOUNT4," +
		"\t\tIP_CLIENT_AMOUNT5," +
		"\t\tIP_CONVEXITY," +
		"\t\tIP_DELTA," +
		"\t\tIP_DURATION," +
		"\t\tIP_FRACTION_DENOMINATOR," +
		"\t\tIP_FRACTION_NUMERATOR," +
		"\t\tIP_INPUT_BY," +
		"\t\tIP_MARKET_CAPITALISATION," +
		"\t\tIP_MID_YIELD," +
		"\t\tIP_MODIFIED_DURATION," +
		"\t\tIP_PE_RATIO," +
		"\t\tIP_PRICING_CONVENTION," +
		"\t\tIP_QUOTATION_SIZE," +
		"\t\tIP_YIELD_TO_MATURITY," +
		"\t\tIP_REP_SCHEMA_UPD" + 
		"\t)" + 
		"\tVALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15,:16,:17,:18,:19,:20,:21,:22,:23,:24,:25,:26,:27,:28,:29,:30,:31,:32,:33)";

	// Delete Instrument Price SQL
	public static String deletePriceSql = 
		"\tDELETE FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME +
		"\tWHERE " +
		"\tIP_PRICE_DATE_TIME = :1 AND " +
		"\tIP_I_INSTRUMENT_ID = :2 AND " +
		"\tIP_VT_VALUATION_TYPE_ID = :3 AND " +
		"\tIP_CU_CURRENCY_ID = :4 AND " +
		"\tIP_PRT_PRICE_TYPE_ID = :5 ";

	// Select Instrument Prices SQL
	public static String getPricesSql = 
		"SELECT " +
		"IP_PRICE_DATE_TIME," +
		"IP_I_INSTRUMENT_ID," +
		"IP_SI_SYS_INST_ID," +
		"IP_VT_VALUATION_TYPE_ID," +
		"IP_BID_PRICE," +
		"IP_MID_PRICE," +
		"IP_OFFER_PRICE," +
		"IP_INT_OR_EXT_FLAG," +
		"IP_BID_YIELD," +
		"IP_INPUT_TIME," +
		"IP_OFFER_YIELD," +
		"IP_CU_CURRENCY_ID," +
		"IP_PRT_PRICE_TYPE_ID," +
		"IP_ACCRUAL," +
		"IP_CLIENT_AMOUNT1," +
		"IP_CLIENT_AMOUNT2," +
		"IP_CLIENT_AMOUNT3," +
		"IP_CLIENT_AMOUNT4," +
		"IP_CLIENT_AMOUNT5," +
		"IP_CONVEXITY," +
		"IP_DELTA," +
		"IP_DURATION," +
		"IP_FRACTION_DENOMINATOR," +
		"IP_FRACTION_NUMERATOR," +
		"IP_INPUT_BY," +
		"IP_MARKET_CAPITALISATION," +
		"IP_MID_YIELD," +
		"IP_MODIFIED_DURATION," +
		"IP_PE_RATIO," +
		"IP_PRICING_CONVENTION," +
		"IP_QUOTATION_SIZE," +
		"IP_YIELD_TO_MATURITY," +
		"IP_REP_SCHEMA_UPD, " +
		"CU_CURRENCY_ISO_CODE, " +
		"I_INSTR_CLICODE " +
		"FROM FR_INSTRUMENT_PRICE    " +
		"LEFT JOIN FR_INSTRUMENT      " +
		"ON IP_I_INSTRUMENT_ID = I_INSTRUMENT_ID " +
	   	"\tLEFT JOIN FR_CURRENCY CUR " +
	   	"\t  ON IP_CU_CURRENCY_ID  = CUR.CU_CURRENCY_ID ";

	/**
	 * In Oracle, adding 1 to a date adds one whole day. With :1 = 1 Mar 00:00 and :2 = 5 Mar
	 * 00:00, this matches 1 Mar 00:00 up to but not including 6 Mar 00:00, so all of 5 Mar is
	 * included. A time of day on :1 excludes earlier rows on that day.
	 */
	public static String getPricesSQLWhereClause = " WHERE  IP_PRICE_DATE_TIME >= :1 AND IP_PRICE_DATE_TIME < :2+1";
	/**
	 * Both sides are cast to DATE, so times of day are ignored at both ends. With :1 = 1 Mar
	 * 14:00, rows from the morning of 1 Mar still match, unlike in the Oracle form.
	 */
	public static String getPricesSQLWhereClauseTeradata = " WHERE  CAST(IP_PRICE_DATE_TIME AS DATE) >= CAST(:1 AS DATE) AND CAST(IP_PRICE_DATE_TIME AS DATE)< CAST(:2 AS DATE)+1";
	
	/**
	 * The upper bound is exclusive, so a price stamped exactly at midnight after :2 does not match.
	 */
	public static String getPriceSQLWhereClause = " WHERE  IP_PRICE_DATE_TIME >= :1 AND IP_PRICE_DATE_TIME < :2+1 AND IP_I_INSTRUMENT_ID = :3 AND IP_VT_VALUATION_TYPE_ID = :4 AND IP_CU_CURRENCY_ID = :5 AND IP_PRT_PRICE_TYPE_ID = :6";
	/**
	 * Keys :3 to :6 are the same four columns that deletePriceSql binds as :2 to :5. The delete,
	 * however, matches the price timestamp exactly rather than by day range.
	 */
	public static String getPriceSQLWhereClauseTeradata = " WHERE  CAST(IP_PRICE_DATE_TIME AS DATE) >= CAST(:1 AS DATE) AND CAST(IP_PRICE_DATE_TIME AS DATE) < CAST(:2 AS DATE)+1 AND IP_I_INSTRUMENT_ID = :3 AND IP_VT_VALUATION_TYPE_ID = :4 AND IP_CU_CURRENCY_ID = :5 AND IP_PRT_PRICE_TYPE_ID = :6";
	
	/**
	 * Appended after a date clause, so it takes the next free bind :3. A pattern of "ABC%" matches
	 * ABC123.
	 */
	public static String getPricesSQLWhereClauseInstrId = " AND IP_I_INSTRUMENT_ID LIKE :3";
	/**
	 * I_INSTR_CLICODE comes from the LEFT JOIN to FR_INSTRUMENT. A price with no instrument row
	 * has null there, and LIKE never matches null, so such prices drop out even with "%".
	 */
	public static String getPricesSQLWhereClauseInstrClientCode = " AND I_INSTR_CLICODE LIKE :3";
	
	// Base price select, followed by " WHERE " when any filter argument is given
	public static String getSQLForFilteredSelectPrices(Date dateFrom, Date dateTo, String instrumentId){
		
		// Starts from the unfiltered price select, which ends after the FR_CURRENCY join.
		StringBuilder prepPriceSelectSql = new StringBuilder(getPricesSql); 
				
		// The arguments only decide whether the keyword is added, and their values never reach the
		// SQL. The result then ends in " WHERE ", so a condition must be appended before it is
		// run.
		if ( dateFrom != null || dateTo != null || instrumentId != null) prepPriceSelectSql.append(" WHERE ");
		
		return prepPriceSelectSql.toString();
	}
	
	

	// Lookup SQL returning ID_VALUE / LABEL pairs
	public static String getValuationTypesSQL = 
		"SELECT " +
		" VT_VALUATION_TYPE_ID AS ID_VALUE, " +
		" VT_VALUATION_TYPE_NAME AS LABEL " +
		" FROM " +
		DatabaseUserName.getFdr() + ".FR_VALUATION_TYPE";
	
	/**
	 * Uses the same ID_VALUE and LABEL aliases as getValuationTypesSQL, so one reader can handle
	 * both lists. Here the label is the client code.
	 */
	public static String getPriceTypesSQL = 
		"SELECT " +
		"\tPRT_PRICE_TYPE_ID AS ID_VALUE, " +
		"\tPRT_PRICE_TYPE_CLICODE AS LABEL " +
		"FROM " +
		"\t"+DatabaseUserName.getFdr() + ".FR_PRICE_TYPE";
	
	// Turns '*' wildcards into '%'; a null or blank filter matches everything
	public static String prepareFilterForOracleDB(String filter) {
		// The trim means whitespace-only input such as "  " also becomes "%".
		if (filter == null || "".equals(filter.trim()) ) {
			filter = "%";
		}
		// Every '*' is replaced, so "GB*00*" becomes "GB%00%". Any '%' or '_' already in the input
		// passes through and acts as a LIKE wildcard.
		return filter.replace("*", "%");
	} 
}
