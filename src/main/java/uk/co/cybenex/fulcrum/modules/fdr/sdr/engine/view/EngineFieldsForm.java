package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form for the engine fields search page. Holds the result list, the selected items and the
 * search criteria.
 */
public class EngineFieldsForm extends FDRBaseActionForm {

	/**
	 * Keep this fixed so serialized forms of this class stay readable. The same number in
	 * EngineFilterSetsListForm has no bearing on this class.
	 */
	private static final long serialVersionUID = 100000337L;

	/**
	 * Atrribute that holds the list of the Engine Fields
	 */
    private List engineFieldsBeanList = null;
    
    /**
     * Attribute that holds the List of the selected items
     */
    private String[] selectedItems = new String[0];

    /**
     * Attribute that represents the Attribute name
     */
    private String attributeName;
    
    /**
     * Attribute that represents the Entity ID
     */
    private String entityId;
    
    /**
     * Attribute that holds the list of the Engine Entities
     */
    private List engineEntities;
    
    /**
     * Holds the Page Offset
     */
    private String pageOffSet;
    
    /**
     * @return the selectedItems
     */
    public String[] getSelectedItems() {
        // Returns the array itself, so changes made by the caller show up in the form.
        return selectedItems;
    }

    /**
     * @param selectedItems the selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        // A null argument replaces the empty-array default, and the getter then returns null.
        this.selectedItems = selectedItems;
    }

    /**
     * Overrides the default Struts validate method
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Only attributeName is checked, as a search string of at most 80 characters. An empty
        // ActionErrors means the form passed.
        ActionErrors returnErrors = new ActionErrors();

        ApplicationUtils
        .appendErrors(returnErrors, ValidationHelper.validate("type.string.search",
            "engine.fields.search.attribute.name", this.attributeName, 80));

        return returnErrors;
    }


    /**
     * The offset is kept as the raw request string; no parsing happens here.
     */
    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }
    
    /**
     * @param engineFieldsBeanList the engineFieldsBeanList to set
     */
    public void setEngineFieldsBeanList(List engineFieldsBeanList) {
        this.engineFieldsBeanList = engineFieldsBeanList;
    }

    /**
     * @return the engineFieldsBeanList
     */
    public List getEngineFieldsBeanList() {
        return engineFieldsBeanList;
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
     * @param engineEntities the Engine Entities to set
     */
    public void setEngineEntities(List engineEntities) {
        this.engineEntities = engineEntities;
    }

    /**
     * @return the  Engine Entities
     */
    public List getEngineEntities() {
        return engineEntities;
    }


}
