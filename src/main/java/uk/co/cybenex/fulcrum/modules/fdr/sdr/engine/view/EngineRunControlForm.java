package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * List based view for Engine Run Controls (ie batch run parameters).
 */
public class EngineRunControlForm extends FDRBaseActionForm {

	// Serial version UID
	private static final long serialVersionUID = 100001340L;

	/** Logger. */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineRunControlForm.class);

	// LoV Lists
	// ---------------
	private List engineIdList = null;
	/**
	 * Lists of values for the select boxes. Each stays null until its setter is called, so pages
	 * reading them may see null.
	 */
	private List processIdList = null;
	private List filterSetIdList = null;
	private List parameterSetIdList = null;
	
	// Type of view (for quick filtering)
	private String viewType;
	
	// Primary key
	private String engineRunControlId;

	// Fields
	private String engineId;
	private String processId;
	/**
	 * Date forms of the run range. validate works only from dateFromStr and dateToStr, so these
	 * values are not checked here.
	 */
	private Date dateFrom;
	private Date dateTo;
	private String filterSetId;
	private String parameterSetId;
	private java.util.Date validFrom;
	private java.util.Date validTo;
	private java.util.Date deleteTime;
	private String authBy;
	private String authStatus;
	private String inputBy;
	private java.util.Date inputTime;
	private String showEngineName;

	// GUI Select LoV support
	private String active;
	/**
	 * Day, month and year parts held as separate strings. validate does not check any of them.
	 */
	private String dateFromDay;
	private String dateFromMonth;
	private String dateFromYear;
	/**
	 * Text form of the start date. This field, not dateFrom, is the one validate checks.
	 */
	private String dateFromStr;
	private String dateToDay;
	private String dateToMonth;
	private String dateToYear;
	private String dateToStr;
	private String validFromDay;
	private String validFromMonth;
	private String validFromYear;
	private String validToDay;
	private String validToMonth;
	private String validToYear;
	
	// For disabling amendments to permanent fields.
	private boolean readOnlyMode = false;
	
	// Selected entry support.
	private String[] selectedItems = new String[0];

	// Keyshard support.
	private String pageOffSet;
	/**
	 * Active value as it stood before editing. validate compares it with active to reject saving a
	 * record that remains inactive.
	 */
	private String originalActive;
	
	/**
	 * Checks the submitted edit. The active-state rule runs first and returns on failure, so a
	 * record that stays inactive gets only those two messages and none of the field checks below.
	 * The date range check runs only when every earlier check has passed.
	 */
	public ActionErrors validate(ActionMapping actionMap,
			HttpServletRequest request) {
	
		logger.debug("validate <entry>");

		ActionErrors returnErrors = new ActionErrors();

		// An inactive record that is left inactive cannot be saved.
		if ((active != null) && (originalActive != null)) {
			// The whole check is skipped when either active or originalActive is null. Only the
			// exact string "A" counts as active, so any other value, including lowercase "a" or
			// empty, fails when it equals the original. A change from any value to a different one
			// passes on to the field checks.
			if ((! active.equals("A")) && (originalActive.equals(active))) {
				// The global message is added first. A second message is then keyed to the
				// "engine.filter.set.active" property so the page can flag that field.
				returnErrors.add(ActionErrors.GLOBAL_MESSAGE, new  ActionMessage("error.not.active"));
				returnErrors.add("engine.filter.set.active", 
						new ActionMessage("error.value.requires.attention"));
				// Returning here keeps the id and date errors out of the result in this case.
				return returnErrors;
			}
		}

		// Each id field is checked with the type.string rule and 20 as the size argument.
		// appendErrors merges whatever the helper returns into returnErrors.
		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string",
				"engine.run.control.edit.engine.id", 
				engineId, 20));   

		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string",
				"engine.run.control.edit.process.id", 
				processId, 20));   

		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string",
				"engine.run.control.edit.filter.set.id", 
				filterSetId, 20));   

		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string",
				"engine.run.control.edit.parameter.set.id", 
				parameterSetId, 20));   

		// Dates are validated from their string forms, dateFromStr and dateToStr. The Date fields
		// and the separate day, month and year parts are never read by validate.
		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate(
				"engine.run.control.edit.date.from", dateFromStr));   

		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate(
				"engine.run.control.edit.date.to", dateToStr));   

		// Date range comparison
		if (returnErrors.size() == 0) {
			// The empty-error guard means the range is compared only when both date strings and
			// all four ids passed. An error on any earlier field also suppresses this comparison.
			ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateDateRange(
					"engine.run.control.edit.date.from", 
					"engine.run.control.edit.date.to",
					dateFromStr, dateToStr));
		}

		// An empty ActionErrors means the form passed validation.
		return returnErrors;    
	}

	//*****************************
	// Getter Setters
	//*****************************
	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	
	
	/**
	 * @return Returns the engineId.
	 */
	public String getEngineId() {
		return engineId;
	}
	/**
	 * @param engineId The engineId to set.
	 */
	public void setEngineId(String engineId) {
		this.engineId = engineId;
	}
	/**
	 * @return Returns the processId.
	 */
	public String getProcessId() {
		return processId;
	}
	/**
	 * @param processId The processId to set.
	 */
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	/**
	 * @return Returns the filterSetId.
	 */
	public String getFilterSetId() {
		return filterSetId;
	}
	/**
	 * @param filterSetId The filterSetId to set.
	 */
	public void setFilterSetId(String filterSetId) {
		this.filterSetId = filterSetId;
	}
	/**
	 * @return Returns the parameterSetId.
	 */
	public String getParameterSetId() {
		return parameterSetId;
	}
	/**
	 * @param parameterSetId The parameterSetId to set.
	 */
	public void setParameterSetId(String parameterSetId) {
		this.parameterSetId = parameterSetId;
	}
	/**
	 * @return Returns the readOnlyMode.
	 */
	public boolean isReadOnlyMode() {
		return readOnlyMode;
	}
	/**
	 * @param readOnlyMode The readOnlyMode to set.
	 */
	public void setReadOnlyMode(boolean readOnlyMode) {
		this.readOnlyMode = readOnlyMode;
	}
	/**
	 * @return Returns the dateFrom.
	 */
	public Date getDateFrom() {
		return dateFrom;
	}
	/**
	 * @param dateFrom The dateFrom to set.
	 */
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	/**
	 * @return Returns the dateTo.
	 */
	public Date getDateTo() {
		return dateTo;
	}
	/**
	 * @param dateTo The dateTo to set.
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
	/**
	 * @return Returns the validFrom.
	 */
	public java.util.Date getValidFrom() {
		return validFrom;
	}
	/**
	 * @param validFrom The validFrom to set.
	 */
	public void setValidFrom(java.util.Date validFrom) {
		this.validFrom = validFrom;
	}
	/**
	 * @return Returns the validTo.
	 */
	public java.util.Date getValidTo() {
		return validTo;
	}
	/**
	 * @param validTo The validTo to set.
	 */
	public void setValidTo(java.util.Date validTo) {
		this.validTo = validTo;
	}
	/**
	 * @return Returns the deleteTime.
	 */
	public java.util.Date getDeleteTime() {
		return deleteTime;
	}
	/**
	 * @param deleteTime The deleteTime to set.
	 */
	public void setDeleteTime(java.util.Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	/**
	 * @return Returns the authBy.
	 */
	public String getAuthBy() {
		return authBy;
	}
	/**
	 * @param authBy The authBy to set.
	 */
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	/**
	 * @return Returns the authStatus.
	 */
	public String getAuthStatus() {
		return authStatus;
	}
	/**
	 * @param authStatus The authStatus to set.
	 */
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	/**
	 * @return Returns the inputBy.
	 */
	public String getInputBy() {
		return inputBy;
	}
	/**
	 * @param inputBy The inputBy to set.
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	/**
	 * @return Returns the inputTime.
	 */
	public java.util.Date getInputTime() {
		return inputTime;
	}
	/**
	 * @param inputTime The inputTime to set.
	 */
	public void setInputTime(java.util.Date inputTime) {
		this.inputTime = inputTime;
	}
	/**
	 * @return Returns the active.
	 */
	public String getActive() {
		return active;
	}
	/**
	 * @param active The active to set.
	 */
	public void setActive(String active) {
		this.active = active;
	}
	
	
	/**
	 * @return Returns the dateFromDay.
	 */
	public String getDateFromDay() {
		return dateFromDay;
	}
	/**
	 * @param dateFromDay The dateFromDay to set.
	 */
	public void setDateFromDay(String dateFromDay) {
		this.dateFromDay = dateFromDay;
	}
	/**
	 * @return Returns the dateFromMonth.
	 */
	public String getDateFromMonth() {
		return dateFromMonth;
	}
	/**
	 * @param dateFromMonth The dateFromMonth to set.
	 */
	public void setDateFromMonth(String dateFromMonth) {
		this.dateFromMonth = dateFromMonth;
	}
	/**
	 * @return Returns the dateFromYear.
	 */
	public String getDateFromYear() {
		return dateFromYear;
	}
	/**
	 * @param dateFromYear The dateFromYear to set.
	 */
	public void setDateFromYear(String dateFromYear) {
		this.dateFromYear = dateFromYear;
	}
	/**
	 * @return Returns the dateToDay.
	 */
	public String getDateToDay() {
		return dateToDay;
	}
	/**
	 * @param dateToDay The dateToDay to set.
	 */
	public void setDateToDay(String dateToDay) {
		this.dateToDay = dateToDay;
	}
	/**
	 * @return Returns the dateToMonth.
	 */
	public String getDateToMonth() {
		return dateToMonth;
	}
	/**
	 * @param dateToMonth The dateToMonth to set.
	 */
	public void setDateToMonth(String dateToMonth) {
		this.dateToMonth = dateToMonth;
	}
	/**
	 * @return Returns the dateToYear.
	 */
	public String getDateToYear() {
		return dateToYear;
	}
	/**
	 * @param dateToYear The dateToYear to set.
	 */
	public void setDateToYear(String dateToYear) {
		this.dateToYear = dateToYear;
	}
	/**
	 * @return Returns the validFromDay.
	 */
	public String getValidFromDay() {
		return validFromDay;
	}
	/**
	 * @param validFromDay The validFromDay to set.
	 */
	public void setValidFromDay(String validFromDay) {
		this.validFromDay = validFromDay;
	}
	/**
	 * @return Returns the validFromMonth.
	 */
	public String getValidFromMonth() {
		return validFromMonth;
	}
	/**
	 * @param validFromMonth The validFromMonth to set.
	 */
	public void setValidFromMonth(String validFromMonth) {
		this.validFromMonth = validFromMonth;
	}
	/**
	 * @return Returns the validFromYear.
	 */
	public String getValidFromYear() {
		return validFromYear;
	}
	/**
	 * @param validFromYear The validFromYear to set.
	 */
	public void setValidFromYear(String validFromYear) {
		this.validFromYear = validFromYear;
	}
	/**
	 * @return Returns the validToDay.
	 */
	public String getValidToDay() {
		return validToDay;
	}
	/**
	 * @param validToDay The validToDay to set.
	 */
	public void setValidToDay(String validToDay) {
		this.validToDay = validToDay;
	}
	/**
	 * @return Returns the validToMonth.
	 */
	public String getValidToMonth() {
		return validToMonth;
	}
	/**
	 * @param validToMonth The validToMonth to set.
	 */
	public void setValidToMonth(String validToMonth) {
		this.validToMonth = validToMonth;
	}
	/**
	 * @return Returns the validToYear.
	 */
	public String getValidToYear() {
		return validToYear;
	}
	/**
	 * @param validToYear The validToYear to set.
	 */
	public void setValidToYear(String validToYear) {
		this.validToYear = validToYear;
	}
	
	/**
	 * @return Returns the serialVersionUID.
	 */
	public static long getSerialversionuid() {
		// This method is static, so bean introspection does not expose it as a property of the
		// form.
		return serialVersionUID;
	}
	/**
	 * @return Returns the viewType.
	 */
	public String getViewType() {
		return viewType;
	}
	/**
	 * @param viewType The viewType to set.
	 */
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	/**
	 * @return Returns the processIdList.
	 */
	public List getProcessIdList() {
		return processIdList;
	}
	/**
	 * @param processIdList The processIdList to set.
	 */
	public void setProcessIdList(List processIdList) {
		this.processIdList = processIdList;
	}
	/**
	 * @return Returns the filterSetIdList.
	 */
	public List getFilterSetIdList() {
		return filterSetIdList;
	}
	/**
	 * @param filterSetIdList The filterSetIdList to set.
	 */
	public void setFilterSetIdList(List filterSetIdList) {
		this.filterSetIdList = filterSetIdList;
	}
	/**
	 * @return Returns the engineIdList.
	 */
	public List getEngineIdList() {
		return engineIdList;
	}
	/**
	 * @param engineIdList The engineIdList to set.
	 */
	public void setEngineIdList(List engineIdList) {
		this.engineIdList = engineIdList;
	}
	/**
	 * @return Returns the selectedItems.
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}
	/**
	 * @param selectedItems The selectedItems to set.
	 */
	public void setSelectedItems(String[] selectedItems) {
		// Accepts null, which replaces the empty-array default; getSelectedItems then returns
		// null.
		this.selectedItems = selectedItems;
	}
	/**
	 * @param parameterSetIdList The parameterSetIdList to set.
	 */
	public void setParameterSetIdList(List parameterSetIdList) {
		this.parameterSetIdList = parameterSetIdList;
	}
	/**
	 * @return Returns the parameterSetIdList.
	 */
	public List getParameterSetIdList() {
		return parameterSetIdList;
	}
	/**
	 * @param showEngineName The showEngineName to set.
	 */
	public void setShowEngineName(String showEngineName) {
		this.showEngineName = showEngineName;
	}
	/**
	 * @return Returns the showEngineName.
	 */
	public String getShowEngineName() {
		return showEngineName;
	}
	/**
	 * @return Returns the originalActive.
	 */
	public String getOriginalActive() {
		return originalActive;
	}
	/**
	 * @param originalActive The originalActive to set.
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}
	/**
	 * @return Returns the engineRunControlId.
	 */
	public String getEngineRunControlId() {
		return engineRunControlId;
	}
	/**
	 * @param engineRunControlId The engineRunControlId to set.
	 */
	public void setEngineRunControlId(String engineRunControlId) {
		this.engineRunControlId = engineRunControlId;
	}
	/**
	 * @return Returns the dateFromStr.
	 */
	public String getDateFromStr() {
		return dateFromStr;
	}
	/**
	 * @param dateFromStr The dateFromStr to set.
	 */
	public void setDateFromStr(String dateFromStr) {
		this.dateFromStr = dateFromStr;
	}
	/**
	 * @return Returns the dateToStr.
	 */
	public String getDateToStr() {
		return dateToStr;
	}
	/**
	 * @param dateToStr The dateToStr to set.
	 */
	public void setDateToStr(String dateToStr) {
		this.dateToStr = dateToStr;
	}
	
}
