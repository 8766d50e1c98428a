package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain data holder for one deliver item. No method checks or converts a value, and every field
 * starts null until its setter is called, so any getter may return null.
 */
public class DeliverItemBean {


	private String itemId;
	private String itemType;
	private String format;
	private String productCode;
	private String shortDesc;
	private String activationPeriod;
	private String manufacturer;
	/**
	 * The client text, date and amount fields come in five numbered name and value slots. Each
	 * slot's name is a String and its value keeps its own type (String, Date or BigDecimal).
	 * Nothing links a name to its value, so a caller that sets one must set the other itself. A
	 * sixth slot would need a new field pair and four accessors.
	 */
	private String clientTextName1;
	private String clientTextValue1;
	private String clientTextName2;
	private String clientTextValue2;
	private String clientTextName3;
	private String clientTextValue3;
	private String clientTextName4;
	private String clientTextValue4;
	private String clientTextName5;
	private String clientTextValue5;
	private String clientDateName1;
	/**
	 * Date is mutable, and the accessors below pass the same instance through without copying.
	 * Changing a Date after setting it, or one returned by a getter, changes what this bean holds.
	 */
	private Date clientDateValue1;
	private String clientDateName2;
	private Date clientDateValue2;
	private String clientDateName3;
	private Date clientDateValue3;
	private String clientDateName4;
	private Date clientDateValue4;
	private String clientDateName5;
	private Date clientDateValue5;
	private String clientAmountName1;
	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 are not equal under equals() even though
	 * compareTo() returns 0. Compare amounts with compareTo().
	 */
	private BigDecimal clientAmountValue1;
	private String clientAmountName2;
	private BigDecimal clientAmountValue2;
	private String clientAmountName3;
	private BigDecimal clientAmountValue3;
	private String clientAmountName4;
	private BigDecimal clientAmountValue4;
	private String clientAmountName5;
	private BigDecimal clientAmountValue5;
	/**
	 * Held as a String rather than a boolean. No accessor limits which values it may take.
	 */
	private String active;
	/**
	 * An Integer rather than an int, so null (never set) stays distinct from zero.
	 */
	private Integer outstandingChanges;
    /**
     * The constant's text is the same as the name of the itemId field and its accessors.
     */
    public static final String PARAMETER_ID_DELIVER_ITEM_ID = "itemId";

    public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

    /**
     * Gets the itemId
     * @return Returns a String
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Sets the itemId
     * @param itemId The itemId to set
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Gets the itemType
     * @return Returns a String
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * Sets the itemType
     * @param itemType The itemType to set
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Gets the format
     * @return Returns a String
     */
    public String getFormat() {
        return format;
    }

    /**
     * Sets the format
     * @param format The format to set
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Gets the productCode
     * @return Returns a String
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the productCode
     * @param productCode The productCode to set
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Gets the shortDesc
     * @return Returns a String
     */
    public String getShortDesc() {
        return shortDesc;
    }

    /**
     * Sets the shortDesc
     * @param shortDesc The shortDesc to set
     */
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * Gets the activationPeriod
     * @return Returns a String
     */
    public String getActivationPeriod() {
        return activationPeriod;
    }

    /**
     * Sets the activationPeriod
     * @param activationPeriod The activationPeriod to set
     */
    public void setActivationPeriod(String activationPeriod) {
        this.activationPeriod = activationPeriod;
    }

    /**
     * Gets the manufacturer
     * @return Returns a String
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the manufacturer
     * @param manufacturer The manufacturer to set
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Gets the clientTextName1
     * @return Returns a String
     */
    public String getClientTextName1() {
        return clientTextName1;
    }

    /**
     * Sets the clientTextName1
     * @param clientTextName1 The clientTextName1 to set
     */
    public void setClientTextName1(String clientTextName1) {
        this.clientTextName1 = clientTextName1;
    }

    /**
     * Gets the clientTextValue1
     * @return Returns a String
     */
    public String getClientTextValue1() {
        return clientTextValue1;
    }

    /**
     * Sets the clientTextValue1
     * @param clientTextValue1 The clientTextValue1 to set
     */
    public void setClientTextValue1(String clientTextValue1) {
        this.clientTextValue1 = clientTextValue1;
    }

    /**
     * Gets the clientTextName2
     * @return Returns a String
     */
    public String getClientTextName2() {
        return clientTextName2;
    }

    /**
     * Sets the clientTextName2
     * @param clientTextName2 The clientTextName2 to set
     */
    public void setClientTextName2(String clientTextName2) {
        this.clientTextName2 = clientTextName2;
    }

    /**
     * Gets the clientTextValue2
     * @return Returns a String
     */
    public String getClientTextValue2() {
        return clientTextValue2;
    }

    /**
     * Sets the clientTextValue2
     * @param clientTextValue2 The clientTextValue2 to set
     */
    public void setClientTextValue2(String clientTextValue2) {
        this.clientTextValue2 = clientTextValue2;
    }

    /**
     * Gets the clientTextName3
     * @return Returns a String
     */
    public String getClientTextName3() {
        return clientTextName3;
    }

