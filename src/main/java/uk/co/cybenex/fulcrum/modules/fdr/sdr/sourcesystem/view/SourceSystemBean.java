package uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**View Model Object for SourceSystem
 * 
 * 
 */
public class SourceSystemBean implements FDRLabelValueBean{
    
    /**ID of the SourceSystem */
    private String sourceSystemId;
    /**Description of the SourceSystem */
    private String sourceSystemDesc;
    
    /** Default constructor
     */
    public SourceSystemBean() {
        super();
    }
    
    /** Construct with values.
     * @param sourceSystemId
     * @param sourceSystemDesc
     */
    public SourceSystemBean(String sourceSystemId, String sourceSystemDesc) {
        super();
        this.sourceSystemId = sourceSystemId;
        this.sourceSystemDesc = sourceSystemDesc;
    }
    
    /**
     * @return Source System Description
     */
    public String getSourceSystemDesc() {
        return sourceSystemDesc;
    }

    /**
     * @param sourceSystemDesc
     */
    public void setSourceSystemDesc(String sourceSystemDesc) {
        this.sourceSystemDesc = sourceSystemDesc;
    }

    /**
     * @return Source System Id
     */
    public String getSourceSystemId() {
        return sourceSystemId;
    }

    /**
     * @param sourceSystemId
     */
    public void setSourceSystemId(String sourceSystemId) {
        this.sourceSystemId = sourceSystemId;
    }

    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean() {
        // Struts LabelValueBean takes the label first and the value second. The description is the
        // text shown, and the id is the value submitted. Swapping the arguments would show ids in
        // the lookup.
        return ( new LabelValueBean( this.sourceSystemDesc , this.sourceSystemId ) );
    }       
}
