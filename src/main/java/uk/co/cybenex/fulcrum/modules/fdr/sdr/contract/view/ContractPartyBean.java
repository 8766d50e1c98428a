/*
 * Represents one party on a contract as an IFDRDataObject: its business id, type, fee payee and
 * payment percentage, plus audit fields. Its change state is tracked through actionType and the
 * active flag. Its key depends on the database dialect that DatabaseDialectUtil reports at call
 * time: the business id under Oracle, the client code under Teradata. isUpdated and isDeleted
 * compute their answers on each call from actionType and active, so a caller marks a change by
 * setting actionType, and optionally active, before those checks are read.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class ContractPartyBean implements IFDRDataObject {

    private String partyBusinessId;
    private String partyTypeId;
    private String partyPayFeeToParty;
    /**
     * Stored as a BigDecimal, which keeps an exact decimal value; it is null until set.
     */
    private BigDecimal partyPayToPartyPercent;
    
    private String inputBy;
    private String authBy;
    private String authStatus;
    /**
     * The audit dates are stored as the passed Date objects, so later changes to those objects
     * show through the getters.
     */
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;
    
    /**
     * Teradata and Oracle don't use the same key fields; this is the Teradata key.
     */
    private String partyBusinessClientCode;

    private String key;

    /**
     * Indicates the action type for the bean.
     * The initial state is no action (0).
     */
    private int actionType = 0;



    /**
     * 'A' - active, 'I' - inactive
     */
    private String active = "";

    private boolean updated = false;
    private boolean deleted = false;




    /**
     * Returns the partyBusinessId.
     *
     * @return String
     */
    public String getPartyBusinessId() {
        return partyBusinessId;
    }


    /**
     * @param partyLegalId The partyBusinessId to set.
     */
    public void setPartyBusinessId(String partyLegalId) {
        this.partyBusinessId = partyLegalId;
    }

    /**
     * Returns the key, which depends on the database dialect.
     *
     * @return String
     */
    public String getKey() {
        // If the dialect is neither Oracle nor Teradata, neither branch runs and the empty string
        // is returned, so an empty key means no recognised dialect. Under Oracle with
        // partyBusinessId unset, the key is null.
        String sKey = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            sKey = partyBusinessId;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            sKey = partyBusinessClientCode;
        }
        return sKey;
    }



    public String getPartyTypeId() {
        return partyTypeId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public String getPartyPayFeeToParty() {
        return partyPayFeeToParty;
    }

    public void setPartyPayFeeToParty(String partyPayFeeToParty) {
        this.partyPayFeeToParty = partyPayFeeToParty;
    }

    public  BigDecimal getPartyPayToPartyPercent() {
        return partyPayToPartyPercent;
    }

    public void setPartyPayToPartyPercent(BigDecimal partyPayToPartyPercent) {
        this.partyPayToPartyPercent = partyPayToPartyPercent;
    }

    /**
     * @see uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject#getActionType()
     */
    @Override
    public int getActionType() {
        return actionType;
    }

    /**
     * @see uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject#setActionType(int)
     */
    @Override
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Returns the active flag.
     *
     * @return the active flag
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the active flag.
     *
     * @param active the active to be set
     */
    public void setActive(String active) {
        this.active = active;
    }

    public boolean isUpdated() {
        // Any non-zero actionType counts as a change; only the initial 0 reports false.
        if (actionType != 0)
            return true;
        return false;
    }

    /*
     * Inactive, or active/unset with a delete (4) or full delete (8) action.
     */
    public boolean isDeleted() {
        // active starts as the empty string and equals is called on it, so after setActive(null)
        // this throws NullPointerException. A value other than "I", "A" or "" (for example "X")
        // never counts as deleted, whatever the action.
        if (active.equals("I"))
            return true;
        // For example, active "A" with actionType MODE_LOGICAL_DELETE returns true, but the same
        // active with actionType 0 returns false. Both delete constants are inherited from
        // IFDRDataObject.
        if ((active.equals("A") || active.equals("")) && (actionType == MODE_LOGICAL_DELETE || actionType == MODE_PHYSICAL_DELETE))
            return true;

        return false;
    }


    public String getInputBy() {
        return inputBy;
    }
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getAuthBy() {
        return authBy;
    }
    public void setAuthBy(String inputBy) {
        this.authBy = inputBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getInputTime() {
        return inputTime;
    }
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getValidFrom() {
        return validFrom;
    }
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * @return partyBusinessClientCode
     */
    public String getPartyBusinessClientCode() {
        return partyBusinessClientCode;
    }

    /**
     * @param partyBusinessClientCode
     */
    public void setPartyBusinessClientCode(String partyBusinessClientCode) {
        this.partyBusinessClientCode = partyBusinessClientCode;
    }
}
