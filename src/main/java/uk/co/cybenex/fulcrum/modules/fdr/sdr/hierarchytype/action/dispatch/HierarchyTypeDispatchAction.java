package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.action.dispatch;

import java.util.Calendar;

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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view.HierarchyTypeForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * FDR Action object
 * Action class for editing Hierarchy Type data objects.
 *
 */
public class HierarchyTypeDispatchAction extends SDRBaseDispatchAction
{
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(HierarchyTypeDispatchAction.class);

	//Struts ActionForm beans
	public static final String REQUEST_KEY = "hierarchytype";
	public static final String REQUEST_KEY_STATUSES = "statuses";
	private static final String ADD_SUCCESS = "add_success";
	private static final String EDIT_SUCCESS = "edit_success";
	private static final String READ_SUCCESS = "read_success";
	
	private static final String UPDATE_SUCCESS = "update_success";	
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION="invalid_transaction";

	/**
	 * Privilege names handed to the base class constructor. This edit action lists add, delete and
	 * update only; the list action adds a view task as well.
	 */
	private static String[] fullAccessTasks =
	{
		//Add 'task.static.data.hierarchytypes.add' privilege to user
		//for add access.
		"task.static.data.hierarchytypes.add",

		//Add 'task.static.data.hierarchytypes.delete' privilege to user
		//for delete access.
		"task.static.data.hierarchytypes.delete",

		//Add 'task.static.data.hierarchytypes.update' privilege to user
		//for update access.
		"task.static.data.hierarchytypes.update"
	};

