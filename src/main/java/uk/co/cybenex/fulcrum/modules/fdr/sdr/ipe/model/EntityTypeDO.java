/*
 * Adds a string id and a string name, each with a getter and setter, to whatever FDRBaseDO already
 * supplies, so one object carries a single entity type row.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One internal processing entity type (FR_INTERNAL_PROC_ENTITY_TYPE).
 */
public class EntityTypeDO extends FDRBaseDO {

    private String entityTypeId;

    private String entityTypeName;

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getEntityTypeName() {
        return entityTypeName;
    }

    public void setEntityTypeName(String entityTypeName) {
        this.entityTypeName = entityTypeName;
    }
}
