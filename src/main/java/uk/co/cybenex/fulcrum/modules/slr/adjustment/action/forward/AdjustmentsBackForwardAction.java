/*
 * Handles a back step from the adjustments list and then forwards to "success". When the edit form
 * is reported last and the back path has at least three '~'-separated entries, it stores the path
 * minus its last two entries in the session under "AdjustmentBackFormsPath". In every other case
 * the session entry is left unchanged.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsForm;

public class AdjustmentsBackForwardAction extends AdjustmentBaseForwardAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(
		AdjustmentsBackForwardAction.class);

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("execute <entry>");

		AdjustmentsForm form = (AdjustmentsForm) incomingForm;

		String path = form.getBackFormsPath();
		String pathWithoutLast = null;

		// The back path is a '~'-separated list of forms; drop the last entry
		if (path.contains("~"))
		{
			pathWithoutLast = path.substring(0,
											 path.lastIndexOf("~"));
		}

		// pathWithoutLast stays null when the path has no '~', so the null test must come before
		// contains; e.g. "a.do~b.do~adjustmentEdit.do" gives "a.do~b.do" and then stores "a.do".
		if (form.isSpecifiedFormLast("adjustmentEdit.do") &&
			pathWithoutLast != null &&
			pathWithoutLast.contains("~"))
		{
			setKeyValueInSession(request, "AdjustmentBackFormsPath",
								 pathWithoutLast.substring(0,
															pathWithoutLast.lastIndexOf(
				"~")));
		}

		logger.debug("execute <exit>");

		return mapping.findForward("success");
	}
}
