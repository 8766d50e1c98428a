/*
 * Builds Oracle SQL text for a P&L summary screen from fixed query fragments and the fields of a
 * PLSummaryDO filter: type (DAILY, MTD, YTD or LTD), balance date, entity, account, book id and
 * book segment number. Public helpers dispatch on the type to private builders. Those builders
 * append a fragment that leaves a subquery open, then AND conditions, then closing parentheses and
 * ON 1=1 joins, so the append order is what keeps the SQL well formed. The balance date enters by
 * replacing the :dateBalanceStr placeholder with the date formatted yyyy-MM-dd. Text filters are
 * spliced in as quoted literals through escapeSql, and a null, empty or "*" value adds no
 * condition.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Holds only static constants and static helpers, and no state is kept between calls; each helper
 * returns SQL text and runs none of it.
 */
public class PLSummaruSQLUtilsOracle extends PLSummaruSQLUtils implements
        Globals {

	/** The logger */
	private static FdrLogger logger = (FdrLogger) FdrLogger
	        .getLogger(PLSummaruSQLUtilsOracle.class);

	// Tokens for where clauses
	private static String WHERE_TOKEN = " WHERE ";
	/**
	 * Padded with spaces on both sides so fragments can be glued without spacing care; the
	 * builders also use it as the AND keyword inside BETWEEN ... AND ... date ranges.
	 */
	private static String AND_TOKEN = " AND ";

	/** Base currency of the entities, read from the slr_entities table. */
	public static final String SELECT_ENTITY_BASE_CURR = "select ENT_BASE_CCY from slr_entities";

	/**
	 * Prior balance dates needs to be subtracted by 1 from first business date
	 * of the entity to select previous business date. Entity id is appended to
	 * the statement before execution
	 */
	public static final String SELECT_ENT_LAST_YEAR_LAST_BUS_DATE = " (select ENT_CURR_YEAR_FIRST_BUS_DATE - 1 from SLR_ENTITIES";

	/**
	 * First business date is needed for YTD statement. Entity id is appended to
	 * the statement before execution
	 */
	public static final String SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE = " (select ENT_CURR_YEAR_FIRST_BUS_DATE from SLR_ENTITIES";

	// To determine if there are multiple distinct entity base currencies it's
	// important to check all
	// not just first entities
	public static final String SELECT_DISTINCT_ENTITY_BASE_CURRENCY = "select count(distinct ENT_BASE_CCY) DISTINCT_SLR_BASE_CURR  from SLR_ENTITIES , SLR_FAK_COMBINATIONS where FC_ENTITY = ENT_ENTITY";

	/**
	 * Finds PREV_DATE and CURR_DATE for the daily gauge labels.
	 */
	public static final String SELECT_GAUGE_LABEL_DATES_DAILY = "SELECT s2.CURR_DATE PREV_DATE, s1.CURR_DATE CURR_DATE FROM ("
	        + "  SELECT DISTINCT MAX(ed_date) CURR_DATE FROM SLR_ENTITY_DAYS WHERE ed_date <= TO_DATE(':dateBalanceStr','YYYY-MM-DD') AND ed_status = 'O'"
	        + " )s1 left join ("
	        + "   SELECT DISTINCT MAX(ed_date) CURR_DATE FROM SLR_ENTITY_DAYS WHERE ed_date <= TO_DATE(':dateBalanceStr','YYYY-MM-DD')-1 AND ed_status = 'O'"
	        + " )s2 on 1=1 ";

	/**
	 * Finds PREV_DATE and CURR_DATE for the MTD gauge labels.
	 */
	public static final String SELECT_GAUGE_LABEL_DATES_MTD = "SELECT LAST_DAY(add_months(CURR_DATE,-1)) PREV_DATE, CURR_DATE FROM ("
	        + "  SELECT DISTINCT MAX(ed_date) CURR_DATE FROM SLR_ENTITY_DAYS WHERE ed_date <= TO_DATE(':dateBalanceStr','YYYY-MM-DD') AND ed_status = 'O') ";

	/**
	 * Finds PREV_DATE and CURR_DATE for the YTD gauge labels.
	 */
	public static final String SELECT_GAUGE_LABEL_DATES_YTD = "SELECT CURR_DATE, ENT_CURR_YEAR_FIRST_BUS_DATE-1 PREV_DATE FROM ("
	        + "  SELECT DISTINCT MAX(ed_date) CURR_DATE FROM SLR_ENTITY_DAYS"
	        + "  WHERE ed_date <= TO_DATE(':dateBalanceStr','YYYY-MM-DD') AND ed_status = 'O'"
	        + "  ) LEFT JOIN ("
	        + " SELECT ENT_CURR_YEAR_FIRST_BUS_DATE FROM SLR_ENTITIES WHERE :conditionStr ) ON 1=1 ";

	/**
	 * Select for 20 days filtered values, part 1.
	 */
	public static final String SELECT_20_DAYS_DATA_PART1 = "WITH "
	        + "T AS ( "
	        + "SELECT "
	        + "DATES ,EDB_BASE_DAILY_MOVEMENT, DAILY_TRADE_VOLUME "
	        + "FROM ( "
	        + " SELECT DATES FROM ( "
	        + " SELECT DATES FROM ( "
	        + " SELECT TO_DATE(':dateBalanceStr','YYYY-MM-DD')-64 + ROWNUM DATES FROM ( "
	        + " SELECT 1 FROM Dual GROUP BY CUBE (2 ,2 ,2 ,2 ,2 ,2) ) ) "
	        + "WHERE DATES IN (SELECT DISTINCT ED_DATE FROM slr_entity_days WHERE ED_DATE BETWEEN TO_DATE( ':dateBalanceStr','YYYY-MM-DD')-64 AND TO_DATE(':dateBalanceStr','YYYY-MM-DD') AND ED_STATUS = 'O' ) ORDER BY DATES DESC ) "
	        + "WHERE rownum <= 20 ) "
	        + "LEFT JOIN ( "
	        + "SELECT "
	        + "NVL(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT ,EDB_BALANCE_DATE "
	        + "FROM "
	        + "SLR_EBA_DAILY_BALANCES , "
	        + "SLR_FAK_COMBINATIONS , "
	        + "FR_GL_ACCOUNT , "
	        + "SLR_ENTITIES "
	        + "WHERE "
	        + "EDB_FAK_ID = FC_FAK_ID "
	        + "AND GA_ACCOUNT_TYPE = 'P' "
	        + "AND FC_FAK_PARTITION = EDB_FAK_PARTITION "
	        + "AND GA_ACCOUNT_CODE = FC_ACCOUNT "
	        + "AND FC_ENTITY = ENT_ENTITY "
	        + "AND EDB_BALANCE_DATE BETWEEN (TO_DATE  (':dateBalanceStr','YYYY-MM-DD')-64) AND TO_DATE( ':dateBalanceStr','YYYY-MM-DD') ";

	/**
	 * Closes the per-date balance subquery with its GROUP BY and joins it to the generated dates,
	 * then opens a per-trade-date count of distinct transaction numbers; filters appended after
	 * this constant land in that trade subquery's WHERE.
	 */
	public static final String SELECT_20_DAYS_DATA_PART2 = "GROUP BY (EDB_BALANCE_DATE) ) ON DATES = EDB_BALANCE_DATE "
	        + "LEFT JOIN ( "
	        + "SELECT COUNT(DISTINCT T_FDR_TRAN_NO) DAILY_TRADE_VOLUME ,T_TRADE_DATE "
	        + "FROM FR_TRADE, FR_PARTY_BUSINESS "
	        + "WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND T_TRADE_DATE BETWEEN (TO_DATE(':dateBalanceStr','YYYY-MM-DD')-64) AND TO_DATE(':dateBalanceStr','YYYY-MM-DD') ";

	/**
	 * Closes the trade subquery and the CTE T. For each of the up to 20 dates T1, it joins the row
	 * T2 with the latest date on or before it whose movement is not null, which carries the last
	 * known movement forward over dates with no balance rows. NVL turns a missing movement or
	 * trade count into 0. Example: dates d1<d2<d3 with movements 5, null and 7 report 5, 5 and 7,
	 * while each keeps its own trade volume from T1.
	 */
	public static final String SELECT_20_DAYS_DATA_PART3 = "GROUP BY (T_TRADE_DATE) ) ON DATES = T_TRADE_DATE ORDER BY DATES DESC ) "
	        + "SELECT T1.DATES REQUESTED_DATE, NVL(T2.EDB_BASE_DAILY_MOVEMENT,0) EDB_BASE_DAILY_MOVEMENT, NVL(T1.DAILY_TRADE_VOLUME, 0) TRADE_VOLUME FROM T T1 LEFT JOIN T T2 "
	        + "ON T1.DATES >= T2.DATES AND T2.EDB_BASE_DAILY_MOVEMENT IS NOT NULL AND T2.DATES >= ALL(SELECT T3.dates FROM T T3 WHERE T1.DATES >= T3.DATES AND T3. EDB_BASE_DAILY_MOVEMENT IS NOT NULL ) order by T1.DATES ";

	/**
	 * Select book segment number.
	 */
	public static final String SELECT_BOOK_SEGMENT = "SELECT NVL(CASE "
	        + "WHEN SEG1 > 0 THEN 1 " + "WHEN SEG2 > 0 THEN 2 "
	        + "WHEN SEG3 > 0 THEN 3 " + "WHEN SEG4 > 0 THEN 4 "
	        + "WHEN SEG5 > 0 THEN 5 " + "WHEN SEG6 > 0  THEN 6 "
	        + "WHEN SEG7 > 0 THEN 7 " + "WHEN SEG8 > 0 THEN 8 "
	        + "WHEN SEG9 > 0 THEN 9 " + "WHEN SEG10 > 0 THEN 10 "
	        + "END, 0) SEGMENT_NUMBER " + "FROM ( "
	        + "  SELECT CASE WHEN UPPER(FD_SEGMENT_1_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG1 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_2_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG2 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_3_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG3 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_4_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG4 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_5_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG5 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_6_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG6 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_7_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG7 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_8_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG8 , "
	        + "CASE WHEN UPPER(FD_SEGMENT_9_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0 END SEG9  , "
	        + "CASE WHEN UPPER(FD_SEGMENT_10_NAME) = 'BOOK'"
	        + " THEN 1 ELSE 0  END SEG10 "
	        + "FROM SLR_FAK_DEFINITIONS WHERE FD_ENTITY = :1 ) ";

	/**
	 * Select entities
	 */
	public static final String SELECT_FAK_COMBINATIONS_ENTITIES = "SELECT distinct FC_ENTITY "
	        + ",FC_ENTITY||' - '||ENT_DESCRIPTION ENTITY_DESCRIPTION ,ENT_ENTITY_SHORT_CODE "
	        + "FROM SLR_FAK_COMBINATIONS LEFT JOIN "
	        + DatabaseUserName.getFdr()
	        + ".SLR_ENTITIES "
	        + "ON FC_ENTITY = ENT_ENTITY "
	        + "ORDER BY " + "FC_ENTITY ";

	/**
	 * Select entity or group entity accounts
	 */
	public static final String SELECT_FAK_COMBINATIONS_ACCOUNTS = "SELECT DISTINCT FC_ACCOUNT , FC_ACCOUNT||' - '|| GA_ACCOUNT_NAME AS ACCOUNT_DESCRIPTION "
	        + "FROM SLR_FAK_COMBINATIONS "
	        + "LEFT JOIN FR_GL_ACCOUNT "
	        + "ON GA_ACTIVE = 'A' AND FC_ACCOUNT = GA_ACCOUNT_CODE "
	        + "ORDER BY FC_ACCOUNT ";

	/**
	 * Select pLGauge values - daily case - base currency.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_DAILY_BASE = "SELECT S1.EDB_BASE_DAILY_MOVEMENT_SUM CURR_EDB_BASE_MOVEMENT, S2.EDB_BASE_DAILY_MOVEMENT_SUM PREV_EDB_BASE_MOVEMENT FROM ";

	/**
	 * Select pLGauge values - monthly case - base currency.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_MONTHLY_BASE = "SELECT S1.EDB_BASE_MTD_BALANCE_SUM CURR_EDB_BASE_MOVEMENT, S2.EDB_BASE_MTD_BALANCE_SUM PREV_EDB_BASE_MOVEMENT FROM ";

	/**
	 * Select pLGauge values - yearly case - base currency.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_YEARLY_BASE = "SELECT S1.EDB_BASE_YTD_BALANCE_SUM CURR_EDB_BASE_MOVEMENT, S2.EDB_BASE_YTD_BALANCE_SUM PREV_EDB_BASE_MOVEMENT FROM ";

	/**
	 * Select pLGauge values - ltd case - base currency.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_LTD_BASE = "SELECT EDB_BASE_DAILY_MOVEMENT EDB_BASE_DAILY_MOVEMENT, EDB_BASE_MTD_BALANCE EDB_BASE_MTD_BALANCE "
	        + "EDB_BASE_YTD_BALANCE EDB_BASE_YTD_BALANCE EDB_BASE_LTD_BALANCE EDB_BASE_LTD_BALANCE FROM ";

	/**
	 * Select pLGauge values - ltd case - base currency.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_LTD = " select "
	        + "NVL(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT "
	        + ", NVL(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE "
	        + ", NVL(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE "
	        + ", NVL(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE "
	        + "from  SLR_EBA_DAILY_BALANCES , SLR_FAK_COMBINATIONS , FR_GL_ACCOUNT , SLR_ENTITIES WHERE "
	        + "EDB_FAK_ID = FC_FAK_ID "
	        + "AND GA_ACCOUNT_TYPE ='P' "
	        + "AND FC_FAK_PARTITION = EDB_FAK_PARTITION "
	        + "AND GA_ACCOUNT_CODE = FC_ACCOUNT "
	        + "AND FC_ENTITY = ENT_ENTITY ";

	/**
	 * Select current part of query - works for all cases except LTD.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_CURRENT = "(select "
	        + "NVL(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM "
	        + ", NVL(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM "
	        + "from  SLR_EBA_DAILY_BALANCES , SLR_FAK_COMBINATIONS , FR_GL_ACCOUNT , SLR_ENTITIES WHERE "
	        + "EDB_FAK_ID = FC_FAK_ID " + "AND GA_ACCOUNT_TYPE ='P' "
	        + "AND FC_FAK_PARTITION = EDB_FAK_PARTITION "
	        + "AND GA_ACCOUNT_CODE = FC_ACCOUNT "
	        + "AND FC_ENTITY = ENT_ENTITY ";

	/**
	 * Select previous part of query - works fot all cases except LTD.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_PREVIOUS = "LEFT JOIN (select "
	        + "NVL(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM "
	        + ", NVL(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM "
	        + "from  SLR_EBA_DAILY_BALANCES , SLR_FAK_COMBINATIONS , FR_GL_ACCOUNT , SLR_ENTITIES WHERE "
	        + "EDB_FAK_ID = FC_FAK_ID " + "AND FC_FAK_PARTITION = EDB_FAK_PARTITION "
	        + "AND GA_ACCOUNT_TYPE ='P' "
	        + "AND GA_ACCOUNT_CODE = FC_ACCOUNT "
	        + "AND FC_ENTITY = ENT_ENTITY ";

	/**
	 * Select previous part of query - MTD case.
	 */
	public static final String SELECT_PL_GAUGE_VALUES_PREVIOUS_MTD = "LEFT JOIN (select "
	        + "NVL(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM "
	        + ", NVL(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM "
	        + ", NVL(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM "
	        + "from  SLR_EBA_DAILY_BALANCES , SLR_FAK_COMBINATIONS , FR_GL_ACCOUNT , SLR_ENTITIES , SLR_ENTITY_PERIODS WHERE "
	        + "EDB_FAK_ID = FC_FAK_ID " + "AND FC_FAK_PARTITION = EDB_FAK_PARTITION "
	        + "AND GA_ACCOUNT_TYPE ='P' "
	        + "AND GA_ACCOUNT_CODE = FC_ACCOUNT "
	        + "AND FC_ENTITY = ENT_ENTITY " + "AND EP_ENTITY = ENT_ENTITY ";

	/**
	 * Select trade volume filtered
	 */
	public static final String SELECT_LTD_TRADE_VOLUME_BASE = "SELECT "
	        + "DAILY_TRADE_VOLUME "
	        + ", MTD_TRADE_VOLUME "
	        + ", YTD_TRADE_VOLUME "
	        + ", LTD_TRADE_VOLUME "
	        + "FROM ";

	/**
	 * Select daily trade volume.
	 */
	public static final String SELECT_TRADE_VOLUME_DAILY = "(SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) DAILY_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY "
	        + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select mtd trade volume.
	 */
	public static final String SELECT_TRADE_VOLUME_MTD = "(SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) MTD_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY "
	        + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select ytd trade volume.
	 */
	public static final String SELECT_TRADE_VOLUME_YTD = "(SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) YTD_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY "
	        + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select ltd trade volume.
	 */
	public static final String SELECT_TRADE_VOLUME_LTD = "(SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) LTD_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY "
	        + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select trade volume filtered.
	 */
	public static final String SELECT_TRADE_VOLUME_BASE = "SELECT "
	        + "CURRENT_TRADE_VOLUME "
	        + ", PREVIOUS_TRADE_VOLUME "
	        + "FROM ";

	/**
	 * Select current part of query - works for all cases except LTD.
	 */
	public static final String SELECT_TRADE_VOLUME_CURRENT = "( "
	        + "  SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) CURRENT_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY "
	        + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select previous part of query - daily and yearly cases.
	 */
	public static final String SELECT_TRADE_VOLUME_PREVIOUS = "LEFT JOIN ( "
	        + "SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) PREVIOUS_TRADE_VOLUME "
	        + "FROM FR_TRADE, SLR_ENTITIES, SLR_ENTITY_PERIODS, FR_PARTY_BUSINESS WHERE "
	        + "PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = ENT_ENTITY " + "AND ENT_ENTITY = EP_ENTITY ";

	/**
	 * Select previous part of query - MTD case.
	 */
	public static final String SELECT_TRADE_VOLUME_PREVIOUS_MTD = " "
	        + "LEFT JOIN ( "
	        + "WITH T AS ("
	        + "\tSELECT "
	        + "EP_ENTITY, MAX(EP_CAL_PERIOD_START) prev_period_start, MAX(EP_CAL_PERIOD_END) prev_period_end "
	        + "FROM SLR_ENTITY_PERIODS, SLR_ENTITIES "
	        + "WHERE "
	        + "ENT_ENTITY = EP_ENTITY "
	        + "AND TO_DATE(':dateBalanceStr','YYYY-MM-DD') > EP_CAL_PERIOD_END "
	        + "AND TO_DATE(':dateBalanceStr','YYYY-MM-DD') > EP_CAL_PERIOD_START "
	        + "GROUP BY EP_ENTITY "
	        + ") "
	        + "SELECT "
	        + "COUNT(DISTINCT T_FDR_TRAN_NO) PREVIOUS_TRADE_VOLUME "
	        + "FROM FR_TRADE, T, FR_PARTY_BUSINESS "
	        + "WHERE "
	        + "T_TRADE_DATE BETWEEN T.prev_period_start AND T.prev_period_end "
	        + "AND PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID "
	        + "AND PBU_PL_PARTY_LEGAL_ID  = T.ep_entity";

	/**
	 * The "helper" to build the right QUERY for getting the books of the given segment.
	 *
	 * @param segmentNumber
	 *            the segment number
	 *
	 * @return the built statement query
	 *
	 */
	public static String fakCombinationsBookQueryHelper(Long segmentNumber) {
		StringBuffer statement = new StringBuffer();

		// The segment number picks which FC_SEGMENT_n column holds book ids; for segment 3 this
		// yields SELECT distinct FC_SEGMENT_3 AS BOOK_ID, FC_SEGMENT_3 || ' - ' || BO_BOOK_NAME
		// ... ORDER BY FC_SEGMENT_3. A null Long is appended as the text null, so callers need a
		// real segment number.
		statement.append("SELECT distinct FC_SEGMENT_").append(segmentNumber);
		statement.append(" AS BOOK_ID, FC_SEGMENT_").append(segmentNumber).append(" || ' - ' ||BO_BOOK_NAME AS BO_BOOK_NAME FROM SLR_FAK_COMBINATIONS ");
		// The LEFT JOIN keeps segment values that have no FR_BOOK row; Oracle concatenates the
		// null name as empty text, so such labels end in ' - '.
		statement.append(" LEFT JOIN FR_BOOK ON BO_BOOK_ID = FC_SEGMENT_").append(segmentNumber);
		statement.append(" ORDER BY FC_SEGMENT_").append(segmentNumber);

		logger.debug("fakCombinationsBookQueryHelper: " + statement.toString());
		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the Filtered trade volume.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	public static String filteredTradeVolumeQueryHelper(PLSummaryDO filter) {
		StringBuffer statement = new StringBuffer();

		// Any other type, null included, matches neither branch, and the method then returns an
		// empty string.
		if ("DAILY".equals(filter.getType()) || "MTD".equals(filter.getType()) || "YTD".equals(filter.getType())) {
			statement.append(nonLTDTradeVolumeQueryHelper(filter));
		} else if ("LTD".equals(filter.getType())) {
			statement.append(lTDTradeVolumeQueryHelper(filter));
		}

		logger.debug("filteredTradeVolumeQueryHelper: " + statement.toString());
		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the analyse data base currency.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	public static String baseCurrencyQueryHelper(PLSummaryDO filter) {
		StringBuffer statement = new StringBuffer();

		statement.append(SELECT_ENTITY_BASE_CURR);

		// With a usable entity the currency of that entity is selected; otherwise ROWNUM = 1
		// returns the base currency of whichever single SLR_ENTITIES row Oracle reads first.
		if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
			statement.append(" where ENT_ENTITY = '").append(escapeSql(filter.getEntity())).append("'");
		} else {
			statement.append("  where ROWNUM = 1 ");
		}

		logger.debug("baseCurrencyQueryHelper: " + statement.toString());
		return statement.toString();
	}

	/**
	 * Doubles single quotes so the value can be embedded in an SQL string literal.
	 *
	 * @param value
	 *            the value to embed
	 * @return the escaped value
	 */
	private static String escapeSql(String value) {
		// Example: AB'C becomes AB''C, which reads back as AB'C inside a quoted SQL literal. A
		// null value would throw NullPointerException, and every call in this class checks for
		// null before calling.
		return value.replace("'", "''");
	}
	
	/**
	 * Append additional conditions to the Query.
	 * 
	 * @param filter
	 *            the filter
	 * @return the entity and book conditions
	 */
	private static String appendConditions(PLSummaryDO filter){
		
		
		// Used only by the LTD trade-volume builder, once per subquery. The entity is matched
		// through the party-business legal id and the book through the trade's book id. When
		// neither filter is set the result is empty and the subquery's WHERE is left as it was.
		StringBuffer statement = new StringBuffer();
        // entity and book conditions
        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
        	statement.append(new StringBuilder().append(AND_TOKEN).append("PBU_PL_PARTY_LEGAL_ID").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
        }

        if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId())) {
        	statement.append(new StringBuilder().append(AND_TOKEN).append("T_BO_BOOK_ID").append(" = '").append(escapeSql(filter.getBookId())).append("' ").toString());
        }
		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the trade volume LTD filtered.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	private static String lTDTradeVolumeQueryHelper(PLSummaryDO filter) {
		// Builds one row of four counts of distinct trade numbers: on the balance date, month to
		// date, year to date and everything up to the balance date. Each count is an aggregate
		// subquery without GROUP BY, so it yields exactly one row, and LEFT JOIN ... ON 1=1 pairs
		// those single rows into one. Every subquery gets its own date condition and its own copy
		// of the entity and book filters.
		StringBuffer statement = new StringBuffer();
		String timePeriod = null;
		String beginingOfYear = null;

		// This base ends with FROM, and each SELECT_TRADE_VOLUME_* constant opens a parenthesis
		// and stops inside its WHERE, so date conditions and filters must be appended before the
		// closing ") ".
		statement.append(SELECT_LTD_TRADE_VOLUME_BASE);
		// daily
		statement.append(SELECT_TRADE_VOLUME_DAILY);
		// first part of daily trade volume
		timePeriod = new StringBuilder().append(" ").append(AND_TOKEN).append("T_TRADE_DATE").append(" = TO_DATE(':dateBalanceStr','YYYY-MM-DD') ").append(AND_TOKEN)
		        .append(" T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START ").append(AND_TOKEN).append(" EP_CAL_PERIOD_END ").toString();

		// The daily count keeps trades dated exactly on the balance date that also fall inside a
		// joined entity period.
		timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		statement.append(timePeriod);

		statement.append(appendConditions(filter));
		statement.append(") ");

		statement.append(" LEFT JOIN ");

		// MTD
		statement.append(SELECT_TRADE_VOLUME_MTD);
		// first part of mtd trade volume
		timePeriod = " " + AND_TOKEN + " TO_DATE(':dateBalanceStr','YYYY-MM-DD')" +
		" BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END " + AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN
		        + " TO_DATE(':dateBalanceStr','YYYY-MM-DD') ";

		// The MTD count needs the joined entity period to contain the balance date and keeps
		// trades from that period's start to the balance date, both inclusive.
		timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		statement.append(timePeriod);
		statement.append(appendConditions(filter));
		statement.append(") ");
		statement.append(" ON 1=1 ");
		statement.append(" LEFT JOIN ");
		// ytd
		statement.append(SELECT_TRADE_VOLUME_YTD);
		// first part of ytd trade volume
		// begining of year is filtered
		if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
			// The year start comes from a scalar subquery: the chosen entity's first business date
			// of the current year, or, with no entity, that of the first row Oracle returns, which
			// then applies to trades of all entities.
			beginingOfYear = SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE + " WHERE ENT_ENTITY = '" + escapeSql(filter.getEntity()) + "') ";
		} else {
			beginingOfYear = SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE + "  WHERE ROWNUM = 1 ) ";
		}
		// YTD keeps trades from that year start to the balance date, both inclusive, that also lie
		// inside an entity period.
		timePeriod = " " + AND_TOKEN + "T_TRADE_DATE BETWEEN " + beginingOfYear + AND_TOKEN + " TO_DATE(':dateBalanceStr','YYYY-MM-DD') " + AND_TOKEN
		        + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";

		timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		statement.append(timePeriod);

		statement.append(appendConditions(filter));
		statement.append(") ");
		statement.append(" ON 1=1 ");
		statement.append(" LEFT JOIN ");
		// lifetime
		statement.append(SELECT_TRADE_VOLUME_LTD);
		// first part of ltd trade volume
		timePeriod = new StringBuilder().append(" ").append(AND_TOKEN).append("T_TRADE_DATE <= ").append(" TO_DATE(':dateBalanceStr','YYYY-MM-DD') ")
		.append(AND_TOKEN).append(" T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START ").append(AND_TOKEN).append(" EP_CAL_PERIOD_END ").toString();

		// The LTD count has no lower bound: every trade dated on or before the balance date inside
		// an entity period counts.
		timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		statement.append(timePeriod);

		statement.append(appendConditions(filter));
		statement.append(") ");
		// Each ON 1=1 joins one single-row count onto the running result, so the finished query
		// returns one row.
		statement.append(" ON 1=1 ");

		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the pL gauges value filtered.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	public static String filteredPLGaugesValueQueryHelper(PLSummaryDO filter) {
		StringBuffer statement = new StringBuffer();

		// Types other than DAILY, MTD, YTD or LTD, including null, produce an empty string.
		if ("DAILY".equals(filter.getType()) || "MTD".equals(filter.getType()) || "YTD".equals(filter.getType())) {
			statement.append(nonLTDpLGaugesValueQueryHelper(filter));
		} else if ("LTD".equals(filter.getType())) {
			statement.append(lTDpLGaugesValueQueryHelper(filter));
		}

		logger.debug("filteredPLGaugesValueQueryHelper: " + statement.toString());
		return statement.toString();
	}

	/**
	 * The "helper" to build the proper QUERY for finding prior business date and curr date as labels on gauges.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	public static String dateLabelsQueryHelper(PLSummaryDO filter) {

		// Starting from empty text means an LTD or unknown type returns an empty string, since
		// replaceAll finds nothing to replace.
		String query = new String();

		if ("DAILY".equals(filter.getType())) {
			// CURR_DATE is the latest open (ed_status 'O') entity day on or before the balance
			// date, and PREV_DATE is the latest open day on or before the day before it. The two
			// single-row MAX subqueries are joined ON 1=1, and MAX over no rows gives null.
			query = SELECT_GAUGE_LABEL_DATES_DAILY;
		} else if ("MTD".equals(filter.getType())) {
			// PREV_DATE is the last day of the month before CURR_DATE, via
			// LAST_DAY(add_months(CURR_DATE,-1)).
			query = SELECT_GAUGE_LABEL_DATES_MTD;
		} else if ("YTD".equals(filter.getType())) {
			// PREV_DATE is the day before the entity's current-year first business date. This
			// query selects CURR_DATE before PREV_DATE, unlike the other two, so only reading by
			// column name works for all three. Its :conditionStr placeholder is filled next with
			// either the entity or ROWNUM = 1.
			query = SELECT_GAUGE_LABEL_DATES_YTD;

			if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
				query = query.replaceAll(":conditionStr", "  ENT_ENTITY = '" + escapeSql(filter.getEntity()) + "'");
			} else {
				query = query.replaceAll(":conditionStr", "  ROWNUM = 1 ");
			}
		}

		// Runs for every type; for DAILY and MTD it is the only substitution needed.
		query = query.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
		logger.debug("dateLabelsQueryHelper: " + query);
		return query;
	}

	/**
	 * The "helper" to build the right QUERY for getting the non ltd trade volume filtered.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	private static String nonLTDTradeVolumeQueryHelper(PLSummaryDO filter) {
		// Reached only through filteredTradeVolumeQueryHelper, so the type is DAILY, MTD or YTD.
		// Produces SELECT CURRENT_TRADE_VOLUME, PREVIOUS_TRADE_VOLUME FROM (current count) S1 LEFT
		// JOIN (previous count) ON 1=1. Both sides are aggregate counts, so the result is one row.
		StringBuffer statement = new StringBuffer();

		statement.append(SELECT_TRADE_VOLUME_BASE).append(SELECT_TRADE_VOLUME_CURRENT);

		// first part of current trade volume
		if (filter.getBalanceDate() != null) {
			String timePeriod = null;
			String beginingOfYear = null;

			if ("DAILY".equals(filter.getType())) {
				// DAILY keeps trades dated exactly on the balance date inside an entity period.
				timePeriod = new StringBuilder().append(" ").append(AND_TOKEN).append("T_TRADE_DATE").append(" = TO_DATE(':dateBalanceStr','YYYY-MM-DD') ").append(AND_TOKEN)
				        .append(" T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END ").toString();
			} else if ("MTD".equals(filter.getType())) {
				// MTD keeps trades from the start of the entity period that contains the balance
				// date up to the balance date, both inclusive.
				timePeriod = " " + AND_TOKEN + "T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " TO_DATE(':dateBalanceStr','YYYY-MM-DD') " +
				AND_TOKEN + " TO_DATE(':dateBalanceStr','YYYY-MM-DD') BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
			} else if ("YTD".equals(filter.getType())) {
				// begining of year was filtered
				if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
					// The year start uses the same entity or ROWNUM = 1 choice as in the LTD
					// builder.
					beginingOfYear = SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE + " WHERE ENT_ENTITY = '" + escapeSql(filter.getEntity()) + "') ";
				} else {
					beginingOfYear = SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE + "  WHERE ROWNUM = 1 ) ";
				}

				// YTD keeps trades from that year start to the balance date, both inclusive,
				// within an entity period.
				timePeriod = " " + AND_TOKEN + "T_TRADE_DATE BETWEEN " + beginingOfYear + AND_TOKEN + " TO_DATE(':dateBalanceStr','YYYY-MM-DD') " + AND_TOKEN
				        + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
			}

			timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
			statement.append(timePeriod);
		}

		// second part of current trade volume
		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			// These filters end the WHERE of the current-count subquery; the same two are repeated
			// for the previous count so both sides count the same trades.
			statement.append(new StringBuilder().append(AND_TOKEN).append("PBU_PL_PARTY_LEGAL_ID").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("T_BO_BOOK_ID").append(" = '").append(escapeSql(filter.getBookId())).append("' ").toString());
		}

		statement.append(") S1 ");

		// first part of previous trade volume
		if (filter.getBalanceDate() != null) {
			String timePeriod = null;

			if ("DAILY".equals(filter.getType())) {
				statement.append(SELECT_TRADE_VOLUME_PREVIOUS);
				// The previous day is the latest open entity day before the balance date, as in the
				// daily gauge labels.
				timePeriod = new StringBuilder().append(" ").append(AND_TOKEN).append(" T_TRADE_DATE").append(" = (SELECT MAX(ed_date) FROM SLR_ENTITY_DAYS WHERE ed_date <= TO_DATE(':dateBalanceStr','YYYY-MM-DD') -").append(1).append(" AND ed_status = 'O') ")
				        .append(" ").append(AND_TOKEN).append(" T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END ").toString();
			} else if ("MTD".equals(filter.getType())) {
				// MTD appends its whole previous-count fragment through timePeriod, so the
				// placeholder substitution below covers it as well. The fragment's CTE takes, per
				// entity, the greatest start and greatest end among periods lying before the
				// balance date. It then counts trades dated between them, and the filters below
				// extend its WHERE.
				timePeriod = SELECT_TRADE_VOLUME_PREVIOUS_MTD;
			} else if ("YTD".equals(filter.getType())) {
				statement.append(SELECT_TRADE_VOLUME_PREVIOUS);

				String endOfPrevYear = null;
				String beginingOfPrevYear = null;

				if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
					// The prior year's end is the day before the current-year first business date
					// of the chosen entity, or of the first SLR_ENTITIES row when no entity is
					// set.
					endOfPrevYear = SELECT_ENT_LAST_YEAR_LAST_BUS_DATE + "  WHERE ENT_ENTITY = '" + escapeSql(filter.getEntity()) + "') ";
				} else {
					endOfPrevYear = SELECT_ENT_LAST_YEAR_LAST_BUS_DATE + "  WHERE ROWNUM = 1 ) ";
				}

				// The window runs from the day after twelve months before that end through the
				// end, both inclusive.
				beginingOfPrevYear = "add_months(" + endOfPrevYear + " , -" + 12 + ") + 1 ";

				// Example: if that end is the last day of a year, add_months goes back to the last
				// day of the year before, and +1 gives the first day of the year that just ended,
				// so the window is that whole year.
				timePeriod = " " + AND_TOKEN + "T_TRADE_DATE BETWEEN " + beginingOfPrevYear + AND_TOKEN + endOfPrevYear + AND_TOKEN
				        + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
			}

			// timePeriod is set here because the type is always one of the three branches above
			// when this method is reached.
			timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
			statement.append(timePeriod);
		}

		// second part of previous trade volume
		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			// These filters end the previous-count WHERE; in the MTD case they follow the CTE
			// fragment's last condition.
			statement.append(new StringBuilder().append(AND_TOKEN).append("PBU_PL_PARTY_LEGAL_ID").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("T_BO_BOOK_ID").append(" = '").append(escapeSql(filter.getBookId())).append("' ").toString());
		}

		// Closes the previous count and joins its single row onto S1.
		statement.append(") ON 1=1");

		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the ltd pLGauges value filtered.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	private static String lTDpLGaugesValueQueryHelper(PLSummaryDO filter) {
		// Sums daily movement, MTD, YTD and LTD balances over P-type GL accounts as four columns.
		// There is no previous-period side. The query is one aggregate without GROUP BY, so it
		// returns one row, and NVL turns no matching rows into zeros.
		StringBuffer statement = new StringBuffer();

		statement.append(SELECT_PL_GAUGE_VALUES_LTD);

		// A null balance date adds no cut-off condition, and every balance row of the matching
		// combinations is then summed.
		if (filter.getBalanceDate() != null) {
			// The correlated subquery finds, for each FAK id and partition, its own latest
			// EDB_BALANCE_DATE not after the balance date. A combination with no row on that exact
			// day therefore still contributes its last stored balance.
			String timePeriod = new StringBuilder().append(AND_TOKEN).append(" ").append("EDB_BALANCE_DATE").append(" = ").append("(SELECT ")
			        .append("       MAX(EDB_BALANCE_DATE) ").append("FROM ").append("   SLR_EBA_DAILY_BALANCES E2 ").append("WHERE ")
			        .append("   FC_FAK_ID = E2.EDB_FAK_ID AND ").append("   FC_FAK_PARTITION = E2.EDB_FAK_PARTITION AND ")
			        .append("   TO_DATE(':dateBalanceStr','YYYY-MM-DD') >= E2.EDB_BALANCE_DATE ) ").toString();

			timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
			statement.append(timePeriod);
		}

		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			// Entity and account filter the FAK combination columns, not the trade tables that the
			// volume queries filter.
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ENTITY").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		// book filter part
		if (filter.getBookSegmentNumber() != null && filter.getBookSegmentNumber() != 0 &&
		        (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))) {
			// The book id is matched against FC_SEGMENT_n, n being the segment number; segment 2
			// with book B1 adds AND FC_SEGMENT_2 = 'B1'. A null or zero segment number skips the
			// book filter even when a book id is set, and the book-segment query returns 0 when no
			// segment is named BOOK.
			statement.append(AND_TOKEN + "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeSql(filter.getBookId()) + "' ");
		}

		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the non ltd pLGauges value filtered.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	private static String nonLTDpLGaugesValueQueryHelper(PLSummaryDO filter) {
		// Produces SELECT S1.x CURR_EDB_BASE_MOVEMENT, S2.x PREV_EDB_BASE_MOVEMENT FROM (current
		// sums) S1 LEFT JOIN (previous sums) S2 ON 1=1, with x the daily, MTD or YTD sum by type.
		// Both sides sum the same P-type balances under the same entity, account and book filters
		// and differ only in the cut-off date. Reached only with DAILY, MTD or YTD.
		StringBuffer statement = new StringBuffer();

		if ("DAILY".equals(filter.getType())) {
			statement.append(SELECT_PL_GAUGE_VALUES_DAILY_BASE);
		} else if ("MTD".equals(filter.getType())) {
			statement.append(SELECT_PL_GAUGE_VALUES_MONTHLY_BASE);
		} else if ("YTD".equals(filter.getType())) {
			statement.append(SELECT_PL_GAUGE_VALUES_YEARLY_BASE);
		}

		statement // append current part of the query - works for all cases
		// except LTD
		.append(SELECT_PL_GAUGE_VALUES_CURRENT);

		// S1 takes each FAK combination's latest balance on or before the balance date.
		if (filter.getBalanceDate() != null) {
			String timePeriod = new StringBuilder().append(AND_TOKEN).append(" ").append("EDB_BALANCE_DATE").append(" = ").append("(SELECT ")
			        .append("       MAX(EDB_BALANCE_DATE) ").append("FROM ").append("   SLR_EBA_DAILY_BALANCES E2 ").append("WHERE ")
			        .append("   FC_FAK_ID = E2.EDB_FAK_ID AND ").append("   FC_FAK_PARTITION = E2.EDB_FAK_PARTITION AND ")
			        .append("   TO_DATE(':dateBalanceStr','YYYY-MM-DD') >= E2.EDB_BALANCE_DATE ) ").toString();

			timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
			statement.append(timePeriod);
		}

		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ENTITY").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		// book filter part
		if (filter.getBookSegmentNumber() != null && filter.getBookSegmentNumber() != 0 &&
		        (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))) {
			statement.append(AND_TOKEN + "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeSql(filter.getBookId()) + "' ");
		}

		// Closes the current sums; every S1 condition must be appended before this parenthesis.
		statement.append(") S1 ");

		// append previous part of the query - works for all cases except LTD
		if ("MTD".equals(filter.getType())) {
			// The MTD variant joins SLR_ENTITY_PERIODS so the previous side can refer to
			// EP_CAL_PERIOD_START.
			statement.append(SELECT_PL_GAUGE_VALUES_PREVIOUS_MTD);
		} else {
			statement.append(SELECT_PL_GAUGE_VALUES_PREVIOUS);
		}

		if (filter.getBalanceDate() != null) {
			String timePeriod = new String();

			if ("MTD".equals(filter.getType())) {
				// Restricts the joined period to the one containing the balance date, whose start
				// is the MTD cut-off below.
				timePeriod = new StringBuilder().append(timePeriod).append(AND_TOKEN).append(" ").append("TO_DATE(':dateBalanceStr','YYYY-MM-DD') BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END ").toString();
			}

			timePeriod = new StringBuilder().append(timePeriod).append(AND_TOKEN).append(" ").append("EDB_BALANCE_DATE").append(" = ").append("(SELECT ")
			        .append("       MAX(EDB_BALANCE_DATE) ").append("FROM ").append("   SLR_EBA_DAILY_BALANCES E2 ").append("WHERE ")
			        .append("   FC_FAK_ID = E2.EDB_FAK_ID AND ").append("   FC_FAK_PARTITION = E2.EDB_FAK_PARTITION AND ").toString();

			if ("DAILY".equals(filter.getType())) {
				// The daily cut-off is the balance date minus one calendar day; MAX then finds
				// each combination's last stored row on or before it.
				timePeriod = timePeriod + "   (TO_DATE(':dateBalanceStr','YYYY-MM-DD') - " + 1 + ") >= E2.EDB_BALANCE_DATE ) ";
			} else if ("MTD".equals(filter.getType())) {
				// The MTD cut-off is the latest balance strictly before the current period's
				// start, which is where the previous period closes.
				timePeriod = timePeriod + "   EP_CAL_PERIOD_START > E2.EDB_BALANCE_DATE ) ";
			} else if ("YTD".equals(filter.getType())) {
				if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity())) {
					// The YTD cut-off is the latest balance on or before the day before the
					// current year's first business date, for the chosen entity or the first
					// SLR_ENTITIES row.
					timePeriod = timePeriod + SELECT_ENT_LAST_YEAR_LAST_BUS_DATE + " WHERE ENT_ENTITY = '" + escapeSql(filter.getEntity()) + "') >= E2.EDB_BALANCE_DATE ) ";
				} else {
					timePeriod = timePeriod + SELECT_ENT_LAST_YEAR_LAST_BUS_DATE + " WHERE ROWNUM = 1 ) >= E2.EDB_BALANCE_DATE ) ";
				}
			}

			// The DAILY and MTD text carries the placeholder; the YTD text has none and passes
			// through unchanged.
			timePeriod = timePeriod.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
			statement.append(timePeriod);
		}

		// The previous side repeats the entity, account and book filters so that S2 sums the same
		// combinations as S1.
		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ENTITY").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			statement.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		// book filter part
		if (filter.getBookSegmentNumber() != null && filter.getBookSegmentNumber() != 0 &&
		        (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))) {
			statement.append(AND_TOKEN + "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeSql(filter.getBookId()) + "' ");
		}

		// S1 and S2 are aggregates without GROUP BY, so each has exactly one row, and ON 1=1 pairs
		// them into one result row.
		statement.append(") S2 ON 1=1");

		return statement.toString();
	}

	/**
	 * The "helper" to build the right QUERY for getting the filtered 20 days data.
	 *
	 * @param filter
	 *            the filter
	 *
	 * @return the built statement query
	 *
	 */
	public static String filtered20DaysDataQueryHelper(PLSummaryDO filter) {
		// Part one builds candidate dates. CUBE over six expressions yields 2^6 = 64 rows, so
		// balance date -64 + ROWNUM covers the 64 days ending on the balance date. Only open
		// entity days in that window are kept, sorted newest first, and rownum <= 20 keeps the
		// latest 20. The sort sits in an inner query so that rownum applies after ordering.
		// Balances are then summed per date across P-type accounts.
		StringBuffer buffer = new StringBuffer();
		String query = new String();

		// first part of the query
		buffer.append(SELECT_20_DAYS_DATA_PART1);

		// Filters appended right after part one land in the balance subquery's WHERE and narrow
		// which combinations are summed per date.
		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			buffer.append(new StringBuilder().append(AND_TOKEN).append("FC_ENTITY").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount())) {
			buffer.append(new StringBuilder().append(AND_TOKEN).append("FC_ACCOUNT").append(" = '").append(escapeSql(filter.getAccount())).append("' ").toString());
		}

		// book filter part
		if (filter.getBookSegmentNumber() != null && filter.getBookSegmentNumber() != 0 &&
		        (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))) {

			buffer.append(AND_TOKEN + "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeSql(filter.getBookId()) + "' ");
		}

		buffer.append(SELECT_20_DAYS_DATA_PART2);

		// These filters end the trade-count subquery opened by part two; the entity matches the
		// party-business legal id and the book matches the trade's book id, with no segment
		// lookup.
		if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity())) {
			buffer.append(new StringBuilder().append(AND_TOKEN).append("PBU_PL_PARTY_LEGAL_ID").append(" = '").append(escapeSql(filter.getEntity())).append("' ").toString());
		}

		if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId())) {
			buffer.append(new StringBuilder().append(AND_TOKEN).append("T_BO_BOOK_ID").append(" = '").append(escapeSql(filter.getBookId())).append("' ").toString());
		}

		buffer.append(SELECT_20_DAYS_DATA_PART3);

		query = buffer.toString();

		// Every :dateBalanceStr across all three parts is replaced in one pass here, whereas the
		// other builders substitute fragment by fragment.
		query = query.replaceAll(":dateBalanceStr", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

		// For MTD, YTD and LTD, every EDB_BASE_DAILY_MOVEMENT is renamed, column aliases included.
		// For MTD, the summed column and the result column both become EDB_BASE_MTD_BALANCE, and
		// readers of the result must use that name. Any other type keeps the daily column.
		if (!"DAILY".equals(filter.getType())) {
			if ("MTD".equals(filter.getType())) {
				query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_MTD_BALANCE");
			} else if ("YTD".equals(filter.getType())) {
				query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_YTD_BALANCE");
			} else if ("LTD".equals(filter.getType())) {
				query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_LTD_BALANCE");
			}
		}

		logger.debug("filtered20DaysDataQueryHelper: " + query);
		return query;
	}

}
