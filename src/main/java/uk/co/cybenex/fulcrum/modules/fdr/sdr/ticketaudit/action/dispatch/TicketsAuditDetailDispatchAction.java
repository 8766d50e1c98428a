/*
 * Struts dispatch action for the ticket audit detail screen. getTicketsAuditDetail builds a new
 * form from request parameters and lookup lists and shows it without searching.
 * getTicketsAuditDetailByFilteredCriteria validates the submitted form and stores it in form
 * history. It then copies the form into a TicketAuditDetailDO, queries TicketAuditDetailDAO, and
 * turns the rows into beans labelled with adjustment type descriptions. getTicketsAuditDetailBack
 * replays the last stored search. setViewData reloads hoppers, source transaction numbers and
 * adjustment types on every render, and each path puts the form in the request under the same key
 * before forwarding.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.action.dispatch;

import java.lang.reflect.InvocationTargetException;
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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDetailDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDetailDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketAuditDetailBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketsAuditDetailListForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class TicketsAuditDetailDispatchAction extends SDRBaseDispatchAction {

    /**
     * A single static logger is shared by all requests handled by this action.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(TicketsAuditDetailDispatchAction.class);

   /**
    * Used both as the request attribute name the page reads and as the form-history key the Back
    * action looks up.
    */
   public static final String REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM = "tickets.audit.detail.list.form";
   /**
    * Forward name returned when form validation reports errors, so the user goes back to the
    * search screen.
    */
   public static final String VALIDATION_FAILURE = "validation_failure";
   public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task names handed to the base action through the constructor.
     */
    private static String[] fullAccessTasks =
            new String[]{
                "task.static.data.ticket.audit.detail.view"
            };

    public TicketsAuditDetailDispatchAction() {
        super(fullAccessTasks);
    }

    public ActionForward getTicketsAuditDetailBack(ActionMapping mapping, ActionForm incomingForm,
                HttpServletRequest request, HttpServletResponse response) throws Exception {
       logger.debug("getTicketsAuditDetailBack <entry>");

       // The form saved by the last successful call to getTicketsAuditDetailByFilteredCriteria, or
       // null when no history is held.
       ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM);

       // Incase the history is expired, re-run the initial search using the
       // incoming form
       if (form == null) {
           return getTicketsAuditDetail(mapping, incomingForm, request, response);
        }
       logger.debug("getTicketsAuditDetailBack <exit>");
       // BeanUtils.copyProperties takes the destination first, so the stored form's values are
       // copied onto the incoming form; the search then runs with the stored form itself.
       BeanUtils.copyProperties(incomingForm, form);
       return getTicketsAuditDetailByFilteredCriteria(mapping, form, request, response);
    }

    public ActionForward getTicketsAuditDetail(ActionMapping mapping, ActionForm incomingForm,
                HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getTicketsAuditDetail <entry>");
        // Get the messages from the session
        ActionMessages messages = getMessagesFromSession(request);
        // Messages left in the session by a previous request are added to this request so they
        // still show on the page.
        super.populateActionMessages(request, messages);

        TicketsAuditDetailListForm form = null;

        try {

            // A new form is built rather than using the incoming one, so earlier filter values are
            // not carried into the initial screen.
            form = new TicketsAuditDetailListForm();
            // Must run before setViewData, because the business date it may set decides the
            // default date range and the hopper decides which adjustment types load.
            setRequestDetails(request, form);
            setViewData(form);

            request.setAttribute(REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get tickets audit details", e);
	        populateActionErrors(e, request, "error.tickets.audit.detail.get");
            // Any failure, including a lookup DAO error inside setViewData, is logged and sent to
            // the "error" forward with the message key below.
            return mapping.findForward("error");
        }

        logger.debug("getTicketsAuditDetail <exit>");
        return mapping.findForward("success");

    }

    public ActionForward getTicketsAuditDetailByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getTicketsAuditDetailByFilteredCriteria <entry>");
        TicketsAuditDetailListForm form = null;
        try {

            // The mapping must supply a TicketsAuditDetailListForm; any other form type throws
            // here and ends on the "error" forward.
            form = (TicketsAuditDetailListForm) incomingForm;
            // get messages from the previous request
            ActionMessages messages = getMessagesFromSession(request);
            // add any messages from the previous request to this request
            super.populateActionMessages(request, messages);

            // Errors already on the request are merged with the form's own validation result, so
            // either source sends the user back.
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            // if there are any errors go back to the search screen
            if ((errors != null) && (errors.size() > 0)) {
                // Clear the list from the form.
                form.setTicketsAuditDetailBeansList(null);
                // The lookup lists are reloaded and the old result list is cleared, so the
                // redisplayed search screen has its options and no stale rows.
                setViewData(form);
                request.setAttribute(REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The form is saved to history before the query runs, so a later Back replays exactly
            // these criteria.
            setFormHistory(request, REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM, form);
            TicketAuditDetailDO ticketAuditDetailDO = new TicketAuditDetailDO();

            // Copies the form's matching properties into the data object. copyDatesToo then parses
            // the three date strings into the object's date fields.
            BeanUtils.copyProperties(ticketAuditDetailDO, form);
            copyDatesToo(ticketAuditDetailDO, form);
            List<TicketAuditDetailDO> ticketsAuditList = TicketAuditDetailDAO.getTicketsAuditDetailByFilteredCriteria(ticketAuditDetailDO);
            

            //Place the list into the form
            setViewData(form);
            // Uses the adjustment types setViewData just loaded, which follow the selected
            // hopper's group, to label each row.
            List<TicketAuditDetailBean> ticketsAuditBeansList = populateTicketsAuditDetailBeanList(ticketsAuditList, form.getAdjustmentTypes());
            form.setTicketsAuditDetailBeansList(ticketsAuditBeansList);

            // A null result list leaves the "listCount" row count unset; an empty list sets it to
            // 0.
            if (ticketsAuditBeansList != null) {
                form.setRowCount("listCount", ticketsAuditBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_TICKETS_AUDIT_DETAIL_LIST_FORM, form);

           // When the form has no page offset, the one the pager left in the "pager.offset"
           // request attribute is taken, which keeps the paging position.
           if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
               form.setPageOffSet((String) request.getAttribute("pager.offset"));
           }

        } catch (Exception e) {
            logger.error("Failed to get tickets audit details", e);
            populateActionErrors(e, request, "error.tickets.audit.detail.get");
            return mapping.findForward("error");
        }

        logger.debug("getTicketsAuditDetailByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    private TicketsAuditDetailListForm setRequestDetails(HttpServletRequest request, TicketsAuditDetailListForm form) throws NumberFormatException, FDRSystemException {
        // All four parameters are copied only when businessDate is present. Otherwise the form
        // stays blank, and setViewData then defaults the range to today.
        if (StringUtils.isNotEmpty(ApplicationUtils.getRequestParameter(request, "businessDate"))){
            form.setBusinessDateStr(ApplicationUtils.getRequestParameter(request, "businessDate"));
            form.setEntity(ApplicationUtils.getRequestParameter(request, "entity"));
            form.setHopper(ApplicationUtils.getRequestParameter(request, "hopper"));
            form.setRecordType(ApplicationUtils.getRequestParameter(request, "recordType"));
        }
        return form;
    }
    
    private void setViewData(TicketsAuditDetailListForm form){
        // If no from-date is set but a business date is, the range becomes that single day, with
        // from and to both equal to the business date. If neither is set, both become today's date
        // in the standard format. An existing from-date leaves both bounds unchanged.
        if(StringUtils.isEmpty(form.getBusinessDateFromStr()) && StringUtils.isNotEmpty(form.getBusinessDateStr())){
            form.setBusinessDateFromStr(form.getBusinessDateStr());
            form.setBusinessDateToStr(form.getBusinessDateStr());
        } else if (StringUtils.isEmpty(form.getBusinessDateFromStr())){
            form.setBusinessDateFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
            form.setBusinessDateToStr(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
        }
        // Lookup lists are fetched from the database on every call, not cached on the form between
        // requests.
        form.setHoppers(TicketAuditDAO.getHoppers());
        form.setSourceTranNos(TicketAuditDetailDAO.getSourceTranNo());
        
        // A selected hopper narrows adjustment types to that hopper's adjustment group; with no
        // hopper every adjustment type is loaded.
        if(StringUtils.isNotEmpty(form.getHopper())){
            String adjGroupId = TicketAuditDetailDAO.getAdjustmentGroupId(form.getHopper());
            form.setAdjustmentTypes(new AdjustmentsDAO().getAdjustmentTypes(adjGroupId));
        }else{
            form.setAdjustmentTypes(new AdjustmentsDAO().getAdjustmentTypes());
        }

    }
    
    /**
     * Parses the from, to and single business date strings with ApplicationUtils.getDateNew into
     * the data object used as search criteria.
     */
    private static void copyDatesToo(TicketAuditDetailDO td, TicketsAuditDetailListForm form){
        td.setBusinessDateFrom(ApplicationUtils.getDateNew(form.getBusinessDateFromStr()));
        td.setBusinessDateTo(ApplicationUtils.getDateNew(form.getBusinessDateToStr()));
        td.setBusinessDate(ApplicationUtils.getDateNew(form.getBusinessDateStr()));
    }

    private List<TicketAuditDetailBean> populateTicketsAuditDetailBeanList(List<TicketAuditDetailDO> ticketsAuditList,
            List<GeneralCodesDO> adjustmentTypes)
            throws IllegalAccessException, InvocationTargetException{
        // A null result passes through as null, which tells the caller to skip setting the row
        // count.
        if (ticketsAuditList == null) {
            return null;
        }

        TicketAuditDetailBean ticketAuditBean = null;
        TicketAuditDetailDO ticketAuditDO = null;

        List<TicketAuditDetailBean> ticketAuditsBeansList = new LinkedList<TicketAuditDetailBean>();
        for (int i = 0; i < ticketsAuditList.size(); i++) {
            ticketAuditDO = ticketsAuditList.get(i);
            ticketAuditBean = new TicketAuditDetailBean();

            // Copies matching properties from the data object onto the view bean, with the bean as
            // destination.
            BeanUtils.copyProperties(ticketAuditBean, ticketAuditDO);
            
            // A linear scan over the adjustment types: the first code whose id equals the row's
            // adjustment type id gives the description, and with no match the description stays
            // unset.
            for(GeneralCodesDO ats: adjustmentTypes){
                if(ats.getGeneralCodeId().equals(ticketAuditBean.getAdjustmentTypeId())) {
                    ticketAuditBean.setAdjustmentTypeIdDesc(ats.getDescription());
                    break;
                }
            }
            // Beans are appended in the order the DAO returned the rows.
            ticketAuditsBeansList.add(ticketAuditBean);
        }
        return ticketAuditsBeansList;
    }
}
