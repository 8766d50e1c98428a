/*
 * Sets the session back path when the adjustments list is opened through filtered criteria, then
 * forwards to "success". If the adjustments form is reported last, its own entry is trimmed off
 * the path. Otherwise the path is saved as received.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsForm;

public class AdjustmentsByFilteredCriteriaForwardAction
	extends AdjustmentBaseForwardAction
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(
		AdjustmentsByFilteredCriteriaForwardAction.class);

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("execute <entry>");

		AdjustmentsForm incomingForm = (AdjustmentsForm) form;
		// Drop the last entry of the '~'-separated back path
		if (incomingForm.isSpecifiedFormLast("adjustments.do") &&
			incomingForm.getBackFormsPath().
			contains("~"))
		{
			// Example: "adjustmentTypes.do~adjustments.do" is stored as "adjustmentTypes.do".
			setKeyValueInSession(request, "AdjustmentBackFormsPath",
								 incomingForm.getBackFormsPath().substring(0,
				incomingForm.getBackFormsPath().lastIndexOf("~")));
		}
		else if (!incomingForm.isSpecifiedFormLast("adjustments.do"))
		{
			// Runs only when adjustments.do is not last; when it is last but the path has no '~',
			// neither branch runs and the earlier session value stays in place.
			setKeyValueInSession(request, "AdjustmentBackFormsPath",
								 incomingForm.getBackFormsPath());
		}

		logger.debug("execute <exit>");

		return mapping.findForward("success");
	}
}
