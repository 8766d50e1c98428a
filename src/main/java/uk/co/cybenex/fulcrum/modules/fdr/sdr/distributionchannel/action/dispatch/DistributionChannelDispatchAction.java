package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model.DistributionChannelAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model.DistributionChannelDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model.DistributionChannelDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view.DistributionChannelAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view.DistributionChannelForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Struts dispatch action for one distribution channel: view, add, update and a blank create form.
 * Each handler leaves the form under REQUEST_KEY_CHANNEL for the page. A failure is recorded with
 * populateActionErrors and sent to the "error" forward.
 */
public class DistributionChannelDispatchAction extends SDRBaseDispatchAction {

    //  Get an instance of the corresponding logger
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DistributionChannelDispatchAction.class);

    // RequestKey
    public static final String REQUEST_KEY_CHANNEL = "distributionchannel";

    // Forwards
    private static final String ADD_SUCCESS     = "add_success";
    private static final String EDIT_SUCCESS    = "edit_success";
    private static final String READ_SUCCESS    = "read_success";
    private static final String UPDATE_SUCCESS  = "update_success";
    public static final String VALIDATION_FAILURE  = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";


    /**
     * Passed to the base class in the constructor. Unlike the list in
     * DistributionChannelsDispatchAction, this one has no view task.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.distribution.channels.add",
                                                           "task.static.data.distribution.channels.delete",
                                                           "task.static.data.distribution.channels.update"};


    //  Default constructor
    public DistributionChannelDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Displays an existing distribution channel, identified by the first selected item or, failing that,
     * by the distributionChannelId request parameter.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */
    public ActionForward viewDistributionChannel(ActionMapping mapping,
                                                 ActionForm form,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response)
            throws Exception {

        logger.debug("viewDistributionChannel <entry>");

        DistributionChannelDAO distributionChannelDAO = null;

        // The catch blocks run from specific to general. Java rejects a catch of a subclass placed
        // after a catch of its superclass, so new handlers go above the Exception catch.
        try {

            distributionChannelDAO = new DistributionChannelDAO();

            // Messages stored in the session by setMessagesInSession, such as the add and update
            // confirmations, are placed on this request so they can appear on this page.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            DistributionChannelForm distributionChannelForm = (DistributionChannelForm) form;

            // we're getting a channel-id
            String channelId = null;

            // Only the first selected item is used, and any further selections are ignored. With
            // none selected, the id comes from the request parameter instead, so getSelectedItems
            // must not return null.
            if (distributionChannelForm.getSelectedItems().length > 0) {

                // for selected items
                channelId = distributionChannelForm.getSelectedItems()[0];
                request.setAttribute("distributionChannelId", channelId);

            } else {
                // for pager requests - by ParamName
                channelId = ApplicationUtils.getRequestParameter(request, "distributionChannelId");
            }

            DistributionChannelDO distributionChannelDO = distributionChannelDAO.getDistributionChannel(channelId);
            // Overwrites the form fields with the stored record. This must come before the audit
            // lookup, because that lookup reads the channel id back from the form rather than
            // using channelId.
            copyProperties(distributionChannelForm, distributionChannelDO);

            // set view type
            distributionChannelForm.setViewType("read");

            // get audit info
            List auditsList = distributionChannelDAO.getDistributionChannelAudit(distributionChannelForm.
                    getChannelId());

            // A null audit list would throw inside the helper and end at the generic Exception
            // handler.
            List auditsBeans = populateDistributionChannelAuditBeanList(auditsList);

            distributionChannelForm.setAudits(auditsBeans);

            // The helper always returns a list, so the count is always set, to 0 when there are no
            // audit rows.
            if (auditsBeans != null)
                distributionChannelForm.setRowCount("auditCount", auditsBeans.size());

            // get channel type details
            distributionChannelForm.setChannelTypes(distributionChannelDAO.getChannelTypes());

            request.setAttribute(REQUEST_KEY_CHANNEL, distributionChannelForm);

        } catch (FDRSystemException fse) {

            // Unable to get DistributionChannelManager
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return (mapping.findForward("error"));

        } catch (SDRException se) {

            logger.error("Failed to get distributionchannel", se);
            populateActionErrors(se, request, "error.distribution.channel.get");

            return (mapping.findForward("error"));

        } catch (Exception e) {

            // Any failure not caught above, including BeanUtils reflection errors, gets the same
            // message key as SDRException.
            logger.error("Failed to get distributionchannel", e);
            populateActionErrors(e, request, "error.distribution.channel.get");

            return (mapping.findForward("error"));

        }

        logger.debug("viewDistributionChannel <exit>");
        return (mapping.findForward(READ_SUCCESS));
    }

    /**
     * Creates a new distribution channel.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */

    public ActionForward addDistributionChannel(ActionMapping mapping,
                                                ActionForm form,
                                                HttpServletRequest request,
                                                HttpServletResponse response)
            throws Exception {

        logger.debug("addDistributionChannel <entry>");

        DistributionChannelDAO distributionChannelDAO = null;
        // Never reassigned, so a successful add always forwards to add_success.
        String forwardAction = ADD_SUCCESS;

        try {

            DistributionChannelForm distributionChannelForm = (DistributionChannelForm) form;

            // user details for the actual operation
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // May already hold errors from the base class; the form's own validation results are
            // merged in.
            ActionErrors errors = super.getActionErrors(request);

            // do validation
            errors.add(distributionChannelForm.validate(mapping, request));

            logger.debug("addDistributionChannel errors.size=" + String.valueOf(errors.size()));

            // The record is built and its key checked even when validation has already failed.
            // This way a duplicate key is reported together with the field errors in one pass.
            distributionChannelDAO = new DistributionChannelDAO();
            DistributionChannelDO distributionChannelDO = copyProperties(distributionChannelForm);

            // check for channel clicode key
            if (!distributionChannelDAO.validateDistributionChannelKeyUniqness(distributionChannelDO)) {

                // the channel clicode must be unique
                errors.add("distribution.channel.edit.channel.clicode",
                        new ActionMessage("error.not.unique"));

                logger.debug("addDistributionChannel - DISTRIBUTION_CHANNEL_EDIT_CHANNEL_CLICODE error.not.unique");
            }

            if (errors != null && errors.size() > 0) {

                // get distribution channel details
                String title = MessageResourcesHelper.getMessage("term.distribution.channel");
                // The summary goes under a fixed key of its own, apart from field keys such as the
                // clicode one, so the page can show it separately.
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);

                // set view type
                distributionChannelForm.setViewType("create");

                // get channel type details
                distributionChannelForm.setChannelTypes(distributionChannelDAO.getChannelTypes());

                // The failed form goes back to the page in the create view, with channel types
                // reloaded, so it can be corrected and resubmitted.
                request.setAttribute(REQUEST_KEY_CHANNEL, distributionChannelForm);

                return (mapping.findForward(VALIDATION_FAILURE));
            }

            // Reached only when no errors were collected. The session user goes to the DAO along
            // with the record.
            distributionChannelDAO.addDistributionChannel(distributionChannelDO, user);

            // add confirmation message
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.distribution.channel");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            // Kept in the session rather than the request, so that a later request calling
            // getMessagesFromSession can display it. viewDistributionChannel and the list actions
            // both make that call.
            setMessagesInSession(request, messages);

        } catch (FDRSystemException fse) {

            // Unable to get DistributionChannelManager
            logger.error("unable to get DistributionChannelManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return (mapping.findForward("error"));

        } catch (Exception e) {

            // Covers the checked BeanUtils exceptions from copyProperties as well as any DAO
            // failure other than FDRSystemException.
            logger.error(e);
            populateActionErrors(e, request, "error");

            return (mapping.findForward("error"));

        }

        logger.debug("addDistributionChannel <exit>");

        return (mapping.findForward(forwardAction));
    }

    /**
     * Updates a distribution channel.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */

    public ActionForward updateDistributionChannel(ActionMapping mapping,
                                                   ActionForm form,
                                                   HttpServletRequest request,
                                                   HttpServletResponse response)
            throws Exception {

        logger.debug("updateDistributionChannel <entry>");

        DistributionChannelDAO distributionChannelDAO = null;
        String forwardAction = UPDATE_SUCCESS;

        try {

            DistributionChannelForm distributionChannelForm = (DistributionChannelForm) form;

            // user details for the actual operation
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            ActionErrors errors = super.getActionErrors(request);

            // do validation
            errors.add(distributionChannelForm.validate(mapping, request));

            distributionChannelDAO = new DistributionChannelDAO();
            DistributionChannelDO distributionChannelDO = copyProperties(distributionChannelForm);

            // Unlike add, a failed update is shown again in the read view, with its audit trail
            // and channel types reloaded.
            if (errors != null && errors.size() > 0) {

                // get distribution channel details
                String title = MessageResourcesHelper.getMessage("header.sdr.distribution.channel");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);

                // get the distribution channel id
                ApplicationUtils.getRequestParameter(request, "distributionChannelId");

                // set view type
                distributionChannelForm.setViewType("read");

                // Uses the channel id as it was submitted on the form.
                List auditsList = distributionChannelDAO.
                        getDistributionChannelAudit(distributionChannelForm.getChannelId());
                List auditsBeans = populateDistributionChannelAuditBeanList(auditsList);
                distributionChannelForm.setAudits(auditsBeans);

                if (auditsBeans != null) {
                    distributionChannelForm.setRowCount("auditCount", auditsBeans.size());
                }

                // get channel type details
                distributionChannelForm.setChannelTypes(distributionChannelDAO.
                        getChannelTypes());

                request.setAttribute(REQUEST_KEY_CHANNEL, distributionChannelForm);

                return (mapping.findForward(VALIDATION_FAILURE));
            }

            distributionChannelDAO.updateDistributionChannel(distributionChannelDO, user);

            // add confirmation message
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.distribution.channel");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);

        } catch (FDRSystemException fse) {

            // Unable to get DistributionChannelManager
            logger.error("unable to get DistributionChannelManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return (mapping.findForward("error"));

        } catch (SDRException se) {

            logger.error("failed to update cash coupon event ", se);
            populateActionErrors(se, request, "error.distribution.channel.update");

            return (mapping.findForward("error"));

        } catch (Exception e) {

            logger.error(e);
            populateActionErrors(e, request, "error");

            return (mapping.findForward("error"));

        }

        logger.debug("updateDistributionChannel <exit>");

        return (mapping.findForward(forwardAction));
    }

    /**
     * Map a DistributionChannelForm to a DistributionChannelDO object.
     *
     * @param form : form holding data
     * @return DistributionChannelDO
     * @throws InvocationTargetException
     */

    private DistributionChannelDO copyProperties(DistributionChannelForm form)
            throws IllegalAccessException, InvocationTargetException, SDRException {

        DistributionChannelDO distributionChannelDO = new DistributionChannelDO();

        // BeanUtils.copyProperties takes the destination first. Only properties with matching
        // names are copied, with type conversion, so any other DO property keeps its default.
        BeanUtils.copyProperties(distributionChannelDO, form);

        return distributionChannelDO;
    }

    /**
     * Map a DistributionChannelDO to a DistributionChannelForm object
     *
     * @param form                  : DistributionChannelForm
     * @param distributionChannelDO : DistributionChannelDO populated with data to be copied to the DistributionChannelForm
     * @throws InvocationTargetException
     */

    private void copyProperties(DistributionChannelForm form,
                                DistributionChannelDO distributionChannelDO)
            throws IllegalAccessException, InvocationTargetException, SDRException {

        // Same argument order, so the form is the destination. Form values whose names match the
        // record's are overwritten.
        BeanUtils.copyProperties(form, distributionChannelDO);
    }

    /**
     * Returns a new empty distribution channel object.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */

    public ActionForward getEmptyDistributionChannel(ActionMapping mapping,
                                                     ActionForm form,
                                                     HttpServletRequest request,
                                                     HttpServletResponse response)
            throws Exception {

        logger.debug("getEmptyDistributionChannel <entry>");

        DistributionChannelForm distributionChannelForm = (DistributionChannelForm) form;

        // set view type
        distributionChannelForm.setViewType("create");

        DistributionChannelDAO distributionChannelDAO = null;

        try {

            distributionChannelDAO = new DistributionChannelDAO();

            distributionChannelForm.setChannelTypes(distributionChannelDAO.
                    getChannelTypes());

            // A new channel's active field defaults to "A".
            distributionChannelForm.setActive("A");

            request.setAttribute(REQUEST_KEY_CHANNEL, distributionChannelForm);

        } catch (Exception e) {

            // Only the DAO lookup can fail here. The view type is set before the try, so it stays
            // "create" even on error.
            logger.error(e);
            populateActionErrors(e, request, "error");

            return (mapping.findForward("error"));

        }

        request.setAttribute(REQUEST_KEY_CHANNEL, distributionChannelForm);

        logger.debug("getEmptyDistributionChannel <exit>");

        // Shares the read_success forward with viewDistributionChannel. The "create" view type set
        // above is what distinguishes the blank form.
        return (mapping.findForward(READ_SUCCESS));
    }

    /**
     * Populate the DistributionChannelAuditBean arraylist the data from the supplied distributionChannelAuditsList
     * arraylist .
     *
     * @param distributionChannelsList - list of DistributionChannelAuditDO
     * @return distributionChannelbeansList - arraylist of DistributionChannelAuditBean objects
     * @throws IllegalAccessException, InvocationTargetException
     */

    private List populateDistributionChannelAuditBeanList(List distributionChannelsList)
            throws java.lang.IllegalAccessException, InvocationTargetException {

        DistributionChannelAuditDO distributionChannelAuditDO = null;
        DistributionChannelAuditBean distributionChannelAuditBean = null;

        List distributionChannelBeansList = new LinkedList();

        // Each element must be a DistributionChannelAuditDO, or the cast throws
        // ClassCastException. Order is kept, and an empty input gives an empty, non-null list.
        for (int i = 0; i < distributionChannelsList.size(); i++) {

            distributionChannelAuditDO = (DistributionChannelAuditDO) distributionChannelsList.
                    get(i);
            distributionChannelAuditBean = new DistributionChannelAuditBean();

            BeanUtils.copyProperties(distributionChannelAuditBean, distributionChannelAuditDO);
            distributionChannelBeansList.add(distributionChannelAuditBean);
        }

        return distributionChannelBeansList;
    }
}
