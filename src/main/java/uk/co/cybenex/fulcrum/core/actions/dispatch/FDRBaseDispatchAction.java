package uk.co.cybenex.fulcrum.core.actions.dispatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.FDRActionForwards;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Extension of the Struts DispatchAction class that has some application specific methods.
 * This class must be extended by child classes
 * 
 * The child class must provide a string array that contain the tasks that needs to be
 * checked against when the page is displayed (and setup in the page accordingly). There
 * will also be a <code>task.list.map</code> attribute in the request that can be used
 * to check if a particular task is allowed.
 *
 */
public class FDRBaseDispatchAction extends DispatchAction implements Globals, MessageKeys, FDRActionForwards {
	/**
	 * The cast depends on getLogger creating the logger through FdrLoggerFactory.
	 */
	private transient FdrLogger logger = (FdrLogger)FdrLogger.getLogger(FDRBaseDispatchAction.class);

	/** 
	 * Array of the tasks that needs to checked for full access.
	 */
	private String[] fullAccessTasks;

	/**
	 * Session attribute holding the form history map.
	 */
	private static String FORM_HISTORY_MAP = "form.history.map";
	
	/**
	 * An empty array skips task.list.map. A null array throws at the length check in
	 * dispatchMethod, and that exception ends in the catch there, which forwards to "error".
	 */
	protected FDRBaseDispatchAction(String[] fullAccessTasks){
		this.fullAccessTasks = fullAccessTasks;
	}

	/**
	 * When the parameter to specify the type of dispatch method is not present,
	 * this method is executed.
	 *
	 * @param mapping
	 *            The ActionMapping used to select this instance
	 * @param incomingForm
	 *            The ActionForm for this request (if any)
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 *
	 * @exception Exception
	 * 				if business logic throws an exception
	 */
	protected ActionForward unspecified(
				ActionMapping mapping,
				ActionForm incomingForm,
				HttpServletRequest request,
				HttpServletResponse response)
					throws Exception {

		// Reached when the dispatch parameter is absent. The result is always the "error" forward.
		logger.error("The required parameter has not been specified for the Dispatch Action.");

		/**
		 * Set the headers to prevent the browser from caching a page. This
		 * is done to prevent the back button from showing a cached page.
		 */
		response.setHeader("Cache-Control","no-cache"); //Forces caches to obtain a new copy of the page from the origin server
		response.setHeader("Cache-Control","no-store"); //Directs caches not to store the page under any circumstance
		response.setHeader("Pragma","no-cache"); //Causes the proxy cache to see the page as "stale"
		response.setDateHeader ("Expires", -1); //Stops the caching of the page
		response.setCharacterEncoding("UTF-8");

		return mapping.findForward("error");
	}

	/**
	 * Method to create the necessary task permissions and call the super class method.
	 *
	 * @param actionMapping
	 *            The ActionMapping used to select this instance
	 * @param actionForm
	 *            The ActionForm for this request (if any)
	 * @param request
	 *            The HTTP request we are processing
	 * @param response
	 *            The HTTP response we are creating
	 *
	 * @exception Exception
	 * 				if business logic throws an exception
	 */
	protected ActionForward dispatchMethod(
				ActionMapping actionMapping,
				ActionForm actionForm,
				HttpServletRequest request,
				HttpServletResponse response,
				String methodName)
					throws Exception {

		//
		// attempt to look up the method name that is registered - this is to check to make sure the action maps
		// correctly to this form and to pick up if you forget to set the parameter in the ActionMapping.
		//
		try{
			// DispatchAction.getMethod throws for an unknown name, so a wrong name reaches the
			// catch before the task map or the headers are set.
			super.getMethod(methodName);

			//  populate map with information in the tasks array
			if (fullAccessTasks.length > 0) {
				// Placed in the request under task.list.map so the JSP can test each task.
				Map fullAccessMap = getAccess(request, fullAccessTasks);

				// Set the task list as an attribute so it is accessible in the JSP file
				request.setAttribute("task.list.map", fullAccessMap);
		   	}

			/**
			 * Set the headers to prevent the browser from caching a page. This
			 * is done to prevent the back button from showing a cached page.
			 */
			response.setHeader("Cache-Control","no-cache"); //Forces caches to obtain a new copy of the page from the origin server
			response.setHeader("Cache-Control","no-store"); //Directs caches not to store the page under any circumstance
			response.setHeader("Pragma","no-cache"); //Causes the proxy cache to see the page as "stale"
			response.setDateHeader ("Expires", 0); //Stops the caching of the page
			response.setCharacterEncoding("UTF-8");

			return super.dispatchMethod(actionMapping, actionForm, request, response, methodName);
		}catch (Exception e){
			logger.error("The dispatch method,'" + methodName + "' for the Dispatch Action is incorrect.", e);
			populateActionErrors(e, request, "error.system.general");
			return actionMapping.findForward("error");
		}

	}

