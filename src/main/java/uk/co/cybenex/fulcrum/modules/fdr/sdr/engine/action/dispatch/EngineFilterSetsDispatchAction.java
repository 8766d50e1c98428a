/*
 * Serves the engine filter set list screen: an empty first view, a filtered search, a way back to
 * the last search, and deletion of selected sets. The search saves its form in the form history
 * under REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM, and getEngineFilterSetsBack reads that entry to
 * rerun the same search, falling back to the empty view when nothing is stored. Every method puts
 * its form in the request under that same key and forwards to "success", or, on any exception, to
 * "error" with a message key. Deletion leaves its confirmation in the session and forwards to
 * SEARCH_ENGINE_FILTER_SETS, where a search method can read it back through
 * getMessagesFromSession.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFilterSetsBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFilterSetsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineFilterSetsDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineFilterSetsDispatchAction.class);
    /** Request session key. Bound form exists only by the request lifecycle */
    public static final String REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM = "engine.filter.sets.list.form";

    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Forward name returned after a successful delete in place of "success".
     */
    public static final String SEARCH_ENGINE_FILTER_SETS = "search_engineFilterSets";

    /**
     * Task keys handed to the base class constructor, one each for view, add, delete and update.
     */
    private static String[] fullAccessTasks = {
            "task.static.data.engine.filter.sets.view",
            "task.static.data.engine.filter.sets.add",
            "task.static.data.engine.filter.sets.delete",
            "task.static.data.engine.filter.sets.update" };

    /**
     * Constructor
     */
    public EngineFilterSetsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Restores the previously searched form, or shows the initial page if none exists.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineFilterSetsBack(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // When no form is stored under the list key, this falls back to getEngineFilterSets and
        // its empty view; otherwise it reruns the stored search.
        logger.debug("getEngineFilterSetsBack <entry>");

        // Get previous form
        ActionForm form = (ActionForm) getFormHistory(request,
                REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM);

        // Check if form null
        if (form == null) {
            // Get engine filter sets
            return getEngineFilterSets(mapping, incomingForm, request, response);
        }
        // The stored form's properties are copied onto the incoming form, but the stored form is
        // what gets passed on, so the search reruns with the last saved criteria.
        logger.debug("getEngineFilterSetsBack <exit>");
        // Copy bean
        BeanUtils.copyProperties(incomingForm, form);
        // Get engine filter sets with Criteria
        return getEngineFilterSetsByFilteredCriteria(mapping, form, request,
                response);
    }

    /**
     * getEngineFilterSets
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineFilterSets(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // No DAO call is made on this path; the form goes out with a null bean list and no row
        // count, so results only appear after getEngineFilterSetsByFilteredCriteria.
        logger.debug("getEngineFilterSets <entry>");
        try {
            // Get action messages from session if present
            ActionMessages messages = getMessagesFromSession(request);

            // Populate Action Messages in the request
            super.populateActionMessages(request, messages);

            EngineFilterSetsListForm form = new EngineFilterSetsListForm();
            List engineFilterSetsBeanList = null;
            form.setEngineFilterSetsBeanList(engineFilterSetsBeanList);
            request.setAttribute(REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM, form);
        } catch (Exception e) {
            // Any failure here, including one while moving session messages into the request, is
            // logged and reported under error.filter.sets.get.
            logger.error("Failed to get engine filter sets", e);
            populateActionErrors(e, request,
                    "error.filter.sets.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineFilterSets <exit>");
        return mapping.findForward("success");
    }

    /**
     * getEngineFilterSetsByFilteredCriteria
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineFilterSetsByFilteredCriteria(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        logger.debug("getEngineFilterSetsByFilteredCriteria <entry>");
        EngineFilterSetDAO engineFilterSetDAO = null;
        try {
            // A new DAO is created on every call, and none is kept between requests.
            engineFilterSetDAO = new EngineFilterSetDAO();
            // If the mapping binds another form type, this cast throws ClassCastException, which
            // the catch below turns into the "error" forward.
            EngineFilterSetsListForm form = (EngineFilterSetsListForm) incomingForm;

            // Get action messages from session if present
            ActionMessages messages = getMessagesFromSession(request);

            // Populate Action Messages in the request
            super.populateActionMessages(request, messages);

            // Populate engine data
            EngineFilterSetDO engineFilterSetDO = new EngineFilterSetDO();

            // clear form history and set it to the current form
            clearFormHistory(request);
            // Clearing first means this form is the only history entry afterwards, so
            // getEngineFilterSetsBack restores exactly this search.
            setFormHistory(request, REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM,
                    form);

            // Search criteria move from form to DO by matching property names; form properties
            // with no writable counterpart on the DO are skipped.
            BeanUtils.copyProperties(engineFilterSetDO, form);

            // Get engine filter sets by filter criteria
            List<EngineFilterSetDO> engineFilterSetsList = engineFilterSetDAO
                    .getEngineFilterSetsByFilteredCriteria(engineFilterSetDO);
            // Each DO becomes one view bean, kept in the order the DAO returned.
            List<EngineFilterSetsBean> engineFilterSetsBeanList = populateEngineFilterSetsBeanList(engineFilterSetsList);
            form.setEngineFilterSetsBeanList(engineFilterSetsBeanList);

            // populate the form
            if (engineFilterSetsBeanList != null) {
                // The row count is stored under the name listCount; for example, 25 matching sets
                // give listCount 25.
                form.setRowCount("listCount", engineFilterSetsBeanList
                        .size());
            }
            request.setAttribute(REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM, form);

            // Only a missing or empty offset is replaced; an offset the form already carries, for
            // example "20", is kept. If the pager.offset attribute is absent, the offset stays
            // null.
            if (form.getPageOffSet() == null
                    || form.getPageOffSet().length() == 0) {
                // Set initial offset based on the value of the request attribute
                form.setPageOffSet((String) request
                        .getAttribute("pager.offset"));
            }

        } catch (Exception e) {
            logger.error("Failed to get engine filter sets", e);
            populateActionErrors(e, request,
                    "error.filter.sets.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineFilterSetsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * populateEngineFilterSetsBeanList
     *
     * @param engineFilterSetsList
     * @return engineFilterSetsBeanList
     * @throws java.lang.IllegalAccessException
     * @throws java.lang.reflect.InvocationTargetException
     */
    private List<EngineFilterSetsBean> populateEngineFilterSetsBeanList(List<EngineFilterSetDO> engineFilterSetsList)
            throws IllegalAccessException, InvocationTargetException {
        // LinkedList keeps the DAO order, and an empty input gives an empty, non-null list.
        List<EngineFilterSetsBean> engineFilterSetsBeanList = new LinkedList<>();

        for (int i = 0; i < engineFilterSetsList.size(); i++) {
            EngineFilterSetDO engineFilterSetDO = engineFilterSetsList.get(i);
            EngineFilterSetsBean engineFilterSetsBean = new EngineFilterSetsBean();
            // Every readable DO property with a same-named writable bean property is copied, and
            // BeanUtils converts between types where they differ.
            BeanUtils.copyProperties(engineFilterSetsBean, engineFilterSetDO);
            engineFilterSetsBeanList.add(engineFilterSetsBean);
        }
        return engineFilterSetsBeanList;
    }

    /**
     * deleteEngineFilterSets
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteEngineFilterSets(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("deleteEngineFilterSets <entry>");

        EngineFilterSetDAO engineFilterSetDAO = null;

        try {
            EngineFilterSetsListForm form = (EngineFilterSetsListForm) incomingForm;

            // Get selected engine filter sets ids
            String[] engineFilterSets = form.getSelectedItems();

            // Get the user who initialised the action
            FDRUser user = ApplicationUtils
                    .getUserDetailsFromSession(request);
            // The selected ids are passed to the DAO unchecked, together with the user taken from
            // the session, so an empty or null selection reaches the DAO as it is.
            engineFilterSetDAO = new EngineFilterSetDAO();
            engineFilterSetDAO.deleteEngineFilterSets(engineFilterSets, user);

            // After the delete, the selection is reset to an empty array, so the form put back in
            // the request carries no checked ids.
            form.setSelectedItems(new String[] {});
            request.setAttribute(REQUEST_KEY_ENGINE_FILTER_SETS_LIST_FORM, form);
        } catch (SDRException se) {
            // SDRException and any other exception are handled alike: each is logged and reported
            // under error.filter.sets.delete.
            logger.error("Failed to delete engine filter sets", se);
            populateActionErrors(se, request,
                    "error.filter.sets.delete");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to delete engine filter sets", e);
            populateActionErrors(e, request,
                    "error.filter.sets.delete");
            return mapping.findForward("error");
        }
        // Get action messages
        ActionMessages messages = super.getActionMessages(request);
        // The localised term for an engine filter set is looked up here and passed as the argument
        // of message.static.delete.
        String title = MessageResourcesHelper.getMessage("term.engine.filter.set");
        messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage(
                        "message.static.delete",
                        title));
        // The message goes in the session, not only the request, so that the next
        // getMessagesFromSession call, as made by both search methods, can show it after the
        // forward.
        setMessagesInSession(request, messages);
        logger.debug("deleteEngineFilterSets <exit>");
        return mapping.findForward(SEARCH_ENGINE_FILTER_SETS);
    }
}
