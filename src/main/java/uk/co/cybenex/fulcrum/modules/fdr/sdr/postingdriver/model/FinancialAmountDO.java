package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One financial amount (FR_FINANCIAL_AMOUNT): a hopper table name and one of its row names.
 */
public class FinancialAmountDO extends FDRBaseDO {

    private String tableName;

    private String rowName;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }
}
