package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the product part groups list, copied from a ProductPartGroupDO by property name.
 */
public class ProductPartGroupBean {

    /**
     * Name of the request parameter that carries the product part group id, used as the map key
     * in getRequestParameters.
     */
    public final static String PARAMETER_ID_PRODUCT_GROUP_ID = "productGroupId";

    private String productGroupId;

    private String productGroupCode;

    private String productGroupName;

    private String active;

    private Integer outstandingChanges;

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * A new map holding only the product part group id is built on every call.
     */
    public Map getRequestParameters() {
        Map requestParameters = new HashMap();
        requestParameters.put(PARAMETER_ID_PRODUCT_GROUP_ID, productGroupId);
        return requestParameters;
    }
}
