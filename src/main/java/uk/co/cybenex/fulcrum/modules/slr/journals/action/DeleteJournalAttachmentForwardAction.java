package uk.co.cybenex.fulcrum.modules.slr.journals.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;

/**
 * Action to <forward> to the Journal Attachment Delete Confirm jsp
 */
public class DeleteJournalAttachmentForwardAction extends FDRBaseAction {

	/** Logger to use within this Class */
	private FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(DeleteJournalAttachmentForwardAction.class);

	/**
	 * Standard Action Method
	 */
	@Override
	public ActionForward execute(

	@SuppressWarnings("unused")
	ActionMapping mapping,

	@SuppressWarnings("unused")
	ActionForm incomingForm,

	@SuppressWarnings("unused")
	HttpServletRequest request,

	@SuppressWarnings("unused")
	HttpServletResponse response

	) throws Exception {

		logger.debug("execute <entry>");

		// save the token
        saveToken(request);

		logger.debug("execute <exit>");

		return mapping.findForward("success");

	}
}
