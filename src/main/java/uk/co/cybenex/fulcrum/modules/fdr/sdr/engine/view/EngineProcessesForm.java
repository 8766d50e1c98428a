/*
 * Backs a search over engine processes as a Struts form. It holds the search criteria (a process
 * id, and the from and to dates as text, as day, month and year parts, and as Date values), a page
 * offset, a result list and the user's selected items. When the framework calls validate, the
 * process id and each date string are first checked on their own. The range between the two dates
 * is checked only if none of those checks failed.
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

public class EngineProcessesForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 100000337L;

    /**
     * A raw List with no element type, so nothing checks what it holds at compile time; it stays
     * null until setEngineProcessesBeanList is called.
     */
    private List engineProcessesBeanList = null;

    /**
     * Empty rather than null, so the selection reads as zero items before the request sets it.
     */
    private String[] selectedItems = new String[] {
    };

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Gathers every error into one ActionErrors object instead of stopping at the first, so all
     * field problems can be shown together. Only the text values processId, dateFromStr and
     * dateToStr are checked here; the Date fields and the day, month and year parts are not read.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

        ActionErrors returnErrors = new ActionErrors();

        // Process ID
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",
                "engine.processes.search.process.id", processId, 20, true));

        // From Date
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "engine.processes.search.date.from", dateFromStr));
        // To Date
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate(
                "engine.processes.search.date.to", dateToStr));

        // Any earlier error, including one on the process id alone, skips the range check. For
        // example, an unreadable from-date gives one date error, not a second one about the range,
        // because the two strings are compared only after both have passed their own checks.
        if (returnErrors.size() == 0) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                    .validateNonMandatoryDateRange("engine.processes.search.date.from",
                            "engine.processes.search.date.to", dateFromStr, dateToStr));
        }

        // An empty ActionErrors means the input passed validation, and Struts then continues with
        // the request.
        return returnErrors;
    }

    /**
     * These criteria are read by validate above, which Struts calls after it has filled the form
     * from the request.
     */
    private String processId;
    private Date dateFrom;
    private Date dateTo;

    /**
     * The dates as text, exactly as entered; these, not the Date fields, are what validate checks
     * and compares.
     */
    private String dateFromStr;
    private String dateToStr;

    /**
     * The day, month and year parts are kept apart from the string and Date forms, and nothing in
     * this class joins them into either.
     */
    private String dateFromDay;
    private String dateFromMonth;
    private String dateFromYear;

    private String dateToDay;
    private String dateToMonth;
    private String dateToYear;

    /**
     * Kept as a string; nothing here parses it or checks that it is a number.
     */
    private String pageOffSet;

    public String getPageOffSet() {
        return this.pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    public void setEngineProcessesBeanList(List engineProcessesBeanList) {
        this.engineProcessesBeanList = engineProcessesBeanList;
    }

    public List getEngineProcessesBeanList() {
        return this.engineProcessesBeanList;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessId() {
        return this.processId;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateFrom() {
        return this.dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getDateTo() {
        return this.dateTo;
    }

    public void setDateFromDay(String dateFromDay) {
        this.dateFromDay = dateFromDay;
    }

    public String getDateFromDay() {
        return this.dateFromDay;
    }

    public void setDateFromMonth(String dateFromMonth) {
        this.dateFromMonth = dateFromMonth;
    }

    public String getDateFromMonth() {
        return this.dateFromMonth;
    }

    public void setDateFromYear(String dateFromYear) {
        this.dateFromYear = dateFromYear;
    }

    public String getDateFromYear() {
        return this.dateFromYear;
    }

    public void setDateToDay(String dateToDay) {
        this.dateToDay = dateToDay;
    }

    public String getDateToDay() {
        return this.dateToDay;
    }

    public void setDateToMonth(String dateToMonth) {
        this.dateToMonth = dateToMonth;
    }

    public String getDateToMonth() {
        return this.dateToMonth;
    }

    public void setDateToYear(String dateToYear) {
        this.dateToYear = dateToYear;
    }

    public String getDateToYear() {
        return this.dateToYear;
    }

    public void setDateFromStr(String dateFromStr) {
        this.dateFromStr = dateFromStr;
    }

    public String getDateFromStr() {
        return this.dateFromStr;
    }

    public void setDateToStr(String dateToStr) {
        this.dateToStr = dateToStr;
    }

    public String getDateToStr() {
        return this.dateToStr;
    }

}
