package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class is the action dispatcher for product part group lists. It allows you
 * to get a list of product part group and delete them.
 */
public class ProductPartGroupsDispatchAction extends SDRBaseDispatchAction {

    /**
     * Shared by all instances; it carries no per-request state.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ProductPartGroupsDispatchAction.class);
    
    //Request key name constant
    public static final String REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM = "product.part.groups.list.form";
    
    //Dispatch Action request parameter values
    public static final String SEARCH_PRODUCT_PART_GROUPS = "search_productpartgroups";

    //Field validation constants
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task keys handed to the base class on construction; every instance of this action gets the
     * same four.
     */
    private static String[] fullAccessTasks = { 
        "task.digital.media.product.part.groups.view",
        "task.digital.media.product.part.groups.add",
        "task.digital.media.product.part.groups.delete",
        "task.digital.media.product.part.groups.update"
    };

    public ProductPartGroupsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Gets all the product part groups
     */
    public ActionForward getProductPartGroups(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Clears any saved search so that a later "back" request falls through to this initial
        // screen rather than replaying an older search.
        logger.debug("getProductPartGroups <entry>");
        
        ProductPartGroupDAO productPartGroupDAO = null;

        try {
            // clear form history
            clearFormHistory(request);
            
            // instantiate a data source
            productPartGroupDAO = new ProductPartGroupDAO();

            //Check for messeges
            ActionMessages messages = getMessagesFromSession(request);
            // Moves messages stored in the session by an earlier request, such as the delete
            // confirmation, into this request so this page shows them.
            super.populateActionMessages(request, messages);
            
            // populate the form
            //Not making getALl call.
            List productPartGroupBeansList = null;
            // The form starts with a null list, so the initial screen shows no rows until a
            // filtered search is run.
            ProductPartGroupsListForm form = new ProductPartGroupsListForm();
            form.setProductPartGroupsBeansList(productPartGroupBeansList);
            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get product part groups", e);
            // Any failure above goes to the "error" forward with this message key rather than
            // propagating.
            populateActionErrors(e, request, "error.product.part.groups.get");
            return mapping.findForward("error");
        }
        
        logger.debug("getProductPartyGroups <exit>");
        return mapping.findForward("success");
    }

    /**
     * Get all the product part groups based on the filter criteria
     */
    public ActionForward getProductPartGroupsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getProductPartGroupsByFilteredCriteria <entry>");
        
        ProductPartGroupDAO productPartGroupDAO = null;

        try {
            //Instantiate a data source
            productPartGroupDAO = new ProductPartGroupDAO();

            //Populate the form
            ProductPartGroupsListForm form = (ProductPartGroupsListForm) incomingForm;

            // Session messages are moved into this request before validation, so they appear
            // alongside any validation errors.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            //Validate the form
            ActionErrors errors = super.getActionErrors(request);
            // Form validation errors are added to any errors already held for this request.
            errors.add(form.validate(mapping, request));

            // On validation failure the result list is cleared so no rows are shown with the
            // errors. Form history is not updated, so "back" still replays the last valid search.
            if ((errors != null) && (errors.size() > 0)) {
                form.setProductPartGroupsBeansList(null);
                request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM, form);
                super.populateActionErrors(request, errors);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Filled from the form by copying same-named properties, so the property names on the
            // DO must match the form's for a filter to reach the query.
            ProductPartGroupDO productPartGroupDO = new ProductPartGroupDO();
            
            //Clear current form history and add the new one
            clearFormHistory(request);
            // History is saved before the query runs, so "back" replays this search even if the
            // database call below fails.
            setFormHistory(request, REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM, form);

            //Copy the properties from the form to the productPartGroupDO
            BeanUtils.copyProperties(productPartGroupDO, form);

            //Call method to get filtered product part groups
            List productPartGroupList = productPartGroupDAO.getProductPartGroupsByFilteredCriteria(productPartGroupDO);

            //construct the ProductPartGroupBeans from returned productPartGroupList
            List productPartGroupBeansList = populateProductPartGroupBeanList(productPartGroupList);

            form.setProductPartGroupsBeansList(productPartGroupBeansList);
            
            // The row count is keyed "listCount" and is only set when a list came back.
            if (productPartGroupBeansList != null)
                form.setRowCount("listCount", productPartGroupBeansList.size());

            //and add the returned data set to the form
            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get product part groups", e);
            populateActionErrors(e, request, "error.product.part.groups.get");
            return mapping.findForward("error");
        }

