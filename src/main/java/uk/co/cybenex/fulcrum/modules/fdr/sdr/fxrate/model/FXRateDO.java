package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import java.io.Serializable;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Holds one FX rate row and also serves as a search filter. Only a filtered search reads the
 * dateFrom, dateTo, forwardDateFrom and forwardDateTo fields; they are not part of the rate
 * itself. The class is Serializable, so changing field types affects stored or transferred copies.
 */
public class FXRateDO implements Serializable
{
    /**
     * A fixed serial version keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 3702716474354525916L;

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FXRateDO.class);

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

    private String partyLegalClientCode;

    private Date forwardDate;

    /**
     * The rate is held as text, so callers must parse it before doing any arithmetic.
     */
    private String fxRate;

    private String active;

    private String inputBy;

    private Date inputTime;

    /**
     * Nothing in this class keeps inputTimeDisplay in step with inputTime; each is set on its own.
     */
    private String inputTimeDisplay;

    private String currencyNumeratorIsoCode;
    
    private String currencyDenominatorIsoCode;

    // ///////////////////////////////
    // Filter properties
    // ///////////////////////////////

    private Date dateFrom;

    private Date dateTo;

    private Date forwardDateFrom;

    private Date forwardDateTo;

    // ///////////////////////////////
    // Getters and setters
    // ///////////////////////////////

    /**
     * @return the dateFrom
     */
    public Date getDateFrom()
    {
        return dateFrom;
    }

    /**
     * @param dateFrom
     *            the dateFrom to set
     */
    public void setDateFrom(Date dateFrom)
    {
        this.dateFrom = dateFrom;
    }

    /**
     * @return the dateTo
     */
    public Date getDateTo()
    {
        return dateTo;
    }

    /**
     * @param dateTo
     *            the dateTo to set
     */
    public void setDateTo(Date dateTo)
    {
        this.dateTo = dateTo;
    }

    /**
     * @return the forwardDateFrom
     */
    public Date getForwardDateFrom()
    {
        return forwardDateFrom;
    }

    /**
     * @param forwardDateFrom
     *            the forwardDateFrom to set
     */
    public void setForwardDateFrom(Date forwardDateFrom)
    {
        this.forwardDateFrom = forwardDateFrom;
    }

    /**
     * @return the forwardDateTo
     */
    public Date getForwardDateTo()
    {
        return forwardDateTo;
    }

    /**
     * @param forwardDateTo
     *            the forwardDateTo to set
     */
    public void setForwardDateTo(Date forwardDateTo)
    {
        this.forwardDateTo = forwardDateTo;
    }

    /**
     * @return the id
     */
    public Long getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * @return the partyLegalName
     */
    public String getPartyLegalName()
    {
        return partyLegalName;
    }

    /**
     * @param partyLegalName
     *            the partyLegalName to set
     */
    public void setPartyLegalName(String partyLegalName)
    {
        this.partyLegalName = partyLegalName;
    }

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    /**
     * Formats as day/month/four-digit year. FXRateToleranceDAO binds this string into its
     * previous-rate query, so the pattern must match the layout that query expects.
     */
    public String getDateString()
    {
        return ApplicationUtils.formatDate(date, "dd/MM/yyyy");
    }

    /**
     * Uses the same dd/MM/yyyy pattern as getDateString, so a round trip through the string form
     * keeps the day. Bad input throws FDRParsingException instead of being ignored.
     */
    public void setDateString(String date) throws FDRParsingException
    {
        this.date = ResultsHelper.parseDate(date, "dd/MM/yyyy");
    }

    /**
     * Uses the same dd/MM/yyyy pattern as getDateString, but applies it to forwardDate.
     */
    public String getForwardDateString()
    {
        return ApplicationUtils.formatDate(forwardDate, "dd/MM/yyyy");
    }

    /**
     * Here parse failures propagate as FDRParsingException, while setFxForwardDateString logs them
     * and carries on.
     */
    public void setForwardDateString(String date) throws FDRParsingException
    {
        this.forwardDate = ResultsHelper.parseDate(date, "dd/MM/yyyy");
    }

    /**
     * @return Returns the currencyNumeratorId.
     */
    public String getCurrencyNumeratorId()
    {
        return currencyNumeratorId;
    }

    /**
     * @param currencyNumeratorId
     *            The currencyNumeratorId to set.
     */
    public void setCurrencyNumeratorId(String currencyNumeratorId)
    {
        this.currencyNumeratorId = currencyNumeratorId;
    }

    /**
     * @return Returns the currencyDenominatorId.
     */
    public String getCurrencyDenominatorId()
    {
        return currencyDenominatorId;
    }

