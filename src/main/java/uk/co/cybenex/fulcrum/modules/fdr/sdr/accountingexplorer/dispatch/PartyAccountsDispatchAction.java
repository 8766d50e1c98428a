package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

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

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This class is a dispatcher for the Party Accounts
 *
 */
public class PartyAccountsDispatchAction extends SDRBaseDispatchAction
{

    /** Reference to the logger */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyAccountsDispatchAction.class);
    /**
     * Used both as the request attribute the screen reads and as the form-history key for the back
     * action.
     */
    public static final String REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM = "PartyAccounts.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    
    /**
     * Task names handed to the base action by the constructor.
     */
    private static String[] fullAccessTasks = {"task.static.data.party.accounts.view"};
    
    public PartyAccountsDispatchAction()
    {
        super(fullAccessTasks);
    }
    
    /**
     * Reruns the previous party account search held in the form history,
     * or displays the search screen if there is none
     *
     * @param mapping An action mapping instance
     * @param incomingForm A form instance
     * @param request The Http request
     * @param response The Http response
     * @return The action forward to go to
     * @throws Exception If processing of the action fails
     */
    public ActionForward getPartyAccountsBack(ActionMapping mapping,
    		                                  ActionForm incomingForm,
    		                                  HttpServletRequest request,
    		                                  HttpServletResponse response) throws Exception {
    	logger.debug("getPartyAccountsBack <entry>");
    	// Without a stored search, "back" simply shows the empty search screen.
    	ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM);
    	if (form == null)
    	{
    		return getPartyAccounts(mapping, incomingForm, request, response);
    	}
    	
    	logger.debug("getPartyAccountsBack <exit>");
    	// The stored values are copied onto the incoming form, but it is the stored form itself
    	// that is searched and redisplayed.
    	BeanUtils.copyProperties(incomingForm, form);
    	return getPartyAccountsByFilteredCriteria(mapping, form, request, response);
    }
    
    /**
     * Executes the action that is carried out to display the party account search screen
     *
     * @param mapping An action mapping instance
     * @param incomingForm A form instance
     * @param request The Http request
     * @param response The Http response
     * @return The action forward to go to
     * @throws Exception If processing of the action fails
     */
    public ActionForward getPartyAccounts(ActionMapping mapping,
    		                              ActionForm incomingForm,
    		                              HttpServletRequest request,
    		                              HttpServletResponse response) throws Exception {
    	
        logger.debug("getPartyAccounts <entry>");
        try
        {
        	clearFormHistory(request);
        	List partyAccountBeansList = null;
        	
            PartyAccountsListForm form = new PartyAccountsListForm();
            PartyAccountDAO partyAccountDAO = new PartyAccountDAO();
            
            // Left null so the screen shows no results and no row count on first entry.
            form.setPartyAccountBeansList(partyAccountBeansList);
            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
            // Read-only mode is on only when the parameter is exactly "true". A missing parameter
            // or any other value gives false.
            form.setReadOnlyMode(
                    new Boolean( "true".equals(ApplicationUtils.getRequestParameter(request, "readonly")) ? "true" : "false"));
            request.setAttribute(REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM, form);
        }
    	catch (Exception e)
    	{
    		logger.error("Failed to get PartyAccounts", e);
            populateActionErrors(e, request, "error.party.bank.accounts.get");
    		return mapping.findForward("error");
    	}
    	logger.debug("getPartyAccounts <exit>");
    	return mapping.findForward("success");
    }
    
    
    /**
     * Executes the action that is used to search party accounts
     *
     * @param mapping An action mapping instance
     * @param incomingForm A form instance
     * @param request The Http request
     * @param response The Http response
     * @return The action forward to go to
     * @throws Exception If processing of the action fails
     */
    public ActionForward getPartyAccountsByFilteredCriteria(ActionMapping mapping,
    		                                                ActionForm incomingForm,
    		                                                HttpServletRequest request,
    		                                                HttpServletResponse response) throws Exception
	{
        logger.debug("getPartyAccountsByFilteredCriteria <entry>");
        PartyAccountDAO partyAccountDAO = new PartyAccountDAO();
        try
        {
            PartyAccountsListForm form = (PartyAccountsListForm) incomingForm;
        	ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            if(errors != null && errors.size() > 0)
            {
            	// On validation failure any earlier results are dropped. The currency and
            	// instrument type lists are reloaded so the screen can re-render.
            	form.setPartyAccountBeansList(null);
            	form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
            	form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
            	request.setAttribute(REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM, form);            	
                super.populateActionErrors(request, errors);
                return mapping.findForward(PartyAccountsDispatchAction.VALIDATION_FAILURE);
            }
            
            PartyAccountDO partyAccountDO = new PartyAccountDO();
        	// The dropdowns are reloaded because the screen is rendered from this same form.
        	form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
        	form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
        	// History is stored only once validation passes. It is stored before the search runs,
        	// so a failed search still leaves these criteria for the back action.
        	clearFormHistory(request);
        	setFormHistory(request, REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM, form);
        	// The search DO takes every same-named property from the form.
        	BeanUtils.copyProperties(partyAccountDO, form);
        	List partyAccountsList = partyAccountDAO.getPartyAccountsByFilteredCriteria(partyAccountDO);
            List partyAccountBeansList = this.populatePartyAccountsBeanList(partyAccountsList);                
            form.setPartyAccountBeansList(partyAccountBeansList);
            // The row count is set under "listCount" whenever the bean list exists. An empty
            // result sets it to zero.
            if (partyAccountBeansList != null)
            {
                form.setRowCount("listCount", partyAccountBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_PARTY_ACCOUNTS_LIST_FORM, form);
            
            // The pager offset from the request is used only when the form has none of its own.
            // The form is already on the request, so the change still reaches the screen.
            if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
            {
            	form.setPageOffSet((String )request.getAttribute("pager.offset"));
            }

    	}
    	
    	catch (Exception e)
    	{
    		// Any failure, including validation or lookup errors, ends on the error page with the
    		// party accounts message.
    		logger.error("Failed to get PartyAccounts", e);
            populateActionErrors(e, request, "error.party.bank.accounts.get");
    		return mapping.findForward("error");
    	}
    	logger.debug("getPartyAccountsByFilteredCriteria <exit>");
    	return mapping.findForward("success");
    }

    /**
     * Populates the instance PartyAccountBeans that can be displayed in jsp's.
     *
     * @param partyAccountsList list containing <code>PartyAccountDO</code> instances
     * @return list containing <code>PartyAccountBeans</code> instances
     */
    private List populatePartyAccountsBeanList(List partyAccountsList) 
    											throws IllegalAccessException, InvocationTargetException{
        // Each DO is converted to a display bean in the same order. An empty input gives an empty
        // list.
        List partyAccountBeansList = new LinkedList();
        
        for(int i = 0; i < partyAccountsList.size(); i++){
            PartyAccountDO partyAccountDO = (PartyAccountDO) partyAccountsList.get(i);
            PartyAccountBean partyAccountBean = new PartyAccountBean();
            BeanUtils.copyProperties(partyAccountBean, partyAccountDO);
            partyAccountBeansList.add(partyAccountBean);
        }
        return partyAccountBeansList;
    }
}
