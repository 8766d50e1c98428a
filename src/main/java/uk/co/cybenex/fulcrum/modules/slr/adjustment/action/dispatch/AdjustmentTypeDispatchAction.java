/*
 * Handles the adjustment type screens for the create, clone, edit, view and pending-authorisation
 * flows, and streams a downloadable Excel template built from a type's columns. Each action fills
 * an AdjustmentTypeForm from AdjustmentsDAO lookups, stores it under
 * REQUEST_KEY_ADJUSTMENT_TYPE_FORM, and returns a named forward, or "error" when an exception is
 * caught. Several actions pass control on through viewAdjustmentTypeDetails. Before doing so they
 * set a request attribute whose key equals its value. That flag decides whether the type id comes
 * from the form or from the first selected list item, and whether the result is an XLS stream or a
 * details page. Group columns are split the same way in three places into numeric, string and blob
 * lists by column type.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypeForm;
import uk.co.cybenex.fulcrum.sql.AdjustmentDatabaseTypes;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Adjustment Type dispatch action class. This class deals with the creation,
 * update and viewing of adjustment types. It also deals with the generation of
 * the adjustment template.
 */
public class AdjustmentTypeDispatchAction extends AdjustmentBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentTypeDispatchAction.class);
	/**
	 * Request attribute key under which every action here publishes the populated
	 * AdjustmentTypeForm for the next view.
	 */
	public static final String REQUEST_KEY_ADJUSTMENT_TYPE_FORM = "adjustment.type.form";

	/**
	 * Used as both key and value of a request flag. When present, viewAdjustmentTypeDetails reads
	 * the type id from the form rather than from the first selected list item.
	 */
	public static final String REQUEST_ADJUSTMENT_TYPE_DETAILS = "adjustment_type_details";

	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	public static final String DETAILS_SUCCESS = "details_success";
	
	/**
	 * Request flag, key equal to value. It tells viewAdjustmentTypeDetails to write the
	 * spreadsheet to the response and return null instead of forwarding.
	 */
	public static final String REQUEST_GENERATE_XLS = "generate_adjustment_template";
	
	public static final String ADD_SUCCESS = "add_success";
        public static final String ADD_SUCCESS_FILTERED = "add_success_filtered";
        public static final String GET_TYPE_TO_EDIT_FAILURE = "get_type_to_edit_failure";

	/**
	 * Task keys for adding, viewing, updating, deleting and generating templates. The constructor
	 * hands them to AdjustmentBaseDispatchAction.
	 */
	private static String[] fullAccessTasks = { 	"task.adjustment.types.add",
							"task.adjustment.types.view",
							"task.adjustment.types.update",
							"task.adjustment.types.delete",
							"task.adjustment.types.generate.template"
						};
					
	public AdjustmentTypeDispatchAction() {
		super(fullAccessTasks);
	}
	
	/**
	 * Gets the adjustment from where the calling action specifies. 
	 * 
	 * @param   mapping The ActionMapping used to select this instance
	 * @param   incomingForm The optional ActionForm bean for this request
	 * @param   request The HTTP request we are processing
	 * @param   response The HTTP response we are creating
	 * @return  An ActionForward instance describing where and how control should be forwarded, or null
	 */
	public ActionForward getAdjustmentType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		logger.debug("getAdjustmentType <entry>");

		AdjustmentsDAO adjustmentsDAO = null;
                
                try {
			//Create a DAO object
			adjustmentsDAO = new AdjustmentsDAO();
                        
                        // The back path is read from the session and then removed, so it reaches
                        // only one new form. saveAdjustmentType later checks it to choose between
                        // the filtered and plain add-success forwards.
                        String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
                        removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			
                        //Create a new Adjustment Type Form
			AdjustmentTypeForm form = new AdjustmentTypeForm();
                        form.setBackFormsPath(sBackFormsPath);

                        //Get adjustment groups list
                        List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                        // No group is chosen yet, so the column list is left null. The numeric,
                        // string and blob lists all point to one shared empty list.
                        // getAdjustmentTypeLoadColumns is the method here that fills them once a
                        // group is selected.
                        List adjustmentGroupColumnsList = null;
                        List adjustmentGroupNumericColumnList = new ArrayList();
                        List adjustmentGroupStringColumnList = adjustmentGroupNumericColumnList;
                        List adjustmentGroupBlobColumnList = adjustmentGroupNumericColumnList;
                        
                        form.setAdjustmentGroupColumnList(adjustmentGroupColumnsList);
                        form.setAdjustmentGroupList(adjustmentGroupList);
                        form.setAdjustmentGroupNumericColumnList(adjustmentGroupNumericColumnList);
                        form.setAdjustmentGroupStringColumnList(adjustmentGroupStringColumnList);
                        form.setAdjustmentGroupBlobColumnList(adjustmentGroupBlobColumnList);
                        // The "create" view type matters later. saveAdjustmentType checks code
                        // uniqueness for it and inserts with the "I" flag.
                        form.setViewType("create");
			
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
			   
		} catch (Exception e) {
			// Any failure in building the form, including a DAO error, is logged and reported
			// under one message key, and the "error" forward is returned.
			logger.error("Failed to get adjustment type", e);					
			populateActionErrors(e, request, "error.adjustment.group.get");
			
			return mapping.findForward("error");
		}
		
                logger.debug("getAdjustmentType <exit>");
		return mapping.findForward("success");
		
		
	}
        
        /**
	 * Gets the adjustment from where the calling action specifies. 
	 * 
	 * @param   mapping The ActionMapping used to select this instance
	 * @param   incomingForm The optional ActionForm bean for this request
	 * @param   request The HTTP request we are processing
	 * @param   response The HTTP response we are creating
	 * @return  An ActionForward instance describing where and how control should be forwarded, or null
	 */
	public ActionForward getAdjustmentTypeLoadColumns(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		logger.debug("getAdjustmentTypeLoadColumns <entry>");

		AdjustmentsDAO adjustmentsDAO = null;
                
                try {
			//Cast the incoming form to Adjustment Type Form
			AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;
			//Create a DAO object
			adjustmentsDAO = new AdjustmentsDAO();

                        //Get adjustment groups list
                        List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                        form.setAdjustmentGroupList(adjustmentGroupList);

                        //Get adjustment pick lists
                        List<GeneralCodesDO> adjustmentPickList = adjustmentsDAO.getAdjustmentPickLists();
                        // The pick lists go on the form before validation, so the page can still
                        // render its pick list choices when the target-table check fails below.
                        form.setAdjustmentPickList(adjustmentPickList);

                        //Load adjustment group colums on selected target table for create adjustment type 
                        List<AdjustmentTypeDO>adjustmentGroupNumericColumnList = new ArrayList<AdjustmentTypeDO>();
                        List<AdjustmentTypeDO>adjustmentGroupStringColumnList = new ArrayList<AdjustmentTypeDO>();
                        List<AdjustmentTypeDO>adjustmentGroupBlobColumnList = new ArrayList<AdjustmentTypeDO>();
                        ActionErrors errors = super.getActionErrors(request);
                        // The target-table errors are merged into the request's existing errors,
                        // so any error already there also sends the user back with the summary
                        // message.
                        errors.add(form.validateTargetTable(mapping, request));
                        if(errors != null && errors.size() > 0) {
                            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.type.load.columns"));
                            super.populateActionErrors(request, errors);
                            form.setAdjustmentGroupNumericColumnList(adjustmentGroupNumericColumnList);
                            form.setAdjustmentGroupStringColumnList(adjustmentGroupStringColumnList);
                            form.setAdjustmentGroupBlobColumnList(adjustmentGroupBlobColumnList);
                            request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
                            // On failure the group and pick lists are already on the form and the
                            // column lists are empty. No group columns are read from the DAO.
                            return mapping.findForward(VALIDATION_FAILURE);
                        }
                        int groupId = form.getGroupId();
                        // The form's loadDefaults flag is passed to the DAO along with the group
                        // id when the group's column definitions are fetched.
                        List<AdjustmentTypeDO> adjustmentGroupColumnsList = adjustmentsDAO.getAdjustmentGroupColumnList(groupId, form.getLoadDefaults());
                        form.setAdjustmentGroupColumnList(adjustmentGroupColumnsList);
                        //create drop down items
                        //Sort the collection on basis of column name
                        BeanComparator colNameComparator = new BeanComparator("columnName");
                        // The name-sorted copy is used only to build the dropdown lists and the
                        // mandatory selection. The form keeps adjustmentGroupColumnsList in the
                        // DAO's order.
                        List<AdjustmentTypeDO> dropDownColumns = new LinkedList<AdjustmentTypeDO>(adjustmentGroupColumnsList);
                        Collections.sort(dropDownColumns, colNameComparator);
                        int i = 0;
                        // The array is sized to all columns, but only mandatory ones fill it, from
                        // index 0 in name order. With sorted columns A(Y), B(N), C(Y) it holds [A,
                        // C, null].
                        String[] mandatoryColumns = new String[adjustmentGroupColumnsList.size()];
                        for (AdjustmentTypeDO col : dropDownColumns) {
                            AdjustmentTypeDO stringColumns = new AdjustmentTypeDO();
                            // A column whose mandatory flag is exactly "Y" is preselected, so it
                            // starts out chosen on the create page.
                            if(col.getIsMandatory().equals("Y")) {
                                mandatoryColumns[i] = col.getColumnName();
                                i++;
                            }
                                                      
                            // Classification by column type: the number type goes to the numeric
                            // list, varchar to the string list, and CHAR goes to the string list
                            // only when its size is at least 3. Each entry is a new
                            // AdjustmentTypeDO carrying just the column name.
                            if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                                AdjustmentTypeDO numericColumns = new AdjustmentTypeDO();
                    		numericColumns.setColumnName(col.getColumnName());
                                adjustmentGroupNumericColumnList.add(numericColumns);
                            }
                            if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentVarchar())) {
                                stringColumns.setColumnName(col.getColumnName());
                                adjustmentGroupStringColumnList.add(stringColumns);
                            }
                            // A CHAR(2) column is left out of the string dropdown. A CHAR(3)
                            // column joins it, using the same stringColumns object the varchar
                            // branch would use.
                            if(col.getColumnType().equals("CHAR") && col.getColumnSize() >= 3) {
                                stringColumns.setColumnName(col.getColumnName());
                                adjustmentGroupStringColumnList.add(stringColumns);
                            }
                            // BLOB columns are listed separately. Their count decides the
                            // noBlobInGroup flag set just after the loop.
                            if(col.getColumnType().equals("BLOB")) {
                                AdjustmentTypeDO blobColumns = new AdjustmentTypeDO();
                    		blobColumns.setColumnName(col.getColumnName());
                                adjustmentGroupBlobColumnList.add(blobColumns);
                            }
                        }
                        //select mandatory columns
                        form.setSelectedItems(mandatoryColumns);
                        form.setAdjustmentGroupNumericColumnList(adjustmentGroupNumericColumnList);
                        form.setAdjustmentGroupStringColumnList(adjustmentGroupStringColumnList);
                        form.setAdjustmentGroupBlobColumnList(adjustmentGroupBlobColumnList);
                        // noBlobInGroup is true exactly when the group has no BLOB column. This is
                        // the same rule used in saveAdjustmentType and getAdjustmentTypeToEdit.
                        if(adjustmentGroupBlobColumnList.size() > 0) {
                            form.setNoBlobInGroup(false);
                        } else {
                            form.setNoBlobInGroup(true);
                        }
                        // The group structure code is stored on the form. When a template is
                        // generated, addAdjustmentTypeXlsHeader uses "F" for a flat layout and "H"
                        // for header-comment rows.
                        String gStructure = adjustmentsDAO.getGroupStructure(groupId);
                        form.setGroupStructure(gStructure);
                        form.setViewType("create");
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
                   
		} catch (Exception e) {
			logger.error("Failed to get adjustment type", e);					
			populateActionErrors(e, request, "error.adjustment.group.get");
			return mapping.findForward("error");
		}
		
                logger.debug("getAdjustmentTypeLoadColumns <exit>");
		return mapping.findForward("success");	
	}
        
        /**
	 * Saves the adjustment type information.
	 * 
	 * @param   mapping The ActionMapping used to select this instance
	 * @param   incomingForm The optional ActionForm bean for this request
	 * @param   request The HTTP request we are processing
	 * @param   response The HTTP response we are creating
	 * @return  An ActionForward instance describing where and how control should be forwarded, or null
	 */
	public ActionForward saveAdjustmentType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
	throws Exception {
            // Validates the submitted type and then either re-renders the form with errors or
            // writes the type. Create and clone insert; any other view type updates and then shows
            // the details page.
            logger.debug("saveAdjustmentType <entry>");

            AdjustmentsDAO adjustmentsDAO = null;

            try {
                //Cast the incoming form to Adjustment Type Form
                AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;
                //Create a DAO object
                adjustmentsDAO = new AdjustmentsDAO();

                //Set adjustment type data object
                AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();
                //Copy properties from form to data object
                BeanUtils.copyProperties(adjustmentTypeDO, form);

                //Validate form
                ActionErrors errors = super.getActionErrors(request);
                // Form validation errors are merged into the request's error set. The checks below
                // then add their own errors to that same set.
                errors.add(form.validate(mapping, request));
                // Code uniqueness is checked only for create and clone, since both insert a new
                // type. An edit keeps its existing code and skips this check.
                if((form.getViewType().equals("create") || form.getViewType().equals("clone")) && !adjustmentsDAO.isAdjustmentTypeCodeUnique(form.getTypeCode()))
                    errors.add("adjustment.type.code", new ActionMessage("error.not.unique"));
                List<AdjustmentTypeDO>adjustmentGroupNumericColumnList = new ArrayList<AdjustmentTypeDO>();
                List<AdjustmentTypeDO>adjustmentGroupStringColumnList = new ArrayList<AdjustmentTypeDO>();
                List<AdjustmentTypeDO>adjustmentGroupBlobColumnList = new ArrayList<AdjustmentTypeDO>();
                // The selected columns and the group column list come back from the submitted
                // form. They are passed to the pick list check and, on success, to insertAdjType.
                String[] selectedColumns = form.getSelectedItems();
                List<AdjustmentTypeDO> groupColumnList = form.getAdjustmentGroupColumnList();
                // When the DAO reports that a selected column's pick list no longer exists, a
                // global error is added, and the save is rejected like any other validation
                // failure.
                if(!adjustmentsDAO.checkSelectedPicklists(groupColumnList, selectedColumns)) {
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.type.pick.list.does.not.exist"));
                }
                
                // Any error from the checks above leads here. A summary error titled with the
                // adjustment type term is added, and the page's lists are rebuilt so the form can
                // be shown again.
                if(errors != null && errors.size() > 0) {
                    String title = MessageResourcesHelper.getMessage("term.adjustment.type");
                   errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                    super.populateActionErrors(request, errors);
		
		//Get adjustment groups list
                List<GeneralCodesDO> adjustmentGroupList;
                // A new type gets the list from getAdjustmentGroups. Edit and clone get
                // getAllAdjustmentGroups, the same list the edit and view actions load.
                if(form.getViewType().equals("create"))
                    adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                else
                    adjustmentGroupList = adjustmentsDAO.getAllAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                    //Get adjustment pick lists
                    List<GeneralCodesDO> adjustmentPickList = adjustmentsDAO.getAdjustmentPickLists();
                    form.setAdjustmentPickList(adjustmentPickList);
                    
                    //Get adjustment group columns list
                    List<AdjustmentTypeDO> adjustmentGroupColumnsList = adjustmentsDAO.getAdjustmentGroupColumnList(form.getGroupId(), false);
                    // The group columns are re-read with loadDefaults false and split by type
                    // using the same rules as getAdjustmentTypeLoadColumns. Here they are not
                    // sorted by name first, so dropdown order follows the DAO's order.
                    for (AdjustmentTypeDO col : adjustmentGroupColumnsList) {
                        AdjustmentTypeDO stringColumns = new AdjustmentTypeDO();
                        if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                                AdjustmentTypeDO numericColumns = new AdjustmentTypeDO();
                    		numericColumns.setColumnName(col.getColumnName());
                                adjustmentGroupNumericColumnList.add(numericColumns);
                        }
                        if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentVarchar())) {
                            stringColumns.setColumnName(col.getColumnName());
                            adjustmentGroupStringColumnList.add(stringColumns);
                        }
                        if(col.getColumnType().equals("CHAR") && col.getColumnSize() >= 3) {
                            stringColumns.setColumnName(col.getColumnName());
                            adjustmentGroupStringColumnList.add(stringColumns);
                        }
                        if(col.getColumnType().equals("BLOB")) {
                            AdjustmentTypeDO blobColumns = new AdjustmentTypeDO();
                    		blobColumns.setColumnName(col.getColumnName());
                                adjustmentGroupBlobColumnList.add(blobColumns);
                        }
                    }
                    form.setAdjustmentGroupNumericColumnList(adjustmentGroupNumericColumnList);
                    form.setAdjustmentGroupStringColumnList(adjustmentGroupStringColumnList);
                    form.setAdjustmentGroupBlobColumnList(adjustmentGroupBlobColumnList);
                    if(adjustmentGroupBlobColumnList.size() > 0)
                        form.setNoBlobInGroup(false);
                    else
                        form.setNoBlobInGroup(true);
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
                    // The form keeps the user's submitted values and selections, with rebuilt
                    // lists, for the validation-failure page.
                    return mapping.findForward(VALIDATION_FAILURE);
                }
                
                // The logged-in user from the session is passed to insertAdjType along with the
                // "I" or "U" operation flag.
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                ActionMessages messages = super.getActionMessages(request);
                String title = MessageResourcesHelper.getMessage("term.adjustment.type");
                if(form.getViewType().equals("create") || form.getViewType().equals("clone")) {
                    // Create and clone both insert with the "I" flag. The two info messages go
                    // into the session, not the request, so they are still there for the page
                    // reached through the add-success forward.
                    adjustmentsDAO.insertAdjType(adjustmentTypeDO, groupColumnList, selectedColumns, user, "I");
                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.adj.type.access"));
                    setMessagesInSession(request, messages);
                    logger.debug("saveAdjustmentType <exit>");
                    // A non-empty back path, set from the session in getAdjustmentType, picks the
                    // filtered success forward. A null or empty path picks the plain one.
                    if(form.getBackFormsPath() != null && !form.getBackFormsPath().equals(""))
                        return mapping.findForward(ADD_SUCCESS_FILTERED);
                    else
                        return mapping.findForward(ADD_SUCCESS);
                } else {
                    // Any view type other than create or clone is saved with the "U" flag through
                    // the same DAO method.
                    adjustmentsDAO.insertAdjType(adjustmentTypeDO, groupColumnList, selectedColumns, user, "U");
                    // Setting the details flag makes viewAdjustmentTypeDetails take the type id
                    // from the form rather than from the selected items.
                    request.setAttribute(REQUEST_ADJUSTMENT_TYPE_DETAILS, REQUEST_ADJUSTMENT_TYPE_DETAILS);
                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
                    setMessagesInSession(request, messages);
                    logger.debug("saveAdjustmentType <exit>");
                    // The update message was put in the session just above.
                    // viewAdjustmentTypeDetails reads the session messages back, so the message
                    // appears on the details page it renders.
                    return viewAdjustmentTypeDetails(mapping, form, request, response);
                }	
		   
            } catch (Exception e) {
                    // Save failures, including DAO insert errors, are reported under the same
                    // message key as the get actions, with the "error" forward.
                    logger.error("Failed to save adjustment type", e);					
                    populateActionErrors(e, request, "error.adjustment.group.get");

                    return mapping.findForward("error");
            }		
	
	}

	/**
	 * Retrieves the adjustment type and column details and display them.
	 * 
	 * @param   mapping The ActionMapping used to select this instance
	 * @param   incomingForm The optional ActionForm bean for this request
	 * @param   request The HTTP request we are processing
	 * @param   response The HTTP response we are creating
	 * @return  An ActionForward instance describing where and how control should be forwarded, or null
	 */
	public ActionForward viewAdjustmentTypeDetails(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                throws Exception {
		logger.debug("viewAdjustmentTypeDetails <entry>");

		AdjustmentsDAO adjustmentsDAO = null;
		
		try {
                    //Cast the incoming form to Adjustment Type Form
                    AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;
                    // Where the type id comes from: when the generate-template flag, the details
                    // flag or an adjustmentTypeId request parameter is present, it is the form's
                    // id. Otherwise it is the first selected item, as when arriving from a list
                    // selection.
                    String typeId = null;
                    if(REQUEST_GENERATE_XLS.equals((String) request.getAttribute(REQUEST_GENERATE_XLS)) || REQUEST_ADJUSTMENT_TYPE_DETAILS.equals((String) request.getAttribute(REQUEST_ADJUSTMENT_TYPE_DETAILS)) || request.getParameter("adjustmentTypeId") != null)
                        typeId = form.getAdjustmentTypeId();
                    else
                        typeId = form.getSelectedItems()[0];
                    
                    //Create a DAO object
                    adjustmentsDAO = new AdjustmentsDAO();
                    // Messages stored in the session by an earlier action, such as the update
                    // message from saveAdjustmentType, are merged with warnings added here and
                    // published to the request.
                    ActionMessages messages = getMessagesFromSession(request);

                    //Get adjustment groups list
                    List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAllAdjustmentGroups();

                    //Get adjustment pick lists
                    List<GeneralCodesDO> adjustmentPickList = adjustmentsDAO.getAdjustmentPickLists();

                    //Get adjustment type data object
                    AdjustmentTypeDO adjustmentType = adjustmentsDAO.getAdjustmentType(Integer.parseInt(typeId));
                    
                    //Get adjustment type columns list
                    List<AdjustmentDO> adjustmentTypeColumnList = adjustmentsDAO.getAdjustmentTypeColumnList(Integer.parseInt(typeId));
                    // The conversion also adds a warning to these messages when a mandatory
                    // FILE_ATTACHMENT column exists. That warning then turns off the template
                    // below.
                    List adjustmentTypeColumnListBean = setAdjustmentTypeColumnListProperties(adjustmentTypeColumnList, adjustmentPickList, messages);
                    
                    //Set properties in form
                    BeanUtils.copyProperties(form, adjustmentType);
                    
                    // A type with more than 255 columns gets a warning. An .xls sheet has at most
                    // 256 columns and the template uses column 0 for row labels.
                    if(adjustmentTypeColumnList.size() > 255)
                        messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("warning.adjustment.type.cannot.generate.template.too.many.cols"));
                    //Set warning messages if there is any
                    if(messages.size("GLOBAL_WARNING_MESSAGE") > 0)
                        form.setTemplateAvailable(false);
                    // templateAvailable was set to false just above if any warning is present,
                    // whether it came from the session, the column count or a mandatory attachment
                    // column.
                    super.populateActionMessages(request, messages);
                    
                    //Get group name 
                    for (GeneralCodesDO adjGroup : adjustmentGroupList) {
                        // The group description is found by matching the parsed general code id
                        // against the group id copied from the type. If nothing matches, groupDesc
                        // keeps whatever value the form already had.
                        if(Integer.parseInt(adjGroup.getGeneralCodeId()) == form.getGroupId()) {
                            form.setGroupDesc(adjGroup.getDescription());
                            break;
                        }
                    }
                    // Only the flag "N" shows as "No"; any other value shows as "Yes".
                    // getAdjustmentTypeToEdit instead leaves these flags as the raw codes copied
                    // from the type.
                    form.setDocAttachment(adjustmentType.getDocAttachment().equals("N") ? "No" : "Yes");
                    form.setAutoEscFlag(adjustmentType.getAutoEscFlag().equals("N") ? "No" : "Yes");
                    form.setAdjustmentGroupColumnList(adjustmentTypeColumnListBean);
                    form.setAdjustmentTypeId(typeId);
                    form.setPagerUrl("viewAdjustmentTypeDetails.do");
                    //Set the number of records
                    if(adjustmentTypeColumnListBean != null)
                    	form.setRowCount("listCount", adjustmentTypeColumnListBean.size());
        
                    // The form is published even when a spreadsheet follows, since template
                    // generation reads the column list and ids from this same form.
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
		
                    //If it is Generate Template put it in XLS format
                    if(REQUEST_GENERATE_XLS.equals((String) request.getAttribute(REQUEST_GENERATE_XLS))) {
                        logger.debug("viewAdjustmentTypeDetails: generating XLS file <enter>");
                        // The flag is removed so that it does not carry over to any later call in
                        // the same request.
                        request.removeAttribute(REQUEST_GENERATE_XLS);
                        response.setContentType("application/vnd.ms-excel");
                        response.setHeader("Content-disposition", "attachment; filename=" + MessageResourcesHelper.getMessage("header.sdr.adjustment.type") + ".xls");

                        // The workbook writes straight to the servlet output stream. Headers and
                        // content type have to be set before this point, and the write and close
                        // calls below must run to finish the file.
                        WritableWorkbook workbook = Workbook.createWorkbook(response.getOutputStream());

                        generateAdjustmentTemplateXLS(form, workbook);       

                        workbook.write();
                        workbook.close();
                        logger.debug("viewAdjustmentTypeDetails: generating XLS file <exit>");
                        // Returning null means Struts does not forward, because the response body
                        // is already the spreadsheet.
                        return null;
                    }
                    //If it is backward navigation then get current record
                    if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
	        	form.setPageOffSet((String) request.getAttribute("pager.offset"));
		} catch (Exception e) {
			// Failures, including a non-numeric type id or an empty selection, are reported under
			// the shared message key with the "error" forward.
			logger.error("Failed to viewAdjustmentTypeDetails ", e);					
			populateActionErrors(e, request, "error.adjustment.group.get");
			
			return mapping.findForward("error");
		}
		
            logger.debug("viewAdjustmentTypeDetails <exit>");
            return mapping.findForward(DETAILS_SUCCESS);
        }
        
    /**
     * Sets the column list details for the adjustment type.
     * 
     * @param adjustmentTypecolumnList information from the data layer
     * @param adjustmentPickList the list of the available pick lists
     * @param messages the action messages
     * @return the adjustmentType column list with its properties set
     */
    private List<AdjustmentTypeDO> setAdjustmentTypeColumnListProperties(List<AdjustmentDO> adjustmentTypecolumnList, List<GeneralCodesDO> adjustmentPickList, ActionMessages messages) throws IllegalAccessException, InvocationTargetException {
            // Converts each stored column into a display bean with readable text for its format,
            // default and value definition. Warnings are added only when a messages object is
            // given.
            logger.debug("setAdjustmentTypeColumnListProperties <entry>");

            //create arraylist for adjustment type
            List<AdjustmentTypeDO> adjustmentTypecolumnListBean = new ArrayList<AdjustmentTypeDO>();
            
            AdjustmentTypeDO adjustmentTypeDO = null;
            Iterator pickListIterator;
            GeneralCodesDO pickList;
            boolean hasMandatoryBlob = false;
            for (AdjustmentDO adjustmentDO: adjustmentTypecolumnList) {
                    adjustmentTypeDO = new AdjustmentTypeDO();
                    adjustmentTypeDO.setColumnOrder(adjustmentDO.getColumnOrder());
                    adjustmentTypeDO.setColumnName(adjustmentDO.getColumnName());
                    adjustmentTypeDO.setColumnLabel(adjustmentDO.getColumnLabel());
                    adjustmentTypeDO.setColumnSize(adjustmentDO.getColumnSize());
                    adjustmentTypeDO.setColumnPrecision(adjustmentDO.getColumnPrecision());
                    adjustmentTypeDO.setTypeColHelpTxt(adjustmentDO.getTypeColHelpTxt());
                    adjustmentTypeDO.setIsMandatory(adjustmentDO.getIsMandatory());
                    // The case code adds a suffix to the format text. "F" leaves it as it is, "U"
                    // gives, for example, "STRING - Uppercase", and any other code gives " -
                    // Lowercase".
                    if(adjustmentDO.getAdjustmentValueCase().equals("F"))
                        adjustmentTypeDO.setTypeColFormat(adjustmentDO.getTypeColFormat());
                    else if(adjustmentDO.getAdjustmentValueCase().equals("U"))
                        adjustmentTypeDO.setTypeColFormat(adjustmentDO.getTypeColFormat() + " - Uppercase");
                    else
                        adjustmentTypeDO.setTypeColFormat(adjustmentDO.getTypeColFormat() + " - Lowercase");
                    // A DATE default of SYSDATE or CURRENT_TIMESTAMP is shown literally. Any other
                    // DATE default is parsed from defaultDateStr and reformatted in the
                    // application's global date format.
                    if(adjustmentDO.getTypeColFormat().equals("DATE") && adjustmentDO.getTypeColDefaultValue() != null) {
                        if(adjustmentDO.getTypeColDefaultValue().equals("SYSDATE") || adjustmentDO.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP"))
                            adjustmentTypeDO.setTypeColDefaultValue(adjustmentDO.getTypeColDefaultValue());
                        else
                            adjustmentTypeDO.setTypeColDefaultValue(ApplicationUtils.formatDate(ApplicationUtils.getDateNew(adjustmentDO.getDefaultDateStr()), ApplicationUtils.getJavaGlobalDateFormat()));
                    } else 
                        adjustmentTypeDO.setTypeColDefaultValue(adjustmentDO.getTypeColDefaultValue());
                    // Value definitions are checked in a fixed order: a non-zero pick list id
                    // first, then a non-empty value list, then a non-empty constant, otherwise
                    // "Unbounded".
                    if (adjustmentDO.getTypeColPickListId() != 0) {
                            pickListIterator = adjustmentPickList.iterator();
                            //get pick list value for selected id
                            while(pickListIterator.hasNext()) {
                                    pickList = (GeneralCodesDO) pickListIterator.next();
                                    // A pick list id with no match among the known pick lists
                                    // leaves the value definition unset.
                                    if(Integer.parseInt(pickList.getGeneralCodeId()) == adjustmentDO.getTypeColPickListId()) {
                                            adjustmentTypeDO.setTypeColValueDefinition("Pick List: " + pickList.getDescription());
                                            break;
                                    }
                            }
                    } else if (adjustmentDO.getAdjustmentValueList() != null && !adjustmentDO.getAdjustmentValueList().equals("")) {
                            adjustmentTypeDO.setTypeColValueDefinition("Value List: " + adjustmentDO.getAdjustmentValueList());
                    } else if (adjustmentDO.getAdjustmentConstantValue() != null && !adjustmentDO.getAdjustmentConstantValue().equals("")) {
                            // DATE constants are reformatted from constantDateStr in the global
                            // date format, both for the display text and for the constant value
                            // field. Other constants are copied as they are.
                            if(adjustmentDO.getTypeColFormat().equals("DATE")) {
                                adjustmentTypeDO.setTypeColValueDefinition("Constant: " + ApplicationUtils.formatDate(ApplicationUtils.getDateNew(adjustmentDO.getConstantDateStr()), ApplicationUtils.getJavaGlobalDateFormat()));
                                adjustmentTypeDO.setTypeColConstantValue(ApplicationUtils.formatDate(ApplicationUtils.getDateNew(adjustmentDO.getConstantDateStr()), ApplicationUtils.getJavaGlobalDateFormat()));
                            } else {
                                adjustmentTypeDO.setTypeColValueDefinition("Constant: " + adjustmentDO.getAdjustmentConstantValue());
                                adjustmentTypeDO.setTypeColConstantValue(adjustmentDO.getAdjustmentConstantValue());
                            }
                    } else
                            adjustmentTypeDO.setTypeColValueDefinition("Unbounded");					

                    //add adjustmentTypeDO to the array list
                    adjustmentTypecolumnListBean.add(adjustmentTypeDO);
                    // The check needs messages to be non-null. viewAdjustmentTypeAuthDetails
                    // passes null, so no attachment warning is raised there.
                    if(messages != null && adjustmentDO.getTypeColFormat().equals("FILE_ATTACHMENT") && adjustmentDO.getIsMandatory().equals("Y"))
                        hasMandatoryBlob = true;
            }
            
            // One warning is added however many mandatory attachment columns there are.
            if(hasMandatoryBlob)
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("warning.adjustment.type.cannot.generate.template.mandatory.blob"));

            logger.debug("setAdjustmentTypeColumnListProperties <exit>");
            return adjustmentTypecolumnListBean;
    }

    /**
     * Gets the template XLS spread sheet. 
     * 
     * @param   mapping The ActionMapping used to select this instance
     * @param   incomingForm The optional ActionForm bean for this request
     * @param   request The HTTP request we are processing
     * @param   response The HTTP response we are creating
     * @return  An ActionForward instance describing where and how control should be forwarded, or null
     */
    public ActionForward generateAdjustmentTemplate(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                    throws Exception {

            // Sets the generate flag and reuses viewAdjustmentTypeDetails, which loads the type
            // into the form and streams the spreadsheet instead of forwarding.
            logger.debug("generateAdjustmentTemplate <entry>");

            //Cast the incoming form to Adjustment Type Form
            AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;

            logger.debug("generateAdjustmentTemplate <exit>");
            // With this flag set, viewAdjustmentTypeDetails takes the type id from the form and
            // returns null after writing the workbook.
            request.setAttribute(REQUEST_GENERATE_XLS, REQUEST_GENERATE_XLS);
            return viewAdjustmentTypeDetails(mapping, form, request, response);
    }
    
      /**
     * Generates Adjustment Template XLS report. 
     * 
     * @param   input The AdjustmentTypeForm instance.
     * @param   workbook The workbook object used to populate the spreadsheet
     */	
    public void generateAdjustmentTemplateXLS(AdjustmentTypeForm input, WritableWorkbook workbook) throws FDRSystemException, RowsExceededException, WriteException {
            // Adds a single sheet at index 0, named from the message resources, and fills it from
            // the form. The caller still has to write and close the workbook.
            logger.debug("generateAdjustmentTemplateXLS <entry>");

			//Create a sheet at position 0
            WritableSheet sheet = workbook.createSheet(MessageResourcesHelper.getMessage("header.sdr.adjustment.type"), 0);		

            addAdjustmentTypeXlsHeader(sheet, input);

            logger.debug("generateAdjustmentTemplateXLS <exit>");
    }
    
    /**
     * Adds the column details for an adjustment type to the sheet.
     * 
     * @param   sheet The sheet to write to
     * @param   form The AdjustmentTypeForm instance holding the column details
     */
    private void addAdjustmentTypeXlsHeader(WritableSheet sheet, AdjustmentTypeForm form) throws RowsExceededException, WriteException {
            /*** fonts *****************************************************************/
    		
            //Define font types
            WritableFont arial12bold = new WritableFont (WritableFont.ARIAL, 12, WritableFont.BOLD);
            // Bold 12pt is used for row labels, plain 10pt for values, and blue 12pt for column
            // labels. The wrapped green format is kept for the hint cell.
            WritableFont arial10normal = new WritableFont (WritableFont.ARIAL, 10, WritableFont.NO_BOLD);
            WritableFont arial12blue = new WritableFont (WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
            WritableFont arial10darkGreen = new WritableFont (WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.DARK_GREEN);

            //Define cell format for applying a font
            WritableCellFormat cfArialBold = new WritableCellFormat(arial12bold);
            WritableCellFormat cfArialNormal = new WritableCellFormat(arial10normal);
            WritableCellFormat cfArialBlue = new WritableCellFormat(arial12blue);
            WritableCellFormat cfArialDarkGreenWrapped = new WritableCellFormat (arial10darkGreen);
            // Wrapping lets the long hint text in column 2 grow downward, since that column has a
            // fixed width.
            cfArialDarkGreenWrapped.setWrap(true);
            cfArialDarkGreenWrapped.setBackground(Colour.LIGHT_GREEN);			
                        
            /*** Resize columns *******************************************************/
    		
            //Text formatted, auto-sized columns
            WritableCellFormat textFormat = new WritableCellFormat (NumberFormats.TEXT);
            // Every column gets text format, so values such as sizes are stored as text. All
            // columns except the hint column autosize.
            CellView cv1 = new CellView();
            cv1.setFormat(textFormat);
            cv1.setAutosize(true);

            //Text formatted, fixed width column for the hint message
            CellView cv2 = new CellView();
            cv2.setFormat(textFormat);
            cv2.setSize(8960);
            
            // Views are set for the column count plus two. That covers column 0 for labels, one
            // column per data column, and the extra column a hierarchical layout uses for the
            // header comment.
            for(int i = 0; i < (form.getAdjustmentGroupColumnList().size() + 2); i++) {
                // One column gets a fixed width so the wrapped hint can grow downward. It is index
                // 2, where the hint is written, for every group structure. All other columns autosize.
                if(i != 2)
                    sheet.setColumnView(i, cv1);
                else
                    sheet.setColumnView(i, cv2);
            }
    			
            /*** Write Headers ****************************************************/

            int startCol = 0;
            // Layout: rows 0 and 1 hold the type summary and hint, row 2 is empty, rows 3 to 10
            // hold the column properties, and rows 11 and 12 hold the line indicators.
            int startRow = 0;

            //Header
            Label lAdjustmentTypeDesc = new Label(startCol, startRow, MessageResourcesHelper.getMessage("label.adjustment.types.search.type.name") + ":", cfArialBold);
            // Row 0 holds the type description label and value in columns 0 and 1, and the type id
            // label and value in columns 2 and 3.
            sheet.addCell(lAdjustmentTypeDesc);
            Label adjustmentTypeDesc = new Label(startCol + 1, startRow, form.getTypeDescription(), cfArialNormal);
            sheet.addCell(adjustmentTypeDesc);            
            Label lAdjustmentTypeId = new Label(startCol + 2, startRow, MessageResourcesHelper.getMessage("label.adjustment.types.list.adt.type.id") + ":", cfArialBold);
            sheet.addCell(lAdjustmentTypeId);
            Label adjustmentTypeId = new Label(startCol + 3, startRow, form.getAdjustmentTypeId(), cfArialNormal);
            sheet.addCell(adjustmentTypeId);
            
            Label lAdjustmentTypeStructure = new Label(startCol, (startRow + 1), MessageResourcesHelper.getMessage("label.adjustment.group.structure") + ":", cfArialBold);
            sheet.addCell(lAdjustmentTypeStructure);
            // A structure code of "F" prints "Flat"; any other code prints "Hierarchical".
            Label adjustmentTypeStructure = new Label(startCol + 1, (startRow + 1), form.getGroupStructure().equals("F") ? "Flat" : "Hierarchical", cfArialNormal);
            sheet.addCell(adjustmentTypeStructure);
            // The hint is written in column 2 of row 1, the column that was given a fixed width
            // above.
            Label adjustmentTypeHint = new Label (startCol + 2, (startRow + 1), MessageResourcesHelper.getMessage("label.adjustment.type.hint.message"), cfArialDarkGreenWrapped);
            sheet.addCell(adjustmentTypeHint);
            
            //Column Properties
            Label lColumnSize = new Label(startCol, (startRow + 3), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.size") + ":", cfArialBold);
            // Column 0 of rows 3 to 10 labels each property row: size, precision, optionality,
            // format, value definition, default, name and label.
            sheet.addCell(lColumnSize);
            Label lColumnPrecision = new Label(startCol, (startRow + 4), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.precision") + ":", cfArialBold);
            sheet.addCell(lColumnPrecision);
            Label lColumnOptionality = new Label(startCol, (startRow + 5), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.optionality") + ":", cfArialBold);
            sheet.addCell(lColumnOptionality);
            Label lColumnFormat = new Label(startCol, (startRow + 6), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.format") + ":", cfArialBold);
            sheet.addCell(lColumnFormat);
            Label lDefinitionType = new Label(startCol, (startRow + 7), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.value.definition.type") + ":", cfArialBold);
            sheet.addCell(lDefinitionType);
            Label lDefConst = new Label(startCol, (startRow + 8), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.default") + ":", cfArialBold);
            sheet.addCell(lDefConst);
            Label lColumnName = new Label(startCol, (startRow + 9), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.name") + ":", cfArialBold);
            sheet.addCell(lColumnName);
            Label lColumnLabel = new Label(startCol, (startRow + 10), MessageResourcesHelper.getMessage("label.adjustment.type.cloumn.label") + ":", cfArialBold);
            sheet.addCell(lColumnLabel);
            
            // Hierarchical groups get an "h" marker in row 11 and an "l" in row 12. Flat groups
            // get only an "l" in row 11.
            if(form.getGroupStructure().equals("H")) {
                Label headerIndicator = new Label (startCol, (startRow + 11), "h", cfArialNormal);
                sheet.addCell(headerIndicator);                
                Label lineIndicator = new Label (startCol, (startRow + 12), "l", cfArialNormal);
                sheet.addCell(lineIndicator);
            } else {
                Label lineIndicator = new Label (startCol, (startRow + 11), "l", cfArialNormal);
                sheet.addCell(lineIndicator);                
            }

            // i is the next sheet column for a data column. It starts at 1, right after the label
            // column.
            int i = 1;
            // In hierarchical layouts, column 1 is a fixed header comment column: size 150,
            // precision 0, optionality Y, format STRING. Its value definition and default rows
            // stay empty.
            if(form.getGroupStructure().equals("H")) {
                Label colSize = new Label (startCol + i, (startRow + 3), "150", cfArialNormal);
                sheet.addCell(colSize);                
                Label colPrecision = new Label (startCol + i, (startRow + 4), "0", cfArialNormal);
                sheet.addCell(colPrecision);                
                Label colOptionality = new Label (startCol + i, (startRow + 5), "Y", cfArialNormal);
                sheet.addCell(colOptionality);                
                Label colFormat = new Label (startCol + i, (startRow + 6), "STRING", cfArialNormal);
                sheet.addCell(colFormat);
                Label colName = new Label (startCol + i, (startRow + 9), "ADJUSTMENT_HEADER_COMMENT", cfArialNormal);
                sheet.addCell(colName);
                Label colLabel = new Label (startCol + i, (startRow + 10), "HEADER_COMMENT", cfArialBlue);
                sheet.addCell(colLabel);   
                // Data columns then start at column 2, so for example a type with two columns
                // fills columns 2 and 3.
                i = 2;
            }
            
            for (AdjustmentTypeDO cols : form.getAdjustmentGroupColumnList()) {
                // FILE_ATTACHMENT columns are skipped without advancing i, so no blank column is
                // left. In a flat layout, X(STRING), Y(FILE_ATTACHMENT), Z(DATE) fill columns 1
                // and 2.
                if(!cols.getTypeColFormat().equals("FILE_ATTACHMENT")) {
                    Label colSize = new Label (startCol + i, (startRow + 3), String.valueOf(cols.getColumnSize()), cfArialNormal);
                    sheet.addCell(colSize);                
                    Label colPrecision = new Label (startCol + i, (startRow + 4), String.valueOf(cols.getColumnPrecision()), cfArialNormal);
                    sheet.addCell(colPrecision);                
                    Label colOptionality = new Label (startCol + i, (startRow + 5), cols.getIsMandatory(), cfArialNormal);
                    sheet.addCell(colOptionality);                
                    // DATE formats get the global Java date format appended after a space, so the
                    // template shows the expected date pattern.
                    Label colFormat = new Label (startCol + i, (startRow + 6), cols.getTypeColFormat().equals("DATE") ? cols.getTypeColFormat() + " " + ApplicationUtils.getJavaGlobalDateFormat() : cols.getTypeColFormat(), cfArialNormal);
                    sheet.addCell(colFormat);
                    Label colValeDef = new Label (startCol + i, (startRow + 7), cols.getTypeColValueDefinition(), cfArialNormal);
                    sheet.addCell(colValeDef);
                    Label colDefConst = new Label (startCol + i, (startRow + 8), cols.getTypeColDefaultValue(), cfArialNormal);
                    sheet.addCell(colDefConst);
                    Label colName = new Label (startCol + i, (startRow + 9), cols.getColumnName(), cfArialNormal);
                    sheet.addCell(colName);
                    Label colLabel = new Label (startCol + i, (startRow + 10), cols.getColumnLabel(), cfArialBlue);
                    sheet.addCell(colLabel);
                    // i advances only after a written column, which keeps the kept columns next to
                    // each other.
                    ++i;
                }
            }
        }

    /**
     * Gets adjustment type details
     *
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @return An ActionForward instance describing where and how control should
     * be forwarded, or null
     */
    public ActionForward getAdjustmentTypeToEdit(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception {
        // Builds the edit or clone form. It merges the type's saved column settings into the full
        // group column list, orders the result so selected columns come first, and rebuilds the
        // dropdown lists.
        logger.debug("getAdjustmentTypeToEdit <entry>");

        AdjustmentsDAO adjustmentsDAO = null;

        try {
            //Cast the incoming form to Adjustment Type Form
            AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;

            //Create a DAO object
            adjustmentsDAO = new AdjustmentsDAO();
            //Get adjustment groups list
            List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAllAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            //Get adjustment pick lists
            List<GeneralCodesDO> adjustmentPickList = adjustmentsDAO.getAdjustmentPickLists();
            form.setAdjustmentPickList(adjustmentPickList);

            //Load adjustment group and type colums details
            List<AdjustmentTypeDO> adjustmentGroupNumericColumnList = new ArrayList<AdjustmentTypeDO>();
            List<AdjustmentTypeDO> adjustmentGroupStringColumnList = new ArrayList<AdjustmentTypeDO>();
            List<AdjustmentTypeDO> adjustmentGroupBlobColumnList = new ArrayList<AdjustmentTypeDO>();
            super.getActionErrors(request);

            // The type id always comes from the form. It is used to read the type's columns even
            // when loadDefaults takes the group id from the form.
            String typeId = form.getAdjustmentTypeId();
            int groupId = 0;
            // Without loadDefaults, the stored type is copied into the form and its group id is
            // used. With loadDefaults, the group id already on the form is used and the form's
            // other fields are not overwritten.
            if(!form.getLoadDefaults()) {
                AdjustmentTypeDO adjustmentType = adjustmentsDAO.getAdjustmentType(Integer.parseInt(typeId));
                groupId = Integer.parseInt(adjustmentType.getGroupId());
                BeanUtils.copyProperties(form, adjustmentType);
            } else 
                groupId = form.getGroupId();
            
            //Get adjustment type columns list
            List<AdjustmentDO> adjustmentTypeColumnList = adjustmentsDAO.getAdjustmentTypeColumnList(Integer.parseInt(typeId));
            
            //Get adjustment group columns list
            List<AdjustmentTypeDO> adjustmentGroupColumnsList = adjustmentsDAO.getAdjustmentGroupColumnList(groupId, form.getLoadDefaults());
            
            //Set selected items
            String[] selectedColumns = new String[adjustmentTypeColumnList.size()];
            // Every stored type column is preselected, in the order the DAO returns them. The
            // array has exactly one entry per type column.
            int i = 0;
            for (AdjustmentDO col : adjustmentTypeColumnList) {
                    selectedColumns[i] = col.getColumnName();
                    i++;
            }
            form.setSelectedItems(selectedColumns);
            
            // typeSortOrder numbers the matched columns from 1 in group-list order. groupSortOrder
            // starts at the original type column count, so unmatched group columns sort after
            // them. With type columns A and C and group columns A, B, C, D, the orders are A=1,
            // B=3, C=2, D=4.
            int typeSortOrder = 0;
            int groupSortOrder = adjustmentTypeColumnList.size();
            for (AdjustmentTypeDO gcl : adjustmentGroupColumnsList) {
                boolean columnAdjusted = false;
                if(adjustmentTypeColumnList.size() > 0) {
                    for (AdjustmentDO tcl : adjustmentTypeColumnList) {
                        //If column has been selected
                        if(tcl.getColumnName().equals(gcl.getColumnName())) {
                            // The matched group column takes the next type sort order.
                            // columnAdjusted stops it from also getting a group sort order below.
                            ++typeSortOrder;
                            columnAdjusted = true;
                            // The type's saved settings overwrite the group column. A non-zero
                            // saved size is kept only if it does not exceed the current size; for
                            // example, current 50 and saved 20 gives 20. A saved size of 0 or 60
                            // falls back to the group column size.
                            gcl.setColumnOrder(tcl.getColumnOrder());
                            gcl.setColumnLabel(tcl.getColumnLabel());
                            gcl.setColumnName(tcl.getColumnName());
                            //Set the size if this is entered by user
                            if(tcl.getColumnSize() != 0 && gcl.getColumnSize() >= tcl.getColumnSize())
                                gcl.setColumnSize(tcl.getColumnSize());
                            else
                                gcl.setColumnSize(gcl.getGroupColumnSize());
                            gcl.setIsMandatory(tcl.getIsMandatory());

                            // A blank saved default leaves the group's default alone. For DATE
                            // columns, SYSDATE or any value starting with CURRENT (any case)
                            // becomes date type "S"; other dates become "D" with the saved date
                            // string.
                            if(tcl.getTypeColDefaultValue() != null && !tcl.getTypeColDefaultValue().equals("")) {
                                if(gcl.getColumnType().equals("DATE")) {
                                    if(tcl.getTypeColDefaultValue().equals("SYSDATE") || tcl.getTypeColDefaultValue().toUpperCase().startsWith("CURRENT")) 
                                        gcl.setDefaultDateType("S");
                                    else {
                                        gcl.setDefaultDateType("D");
                                        gcl.setDefaultDateStr(tcl.getDefaultDateStr());
                                    }
                                } else 
                                    gcl.setTypeColDefaultValue(tcl.getTypeColDefaultValue());
                            }

                            // The value definition codes follow the same order as the display
                            // method: "P" for a non-zero pick list id, then "V" for a value list,
                            // then "C" for a constant, then "F" for unbounded.
                            gcl.setTypeColFormat(tcl.getTypeColFormat());
                            gcl.setTypeColHelpTxt(tcl.getTypeColHelpTxt());

                            //Set value definition type and its appropriate value
                            if (tcl.getTypeColPickListId() != 0) {
                                //picklist
                                gcl.setTypeColValueDefinition("P");
                                gcl.setTypeColPickListId(tcl.getTypeColPickListId());
                            }
                            else if(tcl.getAdjustmentValueList() != null && !tcl.getAdjustmentValueList().equals("")) {
                                //Value List
                                gcl.setTypeColValueDefinition("V");
                                gcl.setTypeColValueList(tcl.getAdjustmentValueList());
                            }
                            else if(tcl.getAdjustmentConstantValue() != null && !tcl.getAdjustmentConstantValue().equals("")) {
                                //Constant
                                gcl.setTypeColValueDefinition("C");
                                if(gcl.getColumnType().equals("DATE"))
                                    gcl.setConstantDateStr(tcl.getConstantDateStr());
                                else
                                    gcl.setTypeColConstantValue(tcl.getAdjustmentConstantValue());
                            }
                            else
                                //Unbounded
                                gcl.setTypeColValueDefinition("F");

                            // The raw case code is carried over so the edit page can show the same
                            // case choice that was saved.
                            gcl.setTypeColValueCase(tcl.getAdjustmentValueCase());
                            gcl.setSortOrder(typeSortOrder);
                            // The matched entry is removed so later group columns do not scan it
                            // again, and the loop breaks right after. Removing during a for-each
                            // and then continuing would throw ConcurrentModificationException.
                            adjustmentTypeColumnList.remove(tcl);
                            break;
                        }
                    }
                    // Once every type column has been matched and removed, the outer check falls
                    // to the else branch below, which also appends the column after the selected
                    // ones.
                    if(!columnAdjusted) {
                        groupSortOrder++;
                        gcl.setSortOrder(groupSortOrder);
                    }
                } else {
                    groupSortOrder++;
                    gcl.setSortOrder(groupSortOrder);
                }
            }
            //Sort Group Columns List by Sort Order
            Collections.sort(adjustmentGroupColumnsList);
            // The group list is sorted with AdjustmentTypeDO's own ordering, and the edit page
            // shows the columns in that order.
            form.setAdjustmentGroupColumnList(adjustmentGroupColumnsList);
            
            //create drop down items
            //Sort the collection on basis of column name
            BeanComparator colNameComparator = new BeanComparator("columnName");
            // The dropdown lists are built from a name-sorted copy, using the same type rules as
            // getAdjustmentTypeLoadColumns, so the main list keeps its sort order.
            List<AdjustmentTypeDO> dropDownColumns = new LinkedList<AdjustmentTypeDO>(adjustmentGroupColumnsList);
            Collections.sort(dropDownColumns, colNameComparator);
            for (AdjustmentTypeDO col : dropDownColumns) {
                AdjustmentTypeDO stringColumns = new AdjustmentTypeDO();
                if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                        AdjustmentTypeDO numericColumns = new AdjustmentTypeDO();
                        numericColumns.setColumnName(col.getColumnName());
                        adjustmentGroupNumericColumnList.add(numericColumns);
                }
                if(col.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentVarchar())) {
                    stringColumns.setColumnName(col.getColumnName());
                    adjustmentGroupStringColumnList.add(stringColumns);
                }
                if(col.getColumnType().equals("CHAR") && col.getColumnSize() >= 3) {
                    stringColumns.setColumnName(col.getColumnName());
                    adjustmentGroupStringColumnList.add(stringColumns);
                }
                if(col.getColumnType().equals("BLOB")) {
                    AdjustmentTypeDO blobColumns = new AdjustmentTypeDO();
                    blobColumns.setColumnName(col.getColumnName());
                    adjustmentGroupBlobColumnList.add(blobColumns);
                }
            }
            form.setAdjustmentGroupNumericColumnList(adjustmentGroupNumericColumnList);
            form.setAdjustmentGroupStringColumnList(adjustmentGroupStringColumnList);
            form.setAdjustmentGroupBlobColumnList(adjustmentGroupBlobColumnList);
            if(adjustmentGroupBlobColumnList.size() > 0) {
                form.setNoBlobInGroup(false);
                //Enable document attachement options if doc attachement flag is set to Yes
                if(form.getDocAttachment().equals("Y")) {
                    // The attachment granularity choice is enabled only when the group has a BLOB
                    // column and the type's raw attachment flag is "Y". The column choice is
                    // enabled only when granularity is also "H".
                    form.setAttGranDisabled(false);
                    if(form.getDocAttachmentGranularity().equals("H"))
                        form.setAttColDisabled(false);
                }
            } else {
                form.setNoBlobInGroup(true);
            }
            //Get group structure flag
            String gStructure = adjustmentsDAO.getGroupStructure(groupId);
            // The structure is looked up for the group id chosen above, which is the type's group,
            // or the form's group when loadDefaults is set.
            form.setGroupStructure(gStructure);
            
            //Set the view type
            if(request.getParameter("mode").equals("edit"))
                form.setViewType("edit");
            else
                form.setViewType("clone");
            // The view type comes from the "mode" request parameter: "edit" gives edit and any
            // other value gives clone. saveAdjustmentType treats clone like create, so a clone is
            // checked for a unique code and inserted as a new type.
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);

            } catch (Exception e) {
                    logger.error("Failed to get adjustment type to edit", e);					
                    populateActionErrors(e, request, "error.adjustment.group.get");

                    return mapping.findForward("error");
            }

            logger.debug("getAdjustmentTypeToEdit <exit>");
            return mapping.findForward("success");	
    }
    
    /**
     * Gets the details without loading the information from the datalayer.
     * 
     * @param   mapping The ActionMapping used to select this instance
     * @param   incomingForm The optional ActionForm bean for this request
     * @param   request The HTTP request we are processing
     * @param   response The HTTP response we are creating
     * @return  An ActionForward instance describing where and how control should be forwarded, or null
     */
    public ActionForward getAdjustmentTypeDetailsBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                    throws Exception {

            // Re-renders the details page from the type id already held in the form, without
            // reading a selected list item.
            logger.debug("getAdjustmentTypeDetailsBack <entry>");

            //Cast the incoming form to Adjustment Type Form
            AdjustmentTypeForm form = (AdjustmentTypeForm) incomingForm;

            logger.debug("getAdjustmentTypeDetailsBack <exit>");
            // The details flag makes viewAdjustmentTypeDetails use form.getAdjustmentTypeId(),
            // even when no adjustmentTypeId parameter is present.
            request.setAttribute(REQUEST_ADJUSTMENT_TYPE_DETAILS, REQUEST_ADJUSTMENT_TYPE_DETAILS);
            return viewAdjustmentTypeDetails(mapping, form, request, response);
    }
    
    /**
     * Retrieves the adjustment type and column details pending authorisation.
     * 
     * @param   mapping The ActionMapping used to select this instance
     * @param   incomingForm The optional ActionForm bean for this request
     * @param   request The HTTP request we are processing
     * @param   response The HTTP response we are creating
     * @return  An ActionForward instance describing where and how control should be forwarded, or null
     */
    public ActionForward viewAdjustmentTypeAuthDetails(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
                    throws Exception {
            logger.debug("viewAdjustmentTypeAuthDetails <entry>");

            AdjustmentsDAO adjustmentsDAO = null;
            
            try {
                //Create a new Adjustment Type Form
                AdjustmentTypeForm form = new AdjustmentTypeForm();
                    // Both ids come from request parameters. changeId is resolved to an
                    // authorisation id, and the pending type and its columns are read under that
                    // id rather than from the live type.
                    String changeId = request.getParameter("changeId");
                    String typeId = request.getParameter("typeId");
                    //Create a DAO object
                    adjustmentsDAO = new AdjustmentsDAO();
                    
                    //Get adjustment groups list
                    List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAllAdjustmentGroups();

                    //Get adjustment pick lists
                    List<GeneralCodesDO> adjustmentPickList = adjustmentsDAO.getAdjustmentPickLists();

                    //Get authorisation id
                    String authId = adjustmentsDAO.getAdjustmentTypeAuthId(changeId);
                    
                    //Get adjustment type data object
                    AdjustmentTypeDO adjustmentType = adjustmentsDAO.getAdjustmentTypeAuth(authId);
                   
                    
                    //Get adjustment type columns list
                    List<AdjustmentDO> adjustmentTypeColumnList = adjustmentsDAO.getAdjustmentTypeAuthColumnList(authId);
                    // Passing null messages skips the mandatory attachment warning. No
                    // template-availability check is made on this page.
                    List adjustmentTypeColumnListBean = setAdjustmentTypeColumnListProperties(adjustmentTypeColumnList, adjustmentPickList, null);
                    
                    //Set properties in form
                    BeanUtils.copyProperties(form, adjustmentType);
		
                    //Get group name 
                    for (GeneralCodesDO adjGroup : adjustmentGroupList) {
                        if(Integer.parseInt(adjGroup.getGeneralCodeId()) == form.getGroupId()) {
                            form.setGroupDesc(adjGroup.getDescription());
                            break;
                        }
                    }

                    // The flags are turned into "No" and "Yes" the same way as in
                    // viewAdjustmentTypeDetails: only "N" shows as "No".
                    form.setDocAttachment(adjustmentType.getDocAttachment().equals("N") ? "No" : "Yes");
                    form.setAutoEscFlag(adjustmentType.getAutoEscFlag().equals("N") ? "No" : "Yes");
                    form.setAdjustmentGroupColumnList(adjustmentTypeColumnListBean);
                    form.setAdjustmentTypeId(typeId);
                    // The "auth_details" view type and pager URL keep paging on this
                    // pending-change view instead of the live details view.
                    form.setViewType("auth_details");
                    form.setPagerUrl("viewAdjustmentTypeAuthDetails.do");
                    //Set the number of records
                    if(adjustmentTypeColumnListBean != null)
                    	form.setRowCount("listCount", adjustmentTypeColumnListBean.size());
		
                    // The form is new for each call, so its page offset starts empty and is
                    // normally taken from the "pager.offset" request attribute just below.
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPE_FORM, form);
		
                    //If it is backward navigation then get current record
                    if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
	        	form.setPageOffSet((String) request.getAttribute("pager.offset"));
		} catch (Exception e) {
			logger.error("Failed to viewAdjustmentTypeAuthDetails ", e);					
			populateActionErrors(e, request, "error.adjustment.group.get");
			
			return mapping.findForward("error");
		}
		logger.debug("viewAdjustmentTypeAuthDetails <exit>");
                return mapping.findForward(DETAILS_SUCCESS);
        }
}
