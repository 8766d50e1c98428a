/*
 * Represents one row of a product part structure for display and editing, combining the part's
 * product, cost and recognition fields with the deliverable item fields that DeliverItemBean also
 * has. Most members are plain properties; the rest derive view values on each call: level drives
 * the root flag and the CSS indentation, sequenceNumber gives a section name, and deliverItemType
 * with productPartId give header text. Identity rests only on productPartId: equals, hashCode and
 * compareTo all compare it, so two rows with the same id count as the same part, which
 * ProductPartForm.validate relies on to find duplicates.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view;

import java.io.Serializable;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ProductPartBean implements Serializable, Comparable<ProductPartBean> {

    /**
     * Id of the parent part; only stored here, since ProductPartForm holds the rows in one flat
     * list.
     */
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
    private String headerDescription;
    private String costAbsoluteOrPercentage;
    private String cost;
    private String costLevel;
    /**
     * Depth in the structure: 1 is the root level for getIsOnRootLevel, and each further level
     * moves the row 100px right in getLeftMargin; null is treated like level 1 for margins and as
     * not root.
     */
    private Long level;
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
    private Long deliverItemTypeCount;

    /**
     * Held as text but parsed as an int by getUniqueSectionName, so it must hold a decimal integer
     * before that is called.
     */
    private String sequenceNumber;
    /**
     * Starts false, so a new row counts as not stored until a caller sets it.
     */
    private Boolean isInDatabase = false;
    private String prevProductPartId;
    private static final long serialVersionUID = 100000338;

    public String getProductPartParentId() {
        return productPartParentId;
    }

    public void setProductPartParentId(String productPartParentId) {
        this.productPartParentId = productPartParentId;
    }

    public String getProductPartId() {
        return productPartId;
    }

    /**
     * Passes the raw id through ApplicationUtils.URLencode for use in a URL; the stored id is left
     * unchanged.
     */
    public String getEscapedProductPartId() {
        return ApplicationUtils.URLencode(productPartId);
    }

    public void setProductPartId(String productPartId) {
        this.productPartId = productPartId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }


    public String getExternalProductCode() {
        return externalProductCode;
    }

    public void setExternalProductCode(String externalProductCode) {
        this.externalProductCode = externalProductCode;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getComboFlag() {
        return comboFlag;
    }

    public void setComboFlag(String comboFlag) {
        this.comboFlag = comboFlag;
    }

    public String getThirdPartyComponent() {
        return thirdPartyComponent;
    }

    public void setThirdPartyComponent(String thirdPartyComponent) {
        this.thirdPartyComponent = thirdPartyComponent;
    }

    public String getScreenHeading() {
        return screenHeading;
    }

    public void setScreenHeading(String screenHeading) {
        this.screenHeading = screenHeading;
    }

    public String getCostRecognitionType() {
        return costRecognitionType;
    }

    public void setCostRecognitionType(String costRecognitionType) {
        this.costRecognitionType = costRecognitionType;
    }

    public String getRevenueRecognitionType() {
        return revenueRecognitionType;
    }

    public void setRevenueRecognitionType(String revenueRecognitionType) {
        this.revenueRecognitionType = revenueRecognitionType;
    }

    public String getCostCentreId() {
        return costCentreId;
    }

    public void setCostCentreId(String costCentreId) {
        this.costCentreId = costCentreId;
    }

    public String getProductCentreId() {
        return productCentreId;
    }

    public void setProductCentreId(String productCentreId) {
        this.productCentreId = productCentreId;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    private Boolean isOnRootLevel = false;

    /**
     * Computed from level on every call rather than read from the isOnRootLevel field.
     */
    public Boolean getIsOnRootLevel() {
        Boolean root = new Boolean(false);

        // Level is a Long; comparing it with 1 unboxes it, so this is a numeric test and not a
        // reference test, e.g. level 1 gives true, 2 gives false, and null gives false without
        // unboxing.
        if (getLevel() == null)
            root = false;
        else
            root = getLevel() == 1;
        return root;
    }

    private DeliverItemBean deliverItemBean;

    public void setIsOnRootLevel(Boolean isOnRootLevel) {
        Boolean root = new Boolean(false);
        if (getLevel() == null)
            this.isOnRootLevel = root;
        else
            this.isOnRootLevel = getLevel() == 1;
    }


    /**
     * Same key as in DeliverItemBean: the prefix plus the lower-cased getDeliverItemType(), which
     * must not be null.
     */
    public String getHeaderName() {
        return "header.digital.media.product.type." + getDeliverItemType().toLowerCase();

    }


    /**
     * Parses sequenceNumber and adds 1000, e.g. "5" gives "1005"; null or non-numeric text throws
     * NumberFormatException, and a value near Integer.MAX_VALUE wraps to a negative number.
     */
    public String getUniqueSectionName() {
        return Integer.toString(Integer.valueOf(getSequenceNumber()) + 1000);
    }

    /**
     * Indentation as an inline style of (level - 1) * 100 + 110 pixels, so level 1 gives
     * margin-left: 110px; and level 3 gives 310px; null gives the level-1 value.
     */
    public String getLeftMargin() {
        if (level == null)
            return "margin-left: 110px;";
        else
            return "margin-left: " + ((level - 1) * 100 + 110) + "px;";
    }

    /**
     * Same arithmetic as getLeftMargin, but returns only the number as text, e.g. level 2 gives
     * "210" and null gives "110".
     */
    public String getindentationLevel() {
        if (level == null)
            return "110";
        else
            return new Long((level - 1) * 100 + 110).toString();
    }

    /**
     * Joins type and id with " - ", e.g. DVD and P1 give "DVD - P1"; string concatenation turns a
     * null part into the text null.
     */
    public String getHeaderDescription() {
        return getDeliverItemType() + " - " + getProductPartId();
    }

    public String getDeliverableItemId() {
        return deliverableItemId;
    }

    public void setDeliverableItemId(String deliverableItemId) {
        this.deliverableItemId = deliverableItemId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDeliverProductCode() {
        return deliverProductCode;
    }

    public void setDeliverProductCode(String deliverProductCode) {
        this.deliverProductCode = deliverProductCode;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Long getActivationPeriod() {
        return activationPeriod;
    }

    public void setActivationPeriod(Long activationPeriod) {
        this.activationPeriod = activationPeriod;
    }

    public String getActivationPeriodString() {
        return activationPeriodString;
    }

    public void setActivationPeriodString(String activationPeriodString) {
        this.activationPeriodString = activationPeriodString;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getDeliverItemType() {
        return deliverItemType;
    }

    public void setDeliverItemType(String deliverItemType) {
        this.deliverItemType = deliverItemType;
    }

    public Long getDeliverItemTypeCount() {
        return deliverItemTypeCount;
    }

    public void setDeliverItemTypeCount(Long deliverItemTypeCount) {
        this.deliverItemTypeCount = deliverItemTypeCount;
    }

    public void setHeaderDescription(String headerDescription) {
        this.headerDescription = headerDescription;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Boolean getIsInDatabase() {
        return isInDatabase;
    }

    public void setIsInDatabase(Boolean isInDatabase) {
        this.isInDatabase = isInDatabase;
    }


    public String getPrevProductPartId() {
        return prevProductPartId;
    }

    public void setPrevProductPartId(String prevProductPartId) {
        this.prevProductPartId = prevProductPartId;
    }

    public String getCostAbsoluteOrPercentage() {
        return costAbsoluteOrPercentage;
    }

    public void setCostAbsoluteOrPercentage(String costAbsoluteOrPercentage) {
        this.costAbsoluteOrPercentage = costAbsoluteOrPercentage;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCostLevel() {
        return costLevel;
    }

    public void setCostLevel(String costLevel) {
        this.costLevel = costLevel;
    }

    // Orders by product part id, descending.
    public int compareTo(ProductPartBean o) {
        String productPartIdValue = this.productPartId;
        String productPartIdValueCompared = o.productPartId;
        // Both ids must be non-null, since the call is made on o's id and String.compareTo throws
        // on a null argument. Swapping the operands is what gives descending order, and the result
        // is 0 exactly when the ids are equal, which is how ProductPartForm.validate detects a
        // duplicate.
        return productPartIdValueCompared.compareTo(productPartIdValue);
    }


    public boolean equals(Object obj) {

        // Equal only to another ProductPartBean, so null and other types give false.
        if (!(obj instanceof ProductPartBean))
            return false;
        ProductPartBean node = (ProductPartBean) obj;
        // Ids are compared in their String.valueOf form, so two beans with null ids are equal.
        return String.valueOf(this.productPartId).equals(String.valueOf(node.productPartId));
    }

    /**
     * Hashes the same String.valueOf form that equals compares, so equal beans always hash alike
     * and a null id hashes as the text null.
     */
    public int hashCode() {
        return String.valueOf(this.productPartId).hashCode();
    }


}