	/**
	 * This is a convenience method to obtain get the errors in <code>ActionError</code> format from the <code>
	 * ActionMessages</code> stored in the <code>Request</code>.
	 *
	 * @param request the <code>HttpServletRequest</code> from which the errors can be retrieved.
	 * @return The <code>ActionError</code>.
	 */
	protected ActionErrors getActionErrors(HttpServletRequest request) {
		// Always returns a non-null ActionErrors, which is empty when the request holds no errors.
		ActionMessages errors = getErrors(request);
    	ActionErrors actionErrors = new ActionErrors();

    	if (errors != null && errors.size() > 0) {
    		actionErrors.add(errors);
    	}

    	return actionErrors;
	}


	/**
	 * This is a convenience method to obtain the <code>ActionMessages</code> from the <code>HttpServletRequest</code>.
	 *
	 * @param request
	 *            the <code>HttpServletRequest</code> from which the messages can be retrieved.
	 * @return The <code>ActionMesssages</code> or an empty <code>ActionMessages</code>.
	 */
	protected ActionMessages getActionMessages(HttpServletRequest request) {

		// Messages take priority, and the errors are used only when there are no messages. Never
		// returns null.
		ActionMessages messages = getMessages(request);

		if (messages == null || messages.size() == 0) {
			messages = getErrors(request);
		}

		if (messages == null) {
			messages = new ActionMessages();
		}

		return messages;
	}

	// adds legacy support for populateActionErrors
	// if messages is not ActionMessages then nothing is added
	protected  void populateActionMessages(HttpServletRequest request, Object messages) {
		// A null or non-ActionMessages argument is ignored with no error.
		if (messages != null) {
			if(messages instanceof ActionMessages){
				ActionMessages am = (ActionMessages)messages;
				addMessages(request, am);
			}
		}
	}

	// legacy
	protected  void populateActionErrors(HttpServletRequest request, Object actionMessages) {
		// legacy support now will force a ClassCastException - This is  intended
		addErrors(request, (ActionMessages) actionMessages);
	}

	/**
	 * Adds to any errors already in the request, under the same property string as
	 * IFDRDispatchAction.MESSAGE_ERROR.
	 */
	protected void populateActionErrors(HttpServletRequest request, String messageKey) {
		ActionMessages errors = new ActionMessages();
		errors.add("org.apache.struts.action.ERROR", new ActionMessage(messageKey));
		addErrors(request, errors);
	}

	protected void populateActionErrors(HttpServletRequest request, String messageKey, String[] parameters) {
		ActionMessages errors = new ActionMessages();
		errors.add("org.apache.struts.action.ERROR", new ActionMessage(messageKey, parameters));
		addErrors(request, errors);
	}

