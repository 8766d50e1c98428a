/*
 * Before forwarding to "success" for an adjustment update, always writes the form's back path into
 * the session under "AdjustmentBackFormsPath". The path is trimmed of its last '~'-separated entry
 * when it has more than one. getBackFormsPath must return a non-null value, since it is
 * dereferenced straight away.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;

public class AdjustmentUpdateForwardAction extends AdjustmentBaseForwardAction
{
	private FdrLogger logger
	= (FdrLogger) FdrLogger.getLogger(AdjustmentUpdateForwardAction.class);

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
	throws Exception
	{
		logger.debug("execute <entry>");

		AdjustmentForm incomingForm = (AdjustmentForm) form;
		String path = incomingForm.getBackFormsPath();

		// Drop the last entry of the '~'-separated back path, if there is more than one
		if (path.lastIndexOf("~") != -1)
		{
			// Example: "adjustments.do~adjustmentEdit.do" becomes "adjustments.do".
			setKeyValueInSession(request, "AdjustmentBackFormsPath",
								 path.substring(0, path.lastIndexOf("~")));
		}
		else
		{
			// A single-entry path has nothing to drop, so it is stored as it is and the session
			// key is set on both branches.
			setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
		}

		logger.debug("execute <exit>");

		return mapping.findForward("success");
	}
}
