/*
 * Forward-only Struts action that refreshes the transaction token and hands control to the
 * mapping's "success" forward, leaving the form and response untouched.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

public class GeneralCodeViewForwardAction extends FDRBaseAction {
  private FdrLogger logger = (FdrLogger) FdrLogger
      .getLogger(GeneralCodeViewForwardAction.class);

  public GeneralCodeViewForwardAction() {
	 
  }

  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm incomingForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

	  logger.debug("execute <entry>");
	  // Saving happens before findForward, so the token is already in place when the forwarded
	  // page renders and a repeated submit from it can be told apart.
	  this.saveToken(request);
	  logger.debug("execute <exit>");
	  return mapping.findForward("success");
  }
}
