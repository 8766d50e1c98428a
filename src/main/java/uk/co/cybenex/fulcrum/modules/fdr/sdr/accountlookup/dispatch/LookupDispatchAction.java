/*
 * Handles the Struts dispatch requests that view, create and update account lookups, moving data
 * between a LookupForm and AccountLookupDO objects through AccountLookupDAO. Loading a lookup
 * fills the form from the DO, its audit history and the currency and account pick lists, then
 * saves a transaction token. Add and update check that token first, then the form's own
 * validation, then the DAO's date-range check, and only then write through the DAO and reset the
 * token. Each failed check redisplays the form through the validation_failure forward with freshly
 * loaded pick lists. Exceptions forward to error after recording a message key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.LookupStatusDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view.LookupAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view.LookupForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class LookupDispatchAction extends SDRBaseDispatchAction {
    
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LookupDispatchAction.class);
    /**
     * Request attribute under which the populated form is published for the page; returnToAddView
     * and getEmptyLookup use the literal "lookup", which has the same value.
     */
    public static final String REQUEST_KEY_LOOKUP = "lookup";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    private static final String ADD_SUCCESS = "add_success";
    /**
     * getLookup builds its forward name as viewType + "_success", so a view type of "edit"
     * resolves to this forward and "read" to READ_SUCCESS without either constant being referenced
     * there.
     */
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";    
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    /**
     * The add, delete and update task keys that this action hands to its base class at
     * construction.
     */
    private static String[] fullAccessTasks = {"task.static.data.lookups.add", "task.static.data.lookups.delete",
            "task.static.data.lookups.update"};    
    
    public LookupDispatchAction() {
        super(fullAccessTasks);
    }
    
    // view a lookup
    public ActionForward viewLookup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("viewLookup <entry>");
        LookupForm form = (LookupForm) incomingForm;
        String id = null;        
        // A lookup chosen from a list arrives as the first selected item, and only the first is
        // used. The id is also put back on the request as lookupID; with no selection the id comes
        // from the lookupID request parameter instead.
        if (form.getSelectedItems().length>0) {
            id = form.getSelectedItems()[0];
            request.setAttribute("lookupID", id);
        } else {
            id = ApplicationUtils.getRequestParameter(request, "lookupID");
        }
        logger.debug("viewLookup <exit>");
        // Always opens the read view; the view type chooses both the page mode and the forward,
        // "read" giving "read_success".
        return getLookup(mapping, incomingForm, request, response, id, "read");
    }
    
    private ActionForward getLookup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response, String lookupId, String viewType) throws Exception {
        logger.debug("getLookup <entry>");
        try {
	        // The session-held lookupID is set to null before the load, so this happens even if
	        // the lookup then fails to load.
	        ApplicationUtils.setRequestParameterInSession(request, "lookupID", null);
	        AccountLookupDAO aldao = new AccountLookupDAO();            
	        AccountLookupDO lookup = aldao.getAccountLookup(lookupId);
	        LookupForm form = (LookupForm)incomingForm;
	        // BeanUtils copies every readable property of the DO onto a same-named writable
	        // property of the form. The date strings and the flat status id do not match by name
	        // and type, so the next lines fill them separately.
	        BeanUtils.copyProperties(form,lookup);
	        // A null date on the DO leaves the form's existing string unchanged rather than
	        // blanking it.
	        copyValidFromToForm(lookup, form);
	        copyValidToToForm(lookup, form);
	        form.setStatusId(lookup.getStatus().getStatusId());
	        form.setAudits(getAudits(lookupId));
	        form.setViewType(viewType);
	        // Pick lists are not part of the stored lookup and must be loaded on every path that
	        // renders the form.
	        setViewData(form);
	        logger.debug("getLookup::accounts set::"+form.getAccounts().size());
	        // Records how many audit rows the page will render under the auditCount key; getAudits
	        // never returns null, so size() is safe here.
	        form.setRowCount("auditCount",form.getAudits().size());
	        request.setAttribute(REQUEST_KEY_LOOKUP,form);
	        // the token that updateLookup checks, for the page that edits this lookup
	        saveToken(request);
        
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            // Each failure type logs and forwards to error with its own message key; the token is
            // not saved on these paths.
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get lookup", se);
            populateActionErrors(se, request, "error.lookup.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get lookup",e);
            populateActionErrors(e, request, "error.lookup.get");
            return mapping.findForward("error");
        }
        logger.debug("getLookup <exit>");
        logger.debug("getLookup <exit>::" +viewType+"_"+"success");
        // For example, viewType "read" forwards to "read_success".
        return mapping.findForward(viewType+"_"+"success");
    }
    
    private void setViewData(LookupForm form) {
    		// Both lists are fetched anew from their DAOs on each call, with nothing cached
    		// between requests.
    		form.setCurrencies(new CurrencyDAO().getCurrenciesWithAny());
            form.setAccounts(new AccountDAO().getAccountsPickList());
	}
    
    /**
     * Returns an empty list when the DAO gives null or no audits, so callers can always take its
     * size.
     */
    private List<LookupAuditBean> getAudits(String lookupId) throws SDRException, IllegalAccessException, java.lang.reflect.InvocationTargetException {
        List<AccountLookupAuditDO> accLookupAudits = new AccountLookupDAO().getAccountLookupAudit(lookupId);
        List<LookupAuditBean> auditsBeans = new LinkedList<LookupAuditBean>();
        if (accLookupAudits!=null && accLookupAudits.size()>0) {
        	for (Iterator<AccountLookupAuditDO> i = accLookupAudits.iterator(); i.hasNext();){
        		AccountLookupAuditDO alado = i.next();
        		LookupAuditBean lab = new LookupAuditBean();
        		// Each audit DO is copied field by field onto a new view bean, keeping the
        		// original order of the DAO's list.
        		BeanUtils.copyProperties(lab, alado);
        		auditsBeans.add(lab);
        	}
        }
        return auditsBeans;        
    }    
    
    private ActionForward returnAddCRErrors(ActionMapping mapping, HttpServletRequest request, LookupForm form, ActionErrors errors) 
    	throws FDRSystemException, Exception {
        form.setViewType(Globals.ACTION_TYPE_READ);
        super.populateActionErrors(request, errors);
        setViewData(form);
        request.setAttribute(REQUEST_KEY_LOOKUP,form);        
        return mapping.findForward(VALIDATION_FAILURE);
    }    
    // add a lookup...
    public ActionForward addLookup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("addLookup <entry>");
        AccountLookupDAO aldao = new AccountLookupDAO();
        try {
            LookupForm form = (LookupForm)incomingForm;            
            ActionMessages messages = getActionMessages(request);
            // Form validation errors are collected here but acted on only after the token check
            // below.
            messages.add(form.validate(mapping, request));
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // The token is checked before the validation result is used. A missing or mismatched
            // token returns to the create view without adding anything, so a repeated submit
            // cannot add the lookup twice; the redisplayed form carries a new token.
            if (!isTokenValid(request)) {
                logger.debug("Invalid token.");
                resetToken(request);
                saveToken(request);
                return returnToAddView(mapping, request, form, messages);
            }
            // Validation failed: the field messages are kept and a general add-failed message is
            // appended, then the same set is published both as messages and as errors before the
            // create view is redisplayed.
            if (messages!=null && messages.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.account.lookup");
                messages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                populateActionMessages(request ,messages);
                populateActionErrors(request ,messages);
                return returnToAddView(mapping, request, form, messages);
            }
            // construct a lookup do from the form
            AccountLookupDO lookupDO = copyProperties(form);
                        
            //valiate dates  
            if (!aldao.validateAccountLookupDateRange(lookupDO)) {
                String title = MessageResourcesHelper.getMessage("term.account.lookup");
                messages.add("lookup.edit.valid.from", new ActionMessage("error.static.overlapping.date.range"));
                messages.add("lookup.edit.valid.to", new ActionMessage("error.static.overlapping.date.range"));                
                messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.static.add", title));
                populateActionMessages(request ,messages);
                populateActionErrors(request ,messages);
                return returnToAddView(mapping, request, form, messages);
            }
                        
            // now add the lookup..
            new AccountLookupDAO().addLookup(lookupDO, user);            
            // Resetting the token after a successful add makes a resubmission with the same page's
            // token fail the check at the top.
            resetToken(request);
            String title = MessageResourcesHelper.getMessage("term.account.lookup");
            // Success is reported as an information message under GLOBAL_INFO_MESSAGE rather than
            // as an error.
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            populateActionMessages(request ,messages);
        } catch (FDRSystemException fse) {
            logger.error("unable to get LookupManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("failed to add lookup ",se);
            populateActionErrors(se, request, "error.lookup.add");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error"); 
            return mapping.findForward("error");
        }
        logger.debug("addLookup <exit>");
        return mapping.findForward(ADD_SUCCESS);
    }
    
    private ActionForward returnToAddView(ActionMapping mapping, HttpServletRequest request, LookupForm form, ActionMessages messages) throws Exception {
        // Puts the form back into create mode with fresh pick lists so the page redisplays what
        // the user entered together with the published messages.
        form.setViewType("create");
        setViewData(form);
        request.setAttribute("lookup",form);
        return mapping.findForward(VALIDATION_FAILURE);    
    }
    
    
    // update a lookup
    public ActionForward updateLookup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("updateLookup <entry>");
        AccountLookupDAO aldao = new AccountLookupDAO();
    	PartyLegalManager plManager = null;
        try {
            LookupForm form = (LookupForm)incomingForm;        
            // Audits are reloaded from the stored lookup by id, so a redisplayed edit page shows
            // the same history as the read view.
            form.setAudits(getAudits(form.getLookupID()));
            // just in case an error...
            form.setRowCount("auditCount",form.getAudits().size());
            ActionMessages messages = getActionMessages(request);
            messages.add(form.validate(mapping, request));
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Same token rule as addLookup: a missing or mismatched token redisplays the edit view
            // with a new token and updates nothing.
            if (!isTokenValid(request)) {
                logger.debug("Invalid token.");
                resetToken(request);
                saveToken(request);
                return returnToUpdateView(mapping, request, form, messages);
            }            
            // Validation failed: a general update-failed message is added to the field messages
            // and the edit view is shown again.
            if (messages!=null && messages.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.account.lookup");
                messages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                populateActionMessages(request ,messages);
                populateActionErrors(request ,messages);                
                return returnToUpdateView(mapping, request, form, messages);
            }
            // construct a lookup do from the form
            AccountLookupDO lookupDO = copyProperties(form);
            //valiate dates  
            if (!aldao.validateAccountLookupDateRange(lookupDO)) {
                String title = MessageResourcesHelper.getMessage("term.account.lookup");
                messages.add("lookup.edit.valid.from", new ActionMessage("error.static.overlapping.date.range"));
                messages.add("lookup.edit.valid.to", new ActionMessage("error.static.overlapping.date.range"));                
                messages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                populateActionMessages(request ,messages);
                populateActionErrors(request ,messages);
                return returnToUpdateView(mapping, request, form, messages);
            }            
            new AccountLookupDAO().updateLookup(lookupDO, user);            
            String title = MessageResourcesHelper.getMessage("term.account.lookup");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            populateActionMessages(request ,messages);
        } catch (FDRSystemException fse) {
            logger.error("unable to get LookupManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("failed to update lookup ",se);
            populateActionErrors(se, request, "error.lookup.update");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");        
            return mapping.findForward("error");
        } finally {
            PartyLegalManager.close(plManager);
        }
        logger.debug("updateLookup <exit>");
        // Reached only when the try block finished without returning, so the token is reset only
        // after a successful update.
        resetToken(request);
        return mapping.findForward(UPDATE_SUCCESS);
    }
    
    private ActionForward returnToUpdateView(ActionMapping mapping, HttpServletRequest request, LookupForm form, ActionMessages messages) throws Exception {
    		// Edit mode keeps the submitted values and the reloaded audits on screen alongside the
    		// error messages.
    		form.setViewType("edit");
            setViewData(form);            
            request.setAttribute(REQUEST_KEY_LOOKUP,form);
        return mapping.findForward(VALIDATION_FAILURE);                       
    }    
    
    
    private AccountLookupDO copyProperties(LookupForm form) throws java.lang.IllegalAccessException, 
		java.lang.reflect.InvocationTargetException {
        AccountLookupDO lookupDO = new AccountLookupDO();
        // BeanUtils fills the matching simple fields first. Status and the two dates are then set
        // explicitly because the form holds a status id and date strings, not a status object and
        // Date values.
        BeanUtils.copyProperties(lookupDO,form);
        LookupStatusDO statusDO = new LookupStatusDO();
        statusDO.setStatusId(form.getStatusId());
        lookupDO.setStatus(statusDO);
        // Both date strings are parsed with ApplicationUtils.getDateNew, the counterpart of the
        // formatting used when the form is filled.
        lookupDO.setValidFrom(ApplicationUtils.getDateNew(form.getValidFromStr()));
        lookupDO.setValidTo(ApplicationUtils.getDateNew(form.getValidToStr()));
        return lookupDO;
    }    
    
    public ActionForward getEmptyLookup(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEmptyLookup <entry>");
        // get a blank form
        LookupForm form = (LookupForm)incomingForm;
        // set the view type for adding
        form.setViewType("create");
        try {
        		setViewData(form);
                // All twenty defined-lookup fields start from the same "ND~" value, set one by one
                // because the form exposes a separate setter for each.
                form.setDefinedLookup_1("ND~");
            	form.setDefinedLookup_2("ND~");
            	form.setDefinedLookup_3("ND~");
            	form.setDefinedLookup_4("ND~");
            	form.setDefinedLookup_5("ND~");
            	form.setDefinedLookup_6("ND~");
            	form.setDefinedLookup_7("ND~");
            	form.setDefinedLookup_8("ND~");
            	form.setDefinedLookup_9("ND~");
            	form.setDefinedLookup_10("ND~");
            	form.setDefinedLookup_11("ND~");
            	form.setDefinedLookup_12("ND~");
            	form.setDefinedLookup_13("ND~");
            	form.setDefinedLookup_14("ND~");
            	form.setDefinedLookup_15("ND~");
            	form.setDefinedLookup_16("ND~");
            	form.setDefinedLookup_17("ND~");
            	form.setDefinedLookup_18("ND~");
            	form.setDefinedLookup_19("ND~");
            	form.setDefinedLookup_20("ND~");
            	// The default validity period runs from today's date to
            	// ApplicationUtils.latestDate(), both formatted the same way as stored dates in
            	// getLookup.
            	form.setValidFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
                form.setValidToStr(ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.latestDate()));                                        
        } catch (Exception e) {
            // Any failure while loading the pick lists or setting defaults forwards to error with
            // the generic message key.
            logger.error(e);
            populateActionErrors(e, request, "error");        
            return mapping.findForward("error");
        }
        // The token is not saved here; ShowAddLookupForwardAction is the path in this module that
        // saves one before the add page.
        request.setAttribute("lookup",form);        
        logger.debug("getEmptyLookup <exit>");
        return mapping.findForward(READ_SUCCESS);
    }
    
   
	/**
	 * Copy the valid from date to a string in the correct format
	 * 
	 * @param form
	 * @param accountLookupDO
	 */
	private void copyValidFromToForm(AccountLookupDO accountLookupDO, LookupForm form) {
		logger.debug("copyValidFromToForm <entry> ");
		// Formats the stored date with the same standard format used for defaults, so
		// copyProperties can parse the string back on submit.
		if (accountLookupDO.getValidFrom() != null) {
			form.setValidFromStr(ApplicationUtils
					.dateToStringWithStandardFormatNew(accountLookupDO
							.getValidFrom()));
		}
		logger.debug("copyValidFromToForm <exit>");
	}
    
	/**
	 * Copy the valid to date to a string in the correct format
	 * 
	 * @param form
	 * @param accountLookupDO
	 */
	private void copyValidToToForm(AccountLookupDO accountLookupDO, LookupForm form) {
		logger.debug("copyValidToToForm <entry> ");
		// Same rule as the valid-from copy: when the DO has no end date, the form's current string
		// is left as it is.
		if (accountLookupDO.getValidTo() != null) {
			form.setValidToStr(ApplicationUtils
					.dateToStringWithStandardFormatNew(accountLookupDO
							.getValidTo()));
		}
		logger.debug("copyValidToToForm <exit>");
	}
}
