/*
 * Handles the single-format screens for static data formats: showing one format with its audit
 * trail, showing a blank form for a new one, and saving adds and edits. Each handler casts the
 * incoming Struts form to FormatForm and copies data between it and FormatDO with
 * BeanUtils.copyProperties. It then calls FormatDAO, stores the form under the request key
 * "format", and returns a named forward. Failures are logged, turned into action errors and sent
 * to the "error" forward. After a save, success messages go into the session for the page reached
 * after the forward, and viewFormat moves session messages back onto the request.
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view.FormatAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view.FormatForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FormatDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FormatDispatchAction.class);
    public static final String REQUEST_KEY_FORMAT = "format";
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    /**
     * Task keys handed to the base class constructor. Unlike the list screen's set, this one has
     * no view task.
     */
    private static String[] fullAccessTasks = {
        "task.static.data.formats.add",
        "task.static.data.formats.delete",
        "task.static.data.formats.update"
    };
    public FormatDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Loads one format for read-only display. The id comes from the first ticked row when any rows
     * are ticked, otherwise from the formatId request parameter; with rows X and Y ticked, only X
     * is shown.
     */
    public ActionForward viewFormat(
        ActionMapping mapping ,
        ActionForm incomingForm ,
        HttpServletRequest request ,
        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("viewFormat <entry>");

        FormatDAO formatDAO = null;

        try {
            formatDAO = new FormatDAO();
            // Messages saved in the session by an earlier add or update are moved onto this
            // request so the read page can show them.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            FormatForm form = (FormatForm) incomingForm;
            String formatId = null;
            if (form.getSelectedItems().length > 0) {
                formatId = form.getSelectedItems()[0];
                // The chosen id is set as a request attribute only on this branch; on the other
                // branch it arrives as a request parameter.
                request.setAttribute("formatId", formatId);
            } else {
                formatId = ApplicationUtils.getRequestParameter(request, "formatId");
            }
            FormatDO format = formatDAO.getFormat(formatId);
            // Copies every matching property from the loaded FormatDO onto the form, overwriting
            // what the request had put there.
            BeanUtils.copyProperties(form, format);

            // Keeps a second copy of the active value as loaded, alongside the one the user may
            // later change.
            form.setOriginalActive(form.getActive());

            // Grab all audit records if available
            List<FormatAuditDO> audits = formatDAO.getAudits(formatId);
            // transformAudits returns null for an empty list, so with no audit rows the form gets
            // a null list but a count of 0.
            if (audits != null) {
                form.setFormatAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
            form.setViewType("read");
            request.setAttribute(REQUEST_KEY_FORMAT, form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get format", e);
            populateActionErrors(e, request, "error.format.get");
            return mapping.findForward("error");
        }
        finally {
        }

        logger.debug("viewFormat <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Saves edits to an existing format. Errors already on the request are merged with the form's
     * own validation. Any error sends the user back to the read view with the audit trail
     * reloaded; otherwise the DAO update runs with the session user.
     */
    public ActionForward updateFormat(
        ActionMapping mapping ,
        ActionForm incomingForm ,
        HttpServletRequest request ,
        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("updateFormat <entry>");

        FormatDAO formatDAO = null;
        String forwardAction = UPDATE_SUCCESS;
        ActionErrors errors = null;

        try {
            FormatForm form = (FormatForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            errors = super.getActionErrors(request);
            // The form is copied into a FormatDO on both paths, but that copy is used only when no
            // errors were found.
            errors.add(form.validate(mapping , request));

            formatDAO = new FormatDAO();
            FormatDO formatDO = new FormatDO();
            BeanUtils.copyProperties(formatDO, form);
            if ((errors != null) && (errors.size() > 0)) {
                String title = MessageResourcesHelper.getMessage("header.sdr.format");
                // Adds a general failure message, titled with the header.sdr.format text, on top
                // of the field errors.
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);

                // Audits are fetched again by the formatId request parameter so the redisplayed
                // read view still shows the trail.
                String formatId = ApplicationUtils.getRequestParameter(request, "formatId");
                form.setViewType("read");

                // Grab all audit records if available
                List<FormatAuditDO> audits = formatDAO.getAudits(formatId);
                if (audits != null) {
                    form.setFormatAuditList(transformAudits(audits));
                    form.setAuditsCount(audits.size());
                }
                request.setAttribute(REQUEST_KEY_FORMAT, form);
                return (mapping.findForward(VALIDATION_FAILURE));
            } else {
              formatDAO.updateFormat(formatDO, user);
            }

            // Reached only after a successful update. The message goes to the session rather than
            // only the request so the page reached through update_success can read it.
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.format");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages); //Save the messages in session for retrieval on other jsp

        } catch (FDRSystemException fse) {
            logger.error("unable to get FormatManager", fse);
            // Add the exception message to the Action Errors
            populateActionErrors(fse, request, "error.manager.creation");
            //put the error message
            return (mapping.findForward("error"));
        } catch (SDRException se) {
            logger.error("failed to update format ", se);
            // Add the exception message to the Action Errors
            populateActionErrors(se, request, "error.format.update");
            //put the error message
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
        }

        //Return the appropriate forward
        logger.debug("updateFormat <exit>");
        return (mapping.findForward(forwardAction));
    }

    /**
     * Prepares the form for creating a format by switching it to the create view and putting it on
     * the request. No DAO call is made, and the read_success forward is shared with viewFormat.
     */
    public ActionForward getEmptyFormat(
        ActionMapping mapping ,
        ActionForm incomingForm ,
        HttpServletRequest request ,
        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("getEmptyFormat <entry>");
        FormatForm form = (FormatForm) incomingForm;
        form.setViewType("create");
        try {
            request.setAttribute(REQUEST_KEY_FORMAT, form);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
        }
        request.setAttribute(REQUEST_KEY_FORMAT, form);
        logger.debug("getEmptyFormat <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Creates a format. As in updateFormat, request errors and form validation are merged first,
     * and on failure the create view is redisplayed without touching the DAO.
     */
    public ActionForward addFormat(
        ActionMapping mapping ,
        ActionForm incomingForm ,
        HttpServletRequest request ,
        HttpServletResponse response
    ) throws Exception
    {
        logger.debug("addFormat <entry>");

        FormatDAO formatDAO = null;

        String forwardAction = ADD_SUCCESS;
        ActionErrors errors = null;

        try {
            FormatForm form = (FormatForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            errors = super.getActionErrors(request);
            errors.add(form.validate(mapping , request));
            logger.debug("addFormat errors.size=" + String.valueOf(errors.size()));
            formatDAO = new FormatDAO();
            FormatDO formatDO = new FormatDO();
            BeanUtils.copyProperties(formatDO, form);

            if ((errors != null) && (errors.size() > 0)) {
                String title = MessageResourcesHelper.getMessage("term.format");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);
                form.setViewType("create");
                request.setAttribute(REQUEST_KEY_FORMAT, form);
                return (mapping.findForward(VALIDATION_FAILURE));
            } else
            {
            	// New formats are always stored with active set to A, whatever the form held.
            	formatDO.setActive("A");
            	formatDAO.addFormat(formatDO, user);
            }
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.format");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            // The success message is placed both on this request and in the session.
            super.populateActionMessages(request, messages);
            setMessagesInSession(request, messages); //Save the messages in session for retrieval on other jsp
        } catch (FDRSystemException fse) {
            logger.error("unable to get FormatManager", fse);
            // Add the exception message to the Action Errors
            populateActionErrors(fse, request, "error.manager.creation");
            //put the error message
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
        }

        logger.debug("addFormat <exit>");
        return (mapping.findForward(forwardAction));
    }

    /**
     * Generate a list of transformed audit records
     * 
     * @param src Original audit records
     * @return the transformed records, or null if there are none
     */
    private List<FormatAuditBean> transformAudits(List<FormatAuditDO> src) {
      List<FormatAuditBean> result = null;
      try {
        if ((src != null) && (src.size() > 0)) {
          result = new LinkedList<FormatAuditBean>();
          FormatAuditBean fab = null;
          // A reflection failure on any record is only logged at debug level and ends the loop, so
          // the beans copied so far are returned. With three records and a failure on the second,
          // the list holds one bean.
          for (FormatAuditDO fado : src) {
            fab = new FormatAuditBean();
            BeanUtils.copyProperties(fab, fado);
            result.add(fab);
          }
        }
      } catch (IllegalAccessException iae) {
        logger.debug(iae);
      } catch (InvocationTargetException e) {
        logger.debug(e);
      }
      return result;
    }

}
