/*
 * Handles the journal list screen as a set of Struts dispatch handlers: it opens a blank search,
 * re-runs a saved search, lists journals with status "R" or "F", runs a user-entered search, and
 * posts, deletes, authorises or rejects the journals selected on the list. Every handler gets a
 * JournalManager from the superclass and closes it in a finally block, so each request uses its
 * own manager. The listing handlers store their criteria in the form history under
 * "journal.search". getExistingSearch reads those criteria back to rebuild the list after each
 * bulk action, whether it succeeds or fails. Each result is placed in the request attribute
 * "journal.list.form", together with the lists of values loaded by JournalHelper.getListLOVs.
 * Unexpected exceptions go to the "error" forward, while rejected input or a failed bulk operation
 * goes to VALIDATION_FAILURE.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers;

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
import uk.co.cybenex.fulcrum.core.exceptions.FDRMaxRowLimitException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalListDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalListForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * Each public handler takes the usual Struts mapping, form, request and response, and returns a
 * forward looked up by name in the mapping. Every database result is queried with the user's
 * reloaded entities and departments.
 */
public class JournalListDispatcher extends JournalBaseDispatchAction implements MessageKeys
{
  /**
   * One logger per instance. The getLogger result is cast to FdrLogger.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JournalListDispatcher.class);

  //Forwards
  public static final String LIST_SUCCESS          = "journalListSuccess"          ;
  /**
   * Used when the selection or the criteria are rejected, or when a bulk operation reports errors.
   * In every such case the list is rebuilt first, so the page still has rows to show.
   */
  public static final String VALIDATION_FAILURE    = "journalListValidationFailure";
  /**
   * Each bulk action has its own success forward, while the listing handlers use LIST_SUCCESS.
   */
  public static final String AUTHORISE_SUCCESS     = "journalAuthoriseSuccess"     ;
  public static final String FAILURE_SUCCESS       = "journalFailureSuccess"       ;
  public static final String DELETE_SUCCESS        = "journalDeleteSuccess"        ; 
  public static final String POST_SUCCESS          = "journalPostSuccess"          ;  
  
  //Permission action names for this class
  private static String[] fullAccessTasks =                                               
    new String[]{"task.madj.journal.authorise",                                    
                 "task.madj.journal.reject",                                   
                 "task.madj.journal.search",
                 "task.madj.journal.delete",                                      
                 "task.madj.journal.view"  ,
                 "task.madj.journal.update",
                 "task.madj.journal.add"};
  
  /**
   * Constructor for JournalListDispatcher.
   */
  public JournalListDispatcher() 
  {
    // Passes the seven task names in fullAccessTasks to the superclass. The array has to be
    // static, because a constructor cannot refer to instance fields in its super() argument.
    super( fullAccessTasks );    
  }

