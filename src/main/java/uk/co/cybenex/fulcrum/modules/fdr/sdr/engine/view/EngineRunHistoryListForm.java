package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * List based view for Engine Run History
 */
public class EngineRunHistoryListForm extends FDRBaseActionForm {


	// Serial version UID
	private static final long serialVersionUID = 100000338L;

	/**
	 * History rows for the page. Stays null until the setter is called.
	 */
	private List engineRunHistoryBeansList = null;
	
	
	// Selected entry support.
	private String[] selectedItems = new String[0];
	
	/**
	 * Stays null until set; nothing in this form fills it.
	 */
	private List lpgConfigList = null;
	
	public List getEngineRunHistoryBeansList() {
		return engineRunHistoryBeansList;
	}

	public void setEngineRunHistoryBeansList(List engineRunHistoryBeansList) {
		this.engineRunHistoryBeansList = engineRunHistoryBeansList;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Accepts null, which replaces the empty-array default.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
	 * Only businessDateStr is checked. The other search fields, including the Date fields and the
	 * day, month and year parts, pass through unvalidated. An empty result lets the request
	 * proceed.
	 */
	public ActionErrors validate(ActionMapping actionMap,
			HttpServletRequest request) {

		ActionErrors returnErrors = new ActionErrors();

		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate(
				"engine.run.history.business.date", businessDateStr));

		return returnErrors;

	}

	/**
	 * @return Returns the lpgConfigList.
	 */
	public List getLpgConfigList() {
		return lpgConfigList;
	}

	/**
	 * @param lpgConfigList The lpgConfigList to set.
	 */
	public void setLpgConfigList(List lpgConfigList) {
		this.lpgConfigList = lpgConfigList;
	}

	
	// Fields
	private String engineRunId;
	/**
	 * Search values are held as strings, as submitted.
	 */
	private String engineId;
	private String processId;
	private String runBy;
	/**
	 * businessDate and businessDateStr are independent fields. Setting one does not update the
	 * other, and only the string is validated.
	 */
	private java.util.Date businessDate;
	private String businessDateStr;
	private String filterSetId;
	private String parameterSetId;
	private java.util.Date startDateTime;
	private java.util.Date endDateTime;	
	/**
	 * Counts are kept as raw text here, unlike the Long fields of EngineRunHistoryBean.
	 * Non-numeric input is therefore not rejected by validate.
	 */
	private String lpgId;
	private String writes;
	private String errors;
	private String warnings;
	/**
	 * List of values for the engine select box. Stays null until set.
	 */
	private List engineIdList;

	// GUI Select LoV support
	private String active;
	/**
	 * Date parts held as separate strings for the select boxes. validate does not read them, and
	 * they are not combined into businessDate, startDateTime or endDateTime here.
	 */
	private String businessDateDay;
	private String businessDateMonth;
	private String businessDateYear;
	private String startDateDay;
	private String startDateMonth;
	private String startDateYear;
	private String endDateDay;
	private String endDateMonth;
	private String endDateYear;
	
	// For disabling amendments to permanent fields.
	private boolean readOnlyMode = false;
	
	// Whether a back option is available.
    private boolean backAvailable = false;

	// Keyshard support.
	private String pageOffSet;
	
