package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object used to store engine filter sets
 */
public class EngineFilterSetDO extends FDRBaseDO {

  /**
   * Unique identifier for this filter set
   */
  private String filterSetId;
  /**
   * Name of this filter set
   */
  private String filterSetName;
  /**
   * Date from which the filter set is valid
   */
  private Date validFrom;
  /**
   * Date until which the filter set is valid
   */
  private Date validTo;
  /**
   * Identifies whether or not the filter is active
   */
  private String active;
  /**
   * Timestamp when this filter set was marked for delete. Null if not marked
   * for deletion.
   */
  private Date deleteTime;
  /**
   * Name of last administrator to authorise this filter set
   */
  private String authBy;
  /**
   * Auth status of the filter set
   */
  private String authStatus;
  /**
   * Name of administrator who entered or last amended this filter set
   */
  private String inputBy;
  /**
   * Unique identifier for this filter
   */
  private String filterId;
  /**
   * Name given to this filter
   */
  private String filterName;
  /**
   * Attribute Id of the filter
   */
  private String filterAttributeId;
  /**
   * Name of an Attribute used within a filter
   */
  private String filterAttributeName;
  /**
   * Value of an Attribute used within a filter
   */
  private String filterValue;
  /**
   * Indicates whether or not there are any outstanding authorisable changes
   * for the current filter set
   */
  private Integer outstandingChanges;

  /**
   * These accessors do no checks. Nothing here keeps validFrom before validTo or the filter fields
   * consistent with the set.
   */
  public void setFilterSetId(String filterSetId) {
    this.filterSetId = filterSetId;
  }

  public String getFilterSetId() {
    return filterSetId;
  }

  public void setFilterSetName(String filterSetName) {
    this.filterSetName = filterSetName;
  }

  public String getFilterSetName() {
    return filterSetName;
  }

  /**
   * The Date is kept by reference, so later changes to the caller's object show through this
   * getter.
   */
  public void setValidFrom(Date validFrom) {
    this.validFrom = validFrom;
  }

  public Date getValidFrom() {
    return validFrom;
  }

  public void setValidTo(Date validTo) {
    this.validTo = validTo;
  }

  public Date getValidTo() {
    return validTo;
  }


  public void setActive(String active) {
    this.active = active;
  }

  public String getActive() {
    return active;
  }

  public void setDeleteTime(Date deleteTime) {
    this.deleteTime = deleteTime;
  }

  public Date getDeleteTime() {
    return deleteTime;
  }

  public void setAuthBy(String authBy) {
    this.authBy = authBy;
  }

  public String getAuthBy() {
    return authBy;
  }

  public void setAuthStatus(String authStatus) {
    this.authStatus = authStatus;
  }

  public String getAuthStatus() {
    return authStatus;
  }

  public void setInputBy(String inputBy) {
    this.inputBy = inputBy;
  }

  public String getInputBy() {
    return inputBy;
  }

  /**
   * outstandingChanges is an Integer, so null is distinct from 0. Unboxing a null value into an
   * int throws NullPointerException.
   */
  public void setOutstandingChanges(Integer outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  public Integer getOutstandingChanges() {
    return outstandingChanges;
  }

  /**
   * The filter fields sit beside the set fields, so one object carries a set together with a
   * single filter's details.
   */
  public void setFilterId(String filterId) {
    this.filterId = filterId;
  }

  public String getFilterId() {
    return filterId;
  }

  public void setFilterName(String filterName) {
    this.filterName = filterName;
  }

  public String getFilterName() {
    return filterName;
  }

  public void setFilterAttributeId(String filterAttributeId) {
    this.filterAttributeId = filterAttributeId;
  }

  public String getFilterAttributeId() {
    return filterAttributeId;
  }

  public void setFilterValue(String filterValue) {
    this.filterValue = filterValue;
  }

  public String getFilterValue() {
    return filterValue;
  }

  /**
   * Nothing ties filterAttributeName to filterAttributeId; each is set on its own.
   */
  public void setFilterAttributeName(String filterAttributeName){
      this.filterAttributeName = filterAttributeName;
  }

  public String getFilterAttributeName(){
      return this.filterAttributeName;
  }
}
