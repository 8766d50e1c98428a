package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * 
 * A class that represents data relating to a journal.
 * 
 */
public class JournalDO {

	/**
	 * Stays false until setSuccess is called.
	 */
	private boolean success = false;

    private String journalId;
	private String sourceJournalId;
    private String journalType;
	private java.util.Date effectiveDate;
    private java.util.Date postingDate;
    private String entity;
	private String entityDisplay;
    private String status;
    private String statusText;
    private String processId;
    private String description;
    private String sourceSystem;
    /**
     * The debit, credit and value totals are stored as supplied, not computed from journalLines.
     * They do not change when lines are added or removed.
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
    private BigDecimal totalDebits;
    private BigDecimal totalCredits;
    /**
     * totalLines is also independent of journalLines.size(), and it is 0 until set.
     */
    private int totalLines;
	private String journalSourceType;
	private String noValidation;
	private String journalTypeOrg;
	private String journalTypeManualFlag;
	private String journalTypeName;
	private String journalTypeDesc;
	
	/**
	 * Starts as null. setAttachmentFileID turns null into zero, so getAttachmentFileID can return
	 * null only before the first set.
	 */
	private BigDecimal attachmentFileID;
	private String attachmentContentType;
    private byte [] attachmentContentFile;
	/**
	 * Changes only through setAttachmentContentLoaded. Storing or clearing the content does not
	 * update it, so the flag can be true while the content is empty, and the reverse.
	 */
	private boolean attachmentContentLoaded = false;
	private String attachmentComment;
	private String attachmentFileName;

	private String authorisedBy;
	private java.util.Date authorisedOn;
	private String validatedBy;
	private java.util.Date validatedOn;
	private String postedBy;
	private java.util.Date postedOn;
    /**
     * The created, updated, validated, authorised and posted fields are plain values. This class
     * never fills them in itself.
     */
    private String createdBy;
    private java.util.Date createdOn;
    private String updatedBy;
    private java.util.Date updatedOn;
		
    /**
     * A raw List that starts empty, so getJournalLines returns non-null unless
     * setJournalLines(null) was called. The getter returns the live list, so changes made through
     * it alter this journal.
     */
    private List journalLines = new ArrayList();
    
	private String sourceAction;

    
	/**
	 * @return Returns the noValidation.
	 */
	public String getNoValidation() {
		return noValidation;
	}

	/**
	 * @param noValidation The noValidation to set.
	 */
	public void setNoValidation(String noValidation) {
		this.noValidation = noValidation;
	}
	
	public String getAuthorisedBy()
	{
		return authorisedBy;
	}

	public void setAuthorisedBy(String string)
	{
		authorisedBy = string;
	}

	public java.util.Date getAuthorisedOn()
	{
		return authorisedOn;
	}

	public void setAuthorisedOn(java.util.Date date)
	{
		authorisedOn = date;
	}
		
    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
    
    /**
     * @return Returns the createdOn.
     */
    public java.util.Date getCreatedOn() {
        return createdOn;
    }

    /**
     * @param createdOn The createdOn to set.
     */
    public void setCreatedOn(java.util.Date createdOn) {
        this.createdOn = createdOn;
    }
    
    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * @return Returns the effectiveDate.
     */
    public java.util.Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * @param effectiveDate The effectiveDate to set.
     */
    public void setEffectiveDate(java.util.Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
	
	/**
	 * Returns an empty string instead of null when no effective date is set, so callers can
	 * display the result directly. ApplicationUtils does the formatting.
	 */
	public String getEffectiveDateString() {
		if (effectiveDate != null) {
			return ApplicationUtils.dateToStringWithStandardDateTimeFormat(effectiveDate);
		}
		else
			return new String();
	}    
    
    /**
     * @return Returns the entity.
     */
    public String getEntity() {
        return entity;
    }

    /**
     * @param entity The entity to set.
     */
    public void setEntity(String entity) {
        this.entity = entity;
    }
    
	/**
	 * @return Returns the journalId.
	 */
	public String getJournalId() {
		return journalId;
	}

	/**
	 * @param journalId The journalId to set.
	 */
	public void setJournalId(String journalId) {
		this.journalId = journalId;
	}

    
    /**
     * @return Returns the journalLines.
     */
    public List getJournalLines() {
        return journalLines;
    }

    /**
     * @param journalLines The journalLines to set.
     */
    public void setJournalLines(List journalLines) {
        this.journalLines = journalLines;
    }
    
    /**
     * @return Returns the journalType.
     */
    public String getJournalType() {
        return journalType;
    }

    /**
     * @param journalType The journalType to set.
     */
    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }
    
