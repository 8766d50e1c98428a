/*
 * Carries a product part structure edit between page and action: scalar fields for a single part,
 * option lists for the page's choices, and productPartsFlatHierarchy, the flat list of
 * ProductPartBean rows being edited. getProductPartItem grows that list on demand, so indexed
 * request parameters can be bound to rows that do not yet exist. The three-argument validate then
 * checks the rows against a caller-supplied list of existing parts, reports when nodesCounter
 * shows nothing changed, and runs per-field format checks on each row, gathering every failure
 * into one ActionErrors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class ProductPartForm extends FDRBaseActionForm implements Serializable {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ProductPartForm.class);
    private static final long serialVersionUID = 100000339;

    private String InstrumentId;
    private String productPartParentId;
    private String productPartId;
    private String productCode;
    private String externalProductCode;
    private String productShortDescription;
    private String productLongDescription;
    private String productVersion;
    private String comboFlag;
    private String thirdPartyComponent;
    private String screenHeading;
    private String costRecognitionType;
    private String revenueRecognitionType;
    private String costCentreId;
    private String productCentreId;
    private String market;
    private Long level;
    /**
     * Raw, untyped lists; the form only stores and returns them.
     */
    private List costRecogTypes;
    private List revenueRecogTypes;
    private List productAndCostCentreList;
    private List markets;
    private String deliverableItemId;
    private String format;
    private String deliverProductCode;
    private String shortDescription;
    private String longDescription;
    private Long activationPeriod;
    private String activationPeriodString;
    private String manufacturer;
    private String specification;
    private String disclaimer;
    private String deliverItemType;
    private String headerName;


    public String getProductPartId() {
        return productPartId;
    }

    public void setProductPartId(String productPartId) {
        this.productPartId = productPartId;
    }

    public String getProductPartParentId() {
        return productPartParentId;
    }

    public void setProductPartParentId(String productPartParentId) {
        this.productPartParentId = productPartParentId;
    }

    public String getInstrumentId() {
        return InstrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        InstrumentId = instrumentId;
    }

    public List getCostRecogTypes() {
        return costRecogTypes;
    }

    public void setCostRecogTypes(List costRecogTypes) {
        this.costRecogTypes = costRecogTypes;
    }

    public List getRevenueRecogTypes() {
        return revenueRecogTypes;
    }

    public void setRevenueRecogTypes(List revenueRecogTypes) {
        this.revenueRecogTypes = revenueRecogTypes;
    }

    public List getProductAndCostCentreList() {
        return productAndCostCentreList;
    }

    public void setProductAndCostCentreList(List productAndCostCentreList) {
        this.productAndCostCentreList = productAndCostCentreList;
    }

    public List getMarkets() {
        return markets;
    }

    public void setMarkets(List markets) {
        this.markets = markets;
    }

    /**
     * Set by callers. validate reads nodesCounter, and a value of 0 there yields the no-changes
     * message.
     */
    private int nodesCounter = 0;
    private String prevProductPartId;
    private int addedNodesCounter = 0;

    /**
     * Starts as an empty list rather than null, so getProductPartItem and validate work on a
     * freshly built form.
     */
    private List<ProductPartBean> productPartsFlatHierarchy = new LinkedList<ProductPartBean>();
    private Boolean isOnRootLevel;


    public List<ProductPartBean> getProductPartsFlatHierarchy() {
        return productPartsFlatHierarchy;
    }

    public void setProductPartsFlatHierarchy(List<ProductPartBean> productPartsFlatHierarchy) {
        this.productPartsFlatHierarchy = productPartsFlatHierarchy;
    }

    public ProductPartBean getProductPartItem(int index) {

        // Calls checkRowIndex from the base form with the current size, before any padding.
        FDRBaseActionForm.checkRowIndex(index, productPartsFlatHierarchy.size());
        // Pads with empty beans up to the requested index, e.g. index 3 on a list of 1 adds three
        // beans and returns the last, so an indexed property such as productPartItem[3] can be
        // filled for a row that did not exist before.
        while (index >= productPartsFlatHierarchy.size())
            productPartsFlatHierarchy.add(new ProductPartBean());
        return productPartsFlatHierarchy.get(index);
    }

    /**
     * Uses List.set, which only replaces: the index must already be below the list size or
     * IndexOutOfBoundsException is thrown, and unlike getProductPartItem it does not pad.
     */
    public void setProductPartItem(int index, ProductPartBean o) {
        productPartsFlatHierarchy.set(index, o);
    }


    public String getDeliverItemType() {
        return deliverItemType;
    }

    public void setDeliverItemType(String deliverItemType) {
        this.deliverItemType = deliverItemType;
    }


    public String getDeliverableItemId() {
        return deliverableItemId;
    }

    public void setDeliverableItemId(String deliverableItemId) {
        this.deliverableItemId = deliverableItemId;
    }

    public int getAddedNodesCounter() {
        return addedNodesCounter;
    }

    public void setAddedNodesCounter(int addedNodesCounter) {
        this.addedNodesCounter = addedNodesCounter;
    }

    public String getPrevProductPartId() {
        return prevProductPartId;
    }

    public void setPrevProductPartId(String prevProductPartId) {
        this.prevProductPartId = prevProductPartId;
    }

    public int getNodesCounter() {
        return nodesCounter;
    }

    public void setNodesCounter(int nodesCounter) {
        this.nodesCounter = nodesCounter;
    }

    /**
     * productPartIds holds beans for parts that already exist; each row is matched against them by
     * compareTo, so only the part id matters. Errors are collected in order: duplicates, then
     * their summary, then the no-changes message, then the field checks for each row; nothing
     * returns early.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest, List<ProductPartBean> productPartIds) {
        logger.debug("validate <entry>");

        ActionErrors returnErrors = new ActionErrors();
        int counter = 0;
        int j = 0;
        boolean found = false;
        String title = new String();

        for (int i = 0; i < getProductPartsFlatHierarchy().size(); i++) {
            j = 0;
            found = false;
            // Scans the existing parts until the first match, so a row gets at most one uniqueness
            // error even if its id appears several times in productPartIds; with no existing parts
            // the loop never runs.
            while (!found && productPartIds.size() > j) {
                if (getProductPartsFlatHierarchy().get(i).compareTo(productPartIds.get(j)) == 0) {
                    // The property key appends the row's id, e.g. id P7 gives
                    // structure.edit.product.idP7, which ties the error to that row.
                    returnErrors.add("structure.edit.product.id" + getProductPartsFlatHierarchy().get(i).getProductPartId(), new ActionMessage("error.must.be.unique"));
                    found = true;
                }
                j++;
            }
        }
        // Only uniqueness errors can exist at this point, so this adds one summary message
        // whenever any row repeats an existing id; moving the field checks above it would let
        // field errors trigger the summary too.
        if (returnErrors.size() > 0) {
            title = MessageResourcesHelper.getMessage("term.product.part.id");
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.digital.media.duplicate.in.database", title));
        }
        // Checked independently of the duplicates, so both messages can appear together.
        if (nodesCounter == 0) {
            title = MessageResourcesHelper.getMessage("term.product.part.structure");
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.digital.media.no.changes", title));
        }


        // Field checks run for every row regardless of earlier errors; each passes the row's
        // productPartId as the last argument, and appendErrors adds whatever the helper returns.
        for (int i = 0; i < getProductPartsFlatHierarchy().size(); i++) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDecimal("structure.edit.product.cost", getProductPartsFlatHierarchy().get(i).getCost(), 20, 4, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            // The part id goes through two checks under the same key: validateDefaultValue against
            // the literal text "Insert Product Part ID [0-9]++", then validateAlphaNumeric.
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDefaultValue("structure.edit.product.id", getProductPartsFlatHierarchy().get(i).getProductPartId(), "Insert Product Part ID [0-9]++", getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateAlphaNumeric("structure.edit.product.id", getProductPartsFlatHierarchy().get(i).getProductPartId(), 40, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            // The remaining checks use validateString with the numeric arguments and false flag
            // shown. Product code, short description, combo flag, both recognition types, both
            // centre ids and market are checked; external code, version and long description are
            // not.
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.code", getProductPartsFlatHierarchy().get(i).getProductCode(), 40, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.short.desc", getProductPartsFlatHierarchy().get(i).getProductShortDescription(), 80, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.combo.flag", getProductPartsFlatHierarchy().get(i).getComboFlag(), 1, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.cost.recognition.type", getProductPartsFlatHierarchy().get(i).getCostRecognitionType(), 20, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.revenue.recognition.type", getProductPartsFlatHierarchy().get(i).getRevenueRecognitionType(), 20, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.cost.centre.id", getProductPartsFlatHierarchy().get(i).getCostCentreId(), 20, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.product.centre.id", getProductPartsFlatHierarchy().get(i).getProductCentreId(), 20, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateString("structure.edit.product.market", getProductPartsFlatHierarchy().get(i).getMarket(), 20, false, getProductPartsFlatHierarchy().get(i).getProductPartId()));
        }

        logger.debug("validate <exit>");
        return returnErrors;
    }
}
