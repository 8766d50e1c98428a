package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * <P> View object (Bean) to hold an individual book status and
 * to render it to LabelValue bean </P>
 */
public class BookStatusBean implements FDRLabelValueBean {
    private long statusId;
    private String statusName;

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * The label is the status name and the value is the id as text.
     */
    public LabelValueBean toLabelValueBean() {
        return new LabelValueBean(statusName, String.valueOf(statusId));
    }
}
