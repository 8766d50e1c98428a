/*
 * Holds the data for a system status page: a status text, error counts split by kind and by
 * severity, three lists of items, and licence-expiry and entity-disabled flags. It has no logic of
 * its own: each field has a plain getter and setter, and some other code fills the form before a
 * view reads it.
 */
package uk.co.cybenex.fulcrum.core.system.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class SystemForm  extends FDRBaseActionForm {
    /**
     * A fixed serialVersionUID keeps serialized forms of this class compatible when fields are
     * added or removed.
     */
    private static final long serialVersionUID = 100010001L;
	
	/**
	 * Stays null until setSystemStatus is called, so a view must cope with a missing status.
	 */
	private String systemStatus;
	/**
	 * The counts start at zero, so a view reading them before any setter runs shows 0 rather than
	 * failing. These four counts group errors by kind.
	 */
	private int technicalErrors = 0;
	private int validationErrors = 0;
	private int lifeCycleErrors = 0;
	private int otherErrors = 0;
	
	/**
	 * These three counts group problems by severity. Nothing in this class links them to the four
	 * counts by kind.
	 */
	private int warnings = 0;
	private int errors = 0;
	private int criticalErrors = 0;
	
	/**
	 * The three lists stay null until their setters are called. They are raw Lists, so element
	 * types are fixed only by the caller.
	 */
	private List feedMonitorItems;
	private List lpgItems;
	private List slrEntities;
	
	private boolean licenseExpirationWarning = false;
	private boolean licenseAlreadyExpired = false;
	/**
	 * Starts as an empty string rather than null, so getWillExpireIn returns a non-null value even
	 * when no expiry was set.
	 */
	private String willExpireIn = "";
	private boolean entityDisabled = false;
	
	
	
	/**
	 * @return Returns the willExpireIn.
	 */
	public String getWillExpireIn(){
		return willExpireIn;
	}
	/**
	 * @param willExpireIn The willExpireIn to set.
	 */
	public void setWillExpireIn(String willExpireIn){
		this.willExpireIn = willExpireIn;
	}

	/**
	 * @return Returns the otherErrors.
	 */
	public int getOtherErrors(){
		return otherErrors;
	}
	/**
	 * @param otherErrors The otherErrors to set.
	 */
	public void setOtherErrors(int otherErrors){
		this.otherErrors = otherErrors;
	}
	public int getCriticalErrors() {
		return criticalErrors;
	}
	public void setCriticalErrors(int criticalErrors) {
		this.criticalErrors = criticalErrors;
	}
	public int getErrors() {
		return errors;
	}
	public void setErrors(int errors) {
		this.errors = errors;
	}
	public List getFeedMonitorItems() {
		return feedMonitorItems;
	}
	public void setFeedMonitorItems(List feedMonitorItems) {
		this.feedMonitorItems = feedMonitorItems;
	}
	public int getLifeCycleErrors() {
		return lifeCycleErrors;
	}
	public void setLifeCycleErrors(int lifeCycleErrors) {
		this.lifeCycleErrors = lifeCycleErrors;
	}
	public List getLpgItems() {
		return lpgItems;
	}
	public void setLpgItems(List lpgItems) {
		this.lpgItems = lpgItems;
	}
	public List getSlrEntities() {
		return slrEntities;
	}
	public void setSlrEntities(List slrEntities) {
		this.slrEntities = slrEntities;
	}
	public String getSystemStatus() {
		return systemStatus;
	}
	public void setSystemStatus(String systemStatus) {
		this.systemStatus = systemStatus;
	}
	public int getTechnicalErrors() {
		return technicalErrors;
	}
	public void setTechnicalErrors(int technicalErrors) {
		this.technicalErrors = technicalErrors;
	}
	public int getValidationErrors() {
		return validationErrors;
	}
	public void setValidationErrors(int validationErrors) {
		this.validationErrors = validationErrors;
	}
	public int getWarnings() {
		return warnings;
	}
	public void setWarnings(int warnings) {
		this.warnings = warnings;
	}
	/**
	 * @return Returns the licenseExpirationWarning.
	 */
	public boolean isLicenseExpirationWarning() {
		return licenseExpirationWarning;
	}
	/**
	 * @param licenseExpirationWarning The licenseExpirationWarning to set.
	 */
	public void setLicenseExpirationWarning(boolean licenseExpirationWarning) {
		this.licenseExpirationWarning = licenseExpirationWarning;
	}
	/**
	 * @return Returns the licenseAlreadyExpired.
	 */
	public boolean isLicenseAlreadyExpired() {
		return licenseAlreadyExpired;
	}
	/**
	 * @param licenseAlreadyExpired The licenseAlreadyExpired to set.
	 */
	public void setLicenseAlreadyExpired(boolean licenseAlreadyExpired) {
		this.licenseAlreadyExpired = licenseAlreadyExpired;
	}
	public boolean isEntityDisabled() {
		return entityDisabled;
	}
	public void setEntityDisabled(boolean entityDisabled) {
		this.entityDisabled = entityDisabled;
	}
   
}
