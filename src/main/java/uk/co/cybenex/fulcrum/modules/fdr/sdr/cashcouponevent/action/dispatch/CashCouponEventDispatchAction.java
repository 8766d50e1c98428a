package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.action.dispatch;

import java.lang.reflect.InvocationTargetException;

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
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashCouponEventDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashCouponEventDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashFlowTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.CashCouponEventForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.CashCouponEventsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Implementation of <strong>DispatchAction</strong> that allows the developer
 * to group several "actions" into a single class.
 */
public class CashCouponEventDispatchAction extends SDRBaseDispatchAction {
	// Utility reference for logging and debugging
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CashCouponEventDispatchAction.class);


	// ### Constants
    public final static String REQUEST_KEY_CASH_COUPON_EVENT = "cashcouponevent";
    public final static String REQUEST_KEY_STATUSES = "statuses";
	private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    /**
     * Used only when no cash coupon event matches the supplied id.
     */
    private final static String VIEW_FAILURE = "view_failure";
    private static final String UPDATE_SUCCESS = "update_success";
    /**
     * Forward used after add or update when the user came from the instruments page.
     */
    private static final String SUCCESS_WITH_INSTRUMENT = "view_cashcouponevents_for_instrument";
    public final static String VALIDATION_FAILURE = "validation_failure";
    public final static String INVALID_TRANSACTION = "invalid_transaction";

	// ### Attributes
    private static String[] fullAccessTasks = {
        "task.static.data.cash.coupon.events.add",
        "task.static.data.cash.coupon.events.delete",
        "task.static.data.cash.coupon.events.update"
    };

	//******************************************************
	// Constructor
	//******************************************************

	public CashCouponEventDispatchAction() {
		super(fullAccessTasks);
	}

    //******************************************************
    // Public Method
    //******************************************************

    public ActionForward viewCashCouponEvent(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        // Loads one cash coupon event into the form for display. Failures to load go to the
        // "error" forward, and a missing event goes to view_failure.
        logger.debug("viewCashCouponEvent <entry>");

        CashCouponEventDAO cashCouponEventDAO = null;
        SourceSystemManager sourceSystemManager = null;

        try {

            cashCouponEventDAO = new CashCouponEventDAO();
            sourceSystemManager = getSourceSystemManager(request);

            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            CashCouponEventForm form = (CashCouponEventForm) incomingForm;
            // Get the CashCouponEvent with the supplied ID
            String cashCouponEventId = null;
            // Only the first selected item is used. With no selection the id comes from the
            // request parameter instead, and no request attribute is set.
            if (form.getSelectedItems().length > 0) {
                cashCouponEventId = form.getSelectedItems()[0];
                request.setAttribute("cashCouponEventId", cashCouponEventId);
            }
            else {
                cashCouponEventId = ApplicationUtils.getRequestParameter(request, "cashCouponEventId");
            }

            CashCouponEventDO cashcouponevent = cashCouponEventDAO.getCashCouponEvent(cashCouponEventId);

            if (cashcouponevent == null) {
            	ActionErrors errors = super.getActionErrors(request);
            	String title = MessageResourcesHelper.getMessage("term.cash.coupon.event");

                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.edit", title));
                // The error goes into the session rather than the request, so it is still
                // available after the view_failure forward.
                setMessagesInSession(request, errors);
                return mapping.findForward(VIEW_FAILURE);
            }

			// Populate form with data for the cash coupon event
			// This may be an edit		
			BeanUtils.copyProperties(form, cashcouponevent);

			// Dates are copied to their string fields separately. A null date in the DO leaves the
			// form's string as it was.
			copyEventDateToForm(cashcouponevent, form);
            copyExDividendDateToForm(cashcouponevent, form);
            copySourceInputDateTimeToForm(cashcouponevent, form);

            form.setViewType("read");

            // Populate form with a list of possible source systems
			form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

			// Populate form with a list of possible cash flow types
			form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));

			// Oracle looks up legs by instrument id and Teradata by instrument client code; under
			// any other dialect the instrument legs list is left unset on the form.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentId())));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentClientCode())));
			}
			
			// Populate form with a list of all possible currencies
			form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

			// Put the form with the values in the request for the jsp to extract
			request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);

    	} catch (FDRSystemException fse) {
    		logger.error("unable to get Error Manager", fse);
    		populateActionErrors(fse, request, "error.manager.creation");
    		return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get cashcouponevent", se);
            populateActionErrors(se, request, "error.cash.coupon.event.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get cashcouponevent", e);
            populateActionErrors(e, request, "error.cash.coupon.event.get");
            return mapping.findForward("error");
        } finally {
            // This runs on every path, including the early returns, so the source system manager
            // is closed whatever happens. The DAO is not closed here.
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("viewCashCouponEvent <exit>");
    	return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Validates and inserts a new event. On validation errors it redisplays the entry page and
     * does not write.
     */
    public ActionForward addCashCouponEvent(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        logger.debug("addCashCouponEvent <entry>");

		CashCouponEventDAO cashCouponEventDAO = null;
        SourceSystemManager sourceSystemManager = null;
        CountryManager countryManager = null;
        // Replaced by SUCCESS_WITH_INSTRUMENT when the user came from the instruments page.
        String forwardAction = ADD_SUCCESS;

		try {			
			CashCouponEventForm form = (CashCouponEventForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);

			// Validate and add the errors
			errors.add(form.validate(mapping, request));
            logger.debug("addCashCouponEvent errors.size=" + String.valueOf(errors.size()));
            // copyProperties runs before the validation errors are checked, so an unparsable
            // source input time raises SDRException and ends in the "error" forward even when
            // validation errors exist.
            cashCouponEventDAO = new CashCouponEventDAO();

            // Copy supplied data to data object
            CashCouponEventDO cashCouponEventDO = copyProperties(form);

			// Any validation error redisplays the entry page in create mode. The lists are rebuilt
			// because the dropdowns must be filled again before the form is shown.
			if (errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.cash.coupon.event");

				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);

				// The managers are obtained only on the validation failure path, so on success
				// they are still null when the finally block passes them to close.
				sourceSystemManager = getSourceSystemManager(request);
                countryManager = getCountryManager(request);
                form.setViewType("create");

				// Populate form with a list of possible source systems
                form.setSourceSystems(SDRUtils.toLabelValueBeans(
                    SDRUtils.getSourceSystemBeans(sourceSystemManager)));

				// Populate form with a list of cash flow types
				form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// Populate form with a list of possible linked instrument legs
					form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentId())));
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// Populate form with a list of possible linked instrument legs
					form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentClientCode())));
				}

				// Populate form with a list of all possible currencies
	            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

				// Copy the form and the errors to the request for the browser to use
				request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);

				// Forward to jsp showing page
				return mapping.findForward(VALIDATION_FAILURE);
			}

            // Generate unique primary key for cash coupon event, from the DAO sequence
            cashCouponEventDO.setCashCouponEventId(cashCouponEventDAO.getCashCouponSequence());

			// Add Cash Coupon Event in the database
            cashCouponEventDAO.addCashCouponEvent(cashCouponEventDO, user);

            // Store add success message in session using mapping
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.cash.coupon.event");

            // Stored in the session so the message survives to the page reached through the
            // forward.
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);

            // If existing instrument id indicated then prepare parameters for return to instruments page
            if (form.isForwardedFromInstruments()) {
                // A fresh list form carries the instrument back so the list is filtered on it
                // alone. Leg, date and cash flow type filters are cleared so that the saved event
                // is not hidden by an earlier search.
                CashCouponEventsListForm newForm = new CashCouponEventsListForm();

                // Copy the entered cash event to the list form to ensure that it is displayed
                newForm.setInstrumentId(form.getInstrumentId());
                newForm.setForwardedFromInstruments(form.isForwardedFromInstruments());
                newForm.setForwardedInstrumentId(form.getForwardedInstrumentId());
                // Reset remaining search conditions to null
                newForm.setInstrumentLegId(null);
                newForm.setEventDate(null);
                newForm.setFiltrCashFlowTypeId(null);
                request.setAttribute("cashcouponevents.list.form", newForm);

                // Return to cash coupon event for instrument page
                forwardAction = SUCCESS_WITH_INSTRUMENT;
            }

    	} catch (FDRSystemException fse) {
   			// FDRSystemException is caught before the general Exception so that manager creation
   			// failures get their own message key.
   			logger.error("unable to get CashCouponEventManager", fse);
   			populateActionErrors(fse, request, "error.manager.creation");
   			return mapping.findForward("error");
   		} catch (Exception e) {
        	// Any other failure, including SDRException from copyProperties, ends here with the
        	// generic "error" key.
        	logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
		} finally {
            SourceSystemManager.close(sourceSystemManager);
            CountryManager.close(countryManager);
        }

        logger.debug("addCashCouponEvent <exit>");
        return mapping.findForward(forwardAction);
    }

    /**
     * Validates and updates an existing event. On validation errors it redisplays the page and
     * does not write.
     */
    public ActionForward updateCashCouponEvent(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        logger.debug("updateCashCouponEvent <entry>");
        CashCouponEventDAO cashCouponEventDAO = null;
        SourceSystemManager sourceSystemManager = null;
        String forwardAction = UPDATE_SUCCESS;

		try {			
			CashCouponEventForm form = (CashCouponEventForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);

			// Validate and add the errors
			errors.add(form.validate(mapping, request));
			
            cashCouponEventDAO = new CashCouponEventDAO();

            // Copy supplied data to object
            CashCouponEventDO cashCouponEventDO = copyProperties(form);

			// On failure the form is redisplayed in read mode, not create mode as in the add path.
			if (errors != null && errors.size() > 0) {
                // The title here uses the header key, while the success message and the add path
                // use "term.cash.coupon.event".
                String title = MessageResourcesHelper.getMessage("header.sdr.cash.coupon.event");

				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title ));
				super.populateActionErrors(request, errors);

				// Read the supplied cash coupon event ID parameter
				ApplicationUtils.getRequestParameter(request, "cashCouponEventId");

				sourceSystemManager = getSourceSystemManager(request);
				form.setViewType("read");

				// Populate form with a list of possible source systems
				form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

				// Populate form with a list of cash flow types
				form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// Populate form with a list of possible linked instrument legs
					form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentId())));
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// Populate form with a list of possible linked instrument legs
					form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentClientCode())));
				}

				// Populate form with a list of all possible currencies
	            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

				request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}

			// The DO built above supplies the key and every field written, so the data comes from
			// the submitted form, not from a fresh read.
			cashCouponEventDAO.updateCashCouponEvent(cashCouponEventDO, user);

            // Store update success message in session using mapping
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.cash.coupon.event");

            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);

            // If existing instrument id indicated then prepare parameters for return to instruments page
            if (form.isForwardedFromInstruments()) {
                CashCouponEventsListForm newForm = new CashCouponEventsListForm();

                // Copy the entered cash event to the list form to ensure that it is displayed
                newForm.setInstrumentId(form.getInstrumentId());
                newForm.setForwardedFromInstruments(form.isForwardedFromInstruments());
                newForm.setForwardedInstrumentId(form.getForwardedInstrumentId());
                // Reset remaining search conditions to null
                newForm.setInstrumentLegId(null);
                newForm.setEventDate(null);
                newForm.setFiltrCashFlowTypeId(null);
                request.setAttribute("cashcouponevents.list.form", newForm);

                // Return to cash coupon event for instrument page
                forwardAction = SUCCESS_WITH_INSTRUMENT;
            }
    	} catch (FDRSystemException fse) {
   			logger.error("unable to get CashCouponEventManager", fse);
   			populateActionErrors(fse, request, "error.manager.creation");
   			return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("failed to update cash coupon event ", se);
            populateActionErrors(se, request, "error.cash.coupon.event.update");
            return mapping.findForward("error");
        } catch (Exception e) {
        	logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
		} finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("updateCashCouponEvent <exit>");

        return mapping.findForward(forwardAction);
    }

    //******************************************************
    // Private Method
    //******************************************************

    /**
     * Copies the display data from the form into the data object
     * @param form form containing data input from the user
     * @return data object containing the data to be saved
     */
    private CashCouponEventDO copyProperties(CashCouponEventForm form)
    	throws IllegalAccessException, InvocationTargetException, SDRException {

    	// BeanUtils copies the same-named properties first; the cash flow type and the three dates
    	// are then set by hand, because the form holds the type as a bare id and the dates as
    	// strings.
    	CashCouponEventDO cashCouponEventDO = new CashCouponEventDO();
    	BeanUtils.copyProperties(cashCouponEventDO, form);

        // The cash flow type is carried as a CashFlowTypeDO holding only its id.
        CashFlowTypeDO cashFlowTypeDO = new CashFlowTypeDO();
        cashFlowTypeDO.setCashFlowTypeId(form.getCashFlowTypeId());
        cashCouponEventDO.setCashFlowType(cashFlowTypeDO);

        copyEventDateToDO(cashCouponEventDO, form);
        copyExDividendDateToDO(cashCouponEventDO, form);
        copySourceInputDateTimeToDO(cashCouponEventDO, form);

        return cashCouponEventDO;
    }

	/**
	 * Prepares a blank entry form in create mode with all dropdown lists filled, and seeds the
	 * instrument when the user came from the instruments page.
	 */
	public ActionForward getEmptyCashCouponEvent(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        logger.debug("getEmptyCashCouponEvent <entry>");
        CashCouponEventForm form = (CashCouponEventForm) incomingForm;
        form.setViewType("create");
        CashCouponEventDAO cashCouponEventDAO = null;
        SourceSystemManager sourceSystemManager = null;

        try {
        	cashCouponEventDAO = new CashCouponEventDAO();
        	sourceSystemManager = getSourceSystemManager(request);

            // The forwarded instrument id replaces whatever instrumentId the form held, so the leg
            // list below is built for that instrument.
            if (form.isForwardedFromInstruments()) {
                form.setInstrumentId(form.getForwardedInstrumentId());
            }

            // Populate form with a list of possible source systems
            form.setSourceSystems(SDRUtils.toLabelValueBeans(
                SDRUtils.getSourceSystemBeans(sourceSystemManager)));

            // Populate form with a list of cash flow types
            form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentId())));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Under Teradata the value held in instrumentId is set as the client code on an
				// InstrumentDO. Only when validateInstrumentClientCode returns true is the DO's
				// instrument id stored in the form's instrumentClientCode, which the leg lookup
				// below uses; otherwise instrumentClientCode keeps its earlier value.
				InstrumentDAO instrumentDAO = new InstrumentDAO();
				InstrumentDO instrumentDO = new InstrumentDO();
				
				instrumentDO.setInstrClientCode(form.getInstrumentId());
				if (instrumentDAO.validateInstrumentClientCode(instrumentDO)) {
					form.setInstrumentClientCode(instrumentDO.getInstrumentId());
				}

				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentClientCode())));
			}

			// Populate form with a list of all possible currencies
            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

            // Set the default form as the request attribute
			request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);
        } catch (FDRSystemException fse) {
         	logger.error("unable to get CashCouponEventManager", fse);
          	populateActionErrors(fse, request, "error.manager.creation");
           	return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        // Reached only when the try block completed without error.
        request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);
        logger.debug("getEmptyCashCouponEvent <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

	/**
	 * Rebuilds the dropdown lists for the values currently on the form, chiefly the legs for the
	 * chosen instrument, without saving anything.
	 */
	public ActionForward reloadInstrumentLegs(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        logger.debug("reloadInstrumentLegs <entry>");

        CashCouponEventDAO cashCouponEventDAO = null;
        SourceSystemManager sourceSystemManager = null;
        CountryManager countryManager = null;

		try {			
			CashCouponEventForm form = (CashCouponEventForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);

            cashCouponEventDAO = new CashCouponEventDAO();

            // Copy supplied data to data object
            copyProperties(form);

			sourceSystemManager = getSourceSystemManager(request);
            countryManager = getCountryManager(request);

			// Populate form with a list of possible source systems
			form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

			// Populate form with a list of cash flow types
			form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentId())));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Populate form with a list of possible linked instrument legs
				form.setInstrumentLegs(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getInstrumentLegBeans(form.getInstrumentClientCode())));
			}

			// Populate form with a list of all possible currencies
			form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

			// Put the form with the values in the request for the jsp to extract
			request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENT, form);
    	} catch (FDRSystemException fse) {
   			logger.error("unable to get CashCouponEventManager", fse);
   			populateActionErrors(fse, request, "error.manager.creation");
   			return mapping.findForward("error");
   		} catch (Exception e) {
        	logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
		} finally {
            SourceSystemManager.close(sourceSystemManager);
            CountryManager.close(countryManager);
        }

        logger.debug("reloadInstrumentLegs <exit>");
        return mapping.findForward(READ_SUCCESS);
    }
 
    //******************************************************
    // Private Utility Methods
    //******************************************************

    private void copyEventDateToDO (CashCouponEventDO instrDO, CashCouponEventForm form){
		logger.debug("copyEventDateToDO <entry> Date:"+form.getEventDateStr());
		
		// A null or empty string leaves the DO's event date unset.
		if(StringUtils.isNotEmpty(form.getEventDateStr()))
			instrDO.setEventDate(ApplicationUtils.getDateNew(form.getEventDateStr()));
	
		logger.debug("copyEventDateToDO <exit>");
	}

    private void copyEventDateToForm (CashCouponEventDO instrDO, CashCouponEventForm form){
		logger.debug("copyEventDateToForm <entry> ");
		
		// A null event date leaves the form string untouched.
		if(instrDO.getEventDate() != null)
			form.setEventDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getEventDate()));
	
		logger.debug("copyEventDateToForm <exit>");
	}

    private void copyExDividendDateToDO (CashCouponEventDO instrDO, CashCouponEventForm form){
		logger.debug("copyExDividendDateToDO <entry> Date: "+form.getExDividendDateStr());

		// A null or empty string leaves the ex-dividend date unset.
		if (StringUtils.isNotEmpty(form.getExDividendDateStr()))
			instrDO.setExDividendDate(ApplicationUtils.getDateNew(form.getExDividendDateStr()));

		logger.debug("copyExDividendDateToDO <exit>");
	}

    private void copyExDividendDateToForm (CashCouponEventDO instrDO, CashCouponEventForm form){
		logger.debug("copyExDividendDateToForm <entry> ");

		// A null ex-dividend date leaves the form string untouched.
		if(instrDO.getExDividendDate() != null)
			form.setExDividendDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getExDividendDate()));

		logger.debug("copyExDividendDateToForm <exit>");
	}

    private void copySourceInputDateTimeToForm (CashCouponEventDO instrDO, CashCouponEventForm form){
		logger.debug("copySourceInputDateTimeToForm <entry> ");
		
		// The source input time uses the global date-time format, not the standard date format
		// used for the other two dates.
		if(instrDO.getSourceInputTime() != null)
			form.setSourceInputTimeString(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(instrDO.getSourceInputTime()));
	
		logger.debug("copySourceInputDateTimeToForm <exit>");
	}
    
    private void copySourceInputDateTimeToDO (CashCouponEventDO instrDO, CashCouponEventForm form)throws SDRException{
		logger.debug("copySourceInputDateTimeToDO <entry> ");
		
		try {
			// Unlike the event and ex-dividend dates, the source input time is parsed even when
			// its string is empty, and the result always overwrites the value copied by BeanUtils.
			instrDO.setSourceInputTime(ResultsHelper.parseDate(
				form.getSourceInputTimeString(),
				ApplicationUtils.getJavaGlobalDateTimeFormat()));
		} catch (FDRParsingException e) {
			// Wrapping in SDRException lets copyProperties declare a single module exception for
			// every parse failure.
			throw new SDRException("Cannot convert SourceInputDate to date format.", e);
		}
	
		logger.debug("copySourceInputDateTimeToDO <exit>");
	}

}
