/*
 * Struts fills this form by copying request parameters into the setters with the same names, so
 * each search criterion, the selected row ids and the page offset arrive as plain strings. The
 * result list has its own setter for the page to read. validate never rejects a request, so any
 * checks on the criteria must happen before they are used.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form for the hierarchy types list screen. It holds the search criteria, the matching hierarchy
 * type beans, the selected rows and the page offset.
 */
public class HierarchyTypesListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1L;

    /**
     * Raw, untyped list that stays null until it is set, so code that reads it before any search
     * has run must allow for null.
     */
    private List hierarchytypeBeansList = null;

    /**
     * Starts as an empty array, so a new form reports zero selected rows instead of null.
     */
    private String[] selectedItems = new String[0];

    private String pageOffSet;

    //The selection criteria to search by
    private String name;

    private String code;

    private String hierarchyClass;

    private String activeFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHierarchyClass() {
        return hierarchyClass;
    }

    public void setHierarchyClass(String hierarchyClass) {
        this.hierarchyClass = hierarchyClass;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }
    public List getHierarchytypeBeansList() {
        return hierarchytypeBeansList;
    }

    public void setHierarchytypeBeansList(List hierarchytypeBeansList) {
        this.hierarchytypeBeansList = hierarchytypeBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }

    /**
     * Performs no validation; always returns an empty error set.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // With an empty error set, Struts goes on to the action rather than back to the input
        // page.
        return new ActionErrors();
    }
}
