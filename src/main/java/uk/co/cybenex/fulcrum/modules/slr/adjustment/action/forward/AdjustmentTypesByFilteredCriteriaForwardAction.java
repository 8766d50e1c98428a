/*
 * Prepares the session back path when an adjustment types list is reached through filtered
 * criteria, then forwards to "success". Depending on which form is reported last, the form's path
 * is stored either minus its final '~' entry or unchanged. In any other case the session entry is
 * not touched.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypesForm;

public class AdjustmentTypesByFilteredCriteriaForwardAction extends AdjustmentBaseForwardAction
{
	private FdrLogger logger
	= (FdrLogger) FdrLogger.getLogger(AdjustmentTypesByFilteredCriteriaForwardAction.class);

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
	throws Exception
	{
		logger.debug("execute <entry>");

		AdjustmentTypesForm incomingForm = (AdjustmentTypesForm) form;
		String path = incomingForm.getBackFormsPath();

		// Drop the last entry of the '~'-separated back path
		if (incomingForm.isSpecifiedFormLast("adjustmentTypes.do")
				&& path.contains("~"))
		{
			// Example: "adjustments.do~adjustmentTypes.do" is stored as "adjustments.do".
			setKeyValueInSession(request, "AdjustmentBackFormsPath", path.
								 substring(0, path.lastIndexOf("~")));
		}
		else if (incomingForm.isSpecifiedFormLast("adjustmentGroups.do")
				|| incomingForm.isSpecifiedFormLast("adjustmentAccessGroups.do"))
		{
			// Coming from the groups or access groups page, the whole path is stored without
			// trimming.
			setKeyValueInSession(request, "AdjustmentBackFormsPath", path);
		}

		logger.debug("execute <exit>");

		return mapping.findForward("success");
	}
}
