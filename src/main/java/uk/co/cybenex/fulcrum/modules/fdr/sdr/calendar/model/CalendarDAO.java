package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarDateBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * <p>CalendarDAO specifies several queries based on a general CalendarDO filter
 * and adds the SQL necessary to provide filter functionality.</p>
 */
public class CalendarDAO extends GenericDAO {

  /**
   * Failure reason that insertCalendar stores on the returned object when a calendar with the same
   * name already exists.
   */
  public static String FAILURE_REASON_NOT_UNIQUE = "NOT_UNIQUE";

  private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(CalendarDAO.class);

  /**
   * <p>getCalendarsByFilteredCriteria queries calendars based on the values of
   * the filter parameter. These results are then returned as a List of
   * CalendarDO objects.</p>
   *
   * @param filter          the filter to use when retrieving the data
   * @param escapeWildcards whether or not escape sequences should be included
   * @return List of CalendarDO objects
   */
  public List<CalendarDO> getCalendarsByFilteredCriteria(CalendarDO filter, boolean escapeWildcards) throws SDRException {

    logger.debug("getCalendarsByFilteredCriteria <entry>");

    // The statement builder appends the bind values here, in step with the placeholders it writes
    // into the query. The list is then passed to findObjects unchanged.
    List<Object> params = new LinkedList<Object>();
    String query = CalendarSQLUtils.getFilteredCalendarsSQLStatement(filter, params, escapeWildcards);

    // Only the Teradata dialect runs the built text through prepareSQL. Every other dialect
    // executes it exactly as built.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      query = prepareSQL(query);

    logger.debug("getCalendarsByFilteredCriteria about to execute statement");
    List<Row> rows = findObjects(query, params.toArray());
    logger.debug("getCalendarsByFilteredCriteria statement executed OK");

    // One CalendarDO per row, in the order the query returns them. No matching rows gives an empty
    // list.
    List<CalendarDO> result = new LinkedList<CalendarDO>();
    for (Row r : rows) {
      CalendarDO calendarDO = populateCalendarDataObject(r);
      result.add(calendarDO);
    }

    logger.debug("getCalendarsByFilteredCriteria <exit>");

    return result;
  }

  /**
   * Returns false if a calendar with the same name is in existence
   * @param calendarName the name of the calendar we want to check for
   * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
   * @return true or false depending if the calendar is unique
   */
  public boolean isUnique(String calendarName) throws SDRException {
    // The filter carries only the name, with wildcard escaping off. Any row the filter matches
    // makes the name count as taken.
    CalendarDO calendar = new CalendarDO();
    calendar.setCalendarName(calendarName);

    if (getCalendarsByFilteredCriteria(calendar, false).size() > 0)
      return false;

    return true;
  }

  /**
   * Retrieve a particular holiday date using the holiday date and calendar name
   * @param date the date of the holiday we want to get
   * @param calendar the calendar we are looking for the holiday on
   * @return a HolidayDO object
   */
  public HolidayDO getHoliday(Date date, CalendarDO calendar) {

    logger.debug("getHoliday <entry>");

    HolidayDO result = null;

    // The bind order is calendar name then date, to match GET_HOLIDAY. The calendar argument must
    // not be null.
    Object[] params = {calendar.getCalendarName(), date};
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      statementSQL = CalendarSQLUtils.GET_HOLIDAY;
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      statementSQL = prepareSQL(CalendarSQLUtils.GET_HOLIDAY);

    logger.debug("getHoliday about to execute statement");
    List<Row> rows = findObjects(statementSQL, params);
    logger.debug("getHoliday statement executed OK");

    // Only the first matching row is used. When no row matches, the method returns null.
    if ((rows != null) && (rows.size() > 0))
      result = populateHolidayDO(rows.get(0));

    logger.debug("getHoliday <exit>");

    return result;
  }

