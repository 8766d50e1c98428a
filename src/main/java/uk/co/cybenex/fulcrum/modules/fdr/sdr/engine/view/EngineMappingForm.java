/*
 * Carries one engine mapping for a form screen built on FDRBaseActionForm, together with the
 * entries ticked in a list. The mapping is held as a mapping id and a process id, source and
 * target attribute ids, a date range, a formula, a lock flag, an input date, version parts and a
 * status. Each property is a plain field read and written through its getter and setter, and the
 * class adds no validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form holding a single engine mapping, chosen by the first selected item.
 */
public class EngineMappingForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 100000342L;

    // Selected entry support.
    private String[] selectedItems = new String[0];

    private String mappingId;
    private String processId;
    /**
     * Both attribute ids are plain Strings, and nothing here checks that they exist or that they
     * differ from each other.
     */
    private String fromAttributeId;
    private String toAttributeId;
    /**
     * Only the two ends of the range are Date objects, while inputDate is held as a String.
     * Nothing checks that dateFrom falls before dateTo.
     */
    private Date dateFrom;
    private Date dateTo;
    private String formula;
    private String locked;
    private String inputDate;
    /**
     * The major and minor versions are separate Strings rather than numbers, so comparing them as
     * text would put "10" before "9".
     */
    private String majorVersion;
    private String minorVersion;
    private String status;

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Passing null here replaces the empty-array default, so code that reads the array must then
     * check it for null first.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getFromAttributeId() {
        return fromAttributeId;
    }

    public void setFromAttributeId(String fromAttributeId) {
        this.fromAttributeId = fromAttributeId;
    }

    public String getToAttributeId() {
        return toAttributeId;
    }

    public void setToAttributeId(String toAttributeId) {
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

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
