/*
 * Handles the Struts dispatch requests behind a journal's header page: creating a new journal,
 * loading an existing one, saving, posting and deleting it, refreshing its business dates when the
 * entity changes, deleting or copying its lines, and managing its attachments. Each action casts
 * the incoming form to JournalForm, copies it into a JournalDO with BeanUtils, hands that to a
 * JournalManager or JournalAttachmentDAO, copies the returned object back onto the form and picks
 * a named forward. Many actions then call getJournalReferenceData to refill the lines,
 * attachments, row counts and lists of values the header page shows. Each action that opens a
 * JournalManager closes it in its finally block, and the session carries the journal id, queued
 * messages and the multiple-submission token from one request to the next.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRExceptionTypes;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.data.file.IUploadReader;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalAttachmentBean;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class is based on the {@link JournalBaseDispatchAction} and provides
 * various functions for adding, editing, updating and viewing the journal
 * header.
 */
public class JournalHeaderDispatcher extends JournalBaseDispatchAction {

    /**
     * Shared by every action in this dispatcher; the entry and exit debug lines written through it
     * trace which action ran and how far it got.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JournalHeaderDispatcher.class);

    // forwards used in this action class
    public static final String HEADER_SUCCESS = "journalHeaderSuccess";
    /**
     * Returned only by addJournalLine, after the header has been saved and a blank line form has
     * been placed on the request as "journal.detail".
     */
    public static final String LINE_SUCCESS = "journalLineSuccess";
    /**
     * Returned whenever form validation fails or the manager reports a failed save, post or line
     * change; in most of those paths the header data is rebuilt first so the page can be redrawn.
     */
    public static final String VALIDATION_FAILURE = "journalValidationFailure";
    /**
     * Returned by the attachment actions, which also store the journal id in the session under
     * "journalId", where viewJournal looks for it when its form arrives without an id.
     */
    public static final String VIEW_HEADER = "viewJournalHeader";
    public static final String VIEW_JOURNAL_LINE_SUCCESS = "journalLineForwardSuccess";
    /**
     * Returned when a user with no assigned entity tries to add a journal, and after a successful
     * deleteJournal, since the deleted journal has no header page left to show.
     */
    public static final String VIEW_EXISTING_SEARCH = "viewExistingSearch";

    //define the standard rights for this dispatcher
    private static String[] fullAccessTasks = new String[] {
                                              "task.madj.journal.delete",
                                              "task.madj.journal.update",
                                              "task.madj.journal.line.add",
                                              "task.madj.journal.line.view",
                                              "task.madj.journal.line.delete",
                                            };

    /**
     * Constructor is called with the base dispatcher constructor
     */
    public JournalHeaderDispatcher() {

        // Hands the five task keys in fullAccessTasks to the base dispatcher constructor; this
        // class never reads the array again.
        super(fullAccessTasks);
    }

