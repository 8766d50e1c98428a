package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.action.dispatch;

import java.lang.reflect.InvocationTargetException;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * An action to handle view/create/update of deliver items and their cross references.
 */
public class DeliverItemDispatchAction extends SDRBaseDispatchAction
{
    //
    // Static variables
    // --------------------------------------------------------------------------------------------------------------

    /** The FdrLogger **/
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DeliverItemDispatchAction.class);

    /**
     * The request key for the deliver item variable available to the view pages.
     */
    public static final String REQUEST_KEY_DELIVER_ITEM = "deliveritem";

    /**
     * The forward mappings for add success.
     */
    private static final String ADD_SUCCESS = "add_success";

    /**
     * The forward mappings for edit success.
     */
    private static final String EDIT_SUCCESS = "edit_success";

    /**
     * The forward mappings for read success.
     */
    private static final String READ_SUCCESS = "read_success";

    /**
     * The forward mappings for update success.
     */
    private static final String UPDATE_SUCCESS = "update_success";

    /**
     * The forward mappings for validation failures.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Indicates a transaction was invalid. i.e. someone already update the data you're trying to work on.
     */
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    
    /**
     * Task names for add, delete and update, passed to the base class constructor.
     */
    private static String [] fullAccessTasks = {"task.digital.media.deliver.items.add",
        "task.digital.media.deliver.items.delete",
        "task.digital.media.deliver.items.update"};

    //--------------------------------------------------------------------------------------------------------------
    //  Constructor
    //--------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     */
    public DeliverItemDispatchAction()
    {
        // Hands the full-access task names to SDRBaseDispatchAction.
        super(fullAccessTasks);
    }
    //--------------------------------------------------------------------------------------------------------------
    //  Other methods
    //--------------------------------------------------------------------------------------------------------------
    
    
    /**
     * This displays the Deliver Item current values.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward viewDeliverItem (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
                                          HttpServletResponse response) throws Exception
    {
        logger.debug ("viewDeliverItem <entry>");
        
        DeliverItemDAO deliverItemDAO = null;
        SourceSystemManager sourceSystemManager = null;
        try
        {
            deliverItemDAO = new DeliverItemDAO();
            sourceSystemManager = getSourceSystemManager (request);

            //
            // See if any messages were previously added before we forwarded to this operation
            //
            ActionMessages messages = getMessagesFromSession (request);
            // Messages stored in the session by an earlier add, update or delete are shown on this
            // page.
            super.populateActionMessages (request, messages);
          
            //
            // Get the deliverItemId
            //
            DeliverItemForm form = (DeliverItemForm) incomingForm;
            String deliverItemId = null;
            // A selected check box takes precedence over the "itemId" request parameter. The
            // chosen id is also put on the request so the view can keep it for the next post.
            if (form.getSelectedItems().length > 0)
            {
                deliverItemId = form.getSelectedItems() [0];
                request.setAttribute ("itemId", deliverItemId);
            }
            else
                deliverItemId = ApplicationUtils.getRequestParameter (request, "itemId");
          
            //
            // Get the deliverItem
            //
            DeliverItemDO deliverItem = deliverItemDAO.getDeliverItem (deliverItemId);
            
            BeanUtils.copyProperties (form, deliverItem);
            // Taken after the copy, so these hold the stored active flag and item type, not posted
            // values. refreshDeliverItem reverts the item type to itemTypeOrg when its validation
            // fails.
            form.setOriginalActive (form.getActive());
            form.setItemTypeOrg (form.getItemType());
            
            //
            // Now copy the timezone specific dates to the client for display
            //
            copyClientDatesToForm (deliverItem, form);

            //
            // Populate list of deliverItem Audit records used for the tab list
            //
            List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (deliverItemId);
            // Counts are set only when a list comes back. An empty list gives a null display list
            // with a count of zero.
            if (audits != null)
            {
                form.setDeliverItemAuditList (transformAudits (audits));
                form.setAuditsCount (audits.size());
            }
          
            //
            // Populate list of lookupkey Cross references data for the tab list
            //
            List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (deliverItemId);
            if (crossRef != null)
            {
                form.setCrossReferences (transformCrossReferences (crossRef));
                form.setXrefCount (crossRef.size());
            }
          
            // The view type selects read-only display.
            form.setViewType ("read");
            form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans ()));
            form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans ()));
            form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));
            DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
            deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
            // Copied after the item's own properties, so any property the type object shares by
            // name with the form overwrites the item's value.
            if (deliverItemTypeDO != null)
                BeanUtils.copyProperties (form, deliverItemTypeDO);

            // REQUEST_KEY_DELIVER_ITEM has the value "deliveritem", the literal the other methods
            // use for the same attribute.
            request.setAttribute (REQUEST_KEY_DELIVER_ITEM, form);
        } // try
        catch (FDRSystemException fse)
        {
            logger.error ("unable to get Error Manager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (SDRException se)
        {
            logger.error ("Failed to get deliveritem", se);
            populateActionErrors (se, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        catch (Exception e)
        {
            logger.error ("Failed to get deliveritem", e);
            populateActionErrors (e, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            // Runs on every path, including the early returns from the catch blocks, so the
            // manager is always closed.
            SourceSystemManager.close (sourceSystemManager);

        } // finally

        logger.debug ("viewDeliverItem <exit>");

        return mapping.findForward (READ_SUCCESS);
    } // viewDeliverItem
    
    /**
     * This does the update of the deliver item.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward updateDeliverItem (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
                                            HttpServletResponse response) throws Exception
    {
        logger.debug ("updateDeliverItem <entry>");

        SourceSystemManager sourceSystemManager = null;
        DeliverItemDAO deliverItemDAO = null;
        String forwardAction = UPDATE_SUCCESS;

        try
        {
            DeliverItemForm form = (DeliverItemForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
            sourceSystemManager = getSourceSystemManager (request);

            //
            // Validate mandatory fields
            //
            ActionErrors errors = super.getActionErrors (request);
            // The form's own errors are added to any errors already held by the base class, so
            // earlier errors are also reported.
            errors.add (form.validate (mapping, request));
            deliverItemDAO = new DeliverItemDAO();
            
            //
            // Copy client datestrings to datefields
            //
            form.setClientDateValue1 ();
            // All ten date strings are converted into date fields before copyProperties below, so
            // the data object receives the posted dates and not the values left from the last
            // load.
            form.setClientDateValue2 ();
            form.setClientDateValue3 ();
            form.setClientDateValue4 ();
            form.setClientDateValue5 ();
            form.setClientDateValue6 ();
            form.setClientDateValue7 ();
            form.setClientDateValue8 ();
            form.setClientDateValue9 ();
            form.setClientDateValue10 ();
            
            // Built before the error check so the date conversion above has already run. On
            // validation failure this object is discarded and nothing is written.
            DeliverItemDO deliverItemDO = copyProperties (form);

            //
            // If we had validation errors reset the form an return
            //
            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage ("header.digital.media.deliver.item");
                // The summary error is filed under this property key alongside the field errors
                // from validate.
                errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.update", title));
                super.populateActionErrors (request, errors);
                // On this path the item id comes from the request parameter, while
                // refreshDeliverItem's success path uses form.getItemId().
                String deliverItemId = ApplicationUtils.getRequestParameter (request, "itemId");
                // A failed update redisplays in "read" mode, whereas a failed add uses "create".
                form.setViewType ("read");
                form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans()));
                form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans()));
                form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));
                if (form.getItemType() != null)
                {
                    DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                    deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                    if (deliverItemTypeDO != null)
                        BeanUtils.copyProperties (form, deliverItemTypeDO);
                }
                
                //
                // Populate list of deliverItem Audit records used for the tab list.
                //
                List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (deliverItemId);
                if (audits != null)
                {
                    form.setDeliverItemAuditList (transformAudits (audits));
                    form.setAuditsCount (audits.size());
                }
              
                //
                // Populate list of lookupkey Cross references data for the tab list
                //
                List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (deliverItemId);
                if (crossRef != null)
                {
                    form.setCrossReferences (transformCrossReferences (crossRef));
                    form.setXrefCount (crossRef.size());
                }
                
                request.setAttribute ("deliveritem", form);
                request.setAttribute ("itemId", deliverItemId);
                // The audit and cross reference tabs are reloaded before forwarding, so the
                // redisplayed page keeps them although the update was not made.
                return mapping.findForward (VALIDATION_FAILURE);
            } // if ...

            deliverItemDAO.updateDeliverItem (deliverItemDO, user);

            // Stored in the session rather than only on the request. viewDeliverItem gathers
            // session messages on entry.
            ActionMessages messages = super.getActionMessages (request);
            String title = MessageResourcesHelper.getMessage ("term.deliver.item");
            messages.add ("GLOBAL_INFO_MESSAGE", new ActionMessage ("message.static.update", title));
            setMessagesInSession (request, messages);
        } // try
        catch (FDRSystemException fse)
        {
            logger.error ("unable to get DeliverItemManager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (SDRException se)
        {
            logger.error ("failed to update deliver item ", se);
            populateActionErrors (se, request, "error.deliver.item.update");
            return mapping.findForward ("error");
        }
        catch (Exception e)
        {
            // Logged with no message text, and reported under the general "error" key.
            logger.error (e);
            populateActionErrors (e, request, "error");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            SourceSystemManager.close (sourceSystemManager);

        } // finally

        logger.debug ("updateDeliverItem <exit>");

        return mapping.findForward (forwardAction);
    } // updateDeliverItem

    /**
     * Returns a empty deliverItem object for new data entry.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward getEmptyDeliverItem (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                              HttpServletResponse response) throws Exception
    {

        logger.debug ("getEmptydeliverItem <entry>");
        SourceSystemManager sourceSystemManager = null;
        DeliverItemForm form = (DeliverItemForm) incomingForm;
        // Set before the try, so the form is in "create" mode even if loading the drop-down lists
        // fails.
        form.setViewType ("create");
        DeliverItemDAO deliverItemDAO = null;
        try
        {
            sourceSystemManager = getSourceSystemManager (request);
  
            //
            //  Get the item types, formats and source systems for the drop down boxes.
            //
            deliverItemDAO = new DeliverItemDAO();
            form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans()));
            form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans()));
            form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));
            
            // An item type is present only when the posted form carries one. Its label names are
            // then copied onto the form.
            if (form.getItemType() != null)
            {
                DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                if (deliverItemTypeDO != null)
                    BeanUtils.copyProperties (form, deliverItemTypeDO);
            }
            request.setAttribute ("deliveritem", form);
        }
        catch (FDRSystemException fse)
        {
            logger.error ("unable to get DeliverItemManager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (Exception e)
        {
            logger.error (e);
            populateActionErrors (e, request, "error");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            SourceSystemManager.close (sourceSystemManager);

        } // finally

        request.setAttribute ("deliveritem", form);

        logger.debug ("getEmptyDeliverItem <exit>");

        return mapping.findForward (READ_SUCCESS);
    } // getEmptyDeliverItem
  
    /**
     * Refreshes the deliver item page.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward refreshDeliverItem (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                             HttpServletResponse response) throws Exception
    {
      logger.debug ("refreshDeliverItem <entry>");
      
      DeliverItemForm form = (DeliverItemForm) incomingForm;
      DeliverItemDAO deliverItemDAO = null;
      SourceSystemManager sourceSystemManager = null;

      try
      {
          sourceSystemManager = getSourceSystemManager (request);
          deliverItemDAO = new DeliverItemDAO();

          //
          // Validate mandatory fields
          //
          ActionErrors errors = super.getActionErrors (request);
          // A refresh checks only the client fields, not the full set of checks that validate runs
          // for add and update.
          errors.add (form.validateClientFields (mapping, request));
          
          //
          //  Copy client datestrings to the date field members for storing initially
          //
          form.setClientDateValue1 ();
          form.setClientDateValue2 ();
          form.setClientDateValue3 ();
          form.setClientDateValue4 ();
          form.setClientDateValue5 ();
          form.setClientDateValue6 ();
          form.setClientDateValue7 ();
          form.setClientDateValue8 ();
          form.setClientDateValue9 ();
          form.setClientDateValue10 ();
          
          //
          // If we had validation errors reset the form an return
          //
          if (errors != null && errors.size() > 0)
          {
              String title = MessageResourcesHelper.getMessage ("header.digital.media.deliver.item");
              String deliverItemType = MessageResourcesHelper.getMessage ("label.deliver.item.edit.deliver.item.type");
              // The message reports that the item type cannot be changed, for any client-field
              // error.
              errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.item.cannot.be.changed", title, deliverItemType));
              super.populateActionErrors (request, errors);
              // The rejected item type is put back to the type recorded at the last successful
              // view or refresh. This must happen before the label lookup below, so the labels
              // match the type that is shown again.
              form.setItemType (form.getItemTypeOrg());
              String deliverItemId = ApplicationUtils.getRequestParameter (request, "itemId");
              form.setViewType ("read");
              form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans()));
              form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans()));
              form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));
              if (form.getItemType() != null)
              {
                  DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                  deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                  if (deliverItemTypeDO != null)
                      BeanUtils.copyProperties (form, deliverItemTypeDO);
              }
                
              //
              // Populate list of deliverItem Audit records used for the tab list.
              //
              List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (deliverItemId);
              if (audits != null)
              {
                  form.setDeliverItemAuditList (transformAudits (audits));
                  form.setAuditsCount (audits.size());
              }
              
              //
              // Populate list of lookupkey Cross references data for the tab list.
              //
              List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (deliverItemId);
              if (crossRef != null)
              {
                  form.setCrossReferences (transformCrossReferences (crossRef));
                  form.setXrefCount (crossRef.size());
              }
                
              request.setAttribute ("deliveritem", form);
              request.setAttribute ("itemId", deliverItemId);
              return mapping.findForward (VALIDATION_FAILURE);
          }
          
          // On success the new item type becomes the baseline that a later failed refresh reverts
          // to.
          form.setItemTypeOrg (form.getItemType());
          form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans()));
          form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans()));
          form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));

          if (form.getItemType() != null)
          {
              DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
              deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
              if (deliverItemTypeDO != null)
                  BeanUtils.copyProperties (form, deliverItemTypeDO);
          }

          //
          // Copy the form to deliverItem object so we can push back into form with correct values formatting of dates
          //
          DeliverItemDO deliverItemDO = copyProperties (form);
          // Same conversion as copyClientDatesToForm below. A date that is null on the data object
          // leaves the form's existing string in place.
          populateClientDateStrings (deliverItemDO, form);
          
          //
          // Now copy the timezone specific dates to the client for display
          //
          copyClientDatesToForm (deliverItemDO, form);
          
          //
          // Populate list of deliverItem Audit records used for the tab list
          //
          List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (form.getItemId());
          if (audits != null)
          {
              form.setDeliverItemAuditList (transformAudits (audits));
              form.setAuditsCount (audits.size());
          }
          
          //
          // Populate list of lookupkey Cross references data for the tab list
          //
          List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (form.getItemId());
          if (crossRef != null)
          {
              form.setCrossReferences (transformCrossReferences (crossRef));
              form.setXrefCount (crossRef.size());
          }
            
          request.setAttribute ("deliveritem", form);
      } // try
      catch (FDRSystemException fse)
      {
          logger.error ("unable to get DeliverItemManager", fse);
          populateActionErrors (fse, request, "error.manager.creation");
          return mapping.findForward ("error");
      } // catch
      catch (Exception e)
      {
          logger.error (e);
          populateActionErrors (e, request, "error");
          return mapping.findForward ("error");
      } // catch
      finally
      {
          SourceSystemManager.close (sourceSystemManager);
      } // finally

      request.setAttribute ("deliveritem", form);

      logger.debug ("refreshDeliverItem <exit>");

      return mapping.findForward (READ_SUCCESS);
    } // refreshDeliverItem

    /**
     * Adds the deliveritem based on the values posted into the form.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward addDeliverItem (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                         HttpServletResponse response) throws Exception
    {
        logger.debug ("addDeliverItem <entry>");

        DeliverItemDAO deliverItemDAO = null;
        SourceSystemManager sourceSystemManager = null;
        String forwardAction = ADD_SUCCESS;

        try
        {
            DeliverItemForm form = (DeliverItemForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
            sourceSystemManager = getSourceSystemManager (request);

            //
            // Validate mandatory fields
            //
            ActionErrors errors = super.getActionErrors (request);
            // Same validation as update. After a failure the form redisplays in "create" mode
            // below.
            errors.add (form.validate (mapping, request));
            logger.debug ("addDeliverItem errors.size=" + String.valueOf (errors.size()));
            deliverItemDAO = new DeliverItemDAO();

            //
            // Copy client datestrings to datefields
            //
            form.setClientDateValue1();
            form.setClientDateValue2();
            form.setClientDateValue3();
            form.setClientDateValue4();
            form.setClientDateValue5();
            form.setClientDateValue6();
            form.setClientDateValue7();
            form.setClientDateValue8();
            form.setClientDateValue9();
            form.setClientDateValue10();

            DeliverItemDO deliverItemDO = copyProperties (form);

            //
            // If we had validation errors reset the form and return
            //
            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage ("term.deliver.item");
                errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.add", title));
                super.populateActionErrors (request, errors);
                
                form.setViewType ("create");
                form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans()));
                form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans()));
                form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));
                
                if (form.getItemType() != null)
                {
                    DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                    deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                    if (deliverItemTypeDO != null)
                        BeanUtils.copyProperties (form, deliverItemTypeDO);
                }
                  request.setAttribute( "deliveritem", form );
                  // On add the id comes from the form, since no stored item exists yet.
                  request.setAttribute( "itemId", form.getItemId() );
                  return mapping.findForward (VALIDATION_FAILURE);
            } // if ...

            //
            // New deliver items are always active.
            //
            deliverItemDO.setActive ("A");
            deliverItemDAO.addDeliverItem (deliverItemDO, user);

            ActionMessages messages = super.getActionMessages (request);
            String title = MessageResourcesHelper.getMessage ("term.deliver.item");
            messages.add ("GLOBAL_INFO_MESSAGE", new ActionMessage ("message.static.add", title));
            
            // Added both to the request and to the session, unlike updateDeliverItem, which only
            // sets them in the session.
            super.populateActionMessages (request, messages);
            setMessagesInSession (request, messages);
        } // try
        catch (FDRSystemException fse)
        {
            logger.error ("unable to get DeliverItemManager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (Exception e)
        {
            logger.error (e);
            populateActionErrors (e, request, "error");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            SourceSystemManager.close (sourceSystemManager);
        } // finally

        logger.debug ("addDeliverItem <exit>");

        return mapping.findForward (forwardAction);
    } // addDeliverItem

   
    /**
     * Adds a cross reference to the deliver item.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data.
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward addCrossReference (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                            HttpServletResponse response) throws Exception
    {
        logger.debug ("addCrossReference <entry>");

        DeliverItemDAO deliverItemDAO = null;
        DeliverItemForm form = (DeliverItemForm) incomingForm;
        SourceSystemManager sourceSystemManager = null;

        try
        {
            deliverItemDAO = new DeliverItemDAO();
            sourceSystemManager = getSourceSystemManager (request);

            //
            // Validate mandatory fields
            //
            ActionErrors errors = super.getActionErrors (request);
            errors.add (form.validateCrossReferences (mapping, request));
            
            FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
          
            //
            // Copy the form to the cross reference object.
            //
            DeliverItemCrossRefDO deliverItemCrossRefDO = new DeliverItemCrossRefDO();
            // The item id comes from the form, while the failure branch reloads by the "itemId"
            // request parameter.
            deliverItemCrossRefDO.setItemId (form.getItemId());
            deliverItemCrossRefDO.setClientCode (form.getCrossRefClientCode());
            deliverItemCrossRefDO.setLookupKey (form.getLookupKey());
            // The user is read from the session. The cross reference records that user's name as
            // its input user.
            deliverItemCrossRefDO.setInputBy (user.getUserName());
            
            //
            // Check if a static client code has already been assigned to this item.
            //
            if ("Client Static".equals (form.getCrossRefClientCode()))
            {
              if (!deliverItemDAO.checkDuplicateClientStaticLookups (deliverItemCrossRefDO))
                  errors.add("deliver.item.xref.source.system", new ActionMessage("error.already.added"));
            }
            
            //
            // Check if a same lookup key and client code has already been assigned to another item.
            //
            if (!deliverItemDAO.checkDeliverItemLookupUnique (deliverItemCrossRefDO))
                errors.add("deliver.item.xref.lookup.key", new ActionMessage("error.already.added"));
            
            //
            // If we had validation errors reset the form an return
            //
            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage ("term.deliver.item.xref");
                errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.add", title));
                super.populateActionErrors (request, errors);
                
                //
                // Reload the deliver item using the ID
                //
                String deliverItemId = ApplicationUtils.getRequestParameter (request, "itemId");
                // On failure the item is reloaded from storage by the "itemId" request parameter,
                // so the posted item fields on the form are replaced with stored values. Only the
                // error messages survive.
                DeliverItemDO deliveritem = deliverItemDAO.getDeliverItem (deliverItemId);
                BeanUtils.copyProperties (form, deliveritem);
                form.setOriginalActive (form.getActive());
                form.setItemTypeOrg (form.getItemType());
                
                //
                // Now copy the timezone specific dates to the client for display
                //
                copyClientDatesToForm (deliveritem, form);

                form.setViewType ("read");
                form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans ()));
                form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans ()));
                form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));

                if (form.getItemType() != null)
                {
                    DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                    deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                    if (deliverItemTypeDO != null)
                        BeanUtils.copyProperties (form, deliverItemTypeDO);
                }

                //
                // Populate list of deliverItem Audit records used for the tab list.
                //
                List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (deliverItemId);
                if (audits != null)
                {
                    form.setDeliverItemAuditList (transformAudits (audits));
                    form.setAuditsCount (audits.size());
                }

                //
                // Populate list of lookupkey Cross references data for the tab list.
                //
                List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (deliverItemId);
                if (crossRef != null)
                {
                    form.setCrossReferences (transformCrossReferences (crossRef));
                    form.setXrefCount (crossRef.size());
                }

                request.setAttribute ("deliveritem", form);
                request.setAttribute ("itemId", deliverItemId);
                
                return mapping.findForward (VALIDATION_FAILURE);
            } // if ...

            // Written only after both uniqueness checks and the field validation pass.
            deliverItemDAO.addDeliverItemCrossReference (deliverItemCrossRefDO);

            ActionMessages messages = super.getActionMessages (request);
            String title = MessageResourcesHelper.getMessage ("term.deliver.item.xref");
            messages.add ("GLOBAL_INFO_MESSAGE", new ActionMessage ("message.static.add", title));
            setMessagesInSession (request, messages);
        }
        catch (FDRSystemException fse)
        {
            logger.error ("unable to get Error Manager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (SDRException se)
        {
            // A failure here is reported with the deliver-item get error key, although the action
            // adds a cross reference.
            logger.error ("Failed to get deliveritem", se);
            populateActionErrors (se, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        catch (Exception e)
        {
            logger.error ("Failed to get deliveritem", e);
            populateActionErrors (e, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            SourceSystemManager.close (sourceSystemManager);

        } // finally

        logger.debug ("addCrossReference <exit>");

        // Reached only on success, since every error path returns earlier. The item id is stored
        // in the session under "itemId", the same name viewDeliverItem looks up when no item is
        // selected.
        ApplicationUtils.setRequestParameterInSession (request, "itemId", form.getItemId());
        return mapping.findForward ("view_deliveritem");
    } // addCrossReference
    
    /**
     * This deletes the selected cross references from the deliver item.
     * @param mapping  the action mapping
     * @param incomingForm  the posted form data.
     * @param request the servlet request
     * @param response the servlet response
     * @return  the action forward required
     * @throws Exception on failure
     */
    public ActionForward deleteCrossReference (ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                               HttpServletResponse response) throws Exception
    {
        logger.debug ("deleteCrossReference <entry>");

        DeliverItemDAO deliverItemDAO = null;
        SourceSystemManager sourceSystemManager = null;
        DeliverItemForm form = (DeliverItemForm) incomingForm;
    
        try
        {
            deliverItemDAO = new DeliverItemDAO();
            sourceSystemManager = getSourceSystemManager (request);

            // Holds one data object per selected entry, each carrying only item id, lookup key,
            // client code and input user.
            LinkedList deliverItemCrossRefList = new LinkedList();
            String [] crossReferences = form.getSelectedItems();
          
            //
            // Validate the active flag.
            //
            ActionErrors errors = super.getActionErrors (request);
            // Only the active flag is validated here. Malformed selections are caught in the loop
            // below.
            errors.add (form.validateOfActiveFlag (mapping, request));
            
            FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
            
            // An active-flag error skips parsing of the selected entries altogether.
            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage ("term.deliver.item.xref");
                errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.delete", title));
            }
            else
            for (int i = 0; i < crossReferences.length && (errors == null || errors.size() <= 0); i++)
            {
                //
                // Copy the selected entry to the cross reference object.
                //
                DeliverItemCrossRefDO deliverItemCrossRefDO = new DeliverItemCrossRefDO();
            
                String crossReference = crossReferences [i];
                // Each selected value has the form "LKUP|<lookup key>|CC|<client code>". For
                // "LKUP|ABC|CC|X1", "|CC|" is found at index 8, so the lookup key is characters 5
                // to 8 ("ABC") and the client code starts at 8 + 4 = 12 ("X1"). The split is made
                // at the first "|CC|", so a client code may contain "|CC|" but a lookup key may
                // not.
                int clientCodeIndex = crossReference.indexOf ("|CC|");
                if (clientCodeIndex > -1)
                {
                    String clientCodeStr = crossReference.substring (clientCodeIndex + "|CC|".length());
                    deliverItemCrossRefDO.setClientCode (clientCodeStr);
                    // The first five characters are skipped by length alone and are never checked
                    // against "LKUP|".
                    deliverItemCrossRefDO.setLookupKey (crossReference.substring ("LKUP|".length(), clientCodeIndex));
                }
                else
                {
                    //
                    // Report error
                    //
                    String title = MessageResourcesHelper.getMessage ("term.deliver.item.xref");
                    errors.add ("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage ("error.static.delete", title));
                }
                //
                // Load the object
                //
                deliverItemCrossRefDO.setItemId (form.getItemId());
                // The item id and user are set even on the entry that failed to parse. That list
                // is never deleted because the error branch returns.
                deliverItemCrossRefDO.setInputBy (user.getUserName());
            
                deliverItemCrossRefList.add (deliverItemCrossRefDO);
            } // for ...

            // Any error, from the active flag or from parsing, reloads the stored item and returns
            // before the delete.
            if (errors != null && errors.size() > 0)
            {
                super.populateActionErrors (request, errors);
                String deliverItemId = ApplicationUtils.getRequestParameter (request, "itemId");
                DeliverItemDO deliveritem = deliverItemDAO.getDeliverItem (deliverItemId);
                BeanUtils.copyProperties (form, deliveritem);
                form.setOriginalActive (form.getActive());
                form.setItemTypeOrg (form.getItemType());
                
                //
                // Now copy the timezone specific dates to the client for display
                //
                copyClientDatesToForm (deliveritem, form);

                form.setViewType ("read");
                form.setItemTypes (SDRUtils.toLabelValueBeans (deliverItemDAO.getDeliverItemTypeBeans ()));
                form.setFormats (SDRUtils.toLabelValueBeans (deliverItemDAO.getFormatBeans ()));
                form.setSourceSystems (SDRUtils.toLabelValueBeans (SDRUtils.getSourceSystemBeans (sourceSystemManager)));

                if (form.getItemType() != null)
                {
                    DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                    deliverItemTypeDO = deliverItemDAO.getDeliverItemTypeLabelNamesBeans (form.getItemType() );
                    if (deliverItemTypeDO != null)
                        BeanUtils.copyProperties (form, deliverItemTypeDO);
                }

                //
                // Populate list of deliverItem Audit records used for the tab list.
                //
                List <DeliverItemAuditDO> audits = deliverItemDAO.getAudits (deliverItemId);
                if (audits != null)
                {
                    form.setDeliverItemAuditList (transformAudits (audits));
                    form.setAuditsCount (audits.size());
                }

                //
                // Populate list of lookupkey Cross references data for the tab list.
                //
                List <DeliverItemCrossRefDO> crossRef = deliverItemDAO.getCrossReferences (deliverItemId);
                if (crossRef != null)
                {
                    form.setCrossReferences (transformCrossReferences (crossRef));
                    form.setXrefCount (crossRef.size());
                }

                request.setAttribute ("deliveritem", form);
                request.setAttribute ("itemId", deliverItemId);
                
                return mapping.findForward (VALIDATION_FAILURE);
            }
          
            // All selected cross references are deleted in one call, and only after every entry
            // has parsed. One malformed entry therefore deletes none of them.
            deliverItemDAO.deleteDeliverItemCrossReferences (deliverItemCrossRefList);

            // The check boxes are cleared only after a successful delete. On the error path the
            // selection stays on the form.
            form.setSelectedItems (new String [0]); // Reset the state of the check boxes.
            String title = MessageResourcesHelper.getMessage ("term.deliver.item.xref");
            ActionMessages messages = super.getActionMessages (request);
            messages.add ("GLOBAL_INFO_MESSAGE", new ActionMessage ("message.static.delete", title));
            setMessagesInSession (request, messages);
        }
        catch (FDRSystemException fse)
        {
            // A failure here is reported with the deliver-item get error key, although the action
            // deletes cross references.
            logger.error ("unable to get Error Manager", fse);
            populateActionErrors (fse, request, "error.manager.creation");
            return mapping.findForward ("error");
        } // catch
        catch (SDRException se)
        {
            logger.error ("Failed to get deliveritem", se);
            populateActionErrors (se, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        catch (Exception e)
        {
            logger.error ("Failed to get deliveritem", e);
            populateActionErrors (e, request, "error.deliver.item.get");
            return mapping.findForward ("error");
        } // catch
        finally
        {
            SourceSystemManager.close (sourceSystemManager);
        } // finally
    
        logger.debug ("deleteCrossReference <exit>");

        ApplicationUtils.setRequestParameterInSession (request, "itemId", form.getItemId());
        return mapping.findForward ("view_deliveritem");
    } // deleteCrossReference

    /**
     * This private method copies the form values into a new deliver item data object.
     * @param form  the form
     * @return  the deliver item data object
     * @throws IllegalAccessException on failure
     * @throws InvocationTargetException on failure
     */
    private DeliverItemDO copyProperties (DeliverItemForm form) throws IllegalAccessException, 
                                                                       InvocationTargetException, 
                                                                       SDRException
    {
        // BeanUtils copies each property whose name matches from the form onto the new data
        // object, converting types where needed.
        DeliverItemDO deliverItemDO = new DeliverItemDO();
        BeanUtils.copyProperties (deliverItemDO, form);
        
        DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
        deliverItemTypeDO.setItemTypeId (form.getItemType());

        return deliverItemDO;
    } // copyProperties
    
    /**
     * This private method converts the passed list that contains transmission domain transfer objects
     * into their presentation representation.
     * @param src  the source list to be transformed.
     * @return the transformed list.
     */
    private List <DeliverItemAuditBean> transformAudits (List <DeliverItemAuditDO> src)
    {
        List <DeliverItemAuditBean> result = null;

        try
        {
            // A null or empty source gives null, not an empty list.
            if (src != null && src.size() > 0)
            {
                result = new LinkedList<DeliverItemAuditBean>();
                DeliverItemAuditBean diab = null;

                for (DeliverItemAuditDO diado : src)
                {
                    diab = new DeliverItemAuditBean();
                    // A copy failure is logged at debug level only. The list built so far is
                    // returned without the failing entry.
                    BeanUtils.copyProperties (diab, diado);
                    result.add (diab);
                } // for
            } // if
        } // try
        catch (IllegalAccessException iae)
        {
            // Ignore
            logger.debug (iae);
        } // catch
        catch (InvocationTargetException e)
        {
            // Ignore
            logger.debug (e);
        } // catch

        return result;
    } // transformAudits
    
    /**
     * This private method converts the passed list that contains transmission domain transfer objects
     * into their presentation representation.
     * @param src  the source list to be transformed.
     * @return the transformed list.
     */
    private List <DeliverItemCrossRefBean> transformCrossReferences (List <DeliverItemCrossRefDO> src)
    {
        List <DeliverItemCrossRefBean> result = null;

        try
        {
            // A null or empty source gives null, not an empty list.
            if (src != null && src.size() > 0)
            {
                result = new LinkedList<DeliverItemCrossRefBean>();
                DeliverItemCrossRefBean dicrb = null;

                for (DeliverItemCrossRefDO dicrdo : src)
                {
                    dicrb = new DeliverItemCrossRefBean();
                    // A copy failure is logged at debug level only. The list built so far is
                    // returned without the failing entry.
                    BeanUtils.copyProperties (dicrb, dicrdo);
                    result.add (dicrb);
                } // for
            } // if
        } // try
        catch (IllegalAccessException iae)
        {
            // Ignore
            logger.debug (iae);
        } // catch
        catch (InvocationTargetException e)
        {
            // Ignore
            logger.debug (e);
        } // catch

        return result;
    } // transformCrossReferences
    
    /**
     * This method takes the timestamp from the bean object and sets the form string fields with the same
     * Date taking into account different time zones.
     * @param deliverItemDO  the DeliverItemDO(data object). The data object is used as the form may also 
     *                       contain a Date value, and we need to work off this.
     * @param form  the Form
     */
    private void copyClientDatesToForm (DeliverItemDO deliverItemDO, DeliverItemForm form)
    {
        // Each date string is set only when its date is present. A null date leaves any string
        // already on the form unchanged.
        logger.debug ("copyClientDatesToForm <entry> ");

        //
        // Now copy the timezone specific dates to the client for display
        //
        if (deliverItemDO.getClientDateValue1() != null)
            form.setClientDateString1 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue1()));
        if (deliverItemDO.getClientDateValue2() != null)
        	form.setClientDateString2 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue2()));
        if (deliverItemDO.getClientDateValue3() != null)
        	form.setClientDateString3 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue3()));
        if (deliverItemDO.getClientDateValue4() != null)
        	form.setClientDateString4 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue4()));
        if (deliverItemDO.getClientDateValue5() != null)
        	form.setClientDateString5 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue5()));
        if (deliverItemDO.getClientDateValue6() != null)
        	form.setClientDateString6 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue6()));
        if (deliverItemDO.getClientDateValue7() != null)
        	form.setClientDateString7 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue7()));
        if (deliverItemDO.getClientDateValue8() != null)
        	form.setClientDateString8 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue8()));
        if (deliverItemDO.getClientDateValue9() != null)
        	form.setClientDateString9 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue9()));
        if (deliverItemDO.getClientDateValue10() != null)
        	form.setClientDateString10 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue10()));
 
        logger.debug ("copyClientDatesToForm <exit>");
    } // copyClientDatesToForm
    
    /**
     * This method takes the client dates in the DO object and sets the matching date strings in the form.
     * @param deliverItemDO  the DeliverItemDO(data object). The data object is used as the form may also 
     *                       contain a Date value, and we need to work off this.
     * @param form  the Form
     */
    public void populateClientDateStrings (DeliverItemDO deliverItemDO, DeliverItemForm form)
    {
        // Same conversion as copyClientDatesToForm, without the logging. It is public, while the
        // other is private.
        if (deliverItemDO.getClientDateValue1() != null)
        	form.setClientDateString1 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue1()));
        if (deliverItemDO.getClientDateValue2() != null)
        	form.setClientDateString2 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue2()));
        if (deliverItemDO.getClientDateValue3() != null)
        	form.setClientDateString3 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue3()));
        if (deliverItemDO.getClientDateValue4() != null)
        	form.setClientDateString4 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue4()));
        if (deliverItemDO.getClientDateValue5() != null)
        	form.setClientDateString5 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue5()));
        if (deliverItemDO.getClientDateValue6() != null)
        	form.setClientDateString6 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue6()));
        if (deliverItemDO.getClientDateValue7() != null)
        	form.setClientDateString7 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue7()));
        if (deliverItemDO.getClientDateValue8() != null)
        	form.setClientDateString8 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue8()));
        if (deliverItemDO.getClientDateValue9() != null)
        	form.setClientDateString9 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue9()));
        if (deliverItemDO.getClientDateValue10() != null)
        	form.setClientDateString10 (ApplicationUtils.dateToStringWithStandardFormatNew (deliverItemDO.getClientDateValue10()));
    } // populateClientDateStrings
}
