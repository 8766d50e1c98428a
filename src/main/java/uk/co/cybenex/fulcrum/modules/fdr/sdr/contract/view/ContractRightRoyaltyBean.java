package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 * A royalty line under a contract right. The static helpers pull the two ids back out of a key
 * built by getKey.
 */
public class ContractRightRoyaltyBean implements IFDRDataObject {

    private String rightRoyaltyRightId;
    private String rightRoyaltyId;
    private String rightRoyaltyRegionId;
    private String rightRoyaltyRightsCategId;
    private String rightRoyaltyChannelId;
    private String rightRoyaltyTaxCategId;
    private String rightRoyaltyCurrencyId;

    private String key;

    /**
     * Indicates the action type for the contract right royalty bean.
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
     * Returns the key, built from the rightRoyaltyRightId and rightRoyaltyId.
     *
     * @return String
     */
    public String getKey() {
        // Null ids become the text "null". For example, right id "R1" with royalty id "7" gives
        // "RIGHT_ROYALTY_RIGHT_ID|R1|RIGHT_ROYALTY_ID|7".
        return "RIGHT_ROYALTY_RIGHT_ID|" +rightRoyaltyRightId + "|RIGHT_ROYALTY_ID|" +rightRoyaltyId;
    }

    /**
     * Utility for parsing the royalty id out of a key
     */
    public static String getKeyPartRoyaltyId(String contractRightRoyaltyKey) {
        // A null key throws NullPointerException. An empty key, or one without the marker, gives
        // null.
        String royaltyId = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int creditRoyaltyIdIndex = contractRightRoyaltyKey.indexOf("|RIGHT_ROYALTY_ID|");
            if (creditRoyaltyIdIndex > -1)
            {
                // This returns everything after the first marker to the end, so
                // "...|RIGHT_ROYALTY_ID|7" gives "7".
                royaltyId = contractRightRoyaltyKey.substring(creditRoyaltyIdIndex + "|RIGHT_ROYALTY_ID|".length());
            }
        }
        return  royaltyId;
    }

    public static String getKeyPartRoyaltyRightId(String contractRightRoyaltyKey) {
        String royaltyRightId = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            // The helper assumes the key starts with "RIGHT_ROYALTY_RIGHT_ID|" and does not check
            // the prefix.
            int creditRoyaltyRightIdIndex = contractRightRoyaltyKey.indexOf("|RIGHT_ROYALTY_ID|");
            if (creditRoyaltyRightIdIndex > -1)
            {
                // The start offset is the fixed prefix length of 23, so the example key gives
                // "R1". If the marker is found before offset 23, substring throws
                // StringIndexOutOfBoundsException.
                royaltyRightId = contractRightRoyaltyKey.substring("RIGHT_ROYALTY_RIGHT_ID|".length(),creditRoyaltyRightIdIndex);
            }
        }
        return  royaltyRightId;
    }

    /**
     * Returns the rightRoyaltyId.
     * @return String
     */
    public String getRightRoyaltyId() {
        return rightRoyaltyId;
    }

    /**
     * Sets the rightRoyaltyId.
     * @param rightRoyaltyId The rightRoyaltyId to set
     */
    public void setRightRoyaltyId(String rightRoyaltyId) {
        this.rightRoyaltyId = rightRoyaltyId;
    }

    /**
     * Returns the rightRoyaltyRegionId.
     * @return String
     */
    public String getRightRoyaltyRegionId() {
        return rightRoyaltyRegionId;
    }

    /**
     * Sets the rightRoyaltyRegionId.
     * @param rightRoyaltyRegionId The rightRoyaltyRegionId to set
     */
    public void setRightRoyaltyRegionId(String rightRoyaltyRegionId) {
        this.rightRoyaltyRegionId = rightRoyaltyRegionId;
    }

    /**
     * Returns the rightRoyaltyRightsCategId.
     * @return String
     */
    public String getRightRoyaltyRightsCategId() {
        return rightRoyaltyRightsCategId;
    }

    /**
     * Sets the rightRoyaltyRightsCategId.
     * @param rightRoyaltyRightsCategId The rightRoyaltyRightsCategId to set
     */
    public void setRightRoyaltyRightsCategId(String rightRoyaltyRightsCategId) {
        this.rightRoyaltyRightsCategId = rightRoyaltyRightsCategId;
    }

    /**
     * Returns the rightRoyaltyChannelId.
     * @return String
     */
    public String getRightRoyaltyChannelId() {
        return rightRoyaltyChannelId;
    }

    /**
     * Sets the rightRoyaltyChannelId.
     * @param rightRoyaltyChannelId The rightRoyaltyChannelId to set
     */
    public void setRightRoyaltyChannelId(String rightRoyaltyChannelId) {
        this.rightRoyaltyChannelId = rightRoyaltyChannelId;
    }

    /**
     * Returns the rightRoyaltyTaxCategId.
     * @return String
     */
    public String getRightRoyaltyTaxCategId() {
        return rightRoyaltyTaxCategId;
    }

    /**
     * Sets the rightRoyaltyTaxCategId.
     * @param rightRoyaltyTaxCategId The rightRoyaltyTaxCategId to set
     */
    public void setRightRoyaltyTaxCategId(String rightRoyaltyTaxCategId) {
        this.rightRoyaltyTaxCategId = rightRoyaltyTaxCategId;
    }

    /**
     * Returns the rightRoyaltyCurrencyId.
     * @return String
     */
    public String getRightRoyaltyCurrencyId() {
        return rightRoyaltyCurrencyId;
    }

    /**
     * Sets the rightRoyaltyCurrencyId.
     * @param rightRoyaltyCurrencyId The rightRoyaltyCurrencyId to set
     */
    public void setRightRoyaltyCurrencyId(String rightRoyaltyCurrencyId) {
        this.rightRoyaltyCurrencyId = rightRoyaltyCurrencyId;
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
        if (actionType != 0)
            return true;
        return false;
    }

    /*
     * Inactive, or active/unset with a delete (4) or full delete (8) action.
     */
    public boolean isDeleted() {
        if (active.equals("I"))
            return true;
        // Delete needs "A" or empty together with action 4 or 8; "I" alone already counts as
        // deleted above.
        if ((active.equals("A") || active.equals("")) && (actionType == MODE_LOGICAL_DELETE || actionType == MODE_PHYSICAL_DELETE))
            return true;

        return false;
    }


    /**
     * Returns the rightRoyaltyRightId.
     * @return String
     */
    public String getRightRoyaltyRightId() {
        return rightRoyaltyRightId;
    }

    /**
     * Sets the rightRoyaltyRightId.
     * @param rightRoyaltyRightId The rightRoyaltyRightId to set
     */
    public void setRightRoyaltyRightId(String rightRoyaltyRightId) {
        this.rightRoyaltyRightId = rightRoyaltyRightId;
    }
}
