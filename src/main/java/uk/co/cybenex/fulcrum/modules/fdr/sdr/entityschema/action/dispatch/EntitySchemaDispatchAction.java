/*
 * Handles the Struts requests that show, create and update entity schema records. viewEntitySchema
 * picks an id, saves a transaction token and hands off to getEntitySchema, which loads the record
 * into the form. The add and update handlers validate the form and check the token. They then
 * check the party legal value in a way that depends on the database dialect, check uniqueness, and
 * then write. On failure, returnToAddView or returnToUpdateView redisplays the page. setViewData
 * fills the form's select lists and audit rows for every page shown. Each handler opens its
 * managers per call and closes them in finally blocks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.GaapManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.LedgerManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.EntitySchemaForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EntitySchemaDispatchAction extends SDRBaseDispatchAction
{

    /**
     * One logger shared by all instances; it records the entry and exit of each handler and the
     * error details before forwarding to "error".
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EntitySchemaDispatchAction.class);

    /**
     * add the entitiy schema  map reference to the request using this key
     */
    public static final String REQUEST_KEY_ENTITYSCHEMA = "entityschema";

    /**
     * add the statuses reference to the request using this key
     */
    public static final String REQUEST_KEY_STATUSES = "statuses";

    // action return codes

    private static final String ADD_SUCCESS = "add_success";

    /**
     * Returned by no handler directly: getEntitySchema builds the same name from its view type.
     */
    private static final String EDIT_SUCCESS = "edit_success";

    /**
     * Forward for showViewEntitySchema, whatever view type it set on the form.
     */
    private static final String READ_SUCCESS = "read_success";

    /**
     * Forward after a successful updateEntitySchema write.
     */
    private static final String UPDATE_SUCCESS = "update_success";

    /**
     * Forward used by both returnToAddView and returnToUpdateView, for token failures as well as
     * validation errors.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task names handed to the SDRBaseDispatchAction constructor when this action is built.
     */
    private static String [] fullAccessTasks = {
            "task.static.data.entities.add",
            "task.static.data.entities.delete",
            "task.static.data.entities.update"
    };

    public EntitySchemaDispatchAction()
    {
        // Passes the full-access task names so the base class holds them for this action.
        super(fullAccessTasks);
    }

    /**
     * view an individual Schema map entry
     */
    public ActionForward viewEntitySchema(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception{

        logger.debug("viewEntitySchema <entry>");

        // The cast throws ClassCastException if the mapping supplies any other form type.
        EntitySchemaForm form     = (EntitySchemaForm)incomingForm;	
        String entitySchemaId   = null;
        
        // A selected list item takes precedence over the request parameter, and only the first
        // selected entry is used. The id is also echoed onto the request only in this branch.
        if (form.getSelectedItems().length > 0)
        {
            entitySchemaId = form.getSelectedItems()[0];	
            request.setAttribute("entitySchemaId",entitySchemaId);
        }
        else
        {
            // Fallback when nothing is selected. If the parameter is absent, getEntitySchema's new
            // Long(null) throws NumberFormatException, which its last catch turns into the "error"
            // forward.
            entitySchemaId = ApplicationUtils.getRequestParameter(request, "entitySchemaId");
        }

        logger.debug("viewEntitySchema <exit>");
        
        // The "edit" view type makes getEntitySchema look up the forward "edit_success", the same
        // value as EDIT_SUCCESS.
        // the update from this page checks the transaction token
        saveToken(request);
        // The view type "edit" decides both the form's mode and the forward name returned below.
        return getEntitySchema(
                mapping,
                incomingForm,
                request,
                response,
                entitySchemaId,
                "edit");
    }

    /**
     * get an individual entity schema
     */
    private ActionForward getEntitySchema(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response,
            String entitySchemeId,
            String viewType
    ) throws Exception{

        // Loads one record, copies it into the form and adds the select lists. The entity schema
        // manager stays open across setViewData and is closed only in this method's finally block.
        logger.debug("getEntitySchema <entry>");

        EntitySchemaManager entitySchemaMgr = null;
        try{
            entitySchemaMgr = getEntitySchemaManagerForEntitySchema(request);
     
            // The id string is parsed, so "42" looks up record 42L. A non-numeric id throws
            // NumberFormatException, handled by the general catch.
            EntitySchemaDO entitySchema = entitySchemaMgr.getEntitySchema(new Long(entitySchemeId));
            EntitySchemaForm form = (EntitySchemaForm)incomingForm;	
            logger.warn("entity_schema_do == null: " + (entitySchema==null) + "es_id: " + entitySchemeId);
            // BeanUtils copies from the loaded record into the form (destination first). A null
            // record makes BeanUtils throw IllegalArgumentException, so the null check logged
            // above ends in the "error" forward.
            BeanUtils.copyProperties(form, entitySchema);
            // The view type is set before setViewData so the form already carries its mode when
            // the lists are added.
            form.setViewType(viewType);
            setViewData(form, request, entitySchemaMgr);

           // The request key REQUEST_KEY_ENTITYSCHEMA refers to the form itself, not to the data
           // object.
           request.setAttribute(REQUEST_KEY_ENTITYSCHEMA, form);
        }
        catch (FDRSystemException fse){
            // The catches run from the most specific to the general. Each records a message key on
            // the request and returns "error", so the success forward below is skipped.
            logger.error("unable to get Error Manager", fse);        
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se){
            logger.error("Failed to get entity schema", se);
            populateActionErrors(se, request, "error.entityschema.get");
            return mapping.findForward("error");
        }
        catch (Exception e){
            logger.error("Failed to get entity schema", e);
            populateActionErrors(e, request, "error.entityschema.get");
            return mapping.findForward("error");
        }
        finally{
            // Runs on every path, including the early "error" returns, so the manager opened above
            // is always handed back.
            EntitySchemaManager.close(entitySchemaMgr);
        }

        logger.debug("getEntitySchema <exit>");

        // For example, viewType "read" would give "read_success", the value of READ_SUCCESS.
        return mapping.findForward(viewType + "_" + "success");
    }

    /**
     *  add data to the form needed to populate the select boxes on the form
     */
    private void setViewData(
            EntitySchemaForm form,
            HttpServletRequest request,
            EntitySchemaManager entitySchemaMgr) 
    throws Exception
    {
        // The three managers are opened one after another. The finally block closes each one only
        // if it was obtained, so a failure opening a later one still releases the earlier ones.
        // The caller's entity schema manager is not closed here; the caller owns it.
        PostingSchemaManager     postingSchemaMgr = null;
        LedgerManager       ledgerMgr        = null;
        GaapManager         gaapMgr          = null;
        try
        {
            // get the posting schemas
            postingSchemaMgr = getEntitySchemaManager(request);
            // getEntitySchemaManager returns the posting schema manager here, and its beans fill
            // the posting schema list.
            List postingSchemaBeans = postingSchemaMgr.getPostingSchemaBeans();
            form.setPostingSchemas(postingSchemaBeans);

            // get the ledgers
            ledgerMgr = getLedgerManager(request);
            List ledgerBeans = ledgerMgr.getLedgerBeans();
            form.setLedgers(ledgerBeans);

            // get the GAAPs
            gaapMgr = getGaapManager(request);
            List gaapBeans = gaapMgr.getGaapBeans();
            form.setGaaps(gaapBeans);

            // The audit rows are looked up by the form's current id, so for a new record the id is
            // whatever the form holds (0 when unset).
            form.setAudit(entitySchemaMgr.getAuditForEntitySchema(form.getEntitySchemaId()));
           
            // The row count is stored under "auditCount" only when an audit list came back; a null
            // list leaves the count untouched.
            if (form.getAudit() != null) 
                 form.setRowCount("auditCount",form.getAudit().size());

        }
        catch (IllegalAccessException e)
        {
            // Only these two reflective exceptions are caught here, and they are printed but not
            // rethrown. Every other exception passes up to the calling handler's catch blocks.
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (postingSchemaMgr != null)
                PostingSchemaManager.close(postingSchemaMgr);

            if (ledgerMgr != null)
                LedgerManager.close(ledgerMgr);

            if (gaapMgr != null)
                GaapManager.close(gaapMgr);
        }
    }

    /**
     * add an entity schema.
     */
    public ActionForward addEntitySchema(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception 
    {

        // The order of steps is form validation, token check, party-legal check, uniqueness check,
        // then the write. Errors are collected along the way, and any error stops the record
        // before addEntitySchema is called on the manager.
        logger.debug("addEntitySchema <entry>");

        EntitySchemaManager entitySchemaMgr = null;
        PartyLegalManager    partyLegalMgr   = null;

        try 
        {
            EntitySchemaForm form = (EntitySchemaForm)incomingForm;	
            // Errors start from the base class's ActionErrors for this request, and the form's own
            // validation errors are merged in next.
            ActionErrors errors   = super.getActionErrors( request );	

            // validate the form bean
            errors.add(form.validate(mapping, request));

            // The session user is passed to the party-legal validation calls and to the final
            // write.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            entitySchemaMgr = getEntitySchemaManagerForEntitySchema(request);
            logger.debug("ENTITY_SCHEMA_ID: " + form.getEntitySchemaId());

            // The token is checked before any write. A stale or repeated submission resets the
            // token and redisplays the create view, with a new token, without adding anything.
            if(!isTokenValid(request))
            {
                logger.debug("Invalid token.");
                resetToken(request);
                saveToken(request);
                return returnToAddView(mapping, request, form, errors, entitySchemaMgr);
            }

            
            // check that the party legal id is valid
            partyLegalMgr = getPartyLegalManager(request);
            // Party-legal checks only run when form validation passed, so at most one of the two
            // checks can add an error.
            if (errors.isEmpty()) 
            {
                // The party legal field is optional. Only a non-blank value is validated, and
                // dialects other than Oracle and Teradata skip validation entirely.
                if( !ApplicationUtils.isEmpty(form.getPartyLegalId()) )
                {
                    if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                    {
                        // Oracle validates the entered value as a party legal id.
                        if (!partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user))
                            errors.add("entityschema.edit.party.legal", new ActionMessage("error.invalid"));
                    }
                    else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                    {
                        // Teradata treats the entered value as a client code. On success, the
                        // form's client code is taken from the party legal id that the validation
                        // call leaves in this data object.
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
                        if (!partyLegalMgr.validateClientCode(partyLegalDO, user))
                            errors.add("entityschema.edit.party.legal", new ActionMessage("error.invalid"));
                        else
                        	// populate the form with reseved value
                        	form.setPartyLegalClientCode( partyLegalDO.getPartyLegalId() );
                    }                        
                }
                else // party legal id optional, clear it if blank
                {
                    // A blank entry also blanks the client code, so no stale code is carried into
                    // the record.
                    form.setPartyLegalClientCode("");
                }
            }    

            // fetch the party-legal id/client code if already exists in PartyLegalDO
            String sPartyLegalId = "";
            // The uniqueness key depends on the dialect: Oracle uses the party legal id and
            // Teradata the client code. Any other dialect checks with an empty string. This runs
            // after party-legal validation, so on Teradata it is the resolved client code.
            if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                sPartyLegalId = form.getPartyLegalId();
            else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                sPartyLegalId = form.getPartyLegalClientCode();

            // if there are no errors so far, check that the entity schema is unique
            if(errors.isEmpty() && !entitySchemaMgr.checkEntitySchemaUnique("0", sPartyLegalId, form.getLedgerName(), form.getPostingSchemaId(), form.getGaapId()) )
            {
                    // Entity schema duplicate error message
                    String fields = MessageResourcesHelper.getMessagex("label.entityschema.edit.party.legal","entityschema.edit.party.legal") + ", ";
                    // The four field labels are joined with ", " into the single argument of the
                    // multi-key duplicate message.
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.leder","entityschema.edit.leder") + ", ";
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.posting.schema","entityschema.edit.posting.schema") + ", ";
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.gaap","entityschema.edit.gaap");
                    logger.debug("ENTITY_SCHEMA_NOT_UNIQUE");
                    // add the msg to the ActionErrors object
                    errors.add(
                            "org.apache.struts.action.ACTION_MESSAGE", 
                            new ActionMessage("error.duplicate.multikey", fields));
            }
            logger.debug("ENTITY_SCHEMA_UNIQUE");

            // Create the entitySchemaDO and populate it's values
            EntitySchemaDO entitySchemaDO = new EntitySchemaDO();
            // Copied after party-legal resolution, so on Teradata the resolved client code goes
            // into the new record.
            BeanUtils.copyProperties(entitySchemaDO, form);
            

            // Any error so far, from the form, the party legal check or the uniqueness check, adds
            // an "error.static.add" summary. The errors go onto the request and the create view is
            // redisplayed.
            if(errors != null && errors.size() > 0)
            {
                // add the error to the ActionErrors object
                String title = MessageResourcesHelper.getMessage("term.entity.schema");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE", 
                        new ActionMessage("error.static.add", title));

                // add the errors to the request
                super.populateActionErrors(request, errors);

                return returnToAddView(mapping, request, form, errors, entitySchemaMgr);
            }

            // The token is reset before the write, so resubmitting the same page fails the token
            // check even if the write below throws.
            resetToken(request);
            entitySchemaMgr.addEntitySchema(entitySchemaDO, user);
            String title = MessageResourcesHelper.getMessage("term.entity.schema");
            errors.add(
                    "GLOBAL_INFO_MESSAGE", 
                    new ActionMessage("message.static.add", title));
            // The success message is stored in the session rather than the request.
            SDRBaseDispatchAction.setMessagesInSession(request, errors);
        }
        catch (FDRSystemException fse){
            logger.error("unable to get EntitySchemaManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se){
            logger.error("failed to add entity schema", se);
            populateActionErrors(se, request, "error.entityschema.add");
            return mapping.findForward("error");
        }
        catch (Exception e){
            // Any other exception is reported under the generic "error" key.
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally{
            // Runs on every return, including the token and validation redisplays. returnToAddView
            // has already used the manager by then, because the return value is computed before
            // finally runs.
            EntitySchemaManager.close(entitySchemaMgr);
            PartyLegalManager.close(partyLegalMgr);
        }

        logger.debug("addEntitySchema <exit>");

        // Reached only after a successful write.
        return mapping.findForward(ADD_SUCCESS);
    }

    private ActionForward returnToAddView(
            ActionMapping mapping,
            HttpServletRequest request,
            EntitySchemaForm form,
            ActionErrors errors,
            EntitySchemaManager entitySchemaMgr
    )
    throws Exception
    {
        // The "create" mode plus refreshed select lists let the add page redisplay with the user's
        // entered values intact.
        form.setViewType("create");
        setViewData(form, request, entitySchemaMgr);
        request.setAttribute(REQUEST_KEY_ENTITYSCHEMA, form);

        // The same forward serves token failures and validation failures alike.
        return mapping.findForward(VALIDATION_FAILURE);
    }

    /**
     * update an entity schema.
     */
    public ActionForward updateEntitySchema(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception 
    {
        // Same order of checks as addEntitySchema, except the uniqueness check passes this
        // record's own id instead of "0".
        logger.debug("updateEntitySchema <entry>");

        EntitySchemaManager entitySchemaMgr  = null;
        PartyLegalManager   partyLegalMgr    = null;
        try 
        {
            EntitySchemaForm form = (EntitySchemaForm)incomingForm;	
            ActionErrors errors   = super.getActionErrors( request );	

            // validate the form bean
            errors.add(form.validate(mapping, request));

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Opened before the token check so returnToUpdateView can refresh the select lists
            // with it.
            entitySchemaMgr = getEntitySchemaManagerForEntitySchema(request);

            // Create the entitySchemaDO and populate it's values
            EntitySchemaDO entitySchemaDO = new EntitySchemaDO();
            logger.warn("form_gaap: " + form.getGaapId());
            // This first copy happens before the token check and party-legal resolution. The copy
            // made after validation replaces it.
            BeanUtils.copyProperties(entitySchemaDO, form);
            logger.warn("form_es_id: " + form.getEntitySchemaId() + " entityDO_gaap_id" + entitySchemaDO.getEntitySchemaId());

            // A failed token resets it and redisplays the page in "read" mode, with a new token,
            // without updating anything.
            if(!isTokenValid(request))
            {
                logger.debug("Invalid token.");
                resetToken(request);
                saveToken(request);
                // Redisplays in "read" mode rather than the "edit" mode used by viewEntitySchema.
                return returnToUpdateView(mapping, request, form, errors, entitySchemaMgr);
            }

            partyLegalMgr = getPartyLegalManager(request);
            if (errors.isEmpty()) 
            {
                // Same optional, dialect-specific party legal validation as in addEntitySchema.
                if( !ApplicationUtils.isEmpty(form.getPartyLegalId()) )
                {
                    if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                    {
                        if (!partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user))
                            errors.add("entityschema.edit.party.legal", new ActionMessage("error.invalid"));
                    }
                    else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                    {
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
                        // On success, the form's client code is replaced by the value that
                        // validation returns in the data object.
                        if (!partyLegalMgr.validateClientCode(partyLegalDO, user))
                            errors.add("entityschema.edit.party.legal", new ActionMessage("error.invalid"));
                        else
                        	// populate the form with reseved value
                        	form.setPartyLegalClientCode( partyLegalDO.getPartyLegalId() );
                    }
                }
                else // party legal id optional, clear it if blank
                {
                    form.setPartyLegalClientCode("");
                }
            }    
 
            // fetch the party-legal id/client code if already exists in PartyLegalDO
            String sPartyLegalId = "";
            // The uniqueness key is chosen the same way as in addEntitySchema: the Oracle party
            // legal id, the Teradata client code, or an empty string for any other dialect.
            if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                sPartyLegalId = form.getPartyLegalId();
            else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                sPartyLegalId = form.getPartyLegalClientCode();

            // The record's own id goes in as text, for example 42 becomes "42", where the add path
            // passes "0".
            if(errors.isEmpty() && !entitySchemaMgr.checkEntitySchemaUnique(String.valueOf(form.getEntitySchemaId()), sPartyLegalId, form.getLedgerName(), form.getPostingSchemaId(), form.getGaapId()) )
            {
                    // Entity schema duplicate error message
                    String fields = MessageResourcesHelper.getMessagex("label.entityschema.edit.party.legal","entityschema.edit.party.legal") + ", ";
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.leder","entityschema.edit.leder") + ", ";
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.posting.schema","entityschema.edit.posting.schema") + ", ";
                    fields += MessageResourcesHelper.getMessagex("label.entityschema.edit.gaap","entityschema.edit.gaap");
                    logger.debug("ENTITY_SCHEMA_NOT_UNIQUE");
                    // add the msg to the ActionErrors object
                    errors.add(
                            "org.apache.struts.action.ACTION_MESSAGE", 
                            new ActionMessage("error.duplicate.multikey", fields));
            }    

            // Any collected error adds an "error.static.update" summary and redisplays through
            // returnToUpdateView without writing.
            if (errors != null && errors.size()>0)
            {
                // add the error to the ActionErrors object
                String title = MessageResourcesHelper.getMessage("term.entity.schema");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE", 
                        new ActionMessage("error.static.update", title));

                // add the errors to the request
                super.populateActionErrors(request, errors);

                return returnToUpdateView(mapping, request, form, errors, entitySchemaMgr);
            }

            // The token is reset before the write, so a repeated submission of this page is
            // rejected by the token check.
            resetToken(request);
            // Copied again so the client code resolved above is carried into the record.
            BeanUtils.copyProperties(entitySchemaDO, form);
            logger.debug("ES_DO_ID: " + entitySchemaDO.getEntitySchemaId());
            // The write uses the second copy, which holds the id and the resolved party legal
            // fields.
            entitySchemaMgr.updateEntitySchema(entitySchemaDO, user);
            String title = MessageResourcesHelper.getMessage("term.entity.schema");
            errors.add(
                    "GLOBAL_INFO_MESSAGE", 
                    new ActionMessage("message.static.update", title));
            // The success message goes into the session, as in the add path.
            SDRBaseDispatchAction.setMessagesInSession(request, errors);
        }
        catch (FDRSystemException fse){
            logger.error("unable to get EntitySchemaManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se){
            logger.error("failed to update entity schema ", se);
            populateActionErrors(se, request, "error.entityschema.update");
            return mapping.findForward("error");
        }
        catch (Exception e){
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            // Both managers are closed on every exit, including the redisplay returns above.
            EntitySchemaManager.close(entitySchemaMgr);
            PartyLegalManager.close(partyLegalMgr);
        }
        logger.debug("updateEntitySchema <exit>");

        // Reached only after updateEntitySchema completes without throwing.
        return mapping.findForward(UPDATE_SUCCESS);
    }
    
    private ActionForward returnToUpdateView(
            ActionMapping mapping,
            HttpServletRequest request,
            EntitySchemaForm form,
            ActionErrors errors,
            EntitySchemaManager entitySchemaMgr) throws Exception
    {
        // This mode only sets the form; the forward is VALIDATION_FAILURE whatever the mode.
        form.setViewType("read");
        setViewData(form, request, entitySchemaMgr);
        request.setAttribute(REQUEST_KEY_ENTITYSCHEMA, form);

        return mapping.findForward(VALIDATION_FAILURE);
    }
    
    /**
     * show the view entity schemas page.
     */
    public ActionForward showViewEntitySchema(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response
    ) throws Exception 
    {
        
        logger.debug("showViewEntitySchema <entry>");

        EntitySchemaForm form = (EntitySchemaForm)incomingForm;	

        // A non-zero id gives "edit"; the default 0L gives "create".
        if(form.getEntitySchemaId() != 0L)
        {
            form.setViewType("edit");
        }
        else
        {
            form.setViewType("create");
        }
        EntitySchemaManager entitySchemaMgr = null;
        try 
        {
            // Only the select lists and audit rows are loaded here. The record itself is not read,
            // so the form keeps whatever values it already holds.
            entitySchemaMgr = getEntitySchemaManagerForEntitySchema(request);

            setViewData(form, request, entitySchemaMgr);

            request.setAttribute(REQUEST_KEY_ENTITYSCHEMA, form);
        }
        catch (FDRSystemException fse){
            logger.error("unable to get EntitySchemaManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se){
            // The SDRException message key here is "error.entityschema.general", unlike the get,
            // add and update paths.
            logger.error("failed to get EntitySchema Statuses", se);
            populateActionErrors(se, request, "error.entityschema.general");
            return mapping.findForward("error");
        }
        catch (Exception e){
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally{
            EntitySchemaManager.close(entitySchemaMgr);
        }

        logger.debug("showViewEntitySchema <exit>");

        // Always this forward, whether the view type set above is "edit" or "create".
        return mapping.findForward(READ_SUCCESS);
    }

}