        logger.debug("getProductPartGroupsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Method that checks the history for product part group save screen
     * and repopulates the last retrieved results to the screen.
     */
    public ActionForward getProductPartGroupsBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Replays the last saved search. With no saved search it shows the empty initial screen
        // instead.
        logger.debug("getProductPartGroupsBack <entry>");
        
        //Get the form history
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_PRODUCT_PART_GROUPS_LIST_FORM);

        //No form history available?
        if (form == null) {
            //Without history, fall back to the initial query screen.
            return getProductPartGroups(mapping, incomingForm, request, response);
        } 
        logger.debug("getProductPartGroupsBack <exit>");

        //Set the incoming form oject to be the same a the one saved in
        //session history. return to the getProductPartGroupsByFilteredCriteria method
        //to repopulate the screen
        BeanUtils.copyProperties(incomingForm, form);
        // Reruns the saved search through the normal path. The form is validated again, the query
        // runs against current data, and the history is rewritten.
        return getProductPartGroupsByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * Deletes the selected product part group
     */
    public ActionForward deleteProductPartGroup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Each selected ID becomes a DO with only its product group ID set, and all of them are
        // passed to the DAO in one call.
        logger.debug("deleteProductPartGroup <entry>");
        
        ProductPartGroupDAO productPartGroupDAO = null;

        try {
            ProductPartGroupsListForm form = (ProductPartGroupsListForm) incomingForm;
            LinkedList productPartGroupList = new LinkedList();
            // Holds the product part group IDs chosen on the list screen.
            String[] productpartgroups = form.getSelectedItems();
            
            
            // The session user is handed to the DAO with the delete list.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            
            //Populate the ProductPartGroupDO's from the form
            for (int i = 0; i < productpartgroups.length; i++) {
                ProductPartGroupDO productPartGroupDO = new ProductPartGroupDO();
               
                
                productPartGroupDO.setProductGroupId(productpartgroups[i]);

                //add the productPartGroupDO to the Collection
                productPartGroupList.add(productPartGroupDO);
            }
            
            //Delete product part groups from the list
            productPartGroupDAO = new ProductPartGroupDAO();
            // One call deletes the whole list; per-item outcomes are not reported here.
            productPartGroupDAO.deleteProductPartGroups(productPartGroupList, user);
            
            // Cleared only after a successful delete, so the form carries no selection afterwards.
            form.setSelectedItems(new String[0]);

        } catch (FDRSystemException fse) {
            // The specific exception types are caught before Exception so each maps to its own
            // message key.
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to delete product part groups", se);
            populateActionErrors(se, request, "error.deliver.item.delete");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to delete product part groups", e);
            populateActionErrors(e, request, "error.deliver.item.delete");
            return mapping.findForward("error");
        }

        //Add deletion messeges to indicate that the delete was successful.
        ActionMessages messages = super.getActionMessages(request);
        // Reached only when no exception was thrown. The message goes into the session because the
        // search forward is a new request, which reads it back through getMessagesFromSession.
        String title = MessageResourcesHelper.getMessage("term.product.part.group");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        setMessagesInSession(request, messages);
        
        logger.debug("deleteProductPartGroup <exit>");
        return mapping.findForward(SEARCH_PRODUCT_PART_GROUPS);
    }

    /**
     * Builds a list of product part group beans from the passed product part group DOs
     */
    private List populateProductPartGroupBeanList(List productPartGroupsList) throws IllegalAccessException, InvocationTargetException {
        
        //instantiate a list to contain the beans
        List productPartGroupBeansList = new LinkedList();

        //create new product part group bean, copy the properties and add it the list
        for (int i = 0; i < productPartGroupsList.size(); i++) {

            // copy from DO to Bean
            ProductPartGroupDO productPartGroupDO = (ProductPartGroupDO) productPartGroupsList.get(i);

            //External fields
            ProductPartGroupBean productPartGroupBean = new ProductPartGroupBean();

            //Now copy the properties
            BeanUtils.copyProperties(productPartGroupBean, productPartGroupDO);

            //And add the bean to the list.
            productPartGroupBeansList.add(productPartGroupBean);
        }

        // An empty input gives an empty list, never null.
        return productPartGroupBeansList;
    }
}
