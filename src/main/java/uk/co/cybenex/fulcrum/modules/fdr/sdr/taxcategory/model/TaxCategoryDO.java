/*
 * Holds one tax category's numeric id and its name text as filled by TaxCategoryDAO, where the
 * name carries the combined "id - name" text the query builds.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model;

/**
 * <P>Value Object for Tax Category Codes</P>
 */
public class TaxCategoryDO {
    private long taxCategoryId;
    private String taxCategoryName;

    /**
     * Leaves the id at 0 and the name null until the setters run, which is how the DAO fills each
     * row.
     */
    public TaxCategoryDO() {}

    public TaxCategoryDO(long taxCategoryId) {
        this.taxCategoryId = taxCategoryId;
    }

    public TaxCategoryDO(long taxCategoryId, String taxCategoryName) {

        this.taxCategoryId = taxCategoryId;
        this.taxCategoryName = taxCategoryName;
    }

    public long getTaxCategoryId() {
        return taxCategoryId;
    }

    public void setTaxCategoryId(long taxCategoryId) {
        this.taxCategoryId = taxCategoryId;
    }

    public String getTaxCategoryName() {
        return taxCategoryName;
    }

    public void setTaxCategoryName(String taxCategoryName) {
        this.taxCategoryName = taxCategoryName;
    }
}
