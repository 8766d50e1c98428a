/*
 * Holds one journal's data for the IJournal contract: its identity, type, entity, status, the user
 * and date of each workflow step, nine money totals, its attachment, its lines and its errors.
 * Almost every method stores or returns a single field with no checks, so the object keeps only
 * what callers put in it. A few methods do more: the effective date is formatted as text, the type
 * description is rebuilt from two fields, a null attachment file ID becomes zero, and two checks
 * test the attachment for emptiness. Lists and the byte array are shared by reference, and nothing
 * is synchronised.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.modules.slr.journals.IJournal;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * <p>Class containing journal information.</p>
 * @see IJournal
 */
public class JournalDO implements IJournal {

    /**
     * Starts at 0 and changes only through setInDatabaseInd; no other method in this class reads
     * or updates it.
     */
    private int inDatabaseInd = 0;
    /**
     * Unlike journalLines, this starts as null, so getSelectedJournalLines returns null until
     * setSelectedJournalLines is called.
     */
    private List selectedJournalLines;
    private String sessionId = null;
	
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean success = false;
    private boolean entityDisabled = false;
    /**
     * A primitive, so a journal whose ID was never set reports 0 rather than null.
     */
    private long journalId;
    private String sourceJournalId;
    private String journalType;
    private Date effectiveDate;
    private String entity;
    private String entityDisplay;
    private String status;
    private String statusText;
    private String processId;
    private String description;
    private String sourceSystem;
    /**
     * The nine totals cover transaction, local and base amounts, each as debit, credit and value.
     * Each stays null until it is set, and nothing here sums them from journalLines, so they can
     * differ from the lines if only one side is updated.
     */
    private BigDecimal totalTransDebit;
    private BigDecimal totalTransCredit;
    private BigDecimal totalTransValue;
    private BigDecimal totalLocalDebit;
    private BigDecimal totalLocalCredit;
    private BigDecimal totalLocalValue;
    private BigDecimal totalBaseDebit;
    private BigDecimal totalBaseCredit;
    private BigDecimal totalBaseValue;
    /**
     * Kept apart from journalLines, so this class never makes it match journalLines.size().
     */
    private int totalLines;
    private String journalSourceType;
    private String noValidation;
    private String journalTypeOrg;
    private String journalTypeManualFlag;
    private String journalTypeName;
    /**
     * getJournalTypeDesc overwrites this field on every read, so a value stored by
     * setJournalTypeDesc is not what callers get back.
     */
    private String journalTypeDesc;
    /**
     * Null until setAttachmentFileID first runs. After that it is never null, because that setter
     * turns null input into zero.
     */
    private BigDecimal attachmentFileID;
    /**
     * Unlike attachmentFileID, a null passed to its setter is kept as null.
     */
    private BigDecimal attachmentFileNo;
    private String attachmentContentType;
    /**
     * The setter stores the caller's array reference and the getter returns that same array, so
     * changes made to it elsewhere show up here.
     */
    private byte[] attachmentContentFile;
    /**
     * Not tied to attachmentContentFile, so true with a null or empty array, or false with content
     * present, are both possible; only setAttachmentContentLoaded changes it.
     */
    private boolean attachmentContentLoaded = false;   
    private String attachmentComment;
    private String attachmentFileName;
    /**
     * Set only by its setter and never derived from attachmentFileID or attachmentContentFile.
     */
    private boolean attachmentExists = false;

