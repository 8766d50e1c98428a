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
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunControlDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunControlDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunControlBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunControlListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch Action which provides searching and deletion of Engine Run Control.
 */
public class EngineRunControlListDispatchAction extends SDRBaseDispatchAction
{
    /**
     * One shared logger for all instances of this action.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineRunControlListDispatchAction.class);

    /**
     * The list form is stored under this key both as a request attribute for the page and in the
     * form history, where getEngineRunControlBack looks for it.
     */
    public static final String REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM = "engine.run.control.list.form";
    public static final String REQUEST_KEY_ENGINE_RUN_CONTROL_FORM = "engine.run.control.form";

    public static final String VALIDATION_FAILURE             = "validation_failure";
    public static final String INVALID_TRANSACTION            = "invalid_transaction";
    /**
     * Forward taken after a delete. The info message for it travels in the session.
     */
    public static final String SEARCH_ENGINE_RUN_CONTROL      = "search_engineRunControl";


    private static final String ADD_SUCCESS=  "add_success";
    private static final String EDIT_SUCCESS=  "edit_success";
    private static final String READ_SUCCESS=  "read_success";
    private static final String UPDATE_SUCCESS=  "update_success";

    /**
     * List of fine grained full access tasks for this action.
     */
    private static String[] fullAccessTasks = { "task.static.data.engine.run.control.view",
                                                "task.static.data.engine.run.control.delete",
                                                "task.static.data.engine.run.control.add",
                                                "task.static.data.engine.run.control.update"};



    //**********************************
    // constructors
    //**********************************

    public EngineRunControlListDispatchAction()
    {
        // These task names go to the base action along with the class.
        super(fullAccessTasks);
    }


