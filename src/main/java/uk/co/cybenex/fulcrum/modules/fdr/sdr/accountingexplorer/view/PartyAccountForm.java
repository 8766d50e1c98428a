/*
 * Holds everything a party account edit page shows or submits as JavaBean properties, and checks a
 * small part of it before the submission is handled. Values reach the form through its setters and
 * leave through its getters; the class does no conversion between them. Only three pieces of logic
 * exist. setViewType picks the submit target. getActiveName and the row-count getters derive
 * display values. The two validation methods build error collections by comparing active with
 * originalActive and checking the cross-reference inputs. For the active check to fire,
 * originalActive must be set before either validation method runs, and setViewType needs a
 * non-null value.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts ActionForm for the Party Account Entity of this application.
 */
public class PartyAccountForm extends FDRBaseActionForm implements MessageKeys,IFDRActionForm {
	/**
	 * Fixed serial id, so a serialized instance is matched by this value rather than by one the
	 * JVM computes from the class shape; adding or removing the fields below leaves it unchanged.
	 */
	private static final long serialVersionUID = 100000500L;
	/**
	 * Logger shared by every instance; in this class it is used only for the entry and exit debug
	 * lines in validate.
	 */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(PartyAccountForm.class);
	/**
	 * Nearly every value is held as a String, including IDs, flags and amounts such as
	 * overdraftLimit, so whatever was typed is kept as is; nothing in this class parses or checks
	 * these fields.
	 */
	private String accountID;
	private String clientCode;
	/**
	 * Each linked entity from here on is held as a trio of internal ID, client code and a display
	 * text (name, full name or description), and this class never keeps the three in step.
	 */
	private String bookID;
	private String bookClientCode;
	private String bookName;
	private String partyLegalEntityID;
	private String partyLegalEntityClientCode;
	private String partyLegalEntityFullName;
	/**
	 * The form has a single co-owner slot, numbered 1, with the same ID, code and name trio as the
	 * main legal entity.
	 */
	private String partyLegalCoOwner1ID;
	private String partyLegalCoOwner1ClientCode;
	private String partyLegalCoOwner1FullName;
	private String bankID;
	private String bankName;
	private String sortCode;
	private String accountNumber;
	private String accountName;
	private String accountCurrencyID;
	private String accountCurrencyIsoCode;
	private String rollNumber;
	private String accountIBANCode;
	private String branchHolderID;
	private String branchHolderClientCode;
	private String branchHolderFullName;
	private String costCentreID;
	private String costCentreClientCode;
	private String costCentreName;
	private String accountClassificationID;
	private String accountClassificationClientCode;
	private String accountClassificationDesc;
	private String productID;
	private String productClientCode;
	private String productName;
	private String internalPartyBusinessID;
	private String internalPartyBusinessClientCode;
	private String internalPartyBusinessName;
	private String officerID;
	private String officerClientCode;
	private String officerFirstName;
	private String officerLastName;
	/**
	 * Flag values are plain Strings, and no method in this class reads or interprets them, so any
	 * encoding is accepted as given.
	 */
	private String collateralisedFlag;
	private String depositInsuranceSchemeFlag;
	private String foreignCurrencyAccFlag;
	private String withdrawQuicklyAccFlag;
	private String depositWithdrawUnlikelyFlag;
	private String doubtfulFlag;
	private String highNetWorthAccFlag;
	private String lessStableDepositFlag;
	/**
	 * Sits among the flags but is an amount; like the rest it is a String that this class never
	 * parses.
	 */
	private String overdraftLimit;
	private String significantBorrowerFlag;
	private String overdrawnFlag;
	private String stopAccountFlag;
	private String operationalAccFlag;
	private String transactionalAccountFlag;
	private String unknownMaturityDateFlag;
	/**
	 * Starts with two capitals, so JavaBeans introspection keeps the property name as FTPMargin
	 * rather than lowering the first letter; pages must refer to it with that exact case.
	 */
	private String FTPMargin;
	private String FTPRate;
	private String liquidityTypeID;
	private String liquidityCharge;
	/**
	 * Unlike the dated fields below, encumberedExpiryDate is only a Date, with no display string
	 * or day, month and year parts beside it.
	 */
	private String encumbered;
	private Date encumberedExpiryDate;
	private String calendarName;
	private String calendarClientCode;
	private String liquidityClassId;
	private String liquidityClass;
	private String liquidityClassDesc;
		
	/**
	 * Five free-text slots with plain accessors and no length or content checks here.
	 */
	private String clientText1;
	private String clientText2;
	private String clientText3;
	private String clientText4;
	private String clientText5;
	
	/**
	 * Each of these five dates is held three ways: as a Date, as a display String in the next
	 * group and as day, month and year Strings further down. Nothing here converts between them,
	 * so whoever fills the form must keep them consistent.
	 */
	private Date accountOpenedDate;
	private Date accountClosedDate;
	private Date doubtfulDate;
	private Date overdrawnDate;
	private Date stopAccountDate;

	/**
	 * Display strings for the dates above, set and read only through their accessors.
	 */
	private String accountOpenedDateStr;
	private String accountClosedDateStr;
	private String doubtfulDateStr;
	private String overdrawnDateStr;
	private String stopAccountDateStr;	
	
	//Additional Date Fields	
	private Date clientDate1;
	private Date clientDate2;
	private Date clientDate3;
	private Date clientDate4;
	private Date clientDate5;
	
