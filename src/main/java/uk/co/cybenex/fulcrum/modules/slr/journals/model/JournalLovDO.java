/*
 * Groups the parameters of a list-of-values search: view and column name, search value, source
 * type, lookup type, entity code, parent ID and entities. Its methods only store and return
 * fields, with no defaults or checks.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.util.List;

public class JournalLovDO {
	private String viewName;
	private String columnName;
	private String searchValue;
	private String journalSourceType;
	private String lookupType;
	private String entityCode;
	private String parentId;
	/**
	 * Not initialised, so getEntities returns null until setEntities is called; callers must
	 * handle that case.
	 */
	private List entities;
	
	public JournalLovDO() {
		super();
	}
	
	public String getViewName() {
		return viewName;
	}
	
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	
	public String getColumnName() {
		return columnName;
	}
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public String getJournalSourceType() {
		return journalSourceType;
	}
	
	public void setJournalSourceType(String journalSourceType) {
		this.journalSourceType = journalSourceType;
	}
	
	public String getLookupType() {
		return lookupType;
	}
	
	public void setLookupType(String lookupType) {
		this.lookupType = lookupType;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public List getEntities() {
		return entities;
	}

	public void setEntities(List entities) {
		this.entities = entities;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
}
