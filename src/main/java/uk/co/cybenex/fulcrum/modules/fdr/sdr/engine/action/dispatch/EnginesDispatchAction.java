/*
 * Lists every engine for display: viewEngines clears the form history, copies waiting session
 * messages into the request, loads all engines through EngineDAO and turns each EngineDO into an
 * EngineBean. The bean list goes on a new EngineListForm, stored in the request under
 * REQUEST_KEY_ENGINES_LIST_FORM, and the "success" forward is returned. Any exception along the
 * way is logged, recorded as action errors with the key "error.engines.get", and sends the "error"
 * forward instead, with no list form set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineListForm;

public class EnginesDispatchAction extends SDRBaseDispatchAction {

	// Logger
  	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger (EnginesDispatchAction.class);

	// Request Attribute Constants
	public static final String REQUEST_KEY_ENGINES_LIST_FORM = "engines.list.form";

	// Forwards
	public final static String VALIDATION_FAILURE	 	  = "validation_failure"; 
	public final static String INVALID_TRANSACTION = "invalid_transaction";

	// Mandatory Tasks (Full access tasks)
	private static String fullAccessTasks[] = { 
		"task.static.data.engines..view",
	};
			
	public EnginesDispatchAction () { super (fullAccessTasks); }
		
	/**
	 * View the engines
	 */
	public ActionForward viewEngines (ActionMapping mapping,
                                      ActionForm form,
				                      HttpServletRequest request,
				                      HttpServletResponse response)
						throws Exception {
		logger.debug ("getEngines <entry>");

		EngineDAO engineDAO = null;

		try {
			// Form history is cleared first, before the DAO is even built, so it is cleared even
			// when the load later fails.
			clearFormHistory(request);

			engineDAO = new EngineDAO ();

			// Messages left in the session are moved into the request so the page reached by this
			// forward can show them.
			ActionMessages messages = getMessagesFromSession (request);
			super.populateActionMessages(request, messages);

			// Retrieve the engine list from the database
			List engineList = engineDAO.getEngineList();

			// Populate the bean form state
			List engineBeansList = populateEngineBeanList(engineList);
			// Create a new engine list form object and store it in the request
			EngineListForm enginesListForm = new EngineListForm();
			// The list set here is never null: a DAO result with no rows gives an empty bean list,
			// while a null result fails on size() and ends at the error forward.
			enginesListForm.setEngineBeansList(engineBeansList);
			request.setAttribute(REQUEST_KEY_ENGINES_LIST_FORM, enginesListForm);
		}
		catch (Exception exception) {
			// Failed to retrieve data, send 'error' forward
			logger.error ("Failed to get engines", exception);
			populateActionErrors(exception, request, "error.engines.get");
			return mapping.findForward("error");				
		}

		logger.debug ("getEngines <exit>");
		return mapping.findForward("success");
	}

	// ////////////////////////////
	// PRIVATE METHODS
	// ////////////////////////////

	/**
	 * Iterates through the DO list and converts the objects into bean objects
	 */
	private List populateEngineBeanList (List engineList) throws IllegalAccessException, InvocationTargetException {

		List engineBeansList = new LinkedList ();

		for (int i=0; i < engineList.size(); i++) {
			EngineDO engineDO = (EngineDO) engineList.get(i);

			EngineBean engineBean = new EngineBean ();
			// BeanUtils copies each readable DO property onto the bean property of the same name,
			// converting types as needed; its reflection exceptions propagate to viewEngines and
			// take the error path.
			BeanUtils.copyProperties (engineBean, engineDO);

			engineBeansList.add(engineBean);
		}

		return engineBeansList;
	}

}
