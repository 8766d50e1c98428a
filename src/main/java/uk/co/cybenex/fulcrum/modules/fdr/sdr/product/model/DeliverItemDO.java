/*
 * Data holder for a deliverable item: format, codes, short and long descriptions, activation
 * period, manufacturer, specification, disclaimer and type, with getters and setters that store
 * and return values unchanged. ProductPartDO holds a reference to one of these and also keeps its
 * own copies of the same fields. Setting a value here does not change those copies, and the
 * reverse holds too. No field is validated or defaulted, so every field is null until set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class DeliverItemDO extends FDRBaseDO {
    private String deliverableItemId;
    private String format;
    private String deliverProductCode;
    private String shortDescription;
    private String longDescription;
    /**
     * Numeric period kept as a Long wrapper, so null means unset rather than zero.
     */
    private Long activationPeriod;
    /**
     * Text form of the period, stored apart from activationPeriod; setting one does not update the
     * other, so code that needs both must set both.
     */
    private String activationPeriodString;
    private String manufacturer;
    private String specification;
    private String disclaimer;
    private String deliverItemType;
    /**
     * Long wrapper, so it stays null until set.
     */
    private Long deliverItemTypeCount;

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

    public String getActivationPeriodString() {
        return activationPeriodString;
    }

    public void setActivationPeriodString(String activationPeriodString) {
        this.activationPeriodString = activationPeriodString;
    }
}
