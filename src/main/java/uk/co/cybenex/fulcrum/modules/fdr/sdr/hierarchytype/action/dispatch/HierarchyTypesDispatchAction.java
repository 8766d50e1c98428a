package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.action.dispatch;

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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view.HierarchyTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view.HierarchyTypesListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * FDR Action object
 * Action class for listing and deleting Hierarchy Type data objects.
 *
 */
public class HierarchyTypesDispatchAction extends SDRBaseDispatchAction
{
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(HierarchyTypesDispatchAction.class);

	//Struts ActionForm beans
	public static final String REQUEST_KEY_HIERARCHYTYPES_LIST_FORM = "hierarchytypes.list.form";
	public static final String REQUEST_KEY_STATUSES = "statuses";	
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION="invalid_transaction";

	/**
	 * Same privileges as the edit action, plus the view task.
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
		"task.static.data.hierarchytypes.update",
		
		"task.static.data.hierarchytypes.view"
	};

	public HierarchyTypesDispatchAction()
	{
		super(fullAccessTasks);
	}
	/**
	 * Re-runs the last saved search. With no saved form it falls back to the empty list page.
	 */
	public ActionForward getHierarchyTypesBack(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("getHierarchyTypesBack <entry>");
		//Get last search form
		ActionForm form = (ActionForm) this.getFormHistory(request, REQUEST_KEY_HIERARCHYTYPES_LIST_FORM);

		if (form == null)
			return getHierarchyTypes(mapping, incomingForm, request, response);

		logger.debug("getHierarchyTypesBack <exit>");
		// The saved criteria are copied into the incoming form, but the search itself runs with
		// the saved form, which is then saved again as history.
		BeanUtils.copyProperties(incomingForm, form);
		return getHierarchyTypesByFilteredCriteria(mapping, form, request, response);
	}
	/**
	 * getHierarchyTypes method
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getHierarchyTypes(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("getHierarchyTypes <entry>");
		// Opens the list page empty and clears any saved search history, so a later Back starts
		// from here rather than from an older search.
		HierarchyTypeManager manager = null;
		try
		{
			// clear any history form
			this.clearFormHistory(request);

			//get the appropriate hierarchy type manager
			manager = this.getHierarchyTypeManager(request);

			// Populate any messages
			ActionMessages messages = this.getMessagesFromSession(request);
			// Picks up messages that add, update or delete left in the session.
			super.populateActionMessages(request, messages);

			List hierarchyTypeList = null;

			// A fresh form with no list, so no query runs until a filtered search is submitted.
			HierarchyTypesListForm form = new HierarchyTypesListForm();
			request.setAttribute(REQUEST_KEY_HIERARCHYTYPES_LIST_FORM,form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Error Manager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			// Route to the error handling page if the manager cannot be created.
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			populateActionErrors(e,request,"error.postingdrivers.get");
			return mapping.findForward("error");
		}
		finally
		{
			// Ensure connection is always closed no matter what.
			HierarchyTypeManager.close(manager);
		}
		logger.debug("getHierarchyTypes <exit>");
		return mapping.findForward("success");
	}	
	//Setup common data for view
	private void setViewData(HttpServletRequest request, List list, HierarchyTypesListForm form)
		throws SDRException, FDRSystemException
	{
		//store list in the form
		form.setHierarchytypeBeansList(list);
		// Store the row count in the form
		if (list != null)
			form.setRowCount("listCount", list.size());

	}
	/**getHierarchyTypesByFilteredCriteria method
	* @param mapping
	* @param incomingForm
	* @param request
	* @param response
	* @return ActionForward
	* @throws Exception
	*/
	public ActionForward getHierarchyTypesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception
	{
		// Searches with the form's criteria; form fields matching HierarchyTypeDO properties are
		// copied into a data object. History is replaced only after validation passes.
		logger.debug("getHierarchyTypesByFilteredCriteria <entry>");
		HierarchyTypeManager manager = null;
		try
		{
			manager = this.getHierarchyTypeManager(request);
			// Get the incoming form
			HierarchyTypesListForm form = (HierarchyTypesListForm)incomingForm;
			// Get any error already setup
			ActionErrors errors = super.getActionErrors(request);
			// Validate incoming form
			errors.add(form.validate(mapping, request));

			// On validation failure the list is cleared and the saved history is left untouched,
			// so Back still returns to the last valid search.
			if (errors != null && errors.size()>0 )
			{
				//populate messages
				form.setHierarchytypeBeansList(null);
				request.setAttribute(REQUEST_KEY_HIERARCHYTYPES_LIST_FORM, form);

				super.populateActionErrors(request,errors);
				return (mapping.findForward(VALIDATION_FAILURE));
			}
			// New DO to store search criteria
			HierarchyTypeDO dataObject = new HierarchyTypeDO();
			// clear any previous history form	
			this.clearFormHistory(request);
			// Save the search form
			this.setFormHistory(request, REQUEST_KEY_HIERARCHYTYPES_LIST_FORM, form);
			// populate data object with values in form
			BeanUtils.copyProperties(dataObject, form);
			// get list of Hierarchy Types based on the search criteria
			List list = manager.getListByFilteredCriteria(dataObject);
			// Populate the bean list from the DO list
			List beansList = populateHierarchyTypeBeanList(list);
			// Setup view specific data
			setViewData(request, beansList, form);
			// Put the row count in the form
			if (beansList != null)
				form.setRowCount("listCount", beansList.size());
			// Put search form into request
			request.setAttribute(REQUEST_KEY_HIERARCHYTYPES_LIST_FORM, form);

			// Take the pager offset from the request when the form has none
			if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				// Falls back to the offset the pager left in the request. This can still be null
				// when no offset was set.
				form.setPageOffSet((String) request.getAttribute("pager.offset"));
			}
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Error Manager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			//route to the error handling page if the manager cannot be created.
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("Failed to get hierarchy types",se);
			populateActionErrors(se,request,"error.postingdrivers.get");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error("Failed to get hierarchy types",e);
			populateActionErrors(e,request,"error.postingdrivers.get");
			return mapping.findForward("error");
		}
		finally
		{
			// Ensure the connection is always closed
			HierarchyTypeManager.close(manager);
		}
		logger.debug("getHierarchyTypesByFilteredCriteria <exit>");
		return mapping.findForward("success");
	}

	/**deleteHierarchyType method
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward deleteHierarchyType(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception
	{
		logger.debug("deleteHierarchyType <entry>");
		logger.debug("deleteHierarchyType <exit>");
		// Delete and purge share one path; delete passes doPurge false and purge passes true.
		return doDeleteHierarchyType(mapping, incomingForm, request, response, false);
	}
	public ActionForward purgeHierarchyType(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) throws Exception
	{
		logger.debug("purgeHierarchyType <entry>");
		logger.debug("purgeHierarchyType <exit>");
		return doDeleteHierarchyType(mapping, incomingForm, request, response, true);
	}
	/**doDeleteHierarchyType method
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @param doPurge
	 * @return
	 * @throws Exception
	 */
	private ActionForward doDeleteHierarchyType(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response, boolean doPurge)
		throws Exception
	{
		logger.debug("doDeleteHierarchyType <entry>");
		HierarchyTypeManager manager = null;
		try
		{
			HierarchyTypesListForm form = (HierarchyTypesListForm)incomingForm;
			//List used to hold selected objects from user interaction
			LinkedList list = new LinkedList();

			// An empty selection passes an empty list to the manager. A null array throws
			// NullPointerException, which the generic catch turns into the error forward.
			String selected[] = form.getSelectedItems();
			//Get the user details from the session
			FDRUser user= ApplicationUtils.getUserDetailsFromSession(request);
			//Loop through the selected HTML row ids and add to the list
			for (int i=0 ; i< selected.length; i++)
			{
				HierarchyTypeDO dataObject = new HierarchyTypeDO();
				// Each row records the current user as its inputBy.
				dataObject.setInputBy(user.getUserName());
				dataObject.setId(selected[i]);
				list.add(dataObject);
			}
			//get the appropriate hierarchy type manager
			manager = this.getHierarchyTypeManager(request);

			// All selected rows go to the manager in a single call.
			manager.delete(list, user);
			//null out the selected rows list as we will be going back to the list view
			form.setSelectedItems(new String[0]);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Error Manager",fse);
			populateActionErrors(fse,request,"error.manager.creation");
			// Route to the error handling page if the manager cannot be created.
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("Failed to delete postingdrivers",se);
			populateActionErrors(se,request,"error.postingdriver.delete");
			return mapping.findForward("error");
		}
		catch (Exception e)
		{
			logger.error("Failed to delete postingdrivers",e);
			populateActionErrors(e,request,"error.postingdriver.delete");
			return mapping.findForward("error");
		}
		finally
		{
			// Ensure the connection is always closed
			HierarchyTypeManager.close(manager);
		}				
		
		//display message
		String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
		// Reached only when no exception was thrown, after the finally block has closed the
		// manager.
		ActionMessages messages = getMessages(request);

		if (messages == null)
			messages = new ActionMessages();

		messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
		setMessagesInSession(request, messages);		
	
		logger.debug("doDeleteHierarchyType <exit>");
		// Ends on the "view_hierarchytypes" forward rather than rendering a list here.
		return mapping.findForward("view_hierarchytypes");
	}
	/**
	 * populateHierarchyTypeBeanList method
	 * @param list
	 * @return List
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private List populateHierarchyTypeBeanList(List list)
		throws IllegalAccessException, InvocationTargetException
	{
		// Converts data objects to view beans, keeping their order. Every element must be a
		// HierarchyTypeDO or a ClassCastException is thrown. A null list throws
		// NullPointerException, and an empty one gives an empty result.
		List resultList = new LinkedList();
		for (int i=0; i < list.size(); i++)
		{
			HierarchyTypeDO dataObject = (HierarchyTypeDO) list.get(i);
			HierarchyTypeBean bean = new HierarchyTypeBean();
			BeanUtils.copyProperties(bean, dataObject);
			resultList.add(bean);
		}
		return resultList;
	}
}
