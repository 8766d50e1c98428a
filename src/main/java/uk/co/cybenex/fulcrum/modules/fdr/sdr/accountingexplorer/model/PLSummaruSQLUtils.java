/*
 * Defines public string constants, each holding its own name as its value: movement and balance
 * keys, trade volume keys, and single keys for dates, currency, account, entity, segment and book.
 * The class has no state and no methods.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Implementing Globals lets code in or extending this class use that interface's constants
 * unqualified.
 */
public class PLSummaruSQLUtils implements Globals{

	/**
	 * Each value matches its constant's name exactly, so editing a value changes the text callers
	 * get while the Java name stays the same.
	 */
	public static final String CURR_EDB_BASE_MOVEMENT 	= "CURR_EDB_BASE_MOVEMENT";
	public static final String PREV_EDB_BASE_MOVEMENT 	= "PREV_EDB_BASE_MOVEMENT";
	public static final String EDB_BASE_DAILY_MOVEMENT 	= "EDB_BASE_DAILY_MOVEMENT";
	public static final String EDB_BASE_MTD_BALANCE 	= "EDB_BASE_MTD_BALANCE";
	public static final String EDB_BASE_YTD_BALANCE 	= "EDB_BASE_YTD_BALANCE";	
	public static final String EDB_BASE_LTD_BALANCE 	= "EDB_BASE_LTD_BALANCE";	
	
	/**
	 * These six trade volume keys run parallel to the six base movement and balance keys above.
	 */
	public static final String	CURRENT_TRADE_VOLUME 	= "CURRENT_TRADE_VOLUME";
	public static final String	PREVIOUS_TRADE_VOLUME 	= "PREVIOUS_TRADE_VOLUME";
	public static final String	DAILY_TRADE_VOLUME 		= "DAILY_TRADE_VOLUME";
	public static final String	MTD_TRADE_VOLUME 		= "MTD_TRADE_VOLUME";
	public static final String	YTD_TRADE_VOLUME 		= "YTD_TRADE_VOLUME";
	public static final String	LTD_TRADE_VOLUME 		= "LTD_TRADE_VOLUME";
	/**
	 * Unlike the six keys before it, TRADE_VOLUME has no period prefix.
	 */
	public static final String 	TRADE_VOLUME			= "TRADE_VOLUME"; 

	public static final String	REQUESTED_DATE 		= "REQUESTED_DATE";

	public static final String	ENT_BASE_CCY 			= "ENT_BASE_CCY";
	
	public static final String	CU_CURRENCY_ISO_CODE 	= "CU_CURRENCY_ISO_CODE";
	public static final String	FC_ACCOUNT 				= "FC_ACCOUNT";
	public static final String	FC_ENTITY 				= "FC_ENTITY";
	
	public static final String	ACCOUNT_DESCRIPTION 	= "ACCOUNT_DESCRIPTION";
	public static final String	ENTITY_DESCRIPTION 		= "ENTITY_DESCRIPTION"; 

	public static final String 	SEGMENT_NUMBER 	= "SEGMENT_NUMBER"; 
	
	public static final String 	BO_BOOK_NAME 	= "BO_BOOK_NAME"; 
	public static final String 	BOOK_ID 		= "BOOK_ID"; 
	
	public static final String 	CURR_DATE 		= "CURR_DATE"; 
	public static final String 	PREV_DATE 		= "PREV_DATE"; 
	
	public static final String 	DISTINCT_SLR_BASE_CURR 		= "DISTINCT_SLR_BASE_CURR"; 
}
