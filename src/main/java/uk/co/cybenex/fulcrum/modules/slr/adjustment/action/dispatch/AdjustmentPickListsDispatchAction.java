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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentPickListsDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentPickListsBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentPickListsForm;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 *
 * This action class contains methods to support adjustment pick lists search and delete operations.
 *
 */

public class AdjustmentPickListsDispatchAction extends SDRBaseDispatchAction {

	// Adjustment pick lists logger
	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(AdjustmentPickListsDispatchAction.class);

	public static final String REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM = "adjustment.pick.lists.list.form";

	// Define the request key for the statuses
	public static final String REQUEST_KEY_STATUSES = "statuses";

	/**
	 * Forward used when the form fails validation.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	public static final String INVALID_TRANSACTION = "invalid_transaction";

	public static final String DELETE_SUCCESS = "search_adjustmentPickLists";
	
	// the tasks that have full access to this dispatch action's services
	private static String[] fullAccessTasks = {
			"task.adjustment.pick.lists.view",
			"task.adjustment.pick.lists.add",
			"task.adjustment.pick.lists.update",
			"task.adjustment.pick.lists.delete" };

	/**
	 * The no-args constructor.
	 */
	public AdjustmentPickListsDispatchAction() {
		// tasks that will have access to
		// all dispatch actions in this class.
		super(fullAccessTasks);
	}

	/**
	 * displays the initial adjustment pick lists search page
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getAdjustmentPickLists(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentPickLists <entry>");
		try {
			
			// Clearing the history means a later Back starts from this empty page.
			clearFormHistory(request);
			// Messages left in the session, such as those stored after a delete, are moved into
			// this request for display.
			ActionMessages messages = this.getMessagesFromSession(request);
			this.populateActionMessages(request, messages);
			AdjustmentPickListsForm form = new AdjustmentPickListsForm();

			// put the form in the request for the page
			request.setAttribute(
					AdjustmentPickListsDispatchAction.REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM,
					form);
		}

		catch (Exception e) {
			logger.error("Failed to get adjustment pick lists", e);
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentPickLists <exit>");
		return mapping.findForward("success");
	}
	
		
	/**
	 * Returns the list of adjustment pick lists that match the filter criteria.
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getAdjustmentPickListsByFilteredCriteria(ActionMapping mapping,ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		logger.debug("getAdjustmentPickListsByFilteredCriteria <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		try {
			AdjustmentPickListsForm form = (AdjustmentPickListsForm) incomingForm;
			
			adjustmentsDAO = new AdjustmentsDAO();
			
			ActionMessages messages = this.getMessagesFromSession(request);
			this.populateActionMessages(request, messages);
			
					
			ActionErrors errors = super.getActionErrors(request);
			
			errors.add(form.validate(mapping, request));
			
			// On failure the result list is cleared so that earlier results are not shown, and the
			// stored history is left unchanged.
			if (!errors.isEmpty()) {
				form.setAdjustmentPickListsBeansList(null);
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM, form);
				populateActionErrors(request, errors);
				
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			AdjustmentPickListsDO adjPickListsDO = new AdjustmentPickListsDO();

			// remember the search criteria for returning to this search
			this.clearFormHistory(request);
			// History is saved only after validation passes, so Back always replays the last valid
			// search.
			this.setFormHistory(request, REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM,
					form);

			BeanUtils.copyProperties(adjPickListsDO, form);
			
			List adjustmentPickListsList = adjustmentsDAO.getAdjustmentPickListsByFilteredCriteria(adjPickListsDO);
			
			List adjustmentPickListsBeansList = populateAdjustmentPickListsBeanList(adjustmentPickListsList);
			
			form.setAdjustmentPickListsBeansList(adjustmentPickListsBeansList);
			
			if(adjustmentPickListsBeansList!=null){
				form.setRowCount("listCount", adjustmentPickListsBeansList.size());
			}
			
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM, form);
			
		
			// When the form carries no page offset, the offset from the "pager.offset" request
			// attribute is used so the pager keeps its position.
			if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				form.setPageOffSet((String)request.getAttribute("pager.offset"));
			}

		}

		catch (Exception e) {
			logger.error("Failed to get adjustment pick lists", e);
			populateActionErrors(e, request,
					"error.adjustment.pick.lists.get");
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentPickListsByFilteredCriteria <exit>");
		return mapping.findForward("success");
	}
	
	/**
	 * returns collection of adjustment pick Lists bean.
	 * 
	 * @param adjustmentPickListsList
	 * @return
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private List populateAdjustmentPickListsBeanList(List adjustmentPickListsList)
			throws IllegalAccessException, InvocationTargetException {
		
		// Each DO becomes a bean through same-named property copying. An empty input yields an
		// empty list, never null.
		List adjustmentPickListsBeanList = new LinkedList();
		
		for (int i = 0; i < adjustmentPickListsList.size(); i++) {
			AdjustmentPickListsDO adjustmentPickListsDO = (AdjustmentPickListsDO) adjustmentPickListsList.get(i);
			AdjustmentPickListsBean adjustmentPickListsBean = new AdjustmentPickListsBean();
			BeanUtils.copyProperties(adjustmentPickListsBean, adjustmentPickListsDO);
			
			adjustmentPickListsBeanList.add(adjustmentPickListsBean);
		}
		
		return adjustmentPickListsBeanList;
	}
	
	
	/**
	 * return to the last find performed
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward getAdjustmentPickListsBack(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentPickListsBack <entry>");
		// formHistory - retrieve the last find criteria values
		ActionForm form = (ActionForm) this.getFormHistory(request,
				REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM);

		// With no saved search, the initial search page is shown instead.
		if (form == null) {
			// no previous search, show the initial page
			return getAdjustmentPickLists(mapping, incomingForm, request, response);
		}

		logger.debug("getAdjustmentPickListsBack <exit>");
		// The saved criteria are copied into the incoming form, then the search runs with the
		// saved form.
		BeanUtils.copyProperties(incomingForm, form);
		return getAdjustmentPickListsByFilteredCriteria(mapping, form, request, response);
	}
	
	
	/**
	 * delete the selected adjustment pick list, unless it is in use
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward deleteAdjustmentPickLists(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		
		logger.debug("deleteAdjustmentPickLists <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		try {
			AdjustmentPickListsForm form = (AdjustmentPickListsForm)incomingForm; 
			
			adjustmentsDAO = new AdjustmentsDAO();
			
			ActionMessages messages = this.getMessagesFromSession(request);
			this.populateActionMessages(request, messages);
			
			/** get the selected pick list id */
			String selectedPickList = form.getSelectedItems()[0];
			
