package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;

/**
 * An adjustment type with its column, default-date and attachment settings. Comparable orders
 * types by sortOrder. The mandatory and active accessors are overridden to use this class's own
 * fields.
 */
public class AdjustmentTypeDO extends AdjustmentGroupDO implements Comparable<AdjustmentTypeDO> {

	/**
	 * Field typeCode
	 */
	private String typeCode;
	/** 
	 * Field typeDescription
	 */
	private String typeDescription;
	/** 
	 * Field docAttachment
	 */
	private String docAttachment;
	/** 
	 * Field autoEscFlag
	 */
	private String autoEscFlag;
	/** 
	 * Field autoEscPeriod
	 */
	private int autoEscPeriod;
	/** 
	 * Field active
	 */
	private String active;
	/** 
	 * Field originalActive
	 */
	private String originalActive;
	/** 
	 * Field typeColFormat
	 */
	private String typeColFormat;
	/** 
	 * Field typeColDefaultValue
	 */
	private String typeColDefaultValue;
	/** 
	 * Field typeColHelpTxt
	 */
	private String typeColHelpTxt;
	/** 
	 * Field isGroupMandatory
	 */
	private String isGroupMandatory;
	/** 
	 * Field typeColPickListId
	 */
	private int typeColPickListId;
	/** 
	 * Field typeColMask
	 */
	private String typeColMask;
	/** 
	 * Field adjustmentAmountColumn
	 */
	private String adjustmentAmountColumn;
	/** 
	 * Field adjustmentCurrencyColumn
	 */
	private String adjustmentCurrencyColumn;
	/** 
	 * Field accessgroupId
	 */
	private String accessgroupId;
	/** 
	 * Field adjustmentTypeId
	 */
	private String adjustmentTypeId;
	/** 
	 * Field defaultDateType
	 */
	private String defaultDateType;
	/** 
	 * Field defaultDateDay
	 */
	private String defaultDateDay;
	/** 
	 * Field defaultDateMonth
	 */
	private String defaultDateMonth;
	/** 
	 * Field defaultDateYear
	 */
	private String defaultDateYear;
	/** 
	 * Field defaultDateStr
	 */
	private String defaultDateStr;
	/** 
	 * Field amountLimitField
	 */
	private String amountLimitField;
	/** 
	 * Field constantDateDay
	 */
	private String constantDateDay;
	/** 
	 * Field constantDateMonth
	 */
	private String constantDateMonth;
	/** 
	 * Field constantDateYear
	 */
	private String constantDateYear;
	/** 
	 * Field constantDateStr
	 */
	private String constantDateStr;	
	/** 
	 * Field docAttachmentGranularity
	 */
	private String docAttachmentGranularity;
	/** 
	 * Field docAttachmentColumn
	 */
	private String docAttachmentColumn;
	/** 
	 * Field isMandatory
	 */
	private String isMandatory;
	/** 
	 * Field sortOrder
	 */
	private int sortOrder;
	/** 
	 * Field columnOrder
	 */
	private String columnOrder;

	/**
	 * Field authTime
	 */
	private Date authTime;

	/**
	 * Used by getAdjustmentTypeDisplay between the type id and the description.
	 */
	private final String ID_NAME_SEPARATOR = " - ";

	public void setTypeColFormat(String typeColFormat) {
		this.typeColFormat = typeColFormat;
	}

	public String getTypeColFormat() {
		return typeColFormat;
	}

	public void setTypeColDefaultValue(String typeColDefaultValue) {
		this.typeColDefaultValue = typeColDefaultValue;
	}

	public String getTypeColDefaultValue() {
		return typeColDefaultValue;
	}

	public void setTypeColHelpTxt(String typeColHelpTxt) {
		this.typeColHelpTxt = typeColHelpTxt;
	}

	public String getTypeColHelpTxt() {
		return typeColHelpTxt;
	}

	/**
	 * Sets the value of typeDescription
	 */
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public String getTypeDescription() {
		return this.typeDescription;
	}

	/**
	 * Sets the value of docAttachment
	 */
	public void setDocAttachment(String docAttachment) {
		this.docAttachment = docAttachment;
	}

	public String getDocAttachment() {
		return this.docAttachment;
	}

	/**
	 * Sets the value of autoEscFlag
	 */
	public void setAutoEscFlag(String autoEscFlag) {
		this.autoEscFlag = autoEscFlag;
	}

	public String getAutoEscFlag() {
		return this.autoEscFlag;
	}

