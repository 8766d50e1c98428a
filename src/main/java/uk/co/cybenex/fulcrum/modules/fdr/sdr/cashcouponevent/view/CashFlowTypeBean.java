package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * This is a cash flow type option whose toLabelValueBean produces a Struts label/value pair.
 */
public class CashFlowTypeBean implements FDRLabelValueBean
{
    private String cashFlowTypeId;
    private String cashFlowTypeName;

    /**
     * Returns the cashFlowTypeId
     *
     * @return String
     */
    
    public String getCashFlowTypeId()
    {
        return cashFlowTypeId;
    }

    /**
     * Returns the cashFlowTypeName
     *
     * @return String
     */
    
    public String getCashFlowTypeName()
    {
        return cashFlowTypeName;
    }

    /**
     * Sets the cashFlowTypeName
     *
     * @param cashFlowTypeName The cashFlowTypeName to set
     */
    
    public void setCashFlowTypeName(String cashFlowTypeName)
    {
        this.cashFlowTypeName = cashFlowTypeName;
    }

    /**
     * Sets the cashFlowTypeId
     *
     * @param cashFlowTypeId The cashFlowTypeId to set
     */
    
    public void setCashFlowTypeId(String cashFlowTypeId)
    {
        this.cashFlowTypeId = cashFlowTypeId;
    }

    /**
     * @return LabelValueBean
     * @see FDRLabelValueBean#toLabelValueBean()
     */
    
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // Struts LabelValueBean takes the label first, so the name is shown and the id is
        // submitted. Swapping the arguments would submit names instead of ids.
        return new LabelValueBean(cashFlowTypeName,cashFlowTypeId);
    }
}
