/*
 * Struts dispatch action behind the cash coupon event list screen. It shows an empty search page,
 * runs filtered searches (directly, from a selected instrument, or replayed from saved history)
 * and deletes selected events. Both search methods validate the list form, save it as form
 * history, map it into a CashCouponEventDO filter, query CashCouponEventDAO, convert the results
 * into CashCouponEventBean rows and place the form in the request under
 * REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM. State is shared through form history, which the back
 * method replays, and through session-held messages, which delete writes and the list methods
 * read. Exceptions inside the list, search and delete methods are logged, turned into action
 * errors and sent to the "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.action.dispatch;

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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashCouponEventDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashCouponEventDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model.CashFlowTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.CashCouponEventBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.CashCouponEventsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class CashCouponEventsDispatchAction extends SDRBaseDispatchAction {

	/**
	 * Shared by all instances; every method logs entry and exit at debug level through it.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CashCouponEventsDispatchAction.class);

	// Constants
	public static final String REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM = "cashcouponevents.list.form";
	/**
	 * Not read anywhere in this class; the cash flow type options travel on the list form instead.
	 */
	public static final String REQUEST_KEY_CASH_FLOW_TYPES = "cashFlowTypes";
	/**
	 * Forward name returned by both search methods when the request's action errors plus the
	 * form's own validation are not empty.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	
	
  //set of tasks that grant access to this controller
    private static String[] fullAccessTasks = { 
    	"task.static.data.cash.coupon.events.view",		
    	"task.static.data.cash.coupon.events.add",
    	"task.static.data.cash.coupon.events.delete",
    	"task.static.data.cash.coupon.events.update"
    };
    
    /**
     * The task names are only handed to the base class constructor; how they are checked is
     * decided there.
     */
    public CashCouponEventsDispatchAction() {
      	super(fullAccessTasks);
  	}

		/**
		 * Restores the last search form from history and reruns the search;
		 * falls back to the initial list page when no history exists.
		 */
		public ActionForward getCashCouponEventsBack ( ActionMapping mapping,
																 							 ActionForm incomingForm,
																 							 HttpServletRequest request,
																 							 HttpServletResponse response)
		 throws Exception {
			 
			logger.debug("getCashCouponEventsBack <entry>");
			// The same key is used for the saved history entry and for the request attribute the
			// page reads.
			ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM);
			
			if (form == null) {
				// No saved search yet (for example right after the initial page cleared history),
				// so the empty initial page is shown instead.
				return getCashCouponEvents(mapping, incomingForm, request, response);
			}
			
		    logger.debug("getCashCouponEventsBack <exit>");
		    // BeanUtils copies the saved form's properties onto the incoming form, but the search
		    // below is then run on the saved form object itself.
		    BeanUtils.copyProperties(incomingForm, form);
		    return this.getCashCouponEventsByFilteredCriteria(mapping, form, request, response);
		}

	public ActionForward getCashCouponEvents(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {
				logger.debug("getCashCouponEvents <entry>");
			
						CashCouponEventDAO cashCouponEventDAO = null;
						List cashCouponEventBeansList = null;
							
						try {
							
						// Clearing history here means a later back request finds nothing and lands
						// on this initial page again rather than an older search.
						clearFormHistory(request);
						
						
							// The DAO is only used below to load the cash flow type options for
							// the filter drop-down.
							cashCouponEventDAO =  new CashCouponEventDAO();			
							
  		              	//Setting messages/errors into action form so that they can be displayed in JSP
						ActionMessages messages = getMessagesFromSession(request);
				
						// Messages left in the session by an earlier request, such as the delete
						// confirmation, are published so the page can show them.
						super.populateActionMessages(request, messages);
						// When the stored messages are really ActionErrors they are published as
						// errors too, so they render in the error area.
						if (messages != null && messages instanceof ActionErrors)
							super.populateActionErrors(request, messages);
								
							CashCouponEventsListForm form = new CashCouponEventsListForm();
							// The list is always null here, so the initial page shows filters but
							// no result rows until a search is run.
							form.setCashCouponEventBeansList(cashCouponEventBeansList);
							form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));
							//Set this into the request
							request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
									
							} catch (FDRSystemException fse) {
							logger.error("unable to get Error Manager", fse);
							// FDRSystemException is caught before SDRException so it gets its own
							// message key.
							super.populateActionErrors(fse, request, "error.manager.creation");
							return mapping.findForward("error");
							
							} catch (SDRException se) {
							logger.error("Failed to get cash coupon events", se);
							super.populateActionErrors(se, request, "error.cash.coupon.events.get");
							return mapping.findForward("error");
								
							} catch (Exception e) {
							logger.error("Failed to get cash coupon events", e);
							super.populateActionErrors(e, request, "error.cash.coupon.events.get");
							return mapping.findForward("error");
							}
						
				logger.debug("getCashCouponEvents <exit>");
				
				return mapping.findForward("success");	
		}
	
	public ActionForward getCashCouponEventsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
		HttpServletRequest request, HttpServletResponse response) throws Exception {
				logger.debug("getCashCouponEventsByFilteredCriteria <entry>");
			
						CashCouponEventDAO cashCouponEventDAO = null;
							
						try {
							
							
								
							cashCouponEventDAO =  new CashCouponEventDAO();						
							
							
  		              	//Setting messages/errors into action form so that they can be displayed in JSP
						CashCouponEventsListForm form = (CashCouponEventsListForm) incomingForm;
						// Session messages are read before validation so a confirmation from a
						// previous action still appears alongside the results.
						ActionMessages messages = getMessagesFromSession(request);
				
						
							super.populateActionMessages(request, messages);
							// Errors already on the request are merged with the form's validation
							// errors, so either source sends the user back to the filter page.
							ActionErrors errors = super.getActionErrors(request);
							// Check whether user's input is valid 
							errors.add(form.validate(mapping, request));
							// Based on presence of the errors we set the forward
							// path and return
							if (errors != null && errors.size() > 0){
				
								// On failure the result list is dropped but the cash flow type
								// options are reloaded, so the drop-down still renders.
								form.setCashCouponEventBeansList(null);
								form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));
								
								//Set this into the request
				
								request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
								super.populateActionErrors(request, errors);
								return mapping.findForward(VALIDATION_FAILURE);
							}
							
							CashCouponEventDO cashCouponEventDO = new CashCouponEventDO();
							List cashCouponEventBeansList = null;
							CashFlowTypeDO cashFlowTypeDO = new CashFlowTypeDO();
							
							// Add data to history as it is ok to display
							clearFormHistory (request);
							// History is written only after validation passes, so
							// getCashCouponEventsBack always replays the last valid search.
							setFormHistory(request, REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
							
							// BeanUtils copies same-named properties from form to DO; the cash
							// flow type comes from the form's filtrCashFlowTypeId, so it is set by
							// hand both as an id and as a nested CashFlowTypeDO.
							BeanUtils.copyProperties(cashCouponEventDO, form);
							cashFlowTypeDO.setCashFlowTypeId(form.getFiltrCashFlowTypeId());
							
				
							
							cashCouponEventDO.setCashFlowTypeId(form.getFiltrCashFlowTypeId());
							cashCouponEventDO.setCashFlowType(cashFlowTypeDO);
							// The event date arrives as text and is parsed separately; an empty
							// string leaves the DO's event date as the property copy left it.
							copyEventDateToDO( cashCouponEventDO, form);
							
							// The DO acts as the filter; whatever fields are set on it are passed
							// to the DAO query.
							List cashCouponEventsList = cashCouponEventDAO.getCashCouponEventsByFilteredCriteria(cashCouponEventDO);
							cashCouponEventBeansList = populateCashCouponEventBeanList (cashCouponEventsList);
							form.setCashCouponEventBeansList(cashCouponEventBeansList);
								
							form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));
							// The parsed date is written back in the standard format, so the field
							// redisplays normalised after a search.
							copyEventDateToForm( cashCouponEventDO, form);

							// Row count under the "listCount" key tracks the converted list, for
							// example 12 events found gives 12.
							if (cashCouponEventBeansList != null)
								form.setRowCount("listCount",  (cashCouponEventBeansList.size() ));
							
							//Set this into the request
							
							request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
							
							// When the form carries no paging offset, the offset the pager left on
							// the request under "pager.offset" is used, so paging survives a
							// re-search.
							if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				   			     	 form.setPageOffSet((String)request.getAttribute ("pager.offset"));
				   			}
							
							} catch (FDRSystemException fse) {
							logger.error("unable to get Error Manager", fse);
							super.populateActionErrors(fse, request, "error.manager.creation");
							return mapping.findForward("error");
							
							} catch (SDRException se) {
							logger.error("Failed to get cash coupon events", se);
							super.populateActionErrors(se, request, "error.cash.coupon.events.get");
							return mapping.findForward("error");
							
							
							} catch (Exception e) {
							logger.error("Failed to get cash coupon events", e);
							super.populateActionErrors(e, request, "error.cash.coupon.events.get");
							return mapping.findForward("error");
							}
						

				logger.debug("getCashCouponEventsByFilteredCriteria <exit>");
		
				return mapping.findForward("success");	
		}

	
	/**
	 * Entry point when arriving from an instrument list: the first selected item is treated as the
	 * instrument id, otherwise the earlier forwarded instrument is reused and the other filters
	 * are reset.
	 */
	public ActionForward getCashCouponEventsByInstrument ( ActionMapping mapping,
												 						 ActionForm incomingForm,
												 						 HttpServletRequest request,
												 						 HttpServletResponse response)
			throws Exception {
				logger.debug("getCashCouponEventsByInstrument <entry>");
				
				CashCouponEventDAO cashCouponEventDAO = null;
				InstrumentDAO instrumentDAO = null;
				
				try {
					cashCouponEventDAO =  new CashCouponEventDAO();	
					instrumentDAO = new InstrumentDAO();
					
					// A fresh form is built rather than reusing the incoming one, so only the
					// instrument filter carries over.
					CashCouponEventsListForm form = new CashCouponEventsListForm();
					
					//Get the data from incoming action form
					CashCouponEventsListForm inForm = (CashCouponEventsListForm) incomingForm;
					
					String instrumentId = null;
					
					//Gather and set the instrument id from the incoming form
					//and store it as a request attribute.
					if (inForm.getSelectedItems().length > 0) {
						instrumentId = inForm.getSelectedItems()[0]; 
						// The raw selected id is also exposed as a request attribute before any
						// dialect-specific swap below.
						request.setAttribute("cashCouponEventInstrumentId", instrumentId);
						
						// Under the Teradata dialect the search runs on the instrument's client
						// code: instrumentClientCode receives the original selected id while
						// instrumentId and forwardedInstrumentId carry the looked-up client code.
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							String instrumentClientCode = instrumentDAO.getInstrumentClientCode(instrumentId);
							form.setInstrumentClientCode(instrumentId);
							instrumentId = instrumentClientCode;
						}
						
						form.setInstrumentId(instrumentId);
						form.setForwardedFromInstruments(true);
						form.setForwardedInstrumentId(instrumentId);
					}
					else {
						// No new selection, for example a re-search from the same page, so the
						// forwarded instrument id and flag are carried over from the incoming
						// form.
						form.setInstrumentId(inForm.getForwardedInstrumentId());
						form.setForwardedFromInstruments(inForm.isForwardedFromInstruments());
						form.setForwardedInstrumentId (inForm.getForwardedInstrumentId());
						
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && form.isForwardedFromInstruments()) {
							// The Teradata-only client code field is carried over only when the
							// page was reached from instruments, matching what the branch above
							// set.
							form.setInstrumentClientCode(inForm.getInstrumentClientCode());
						}
						
						// Cash flow type, leg and event date filters are cleared so this path
						// lists every event for the instrument.
						form.setFiltrCashFlowTypeId(null);
						form.setInstrumentLegId(null);
						form.setEventDate(null);
					}					
						
					//Setting messages/errors into action form so that they can be displayed in JSP
					ActionMessages messages = getMessagesFromSession(request);
				
					super.populateActionMessages(request, messages);
					
					ActionErrors errors = super.getActionErrors(request);
					// Check whether user's input is valid 
					errors.add(form.validate(mapping, request));
					// Based on presence of the errors we set the forward
					// path and return
					if (errors != null && errors.size() > 0) {

						form.setCashCouponEventBeansList(null);
						form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));
							
						//Set this into the request
			
						request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
						super.populateActionErrors(request, errors);
						return mapping.findForward(VALIDATION_FAILURE);
					}
							
					CashCouponEventDO cashCouponEventDO = new CashCouponEventDO();
					List cashCouponEventBeansList = null;
					CashFlowTypeDO cashFlowTypeDO = new CashFlowTypeDO();
							
					// Add data to history as it is ok to display
					clearFormHistory (request);
					// As in the filtered search, the saved history lets the back action rerun this
					// instrument search.
					setFormHistory(request, REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
								
					BeanUtils.copyProperties(cashCouponEventDO, form);

					cashFlowTypeDO.setCashFlowTypeId(form.getFiltrCashFlowTypeId());				
						
					cashCouponEventDO.setCashFlowTypeId(form.getFiltrCashFlowTypeId());
					cashCouponEventDO.setCashFlowType(cashFlowTypeDO);
					copyEventDateToDO(cashCouponEventDO, form);
							
					// The same DAO query as the filtered search, here typically narrowed by
					// instrument id because the other filters were cleared or never set.
					List cashCouponEventsList = cashCouponEventDAO.getCashCouponEventsByFilteredCriteria(cashCouponEventDO);
					cashCouponEventBeansList = populateCashCouponEventBeanList (cashCouponEventsList);
					form.setCashCouponEventBeansList(cashCouponEventBeansList);
								
					form.setCashFlowTypes(SDRUtils.toLabelValueBeans(cashCouponEventDAO.getCashFlowTypeBeans()));
					this.copyEventDateToForm( cashCouponEventDO, form);

					if (cashCouponEventBeansList != null)
						form.setRowCount("listCount",  (cashCouponEventBeansList.size() ));
							
					//Set this into the request
					
					request.setAttribute(REQUEST_KEY_CASH_COUPON_EVENTS_LIST_FORM, form);
							
					// Same paging fallback as the filtered search: an empty offset is taken from
					// the "pager.offset" request attribute.
					if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				 		form.setPageOffSet((String)request.getAttribute ("pager.offset"));
				 	}
							
				}
				catch (FDRSystemException fse) {
					logger.error("unable to get Error Manager", fse);
					super.populateActionErrors(fse, request, "error.manager.creation");
					return mapping.findForward("error");
				}
				catch (SDRException se) {
					logger.error("Failed to get cash coupon events", se);
					super.populateActionErrors(se, request, "error.cash.coupon.events.get");
					return mapping.findForward("error");
				}
				catch (Exception e) {
					logger.error("Failed to get cash coupon events", e);
					super.populateActionErrors(e, request, "error.cash.coupon.events.get");
					return mapping.findForward("error");
				}
				
			logger.debug("getCashCouponEventsByInstrument <exit>");
			return mapping.findForward("success");	
	}
	
	/**
	 * Parses the form's event date text into the DO; an empty or null string skips parsing so the
	 * DO's date is not overwritten.
	 */
	private void copyEventDateToDO(CashCouponEventDO cashCouponEventDO, CashCouponEventsListForm form){
		String functionalMethodName = "copyEventDateToDO";
		logger.debug(functionalMethodName + " <entry> Date:" + form.getEventDateStr());
		
		if (StringUtils.isNotEmpty(form.getEventDateStr())) {
			cashCouponEventDO.setEventDate(ApplicationUtils.getDateNew(form.getEventDateStr()));			
		}
		
		logger.debug(functionalMethodName + " <exit>");
	}


	/**
	 * Reverse of copyEventDateToDO: formats the DO's date back into the form's text field, and
	 * leaves the field untouched when the date is null.
	 */
	private void copyEventDateToForm(CashCouponEventDO cashCouponEventDO, CashCouponEventsListForm form){
		String functionalMethodName = "copyEventDateToForm";
		logger.debug(functionalMethodName + " <entry> ");
		
		
		if (cashCouponEventDO.getEventDate() != null) {
			form.setEventDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(cashCouponEventDO.getEventDate()));			
		}
		
		logger.debug(functionalMethodName + " <exit>");

	}

	/**
	 * Deletes every event whose id is in the form's selected items, attributing the deletion to
	 * the user held in the session, then sends the user back to the search.
	 */
	public ActionForward deleteCashCouponEvent ( ActionMapping mapping,
													 ActionForm incomingForm,
													 HttpServletRequest request,
													 HttpServletResponse response)
			throws Exception {
			logger.debug("deleteCashCouponEvent <entry>");
			
			CashCouponEventDAO cashCouponEventDAO = null;
			
			String[] 	cashcouponevents;
			try {
				
				CashCouponEventsListForm form = (CashCouponEventsListForm) incomingForm;
				LinkedList cashCouponEventList = new LinkedList();

				cashcouponevents = form.getSelectedItems();
				
				FDRUser user = ApplicationUtils.getUserDetailsFromSession (request);	
				
				// Each DO carries only its event id, which is all the delete call receives apart
				// from the user; an empty selection still calls the DAO with an empty list.
				for (int i = 0; i < cashcouponevents.length; i++ ) {
					CashCouponEventDO cashCouponEventDO = new CashCouponEventDO ();
					cashCouponEventDO.setCashCouponEventId(cashcouponevents[i]);
					cashCouponEventList.add(cashCouponEventDO);
				}
				cashCouponEventDAO =  new CashCouponEventDAO();
				cashCouponEventDAO.deleteCashCouponEvents(cashCouponEventList, user);
				// Selections are cleared on success so the next search page does not show the
				// deleted ids as still ticked.
				form.setSelectedItems(new String[0]);
				 	
			} catch (FDRSystemException fse) {
				logger.error("unable to get Error Manager", fse);
				super.populateActionErrors(fse, request, "error.manager.creation");
				return mapping.findForward("error");
				
			} catch (SDRException se) {
				logger.error("Failed to delete cash coupon events", se);
				super.populateActionErrors(se, request, "error.cash.coupon.event.delete");
				return mapping.findForward("error");
				
			} catch (Exception e) {
				logger.error("Failed to delete cash coupon events", e);
				super.populateActionErrors(e, request, "error.cash.coupon.event.delete");
				return mapping.findForward("error");
				
			}
			
			//
			//	Set the successful delete indicator 
			//
			ActionMessages messages = super.getActionMessages(request);
			// The confirmation text takes the localised term for a cash coupon event as its
			// argument.
			String title = MessageResourcesHelper.getMessage("term.cash.coupon.event");
			messages.add ( "GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.physical.delete",title));
			// The message goes into the session rather than the request so that the list methods,
			// which call getMessagesFromSession, can show it after the forward.
			super.setMessagesInSession(request, messages);

			logger.debug("deleteCashCouponEvent <exit>");
		
			// Only reached after a successful delete; every failure returns the "error" forward
			// from a catch block above.
			return mapping.findForward("search_cashcouponevents");

	}

	
	/**
	 * Converts DAO results into display beans one for one, in the same order; an empty input gives
	 * an empty, non-null list.
	 */
	private List populateCashCouponEventBeanList ( List cashCouponEventsList ) 
			throws IllegalAccessException, InvocationTargetException {
				
		List cashCouponEventBeansList = new LinkedList();
		
		for ( int i = 0; i < cashCouponEventsList.size(); i++  ) {
			CashCouponEventDO cashCouponEventDO = (CashCouponEventDO) cashCouponEventsList.get(i);
			
			CashCouponEventBean cashCouponEventBean = new CashCouponEventBean();
			
			CashFlowTypeDO cashFlowTypeDO = cashCouponEventDO.getCashFlowType();
			
			// Same-named properties are copied first, then the cash flow type id and name are
			// lifted from the nested CashFlowTypeDO, which the bean holds as flat fields.
			BeanUtils.copyProperties(cashCouponEventBean, cashCouponEventDO);
			
			cashCouponEventBean.setCashFlowTypeId(cashFlowTypeDO.getCashFlowTypeId());
			cashCouponEventBean.setCashFlowName(cashFlowTypeDO.getCashFlowTypeName());
				
			// Under the Teradata dialect the bean's currency id is replaced with the DO's ISO
			// currency code.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				cashCouponEventBean.setCurrencyId(cashCouponEventDO.getCurrencyISOCode());
			}
			
			cashCouponEventBeansList.add(cashCouponEventBean);
		}
		
		return cashCouponEventBeansList;
	}
}
