/*
 * Drives the engine mapping search screen. getEngineMappings builds the empty first view, which
 * has the filter attribute and engine process lists but no results.
 * getEngineMappingsByFilteredCriteria reloads those lists and validates the form; only when it
 * passes does it save the form in the form history, turn its criteria and date strings into an
 * EngineMappingDO, query the DAO and convert the rows into view beans. getEngineMappingsBack
 * reruns the search from the history entry under REQUEST_KEY_ENGINE_MAPPINGS_FORM, or shows the
 * empty view if none is stored. Each path puts the form in the request under that key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineMappingDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineMappingDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineMappingsBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineMappingsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineMappingsDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineMappingsDispatchAction.class);
    /** Request session key. Bound form exists only by the request lifecycle */
    public static final String REQUEST_KEY_ENGINE_MAPPINGS_FORM = "engine.mappings.form";

    /**
     * Forward name returned when validation of the search form reports errors.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Same task key as EngineMappingDispatchAction, handed to the base class constructor.
     */
    private static String[] fullAccessTasks = { "task.static.data.engine.mapping.view" };

    /**
     * Constructor
     */
    public EngineMappingsDispatchAction() {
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
    public ActionForward getEngineMappingsBack(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // With no stored form, this falls back to the empty view of getEngineMappings; otherwise
        // it reruns the stored search.
        logger.debug("getEngineMappingsBack <entry>");

        // Get previous form
        ActionForm form = (ActionForm) getFormHistory(request,
                REQUEST_KEY_ENGINE_MAPPINGS_FORM);

        // Check if form null
        if (form == null) {
            // Get engine mappings
            return getEngineMappings(mapping, incomingForm, request, response);
        }
        // The stored values are copied onto the incoming form, then the stored form drives the
        // search, so it is validated again and becomes the new history entry.
        logger.debug("getEngineMappingsBack <exit>");
        // Copy bean
        BeanUtils.copyProperties(incomingForm, form);
        // Get engine mappings with Criteria
        return getEngineMappingsByFilteredCriteria(mapping, form, request,
                response);
    }

    /**
     * getEngineMappings
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineMappings(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEngineMappings <entry>");

        EngineMappingDAO engineMappingDAO = null;
        EngineFilterSetDAO engineFilterSetDAO = null;

        try {
            // The results list stays null, so the first view runs no search and shows only the
            // lookup lists.
            List engineMappingsBeanList = null;
            engineMappingDAO = new EngineMappingDAO();
            // Both lookup lists come from separate DAOs: filter attributes from the filter set
            // DAO, processes from the mapping DAO.
            engineFilterSetDAO = new EngineFilterSetDAO();

            // Get engine attributes
            List engineAttributes = engineFilterSetDAO.getFilterAttributes();
            // Get engine processes
            List engineProcesses = engineMappingDAO.getEngineProcesses();

            EngineMappingsForm form = new EngineMappingsForm();
            form.setEngineAttributes(engineAttributes);
            form.setEngineProcesses(engineProcesses);
            form.setEngineMappingsBeanList(engineMappingsBeanList);
            request.setAttribute(REQUEST_KEY_ENGINE_MAPPINGS_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get engine mappings", e);
            populateActionErrors(e, request,
                    "error.engine.mappings.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineMappings <exit>");
        return mapping.findForward("success");
    }

    /**
     * getEngineMappingsByFilteredCriteria
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineMappingsByFilteredCriteria(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        logger.debug("getEngineMappingsByFilteredCriteria <entry>");

        EngineMappingDAO engineMappingDAO = null;
        EngineFilterSetDAO engineFilterSetDAO = null;

        try {
            engineMappingDAO = new EngineMappingDAO();
            engineFilterSetDAO = new EngineFilterSetDAO();

            EngineMappingsForm form = (EngineMappingsForm) incomingForm;

            // Get action messages from session if present
            ActionMessages messages = getMessagesFromSession(request);
            // Populate Action Messages in the request
            super.populateActionMessages(request, messages);

            // Get engine attributes
            List engineAttributes = engineFilterSetDAO.getFilterAttributes();
            // Get engine processes
            List engineProcesses = engineMappingDAO.getEngineProcesses();

            // The lookup lists are set before validation, so the form has them even on the
            // validation_failure path.
            form.setEngineAttributes(engineAttributes);
            form.setEngineProcesses(engineProcesses);

            // Check errors
            ActionErrors errors = super.getActionErrors(request);
            // Errors already gathered for this request are merged with the form's own validate
            // result, and any error at all stops the search.
            errors.add(form.validate(mapping, request));

            // If validation fails
            if ((errors != null) && (errors.size() > 0)) {
                // Results are cleared so a failed validation shows no rows from an earlier search.
                // The history is not touched on this path, so Back still restores the last valid
                // search.
                form.setEngineMappingsBeanList(null);
                request.setAttribute(REQUEST_KEY_ENGINE_MAPPINGS_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Populate engine data
            EngineMappingDO engineMappingDO = new EngineMappingDO();

            // clear form history and set it to the current form
            clearFormHistory(request);
            // Clearing first leaves this validated form as the only history entry.
            setFormHistory(request, REQUEST_KEY_ENGINE_MAPPINGS_FORM, form);

            // The generic copy runs first, then the two date strings are parsed into the DO
            // separately. For example, an empty dateFromStr leaves the DO's dateFrom as the copy
            // left it.
            BeanUtils.copyProperties(engineMappingDO, form);
            copyDateFromToDO(engineMappingDO, form);
            copyDateToToDO(engineMappingDO, form);

            // Get engine mappings by filter criteria
            List engineMappingsList = engineMappingDAO
                    .getEngineMappingsByFilteredCriteria(engineMappingDO);
            List engineMappingsBeanList = populateEngineMappingsBeanList(engineMappingsList);
            form.setEngineMappingsBeanList(engineMappingsBeanList);

            // populate the form
            if (engineMappingsBeanList != null) {
                // The row count is stored under listCount, for example 12 mappings give listCount
                // 12.
                form.setRowCount("listCount", engineMappingsBeanList.size());
            }
            request.setAttribute(REQUEST_KEY_ENGINE_MAPPINGS_FORM, form);

            // Only a missing or empty offset is replaced from the pager.offset request attribute;
            // an offset the form already has is kept.
            if (form.getPageOffSet() == null
                    || form.getPageOffSet().length() == 0) {
                // Set initial offset based on the value of the request attribute
                form.setPageOffSet((String) request
                        .getAttribute("pager.offset"));
            }
        } catch (Exception e) {
            logger.error("Failed to get engine mappings", e);
            populateActionErrors(e, request,
                    "error.engine.mappings.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineMappingsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     *
     * Get Date From
     *
     * @param engineMappingDO
     * @param form
     */
    private void copyDateFromToDO(EngineMappingDO engineMappingDO,
            EngineMappingsForm form) {
        logger.debug("copyDateFromToDO <entry> Date: "
                + form.getDateFromStr());
        // isNotEmpty is false for both null and "", so either case leaves the DO's dateFrom
        // unchanged.
        if (StringUtils.isNotEmpty(form.getDateFromStr())) {
            /* Get the date from & copy it to DO */
            engineMappingDO.setDateFrom(ApplicationUtils.getDateNew(form
                    .getDateFromStr()));
        }
        logger.debug("copyDateFromToDO <exit>");
    }

    /**
     *
     * Get Date To
     *
     * @param engineMappingDO
     * @param form
     */
    private void copyDateToToDO(EngineMappingDO engineMappingDO,
            EngineMappingsForm form) {
        logger.debug("copyDateToToDO <entry> Date: "
                + form.getDateToStr());
        // Same rule as for the from date: a null or empty string leaves dateTo unchanged.
        if (StringUtils.isNotEmpty(form.getDateToStr())) {
            engineMappingDO.setDateTo(ApplicationUtils.getDateNew(form
                    .getDateToStr()));
        }
        logger.debug("copyDateToToDO <exit>");
    }

    /**
     * populateEngineMappingsBeanList
     *
     * @param engineMappingsList
     * @return engineMappingsBeanList
     * @throws java.lang.IllegalAccessException
     * @throws java.lang.reflect.InvocationTargetException
     */
    private List populateEngineMappingsBeanList(List engineMappingsList)
            throws IllegalAccessException, InvocationTargetException {
        // LinkedList keeps the DAO order, and an empty input gives an empty, non-null list.
        List engineMappingsBeanList = new LinkedList();

        for (int i = 0; i < engineMappingsList.size(); i++) {
            // The list is raw, so each element is cast; an element that is not an EngineMappingDO
            // throws ClassCastException, which ends in the caller's "error" forward.
            EngineMappingDO engineMappingDO = (EngineMappingDO) engineMappingsList
                    .get(i);
            EngineMappingsBean engineMappingsBean = new EngineMappingsBean();
            // Same-named readable DO properties are copied onto the bean, and BeanUtils converts
            // types where they differ.
            BeanUtils.copyProperties(engineMappingsBean, engineMappingDO);

            engineMappingsBeanList.add(engineMappingsBean);
        }
        return engineMappingsBeanList;
    }
}
