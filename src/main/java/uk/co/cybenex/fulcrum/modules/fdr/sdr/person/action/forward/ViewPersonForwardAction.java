/*
 * Prepares the single-person page. When the incoming form is a PersonsListForm, it builds a
 * PersonForm holding only the first selected id and puts it on the request as action.edit.form. It
 * then saves a token and forwards to success. With any other form, or none, no attribute is set
 * but the forward still happens.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonsListForm;

public class ViewPersonForwardAction extends FDRBaseAction {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ViewPersonForwardAction.class);

    /**
     * *
     * Puts a person form for the first selected person on the request
     * and forwards to the success mapping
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

        logger.debug("execute : ViewPersonForwardAction <entry>");

        if (form != null && form instanceof PersonsListForm) {
            PersonsListForm plf = (PersonsListForm) form;

            PersonForm personForm = new PersonForm();
            // Only index 0 is used, so with ids 42 and 57 selected the page gets 42; an empty
            // selection array throws ArrayIndexOutOfBoundsException here.
            personForm.setId(plf.getSelectedItems()[0]);
            request.setAttribute("action.edit.form", personForm);
        }
        //--
        logger.debug("execute : ViewPersonForwardAction <exit>");
        //--
        saveToken(request);
        return mapping.findForward("success");
    }
}
