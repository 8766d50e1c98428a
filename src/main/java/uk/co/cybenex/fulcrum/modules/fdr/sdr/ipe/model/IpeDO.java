/*
 * Holds one IPE record as text fields plus an int count of unauthorized changes, using plain
 * getters and setters that do no validation, so any value, null included, is stored as given.
 * IpeManager passes it to IpeDAO for add and update, gets it back from getIpe, and uses it as the
 * filter for getIpesByFilteredCriteria. getIpeBeans copies each record onto an IpeBean with
 * BeanUtils.copyProperties, which pairs properties by name. So renaming a getter here or in
 * IpeBean silently stops that value from being copied.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import java.io.Serializable;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Object that represents the Ipe table.
 */
public class IpeDO extends FDRBaseActionForm implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the fields. Changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -812418137996651134L;

    private String ipeId;
    private String baseCurrencyId;
    private String reportName;
    private String partyLegalId;
    private String partyLegalName;
    private String partyLegalClientCode;
    private String entityTypeId;
    private String entityTypeName;
    private String entityCC;
    private String ledgerId;
    private String active;
    private String inputBy;
    private String baseCurrencyIsoCode;
    /**
     * As a primitive int it defaults to 0 rather than null when never set, and it is copied by
     * name onto IpeBean's int property of the same name.
     */
    private int unauthorizedChanges;
    /**
     * Stored apart from active; nothing in this class links the two values. IpeBean has no
     * originalActive property, so getIpeBeans does not carry this value into the beans it builds.
     */
    private String originalActive;

    public String getIpeId() {
        return ipeId;
    }

    public void setIpeId(String ipeId) {
        this.ipeId = ipeId;
    }

    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }

    public String getPartyLegalName() {
        return partyLegalName;
    }

    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getEntityTypeName() {
        return entityTypeName;
    }

    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    public String getEntityCC() {
        return entityCC;
    }

    public void setEntityCC(String entityCC) {
        this.entityCC = entityCC;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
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

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getBaseCurrencyIsoCode() {
		return baseCurrencyIsoCode;
	}

	public void setBaseCurrencyIsoCode(String baseCurrencyIsoCode) {
		this.baseCurrencyIsoCode = baseCurrencyIsoCode;
	}

	public String getPartyLegalClientCode() {
		return partyLegalClientCode;
	}

	public void setPartyLegalClientCode(String partyLegalClientCode) {
		this.partyLegalClientCode = partyLegalClientCode;
	}
}
