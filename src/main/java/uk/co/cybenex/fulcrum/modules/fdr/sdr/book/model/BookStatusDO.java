package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

/**
 * Plain holder for one book status (FR_BOOK_STATUS). The id is a primitive long, so it reads 0
 * until set.
 */
public class BookStatusDO {

    private long statusId;
    private String statusName;

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
