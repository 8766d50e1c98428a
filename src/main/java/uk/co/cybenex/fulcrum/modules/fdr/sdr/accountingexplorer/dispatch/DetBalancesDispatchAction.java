/*
 * Struts dispatch action for the detailed-balances screen. It builds the search form, runs a
 * filtered balance query through DetBalancesDAO, turns the rows into view beans and exports them
 * as XLS, XLSX or CSV. Results and their grouped totals are cached in the HTTP session under two
 * attributes, so paging requests and the XLSX and single-page CSV exports reuse them instead of
 * querying again. Navigation between this screen and the summary-balances screen is carried by a
 * sourceAction value on the form and by two form-history entries: the last valid search form, and
 * the parameters of the summary row last drilled into. Each query path runs in the same order:
 * fill pick lists, reload the user's entities, stop on Teradata when any entity is disabled, run
 * the detail query, run the grouped query on the connection it returned, then cache the results
 * and attach the form to the request.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Calendar;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDAO;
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
 * Provides access to Detailed Balances action.
 */

public class DetBalancesDispatchAction extends SDRBaseDispatchAction {
    /**
     * Class-level logger shared by every instance; the actions write entry and exit markers
     * through it at debug level.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger((Class<?>) uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch.DetBalancesDispatchAction.class);

    /**
     * Holds the same string as DETAILED_BALANCES but serves as a key: it names the request
     * attribute the populated form is exposed under, and the form-history entry that holds the
     * last valid search form.
     */
    public static final String REQUEST_KEY_DET_BALANCES = "detBalances";
    /**
     * Used as both the attribute name and its value; generateXls sets it, and
     * getDetBalancesByFilteredCriteria checks and removes it to switch from rendering a view to
     * streaming a spreadsheet.
     */
    public static final String REQUEST_GENERATE_XLS = "REQUEST_GENERATE_XLS";

    public static final String REQUEST_GENERATE_CSV = "REQUEST_GENERATE_CSV";

    public static final String REQUEST_GENERATE_XLSX = "REQUEST_GENERATE_XLSX";

    /**
     * sourceAction value meaning the screen was reached by a direct detailed-balances search;
     * getDetBalancesBack and getDetBalancesBackFromSumBalances route on it.
     */
    public static final String DETAILED_BALANCES = "detBalances";
    public static final String SUMMARY_BALANCES = "sumBalances";

    /**
     * sourceAction value set when a drill-down starts from a direct detailed search;
     * drillDownDetBalancesFromSumBalances and getDetBalancesBackFromSumBalances carry it forward
     * unchanged.
     */
    public static final String SUMMARY_BALANCES_FROM_DETAILED_BALANCES = "sumBalancesFromDetBalances";

    /**
     * sourceAction value that getDetBalancesBackFromSumBalances translates back to sumBalances and
     * that drillDownDetBalancesFromSumBalances keeps as it is.
     */
    public static final String DETAILED_BALANCES_FROM_SUMMARY_BALANCES = "detBalancesFromSumBalances";

    /**
     * Forward name returned whenever validation, the entity check or either query adds errors; the
     * form is still attached to the request so the view can redisplay the criteria.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * tasks required to view
     */
    private static String[] fullAccessTasks = {"task.static.data.det.balaces.view"};

    public DetBalancesDispatchAction() {
        // Hands the task list to SDRBaseDispatchAction, which receives the tasks tied to this
        // action.
        super(fullAccessTasks);
    }

