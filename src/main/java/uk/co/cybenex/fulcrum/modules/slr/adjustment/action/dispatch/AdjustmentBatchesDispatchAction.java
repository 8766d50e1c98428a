/*
 * Serves the adjustment batches screen in Struts: it lists batches, runs filtered searches,
 * returns to the last search, and authorises, rejects, deletes, validates or executes the batches
 * ticked on the page. Each search copies its criteria into the form's prev* fields and stores the
 * form in form history, so a later reload or back request can run it again. Each batch operation
 * splits every selected item on AdjustmentBatchesBean.SEPARATOR into positional fields and passes
 * them to AdjustmentsDAO. It then stores outcome messages in the session and forwards to the
 * search mapping, where getAdjustmentBatches moves those messages into the request.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.lang.reflect.InvocationTargetException;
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
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBatchesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBatchesBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBatchesForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The base class receives the task list below through its constructor; every request handler here
 * shares the static logger and the request and forward keys.
 */
public class AdjustmentBatchesDispatchAction extends AdjustmentBaseDispatchAction {
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBatchesDispatchAction.class);
	
	//--- Request Keys
	public static final String REQUEST_KEY_ADJUSTMENT_BATCHES_FORM = "adjustment.batches.form";
	public static final String REQUEST_KEY_STATUSES = "statuses";
	
	//--- Forwarding names
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	/**
	 * All four success forwards share the same mapping name, so every batch operation ends by
	 * returning the user to the batch search page.
	 */
	public static final String AUTH_REJ_SUCCESS = "search_adjustmentBatches";
	public static final String DELETE_SUCCESS = "search_adjustmentBatches";
	public static final String VALIDATE_SUCCESS = "search_adjustmentBatches";
	public static final String EXECUTE_SUCCESS = "search_adjustmentBatches";
	
	/**
	 * Task keys handed to the base class constructor, covering view, add, update, authorise,
	 * delete, validate, execute and reject.
	 */
	private static String[] fullAccessTasks = { "task.adjustment.batches.view",
												"task.adjustment.batches.add",
												"task.adjustment.batches.update",
												"task.adjustment.batches.authorise",
												"task.adjustment.batches.delete",
												"task.adjustment.batches.validate",
												"task.adjustment.batches.execute",
												"task.adjustment.batches.reject" };

	public AdjustmentBatchesDispatchAction() {
		super( fullAccessTasks );
	}

	/**
	 * Method: getAdjustmentBatches
	 */
	public ActionForward getAdjustmentBatches(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
      logger.debug("getAdjustmentBatches <entry>");

      // Any exception in this block is logged and sent to the "error" forward without adding
      // action errors, unlike the filtered search below.
      try { 
    	  //*-- Clear the form history --//
	      clearFormHistory(request);
	      
      	  //*-- Get the action messages from session, and put them in the request --//
      	  ActionMessages messages = getMessagesFromSession( request );
      	  // Picks up messages that the batch operations below stored with setMessagesInSession
      	  // before forwarding here, so they show on the redisplayed list.
      	  super.populateActionMessages( request, messages );
	  
		  // This instance is replaced in both branches below; a null incomingForm gets a fresh
		  // empty form, and otherwise the submitted form is reused.
		  AdjustmentBatchesForm form = new AdjustmentBatchesForm();		  
		  AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
		  FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		  
		  if (incomingForm == null){
			  form = new AdjustmentBatchesForm();
		  }else{
			form = (AdjustmentBatchesForm) incomingForm;
			//If adjustment.do was the last form, clear the groupId and typeId values
			if(form.isSpecifiedFormLast("adjustment.do")){
				// Arriving from adjustment.do clears the group and type filters, so the type pick
				// list further down is loaded for all groups.
				form.setGroupId(null);
				form.setTypeId(null);
			}
			// Only the exact parameter value "true" counts as a reload; an absent or different
			// value gives false, and the Boolean is auto-unboxed in the test below.
			Boolean isReload = new Boolean(("true".equals(ApplicationUtils.getRequestParameter(request, "reload")) ? "true" : "false"));
			// A reload runs the search again only if the form is marked searched "Y", and it uses
			// the prev* criteria saved by the last filtered search rather than the current filter
			// fields.
			if(isReload && "Y".equals(form.getSearched())){
				AdjustmentBatchesDO adjBatchesDO = new AdjustmentBatchesDO();
				adjBatchesDO.setBatchId(form.getPrevBatchId());
				adjBatchesDO.setGroupId(form.getPrevGroupId());
				adjBatchesDO.setTypeId(form.getPrevTypeId());
				adjBatchesDO.setBatchStatus(form.getPrevBatchStatus());
				adjBatchesDO.setComments(form.getPrevComments());
				adjBatchesDO.setLpgId(form.getPrevLpgId());
				List<AdjustmentBatchesDO> adjustmentBatchesList = adjustmentsDAO.getAdjustmentBatchesByFilteredCriteria(adjBatchesDO, user);
				List<AdjustmentBatchesBean> adjustmentBatchesBeansList = populateAdjustmentBatchesBeanList(adjustmentBatchesList, request);
				form.setAdjustmentBatchesBeansList(adjustmentBatchesBeansList);
				if(adjustmentBatchesBeansList!=null){
					// Stores the number of rows under "listCount" for the view.
					form.setRowCount("listCount", adjustmentBatchesBeansList.size() );
				}
			}
  	    }
      
		//Checking if there is back_forms_path information
		String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
		// The back path is read and removed at once, so it applies to this request only.
		removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
		form.setBackFormsPath(sBackFormsPath);
		// An empty back path defaults to this page; coming from adjustment.do also resets it to
		// this page instead of keeping the incoming path.
		if (sBackFormsPath.length() == 0){
			form.setBackFormsPath("adjustmentBatches.do");
		}else if (form.isSpecifiedFormLast("adjustment.do")){
			form.setBackFormsPath("adjustmentBatches.do");
		}
      	
		 // Get adjustment groups and types and add them to the form
		List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();
		List<GeneralCodesDO> adjustmentTypes = null;
		// Types are narrowed to the chosen group only when groupId is non-null and non-empty;
		// otherwise all types are loaded. Both calls pass the "VIEW" mode.
		if (form.getGroupId() != null && !form.getGroupId().equals("") ){
			adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(), user, "VIEW");
		}else{
			adjustmentTypes = adjustmentsDAO.getAdjustmentTypes( user, "VIEW");
		}
		
		form.setAdjustmentGroups(adjustmentGroups);
		form.setAdjustmentTypes(adjustmentTypes);
		
		// The view reads the form from the request under this key.
		request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);		
	  } catch (Exception e) {
		  logger.error("Failed to get adjustment pick lists", e);
          return mapping.findForward( "error" );
      }	
      logger.debug("getAdjustmentBatches <exit>");
      return mapping.findForward( "success" );
	}


	/**
	 * Method: getAdjustmentBatchesByFilteredCriteria
	 */
	public ActionForward getAdjustmentBatchesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		  logger.debug("getAdjustmentBatchesByFilteredCriteria <entry>");
		  AdjustmentsDAO adjustmentsDAO = null;
		  // The cast sits outside the try, so a form of another type throws to the caller instead
		  // of reaching the error forward.
		  AdjustmentBatchesForm form = (AdjustmentBatchesForm) incomingForm;
		 
		  try {
			  adjustmentsDAO = new AdjustmentsDAO();
			  //Checking if there is back_forms_path information
			  String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
			  removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			  form.setBackFormsPath(sBackFormsPath);
			  // Builds the back chain with "~" as separator; for example, a path of
			  // "adjustments.do" becomes "adjustments.do~adjustmentBatches.do".
			  if (sBackFormsPath.length() == 0){
				  form.setBackFormsPath("adjustmentBatches.do");
			  }else if (form.isSpecifiedFormLast("adjustments.do")){
				  form.setBackFormsPath(form.getBackFormsPath().concat("~"+"adjustmentBatches.do"));
			  }else if (form.isSpecifiedFormLast("adjustmentBatches.do")){
				  form.setBackFormsPath(form.getBackFormsPath().concat("~"+"adjustmentBatches.do"));
			  }else if (form.isSpecifiedFormLast("adjustment.do")){
				  // Drops the last "~" segment, so "a.do~b.do" becomes "a.do"; the path must
				  // contain "~", because with none substring(0,-1) throws and the request ends at
				  // the error forward.
				  form.setBackFormsPath(form.getBackFormsPath().substring(0,form.getBackFormsPath().lastIndexOf("~")));
			  }
		      
			  List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();
			  List<GeneralCodesDO> adjustmentTypes = null;
			  FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			  if (form.getGroupId() != null && !form.getGroupId().equals("") ){
				  adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(), user, "VIEW");
			  }else{
				  adjustmentTypes = adjustmentsDAO.getAdjustmentTypes( user, "VIEW");
			  }
		  
			  // Pick lists are set before validation, so the filter drop-downs can still be drawn
			  // on the validation failure page.
			  form.setAdjustmentGroups(adjustmentGroups);
			  form.setAdjustmentTypes(adjustmentTypes);
			  ActionMessages messages = getMessagesFromSession( request );
			  super.populateActionMessages( request, messages );
			  ActionErrors errors = super.getActionErrors( request );
			  // Combines errors already held for the request with the form's own validation
			  // result; any error clears the result list and stops before the search runs.
			  errors.add( form.validate( mapping, request ));
			  if (errors != null && errors.size() > 0) {
				form.setAdjustmentBatchesBeansList(null);
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
				super.populateActionErrors( request, errors );
				return mapping.findForward(VALIDATION_FAILURE);
			  }
		  
			  AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
			  // Replaces the form history with this form, which lets getAdjustmentBatchesBack run
			  // this same search again.
			  clearFormHistory(request);
			  setFormHistory(request, REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
			  // BeanUtils.copyProperties copies the form into the DO by matching property names,
			  // so only filter fields with matching getters and setters reach the DAO query.
			  BeanUtils.copyProperties(adjustmentBatchesDO, form);
			  List<AdjustmentBatchesDO> adjustmentBatchesList = adjustmentsDAO.getAdjustmentBatchesByFilteredCriteria(adjustmentBatchesDO, user);
			  List<AdjustmentBatchesBean> adjustmentBatchesBeansList = populateAdjustmentBatchesBeanList(adjustmentBatchesList, request);
			  form.setAdjustmentBatchesBeansList(adjustmentBatchesBeansList);
			  if(adjustmentBatchesBeansList!=null){
				form.setRowCount("listCount", adjustmentBatchesBeansList.size() );
			  }
			  request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
			  // The page offset is filled from the "pager.offset" request attribute only when the
			  // form has none, so an offset that is already set wins.
			  if (form.getPageOffSet()==null || form.getPageOffSet().length()==0)
				  form.setPageOffSet((String) request.getAttribute("pager.offset"));
			  
			  // Saves the criteria just searched into the prev* fields for a reload; a search that
			  // throws leaves the earlier values in place.
			  form.setPrevBatchId(form.getBatchId());
			  form.setPrevGroupId(form.getGroupId());
			  form.setPrevTypeId(form.getTypeId());
			  form.setPrevBatchStatus(form.getBatchStatus());
			  form.setPrevComments(form.getComments());
			  form.setPrevLpgId(form.getLpgId());
		  } catch (Exception e) { 
			logger.error("Failed to get adjustment batches", e);  	  
	      	// Adds an error under the batches-get key, in contrast to the initial listing, which
	      	// only logs the failure.
	      	populateActionErrors( e, request, "error.adjustment.batches.get" );
	      	return mapping.findForward( "error" );
	      }
	  
	      logger.debug("getAdjustmentBatchesByFilteredCriteria <exit>");
	      return mapping.findForward( "success");
	}
	
	/*
	 * Method: populateAdjustmentBatchesBeanList
	 */
	private List<AdjustmentBatchesBean> populateAdjustmentBatchesBeanList(List<AdjustmentBatchesDO> adjustmentBatchesList, 
			HttpServletRequest request) throws IllegalAccessException, InvocationTargetException {
		// Returns a new list even for an empty input list, one bean per DO, in input order.
		List<AdjustmentBatchesBean> adjustmentBatchesBeanList = new LinkedList<AdjustmentBatchesBean>();
		
		//--- Populating the Beans		
		for(int i=0; i<adjustmentBatchesList.size(); i++){
			AdjustmentBatchesDO adjustmentBatchesDO = adjustmentBatchesList.get(i);
			AdjustmentBatchesBean adjustmentBatchesBean = new AdjustmentBatchesBean();
			// Without the update task every row is made non-editable; the flag is set on the DO
			// itself before copying, and rows keep the DAO's canEdit value when the task is held.
			if(!ApplicationUtils.isTaskAssigned(request,"task.adjustment.batches.update")){
				adjustmentBatchesDO.setCanEdit(false);
			}
			// Copies matching properties from the DO into the display bean (destination first,
			// source second).
			BeanUtils.copyProperties(adjustmentBatchesBean, adjustmentBatchesDO);
			adjustmentBatchesBeanList.add(adjustmentBatchesBean);
	      }
		return adjustmentBatchesBeanList;
	}
	
	/**
	 * Method: getAdjustmentBatchesBack
	 */
	public ActionForward getAdjustmentBatchesBack(ActionMapping mapping, ActionForm incomingForm, 
		      HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("getAdjustmentBatchesBack <entry>");
		// With no stored history the method falls back to a fresh listing using the incoming form;
		// otherwise it runs the stored search again, which stores the form in history again.
		ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_BATCHES_FORM);
		if (form == null){
			return getAdjustmentBatches(mapping, incomingForm, request, response);
		}
		logger.debug("getAdjustmentBatchesBack <exit>");
		return getAdjustmentBatchesByFilteredCriteria(mapping, form, request, response);
    }

	/**
	 * Method: authorizeRejectAdjBatches
	 */
	public ActionForward authorizeRejectAdjBatches(ActionMapping mapping, ActionForm incomingForm, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("authorizeRejectAdjBatches <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		LinkedList<AdjustmentBatchesDO> adjustmentBatchesList = new LinkedList<AdjustmentBatchesDO>();
		// Default flags that apply only if an exception stops the method before the DAO sets them;
		// in the code shown both read positions 0, 1 and 2.
		boolean success[] = { true, true, true };
		try {
			AdjustmentBatchesForm form = (AdjustmentBatchesForm) incomingForm;
			adjustmentsDAO = new AdjustmentsDAO();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			// Each selected item is one SEPARATOR-joined string; String.split treats SEPARATOR as
			// a regex. Fields 0, 1 and 4 become batch id, target table and type id, so an item
			// with fewer than five fields throws and ends at the error forward.
			String[] selectedBatches = form.getSelectedItems();
			String[] batchSplitted = null;
			String action = form.getAuthAction();
			for (int i = 0; i < selectedBatches.length; i++) {
				AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
				String[] selected = selectedBatches[i].split(AdjustmentBatchesBean.SEPARATOR);
				adjustmentBatchesDO.setBatchId(selected[0]);
				adjustmentBatchesDO.setAdjustmentTargetTable(selected[1]);
				adjustmentBatchesDO.setTypeId(selected[4]);
				adjustmentBatchesList.add(adjustmentBatchesDO);
			}
			// Validates all selected batches first and records a message; the authorise or reject
			// loop below runs whatever this validation returns.
			success = adjustmentsDAO.validateAdjustmentBatches(adjustmentBatchesList, user);
			ActionMessages messages = super.getActionMessages(request);
			String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
			if (success[0]) {
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.validated", title + "(es)"));
				setMessagesInSession(request, messages);
			} else {
				if (!success[1]) {
					messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.batches.validate.not.allowed", title + "(es)"));
				} else if (!success[2]) {
					messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.validation.errors", title + "(es)"));
				}
				setMessagesInSession(request, messages);
			}
			
			// Each batch is authorised or rejected with its raw split fields, and the flags are
			// combined with a per-position AND; for example, {true,true,true} and
			// {false,true,false} give {false,true,false}.
			for (int i = 0; i < selectedBatches.length; i++) {
				batchSplitted = selectedBatches[i].split(AdjustmentBatchesBean.SEPARATOR);
				boolean[] batchSuccess = adjustmentsDAO.authorizeRejectAdjBatch(batchSplitted, user, action);
				if (i == 0) {
					// The first result is cloned so that later AND steps do not change the array
					// returned by the DAO; with no selections, the validation flags remain.
					success = batchSuccess.clone();
				} else {
					for (int j = 0; j < success.length && j < batchSuccess.length; j++) {
						success[j] = success[j] && batchSuccess[j];
					}
				}
			}
			if (success[0]) {
				// Only "A" means authorise; any other action value is reported as a reject.
				if (action.equals("A")) {
					messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.authorized", title + "(es)"));
				} else {
					messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.rejected", title + "(es)"));
				}
				setMessagesInSession(request, messages);
			} else {
				if (action.equals("A")) {
					// Position 1 is checked before position 2; when position 0 is false but both
					// of these are true, no error message is added.
					if (!success[1]) {
						messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.batches.authorise.not.allowed", title + "(es)"));
					} else if (!success[2]) {
						messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.authorise.limit", title + "(es)"));
					}
				} else {
					if (!success[1]) {
						messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.batches.reject.not.allowed", title + "(es)"));
					} else if (!success[2]) {
						messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.reject.limit", title + "(es)"));
					}
				}
				setMessagesInSession(request, messages);
			}
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);			
		} catch (Exception e) {
			// Failures are only logged before the error forward, and no action errors are added.
			logger.error("Failed to authorize/reject adjustment batches", e);
			return mapping.findForward( "error" );
		}

		logger.debug("authorizeRejectAdjBatches <exit>");
		return mapping.findForward( AUTH_REJ_SUCCESS );
	}
	
	/**
	 * Method: deleteAdjustmentBatches
	 */
	public ActionForward deleteAdjustmentBatches( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
		      HttpServletResponse response) throws Exception {
		logger.debug("deleteAdjustmentBatches <entry>");
		boolean success = true;
		// As in the search method, the cast is outside the try, so a wrong form type reaches the
		// caller.
		AdjustmentBatchesForm form = (AdjustmentBatchesForm) incomingForm;
		
		try{			
			LinkedList<AdjustmentBatchesDO> adjustmentBatchesList = new LinkedList<AdjustmentBatchesDO>();
			String[] adjustmentBatches = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			// Selected items are decoded the same way as in authorise/reject, using fields 0, 1
			// and 4.
			for(int i=0; i<adjustmentBatches.length; i++){
				AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
				String[] selected = adjustmentBatches[i].split(AdjustmentBatchesBean.SEPARATOR);
				adjustmentBatchesDO.setBatchId(selected[0]);
				adjustmentBatchesDO.setAdjustmentTargetTable(selected[1]);
				adjustmentBatchesDO.setTypeId(selected[4]);	
				
				adjustmentBatchesList.add(adjustmentBatchesDO);
			}
					
			AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
			// Deletion reports a single boolean, unlike the three-flag arrays of the other
			// operations.
			success = adjustmentsDAO.deleteAdjustmentBatches(adjustmentBatchesList, user);
			List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();
			List<GeneralCodesDO> adjustmentTypes = null;
			if (form.getGroupId() != null && !form.getGroupId().equals("")) {
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(),user, "VIEW");
			}else{
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(user, "VIEW");
			}			
						
			//Set Adjustment Group and Type list
			form.setAdjustmentGroups(adjustmentGroups);
			form.setAdjustmentTypes(adjustmentTypes);
			// Clears the selection so the redisplayed list shows no ticked batches.
			form.setSelectedItems(new String[0]);
		}catch(Exception e){	
			logger.error("Failed to delete batches", e);
			populateActionErrors( e, request, "error.adjustment.batches.delete" );
			// On failure the form is still placed in the request so the error page can use it.
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
			return mapping.findForward( "error" );
		}
		
		String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
		ActionMessages messages = super.getActionMessages( request );			
		// Messages are added after the try block and use the singular title, without the "(es)"
		// suffix the other operations append.
		if (success){
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.physical.delete.no.auth", title));
			setMessagesInSession(request, messages);
		}else{
			messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.adjustment.batches.delete.not.allowed",title));
			setMessagesInSession( request, messages );
		}
	
		// Set the form history
      	clearFormHistory(request);
		setFormHistory(request, REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
		request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
		logger.debug("deleteAdjustmentBatches <exit>");
		return mapping.findForward( DELETE_SUCCESS );		
    } 

	/**
	 * Method: validateAdjustmentBatches
	 */
	public ActionForward validateAdjustmentBatches( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
		      HttpServletResponse response) throws Exception {
		logger.debug("validateAdjustmentBatches <entry>");
		// No initial value is needed because the catch block returns, so success is always
		// assigned before it is read.
		boolean success[];
		AdjustmentBatchesForm form;
		try {
			form = (AdjustmentBatchesForm) incomingForm;
			LinkedList<AdjustmentBatchesDO> adjustmentBatchesList = new LinkedList<AdjustmentBatchesDO>();
			String[] adjustmentBatches = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			for(int i=0; i<adjustmentBatches.length; i++){
				AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
				String[] selected = adjustmentBatches[i].split(AdjustmentBatchesBean.SEPARATOR);
				adjustmentBatchesDO.setBatchId(selected[0]);
				adjustmentBatchesDO.setAdjustmentTargetTable(selected[1]);
				adjustmentBatchesDO.setTypeId(selected[4]);
				adjustmentBatchesList.add(adjustmentBatchesDO);
			}
					
			AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
			// The result flags are read after the try block, so a returned array with fewer than
			// three elements would throw outside the error handling.
			success = adjustmentsDAO.validateAdjustmentBatches(adjustmentBatchesList, user);
			    
			List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();
			List<GeneralCodesDO> adjustmentTypes = null;
			if (form.getGroupId() != null && !form.getGroupId().equals("")) {
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(),user, "VIEW");
			}else{
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(user, "VIEW");
			}
						
			//Set Adjustment Group and Type list
			form.setAdjustmentGroups(adjustmentGroups);
			form.setAdjustmentTypes(adjustmentTypes);
			// Clears the selection for the redisplay, as delete does, but this method leaves the
			// form history unchanged.
			form.setSelectedItems(new String[0]);
		}catch(Exception e){	
			logger.error("Failed to validate batches", e);
			populateActionErrors( e, request, "error.adjustment.batches.validate" );
			return mapping.findForward( "error" );
		}
			
		String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
		ActionMessages messages = super.getActionMessages( request );			
		if (success[0]){
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.validated", title + "(es)"));
			setMessagesInSession(request, messages);
		}else{ 
			// Position 1 is checked before position 2; if both are true while position 0 is false,
			// only the session messages already present are kept.
			if(!success[1])
				messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.adjustment.batches.validate.not.allowed", title + "(es)"));
			else if(!success[2])
				messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.adjustment.validation.errors", title + "(es)"));
			setMessagesInSession( request, messages );
		}
	
		request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
		logger.debug("validateAdjustmentBatches <exit>");
		return mapping.findForward( VALIDATE_SUCCESS );		
    } 
	
	/**
	 * Method: executeAdjustmentBatches
	 */
	public ActionForward executeAdjustmentBatches( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
		      HttpServletResponse response) throws Exception {
		logger.debug("executeAdjustmentBatches <entry>");
		// These defaults are always replaced by the DAO result before they are read, because the
		// catch block returns.
		boolean success[] = { true, true, true };
		AdjustmentBatchesForm form;

		try { 
			form = (AdjustmentBatchesForm) incomingForm;
			LinkedList<AdjustmentBatchesDO> adjustmentBatchesList = new LinkedList<AdjustmentBatchesDO>();
			String[] adjustmentBatches = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			String[] tableNameArray = null;

			for(int i=0; i<adjustmentBatches.length; i++){					
				AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
				String[] selected = adjustmentBatches[i].split(AdjustmentBatchesBean.SEPARATOR);
				adjustmentBatchesDO.setBatchId(selected[0]);
				// Keeps only the text after the last "." of the target table, so
				// "ledger.adj_lines" becomes "adj_lines"; an empty field gives an empty array and
				// leaves the target table unset.
				tableNameArray = StringUtils.splitByWholeSeparator(selected[1],".");
				if(tableNameArray.length > 0)
					adjustmentBatchesDO.setAdjustmentTargetTable(tableNameArray[tableNameArray.length - 1]);
				// Field 2 holds the run method; execution is the only operation here that reads
				// it.
				adjustmentBatchesDO.setRunMethod(selected[2]);
				adjustmentBatchesDO.setTypeId(selected[4]);
				adjustmentBatchesList.add(adjustmentBatchesDO);
			}
			
			AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
			success = adjustmentsDAO.executeAdjustmentBatches(adjustmentBatchesList, user);
			List<GeneralCodesDO> adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();
			List<GeneralCodesDO> adjustmentTypes = null;
			if (form.getGroupId() != null && !form.getGroupId().equals("")) {
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(),user, "VIEW");
			}else{
				adjustmentTypes = adjustmentsDAO.getAdjustmentTypes(user, "VIEW");
			}
			
			//Set Adjustment Group and Type list
			form.setAdjustmentGroups(adjustmentGroups);
			form.setAdjustmentTypes(adjustmentTypes);
			form.setSelectedItems(new String[0]);
		}catch(Exception e){	
			logger.error("Failed to execute batches", e);
			populateActionErrors( e, request, "error.adjustment.batches.execute" );
			return mapping.findForward( "error" );
		} 

		String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
		ActionMessages messages = super.getActionMessages( request );			
		if(success[0]){
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.executed", title + "(es)"));
			setMessagesInSession(request, messages);
		}else{
			// A false position 2 maps to the no-bs-record message key here, not to the limit or
			// validation keys used by the other operations.
			if(!success[1])
				messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.adjustment.batches.execute.not.allowed", title + "(es)"));
			else if(!success[2])
				messages.add("org.apache.struts.action.ERROR",new ActionMessage("error.adjustment.batches.execute.no.bs.record", title + "(es)"));
			setMessagesInSession( request, messages );
		}
	    
		// The form, with refreshed pick lists and cleared selection, goes into the request before
		// forwarding to the search mapping.
		request.setAttribute(REQUEST_KEY_ADJUSTMENT_BATCHES_FORM, form);
		logger.debug("executeAdjustmentBatches <exit>");
		return mapping.findForward( EXECUTE_SUCCESS );		
    } 
}
