package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * TradesDetailForm.
 */
public class TradesDetailForm extends FDRBaseActionForm
{
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1000000027L;

    /**
     * Both list forms are kept as given. This form neither creates nor copies them, so they are
     * null until set.
     */
    private TradesShortListForm tradesShortListForm;

    private TradesLongListForm tradesLongListForm;

    /**
     * A raw List whose element type is not fixed here. It stays null until set.
     */
    private List instrLegBeansList = null;
    
    /**
     * Kept as text and never parsed here, so any string, null included, is accepted.
     */
    private String pageOffSet;

    /**
     * Default constructor.
     */
    public TradesDetailForm() { }

    // Bean accessors.

    /**
     * @return Returns the tradesShortListForm.
     */
    public TradesShortListForm getTradesShortListForm()
    {
        return tradesShortListForm;
    }

    /**
     * @param tradesShortListForm The tradesShortListForm to set.
     */
    public void setTradesShortListForm( TradesShortListForm tradesShortListForm )
    {
        this.tradesShortListForm = tradesShortListForm;
    }

    /**
     * @return Returns the tradesLongListForm.
     */
    public TradesLongListForm getTradesLongListForm()
    {
        return tradesLongListForm;
    }

    /**
     * @param tradesLongListForm The tradesLongListForm to set.
     */
    public void setTradesLongListForm( TradesLongListForm tradesLongListForm )
    {
        this.tradesLongListForm = tradesLongListForm;
    }

    /**
     * @return Returns the instrLegBeansList.
     */
    public List getInstrLegBeansList()
    {
        return instrLegBeansList;
    }

    /**
     * @param instrLegBeansList The instrLegBeansList to set.
     */
    public void setInstrLegBeansList( List instrLegBeansList )
    {
        this.instrLegBeansList = instrLegBeansList;
    }

	/**
	 * @return Returns the pageOffSet.
	 */
	public String getPageOffSet() 
	{
		return pageOffSet;
	}

	/**
	 * @param pageOffSet The pageOffSet to set.
	 */
	public void setPageOffSet( String pageOffSet ) 
	{
		this.pageOffSet = pageOffSet;
	}
}
