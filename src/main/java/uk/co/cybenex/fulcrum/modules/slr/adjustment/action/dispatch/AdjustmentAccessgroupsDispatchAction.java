/*
 * Struts dispatch action that lists, filters and deletes adjustment access groups.
 * getAdjustmentAccessgroups opens an empty search form.
 * getAdjustmentAccessgroupsByFilteredCriteria validates the submitted form, copies it into a data
 * object for AdjustmentsDAO, turns the returned rows into view beans and saves the form as history
 * under the list-form key. getAdjustmentAccessgroupsBack later reads that history to replay the
 * search. deleteAdjustmentAccessgroups builds one data object per selected row and passes them all
 * to the DAO in a single call, and on the success paths each method places its form on the request
 * under the same key for the view.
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
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentAccessgroupsDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupsBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class AdjustmentAccessgroupsDispatchAction extends AdjustmentBaseDispatchAction {	

	 private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentAccessgroupsDispatchAction.class);
	 
	 /**
	  * Request attribute and form-history key used by every method here, so the view and the back
	  * navigation find the same form.
	  */
	 public static final  String REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM   = "adjustment.accessgroups.form";

	 public static final String REQUEST_KEY_STATUSES = "statuses";
 
	 public static final String VALIDATION_FAILURE = "validation_failure";
	 public static final String INVALID_TRANSACTION = "invalid_transaction";
	 public static final String AUTH_REJ_SUCCESS = "search_adjustmentAccessgroups";
	 public static final String DELETE_SUCCESS = "delete_success";
	 
	 /**
	  * Task keys passed through AdjustmentBaseDispatchAction as its allowedTasks constructor
	  * argument.
	  */
	 private static String[] fullAccessTasks = {"task.adjustment.accessgroups.view",
											"task.adjustment.accessgroups.add",
											"task.adjustment.accessgroups.update",
											"task.adjustment.accessgroups.delete",
											"task.adjustment.adjustments.view",
											"task.adjustment.types.view"};
	
	 public AdjustmentAccessgroupsDispatchAction() 
	 {
		 super(fullAccessTasks);
	 }
	
	 /**
	  * Replays the last filtered search when the user navigates back. With no saved form it falls
	  * back to the blank search page. Otherwise the saved form's properties are copied onto the
	  * submitted form, and the saved form itself is run again through the filtered search, which
	  * also writes the history entry again.
	  */
	 public ActionForward getAdjustmentAccessgroupsBack (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	 {
		logger.debug("getAdjustmentAccessgroupsBack <entry>");
		
		ActionForm formCopy = (ActionForm) this.getFormHistory(request, REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM);
		
		if(formCopy == null)
		{
			return getAdjustmentAccessgroups(mapping, form, request, response);
		}
		
		logger.debug("getAdjustmentAccessgroupsBack <exit>");
		
		BeanUtils.copyProperties(form, formCopy);
		
		return getAdjustmentAccessgroupsByFilteredCriteria(mapping, formCopy, request, response);
	 }
	 
	 public ActionForward getAdjustmentAccessgroups (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	 {
		logger.debug("getAdjustmentAccessgroups <entry>");
		
		try
		{
			// History is cleared on a fresh entry; only a filtered search that passes validation
			// writes it again.
			this.clearFormHistory(request);
			// Messages held in the session are republished on the request so they appear on this
			// page.
			ActionMessages messages=getMessagesFromSession(request);
			super.populateActionMessages(request,messages);
			
			AdjustmentAccessgroupsForm adjustmentAccessgroupsForm = new AdjustmentAccessgroupsForm();
			
			// The session back path is dropped, and the form carries its own back path to this
			// list page instead.
			this.removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			adjustmentAccessgroupsForm.setBackFormsPath("adjustmentAccessGroups.do");
			
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM, adjustmentAccessgroupsForm);
		}
		catch(Exception e)
		{
			logger.error("Failed to get adjustment access groups",e);
			return mapping.findForward("error");
		}	
		
		logger.debug("getAdjustmentAccessgroups <exit>");
		
		return mapping.findForward("success");
	 }
	 
	 /**
	  * Validates the submitted filters and runs the search. Validation errors are merged with any
	  * errors already on the request; if there are any, the result list is set to null and the
	  * VALIDATION_FAILURE forward is returned without querying. Any exception is logged, reported
	  * as error.adjustment.accessgroups.get and sent to the error forward.
	  */
	 public ActionForward getAdjustmentAccessgroupsByFilteredCriteria (ActionMapping mapping, ActionForm form, 
			 														   HttpServletRequest request, HttpServletResponse response) 
			 														   throws Exception {
		 
		logger.debug("getAdjustmentAccessgroupsByFilteredCriteria <entry>");
		
		AdjustmentsDAO adjustmentsDAO = null;
 		
		try {
			AdjustmentAccessgroupsForm adjustmentAccessgroupsForm = (AdjustmentAccessgroupsForm) form;
			adjustmentsDAO = new AdjustmentsDAO ();
			
			this.removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			adjustmentAccessgroupsForm.setBackFormsPath("adjustmentAccessGroups.do");
			
			ActionMessages messages=getMessagesFromSession(request);
			super.populateActionMessages(request,messages);
			
			ActionErrors errors = super.getActionErrors(request);
			
			errors.add(adjustmentAccessgroupsForm.validate(mapping, request));
			
			if (errors != null && errors.size() > 0) {
				adjustmentAccessgroupsForm.setAdjustmentAccessgroupsBeanList(null);
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM, adjustmentAccessgroupsForm);
				super.populateActionErrors(request, errors);
				return mapping.findForward (VALIDATION_FAILURE);
			}
			
			AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = new AdjustmentAccessgroupsDO ();
			
			// Form properties with matching names are copied into the data object that the DAO
			// filters on.
			BeanUtils.copyProperties(adjustmentAccessgroupsDO, adjustmentAccessgroupsForm);
				
			clearFormHistory(request);
			// History is saved before the query runs, so the back action can replay these filters
			// even if the query then fails.
			setFormHistory(request, REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM, adjustmentAccessgroupsForm);
			
			List adjustmentAccessgroupsList = adjustmentsDAO.getAdjustmentAccessgroupsByFilteredCriteria (adjustmentAccessgroupsDO);
			
			List adjustmentAccessgroupsBeanList = 
				this.populateAdjustmentAccessgroupsBeanList (adjustmentAccessgroupsList);
				
			adjustmentAccessgroupsForm.setAdjustmentAccessgroupsBeanList(adjustmentAccessgroupsBeanList);
			
			if (adjustmentAccessgroupsBeanList != null) {
				// The listCount row count equals the bean count, for example 3 when the DAO
				// returns three rows.
				adjustmentAccessgroupsForm.setRowCount("listCount", adjustmentAccessgroupsBeanList.size());
			}		
			
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM, adjustmentAccessgroupsForm);			
			
			// Only a missing or empty offset is filled from the pager.offset request attribute, so
			// an offset already posted with the form is kept.
			if(adjustmentAccessgroupsForm.getPageOffSet() == null || adjustmentAccessgroupsForm.getPageOffSet().length() == 0) {
				adjustmentAccessgroupsForm.setPageOffSet((String)request.getAttribute("pager.offset"));
			}
			
		} catch (Exception e) {
			logger.error("Failed to get adjustment access groups", e);
			populateActionErrors(e, request, "error.adjustment.accessgroups.get");
	 		return mapping.findForward("error");
		}
		
		logger.debug("getAdjustmentAccessgroupsByFilteredCriteria <exit>");
		return mapping.findForward("success");
	 } 
	 
	 /**
	  * Converts each DAO row into a view bean by copying same-named properties, keeping the DAO's
	  * order. An empty input gives an empty list, and a row of any other type throws
	  * ClassCastException.
	  */
	 private List populateAdjustmentAccessgroupsBeanList (List adjustmentAccessgroupsList)
	 		 throws IllegalAccessException, InvocationTargetException {

		List adjustmentAccessgroupsBeanList = new LinkedList ();
		
		for (int i = 0; i < adjustmentAccessgroupsList.size(); i++) {
			AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = (AdjustmentAccessgroupsDO) adjustmentAccessgroupsList.get(i);
			
			AdjustmentAccessgroupsBean adjustmentAccessgroupsBean = new AdjustmentAccessgroupsBean ();
			
			BeanUtils.copyProperties(adjustmentAccessgroupsBean, adjustmentAccessgroupsDO);
			
			adjustmentAccessgroupsBeanList.add (adjustmentAccessgroupsBean);
			
		}
		
	 return adjustmentAccessgroupsBeanList;
	 }

	 /**
	  * Deletes the access groups selected on the list page. The id and name filters are cleared
	  * first, so they are blank when the form goes back on the request. Any failure, including a
	  * null selection array, returns the error forward; otherwise a delete info message is added
	  * and DELETE_SUCCESS is returned.
	  */
	 public ActionForward deleteAdjustmentAccessgroups (ActionMapping mapping, ActionForm form,
			 HttpServletRequest request, HttpServletResponse response) throws Exception {
		 
		 logger.debug("deleteAdjustmentAccessgroups <entry>");

		 AdjustmentAccessgroupsForm adjustmentAccessgroupsForm;
		 try {
			 adjustmentAccessgroupsForm = (AdjustmentAccessgroupsForm) form;

			 adjustmentAccessgroupsForm.setAccessgroupId(null);
			 adjustmentAccessgroupsForm.setAccessgroupName(null);

			 LinkedList<AdjustmentAccessgroupsDO> adjustmentAccessgroupList = new LinkedList<>();
             
			 String [] adjustmentAccessgroups = adjustmentAccessgroupsForm.getSelectedItems();
			 
			 FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			 for (int i = 0; i < adjustmentAccessgroups.length; i++) {
				 AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = new AdjustmentAccessgroupsDO();
				 // Each selected value may carry extra fields after ~ADJUSTMENT_SEPARATOR~ and
				 // only the first part becomes the id, so 42~ADJUSTMENT_SEPARATOR~Fees gives 42; a
				 // value with no separator is used whole.
				 String [] splitted = adjustmentAccessgroups[i].split("~ADJUSTMENT_SEPARATOR~");
				 String accessgroupId = splitted[0];
				 adjustmentAccessgroupsDO.setAccessgroupId(accessgroupId);
				 // The current user's name is set as the input user on every row, and the user is
				 // also passed to the DAO call.
				 adjustmentAccessgroupsDO.setInputBy(user.getUserName());
				 adjustmentAccessgroupList.add(adjustmentAccessgroupsDO);
			 }

			 AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
			 adjustmentsDAO.deleteAdjustmentAccessgroups(adjustmentAccessgroupList,user);	
			 // Reset the arrays
			 adjustmentAccessgroupsForm.setSelectedItems(new String[0]);
		 } catch (Exception e) {
			 logger.error("Failed to delete cost lookup domains", e);
			 return mapping.findForward("error");
		 }
		 
		 // The info message is built only when the try block completes, because the catch returns
		 // early.
		 String title = MessageResourcesHelper.getMessage("term.adjustment.accessgroup");
		 ActionMessages messages = super.getActionMessages(request);
		 messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.physical.delete.no.auth", title));
		 super.populateActionMessages(request, messages);

		 request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUPS_LIST_FORM, adjustmentAccessgroupsForm);
		 logger.debug("deleteAdjustmentAccessgroups <exit>");
		 return mapping.findForward (DELETE_SUCCESS);
	 }
}
