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
    private String tableName;
    private String translatedTableName;
    private String primaryKeyColumn;
    private String tableRowId;
    private String changeDescription;
    private String changeValues;
    private String action;
    private String status;
    private String failureReason;
    private String userId;
    private String authoriserId;
    private Date currentBusinessDate;
    private Date timestamp;
    private Date authoriseTime;
    private boolean differentFromOriginal = true;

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

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTranslatedTableName() {
        return translatedTableName;
    }

    public void setTranslatedTableName(String translatedTableName) {
        this.translatedTableName = translatedTableName;
    }

    public String getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    public void setPrimaryKeyColumn(String primaryKeyColumn) {
        this.primaryKeyColumn = primaryKeyColumn;
    }

    public String getTableRowId() {
        return tableRowId;
    }

    public void setTableRowId(String tableRowId) {
        this.tableRowId = tableRowId;
    }

    public String getChangeDescription() {
        return changeDescription;
    }

    public void setChangeDescription(String changeDescription) {
        this.changeDescription = changeDescription;
    }

    public String getChangeValues() {
        return changeValues;
    }

    public void setChangeValues(String changeValues) {
        this.changeValues = changeValues;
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

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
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

    public Date getCurrentBusinessDate() {
        return currentBusinessDate;
    }

    public void setCurrentBusinessDate(Date currentBusinessDate) {
        this.currentBusinessDate = currentBusinessDate;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getAuthoriseTime() {
        return authoriseTime;
    }

    public void setAuthoriseTime(Date authoriseTime) {
        this.authoriseTime = authoriseTime;
    }

    public boolean isDifferentFromOriginal() {
        return differentFromOriginal;
    }

    public void setDifferentFromOriginal(boolean differentFromOriginal) {
        this.differentFromOriginal = differentFromOriginal;
    }
}
