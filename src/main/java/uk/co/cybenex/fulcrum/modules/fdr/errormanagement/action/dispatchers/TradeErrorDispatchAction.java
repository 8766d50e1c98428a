/*
 * Struts dispatch action for trade-level errors. getTradeErrors lists them for a date, and
 * getSingleErrorsByTradeId opens the single errors behind one selected trade.
 * updateTradeErrorsStatus applies a status change or resubmission to every selected trade and then
 * rebuilds the list by calling getTradeErrors. Selected rows arrive as strings marked by
 * |TRADEID|, |TABLEINERROR|, |ENTITY_CODE|, |BOOK_CODE| and |SOURCESYSTEM| in that order, and the
 * last two methods cut them apart by index. Each method opens its own ErrorManager and closes it
 * in finally; the form's dateStr, or the current business date when it is blank, selects the day
 * queried.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.ErrorManagementException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorManager;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.SingleErrorDO;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.TradeErrorDO;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.ErrorDetailsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.TradeErrorsForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class TradeErrorDispatchAction extends ErrorManagementBaseDispatchAction {


	// logger instance
	private static FdrLogger logger = (FdrLogger) FdrLogger
	.getLogger(TradeErrorDispatchAction.class);
    

	// key constants for use by forwards and helpers
	public static final String REQUEST_KEY_TRADE_ERRORS = "trade.errors";

	// key constants for use by forwards and helpers
	public static final String REQUEST_KEY_ERROR_DETAILS_LIST_FORM = "error.details.list.form";

	// constants used for local return codes
	private static final String SINGLE_ERRORS_SUCCESS = "singleErrors_Success";
	/**
	 * Forward name returned after an update or resubmission, whatever the manager calls reported.
	 */
	private static final String UPDATE_SUCCESS = "update_Success";
	private static final String RESUBMIT_SUCCESS = "resubmit_Success";

	/**
	 * Task keys passed to the base class constructor; nothing else here reads them.
	 */
	private static String[] fullAccessTasks = {	
		"task.error.details.view",
		"task.errors.update",
	};


	public TradeErrorDispatchAction() 
	{
		super(fullAccessTasks);
	}
   

	/***************************************************************************
     * Gets the List of TradeErrors
     * 
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if
     *            any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * 
     * @exception Exception if business logic throws an exception
     * @return ActionForward
     **************************************************************************
     */
    public ActionForward getTradeErrors(ActionMapping mapping,
    		ActionForm incomingForm, HttpServletRequest request,
    		HttpServletResponse response) throws Exception 
    {
        logger.debug("getTradeErrors <entry>");
        
        ErrorManager errorMgr = null;
        try {
            logger.debug("creating the ErrorManager");

            errorMgr = this.getErrorManager(request);

            // get the List of TradeErrors
            logger.debug("extracting from");
            
            TradeErrorsForm form = (TradeErrorsForm) incomingForm;
            
            // validate the search criteria
            ActionErrors returnErrors = form.validateSearch();
            // Assigned in both branches below: an empty list when validation fails, otherwise the
            // manager's result.
            List tradeErrorsList;
            
            // Failed search criteria still forward to success, with the messages in the request
            // and an empty list whose listCount is 0, so no query runs.
            if (null != returnErrors && returnErrors.size() > 0) 
            {
                 // the search criteria failed validation
                populateActionErrors(request, returnErrors);
                // show an empty list
                logger.debug("setting the blank list");
                tradeErrorsList = new ArrayList();
                logger.debug("saving tradeErrorsList in form");     
                form.setTradeErrorsList(tradeErrorsList);
                if(null!=tradeErrorsList)
                {
                   form.setRowCount("listCount", tradeErrorsList.size());
                }
				request.setAttribute(REQUEST_KEY_TRADE_ERRORS, form);
				logger.debug("getTradeErrors <exit>");
				return mapping.findForward("success"); 
            }
            else if (StringUtils.isBlank(form.getDateStr()))
            {
            	// Only reached when validation passed: a blank date is replaced with the current
            	// business date before the query, so the list and the date field shown agree.
            	Date currentBusinessDay = errorMgr.getCurrentBusinessDate();            	
            	form.setDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(currentBusinessDay));
            }          
            logger.debug("retrieving the TradeErrorDO from ErrorManager");

            // The blank check guards the parse; if dateStr is still blank the manager receives
            // null.
            tradeErrorsList = errorMgr.getTradeErrors(
            		StringUtils.isBlank(form.getDateStr())?null:ApplicationUtils.getDateNew(form.getDateStr()));

            logger.debug("saving tradeErrorsList in form");           
            
            form.setTradeErrorsList(tradeErrorsList);
            
            // listCount is updated only when the manager returned a list.
            if(null!=tradeErrorsList)
            {
               form.setRowCount("listCount", tradeErrorsList.size());
            }
			
			request.setAttribute(REQUEST_KEY_TRADE_ERRORS, form);

            logger.debug("getTradeErrors <exit>");
            return mapping.findForward("success");

        } catch (FDRSystemException fse) {
            // FDRSystemException is reported under error.manager.creation; the other two catches
            // use error.errormanagement.general, and all forward to error.
            logger.error("unable to get Error Manager", fse);
            this.populateActionErrors(fse, request,
                    "error.manager.creation");
            return mapping.findForward("error");
        } catch (ErrorManagementException eme) {
            logger.error("failed to get Trade Errors", eme);
            this.populateActionErrors(eme, request,
                    "error.errormanagement.general");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            this.populateActionErrors(e, request,
                    "error.errormanagement.general");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit, including the early success return for failed validation;
            // errorMgr is still null if getErrorManager threw.
            ErrorManager.close(errorMgr);
        }
    }

    /***************************************************************************
     * Gets the List of SingleErrors by TradeId
     * 
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if
     *            any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * 
     * @exception Exception if business logic throws an exception
     * @return ActionForward
     **************************************************************************
     */
    public ActionForward getSingleErrorsByTradeId(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getSingleErrorsByTradeId <entry>");

        ErrorManager errorMgr = null;

        try 
        {
            logger.debug("creating the ErrorManager");
            errorMgr = this.getErrorManager(request);

            // get the List of SingleErrors for the tradeId
            TradeErrorsForm form = (TradeErrorsForm) incomingForm;
            // The filter serves as the query criteria and, through BeanUtils.copyProperties below,
            // as the source for the details form's matching properties.
            SingleErrorDO filter = new SingleErrorDO();
            filter.setErrorStatus(' ');
            
            String tmpTupleStr;
			// Only the first selected row is used. With no selection the trade id comes from the
			// tradeId request parameter, and entity, book and source system stay unset. A null
			// selectedItems array throws here and ends at the generic catch.
			if (form.getSelectedItems().length > 0) 
			{
				tmpTupleStr = form.getSelectedItems()[0];
	            int valueIndex = tmpTupleStr.indexOf("|TABLEINERROR|");
	            int valueIndexEntity = tmpTupleStr.indexOf("|ENTITY_CODE|");
	            int valueIndexBook = tmpTupleStr.indexOf("|BOOK_CODE|");
	            int valueIndexSourceSystem = tmpTupleStr
	                    .indexOf("|SOURCESYSTEM|");
	
	            // A missing marker means the row cannot be split, so the request goes to error
	            // without any action message.
	            if (valueIndex <= -1 || valueIndexEntity <= -1 || valueIndexBook <= -1
	                    || valueIndexSourceSystem <= -1)
	            {
	                return mapping.findForward("error");
	            }
				
	            // Each field runs from the end of its marker to the start of the next, and the
	            // trade id assumes the row begins with |TRADEID|. For
	            // |TRADEID|T1|TABLEINERROR|TAB|ENTITY_CODE|E|BOOK_CODE|B|SOURCESYSTEM|S the
	            // markers sit at 11, 28, 42 and 54. That gives T1 = substring(9,11), TAB =
	            // substring(25,28), E = substring(41,42), B = substring(53,54) and S from 68 to
	            // the end. Markers out of order make a start exceed an end, and the exception ends
	            // at the generic catch.
	            filter.setTransactionId(tmpTupleStr.substring(
	            		"|TRADEID|".length(),valueIndex));
	            filter.setTableInErrorName(tmpTupleStr.substring(
	            		valueIndex + "|TABLEINERROR|".length(),valueIndexEntity));	            
	            filter.setEntity(tmpTupleStr.substring(
	            		valueIndexEntity + "|ENTITY_CODE|".length(),valueIndexBook));
	            filter.setBook(tmpTupleStr.substring(
	            		valueIndexBook + "|BOOK_CODE|".length(),valueIndexSourceSystem));
	            filter.setSourceSystem(tmpTupleStr.substring(
	                            valueIndexSourceSystem + "|SOURCESYSTEM|".length()));
			}
			else  
			{
            	filter.setTransactionId(request.getParameter("tradeId"));
			}
			
            // Null here only when no row was selected and the request carried no tradeId
            // parameter.
            if (filter.getTransactionId() == null) 
			{
	            logger.error("unable to get tradeId from TradeErrorDOList"); 
	            return mapping.findForward("error");				
			}
            
            Date currentBusinessDay = null;
            // An entered date wins, otherwise the manager's current business date is used; the
            // chosen date is also what the details form displays.
            if(StringUtils.isNotBlank(form.getDateStr()))
            {
            	currentBusinessDay=ApplicationUtils.getDateNew(form.getDateStr());
            }
            else
            {
            	currentBusinessDay=errorMgr.getCurrentBusinessDate();
            }            
            filter.setErrorDate(currentBusinessDay);
            
            List singleErrorsList = null;

            // Any non-empty entity, book or source system selects the filtered query. A row whose
            // three fields are empty, or a trade id from the request parameter, uses the
            // by-trade-id query with the chosen date.
            if( (null!=filter.getEntity() && filter.getEntity().length()>0) || 
            	(null!=filter.getBook() && filter.getBook().length()>0) || 
            	(null!=filter.getSourceSystem() && filter.getSourceSystem().length()>0))
            {
                logger.debug("retrieving filtered List of SingleErrors from ErrorManager");
	            singleErrorsList = errorMgr.getSingleErrorsByFilteredCriteria(filter);
	            logger.debug("saving tradeErrorsList in form");
            }
            else
            {
            	// get the List of SingleErrors from ErrorManager
                logger.debug("retrieving List of SingleErrors from ErrorManager");
	            singleErrorsList = errorMgr.getSingleErrorsByTradeId(filter.getTransactionId(),currentBusinessDay);
	            logger.debug("saving tradeErrorsList in form");
            }
                   
            ErrorDetailsListForm detailsForm = new ErrorDetailsListForm();
            
            // Copies the filter's values onto matching properties of the new form before the list,
            // categories and date string are set on it.
            BeanUtils.copyProperties(detailsForm,filter);
            detailsForm.setSingleErrorsList(singleErrorsList);
            List<GeneralCodesDO> categoriesList = errorMgr.getLogCategories();
            detailsForm.setCategories(categoriesList);

            detailsForm.setErrorDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(currentBusinessDay));            
            
            if(null!=singleErrorsList)
            {
            	detailsForm.setRowCount("listCount", singleErrorsList.size());
            }            
            request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, detailsForm);
            
            
            logger.debug("getSingleErrorsByTradeId <exit>");

            return mapping.findForward(SINGLE_ERRORS_SUCCESS);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            // These catches add no action messages; they only log and forward to error.
            return mapping.findForward("error");
        } catch (ErrorManagementException eme) {
            logger.error("failed to get All Single Errors", eme);
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            return mapping.findForward("error");
        } finally {
            // Runs on every exit, including the early error returns for a malformed or missing
            // trade id.
            ErrorManager.close(errorMgr);
        }
    }

    
    
    /**
     * Builds one TradeErrorDO per selected row, stamped with the session user's name and the
     * form's status comment, then sends the whole list to the manager. Status code N updates
     * statuses, R resubmits, and any other code calls neither. The selection is then cleared and
     * getTradeErrors rebuilds the list in the request.
     */
    public ActionForward updateTradeErrorsStatus(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("updateErrorStatusesForTradeError <entry>");

        boolean success = false;

        ErrorManager errorMgr = null;

        // Collection to which a failed update or resubmission adds its message before it is put on
        // the request.
        ActionErrors errors = super.getActionErrors(request);
        try 
        {
            logger.debug("creating the ErrorManager");

            errorMgr = this.getErrorManager(request);

            TradeErrorsForm form = (TradeErrorsForm) incomingForm;

            ArrayList tradeErrorsList = new ArrayList();
            String[] tradesSelected = form.getSelectedItems();

            String tmpTableStr;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            
            // A single malformed row aborts the whole batch before any manager call, because the
            // error forward is returned from inside the loop; finally still closes the manager.
            for (int i = 0; i < tradesSelected.length; i++) 
            {
            	TradeErrorDO errorDO = new TradeErrorDO();
                String tmpTupleStr = tradesSelected[i];

                int valueIndex = tmpTupleStr.indexOf("|TABLEINERROR|");
                int valueIndexEntity = tmpTupleStr.indexOf("|ENTITY_CODE|");
                int valueIndexBook = tmpTupleStr.indexOf("|BOOK_CODE|");
                int valueIndexSourceSystem = tmpTupleStr
                        .indexOf("|SOURCESYSTEM|");

                if (valueIndex <= -1 || valueIndexEntity <= -1 || valueIndexBook <= -1
                        || valueIndexSourceSystem <= -1)
                {
                    return mapping.findForward("error");
                }
                // Same marker parsing as getSingleErrorsByTradeId, with the table name stored
                // through setTableInError.
                tmpTableStr = tmpTupleStr.substring(valueIndex
                        + "|TABLEINERROR|".length(),valueIndexEntity);
                errorDO.setTableInError(tmpTableStr);
                errorDO.setTradeId(tmpTupleStr.substring(
                		"|TRADEID|".length(),valueIndex));
                errorDO.setEntity(tmpTupleStr.substring(
                		valueIndexEntity + "|ENTITY_CODE|".length(),valueIndexBook));
                errorDO.setBook(tmpTupleStr.substring(
                		valueIndexBook + "|BOOK_CODE|".length(),valueIndexSourceSystem));
                errorDO.setSourceSystem(tmpTupleStr.substring(
                                valueIndexSourceSystem + "|SOURCESYSTEM|".length()));
                errorDO.setUpdatedBy(user.getUserName());
                errorDO.setErrorComment(form.getStatusComment());
                
                tradeErrorsList.add(errorDO);
            }

            // Set the status for the TradeError statuses passed into the service layer.
            if (form.getStatusCode().equals("N")) {
                // Reached only for status code N; the parsed date, or null when dateStr is blank,
                // is passed with the list.
                success = errorMgr.updateErrorStatusesForTradeErrors(form.getStatusCode(),
                        tradeErrorsList,
                        StringUtils.isBlank(form.getDateStr())?null:ApplicationUtils.getDateNew(form.getDateStr()));

                // A false result adds the update message but does not change the outcome: the list
                // is still rebuilt and update_Success returned.
                if (!success) {
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                            "error.errormanagement.update.trade.error.statuses"));
                    super.populateActionErrors(request, errors);
                    
                }
            }
            
            // Checked independently of the N branch; R sends the same list for resubmission
            // instead.
            if (form.getStatusCode().equals("R")) {

                success = errorMgr.resubmitTransactions(tradeErrorsList,
                        StringUtils.isBlank(form.getDateStr())?null:ApplicationUtils.getDateNew(form.getDateStr()));
                
                if (!success) {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                        "error.errormanagement.resubmit"));
                        super.populateActionErrors(request, errors);
                }
            }
            
            
            // Cleared so the form handed to getTradeErrors carries no selection from this update.
            form.setSelectedItems(new String[]{});
            
            // Opens and closes its own ErrorManager and stores the form under trade.errors. Its
            // returned forward is ignored, so a failed refresh still ends in update_Success.
            this.getTradeErrors(mapping, incomingForm, request, response);
            
            
            
        } catch (FDRSystemException fse) {
            logger.error("unable to get ErrorManager", fse);
            this.populateActionErrors(fse, request,
                                "error.errormanagement.general");
            return mapping.findForward("error");
        } catch (ErrorManagementException eme) {
            logger.error("failed to update statuses for TradeErrors", eme);
            this.populateActionErrors(eme, request,
                                "error.errormanagement.general");
            return mapping.findForward("error");
        } catch (Exception e) {
            // The generic catch logs and forwards to error without adding an action message.
            logger.error(e);
            return mapping.findForward("error");
        } finally {
            ErrorManager.close(errorMgr);
        }
        // Reached only when the try block completed; every catch and the malformed-row check
        // return before this.
        logger.debug("updateErrorStatusesForTradeError <exit>");
        return mapping.findForward(UPDATE_SUCCESS);
    }



     
}
