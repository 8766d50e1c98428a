package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * SlrEntitiesBean.
 */
public class SlrEntitiesBean implements FDRLabelValueBean
{

    /**
     * SlrEntitiesBean constructor.
     */
    public SlrEntitiesBean() { }

    private String entity;
    private String entityShortCode;
    private String entityDescription;


    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // The short code becomes the label and the entity code the value the balance filters
        // match on.
        return new LabelValueBean( entityShortCode, entity );
    }

    /**
     * Getter for property 'entity'.
     *
     * @return Value for property 'entity'.
     */
    public String getEntity()
    {
        return entity;
    }

    /**
     * Setter for property 'entity'.
     *
     * @param newEntity Value to set for property 'entity'.
     */
    public void setEntity( final String newEntity )
    {
        this.entity = newEntity;
    }

    /**
     * Getter for property 'entityShortCode'.
     *
     * @return Value for property 'entityShortCode'.
     */
    public String getEntityShortCode()
    {
        return entityShortCode;
    }

    /**
     * Setter for property 'entityShortCode'.
     *
     * @param newEntityShortCode Value to set for property 'entityShortCode'.
     */
    public void setEntityShortCode( final String newEntityShortCode )
    {
        this.entityShortCode = newEntityShortCode;
    }

    /**
     * Getter for property 'entityDescription'.
     *
     * @return Value for property 'entityDescription'.
     */
    public String getEntityDescription()
    {
        return entityDescription;
    }

    /**
     * Setter for property 'entityDescription'.
     *
     * @param newEntityDescription Value to set for property 'entityDescription'.
     */
    public void setEntityDescription( final String newEntityDescription )
    {
        this.entityDescription = newEntityDescription;
    }


}