	/**
	 * Chooses one of three texts: installation error, other Oracle error, or Java error with the
	 * top stack frame. saveErrors at the end replaces any errors already in the request.
	 */
	protected void populateActionErrors(Exception exception, HttpServletRequest request, String messageKey) {
		boolean installationError = false;
		boolean oracleError = false;
		ActionMessages errors = new ActionMessages();
		String causeMessage = null;

		// Use the message of the cause if there is one, otherwise the exception's own message
		if (exception.getCause() != null) {
			// Only one level of cause is examined. A deeper ORA- text is not seen.
			causeMessage = exception.getCause().getMessage();
		}else{
			causeMessage = exception.getMessage();
		}

		if (causeMessage != null && (causeMessage.indexOf("ORA-06508") >= 0 || causeMessage.indexOf("ORA-04062") >= 0 || causeMessage.indexOf("ORA-04068") >= 0 )) {
			installationError = true;
		}else if(causeMessage != null && causeMessage.indexOf("ORA-") >= 0){
			oracleError = true;
		}

		if (installationError) {
			// Keeps the text from the first "ORA-" and turns newlines into <BR> for the page. For
			// example, "SQLException: ORA-04068: x\nORA-06508: y" becomes "ORA-04068:
			// x<BR>ORA-06508: y".
			int startOfOracleMessage = causeMessage.indexOf("ORA-");
			causeMessage = causeMessage.substring(startOfOracleMessage).replaceAll("\n","<BR>");

			String [] parameters = {MessageResourcesHelper.getMessage(messageKey), causeMessage};

			errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.installation.invalid", parameters));
		}else if(oracleError){
			// Other Oracle errors show only the text of messageKey, not the database message.
			String [] parameters = {MessageResourcesHelper.getMessage(messageKey)};
			errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.general.oracle", parameters));


		//this is not an oracle message
		}else{
			String messageSubString = null;
			String className = null;
			String methodName = null;
			String messageText = null;

			// The frame comes from the exception itself, not its cause. An empty trace falls back
			// to the class name.
			if(exception.getStackTrace().length > 0 && exception.getStackTrace()[0] != null){
				methodName = exception.getStackTrace()[0].getMethodName();
				className = exception.getStackTrace()[0].getClassName();


				String [] parameters = {methodName, className};
				messageSubString = MessageResourcesHelper.getMessage("error.general.java.detail", parameters);


			//oops, nothing there!
			}else{
				//log as class name
				className = exception.getClass().getName();
				messageSubString = className;
			}

			messageText = MessageResourcesHelper.getMessage(messageKey);
			// The "#Missing#" result is treated as an unknown key and replaced with fixed text.
			if(messageText.equals("#Missing#")) messageText = "Unexpected outcome";


			String [] parameters = {messageText, messageSubString};
			errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.general.java", parameters));
		}


		saveErrors(request,errors);

	}

	// checks to see if a property exists in an existing ActionMessage object with multiple messages against different ids
	protected boolean checkIdExistedInErrorMessages(String propertyId, ActionMessages errors){
		boolean found = false;
		// Counts only the messages stored under propertyId. A null errors object gives false.
		if ((errors != null) && (errors.size(propertyId) > 0)) {
			found = true;
		}



		return found;
	}

	protected List getEntityList(HttpServletRequest request) throws FDRSystemException {

		UserManager userMgr = null;
		List output;

		// Any failure, including a missing session user, is wrapped in FDRSystemException. The
		// manager is closed in finally on both paths.
		try {
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			userMgr = new UserManager(user);
			// Entities are reloaded before they are read, so the list reflects the current store
			// and not the session copy.
			userMgr.reloadEntities(user);

			output = user.getEntities();
		} catch(Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);
			throw new FDRSystemException("Unhandled exception " + e.toString(),e);

		} finally {
			UserManager.close(userMgr);
		}

