package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineProcessDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineProcessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineProcessesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineProcessesForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Title: EngineProcessesDispatchAction </p>
 * 
 */
public class EngineProcessesDispatchAction extends SDRBaseDispatchAction 
{
	// get access to the logger class with this class name emblazoned on each message
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(EngineProcessesDispatchAction.class);

	// used to get the engineProcessesForm from the request attribute stored by this action
	public static final String REQUEST_KEY_ENGINE_PROCESSES_FORM = "engine.processes.form";
	/**
	 * Forward name used when form validation reports errors. The bean list is then nulled so no
	 * stale results are shown.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	private static String[] fullAccessTasks = {
		"task.static.data.engine.process.view"
	};

	/**
	 * Constructor
	 */
	public EngineProcessesDispatchAction()
	{
		super(fullAccessTasks);
	}

	/**
	 * Entry point to the backward functionality when returning from the detail page.
	 * 
	 * @param mapping mapping information as configured in struts-confg.xml
	 * @param incomingForm form used by the caller action
	 * @param request servlet request
	 * @param response servlet response
	 */
	public ActionForward getEngineProcessesBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		logger.debug("getEngineProcessesBack <entry>");

		// retrieve the latest stored engineProcessesForm
		ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_ENGINE_PROCESSES_FORM);

		// No saved criteria, such as on a first visit or after history was cleared, falls back to
		// the empty entry page instead of running a search.
		if (form == null)
		{
			return getEngineProcesses(mapping, incomingForm, request, response);
		}
		else
		{
			logger.debug("getEngineProcessesBack <exit>");
			// The stored criteria are copied onto the incoming form, but the search below runs on
			// the stored form itself.
			BeanUtils.copyProperties(incomingForm, form);
			return getEngineProcessesByFilteredCriteria(mapping, form, request, response);
		}
	}

	/**
	 * Entry point to the main page of the search or return route when called from the detail page.
	 * 
	 * @param mapping mapping information as configured in struts-confg.xml
	 * @param incomingForm form used by the caller action
	 * @param request servlet request
	 * @param response servlet response
	 */
	public ActionForward getEngineProcesses(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		logger.debug("getEngineProcesses <entry>");

		try
		{
			// No search is run on entry, so the bean list is left null and the page starts with
			// criteria only.
			List engineProcessesBeanList = null;
			EngineProcessesForm form = new EngineProcessesForm();
			form.setEngineProcessesBeanList(engineProcessesBeanList);
			// store the form using the caller actions name using the REQUEST scope
			request.setAttribute(REQUEST_KEY_ENGINE_PROCESSES_FORM, form);
		}
		catch (Exception e)
		{
			logger.error("Failed to get engine processes", e);
			populateActionErrors(e, request, "error.engine.processes.get");
			return mapping.findForward("error");
		}

		logger.debug("getEngineProcesses <exit>");
		return mapping.findForward("success");
	}


	/**
	 * Retrieve all engine process objects that match the criteria specified in
	 * the fields on the display page.
	 * 
	 * @param mapping mapping information as configured in struts-confg.xml
	 * @param incomingForm form used by the caller action
	 * @param request servlet request
	 * @param response servlet response
	 */
	public ActionForward getEngineProcessesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		logger.debug("getEngineProcessesByFilteredCriteria <entry>");

		EngineProcessDAO engineProcessDAO = null;

		try
		{
			engineProcessDAO = new EngineProcessDAO();

			// grab the form
			EngineProcessesForm form = (EngineProcessesForm)incomingForm;

			// Get the message resources
			ActionMessages messages = getMessagesFromSession(request);

			// if there are messages then let's place them on the request so they can be displayed
			super.populateActionMessages(request, messages);

			// get the html errors attached to this request
			ActionErrors errors = super.getActionErrors(request);

			// add any additional errors
			errors.add(form.validate(mapping, request));

			// were there any errors
			if (errors != null && errors.size() > 0)
			{
				// clear this form down because we are looking at rendering the page with error messages
				form.setEngineProcessesBeanList(null);
				// store the form
				request.setAttribute(REQUEST_KEY_ENGINE_PROCESSES_FORM, form);
				
				// display the error messages
				super.populateActionErrors(request, errors);

				// send them back to the form
				return mapping.findForward(VALIDATION_FAILURE);
			}
			EngineProcessDO engineProcessDO = new EngineProcessDO();

			// Clear down and store what we have received from the JSP in the session
			clearFormHistory(request);
			// History is replaced only after validation passes, so invalid criteria are never
			// saved. It is stored before the search, so the back route can replay these criteria
			// even if the search then fails.
			setFormHistory(request, REQUEST_KEY_ENGINE_PROCESSES_FORM, form);

			// Copy common property values from the form to the DO
			BeanUtils.copyProperties(engineProcessDO, form);
			// These run after copyProperties so that the parsed dates are the ones sent to the
			// DAO. A blank date string leaves that date null.
			copyDateFromToDO(engineProcessDO, form);
			copyDateToToDO(engineProcessDO, form);

			// perform the search handing it over to the DAO
			List engineProcessesList = engineProcessDAO.getEngineProcessesByFilteredCriteria(engineProcessDO);

			// process the results
			List engineProcessesBeanList = populateEngineProcessesBeanList(engineProcessesList);

			// store the results in the form we intend to return
			form.setEngineProcessesBeanList(engineProcessesBeanList);

			// Get the row count
			if (engineProcessesBeanList != null)
			{
				// The count is stored under the "listCount" key for the page.
				form.setRowCount("listCount", engineProcessesBeanList.size());
			}

			// store the form using the caller actions name using the REQUEST scope
			request.setAttribute(REQUEST_KEY_ENGINE_PROCESSES_FORM, form);

			// If the form has no pager offset then take the one held on the request
			if ((form.getPageOffSet() == null) || (form.getPageOffSet().length() == 0))
			{
				// An explicit offset on the form takes priority over the request's "pager.offset"
				// attribute, which may itself be null.
				form.setPageOffSet( (String) request.getAttribute("pager.offset") );
			}
		}
		catch (Exception e)
		{
			logger.error("Failed to get engine processes", e);
			populateActionErrors(e, request, "error.engine.processes.get");
			return mapping.findForward("error");
		}

		logger.debug("getEngineProcessesByFilteredCriteria <exit>");
		return mapping.findForward("success");
	}

	/**
	 * A null or empty string sets the DO's start date to null, whatever copyProperties put there.
	 */
	private void copyDateFromToDO(EngineProcessDO engineProcessDO, EngineProcessesForm form) throws SDRException 
	{
		logger.debug("copyDateFromToDO <entry> Date: " + form.getDateFromStr());

		if (StringUtils.isNotEmpty(form.getDateFromStr()))
		{
			engineProcessDO.setDateFrom(convertDateTimeStringToDate(form.getDateFromStr()));
		}
		else
		{
			Date date = null;
			engineProcessDO.setDateFrom(date);
		}

		logger.debug("copyDateFromToDO <exit>");
	}

	/**
	 * Same rule as the start date: a blank string gives a null end date.
	 */
	private void copyDateToToDO(EngineProcessDO engineProcessDO, EngineProcessesForm form) throws SDRException 
	{
		logger.debug("copyDateToToDO <entry> Date: day-" + form.getDateToStr());

		if (StringUtils.isNotEmpty(form.getDateToStr()))
		{
			engineProcessDO.setDateTo(convertDateTimeStringToDate(form.getDateToStr()));
		}
		else
		{
			Date date = null;
			engineProcessDO.setDateTo(date);
		}

		logger.debug("copyDateToToDO <exit>");
	}

	/**
	 * A parse failure is rethrown as SDRException carrying the input and the expected format. In
	 * the filtered search it is caught and ends in the "error" forward.
	 */
	private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException 
	{
		logger.debug("convertDateTimeStringToDate <entry> ");
		Date dateRet;
		try 
		{ 
			dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
		} 
		catch (FDRParsingException e) 
		{
			throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" + inputDateTimeString + "' to '" + ApplicationUtils.getJavaGlobalDateFormat()+"' format.", e);
		}

		logger.debug("convertDateTimeStringToDate <exit>");
		return dateRet;
	} 

	/**
	 * The beans keep the DAO's order, one per DO, with only same-named properties copied. An empty
	 * input gives an empty list, and a null input throws.
	 */
	private List populateEngineProcessesBeanList(List engineProcessesList) throws IllegalAccessException, InvocationTargetException
	{
		// A container to store the engine process beans retrieved from the database
		List engineProcessesBeanList = new LinkedList(); 

		// iterate over each object extracted from the Database
		for (int i = 0; i < engineProcessesList.size(); i++)
		{
			// obtain the dataobject
			EngineProcessDO engineProcessDO = (EngineProcessDO)engineProcessesList.get(i);

			// Create an instance of our web bean
			EngineProcessesBean engineProcessesBean = new EngineProcessesBean();

			// Copy common property values from the DO to the BEAN
			BeanUtils.copyProperties(engineProcessesBean, engineProcessDO);

			// Add the newly populated bean to the list
			engineProcessesBeanList.add(engineProcessesBean);
		}
		return engineProcessesBeanList;
	} 
}
