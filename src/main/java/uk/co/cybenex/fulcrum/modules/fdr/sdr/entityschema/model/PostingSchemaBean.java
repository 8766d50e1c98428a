/*
 * View bean holding a single posting schema string, which toLabelValueBean turns into a Struts
 * label/value pair. EntitySchemaManager fills it by BeanUtils property copying.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

public class PostingSchemaBean implements FDRLabelValueBean {

    private String postingSchema;

    public String getPostingSchema() {
        return postingSchema;
    }

    public void setPostingSchema(String postingSchema) {
        this.postingSchema = postingSchema;
    }

    /**
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean#toLabelValueBean()
     */
    @Override
    public LabelValueBean toLabelValueBean() {
        // The same string is used for both label and value, so a null postingSchema gives a pair
        // with null label and null value.
        return new LabelValueBean(postingSchema, postingSchema);
    }

}
