/*
 * Shows one existing journal on screen, or streams it as an XLSX or CSV file. viewJournal and
 * drillDownJournalDetails each build a JournalDO, either from the submitted form or from a request
 * parameter, and fetch the header through getJournal. They copy the result into a JournalForm and
 * set its balance indicator, then getJournalReferenceData adds lines, attachments and lists of
 * values. The form is kept both as a request attribute and in form history under "journal.header".
 * generateXlsx and generateCsv only set a request attribute flag and re-enter viewJournal, which
 * then loads the lines with the header and writes the file instead of forwarding.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.JournalHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalLineDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesDetailForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalLineBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.SumBalancesDetailForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * This is the dispatcher that contains all needed actions to view
 * requested existing journals.
 *
 */
public class JournalHeaderDispatcher extends FDRBaseDispatchAction implements MessageKeys {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JournalHeaderDispatcher.class);

    public static final String HEADER_SUCCESS = "explJournalHeaderSuccess";
    public static final String LINE_SUCCESS = "explJournalLineSuccess";
    public static final String VALIDATION_FAILURE = "journalValidationFailure";
    public static final String VIEW_HEADER = "viewJournalHeader";
    public static final String VIEW_JOURNAL_LINE_SUCCESS = "journalLineForwardSuccess";
    public static final String VIEW_EXISTING_SEARCH = "viewExistingSearch";
    public static final String DETAILED_BALANCES = "detBalances";
    public static final String SUMMARY_BALANCES = "sumBalances";
    public static final String JOURNALS_LIST = "journalsList";
    /**
     * Used as both the attribute name and its value: viewJournal treats the flag as set only when
     * the attribute's value equals this constant.
     */
    public static final String REQUEST_GENERATE_CSV = "REQUEST_GENERATE_CSV";
    public static final String REQUEST_GENERATE_XLSX = "REQUEST_GENERATE_XLSX";

    private static String[] fullAccessTasks = {
            "task.static.data.journal.view",
            "task.static.data.journal.line.view"};

    /**
     * Constructor, used to initialise the related tasks used by the methods.
     */
    public JournalHeaderDispatcher() {
        // The task names are handed to the base dispatch action; how they are enforced is decided
        // there.
        super(fullAccessTasks);
    }

    /**
     * Dispatch method for viewing the selected journal; also writes the
     * journal out as an XLSX or CSV file when requested.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward viewJournal(ActionMapping mapping, ActionForm incomingForm,
                                     HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("viewJournal <entry>");

        try {
            ApplicationUtils.getUserDetailsFromSession(request);
            JournalForm inputForm = (JournalForm) incomingForm;

            // A form kept in history under "journal.header" takes precedence: its properties
            // overwrite the submitted form, so re-entry from generateXlsx or generateCsv acts on
            // the journal last shown.
            Object form = getFormHistory(request, "journal.header");
            JournalForm sesionForm = null;
            if (form != null) {
                sesionForm = (JournalForm) form;
            }
            if (sesionForm != null)
                BeanUtils.copyProperties(inputForm, sesionForm);
            else {
                // Reached only with no history form. The journal id comes from the selection only
                // when none was submitted and exactly one item is selected; with two selected
                // items the id stays empty.
                if (inputForm.getJournalId() == null || inputForm.getJournalId().isEmpty()) {
                    if (inputForm.getSelectedItems().length == 1) {
                        String id = inputForm.getSelectedItems()[0];
                        if (id != null)
                            inputForm.setJournalId(id);
                    }
                }
            }
            JournalDO output = new JournalDO();
            // The DAO works on JournalDO, so the form's fields are copied across before the
            // lookup.
            BeanUtils.copyProperties(output, inputForm);

            // Lines are fetched with the header only for an export, because the file writers read
            // them from output. For the screen, getJournal puts an empty list in their place and
            // getJournalReferenceData fills it with beans.
            output = getJournal(output, REQUEST_GENERATE_XLSX.equals((String) request.getAttribute(REQUEST_GENERATE_XLSX)) ||
                    REQUEST_GENERATE_CSV.equals((String) request.getAttribute(REQUEST_GENERATE_CSV)));

            BeanUtils.copyProperties(inputForm, output);

            /** Determine balance */
            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // A form restored from history keeps its copied sourceAction (for example
            // DETAILED_BALANCES from a drill-down); only a fresh entry is marked as coming from
            // the journals list.
            if (sesionForm == null)
                inputForm.setSourceAction(JOURNALS_LIST);

            logger.debug("viewJournal <exit>");
            // The old token is dropped and a new one saved on every view, including exports.
            resetToken(request);
            saveToken(request);

            if (REQUEST_GENERATE_XLSX.equals((String) request.getAttribute(REQUEST_GENERATE_XLSX))) {
                logger.debug("searchJournals:generating XLSX file <enter>");
                // The flag is removed before writing, so nothing later in this request sees it.
                request.removeAttribute(REQUEST_GENERATE_XLSX);
                response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                // The file name carries the current time in yyyyMMddHHmmss form, so repeated
                // downloads get distinct names.
                response.setHeader("Content-disposition", "attachment; filename=Journal" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".xlsx");
                Workbook wb = new XSSFWorkbook();
                JournalDAO dao = new JournalDAO();
                dao.generateJournalXLSX(output, JournalHelper.getMetaData(request), wb);
                wb.write(response.getOutputStream());
                logger.debug("searchJournals:generating XLSX file <exit>");
                // Null tells Struts not to forward, since the response body has already been
                // written.
                return null;
            } else if (REQUEST_GENERATE_CSV.equals((String) request.getAttribute(REQUEST_GENERATE_CSV))) {
                logger.debug("searchJournals:generating CSV file <enter>");
                request.removeAttribute(REQUEST_GENERATE_CSV);
                response.setContentType("text/plain");
                response.setHeader("Content-disposition", "attachment; filename=Journal" + ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".csv");
                JournalDAO dao = new JournalDAO();
                dao.generateJournalCSV(output, JournalHelper.getMetaData(request), response.getOutputStream());
                logger.debug("searchJournals:generating CSV file <exit>");
                return null;
            }

            // Only the on-screen view reaches this point; the export branches return before any
            // reference data is loaded.
            getJournalReferenceData(request, inputForm);

            // Stored so that later requests, such as the two export actions, can rebuild this same
            // journal.
            setFormHistory(request, "journal.header", inputForm);

            return mapping.findForward(HEADER_SUCCESS);
        } catch (Exception e) {
            // Any failure above, including a failed export, is logged and the request is sent to
            // the "error" forward with the "error.journal.view" message.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");
        }
    }

    /**
     * Dispatch method, for drilling down onto the journal data from
     * the balance screens.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward drillDownJournalDetails(ActionMapping mapping, ActionForm incomingForm,
                                                 HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("drillDownJournalDetails <entry>");

        try {
            ApplicationUtils.getUserDetailsFromSession(request);


            JournalDO inputDO = new JournalDO();
            JournalForm inputForm = new JournalForm();

            // The JournalDO created just before is discarded; the replacement carries only the
            // journal id taken from the request.
            inputDO = getRequestDetailsFromBalances(request);

            JournalDO output = new JournalDO();
            BeanUtils.copyProperties(output, inputDO);

            // Lines are not loaded here; getJournalReferenceData loads them as beans because the
            // list comes back empty.
            output = getJournal(output, false);

            BeanUtils.copyProperties(inputForm, output);

            /** Determine balance */
            inputForm.setJournalBalanced(JournalHelper.setBalanceIndicator(inputForm));

            // The source action records which balance screen the drill-down came from. Any other
            // form type leaves the default that JournalForm gives it.
            if (incomingForm instanceof DetBalancesDetailForm) {
                inputForm.setSourceAction(DETAILED_BALANCES);
            } else if (incomingForm instanceof SumBalancesDetailForm) {
                inputForm.setSourceAction(SUMMARY_BALANCES);
            }

            logger.debug("drillDownJournalDetails <exit>");
            resetToken(request);
            saveToken(request);

            getJournalReferenceData(request, inputForm);


            setFormHistory(request, "journal.header", inputForm);

            return mapping.findForward(HEADER_SUCCESS);
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.view");
            return mapping.findForward("error");
        }
    }

    /**
     * This method loads the journal lines, attachments and lists of values
     * needed to display a journal.
     *
     * @param request
     * @param incomingForm
     * @throws Exception
     */
    private void getJournalReferenceData(HttpServletRequest request, JournalForm incomingForm) throws Exception {

        logger.debug("getJournalReferenceData <entry>");
        try {
            ApplicationUtils.getUserDetailsFromSession(request);

            // After getJournal(…, false) the form holds an empty list, so lines are fetched here.
            // A form that already has lines, such as one restored from history, is not queried
            // again.
            if (incomingForm.getJournalLines() == null || incomingForm.getJournalLines().size() == 0) {
                JournalDO output = new JournalDO();
                BeanUtils.copyProperties(output, incomingForm);
                List lines = getJournalLines(output);
                incomingForm.setJournalLines(lines);
            }


            if (incomingForm.getJournalLines() != null) {
                // The row count under "listCount" is set only when a line list is present.
                incomingForm.setRowCount("listCount", incomingForm.getJournalLines().size());
            }

            JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
            // Attachments are looked up by journal id alone, independent of the lines.
            incomingForm.setAttachments(newDAO.getAttachments(incomingForm.getJournalId()));

            /** Put the form into the request to be read by the next screen */
            request.setAttribute("journal.header", incomingForm);

            // The lists of values are loaded after the form is placed in the request.
            JournalHelper.getHeaderLOVs(request, incomingForm);

        } catch (Exception e) {
            // Failures here are recorded but not rethrown. The caller still saves history and
            // forwards to the header screen, which may then show partial data.
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
        }
        logger.debug("getJournalReferenceData <exit>");
    }

    /**
     * Sets the XLSX flag and reuses viewJournal. The cast only checks that the form is a
     * JournalForm.
     */
    public ActionForward generateXlsx(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("generateXlsx <entry>");
        JournalForm inputForm = (JournalForm) incomingForm;
        request.setAttribute(REQUEST_GENERATE_XLSX, REQUEST_GENERATE_XLSX);
        return viewJournal(mapping, inputForm, request, response);
    }

    /**
     * Same as generateXlsx but sets the CSV flag, so viewJournal takes its CSV branch.
     */
    public ActionForward generateCsv(ActionMapping mapping, ActionForm incomingForm,
                                     HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("generateCsv <entry>");
        JournalForm inputForm = (JournalForm) incomingForm;
        request.setAttribute(REQUEST_GENERATE_CSV, REQUEST_GENERATE_CSV);
        return viewJournal(mapping, inputForm, request, response);
    }

    /**
     * This method will use a journalDO object to fetch the journal header
     * and, if requested, its lines.
     *
     * @param input
     * @param loadJrnlLines
     * @return JournalDO
     * @throws SubLedgerException
     */
    public JournalDO getJournal(JournalDO input, boolean loadJrnlLines) throws SubLedgerException {

        logger.debug("getJournal <entry>");

        // This placeholder is replaced by whatever getJournalHeader returns.
        JournalDO output = new JournalDO();

        try {
            JournalDAO dao = new JournalDAO();
            long timeStarted = System.currentTimeMillis();
            output = dao.getJournalHeader(input);
            // Elapsed milliseconds converted to seconds; for example, 1500 ms logs as 1.5s.
            double timeTaken = (System.currentTimeMillis() - timeStarted) / 1000D;
            logger.debug("getJournal <stats> Header fetched: " + timeTaken + "s");

            // The header's source type is copied onto the input before the lines query, so the
            // lines are looked up with the source type actually stored on the header.
            input.setJournalSourceType(output.getJournalSourceType());

            timeStarted = System.currentTimeMillis();
            // When lines are not requested, an empty list rather than null is set, which lets
            // getJournalReferenceData's empty check trigger the bean load.
            if (loadJrnlLines)
                output.setJournalLines(dao.getJournalLines(input));
            else
                output.setJournalLines(new LinkedList());
            timeTaken = (System.currentTimeMillis() - timeStarted) / 1000D;

            logger.debug("getJournal <stats> Lines fetched: " + timeTaken + "s");
        } catch (java.lang.Exception e) {
            logger.error("getJournal() Unhandled exception " + e.toString(), e);
            // Every failure, whether from the DAO or from timing and logging, reaches the caller
            // as a SubLedgerException that wraps the cause.
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);
        }

        logger.debug("getJournal <exit>");
        return output;
    }

    /**
     * This method will use a journalDO object to fetch the journal lines
     * and translate them into beans.
     *
     * @param input
     * @return List of JournalLineBean
     * @throws SubLedgerException
     */
    public List getJournalLines(JournalDO input) throws SubLedgerException {

        logger.debug("getJournalLines <entry>");

        List outputLines = new ArrayList();

        try {
            long timeStarted = System.currentTimeMillis();
            JournalDAO dao = new JournalDAO();
            // Each JournalLineDO row is copied property by property into a new JournalLineBean,
            // keeping the DAO's order. An empty result gives an empty list.
            List inputLines = dao.getJournalLines(input);

            JournalLineDO line = null;
            JournalLineBean bean = null;
            for (Iterator iterator = inputLines.iterator(); iterator.hasNext(); ) {
                line = (JournalLineDO) iterator.next();
                bean = new JournalLineBean();
                BeanUtils.copyProperties(bean, line);
                outputLines.add(bean);
            }
            double timeTaken = (System.currentTimeMillis() - timeStarted) / 1000D;
            // The logged time covers both the DAO fetch and the bean copying.
            logger.debug("getJournal <stats> Bean Translation: " + timeTaken + "s");
        } catch (java.lang.Exception e) {
            logger.error("getJournalLines() Unhandled exception " + e.toString(), e);
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);
        }

        logger.debug("getJournalLines <exit>");
        return outputLines;
    }

    /**
     * This method will retrieve parameters from the HTTP request.
     *
     * @param request
     * @return JournalDO
     * @throws FDRSystemException
     */
    private JournalDO getRequestDetailsFromBalances(HttpServletRequest request) throws FDRSystemException {
        // Only the journal id is filled in, from the "journalDetailsReference" parameter; every
        // other field keeps the JournalDO default.
        JournalDO jrnlDO = new JournalDO();
        jrnlDO.setJournalId(ApplicationUtils.getRequestParameter(request, "journalDetailsReference"));

        return jrnlDO;
    }
}