	//Date Display fields - Strings
	private String clientDateStr1;
	private String clientDateStr2;
	private String clientDateStr3;
	private String clientDateStr4;
	private String clientDateStr5;

	/**
	 * Date parts as separate Strings with no range check here, so a day of "31" with a month of
	 * "02" is stored as given.
	 */
	private String accountOpenedDateDay;
	private String accountOpenedDateMonth;
	private String accountOpenedDateYear;
	private String accountClosedDateDay;
	private String accountClosedDateMonth;
	private String accountClosedDateYear;
	private String doubtfulDateDay;
	private String doubtfulDateMonth;
	private String doubtfulDateYear;
	private String overdrawnDateDay;
	private String overdrawnDateMonth;
	private String overdrawnDateYear;
	private String stopAccountDateDay;
	private String stopAccountDateMonth;
	private String stopAccountDateYear;
	
	private String clientDate1Day;
	private String clientDate1Month;
	private String clientDate1Year;
	private String clientDate2Day;
	private String clientDate2Month;
	private String clientDate2Year;
	private String clientDate3Day;
	private String clientDate3Month;
	private String clientDate3Year;
	private String clientDate4Day;
	private String clientDate4Month;
	private String clientDate4Year;
	private String clientDate5Day;
	private String clientDate5Month;
	private String clientDate5Year;	
	
		
	/**
	 * Raw Lists whose element type is not fixed here; each getter hands back the stored reference
	 * itself, so a caller that changes the list changes the form's list.
	 */
	private List sourceSystems;
	private List accountClasses;
	private List instrumentTypes;
	private List calendarNames;
	private List currencies;	
	private List flags;
	
	
	/**
	 * Both may be null, which the row-count getters report as 0 rather than failing.
	 */
	private List crossReferences;
	private List audits;
	/**
	 * Setting this through setViewType also overwrites action.
	 */
	private String viewType;

	/**
	 * Stays null until setViewType or setAction is called, whichever of those two runs last
	 * decides its value.
	 */
	private String action;
	
	/**
	 * Defaults to "A", so a new form counts as active and getActiveName shows "Yes" before
	 * anything is loaded.
	 */
	private String active ="A";
	/**
	 * The active value the record had when loaded. validateOfActiveFlag compares active with it,
	 * and while it is null that check never fires.
	 */
	private String originalActive;
	/**
	 * Stored by setActiveName but never read, since getActiveName derives its answer from active
	 * alone.
	 */
	private String activeName;
	
	/**
	 * Boxed; a new form has none, so that copying the form onto the DO's int gives 0.
	 */
	private Integer outstandingChanges = 0;
	
    /**
     * The cross-reference entry inputs: lookupKey and crossRefClientCode are checked by
     * validateCrossReferences, while crossRefInstrAliasTypeClicode is checked by neither
     * validation method.
     */
    private String lookupKey;
    private String crossRefClientCode;              
    private String crossRefInstrAliasTypeClicode;  
    
    /**
     * Both selection arrays start empty rather than null, so code can loop over them without a
     * null check unless a setter later passes null.
     */
    private String[] selectedItems = new String[0];
    private String[] selectedFlagItems = new String[0];
    private String sourceAction;

