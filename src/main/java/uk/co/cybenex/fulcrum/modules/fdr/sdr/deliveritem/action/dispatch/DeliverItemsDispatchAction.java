/*
 * Serves the deliver-items list screen as a Struts dispatch action with four entry points: an
 * initial screen with an empty list and filled dropdowns, a filtered search, a "back" request that
 * reruns the last search, and a bulk delete. The search validates the form and copies its criteria
 * into a DeliverItemDO for the DAO query. It then turns the resulting DOs into view beans and
 * stores the form in the request under REQUEST_KEY_DELIVER_ITEMS_LIST_FORM. Each successful search
 * saves its form in form history, and the back method reads it from there. The delete stores an
 * info message in the session, which getMessagesFromSession in the list methods later surfaces.
 */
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model.DeliverItemTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DeliverItemsDispatchAction extends SDRBaseDispatchAction {
    
    private static FdrLogger logger = (FdrLogger) FdrLogger
    .getLogger(DeliverItemsDispatchAction.class);
    /**
     * Request attribute name the view reads the list form from; it is also the key under which the
     * last search form is kept in form history.
     */
    public static final String REQUEST_KEY_DELIVER_ITEMS_LIST_FORM = "deliver.items.list.form";
    /**
     * Forward name returned after a successful delete, so the screen goes back to a search.
     */
    public static final String SEARCH_DELIVER_ITEMS = "search_deliveritems";
    
    /**
     * Forward used when the search form fails validation; the form is redisplayed with its
     * dropdowns refilled.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    
    /**
     * Task names passed to the base class constructor, one each for view, add, delete and update.
     */
    private static String[] fullAccessTasks = new String[] {
            "task.digital.media.deliver.items.view",
            "task.digital.media.deliver.items.add",
            "task.digital.media.deliver.items.delete",
            "task.digital.media.deliver.items.update"};
    
    public DeliverItemsDispatchAction() {
        super(fullAccessTasks);
    }
    
    
    /**
     * Builds a fresh form with no result list, so the view shows only the filter dropdowns until a
     * search runs. Any exception is logged and sent to the "error" forward with the
     * error.deliver.items.get key.
     */
    public ActionForward getDeliverItems(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
    throws Exception {
        
        logger.debug("getDeliverItems <entry>");
        DeliverItemDAO deliverItemDAO = null;
        
        try {
            // Clearing the history here means a later back request finds no saved form and falls
            // back to this method.
            clearFormHistory(request);
            deliverItemDAO = new DeliverItemDAO();
            // Messages left in the session by another action, such as the delete confirmation, are
            // moved into this request for display.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            List deliverItemBeansList = null;
            DeliverItemsListForm form = new DeliverItemsListForm();
            form.setDeliverItemsBeansList(deliverItemBeansList);
            form.setItemTypes(SDRUtils.toLabelValueBeans(deliverItemDAO.getDeliverItemTypeBeans()));
            form.setFormats(SDRUtils.toLabelValueBeans(deliverItemDAO.getFormatBeans()));  
            request.setAttribute(REQUEST_KEY_DELIVER_ITEMS_LIST_FORM,form);
        } catch (Exception e) {
            logger.error("Failed to get deliver items", e);
            populateActionErrors(e, request, "error.deliver.items.get");
            return (mapping.findForward("error"));
            
        }
        
        logger.debug("getDeliverItems <exit>");    
        return (mapping.findForward("success"));
        
    }
    /**
     * Runs the search described by the incoming form, which must be a DeliverItemsListForm or the
     * cast fails and the "error" forward is used.
     */
    public ActionForward getDeliverItemsByFilteredCriteria(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
    throws Exception {
        
        logger.debug("getDeliverItemsByFilteredCriteria <entry>");   
        DeliverItemDAO deliverItemDAO = null;
        
        
        try {
            deliverItemDAO = new DeliverItemDAO();
            DeliverItemsListForm form = (DeliverItemsListForm) incomingForm;
            
            //Get the action messages for use in the view 
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            //Get any action errors that may be carried.
            ActionErrors errors = super.getActionErrors(request);
            
            // The form's own validation errors are merged with any errors already carried in the
            // request; an error from either source leads to the validation failure forward.
            errors.add(form.validate(mapping, request));
            
            if (errors != null && errors.size() > 0) {
                form.setDeliverItemsBeansList(null);                
                form.setItemTypes(SDRUtils.toLabelValueBeans(deliverItemDAO.getDeliverItemTypeBeans()));
                form.setFormats(SDRUtils.toLabelValueBeans(deliverItemDAO.getFormatBeans()));                
                request.setAttribute(REQUEST_KEY_DELIVER_ITEMS_LIST_FORM,form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            
            DeliverItemDO deliverItemDO = new DeliverItemDO();
            DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
            FormatDO formatDO = new FormatDO();
            // History is replaced with this form so that getDeliverItemsBack can rerun the same
            // search later.
            clearFormHistory(request);
            setFormHistory(request,REQUEST_KEY_DELIVER_ITEMS_LIST_FORM, form);
            // Copies properties with matching names from the form onto the DO; item type and
            // format are then set both as plain values and as nested type and format DOs carrying
            // the same ids.
            BeanUtils.copyProperties(deliverItemDO, form);
            
            deliverItemTypeDO.setItemTypeId(form.getItemType());
            deliverItemDO.setItemType(form.getItemType());
            deliverItemDO.setDeliverItemTypeDO(deliverItemTypeDO);
            
            formatDO.setFormatId(form.getFormat());
            deliverItemDO.setFormat(form.getFormat());
            deliverItemDO.setFormatDO(formatDO);
            
            List deliverItemsList = deliverItemDAO.getDeliverItemsByFilteredCriteria(deliverItemDO);            
            List deliverItemBeansList = populateDeliverItemBeanList(deliverItemsList);            
            form.setDeliverItemsBeansList(deliverItemBeansList);
            form.setItemTypes(SDRUtils.toLabelValueBeans(deliverItemDAO.getDeliverItemTypeBeans()));
            form.setFormats(SDRUtils.toLabelValueBeans(deliverItemDAO.getFormatBeans()));
            
            if (deliverItemBeansList != null) {
                // Stores the number of result beans under "listCount", so three matching items
                // give a row count of 3.
                form.setRowCount("listCount", deliverItemBeansList.size());
            }
            
            request.setAttribute(REQUEST_KEY_DELIVER_ITEMS_LIST_FORM,form);
            
        } catch (Exception e) {
            
            logger.error("Failed to get deliver items", e);
            populateActionErrors(e, request, "error.deliver.items.get");
            return (mapping.findForward("error"));
            
        }
        
        logger.debug("getDeliverItemsByFilteredCriteria <exit>");  
        
        return (mapping.findForward("success"));
        
    }
    
    /**
     * Reruns the last saved search, or shows the initial screen when no search form is in history.
     * The saved values are copied onto the incoming form, but the saved form itself is passed to
     * the search, which then saves it to history again.
     */
    public ActionForward getDeliverItemsBack(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
    throws Exception {
        
        logger.debug("getDeliverItemsBack <entry>");  
        
        ActionForm form =  (ActionForm) getFormHistory(request,REQUEST_KEY_DELIVER_ITEMS_LIST_FORM);
        
        if(form == null) {
            return getDeliverItems(mapping, incomingForm, request, response);
        }
        logger.debug("getDeliverItemsBack <exit>"); 
        
        BeanUtils.copyProperties(incomingForm, form);
        
        return getDeliverItemsByFilteredCriteria(mapping, form, request, response);
    }
    
    /**
     * Deletes the selected items in one DAO call, passing the current session user along with the
     * list. FDRSystemException maps to the error.manager.creation key, and SDRException or any
     * other exception maps to error.deliver.item.delete; each of them goes to the "error" forward.
     */
    public ActionForward deleteDeliverItem(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
    throws Exception {
        
        logger.debug("deleteDeliverItem <entry>");  
        
        DeliverItemDAO deliverItemDAO = null;
        
        try {
            DeliverItemsListForm form = (DeliverItemsListForm) incomingForm;
            LinkedList deliverItemList = new LinkedList();
            String[] deliveritems = form.getSelectedItems();
            
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);  
            
            // Each selected id is wrapped in a DO with only itemId set; an empty selection still
            // calls the DAO, with an empty list.
            for (int i = 0; i < deliveritems.length; i++) {
                DeliverItemDO deliverItemDO = new DeliverItemDO();
                deliverItemDO.setItemId(deliveritems[i]);
                deliverItemList.add(deliverItemDO);
            }
            deliverItemDAO = new DeliverItemDAO();
            //call Deliver Item DAO delete method and pass the collection
            deliverItemDAO.deleteDeliverItems(deliverItemList,user);
            // Selection is cleared so the redisplayed list has no items checked after a successful
            // delete.
            form.setSelectedItems(new String[0]);
            
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request,
                    "error.manager.creation");
            return (mapping.findForward("error"));
        } catch (SDRException se) {     
            logger.error("Failed to delete deliver items", se);
            populateActionErrors(se, request,"error.deliver.item.delete");
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error("Failed to delete deliver items", e);
            populateActionErrors(e, request,"error.deliver.item.delete");
            return (mapping.findForward("error"));
            
        }
        // The confirmation is built from the message.static.delete key with the resolved
        // deliver-item term as its argument, then put in the session so the list methods can show
        // it.
        ActionMessages messages = super.getActionMessages(request);   
        String title = MessageResourcesHelper.getMessage ("term.deliver.item");
        messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.delete", title));
        setMessagesInSession(request,messages);
        logger.debug("deleteDeliverItem <exit>"); 
        
        return (mapping.findForward(SEARCH_DELIVER_ITEMS));
    }  
    
    
    /**
     * Converts each DO to a DeliverItemBean by copying matching properties, then overwrites
     * itemType and format with the ids held in the nested type and format DOs. Each DO must carry
     * both nested DOs, or a NullPointerException results. Reflection failures from BeanUtils
     * propagate to the caller, which handles them in its general exception branch.
     */
    private List populateDeliverItemBeanList(List deliverItemsList) throws IllegalAccessException, InvocationTargetException {
        List deliverItemBeansList = new LinkedList();
        for (int i = 0; i < deliverItemsList.size(); i++) {
            DeliverItemDO deliverItemDO = (DeliverItemDO) deliverItemsList.get(i);
            DeliverItemBean deliverItemBean = new DeliverItemBean();
            DeliverItemTypeDO deliverItemTypeDO = deliverItemDO.getDeliverItemTypeDO();
            FormatDO formatDO = deliverItemDO.getFormatDO();
            BeanUtils.copyProperties(deliverItemBean, deliverItemDO);
            deliverItemBean.setItemType(deliverItemTypeDO.getItemTypeId());
            deliverItemBean.setFormat(formatDO.getFormatId());
            deliverItemBeansList.add(deliverItemBean);
        }
        return(deliverItemBeansList);
    }  
}
