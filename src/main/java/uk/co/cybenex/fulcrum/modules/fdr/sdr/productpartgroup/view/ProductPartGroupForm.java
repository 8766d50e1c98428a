/*
 * Backs the group view, add and edit pages as a Struts form whose fields the request fills by
 * property name. validate follows the ActionForm contract, while validateCrossReferences and
 * validateOfActiveFlag are separate checks for callers to invoke. viewType steers validate: on any
 * value but "create" the active flag is checked first, and a failure there stops before code and
 * name are checked. The part list grows and shrinks in memory through addToProductPartsList and
 * deleteFromProductPartsList, and the three counts are plain ints that callers set alongside the
 * lists.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form for the product part group screens (view, add, edit). It holds the group fields, the
 * product parts of the group as edited on the page (saved only with the group), the cross
 * references, the audit trail and the new cross reference entered.
 */
public class ProductPartGroupForm extends FDRBaseActionForm implements MessageKeys {

    private static final long serialVersionUID = 1L;

    /**
     * Only the value "create" changes behaviour here: it makes validate skip the active flag
     * check, while any other value, null included, runs it.
     */
    private String viewType;

    /**
     * Starts as an empty array, so callers can read its length before any item has been ticked.
     */
    private String[] selectedItems = new String[0];

    /**
     * The product parts ticked in the group's part list.
     */
    private String[] selectedProductParts = new String[0];

    /**
     * Null until set or until the first addToProductPartsList call, which creates a LinkedList;
     * deleteFromProductPartsList never creates it.
     */
    private List<ProductPartBean> productPartsList;
    private List<ProductPartGroupCrossRefBean> crossReferences;
    private List<ProductPartGroupAuditBean> productPartGroupAuditList;
    /**
     * A raw List, so the type of its elements is not checked here.
     */
    private List sourceSystems;

    private String productGroupId;

    private String productGroupCode;

    private String productGroupName;

    /**
     * Only "A" counts as active for validateCrossReferences and validateOfActiveFlag; any other
     * value, null included, fails the cross reference check.
     */
    private String active;

    /**
     * Compared with active by validateOfActiveFlag; an error is raised only when the two are equal
     * and not "A".
     */
    private String originalActive;

    private String productPartId;

    private String lookupKey;

    private String crossRefClientCode;

    /**
     * These counts are set by callers and are not derived from the lists, so they can differ from
     * the lists' sizes unless callers keep them in step.
     */
    private int productPartsCount;

    private int xrefCount;

    private int auditsCount;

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

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getProductPartId() {
        return productPartId;
    }

    public void setProductPartId(String productPartId) {
        this.productPartId = productPartId;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getCrossRefClientCode() {
        return crossRefClientCode;
    }

    public void setCrossRefClientCode(String crossRefClientCode) {
        this.crossRefClientCode = crossRefClientCode;
    }

    public int getProductPartsCount() {
        return productPartsCount;
    }

    public void setProductPartsCount(int productPartsCount) {
        this.productPartsCount = productPartsCount;
    }

    public int getXrefCount() {
        return xrefCount;
    }

    public void setXrefCount(int xrefCount) {
        this.xrefCount = xrefCount;
    }

    public int getAuditsCount() {
        return auditsCount;
    }

    public void setAuditsCount(int auditsCount) {
        this.auditsCount = auditsCount;
    }
    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String[] getSelectedProductParts() {
        return selectedProductParts;
    }

    public void setSelectedProductParts(String[] selectedProductParts) {
        this.selectedProductParts = selectedProductParts;
    }

    public List<ProductPartBean> getProductPartsList() {
        return productPartsList;
    }

    public void setProductPartsList(List<ProductPartBean> productPartsList) {
        this.productPartsList = productPartsList;
    }

    public List<ProductPartGroupCrossRefBean> getCrossReferences() {
        return crossReferences;
    }

    public void setCrossReferences(List<ProductPartGroupCrossRefBean> crossReferences) {
        this.crossReferences = crossReferences;
    }

    public List<ProductPartGroupAuditBean> getProductPartGroupAuditList() {
        return productPartGroupAuditList;
    }

    public void setProductPartGroupAuditList(List<ProductPartGroupAuditBean> productPartGroupAuditList) {
        this.productPartGroupAuditList = productPartGroupAuditList;
    }

    public List getSourceSystems() {
        return sourceSystems;
    }

    public void setSourceSystems(List sourceSystems) {
        this.sourceSystems = sourceSystems;
    }

    /**
     * @param productPartBean the product part that is added to the group's part list
     */
    public void addToProductPartsList(ProductPartBean productPartBean) {
        // Creating the list on first use lets a part be added to a form whose list was never set.
        if (productPartsList == null) {
            productPartsList = new LinkedList<ProductPartBean>();
        }
        productPartsList.add(productPartBean);
    }

    /**
     * @param productPartBean the product part that is removed from the group's part list
     */
    public void deleteFromProductPartsList(ProductPartBean productPartBean) {
        // The list must have been set or added to first, otherwise this throws
        // NullPointerException; List.remove drops only the first element equal to the argument.
        productPartsList.remove(productPartBean);
    }

    /**
     * Checks the active flag on edit, and the group code and name.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        // A null viewType also takes this branch, since "create".equals(null) is false.
        if (!"create".equals(viewType)) {
            ApplicationUtils.appendErrors(returnErrors, validateOfActiveFlag(actionMapping, httpServletRequest));
            // Returning here means a flag error is reported alone, without code or name errors on
            // the same submit.
            if (!returnErrors.isEmpty()) {
                return returnErrors;
            }
        }
        // Both checks run even if the first one fails, so code and name errors can appear
        // together; 20 and 80 are the limits passed to ValidationHelper for code and name.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "product.part.group.edit.product.group.code", productGroupCode, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "product.part.group.edit.product.group.name", productGroupName, 80));
        return returnErrors;
    }

    /**
     * Validates a new cross-reference. The group must be active ("A") before any cross-reference
     * field is checked.
     */
    public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        // Calling equals on the literal keeps a null active from throwing, and null counts as not
        // active; the early return means no lookup key or source system error is added while the
        // group is inactive.
        if (!"A".equals(active)) {
            // One general message goes under the Struts global message key, and a second is keyed
            // to the active field so the page can mark that field.
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("product.part.group.edit.product.group.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "product.part.group.xref.lookup.key", lookupKey, 80));
        // The source system is checked as alphanumeric, while the lookup key above is checked as a
        // plain string.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", "product.part.group.xref.source.system", crossRefClientCode, 20));
        return returnErrors;
    }

    /**
     * Reports an error when the group is not active ("A") and the flag was left unchanged.
     */
    public ActionErrors validateOfActiveFlag(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        // All four conditions must hold: if either value is null, active is "A", or the flag was
        // changed, no error is added. Example: originalActive "N" and active "N" gives errors; "N"
        // to "A" gives none; "A" to "N" also gives none, so deactivating a group passes.
        if (active != null && originalActive != null && !active.equals("A") && originalActive.equals(active)) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("product.part.group.edit.product.group.active", new ActionMessage("error.value.requires.attention"));
        }
        return returnErrors;
    }
}
