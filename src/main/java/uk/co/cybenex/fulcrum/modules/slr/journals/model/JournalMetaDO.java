/*
 * Holds the description of one journal column as a serializable bean: its own, parent and view
 * names, screen label, data and column type, length, nullability, lookup type, display order,
 * flags for screen use, balance use, table membership and refresh on change, bubble help text, and
 * reference label, view name and required flag. There is no logic; each getter returns its field
 * and each setter stores its argument unchanged. Unset fields keep Java defaults, so strings start
 * null, flags false and numbers 0.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.io.Serializable;

public class JournalMetaDO implements Serializable {
	/**
	 * The explicit value keeps the serialized form stable across recompiles; changing it makes
	 * instances serialized under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 100000100L;
	
	/**
	 * Nothing in this class ties these constants to columnLookupType: its setter stores any int,
	 * and its default of 0 equals NO_DROPDOWN.
	 */
	public static final int NO_DROPDOWN = 0;
	public static final int DROPDOWN_LIST = 1;
	public static final int LIST_OF_VALUES = 2;
	
	private String columnName;
	private String columnParentName;
	private String columnViewName; 
    private String columnScreenLabel;
    private String columnDataType;
    private String columnType;
    private boolean columnNullable;
    /**
     * Defaults to 0 until set; no range check is made here, so a negative length is stored as
     * given.
     */
    private int columnLength;
    private boolean columnInTable;
    private int columnLookupType;
    private int columnDisplayOrder;	
    private boolean columnUsedOnScreen;   
    private boolean columnUsedInBalance;
    private boolean changeCausesRefresh;
    private String columnBubbleHelp;
    private boolean refRequired;
    private String refScreenLabel;
    private String refViewName;
    
    
	/**
	 * Most boolean properties here use the get prefix; JavaBeans introspection accepts both get
	 * and is for a boolean, so the property is named changeCausesRefresh either way.
	 */
	public boolean getChangeCausesRefresh() {
		return changeCausesRefresh;
	}
	public void setChangeCausesRefresh(boolean changeCausesRefresh) {
		this.changeCausesRefresh = changeCausesRefresh;
	}
	
    
	public String getColumnBubbleHelp() {
		return columnBubbleHelp;
	}
	public void setColumnBubbleHelp(String columnBubbleHelp) {
		this.columnBubbleHelp = columnBubbleHelp;
	}
	
    
	public String getColumnDataType() {
		return columnDataType;
	}
	public void setColumnDataType(String columnDataType) {
		this.columnDataType = columnDataType;
	}
	
    
	public int getColumnDisplayOrder() {
		return columnDisplayOrder;
	}
	public void setColumnDisplayOrder(int columnDisplayOrder) {
		this.columnDisplayOrder = columnDisplayOrder;
	}
	
    
	public boolean getColumnInTable() {
		return columnInTable;
	}
	public void setColumnInTable(boolean columnInTable) {
		this.columnInTable = columnInTable;
	}
	
    
	public int getColumnLength() {
		return columnLength;
	}
	public void setColumnLength(int columnLength) {
		this.columnLength = columnLength;
	}
	
    
	public int getColumnLookupType() {
		return columnLookupType;
	}
	public void setColumnLookupType(int columnLookupType) {
		this.columnLookupType = columnLookupType;
	}
	
    
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
    
	public boolean getColumnNullable() {
		return columnNullable;
	}
	public void setColumnNullable(boolean columnNullable) {
		this.columnNullable = columnNullable;
	}
	
    
	public String getColumnParentName() {
		return columnParentName;
	}
	public void setColumnParentName(String columnParentName) {
		this.columnParentName = columnParentName;
	}
	
    
	public String getColumnScreenLabel() {
		return columnScreenLabel;
	}
	public void setColumnScreenLabel(String columnScreenLabel) {
		this.columnScreenLabel = columnScreenLabel;
	}
	
    
	public String getColumnType() {
		return columnType;
	}
	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}
	
    
	/**
	 * The only boolean accessor in this class with the is prefix; under JavaBeans rules it still
	 * exposes the property columnUsedInBalance.
	 */
	public boolean isColumnUsedInBalance() {
		return columnUsedInBalance;
	}
	public void setColumnUsedInBalance(boolean columnUsedInBalance) {
		this.columnUsedInBalance = columnUsedInBalance;
	}
	
    
	public boolean getColumnUsedOnScreen() {
		return columnUsedOnScreen;
	}
	public void setColumnUsedOnScreen(boolean columnUsedOnScreen) {
		this.columnUsedOnScreen = columnUsedOnScreen;
	}
	
    
	public String getColumnViewName() {
		return columnViewName;
	}
	public void setColumnViewName(String columnViewName) {
		this.columnViewName = columnViewName;
	}
	
    
	public boolean getRefRequired() {
		return refRequired;
	}
	public void setRefRequired(boolean refRequired) {
		this.refRequired = refRequired;
	}
	
    
	public String getRefScreenLabel() {
		return refScreenLabel;
	}
	public void setRefScreenLabel(String refScreenLabel) {
		this.refScreenLabel = refScreenLabel;
	}
	
    
	public String getRefViewName() {
		return refViewName;
	}
	public void setRefViewName(String refViewName) {
		this.refViewName = refViewName;
	}
	
}
