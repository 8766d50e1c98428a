package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 *  ContractRoyaltyUnitFeeDO.java
 */

public class ContractRoyaltyUnitFeeDO extends FDRBaseDO implements IFDRDataObject
{


   /* Attribute data types
    *
    *   royaltyUnitFeeDateFrom                      DATE            - 	royaltyUnitFeeDateFrom
    *   royaltyUnitFeeDateTo                        DATE            - 	royaltyUnitFeeDateTo
    *   royaltyUnitFeeVolumeFrom                    NUMBER          - 	royaltyUnitFeeVolumeFrom
    *   royaltyUnitFeeVolumeTo                      NUMBER          - 	royaltyUnitFeeVolumeTo
    *   royaltyUnitFeeUnitFee                       NUMBER          - 	royaltyUnitFeeUnitFee
    *   royaltyUnitFeePrice                         NUMBER          - 	royaltyUnitFeePrice
    *   royaltyUnitFeeRightRoyaltyId                NUMBER          - 	royaltyUnitFeeRightRoyaltyId
    *   royaltyUnitFeeUnitFeePercent                NUMBER          - 	royaltyUnitFeeUnitFeePercent
    *   royaltyUnitFeeUnitFeeMin                    NUMBER          - 	royaltyUnitFeeUnitFeeMin
    *   royaltyUnitFeeUnitFeePercentMin             NUMBER          - 	royaltyUnitFeeUnitFeePercentMin
    *   royaltyUnitFeeUnitFeeMax                    NUMBER          - 	royaltyUnitFeeUnitFeeMax
    *   royaltyUnitFeeUnitFeePercentMax             NUMBER          - 	royaltyUnitFeeUnitFeePercentMax
    *   royaltyUnitFeeListPrice                     NUMBER          - 	royaltyUnitFeeListPrice
    *   royaltyUnitFeeMinPrice                      NUMBER          - 	royaltyUnitFeeMinPrice
    *   royaltyUnitFeeMaxPrice                      NUMBER          - 	royaltyUnitFeeMaxPrice
    *   royaltyUnitFeeNetPrice                      NUMBER          - 	royaltyUnitFeeNetPrice
    *   royaltyUnitFeeDealerDiscount                NUMBER          - 	royaltyUnitFeeDealerDiscount
    *   active                                      STRING          - 	active
    *   actionType                                  INT             - 	actionType
    *   inputBy                                     STRING          - 	inputBy
    *   authBy                                      STRING          - 	authBy
    *   authStatus                                  STRING          - 	authStatus
    *   inputTime                                   DATE            - 	inputTime
    *   validFrom                                   DATE            - 	validFrom
    *   validTo                                     DATE            - 	validTo
    *   deleteTime                                  DATE            - 	deleteTime
    */

    private String       royaltyUnitFeeRightRoyaltyId            ;
    /**
     * Only the two range dates are Date objects. The volumes, fees, percentages, prices and
     * discount below are all Strings although the table lists them as NUMBER, and none is parsed
     * or range-checked here.
     */
    private Date         royaltyUnitFeeDateFrom                  ;
    private Date         royaltyUnitFeeDateTo                    ;
    private String       royaltyUnitFeeVolumeFrom                ;
    private String       royaltyUnitFeeVolumeTo                  ;
    private String       royaltyUnitFeeUnitFee                   ;
    private String       royaltyUnitFeePrice                     ;
    /**
     * The percent fields are plain text and this class fixes no scale for them, so "5" and "0.05"
     * are both stored unchanged.
     */
    private String       royaltyUnitFeeUnitFeePercent            ;
    /**
     * Each min and max pair is two independent fields; a min above its max is stored as is.
     */
    private String       royaltyUnitFeeUnitFeeMin                ;
    private String       royaltyUnitFeeUnitFeePercentMin         ;
    private String       royaltyUnitFeeUnitFeeMax                ;
    private String       royaltyUnitFeeUnitFeePercentMax         ;
    /**
     * List, min, max and net price and the dealer discount are each set on their own. Net price is
     * not derived from list price and discount here, so every one has to be filled by the caller.
     */
    private String       royaltyUnitFeeListPrice                 ;
    private String       royaltyUnitFeeMinPrice                  ;
    private String       royaltyUnitFeeMaxPrice                  ;
    private String       royaltyUnitFeeNetPrice                  ;
    private String       royaltyUnitFeeDealerDiscount            ;