    /**
     * @param currencyDenominatorId
     *            The currencyDenominatorId to set.
     */
    public void setCurrencyDenominatorId(String currencyDenominatorId)
    {
        this.currencyDenominatorId = currencyDenominatorId;
    }

    /**
     * @return Returns the sourceSystem.
     */
    public String getSourceSystem()
    {
        return sourceSystem;
    }

    /**
     * @param sourceSystem
     *            The sourceSystem to set.
     */
    public void setSourceSystem(String sourceSystem)
    {
        this.sourceSystem = sourceSystem;
    }

    /**
     * @return Returns the fxRate.
     */
    public String getFxRate()
    {
        return fxRate;
    }

    /**
     * @param fxRate
     *            The fxRate to set.
     */
    public void setFxRate(String fxRate)
    {
        this.fxRate = fxRate;
    }

    /**
     * @return Returns the partyLegalId.
     */
    public String getPartyLegalId()
    {
        return partyLegalId;
    }

    /**
     * @param partyLegalId
     *            The partyLegalId to set.
     */
    public void setPartyLegalId(String partyLegalId)
    {
        this.partyLegalId = partyLegalId;
    }

    /**
     * @return Returns the active.
     */
    public String getActive()
    {
        return active;
    }

    /**
     * @param active
     *            The active to set.
     */
    public void setActive(String active)
    {
        this.active = active;
    }

    /**
     * @return Returns the inputBy.
     */
    public String getInputBy()
    {
        return inputBy;
    }

    /**
     * @param inputBy
     *            The inputBy to set.
     */
    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    /**
     * @return Returns the inputTime.
     */
    public Date getInputTime()
    {
        return inputTime;
    }

    /**
     * @param inputTime
     *            The inputTime to set.
     */
    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    /**
     * @return Returns the forwardDate.
     */
    public Date getForwardDate()
    {
        return forwardDate;
    }

    /**
     * @param fxForwardDate
     *            The forwardDate to set.
     */
    public void setForwardDate(Date fxForwardDate)
    {
        this.forwardDate = fxForwardDate;
    }

    /**
     * @return Returns the forward date as a String
     */
    public String getFxForwardDateString()
    {
        // Uses the application's standard format rather than dd/MM/yyyy, so this method and
        // getForwardDateString can render the same date differently.
        String formattedDate = ApplicationUtils.dateToStringWithStandardFormat(this.forwardDate);

        return formattedDate;
    }

    /**
     * @param date
     *            The forward date as a String; unparseable values are logged and ignored.
     */
    public void setFxForwardDateString(String date)
    {
        try
        {
            // The assignment is reached only after a successful parse. On failure, forwardDate
            // keeps its previous value rather than being cleared.
            Date parsedDate = ApplicationUtils.getDate(date);

            this.forwardDate = parsedDate;
        }
        catch (Exception e)
        {
            logger.info("FX Forward Date cannot be parsed", e);
        }
    }

    public String getRateTypeId()
    {
        return rateTypeId;
    }

    public void setRateTypeId(String rateTypeId)
    {
        this.rateTypeId = rateTypeId;
    }

    public String getRateTypeDescription()
    {
        return rateTypeDescription;
    }

    public void setRateTypeDescription(String rateTypeDescription)
    {
        this.rateTypeDescription = rateTypeDescription;
    }

    public String getInputTimeDisplay()
    {
        return inputTimeDisplay;
    }

    public void setInputTimeDisplay(String inputTimeDisplay)
    {
        this.inputTimeDisplay = inputTimeDisplay;
    }

    public String getSourceSystemId()
    {
        return sourceSystemId;
    }

    public void setSourceSystemId(String sourceSystemId)
    {
        this.sourceSystemId = sourceSystemId;
    }

    public String getCurrencyNumeratorIsoCode()
    {
        return currencyNumeratorIsoCode;
    }

    public void setCurrencyNumeratorIsoCode(String currencyNumeratorIsoCode)
    {
        this.currencyNumeratorIsoCode = currencyNumeratorIsoCode;
    }

    public String getCurrencyDenominatorIsoCode()
    {
        return currencyDenominatorIsoCode;
    }

    public void setCurrencyDenominatorIsoCode(String currencyDenominatorIsoCode)
    {
        this.currencyDenominatorIsoCode = currencyDenominatorIsoCode;
    }

    public String getPartyLegalClientCode()
    {
        return partyLegalClientCode;
    }

    public void setPartyLegalClientCode(String partyLegalClicode)
    {
        this.partyLegalClientCode = partyLegalClicode;
    }

}
