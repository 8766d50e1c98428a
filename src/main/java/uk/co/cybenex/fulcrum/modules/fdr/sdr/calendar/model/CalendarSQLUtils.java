/*
 * Builds SQL text for the calendar, calendar-week and holiday tables, with each table name
 * prefixed by the schema from DatabaseUserName.getFdr() when the class loads.
 * getFilteredCalendarsSQLStatement starts from SELECT_CALENDAR_BASE and may add a name filter,
 * appending its bind value to the caller's params list. The caller must then bind params in list
 * order. In the base select, a calendar with no week row gets NULL day flags from the left join,
 * so the CASE yields 1 rather than 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/***
 * SQL statements and query builders for calendars and holidays.
 */
public class CalendarSQLUtils
{
    /**
     * Shared by every static method for entry and exit debug traces.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CalendarSQLUtils.class);

    /***
     * Gets the filtered calendars SQL statement.
     * 
     * @param filter
     *            a CalendarDO object that contains the filters.
     * @param params
     *            the list of parameters of the SQL query.
     * @param escapeWildcards
     *            a boolean indicating if the wildcards must be escaped.
     * @return SQL query
     */
    public static String getFilteredCalendarsSQLStatement(CalendarDO filter, List<Object> params,
            boolean escapeWildcards)
    {
        logger.debug("getFilteredCalendarsSQLStatement <entry>");

        // Conditions collect here apart from the statement, so WHERE is written only when at least
        // one condition exists.
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // SELECT CALENDAR_BASE
        sqlStatementString.append(CalendarSQLUtils.SELECT_CALENDAR_BASE);

        // WHERE
        if (filter.getCalendarName() != null && !"".equals(filter.getCalendarName()))
        {
            // With escapeWildcards false the raw name is bound, so any % or _ it holds acts as a
            // LIKE wildcard.
            params.add(escapeWildcards ? SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter
                    .getCalendarName(), false) : filter.getCalendarName());
            // The placeholder number is read after the add, so it matches the value's position in
            // params. For example, if the list already holds two entries, the name becomes the
            // third and the clause reads :3.
            whereClause.append(" CA_CALENDAR_NAME LIKE :" + params.size() + " AND ");
        }

        // An empty filter name leaves the clause empty, and the statement returns every calendar.
        if (whereClause.length() != 0)
        {
            sqlStatementString.append(" WHERE ");
            // Each condition is appended with a trailing " AND ", which is the token passed to
            // removeToken here.
            sqlStatementString.append(SDRFilteredQueryHelper.removeToken(whereClause, " AND ").toString());
        }

        logger.debug("getFilteredCalendarsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    /** Select for all calendar fields, joined with the calendar's week. */
    public static final String SELECT_CALENDAR_BASE = "SELECT CA_CALENDAR_NAME,        CA_CALENDAR_CLICODE,        CA_CALENDAR_DESC,        CA_ACTIVE,        CA_INPUT_BY,        CA_AUTH_BY,        CA_AUTH_STATUS,        CA_INPUT_TIME,        CA_VALID_FROM,        CA_VALID_TO,        CA_DELETE_TIME,        CA_CACHED_FIRST_DAY,        CA_CACHED_LAST_DAY,        CA_CACHED_WORK_DAY_FRST_DAY,        CA_CACHED_WORK_DAY_PERIOD,        CA_CACHED_WORK_DAY_PER_LEN,        CASE WHEN CAW_SATURDAY = 0 AND CAW_SUNDAY = 0 THEN 0 ELSE 1 END AS WEEKENDSNONWORKING" + "   FROM "
            + DatabaseUserName.getFdr()
            + ".FR_CALENDAR "
            + "    LEFT OUTER JOIN "
            + DatabaseUserName.getFdr()
            + ".FR_CALENDAR_WEEK "
            + "      ON CAW_CA_CALENDAR_NAME = CA_CALENDAR_NAME ";

    /**
     * Holidays are read from the holiday table alone, with no join to the calendar.
     */
    public static final String SELECT_HOLIDAY_BASE = "SELECT HD_CA_CALENDAR_NAME,        HD_HOLIDAY_DATE,        HD_ACTIVE,        HD_INPUT_BY,        HD_AUTH_BY,        HD_AUTH_STATUS,        HD_INPUT_TIME,        HD_VALID_FROM,        HD_VALID_TO,        HD_DELETE_TIME,        HD_DAY_TYPE,        HD_COMMENT" + "   FROM " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE ";

    /**
     * Uses positional ? markers, bound as calendar name, month and year. The month goes through
     * TO_CHAR 'MM' and TO_NUMBER, so it compares as a plain number such as 3, not the text '03'.
     */
    public static final String SELECT_HOLIDAYS = CalendarSQLUtils.SELECT_HOLIDAY_BASE + " WHERE HD_CA_CALENDAR_NAME = ?" + "   AND TO_NUMBER(TO_CHAR(HD_HOLIDAY_DATE,'MM'))= ? " + "   AND TO_NUMBER(TO_CHAR(HD_HOLIDAY_DATE,'YYYY')) = ? " + " ORDER BY HD_CA_CALENDAR_NAME, HD_HOLIDAY_DATE ";

    /**
     * Binds the calendar name as :1 and matches the holiday date exactly as :2, so the stored date
     * and the bound value must be equal.
     */
    public static final String GET_HOLIDAY = CalendarSQLUtils.SELECT_HOLIDAY_BASE + " WHERE HD_CA_CALENDAR_NAME = :1 " + "   AND HD_HOLIDAY_DATE = :2 ";

    /** SQL statement to insert into the FR_CALENDAR_WEEK table. */
    public static final String INSERT_WEEK = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_CALENDAR_WEEK " + "(CAW_CA_CALENDAR_NAME,CAW_COMMENT,CAW_MONDAY,CAW_TUESDAY," + " CAW_WEDNESDAY,CAW_THURSDAY,CAW_FRIDAY,CAW_SATURDAY,CAW_SUNDAY)" + "VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9)"; // NOPMD

    /** SQL statement to insert into the FR_CALENDAR table. */
    public static final String INSERT_CALENDAR = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_CALENDAR " + "(CA_CALENDAR_NAME,CA_CALENDAR_CLICODE,CA_CALENDAR_DESC,CA_ACTIVE, " + " CA_INPUT_BY,CA_AUTH_BY,CA_AUTH_STATUS,CA_INPUT_TIME,CA_VALID_FROM, " + " CA_VALID_TO, CA_DELETE_TIME, CA_CACHED_FIRST_DAY, CA_CACHED_LAST_DAY, " + " CA_CACHED_WORK_DAY_FRST_DAY, CA_CACHED_WORK_DAY_PERIOD, " + " CA_CACHED_WORK_DAY_PER_LEN " + ") VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15,:16" // NOPMD
            + ")"; // Long string
}