			super.getActionErrors(request);
			
			// A pick list still in use is never deleted; instead an error naming its id goes into
			// the same message set as the success messages.
			if(!adjustmentsDAO.isPickListInUse(selectedPickList)) {
				
				adjustmentsDAO.deleteAdjPickList(selectedPickList);
				String title = MessageResourcesHelper.getMessage("term.adjustment.pick.list");
				messages.add("GLOBAL_INFO_MESSAGE",
						new ActionMessage("message.static.physical.delete.no.auth", title + "(s)"));
				// The selection is cleared only after a successful delete, so a pick list that is
				// in use stays selected.
				form.setSelectedItems(new String[0]);
			}
			else
			{
				messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.pick.list.in.use", selectedPickList ));
			}
			
			// Messages are stored in the session so that they survive the forward to the search
			// page, which reads them back from the session.
			setMessagesInSession(request, messages);

			AdjustmentPickListsDO adjustmentPickListsDO = new AdjustmentPickListsDO();
			
			// The history is replaced with this form so that Back repeats the same filter after a
			// delete.
			this.clearFormHistory(request);
			this.setFormHistory(request, REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM,
					form);

			BeanUtils.copyProperties(adjustmentPickListsDO, form);
			
			List adjustmentPickListsList = adjustmentsDAO.getAdjustmentPickListsByFilteredCriteria(adjustmentPickListsDO);
			
			List adjustmentPickListsBeansList = populateAdjustmentPickListsBeanList(adjustmentPickListsList);
			form.setAdjustmentPickListsBeansList(adjustmentPickListsBeansList);
			
			if(adjustmentPickListsBeansList!=null){
				form.setRowCount("listCount", adjustmentPickListsBeansList.size());
			}
			
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_PICK_LISTS_LIST_FORM, form);
			
		
			if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				form.setPageOffSet((String)request.getAttribute("pager.offset"));
			}

		}

		catch (Exception e) {
			logger.error("Failed to delete adjustment pick lists", e);
			populateActionErrors(e, request,
					"error.adjustment.pick.lists.get");
			return mapping.findForward("error");
		}

		logger.debug("deleteAdjustmentPickLists <exit>");
		return mapping.findForward(DELETE_SUCCESS);
	}
}