  /**
   * Shows an empty journal search form, clearing any previous search.
   * 
   */
  public ActionForward newSearch(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
      throws Exception 
  {
     // Wipes the saved criteria, so that a later existingSearch or bulk action will find no
     // history and show an empty form.
     logger.debug( "newSearch <entry>" );

     // Declared outside the try with null, so the finally block has a variable to close even if
     // getJournalManager throws before it is assigned.
     JournalManager manager = null;

     try
     {
       // Clearing comes before anything else, so even if a later step fails, no stale search is
       // left behind.
       clearFormHistory(request);

      // Create the form for the return results
      manager = super.getJournalManager(request);

      // The new form carries no criteria and no journals. Only the authorisor flag is set, taken
      // from JournalHelper for the current request.
      JournalListForm journalListForm = new JournalListForm();
      journalListForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
      // Every handler in this class publishes its form under this same attribute name, and the
      // list page reads it from there.
      request.setAttribute("journal.list.form", journalListForm);

      // Load the lists of values for the search filters
      JournalHelper.getListLOVs(request);
     }
     catch (Exception e)
     {
       // Every failure is logged with its stack trace and reported under the general journal
       // message key. The finally block still closes the manager.
       logger.error ("Unhandled exception " + e.toString(), e);
       populateActionErrors (e, request, "error.journal.general");
       return mapping.findForward("error");
     }
     finally
     {
       // Runs on the normal return and on the error return alike.
       JournalManager.close (manager);
     }

     logger.debug( "newSearch <exit>" );
     return mapping.findForward(LIST_SUCCESS);
  }
  
  /**
   * Re-runs the search held in the form history.
   * 
   */
  public ActionForward existingSearch(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
      throws Exception 
  {
     // Rebuilds the list from the criteria kept in the form history, using the manager opened
     // here.
     logger.debug( "exisitngSearch <entry>" );

     JournalManager manager = null;

     try
     {
       manager = super.getJournalManager(request);
       // getExistingSearch queries with this manager but does not close it. Closing stays the job
       // of the finally block below.
       getExistingSearch(request, manager);
     }
     catch (Exception e)
     {
       logger.error ("Unhandled exception " + e.toString(), e);
       populateActionErrors (e, request, "error.journal.general");
       return mapping.findForward("error");
     }
     finally
     {
       JournalManager.close (manager);
     }

     logger.debug( "exisitngSearch <exit>" );
     return mapping.findForward(LIST_SUCCESS);
  }
  
  /**
   * Lists the journals pending authorisation.
   * 
   */
  public ActionForward pendingAuthorisation(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
      throws Exception 
  {
     // Lists the journals with status "R", scoped to the current user's entities and departments.
     logger.debug( "pendingAuthorisation <entry>" );

     JournalManager manager = null;
     UserManager userMgr = null;

     try
     {
      // Create the form for the return results
      manager = super.getJournalManager(request);

      // This form records the criteria only. It is saved in the history so that later bulk actions
      // rebuild the same "R" list.
      JournalListForm inputForm = new JournalListForm();
      inputForm.setStatus("R");      
      
      // The old history is cleared before the new criteria are saved, so only this search remains.
      clearFormHistory(request);

      setFormHistory(request, "journal.search", inputForm);
        
      // The query object is built separately from the saved form. It gets its status directly, not
      // by copying from the form.
      JournalListDO input = new JournalListDO();
      input.setStatus("R");
      
      // The user's entities are reloaded before they are copied into the query, so the summary
      // reflects the entities as they are now.
      FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
      userMgr = new UserManager(user);
      userMgr.reloadEntities(user);
      
      // These four values limit the summary to what the user may see. The same four lines appear
      // in each method that queries.
      input.setEntities(user.getEntities()        );
      input.setDepartmentsList(user.getDepartments()      );
      input.setDepartment     (user.getDepartmentName() );
      input.setCurrentUser    (user.getUserName()       );

      // Takes both the query object and the user, and returns a JournalListDO that holds the
      // matching journals.
      JournalListDO output = manager.getJournalSummary(input, user);

      JournalListForm listForm = new JournalListForm();
      // BeanUtils copies each property whose name matches from the result into the new form. The
      // destination is the first argument.
      BeanUtils.copyProperties(listForm, output);
      // Set again after the copy so the form always shows "R", whatever status the copy brought
      // across.
      listForm.setStatus("R");
      listForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
      
      // The row count is only set when the summary returned a list. For example, 12 journals gives
      // listCount 12.
      if (listForm.getJournals() != null)
      {
        listForm.setRowCount("listCount", listForm.getJournals().size());
      }

      request.setAttribute("journal.list.form", listForm);
      
      JournalHelper.getListLOVs(request);
     }
     catch (SubLedgerException mae)
     {
       // A SubLedgerException is only logged here, with no message added to the request. The
       // general branch below does add "error.journal.general".
       logger.error(mae);
       return mapping.findForward("error");      
     }     
     catch (Exception e)
     {
       logger.error ("Unhandled exception " + e.toString(), e);
       populateActionErrors (e, request, "error.journal.general");
       return mapping.findForward("error");
     }
     finally
     {
       JournalManager.close (manager);
       // Both managers are closed. UserManager.close receives null if the failure happened before
       // it was created.
       UserManager.close(userMgr);
     }

     logger.debug( "pendingAuthorisation <exit>" );
     return mapping.findForward(LIST_SUCCESS);
  }
  
  /**
   * Lists the failed journals.
   * 
   */
  public ActionForward failedJournals(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
      throws Exception 
  {
     // Works the same way as pendingAuthorisation, but for status "F".
     logger.debug( "failedJournals <entry>" );


     JournalManager manager = null;
     UserManager userMgr = null;

     try
     {
      // Create the form for the return results
      manager = super.getJournalManager(request);

      JournalListForm inputForm = new JournalListForm();
      // The "F" status is saved in the history, so after a bulk action the failed list is what
      // gets rebuilt.
      inputForm.setStatus("F");      
      
      clearFormHistory(request);

      setFormHistory(request, "journal.search", inputForm);
        
      JournalListDO input = new JournalListDO();
      input.setStatus("F");
      
      FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
      userMgr = new UserManager(user);
      // Reloaded so the entity and department scope below is current.
      userMgr.reloadEntities(user);
      
      input.setEntities(user.getEntities()        );
      input.setDepartmentsList(user.getDepartments()      );
      input.setDepartment     (user.getDepartmentName() );
      input.setCurrentUser    (user.getUserName()       );

      JournalListDO output = manager.getJournalSummary(input, user);

      JournalListForm listForm = new JournalListForm();
      BeanUtils.copyProperties(listForm, output);
      // Re-applied after the bean copy, as in the "R" listing.
      listForm.setStatus("F");
      listForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
      
      if (listForm.getJournals() != null)
      {
        listForm.setRowCount("listCount", listForm.getJournals().size());
      }

      request.setAttribute("journal.list.form", listForm);
      
      JournalHelper.getListLOVs(request);
     }
     catch (SubLedgerException mae)
     {
       logger.error(mae);
       // Unlike the "R" listing, a SubLedgerException here also adds "error.journal.general" to
       // the request.
       populateActionErrors (mae, request, "error.journal.general");
       return mapping.findForward("error");      
     }     
     catch (Exception e)
     {
       logger.error ("Unhandled exception " + e.toString(), e);
       populateActionErrors (e, request, "error.journal.general");
       return mapping.findForward("error");
     }
     finally
     {
       JournalManager.close (manager);
       UserManager.close(userMgr);
     }

     logger.debug( "failedJournals <exit>" );
     return mapping.findForward(LIST_SUCCESS);
  }
  
  /**
   * Runs the criteria the user entered. It validates them, turns the date strings into dates,
   * queries with the user's scope, and returns the submitted form filled with the matching
   * journals.
   */
  public ActionForward searchJournals(ActionMapping mapping,
                                   ActionForm incomingForm,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
    throws Exception 
  {
    logger.debug( "searchJournals <entry>" );
    
    JournalManager manager = null;
    UserManager userMgr = null;

    try
    {
      manager = super.getJournalManager(request);
        
      // Struts supplies the submitted form. The cast assumes the mapping binds a JournalListForm.
      JournalListForm inputForm = (JournalListForm)incomingForm;

      // The history is replaced before validation, so even rejected criteria become the saved
      // search that later bulk actions re-run.
      clearFormHistory(request);
      setFormHistory(request, "journal.search", inputForm);
      
      FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
      userMgr = new UserManager(user);
      userMgr.reloadEntities(user);
        
      // The form's own validate results are added to the errors the superclass already holds. Any
      // entry at all blocks the search.
      ActionErrors errors = super.getActionErrors(request);
      errors.add(inputForm.validate(mapping, request));
      if (errors != null && errors.size() > 0)
      {
        // On rejection the form goes back as the user entered it, with the authorisor flag and
        // lists of values, but with no query run.
        inputForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
        request.setAttribute("journal.list.form", inputForm);
        JournalHelper.getListLOVs(request);
        super.populateActionErrors(request, errors);
        return mapping.findForward(VALIDATION_FAILURE);       
      }
    
      // The three text date fields are parsed with ApplicationUtils.getDateNew before the copy, so
      // the query object receives date values alongside the entered strings.
      inputForm.setCreatedOn    (ApplicationUtils.getDateNew(inputForm.getCreatedOnStr()      ));
      inputForm.setUpdatedOn    (ApplicationUtils.getDateNew(inputForm.getUpdatedOnStr()      ));
      inputForm.setEffectiveDate(ApplicationUtils.getDateNew(inputForm.getEffectiveDateStr()  ));                               
                                                                                   
      JournalListDO input = new JournalListDO();
      // Copies every property with a matching name from the form into the query object, including
      // the parsed dates.
      BeanUtils.copyProperties(input, inputForm);
      
      input.setEntities(user.getEntities()        );
      input.setDepartmentsList(user.getDepartments()      );
      input.setDepartment     (user.getDepartmentName() );
      input.setCurrentUser    (user.getUserName()       );

      JournalListDO output = manager.getJournalSummary(input, user);
      
      // Only the journals are taken from the result, so the criteria the user entered stay on the
      // form for redisplay.
      inputForm.setJournals(output.getJournals());
      inputForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
      
      if (inputForm.getJournals() != null)
      {
        inputForm.setRowCount("listCount", inputForm.getJournals().size());
      }

       request.setAttribute("journal.list.form", inputForm);
      
       JournalHelper.getListLOVs(request);
    }
    catch (FDRMaxRowLimitException frl)
    {
      // Caught ahead of the broader handlers, so a result over the row limit reports
      // "error.max.rows.exceeded" instead of the search error.
      logger.error(frl);
      populateActionErrors (frl, request, "error.max.rows.exceeded");
      return mapping.findForward("error");            
    }
    catch (SubLedgerException mae)
    {
      logger.error(mae);
      // Other failures are reported under "error.journal.search", not the general key used by the
      // listing handlers.
      populateActionErrors (mae, request, "error.journal.search");
      return mapping.findForward("error");      
    }    
    catch (Exception e)
    {
      logger.error ("Unhandled exception " + e.toString(), e);
      populateActionErrors (e, request, "error.journal.search");
      return mapping.findForward("error");      
    }
    finally
    {
      JournalManager.close (manager);
      UserManager.close(userMgr);
    }     

    logger.debug( "searchJournals <exit>" );
    return mapping.findForward(LIST_SUCCESS);
  }

  /**
   * Posts the selected journals. First it checks the selection and whether any entity is disabled.
   * After any outcome except an exception, it rebuilds the saved search so the page shows current
   * statuses.
   */
  public ActionForward postJournals(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
    throws Exception 
  {
    logger.debug( "postJournals <entry>" );

    JournalManager manager = null;
    UserManager userMgr = null;

    try
    {
      manager = super.getJournalManager(request);

      JournalListForm inputForm = (JournalListForm)incomingForm;

      // The session id goes onto the form before it is copied into the list object, so the copy
      // can carry it to the manager.
      inputForm.setSessionId(super.getSessionId(request));
      
//    On the list jsp, check that at least one row has been selected.
      if (inputForm.getSelectedItems().length == 0)
      {
        // Nothing is selected, so the handler reports "error.list.empty" and rebuilds the list
        // without calling the manager. A null selection array would throw instead and end at the
        // "error" forward.
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.list.empty"));
        super.populateActionErrors (request, errors);

        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);          
      }
      
                      
      // The user's entities are reloaded here, so the disabled-entity checks below use current
      // data.
      FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
      userMgr = new UserManager(user);
      userMgr.reloadEntities(user);

      // On Teradata, any disabled entity for the user blocks the whole post, whatever was
      // selected. On other dialects the check moves to each selected journal in the else branch.
      if ((DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) && (user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0))
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.all.entities.disabled"));                  
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.post.failure"));
        super.populateActionErrors (request, errors);
                
        getExistingSearch(request, manager);

        return mapping.findForward(VALIDATION_FAILURE);       
      }
      else
      {
        //Now check to make sure we are not attempting to post journals for disabled entities.
        for (int i=0; i < inputForm.getSelectedItems().length; i++)
        {
          // A fresh header request is made for each selected id. If a journal belongs to a
          // disabled entity, the whole batch is stopped before anything is posted.
          JournalDO jrnlDO = new JournalDO();
          String id = inputForm.getSelectedItems()[i];
          // A null id aborts the batch with the general post failure message.
          if (id == null)
          {
            ActionErrors errors = super.getActionErrors(request);
            errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.post.failure"));
            super.populateActionErrors (request, errors);
                    
            getExistingSearch(request, manager);
                    
            return mapping.findForward(VALIDATION_FAILURE);                            
          }
          // An id that is not numeric throws NumberFormatException here, which the general handler
          // turns into "error.journal.post".
          jrnlDO.setJournalId(Long.parseLong(id));
          // Loads the journal's header, which tells us whether its entity is disabled.
          JournalDO retJrnlDO = manager.getJournalHeader(jrnlDO, user);
          // For example, with ids "101" and "102" where 102's entity is disabled, nothing is
          // posted and the user returns to the list with two messages.
          if (retJrnlDO.isEntityDisabled())
          {
            ActionErrors errors = super.getActionErrors(request);
            errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.disabled.entity.found"));
            errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.post.failure"));
            super.populateActionErrors (request, errors);
                    
            getExistingSearch(request, manager);
                    
            return mapping.findForward(VALIDATION_FAILURE);                        
          }
        }      
      }      
                                                                                   
      JournalListDO output = new JournalListDO();      
      
      // The poster's name is set on the form so that the following bean copy passes it into the
      // list object.
      inputForm.setUpdatedBy(super.getUserName(request));
      
      BeanUtils.copyProperties(output, inputForm);
      
      
      // The manager reports in two ways: the returned flag and the errors list it may fill on the
      // list object.
      boolean success = manager.postJournals(output);

      // The manager's errors are copied back onto the form, so the page can show them with the
      // rebuilt list.
      inputForm.setErrors(output.getErrors());
      
      // Either signal alone counts as failure. A true result that comes with one error still takes
      // this path.
      if (!success || (output.getErrors() != null && output.getErrors().size() > 0))
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.post.failure"));
        super.populateActionErrors (request, errors);
        
        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);                      
      }
      
      ActionMessages messages = new ActionMessages();
      // Added as an informational message under "GLOBAL_INFO_MESSAGE", not as an error.
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journals.post.success"));
      super.populateActionMessages (request, messages);
                  
      // Rebuilt after success too, so the posted journals appear with their new state.
      getExistingSearch(request, manager);      
    }
    catch (SubLedgerException mae)
    {
      logger.error("postJournals()", mae);
      populateActionErrors (mae, request, "error.journal.post");
      return mapping.findForward("error");
    }    
    catch (Exception e)
    {
      logger.error ("postJournals() Unhandled exception " + e.toString(), e);
      populateActionErrors (e, request, "error.journal.post");
      return mapping.findForward("error");
    }
    finally
    {
      JournalManager.close (manager);
      UserManager.close(userMgr);
    }

    logger.debug( "postJournals <exit>" );
    return mapping.findForward(POST_SUCCESS);
  }   
  
  /**
   * Deletes the selected journals. Unlike post and authorise, it makes no entity checks and does
   * not open a UserManager.
   */
  public ActionForward deleteJournals(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
    throws Exception 
  {
    logger.debug( "deleteJournals <entry>" );
       

    JournalManager manager = null;

    try
    {
      manager = super.getJournalManager(request);

      JournalListForm inputForm = (JournalListForm)incomingForm;

      // Set before the copy into the list object, the same as in postJournals.
      inputForm.setSessionId(super.getSessionId(request));
      
//    On the list jsp, check that at least one row has been selected for deleting.
      if (inputForm.getSelectedItems().length == 0)
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.list.empty"));
        super.populateActionErrors (request, errors);
        
        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);          
      }
                    
      JournalListDO output = new JournalListDO();      
      
      // The deleting user is recorded in updatedBy, the same field that posting uses.
      inputForm.setUpdatedBy(super.getUserName(request));
      
      BeanUtils.copyProperties(output, inputForm);
      
      
      // Success follows the same two-signal rule as postJournals: the flag must be true and the
      // errors list empty.
      boolean success = manager.deleteJournals(output);

      inputForm.setErrors(output.getErrors());
      
      if (!success || (output.getErrors() != null && output.getErrors().size() > 0))
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.delete.failure"));
        super.populateActionErrors (request, errors);
        
        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);                      
      }
    
      ActionMessages messages = new ActionMessages();
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journals.delete.success"));
      super.populateActionMessages (request, messages);
                  
      // The list is refreshed so the deleted journals no longer show, if the manager removed them.
      getExistingSearch(request, manager);      
    }
    catch (SubLedgerException mae)
    {
      logger.error("deleteJournals()", mae);
      populateActionErrors (mae, request, "error.journal.delete");
      return mapping.findForward("error");
    }    
    catch (Exception e)
    {
      logger.error ("deleteJournals() Unhandled exception " + e.toString(), e);
      populateActionErrors (e, request, "error.journal.delete");
      return mapping.findForward("error");
    }
    finally
    {
      JournalManager.close (manager);
    }

