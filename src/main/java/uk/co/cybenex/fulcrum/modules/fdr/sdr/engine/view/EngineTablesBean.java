/*
 * Holds one engine table as a row of the engine tables list: its entity id, name, schema and
 * description, its entityAvailToEngine value and a count of outstanding changes. Each setter
 * stores its value and each getter returns it unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

/**
 * One row of the engine tables list.
 */
public class EngineTablesBean {

    private String entityId;
    private String entityName;
    private String entitySchema;
    private String entityDesc;
    /**
     * A String flag on which the class puts no rule.
     */
    private String entityAvailToEngine;
    /**
     * An Integer rather than an int, so it reads null until it is set, and unboxing an unset count
     * into an int throws a NullPointerException.
     */
    private Integer outstandingChanges;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntitySchema() {
        return entitySchema;
    }

    public void setEntitySchema(String entitySchema) {
        this.entitySchema = entitySchema;
    }

    public String getEntityDesc() {
        return entityDesc;
    }

    public void setEntityDesc(String entityDesc) {
        this.entityDesc = entityDesc;
    }

    public String getEntityAvailToEngine() {
        return entityAvailToEngine;
    }

    public void setEntityAvailToEngine(String entityAvailToEngine) {
        this.entityAvailToEngine = entityAvailToEngine;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
