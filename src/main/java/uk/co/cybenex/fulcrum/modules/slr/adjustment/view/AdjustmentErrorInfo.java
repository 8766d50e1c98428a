/*
 * Plain holder tying an error message to a row id and a column name; its three String fields start
 * null and the setters store values unchecked.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

public class AdjustmentErrorInfo {

    private String rowId;
    private String columnName;
    private String errorText;

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getRowId() {
        return rowId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public String getErrorText() {
        return errorText;
    }
}
