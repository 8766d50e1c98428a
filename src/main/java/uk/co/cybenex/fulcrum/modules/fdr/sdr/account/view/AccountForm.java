/*
 * Holds one account record's editable fields for a Struts screen, together with the option lists
 * its drop-downs show, the alias cross-reference being entered and the ids of cross-references
 * ticked by the user. Struts fills the fields through the String, Date and List setters, then
 * calls validate, which defaults the active flag, applies the inactive-record guard and runs every
 * field through ValidationHelper, gathering all failures into one ActionErrors.
 * validateCrossReference applies the same guard and then checks only the alias code and
 * description. The guard reads active and originalActive, so originalActive must hold the record's
 * stored state before either check runs. Most List setters ignore null, which keeps those lists
 * non-null for the page.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AccountForm extends FDRBaseActionForm implements IFDRActionForm {
	private static final long serialVersionUID = 100000002L;

	/**
	 * One of the two fields containsData checks. validate passes it to ValidationHelper as an
	 * alphanumeric code, with the number 20.
	 */
	private String accountCode = null;

    private String name = null;

    /**
     * validate checks it as an alphanumeric code with the number 1. The options for it come from
     * accountTypeList.
     */
    private String accountType = null;

    private String event = null;

    private String profitLossType = null;

    /**
     * Held as a String but validated under "type.integer", so the form keeps whatever text was
     * submitted until validate reports on it.
     */
    private String accountAdjustmentType = null;

    private String accountParent = null;

    /**
     * Like accountAdjustmentType, this is a String checked under "type.integer" with the number
     * 12.
     */
    private String accountId = null;

    private String authorisedBy = null;

    /**
     * Nothing in this class validates status; it is only stored and returned.
     */
    private String status = null;

    /**
     * The Date fields keep parsed values. Pages read and write them as text through the get…String
     * and set…String accessors, which format and parse with ApplicationUtils.
     */
    private Date inputTime = null;

    private Date validFrom = null;
    private Date validTo = null;
    private Date deleteTime = null;


    /**
     * Neither inputBy nor authorisedBy is passed to any check in validate.
     */
    private String inputBy = null;
    
    private String controlAccountFlag = null; 
    
    /**
     * Declared apart from reportingType1, but both are checked as alphanumeric codes with the
     * number 20. Both share the options in reportingTypeList, which has no second list.
     */
    private String reportingType2 = null; 
    
    private String clientText1 = null;

    private String clientText2 = null;

    private String clientText3 = null;

    private String clientText4 = null;

    private String clientText5 = null;

    private String clientText6 = null;

    private String clientText7 = null;

    private String clientText8 = null;

    private String clientText9 = null;

    private String clientText10 = null;

    private String accountOwner = null;

    private String accountGrouping = null;

    private String accountClass = null;

    private String yearEndCleardown = null;

    private String reportingType1 = null;

    private String revaluationFlag = null;

    /**
     * Read by the inactive-record guard in both validate methods. validate replaces it with a
     * default before the guard runs, but validateCrossReference does not.
     */
    private String active = null;

    /**
     * Used to trap the account change state. 
     */
    private String originalActive = null;
    
    /**
     * Ten fak segment flags, each paired with its own fakSegmentNList of options. validate checks
     * each one as a string with the number 20.
     */
    private String fakSegmentFlag1 = null;

    private String fakSegmentFlag2 = null;

    private String fakSegmentFlag3 = null;

    private String fakSegmentFlag4 = null;

    private String fakSegmentFlag5 = null;

    private String fakSegmentFlag6 = null;

    private String fakSegmentFlag7 = null;

    private String fakSegmentFlag8 = null;

    private String fakSegmentFlag9 = null;

    private String fakSegmentFlag10 = null;

    /**
     * Five ebe segment flags that follow the same pattern as the fak flags: each has its own list
     * and is checked as a string with the number 20.
     */
    private String ebeSegmentFlag1 = null;

    private String ebeSegmentFlag2 = null;

    private String ebeSegmentFlag3 = null;

    private String ebeSegmentFlag4 = null;

    private String ebeSegmentFlag5 = null;
    
    /**
     * Five single-value indicators. Each is checked as a string with the number 1 and has its own
     * option list. Unlike most lists, those lists accept null.
     */
    private String clientIndicator1 = null;

    private String clientIndicator2 = null;

    private String clientIndicator3 = null;

    private String clientIndicator4 = null;

    private String clientIndicator5 = null;

    /**
     * Checked as a string with the number 40, placed after the segment flags in validate.
     */
    private String shortName = null;
    
    /*
     * Access field for the alias.
     */
    private String accountAlias = null;

    /*
     * Access field for the description.
     */
    private String accountAliasDescription = null;
 
    /*
     * Internal unique reference for the current alias.
     */
    private int accountAliasId = -1;
    
    /*
     * IDs of the cross references which should be actioned upon.
     */
     private String selectedItems[] = new String[0];
    
    /**
     * Selected action type for the input screen. 
     */
    private int actionType = 0;
    
    private boolean forceSave = false;
    
    /**
     * Outstanding changes on this record. 
     */
    private int outstandingChanges = 0;
    
    /**
     * Data state of the record. 
     */
    private String dataState = null;

    public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	/**
	 * These two lists start null, unlike every other list here, so a page must allow for null
	 * until the setter is given a list. After that, their setters refuse null, so neither can go
	 * back to null.
	 */
	private List accountAliasList = null;
    private List accountAuditList = null;
    /**
     * These start as empty ArrayLists, so a page that iterates them before any setter runs sees no
     * options instead of null.
     */
    private List activeFlagList = new ArrayList();
    private List accountTypeList = new ArrayList();
    private List accountClassList = new ArrayList();
    private List accountGroupingList = new ArrayList();
    private List adjustmentTypeList = new ArrayList();
    private List profitLossTypeList = new ArrayList();
    private List reportingTypeList = new ArrayList();
    private List yearEndCleardownList = new ArrayList();
    private List controlAccountList = new ArrayList();    
    private List revaluationFlagList = new ArrayList();
    
    /**
     * Option lists for the ten fak segment flags, kept in the same order as the fakSegmentFlag
     * fields.
     */
    private List fakSegment1List = new ArrayList();
    private List fakSegment2List = new ArrayList();
    private List fakSegment3List = new ArrayList();
    private List fakSegment4List = new ArrayList();
    private List fakSegment5List = new ArrayList();
    private List fakSegment6List = new ArrayList();
    private List fakSegment7List = new ArrayList();
    private List fakSegment8List = new ArrayList();
    private List fakSegment9List = new ArrayList();
    private List fakSegment10List = new ArrayList();
    
    private List ebeSegment1List = new ArrayList();
    private List ebeSegment2List = new ArrayList();
    private List ebeSegment3List = new ArrayList();
    private List ebeSegment4List = new ArrayList();
    private List ebeSegment5List = new ArrayList();
    
    /**
     * Option lists for the five client indicators. Their setters store null as given.
     */
    private List clientIndicator1List = new ArrayList();
    private List clientIndicator2List = new ArrayList();
    private List clientIndicator3List = new ArrayList();
    private List clientIndicator4List = new ArrayList();
    private List clientIndicator5List = new ArrayList();
    
    public List getRevaluationFlagList() {
		return revaluationFlagList;
	}

	/**
	 * The null guard keeps the current list, so passing null leaves the previous options in place
	 * and never clears them. Every other setter with the same guard works the same way.
	 */
	public void setRevaluationFlagList(List revaluationFlagList) {
		if (revaluationFlagList != null){
			this.revaluationFlagList = revaluationFlagList;
		}
	}

	public List getYearEndCleardownList() {
		return yearEndCleardownList;
	}

	public void setYearEndCleardownList(List yearEndCleardownList) {
		if (yearEndCleardownList != null){
			this.yearEndCleardownList = yearEndCleardownList;
		}
	}

	public List getControlAccountList() {
		return controlAccountList;
	}

	public void setControlAccountList(List controlAccountList) {
		if (controlAccountList != null){
			this.controlAccountList = controlAccountList;
		}
	}
    
	public List getFakSegment1List() {
		return fakSegment1List;
	}

	public void setFakSegment1List(List fakSegment1List) {
		if (fakSegment1List != null){
			this.fakSegment1List = fakSegment1List;
		}
	}

	public List getFakSegment2List() {
		return fakSegment2List;
	}

	public void setFakSegment2List(List fakSegment2List) {
		if (fakSegment2List != null){
			this.fakSegment2List = fakSegment2List;
		}
	}

	public List getFakSegment3List() {
		return fakSegment3List;
	}

	public void setFakSegment3List(List fakSegment3List) {
		if (fakSegment3List != null){
			this.fakSegment3List = fakSegment3List;
		}
	}

	public List getFakSegment4List() {
		return fakSegment4List;
	}

	public void setFakSegment4List(List fakSegment4List) {
		if (fakSegment4List != null){
			this.fakSegment4List = fakSegment4List;
		}
	}

	public List getFakSegment5List() {
		return fakSegment5List;
	}

	public void setFakSegment5List(List fakSegment5List) {
		if (fakSegment5List != null){
			this.fakSegment5List = fakSegment5List;
		}
	}

	public List getFakSegment6List() {
		return fakSegment6List;
	}

	public void setFakSegment6List(List fakSegment6List) {
		if (fakSegment6List != null){
			this.fakSegment6List = fakSegment6List;
		}
	}

	public List getFakSegment7List() {
		return fakSegment7List;
	}

	public void setFakSegment7List(List fakSegment7List) {
		if (fakSegment7List != null){
			this.fakSegment7List = fakSegment7List;
		}
	}

	public List getFakSegment8List() {
		return fakSegment8List;
	}

	public void setFakSegment8List(List fakSegment8List) {
		if (fakSegment8List != null){
			this.fakSegment8List = fakSegment8List;
		}
	}

	public List getFakSegment9List() {
		return fakSegment9List;
	}

	public void setFakSegment9List(List fakSegment9List) {
		if (fakSegment9List != null){
			this.fakSegment9List = fakSegment9List;
		}
	}

	public List getFakSegment10List() {
		return fakSegment10List;
	}

	public void setFakSegment10List(List fakSegment10List) {
		if (fakSegment10List != null){
			this.fakSegment10List = fakSegment10List;
		}
	}

	public List getEbeSegment1List() {
		return ebeSegment1List;
	}

	public void setEbeSegment1List(List ebeSegment1List) {
		if (ebeSegment1List != null){
			this.ebeSegment1List = ebeSegment1List;
		}
	}

	public List getEbeSegment2List() {
		return ebeSegment2List;
	}

	public void setEbeSegment2List(List ebeSegment2List) {
		if (ebeSegment2List != null){
			this.ebeSegment2List = ebeSegment2List;
		}
	}

	public List getEbeSegment3List() {
		return ebeSegment3List;
	}

	public void setEbeSegment3List(List ebeSegment3List) {
		if (ebeSegment3List != null){
			this.ebeSegment3List = ebeSegment3List;
		}
	}

	public List getEbeSegment4List() {
		return ebeSegment4List;
	}

	public void setEbeSegment4List(List ebeSegment4List) {
		if (ebeSegment4List != null){
			this.ebeSegment4List = ebeSegment4List;
		}
	}

	public List getEbeSegment5List() {
		return ebeSegment5List;
	}

	public void setEbeSegment5List(List ebeSegment5List) {
		if (ebeSegment5List != null){
			this.ebeSegment5List = ebeSegment5List;
		}
	}

	/**
	 * Plain accessor for forceSave, which the shared action-form contract requires.
	 */
	@Override
	public boolean isForceSave() {
		return forceSave;
	}

	@Override
	public void setForceSave(boolean forceSave) {
		this.forceSave = forceSave;
	}

    

    public String getAccountAlias() {
        return accountAlias;
    } 
    
    /**
     * Alias input for the cross-reference check. validateCrossReference validates it as an
     * alphanumeric code with the number 20, and validate does not look at it.
     */
    public void setAccountAlias(String string) {
        accountAlias = string;
    }

    public String getAccountAliasDescription() {
        return accountAliasDescription;
    }

    public void setAccountAliasDescription(String string) {
        accountAliasDescription = string;
    }

    public int getAccountAliasId() {
        return accountAliasId;
    }

    /**
     * Starts at -1. Nothing in this class compares against it, so any meaning given to -1 belongs
     * to the callers.
     */
    public void setAccountAliasId(int accountAliasId) {
        this.accountAliasId = accountAliasId;
    }
    
	/**
	 * Defaults to 0. This class stores the value but never branches on it.
	 */
	@Override
	public int getActionType() {
		return actionType;
	}

	@Override
	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

 

    
	public String getRevaluationFlag() {
		return revaluationFlag;
	}

	public void setRevaluationFlag(String string) {
		revaluationFlag = string;
	}

    public List getAccountTypeList() {
        return accountTypeList;
    }

    public void setAccountTypeList(List list) {
        if (list != null)
            accountTypeList = list;
    }

	public List getAccountClassList() {
		return accountClassList;
	}

	/**
	 * Unlike its neighbours, this setter has no null guard, so passing null makes
	 * getAccountClassList return null.
	 */
	public void setAccountClassList(List list) {
		accountClassList = list;
	}

    public List getAccountGroupingList() {
        return accountGroupingList;
    }

    public void setAccountGroupingList(List list) {
       
        if (list != null)
            accountGroupingList = list;
    }

    public List getAdjustmentTypeList() {
        return adjustmentTypeList;
    }

    public void setAdjustmentTypeList(List list) {
        if (list != null)
            adjustmentTypeList = list;
    }

    public List getProfitLossTypeList() {
        return profitLossTypeList;
    }

    public void setProfitLossTypeList(List list) {
        if (list != null)
            profitLossTypeList = list;
    }

    public List getReportingTypeList() {
        return reportingTypeList;
    }

    public void setReportingTypeList(List list) {
        if (list != null)
            reportingTypeList = list;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Replaces the array as given, including null. The field starts as an empty array, so until
     * this runs the getter returns a zero-length array.
     */
    public void setSelectedItems(String[] strings) {
        selectedItems = strings;
    }

    public String getYearEndCleardown() {
        return yearEndCleardown;
    }

    public void setYearEndCleardown(String string) {
        yearEndCleardown = string;
    }
    
	/**
	 * A second property name bound to the same yearEndCleardown field. If a request sends both
	 * yearEndCleardown and yearEndCleardownInd, the value Struts sets last is the one kept.
	 */
	public String getYearEndCleardownInd() {
		return yearEndCleardown;
	}

	public void setYearEndCleardownInd(String string) {
		yearEndCleardown = string;
	}

	
    public String getAccountClass() {
        return accountClass;
    }

    public void setAccountClass(String string) {
        accountClass = string;
    }

    public String getAccountGrouping() {
        return accountGrouping;
    }

    public void setAccountGrouping(String string) {
        accountGrouping = string;
    }

    public List getAccountAliasList() {
        return accountAliasList;
    }

    /**
     * Both alias and audit lists refuse null here, which keeps a list already loaded even if a
     * later call passes null.
     */
    public void setAccountAliasList(List list) {
        if (list != null)
            accountAliasList = list;
    }

    public List getAccountAuditList() {
        return accountAuditList;
    }

    public void setAccountAuditList(List list) {
        if (list != null)
            accountAuditList = list;
    }

    public String getAccountAdjustmentType() {
        return accountAdjustmentType;
    }

    public void setAccountAdjustmentType(String string) {
        accountAdjustmentType = string;
    }
    
    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String string) {
        accountCode = string;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String string) {
        accountId = string;
    }

    public String getAccountParent() {
        return accountParent;
    }

    public void setAccountParent(String string) {
        accountParent = string;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String string) {
        accountType = string;
    }

    public String getActive() {
        return active;
    }

    /**
     * validate may overwrite whatever is stored here, because the default is applied to this field
     * in place.
     */
    public void setActive(String string) {
        active = string;
    }

    /**
	 * @return the originalActive
	 */
	public String getOriginalActive() {
		return originalActive;
	}

	/**
	 * @param originalActive the originalActive to set
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

    public String getAuthorisedBy() {
        return authorisedBy;
    }

    public void setAuthorisedBy(String string) {
        authorisedBy = string;
    }
    
    public String getControlAccountFlag() {
    	return controlAccountFlag;
    }

    public void setControlAccountFlag(String string) {
    	controlAccountFlag = string;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }
    
    /**
     * Returns null when no date is held, so the page shows an empty value instead of a formatted
     * string. Otherwise it formats with the application's standard date-time pattern.
     */
    public String getDeleteTimeString() {
        if (deleteTime == null)
            return null;
        return ApplicationUtils.dateToStringWithStandardDateTimeFormat(
            deleteTime);
    }

    public void setDeleteTime(Date date) {
        deleteTime = date;
    }
    
    public void setDeleteTimeString(String string) {
        if (deleteTime == null)
            deleteTime = null;
        deleteTime = ApplicationUtils.getDateTime(string);
    }
    
    public String getEvent() {
        return event;
    }

    public void setEvent(String string) {
        event = string;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String string) {
        inputBy = string;
    }

    public Date getInputTime() {
        return inputTime;
    }
    
    public String getInputTimeString() {
        if (inputTime == null)
            return null;
        return ApplicationUtils.dateToStringWithStandardDateTimeFormat(
            inputTime);
    }

    public void setInputTime(Date date) {
        inputTime = date;
    }
    
    /**
     * A null string clears inputTime without calling the parser. Any other text goes to
     * ApplicationUtils.getDateTime, whose result replaces the stored date.
     */
    public void setInputTimeString(String string) {
        if (string == null) {
            inputTime = null;
            return;
        }
        inputTime = ApplicationUtils.getDateTime(string);
    }
    
    public String getName() {
        return name;
    }

    public void setName(String string) {
        name = string;
    }

    public String getProfitLossType() {
        return profitLossType;
    }

    public void setProfitLossType(String string) {
        profitLossType = string;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String string) {
        status = string;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Formats validFrom on the same terms as the other date getters, returning null for no date.
     */
    public String getValidFromString() {
        if (validFrom == null)
            return null;
        return ApplicationUtils.dateToStringWithStandardDateTimeFormat(
            validFrom);
    }

    public void setValidFrom(Date date) {
        validFrom = date;
    }

    /**
     * Same null handling as setInputTimeString: null clears validFrom, and other text is parsed by
     * ApplicationUtils.getDateTime.
     */
    public void setValidFromString(String string) {
        if (string == null) {
            validFrom = null;
            return;
        }
        validFrom = ApplicationUtils.getDateTime(string);
    }

    public Date getValidTo() {
        return validTo;
    }

    public String getValidToString() {
        if (validTo == null)
            return null;
        return ApplicationUtils.dateToStringWithStandardDateTimeFormat(
            validTo);
    }

    public void setValidTo(Date date) {
        validTo = date;
    }
    
    /**
     * Null clears validTo. Other text is parsed and stored the same way as validFrom.
     */
    public void setValidToString(String string) {
        if (string == null) {
            validTo = null;
            return;
        }
        validTo = ApplicationUtils.getDateTime(string);
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public void setAccountOwner(String string) {
        accountOwner = string;
    }

    public String getClientText1() {
        return clientText1;
    }

    public void setClientText1(String string) {
        clientText1 = string;
    }

    public String getClientText2() {
        return clientText2;
    }

    public void setClientText2(String string) {
        clientText2 = string;
    }

    public String getClientText3() {
        return clientText3;
    }

    public void setClientText3(String string) {
        clientText3 = string;
    }

    public String getClientText4() {
        return clientText4;
    }

    public void setClientText4(String string) {
        clientText4 = string;
    }

    public String getClientText5() {
        return clientText5;
    }

    public void setClientText5(String string) {
        clientText5 = string;
    }

    public String getReportingType2() {
		return reportingType2;
	}

	public void setReportingType2(String string) {
		reportingType2 = string;
	}
	
    public String getReportingType1() {
        return reportingType1;
    }

    public void setReportingType1(String string) {
        reportingType1 = string;
    }

    public String getEbeSegmentFlag1() {
        return ebeSegmentFlag1;
    }

    public void setEbeSegmentFlag1(String string) {
        ebeSegmentFlag1 = string;
    }

    public String getEbeSegmentFlag2() {
        return ebeSegmentFlag2;
    }

    public void setEbeSegmentFlag2(String string) {
        ebeSegmentFlag2 = string;
    }

    public String getEbeSegmentFlag3() {
        return ebeSegmentFlag3;
    }

    public void setEbeSegmentFlag3(String string) {
        ebeSegmentFlag3 = string;
    }

    public String getEbeSegmentFlag4() {
        return ebeSegmentFlag4;
    }

    public void setEbeSegmentFlag4(String string) {
        ebeSegmentFlag4 = string;
    }

    public String getEbeSegmentFlag5() {
        return ebeSegmentFlag5;
    }

    public void setEbeSegmentFlag5(String string) {
        ebeSegmentFlag5 = string;
    }

    public String getFakSegmentFlag1() {
        return fakSegmentFlag1;
    }

    public void setFakSegmentFlag1(String string) {
        fakSegmentFlag1 = string;
    }

    public String getFakSegmentFlag10() {
        return fakSegmentFlag10;
    }

    public void setFakSegmentFlag10(String string) {
        fakSegmentFlag10 = string;
    }

    public String getFakSegmentFlag2() {
        return fakSegmentFlag2;
    }

    public void setFakSegmentFlag2(String string) {
        fakSegmentFlag2 = string;
    }

    public String getFakSegmentFlag3() {
        return fakSegmentFlag3;
    }

    public void setFakSegmentFlag3(String string) {
        fakSegmentFlag3 = string;
    }

    public String getFakSegmentFlag4() {
        return fakSegmentFlag4;
    }

    public void setFakSegmentFlag4(String string) {
        fakSegmentFlag4 = string;
    }

    public String getFakSegmentFlag5() {
        return fakSegmentFlag5;
    }

    public void setFakSegmentFlag5(String string) {
        fakSegmentFlag5 = string;
    }

    public String getFakSegmentFlag6() {
        return fakSegmentFlag6;
    }

    public void setFakSegmentFlag6(String string) {
        fakSegmentFlag6 = string;
    }

    public String getFakSegmentFlag7() {
        return fakSegmentFlag7;
    }

    public void setFakSegmentFlag7(String string) {
        fakSegmentFlag7 = string;
    }

    public String getFakSegmentFlag8() {
        return fakSegmentFlag8;
    }

    public void setFakSegmentFlag8(String string) {
        fakSegmentFlag8 = string;
    }

    public String getFakSegmentFlag9() {
        return fakSegmentFlag9;
    }

    public void setFakSegmentFlag9(String string) {
        fakSegmentFlag9 = string;
    }

    public List getActiveFlagList() {
        return activeFlagList;
    }

    public void setActiveFlagList(List list) {
        if (list != null)
            activeFlagList = list;
    }

    /**
     * Reports data as present when either accountCode or name is non-null. An empty string counts
     * as data, and every other field is ignored, so a form with only a client text filled reports
     * false.
     */
    @Override
    public boolean containsData()
    {
        return accountCode != null || name != null;
    
    }
    
    /**
     * Runs the whole-record validation. It defaults active, then applies the inactive-record
     * guard, which returns early with only its two errors. Otherwise it appends each field's
     * ValidationHelper result to one ActionErrors, so every failing field is reported in a single
     * pass. An empty ActionErrors means the form passed.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // Collects errors from every check, so the order of the checks below fixes the order of
        // the messages but not which ones appear.
        ActionErrors returnErrors = new ActionErrors();

            //  Default active flag to A if not set.
            active = ValidationHelper.defaultValue("account.edit.active", active, "A");
        
            //  Block edits on a record that was already inactive and is still inactive.
              if  ((active != null)  && (originalActive != null))
              {
                  // Example: originalActive "I" and active "I" blocks the edit. Original "I" with
                  // new "A" passes, since reactivating is allowed. Original "A" with new "I" also
                  // passes, because the values differ. If either value is null, the guard is
                  // skipped.
                  if ((!active.equals("A")) && (originalActive.equals(active)))
                  {
                      // Adds one general message under the Struts global action-message key and
                      // one under the active field's own key, so the page can mark the field as
                      // well as show the error.
                      returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
                      returnErrors.add("account.edit.active", (new ActionMessage("error.value.requires.attention")));
                      // Returning here skips every field check below, so a blocked record reports
                      // only these two errors, whatever else is wrong with it.
                      return returnErrors;
                  }
              }

            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.account.code",  	   accountCode, 20));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.name",  	   name, 255)); 
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.account.type",  	   accountType, 1));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic",   "account.edit.revaluation.flag", revaluationFlag, 1));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.event",  	   event, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.profit.loss.type",  profitLossType, 32));
			// Adjustment type and account id are the two fields checked as integers even though
			// they are held as Strings.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",           "account.edit.adjustment.type",  accountAdjustmentType, 12));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.parent.account",  accountParent, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer",           "account.edit.account.id",  	   accountId, 12));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.control.flag",	   controlAccountFlag, 1));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.reporting.type.2",   reportingType2, 20));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.1",  clientText1, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.2",  clientText2, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.3",  clientText3, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.4",  clientText4, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.5",  clientText5, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.6",  clientText6, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.7",  clientText7, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.8",  clientText8, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.9",  clientText9, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string",            "account.edit.client.text.10", clientText10, 80 ));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.owner",				 	accountOwner, 80));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.accounting.group", accountGrouping, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.class", 	accountClass, 20));
			// Uses the overload without a number, so year-end cleardown is checked only as a
			// yes/no value.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.yes.no",           "account.edit.year.end.cleardown", yearEndCleardown));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "account.edit.reporting.type.1", reportingType1, 20));
			// Checks active after it was defaulted above, so the defaulted value goes through the
			// same alphabetic check as a submitted one.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphabetic", "account.edit.active", 	 		 active, 1));
			// The fak and ebe segment flags below are all checked as plain strings with the number
			// 20, under keys prefixed "account.slr" instead of "account.edit".
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.1", fakSegmentFlag1, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.2", fakSegmentFlag2, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.3", fakSegmentFlag3, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.4", fakSegmentFlag4, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.5", fakSegmentFlag5, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.6", fakSegmentFlag6, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.7", fakSegmentFlag7, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.8", fakSegmentFlag8, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.9", fakSegmentFlag9, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.fak.segment.flag.10", 	fakSegmentFlag10, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.ebe.segment.flag.1",  	ebeSegmentFlag1, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.ebe.segment.flag.2", 	ebeSegmentFlag2, 20)); 
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.ebe.segment.flag.3", 	ebeSegmentFlag3, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.ebe.segment.flag.4",  	ebeSegmentFlag4, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.slr.ebe.segment.flag.5", 	ebeSegmentFlag5, 20));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.short.name", 			 	shortName, 40));
			// Each client indicator is checked as a string with the number 1.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.client.indicator.1", 	 	clientIndicator1, 1));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.client.indicator.2", 		clientIndicator2, 1));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.client.indicator.3",  	clientIndicator3, 1));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.client.indicator.4",		clientIndicator4, 1));
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "account.edit.client.indicator.5", 		clientIndicator5, 1));
				
			   
        // Returned even when empty. Callers tell success from failure by whether any errors were
        // added.
        return returnErrors;
    }

   	/**
   	 * Validates an alias cross-reference instead of the account itself. It applies the same
   	 * inactive-record guard, then checks only accountAlias and accountAliasDescription. It does
   	 * not default active first, so a null active skips the guard here, where validate would have
   	 * replaced it.
   	 */
   	public ActionErrors validateCrossReference(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{

		ActionErrors returnErrors = new ActionErrors();

		//  Block edits on a record that was already inactive and is still inactive.
		if  ((active != null)  && (originalActive != null))
		{
			// Same rule as in validate: both values equal and not "A" blocks the action, so no
			// alias can be changed on a record that stays inactive.
			if ((!active.equals("A")) && (originalActive.equals(active)))
			{
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
				returnErrors.add("account.edit.active", (new ActionMessage("error.value.requires.attention")));
				return returnErrors;
			}
		}


		//  Validate CROSS REFERENCE FIELD
		ApplicationUtils.appendErrors(
			returnErrors,
			ValidationHelper.validate(
				"type.code.alphanumeric",
				"account.alias.code",
				accountAlias,
				20));
				
		// The description is checked as a string with the number 255, the same number validate
		// uses for the account name.
		ApplicationUtils.appendErrors(
			returnErrors,
			ValidationHelper.validate(
				"type.string",
				"account.alias.description",
				accountAliasDescription,
				255));

		return returnErrors;
	}

    /**
     * Struts calls reset before filling the form from a request. With an empty body, any property
     * absent from the request keeps the value this instance already held, including the lists and
     * originalActive.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest request)
    {
    }
    
	
	public String getShortName() {
		return shortName;
	}

	public void setShortName(String string) {
		shortName = string;
	}
	
	public String getClientText6() {
		return clientText6;
	}

	public void setClientText6(String string) {
		clientText6 = string;
	}

	public String getClientText7() {
		return clientText7;
	}

	public void setClientText7(String string) {
		clientText7 = string;
	}

	public String getClientText8() {
		return clientText8;
	}

	public void setClientText8(String string) {
		clientText8 = string;
	}

	public String getClientText9() {
		return clientText9;
	}

	public void setClientText9(String string) {
		clientText9 = string;
	}

	public String getClientText10() {
		return clientText10;
	}

	public void setClientText10(String string) {
		clientText10 = string;
	}
	
	/**
	 * @return Returns the clientIndicator1.
	 */
	public String getClientIndicator1() {
		return clientIndicator1;
	}

	/**
	 * @param clientIndicator1 The clientIndicator1 to set.
	 */
	public void setClientIndicator1(String clientIndicator1) {
		this.clientIndicator1 = clientIndicator1;
	}

	

	/**
	 * @return Returns the clientIndicator2.
	 */
	public String getClientIndicator2() {
		return clientIndicator2;
	}

	/**
	 * @param clientIndicator2 The clientIndicator2 to set.
	 */
	public void setClientIndicator2(String clientIndicator2) {
		this.clientIndicator2 = clientIndicator2;
	}
	/**
	 * @return Returns the clientIndicator3.
	 */
	public String getClientIndicator3() {
		return clientIndicator3;
	}

	/**
	 * @param clientIndicator3 The clientIndicator3 to set.
	 */
	public void setClientIndicator3(String clientIndicator3) {
		this.clientIndicator3 = clientIndicator3;
	}

	/**
	 * @return Returns the clientIndicator4.
	 */
	public String getClientIndicator4() {
		return clientIndicator4;
	}

	/**
	 * @param clientIndicator4 The clientIndicator4 to set.
	 */
	public void setClientIndicator4(String clientIndicator4) {
		this.clientIndicator4 = clientIndicator4;
	}

	/**
	 * @return Returns the clientIndicator5.
	 */
	public String getClientIndicator5() {
		return clientIndicator5;
	}

	/**
	 * @param clientIndicator5 The clientIndicator5 to set.
	 */
	public void setClientIndicator5(String clientIndicator5) {
		this.clientIndicator5 = clientIndicator5;
	}

	
	
	/**
	 * @return Returns the clientIndicator1List.
	 */
	public List getClientIndicator1List() {
		return clientIndicator1List;
	}

	/**
	 * @param clientIndicator1List The clientIndicator1List to set.
	 */
	public void setClientIndicator1List(List clientIndicator1List) {
		// This setter and the other client indicator list setters store null as given, unlike the
		// guarded setters above.
		this.clientIndicator1List = clientIndicator1List;
	}

	/**
	 * @return Returns the clientIndicator2List.
	 */
	public List getClientIndicator2List() {
		return clientIndicator2List;
	}

	/**
	 * @param clientIndicator2List The clientIndicator2List to set.
	 */
	public void setClientIndicator2List(List clientIndicator2List) {
		this.clientIndicator2List = clientIndicator2List;
	}
	
	/**
	 * @return Returns the clientIndicator3List.
	 */
	public List getClientIndicator3List() {
		return clientIndicator3List;
	}

	/**
	 * @param clientIndicator3List The clientIndicator3List to set.
	 */
	public void setClientIndicator3List(List clientIndicator3List) {
		this.clientIndicator3List = clientIndicator3List;
	}

	/**
	 * @return Returns the clientIndicator4List.
	 */
	public List getClientIndicator4List() {
		return clientIndicator4List;
	}

	/**
	 * @param clientIndicator4List The clientIndicator4List to set.
	 */
	public void setClientIndicator4List(List clientIndicator4List) {
		this.clientIndicator4List = clientIndicator4List;
	}

	/**
	 * @return Returns the clientIndicator5List.
	 */
	public List getClientIndicator5List() {
		return clientIndicator5List;
	}

	/**
	 * @param clientIndicator5List The clientIndicator5List to set.
	 */
	public void setClientIndicator5List(List clientIndicator5List) {
		// The last of the five unguarded client indicator list setters. After a null is passed,
		// the page must handle a null list.
		this.clientIndicator5List = clientIndicator5List;
	}
	
	
	
}
