package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 *  Action class to handle forwards for the back button.
 * 
 * @struts.action
 *  name="generalCodesListForm"
 *  attribute="general.codes.list.form"
 *  path="/backGeneralCodes"
 *  scope="request"
 *  validate="false"
 *  
 *  @struts.action-forward 
 *                  name="success" 
 *                  path="/generalCodes.do?dispatch=getBackGeneralCodes" 
 *                  redirect="false"
 */
public class GeneralCodesBackForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodesBackForwardAction.class);

    /**
     * The event code handler for the GeneralCodesBackForwardAction.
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
        logger.debug("execute : GeneralCodesBackForwardAction <entry>");
        logger.debug("execute : GeneralCodesBackForwardAction <exit>");
        // Saves a new Struts transaction token in the session, so forms issued by the filter page
        // reached through "success" can be checked for resubmission.
        this.saveToken(request);
        // "success" is a server-side forward, not a redirect, to the filter action with
        // eventCode=filter, so the code list is rebuilt within this same request.
        return mapping.findForward("success");
    }
}
