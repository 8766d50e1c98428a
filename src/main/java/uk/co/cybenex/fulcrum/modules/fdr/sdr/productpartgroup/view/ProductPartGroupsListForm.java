/*
 * Struts fills this form by copying request parameters into the setters with the same names, so
 * the group id, code, name and active criteria and the selected row ids arrive as plain strings.
 * The result list has its own setter for the page to read. validate never rejects a request, so
 * any checks on the criteria must happen before they are used.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form for the product part groups list screen. It holds the search criteria, the matching group
 * beans and the selected rows.
 */
public class ProductPartGroupsListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1L;

    /**
     * Raw, untyped list that stays null until it is set, so code that reads it before any search
     * has run must allow for null.
     */
    private List productPartGroupsBeansList = null;

    /**
     * Starts empty, so a new form reports zero selected rows rather than null; the setter can
     * still store null.
     */
    private String[] selectedItems = new String[0];

    //The selection criteria to search by
    private String productGroupId;

    private String productGroupCode;

    private String productGroupName;

    private String active;

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
    public List getProductPartGroupsBeansList() {
        return productPartGroupsBeansList;
    }

    public void setProductPartGroupsBeansList(List productPartGroupsBeansList) {
        this.productPartGroupsBeansList = productPartGroupsBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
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