  /**
   * Create a HolidayDO using the resultset entry
   * @param r a resultset row
   * @return a HolidayDO object
   */
  private HolidayDO populateHolidayDO(Row r) {

    logger.debug("populateHolidayDO <entry>");

    HolidayDO result = new HolidayDO();
    Object data = null;

    result.setCalendarName((String)r.get("HD_CA_CALENDAR_NAME"));
    result.setHolidayDate((Date)r.get("HD_HOLIDAY_DATE"));
    result.setActive((String)r.get("HD_ACTIVE"));
    result.setInputBy((String)r.get("HD_INPUT_BY"));
    result.setAuthorisedBy((String)r.get("HD_AUTH_BY"));
    result.setStatus((String)r.get("HD_AUTH_STATUS"));
    result.setInputTime((java.util.Date)r.get("HD_INPUT_TIME"));
    result.setValidFrom((java.util.Date)r.get("HD_VALID_FROM"));
    result.setValidTo((java.util.Date)r.get("HD_VALID_TO"));
    result.setDeleteTime((java.util.Date)r.get("HD_DELETE_TIME"));

    // HD_DAY_TYPE comes back as text under Oracle and as a BigDecimal under Teradata, hence the
    // two conversions. Under Teradata a null column leaves the day type unset.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      result.setDayType(Integer.parseInt((String)r.get("HD_DAY_TYPE")));
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      data = r.get("HD_DAY_TYPE");
      if (data != null)
        result.setDayType(((BigDecimal)data).intValue());
    }

    result.setComment((String)r.get("HD_COMMENT"));

    logger.debug("populateHolidayDO <exit>");

