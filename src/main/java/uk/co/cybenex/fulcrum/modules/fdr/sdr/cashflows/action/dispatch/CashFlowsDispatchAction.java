package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model.CashFlowsDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model.CashFlowsDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view.CashFlowsBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view.CashFlowsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CashFlowsDispatchAction extends SDRBaseDispatchAction {
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CashFlowsDispatchAction.class);
	public static final String REQUEST_KEY_CASH_FLOWS_FORM = "cash.flows.form";
	public static final String VALIDATION_FAILURE = "validation_failure";
	private static String[] fullAccessTasks = { "task.static.data.cash.flows.view"};
	public CashFlowsDispatchAction() {
		super(fullAccessTasks);
	}
	
	public ActionForward getCashFlowsBack(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		logger.debug("getCashFlowsBack <entry>");
        // Reads the form that getCashFlowsByFilteredCriteria saved at its last run, under the same
        // key.
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_CASH_FLOWS_FORM);
       if (form == null) {
        	// With no saved search, this falls back to the blank search page.
        	return getCashFlows(mapping, incomingForm, request, response);
        }
        logger.debug("getCashFlowsBack <exit>");
        // Copies the saved form's values onto the incoming form, but the saved form itself is what
        // gets passed on to rerun the search.
        BeanUtils.copyProperties(incomingForm, form);
  	    return getCashFlowsByFilteredCriteria (mapping, form, request, response);
	}
	
	public ActionForward getCashFlows(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		logger.debug("getCashFlows <entry>");

		try{
			// Messages from getMessagesFromSession are handed to populateActionMessages for this
			// request, here and at the start of the search.
			ActionMessages messages = getMessagesFromSession(request);
	        super.populateActionMessages(request, messages);
	        
	        // The result list stays null because no search has run yet.
	        List cashFlowsBeansList=null;
	        CashFlowsForm form = new CashFlowsForm();
			
			CashFlowsDAO cashFlowsDAO = new CashFlowsDAO();
			//Create the categoryList
			form.setCategoryTypes(SDRUtils.toLabelValueBeans(cashFlowsDAO.getCategoryTypes()));

			form.setCashFlowsBeansList(cashFlowsBeansList);
			form.setCategoryType("I"); //Default the selected category to 'I'

			request.setAttribute(REQUEST_KEY_CASH_FLOWS_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get cash flows by instrument", e);
            populateActionErrors(e, request, "error.cash.flows.get");
            return mapping.findForward("error");
        }

        logger.debug("getCashFlows <exit>");
        return mapping.findForward("success");
	}

	public ActionForward getCashFlowsByFilteredCriteria(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		 logger.debug("getCashFlowsByFilteredCriteria <entry>");
		 CashFlowsDAO cashFlowsDAO = null;
		 try{
			cashFlowsDAO = new CashFlowsDAO();
			CashFlowsForm form = (CashFlowsForm) incomingForm;

			ActionMessages messages = getMessagesFromSession(request);
	        super.populateActionMessages(request, messages);

	        // Errors start from the base class's request errors, and then the form's own validate
	        // result is merged in. The search does not run while any errors are present.
	        ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));

			CashFlowsDO cashFlowsDO = new CashFlowsDO();

			//Clear the previous form from history, add new
			clearFormHistory(request);
	        // The history is replaced before the checks below, so even a search that fails
	        // validation is the one getCashFlowsBack will rerun.
	        setFormHistory(request, REQUEST_KEY_CASH_FLOWS_FORM, form);
	        // The filter takes the form's values by matching property names. The ids looked up
	        // below are only tested and are not written into it.
	        BeanUtils.copyProperties(cashFlowsDO, form);


	        //Each client code entered must resolve to an id in the DB
			if (!ApplicationUtils.isEmpty(form.getBookClicode())){
				String bookId = "";
				bookId = cashFlowsDAO.getBookIdByClicode(form.getBookClicode());
				// An empty-string result means the client code matched nothing, so the book field
				// gets an invalid-value error. The instrument and party bank account checks below
				// follow the same rule.
				if("".equals(bookId)){
					errors.add("cash.flows.search.book.id", new ActionMessage("error.invalid"));
				}
			}

			if (!ApplicationUtils.isEmpty(form.getInstrumentClicode())){
				String instrumentId = "";
				instrumentId = cashFlowsDAO.getInstrumentIdByClicode(form.getInstrumentClicode());
				if("".equals(instrumentId)){
					errors.add("cash.flows.search.instrument.id", new ActionMessage("error.invalid"));
				}
			}

			if (!ApplicationUtils.isEmpty(form.getPartyBankAccountClicode())){
				String partyBankAccountId = "";
				partyBankAccountId = cashFlowsDAO.getPartyBankAccountIdByClicode(form.getPartyBankAccountClicode());
				if("".equals(partyBankAccountId)){
					errors.add("cash.flows.search.pba.id", new ActionMessage("error.invalid"));
				}
			}

			//Create the categoryList
			form.setCategoryTypes(SDRUtils.toLabelValueBeans(cashFlowsDAO.getCategoryTypes()));

	        // Any error, whether from validate or from an unresolved code, clears the result list
	        // and forwards to validation_failure without querying. The category list was reloaded
	        // just before, so that page still has its choices.
	        if (errors != null && errors.size() > 0) {
				form.setCashFlowsBeansList(null);
	        	request.setAttribute(REQUEST_KEY_CASH_FLOWS_FORM, form);
	        	super.populateActionErrors(request, errors);
       			return mapping.findForward(VALIDATION_FAILURE);
			}

			List cashFlowsByinstrumentList = cashFlowsDAO.getCashFlowsByFilteredCriteria(cashFlowsDO);
			// Each returned row becomes a CashFlowsBean, in the same order.
			List cashFlowsBeansList = populateCashFlowsBeansList(cashFlowsByinstrumentList);
			form.setCashFlowsBeansList(cashFlowsBeansList);  
			if (cashFlowsBeansList != null) {
				// Records the result size under listCount for the paged list.
				form.setRowCount("listCount", cashFlowsBeansList.size());
			}
			request.setAttribute(REQUEST_KEY_CASH_FLOWS_FORM, form);
	        //If the page offset is null then set to the new pager offset
	        if ((form.getPageOffSet() == null) || (form.getPageOffSet().length()== 0)){
	        	// Only an empty offset is replaced, with the request's pager.offset attribute. The
	        	// form is already in the request, so this change is seen through the same object.
	        	form.setPageOffSet((String) request.getAttribute("pager.offset"));
	        };
		 }catch (Exception e){
	         logger.error("Failed to get instruments", e);
	         populateActionErrors(e, request, "error.cash.flows.get");
	         return mapping.findForward("error");
		}
		logger.debug("getCashFlowsByFilteredCriteria <exit>");
		return mapping.findForward("success");
	}
	
	public ActionForward reloadCashFlows(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {
		 logger.debug("reloadCashFlows <entry>");
		 CashFlowsDAO cashFlowsDAO = null;
		 try{
			 CashFlowsForm form = (CashFlowsForm) incomingForm;

			 //Load back in the Category List on reload
			 cashFlowsDAO = new CashFlowsDAO();
			 // Only the category list is refreshed; the submitted form's other values are left as
			 // they came.
			 form.setCategoryTypes(SDRUtils.toLabelValueBeans(cashFlowsDAO.getCategoryTypes()));
			 
			 request.setAttribute(REQUEST_KEY_CASH_FLOWS_FORM, form);
		 }catch (Exception e){
	         logger.error(e);
	         // Unlike the other methods, this one records the generic error key.
	         populateActionErrors(e, request, "error");
	         return mapping.findForward("error");
		}
		logger.debug("reloadCashFlows <exit>");
	      return mapping.findForward("success");
	}
	

	/**
	 * Copies each row into a new CashFlowsBean by matching property names, keeping order. Every
	 * element must be a CashFlowsDO or the cast throws. An empty input gives an empty list, and a
	 * null input throws a NullPointerException that the caller's catch turns into the error
	 * forward.
	 */
	private List populateCashFlowsBeansList(List cashFlowsList)
        throws IllegalAccessException, InvocationTargetException {

    	List cashFlowsBeansList = new LinkedList();
    	CashFlowsDO cashFlowsDO;
    	CashFlowsBean cashFlowsBean;
    	
    	for (int i = 0; i < cashFlowsList.size(); i++) {
    		
            cashFlowsDO = (CashFlowsDO)cashFlowsList.get(i);
            cashFlowsBean = new CashFlowsBean();
            
            BeanUtils.copyProperties(cashFlowsBean, cashFlowsDO);
            cashFlowsBeansList.add(cashFlowsBean);
        }
        return cashFlowsBeansList;
    }	
	

}
