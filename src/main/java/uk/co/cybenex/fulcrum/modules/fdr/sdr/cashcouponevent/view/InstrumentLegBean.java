package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * This is an instrument leg option holding only an id, with no separate display name.
 */
public class InstrumentLegBean implements FDRLabelValueBean
{
    private String instrumentLegId;

    /**
     * @return LabelValueBean
     * @see FDRLabelValueBean#toLabelValueBean()
     */
    
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // The id serves as both label and value, so users see exactly the id they submit.
        return new LabelValueBean(instrumentLegId,instrumentLegId);
    }

    /**
     * Returns the instrumentLegId
     *
     * @return String
     */
    
    public String getInstrumentLegId()
    {
        return instrumentLegId;
    }

    /**
     * Sets the instrumentLegId
     *
     * @param instrumentLegId The instrumentLegId to set
     */
    
    public void setInstrumentLegId(String instrumentLegId)
    {
        this.instrumentLegId = instrumentLegId;
    }
}
