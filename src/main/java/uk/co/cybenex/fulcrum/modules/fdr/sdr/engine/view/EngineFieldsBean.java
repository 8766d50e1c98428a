/*
 * Holds one engine attribute as a row of the engine fields list: its id, the id of its entity, and
 * a name, description and type, all kept as Strings. Each setter stores its value and each getter
 * returns it unchanged, and every field is null until it is set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

/**
 * One row of the engine fields list.
 */
public class EngineFieldsBean {

    private String attributeId;
    private String entityId;
    private String attributeName;
    private String attributeDesc;
    /**
     * Free text, because the class does not limit the type to any set of values.
     */
    private String attributeType;

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }
}
