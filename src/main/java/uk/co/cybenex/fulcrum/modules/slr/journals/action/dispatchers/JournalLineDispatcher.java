/*
 * Runs the journal line detail screen: it opens a blank line, loads an existing line, saves a
 * line, clears dependent segment values after a lookup column changes, and opens a list-of-values
 * lookup for one column. Every action publishes the form to show under the request attribute
 * "journal.detail" and mostly keeps a copy in form history under the same key.
 * getSomeDataFromHistory later copies errors and created/updated dates from that copy back onto a
 * submitted form. A failed validation in updateJournalLine also parks its messages in the session,
 * refreshJournalLine shows them again, and the next updateJournalLine clears them first. Managers
 * and DAOs are created per call and closed in finally blocks, and viewJournalLine and
 * reloadJournalLine share getJournalLineData for the actual load.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers;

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

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalMetaDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLovForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Holds no per-request data in fields: each action builds its own managers and forms, and passes
 * results on through request attributes, form history and the session.
 */
public class JournalLineDispatcher extends JournalBaseDispatchAction
{
    /**
     * Instance logger used for the entry/exit debug traces and for logging every exception caught
     * by an action before it forwards to "error".
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getLogger(
                JournalLineDispatcher.class);
    
    // Used forwards
    public static final String LINE_SUCCESS = 
         "journalLineSuccess";
    /**
     * updateJournalLine returns this forward in two situations: its own form validation failed
     * before any save, or the save ran and then failed or reported errors against the line.
     */
    public static final String VALIDATION_FAILURE = 
         "journalLineValidationFailure";
    
    public static final String VIEW_LINE = 
         "viewJournalLine";
    /**
     * Returned only by viewJournalLov, after the lookup form has been placed in the request under
     * "journal.lov".
     */
    public static final String LOV_SUCCESS = 
         "journalLovSuccess";
    
    /**
     * Returned only when the upsert succeeded and the line has no error count, so the screen shows
     * a success message rather than errors.
     */
    public static final String UPDATE_SUCCESS =
            "updateJournalLineSuccess";

