package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.struts.upload.FormFile;

/**
 * Form and transfer object for one adjustment item, extending AdjustmentTypeDO. Nothing here
 * validates or converts fields; setters store what they are given and getters return that same
 * reference.
 */
public class AdjustmentDO extends AdjustmentTypeDO implements  Serializable,Cloneable{
    /**
     * Public constant text. AdjustmentSummaryDO builds its status display with its own " - "
     * literal, not this constant, so changing this does not change that display.
     */
    public static final String separatorDate=" - ";
	private String adjustmentValue;
    private String adjustmentPickListValue;
    private String pickListId;
    private String day;
    private String month;
    private String year;
    private String date;
    private String adjustmentTargetTable;
    /**
     * Held apart from day, month, year and date. Setting any of them leaves the others unchanged,
     * so callers must keep them consistent.
     */
    private Date adjustmentDateValue;
    private String sequenceNumber;

    // a string field to map db fields displayed as errors
    private String error;
    
    private String typeId;
    private String adjustmentGroupStructure;
    private String adjustmentTargetTablePK;
    
    private String adjustmentValueCase;
    private String adjustmentConstantValue;
    private String adjustmentValueList;
    
    /**
     * Raw List, so element types are not checked at compile time. Nothing initialises it, so it is
     * null until set.
     */
    private List adjustmentValueListItem;
    
    private Long adjustmentBatchId;
    private String adjustmentBatchComment;
    private String adjustmentBatchCountLine;
    
    private Long adjustmentHeaderId;
    private String adjustmentHeaderComment;
    private String adjustmentHeaderCountLine;
    private BigDecimal adjustmentHeaderCountAmount;
    private String adjustmentHeaderUploadFileName; 
    /**
     * Header file bytes are kept apart from adjustmentFile; isAdjustmentContentFileEmpty checks
     * only adjustmentFile.
     */
    private byte[] adjustmentHeaderFile;
    private String adjustmentStatus;
    private String adjustmentInputBy;
    private String adjustmentId;
    /**
     * The uploaded FormFile, adjustmentFile bytes and adjustmentUploadFileName are set
     * independently; storing one fills none of the others.
     */
    private FormFile adjustmentUploadFile;
    private String adjustmentUploadFileName;
    private byte[] adjustmentFile;
    /**
     * Starts false. isAdjustmentContentFileEmpty does not read this flag, so the flag and the file
     * bytes can disagree.
     */
    private boolean adjustmentContentLoaded = false;
    private String adjustmentLpgId;
    
    /**
     * Starts as an empty list, so getErrors returns a non-null list until setErrors is given null.
     * It is separate from the single error string, and neither updates the other.
     */
    private List errors = new ArrayList();
    
    private String xlsLineId;
    
    private String xlsHeaderId;
    
    
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**
	 * @param adjustmentValue The adjustmentValue to set.
	 */
	public void setAdjustmentValue(String adjustmentValue) {
		this.adjustmentValue = adjustmentValue;
	}
	/**
	 * @return Returns the adjustmentValue.
	 */
	public String getAdjustmentValue() {
		return adjustmentValue;
	}
	/**
	 * @param adjustmentPickListValue The adjustmentPickListValue to set.
	 */
	public void setAdjustmentPickListValue(String adjustmentPickListValue) {
		this.adjustmentPickListValue = adjustmentPickListValue;
	}
	/**
	 * @return Returns the adjustmentPickListValue.
	 */
	public String getAdjustmentPickListValue() {
		return adjustmentPickListValue;
	}
	/**
	 * @return Returns the property path of the adjustmentValue for this item.
	 */
	public String getAdjustmentValueString() {
		// For sequence number "3" this gives adjustmentItem[3].adjustmentValue. A null sequence
		// number makes String.concat throw NullPointerException.
		return "adjustmentItem[".concat(getSequenceNumber()).concat("].adjustmentValue");
	}
	public String getPickListType() {
		
		// String.valueOf(30) gives "30", and TYPE_SEPARATOR is literal text, not a constant. With
		// a pick list id of 7 the result is 30TYPE_SEPARATOR7; a null id, if returned, appears as
		// the text null.
		return (String.valueOf(30)+"TYPE_SEPARATOR"+getTypeColPickListId());
	}
	/**
	 * @param pickListId The pickListId to set.
	 */
	public void setPickListId(String pickListId) {
		this.pickListId = pickListId;
	}
	/**
	 * @return Returns the pickListId.
	 */
	public String getPickListId() {
		return pickListId;
	}
	/**
	 * @param day The day to set.
	 */
	public void setDay(String day) {
		this.day = day;
	}
	/**
	 * @return Returns the day.
	 */
	public String getDay() {
		return day;
	}
	/**
	 * @param month The month to set.
	 */
	public void setMonth(String month) {
		this.month = month;
	}
	/**
	 * @return Returns the month.
	 */
	public String getMonth() {
		return month;
	}
	/**
	 * @param year The year to set.
	 */
	public void setYear(String year) {
		this.year = year;
	}
	/**
	 * @return Returns the year.
	 */
	public String getYear() {
		return year;
	}
	/**
	 * @param adjustmentTargetTable The adjustmentTargetTable to set.
	 */
	public void setAdjustmentTargetTable(String adjustmentTargetTable) {
		this.adjustmentTargetTable = adjustmentTargetTable;
	}
	/**
	 * @return Returns the adjustmentTargetTable.
	 */
	public String getAdjustmentTargetTable() {
		return adjustmentTargetTable;
	}
	/**
	 * @param adjustmentDateValue The adjustmentDateValue to set.
	 */
	public void setAdjustmentDateValue(Date adjustmentDateValue) {
		this.adjustmentDateValue = adjustmentDateValue;
	}
	/**
	 * @return Returns the adjustmentDateValue.
	 */
	public Date getAdjustmentDateValue() {
		return adjustmentDateValue;
	}
	/**
	 * @param sequenceNumber The sequenceNumber to set.
	 */
	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	/**
	 * @return Returns the sequenceNumber.
	 */
	public String getSequenceNumber() {
		return sequenceNumber;
	}
	/**
	 * @param error The error to set.
	 */
	public void setError(String error) {
		this.error = error;
	}
	/**
	 * @return Returns the error.
	 */
	public String getError() {
		return error;
	}
	
