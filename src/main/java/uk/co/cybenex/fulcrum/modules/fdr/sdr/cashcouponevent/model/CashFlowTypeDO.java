package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holds one cash flow type's id and name. Values are stored exactly as given, with no checks, and
 * either may be null.
 */
public class CashFlowTypeDO extends FDRBaseDO
{
    /** the id of the cash flow type */
    private String cashFlowTypeId;

    /** the name of the cash flow type */
    private String cashFlowTypeName;

//**public --> getters **//
    public String getCashFlowTypeId()
    {
        return cashFlowTypeId;
    }

    public String getCashFlowTypeName()
    {
        return cashFlowTypeName;
    }

 //** public --> setters **//
    public void setCashFlowTypeName( String cashFlowTypeName )
    {
        this.cashFlowTypeName = cashFlowTypeName;
    }

    public void setCashFlowTypeId( String cashFlowTypeId )
    {
        this.cashFlowTypeId = cashFlowTypeId;
    }
}
