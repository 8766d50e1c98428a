package uk.co.cybenex.fulcrum.core.actions.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * JspErrorAction.java
 * This action is a place holder, used when the error page is invoked
 */
public class JspErrorAction extends FDRBaseAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JspErrorAction.class);

	/**
	 * Forwards to the error page.
	 * 
	 * @param mapping			the action mapping
	 * @param form				the action form
	 * @param request			the servlet request
	 * @param response			the servlet response
	 * @return ActionForward	the struts action to forward to
	 * @throws Exception		if an error occurs
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("execute <entry>");
		Exception ex = (Exception)request.getAttribute("org.apache.struts.action.EXCEPTION");

		logger.debug("execute <exit>");
		// Always forwards to "success". This override does not call the base execute, so no cache
		// headers or saved errors are handled here.
		return mapping.findForward("success");
	}

}
