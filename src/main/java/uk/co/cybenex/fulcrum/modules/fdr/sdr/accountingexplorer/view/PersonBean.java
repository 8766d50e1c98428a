package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * PersonBean.
 */
public class PersonBean implements FDRLabelValueBean
{

    /**
     * PersonBean constructor.
     */
    public PersonBean() { }

    private String personId;
    private String personLastName;
    private String description;


    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean()
    {
        // The description becomes the label and the person id the value the trader filter
        // matches on.
        return new LabelValueBean( description, personId );
    }

    /**
     * Getter for property 'personId'.
     *
     * @return Value for property 'personId'.
     */
    public String getPersonId()
    {
        return personId;
    }

    /**
     * Setter for property 'personId'.
     *
     * @param newPersonId Value to set for property 'personId'.
     */
    public void setPersonId( final String newPersonId )
    {
        this.personId = newPersonId;
    }

    /**
     * Getter for property 'personLastName'.
     *
     * @return Value for property 'personLastName'.
     */
    public String getPersonLastName()
    {
        return personLastName;
    }

    /**
     * Setter for property 'personLastName'.
     *
     * @param newPersonLastName Value to set for property 'personLastName'.
     */
    public void setPersonLastName( final String newPersonLastName )
    {
        this.personLastName = newPersonLastName;
    }

    /**
     * Getter for property 'description'.
     *
     * @return Value for property 'description'.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Setter for property 'description'.
     *
     * @param newDescription Value to set for property 'description'.
     */
    public void setDescription( final String newDescription )
    {
        this.description = newDescription;
    }


}
