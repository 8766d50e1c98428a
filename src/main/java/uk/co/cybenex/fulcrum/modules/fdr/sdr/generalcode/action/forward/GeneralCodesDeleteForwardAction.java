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
 *  path="/deleteGeneralCodes"
 *  scope="request"
 *  validate="false"
 *  
 *  @struts.action-forward 
 *                  name="success" 
 *                  path="/generalCodes.do?dispatch=deleteGeneralCodes" 
 *                  redirect="false"
 */
public class GeneralCodesDeleteForwardAction extends FDRBaseAction {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodesDeleteForwardAction.class);

    /**
     * The event code handler for the GeneralCodesDeleteForwardAction.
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
        logger.debug("execute : GeneralCodesByFilterCriteriaForwardAction <entry>");
        logger.debug("execute : GeneralCodesByFilterCriteriaForwardAction <exit>");
		// Saves a new Struts transaction token in the session, so the delete page's form can be
		// checked for resubmission.
		this.saveToken(request);
		// Goes straight to the delete JSP rather than through another action, so that page works
		// only from this request and the session-scoped GCMAddForm.
		return mapping.findForward("success");
    }
}
