package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * TradeStatusBean.
 */
public class TradeStatusBean implements FDRLabelValueBean
{

    /**
     * TradeStatusBean constructor.
     */
    public TradeStatusBean() { }

    /**
     * Only the description and id feed toLabelValueBean. The clicode plays no part in it.
     */
    private String tradeStatusClicode;
    private Long tradeStatusId;
    private String tradeStatusDescription;


    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // The description becomes the label and the id its decimal text, so id 42 gives the value
        // "42". Throws NullPointerException when the id is unset. A null description is passed on
        // as the label.
        return new LabelValueBean( tradeStatusDescription, Long.toString( tradeStatusId.longValue() ) );
    }

    /**
     * Getter for property 'tradeStatusClicode'.
     *
     * @return Value for property 'tradeStatusClicode'.
     */
    public String getTradeStatusClicode()
    {
        return tradeStatusClicode;

    }

    /**
     * Setter for property 'tradeStatusClicode'.
     *
     * @param newTradeStatusClicode Value to set for property 'tradeStatusClicode'.
     */
    public void setTradeStatusClicode( final String newTradeStatusClicode )
    {
        this.tradeStatusClicode = newTradeStatusClicode;
    }

    /**
     * Getter for property 'tradeStatusId'.
     *
     * @return Value for property 'tradeStatusId'.
     */
    public Long getTradeStatusId()
    {
        return tradeStatusId;
    }

    /**
     * Setter for property 'tradeStatusId'.
     *
     * @param newTradeStatusId Value to set for property 'tradeStatusId'.
     */
    public void setTradeStatusId( final Long newTradeStatusId )
    {
        this.tradeStatusId = newTradeStatusId;
    }

    /**
     * Getter for property 'tradeStatusDescription'.
     *
     * @return Value for property 'tradeStatusDescription'.
     */
    public String getTradeStatusDescription()
    {
        return tradeStatusDescription;
    }

    /**
     * Setter for property 'tradeStatusDescription'.
     *
     * @param newTradeStatusDescription Value to set for property 'tradeStatusDescription'.
     */
    public void setTradeStatusDescription( final String newTradeStatusDescription )
    {
        this.tradeStatusDescription = newTradeStatusDescription;
    }


}