    /**
     * Starts at 0 and only setActionType changes it.
     */
    private int          actionType                     = 0      ;

    /**
     * Empty string, not null, until setActive is called.
     */
    private String       active                        = ""      ;

    /**
     * The audit fields start null; inputBy, authBy, authStatus and the timestamps are never filled
     * automatically by this class.
     */
    private String       inputBy                                 ;
    private String       authBy                                  ;
    private String       authStatus                              ;
    private Date inputTime                               ;
    private Date validFrom                               ;
    private Date validTo                                 ;
    private Date deleteTime                              ;

    /**
     * ContractRoyaltyUnitFeeDO Constructor
     */
    public ContractRoyaltyUnitFeeDO()
    {

    }


    // <editor-fold defaultstate="collapsed" desc="Generated Getters and Setters">

    /**
     *  <p>Return the database date of formField royaltyUnitFeeDateFrom DATE
     */
    public Date getRoyaltyUnitFeeDateFrom()
    {
        // Returns the stored Date, not a copy, so changes made through the result alter this
        // object.
        return royaltyUnitFeeDateFrom;
    }

    public void setRoyaltyUnitFeeDateFrom(Date royaltyUnitFeeDateFrom)
    {
        // Keeps the caller's reference instead of copying the Date.
        this.royaltyUnitFeeDateFrom = royaltyUnitFeeDateFrom;
    }



/**
     *  <p>Return the database date of formField royaltyUnitFeeDateTo DATE
     */
    public Date getRoyaltyUnitFeeDateTo()
    {
        return royaltyUnitFeeDateTo;
    }

