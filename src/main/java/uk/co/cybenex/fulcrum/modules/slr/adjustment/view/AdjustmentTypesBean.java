/*
 * Display bean for one adjustment type row in lists and detail views, carrying its identity,
 * column definition, escalation settings, audit fields and access group. Apart from plain
 * accessors, it builds "id - name" labels for the group, the type and the access group. It also
 * builds a fresh parameter map keyed by PARAMETER_ID for links back to the type.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AdjustmentTypesBean {
	
    /**
     * Joins an id and its description in the three display getters; for example "12" and "Fees"
     * give "12 - Fees".
     */
    private static final String ID_NAME_SEPARATOR = " - ";
  
	/**
	 * Public and unused in this class; it exists for callers that join an id with an auth status.
	 */
	public static final String ID_AUTH_STATUS_SEPARATOR = "~";
	/**
	 * Rebuilt on every getRequestParameters call, so it holds only the last map returned.
	 */
	private HashMap requestParameters;
	private int outstandingChanges;

    /**
     * Request parameter name under which getRequestParameters puts typeId.
     */
    public static final String PARAMETER_ID = "typeId";

    private String typeId;
    private String groupId;
    private String groupDesc;
    private String typeDesc;
    private String typeCode;

    private Date validFrom;
    private Date validTo;
    private String colName;
    private String colLabel;
    private String colOptionality;
    private String colHelpTxt;
    private String colFormat;
    private int colLength;
    private int colPrecision;
    private String colDefaultValue;
    private String docAttachFlag;
    private int autoEscalPeriod;
    private String autoEscalFlag;
    private String amountLimitField;
    private String active;

    private String inputBy;
    private Date inputTime;
    private Date deleteTime;
	private String authBy;
	private String authStatus;
	private Date authTime;
	private String defaultDateType;
	private String validFromDay;
	private String validFromMonth;
	private String validFromYear;
	private String accessgroupId;
	private String accessgroupName;

	public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getColName() {
        return colName;
    }

    public void setColLabel(String colLabel) {
        this.colLabel = colLabel;
    }

    public String getColLabel() {
        return colLabel;
    }

    public void setColOptionality(String colOptionality) {
        this.colOptionality = colOptionality;
    }

    public String getColOptionality() {
        return colOptionality;
    }

    public void setColHelpTxt(String colHelpTxt) {
        this.colHelpTxt = colHelpTxt;
    }

    public String getColHelpTxt() {
        return colHelpTxt;
    }

    public void setColFormat(String colFormat) {
        this.colFormat = colFormat;
    }

    public String getColFormat() {
        return colFormat;
    }

    public void setColLength(int colLength) {
        this.colLength = colLength;
    }

    public int getColLength() {
        return colLength;
    }

    public void setColPrecision(int colPrecision) {
        this.colPrecision = colPrecision;
    }

    public int getColPrecision() {
        return colPrecision;
    }
    
    public void setColDefaultValue(String colDefaultValue) {
        this.colDefaultValue = colDefaultValue;
    }

    public String getColDefaultValue() {
        return colDefaultValue;
    }

    public void setDocAttachFlag(String docAttachFlag) {
        this.docAttachFlag = docAttachFlag;
    }

    public String getDocAttachFlag() {
        return docAttachFlag;
    }

    public void setAutoEscalPeriod(int autoEscalPeriod) {
        this.autoEscalPeriod = autoEscalPeriod;
    }

    public int getAutoEscalPeriod() {
        return autoEscalPeriod;
    }

    public void setAutoEscalFlag(String autoEscalFlag) {
        this.autoEscalFlag = autoEscalFlag;
    }

    public String getAutoEscalFlag() {
        return autoEscalFlag;
    }

    public void setAmountLimitField(String amountLimitField) {
        this.amountLimitField = amountLimitField;
    }

    public String getAmountLimitField() {
        return amountLimitField;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public String getAuthBy() {
		return authBy;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}

	public Date getAuthTime() {
		return authTime;
	}

	/**
	* return a concatenated key and name for display purposes
		*/
	public String getGroupDisplay() {
		// String concatenation turns null parts into "null", so an unset bean yields "null -
		// null".
		return groupId + ID_NAME_SEPARATOR +  groupDesc;
	}

	/**
	* return a concatenated key and name for display purposes
		*/
	public String getTypeDisplay() {
		// Uses typeId rather than typeCode as the key part; for example typeId "5" and typeDesc
		// "Write-off" give "5 - Write-off".
		return  typeId + ID_NAME_SEPARATOR +  typeDesc;
	}

	/**
	* set accessgroupId
	*/
	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	/**
	* set accessgroup Name
	*/
	public void setAccessgroupName(String accessgroupName) {
		this.accessgroupName = accessgroupName;
	}

	/**
	 * There is no getAccessgroupName, so the name set by setAccessgroupName is read as the
	 * property accessgroupDesc.
	 */
	public String getAccessgroupDesc() {
		return this.accessgroupName;
	}
	/**
	* return a concatenated key and name for display purposes
		*/
	public String getAccessgroupDisplay() {
		// A null id or the literal text "null" is returned unchanged, so no " - name" suffix is
		// appended. An id of "7" with name "Finance" gives "7 - Finance".
		if ((accessgroupId == null) || (accessgroupId.equals("null"))){
			return accessgroupId;
		}
		return  accessgroupId + ID_NAME_SEPARATOR +  accessgroupName;
	}
	/**
	 * 
	 * @return true
	 */
	public boolean isBackFormAvailable() {
		// Constant true; the bean offers no way to change it.
		return true;
	}

	/**
	 * Build the request parameters identifying this adjustment type.
	 */
	public Map getRequestParameters() {
		// A new HashMap is created each call, so a caller that changes the returned map does not
		// affect later calls. A null typeId is stored as a null value under "typeId".
		requestParameters	= new HashMap();
		requestParameters.put(PARAMETER_ID, typeId);
		return requestParameters;
	}
	
	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeCode() {
		return this.typeCode;
	}

}
