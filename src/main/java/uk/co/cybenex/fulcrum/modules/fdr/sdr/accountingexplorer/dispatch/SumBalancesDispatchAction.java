/*
 * Serves the summary-balances screen of the accounting explorer: it runs filtered searches, pages
 * through the results, drills down from detailed-balance rows, navigates back, and exports results
 * as XLS, XLSX or CSV. A search copies form fields into a SumBalancesDO, asks SumBalancesDAO for
 * the rows and a Connection, then reuses that connection for the grouped totals. The rows are
 * wrapped as SumBalancesBean objects that share one totals map. The bean list and the totals map
 * are kept in the HTTP session, so paged requests and most exports reuse them instead of querying
 * again. Form history keeps the last search form and the drill-down link parameters, and the
 * sourceAction value decides which back path runs.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.SumBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.SumBalancesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TotalSumBalancesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Each public method taking (mapping, form, request, response) is a Struts dispatch target. They
 * return either a named forward or null once they have written the response body themselves.
 */
public class SumBalancesDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SumBalancesDispatchAction.class);

    /**
     * This key has the same text as SUMMARY_BALANCES, so a sourceAction compared against either
     * constant matches the same value. It names the request attribute holding the form and the
     * form-history slot for the last search.
     */
    public static final String REQUEST_KEY_SUM_BALANCES = "sumBalances";
    /**
     * This form-history key holds the parameter map saved by drillDownSumBalancesFromDetBalances
     * and read back by getSumBalancesBackFromDetBalances.
     */
    public static final String REQUEST_KEY_LINK_SUM_DET_BALANCES = "linkSumDetBalances";
    /**
     * These three request attributes act as flags whose value equals their key. generateXls sets
     * the XLS one, and getSumBalancesByFilteredCriteria checks all three after it has filled the
     * form.
     */
    public static final String REQUEST_GENERATE_XLS = "REQUEST_GENERATE_XLS";
    public static final String REQUEST_GENERATE_XLSX = "REQUEST_GENERATE_XLSX";
    public static final String REQUEST_GENERATE_CSV = "REQUEST_GENERATE_CSV";
    /**
     * These are the sourceAction values that record which screen the user came from. They steer
     * the back and drill-down methods.
     */
    public static final String DETAILED_BALANCES = "detBalances";
    public static final String SUMMARY_BALANCES = "sumBalances";
    public static final String DETAILED_BALANCES_FROM_SUMMARY_BALANCES = "detBalancesFromSumBalances";
    public static final String SUMMARY_BALANCES_FROM_DETAILED_BALANCES = "sumBalancesFromDetBalances";
    /**
     * This forward name is used for every validation error and for the disabled-entities refusal.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * This single task name is handed to the base class through the no-argument constructor.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.sum.balaces.view"};
    public SumBalancesDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Chooses between two ways back. A sourceAction of "sumBalances" means the user came from a
     * summary search, and anything else, including a form of another type that leaves the value
     * "", means the user came through a drill-down. The sibling getSumBalancesBackFromDetBalances
     * makes the same test with the opposite outcome, so the two methods hand over to each other at
     * most once.
     */
    public ActionForward getSumBalancesBack (ActionMapping mapping, ActionForm incomingForm,
                                             HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        logger.debug("getSumBalancesBack <entry>");

        ActionForm form = new ActionForm() {};
        String inputSourceAction="";
        if (incomingForm instanceof DetBalancesForm) {
            inputSourceAction = ((DetBalancesForm)incomingForm).getSourceAction();
        } else if (incomingForm instanceof SumBalancesForm) {
            inputSourceAction = ((SumBalancesForm)incomingForm).getSourceAction();
        }


        if (!REQUEST_KEY_SUM_BALANCES.equals(inputSourceAction)) {
            logger.debug("getSumBalancesBack <exit>");

            return getSumBalancesBackFromDetBalances(mapping, incomingForm, request, response);
        }

        // This is the form stored by getSumBalancesByFilteredCriteria under the summary key. It is
        // null if no search has been saved since the last clearFormHistory.
        form = (ActionForm)getFormHistory(request, REQUEST_KEY_SUM_BALANCES);


        // With no saved search, the screen is rebuilt from scratch as on first entry, using the
        // incoming form.
        if (form == null) {
            logger.debug("getSumBalancesBack form is null");

            return getSumBalances(mapping, incomingForm, request, response);
        }


        // A saved page offset means the user was on a later page. Redirecting to a GET URL that
        // carries pager.offset makes the filtered search skip the query and show the cached
        // session rows at that page. Null is returned because the redirect has already committed
        // the response.
        if (((SumBalancesForm)form).getPageOffSet() != null) {

            response.sendRedirect(request.getContextPath() + "/" + requestBuilder((SumBalancesForm)form));
            return null;
        }
        else {
            logger.debug("getSumBalancesBack <exit>");

            // Without an offset, the saved form is passed straight to the search. That search
            // clears history and queries again because the form has no page offset.
            return getSumBalancesByFilteredCriteria(mapping, form, request, response);
        }


    }

    /**
     * Rebuilds the query string of a summary search from a saved form so the search action can be
     * replayed as a GET. Null string fields become empty values, and every value is URL-encoded as
     * UTF-8, so a legal entity "A B" is written as "legalEntity=A+B&".
     */
    private String requestBuilder(SumBalancesForm form) throws  Exception{
        String resultRequest = "viewSumBalancesByFilteredCriteria.do?";

        resultRequest += "defaultBalanceDateStr=" + URLEncoder.encode((form.getDefaultBalanceDateStr() != null ? form.getDefaultBalanceDateStr() : ""), "UTF-8") + "&";
        resultRequest += "defaultBalanceDateDay=" + URLEncoder.encode((form.getDefaultBalanceDateDay() != null ? form.getDefaultBalanceDateDay() : ""), "UTF-8") + "&";
        resultRequest += "defaultBalanceDateMonth=" + URLEncoder.encode((form.getDefaultBalanceDateMonth() != null ? form.getDefaultBalanceDateMonth() : ""), "UTF-8") + "&";
        resultRequest += "defaultBalanceDateYear=" + URLEncoder.encode((form.getDefaultBalanceDateYear() != null ? form.getDefaultBalanceDateYear() : ""), "UTF-8") + "&";
        resultRequest += "balanceDateDay=" + URLEncoder.encode((form.getBalanceDateDay() != null ? form.getBalanceDateDay() : ""), "UTF-8") + "&";
        resultRequest += "balanceDateMonth=" + URLEncoder.encode((form.getBalanceDateMonth() != null ? form.getBalanceDateMonth() : ""), "UTF-8") + "&";
        resultRequest += "balanceDateYear=" + URLEncoder.encode((form.getBalanceDateYear() != null ? form.getBalanceDateYear() : ""), "UTF-8") + "&";
        resultRequest += "balanceDateStr=" + URLEncoder.encode((form.getBalanceDateStr() != null ? form.getBalanceDateStr() : ""), "UTF-8") + "&";
        resultRequest += "legalEntity=" + URLEncoder.encode((form.getLegalEntity() != null ? form.getLegalEntity() : ""), "UTF-8") + "&";
        resultRequest += "account=" + URLEncoder.encode((form.getAccount() != null ? form.getAccount() : ""), "UTF-8") + "&";
        resultRequest += "accountType=" +URLEncoder.encode((form.getAccountType() != null ? form.getAccountType(): ""), "UTF-8")+ "&";
        resultRequest += "accountType=" + URLEncoder.encode((form.getAccountType() != null ? form.getAccountType() : ""), "UTF-8") + "&";
        resultRequest += "transactionCurrency=" + URLEncoder.encode((form.getTransactionCurrency() != null ? form.getTransactionCurrency()  : ""), "UTF-8")  + "&";

        resultRequest += "fakSegment1=" + URLEncoder.encode((form.getFakSegment1() != null ? form.getFakSegment1(): ""), "UTF-8") + "&";
        resultRequest += "fakSegment2=" + URLEncoder.encode((form.getFakSegment2() != null ? form.getFakSegment2(): ""), "UTF-8") + "&";
        resultRequest += "fakSegment3=" + URLEncoder.encode((form.getFakSegment3() != null ? form.getFakSegment3(): ""), "UTF-8") + "&";
        resultRequest += "fakSegment4=" + URLEncoder.encode((form.getFakSegment4() != null ? form.getFakSegment4(): ""), "UTF-8") + "&";
        resultRequest += "fakSegment5=" +  URLEncoder.encode((form.getFakSegment5() != null ? form.getFakSegment5() : ""), "UTF-8")  + "&";
        resultRequest += "fakSegment6=" + URLEncoder.encode((form.getFakSegment6() != null ? form.getFakSegment6() : ""), "UTF-8") + "&";
        resultRequest += "fakSegment7=" + URLEncoder.encode((form.getFakSegment7() != null ? form.getFakSegment7() : ""), "UTF-8")+ "&";
        resultRequest += "fakSegment8=" + URLEncoder.encode((form.getFakSegment8() != null ? form.getFakSegment8(): ""), "UTF-8")+ "&";
        resultRequest += "fakSegment9=" + URLEncoder.encode((form.getFakSegment9() != null ? form.getFakSegment9() : ""), "UTF-8") + "&";
        resultRequest += "fakSegment10=" + URLEncoder.encode((form.getFakSegment10() != null ? form.getFakSegment10() : ""), "UTF-8") + "&";

        resultRequest += "baseCurrency=" + URLEncoder.encode((form.getBaseCurrency() != null ? form.getBaseCurrency() : ""), "UTF-8") + "&";
        resultRequest += "localCurrency=" + URLEncoder.encode((form.getLocalCurrency() != null ? form.getLocalCurrency() : ""), "UTF-8") + "&";

        // Booleans are written as "true" or "false", the text Struts binds back onto the form's
        // checkbox properties.
        resultRequest += "showBalBaseCurr=" + (new Boolean(form.isShowBalBaseCurr())).toString() + "&";
        resultRequest += "showBalLocCurr=" + (new Boolean(form.isShowBalLocCurr())).toString() + "&";

        resultRequest += "useFakSegment1=" + (new Boolean(form.isUseFakSegment1())).toString() + "&";
        resultRequest += "useFakSegment2=" + (new Boolean(form.isUseFakSegment2())).toString() + "&";
        resultRequest += "useFakSegment3=" + (new Boolean(form.isUseFakSegment3())).toString() + "&";
        resultRequest += "useFakSegment4=" + (new Boolean(form.isUseFakSegment4())).toString() + "&";
        resultRequest += "useFakSegment5=" + (new Boolean(form.isUseFakSegment5())).toString() + "&";
        resultRequest += "useFakSegment6=" + (new Boolean(form.isUseFakSegment6())).toString() + "&";
        resultRequest += "useFakSegment7=" + (new Boolean(form.isUseFakSegment7())).toString() + "&";
        resultRequest += "useFakSegment8=" + (new Boolean(form.isUseFakSegment8())).toString() + "&";
        resultRequest += "useFakSegment9=" + (new Boolean(form.isUseFakSegment9())).toString() + "&";
        resultRequest += "useFakSegment10=" + (new Boolean(form.isUseFakSegment10())).toString() + "&";

        resultRequest += "displayOrder=" + URLEncoder.encode((form.getDisplayOrder() != null ? form.getDisplayOrder() : ""), "UTF-8") + "&";
        resultRequest += "sourceAction=" + URLEncoder.encode((form.getSourceAction() != null ? form.getSourceAction() : ""), "UTF-8") + "&";
        // The offset is the last pair, so it is appended as is with no trailing '&'. An offset of
        // 20 ends the URL with "pager.offset=20".
        resultRequest += "pager.offset=" + form.getPageOffSet();

        return resultRequest;
    }

    /**
     * Rebuilds the summary page for a user returning from detailed balances. It takes the criteria
     * saved at drill-down time from form history, runs the summary and totals queries again, and
     * refreshes the session cache. A sourceAction of "sumBalances" is passed to getSumBalancesBack
     * instead.
     */
    public ActionForward getSumBalancesBackFromDetBalances (ActionMapping mapping, ActionForm incomingForm,
                                                            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        logger.debug("getSumBalancesBackFromDetBalances <entry>");

        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();
        UserManager userMgr = null;
        try {
            // A new form is used rather than the incoming one, which may be a DetBalancesForm.
            SumBalancesForm form = new SumBalancesForm();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);

            String inputSourceAction="";
            if (incomingForm instanceof DetBalancesForm) {
                inputSourceAction = ((DetBalancesForm)incomingForm).getSourceAction();
            } else if (incomingForm instanceof SumBalancesForm) {
                inputSourceAction = ((SumBalancesForm)incomingForm).getSourceAction();
            }

            if (REQUEST_KEY_SUM_BALANCES.equals(inputSourceAction)) {
                logger.debug("getSumBalancesBackFromDetBalances <exit>");

                return getSumBalancesBack(mapping, incomingForm, request, response);
            }

            // This map was stored by drillDownSumBalancesFromDetBalances from
            // SumBalancesBean.getRequestParametersForSummaryLink. The map overload of
            // getRequestDetails reads it and expects fakId as a Long and balanceType as a numeric
            // String.
            HashMap map = (HashMap)getFormHistory(request, REQUEST_KEY_LINK_SUM_DET_BALANCES);

            SumBalancesDO sumBalancesDO =  getRequestDetails(map);

            //need to restore original sourceAction in the sumBalancesDO as on backForm
            //sourceAction of original object isn't changed
            if (SUMMARY_BALANCES_FROM_DETAILED_BALANCES.equals(inputSourceAction)) {
                // Mapping: "sumBalancesFromDetBalances" becomes "detBalances",
                // "detBalancesFromSumBalances" is kept, and any other value, including "", becomes
                // "detBalances".
                sumBalancesDO.setSourceAction(DETAILED_BALANCES);
            } else if (DETAILED_BALANCES_FROM_SUMMARY_BALANCES.equals(inputSourceAction)) {
                sumBalancesDO.setSourceAction(inputSourceAction);
            } else {
                sumBalancesDO.setSourceAction(DETAILED_BALANCES);
            }

            // copy props from dataobject to the form !!!!
            BeanUtils.copyProperties(form,sumBalancesDO);
            // The drill-down variant fills the pick lists without defaulting the balance date
            // strings, so the date just copied from the saved criteria is kept.
            setViewDataForDrillDown(form, user);

            // Entities are reloaded on the user before the disabled-entity test below reads
            // getDisabledEntities. The manager is closed in the finally block on every exit, early
            // returns included.
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            // On a Teradata dialect, a user with one or more disabled entities gets no query. The
            // list is cleared and the error.all.entities.disabled message is shown through
            // validation_failure.
            if ((DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA) && (user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0)) {
                form.setSumBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);

                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The DAO reports problems by adding to errors rather than throwing. On success,
            // element 0 of the list is a Connection and element 1 the result rows.
            List<Object> resultList = sumBalancesDAO.getSumBalancesByFilteredCriteria(sumBalancesDO, user, errors);

            // Errors are checked before resultList is indexed, so a failed query goes to
            // validation_failure instead of being read.
            if (errors != null && errors.size() > 0) {
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            Connection conn = (Connection)resultList.get(0);

            List<SumBalancesDO> sumBalanceslist = (List)resultList.get(1);

            // The grouped totals run on the same connection as the row query. They are keyed by
            // String and shared by every bean built below.
            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap = sumBalancesDAO.getSumBalancesGroupedByFilteredCriteria(conn, sumBalancesDO, user, errors);

            if (errors != null && errors.size() > 0) {
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Each bean receives a reference to the same totals map rather than its own copy of
            // the totals.
            List<SumBalancesBean> sumBalancesBeansList = populateSumBalancesBeansList(sumBalanceslist, totalSumBalancesMap);
            // The bean list and the totals are stored in session together on this path.
            setSumBalancesBeansInSession(request, sumBalancesBeansList);
            setTotalSumMapInSession(request, totalSumBalancesMap);

            form.setTotalValuesMap(totalSumBalancesMap);
            form.setSumBalancesBeansList(sumBalancesBeansList);
            // The row count and rows returned both equal the list size, so an empty result gives 0
            // for each.
            if (sumBalancesBeansList != null) {
                form.setRowCount("listCount", sumBalancesBeansList.size());
                form.setRowsReturned(sumBalancesBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
            // A new form starts with no offset, so the offset falls back to any "pager.offset"
            // request attribute. A request parameter is not used here.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0){
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            logger.debug("getSumBalancesBackFromDetBalances <exit>");
        } catch (Exception e) {
            logger.error("Failed to get summary balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        return mapping.findForward("success");
    }

    /**
     * Method which populates form which appears on balances page
     *
     * @param mapping      actionMapping
     * @param incomingForm SumBalancesForm object
     * @param request      HttpServletRequest
     * @param response     HttpServletResponse
     * @return ActionForward object if successful.
     * @throws Exception
     */
    public ActionForward getSumBalances (ActionMapping mapping, ActionForm incomingForm,
                                         HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Prepares an empty search page. Form history is cleared, so getSumBalancesBack later
        // finds no saved search. The form takes its initial values from the DAO and is labelled as
        // a summary search.
        logger.debug("getSumBalances <entry>");

        try {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();
            SumBalancesDO sumBalancesDO = new SumBalancesDO();
            sumBalancesDO.setShowBalBaseCurr(true);

            SumBalancesForm balancesForm = (SumBalancesForm)incomingForm;

            // The DAO returns a new DO, so the one built above is replaced. The values copied into
            // the form are those from getUnusedSegments.
            sumBalancesDO = sumBalancesDAO.getUnusedSegments();

            clearFormHistory(request);

            // copy props from dataobject to the form !!!!
            BeanUtils.copyProperties(balancesForm,sumBalancesDO);

            // This is set after the bean copy, so a sourceAction carried on the DO cannot
            // overwrite it.
            balancesForm.setSourceAction(SUMMARY_BALANCES);

            // The lists are filled and the balance dates defaulted only after the copy, so empty
            // date strings end up as the DAO default date.
            setViewData(balancesForm, user);
            request.setAttribute(REQUEST_KEY_SUM_BALANCES, balancesForm);

        } catch (Exception e) {
            logger.error("Failed to get summary balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        }
        logger.debug("getSumBalances <exit>");
        return mapping.findForward("success");
    }

    /**
     * Method which finds summary balances which match choosen search criteria from SumBalancesForm object
     *
     * @param mapping      actionMapping
     * @param incomingForm SumBalancesForm object
     * @param request      HttpServletRequest
     * @param response     HttpServletResponse
     * @return ActionForward object if successful.
     * @throws Exception
     */

    public ActionForward getSumBalancesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                                                          HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Validates the form, saves it as the last search, and runs the row and totals queries
        // only on the first page. Later pages reuse the session cache. It also produces the XLS,
        // XLSX or CSV download when the matching request flag is set.
        logger.debug("getSumBalancesByFilteredCriteria <entry>");

        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();

        UserManager userMgr = null;

        try {

            SumBalancesForm form = (SumBalancesForm)incomingForm;
            // Marking the form as a summary search makes getSumBalancesBack restore this saved
            // form later instead of the drill-down criteria.
            form.setSourceAction(SUMMARY_BALANCES);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            // Form validation messages are merged with any errors already on the request, and any
            // message stops the search with an empty list.
            errors.add(form.validate(mapping, request));

            if (errors != null && errors.size() > 0) {
                logger.debug("THERE WERE ERRORS");
                form.setSumBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // This code is needed to handle the paging of the results in the jsp page
            if (form.getPageOffSet()== null) {
                clearFormHistory(request);
            }
            // The pager's offset parameter is copied onto the form before it is saved. This lets
            // getSumBalancesBack rebuild the same page through requestBuilder.
            if (request.getParameter("pager.offset") !=null) {
                   form.setPageOffSet(request.getParameter("pager.offset"));
            }
            // end code to handle paging

            setFormHistory(request, REQUEST_KEY_SUM_BALANCES, form );
            setViewData(form, user);

            // BeanUtils copies the form into the DO. copyDatesToo then parses balanceDateStr into
            // the DO's balanceDate when the string is not empty.
            SumBalancesDO sumBalancesDO = new SumBalancesDO();
            // copy props from the form to the dataobject
            BeanUtils.copyProperties(sumBalancesDO, form);
            copyDatesToo(sumBalancesDO, form);

            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            // This is the same disabled-entity refusal as in the other query paths, made after the
            // entities are reloaded.
            if ((DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA) && (user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0)) {
                form.setSumBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);

                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Both getters return empty collections when nothing is cached, so a paged request
            // without a cache shows no rows rather than failing.
            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap = getTotalSumMapFromSession(request);
            List<SumBalancesBean> sumBalancesBeansList = getSumBalancesBeansFromSession(request);


            // the queries are only run for initial results, not for paged results
            if (request.getParameter("pager.offset") == null  && form.getPageOffSet() == null){
                // Example: a first search has no pager.offset parameter and a null form offset, so
                // the queries run. A request carrying pager.offset=20, such as the redirect from
                // getSumBalancesBack, skips them and pages the cached list.
                List<Object> resultList = sumBalancesDAO.getSumBalancesByFilteredCriteria(sumBalancesDO, user, errors);

                if (errors != null && errors.size() > 0) {
                    setViewData(form, user);
                    request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                    super.populateActionErrors(request, errors);
                    return mapping.findForward(VALIDATION_FAILURE);
                }

                Connection conn = (Connection)resultList.get(0);

                List<SumBalancesDO> sumBalanceslist = (List)resultList.get(1);
                totalSumBalancesMap = sumBalancesDAO.getSumBalancesGroupedByFilteredCriteria(conn, sumBalancesDO, user, errors);

                if (errors != null && errors.size() > 0) {
                    setViewData(form, user);
                    request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                    super.populateActionErrors(request, errors);
                    return mapping.findForward(VALIDATION_FAILURE);
                }

                sumBalancesBeansList = populateSumBalancesBeansList(sumBalanceslist, totalSumBalancesMap);
                // The new result replaces the session cache used by paging and by the XLSX and CSV
                // exports.
                setSumBalancesBeansInSession(request, sumBalancesBeansList);
                setTotalSumMapInSession(request, totalSumBalancesMap);
            }


            form.setTotalValuesMap(totalSumBalancesMap);
            form.setSumBalancesBeansList(sumBalancesBeansList);


            // balanceDate is turned back into the standard string so the date field shows it in
            // one format whatever text was entered.
            copyDatesToForm(sumBalancesDO, form);

            if (sumBalancesBeansList != null) {
                form.setRowCount("listCount", sumBalancesBeansList.size());
                form.setRowsReturned(sumBalancesBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);

            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0){
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }

            // generateXls sets this flag and then calls this method. The flag is removed once
            // seen, and the workbook is written straight to the response, so null is returned and
            // no forward follows.
            if (REQUEST_GENERATE_XLS.equals((String) request.getAttribute(REQUEST_GENERATE_XLS))) {
                logger.debug("getSumBalancesByFilteredCriteria:generating XLS file <enter>");
                request.removeAttribute(REQUEST_GENERATE_XLS);
                response.setContentType("application/vnd.ms-excel");
                response.setHeader("Content-disposition", "attachment; filename=SummaryBalances.xls");

                // The jxl workbook writes to the servlet output stream. The DAO fills it from the
                // form's bean list, and write followed by close sends the file.
                WritableWorkbook workbook = Workbook.createWorkbook(response.getOutputStream());
                new SumBalancesDAO().generateSumBalancesXLS(form, workbook);
                workbook.write();
                workbook.close();
                logger.debug("getSumBalancesByFilteredCriteria:generating XLS file <exit>");
                return null;
            }

            if (REQUEST_GENERATE_XLSX.equals((String) request.getAttribute(REQUEST_GENERATE_XLSX))) {
                logger.debug("getSumBalancesByFilteredCriteria:generating XLSX file <enter>");
                request.removeAttribute(REQUEST_GENERATE_XLSX);

                response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                // The file name carries the current time in yyyyMMddHHmmss form, fourteen digits
                // between "SummaryBalances" and ".xlsx". The XLS name above has no timestamp.
                response.setHeader("Content-disposition", "attachment; filename=SummaryBalances" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".xlsx");

                org.apache.poi.ss.usermodel.Workbook wb = new XSSFWorkbook();
                new SumBalancesDAO().generateSumBalancesXLSX(form, wb);
                wb.write(response.getOutputStream());

                logger.debug("getSumBalancesByFilteredCriteria:generating XLSX file <exit>");
                return null;
            }

            // The CSV branch behaves like the XLSX one, but the DAO writes text directly to the
            // response stream.
            if (REQUEST_GENERATE_CSV.equals((String) request.getAttribute(REQUEST_GENERATE_CSV))) {
                logger.debug("getSumBalancesByFilteredCriteria:generating CSV file <enter>");
                request.removeAttribute(REQUEST_GENERATE_CSV);


                response.setContentType("text/plain");
                response.setHeader("Content-disposition", "attachment; filename=SummaryBalances" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".csv");

                new SumBalancesDAO().generateSumBalancesCSV(form, response.getOutputStream());

                logger.debug("getSumBalancesByFilteredCriteria:generating CSV file <exit>");
                return null;
            }

        } catch (Exception e) {
            logger.error("Failed to get summary balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }

        logger.debug("getSumBalancesByFilteredCriteria <exit>");

        return mapping.findForward("success");
    }

    /**
     * Drills from a detailed-balances row into the summary balances for that row. The criteria
     * come from request parameters and the cached detailed beans, and the link parameters are
     * saved so getSumBalancesBackFromDetBalances can rebuild this page. The rows and totals are
     * then queried and cached in the session.
     */
    public ActionForward drillDownSumBalancesFromDetBalances (ActionMapping mapping, ActionForm incomingForm,
                                               HttpServletRequest request, HttpServletResponse response)
            throws Exception{

        logger.debug("drillDownSumBalancesFromDetBalances <entry>");

        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();
        UserManager userMgr = null;
        try {
            SumBalancesForm form = new SumBalancesForm();
            String inputSourceAction="";
            if (incomingForm instanceof DetBalancesForm) {
                inputSourceAction = ((DetBalancesForm)incomingForm).getSourceAction();
            } else if (incomingForm instanceof SumBalancesForm) {
                inputSourceAction = ((SumBalancesForm)incomingForm).getSourceAction();
            }
            //set the sourceAction field in the page to enable user to return to previous page
            if (REQUEST_KEY_SUM_BALANCES.equals(inputSourceAction)) {
                // Mapping: "sumBalances" becomes "detBalancesFromSumBalances", either cross-screen
                // value is kept, and anything else, including "", becomes "detBalances".
                form.setSourceAction(DETAILED_BALANCES_FROM_SUMMARY_BALANCES);
            } else if (SUMMARY_BALANCES_FROM_DETAILED_BALANCES.equals(inputSourceAction) ||
                    DETAILED_BALANCES_FROM_SUMMARY_BALANCES.equals(inputSourceAction)) {
                form.setSourceAction(inputSourceAction);
            } else { //detBalances
                form.setSourceAction(DETAILED_BALANCES);
            }

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);

            // This reads the row keys from the request and looks up the matching bean in the
            // detailed-balances session cache. A non-numeric fakId or balanceType throws here and
            // goes to the "error" forward.
            SumBalancesDO sumBalancesDO = getRequestDetails(request);

            // The computed sourceAction overrides the one read from the request, so the saved link
            // parameters and the form carry it.
            sumBalancesDO.setSourceAction(form.getSourceAction());


            // The bean serves only to turn the DO into the parameter map stored under the link
            // key. That map must hold the keys and types that getRequestDetails(HashMap) casts.
            SumBalancesBean sumBalancesBean = new SumBalancesBean();// used to build the request parameters map
            BeanUtils.copyProperties(sumBalancesBean, sumBalancesDO);

            setFormHistory(request, REQUEST_KEY_LINK_SUM_DET_BALANCES, sumBalancesBean.getRequestParametersForSummaryLink());
            // copy props from dataobject to the form !!!!
            BeanUtils.copyProperties(form,sumBalancesDO);
            // The dates are not defaulted here, so the drill-down keeps the balance date passed in
            // the request.
            setViewDataForDrillDown(form, user);


            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            if ((DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA) && (user.getDisabledEntities() != null) && (user.getDisabledEntities().size() > 0)) {
                form.setSumBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);

                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            List<Object> resultList = sumBalancesDAO.getSumBalancesByFilteredCriteria(sumBalancesDO, user, errors);

            if (errors != null && errors.size() > 0) {
                setViewData(form, user);

                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            Connection conn = (Connection)resultList.get(0);

            List<SumBalancesDO> sumBalanceslist = (List)resultList.get(1);

            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap = sumBalancesDAO.getSumBalancesGroupedByFilteredCriteria(conn, sumBalancesDO, user, errors);

            if (errors != null && errors.size() > 0) {
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            List<SumBalancesBean> sumBalancesBeansList = populateSumBalancesBeansList(sumBalanceslist, totalSumBalancesMap);
            // The date string is normalised before caching, matching the order in the filtered
            // search where the form shows the parsed date.
            copyDatesToForm(sumBalancesDO, form);
            // The drill-down result replaces any previous search in the session cache, so the
            // exports now work on these rows.
            setSumBalancesBeansInSession(request, sumBalancesBeansList);
            setTotalSumMapInSession(request, totalSumBalancesMap);

            form.setTotalValuesMap(totalSumBalancesMap);
            form.setSumBalancesBeansList(sumBalancesBeansList);

            if (sumBalancesBeansList != null) {
                form.setRowCount("listCount", sumBalancesBeansList.size());
                form.setRowsReturned(sumBalancesBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_SUM_BALANCES, form);

            if (form.getPageOffSet()== null || form.getPageOffSet().length() == 0){
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
            logger.debug("drillDownSumBalancesFromDetBalances <exit>");
        } catch (Exception e) {
            logger.error("Failed to get summary balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }

        return mapping.findForward("success");
    }

    // generate Excel sheet with filtered result sets.
    /** generate an xls file
     */
    public ActionForward generateXls(ActionMapping mapping, ActionForm incomingForm,
                                     HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Sets the XLS flag and runs a full filtered search, so the workbook is built from fresh
        // rows on a first page and from the session cache on a paged request.
        logger.debug("generateXls <entry>");

        SumBalancesForm form = (SumBalancesForm)incomingForm;

        logger.debug("generateXls <exit>");
        request.setAttribute(REQUEST_GENERATE_XLS, REQUEST_GENERATE_XLS);
        return getSumBalancesByFilteredCriteria(mapping, form, request, response);
    }

    /** generate an xlsx file
     */
    public ActionForward generateXlsx(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Runs no query: the workbook is built from the cached session beans, or from an empty
        // list if nothing is cached. The response is written directly, so null is returned.
        logger.debug("generateXlsx <entry>");

        SumBalancesForm form = (SumBalancesForm)incomingForm;
        form.setSumBalancesBeansList(getSumBalancesBeansFromSession(request));
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-disposition", "attachment; filename=SummaryBalances" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".xlsx");

        org.apache.poi.ss.usermodel.Workbook wb = new XSSFWorkbook();
        new SumBalancesDAO().generateSumBalancesXLSX(form, wb);
        wb.write(response.getOutputStream());

        logger.debug("generateXlsx <exit>");
        return null;
    }

    /** generate a csv file
     */
    public ActionForward generateCsv(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        // Like generateXlsx, this exports only the cached session beans, writing them as CSV to
        // the response stream.
        logger.debug("generateXls <entry>");

        SumBalancesForm form = (SumBalancesForm)incomingForm;
        form.setSumBalancesBeansList(getSumBalancesBeansFromSession(request));
        response.setContentType("text/plain");
        response.setHeader("Content-disposition", "attachment; filename=SummaryBalances" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".csv");

        new SumBalancesDAO().generateSumBalancesCSV(form, response.getOutputStream());

        logger.debug("generateXls <exit>");
        return null;
    }

    /** generate a full csv file
     */
    public ActionForward generateSumBalancesCsvAll(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Exports the full result set rather than the cached page rows. It uses the save-all
        // validation and the separate balanceDateStrSave date, and the DAO writes straight to the
        // response.
        logger.debug("generateSumBalancesCsvAll <entry>");

        SumBalancesForm form = (SumBalancesForm)incomingForm;
        ActionErrors errors = super.getActionErrors(request);
        // The save-all validation messages are gathered into errors, and that object is passed to
        // the DAO with the criteria.
        errors.add(form.validateSaveAll(mapping, request));

        SumBalancesDO sumBalancesDO = new SumBalancesDO();
        BeanUtils.copyProperties(sumBalancesDO, form);
        // Only balanceDateSave is parsed here, from balanceDateStrSave. An empty string leaves it
        // as the bean copy set it.
        copyDatesTooSaveAll(sumBalancesDO, form);

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);


        // The cached beans are placed on the form, which is passed to the DAO alongside the
        // criteria.
        form.setSumBalancesBeansList(getSumBalancesBeansFromSession(request));

        logger.debug("generateSumBalancesCsvAll: CSV file <enter>");
        response.setContentType("text/plain");
        response.setHeader("Cache-Control", "cache");
        response.setHeader("Pragma", "cache");
        // Expires is set to the current time plus 1,000,000 ms, about 16.7 minutes ahead.
        response.setDateHeader("Expires", (new Date()).getTime() + 1000000);
        response.setHeader("Content-disposition", "attachment; filename=SummaryBalances" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".csv");

        // The same stream receives the leading bytes and then the DAO's CSV output, so nothing may
        // be written to it between these steps.
        OutputStream os = response.getOutputStream();

        // Write 1000 zero bytes ahead of the CSV data
        byte[] byteArray = new byte[1000];
        for (int i = 0; i < 1000; i++) {
            byteArray[i] = (byte) 0;
        }
        os.write(byteArray);

        // Flushing sends the 1000 leading bytes to the client before the DAO begins its query and
        // output.
        os.flush();

        new SumBalancesDAO().generateSumBalancesCsvAll(sumBalancesDO, user, errors, form, os);

        logger.debug("generateSumBalancesCsvAll: CSV file <exit>");
        return null;
    }

    /**
     * Method which creates collections of properties from SumBalancesForm object and send it back to form
     *
     * @param form    SumBalancesForm object
     * @param user    FDRUser object used to load the legal entities available to the user
     * @throws SDRException
     */

    private void setViewData(SumBalancesForm form, FDRUser user)
            throws SDRException, IllegalAccessException, InvocationTargetException, Exception
    {
        // Fills every pick list on the form and the default balance date, then defaults
        // balanceDateStr and balanceDateStrSave only when they are null or "". A date the user
        // entered is kept, while an empty one becomes the DAO default date in the standard string
        // format.
        logger.debug("setViewData <entry>");
        GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();
        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();

        form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
        form.setAccountsList(new AccountDAO().getAccountsPickList());
        form.setSlrEntitiesList(SDRUtils.toLabelValueBeans(new SumBalancesDAO().getSlrEntitiesBeans(user)));
        List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);

        form.setAccountTypeList(accountTypeList);
        form.setDefaultBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));

        if (form.getBalanceDateStr() == null || "".equals(form.getBalanceDateStr())) {
            form.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        }

        if (form.getBalanceDateStrSave() == null || "".equals(form.getBalanceDateStrSave())) {
            form.setBalanceDateStrSave(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        }

        logger.debug("setViewData <exit>");
    }

    /**
     * Same lists and default date as setViewData, but the two balance date strings are left alone.
     * This keeps the date carried by a drill-down or back navigation.
     */
    private void setViewDataForDrillDown(SumBalancesForm form, FDRUser user)
            throws SDRException, IllegalAccessException, InvocationTargetException, Exception {
        logger.debug("setViewDataForDrillDown <entry>");
        GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();
        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();

        form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
        form.setAccountsList(new AccountDAO().getAccountsPickList());
        form.setSlrEntitiesList(SDRUtils.toLabelValueBeans(new SumBalancesDAO().getSlrEntitiesBeans(user)));
        List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);

        form.setAccountTypeList(accountTypeList);
        form.setDefaultBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        logger.debug("setViewDataForDrillDown <exit>");
    }

    /**
     * A null or empty balanceDateStr leaves balanceDate unchanged. Otherwise
     * ApplicationUtils.getDateNew parses the string.
     */
    private void copyDatesToo(SumBalancesDO sumBalancesDO, SumBalancesForm form) {
        if (StringUtils.isNotEmpty(form.getBalanceDateStr())) {
            sumBalancesDO.setBalanceDate(ApplicationUtils.getDateNew(form.getBalanceDateStr()));
        }
    }

    /**
     * This is the save-all counterpart. It parses balanceDateStrSave into balanceDateSave only
     * when the string is not empty.
     */
    private void copyDatesTooSaveAll(SumBalancesDO sumBalancesDO, SumBalancesForm form) {
        if (StringUtils.isNotEmpty(form.getBalanceDateStrSave())) {
            sumBalancesDO.setBalanceDateSave(ApplicationUtils.getDateNew(form.getBalanceDateStrSave()));
        }
    }

    /**
     * Set properties from SumBalancesDO object to SumBalancesForm object
     *
     * @param sumBalancesDO converted object
     * @param form          object in which properties will be insert
     */
    private void copyDatesToForm(SumBalancesDO sumBalancesDO, SumBalancesForm form) {
        // A null balanceDate leaves the form's date string untouched.
        logger.debug("copyDatesToForm <entry> ");

        if (sumBalancesDO.getBalanceDate() != null) {
            form.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDO.getBalanceDate()));
        }
        logger.debug("copyDatesToForm <exit>");
    }


    /**
     * Populates list of SumBalancesBean from collection of SumBalancesDO records
     *
     * @param sumBalancesList SumBalancesDO list returned by the DAO
     */
    private List<SumBalancesBean> populateSumBalancesBeansList(List<SumBalancesDO> sumBalancesList,
                                                               HashMap<String, TotalSumBalancesBean> totalSumBalancesMap)
            throws IllegalAccessException, InvocationTargetException {

        // Keeps the DAO order and returns a new list, empty for an empty input. A null input list
        // would throw on size(). Every bean shares the single totals map passed in.
        List<SumBalancesBean> sumBalancesBeansList = new LinkedList<SumBalancesBean>();
        for (int i = 0; i < sumBalancesList.size(); i++) {
            SumBalancesDO sumBalancesDO = sumBalancesList.get(i);
            SumBalancesBean sumBalancesBean = new SumBalancesBean();
            BeanUtils.copyProperties(sumBalancesBean, sumBalancesDO);
            sumBalancesBean.setTotalSumBalancesMap(totalSumBalancesMap);
            sumBalancesBeansList.add(sumBalancesBean);
        }
        return sumBalancesBeansList;
    }

    /**
     * Builds search criteria for a drill-down from request parameters. It then finds the matching
     * detailed-balances bean in the session cache and replaces the ten segment values with that
     * bean's display values. fakId is parsed with Long.parseLong and balanceType with
     * Long.valueOf, so a non-numeric value throws NumberFormatException.
     */
    private SumBalancesDO getRequestDetails(HttpServletRequest request)
            throws FDRSystemException, SDRException {

        SumBalancesDO sbdo = new SumBalancesDO();

        sbdo.setFakId(Long.parseLong(ApplicationUtils.getRequestParameter(request, "fakId")));

        sbdo.setLegalEntity(ApplicationUtils.getRequestParameter(request, "legalEntity"));

        sbdo.setFakSegment1(ApplicationUtils.getRequestParameter(request, "fakSegment1"));
        sbdo.setFakSegment2(ApplicationUtils.getRequestParameter(request, "fakSegment2"));
        sbdo.setFakSegment3(ApplicationUtils.getRequestParameter(request, "fakSegment3"));
        sbdo.setFakSegment4(ApplicationUtils.getRequestParameter(request, "fakSegment4"));
        sbdo.setFakSegment5(ApplicationUtils.getRequestParameter(request, "fakSegment5"));
        sbdo.setFakSegment6(ApplicationUtils.getRequestParameter(request, "fakSegment6"));
        sbdo.setFakSegment7(ApplicationUtils.getRequestParameter(request, "fakSegment7"));
        sbdo.setFakSegment8(ApplicationUtils.getRequestParameter(request, "fakSegment8"));
        sbdo.setFakSegment9(ApplicationUtils.getRequestParameter(request, "fakSegment9"));
        sbdo.setFakSegment10(ApplicationUtils.getRequestParameter(request, "fakSegment10"));

        sbdo.setAccount(ApplicationUtils.getRequestParameter(request, "account"));

        sbdo.setTransactionCurrency(ApplicationUtils.getRequestParameter(request, "transactionCurrency"));
        sbdo.setBaseCurrency(ApplicationUtils.getRequestParameter(request, "baseCurrency"));
        sbdo.setLocalCurrency(ApplicationUtils.getRequestParameter(request, "localCurrency"));

        sbdo.setBalanceDateDay(ApplicationUtils.getRequestParameter(request, "balanceDateDay"));
        sbdo.setBalanceDateMonth(ApplicationUtils.getRequestParameter(request, "balanceDateMonth"));
        sbdo.setBalanceDateYear(ApplicationUtils.getRequestParameter(request, "balanceDateYear"));
        sbdo.setBalanceDateStr(ApplicationUtils.getRequestParameter(request, "balanceDateStr"));
        sbdo.setBalanceDateStrSave(ApplicationUtils.getRequestParameter(request, "balanceDateStrSave"));
        sbdo.setBalanceDate(ApplicationUtils.getDateNew(sbdo.getBalanceDateStr()));

        sbdo.setStringReportDate(ApplicationUtils.getRequestParameter(request, "stringReportDate"));

        sbdo.setRequestType(ApplicationUtils.getRequestParameter(request, "requestType"));
        sbdo.setAccountType(ApplicationUtils.getRequestParameter(request, "accountType"));
        // "N/A" is normalised to "", the same value as no account type filter in the criteria.
        if ("N/A".equals(sbdo.getAccountType())) {
            sbdo.setAccountType("");
        }
        sbdo.setFilterBalanceDateDay(ApplicationUtils.getRequestParameter(request, "filterBalanceDateDay"));
        sbdo.setFilterBalanceDateMonth(ApplicationUtils.getRequestParameter(request, "filterBalanceDateMonth"));
        sbdo.setFilterBalanceDateYear(ApplicationUtils.getRequestParameter(request, "filterBalanceDateYear"));
        sbdo.setFilterBalanceDateStr(ApplicationUtils.getRequestParameter(request, "filterBalanceDateStr"));
        sbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(sbdo.getFilterBalanceDateStr()));
        sbdo.setBalanceType(Long.valueOf(ApplicationUtils.getRequestParameter(request, "balanceType")));
        sbdo.setDisplayOrder(ApplicationUtils.getRequestParameter(request, "displayOrder"));
        sbdo.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));

        // These are the beans cached by DetBalancesDispatchAction. Together with the DetBalancesDO
        // built below, they locate the row the user clicked.
        List<DetBalancesBean> detBalancesBeansList = DetBalancesDispatchAction.getDetBalancesBeansFromSession(request);

        DetBalancesDO detBalancesDO = new DetBalancesDO();
        //copy pars from request -> detBalancesDO
        try {
            // A failed property copy is printed and ignored, and the lookup goes on with whatever
            // fields were copied.
            BeanUtils.copyProperties(detBalancesDO,sbdo);
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }


        // The five eba attributes are not properties of the summary DO, so they are read straight
        // from the request for the lookup.
        detBalancesDO.setEbaAttribute1(ApplicationUtils.getRequestParameter(request,"ebaAttribute1"));
        detBalancesDO.setEbaAttribute2(ApplicationUtils.getRequestParameter(request,"ebaAttribute2"));
        detBalancesDO.setEbaAttribute3(ApplicationUtils.getRequestParameter(request,"ebaAttribute3"));
        detBalancesDO.setEbaAttribute4(ApplicationUtils.getRequestParameter(request,"ebaAttribute4"));
        detBalancesDO.setEbaAttribute5(ApplicationUtils.getRequestParameter(request,"ebaAttribute5"));

        DetBalancesBean foundDetBal = DetBalanceDispatchAction.findDetBalancesBean(detBalancesBeansList,
                                                                                   detBalancesDO);
        // The segment parameters read above are overwritten with the matched bean's display values
        // before the DO is returned.
        sbdo.setFakSegment1(foundDetBal.getFakSegment1Display());
        sbdo.setFakSegment2(foundDetBal.getFakSegment2Display());
        sbdo.setFakSegment3(foundDetBal.getFakSegment3Display());
        sbdo.setFakSegment4(foundDetBal.getFakSegment4Display());
        sbdo.setFakSegment5(foundDetBal.getFakSegment5Display());
        sbdo.setFakSegment6(foundDetBal.getFakSegment6Display());
        sbdo.setFakSegment7(foundDetBal.getFakSegment7Display());
        sbdo.setFakSegment8(foundDetBal.getFakSegment8Display());
        sbdo.setFakSegment9(foundDetBal.getFakSegment9Display());
        sbdo.setFakSegment10(foundDetBal.getFakSegment10Display());

       try {
           // stringReportDate is expected in yyyyMMddHHmmss form. A value that fails to parse
           // gives a null report date rather than an error.
           sbdo.setReportDate(ResultsHelper.parseDate(sbdo.getStringReportDate(), "yyyyMMddHHmmss"));
       }
       catch (FDRParsingException pe) {
           sbdo.setReportDate(null);
       }


        return sbdo;
    }



    /**
     * Rebuilds criteria from the drill-down parameter map saved in form history. fakId must be
     * stored as a Long and each other value as a String, or the cast throws ClassCastException.
     * balanceType must be numeric text for Long.valueOf. Unlike the request overload, it reads no
     * save date, report date or eba attributes, and makes no session lookup.
     */
    private SumBalancesDO getRequestDetails(HashMap map)
            throws FDRSystemException, SDRException {

        SumBalancesDO sbdo = new SumBalancesDO();

        sbdo.setFakId((Long)map.get("fakId"));

        sbdo.setLegalEntity((String)map.get("legalEntity"));

        sbdo.setFakSegment1((String)map.get("fakSegment1"));
        sbdo.setFakSegment2((String)map.get("fakSegment2"));
        sbdo.setFakSegment3((String)map.get("fakSegment3"));
        sbdo.setFakSegment4((String)map.get("fakSegment4"));
        sbdo.setFakSegment5((String)map.get("fakSegment5"));
        sbdo.setFakSegment6((String)map.get("fakSegment6"));
        sbdo.setFakSegment7((String)map.get("fakSegment7"));
        sbdo.setFakSegment8((String)map.get("fakSegment8"));
        sbdo.setFakSegment9((String)map.get("fakSegment9"));
        sbdo.setFakSegment10((String)map.get("fakSegment10"));

        sbdo.setAccount((String)map.get("account"));

        sbdo.setTransactionCurrency((String)map.get("transactionCurrency"));
        sbdo.setBaseCurrency((String)map.get("baseCurrency"));
        sbdo.setLocalCurrency((String)map.get("localCurrency"));

        sbdo.setBalanceDateDay((String)map.get("balanceDateDay"));
        sbdo.setBalanceDateMonth((String)map.get("balanceDateMonth"));
        sbdo.setBalanceDateYear((String)map.get("balanceDateYear"));
        sbdo.setBalanceDateStr((String)map.get("balanceDateStr"));
        // balanceDate is derived from the stored string again rather than taken from the map.
        sbdo.setBalanceDate(ApplicationUtils.getDateNew(sbdo.getBalanceDateStr()));

        sbdo.setRequestType((String)map.get("requestType"));
        sbdo.setAccountType((String)map.get("accountType"));
        if ("N/A".equals(sbdo.getAccountType())) {
            sbdo.setAccountType("");
        }
        sbdo.setFilterBalanceDateDay((String)map.get("filterBalanceDateDay"));
        sbdo.setFilterBalanceDateMonth((String)map.get("filterBalanceDateMonth"));
        sbdo.setFilterBalanceDateYear((String)map.get("filterBalanceDateYear"));
        sbdo.setFilterBalanceDateStr((String)map.get("filterBalanceDateStr"));
        sbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(sbdo.getFilterBalanceDateStr()));
        sbdo.setBalanceType(Long.valueOf((String)map.get("balanceType")));
        sbdo.setDisplayOrder((String)map.get("displayOrder"));
        sbdo.setSourceAction((String)map.get("sourceAction"));

        return sbdo;
    }

    /**
     * Set the current list of sumBalancesBeans as an attribute to the user session
     * @param request HttpServletRequest
     * @param sumBalancesBeansList -current list of sumBalancesBean from generated SQL query
     */
    public static void setSumBalancesBeansInSession(HttpServletRequest request, List<SumBalancesBean> sumBalancesBeansList) {
        // A session is created if none exists. Storing the list replaces the previous result, and
        // a null list removes the attribute, as the Servlet API does for null values.
        HttpSession session = request.getSession(true);
        session.setAttribute("sumBalancesBeanContainer", sumBalancesBeansList);
    }

    /**
     * Get list  of sumBalancesBeans from session attributes<br>
     * If there's no attribute or it equals null, create and return an empty LinkedList of these beans
     *
     * @param request HttpServletRequest
     * @return List sumBalancesBeans list from session
     */
    public static List<SumBalancesBean> getSumBalancesBeansFromSession(HttpServletRequest request) {
        // The empty list made for a missing attribute is not stored, so each call without a cached
        // result returns a new empty list.
        HttpSession session = request.getSession(true);
        List<SumBalancesBean> sumBalancesBeansList = (List<SumBalancesBean>)session.getAttribute("sumBalancesBeanContainer");

        if (sumBalancesBeansList == null) {
            sumBalancesBeansList = new LinkedList<SumBalancesBean>();
        }
        return sumBalancesBeansList;
    }

    /**
     * Set HashMap containing total values of the result set
     * as a attribute to the user session
     * @param request HttpServletRequest
     * @param totalSumMap  HashMap of TotalSumBalancesBean totals
     */
    public static void setTotalSumMapInSession(HttpServletRequest request,
                                                      HashMap<String, TotalSumBalancesBean> totalSumMap) {
        // This key is separate from the bean list's key. The two are always written together after
        // a query in this class.
        HttpSession session = request.getSession(true);
        session.setAttribute("totalSumMapBeanContainer", totalSumMap);
    }

    /**
     * Get  HashMap containing total values of the result set from session attributes<br>
     * If there's no attribute or it equals null, create and return an empty HashMap
     *
     * @param request HttpServletRequest
     * @return map of TotalSumBalancesBean objects
     */
    public static HashMap<String, TotalSumBalancesBean> getTotalSumMapFromSession(HttpServletRequest request) {
        // A missing map yields a new, unstored empty HashMap, so totals lookups find nothing
        // rather than failing on null.
        HttpSession session = request.getSession(true);
        HashMap<String, TotalSumBalancesBean> totalSumMap = (HashMap<String, TotalSumBalancesBean>)
                session.getAttribute("totalSumMapBeanContainer");

        if (totalSumMap == null) {
            totalSumMap = new HashMap<String, TotalSumBalancesBean>();
        }
        return totalSumMap;
    }
}
