package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This is a representation of a holiday record (FR_HOLIDAY_DATE) of a calendar. A new holiday is
 * valid from now to 31/12/2099, as the calendar page's day changes set it, unless its caller says
 * otherwise.
 */
public class HolidayDO {

  private String calendarName = null;	// HD_CA_CALENDAR_NAME
  private Date holidayDate = null;	// HD_HOLIDAY_DATE
  private String active = null;		// HD_ACTIVE
  private String inputBy = null;	// HD_INPUT_BY
  private String authorisedBy = null;	// HD_AUTH_BY
  private String status = null;		// HD_AUTH_STATUS
  private Date inputTime = null;	// HD_INPUT_TIME
  private Date validFrom = new Date();	// HD_VALID_FROM
  private Date validTo = ApplicationUtils.getDate(31, 12, 2099);	// HD_VALID_TO
  private Date deleteTime = null;	// HD_DELETE_TIME
  private int dayType = -1;		// HD_DAY_TYPE
  private String comment = null;	// HD_COMMENT
  private String dataState = null;

  /**
   * success reports the outcome of the last DAO call made with this object.
   */
  private boolean success = false;

  public String getCalendarName() {
    return calendarName;
  }


  public void setCalendarName(String calendarName) {
    this.calendarName = calendarName;
  }


  public Date getHolidayDate() {
    return holidayDate;
  }


  public void setHolidayDate(Date holidayDate) {
    this.holidayDate = holidayDate;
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


  public int getDayType() {
    return dayType;
  }


  public void setDayType(int dayType) {
    this.dayType = dayType;
  }


  public String getComment() {
    return comment;
  }


  public void setComment(String comment) {
    this.comment = comment;
  }


  public String getDataState() {
    return dataState;
  }


  public void setDataState(String dataState) {
    this.dataState = dataState;
  }


  public boolean isSuccess() {
    return success;
  }


  public void setSuccess(boolean success) {
    this.success = success;
  }
}