	/**
	 * @param adjustmentValueCase The adjustmentValueCase to set.
	 */
	public void setAdjustmentValueCase(String adjustmentValueCase) {
		this.adjustmentValueCase = adjustmentValueCase;
	}
	/**
	 * @return Returns the adjustmentValueCase.
	 */
	public String getAdjustmentValueCase() {
		return adjustmentValueCase;
	}
	/**
	 * @param adjustmentConstantValue The adjustmentConstantValue to set.
	 */
	public void setAdjustmentConstantValue(String adjustmentConstantValue) {
		this.adjustmentConstantValue = adjustmentConstantValue;
	}
	/**
	 * @return Returns the adjustmentConstantValue.
	 */
	public String getAdjustmentConstantValue() {
		return adjustmentConstantValue;
	}
	
	public void setAdjustmentValueList(String adjustmentValueList) {
		this.adjustmentValueList = adjustmentValueList;
	}
	/**
	 * @return Returns the adjustmentValueList.
	 */
	public String getAdjustmentValueList() {
		return adjustmentValueList;
	}
	/**
	 * @param adjustmentValueListItem The adjustmentValueListItem to set.
	 */
	public void setAdjustmentValueListItem(List adjustmentValueListItem) {
		this.adjustmentValueListItem = adjustmentValueListItem;
	}
	/**
	 * @return Returns the adjustmentValueListItem.
	 */
	public List getAdjustmentValueListItem() {
		return adjustmentValueListItem;
	}
	/**
	 * @param adjustmentBatchId The adjustmentBatchId to set.
	 */
	public void setAdjustmentBatchId(Long adjustmentBatchId) {
		this.adjustmentBatchId = adjustmentBatchId;
	}
	/**
	 * @return Returns the adjustmentBatchId.
	 */
	public Long getAdjustmentBatchId() {
		return adjustmentBatchId;
	}
	
	 /**
	 * @param adjustmentBatchComment The adjustmentBatchComment to set.
	 */
	public void setAdjustmentBatchComment(String adjustmentBatchComment) {
		this.adjustmentBatchComment = adjustmentBatchComment;
	}
	/**
	 * @return Returns the adjustmentBatchComment.
	 */
	public String getAdjustmentBatchComment() {
		return adjustmentBatchComment;
	}
	
	/**
	 * @param adjustmentBatchCountLine The adjustmentBatchCountLine to set.
	 */
	public void setAdjustmentBatchCountLine(String adjustmentBatchCountLine) {
		this.adjustmentBatchCountLine = adjustmentBatchCountLine;
	}
	/**
	 * @return Returns the adjustmentBatchCountLine.
	 */
	public String getAdjustmentBatchCountLine() {
		return adjustmentBatchCountLine;
	}
	
	
	
