/*
 * Logs entry and exit and always forwards to "success" without reading the form or the request.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddInstrumentTypeAction extends FDRBaseAction {

    /**
     * An instance field, unlike the static logger in InstrumentTypesDispatchAction.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddInstrumentTypeAction.class);

    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("execute <entry>");
        logger.debug("execute <exit>");
        return mapping.findForward("success");
    }
}
