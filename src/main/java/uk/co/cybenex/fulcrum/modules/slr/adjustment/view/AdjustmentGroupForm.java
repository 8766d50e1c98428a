package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentGroupDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class AdjustmentGroupForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 100000336L;
    private static FdrLogger logger=(FdrLogger)FdrLogger.getLogger(AdjustmentGroupForm.class);
    private boolean detailsSectionVisible = false;
    private List adjustmentGroupColumnList;
    private List adjustmentTargetTableList;
    private String tableName;
    private String groupDescription;
    private String groupType;
    private String groupStructure;
    private Boolean columnsLoaded;
    private String idList;
    private String[] selectedItems = new String[]{};
    private String viewType;
    private String groupId;
    private String active;
    private String actionMode;
    private String originalActive;
    /**
     * Returns the active property.
     *
     * @return String active. Returns the active of type String.
     */
    public String getActive(){
        return active;
    }

    /**
     * Sets the active property
     *
     * @param active of type String
     */
    public void setActive(String active){
        this.active = active;
    }

    /**
     * Returns the originalActive property.
     *
     * @return String originalActive. Returns the 'original' value of originalActive of type String.
     */
    public String getOriginalActive(){
        return originalActive;
    }

    /**
     * Sets the originalActive property
     *
     * @param originalActive of type String
     */
    public void setOriginalActive(String originalActive){
        this.originalActive = originalActive;
    }

    /**
     * Set the Table name property
     *
     * @param tableName of type String
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the tableName property
     *
     * @return  tableName of type String
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Set the adjustmentGroupColumnList property
     *
     * @param adjustmentGroupColumnList of type List
     */
    public void setAdjustmentGroupColumnList(List adjustmentGroupColumnList) {
        this.adjustmentGroupColumnList = adjustmentGroupColumnList;
    }

    /**
     * Returns the adjustmentGroupColumnList property
     *
     * @return  List of adjustmentGroupColumnList
     */
    public List getAdjustmentGroupColumnList() {
        return adjustmentGroupColumnList;
    }

    /**
     * Set the selected items property
     *
     * @param selectedItems of type java.lang.String[].
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Returns the selected items property
     *
     * @return  selectedItems of type java.lang.String[].
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Gets the AdjustmentGroup item.
     *
     * @param   index int the array index.
     * @return  AdjustmentGroupDO at the location specified.
     */
    public AdjustmentGroupDO getAdjustmentGroupItem(int index) {
        if(adjustmentGroupColumnList == null){
            adjustmentGroupColumnList = new ArrayList();
        }
        FDRBaseActionForm.checkRowIndex(index, adjustmentGroupColumnList.size());
        while(index >= adjustmentGroupColumnList.size()){
            adjustmentGroupColumnList.add(new AdjustmentGroupDO());
        }
        return (AdjustmentGroupDO) adjustmentGroupColumnList.get(index);
    }

    /**
     * Sets the AdjustmentGroupDO item.
     *
     * @param index the array index.
     * @param o AdjustmentGroupDO to set.
     */
    public void setAdjustmentGroupItem(int index, AdjustmentGroupDO o) {
        adjustmentGroupColumnList.set(index,o);
    }


    public void setGroupDescription(String groupDescription){
        this.groupDescription = groupDescription;
    }

    public String getGroupDescription(){
        return groupDescription;
    }

    public void setGroupType(String groupType){
        this.groupType = groupType;
    }

    public String getGroupType(){
        return groupType;
    }


    public void setGroupStructure(String groupStructure){
        this.groupStructure = groupStructure;
    }

    public String getGroupStructure(){
        return groupStructure;
    }


    /**
     * Validate the properties that have been set from this
     * HTTP request, and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.
     *
     * @param actionMapping The <code>ActionMapping</code> used to select this instance.
     * @param request       The servlet request we are processing
     * @return ActionErrors
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request) {
        logger.debug("validate <entry>");

        ActionErrors returnErrors = new ActionErrors();

        // check active field... not active means most of operations are prohibited!!!
        if (active!= null && originalActive!=null && !active.equals("A") && originalActive.equals(active)){
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("adjustment.group.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        // table name
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.group.table.name", tableName,61));

         //description -
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.group.description",groupDescription,80));

       //type -
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.group.type",groupType,100));

        //structure -
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.group.structure",groupStructure));

        logger.debug("validate <exit>");
        return returnErrors;
    }

    /**
     * Validate the target table name.
     *
     * @param actionMapping ActionMapping
     * @param request HttpServletRequest
     * @return <code>ActionErrors</code>
     */
    public ActionErrors validateTargetTable(ActionMapping actionMapping, HttpServletRequest request) {
        logger.debug("validateTargetTable <entry>");

        ActionErrors returnErrors = new ActionErrors();


        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string","adjustment.group.table.name",tableName,61));
        logger.debug("validateTargetTable <exit>");
        return returnErrors;
    }

    public void setColumnsLoaded(Boolean columnsLoaded) {
        this.columnsLoaded = columnsLoaded;
    }

    public Boolean getColumnsLoaded() {
        if(adjustmentGroupColumnList != null){
            this.columnsLoaded = true;
        } else
        {
            this.columnsLoaded = false;
        }
        return columnsLoaded;
    }

    /**
     * Set the idList property
     *
     * @param idList of type String
     */
    public void setIdList(String idList) {
        this.idList = idList;
    }

    /**
     * Returns the idList property
     *
     * @return  String idList
     */
    public String getIdList() {
        return idList;
    }

    public void setAdjustmentTargetTableList(List adjustmentTargetTableList) {
        this.adjustmentTargetTableList = adjustmentTargetTableList;
    }

    public List getAdjustmentTargetTableList() {
        return adjustmentTargetTableList;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }


  public void setActionMode(String actionMode){
    this.actionMode = actionMode;
  }

  public String getActionMode(){
    return actionMode;
  }
}
