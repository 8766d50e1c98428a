package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The InstrumentsDispatchAction class is responsible for implementing the methods invoked from a UI for Instrument List.
 */

public class InstrumentsDispatchAction extends SDRBaseDispatchAction
{
    /**
     * One logger shared by every instance of this action, since the field is static.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(InstrumentsDispatchAction.class);
    /**
     * Key under which the list form is both set as a request attribute for the page and saved in
     * the form history. getInstrumentsBack looks it up again under the same key.
     */
    public static final String REQUEST_KEY_INSTRUMENTS_LIST_FORM = "instruments.list.form";
    public static final String REQUEST_KEY_INSTRUMENT_TYPES = "instrumentTypes";
    /**
     * Forward name used when the search criteria fail validation. It has to match a forward
     * defined for this action's mapping.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION =  "invalid_transaction";

    /**
     * array of tasks
     */
    private static String[] fullAccessTasks =
    {
        "task.static.data.instruments.view",
        "task.static.data.instruments.add",
        "task.static.data.instruments.delete",
        "task.static.data.instruments.update"
    };

    /**
     * default constructor which passes fullAccessTasks to the base action
     */
    public InstrumentsDispatchAction()
    {
        // The view, add, delete and update tasks are all handed to the base action on
        // construction.
        super(fullAccessTasks);
    }

