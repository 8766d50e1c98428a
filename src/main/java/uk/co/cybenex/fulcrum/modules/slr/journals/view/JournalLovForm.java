package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Struts form for a journal list-of-values lookup. It carries the lookup parameters, the search
 * value and the rows found.
 */
public class JournalLovForm extends FDRBaseActionForm implements Serializable {
    private static final long serialVersionUID = 100000042L;
    private long journalId;
    /**
     * The field name starts with a capital letter, but through its accessors the bean property is
     * journalLine.
     */
    private int JournalLine;

    private String columnName;
    private String searchValue;
    private String journalSourceType = "Client Static";
    private String relatedValue;
    private String lookupType;
    private String viewName;
    private String entityCode;
    private String lovTitle;
    private String parentId;
    
    /* not a search value, but a selected row */
    private String[] selectedItem = new String[0];

    /**
     * These are the rows found for the lookup; the field stays null until they are set.
     */
    private List values;
    
    /**
     * @return Returns the viewName.
     */
    public String getViewName() {
        return viewName;
    }

    /**
     * @param viewName The viewName to set.
     */
    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /**
     * @return Returns the selectedItem.
     */
    public String[] getSelectedItem() {
        return selectedItem;
    }

    /**
     * @param selectedItem The selectedItem to set.
     */
    public void setSelectedItem(String[] selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * @return Returns the values.
     */
    public List getValues() {
        return values;
    }

    /**
     * @param values The values to set.
     */
    public void setValues(List values) {
        this.values = values;
    }

    /**
     * @return Returns the journalId.
     */
    public long getJournalId() {
        return journalId;
    }

    /**
     * @param journalId The journalId to set.
     */
    public void setJournalId(long journalId) {
        this.journalId = journalId;
    }

    /**
     * @return Returns the journalLine.
     */
    public int getJournalLine() {
        return JournalLine;
    }

    /**
     * @param journalLine The journalLine to set.
     */
    public void setJournalLine(int journalLine) {
        JournalLine = journalLine;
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
     * @return Returns the searchValue.
     */
    public String getSearchValue() {
        return searchValue;
    }

    /**
     * @param searchValue The searchValue to set.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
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
     * @return Returns the journalSourceType.
     */
    public String getJournalSourceType() {
        return journalSourceType;
    }
    /**
     * @param journalSourceType The journalSourceType to set.
     */
    public void setJournalSourceType(String journalSourceType) {
        this.journalSourceType = journalSourceType;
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
     * @param actionMapping
     * @param httpServletRequest
     * @return returnErrors
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        ActionErrors returnErrors = new ActionErrors();
        ActionErrors errors = null;

        /* 
         * if the search string is null or empty then we need to perform a
         * wildcard search and this means passing down *
         */
        if (searchValue == null || "".equals(searchValue)) {
            // The blank value is replaced in the field itself, so getSearchValue returns "*" once
            // validate has run.
            searchValue = "*";
        }
        // This check runs after the substitution, so "*" must pass it. The limit is 20 characters.
        errors = ApplicationUtils.validateSearchString("searchValue", searchValue, 20);
        if (errors != null && !errors.isEmpty())
            returnErrors.add(errors);
        return returnErrors;
    }
    /**
     * @return Returns the lovTitle.
     */
    public String getLovTitle() {
        return lovTitle;
    }
    /**
     * @param lovTitle The lovTitle to set.
     */
    public void setLovTitle(String lovTitle) {
        this.lovTitle = lovTitle;
    }
    /**
     * Returns the parentId.
     * @return String
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * Sets the parentId.
     * @param parentId The parentId to set
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
