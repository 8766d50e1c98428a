/*
 * Tracks change state for a royalty unit entry as an IFDRDataObject, using actionType and the
 * active flag in the same way as the other contract beans. It also supplies static helpers that
 * pull fields back out of a pipe-delimited key of the form
 * ROYALTY_UNIT_ID|id|ROYALTY_UNIT_DATE_FROM|from|ROYALTY_UNIT_DATE_TO|to|ROYALTY_UNIT_VOLUME_FROM|vf|ROYALTY_UNIT_VOLUME_TO|vt.
 * Each helper locates its own marker and the one after it and returns the text between them, or
 * null when a needed marker is missing.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

public class ContractRoyaltyUnitBaseBean implements IFDRDataObject {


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

    //Utility for parsing key parts
    public static String getKeyPartRoyaltyRightId(String contractRightRoyaltyKey) {
        // An empty key returns null, but a null key throws NullPointerException on length(). The
        // id is taken to start right after a leading ROYALTY_UNIT_ID| prefix: the first 16
        // characters are skipped whatever they contain.
        String royaltyRightId = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int creditRoyaltyRightIdIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_FROM|");
            if (creditRoyaltyRightIdIndex > -1)
            {
                // For ROYALTY_UNIT_ID|U7|ROYALTY_UNIT_DATE_FROM|..., the marker is found at index
                // 18, so substring(16, 18) returns U7.
                royaltyRightId = contractRightRoyaltyKey.substring("ROYALTY_UNIT_ID|".length(),creditRoyaltyRightIdIndex);
            }
        }
        return  royaltyRightId;
    }

    public static String getKeyPartUnitDateFrom(String contractRightRoyaltyKey) {
        String unitDateFrom = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int unitDateFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_FROM|");
            int unitDateToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_TO|");
            // Both markers must be present. The from-date ends where the date-to marker starts, so
            // the markers must appear in key order; otherwise substring throws for a negative
            // range.
            if (unitDateFromIndex > -1 && unitDateToIndex > -1)
            {
                unitDateFrom = contractRightRoyaltyKey.substring(unitDateFromIndex + "|ROYALTY_UNIT_DATE_FROM|".length(), unitDateToIndex);
            }
        }
        return  unitDateFrom;
    }

    public static String getKeyPartUnitDateTo(String contractRightRoyaltyKey) {
        String unitDateTo = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int unitDateToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_TO|");
            int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
            // The date-to value runs up to the volume-from marker, so both markers must be present
            // and in that order.
            if (unitVolumeFromIndex > -1 && unitDateToIndex > -1)
            {
                unitDateTo = contractRightRoyaltyKey.substring(unitDateToIndex + "|ROYALTY_UNIT_DATE_TO|".length(), unitVolumeFromIndex);
            }
        }
        return  unitDateTo;
    }

    public static String getKeyPartUnitVolumeFrom(String contractRightRoyaltyKey) {
        String unitVolumeFrom = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
            int unitVolumeToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_TO|");
            if (unitVolumeFromIndex > -1 && unitVolumeToIndex > -1)
            {
                unitVolumeFrom = contractRightRoyaltyKey.substring(unitVolumeFromIndex + "|ROYALTY_UNIT_VOLUME_FROM|".length(), unitVolumeToIndex);
            }
        }
        return  unitVolumeFrom;
    }

    public static String getKeyPartUnitVolumeTo(String contractRightRoyaltyKey) {
        String unitDateTo = null;
        if (contractRightRoyaltyKey.length() > 0)
        {
            int unitVolumeToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_TO|");

            // This is the last field, so it runs to the end of the key and needs only its own
            // marker. For a key ending |ROYALTY_UNIT_VOLUME_TO|500, it returns 500.
            if (unitVolumeToIndex > -1)
            {
                unitDateTo = contractRightRoyaltyKey.substring(unitVolumeToIndex + "|ROYALTY_UNIT_VOLUME_TO|".length());
            }
        }
        return  unitDateTo;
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
        // Only the initial actionType of 0 reads as unchanged; any other value reports true.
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
        // A null active makes the equals call above throw. Any active value other than I, A or
        // empty never counts as deleted, whatever the actionType.
        if ((active.equals("A") || active.equals("")) && (actionType == MODE_LOGICAL_DELETE || actionType == MODE_PHYSICAL_DELETE))
            return true;

        return false;
    }
}