		return output;

	}

	protected String getUserName(HttpServletRequest request) throws FDRSystemException {

		try {
			// A missing session user throws NullPointerException here, and the catch wraps it in
			// FDRSystemException.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			return user.getUserName();

		} catch(Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);
			throw new FDRSystemException("Unhandled exception " + e.toString(),e);

		}

	}


	protected String getSessionId(HttpServletRequest request) throws FDRSystemException {

		try {

	        // getSession(false) never creates a session. With none, the NullPointerException is
	        // wrapped in FDRSystemException.
	        HttpSession session = request.getSession(false);
	        return session.getId();

		} catch(Exception e) {
			logger.error("Unhandled exception " + e.toString(), e);
			throw new FDRSystemException("Unhandled exception " + e.toString(),e);

		}

	}

	/**
	 * Wrapper around the ApplicationUtils containsTasks
	 */
	protected Map getAccess(
				HttpServletRequest request,
				String[] tasks){

		return ApplicationUtils.containsTasks(request, tasks);

	}

	/**
	 * Get object from history map by <code>name</code>.
	 *
	 * @param request the servlet request we are processing
	 * @param name is the name of the object stored in the history
	 * @return the stored object, or null if there is none
	 */
	@SuppressWarnings({"unchecked"})
	protected static Object getFormHistory(HttpServletRequest request, String name) {
	    // Requires an existing session. getSession(false) returns null otherwise, and the next
	    // call throws NullPointerException.
	    HttpSession session = request.getSession(false);
		Object object = session.getAttribute(FORM_HISTORY_MAP);
		if (object != null) {
			HashMap map = (HashMap) object;
			return map.get(name);
		}
		return null;
	}


	/**
	 * Place object in history map by <code>name</code>. This will overwrite any object that exists
	 * with the same name.
	 *
	 * @param request the servlet request we are processing
	 * @param name is the name of the object stored in the history
	 * @param form is the object you wish to stored in the history
	 */
	@SuppressWarnings({"unchecked"})
	protected static void setFormHistory(HttpServletRequest request, String name, Object form) {
	    HttpSession session = request.getSession(false);
		HashMap map = new HashMap();
		Object object = session.getAttribute(FORM_HISTORY_MAP);
		if (object != null) {
			// An existing map is updated in place. A new map is stored only by the setAttribute
			// below.
			map = (HashMap) object;
		}
		if (map.get(name) != null) {
			map.remove(name);
		}
		map.put(name, form);
		session.setAttribute(FORM_HISTORY_MAP, map);
	}


	/**
	 * Remove object in history map by <code>name</code>.
	 *
	 * @param request the servlet request we are processing
	 * @param name the name of the object to be remove. If the name does not exist in the map then it is ignored
	 */
	@SuppressWarnings({"unchecked"})
	protected static void removeFormHistory(HttpServletRequest request, String name) {
	    HttpSession session = request.getSession(false);
	    HashMap map = new HashMap();

		Object object = session.getAttribute(FORM_HISTORY_MAP);
		if (object != null) {
			map = (HashMap) object;
		}
		// This changes the stored map in place, so no setAttribute is needed. When no map exists,
		// nothing is stored.
		if (map.get(name) != null) {
			map.remove(name);
		}
	}


	/**
	 * Remove all objects in the history map
	 *
	 * @param request the servlet request we are processing
	 */
	@SuppressWarnings({"unchecked"})
	protected static void clearFormHistory(HttpServletRequest request) {
	    HttpSession session = request.getSession(false);
	    HashMap map = new HashMap();

		Object object = session.getAttribute(FORM_HISTORY_MAP);
		if (object != null) {
			map = (HashMap) object;
			// An existing map is cleared in place. Otherwise an empty map is stored.
			map.clear();
		}

		session.setAttribute(FORM_HISTORY_MAP, map);
	}



	// This is used to keep messages round between actions in a way that more than one action can
	// change things in the middle. It is a bit like keeping focus in Forms
	// do not rely on this approach as it will fail if application crashes for some reason between actions
	// (i.e. msg will get stuck on the session until the session expires)
	protected static void setMessagesInSession(String key, HttpServletRequest request, ActionMessages messages){

		// Unlike the form history methods, these create a session when none exists, so they never
		// fail for lack of one.
		HttpSession session = request.getSession(true);

		session.setAttribute (key, messages);

	}


	// This is used to keep messages round between actions in a way that more than one action can
	// change things in the middle. It is a bit like keeping focus in Forms
	// do not rely on this approach as it will fail if application crashes for some reason between actions
	// (i.e. msg will get stuck on the session until the session expires)
	protected static void setMessagesInSession(HttpServletRequest request, ActionMessages messages){
		// A fixed key shared by the keyless get, set and remove methods.
		setMessagesInSession("keep.messages.in.session",request, messages);
	}

	// This is used to keep messages round between actions in a way that more than one action can
	// change things in the middle. It is a bit like keeping focus in Forms
	protected static ActionMessages getMessagesFromSession(String key, HttpServletRequest request){

		HttpSession session = request.getSession(true);

		ActionMessages messages = null;
		// Throws ClassCastException if something other than ActionMessages is stored under the
		// key. This method never returns null.
		messages = (ActionMessages) session.getAttribute(key);
		if (messages != null) {
			return messages;
		}

		// no messages stored under this key, so just return a new messages

		return new ActionMessages();

	}

	// This is used to keep messages round between actions in a way that more than one action can
	// change things in the middle. It is a bit like keeping focus in Forms
	protected static ActionMessages getMessagesFromSession(HttpServletRequest request){

		// make sure a session exists
		request.getSession(true);

		ActionMessages messages = null;
		// Read-once: the stored messages are removed as soon as they are read, so they appear for
		// one action only.
		messages = getMessagesFromSession("keep.messages.in.session", request);
		removeMessagesFromSession("keep.messages.in.session",request);
		if (messages != null) {
			return messages;
		}

		return new ActionMessages();

	}


	// version to remove the messages
	protected static void removeMessagesFromSession(String key, HttpServletRequest request){

		HttpSession session = request.getSession(true);

		// Has no effect when nothing is stored under the key.
		session.removeAttribute (key);

	}
}
