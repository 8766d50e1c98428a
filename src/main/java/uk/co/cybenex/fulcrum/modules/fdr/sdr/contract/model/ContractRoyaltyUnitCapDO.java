package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 *  ContractRoyaltyUnitCapDO.java
 */

public class ContractRoyaltyUnitCapDO extends FDRBaseDO implements IFDRDataObject
{


   /* Attribute data types
    *
    *   royaltyUnitCapDateFrom                     DATE         - 	royaltyUnitCapDateFrom
    *   royaltyUnitCapDateTo                       DATE         - 	royaltyUnitCapDateTo
    *   royaltyUnitCapVolumeFrom                   NUMBER       - 	royaltyUnitCapVolumeFrom
    *   royaltyUnitCapVolumeTo                     NUMBER       - 	royaltyUnitCapVolumeTo
    *   royaltyUnitCapUnitMaxCap                   NUMBER       - 	royaltyUnitCapUnitMaxCap
    *   royaltyUnitCapLumpMaxCap                   NUMBER       - 	royaltyUnitCapLumpMaxCap
    *   royaltyUnitCapRightRoyaltyId               NUMBER       - 	royaltyUnitCapRightRoyaltyId
    *   royaltyUnitCapCapType                      STRING       - 	royaltyUnitCapCapType
    *   royaltyUnitCapCapDate                      DATE         - 	royaltyUnitCapCapDate
    *   royaltyUnitCapMaxLicensesPerYear           NUMBER       - 	royaltyUnitCapMaxLicensesPerYear
    *   active                                     STRING       - 	active
    *   actionType                                 INT          - 	actionType
    *   inputBy                                    STRING       - 	inputBy
    *   authBy                                     STRING       - 	authBy
    *   authStatus                                 STRING       - 	authStatus
    *   inputTime                                  DATE         - 	inputTime
    *   validFrom                                  DATE         - 	validFrom
    *   validTo                                    DATE         - 	validTo
    *   deleteTime                                 DATE         - 	deleteTime
    */

    private String       royaltyUnitCapRightRoyaltyId;
    /**
     * Fields listed as NUMBER in the table above are held as String. They are not parsed or
     * checked here, so any text, an empty string or null is stored and returned as given.
     * Converting to a number is left to the caller.
     */
    private String       royaltyUnitCapCapType;
    private String       royaltyUnitCapMaxLicensesPerYear;

    /**
     * Starts as an empty string rather than null, so getActive on a new object returns "" until
     * setActive is called.
     */
    private String       active                        = ""      ;
    private String       authBy                                  ;
    private String       authStatus                              ;
    private String       inputBy                                 ;
    private String       royaltyUnitCapLumpMaxCap                ;
    private String       royaltyUnitCapUnitMaxCap                ;
    private String       royaltyUnitCapVolumeTo                  ;
    private String       royaltyUnitCapVolumeFrom                ;
    /**
     * Every Date field starts null and stays null until its own setter is called; nothing in this
     * class fills them.
     */
    private Date         deleteTime                              ;
    private Date         inputTime                               ;
    private Date         royaltyUnitCapCapDate                   ;
    private Date         royaltyUnitCapDateFrom                  ;
    private Date         royaltyUnitCapDateTo                    ;
    private Date         validFrom                               ;
    private Date         validTo                                 ;
    /**
     * Starts at 0 and only setActionType changes it.
     */
    private int          actionType                     = 0      ;

