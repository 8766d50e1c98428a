/*
 * Holds a cancel URL, an update URL and an item name as plain get/set properties for a
 * save-changes page, and inherits row-count handling from FDRBaseActionForm.
 */
package uk.co.cybenex.fulcrum.core.forms;

public class SaveChangesForm extends FDRBaseActionForm {

    // --------------------------------------------------------------------------------------------
    //
    // DECLARE - CLASS VARIABLES - MANDATORY
    //
    // --------------------------------------------------------------------------------------------
    private static final long serialVersionUID = 100000010L;

    private String cancelUrl;

    private String updateUrl;
    
    private String itemName;

    public String getCancelUrl() {
        return cancelUrl;
    }

    /**
     * Stored as passed, with no null, empty or format check.
     */
    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /**
     * Gets the itemName.
     * 
     * @return Returns a String
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * Sets the itemName.
     * 
     * @param itemName
     *            The itemName to set
     */
    public void setItemName(String itemName) {
        // Stored as passed; a null here is later returned unchanged by getItemName.
        this.itemName = itemName;
    }

}
