/*
 * Drives the adjustment types list screen. An entry action shows an empty search form, a filtered
 * search lists matching types, a back action replays the stored search, and a delete action
 * removes the selected types. The filtered search reads a "~"-separated trail of visited pages
 * from the session and removes it. It uses the trail's last page to decide whether an item
 * selected there becomes the group or access group criterion. It then stores the form as history
 * under the list form key that the back action reads. Delete leaves a success message in the
 * session, and the entry and search actions move session messages into the request.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypesBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypesForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * dispatches requests/responses to relevant action for
 * adjustments
 */
public class AdjustmentTypesDispatchAction extends AdjustmentBaseDispatchAction
{

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentTypesDispatchAction.class);

    //for adjustmenttypes    
    public static final String REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM = "adjustment.types.list.form";

    public static final String REQUEST_KEY_STATUSES = "statuses";


    public static final String VALIDATION_FAILURE = "validation_failure";

    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Forward name used after a successful delete.
     */
    public static final String AUTH_REJ_SUCCESS = "search_adjustmentTypes";

    /**
     * Task keys handed to the base class constructor.
     */
    private static String[] fullAccessTasks = { "task.adjustment.types.view", "task.adjustment.types.add" ,"task.adjustment.types.update",
                                            	"task.adjustment.types.delete" ,"task.adjustment.adjustments.view" 
                                              };

    public AdjustmentTypesDispatchAction()
    {
        super(fullAccessTasks);
    }
 

    /**
     * Restores the last search. With no stored form it falls back to the entry action. Otherwise
     * the stored form's properties are copied onto the submitted form and the search runs with the
     * stored form itself.
     */
    public ActionForward getAdjustmentTypesBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        
        logger.debug("getAdjustmentTypesBack <entry>");

        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM);

        if (form == null) {
        	return getAdjustmentTypes(mapping, incomingForm, request, response);
        }
	    logger.debug("getAdjustmentTypesBack <exit>");        
		// The copy runs from the stored form into the submitted one; the search below still
		// receives the stored object.
		BeanUtils.copyProperties(incomingForm,form);
	    return getAdjustmentTypesByFilteredCriteria(mapping, form, request, response);
    }

    
    
    /**
     * Clears the form history, then builds a form that holds only the access group list, so the
     * page opens with no results. A failure goes to the error forward without adding an action
     * error, unlike the other actions here.
     */
    public ActionForward getAdjustmentTypes(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {

        logger.debug("getAdjustmentTypes <entry>");

        try
        {
            clearFormHistory(request);
        	ActionMessages messages = getMessagesFromSession(request);
			super.populateActionMessages(request, messages);
			AdjustmentsDAO adjustmentsDAO=new AdjustmentsDAO();
			List accessgroups=adjustmentsDAO.getAccessgroups();
			AdjustmentTypesForm form=new AdjustmentTypesForm();
			form.setAccessgroupList(accessgroups);
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM, form);        	
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment types", e);
            return (mapping.findForward("error"));
        }

        logger.debug("getAdjustmentTypes <exit>");
        return (mapping.findForward("success"));
    }
    
    public ActionForward getAdjustmentTypesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        logger.debug("getAdjustmentTypesByFilteredCriteria <entry>");
       
        AdjustmentsDAO adjustmentsDAO = null;
        try {
        	AdjustmentTypesForm form        = (AdjustmentTypesForm) incomingForm;
        	adjustmentsDAO = new AdjustmentsDAO();
        
        	List accessgroups=adjustmentsDAO.getAccessgroups();
        	   
        	form.setAccessgroupList(accessgroups);
        	
            //Build the BackFormsPath string for maintaining a history and set it in the request
        	String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
            
            // The trail is removed once read, so a later request cannot pick up the same trail
            // again.
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
        	
        	// The form gets the trail as read, before this page is appended, and the selection
        	// checks below run while it holds that value. Further down it is replaced with the
        	// extended trail.
        	form.setBackFormsPath(sBackFormsPath);

            // Calculate previous form and append the current form to the back forms path 
            String previousForm = null;
            // An empty trail means this page starts the chain: the trail becomes
            // "adjustmentTypes.do" and no previous form is recorded.
            if(sBackFormsPath.length() == 0)
            {
           		sBackFormsPath = "adjustmentTypes.do";
           		// At the top of the stack the back forms path should be empty
           		clearFormHistory(request);
            }
            else
            {
            	// The last entry is the previous page. For
            	// "adjustmentGroups.do~adjustmentAccessGroups.do" it is
            	// "adjustmentAccessGroups.do", and the trail then becomes
            	// "adjustmentGroups.do~adjustmentAccessGroups.do~adjustmentTypes.do".
            	String[] formArray = sBackFormsPath.split("~");
            	previousForm = formArray[formArray.length - 1];
            	// e.g. adjustmentsGroup.do~adjustmentTypes.do
              
            	sBackFormsPath += "~adjustmentTypes.do";
              
            }
            // If a code was selected on the previous form use it as search criteria
            String[] selectedItems = form.getSelectedItems();
            // Only the first selected item is used. With no selection the group and access group
            // criteria stay as submitted.
            if(selectedItems != null && selectedItems.length > 0)
            {
            
            	// If the selected item in the previous page is an adjustment group code
            	if(form.isSpecifiedFormLast("adjustmentGroups.do"))
            	{
            		form.setGroupId(selectedItems[0]);
                 }
            	// If the selected item was an adjustment access group code
            	
            	else if(form.isSpecifiedFormLast("adjustmentAccessGroups.do"))
            	{
            		 // Only the part before the separator is taken as the id, so
            		 // "AG1~ADJUSTMENT_SEPARATOR~Name" gives "AG1".
            		 String[] selectedItem = selectedItems[0].split("~ADJUSTMENT_SEPARATOR~");
            		 form.setAccessgroupId(selectedItem[0]);
            	}
            	 
             }
        	
            form.setAdjustmentPreviousForm(previousForm);
           	form.setBackFormsPath(sBackFormsPath);
            // The form is stored before validation, so even a search that fails validation is what
            // sits under the key the back action reads.
            setFormHistory(request, REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM, (ActionForm) form );
            
            ActionMessages messages = getMessagesFromSession(request);
		    super.populateActionMessages(request, messages);
            
            ActionErrors errors = super.getActionErrors(request);
            
            // Form validation errors are merged into the errors already held for the request. Any
            // error empties the result list and forwards to validation_failure, so no query runs.
            errors.add(form.validate(mapping, request));
            
            if(errors != null && errors.size() > 0)
            {
            	form.setAdjustmentTypesBeansList(null);
            	request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM, form);
            	super.populateActionErrors(request, errors);
            	return (mapping.findForward(VALIDATION_FAILURE));
            }
        	
            AdjustmentTypesDO adjustmentTypesDO=new AdjustmentTypesDO();        
            // Copies every same-named property from the form into the search object, so the
            // criteria set above reach the DAO only through matching property names.
            BeanUtils.copyProperties(adjustmentTypesDO,form);
            List adjustmentTypesList=adjustmentsDAO.getAdjustmentTypesByFilteredCriteria(adjustmentTypesDO);
            List adjustmentTypesBeansList=populateAdjustmentTypesBeanList(adjustmentTypesList);           
          
            form.setAdjustmentTypesBeansList(adjustmentTypesBeansList);
            // Clearing the selection stops the previous page's chosen item from being applied
            // again when this same form object is searched later.
            form.setSelectedItems(null);
            if (adjustmentTypesBeansList!=null)
            	form.setRowCount("listCount",adjustmentTypesBeansList.size());	
         
	        request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM, form);
	        
            // A blank page offset is filled from the "pager.offset" request attribute; a value
            // already on the form is kept.
            if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
            {
		        // this is for removing the stale value in pager
				form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            
        }catch (Exception e) {
        	logger.error("Failed to get adjustment types",e);
        	populateActionErrors(e, request, "error.adjustment.types.get");
        	return (mapping.findForward("error"));
        }
        logger.debug("getAdjustmentTypesByFilteredCriteria <exit>");
        return (mapping.findForward("success"));     
     }
    
    /**
     * Converts each result object into a view bean by property copy, keeping list order. An empty
     * input gives an empty list, never null.
     */
    private List populateAdjustmentTypesBeanList(List adjustmentTypesList)throws IllegalAccessException, InvocationTargetException{

    	List adjustmentTypesBeanList=new LinkedList();
        for (int i=0;i < adjustmentTypesList.size();i++ ){
        	AdjustmentTypesDO adjustmentTypesDO=(AdjustmentTypesDO)adjustmentTypesList.get(i);
        	AdjustmentTypesBean adjustmentTypesBean=new AdjustmentTypesBean();
        	BeanUtils.copyProperties(adjustmentTypesBean,adjustmentTypesDO);
        	adjustmentTypesBeanList.add(adjustmentTypesBean);
        	}
         return adjustmentTypesBeanList;    	
    }

    public ActionForward deleteAdjustmentTypes(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        logger.debug("deleteAdjustmentTypes <entry>");
        
        AdjustmentsDAO adjustmentsDAO = null;
        
        try {
        	AdjustmentTypesForm form    = (AdjustmentTypesForm) incomingForm;
        	adjustmentsDAO = new AdjustmentsDAO();
        	
        	FDRUser user         = ApplicationUtils.getUserDetailsFromSession(request);
        	
        	// A null selection array throws in the loop below and ends at the error forward.
        	String [] selectedTypes = form.getSelectedItems();

        	// The full type list is loaded once and passed to every delete call rather than being
        	// reloaded for each item.
        	List<GeneralCodesDO> adjustmentTypes=adjustmentsDAO.getAdjustmentTypes();

        	// Ids are deleted in order. If one call fails, the earlier ids have already been
        	// passed to the DAO and the remaining ones are skipped.
        	for (int i = 0; i < selectedTypes.length; i++) 
        	{
            	// Delete each selected adjustment type
        		adjustmentsDAO.deleteAdjustmentType(selectedTypes[i], user,adjustmentTypes);
        	}
        
        	// The success message is stored in the session, where the list actions in this class
        	// read their messages from, rather than only in the request.
        	ActionMessages messages = super.getActionMessages(request);
        	String title = MessageResourcesHelper.getMessage("term.adjustment.type");
        	messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        	setMessagesInSession(request, messages);
        	
        	request.setAttribute(REQUEST_KEY_ADJUSTMENT_TYPES_LIST_FORM, form);   
        
    	}
        catch (Exception e) 
        {
        	logger.error("Failed to authorize/reject adjustment types",e);
        	return (mapping.findForward("error"));
        }
        logger.debug("deleteAdjustmentTypes <exit>");
        return (mapping.findForward(AUTH_REJ_SUCCESS));               
    }

}
