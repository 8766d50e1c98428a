/*
 * Holds one pick-list row as read by PickListDAO, which fills only pickListID, description and
 * code from the first three columns. PickListDispatchAction copies it into a PickListBean by
 * matching property names, so only those three properties carry over. The table, column, schema
 * and pick properties are not filled by PickListDAO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model;

public class PickListDO {

    private String pickListID;

    private String description;

    private String code;

    /**
     * Because pickId is an int, it reads 0 until setPickId is called.
     */
    private int pickId;

    private String tableName;

    /**
     * Property names come from the accessors, so any copy by name must use the spellings
     * colunmName and colunmDesc.
     */
    private String colunmName;

    private String colunmDesc;

    private String pickDesc;

    private String tableSchema;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPickListID() {
        return pickListID;
    }

    public void setPickListID(String pickListID) {
        this.pickListID = pickListID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPickId(int pickId) {
        this.pickId = pickId;
    }

    public int getPickId() {
        return pickId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setColunmName(String colunmName) {
        this.colunmName = colunmName;
    }

    public String getColunmName() {
        return colunmName;
    }

    public void setColunmDesc(String colunmDesc) {
        this.colunmDesc = colunmDesc;
    }

    public String getColunmDesc() {
        return colunmDesc;
    }

    public void setPickDesc(String pickDesc) {
        this.pickDesc = pickDesc;
    }

    public String getPickDesc() {
        return pickDesc;
    }

    public void setTableSchema(String tableSchema) {
        this.tableSchema = tableSchema;
    }

    public String getTableSchema() {
        return tableSchema;
    }
}
