package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * @struts.action
 *  name="generalCodesListForm"
 *  attribute="general.codes.list.form"
 *  path="/viewGeneralCodes"
 *  scope="request"
 *  validate="false"
 *  
 *  @struts.action-forward 
 *                  name="success" 
 *                  path="/generalCodes.do?dispatch=viewGeneralCodes" 
 *                  redirect="false"
 */
public class ViewsGeneralCodesForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ViewsGeneralCodesForwardAction.class);

    /**
     * The event code handler for the ViewsGeneralCodesForwardAction.
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm bean for this request
     * @param request The HTTP Request we are processing
     * @param response The HTTP Response we are creating
     * @returns ActionForward Instance describing where and how
     */ 
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                    HttpServletRequest request, HttpServletResponse response)
                                    throws Exception {
        // The form is not read, and GCMViewCodesForm is session-scoped, so whatever it already
        // holds is what the view page shows.
        logger.debug("execute : ViewsGeneralCodesForwardAction <entry>");
        logger.debug("execute : ViewsGeneralCodesForwardAction <exit>");
		// Saves a new Struts transaction token in the session, so forms issued by the view page
		// can be checked for resubmission.
		this.saveToken(request);
		return mapping.findForward("success");
    }
}