    return result;
  }


  /**
   * Performs a field-by-field mapping of data from a resultset entry to a
   * CalendarDO object.
   *
   * @param r holds the data that is extracted from a particular resultset row
   * @return the populated CalendarDO object
   */
  private CalendarDO populateCalendarDataObject(Row r) {

    logger.debug("populateCalendarDataObject <entry>");

    Object data = null;

    CalendarDO calendar = new CalendarDO();

    calendar.setCalendarName((String)r.get("CA_CALENDAR_NAME"));
    calendar.setClientCode((String)r.get("CA_CALENDAR_CLICODE"));
    calendar.setDescription((String)r.get("CA_CALENDAR_DESC"));
    calendar.setActive((String)r.get("CA_ACTIVE"));
    calendar.setInputBy((String)r.get("CA_INPUT_BY"));
    calendar.setAuthorisedBy((String)r.get("CA_AUTH_BY"));
    calendar.setStatus((String)r.get("CA_AUTH_STATUS"));
    calendar.setInputTime((Date)r.get("CA_INPUT_TIME"));
    calendar.setValidFrom((java.util.Date)r.get("CA_VALID_FROM"));
    calendar.setValidTo((java.util.Date)r.get("CA_VALID_TO"));
    calendar.setDeleteTime((Date)r.get("CA_DELETE_TIME"));
    calendar.setFirstDay((Date)r.get("CA_CACHED_FIRST_DAY"));
    calendar.setLastDay((Date)r.get("CA_CACHED_LAST_DAY"));

    // A null column leaves the -1 default from CalendarDO in place. longValue drops any fraction,
    // so 7.5 becomes 7.
    if ((data = r.get("CA_CACHED_WORK_DAY_PERIOD")) != null)
      calendar.setWorkDayPeriodPerMonth(((BigDecimal)data).longValue());

    if ((data = r.get("CA_CACHED_WORK_DAY_PER_LEN")) != null)
      calendar.setWorkDayHoursPerDay(((BigDecimal)data).longValue());

    // WEEKENDSNONWORKING arrives as a BigDecimal under Oracle and as an Integer under Teradata. A
    // null or non-zero value leaves the flag as CalendarDO already holds it.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // a WEEKENDSNONWORKING value of 0 marks the weekends as non-working
      if ((data = r.get("WEEKENDSNONWORKING")) != null)
        if (((BigDecimal)data).longValue() == 0)
          calendar.setWeekendsNonWorkingDays(true);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // a WEEKENDSNONWORKING value of 0 marks the weekends as non-working
      if ((data = r.get("WEEKENDSNONWORKING")) != null)
        if (((Integer)data).intValue() == 0)
          calendar.setWeekendsNonWorkingDays(true);
    }

    logger.debug("populateCalendarDataObject <exit>");

    return calendar;
  }

  /**
   * Compare two CalendarForm objects and return a LinkedList of the days that
   * are different. This is done by comparing the boolean workingDay fields
   * found on the CalendarDateBeans contained within.
   *
   * @param form1 a CalendarForm object
   * @param form2 a CalendarForm object
   * @return a LinkedList containing the dates (taken from the first form) whose
   * working status differs between the CalendarForm objects
   */
  public LinkedList<Date> compareDays(CalendarForm form1, CalendarForm form2) {

    logger.debug("compareDays <entry>");

    LinkedList<Date> result = new LinkedList<Date>();

    CalendarDateBean day1, day2;

    List<CalendarDateBean> days1 = form1.getCalendarDatesList();
    List<CalendarDateBean> days2 = form2.getCalendarDatesList();

    // The two lists are paired by position. form2 must hold at least as many dates as form1, or
    // next() throws NoSuchElementException. Entries in form2 beyond the length of form1 are never
    // looked at.
    Iterator<CalendarDateBean> days2Iter = days2.iterator();

    // walks both date lists in step
    for (Iterator<CalendarDateBean> days1Iter = days1.iterator(); days1Iter.hasNext(); ) {
      day1 = days1Iter.next();
      day2 = days2Iter.next();

      if (day1.isWorkingDay() != day2.isWorkingDay())
        // found a day that has a changed working status
        result.add(day1.getCalendarDate());
    }

    logger.debug("compareDays <exit>");

    return result;
  }


  /**
   * Insert calendar week
   * @param calendar the calendar to insert the week for
   * @return the calendar with the new weeks inserted
   * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
   */
  public CalendarDO insertCalendarWeek(CalendarDO calendar) throws SDRException {

    // The bind order is name, description, then seven day flags: five weekdays fixed at 1,
    // followed by two weekend flags. With weekends non-working the flags read 1,1,1,1,1,0,0;
    // otherwise all seven are 1. INSERT_WEEK must list its columns in this same order.
    logger.debug("insertCalendarWeek <entry>");

    // 1 if the day is a working day, otherwise 0; weekdays are always working
    Object[] params = {calendar.getCalendarName(), calendar.getDescription(),
                       1, 1, 1, 1, 1,
                       calendar.isWeekendsNonWorkingDays() ? 0 : 1,
                       calendar.isWeekendsNonWorkingDays() ? 0 : 1};

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      statementSQL = CalendarSQLUtils.INSERT_WEEK;
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      statementSQL = prepareSQL(CalendarSQLUtils.INSERT_WEEK);

    logger.debug("insertCalendarWeek about to execute statement");
    saveObject(statementSQL, params);
    logger.debug("insertCalendarWeek statement executed OK");

    // This line is reached only when saveObject returned without throwing. A failed insert
    // propagates the exception and leaves success untouched.
    calendar.setSuccess(true);

    logger.debug("insertCalendarWeek <exit>");

    return calendar;
  }

  /**
   * Inserts a calendar into the database
   *
   * @param calendar the calendar to insert
   * @return the calendar, with the success flag and any failure reason set
   * @throws SDRException
   */
  public CalendarDO insertCalendar(CalendarDO calendar) throws SDRException {

    logger.debug("insertCalendar <entry>");

    // insert criteria must make sure that the CA_CALENDAR_NAME is unique
    if (!isUnique(calendar.getCalendarName())) {
      // A duplicate name returns here before anything is written, with success false and the
      // reason set. Callers must check isSuccess, as no exception is thrown for this case.
      calendar.setSuccess(false);
      calendar.setFailureReason(FAILURE_REASON_NOT_UNIQUE);
      return calendar;
    }

    // These sixteen values must stay in the column order of INSERT_CALENDAR. The calendar row is
    // saved before its week row, which is inserted below.
    Object[] params = {calendar.getCalendarName(),
                       calendar.getClientCode(),
                       calendar.getDescription(),
                       calendar.getActive(),
                       calendar.getInputBy(),
                       calendar.getAuthorisedBy(),
                       calendar.getStatus(),
                       calendar.getInputTime(),
                       calendar.getValidFrom(),
                       calendar.getValidTo(),
                       calendar.getDeleteTime(),
                       calendar.getFirstDay(),
                       calendar.getLastDay(),
                       calendar.getFirstWorkingDay(),
                       calendar.getWorkDayPeriodPerMonth(),
                       calendar.getWorkDayHoursPerDay()};

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
      statementSQL = CalendarSQLUtils.INSERT_CALENDAR;
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
      statementSQL = prepareSQL(CalendarSQLUtils.INSERT_CALENDAR);

    logger.debug("insertCalendar about to execute statement");
    saveObject(statementSQL, params);
    logger.debug("insertCalendar statement executed OK");

    // insert the week defaults for the calendar
    CalendarDO calendarDO = insertCalendarWeek(calendar);

    // sets success to true
    calendarDO.setSuccess(true);

    logger.debug("insertCalendar <exit>");

    // insertCalendarWeek returns the object it was given, so calendarDO and calendar are the same
    // instance.
    return calendarDO;
  }
}
