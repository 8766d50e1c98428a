/*
 * Drives the engine field list screen. getEngineFields opens it with the engine entity choices and
 * no results. getEngineFieldsByFilteredCriteria validates the submitted filter, queries
 * EngineFieldDAO, turns each EngineFieldDO into an EngineFieldsBean, and stores the form on the
 * request and as form history. getEngineFieldsBack replays that stored form so that returning to
 * the list reruns the last search, and falls back to the empty opening screen when nothing is
 * stored. Outcomes are reported through the "success", "validation_failure" and "error" forwards.
 */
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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFieldDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFieldDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFieldsBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFieldsForm;

/**
 * This DispatchAction handles all interactions for Engine Fields list viewing
 */
public class EngineFiledsDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineFiledsDispatchAction.class);

    public static final String REQUEST_KEY_ENGINE_FIELDS_FORM = "engine.fields.form";
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Tasks granting full access to this action
     */
    private static String[] fullAccessTasks = {
        "task.static.data.engine.field.view"};

    public EngineFiledsDispatchAction() {
        super(fullAccessTasks);
    }

    public ActionForward getEngineFieldsBack(ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
        throws Exception {
        logger.debug("getEngineFieldsBack <entry>");
        ActionForm form = null;
        // This holds the form saved by the last search that passed validation, or null if none has
        // been saved.
        form = (ActionForm) this.getFormHistory(request, REQUEST_KEY_ENGINE_FIELDS_FORM);

        if (form == null) {
            // With no history there is nothing to replay, so the empty opening screen is built
            // instead.
            return getEngineFields(mapping, incomingForm, request, response);
        }

        logger.debug("getEngineFieldsBack <exit>");
        // The stored form's values are copied onto the incoming form, but the stored form itself
        // is passed on, so the search reruns with its saved criteria.
        BeanUtils.copyProperties(incomingForm, form);
        return getEngineFieldsByFilteredCriteria(mapping, form, request, response);
    }

    public ActionForward getEngineFields(ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEngineFields <entry>");
        EngineFieldDAO engineFieldDAO = null;

        try {
            List engineFieldsBeanList = null;
            engineFieldDAO = new EngineFieldDAO();

            List engineEntities = engineFieldDAO.getEngineEntities();
            EngineFieldsForm form = new EngineFieldsForm();
            form.setEngineEntities(engineEntities);
            // The bean list is always null here, so the opening screen offers filter choices but
            // shows no rows until a search is run.
            form.setEngineFieldsBeanList(engineFieldsBeanList);
            request.setAttribute(REQUEST_KEY_ENGINE_FIELDS_FORM, form);
        } catch (Exception e) {
            logger.error("Failed to get engine fields", e);
            this.populateActionErrors(e, request, "error.engine.fields.get");
            return mapping.findForward("error");
        }

        logger.debug("getEngineFields <exit>");
        return mapping.findForward("success");
    }

    public ActionForward getEngineFieldsByFilteredCriteria(ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEngineFieldsByFilteredCriteria <entry>");
        EngineFieldDAO engineFieldDAO = null;

        try {
            engineFieldDAO = new EngineFieldDAO();
            EngineFieldsForm form = (EngineFieldsForm) incomingForm;
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            // Entities are reloaded before validation so the filter choices are still present when
            // the page is redisplayed after a validation failure.
            List engineEntities = engineFieldDAO.getEngineEntities();
            form.setEngineEntities(engineEntities);
            ActionErrors actionErrors = this.getActionErrors(request);
            // The form's own validation errors are added to any errors already held for the
            // request, and a non-empty total stops the search.
            actionErrors.add(form.validate(mapping, request));

            if ((actionErrors != null) && (actionErrors.size() > 0)) {
                // Dropping the results keeps old rows from showing beside the validation errors.
                form.setEngineFieldsBeanList(null);
                request.setAttribute(REQUEST_KEY_ENGINE_FIELDS_FORM, form);

                super.populateActionErrors(request, actionErrors);
                return mapping.findForward("validation_failure");
            }

            EngineFieldDO engineFieldDO = new EngineFieldDO();
            // History is replaced only after validation passes, so Back always replays the last
            // valid search.
            this.clearFormHistory(request);
            this.setFormHistory(request, REQUEST_KEY_ENGINE_FIELDS_FORM, form);
            // The form's values become the query criteria: matching properties are copied onto a
            // fresh data object, and the DAO filters by that object.
            BeanUtils.copyProperties(engineFieldDO, form);
            List engineFieldsList = engineFieldDAO.getEngineFieldsByFilteredCriteria(engineFieldDO);
            List engineFieldsBeanList = populateEngineFieldsBeanList(engineFieldsList);
            form.setEngineFieldsBeanList(engineFieldsBeanList);

            if (engineFieldsBeanList != null) {
                // The result size is recorded under "listCount"; for example, 12 beans gives a
                // count of 12.
                form.setRowCount("listCount", engineFieldsBeanList.size());
            }

            request.setAttribute(REQUEST_KEY_ENGINE_FIELDS_FORM, form);

            // Fall back to the pager offset held on the request
            if ((form.getPageOffSet() == null) || (form.getPageOffSet().length() == 0)) {
                // This runs after the form is placed on the request, but the view still sees the
                // offset because the same form object is stored there.
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }
        } catch (Exception e) {
            logger.error("Failed to get engine fields", e);
            this.populateActionErrors(e, request, "error.engine.fields.get");
            return mapping.findForward("error");
        }

        logger.debug("getEngineFieldsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    private List populateEngineFieldsBeanList(List engineFieldsList)
        throws IllegalAccessException, InvocationTargetException {
        List engineFieldsBeanList = new LinkedList();

        // Each data object is copied into a new view bean, keeping the query's order. An empty
        // list gives an empty result. A null list, or an element that is not an EngineFieldDO,
        // throws to the caller, whose catch turns it into the error forward.
        for (int i = 0; i < engineFieldsList.size(); i++) {
            EngineFieldDO engineFieldDO = (EngineFieldDO) engineFieldsList.get(i);
            EngineFieldsBean engineFieldsBean = new EngineFieldsBean();
            BeanUtils.copyProperties(engineFieldsBean, engineFieldDO);
            engineFieldsBeanList.add(engineFieldsBean);
        }

        return engineFieldsBeanList;
    }
}
