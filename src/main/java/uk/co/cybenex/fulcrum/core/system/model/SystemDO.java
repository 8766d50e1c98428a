/*
 * Holds the dashboard figures: a status flag, the business date, seven error and warning counters,
 * and the feed monitor and lpg item lists. SystemDAO.getSystemStatus fills the status, date and
 * counters from its query rows. The two lists are only set through their setters, by SystemManager
 * for the feed monitor items. The setters do no checks, so any value, including null, is stored as
 * given.
 */
package uk.co.cybenex.fulcrum.core.system.model;

import java.util.Date;
import java.util.List;

/**
 * The dashboard data object
 */
public class SystemDO {

  /**
   * Defaults to "N", the value kept when the status query returns no rows.
   */
  private String systemStatus = "N";
  /**
   * Null until set; on Oracle it is parsed from the query, on Teradata taken from the current
   * business date call.
   */
  private Date businessDate;
  /**
   * Counters start at zero and stay there for any column the query does not return.
   */
  private int technicalErrors = 0;
  private int validationErrors = 0;
  private int lifeCycleErrors = 0;
  private int otherErrors = 0;
  private int warnings = 0;
  private int errors = 0;
  private int criticalErrors = 0;
  /**
   * Both lists stay null unless set, so readers must handle null as well as an empty list.
   */
  private List feedMonitorItems = null;
  private List lpgItems = null;

  /**
   * Constructor
   */
  public SystemDO() {
    super();

  }

  public int getOtherErrors() {
    return otherErrors;
  }

  public void setOtherErrors(int otherErrors) {
    this.otherErrors = otherErrors;
  }
  
  /**
   * @return businessDate.
   */
  public Date getBusinessDate() {
    return businessDate;
  }

  /**
   * @param businessDate set.
   */
  public void setBusinessDate(Date businessDate) {
    this.businessDate = businessDate;
  }

  /**
   * @return criticalErrors.
   */
  public int getCriticalErrors() {
    return criticalErrors;
  }

  /**
   * @param criticalErrors set.
   */
  public void setCriticalErrors(int criticalErrors) {
    this.criticalErrors = criticalErrors;
  }

  /**
   * @return errors.
   */
  public int getErrors() {
    return errors;
  }

  /**
   * @param errors set.
   */
  public void setErrors(int errors) {
    this.errors = errors;
  }

  /**
   * @return feedMonitorItems.
   */
  public List getFeedMonitorItems() {
    return feedMonitorItems;
  }

  /**
   * @param feedMonitorItems set.
   */
  public void setFeedMonitorItems(List feedMonitorItems) {
    this.feedMonitorItems = feedMonitorItems;
  }

  /**
   * @return lifeCycleErrors.
   */
  public int getLifeCycleErrors() {
    return lifeCycleErrors;
  }

  /**
   * @param lifeCycleErrors set.
   */
  public void setLifeCycleErrors(int lifeCycleErrors) {
    this.lifeCycleErrors = lifeCycleErrors;
  }

  /**
   * @return lpgItems.
   */
  public List getLpgItems() {
    return lpgItems;
  }

  /**
   * @param lpgItems set.
   */
  public void setLpgItems(List lpgItems) {
    this.lpgItems = lpgItems;
  }

  /**
   * @return systemStatus.
   */
  public String getSystemStatus() {
    return systemStatus;
  }

  /**
   * @param systemStatus set.
   */
  public void setSystemStatus(String systemStatus) {
    this.systemStatus = systemStatus;
  }

  /**
   * @return technicalErrors.
   */
  public int getTechnicalErrors() {
    return technicalErrors;
  }

  /**
   * @param technicalErrors set.
   */
  public void setTechnicalErrors(int technicalErrors) {
    this.technicalErrors = technicalErrors;
  }

  /**
   * @return validationErrors.
   */
  public int getValidationErrors() {
    return validationErrors;
  }

  /**
   * @param validationErrors set.
   */
  public void setValidationErrors(int validationErrors) {
    this.validationErrors = validationErrors;
  }

  /**
   * @return warnings.
   */
  public int getWarnings() {
    return warnings;
  }

  /**
   * @param warnings set.
   */
  public void setWarnings(int warnings) {
    this.warnings = warnings;
  }

}