    /**
     * @return Returns the postedBy.
     */
    public String getPostedBy() {
        return postedBy;
    }

    /**
     * @param postedBy The postedBy to set.
     */
    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }
    
    /**
     * @return Returns the postedOn.
     */
    public java.util.Date getPostedOn() {
        return postedOn;
    }

    /**
     * @param postedOn The postedOn to set.
     */
    public void setPostedOn(java.util.Date postedOn) {
        this.postedOn = postedOn;
    }
    
    /**
     * @return Returns the processId.
     */
    public String getProcessId() {
        return processId;
    }

    /**
     * @param processId The processId to set.
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

	/**
	 * @return Returns the sourceSystem.
	 */
	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * @param sourceSystem The sourceSystem to set.
	 */
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
    
	/**
	 * @return Returns the sourceJournalId.
	 */
	public String getSourceJournalId() {
		return sourceJournalId;
	}

	/**
	 * @param sourceJournalId The sourceJournalId to set.
	 */
	public void setSourceJournalId(String sourceJournalId) {
		this.sourceJournalId = sourceJournalId;
	}
    
	public String getJournalSourceType()
	{
		return journalSourceType;
	}

	public void setJournalSourceType(String string)
	{
		journalSourceType = string;
	}

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return Returns the statusText.
     */
    public String getStatusText() {
        return statusText;
    }

    /**
     * @param statusText The statusText to set.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
    
	/**
	 * @return Returns the totalLines.
	 */
	public int getTotalLines() {
		return totalLines;
	}

	/**
	 * @param totalLines The totalLines to set.
	 */
	public void setTotalLines(int totalLines) {
		this.totalLines = totalLines;
	}
    
	/**
	 * @return Returns the totalTransDebit.
	 */
	public BigDecimal getTotalTransDebit() {
		return totalTransDebit;
	}

	/**
	 * @param totalTransDebit The totalTransDebit to set.
	 */
	public void setTotalTransDebit(BigDecimal totalTransDebit) {
		this.totalTransDebit = totalTransDebit;
	}
    
	/**
	 * @return Returns the totalTransCredit.
	 */
	public BigDecimal getTotalTransCredit() {
		return totalTransCredit;
	}

	/**
	 * @param totalTransCredit The totalTransCredit to set.
	 */
	public void setTotalTransCredit(BigDecimal totalTransCredit) {
		this.totalTransCredit = totalTransCredit;
	}
    
	/**
	 * @return Returns the totalTransValue.
	 */
	public BigDecimal getTotalTransValue() {
		return totalTransValue;
	}

	/**
	 * @param totalTransValue The totalTransValue to set.
	 */
	public void setTotalTransValue(BigDecimal totalTransValue) {
		this.totalTransValue = totalTransValue;
	}
    
	/**
	 * @return Returns the totalLocalDebit.
	 */
	public BigDecimal getTotalLocalDebit() {
		return totalLocalDebit;
	}

	/**
	 * @param totalLocalDebit The totalLocalDebit to set.
	 */
	public void setTotalLocalDebit(BigDecimal totalLocalDebit) {
		this.totalLocalDebit = totalLocalDebit;
	}
    
	/**
	 * @return Returns the totalLocalCredit.
	 */
	public BigDecimal getTotalLocalCredit() {
		return totalLocalCredit;
	}

	/**
	 * @param totalLocalCredit The totalLocalCredit to set.
	 */
	public void setTotalLocalCredit(BigDecimal totalLocalCredit) {
		this.totalLocalCredit = totalLocalCredit;
	}
    
	/**
	 * @return Returns the totalLocalValue.
	 */
	public BigDecimal getTotalLocalValue() {
		return totalLocalValue;
	}

	/**
	 * @param totalLocalValue The totalLocalValue to set.
	 */
	public void setTotalLocalValue(BigDecimal totalLocalValue) {
		this.totalLocalValue = totalLocalValue;
	}
    
	/**
	 * @return Returns the totalBaseDebit.
	 */
	public BigDecimal getTotalBaseDebit() {
		return totalBaseDebit;
	}

	/**
	 * @param totalBaseDebit The totalBaseDebit to set.
	 */
	public void setTotalBaseDebit(BigDecimal totalBaseDebit) {
		this.totalBaseDebit = totalBaseDebit;
	}
    
	/**
	 * @return Returns the totalBaseCredit.
	 */
	public BigDecimal getTotalBaseCredit() {
		return totalBaseCredit;
	}

	/**
	 * @param totalBaseCredit The totalBaseCredit to set.
	 */
	public void setTotalBaseCredit(BigDecimal totalBaseCredit) {
		this.totalBaseCredit = totalBaseCredit;
	}
    
	/**
	 * @return Returns the totalBaseValue.
	 */
	public BigDecimal getTotalBaseValue() {
		return totalBaseValue;
	}

	/**
	 * @param totalBaseValue The totalBaseValue to set.
	 */
	public void setTotalBaseValue(BigDecimal totalBaseValue) {
		this.totalBaseValue = totalBaseValue;
	}
    
	/**
	 * @return Returns the updatedBy.
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}

	/**
	 * @param updatedBy The updatedBy to set.
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	/**
	 * @return Returns the updatedOn.
	 */
	public java.util.Date getUpdatedOn() {
		return updatedOn;
	}

	/**
	 * @param updatedOn The updatedOn to set.
	 */
	public void setUpdatedOn(java.util.Date updatedOn) {
		this.updatedOn = updatedOn;
	}
	/**
	 * @return Returns the validatedBy.
	 */
	public String getValidatedBy() {
		return validatedBy;
	}

	/**
	 * @param validatedBy The validatedBy to set.
	 */
	public void setValidatedBy(String validatedBy) {
		this.validatedBy = validatedBy;
	}
			
	/**
	 * @return Returns the validatedOn.
	 */
	public java.util.Date getValidatedOn() {
		return validatedOn;
	}

	/**
	 * @param validatedOn The validatedOn to set.
	 */
	public void setValidatedOn(java.util.Date validatedOn) {
		this.validatedOn = validatedOn;
	}
						
	/**
	 * @return Returns the journalTypeManualFlag.
	 */
	public String getJournalTypeManualFlag() {
		return journalTypeManualFlag;
	}

	/**
	 * @param journalTypeManualFlag The journalTypeManualFlag to set.
	 */
	public void setJournalTypeManualFlag(String journalTypeManualFlag) {
		this.journalTypeManualFlag = journalTypeManualFlag;
	}
			
	/**
	 * @return Returns the journalTypeName.
	 */
	public String getJournalTypeName() {
		return journalTypeName;
	}

	/**
	 * @param journalTypeName The journalTypeName to set.
	 */
	public void setJournalTypeName(String journalTypeName) {
		this.journalTypeName = journalTypeName;
	}
		
	/**
	 * @return Returns the journalTypeDesc.
	 */
	public String getJournalTypeDesc() {
		// The value is rebuilt from journalType and journalTypeName on every call, which replaces
		// anything passed to setJournalTypeDesc. Example: "ADJ" and "Adjustment" give "ADJ -
		// Adjustment". A null part appears as the text "null".
		journalTypeDesc = journalType + " - " + journalTypeName;
		return journalTypeDesc;
	}

	/**
	 * @param journalTypeDesc The journalTypeDesc to set.
	 */
	public void setJournalTypeDesc(String journalTypeDesc) {
		this.journalTypeDesc = journalTypeDesc;
	}

	/**
	 * @return Returns the journalTypeOrg.
	 */
	public String getJournalTypeOrg() {
		return journalTypeOrg;
	}

	/**
	 * @param journalTypeOrg The journalTypeOrg to set.
	 */
	public void setJournalTypeOrg(String journalTypeOrg) {
		this.journalTypeOrg = journalTypeOrg;
	}

	/**
	 * @return Returns the success.
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @param success The success to set.
	 */
	public void setSuccess(boolean success) {
		this.success = success;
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

	/**
	 * The parameter name differs, but the value stored is the attachment content type.
	 */
	public void setAttachmentContentType(String contractContentName) {
		this.attachmentContentType = contractContentName;
	}

	public byte[] getAttachmentContentFile() {
			return attachmentContentFile;
		}

	/**
	 * Stores the array reference, not a copy, so later writes to the caller's array show up here.
	 */
	public void setAttachmentContentFile(byte[] contractContent) {
		this.attachmentContentFile = contractContent;
	}

	/**
	 * @return Returns the attachmentContentLoaded.
	 */
	public boolean isAttachmentContentLoaded() {
		return attachmentContentLoaded;
	}
	
	/**
	 * @return Whether the attachment content is missing or empty.
	 */
	public boolean isAttachmentContentEmpty() 
	{		
		// Both null and a zero-length array count as empty.
		return (attachmentContentFile == null || attachmentContentFile.length == 0);
	}	
	/**
	 * @return Whether the attachment content type is missing or empty.
	 */
	public boolean isAttachmentContentTypeBlank() 
	{		
		// Only null and the empty string count as blank. A string of spaces does not.
		return (attachmentContentType == null || "".equals(attachmentContentType));
	}

		/**
	 * @param contractContentLoaded The attachmentContentLoaded to set.
	 */
	public void setAttachmentContentLoaded(boolean contractContentLoaded) {
		this.attachmentContentLoaded = contractContentLoaded;
	}

	public void setAttachmentComment(String attachmentComment)
	{
		this.attachmentComment = attachmentComment;
	}

	public String getAttachmentComment()
	{
		return attachmentComment;
	}
	
	public void setAttachmentFileName(String attachmentFileName)
	{
		this.attachmentFileName = attachmentFileName;
	}

	public String getAttachmentFileName()
	{
		return attachmentFileName;
	}	
	
	public void setAttachmentFileID(BigDecimal attachmentFileID)
	{
		// A null argument is stored as BigDecimal.ZERO, so after any set, callers can use the
		// value without a null check.
		if (attachmentFileID == null)
			this.attachmentFileID = BigDecimal.ZERO;
		else
			this.attachmentFileID = attachmentFileID;
	}

	public BigDecimal getAttachmentFileID()
	{
		return attachmentFileID;
	}	

	/**
	 * @return Returns the totalDebits.
	 */
	public BigDecimal getTotalDebits() {
		return totalDebits;
	}
	/**
	 * @param totalDebits The totalDebits to set.
	 */
	public void setTotalDebits(BigDecimal totalDebits) {
		this.totalDebits = totalDebits;
	}
	
	/**
	 * @return Returns the totalCredits.
	 */
	public BigDecimal getTotalCredits() {
		return totalCredits;
	}
	/**
	 * @param totalCredits The totalCredits to set.
	 */
	public void setTotalCredits(BigDecimal totalCredits) {
		this.totalCredits = totalCredits;
	}
	/**
	 * postingDate is kept separate from effectiveDate, and neither is derived from the other.
	 */
	public void setPostingDate(java.util.Date ad_postingDate)
	{
		postingDate = ad_postingDate;
		
	}
	public java.util.Date getPostingDate()
	{
		return postingDate;
	}
	public void setSourceAction(String sourceAction)
	{
		this.sourceAction = sourceAction;
		
	}
	public String getSourceAction()
	{
		return sourceAction;
	}
	
}
