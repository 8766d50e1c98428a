/*
 * Handles a back step from the adjustment types screen by shortening the '~'-separated back path
 * carried on the form. It saves the shortened path in the session under "AdjustmentBackFormsPath"
 * and then forwards to "success". How many trailing entries are cut depends on which form the form
 * object reports as last. When the path holds no '~', the session entry is left as it was.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentTypesForm;

public class AdjustmentTypesBackForwardAction extends AdjustmentBaseForwardAction
{
	private FdrLogger logger
	= (FdrLogger) FdrLogger.getLogger(AdjustmentTypesBackForwardAction.class);

	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm              incomingForm,
		HttpServletRequest            request,
		HttpServletResponse           response)
	throws Exception
	{
		logger.debug("execute <entry>");

		AdjustmentTypesForm form = (AdjustmentTypesForm) incomingForm;

		String path = form.getBackFormsPath();
		String pathWithoutLast	= null;

		// The back path is a '~'-separated list of forms; drop the last entry
		if (path.contains("~"))
		{
			pathWithoutLast
			= path.substring(0, path.lastIndexOf("~"));
		}

		// Example: "a.do~b.do~adjustmentTypes.do" yields pathWithoutLast "a.do~b.do", one entry
		// shorter than the form's path.
		if (form.isSpecifiedFormLast("adjustmentTypes.do")
				&& pathWithoutLast != null)
		{
			setKeyValueInSession(request, "AdjustmentBackFormsPath", pathWithoutLast);
		}
		else if (form.isSpecifiedFormLast("adjustments.do")
					&& pathWithoutLast != null
					&& pathWithoutLast.contains("~"))
		{
			// Cuts a second entry, so "a.do~b.do~c.do" is stored as "a.do"; this needs at least
			// three entries, hence the extra '~' check.
			setKeyValueInSession(request, "AdjustmentBackFormsPath", pathWithoutLast.
								 substring(0, pathWithoutLast.lastIndexOf("~")));
		}

		logger.debug("execute <exit>");

		return mapping.findForward("success");
	}
}
