/*
 * Holds the descriptive fields of one deliverable item as a serializable bean with plain getters
 * and setters. The only derived value is the header name, a message key built from the item type
 * on each call.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view;

import java.io.Serializable;

public  class DeliverItemBean implements Serializable {
    private String deliverableItemId;
    private String format;
    private String deliverProductCode;
    private String shortDescription;
    private String longDescription;
    private Long activationPeriod;
    /**
     * Kept apart from activationPeriod; no code here converts one into the other, so a caller that
     * needs both must set both.
     */
    private String activationPeriodString;
    private String manufacturer;
    private String specification;
    private String disclaimer;
    private String deliverItemType;
    private String headerName;
    /**
     * Only stored and returned; nothing here counts items or keeps this value in step with
     * deliverItemType.
     */
    private Long deliverItemTypeCount;
    /**
     * Fixed version number, so serialized instances stay readable as long as the class stays
     * compatible.
     */
    private static final long serialVersionUID = 100000337;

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
    /**
     * Builds the key from the fixed prefix plus the lower-cased deliverItemType, e.g. type EBOOK
     * gives header.digital.media.product.type.ebook. deliverItemType must be set first, since
     * calling toLowerCase on null throws NullPointerException.
     */
    public String getHeaderName()
    {
       return "header.digital.media.product.type."+deliverItemType.toLowerCase();

    }
    public String getActivationPeriodString() {
        return activationPeriodString;
    }

    public void setActivationPeriodString(String activationPeriodString) {
        this.activationPeriodString = activationPeriodString;
    }
}
