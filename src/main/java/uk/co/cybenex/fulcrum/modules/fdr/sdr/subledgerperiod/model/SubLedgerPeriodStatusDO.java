package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

/**
 * Plain holder for the status of a sub-ledger period. The id is a primitive long, so it reads 0
 * until set.
 */
public class SubLedgerPeriodStatusDO {

    private long statusId;

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }
}
