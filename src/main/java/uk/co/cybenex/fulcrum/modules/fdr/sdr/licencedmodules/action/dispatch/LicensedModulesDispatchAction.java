package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.licencing.LicenceByModules;
import uk.co.cybenex.fulcrum.licencing.ProcessVolumeResults;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model.LicensedModulesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model.LicensedModulesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view.LicensedModulesBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view.LicensedModulesListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class LicensedModulesDispatchAction extends SDRBaseDispatchAction
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LicensedModulesDispatchAction.class); 
	
    public static final String REQUEST_KEY_LICENSED_MODULES_LIST_FORM = "licensedModules.list.form";
	public static final String INVALID_TRANSACTION = "invalid_transaction";	

    /*
     * super class needs to know which tasks the current method will fall under. 
     * This is passed back to the super class via the constructor
     */
    private static String[] fullAccessTasks = { "task.static.data.licensed.modules.view" };    

    public LicensedModulesDispatchAction()
    {
        super(fullAccessTasks);
    }	
	
	/*
	 * Redisplays the licensed modules list, restoring the form from history when present 
	 */
	public ActionForward getLicensedModulesBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{	logger.debug("getLicensedModulesBack <entry>");
		ActionForm form = null;
		// Form history is looked up under the same key the list form is published under as a
		// request attribute.
		form = (ActionForm)getFormHistory(request, REQUEST_KEY_LICENSED_MODULES_LIST_FORM);
		if (form == null)  
		{			
		    //no form history exists for this action, dispatch to getLicensedModules method
			return this.getLicensedModules(mapping, incomingForm, request, response);
		}
		else
		{
			logger.debug("getLicensedModulesBack <exit>");
			// need to copy previous values from form to incoming form
			BeanUtils.copyProperties(incomingForm , form);  
			// getLicensedModules builds a new list form from the licence on every call, so the
			// form passed here reaches the screen only through the copy above.
			return this.getLicensedModules(mapping, form, request, response);
		}
		
	}  	
	/*
	 * Builds the licensed modules list from the loaded licence 
	 */
	public ActionForward getLicensedModules(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{	logger.debug("getLicensedModules <entry>");
		LicensedModulesDAO licensedModulesDAO = null;

		try
		{
            // clear the form history - may be coming back from detail (sub) list
		    clearFormHistory(request);
		   	    
		    licensedModulesDAO = new LicensedModulesDAO();

		    LicensedModulesListForm form = new LicensedModulesListForm();

			LicenceByModules licenceByModules = licensedModulesDAO.getLicence();		
			
			// A licence counts as loaded only when its format version is non-null and non-empty;
			// otherwise licenceExists keeps the form's default value.
			if ((licenceByModules.getFormatVersion() != null) && (!licenceByModules.getFormatVersion().isEmpty()))
			{
				form.setLicenceExists(true);
			}

			form.setDateGenerationStr(ApplicationUtils.dateToStringWithStandardFormatNew(licenceByModules.getDateGeneration()));
			
			form.setContractName(licenceByModules.getContractName());
			
			form.setDescription(licenceByModules.getDescription());
			
			form.setLicensee(licenceByModules.getLicensee());
			
			form.setLicensor(licenceByModules.getLicensor());			
			
			form.setProductSystem(licenceByModules.getProductSystem());
			
			form.setStatusForAbsoluteCount(licenceByModules.getStatusForAbsoluteCount());
			

            /*
			 * Get this information from the database
			 */
			List<Object> returnedList = licensedModulesDAO.getLicensedModules(licenceByModules);
			// The DAO returns a two-element list with the module list at index 0 and the process
			// volume results at index 1, and these casts depend on that order.
			List<LicensedModulesDO> licensedModuleList = (List<LicensedModulesDO>) returnedList.get(0);
			ProcessVolumeResults processVolumeResults = (ProcessVolumeResults)returnedList.get(1); 
			
			
			// convert licensed modules list created above into a list of licensed module beans
			List licensedModuleBeansList = populateLicensedModulesBeanList(licensedModuleList);
			
			// Add the licensed module bean list to the form
			form.setLicensedModulesBeansList(licensedModuleBeansList);

			
			if (licensedModuleBeansList != null)
			{
				form.setRowCount("listCount", licensedModuleBeansList.size());
			}	            		
	
    		// Get the current action messages
    		ActionMessages messages = super.getActionMessages(request);            		
    		
    		// If the statuses check passes and a licence exists, an info message is shown. If it
    		// passes with no licence, a no-licence error is shown. If it fails, the
    		// conditions-broken error is shown whether or not a licence exists.
    		if (licensedModulesDAO.checkLicenseStatuses(licensedModuleList) == true)
    		{
    			if (form.isLicenceExists() == true)
    			{
    				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.licensed.modules.licence.conditions.fulfilled"));	
    			}
    			else
    			{
    				messages.add("org.apache.struts.action.ERROR", new ActionMessage("message.licensed.modules.no.licence.loaded"));
    			}
    		}
    		else
    		{
    			messages.add("org.apache.struts.action.ERROR", new ActionMessage("message.licensed.modules.licence.conditions.broken"));
    		}    
    		
    		    		    		
    		// Write the actionMessages back to the response
    		super.populateActionMessages(request, messages);					

		    // to get this method to interact with the pager controls 
		    // (paging, sorting etc) we need to call the setPageOffset method
		    // on the form.
		    if(form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
		    {
		        // The pager offset from the request is used only when the form has none, so an
		        // offset already on the form is kept.
		        form.setPageOffSet((String)request.getAttribute("pager.offset"));
		    }			
		    request.setAttribute(REQUEST_KEY_LICENSED_MODULES_LIST_FORM, form);

		}
		catch (Exception e)
		{
			// Any failure, including a null licence from the DAO, ends on the error forward with
			// the generic error message key.
			logger.error("Failed to get Licence summary items", e);
			populateActionErrors(e, request, "error.instruments.get");					
			return mapping.findForward("error");
		}

		logger.debug("getLicensedModules <exit>");
		return mapping.findForward("success");				
	} 	
	
	// CONVERT BUSINESS OBJECTS INTO JSP HTML BEAN		
	private List populateLicensedModulesBeanList(List licensedModulesList) 
	throws IllegalAccessException, InvocationTargetException 
	{							
		// An empty input gives an empty list, never null. A null input fails before the loop and
		// is handled by the caller's catch.
		List licensedModulesBeansList = new LinkedList();
		
		// populate a list of bean objects
		for(int i=0; i<licensedModulesList.size(); i++)
		{			
			LicensedModulesDO licensedModulesDO = (LicensedModulesDO)licensedModulesList.get(i);			
			LicensedModulesBean licensedModulesBean = new LicensedModulesBean();			
			// Same-named properties are copied first, and the encoded fields below are set
			// afterwards so they override anything the copy wrote.
			BeanUtils.copyProperties(licensedModulesBean, licensedModulesDO);
			
			if (licensedModulesDO.getProcessVolume() != null)
			{
				licensedModulesBean.setDateOfProcessingEncoded(licensedModulesDO.getProcessVolume().getDateOfProcessing());
				// When a process volume is present, its daily and LTD volumes must be non-null.
				// longValue drops any fraction, so 12.7 would be shown as 12.
				licensedModulesBean.setDailyVolumeEncoded(new BigDecimal(licensedModulesDO.getProcessVolume().getDailyVolume().longValue()));
				licensedModulesBean.setCumulativeLTDAbsVolumeEncoded(new BigDecimal(licensedModulesDO.getProcessVolume().getAbsLTDVolume().longValue()));
				licensedModulesBean.setStatusEncoded(licensedModulesDO.getProcessVolume().getStatus());
			}			
						
			licensedModulesBeansList.add(licensedModulesBean);								
		}
		
		return licensedModulesBeansList;
	}	
	

	
	
	
}
