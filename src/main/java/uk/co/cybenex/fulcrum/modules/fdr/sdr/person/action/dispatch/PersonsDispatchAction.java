/*
 * Handles the persons list screen as a Struts dispatch action. view puts an empty PersonsListForm
 * on the request. search validates the submitted criteria, copies them into a PersonDO filter,
 * runs the PersonDAO search and stores the filled form under REQUEST_KEY_PERSONS_LIST_FORM.
 * deletePersons loads and deletes each selected person and adds a confirmation message. Each
 * method picks its outcome through a named forward, and the other interface methods return null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.IFDRSearchDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class PersonsDispatchAction extends SDRBaseDispatchAction
        implements IFDRSearchDispatchAction {

    //--Request key of the persons list form
    public static final String REQUEST_KEY_PERSONS_LIST_FORM = "persons.list.form";

    //--Logging
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PersonsDispatchAction.class);

    //--FDR security types
    private static String[] fullAccessTasks = {
            "task.static.data.persons.add",
            "task.static.data.persons.view",
            "task.static.data.persons.delete",
            "task.static.data.persons.update"};


    public PersonsDispatchAction() {
        // Hands the add, view, delete and update task names to the base class constructor.
        super(fullAccessTasks);
    }


    @Override
    public ActionForward addDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Returning null gives Struts no forward to follow for this dispatch.
        return null;
    }

    @Override
    public ActionForward removeDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }



    @Override
    public ActionForward requery(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    /**
     * Perform a search
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    @Override
    public ActionForward search(ActionMapping mapping,
                                ActionForm incomingForm,
                                HttpServletRequest request,
                                HttpServletResponse response)
            throws Exception {

        logger.debug("search <entry>");

        PersonsListForm form = null;
        // Any other form type, or none, falls back to an empty PersonsListForm, which is then
        // validated and searched like a submitted one.
        if (incomingForm instanceof PersonsListForm && incomingForm != null) {
            form = (PersonsListForm) incomingForm;
        } else {
            form = new PersonsListForm();
        }

        // Messages fetched by getMessagesFromSession are put on the request so they show on the
        // page this search reaches.
        ActionMessages messages = getMessagesFromSession(request);
        super.populateActionMessages(request, messages);

        ActionErrors errors = super.getActionErrors(request);
        // The form's own validation errors join any already on the request; a non-empty result
        // returns the form through validation_failure before any search runs.
        errors.add(form.validate(mapping, request));

        if (errors != null && errors.size() > 0) {
            // The form goes back on the request so the page can redisplay the entered criteria
            // next to the errors.
            request.setAttribute(REQUEST_KEY_PERSONS_LIST_FORM, form);
            super.populateActionErrors(request, errors);
            return mapping.findForward("validation_failure");
        }
        //--Filter criteria
        PersonDO filter = new PersonDO();
        // BeanUtils.copyProperties(dest, orig) copies each same-named readable property from the
        // form into the filter, so only form fields whose names match PersonDO properties act as
        // criteria.
        BeanUtils.copyProperties(filter, form);
        //----Perform search
        form.setPersonsBeansList(new PersonDAO().getPersonsBeansByFilteredCriteria(filter));
        //--record count
        form.setRowCount("listCount", form.getListCount());
        //--
        request.setAttribute(REQUEST_KEY_PERSONS_LIST_FORM, form);
        //--
        logger.debug("search <exit>");
        //--Results
        return mapping.findForward("search_success");
    }

    /**
     * Forwards to the persons list with an empty form
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @Override
    public ActionForward view(ActionMapping mapping,
                              ActionForm incomingForm,
                              HttpServletRequest request,
                              HttpServletResponse response)
            throws Exception {

        // view ignores the incoming form and always starts from an empty one, so no earlier
        // criteria or results are shown.
        PersonsListForm form = new PersonsListForm();
        request.setAttribute(REQUEST_KEY_PERSONS_LIST_FORM, form);
        return mapping.findForward("view_success");
    }


    public ActionForward deletePersons (ActionMapping mapping,
                                        ActionForm incomingForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
            throws Exception {

        // Unlike search there is no type check, so a form of another type fails here with
        // ClassCastException.
        PersonsListForm form = (PersonsListForm) incomingForm;

        PersonDAO pdao = new PersonDAO();
        ActionMessages actionMessages = new ActionMessages();

        PersonDO pdo = null;

        // Each selected id is loaded with getPerson first, and the loaded PersonDO is passed to
        // deletePerson with the session user's name. An exception on any id ends the loop and
        // skips the message below.
        for (String personID : form.getSelectedItems()) {
            pdo = new PersonDO();
            pdo.setId(personID);
            pdo = pdao.getPerson(pdo);
            pdao.deletePerson(pdo, ApplicationUtils.getUserDetailsFromSession(request).getUserName());
        }

        String title;
        // Exactly one selected item gives the singular term; any other count, zero or three alike,
        // uses term.persons.
        if (form.getSelectedItems().length == 1) {
            title = MessageResourcesHelper.getMessage("term.person");
        } else {
            title = MessageResourcesHelper.getMessage("term.persons");
        }

        // The chosen term fills the argument of message.static.delete, stored under the
        // GLOBAL_INFO_MESSAGE property.
        actionMessages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.delete", title));

        // Puts the message on the request for the page reached through delete_success.
        populateActionMessages(request, actionMessages);

        return mapping.findForward("delete_success");
    }


    @Override
    public ActionForward viewDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return null;
    }

    @Override
    public ActionForm populateReferenceData(HttpServletRequest request, ActionForm form, int mode) throws FDRSystemException {
        return null;
    }

    @Override
    public ActionMessages validateReferenceData(HttpServletRequest request, ActionForm form) throws FDRSystemException {
        return null;
    }
}
