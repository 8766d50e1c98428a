/*
 * Serializable holder for one journal source, an id and a description, both strings, filled either
 * by the two-argument constructor or by the setters the DAO calls column by column.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journalsource.model;

import java.io.Serializable;

public class JournalSourceDO implements Serializable {
    private static final long serialVersionUID = 100000108L;

    private String journalSourceId;
    private String journalSourceDesc;

    /**
     * No-argument form used by the DAO; fields stay null until their setters run.
     */
    public JournalSourceDO() {
    }

    public JournalSourceDO(String journalSourceId, String journalSourceDesc) {
        this.journalSourceId = journalSourceId;
        this.journalSourceDesc = journalSourceDesc;
    }

    public String getJournalSourceDesc() {
        return journalSourceDesc;
    }

    public void setJournalSourceDesc(String journalSourceDesc) {
        this.journalSourceDesc = journalSourceDesc;
    }

    public String getJournalSourceId() {
        return journalSourceId;
    }

    public void setJournalSourceId(String journalSourceId) {
        this.journalSourceId = journalSourceId;
    }
}
