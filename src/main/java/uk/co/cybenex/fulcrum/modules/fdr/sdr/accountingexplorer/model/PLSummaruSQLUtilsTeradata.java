/*
 * Builds Teradata SQL text for a profit-and-loss summary screen: gauge date labels,
 * current-versus-previous P&L sums, trade counts, entity, account and book pick lists, and a
 * 20-day history series. Public helpers take a PLSummaryDO filter and pick a query shape from its
 * type (DAILY, MTD, YTD or LTD). They then splice in literal WHERE conditions for entity, account
 * and book, each treated as absent when null, empty or "*". Dates enter the text by replacing the
 * :dateBalanceStr marker with the balance date formatted as yyyy-MM-dd, and filter values pass
 * through escapeLiteral before being quoted. Many constants are fragments that open a
 * parenthesised subquery or start with LEFT JOIN, so they only parse once a helper appends
 * conditions and closes them with an alias and ON 1=1.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.sql.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * The SQLUtils for PL Summary screen and all edits related to it.
 * This contains utller methods used in the PL Summary screen.
 */
public class PLSummaruSQLUtilsTeradata extends PLSummaruSQLUtils implements Globals
{

    /**
     * Receives each finished query text at debug level just before a helper returns it.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PLSummaruSQLUtilsTeradata.class);
    private static String WHERE_TOKEN = " WHERE ";
    /**
     * Padded with spaces on both sides so conditions can be concatenated straight onto a WHERE
     * clause. Several helpers also use it as the AND inside BETWEEN ... AND, so its text must stay
     * a plain AND.
     */
    private static String AND_TOKEN = " AND ";


    /**
     * Starts at the column list with no SELECT keyword, because baseCurrencyQueryHelper prefixes
     * either SELECT or SELECT TOP 1 and appends its own WHERE. The currency id is cast to
     * varchar(12) so it can be compared with the base currency column. The left join keeps an
     * entity whose base currency has no match, giving it a null ISO code.
     */
    public final static String SELECT_ENTITY_BASE_CURR =
            " CU_CURRENCY_ISO_CODE,ENT_BASE_CCY from " + DatabaseUserName.getSlr() + ".slr_entities "
                    + "left join fr_currency on ENT_BASE_CCY = cast(cu_currency_id as varchar(12)) ";

    /**
     * Returns the day before the current year's first business date but keeps the column name
     * ENT_CURR_YEAR_FIRST_BUS_DATE, so a caller reading by name gets the previous-year end under
     * that label. Like the neighbouring fragments it lacks SELECT and takes its WHERE from
     * endOfPrevYearQueryHelper.
     */
    public final static String SELECT_ENT_LAST_YEAR_LAST_BUS_DATE =
            "CAST(ENT_CURR_YEAR_FIRST_BUS_DATE AS DATE) - 1 ENT_CURR_YEAR_FIRST_BUS_DATE "
                    + "from " + DatabaseUserName.getSlr() + ".SLR_ENTITIES";

    /**
     * Fragment without SELECT; beginingOfYearQueryHelper adds the keyword and an optional entity
     * condition.
     */
    public final static String SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE =
            " ENT_CURR_YEAR_FIRST_BUS_DATE from " + DatabaseUserName.getSlr() + ".SLR_ENTITIES";

    /**
     * Complete query counting how many different base currencies occur among entities that appear
     * in at least one FAK combination. A count above one means those entities do not share a
     * single base currency.
     */
    public final static String SELECT_DISTINCT_ENTITY_BASE_CURRENCY =
            "select count(distinct ENT_BASE_CCY) DISTINCT_SLR_BASE_CURR  from " + DatabaseUserName.getSlr() + ".SLR_ENTITIES , " +
                    DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS where FC_ENTITY = ENT_ENTITY";

    /**
     * Yields one row. CURR_DATE is the latest open (status O) entity day on or before the balance
     * date, and PREV_DATE is the latest open day on or before the day before it. Each side is an
     * ungrouped MAX, which always returns exactly one row, so ON 1=1 pairs them; when no open day
     * qualifies the value is null rather than the row going missing. Example: open days D-3 and D
     * with balance date D give CURR_DATE D and PREV_DATE D-3.
     */
    public final static String SELECT_GAUGE_LABEL_DATES_DAILY =
            "SELECT s2.CURR_DATE PREV_DATE, s1.CURR_DATE CURR_DATE " +
                    "FROM ( " +
                    " SELECT DISTINCT MAX(ed_date) CURR_DATE FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS " +
                    "WHERE CAST(ed_date AS DATE) <= CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') AND ed_status = 'O' " +
                    ")s1 " +
                    "left join " +
                    "(   SELECT " +
                    "DISTINCT MAX(ed_date) CURR_DATE " +
                    "FROM " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS " +
                    "WHERE " +
                    "CAST(ed_date AS DATE) <= CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD')-1 AND ed_status = 'O' " +
                    ")s2 " +
                    "on 1=1 ";


    /**
     * PREV_DATE is the last day of the month before CURR_DATE. For CURR_DATE on the 15th of a
     * month, add_months(-1) gives the 15th of the previous month. Subtracting its day number 15
     * and adding 1 gives the 1st of that month, add_months(+1) gives the 1st of CURR_DATE's month,
     * and the final -1 gives the last day of the previous month.
     */
    public final static String SELECT_GAUGE_LABEL_DATES_MTD =
            "SELECT add_months((add_months(CURR_DATE,-1) - extract(day from add_months(CURR_DATE,-1) )+1),1)-1  PREV_DATE, CURR_DATE " +
                    "FROM ( " +
                    " SELECT DISTINCT CAST(MAX(ed_date) AS DATE) CURR_DATE FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS " +
                    "WHERE CAST(ed_date AS DATE) <= CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') AND ed_status = 'O') sel1";


    /**
     * CURR_DATE is found as in the daily query. PREV_DATE is the day before the current year's
     * first business date, cast to TIMESTAMP. dateLabelsQueryHelper replaces :conditionStr with an
     * entity WHERE clause or a blank; with a blank, sel2 returns one row per entity, so the 1=1
     * join yields as many rows as there are entities.
     */
    public final static String SELECT_GAUGE_LABEL_DATES_YTD =
            "SELECT CURR_DATE, CAST(CAST(ENT_CURR_YEAR_FIRST_BUS_DATE AS DATE)-1 AS TIMESTAMP) PREV_DATE " +
                    "FROM ( " +
                    " SELECT DISTINCT MAX(ed_date) CURR_DATE FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS  " +
                    "WHERE CAST(ed_date AS DATE) <= CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') AND ed_status = 'O'  " +
                    ") sel1 " +
                    "LEFT JOIN " +
                    "( SELECT ENT_CURR_YEAR_FIRST_BUS_DATE " +
                    "FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    " :conditionStr " +
                    ") sel2 " +
                    "ON 1=1 ";




