/*
 * Carries the fields of a deliver-item create or edit screen and checks them. Once the setters are
 * filled, validate branches on viewType: create mode looks the manufacturer up in party legal data
 * according to the database dialect and checks that the item id is unused, while edit mode stops
 * early when the item stays inactive. Both modes then check product-code uniqueness, field lengths
 * and, through validateClientFields, the client slots. setViewType also derives actionType, so it
 * must run before actionType is read. Each Date client value is parsed from its string only when
 * the no-argument setClientDateValueN runs after that string is set. validateCrossReferences and
 * validateOfActiveFlag are separate checks that validate never calls.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form bean for creating and editing a deliver item.
 */
public class DeliverItemForm extends FDRBaseActionForm implements MessageKeys {
	/** retain compatibility with serialised versions */
	private static final long serialVersionUID = 1L;

	/**
	 * Shared static logger; validate and validateClientFields write their entry, their exit and
	 * several field values to it at debug level.
	 */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DeliverItemForm.class);

	// Storage required to store form content
	private String viewType;
	/**
	 * Target derived by setViewType: "addDeliverItem.do" in create mode and "updateDeliverItem.do"
	 * otherwise. setActionType can overwrite it afterwards.
	 */
	private String actionType;
	/**
	 * validate checks it as a string with limit 40 on every submit. In create mode it is also
	 * checked against existing items and items awaiting authorisation.
	 */
	private String itemId;
	private String itemType;
	private String itemTypeOrg; //original filter type
	private String format;
	/**
	 * Limited to 80 and checked for uniqueness in both create and edit mode, always passed to the
	 * DAO together with itemId.
	 */
	private String productCode;
	private String shortDesc;
	private String longDesc;
	/**
	 * Kept as text; validate checks it as an integer with limit 12.
	 */
	private String activationPeriod;
	/**
	 * In create mode validate looks it up in party legal data; on Teradata the text is treated as
	 * a party legal client code.
	 */
	private String manufacturer;
	/**
	 * Written by validate in create mode. It receives the party legal id on a Teradata match, and
	 * an empty string when the Teradata lookup fails or throws, when the manufacturer has format
	 * errors, or when it is empty. The Oracle branch and other dialects never write it, so a value
	 * set earlier survives there.
	 */
	private String manufacturerClientCode;
	private String specification;
	private String disclaimer;
	/**
	 * First of forty numbered name/value text slots. validateClientFields limits each value to 40;
	 * the names are never validated.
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
	private String clientTextName6;
	private String clientTextValue6;
	private String clientTextName7;
	private String clientTextValue7;
	private String clientTextName8;
	private String clientTextValue8;
	private String clientTextName9;
	private String clientTextValue9;
	private String clientTextName10;
	private String clientTextValue10;
	private String clientTextName11;
	private String clientTextValue11;
	private String clientTextName12;
	private String clientTextValue12;
	private String clientTextName13;
	private String clientTextValue13;
	private String clientTextName14;
	private String clientTextValue14;
	private String clientTextName15;
	private String clientTextValue15;
	private String clientTextName16;
	private String clientTextValue16;
	private String clientTextName17;
	private String clientTextValue17;
	private String clientTextName18;
	private String clientTextValue18;
	private String clientTextName19;
	private String clientTextValue19;
	private String clientTextName20;
	private String clientTextValue20;
	private String clientTextName21;
	private String clientTextValue21;
	private String clientTextName22;
	private String clientTextValue22;
	private String clientTextName23;
	private String clientTextValue23;
	private String clientTextName24;
	private String clientTextValue24;
	private String clientTextName25;
	private String clientTextValue25;
	private String clientTextName26;
	private String clientTextValue26;
	private String clientTextName27;
	private String clientTextValue27;
	/**
	 * From slot 28 onward the value field is declared before its name; pairing is still by the
	 * number in the name.
	 */
	private String clientTextValue28;
	private String clientTextName28;
	private String clientTextValue29;
	private String clientTextName29;
	private String clientTextValue30;
	private String clientTextName30;
	private String clientTextValue31;
	private String clientTextName31;
	private String clientTextValue32;
	private String clientTextName32;
	private String clientTextValue33;
	private String clientTextName33;
	private String clientTextValue34;
	private String clientTextName34;
	private String clientTextValue35;
	private String clientTextName35;
	private String clientTextValue36;
	private String clientTextName36;
	private String clientTextValue37;
	private String clientTextName37;
	private String clientTextValue38;
	private String clientTextName38;
	private String clientTextValue39;
	private String clientTextName39;
	private String clientTextValue40;
	private String clientTextName40;
	/**
	 * First of ten date slots, each a name, a parsed Date and the submitted text. The Date is
	 * refreshed from the text only by the matching no-argument setClientDateValueN.
	 */
	private String clientDateName1;
	private Date   clientDateValue1;
	private String clientDateString1;
	private String clientDateName2;
	private Date   clientDateValue2;
	private String clientDateString2;
	private String clientDateName3;
	private Date   clientDateValue3;
	private String clientDateString3;
	private String clientDateName4;
	private Date   clientDateValue4;
	private String clientDateString4;
	private String clientDateName5;
	private Date   clientDateValue5;
	private String clientDateString5;
	private String clientDateName6;
	private Date   clientDateValue6;
	private String clientDateString6;
	private String clientDateName7;
	private Date   clientDateValue7;
	private String clientDateString7;
	private String clientDateName8;
	private Date   clientDateValue8;
	private String clientDateString8;
	private String clientDateName9;
	private Date   clientDateValue9;
	private String clientDateString9;
	private String clientDateName10;
	private Date   clientDateValue10;
	private String clientDateString10;
	/**
	 * First of ten amount slots held as text. validateClientFields checks every value as a decimal
	 * with limits 28 and 8, whether or not a name is set.
	 */
	private String clientAmountName1;
	private String clientAmountValue1;
	private String clientAmountName2;
	private String clientAmountValue2;
	private String clientAmountName3;
	private String clientAmountValue3;
	private String clientAmountName4;
	private String clientAmountValue4;
	private String clientAmountName5;
	private String clientAmountValue5;
	private String clientAmountName6;
	private String clientAmountValue6;
	private String clientAmountName7;
	private String clientAmountValue7;
	private String clientAmountName8;
	private String clientAmountValue8;
	private String clientAmountName9;
	private String clientAmountValue9;
	private String clientAmountName10;
	private String clientAmountValue10;
    /**
     * Kept as text like the other inputs; of these three, only cost is validated, as a decimal
     * with limits 24 and 4.
     */
    private String costAbsOrPrc;
    private String cost;
    private String costLevel;
	/**
	 * Compared with the literal codes "A" and "I" by the validation methods. The edit branch of
	 * validate and validateOfActiveFlag also compare it with originalActive.
	 */
	private String active;
	private String action;
	private String authBy;
	private String authStatus;
	private Date   deleteTime;
	private String inputBy;
	private Date   inputTime;
	private Date   validFrom;
	private Date   validTo;
	/**
	 * Day, month and year parts of each date slot are stored separately; nothing in this class
	 * combines them into a clientDateString or a clientDateValue.
	 */
	private String clientDateValue1Day;
	private String clientDateValue1Month;
	private String clientDateValue1Year;
	private String clientDateValue2Day;
	private String clientDateValue2Month;
	private String clientDateValue2Year;
	private String clientDateValue3Day;
	private String clientDateValue3Month;
	private String clientDateValue3Year;
	private String clientDateValue4Day;
	private String clientDateValue4Month;
	private String clientDateValue4Year;
	private String clientDateValue5Day;
	private String clientDateValue5Month;
	private String clientDateValue5Year;
	private String clientDateValue6Day;
	private String clientDateValue6Month;
	private String clientDateValue6Year;
	private String clientDateValue7Day;
	private String clientDateValue7Month;
	private String clientDateValue7Year;
	private String clientDateValue8Day;
	private String clientDateValue8Month;
	private String clientDateValue8Year;
	private String clientDateValue9Day;
	private String clientDateValue9Month;
	private String clientDateValue9Year;
	private String clientDateValue10Day;
	private String clientDateValue10Month;
	private String clientDateValue10Year;
	/**
	 * Untyped lists that the form only stores and returns.
	 */
	private List   itemTypes;
	private List   formats;
	/**
	 * Typed list of cross-reference beans, returned as the same reference that was stored.
	 */
	private List<DeliverItemCrossRefBean> crossReferences;
	private List   sourceSystems;
	private String lookupKey;
	private String crossRefClientCode;
	/**
	 * Boxed, so it stays null until setOutstandingChanges is called.
	 */
	private Integer outstandingChanges;
    /**
     * Starts as an empty array, so getSelectedItems returns a non-null array until a caller stores
     * null.
     */
    private String[] selectedItems = new String[0];
    // number of audits stored for the deliver item
    private int auditsCount = 0;
	// number of xref records
	private int xrefCount = 0;
	/**
	 * Compared with active. Equal inactive values make validate (edit mode) and
	 * validateOfActiveFlag report that the item needs attention.
	 */
	private String originalActive;
	/**
	 * Null until setDeliverItemAuditList runs. auditsCount is held separately and is not derived
	 * from this list's size.
	 */
	private List<DeliverItemAuditBean> deliverItemAuditList = null;


    public String getCostAbsOrPrc() {
        return costAbsOrPrc;
    }

    public void setCostAbsOrPrc(String costAbsOrPrc) {
        this.costAbsOrPrc = costAbsOrPrc;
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

    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * Must hold the prior active code before validate or validateOfActiveFlag runs. Left null,
     * both skip the unchanged-inactive check, because each tests for null first.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    /**
	 * @return List the list of Deliver Item Audit exist for the current deliver item.
	 */
	public List<DeliverItemAuditBean> getDeliverItemAuditList()
	{
		// Returns the stored reference, which is null until a list has been set.
		return deliverItemAuditList;
	}

	/**
	 * @param deliverItemAuditList sets value to the list of Deliver Item Audit for the current deliver item.
	 */
	public void setDeliverItemAuditList(List<DeliverItemAuditBean> deliverItemAuditList)
	{
		this.deliverItemAuditList = deliverItemAuditList;
	}

	/**
	 * @return int auditsCount is the number of audits stored for the deliver item
	 */
	public int getAuditsCount()
	{
		// Independent of deliverItemAuditList; nothing here keeps the count and the list in step.
		return auditsCount;
	}

	/**
	 * @param auditsCount sets value to the number of audits stored for the deliver item
	 */
	public void setAuditsCount(int auditsCount)
	{
		this.auditsCount = auditsCount;
	}

	public String getViewType() { return viewType; }
	/**
	 * Besides storing the mode, picks actionType. Only the exact, case-sensitive "create" gives
	 * "addDeliverItem.do"; any other text, such as "edit" or "Create", gives
	 * "updateDeliverItem.do".
	 */
	public void   setViewType(String viewType) {
		this.viewType = viewType;
		// equals is called on the argument, so a null viewType throws NullPointerException here,
		// after viewType has been stored but before actionType changes.
		if (viewType.equals("create"))
			actionType = "addDeliverItem.do";
		else
			actionType = "updateDeliverItem.do";
	}

	/**
	 * Null until setViewType or setActionType has run.
	 */
	public String getActionType() { return actionType; }
	/**
	 * Overrides the value that setViewType derived; whichever of the two runs last wins.
	 */
	public void   setActionType(String actionType) { this.actionType = actionType; }

	public String getItemId() { return itemId; }
	public void   setItemId(String itemId) { this.itemId = itemId; }

	public String getItemType() { return itemType; }
	public void   setItemType(String itemType) { this.itemType = itemType; }

	public String getFormat() { return format; }
	public void   setFormat(String format) { this.format = format; }

	public String getProductCode() { return productCode; }
	public void   setProductCode(String productCode) { this.productCode = productCode; }

	public String getShortDesc() { return shortDesc; }
	public void   setShortDesc(String shortDesc) { this.shortDesc = shortDesc; }

	public String getLongDesc() { return longDesc; }
	public void   setLongDesc(String longDesc) { this.longDesc = longDesc; }

	public String getActivationPeriod() { return activationPeriod; }
	public void   setActivationPeriod(String activationPeriod) { this.activationPeriod = activationPeriod; }

	public String getManufacturer() { return manufacturer; }
	public void   setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }

	public String getSpecification() { return specification; }
	public void   setSpecification(String specification) { this.specification = specification; }

	public String getDisclaimer() { return disclaimer; }
	public void   setDisclaimer(String disclaimer) { this.disclaimer = disclaimer; }

	public String getClientTextName1() { return clientTextName1; }
	public void   setClientTextName1(String clientTextName1) { this.clientTextName1 = clientTextName1; }

	public String getClientTextValue1() { return clientTextValue1; }
	public void   setClientTextValue1(String clientTextValue1) { this.clientTextValue1 = clientTextValue1; }

	public String getClientTextName2() { return clientTextName2; }
	public void   setClientTextName2(String clientTextName2) { this.clientTextName2 = clientTextName2; }

	public String getClientTextValue2() { return clientTextValue2; }
	public void   setClientTextValue2(String clientTextValue2) { this.clientTextValue2 = clientTextValue2; }

	public String getClientTextName3() { return clientTextName3; }
	public void   setClientTextName3(String clientTextName3) { this.clientTextName3 = clientTextName3; }

	public String getClientTextValue3() { return clientTextValue3; }
	public void   setClientTextValue3(String clientTextValue3) { this.clientTextValue3 = clientTextValue3; }

	public String getClientTextName4() { return clientTextName4; }
	public void   setClientTextName4(String clientTextName4) { this.clientTextName4 = clientTextName4; }

	public String getClientTextValue4() { return clientTextValue4; }
	public void   setClientTextValue4(String clientTextValue4) { this.clientTextValue4 = clientTextValue4; }

	public String getClientTextName5() { return clientTextName5; }
	public void   setClientTextName5(String clientTextName5) { this.clientTextName5 = clientTextName5; }

	public String getClientTextValue5() { return clientTextValue5; }
	public void   setClientTextValue5(String clientTextValue5) { this.clientTextValue5 = clientTextValue5; }

	public String getClientTextName6() { return clientTextName6; }
	public void   setClientTextName6(String clientTextName6) { this.clientTextName6 = clientTextName6; }

	public String getClientTextValue6() { return clientTextValue6; }
	public void   setClientTextValue6(String clientTextValue6) { this.clientTextValue6 = clientTextValue6; }

	public String getClientTextName7() { return clientTextName7; }
	public void   setClientTextName7(String clientTextName7) { this.clientTextName7 = clientTextName7; }

	public String getClientTextValue7() { return clientTextValue7; }
	public void   setClientTextValue7(String clientTextValue7) { this.clientTextValue7 = clientTextValue7; }

	public String getClientTextName8() { return clientTextName8; }
	public void   setClientTextName8(String clientTextName8) { this.clientTextName8 = clientTextName8; }

	public String getClientTextValue8() { return clientTextValue8; }
	public void   setClientTextValue8(String clientTextValue8) { this.clientTextValue8 = clientTextValue8; }

	public String getClientTextName9() { return clientTextName9; }
	public void   setClientTextName9(String clientTextName9) { this.clientTextName9 = clientTextName9; }

	public String getClientTextValue9() { return clientTextValue9; }
	public void   setClientTextValue9(String clientTextValue9) { this.clientTextValue9 = clientTextValue9; }

	public String getClientTextName10() { return clientTextName10; }
	public void   setClientTextName10(String clientTextName10) { this.clientTextName10 = clientTextName10; }

	public String getClientTextValue10() { return clientTextValue10; }
	public void   setClientTextValue10(String clientTextValue10) { this.clientTextValue10 = clientTextValue10; }

	public String getClientTextName11() { return clientTextName11; }
	public void   setClientTextName11(String clientTextName11) { this.clientTextName11 = clientTextName11; }

	public String getClientTextValue11() { return clientTextValue11; }
	public void   setClientTextValue11(String clientTextValue11) { this.clientTextValue11 = clientTextValue11; }

	public String getClientTextName12() { return clientTextName12; }
	public void   setClientTextName12(String clientTextName12) { this.clientTextName12 = clientTextName12; }

	public String getClientTextValue12() { return clientTextValue12; }
	public void   setClientTextValue12(String clientTextValue12) { this.clientTextValue12 = clientTextValue12; }

	public String getClientTextName13() { return clientTextName13; }
	public void   setClientTextName13(String clientTextName13) { this.clientTextName13 = clientTextName13; }

	public String getClientTextValue13() { return clientTextValue13; }
	public void   setClientTextValue13(String clientTextValue13) { this.clientTextValue13 = clientTextValue13; }

	public String getClientTextName14() { return clientTextName14; }
	public void   setClientTextName14(String clientTextName14) { this.clientTextName14 = clientTextName14; }

	public String getClientTextValue14() { return clientTextValue14; }
	public void   setClientTextValue14(String clientTextValue14) { this.clientTextValue14 = clientTextValue14; }

	public String getClientTextName15() { return clientTextName15; }
	public void   setClientTextName15(String clientTextName15) { this.clientTextName15 = clientTextName15; }

	public String getClientTextValue15() { return clientTextValue15; }
	public void   setClientTextValue15(String clientTextValue15) { this.clientTextValue15 = clientTextValue15; }

	public String getClientTextName16() { return clientTextName16; }
	public void   setClientTextName16(String clientTextName16) { this.clientTextName16 = clientTextName16; }

	public String getClientTextValue16() { return clientTextValue16; }
	public void   setClientTextValue16(String clientTextValue16) { this.clientTextValue16 = clientTextValue16; }

	public String getClientTextName17() { return clientTextName17; }
	public void   setClientTextName17(String clientTextName17) { this.clientTextName17 = clientTextName17; }

	public String getClientTextValue17() { return clientTextValue17; }
	public void   setClientTextValue17(String clientTextValue17) { this.clientTextValue17 = clientTextValue17; }

	public String getClientTextName18() { return clientTextName18; }
	public void   setClientTextName18(String clientTextName18) { this.clientTextName18 = clientTextName18; }

	public String getClientTextValue18() { return clientTextValue18; }
	public void   setClientTextValue18(String clientTextValue18) { this.clientTextValue18 = clientTextValue18; }

	public String getClientTextName19() { return clientTextName19; }
	public void   setClientTextName19(String clientTextName19) { this.clientTextName19 = clientTextName19; }

	public String getClientTextValue19() { return clientTextValue19; }
	public void   setClientTextValue19(String clientTextValue19) { this.clientTextValue19 = clientTextValue19; }

	public String getClientTextName20() { return clientTextName20; }
	public void   setClientTextName20(String clientTextName20) { this.clientTextName20 = clientTextName20; }

	public String getClientTextValue20() { return clientTextValue20; }
	public void   setClientTextValue20(String clientTextValue20) { this.clientTextValue20 = clientTextValue20; }

	public String getClientTextName21() { return clientTextName21; }
	public void   setClientTextName21(String clientTextName21) { this.clientTextName21 = clientTextName21; }

	public String getClientTextValue21() { return clientTextValue21; }
	public void   setClientTextValue21(String clientTextValue21) { this.clientTextValue21 = clientTextValue21; }

	public String getClientTextName22() { return clientTextName22; }
	public void   setClientTextName22(String clientTextName22) { this.clientTextName22 = clientTextName22; }

	public String getClientTextValue22() { return clientTextValue22; }
	public void   setClientTextValue22(String clientTextValue22) { this.clientTextValue22 = clientTextValue22; }

	public String getClientTextName23() { return clientTextName23; }
	public void   setClientTextName23(String clientTextName23) { this.clientTextName23 = clientTextName23; }

	public String getClientTextValue23() { return clientTextValue23; }
	public void   setClientTextValue23(String clientTextValue23) { this.clientTextValue23 = clientTextValue23; }

	public String getClientTextName24() { return clientTextName24; }
	public void   setClientTextName24(String clientTextName24) { this.clientTextName24 = clientTextName24; }

	public String getClientTextValue24() { return clientTextValue24; }
	public void   setClientTextValue24(String clientTextValue24) { this.clientTextValue24 = clientTextValue24; }

	public String getClientTextName25() { return clientTextName25; }
	public void   setClientTextName25(String clientTextName25) { this.clientTextName25 = clientTextName25; }

	public String getClientTextValue25() { return clientTextValue25; }
	public void   setClientTextValue25(String clientTextValue25) { this.clientTextValue25 = clientTextValue25; }

	public String getClientTextName26() { return clientTextName26; }
	public void   setClientTextName26(String clientTextName26) { this.clientTextName26 = clientTextName26; }

	public String getClientTextValue26() { return clientTextValue26; }
	public void   setClientTextValue26(String clientTextValue26) { this.clientTextValue26 = clientTextValue26; }

	public String getClientTextName27() { return clientTextName27; }
	public void   setClientTextName27(String clientTextName27) { this.clientTextName27 = clientTextName27; }

	public String getClientTextValue27() { return clientTextValue27; }
	public void   setClientTextValue27(String clientTextValue27) { this.clientTextValue27 = clientTextValue27; }

	public String getClientTextValue28() {
		return clientTextValue28;
	}

	public void setClientTextValue28(String clientTextValue28) {
		this.clientTextValue28 = clientTextValue28;
	}

	public String getClientTextName28() {
		return clientTextName28;
	}

	public void setClientTextName28(String clientTextName28) {
		this.clientTextName28 = clientTextName28;
	}

	public String getClientTextValue29() {
		return clientTextValue29;
	}

	public void setClientTextValue29(String clientTextValue29) {
		this.clientTextValue29 = clientTextValue29;
	}

	public String getClientTextName29() {
		return clientTextName29;
	}

	public void setClientTextName29(String clientTextName29) {
		this.clientTextName29 = clientTextName29;
	}

	public String getClientTextValue30() {
		return clientTextValue30;
	}

	public void setClientTextValue30(String clientTextValue30) {
		this.clientTextValue30 = clientTextValue30;
	}

	public String getClientTextName30() {
		return clientTextName30;
	}

	public void setClientTextName30(String clientTextName30) {
		this.clientTextName30 = clientTextName30;
	}

	public String getClientTextValue31() {
		return clientTextValue31;
	}

	public void setClientTextValue31(String clientTextValue31) {
		this.clientTextValue31 = clientTextValue31;
	}

	public String getClientTextName31() {
		return clientTextName31;
	}

	public void setClientTextName31(String clientTextName31) {
		this.clientTextName31 = clientTextName31;
	}

	public String getClientTextValue32() {
		return clientTextValue32;
	}

	public void setClientTextValue32(String clientTextValue32) {
		this.clientTextValue32 = clientTextValue32;
	}

	public String getClientTextName32() {
		return clientTextName32;
	}

	public void setClientTextName32(String clientTextName32) {
		this.clientTextName32 = clientTextName32;
	}

	public String getClientTextValue33() {
		return clientTextValue33;
	}

	public void setClientTextValue33(String clientTextValue33) {
		this.clientTextValue33 = clientTextValue33;
	}

	public String getClientTextName33() {
		return clientTextName33;
	}

	public void setClientTextName33(String clientTextName33) {
		this.clientTextName33 = clientTextName33;
	}

	public String getClientTextValue34() {
		return clientTextValue34;
	}

	public void setClientTextValue34(String clientTextValue34) {
		this.clientTextValue34 = clientTextValue34;
	}

	public String getClientTextName34() {
		return clientTextName34;
	}

	public void setClientTextName34(String clientTextName34) {
		this.clientTextName34 = clientTextName34;
	}

	public String getClientTextValue35() {
		return clientTextValue35;
	}

	public void setClientTextValue35(String clientTextValue35) {
		this.clientTextValue35 = clientTextValue35;
	}

	public String getClientTextName35() {
		return clientTextName35;
	}

	public void setClientTextName35(String clientTextName35) {
		this.clientTextName35 = clientTextName35;
	}

	public String getClientTextValue36() {
		return clientTextValue36;
	}

	public void setClientTextValue36(String clientTextValue36) {
		this.clientTextValue36 = clientTextValue36;
	}

	public String getClientTextName36() {
		return clientTextName36;
	}

	public void setClientTextName36(String clientTextName36) {
		this.clientTextName36 = clientTextName36;
	}

	public String getClientTextValue37() {
		return clientTextValue37;
	}

	public void setClientTextValue37(String clientTextValue37) {
		this.clientTextValue37 = clientTextValue37;
	}

	public String getClientTextName37() {
		return clientTextName37;
	}

	public void setClientTextName37(String clientTextName37) {
		this.clientTextName37 = clientTextName37;
	}

	public String getClientTextValue38() {
		return clientTextValue38;
	}

	public void setClientTextValue38(String clientTextValue38) {
		this.clientTextValue38 = clientTextValue38;
	}

	public String getClientTextName38() {
		return clientTextName38;
	}

	public void setClientTextName38(String clientTextName38) {
		this.clientTextName38 = clientTextName38;
	}

	public String getClientTextValue39() {
		return clientTextValue39;
	}

	public void setClientTextValue39(String clientTextValue39) {
		this.clientTextValue39 = clientTextValue39;
	}

	public String getClientTextName39() {
		return clientTextName39;
	}

	public void setClientTextName39(String clientTextName39) {
		this.clientTextName39 = clientTextName39;
	}

	public String getClientTextValue40() {
		return clientTextValue40;
	}

	public void setClientTextValue40(String clientTextValue40) {
		this.clientTextValue40 = clientTextValue40;
	}

	public String getClientTextName40() {
		return clientTextName40;
	}

	public void setClientTextName40(String clientTextName40) {
		this.clientTextName40 = clientTextName40;
	}

	public String getClientDateName1() { return clientDateName1; }
	public void   setClientDateName1(String clientDateName1) { this.clientDateName1 = clientDateName1; }

	/**
	 * Returns the last parsed value; it is not re-parsed when clientDateString1 changes.
	 */
	public Date   getClientDateValue1() { return clientDateValue1; }
	/**
	 * Takes no argument, so it is not a JavaBean property setter and bean population never calls
	 * it. Callers invoke it after setClientDateString1 to parse the text with
	 * ApplicationUtils.getDateNew.
	 */
	public void   setClientDateValue1() {
		// A null string keeps the previous Date; an empty string is still handed to the parser.
		if (clientDateString1 != null)
			clientDateValue1 = ApplicationUtils.getDateNew(clientDateString1);
	}

	public String getClientDateName2() { return clientDateName2; }
	public void   setClientDateName2(String clientDateName2) { this.clientDateName2 = clientDateName2; }

	public Date   getClientDateValue2() { return clientDateValue2; }
	/**
	 * Same no-argument parse as slot 1, reading clientDateString2 into clientDateValue2; a null
	 * string leaves the old Date in place.
	 */
	public void   setClientDateValue2() {
		if (clientDateString2 != null)
			clientDateValue2 = ApplicationUtils.getDateNew(clientDateString2);
	}

	public String getClientDateName3() { return clientDateName3; }
	public void   setClientDateName3(String clientDateName3) { this.clientDateName3 = clientDateName3; }

	public Date   getClientDateValue3() { return clientDateValue3; }
	/**
	 * Same no-argument parse for slot 3; call it only after setClientDateString3.
	 */
	public void   setClientDateValue3() {
		if (clientDateString3 != null)
			clientDateValue3 = ApplicationUtils.getDateNew(clientDateString3);
	}

	public String getClientDateName4() { return clientDateName4; }
	public void   setClientDateName4(String clientDateName4) { this.clientDateName4 = clientDateName4; }

	public Date   getClientDateValue4() { return clientDateValue4; }
	/**
	 * Same no-argument parse for slot 4; a null string keeps clientDateValue4 unchanged.
	 */
	public void   setClientDateValue4() {
		if (clientDateString4 != null)
			clientDateValue4 = ApplicationUtils.getDateNew(clientDateString4);
	}

	public String getClientDateName5() { return clientDateName5; }
	public void   setClientDateName5(String clientDateName5) { this.clientDateName5 = clientDateName5; }

	public Date   getClientDateValue5() { return clientDateValue5; }
	/**
	 * Same no-argument parse for slot 5; call it only after setClientDateString5.
	 */
	public void   setClientDateValue5() {
		if (clientDateString5 != null)
			clientDateValue5 = ApplicationUtils.getDateNew(clientDateString5);
	}

	public String getClientDateName6() { return clientDateName6; }
	public void   setClientDateName6(String clientDateName6) { this.clientDateName6 = clientDateName6; }

	public Date   getClientDateValue6() { return clientDateValue6; }
	/**
	 * Same no-argument parse for slot 6; a null string keeps clientDateValue6 unchanged.
	 */
	public void   setClientDateValue6() {
		if (clientDateString6 != null)
			clientDateValue6 = ApplicationUtils.getDateNew(clientDateString6);
	}

	public String getClientDateName7() { return clientDateName7; }
	public void   setClientDateName7(String clientDateName7) { this.clientDateName7 = clientDateName7; }

	public Date   getClientDateValue7() { return clientDateValue7; }
	/**
	 * Same no-argument parse for slot 7; call it only after setClientDateString7.
	 */
	public void   setClientDateValue7() {
		if (clientDateString7 != null)
			clientDateValue7 = ApplicationUtils.getDateNew(clientDateString7);
	}

	public String getClientDateName8() { return clientDateName8; }
	public void   setClientDateName8(String clientDateName8) { this.clientDateName8 = clientDateName8; }

	public Date   getClientDateValue8() { return clientDateValue8; }
	/**
	 * Same no-argument parse for slot 8; a null string keeps clientDateValue8 unchanged.
	 */
	public void   setClientDateValue8() {
		if (clientDateString8 != null)
			clientDateValue8 = ApplicationUtils.getDateNew(clientDateString8);
	}

	public String getClientDateName9() { return clientDateName9; }
	public void   setClientDateName9(String clientDateName9) { this.clientDateName9 = clientDateName9; }

	public Date   getClientDateValue9() { return clientDateValue9; }
	/**
	 * Same no-argument parse for slot 9; call it only after setClientDateString9.
	 */
	public void   setClientDateValue9() {
		if (clientDateString9 != null)
			clientDateValue9 = ApplicationUtils.getDateNew(clientDateString9);
	}

	public String getClientDateName10() { return clientDateName10; }
	public void   setClientDateName10(String clientDateName10) { this.clientDateName10 = clientDateName10; }

	public Date   getClientDateValue10() { return clientDateValue10; }
	/**
	 * Same no-argument parse for the last slot; a null clientDateString10 keeps the old Date.
	 */
	public void   setClientDateValue10() {
		if (clientDateString10 != null)
			clientDateValue10 = ApplicationUtils.getDateNew(clientDateString10);
	}

	public String getClientAmountName1() { return clientAmountName1; }
	public void   setClientAmountName1(String clientAmountName1) { this.clientAmountName1 = clientAmountName1; }

	public String getClientAmountValue1() { return clientAmountValue1; }
	public void   setClientAmountValue1(String clientAmountValue1) { this.clientAmountValue1 = clientAmountValue1; }

	public String getClientAmountName2() { return clientAmountName2; }
	public void   setClientAmountName2(String clientAmountName2) { this.clientAmountName2 = clientAmountName2; }

	public String getClientAmountValue2() { return clientAmountValue2; }
	public void   setClientAmountValue2(String clientAmountValue2) { this.clientAmountValue2 = clientAmountValue2; }

	public String getClientAmountName3() { return clientAmountName3; }
	public void   setClientAmountName3(String clientAmountName3) { this.clientAmountName3 = clientAmountName3; }

	public String getClientAmountValue3() { return clientAmountValue3; }
	public void   setClientAmountValue3(String clientAmountValue3) { this.clientAmountValue3 = clientAmountValue3; }

	public String getClientAmountName4() { return clientAmountName4; }
	public void   setClientAmountName4(String clientAmountName4) { this.clientAmountName4 = clientAmountName4; }

	public String getClientAmountValue4() { return clientAmountValue4; }
	public void   setClientAmountValue4(String clientAmountValue4) { this.clientAmountValue4 = clientAmountValue4; }

	public String getClientAmountName5() { return clientAmountName5; }
	public void   setClientAmountName5(String clientAmountName5) { this.clientAmountName5 = clientAmountName5; }

	public String getClientAmountValue5() { return clientAmountValue5; }
	public void   setClientAmountValue5(String clientAmountValue5) { this.clientAmountValue5 = clientAmountValue5; }

	public String getClientAmountName6() { return clientAmountName6; }
	public void   setClientAmountName6(String clientAmountName6) { this.clientAmountName6 = clientAmountName6; }

	public String getClientAmountValue6() { return clientAmountValue6; }
	public void   setClientAmountValue6(String clientAmountValue6) { this.clientAmountValue6 = clientAmountValue6; }

	public String getClientAmountName7() { return clientAmountName7; }
	public void   setClientAmountName7(String clientAmountName7) { this.clientAmountName7 = clientAmountName7; }

	public String getClientAmountValue7() { return clientAmountValue7; }
	public void   setClientAmountValue7(String clientAmountValue7) { this.clientAmountValue7 = clientAmountValue7; }

	public String getClientAmountName8() { return clientAmountName8; }
	public void   setClientAmountName8(String clientAmountName8) { this.clientAmountName8 = clientAmountName8; }

	public String getClientAmountValue8() { return clientAmountValue8; }
	public void   setClientAmountValue8(String clientAmountValue8) { this.clientAmountValue8 = clientAmountValue8; }

	public String getClientAmountName9() { return clientAmountName9; }
	public void   setClientAmountName9(String clientAmountName9) { this.clientAmountName9 = clientAmountName9; }

	public String getClientAmountValue9() { return clientAmountValue9; }
	public void   setClientAmountValue9(String clientAmountValue9) { this.clientAmountValue9 = clientAmountValue9; }

	public String getClientAmountName10() { return clientAmountName10; }
	public void   setClientAmountName10(String clientAmountName10) { this.clientAmountName10 = clientAmountName10; }

	public String getClientAmountValue10() { return clientAmountValue10; }
	public void   setClientAmountValue10(String clientAmountValue10) { this.clientAmountValue10 = clientAmountValue10; }

	public String getActive() { return active; }
	public void   setActive(String active) { this.active = active; }

	public String getAction() { return action; }
	public void   setAction(String action) { this.action = action; }

	public String getAuthBy() { return authBy; }
	public void   setAuthBy(String authBy) { this.authBy = authBy; }

	public String getAuthStatus() { return authStatus; }
	public void   setAuthStatus(String authStatus) { this.authStatus = authStatus; }

	public Date getDeleteTime() { return deleteTime; }
	public void setDeleteTime(Date deleteTime) { this.deleteTime = deleteTime; }

	public String getInputBy() { return inputBy; }
	public void   setInputBy(String inputBy) { this.inputBy = inputBy; }

	public Date   getInputTime() { return inputTime; }
	public void   setInputTime(Date inputTime) { this.inputTime = inputTime; }

	public Date   getValidFrom() { return validFrom; }
	public void   setValidFrom(Date validFrom) { this.validFrom = validFrom; }

	public Date   getValidTo() { return validTo; }
	public void   setValidTo(Date validTo) { this.validTo = validTo; }

	/**
	 * Day part of date slot 1, stored exactly as given; neither validation nor the date parsing
	 * reads it.
	 */
	public String getClientDateValue1Day() { return clientDateValue1Day; }
	public void   setClientDateValue1Day(String clientDateValue1Day) { this.clientDateValue1Day = clientDateValue1Day; }

	public String getClientDateValue1Month() { return clientDateValue1Month; }
	public void   setClientDateValue1Month(String clientDateValue1Month) { this.clientDateValue1Month = clientDateValue1Month; }

	public String getClientDateValue1Year() { return clientDateValue1Year; }
	public void   setClientDateValue1Year(String clientDateValue1Year) { this.clientDateValue1Year = clientDateValue1Year; }

	public String getClientDateValue2Day() { return clientDateValue2Day; }
	public void   setClientDateValue2Day(String clientDateValue2Day) { this.clientDateValue2Day = clientDateValue2Day; }

	public String getClientDateValue2Month() { return clientDateValue2Month; }
	public void   setClientDateValue2Month(String clientDateValue2Month) { this.clientDateValue2Month = clientDateValue2Month; }

	public String getClientDateValue2Year() { return clientDateValue2Year; }
	public void   setClientDateValue2Year(String clientDateValue2Year) { this.clientDateValue2Year = clientDateValue2Year; }

	public String getClientDateValue3Day() { return clientDateValue3Day; }
	public void   setClientDateValue3Day(String clientDateValue3Day) { this.clientDateValue3Day = clientDateValue3Day; }

	public String getClientDateValue3Month() { return clientDateValue3Month; }
	public void   setClientDateValue3Month(String clientDateValue3Month) { this.clientDateValue3Month = clientDateValue3Month; }

	public String getClientDateValue3Year() { return clientDateValue3Year; }
	public void   setClientDateValue3Year(String clientDateValue3Year) { this.clientDateValue3Year = clientDateValue3Year; }

	public String getClientDateValue4Day() { return clientDateValue4Day; }
	public void   setClientDateValue4Day(String clientDateValue4Day) { this.clientDateValue4Day = clientDateValue4Day; }

	public String getClientDateValue4Month() { return clientDateValue4Month; }
	public void   setClientDateValue4Month(String clientDateValue4Month) { this.clientDateValue4Month = clientDateValue4Month; }

	public String getClientDateValue4Year() { return clientDateValue4Year; }
	public void   setClientDateValue4Year(String clientDateValue4Year) { this.clientDateValue4Year = clientDateValue4Year; }

	public String getClientDateValue5Day() { return clientDateValue5Day; }
	public void   setClientDateValue5Day(String clientDateValue5Day) { this.clientDateValue5Day = clientDateValue5Day; }

	public String getClientDateValue5Month() { return clientDateValue5Month; }
	public void   setClientDateValue5Month(String clientDateValue5Month) { this.clientDateValue5Month = clientDateValue5Month; }

	public String getClientDateValue5Year() { return clientDateValue5Year; }
	public void   setClientDateValue5Year(String clientDateValue5Year) { this.clientDateValue5Year = clientDateValue5Year; }

	public String getClientDateValue6Day() { return clientDateValue6Day; }
	public void   setClientDateValue6Day(String clientDateValue6Day) { this.clientDateValue6Day = clientDateValue6Day; }

	public String getClientDateValue6Month() { return clientDateValue6Month; }
	public void   setClientDateValue6Month(String clientDateValue6Month) { this.clientDateValue6Month = clientDateValue6Month; }

	public String getClientDateValue6Year() { return clientDateValue6Year; }
	public void   setClientDateValue6Year(String clientDateValue6Year) { this.clientDateValue6Year = clientDateValue6Year; }

	public String getClientDateValue7Day() { return clientDateValue7Day; }
	public void   setClientDateValue7Day(String clientDateValue7Day) { this.clientDateValue7Day = clientDateValue7Day; }

	public String getClientDateValue7Month() { return clientDateValue7Month; }
	public void   setClientDateValue7Month(String clientDateValue7Month) { this.clientDateValue7Month = clientDateValue7Month; }

	public String getClientDateValue7Year() { return clientDateValue7Year; }
	public void   setClientDateValue7Year(String clientDateValue7Year) { this.clientDateValue7Year = clientDateValue7Year; }

	public String getClientDateValue8Day() { return clientDateValue8Day; }
	public void   setClientDateValue8Day(String clientDateValue8Day) { this.clientDateValue8Day = clientDateValue8Day; }

	public String getClientDateValue8Month() { return clientDateValue8Month; }
	public void   setClientDateValue8Month(String clientDateValue8Month) { this.clientDateValue8Month = clientDateValue8Month; }

	public String getClientDateValue8Year() { return clientDateValue8Year; }
	public void   setClientDateValue8Year(String clientDateValue8Year) { this.clientDateValue8Year = clientDateValue8Year; }

	public String getClientDateValue9Day() { return clientDateValue9Day; }
	public void   setClientDateValue9Day(String clientDateValue9Day) { this.clientDateValue9Day = clientDateValue9Day; }

	public String getClientDateValue9Month() { return clientDateValue9Month; }
	public void   setClientDateValue9Month(String clientDateValue9Month) { this.clientDateValue9Month = clientDateValue9Month; }

	public String getClientDateValue9Year() { return clientDateValue9Year; }
	public void   setClientDateValue9Year(String clientDateValue9Year) { this.clientDateValue9Year = clientDateValue9Year; }

	public String getClientDateValue10Day() { return clientDateValue10Day; }
	public void   setClientDateValue10Day(String clientDateValue10Day) { this.clientDateValue10Day = clientDateValue10Day; }

	public String getClientDateValue10Month() { return clientDateValue10Month; }
	public void   setClientDateValue10Month(String clientDateValue10Month) { this.clientDateValue10Month = clientDateValue10Month; }

	public String getClientDateValue10Year() { return clientDateValue10Year; }
	public void   setClientDateValue10Year(String clientDateValue10Year) { this.clientDateValue10Year = clientDateValue10Year; }

	public List   getItemTypes() { return itemTypes; }
	public void   setItemTypes(List itemTypes) { this.itemTypes = itemTypes; }

	public List   getFormats() { return formats; }
	public void   setFormats(List formats) { this.formats = formats; }

    public Integer getOutstandingChanges()
    {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges)
    {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        // Returns the stored array itself, so changes the caller makes to its elements show in the
        // form.
        return selectedItems;
    }
    /**
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        // Stores the reference as given; a null argument replaces the empty default.
        this.selectedItems = selectedItems;
    }



	/**
	 * Struts validation hook. It collects errors into one collection and returns it; an empty
	 * collection means the form passed. The checks run in order: item id length, then the mode
	 * branch (create: manufacturer lookup and id uniqueness; edit: early return for an item that
	 * stays inactive), product-code uniqueness, field lengths, cost, and finally the client slots.
	 * It queries through the DAOs and, in create mode, writes manufacturerClientCode, so it does
	 * more than report errors.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validate <entry>");

		// Accumulates every error the method returns.
		ActionErrors returnErrors    = new ActionErrors();
		// Scratch collection used only to decide whether to look up the manufacturer. Its messages
		// are never copied into returnErrors; the same format check runs again further down and
		// reports there.
		ActionErrors manufacturerErrors = new ActionErrors();

		logger.debug("validate Deliver Item Id="+itemId);
		// Runs in both modes, before the branch, so an id error is still returned by the edit-mode
		// early exit.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.deliver.item.id", itemId, 40));
		// One DAO instance serves both the id and the product-code uniqueness checks.
		DeliverItemDAO didao = new DeliverItemDAO();

		// equals is called on the literal, so a null viewType falls into the edit branch instead
		// of throwing.
		if ("create".equals(getViewType())) {
			//validate manufacturer
			ApplicationUtils.appendErrors(manufacturerErrors, ValidationHelper.validate("type.string", "deliver.item.edit.manufacturer.id", manufacturer, 20));
			//manufacturer client code needs to be validated
			if (manufacturerErrors.size() == 0 && StringUtils.isNotEmpty(getManufacturer())) {
				// The lookup runs only when the manufacturer passed its format check and is
				// non-empty; otherwise the outer else clears manufacturerClientCode. On Oracle the
				// manufacturer goes into a PartyLegalDO through its constructor and is checked
				// with the static validateRefIntegrity. Dialects other than Oracle and Teradata
				// skip the lookup altogether.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					if (!PartyLegalDAO.validateRefIntegrity(new PartyLegalDO(getManufacturer()))) {
						// A fresh collection per error, merged through appendErrors, is the
						// pattern used throughout this method.
						ActionErrors errors = new ActionErrors();
						errors.add("deliver.item.edit.manufacturer.id", new ActionMessage("error.invalid"));
						ApplicationUtils.appendErrors(returnErrors, errors);
					}
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// need to convert manufacturer Party Legal Client Code into an
					// Party Legal ID
					PartyLegalDAO pdao = new PartyLegalDAO();
					// On Teradata the manufacturer text is set as the party legal client code.
					// After a successful validateClientCode, the party legal id is read back from
					// the same object that was passed in.
					try {
						PartyLegalDO partyLegalDO = new PartyLegalDO();
						partyLegalDO.setPartyLegalClientCode(getManufacturer());

						if (!pdao.validateClientCode(partyLegalDO)) {
							ActionErrors errors = new ActionErrors();
							errors.add("deliver.item.edit.manufacturer.id", new ActionMessage("error.invalid"));
							ApplicationUtils.appendErrors(returnErrors, errors);
						} else {
							// Stores the party legal id, not the entered client code, in
							// manufacturerClientCode.
							setManufacturerClientCode(partyLegalDO.getPartyLegalId());
						}
					} catch (SDRException e) {
						// A lookup failure is logged only at debug level and reported to the user
						// with the same message as a failed match. It is added directly, not
						// through appendErrors.
						logger.debug(e);
						// Cleared so that no id from an earlier submit survives the failure.
						setManufacturerClientCode("");
						returnErrors.add("deliver.item.edit.manufacturer.id", new ActionMessage("error.invalid"));
					}
				}
			} else {
				// Reached when the manufacturer failed its format check or is empty; clears any
				// earlier value.
				setManufacturerClientCode("");
			}
			// Unique id either in deliver item or awaiting authorisation
			if (!didao.checkIdUniqueness(itemId)) {
				// The id is first checked against existing items and, only if it is free there,
				// against items awaiting authorisation, so at most one of the two page-level
				// messages is added. Example: an id already live gives error.already.exists; an id
				// that is only pending gives error.already.added.
				ActionErrors newErrors = new ActionErrors();
				newErrors.add("deliver.item.edit.deliver.item.id", new ActionMessage("error.not.unique"));
				ApplicationUtils.appendErrors(returnErrors, newErrors);
				// page level error
				ActionErrors newErrorsGlobal = new ActionErrors();
				// All page-level errors in this class use this literal key, while field-level
				// errors use the field's message key.
				newErrorsGlobal.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
				ApplicationUtils.appendErrors(returnErrors, newErrorsGlobal);
			}else if(!didao.checkIdUniquenessInAuth(itemId)){
				ActionErrors newErrors = new ActionErrors();
				newErrors.add("deliver.item.edit.deliver.item.id", new ActionMessage("error.not.unique"));
				ApplicationUtils.appendErrors(returnErrors, newErrors);
				// page level error
				ActionErrors newErrorsGlobal = new ActionErrors();
				newErrorsGlobal.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
				ApplicationUtils.appendErrors(returnErrors, newErrorsGlobal);
			}
		} else {
		    // Edit mode only. When the item was inactive ("I") and is still "I", the method
		    // returns at once with the page and field errors and skips the product-code, length
		    // and client checks. Example: active "I" with originalActive "A" goes on to full
		    // validation, and so does a null in either field.
		    if(active != null && originalActive != null &&
		            active.equals("I") && originalActive.equals("I")) {
		        returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                returnErrors.add("deliver.item.edit.active", new ActionMessage("error.value.requires.attention"));
                // Early exit; returnErrors may already hold an item id error from the check before
                // the branch.
                return returnErrors;
		    }
		}

		// Unique product code either in deliver item or awaiting authorisation
		if (!didao.checkProductCodeUniqueness(itemId, productCode)) {
			// Runs in both modes, with itemId passed alongside productCode. Unlike the id check,
			// both branches here add error.already.exists as the page-level message, and the field
			// and page errors go into one collection before being merged.
			ActionErrors newErrors = new ActionErrors();
			newErrors.add("deliver.item.edit.product.code", new ActionMessage("error.not.unique"));
			// page level error
			newErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
			ApplicationUtils.appendErrors(returnErrors, newErrors);
		}else if(!didao.checkProductCodeUniquenessInAuth(itemId, productCode)){
			ActionErrors newErrors = new ActionErrors();
			newErrors.add("deliver.item.edit.product.code", new ActionMessage("error.not.unique"));
			// page level error
			newErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
			ApplicationUtils.appendErrors(returnErrors, newErrors);
		}

		logger.debug("validate Deliver Item Type="+itemType);
		// Limits passed to ValidationHelper for the main fields: type 20, format 20, product code
		// 80, short description 80, long description 255, activation period 12 as an integer,
		// manufacturer 20, and specification and disclaimer 1000 each.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.deliver.item.type", itemType, 20));

		logger.debug("validate Format="+format);
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.format.id", format, 20));

		logger.debug("validate Product Code="+productCode);
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.product.code", productCode, 80));

		logger.debug("validate Short Description="+shortDesc);
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.short.description", shortDesc,  80));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.long.description",  longDesc, 255));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "deliver.item.edit.activation.period", activationPeriod, 12));

		// Checked in edit mode too; in create mode this is the only place where manufacturer
		// format errors reach the result.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.manufacturer.id", manufacturer, 20));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.specification", specification, 1000));

		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.disclaimer", disclaimer, 1000));

        // Two limits, 24 and 4, go to the decimal check here; the client amounts use 28 and 8.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", "deliver.item.edit.cost", cost, 24, 4));

		// add any custom errors by calling this method
		ApplicationUtils.appendErrors(returnErrors, this.validateClientFields(actionMapping, httpServletRequest));

		// Reached only when the edit-mode early exit did not fire.
		logger.debug("validate <exit>");
		return returnErrors;
	}

	/**
	 * Public, and also called by validate, which merges its result. It builds its own collection:
	 * every text value is limited to 40, a date string is checked only when its slot's name is
	 * non-null and the string is non-empty, and every amount is checked as a decimal. Names and
	 * the Date fields are not validated, and the Day/Month/Year parts are not read.
	 */
	public ActionErrors validateClientFields(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{
		logger.debug("validateClientFields <entry>");

		ActionErrors returnErrors = new ActionErrors();

		// Ensure text value is no longer than specified
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value1", clientTextValue1, 40));
		// Same 40 limit for slots 2 to 40, each reported under its own numbered field key.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value2", clientTextValue2, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value3", clientTextValue3, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value4", clientTextValue4, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value5", clientTextValue5, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value6", clientTextValue6, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value7", clientTextValue7, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value8", clientTextValue8, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value9",  clientTextValue9, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value10", clientTextValue10, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value11", clientTextValue11, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value12", clientTextValue12, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value13", clientTextValue13, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value14", clientTextValue14, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value15", clientTextValue15, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value16", clientTextValue16, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value17", clientTextValue17, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value18", clientTextValue18, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value19", clientTextValue19, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value20", clientTextValue20, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value21", clientTextValue21, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value22", clientTextValue22, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value23", clientTextValue23, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value24", clientTextValue24, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value25", clientTextValue25, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value26", clientTextValue26, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value27", clientTextValue27, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value28", clientTextValue28, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value29", clientTextValue29, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value30", clientTextValue30, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value31", clientTextValue31, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value32", clientTextValue32, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value33", clientTextValue33, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value34", clientTextValue34, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value35", clientTextValue35, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value36", clientTextValue36, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value37", clientTextValue37, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value38", clientTextValue38, 40));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value39", clientTextValue39, 40));
		// Last text slot; text values are checked whether or not their name is set.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.edit.client.text.value40", clientTextValue40, 40));

		// Verify that the dates are date if field is used
		if (clientDateName1 != null && StringUtils.isNotEmpty(clientDateString1))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value1", clientDateString1));

		// Both conditions must hold, so a date typed into a slot with no name, or an empty string
		// in a named slot, produces no error. Example: clientDateName2 "Start" with
		// clientDateString2 "" is skipped.
		if (clientDateName2 != null && StringUtils.isNotEmpty(clientDateString2))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value2", clientDateString2));

		// Same guard for slot 3: a null name skips the check even when text was submitted.
		if (clientDateName3 != null && StringUtils.isNotEmpty(clientDateString3))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value3", clientDateString3));

		if (clientDateName4 != null && StringUtils.isNotEmpty(clientDateString4))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value4", clientDateString4));

		if (clientDateName5 != null && StringUtils.isNotEmpty(clientDateString5))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value5", clientDateString5));

		if (clientDateName6 != null && StringUtils.isNotEmpty(clientDateString6))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value6", clientDateString6));

		if (clientDateName7 != null && StringUtils.isNotEmpty(clientDateString7))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value7", clientDateString7));

		if (clientDateName8 != null && StringUtils.isNotEmpty(clientDateString8))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value8", clientDateString8));

		if (clientDateName9 != null && StringUtils.isNotEmpty(clientDateString9))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value9", clientDateString9));

		// Last date slot. The parsed Date fields are left untouched here, so accepted text still
		// needs setClientDateValueN to become a Date.
		if (clientDateName10 != null && StringUtils.isNotEmpty(clientDateString10))
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("deliver.item.edit.client.date.value10", clientDateString10));

		// Ensure amount value is numeric and correct size
		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value1", clientAmountValue1, 28, 8));

		// Amounts have no name guard, unlike dates; each value goes to ValidationHelper as it is,
		// empty or not.
		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value2", clientAmountValue2, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value3", clientAmountValue3, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value4", clientAmountValue4, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value5", clientAmountValue5, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value6", clientAmountValue6, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value7", clientAmountValue7, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value8", clientAmountValue8, 28, 8));

		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value9", clientAmountValue9, 28, 8));

		// Last amount slot, with the same 28 and 8 limits as the others.
		ApplicationUtils.appendErrors(returnErrors,
			ValidationHelper.validate("type.decimal", "deliver.item.edit.client.amount.value10", clientAmountValue10, 28, 8));

		// The returned collection holds only client-slot errors; validate merges it into its own
		// result.
		logger.debug("validateClientFields <exit>");
		return returnErrors;
	}

	/**
	 * Checks for the cross-reference screen. An item whose active code is anything other than "A"
	 * gets the page and field errors at once, and the lookup fields are not checked. Otherwise
	 * lookupKey is limited to 80 as a string and crossRefClientCode is checked as alphanumeric up
	 * to 20 under the source-system key.
	 */
	public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{
		ActionErrors returnErrors = new ActionErrors();

		// equals is called on the field, so a null active throws NullPointerException instead of
		// returning errors. Example: "I" returns the two errors; "A" goes on to the field checks.
		if (!active.equals("A")) {
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
			// This field-level error is filed under the "deliver.item.edit.active" key, as the edit
			// checks elsewhere in this class are.
			returnErrors.add("deliver.item.edit.active", new ActionMessage("error.value.requires.attention"));
			return returnErrors;
		}

		// Errors for the two cross-reference inputs use the xref message keys, not the edit-screen
		// keys.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "deliver.item.xref.lookup.key",       lookupKey,           80));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric",   "deliver.item.xref.source.system", crossRefClientCode,  20));

		return returnErrors;
	}

	/**
	 * Reports when the active code is set, is not "A" and is unchanged from originalActive.
	 * Example: "I" with "I" gives errors, "A" with "A" gives none, and "I" with "A" gives none
	 * because the value has just changed; a null in either gives none. Unlike validate's edit
	 * branch, which needs both to be "I", this catches any unchanged code other than "A".
	 */
	public ActionErrors validateOfActiveFlag(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{
		ActionErrors returnErrors = new ActionErrors();
		 if(active != null && originalActive != null &&
				 !active.equals("A") && originalActive.equals(active)) {
		        // Same pair of page-level and field-level errors that validate's edit branch and
		        // validateCrossReferences use.
		        returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
               returnErrors.add("deliver.item.edit.active", new ActionMessage("error.value.requires.attention"));
           }
		return returnErrors;
	}

	/**
	 * Filled by validate in create mode rather than typed in, so read it only after validate has
	 * run.
	 */
	public String getManufacturerClientCode() {
		return manufacturerClientCode;
	}

	/**
	 * Has a public setter, so it is also a bean property; validate overwrites it in create mode on
	 * Teradata and whenever the manufacturer is empty or fails its format check.
	 */
	public void setManufacturerClientCode(String string) {
		manufacturerClientCode = string;
	}

	/**
	 * Raw text of date slot 1, checked by validateClientFields and parsed by setClientDateValue1.
	 */
	public String getClientDateString1() {
		return clientDateString1;
	}

	/**
	 * Does not update clientDateValue1; call setClientDateValue1 afterwards to get the Date.
	 */
	public void setClientDateString1(String string) {
		clientDateString1 = string;
	}

	public String getClientDateString2() {
		return clientDateString2;
	}

	/**
	 * As with slot 1, the slot 2 Date changes only through setClientDateValue2.
	 */
	public void setClientDateString2(String string) {
		clientDateString2 = string;
	}

	public String getClientDateString3() {
		return clientDateString3;
	}

	/**
	 * As with slot 1, the slot 3 Date changes only through setClientDateValue3.
	 */
	public void setClientDateString3(String string) {
		clientDateString3 = string;
	}

	public String getClientDateString4() {
		return clientDateString4;
	}

	public void setClientDateString4(String string) {
		clientDateString4 = string;
	}

	public String getClientDateString5() {
		return clientDateString5;
	}

	public void setClientDateString5(String string) {
		clientDateString5 = string;
	}

	public String getClientDateString6() {
		return clientDateString6;
	}

	public void setClientDateString6(String string) {
		clientDateString6 = string;
	}

	public String getClientDateString7() {
		return clientDateString7;
	}

	public void setClientDateString7(String string) {
		clientDateString7 = string;
	}

	public String getClientDateString8() {
		return clientDateString8;
	}

	public void setClientDateString8(String string) {
		clientDateString8 = string;
	}

	public String getClientDateString9() {
		return clientDateString9;
	}

	public void setClientDateString9(String string) {
		clientDateString9 = string;
	}

	public String getClientDateString10() {
		return clientDateString10;
	}

	/**
	 * As with slot 1, the slot 10 Date changes only through setClientDateValue10.
	 */
	public void setClientDateString10(String string) {
		clientDateString10 = string;
	}

	/**
	 * @param itemTypeOrg The itemTypeOrg to set.
	 */
	public void setItemTypeOrg(String itemTypeOrg) {
		// Held apart from itemType; nothing in this class reads it.
		this.itemTypeOrg = itemTypeOrg;
	}
	/**
	 * @return Returns the itemTypeOrg.
	 */
	public String getItemTypeOrg() {
		return itemTypeOrg;
	}

	/**
	 * @param crossReferences The crossReferences to set.
	 */
	public void setCrossReferences(List<DeliverItemCrossRefBean> crossReferences) {
		// Stores the reference as given; xrefCount is not updated from it.
		this.crossReferences = crossReferences;
	}

	/**
	 * @return Returns the crossReferences.
	 */
	public List<DeliverItemCrossRefBean> getCrossReferences() {
		return crossReferences;
	}

	/**
	 * @param sourceSystems The sourceSystems to set.
	 */
	public void setSourceSystems(List sourceSystems) {
		// Untyped list, only stored and returned.
		this.sourceSystems = sourceSystems;
	}

	/**
	 * @return Returns the sourceSystems.
	 */
	public List getSourceSystems() {
		return sourceSystems;
	}

	/**
	 * @param lookupKey The lookupKey to set.
	 */
	public void setLookupKey(String lookupKey) {
		// validateCrossReferences limits it to 80 as a string.
		this.lookupKey = lookupKey;
	}

	/**
	 * @return Returns the lookupKey.
	 */
	public String getLookupKey() {
		return lookupKey;
	}

	/**
	 * @param crossRefClientCode The crossRefClientCode to set.
	 */
	public void setCrossRefClientCode(String crossRefClientCode) {
		// validateCrossReferences checks it as alphanumeric up to 20 and reports errors under the
		// source-system key.
		this.crossRefClientCode = crossRefClientCode;
	}

	/**
	 * @return Returns the crossRefClientCode.
	 */
	public String getCrossRefClientCode() {
		return crossRefClientCode;
	}

	/**
	 * @param xrefCount The xrefCount to set.
	 */
	public void setXrefCount(int xrefCount) {
		// Independent of crossReferences; nothing here derives it from the list's size.
		this.xrefCount = xrefCount;
	}

	/**
	 * @return Returns the xrefCount.
	 */
	public int getXrefCount() {
		return xrefCount;
	}
}
