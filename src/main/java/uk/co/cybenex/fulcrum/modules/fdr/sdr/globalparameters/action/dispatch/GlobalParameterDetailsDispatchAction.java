/*
 * Backs the detail screen for one global parameter: both request handlers hand the caller a fresh,
 * empty GlobalParameterDetailsForm under a fixed request attribute and forward to the
 * "read_success" view, so adding a parameter starts from a blank form.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view.GlobalParameterDetailsForm;

public class GlobalParameterDetailsDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(GlobalParameterDetailsDispatchAction.class);

    /**
     * Request attribute key under which the detail form is placed for the view to read.
     */
    public static final String REQUEST_KEY_PARAMETER = "parameter.form";

    private static final String ADD_SUCCESS = "add_success";
    private static final String READ_SUCCESS = "read_success";
    public static final String VALIDATION_FAILURE = "validation_failure";

    private static String[] fullAccessTasks = new String[] { "task.static.data.parameters.add",
            "task.static.data.parameters.delete", "task.static.data.parameters.update" };

    /**
     * Hands the three parameter task keys to the base dispatch action.
     */
    public GlobalParameterDetailsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Ignores the submitted form and always builds a new one, so no earlier input carries over to
     * the page.
     */
    public ActionForward getEmptyParameter(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getEmptyParameter <entry>");
        GlobalParameterDetailsForm form = new GlobalParameterDetailsForm();
        request.setAttribute(REQUEST_KEY_PARAMETER, form);
        logger.debug("getEmptyParameter <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Adding reuses the empty-form path, returning the same forward.
     */
    public ActionForward addParameter(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        return getEmptyParameter(mapping, incomingForm, request, response);

    }

}
