/*
 * Holds the values shown for one calendar row as plain fields, each with a getter and setter. No
 * method checks, converts or derives any value, so what a caller sets is exactly what a page reads
 * back. Every field starts null, apart from the change count, which starts at 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view;

import java.util.Date;

/**
 * View bean for one row of the calendar list, copied from a CalendarDO.
 */
public class CalendarBean {

  private String calendarName = null;	// CA_CALENDAR_NAME
  private String clientCode = null;	// CA_CALENDAR_CLICODE
  private String description = null;	// CA_CALENDAR_DESC
  /**
   * Active and status are free strings, and no value is checked or limited here.
   */
  private String active = null;	// CA_ACTIVE
  private String inputBy = null;	// CA_INPUT_BY
  private String authorisedBy = null;	// CA_AUTH_BY
  private String status = null;	// CA_AUTH_STATUS
  /**
   * Each Date getter returns the same object its setter stored, so changing a Date after setting
   * it, or changing one returned by a getter, also changes this bean.
   */
  private Date inputTime = null;	// CA_INPUT_TIME
  private Date validFrom = null;	// CA_VALID_FROM
  private Date validTo = null;	// CA_VALID_TO
  private Date deleteTime = null;	// CA_DELETE_TIME
  /**
   * This is a primitive int, so a bean whose count was never set reads 0, the same as a calendar
   * with no changes waiting. Nothing here tells those two cases apart.
   */
  private int outstandingChanges = 0;	// changes waiting for authorisation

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

  public int getOutstandingChanges() {
    return outstandingChanges;
  }

  public void setOutstandingChanges(int outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }
}
