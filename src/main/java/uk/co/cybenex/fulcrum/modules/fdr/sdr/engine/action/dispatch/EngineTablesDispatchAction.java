package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineTableDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineTableDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineTablesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineTablesForm;

/**
 * Struts dispatch actions for the engine tables search screen: an empty screen, a filtered search,
 * and a "back" that reruns the last valid search.
 */
public class EngineTablesDispatchAction extends SDRBaseDispatchAction {

	// Logger
  	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger (EngineTablesDispatchAction.class);

	// Request Attribute Constants
	public static final String REQUEST_KEY_ENGINE_TABLES_FORM = "engine.tables.form";

	// Forwards
	public final static String VALIDATION_FAILURE	 	  = "validation_failure"; 

	// Mandatory Tasks (Full access tasks)
	private static String fullAccessTasks[] = { 
		"task.static.data.engine.table.view",
	};
			
	/**
	 * The full-access task list goes to the base class; this screen is tied to the engine table
	 * view task.
	 */
	public EngineTablesDispatchAction () { super (fullAccessTasks); }
		
	/**
	 * Display the engine tables search screen with previous resultset
	 */
	public ActionForward getEngineTablesBack (ActionMapping mapping,
                                   ActionForm actionForm,
				                   HttpServletRequest request,
				                   HttpServletResponse response)
						throws Exception {
		logger.debug ("getEngineTablesBack <entry>");

		// Same key the filtered search uses to cache its form once validation passes, so this
		// holds the last valid criteria.
		ActionForm enginesForm = (ActionForm) getFormHistory(request, REQUEST_KEY_ENGINE_TABLES_FORM);

		// No earlier search in history, so show the empty search screen instead.
		if (enginesForm == null) {
			return getEngineTables(mapping, actionForm, request, response);
		}

		logger.debug ("getEngineTablesBack <exit>");

		// Copies cached criteria onto the incoming form, but the search below runs on the cached
		// form itself, which is re-cached and receives the new result list.
		BeanUtils.copyProperties(actionForm, enginesForm);

		return getEngineTablesByFilteredCriteria (mapping, enginesForm, request, response);

	}

	/**
	 * Display the engine tables search screen
	 */
	public ActionForward getEngineTables (ActionMapping mapping,
                                   ActionForm form,
				                   HttpServletRequest request,
				                   HttpServletResponse response)
						throws Exception {
		logger.debug ("getEngineTables <entry>");
		try {
			// Results stay null so the page opens with criteria only; the incoming form is
			// ignored.
			List engineTablesBeanList = null;
			EngineTablesForm enginesForm = new EngineTablesForm();
			enginesForm.setEngineTablesBeanList(engineTablesBeanList);
			request.setAttribute(REQUEST_KEY_ENGINE_TABLES_FORM, enginesForm);
		} catch (Exception exception) {
			// Failed to build the form, send 'error' forward
			logger.error ("Failed to get engine tables", exception);
			populateActionErrors(exception, request, "error.engine.tables.get");
			return mapping.findForward("error");				
		}

		logger.debug ("getEngineTables <exit>");

		return mapping.findForward("success");
	}


	/**
	 * Search for a filtered list of engine tables
	 */
	public ActionForward getEngineTablesByFilteredCriteria (ActionMapping mapping,
                                                            ActionForm incomingForm,
				                                            HttpServletRequest request,
				                                            HttpServletResponse response)
						throws Exception {
		logger.debug ("getEngineTablesByFilteredCriteria <entry>");
		EngineTableDAO engineTableDAO = null;
		try {
			engineTableDAO = new EngineTableDAO ();

			// Any other form type throws ClassCastException, which the catch below turns into the
			// "error" forward.
			EngineTablesForm form = (EngineTablesForm) incomingForm;
			
			// Session messages are passed to the request before validation, so they are carried on
			// both the failure and success paths.
			ActionMessages messages = getMessagesFromSession (request);
			super.populateActionMessages(request, messages);

			ActionErrors errors = super.getActionErrors(request);
			// Get the form errors
			errors.add(form.validate(mapping, request));

			// Do any errors exist?
			if (errors != null && errors.size() > 0) {
				// Drop any previous results so no stale list sits beside the validation errors.
				form.setEngineTablesBeanList(null);
				request.setAttribute(REQUEST_KEY_ENGINE_TABLES_FORM, form);
				// Put the errors into the request
				super.populateActionErrors(request, errors);
				return mapping.findForward (VALIDATION_FAILURE);				
			}

			EngineTableDO engineTableDO = new EngineTableDO ();

			// Clear cached form, add to cache and populate DO from form
			clearFormHistory(request);
			// History is replaced only after validation passes, so a failed search never becomes
			// the "back" target.
			setFormHistory(request, REQUEST_KEY_ENGINE_TABLES_FORM, form);

			// Criteria reach the DO by matching property names; form properties the DO lacks are
			// not passed on.
			BeanUtils.copyProperties (engineTableDO, form);

			// Retrieve the engine tables list from the database
			List engineTablesList = engineTableDAO.getEngineTablesByFilteredCriteria (engineTableDO);

			// Populate the bean form state
			List engineTablesBeanList = populateEngineTablesBeanList(engineTablesList);
			// Store the bean list in the form
			form.setEngineTablesBeanList(engineTablesBeanList);

			// populateEngineTablesBeanList never returns null, so the row count is always set; an
			// empty result gives 0.
			if (engineTablesBeanList != null) {
				// Set number of rows (ie size of list) on the form
				form.setRowCount("listCount", engineTablesBeanList.size());
			}
			request.setAttribute(REQUEST_KEY_ENGINE_TABLES_FORM, form);

			// Set page offset if not already set
			if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				// An offset already on the form is kept; otherwise the request's "pager.offset"
				// attribute is used, which may be null.
				form.setPageOffSet((String)request.getAttribute("pager.offset"));
			}
		} catch (Exception exception) {
			// Failed to retrieve data, send 'error' forward
			logger.error ("Failed to get engine tables", exception);
			// Add errors to application
			populateActionErrors(exception, request, "error.engine.tables.get");
			return mapping.findForward("error");				
		}

		logger.debug ("getEngineTablesByFilteredCriteria <exit>");

		return mapping.findForward("success");
	}


	// ////////////////////////////
	// PRIVATE METHODS
	// ////////////////////////////

	/**
	 * Iterates through the DO list and converts the objects into bean objects
	 */
	private List populateEngineTablesBeanList (List engineTablesList) throws IllegalAccessException, InvocationTargetException {
		
		List engineTablesBeanList = new LinkedList ();

		// One bean per DO, in the same order; an empty list gives an empty result, a null list
		// throws NullPointerException.
		for (int i=0; i < engineTablesList.size(); i++) {
			EngineTableDO engineTableDO = (EngineTableDO) engineTablesList.get(i);

			EngineTablesBean engineTablesBean = new EngineTablesBean ();
			BeanUtils.copyProperties (engineTablesBean, engineTableDO);

			engineTablesBeanList.add(engineTablesBean);
		}

		return engineTablesBeanList;
	}

}
