package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * AccEventTypeBean.
 */
public class AccEventTypeBean implements FDRLabelValueBean
{

    /**
     * AccEventTypeBean constructor.
     */
    public AccEventTypeBean() { }

    private String eventTypeId;
    private String eventTypeDescription;


    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // The description becomes the label and the id the value the trades filter matches on.
        return new LabelValueBean( eventTypeDescription, eventTypeId );
    }

    /**
     * Getter for property 'eventTypeId'.
     *
     * @return Value for property 'eventTypeId'.
     */
    public String getEventTypeId()
    {
        return eventTypeId;
    }

    /**
     * Setter for property 'eventTypeId'.
     *
     * @param newEventTypeId Value to set for property 'eventTypeId'.
     */
    public void setEventTypeId( final String newEventTypeId )
    {
        this.eventTypeId = newEventTypeId;
    }

    /**
     * Getter for property 'eventTypeDescription'.
     *
     * @return Value for property 'eventTypeDescription'.
     */
    public String getEventTypeDescription()
    {
        return eventTypeDescription;
    }

    /**
     * Setter for property 'eventTypeDescription'.
     *
     * @param newEventTypeDescription Value to set for property 'eventTypeDescription'.
     */
    public void setEventTypeDescription( final String newEventTypeDescription )
    {
        this.eventTypeDescription = newEventTypeDescription;
    }


}
