package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 *  ContractRoyaltyUnitMinGuarDO.java
 */

public class ContractRoyaltyUnitMinGuarDO extends FDRBaseDO implements IFDRDataObject
{


   /* Attribute data types
    *
    *   royaltyUnitMinGuarDateFrom                  DATE      - 	royaltyUnitMinGuarDateFrom
    *   royaltyUnitMinGuarDateTo                    DATE      - 	royaltyUnitMinGuarDateTo
    *   royaltyUnitMinGuarVolumeFrom                NUMBER    - 	royaltyUnitMinGuarVolumeFrom
    *   royaltyUnitMinGuarVolumeTo                  NUMBER    - 	royaltyUnitMinGuarVolumeTo
    *   royaltyUnitMinGuarType                      STRING    - 	royaltyUnitMinGuarType
    *   royaltyUnitMinGuarUnitMinGuarantee          NUMBER    - 	royaltyUnitMinGuarUnitMinGuarantee
    *   royaltyUnitMinGuarDate                      DATE      - 	royaltyUnitMinGuarDate
    *   royaltyUnitMinGuarLumpMinGuarantee          NUMBER    - 	royaltyUnitMinGuarLumpMinGuarantee
    *   royaltyUnitMinGuarMinLicensesPerYear        NUMBER    - 	royaltyUnitMinGuarMinLicensesPerYear
    *   royaltyUnitMinGuarMinNotDependOnVol         STRING    - 	royaltyUnitMinGuarMinNotDependOnVol
    *   royaltyUnitMinGuarCrossCollateral           STRING    - 	royaltyUnitMinGuarCrossCollateral
    *   royaltyUnitMinGuarRightRoyaltyId            NUMBER    - 	royaltyUnitMinGuarRightRoyaltyId
    *   active                                      STRING    - 	active
    *   actionType                                  INT       - 	actionType
    *   inputBy                                     STRING    - 	inputBy
    *   authBy                                      STRING    - 	authBy
    *   authStatus                                  STRING    - 	authStatus
    *   inputTime                                   DATE      - 	inputTime
    *   validFrom                                   DATE      - 	validFrom
    *   validTo                                     DATE      - 	validTo
    *   deleteTime                                  DATE      - 	deleteTime
    */

    private String       royaltyUnitMinGuarRightRoyaltyId        ;
    /**
     * The volumes, guarantees, licence count and id are Strings even where the table lists NUMBER,
     * and none of them is parsed or checked here.
     */
    private String       royaltyUnitMinGuarType                  ;
    private String       royaltyUnitMinGuarMinLicensesPerYear    ;
    /**
     * Listed as STRING, and this class fixes no set of allowed values, so any text or null is
     * stored.
     */
    private String       royaltyUnitMinGuarMinNotDependOnVol     ;
    private String       royaltyUnitMinGuarCrossCollateral       ;

    /**
     * Empty string, not null, until setActive is called.
     */
    private String       active                        = ""      ;

    /**
     * Lump and unit guarantees are separate fields; neither is derived from the other or from the
     * guarantee type.
     */
    private String       royaltyUnitMinGuarLumpMinGuarantee      ;
    private String       royaltyUnitMinGuarUnitMinGuarantee      ;
    private String       royaltyUnitMinGuarVolumeTo              ;
    private String       royaltyUnitMinGuarVolumeFrom            ;
    /**
     * All three Date fields start null until their setters are called.
     */
    private Date         royaltyUnitMinGuarDate                  ;
    private Date         royaltyUnitMinGuarDateFrom              ;
    private Date         royaltyUnitMinGuarDateTo                ;

    /**
     * Starts at 0 and only setActionType changes it.
     */
    private int          actionType                     = 0      ;

    private String       inputBy                                 ;
    private String       authBy                                  ;
    private String       authStatus                              ;
    private Date inputTime                               ;
    private Date validFrom                               ;
    private Date validTo                                 ;
    private Date deleteTime                              ;

    /**
     * ContractRoyaltyUnitMinGuarDO Constructor
     */
    public ContractRoyaltyUnitMinGuarDO()
    {

    }


    // <editor-fold defaultstate="collapsed" desc="Generated Getters and Setters">

    /**
     *  <p>Return the database date of formField royaltyUnitMinGuarDateFrom DATE
     */
    public Date getRoyaltyUnitMinGuarDateFrom()
    {
        // Returns the stored Date itself, so mutating the result changes this object.
        return royaltyUnitMinGuarDateFrom;
    }

    public void setRoyaltyUnitMinGuarDateFrom(Date royaltyUnitMinGuarDateFrom)
    {
        // Keeps the caller's Date reference rather than a copy.
        this.royaltyUnitMinGuarDateFrom = royaltyUnitMinGuarDateFrom;
    }



/**
     *  <p>Return the database date of formField royaltyUnitMinGuarDateTo DATE
     */
    public Date getRoyaltyUnitMinGuarDateTo()
    {
        return royaltyUnitMinGuarDateTo;
    }