	public HierarchyTypeDispatchAction()
	{
		super(fullAccessTasks);
	}
	/** viewHierarchyType method
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward viewHierarchyType(ActionMapping mapping, ActionForm incomingForm,          
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("viewHierarchyType <entry>");
		HierarchyTypeForm form = (HierarchyTypeForm) incomingForm;
		String id = null;
		// A selected row takes precedence over the "id" request parameter. Only the first selected
		// row is used when several are ticked.
		if (form.getSelectedItems().length > 0)
		{
			id = form.getSelectedItems()[0];
			// Republished as a request attribute only in this branch; in the other branch the id
			// already arrives as a request parameter.
			request.setAttribute("id", id);
		}
		else
		{
			id = ApplicationUtils.getRequestParameter(request, "id");
		}
		// Stored even when no id was found; a null value here removes any earlier HIERARCHY_ID
		// from the session.
		request.getSession().setAttribute("HIERARCHY_ID", id);
		
		logger.debug("viewHierarchyType <exit>");
		// Always opened in "edit" mode, which resolves to the "edit_success" forward.
		// the update from this page checks the transaction token
		saveToken(request);
		return getHierarchyType(mapping, incomingForm, request, response, id, "edit");
	}

	/**
	 * getHierarchyType method
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @param hierarchytypeId
	 * @param viewType
	 * @return ActionForward
	 * @throws Exception
	 */
	private ActionForward getHierarchyType(ActionMapping mapping, ActionForm incomingForm,         
			HttpServletRequest request,
			HttpServletResponse response, 
			String hierarchytypeId,
			String viewType) throws Exception
	{
		// Loads one record into the form. A null or non-numeric id makes new Long throw
		// NumberFormatException, which the generic catch turns into the error forward.
		logger.debug("getHierarchyType <entry>");
		HierarchyTypeManager hierarchytypeMgr = null;
		try 
		{				
			//get the appropriate hierarchytype manager
			hierarchytypeMgr = getHierarchyTypeManager(request);
			//get the hierarchytype object to edit based on the 
			//id paramater passed in
			HierarchyTypeDO hierarchytype = hierarchytypeMgr.get(new Long(hierarchytypeId));

			HierarchyTypeForm form = (HierarchyTypeForm)incomingForm;
			// copyProperties takes the destination first, so values flow from the loaded data
			// object into the form.
			BeanUtils.copyProperties(form,hierarchytype);
			form.setViewType(viewType);
			// The audit lookup reads the id back from the form, so it must stay after the copy
			// above.
			form.setAudit(hierarchytypeMgr.getAudit(Long.valueOf(form.getId())));
			request.setAttribute(REQUEST_KEY,form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Error Manager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			// Route to the error handling page if the manager cannot
			// be created.
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("Failed to get hierarchytype",se);
			populateActionErrors(se,request,"error.postingdriver.get");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error("Failed to get hierarchytype",e);
			populateActionErrors(e,request,"error.postingdriver.get");
			return mapping.findForward("error");
		}
		finally
		{
			// Runs on every path, including when the manager could not be created and is still
			// null.
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("getHierarchyType <exit>");
		// The forward name is built from the view type; "edit" gives "edit_success", matching
		// EDIT_SUCCESS.
		return mapping.findForward(viewType+"_"+"success");
	}

	/** addHierarchyType method
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward addHierarchyType(ActionMapping mapping, ActionForm incomingForm,         
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("addHierarchyType <entry>");		
		HierarchyTypeManager hierarchytypeMgr = null;
		try 
		{
			HierarchyTypeForm form = (HierarchyTypeForm)incomingForm;
			// Get any errors already created.
			ActionErrors errors = super.getActionErrors(request);
			// Validate the input
			errors.add(form.validateNew(mapping, request));
			// Get the user details
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			// Get the hierarchy type manager
			hierarchytypeMgr = this.getHierarchyTypeManager(request);
			
			// Struts transaction token check. A resubmitted or stale form fails here: the token is
			// reset and the add view is shown again, with a new token, without adding. This branch
			// does not publish the validation errors collected above.
			if (!this.isTokenValid(request)) 
			{
				logger.debug("Invalid token.");
			    this.resetToken(request);
			    this.saveToken(request);
			    return returnToAddView(mapping, request, form, errors, hierarchytypeMgr);
			}
			
			// Uniqueness below is queried only when validation found nothing, so invalid input
			// never reaches the manager. errors.add above would already have thrown if errors were
			// null.
			HierarchyTypeDO hierarchytypeDO = new HierarchyTypeDO();
			// Populate the data object from the form
			BeanUtils.copyProperties(hierarchytypeDO,form);
			// Check uniqueness of the hierarchy type
			if (errors != null && errors.size() == 0 && !hierarchytypeMgr.checkUniqueness(hierarchytypeDO))
				errors.add("hierarchytype.client.code", new ActionMessage("error.not.unique"));
			// If there are errors, re-route to the view
			if (errors != null && errors.size() > 0)
			{
				String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
				// Adds a summary message naming the hierarchy type term alongside any field
				// errors.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title)); 
				super.populateActionErrors(request,errors);
				return returnToAddView(mapping, request, form, errors, hierarchytypeMgr);
			}
			// Add the data object
			hierarchytypeMgr.add(hierarchytypeDO, user);
			// Display message
			String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
			// The success message goes to the session rather than the request. getHierarchyTypes
			// in the list action reads session messages back for display.
			ActionMessages messages = getMessages(request);
			// getMessages may return null when nothing is queued yet.
			if (messages == null)
				messages = new ActionMessages();
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
			setMessagesInSession(request, messages);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get HierarchyTypeManager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			// Route to the error handling page if the manager cannot
			// be created.
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to add hierarchytype ",se);
			populateActionErrors(se,request,"error.postingdriver.add");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error(e);
			populateActionErrors(e,request,"error");
			return mapping.findForward("error");
		}
		finally
		{
			// Ensure connection is closed.
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("addHierarchyType <exit>");
		
		return mapping.findForward(ADD_SUCCESS);
	}
	
	/**
	 * Builds a calendar from a 1-based month, so month 1 becomes Calendar.JANUARY (0) and 12
	 * becomes 11. Time-of-day fields keep the current time from getInstance. A lenient calendar
	 * rolls overflow, so day 31 with month 4 lands on day 1 of month 5.
	 */
	private Calendar getCalendar(int year, int month, int day )
	{
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, day);
		return cal;
	}
	
	/**
	 * returnToAddView
	 * 
	 * @param mapping 
	 * @param request 
	 * @param form 
	 * @param errors 
	 * @param hierarchytypeMgr 
	 * @return final action forward
	 * @throws Exception
	 */
	private ActionForward returnToAddView(ActionMapping mapping, HttpServletRequest request, HierarchyTypeForm form, ActionErrors errors, HierarchyTypeManager hierarchytypeMgr) throws Exception
	{
		// Add failures return in "create" mode. The same VALIDATION_FAILURE forward also serves
		// update, which sets "read" instead.
		form.setViewType("create");
		request.setAttribute(REQUEST_KEY, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}

	/** updateHierarchyType method
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward updateHierarchyType(ActionMapping mapping, ActionForm incomingForm,         
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		// Same flow as add, with three differences: validation uses validate() rather than
		// validateNew(), the data object is built before the token check, and failures return in
		// "read" mode.
		logger.debug("updateHierarchyType <entry>");
		
		HierarchyTypeManager hierarchytypeMgr = null;
		try 
		{
			HierarchyTypeForm form = (HierarchyTypeForm)incomingForm;		
			// Get any errors already created.
			ActionErrors errors = super.getActionErrors(request);
			// Validate the input
			errors.add(form.validate(mapping, request));
			// Get the user details
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			// Get the hierarchy type manager
			hierarchytypeMgr = getHierarchyTypeManager(request);
			// Set up data object from form
			HierarchyTypeDO hierarchytypeDO = new HierarchyTypeDO();
			BeanUtils.copyProperties(hierarchytypeDO, form);	
			
			// An invalid token returns to the read view without updating and without publishing
			// the collected errors.
			if (!this.isTokenValid(request)) 
			{
				logger.debug("Invalid token.");
			    this.resetToken(request);
			    this.saveToken(request);
			    return returnToUpdateView(mapping, request, form, errors, hierarchytypeMgr);
			}
			
			// Check uniqueness
			if (errors != null && errors.size() == 0 && !hierarchytypeMgr.checkUniqueness(hierarchytypeDO))
				errors.add("hierarchytype.client.code", new ActionMessage("error.not.unique"));
			// If there are errors, re-route to the view
			if (errors != null && errors.size() > 0)
			{
				String title = MessageResourcesHelper.getMessage("term.hierarchy.type");				
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title)); 
				super.populateActionErrors(request,errors);
				return returnToUpdateView(mapping, request, form, errors, hierarchytypeMgr);
			}
			// Perform the update
			hierarchytypeMgr.update(hierarchytypeDO,user);
			this.resetToken(request);
			// Display a message
			String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
			//set the success message
			errors.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title)); 
			// The success message travels in the errors collection. That collection is empty at
			// this point, because any error returned above. ActionErrors is an ActionMessages, so
			// it can be stored as messages.
			setMessagesInSession(request, errors);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get HierarchyTypeManager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			// Route to an error page if the manager cannot be created.
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to update hierarchytype ",se);
			populateActionErrors(se,request,"error.postingdriver.update");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error(e);
			populateActionErrors(e,request,"error");
			return mapping.findForward("error");
		}
		finally
		{
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("updateHierarchyType <exit>");
		
		return mapping.findForward(UPDATE_SUCCESS);
	}

	/**
	 * @param mapping
	 * @param request
	 * @param form
	 * @param errors
	 * @param hierarchytypeMgr
	 * @return final action forward
	 * @throws Exception
	 */
	private ActionForward returnToUpdateView(ActionMapping mapping,
			HttpServletRequest request, HierarchyTypeForm form, ActionErrors errors,
			HierarchyTypeManager hierarchytypeMgr)
			throws Exception {
		// Update failures return in "read" mode through the shared VALIDATION_FAILURE forward.
		form.setViewType("read");
		request.setAttribute(REQUEST_KEY, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}		
	/**
	 * showViewHierarchyType method
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward showViewHierarchyType(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("showViewHierarchyType <entry>");

		// No record is loaded here. A form with an id opens in "edit" mode, otherwise in "create"
		// mode, and both go to READ_SUCCESS.
		HierarchyTypeForm form = (HierarchyTypeForm)incomingForm;
		// Set the view type depending on whether the form has an id
		if (form.getId() != null)
			form.setViewType("edit");		
		else 
			form.setViewType("create");

		HierarchyTypeManager hierarchytypeMgr = null;
		// The manager is only created and closed, so the page shows only when a manager can be
		// obtained. A failure goes to the error forward.
		try 
		{		
			// Get the hierarchy type manager
			hierarchytypeMgr = this.getHierarchyTypeManager(request);
			//...put the form object into the request context
			request.setAttribute(REQUEST_KEY,form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get HierarchyTypeManager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error(e);
			populateActionErrors(e,request,"error");
			return mapping.findForward("error");
		}
		finally
		{
			// Ensure the connection is closed.
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("showViewHierarchyType <exit>");
		return mapping.findForward(READ_SUCCESS);
	}
}
