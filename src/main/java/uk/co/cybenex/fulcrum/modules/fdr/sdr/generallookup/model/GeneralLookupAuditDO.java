/*
 * Adds one String property, lookupKeyIda, to every field inherited from the general lookup data
 * object.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

public class GeneralLookupAuditDO extends GeneralLookupDO {
    private String lookupKeyIda;

    public String getLookupKeyIda() {
        return lookupKeyIda;
    }

    public void setLookupKeyIda(String lookupKeyIda) {
        this.lookupKeyIda = lookupKeyIda;
    }

}