    /**
     * To add a new journal to the system. This method will first check if the
     * user has been assigned with an entity, then it will initialise the form
     * with the next business date and populate the LOVs.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward addJournal(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Declared before the try so the finally block can pass it to JournalManager.close on
        // every exit, including the early return taken when the user has no entities.
        JournalManager manager = null;

        try {

            logger.debug("addJournal <entry>");
            manager = super.getJournalManager(request);

            // A new journal starts with id -1. Later checks depend on this:
            // uploadAttachmentContent and addAttachment set createdBy only when the id is below 1,
            // and refreshJournalHeader loads journal errors only when it is above 1.
            long journalId = -1;
            Date nextBusinessDate = null;

            try {

                // Only the first entry of the entity list is used to work out the default business
                // date; the list is fetched a second time to read that entry.
                if (super.getEntityList(request).size() != 0) {

                    nextBusinessDate = manager.getNextBusinessDate((EntityDO) super.getEntityList(request).get(0));


                } else {

                    // don't allow the user to add journal if he has not been
                    // assigned with an entity
                    ActionErrors errors = super.getActionErrors(request);
                    // Without an entity the journal cannot be created, so the error is queued and
                    // the user goes back to the search page; the finally block still closes the
                    // manager.
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.no.entities.assigned"));
                    populateActionErrors(request, errors);
                    return mapping.findForward(VIEW_EXISTING_SEARCH);
                }

            } catch (SubLedgerException sle) {

                // don't rethrow the exception
                // so the user is able to enter a manual date
                if (sle.getExceptionType() == FDRExceptionTypes.SUB_LED_CALENDAR_NO_DATA) {

                    // Only the no-calendar-data case shows a warning on the page; any other
                    // SubLedgerException is just logged. In both cases the date stays null so the
                    // user can type an effective date by hand instead of the request failing.
                    ActionErrors errors = super.getActionErrors(request);
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.warning.generic", sle.getMessage()));
                    super.populateActionErrors(request, errors);
                }

                logger.error(sle);
                nextBusinessDate = null;

            } catch (Exception e) {

                // some other exception, log it and leave the date empty
                logger.error(e);
                nextBusinessDate = null;

            }

            // The session user is needed here for its session id, which keys the temporary
            // attachment rows.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Delete the existing temporary attachments if any
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // Temporary attachment rows are keyed by session id, so clearing them here keeps
            // attachments staged while another journal was being edited in this session from
            // appearing on the new one.
            newDAO.deleteTempJournalAttachment(user.getSessionId());

            JournalForm inputForm = (JournalForm) incomingForm;

            // With the id at -1 and both dates set to the next business date (or null), the form
            // describes an unsaved journal dated to the entity's next working day.
            inputForm.setJournalId(journalId);
            inputForm.setEffectiveDate(nextBusinessDate);
            inputForm.setCurrentBusinessDate(nextBusinessDate);
            // The balance indicator is always worked out from the form's current contents, so
            // every action that changes the form or copies manager output onto it recomputes it
            // before the page is drawn.
            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // define the form attribute, so it would be accessible from the
            // view page 
            request.setAttribute("journal.header", inputForm);

            // The lists of values for the header drop-downs are loaded after the form is stored on
            // the request, so the page receives both the form and its lists.
            JournalHelper.getHeaderLOVs(request, inputForm);

            //reset the mutliple submission token 
            resetToken(request);

            //save mutliple submission token 
            saveToken(request);

        } catch (Exception e) {

            // Any failure not handled above, including a failure to open the manager, is logged
            // with its stack, reported under the error.journal.add key and sent to the global
            // "error" forward.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.add");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }

        logger.debug("addJournal <exit>");
        return mapping.findForward(HEADER_SUCCESS);
    }

    /**
     * To add a new journal line to the system. This method will first save
     * the journal header, then it will prepare a new journal line form and
     * populate the detail LOVs.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward addJournalLine(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("addJournalLine <entry>");

        JournalManager manager = null;
        SystemManager sysManager = null;
        UserManager userMgr = null;

        try {

            manager = super.getJournalManager(request);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Reloads the user's entities before validation, so a change to the user's assignments
            // made since login is seen.
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            JournalForm inputForm = (JournalForm) incomingForm;

            // The effective date typed as text is converted onto the date property before
            // validation and before the form is copied into the JournalDO, so both work with the
            // converted date.
            inputForm.setEffectiveDate(inputForm.getEffectiveDateString());
            inputForm.setUpdatedBy(super.getUserName(request));
            inputForm.setSessionId(super.getSessionId(request));

            ActionErrors errors = super.getActionErrors(request);
            // Validation errors are added to the errors already held for this request, so an
            // earlier error on the request is enough to stop the save.
            errors.add(inputForm.validate(mapping, request));

            if ((errors != null) && (errors.size() > 0)) {

                saveErrors(request, errors);
                // The header data is rebuilt before returning so the page can show the rejected
                // form together with its lines, attachments and lists.
                getJournalReferenceData(request, manager, inputForm);
                return mapping.findForward(VALIDATION_FAILURE);

            }
            // Upsert the JournalDO as validation is passed
                JournalDO output = new JournalDO();
            // BeanUtils.copyProperties takes the destination first: this copies the form into a
            // fresh JournalDO, matching properties by name.
            BeanUtils.copyProperties(output, inputForm);
            // Marking the journal with noValidation "N" asks upsertJournal for the validating
            // save, the same value updateJournal and postJournal send.
            output.setNoValidation("N");
                // The manager returns a JournalDO that replaces the local one; the success flag
                // and the values it set are read from this returned object.
                output = manager.upsertJournal(output);
            // Copying the saved object back onto the form means the line form built below takes
            // its journal id, entity and description from the values the save returned, not only
            // from what the user typed.
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            boolean success = output.isSuccess();
            logger.debug("updateJournal <validating>");

            // A save that returns unsuccessful is reported with the journal id and the header page
            // is redrawn; no line form is created in that case.
            if (success == false) {

                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.save.failed", String.valueOf(inputForm.getJournalId())));
                saveErrors(request, errors);
                logger.debug(".updateJournal() Validation errors found");
                getJournalReferenceData(request, manager, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            // The system manager is only needed on the success path, to read the drop-down
            // parameter below.
            sysManager = super.getSystemManager(request);
            JournalLineForm newForm = new JournalLineForm();

            // A new line takes both its effective date and its value date from the header's
            // effective date text.
            newForm.setEffectiveDate(inputForm.getEffectiveDateString());
            newForm.setValueDate(inputForm.getEffectiveDateString());

            // A line number of -1 marks the line form as a new, unsaved line.
            newForm.setJournalLine(-1);

            // The literal is compared against the parameter, so a missing (null) parameter or any
            // value other than "Y" leaves the drop-down flag false.
            boolean crDrFlag = "Y".equals(sysManager.getParameter("madj.cr.dr.dropdown.using.flag"));

            newForm.setCrDrDropdownUsedFlag(crDrFlag);
            // New lines default to the debit side.
            newForm.setCreditDebitIndicator("DR");

            newForm.setEntity(inputForm.getEntity());
            newForm.setEntityDisplay(inputForm.getEntityDisplay());
            newForm.setJournalId(inputForm.getJournalId());
            newForm.setJournalSourceType(inputForm.getJournalSourceType());
            newForm.setDescription(inputForm.getDescription());

            String localCurrency = "";
            String baseCurrency = "";

            try {

                // The entity's currencies come back as an array whose first element is read as the
                // base currency and second as the local currency; if the call or the read fails
                // for any reason, both stay as empty strings and the line form is still shown.
                String[] returnString = manager.getEntityCurrency(inputForm.getEntity());

                if (returnString.length > 0) {

                    baseCurrency = returnString[0];
                    localCurrency = returnString[1];

                }

            } catch (Exception e) {
                // do nothing
            }

            newForm.setBaseCurrency(baseCurrency);
            newForm.setLocalCurrency(localCurrency);

            // define the form attribute, so it would be accessible from the
            // view page
            request.setAttribute("journal.detail", newForm);

            // Populate the LOVs
            JournalHelper.getDetailLOVs(request, newForm);

        } catch (Exception e) {

            // Failures from saving the header, building the line form or loading the detail lists
            // all end here under the error.journal.line.add key.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.line.add");
            return mapping.findForward("error");

        } finally {

            // All three managers are closed whatever the outcome; each may still be null if the
            // failure happened before it was created.
            JournalManager.close(manager);
            SystemManager.close(sysManager);
            UserManager.close(userMgr);
        }

        logger.debug("addJournalLine <exit>");
        return mapping.findForward(LINE_SUCCESS);
    }

    /**
     * To open an existing journal. This method will load the existing
     * journal and then call getJournalReferenceData to populate the LOVs.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward viewJournal(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("viewJournal <entry>");

        JournalManager manager = null;
        UserManager userMgr = null;

        try {

            manager = super.getJournalManager(request);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Messages stored in the session by an earlier request, as the attachment actions do
            // with setMessagesInSession, are moved onto this request so the header page can show
            // them.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();

            JournalForm inputForm = (JournalForm) incomingForm;

            // An id of 0 means the form arrived without a journal id, so the id has to be found
            // from the search selection or from the session.
            if (inputForm.getJournalId() == 0) {

                String id = null;

                // this is how we are going to determine whether this request
                // was submitted from the search page or the view page
                // when this request was invoked from the search list, we
                // will always first get the item's id from the search page
                // form (null or not null) and if it was the latter case then
                // we store it to the session
                // when this request was submitted from the view page, the
                // item's id will be null
                if (inputForm.getSelectedItems().length > 0) {

                    // Only the first selected search row is opened; its id is also saved in the
                    // session so a later request without a selection can reopen the same journal.
                    id = inputForm.getSelectedItems()[0];
                    ApplicationUtils.setRequestParameterInSession(request, "journalId", id);

                } else {

                    // Falls back to the id saved in the session, which the attachment actions and
                    // an earlier search selection write under "journalId". If neither source has
                    // an id, the form keeps id 0.
                    id = ApplicationUtils.getRequestParameter(request, "journalId");

                }

                if (id != null) {

                    // An id that is not a valid long throws NumberFormatException here, which is
                    // reported through the error.journal.view path below.
                    inputForm.setJournalId(Long.parseLong(id));

                }

            } else {

                // Delete the existing temporary attachments if any
                newDAO.deleteTempJournalAttachment(user.getSessionId());

            }

            // reload the user, just in case he's been updated with another
            // entity
            userMgr = new UserManager(user);
            // Reloads the user's entities after the id has been settled and before the journal is
            // read.
            userMgr.reloadEntities(user);

            inputForm.setSessionId(super.getSessionId(request));

            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);
            // getJournal is given the current user as well as the form data; its result replaces
            // the local object and is copied back onto the form.
            output = manager.getJournal(output, user);
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            logger.debug("viewJournal <exit>");

            //reset the mutliple submission token 
            resetToken(request);

            //save mutliple submission token 
            saveToken(request);

            // Reference data is loaded last, after the form has been filled from the stored
            // journal, so the lines and attachments fetched match the loaded journal id.
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
            UserManager.close(userMgr);

        }
    }

    /**
     * To update the journal details through updateJournal.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward forceValidation(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        try {

            logger.debug("forceValidation <entry>");

            // The forward chosen by updateJournal is discarded, so this action returns the header
            // page even when updateJournal chose the validation-failure forward; the errors or
            // messages it saved on the request still reach that page.
            updateJournal(mapping, incomingForm, request, response);

            logger.debug("forceValidation <exit>");
            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            // updateJournal catches its own exceptions, so this handler only sees failures outside
            // that call, such as those raised while logging.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");

        }
    }

    /**
     * Populates the form attributes with the correct list of values defined
     * in JournalHelper and the journal lines, journal errors & journal
     * attachments.
     *
     * @param request
     * @param manager
     * @param incomingForm
     * @return void
     * @throws Exception
     */
    private void getJournalReferenceData(HttpServletRequest request, JournalManager manager, JournalForm incomingForm) throws Exception {

        // getJournalReferenceData uses the caller's JournalManager and leaves closing it to the
        // caller; it opens and closes only its own UserManager.
        UserManager userMgr = null;

        try {

            logger.debug("getJournalReferenceData <entry>");

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            JournalAttachmentDAO jrnlAttachDAO = new JournalAttachmentDAO();

            // reload the user, just in case he's been updated with another
            // entity
            userMgr = new UserManager(user);
            // Reloads the user's entities before any data is fetched.
            userMgr.reloadEntities(user);

            // Attachments are always re-read from the database for the form's journal id and
            // wrapped as view beans, so the list reflects any upload, edit or delete made earlier
            // in the request.
            incomingForm.setAttachments(getJournalAttachmentBeans(jrnlAttachDAO.getAttachmentsList(String.valueOf(incomingForm.getJournalId()))));

            // Lines are fetched only when the form holds none. When the form already has lines,
            // for example ones copied back from a manager call, those are kept and no query is
            // made.
            if ((incomingForm.getJournalLines() == null) || (incomingForm.getJournalLines().size() == 0)) {

                JournalDO output = new JournalDO();

                // The form is copied into a JournalDO only to pass its key values to
                // getJournalLines; the returned list goes straight onto the form.
                BeanUtils.copyProperties(output, incomingForm);
                List lines = manager.getJournalLines(output, user);
                incomingForm.setJournalLines(lines);

            }

            if((incomingForm.getJournalLines() != null)) {

                // Each list that is present gets a named row count ("listCount", "errorsCount",
                // "attachmentsCount"); a null list leaves its count unset.
                incomingForm.setRowCount("listCount", incomingForm.getJournalLines().size());
            }

            if((incomingForm.getErrors() != null)) {

                incomingForm.setRowCount("errorsCount", incomingForm.getErrors().size());

            }


            if((incomingForm.getAttachments() != null)) {

                incomingForm.setRowCount("attachmentsCount", incomingForm.getAttachments().size());
            }

            // define the form attribute, so it would be accessible from the
            // view page
            request.setAttribute("journal.header", incomingForm);

            // Populate the LOVs
            JournalHelper.getHeaderLOVs(request, incomingForm);

        } catch (Exception e) {

            // Failures here are logged and reported under error.journal.general but not rethrown,
            // so the caller still returns its own forward with whatever data was loaded before the
            // failure.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");

        } finally {

            UserManager.close(userMgr);
        }

        logger.debug("getJournalReferenceData <exit>");
    }