    /**
     * Starts CTE T with one row per date for the 20 latest open entity days up to the balance
     * date. GROUP BY CUBE over six grouping expressions produces 2 to the power 6, i.e. 64, rows,
     * and row_number numbers them 1 to 64. Balance date minus 64 plus r_no therefore covers
     * balance date minus 63 through the balance date. Only open entity days survive, and TOP 20
     * with ORDER BY DATES DESC keeps the newest 20. The text ends inside the balance subquery's
     * WHERE, which sums type P movements per balance date over the same window, so entity, account
     * and book conditions can be appended there.
     */
    public static final String SELECT_20_DAYS_DATA_PART1 = "WITH T (DATES ,EDB_BASE_DAILY_MOVEMENT, DAILY_TRADE_VOLUME) AS ( " +
            "SELECT DATES ,EDB_BASE_DAILY_MOVEMENT (NUMERIC(28,8)), DAILY_TRADE_VOLUME (NUMERIC(12,0)) FROM ( " +
            " SELECT TOP 20 DATES FROM ( " +
            " SELECT CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD')-64 + sel3.r_no DATES FROM ( " +
            " SELECT row_number() over(order by sel2.n1) r_no FROM ( " +
            "SELECT n1 FROM ( " +
            "SELECT 1 n1) sel1 " +
            "GROUP BY CUBE (1 ,1 ,1 ,1 ,1 ,1)  ) sel2 ) sel3 " +
            "WHERE DATES IN " +
            "(SELECT DISTINCT CAST(ED_DATE AS DATE) FROM " + DatabaseUserName.getSlr() + ".slr_entity_days " +
            "WHERE CAST(ED_DATE AS DATE) BETWEEN CAST( " +
            "':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD')-64 AND " +
            "CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
            "AND ED_STATUS = 'O' " +
            ") " +
            ") sel4 " +
            "ORDER BY DATES DESC " +
            ") sel5 " +
            "LEFT JOIN " +
            "( SELECT COALESCE(SUM(EDB_BASE_DAILY_MOVEMENT),0) " +
            "EDB_BASE_DAILY_MOVEMENT ,EDB_BALANCE_DATE " +
            "FROM " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES , " +
            "" + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS , " +
            "FR_GL_ACCOUNT , " +
            "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
            "WHERE EDB_FAK_ID = FC_FAK_ID AND GA_ACCOUNT_TYPE = " +
            "'P' AND " +
            "GA_ACCOUNT_CODE = FC_ACCOUNT AND FC_ENTITY = " +
            "ENT_ENTITY AND CAST(EDB_BALANCE_DATE AS DATE) BETWEEN ( " +
            "CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD')-64) AND CAST( " +
            "':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') ";

    /**
     * Closes the balance subquery, grouped per balance date, and joins it to the candidate dates;
     * a date with no balances gets a null movement. It then opens a subquery counting distinct
     * trade numbers per trade date in the same window. The text ends inside that WHERE so
     * trade-side entity and book conditions can be appended before PART3.
     */
    public static final String SELECT_20_DAYS_DATA_PART2 = "GROUP BY (EDB_BALANCE_DATE) ) sel6 " +
            "ON DATES = CAST(EDB_BALANCE_DATE AS DATE) " +
            "LEFT JOIN ( " +
            "SELECT COUNT(DISTINCT T_FDR_TRAN_NO) DAILY_TRADE_VOLUME ,T_TRADE_DATE " +
            "FROM FR_TRADE, FR_PARTY_BUSINESS " +
            "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
            "AND CAST(T_TRADE_DATE AS DATE) BETWEEN (" +
            "CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD')-64) AND CAST(" +
            "':dateBalanceStr' AS DATE FORMAT" +
            "'YYYY-MM-DD') ";

    /**
     * Closes the CTE and produces the output rows in ascending date order. For each date T1, the
     * self-join picks the latest date T2 not after it whose movement is non-null; the ALL subquery
     * forces T2 to be that maximum. A day with no balances therefore repeats the last known value,
     * and a day with no earlier balance at all falls back to 0. Trade volume comes from T1 itself
     * and defaults to 0. Example: balances on days 1 and 3 only make day 2 show day 1's amount.
     */
    public static final String SELECT_20_DAYS_DATA_PART3 = "GROUP BY (T_TRADE_DATE) ) sel7 " +
            "ON DATES = CAST(T_TRADE_DATE AS DATE) " +
            ") " +
            " SELECT T1.DATES REQUESTED_DATE, " +
            "COALESCE(T2.EDB_BASE_DAILY_MOVEMENT,0) EDB_BASE_DAILY_MOVEMENT, " +
            "COALESCE(T1.DAILY_TRADE_VOLUME, 0) TRADE_VOLUME " +
            "FROM T T1 " +
            "LEFT JOIN T T2 ON T1.DATES >= T2.DATES " +
            "AND T2.EDB_BASE_DAILY_MOVEMENT IS NOT NULL " +
            "AND T2.DATES >= ALL(SELECT T3.dates FROM T T3 " +
            "WHERE T1.DATES >= T3.DATES " +
            "AND T3. EDB_BASE_DAILY_MOVEMENT IS NOT NULL ) order by T1.DATES ";



    /**
     * Returns the lowest segment index from 1 to 10 whose FAK definition name is BOOK in any
     * letter case, or 0 when none matches; :1 is a positional parameter for the entity. An entity
     * with no FAK definition row gives no row at all, because COALESCE only applies to rows that
     * exist. The helpers take this number as the book segment number, and 0 turns off the book
     * filter on balances.
     */
    public final static String SELECT_BOOK_SEGMENT =
            "SELECT COALESCE(CASE WHEN SEG1 > 0 THEN 1 WHEN SEG2 > 0 THEN 2 WHEN SEG3 > 0 THEN 3 WHEN SEG4 > 0 THEN 4 WHEN SEG5 > 0 THEN 5 " +
                    "WHEN SEG6 > 0 " +
                    " THEN 6 WHEN SEG7 > 0 THEN 7 WHEN SEG8 > 0 THEN 8 WHEN SEG9 > 0 THEN 9 WHEN SEG10 > 0 THEN 10 END, 0) SEGMENT_NUMBER " +
                    "FROM ( " +
                    "  SELECT " +
                    "CASE WHEN UPPER(FD_SEGMENT_1_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG1 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_2_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG2 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_3_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG3 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_4_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG4 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_5_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG5 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_6_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG6 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_7_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG7 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_8_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG8 , " +
                    "CASE WHEN UPPER(FD_SEGMENT_9_NAME) = 'BOOK' THEN 1 ELSE 0 END SEG9  , " +
                    "CASE WHEN UPPER(FD_SEGMENT_10_NAME) = 'BOOK' THEN 1 ELSE 0  END SEG10 " +
                    "FROM " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS " +
                    "WHERE " +
                    "FD_ENTITY = :1 " +
                    ") Sel1 ";


