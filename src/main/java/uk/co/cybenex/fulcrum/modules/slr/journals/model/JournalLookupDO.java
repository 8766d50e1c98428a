/*
 * Carries the inputs and results of a journal lookup: identifiers, a source type, an entity code,
 * a related value, a view and column name, a parent ID and a list of entities. Each method only
 * stores or returns one field, with no validation and no link between fields.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.util.ArrayList;
import java.util.List;

public class JournalLookupDO {
	private String fdrId;
	private String fdrDesc;
	private String sourceId;
	private String journalSourceType;
	private String entityCode;
	private String relatedValue;
	private String lookupId;
	private String viewName;
	private String columnName;
	private String parentId;
	/**
	 * Starts as an empty list, so getEntities is non-null unless setEntities is given null;
	 * compare JournalLovDO, whose list starts null.
	 */
	private List entities = new ArrayList();

	public JournalLookupDO() {
		super();
	}
	
	public String getParentId() {
		return parentId;
	}
	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public String getColumnName() {
		return columnName;
	}
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public String getEntityCode() {
		return entityCode;
	}
	
	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getFdrDesc() {
		return fdrDesc;
	}

	public void setFdrDesc(String fdrDesc) {
		this.fdrDesc = fdrDesc;
	}

	public String getFdrId() {
		return fdrId;
	}

	public void setFdrId(String fdrId) {
		this.fdrId = fdrId;
	}

	public String getLookupId() {
		return lookupId;
	}

	/**
	 * The argument is stored unchanged as lookupId, even though the parameter is named lookupType.
	 */
	public void setLookupId(String lookupType) {
		this.lookupId = lookupType;
	}

	public String getRelatedValue() {
		return relatedValue;
	}

	public void setRelatedValue(String relatedValue) {
		this.relatedValue = relatedValue;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getJournalSourceType() {
		return journalSourceType;
	}

	public void setJournalSourceType(String staticSource) {
		this.journalSourceType = staticSource;
	}

	public List getEntities() {
		return entities;
	}
	
	public void setEntities(List entities) {
		this.entities = entities;
	}

	public String getViewName() {
		return viewName;
	}
	
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	
}
