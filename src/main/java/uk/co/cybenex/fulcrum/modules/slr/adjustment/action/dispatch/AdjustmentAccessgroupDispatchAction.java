/*
 * Struts dispatch handlers for adjustment access groups: opening a blank create form, loading an
 * existing group, and saving a new group or updating one. Each handler fills an
 * AdjustmentAccessgroupForm from AdjustmentsDAO lookups (all adjustment types, the group's own
 * types, its users). It then stores the form as a request attribute under
 * REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM and forwards by name. The two load handlers also put the
 * form in the form history, which getAdjustmentAccessgroupBack reads. The max-auth dates are
 * strings on the form and Date values on the DO, and the copy helpers convert them in each
 * direction.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentAccessgroupDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.UserPrivilegeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class AdjustmentAccessgroupDispatchAction extends AdjustmentBaseDispatchAction {
	// adjustment Access Group dispatch action

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(
			AdjustmentAccessgroupDispatchAction.class);
	
	/**
	 * Used both as the request attribute name and as the form-history key, so the back handler
	 * finds what the load handlers stored.
	 */
	public static final String REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM = 
		"adjustment.accessgroup.form";

	public static final String REQUEST_KEY_STATUSES = "statuses";
	
	/**
	 * Forward name used when form validation fails in save or update.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	
	// Adjustment FullAccessTasks
	private static String[] fullAccessTasks = {
		"task.adjustment.accessgroups.add",
		"task.adjustment.accessgroups.view",
		"task.adjustment.accessgroups.update",
		"task.adjustment.accessgroups.delete",
		};
 	
	/**
	 * Hands the four access-group task keys (add, view, update, delete) to the base class.
	 */
	public AdjustmentAccessgroupDispatchAction() {
		super(fullAccessTasks);
	}
	
	public ActionForward getAdjustmentAccessgroupBack(ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		logger.debug("getAdjustmentAccessgroupBack <entry>");
		ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM); 
		// With nothing in the history, falls back to a fresh create form.
		if (form == null) {
			return getAdjustmentAccessgroup(mapping, incomingForm, request, response);
		}
		else {
			logger.debug("getAdjustmentAccessgroupBack <exit>");
			// copyProperties(dest, orig) copies the saved form onto the incoming one, and the
			// saved form is then used to reload the group it names.
			BeanUtils.copyProperties(incomingForm, form);
			return updateAdjustmentAccessgroup(mapping, form, request, response);
		}
	}

	public ActionForward getAdjustmentAccessgroup(ActionMapping mapping,
			ActionForm incomingForm, 
			HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
		logger.debug("getAdjustmentAccessgroup <entry>");	
		
		
		try {
			AdjustmentAccessgroupForm form = new AdjustmentAccessgroupForm();
			AdjustmentsDAO adjustmentAccessgroupDAO = new AdjustmentsDAO();
			
			List<AdjustmentTypeDO> allAdjustmentTypes =adjustmentAccessgroupDAO.getAllAdjustmentTypes();
		
			List<UserPrivilegeDO> userPrivileges = adjustmentAccessgroupDAO.getAllUsers();
			
			form.setAllAdjustmentTypes(allAdjustmentTypes);
			// A new group starts with an empty list of its own adjustment types.
			form.setItsAdjustmentTypes(new ArrayList<>());		
			form.setAdjustmentAccessgroupUsers(userPrivileges);
			// The create view type survives updateAdjustmentAccessgroup, which only switches other
			// values to read.
			form.setViewType("create");
			form.setUserName(ApplicationUtils.getUserDetailsFromSession(request).getUserName());
			
			form.setBackFormsPath("adjustmentAccessGroup.do");
			setFormHistory(request, REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);
		} catch (Exception e) {
			logger.error("Failed to get adjustment Access group", e);
			populateActionErrors(e, request, "error.adjustment.accessgroup.get");
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentAccessgroup <exit>");
		return mapping.findForward("success");
	}
	
	
	public ActionForward updateAdjustmentAccessgroup(ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception { 
		logger.debug("updateAdjustmentAccessgroup <entry>");
		try {
			AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();
			AdjustmentAccessgroupForm form = (AdjustmentAccessgroupForm) incomingForm;
			
			// The back path is read and then removed from the session, so it applies to this
			// request only.
			String sBackFormsPath = getKeyValueFromSession(request,"AdjustmentBackFormsPath");
			
			removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			
			form.setBackFormsPath(sBackFormsPath);
			
			// When isSpecifiedFormLast reports user.do, the group id comes from the form's own
			// accessgroupId field; otherwise it comes from the first selected row.
			if (form.isSpecifiedFormLast("user.do")){
				
				adjustmentAccessgroupDO.setAccessgroupId(form.getAccessgroupId());
				
			}else {
				
				if (form.getSelectedItems().length > 0) {
					// the selected item starts with the access group id
					String[] splitted = form.getSelectedItems()[0].split("~ADJUSTMENT_SEPARATOR~");
					String selectedAccessgroupId = splitted[0];
					
					adjustmentAccessgroupDO.setAccessgroupId(selectedAccessgroupId);
				}	
				
			}

			// This replaces the back path set from the session above, so the form stored below
			// always carries the access-group action's path.
			form.setBackFormsPath("adjustmentAccessGroup.do");

			AdjustmentsDAO adjustmentAccessgroupDAO = new AdjustmentsDAO();
			
			// The DAO result replaces the id-only DO. copyProperties(form, DO) then copies its
			// matching properties onto the form.
			adjustmentAccessgroupDO = adjustmentAccessgroupDAO.getAccessgroup(adjustmentAccessgroupDO);
			BeanUtils.copyProperties(form, adjustmentAccessgroupDO);
			
			List<AdjustmentTypeDO> allAdjustmentTypes = adjustmentAccessgroupDAO.getAllAdjustmentTypes();

			// Uses the id of the loaded group, not the one parsed from the request.
			List<AdjustmentTypeDO> itsAdjustmentTypes = adjustmentAccessgroupDAO.getItsAdjustmentTypes(adjustmentAccessgroupDO.getAccessgroupId());
		
			List<UserPrivilegeDO> userPrivileges= adjustmentAccessgroupDAO.getAdjustmentAccessgroupUsers(adjustmentAccessgroupDO);		
			
			form.setAllAdjustmentTypes(allAdjustmentTypes);					
			form.setItsAdjustmentTypes(itsAdjustmentTypes);
			form.setAdjustmentAccessgroupUsers(userPrivileges);		
			// The dates are formatted into the form's string fields separately; a null date leaves
			// the form's string as it was.
			copyMaxAuthValidFromToForm(adjustmentAccessgroupDO, form);
			copyMaxAuthValidToToForm(adjustmentAccessgroupDO, form);
			
			// Keeps create when the form is already in create mode, for example when it comes back
			// through history from getAdjustmentAccessgroup; any other value, including null,
			// becomes read.
			if (form.getViewType() == null || !form.getViewType().equals("create")) {
				form.setViewType("read");				
			}
			
			form.setUserName(ApplicationUtils.getUserDetailsFromSession(request).getUserName());
		
			setFormHistory(request, REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);
				
		} catch (Exception e) {
			logger.error("Failed to get adjustment access group", e);
			populateActionErrors(e, request, "error.adjustment.accessgroup.get");
			return mapping.findForward("error");
		}
		logger.debug("updateAdjustmentAccessgroup <exit>");
		return mapping.findForward("success");
	}
	
	public ActionForward saveAdjustmentAccessgroup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		logger.debug("saveAdjustmentAccessgroup <entry>");
		
		AdjustmentsDAO adjustmentsDAO = null;
		
		try {
			
			AdjustmentAccessgroupForm form = (AdjustmentAccessgroupForm) incomingForm;
		
			adjustmentsDAO = new AdjustmentsDAO();
			
			AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();
			
			// Set before validation so a failed save redisplays the form in create mode.
			form.setViewType("create");
			// Starts from the errors already on the request and appends the form's own validation
			// errors.
			ActionErrors errors = super.getActionErrors(request);
						
			errors.add(form.validate(mapping, request));
			
			// Copied before the error check because the failure branch needs the submitted id and
			// selections in the DO for its lookups.
			BeanUtils.copyProperties(adjustmentAccessgroupDO, form);
			
			
			
			
			if (errors != null && errors.size() > 0) {

				String title = MessageResourcesHelper.getMessage("term.adjustment.accessgroup");

				// Adds a general add-failed message naming the access group term, next to the
				// field errors.
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.add", title));

				super.populateActionErrors(request, errors);

				List<AdjustmentTypeDO> allAdjustmentTypes =  adjustmentsDAO.getAllAdjustmentTypes();
				
				List<AdjustmentTypeDO> itsAdjustmentTypes = adjustmentsDAO.getItsAdjustmentTypes(adjustmentAccessgroupDO.getAccessgroupId());
				
				// The two lists fetched above are replaced by lists derived from the submitted DO,
				// and only these replacements reach the form.
				allAdjustmentTypes =  adjustmentsDAO.getAllSelectedAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO);
						
				itsAdjustmentTypes = adjustmentsDAO.getItsSelectedAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO);
				
				form.setAllAdjustmentTypes(allAdjustmentTypes);					
				form.setItsAdjustmentTypes(itsAdjustmentTypes);	
				
				request.setAttribute(
						REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}
			// Dates are parsed only after validation passes. An unparseable string throws
			// SDRException, which the catch turns into the error forward.
			copyMaxAuthValidFromToDO(adjustmentAccessgroupDO, form);
			copyMaxAuthValidToToDO(adjustmentAccessgroupDO, form);
			
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		
			// Three DAO calls in this order, each given the logged-in user: insert the group,
			// attach its adjustment types, then update its users. A failure at any step goes to
			// the error forward.
			adjustmentsDAO.insertAdjAccessgroup(adjustmentAccessgroupDO, user);
			adjustmentsDAO.setAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO, user);
			adjustmentsDAO.updateUserAdjustmentAccessgroup(adjustmentAccessgroupDO, user);
			
			request.setAttribute(
					REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);

		} catch (Exception e) {
			logger.error("Failed to save adjustment access group", e);
			populateActionErrors(e, request, "error.adjustment.accessgroup.get");
			return mapping.findForward("error");
		}
		// Success path only; the confirmation message and the empty list form are built after the
		// try.
		String title = MessageResourcesHelper.getMessage("term.adjustment.accessgroup");

		ActionMessages messages = super.getActionMessages(request);

		messages.add("GLOBAL_INFO_MESSAGE",
				new ActionMessage("message.static.add.no.auth", title));

		super.populateActionMessages(request, messages);
		
		// An empty list form is placed on the request for the updateSuccess page.
		AdjustmentAccessgroupsForm adjustmentAccessgroupsForm = new AdjustmentAccessgroupsForm();
		
		request.setAttribute("adjustment.accessgroups.form", adjustmentAccessgroupsForm);
		
		logger.debug("saveAdjustmentAccessgroup <exit>");
		
		return mapping.findForward("updateSuccess");
	}
	
	
	
	public ActionForward updateAccessgroup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		logger.debug("updateAccessgroup <entry>");
		
		try {
			
			AdjustmentAccessgroupForm form = (AdjustmentAccessgroupForm) incomingForm;
			
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			AdjustmentsDAO adjustmentAccessgroupDAO = new AdjustmentsDAO();
			
			// Set before validation, so both the failure redisplay and the success path carry the
			// read view type.
			form.setViewType("read");
			
			AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();
			
			// As in save, the DO is filled before the error check because the failure branch needs
			// its id and selections.
			BeanUtils.copyProperties(adjustmentAccessgroupDO, form);
			
			ActionErrors errors = super.getActionErrors(request);
			
			errors.add(form.validate(mapping, request));
			if (errors != null && errors.size() > 0) {

				String title = MessageResourcesHelper.getMessage("term.adjustment.accessgroup");

				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.update", title));

				super.populateActionErrors(request, errors);

				List<AdjustmentTypeDO> allAdjustmentTypes =  adjustmentAccessgroupDAO.getAllAdjustmentTypes();
				
				List<AdjustmentTypeDO> itsAdjustmentTypes = adjustmentAccessgroupDAO.getItsAdjustmentTypes(adjustmentAccessgroupDO.getAccessgroupId());
				
				// As in save, these lists derived from the submitted DO replace the two fetched
				// just above.
				allAdjustmentTypes =  adjustmentAccessgroupDAO.getAllSelectedAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO);
						
				itsAdjustmentTypes = adjustmentAccessgroupDAO.getItsSelectedAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO);
				
				form.setAllAdjustmentTypes(allAdjustmentTypes);					
				form.setItsAdjustmentTypes(itsAdjustmentTypes);	

				request.setAttribute(
						REQUEST_KEY_ADJUSTMENT_ACCESSGROUP_FORM, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}
			// Dates are converted only after validation; a bad date string throws SDRException and
			// ends in the error forward.
			copyMaxAuthValidFromToDO(adjustmentAccessgroupDO, form);
			copyMaxAuthValidToToDO(adjustmentAccessgroupDO, form);
			
			// Same sequence as save, but it updates the existing group instead of inserting one.
			adjustmentAccessgroupDAO.updateAccessgroup(adjustmentAccessgroupDO, user);
			adjustmentAccessgroupDAO.setAdjustmentTypeToAccessgroup(adjustmentAccessgroupDO, user);
			adjustmentAccessgroupDAO.updateUserAdjustmentAccessgroup(adjustmentAccessgroupDO, user);
		// Unlike save, the confirmation message and list form are built inside the try, so any
		// failure here also forwards to error.
		String title = MessageResourcesHelper.getMessage("term.adjustment.accessgroup");
			
			ActionMessages messages = super.getActionMessages(request);
			
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update.no.auth", title));
			
			super.populateActionMessages(request, messages);
			
			AdjustmentAccessgroupsForm adjustmentAccessgroupsForm = new AdjustmentAccessgroupsForm();
			
			request.setAttribute("adjustment.accessgroups.form", adjustmentAccessgroupsForm);	
			
		} catch(Exception e) {
			
			logger.error(e);
			
			// Uses the generic error key, where the other handlers use
			// error.adjustment.accessgroup.get.
			populateActionErrors(e, request, "error");
			
			return mapping.findForward("error");
			
		}
		
		logger.debug("updateAccessgroup <exit>");
		
		return mapping.findForward("updateSuccess"); 
		
	}


	public void copyMaxAuthValidFromToDO(
			AdjustmentAccessgroupDO adjustmentAccessgroupDO,
			AdjustmentAccessgroupForm form) throws SDRException {
		
		// A null or empty string leaves the DO's MaxAuthValidFrom untouched instead of clearing
		// it.
		if (StringUtils.isNotEmpty(form.getMaxAuthValidFromString())) {
			logger.debug("copyValidFromToDO <entry> Date: " + form.getMaxAuthValidFromString());
			adjustmentAccessgroupDO
			.setMaxAuthValidFrom(convertDateTimeStringToDate(form
					.getMaxAuthValidFromString()));
		}
		logger.debug("copyIssueDateToDO <exit>");

		
	}


	public void copyMaxAuthValidToToDO(
			AdjustmentAccessgroupDO adjustmentAccessgroupDO,
			AdjustmentAccessgroupForm form) throws SDRException {
		
		// A null or empty string leaves the DO's MaxAuthValidTo untouched.
		if (StringUtils.isNotEmpty(form.getMaxAuthValidToString())) {
			logger.debug("copyValidToToDO <entry> Date: " + form.getMaxAuthValidToString());
			adjustmentAccessgroupDO
					.setMaxAuthValidTo(convertDateTimeStringToDate(form
							.getMaxAuthValidToString()));
		}
		logger.debug("copyIssueDateToDO <exit>");
		
	}
	
	
	/**
	 * Parses with the application's global Java date format. On failure, it wraps the
	 * FDRParsingException in an SDRException whose message includes the input string.
	 */
	private Date convertDateTimeStringToDate(String inputDateTimeString)
			throws SDRException {

		logger.debug("convertDateTimeStringToDate <entry> ");

		Date dateRet;

		try {
			dateRet = ResultsHelper.parseDate(inputDateTimeString,
					ApplicationUtils.getJavaGlobalDateFormat()	);
		} catch (FDRParsingException e) {

			throw new SDRException("Function convertDateTimeStringToDate "
					+ "cannot convert inputDateTimeString='"
					+ inputDateTimeString + "' to '"
					+ "dd-MMM-yyyy HH:mm:ss"
					+ "' format.", e);

		}

		logger.debug("convertDateTimeStringToDate <exit>");
		return dateRet;
	}
	
	private void copyMaxAuthValidFromToForm(
			AdjustmentAccessgroupDO adjustmentAccessgroupDO,
			AdjustmentAccessgroupForm form) {
		
		logger.debug("copyMaxAuthValidFromToForm <entry> ");
		// Only a non-null date overwrites the form's string; otherwise the string already on the
		// form is kept.
		if (adjustmentAccessgroupDO.getMaxAuthValidFrom() != null) {
			form.setMaxAuthValidFromString(ApplicationUtils
					.dateToStringWithStandardFormatNew(adjustmentAccessgroupDO.getMaxAuthValidFrom()));
		}
		logger.debug("copyMaxAuthValidFromToForm <exit>");

		
	}
	private void copyMaxAuthValidToToForm(
			AdjustmentAccessgroupDO adjustmentAccessgroupDO,
			AdjustmentAccessgroupForm form) {
		
		logger.debug("copyMaxAuthValidToToForm <entry> ");
		// Only a non-null date is formatted onto the form; otherwise the existing string stays.
		if (adjustmentAccessgroupDO.getMaxAuthValidTo() != null) {
			form.setMaxAuthValidToString(ApplicationUtils
					.dateToStringWithStandardFormatNew(adjustmentAccessgroupDO.getMaxAuthValidTo()));
		}
		logger.debug("copyMaxAuthValidToToForm <exit>");
		
		
	}
	
	
	

}
