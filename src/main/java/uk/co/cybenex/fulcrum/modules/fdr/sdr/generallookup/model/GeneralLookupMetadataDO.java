/*
 * Carries the screen metadata of one general lookup field, with members that mirror the columns of
 * the Oracle SELECT_GENERAL_LOOKUP_METADATA query, where the user's own label, mask, read-only,
 * hidden, help text and mandatory settings win over the field's. Most members are plain accessors.
 * The two derived ones strip the table prefix from the column name and turn the result into the
 * key of the form property that shows the field. The Oracle SQL builders read the column name and
 * type to write filter conditions and to choose form values or live columns for the temp insert,
 * and they read the component members to build select-box queries.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

import java.util.List;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;

/**
 * Metadata of one field of a general lookup screen (UI_FIELD, with its UI_COMPONENT when the field
 * is filled from another table).
 */
public class GeneralLookupMetadataDO {
    /** UF_ID */
    private String fieldId;
    /** UF_SCHEMA_NAME */
    private String schemaName;
    /** UF_OBJECT_NAME */
    private String objectName;
    /** UF_OBJECT_ALIAS */
    private String objectAlias;
    /** UF_COLUMN_NAME, for example LK_MATCH_KEY1 */
    private String columnName;
    /** UF_LABEL */
    private String label;
    /** UF_COLUMN_TYPE: "A" date, "N" number, "T" text, "D" drop-down, "P" pick list */
    private String columnType;
    /** UF_COLUMN_LENGTH */
    private int columnLength;
    /** UF_COLUMN_PRECISION */
    private int columnPrecision;
    /** UF_FORMAT_MASK; the global date format for date fields */
    private String formatMask;
    /** UF_READONLY = "Y" */
    private boolean readOnly;
    /** UF_HIDDEN; hidden fields are never read, so always false */
    private boolean hidden;
    /** UF_HELP_TEXT */
    private String helpText;
    /** UF_MANDATORY = "Y" */
    private boolean mandatory;
    /** UF_COLUMN */
    private int column;
    /** UF_ORDER */
    private int order;
    /** UF_UC_FILTER */
    private String filter;
    /** UF_CHANGE_CAUSES_REFRESH = "Y" */
    private boolean changeCausesRefresh;
    /** UC_SCHEMA_NAME */
    private String compSchemaName;
    /** UC_OBJECT_NAME */
    private String compObjectName;
    /** UC_OBJECT_ALIAS */
    private String compObjectAlias;
    /** UC_COLUMN_NAME */
    private String compColumnName;
    /** UC_DISPLAY_COLUMN_NAME1 */
    private String compDisplColumnName1;
    /** UC_DISPLAY_COLUMN_NAME2 */
    private String compDisplColumnName2;
    /** UC_DISPLAY_COLUMN_NAME3 */
    private String compDisplColumnName3;
    /** UC_FILTER */
    private String compFilter;
    /** USC_ID */
    private String screenId;
    /** UF_PARENT_ID */
    private String parentFieldId;
    /** UF_UC_JOIN_CONDITION */
    private String componentJoinCondition;
    /** UF_DEFAULT_VALUE */
    private String defaultValue;
    /** default date as text, for date fields */
    private String defaultDateStr;
    /** day of the default date */
    private String defaultDay;
    /** month of the default date */
    private String defaultMonth;
    /** year of the default date */
    private String defaultYear;
    /** values of a drop-down component */
    private List<GeneralCodesDO> compCollection;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectAlias(String objectAlias) {
        this.objectAlias = objectAlias;
    }

    /**
     * GeneralLookupSQLUtilsOracle.isInMetadata calls toUpperCase on this value, so every entry in
     * a metadata list passed there needs a non-null column name. On the live table the filter
     * builder also writes the name into its LIKE condition exactly as it is stored.
     */
    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * appendFilterConditions calls equals on this value, so each filter field needs a non-null
     * type; only "T" fields add a LIKE condition there.
     */
    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public int getColumnLength() {
        return columnLength;
    }

    public void setColumnLength(int columnLength) {
        this.columnLength = columnLength;
    }

    public int getColumnPrecision() {
        return columnPrecision;
    }

    public void setColumnPrecision(int columnPrecision) {
        this.columnPrecision = columnPrecision;
    }

    public String getFormatMask() {
        return formatMask;
    }