    /**
     * Lists entities that have FAK combinations, labelled "entity - short code". The COALESCE
     * keeps the label when the entity has no row or no short code, since concatenating a null
     * would make the whole label null.
     */
    public final static String SELECT_FAK_COMBINATIONS_ENTITIES =
            "SELECT distinct FC_ENTITY ,FC_ENTITY||' - '||coalesce(ENT_ENTITY_SHORT_CODE, '') ENTITY_DESCRIPTION ,ENT_ENTITY_SHORT_CODE " +
                    "FROM " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    "LEFT JOIN " + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    "ON FC_ENTITY = ENT_ENTITY " +
                    "ORDER BY " +
                    "FC_ENTITY ";

    /**
     * Lists accounts used in FAK combinations with "account - name" labels. Putting GA_ACTIVE =
     * 'A' in the ON clause rather than in WHERE keeps accounts without an active GL row; they are
     * labelled with an empty name instead of being dropped.
     */
    public final static String SELECT_FAK_COMBINATIONS_ACCOUNTS =
            "SELECT DISTINCT FC_ACCOUNT , FC_ACCOUNT||' - '|| coalesce(GA_ACCOUNT_NAME,'') AS ACCOUNT_DESCRIPTION " +
                    "FROM " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    "LEFT JOIN FR_GL_ACCOUNT " +
                    "ON GA_ACTIVE = 'A' AND " +
                    "FC_ACCOUNT = GA_ACCOUNT_CODE " +
                    "ORDER BY " +
                    "FC_ACCOUNT ";

    /**
     * Column list for the daily gauge. The current and previous sums come from subqueries S1 and
     * S2, which nonLTDpLGaugesValueQueryHelper appends after FROM; the monthly and yearly variants
     * below only change which summed column is exposed.
     */
    public final static String SELECT_PL_GAUGE_VALUES_DAILY_BASE = "SELECT S1.EDB_BASE_DAILY_MOVEMENT_SUM CURR_EDB_BASE_MOVEMENT, " +
            "S2.EDB_BASE_DAILY_MOVEMENT_SUM PREV_EDB_BASE_MOVEMENT " +
            "FROM ";

    public final static String SELECT_PL_GAUGE_VALUES_MONTHLY_BASE = "SELECT S1.EDB_BASE_MTD_BALANCE_SUM CURR_EDB_BASE_MOVEMENT, " +
            "S2.EDB_BASE_MTD_BALANCE_SUM PREV_EDB_BASE_MOVEMENT " +
            "FROM ";

    public final static String SELECT_PL_GAUGE_VALUES_YEARLY_BASE = "SELECT S1.EDB_BASE_YTD_BALANCE_SUM CURR_EDB_BASE_MOVEMENT, " +
            "S2.EDB_BASE_YTD_BALANCE_SUM PREV_EDB_BASE_MOVEMENT " +
            "FROM ";

    public final static String SELECT_PL_GAUGE_VALUES_LTD_BASE = "SELECT EDB_BASE_DAILY_MOVEMENT EDB_BASE_DAILY_MOVEMENT, " +
            "EDB_BASE_MTD_BALANCE EDB_BASE_MTD_BALANCE " +
            "EDB_BASE_YTD_BALANCE EDB_BASE_YTD_BALANCE " +
            "EDB_BASE_LTD_BALANCE EDB_BASE_LTD_BALANCE " +
            "FROM ";

    /**
     * Complete head of the LTD gauge query: one row summing all four base balances over type P
     * accounts, with COALESCE giving 0 when no balance matches. lTDpLGaugesValueQueryHelper
     * appends the date, entity, account and book conditions.
     */
    public final static String SELECT_PL_GAUGE_VALUES_LTD =
            " select COALESCE(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT , " +
                    "COALESCE(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE , " +
                    "COALESCE(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE , " +
                    "COALESCE(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE " +
                    "from " +
                    " " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES " +
                    ", " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    ", " +
                    "FR_GL_ACCOUNT " +
                    ", " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    "WHERE " +
                    "EDB_FAK_ID = FC_FAK_ID AND " +
                    "GA_ACCOUNT_TYPE ='P' AND " +
                    "GA_ACCOUNT_CODE = FC_ACCOUNT AND " +
                    "FC_ENTITY = ENT_ENTITY ";



    /**
     * Opens subquery S1 with the four sums; the parenthesis is closed with ") S1 " only after the
     * caller has appended its conditions. An ungrouped aggregate always gives one row, so the
     * later ON 1=1 join never loses the current values.
     */
    public final static String SELECT_PL_GAUGE_VALUES_CURRENT =
            "(select COALESCE(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM , " +
                    "COALESCE(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM " +
                    "FROM " +
                    "" + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES " +
                    ", " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    ", " +
                    "FR_GL_ACCOUNT " +
                    ", " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    "WHERE " +
                    "EDB_FAK_ID = FC_FAK_ID AND " +
                    "GA_ACCOUNT_TYPE ='P' AND " +
                    "GA_ACCOUNT_CODE = FC_ACCOUNT AND " +
                    "FC_ENTITY = ENT_ENTITY ";


    /**
     * Same sums as the current subquery but introduced by LEFT JOIN, so it becomes S2; the caller
     * appends conditions and closes it with ") S2 ON 1=1".
     */
    public final static String SELECT_PL_GAUGE_VALUES_PREVIOUS =
            "LEFT JOIN " +
                    "(select COALESCE(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM , " +
                    "COALESCE(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM " +
                    "from " +
                    "" + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES " +
                    ", " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    ", " +
                    "FR_GL_ACCOUNT " +
                    ", " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    "WHERE " +
                    "EDB_FAK_ID = FC_FAK_ID AND " +
                    "GA_ACCOUNT_TYPE ='P' AND " +
                    "GA_ACCOUNT_CODE = FC_ACCOUNT AND " +
                    "FC_ENTITY = ENT_ENTITY ";



