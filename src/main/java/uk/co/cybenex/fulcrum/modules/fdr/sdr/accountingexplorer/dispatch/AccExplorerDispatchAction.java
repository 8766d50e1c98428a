package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.AccExplorerForm;

/**
 * AccExplorerDispatchAction is the class which handles the accounting explorer screen.
 */
public class AccExplorerDispatchAction extends SDRBaseDispatchAction {
    /**
     * Shared by every request this action handles.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AccExplorerDispatchAction.class);
    public static final String REQUEST_KEY_ACC_EXPLORER = "accExplorer";

    /**
     * Task keys that grant full access to this screen; the base class receives them through the
     * constructor.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.acc.explorer.view"};

    public AccExplorerDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * showAccExplorer
     * Clears the form history and puts a new, empty accounting explorer form into the request.
     *
     * @param mapping ActionMapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws Exception any unexpected Exception occuring in the service called
     */
    public ActionForward showAccExplorer(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                         HttpServletResponse response) throws Exception {
        logger.debug("showAccExplorer <entry>");
        try {
            // Clears the history first so forms kept from an earlier visit are not reused by later
            // drill-downs.
            clearFormHistory(request);
            AccExplorerForm form = new AccExplorerForm();
            request.setAttribute(REQUEST_KEY_ACC_EXPLORER, form);
        } catch (Exception e) {
            // Any failure while preparing the form forwards to "error" with the accounting
            // explorer message key.
            logger.error("Failed to get accounting explorer", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        }
        logger.debug("showAccExplorer <exit>");
        return mapping.findForward("success");
    }
}
