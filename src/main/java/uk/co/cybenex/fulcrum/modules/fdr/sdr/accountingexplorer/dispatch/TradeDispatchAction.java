package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.InstrumentLegDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.TradesLongListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.TradesShortListDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.TradesShortListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.InstrumentLegBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesDetailForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesLongListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesShortListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketsAuditDetailListForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Dispatch action showing the details of a trade in the accounting explorer.
 *
 */
public class TradeDispatchAction extends SDRBaseDispatchAction {

    /**
     * Action constructor.
     *
     * @param fullAccessTasks the tasks granting full access.
     */
    protected TradeDispatchAction(String[] fullAccessTasks) {
        // Lets a subclass supply its own list of full access tasks.
        super(fullAccessTasks);
    }

    /**
     * <code>FdrLogger</code> logger variable
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(TradeDispatchAction.class);

    /** Request key of the trade detail form. */
    public static final String REQUEST_KEY_TRADE_DETAIL = "tradesDetail";

    /** Trades home page source action. */
    public static final String TRADES = "trades";

    /** Detailed balances source action. */
    public static final String DETAILED_BALANCES ="detBalances";

    /** Ticket Audit source action. */
    public static final String TICKET_AUDIT = "ticketAudit";

    /** Journal header source action. */
    public static final String JOURNAL_HEADER = "journalHeader";

	/** The constant used for retrieving&saving the session history data. */
	public static final String TRADE_DETAILS_DO = "trade.details";

    private static String[] fullAccessTasks = new String[] {
            "task.static.data.trades.view" };

    /**
     * Action constructor.
     */
    public TradeDispatchAction() {
        // Uses the static task list, which is already set because static fields are initialised
        // before any constructor runs.
        super(fullAccessTasks);
    }

