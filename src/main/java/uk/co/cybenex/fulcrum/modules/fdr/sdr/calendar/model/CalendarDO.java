package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This is a generalised representation of the contents of the calendar record
 * in the database. It contains all the fields available and is used as the
 * basis for several of the calendar query methods.
 */
public class CalendarDO implements IFDRDataObject {

  private String calendarName = null; 	// CA_CALENDAR_NAME
  private String clientCode = null;  	// CA_CALENDAR_CLICODE
  private String description = null;	// CA_CALENDAR_DESC

  private String active = null; 				// CA_ACTIVE
  private String inputBy = null;				// CA_INPUT_BY
  private String authorisedBy = null; 	// CA_AUTH_BY
  private String status = null; 				// CA_AUTH_STATUS
  private Date inputTime = null;				// CA_INPUT_TIME
  private Date validFrom = null;				// CA_VALID_FROM
  private Date validTo = null; 					// CA_VALID_TO
  private Date deleteTime = null;				// CA_DELETE_TIME

  // the values to determine the view of a particular month
  private int month = -1;
  /**
   * For both month and year, -1 means not set. In that case the getters return the current month
   * or year instead.
   */
  private int year = -1;
  // determines whether the the WEEKENDSNONWORKING calculation indicates that the
  // weekends are working or non-working (true=non-working)
  private boolean weekendsNonWorkingDays = true;

  private Date firstDay = null;
  private Date lastDay = null;
  private Date firstWorkingDay = null;

  /**
   * -1 marks a value not read from the database. populateCalendarDataObject leaves it in place
   * when the column is null.
   */
  private long workDayPeriodPerMonth = -1;
  private long workDayHoursPerDay = -1;

  private int actionType = 1;
  /**
   * success and failureReason report the outcome of the last DAO call made with this object.
   * Neither is part of compareTo.
   */
  private boolean success = false;
  private String failureReason = null;
  private int outstandingChanges = 0;
  private String dataState = null;

  @Override
  public int getActionType() {
    return actionType;
  }


  @Override
  public void setActionType(int actionType) {
    this.actionType = actionType;
  }


  public String getCalendarName() {
    return calendarName;
  }


  public void setCalendarName(String calendarName) {
    this.calendarName = calendarName;
  }


  public String getClientCode() {
    return clientCode;
  }


  public void setClientCode(String clientCode) {
    this.clientCode = clientCode;
  }


  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public String getActive() {
    return active;
  }


  public void setActive(String active) {
    this.active = active;
  }


