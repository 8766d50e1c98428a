package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.view;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the authorisations list: a pending static data change, copied from an
 * AuthorisationDO, with the change description turned into HTML by the action.
 */
public class AuthorisationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String changeId;
    private String translatedTableName;
    private String changeDescription;
    private String action;
    private String status;
    private String userId;
    private String authoriserId;
    private Date timestamp;

    /**
     * Returns the key, which is the changeId, the value a selected row submits.
     *
     * @return String
     */
    public String getKey() {
        return changeId;
    }

    public String getChangeId() {
        return changeId;
    }

    public void setChangeId(String changeId) {
        this.changeId = changeId;
    }

    public String getTranslatedTableName() {
        return translatedTableName;
    }

    public void setTranslatedTableName(String translatedTableName) {
        this.translatedTableName = translatedTableName;
    }

    public String getChangeDescription() {
        return changeDescription;
    }

    public void setChangeDescription(String changeDescription) {
        this.changeDescription = changeDescription;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthoriserId() {
        return authoriserId;
    }

    public void setAuthoriserId(String authoriserId) {
        this.authoriserId = authoriserId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
