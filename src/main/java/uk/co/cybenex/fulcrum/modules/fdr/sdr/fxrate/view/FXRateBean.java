/*
 * Carries one FX rate's values for display and editing on a Struts form base class. Dates are held
 * as Date objects, and each has a paired *Display getter and setter that formats or parses it
 * through ApplicationUtils, so pages can work with strings while the fields stay typed. The rate
 * is kept as text, next to a separate copy of its value from before an update.
 * getRequestParameters turns the id into the single request parameter used to link back to this
 * rate.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class FXRateBean extends FDRBaseActionForm {

    /**
     * Key under which getRequestParameters puts the rate id.
     */
    public static final String PARAMETER_ID_FXRATE_ID = "fxrateId";

    /**
     * Overwritten by each getRequestParameters call, so a map stored through setRequestParameters
     * lasts only until the next read.
     */
    private HashMap requestParameters;

    private Long id;
    private Date date;
    private String currencyNumeratorId;
    private String currencyDenominatorId;
    private String sourceSystem;
    private String sourceSystemId;
    private String rateTypeId;
    private String rateTypeDescription;
    private String partyLegalId;
    private String partyLegalName;
    private Date forwardDate;
    private String fxRate;

    /**
     * Held apart from fxRate, so an edited rate and the value it replaced can both be carried on
     * the bean.
     */
    private String fxRateValueBeforeUpdate;

    private String active;
    private String inputBy;
    private Date inputTime;
    private String currencyNumeratorIsoCode;
    private String currencyDenominatorIsoCode;

    public HashMap getRequestParameters() {
        // A new map is built on every call rather than reusing the field, so the result always
        // reflects the current id.
        this.requestParameters = new HashMap();
        // String.valueOf on a null Long gives the text "null", so an unsaved bean yields
        // fxrateId="null" rather than a missing entry.
        this.requestParameters.put(PARAMETER_ID_FXRATE_ID, String.valueOf(this.id));
        return this.requestParameters;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Formats date through ApplicationUtils for display; the Date field itself is left as it is.
     */
    public String getDateDisplay() {
        return ApplicationUtils.dateToStringWithStandardFormatNew(this.date);
    }

    /**
     * Replaces date with the parsed value; if getDateNew throws, the assignment never runs and
     * date keeps its previous value.
     */
    public void setDateDisplay(String strDate) throws ParseException {
        this.date = ApplicationUtils.getDateNew(strDate);
    }

    public String getCurrencyNumeratorId() {
        return currencyNumeratorId;
    }

    public void setCurrencyNumeratorId(String currencyNumeratorId) {
        this.currencyNumeratorId = currencyNumeratorId;
    }

    public String getCurrencyDenominatorId() {
        return currencyDenominatorId;
    }

    public void setCurrencyDenominatorId(String currencyDenominatorId) {
        this.currencyDenominatorId = currencyDenominatorId;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getRateTypeId() {
        return rateTypeId;
    }

    public void setRateTypeId(String rateTypeId) {
        this.rateTypeId = rateTypeId;
    }

    public String getRateTypeDescription() {
        return rateTypeDescription;
    }

    public void setRateTypeDescription(String rateTypeDescription) {
        this.rateTypeDescription = rateTypeDescription;
    }

    public Date getForwardDate() {
        return forwardDate;
    }

    public void setForwardDate(Date fxForwardDate) {
        this.forwardDate = fxForwardDate;
    }

    /**
     * Same display formatting as getDateDisplay, applied to forwardDate.
     */
    public String getForwardDateDisplay() {
        return ApplicationUtils.dateToStringWithStandardFormatNew(this.forwardDate);
    }

    /**
     * Parses into forwardDate; a failed parse leaves the old forwardDate in place.
     */
    public void setForwardDateDisplay(String strDate) throws ParseException {
        this.forwardDate = ApplicationUtils.getDateNew(strDate);
    }

    public String getFxRate() {
        return fxRate;
    }

    /**
     * The rate stays a string here, and no numeric check is made on assignment.
     */
    public void setFxRate(String strFxRate) {
        this.fxRate = strFxRate;
    }

    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    public String getPartyLegalName() {
        return partyLegalName;
    }

    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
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

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getFxRateValueBeforeUpdate() {
        return fxRateValueBeforeUpdate;
    }

    public void setFxRateValueBeforeUpdate(String fxRateValueBeforeUpdate) {
        this.fxRateValueBeforeUpdate = fxRateValueBeforeUpdate;
    }

    public String getSourceSystemId() {
        return sourceSystemId;
    }

    public void setSourceSystemId(String sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }

    public String getCurrencyNumeratorIsoCode() {
        return currencyNumeratorIsoCode;
    }

    public void setCurrencyNumeratorIsoCode(String currencyNumeratorIsoCode) {
        this.currencyNumeratorIsoCode = currencyNumeratorIsoCode;
    }

    public String getCurrencyDenominatorIsoCode() {
        return currencyDenominatorIsoCode;
    }

    public void setCurrencyDenominatorIsoCode(String currencyDenominatorIsoCode) {
        this.currencyDenominatorIsoCode = currencyDenominatorIsoCode;
    }
}
