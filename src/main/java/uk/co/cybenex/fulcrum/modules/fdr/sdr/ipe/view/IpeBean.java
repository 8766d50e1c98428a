/*
 * Holds the view copy of an IPE record, which IpeManager.getIpeBeans fills from IpeDO by matching
 * property names. Apart from the record fields, it derives a one-entry request parameter map keyed
 * by the IPE id. The map is rebuilt from ipeId on every read, so the current id is what callers
 * get, not a map stored earlier. All other members are plain getters and setters with no
 * validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view;

import java.util.HashMap;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Object that represents the Ipe table.
 */
public class IpeBean extends FDRBaseActionForm {

    /**
     * The map key under which getRequestParameters publishes the id. Anything reading that map
     * depends on this exact string, so changing it changes what callers must look up.
     */
    public static final String PARAMETER_ID_IPE_ID = "ipeId";

    /**
     * Overwritten by every getRequestParameters call, so a map passed to setRequestParameters is
     * kept only until the next read.
     */
    private HashMap requestParameters;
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
     * Defaults to 0 when not set; getIpeBeans fills it from IpeDO's int property of the same name.
     */
    private int unauthorizedChanges;
    
    public int getUnauthorizedChanges() {
        return unauthorizedChanges;
    }

    public void setUnauthorizedChanges(int unauthorizedChanges) {
        this.unauthorizedChanges = unauthorizedChanges;
    }
   

    /**
     * @return HashMap
     */
    public HashMap getRequestParameters() {
        // A fresh map is built on each call, replacing whatever the field held, including a map
        // given to setRequestParameters. Callers therefore always see exactly one entry derived
        // from the current ipeId.
        requestParameters = new HashMap();
        // String.valueOf turns a null ipeId into the four-character text "null" rather than a null
        // value. For example, ipeId "42" yields a map with the single entry ipeId=42.
        requestParameters.put(PARAMETER_ID_IPE_ID, String.valueOf(ipeId));
        return requestParameters;
    }

    /**
     * @param parameters HashMap.
     */
    public void setRequestParameters(HashMap parameters) {
        this.requestParameters = parameters;
    }

    /**
     * @return String
     */
    public String getIpeId() {
        return ipeId;
    }

    /**
     * @param ipeId
     */
    public void setIpeId(String ipeId) {
        this.ipeId = ipeId;
    }

    /**
     * @return String
     */
    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    /**
     * @param baseCurrencyId String
     */
    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    /**
     * @return String
     */
    public String getReportName() {
        return reportName;
    }

    /**
     * @param reportName String
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }


    /**
     * @return String
     */
    public String getPartyLegalId() {
        return partyLegalId;
    }

    /**
     * @param partyLegalId String
     */
    public void setPartyLegalId(String partyLegalId) {
        this.partyLegalId = partyLegalId;
    }


    /**
     * @return String
     */
    public String getPartyLegalName() {
        return partyLegalName;
    }

    /**
     * @param partyLegalName String
     */
    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    /**
     * @return String
     */
    public String getEntityTypeId() {
        return entityTypeId;
    }

    /**
     * @param entityTypeId String
     */
    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    /**
     * @return String
     */
    public String getEntityTypeName() {
        return entityTypeName;
    }

    /**
     * @param entityTypeName String
     */
    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }

    /**
     * @return String
     */
    public String getEntityCC() {
        return entityCC;
    }

    /**
     * @param entityCC String
     */
    public void setEntityCC(String entityCC) {
        this.entityCC = entityCC;
    }

    /**
     * @return String
     */
    public String getLedgerId() {
        return ledgerId;
    }

    /**
     * @param ledgerId String
     */
    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }
    /**
     * @return String
     */
    public String getActive() {
        return active;
    }

    /**
     * @param active String
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return String
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param inputBy String
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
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
