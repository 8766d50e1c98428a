/*
 * Holds one entity schema as a row of the entity schemas list. The row carries the identifying
 * fields, validity range, active flag and unauthorised change count of EntitySchemaDO. It has no
 * audit fields, no action and no originalActive, so none of these reach the list. Each setter
 * stores its value and each getter returns it unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view;

import java.util.Date;

/**
 * One row of the entity schemas list, copied from an EntitySchemaDO by property name.
 */
public class EntitySchemaBean {

    /**
     * A primitive long, so a row that was built without an id shows 0.
     */
    private long entitySchemaId;

    private String partyLegalId;

    private String partyLegalClientCode;

    private String partyLegalName;

    private String ledgerName;

    private String gaapId;

    private String gaapName;

    private String postingSchemaId;

    /**
     * The dates are kept as the objects that were given, so a caller that changes one later also
     * changes this row.
     */
    private Date validFrom;

    private Date validTo;

    private String active;

    /**
     * An int, so it reads 0 whenever no count was set.
     */
    private int unauthorizedChanges;

    public long getEntitySchemaId() {
        return entitySchemaId;
    }

    public void setEntitySchemaId(long entitySchemaId) {
        this.entitySchemaId = entitySchemaId;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    public String getPartyLegalClientCode() {
        return partyLegalClientCode;
    }

    public void setPartyLegalClientCode(String partyLegalClientCode) {
        this.partyLegalClientCode = partyLegalClientCode;
    }

    public String getPartyLegalName() {
        return partyLegalName;
    }

    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getGaapId() {
        return gaapId;
    }

    public void setGaapId(String gaapId) {
        this.gaapId = gaapId;
    }

    public String getGaapName() {
        return gaapName;
    }

    public void setGaapName(String gaapName) {
        this.gaapName = gaapName;
    }

    public String getPostingSchemaId() {
        return postingSchemaId;
    }

    public void setPostingSchemaId(String postingSchemaId) {
        this.postingSchemaId = postingSchemaId;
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(int unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }
}
