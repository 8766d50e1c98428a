package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineProcessDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineProcessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineProcessForm;

/**
 * Title: EngineProcessDispatchAction </p>
 * 
 */
public class EngineProcessDispatchAction extends SDRBaseDispatchAction 
{
	// get access to the logger class with this class name emblazoned on each message
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineProcessDispatchAction.class);

	// used to get the engineProcessForm from the request attribute stored by this action
	public static final String REQUEST_KEY_ENGINE_PROCESS = "engine.process.form";
	public static final String VALIDATION_FAILURE = "validation_failure";

	/**
	 * Task keys handed to the base action through the constructor.
	 */
	private static String[] fullAccessTasks = {
		"task.static.data.engine.process.view"
	};

	/**
	 * Constructor
	 */
	public EngineProcessDispatchAction()
	{
		super(fullAccessTasks);
	}

	/**
	 * Retrieve the selectect engine process by extracting the first selectedItems and extraction of 
	 * the EngineProcessDO and storage of an EngineProcessForm in the request.
	 * 
	 * @param mapping mapping information as configured in struts-confg.xml
	 * @param incomingForm form used by the caller action
	 * @param request servlet request
	 * @param response servlet response
	 */
	public ActionForward getEngineProcess(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		logger.debug("getEngineProcess <entry>");
		
		// Created fresh for each request and never reused between calls.
		EngineProcessDAO engineProcessDAO = null;
		
		try
		{
			engineProcessDAO = new EngineProcessDAO();
			
			// Get the message resources
			ActionMessages messages = getMessagesFromSession(request);

			// if there are messages then let's place them on the request so they can be displayed
			super.populateActionMessages(request, messages);
			
			// Only the first selected id is used and any others are ignored. A null or empty
			// selection, or a form of another type, throws here and ends in the "error" forward
			// below.
			EngineProcessForm form = (EngineProcessForm)incomingForm;
			// extract the selected item
			String processId = form.getSelectedItems()[0];

			// retrieve the actual object that we are interested in
			EngineProcessDO EngineProcessDO = engineProcessDAO.getEngineProcess(processId);

			// Copy common property values from the DO to the form
			BeanUtils.copyProperties(form, EngineProcessDO);

			// store the form using the caller actions name using the REQUEST scope
			request.setAttribute(REQUEST_KEY_ENGINE_PROCESS, form);
		}
		catch (Exception e)
		{
			// Every failure, including a missing selection or an unknown id, is logged and
			// reported under the "error.engine.processes.get" key instead of being thrown on.
			logger.error("Failed to get engine Process", e);
			populateActionErrors(e, request, "error.engine.processes.get");
			return mapping.findForward("error");
		}  
			    
		logger.debug("getEngineProcess <exit>");
		// The populated form is only in the request on this path; the "error" forward gets none.
		return mapping.findForward("success");
	}	  
}
