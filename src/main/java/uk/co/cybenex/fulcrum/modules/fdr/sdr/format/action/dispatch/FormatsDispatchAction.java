/*
 * Drives the format search list: an opening page with no results, a filtered search, a return to
 * the last search, and deletion of ticked rows. A successful search stores its FormatsListForm in
 * the form history under "formats.list.form", which getFormatsBack reads to rerun the same search;
 * getFormats clears that history. Search results are FormatDO rows from FormatDAO, copied into
 * FormatBean objects for display. Errors are logged, turned into action errors and routed to the
 * "error" forward. After a delete, a message is put in the session and control goes to the
 * search_formats forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.action.dispatch;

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
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view.FormatBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view.FormatsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FormatsDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FormatsDispatchAction.class);
    public static final String REQUEST_KEY_FORMATS_LIST_FORM = "formats.list.form";
    public static final String SEARCH_FORMATS = "search_formats";
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    /**
     * Task keys handed to the base class constructor; this set includes the view task.
     */
    private static String[] fullAccessTasks = {
      "task.static.data.formats.view",
      "task.static.data.formats.add",
      "task.static.data.formats.delete",
      "task.static.data.formats.update"
    };

    public FormatsDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Shows the search page with no results. It discards any saved search, moves session messages
     * onto the request, and puts a new FormatsListForm with a null bean list under the request
     * key. The incoming form is not used.
     */
    public ActionForward getFormats( ActionMapping mapping ,
                                        ActionForm incomingForm ,
                                        HttpServletRequest request ,
                                        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("getFormats <entry>");
        FormatDAO formatDAO = null;
        try {
            clearFormHistory(request);
            formatDAO = new FormatDAO();
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            List formatBeansList = null;

            FormatsListForm form = new FormatsListForm();
            form.setFormatsBeansList(formatBeansList);
            request.setAttribute(REQUEST_KEY_FORMATS_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get formats", e);
            populateActionErrors(e, request, "error.formats.get");
            return mapping.findForward("error");
        }
        finally {
        }
        logger.debug("getFormats <exit>");
        return mapping.findForward("success");
    }


    /**
     * Runs a search from the submitted criteria. Validation errors leave the bean list null and go
     * to validation_failure without saving history or calling the DAO.
     */
    public ActionForward getFormatsByFilteredCriteria( ActionMapping mapping ,
                                ActionForm incomingForm ,
                                HttpServletRequest request ,
                                HttpServletResponse response) throws Exception
    {
        logger.debug("getFormatsByFilteredCriteria <entry>");
        FormatDAO formatDAO = null;
        try {
            formatDAO = new FormatDAO();
            FormatsListForm form = (FormatsListForm) incomingForm;
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            if ((errors != null) && (errors.size() > 0))
            {
                form.setFormatsBeansList(null);
                request.setAttribute(REQUEST_KEY_FORMATS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return (mapping.findForward(VALIDATION_FAILURE));
            }
            FormatDO formatDO = new FormatDO();
            // History is replaced only after validation passes, so a failed search keeps the
            // previously saved criteria for getFormatsBack.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_FORMATS_LIST_FORM, form);
            // Properties of the list form that match FormatDO become the search criteria passed to
            // the DAO.
            BeanUtils.copyProperties(formatDO, form);
            List formatsList = formatDAO.getFormatsByFilteredCriteria(formatDO);
            List formatBeansList = populateFormatBeanList(formatsList);
            form.setFormatsBeansList(formatBeansList);
            if (formatBeansList != null)
            {
                // Records the result size under listCount; for 12 matching formats the form gets
                // listCount 12.
                form.setRowCount("listCount", formatBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_FORMATS_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get formats", e);
            populateActionErrors(e, request, "error.formats.get");
            return mapping.findForward("error");

        }
        finally {
        }

        logger.debug("getFormatsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }


    /**
     * Returns to the last search. With no saved form it falls back to the empty opening page.
     * Otherwise the saved values are copied onto the incoming form and the search runs again with
     * the saved form, which validates it again and saves it back into history.
     */
    public ActionForward getFormatsBack( ActionMapping mapping ,
                                        ActionForm incomingForm ,
                                        HttpServletRequest request ,
                                        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("getFormatsBack <entry>");
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_FORMATS_LIST_FORM);
        if (form == null) {
          return (getFormats(mapping, incomingForm, request, response));
        } else {
          logger.debug("getFormatsBack <exit>");
          BeanUtils.copyProperties(incomingForm, form);
          return (getFormatsByFilteredCriteria(mapping, form, request, response));
        }
    }

    /**
     * Deletes every ticked format in one DAO call with the session user. Each FormatDO carries
     * only the id, so with rows A and B ticked the DAO receives two objects with just formatId
     * set.
     */
    public ActionForward deleteFormat( ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response ) throws Exception
    {
        logger.debug("deleteFormat <entry>");
        FormatDAO formatDAO = null;
        try {
            FormatsListForm form = (FormatsListForm) incomingForm;
            LinkedList formatList = new LinkedList();
            String[] formats = form.getSelectedItems();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            for (int i = 0; i < formats.length; i++) {
               FormatDO formatDO = new FormatDO();
               formatDO.setFormatId(formats[i]);
               formatList.add(formatDO);
            }
            formatDAO = new FormatDAO();
            formatDAO.deleteFormats(formatList, user);
            // Runs only if deleteFormats returned without throwing, so a failed delete leaves the
            // selection in place.
            form.setSelectedItems(new String[0]);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            // Add the exception message to the Action Errors
            populateActionErrors(fse, request, "error.manager.creation");
            //put the error message
            return (mapping.findForward("error"));
        } catch (SDRException se){
            logger.error("Failed to delete formats", se);
            // Add the exception message to the Action Errors
            populateActionErrors(se, request, "error.format.delete");
            //put the error message
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error("Failed to delete formats", e);
            // Add the exception message to the Action Errors
            populateActionErrors(e, request, "error.format.delete");
            //put the error message
            return (mapping.findForward("error"));
        }
        finally {
        }

        // Reached only when no exception was thrown. The message is kept in the session for the
        // page reached through search_formats.
        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.format");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        setMessagesInSession(request, messages); //Save the messages in session for retrieval on other jsp
        logger.debug("deleteFormat <exit>");
        return (mapping.findForward(SEARCH_FORMATS));
    }

     /**
      * Copies each FormatDO into a new FormatBean in list order, and an empty list gives an empty
      * list. Reflection failures propagate to the caller, whose catch sends the user to the error
      * forward.
      */
     private List populateFormatBeanList(List formatsList) throws IllegalAccessException, InvocationTargetException {

       List formatBeansList = new LinkedList();
       for (int i = 0; i < formatsList.size(); i++) {
          FormatDO formatDO = (FormatDO) formatsList.get(i);
          FormatBean formatBean = new FormatBean();
          BeanUtils.copyProperties(formatBean, formatDO);
          formatBeansList.add(formatBean);
       }
       return formatBeansList;
    }
}
