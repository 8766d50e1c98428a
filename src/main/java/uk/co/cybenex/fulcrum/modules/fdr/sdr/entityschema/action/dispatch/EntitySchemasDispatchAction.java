/*
 * Struts dispatch action behind the entity schema list screen, which lists, filters, deletes and
 * purges entity schemas. getEntitySchemas shows the screen with no result rows, while
 * getEntitySchemasByFilteredCriteria validates the filter form, saves it in the form history,
 * queries the entity schema manager and turns the returned data objects into view beans. Both
 * paths go through setViewData, which also loads the posting schema, ledger and party legal lookup
 * lists into the form. getEntitySchemasBack replays the saved filter form, so it depends on a
 * prior filtered search. Delete and purge build data objects from the selected ids and leave a
 * confirmation message in the session, which getEntitySchemas later reads.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.LedgerManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.PostingSchemaBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.EntitySchemaBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.EntitySchemasListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.LedgerBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EntitySchemasDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = ( FdrLogger )FdrLogger.getLogger( EntitySchemasDispatchAction.class );
    /**
     * Key used both as the request attribute that carries the list form to the view and as the
     * form-history key for the last filter form.
     */
    public static final String REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM   = "entityschemas.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    /**
     * Forward name returned when the filter form fails validation.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task keys handed to the base class by the constructor below.
     */
    private static String[] fullAccessTasks =
        {
            "task.static.data.entities.add",
            "task.static.data.entities.delete",
            "task.static.data.entities.update",
            "task.static.data.entities.view"
        };


    
    public EntitySchemasDispatchAction()
    {
        super( fullAccessTasks );
    }     


    /**
     * Refresh the current list of EntitySchemas
     */
    public ActionForward getEntitySchemasBack( ActionMapping          mapping
                                             , ActionForm             incomingForm
                                             , HttpServletRequest     request
                                             , HttpServletResponse    response ) throws Exception
    {
        logger.debug("getEntitySchemasBack <entry>");

		// Only getEntitySchemasByFilteredCriteria stores a form under this key, and
		// getEntitySchemas clears the history. So this is null until a filtered search has run
		// since the last unfiltered view.
		ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM);
		if ( form == null )
		{
			// With no saved filter, the screen falls back to the unfiltered view instead of
			// failing.
			return getEntitySchemas(mapping, incomingForm, request, response);
		}
		else
		{
        // The exit is logged before the work below is done, so the log does not show whether the
        // replay succeeded.
        logger.debug("getEntitySchemasBack <exit>");
        // Copies the saved filter values onto the incoming form, matching properties by name. The
        // search below is then run with the saved form itself, not the incoming one.
        BeanUtils.copyProperties( incomingForm, form );
            // The filtered search re-validates the saved form and stores it in the history again,
            // so repeated Back requests keep replaying the same filter.
            return getEntitySchemasByFilteredCriteria(mapping, form, request, response);
		}
	}

    /**
     * Obtain list of entity schemas data
     */
    public ActionForward getEntitySchemas( ActionMapping          mapping
                                         , ActionForm             form
                                         , HttpServletRequest     request
                                         , HttpServletResponse    response )throws Exception
    {
        logger.debug("getEntitySchemas <entry>");
        try
        {
            try
            {
                // Clearing the history here means a later Back request shows this unfiltered view
                // rather than an older filter.
                clearFormHistory( request );
                List<EntitySchemaDO> entitySchemaDOList = null ;
                if( form != null && ( (EntitySchemasListForm)form ).getEntitySchemaBeansList() != null )
                {
                    entitySchemaDOList = new ArrayList<EntitySchemaDO>();
                }
                // A null form, or a form of another type, is replaced with a fresh empty list form
                // so the casts below work.
                if(!( form instanceof EntitySchemasListForm ) )
                    form = new EntitySchemasListForm();

                // get messages
                ActionMessages messages = getMessagesFromSession(request);
                // Picks up messages left in the session by an earlier request, such as the delete
                // confirmation, so that this page can show them.
                super.populateActionMessages( request, messages );
                // Passing null as the list leaves the form with no result rows, and the row count
                // is not set.
                setViewData( request, null, ( EntitySchemasListForm )form );

                request.setAttribute(REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM, form);
                logger.info("entity schemas form in request...");
            }
            catch ( FDRSystemException fse )
            {
                logger.error("unable to get Error Manager" ,fse );
                populateActionErrors( fse, request, "error.manager.creation" );
                // Any failure sends the user to the "error" forward with an error key on the
                // request, instead of throwing.
                return mapping.findForward( "error" );
            }
            catch( Exception e )
            {
                logger.error("Failed to get entity schemas" ,e );
                populateActionErrors( e, request, "error.entityschemas.get" );
                return mapping.findForward( "error" );
            }
        }
        catch( Throwable e )
        {
            // Rethrows unchanged whatever escaped the inner handlers.
            throw e;
        }
        logger.debug("getEntitySchemas <exit>");
        return mapping.findForward( "success" );
    }



    /**
     * Fills the form's lookup lists from three managers, each opened per call, and sets the result
     * list. The managers are obtained in turn, so if one throws, the later ones are never opened.
     * The finally block closes only those that were obtained.
     */
    private void setViewData( HttpServletRequest          request
                            , List                        entitySchemaBeansList
                            , EntitySchemasListForm       form )
                                    throws SDRException,
                                     FDRSystemException,
                                     IllegalAccessException,
                                     InvocationTargetException
    {
        PostingSchemaManager postingSchemaMgr = null;
        LedgerManager ledgerMgr = null;
        PartyLegalManager partyLegalMgr = null;
        try
        {

            // Despite its name, getEntitySchemaManager returns the posting schema manager used for
            // the posting schema lookup list.
            postingSchemaMgr = getEntitySchemaManager( request );
            List<PostingSchemaBean > postingSchemaBeans = postingSchemaMgr.getPostingSchemaBeans();
            form.setPostingSchemas( postingSchemaBeans );

            ledgerMgr = getLedgerManager( request );
            List<LedgerBean>ledgerBeans = ledgerMgr.getLedgerBeans();
            form.setLedgers( ledgerBeans );

            partyLegalMgr = getPartyLegalManager( request );
            List<PartyLegalBean> partyLegalBeans = partyLegalMgr.getPartyLegalBeans();
            form.setPartyLegals( partyLegalBeans );

            // A null list is stored as-is, which clears any rows left from a previous search.
            form.setEntitySchemaBeansList( entitySchemaBeansList );
            if( entitySchemaBeansList != null )
            {
                // The row count is registered under "listCount". This happens only for a non-null
                // list, so an empty result records zero.
                form.setRowCount("listCount", entitySchemaBeansList.size());
            }
        }
        finally
        {
            if( postingSchemaMgr != null )
                PostingSchemaManager.close(postingSchemaMgr);
            if( ledgerMgr != null )
                LedgerManager.close( ledgerMgr );
            if( partyLegalMgr != null )
                PartyLegalManager.close( partyLegalMgr );
        }
    }
  
  

  /**
   * Retrieve the filtered entity schema records from the database
   */
    public ActionForward getEntitySchemasByFilteredCriteria( ActionMapping          mapping
                                                          , ActionForm             incomingForm
                                                          , HttpServletRequest     request
                                                          , HttpServletResponse    response ) throws Exception
    {
        logger.debug("getEntitySchemasByFilteredCriteria <entry>");
        EntitySchemaManager entitySchemaMgr = null;
        try
        {
             // The manager is obtained inside the try so that the finally block closes it on every
             // exit path, including validation failure.
             entitySchemaMgr = getEntitySchemaManagerForEntitySchema( request );

            EntitySchemasListForm     form = ( EntitySchemasListForm )incomingForm;

            ActionErrors errors = super.getActionErrors( request );
            // Form validation errors are merged into any errors the base class already holds for
            // this request. A single error anywhere blocks the search.
            errors.add( form.validate( mapping, request  ) );
            if( errors != null && errors.size() > 0 )
            {
                 // Even on validation failure, the lookup lists are reloaded so the page can
                 // redisplay its drop-downs, with no result rows.
                 setViewData( request, null, form);

                 request.setAttribute( REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM, form );
                super.populateActionErrors( request, errors );
                return mapping.findForward( VALIDATION_FAILURE );
            }

            EntitySchemaDO   entitySchemaDO      = new EntitySchemaDO();

            // Clearing and then setting the history leaves this form as the only entry, which is
            // exactly what getEntitySchemasBack replays.
            clearFormHistory( request );
            setFormHistory( request, REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM, form );
   
            // The filter criteria reach the query through matching bean property names between the
            // form and the data object.
            BeanUtils.copyProperties( entitySchemaDO, form );

            List entitySchemaList = entitySchemaMgr.getEntitySchemasByFilteredCriteria( entitySchemaDO );
            // A null result from the manager stays null, and an empty result becomes an empty
            // list.
            List entitySchemaBeansList = populateEntitySchemaBeanList( entitySchemaList );

            setViewData( request, entitySchemaBeansList, form );
            
            if( entitySchemaBeansList != null )
            {
                form.setRowCount("listCount", entitySchemaBeansList.size());
            }            

            request.setAttribute( REQUEST_KEY_ENTITYSCHEMAS_LIST_FORM, form );

            // When the form carries no page offset (null or empty), it is taken from the
            // "pager.offset" request attribute, so the pager keeps its position.
            if( form.getPageOffSet() == null || form.getPageOffSet().length() == 0 )
            {
                form.setPageOffSet(  ( String )request.getAttribute( "pager.offset" ) );
            }

        }
        catch ( FDRSystemException fse )
        {
            logger.error("unable to get Error Manager" ,fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch( SDRException se )
        {
            logger.error("Failed to get entity schemas" ,se );
            populateActionErrors( se, request, "error.entityschemas.get" );
            return mapping.findForward( "error" );
        }
        catch( Exception e )
        {
            logger.error("Failed to get entity schemas" ,e );
            populateActionErrors( e, request, "error.entityschemas.get" );
            return mapping.findForward( "error" );
        }
        finally
        {
             // Runs on success, on validation failure and on every error path, because each of
             // them returns from inside the try.
             EntitySchemaManager.close( entitySchemaMgr );
        }
        logger.debug("getEntitySchemaByFilteredCriteria <exit>");
        return mapping.findForward( "success" );
    }



  /**
   * delete entity schema data
   */
  public ActionForward deleteEntitySchema
    (
      ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response
    )
    throws Exception
  {
    logger.debug("deleteEntitySchema <entry>");
    // Both log lines are written before delegating, so the exit entry does not mean the delete has
    // finished.
    logger.debug("deleteEntitySchema <exit>");
    return doDeleteEntitySchema( mapping, form, request, response, false );
  }

  /**
   * Same as deleteEntitySchema, but it asks the manager to purge instead of delete.
   */
  public ActionForward purgeEntitySchema
    (
      ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response
    )
    throws Exception
  {
    logger.debug("purgeEntitySchema <entry>");
    logger.debug("purgeEntitySchema <exit>");
    return doDeleteEntitySchema( mapping, form, request, response, true );
  }

  /**
   * Delete or purge the selected entity schemas, depending on doPurge
   */
  private ActionForward doDeleteEntitySchema
    (
      ActionMapping mapping, ActionForm form, HttpServletRequest request,
      HttpServletResponse response, boolean doPurge
    )
    throws Exception
  {
    // Builds one data object per selected id, stamped with the session user's name, and passes the
    // whole list to the manager in a single call.
    logger.debug("doDeleteEntitySchema <entry>");
    EntitySchemaManager entitySchemaMgr = null;
    try
    {
        EntitySchemasListForm                     entitySchemaForm    = ( EntitySchemasListForm )form;
        LinkedList            entitySchemaList    = new LinkedList();
        String[]    entitySchemas    = entitySchemaForm.getSelectedItems();
        FDRUser   user   = ApplicationUtils.getUserDetailsFromSession(request);
        // An empty selection runs the loop zero times, and the manager is still called with an
        // empty list.
        for( int i = 0; i < entitySchemas.length;  i++)
        {   
          EntitySchemaDO    entitySchemaDO   = new EntitySchemaDO();
          entitySchemaDO.setInputBy( user.getUserName() );
          // Each id is parsed as a long and then narrowed to int: for example, "42" becomes 42. A
          // non-numeric id throws NumberFormatException, which is reported by the generic catch
          // under the delete error key.
          entitySchemaDO.setEntitySchemaId( Long.valueOf( entitySchemas[i] ).intValue() );
          entitySchemaList.add( entitySchemaDO );
        }
        // The manager is opened only after every id has parsed, so a bad id never opens one.
        entitySchemaMgr = getEntitySchemaManagerForEntitySchema( request );      
        if( doPurge == true )
        {
          entitySchemaMgr.purgeEntitySchemas( entitySchemaList, user );
        }
        else
        {
          entitySchemaMgr.deleteEntitySchemas( entitySchemaList, user );
        }
        // Clears the selection so the same ids are not submitted again with the next request on
        // this form.
        entitySchemaForm.setSelectedItems( new String[] {} );
    }
    catch( FDRSystemException fse )
    {
        logger.error( "unable to get Error Manager" ,fse );
        populateActionErrors( fse, request, "error.manager.creation" );
        return mapping.findForward( "error" );
    }
    catch( SDRException se )
    {
        logger.error( "Failed to delete entity schemas" ,se );
        populateActionErrors( se, request, "error.entityschema.delete" );
        return mapping.findForward( "error" );
    }
    catch( Exception e )
    {
        logger.error("Failed to delete entity schemas" ,e );
        populateActionErrors( e, request, "error.entityschema.delete" );
        return mapping.findForward( "error" );
    }	
    finally
    {
      EntitySchemaManager.close( entitySchemaMgr );
    }
    // Reached only when no exception was caught. The confirmation uses the localized entity schema
    // term as its argument.
    ActionMessages messages = super.getActionMessages( request );
    String title = MessageResourcesHelper.getMessage( "term.entity.schema" );
    messages.add( "GLOBAL_INFO_MESSAGE", new ActionMessage( "message.static.delete", title ) );
    // The message is stored in the session rather than on the request, so it survives the forward
    // and is shown by getEntitySchemas through getMessagesFromSession.
    SDRBaseDispatchAction.setMessagesInSession( request, messages );      
    logger.debug("doDeleteEntitySchema <exit>");
    // The same forward is returned for delete and purge.
    return mapping.findForward( "view_entityschemas" );
  }

  /**
   * Copies each data object into a new view bean by matching property names, keeping the input
   * order. A null input gives null, and an empty input gives an empty list.
   */
  private List populateEntitySchemaBeanList(List<EntitySchemaDO>  entitySchemaList )
                                                       throws IllegalAccessException,java.lang.reflect.InvocationTargetException
  {

        if( entitySchemaList == null )
            return null;
        List entitySchemaBeansList = new LinkedList();
        EntitySchemaDO entitySchemaDO;
        EntitySchemaBean entitySchemaBean;
        for ( int i = 0; i < entitySchemaList.size(); i++ )
        {
            entitySchemaDO = entitySchemaList.get(i);
            entitySchemaBean = new EntitySchemaBean();
            BeanUtils.copyProperties( entitySchemaBean, entitySchemaDO );
            entitySchemaBeansList.add( entitySchemaBean );
        }

    return entitySchemaBeansList ;
  }

  public static void main( String[] args )
  {
    // Prints the authorisations header constant for the current database dialect. The Oracle
    // constant is chosen only when the dialect is ORACLE, and any other dialect gets the Teradata
    // one.
    System.out.println(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE?
            FdrConstantsOracle.SELECT_AUTHORISATIONS_HEADER:
            FdrConstantsTeradata.SELECT_AUTHORISATIONS_HEADER);
  }

    
}
