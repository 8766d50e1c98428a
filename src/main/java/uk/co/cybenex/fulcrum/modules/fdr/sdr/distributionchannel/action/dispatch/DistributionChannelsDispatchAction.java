/*
 * Struts dispatch action for the distribution channel search page, covering the empty search form,
 * filtered searches, replaying the last search and deleting selected channels.
 * getDistributionChannels clears the form history and shows an empty result list.
 * getDistributionChannelsByFilteredCriteria validates the list form, saves it in the form history
 * under REQUEST_KEY_CHANNELS_LIST_FORM, copies its criteria into a DistributionChannelDO for the
 * DAO query and converts the results to view beans. getDistributionChannelsBack replays that saved
 * form. deleteDistributionChannel removes the selected ids, stores a confirmation through
 * setMessagesInSession and forwards to the search mapping; the listing methods read such messages
 * back with getMessagesFromSession.
 */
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model.DistributionChannelDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model.DistributionChannelDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view.DistributionChannelBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view.DistributionChannelsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Each public method taking the Struts mapping, form, request and response is a dispatch target,
 * and each returns a named forward from the mapping.
 */
public class DistributionChannelsDispatchAction extends SDRBaseDispatchAction {

    //  Get an instance of the corresponding logger
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DistributionChannelsDispatchAction.class);

    // Request keys
    public static final String REQUEST_KEY_CHANNELS_LIST_FORM = "distributionchannels.list.form";

    // Forwards
    public static final String VALIDATION_FAILURE  = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Holds the view task as well as the add, delete and update tasks, and is handed to the
     * superclass constructor.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.distribution.channels.view",
                                                           "task.static.data.distribution.channels.add",
                                                           "task.static.data.distribution.channels.delete",
                                                           "task.static.data.distribution.channels.update"};

    //  Default constructor
    public DistributionChannelsDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Repeats the last distribution channel search held in the form history, or shows an empty search
     * when there is none.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */
    public ActionForward getDistributionChannelsBack(ActionMapping mapping,
                                                     ActionForm form,
                                                     HttpServletRequest request,
                                                     HttpServletResponse response)
            throws Exception {

        logger.debug("getDistributionChannelsBack <entry>");

        // retrieve form from form history
        ActionForm oldForm = (ActionForm) getFormHistory(request, REQUEST_KEY_CHANNELS_LIST_FORM);

        // A null entry means no valid search has been saved since the history was last cleared, so
        // the empty search form is shown instead.
        if (oldForm == null) {
            return getDistributionChannels(mapping, form, request, response);
        }

        logger.debug("getDistributionChannelsBack <exit>");
        // Copies the saved criteria onto the current request's form so that both hold the same
        // values.
        BeanUtils.copyProperties(form, oldForm);

        // The saved form instance itself is searched again, so it is revalidated and becomes the
        // form set on the request and stored back in the history.
        return getDistributionChannelsByFilteredCriteria(mapping, oldForm, request, response);
    }

    /**
     * Prepares an empty distribution channel search form.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */
    public ActionForward getDistributionChannels(ActionMapping mapping,
                                                 ActionForm form,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response)
            throws Exception {

        logger.debug("getDistributionChannels <entry>");

        DistributionChannelDAO distributionChannelDAO = null;

        try {

            // Clearing the history here means a later "back" request finds nothing and also opens
            // an empty search.
            clearFormHistory(request);
            distributionChannelDAO = new DistributionChannelDAO();
            // Shows messages left by an earlier request, such as the confirmation stored by
            // deleteDistributionChannel.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            // The list stays null so that the page shows no results until a search is run.
            List distributionChannelBeansList = null;

            // A new form is built instead of using the submitted one, so criteria from any earlier
            // search are dropped.
            DistributionChannelsListForm distributionChannelsListForm = new DistributionChannelsListForm();

            distributionChannelsListForm.setDistributionChannelBeansList(distributionChannelBeansList);
            // The channel types are loaded on every path that renders the page, because the search
            // form needs them for its type choices.
            distributionChannelsListForm.setChannelTypes(distributionChannelDAO.
                    getChannelTypes());

            request.setAttribute(REQUEST_KEY_CHANNELS_LIST_FORM, distributionChannelsListForm);

        } catch (Exception e) {

            logger.error("Failed to get distribution channels", e);
            populateActionErrors(e, request, "error.distribution.channel.get");

            return (mapping.findForward("error"));

        }

        logger.debug("getDistributionChannels <exit>");

        return (mapping.findForward("success"));
    }

    /**
     * The accessor method for retrieving a list of DistributionChannelBeans.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */
    public ActionForward getDistributionChannelsByFilteredCriteria(ActionMapping mapping,
                                                                   ActionForm form,
                                                                   HttpServletRequest request,
                                                                   HttpServletResponse response)
            throws Exception {

        logger.debug("getDistributionChannelsByFilteredCriteria <entry>");

        DistributionChannelDAO distributionChannelDAO = null;

        try {

            distributionChannelDAO = new DistributionChannelDAO();
            // A form of any other type throws ClassCastException, which the general catch turns
            // into the error forward.
            DistributionChannelsListForm distributionChannelsListForm = (DistributionChannelsListForm) form;

            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            // The errors come from the request, so errors already present there also lead to a
            // validation failure, not only those found by validate.
            ActionErrors errors = super.getActionErrors(request);

            // do validation
            errors.add(distributionChannelsListForm.validate(mapping, request));

            // On failure no results are shown, but the channel types are reloaded so that the form
            // can still be redrawn.
            if (errors != null && errors.size() > 0) {

                distributionChannelsListForm.setDistributionChannelBeansList(null);

                distributionChannelsListForm.setChannelTypes(distributionChannelDAO.
                        getChannelTypes());

                request.setAttribute(REQUEST_KEY_CHANNELS_LIST_FORM, distributionChannelsListForm);
                super.populateActionErrors(request, errors);

                return (mapping.findForward(VALIDATION_FAILURE));
            }

            DistributionChannelDO distributionChannelDO = new DistributionChannelDO();
            // The history is written only after validation passes, so "back" always replays the
            // last valid search. It is written before the query, so the form stays saved even if
            // the DAO call throws.
            clearFormHistory(request);
            setFormHistory(request,
                    REQUEST_KEY_CHANNELS_LIST_FORM,
                    distributionChannelsListForm);

            // Copies each like-named property of the list form into an otherwise empty DO, which
            // the DAO then uses as the search criteria.
            BeanUtils.copyProperties(distributionChannelDO, distributionChannelsListForm);
            List distributionChannelsList = distributionChannelDAO.getDistributionChannelsByFilteredCriteria(distributionChannelDO);
            List distributionChannelBeansList = populateDistributionChannelBeanList(distributionChannelsList);
            distributionChannelsListForm.setDistributionChannelBeansList(distributionChannelBeansList);
            distributionChannelsListForm.setChannelTypes(distributionChannelDAO.
                    getChannelTypes());

            // listCount is the number of beans returned by the search, for example 12 when twelve
            // channels match.
            if (distributionChannelBeansList != null)
                distributionChannelsListForm.setRowCount("listCount",
                        distributionChannelBeansList.
                                size());

            // An offset already on the form is kept; a null or empty one, e.g. "", is replaced by
            // the pager.offset request attribute, which may itself be null.
            if (distributionChannelsListForm.getPageOffSet() == null || distributionChannelsListForm.
                    getPageOffSet().length()
                    == 0) {

                distributionChannelsListForm.setPageOffSet((String) request.
                        getAttribute("pager.offset"));
            }

            request.setAttribute(REQUEST_KEY_CHANNELS_LIST_FORM, distributionChannelsListForm);

        } catch (Exception e) {

            logger.error("Failed to get distribution channels", e);
            populateActionErrors(e, request, "error.distribution.channels.get");

            return (mapping.findForward("error"));

        }

        logger.debug("getDistributionChannelsByFilteredCriteria <exit>");

        return (mapping.findForward("success"));
    }

    /**
     * Delete the selected distribution channels.
     *
     * @param mapping  The mapping associated with this action.
     * @param form     The form associated with this action.
     * @param request  The request associated with this action.
     * @param response The response associated with this action.
     * @return org.apache.struts.action.ActionForward
     * @throws Exception
     */

    public ActionForward deleteDistributionChannel(ActionMapping mapping,
                                                   ActionForm form,
                                                   HttpServletRequest request,
                                                   HttpServletResponse response)
            throws Exception {

        logger.debug("deleteDistributionChannel <entry>");

        DistributionChannelDAO distributionChannelDAO = null;

        try {

            // With no selected items the loop does not run, and an empty list is passed to the
            // DAO.
            DistributionChannelsListForm distributionChannelsListForm = (DistributionChannelsListForm) form;
            LinkedList distributionChannelList = new LinkedList();
            String[] distributionchannels = distributionChannelsListForm.getSelectedItems();

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            for (int i = 0; i < distributionchannels.length; ++i) {

                DistributionChannelDO distributionChannelDO = new DistributionChannelDO();
                String channelId = distributionchannels[i];
                // The attribute is overwritten on each pass, so after the loop it holds the last
                // selected id.
                request.setAttribute("distributionChannelId", channelId);
                distributionChannelDO.setChannelId(channelId);
                // Each DO carries only the channel id and the user name of the current user, which
                // is all the delete needs from it.
                distributionChannelDO.setInputBy(user.getUserName());

                distributionChannelList.add(distributionChannelDO);
            }

            //  Now delete the selected distribution channels
            distributionChannelDAO = new DistributionChannelDAO();
            // All selected channels are handed to the DAO in a single call along with the user.
            distributionChannelDAO.deleteDistributionChannels(distributionChannelList, user);

            // Resets the selection so that the deleted ids are not shown as checked when the form
            // is redrawn.
            distributionChannelsListForm.setSelectedItems(new String[0]);

        } catch (FDRSystemException fse) {

            // Unable to get DistributionChannelManager
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return (mapping.findForward("error"));

        } catch (SDRException se) {

            logger.error("Failed to delete cash coupon events", se);
            populateActionErrors(se, request, "error.distribution.channel.delete");

            return (mapping.findForward("error"));

        } catch (Exception e) {

            logger.error("Failed to delete cash coupon events", e);
            populateActionErrors(e, request, "error.distribution.channel.delete");

            return (mapping.findForward("error"));

        }

        // Reached only when the delete succeeded, because every catch branch returns the error
        // forward first.
        ActionMessages actionMessages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.distribution.channel");
        actionMessages.add("GLOBAL_INFO_MESSAGE",
            new ActionMessage("message.static.delete", title));

        // Stored through the session, not the request, so that the message survives the forward to
        // the search mapping and is shown by the next listing call that reads
        // getMessagesFromSession.
        setMessagesInSession(request, actionMessages);

        logger.debug("deleteDistributionChannel <exit>");

        return (mapping.findForward("search_distributionchannels"));
    }

    /**
     * Populate the DistributionChannelBean arraylist the data from the supplied distributionChannelsList arraylist.
     *
     * @param distributionChannelsList - arraylist of DistributionChannelDO
     * @return distributionChannelbeansList - arraylist of DistributionChannelBean objects
     * @throws IllegalAccessException, InvocationTargetException
     */

    private List populateDistributionChannelBeanList(List distributionChannelsList)
            throws java.lang.IllegalAccessException, InvocationTargetException {

        DistributionChannelDO distributionChannelDO = null;
        DistributionChannelBean distributionChannelBean = null;

        List distributionChannelBeansList = new LinkedList();

        // The list must not be null; an empty list gives an empty bean list, and the beans keep
        // the same order as the DOs.
        for (int i = 0; i < distributionChannelsList.size(); i++) {

            distributionChannelDO = (DistributionChannelDO) distributionChannelsList.get(i);
            distributionChannelBean = new DistributionChannelBean();

            // BeanUtils copies each property the DO can read and the bean can write under the same
            // name, converting values where the types differ.
            BeanUtils.copyProperties(distributionChannelBean, distributionChannelDO);
            distributionChannelBeansList.add(distributionChannelBean);
        }

        return distributionChannelBeansList;
    }
}
