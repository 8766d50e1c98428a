/*
 * Struts dispatch actions for the common cause error screens: listing the common causes for a
 * business date, drilling into the single errors that share one cause, and updating the status of
 * selected causes. Each method opens an ErrorManager for the session user through the base class,
 * works from the CommonCauseErrorsForm, and closes the manager in a finally block on every path. A
 * selected item is one string made of a text prefix, the cause text, a value prefix and the cause
 * value, and the drill-down and update methods split it apart. After an update the list is rebuilt
 * through getCommonCauseErrors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.CommonCauseErrorDO;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorManager;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.CommonCauseErrorsForm;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.ErrorDetailsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CommonCauseErrorDispatchAction extends ErrorManagementBaseDispatchAction 
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CommonCauseErrorDispatchAction.class);
	
	// request keys
	public static final String REQUEST_KEY_COMMON_CAUSE_ERRORS = "common.cause.errors";
	/**
	 * Same key that ErrorDetailsDispatchAction uses, so both actions put an ErrorDetailsListForm
	 * at the same request attribute.
	 */
	public static final String REQUEST_KEY_ERROR_DETAILS_LIST_FORM = "error.details.list.form";
	
	// prefixes marking the common cause text and value in a selected item
	private static final String COMMON_CAUSE_TEXT_PREFIX = "COMMONCAUSETEXT";
	/**
	 * For example "COMMONCAUSETEXTABCOMMONCAUSEVALUEX" finds the value prefix at index 17, giving
	 * text substring(15, 17) = "AB" and value substring(33) = "X". The text prefix is skipped by
	 * its length and is never checked.
	 */
	private static final String COMMON_CAUSE_VALUE_PREFIX = "COMMONCAUSEVALUE";

	/**
	 * Forward names looked up in the Struts mapping after a successful drill-down and after an
	 * update.
	 */
	private static final String SINGLE_ERRORS_SUCCESS = "singleErrors_Success";
    private static final String UPDATE_SUCCESS = "update_Success";

	// Task Required to update errors status
	private static String[] fullAccessTasks =
		new String[] { "task.error.details.view", "task.errors.update"};
	
	// Inherit constructor providing details of task to be checked
    public CommonCauseErrorDispatchAction()
    {
        // Passes the view and update task names up to FDRBaseDispatchAction.
        super(fullAccessTasks);
    }

	/**
	 * Retrieves an List of CommonCauseErrorDO objects from the 
	 * ErrorManager and stores it in a request. 
	 */
	public ActionForward getCommonCauseErrors(ActionMapping mapping,
										 	  ActionForm incomingForm,
										 	  HttpServletRequest request,
										 	  HttpServletResponse response)
										 	  throws Exception
	{
        logger.debug("getCommonCauseErrors <entry>");
		ErrorManager errorMgr = null;
		try
		{
            logger.debug("creating the ErrorManager");
			errorMgr = getErrorManager(request);
			
            // get a form
            CommonCauseErrorsForm form = (CommonCauseErrorsForm)incomingForm;
		    // necessary validation to prevent problems with null dates etc
            ActionErrors returnErrors = form.validateSearch();
            // When search validation fails, the messages are saved and an empty list with a row
            // count of zero is shown, so no manager query runs. The finally block still closes the
            // manager opened above.
            if (returnErrors != null && returnErrors.size() > 0)
            {
                this.populateActionErrors(request, returnErrors);
                logger.debug("setting the blank list");
                List commonCauseErrorsList = new ArrayList();

                logger.debug("saving commonCauseErrorsList in form");
                form.setCommonCauseErrorsList(commonCauseErrorsList);
                if(commonCauseErrorsList != null)
                {
                    form.setRowCount("listCount", commonCauseErrorsList.size());
                }

                request.setAttribute(REQUEST_KEY_COMMON_CAUSE_ERRORS, form);
                logger.debug("getCommonCauseErrors <exit>");
                return mapping.findForward("success");
            }

            // A blank date is replaced with the current business date in the standard format, so
            // the form shows which day was searched.
            if (StringUtils.isBlank(form.getDateStr()))
            {
                Date currentBusinessDay = errorMgr.getCurrentBusinessDate();
                form.setDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(currentBusinessDay));
            }
            logger.debug("retrieving the commonCauseErrorsList from ErrorManager");
            // The date string is parsed back into a Date for the query; a blank string would send
            // null.
            List commonCauseErrorsList = errorMgr.getCommonCauseErrors(StringUtils.isBlank(form.getDateStr())?null:ApplicationUtils.getDateNew(form.getDateStr()));
						
			logger.debug("saving commonCauseErrorsList in form");
			form.setCommonCauseErrorsList(commonCauseErrorsList);
			// The row count is left unset when the manager returns null.
			if(commonCauseErrorsList != null)
			{
				form.setRowCount("listCount", commonCauseErrorsList.size());				
			}
			request.setAttribute(REQUEST_KEY_COMMON_CAUSE_ERRORS, form);
		}
		catch(FDRSystemException fse)
		{
			// Failure to create the manager gets its own message key. Other failures use the
			// general error management key, and every failure goes to the error forward.
			logger.error("unable to get Error Manager", fse);
            this.populateActionErrors(fse, request, "error.manager.creation");
            
            return mapping.findForward("error");
		}
		catch(ErrorManagementException eme)
		{
			logger.error("failed to get CommonCause Errors", eme);
            this.populateActionErrors(eme, request, "error.errormanagement.general");
            
			return mapping.findForward("error");
		}
		catch(Exception e)
        {
            logger.error(e);
            this.populateActionErrors(e, request, "error.errormanagement.general");

            return mapping.findForward("error");
        }
		finally
		{
			// Runs on every path, including the early validation return and a failed
			// getErrorManager, where errorMgr is still null.
			ErrorManager.close(errorMgr);
		}
		logger.debug("getCommonCauseErrors <exit>");
		return mapping.findForward("success");
	}
	
	/**
	 * Retrieve all SingleErrorsDOs that have the same Common Cause as the item
     * that was chosen from the previous screen.  This code will then populate a
     * ErrorDetailsListForm and set this as an request Attribute rather than the form
     * that the errors were sent in.
	 */
	public ActionForward getSingleErrorsByCommonCause(ActionMapping mapping,
										 			  ActionForm incomingForm,
										 			  HttpServletRequest request,
										 			  HttpServletResponse response)
										 			  throws Exception
	{
        logger.debug("getSingleErrorsByCommonCause <entry>");
		ErrorManager errorMgr = null;
		try
		{
            logger.debug("creating the ErrorManager");
            errorMgr = getErrorManager(request);
			
			// cast the ActionForm to a CommonCauseErrorsForm
			CommonCauseErrorsForm form = (CommonCauseErrorsForm)incomingForm;

            String commonCauseText = null;
            String commonCauseValue = null;
            
            // Only the first selected item is used. Without a selection, the cause text and value
            // come from the "text" and "value" request parameters instead.
            if (form.getSelectedItems().length > 0)
            {
                String textValueStr = form.getSelectedItems()[0];
                // If the value prefix is absent, indexOf returns -1, substring throws, and the
                // general catch returns the error forward.
                int valueIndex = textValueStr.indexOf(COMMON_CAUSE_VALUE_PREFIX);
                commonCauseText = textValueStr.substring(COMMON_CAUSE_TEXT_PREFIX.length(), 
                        valueIndex);
                commonCauseValue = textValueStr.substring(valueIndex + 
                        COMMON_CAUSE_VALUE_PREFIX.length());
            }
            else
            {
                commonCauseText = request.getParameter("text");
                commonCauseValue = request.getParameter("value");
            }
            logger.debug("retrieving List of SingleErrors from ErrorManager"); 
            
            Date currentBusinessDay;
            // The search date falls back to the current business date when the form has none.
            if (StringUtils.isBlank(form.getDateStr()))
            {
                currentBusinessDay = errorMgr.getCurrentBusinessDate();
            }
            else
            {
                currentBusinessDay = ApplicationUtils.getDateNew(form.getDateStr());
            }
            
            // retrieve all SingleErrors by Common Cause
			List commonCauseErrorsList = errorMgr
		        .getSingleErrorsByCommonCause(commonCauseText, 
		                commonCauseValue, 
		                currentBusinessDay);
			
			logger.debug("saving errors list in form");
			
			// Construct new ErrorDetailsListForm to serve page
			ErrorDetailsListForm errorDetails = new ErrorDetailsListForm();
			errorDetails.setSingleErrorsList(commonCauseErrorsList);
			errorDetails.setErrorValue(commonCauseValue);
			errorDetails.setEventText(commonCauseText);
			List<GeneralCodesDO> categoriesList = errorMgr.getLogCategories();
			errorDetails.setCategories(categoriesList);
			// Keeps the form's own date string when one was given; otherwise uses the business
			// date in the standard format.
			errorDetails.setErrorDateStr( StringUtils .isBlank(form.getDateStr()) ? ApplicationUtils .dateToStringWithStandardFormatNew(currentBusinessDay) : form.getDateStr()) ;

			if(commonCauseErrorsList != null)
			{
				errorDetails.setRowCount("listCount", commonCauseErrorsList.size());				
			}
    
			// Make sure form is requested attribute and not beanSession Attribute
			request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, errorDetails);
		}
		catch(FDRSystemException fse)
		{
			// Unlike getCommonCauseErrors, these catches only log and add no message before going
			// to the error forward.
			logger.error("unable to get Error Manager", fse);
            return mapping.findForward("error");
		}
		catch(ErrorManagementException eme)
		{
			logger.error("failed to get All Single Errors", eme);
            return mapping.findForward("error");
		}
		catch(Exception e)
        {
            logger.error(e);
            return mapping.findForward("error");
        }
		finally
		{
			ErrorManager.close(errorMgr);
		}
		logger.debug("getSingleErrorsByCommonCause <exit>");
		// Uses the single-errors forward rather than the plain success forward.
		return mapping.findForward(SINGLE_ERRORS_SUCCESS);
	}
	
	/**
	 * Update the status of a list of common cause errors that are selected
     * from the previous screen. 
	 */
	public ActionForward updateCommonCauseErrorsStatus(ActionMapping mapping, 
													ActionForm incomingForm, 
													HttpServletRequest request, 
													HttpServletResponse response)
													throws Exception 
	{
		logger.debug("updateErrorStatusesForCommonCauseError <entry>");
        boolean success = false;
        // Takes the errors already held for the request, so an update failure message is added to
        // them.
        ActionErrors errors = super.getActionErrors(request);
		ErrorManager errorMgr = null;
		try
		{
            logger.debug("creating the ErrorManager");
            errorMgr = getErrorManager(request);			
			
			// cast the ActionForm to a CommonCauseErrorsForm
			CommonCauseErrorsForm form = (CommonCauseErrorsForm)incomingForm;

            logger.debug("retrieving list of CommonCauseErrorDOs from ActionForm");
            
			logger.debug("updating List of CommonCauseErrors");
            
			// Each selected item encodes one cause. The loop builds one CommonCauseErrorDO per
			// item, carrying the session user's name, the shared status comment and the search
			// date string.
			String[] errorTypes = form.getSelectedItems();

            ArrayList commonCauseErrorsList = new ArrayList();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            for(int i =0; i < errorTypes.length; i++)
            {
                CommonCauseErrorDO errorDO = new CommonCauseErrorDO();
                String tmpTextValueStr = errorTypes[i];

                logger.debug("working on commonCauseText+commonCauseValue string of : [" + tmpTextValueStr + "]");
                
                int valueIndex = tmpTextValueStr.indexOf(COMMON_CAUSE_VALUE_PREFIX);
                // An item without the value prefix stops the whole update before anything is sent,
                // returning the error forward with no message added.
                if( valueIndex > -1)
                { 
                    String tmpValueStr = tmpTextValueStr.substring(valueIndex + COMMON_CAUSE_VALUE_PREFIX.length());
                    errorDO.setCommonCauseValue(tmpValueStr);
                    
                    errorDO.setCommonCauseText(
                        tmpTextValueStr.substring(COMMON_CAUSE_TEXT_PREFIX.length(), valueIndex ));
                    errorDO.setUpdatedBy(user.getUserName());
                    errorDO.setErrorComment(form.getStatusComment());
                    errorDO.setSearchDate(form.getDateStr());
                }
                else
                {
                    logger.error("Couldn't find the commonCauseValuePrefix in the errorType : [" + tmpTextValueStr + "]");
                    return mapping.findForward("error");
                }
                logger.debug("extracted=> commonCauseText:[" + errorDO.getCommonCauseText() + "] commonCauseValue:[" + errorDO.getCommonCauseValue() + "]");
                commonCauseErrorsList.add(errorDO);
            }
			
            // All selected causes get the same status code in a single call. A false result adds
            // the cause update message, but the list is still refreshed.
            success = errorMgr.updateErrorsStatusesForCommonCauseErrors(form.getStatusCode(),commonCauseErrorsList);
            if (!success)
            {
            	errors.add("org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage(
                                "error.errormanagement.update.error.cause"));
                super.populateActionErrors(request, errors);
            }
            
			// reset selected items
			form.setSelectedItems(new String[0]);
			// Rebuilds the list into the request using its own ErrorManager; its returned forward
			// is ignored. Any messages from its validation are saved as well.
			this.getCommonCauseErrors(mapping, incomingForm, request, response);
		}
		catch(FDRSystemException fse)
		{
			logger.error("unable to get ErrorManager", fse);
            return mapping.findForward("error");
		}
		catch(ErrorManagementException eme)
		{
			logger.error("failed to update statuses for CommonCauseErrors", eme);
            this.populateActionErrors(eme, request, "error.errormanagement.general");
            return mapping.findForward("error");
		}
		catch(Exception e)
        {
            logger.error(e);
            return mapping.findForward("error");
        }
		finally
		{
			ErrorManager.close(errorMgr);
		}
		logger.debug("updateErrorStatusesForCommonCauseError <exit>");
		// Returns the update forward even when the manager reported failure; the failure shows
		// only through the saved message.
		return mapping.findForward(UPDATE_SUCCESS);
	}
	
}
