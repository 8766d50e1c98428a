/*
 * Serializable holder for one journal type, an id and a description, filled by the DAO through the
 * no-argument constructor and setters, or all at once by the two-argument constructor.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model;

import java.io.Serializable;

public class JournalTypeDO implements Serializable {
    private static final long serialVersionUID = 100000107L;

    private String journalTypeId;
    private String journalTypeDesc;

    /**
     * Fields stay null until their setters run.
     */
    public JournalTypeDO() {
    }

    public JournalTypeDO(String journalTypeId, String journalTypeDesc) {
        this.journalTypeId = journalTypeId;
        this.journalTypeDesc = journalTypeDesc;
    }

    public String getJournalTypeDesc() {
        return journalTypeDesc;
    }

    public void setJournalTypeDesc(String journalTypeDesc) {
        this.journalTypeDesc = journalTypeDesc;
    }

    public String getJournalTypeId() {
        return journalTypeId;
    }

    public void setJournalTypeId(String journalTypeId) {
        this.journalTypeId = journalTypeId;
    }
}