    /**
     * Gets the details of the trades to be displayed.
     *
     * @param mapping  The Action <code>ActionMapping</code> used to select this
     *                 instance.
     * @param incomingForm   The optional <code>ActionForm</code> bean for this
     *                 request (if any); its type tells which page the
     *                 request comes from.
     * @param request  The HTTP request we are processing.
     * @param response The HTTP response we are creating.
     * @return The forward to the next page that must be displayed.
     *
	 * @throws Exception
	 *             if an exception occurs.
     */
    public ActionForward drillDownTrades(ActionMapping mapping, ActionForm incomingForm,
                                 HttpServletRequest request, HttpServletResponse response)
                          throws Exception {
        logger.debug("drillDownTrades <entry>");
        try {
            TradesShortListDO tsldo = new TradesShortListDO();
            TradesShortListDAO tsldao = new TradesShortListDAO();
            String incomingSourceAction = DETAILED_BALANCES;
            // Determine what we are searching by
        	if (incomingForm instanceof TradesShortListForm) {
        	    tsldo = getRequestDetailsFromTrades(request);
        	    tsldo.setSourceAction(TRADES);
        	}else if (incomingForm instanceof DetBalancesForm || incomingForm instanceof JournalForm){
        	    tsldo = getRequestDetailsFromDetBalances(request);
        	    // The request's source action is saved here because the lookup below can replace
        	    // tsldo with a fresh object, and the saved value is put back on it afterwards.
        	    incomingSourceAction = tsldo.getSourceAction();
        	    List<TradesShortListDO> tradesShortListDOList = tsldao.getTradesShortListByFilteredCriteria(tsldo);
                if (tradesShortListDOList != null && tradesShortListDOList.size() > 0) {
                	// The first match replaces the criteria object. If nothing matches, tsldo
                	// keeps only the request values and is still used to load the detail.
                	tsldo = tradesShortListDOList.get(0);
                }
                if(incomingForm instanceof DetBalancesForm) {
                    tsldo.setSourceAction(incomingSourceAction);
                } else if(incomingForm instanceof JournalForm) {
                    tsldo.setSourceAction(JOURNAL_HEADER);
                }
        	}else if (incomingForm instanceof TicketsAuditDetailListForm){
        	    tsldo = getRequestDetailsFromTicketAudit(request);
                List<TradesShortListDO> tradesShortListDOList = tsldao.getTradesShortListByFilteredCriteria(tsldo);
                if (tradesShortListDOList != null && tradesShortListDOList.size() > 0) {
                    tsldo = tradesShortListDOList.get(0);
                }
                tsldo.setSourceAction(TICKET_AUDIT);
        	}
            // A form of any other type leaves tsldo as the empty object created above, with no
            // source action set.
            List<Object> retObjects = getTradesData(tsldo);
            TradesDetailForm form = (TradesDetailForm) retObjects.get(0);
            InstrumentForm instrForm = (InstrumentForm) retObjects.get(1);
            // Store the page offset from the request in the form.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0){
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            // Put the details into the form history.
    		setFormHistory(request, TRADE_DETAILS_DO, tsldo);
            // Set the details that are to be displayed on the trade detail screen.
    		request.setAttribute("tradesDetail", form);
            // The "tradesDetail" key matches REQUEST_KEY_TRADE_DETAIL.
            request.setAttribute("instrument", instrForm);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return (mapping.findForward("error"));
        } catch (SDRException se) {
            logger.error("Failed to get trades", se);
            populateActionErrors(se, request, "error.trade.get");
            return (mapping.findForward("error"));
        } catch (Exception e) {
            logger.error("Failed to get trades", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return (mapping.findForward("error"));
        }
        logger.debug("drillDownTrades <exit>");
        return (mapping.findForward("view_trades_details"));
    }

	public List<Object> getTradesData(TradesShortListDO inputTSLDO) throws Exception {
		List<Object> result = new LinkedList<Object>();
		TradesShortListDO tsldo = inputTSLDO;
        TradesDetailForm form = new TradesDetailForm();
        InstrumentForm instrForm = new InstrumentForm();

        logger.debug("getTradesData <entry>");
        try {
            TradesShortListDAO tsldao = new TradesShortListDAO();
            TradesShortListForm shortListForm = new TradesShortListForm();
            TradesLongListForm longListForm = new TradesLongListForm();
            InstrumentDAO instrDAO = new InstrumentDAO();
            InstrumentDO instrDO = new InstrumentDO();

            // BeanUtils copies matching property names from the second argument onto the first, so
            // the short list form mirrors the search criteria.
            BeanUtils.copyProperties(shortListForm, tsldo);

            // Populate the long list form with the trades details to be displayed
            TradesLongListDO tlldo = tsldao.getTradeLongList(tsldo);
            BeanUtils.copyProperties(longListForm, tlldo);

            // The instrument is looked up only when the trade has a non-empty instrument id.
            // Otherwise the instrument form stays as newly created.
            if (tlldo.getInstrumentId() !=null  && !"".equals(tlldo.getInstrumentId()) ) {
            	instrDO = instrDAO.getInstrumentForAccExplorer(tlldo.getInstrumentId());
            	BeanUtils.copyProperties(instrForm, instrDO);
            }
            // Show the coupon as a percentage
            if (instrDO.getCoupon()!=null  && !"".equals(instrDO.getCoupon()) &&
            		ApplicationUtils.isDecimal(instrDO.getCoupon())) {
            	// Logs the coupon copied from the instrument; the log line after the conversion
            	// shows the percentage value.
            	logger.debug("drillDownTrades instrform.getCoupon="+instrForm.getCoupon());
            	 BigDecimal tmpCoupon = new BigDecimal(instrDO.getCoupon());
            	// BigDecimal.valueOf(100.0) has scale 1, so the product keeps extra decimals: a
            	// coupon of "0.05" is shown as "5.000".
            	instrForm.setCoupon(tmpCoupon != null ? String.valueOf(tmpCoupon.multiply(BigDecimal.valueOf(100.0))) : null);
             	logger.debug("drillDownTrades instrform.getCoupon="+instrForm.getCoupon());

            }
                     
            // These settings apply whether or not an instrument was found, so the instrument
            // section is always shown read-only and collapsed.
            instrForm.setActionType(IFDRActionForm.MODE_VIEW);
            instrForm.setDetailsSectionVisible(false);
            instrForm.setReadOnlyMode(true);
            
            form.setTradesShortListForm(shortListForm);
            form.setTradesLongListForm(longListForm);

            // Get the legs associated with the instrument and populate them in a list
            List<InstrumentLegDO> instrumentLegDOList = tsldao.getInstrumentLegs(tsldo);
            List<InstrumentLegBean> instrumentLegsBeansList = populateInstrumentLegBeanList(instrumentLegDOList);
            form.setInstrLegBeansList(instrumentLegsBeansList);
            if (instrumentLegsBeansList != null) {
                // The row count is stored under "listCount" and equals the number of legs, zero
                // when the trade has none.
                form.setRowCount("listCount", instrumentLegsBeansList.size());
            }

        } catch (FDRSystemException fse) {
            // Errors are logged and rethrown unchanged, so each caller decides which error page
            // and message key to use.
            logger.error("unable to get Error Manager", fse);
            throw fse;
        } catch (Exception e) {
            logger.error("Failed to get trades", e);
            throw e;
        }
        logger.debug("getTradesData <exit>");
        // Callers read the result by position, so the order of these adds is fixed: index 0 is the
        // TradesDetailForm and index 1 is the InstrumentForm.
        result.add(form);
        result.add(instrForm);
        return result;
	}

	 /**
     * Same as the trade details method but reloads the trade from the search
     * stored in the form history.
     *
     * @param mapping  The Action <code>ActionMapping</code> used to select this
     *                 instance.
     * @param incomingForm   The optional <code>ActionForm</code> bean for this
     *                 request (if any).
     * @param request  The HTTP request we are processing.
     * @param response The HTTP response we are creating.
     * @return The forward to the next page that must be displayed.
     *
	 * @throws Exception
	 *             if an exception occurs.
     */
    public ActionForward existingTrade(ActionMapping mapping, ActionForm incomingForm,
                                 HttpServletRequest request, HttpServletResponse response)
                          throws Exception {
        logger.debug("exisitngTrade <entry>");
        try {
            //get the existing original parameters used to populate the page
            TradesShortListDO tsldo = getExistingTrade(request);
            List<Object> retObjects = getTradesData(tsldo);
            TradesDetailForm form = (TradesDetailForm) retObjects.get(0);
            InstrumentForm instrForm = (InstrumentForm) retObjects.get(1);

            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0){
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            request.setAttribute("tradesDetail", form);
            request.setAttribute("instrument", instrForm);

        } catch (Exception e) {
            // Unlike drillDownTrades, every failure here is reported under the single key
            // error.trade.get.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.trade.get");
            return (mapping.findForward("error"));
        }
        logger.debug("exisitngTrade <exit>");
        return (mapping.findForward("view_trades_details"));
    }

    /**
     * Will extract the existing search values to reperform the original search.
     * @param request HttpServletRequest
     * @return TradesShortListDO
     * @throws Exception on error.
     */
    public TradesShortListDO getExistingTrade(HttpServletRequest request)
            								throws Exception {
        ApplicationUtils.getUserDetailsFromSession(request);
        Object sessionDO =  getFormHistory(request, TRADE_DETAILS_DO);
        TradesShortListDO ret = new TradesShortListDO();
        // With no saved history the result is an empty criteria object, and getTradesData is still
        // called with it.
        if (sessionDO != null) {
            ret = (TradesShortListDO)sessionDO;
        }
        return ret;
    }

    /**
     * Extracts the trade request parameters from the request and returns the
     * data object
     *
     * @param request  The HTTP request we are processing.
     * @return The TradesShortListDO  containing the request details.
     * @throws FDRSystemException exception
     * @throws SDRException exception
     */
    private TradesShortListDO getRequestDetailsFromTicketAudit(HttpServletRequest request) throws FDRSystemException, SDRException {

        TradesShortListDO tsldo = new TradesShortListDO();

        tsldo.setAccEventId(ApplicationUtils.getRequestParameter(request, "ticket"));

        return tsldo;
    }

    /**
     * Extracts the trade request parameters from the request and returns the
     * data object
     *
     * @param request  The HTTP request we are processing.
     * @return The TradesShortListDO  containing the request details.
     * @throws FDRSystemException exception
     * @throws SDRException exception
     */
    private TradesShortListDO getRequestDetailsFromDetBalances(HttpServletRequest request) throws FDRSystemException, SDRException {

        TradesShortListDO tsldo = new TradesShortListDO();

        tsldo.setTranNumber(ApplicationUtils.getRequestParameter(request, "tradeReference"));
        // Trades opened from detailed balances or the journal are always searched with this fixed
        // status; the request cannot change it.
        tsldo.setTradeStatus(new Long(3));
        tsldo.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));