    /**
     * go back to detailed balances and populate the balance results
     *
     * @param mapping      ActionMapping containing mapping for forwards
     * @param incomingForm ActionForm which is used to populate the view
     * @param request      HttpServletRequest which contains useful information needed to make our JavaBeans
     * @param response     HttpServletResponse used to redirect back to the view
     * @return ActionForward
     */
    public ActionForward getDetBalancesBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                            HttpServletResponse response) throws Exception {
        logger.debug("getDetBalancesBack <entry>");

        // Placeholder anonymous form; on the only path that reads it, it is replaced by the stored
        // history form first.
        ActionForm form = new ActionForm() {
        };
        // Reads the source action from whichever of the two form types arrived. Any other form
        // type leaves it empty, which routes to the summary path below. Example: a SumBalancesForm
        // carrying "sumBalances" fails the check that follows.
        String inputSourceAction = "";
        if (incomingForm instanceof DetBalancesForm) {
            inputSourceAction = ((DetBalancesForm) incomingForm).getSourceAction();
        } else if (incomingForm instanceof SumBalancesForm) {
            inputSourceAction = ((SumBalancesForm) incomingForm).getSourceAction();
        }
        // This check and the mirror check in getDetBalancesBackFromSumBalances test the same value
        // with opposite outcomes, so a call passes between the two methods at most once and cannot
        // loop. A null source action also fails this equals check.
        if (!DETAILED_BALANCES.equals(inputSourceAction)) {
            logger.debug("getDetBalancesBack <exit>");
            return getDetBalancesBackFromSumBalances(mapping, incomingForm, request, response);
        }


        // Replays the search form stored by getDetBalancesByFilteredCriteria, so going back
        // re-runs the last valid criteria instead of showing an empty screen.
        form = (ActionForm) getFormHistory(request, REQUEST_KEY_DET_BALANCES);
        if (form == null) {
            //should never occur
            logger.debug("getDetBalancesBack form is null");
            // Falls back to the initial screen when no history form exists, for example after
            // getDetBalances has cleared the history.
            return getDetBalances(mapping, incomingForm, request, response);
        }

        logger.debug("getDetBalancesBack <exit>");
        // Going through the filtered path validates the stored criteria again, and it refreshes
        // the session cache unless this request carries a pager.offset parameter.
        return getDetBalancesByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * go back to detailed balances and populate the balance results.
     * this was called from the back link on the summarybalances details view
     *
     * @param mapping      ActionMapping containing mapping for forwards
     * @param incomingForm ActionForm which is used to populate the view
     * @param request      HttpServletRequest which contains useful information needed to make our JavaBeans
     * @param response     HttpServletResponse used to redirect back to the view
     * @return ActionForward
     */
    public ActionForward getDetBalancesBackFromSumBalances(ActionMapping mapping, ActionForm incomingForm,
                                                           HttpServletRequest request,
                                                           HttpServletResponse response) throws Exception {
        logger.debug("getDetBalancesBackFromSumBalances <entry>");
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
        UserManager userMgr = null;
        try {
            // A new form is filled from the stored summary row rather than reusing the incoming
            // one; the incoming form supplies only its source action.
            DetBalancesForm form = new DetBalancesForm();

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            ActionErrors errors = super.getActionErrors(request);


            String inputSourceAction = "";
            if (incomingForm instanceof DetBalancesForm) {
                inputSourceAction = ((DetBalancesForm) incomingForm).getSourceAction();
            } else if (incomingForm instanceof SumBalancesForm) {
                inputSourceAction = ((SumBalancesForm) incomingForm).getSourceAction();
            }

            //if the current action is detBalances then forward to getDetBalancesBack
            if (DETAILED_BALANCES.equals(inputSourceAction)) {
                logger.debug("getDetBalancesBackFromSumBalances <exit>");
                return getDetBalancesBack(mapping, incomingForm, request, response);
            }
            // Parameters of the summary row last drilled into, stored under this key by
            // drillDownDetBalancesFromSumBalances; getRequestDetails(HashMap) rebuilds the query
            // object from them.
            HashMap map = (HashMap) getFormHistory(request, "linkSumDetBalances");

            DetBalancesDO detBalancesDO = getRequestDetails(map);
            // Chooses the source action the rebuilt query keeps. detBalancesFromSumBalances and
            // any unrecognised value become sumBalances; sumBalancesFromDetBalances is kept, so
            // the screen still records that the search began on detailed balances.
            if (DETAILED_BALANCES_FROM_SUMMARY_BALANCES.equals(inputSourceAction)) {
                detBalancesDO.setSourceAction(SUMMARY_BALANCES);
            } else if (SUMMARY_BALANCES_FROM_DETAILED_BALANCES.equals(inputSourceAction)) {
                detBalancesDO.setSourceAction(inputSourceAction);
            } else {
                detBalancesDO.setSourceAction(SUMMARY_BALANCES);

            }


            //copy the these values to the form
            BeanUtils.copyProperties(form, detBalancesDO);
            // Uses the drill-down view data, which, unlike setViewData, does not default the
            // balance dates, so the dates copied from the stored row stay as they are.
            setViewDataForDrillDown(form, user);
            // The entity list is reloaded before the Teradata check reads getDisabledEntities. The
            // finally block closes this manager on every return from the try block.
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);
            // Teradata check
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && user.getDisabledEntities() != null
                    && user.getDisabledEntities().size() > 0) {
                // On a Teradata database, any disabled entity for the user stops the query. The
                // result list is cleared, the pick lists are rebuilt, and a fresh errors object
                // carrying error.all.entities.disabled is published with the validation-failure
                // forward.
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Teradata part ends

            List<Object> resultList = detBalancesDAO.getDetBalancesByFilteredCriteria(detBalancesDO, user, errors);
            // The DAO reports problems by adding to errors rather than throwing, so errors is
            // checked after each DAO call; on failure the view gets the form with no result rows.
            if (errors != null && errors.size() > 0) {
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // The result list contains 2 objects - a connection and a list of
            // DetBalancesDO objects. The grouped query runs on the returned connection.
            Connection conn = (Connection) resultList.get(0);
            List<DetBalancesDO> detBalanceslist = (List<DetBalancesDO>) resultList.get(1);
            // The grouped query uses the same criteria and user and returns totals keyed by
            // String; populateDetBalancesBeansList later hands this one map to every bean.
            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap =
                    detBalancesDAO.getDetBalancesGroupedByFilteredCriteria(conn, detBalancesDO, user, errors);

            if (errors != null && errors.size() > 0) {
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            List<DetBalancesBean> detBalancesBeansList = populateDetBalancesBeansList(detBalanceslist,
                    totalSumBalancesMap);
            // The bean list and the totals are stored in session together on this path.
            setDetBalancesBeansInSession(request, detBalancesBeansList);
            setTotalSumMapInSession(request, totalSumBalancesMap);

            form.setTotalValuesMap(totalSumBalancesMap);
            form.setDetBalancesBeansList(detBalancesBeansList);

            if (detBalancesBeansList != null) {
                // Both counters take the full result size: 250 rows set listCount and rowsReturned
                // to 250.
                form.setRowCount("listCount", detBalancesBeansList.size());
                form.setRowsReturned(detBalancesBeansList.size());
            }


            /**
             * Attached the populated form as an attribute in request
             */
            request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
            // The page offset is filled only when the form has none. It comes from a request
            // attribute, not from the pager.offset request parameter that
            // getDetBalancesByFilteredCriteria uses to decide whether to query again.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }
        } catch (Exception e) {
            // Any exception, including a number-format failure while rebuilding the query object,
            // ends in the error forward with the error.acc.explorer.get message.
            logger.error("Failed to get detailed balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");

        } finally {
            // Runs on every exit from the try block, including the validation-failure and error
            // forwards.
            UserManager.close(userMgr);
        }
        logger.debug("getDetBalancesBackFromSumBalances <exit>");
        return mapping.findForward("success");
    }

    /**
     * initialize the Detailed Balances action and render view initially
     *
     * @param mapping      ActionMapping containing mapping for forwards
     * @param incomingForm ActionForm which is used to populate the view
     * @param request      HttpServletRequest which contains useful information needed to make our JavaBeans
     * @param response     HttpServletResponse used to redirect back to the view
     * @return ActionForward
     */
    public ActionForward getDetBalances(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        logger.debug("getDetBalances <entry>");

        try {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
            DetBalancesDO detBalancesDO = new DetBalancesDO();
            detBalancesDO.setShowBalBaseCurr(true);
            // The cast expects the mapping to supply a DetBalancesForm; any other form type raises
            // ClassCastException, which the catch below turns into the error forward.
            DetBalancesForm balancesForm = (DetBalancesForm) incomingForm;

            detBalancesDO = detBalancesDAO.getUnusedSegmentsAndAttr();
            // Opening the screen afresh clears the form history, so a later Back has no stored
            // search form until a valid search has run.
            clearFormHistory(request);
            /**
             * copy detBalancesDO into form
             */
            BeanUtils.copyProperties(balancesForm, detBalancesDO);
            // Marks the screen as reached directly, which sends a later Back call into the
            // history-replay branch of getDetBalancesBack.
            balancesForm.setSourceAction(DETAILED_BALANCES);

            // setViewData also sets both balance-date strings to the default balance date when the
            // form has none.
            setViewData(balancesForm, user);

            /**
             * Attached the populated form as an attribute in request
             */
            request.setAttribute(REQUEST_KEY_DET_BALANCES, balancesForm);
        } catch (Exception e) {
            logger.error("Failed to get detailed balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        }

        logger.debug("getBalances <exit>");
        return mapping.findForward("success");
    }


    /**
     * retrieve Detailed Balances and render view
     *
     * @param mapping      ActionMapping containing mapping for forwards
     * @param incomingForm ActionForm which is used to populate the view
     * @param request      HttpServletRequest which contains useful information needed to make our JavaBeans
     * @param response     HttpServletResponse used to redirect back to the view
     * @return ActionForward
     */
    public ActionForward getDetBalancesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                                                          HttpServletRequest request,
                                                          HttpServletResponse response) throws Exception {

        logger.debug("getDetBalancesByFilteredCriteria <entry>");
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();

        UserManager userMgr = null;
        try {
            DetBalancesForm form = (DetBalancesForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            // Merges the form's validation messages into the request's errors. Any message stops
            // the search with the validation-failure forward before the history or session cache
            // is touched.
            errors.add(form.validate(mapping, request));
            if (errors != null && errors.size() > 0) {
                logger.debug("THERE WERE ERRORS");
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            /**
             * clear the form history and store this form in it
             */
            form.setSourceAction(DETAILED_BALANCES);
            // History is cleared, and this form stored, only after validation has passed, so
            // getDetBalancesBack replays criteria that passed validation.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_DET_BALANCES, form);

            setViewData(form, user);
            DetBalancesDO detBalancesDO = new DetBalancesDO();

            /**
             * copy form into detBalancesDO
             */
            BeanUtils.copyProperties(detBalancesDO, form);
            // copy the balance date separately
            copyDatesToo(detBalancesDO, form);

            /**
             * Retrieve a list of detailed balances
             */

            userMgr = new UserManager(user);
            // The entity list is reloaded before the Teradata check below reads the disabled
            // entities.
            userMgr.reloadEntities(user);

            // Teradata check
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && user.getDisabledEntities() != null
                    && user.getDisabledEntities().size() > 0) {
                // Same Teradata check as the other query paths: when any entity is disabled, a
                // fresh errors object with error.all.entities.disabled is returned with the
                // validation-failure forward.
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Teradata part ends


            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap = getTotalSumMapInSession(request);

            // Starts from the rows and totals cached by the previous query. They are replaced
            // below only when the request is not a paging request.
            List<DetBalancesBean> detBalancesBeansList = getDetBalancesBeansFromSession(request);

            // A request carrying a pager.offset parameter is treated as paging through the
            // existing result, so the cached list is shown without a query. Any other request
            // re-runs both queries and refreshes the cache. If no cache exists, the session
            // getters supply an empty list and map.
            if (request.getParameter("pager.offset") == null) {
                List<Object> resultList = detBalancesDAO.getDetBalancesByFilteredCriteria(detBalancesDO, user, errors);
                if (errors != null && errors.size() > 0) {
                    setViewData(form, user);
                    request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                    super.populateActionErrors(request, errors);
                    return mapping.findForward(VALIDATION_FAILURE);
                }
                // The result list contains 2 objects - a connection and a list of
                // DetBalancesDO objects. The grouped query runs on the returned connection.
                Connection conn = (Connection) resultList.get(0);
                List<DetBalancesDO> detBalanceslist = (List<DetBalancesDO>) resultList.get(1);

                totalSumBalancesMap =
                        detBalancesDAO.getDetBalancesGroupedByFilteredCriteria(conn, detBalancesDO, user, errors);

                // The grouped query adds to the same errors object, so the check is repeated
                // before any beans are built or cached.
                if (errors != null && errors.size() > 0) {
                    form.setDetBalancesBeansList(null);
                    setViewData(form, user);
                    request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                    super.populateActionErrors(request, errors);
                    return mapping.findForward(VALIDATION_FAILURE);
                }

                // The cache is refreshed here, so later paging requests and the XLSX and
                // single-page CSV exports see this result.
                detBalancesBeansList = populateDetBalancesBeansList(detBalanceslist, totalSumBalancesMap);
                setDetBalancesBeansInSession(request, detBalancesBeansList);
                setTotalSumMapInSession(request, totalSumBalancesMap);
            }

            form.setTotalValuesMap(totalSumBalancesMap);
            form.setDetBalancesBeansList(detBalancesBeansList);

            if (detBalancesBeansList != null) {
                form.setRowCount("listCount", detBalancesBeansList.size());
                form.setRowsReturned(detBalancesBeansList.size());
            }

            /**
             * Attached the populated DetBalancesForm as an attribute in request
             */
            request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }

            /**
             * generate XLS if requested
             */

            String requestGenerateXLS =
                    (String) request.getAttribute(REQUEST_GENERATE_XLS);
            // The flag is set only by generateXls within the same request. It is removed once
            // consumed, and the method then writes the file instead of forwarding to a view.
            if (REQUEST_GENERATE_XLS.equals(requestGenerateXLS)) {
                logger.debug("getSumBalancesByFilteredCriteria:generating XLS file <enter>");
                request.removeAttribute(REQUEST_GENERATE_XLS);
                // The content type and attachment header are set before jxl writes any bytes to
                // the servlet output stream.
                response.setContentType("application/vnd.ms-excel");
                response.setHeader("Content-disposition", "attachment; filename=DetailedBalances.xls");

                WritableWorkbook workbook = Workbook.createWorkbook(response.getOutputStream());
                DetBalancesDAO detBalanceDAO = new DetBalancesDAO();

                // The DAO fills the workbook from the form, which on this path holds either the
                // fresh or the cached bean list and the totals map.
                detBalanceDAO.generateDetBalancesXLS(form, workbook);
                // jxl sends the sheet data to the stream on write(); close() then releases the
                // workbook.
                workbook.write();
                workbook.close();

                logger.debug("getSumBalancesByFilteredCriteria:generating XLS file <exit>");

                // Returning null tells Struts the response is already complete, so no view is
                // rendered.
                return null;
            }
        } catch (Exception e) {
            logger.error("Failed to get detailed balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("getDetBalancesByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * retrieve Detailed Balances from the summary balances details view and render view
     *
     * @param mapping      ActionMapping containing mapping for forwards
     * @param incomingForm ActionForm which is used to populate the view
     * @param request      HttpServletRequest which contains useful information needed to make our JavaBeans
     * @param response     HttpServletResponse used to redirect back to the view
     * @return ActionForward
     */
    public ActionForward drillDownDetBalancesFromSumBalances(ActionMapping mapping, ActionForm incomingForm,
                                                             HttpServletRequest request,
                                                             HttpServletResponse response) throws Exception {
        logger.debug("drillDownDetBalancesFromSumBalances <entry>");
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
        UserManager userMgr = null;
        try {
            // Only the source action is taken from the incoming form; every criterion comes from
            // request parameters through getRequestDetails.
            DetBalancesForm form = new DetBalancesForm();

            String inputSourceAction = "";
            if (incomingForm instanceof DetBalancesForm) {
                inputSourceAction = ((DetBalancesForm) incomingForm).getSourceAction();
            } else if (incomingForm instanceof SumBalancesForm) {
                inputSourceAction = ((SumBalancesForm) incomingForm).getSourceAction();
            }
            // Records where the drill-down started. detBalances, a direct detailed search, becomes
            // sumBalancesFromDetBalances; the two crossing values are kept; anything else,
            // including sumBalances or null, becomes sumBalances.
            if (DETAILED_BALANCES.equals(inputSourceAction)) {
                form.setSourceAction(SUMMARY_BALANCES_FROM_DETAILED_BALANCES);
            } else if (SUMMARY_BALANCES_FROM_DETAILED_BALANCES.equals(inputSourceAction) ||
                    DETAILED_BALANCES_FROM_SUMMARY_BALANCES.equals(inputSourceAction)) {
                form.setSourceAction(inputSourceAction);
            } else {
                form.setSourceAction(SUMMARY_BALANCES);
            }
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            // getRequestDetails sets sourceAction from the request parameter, so the next line
            // puts back the value chosen above.
            DetBalancesDO detBalancesDO = getRequestDetails(request);
            detBalancesDO.setSourceAction(form.getSourceAction());
            DetBalancesBean detBalancesBean = new DetBalancesBean();

            // The bean is built only to produce the row's parameter map for history;
            // getDetBalancesBackFromSumBalances reads it back under linkSumDetBalances.
            BeanUtils.copyProperties(detBalancesBean, detBalancesDO);

            setFormHistory(request, "linkSumDetBalances",
                    detBalancesBean.getRequestParametersForSummaryLink());

            //copy the these values to the form
            BeanUtils.copyProperties(form, detBalancesDO);
            // Drill-down view data leaves the balance dates from the clicked row untouched instead
            // of defaulting them.
            setViewDataForDrillDown(form, user);
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            // Teradata check
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && user.getDisabledEntities() != null
                    && user.getDisabledEntities().size() > 0) {
                // Same Teradata entity check as the other query paths.
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                errors = super.getActionErrors(request);
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.all.entities.disabled"));
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Teradata part ends

            List<Object> resultList = detBalancesDAO.getDetBalancesByFilteredCriteria(detBalancesDO, user, errors);
            // Errors from the detail query stop here with the result list cleared, as on the other
            // paths.
            if (errors != null && errors.size() > 0) {
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // The result list contains 2 objects - a connection and a list of
            // DetBalancesDO objects. The grouped query runs on the returned connection.
            Connection conn = (Connection) resultList.get(0);
            List<DetBalancesDO> detBalanceslist = (List<DetBalancesDO>) resultList.get(1);

            HashMap<String, TotalSumBalancesBean> totalSumBalancesMap =
                    detBalancesDAO.getDetBalancesGroupedByFilteredCriteria(conn, detBalancesDO, user, errors);
            if (errors != null && errors.size() > 0) {
                form.setDetBalancesBeansList(null);
                setViewData(form, user);
                request.setAttribute(REQUEST_KEY_DET_BALANCES, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            List<DetBalancesBean> detBalancesBeansList = populateDetBalancesBeansList(detBalanceslist,
                    totalSumBalancesMap);
            // The cache is refreshed, so paging through the drilled-down result and the exports
            // use these rows.
            setDetBalancesBeansInSession(request, detBalancesBeansList);
            setTotalSumMapInSession(request, totalSumBalancesMap);

            form.setTotalValuesMap(totalSumBalancesMap);
            form.setDetBalancesBeansList(detBalancesBeansList);

            if (detBalancesBeansList != null) {
                form.setRowCount("listCount", detBalancesBeansList.size());
                form.setRowsReturned(detBalancesBeansList.size());
            }
            /**
             * Attached the populated form as an attribute in request
             */
            request.setAttribute(REQUEST_KEY_DET_BALANCES, form);

            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }

        } catch (Exception e) {
            logger.error("Failed to get detailed balances", e);
            populateActionErrors(e, request, "error.acc.explorer.get");
            return mapping.findForward("error");

        } finally {
            UserManager.close(userMgr);
        }
        logger.debug("drillDownDetBalancesFromSumBalances <exit>");
        return mapping.findForward("success");
    }

    public ActionForward generateXls(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {
        logger.debug("generateXls <entry>");
        // Only flags the request. Validation, the query, caching and spreadsheet writing all
        // happen in getDetBalancesByFilteredCriteria, so invalid criteria produce the
        // validation-failure view instead of a file.
        DetBalancesForm form = (DetBalancesForm) incomingForm;

        request.setAttribute(REQUEST_GENERATE_XLS, REQUEST_GENERATE_XLS);
        return getDetBalancesByFilteredCriteria(mapping, form, request, response);

    }

    public ActionForward generateXlsx(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {
        logger.debug("generateXlsx <entry>");
        DetBalancesForm form = (DetBalancesForm) incomingForm;
        // Exports the result cached by the last query without querying again; with nothing cached,
        // the session getter supplies an empty list and the file holds no rows.
        List<DetBalancesBean> detBalancesBeansList = getDetBalancesBeansFromSession(request);
        form.setDetBalancesBeansList(detBalancesBeansList);
        logger.debug("generateXlsx:generating XLSX file <enter>");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // The yyyyMMddHHmmss timestamp makes the file name DetailedBalances followed by fourteen
        // digits and .xlsx, so names differ from one second to the next.
        response.setHeader("Content-disposition", "attachment; filename=DetailedBalances" + ApplicationUtils.formatDate(new Date(),
                "yyyyMMddHHmmss") + ".xlsx");
        org.apache.poi.ss.usermodel.Workbook wb = new XSSFWorkbook();
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();

        detBalancesDAO.generateDetBalancesXLSX(form, wb);
        // The POI workbook is serialised straight into the response; returning null afterwards
        // means no Struts view is rendered.
        wb.write(response.getOutputStream());
        logger.debug("generateXlsx:generating XLS file <exit>");

        return null;
    }

    public ActionForward generateCsv(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {
        logger.debug("generateCsv <entry>");
        DetBalancesForm form = (DetBalancesForm) incomingForm;
        // Same cached-result source as generateXlsx; the DAO writes the CSV text directly into the
        // servlet output stream.
        List<DetBalancesBean> detBalancesBeansList = getDetBalancesBeansFromSession(request);
        form.setDetBalancesBeansList(detBalancesBeansList);
        logger.debug("generateCsv:generating CSV file <enter>");
        response.setContentType("text/plain");
        response.setHeader("Content-disposition", "attachment; filename=DetailedBalances" + ApplicationUtils.formatDate(new Date(),
                "yyyyMMddHHmmss") + ".csv");
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();

        detBalancesDAO.generateDetBalancesCSV(form, response.getOutputStream());
        logger.debug("generateCsv:generating CSV file <exit>");
        return null;
    }

    public ActionForward generateDetBalancesCsvAll(ActionMapping mapping, ActionForm incomingForm,
                                                   HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("generateDetBalancesCsvAll <entry>");
        DetBalancesForm form = (DetBalancesForm) incomingForm;
        ActionErrors errors = super.getActionErrors(request);

        // The validateSaveAll messages are added to errors, which is passed to the DAO at the end;
        // this method does not branch on them itself.
        errors.add(form.validateSaveAll(mapping, request));

        DetBalancesDO detBalancesDO = new DetBalancesDO();
        BeanUtils.copyProperties(detBalancesDO, form);
        // copy the save balance date separately
        copyDatesTooSaveAll(detBalancesDO, form);

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

        // The cached beans also go on the form, next to the criteria object that is passed to the
        // DAO separately.
        List<DetBalancesBean> detBalancesBeansList = getDetBalancesBeansFromSession(request);
        form.setDetBalancesBeansList(detBalancesBeansList);
        logger.debug("generateDetBalancesCsvAll: CSV file <enter>");
        response.setContentType("text/plain");

        response.setHeader("Cache-Control", "cache");
        response.setHeader("Pragma", "cache");
        response.setDateHeader("Expires", (new Date()).getTime() + 1000000);

        response.setHeader("Content-disposition", "attachment; filename=DetailedBalances" + ApplicationUtils.formatDate(new Date(),
                "yyyyMMddHHmmss") + ".csv");
        // The stream is obtained once and shared: the zero-byte block goes out first, then the DAO
        // appends the CSV to the same stream.
        OutputStream os = response.getOutputStream();

        // write 1000 zero bytes ahead of the CSV content
        byte[] byteArray = new byte[1000];
        for (int i = 0; i < 1000; i++) {
            byteArray[i] = 0;
        }
        os.write(byteArray);
        // Flushing commits the headers and the 1000 bytes to the client before the DAO query
        // starts.
        os.flush();
        DetBalancesDAO detBalancesDAO = new DetBalancesDAO();

        // This DAO overload receives the criteria, the user and the errors and writes to os; the
        // stream is not closed in this method.
        detBalancesDAO.generateDetBalancesCSV(detBalancesDO, user, errors, form, os);
        logger.debug("generateDetBalancesCsvAll: CSV file <exit>");
        return null;
    }


    /**
     * set some view related data before displaying the/a view
     *
     * @param form ActionForm for view data.
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws Exception
     */
    private void setViewData(DetBalancesForm form, FDRUser user) throws SDRException, IllegalAccessException,
            InvocationTargetException, Exception {
        logger.debug("setViewData <entry>");
        /**
         * USED TO POPULATE DETAILED BALANCES VIEW
         */
        GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();
        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();

        // Currencies and SLR entities are converted to label/value beans; accounts and account
        // types are set as the DAOs return them.
        form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

        form.setAccountsList(new AccountDAO().getAccountsPickList());

        // The entity pick list depends on the user passed in, so it is rebuilt on every call.
        form.setSlrEntitiesList(SDRUtils.toLabelValueBeans(new DetBalancesDAO().getSlrEntitiesBeans(user)));

        List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);

        form.setAccountTypeList(accountTypeList);

        //default balance date
        form.setDefaultBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));

        // A null or empty screen date, or save date, is set to the default balance date formatted
        // by dateToStringWithStandardFormatNew; a date already on the form is kept. Each default
        // queries getDefaultBalanceDate again.
        if (form.getBalanceDateStr() == null || "".equals(form.getBalanceDateStr())) {
            form.setBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        }
        if (form.getBalanceDateStrSave() == null || "".equals(form.getBalanceDateStrSave())) {
            form.setBalanceDateStrSave(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        }
        logger.debug("setViewData <exit>");
    }

    /**
     * Fills the same pick lists and default-date string as setViewData but leaves balanceDateStr
     * and balanceDateStrSave untouched, so dates carried over from a summary row survive.
     */
    private void setViewDataForDrillDown(DetBalancesForm form, FDRUser user) throws SDRException,
            IllegalAccessException, InvocationTargetException, Exception {
        logger.debug("setViewDataForDrillDown <entry>");
        /**
         * POPULATE DETAILED BALANCES VIEW
         */
        GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();
        SumBalancesDAO sumBalancesDAO = new SumBalancesDAO();

        form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

        form.setAccountsList(new AccountDAO().getAccountsPickList());

        form.setSlrEntitiesList(SDRUtils.toLabelValueBeans(new DetBalancesDAO().getSlrEntitiesBeans(user)));

        List<GeneralCodesDO> accountTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);

        form.setAccountTypeList(accountTypeList);

        form.setDefaultBalanceDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(sumBalancesDAO.getDefaultBalanceDate()));
        logger.debug("setViewDataForDrillDown <exit>");
    }

    /**
     * get request details
     *
     * @param request
     * @return
     * @throws FDRSystemException
     * @throws SDRException
     */
    private DetBalancesDO getRequestDetails(HttpServletRequest request) throws FDRSystemException, SDRException {
        DetBalancesDO dbdo = new DetBalancesDO();


        // Long.parseLong throws NumberFormatException when fakId is not a valid number; the
        // callers' catch blocks turn that into the error forward.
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
        dbdo.setBalanceDateStrSave(ApplicationUtils.getRequestParameter(request, "balanceDateStrSave"));
        // The Date is parsed from balanceDateStr through getDateNew; the separate day, month and
        // year parts are stored as given and play no part in building it.
        dbdo.setBalanceDate(ApplicationUtils.getDateNew(dbdo.getBalanceDateStr()));
        dbdo.setStringReportDate(ApplicationUtils.getRequestParameter(request, "stringReportDate"));
        dbdo.setRequestType(ApplicationUtils.getRequestParameter(request, "requestType"));
        dbdo.setAccountType(ApplicationUtils.getRequestParameter(request, "accountType"));
        // An "N/A" account type becomes an empty string, the same way in both getRequestDetails
        // variants.
        if ("N/A".equals(dbdo.getAccountType())) {
            dbdo.setAccountType("");
        }
        dbdo.setFilterBalanceDateDay(ApplicationUtils.getRequestParameter(request, "filterBalanceDateDay"));
        dbdo.setFilterBalanceDateMonth(ApplicationUtils.getRequestParameter(request, "filterBalanceDateMonth"));
        dbdo.setFilterBalanceDateYear(ApplicationUtils.getRequestParameter(request, "filterBalanceDateYear"));
        dbdo.setFilterBalanceDateStr(ApplicationUtils.getRequestParameter(request, "filterBalanceDateStr"));
        dbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(dbdo.getFilterBalanceDateStr()));
        // Long.valueOf likewise throws NumberFormatException when balanceType is not a number.
        dbdo.setBalanceType(Long.valueOf(ApplicationUtils.getRequestParameter(request, "balanceType")));
        dbdo.setDisplayOrder(ApplicationUtils.getRequestParameter(request, "displayOrder"));
        dbdo.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));
        /**
         *  POPULATE COMBO BOX DISPLAY FIELDS
         */
        List<SumBalancesBean> sumBalancesBeans = SumBalancesDispatchAction.getSumBalancesBeansFromSession(request);


        // The request values are copied into a SumBalancesDO so the row can be matched against the
        // summary beans the summary screen cached in the session. A failed copy is printed, and
        // the lookup goes ahead with whatever was copied.
        SumBalancesDO sumBalancesDO = new SumBalancesDO();
        try {
            BeanUtils.copyProperties(sumBalancesDO, dbdo);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        SumBalancesBean foundSumBalanceBean = SumBalanceDispatchAction.findSumBalancesBean(sumBalancesBeans, sumBalancesDO);

        // The segment fields are overwritten with the display text of the matched summary row,
        // replacing the values read from the request above.
        dbdo.setFakSegment1(foundSumBalanceBean.getFakSegment1Display());
        dbdo.setFakSegment2(foundSumBalanceBean.getFakSegment2Display());
        dbdo.setFakSegment3(foundSumBalanceBean.getFakSegment3Display());
        dbdo.setFakSegment4(foundSumBalanceBean.getFakSegment4Display());
        dbdo.setFakSegment5(foundSumBalanceBean.getFakSegment5Display());
        dbdo.setFakSegment6(foundSumBalanceBean.getFakSegment6Display());
        dbdo.setFakSegment7(foundSumBalanceBean.getFakSegment7Display());
        dbdo.setFakSegment8(foundSumBalanceBean.getFakSegment8Display());
        dbdo.setFakSegment9(foundSumBalanceBean.getFakSegment9Display());
        dbdo.setFakSegment10(foundSumBalanceBean.getFakSegment10Display());

        try {
            // stringReportDate is parsed with the pattern yyyyMMddHHmmss; a value that fails to
            // parse leaves reportDate null instead of failing the request.
            dbdo.setReportDate(ResultsHelper.parseDate(dbdo.getStringReportDate(), "yyyyMMddHHmmss"));
        } catch (FDRParsingException pe) {
            dbdo.setReportDate(null);
        }

        return dbdo;
    }

    /**
     * get request details from a HashMap
     *
     * @param map
     * @return
     * @throws FDRSystemException
     * @throws SDRException
     */
    @SuppressWarnings("unchecked")
    private DetBalancesDO getRequestDetails(HashMap map) throws FDRSystemException, SDRException {
        // Rebuilds the query object from the map saved at drill-down time. Unlike the request
        // variant, it reads fakId as a Long object, does not read balanceDateStrSave or
        // stringReportDate, and does no segment display lookup.
        DetBalancesDO dbdo = new DetBalancesDO();

        dbdo.setFakId((Long) map.get("fakId"));
        dbdo.setLegalEntity((String) map.get("legalEntity"));
        dbdo.setFakSegment1((String) map.get("fakSegment1"));
        dbdo.setFakSegment2((String) map.get("fakSegment2"));
        dbdo.setFakSegment3((String) map.get("fakSegment3"));
        dbdo.setFakSegment4((String) map.get("fakSegment4"));
        dbdo.setFakSegment5((String) map.get("fakSegment5"));
        dbdo.setFakSegment6((String) map.get("fakSegment6"));
        dbdo.setFakSegment7((String) map.get("fakSegment7"));
        dbdo.setFakSegment8((String) map.get("fakSegment8"));
        dbdo.setFakSegment9((String) map.get("fakSegment9"));
        dbdo.setFakSegment10((String) map.get("fakSegment10"));
        dbdo.setAccount((String) map.get("account"));
        dbdo.setTransactionCurrency((String) map.get("transactionCurrency"));
        dbdo.setBaseCurrency((String) map.get("baseCurrency"));
        dbdo.setLocalCurrency((String) map.get("localCurrency"));
        dbdo.setBalanceDateDay((String) map.get("balanceDateDay"));
        dbdo.setBalanceDateMonth((String) map.get("balanceDateMonth"));
        dbdo.setBalanceDateYear((String) map.get("balanceDateYear"));
        dbdo.setBalanceDateStr((String) map.get("balanceDateStr"));
        dbdo.setBalanceDate(ApplicationUtils.getDateNew(dbdo.getBalanceDateStr()));
        dbdo.setRequestType((String) map.get("requestType"));
        dbdo.setAccountType((String) map.get("accountType"));
        if ("N/A".equals(dbdo.getAccountType())) {
            dbdo.setAccountType("");
        }
        dbdo.setFilterBalanceDateDay((String) map.get("filterBalanceDateDay"));
        dbdo.setFilterBalanceDateMonth((String) map.get("filterBalanceDateMonth"));
        dbdo.setFilterBalanceDateYear((String) map.get("filterBalanceDateYear"));
        dbdo.setFilterBalanceDateStr((String) map.get("filterBalanceDateStr"));
        dbdo.setFilterBalanceDate(ApplicationUtils.getDateNew(dbdo.getFilterBalanceDateStr()));
        // balanceType is held in the map as a String and converted here, whereas fakId must
        // already be a Long or the cast above fails.
        dbdo.setBalanceType(Long.valueOf((String) map.get("balanceType")));
        dbdo.setDisplayOrder((String) map.get("displayOrder"));
        dbdo.setSourceAction((String) map.get("sourceAction"));
        return dbdo;
    }

    private void copyDatesToo(DetBalancesDO detBalancesDO, DetBalancesForm detBalancesForm) {
        // The form holds the date as text in balanceDateStr; it is parsed into balanceDate only
        // when non-empty, otherwise balanceDate stays as the bean copy left it.
        if (StringUtils.isNotEmpty(detBalancesForm.getBalanceDateStr()))
            detBalancesDO.setBalanceDate(ApplicationUtils.getDateNew(detBalancesForm.getBalanceDateStr()));
    }

    /**
     * copy the save balance date from the form into the DO
     */
    private void copyDatesTooSaveAll(DetBalancesDO detBalancesDO, DetBalancesForm form) {
        // Empty or null save-date text leaves balanceDateSave as the bean copy left it.
        if (StringUtils.isNotEmpty(form.getBalanceDateStrSave()))
            detBalancesDO.setBalanceDateSave(ApplicationUtils.getDateNew(form.getBalanceDateStrSave()));
    }

    private Calendar getCalendar(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The month argument is 1-based and Calendar months are 0-based, so month 3 becomes MONTH
        // 2. Hour, minute, second and millisecond keep the current time of day from getInstance.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal;
    }

    private List<DetBalancesBean> populateDetBalancesBeansList(List<DetBalancesDO> detBalancesList,
                                                               HashMap<String, TotalSumBalancesBean> totalSumBalancesMap) throws IllegalAccessException, InvocationTargetException {
        // One bean per row, in row order. The same totals map object is passed to each bean, and
        // an empty row list yields an empty LinkedList.
        List<DetBalancesBean> detBalancesBeansList = new LinkedList<DetBalancesBean>();
        for (int i = 0; i < detBalancesList.size(); i++) {
            DetBalancesDO detBalancesDO = detBalancesList.get(i);
            DetBalancesBean detBalancesBean = new DetBalancesBean();
            BeanUtils.copyProperties(detBalancesBean, detBalancesDO);
            detBalancesBean.setTotalSumBalancesMap(totalSumBalancesMap);

            detBalancesBeansList.add(detBalancesBean);
        }
        return detBalancesBeansList;
    }

    public static void setDetBalancesBeansInSession(HttpServletRequest request,
                                                    List<DetBalancesBean> detBalancesBeansList) {
        // getSession(true) creates a session when none exists; the list replaces any result cached
        // under detBalancesBeanContainer.
        HttpSession session = request.getSession(true);
        session.setAttribute("detBalancesBeanContainer", detBalancesBeansList);
    }

    public static List<DetBalancesBean> getDetBalancesBeansFromSession(HttpServletRequest request) {
        HttpSession session = request.getSession(true);
        List<DetBalancesBean> detBalancesBeansList = (List<DetBalancesBean>) session.getAttribute("detBalancesBeanContainer");
        // A missing attribute yields a new empty list that is not stored back, so callers see an
        // empty result until a query runs.
        if (detBalancesBeansList == null) {
            detBalancesBeansList = new LinkedList<DetBalancesBean>();
        }
        return detBalancesBeansList;
    }

    public static void setTotalSumMapInSession(HttpServletRequest request,
                                               HashMap<String, TotalSumBalancesBean> totalSumMap) {
        // Written together with the bean list on every query path in this class, so the cached
        // totals match the cached rows.
        HttpSession session = request.getSession(true);
        session.setAttribute("totalSumMapBeanContainer", totalSumMap);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, TotalSumBalancesBean> getTotalSumMapInSession(HttpServletRequest request) {
        HttpSession session = request.getSession(true);
        HashMap<String, TotalSumBalancesBean> totalSumMap = (HashMap<String, TotalSumBalancesBean>)
                session.getAttribute("totalSumMapBeanContainer");
        // As with the bean getter, a missing map yields a new empty map that is not put into the
        // session.
        if (totalSumMap == null) {
            totalSumMap = new HashMap<String, TotalSumBalancesBean>();
        }
        return totalSumMap;
    }

}
