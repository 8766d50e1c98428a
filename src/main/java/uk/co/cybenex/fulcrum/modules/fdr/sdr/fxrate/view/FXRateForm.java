/*
 * Holds the fields of a single FX rate entry form and checks them in validate, which Struts calls
 * with the current request. validate first tests the chosen legal party against the session user's
 * disabled entities. It then runs independent checks on both currency choices, the rate type, the
 * party code, the rate's digit layout and both date strings, adding every failure to one
 * ActionErrors so the user sees all problems at once. Dates arrive as raw strings (dateStr,
 * forwardDateStr) and are validated in that form; setDates converts them into the Date fields,
 * which the dd/MM/yyyy string accessors then read and write.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class FXRateForm extends FDRBaseActionForm implements MessageKeys {

    private static FdrLogger logger =
            (FdrLogger) FdrLogger.getLogger(FXRateForm.class);

    private String viewType;
    private java.util.List currencies;
    private java.util.List rateTypeList;

    //FX RATE FIELDS
    private java.lang.Long id;
    private java.util.Date date;
    private java.lang.String currencyNumeratorId;
    private java.lang.String currencyDenominatorId;
    private java.lang.String sourceSystem; //source system code
    private java.lang.String sourceSystemId; //source system id field
    private java.lang.String rateTypeId;
    private java.lang.String partyLegalId;
    private java.lang.String partyLegalClientCode;
    private java.util.Date forwardDate;
    private java.lang.String fxRate;
    private java.lang.String active;
    private java.lang.String inputBy;
    private java.util.Date inputTime;
    private java.lang.String dateDays;
    private java.lang.String dateMonths;
    private java.lang.String dateYears;
    private java.lang.String dateStr;
    private java.lang.String forwardDateDays;
    private java.lang.String forwardDateMonths;
    private java.lang.String forwardDateYears;
    private java.lang.String forwardDateStr;
    /**
     * Starts as an empty array, so getSelectedItems returns an empty array rather than null until
     * a setter stores something else.
     */
    private String[] selectedItems = new String[0];

    /**
     * @return String[]
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Sets the selectedItems.
     *
     * @param selectedItems The selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public java.util.List getCurrencies() {
        return this.currencies;
    }

    public void setCurrencies(java.util.List currencies) {
        this.currencies = currencies;
    }

    public java.lang.String getCurrencyNumeratorId() {
        return currencyNumeratorId;
    }

    /**
     * @param currencyNumeratorId The currencyNumeratorId to set.
     */
    public void setCurrencyNumeratorId(java.lang.String currencyNumeratorId) {
        this.currencyNumeratorId = currencyNumeratorId;
    }

    public java.lang.String getCurrencyDenominatorId() {
        return currencyDenominatorId;
    }

    /**
     * @param currencyDenominatorId The currencyDenominatorId to set.
     */
    public void setCurrencyDenominatorId(java.lang.String currencyDenominatorId) {
        this.currencyDenominatorId = currencyDenominatorId;
    }

    public java.lang.String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * @param sourceSystem The sourceSystem to set.
     */
    public void setSourceSystem(java.lang.String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public java.lang.String getRateTypeId() {
        return rateTypeId;
    }

    /**
     * @param rateType The rateType to set.
     */
    public void setRateTypeId(java.lang.String rateType) {
        this.rateTypeId = rateType;
    }

    public java.lang.String getPartyLegalId() {
        return partyLegalId;
    }

    /**
     * @param partyLegal The partyLegal to set.
     */
    public void setPartyLegalId(java.lang.String partyLegal) {
        this.partyLegalId = partyLegal;
    }

    public java.lang.String getFxRate() {
        return fxRate;
    }

    /**
     * @param fxRate The fxRate to set.
     */
    public void setFxRate(java.lang.String fxRate) {
        this.fxRate = fxRate;
    }

    public java.lang.String getActive() {
        return active;
    }

    /**
     * @param active The active to set.
     */
    public void setActive(java.lang.String active) {
        this.active = active;
    }

    public java.lang.String getInputBy() {
        return inputBy;
    }

    /**
     * @param inputBy The inputBy to set.
     */
    public void setInputBy(java.lang.String inputBy) {
        this.inputBy = inputBy;
    }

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
     * Returns an empty ActionErrors when every check passes. The config.fxrate.leading.places and
     * config.fxrate.decimal.places messages must parse as integers; they are read outside the try
     * block, so a NumberFormatException would escape this method rather than become a form error.
     */
    @Override
    public org.apache.struts.action.ActionErrors validate(org.apache.struts.action.ActionMapping actionMapping, javax.servlet.http.HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        ActionErrors errors = null;
        UserManager userMgr = null;

        try {

            // get the user to check authorization of entities
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(httpServletRequest);
            userMgr = new UserManager(user);
            // Entities are reloaded before the disabled test so that it reads a refreshed list
            // rather than only what the session object already held.
            userMgr.reloadEntities(user);

            // The probe carries only partyLegalId, with null as its second argument, so the
            // contains test below depends on how EntityDO equality treats those two values.
            EntityDO entityDO = new EntityDO(this.partyLegalId, null);

            // The null and size checks guard the contains call; a match adds one error under the
            // party field and does not stop the remaining checks.
            if ((user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0) && (user.getDisabledEntities().contains(entityDO))) {
                returnErrors.add("fxrate.edit.party.legal", new ActionMessage("error.entity.disabled"));
            }
        } catch (FDRSystemException systemException) {
            // A session lookup failure reports the general system error, and any other exception
            // reports the user-management error; in both cases validation carries on with the
            // field checks below.
            logger.error("Failed to get user from session", systemException);
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.system.general"));
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.usermanagement.general"));
        }
        finally {
            // Runs on success and on both error paths; userMgr is still null here if the
            // UserManager constructor threw.
            UserManager.close(userMgr);
        }

        // Both currency combos are mandatory, and each failure is reported under its own field
        // key.
        errors = ApplicationUtils.validateMandatoryCombo("fxrate.edit.currency.numerator", "fxrate.edit.currency.numerator", this.getCurrencyNumeratorId());
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);

        errors = ApplicationUtils.validateMandatoryCombo("fxrate.edit.currency.denominator", "fxrate.edit.currency.denominator", this.getCurrencyDenominatorId());
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);

        logger.debug("FXRATES_LIST_FORM: rateType: " + this.rateTypeId);

        // The rate type is checked as an alphanumeric search code, with 20 passed as the length
        // argument.
        errors = ApplicationUtils.validateSearchAlphaNumericCode("fxrate.edit.rate.type", "fxrate.edit.rate.type", this.getRateTypeId(), 20);
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);


        // Which check applies to the party code depends on the configured database dialect: an
        // alphanumeric code check on Oracle, and a string type check on Teradata.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            errors = ApplicationUtils.validateSearchAlphaNumericCode("fxrate.edit.party.legal", "fxrate.edit.party.legal", this.getPartyLegalId(), 20);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            errors = ValidationHelper.validate("type.string", "fxrate.edit.party.legal", this.getPartyLegalId(), 20);
        }
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);

        logger.debug("FXRATES_LIST_FORM_20");

        //Check that the fxRate has the correct format
        if (this.getFxRate() != null && this.getFxRate().indexOf('.') > -1) {
            // When a point is present, the maximum length is leading + decimal + 1 so the point
            // itself is counted; for example, 3 leading and 4 decimal places give 8, which
            // "123.4567" fits. Without a point, only the leading-place count applies.
            errors = ApplicationUtils.validateDecimal("fxrate.edit.fx.rate", "fxrate.edit.fx.rate", this.getFxRate(), Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.leading.places")) + Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.decimal.places")) + 1);
        } else
            errors = ApplicationUtils.validateDecimal("fxrate.edit.fx.rate", "fxrate.edit.fx.rate", this.getFxRate(), Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.leading.places")));

        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);


        // A fresh container is used so that only the format message below is added, not another
        // copy of the results already merged.
        errors = new ActionErrors();
        //check the number of digits on each side of the decimal point
        if (this.getFxRate() != null && this.getFxRate().indexOf('.') > -1) {
            // indexOf('.') equals the number of digits before the point, and length minus that
            // index is the decimal digits plus one. With 3 leading and 4 decimal places, "1234.5"
            // fails because 4 > 3, and "12.34567" fails because 8 - 2 = 6 > 5.
            if ((this.getFxRate().indexOf('.') > Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.leading.places"))) || ((this.getFxRate().length() - this.getFxRate().indexOf('.')) > (Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.decimal.places")) + 1))) {
                // The message parameter shows the allowed shape built by generateSequence; with 3
                // leading and 4 decimal places it reads "123.1234".
                String[] params = {(generateSequence(Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.leading.places"))) + "." + generateSequence(Integer.parseInt(MessageResourcesHelper.getMessage("config.fxrate.decimal.places"))))};
                errors.add("fxrate.edit.fx.rate", new ActionMessage("error.fxrate.format", params));
                returnErrors.add(errors);
            }
        }

        logger.debug("FXRATES_LIST_FORM_25");

        logger.debug("FXRATES_LIST_FORM_30");

        logger.debug("FXRATES_LIST_FORM_35");

        // Dates are checked on the raw strings the user entered, not on the Date fields, which are
        // only filled later by setDates.
        errors = ValidationHelper.validateStringDate("fxrate.edit.date", this.dateStr);
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);

        errors = ValidationHelper.validateStringDate("fxrate.edit.forward.date", this.forwardDateStr);
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);

        logger.debug("FXRATES_LIST_FORM_50");

        return returnErrors;
    }

    /**
     * Builds a digit pattern that counts 1 to 9 then 0 and repeats; length 4 gives "1234", length
     * 12 gives "123456789012", and 0 or less gives "".
     */
    private String generateSequence(int length) {
        String result = "";

        for (int i = 0; i < length; i++) {
            result += ((i + 1) % 10);
        }
        return result;
    }

    /**
     * @return List
     */
    public java.util.List getRateTypeList() {
        return rateTypeList;
    }

    /**
     * Sets the rateTypeList.
     *
     * @param rateTypeList The rateTypeList to set
     */
    public void setRateTypeList(java.util.List rateTypeList) {
        this.rateTypeList = rateTypeList;
    }

    /**
     * * Gets the days that the user enters
     *
     * @return String
     */
    public java.lang.String getDateDays() {
        return dateDays;
    }

    /**
     * Sets the dateDays.
     *
     * @param dateDays The dateDays to set
     */
    public void setDateDays(java.lang.String dateDays) {
        this.dateDays = dateDays;
    }

    public java.lang.String getDateMonths() {
        return dateMonths;
    }

    /**
     * Sets the dateMonths.
     *
     * @param dateMonths The dateMonths to set
     */
    public void setDateMonths(java.lang.String dateMonths) {
        this.dateMonths = dateMonths;
    }

    /**
     * Sets the selected date's year.
     *
     * @param dateYears The dateYears to set
     */
    public void setDateYears(java.lang.String dateYears) {
        this.dateYears = dateYears;
    }

    /**
     * @return String
     */
    public java.lang.String getDateYears() {
        return dateYears;
    }

    /**
     * @return String
     */
    public java.lang.String getForwardDateDays() {
        return forwardDateDays;
    }

    /**
     * @param forwardDateDays The forwardDateDays to set.
     */
    public void setForwardDateDays(java.lang.String forwardDateDays) {
        this.forwardDateDays = forwardDateDays;
    }

    public java.lang.String getForwardDateMonths() {
        return forwardDateMonths;
    }

    /**
     * @param forwardDateMonths The forwardDateMonths to set.
     */
    public void setForwardDateMonths(java.lang.String forwardDateMonths) {
        this.forwardDateMonths = forwardDateMonths;
    }

    /**
     * @return String
     */
    public java.lang.String getForwardDateYears() {
        return forwardDateYears;
    }

    /**
     * @param forwardDateYears The forwardDateYears to set.
     */
    public void setForwardDateYears(java.lang.String forwardDateYears) {
        this.forwardDateYears = forwardDateYears;
    }

    public java.lang.Long getId() {
        return id;
    }

    public void setId(java.lang.Long id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return this.date;
    }

    /**
     * month is 1-based and is shifted to Calendar's 0-based months, so 3 becomes index 2. The time
     * of day comes from the moment of the call, and Calendar's lenient default rolls an
     * out-of-range day into the next month, so day 31 of a 30-day month becomes the 1st.
     */
    public void setDate(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, day);
        this.date = c.getTime();
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public java.util.Date getForwardDate() {
        return forwardDate;
    }

    /**
     * Same conversion as setDate(int, int, int), including the kept time of day and the lenient
     * day rollover.
     */
    public void setForwardDate(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, day);
        this.forwardDate = c.getTime();
    }

    public void setForwardDate(java.util.Date forwardDate) {
        this.forwardDate = forwardDate;
    }

    public java.lang.String getViewType() {
        return viewType;
    }

    public void setViewType(java.lang.String viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns null, not an empty string, when no date is set; otherwise it returns dd/MM/yyyy
     * text.
     */
    public String getDateString() {
        logger.debug("getDateString() " + this.date);
        if (this.date == null)
            return null;
        return ApplicationUtils.formatDate(this.date, "dd/MM/yyyy");
    }

    public void setDateString(String dateString) throws FDRParsingException {
        // Parses only when a date is already present, so a null date silently ignores the incoming
        // string.
        if (this.date != null)
            this.date = ResultsHelper.parseDate(dateString, "dd/MM/yyyy");
    }

    public String getForwardDateString() {
        // Null-safe in the same way as getDateString, using the same dd/MM/yyyy pattern.
        logger.debug("getForwardDateString() " + this.forwardDate);
        if (this.forwardDate == null)
            return null;
        return ApplicationUtils.formatDate(this.forwardDate, "dd/MM/yyyy");
    }

    public void setForwardDateString(String dateString) throws FDRParsingException {
        // As with setDateString, the parse happens only when forwardDate is already set.
        if (this.forwardDate != null)
            this.forwardDate = ResultsHelper.parseDate(dateString, "dd/MM/yyyy");
    }

    /**
     * Overwrites both Date fields from dateStr and forwardDateStr, storing whatever getDateNew
     * returns for each string, so the string fields must be populated first.
     */
    public void setDates() {
        setDate(ApplicationUtils.getDateNew(dateStr));
        setForwardDate(ApplicationUtils.getDateNew(forwardDateStr));
    }

    public java.lang.String getSourceSystemId() {
        return sourceSystemId;
    }

    public void setSourceSystemId(java.lang.String sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }

    public java.lang.String getPartyLegalClientCode() {
        return partyLegalClientCode;
    }

    public void setPartyLegalClientCode(java.lang.String partyLegalClicode) {
        this.partyLegalClientCode = partyLegalClicode;
    }

    public void setDateStr(String dateStr)
    {
        this.dateStr = dateStr;
    }

    public String getDateStr()
    {
        return this.dateStr;
    }

    public void setForwardDateStr(String forwardDateStr)
    {
        this.forwardDateStr = forwardDateStr;
    }

    public String getForwardDateStr()
    {
        return this.forwardDateStr;
    }

}
