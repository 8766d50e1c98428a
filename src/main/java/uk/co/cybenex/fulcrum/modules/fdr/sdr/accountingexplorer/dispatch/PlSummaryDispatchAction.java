package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.GaugesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PLSummaryDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PLSummaryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.GaugesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PLSummaryForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class PlSummaryDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(PlSummaryDispatchAction.class);

	public PlSummaryDispatchAction() {
		super(fullAccessTasks);
	}

	private static String[] fullAccessTasks = { "task.static.data.det.balaces.view" };

	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String REQUEST_KEY_PL_SUMMARY = "pLSummary";
	public static final String SESSION_KEY_ACCEXPLORER_GAUGES = "accExplorerGauges";

	public ActionForward getPlSummary(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getPlSummary <entry>");
		
		DetBalancesForm dBalancesForm = null;
		PLSummaryForm pLSummaryForm = null;
		try {

			// A detailed balances form starts a new summary, so the history is cleared and its
			// matching properties are copied into a fresh PLSummaryForm. A PLSummaryForm is reused
			// as it stands, with its history kept. Any other form, or null, gives an empty summary
			// after clearing the history.
			if (incomingForm instanceof DetBalancesForm) { // we have been sent
				// here with a detailed
				// balances form, so take
				// its settings and use
				// them here.
				clearFormHistory(request);
				dBalancesForm = (DetBalancesForm) incomingForm;
				pLSummaryForm = new PLSummaryForm();
				BeanUtils.copyProperties(pLSummaryForm, dBalancesForm);
			} else if (incomingForm instanceof PLSummaryForm) {
				pLSummaryForm = (PLSummaryForm) incomingForm;
			} else {
				clearFormHistory(request);
				pLSummaryForm = new PLSummaryForm();
			}

			setViewData(pLSummaryForm);

			// put the form into the request for display purposes
			request.setAttribute(REQUEST_KEY_PL_SUMMARY, pLSummaryForm);

		} catch (Exception e) {
			logger.error("Failed to get data for charts", e);
			populateActionErrors(e, request, "error.acc.explorer.get");
			return mapping.findForward("error");
		}
		logger.debug("getPlSummary <exit>");
		return mapping.findForward("success");

	}

	public ActionForward getPlSummaryByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("viewPlSummaryByFilteredCriteria <entry>");

		PLSummaryDAO plSummaryDAO = new PLSummaryDAO();

		PLSummaryForm pLSummaryForm = (PLSummaryForm) incomingForm;

		GaugesBean gaugesBean = new GaugesBean();

		GaugesDO gaugesDO = new GaugesDO();
		PLSummaryDO plSummaryDO = new PLSummaryDO();

		// copy all matching proerties
		BeanUtils.copyProperties(plSummaryDO, pLSummaryForm);

		ActionErrors errors = super.getActionErrors(request);
		// The form's own validation errors are added to any errors the base class already holds,
		// so either source stops the query.
		errors.add(pLSummaryForm.validate(mapping, request));

		if (errors != null && errors.size() > 0) {

			// populate all the magic form ddlb's
			setViewData(pLSummaryForm);
			// On a validation failure the lists are still filled so the page can redisplay, but
			// the PL gauge stays hidden.
			pLSummaryForm.setShowPLGauge(false);

			request.setAttribute(REQUEST_KEY_PL_SUMMARY, pLSummaryForm);
			super.populateActionErrors(request, errors);
			return mapping.findForward(VALIDATION_FAILURE);
		}

		// the balance date is parsed from its string form on the form
		copyDatesToo(plSummaryDO, pLSummaryForm);
		// The segment number is derived from the entity and must be set before the query that uses
		// plSummaryDO.
		plSummaryDO.setBookSegmentNumber(plSummaryDAO.getSegmentNumber(plSummaryDO.getEntity()));

		// The GaugesDO created above is replaced by the query result.
		gaugesDO = plSummaryDAO.getPLSummaryAndTradeVolmueByFilteredCriteria(plSummaryDO);

		// copy all matching properties from the DO object to the form
		BeanUtils.copyProperties(pLSummaryForm, plSummaryDO);

		// copy all matching properties from the DO object to the gauges object
		BeanUtils.copyProperties(gaugesBean, gaugesDO);

		// if current account has been specified then 'hide' the Trade volume
		// gauge
		if (!"".equals(pLSummaryForm.getAccount())) {
			gaugesBean.setShowTradeVolumeGauge(false);
		}

		// populate all the magic form ddlb's
		setViewData(pLSummaryForm);

		// add the gauges bean to the form
		pLSummaryForm.setGaugesBean(gaugesBean);
		pLSummaryForm.setShowPLGauge(true);

		// put the gauges bean into the sessionScope for display purposes
		request.getSession().setAttribute(SESSION_KEY_ACCEXPLORER_GAUGES, gaugesBean);

		// put the form into the request for display purposes
		request.setAttribute(REQUEST_KEY_PL_SUMMARY, pLSummaryForm);
		logger.debug("viewPlSummaryByFilteredCriteria <exit>");

		return mapping.findForward("success");
	}

	private void setViewData(PLSummaryForm form) throws SDRException, IllegalAccessException,
			InvocationTargetException, Exception {

		logger.debug("setViewData <entry>");

		PLSummaryDAO plDAO = new PLSummaryDAO();

		// initialise the lists of data for the DDLBs
		form.setSlrEntitiesList(plDAO.getFakCombinationsSlrEntities());
		form.setAccountsList(plDAO.getFakCombinationsAccounts());
		// Books stay an empty list when no entity is selected.
		form.setBooks(new LinkedList()); // empty list as default until entity is
																			// known
		// NOTE : book selection depends on the currently selected entity
		form.setCanDisplay(true); // be generous and assume we are displaying and
															// change later when we can

		if (form.getEntity() != null && !"".equals(form.getEntity())) {
			PLSummaryDO plSummaryDO = new PLSummaryDO();
			plSummaryDO.setEntity(form.getEntity());
			form.setBooks(new PLSummaryDAO().getFakCombinationsBooks(plSummaryDO));
		} else {
			// no selected Entity, so check for number of distinct base
			// currencies. If one then proceed.
			if (new PLSummaryDAO().getDistinctBaseCurrencies() > 1) {
				form.setCanDisplay(false);
			}
		}


		logger.debug("setViewData <exit>");
	}

	private void copyDatesToo(PLSummaryDO plSummaryDO, PLSummaryForm form) {

		plSummaryDO.setBalanceDate(ApplicationUtils.getDateNew(form.getBalanceDateStr()));
	}

	private Calendar getCalendar(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, day);
		return cal;
	}

}
