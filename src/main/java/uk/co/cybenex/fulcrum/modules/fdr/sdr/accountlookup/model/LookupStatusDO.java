package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

/**
 * Plain holder for the status of an account lookup. The id is a primitive long, so it reads 0
 * until set.
 */
public class LookupStatusDO {

  private long statusId;

  public long getStatusId() {
    return this.statusId;
  }

  public void setStatusId(long statusId) {
    this.statusId = statusId;
  }
}
