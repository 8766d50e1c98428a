/*
 * Carries one engine table (entity) for a form screen built on FDRBaseActionForm, together with
 * the entries ticked in a list. The table is held as its id, name, schema, description and
 * entityAvailToEngine value. Plain getters and setters store and return these values unchanged,
 * with no validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form holding a single engine table, chosen by the first selected item.
 */
public class EngineTableForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 100000341L;

    // Selected entry support.
    private String[] selectedItems = new String[0];

    /**
     * These five properties have the same names and types as the first five of EngineTablesBean,
     * which also carries a count of outstanding changes.
     */
    private String entityId;
    private String entityName;
    private String entitySchema;
    private String entityDesc;
    private String entityAvailToEngine;

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Passing null here replaces the empty-array default, so code that reads the array must then
     * check it for null first.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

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
}