    public void setRoyaltyUnitFeeDateTo(Date royaltyUnitFeeDateTo)
    {
        this.royaltyUnitFeeDateTo = royaltyUnitFeeDateTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeVolumeFrom NUMBER
     */
    public String getRoyaltyUnitFeeVolumeFrom()
    {
        return royaltyUnitFeeVolumeFrom;
    }

    public void setRoyaltyUnitFeeVolumeFrom(String royaltyUnitFeeVolumeFrom)
    {
        // Any text is kept, including an empty string or null, and it is not compared with the
        // VolumeTo value.
        this.royaltyUnitFeeVolumeFrom = royaltyUnitFeeVolumeFrom;
    }



    /**
     *  <p>Return the database numeric of formField royaltyUnitFeeVolumeTo NUMBER
     */
    public String getRoyaltyUnitFeeVolumeTo()
    {
        return royaltyUnitFeeVolumeTo;
    }

    public void setRoyaltyUnitFeeVolumeTo(String royaltyUnitFeeVolumeTo)
    {
        this.royaltyUnitFeeVolumeTo = royaltyUnitFeeVolumeTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFee NUMBER
     */
    public String getRoyaltyUnitFeeUnitFee()
    {
        return royaltyUnitFeeUnitFee;
    }

    public void setRoyaltyUnitFeeUnitFee(String royaltyUnitFeeUnitFee)
    {
        this.royaltyUnitFeeUnitFee = royaltyUnitFeeUnitFee;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeePrice NUMBER
     */
    public String getRoyaltyUnitFeePrice()
    {
        // Price and unit fee are separate fields; setting one leaves the other unchanged.
        return royaltyUnitFeePrice;
    }

    public void setRoyaltyUnitFeePrice(String royaltyUnitFeePrice)
    {
        this.royaltyUnitFeePrice = royaltyUnitFeePrice;
    }

    /**
     *  <p>Return the database numeric of formField royaltyUnitFeeRightRoyaltyId NUMBER
     */
    public String getRoyaltyUnitFeeRightRoyaltyId()
    {
        return royaltyUnitFeeRightRoyaltyId;
    }

    public void setRoyaltyUnitFeeRightRoyaltyId(String royaltyUnitFeeRightRoyaltyId)
    {
        // Kept as text, so "007" and "7" stay different values here even though the column is
        // numeric.
        this.royaltyUnitFeeRightRoyaltyId = royaltyUnitFeeRightRoyaltyId;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFeePercent NUMBER
     */
    public String getRoyaltyUnitFeeUnitFeePercent()
    {
        return royaltyUnitFeeUnitFeePercent;
    }

    public void setRoyaltyUnitFeeUnitFeePercent(String royaltyUnitFeeUnitFeePercent)
    {
        this.royaltyUnitFeeUnitFeePercent = royaltyUnitFeeUnitFeePercent;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFeeMin NUMBER
     */
    public String getRoyaltyUnitFeeUnitFeeMin()
    {
        return royaltyUnitFeeUnitFeeMin;
    }

    public void setRoyaltyUnitFeeUnitFeeMin(String royaltyUnitFeeUnitFeeMin)
    {
        this.royaltyUnitFeeUnitFeeMin = royaltyUnitFeeUnitFeeMin;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFeePercentMin NUMBER
     */
    public String getRoyaltyUnitFeeUnitFeePercentMin()
    {
        return royaltyUnitFeeUnitFeePercentMin;
    }

    public void setRoyaltyUnitFeeUnitFeePercentMin(String royaltyUnitFeeUnitFeePercentMin)
    {
        this.royaltyUnitFeeUnitFeePercentMin = royaltyUnitFeeUnitFeePercentMin;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFeeMax NUMBER
     */
    public String getRoyaltyUnitFeeUnitFeeMax()
    {
        return royaltyUnitFeeUnitFeeMax;
    }

    public void setRoyaltyUnitFeeUnitFeeMax(String royaltyUnitFeeUnitFeeMax)
    {
        this.royaltyUnitFeeUnitFeeMax = royaltyUnitFeeUnitFeeMax;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeUnitFeePercentMax NUMBER
     */
    public String getRoyaltyUnitFeeUnitFeePercentMax()
    {
        return royaltyUnitFeeUnitFeePercentMax;
    }

    public void setRoyaltyUnitFeeUnitFeePercentMax(String royaltyUnitFeeUnitFeePercentMax)
    {
        this.royaltyUnitFeeUnitFeePercentMax = royaltyUnitFeeUnitFeePercentMax;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeListPrice NUMBER
     */
    public String getRoyaltyUnitFeeListPrice()
    {
        return royaltyUnitFeeListPrice;
    }

    public void setRoyaltyUnitFeeListPrice(String royaltyUnitFeeListPrice)
    {
        this.royaltyUnitFeeListPrice = royaltyUnitFeeListPrice;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeMinPrice NUMBER
     */
    public String getRoyaltyUnitFeeMinPrice()
    {
        return royaltyUnitFeeMinPrice;
    }

    public void setRoyaltyUnitFeeMinPrice(String royaltyUnitFeeMinPrice)
    {
        this.royaltyUnitFeeMinPrice = royaltyUnitFeeMinPrice;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeMaxPrice NUMBER
     */
    public String getRoyaltyUnitFeeMaxPrice()
    {
        return royaltyUnitFeeMaxPrice;
    }

    public void setRoyaltyUnitFeeMaxPrice(String royaltyUnitFeeMaxPrice)
    {
        this.royaltyUnitFeeMaxPrice = royaltyUnitFeeMaxPrice;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeNetPrice NUMBER
     */
    public String getRoyaltyUnitFeeNetPrice()
    {
        return royaltyUnitFeeNetPrice;
    }

    public void setRoyaltyUnitFeeNetPrice(String royaltyUnitFeeNetPrice)
    {
        this.royaltyUnitFeeNetPrice = royaltyUnitFeeNetPrice;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitFeeDealerDiscount NUMBER
     */
    public String getRoyaltyUnitFeeDealerDiscount()
    {
        return royaltyUnitFeeDealerDiscount;
    }

    public void setRoyaltyUnitFeeDealerDiscount(String royaltyUnitFeeDealerDiscount)
    {
        this.royaltyUnitFeeDealerDiscount = royaltyUnitFeeDealerDiscount;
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
        // Passing null replaces the "" default.
        this.active = active;
    }

    // -------------------------------------------------------------------------
    // methods: IFDRDataObject
    // -------------------------------------------------------------------------

    @Override
    public int getActionType()
    {
        // Required by IFDRDataObject; 0 when never set.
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

    /**
     * Stored exactly as passed; no current time is taken here.
     */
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

    /**
     * validFrom and validTo are never compared, so an end before the start is stored unchanged.
     */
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
