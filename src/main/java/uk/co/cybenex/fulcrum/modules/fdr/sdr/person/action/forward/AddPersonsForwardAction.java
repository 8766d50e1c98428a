package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonForm;

/**
 * Starts the add flow by putting a blank PersonForm under "action.edit.form".
 * ViewPersonForwardAction uses the same key, so the edit page reads one attribute for both add and
 * view.
 */
public class AddPersonsForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger)FdrLogger.getLogger(AddPersonsForwardAction.class);

    /**
     * Puts an empty person form on the request and forwards to the success mapping
     *
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return Action Forward
     * @throws Exception
     */
    @Override
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws Exception {

        //--
        logger.debug("execute : AddPersonForwardAction <entry>");
        //--
        request.setAttribute("action.edit.form", new PersonForm());
        //--
        logger.debug("execute : AddPersonForwardAction <exit>");
        //--
        saveToken(request);
        return mapping.findForward("success");
    }
}
