/*
 * Holds one cross reference of a person for display. Its five private fields have plain getters
 * and setters that store and return values unchanged, and each field is null until set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view;

import java.util.Date;

/**
 * View bean for one cross reference (alias) of a person.
 */
public class PersonAliasBean {

    private String key;
    private String personId;
    private String clientCode;
    private Date inputTime;
    private String inputBy;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public Date getInputTime() {
        return inputTime;
    }

    /**
     * Keeps the given Date reference rather than a copy, so later changes to that object show
     * through getInputTime.
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }
}
