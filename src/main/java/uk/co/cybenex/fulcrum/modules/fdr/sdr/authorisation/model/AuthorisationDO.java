package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

/**
 *  AuthorisationDO.java
 *
 *  One static data authorisation control record (GUI.T_UI_STATIC_AUTH_CTL, listed through
 *  FDR.FRV_STATIC_DATA_AUTH): the pending change of one row of an FR_AUTH_ table. It also
 *  carries the search criteria of the authorisations list.
 */

public class AuthorisationDO extends FDRBaseDO implements IFDRDataObject
{

   /* Attribute data types
    *
    *   changeId                                   STRING       - 	SAC_AUTH_ID
    *   tableName                                  STRING       - 	SAC_AUTH_TABLE_NAME
    *   primaryKeyColumn                           STRING       - 	SAC_AUTH_TABLE_PK_COL_NAME
    *   tableRowId                                 STRING       - 	SAC_AUTH_TABLE_ROW_ID
    *   changeDescription                          STRING       - 	SAC_CHANGE_DESCRIPTION
    *   changeValues                               STRING       - 	SAC_CHANGED_VALUES
    *   action                                     STRING       - 	SAC_ACTION_TYPE
    *   status                                     STRING       - 	SAC_STATUS
    *   currentBusinessDate                        DATE         - 	SAC_CURRENT_BUSINESS_DATE
    *   failureReason                              STRING       - 	SAC_FAILURE_REASON
    *   timestamp                                  DATE         - 	SAC_TIMESTAMP
    *   userId                                     STRING       - 	SAC_USER_ID
    *   authoriserId                               STRING       - 	SAC_AUTHORISER_ID
    *   authoriseTime                              DATE         - 	SAC_AUTHORISED_TIME
    *   translatedTableName                        STRING       - 	message for TABLE_NAME_KEY
    *   postedOnDate                               DATE         - 	search criterion on SAC_TIMESTAMP
    *   differentFromOriginal                      BOOLEAN      - 	the change alters the live row
    *   actionType                                 INT          - 	actionType
    */

    private String       changeId                                ;
    private String       tableName                               ;
    private String       primaryKeyColumn                        ;
    private String       tableRowId                              ;
    private String       changeDescription                       ;
    private String       changeValues                            ;
    private String       action                                  ;
    private String       status                                  ;
    private String       failureReason                           ;
    private String       userId                                  ;
    private String       authoriserId                            ;
    private String       translatedTableName                     ;
    private Date         currentBusinessDate                     ;
    private Date         timestamp                               ;
    private Date         authoriseTime                           ;
    private Date         postedOnDate                            ;
    /**
     * True until the changed values show that no column differs from the live row.
     */
    private boolean      differentFromOriginal          = true   ;
    private int          actionType                     = 0      ;

    /**
     * AuthorisationDO Constructor
     */
    public AuthorisationDO()
    {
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

    public String getTranslatedTableName() {
        return translatedTableName;
    }

    public void setTranslatedTableName(String translatedTableName) {
        this.translatedTableName = translatedTableName;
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

    public void setAuthoriseTime(Date authoriseTime) {
        this.authoriseTime = authoriseTime;
    }

    public Date getPostedOnDate() {
        return postedOnDate;
    }

    public void setPostedOnDate(Date postedOnDate) {
        this.postedOnDate = postedOnDate;
    }

    public boolean isDifferentFromOriginal() {
        return differentFromOriginal;
    }

    public void setDifferentFromOriginal(boolean differentFromOriginal) {
        this.differentFromOriginal = differentFromOriginal;
    }

    /**
     * Method getActionType.
     * @return int
     */
    public int getActionType() {
        return actionType;
    }

    /**
     * Method setActionType.
     * @param type
     */
    public void setActionType(int type) {
        actionType = type;
    }
}
