/*
 * Carries one engine attribute for a form screen built on FDRBaseActionForm, together with the
 * entries ticked in a list. The attribute is held as its own id, its entity id, a name, a
 * description and a type. Plain getters and setters store and return these values unchanged, and
 * the class does no validation of its own.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form holding a single engine field, chosen by the first selected item.
 */
public class EngineFieldForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 100000340L;

    // Selected entry support.
    private String[] selectedItems = new String[0];

    /**
     * These five properties have the same names and types as the five properties of
     * EngineFieldsBean.
     */
    private String attributeId;
    private String entityId;
    private String attributeName;
    private String attributeDesc;
    private String attributeType;

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Passing null here replaces the empty-array default, so code that reads the array's length
     * must then check it for null first.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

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