    /**
     * Restores the previous instrument search from the form history and reruns it.
     * If no search is held in the form history, the initial instruments page is shown instead.
     *
     * @param mapping  The ActionMapping used to select this instance
     * @param incomingForm  The optional ActionForm bean for this request (if any)
     * @param request  The HTTP request we are processing
     * @param response  The HTTP response we are creating
     * @return ActionForward of the search, or of the initial instruments page
     * @throws Exception
     */
    public ActionForward getInstrumentsBack( ActionMapping mapping,
                                              ActionForm incomingForm,
                                              HttpServletRequest request,
                                              HttpServletResponse response) throws Exception
    {
        logger.debug("getInstrumentsBack <entry>");
        // Holds the form saved by the last search that passed validation. It is null when there is
        // none, for example after getInstruments has cleared the history.
        ActionForm form = (ActionForm)super.getFormHistory(request, REQUEST_KEY_INSTRUMENTS_LIST_FORM);
        if(form == null)
        {
            return this.getInstruments(mapping, incomingForm, request, response);
        }
        logger.debug("getInstrumentsBack <exit>");
        // Copies the stored criteria onto the request's own form. The search below still runs on
        // the stored form object itself.
        BeanUtils.copyProperties(incomingForm, form); /* set form to contain existing values */
        return this.getInstrumentsByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * Prepares an empty instruments list form with the available instrument types.
     *
     * @param mapping  The ActionMapping used to select this instance
     * @param incomingForm  The optional ActionForm bean for this request (if any)
     * @param request  The HTTP request we are processing
     * @param response  The HTTP response we are creating
     * @return ActionForward Returns the success if all OK, otherwise forwards to the error page
     * @throws Exception
     */
    public ActionForward getInstruments( ActionMapping mapping,
                                         ActionForm incomingForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception
    {
        logger.debug("getInstruments <entry>");
        InstrumentDAO instrumentDAO = null;
        try
        {
            // Clearing the history here means a later getInstrumentsBack shows this empty page
            // instead of rerunning an older search.
            super.clearFormHistory(request);
            instrumentDAO = new InstrumentDAO();
            // Brings messages held in the session into this request, such as the confirmation
            // stored by deleteInstrument before it forwards to the search.
            ActionMessages messages = super.getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            // The list is left null so the page shows no results until a search is run, but it
            // still gets the type list for its dropdown.
            List instrumentBeansList = null;
            InstrumentsListForm form = new InstrumentsListForm();
            // Only the exact parameter value "true" turns on read-only mode. A missing parameter
            // or any other value gives false.
            form.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request, "readonly"))?"true":"false"));
            form.setInstrumentBeansList(instrumentBeansList);
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            request.setAttribute(REQUEST_KEY_INSTRUMENTS_LIST_FORM, form);
        }
        catch(FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se)
        {
            logger.error("Failed to get instruments", se);
            super.populateActionErrors(se, request, "error.instruments.get");
            return mapping.findForward("error");
        }
		catch (Exception e)
		{
			logger.error("Failed to get instruments", e);
			super.populateActionErrors(e, request, "error.instruments.get");
			return mapping.findForward("error");
		}
        logger.debug("getInstruments <exit>");
        return mapping.findForward("success");
    }

    /**
     * Search Instruments based on the criteria entered on the instruments list form
     *
     * @param mapping  The ActionMapping used to select this instance
     * @param incomingForm  The optional ActionForm bean for this request (if any)
     * @param request  The HTTP request we are processing
     * @param response  The HTTP response we are creating
     * @return ActionForward Returns the success if all OK, validation_failure if the criteria are invalid, otherwise forwards to the error page
     * @throws Exception
     */
    public ActionForward getInstrumentsByFilteredCriteria(ActionMapping mapping,
                                          ActionForm incomingForm,
                                          HttpServletRequest request,
                                          HttpServletResponse response) throws Exception
    {
        logger.debug("getInstrumentsByFilteredCriteria <entry>");
        InstrumentDAO instrumentDAO = null;
        try
        {
            instrumentDAO = new InstrumentDAO();
            InstrumentsListForm form = (InstrumentsListForm)incomingForm;

            ActionMessages messages = super.getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            // Errors already held for this request count as well as those from validate, so either
            // kind leads to the validation failure forward.
            ActionErrors errors = super.getActionErrors(request);

    		errors.add(form.validate(mapping, request)); /* initial search validation */
    		if (errors != null && errors.size() > 0) {
    			// On failure the results are cleared, but the instrument types are reloaded so the
    			// page can draw its dropdown again.
    			form.setInstrumentBeansList(null);
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
                request.setAttribute(REQUEST_KEY_INSTRUMENTS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
    			return mapping.findForward(VALIDATION_FAILURE);
    		}

            InstrumentDO instrumentDO = new InstrumentDO();
            InstrumentTypeDO instrumenTypeDO = new InstrumentTypeDO();

            // The history is replaced only after validation passes, so getInstrumentsBack always
            // reruns the last criteria that were valid.
            super.clearFormHistory(request);
            super.setFormHistory(request, REQUEST_KEY_INSTRUMENTS_LIST_FORM, form);
            // Copies properties whose names match. The type id and the issue date are set by hand
            // below because the form holds them as instrTypeId and issueDateStr.
            BeanUtils.copyProperties(instrumentDO, form);

            instrumenTypeDO.setInstrumentTypeId(form.getInstrTypeId());
            instrumentDO.setInstrumentType(instrumenTypeDO);
            copyIssueDateToDO(instrumentDO, form);
            // Every search sends a shared flag of "1", replacing any value copied from the form.
            instrumentDO.setSharedFlag("1");

            List instrumentsList = instrumentDAO.getInstrumentsByFilteredCriteria(instrumentDO);
            List instrumentBeansList = populateInstrumentBeanList(instrumentsList);
            form.setInstrumentBeansList(instrumentBeansList);
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            // The date string is rebuilt from the parsed date, so the page shows it in the
            // standard format.
            copyIssueDateToForm(instrumentDO, form);
            // populateInstrumentBeanList never returns null, so the row count under "listCount" is
            // always set here.
            if (instrumentBeansList != null)
            {
            	form.setRowCount("listCount", instrumentBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_INSTRUMENTS_LIST_FORM, form);
            // The pager offset from the request is used only when the form has none, so an offset
            // already on the form is kept.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
            {
                  form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
        }
        catch(FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se)
        {
            logger.error("Failed to get instruments", se);
            super.populateActionErrors(se, request, "error.instruments.get");
            return mapping.findForward("error");
        }
		catch (Exception e)
		{
			logger.error("Failed to get instruments", e);
			super.populateActionErrors(e, request, "error.instruments.get");
			return mapping.findForward("error");
		}
        logger.debug("getInstrumentsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * This method copies the issueDateStr attribute from the UI form -
     * transformed into a java.util.Date type, to the instrDO
     * @param instrDO
     * @param form
     */
    private void copyIssueDateToDO(InstrumentDO instrDO, InstrumentsListForm form)
    {
      logger.debug("copyIssueDateToDO <entry> Date: " + form.getIssueDateStr());
      // A null or empty date string leaves the DO's issue date untouched, which is null on a newly
      // created DO.
      if (StringUtils.isNotEmpty(form.getIssueDateStr())) { instrDO.setIssueDate(ApplicationUtils.getDateNew(form.getIssueDateStr())); }
      logger.debug("copyIssueDateToDO <exit>");
    }

    /**
     * This method copies the issueDate attribute from the instrDO,
     * transformed into a java.lang.String type to Struts form
     * for presentation in the UI
     * @param instrDO
     * @param form
     */
    private void copyIssueDateToForm(InstrumentDO instrDO, InstrumentsListForm form)
    {
      logger.debug("copyIssueDateToForm <entry> ");
      // A null issue date leaves the form's date string as it was.
      if (instrDO.getIssueDate() != null) { form.setIssueDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getIssueDate()));  }
      logger.debug("copyIssueDateToForm <exit>");
    }

    /**
     * This method prepares a LinkedList of InstrumentDO objects created from the data gathered from the UI screen.
     * The list is then passed on to the DAO for deletion.
     *
     * @param mapping  The ActionMapping used to select this instance
     * @param incomingForm  The optional ActionForm bean for this request (if any)
     * @param request  The HTTP request we are processing
     * @param response  The HTTP response we are creating
     * @return Returns the search_instruments forward if all OK otherwise forwards to the error page
     */
    public ActionForward deleteInstrument( ActionMapping mapping,
                                        ActionForm incomingForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) throws Exception
    {
        logger.debug("deleteInstrument <entry>");
        InstrumentDAO instrumentDAO = null;
        try
        {
            InstrumentsListForm form = (InstrumentsListForm) incomingForm;
            LinkedList instrumentList = new LinkedList();

            // A null selection throws at the loop and ends on the error page through the Exception
            // catch. An empty selection passes an empty list to deleteInstruments.
            String[] instruments = form.getSelectedItems(); /* instrumentIds for deletion */
            // A missing user in the session also throws, at user.getUserName(), and ends on the
            // error page.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request); /* get user */
            for (int i=0; i < instruments.length; i++)
            {
                InstrumentDO instrumentDO = new InstrumentDO();
                instrumentDO.setInstrumentId(instruments[i]);
                instrumentDO.setInputBy(user.getUserName());
                instrumentList.add(instrumentDO);
            }

            instrumentDAO = new InstrumentDAO();
            instrumentDAO.deleteInstruments(instrumentList, user);
            // Clearing the selection stops the deleted rows from staying ticked on the next page.
            form.setSelectedItems(new String[]{});
        }
        catch(FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }

		catch (Exception e)
		{
			logger.error("Failed to delete instruments", e);
			super.populateActionErrors(e, request, "error.instrument.delete");
			return mapping.findForward("error");
		}
        // Reached only after a successful delete. The message goes into the session because the
        // search_instruments forward reads it from there in getMessagesFromSession.
        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.instrument");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage
                ("message.static.delete",title));
        super.setMessagesInSession(request, messages);
        logger.debug("deleteInstrument <exit>");
        return mapping.findForward("search_instruments");
    }


	/**
     * This method takes a List of InstrumentDO objects and creates a List of InstrumentBeans
     * These InstrumentBeans will be used  to show on the UI screen.
     *
     * @param instrumentsList List of InstrumentDO objects
     * @return List of Instruments
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List populateInstrumentBeanList(List instrumentsList)
    throws IllegalAccessException, InvocationTargetException
    {
        List instrumentBeansList = new LinkedList();

		// Every DO must carry an instrument type, or the lines that set the type id and name throw
		// a NullPointerException.
		for (int i = 0; i < instrumentsList.size(); i++)
		{
			InstrumentDO instrumentDO = (InstrumentDO) instrumentsList.get(i);
			InstrumentBean instrumentBean = new InstrumentBean();
            InstrumentTypeDO instrumentTypeDO = instrumentDO.getInstrumentType();
            // The same-named properties are copied first, and then the flat type id and type name
            // are filled from the nested type object.
            BeanUtils.copyProperties(instrumentBean, instrumentDO);
            instrumentBean.setInstrTypeId(instrumentTypeDO.getInstrumentTypeId());
            instrumentBean.setInstrTypeName(instrumentTypeDO.getInstrumentTypeName());
			instrumentBeansList.add(instrumentBean);
		}

        return instrumentBeansList;
    }



}