    //**********************************
    // dispatch methods
    //**********************************
    /**
     * Get the previous form from the history stack and retrieve the list of Engine Run Control based
     * on the stored form.
     *
     * If the history stack is empty, show the initial Engine Run Control list page.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineRunControlBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineRunControlBack <entry>");
        // This is only set by getEngineRunControlByFilteredCriteria. A null result means no search
        // has run since the history was last cleared.
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM);
        if (form == null)
        {
            // history stack is empty, show the initial Engine Run Control list page
            return getEngineRunControlList(mapping, incomingForm, request, response);
        }
        logger.debug("getEngineRunControlBack <exit>");
        // Replaying the stored form reruns validation and the search, and stores the form in the
        // history again.
        return getEngineRunControlByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * Prepare an empty Engine Run Control List form populated with the list of Engine ids.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineRunControlList(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineRunControl <entry>");
        EngineRunControlDAO engineRunControlDAO=null;
        try {
            // Clearing the history makes a later Back show this empty page rather than an older
            // search.
            clearFormHistory(request);
            engineRunControlDAO = new EngineRunControlDAO();
            // retrieve messages from the session
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            // The results list stays null, so the page shows only the filter and sets no row
            // count.
            List engineRunControlBeansList = null;
            EngineRunControlListForm form = new EngineRunControlListForm();
            // Read-only mode applies only when the parameter is exactly "true". A missing or other
            // value gives false.
            form.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request,"readonly")) ? "true" : "false"));
            form.setEngineIdList(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans()));
            form.setEngineRunControlBeansList(engineRunControlBeansList);
            request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM, form);

        }
        catch(FDRSystemException fse) {
            logger.error("unable to get Error Manager",fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch(Exception e) {
            logger.error("Failed to get engine run control", e);
            populateActionErrors(e, request, "error.engines.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineRunControl <exit>");
        return mapping.findForward("success");
    }


    /**
     * Retrieve the list of Engine Run Control by passing the search criteria (filter) entered by the user.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineRunControlByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineRunControlByFilteredCriteria <entry>");

        EngineRunControlDAO engineRunControlDAO=null;

        try
        {
            engineRunControlDAO = new EngineRunControlDAO();
            EngineRunControlListForm form = (EngineRunControlListForm) incomingForm;
            // retrieve messages from the session
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            // The form goes into the history before validation, so Back after a failed search
            // replays the same criteria.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM, form);

            // When the incoming form has been populated from a forwardAction rather than
            // a filtered criteria; getEngineRunControlByFilteredCriteria is requested.
            // Population of the overloaded form from the set of request parameters is
            // required.
            if (!ApplicationUtils.isEmpty(request.getParameter("engineEngineId"))) {
                // A non-empty engineEngineId request parameter overrides any engine id already on
                // the form and enables the Back link.
                form.setEngineId(request.getParameter("engineEngineId"));
                form.setBackAvailable(true);
            }

            ActionErrors errors = super.getActionErrors(request);
            // The form's own validation errors are added to any errors already held for this
            // request.
            errors.add(form.validate(mapping, request));

            if (errors!=null && errors.size() > 0)
            {
                // Results are dropped so rows from an earlier search are not shown beside the
                // errors.
                form.setEngineRunControlBeansList(null);
                request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            EngineRunControlDO engineRunControlDO = new EngineRunControlDO();
            // Same-named properties of the form are copied onto a fresh data object, which then
            // acts as the search filter.
            BeanUtils.copyProperties(engineRunControlDO, form);
            List engineRunControlList = engineRunControlDAO.getEngineRunControlByFilteredCriteria(engineRunControlDO);
            List engineRunControlBeansList = populateEngineRunControlBeanList(engineRunControlList);
            form.setEngineRunControlBeansList(engineRunControlBeansList);
            // The engine id choices are rebuilt on every search, because the form may come from
            // the history or a forward without them.
            form.setEngineIdList(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans()));

            if (engineRunControlBeansList != null) {
            	form.setRowCount("listCount", engineRunControlBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM, form);

            // An offset the form already carries is kept. Only a null or empty one falls back to
            // the pager.offset request attribute.
            if( form.getPageOffSet()==null || form.getPageOffSet().length()==0){
                //if pagination(paging) has user selected then request will have pager.offset
                //as set as request attribute
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }

            // The history is replaced again so the stored form now holds the results and page
            // offset that Back will restore.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_ENGINE_RUN_CONTROL_LIST_FORM, form);

        }
        catch(Exception e) {
            logger.error("Failed to get engine run control", e);
            populateActionErrors(e, request, "error.engine.run.control.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineRunControlByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }


    /**
     * Delete the selected Engine Run Control items on behalf of the current user.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward deleteEngineRunControl(ActionMapping mapping,ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
         logger.debug("deleteEngineRunControl <entry>");
         EngineRunControlDAO engineRunControlDAO=null;
         try
         {
             EngineRunControlListForm form = (EngineRunControlListForm) incomingForm;
             LinkedList<EngineRunControlDO> engineRunControlList = new LinkedList<EngineRunControlDO>();
             // Each selected value is used as a unique id. An empty array deletes nothing yet
             // still ends with the delete message. A null array throws, and the generic catch
             // forwards to error.
             String[]  engineRunControls = form.getSelectedItems();
             FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
             for (int i=0; i<engineRunControls.length; i++)
             {
                 EngineRunControlDO engineRunControlDO = new EngineRunControlDO();
                 engineRunControlDO.setUniqueId(engineRunControls[i]);
                 // Each row is stamped with the current user's name, and the user is also passed
                 // to the DAO.
                 engineRunControlDO.setInputBy(user.getUserName());
                 engineRunControlList.add(engineRunControlDO);
             }

             engineRunControlDAO = new EngineRunControlDAO();
             engineRunControlDAO.deleteEngineRunControls(engineRunControlList, user);
             // The selection is cleared so the same rows are not ticked when the form is shown
             // again.
             form.setSelectedItems(new String[] {});

         }
         catch(FDRSystemException fse) {
        	 logger.error("unable to get Error Manager",fse);
        	 populateActionErrors(fse, request, "error.manager.creation");
        	 return mapping.findForward("error");
         }
         catch(Exception e) {
             logger.error("Failed to delete engine run control", e);
             populateActionErrors(e, request, "error.engine.run.control.delete");
             return mapping.findForward("error");
         }

         // The message is put in the session rather than only on the request. The search actions
         // fetch it with getMessagesFromSession on the following request.
         ActionMessages messages =  super.getActionMessages(request);
         String title = MessageResourcesHelper.getMessage("term.engine.run.control");
         messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
         setMessagesInSession(request, messages);
         logger.debug("deleteEngineRunControl <exit>");
         return mapping.findForward(SEARCH_ENGINE_RUN_CONTROL);

    }

    /***************************************
     *  Private methods.
     ***************************************/
    /**
     * Populate the list of Engine Run Control beans and return a list.
     *
     * @param  engineRunControlList the List of Engine Run Control.
     *
     * @return a list of engine Run Control beans.
     * @throws IllegalAccessException if a property cannot be accessed.
     * @throws InvocationTargetException if a property accessor throws.
     */
    private List populateEngineRunControlBeanList(List engineRunControlList)
    throws IllegalAccessException, InvocationTargetException
    {
        // Order follows the DAO list. An empty input gives an empty list, never null.
        List engineRunControlBeansList = new LinkedList();
        for(int i=0; i<engineRunControlList.size(); i++)
        {
            EngineRunControlDO engineRunControlDO = (EngineRunControlDO)engineRunControlList.get(i);
            EngineRunControlBean engineRunControlBean = new EngineRunControlBean();
            // Target comes first. Properties are matched by name from data object to bean.
            BeanUtils.copyProperties(engineRunControlBean,engineRunControlDO);
            engineRunControlBeansList.add(engineRunControlBean);
        }
        return engineRunControlBeansList;
    }


}