    /**
     * To update the journal details.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward updateJournal(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("updateJournal <entry>");

        JournalManager manager = null;
        UserManager userMgr = null;

        try {

            manager = super.getJournalManager(request);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // reload the user, just in case he's been updated with another
            // entity
            userMgr = new UserManager(user);
            // Reloads the user's entities before validation and the save.
            userMgr.reloadEntities(user);

            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setUpdatedBy(super.getUserName(request));
            inputForm.setSessionId(super.getSessionId(request));

            ActionErrors errors = super.getActionErrors(request);
            // Validation errors are added to those already on the request; any error at all sends
            // the form back unsaved.
            errors.add(inputForm.validate(mapping, request));

            if ((errors != null) && (errors.size() > 0)) {

                saveErrors(request, errors);
                // The header data is rebuilt so the rejected form is shown with its lines and
                // attachments.
                getJournalReferenceData(request, manager, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }
            // Upsert the JournalDO as validation is passed

                inputForm.setEffectiveDate(inputForm.getEffectiveDateString());
            // Unlike addJournalLine, this action converts the typed effective date after
            // validation, just before the form is copied into the JournalDO for saving.
            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);
            output.setNoValidation("N");
                output = manager.upsertJournal(output);
            // The saved journal is copied back onto the form, bringing back whatever errors list
            // the save produced.
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            boolean success = output.isSuccess();
            logger.debug("updateJournal <validating>");

            if (success == false) {

                // An unsuccessful save is reported as an error, and the page shows the form as it
                // came back from the manager.
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.save.failed", String.valueOf(inputForm.getJournalId())));
                saveErrors(request, errors);
                logger.debug(".updateJournal() Validation errors found");
                getJournalReferenceData(request, manager, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            ActionMessages messages = new ActionMessages();

            // A save can succeed and still return journal errors; that case gets a different
            // success message key so the user knows the journal was stored with errors still on
            // it.
            if (inputForm.getErrors() != null && inputForm.getErrors().size() > 0) {

                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journal.save.success.errors", String.valueOf(inputForm.getJournalId())));
                logger.debug(".updateJournal() Validation errors found");

            } else {

                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journal.save.success", String.valueOf(inputForm.getJournalId())));
            }

            // The messages go onto the request, not the session, because the header page is
            // produced within this same request.
            saveMessages(request, messages);

            logger.debug("updateJournal <exit>");
            // Reference data is loaded after the messages are saved; it keeps the lines already
            // copied back from the save and re-reads the attachments.
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.update");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
            UserManager.close(userMgr);
        }
    }

    /**
     * To delete the existing journal.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteJournal(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("deleteJournal <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setSessionId(super.getSessionId(request));

            // No form validation is run before deleting; only errors already held for this request
            // can stop the delete.
            ActionErrors errors = super.getActionErrors(request);

            if ((errors != null) && (errors.size() > 0)) {

                super.populateActionErrors(request, errors);
                // With prior errors present, the header data is rebuilt and the journal is left in
                // place.
                getJournalReferenceData(request, manager, inputForm);
                return mapping.findForward(VALIDATION_FAILURE);

            }

            JournalDO output = new JournalDO();

            BeanUtils.copyProperties(output, inputForm);
            // The delete receives the copied form data; its return value is not read, so a delete
            // that fails without throwing still reaches the search page.
            manager.deleteJournal(output);

            // The indicator and the "journal.header" attribute are set even though the next page
            // is the search page.
            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // define the form attribute, so it would be accessible from the
            // view page
            request.setAttribute("journal.header", inputForm);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            // A delete that throws is reported under error.journal.delete and sent to the error
            // forward instead of the search page.
            populateActionErrors(e, request, "error.journal.delete");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }

        logger.debug("deleteJournal <exit>");
        return mapping.findForward(VIEW_EXISTING_SEARCH);
    }

    /**
     * To validate the journal and post it.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward postJournal(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("postJournal <entry>");

        JournalForm inputForm = null;
        // Errors are fetched before the try so the catch block can add the post failure message to
        // the same collection.
        ActionErrors errors = super.getActionErrors(request);
        JournalManager manager = null;
        UserManager userMgr = null;

        try {

            manager = super.getJournalManager(request);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // reload the user, just in case he's been updated with another
            // entity
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            // ensure that we haven't got mutliple submission (via back button etc.)
            if (!isTokenValid(request, true)) {

                // The check just above, with reset set to true, removes the session token, so a
                // second submit of the same page (for example after the back button) fails here;
                // the thrown exception is handled by the catch below, which adds the post failure
                // message and forwards to error.
                String[] parameters = { "Journal" };
                populateActionErrors(request, "error.mutliple.submission", parameters);

                throw new SubLedgerException("Mutliple Submission");

            }

            inputForm = (JournalForm) incomingForm;
            inputForm.setUpdatedBy(super.getUserName(request));
            inputForm.setSessionId(super.getSessionId(request));

            // Validation errors are added to any errors already on the request.
            errors.add(inputForm.validate(mapping, request));

            if ((errors != null) && (errors.size() > 0)) {

                // Header data is rebuilt before the error is added, so the page can redraw the
                // rejected journal.
                getJournalReferenceData(request, manager, inputForm);

                errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.journal.post.failure", String.valueOf(inputForm.getJournalId())));
                saveErrors(request, errors);
                // A fresh token is saved on each failure path, because the earlier check consumed
                // the old one; without it the user could not post again after correcting the
                // journal.
                saveToken(request);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The effective date text is converted only after validation, as in updateJournal,
            // before the form is copied for saving.
            inputForm.setEffectiveDate(inputForm.getEffectiveDateString());
            logger.debug("postJournal() <update>");

            // Validate the journal before posting it
            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);
            output.setNoValidation("N");
            // Posting first saves the journal with validation, so the data posted below is the
            // stored version and any validation errors come back on the returned object.
            output = manager.upsertJournal(output);
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // Errors returned by the save stop the post; the journal stays saved but unposted.
            if (inputForm.getErrors() != null && inputForm.getErrors().size() > 0) {

                logger.debug("postJournal() <errors>");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.post.failure", String.valueOf(inputForm.getJournalId())));
                super.populateActionErrors(request, errors);
                logger.debug("postJournal() <exit>");
                getJournalReferenceData(request, manager, inputForm);
                saveToken(request);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            logger.debug("postJournal() <post>");

            // The validator, poster and session are set on the saved object, not on the form,
            // because this object is what postJournal receives.
            output.setValidatedBy(super.getUserName(request));
            output.setPostedBy(super.getUserName(request));
            output.setSessionId(super.getSessionId(request));

            // The post result replaces the saved object; its errors list decides between the
            // failure and success paths below.
            output = manager.postJournal(output);

            BeanUtils.copyProperties(inputForm, output);
            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // Errors raised by the post itself are reported just as validation errors are, and
            // again leave a fresh token for a retry.
            if (inputForm.getErrors() != null && inputForm.getErrors().size() > 0) {

                logger.debug("postJournal() <errors>");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.post.failure", String.valueOf(inputForm.getJournalId())));
                super.populateActionErrors(request, errors);
                logger.debug("postJournal() <exit>");
                getJournalReferenceData(request, manager, inputForm);

                saveToken(request);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            logger.debug("postJournal <exit>");

            ActionMessages messages = new ActionMessages();
            // After a successful post no new token is saved, so posting the same page again fails
            // the multiple-submission check until a new token is issued, for example by
            // viewJournal.
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journal.post.success", String.valueOf(inputForm.getJournalId())));
            super.populateActionMessages(request, messages);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.debug("postJournal <exception>");
            logger.error("Unhandled exception " + e.toString(), e);

            // the form may not be assigned yet, e.g. on a multiple submission
            if (inputForm == null) {
                // On a multiple submission the exception is thrown before the form is assigned, so
                // it is assigned here to get the journal id for the error message.
                inputForm = (JournalForm) incomingForm;
            }

            errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionMessage("error.journal.post.failure", String.valueOf(inputForm.getJournalId())));
            super.populateActionErrors(request, errors);
            logger.debug("postJournal <exit>");

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));
            // The header data is rebuilt even on this path, using the same manager, before the
            // error forward is returned.
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
            UserManager.close(userMgr);
        }
    }

    /**
     * When the user changes the entity, then refresh the journal header
     * details with the effective date set to the correct business date.
     * It will then reload the journal errors and call getJournalReferenceData
     * to populate the LOVs.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward refreshJournalHeader(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("refreshJournalHeader <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setSessionId(super.getSessionId(request));

            // An empty entity code clears both dates; any other value makes the form's dates
            // follow that entity's calendar.
            if (inputForm.getEntity().length() > 0) {

                EntityDO entityDo = new EntityDO();
                entityDo.setEntityCode(inputForm.getEntity());

                logger.debug("Get business date for entity:" + entityDo.getEntityCode());

                Date nextBusinessDate = null;
                Date currentBusinessDate = null;
                Date currentFDRBusinessDate = null;

                try {

                    // The three dates are read in order, so if an earlier call throws, the later
                    // ones stay null.
                    nextBusinessDate = manager.getNextBusinessDate(entityDo);
                    currentBusinessDate = manager.getCurrentBusinessDate(entityDo);
                    currentFDRBusinessDate = manager.getCurrentFDRBusinessDate(entityDo);

                } catch (SubLedgerException sle) {

                    if (sle.getExceptionType() == FDRExceptionTypes.SUB_LED_CALENDAR_NO_DATA) {

                        // Only the no-calendar-data case is shown to the user as a warning; in
                        // either case the exception is logged and the dates read so far are used.
                        ActionErrors errors = super.getActionErrors(request);
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.warning.generic", sle.getMessage()));
                        super.populateActionErrors(request, errors);
                    }

                    logger.error(sle);

                } catch (Exception e) {

                    // Any other failure is logged and rethrown, so it reaches the outer catch and
                    // the error forward instead of the date logic below.
                    logger.error("Unexpected error", e);
                    throw e;
    }


                // If the current business date equals the current FDR business date, both form
                // dates take the current business date. Otherwise the next business date replaces
                // them only when the form has no effective date, or when getCurrentBusinessDate
                // and getEffectiveDate return equal date values.
                if ((currentFDRBusinessDate != null) && currentBusinessDate.equals(currentFDRBusinessDate)) {

                    // Example: current business date and current FDR business date both 10 March,
                    // so effective and current dates become 10 March whatever the form held.
                    inputForm.setEffectiveDate(currentBusinessDate);
                    inputForm.setCurrentBusinessDate(currentBusinessDate);

                } else if (inputForm.getEffectiveDate() == null || inputForm.getEffectiveDate().equals(inputForm.getCurrentBusinessDate())) {

                    // Example: current date 10 March, FDR date 9 March, next business date 11
                    // March. A form whose effective date is 10 March and whose current business
                    // date is also 10 March moves both to 11 March. If the user had typed 15
                    // March, neither date changes.
                    inputForm.setEffectiveDate(nextBusinessDate);
                    inputForm.setCurrentBusinessDate(nextBusinessDate);
                }

            } else {

                // The string overload of setEffectiveDate is used here with an empty value.
                inputForm.setEffectiveDate("");
                inputForm.setCurrentBusinessDate(null);
            }

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // Journal errors are loaded only for ids above 1, so a new journal (id -1) or one with
            // id 0 or 1 keeps whatever errors the form already holds.
            if ((inputForm.getJournalId() > 1)) {

            JournalLineDO input = new JournalLineDO();
            input.setJournalId(inputForm.getJournalId());
            input.setJournalLine(0);
            input.setSessionId(super.getSessionId(request));
            List errors = manager.getJournalErrors(input);
            // The fresh errors list set here is what getJournalReferenceData counts as
            // "errorsCount".
            inputForm.setErrors(errors);
            }

            logger.debug("refreshJournalHeader <exit>");
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * To delete the selected journal lines.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteJournalLine(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("deleteJournalLine <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;

            // Each selected item is a composite text value holding both a header key and a line
            // key, read below with JournalHelper.extractKey.
            String[] selectedItems = inputForm.getSelectedItems();

            inputForm.setSessionId(super.getSessionId(request));

            ActionErrors errors = super.getActionErrors(request);

            // With nothing selected, the header page is redrawn with an error from the request's
            // form; no manager call is made.
            if (selectedItems.length == 0) {

                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                request.setAttribute("journal.header", inputForm);
                JournalHelper.getHeaderLOVs(request, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            List lineList = new ArrayList();

            String journalId = null;

            for (int i = 0; i < selectedItems.length; i++) {

                // journalId is overwritten on each pass, so the id from the last selected item is
                // the single one sent with all the collected line numbers.
                journalId = JournalHelper.extractKey("HDRID", "LINEID", selectedItems[i]);
                String lineNumber = JournalHelper.extractKey("LINEID", "HDRID", selectedItems[i]);

                lineList.add(lineNumber);
            }

            JournalDO output = new JournalDO();

            // Long.parseLong throws if the extracted id is null or not numeric; that lands in the
            // catch under error.journal.line.delete.
            output.setJournalId(Long.parseLong(journalId));
            output.setSelectedJournalLines(lineList);
            output.setSessionId(super.getSessionId(request));

            output = manager.deleteJournalLine(output);

            // The result from deleteJournalLine is copied back onto the form, bringing its errors
            // list and whatever other values the manager returned.
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            if (inputForm.getErrors() != null && inputForm.getErrors().size() > 0) {

                logger.debug("deleteJournalLine() <errors>");
                logger.debug("deleteJournalLine() <exit>");
                // The selection is cleared on both exit paths, so the redrawn page starts with no
                // lines selected.
                inputForm.setSelectedItems(null);
                getJournalReferenceData(request, manager, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            logger.debug("deleteJournalLine <exit>");
            inputForm.setSelectedItems(null);
            // The lines shown are the ones copied back from the manager; the reference data step
            // only queries the database when that list is empty.
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.line.delete");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * To copy the selected journal lines.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward copyJournalLine(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("copyJournalLine <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;
            String[] selectedItems = inputForm.getSelectedItems();

            inputForm.setSessionId(super.getSessionId(request));

            ActionErrors errors = super.getActionErrors(request);

            // An empty selection is handled as in deleteJournalLine: an error and a redrawn header
            // page, with no manager call.
            if (selectedItems.length == 0) {

                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.list.empty"));
                super.populateActionErrors(request, errors);
                request.setAttribute("journal.header", inputForm);
                JournalHelper.getHeaderLOVs(request, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            List lineList = new ArrayList();

            String journalId = null;

            for (int i = 0; i < selectedItems.length; i++) {

                // As with deletes, the journal id from the last selected item is used for every
                // copied line.
                journalId = JournalHelper.extractKey("HDRID", "LINEID", selectedItems[i]);
                String lineNumber = JournalHelper.extractKey("LINEID", "HDRID", selectedItems[i]);

                lineList.add(lineNumber);
            }

            JournalDO output = new JournalDO();

            output.setJournalId(Long.parseLong(journalId));
            output.setSelectedJournalLines(lineList);
            // The copies are new lines, so the current user is recorded as both creator and last
            // updater.
            output.setCreatedBy(super.getUserName(request));
            output.setUpdatedBy(super.getUserName(request));
            output.setSessionId(super.getSessionId(request));

            output = manager.copyJournalLine(output);

            // Copying the manager's result onto the form brings back the errors list that decides
            // the forward below.
            BeanUtils.copyProperties(inputForm, output);

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            if (inputForm.getErrors() != null && inputForm.getErrors().size() > 0) {

                logger.debug("copyJournalLine() <errors>");
                logger.debug("copyJournalLine() <exit>");
                inputForm.setSelectedItems(null);
                getJournalReferenceData(request, manager, inputForm);

                return mapping.findForward(VALIDATION_FAILURE);

            }

            logger.debug("copyJournalLine <exit>");
            // The selection is cleared before the reference data reload on both exit paths.
            inputForm.setSelectedItems(null);
            getJournalReferenceData(request, manager, inputForm);

            return mapping.findForward(HEADER_SUCCESS);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.line.copy");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * Upload the attcahment file loaded from the form and upsert it to the database.
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward uploadAttachmentContent(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("uploadAttachmentContent <entry>");

        IUploadReader reader = null;
        FormFile contractContentFile = null;
        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);
            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setSessionId(super.getSessionId(request));

            // Journal errors are re-read for saved journals (id above 1) so the redrawn page shows
            // the current errors alongside the new attachment.
            if ((inputForm.getJournalId() > 1)) {

                JournalLineDO input = new JournalLineDO();
                input.setJournalId(inputForm.getJournalId());
                input.setJournalLine(0);
                input.setSessionId(super.getSessionId(request));

                List jrnlErrors = manager.getJournalErrors(input);
                inputForm.setErrors(jrnlErrors);
            }

            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);

            // The uploaded file is read from the form; if no file part was sent and this returns
            // null, the calls below throw and the request goes to the error forward.
            contractContentFile = inputForm.getAttachmentContentFileName();

            String fileContentType = contractContentFile.getContentType();
            String fileName = contractContentFile.getFileName();
            // getFileData reads the whole upload into a byte array, which is stored on the
            // JournalDO for the save.
            byte[] fileData = contractContentFile.getFileData();

            // createdBy is set only for a journal that has not been saved yet (id below 1, such as
            // the -1 a new journal starts with).
            if((output.getJournalId() < 1)) {

                output.setCreatedBy(super.getUserName(request));

            }

            output.setUpdatedBy(super.getUserName(request));

            output.setAttachmentContentFile(fileData);

            // if we have an empty file, set the contenttype to a flag that the
            // user has requested to clear the attachment
            if (output.isAttachmentContentEmpty()) {

                // An empty upload marks both type and name with the text "null", which the save
                // receives as a request to clear the attachment.
                output.setAttachmentContentType("null");
                output.setAttachmentFileName("null");

            } else {

                output.setAttachmentContentType(fileContentType);
                output.setAttachmentFileName(fileName);

            }

            // set this flag to true, signifying that the attachment has been
            // loaded
            output.setAttachmentContentLoaded(true);

            // Set file No for appending the attachment
            if ((output.getAttachmentFileNo() == null) || (output.getAttachmentFileNo().compareTo(BigDecimal.ZERO) < 0)) {

                // A missing or negative file number becomes 0 before the save. Example: -1 becomes
                // 0, while 3 stays 3.
                output.setAttachmentFileNo(new BigDecimal(0));
            }

            // Messages are read from the request first, so any already held are kept alongside the
            // result message added below.
            ActionMessages messages = super.getActionMessages(request);

            output = manager.upsertJournalAttachment(output);

            // After a clearing save, the "null" markers are replaced with empty strings so the
            // page does not show them as a file type or name.
            if (output.isAttachmentContentEmpty()) {

                output.setAttachmentContentType("");
                output.setAttachmentFileName("");

            }

            // The three attachment fields are set again explicitly after the bulk copy, so the
            // form ends up with exactly the values held on the returned object.
            BeanUtils.copyProperties(inputForm, output);
            inputForm.setAttachmentContentType(output.getAttachmentContentType());
            inputForm.setAttachmentFileName(output.getAttachmentFileName());
            inputForm.setAttachmentFileNo(output.getAttachmentFileNo());

            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            if (output.isSuccess()) {

                String title = MessageResourcesHelper.getMessage("label.jrnl.header.attachment.name");

                if (output.isAttachmentContentEmpty()) {

                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("jrnl.header.attachment.delete.suucceed", title));

                } else {

                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("jrnl.header.attachment.upload.succeed", title));

                }

                super.populateActionMessages(request, messages);
                // The messages are also stored in the session, which is where viewJournal picks
                // them up on a later request.
                setMessagesInSession(request, messages);

            } else {

                ActionErrors errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("jrnl.header.attachment.upload.failed"));
                super.populateActionErrors(request, errors);
                setMessagesInSession(request, errors);
            }

            logger.debug("uploadAttachmentContent <exit>");
            // The header data is rebuilt and the journal id stored in the session, so a later
            // request arriving without an id reopens this journal.
            getJournalReferenceData(request, manager, inputForm);
            ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

            return mapping.findForward(VIEW_HEADER);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);

            if (reader != null) {

                reader.close();

            }
        }
    }

    /**
     * Adds a new journal header attachment.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward addAttachment(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("addAttachment <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;

            inputForm.setSessionId(super.getSessionId(request));
            JournalDO output = new JournalDO();

            BeanUtils.copyProperties(output, inputForm);


            if((output.getJournalId() < 1)) {

                output.setCreatedBy(super.getUserName(request));
            }

            output.setUpdatedBy(super.getUserName(request));

            // set this flag to true, signifying that the attachment has been
            // loaded
            output.setAttachmentContentLoaded(true);
            // The file number is set to 0 here, not taken from the form.
            output.setAttachmentFileNo(new BigDecimal(0));

            ActionMessages messages = super.getActionMessages(request);

            // addJournalAttachment receives the form data with the loaded flag set; success or
            // failure is read only from the returned object.
            output = manager.addJournalAttachment(output);

            BeanUtils.copyProperties(inputForm, output);

            if (output.isSuccess()) {

                String title = MessageResourcesHelper.getMessage("label.jrnl.header.attachment.name");
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("jrnl.header.attachment.add.succeed", title));

                super.populateActionMessages(request, messages);
                // The result message is kept in the session as well as on the request, as
                // uploadAttachmentContent does.
                setMessagesInSession(request, messages);

            } else {

                ActionErrors errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("jrnl.header.attachment.save.failed"));

                super.populateActionErrors(request, errors);
                setMessagesInSession(request, errors);

            }

            logger.debug("addAttachment <exit>");
            // Storing the id in the session lets viewJournal reload this journal when its form
            // arrives with id 0.
            ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

            return mapping.findForward(VIEW_HEADER);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.add");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * Copies the corresponding attachment details to a temporary store. This
     * will then allow the attachment to be edited. 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward editAttachment(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("editAttachment <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);
            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setSessionId(super.getSessionId(request));
            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);

            String lineNo = null;

            if (inputForm.getSelectedItems().length > 0) {

                // The file number comes from the first selected item only; the LINEID and FILEID
                // markers are passed to extractKey for it.
                lineNo = JournalHelper.extractKey("LINEID", "FILEID", inputForm.getSelectedItems()[0]);

            }

            // With no item selected lineNo stays null and the BigDecimal constructor throws, so
            // the request ends at the error forward under error.journal.view.
            output.setAttachmentFileNo(new BigDecimal(lineNo));
            // The attachment is copied into the temporary store for this session; the returned
            // object is not used after this call.
            output = manager.getJournalAttachmentDataToTemp(output);

            logger.debug("editAttachment <exit>");
            ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

            return mapping.findForward(VIEW_HEADER);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * Update the amended attachment to the database.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward updateAttachment(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("updateAttachment <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;

            inputForm.setSessionId(super.getSessionId(request));
            JournalDO output = new JournalDO();

            BeanUtils.copyProperties(output, inputForm);
            // Only the updater is set; the file number and content come from the form as copied
            // above.
            output.setUpdatedBy(super.getUserName(request));

            // set this flag to true, signifying that the attachment has been
            // loaded
            output.setAttachmentContentLoaded(true);

            ActionMessages messages = super.getActionMessages(request);

            // The amended attachment goes through the same addJournalAttachment call that
            // addAttachment uses, with the file number taken from the form instead of being set to
            // 0.
            output = manager.addJournalAttachment(output);
            BeanUtils.copyProperties(inputForm, output);

            if (output.isSuccess()) {

                String title = MessageResourcesHelper.getMessage("label.jrnl.header.attachment.name");
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("jrnl.header.attachment.update.succeed", title));

                super.populateActionMessages(request, messages);

                setMessagesInSession(request, messages);

            } else {

                ActionErrors errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("jrnl.header.attachment.save.failed"));

                super.populateActionErrors(request, errors);
                // Both outcomes leave their message in the session for the next header request.
                setMessagesInSession(request, errors);

            }

            logger.debug("addAttachment <exit>");
            ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

            return mapping.findForward(VIEW_HEADER);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.add");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * Removes the temporary attachments of the current session.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward clearAttachmentSelection(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("editAttachment <entry>");

        try {


            try {


                JournalForm inputForm = (JournalForm) incomingForm;
                inputForm.setSessionId(super.getSessionId(request));

                JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
                // Removes only the temporary attachment rows held for this session; the journal's
                // stored attachments are not touched.
                newDAO.deleteTempJournalAttachment(super.getSessionId(request));


                logger.debug("editAttachment <exit>");
                // The journal id is stored in the session so the header can be shown again for the
                // same journal.
                ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

                return mapping.findForward(VIEW_HEADER);

            } catch (Exception e) {

                logger.error("Unhandled exception " + e.toString(), e);
                populateActionErrors(e, request, "error.journal.view");
                return mapping.findForward("error");

            } finally {

            }
    } finally {

        }
    }

    /**
     * Physically removes the selected journal attachments from the database.
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteAttachments(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("deleteAttachments <entry>");

        JournalManager manager = null;

        try {

            manager = super.getJournalManager(request);

            JournalForm inputForm = (JournalForm) incomingForm;
            inputForm.setSessionId(super.getSessionId(request));
            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputForm);

            // Each selected item is a composite text holding a file number and a file id, read
            // below with extractKey.
            String[] attachmentList = inputForm.getSelectedItems();

            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // Temporary rows for this session are cleared before the deletes, so a pending edit of
            // a removed attachment does not survive.
            newDAO.deleteTempJournalAttachment(super.getSessionId(request));

            boolean deleteFailed = false;

            for (int i = 0; i < attachmentList.length; i++) {

                String attachment = attachmentList[i];

                JournalAttachmentDO jrnlAttachForDel = new JournalAttachmentDO();

                String lineNo = null;
                String fileId = null;

                // A null or empty entry leaves both keys null; a delete request is still built and
                // sent for it.
                if ((attachment != null) && (attachment.length() > 0)) {

                    lineNo = JournalHelper.extractKey("LINEID", "FILEID", attachment);
                    fileId = JournalHelper.extractKey("FILEID", "HDRID", attachment);
                }

                // Every delete targets the journal id copied from the form, whatever journal the
                // selected items mention.
                jrnlAttachForDel.setFileNo(lineNo);
                jrnlAttachForDel.setFileId(fileId);
                jrnlAttachForDel.setJournalId(String.valueOf(output.getJournalId()));

                // A failed deletion is noted and the remaining items are still tried. The
                // reorder below still runs, and the user gets an error message.
                if (!newDAO.deleteJournalAttachment(jrnlAttachForDel)) {
                    // note the failed deletion
                    deleteFailed = true;

                }
            }


            //Reorder the remaining attachments
            newDAO.reorderJournalAttachments(String.valueOf(output.getJournalId()));

            // One failed delete is enough to show the failure message, which is also kept in the
            // session for the next request.
            if (deleteFailed) {

                ActionErrors errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("jrnl.header.attachment.delete.failed"));
                super.populateActionErrors(request, errors);
                setMessagesInSession(request, errors);
            }

            logger.debug("deleteAttachments <exit>");
            // The journal id is put in the session so the header page can be reopened for this
            // journal.
            ApplicationUtils.setRequestParameterInSession(request, "journalId", String.valueOf(inputForm.getJournalId()));

            return mapping.findForward(VIEW_HEADER);

        } catch (Exception e) {

            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");

        } finally {

            JournalManager.close(manager);
        }
    }

    /**
     * Populate the attachment bean from list.
     *
     * @param journalAttatchments
     * @return List
     * @throws SubLedgerException
     */
    public List getJournalAttachmentBeans(List journalAttatchments) throws SubLedgerException {

        logger.debug("getJournalAttachmentBeans <entry>");

        // The result is a new list; the attachment objects passed in are only read.
        List outputAttachments = new ArrayList();

        try {

            JournalAttachmentDO attachmentDO = null;
            JournalAttachmentBean bean = null;

            // Each element is cast to JournalAttachmentDO; an element of another type, or a null
            // list, throws and ends in the catch-all handler below.
            for (Iterator iterator = journalAttatchments.iterator(); iterator.hasNext();) {

                attachmentDO = (JournalAttachmentDO) iterator.next();
                bean = new JournalAttachmentBean();

                // Properties are copied by name from each data object onto a new view bean, one
                // bean per attachment, in the input order.
                BeanUtils.copyProperties(bean, attachmentDO);

                outputAttachments.add(bean);
            }

        } catch (IllegalAccessException e) {

            logger.error("getJournalAttachmentBeans() IllegalAccess exception " + e.toString(), e);
            // Each reflection failure is logged and rethrown as a SubLedgerException wrapping the
            // cause; in getJournalReferenceData this reaches its catch block, so the page is drawn
            // without a refreshed attachment list.
            throw new SubLedgerException("IllegalAccess exception " + e.toString(), e);

        } catch (InvocationTargetException e) {

            logger.error("getJournalAttachmentBeans() InvocationTarget exception " + e.toString(), e);
            throw new SubLedgerException("InvocationTarget exception " + e.toString(), e);

        } catch (Exception e) {

            logger.error("getJournalAttachmentBeans() Unhandled exception " + e.toString(), e);
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);

        }

        logger.debug("getJournalAttachmentBeans <exit>");

        return outputAttachments;
    }
}
