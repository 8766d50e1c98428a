/*
 * Holds one entity schema record on the data side, built on FDRBaseDO and Serializable. The record
 * covers the legal party, ledger, GAAP and posting schema it links, a validity range, the active
 * flags, an action, audit fields and a count of unauthorised changes. EntitySchemaForm has a
 * property of the same name and type for each field here, and EntitySchemaBean has one for a
 * subset of them. Every accessor stores or returns its field unchanged, with no checks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import java.io.Serializable;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One entity schema (FR_ENTITY_SCHEMA, ES_* columns): a GL entity, ledger, GAAP and posting
 * schema, with the number of its changes waiting for authorisation.
 */
public class EntitySchemaDO extends FDRBaseDO implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable after the fields change, and a field that is
     * missing from an older copy comes back at its default value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so an id that was never set reads 0 rather than null.
     */
    private long entitySchemaId;

    /**
     * The legal party is held in three ways, as an id, a client code and a name, and nothing here
     * ties the three together.
     */
    private String partyLegalId;

    private String partyLegalClientCode;

    private String partyLegalName;

    private String ledgerName;

    private String gaapId;

    private String gaapName;

    private String postingSchemaId;

    /**
     * The dates are kept and returned as the same objects that were given, and nothing checks that
     * validFrom comes before validTo.
     */
    private Date validFrom;

    private Date validTo;

    private String active;

    /**
     * Sits beside active so that an earlier value of the flag can travel with the record.
     * EntitySchemaForm.validate compares its own copies of this pair of fields.
     */
    private String originalActive;

    private String action;

    private String inputBy;

    private Date inputTime;

    /**
     * Null until it is set, like every other object field in this class.
     */
    private Date deleteTime;

    private String authBy;

    private String authStatus;

    /**
     * An int, so it reads 0 when it was never set, which looks the same as a record with no
     * changes waiting.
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

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public int getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(int unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }
}
