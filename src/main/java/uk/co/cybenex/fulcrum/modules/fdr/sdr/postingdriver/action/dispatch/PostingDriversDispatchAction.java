/*
 * Struts dispatch action for posting drivers: it shows the list page, runs filtered searches, and
 * deletes or purges the selected drivers. getPostingDrivers opens an empty list with default
 * dates. getPostingDriversByFilteredCriteria validates the list form, saves it in form history,
 * turns it into a PostingDriverDO filter, and wraps each result in a PostingDriverBean.
 * getPostingDriversBack replays the saved form, and the delete path leaves a confirmation message
 * in session. Each action closes its manager in a finally block and maps failures to the "error"
 * forward with a message key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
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
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.EventTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view.PostingDriverBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view.PostingDriversListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class PostingDriversDispatchAction extends SDRBaseDispatchAction {
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(PostingDriversDispatchAction.class);
	
	/**
	 * Used both as the request attribute the page reads the list form from and as the form-history
	 * key that getPostingDriversBack replays.
	 */
	public static final String REQUEST_KEY_POSTINGDRIVERS_LIST_FORM = "postingdrivers.list.form";
	public static final String REQUEST_KEY_STATUSES = "statuses";
	/**
	 * Forward name used when form validation fails, so the page is shown again with the errors and
	 * an empty result list.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	/**
	 * Task names handed to the base action constructor for this action's access checks.
	 */
	static private String[] fullAccessTasks = {
		"task.static.data.drivers.add",
		"task.static.data.drivers.delete",
		"task.static.data.drivers.update",
		"task.static.data.drivers.view"};
	
	public PostingDriversDispatchAction() {
		super(fullAccessTasks);
	}
	
	
	/**
	 * Returns to the last filtered search. With no saved form it falls back to the fresh list
	 * view; otherwise it copies the saved form onto the submitted one and re-runs the search with
	 * the saved form.
	 */
	public ActionForward getPostingDriversBack(ActionMapping mapping,
								ActionForm incomingForm,
		                        HttpServletRequest request, 
		                        HttpServletResponse response) throws Exception {
		logger.debug("getPostingDriversBack <entry>");
		ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_POSTINGDRIVERS_LIST_FORM);
		if(form == null){
			return getPostingDrivers(mapping, incomingForm, request, response);
		}
		logger.debug("getPostingDriversBack <exit>");
		// BeanUtils takes the destination first, so the saved form's values overwrite the incoming
		// form's, not the other way round.
		BeanUtils.copyProperties(incomingForm,form);
		return getPostingDriversByFilteredCriteria(mapping, form, request, response);
	}
	
	
	/**
	 * Entry view with no search run: the form gets dropdown data and default dates but a null
	 * driver list, so no rows and no row count are set.
	 */
	public ActionForward getPostingDrivers(ActionMapping mapping,
			ActionForm incomingForm,
		HttpServletRequest request, 
		HttpServletResponse response) throws Exception {
		logger.debug("getPostingDrivers <entry>");
		PostingDriverManager postingdriverMgr = null;
		try{
			// Clearing history here means a later Back falls through to this fresh view instead of
			// replaying an older search.
			clearFormHistory(request);
			postingdriverMgr = getPostingDriverManager(request);
			List<PostingDriverDO> postingDriverDOList = null;
			if(incomingForm != null && ((PostingDriversListForm)incomingForm).getPostingdriverBeansList() != null){
				postingDriverDOList = new ArrayList<PostingDriverDO>();
			}
			// Takes any messages held in session, such as the confirmation doDeletePostingDriver
			// stores, and adds them to this request so they show on this page.
			ActionMessages messages = getMessagesFromSession(request);
			super.populateActionMessages(request, messages);
			PostingDriversListForm form = new PostingDriversListForm();
			setViewData(request, null, form);
            		request.setAttribute(REQUEST_KEY_POSTINGDRIVERS_LIST_FORM, form);
        	    	logger.info("posting drivers form in request...");
        	} catch (FDRSystemException fse) {
        		logger.error("unable to get Error Manager", fse);
        		super.populateActionErrors(fse, request, "error.manager.creation");
        		return mapping.findForward("error");
        	}
        	catch (Exception e) {
        		logger.error("Failed to get postingdrivers", e);
        		super.populateActionErrors(e, request, "error.postingdrivers.get");
        		return mapping.findForward("error");
        	}
        	finally{
        		// Runs on every path, including the early "error" returns.
        		PostingDriverManager.close(postingdriverMgr);
        	}
        	logger.debug("getPostingDrivers <exit>");
        	return mapping.findForward("success");
    	}


	/**
	 * Fills the form's posting-schema and event-type lists, defaults the date range, then attaches
	 * the result list. Both lookup managers are closed before the list is set, and reflective copy
	 * failures from the lookups are rethrown unchecked.
	 */
	private void setViewData(HttpServletRequest request,
	                        List postingdriverBeansList, PostingDriversListForm form) throws SDRException, FDRSystemException{				
	    PostingSchemaManager entitySchemaMgr = null;
	    EventTypeManager eventTypeMgr = null;
	   try{
		   entitySchemaMgr = getEntitySchemaManager(request);
	       eventTypeMgr = getEventTypeManager(request);
	       form.setPostingSchemas(entitySchemaMgr.getPostingSchemaBeans());
	       form.setEventTypes(eventTypeMgr.getEventTypeBeans());
	       logger.debug("form.getValidFromStr() = "+form.getValidFromStr());
	       // Default the valid from and to dates when none are set
		       if(StringUtils.isBlank(form.getValidFromStr())){
		        	form.setValidFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
		        	form.setValidToStr(ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.getDate(31,12,2099)));
			  }
		       logger.debug("form.getValidToStr() = "+form.getValidToStr());
	   } catch (IllegalAccessException e) {
		throw new RuntimeException(e);
	} catch (InvocationTargetException e) {
		throw new RuntimeException(e);
	} finally{
	    	// Either manager can still be null if an earlier getter threw, hence the separate
	    	// checks.
	    	if(entitySchemaMgr != null){
	    		EntitySchemaManager.close(entitySchemaMgr);
	    	}
	    	if(eventTypeMgr != null){
	    		EventTypeManager.close(eventTypeMgr);
	    	}
	   }		   
	    
	    // A null list clears any rows left on a reused form.
	    form.setPostingdriverBeansList(postingdriverBeansList);
	    
	    // The "listCount" row count is set only for a non-null list, and an empty list gives 0.
	    if (postingdriverBeansList != null) {
	      form.setRowCount("listCount", postingdriverBeansList.size());
	    }    	
	} 
	
	
