/*
 * Struts dispatch action that loads an error summary through an ErrorManager and puts the
 * ErrorSummaryForm, carrying that summary, in the request for the "success" view. getErrorSummary
 * checks the date the user entered before using it. On a rejected date it rebuilds the page from
 * the last accepted date, which it keeps in the form's prevDateStr. getErrorSummaryByDate always
 * asks for the summary with a null date. Each method gets its own ErrorManager, closes it in a
 * finally block, and turns checked failures into action errors and the "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.ErrorManagementException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorManager;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorSummaryDO;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.ErrorSummaryForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class ErrorSummaryDispatchAction extends ErrorManagementBaseDispatchAction  {

//	 logger instance
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ErrorSummaryDispatchAction.class);

	/**
	 * Request attribute key under which both methods store the form, with its summary already set,
	 * for the view to read.
	 */
	public static final String REQUEST_KEY_ERROR_SUMMARY = "error.summary";



	// array to store access level tasks
	private static String[] fullAccessTasks = {"task.errors.view",
												"task.error.details.view",
												"task.errors.common.cause.view",
												"task.errors.transactions.view",
												};

	/**
	 * Constructor <code>ErrorSummaryDispatchAction</code>
	 */
	public ErrorSummaryDispatchAction() {
		// The task keys above are handed to the base class here; nothing else in this class reads
		// them.
		super(fullAccessTasks);
	}



	/**
     * Gets Error Summary info
     *
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception Exception if business logic throws an exception
     * @return ActionForward
     ***************************************************************************
     */
    public ActionForward getErrorSummary(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getErrorSummary <entry>");

        ErrorManager errorMgr = null;

        try {
            logger.debug("creating the ErrorManager");

            // If this call throws FDRSystemException, errorMgr stays null and the first catch maps
            // the failure to error.manager.creation.
            errorMgr = this.getErrorManager(request);

            logger.debug("retrieving the ErrorSummaryForm from ");           
            ErrorSummaryForm form = (ErrorSummaryForm) incomingForm;
            
            // Checks the entered date string before anything parses it; a non-empty ActionErrors
            // means the date was rejected.
            ActionErrors returnErrors = ValidationHelper.validateStringDate("err.summary.go.to.date", form.getDateStr());
            // A rejected date still forwards to success. The errors are added to the request and
            // the summary is reloaded for prevDateStr, the last date this method accepted, so the
            // page shows valid data beside the messages. dateStr and prevDateStr are left
            // unchanged.
            if (null != returnErrors && returnErrors.size() > 0) 
            {
                // the date failed validation
               populateActionErrors(request, returnErrors);
               // re-populate the form using the previous date
               ErrorSummaryDO summaryInfo = errorMgr.getErrorSummary( ApplicationUtils.getDateNew(form.getPrevDateStr()));
               logger.debug("saving ErrorSummaryDO in HttpRequest");
               form.setErrorSummaryDO(summaryInfo);
               request.setAttribute(REQUEST_KEY_ERROR_SUMMARY, form);
               
               return mapping.findForward("success");
            }
            
            
            // get the Error Summary info
            logger.debug("retrieving the ErrorSummaryDO from ErrorManager");
            // For an accepted date the summary is loaded for that parsed date.
            ErrorSummaryDO summaryInfo = errorMgr.getErrorSummary(ApplicationUtils.getDateNew(form.getDateStr())==null?null:ApplicationUtils.getDateNew(form.getDateStr()));

            logger.debug("saving ErrorSummaryDO in HttpRequest");

            form.setErrorSummaryDO(summaryInfo);
            
            // When no date was entered, the field is filled with the summary's current business
            // date in standard format, so the page shows which day was loaded.
            if (StringUtils.isBlank(form.getDateStr())) {
            	form.setDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(summaryInfo.getCurrentBusinessDate()));
            }
            
            // Must follow the fill-in above so that prevDateStr records the date actually shown;
            // the next request falls back to it if its own date fails validation.
            form.setPrevDateStr(form.getDateStr());
			request.setAttribute(REQUEST_KEY_ERROR_SUMMARY, form);            


            logger.debug("getErrorSummary <exit>");
            return mapping.findForward("success");

        } catch (FDRSystemException fse) {
            // FDRSystemException gets its own message key; ErrorManagementException and any other
            // exception share error.errormanagement.general, and all three forward to error.
            logger.error("unable to get Error Manager", fse);
            this.populateActionErrors(fse, request,
                    "error.manager.creation");
            return mapping.findForward("error");
        } catch (ErrorManagementException eme) {
            logger.error("failed to get ErrorSummary", eme);
            this.populateActionErrors(eme, request,
                    "error.errormanagement.general");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            this.populateActionErrors(e, request,
                    "error.errormanagement.general");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit, including the early return for a rejected date; errorMgr is
            // still null here if getErrorManager threw.
            ErrorManager.close(errorMgr);
        }
    }

    /***************************************************************************
     * Gets Error Summary info
     *
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception Exception if business logic throws an exception
     * @return ActionForward
     ***************************************************************************
     */
    public ActionForward getErrorSummaryByDate(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getErrorSummaryByDate <entry>");

        ErrorManager errorMgr = null;

        try {
            logger.debug("creating the ErrorManager");

            errorMgr = this.getErrorManager(request);

            // get the Error Summary info
            logger.debug("retrieving the ErrorSummaryDO from ErrorManager");

            // Always passes a null date and never reads or changes the form's date strings, unlike
            // getErrorSummary.
            ErrorSummaryDO summaryInfo = errorMgr.getErrorSummary(null);

            logger.debug("saving ErrorSummaryDO in HttpRequest");

            // The form is cast only after the summary has loaded, so a failure in ErrorManager
            // leaves the form untouched.
            ErrorSummaryForm form = (ErrorSummaryForm) incomingForm;
            form.setErrorSummaryDO(summaryInfo);
            request.setAttribute(REQUEST_KEY_ERROR_SUMMARY, form);

            logger.debug("getErrorSummaryByDate <exit>");
            return mapping.findForward("success");

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            this.populateActionErrors(fse, request,
                    "error.manager.creation");
            return mapping.findForward("error");
        } catch (ErrorManagementException eme) {
            logger.error("failed to get ErrorSummary", eme);
            this.populateActionErrors(eme, request,
                    "error.errormanagement.general");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            this.populateActionErrors(e, request,
            "error.errormanagement.general");
            return mapping.findForward("error");
        } finally {
            ErrorManager.close(errorMgr);
        }
    }
}