	/**
	 * Starts at 1 and changes only through setActionType; nothing in this class gives the number a
	 * meaning.
	 */
	private int actionType = 1;
	/**
	 * Defaults to false; only its accessors touch it.
	 */
	private boolean readOnlyMode=false;
	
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



	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}



	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

    
    /**
     * Returns the array itself, not a copy, so writing into it changes the form's selection.
     */
    public String[] getSelectedItems() {
		return selectedItems;
	}



	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	



	public String getViewType() {
		return viewType;
	}



	/**
	 * Also picks the form's submit target: exactly "create" gives addPartyAccount.do, and any other
	 * value, including "" or "Create", gives updatePartyAccount.do. viewType must not be null,
	 * because equals is called on it.
	 */
	public void setViewType(String viewType) {
		this.viewType = viewType;

		// viewType is assigned on the line before this comparison, so passing null stores null and
		// then throws NullPointerException, leaving action at its previous value. The match is
		// exact and case-sensitive.
		if(viewType.equals("create")) {
			action = "addPartyAccount.do";
		} else {
			action = "updatePartyAccount.do";
		}
	}



	public String getAction() {
		return action;
	}



	/**
	 * Replaces the target setViewType chose; a later setViewType call overwrites this value again.
	 */
	public void setAction(String action) {
		this.action = action;
	}



	/**
	 * Yields the list size, for example 3 for three cross references and 0 when the list is null.
	 * Because the name begins with two capitals, the bean property is XRefRowCount.
	 */
	public int getXRefRowCount() {
		if(crossReferences != null)
			return crossReferences.size();
		else 
			return 0;		
	}



	public List getCrossReferences() {
		return crossReferences;
	}



	public void setCrossReferences(List crossReferences) {
		this.crossReferences = crossReferences;
	}	
	
	/**
	 * Same rule as the cross-reference count: the list size, or 0 when audits is null.
	 */
	public int getAuditRowCount() {
		if(audits != null)
			return audits.size();
		else 
			return 0;		
	}
	
	
	
	public List getAudits() {
		return audits;
	}



	public void setAudits(List audits) {
		this.audits = audits;
	}



	public String getActive() {
		return active;
	}



	public void setActive(String active) {
		this.active = active;
	}

	
	/**
	 * Derived only from active: "A" gives "Yes", any other non-null value, including "" or
	 * lower-case "a", gives "No", and null gives "Yes". The last case means a missing value reads
	 * as active.
	 */
	public String getActiveName() {
		if(active != null && active.equals("A"))
			return "Yes";
		else if(active != null && !active.equals("A"))
				return "No";
		else
			return "Yes";
	}



	/**
	 * Stores into activeName, which has no effect on what getActiveName returns.
	 */
	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}
		
	
       
  
	
	public String getClientText1()
	{
		return clientText1;
	}
	public void setClientText1(String str)
	{
		clientText1 = str;
	}
	public String getClientText2()
	{
		return clientText2;
	}
	public void setClientText2(String str)
	{
		clientText2 = str;
	}
	public String getClientText3()
	{
		return clientText3;
	}
	public void setClientText3(String str)
	{
		clientText3 = str;
	}
	public String getClientText4()
	{
		return clientText4;
	}
	public void setClientText4(String str)
	{
		clientText4 = str;
	}
	public String getClientText5()
	{
		return clientText5;
	}
	public void setClientText5(String str)
	{
		clientText5 = str;
	}
	
	

	/**
	 * Flags a record that was inactive when loaded and is still inactive in the submission.
	 * mapping and request are accepted but not used.
	 */
	public ActionErrors validateOfActiveFlag(ActionMapping mapping,
								HttpServletRequest request) {
		
		// A fresh, empty collection, so the caller gets an empty result rather than null when no
		// rule is broken.
		ActionErrors returnErrors = new ActionErrors();
		
		
		
		// All four conditions must hold. For example, original "I" and active "I" adds two
		// messages. Original "I" with active "A" (reactivated) adds none. Original "A" with active
		// "I" (being deactivated now) adds none, and a null in either field adds none.
		if( ( active != null ) &&
				( originalActive != null ) &&
					( !active.equals( "A" ) ) &&
						( originalActive.equals( active ) ) ) {
			
			
			// Two messages are added: this one under a fixed string key that no input field uses,
			// and the next under instrument.edit.active, so the page can show both a general
			// notice and a marker beside the active field.
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
			returnErrors.add("instrument.edit.active", new ActionMessage("error.value.requires.attention"));
			
		}
		
		return returnErrors;
		
	}


	/**
	 * 
	 * @return errors
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
		// Only the active-flag rule runs here; none of the account's own fields is checked by this
		// method.
		logger.debug("validate <entry>");
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors errors =null;

		// Whatever validateOfActiveFlag reports is merged into the collection created above
		// through ApplicationUtils.appendErrors, and that merged collection is what the method
		// returns.
		errors = validateOfActiveFlag( mapping, request );
		ApplicationUtils.appendErrors( returnErrors, errors ); 
	
		
	
		// The exit line is logged on every path, because nothing between entry and exit can return
		// early.
		logger.debug("validate <exit>");

		return returnErrors;
	}
	
	/**
	 * 
	 * @return errors
	 */
	public ActionErrors validateCrossReferences(ActionMapping mapping,HttpServletRequest request) {
		// Repeats the active-flag rule first, so this result carries those messages on its own
		// even when validate is not also called.
		ActionErrors returnErrors = new ActionErrors();
		ActionErrors tempErrors =null;

		tempErrors = validateOfActiveFlag(mapping,request);	
		ApplicationUtils.appendErrors(returnErrors,tempErrors);

		// The lookup key is checked with the code-alphanumeric type and 40 as the final argument, the
		// source system as plain alphanumeric with 20 (the account's cross references have no alias
		// type), each under its own property key, so messages attach to the matching input.
		tempErrors = ValidationHelper.validate("type.code.alphanumeric","instrument.xref.lookup.key",lookupKey,40);		
		ApplicationUtils.appendErrors(returnErrors,tempErrors);
		
		tempErrors = ValidationHelper.validate("type.alphanumeric","instrument.xref.source.system",crossRefClientCode,20);	
		ApplicationUtils.appendErrors(returnErrors,tempErrors);

        // Holds the active-flag messages followed by any lookup key and source system messages, in
        // the order the checks ran.
        return returnErrors;
	}
	

	/**
	 * Display strings for the five client dates; none is derived from or copied into the matching
	 * Date field.
	 */
	public String getClientDateStr1()
	{
		return clientDateStr1;
	}

	public void setClientDateStr1(String str)
	{
		clientDateStr1 = str;
	}

	public String getClientDateStr2()
	{
		return clientDateStr2;
	}

	public void setClientDateStr2(String str)
	{
		clientDateStr2 = str;
	}

	public String getClientDateStr3()
	{
		return clientDateStr3;
	}

	public void setClientDateStr3(String str)
	{
		clientDateStr3 = str;
	}

	public String getClientDateStr4()
	{
		return clientDateStr4;
	}

	public void setClientDateStr4(String str)
	{
		clientDateStr4 = str;
	}

	public String getClientDateStr5()
	{
		return clientDateStr5;
	}

	public void setClientDateStr5(String str)
	{
		clientDateStr5 = str;
	}	
	
	/**
	 * Display strings for the opened and closed dates, kept apart from the Date fields and the
	 * day, month and year parts.
	 */
	public void setAccountOpenedDateStr(String str){
		this.accountOpenedDateStr = str;
	}
	
	public String getAccountOpenedDateStr(){
		return this.accountOpenedDateStr;
	}
	
	public void setAccountClosedDateStr(String str){
		this.accountClosedDateStr = str;
	}
	
	public String getAccountClosedDateStr(){
		return this.accountClosedDateStr;
	}	

	
	
	/**
	 * Option list for account classes, stored and returned by reference.
	 */
	public List getAccountClasses() {
		return accountClasses;
	}



	public void setAccountClasses(List accountClasses) {
		this.accountClasses = accountClasses;
	}



	/**
	 * Option list stored and returned by reference; no method in this class reads it.
	 */
	public List getInstrumentTypes() {
		return instrumentTypes;
	}



	public void setInstrumentTypes(List instrumentTypes) {
		this.instrumentTypes = instrumentTypes;
	}

		
	
	//AccountOpenedDate Methods	
	public String getAccountOpenedDateDay()	{
		// Opened-date parts; whatever the setters' parameters are called, each value goes into the
		// accountOpenedDate field named by its setter.
		return this.accountOpenedDateDay;
	}	
	public void setAccountOpenedDateDay(String expirationDateDay)	{
		this.accountOpenedDateDay = expirationDateDay;
	}	
	public String getAccountOpenedDateMonth() {
		return this.accountOpenedDateMonth;
	}
	public void setAccountOpenedDateMonth(String expirationDateMonth)	{
		this.accountOpenedDateMonth = expirationDateMonth;
	}	
	public String getAccountOpenedDateYear() {
		return this.accountOpenedDateYear;
	}
	public void setAccountOpenedDateYear(String expirationDateYear) {
		this.accountOpenedDateYear = expirationDateYear;
	}
	
	/**
	 * Currency option list, stored and returned by reference.
	 */
	public List getCurrencies() {
		return currencies;
	}

	public void setCurrencies(List currencies) {
		this.currencies = currencies;
	}	



	//ClientDate1 Methods
	public String getClientDate1Day()	{
		// Client date parts follow the same pattern for dates 1 to 5: each setter writes only the
		// named field of its own date, whatever its parameter is called.
		return this.clientDate1Day;
	}	
	public void setClientDate1Day(String expirationDateDay)	{
		this.clientDate1Day = expirationDateDay;
	}	
	public String getClientDate1Month() {
		return this.clientDate1Month;
	}
	public void setClientDate1Month(String expirationDateMonth)	{
		this.clientDate1Month = expirationDateMonth;
	}	
	public String getClientDate1Year()	{
		return this.clientDate1Year;
	}
	public void setClientDate1Year(String expirationDateYear) {
		this.clientDate1Year = expirationDateYear;
	}	
	
	
	
	//ClientDate2 Methods
	public String getClientDate2Day()	{
		return this.clientDate2Day;
	}	
	public void setClientDate2Day(String expirationDateDay)	{
		this.clientDate2Day = expirationDateDay;
	}	
	public String getClientDate2Month() {
		return this.clientDate2Month;
	}
	public void setClientDate2Month(String expirationDateMonth)	{
		this.clientDate2Month = expirationDateMonth;
	}	
	public String getClientDate2Year()	{
		return this.clientDate2Year;
	}
	public void setClientDate2Year(String expirationDateYear) {
		this.clientDate2Year = expirationDateYear;
	}	
	
	//ClientDate3 Methods
	public String getClientDate3Day()	{
		return this.clientDate3Day;
	}	
	public void setClientDate3Day(String expirationDateDay)	{
		this.clientDate3Day = expirationDateDay;
	}	
	public String getClientDate3Month()	{
		return this.clientDate3Month;
	}
	public void setClientDate3Month(String expirationDateMonth)	{
		this.clientDate3Month = expirationDateMonth;
	}	
	public String getClientDate3Year() {
		return this.clientDate3Year;
	}
	public void setClientDate3Year(String expirationDateYear) {
		this.clientDate3Year = expirationDateYear;
	}	
	
	//ClientDate4 Methods
	public String getClientDate4Day() {
		return this.clientDate4Day;
	}	
	public void setClientDate4Day(String expirationDateDay){
		this.clientDate4Day = expirationDateDay;
	}	
	public String getClientDate4Month()	{
		return this.clientDate4Month;
	}
	public void setClientDate4Month(String expirationDateMonth)	{
		this.clientDate4Month = expirationDateMonth;
	}	
	public String getClientDate4Year() {
		return this.clientDate4Year;
	}
	public void setClientDate4Year(String expirationDateYear) {
		this.clientDate4Year = expirationDateYear;
	}	
	
	//ClientDate5 Methods
	public String getClientDate5Day() {
		return this.clientDate5Day;
	}	
	public void setClientDate5Day(String expirationDateDay){
		this.clientDate5Day = expirationDateDay;
	}	
	public String getClientDate5Month(){
		return this.clientDate5Month;
	}
	public void setClientDate5Month(String expirationDateMonth){
		this.clientDate5Month = expirationDateMonth;
	}	
	public String getClientDate5Year(){
		return this.clientDate5Year;
	}
	public void setClientDate5Year(String expirationDateYear){
		this.clientDate5Year = expirationDateYear;
	}	
	
		
	
	
	/**
	 * Read and written only through these accessors; neither validation method looks at this
	 * value.
	 */
	public String getCrossRefInstrAliasTypeClicode() {
		return crossRefInstrAliasTypeClicode;
	}



	public void setCrossRefInstrAliasTypeClicode(
			String crossRefInstrAliasTypeClicode) {
		this.crossRefInstrAliasTypeClicode = crossRefInstrAliasTypeClicode;
	}



	/**
	 * Returns false whatever the fields hold, so any caller that relies on it never sees this form
	 * as having data.
	 */
	@Override
	public boolean containsData() {
		return false;
		
	}



	/**
	 * Backed by the actionType field, which starts at 1.
	 */
	@Override
	public int getActionType() {
		return actionType;
	}



	@Override
	public void setActionType(int actionType) {
		this.actionType = actionType;
		
	}



	/**
	 * Always false, and setForceSave below does not change that.
	 */
	@Override
	public boolean isForceSave() {
		return false;
	}



	/**
	 * The argument is discarded, so isForceSave still returns false after any call.
	 */
	@Override
	public void setForceSave(boolean forceSave) {
		
	}
	/**
	 * Backed by readOnlyMode; no other method in this class reads it.
	 */
	public boolean isReadOnlyMode() {
		return readOnlyMode;
	}



	public void setReadOnlyMode(boolean readOnlyMode) {
		this.readOnlyMode = readOnlyMode;
	}



	/**
	 * Needed by validateOfActiveFlag; while null, the inactive-record check never fires.
	 */
	public String getOriginalActive() {
		return originalActive;
	}



	/**
	 * Must be set from the stored record before validation runs, or the active-flag rule is
	 * skipped.
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}



	/**
	 * Date getters and setters pass the same mutable Date object through, so changing a returned
	 * Date changes the form's value.
	 */
	public Date getClientDate1() {
		return clientDate1;
	}



	public void setClientDate1(Date clientDate1) {
		this.clientDate1 = clientDate1;
	}



	public Date getClientDate2() {
		return clientDate2;
	}



	public void setClientDate2(Date clientDate2) {
		this.clientDate2 = clientDate2;
	}



	public Date getClientDate3() {
		return clientDate3;
	}



	public void setClientDate3(Date clientDate3) {
		this.clientDate3 = clientDate3;
	}



	public Date getClientDate4() {
		return clientDate4;
	}



	public void setClientDate4(Date clientDate4) {
		this.clientDate4 = clientDate4;
	}



	public Date getClientDate5() {
		return clientDate5;
	}



	public void setClientDate5(Date clientDate5) {
		this.clientDate5 = clientDate5;
	}



	/**
	 * Plain accessors from here on: identifiers, codes and names are stored exactly as given, with
	 * no trimming or checking.
	 */
	public String getAccountID() {
		return accountID;
	}



	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}



	public String getClientCode() {
		return clientCode;
	}



	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}



	public String getBookID() {
		return bookID;
	}



	public void setBookID(String bookID) {
		this.bookID = bookID;
	}



	public String getBookClientCode() {
		return bookClientCode;
	}



	public void setBookClientCode(String bookClientCode) {
		this.bookClientCode = bookClientCode;
	}



	public String getBookName() {
		return bookName;
	}



	public void setBookName(String bookName) {
		this.bookName = bookName;
	}



	public String getPartyLegalEntityID() {
		return partyLegalEntityID;
	}



	public void setPartyLegalEntityID(String partyLegalEntityID) {
		this.partyLegalEntityID = partyLegalEntityID;
	}



	public String getPartyLegalEntityClientCode() {
		return partyLegalEntityClientCode;
	}



	public void setPartyLegalEntityClientCode(String partyLegalEntityClientCode) {
		this.partyLegalEntityClientCode = partyLegalEntityClientCode;
	}



	public String getPartyLegalEntityFullName() {
		return partyLegalEntityFullName;
	}



	public void setPartyLegalEntityFullName(String partyLegalEntityFullName) {
		this.partyLegalEntityFullName = partyLegalEntityFullName;
	}



	/**
	 * Co-owner trio, kept independent of the main legal entity's ID, code and name.
	 */
	public String getPartyLegalCoOwner1ID() {
		return partyLegalCoOwner1ID;
	}



	public void setPartyLegalCoOwner1ID(String partyLegalCoOwner1ID) {
		this.partyLegalCoOwner1ID = partyLegalCoOwner1ID;
	}



	public String getPartyLegalCoOwner1ClientCode() {
		return partyLegalCoOwner1ClientCode;
	}



	public void setPartyLegalCoOwner1ClientCode(String partyLegalCoOwner1ClientCode) {
		this.partyLegalCoOwner1ClientCode = partyLegalCoOwner1ClientCode;
	}



	public String getPartyLegalCoOwner1FullName() {
		return partyLegalCoOwner1FullName;
	}



	public void setPartyLegalCoOwner1FullName(String partyLegalCoOwner1FullName) {
		this.partyLegalCoOwner1FullName = partyLegalCoOwner1FullName;
	}



	public String getBankID() {
		return bankID;
	}



	public void setBankID(String bankID) {
		this.bankID = bankID;
	}



	public String getBankName() {
		return bankName;
	}



	public void setBankName(String bankName) {
		this.bankName = bankName;
	}



	/**
	 * Sort code, account number, roll number and IBAN are stored as typed; this class does no
	 * format checking on any of them.
	 */
	public String getSortCode() {
		return sortCode;
	}



	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}



	public String getAccountNumber() {
		return accountNumber;
	}



	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}



	public String getAccountName() {
		return accountName;
	}



	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}



	public String getAccountCurrencyID() {
		return accountCurrencyID;
	}



	public void setAccountCurrencyID(String accountCurrencyID) {
		this.accountCurrencyID = accountCurrencyID;
	}



	public String getAccountCurrencyIsoCode() {
		return accountCurrencyIsoCode;
	}



	public void setAccountCurrencyIsoCode(String accountCurrencyIsoCode) {
		this.accountCurrencyIsoCode = accountCurrencyIsoCode;
	}



	public String getRollNumber() {
		return rollNumber;
	}



	public void setRollNumber(String rollNumber) {
		this.rollNumber = rollNumber;
	}



	public String getAccountIBANCode() {
		return accountIBANCode;
	}



	public void setAccountIBANCode(String accountIBANCode) {
		this.accountIBANCode = accountIBANCode;
	}



	public String getBranchHolderID() {
		return branchHolderID;
	}



	public void setBranchHolderID(String branchHolderID) {
		this.branchHolderID = branchHolderID;
	}



	public String getBranchHolderClientCode() {
		return branchHolderClientCode;
	}



	public void setBranchHolderClientCode(String branchHolderClientCode) {
		this.branchHolderClientCode = branchHolderClientCode;
	}



	public String getBranchHolderFullName() {
		return branchHolderFullName;
	}



	public void setBranchHolderFullName(String branchHolderFullName) {
		this.branchHolderFullName = branchHolderFullName;
	}



	public String getCostCentreID() {
		return costCentreID;
	}



	public void setCostCentreID(String costCentreID) {
		this.costCentreID = costCentreID;
	}



	public String getCostCentreClientCode() {
		return costCentreClientCode;
	}



	public void setCostCentreClientCode(String costCentreClientCode) {
		this.costCentreClientCode = costCentreClientCode;
	}



	public String getCostCentreName() {
		return costCentreName;
	}



	public void setCostCentreName(String costCentreName) {
		this.costCentreName = costCentreName;
	}



	public String getAccountClassificationID() {
		return accountClassificationID;
	}



	public void setAccountClassificationID(String accountClassificationID) {
		this.accountClassificationID = accountClassificationID;
	}



	public String getAccountClassificationClientCode() {
		return accountClassificationClientCode;
	}



	public void setAccountClassificationClientCode(String accountClassificationClientCode) {
		this.accountClassificationClientCode = accountClassificationClientCode;
	}



	public String getAccountClassificationDesc() {
		return accountClassificationDesc;
	}



	public void setAccountClassificationDesc(String accountClassificationDesc) {
		this.accountClassificationDesc = accountClassificationDesc;
	}



	public String getProductID() {
		return productID;
	}



	public void setProductID(String productID) {
		this.productID = productID;
	}



	public String getProductClientCode() {
		return productClientCode;
	}



	public void setProductClientCode(String productClientCode) {
		this.productClientCode = productClientCode;
	}



	public String getProductName() {
		return productName;
	}



	public void setProductName(String productName) {
		this.productName = productName;
	}



	public String getInternalPartyBusinessID() {
		return internalPartyBusinessID;
	}



	public void setInternalPartyBusinessID(String internalPartyBusinessID) {
		this.internalPartyBusinessID = internalPartyBusinessID;
	}



	public String getInternalPartyBusinessClientCode() {
		return internalPartyBusinessClientCode;
	}



	public void setInternalPartyBusinessClientCode(String internalPartyBusinessClientCode) {
		this.internalPartyBusinessClientCode = internalPartyBusinessClientCode;
	}



	public String getInternalPartyBusinessName() {
		return internalPartyBusinessName;
	}



	public void setInternalPartyBusinessName(String internalPartyBusinessName) {
		this.internalPartyBusinessName = internalPartyBusinessName;
	}



	public String getOfficerID() {
		return officerID;
	}



	public void setOfficerID(String officerID) {
		this.officerID = officerID;
	}



	public String getOfficerClientCode() {
		return officerClientCode;
	}



	public void setOfficerClientCode(String officerClientCode) {
		this.officerClientCode = officerClientCode;
	}



	public String getOfficerFirstName() {
		return officerFirstName;
	}



	public void setOfficerFirstName(String officerFirstName) {
		this.officerFirstName = officerFirstName;
	}



	public String getOfficerLastName() {
		return officerLastName;
	}



	public void setOfficerLastName(String officerLastName) {
		this.officerLastName = officerLastName;
	}



	/**
	 * Flag accessors only pass the String through; no default value is set for any flag.
	 */
	public String getCollateralisedFlag() {
		return collateralisedFlag;
	}



	public void setCollateralisedFlag(String collateralisedFlag) {
		this.collateralisedFlag = collateralisedFlag;
	}



	public String getDepositInsuranceSchemeFlag() {
		return depositInsuranceSchemeFlag;
	}



	public void setDepositInsuranceSchemeFlag(String depositInsuranceSchemeFlag) {
		this.depositInsuranceSchemeFlag = depositInsuranceSchemeFlag;
	}



	public String getForeignCurrencyAccFlag() {
		return foreignCurrencyAccFlag;
	}



	public void setForeignCurrencyAccFlag(String foreignCurrencyAccFlag) {
		this.foreignCurrencyAccFlag = foreignCurrencyAccFlag;
	}



	public String getWithdrawQuicklyAccFlag() {
		return withdrawQuicklyAccFlag;
	}



	public void setWithdrawQuicklyAccFlag(String withdrawQuicklyAccFlag) {
		this.withdrawQuicklyAccFlag = withdrawQuicklyAccFlag;
	}



	public String getDepositWithdrawUnlikelyFlag() {
		return depositWithdrawUnlikelyFlag;
	}



	public void setDepositWithdrawUnlikelyFlag(String depositWithdrawUnlikelyFlag) {
		this.depositWithdrawUnlikelyFlag = depositWithdrawUnlikelyFlag;
	}



	public String getDoubtfulFlag() {
		return doubtfulFlag;
	}



	public void setDoubtfulFlag(String doubtfulFlag) {
		this.doubtfulFlag = doubtfulFlag;
	}



	public String getHighNetWorthAccFlag() {
		return highNetWorthAccFlag;
	}



	public void setHighNetWorthAccFlag(String highNetWorthAccFlag) {
		this.highNetWorthAccFlag = highNetWorthAccFlag;
	}



	public String getLessStableDepositFlag() {
		return lessStableDepositFlag;
	}



	public void setLessStableDepositFlag(String lessStableDepositFlag) {
		this.lessStableDepositFlag = lessStableDepositFlag;
	}



	/**
	 * A String amount, so "1,000" or "" are stored as given, with no numeric check here.
	 */
	public String getOverdraftLimit() {
		return overdraftLimit;
	}



	public void setOverdraftLimit(String overdraftLimit) {
		this.overdraftLimit = overdraftLimit;
	}



	public String getSignificantBorrowerFlag() {
		return significantBorrowerFlag;
	}



	public void setSignificantBorrowerFlag(String significantBorrowerFlag) {
		this.significantBorrowerFlag = significantBorrowerFlag;
	}



	public String getOverdrawnFlag() {
		return overdrawnFlag;
	}



	public void setOverdrawnFlag(String overdrawnFlag) {
		this.overdrawnFlag = overdrawnFlag;
	}



	public String getStopAccountFlag() {
		return stopAccountFlag;
	}



	public void setStopAccountFlag(String stopAccountFlag) {
		this.stopAccountFlag = stopAccountFlag;
	}



	public String getOperationalAccFlag() {
		return operationalAccFlag;
	}



	public void setOperationalAccFlag(String operationalAccFlag) {
		this.operationalAccFlag = operationalAccFlag;
	}



	public String getTransactionalAccountFlag() {
		return transactionalAccountFlag;
	}



	public void setTransactionalAccountFlag(String transactionalAccountFlag) {
		this.transactionalAccountFlag = transactionalAccountFlag;
	}



	public String getUnknownMaturityDateFlag() {
		return unknownMaturityDateFlag;
	}



	public void setUnknownMaturityDateFlag(String unknownMaturityDateFlag) {
		this.unknownMaturityDateFlag = unknownMaturityDateFlag;
	}



	/**
	 * Accessors for the two fields whose names start with capitals; their bean properties are
	 * FTPMargin and FTPRate.
	 */
	public String getFTPMargin() {
		return FTPMargin;
	}



	/**
	 * The parameter differs from the field only in case, so the assignment needs no this prefix.
	 */
	public void setFTPMargin(String fTPMargin) {
		FTPMargin = fTPMargin;
	}



	public String getFTPRate() {
		return FTPRate;
	}



	public void setFTPRate(String fTPRate) {
		FTPRate = fTPRate;
	}



	public String getLiquidityTypeID() {
		return liquidityTypeID;
	}



	public void setLiquidityTypeID(String liquidityTypeID) {
		this.liquidityTypeID = liquidityTypeID;
	}



	public String getLiquidityCharge() {
		return liquidityCharge;
	}



	public void setLiquidityCharge(String liquidityCharge) {
		this.liquidityCharge = liquidityCharge;
	}



	public String getEncumbered() {
		return encumbered;
	}



	public void setEncumbered(String encumbered) {
		this.encumbered = encumbered;
	}



	/**
	 * Only a Date form exists for this value, with no display string or parts to keep in step.
	 */
	public Date getEncumberedExpiryDate() {
		return encumberedExpiryDate;
	}



	public void setEncumberedExpiryDate(Date encumberedExpiryDate) {
		this.encumberedExpiryDate = encumberedExpiryDate;
	}



	public String getCalendarName() {
		return calendarName;
	}



	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}



	public String getCalendarClientCode() {
		return calendarClientCode;
	}



	public void setCalendarClientCode(String calendarClientCode) {
		this.calendarClientCode = calendarClientCode;
	}



	public String getLiquidityClassId() {
		return liquidityClassId;
	}



	public void setLiquidityClassId(String liquidityClassId) {
		this.liquidityClassId = liquidityClassId;
	}



	public String getLiquidityClass() {
		return liquidityClass;
	}



	public void setLiquidityClass(String liquidityClass) {
		this.liquidityClass = liquidityClass;
	}



	public String getLiquidityClassDesc() {
		return liquidityClassDesc;
	}



	public void setLiquidityClassDesc(String liquidityClassDesc) {
		this.liquidityClassDesc = liquidityClassDesc;
	}


	/**
	 * Date accessors for the account's own dates; setting one does not touch its display string or
	 * day, month and year parts.
	 */
	public Date getAccountClosedDate() {
		return accountClosedDate;
	}


	public void setAccountClosedDate(Date accountClosedDate) {
		this.accountClosedDate = accountClosedDate;
	}


	public Date getDoubtfulDate() {
		return doubtfulDate;
	}


	public void setDoubtfulDate(Date doubtfulDate) {
		this.doubtfulDate = doubtfulDate;
	}


	public Date getOverdrawnDate() {
		return overdrawnDate;
	}


	public void setOverdrawnDate(Date overdrawnDate) {
		this.overdrawnDate = overdrawnDate;
	}


	public Date getStopAccountDate() {
		return stopAccountDate;
	}


	public void setStopAccountDate(Date stopAccountDate) {
		this.stopAccountDate = stopAccountDate;
	}


	public Date getAccountOpenedDate() {
		return accountOpenedDate;
	}


	public void setAccountOpenedDate(Date accountOpenedDate) {
		this.accountOpenedDate = accountOpenedDate;
	}


	/**
	 * Display strings for the doubtful, overdrawn and stop dates, separate from the Date values.
	 */
	public String getDoubtfulDateStr() {
		return doubtfulDateStr;
	}


	public void setDoubtfulDateStr(String doubtfulDateStr) {
		this.doubtfulDateStr = doubtfulDateStr;
	}


	public String getOverdrawnDateStr() {
		return overdrawnDateStr;
	}


	public void setOverdrawnDateStr(String overdrawnDateStr) {
		this.overdrawnDateStr = overdrawnDateStr;
	}


	public String getStopAccountDateStr() {
		return stopAccountDateStr;
	}


	public void setStopAccountDateStr(String stopAccountDateStr) {
		this.stopAccountDateStr = stopAccountDateStr;
	}


	/**
	 * Day, month and year parts stored exactly as submitted, with no range or calendar check here.
	 */
	public String getAccountClosedDateDay() {
		return accountClosedDateDay;
	}


	public void setAccountClosedDateDay(String accountClosedDateDay) {
		this.accountClosedDateDay = accountClosedDateDay;
	}


	public String getAccountClosedDateMonth() {
		return accountClosedDateMonth;
	}


	public void setAccountClosedDateMonth(String accountClosedDateMonth) {
		this.accountClosedDateMonth = accountClosedDateMonth;
	}


	public String getAccountClosedDateYear() {
		return accountClosedDateYear;
	}


	public void setAccountClosedDateYear(String accountClosedDateYear) {
		this.accountClosedDateYear = accountClosedDateYear;
	}


	public String getDoubtfulDateDay() {
		return doubtfulDateDay;
	}


	public void setDoubtfulDateDay(String doubtfulDateDay) {
		this.doubtfulDateDay = doubtfulDateDay;
	}


	public String getDoubtfulDateMonth() {
		return doubtfulDateMonth;
	}


	public void setDoubtfulDateMonth(String doubtfulDateMonth) {
		this.doubtfulDateMonth = doubtfulDateMonth;
	}


	public String getDoubtfulDateYear() {
		return doubtfulDateYear;
	}


	public void setDoubtfulDateYear(String doubtfulDateYear) {
		this.doubtfulDateYear = doubtfulDateYear;
	}


	public String getOverdrawnDateDay() {
		return overdrawnDateDay;
	}


	public void setOverdrawnDateDay(String overdrawnDateDay) {
		this.overdrawnDateDay = overdrawnDateDay;
	}


	public String getOverdrawnDateMonth() {
		return overdrawnDateMonth;
	}


	public void setOverdrawnDateMonth(String overdrawnDateMonth) {
		this.overdrawnDateMonth = overdrawnDateMonth;
	}


	public String getOverdrawnDateYear() {
		return overdrawnDateYear;
	}


	public void setOverdrawnDateYear(String overdrawnDateYear) {
		this.overdrawnDateYear = overdrawnDateYear;
	}


	public String getStopAccountDateDay() {
		return stopAccountDateDay;
	}


	public void setStopAccountDateDay(String stopAccountDateDay) {
		this.stopAccountDateDay = stopAccountDateDay;
	}


	public String getStopAccountDateMonth() {
		return stopAccountDateMonth;
	}


	public void setStopAccountDateMonth(String stopAccountDateMonth) {
		this.stopAccountDateMonth = stopAccountDateMonth;
	}


	public String getStopAccountDateYear() {
		return stopAccountDateYear;
	}


	public void setStopAccountDateYear(String stopAccountDateYear) {
		this.stopAccountDateYear = stopAccountDateYear;
	}
	


	/**
	 * Option lists stored and returned by reference, like the others above.
	 */
	public void setSourceSystems(List sourceSystems) {
		this.sourceSystems = sourceSystems;
	}


	public List getSourceSystems() {
		return sourceSystems;
	}


	public void setCalendarNames(List calendarNames) {
		this.calendarNames = calendarNames;
	}


	public List getCalendarNames() {
		return calendarNames;
	}


	/**
	 * Accepts null, which replaces the empty array the field started with.
	 */
	public void setSelectedFlagItems(String[] selectedFlagItems) {
		this.selectedFlagItems = selectedFlagItems;
	}


	public String[] getSelectedFlagItems() {
		return selectedFlagItems;
	}


	/**
	 * The full list of flag options, held apart from selectedFlagItems, which holds only the
	 * chosen ones.
	 */
	public void setFlags(List flags) {
		this.flags = flags;
	}


	public List getFlags() {
		return flags;
	}


	/**
	 * Stored and returned only; no method in this class reads it.
	 */
	public void setSourceAction(String sourceAction) {
		this.sourceAction = sourceAction;
	}


	public String getSourceAction() {
		return sourceAction;
	}



}
