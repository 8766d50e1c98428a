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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunControlDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunHistoryDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineRunHistoryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunHistoryBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunHistoryListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Dispatch Action class which provides view of engine run history
 */
public class EngineRunHistoryDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineRunHistoryDispatchAction.class);

    public static final String REQUEST_KEY_ENGINE_RUN_HISTORY_LIST_FORM = "engine.run.history.list.form";
    public static final String VALIDATION_FAILURE             = "validation_failure";
    public static final String INVALID_TRANSACTION            = "invalid_transaction";
    /**
     * The filtered result form is also kept in the session under this key, so it outlives the
     * request.
     */
    public static final String SESSION_KEY_ENGINE_RUN_HISTORY_LIST = "engineRunHistoryList";
    

    /** List of fine grained full access tasks for this action.
     */
    private static String[] fullAccessTasks = {"task.static.data.engine.run.history.view"};



    //**********************************
    // constructors
    //**********************************

    public EngineRunHistoryDispatchAction()
    {
        super(fullAccessTasks);
    }


    //**********************************
    // dispatch methods
    //**********************************

    /**
     * Prepare an empty engine run history list form populated with the engine ids and LPG configurations.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineRunHistory(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineRunHistory <entry>");
        EngineRunHistoryDAO engineRunHistoryDAO=null;
        EngineRunControlDAO engineRunControlDAO=null;
        
        try {
            // Clearing the history means no earlier search is restored from this entry page.
            clearFormHistory(request);
            engineRunHistoryDAO = new EngineRunHistoryDAO();
            engineRunControlDAO = new EngineRunControlDAO();
            // retrieve messages from the session
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            List engineRunHistoryBeansList = null;
            EngineRunHistoryListForm form = new EngineRunHistoryListForm();
            form.setEngineIdList(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans()));
            form.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request,"readonly")) ? "true" : "false"));
            // Both drop-downs are filled here, since the new form has neither list.
            form.setLpgConfigList(engineRunHistoryDAO.getLpgConfigBeans());
            form.setEngineRunHistoryBeansList(engineRunHistoryBeansList);
            request.setAttribute(REQUEST_KEY_ENGINE_RUN_HISTORY_LIST_FORM, form);

        }
        catch(FDRSystemException fse) {
            logger.error("unable to get Error Manager",fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch(Exception e) {
            logger.error("Failed to get engine run history", e);
            populateActionErrors(e, request, "error.instruments.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineRunHistory <exit>");
        return mapping.findForward("success");
    }




    /**
     * Retrieve the list of engine run history by passing the search criteria (filter) entered by the user.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineRunHistoryByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineRunHistoryByFilteredCriteria <entry>");

        EngineRunHistoryDAO engineRunHistoryDAO=null;
        EngineRunControlDAO engineRunControlDAO=null;

        try {
           
            engineRunHistoryDAO = new EngineRunHistoryDAO();
            engineRunControlDAO = new EngineRunControlDAO();
            EngineRunHistoryListForm form = (EngineRunHistoryListForm) incomingForm;
            // retrieve messages from the session
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            // Engine ids are loaded before validation so the drop-down is present on the failure
            // page as well.
            form.setEngineIdList(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans()));

            // When the incoming form has been populated from a forwardAction rather than
            // a filtered criteria; getEngineRunHistoryByFilteredCriteria is requested.
            // Population of the overloaded form from the set of request parameters is
            // required.
            if (!ApplicationUtils.isEmpty(request.getParameter("engineEngineId")) ) {
                // A non-empty engineEngineId request parameter replaces the form's engine id and
                // enables the Back link.
                form.setEngineId(request.getParameter("engineEngineId"));
                form.setBackAvailable(true);
            }            

            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            if (errors!=null && errors.size() > 0)
            {
                // On failure the drop-downs and read-only flag are rebuilt. Whatever results the
                // form already holds are left as they are.
                form.setEngineIdList(SDRUtils.toLabelValueBeans(engineRunControlDAO.getEngineIdBeans()));
                // Read-only applies only when the readonly parameter is exactly "true".
                form.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request,"readonly")) ? "true" : "false"));
                form.setLpgConfigList(engineRunHistoryDAO.getLpgConfigBeans());
                form.setEngineRunHistoryBeansList(form.getEngineRunHistoryBeansList());
                request.setAttribute(REQUEST_KEY_ENGINE_RUN_HISTORY_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            EngineRunHistoryDO engineRunHistoryDO = new EngineRunHistoryDO();
            // The history is written only once validation passes, so failing criteria never become
            // the Back target.
            clearFormHistory(request);
            setFormHistory(request, EngineRunHistoryDispatchAction.REQUEST_KEY_ENGINE_RUN_HISTORY_LIST_FORM, form);
                     
           
            BeanUtils.copyProperties(engineRunHistoryDO, form);
            // This runs after the bulk copy, so the parsed business date is the value that stays
            // on the data object. A parse failure throws SDRException, and the catch below
            // forwards to error.
            copyBusinessDateToDO (engineRunHistoryDO, form);
            List engineRunHistoryList = engineRunHistoryDAO.getEngineRunHistoryByFilteredCriteria(engineRunHistoryDO);            
            List engineRunHistoryBeansList = populateEngineRunHistoryBeanList(engineRunHistoryList);
            form.setEngineRunHistoryBeansList(engineRunHistoryBeansList);
            form.setLpgConfigList(engineRunHistoryDAO.getLpgConfigBeans());
            
            // The date is written back in the standard display format, so the user sees the
            // normalised form of what was typed.
            copyBusinessDateToForm(engineRunHistoryDO,form);

            if (engineRunHistoryBeansList != null) {
                form.setRowCount("listCount", engineRunHistoryBeansList.size());
            }
            
            request.setAttribute(REQUEST_KEY_ENGINE_RUN_HISTORY_LIST_FORM, form);
            // The session copy is overwritten on every successful search.
            request.getSession().setAttribute(SESSION_KEY_ENGINE_RUN_HISTORY_LIST, form);
         
            // An offset already on the form wins. Only a null or empty one is taken from the
            // pager.offset request attribute.
            if( form.getPageOffSet()==null || form.getPageOffSet().length()==0){
                //if pagination(paging) has user selected then request will have pager.offset
                //as set as request attribute
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            

        }
        catch(Exception e) {
            logger.error("Failed to get engine run history", e);
            populateActionErrors(e, request, "error.instruments.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineRunHistoryByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }


    //**********************************
    // private methods
    //**********************************
    /**
     * Populate the list of Engine Run History beans and return a list.
     *
     * @param  engineRunHistoryList the List of Engine Run History.
     *
     * @return a list of engine Run History beans.
     * @throws IllegalAccessException if a property cannot be accessed.
     * @throws InvocationTargetException if a property accessor throws.
     */
    private List populateEngineRunHistoryBeanList(List engineRunHistoryList)
    throws IllegalAccessException, InvocationTargetException
    {
        // Order follows the DAO list. Empty input gives an empty list, never null.
        List engineRunHistoryBeansList = new LinkedList();
        
        for(int i=0;i<engineRunHistoryList.size();i++)
        {
            EngineRunHistoryDO engineRunHistoryDO = (EngineRunHistoryDO)engineRunHistoryList.get(i);
            EngineRunHistoryBean engineRunHistoryBean = new EngineRunHistoryBean();
            BeanUtils.copyProperties(engineRunHistoryBean, engineRunHistoryDO);
            engineRunHistoryBeansList.add(engineRunHistoryBean);
        }
        
        return engineRunHistoryBeansList;
    }
    
    /**
     * Parse the business date string of the form into the data object; an empty string clears the date.
     */
    private void copyBusinessDateToDO(EngineRunHistoryDO engineRunHistoryDO, EngineRunHistoryListForm form) throws SDRException
    {
       logger.debug("copyBusinessDateToDO <entry> Date:" + form.getBusinessDateStr());
       // A null or "" string clears the date. A whitespace-only string is not empty and goes to
       // the parser.
       if (StringUtils.isNotEmpty(form.getBusinessDateStr())) {
          engineRunHistoryDO.setBusinessDate(convertDateTimeStringToDate(form.getBusinessDateStr()));    
       } else {
          Date date = null;
          engineRunHistoryDO.setBusinessDate(date);
       }
       
       logger.debug("copyBusinessDateToDO <exit>");
    }

    /**
     * Format the business date of the data object back into the form, if one is set.
     */
    public void copyBusinessDateToForm(EngineRunHistoryDO engineRunHistoryDO, EngineRunHistoryListForm form)
    {
       logger.debug("copyBusinessDateToForm <entry> ");

       // With no business date, the form's existing date string is left untouched.
       if (engineRunHistoryDO.getBusinessDate() != null) {
          form.setBusinessDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(engineRunHistoryDO.getBusinessDate()));
       }

       logger.debug("copyBusinessDateToForm <exit>");
    }

    private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException {
       logger.debug("convertDateTimeStringToDate <entry> ");
       Date dateRet = null;
       try {
          // The pattern comes from the global date format setting. The parser's exception is
          // wrapped so the message shows both the input and the expected format.
          dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
       } catch (FDRParsingException e) {
          throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" + inputDateTimeString
                                 + "' to '" + ApplicationUtils.getJavaGlobalDateFormat() + "' format.", e);
       }
       logger.debug("convertDateTimeStringToDate <exit>");
       return dateRet;
    }

}