	 /**
	 * @param adjustmentHeaderId The adjustmentHeaderId to set.
	 */
	public void setAdjustmentHeaderId(Long adjustmentHeaderId) {
		this.adjustmentHeaderId = adjustmentHeaderId;
	}
	
	/**
	 * @return Returns the adjustmentHeaderId.
	 */
	public Long getAdjustmentHeaderId() {
		return adjustmentHeaderId;
	}
	
	/**
	 * @param adjustmentHeaderComment The adjustmentHeaderComment to set.
	 */
	public void setAdjustmentHeaderComment(String adjustmentHeaderComment) {
		this.adjustmentHeaderComment = adjustmentHeaderComment;
	}
	/**
	 * @return Returns the adjustmentHeaderComment.
	 */
	public String getAdjustmentHeaderComment() {
		return adjustmentHeaderComment;
	}
	
	/**
	 * @param adjustmentHeaderCountLine The adjustmentHeaderCountLine to set.
	 */
	public void setAdjustmentHeaderCountLine(String adjustmentHeaderCountLine) {
		this.adjustmentHeaderCountLine = adjustmentHeaderCountLine;
	}
	/**
	 * @return Returns the adjustmentHeaderCountLine.
	 */
	public String getAdjustmentHeaderCountLine() {
		return adjustmentHeaderCountLine;
	}
	
	/**
	 * @param adjustmentHeaderCountAmount The adjustmentHeaderCountAmount to set.
	 */
	public void setAdjustmentHeaderCountAmount(BigDecimal adjustmentHeaderCountAmount) {
		this.adjustmentHeaderCountAmount = adjustmentHeaderCountAmount;
	}
	/**
	 * @return Returns the adjustmentHeaderCountAmount.
	 */
	public BigDecimal getAdjustmentHeaderCountAmount() {
		return adjustmentHeaderCountAmount;
	}
	
	
	 /**
	 * @param typeId The typeId to set.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	/**
	 * @return Returns the typeId.
	 */
	public String getTypeId() {
		return typeId;
	}
	 /**
	 * @param adjustmentGroupStructure The adjustmentGroupStructure to set.
	 */
	public void setAdjustmentGroupStructure(String adjustmentGroupStructure) {
		this.adjustmentGroupStructure = adjustmentGroupStructure;
	}
	
	/**
	 * @return Returns the adjustmentGroupStructure.
	 */
	public String getAdjustmentGroupStructure() {
		return adjustmentGroupStructure;
	}
	
	/**
	 * @param adjustmentTargetTablePK The adjustmentTargetTablePK to set.
	 */
	public void setAdjustmentTargetTablePK(String adjustmentTargetTablePK) {
		this.adjustmentTargetTablePK = adjustmentTargetTablePK;
	}
	/**
	 * @return Returns the adjustmentTargetTablePK.
	 */
	public String getAdjustmentTargetTablePK() {
		return adjustmentTargetTablePK;
	}
	

	/**
	 * @param adjustmentStatus The adjustmentStatus to set.
	 */
	public void setAdjustmentStatus(String adjustmentStatus) {
		this.adjustmentStatus = adjustmentStatus;
	}
	/**
	 * @return Returns the adjustmentStatus.
	 */
	public String getAdjustmentStatus() {
		return adjustmentStatus;
	}
	
	/**
	 * @param adjustmentInputBy The adjustmentInputBy to set.
	 */
	public void setAdjustmentInputBy(String adjustmentInputBy) {
		this.adjustmentInputBy = adjustmentInputBy;
	}
	/**
	 * @return Returns the adjustmentInputBy.
	 */
	public String getAdjustmentInputBy() {
		return adjustmentInputBy;
	}
	
	/**
	 * @param adjustmentId The adjustmentId to set.
	 */
	public void setAdjustmentId(String adjustmentId) {
		this.adjustmentId = adjustmentId;
	}
	/**
	 * @return Returns the adjustmentId.
	 */
	public String getAdjustmentId() {
		return adjustmentId;
	}

	
	/**
	 * @param adjustmentUploadFile The adjustmentUploadFile to set.
	 */
	public void setAdjustmentUploadFile(FormFile adjustmentUploadFile) {
		this.adjustmentUploadFile = adjustmentUploadFile;
	}
	/**
	 * @return Returns the adjustmentUploadFile.
	 */
	public FormFile getAdjustmentUploadFile() {
		return adjustmentUploadFile;
	}
	/**
	 * @param adjustmentFile The adjustmentFile to set.
	 */
	public void setAdjustmentFile(byte[] adjustmentFile) {
		this.adjustmentFile = adjustmentFile;
	}
	/**
	 * Returns the stored array itself, so changes a caller makes to it are seen by this object.
	 */
	public byte[] getAdjustmentFile() {
		return adjustmentFile;
	}
	
