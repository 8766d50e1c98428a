/*
 * Carries a GAAP id and name as a simple bean, with a combined "id - name" string for display and
 * a conversion to a Struts LabelValueBean for the FDRLabelValueBean contract.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class GaapBean implements FDRLabelValueBean
{
    /** gaapId. */
    private String gaapId;

    /** gaapName. */
    private String gaapName;

    /**
     * Get gaapId
     */
    public String getGaapId()
    {
       return gaapId;
    }

    /**
     * Set gaapId
     * @param gaapId
     */
    public void setGaapId(String gaapId)
    {
        this.gaapId = gaapId;
    }


    /**
     * Get gaapName
     */
    public String getGaapName()
    {
       return gaapName;
    }

    /**
     * Set gaapName
     * @param gaapName
     */
    public void setGaapName(String gaapName)
    {
        this.gaapName = gaapName;
    }


    /**
     * Unset fields appear here as the text null.
     */
    public String getGaapIdName(){
       return (gaapId + " - " + gaapName);
    }

	/**
	 * Struts takes the label first, so the id becomes the label and the name the value: id 01 with
	 * name Local gives label 01, value Local.
	 */
	@Override
	public LabelValueBean toLabelValueBean()
	{
		return new LabelValueBean(gaapId, gaapName);
	}

}
