/*
 * Handles the journal list screen as Struts dispatch actions: it opens a blank search, reruns the
 * search saved in form history, runs a filtered search, and exports the results as XLSX or CSV.
 * searchJournals is the central path. It validates the form, parses the date strings and copies
 * the form into a JournalListDO stamped with the user's department and name. getJournalSummary
 * then turns the DAO rows into JournalBeans, and the method either forwards to the list view or
 * streams a file. The export entry points mark the request and delegate to searchJournals, and the
 * "journal.search" form history links searchJournals to getExistingSearch.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRMaxRowLimitException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.JournalHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.JournalListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * Dispatcher for the journal list screen
 *
 */
public class JournalListDispatcher extends FDRBaseDispatchAction implements MessageKeys {
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(JournalListDispatcher.class);
    
    /**
     * Forward names looked up on the mapping: LIST_SUCCESS for the normal list view,
     * VALIDATION_FAILURE when the form's own validation reports errors.
     */
    public static final String LIST_SUCCESS = "explJournalListSuccess";
    public static final String VALIDATION_FAILURE = "explJournalListValidationFailure";
    
    /**
     * Used as both the request attribute key and its value; searchJournals compares the
     * attribute's value with the constant, so the stored value must be this same string.
     */
    public static final String REQUEST_GENERATE_CSV = "REQUEST_GENERATE_CSV";
    public static final String REQUEST_GENERATE_XLSX = "REQUEST_GENERATE_XLSX";
    
    /**
     * Task names passed to the base class constructor for this dispatcher.
     */
    private static String[] fullAccessTasks = {
    	"task.static.data.journal.search", 
    	"task.static.data.journal.view"};
    
    public JournalListDispatcher() {
    	super(fullAccessTasks);
    }

