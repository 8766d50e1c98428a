package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A LOV Form view bean for a single row of LOV Form data 
 *
 */
public class JournalLovValuesBean implements Serializable {
	private static final long serialVersionUID = 100000105L;
	private String fdrId;
	private String fdrDesc;
	private String sourceId;

	private String journalSourceType;
	private String entityCode;
	private String relatedValue;
	private String lookupType;
	private String columnName;
	
	private Map requestParameters = new HashMap();
	/**
	 * @return Returns the requestParameters.
	 */
	public Map getRequestParameters() {
		// The map is rebuilt on every call, so it always reflects the current fields, and the
		// instance created with the bean is never returned. Only the column name, source id,
		// description and related value go in. The entity code, lookup type, source type and fdrId
		// are left out. Unset fields are stored as null values, which HashMap accepts.
		requestParameters = new HashMap();
		requestParameters.put("COLNAME", columnName);
		requestParameters.put("SRCID", sourceId);
		requestParameters.put("FDRDESC", fdrDesc);
		requestParameters.put("RELVAL", relatedValue);
		
		return requestParameters;
	}

	/**
	 * @return Returns the columnName.
	 */
	public String getColumnName() {
		return columnName;
	}
	/**
	 * @param columnName The columnName to set.
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	/**
	 * @return Returns the entityCode.
	 */
	public String getEntityCode() {
		return entityCode;
	}
	/**
	 * @param entityCode The entityCode to set.
	 */
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	/**
	 * @return Returns the fdrDesc.
	 */
	public String getFdrDesc() {
		return fdrDesc;
	}
	/**
	 * @param fdrDesc The fdrDesc to set.
	 */
	public void setFdrDesc(String fdrDesc) {
		this.fdrDesc = fdrDesc;
	}
	/**
	 * @return Returns the fdrId.
	 */
	public String getFdrId() {
		return fdrId;
	}
	/**
	 * @param fdrId The fdrId to set.
	 */
	public void setFdrId(String fdrId) {
		this.fdrId = fdrId;
	}
	/**
	 * @return Returns the lookupType.
	 */
	public String getLookupType() {
		return lookupType;
	}
	/**
	 * @param lookupType The lookupType to set.
	 */
	public void setLookupType(String lookupType) {
		this.lookupType = lookupType;
	}
	/**
	 * @return Returns the relatedValue.
	 */
	public String getRelatedValue() {
		return relatedValue;
	}
	/**
	 * @param relatedValue The relatedValue to set.
	 */
	public void setRelatedValue(String relatedValue) {
		this.relatedValue = relatedValue;
	}
	/**
	 * @return Returns the sourceId.
	 */
	public String getSourceId() {
		return sourceId;
	}
	/**
	 * @param sourceId The sourceId to set.
	 */
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
	/**
	 * Returns the journalSourceType.
	 * @return String
	 */
	public String getJournalSourceType() {
		return journalSourceType;
	}

	/**
	 * Sets the journalSourceType.
	 * @param journalSourceType The journalSourceType to set
	 */
	public void setJournalSourceType(String journalSourceType) {
		this.journalSourceType = journalSourceType;
	}
	
}
