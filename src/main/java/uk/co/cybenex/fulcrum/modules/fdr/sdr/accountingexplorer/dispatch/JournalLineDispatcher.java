package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.JournalHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalLineDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalLineForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class JournalLineDispatcher extends FDRBaseDispatchAction implements MessageKeys {

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch.JournalLineDispatcher.class);

    public static final String LINE_SUCCESS = "journalLineSuccess";
    public static final String VIEW_LINE = "viewJournalLine";

    /**
     * This dispatcher is registered for the line-view task only.
     */
    private static String[] fullAccessTasks = {"task.static.data.journal.line.view"};

    public JournalLineDispatcher() {
        super(fullAccessTasks);
    }

    public ActionForward viewJournalLine(ActionMapping mapping, ActionForm incomingForm,
                                         HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("viewJournalLine <entry>");

        try {
            /** obtain form from the servletrequest */
            JournalLineForm inputForm = (JournalLineForm) incomingForm;

            /** get the journal ID from the request */
            inputForm.setJournalId(request.getParameter("HDRID"));

            /** get the journal line from the request */
            inputForm.setJournalLine(Integer.parseInt(request.getParameter("LINEID")));

            /** get the journal source type from the request */
            inputForm.setJournalSourceType(request.getParameter("JRNLSRCTYPE"));

            return getJournalLineData(mapping, request, inputForm);
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.line.view");
            return mapping.findForward("error");
        }
    }

    /**
     * This method will reload the journal line.
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward reloadJournalLine(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("reloadJournalLine <entry>");

        try {
            /** obtain form from the servletrequest */
            JournalLineForm inputForm = (JournalLineForm) incomingForm;

            // Nothing is read from the request here. The lookup relies on the id, line and source
            // type already bound to the form.
            return getJournalLineData(mapping, request, inputForm);
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.line.view");
            return mapping.findForward("error");
        }
    }

    /**
     * This method is responsible to call all related methods for
     * getting a single line of a journal.
     *
     * @param mapping      the ActionMapping used to select this instance
     * @param request      the HTTP Servlet request we are processing
     * @param incomingForm the ActionForm used to receive the request
     * @return ActionForward
     * @throws Exception
     */
    private ActionForward getJournalLineData(ActionMapping mapping, HttpServletRequest request, JournalLineForm incomingForm) throws Exception {
        try {
            JournalDAO dao = new JournalDAO();

            logger.debug(".getJournalLineData() <entry>");
            logger.debug(".getJournalLineData() journalId:" + incomingForm.getJournalId() + " | lineNumber:" + incomingForm.getJournalLine());


            JournalLineDO input = new JournalLineDO();
            input.setJournalId(incomingForm.getJournalId());
            input.setJournalLine(incomingForm.getJournalLine());
            input.setJournalSourceType(incomingForm.getJournalSourceType());

            // The DAO result replaces the lookup object, and every property it carries is then
            // copied onto the form.
            input = dao.getJournalLine(input);

            BeanUtils.copyProperties(incomingForm, input);

            // The errors row count is set only when the copied line has an error list.
            if (incomingForm.getErrors() != null) {
                incomingForm.setRowCount("errorsCount", incomingForm.getErrors().size());
            }

            JournalHelper.getDetailLOVs(request, incomingForm);

            // The form is kept in history under "journal.detail" and also placed in the request
            // for the next screen.
            setFormHistory(request, "journal.detail", incomingForm);

            request.setAttribute("journal.detail", incomingForm);


        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            // Any failure while loading the line ends at the error forward, never at LINE_SUCCESS.
            return mapping.findForward("error");
        }
        logger.debug("getJournalLineData <exit>");
        return mapping.findForward(LINE_SUCCESS);
    }

    /**
     * Copies the errors and the created and updated dates from the
     * form history into the given form.
     *
     * @param request
     * @param inputForm
     */
    private void getSomeDataFromHistory(HttpServletRequest request, JournalLineForm inputForm) {
        // Only non-null values from the history form replace the form's own. A null history value
        // leaves the current one unchanged.
        Object form = getFormHistory(request, "journal.detail");
        if (form != null) {
            JournalLineForm historyForm = (JournalLineForm) form;
            if (historyForm.getErrors() != null) {
                inputForm.setErrors(historyForm.getErrors());
                inputForm.setRowCount("errorsCount", inputForm.getErrors().size());
            }
            if (historyForm.getCreatedOn() != null) {
                inputForm.setCreatedOn(historyForm.getCreatedOn());
            }
            if (historyForm.getUpdatedOn() != null) {
                inputForm.setUpdatedOn(historyForm.getUpdatedOn());
            }
        }
    }
}