    public void setRoyaltyUnitMinGuarDateTo(Date royaltyUnitMinGuarDateTo)
    {
        this.royaltyUnitMinGuarDateTo = royaltyUnitMinGuarDateTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarVolumeFrom NUMBER
     */
    public String getRoyaltyUnitMinGuarVolumeFrom()
    {
        return royaltyUnitMinGuarVolumeFrom;
    }

    public void setRoyaltyUnitMinGuarVolumeFrom(String royaltyUnitMinGuarVolumeFrom)
    {
        // Any text is accepted and it is not compared with the VolumeTo value.
        this.royaltyUnitMinGuarVolumeFrom = royaltyUnitMinGuarVolumeFrom;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarVolumeTo NUMBER
     */
    public String getRoyaltyUnitMinGuarVolumeTo()
    {
        return royaltyUnitMinGuarVolumeTo;
    }

    public void setRoyaltyUnitMinGuarVolumeTo(String royaltyUnitMinGuarVolumeTo)
    {
        this.royaltyUnitMinGuarVolumeTo = royaltyUnitMinGuarVolumeTo;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarUnitMinGuarantee NUMBER
     */
    public String getRoyaltyUnitMinGuarUnitMinGuarantee()
    {
        return royaltyUnitMinGuarUnitMinGuarantee;
    }

    public void setRoyaltyUnitMinGuarUnitMinGuarantee(String royaltyUnitMinGuarUnitMinGuarantee)
    {
        this.royaltyUnitMinGuarUnitMinGuarantee = royaltyUnitMinGuarUnitMinGuarantee;
    }



/**
     *  <p>Return the database string of formField royaltyUnitMinGuarType STRING
     */
    public String getRoyaltyUnitMinGuarType()
    {
        return royaltyUnitMinGuarType;
    }

    public void setRoyaltyUnitMinGuarType(String royaltyUnitMinGuarType)
    {
        // The type is not checked against which guarantee amounts are filled in.
        this.royaltyUnitMinGuarType = royaltyUnitMinGuarType;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarRightRoyaltyId NUMBER
     */
    public String getRoyaltyUnitMinGuarRightRoyaltyId()
    {
        return royaltyUnitMinGuarRightRoyaltyId;
    }

    public void setRoyaltyUnitMinGuarRightRoyaltyId(String royaltyUnitMinGuarRightRoyaltyId)
    {
        // Kept as text; "007" and "7" are different values here.
        this.royaltyUnitMinGuarRightRoyaltyId = royaltyUnitMinGuarRightRoyaltyId;
    }



/**
     *  <p>Return the database date of formField royaltyUnitMinGuarDate DATE
     */
    public Date getRoyaltyUnitMinGuarDate()
    {
        return royaltyUnitMinGuarDate;
    }

    public void setRoyaltyUnitMinGuarDate(Date royaltyUnitMinGuarDate)
    {
        this.royaltyUnitMinGuarDate = royaltyUnitMinGuarDate;
    }

    /**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarLumpMinGuarantee NUMBER
     */
    public String getRoyaltyUnitMinGuarLumpMinGuarantee()
    {
        return royaltyUnitMinGuarLumpMinGuarantee;
    }

    public void setRoyaltyUnitMinGuarLumpMinGuarantee(String royaltyUnitMinGuarLumpMinGuarantee)
    {
        this.royaltyUnitMinGuarLumpMinGuarantee = royaltyUnitMinGuarLumpMinGuarantee;
    }



/**
     *  <p>Return the database numeric of formField royaltyUnitMinGuarMinLicensesPerYear NUMBER
     */
    public String getRoyaltyUnitMinGuarMinLicensesPerYear()
    {
        return royaltyUnitMinGuarMinLicensesPerYear;
    }

    public void setRoyaltyUnitMinGuarMinLicensesPerYear(String royaltyUnitMinGuarMinLicensesPerYear)
    {
        this.royaltyUnitMinGuarMinLicensesPerYear = royaltyUnitMinGuarMinLicensesPerYear;
    }



/**
     *  <p>Return the database string of formField royaltyUnitMinGuarMinNotDependOnVol STRING
     */
    public String getRoyaltyUnitMinGuarMinNotDependOnVol()
    {
        return royaltyUnitMinGuarMinNotDependOnVol;
    }

    public void setRoyaltyUnitMinGuarMinNotDependOnVol(String royaltyUnitMinGuarMinNotDependOnVol)
    {
        this.royaltyUnitMinGuarMinNotDependOnVol = royaltyUnitMinGuarMinNotDependOnVol;
    }



/**
     *  <p>Return the database string of formField royaltyUnitMinGuarCrossCollateral STRING
     */
    public String getRoyaltyUnitMinGuarCrossCollateral()
    {
        return royaltyUnitMinGuarCrossCollateral;
    }

    public void setRoyaltyUnitMinGuarCrossCollateral(String royaltyUnitMinGuarCrossCollateral)
    {
        this.royaltyUnitMinGuarCrossCollateral = royaltyUnitMinGuarCrossCollateral;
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
        // Passing null replaces the "" default, after which getActive returns null.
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

    /**
     * Not compared with validFrom, so an end before the start is kept as given.
     */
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