    /**
     * Sets the clientTextName3
     * @param clientTextName3 The clientTextName3 to set
     */
    public void setClientTextName3(String clientTextName3) {
        this.clientTextName3 = clientTextName3;
    }

    /**
     * Gets the clientTextValue3
     * @return Returns a String
     */
    public String getClientTextValue3() {
        return clientTextValue3;
    }

    /**
     * Sets the clientTextValue3
     * @param clientTextValue3 The clientTextValue3 to set
     */
    public void setClientTextValue3(String clientTextValue3) {
        this.clientTextValue3 = clientTextValue3;
    }

    /**
     * Gets the clientTextName4
     * @return Returns a String
     */
    public String getClientTextName4() {
        return clientTextName4;
    }

    /**
     * Sets the clientTextName4
     * @param clientTextName4 The clientTextName4 to set
     */
    public void setClientTextName4(String clientTextName4) {
        this.clientTextName4 = clientTextName4;
    }

    /**
     * Gets the clientTextValue4
     * @return Returns a String
     */
    public String getClientTextValue4() {
        return clientTextValue4;
    }

    /**
     * Sets the clientTextValue4
     * @param clientTextValue4 The clientTextValue4 to set
     */
    public void setClientTextValue4(String clientTextValue4) {
        this.clientTextValue4 = clientTextValue4;
    }

    /**
     * Gets the clientTextName5
     * @return Returns a String
     */
    public String getClientTextName5() {
        return clientTextName5;
    }

    /**
     * Sets the clientTextName5
     * @param clientTextName5 The clientTextName5 to set
     */
    public void setClientTextName5(String clientTextName5) {
        this.clientTextName5 = clientTextName5;
    }

    /**
     * Gets the clientTextValue5
     * @return Returns a String
     */
    public String getClientTextValue5() {
        return clientTextValue5;
    }

    /**
     * Sets the clientTextValue5
     * @param clientTextValue5 The clientTextValue5 to set
     */
    public void setClientTextValue5(String clientTextValue5) {
        this.clientTextValue5 = clientTextValue5;
    }

    /**
     * Gets the clientDateName1
     * @return Returns a String
     */
    public String getClientDateName1() {
        return clientDateName1;
    }

    /**
     * Sets the clientDateName1
     * @param clientDateName1 The clientDateName1 to set
     */
    public void setClientDateName1(String clientDateName1) {
        this.clientDateName1 = clientDateName1;
    }

    /**
     * Gets the clientDateName2
     * @return Returns a String
     */
    public String getClientDateName2() {
        return clientDateName2;
    }

    /**
     * Sets the clientDateName2
     * @param clientDateName2 The clientDateName2 to set
     */
    public void setClientDateName2(String clientDateName2) {
        this.clientDateName2 = clientDateName2;
    }

    /**
     * Gets the clientDateName3
     * @return Returns a String
     */
    public String getClientDateName3() {
        return clientDateName3;
    }

    /**
     * Sets the clientDateName3
     * @param clientDateName3 The clientDateName3 to set
     */
    public void setClientDateName3(String clientDateName3) {
        this.clientDateName3 = clientDateName3;
    }

    /**
     * Gets the clientDateName4
     * @return Returns a String
     */
    public String getClientDateName4() {
        return clientDateName4;
    }

    /**
     * Sets the clientDateName4
     * @param clientDateName4 The clientDateName4 to set
     */
    public void setClientDateName4(String clientDateName4) {
        this.clientDateName4 = clientDateName4;
    }

    /**
     * Gets the clientDateName5
     * @return Returns a String
     */
    public String getClientDateName5() {
        return clientDateName5;
    }

    /**
     * Sets the clientDateName5
     * @param clientDateName5 The clientDateName5 to set
     */
    public void setClientDateName5(String clientDateName5) {
        this.clientDateName5 = clientDateName5;
    }

    /**
     * Gets the clientAmountName1
     * @return Returns a String
     */
    public String getClientAmountName1() {
        return clientAmountName1;
    }

    /**
     * Sets the clientAmountName1
     * @param clientAmountName1 The clientAmountName1 to set
     */
    public void setClientAmountName1(String clientAmountName1) {
        this.clientAmountName1 = clientAmountName1;
    }

    /**
     * Gets the clientAmountName2
     * @return Returns a String
     */
    public String getClientAmountName2() {
        return clientAmountName2;
    }

    /**
     * Sets the clientAmountName2
     * @param clientAmountName2 The clientAmountName2 to set
     */
    public void setClientAmountName2(String clientAmountName2) {
        this.clientAmountName2 = clientAmountName2;
    }

    /**
     * Gets the clientAmountName3
     * @return Returns a String
     */
    public String getClientAmountName3() {
        return clientAmountName3;
    }

    /**
     * Sets the clientAmountName3
     * @param clientAmountName3 The clientAmountName3 to set
     */
    public void setClientAmountName3(String clientAmountName3) {
        this.clientAmountName3 = clientAmountName3;
    }

