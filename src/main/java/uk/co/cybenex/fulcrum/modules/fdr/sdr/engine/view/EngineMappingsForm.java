/*
 * Backs the engine mappings search page in Struts. It holds the search criteria, the choice lists
 * for the page, the current result rows and the ticked items, and it checks the two typed dates.
 * The date range is held three ways: as Date objects, as whole strings, and as day, month and year
 * parts. Only the whole strings take part in validation. Struts fills the fields through the
 * setters from request parameters and then calls validate, and an empty ActionErrors means the
 * input passed.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class EngineMappingsForm extends FDRBaseActionForm
{
    private static final long serialVersionUID = 100000337L;

    /**
     * Stays null until a caller sets it, so a page reading it must allow for there being no result
     * list.
     */
    private List engineMappingsBeanList = null;
    
    /**
     * Starts as an empty array, so the getter returns a non-null value until a caller sets null.
     */
    private String[] selectedItems = new String[0];
    
    private String fromAttributeId;
    private String toAttributeId;

    private Date dateFrom;
    private Date dateTo;
    /**
     * The whole-string form of each date; validate reads only these two fields.
     */
    private String dateFromStr;
    private String dateToStr;

    private String dateFromDay;
    private String dateFromMonth;
    private String dateFromYear;

    private String dateToDay;
    private String dateToMonth;
    private String dateToYear;

    private String processId;

    private List engineAttributes;
    private List engineProcesses;
    /**
     * Kept as a string exactly as submitted; nothing here parses it.
     */
    private String pageOffSet;

    public EngineMappingsForm()
    {
    }


    public String[] getSelectedItems()
    {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }

    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest)
    {
        ActionErrors returnErrors = new ActionErrors();
    	
        // Each date string is checked for format on its own, so both dates can report an error in
        // the same pass.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("engine.mappings.search.date.from", dateFromStr));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("engine.mappings.search.date.to", dateToStr));
        // The range check runs only when both dates passed. An unreadable date therefore never
        // also yields a range error; e.g. a bad from date gives one error and no range comparison.
        if (returnErrors.isEmpty())
        {
            // Reuses the two field keys, so a range error is reported against the same fields as
            // the format errors.
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateNonMandatoryDateRange("engine.mappings.search.date.from", "engine.mappings.search.date.to", dateFromStr, dateToStr));
        }
        return returnErrors;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    public void setEngineMappingsBeanList(List engineMappingsBeanList)
    {
        this.engineMappingsBeanList = engineMappingsBeanList;
    }

    public List getEngineMappingsBeanList()
    {
        return engineMappingsBeanList;
    }

    public String getFromAttributeId()
    {
        return fromAttributeId;
    }

    public void setFromAttributeId(String fromAttributeId)
    {
        this.fromAttributeId = fromAttributeId;
    }

    public String getToAttributeId()
    {
        return toAttributeId;
    }

    public void setToAttributeId(String toAttributeId)
    {
        this.toAttributeId = toAttributeId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getDateFromDay() {
        return dateFromDay;
    }

    public void setDateFromDay(String dateFromDay) {
        this.dateFromDay = dateFromDay;
    }

    public String getDateFromMonth() {
        return dateFromMonth;
    }

    public void setDateFromMonth(String dateFromMonth) {
        this.dateFromMonth = dateFromMonth;
    }

    public String getDateFromYear() {
        return dateFromYear;
    }

    public void setDateFromYear(String dateFromYear) {
        this.dateFromYear = dateFromYear;
    }

    public String getDateToDay() {
        return dateToDay;
    }

    public void setDateToDay(String dateToDay) {
        this.dateToDay = dateToDay;
    }

    public String getDateToMonth() {
        return dateToMonth;
    }

    public void setDateToMonth(String dateToMonth) {
        this.dateToMonth = dateToMonth;
    }

    public String getDateToYear() {
        return dateToYear;
    }

    public void setDateToYear(String dateToYear) {
        this.dateToYear = dateToYear;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setEngineAttributes(List engineAttributes) {
        this.engineAttributes = engineAttributes;
    }

    public List getEngineAttributes() {
        return engineAttributes;
    }

    public void setEngineProcesses(List engineProcesses) {
        this.engineProcesses = engineProcesses;
    }

    public List getEngineProcesses() {
        return engineProcesses;
    }

    public String getDateFromStr()
    {
        return dateFromStr;
    }

    public void setDateFromStr(String dateFromStr)
    {
        this.dateFromStr = dateFromStr;
    }

    public String getDateToStr()
    {
        return dateToStr;
    }

    public void setDateToStr(String dateToStr)
    {
        this.dateToStr = dateToStr;
    }
}
