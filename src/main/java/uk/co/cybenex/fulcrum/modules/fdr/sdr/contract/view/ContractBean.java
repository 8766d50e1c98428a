/*
 * Holds one contract's header values (ids, version, status, name, dates, the two party business
 * ids, royalty currency and credit group) as mutable properties for a view. Two values are derived
 * rather than stored. getKey joins contractId and contractAuthId into a pipe-delimited string, and
 * getRequestParameters builds a map of the same two ids under the public parameter-name constants.
 * Both read the current field values, so contractId and contractAuthId should be set before either
 * is called.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ContractBean {


    private String contractGroupId;
    private String contractId;
    private Long contractAuthId;
    private String contractNo;

    private String versionNo;
    /**
     * contractStatusId is a boxed Long, so it is null rather than zero until set.
     */
    private Long contractStatusId;
    private String contractName;
    private Date startDate;
    private Date endDate;

    private String party1PartyBusinessId;
    private String party2PartyBusinessId;
    private String royaltyCurrencyId;
    private String active;
    private String creditGroupName;
    /**
     * getRequestParameters overwrites this field with a new map on every call. A map passed to
     * setRequestParameters is therefore replaced the next time the getter runs, and the getter
     * never returns it.
     */
    private HashMap requestParameters;
    /**
     * outstandingChanges is a boxed Integer, so it is null rather than zero until set.
     */
    private Integer outstandingChanges;

    /**
     * These names are the map keys that getRequestParameters uses, so code reading the returned
     * map can look values up through these constants.
     */
    public final static String PARAMETER_ID_CONTRACT_ID="contractId";
    public final static String PARAMETER_ID_CONTRACT_AUTH_ID="contractAuthId";

    private String key;
    /**
     * @return outstandingChanges.
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * @param outstandingChanges The outstandingChanges to set.
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * Builds the request parameters from the contractId and contractAuthId.
     */
    public Map getRequestParameters() {
        // A fresh map on each call means callers can change the result without affecting later
        // calls. With contractId "C1" and contractAuthId 7, it holds contractId→"C1" and
        // contractAuthId→7, with the auth id kept as a Long, not a String.
        requestParameters = new HashMap();
        requestParameters.put(PARAMETER_ID_CONTRACT_ID, contractId);
        requestParameters.put(PARAMETER_ID_CONTRACT_AUTH_ID, contractAuthId);
        return requestParameters;
    }

    /**
     * @param requestParameters The requestParameters to set.
     */
    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
    }


    /**
     * Returns the active.
     * @return String
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the active.
     * @param active The active to set
     */
    public void setActive(String active) {
        this.active = active;
    }


    public String getContractGroupId() {
        return contractGroupId;
    }

    public void setContractGroupId(String contractGroupId) {
        this.contractGroupId = contractGroupId;
    }

    public String getContractId() {
        return contractId;
    }

    /**
     * @param contractId The contractId to set.
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public Long getContractStatusId() {
        return contractStatusId;
    }

    public void setContractStatusId(Long contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date date) {
        startDate = date;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date date) {
        endDate = date;
    }

    public String getParty1PartyBusinessId() {
        return party1PartyBusinessId;
    }

    public void setParty1PartyBusinessId(String party1PartyLegalId) {
        this.party1PartyBusinessId = party1PartyLegalId;
    }

    public String getParty2PartyBusinessId() {
        return party2PartyBusinessId;
    }

    public void setParty2PartyBusinessId(String party2PartyLegalId) {
        this.party2PartyBusinessId = party2PartyLegalId;
    }

    public String getRoyaltyCurrencyId() {
        return royaltyCurrencyId;
    }

    /**
     * @param party2PartyTypeId the royalty currency
     */
    public void setRoyaltyCurrencyId(String party2PartyTypeId) {
        this.royaltyCurrencyId = party2PartyTypeId;
    }

    public String getCreditGroupName() {
        return creditGroupName;
    }

    public void setCreditGroupName(String creditGroupName) {
            this.creditGroupName = creditGroupName;
    }

    /**
     * Returns the key, built from the contractId and contractAuthId.
     *
     * @return String
     */
    public String getKey() {
        // contractAuthId must be set before calling, because toString() on null throws
        // NullPointerException, while a null contractId is written as the text null. For example,
        // contractId "C1" and contractAuthId 7 give CONTRACT_ID|C1|CONTRACT_AUTH_ID|7.
        return "CONTRACT_ID|"+contractId+"|CONTRACT_AUTH_ID|"+contractAuthId.toString();
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }


    public Long getContractAuthId() {
        return contractAuthId;
    }

    public void setContractAuthId(Long contractAuthId) {
        this.contractAuthId = contractAuthId;
    }
}
