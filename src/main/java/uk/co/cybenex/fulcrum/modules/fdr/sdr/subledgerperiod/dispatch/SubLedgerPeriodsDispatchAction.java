package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view.SubLedgerPeriodBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view.SubLedgerPeriodsListForm;

/**
 * <p/>
 * Action to get sub ledger periods
 */
public class SubLedgerPeriodsDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SubLedgerPeriodsDispatchAction.class);

    public static final String REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM = "subledgerperiods.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    /**
     * These task keys are handed to the base action by the constructor, and every instance shares
     * this one array.
     */
    private static String[] fullAccessTasks = {"task.static.data.subledgerperiods.view",
                                               "task.static.data.subledgerperiods.add",
                                               "task.static.data.subledgerperiods.update"};

    /**
     * <p>
     * Constructor
     * </p>
     */

    public SubLedgerPeriodsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * <p>
     * Handles returning to the Sub Ledger Periods screen, re-running the last search if one is stored
     * </p>
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The optional ActionForm bean for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @throws Exception if an error occurs
     * @return the forward
     */
    public ActionForward getSubLedgerPeriodsBack(ActionMapping mapping, ActionForm incomingForm,
                                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getSubLedgerPeriodsBack <entry>");
        // Reads back the form that the last successful filtered search stored under the same key.
        // It is null when no search is held.
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM);
        if (form == null) {
            // With no stored search, the screen opens in its default empty state.
            return getSubLedgerPeriods(mapping, incomingForm, request, response);
        } else {
            logger.debug("getSubLedgerPeriodsBack <exit>");
            // Copies the stored criteria onto the incoming form. The search then re-runs with the
            // stored form itself.
            BeanUtils.copyProperties(incomingForm, form);
            return getSubLedgerPeriodsByFilteredCriteria(mapping, form, request, response);
        }
    }

    /**
     * <p>
     * Handles the Action in the case of the DEFAULT entry to the Sub Ledger Periods screen
     * </p>
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The optional ActionForm bean for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @throws Exception if an error occurs
     * @return the forward
     */
    public ActionForward getSubLedgerPeriods(ActionMapping mapping, ActionForm incomingForm,
                                             HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getSubLedgerPeriods <entry>");

        try {
            // Entering the default screen drops any stored search, so a later return shows this
            // empty state rather than old results.
            clearFormHistory(request);
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            // A null list marks that no search has run yet. A search that finds nothing yields an
            // empty list instead.
            List<SubLedgerPeriodBean> subLedgerPeriodBeansList = null;

            SubLedgerPeriodsListForm form = new SubLedgerPeriodsListForm();
            form.setSubLedgerPeriodBeansList(subLedgerPeriodBeansList);
            request.setAttribute(REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM, form);
        } catch (Exception e) {

            logger.error("Failed to get subLedgerPeriods", e);
            populateActionErrors(e, request, "error.subledgerperiods.get");
            return mapping.findForward("error");
        }

        logger.debug("getSubLedgerPeriods <exit>");

        return mapping.findForward("success");
    }

    /**
     * <p>
     * Finds Sub Ledger Periods By Filtered Criteria
     * </p>
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The optional ActionForm bean for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @throws Exception if an error occurs
     * @return the forward
     */
    public ActionForward getSubLedgerPeriodsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                                                               HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getSubLedgerPeriodsByFilteredCriteria <entry>");

        SubLedgerPeriodDAO slpdao = new SubLedgerPeriodDAO();

        try {
            // A form of another type throws ClassCastException here, and the catch below turns it
            // into the "error" forward.
            SubLedgerPeriodsListForm form = (SubLedgerPeriodsListForm) incomingForm;
            // The outcome an add or open/close left in the session for the search it goes back to.
            super.populateActionMessages(request, getMessagesFromSession(request));
            ActionErrors errors = super.getActionErrors(request);
            // Errors already on the request count as well, so any of them blocks the search just
            // as a failed validation does.
            errors.add(form.validate(mapping, request));
            if (errors != null && errors.size() > 0) {
                // Clears the list so no rows from an earlier search appear beside the errors.
                form.setSubLedgerPeriodBeansList(null);
                request.setAttribute(REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            SubLedgerPeriodDO subLedgerPeriodDO = new SubLedgerPeriodDO();
            // The history is replaced only after validation passes, so going back re-runs the last
            // valid search.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM, form);


            // Only properties with matching names on the form and the data object are copied. The
            // filled data object is the filter passed to the DAO.
            BeanUtils.copyProperties(subLedgerPeriodDO, form);

            List<SubLedgerPeriodDO> subLedgerPeriodsList = slpdao.getSubLedgerPeriodsByFilteredCriteria(subLedgerPeriodDO);
            List subLedgerPeriodBeansList = populateSubLedgerPeriodBeansList(subLedgerPeriodsList);
            form.setSubLedgerPeriodBeansList(subLedgerPeriodBeansList);

            // The row count stored under "listCount" equals the number of beans, so 25 periods
            // found gives 25.
            if (subLedgerPeriodBeansList != null)
                form.setRowCount("listCount", subLedgerPeriodBeansList.size());

            request.setAttribute(REQUEST_KEY_SUBLEDGERPERIODS_LIST_FORM, form);
            // The pager offset from the request is used only when the form carries none, so an
            // offset already on the form is kept.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
                form.setPageOffSet((String) request.getAttribute("pager.offset"));

        } catch (Exception e) {

            logger.error("Failed to get Sub Ledger Periods", e);
            populateActionErrors(e, request, "error.subledgerperiods.get");
            return mapping.findForward("error");
        }
        logger.debug("getSubLedgerPeriodsByFilteredCriteria <exit>");

        return mapping.findForward("success");
    }


    /**
     * Copies each data object into a new view bean by matching property names, keeping the list
     * order. An empty list gives an empty list, never null. A null list throws
     * NullPointerException, which the caller's catch turns into the error forward.
     */
    private List<SubLedgerPeriodBean> populateSubLedgerPeriodBeansList(List<SubLedgerPeriodDO> subLedgerPeriodsList) throws IllegalAccessException, InvocationTargetException {
        List<SubLedgerPeriodBean> subLedgerPeriodBeansList = new LinkedList<SubLedgerPeriodBean>();
        for (int i = 0; i < subLedgerPeriodsList.size(); i++) {
            SubLedgerPeriodDO subLedgerPeriodDO = subLedgerPeriodsList.get(i);
            SubLedgerPeriodBean subLedgerPeriodBean = new SubLedgerPeriodBean();
            BeanUtils.copyProperties(subLedgerPeriodBean, subLedgerPeriodDO);
            subLedgerPeriodBeansList.add(subLedgerPeriodBean);
        }
        return subLedgerPeriodBeansList;
    }

}
