/*
 * Handles the drill-down from one balance row into its detailed balances. drillDownDetBalances
 * either reuses a form already kept in form history or builds a new one. To build one,
 * getRequestDetails turns request parameters into a DetBalancesDO and copies flags, names and
 * display values from the matching bean in the session list held by DetBalancesDispatchAction. The
 * DAO then works on that DO, its properties are copied into the form, and the DAO's rows are
 * converted into beans on the form. The form is saved in form history and as a request attribute
 * under the same key before forwarding to view_det_balances. Any exception forwards to error
 * instead.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesDetailForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Dispatch action for drilling down into a detailed balance.
 */
public class DetBalanceDispatchAction extends SDRBaseDispatchAction {
    /**
     * Lets a subclass hand its own task names to the base class in place of the static default
     * list below.
     */
    protected DetBalanceDispatchAction(String[] fullAccessTasks) {
        super(fullAccessTasks);
    }

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DetBalanceDispatchAction.class);
    public static final String REQUEST_KEY_DET_BALANCES_DETAIL = "detBalancesDetail";

    /**
     * Task names passed to the base class by the public no-argument constructor.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.det.balaces.view"};

    public DetBalanceDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * drillDownDetBalances
     * Purpose: Loads the detailed balances matching the selected balance from the request,
     * or reuses the form kept in the form history.
     *
     * @param mapping      ActionMapping
     * @param incomingForm ActionForm
     * @param request      HttpServletRequest
     * @param response     HttpServletResponse
     * @return ActionForward
     * @throws Exception   any unexpected Exception occuring in the service called
     */
    public ActionForward drillDownDetBalances(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                              HttpServletResponse response) throws Exception {
        logger.debug("drillDownDetBalances <entry>");
        try {
            DetBalancesDetailForm form = new DetBalancesDetailForm();
            // A form already stored under this key is reused as it is, so on that path the DAO is
            // not called and the current request parameters are not read.
            Object sessionForm = getFormHistory(request, REQUEST_KEY_DET_BALANCES_DETAIL);
            if (sessionForm != null) {
                form = (DetBalancesDetailForm) sessionForm;
            } else {
                logger.debug("getDetBalancesInSession form is null");
                DetBalancesDO dbdo = new DetBalancesDO();
                DetBalancesDAO dbdao = new DetBalancesDAO();
                // Builds the search criteria from the request. A missing or non-numeric fakId
                // makes Long.parseLong throw NumberFormatException, which the generic handler
                // turns into the error forward.
                dbdo = getRequestDetails(request);
                // Both DAO calls take dbdo and run before the property copy two lines down, so
                // whatever they set on it is carried into the form.
                dbdao.setPeriodsDates(dbdo);
                dbdao.setDetBalancesTotal(dbdo);
                // BeanUtils copies every same-named readable property from dbdo (the source) onto
                // the form (the destination), converting types where needed.
                BeanUtils.copyProperties(form, dbdo);
                // The same criteria object selects the detail rows, and each row is then turned
                // into a view bean.
                List<DetBalancesDO> detBalanceslist = dbdao.getDetBalances(dbdo);
                List<DetBalancesBean> detBalancesBeansList = populateDetBalancesBeansList(detBalanceslist);
                form.setDetBalancesBeansList(detBalancesBeansList);
                if(detBalancesBeansList != null) {
                    // Records the row count under the name listCount.
                    form.setRowCount("listCount", detBalancesBeansList.size());
                }

                // A page offset that arrived through the property copy is kept. Only a null or
                // zero-length one is replaced by the pager.offset request attribute, which may
                // itself be null.
                if ((form.getPageOffSet() == null) || (form.getPageOffSet().length() == 0)) {
                    form.setPageOffSet((String) request.getAttribute("pager.offset"));
                }
                // Saving the form here means the next call with this key takes the reuse branch
                // above.
                setFormHistory(request, REQUEST_KEY_DET_BALANCES_DETAIL, form);
            }
            // Both branches publish the form under the same key that form history uses.
            request.setAttribute(REQUEST_KEY_DET_BALANCES_DETAIL,form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get detBalances", se);
            populateActionErrors(se, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get detBalances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        }
        logger.debug("drillDownDetBalances <exit>");
        return mapping.findForward("view_det_balances");
    }

    /**
     * Reads the selection criteria from request parameters into a new DetBalancesDO. It then looks
     * up the bean for the same balance in the session list and copies its use flags, names and
     * display values, none of which come from the request. A matching bean must exist, because
     * findDetBalancesBean returns null when nothing matches. The report date is parsed last.
     */
    private DetBalancesDO getRequestDetails(HttpServletRequest request) throws FDRSystemException, SDRException {
        DetBalancesDO dbdo = new DetBalancesDO();
        dbdo.setFakId(Long.parseLong(ApplicationUtils.getRequestParameter(request, "fakId")));
        dbdo.setLegalEntity(ApplicationUtils.getRequestParameter(request, "legalEntity"));
        dbdo.setFakSegment1(ApplicationUtils.getRequestParameter(request, "fakSegment1"));
        dbdo.setFakSegment2(ApplicationUtils.getRequestParameter(request, "fakSegment2"));
        dbdo.setFakSegment3(ApplicationUtils.getRequestParameter(request, "fakSegment3"));
        dbdo.setFakSegment4(ApplicationUtils.getRequestParameter(request, "fakSegment4"));
        dbdo.setFakSegment5(ApplicationUtils.getRequestParameter(request, "fakSegment5"));
        dbdo.setFakSegment6(ApplicationUtils.getRequestParameter(request, "fakSegment6"));
        dbdo.setFakSegment7(ApplicationUtils.getRequestParameter(request, "fakSegment7"));
        dbdo.setFakSegment8(ApplicationUtils.getRequestParameter(request, "fakSegment8"));
        dbdo.setFakSegment9(ApplicationUtils.getRequestParameter(request, "fakSegment9"));
        dbdo.setFakSegment10(ApplicationUtils.getRequestParameter(request, "fakSegment10"));
        dbdo.setAccount(ApplicationUtils.getRequestParameter(request, "account"));
        dbdo.setTransactionCurrency(ApplicationUtils.getRequestParameter(request, "transactionCurrency"));
        dbdo.setBaseCurrency(ApplicationUtils.getRequestParameter(request, "baseCurrency"));
        dbdo.setLocalCurrency(ApplicationUtils.getRequestParameter(request, "localCurrency"));
        dbdo.setBalanceDateDay(ApplicationUtils.getRequestParameter(request, "balanceDateDay"));
        dbdo.setBalanceDateMonth(ApplicationUtils.getRequestParameter(request, "balanceDateMonth"));
        dbdo.setBalanceDateYear(ApplicationUtils.getRequestParameter(request, "balanceDateYear"));
        dbdo.setBalanceDateStr(ApplicationUtils.getRequestParameter(request, "balanceDateStr"));
        // The balance date used for matching comes only from balanceDateStr. The separate day,
        // month and year parameters are stored but are not used to build it.
        dbdo.setBalanceDate(ApplicationUtils.getDateNew(dbdo.getBalanceDateStr()));
        dbdo.setStringReportDate(ApplicationUtils.getRequestParameter(request, "stringReportDate"));
        dbdo.setRequestType(ApplicationUtils.getRequestParameter(request, "requestType"));
        dbdo.setAccountType(ApplicationUtils.getRequestParameter(request, "accountType"));
        // The literal N/A becomes an empty account type before the DO reaches the DAO and the
        // form.
        if ("N/A".equals(dbdo.getAccountType()))
            dbdo.setAccountType("");
        dbdo.setEbaAttribute1(ApplicationUtils.getRequestParameter(request, "ebaAttribute1"));
        dbdo.setEbaAttribute2(ApplicationUtils.getRequestParameter(request, "ebaAttribute2"));
        dbdo.setEbaAttribute3(ApplicationUtils.getRequestParameter(request, "ebaAttribute3"));
        dbdo.setEbaAttribute4(ApplicationUtils.getRequestParameter(request, "ebaAttribute4"));
        dbdo.setEbaAttribute5(ApplicationUtils.getRequestParameter(request, "ebaAttribute5"));
        //Filter Balance Date
        dbdo.setFilterBalanceDateDay(ApplicationUtils.getRequestParameter(request, "filterBalanceDateDay"));
        dbdo.setFilterBalanceDateMonth(ApplicationUtils.getRequestParameter(request, "filterBalanceDateMonth"));
        dbdo.setFilterBalanceDateYear(ApplicationUtils.getRequestParameter(request, "filterBalanceDateYear"));
        dbdo.setFilterBalanceDateStr(ApplicationUtils.getRequestParameter(request, "filterBalanceDateStr"));
        // The filter date is derived the same way as the balance date, from its string parameter
        // only.
        dbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(dbdo.getFilterBalanceDateStr()));
        dbdo.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));
        // The lookup uses the fakId, balance date, legal entity, segments, attributes, account and
        // currencies already set above, so those setters must run before this call.
        List<DetBalancesBean> detBalancesBeansList = DetBalancesDispatchAction.getDetBalancesBeansFromSession(request);
        DetBalancesBean foundDetBal = findDetBalancesBean(detBalancesBeansList, dbdo);
        // Use flags, segment and attribute names, and display values are taken from the bean shown
        // on the previous screen.
        dbdo.setUseFakSegment1(foundDetBal.isUseFakSegment1());
        dbdo.setUseFakSegment2(foundDetBal.isUseFakSegment2());
        dbdo.setUseFakSegment3(foundDetBal.isUseFakSegment3());
        dbdo.setUseFakSegment4(foundDetBal.isUseFakSegment4());
        dbdo.setUseFakSegment5(foundDetBal.isUseFakSegment5());
        dbdo.setUseFakSegment6(foundDetBal.isUseFakSegment6());
        dbdo.setUseFakSegment7(foundDetBal.isUseFakSegment7());
        dbdo.setUseFakSegment8(foundDetBal.isUseFakSegment8());
        dbdo.setUseFakSegment9(foundDetBal.isUseFakSegment9());
        dbdo.setUseFakSegment10(foundDetBal.isUseFakSegment10());
        dbdo.setUseEbaAttribute1(foundDetBal.isUseEbaAttribute1());
        dbdo.setUseEbaAttribute2(foundDetBal.isUseEbaAttribute2());
        dbdo.setUseEbaAttribute3(foundDetBal.isUseEbaAttribute3());
        dbdo.setUseEbaAttribute4(foundDetBal.isUseEbaAttribute4());
        dbdo.setUseEbaAttribute5(foundDetBal.isUseEbaAttribute5());
        dbdo.setFakSegment1Name(foundDetBal.getFakSegment1Name());
        dbdo.setFakSegment2Name(foundDetBal.getFakSegment2Name());
        dbdo.setFakSegment3Name(foundDetBal.getFakSegment3Name());
        dbdo.setFakSegment4Name(foundDetBal.getFakSegment4Name());
        dbdo.setFakSegment5Name(foundDetBal.getFakSegment5Name());
        dbdo.setFakSegment6Name(foundDetBal.getFakSegment6Name());
        dbdo.setFakSegment7Name(foundDetBal.getFakSegment7Name());
        dbdo.setFakSegment8Name(foundDetBal.getFakSegment8Name());
        dbdo.setFakSegment9Name(foundDetBal.getFakSegment9Name());
        dbdo.setFakSegment10Name(foundDetBal.getFakSegment10Name());
        dbdo.setEbaAttribute1Name(foundDetBal.getEbaAttribute1Name());
        dbdo.setEbaAttribute2Name(foundDetBal.getEbaAttribute2Name());
        dbdo.setEbaAttribute3Name(foundDetBal.getEbaAttribute3Name());
        dbdo.setEbaAttribute4Name(foundDetBal.getEbaAttribute4Name());
        dbdo.setEbaAttribute5Name(foundDetBal.getEbaAttribute5Name());
        dbdo.setLegalEntityDisplay(foundDetBal.getLegalEntityDisplay());
        dbdo.setFakSegment1Display(foundDetBal.getFakSegment1Display());
        dbdo.setFakSegment2Display(foundDetBal.getFakSegment2Display());
        dbdo.setFakSegment3Display(foundDetBal.getFakSegment3Display());
        dbdo.setFakSegment4Display(foundDetBal.getFakSegment4Display());
        dbdo.setFakSegment5Display(foundDetBal.getFakSegment5Display());
        dbdo.setFakSegment6Display(foundDetBal.getFakSegment6Display());
        dbdo.setFakSegment7Display(foundDetBal.getFakSegment7Display());
        dbdo.setFakSegment8Display(foundDetBal.getFakSegment8Display());
        dbdo.setFakSegment9Display(foundDetBal.getFakSegment9Display());
        dbdo.setFakSegment10Display(foundDetBal.getFakSegment10Display());
        dbdo.setEbaAttribute1Display(foundDetBal.getEbaAttribute1Display());
        dbdo.setEbaAttribute2Display(foundDetBal.getEbaAttribute2Display());
        dbdo.setEbaAttribute3Display(foundDetBal.getEbaAttribute3Display());
        dbdo.setEbaAttribute4Display(foundDetBal.getEbaAttribute4Display());
        dbdo.setEbaAttribute5Display(foundDetBal.getEbaAttribute5Display());
        // Property names differ here, so the bean's currency display values are mapped by hand
        // onto the journal display fields.
        dbdo.setJournalTransactionCurrDisplay(foundDetBal.getTransactionCurrencyDisplay());
        dbdo.setJournalBaseCurrDisplay(foundDetBal.getBaseCurrencyDisplay());
        dbdo.setJournalLocalCurrDisplay(foundDetBal.getLocalCurrencyDisplay());
        try {
            // Expects a 14-digit value laid out as year, month, day, hour, minute and second. A
            // value that fails to parse leaves the report date null instead of aborting the
            // drill-down.
            dbdo.setReportDate(ResultsHelper.parseDate(dbdo.getStringReportDate(), "yyyyMMddHHmmss"));
        } catch (FDRParsingException pe) {
            dbdo.setReportDate(null);
        }

        return dbdo;
    }

    /**
     * Builds a Calendar from a 1-based month. For example, month 3 is set as Calendar.MONTH 2,
     * which is March. Hour, minute, second and millisecond keep the current time because they are
     * not reset.
     */
    private Calendar getCalendar(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day);
        return cal;
    }

    /**
     * Converts each DO into a new bean by copying same-named properties, keeping the DAO's row
     * order. An empty input gives an empty list.
     */
    private List<DetBalancesBean> populateDetBalancesBeansList(List<DetBalancesDO> detBalancesList) throws IllegalAccessException, InvocationTargetException {
        List<DetBalancesBean> detBalancesBeansList = new LinkedList<>();
        for (int i = 0; i < detBalancesList.size(); i++) {
            DetBalancesDO detBalancesDO = detBalancesList.get(i);
            DetBalancesBean detBalancesBean = new DetBalancesBean();
            BeanUtils.copyProperties(detBalancesBean, detBalancesDO);
            detBalancesBeansList.add(detBalancesBean);
        }
        return detBalancesBeansList;
    }

    /**
     * Scans the list in order and returns the first bean whose key fields all match the criteria,
     * or null if none does. fakId, legal entity, account and the three currencies use null-safe
     * equality, so null matches only null. Balance dates are compared through getYear, getMonth
     * and getDate only; two null dates match, but one null date does not. For segments and
     * attributes, a null or empty criterion matches only a null bean value. A null list throws
     * NullPointerException at the iterator call.
     */
    public static DetBalancesBean findDetBalancesBean(List<DetBalancesBean> detBalancesBeansList, DetBalancesDO dbdo) {
        Iterator<DetBalancesBean> detBalIter = detBalancesBeansList.iterator();
        DetBalancesBean detBalancesBean = null;
        while (detBalIter.hasNext()) {
            DetBalancesBean detBalBean = detBalIter.next();
            // Example: with a criterion fakSegment3 of "", a bean whose fakSegment3 is null passes
            // this test, but a bean whose fakSegment3 is "" fails, because the empty criterion is
            // checked against null rather than compared with equals.
            if (((dbdo.getFakId() != null) ? dbdo.getFakId().equals(detBalBean.getFakId()) : detBalBean.getFakId() == null)
                    && ((dbdo.getBalanceDate() != null && detBalBean.getBalanceDate() != null) ? (dbdo.getBalanceDate().getYear() == detBalBean.getBalanceDate().getYear() &&
                    dbdo.getBalanceDate().getMonth() == detBalBean.getBalanceDate().getMonth() &&
                    dbdo.getBalanceDate().getDate() == detBalBean.getBalanceDate().getDate()) : (dbdo.getBalanceDate() == null && detBalBean.getBalanceDate() == null))
                    && ((dbdo.getLegalEntity() != null) ? dbdo.getLegalEntity().equals(detBalBean.getLegalEntity()) : detBalBean.getLegalEntity() == null)
                    && ((dbdo.getFakSegment1() != null && !("".equals(dbdo.getFakSegment1()))) ? dbdo.getFakSegment1().equals(detBalBean.getFakSegment1()) : detBalBean.getFakSegment1() == null)
                    && ((dbdo.getFakSegment2() != null && !("".equals(dbdo.getFakSegment2()))) ? dbdo.getFakSegment2().equals(detBalBean.getFakSegment2()) : detBalBean.getFakSegment2() == null)
                    && ((dbdo.getFakSegment3() != null && !("".equals(dbdo.getFakSegment3()))) ? dbdo.getFakSegment3().equals(detBalBean.getFakSegment3()) : detBalBean.getFakSegment3() == null)
                    && ((dbdo.getFakSegment4() != null && !("".equals(dbdo.getFakSegment4()))) ? dbdo.getFakSegment4().equals(detBalBean.getFakSegment4()) : detBalBean.getFakSegment4() == null)
                    && ((dbdo.getFakSegment5() != null && !("".equals(dbdo.getFakSegment5()))) ? dbdo.getFakSegment5().equals(detBalBean.getFakSegment5()) : detBalBean.getFakSegment5() == null)
                    && ((dbdo.getFakSegment6() != null && !("".equals(dbdo.getFakSegment6()))) ? dbdo.getFakSegment6().equals(detBalBean.getFakSegment6()) : detBalBean.getFakSegment6() == null)
                    && ((dbdo.getFakSegment7() != null && !("".equals(dbdo.getFakSegment7()))) ? dbdo.getFakSegment7().equals(detBalBean.getFakSegment7()) : detBalBean.getFakSegment7() == null)
                    && ((dbdo.getFakSegment8() != null && !("".equals(dbdo.getFakSegment8()))) ? dbdo.getFakSegment8().equals(detBalBean.getFakSegment8()) : detBalBean.getFakSegment8() == null)
                    && ((dbdo.getFakSegment9() != null && !("".equals(dbdo.getFakSegment9()))) ? dbdo.getFakSegment9().equals(detBalBean.getFakSegment9()) : detBalBean.getFakSegment9() == null)
                    && ((dbdo.getFakSegment10() != null && !("".equals(dbdo.getFakSegment10()))) ? dbdo.getFakSegment10().equals(detBalBean.getFakSegment10()) : detBalBean.getFakSegment10() == null)
                    && ((dbdo.getEbaAttribute1() != null && !("".equals(dbdo.getEbaAttribute1()))) ? dbdo.getEbaAttribute1().equals(detBalBean.getEbaAttribute1()) : detBalBean.getEbaAttribute1() == null)
                    && ((dbdo.getEbaAttribute2() != null && !("".equals(dbdo.getEbaAttribute2()))) ? dbdo.getEbaAttribute2().equals(detBalBean.getEbaAttribute2()) : detBalBean.getEbaAttribute2() == null)
                    && ((dbdo.getEbaAttribute3() != null && !("".equals(dbdo.getEbaAttribute3()))) ? dbdo.getEbaAttribute3().equals(detBalBean.getEbaAttribute3()) : detBalBean.getEbaAttribute3() == null)
                    && ((dbdo.getEbaAttribute4() != null && !("".equals(dbdo.getEbaAttribute4()))) ? dbdo.getEbaAttribute4().equals(detBalBean.getEbaAttribute4()) : detBalBean.getEbaAttribute4() == null)
                    && ((dbdo.getEbaAttribute5() != null && !("".equals(dbdo.getEbaAttribute5()))) ? dbdo.getEbaAttribute5().equals(detBalBean.getEbaAttribute5()) : detBalBean.getEbaAttribute5() == null)
                    && ((dbdo.getAccount() != null) ? dbdo.getAccount().equals(detBalBean.getAccount()) : detBalBean.getAccount() == null)
                    && ((dbdo.getTransactionCurrency() != null) ? dbdo.getTransactionCurrency().equals(detBalBean.getTransactionCurrency()) : detBalBean.getTransactionCurrency() == null)
                    && ((dbdo.getBaseCurrency() != null) ? dbdo.getBaseCurrency().equals(detBalBean.getBaseCurrency()) : detBalBean.getBaseCurrency() == null)
                    && ((dbdo.getLocalCurrency() != null) ? dbdo.getLocalCurrency().equals(detBalBean.getLocalCurrency()) : detBalBean.getLocalCurrency() == null)) {
                detBalancesBean = detBalBean;
                // Stops at the first match, so any later duplicate with the same key fields is
                // never returned.
                break;
            }
        }
        // Null when the list is empty or no bean matches. Callers that read properties from the
        // result depend on a match being present.
        return detBalancesBean;
    }
}
