package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.action.dispatch;

import java.lang.reflect.InvocationTargetException;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.EventTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.FRCalendarManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.FinancialAmountManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view.PostingDriverForm;
import uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model.JournalTypeManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Maintenance of posting drivers.
 */
public class PostingDriverDispatchAction extends SDRBaseDispatchAction {

	//==========================================
	// Attributes
	//==========================================
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PostingDriverDispatchAction.class);

	/**
	 * Request attribute under which every path that displays the view stores the form.
	 */
	public static final String REQUEST_KEY_POSTINGDRIVER = "postingdriver";
	public static final String REQUEST_KEY_STATUSES = "statuses";

	private static final String ADD_SUCCESS = "add_success";
	private static final String EDIT_SUCCESS = "edit_success";
	/**
	 * Forward names. EDIT_SUCCESS and READ_SUCCESS match the names built as viewType + "_success"
	 * in getPostingDriver.
	 */
	private static final String READ_SUCCESS = "read_success";
	private static final String UPDATE_SUCCESS = "update_success";

	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";

	/**
	 * These task names are passed to the base class constructor. The base class takes them as the
	 * tasks that give full access to this action.
	 */
	private static String[] fullAccessTasks = {
		"task.static.data.drivers.add",
		"task.static.data.drivers.delete",
		"task.static.data.drivers.update"
	};

	//==========================================
	// Constructor
	//==========================================
	public PostingDriverDispatchAction() {
		super(fullAccessTasks);
	}

	//==============================================
	// Action methods to bring up JSP views
	//==============================================

	/**
	 * Loads up a posting driver and forwards onto the action to display.
	 *
	 * The forward has its read only flag set to false.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param incomingForm The optional ActionForm bean for this request
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @return Forward to extract data from request
	 *
	 * @exception Exception if business logic throws an exception
	 */
	public ActionForward viewPostingDriver(ActionMapping mapping,
							  	   ActionForm incomingForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
						throws Exception {
		logger.debug("viewPostingDriver <entry>");

		PostingDriverForm form = (PostingDriverForm)incomingForm;

		// Init postingdriver id
		String id = null;

		// Use the first selected item if any, otherwise the request param
		if (form.getSelectedItems().length>0){
			id = form.getSelectedItems()[0];
			// The id is exposed as a request attribute only when it came from the selection.
			// Otherwise it is already a request parameter.
			request.setAttribute("postingdriverId",id);
		} else {
			id = ApplicationUtils.getRequestParameter(request, "postingdriverId");
		}

		logger.debug("viewPostingDriver <exit>");
		// the update from this page checks the transaction token
		saveToken(request);
		return getPostingDriver(mapping, incomingForm, request, response,
						id,"edit");
	}

    /**
     * Loads up a posting driver and forwards onto the action to display.
     *
     * The display is either edit or read only according to the viewType
     * parameter supplied.
     *
     * @param mapping Used to lookup action forward
     * @param incomingForm The optional ActionForm bean for this request
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @param postingdriverId Identifier of posting driver to be retrieved
     * @param viewType Either "edit" or "read", used as prefix of the success forward
     * @return Forward to extract data from request
     *
     * @exception Exception if business logic throws an exception
     */
	private ActionForward getPostingDriver(ActionMapping mapping,
							  	   	        ActionForm incomingForm,
									        HttpServletRequest request,
									        HttpServletResponse response,
									        String postingdriverId,
									        String viewType)
								throws Exception {
		logger.debug("getPostingDriver <entry>");

		// Declarations
        PostingDriverManager postingdriverMgr = null;
        PostingDriverDO postingdriver = null;
		try {
	        // Retrieve the information from database
            postingdriverMgr = getPostingDriverManager(request);

	        // A missing or non-numeric id makes new Long throw NumberFormatException. The generic
	        // catch below turns that into the error forward.
	        postingdriver = postingdriverMgr.getPostingDriver(new Long(postingdriverId));

	        PostingDriverForm form = (PostingDriverForm)incomingForm;
	        // This logs the hopper as it arrived on the incoming form, before the copy below
	        // replaces it.
	        logger.debug(form.getHopper());
	        // BeanUtils copies from the second argument onto the first, so the stored driver
	        // overwrites the submitted form here. This has to come before setViewData, which reads
	        // the form's hopper, id and date strings.
	        BeanUtils.copyProperties(form, postingdriver);
	        form.setViewType(viewType);
	        setViewData(form,request,postingdriverMgr);

	        // The view reads the form from this request key, not from the form bean scope.
	        request.setAttribute(REQUEST_KEY_POSTINGDRIVER, form);

		} catch (FDRSystemException fse){
			logger.error("unable to get Error Manager",fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (SDRException se){
			logger.error("Failed to get postingdriver",se);
			populateActionErrors(se, request, "error.postingdriver.get");
			return mapping.findForward("error");

		} catch (Exception e) {
			logger.error("Failed to get postingdriver",e);
			populateActionErrors(e, request, "error.postingdriver.get");
			return mapping.findForward("error");

		} finally {
			// Release resources
			PostingDriverManager.close(postingdriverMgr);
		}

		logger.debug("getPostingDriver <exit>");
		// The forward name is built from viewType. For example, "edit" gives "edit_success", the
		// same value as EDIT_SUCCESS.
		return mapping.findForward(viewType+"_"+"success");
	}

    private void setViewData(PostingDriverForm form,
            										HttpServletRequest request,
            										PostingDriverManager postingdriverMgr) throws Exception {
    	PostingSchemaManager entitySchemaMgr = null;
    	EventTypeManager eventTypeMgr = null;
    	FinancialAmountManager fAmountMgr = null;
    	JournalTypeManager journalTypeMgr = null;
    	FRCalendarManager calendarMgr = null;
	    GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();

    	try
    	{

    		entitySchemaMgr = getEntitySchemaManager(request);
    		eventTypeMgr = getEventTypeManager(request);
    		fAmountMgr = getFinancialAmountManager(request);
    		journalTypeMgr = new JournalTypeManager(ApplicationUtils.getUserDetailsFromSession(request));
    		calendarMgr = new FRCalendarManager(ApplicationUtils.getUserDetailsFromSession(request));
    		List entitySchemaBeans = entitySchemaMgr.getPostingSchemaBeans();
    		form.setPostingSchemas(entitySchemaBeans);
    		form.setEventTypes(eventTypeMgr.getEventTypeBeans());
    		form.setHoppers(fAmountMgr.getTableNames());
    		// The field lists depend on the hopper already on the form, so the form must be
    		// populated before this call. Fields1 and Fields2 receive the same list instance.
    		List hopperFields = fAmountMgr.getRowNamesForTable(form.getHopper());
    		form.setFields1(hopperFields);
    		form.setFields2(hopperFields);
    		form.setJournalTypes(journalTypeMgr.getJournalTypesList());
    		form.setCalendars(calendarMgr.getCalendarList());
    		// The audit is looked up by the form's id, so the id must already be on the form.
    		form.setAudit(postingdriverMgr.getAuditForPostingDriver(form.getId()));
    		// 50 is the general code group for account types
    		form.setAccountTypes(generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES_FOR_POSTING_RULES));

            // Date strings are derived only when none were submitted. A missing validFrom becomes
            // today and a missing validTo becomes ApplicationUtils.latestDate(). In this method
            // the audit row count is also set only inside this block.
            if (StringUtils.isBlank(form.getValidFromStr())) {
            	Date tmpDate = null;
            	// tmpDate is reused for both ends of the range; each end is chosen independently
            	// of the other.
            	if (form.getValidFrom()!= null) tmpDate = form.getValidFrom(); else tmpDate = new Date();
            	form.setValidFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(tmpDate));
            	if (form.getValidTo()!= null) tmpDate = form.getValidTo(); else tmpDate = ApplicationUtils.latestDate();
            	form.setValidToStr(ApplicationUtils.dateToStringWithStandardFormatNew(tmpDate));
            	if(form.getAudit()!=null)
			      form.setRowCount("auditCount",form.getAudit().size());
            }

    	} catch (IllegalAccessException e) {
			throw new RuntimeException(e);

    	} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
        } finally {
	        // Release resources
        	if (entitySchemaMgr != null) EntitySchemaManager.close(entitySchemaMgr);
        	if (eventTypeMgr != null) EventTypeManager.close(eventTypeMgr);
        	if (fAmountMgr != null) FinancialAmountManager.close(fAmountMgr);
        	if (journalTypeMgr != null) JournalTypeManager.close(journalTypeMgr);
        	if (calendarMgr != null) FRCalendarManager.close(calendarMgr);
        }


    }

    /**
     * Loads the same lists as setViewData but leaves the date strings exactly as submitted, so a
     * redisplayed form keeps what the user typed. The audit row count is set whenever an audit
     * exists.
     */
    private void setViewDataAddUpdate(PostingDriverForm form, HttpServletRequest request, PostingDriverManager postingdriverMgr) throws Exception {
    	PostingSchemaManager entitySchemaMgr = null;
    	EventTypeManager eventTypeMgr = null;
    	FinancialAmountManager fAmountMgr = null;
    	JournalTypeManager journalTypeMgr = null;
    	FRCalendarManager calendarMgr = null;
	    GeneralCodesDAO generalCodesDAO = new GeneralCodesDAO();

    	try {

    		entitySchemaMgr = getEntitySchemaManager(request);
    		eventTypeMgr = getEventTypeManager(request);
    		fAmountMgr = getFinancialAmountManager(request);
    		journalTypeMgr = new JournalTypeManager(ApplicationUtils.getUserDetailsFromSession(request));
    		calendarMgr = new FRCalendarManager(ApplicationUtils.getUserDetailsFromSession(request));
    		List entitySchemaBeans = entitySchemaMgr.getPostingSchemaBeans();
    		form.setPostingSchemas(entitySchemaBeans);
    		form.setEventTypes(eventTypeMgr.getEventTypeBeans());
    		form.setHoppers(fAmountMgr.getTableNames());
    		List hopperFields = fAmountMgr.getRowNamesForTable(form.getHopper());
    		form.setFields1(hopperFields);
    		form.setFields2(hopperFields);
    		form.setJournalTypes(journalTypeMgr.getJournalTypesList());
    		form.setCalendars(calendarMgr.getCalendarList());
    		form.setAudit(postingdriverMgr.getAuditForPostingDriver(form.getId()));
    		// 50 is the general code group for account types
    		form.setAccountTypes(generalCodesDAO.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES_FOR_POSTING_RULES));
    		// Row count for the audit table, set whenever an audit list is present.
    		if(form.getAudit()!=null)
			      form.setRowCount("auditCount",form.getAudit().size());

    	} catch (IllegalAccessException e) {
			throw new RuntimeException(e);

    	} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
        } finally {
	        // Release resources
        	if (entitySchemaMgr != null) EntitySchemaManager.close(entitySchemaMgr);
        	if (eventTypeMgr != null) EventTypeManager.close(eventTypeMgr);
        	if (fAmountMgr != null) FinancialAmountManager.close(fAmountMgr);
        	if (journalTypeMgr != null) JournalTypeManager.close(journalTypeMgr);
        	if (calendarMgr != null) FRCalendarManager.close(calendarMgr);
        }


    }



    //==============================================
    // Action methods to invoke Action
    //==============================================
	/**
	 * Persists a posting driver to database.
	 *
	 * If added successfully a GLOBAL_INFO_MESSAGE key is created with added
	 * postingdriver values.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param incomingForm ActionForm representing postingdriver data
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response we are processing
	 * @return ActionForward for posting driver addition (success/failure)
	 *
	 * @exception Exception if business logic throws exception
	 */
	public ActionForward addPostingDriver(ActionMapping mapping,
								  ActionForm incomingForm,
								  HttpServletRequest request,
								  HttpServletResponse response)
						 throws Exception {
		logger.debug("addPostingDriver <entry>");

		PostingDriverManager postingdriverMgr = null;
		try {
			// Declarations
			PostingDriverForm form = (PostingDriverForm)incomingForm;
			ActionErrors errors = super.getActionErrors(request);
			// Errors from form validation are merged into any errors already held for this
			// request, so one size check covers both.
			errors.add(form.validate(mapping, request));

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			postingdriverMgr = getPostingDriverManager(request);
			PostingDriverDO postingdriverDO = new PostingDriverDO();
			BeanUtils.copyProperties(postingdriverDO,form);

			//copy dates too
			copyDatesToo(postingdriverDO, form);

			logger.debug("POSTING_DRIVER_ID: " + form.getId());

			// The token is checked after validation but before the error check. On an invalid
			// token the token is reset and the add view is shown again, with a new token, without
			// saving. The errors gathered so far are not put on the request.
			if(!isTokenValid(request)) {
				logger.debug("Invalid token.");
				resetToken(request);
				saveToken(request);
				return returnToAddView(mapping,request,form,errors,postingdriverMgr);
			}

			if (errors != null && errors.size() > 0 ) {
				String title = MessageResourcesHelper.getMessage("term.posting.driver");
	            // The summary message is added only once the field errors are known, so it appears
	            // alongside them.
	            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
			    return returnToAddView(mapping,request,form,errors,postingdriverMgr);
			}

			// The overlap check runs only once form validation has passed. The message is added
			// under both date fields so that each field shows it.
			if (!postingdriverMgr.checkPostingDriverValidFromTo(postingdriverDO)) {
			    errors.add("postingdriver.edit.valid.from",new ActionMessage("error.static.overlapping.date.range"));
			    errors.add("postingdriver.edit.valid.to", new ActionMessage("error.static.overlapping.date.range"));

			}

			if (errors != null && errors.size() > 0 ) {
				String title = MessageResourcesHelper.getMessage("term.posting.driver");
	            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
			    return returnToAddView(mapping,request,form,errors,postingdriverMgr);
			}


			//if base or local convert is empty then set to N
			if (StringUtils.isEmpty(postingdriverDO.getBaseConvertFlag())) postingdriverDO.setBaseConvertFlag("N");
			// Only the add path defaults empty convert flags to "N"; updatePostingDriver saves
			// them as submitted.
			if (StringUtils.isEmpty(postingdriverDO.getLocalConvertFlag())) postingdriverDO.setLocalConvertFlag("N");
			// Perform add operation
			postingdriverMgr.addPostingDriver(postingdriverDO,user);
			resetToken(request);

            // At this point errors holds no errors, so it is reused to carry the success message.
            // The message is stored in the session rather than the request.
            String title = MessageResourcesHelper.getMessage("term.posting.driver");
            errors.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            SDRBaseDispatchAction.setMessagesInSession(request, errors);

        } catch (FDRSystemException fse){
			logger.error("unable to get PostingDriverManager",fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (SDRException se){
			logger.error("failed to add postingdriver ",se);
			populateActionErrors(se, request, "error.postingdriver.add");
			return mapping.findForward("error");

		} catch (Exception e) {
			// Any other failure is logged and shown under the generic "error" key.
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			// Close the postingdriverMgr
			PostingDriverManager.close(postingdriverMgr);
		}

		logger.debug("addPostingDriver <exit>");
		return mapping.findForward(ADD_SUCCESS);
	}

    /**
     * Parses the valid from/to date strings of the form onto the posting driver.
     */
    private void copyDatesToo(PostingDriverDO pd, PostingDriverForm form) {
        // This runs after BeanUtils.copyProperties, so these parsed values replace whatever that
        // copy set for validFrom and validTo.
        pd.setValidFrom(ApplicationUtils.getDateNew(form.getValidFromStr()));
        pd.setValidTo(ApplicationUtils.getDateNew(form.getValidToStr()));
    }


   /**
    * Sets the data and returns forward on failure of a add posting driver instance.
    *
    * @param mapping The ActionMapping used to find forwards
    * @param request The HTTP Request we are processing
    * @param form The ActionForm associated with posting driver
    * @param errors ActionErrors instance describing any caught errors
    * @param postingdriverMgr The manager used to get the audit of the posting driver
    * @return ActionForward(VALIDATION_FAILURE)
    * @exception Exception if the view data cannot be loaded
    */
	private ActionForward returnToAddView(ActionMapping mapping,
													HttpServletRequest request,
													PostingDriverForm form,
													ActionErrors errors,
													PostingDriverManager postingdriverMgr)throws Exception {


		// After a failed add the page is redisplayed in create mode, while a failed update uses
		// edit mode. Both paths use the VALIDATION_FAILURE forward.
		form.setViewType("create");
		setViewDataAddUpdate(form, request, postingdriverMgr);
    	request.setAttribute(REQUEST_KEY_POSTINGDRIVER, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}

	/**
	 * Persists an updated posting driver to database.
	 *
	 * If updated successfully a GLOBAL_INFO_MESSAGE key is created with updated
	 * posting driver values.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param incomingForm ActionForm representing data entered
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response we are processing
	 * @return ActionForward for posting driver update (success/failure)
	 *
	 * @exception Exception if business logic throws exception
	 */
	public ActionForward updatePostingDriver(ActionMapping mapping,
								  	   ActionForm incomingForm,
								  	   HttpServletRequest request,
								  	   HttpServletResponse response)
						throws Exception {
		logger.debug("updatePostingDriver <entry>");

		PostingDriverManager postingdriverMgr = null;
		try {
			// Declarations
			PostingDriverForm form = (PostingDriverForm)incomingForm;
			// Retrieve messages from request
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			postingdriverMgr = getPostingDriverManager(request);
			PostingDriverDO postingdriverDO = new PostingDriverDO();
			// Same order as addPostingDriver: the bean copy first, then the parsed dates replace
			// validFrom and validTo.
			BeanUtils.copyProperties(postingdriverDO,form);
			copyDatesToo(postingdriverDO, form);

			// As in addPostingDriver, an invalid token resets the token and redisplays the form
			// without saving. Collected errors are not put on the request.
			if(!isTokenValid(request)) {
				logger.debug("Invalid token.");
				resetToken(request);
				saveToken(request);
				return returnToUpdateView(mapping,request,form,errors,postingdriverMgr);
			}

			if (errors != null && errors.size() > 0 ) {
				String title = MessageResourcesHelper.getMessage("term.posting.driver");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
			    return returnToUpdateView(mapping,request,form,errors,postingdriverMgr);
			}

			// As on add, the overlap check runs only after form validation passes, and both date
			// fields are flagged.
			if (!postingdriverMgr.checkPostingDriverValidFromTo(postingdriverDO)) {
			    errors.add("postingdriver.edit.valid.from",new ActionMessage("error.static.overlapping.date.range"));
			    errors.add("postingdriver.edit.valid.to", new ActionMessage("error.static.overlapping.date.range"));

			}

			if (errors != null && errors.size() > 0 ) {
				String title = MessageResourcesHelper.getMessage("term.posting.driver");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
			    return returnToUpdateView(mapping,request,form,errors,postingdriverMgr);
			}

			// Perform update operation
			postingdriverMgr.updatePostingDriver(postingdriverDO,user);
			resetToken(request);


			String title = MessageResourcesHelper.getMessage("term.posting.driver");
            errors.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            SDRBaseDispatchAction.setMessagesInSession(request, errors);
        } catch (FDRSystemException fse){
			logger.error("unable to get PostingDriverManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");

		} catch (SDRException se){
			logger.error("failed to update postingdriver ", se);
			populateActionErrors(se, request, "error.postingdriver.update");
			return mapping.findForward("error");

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			// Close the postingdriverMgr
			PostingDriverManager.close(postingdriverMgr);
		}

		logger.debug("updatePostingDriver <exit>");
		return mapping.findForward(UPDATE_SUCCESS);
	}

	/**
	 * Sets the data and returns the VALIDATION_FAILURE forward when updating a posting driver
	 * fails. The form is stored under REQUEST_KEY_POSTINGDRIVER for the view.
	 */
	private ActionForward returnToUpdateView(ActionMapping mapping,
												HttpServletRequest request,
												PostingDriverForm form,
												ActionErrors errors,
												PostingDriverManager postingdriverMgr)throws Exception {

		// After a failed update the page is redisplayed in edit mode, unlike the create mode used
		// after a failed add.
		form.setViewType("edit");
		setViewDataAddUpdate(form, request, postingdriverMgr);
		request.setAttribute(REQUEST_KEY_POSTINGDRIVER, form);
		return mapping.findForward(VALIDATION_FAILURE);
	}

	
	public ActionForward showViewPostingDriver(ActionMapping mapping,
	   ActionForm incomingForm,
	   HttpServletRequest request,
	   HttpServletResponse response)
	throws Exception {
		logger.debug("showViewPostingDriver <entry>");
		
		PostingDriverForm form = (PostingDriverForm)incomingForm;
		
		// An id of 0 means the driver has not been saved yet, so the page opens in create mode.
		// The forward is READ_SUCCESS in both cases.
		if (form.getId()!=0){
			form.setViewType("edit");	
		} else {
			form.setViewType("create");
		}
		
		PostingDriverManager postingdriverMgr = null;
		try {

			postingdriverMgr = getPostingDriverManager(request);
			// Set form populate values
			setViewData(form, request, postingdriverMgr);
			
			request.setAttribute(REQUEST_KEY_POSTINGDRIVER, form);
			
		} catch (FDRSystemException fse) {
			logger.error("unable to get PostingDriverManager",fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (SDRException se) {
			logger.error("failed to get PostingDriver Statuses",se);
			populateActionErrors(se, request, "error.postingdriver.general");
			return mapping.findForward("error");
		} catch( Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			// Close the postingdriverMgr
			PostingDriverManager.close(postingdriverMgr);
		}
		
		
		logger.debug("showViewPostingDriver <exit>");
		return mapping.findForward(READ_SUCCESS);
	}
         
}
