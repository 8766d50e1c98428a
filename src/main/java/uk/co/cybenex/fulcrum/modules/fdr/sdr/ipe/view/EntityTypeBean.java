package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view;

/**
 * Option bean for the entity type select lists, copied from an EntityTypeDO by property name.
 */
public class EntityTypeBean {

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
