package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view.LookupBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view.LookupsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The LookupsDispatchAction manages the logic for actions originating at the Lookups page on the UI.
 * 
 */

public class LookupsDispatchAction extends SDRBaseDispatchAction {

    /**
     * Shared by all requests; the action keeps no per-request state in fields.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LookupsDispatchAction.class);

    /**
     * The request key that indicates the id of the lookups list form
     */
    public final static String REQUEST_KEY_LOOKUPS_LIST_FORM = "lookups.list.form";

    /**
     * The request key that indicates the statuses
     */
    public final static String REQUEST_KEY_STATUSES = "statuses";

    /**
     * Forward name used when the filter form fails validation. The form stays on the request with
     * its list cleared.
     */
    public final static String VALIDATION_FAILURE = "validation_failure";

    /**
     * The response to be given when an invalid transaction is processed
     */
    public final static String INVALID_TRANSACTION = "invalid_transaction";

    /**	The tasks authorised for full update access
     */
    private static String[] fullAccessTasks = {
        "task.static.data.lookups.view",
        "task.static.data.lookups.add",
        "task.static.data.lookups.delete",
        "task.static.data.lookups.update"
    };

    /**
     * Create the LookupsDispatchAction, initalising it with a default set of tasks for full access.
     */
    public LookupsDispatchAction()
    {
        // Hands the four lookups task names to the base action. No other tasks are added here.
        super(fullAccessTasks);
    }

    /**
     * This method is used to retrieve the lookups form that was used on the previous page.
     * If the form is not found then the getLookups() method is called.
     * 
     * @param mapping
     * @param incomingForm	The ActionForm for the page
     * @param request	The HttpServletRequest for the page
     * @param response	The HttpServletResponse for the page
     * @return ActionForward	The next destination
     */
    public ActionForward getLookupsBack(
                                         ActionMapping mapping,
                                         ActionForm incomingForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response)
     throws Exception {

        logger.debug("getLookupsBack <entry>");

        // Only getLookupsByFilteredCriteria saves a form under this key, and only after the form
        // passes validation. getLookups clears the history, so a back request after a fresh start
        // finds nothing here.
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_LOOKUPS_LIST_FORM);
        if (form == null) {
            // No saved criteria, so fall back to a fresh page with default dates and no results.
            return getLookups(mapping, incomingForm, request, response);
        }

        logger.debug("getLookupsBack <exit>");

        // Copies the saved criteria onto the form Struts bound for this request, so the page bean
        // shows them. The search itself then runs on the saved form.
        BeanUtils.copyProperties(incomingForm, form);

