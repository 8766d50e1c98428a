/*
 * Holds one adjustment header for display: its id, header text and amount, plus the header's
 * adjustments as a list of rows, where each inner list holds AdjustmentDO values. Only the amount
 * can change after construction. Identity rests on headerId alone, so two instances with the same
 * id count as equal even if their adjustments differ.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.util.List;

public class AdjustmentHeaderInfoDO {

    private Integer headerId;
    private String header;
    private BigDecimal amount;
    private List<List<AdjustmentDO>> adjustments;

    public AdjustmentHeaderInfoDO(Integer headerId,String header,BigDecimal amount,List<List<AdjustmentDO>> adjustments){
        this.headerId = headerId;
        this.header = header;
        this.amount = amount;
        this.adjustments = adjustments;
    }

    public Integer getHeaderId() {
        return headerId;
    }

    public String getHeader() {
        return header;
    }

    /**
     * @param amount The amount to set.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * @return Returns the amount.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public List<List<AdjustmentDO>> getAdjustments() {
        return adjustments;
    }

    /**
     * Counts the outer rows only, not the AdjustmentDO items inside them, and gives 0 when the
     * list was constructed as null.
     */
    public int getAdjustmentsCount(){
        return adjustments == null ? 0: adjustments.size();
    }

    /**
     * headerId must be non-null, because equals and hashCode both call methods on it. Any object
     * that is not of this type is compared by reference instead.
     */
    public boolean equals(Object obj) {
        if (obj instanceof AdjustmentHeaderInfoDO) {
            AdjustmentHeaderInfoDO anotherInstance = (AdjustmentHeaderInfoDO)obj;
            return this.getHeaderId().equals(anotherInstance.getHeaderId());
        }
        return super.equals(obj);
    }

    public int hashCode() {
        return this.getHeaderId().hashCode();
    }
}