    /**
     * MTD variant of the previous-value subquery. It also joins SLR_ENTITY_PERIODS on entity, so
     * the appended conditions can pick the period containing the balance date and look for
     * balances before that period's start.
     */
    public final static String SELECT_PL_GAUGE_VALUES_PREVIOUS_MTD =
            "LEFT JOIN " +
                    "(select COALESCE(SUM(EDB_BASE_DAILY_MOVEMENT),0) EDB_BASE_DAILY_MOVEMENT_SUM , " +
                    "COALESCE(SUM(EDB_BASE_MTD_BALANCE),0) EDB_BASE_MTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_YTD_BALANCE),0) EDB_BASE_YTD_BALANCE_SUM , " +
                    "COALESCE(SUM(EDB_BASE_LTD_BALANCE),0) EDB_BASE_LTD_BALANCE_SUM " +
                    "from " +
                    "" + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES " +
                    ", " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS " +
                    ", " +
                    "FR_GL_ACCOUNT " +
                    ", " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    ", " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS " +
                    "WHERE " +
                    "EDB_FAK_ID = FC_FAK_ID AND " +
                    "GA_ACCOUNT_TYPE ='P' AND " +
                    "GA_ACCOUNT_CODE = FC_ACCOUNT AND " +
                    "FC_ENTITY = ENT_ENTITY AND " +
                    "EP_ENTITY = ENT_ENTITY ";





    /**
     * Same column list that lTDTradeVolumeQueryHelper writes out literally at the head of its
     * query.
     */
    public final static String SELECT_LTD_TRADE_VOLUME_BASE =
            "SELECT DAILY_TRADE_VOLUME , MTD_TRADE_VOLUME , YTD_TRADE_VOLUME , LTD_TRADE_VOLUME " +
                    "FROM ";

    /**
     * Opens a trade-count subquery; the caller appends the date window and filters and closes it
     * with an alias. The party legal id is cast to varchar(20) so it can be compared with the
     * entity code. The join to entity periods can match a trade several times, and COUNT(DISTINCT
     * T_FDR_TRAN_NO) absorbs this so each transaction counts once.
     */
    public final static String SELECT_TRADE_VOLUME_DAILY =
            "(SELECT COUNT(DISTINCT T_FDR_TRAN_NO) DAILY_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";

    /**
     * Counted as MTD_TRADE_VOLUME; lTDTradeVolumeQueryHelper adds the window and LEFT JOINs it as
     * sel4.
     */
    public final static String SELECT_TRADE_VOLUME_MTD =
            "(SELECT COUNT(DISTINCT T_FDR_TRAN_NO) MTD_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";

    /**
     * Counted as YTD_TRADE_VOLUME and joined as sel5.
     */
    public final static String SELECT_TRADE_VOLUME_YTD =
            "(SELECT COUNT(DISTINCT T_FDR_TRAN_NO) YTD_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";

    /**
     * Counted as LTD_TRADE_VOLUME and joined as sel6.
     */
    public final static String SELECT_TRADE_VOLUME_LTD =
            "(SELECT COUNT(DISTINCT T_FDR_TRAN_NO) LTD_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";




    /**
     * Head of the current-versus-previous trade count query built by nonLTDTradeVolumeQueryHelper,
     * which reads S1 and the left-joined sel9.
     */
    public final static String SELECT_TRADE_VOLUME_BASE =
            "SELECT CURRENT_TRADE_VOLUME , PREVIOUS_TRADE_VOLUME " +
                    "FROM ";

    /**
     * Opens the current trade-count subquery that nonLTDTradeVolumeQueryHelper closes as S1.
     */
    public final static String SELECT_TRADE_VOLUME_CURRENT =
            "(" +
                    "   SELECT COUNT(DISTINCT T_FDR_TRAN_NO) CURRENT_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";


    /**
     * Starts the LEFT JOIN for the previous trade count used by DAILY and YTD; the caller closes
     * it as sel9 with ON 1=1.
     */
    public final static String SELECT_TRADE_VOLUME_PREVIOUS =
            "LEFT JOIN ( " +
                    "SELECT COUNT(DISTINCT T_FDR_TRAN_NO) PREVIOUS_TRADE_VOLUME " +
                    "FROM FR_TRADE, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "FR_PARTY_BUSINESS " +
                    "WHERE PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = ENT_ENTITY " +
                    "AND ENT_ENTITY = EP_ENTITY ";

    /**
     * A WITH clause must prefix the whole statement, so nonLTDTradeVolumeQueryHelper appends it
     * before the SELECT and only for MTD. Per entity, T holds the start and end of the latest
     * period that ends before the balance date.
     */
    public final static String SELECT_TRADE_VOLUME_PREVIOUS_MTD_WITH =
            " WITH T " +
                    "(EP_ENTITY, prev_period_start, prev_period_end) " +
                    "AS " +
                    "( " +
                    "SELECT EP_ENTITY, " +
                    "MAX(EP_CAL_PERIOD_START) prev_period_start, " +
                    "MAX(EP_CAL_PERIOD_END) prev_period_end " +
                    "FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS, " +
                    "" + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
                    "WHERE ENT_ENTITY = EP_ENTITY " +
                    "AND CAST(EP_CAL_PERIOD_END AS DATE) < CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                    "GROUP BY EP_ENTITY " +
                    ") ";

    /**
     * Counts distinct trades whose trade date lies in the T row of the trade's own entity, so with
     * no entity filter each entity is measured over its own previous period. It only works when
     * the WITH T clause stands at the very start of the statement.
     */
    public final static String SELECT_TRADE_VOLUME_PREVIOUS_MTD =
            " LEFT JOIN ( " +
                    "SELECT COUNT(DISTINCT T_FDR_TRAN_NO) PREVIOUS_TRADE_VOLUME " +
                    "FROM FR_TRADE, T, FR_PARTY_BUSINESS " +
                    "WHERE T_TRADE_DATE BETWEEN T.prev_period_start AND T.prev_period_end " +
                    "AND PBU_PARTY_BUSINESS_ID = T_PBU_INT_PARTY_BUS_ID " +
                    "AND cast(PBU_PL_PARTY_LEGAL_ID as varchar(20))  = T.ep_entity";