    /**
     * Method reloadNewJournalLine.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal line details
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward reloadNewJournalLine(
                                    ActionMapping mapping,
                                    ActionForm incomingForm, 
                                    HttpServletRequest request, 
                                    HttpServletResponse response
                                    )
                                    throws Exception
    {
        // Builds a new blank line under the same journal by copying the header-level fields of the
        // submitted form onto a brand new JournalLineForm.
        logger.debug("reloadNewJournalLine <entry>");
        // Declared outside the try so the finally block can close whichever managers were
        // obtained, even if a later step throws.
        JournalManager manager = null;
        SystemManager sysManager = null;
        try
        {
            manager = super.getJournalManager(request);
            sysManager = super.getSystemManager(request);
            
            JournalLineForm inputForm = (JournalLineForm)incomingForm;
            // A fresh form is used instead of clearing the submitted one. Only the fields copied
            // below carry over, so segments, amounts and errors from the previous line start at
            // the form's defaults.
            JournalLineForm newForm = new JournalLineForm();
            // The effective date is set from its string form, and the value date below is seeded
            // from the effective date rather than from any submitted value date.
            newForm.setEffectiveDate(inputForm.getEffectiveDateString());
            newForm.setValueDate(inputForm.getEffectiveDate() );
            // -1 marks a line that has not been saved yet. updateJournalLine turns -1 into "New"
            // in its messages, and its fresh-form path uses the same marker.
            newForm.setJournalLine(-1);
            
            // Credit / Debit dropdown selection
            newForm.setCrDrDropdownUsedFlag("Y".equals(
                sysManager.getParameter("madj.cr.dr.dropdown.using.flag")));
            // New lines default to the debit side.
            newForm.setCreditDebitIndicator("DR");
            newForm.setEntity(inputForm.getEntity());
            newForm.setEntityDisplay(inputForm.getEntityDisplay());
            newForm.setJournalId(inputForm.getJournalId());
            newForm.setJournalSourceType(inputForm.getJournalSourceType());
            newForm.setDescription(inputForm.getDescription());
            
            // Look up the entity's base and local currencies
            String localCurrency = "";
            // Both currencies start as empty strings, so the form always receives non-null values
            // even when the lookup below finds nothing or fails.
            String baseCurrency = "";
            // Failures here are swallowed on purpose, so a missing currency setup still lets the
            // blank line open.
            try
            {
                // Index 0 is the base currency and index 1 the local currency; for example, a
                // result of {"GBP","EUR"} gives base GBP and local EUR.
                String[] returnString = manager.getEntityCurrency(inputForm.getEntity());
                // An empty array leaves both values empty. A one-element array sets the base
                // currency, then throws on index 1 into the empty catch, so only the local
                // currency stays empty.
                if(returnString.length > 0)
                {
                    baseCurrency = returnString[0];
                    localCurrency = returnString[1];
                }
            }
            catch(Exception e)
            {
                
            }
            newForm.setBaseCurrency(baseCurrency);
            newForm.setLocalCurrency(localCurrency);

            
            // Published before the list-of-values data is loaded for it; the success forward shows
            // the form stored under this key.
            request.setAttribute(
                            "journal.detail", 
                            newForm
                            );
            // Loads the list-of-values data the detail screen needs for this new form.
            JournalHelper.getDetailLOVs(
                                    request,
                            newForm
                                    );
        }
        catch(Exception e)
        {
            // Any failure while building the blank line is logged with its stack trace before the
            // error forward.
            logger.error(
                         "Unhandled exception " + 
                            e.toString(),
                     e
                     );
             // Adds the exception as an action error under the "error.journal.line.add" message
             // key.
             populateActionErrors(
                                     e, 
                                     request, 
                             "error.journal.line.add"
                             );
             // The finally block below still runs on this early return, so both managers are
             // closed.
             return mapping.findForward("error");
        }
        finally
        {
            // Runs on every exit path, including the error return above.
            JournalManager.close(manager);
            SystemManager.close(sysManager);
        }
        logger.debug("reloadNewJournalLine <exit>");
        // Same forward that refreshJournalLine uses, so both show the line detail screen.
        return mapping.findForward(JournalLineDispatcher.LINE_SUCCESS);
    }

    /**
     * Method viewJournalLine.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal line details after line data retrieval
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward viewJournalLine(
                                     ActionMapping mapping,
                    ActionForm incomingForm, 
                    HttpServletRequest request, 
                                    HttpServletResponse response)
                                    throws Exception
    {
        // Unlike reloadJournalLine, this takes the journal id, line number and source type from
        // request parameters, overwriting whatever the form held.
        logger.debug("viewJournalLine <entry>");
        try
        {
            JournalLineForm inputForm = (JournalLineForm)incomingForm;
            // HDRID must be a whole number that fits a long. If it is missing or not numeric,
            // Long.parseLong throws NumberFormatException, and the catch below turns that into the
            // "error" forward.
            inputForm.setJournalId(
                            Long.parseLong(
                                    request.getParameter("HDRID")));
            // LINEID is parsed the same way, as an int, with the same error path if it is absent
            // or not numeric.
            inputForm.setJournalLine(
                            Integer.parseInt(
                                    request.getParameter("LINEID")));
            // The source type is copied as given and may be null if the parameter is absent.
            inputForm.setJournalSourceType(
                                    request.getParameter("JRNLSRCTYPE"));
            // Store the session id on the form
            inputForm.setSessionId(
                            super.getSessionId(
                                    request));
            // getJournalLineData catches its own exceptions and returns the error forward itself,
            // so the catch here only sees failures from parsing and setting the parameters above.
            return getJournalLineData(
                                    mapping, 
                                    request, 
                                    inputForm);
        }
        catch(Exception e)
        {
            // Reached for bad HDRID/LINEID values or a failure reading the session id.
            logger.error(
                         "Unhandled exception " + 
                            e.toString(), 
                    e);
            // Uses the same "error.journal.line.view" key as reloadJournalLine.
            populateActionErrors(
                                    e, 
                                    request, 
                            "error.journal.line.view");
            // No managers are opened in this method, so nothing needs closing on this path.
            return mapping.findForward("error");
        }
    }

    /**
     * Method reloadJournalLine.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal line details after line data retrieval
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward reloadJournalLine(
                                ActionMapping mapping,
                                ActionForm incomingForm, 
                                HttpServletRequest request, 
                HttpServletResponse response
                                )throws Exception
    {
        // Reloads a line using the journal id, line number and source type already bound onto the
        // submitted form, rather than from named request parameters.
        logger.debug("reloadJournalLine <entry>");
        try
        {
            // Only the session id is refreshed here; the identifying fields must already be set by
            // the request binding, or the load runs with whatever defaults the form holds.
            JournalLineForm inputForm = (JournalLineForm)incomingForm;
            // Store the session id on the form
            inputForm.setSessionId(
                            super.getSessionId(
                                request));
            // The result, whether the success or the error forward, comes straight from the shared
            // loader.
            return getJournalLineData(
                                mapping, 
                                request, 
                            inputForm);
        }
        catch(Exception e)
        {
            // Only failures before delegation land here, because the shared loader handles its own
            // exceptions.
            logger.error(
                    "Unhandled exception " 
                    + e.toString(), 
              e);
            // Same message key as viewJournalLine, since both actions show the same screen.
            populateActionErrors(
                              e, 
                              request, 
                        "error.journal.line.view");
            // Forwards to the generic error page configured for this mapping.
            return mapping.findForward("error");
        }
    }
    
    /**
     * Method updateJournalLine.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal line details after data update
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward updateJournalLine(
                                      ActionMapping mapping,
                                      ActionForm incomingForm, 
                                      HttpServletRequest request, 
                                      HttpServletResponse response
                                      )
                                      throws Exception
    {
        // Saves one line in stages: clear parked messages, validate the form, copy it into a
        // JournalLineDO, upsert it, read back the line's errors, and then pick one of three
        // outcomes. The outcomes are validation failure, failed save or saved with errors, and
        // clean save.
        logger.debug("updateJournalLine <entry>");
        JournalManager manager = null;
        SystemManager sysManager = null;
        UserManager userMgr = null;
        
        // The session user is shared by the JournalDAO and the UserManager, both created for this
        // request only.
        FDRUser user = 
            ApplicationUtils.getUserDetailsFromSession(
                                request);
        // Closed in the finally block together with the managers.
        JournalDAO jDAO = 
            new JournalDAO(user);
        
        // Clear the messages kept in the session for the detail screen
        removeMessagesFromSession(
                                    "keep.messages.in.session.for.journal.detail", 
                                    request
                                    );
        // The messages kept in the session for the detail screen were cleared just before this, so
        // each save attempt starts without messages from an earlier failed attempt.
        try
        {
            ////////////////////////////////////////////////////////////////
            // initialise manager beans
            ////////////////////////////////////////////////////////////////
            manager = super.getJournalManager(request);
            // Both managers, the UserManager and the DAO are closed in the finally block whatever
            // the outcome.
            sysManager = super.getSystemManager(request);
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user); 
            // The submitted form is the working object for the rest of the method; it is filled
            // from the upsert result and then shown again.
            JournalLineForm inputForm = (JournalLineForm)incomingForm;
            
            
            ////////////////////////////////////////////////////////////////
            // reset form properties
            ////////////////////////////////////////////////////////////////
            inputForm.setCreatedBy(
                                    super.getUserName(request));
            // Both audit names are set to the current user on every save; the JournalLineDO
            // receives both through the bean copy, and the manager decides which one it stores.
            inputForm.setUpdatedBy(
                                    super.getUserName(request));
            // Store the session id on the form
            inputForm.setSessionId(
                                    super.getSessionId(request));
            
            // Credit / Debit dropdown selection
            inputForm.setCrDrDropdownUsedFlag("Y".equals(
                sysManager.getParameter("madj.cr.dr.dropdown.using.flag")));
            

            ////////////////////////////////////////////////////
            // run form validation
            ////////////////////////////////////////////////////
            ActionErrors errors = 
                super.getActionErrors(request);
            // The form's own validation results are merged into the request-level error collection
            // obtained from the base class.
            errors.add(
                                    inputForm.validate(
                                                    mapping, 
                                request)
                                    );
            // Any collected message counts as a failure here, including anything the request-level
            // collection already held before validation.
            if (errors != null && errors.size() > 0)
            {
                errors.add(
                    "org.apache.struts.action.ACTION_MESSAGE",  
                    new ActionMessage(
                                  "error.journal.save.line.failure",
                      inputForm.getJournalLine() == -1 ? 
                                      "New" : 
                                      String.valueOf(inputForm.getJournalLine())));
                // Published as errors so the screen shows them as failures.
                super.populateActionErrors(
                                                  request, 
                                errors
                                                  );
                // The rejected form is shown again as submitted, so the user's entries are kept.
                request.setAttribute(
                    "journal.detail", 
                    inputForm
                    );
                JournalHelper.getDetailLOVs(
                                        request,
                                    inputForm
                                        );
                // Restores the errors and created/updated dates from the previous history copy
                // onto the rejected form, so the screen still shows them.
                getSomeDataFromHistory(
                                           request, 
                                       inputForm);
                // Must follow the history restore, so the saved history keeps those errors and
                // dates together with the new entries.
                setFormHistory(
                                   request, 
                               "journal.detail", 
                               inputForm
                               );
                // Parked in the session so a following refreshJournalLine can show these messages
                // again.
                setMessagesInSession(
                                    "keep.messages.in.session.for.journal.detail", 
                                    request, 
                          errors);
                // Returns before anything is written, so the manager is never called with data
                // that failed validation.
                return mapping.findForward(
                                VALIDATION_FAILURE);
            }
            
            // Set form date inputs as Strings
            inputForm.setEffectiveDate(
                        inputForm.getEffectiveDateString()
                        );
            // Both date properties are reset from their string getters just before the bean copy,
            // so the copy picks up the entered text.
            inputForm.setValueDate(
                        inputForm.getValueDateStr()
                        );
            // New transfer object that carries the form's values to the manager.
            JournalLineDO output = new JournalLineDO();
            // copyProperties takes the destination first, so this copies every same-named property
            // from the form into the JournalLineDO.
            BeanUtils.copyProperties(
                            output, 
                            inputForm
                            );
            
            // Now set no-validation flag to no (since we want to validate)
            output.setNoValidation(
                                    "N");
            
            //Set the currency to null if amounts entered in Credit and Debit Amounts texfields are zero
            if(ObjectFormatter.isBigDecimalEqualsZERO(output.getLocalAmount()))
            {
                // A zero local amount clears the local currency; for example, local 0.00 with base
                // 100 leaves only the base currency set.
                output.setLocalCurrency(null);
            }
            // Same rule for the base side, checked independently, so both currencies can end up
            // null when both amounts are zero.
            if(ObjectFormatter.isBigDecimalEqualsZERO(output.getBaseAmount()))
            {
                output.setBaseCurrency(null);
            }
            // Captured before the upsert because the copy-back below overwrites the form's line
            // number with the one returned. The failure path needs the original value to report,
            // for example, "New" for -1.
            int nJrnlLineNo = inputForm.getJournalLine();

            ////////////////////////////////////////////////////////////////
            // update the data
            ////////////////////////////////////////////////////////////////
            output = manager.upsertJournalLine(output);
            // The upsert result decides between the failure branch and the two success messages
            // below.
            boolean success = output.isSuccess();
            
            // Copies the returned object back onto the form. The error lookup that follows reads
            // the journal id and line from the form, so it has to run after this copy.
            BeanUtils.copyProperties(
                    inputForm,
                    output
                    );

            
            ////////////////////////////////////////////////////////////////
            // set errors in form, if any
            ////////////////////////////////////////////////////////////////
            inputForm.setErrors(
                                    jDAO.getJournalErrors(
                                        inputForm.getJournalId(),
                                        inputForm.getJournalLine(),
                                            inputForm.getSessionId()
                                                )
                                    );
            
            // The line errors have just been loaded from the DAO for this journal, line and
            // session id; their count now decides the branch below.
            logger.debug("updateJournalLine <validating>");
            ////////////////////////////////////////////////////////////////////
            // check if error exists in either failure during data update
            // OR if validation failed, then print for viewing the same 
            //////////////////////////////////////////////////////////////////// 
            if (!success
                || inputForm.getErrorsCount() > 0)
            {
                // Two cases arrive here: the save failed, or the save succeeded but the stored
                // line has errors.
                logger.debug("updateJournalLine <validation error>");           

                ////////////////////////////////////////////////////////////
                // since success=false and/or error=true
                ////////////////////////////////////////////////////////////
                errors = 
                    super.getActionErrors(
                                              request);

                // Failure and success-with-errors use different message keys and different
                // publishing calls.
                if (!success)
                {
                    // Puts back the line number captured before the upsert, so the message and the
                    // redisplayed form refer to the line the user submitted.
                    inputForm.setJournalLine(nJrnlLineNo);

                    errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE",  
                                new ActionMessage(
                                    "error.journal.save.line.failure",
                        inputForm.getJournalLine() == -1 ? 
                                    "New" : 
                                    String.valueOf(inputForm.getJournalLine())));
                      
                    // Published as errors, the same way as form validation failures.
                    super.populateActionErrors(
                                              request, 
                            errors);
                }
                else
                {
                    // The save worked, so this is an informational message under
                    // GLOBAL_INFO_MESSAGE that uses the line number returned by the upsert.
                    errors.add(
                        "GLOBAL_INFO_MESSAGE",  
                                new ActionMessage(
                                    "error.journal.save.line.success.errors",
                        inputForm.getJournalLine() == -1 ? 
                                    "New" : 
                                    String.valueOf(inputForm.getJournalLine())));

                    // Published as messages rather than errors, since the data was stored.
                    super.populateActionMessages(
                                                        request, 
                                errors);                    
                }
                
                // List-of-values data is reloaded for the form that is shown again.
                JournalHelper.getDetailLOVs(
                                            request,
                            inputForm
                                            );
                
                // Look up the entity's base and local currencies
                String localCurrency = "";
                // Currencies are looked up again because the copy-back may have brought null
                // currencies from the zero-amount rule above.
                String baseCurrency = "";
                // As on the other screens, a failed lookup is ignored and leaves empty strings.
                try
                {
                    // Index 0 is the base currency and index 1 the local currency.
                    String[] returnString = manager.getEntityCurrency(inputForm.getEntity());
                    if(returnString.length > 0)
                    {
                        baseCurrency = returnString[0];
                        localCurrency = returnString[1];
                    }
                }
                catch(Exception e)
                {
                }
                // Overwrites whatever the upsert returned with the entity's currencies, or with
                // empty strings.
                inputForm.setBaseCurrency(baseCurrency);
                inputForm.setLocalCurrency(localCurrency);

                
                ////////////////////////////////////////////////////
                // in case of error, we need to get some other
                // info into this object to print the screen;
                // such as created on, etc
                ////////////////////////////////////////////////////             
                if (!success)
                {
                    // After a failed save the errors and dates come from the previous history
                    // copy, since the upsert result may not carry them.
                    getSomeDataFromHistory(
                             request, inputForm);
                }
                else
                {
                    // After a successful save the errors already come from the DAO, so only their
                    // row count is set for the screen.
                    inputForm.setRowCount(
                                "errorsCount",
                          inputForm.getErrors().size());
                }
                
                
                // History is updated with this form, so a later refresh or lookup restores the
                // same errors and dates.
                setFormHistory(
                                              request, 
                          "journal.detail", 
                          inputForm);
                request.setAttribute(
                        "journal.detail", 
                        inputForm
                        );
                // Both failure and success-with-errors go back to the line screen through the
                // validation-failure forward.
                return mapping.findForward(
                        VALIDATION_FAILURE);
            }
            // Reached only when the save succeeded and the form reports no errors.
            logger.debug("updateJournalLine <exit validating>");
            ////////////////////////////////////////////////////////////////////
            // if no failure in update & no error in validation
            // add message to screen & forward to update journal line
            ////////////////////////////////////////////////////////////////////    
            ActionErrors messages = new ActionErrors();
            // Picks the success-with-errors message when the error list is non-null and non-empty,
            // otherwise the plain success message.
            if(inputForm.getErrors() != null
                && inputForm.getErrors().size() > 0 )
            {
                // Uses the line number returned by the upsert, never "New", because a saved line
                // has been numbered.
                messages.add(
                    "GLOBAL_INFO_MESSAGE",  
                new ActionMessage(
                    "error.journal.save.line.success.errors",   
                    String.valueOf(inputForm.getJournalLine())));                
            }
            else
            {
                // Plain success message naming the saved line.
                messages.add(
                    "GLOBAL_INFO_MESSAGE",  
                    new ActionMessage(
                                "error.journal.save.line.success", 
                  String.valueOf(inputForm.getJournalLine())));
            }
            
            // Success outcomes are always published as messages, not errors.
            super.populateActionMessages(
                                                            request, 
                            messages);
            
            ////////////////////////////////////////////////////////////////////
            // a line without created / updated dates gets a fresh form,
            // otherwise data is set on the existing form
            ////////////////////////////////////////////////////////////////////     
            if(inputForm.getCreatedOn() == null 
                && inputForm.getUpdatedOn() == null )
            {
                ///////////////////////////////////
                // Creating a new screen
                //////////////////////////////////
                JournalLineForm outputForm = new JournalLineForm();
                // A line with neither a created nor an updated date gets a fresh form that keeps
                // the journal id, dates, source type and entity, with line -1, ready for the next
                // line. The value date is seeded from the effective date, as in
                // reloadNewJournalLine.
                outputForm.setJournalId(inputForm.getJournalId());
                outputForm.setEffectiveDate(inputForm.getEffectiveDate());
                outputForm.setValueDate(inputForm.getEffectiveDate());
                outputForm.setJournalLine(-1);
                outputForm.setJournalSourceType(inputForm.getJournalSourceType());
                outputForm.setEntity(inputForm.getEntity());
                
                // A fresh form only gets an error row count if its error list is non-null.
                if(outputForm.getErrors() != null)
                {
                    // Sets the "errorsCount" row count from the size of the error list.
                    outputForm.setRowCount(
                                    "errorsCount", 
                                    outputForm.getErrors().size());                            }
                
                // History is replaced by the fresh form, so stale errors and dates from the saved
                // line are not restored onto the next one.
                setFormHistory(
                        request, 
                        "journal.detail", 
                        outputForm);
                // The fresh form, not the saved one, becomes the displayed form.
                request.setAttribute(
                        "journal.detail", 
                        outputForm
                        );
                
                // List-of-values data is loaded for the fresh form.
                JournalHelper.getDetailLOVs(
                                                    request,
                                    outputForm
                                                    );
            }
            else
            {
                ///////////////////////////////////
                // for updating the existing screen
                ///////////////////////////////////
                if(inputForm.getErrors() != null)
                {
                    // For a line that has dates, the saved form stays on screen and its error row
                    // count is refreshed.
                    inputForm.setRowCount(
                                    "errorsCount", 
                                    inputForm.getErrors().size());                            }
                
                // History is updated with the saved form's values.
                setFormHistory(
                                request, 
                                "journal.detail", 
                                inputForm
                                );
            
                // The saved form becomes the displayed form.
                request.setAttribute(
                    "journal.detail", 
                    inputForm
                    );
            
                // List-of-values data is loaded for the saved form.
                JournalHelper.getDetailLOVs(
                                                request,
                                  inputForm
                                                );
            }
            
            // Look up the entity's base and local currencies
            String localCurrency = "";
            // Empty defaults again, so a failed lookup leaves blank currencies rather than nulls.
            String baseCurrency = "";
            // Any exception from the lookup is swallowed here as well.
            try
            {
                // The entity is taken from inputForm, which is also what the fresh form was given,
                // so the result fits either branch.
                String[] returnString = manager.getEntityCurrency(inputForm.getEntity());
                // An empty array keeps both defaults.
                if(returnString.length > 0)
                {
                    // Index 0 is the base currency.
                    baseCurrency = returnString[0];
                    // Index 1 is the local currency.
                    localCurrency = returnString[1];
                }
            }
            catch(Exception e)
            {
            }
            // Reads back the form stored under "journal.detail": the fresh form on the first
            // branch and the saved form on the second. This puts the currencies on whichever form
            // is actually shown.
            JournalLineForm shownForm = (JournalLineForm)request.getAttribute("journal.detail");
            // Sets the base currency on the displayed form.
            shownForm.setBaseCurrency(baseCurrency);
            // Sets the local currency on the displayed form.
            shownForm.setLocalCurrency(localCurrency);

            
            logger.debug("updateJournalLine <exit>");
            // Clean save: forwards to the update-success screen.
            return mapping.findForward(
                            UPDATE_SUCCESS);
        }
        catch(Exception e)
        {
            // Any unexpected failure during the save is logged with its stack trace.
            logger.error(
                          "Unhandled exception " + 
                          e.toString(), 
                          e);
            // Reported under "error.journal.line.update".
            populateActionErrors(
                                    e, 
                                    request, 
                                    "error.journal.line.update");
            // The finally block still closes every manager and the DAO on this path.
            return mapping.findForward("error");
        }
        finally
        {
            // Closes the journal manager on every exit path.
            JournalManager.close(manager);
            // Closes the system manager on every exit path.
            SystemManager.close(sysManager);
            // Closes the user manager on every exit path.
            UserManager.close(userMgr);
            // Closes the DAO on every exit path.
            jDAO.close();
        }
    }

    /**
     * Method refreshJournalLine.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal line form reloaded,
     *          corresponding to refresh operation triggered
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward refreshJournalLine(
                                              ActionMapping mapping,
                                              ActionForm incomingForm, 
                                              HttpServletRequest request, 
                                              HttpServletResponse response
                                              )
                                              throws Exception
    {
        // Handles a change to the column named by the form's lov column. Values that depend on
        // that column are cleared, and the screen is then redrawn with history data and any parked
        // messages.
        logger.debug("refreshJournalLine <entry>");
        try
        {
            // The submitted form is changed in place and shown again.
            JournalLineForm inputForm = (JournalLineForm)incomingForm;
            // Each metadata entry whose parent name matches the changed column, ignoring case, has
            // its value, description and related value cleared. For example, with SEGMENT_2 as a
            // child of SEGMENT_1, a change to SEGMENT_1 clears all three SEGMENT_2 fields.
            List meta = JournalHelper.getMetaData(
                                                    request);
            // Only direct children are matched, because each entry's parent is compared with the
            // changed column alone; a grandchild's parent is the child, so it is not cleared in
            // this pass.
            Iterator iterator = 
                            meta.iterator();

            // Clear the segments whose parent is the changed LOV column
            while(iterator.hasNext())
            {
                // Each list element is cast to JournalMetaDO.
                JournalMetaDO metaDO = 
                                        (JournalMetaDO)iterator.next();
                // equalsIgnoreCase returns false when the lov column is null, so nothing is
                // cleared in that case.
                if(metaDO.getColumnParentName().equalsIgnoreCase(
                                                                inputForm.getLovColumn()))
                {
                    // Only SEGMENT_1 to SEGMENT_10 are handled; a dependent entry with any other
                    // column name is matched but left untouched.
                    if ("SEGMENT_1".equalsIgnoreCase(
                                                                metaDO.getColumnName()))
                    {
                        // All three related fields are nulled together, so no description is left
                        // without its value.
                        inputForm.setSegment1(null);
                        inputForm.setSegment1Desc(null);
                        inputForm.setSegment1RelatedVal(null);
                    }
                    else if("SEGMENT_2".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment2(null);
                        inputForm.setSegment2Desc(null);
                        inputForm.setSegment2RelatedVal(null);
                    }
                    else if("SEGMENT_3".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment3(null);
                        inputForm.setSegment3Desc(null);
                        inputForm.setSegment3RelatedVal(null);
                    }
                    else if("SEGMENT_4".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment4(null);
                        inputForm.setSegment4Desc(null);
                        inputForm.setSegment4RelatedVal(null);
                    }
                    else if("SEGMENT_5".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment5(null);
                        inputForm.setSegment5Desc(null);
                        inputForm.setSegment5RelatedVal(null);
                    }
                    else if("SEGMENT_6".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment6(null);
                        inputForm.setSegment6Desc(null);
                        inputForm.setSegment6RelatedVal(null);
                    }
                    else if("SEGMENT_7".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment7(null);
                        inputForm.setSegment7Desc(null);
                        inputForm.setSegment7RelatedVal(null);
                    }
                    else if("SEGMENT_8".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment8(null);
                        inputForm.setSegment8Desc(null);
                        inputForm.setSegment8RelatedVal(null);
                    }
                    else if("SEGMENT_9".equalsIgnoreCase(
                                                                    metaDO.getColumnName()))
                    {
                        inputForm.setSegment9(null);
                        inputForm.setSegment9Desc(null);
                        inputForm.setSegment9RelatedVal(null);
                    }
                    else if("SEGMENT_10".equalsIgnoreCase(
                                            metaDO.getColumnName()))
                    {
                        inputForm.setSegment10(null);
                        inputForm.setSegment10Desc(null);
                        inputForm.setSegment10RelatedVal(null);
                    }
                }
            }
            // Restores errors and created/updated dates from history onto the refreshed form.
            getSomeDataFromHistory(
                                         request,
                               inputForm);
            // List-of-values data is loaded for the refreshed form.
            JournalHelper.getDetailLOVs(
                                    request,
                            inputForm
                                    );
            // The refreshed form becomes the displayed form.
            request.setAttribute(
                "journal.detail", 
                inputForm
                );
            
            // Messages parked by a failed validation in updateJournalLine are shown again, so a
            // refresh does not lose them. They are not removed here; this class clears them only
            // at the start of updateJournalLine.
            ActionMessages messages = getMessagesFromSession("keep.messages.in.session.for.journal.detail", request);
            // Nothing is added when no messages are parked or the parked set is empty.
            if(messages != null && messages.size() > 0)
            {
                // Shown as errors, matching how they were first displayed.
                super.populateActionErrors(
                                    request, 
                                    messages
                                    );
            }
        }
        catch(Exception e)
        {
            // A failure while refreshing is logged with its stack trace.
            logger.error(
                "Unhandled exception " + 
                e.toString(), 
                e);
            
            // Reported under the general journal error key.
            populateActionErrors(
                            e, 
                            request, 
                            "error.journal.general");
            // This method opens no managers, so there is no finally block.
            return mapping.findForward("error");
        }
        // Exit trace for the debug log.
        logger.debug("refreshJournalLine <exit>");
        // Returns to the same line screen that reloadNewJournalLine uses.
        return mapping.findForward(
                JournalLineDispatcher.LINE_SUCCESS);
    }
    
    /**
     * Method viewJournalLov.
     * 
     * @param mapping the action mapping
     * @param incomingForm ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward of forward to journal lov screen
     *          {@link org.apache.struts.action.ActionForward}
     * @throws Exception
     */
    public ActionForward viewJournalLov(
                                    ActionMapping mapping, 
                                    ActionForm incomingForm, 
                                    HttpServletRequest request, 
                                    HttpServletResponse response
                                    )
                                    throws Exception
    {
        // Builds the lookup form for the column named by the form's lov column: a view name, a
        // parent value, a prefilled search value and a title.
        logger.debug("viewJournalLov <entry>");
        JournalManager manager = null;
        SystemManager sysManager = null;
        try
        {
            // Both managers are closed in the finally block.
            manager = 
                            super.getJournalManager(request);
            sysManager = 
                            super.getSystemManager(request); 
            // The submitted form supplies the current entries and the column to look up.
            JournalLineForm inputForm = 
                            (JournalLineForm)incomingForm;
            // Restores history data and then saves the form back to history, so the current
            // entries are kept while the lookup screen is open.
            getSomeDataFromHistory(
                                    request,
                            inputForm
                                    );
            setFormHistory(
                request, 
                "journal.detail", 
                inputForm
                );
            
            // Credit / Debit dropdown selection
            inputForm.setCrDrDropdownUsedFlag("Y".equals(
                sysManager.getParameter("madj.cr.dr.dropdown.using.flag")));
            
            // Stays null unless a matching metadata entry names one of SEGMENT_1 to SEGMENT_10 as
            // its parent.
            String parentId = null;
            // The same metadata list that refreshJournalLine uses to find dependents.
            List meta = 
                JournalHelper.getMetaData(
                                request);
            Iterator iterator = meta.iterator();
            while(iterator.hasNext())
            {
                JournalMetaDO metaDO = 
                                 (JournalMetaDO)iterator.next();
                // The entry must be shown on screen, use the list-of-values lookup type, and match
                // the lov column ignoring case. If several entries match, the last one decides
                // parentId.
                if (metaDO.getColumnUsedOnScreen()
                    && metaDO.getColumnLookupType() == JournalMetaDO.LIST_OF_VALUES
                    && metaDO.getColumnName().equalsIgnoreCase(inputForm.getLovColumn()))
                {   
                    // equalsIgnoreCase returns false for a null parent name, so an entry without a
                    // parent leaves parentId null.
                    if("SEGMENT_1".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        // For example, looking up SEGMENT_3 with parent SEGMENT_1 uses the form's
                        // current SEGMENT_1 value as parentId.
                        parentId = inputForm.getSegment1();
                    }
                    else if("SEGMENT_2".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment2();
                    }
                    else if("SEGMENT_3".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment3();
                    }
                    else if("SEGMENT_4".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment4();
                    }
                    else if("SEGMENT_5".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment5();
                    }
                    else if("SEGMENT_6".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment6();
                    }
                    else if("SEGMENT_7".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment7();
                    }
                    else if("SEGMENT_8".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment8();
                    }
                    else if("SEGMENT_9".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment9();
                    }   
                    else if("SEGMENT_10".equalsIgnoreCase(
                                metaDO.getColumnParentName()))
                    {
                        parentId = inputForm.getSegment10();
                    }
                }
            }
            
            // Fresh lookup form; the lookup screen reads it from the request, not from the
            // submitted form.
            JournalLovForm lovForm = new JournalLovForm();
            
            //Setting the default Parameters
            lovForm.setJournalId(inputForm.getJournalId());
            // May be null when the column has no parent.
            lovForm.setParentId(parentId);
            // Carries the line number through, -1 for an unsaved line.
            lovForm.setJournalLine(inputForm.getJournalLine());
            lovForm.setJournalSourceType(inputForm.getJournalSourceType());
            
            //Setting the parameters coming from the journal line form.
            lovForm.setColumnName(inputForm.getLovColumn());
            // Entity code taken from the line form.
            lovForm.setEntityCode(inputForm.getEntity());
            // For example, a lov column of SEGMENT_3 gives the view name "vw_ui_SEGMENT_3".
            lovForm.setViewName("vw_ui_" + inputForm.getLovColumn());
            // Always the fixed lookup type "S".
            lovForm.setLookupType("S");
            
            //Setting value for the search boxes.
            String data = null;
            // Matching here uses case-sensitive equals, unlike the metadata checks above. A null
            // lov column makes this call throw, which the catch turns into the error forward.
            if(inputForm.getLovColumn().equals("SEGMENT_1"))
            {
                // The current SEGMENT_1 value is read to prefill the search box.
                data = inputForm.getSegment1();
                // The value "NVS" is replaced by an empty search; any other value prefills the
                // search box. A null value makes equals throw, which the catch also routes to the
                // error forward.
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                // The title is fetched by the "header.segment.1" resource key, together with the
                // string "Segment_1".
                lovForm.setLovTitle(
                         MessageResourcesHelper.getMessagex(
                                        "header.segment.1",
                                    "Segment_1"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_2"))
            {
                data = inputForm.getSegment2();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.2",
                                        "Segment_2"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_3"))
            {
                data = inputForm.getSegment3();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.3",
                                        "Segment_3"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_4"))
            {
                data = inputForm.getSegment4();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.4",
                                        "Segment_4"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_5"))
            {
                data = inputForm.getSegment5();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.5",
                                        "Segment_5"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_6"))
            {
                data = inputForm.getSegment6();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.6",
                                        "Segment_6"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_7"))
            {
                data = inputForm.getSegment7();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.7",
                                        "Segment_7"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_8"))
            {
                data = inputForm.getSegment8();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.8",
                                        "Segment_8"));
            }
            else if(inputForm.getLovColumn().equals("SEGMENT_9"))
            {
                data = inputForm.getSegment9();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.segment.9",
                                        "Segment_9"));
            }   
            else if(inputForm.getLovColumn().equals("SEGMENT_10"))
            {
                data = inputForm.getSegment10();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                    "header.segment.10",
                                    "Segment_10"));
            }
            else if(inputForm.getLovColumn().equals("ATTRIBUTE_1"))
            {
                // The attribute columns 1 to 5 follow the same prefill and title pattern as the
                // segments, using the header.attribute keys.
                data = inputForm.getAttribute1();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.attribute.1",
                                        "Attribute_1"));
            }
            else if(inputForm.getLovColumn().equals("ATTRIBUTE_2"))
            {
                data = inputForm.getAttribute2();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.attribute.2",
                                        "Attribute_2"));
            }
            else if(inputForm.getLovColumn().equals("ATTRIBUTE_3"))
            {
                data = inputForm.getAttribute3();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.attribute.3",
                                        "Attribute_3"));
            }
            else if(inputForm.getLovColumn().equals("ATTRIBUTE_4"))
            {
                data = inputForm.getAttribute4();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.attribute.4",
                                        "Attribute_4"));
            }
            else if(inputForm.getLovColumn().equals("ATTRIBUTE_5"))
            {
                data = inputForm.getAttribute5();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(MessageResourcesHelper.getMessagex(
                                    "header.attribute.5",
                                        "Attribute_5"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_1"))
            {
                
                // The reference columns 1 to 10 follow the same pattern, using the
                // header.reference keys.
                data = inputForm.getReference1();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.1",
                                        "Reference_1"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_2"))
            {
                data = inputForm.getReference2();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                        MessageResourcesHelper.getMessagex(
                                        "header.reference.2",
                                        "Reference_2"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_3"))
            {
                data = inputForm.getReference3();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.3",
                                        "Reference_3"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_4"))
            {
                data = inputForm.getReference4();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.4",
                                "Reference_4"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_5"))
            {
                data = inputForm.getReference5();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.5",
                                        "Reference_5"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_6"))
            {
                data = inputForm.getReference6();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.6",
                                        "Reference_6"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_7"))
            {
                data = inputForm.getReference7();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                    MessageResourcesHelper.getMessagex(
                                        "header.reference.7", 
                                        "Reference_7"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_8"))
            {
                data = inputForm.getReference8();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                    MessageResourcesHelper.getMessagex(
                                        "header.reference.8", 
                                        "Reference_8"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_9"))
            {
                data = inputForm.getReference9();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                    MessageResourcesHelper.getMessagex(
                                        "header.reference.9", 
                                        "Reference_9"));
            }
            else if(inputForm.getLovColumn().equals("REFERENCE_10"))
            {
                data = inputForm.getReference10();
                lovForm.setSearchValue((data.equals("NVS") ? "" : data));
                lovForm.setLovTitle(
                                MessageResourcesHelper.getMessagex(
                                        "header.reference.10", 
                                        "Reference_10"));
            }
            else
            {
                // Any other column name gets an empty search value and no title.
                lovForm.setSearchValue("");
            }
            
            // The lookup screen's form is published under "journal.lov", separate from
            // "journal.detail".
            request.setAttribute(
                    "journal.lov", 
                    lovForm
                    );
            
        }
        catch(Exception e)
        {
            // A failure while preparing the lookup is logged with its stack trace.
            logger.error(
            "Unhandled exception " 
                        + e.toString(), 
                        e);
            // Reported under the general journal error key.
            populateActionErrors(
                                    e, 
                                    request, 
                    "error.journal.general");
            // The finally block still closes both managers on this path.
            return mapping.findForward("error");
        }
        finally
        {
            // Closes the journal manager on every exit path.
            JournalManager.close(manager);
            // Closes the system manager on every exit path.
            SystemManager.close(sysManager);
        }
        // Exit trace for the debug log.
        logger.debug("viewJournalLov <exit>");
        // Returns the lookup screen forward.
        return mapping.findForward(JournalLineDispatcher.LOV_SUCCESS);
    }
    
    /**
     * Loads the journal line given by the form's journal id and line number
     * into the form and forwards to the journal line details.
     */
    private ActionForward getJournalLineData(
                        ActionMapping mapping,
                        HttpServletRequest request, 
                                JournalLineForm incomingForm)
                        throws Exception
    {
        // Declared outside the try so the finally block can close whichever managers were
        // obtained.
        JournalManager manager = null;
        SystemManager sysManager = null;
        // Catches its own failures and returns the error forward, so callers receive a forward
        // instead of an exception.
        try
        {
            // Entry trace for the debug log.
            logger.debug(".getJournalLineData() <entry>");
            // Logs the journal id and line number being loaded.
            logger.debug(
                        ".getJournalLineData() journalId:" 
                                + incomingForm.getJournalId() + " | lineNumber:" 
                            + incomingForm.getJournalLine());
            // Both managers are closed in the finally block.
            manager = super.getJournalManager(request);
            sysManager = super.getSystemManager(request);
            // Request object carrying only the key fields (journal id, line number, source type),
            // plus the session id and the dropdown flag set below.
            JournalLineDO input = new JournalLineDO();
            // Journal id of the line to load.
            input.setJournalId(incomingForm.getJournalId());
            // Line number of the line to load.
            input.setJournalLine(incomingForm.getJournalLine());
            // Source type of the line to load.
            input.setJournalSourceType(incomingForm.getJournalSourceType());
            
            // Store the session id on the line request
            input.setSessionId(super.getSessionId(request));
            
            // Credit / Debit dropdown selection
            input.setCrDrDropdownUsedFlag("Y".equals(
                sysManager.getParameter("madj.cr.dr.dropdown.using.flag")));
            
            // The manager returns a populated object, which replaces the request object.
            input = manager.getJournalLine(input);
            // copyProperties takes the destination first, so this fills the form from the loaded
            // line, overwriting the values it was submitted with.
            BeanUtils.copyProperties(
                      incomingForm, 
                      input
                      );
            
            // The error row count is set only when the loaded line has an error list.
            if(incomingForm.getErrors() != null)
            {
                // Sets the "errorsCount" row count from the size of that list.
                incomingForm.setRowCount(
                            "errorsCount", 
                            incomingForm.getErrors().size());
            }
            
            // Look up the entity's base and local currencies
            String localCurrency = "";
            // Empty defaults, so the form gets non-null currencies even when the lookup fails.
            String baseCurrency = "";
            // Any exception from the lookup is ignored.
            try
            {
                // Uses the entity just copied from the loaded line, so this must run after the
                // bean copy.
                String[] returnString = manager.getEntityCurrency(incomingForm.getEntity());
                // An empty array keeps both defaults.
                if(returnString.length > 0)
                {
                    // Index 0 is the base currency.
                    baseCurrency = returnString[0];
                    // Index 1 is the local currency.
                    localCurrency = returnString[1];
                }
            }
            catch(Exception e)
            {
            }
            // Sets the base currency on the form.
            incomingForm.setBaseCurrency(baseCurrency);
            // Sets the local currency on the form.
            incomingForm.setLocalCurrency(localCurrency);

            
            // History now holds the loaded line, so later refresh, lookup and failed-save paths
            // restore its errors and dates.
            setFormHistory(
                    request, 
                    "journal.detail", 
                    incomingForm);
            // The loaded form becomes the displayed form.
            request.setAttribute(
                "journal.detail", 
                incomingForm
                );
            // List-of-values data is loaded for the loaded form.
            JournalHelper.getDetailLOVs(
                                              request,
                              incomingForm
                                              );
        }
        catch(Exception e)
        {
            // Failures while loading are logged with their stack trace.
            logger.error(
                        "Unhandled exception " + 
                        e.toString(), 
                e);
            // Uses the general journal key, so a failed load reports "error.journal.general"
            // rather than the callers' view key.
            populateActionErrors(
                                    e, 
                                    request, 
                        "error.journal.general");
            // The finally block still closes both managers on this path.
            return mapping.findForward("error");
        }
        finally
        {
            // Closes the journal manager on every exit path.
            JournalManager.close(manager);
            // Closes the system manager on every exit path.
            SystemManager.close(sysManager);
        }
        // Exit trace for the debug log.
        logger.debug("getJournalLineData <exit>");
        // Forward to the line detail screen.
        return mapping.findForward(
                    LINE_SUCCESS);
    }
    
    /**
     * Copies the errors and the created / updated dates of the journal
     * detail form kept in history onto the given form.
     */
    private void getSomeDataFromHistory(
                                          HttpServletRequest request, 
                                          JournalLineForm inputForm)
    {
        // Does nothing when no form is held in history under "journal.detail".
        Object form = 
            getFormHistory(
                request, 
                "journal.detail");
        // Skipped when there is no history entry.
        if(form != null)
        {
            // The cast relies on a JournalLineForm being stored under this key, which is true of
            // every setFormHistory call in this class.
            JournalLineForm historyForm = 
                (JournalLineForm)form;
            // Each value is copied only when it is non-null, so history never blanks a value
            // already on the form.
            if(historyForm.getErrors() != null)
            {
                // The errors of the history form are put onto the current form.
                inputForm.setErrors(
                                                          historyForm.getErrors());
                // The row count is recomputed from the copied errors, keeping "errorsCount" in
                // step with the list.
                inputForm.setRowCount(
                                            "errorsCount", 
                                inputForm.getErrors().size());
            }
            // The created date is copied only when history holds one.
            if(historyForm.getCreatedOn() != null)
            {
                // Copies the created date onto the current form.
                inputForm.setCreatedOn(historyForm.getCreatedOn());
            }
            // The updated date is copied only when history holds one.
            if(historyForm.getUpdatedOn() != null)
            {
                // Copies the updated date onto the current form.
                inputForm.setUpdatedOn(historyForm.getUpdatedOn());
            }
        }
    }

    //Permissions
    
    private static String[] fullAccessTasks =  
                    {
                            "task.madj.journal.line.view",
                            "task.madj.journal.line.add",
                            "task.madj.journal.line.update"
                    };

    /**
     * The only constructor; it passes the class's task keys to the base class.
     */
    public JournalLineDispatcher()
    {
        // Hands the three journal line task keys (view, add, update) to the base class
        // constructor.
        super(fullAccessTasks);
    }


}