	/**
	 * Sets the value of autoEscPeriod
	 */
	public void setAutoEscPeriod(int autoEscPeriod) {
		// An int, so it reads 0 until set. typeColPickListId and sortOrder behave the same way.
		this.autoEscPeriod = autoEscPeriod;
	}

	public int getAutoEscPeriod() {
		return this.autoEscPeriod;
	}


	/**
	 * Sets the value of isGroupMandatory
	 */
	public void setIsGroupMandatory(String isGroupMandatory) {
		this.isGroupMandatory = isGroupMandatory;
	}

	public String getIsGroupMandatory() {
		return this.isGroupMandatory;
	}

	/**
	 * Sets the value of typeColPickListId
	 */
	public void setTypeColPickListId(int typeColPickListId) {
		this.typeColPickListId = typeColPickListId;
	}

	public int getTypeColPickListId() {
		return typeColPickListId;
	}

	public void setTypeColMask(String typeColMask) {
		this.typeColMask = typeColMask;
	}

	public String getTypeColMask() {
		return typeColMask;
	}

	/**
	 * Sets the value of adjustmentAmountColumn
	 */
	public void setAdjustmentAmountColumn(String adjustmentAmountColumn) {
		this.adjustmentAmountColumn = adjustmentAmountColumn;
	}

	public String getAdjustmentAmountColumn() {
		return this.adjustmentAmountColumn;
	}

	/**
	 * Sets the value of adjustmentCurrencyColumn
	 */
	public void setAdjustmentCurrencyColumn(String adjustmentCurrencyColumn) {
		this.adjustmentCurrencyColumn = adjustmentCurrencyColumn;
	}

	public String getAdjustmentCurrencyColumn() {
		return this.adjustmentCurrencyColumn;
	}

	/**
	 * Sets the value of accessgroupId
	 */
	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	/**
	 * Sets the value of adjustmentTypeId
	 */
	public void setAdjustmentTypeId(String adjustmentTypeId) {
		this.adjustmentTypeId = adjustmentTypeId;
	}

	public String getAdjustmentTypeId() {
		return this.adjustmentTypeId;
	}

	/**
	 * Sets the value of default_date_type
	 */
	public void setDefaultDateType(String defaultDateType) {
		this.defaultDateType = defaultDateType;
	}

	public String getDefaultDateType() {
		return this.defaultDateType;
	}

	/**
	 * Sets the value of default_date_day
	 */
	public void setDefaultDateDay(String defaultDateDay) {
		// Only one leading zero is removed. "07" becomes "7", "007" becomes "07", and "0" becomes
		// an empty string. Null is stored as null.
		if(defaultDateDay != null){
			if(!defaultDateDay.startsWith("0")){
				this.defaultDateDay = defaultDateDay;
			}else{
				this.defaultDateDay = defaultDateDay.substring(1);
			}
		}else{
			this.defaultDateDay = defaultDateDay;
		}
	}

	public String getDefaultDateDay() {
		return this.defaultDateDay;
	}

	/**
	 * Sets the value of default_date_month
	 */
	public void setDefaultDateMonth(String defaultDateMonth) {
		// Same rule as the day: "03" becomes "3" and null stays null. The year setter and the
		// constant-date setters keep their values exactly as given.
		if(defaultDateMonth != null){
			if(!defaultDateMonth.startsWith("0")){
				this.defaultDateMonth = defaultDateMonth;
			}else{
				this.defaultDateMonth = defaultDateMonth.substring(1);
			}
		}else{
			this.defaultDateMonth = defaultDateMonth;
		}
	}

	public String getDefaultDateMonth() {
		return this.defaultDateMonth;
	}

	/**
	 * Sets the value of default_date_year
	 */
	public void setDefaultDateYear(String defaultDateYear) {
		this.defaultDateYear = defaultDateYear;
	}

	public String getDefaultDateYear() {
		return this.defaultDateYear;
	}

	/**
	 * Sets the value of amountLimitField
	 */
	public void setAmountLimitField(String amountLimitField) {
		this.amountLimitField = amountLimitField;
	}

	public String getAmountLimitField() {
		return this.amountLimitField;
	}

	/**
	 * @return the constantDateDay
	 */
	public String getConstantDateDay() {
		return constantDateDay;
	}

	/**
	 * @param constantDateDay the constantDateDay to set
	 */
	public void setConstantDateDay(String constantDateDay) {
		this.constantDateDay = constantDateDay;
	}

