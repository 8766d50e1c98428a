/*
 * Lists global parameters that match the criteria held in the list form. Every entry point ends in
 * getParametersByFilteredCriteria, which validates the form, stores it as the form history, copies
 * it into a GlobalParameterDO used as the filter, asks the DAO for matching rows, converts them to
 * beans and puts the form in the request. getParametersBack reads that stored history to replay
 * the last accepted search. Failures are turned into request errors and the "error" forward rather
 * than thrown.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.model.GlobalParameterDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.model.GlobalParameterDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view.GlobalParameterBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view.GlobalParamteListForm;

public class GlobalParameterListDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(GlobalParameterListDispatchAction.class);

    /**
     * Serves both as the request attribute for the view and as the key of the saved form history.
     */
    public static final String REQUEST_KEY_PARAMETERS_LIST_FORM = "parameters.list.form";
    public static final String VALIDATION_FAILURE = "validation_failure";

    private static String[] fullAccessTasks = new String[] { "task.static.data.parameters.add",
            "task.static.data.parameters.delete", "task.static.data.parameters.update" };

    public GlobalParameterListDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * With no saved form it falls back to a normal search on the submitted form; otherwise the
     * saved form's properties are copied onto the submitted form and the search is rerun with the
     * saved form's criteria.
     */
    public ActionForward getParametersBack(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getParametersBack <entry>");
        ActionForm form = (ActionForm) this.getFormHistory(request,
                REQUEST_KEY_PARAMETERS_LIST_FORM);

        if (form == null) {
            return this.getParameters(mapping, incomingForm, request, response);
        }
        logger.debug("getParametersBack <exit>");
        BeanUtils.copyProperties(incomingForm, form);
        return this.getParametersByFilteredCriteria(mapping, form, request, response);
    }

    public ActionForward getParameters(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        return getParametersByFilteredCriteria(mapping, incomingForm, request, response);
    }

    /**
     * Reruns the filtered search with the submitted form and gives the same forwards as a normal
     * search.
     */
    public ActionForward deleteParameter(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        return getParametersByFilteredCriteria(mapping, incomingForm, request, response);
    }

    public ActionForward getParametersByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getParametersByFilteredCriteria <entry>");
        GlobalParameterDAO globalParamDAO = null;
        try {

            globalParamDAO = new GlobalParameterDAO();
            GlobalParamteListForm form = (GlobalParamteListForm) incomingForm;
            ActionErrors errors = super.getActionErrors(request);
            // The form's own validation errors are added to whatever errors the request already
            // holds, so either source can stop the search.
            errors.add(form.validate(mapping, request));

            // The bean list is cleared so the page shows no results alongside the errors, while
            // the form is still put in the request to redisplay the input.
            if (errors.size() > 0) {
                form.setGlobalParameterBeansList(null);
                request.setAttribute(REQUEST_KEY_PARAMETERS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            GlobalParameterDO gp = new GlobalParameterDO();

            // Replace the form history with the current form.
            this.clearFormHistory(request);

            // Saved only after validation passes, so getParametersBack replays the last criteria
            // that were accepted.
            this.setFormHistory(request, REQUEST_KEY_PARAMETERS_LIST_FORM, form);

            // Copies matching properties from the form into the DO, with BeanUtils converting
            // types, and the DAO filters on the filled DO.
            BeanUtils.copyProperties(gp, form);

            List<GlobalParameterDO> globalParametersDOList = globalParamDAO
                    .getGlobalParameterByFilteredCriteria(gp);

            List<GlobalParameterBean> globalParametersBeanList = populateGlobalParamterBeanList(globalParametersDOList);

            form.setGlobalParameterBeansList(globalParametersBeanList);

            if (globalParametersBeanList != null) {
                // Stored under "listCount"; for example five matching rows give a row count of 5.
                form.setRowCount("listCount", globalParametersBeanList.size());
            }

            request.setAttribute(REQUEST_KEY_PARAMETERS_LIST_FORM, form);

            // Only a null or empty offset is replaced by the request's "pager.offset" attribute,
            // so an offset already on the form is kept.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }

        } catch (SDRException se) {
            // Both catch branches log, attach the same message key and return the "error" forward;
            // SDRException is listed first only so it is matched before the general case.
            logger.error("Failed to get postingdrivers", se);
            populateActionErrors(se, request, "error.postingdrivers.get");
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error("Failed to get postingdrivers", e);
            populateActionErrors(e, request, "error.postingdrivers.get");
            return (mapping.findForward("error"));
        }
        logger.debug("getParametersByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Builds one bean per DO in list order by copying same-named properties without type
     * conversion; a NoSuchMethodException is printed and the bean is still added. An empty list
     * gives an empty result, and a null list throws NullPointerException.
     */
    private List<GlobalParameterBean> populateGlobalParamterBeanList(List<GlobalParameterDO> gpDOList)
            throws IllegalAccessException, InvocationTargetException {

        List<GlobalParameterBean> postingdriverBeansList = new LinkedList<GlobalParameterBean>();

        for (int i = 0; i < gpDOList.size(); i++) {
            GlobalParameterDO postingdriverDO = gpDOList.get(i);
            GlobalParameterBean bean = new GlobalParameterBean();
            try {
                PropertyUtils.copyProperties(bean, postingdriverDO);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            postingdriverBeansList.add(bean);
        }
        return postingdriverBeansList;
    }

}
