/*
 * Shows the engine main page: it clears the form history, puts a new EngineMainForm in the request
 * under REQUEST_KEY_ENGINE and forwards to "success", or to "error" under error.engines.get if
 * anything throws.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineMainForm;

public class EngineMainDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineMainDispatchAction.class);
    /** Request session key. Bound form exists only by the request lifecycle */
    public static final String REQUEST_KEY_ENGINE = "engine";

    /**
     * The single task key handed to the base class constructor.
     */
    private static String[] fullAccessTasks = { "task.static.data.engine.main.view" };

    /**
     * Constructor
     */
    public EngineMainDispatchAction() {
        super( fullAccessTasks );
    }

    /**
     * view engine main
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward viewEngineMain(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // The log text uses the name showEngines, not viewEngineMain, so search the logs for that
        // name.
        logger.debug("showEngines <entry>");
        try {
            // Clear Form History
            clearFormHistory(request);
            EngineMainForm form = new EngineMainForm();
            request.setAttribute(REQUEST_KEY_ENGINE, form);
        } catch (Exception e) {
            logger.error("Failed to get engines", e);
            populateActionErrors(e, request,
                    "error.engines.get");
            return mapping.findForward("error");
        }
        logger.debug("showEngines <exit>");
        return mapping.findForward("success");
    }

}
