/*
 * Holds one record of four strings and a timestamp, each set and read through its own getter and
 * setter pair. No field is validated or given a default, and no field is linked to another. With
 * no constructor declared, every value starts as null and the last setter call wins.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

public class DeliverItemCrossRefDO {

    private String lookupKey;

    private String itemId;

    private String clientCode;

    private java.util.Date inputTime;

    private String inputBy;

    public String getLookupKey() {
        return this.lookupKey;
    }

    public void setLookupKey(final String lookupKeyArg) {
        this.lookupKey = lookupKeyArg;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(final String itemIdArg) {
        this.itemId = itemIdArg;
    }

    public String getClientCode() {
        return this.clientCode;
    }

    public void setClientCode(final String clientCodeArg) {
        this.clientCode = clientCodeArg;
    }

    public java.util.Date getInputTime() {
        return this.inputTime;
    }

    /**
     * Keeps the caller's Date object itself, not a copy, so later changes made to that Date object
     * are seen through getInputTime.
     */
    public void setInputTime(final java.util.Date inputTimeArg) {
        this.inputTime = inputTimeArg;
    }

    public String getInputBy() {
        return this.inputBy;
    }

    public void setInputBy(final String inputByArg) {
        this.inputBy = inputByArg;
    }

}
