package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Plain holder for one posting schema row. Both fields stay null until set. BeanUtils matches
 * these property names when copying into EntitySchemaBean.
 */
public class PostingSchemaDO  extends FDRBaseDO{

    private String postingSchema = null;
    private String postingGroup = null;

    public PostingSchemaDO(){
        super();
    }
    /**
     * Get the value of postingSchema
     *
     * @return value of postingSchema
     */
    public String getPostingSchema() {
        return postingSchema;
    }

    /**
     * set the value of postingSchema
     *
     * @param postingSchema value to assign postingSchema
     */
    public void setPostingSchema(final String postingSchema) {
        this.postingSchema = postingSchema;
    }

    /**
     * Get the value of postingGroup
     *
     * @return value of postingGroup
     */
    public String getPostingGroup() {
        return postingGroup;
    }

    /**
     * set the value of postingGroup
     *
     * @param postingGroup value to assign postingGroup
     */
    public void setPostingGroup(final String postingGroup) {
        this.postingGroup = postingGroup;
    }
}
