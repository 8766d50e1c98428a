/*
 * Loads one cash flow, its header plus its lines, for display. The lookup key of instrument id,
 * book id and cash flow version comes from the form's search fields when no row is selected, or
 * else from the first selected item. Both DAO results go onto the same form, which is stored in
 * the request under REQUEST_KEY_CASH_FLOW before forwarding to read_success. Any exception instead
 * logs, records the error.cash.flows.get error and forwards to error.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.action.dispatch;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model.CashFlowDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model.CashFlowsDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.model.CashFlowsDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashflows.view.CashFlowForm;

public class CashFlowDispatchAction extends SDRBaseDispatchAction {
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CashFlowDispatchAction.class);

	public static final String REQUEST_KEY_CASH_FLOW = "cash.flow.form"; 

	private static final String READ_SUCCESS = "read_success";
	/**
	 * Task names handed to the superclass constructor as this action's access list.
	 */
	private static String[] fullAccessTasks = { "task.static.data.cash.flows.view"};

	public CashFlowDispatchAction() {
		super(fullAccessTasks);
	}
	
	public ActionForward viewCashFlow(
			ActionMapping mapping,
			ActionForm incomingForm,
			HttpServletRequest request,
			HttpServletResponse response)
			throws Exception {

		 logger.debug("viewCashFlow <entry>");
		 CashFlowsDAO cashFlowsDAO = null;
		 try{
			cashFlowsDAO = new CashFlowsDAO();
			CashFlowForm form = (CashFlowForm) incomingForm;
			CashFlowsDO cashFlowsFilter = new CashFlowsDO();

			//Used if row not selected, ie. search criteria maintained.
			if (form.getSelectedItems().length == 0){
				cashFlowsFilter.setInstrumentId(form.getInstrumentId());
				cashFlowsFilter.setBookId(form.getBookId());
				cashFlowsFilter.setCashFlowVersion(form.getCashFlowVersion());
			}else{
				// Only the first selected item is read; any further selections are ignored.
				String uniqueCashFlowId = form.getSelectedItems()[0];
				// Keys are tilde-joined, so "I1~B2~3" gives instrument I1, book B2 and version 3.
				// A key with fewer than three parts throws at the index below, and the catch turns
				// that into the error forward.
				String[] CashFlowPkCols = uniqueCashFlowId.split("~");
				cashFlowsFilter.setInstrumentId(CashFlowPkCols[0]);
				cashFlowsFilter.setBookId(CashFlowPkCols[1]);
				cashFlowsFilter.setCashFlowVersion(CashFlowPkCols[2]);
			}
			
			// The header and the lines are both fetched with the same filter, so they always
			// describe the same instrument, book and version.
			CashFlowsDO cashFlowHeader = cashFlowsDAO.getCashFlowHeader(cashFlowsFilter);
			List<CashFlowDO> cashFlowLines = cashFlowsDAO.getCashFlowLines(cashFlowsFilter);

			// Copies header properties onto same-named form properties, replacing the search
			// values, before the line list is attached.
			BeanUtils.copyProperties(form, cashFlowHeader);
			form.setCashFlowLineList(cashFlowLines);

			request.setAttribute(REQUEST_KEY_CASH_FLOW, form);
		 }catch (Exception e){
	         logger.error("Failed to get cash flow by instrument details", e);
	         populateActionErrors(e, request, "error.cash.flows.get");
	         return mapping.findForward("error");
		}
		logger.debug("viewCashFlow <exit>");
		return mapping.findForward(READ_SUCCESS);
	}
}
