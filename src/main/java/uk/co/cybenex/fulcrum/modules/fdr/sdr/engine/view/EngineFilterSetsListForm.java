package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Struts form for the filter sets list page. Holds the result list, the selected items and the
 * search criteria id, name and active.
 */
public class EngineFilterSetsListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 100000337L;

	/**
	 * Atrribute that holds the list of the Engine Filter Sets
	 */
    private List engineFilterSetsBeanList = null;
    
    /**
     * Attribute that holds the List of the selected items
     */
    
    private String[] selectedItems = new String[0];

    /**
     * Attribute that represents the filter set id
     */
    private String filterSetId;
    
    /**
     * Attribute that represents the filter set name
     */
    private String filterSetName;
    
    /**
     * Attribute that represents the active status
     */
    private String active;

    /**
     * Holds the Page Offset
     */
    private String pageOffSet;
    
    /**
     * @return the selectedItems
     */
    public String[] getSelectedItems() {
        // Returns the array itself, not a copy.
        return selectedItems;
    }

    /**
     * @param selectedItems the selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        // A null argument replaces the empty-array default.
        this.selectedItems = selectedItems;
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
     * @param engineFilterSetsBeanList the engineFilterSetsBeanList to set
     */
    public void setEngineFilterSetsBeanList(List engineFilterSetsBeanList) {
        this.engineFilterSetsBeanList = engineFilterSetsBeanList;
    }

    /**
     * @return the engineFilterSetsBeanList
     */
    public List getEngineFilterSetsBeanList() {
        return engineFilterSetsBeanList;
    }

    /**
     * @param filterSetId the filterSetId to set
     */
    public void setFilterSetId(String filterSetId) {
        this.filterSetId = filterSetId;
    }
    
    /**
     * @return the filterSetId
     */
    public String getFilterSetId() {
        return filterSetId;
    }
    
    /**
     * @param filterSetName the filterSetName to set
     */
    public void setFilterSetName(String filterSetName) {
        this.filterSetName = filterSetName;
    }
    
    /**
     * @return the filterSetName
     */
    public String getFilterSetName() {
        return filterSetName;
    }
 
    /**
     * @param active the active to set
     */
    public void setActive(String active) {
        // A list search criterion, separate from the active status of any one set.
        this.active = active;
    }
    
    /**
     * @return the active
     */
    public String getActive() {
        return active;
    }
    
}
