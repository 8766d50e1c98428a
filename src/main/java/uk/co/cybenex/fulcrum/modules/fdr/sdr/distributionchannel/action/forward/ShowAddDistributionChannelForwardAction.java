package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class ShowAddDistributionChannelForwardAction extends FDRBaseAction {


    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ShowAddDistributionChannelForwardAction.class);

   /**
     Struts Action method. Saves a transaction token and forwards to the
     distribution channel add page.
     <ul>
     <li> Returns an Action forward to the <code>success</code> page.
     </ul>
     *
     * @param mapping {@link ActionMapping ActionMapping}.
     * @param incomingForm {@link ActionForm ActionForm}
     * @param request {@link HttpServletRequest HttpServletRequest}
     * @param response {@link HttpServletResponse HttpServletResponse}
     * @return an {@link ActionForward ActionForward}
     * @throws Exception
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("execute <entry>");

        // Stores a fresh Struts transaction token in the session before the add page is shown, so
        // the form rendered there can carry it back with the submit.
        saveToken(request);

        logger.debug("execute <exit>");
        // findForward returns null if the mapping defines no "success" forward.
        return mapping.findForward("success");
    }
}
