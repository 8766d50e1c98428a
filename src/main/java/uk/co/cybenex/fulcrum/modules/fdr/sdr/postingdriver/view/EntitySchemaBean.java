package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * This is the bean for the posting schema dropdown
 */
public class EntitySchemaBean implements FDRLabelValueBean {

    private String postingSchema;

    public String getPostingSchema() {
        return postingSchema;
    }

    public void setPostingSchema(String postingSchema) {
        this.postingSchema = postingSchema;
    }

    // the schema name is used as both label and value
    @Override
    public LabelValueBean toLabelValueBean() {
        // A null postingSchema gives an option whose label and value are both null, since nothing
        // here rejects it.
        return new LabelValueBean(postingSchema, postingSchema);
    }
}