    /**
     * Creates a new search from the menu item that brings up the start screen
     * 
     * @param mapping the mapping
     * @param incomingForm the form
     * @param request the request
     * @param response the response
     * @return the ActionForward to be taken
     * @throws Exception if anything goes unhandled
     */
    public ActionForward newSearch(
                                 ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws Exception {

        logger.debug("newSearch <entry>");
        try {
            // Clearing history means a later existingSearch finds no saved form and shows an empty
            // one instead of rerunning an old search.
            clearFormHistory(request);
            JournalListForm journalListForm = new JournalListForm();    
            // The list view reads the form from this request attribute; every path that forwards
            // to the list sets it under the same key.
            request.setAttribute("journal.list.form", journalListForm);    
            // Called on each path that forwards to the list or validation-failure view; the export
            // paths skip it because they return no forward.
            JournalHelper.getListLOVs(request);
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            // The error key is registered on the request before forwarding to the shared "error"
            // mapping.
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }
        logger.debug("newSearch <exit>");
        return mapping.findForward(LIST_SUCCESS);
    }

    /**
     * Displays the records from the preivous search
     * 
     * @param mapping the mapping
     * @param incomingForm the form
     * @param request the request
     * @param response the response
     * @return the ActionForward to be taken
     * @throws Exception if anything goes unhandled
     */
    public ActionForward existingSearch(ActionMapping mapping,
                                        ActionForm incomingForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        logger.debug("exisitngSearch <entry>");
        try {
            // All work is in getExistingSearch, so any exception it throws ends on the error
            // forward here.
            getExistingSearch(request);
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }
        logger.debug("exisitngSearch <exit>");
        return mapping.findForward(LIST_SUCCESS);
    }

    /**
     * Searches for journals
     * 
     * @param mapping the mapping
     * @param incomingForm the form
     * @param request the request
     * @param response the response
     * @return the ActionForward to be taken
     * @throws Exception if anything goes unhandled
     */
    public ActionForward searchJournals(ActionMapping mapping,
                                        ActionForm incomingForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        logger.debug("searchJournals <entry>");
        UserManager userMgr = null;
        
        try {
            JournalListForm inputForm = (JournalListForm)incomingForm;
            // History is replaced with the submitted form before validation runs, so the saved
            // criteria are those just submitted whether or not they pass.
            clearFormHistory(request);
            setFormHistory(request, "journal.search", inputForm);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
            // The user manager lives for the whole search and is closed in the finally block,
            // which also runs on the early validation and export returns.
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);
            ActionErrors errors = super.getActionErrors(request);
            // Form validation errors are merged into any errors the base class already holds for
            // this request.
            errors.add(inputForm.validate(mapping, request));
            if(errors != null && errors.size() > 0) {
                // On validation failure no search runs; the form is redisplayed with its lists and
                // the errors.
                request.setAttribute("journal.list.form", inputForm);  
                JournalHelper.getListLOVs(request);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            
            // Each date string is parsed and set back on the form before the bean copy, so the
            // Date properties reach the JournalListDO along with the strings.
            Date createdOn = ApplicationUtils.getDateNew(inputForm.getCreatedOnStr());
            inputForm.setCreatedOn(createdOn);
            
            Date updatedOn = ApplicationUtils.getDateNew(inputForm.getUpdatedOnStr());
            inputForm.setUpdatedOn(updatedOn);
            
            Date authorisedOn = ApplicationUtils.getDateNew(inputForm.getAuthorisedOnStr());
            inputForm.setAuthorisedOn(authorisedOn);
            
            Date effectiveDate = ApplicationUtils.getDateNew(inputForm.getEffectiveDateStr());
            inputForm.setEffectiveDate(effectiveDate);
            
            JournalListDO input = new JournalListDO();
            // BeanUtils.copyProperties takes the destination first, copying same-named properties
            // from the form into the search input.
            BeanUtils.copyProperties(input, inputForm);
            
            // Set after the copy so the session user's department and name override any same-named
            // values copied from the form.
            input.setDepartment(user.getDepartmentName());
            input.setCurrentUser(user.getUserName());
                        
            // A row-limit or sub-ledger failure from here is caught below and shown with its own
            // message key.
            JournalListDO output = getJournalSummary(input, user);                        
            inputForm.setJournals(output.getJournals());
            
            if (inputForm.getJournals() != null)
            {
                // The row count is stored under "listCount" only when a journal list exists.
                inputForm.setRowCount("listCount", inputForm.getJournals().size());
            }
            // The form is set before the export check so the export branches and the list view see
            // the same populated form.
            request.setAttribute("journal.list.form", inputForm);
            
            // XLSX is tested first, so if both markers were present only the XLSX export would
            // run.
            if (REQUEST_GENERATE_XLSX.equals((String)request.getAttribute(JournalListDispatcher.REQUEST_GENERATE_XLSX)))
            {
                logger.debug("searchJournals:generating XLSX file <enter>");
                
                // Removed before writing so the marker does not stay on the request after this
                // export.
                request.removeAttribute(JournalListDispatcher.REQUEST_GENERATE_XLSX);
                response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                // The file name is "Journals" plus a 14-digit timestamp from year down to second,
                // with an .xlsx extension.
                response.setHeader(
                       "Content-disposition",
                       "attachment; filename=Journals" + ApplicationUtils.formatDate(new java.util.Date(), "yyyyMMddHHmmss") + ".xlsx");
                
                // The whole workbook is built in memory by the DAO and then written to the
                // response stream in one call.
                Workbook wb = new XSSFWorkbook();
                
                JournalDAO dao = new JournalDAO();
                dao.generateJournalsXLSX(inputForm, JournalHelper.getMetaData(request), wb);                
                wb.write(response.getOutputStream());
                
                logger.debug("searchJournals:generating XLSX file <exit>");
                // Returning null tells Struts the response has already been written, so no forward
                // is rendered.
                return null;
            }         
            else if (REQUEST_GENERATE_CSV.equals((String)request.getAttribute(JournalListDispatcher.REQUEST_GENERATE_CSV)))
            {
                logger.debug("searchJournals:generating CSV file <enter>");
                
                request.removeAttribute(JournalListDispatcher.REQUEST_GENERATE_CSV);
                // CSV is sent as text/plain and written by the DAO straight to the response
                // stream, without an in-memory workbook.
                response.setContentType("text/plain");
                response.setHeader(
                   "Content-disposition",
                   "attachment; filename=Journals" + ApplicationUtils.formatDate(new java.util.Date(), "yyyyMMddHHmmss") + ".csv");
                
                JournalDAO dao = new JournalDAO();
                dao.generateJournalsCSV(inputForm, JournalHelper.getMetaData(request), response.getOutputStream());
                
                logger.debug("searchJournals:generating CSV file <exit>");
                return null;
            }
                        
            // Only the list-display path reaches this line; both export branches have already
            // returned.
            JournalHelper.getListLOVs(request);

        } catch (FDRMaxRowLimitException frl) {
               // The catch order maps row-limit failures to "error.max.rows.exceeded" and all
               // other failures to "error.journal.search".
               logger.error(frl);
               populateActionErrors(frl, request, "error.max.rows.exceeded");
               return mapping.findForward("error");
        } catch (SubLedgerException mae) {
               logger.error(mae);
               populateActionErrors(mae, request, "error.journal.search");
               return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Unhandled exception " + e.toString(), e);
            populateActionErrors(e, request, "error.journal.search");
            return mapping.findForward("error");
        } finally {
            UserManager.close(userMgr);
        }
        
        logger.debug("searchJournals <exit>");
        return mapping.findForward(LIST_SUCCESS);
    }
    
    /**
     * Generates XLSX from the list of journals matching the search criteria
     * 
     * @param mapping the mapping
     * @param incomingForm the form
     * @param request the request
     * @param response the response
     * @return the ActionForward to be taken
     * @throws Exception if anything goes unhandled
     */
    public ActionForward generateXlsx(ActionMapping mapping,
                                      ActionForm incomingForm,
                                      HttpServletRequest request,
                                      HttpServletResponse response) throws Exception {
        logger.debug("generateXlsx <entry>");
        JournalListForm form = (JournalListForm) incomingForm;
        // The marker's value equals its key, which is what the equality test in searchJournals
        // needs.
        request.setAttribute(JournalListDispatcher.REQUEST_GENERATE_XLSX, JournalListDispatcher.REQUEST_GENERATE_XLSX);
        // Returns null when the file is written, or a forward when validation or the search fails.
        return searchJournals(mapping, form, request, response);
    }

    /**
     * Generates CSV from the list of journals matching the search criteria
     * 
     * @param mapping the mapping
     * @param incomingForm the form
     * @param request the request
     * @param response the response
     * @return the ActionForward to be taken
     * @throws Exception if anything goes unhandled
     */
    public ActionForward generateCsv(ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {
        logger.debug("generateCsv <entry>");
        JournalListForm form = (JournalListForm)incomingForm;
        // Same delegation as generateXlsx, with the CSV marker instead.
        request.setAttribute(JournalListDispatcher.REQUEST_GENERATE_CSV, JournalListDispatcher.REQUEST_GENERATE_CSV);
        return searchJournals(mapping, form, request, response);
    }

    /**
     * Reruns the search held in the form history, or prepares an empty form if there is none
     * 
     * @param request the request
     * @throws Exception if anything goes unhandled
     */
    public void getExistingSearch(HttpServletRequest request) throws Exception {
    	FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);
        // Null when newSearch has cleared the history or no search has been saved in this session.
        Object form = getFormHistory(request, "journal.search");
        JournalListForm journalListForm = null;
        if (form != null) {
            journalListForm = (JournalListForm) form;
        }
        
        if (journalListForm != null) {
            JournalListDO input = new JournalListDO();
            // Rebuilds the search input from the saved form; the date fields are already set from
            // when searchJournals ran.
            BeanUtils.copyProperties(input, journalListForm);

            UserManager userMgr = null;
            // The user manager reloads the user's entities and is closed at once, before the
            // search runs.
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);
            UserManager.close(userMgr);
            
            // As in searchJournals, department and user name come from the session user, not the
            // saved form.
            input.setDepartment(user.getDepartmentName());
            input.setCurrentUser(user.getUserName());
            JournalListDO output = getJournalSummary(input, user);
            
            journalListForm.setJournals(output.getJournals());
        } else {
            // A fresh form has no journals, so the row count below is skipped and an empty list
            // screen is shown.
            journalListForm = new JournalListForm();
        }
        
        if (journalListForm != null && journalListForm.getJournals() != null)
        {
            journalListForm.setRowCount("listCount", journalListForm.getJournals().size());
        }

        request.setAttribute("journal.list.form", journalListForm);
        // History is rewritten with the same form, which now holds the refreshed journals for the
        // next rerun.
        clearFormHistory(request);
        setFormHistory(request, "journal.search", journalListForm);
        JournalHelper.getListLOVs(request);
    }
    
