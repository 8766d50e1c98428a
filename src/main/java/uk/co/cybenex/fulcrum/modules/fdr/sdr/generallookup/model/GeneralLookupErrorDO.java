package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

/**
 * One validation error that the general lookup validation procedures wrote to UI_USER_ERROR for
 * the current user and session.
 */
public class GeneralLookupErrorDO {
    private String errorCode;
    private String errorMessage;
    /**
     * Id of the temporary lookup row the error belongs to.
     */
    private String rowInErrorId;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRowInErrorId(String rowInErrorId) {
        this.rowInErrorId = rowInErrorId;
    }
}