        return tsldo;
    }

    /**
     * Extracts the trade request parameters from the request and returns the
     * data object
     *
     * @param request  The HTTP request we are processing.
     * @return The TradesShortListDO  containing the request details.
     * @throws FDRSystemException exception
     * @throws SDRException exception
     */
    private TradesShortListDO getRequestDetailsFromTrades(HttpServletRequest request) throws FDRSystemException, SDRException {

        TradesShortListDO tsldo = new TradesShortListDO();

        tsldo.setTranNumber(ApplicationUtils.getRequestParameter(request, "tranNumber"));

        if (ApplicationUtils.getRequestParameter(request, "tradeStatus") != null &&
                !"".equals(ApplicationUtils.getRequestParameter(request, "tradeStatus") )) {
            // A non-numeric value throws NumberFormatException here. It reaches the generic catch
            // in drillDownTrades and is reported as error.acc.explorer.get.
            tsldo.setTradeStatus(Long.parseLong(ApplicationUtils.getRequestParameter(request, "tradeStatus")));
        }

        if (ApplicationUtils.getRequestParameter(request, "tradeId") != null  && !"".equals(ApplicationUtils.getRequestParameter(request, "tradeId") )) {
            tsldo.setTradeId(Long.parseLong(ApplicationUtils.getRequestParameter(request, "tradeId")));
        }

        tsldo.setInternalParty(ApplicationUtils.getRequestParameter(request, "internalParty"));

        tsldo.setBuyOrSell(ApplicationUtils.getRequestParameter(request, "buyOrSell"));

        // The instrument filter is set only for Oracle and Teradata, and the client code only for
        // Teradata. Other dialects send neither.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            tsldo.setInstrument(ApplicationUtils.getRequestParameter(request, "instrument"));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            tsldo.setInstrument(ApplicationUtils.getRequestParameter(request, "instrument"));
            tsldo.setInstrumentClientCode(ApplicationUtils.getRequestParameter(request, "instrumentClientCode"));
        }

        tsldo.setCounterparty(ApplicationUtils.getRequestParameter(request, "counterparty"));

        tsldo.setBookId(ApplicationUtils.getRequestParameter(request, "bookId"));

        tsldo.setEventCode(ApplicationUtils.getRequestParameter(request, "eventCode"));

        tsldo.setTrader(ApplicationUtils.getRequestParameter(request, "trader"));

        if (ApplicationUtils.getRequestParameter(request, "quantity") != null  && !"".equals(ApplicationUtils.getRequestParameter(request, "quantity") )) {
            // BigDecimal parsing throws NumberFormatException on bad input, which ends up in the
            // same generic catch as the numeric ids.
            tsldo.setQuantity(new BigDecimal(ApplicationUtils.getRequestParameter(request, "quantity")));
        }

        if (ApplicationUtils.getRequestParameter(request, "priceRate") != null && !"".equals(ApplicationUtils.getRequestParameter(request, "priceRate"))) {
            tsldo.setPriceRate(new BigDecimal(ApplicationUtils.getRequestParameter(request, "priceRate")));
        }

        tsldo.setTradeDateStr(ApplicationUtils.getRequestParameter(request, "tradeDateStr"));
        // The date is parsed only when text is present, so an empty field leaves the trade date
        // unset rather than failing.
        if (StringUtils.isNotEmpty(tsldo.getTradeDateStr())){
            tsldo.setTradeDate(ApplicationUtils.getDateNew(tsldo.getTradeDateStr()));
        }

        tsldo.setTradeStatusClicode(ApplicationUtils.getRequestParameter(request, "tradeStatusClicode"));

        return tsldo;
    }

    /**
     *  Creates a calendar object given the day, month and year.
     *  <br>
     *
     *  @param year  The year of the calendar
     *
     *  @param month The month of the calendar
     *
     *  @param day   The day of the calendar
     *
     *  @return The created calendar object.
     */
    private Calendar getCalendar(int year, int month, int day)
    {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 12 becomes 11. Fields not set here, such as the
        // time of day, keep the current values.
        cal.set(Calendar.MONTH, month - 1);  // -1 is required as jan=0, feb=1 etc.
        cal.set(Calendar.DATE, day);
        return cal;
    }

    /**
     * Populates the beans list.
     * @param instrLegList instrument leg list.
     * @return List of InstrumentLegBean.
     * @throws IllegalAccessException if a property cannot be accessed while copying.
     * @throws InvocationTargetException if a property accessor throws an exception while copying.
     */
    private List<InstrumentLegBean> populateInstrumentLegBeanList(List<InstrumentLegDO> instrLegList)
            throws IllegalAccessException, InvocationTargetException
    {
        List<InstrumentLegBean> instrLegBeansList = new LinkedList<InstrumentLegBean>();
        InstrumentLegDO instrLegDO = null;
        InstrumentLegBean instrLegBean = null;
        // Each leg is copied into a new bean in the same order. An empty input gives an empty
        // list, and a null input throws NullPointerException.
        for (int i = 0; i < instrLegList.size(); i++)
        {
            instrLegDO = instrLegList.get(i);
            instrLegBean = new InstrumentLegBean();
            BeanUtils.copyProperties(instrLegBean, instrLegDO);
            instrLegBeansList.add(instrLegBean);
        }
        return instrLegBeansList;
    }

}