/**
 * Filtered search. Validation errors end at VALIDATION_FAILURE with an empty list. Otherwise the
 * form replaces the form history, becomes a query-by-example PostingDriverDO, and the results are
 * returned as beans on the same form.
 */
public ActionForward getPostingDriversByFilteredCriteria(ActionMapping mapping,
		ActionForm incomingForm,
	HttpServletRequest request, 
	HttpServletResponse response) throws Exception {
	logger.debug("getPostingDriversByFilteredCriteria <entry>");
	PostingDriverManager postingdriverMgr = null;
	try{
		postingdriverMgr = getPostingDriverManager(request);
		
		PostingDriversListForm form = (PostingDriversListForm)incomingForm;
		// Validation
		ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping,request));
	
		if(errors != null && errors.size() > 0){
			List postingDriverDOList = new ArrayList();
			// An empty list is passed rather than null, so the page gets a zero row count instead
			// of no list.
			setViewData(request, populatePostingDriverBeanList(postingDriverDOList), form);
			request.setAttribute(REQUEST_KEY_POSTINGDRIVERS_LIST_FORM, form);
			super.populateActionErrors(request, errors);
			return mapping.findForward(VALIDATION_FAILURE);
		}

        PostingDriverDO postingdriverDO = new PostingDriverDO();
//      Clear existing form history
		clearFormHistory(request);