    logger.debug( "deleteJournals <exit>" );
    return mapping.findForward(DELETE_SUCCESS);
  }   
  
  /**
   * Authorises the selected journals. It applies the Teradata disabled-entity block, but not the
   * per-journal header check that postJournals runs.
   */
  public ActionForward authoriseJournals(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
    throws Exception 
  {
    logger.debug( "authoriseJournals <entry>" );


    JournalManager manager = null;
    UserManager userMgr = null;

    try
    {
      manager = super.getJournalManager(request);

      JournalListForm inputForm = (JournalListForm)incomingForm;

      inputForm.setSessionId(super.getSessionId(request));
      
//    On the list jsp, check that at least one row has been selected.
      if (inputForm.getSelectedItems().length == 0)
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.list.empty"));
        super.populateActionErrors (request, errors);
        
        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);          
      }
      
      

      FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
      userMgr = new UserManager(user);
      userMgr.reloadEntities(user);

      // The same dialect-specific block as in postJournals, reported with the authorise failure
      // message.
      if ((DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) && (user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0))
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.all.entities.disabled"));                  
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.authorise.failure"));
        super.populateActionErrors (request, errors);
                
        getExistingSearch(request, manager);

        return mapping.findForward(VALIDATION_FAILURE);       
      }
                    
      JournalListDO output = new JournalListDO();      
      
      // The authoriser's name goes into authorisedBy before the bean copy.
      inputForm.setAuthorisedBy(super.getUserName(request));
      
      BeanUtils.copyProperties(output, inputForm);            
      
      // The result is judged by the same rule used elsewhere: a false flag or any reported error
      // means failure.
      boolean success = manager.authoriseJournals(output);

      inputForm.setErrors(output.getErrors());
      
      if (!success || (output.getErrors() != null && output.getErrors().size() > 0))
      {
        ActionErrors errors = super.getActionErrors(request);
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.authorise.failure"));
        super.populateActionErrors (request, errors);
        
        getExistingSearch(request, manager);
        
        return mapping.findForward(VALIDATION_FAILURE);                      
      }
    
      ActionMessages messages = new ActionMessages();
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journals.authorise.success"));
      super.populateActionMessages (request, messages);
                  
      getExistingSearch(request, manager);      
    }
    catch (SubLedgerException mae)
    {
      // Exceptions are reported under "error.journal.authorisation" and end at the "error"
      // forward.
      logger.error(".authoriseJournals()", mae);
      populateActionErrors (mae, request, "error.journal.authorisation");
      return mapping.findForward("error");
    }    
    catch (Exception e)
    {
      logger.error (".authoriseJournals() Unhandled exception " + e.toString(), e);
      populateActionErrors (e, request, "error.journal.authorisation");
      return mapping.findForward("error");
    }
    finally
    {
      JournalManager.close (manager);
      UserManager.close(userMgr);
    }

    logger.debug( "authoriseJournals <exit>" );
    return mapping.findForward(AUTHORISE_SUCCESS);
  }
  
  
  /**
   * Rejects the selected journals with a reason. A missing selection and a missing reason are both
   * collected before either one stops the request.
   */
  public ActionForward failJournals(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
    throws Exception 
  {
    logger.debug( "failJournals <entry>" );
       

    JournalManager manager = null;

    try
    {
      manager = super.getJournalManager(request);

      JournalListForm inputForm = (JournalListForm)incomingForm;

      inputForm.setSessionId(super.getSessionId(request));
      
      // A new local ActionErrors is used here instead of the superclass's, so the two checks below
      // add to one list. With no selection and a blank reason, both messages show at once.
      ActionErrors errors = new ActionErrors();
//    On the list jsp, check that at least one row has been selected and a reason given.
      if (inputForm.getSelectedItems().length == 0)
      {
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.list.empty"));        
      }
      // The reason is checked by length only, without trimming, so a reason made only of spaces
      // passes.
      if (inputForm.getFailureReason() == null || inputForm.getFailureReason().length() == 0)
	  {
        errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journal.failure.reason"));
      }
      if (errors.size() > 0)
      {
	    super.populateActionErrors (request, errors);
        
	    getExistingSearch(request, manager);
	        
	    return mapping.findForward(VALIDATION_FAILURE);                      	
      }
    
      // The rejecting user is recorded in authorisedBy, the same field that authorising uses.
      inputForm.setAuthorisedBy(super.getUserName(request));
                                                                                   
      JournalListDO output = new JournalListDO();      
      
      BeanUtils.copyProperties(output, inputForm);
            
      // The rejection goes through rejectJournals, which receives the selection, the reason and
      // the user copied from the form.
      boolean success = manager.rejectJournals(output);

      inputForm.setErrors(output.getErrors());
      
      if (!success || (output.getErrors() != null && output.getErrors().size() > 0))
      {
	    // Added to the same local errors object, which is still empty at this point, because any
	    // earlier entry already returned.
	    errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.journals.reject.failure"));
	    super.populateActionErrors (request, errors);
	        
	    getExistingSearch(request, manager);
	        
	    return mapping.findForward(VALIDATION_FAILURE);                      
      }
    
      ActionMessages messages = new ActionMessages();
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("error.journals.reject.success"));
      super.populateActionMessages (request, messages);
                  
      getExistingSearch(request, manager);      
    }
    catch (SubLedgerException mae)
    {
      logger.error(mae);
      // Exceptions are reported under "error.journal.fail".
      populateActionErrors (mae, request, "error.journal.fail");
      return mapping.findForward("error");
    }    
    catch (Exception e)
    {
      logger.error ("Unhandled exception " + e.toString(), e);
      populateActionErrors (e, request, "error.journal.fail");
      return mapping.findForward("error");
    }
    finally
    {
      JournalManager.close (manager);
    }

    logger.debug( "failJournals <exit>" );
    return mapping.findForward(FAILURE_SUCCESS);
  }
  
  /**
   * Shared by every handler that refreshes the list. It needs an open JournalManager from the
   * caller and leaves closing it to the caller. It always sets "journal.list.form" and loads the
   * lists of values.
   */
  public void getExistingSearch(HttpServletRequest request, JournalManager manager) throws Exception
  {
    FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
    JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
    // Each rebuild first deletes the temporary journal attachments kept for the user's session id.
    newDAO.deleteTempJournalAttachment(user.getSessionId());

    // Reads the criteria that the listing handlers saved under "journal.search". The cast assumes
    // nothing else was stored under that key.
    Object form = getFormHistory(request, "journal.search");

    JournalListForm journalListForm = null;

    //Was there a previous search saved in the form history? If not an empty form is used.
    if (form != null)
    {
      journalListForm = (JournalListForm)form;
    }
    
    if (journalListForm != null)
    {
      JournalListDO input = new JournalListDO();
      BeanUtils.copyProperties(input, journalListForm);
      // A UserManager of its own is opened and closed right after the reload. It is separate from
      // any UserManager the caller has open.
      UserManager userMgr = null;
      userMgr = new UserManager(user);
      try
      {
        userMgr.reloadEntities(user);
      }
      finally
      {
        UserManager.close(userMgr);
      }
    
      // The reloaded scope is copied into the query, as in the listing handlers, so a re-run
      // search respects the user's current entities.
      input.setEntities(user.getEntities()        );
      input.setDepartmentsList(user.getDepartments()      );
      input.setDepartment     (user.getDepartmentName() );
      input.setCurrentUser    (user.getUserName()       );
    
      // Uses the caller's manager. Any exception here reaches the caller's catch blocks.
      JournalListDO output = manager.getJournalSummary(input, user);
          
      // Only the journals are replaced, so the saved criteria remain on the form that is
      // redisplayed.
      journalListForm.setJournals(output.getJournals());
      journalListForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));
    }
    else
    {
      // With no saved search, an empty form is shown and no query is run.
      journalListForm = new JournalListForm();          
    }
      
    if (journalListForm != null && journalListForm.getJournals() != null)
    {
      // The row count is set only when a journal list is present.
      journalListForm.setRowCount("listCount", journalListForm.getJournals().size());
    }    

    // Set in both branches, so the empty form also carries the authorisor flag.
    journalListForm.setAuthorisor(JournalHelper.isUserAuthorisor(request));    
    
    request.setAttribute("journal.list.form", journalListForm);
    
    // The lists of values are loaded last, after the form is in place, the same as in every
    // handler.
    JournalHelper.getListLOVs(request);
  }

}
