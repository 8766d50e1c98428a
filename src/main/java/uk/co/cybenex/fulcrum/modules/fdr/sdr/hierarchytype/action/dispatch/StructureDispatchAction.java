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
 * A <Strong>DispatchAction </Strong> that handles the interaction between the
 * Hierarchy Type  JSP pages and the <Strong>HierarchyTypeManager </Strong>.
 */
public class StructureDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(StructureDispatchAction.class);

	public static final String REQUEST_KEY = "hierarchytype";

	public static final String REQUEST_KEY_STATUSES = "statuses";


	private static final String ADD_SUCCESS = "add_success";
	private static final String EDIT_SUCCESS = "edit_success";
	private static final String READ_SUCCESS = "read_success";
	private static final String UPDATE_SUCCESS = "update_success";

	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";

	//full access tasks
	private static String fullAccessTasks[] = {
		"task.static.data.hierarchytypes.add",
		"task.static.data.hierarchytypes.delete",
		"task.static.data.hierarchytypes.update"
		};

	/**
	 * Constructs the action, supplying the tasks that grant full access to
	 * the super class constructor.
	 */
	public StructureDispatchAction() {
		// The task keys in fullAccessTasks are handed to the base class, which decides from them
		// what counts as full access for this action.
		super(fullAccessTasks);
	}
	
	/**
	 * Stores the requested hierarchy ID in the session and forwards to the read view.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param incomingForm
	 *            The ActionForm bean for this request
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 */
	public ActionForward viewStructure(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("viewHierarchyType <entry>");

		logger.debug("viewHierarchyType <exit>");
		
		//Assign the hierarchy ID to session
		String hierarchytypeID = ApplicationUtils.getRequestParameter(request, "id");
		// The id is kept in the session under "HIERARCHY_ID" so that later requests can read it
		// without passing it again.
		request.getSession().setAttribute("HIERARCHY_ID", hierarchytypeID);
		
		return mapping.findForward(READ_SUCCESS);
	}
	

	/**
	 * Get The hierarchy type details.
	 * 
	 */
	private ActionForward getHierarchyType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response, String hierarchytypeId, String viewType) throws Exception {
		logger.debug("getHierarchyType <entry>");
		HierarchyTypeManager hierarchytypeMgr = null;
		try {
			hierarchytypeMgr = getHierarchyTypeManager(request);
			// An id that is not numeric makes the Long constructor throw NumberFormatException,
			// which the final catch turns into the "error" forward.
			HierarchyTypeDO hierarchytype = hierarchytypeMgr.get(new Long(hierarchytypeId));
			HierarchyTypeForm form = (HierarchyTypeForm) incomingForm;
			
			BeanUtils.copyProperties(form, hierarchytype);		
			// The audit is looked up by the id that was just copied from the loaded record onto
			// the form.
			form.setAudit(hierarchytypeMgr.getAudit(Long.valueOf(form.getId())));
			request.setAttribute(REQUEST_KEY, form);
			
		} catch (FDRSystemException fse) {
			logger.error("unable to get Error Manager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			
			return mapping.findForward("error");
			
		} catch (SDRException se) {
			logger.error("Failed to get hierarchytype", se);
			populateActionErrors(se, request, "error.postingdriver.get");
			return mapping.findForward("error");

		} catch (Exception e) {
			logger.error("Failed to get hierarchytype", e);
			populateActionErrors(e, request, "error.postingdriver.get");
			return mapping.findForward("error");
		} finally {
			// This runs on every path, including when the manager was never obtained and is still
			// null.
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("getHierarchyType <exit>");
		// The forward name is built from the view type, so "edit" gives "edit_success"
		// (EDIT_SUCCESS) and "read" gives "read_success" (READ_SUCCESS).
		return mapping.findForward(viewType + "_" + "success");
	}

	

	/**
	 * Method to add a form instance to a hierarchytype. Delegates to <br>
	 * method HierarchyTypeManager#add.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param incomingForm
	 *            The ActionForm bean for this request
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 */
	public ActionForward addHierarchyType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("addHierarchyType <entry>");
		HierarchyTypeManager hierarchytypeMgr = null;
		try {
			HierarchyTypeForm form = (HierarchyTypeForm) incomingForm;
			ActionErrors errors = super.getActionErrors(request);
			// Validation runs here, so its errors are merged with those the base class already
			// holds for the request.
			errors.add(form.validate(mapping, request));
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			hierarchytypeMgr = getHierarchyTypeManager(request);
			// The token is checked before the validation errors are looked at. An invalid or
			// repeated submission returns to the form without adding the validation messages to
			// the request.
			if (!isTokenValid(request)) {
				logger.debug("Invalid token.");
				resetToken(request);
				return returnToAddView(mapping, request, form, errors, hierarchytypeMgr);
			}
			HierarchyTypeDO hierarchytypeDO = new HierarchyTypeDO();
			BeanUtils.copyProperties(hierarchytypeDO, form);
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
				// The failure summary is stored under the "ACTION_MESSAGE" property, while the
				// success message below uses GLOBAL_MESSAGE.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				return returnToAddView(mapping, request, form, errors, hierarchytypeMgr);
			}
			
			// This is reached only with a valid token and an empty error list.
			resetToken(request);
			hierarchytypeMgr.add(hierarchytypeDO, user);
			String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("message.static.add", title));
			super.populateActionErrors(request, errors);
			
		} catch (FDRSystemException fse) {
			logger.error("unable to get HierarchyTypeManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			
			return mapping.findForward("error");
			
		} catch (SDRException se) {
			logger.error("failed to add hierarchytype ", se);
			populateActionErrors(se, request, "error.postingdriver.add");
			return mapping.findForward("error");
			
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");

		} finally {
			// This runs on every path, including when the manager was never obtained and is still
			// null.
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("addHierarchyType <exit>");		
		return mapping.findForward(ADD_SUCCESS);
	}

	private Calendar getCalendar(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// Calendar.MONTH counts from zero, so a 1-based month of 3 is stored as 2. Time-of-day
		// fields keep the current values from getInstance.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, day);
		return cal;
	}

	private ActionForward returnToAddView(ActionMapping mapping, HttpServletRequest request, HierarchyTypeForm form, ActionErrors errors, HierarchyTypeManager hierarchytypeMgr) throws Exception {
		// "create" makes the failure page render as the add form. Both token and validation
		// failures come through here.
		form.setViewType("create");
		request.setAttribute(REQUEST_KEY, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}

	/**
	 * Method to update a form instance to a hierarchytype. Delegates to <br>
	 * method HierarchyTypeManager#update.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param incomingForm
	 *            The ActionForm bean for this request
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 */
	public ActionForward updateHierarchyType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateHierarchyType <entry>");
		HierarchyTypeManager hierarchytypeMgr = null;
		try {
			HierarchyTypeForm form = (HierarchyTypeForm) incomingForm;
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			hierarchytypeMgr = getHierarchyTypeManager(request);
			HierarchyTypeDO hierarchytypeDO = new HierarchyTypeDO();
			// Unlike add, the form is copied to the data object before the token is checked.
			BeanUtils.copyProperties(hierarchytypeDO, form);
			// An invalid token returns to the form without adding the validation messages
			// collected above.
			if (!isTokenValid(request)) {
				logger.debug("Invalid token.");
				resetToken(request);
				return returnToUpdateView(mapping, request, form, errors, hierarchytypeMgr);
			}
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				return returnToUpdateView(mapping, request, form, errors, hierarchytypeMgr);
			}
			// This is reached only with a valid token and an empty error list.
			resetToken(request);
			hierarchytypeMgr.update(hierarchytypeDO, user);
			String title = MessageResourcesHelper.getMessage("term.hierarchy.type");
			errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("message.static.update", title));
			super.populateActionErrors(request, errors);
		} catch (FDRSystemException fse) {
			logger.error("unable to get HierarchyTypeManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (SDRException se) {
			logger.error("failed to update hierarchytype ", se);
			populateActionErrors(se, request, "error.postingdriver.update");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("updateHierarchyType <exit>");
		return mapping.findForward(UPDATE_SUCCESS);
	}

	private ActionForward returnToUpdateView(ActionMapping mapping, HttpServletRequest request, HierarchyTypeForm form, ActionErrors errors, HierarchyTypeManager hierarchytypeMgr) throws Exception {
		// Failed updates return with view type "read" rather than "edit", on the same
		// VALIDATION_FAILURE forward that add uses.
		form.setViewType("read");
		request.setAttribute(REQUEST_KEY, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}

	/**
	 * Sets the view type of the HierarchyType form (edit when it has an id,
	 * otherwise create) and forwards to the read view.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param incomingForm
	 *            The ActionForm bean for this request
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 */
	public ActionForward showViewHierarchyType(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("showViewHierarchyType <entry>");
		HierarchyTypeForm form = (HierarchyTypeForm) incomingForm;
		// A form with no id is treated as a new record.
		if (form.getId() != null) {
			form.setViewType("edit");
		} else {
			form.setViewType("create");
		}
		HierarchyTypeManager hierarchytypeMgr = null;
		
		try {
			// The manager is obtained and closed without further use here, so a failure to create
			// it still routes to the error page.
			hierarchytypeMgr = getHierarchyTypeManager(request);
			request.setAttribute(REQUEST_KEY, form);
		} catch (FDRSystemException fse) {
			logger.error("unable to get HierarchyTypeManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			HierarchyTypeManager.close(hierarchytypeMgr);
		}
		logger.debug("showViewHierarchyType <exit>");
		return mapping.findForward(READ_SUCCESS);
	}

}
