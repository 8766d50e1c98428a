/*
 * Holds a journal header and its screen state as a Struts form bean: identity, type, effective
 * date, entity, status, three sets of debit, credit and value totals, audit who-and-when fields,
 * attachment upload fields, selected items and the lists of lines and attachments. The derived
 * flags getReadOnly, getCanPost and getCanDelete read status, line count, the error list, totals,
 * postedOn and entityDisabled, so those fields must be filled before the flags are read. Struts
 * calls validate, which fetches the session user and hands the whole form to
 * JournalHelper.validateJournal, while validateContractUpload checks only the uploaded file. Each
 * audit date has a string twin whose getter formats the Date when present and otherwise falls back
 * to the stored string. getRequestParameters builds a new map on every call.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.slr.journals.IJournal;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class JournalForm extends FDRBaseActionForm implements IJournal, Serializable, MessageKeys
{
	private static final long serialVersionUID = 100000039L;
    
    private Date businessDate;
    /**
     * Starts at 0; nothing in this class reads it beyond its getter.
     */
    private int inDatabaseInd = 0;
    /**
     * Starts as an empty list so getErrorsCount and getCanPost can call size() at once; setErrors
     * replaces the list itself, and a null passed there makes both of those throw
     * NullPointerException.
     */
    private List errors = new ArrayList();
    private boolean errorSectionVisible = true;
    /**
     * Exposed as the bean property authorisor through getAuthorisor and setAuthorisor, not under
     * the field's own name.
     */
    private boolean isAuthorisor = false;
    private String sessionId = null;
    private boolean entityDisabled = false;
    
    private long journalId; 
    private String sourceJournalId;
    private String journalType;
    private Date effectiveDate;
    private String effectiveDateString;
    private String entity;
    private String entityDisplay;
    /**
     * Defaults to "M", the only status for which getCanPost and getCanDelete can return true, so a
     * fresh form with no postedOn starts deletable.
     */
    private String status = "M";
    private String statusText;
    private String processId;
    private String description;
    private String sourceSystem;
    private BigDecimal totalTransDebit;
    private BigDecimal totalTransCredit;
    private BigDecimal totalTransValue;
    private BigDecimal totalLocalDebit;
    private BigDecimal totalLocalCredit;
    private BigDecimal totalLocalValue;
    private BigDecimal totalBaseDebit;
    private BigDecimal totalBaseCredit;
    private BigDecimal totalBaseValue;
    private int totalLines;
    /**
     * Starts at -1; only its getter and setter use it in this class.
     */
    private int journalBalanced = -1;
    /**
     * This default text stays until setJournalSourceType replaces it.
     */
    private String journalSourceType = "Client Static";
    
    private String journalTypeOrg;
    private String journalTypeManualFlag;
    private String journalTypeName;
    private String journalTypeDesc;
    
    private BigDecimal attachmentFileID;
    /**
     * Holds the uploaded Struts FormFile itself rather than a name string; validateContractUpload
     * checks its name and its size.
     */
    private FormFile attachmentContentFileName;
    private String attachmentContentType;
    private String attachmentComment;
    private String attachmentFileName;
    /**
     * Sent as LINEID by getRequestParameters through String.valueOf, so a value of 3 becomes "3"
     * and a null becomes the text "null".
     */
    private BigDecimal attachmentFileNo;
    
    /**
     * Each date below has a String twin; the twin's getter formats the Date whenever it is
     * non-null and returns the stored string only while the Date is null.
     */
    private String authorisedBy;
    private Date authorisedOn;
    private String authorisedOnString;
    private String validatedBy;
    private Date validatedOn;
    private String validatedOnString;
    private String postedBy;
    private Date postedOn;
    private String postedOnString;
    private String createdBy;
    private Date createdOn;
    private String createdOnString;
    private String updatedBy;
    private Date updatedOn;
    private String updatedOnString;
    /**
     * Stays null until setCurrentBusinessDate is called, and until then getCurrentBusinessDateStr
     * returns the empty string.
     */
    private Date currentBusinessDate = null;
    
    /**
     * Starts as an empty array rather than null so its length can be read before any selection is
     * posted.
     */
    private String[] selectedItems = new String[]{};
    /**
     * Both lists start empty; their setters replace the list object and their getters return that
     * same object, so a caller adding to a returned list changes the form's contents.
     */
    private List attachments = new ArrayList();
    private List journalLines = new ArrayList();
    
    /**
     * Overwritten by every getRequestParameters call, so a map passed to setRequestParameters is
     * discarded on the next read.
     */
    private Map requestParameters;

    /**
     * True only for status R, U or P; any other code, including M or a null status, gives false
     * because equals is called on the literal, which also keeps a null status from throwing.
     */
    public boolean getReadOnly(){
        
        if( "R".equals(status) 
             || "U".equals(status)
             || "P".equals(status) )
            return true;
        return false;
    }
    
    /**
     * Every condition must hold: a non-read-only status of exactly M, more than one line, an empty
     * error list, all three value totals zero as judged by ObjectFormatter, and an enabled entity.
     * For example status M, totalLines 2, no errors, zero totals and entityDisabled false gives
     * true; the same form with totalLines 1 gives false.
     */
    public boolean getCanPost(){
        
        if( !getReadOnly()
            && totalLines > 1
            && "M".equals(status)
            && errors.size()==0
            && ObjectFormatter.isBigDecimalEqualsZERO(totalTransValue)
            && ObjectFormatter.isBigDecimalEqualsZERO(totalBaseValue)
            && ObjectFormatter.isBigDecimalEqualsZERO(totalLocalValue) 
            && !isEntityDisabled()
          )
            return true;
        return false;
    }
    
    /**
     * Requires both a null postedOn and status M, so a form with a posted date cannot be deleted
     * even while its status is still M.
     */
    public boolean getCanDelete(){
    
        if( postedOn==null
                && "M".equals(status)
          )
            return true;
        return false;
    }
    
    // --------------------------------------------------------
	// Getter and Setter methods
	// --------------------------------------------------------
    public String getSessionId()
    {
        return sessionId;
    }
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
    
    public boolean isErrorSectionVisible()
    {
        return errorSectionVisible;
    }

    public void setErrorSectionVisible(boolean errorSectionVisible)
    {
        this.errorSectionVisible = errorSectionVisible;
    }
    
    /**
     * Reads the live list, so entries added to it after setErrors are counted.
     */
    public int getErrorsCount()
    {   
        return errors.size();
    }
    
    /**
     * Returns the stored list itself, not a copy, so entries a caller adds count towards
     * getErrorsCount and stop getCanPost returning true.
     */
    public List getErrors()
    {  
        return errors;
    }
    public void setErrors(List errors)
    {    
        this.errors = errors;
    }
    
    public int getJournalBalanced()
    {
        return journalBalanced;
    }
    
    public void setJournalBalanced(int journalBalanced)
    {
        this.journalBalanced = journalBalanced;
    }
    
    /**
     * @return Returns the businessDate.
     */
    public Date getBusinessDate()
    {
        return businessDate;
    }
    /**
     * @param businessDate The businessDate to set.
     */
    public void setBusinessDate(Date businessDate)
    {
        this.businessDate = businessDate;
    }
    
    /**
     * Uses the get prefix, so JavaBeans exposes it as the boolean property authorisor.
     */
    public boolean getAuthorisor()
    {
        return isAuthorisor;
    }
    /**
     * @param isAuthorisor The isAuthorisor to set.
     */
    public void setAuthorisor(boolean isAuthorisor) {
        this.isAuthorisor = isAuthorisor;
    }

    /**
     * @return Returns the inDatabaseInd.
     */
    public int getInDatabaseInd()
    {
        return inDatabaseInd;
    }
    /**
     * @param inDatabaseInd The inDatabaseInd to set.
     */
    public void setInDatabaseInd(int inDatabaseInd)
    {
        this.inDatabaseInd = inDatabaseInd;
    }
    
    /**
     * @return Returns the authorisedBy.
     */
    public String getAuthorisedBy()
    {
        return authorisedBy;
    }
    /**
     * @param authorisedBy The authorisedBy to set.
     */
    public void setAuthorisedBy(String authorisedBy)
    {
        this.authorisedBy = authorisedBy;
    }
    /**
     * @return Returns the authorisedOn.
     */
    public Date getAuthorisedOn()
    {
        return authorisedOn;
    }
    /**
     * @param authorisedOn The authorisedOn to set.
     */
    public void setAuthorisedOn(Date authorisedOn)
    {
        this.authorisedOn = authorisedOn;
    }
    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy()
    {
        return createdBy;
    }
    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }
    /**
     * @return Returns the createdOn.
     */
    public Date getCreatedOn()
    {
        return createdOn;
    }
    /**
     * @param createdOn The createdOn to set.
     */
    public void setCreatedOn(Date createdOn)
    {
        this.createdOn = createdOn;
    }
    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return description;
    }
    /**
     * @param description The description to set.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    
    public Date getEffectiveDate()
    {
        return effectiveDate;
    }
    /**
     * @param dateStr The effective date, as a string, to set.
     */
    public void setEffectiveDate(String dateStr)
    {
        // Parses through ApplicationUtils.getDateNew; when that yields null the string twin is
        // cleared too, and when it yields a Date the twin is left as it was, since
        // getEffectiveDateString formats the Date in that case.
        effectiveDate = ApplicationUtils.getDateNew(dateStr);
		if ( effectiveDate == null )
		    setEffectiveDateString(null);
    }
    /**
     * A non-null Date also refreshes effectiveDateString in the standard format; a null Date
     * leaves the previous string in place, and getEffectiveDateString then returns that earlier
     * string because the Date is null.
     */
    public void setEffectiveDate(Date effectiveDate)
    {
    	this.effectiveDate = effectiveDate;
		if ( effectiveDate != null )
		    effectiveDateString = ApplicationUtils.dateToStringWithStandardFormatNew(effectiveDate);
    }
    
    
    /**
     * @return Returns the entity.
     */
    public String getEntity()
    {
        return entity;
    }
    /**
     * @param entity The entity to set.
     */
    public void setEntity(String entity)
    {
        this.entity = entity;
    }
    /**
     * @return Returns the journalId.
     */
    public long getJournalId()
    {
        return journalId;
    }
    /**
     * @param journalId The journalId to set.
     */
    public void setJournalId(long journalId)
    {
        this.journalId = journalId;
    }
    /**
     * @return Returns the journalLines.
     */
    public List getJournalLines()
    {
        return journalLines;
    }
    /**
     * @param journalLines The journalLines to set.
     */
    public void setJournalLines(List journalLines)
    {
        this.journalLines = journalLines;
    }
    /**
     * @return Returns the journalType.
     */
    public String getJournalType()
    {
        return journalType;
    }
    /**
     * @param journalType The journalType to set.
     */
    public void setJournalType(String journalType)
    {
        this.journalType = journalType;
    }
    /**
     * @return Returns the postedBy.
     */
    public String getPostedBy()
    {
        return postedBy;
    }
    /**
     * @param postedBy The postedBy to set.
     */
    public void setPostedBy(String postedBy)
    {
        this.postedBy = postedBy;
    }
    /**
     * @return Returns the postedOn.
     */
    public Date getPostedOn()
    {
        return postedOn;
    }
    /**
     * @param postedOn The postedOn to set.
     */
    public void setPostedOn(Date postedOn)
    {
        this.postedOn = postedOn;
    }
    /**
     * @return Returns the processId.
     */
    public String getProcessId()
    {
        return processId;
    }
    /**
     * @param processId The processId to set.
     */
    public void setProcessId(String processId)
    {
        this.processId = processId;
    }
    /**
     * @return Returns the sourceSystem.
     */
    public String getSourceSystem()
    {
        return sourceSystem;
    }
    /**
     * @param sourceSystem The sourceSystem to set.
     */
    public void setSourceSystem(String sourceSystem)
    {
        this.sourceSystem = sourceSystem;
    }
    
    public String getSourceJournalId()
    {
        return sourceJournalId;
    }
    public void setSourceJournalId(String sourceJournalId)
    {
        this.sourceJournalId = sourceJournalId;
    }	
    public String getJournalSourceType()
    {
        return journalSourceType;
    }
    public void setJournalSourceType(String journalSourceType)
    {
        this.journalSourceType = journalSourceType;
    }	
    /**
     * @return Returns the status.
     */
    public String getStatus()
    {
        return status;
    }
    /**
     * @param status The status to set.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }
    /**
     * @return Returns the statusText.
     */
    public String getStatusText()
    {
        return statusText;
    }
    /**
     * @param statusText The statusText to set.
     */
    public void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }
    /**
     * @return Returns the totalTransCredit.
     */
    public BigDecimal getTotalTransCredit()
    {
        return totalTransCredit;
    }
    /**
     * @param totalTransCredit The totalTransCredit to set.
     */
    public void setTotalTransCredit(BigDecimal totalTransCredit)
    {
        this.totalTransCredit = totalTransCredit;
    }
    /**
     * @return Returns the totalTransDebit.
     */
    public BigDecimal getTotalTransDebit()
    {
        return totalTransDebit;
    }
    /**
     * @param totalTransDebit The totalTransDebit to set.
     */
    public void setTotalTransDebit(BigDecimal totalTransDebit)
    {
        this.totalTransDebit = totalTransDebit;
    }
    /**
     * @return Returns the totalBaseCredit.
     */
    public BigDecimal getTotalBaseCredit()
    {
        return totalBaseCredit;
    }
    /**
     * @param totalBaseCredit The totalBaseCredit to set.
     */
    public void setTotalBaseCredit(BigDecimal totalBaseCredit)
    {
        this.totalBaseCredit = totalBaseCredit;
    }
    /**
     * @return Returns the totalBaseDebit.
     */
    public BigDecimal getTotalBaseDebit()
    {
        return totalBaseDebit;
    }
    /**
     * @param totalBaseDebit The totalBaseDebit to set.
     */
    public void setTotalBaseDebit(BigDecimal totalBaseDebit)
    {
        this.totalBaseDebit = totalBaseDebit;
    }
    /**
     * @return Returns the totalLocalCredit.
     */
    public BigDecimal getTotalLocalCredit()
    {
        return totalLocalCredit;
    }
    /**
     * @param totalLocalCredit The totalLocalCredit to set.
     */
    public void setTotalLocalCredit(BigDecimal totalLocalCredit)
    {
        this.totalLocalCredit = totalLocalCredit;
    }
    /**
     * @return Returns the totalLocalDebit.
     */
    public BigDecimal getTotalLocalDebit()
    {
        return totalLocalDebit;
    }
    /**
     * @param totalLocalDebit The totalLocalDebit to set.
     */
    public void setTotalLocalDebit(BigDecimal totalLocalDebit)
    {
        this.totalLocalDebit = totalLocalDebit;
    }
    /**
     * @return Returns the totalLines.
     */
    public int getTotalLines()
    {
        return totalLines;
    }
    /**
     * @param totalLines The totalLines to set.
     */
    public void setTotalLines(int totalLines)
    {
        this.totalLines = totalLines;
    }
    /**
     * @return Returns the totalTransValue.
     */
    public BigDecimal getTotalTransValue()
    {
        return totalTransValue;
    }
    /**
     * @param totalTransValue The totalTransValue to set.
     */
    public void setTotalTransValue(BigDecimal totalTransValue)
    {
        this.totalTransValue = totalTransValue;
    }
    /**
     * @return Returns the totalBaseValue.
     */
    public BigDecimal getTotalBaseValue()
    {
        return totalBaseValue;
    }
    /**
     * @param totalBaseValue The totalBaseValue to set.
     */
    public void setTotalBaseValue(BigDecimal totalBaseValue)
    {
        this.totalBaseValue = totalBaseValue;
    }
    /**
     * @return Returns the totalLocalValue.
     */
    public BigDecimal getTotalLocalValue()
    {
        return totalLocalValue;
    }
    /**
     * @param totalLocalValue The totalLocalValue to set.
     */
    public void setTotalLocalValue(BigDecimal totalLocalValue)
    {
        this.totalLocalValue = totalLocalValue;
    }
    /**
     * @return Returns the updatedBy.
     */
    public String getUpdatedBy()
    {
        return updatedBy;
    }
    /**
     * @param updatedBy The updatedBy to set.
     */
    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }
    /**
     * @return Returns the updatedOn.
     */
    public Date getUpdatedOn()
    {
        return updatedOn;
    }
    /**
     * @param updatedOn The updatedOn to set.
     */
    public void setUpdatedOn(Date updatedOn)
    {
        this.updatedOn = updatedOn;
    }
    /**
     * @return Returns the validatedBy.
     */
    public String getValidatedBy()
    {
        return validatedBy;
    }
    /**
     * @param validatedBy The validatedBy to set.
     */
    public void setValidatedBy(String validatedBy)
    {
        this.validatedBy = validatedBy;
    }
    /**
     * @return Returns the validatedOn.
     */
    public Date getValidatedOn()
    {
        return validatedOn;
    }
    /**
     * @param validatedOn The validatedOn to set.
     */
    public void setValidatedOn(Date validatedOn)
    {
        this.validatedOn = validatedOn;
    }
    
    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems()
    {
        // Returns the array itself; setSelectedItems can store null in place of the empty default.
        return selectedItems;
    }
    /**
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }
    /*----- ACTION FORM INTERFACE ------*/
    
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request)
	{
		// Replaced by the helper's result below unless the session lookup fails first.
		ActionErrors returnErrors = new ActionErrors();

		FDRUser user = null;
		try
		{
		    // Any exception while reading the user from the session ends validation with a single
		    // entity error, and JournalHelper.validateJournal is then never called.
		    user = ApplicationUtils.getUserDetailsFromSession(request);
		}
		catch (Exception e)
		{
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.invalid.entity"));
			return returnErrors;
		}

		// The helper receives the whole form and the user, and its returned errors become the
		// result; under Struts a non-empty result sends the request back to the input page instead
		// of on to the action.
		returnErrors = JournalHelper.validateJournal(this,user);
		
		return returnErrors;
	}
	
	/**
	 * Uses the pattern of two-digit day, short month name and four-digit year; with no current
	 * business date set it returns an empty string rather than null.
	 */
	public String getCurrentBusinessDateStr() {
	    
	    if( currentBusinessDate!=null )
	        return ApplicationUtils.formatDate(currentBusinessDate,"dd MMM yyyy"); 
	    
	    return "";
	}
	
    public void setCurrentBusinessDate(Date currentBusinessDate) {
        this.currentBusinessDate = currentBusinessDate;
    }
    
    public Date getCurrentBusinessDate() {
        return currentBusinessDate;
    }
    /**
     * Formats with the global date-time format when authorisedOn is set, so a string given to
     * setAuthorisedOnString is only seen while the Date is null.
     */
    public String getAuthorisedOnString()
    {
        if(this.authorisedOn == null)
            return authorisedOnString;
        return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(this.authorisedOn);
    }
    /**
     * The stored value only shows through getAuthorisedOnString while authorisedOn is null.
     */
    public void setAuthorisedOnString(String authorisedOnString)
    {
        this.authorisedOnString = authorisedOnString;
    }
    /**
     * Same fallback rule as getAuthorisedOnString, applied to createdOn.
     */
    public String getCreatedOnString()
    {
        if(this.createdOn == null)
            return createdOnString;
        return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(this.createdOn);
    }
    public void setCreatedOnString(String createdOnString)
    {
        this.createdOnString = createdOnString;
    }
    /**
     * Unlike the audit dates, this uses dateToStringWithStandardFormatNew, the same call
     * setEffectiveDate(Date) makes, so both paths give the same text.
     */
    public String getEffectiveDateString()
    {
        if(this.effectiveDate == null)
            return effectiveDateString;
        return ApplicationUtils.dateToStringWithStandardFormatNew(this.effectiveDate);
    }
    public void setEffectiveDateString(String effectiveDateString)
    {
        this.effectiveDateString = effectiveDateString;
    }
    /**
     * Same fallback rule, applied to postedOn; postedOn also decides getCanDelete.
     */
    public String getPostedOnString()
    {
        if(this.postedOn == null)
            return postedOnString;
        return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(this.postedOn);
    }
    public void setPostedOnString(String postedOnString)
    {
        this.postedOnString = postedOnString;
    }
    /**
     * Same fallback rule, applied to updatedOn.
     */
    public String getUpdatedOnString()
    {
        if(this.updatedOn == null)
            return updatedOnString;
        return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(this.updatedOn);
    }
    public void setUpdatedOnString(String updatedOnString)
    {
        this.updatedOnString = updatedOnString;
    }
    /**
     * Same fallback rule, applied to validatedOn.
     */
    public String getValidatedOnString()
    {
        if(this.validatedOn == null)
            return validatedOnString;
        return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(this.validatedOn);
    }
    public void setValidatedOnString(String validatedOnString)
    {
        this.validatedOnString = validatedOnString;
    }
    /**
     * @return Returns the journalTypeOrg.
     */
    public String getJournalTypeOrg()
    {
        return journalTypeOrg;
    }
    /**
     * @param journalTypeOrg The journalTypeOrg to set.
     */
    public void setJournalTypeOrg(String journalTypeOrg)
    {
        this.journalTypeOrg = journalTypeOrg;
    }
    /**
     * @return Returns the journalTypeManualFlag.
     */
    public String getJournalTypeManualFlag()
    {
        return journalTypeManualFlag;
    }
    /**
     * @param journalTypeManualFlag The journalTypeManualFlag to set.
     */
    public void setJournalTypeManualFlag(String journalTypeManualFlag)
    {
        this.journalTypeManualFlag = journalTypeManualFlag;
    }
    /**
     * @return Returns the journalTypeName.
     */
    public String getJournalTypeName()
    {
        return journalTypeName;
    }
    /**
     * @param journalTypeName The journalTypeName to set.
     */
    public void setJournalTypeName(String journalTypeName)
    {
        this.journalTypeName = journalTypeName;
    }
    /**
     * @return Returns the journalTypeDesc.
     */
    public String getJournalTypeDesc()
    {
        return journalTypeDesc;
    }
    /**
     * @param journalTypeDesc The journalTypeDesc to set.
     */
    public void setJournalTypeDesc(String journalTypeDesc)
    {
        this.journalTypeDesc = journalTypeDesc;
    }
    /**
     * @return Returns the entityDisplay.
     */
    public String getEntityDisplay()
    {
        return entityDisplay;
    }
    /**
     * @param entityDisplay The entityDisplay to set.
     */
    public void setEntityDisplay(String entityDisplay)
    {
        this.entityDisplay = entityDisplay;
    }
    /**
     * Setting this true makes getCanPost return false whatever the status or totals.
     */
    public void setEntityDisabled(boolean entityDisabled){
        this.entityDisabled = entityDisabled;
    }
    public boolean isEntityDisabled(){
        return this.entityDisabled;
    }
    
    //Contract Specific Functions
    public ActionErrors validateContractUpload(ActionMapping mapping,
            HttpServletRequest request)
    {        
        // The two checks run independently and add to the same property key, so one upload can
        // yield two errors.
        ActionErrors errors = new ActionErrors();
            
        // Skipped when no file was uploaded; otherwise the file's name must pass
        // ApplicationUtils.isFilename.
        if (attachmentContentFileName != null && !(ApplicationUtils.isFilename(attachmentContentFileName.getFileName())))
        {
            errors.add("jrnl.header.attachment.name", new ActionMessage("error.journal.upload.invalid.file.format"));
        }
        // The null test comes first so the short-circuit OR never calls methods on a missing file;
        // an empty name or a zero-byte file is reported as missing. For example, a file whose name
        // isFilename accepts but whose size is 0 yields only the missing-filename error.
        if (attachmentContentFileName == null || 
                attachmentContentFileName.getFileName().length() == 0 ||  attachmentContentFileName.getFileSize() == 0)
        {
            errors.add("jrnl.header.attachment.name", new ActionMessage("error.journal.upload.missing.filename"));
        }           
        return errors;
    }

    public FormFile getAttachmentContentFileName() {
        return attachmentContentFileName;
    }
    public void setAttachmentContentFileName(FormFile attachmentContentFileName) {
        this.attachmentContentFileName = attachmentContentFileName;
    }
    public String getAttachmentContentType() {
        return attachmentContentType;
    }
    public void setAttachmentContentType(String attachmentContentType) {
        this.attachmentContentType = attachmentContentType;
    }
    
    /** Action class interface */
    public void setRequestParameters(Map requestParameters) {
        this.requestParameters = requestParameters;
    }

    /**
     * Builds a new HashMap on each call: HDRID holds journalId boxed as a Long, SESSIONID the
     * session id, which may be null since HashMap accepts null values, and LINEID the attachment
     * number as text.
     */
    public Map getRequestParameters() {
        requestParameters = new HashMap();
        requestParameters.put("HDRID",journalId);    
        requestParameters.put("SESSIONID",sessionId);  
        requestParameters.put("LINEID",String.valueOf(attachmentFileNo));        
        return requestParameters;
    }

    public void setAttachmentComment(String attachmentComment) {
        this.attachmentComment = attachmentComment;
    }

    public String getAttachmentComment() {
        return attachmentComment;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileID(BigDecimal attachmentFileID) {
        // Unlike attachmentFileNo, this id is not put into getRequestParameters.
        this.attachmentFileID = attachmentFileID;
    }

    public BigDecimal getAttachmentFileID() {
        return attachmentFileID;
    }

    public void setAttachmentFileNo(BigDecimal attachmentFileNo) {
        this.attachmentFileNo = attachmentFileNo;
    }

    public BigDecimal getAttachmentFileNo() {
        return attachmentFileNo;
    }
    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }
    public List getAttachments() {
        return attachments;
    }
}