	/**
	 * @return Returns the pageOffSet.
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}

	
	/**
	 * @param pageOffSet The pageOffSet to set.
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	/**
	 * @return Returns the engineRunId.
	 */
	public String getEngineRunId() {
		return engineRunId;
	}

	
	/**
	 * @param engineRunId The engineRunId to set.
	 */
	public void setEngineRunId(String engineRunId) {
		this.engineRunId = engineRunId;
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
	 * @return Returns the runBy.
	 */
	public String getRunBy() {
		return runBy;
	}

	
	/**
	 * @param runBy The runBy to set.
	 */
	public void setRunBy(String runBy) {
		this.runBy = runBy;
	}

	
	/**
	 * @return Returns the businessDate.
	 */
	public java.util.Date getBusinessDate() {
		return businessDate;
	}

	
	/**
	 * @param businessDate The businessDate to set.
	 */
	public void setBusinessDate(java.util.Date businessDate) {
		this.businessDate = businessDate;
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
	 * @return Returns the startDateTime.
	 */
	public java.util.Date getStartDateTime() {
		return startDateTime;
	}

	
	/**
	 * @param startDateTime The startDateTime to set.
	 */
	public void setStartDateTime(java.util.Date startDateTime) {
		this.startDateTime = startDateTime;
	}

	
	/**
	 * @return Returns the endDateTime.
	 */
	public java.util.Date getEndDateTime() {
		return endDateTime;
	}

	
	/**
	 * @param endDateTime The endDateTime to set.
	 */
	public void setEndDateTime(java.util.Date endDateTime) {
		this.endDateTime = endDateTime;
	}

	
	/**
	 * @return Returns the lpgId.
	 */
	public String getLpgId() {
		return lpgId;
	}

	
	/**
	 * @param lpgId The lpgId to set.
	 */
	public void setLpgId(String lpgId) {
		this.lpgId = lpgId;
	}

	
	/**
	 * @return Returns the writes.
	 */
	public String getWrites() {
		return writes;
	}

	
	/**
	 * @param writes The writes to set.
	 */
	public void setWrites(String writes) {
		this.writes = writes;
	}

	
	/**
	 * @return Returns the errors.
	 */
	public String getErrors() {
		return errors;
	}

	
	/**
	 * @param errors The errors to set.
	 */
	public void setErrors(String errors) {
		this.errors = errors;
	}

	
	/**
	 * @return Returns the warnings.
	 */
	public String getWarnings() {
		return warnings;
	}

	
	/**
	 * @param warnings The warnings to set.
	 */
	public void setWarnings(String warnings) {
		this.warnings = warnings;
	}

	/**
	 * @return Returns the businessDateDay.
	 */
	public String getBusinessDateDay() {
		return businessDateDay;
	}

	
	/**
	 * @param businessDateDay The businessDateDay to set.
	 */
	public void setBusinessDateDay(String businessDateDay) {
		this.businessDateDay = businessDateDay;
	}


	
	/**
	 * @return Returns the businessDateMonth.
	 */
	public String getBusinessDateMonth() {
		return businessDateMonth;
	}


	
	/**
	 * @param businessDateMonth The businessDateMonth to set.
	 */
	public void setBusinessDateMonth(String businessDateMonth) {
		this.businessDateMonth = businessDateMonth;
	}


	
	/**
	 * @return Returns the businessDateYear.
	 */
	public String getBusinessDateYear() {
		return businessDateYear;
	}


	
	/**
	 * @param businessDateYear The businessDateYear to set.
	 */
	public void setBusinessDateYear(String businessDateYear) {
		this.businessDateYear = businessDateYear;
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
	 * @return Returns the startDateDay.
	 */
	public String getStartDateDay() {
		return startDateDay;
	}


	
	/**
	 * @param startDateDay The startDateDay to set.
	 */
	public void setStartDateDay(String startDateDay) {
		this.startDateDay = startDateDay;
	}


	
	/**
	 * @return Returns the startDateMonth.
	 */
	public String getStartDateMonth() {
		return startDateMonth;
	}


	
	/**
	 * @param startDateMonth The startDateMonth to set.
	 */
	public void setStartDateMonth(String startDateMonth) {
		this.startDateMonth = startDateMonth;
	}


	
	/**
	 * @return Returns the startDateYear.
	 */
	public String getStartDateYear() {
		return startDateYear;
	}


	
	/**
	 * @param startDateYear The startDateYear to set.
	 */
	public void setStartDateYear(String startDateYear) {
		this.startDateYear = startDateYear;
	}


	
	/**
	 * @return Returns the endDateDay.
	 */
	public String getEndDateDay() {
		return endDateDay;
	}


	
	/**
	 * @param endDateDay The endDateDay to set.
	 */
	public void setEndDateDay(String endDateDay) {
		this.endDateDay = endDateDay;
	}


	
	/**
	 * @return Returns the endDateMonth.
	 */
	public String getEndDateMonth() {
		return endDateMonth;
	}


	
	/**
	 * @param endDateMonth The endDateMonth to set.
	 */
	public void setEndDateMonth(String endDateMonth) {
		this.endDateMonth = endDateMonth;
	}


	
	/**
	 * @return Returns the endDateYear.
	 */
	public String getEndDateYear() {
		return endDateYear;
	}


	
	/**
	 * @param endDateYear The endDateYear to set.
	 */
	public void setEndDateYear(String endDateYear) {
		this.endDateYear = endDateYear;
	}


	
	/**
	 * @param engineIdList The engineIdList to set.
	 */
	public void setEngineIdList(List engineIdList) {
		this.engineIdList = engineIdList;
	}


	
	/**
	 * @return Returns the engineIdList.
	 */
	public List getEngineIdList() {
		return engineIdList;
	}

	/**
	 * @param backAvailable the backAvailable to set
	 */
	public void setBackAvailable(boolean backAvailable) {
		this.backAvailable = backAvailable;
	}


	
	/**
	 * @return the backAvailable
	 */
	public boolean isBackAvailable() {
		return backAvailable;
	}

	/**
	 * @param businessDateStr the businessDateStr to set
	 */
	public void setBusinessDateStr(String businessDateStr) {
		// Stored as given. getBusinessDate is not derived from this value.
		this.businessDateStr = businessDateStr;
	}


	
	/**
	 * @return the businessDateStr
	 */
	public String getBusinessDateStr() {
		return businessDateStr;
	}



}
