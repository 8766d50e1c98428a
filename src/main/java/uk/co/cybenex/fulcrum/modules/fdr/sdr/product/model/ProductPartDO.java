/*
 * Data holder for one part in a product hierarchy: codes, descriptions, version, cost and revenue
 * settings, cost and product centre ids and market, plus a parent id and a level that place it in
 * the hierarchy. It holds a DeliverItemDO reference and also its own copies of the deliverable
 * fields, and no method keeps the two in step. Most accessors store and return values unchanged.
 * The root-level flag is instead computed from level each time it is read. Wrapper fields are null
 * until set, except the database flag and the node counter, which start at false and 0.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class ProductPartDO extends FDRBaseDO {
    /**
     * Id of the parent part; together with level it places this part in the hierarchy.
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
    /**
     * Depth in the hierarchy; getIsOnRootLevel treats 1 as root and both null and any other value
     * as not root.
     */
    private Long level;
    /**
     * Cost values are held as plain strings, so this class accepts any text, including non-numeric
     * values.
     */
    private String costAbsoluteOrPercentage;
    private String cost;
    private String costLevel;

    private Boolean isOnRootLevel = false;
    /**
     * Starts false, so getIsInDatabase returns false, not null, on a new object until a value is
     * set.
     */
    private Boolean isInDatabase = false;

    /**
     * Reference to a DeliverItemDO; the deliverable fields below are separate values and are never
     * read from or written to this object.
     */
    private DeliverItemDO deliverItem;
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

    /**
     * Starts at 0 rather than null, so getNodesCounter returns 0 on a new object.
     */
    private Long nodesCounter = 0L;
    private String prevProductPartId;

    public String getProductPartId() {
        return productPartId;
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

    public String getProductPartParentId() {
        return productPartParentId;
    }

    public void setProductPartParentId(String productPartParentId) {
        this.productPartParentId = productPartParentId;
    }

    public DeliverItemDO getDeliverItem() {
        return deliverItem;
    }

    public void setDeliverItem(DeliverItemDO deliverItem) {
        this.deliverItem = deliverItem;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    /**
     * Result comes from level rather than a stored flag: level 1 gives true, level 2 or null gives
     * false. Comparing longValue() avoids the object identity comparison that == on two Long
     * objects would do.
     */
    public Boolean getIsOnRootLevel() {
        Boolean root = new Boolean(false);
        if (getLevel() == null) {
            root = false;
        } else {
            root = (getLevel().longValue() == 1 ? true : false);
        }
        return root;
    }

    /**
     * Stores true only when level is 1, computed the same way as the getter; a null level stores
     * false.
     */
    public void setIsOnRootLevel(Boolean isOnRootLevel) {
        Boolean root = new Boolean(false);
        if (getLevel() == null) {
            this.isOnRootLevel = root;
        } else {
            this.isOnRootLevel = getLevel().longValue() == 1 ? true : false;
        }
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

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public Long getNodesCounter() {
        return nodesCounter;
    }

    public void setNodesCounter(Long nodesCounter) {
        this.nodesCounter = nodesCounter;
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

}