    /**
     * Gets the clientAmountName4
     * @return Returns a String
     */
    public String getClientAmountName4() {
        return clientAmountName4;
    }

    /**
     * Sets the clientAmountName4
     * @param clientAmountName4 The clientAmountName4 to set
     */
    public void setClientAmountName4(String clientAmountName4) {
        this.clientAmountName4 = clientAmountName4;
    }

    /**
     * Gets the clientAmountName5
     * @return Returns a String
     */
    public String getClientAmountName5() {
        return clientAmountName5;
    }

    /**
     * Sets the clientAmountName5
     * @param clientAmountName5 The clientAmountName5 to set
     */
    public void setClientAmountName5(String clientAmountName5) {
        this.clientAmountName5 = clientAmountName5;
    }

    /**
     * Gets the clientDateValue1
     * @return Returns a Date
     */
    public Date getClientDateValue1() {
        return clientDateValue1;
    }

    /**
     * Sets the clientDateValue1
     * @param clientDateValue1 The clientDateValue1 to set
     */
    public void setClientDateValue1(Date clientDateValue1) {
        this.clientDateValue1 = clientDateValue1;
    }

    /**
     * Gets the clientDateValue2
     * @return Returns a Date
     */
    public Date getClientDateValue2() {
        return clientDateValue2;
    }

    /**
     * Sets the clientDateValue2
     * @param clientDateValue2 The clientDateValue2 to set
     */
    public void setClientDateValue2(Date clientDateValue2) {
        this.clientDateValue2 = clientDateValue2;
    }

    /**
     * Gets the clientDateValue3
     * @return Returns a Date
     */
    public Date getClientDateValue3() {
        return clientDateValue3;
    }

    /**
     * Sets the clientDateValue3
     * @param clientDateValue3 The clientDateValue3 to set
     */
    public void setClientDateValue3(Date clientDateValue3) {
        this.clientDateValue3 = clientDateValue3;
    }

    /**
     * Gets the clientDateValue4
     * @return Returns a Date
     */
    public Date getClientDateValue4() {
        return clientDateValue4;
    }

    /**
     * Sets the clientDateValue4
     * @param clientDateValue4 The clientDateValue4 to set
     */
    public void setClientDateValue4(Date clientDateValue4) {
        this.clientDateValue4 = clientDateValue4;
    }

    /**
     * Gets the clientDateValue5
     * @return Returns a Date
     */
    public Date getClientDateValue5() {
        return clientDateValue5;
    }

    /**
     * Sets the clientDateValue5
     * @param clientDateValue5 The clientDateValue5 to set
     */
    public void setClientDateValue5(Date clientDateValue5) {
        this.clientDateValue5 = clientDateValue5;
    }

    /**
     * Gets the clientAmountValue1
     * @return Returns a BigDecimal
     */
    public BigDecimal getClientAmountValue1() {
        return clientAmountValue1;
    }

    /**
     * Sets the clientAmountValue1
     * @param clientAmountValue1 The clientAmountValue1 to set
     */
    public void setClientAmountValue1(BigDecimal clientAmountValue1) {
        this.clientAmountValue1 = clientAmountValue1;
    }

    /**
     * Gets the clientAmountValue2
     * @return Returns a BigDecimal
     */
    public BigDecimal getClientAmountValue2() {
        return clientAmountValue2;
    }

    /**
     * Sets the clientAmountValue2
     * @param clientAmountValue2 The clientAmountValue2 to set
     */
    public void setClientAmountValue2(BigDecimal clientAmountValue2) {
        this.clientAmountValue2 = clientAmountValue2;
    }

    /**
     * Gets the clientAmountValue3
     * @return Returns a BigDecimal
     */
    public BigDecimal getClientAmountValue3() {
        return clientAmountValue3;
    }

    /**
     * Sets the clientAmountValue3
     * @param clientAmountValue3 The clientAmountValue3 to set
     */
    public void setClientAmountValue3(BigDecimal clientAmountValue3) {
        this.clientAmountValue3 = clientAmountValue3;
    }

    /**
     * Gets the clientAmountValue4
     * @return Returns a BigDecimal
     */
    public BigDecimal getClientAmountValue4() {
        return clientAmountValue4;
    }

    /**
     * Sets the clientAmountValue4
     * @param clientAmountValue4 The clientAmountValue4 to set
     */
    public void setClientAmountValue4(BigDecimal clientAmountValue4) {
        this.clientAmountValue4 = clientAmountValue4;
    }

    /**
     * Gets the clientAmountValue5
     * @return Returns a BigDecimal
     */
    public BigDecimal getClientAmountValue5() {
        return clientAmountValue5;
    }

    /**
     * Sets the clientAmountValue5
     * @param clientAmountValue5 The clientAmountValue5 to set
     */
    public void setClientAmountValue5(BigDecimal clientAmountValue5) {
        this.clientAmountValue5 = clientAmountValue5;
    }

	/**
     * Gets the outstandingChanges
     * @return Returns a Integer
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Sets the outstandingChanges
     * @param outstandingChanges The outstandingChanges to set
     */
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

}