        // This runs the query again rather than reusing earlier results, and saves the form to
        // history again.
        return getLookupsByFilteredCriteria(mapping, form, request, response);

    }
 
    /**
     * Sets up a new lookups list form with the default valid from and valid to dates
     * and an empty lookups list.
     * 
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm	The ActionForm for the page
     * @param request	The HttpServletRequest for the page
     * @param response	The HttpServletResponse for the page
     * @return ActionForward	The next destination
     * @throws Exception
     */
    public ActionForward getLookups(
                                     ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
     throws Exception {
        logger.debug("getLookups <entry>");
        try {
            // Dropping the history makes a later getLookupsBack fall through to this method
            // instead of replaying old criteria.
            clearFormHistory(request);
            List<LookupBean>  lookupBeansList = null;
            LookupsListForm form = new LookupsListForm();
            // The default range runs from today to ApplicationUtils.latestDate().
            form.setValidFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
            form.setValidToStr(ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.latestDate()));
            // A null list means no search has run yet. A search with no matches sets an empty list
            // instead.
            form.setLookupBeansList(lookupBeansList);

            request.setAttribute(REQUEST_KEY_LOOKUPS_LIST_FORM, form);
        } catch (Exception e)
        {
            logger.error("Failed to get lookups", e);
            populateActionErrors(e, request, "error.lookups.get");
            return (mapping.findForward("error"));
        }
        logger.debug("getLookups <exit>");
        return mapping.findForward("success");
        
    }

    /**
     * This method is used to filter the lookups on the list page for the given criteria.
     * 
     * @param mapping
     * @param incomingForm	The ActionForm for the page
     * @param request	The HttpServletRequest for the page
     * @param response	The HttpServletResponse for the page
     * @return ActionForward	The next destination
     * @throws Exception
     */
    public ActionForward getLookupsByFilteredCriteria(
                                                       ActionMapping mapping,
                                                       ActionForm incomingForm,
                                                       HttpServletRequest request,
                                                       HttpServletResponse response)
     throws Exception {

        logger.debug("getLookupsByFilteredCriteria <entry>");

        /*
         * Create an AccountLookupDAO object which is responsible for the retrieval
         * of AccountLookupDO objects
         */
        AccountLookupDAO aldao = new AccountLookupDAO();

        List<AccountLookupDO> accountLookupsList;

        try {
            // A form of any other type throws here and ends at the error forward.
            LookupsListForm form = (LookupsListForm) incomingForm;

            // validate the form
            ActionErrors errors = super.getActionErrors(request);
            // Validation results are appended to whatever getActionErrors returned for this
            // request. Any entry at all diverts to VALIDATION_FAILURE.
            errors.add(form.validate(mapping, request));
            if (errors != null && errors.size() > 0) {
                // Clears results so rows from an earlier search are not shown beside the errors.
                form.setLookupBeansList(null);

                //keep the form on the request.
                request.setAttribute(REQUEST_KEY_LOOKUPS_LIST_FORM, form);

                //set the errors in the request
                super.populateActionErrors(request, errors);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            AccountLookupDO accountLookupDO = new AccountLookupDO();
            
            // History is written only after validation passes, so getLookupsBack never replays
            // invalid criteria. It is written before the query, so criteria are still saved when
            // the query fails.
            clearFormHistory(request);
            setFormHistory(request,REQUEST_KEY_LOOKUPS_LIST_FORM,form); 

            /* 
             * Copy the accountLookup form to the accountLookupDO.
             * The dates on the form are strings and are converted to
             * java.util.Date separately below.
             */
            BeanUtils.copyProperties(accountLookupDO, form);
            
            // copy the validFrom date to the DO
            copyValidFromToDO(accountLookupDO, form);
            // copy the validTo date to the DO
            copyValidToToDO(accountLookupDO, form);

            // validFrom and validTo are set above only when the form strings are non-empty.
            // Otherwise they keep what the bean copy left.
            accountLookupsList = aldao.getAccountLookupsByFilteredCriteria(accountLookupDO);
            // populateLookupBeanList always returns a list, so the size check below always passes
            // and listCount is 0 when nothing matched.
            List lookupBeansList = populateLookupBeanList(accountLookupsList);

            form.setLookupBeansList(lookupBeansList);
            if (lookupBeansList != null) {
                form.setRowCount("listCount", lookupBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_LOOKUPS_LIST_FORM, form);
            // the token that deleteLookup and purgeLookups check, for the list they are sent from
            saveToken(request);
            
            // Only an empty offset is replaced; a missing pager.offset attribute leaves it null.
            // The form object is already on the request, so this change still reaches the page.
            if(form.getPageOffSet() == null || form.getPageOffSet().length()==0)//default the offset to the one
                //passed into the pager.
            {
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
                              
            }
            
           
        } catch (Exception e)
        {
            // Any failure, including one from the query, goes to the error forward. The criteria
            // were already saved to history above.
            logger.error("Failed to get lookups", e);
            populateActionErrors(e, request, "error.lookups.get");

            return (mapping.findForward("error"));
        }

        logger.debug("getLookupsByFilteredCriteria <exit>");
        return (mapping.findForward("success"));

    }

    /**
     * Deletes the list of lookups selected on the web page using the AccountLookupDAO.
     * 
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm	The ActionForm for the page
     * @param request	The HttpServletRequest for the page
     * @param response	The HttpServletResponse for the page
     * @return ActionForward	The next destination
     * 
     * @throws Exception
     */
    public ActionForward deleteLookup(
                                       ActionMapping mapping,
                                       ActionForm incomingForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
     throws Exception {

        logger.debug("deleteLookup <entry>");
        
        // A token that does not match the session's, such as from a resubmitted page, deletes
        // nothing. The token is reset and the list is shown with no message.
        if (!isTokenValid(request, true)) {
            logger.debug("Invalid token.");
            resetToken(request);
            return mapping.findForward("view_lookups");
        }

        try {

            LookupsListForm form = (LookupsListForm) incomingForm;

            LinkedList<AccountLookupDO> lookupList = new LinkedList<AccountLookupDO>();

            // get the lookups list on the form
            String lookups[] = form.getSelectedItems();
            
            // The session user is stamped on each row as inputBy and is also passed to the DAO.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // add each lookup to a list
            for (int i = 0; i < lookups.length; i++) {
                // Only lookupID and inputBy are set; every other field stays null.
                AccountLookupDO lookupDO = new AccountLookupDO();               
                lookupDO.setLookupID(lookups[i]);
                lookupDO.setInputBy(user.getUserName());
                lookupList.add(lookupDO);
            }

            // create an AccountLookupDAO object
            AccountLookupDAO alDAO = new AccountLookupDAO();

            // delete the lookups selected
            alDAO.deleteLookups(lookupList,user);

            // re-initialise the selected items list
            form.setSelectedItems(new String[0]);

            // display a message
            ActionMessages messages = getActionMessages(request);
            // The message names the item type only, not how many rows were deleted.
            messages.add("GLOBAL_INFO_MESSAGE",
                             new ActionMessage("message.static.delete",
                                                  MessageResourcesHelper.getMessage("term.account.lookup")));
            populateActionMessages(request, messages);            
            
 

        } catch (FDRSystemException fse) {
            // FDRSystemException gets its own error key, and every other failure is reported as
            // error.lookup.delete. On either path the selection is left as submitted.
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to delete lookups", e);
            populateActionErrors(e, request, "error.lookup.delete");

            return mapping.findForward("error");
        }

        logger.debug("deleteLookup <exit>");

        return mapping.findForward("view_lookups");
    }

    /**
     * Purges the list of lookups selected on the web page using the AccountLookupDAO.
     * 
     * @param mapping The ActionMapping used to select this instance.
     * @param incomingForm	The ActionForm for the page
     * @param request	The HttpServletRequest for the page
     * @param response	The HttpServletResponse for the page
     * @return ActionForward	The next destination
     * 
     * @throws Exception
     */
    public ActionForward purgeLookups(
                                ActionMapping mapping,
                                ActionForm incomingForm,
                                HttpServletRequest request,
                                HttpServletResponse response)
     throws Exception {

        // Same flow as deleteLookup except for the DAO call and the confirmation message key.
        logger.debug("purgeLookups <entry>");

        // Same token rule as deleteLookup: a mismatched token purges nothing.
        if (!isTokenValid(request, true)) {
            logger.debug("Invalid token.");
            resetToken(request);
            return mapping.findForward("view_lookups");
        }

        try {

            LookupsListForm form = (LookupsListForm) incomingForm;

            LinkedList<AccountLookupDO> lookupList = new LinkedList<AccountLookupDO>();

            // get the lookups list on the form
            String lookups[] = form.getSelectedItems();
            
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // add each selected lookups to a list
            for (int i = 0; i < lookups.length; i++) {
                AccountLookupDO lookupDO = new AccountLookupDO();                
                lookupDO.setLookupID(lookups[i]);
                lookupDO.setInputBy(user.getUserName());
                lookupList.add(lookupDO);
            }

            // create an AccountLookupDAO object
            AccountLookupDAO alDAO = new AccountLookupDAO();

            // purge the lookups selected
            alDAO.purgeLookups(lookupList,user);

            // re-initialise the selected items list
            form.setSelectedItems(new String[0]);

            // display a message
            ActionMessages messages = getActionMessages(request);
            // The physical-delete message key tells a purge apart from the confirmation
            // deleteLookup shows.
            messages.add("GLOBAL_INFO_MESSAGE",
                         new ActionMessage("message.static.physical.delete",
                                              MessageResourcesHelper.getMessage("term.account.lookup")));
            populateActionMessages(request, messages);

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
        } catch (Exception e) {
            // Purge failures share the log text and error key of deleteLookup.
            logger.error("Failed to delete lookups", e);
            populateActionErrors(e, request, "error.lookup.delete");

            return mapping.findForward("error");
        }

        logger.debug("purgeLookups <exit>");

        return mapping.findForward("view_lookups");
    }
    
    /*
     *  P R I V A T E    M E T H O D S
     */
    /**
     * Builds a lookups list with the given data.
     * 
     * @param lookupsList a list of AccountLookupDO objects
     * @return	List of LookupBeans
     * @throws IllegalAccessException If there is a problem copying beans
     * @throws InvocationTargetException If there is a problem copying beans
     */
    private List<LookupBean> populateLookupBeanList(List<AccountLookupDO> lookupsList)
                                                         throws IllegalAccessException, InvocationTargetException {

        // Initialize the lookup beans list
        List<LookupBean> lookupBeansList = new LinkedList<LookupBean>();

        // Add a lookup bean for each lookup (if any)
        if (lookupsList != null && lookupsList.size() > 0)
        {
            // Null or empty input gives an empty list, never null. The output keeps the input
            // order.
            for (int i = 0; i < lookupsList.size(); i++) {
                AccountLookupDO lookupDO = lookupsList.get(i);
                LookupBean lookupBean = new LookupBean();
                // Copies each property the two beans share by name. DO properties that LookupBean
                // has no setter for are skipped.
                BeanUtils.copyProperties(lookupBean, lookupDO);
                lookupBeansList.add(lookupBean);
            }
        }

        return (lookupBeansList);
    }

     /**
      * Copies the validFrom data from the <i>form</i> to the <i>accountLookupDO</i> domain object.
      * 
      * @param accountLookupDO
      * @param form
      */
    private void copyValidFromToDO(AccountLookupDO accountLookupDO, LookupsListForm form) {

        logger.debug("copyValidFromToDO <entry> Date: "+ form.getValidFromStr());

        // A null or empty string leaves the DO's validFrom as it was after the bean copy.
        if (StringUtils.isNotEmpty(form.getValidFromStr())) {
            accountLookupDO.setValidFrom(ApplicationUtils.getDateNew(form.getValidFromStr()));
        }
        logger.debug("copyValidFromToDO <exit>");
    }

    /**
     * Copies the validTo data from the <i>form</i> to the <i>accountLookupDO</i> domain object.
     * 
     * @param accountLookupDO
     * @param form
     */
    private void copyValidToToDO(AccountLookupDO accountLookupDO, LookupsListForm form) {

        logger.debug("copyValidToToDO <entry> Date: "+ form.getValidToStr());

        // Same rule as copyValidFromToDO: a null or empty string leaves validTo untouched.
        if (StringUtils.isNotEmpty(form.getValidToStr())) {
            accountLookupDO.setValidTo(ApplicationUtils.getDateNew(form.getValidToStr()));
        }
        logger.debug("copyValidToToDO <exit>");
    }

}
