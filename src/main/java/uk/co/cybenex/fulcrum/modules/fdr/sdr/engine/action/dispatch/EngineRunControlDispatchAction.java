/*
 * Struts dispatch handlers for engine run control records: one prepares a blank create form, one
 * adds a record, one views a record and one updates a record, all through an EngineRunControlDAO
 * built per request. Each handler fills the form's four option lists (engine, process, filter set,
 * parameter set) from the DAO and stores the form under REQUEST_KEY_ENGINE_RUN_CONTROL_FORM. Each
 * then returns a named forward. Add and update merge base-class errors with form validation, run a
 * uniqueness check under the Oracle and Teradata dialects, and write only when no errors remain.
 * Success messages go into the session, where viewEngineRunControl reads them back. Private and
 * public helpers move dates between the DO's Date fields and the form's string or day/month/year
 * fields. Any caught exception is logged, turned into action errors and sent to the "error"
 * forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunControlDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunControlDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunControlBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunControlForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineRunControlDispatchAction  extends SDRBaseDispatchAction {
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineRunControlDispatchAction.class);
	
	/**
	 * Engine id that addEngineRunControl puts on the DO when copying from the form leaves engineId
	 * null; updateEngineRunControl applies no such default.
	 */
	public static final String CASH_FLOW_ENGINE_ID = "10";
	
	public static final String REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM = 
		"engine.run.control.list.form";
	/**
	 * Request attribute key under which every handler in this class stores the
	 * EngineRunControlForm before forwarding, on both success and validation failure.
	 */
	public static final String REQUEST_KEY_ENGINE_RUN_CONTROL_FORM = 
		"engine.run.control.form";
	
	/**
	 * Forward name returned by add and update when the merged error set is non-empty.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";

	/**
	 * Success forward names: ADD_SUCCESS ends addEngineRunControl, READ_SUCCESS ends
	 * getEmptyEngineRunControl and viewEngineRunControl, and UPDATE_SUCCESS ends
	 * updateEngineRunControl.
	 */
	private static final String ADD_SUCCESS = "add_success";
	private static final String EDIT_SUCCESS = "edit_success";
	private static final String READ_SUCCESS = "read_success";
	private static final String UPDATE_SUCCESS = "update_success";

	/**
	 * Four task keys handed unchanged to the SDRBaseDispatchAction constructor when the action is
	 * created.
	 */
	private static String fullAccessTasks[] = {
		"task.static.data.engine.run.control.view", 
		"task.static.data.engine.run.control.delete",
		"task.static.data.engine.run.control.add", 
		"task.static.data.engine.run.control.update"
	};

	public EngineRunControlDispatchAction() { super(fullAccessTasks); }

	/**
	 * Prepares the create screen: marks the form "create", defaults it to active and loads every
	 * option list from a fresh DAO. It reads nothing from the database about an existing record.
	 */
	public ActionForward getEmptyEngineRunControl(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("getEmptyEngineRunControl <entry>");
		EngineRunControlForm form = (EngineRunControlForm) incomingForm;
		form.setViewType("create");
		EngineRunControlDAO engineRunControlDAO = null;
		try {
			engineRunControlDAO = new EngineRunControlDAO();
			// New records start with active flag "A"; the validation-failure paths of add set the
			// same value again before redisplay.
			form.setActive("A");
			
			form.setEngineIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans())));
			
			form.setProcessIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getProcessIdBeans())));
			
			form.setFilterSetIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getFilterSetIdBeans())));
			
			form.setParameterSetIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getParameterSetIdBeans())));
			
			request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
		} catch (FDRSystemException fse) {
			logger.error("unable to get EngineRunControl form", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
		
		request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
		logger.debug("getEmptyEngineRunControl <exit>");
		return mapping.findForward(READ_SUCCESS);
	}

	/**
	 * Creates a record in two error gates: form validation first, then the dialect-dependent
	 * uniqueness check. The DAO write runs only after both gates leave the error set empty.
	 */
	public ActionForward addEngineRunControl(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("addEngineRunControl <entry>");
		EngineRunControlDAO engineRunControlDAO = null;
		try {
			EngineRunControlForm form = (EngineRunControlForm) incomingForm;
			form.setViewType("create");
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			engineRunControlDAO = new EngineRunControlDAO();

			// Errors already held by the base class are merged with the form's own validate
			// result. Any entry at all, from either source, fails the first gate before the DO is
			// even built.
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));

			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.engine.run.control");
				// Adds a global summary message, carrying the resolved "term.engine.run.control"
				// text, on top of the field-level errors.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				
				super.populateActionErrors(request, errors);
				form.setActive("A");
				
				
				// The option lists are rebuilt from the DAO before the form goes back under the
				// request key, so the redisplayed create page has its selections available.
				form.setProcessIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getProcessIdBeans())));
				
				form.setFilterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getFilterSetIdBeans())));
				
				form.setParameterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getParameterSetIdBeans())));
				
				
				form.setEngineIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans())));
				
				request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			
			logger.debug("addEngineRunControl errors.size=" + String.valueOf(errors.size()));
			// copyProperties fills the DO from the form, with parsed dates overriding the bean
			// copy. Only a null engineId is replaced by "10"; an empty string is not null and is
			// kept as it is.
			EngineRunControlDO engineRunControlDO = copyProperties(form);
			if (engineRunControlDO.getEngineId() == null) {
				engineRunControlDO.setEngineId(CASH_FLOW_ENGINE_ID);
			}

			// The record's inputBy is the user name of the session user, not a form value.
			engineRunControlDO.setInputBy(user.getUserName());
			
			// The uniqueness check runs under the Oracle and Teradata dialects. A clash marks
			// engine, process, date from and date to. Filter set and parameter set are marked only for engine "SLR_ADB".
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// With any other dialect this check is skipped entirely, so the second error gate
				// can only fail on errors added earlier.
				if (!engineRunControlDAO.checkEngineRunControlUnique(engineRunControlDO)) {
					errors.add("engine.run.control.edit.engine.id", new ActionMessage("error.not.unique"));
					errors.add("engine.run.control.edit.process.id", new ActionMessage("error.not.unique"));
					errors.add("engine.run.control.edit.date.from", new ActionMessage("error.not.unique"));
					errors.add("engine.run.control.edit.date.to", new ActionMessage("error.not.unique"));
					
					// engineId is non-null here because of the default applied above. A null id
					// would already have become "10", which is not "SLR_ADB".
					if (engineRunControlDO.getEngineId().equals("SLR_ADB")) {
						errors.add("engine.run.control.edit.filter.set.id", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.parameter.set.id", new ActionMessage("error.not.unique"));
					}
					
					logger.debug("addEngineRunControl - ENGINE_RUN_CONTROL_EDIT_ENGINE_ID error.not.unique");	
				}
			}
						
			logger.debug("addEngineRunControl errors.size=" + String.valueOf(errors.size()));
			// Second gate: a uniqueness clash returns VALIDATION_FAILURE with the same summary
			// message and rebuilt option lists as the first gate.
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.engine.run.control");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				
				super.populateActionErrors(request, errors);
				form.setActive("A");
			
				form.setProcessIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getProcessIdBeans())));
				
				form.setFilterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getFilterSetIdBeans())));
				
				form.setParameterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getParameterSetIdBeans())));
				
				form.setEngineIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans())));
				
				request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			// The record is written only after both gates pass; the session user is also passed to
			// the DAO.
			engineRunControlDAO.addEngineRunControl(engineRunControlDO, user);
			
			// The confirmation message is stored in the session rather than only the request;
			// viewEngineRunControl later moves session messages into the request via
			// getMessagesFromSession.
			ActionMessages messages = super.getActionMessages(request);		
			String title = MessageResourcesHelper.getMessage("term.engine.run.control");
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
			setMessagesInSession(request, messages);
		} catch (FDRSystemException fse) {
				logger.error("unable to get EngineRunControlManager", fse);
				populateActionErrors(fse, request, "error.manager.creation");
				return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
		logger.debug("addEngineRunControl <exit>");
		return mapping.findForward(ADD_SUCCESS);
	
	}	
	
	/**
	 * Loads one record by unique id and fills the form for display. The bean copy runs first, then
	 * the date helpers derive the display fields from the DO's dates, then the option lists are
	 * loaded.
	 */
	public ActionForward viewEngineRunControl(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("viewEngineRunControl <entry>");
		EngineRunControlDAO engineRunControlDAO = null;
		try {
			engineRunControlDAO = new EngineRunControlDAO();
			// Session messages, such as the confirmation left by add or update, are moved into
			// this request's messages so the view page shows them.
			ActionMessages messages = getMessagesFromSession(request);
			super.populateActionMessages(request, messages);
			EngineRunControlForm form = (EngineRunControlForm) incomingForm;
			String uniqueId = null;
			// A selection on the form takes priority over the request parameter. For example,
			// selectedItems ["42", "57"] loads id "42" and ignores the rest; with no selection the
			// "uniqueId" parameter is used.
			if (form.getSelectedItems().length > 0) {
				uniqueId = form.getSelectedItems()[0];
				// The uniqueId request attribute is set only on the selection path, not when the
				// id came from the parameter.
				request.setAttribute("uniqueId", uniqueId);
			} else {
				uniqueId = ApplicationUtils.getRequestParameter(request, "uniqueId");
			}

			EngineRunControlDO engineRunControl = engineRunControlDAO.getEngineRunControlByUniqueId(uniqueId);				
			// BeanUtils copies properties with matching names from the DO onto the form. The four
			// helpers then set dateFromStr and dateToStr, and the validFrom and validTo day, month
			// and year strings, from the DO's Date values.
			BeanUtils.copyProperties(form, engineRunControl);
			copyDateFromToForm(engineRunControl, form);
			copyDateToToForm(engineRunControl, form);
			copyValidFromToForm(engineRunControl, form);
			copyValidToToForm(engineRunControl, form);
			
			form.setViewType("read");
			form.setProcessIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getProcessIdBeans())));
			
			form.setFilterSetIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getFilterSetIdBeans())));
			
			form.setParameterSetIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getParameterSetIdBeans())));
			
			form.setEngineIdList(
					(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans())));
			
			// Read-only mode is on only when the "readOnly" parameter is exactly "true". A missing
			// parameter, "TRUE" or any other value gives false.
			form.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request,
					"readOnly")) ? "true" : "false"));
			request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
			
		} catch (FDRSystemException fse) {
			logger.error("unable to get Error Manager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (SDRException se) {
			logger.error("Failed to get engineRunControl", se);
			populateActionErrors(se, request, "error.engine.run.control.get");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error("Failed to get engineRunControl", e);
			populateActionErrors(e, request, "error.engine.run.control.get");
			return mapping.findForward("error");
		}
		logger.debug("viewEngineRunControl <exit>");
		return mapping.findForward(READ_SUCCESS);
	}
	
	/**
	 * Updates a record. Unlike add, it builds the DO and runs the uniqueness check even when form
	 * validation has already failed, and it sets no default engine id.
	 */
	public ActionForward updateEngineRunControl(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateEngineRunControl <entry>");
		EngineRunControlDAO engineRunControlDAO = null;
		SourceSystemManager sourceSystemManager = null;
		CountryManager countryManager = null;		
		try {
			EngineRunControlForm form = (EngineRunControlForm) incomingForm;
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));
			engineRunControlDAO = new EngineRunControlDAO();
						
			EngineRunControlDO engineRunControlDO = copyProperties(form);
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				if (!engineRunControlDAO.checkEngineRunControlUnique(engineRunControlDO)) {
					// On update, a failed uniqueness check adds errors only when the engine id is
					// "SLR_ADB". A clash for any other engine adds nothing and the update goes
					// ahead.
					if (engineRunControlDO.getEngineId().equals("SLR_ADB")) {
						errors.add("engine.run.control.edit.engine.id", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.process.id", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.date.from", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.date.to", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.filter.set.id", new ActionMessage("error.not.unique"));
						errors.add("engine.run.control.edit.parameter.set.id", new ActionMessage("error.not.unique"));
						logger.debug("updateEngineRunControl - ENGINE_RUN_CONTROL_EDIT_ENGINE_ID error.not.unique");	
					}
				}
			}
						
			
			if (errors != null && errors.size() > 0) {
				// The summary title on update is resolved from "header.sdr.engine.run.control",
				// while the success message below uses "term.engine.run.control".
				String title = MessageResourcesHelper.getMessage("header.sdr.engine.run.control");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				
				super.populateActionErrors(request, errors);
				
				String processId = ApplicationUtils.getRequestParameter(request, "processId");
				String engineId = ApplicationUtils.getRequestParameter(request, "engineId");
				String dateFrom = ApplicationUtils.getRequestParameter(request, "dateFrom");
				String dateTo = ApplicationUtils.getRequestParameter(request, "dateTo");
				
				// The failed form is redisplayed with view type "read".
				form.setViewType("read");

				// The one-argument helpers rebuild the form's dateFrom and dateTo Date values from
				// its day, month and year fields. The overload is chosen by the single argument,
				// not by the DO-taking versions.
				copyDateFromToForm(form);
				copyDateToToForm(form);
				
				form.setProcessIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getProcessIdBeans())));
				
				form.setFilterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getFilterSetIdBeans())));
				
				form.setParameterSetIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getParameterSetIdBeans())));
				
				form.setEngineIdList(
						(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans())));
				
				request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_FORM, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}

			// The DAO update runs only when the merged error set is empty after validation and,
			// where it applies, the uniqueness check.
			engineRunControlDAO.updateEngineRunControl(engineRunControlDO, user);
			
			ActionMessages messages = super.getActionMessages(request);		
			String title = MessageResourcesHelper.getMessage("term.engine.run.control");
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
			setMessagesInSession(request, messages);
		} catch (FDRSystemException fse) {
			logger.error("unable to get EngineRunControlManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (SDRException se) {
			logger.error("failed to update engineRunControl ", se);
			populateActionErrors(se, request, "error.engine.run.control.update");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("updateEngineRunControl <exit>");
		return mapping.findForward(UPDATE_SUCCESS);

	}
	

	/**
	 * Turns each EngineRunControlDO in the list into a new EngineRunControlBean by a BeanUtils
	 * property copy, keeping list order. An empty list gives an empty LinkedList, and an element
	 * of another type throws ClassCastException.
	 */
	private List populateEngineRunControlBeanList(List engineRunControlList) throws IllegalAccessException, InvocationTargetException {

		List engineRunControlBeansList = new LinkedList();
		for (int i = 0; i < engineRunControlList.size(); i++) {
			EngineRunControlDO engineRunControlDO = (EngineRunControlDO) engineRunControlList.get(i);
			EngineRunControlBean engineRunControlBean = new EngineRunControlBean();
			BeanUtils.copyProperties(engineRunControlBean, engineRunControlDO);
			engineRunControlBeansList.add(engineRunControlBean);
		}
		return engineRunControlBeansList;
	}

	/**
	 * Builds a fresh DO. The bean copy runs first so that the four date helpers, called after it,
	 * overwrite whatever date values the copy set. Reordering them would let copied values win
	 * over the parsed ones.
	 */
	private EngineRunControlDO copyProperties(EngineRunControlForm form) throws IllegalAccessException, 
	InvocationTargetException, SDRException {

		EngineRunControlDO engineRunControlDO = new EngineRunControlDO();
		BeanUtils.copyProperties(engineRunControlDO, form);

		copyDateFromToDO(engineRunControlDO, form);
		copyDateToToDO(engineRunControlDO, form);
		copyValidFromToDO(engineRunControlDO, form);
		copyValidToToDO(engineRunControlDO, form);
		
		return engineRunControlDO;
	}	
	
	/**
	 * dateFrom is parsed from dateFromStr by getDateNew only when the string is non-empty. A null
	 * or "" string leaves whatever the bean copy put on the DO.
	 */
	private void copyDateFromToDO(EngineRunControlDO engineMappingDO, EngineRunControlForm form) {
		logger.debug("copyDateFromToDO <entry> Date: " + form.getDateFromStr());			
		
		if(StringUtils.isNotEmpty(form.getDateFromStr())) {
			engineMappingDO.setDateFrom(ApplicationUtils.getDateNew(form.getDateFromStr()));
		}
		
		logger.debug("copyDateFromToDO <exit>");
	}

	private void copyDateToToDO(EngineRunControlDO engineMappingDO, EngineRunControlForm form) {
		logger.debug("copyDateToToDO <entry> Date: " + form.getDateToStr());
		
		if(StringUtils.isNotEmpty(form.getDateToStr())) {
			engineMappingDO.setDateTo(ApplicationUtils.getDateNew(form.getDateToStr()));
		}
		
		logger.debug("copyDateToToDO <exit>");
	}
	
	/**
	 * Unlike the dateFrom and dateTo helpers, validFrom is always overwritten. It is built from
	 * the form's day, month and year strings, with no empty check, so blank parts still produce
	 * whatever getDate returns.
	 */
	private void copyValidFromToDO(EngineRunControlDO instrDO, EngineRunControlForm form) {
		logger.debug("copyValidFromToDO <entry> Date: day-" + form.getValidFromDay() + " month-" + form.getValidFromMonth() + " year-" + form.getValidFromYear());
		instrDO.setValidFrom(ApplicationUtils.getDate(form.getValidFromDay(),form.getValidFromMonth(), form.getValidFromYear()));
		logger.debug("copyValidFromToDO <exit>");
	}

	/**
	 * Same rule as copyValidFromToDO, applied to the form's validTo day, month and year parts.
	 */
	private void copyValidToToDO(EngineRunControlDO instrDO, EngineRunControlForm form) {
		logger.debug("copyValidToToDO <entry> Date: day-" + form.getValidToDay() + " month-" + form.getValidToMonth() + " year-" + form.getValidToYear());
		instrDO.setValidTo(ApplicationUtils.getDate(form.getValidToDay(),form.getValidToMonth(), form.getValidToYear()));
		logger.debug("copyValidToToDO <exit>");
	}	
	
	/**
	 * When the DO's dateFrom is null, both the form's Date and its string are left as they were.
	 * Otherwise both are set, the string formatted by dateToStringWithStandardFormatNew.
	 */
	public void copyDateFromToForm(EngineRunControlDO engineRunControlDO, EngineRunControlForm form) {
		logger.debug("copyDateFromToForm <entry> ");
		if (engineRunControlDO.getDateFrom() != null) {
			form.setDateFrom(engineRunControlDO.getDateFrom());
			form.setDateFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(engineRunControlDO.getDateFrom()));
			
		}
		logger.debug("copyDateFromToForm <exit>");
	}

	public void copyDateToToForm(EngineRunControlDO engineRunControlDO, EngineRunControlForm form) {
		logger.debug("copyDateToToForm <entry> ");
		if (engineRunControlDO.getDateTo() != null) {
			form.setDateTo(engineRunControlDO.getDateTo());			
			form.setDateToStr(ApplicationUtils.dateToStringWithStandardFormatNew(engineRunControlDO.getDateTo()));	
		}
		logger.debug("copyDateToToForm <exit>");
	}
	
	/**
	 * The day, month and year strings are always written, even when validFrom is null, from
	 * whatever the ApplicationUtils getters return for that value. The form's validFrom Date is
	 * set only when non-null.
	 */
	public void copyValidFromToForm(EngineRunControlDO engineRunControlDO, EngineRunControlForm form) {
		logger.debug("copyValidFromToForm <entry> ");
		form.setValidFromDay(String.valueOf(ApplicationUtils.getDay(engineRunControlDO.getValidFrom())));
		form.setValidFromMonth(String.valueOf(ApplicationUtils.getMonth(engineRunControlDO.getValidFrom())));
		form.setValidFromYear(String.valueOf(ApplicationUtils.getYear(engineRunControlDO.getValidFrom())));
		if (engineRunControlDO.getValidFrom() != null) {
			form.setValidFrom(engineRunControlDO.getValidFrom());
		}
		logger.debug("copyValidFromToForm <exit>");
	}

	/**
	 * Mirror of copyValidFromToForm for validTo: the part strings are always written, and the Date
	 * only when non-null.
	 */
	public void copyValidToToForm(EngineRunControlDO engineRunControlDO, EngineRunControlForm form) {
		logger.debug("copyValidToToForm <entry> ");
		form.setValidToDay(String.valueOf(ApplicationUtils.getDay(engineRunControlDO.getValidTo())));
		form.setValidToMonth(String.valueOf(ApplicationUtils.getMonth(engineRunControlDO.getValidTo())));
		form.setValidToYear(String.valueOf(ApplicationUtils.getYear(engineRunControlDO.getValidTo())));
		if (engineRunControlDO.getValidTo() != null) {
			form.setValidTo(engineRunControlDO.getValidTo());
		}
		logger.debug("copyValidToToForm <exit>");
	}	
	
	
	/**
	 * Form-only overload used on the update failure path. It sets dateFrom from the form's own
	 * day, month and year fields through ApplicationUtils.getDate.
	 */
	private void copyDateFromToForm(EngineRunControlForm form) {
		logger.debug("copyDateFromToForm <entry> Date: day-" + form.getDateFromDay() + " month-" + form.getDateFromMonth() + " year-" + form.getDateFromYear());
		form.setDateFrom(ApplicationUtils.getDate(form.getDateFromDay(),form.getDateFromMonth(), form.getDateFromYear()));
		logger.debug("copyDateFromToForm <exit>");
	}

	/**
	 * Same as the form-only dateFrom overload, building dateTo from the form's dateTo day, month
	 * and year fields.
	 */
	private void copyDateToToForm(EngineRunControlForm form) {
		logger.debug("copyDateToToForm <entry> Date: day-" + form.getDateToDay() + " month-" + form.getDateToMonth() + " year-" + form.getDateToYear());
		form.setDateTo(ApplicationUtils.getDate(form.getDateToDay(),form.getDateToMonth(), form.getDateToYear()));
		logger.debug("copyDateToToForm <exit>");
	}
	
}