    /**
     * ContractRoyaltyUnitCapDO Constructor
     */
    public ContractRoyaltyUnitCapDO()
    {

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Getters and Setters">

    /**
     *  <p>Return the database date of formField royaltyUnitCapRoyaltyFromDate DATE
     */
    public Date getRoyaltyUnitCapDateFrom()
    {
        // Returns the stored Date itself, not a copy, so calling setTime on the result also
        // changes this object.
        return royaltyUnitCapDateFrom;
    }

    public void setRoyaltyUnitCapDateFrom(Date royaltyUnitCapDateFrom)
    {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date show
        // up here.
        this.royaltyUnitCapDateFrom = royaltyUnitCapDateFrom;
    }

/**
     *  <p>Return the database date of formField royaltyUnitCapRoyaltyToDate DATE
     */
    public Date getRoyaltyUnitCapDateTo()
    {
        return royaltyUnitCapDateTo;
    }

    public void setRoyaltyUnitCapDateTo(Date royaltyUnitCapDateTo)
    {
        this.royaltyUnitCapDateTo = royaltyUnitCapDateTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitCapRoyaltyVolumeFrom NUMBER
     */
    public String getRoyaltyUnitCapVolumeFrom()
    {
        return royaltyUnitCapVolumeFrom;
    }

    /**
     * No numeric form or ordering against the VolumeTo value is enforced; "10" as from and "5" as
     * to are both accepted.
     */
    public void setRoyaltyUnitCapVolumeFrom(String royaltyUnitCapVolumeFrom)
    {
        this.royaltyUnitCapVolumeFrom = royaltyUnitCapVolumeFrom;
    }



    /**
     *  <p>Return the database numeric of formField royaltyUnitCapRoyaltyVolumeTo NUMBER
     */
    public String getRoyaltyUnitCapVolumeTo()
    {
        return royaltyUnitCapVolumeTo;
    }

    public void setRoyaltyUnitCapVolumeTo(String royaltyUnitCapVolumeTo)
    {
        this.royaltyUnitCapVolumeTo = royaltyUnitCapVolumeTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitCapRoyaltyUnitMaxCap NUMBER
     */
    public String getRoyaltyUnitCapUnitMaxCap()
    {
        return royaltyUnitCapUnitMaxCap;
    }

    /**
     * Set independently of the lump cap and the cap type; nothing in this class ties these three
     * together.
     */
    public void setRoyaltyUnitCapUnitMaxCap(String royaltyUnitCapUnitMaxCap)
    {
        this.royaltyUnitCapUnitMaxCap = royaltyUnitCapUnitMaxCap;
    }



    /**
     *  <p>Return the database numeric of formField royaltyUnitCapLumpMaxCap NUMBER
     */
    public String getRoyaltyUnitCapLumpMaxCap()
    {
        return royaltyUnitCapLumpMaxCap;
    }

    public void setRoyaltyUnitCapLumpMaxCap(String royaltyUnitCapLumpMaxCap)
    {
        this.royaltyUnitCapLumpMaxCap = royaltyUnitCapLumpMaxCap;
    }



    /**
     *  <p>Return the database numeric of formField royaltyUnitCapRightRoyaltyId NUMBER
     */
    public String getRoyaltyUnitCapRightRoyaltyId()
    {
        return royaltyUnitCapRightRoyaltyId;
    }

    /**
     * The id is kept as text although the table lists it as NUMBER, so "007" and "7" are different
     * values here.
     */
    public void setRoyaltyUnitCapRightRoyaltyId(String royaltyUnitCapRightRoyaltyId)
    {
        this.royaltyUnitCapRightRoyaltyId = royaltyUnitCapRightRoyaltyId;
    }



    /**
     *  <p>Return the database string of formField royaltyUnitCapCapType STRING
     */
    public String getRoyaltyUnitCapCapType()
    {
        return royaltyUnitCapCapType;
    }

    public void setRoyaltyUnitCapCapType(String royaltyUnitCapCapType)
    {
        this.royaltyUnitCapCapType = royaltyUnitCapCapType;
    }



/**
     *  <p>Return the database date of formField royaltyUnitCapCapDate DATE
     */
    public Date getRoyaltyUnitCapCapDate()
    {
        return royaltyUnitCapCapDate;
    }

    /**
     * Like the other Date setters, this stores the reference as given and does not copy it.
     */
    public void setRoyaltyUnitCapCapDate(Date royaltyUnitCapCapDate)
    {
        this.royaltyUnitCapCapDate = royaltyUnitCapCapDate;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitCapMaxLicensesPerYear NUMBER
     */
    public String getRoyaltyUnitCapMaxLicensesPerYear()
    {
        return royaltyUnitCapMaxLicensesPerYear;
    }

    public void setRoyaltyUnitCapMaxLicensesPerYear(String royaltyUnitCapMaxLicensesPerYear)
    {
        this.royaltyUnitCapMaxLicensesPerYear = royaltyUnitCapMaxLicensesPerYear;
    }



   /**
     *  <p>Return the database string of formField active STRING
     */
    public String getActive()
    {
        return active;
    }

    public void setActive(String active)
    {
        // Passing null replaces the empty-string default, after which getActive returns null.
        this.active = active;
    }

    // -------------------------------------------------------------------------
    // methods: IFDRDataObject
    // -------------------------------------------------------------------------

    @Override
    public int getActionType()
    {
        // Required by IFDRDataObject; returns 0 for an object whose action type was never set.
        return actionType;
    }

    @Override
    public void setActionType(int actionType)
    {
        this.actionType = actionType;
    }

    /**
     *  <p>Return the database string of formField inputBy STRING
     */
    public String getInputBy()
    {
        return inputBy;
    }

    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    /**
     *  <p>Return the database string of formField authBy STRING
     */
    public String getAuthBy()
    {
        return authBy;
    }

    public void setAuthBy(String authBy)
    {
        this.authBy = authBy;
    }

    /**
     *  <p>Return the database string of formField authStatus STRING
     */
    public String getAuthStatus()
    {
        return authStatus;
    }

    public void setAuthStatus(String authStatus)
    {
        this.authStatus = authStatus;
    }

    /**
     *  <p>Return the database date of formField inputTime DATE
     */
    public Date getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    /**
     *  <p>Return the database date of formField validFrom DATE
     */
    public Date getValidFrom()
    {
        return validFrom;
    }

    public void setValidFrom(Date validFrom)
    {
        this.validFrom = validFrom;
    }

    /**
     *  <p>Return the database date of formField validTo DATE
     */
    public Date getValidTo()
    {
        return validTo;
    }

    public void setValidTo(Date validTo)
    {
        this.validTo = validTo;
    }

    /**
     *  <p>Return the database date of formField deleteTime DATE
     */
    public Date getDeleteTime()
    {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime)
    {
        this.deleteTime = deleteTime;
    }

    // </editor-fold>

}