	/**
	 * @return the constantDateMonth
	 */
	public String getConstantDateMonth() {
		return constantDateMonth;
	}

	/**
	 * @param constantDateMonth the constantDateMonth to set
	 */
	public void setConstantDateMonth(String constantDateMonth) {
		this.constantDateMonth = constantDateMonth;
	}

	/**
	 * @return the constantDateYear
	 */
	public String getConstantDateYear() {
		return constantDateYear;
	}

	/**
	 * @param constantDateYear the constantDateYear to set
	 */
	public void setConstantDateYear(String constantDateYear) {
		this.constantDateYear = constantDateYear;
	}

	/**
	 * Sets the value of docAttachmentGranularity
	 */
	public void setDocAttachmentGranularity(String docAttachmentGranularity) {
		this.docAttachmentGranularity = docAttachmentGranularity;
	}

	public String getDocAttachmentGranularity() {
		return this.docAttachmentGranularity;
	}

	/**
	 * Sets the value of docAttachmentColumn
	 */
	public void setDocAttachmentColumn(String docAttachmentColumn) {
		this.docAttachmentColumn = docAttachmentColumn;
	}

	public String getDocAttachmentColumn() {
		return this.docAttachmentColumn;
	}


	/**
	 * Returns adjustmentTypeId and typeDescription joined by the separator
	 */
	public String getAdjustmentTypeDisplay() {
		// Id "10" and description "Write off" give "10 - Write off". A null part is printed as the
		// text null.
		return this.adjustmentTypeId + ID_NAME_SEPARATOR + this.typeDescription;

	}

	@Override
	public void setIsMandatory(String isMandatory) {
		// This stores the type's own flag only. getIsMandatory may still report "Y" because of the
		// group flag.
		this.isMandatory = isMandatory;
	}

	@Override
	public String getIsMandatory() {

		// The group flag overrides the type's own flag unless it is null or exactly "N". Any other
		// value, including lower-case "n" or an empty string, returns "Y". A null group flag or
		// "N" returns isMandatory as stored.
		if(this.isGroupMandatory != null){
			if(this.isGroupMandatory == null){
				return this.isMandatory;
			}else if(!this.isGroupMandatory.equals("N")){
				return "Y";
			}else{
				return this.isMandatory;
			}
		}else{
			return this.isMandatory;
		}
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getSortOrder() {
		return this.sortOrder;
	}

	@Override
	public int compareTo(AdjustmentTypeDO AdjustmentTypeDO) {
		// Ascending by sortOrder. Comparing 2 with 5 returns -3, so the smaller sortOrder comes
		// first, and equal orders return 0. A null argument throws NullPointerException.
		int compareSortOrder = AdjustmentTypeDO.sortOrder;

		return this.sortOrder - compareSortOrder;
	}

	/**
	 * @param columnOrder the columnOrder to set
	 */
	public void setColumnOrder(String columnOrder) {
		this.columnOrder = columnOrder;
	}

	/**
	 * @return the columnOrder
	 */
	public String getColumnOrder() {
		return columnOrder;
	}

	/**
	 * @param active the active to set
	 */
	@Override
	public void setActive(String active) {
		// Writes this class's own active field. originalActive is a separate field, and setting
		// either one never changes the other.
		this.active = active;
	}

	/**
	 * @return the active
	 */
	@Override
	public String getActive() {
		return active;
	}

	/**
	 * @param originalActive the originalActive to set
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

	/**
	 * @return the originalActive
	 */
	public String getOriginalActive() {
		return originalActive;
	}

	/**
	 * Sets the value of authTime
	 */
	public void setAuthTime(Date authTime) {
		// Stores the given Date object itself, so later changes to that object show through this
		// getter.
		this.authTime = authTime;
	}

	public Date getAuthTime() {
		return this.authTime;
	}

	/**
	 * @param typeCode the typeCode to set
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * @return the typeCode
	 */
	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * @return the defaultDateStr
	 */
	public String getDefaultDateStr() {
		return defaultDateStr;
	}

	/**
	 * @param defaultDateStr the defaultDateStr to set
	 */
	public void setDefaultDateStr(String defaultDateStr) {
		this.defaultDateStr = defaultDateStr;
	}

	/**
	 * @return the constantDateStr
	 */
	public String getConstantDateStr() {
		return constantDateStr;
	}

	/**
	 * @param constantDateStr the constantDateStr to set
	 */
	public void setConstantDateStr(String constantDateStr) {
		this.constantDateStr = constantDateStr;
	}


}