    /**
     * Each workflow step has a user field and a Date field, and each is set on its own; no setter
     * fills one from the other.
     */
    private String authorisedBy;
    private Date authorisedOn;
    private String validatedBy;
    private Date validatedOn;
    private String postedBy;
    private Date postedOn;
    private String createdBy;
    private Date createdOn;
    private String updatedBy;
    private Date updatedOn;
    private String failureReason;
    /**
     * Starts as an empty list, so getJournalLines returns non-null unless setJournalLines was
     * given null.
     */
    private List journalLines = new ArrayList();
    /**
     * Starts empty, and getErrors returns this same list, so callers that add to it change this
     * object directly.
     */
    private List errors = new ArrayList();
    
    
    public JournalDO() {
        super();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List getSelectedJournalLines() {
        return selectedJournalLines;
    }

    public void setSelectedJournalLines(List selectedJournalLines) {
		this.selectedJournalLines = selectedJournalLines;
	}

    public String getNoValidation() {
        return noValidation;
    }

    public void setNoValidation(String noValidation) {
        this.noValidation = noValidation;
    }

    public int getInDatabaseInd() {
        return inDatabaseInd;
    }

    public void setInDatabaseInd(int inDatabaseInd) {
        this.inDatabaseInd = inDatabaseInd;
    }

	public String getAuthorisedBy() {
		return authorisedBy;
	}

	public void setAuthorisedBy(String authorisedBy) {
		this.authorisedBy = authorisedBy;
	}

	public Date getAuthorisedOn() {
		return authorisedOn;
	}

	public void setAuthorisedOn(Date authorisedOn) {
		this.authorisedOn = authorisedOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * The text layout comes from ApplicationUtils.dateToStringWithGlobalDateTimeFormat, not from
	 * anything stored on this object.
	 */
	public String getEffectiveDateString() {
		// only return a value once the effective date has been set otherwise return empty string
		if (effectiveDate != null) {
			return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(effectiveDate);
		} else {
			// A new empty String is built on each call, so test the result with isEmpty or equals,
			// not ==.
			return new String();
		}
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public long getJournalId() {
		return journalId;
	}

	public void setJournalId(long journalId) {
		this.journalId = journalId;
	}

	public List getJournalLines() {
		return journalLines;
	}

	public void setJournalLines(List journalLines) {
		this.journalLines = journalLines;
	}

	public String getJournalType() {
		return journalType;
	}

	public void setJournalType(String journalType) {
		this.journalType = journalType;
	}

	public String getPostedBy() {
		return postedBy;
	}

	public void setPostedBy(String postedBy) {
		this.postedBy = postedBy;
	}

	public Date getPostedOn() {
		return postedOn;
	}

	public void setPostedOn(Date postedOn) {
		this.postedOn = postedOn;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getSourceJournalId() {
		return sourceJournalId;
	}

	public void setSourceJournalId(String sourceJournalId) {
		this.sourceJournalId = sourceJournalId;
	}

	public String getJournalSourceType() {
		return journalSourceType;
	}

	public void setJournalSourceType(String journalSourceType) {
		this.journalSourceType = journalSourceType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public int getTotalLines() {
		return totalLines;
	}

	public void setTotalLines(int totalLines) {
		this.totalLines = totalLines;
	}

	public BigDecimal getTotalTransDebit() {
		return totalTransDebit;
	}

	public void setTotalTransDebit(BigDecimal totalTransDebit) {
		this.totalTransDebit = totalTransDebit;
	}

	public BigDecimal getTotalTransCredit() {
		return totalTransCredit;
	}

	public void setTotalTransCredit(BigDecimal totalTransCredit) {
		this.totalTransCredit = totalTransCredit;
	}

	public BigDecimal getTotalTransValue() {
		return totalTransValue;
	}

	public void setTotalTransValue(BigDecimal totalTransValue) {
		this.totalTransValue = totalTransValue;
	}

	public BigDecimal getTotalLocalDebit() {
		return totalLocalDebit;
	}

	public void setTotalLocalDebit(BigDecimal totalLocalDebit) {
		this.totalLocalDebit = totalLocalDebit;
	}

	public BigDecimal getTotalLocalCredit() {
		return totalLocalCredit;
	}

	public void setTotalLocalCredit(BigDecimal totalLocalCredit) {
		this.totalLocalCredit = totalLocalCredit;
	}

	public BigDecimal getTotalLocalValue() {
		return totalLocalValue;
	}

	public void setTotalLocalValue(BigDecimal totalLocalValue) {
		this.totalLocalValue = totalLocalValue;
	}

	public BigDecimal getTotalBaseDebit() {
		return totalBaseDebit;
	}

	public void setTotalBaseDebit(BigDecimal totalBaseDebit) {
		this.totalBaseDebit = totalBaseDebit;
	}

	public BigDecimal getTotalBaseCredit() {
		return totalBaseCredit;
	}

	public void setTotalBaseCredit(BigDecimal totalBaseCredit) {
		this.totalBaseCredit = totalBaseCredit;
	}

	public BigDecimal getTotalBaseValue() {
		return totalBaseValue;
	}

	public void setTotalBaseValue(BigDecimal totalBaseValue) {
		this.totalBaseValue = totalBaseValue;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public String getValidatedBy() {
		return validatedBy;
	}

	public void setValidatedBy(String validatedBy) {
		this.validatedBy = validatedBy;
	}

	public Date getValidatedOn() {
		return validatedOn;
	}

	public void setValidatedOn(Date validatedOn) {
		this.validatedOn = validatedOn;
	}
	
	public String getFailureReason()
	{
		return failureReason;
	}
	public void setFailureReason(String failureReason)
	{
		this.failureReason = failureReason;
	}
	
	public List getErrors() {
		return errors;
	}

	public void setErrors(List errors) {
		this.errors = errors;
	}

	public String getJournalTypeManualFlag() {
		return journalTypeManualFlag;
	}

	public void setJournalTypeManualFlag(String journalTypeManualFlag) {
		this.journalTypeManualFlag = journalTypeManualFlag;
	}

	public String getJournalTypeName() {
		return journalTypeName;
	}

	public void setJournalTypeName(String journalTypeName) {
		this.journalTypeName = journalTypeName;
	}
	
	public String getJournalTypeDesc() {
		// Rebuilt from journalType and journalTypeName on each call: for example "GL" and
		// "General" give "GL - General". A null part appears as the text null through string
		// concatenation, and the result replaces whatever setJournalTypeDesc stored.
		journalTypeDesc = (journalType + " - " + journalTypeName);
		return journalTypeDesc;
	}

	public void setJournalTypeDesc(String journalTypeDesc) {
		// The stored value lasts only until the next getJournalTypeDesc call, which overwrites it.
		this.journalTypeDesc = journalTypeDesc;
	}

	public String getJournalTypeOrg() {
		return journalTypeOrg;
	}

	public void setJournalTypeOrg(String journalTypeOrg) {
		this.journalTypeOrg = journalTypeOrg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isEntityDisabled() {
		return entityDisabled;
	}

	public void setEntityDisabled(boolean entityDisabled) {
		this.entityDisabled = entityDisabled;
	}

	public String getEntityDisplay() {
		return entityDisplay;
	}

	public void setEntityDisplay(String entityDisplay) {
		this.entityDisplay = entityDisplay;
	}

	public String getAttachmentContentType() {
		return attachmentContentType;
	}
	
	public void setAttachmentContentType(String contractContentName) {
		this.attachmentContentType = contractContentName;
	}
	
	public byte[] getAttachmentContentFile() {
		return attachmentContentFile;
	}
	
	public void setAttachmentContentFile(byte[] contractContent) {
		this.attachmentContentFile = contractContent;
	}

	public boolean isAttachmentContentLoaded() {
		return attachmentContentLoaded;
	}
	
	/**
	 * Check for an empty attach file.
	 * @return true if the attach file is null or empty array byte[0].
	 */
	public boolean isAttachmentContentEmpty() {
		// The null test runs first, so length is read only on a non-null array.
		return (attachmentContentFile == null) || (attachmentContentFile.length == 0);
	}
	
	/**
	 * Check for a blank attach file type.
	 * @return if true if attach file has no file type specified.
	 */
	public boolean isAttachmentContentTypeBlank() {
		// Calling equals on the literal means a null type never throws here. A type made only of
		// spaces still counts as not blank.
		return (attachmentContentType == null) || ("".equals(attachmentContentType));
	}
	
	/**
	 * Sets the contract content loaded flag.
	 * This is to indicate where the file content has intentionally been
	 * loaded or no data is available for file.
	 * 
	 * @param contractContentLoaded contract content laded setting.
	 */
	public void setAttachmentContentLoaded(boolean contractContentLoaded) {
		this.attachmentContentLoaded = contractContentLoaded;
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
        // A null argument becomes BigDecimal.ZERO, so a cleared ID reads back as zero, not null.
        if (attachmentFileID == null){
            this.attachmentFileID = BigDecimal.ZERO;
        }else{
            this.attachmentFileID=attachmentFileID;
        }
	}
	
	public BigDecimal getAttachmentFileID() {
		return this.attachmentFileID;
	}

	public void setAttachmentFileNo(BigDecimal attachmentFileNo) {
		// No null substitution here, unlike setAttachmentFileID, so getAttachmentFileNo can return
		// null.
		this.attachmentFileNo = attachmentFileNo;
	}
	
	public BigDecimal getAttachmentFileNo() {
		return this.attachmentFileNo;
	}

	public void setAttachmentExists(boolean attachmentExists) {
		this.attachmentExists = attachmentExists;
	}
	
	public boolean isAttachmentExists() {
		return this.attachmentExists;
	}

	

}