    /**
     * Retrieves the list of journals that match the search criteria
     * @param input the JournalListDO
     * @param user the FDRUser
     * @return the JournalListDO that contains the list of Journals matching the search criteria
     * @throws SubLedgerException if anything goes unhandled
     */
    public JournalListDO getJournalSummary(JournalListDO input, FDRUser user) throws SubLedgerException, FDRMaxRowLimitException {
        logger.debug("getJournalSummary <entry>");
        
        JournalListDO output = new JournalListDO();
        try {
            JournalDAO dao = new JournalDAO();
                    
            // The DAO rows are copied one by one into new JournalBeans, keeping their order; an
            // empty DAO result gives an empty list.
            List<JournalDO> journals = dao.getJournalsByFilteredCriteria(input, user);
            Iterator iterator = journals.iterator();
            List<JournalBean> outputJournals = new LinkedList<JournalBean>();
            JournalDO journal = null;
            JournalBean bean = null;

            while (iterator.hasNext()) {
                journal = (JournalDO)iterator.next();
                bean = new JournalBean();
                BeanUtils.copyProperties(bean, journal);
                // Set after the property copy, so the search's current user overrides any
                // currentUser value copied from the row.
                bean.setCurrentUser(input.getCurrentUser());
                outputJournals.add(bean);
            }

            output.setJournals(outputJournals);
            
         } catch (FDRSystemException fdrse) {
             // System failures from the DAO are wrapped in SubLedgerException, so callers see one
             // exception type for search failures.
             logger.error(fdrse);
             throw new SubLedgerException(fdrse);
         } catch (Exception e) {
             // Any other Exception raised in the try block is logged and rewrapped with its
             // message as a SubLedgerException.
             logger.error("getJournalSummary() Unhandled exception " + e.toString(), e);
             throw new SubLedgerException("Unhandled exception " + e.toString(), e);
         }
         logger.debug("getJournalSummary <exit>");
         return output;
    }  
}