	/**
	 * @param adjustmentUploadFileName The adjustmentUploadFileName to set.
	 */
	public void setAdjustmentUploadFileName(String adjustmentUploadFileName) {
		this.adjustmentUploadFileName = adjustmentUploadFileName;
	}
	/**
	 * @return Returns the adjustmentUploadFileName.
	 */
	public String getAdjustmentUploadFileName() {
		return adjustmentUploadFileName;
	}
	
		
	/**
	 * @param adjustmentContentLoaded The adjustmentContentLoaded to set.
	 */
	public void setAdjustmentContentLoaded(boolean adjustmentContentLoaded) {
		this.adjustmentContentLoaded = adjustmentContentLoaded;
	}
	
	/** 
	 * @return Returns the adjustmentContentLoaded.
	 */
	public boolean isAdjustmentContentLoaded() {
		return adjustmentContentLoaded;
	}
	
	/** 
	 * @return Returns true if the adjustmentFile is null or empty.
	 */
	public boolean isAdjustmentContentFileEmpty() {
		// Null and zero-length arrays both count as empty. Any array with at least one byte does
		// not, whatever its content.
		if(adjustmentFile!=null && adjustmentFile.length>0)
			return false;
		return true;
	}
	
	/** 
	 * @return Returns true if the adjustmentUploadFileName is null or empty.
	 */
	public boolean isAdjustmentContentFileNameBlank() {
		// Only null and the empty string count as blank; a name made of spaces, such as " ", is
		// not blank.
		if(adjustmentUploadFileName!=null && !"".equals(adjustmentUploadFileName))
			return false;
		return true;
	}
		
	/**
	 * @param errors The errors to set.
	 */
	public void setErrors(List errors) {
		// Stores the given list itself; passing null makes getErrors return null.
		this.errors = errors;
	}
	
	/**
	 * @return Returns the errors.
	 */
	public List getErrors() {
		return errors;
	}
	
	/**
	 * @param adjustmentLpgId The adjustmentLpgId to set.
	 */
	public void setAdjustmentLpgId(String adjustmentLpgId) {
		this.adjustmentLpgId = adjustmentLpgId;
	}
	/**
	 * @return Returns the adjustmentLpgId.
	 */
	public String getAdjustmentLpgId() {
		return adjustmentLpgId;
	}
	/**
	 * @param xlsLineId The xlsLineId to set.
	 */
	public void setXlsLineId(String xlsLineId) {
		this.xlsLineId = xlsLineId;
	}
	/**
	 * @return Returns the xlsLineId.
	 */
	public String getXlsLineId() {
		return xlsLineId;
	}
	
	/**
	 * @param xlsHeaderId The xlsHeaderId to set.
	 */
	public void setXlsHeaderId(String xlsHeaderId) {
		this.xlsHeaderId = xlsHeaderId;
	}
	/**
	 * @return Returns the xlsHeaderId.
	 */
	public String getXlsHeaderId() {
		return xlsHeaderId;
	}
	 /**
     * @param adjustmentHeaderUploadFileName The adjustmentHeaderUploadFileName to set.
     */
    public void setAdjustmentHeaderUploadFileName(String adjustmentHeaderUploadFileName) {
        this.adjustmentHeaderUploadFileName = adjustmentHeaderUploadFileName;
    }
    /**
     * @return Returns the adjustmentHeaderUploadFileName.
     */
    public String getAdjustmentHeaderUploadFileName() {
        return adjustmentHeaderUploadFileName;
    }
    /**
     * @param adjustmentHeaderFile The adjustmentHeaderFile to set.
     */
    public void setAdjustmentHeaderFile(byte[] adjustmentHeaderFile) {
        this.adjustmentHeaderFile = adjustmentHeaderFile;
    }
    /**
     * @return Returns the adjustmentHeaderFile.
     */
    public byte[] getAdjustmentHeaderFile() {
        return adjustmentHeaderFile;
    }
    
    /**
	 * @param date The date to set.
	 */
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return Returns the date.
	 */
	public String getDate() {
		return date;
	}
    
    /**
     * Copies nothing beyond what super.clone() does. With Object.clone, the copy shares the errors
     * list, the value list, the upload file and both byte arrays with the original.
     */
    public Object clone() {
    	Object o=null;
    	try{
    		o=super.clone();
    	}catch(CloneNotSupportedException e){    		
    	};
    	// If super.clone() throws CloneNotSupportedException, it is discarded and null is
    	// returned, so callers that cast the result must allow for null.
    	return o;
    }
}
