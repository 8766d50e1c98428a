/*
 * Carries one audit record about a party's credit rating and agency as plain mutable properties,
 * with who input and authorised it, its authorisation status, and its validity and delete times.
 * Every getter returns the field as stored and every setter replaces it without checks, so any
 * field may be null until set. getKey derives its value from partyLegalId rather than from a
 * stored key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;

public class ContractAuditBean {

    private String contractIda;
    private String repSchemaUpd;
    private String partyLegalId;
    private String creditRatingId;
    private String creditAgencyId;
    private String creditCategory;
    /**
     * active is a free-form String here: no value is checked or defaulted, and it stays null until
     * setActive is called.
     */
    private String active;
    private String inputBy;
    private String authBy;
    private String authStatus;
    /**
     * The four Date fields hold the caller's mutable java.util.Date objects as passed. Changing
     * such an object after a setter call also changes what the matching getter returns.
     */
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private Date deleteTime;
    /**
     * Display names are kept alongside the matching credit rating and agency ids. Nothing here
     * keeps a name in step with its id, so callers must set both.
     */
    private String creditRatingName;
    private String creditAgencyName;
    private String key;


    public String getPartyLegalId() {
        return partyLegalId;
    }

    public void setPartyLegalId(String string) {
        partyLegalId = string;
    }

    public String getCreditRatingId() {
        return creditRatingId;
    }

    public void setCreditRatingId(String string) {
        creditRatingId = string;
    }

    public String getCreditAgencyId() {
        return creditAgencyId;
    }

    public void setCreditAgencyId(String string) {
        creditAgencyId = string;
    }

    public String getCreditCategory() {
        return creditCategory;
    }

    public void setCreditCategory(String string) {
        creditCategory = string;
    }

    public String getCreditRatingName() {
        return this.creditRatingName;
    }

    public void setCreditRatingName(String creditRatingName) {
        this.creditRatingName = creditRatingName;
    }

    public String getCreditAgencyName() {
        return this.creditAgencyName;
    }

    public void setCreditAgencyName(String creditAgencyName) {
        this.creditAgencyName = creditAgencyName;
    }


    /**
     * Returns the key, which is the partyLegalId.
     *
     * @return String
     */
    public String getKey() {
        // The key is read on each call, so it follows the latest setPartyLegalId and is null until
        // that setter has run.
        return partyLegalId;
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

    /**
     * Returns the contractIda.
     * @return String
     */
    public String getContractIda() {
        return contractIda;
    }

    /**
     * Sets the contractIda.
     * @param contractIda The contractIda to set
     */
    public void setContractIda(String contractIda) {
        this.contractIda = contractIda;
    }

    /**
     * Returns the repSchemaUpd.
     * @return String
     */
    public String getRepSchemaUpd() {
        return repSchemaUpd;
    }

    /**
     * Sets the repSchemaUpd.
     * @param repSchemaUpd The repSchemaUpd to set
     */
    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }


    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String string) {
        inputBy = string;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String string) {
        authBy = string;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String string) {
        authStatus = string;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date date) {
        inputTime = date;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date date) {
        validFrom = date;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date date) {
        validTo = date;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date date) {
        deleteTime = date;
    }

}