  public String getInputBy() {
    return inputBy;
  }


  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }


  public String getAuthorisedBy() {
    return authorisedBy;
  }


  public void setAuthorisedBy(String authorisedBy) {
    this.authorisedBy = authorisedBy;
  }


  public String getStatus() {
    return status;
  }


  public void setStatus(String status) {
    this.status = status;
  }


  public Date getInputTime() {
    return inputTime;
  }


  public void setInputTime(Date inputTime) {
    this.inputTime = inputTime;
  }


  public Date getValidFrom() {
    return validFrom;
  }


  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }


  public Date getValidTo() {
    return validTo;
  }


  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }


  public Date getDeleteTime() {
    return deleteTime;
  }


  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
  }


  public Date getFirstDay() {
    return firstDay;
  }


  public void setFirstDay(Date firstDay) {
    this.firstDay = firstDay;
  }


  public Date getLastDay() {
    return lastDay;
  }


  public void setLastDay(Date lastDay) {
    this.lastDay = lastDay;
  }


  public Date getFirstWorkingDay() {
    return firstWorkingDay;
  }


  public void setFirstWorkingDay(Date firstWorkingDay) {
    this.firstWorkingDay = firstWorkingDay;
  }


  public long getWorkDayPeriodPerMonth() {
    return workDayPeriodPerMonth;
  }


  public void setWorkDayPeriodPerMonth(long workDayPeriodPerMonth) {
    this.workDayPeriodPerMonth = workDayPeriodPerMonth;
  }


  public long getWorkDayHoursPerDay() {
    return workDayHoursPerDay;
  }


  public void setWorkDayHoursPerDay(long workDayHoursPerDay) {
    this.workDayHoursPerDay = workDayHoursPerDay;
  }


  public boolean isSuccess() {
    return success;
  }


  public void setSuccess(boolean success) {
    this.success = success;
  }

  public int getOutstandingChanges() {
    return outstandingChanges;
  }

  public void setOutstandingChanges(int outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  /**
   * For when the bean is being kept in the session to indicate the state of the
   * underlying data elements.
   * @return String
   */

  public String getDataState() {
    return dataState;
  }

  /**
   * For when the bean is being kept in the session to indicate the state of the
   * underlying data elements.
   * @param dataState String
   */
  public void setDataState(String dataState) {
    this.dataState = dataState;
  }

  /**
   * We are viewing a particular month - this is only for calendar date entries
   * @return the month we are viewing, Calendar.JANUARY=0, Calendar.FEBRUARY 1, etc
   */

  public int getMonth() {
    // when no month is set, use the current month
    Calendar calendar = Calendar.getInstance();

    // Calendar.MONTH is zero-based, so a call made in March returns 2. A stored month is returned
    // unchanged.
    if (month == -1) {
      calendar.setTime(new Date());

      return calendar.get(Calendar.MONTH);
    } else
      return month;
  }

  /**
   * Set the month we want to view information for - calendar date entries only.
   * @param month the month we want to view, Calendar.JANUARY=0, Calendar.FEBRUARY 1, etc.
   */
  public void setMonth(int month) {
    this.month = month;
  }

  /**
   * We are viewing a particular year
   * @return the year we are viewing, eg 1926, 1983, 2002
   */
  public int getYear() {
    Calendar calendar = Calendar.getInstance();

    // As in getMonth, -1 means unset and the current year is returned. A stored year is returned
    // unchanged.
    if (year == -1) {
      calendar.setTime(new Date());

      return calendar.get(Calendar.YEAR);
    } else
      return year;
  }


  public void setYear(int year) {
    this.year = year;
  }

  /**
   * This is a derivative field but needs its value to be submitted through the
   * form
   * @return true if the weekends are non-working days
   */
  public boolean isWeekendsNonWorkingDays() {
    return weekendsNonWorkingDays;
  }

  /**
   * This is a derivative field but needs its value to be submitted through the
   * form
   * @param weekendsNonWorkingDays boolean
   */
  public void setWeekendsNonWorkingDays(boolean weekendsNonWorkingDays) {
    this.weekendsNonWorkingDays = weekendsNonWorkingDays;
  }

  /**
   * Compare the values of two CalendarDO objects. if the given CalendarDO object
   * is the same then this will return 0, otherwise the number of differences
   * that have been found between the fields on both objects.
   *
   * @param calendarDO a CalendarDO object
   * @return an int indicating the number of differences found
   */

  public int compareTo(CalendarDO calendarDO) {

    // Every date field is turned into text with this pattern before it is compared.
    String dbfmt = "dd-MMM-yyyy HH:mm:ss";
    // The count runs from 0 to 17, one for each compared field. month, year, actionType, success,
    // failureReason, outstandingChanges and dataState are not compared. The argument must not be
    // null.
    int differences = 0;

    // defaultString turns a null field into an empty string, so a null on one side and an empty
    // string on the other do not count as a difference.
    if (!StringUtils.equals(StringUtils.defaultString(this.calendarName),
        StringUtils.defaultString(calendarDO.getCalendarName())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.clientCode),
        StringUtils.defaultString(calendarDO.getClientCode())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.description),
        StringUtils.defaultString(calendarDO.getDescription())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.active),
        StringUtils.defaultString(calendarDO.getActive())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.inputBy),
        StringUtils.defaultString(calendarDO.getInputBy())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.authorisedBy),
        StringUtils.defaultString(calendarDO.getAuthorisedBy())))
      differences += 1;

    if (!StringUtils.equals(StringUtils.defaultString(this.status),
        StringUtils.defaultString(calendarDO.getStatus())))
      differences += 1;

    // Dates are compared by their formatted text, so two dates that give the same text under dbfmt
    // count as equal.
    if (!StringUtils.equals(ApplicationUtils.formatDate(this.inputTime, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getInputTime(), dbfmt)))
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.validFrom, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getValidFrom(), dbfmt)))
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.validTo, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getValidTo(), dbfmt)))
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.deleteTime, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getDeleteTime(), dbfmt)))
      differences += 1;

    // Booleans and longs are compared directly rather than as text.
    if (this.weekendsNonWorkingDays != calendarDO.isWeekendsNonWorkingDays())
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.firstDay, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getFirstDay(), dbfmt)))
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.lastDay, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getLastDay(), dbfmt)))
      differences += 1;

    if (!StringUtils.equals(ApplicationUtils.formatDate(this.firstWorkingDay, dbfmt),
        ApplicationUtils.formatDate(calendarDO.getFirstWorkingDay(), dbfmt)))
      differences += 1;


    // When both sides still hold the unset default of -1, they count as equal.
    if (this.workDayHoursPerDay != calendarDO.getWorkDayHoursPerDay())
      differences += 1;

    if (this.workDayPeriodPerMonth != calendarDO.getWorkDayPeriodPerMonth())
      differences += 1;

    return differences;
  }


  public String getFailureReason() {
    return failureReason;
  }


  public void setFailureReason(String failureReason) {
    this.failureReason = failureReason;
  }


}