    /*
     * Doubles single quotes so the value can be placed inside a SQL string literal.
     */
    private static String escapeLiteral(Object value)
    {
        // Because of String.valueOf, a null value becomes the text null, so callers test for null
        // before quoting. Doubling quotes keeps the value inside one literal: ab'c becomes ab''c.
        return String.valueOf(value).replace("'", "''");
    }


    /**
     * Construct and return the query desired.
     *
     * @param segmentNumber that contatins the bookId    
     * @return query as a String
     */
    public static String fakCombinationsBookQueryHelper(Long segmentNumber)
    {
        StringBuffer statement = new StringBuffer();

        // The segment number selects the column: 3 gives FC_SEGMENT_3 for the id, the label and
        // the sort. BO_BOOK_ID is cast to varchar(20) so it can be compared with the segment text.
        // The left join keeps segment values with no book, labelled "value - " with an empty name.
        statement.append("SELECT distinct FC_SEGMENT_").append(segmentNumber);
        statement.append(" AS BOOK_ID, FC_SEGMENT_").append(segmentNumber).append(" || ' - ' ||coalesce(BO_BOOK_NAME,'') AS BO_BOOK_NAME " +
                "FROM " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS ");
        statement.append(" LEFT JOIN FR_BOOK ON cast(BO_BOOK_ID as varchar(20)) = FC_SEGMENT_").append(segmentNumber);
        statement.append(" ORDER BY FC_SEGMENT_").append(segmentNumber);

        logger.debug("fakCombinationsBookQueryHelper: " + statement.toString());
        return statement.toString();
    }

    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @param beginingOfYear as a Date object 
     * @param endOfPrevYear as a Date object
     * 
     * @return query as a String
     */
    public static String filteredTradeVolumeQueryHelper(PLSummaryDO filter, Object beginingOfYear, Object endOfPrevYear)
    {

        StringBuffer statement = new StringBuffer();
        // Dispatches on the filter type; for any type other than the four known ones the returned
        // query is empty.
        if ("DAILY".equals(filter.getType()) || "MTD".equals(filter.getType()) || "YTD".equals(filter.getType()))
        {
            // The non-LTD part of the query 
            statement.append(nonLTDTradeVolumeQueryHelper(filter, beginingOfYear, endOfPrevYear));

        } else if ("LTD".equals(filter.getType()))
        {
            // The LTD part of the query
            statement.append(lTDTradeVolumeQueryHelper(filter, beginingOfYear));

        }

        logger.debug("filteredTradeVolumeQueryHelper: " + statement.toString());
        return statement.toString();
    }

    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @return query as a String
     */
    public static String baseCurrencyQueryHelper(PLSummaryDO filter)
    {

        StringBuffer statement = new StringBuffer();
        // Null, empty and "*" all mean no entity was chosen; every filter value in this class is
        // tested with the same three checks.
        if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity()))
        {
            // Only the entity value goes through escapeLiteral; the fragment supplies FROM and the
            // join.
            statement.append("SELECT  " + SELECT_ENTITY_BASE_CURR + " where ENT_ENTITY = '").append(escapeLiteral(filter.getEntity())).append("'");
        } else
        {
            // No entity selected: take the first row only
            statement.append("SELECT TOP 1 " + SELECT_ENTITY_BASE_CURR);
        }