    public void setFormatMask(String formatMask) {
        this.formatMask = formatMask;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Raw SQL condition: constructComponentSQLfromMetadata appends it to the WHERE clause as
     * written, followed by AND, after the component's own filter; an empty or null value adds
     * nothing.
     */
    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean isChangeCausesRefresh() {
        return changeCausesRefresh;
    }

    public void setChangeCausesRefresh(boolean changeCausesRefresh) {
        this.changeCausesRefresh = changeCausesRefresh;
    }

    public String getCompSchemaName() {
        return compSchemaName;
    }

    public void setCompSchemaName(String compSchemaName) {
        this.compSchemaName = compSchemaName;
    }

    public String getCompObjectName() {
        return compObjectName;
    }

    public void setCompObjectName(String compObjectName) {
        this.compObjectName = compObjectName;
    }

    /**
     * Used both as the table alias after the component object and as the prefix of every component
     * column in the generated SELECT, so it must be a valid SQL alias.
     */
    public String getCompObjectAlias() {
        return compObjectAlias;
    }

    public void setCompObjectAlias(String compObjectAlias) {
        this.compObjectAlias = compObjectAlias;
    }

    public String getCompColumnName() {
        return compColumnName;
    }

    public void setCompColumnName(String compColumnName) {
        this.compColumnName = compColumnName;
    }

    /**
     * Always selected; the second and third display columns are added only when not empty, joined
     * with '-'. For alias a and columns CODE and NAME this gives NVL(CAST(a.CODE AS
     * VARCHAR2(250)),'')||'-'||NVL(CAST(a.NAME AS VARCHAR2(250)),'') AS COMP_COL_DISPL_NAME.
     */
    public String getCompDisplColumnName1() {
        return compDisplColumnName1;
    }

    public void setCompDisplColumnName1(String compDisplColumnName1) {
        this.compDisplColumnName1 = compDisplColumnName1;
    }

    public String getCompDisplColumnName2() {
        return compDisplColumnName2;
    }

    public void setCompDisplColumnName2(String compDisplColumnName2) {
        this.compDisplColumnName2 = compDisplColumnName2;
    }

    public String getCompDisplColumnName3() {
        return compDisplColumnName3;
    }

    public void setCompDisplColumnName3(String compDisplColumnName3) {
        this.compDisplColumnName3 = compDisplColumnName3;
    }

    public String getCompFilter() {
        return compFilter;
    }

    public void setCompFilter(String compFilter) {
        this.compFilter = compFilter;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getParentFieldId() {
        return parentFieldId;
    }

    public void setParentFieldId(String parentFieldId) {
        this.parentFieldId = parentFieldId;
    }

    /**
     * Written inside ON ( ) when this component is joined to its parent's object, so it can refer
     * to both the parent's alias and this component's alias.
     */
    public String getComponentJoinCondition() {
        return componentJoinCondition;
    }

    public void setComponentJoinCondition(String componentJoinCondition) {
        this.componentJoinCondition = componentJoinCondition;
    }

    /**
     * In the Oracle metadata query the field's own default wins, and the component's default is
     * used only when the field has none.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultDateStr() {
        return defaultDateStr;
    }

    public void setDefaultDateStr(String defaultDateStr) {
        this.defaultDateStr = defaultDateStr;
    }

    public void setDefaultDay(String defaultDay) {
        this.defaultDay = defaultDay;
    }

    public void setDefaultMonth(String defaultMonth) {
        this.defaultMonth = defaultMonth;
    }

    public void setDefaultYear(String defaultYear) {
        this.defaultYear = defaultYear;
    }

    /**
     * Entries are GeneralCodesDO, which compare, equal and hash by general code id alone, so two
     * entries with the same id but different descriptions count as duplicates in a set.
     */
    public List<GeneralCodesDO> getCompCollection() {
        return compCollection;
    }

    public void setCompCollection(List<GeneralCodesDO> compCollection) {
        this.compCollection = compCollection;
    }

    /**
     * The column name without the "LK_" prefix of FR_GENERAL_LOOKUP or the "UTGL_" prefix of
     * UI_TEMP_GENERAL_LOOKUP (the edit section's columns), upper-cased: the key of
     * GeneralLookupSQLUtilsTeradata.GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING ("LK_MATCH_KEY1" and
     * "UTGL_MATCH_KEY1" give "MATCH_KEY1", "LPG_ID" stays "LPG_ID").
     */
    public String getMappedColName() {
        // A field with no column name has no mapped name, and getPropertyKey then looks up null.
        if (columnName == null) {
            return null;
        }
        // Trimmed and upper-cased first, so the prefix tests and the map key ignore case and
        // surrounding spaces: " lk_match_key2 " gives "MATCH_KEY2".
        String mappedColName = columnName.trim().toUpperCase();
        // The temp-table prefix is tested before LK_, and substring(5) drops exactly the five
        // characters of "UTGL_".
        if (mappedColName.startsWith("UTGL_")) {
            return mappedColName.substring(5);
        }
        // substring(3) drops "LK_"; any other name, such as LPG_ID, comes back trimmed and in
        // upper case.
        return mappedColName.startsWith("LK_") ? mappedColName.substring(3) : mappedColName;
    }

    /**
     * The form property this field is shown in, used as the key of its error messages.
     */
    public String getPropertyKey() {
        // Looked up by the mapped name, so an LK_ column and the UTGL_ column of the same name
        // share one property key.
        return GeneralLookupSQLUtilsTeradata.GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.get(getMappedColName());
    }
}
