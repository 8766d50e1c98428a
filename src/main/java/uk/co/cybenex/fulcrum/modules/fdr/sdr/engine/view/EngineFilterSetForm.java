package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form for creating and editing an engine filter set and the filters in it. Also carries
 * the audit and authorisation fields of the set.
 */
public class EngineFilterSetForm extends FDRBaseActionForm implements MessageKeys {

    private static final long serialVersionUID = 1L;
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineFilterSetForm.class);
    
    /**
     *  Attribute that represents the view type
     */
    private String viewType;
    
    private String filterViewType;
    
    private String actionType;

    private String filterSetId;
    private String filterSetName;
    private String filterId;
    private String filterName;
    private String filterAttributeId;
    private String filterAttributeName;
    private String filterValue;
    
    /**
     * Attribute that represents the status
     */
    private String active;
    
    /**
     *  Attribute that holds the user entitlements
     */
    private String action;
    
    /** 
     * Attribute that holds the details of the user that authorised a record. 
     */
    private String authBy;
    
    /**
     * Attribute that holds the authorisation status 
     */
    private String authStatus;
    
    /**
     * Attribute that holds the timestamp to the nearest second a record was deleted. 
     */
    private Date deleteTime;
    
    /**
     * Attribute that holds the user that first inputted a record. 
     */
    private String inputBy;
    
    /**
     * Attribute that holds the timestamp to the nearest second a record was first entered.
     */
    private Date inputTime;
    
    /**
     * Attribute that holds a time pair to the nearest second when a record became or becomes effective.
     */
    private Date validFrom;
    
    /**
     * Attribute that holds a time pair to the nearest second when a record discontinued or becomes discontinued.
     */
    private Date validTo;
    
    /**
     * Attribute that states if any outstanding changes are waiting to be authorised. 
     */
    private Integer outstandingChanges;
    
    /**
     * Attribute that holds the list of the selected fields objects
     */
    private String[] selectedItems = new String[0];
    
    /**
     * Attribute that holds the audit Count for the given id 
     */
    private int auditsCount = 0;
    
    /**
     * Attribute that holds the index of the attribute list index for javsscript functionality
     */
    private int attributeListIndex = 0;
    
    /**
     * Attribute that holds the original active status of a engine filter set (useful for authorisation page)
     */
    private String originalActive;
    
    /**
     * Attribute that holds the filter attributes
     */
    private List filterAttributes;
    
    /**
     * Starts empty rather than null, so the indexed getter and validate work on a fresh form.
     * Setting it to null makes getEngineFilter and validate throw NullPointerException.
     */
    private List<EngineFiltersBean> engineFiltersList = new LinkedList<EngineFiltersBean>(); 
    
    /**
     * Stored separately from engineFiltersList.size(); nothing here keeps the two in step.
     */
    private int engineFiltersCount = 0;

    /**
     * Attribute that holds the engine filters to be added to the engine filter set
     */
    private String[] selectedEngineFilters = new String[0];
    
    /**
     * @return the selected Engine Filters
     */
    public String[] getSelectedEngineFilters() {
        return selectedEngineFilters;
    }

    /**
     * @param selectedProductParts the selectedEngineFilters to set
     */
    public void setSelectedEngineFilters(String[] selectedProductParts) {
        this.selectedEngineFilters = selectedProductParts;
    }

    /**
     * @return the Engine Filters
     */
    public List<EngineFiltersBean> getEngineFiltersList() {
        return engineFiltersList;
    }

    /**
     * @param engineFiltersList the engineFiltersList to set
     */
    public void setEngineFiltersList(List<EngineFiltersBean> engineFiltersList) {
        // Stores the given list as is, null included. addToFiltersList recreates a null list, and
        // deleteFromFiltersList ignores one.
        this.engineFiltersList = engineFiltersList;
    }
    
    /**
     * @param engineFiltersBean the engine filter bean that is added to the engine filter list collection
     */    
    public void addToFiltersList(EngineFiltersBean engineFiltersBean) {
      if (engineFiltersList != null ){ 
          engineFiltersList.add(engineFiltersBean);
      } else {
          engineFiltersList = new LinkedList<EngineFiltersBean>();
          engineFiltersList.add(engineFiltersBean);
      }
    }

    /**
     * @param engineFiltersBean the engine filter bean that is removed from the engine filter list collection
     */    
    public void deleteFromFiltersList(EngineFiltersBean engineFiltersBean) {
      if (engineFiltersList != null ){ 
          // Removes only the first bean that equals the argument. Does nothing if none matches.
          engineFiltersList.remove(engineFiltersBean);
      }  
    }
    
    /*
     * Indexed getter; grows the list with empty beans up to the requested index,
     * within the maximum number of rows a form holds
     */
    public EngineFiltersBean getEngineFilter(int index) {
        // Indexes up to the larger of the current size and maxRows are allowed. With maxRows 50
        // and 3 entries, index 10 is accepted and index 50 throws.
        FDRBaseActionForm.checkRowIndex(index, engineFiltersList.size());
        // Pads with empty beans so indexed request properties can bind to any accepted index.
        // Index 10 on a 3-entry list adds 8 beans.
        while (index >= engineFiltersList.size()) {
            engineFiltersList.add(new EngineFiltersBean());
        }
        return engineFiltersList.get(index);
    }
  
    /*
     * Indexed setter for the engine filters list
     */
    public void setEngineFilter(int index, EngineFiltersBean o) {
        // Unlike the getter, this does not grow the list. An index at or beyond size() throws
        // IndexOutOfBoundsException.
        engineFiltersList.set(index, o);
    }
  
    /**
     * @return the engineFiltersCount
     */
    public int getEngineFiltersCount() {
        return engineFiltersCount;
    }

    /**
     * @param engineFiltersCount the engineFiltersCount to set
     */
    public void setEngineFiltersCount(int engineFiltersCount) {
        this.engineFiltersCount = engineFiltersCount;
    }

    /**
     * @return the viewType
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * @param viewType the viewType to set
     */
    public void setViewType(String viewType) {
        // A null viewType throws NullPointerException here.
        this.viewType = viewType;

        // "create" is matched case-sensitively and selects the add action; every other value
        // selects update. This overwrites any actionType set earlier, so a later setActionType
        // call wins.
        if(viewType.equals("create")) {
            this.actionType = "addEngineFilterSet.do";
        } else {
            this.actionType = "updateEngineFilterSet.do";
        }
    }    

    /**
     * @return the name of the action type to be sent from the jsp
     */
    public String getActionType() {
        return actionType;
    }

    /**
     * @param actionType the name of the action type to set
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * validate compares this with "I" together with originalActive.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }    

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo(){
      return validTo;
    }

    public void setValidTo(Date validTo){
      this.validTo = validTo;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * @return the selectedItems
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * @param selectedItems the selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public int getAuditsCount() {
        return auditsCount;
    }

    public void setAuditsCount(int auditsCount) {
        this.auditsCount = auditsCount;
    }

    /**
     * Paired with active in validate: an edit where both are "I" is rejected.
     */
    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }    


    public void setFilterSetId(String filterSetId){
      this.filterSetId = filterSetId;
    }

    public String getFilterSetId(){
      return filterSetId;
    }

    public void setFilterSetName(String filterSetName){
      this.filterSetName = filterSetName;
    }

    public String getFilterSetName(){
      return filterSetName;
    }


    public void setFilterId(String filterId){
      this.filterId = filterId;
    }

    public String getFilterId(){
      return filterId;
    }

    public void setFilterName(String filterName){
      this.filterName = filterName;
    }

    public String getFilterName(){
      return filterName;
    }

    public void setFilterAttributeId(String filterAttributeId){
      this.filterAttributeId = filterAttributeId;
    }

    public String getFilterAttributeId(){
      return filterAttributeId;
    }

    public void setFilterValue(String filterValue){
      this.filterValue = filterValue;
    }

    public String getFilterValue(){
      return filterValue;
    }

    /**
     * @param filterViewType The filterViewType to set.
     */
    public void setFilterViewType(String filterViewType) {
        this.filterViewType = filterViewType;
    }
    

    /**
     * @return Returns the filterViewType.
     */
    public String getFilterViewType() {
        return filterViewType;
    }

    /**
     * Overrides the default Struts validate method
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Full validation runs for create, when either status is null, or when either status is
        // not "I". Only an existing set that was and stays "I" is rejected outright.
        logger.debug("validate <entry>");
        ActionErrors returnErrors = new ActionErrors();

        // An existing set that was and remains inactive cannot be saved
        if ("create".equals(this.viewType)
                || this.active == null
                || this.originalActive == null
                || !(this.active.equals("I") && this.originalActive.equals("I"))) {
          
            // The set name is required as a string of at most 80 characters.
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.string", "engine.filter.set.set.name", this.filterSetName, 80));

            // Validates the size of the list of engineFiltersBeans
            if (engineFiltersList.size() == 0) {
                // A set needs at least one filter.
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.engine.filter.set.empty"));
            }
            logger.debug("validate <exit>");
            return returnErrors;
        } else {
            // Add a general error
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            // Marks the active field itself, next to the general message. This branch returns
            // without the exit log.
            returnErrors.add("engine.filter.set.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }
    } // validate method
 
    /**
     * Not the Struts validate override; callers invoke it directly for one filter. The name allows
     * at most 80 characters. The attribute id must be a decimal with at most 12 digits and scale
     * 0.
     */
    public ActionErrors validateFilter(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        logger.debug("validateFilter <entry>");
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.string", "engine.filter.set.filter.name", this.filterName, 80));
        ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.decimal", "engine.filter.set.filter.attribute.id", this.filterAttributeId, 12, 0));
                // Check if the value is empty or equals the empty value "" and display an error message if it is
        if (this.getFilterValue() == null || this.getFilterValue().equals("")) {
          // Only null or "" fail the check; a whitespace-only value passes.
          returnErrors.add("engine.filter.set.filter.value", new ActionMessage("error.required"));
        }
        logger.debug("validateFilter <exit>");
        return returnErrors;
        }

    /**
     * @param filterAttributes the filterAttributes to set
     */
    public void setFilterAttributes(List filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    /**
     * @return the filterAttributes
     */
    public List getFilterAttributes() {
        return filterAttributes;
    }

    /**
     * @param filterAttributeName the filterAttributeName to set
     */
    public void setFilterAttributeName(String filterAttributeName) {
        this.filterAttributeName = filterAttributeName;
    }

    /**
     * @return the filterAttributeName
     */
    public String getFilterAttributeName() {
        return filterAttributeName;
    }

    /**
     * @param attributeListIndex the attributeListIndex to set
     */
    public void setAttributeListIndex(int attributeListIndex) {
        this.attributeListIndex = attributeListIndex;
    }

    /**
     * @return the attributeListIndex
     */
    public int getAttributeListIndex() {
        return attributeListIndex;
    }
}
