/*
 * Holds per-type settings for lookups: a type code, three switches for add, edit and delete, and
 * two order expressions. It is a plain bean with no base class, unlike the other data objects
 * here, and every setter stores its argument unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

public class GeneralLookupTypePropertiesDO {
    private String lookupTypeCode;
    /**
     * Primitive booleans default to false, so a new object reports none of the three as disabled
     * until a setter changes it.
     */
    private boolean addDisabled;
    private boolean editDisabled;
    private boolean deleteDisabled;
    /**
     * Same property names as on GeneralLookupDO, but nothing here copies values between the two
     * classes.
     */
    private String searchOrderExp;
    private String userOrderExp;

    public String getLookupTypeCode() {
        return lookupTypeCode;
    }

    public void setLookupTypeCode(String lookupTypeCode) {
        this.lookupTypeCode = lookupTypeCode;
    }

    public boolean isAddDisabled() {
        return addDisabled;
    }

    public void setAddDisabled(boolean addDisabled) {
        this.addDisabled = addDisabled;
    }

    public boolean isEditDisabled() {
        return editDisabled;
    }

    public void setEditDisabled(boolean editDisabled) {
        this.editDisabled = editDisabled;
    }

    public boolean isDeleteDisabled() {
        return deleteDisabled;
    }

    public void setDeleteDisabled(boolean deleteDisabled) {
        this.deleteDisabled = deleteDisabled;
    }

    /**
     * <p>Returns the value of searchOrderExp.</p>
     */
    public String getSearchOrderExp() {
        return searchOrderExp;
    }

    /**
     * <p>Sets the value of searchOrderExp.</p>
     *
     * @param pSearchOrderExp The value for searchOrderExp.
     */
    public void setSearchOrderExp(String pSearchOrderExp) {
        this.searchOrderExp = pSearchOrderExp;
    }

    /**
     * <p>Returns the value of userOrderExp.</p>
     */
    public String getUserOrderExp() {
        return userOrderExp;
    }

    /**
     * <p>Sets the value of userOrderExp.</p>
     *
     * @param pUserOrderExp The value for userOrderExp.
     */
    public void setUserOrderExp(String pUserOrderExp) {
        this.userOrderExp = pUserOrderExp;
    }
}
