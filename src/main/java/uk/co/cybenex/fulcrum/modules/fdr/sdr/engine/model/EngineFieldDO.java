package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Data Object for one engine field, an FR_ATTRIBUTE row, with the ids kept as strings.
 * Also used as the search filter of the engine fields list.
 */
public class EngineFieldDO extends FDRBaseDO {

    private String attributeId;
    private String entityId;
    private String attributeName;
    private String attributeDesc;
    private String attributeType;

    /**
     * @return the attributeId
     */
    public String getAttributeId() {
        return attributeId;
    }

    /**
     * @param attributeId the attributeId to set
     */
    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    /**
     * @return the entityId
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * @param entityId the entityId to set
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * @return the attributeName
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * @param attributeName the attributeName to set
     */
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * @return the attributeDesc
     */
    public String getAttributeDesc() {
        return attributeDesc;
    }

    /**
     * @param attributeDesc the attributeDesc to set
     */
    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    /**
     * @return the attributeType
     */
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * @param attributeType the attributeType to set
     */
    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }
}
