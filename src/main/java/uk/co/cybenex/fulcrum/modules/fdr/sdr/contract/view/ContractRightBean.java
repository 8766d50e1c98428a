/*
 * Represents one right attached to a contract as an IFDRDataObject: its id, name, brand id and
 * product part group id, plus audit fields. Its change state comes from actionType and the active
 * flag. getKey returns rightId directly, so the right id serves as this bean's identifier.
 * isUpdated and isDeleted compute their answers on each call from actionType and active, so
 * setting those two fields is what marks the right as changed or removed.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

public class ContractRightBean implements IFDRDataObject {


    private String rightId;
    private String rightName;
    private String rightBrandId;
    /**
     * Unlike the String ids, the product part group id is a boxed Long and is null until set.
     */
    private Long rightProductPartGroupId;

    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;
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
     * Returns the key, which is the rightId.
     * 
     * @return String
     */
    public String getKey() {
        // Reads the same field as getRightId, so two beans with an equal rightId share a key, and
        // an unset rightId gives a null key.
        return rightId;
    }

    public String getRightId() {
        return rightId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String creditGroupName) {
        rightName = creditGroupName;
    }

    public String getRightBrandId() {
        return rightBrandId;
    }

    public void setRightBrandId(String rightBrandId) {
        this.rightBrandId = rightBrandId;
    }

    public Long getRightProductPartGroupId() {
        return rightProductPartGroupId;
    }

    public void setRightProductPartGroupId(Long rightRightProductPartGroupId) {
        this.rightProductPartGroupId = rightRightProductPartGroupId;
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
        // Only the initial actionType of 0 reads as unchanged; every other value reports true.
        if (actionType != 0)
            return true;
        return false;
    }

    /*
     * Inactive, or active/unset with a delete (4) or full delete (8) action.
     */
    public boolean isDeleted() {
        // active defaults to "" and must stay non-null, since equals is called on it. A value such
        // as "X" makes this return false even with a delete action.
        if (active.equals("I"))
            return true;
        // For example, active "" with MODE_PHYSICAL_DELETE (inherited from IFDRDataObject) returns
        // true, while active "I" returns true for any actionType, including 0.
        if ((active.equals("A") || active.equals(""))
            && (actionType == MODE_LOGICAL_DELETE || actionType == MODE_PHYSICAL_DELETE))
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
}
