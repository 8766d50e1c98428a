package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.licencing.LicenceByModules;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model.LicensedModulesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model.LicensedModulesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view.LicensedModulesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view.VolumeHistoryListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class VolumeHistoryDispatchAction extends SDRBaseDispatchAction
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(VolumeHistoryDispatchAction.class); 
	
    public static final String REQUEST_KEY_VOLUME_HISTORY_LIST_FORM = "volumeHistory.list.form";
    public static final String VALIDATION_FAILURE = "validation_failure";    
	public static final String INVALID_TRANSACTION = "invalid_transaction";	

    /*
     * super class needs to know which tasks the current method will fall under. 
     * This is passed back to the super class via the constructor
     */
    private static String[] fullAccessTasks = { "task.static.data.licensed.modules.view" };    

    public VolumeHistoryDispatchAction()
    {
        super(fullAccessTasks);
    }	
	
	/*
	 * Redisplays the volume history, re-running the filter from the form history when present 
	 */
	public ActionForward getVolumeHistoryBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{		logger.debug("getVolumeHistoryBack <entry>");
		ActionForm form = null;
		// Form history is stored under the same key used to publish the list form as a request
		// attribute.
		form = (ActionForm)getFormHistory(request, REQUEST_KEY_VOLUME_HISTORY_LIST_FORM);
		if (form == null)  
		{			
		    //no form history exists for this action, dispatch to getVolumeHistory method
			return this.getVolumeHistory(mapping, incomingForm, request, response);
		}
		else
		{
			logger.debug("getVolumeHistoryBack <exit>");
			// need to copy previous values from form to incoming form
			BeanUtils.copyProperties(incomingForm , form);  
			// Back re-runs the filtered search with the remembered criteria, so the user returns
			// to the last results rather than an empty criteria screen.
			return this.getVolumeHistoryByFilteredCriteria(mapping, form, request, response);
		}
		
	}  	
	/*
	 * Shows the volume history criteria screen with an empty result list
	 */
	public ActionForward getVolumeHistory(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) 
	throws Exception
	{	logger.debug("getVolumeHistory <entry>");
		LicensedModulesDAO licensedModulesDAO = null;

		try
		{
            // clear the form history - may be coming back from detail (sub) list
		    clearFormHistory(request);
		    
		    licensedModulesDAO = new LicensedModulesDAO();
		    
		   	// The session-held messages are published to the request before the criteria screen is
		   	// shown.
		   	ActionMessages messages = getMessagesFromSession(request);
       		super.populateActionMessages(request, messages);		
             
            // Get Criteria entry screen 
       		List instrumentBeansList = null;
		    // Initialise a form with an empty result list
		    VolumeHistoryListForm form = new VolumeHistoryListForm();
		    // A null result list marks that no search has been run yet.
		    form.setVolumeHistoryBeansList(instrumentBeansList);
		    
		    // Obtain a list of licensed module names that will be used to populate 
		    // the module name dropdown box. 
		    LicenceByModules licenceByModules = licensedModulesDAO.getLicence();		
		    // The module name dropdown has to be filled on every path that shows the criteria
		    // screen: here, after failed validation and after a successful search.
		    form.setLicenceModuleNames(licensedModulesDAO.getLicensedModulesModuleNameBeans(licenceByModules));
		    
	 	    request.setAttribute(REQUEST_KEY_VOLUME_HISTORY_LIST_FORM, form);
		}
		catch (Exception e)
		{
			logger.error("Failed to get Licence summary items", e);
			populateActionErrors(e, request, "error.instruments.get");					
			return mapping.findForward("error");
		}
		
		logger.debug("getVolumeHistory <exit>");
		return mapping.findForward("success");
	} 	
	
	/*
	 * Validates the search criteria and lists the matching process volumes 
	 */
	public ActionForward getVolumeHistoryByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) 
	throws Exception
	{	logger.debug("getVolumeHistoryByFilteredCriteria <entry>");
		LicensedModulesDAO licensedModulesDAO = null;
		
		
		try
		{
			licensedModulesDAO = new LicensedModulesDAO();		   	
		    // The mapping has to supply a VolumeHistoryListForm for this cast to succeed; the Back
		    // action passes the form taken from history.
		    VolumeHistoryListForm form = (VolumeHistoryListForm) incomingForm;
            List instrumentsList = null;
            
            // Add messages
    		ActionMessages messages = getMessagesFromSession(request);
    		super.populateActionMessages(request, messages);    		
    		
    		// Errors already on the request are kept, so errors raised earlier in the same request
    		// also send the user back to the criteria screen.
    		ActionErrors errors = super.getActionErrors(request);
		   
    		// VALIDATE the contents of the form 
    		errors.add(form.validate(mapping, request));
					
    		if ((errors != null) && (errors.size() > 0))
			{
    			// Clear the result list
    			form.setVolumeHistoryBeansList(null);
 	           	
    			// Obtain a list of licensed module names that will be used to populate 
 	            // the module name dropdown box.
  	            LicenceByModules licenceByModules = licensedModulesDAO.getLicence();		
 			    form.setLicenceModuleNames(licensedModulesDAO.getLicensedModulesModuleNameBeans(licenceByModules));
 			    
 			    // Save the form so values are retained
 			    request.setAttribute(REQUEST_KEY_VOLUME_HISTORY_LIST_FORM, form);
 			    
                super.populateActionErrors(request, errors);
                // This return happens before form history is touched, so Back still re-runs the
                // last search that passed validation.
                return mapping.findForward(VALIDATION_FAILURE);  				    		    
			}    		

            
            /**************************************************************************************
             * Now get the process volumes
             *************************************************************************************/
		    LicensedModulesDO licensedModulesDO = new LicensedModulesDO();
		    // History is cleared first so that only this validated search remains for Back to
		    // re-run.
		    clearFormHistory(request);
		    setFormHistory(request, REQUEST_KEY_VOLUME_HISTORY_LIST_FORM, form);

		       			    		    
		    // copy the data from the form to the LicensedModulesDO so it can be used for filtering
		    // Copy matching properties
			BeanUtils.copyProperties(licensedModulesDO , form);
			// copy date from
			copyFromDateToDO(licensedModulesDO,form);
			// copy to date
			copyToDateToDO(licensedModulesDO,form);
		    			
			LicenceByModules licenceByModules = licensedModulesDAO.getLicence();
			


			// The filter takes the from date in dateGeneration and the to date in dateValidTo.
			// Each is set only when its form string is non-empty, and the explicit date copies run
			// after the property copy so they take precedence.
			instrumentsList = licensedModulesDAO.getProcessVolumeByFilteredCriteria(licensedModulesDO,licenceByModules);
			


			List instrumentBeansList = populateVolumeHistoryBeanList(instrumentsList);
			
			// Add the volume history bean list to the form
			form.setVolumeHistoryBeansList(instrumentBeansList);
            
			// Obtain a list of licensed module names that will be used to populate 
 	        // the module name dropdown box 
			// so that filtering can take place
 		    form.setLicenceModuleNames(licensedModulesDAO.getLicensedModulesModuleNameBeans(licenceByModules));
    			
 		    // copy back dates from the DO
			copyFromDateToForm(licensedModulesDO,form);
			// copy to date
			copyToDateToForm(licensedModulesDO,form);
			    		
			if (instrumentBeansList != null)
			{
				// The bean list is built fresh on every search, so listCount is 0 when nothing
				// matches.
				form.setRowCount("listCount", instrumentBeansList.size());
			}	            		
	        
	     	    // The request holds a reference to this form object, so the page offset set below
	     	    // still reaches the screen.
	     	    request.setAttribute(REQUEST_KEY_VOLUME_HISTORY_LIST_FORM, form);
		    

		    // to get this method to interact with the pager controls 
		    // (paging, sorting etc) we need to call the setPageOffset method
		    // on the form.
		    if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
		    {
		        form.setPageOffSet((String)request.getAttribute("pager.offset"));
		    }			
		    
		}
		catch (Exception e)
		{
			// Any failure, including a null licence or an unparseable date, ends on the error
			// forward with the generic error message key.
			logger.error("Failed to get instruments", e);
			populateActionErrors(e, request, "error.instruments.get");					
			return mapping.findForward("error");
		}

		logger.debug("getVolumeHistoryByFilteredCriteria <exit>");
		return mapping.findForward("success");
	} 	
	
	// Copy the FROM DATE from the form to the do object
	private void copyFromDateToDO(LicensedModulesDO instrDO,VolumeHistoryListForm form)
	{
		// if the date is there then copy it from the form to the DO
		if(StringUtils.isNotEmpty(form.getFromDateStr()))
		{
			logger.debug("copyFromDateToDO <entry> Date: " + form.getFromDateStr());
			// A blank from date leaves dateGeneration unset on the filter object.
			instrDO.setDateGeneration(ApplicationUtils.getDateNew(form.getFromDateStr()));
			logger.debug("copyFromDateToDO <exit>");						
		}
	}		
	// Copy the FROM DATE from the do object to the form
	private void copyFromDateToForm(LicensedModulesDO instrDO,VolumeHistoryListForm form)
	{
		// if the date is there then copy it back from the DO to the form		
		if(instrDO.getDateGeneration() != null)
		{
			logger.debug("copyFromDateToForm <entry> ");			
			// The parsed date is redisplayed in the standard format, so the criteria screen shows
			// the date as it was interpreted.
			form.setFromDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getDateGeneration()));
	        logger.debug("copyFromDateToForm <exit>");			
		}
	}			
	// Copy the TO DATE from the form to the do object
	private void copyToDateToDO(LicensedModulesDO instrDO,VolumeHistoryListForm form)
	{
		// if the date is there then copy it from the form to the DO		
		if(StringUtils.isNotEmpty(form.getToDateStr()))
		{
			logger.debug("copyToDateToDO <entry> Date: " + form.getToDateStr());
			// A blank to date leaves dateValidTo unset on the filter object.
			instrDO.setDateValidTo(ApplicationUtils.getDateNew(form.getToDateStr()));
			logger.debug("copyToDateToDO <exit>");						
		}
	}	
	// Copy the TO DATE from the do object to the form
	private void copyToDateToForm(LicensedModulesDO instrDO,VolumeHistoryListForm form)
	{
		// if the date is there then copy it back from the DO to the form		
		if(instrDO.getDateValidTo() != null)
		{
			logger.debug("copyToDateToForm <entry> ");											
			// The to date is redisplayed in the standard format, the same way as the from date.
			form.setToDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getDateValidTo()));
	        logger.debug("copyToDateToForm <exit>");									
		}
	}			
	
	/**
	 * This follows the same conversion as the licensed modules list: encoded fields are set only
	 * when a process volume exists, and volumes are cut to whole numbers.
	 */
	private List populateVolumeHistoryBeanList(List licensedModulesList) 
	throws IllegalAccessException, InvocationTargetException 
	{							
		List licensedModulesBeansList = new LinkedList();
		
		// populate a list of bean objects
		for(int i=0; i<licensedModulesList.size(); i++)
		{			
			LicensedModulesDO licensedModulesDO = (LicensedModulesDO)licensedModulesList.get(i);			
			LicensedModulesBean licensedModulesBean = new LicensedModulesBean();			
			BeanUtils.copyProperties(licensedModulesBean, licensedModulesDO);

			if (licensedModulesDO.getProcessVolume() != null)
			{
				licensedModulesBean.setDateOfProcessingEncoded(licensedModulesDO.getProcessVolume().getDateOfProcessing());
				licensedModulesBean.setDailyVolumeEncoded(new BigDecimal(licensedModulesDO.getProcessVolume().getDailyVolume().longValue()));
				// When a process volume is present, its daily and LTD volumes must be non-null,
				// since longValue is called on both.
				licensedModulesBean.setCumulativeLTDAbsVolumeEncoded(new BigDecimal(licensedModulesDO.getProcessVolume().getAbsLTDVolume().longValue()));
				licensedModulesBean.setStatusEncoded(licensedModulesDO.getProcessVolume().getStatus());
			}
						
			licensedModulesBeansList.add(licensedModulesBean);								
		}
		
		return licensedModulesBeansList;
	}	
}