//      Keep form for back
		setFormHistory(request, REQUEST_KEY_POSTINGDRIVERS_LIST_FORM, form);
		// Same-named properties are copied as they are. The date range is held as strings on the
		// form, so copyDatesToo parses it separately.
		BeanUtils.copyProperties(postingdriverDO, form);
		copyDatesToo(postingdriverDO, form);
		List postingdriversList = postingdriverMgr.getPostingDriversByFilteredCriteria(postingdriverDO);
		List postingdriverBeansList = populatePostingDriverBeanList(postingdriversList);
        setViewData(request, postingdriverBeansList, form);
    	if(postingdriverBeansList != null) {
      		form.setRowCount("listCount", postingdriverBeansList.size());
    	}
        request.setAttribute(REQUEST_KEY_POSTINGDRIVERS_LIST_FORM, form);
		// Take the current pager offset from the request when the form has none
		if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
			form.setPageOffSet((String)request.getAttribute("pager.offset"));
		}
    	} catch (FDRSystemException fse) {
    		logger.error("unable to get Error Manager", fse);
    		super.populateActionErrors(fse, request, "error.manager.creation");
    		return mapping.findForward("error");
    	}
    	catch (SDRException se) {
    		logger.error("Failed to get postingdrivers", se);
    		super.populateActionErrors(se, request, "error.postingdrivers.get");
    		return mapping.findForward("error");
    	}
    	catch (Exception e) {
    		logger.error("Failed to get postingdrivers", e);
    		super.populateActionErrors(e, request, "error.postingdrivers.get");
    		return mapping.findForward("error");
    	}
    	finally{
    		PostingDriverManager.close(postingdriverMgr);
    	}
    	logger.debug("getPostingDriversByFilteredCriteria <exit>");
    	return mapping.findForward("success");
	}

	/**
	 * Parses the form's from and to date strings into the filter's validFrom and validTo.
	 */
	private void copyDatesToo(PostingDriverDO pd, PostingDriversListForm form){
		pd.setValidFrom(ApplicationUtils.getDateNew(form.getValidFromStr()));
		pd.setValidTo(ApplicationUtils.getDateNew(form.getValidToStr()));
	}
   

  //Remove Posting drivers
  public ActionForward deletePostingDriver(ActionMapping mapping,
      	                      ActionForm incomingForm,
		                      HttpServletRequest request, 
		                      HttpServletResponse response) throws Exception {
	logger.debug("deletePostingDriver <entry>");
    logger.debug("deletePostingDriver <exit>");
    // A logical delete is the shared delete path with purge off.
    return doDeletePostingDriver(mapping, incomingForm, request, response, false);
  }

  // Purge Posting Drivers
  public ActionForward purgePostingDriver(ActionMapping mapping,
    	                      ActionForm incomingForm,
		                      HttpServletRequest request, 
		                      HttpServletResponse response) throws Exception {
	logger.debug("purgePostingDriver <entry>");
    logger.debug("purgePostingDriver <exit>");
    // A purge is the same path with purge on, which changes only the manager call and the
    // confirmation message.
    return doDeletePostingDriver(mapping, incomingForm, request, response, true);
  }

  //Remove/Purge Posting Drivers
  private ActionForward doDeletePostingDriver(ActionMapping mapping,
	      						ActionForm incomingForm,
	      						HttpServletRequest request, 
	      						HttpServletResponse response,
	      						boolean doPurge) throws Exception {
	logger.debug("doDeletePostingDriver <entry>");
    PostingDriverManager postingdriverMgr = null;
    try{
    	PostingDriversListForm form = (PostingDriversListForm)incomingForm;
        LinkedList postingdriverList = new LinkedList();
    
        String postingdrivers[] = form.getSelectedItems();
        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        for(int i = 0; i<postingdrivers.length; i++){
       	 	PostingDriverDO postingdriverDO = new PostingDriverDO();
       	 	postingdriverDO.setInputBy(user.getUserName());
       	 	// The id string is parsed as a long and then narrowed to int. For example "42" gives
       	 	// 42, while a non-numeric id throws and ends in the error.postingdriver.delete
       	 	// forward.
       	 	postingdriverDO.setId(Long.valueOf(postingdrivers[i]).intValue());
       	 	postingdriverList.add(postingdriverDO);
        }
    	postingdriverMgr = this.getPostingDriverManager(request);
        if (doPurge) {
    		postingdriverMgr.purgePostingDrivers(postingdriverList, user);
    	}
    	else{
    		postingdriverMgr.deletePostingDrivers(postingdriverList, user);
    	}
        // Clearing the selection stops the deleted ids from being posted again with the next
        // submit.
        form.setSelectedItems(new String[]{});     
    } catch (FDRSystemException fse) {
		logger.error("unable to get Error Manager", fse);
		super.populateActionErrors(fse, request, "error.manager.creation");
		return mapping.findForward("error");
	}
	catch (SDRException se) {
		logger.error("Failed to delete postingdrivers", se);
		super.populateActionErrors(se, request, "error.postingdriver.delete");
		return mapping.findForward("error");
	}
	catch (Exception e) {
		logger.error("Failed to delete postingdrivers", e);
		super.populateActionErrors(e, request, "error.postingdriver.delete");
		return mapping.findForward("error");
	}
    finally{
    	PostingDriverManager.close(postingdriverMgr);
    }
    // Reached only on success, because every catch has already returned; the message goes in
    // session for the list view to pick up.
    ActionMessages messages = super.getActionMessages(request);
    String title = MessageResourcesHelper.getMessage("term.posting.driver");
    if(doPurge){
    	messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.physical.delete", title));
    }else{
    	messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
    }
    SDRBaseDispatchAction.setMessagesInSession(request, messages);
    logger.debug("doDeletePostingDriver <exit>");
    return mapping.findForward("view_postingdrivers");
  }
 
   /**
    * Copies each PostingDriverDO into a new PostingDriverBean by matching property names, keeping
    * list order. A null input returns null and an empty input returns an empty list.
    */
   private List populatePostingDriverBeanList(List postingdriversList)
			throws IllegalAccessException, InvocationTargetException{
		if (postingdriversList == null) {
			return null;
		}
		List postingdriverBeansList = new LinkedList();
		for (int i=0; i<postingdriversList.size(); i++) {
			PostingDriverDO postingdriverDO = (PostingDriverDO)postingdriversList.get(i);
			PostingDriverBean postingdriverBean = new PostingDriverBean();
			BeanUtils.copyProperties(postingdriverBean, postingdriverDO);
			postingdriverBeansList.add(postingdriverBean);
		}
		return postingdriverBeansList;
  	}
  
}
