package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form for the deliver item search. It holds the search criteria, the result list, the
 * lists of formats and item types, and the ids the user selects.
 */
public class DeliverItemsListForm extends FDRBaseActionForm{

	private static final long serialVersionUID = 1L;
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DeliverItemsListForm.class);

	 /**
	  * These criteria fields have no access modifier, so classes in the same package can read and
	  * write them without going through the accessors.
	  */
	 String itemId =null;
	 String itemType =null;
	 String format =null;
	 String productCode =null;
	 String activationPeriod;
	 String manufacturer =null;
	 /**
	  * These are raw Lists, so nothing here checks the element type. Readers must cast what they
	  * take out.
	  */
	 private List deliverItemsBeansList = null;
	 private List formats;
	 private List itemTypes;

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
     * Gets the deliverItemsBeansList
     * @return Returns a List
     */
    public List getDeliverItemsBeansList() {
        return deliverItemsBeansList;
    }

    /**
     * Sets the deliverItemsBeansList
     * @param deliverItemsBeansList The deliverItemsBeansList to set
     */
    public void setDeliverItemsBeansList(List deliverItemsBeansList) {
        this.deliverItemsBeansList = deliverItemsBeansList;
    }

	/**
	 * holds the selected items
	 */
	private String[] selectedItems = new String[0];

   	/**
	 * @return the selectedItems
	 */
	public String[] getSelectedItems() {
		return selectedItems;
	}
	/**
	 * @param selectedItems the selectedItems to set
	 */
	public void setSelectedItems(String[] selectedItems) {
		// The field starts as an empty array, so reading it before any set gives length 0. Passing
		// null here replaces that with null.
		this.selectedItems = selectedItems;
	}

	/** *
	 * Validates the fields in the form, returns ActionErrors object
	 * with all errors.
	 * @param mapping Used to select this instance
	 * @param request The servlet request we are processing
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		logger.debug("validate <entry>");

		// This stays empty unless a check below adds to it, and an empty result lets the form pass
		// validation.
		ActionErrors returnErrors = new ActionErrors();

		// Only the manufacturer is checked. The Oracle and Teradata calls differ only in the extra
		// true argument. Under any other dialect no check runs, and the form always passes.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Check we have a valid manufacturer
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.string", "deliver.items.search.manufacturer.id",
									manufacturer,20));

		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Check we have a valid manufacturer
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.string", "deliver.items.search.manufacturer.id",
							manufacturer,20,true));

		}

		logger.debug("validate <exit>");

		return returnErrors;
	}

    /**
     * Gets the formats
     * @return Returns a List
     */
    public List getFormats() {
        return formats;
    }

    /**
     * Sets the formats
     * @param formats The formats to set
     */
    public void setFormats(List formats) {
        this.formats = formats;
    }

    /**
     * Gets the itemTypes
     * @return Returns a List
     */
    public List getItemTypes() {
        return itemTypes;
    }

    /**
     * Sets the itemTypes
     * @param itemTypes The itemTypes to set
     */
    public void setItemTypes(List itemTypes) {
        this.itemTypes = itemTypes;
    }

}
