/*
 * Struts dispatch actions for the single error details screen: an initial load, a search filtered
 * by form fields, and a status update for ticked errors. Each method opens an ErrorManager for the
 * session user through the base class and loads the log categories into the ErrorDetailsListForm.
 * The searches copy the form's properties into a SingleErrorDO filter with BeanUtils, and the
 * manager is closed in finally. The update ends by calling the filtered search, so the list shown
 * afterwards reflects the new statuses.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.action.dispatchers;

import java.util.ArrayList;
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
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.ErrorDetailsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ErrorDetailsDispatchAction extends ErrorManagementBaseDispatchAction 
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ErrorDetailsDispatchAction.class);

	private static final String ALL_SINGLE_ERRORS_SUCCESS = "allSingleErrors_Success";
    private static final String UPDATE_SUCCESS = "update_Success";
    /**
     * Forward names for the filtered results, the all-errors page and a successful update.
     */
    private static final String FILTERED_SINGLE_ERRORS_SUCCESS = 
        "filteredSingleErrors_Success";
    /**
     * Forward used when validateSearchParameters reports problems, separate from the error
     * forward.
     */
    private static final String VALIDATION_FAILURE = "filteredSingleErrors_validation_failure";
	
	// request keys
	public static final String REQUEST_KEY_ERROR_DETAILS_LIST_FORM = "error.details.list.form";

	// Task Required to update and view errors
	private static String[] fullAccessTasks =
		new String[] { "task.errors.update"};
	
	// Inherit constructor providing details of task to be checked
    public ErrorDetailsDispatchAction()
    {
        // Passes only the update task name up to FDRBaseDispatchAction.
        super(fullAccessTasks);
    }
	
	/**
	 * Retrieves an List of all SingleErrorsDO objects from the 
	 * ErrorManager and stores it as a bean property of the ActionForm that has 
	 * been submitted to this object
	 */
	public ActionForward getAllSingleErrors(ActionMapping mapping,
										 	ActionForm incomingForm,
										 	HttpServletRequest request,
										 	HttpServletResponse response)
										 	throws Exception
	{
		logger.debug("getAllSingleErrors <entry>");
        ErrorManager errorMgr = null;
        try
        {
            logger.debug("creating the ErrorManager");
            errorMgr = getErrorManager(request);
            
            ErrorDetailsListForm form = (ErrorDetailsListForm)incomingForm;
            List<GeneralCodesDO> categoriesList = errorMgr.getLogCategories();    
            form.setCategories(categoriesList);
            
            // A non-empty drillDownFromSummary parameter sets a fixed list of seven status codes
            // on the form before the copy below.
            String drillDownFromSummary = request.getParameter("drillDownFromSummary");
    		if(!StringUtils.isEmpty(drillDownFromSummary))
    		{
    			String[] errorStatuses = {"E", "I", "F", "N", "R", "S", "C"};
    			form.setErrorStatuses(errorStatuses);
    		}
    		
            // With a date string, the filtered search runs at once and the filtered forward is
            // used. Without one, only the error date is set to the current business date, and the
            // all-errors page is shown with no list loaded.
            if (StringUtils.isNotBlank(form.getDateStr()))
            {
                SingleErrorDO filter = new SingleErrorDO();
                // BeanUtils.copyProperties takes the destination first and copies matching form
                // properties onto the filter. The date is then set separately as a parsed Date.
                BeanUtils.copyProperties(filter, form);
                form.setErrorDateStr(form.getDateStr());
                filter.setErrorDate(ApplicationUtils.getDateNew(form.getDateStr()));
                List filteredErrorList = errorMgr .getSingleErrorsByFilteredCriteria(filter);
                logger.debug("saving allErrorList in form");
                
                // Store List in form
                form.setSingleErrorsList(filteredErrorList);
                // A null list from the manager would throw here and reach the general catch.
                form.setRowCount("listCount", filteredErrorList.size());                
                
                // make sure this object is requested scoped and
                // not session scoped.
                request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, form);
                logger.debug("getAllSingleErrors <exit>");
                return mapping.findForward(FILTERED_SINGLE_ERRORS_SUCCESS);
            }
            else
            {
                form.setErrorDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(errorMgr.getCurrentBusinessDate()));
                request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, form);
                logger.debug("getAllSingleErrors <exit>");
                return mapping.findForward(ALL_SINGLE_ERRORS_SUCCESS);
            }
        }
        catch(FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch(Exception e)
        {
            // ErrorManagementException has no separate catch in this method, so it lands here with
            // the general message key.
            logger.error(e);
            populateActionErrors(e, request, "error.errormanagement.general");
            return mapping.findForward("error");
        }
        finally
        {
            ErrorManager.close(errorMgr);
        }
	}
	
	/**
	 * Retrieves an List of filtered  SingleErrorsDO objects from the 
	 * ErrorManager and stores it as a bean property of the ActionForm that has 
	 * been submitted to this object
	 */
	public ActionForward getSingleErrorsByFilteredCriteria(ActionMapping mapping,
										 	ActionForm incomingForm,
										 	HttpServletRequest request,
										 	HttpServletResponse response)
										 	throws Exception
	{
		logger.debug("getSingleErrorsByFilteredCriteria <entry>");
		
		ErrorManager errorMgr = null;
		try
		{
            logger.debug("creating the ErrorManager");
            errorMgr = getErrorManager(request);			
			
			logger.debug("retrieving List of filtered SingleErrors from ErrorManager");
			ErrorDetailsListForm form = (ErrorDetailsListForm)incomingForm;
			
			// When present, errorStatusesFlat replaces the form's status array; for example "E, I
			// ,F" becomes {"E","I","F"} after trimming.
			if(!StringUtils.isEmpty(request.getParameter("errorStatusesFlat")))
			{
				String[] errorStatusesArray = request.getParameter("errorStatusesFlat").split(",");
				for(int i=0; i<errorStatusesArray.length; i++)
					errorStatusesArray[i] = errorStatusesArray[i].trim();

				form.setErrorStatuses(errorStatusesArray);				
			}
			
			// Categories are loaded before validation, so a form that fails validation is sent
			// back with its category list.
			List<GeneralCodesDO> categoriesList = errorMgr.getLogCategories();
			form.setCategories(categoriesList);
			
			// validate form
            ActionErrors errors = new ActionErrors();
            // If validation fails, the form and its messages are put on the request and no query
            // runs.
            errors.add(form.validateSearchParameters(mapping, request));
            if (errors != null && errors.size() > 0)
            {
                request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
			
			logger.debug("categoryId in form: " + form.getCategoryId());
			
			SingleErrorDO filter = new SingleErrorDO();
			BeanUtils.copyProperties(filter, form);
			
			logger.debug("categoryId in singleErrorDO: " + filter.getCategoryId());
            // This search parses errorDateStr, whereas getAllSingleErrors parses dateStr.
            filter.setErrorDate(ApplicationUtils.getDateNew(form.getErrorDateStr()));
			
            List filteredErrorList = errorMgr
                .getSingleErrorsByFilteredCriteria(filter);
            logger.debug("saving allErrorList in form");
            // Store List in form
            form.setSingleErrorsList(filteredErrorList);
            form.setRowCount("listCount", filteredErrorList.size());				
			// make sure this object is requested scoped and
			// not session scoped.
			request.setAttribute(REQUEST_KEY_ERROR_DETAILS_LIST_FORM, form);
        }
		catch(FDRSystemException fse)
		{
			logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
		}
		catch(ErrorManagementException eme)
		{
			logger.error("failed to get All Single Errors", eme);
			populateActionErrors(eme, request, "error.errormanagement.general");
			return mapping.findForward("error");
		}
		catch(Exception e)
        {
            logger.error("failed to get All Single Errors", e);
            populateActionErrors(e, request, "error.errormanagement.general");
            return mapping.findForward("error");
        }
		finally
		{
			ErrorManager.close(errorMgr);
		}
		logger.debug("getSingleErrorsByFilteredCriteria <exit>");
		return mapping.findForward(FILTERED_SINGLE_ERRORS_SUCCESS);
	}
	
	/**
	 * Update the status of a list of single errors that are selected
	 * from the previous screen. This methods relies on the fact
	 * that a list of error ids has been held in the form as a string-array 
	 * that holds all errors that have been ticked.
	 */
	public ActionForward updateSingleErrorsStatus(ActionMapping mapping, 
													ActionForm incomingForm, 
													HttpServletRequest request, 
													HttpServletResponse response)
													throws Exception 
	{
        logger.debug("updateErrorStatusesForSingleErrors <entry>");
        
        logger.debug("creating the ErrorManager");
        boolean success = false;
        ActionErrors errors = super.getActionErrors(request);
		ErrorManager errorMgr = null;
		try
		{
            errorMgr = getErrorManager(request);
			
			logger.debug("retrieving list of SingleErrors from ActionForm");
			ErrorDetailsListForm form = (ErrorDetailsListForm)incomingForm;
			List<GeneralCodesDO> categoriesList = errorMgr.getLogCategories();
			form.setCategories(categoriesList);
			
			// Here the selected items are plain error ids. Each becomes one SingleErrorDO carrying
			// the session user's name and the shared comment.
			String[] errorTypes = form.getSelectedItems();

			ArrayList singleErrorsList = new ArrayList();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			for(int i =0; i < errorTypes.length; i++)
			{
				SingleErrorDO errorDO = new SingleErrorDO();
				errorDO.setErrorId(errorTypes[i]);
                errorDO.setUpdatedBy(user.getUserName());
                errorDO.setErrorComment(form.getStatusComment());
				singleErrorsList.add(errorDO);
			}
			logger.debug("updating List of all SingleErrors from ErrorManager");
            // All errors get the same status code in one call. A false result adds the
            // single-errors update message, but the list is still refreshed.
            success = errorMgr.updateErrorStatusesForSingleErrors(
            		form.getStatusCode(), singleErrorsList);
            if (!success)
            {
            	errors.add("org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage(
                                "error.errormanagement.update.single.errors"));
                super.populateActionErrors(request, errors);
            }    
            
			// reset selected items
			form.setSelectedItems(new String[0]);
			// Re-runs the filtered search, which validates again and may save its own messages;
			// its forward is ignored.
			this.getSingleErrorsByFilteredCriteria(mapping, incomingForm, 
					request, response);
		}
		catch(FDRSystemException fse)
		{
            // This branch adds the creation message but logs nothing.
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
		}
		catch(ErrorManagementException eme)
		{
			logger.error("failed to update statuses for SingleErrors", eme);
            populateActionErrors(eme, request, "error.errormanagement.general");
			return mapping.findForward("error");
		}
		catch(Exception e)
        {
            logger.error("Unexpected error", e);
            populateActionErrors(e, request, "error.errormanagement.general");

            return mapping.findForward("error");
        }
		finally
		{
			ErrorManager.close(errorMgr);
		}
		logger.debug("updateErrorStatusesForSingleErrors <exit>");
		// Returns the update forward even when the manager reported failure; the failure shows
		// only through the saved message.
		return mapping.findForward(UPDATE_SUCCESS);
	}
	
}
