/*
 * Serves two drill-down views of summed balances for a Struts dispatch action.
 * drillDownSumBalances reuses a detail form already kept in form history. Otherwise it builds
 * search criteria from request parameters, takes segment names and displays from the matching bean
 * that SumBalancesDispatchAction keeps in session, and has the DAO fill period dates and totals
 * and return the rows. Those rows are copied into view beans, and the form is stored in history
 * and on the request. drillDownJrnlLinesTicketAud starts from DAO defaults, the incoming form and
 * an optional ticket parameter, and always queries again. Both actions turn any failure into an
 * "error" forward with a message key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.SumBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.SumBalancesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesDetailForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class SumBalanceDispatchAction extends SDRBaseDispatchAction
{
 
	/**
	 * Lets a subclass pass its own task list to the base action in place of the single view task
	 * this class uses.
	 */
	protected SumBalanceDispatchAction(String[] fullAccessTasks) {
		super(fullAccessTasks);
	}

	//------------------------------------------------------------------------------------------
    // Class Body
    //===========================================================================================
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(SumBalanceDispatchAction.class);
	/**
	 * Used both as the form-history key and as the request attribute name, so the view and any
	 * later history lookup find the form under this same name.
	 */
	public static final String REQUEST_KEY_SUM_BALANCES_DETAIL = "sumBalancesDetail";
	/**
	 * Static, so it is set when the class loads and is ready before the no-argument constructor
	 * hands it to the base class.
	 */
	private static String[] fullAccessTasks = new String[]{"task.static.data.sum.balaces.view"};
 
	/**
	 * Constructor
	 */
	public SumBalanceDispatchAction () {
		super(fullAccessTasks);
	}

	//------------------------------------------------------------------------------------------
	// Action Methods
	//==========================================================================================
	/**
	 * This method drill down to balance sum form displays.
	 */
	public ActionForward drillDownSumBalances(ActionMapping mapping,
											  ActionForm incomingForm,
											  HttpServletRequest request,
											  HttpServletResponse response) throws Exception {

		// Builds or reuses the detail form, then forwards to "view_sum_balances"; each failure is
		// logged, turned into action errors and sent to the "error" forward.
		logger.debug("drillDownSumBalances <entry>");
		try {
			SumBalancesDetailForm form = new SumBalancesDetailForm();

			// get details form
			Object sessionForm = getFormHistory(request, REQUEST_KEY_SUM_BALANCES_DETAIL);
			// A cached form is shown as it is, with no DAO query and no reading of request
			// parameters, so returning through a history link gives the same results.
			if(sessionForm != null){
				form = (SumBalancesDetailForm)sessionForm;

			}else{

				logger.debug("getSumBalancesInSession form is null");

				SumBalancesDO sbdo = new SumBalancesDO();
				SumBalancesDAO  sbdao = new SumBalancesDAO();
				// Criteria come from request parameters plus the matching session bean. A missing
				// or non-numeric fakId, or no matching bean, throws here and ends in the generic
				// Exception branch below.
				sbdo = getRequestDetails(request);

				// Period dates and totals are written into sbdo before the property copy, so they
				// reach the form along with the request criteria.
				sbdao.setPeriodsDates(sbdo);
				sbdao.setSumBalancesTotal(sbdo);

				// copy to form
				BeanUtils.copyProperties(form, sbdo);


				// get summary details
				List<SumBalancesDO> sumBalanceslist = sbdao.getSumBalances(sbdo);

				// populate to beans
				List<SumBalancesBean> sumBalancesBeansList = populateSumBalancesBeansList(sumBalanceslist);

				// set to form
				form.setSumBalancesBeansList(sumBalancesBeansList);


				// The row count under "listCount" is set only when a list came back; a null list
				// leaves it unset.
				if(sumBalancesBeansList != null) {
					form.setRowCount("listCount", sumBalancesBeansList.size());
				}

				// An offset already on the form is kept; only an empty one is taken from the
				// "pager.offset" request attribute.
				if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
					form.setPageOffSet((String) request.getAttribute("pager.offset"));
				}


				// set to session. History links

				setFormHistory(request, REQUEST_KEY_SUM_BALANCES_DETAIL, form);
			}

			// Add the form to request using expected key
			request.setAttribute(REQUEST_KEY_SUM_BALANCES_DETAIL, form);


		} catch( FDRSystemException fse)
		{
			// Each branch logs the error, records action errors under its own message key and
			// forwards to "error". The generic Exception branch also receives reflection failures
			// from BeanUtils and runtime errors from request parsing.
			logger.error("unable to get Error Manager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch( SDRException se) {
			logger.error("Failed to getsubLedgerPeriod", se);
			populateActionErrors(se, request, "error.subledgerperiod.get");
			return mapping.findForward("error");
		} catch( Exception e) {
			logger.error("Failed to get sumBalances", e);
			populateActionErrors(e, request, "error.acc.explorer.get");
			return mapping.findForward("error");
		}
		logger.debug("drillDownSumBalances <exit>");

		// Reached only when no exception was thrown, whether the form was cached or freshly built.
		return mapping.findForward("view_sum_balances");


	} //drillDownSumBalances


	/**
	 * Unlike drillDownSumBalances, this action never reads or writes form history, so every call
	 * runs the query again. The incoming form must be a SumBalancesDetailForm, or the cast fails
	 * into the generic Exception branch.
	 */
	public ActionForward drillDownJrnlLinesTicketAud(ActionMapping mapping,
											  ActionForm incomingForm,
											  HttpServletRequest request,
											  HttpServletResponse response) throws Exception {

		logger.debug("drillDownJrnlLinesTicketAud <entry>");
		try {
			SumBalancesDO sbdo = new SumBalancesDO();
			SumBalancesDAO  sbdao = new SumBalancesDAO();
			SumBalancesDetailForm form = (SumBalancesDetailForm)incomingForm;

			// setup default values for parameters
			sbdo = sbdao.getUnusedSegments();
			// The default DO from getUnusedSegments takes the form's journal source id first, and
			// a non-empty "ticket" parameter may then replace it.
			sbdo.setJournalSourceId(form.getJournalSourceId());

			// get data specific to request
			setRequestDetailsTicketAud(sbdo, request);

			// get summary details
			List<SumBalancesDO> sumBalanceslist = sbdao.getSumBalancesForTicketAud(sbdo);

			// populate to beans
			List<SumBalancesBean> sumBalancesBeansList = populateSumBalancesBeansList(sumBalanceslist);

			// copy to form
			BeanUtils.copyProperties(form, sbdo);

			// set to form
			form.setSumBalancesBeansList(sumBalancesBeansList);
			// The property copy above runs after the query, so the form receives the final
			// criteria, including the journal source id used.
			if(sumBalancesBeansList != null) {
				form.setRowCount("listCount", sumBalancesBeansList.size());
			}

			// Add the form to request using expected key
			request.setAttribute(REQUEST_KEY_SUM_BALANCES_DETAIL, form);
			// Setting the offset after the form is placed on the request still takes effect,
			// because the attribute holds the same form object.
			if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				form.setPageOffSet((String) request.getAttribute("pager.offset"));
			}

		} catch( FDRSystemException fse)
		{
			logger.error("unable to get Error Manager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch( SDRException se) {
			logger.error("Failed to getsubLedgerPeriod", se);
			populateActionErrors(se, request, "error.subledgerperiod.get");
			return mapping.findForward("error");
		} catch( Exception e) {
			logger.error("Failed to get sumBalances", e);
			populateActionErrors(e, request, "error.acc.explorer.get");
			return mapping.findForward("error");
		}
		logger.debug("drillDownJrnlLinesTicketAud <exit>");

		// Forwards to the ticket-audit view rather than the plain summed-balances view.
		return mapping.findForward("view_sum_balances_for_ticket_aud");


	} //drillDownJrnlLinesTicketAud

	/*Set the journal source id from the "ticket" request parameter, if present
	 *
	 */
		private void setRequestDetailsTicketAud(SumBalancesDO sbdo, HttpServletRequest request) throws FDRSystemException, SDRException {
		 // An empty or absent ticket leaves the journal source id already taken from the form
		 // unchanged.
		 if (StringUtils.isNotEmpty(ApplicationUtils.getRequestParameter(request, "ticket"))) {
			sbdo.setJournalSourceId(ApplicationUtils.getRequestParameter(request, "ticket"));
		 }    
	 }

	/**
	 * Takes parameters off request and parses bits to objects
	 *
	 */
	private SumBalancesDO getRequestDetails(HttpServletRequest request)
		throws FDRSystemException, SDRException
	{

		// All criteria are set before the session bean lookup near the end, because
		// findSumBalancesBean matches on fakId, balance date, legal entity, segments, account and
		// currencies.
		SumBalancesDO sbdo = new SumBalancesDO();

		// Long.parseLong throws NumberFormatException when the parameter is missing or not
		// numeric, so fakId is in effect required.
		sbdo.setFakId(Long.parseLong(ApplicationUtils.getRequestParameter(request, "fakId")));

		// Now for the segments

		sbdo.setLegalEntity( ApplicationUtils.getRequestParameter(request, "legalEntity"));
		sbdo.setFakSegment1( ApplicationUtils.getRequestParameter(request, "fakSegment1"));
		sbdo.setFakSegment2( ApplicationUtils.getRequestParameter(request, "fakSegment2"));
		sbdo.setFakSegment3( ApplicationUtils.getRequestParameter(request, "fakSegment3"));
		sbdo.setFakSegment4( ApplicationUtils.getRequestParameter(request, "fakSegment4"));
		sbdo.setFakSegment5( ApplicationUtils.getRequestParameter(request, "fakSegment5"));
		sbdo.setFakSegment6( ApplicationUtils.getRequestParameter(request, "fakSegment6"));
		sbdo.setFakSegment7( ApplicationUtils.getRequestParameter(request, "fakSegment7"));
		sbdo.setFakSegment8( ApplicationUtils.getRequestParameter(request, "fakSegment8"));
		sbdo.setFakSegment9( ApplicationUtils.getRequestParameter(request, "fakSegment9"));
		sbdo.setFakSegment10( ApplicationUtils.getRequestParameter(request, "fakSegment10"));

		// Account
		sbdo.setAccount( ApplicationUtils.getRequestParameter(request, "account"));

		// Currrencies
		sbdo.setTransactionCurrency( ApplicationUtils.getRequestParameter(request, "transactionCurrency"));
		sbdo.setBaseCurrency( ApplicationUtils.getRequestParameter(request, "baseCurrency"));
		sbdo.setLocalCurrency( ApplicationUtils.getRequestParameter(request, "localCurrency"));

		// Get Balance Date
		sbdo.setBalanceDateYear( ApplicationUtils.getRequestParameter(request, "balanceDateYear"));
		sbdo.setBalanceDateStr( ApplicationUtils.getRequestParameter(request, "balanceDateStr"));
		// The Date value comes from the string parameter just stored, so both forms of the balance
		// date stay consistent.
		sbdo.setBalanceDate(ApplicationUtils.getDateNew(sbdo.getBalanceDateStr()));

		sbdo.setStringReportDate( ApplicationUtils.getRequestParameter(request, "stringReportDate"));

		sbdo.setRequestType( ApplicationUtils.getRequestParameter(request, "requestType"));

		sbdo.setAccountType( ApplicationUtils.getRequestParameter(request, "accountType"));
		// The "N/A" placeholder is stored as an empty string, so it is not passed on as a real
		// account type.
		if ("N/A".equals(sbdo.getAccountType())) {
			sbdo.setAccountType("");
		}

		sbdo.setFilterBalanceDateDay( ApplicationUtils.getRequestParameter(request, "filterBalanceDateDay"));
		sbdo.setFilterBalanceDateMonth( ApplicationUtils.getRequestParameter(request, "filterBalanceDateMonth"));
		sbdo.setFilterBalanceDateYear( ApplicationUtils.getRequestParameter(request, "filterBalanceDateYear"));
		sbdo.setFilterBalanceDateStr( ApplicationUtils.getRequestParameter(request, "filterBalanceDateStr"));
		// As with the balance date, the filter date is parsed from its string form, not built from
		// the separate day, month and year parameters.
		sbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(sbdo.getFilterBalanceDateStr()));

		// action the request came from
		sbdo.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));
		// get the sumBalance Beans from session and find the one matching this request
		List<SumBalancesBean> sumBalancesBeans = SumBalancesDispatchAction.getSumBalancesBeansFromSession(request);
		// If no session bean matches, foundSumBalanceBean is null and the copying below throws
		// NullPointerException, which the calling action reports as a generic failure.
		SumBalancesBean foundSumBalanceBean = findSumBalancesBean(sumBalancesBeans, sbdo);

		// copy segment name and usage information back into the SumBalanceDO
		sbdo.setUseFakSegment1(foundSumBalanceBean.isUseFakSegment1());
		sbdo.setUseFakSegment2(foundSumBalanceBean.isUseFakSegment2());
		sbdo.setUseFakSegment3(foundSumBalanceBean.isUseFakSegment3());
		sbdo.setUseFakSegment4(foundSumBalanceBean.isUseFakSegment4());
		sbdo.setUseFakSegment5(foundSumBalanceBean.isUseFakSegment5());
		sbdo.setUseFakSegment6(foundSumBalanceBean.isUseFakSegment6());
		sbdo.setUseFakSegment7(foundSumBalanceBean.isUseFakSegment7());
		sbdo.setUseFakSegment8(foundSumBalanceBean.isUseFakSegment8());
		sbdo.setUseFakSegment9(foundSumBalanceBean.isUseFakSegment9());
		sbdo.setUseFakSegment10(foundSumBalanceBean.isUseFakSegment10());

		sbdo.setFakSegment1Name(foundSumBalanceBean.getFakSegment1Name());
		sbdo.setFakSegment2Name(foundSumBalanceBean.getFakSegment2Name());
		sbdo.setFakSegment3Name(foundSumBalanceBean.getFakSegment3Name());
		sbdo.setFakSegment4Name(foundSumBalanceBean.getFakSegment4Name());
		sbdo.setFakSegment5Name(foundSumBalanceBean.getFakSegment5Name());
		sbdo.setFakSegment6Name(foundSumBalanceBean.getFakSegment6Name());
		sbdo.setFakSegment7Name(foundSumBalanceBean.getFakSegment7Name());
		sbdo.setFakSegment8Name(foundSumBalanceBean.getFakSegment8Name());
		sbdo.setFakSegment9Name(foundSumBalanceBean.getFakSegment9Name());
		sbdo.setFakSegment10Name(foundSumBalanceBean.getFakSegment10Name());

		// copy segment display back into the sbdo
		// There is a display field for descriptions as well as codes
		sbdo.setLegalEntityDisplay(foundSumBalanceBean.getLegalEntityDisplay());
		sbdo.setFakSegment1Display(foundSumBalanceBean.getFakSegment1Display());
		sbdo.setFakSegment2Display(foundSumBalanceBean.getFakSegment2Display());
		sbdo.setFakSegment3Display(foundSumBalanceBean.getFakSegment3Display());
		sbdo.setFakSegment4Display(foundSumBalanceBean.getFakSegment4Display());
		sbdo.setFakSegment5Display(foundSumBalanceBean.getFakSegment5Display());
		sbdo.setFakSegment6Display(foundSumBalanceBean.getFakSegment6Display());
		sbdo.setFakSegment7Display(foundSumBalanceBean.getFakSegment7Display());
		sbdo.setFakSegment8Display(foundSumBalanceBean.getFakSegment8Display());
		sbdo.setFakSegment9Display(foundSumBalanceBean.getFakSegment9Display());
		sbdo.setFakSegment10Display(foundSumBalanceBean.getFakSegment10Display());

		// copy currency display back into the sbdo
		sbdo.setJournalTransactionCurrDisplay(foundSumBalanceBean.getTransactionCurrencyDisplay());
		sbdo.setJournalBaseCurrDisplay(foundSumBalanceBean.getBaseCurrencyDisplay());
		sbdo.setJournalLocalCurrDisplay(foundSumBalanceBean.getLocalCurrencyDisplay());
		// The report date string must follow the 14-digit pattern yyyyMMddHHmmss. A parse failure
		// leaves reportDate null instead of failing the request.
		try {
			sbdo.setReportDate(ResultsHelper.parseDate(sbdo.getStringReportDate()
			                                                   ,"yyyyMMddHHmmss"));

		} catch (FDRParsingException pe) {
			sbdo.setReportDate(null);
		}
		return sbdo;

	} //getRequestDetails

	/**
	 * Takes a 1-based month and subtracts one for Calendar, so month 1 becomes Calendar.MONTH 0.
	 * The time-of-day fields keep the current time from Calendar.getInstance().
	 */
	private Calendar getCalendar(int year, int month, int day) {

		Calendar cal =Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month-1); // range is 0-11
		cal.set(Calendar.DAY_OF_MONTH, day);
		return cal;

	} //getCalendar


	/**
	 * Produces one bean per DO, in list order, by copying properties with matching names. The
	 * input list must not be null, and an empty list gives an empty result.
	 */
	private List<SumBalancesBean> populateSumBalancesBeansList(List<SumBalancesDO> sumBalancesList)
	throws IllegalAccessException, InvocationTargetException {
		List<SumBalancesBean> sumBalancesBeansList = new LinkedList<SumBalancesBean>();
		SumBalancesDO sumBalancesDO;
		SumBalancesBean sumBalancesBean;
		for (int i=0; i < sumBalancesList.size(); i++) {
			sumBalancesDO = sumBalancesList.get(i);
			sumBalancesBean = new SumBalancesBean();
			BeanUtils.copyProperties(sumBalancesBean, sumBalancesDO);
			sumBalancesBeansList.add(sumBalancesBean);

		} //end_for

		return sumBalancesBeansList;
	}
	
	/**
	 * Scans the beans in order and returns the first one whose fields all match the DO, or null
	 * when none matches or the list is empty. Each check runs only while every earlier check has
	 * passed.
	 */
	public static SumBalancesBean findSumBalancesBean(List<SumBalancesBean> sumBalancesBeanList,
									SumBalancesDO sumBalancesDO) {
		
		SumBalancesBean sumBalancesBean = null;
		for (SumBalancesBean sumBalBean : sumBalancesBeanList) {
			
				boolean isEqual = true;
				// Null-safe equality: a null fakId matches only a null fakId.
				isEqual = (sumBalancesDO.getFakId()==null?sumBalBean.getFakId()==null
				                                              :sumBalancesDO.getFakId().equals(sumBalBean.getFakId()));
				
		
				if (isEqual) {
					// Compares only year, month and day through the Date getters, so time of day
					// is ignored. Two null dates match, and one null date against a non-null date
					// does not.
					isEqual = (sumBalancesDO.getBalanceDate()==null || sumBalBean.getBalanceDate()==null
						                           ?sumBalancesDO.getBalanceDate()==null &&
						                            	sumBalBean.getBalanceDate()==null 
						                           :sumBalancesDO.getBalanceDate().getYear()==sumBalBean.getBalanceDate().getYear() &&
						                            sumBalancesDO.getBalanceDate().getMonth()==sumBalBean.getBalanceDate().getMonth() &&
						                            sumBalancesDO.getBalanceDate().getDate()==sumBalBean.getBalanceDate().getDate());
				}
	
				if (isEqual) {
					isEqual = (sumBalancesDO.getLegalEntity()==null?sumBalBean.getLegalEntity()==null
				        							:sumBalancesDO.getLegalEntity().equals(sumBalBean.getLegalEntity()));
					}
	
				if (isEqual) {
					// A null or empty DO segment matches only a null bean segment. For example, DO
					// "" with bean null matches, but DO "" with bean "" does not; a non-empty
					// segment must be equal. The same rule applies to segments 2 to 10 below.
					isEqual = (sumBalancesDO.getFakSegment1()==null || "".equals(sumBalancesDO.getFakSegment1())
									?sumBalBean.getFakSegment1()==null
									:sumBalancesDO.getFakSegment1().equals(sumBalBean.getFakSegment1()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment2()==null || "".equals(sumBalancesDO.getFakSegment2())
									?sumBalBean.getFakSegment2()==null
									:sumBalancesDO.getFakSegment2().equals(sumBalBean.getFakSegment2()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment3()==null  || "".equals(sumBalancesDO.getFakSegment3())
									?sumBalBean.getFakSegment3()==null
									:sumBalancesDO.getFakSegment3().equals(sumBalBean.getFakSegment3()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment4()==null  || "".equals(sumBalancesDO.getFakSegment4())
									?sumBalBean.getFakSegment4()==null
									:sumBalancesDO.getFakSegment4().equals(sumBalBean.getFakSegment4()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment5()==null  || "".equals(sumBalancesDO.getFakSegment5())
									?sumBalBean.getFakSegment5()==null
									:sumBalancesDO.getFakSegment5().equals(sumBalBean.getFakSegment5()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment6()==null  || "".equals(sumBalancesDO.getFakSegment6())
									?sumBalBean.getFakSegment6()==null
									:sumBalancesDO.getFakSegment6().equals(sumBalBean.getFakSegment6()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment7()==null  || "".equals(sumBalancesDO.getFakSegment7())
									?sumBalBean.getFakSegment7()==null
									:sumBalancesDO.getFakSegment7().equals(sumBalBean.getFakSegment7()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment8()==null  || "".equals(sumBalancesDO.getFakSegment8())
									?sumBalBean.getFakSegment8()==null
									:sumBalancesDO.getFakSegment8().equals(sumBalBean.getFakSegment8()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment9()==null  || "".equals(sumBalancesDO.getFakSegment9())
									?sumBalBean.getFakSegment9()==null
									:sumBalancesDO.getFakSegment9().equals(sumBalBean.getFakSegment9()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getFakSegment10()==null  || "".equals(sumBalancesDO.getFakSegment10())
									?sumBalBean.getFakSegment10()==null
									:sumBalancesDO.getFakSegment10().equals(sumBalBean.getFakSegment10()));
				}
			
				if (isEqual) {
					// Account and the three currencies use plain null-safe equality, so unlike the
					// segments an empty string here must match an empty string.
					isEqual = (sumBalancesDO.getAccount()==null?sumBalBean.getAccount()==null
		        							:sumBalancesDO.getAccount().equals(sumBalBean.getAccount()));
				}
	
				if (isEqual) {
					isEqual = (sumBalancesDO.getTransactionCurrency()==null?sumBalBean.getTransactionCurrency()==null
									:sumBalancesDO.getTransactionCurrency().equals(sumBalBean.getTransactionCurrency()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getBaseCurrency()==null?sumBalBean.getBaseCurrency()==null
									:sumBalancesDO.getBaseCurrency().equals(sumBalBean.getBaseCurrency()));
				}
				if (isEqual) {
					isEqual = (sumBalancesDO.getLocalCurrency()==null?sumBalBean.getLocalCurrency()==null
									:sumBalancesDO.getLocalCurrency().equals(sumBalBean.getLocalCurrency()));
				}

		
				// Stops at the first full match, so any later duplicate bean with the same
				// criteria is never returned.
				if (isEqual) {
					// we have a match
					sumBalancesBean = sumBalBean;
					break;
				}

			} //end_for

		// Null is returned when nothing matched, and getRequestDetails then fails on its first use
		// of the result.
		return sumBalancesBean;
	}
	
} //end SumBalanceDispatchAction