        logger.debug("baseCurrencyQueryHelper: " + statement.toString());
        return statement.toString();
    }

    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @return query as a String
     */
    public static String endOfPrevYearQueryHelper(PLSummaryDO filter)
    {
        StringBuffer statement = new StringBuffer();
        if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity()))
        {
            // Returns the day before the first business date of the entity's current year, which
            // the caller reads back under the column name ENT_CURR_YEAR_FIRST_BUS_DATE.
            statement.append("SELECT " + SELECT_ENT_LAST_YEAR_LAST_BUS_DATE + "  WHERE ENT_ENTITY = '" + escapeLiteral(filter.getEntity()) + "' ");
        } else
        {
            // No entity selected: take the first row only
            statement.append("SELECT TOP 1 " + SELECT_ENT_LAST_YEAR_LAST_BUS_DATE);
        }

        logger.debug("endOfPrevYearQueryHelper: " + statement.toString());
        return statement.toString();
    }


    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @return query as a String
     */
    public static String beginingOfYearQueryHelper(PLSummaryDO filter)
    {

        StringBuffer statement = new StringBuffer();
        if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity()))
        {
            statement.append("SELECT " + SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE + "  WHERE ENT_ENTITY = '" + escapeLiteral(filter.getEntity()) + "' ");
        } else
        {
            // No entity selected: take the first row only
            statement.append("SELECT TOP 1 " + SELECT_ENT_CURR_YEAR_FIRST_BUS_DATE);
        }

        logger.debug("beginingOfYearQueryHelper: " + statement.toString());
        return statement.toString();
    }


    /**
     * Builds the trade-side filters shared by the four LTD trade-count subqueries: entity is
     * matched against the party legal id and book against T_BO_BOOK_ID. Each condition begins with
     * AND, so it must follow a WHERE that already has a condition. With no filters it returns an
     * empty string and the subquery is unchanged.
     */
    private static String appendConditions(PLSummaryDO filter)
    {
        StringBuffer statement = new StringBuffer();
        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "cast(PBU_PL_PARTY_LEGAL_ID as varchar(20)) " + " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN + "T_BO_BOOK_ID" + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        return statement.toString();
    }


    /**
     * Builds one row of four trade counts by joining four single-row subqueries on 1=1. sel3
     * counts trades on the balance date, and sel4 counts trades from the start of the entity
     * period containing the balance date up to it. sel5 runs from beginingOfYear to the balance
     * date, and sel6 takes every trade on or before it. beginingOfYear is cast to java.sql.Date,
     * so any other type throws ClassCastException, and every window also requires the trade date
     * to fall inside an entity period.
     */
    private static String lTDTradeVolumeQueryHelper(PLSummaryDO filter, Object beginingOfYear)
    {

        StringBuffer statement = new StringBuffer();
        String timePeriod = null;

        statement.append("SELECT DAILY_TRADE_VOLUME , MTD_TRADE_VOLUME , YTD_TRADE_VOLUME , LTD_TRADE_VOLUME " +
                "FROM ").append(SELECT_TRADE_VOLUME_DAILY);
        // The second and third AND_TOKEN serve as the AND of BETWEEN, giving T_TRADE_DATE BETWEEN
        // EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END.
        timePeriod = " " + AND_TOKEN +
                " CAST(T_TRADE_DATE AS DATE) " + " = CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
        // \Q and \E make the marker a literal regex, and every occurrence is replaced, so all uses
        // in the fragment get the same date.
        timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
        statement.append(timePeriod);
        statement.append(appendConditions(filter));
        // sel3 is the first FROM item and needs no ON. Each later subquery is a LEFT JOIN with ON
        // 1=1, which is enough because each aggregate returns one row.
        statement.append(") sel3 ");
        statement.append(" LEFT JOIN ");
        statement.append(SELECT_TRADE_VOLUME_MTD);
        // Selects the entity period that contains the balance date, then counts trades from that
        // period's start through the balance date.
        timePeriod = " " + AND_TOKEN +
                " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') BETWEEN CAST(EP_CAL_PERIOD_START AS DATE) " +
                AND_TOKEN + " CAST(EP_CAL_PERIOD_END AS DATE) " +
                AND_TOKEN + " CAST(T_TRADE_DATE AS DATE) BETWEEN CAST(EP_CAL_PERIOD_START AS DATE) " +
                AND_TOKEN + " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') ";
        timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
        statement.append(timePeriod);
        statement.append(appendConditions(filter));
        statement.append(") sel4 ");
        statement.append(" ON 1=1 ");

        statement.append(" LEFT JOIN ");
        statement.append(SELECT_TRADE_VOLUME_YTD);
        timePeriod = " " + AND_TOKEN +
                "CAST(T_TRADE_DATE AS DATE) BETWEEN CAST('" + ApplicationUtils.formatDate((Date) beginingOfYear, "yyyy-MM-dd") + "' AS DATE) " +
                AND_TOKEN + " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
        timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
        statement.append(timePeriod);
        statement.append(appendConditions(filter));
        statement.append(") sel5 ");
        statement.append(" ON 1=1 ");

        statement.append(" LEFT JOIN ");
        statement.append(SELECT_TRADE_VOLUME_LTD);
        // No lower bound here, so this counts all trades up to the balance date within entity
        // periods.
        timePeriod = " " + AND_TOKEN +
                "CAST(T_TRADE_DATE AS DATE) <= " +
                " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
        timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
        statement.append(timePeriod);
        statement.append(appendConditions(filter));
        statement.append(") sel6");
        statement.append(" ON 1=1 ");

        return statement.toString();
    }

    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @param endOfPrevYear as a Date object
     * @return query as a String
     */
    public static String filteredPLGaugesValueQueryHelper(PLSummaryDO filter, Object endOfPrevYear)
    {

        StringBuffer statement = new StringBuffer();
        // As with trade volume, a type outside the four known ones yields an empty query.
        if ("DAILY".equals(filter.getType()) || "MTD".equals(filter.getType()) || "YTD".equals(filter.getType()))
        {
            // The non-LTD part of the query 
            statement.append(nonLTDpLGaugesValueQueryHelper(filter, endOfPrevYear));
        } else if ("LTD".equals(filter.getType()))
        {
            // The LTD part of the query
            statement.append(lTDpLGaugesValueQueryHelper(filter));

        }

        logger.debug("filteredPLGaugesValueQueryHelper: " + statement.toString());
        return statement.toString();

    }


    /**
     * Construct and return the query desired.
     *
     * @param filter PLSummaryDO object describing the query filters
     * @return query as a String
     */
    public static String dateLabelsQueryHelper(PLSummaryDO filter)
    {
        // The query starts empty, so a type other than DAILY, MTD or YTD, including LTD, returns
        // an empty string.
        String query = new String();

        if ("DAILY".equals(filter.getType()))
        {
            query = SELECT_GAUGE_LABEL_DATES_DAILY;
        } else if ("MTD".equals(filter.getType()))
        {
            query = SELECT_GAUGE_LABEL_DATES_MTD;
        } else if ("YTD".equals(filter.getType()))
        {
            query = SELECT_GAUGE_LABEL_DATES_YTD;

            // Only the YTD text carries :conditionStr; with no entity selected the marker becomes
            // a blank and the first-business-date subquery returns every entity.
            if (filter.getEntity() != null && !"*".equals(filter.getEntity()) && !"".equals(filter.getEntity()))
            {
                query = query.replaceAll(":conditionStr", " WHERE ENT_ENTITY = '" + escapeLiteral(filter.getEntity()) + "'");
            } else
            {
                query = query.replaceAll(":conditionStr", " ");
            }
        }

        // Runs after the YTD condition is filled, so the marker inside both date subqueries is
        // replaced. The date is written as yyyy-MM-dd to match the FORMAT in the CASTs.
        query = query.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

        logger.debug("dateLabelsQueryHelper: " + query);
        return query;
    }


    /*
     * The non-LTD part of the trade volume queries
     */
    private static String nonLTDTradeVolumeQueryHelper(PLSummaryDO filter, Object beginingOfYear, Object endOfPrevYear)
    {
        // Produces one row with CURRENT_TRADE_VOLUME from S1 and PREVIOUS_TRADE_VOLUME from sel9.
        // Entity and book filters are appended separately inside each subquery, so both counts
        // cover the same selection.
        StringBuffer statement = new StringBuffer();
        String timePeriod = null;

        // For MTD the WITH clause defining T goes first, because a WITH must lead the whole
        // statement and SELECT_TRADE_VOLUME_PREVIOUS_MTD later reads from T.
        if ("MTD".equals(filter.getType()))
        {
            timePeriod = " " + SELECT_TRADE_VOLUME_PREVIOUS_MTD_WITH;
            statement.append(timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd")));
        }


        statement.append("SELECT CURRENT_TRADE_VOLUME , PREVIOUS_TRADE_VOLUME " +
                "FROM ").append(SELECT_TRADE_VOLUME_CURRENT);

        // With no balance date no date window is added, so the current count covers every trade
        // matching the other filters.
        if (filter.getBalanceDate() != null)
        {
            if ("DAILY".equals(filter.getType()))
            {
                timePeriod = " " + AND_TOKEN +
                        "CAST(T_TRADE_DATE AS DATE)" +
                        " = CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                        AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END ";
            } else if ("MTD".equals(filter.getType()))
            {
                // MTD window: from the start of the entity period that contains the balance date
                // up to the balance date.
                timePeriod = " " + AND_TOKEN +
                        "CAST(T_TRADE_DATE AS DATE) BETWEEN CAST(EP_CAL_PERIOD_START AS DATE)" +
                        AND_TOKEN + " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                        AND_TOKEN + " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                        "BETWEEN CAST(EP_CAL_PERIOD_START AS DATE)" + AND_TOKEN + " CAST(EP_CAL_PERIOD_END AS DATE) ";
            } else if ("YTD".equals(filter.getType()))
            {
                // YTD window: from beginingOfYear, cast to java.sql.Date, through the balance
                // date.
                timePeriod = " " + AND_TOKEN +
                        "CAST(T_TRADE_DATE AS DATE) BETWEEN CAST('" + ApplicationUtils.formatDate((Date) beginingOfYear, "yyyy-MM-dd") + "' AS DATE) " +
                        AND_TOKEN + " CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                        AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
            }
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));
            statement.append(timePeriod);
        }


        // These filters apply to the current count only; the same tests are repeated after the
        // previous-count subquery.
        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "cast(PBU_PL_PARTY_LEGAL_ID as varchar(20)) " +
                    " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN + "T_BO_BOOK_ID" +
                    " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        statement.append(") S1 ");

        if (filter.getBalanceDate() != null)
        {
            if ("DAILY".equals(filter.getType()))
            {
                statement.append(SELECT_TRADE_VOLUME_PREVIOUS);
                // The previous day is the latest open entity day before the balance date, as in the
                // daily gauge labels.
                timePeriod = " " + AND_TOKEN +
                        " CAST(T_TRADE_DATE AS DATE) " +
                        " = (SELECT MAX(ed_date) FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_DAYS WHERE CAST(ed_date AS DATE) <= CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') -1 AND ed_status = 'O') " +
                        AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START AND EP_CAL_PERIOD_END ";
            } else if ("MTD".equals(filter.getType()))
            {
                // This fragment already begins with LEFT JOIN and carries its own period window
                // from T, so unlike DAILY and YTD nothing else is appended before it.
                timePeriod = SELECT_TRADE_VOLUME_PREVIOUS_MTD;
            } else if ("YTD".equals(filter.getType()))
            {

                // YTD reuses the general previous-count fragment and supplies its own window
                // below.
                statement.append(SELECT_TRADE_VOLUME_PREVIOUS);
                String beginingOfPrevYear = null;

                // The previous-year window runs from the day after endOfPrevYear minus 12 months to
                // endOfPrevYear, both ends included.
                beginingOfPrevYear = "add_months( CAST('" + ApplicationUtils.formatDate((Date) endOfPrevYear, "yyyy-MM-dd") + "' AS DATE) , -12) + 1 ";

                // Example: if endOfPrevYear is the last day of a year, add_months by -12 gives the
                // last day of the year before, and +1 gives the first day of the year that
                // endOfPrevYear closes. The window is therefore that whole year.
                timePeriod = " " + AND_TOKEN +
                        "CAST(T_TRADE_DATE AS DATE) BETWEEN CAST(" + beginingOfPrevYear +
                        " AS DATE) " + AND_TOKEN + " CAST('" + ApplicationUtils.formatDate((Date) endOfPrevYear, "yyyy-MM-dd") + "' AS DATE) " +
                        AND_TOKEN + " T_TRADE_DATE BETWEEN EP_CAL_PERIOD_START " + AND_TOKEN + " EP_CAL_PERIOD_END ";
            }
            // Only the DAILY window still holds the marker at this point; for MTD and YTD the
            // replacement finds nothing.
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

            statement.append(timePeriod);
        }

        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "cast(PBU_PL_PARTY_LEGAL_ID as varchar(20)) " +
                    " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN + "T_BO_BOOK_ID" +
                    " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        // Both sides are single-row aggregates, so ON 1=1 leaves exactly one output row.
        statement.append(") sel9 ON 1=1");

        return statement.toString();
    }


    /*
     * The LTD part of the P&L gauge value queries
     */
    private static String lTDpLGaugesValueQueryHelper(PLSummaryDO filter)
    {
        // Sums the four base balances as of the balance date. The correlated subquery finds,
        // separately for each FAK combination, its latest balance date on or before the balance
        // date. A combination with no row on that exact day still contributes its most recent
        // balances. Example: balances on days D-5 and D-2 with balance date D use the D-2 row.
        StringBuffer statement = new StringBuffer();
        statement.append(SELECT_PL_GAUGE_VALUES_LTD);

        if (filter.getBalanceDate() != null)
        {
            String timePeriod = AND_TOKEN + " " + "EDB_BALANCE_DATE" + " = " + "(SELECT " +
                    "   MAX(EDB_BALANCE_DATE) " +
                    "FROM " +
                    "   " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES E2 " +
                    "WHERE " +
                    "   FC_FAK_ID = E2.EDB_FAK_ID AND " +
                    "   CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') >= CAST(E2.EDB_BALANCE_DATE AS DATE) ) ";

            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

            statement.append(timePeriod);
        }


        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "FC_ENTITY" + " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }

        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            statement.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }

        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            statement.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }

        // The book filter applies only when a nonzero book segment number is known, because the
        // number names the column FC_SEGMENT_n. 0 is what SELECT_BOOK_SEGMENT returns when no
        // segment is named BOOK.
        if (filter.getBookSegmentNumber() != null
                && filter.getBookSegmentNumber().longValue() != 0
                && filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN +
                    "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }


        return statement.toString();
    }



    /**
     * Builds the current-versus-previous P&L query. A head chooses which sum appears as CURR and
     * PREV, subquery S1 covers the balance date, and the left-joined S2 covers the comparison
     * point, each with the same entity, account and book filters. For a type other than DAILY, MTD
     * or YTD no head is written.
     */
    private static String nonLTDpLGaugesValueQueryHelper(PLSummaryDO filter, Object endOfPrevYear)
    {
        StringBuffer statement = new StringBuffer();
        if ("DAILY".equals(filter.getType()))
        {
            statement.append(SELECT_PL_GAUGE_VALUES_DAILY_BASE);
        } else if ("MTD".equals(filter.getType()))
        {
            statement.append(SELECT_PL_GAUGE_VALUES_MONTHLY_BASE);
        } else if ("YTD".equals(filter.getType()))
        {
            statement.append(SELECT_PL_GAUGE_VALUES_YEARLY_BASE);
        }
        statement.append(SELECT_PL_GAUGE_VALUES_CURRENT);

        if (filter.getBalanceDate() != null)
        {
            // As in the LTD helper, each FAK combination contributes its latest balance row on or
            // before the balance date.
            String timePeriod = AND_TOKEN + " " + "EDB_BALANCE_DATE" + " = " + "(SELECT " +
                    "   MAX(EDB_BALANCE_DATE) " +
                    "FROM " +
                    "   " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES E2 " +
                    "WHERE " +
                    "   FC_FAK_ID = E2.EDB_FAK_ID AND " +
                    "   CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') >= CAST(E2.EDB_BALANCE_DATE AS DATE) )  ";

            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

            statement.append(timePeriod);
        }

        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "FC_ENTITY" + " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            statement.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }
        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            statement.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }
        if (filter.getBookSegmentNumber() != null
                && filter.getBookSegmentNumber().longValue() != 0
                && filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN +
                    "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        statement.append(") S1 ");


        // Only MTD needs the entity-periods join, to locate the start of the period that holds the
        // balance date.
        if ("MTD".equals(filter.getType()))
        {
            statement.append(SELECT_PL_GAUGE_VALUES_PREVIOUS_MTD);
        } else
        {
            statement.append(SELECT_PL_GAUGE_VALUES_PREVIOUS);
        }

        if (filter.getBalanceDate() != null)
        {
            String timePeriod = new String();
            if ("MTD".equals(filter.getType()))
            {
                // Restricts the joined period rows to the one that contains the balance date.
                timePeriod = timePeriod + AND_TOKEN +
                        " " + "CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                        "BETWEEN CAST(EP_CAL_PERIOD_START AS DATE) " +
                        "AND CAST(EP_CAL_PERIOD_END AS DATE)";
            }


            timePeriod = timePeriod + AND_TOKEN + " " + "EDB_BALANCE_DATE" + " = " + "(SELECT " +
                    "   MAX(EDB_BALANCE_DATE) " +
                    "FROM " +
                    "   " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES E2 " +
                    "WHERE " +
                    "   FC_FAK_ID = E2.EDB_FAK_ID AND ";

            // Comparison cutoff for S2. DAILY takes each combination's latest balance on or before
            // the day before the balance date, MTD the latest before the start of the current
            // period, and YTD the latest on or before endOfPrevYear, cast to java.sql.Date.
            // Example for DAILY: balances on D-3 and D with balance date D give S1 from D and S2
            // from D-3.
            if ("DAILY".equals(filter.getType()))
            {
                timePeriod = timePeriod + "   (CAST(':dateBalanceStr' AS DATE FORMAT 'YYYY-MM-DD') - 1) >= CAST(E2.EDB_BALANCE_DATE AS DATE) ) ";
            } else if ("MTD".equals(filter.getType()))
            {
                timePeriod = timePeriod + "   EP_CAL_PERIOD_START > E2.EDB_BALANCE_DATE ) ";
            } else if ("YTD".equals(filter.getType()))
            {
                timePeriod = timePeriod + " CAST('" + ApplicationUtils.formatDate((Date) endOfPrevYear, "yyyy-MM-dd") + "' AS DATE FORMAT 'YYYY-MM-DD' ) >= CAST(E2.EDB_BALANCE_DATE AS DATE) ) ";
            }

            // Only the DAILY and MTD branches contain the marker; YTD compares against
            // endOfPrevYear alone.
            timePeriod = timePeriod.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

            statement.append(timePeriod);
        }

        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            statement.append(AND_TOKEN + "FC_ENTITY" + " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            statement.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }
        if (filter.getBookSegmentNumber() != null
                && filter.getBookSegmentNumber().longValue() != 0
                && filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            statement.append(AND_TOKEN +
                    "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }


        // Both subqueries are single-row aggregates, so ON 1=1 yields exactly one result row.
        statement.append(") S2 ON 1=1");

        return statement.toString();
    }


    /**
     * Construct and return the query desired. 
     * 
     * @param  filter PLSummaryDO contains details about the given filtering
     * @return query as a String
     */
    public static String filtered20DaysDataQueryHelper(PLSummaryDO filter)
    {
        StringBuffer buffer = new StringBuffer();
        String query = new String();

        // Balance-side filters go after PART1 and trade-side filters after PART2. On trades the
        // book filter needs only a book id, while on balances it also needs a nonzero segment
        // number.
        buffer.append(SELECT_20_DAYS_DATA_PART1);

        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            buffer.append(AND_TOKEN + "FC_ENTITY" + " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }

        if (filter.getAccount() != null && !"".equals(filter.getAccount()) && !"*".equals(filter.getAccount()))
        {
            buffer.append(AND_TOKEN + "FC_ACCOUNT" + " = '" + escapeLiteral(filter.getAccount()) + "' ");
        }

        if (filter.getBookSegmentNumber() != null
                && filter.getBookSegmentNumber().longValue() != 0
                && filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            buffer.append(AND_TOKEN +
                    "FC_SEGMENT_" + filter.getBookSegmentNumber() + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        buffer.append(SELECT_20_DAYS_DATA_PART2);
        if (filter.getEntity() != null && !"".equals(filter.getEntity()) && !"*".equals(filter.getEntity()))
        {
            buffer.append(AND_TOKEN + "cast(PBU_PL_PARTY_LEGAL_ID as varchar(20)) " +
                    " = '" + escapeLiteral(filter.getEntity()) + "' ");
        }
        if (filter.getBookId() != null && !"".equals(filter.getBookId()) && !"*".equals(filter.getBookId()))
        {
            buffer.append(AND_TOKEN + "T_BO_BOOK_ID" + " = '" + escapeLiteral(filter.getBookId()) + "' ");
        }

        buffer.append(SELECT_20_DAYS_DATA_PART3);

        query = buffer.toString();
        // The marker is replaced once over the assembled text, covering every occurrence in all
        // three parts.
        query = query.replaceAll("\\Q:dateBalanceStr\\E", ApplicationUtils.formatDate(filter.getBalanceDate(), "yyyy-MM-dd"));

        // For MTD, YTD and LTD every occurrence of the daily movement name is rewritten, including
        // the CTE column and the output alias. The result column is then named after the chosen
        // balance, for example EDB_BASE_MTD_BALANCE. Any other type leaves the daily movement
        // query unchanged.
        if (!"DAILY".equals(filter.getType()))
        {
            if ("MTD".equals(filter.getType()))
            {
                query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_MTD_BALANCE");

            } else if ("YTD".equals(filter.getType()))
            {
                query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_YTD_BALANCE");

            } else if ("LTD".equals(filter.getType()))
            {
                query = query.replaceAll("EDB_BASE_DAILY_MOVEMENT", "EDB_BASE_LTD_BALANCE");

            }
        }

        logger.debug("filtered20DaysDataQueryHelper: " + query);
        return query;

    }


}
