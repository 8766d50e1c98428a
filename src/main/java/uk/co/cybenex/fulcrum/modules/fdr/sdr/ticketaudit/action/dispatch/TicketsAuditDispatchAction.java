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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketsAuditListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This action is the controller class for processing all business
 * logic related to TicketsAudit consultation
 */
public class TicketsAuditDispatchAction extends SDRBaseDispatchAction {

    /**
     * Logger instance for this class
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(TicketsAuditDispatchAction.class);
    
    /**
     * Request attribute name under which the list form is exposed to the view and filed in the
     * form history. getTicketsAuditBack looks the form up again under this same name.
     */
    public static final String REQUEST_KEY_TICKETS_AUDIT_LIST_FORM = "tickets.audit.list.form";
    /**
     * Forward name used when validation fails. The mapping must define it next to "success" and
     * "error".
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    public static final String SESSION_KEY_TICKET_AUDIT = "ticketAudit";
    
    /**
     * Task names handed to the base action as the access tasks for every dispatch method of this
     * class.
     */
    private static String[] fullAccessTasks = {"task.static.data.ticket.audit.view"};
    
    public TicketsAuditDispatchAction() {
        super(fullAccessTasks);
    }
    
    /**
     * Examine the tickets audit form history and re-run the search with the
     * most recently stored ticket audit list form.
     */
    public ActionForward getTicketsAuditBack( 
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response ) throws Exception {
        logger.debug("getTicketsAuditBack <entry>");
        
        // Returns the last form filed under the list-form key. That only happens after a search
        // passes validation.
        ActionForm form = (ActionForm) super.getFormHistory( request, REQUEST_KEY_TICKETS_AUDIT_LIST_FORM ); 
        
        // With no stored search there is nothing to re-run, so the initial empty view is shown
        // instead.
        if( form == null ) {
            return getTicketsAudit( mapping, incomingForm, request, response );            
        } 
        logger.debug("getTicketsAuditBack <exit>");
        
        BeanUtils.copyProperties( incomingForm, form );
        return getTicketsAuditByFilteredCriteria( mapping, form, request, response );
    }
    
    /* ------------------------------------------------------------------------
     * public methods: action dispatchers for this class   
     * ------------------------------------------------------------------------ */
    /**
     * this method is called when the view accesses for the 1st time (as a menu item)
     * 
     *
     * @param mapping  the ActionMapping instance for this request
     * @param incomingForm the ActionFor instance for this request
     * @param request the HttpServletRequest instance for this request
     * @param response the HttpServletResponse instance for this request
     * @return forwarding result
     * @throws exception if any error occurs retrieving the tickets Audit types
     */    
    public ActionForward getTicketsAudit( 
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response ) throws Exception {
        
        logger.debug( "getTicketsAudit <entry>" );
        
        // first, check if there is any message to display 
        ActionMessages messages = super.getMessagesFromSession( request );
        super.populateActionMessages( request, messages );
        
        try {
            // Going back from here after a fresh menu entry must not re-run an older search.
            clearFormHistory( request );
            
            // set the request-level attribute as an instance of a TicketsAuditListForm
            TicketsAuditListForm form = new TicketsAuditListForm();
            // Fills empty dates with today and loads the hopper list, so the first view opens on a
            // one-day range.
            setViewData( form );
            request.setAttribute( REQUEST_KEY_TICKETS_AUDIT_LIST_FORM, form );         

        } catch ( Exception e ) {
            logger.error( "Failed to get tickets audit types", e );
            super.populateActionErrors( e, request, "error.tickets.audit.get" );
            return ( mapping.findForward( "error" ));          
        }
        
        logger.debug( "getTicketsAudit <exit>" );
        return ( mapping.findForward( "success" ));
    }
    
    /**
     * this method is called when the view accesses the same action again
     * to get the data for display
     * 
     * @param mapping  the ActionMapping instance for this request
     * @param incomingForm the ActionFor instance for this request
     * @param request the HttpServletRequest instance for this request
     * @param response the HttpServletResponse instance for this request
     * @return forwarding result
     * @throws exception if any error occurs retrieving the tickets Audit types
     */    
    public ActionForward getTicketsAuditByFilteredCriteria( 
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response ) throws Exception {
        
        // the basic structure of this method is the following:
        // 1. get the form data and validate it -- if there's any error, go back to the view
        // 2. having the filtering data, get a list of TicketAuditDO objects for the given
        //    filter.
        // 3. copy this list onto the form (the TicketsAuditBeansList member variable.)
        
        logger.debug( "getTicketsAuditByFilteredCriteria <entry>" );
        
        try {
            final TicketsAuditListForm form = (TicketsAuditListForm) incomingForm;   
            
            // Populate the pager attribute to track where the results should start when displayed in the view 
            form.setPageOffSet( StringUtils.isNotEmpty( request.getParameter( "pager.offset" ))?request.getParameter( "pager.offset" ):"0" );
            
            // check if there's already an error (e.g.: error/exception in the struts config or the ValidatorPlugin 
            // -- we do this this way to let Struts do *some* automatic validation -- 
            // plus our own logic as specified in the TicketsAuditListForm.validate() method...            
            final ActionMessages messages = super.getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            
            ActionErrors errors = super.getActionErrors(request);
            // Adds the form's own validation errors to any already queued for this request.
            errors.add( form.validate( mapping, request ));
            
            // any error so far ? -- can't allow processing to continue!
            if (errors != null && errors.size() > 0) {
                // No list is shown with errors, but the view data is still needed to redraw the
                // filter.
                form.setTicketsAuditBeansList( null );
                setViewData( form );
                request.setAttribute( REQUEST_KEY_TICKETS_AUDIT_LIST_FORM, form );
                super.populateActionErrors( request, errors );
                return mapping.findForward( VALIDATION_FAILURE );
            }
            
            // The form is stored as history only after it validates, so "back" always re-runs an
            // accepted search.
            clearFormHistory( request );
            setFormHistory( request, REQUEST_KEY_TICKETS_AUDIT_LIST_FORM, form );
        
            TicketAuditDO ticketAuditDO = new TicketAuditDO();            
            // copyProperties moves only properties whose names match. The string dates on the form
            // are converted separately afterwards.
            BeanUtils.copyProperties( ticketAuditDO , form );      
            // Must follow copyProperties so the parsed Date values are the ones sent to the DAO.
            copyDatesToo( ticketAuditDO, form );
            
            // 2. getting the list of tickets audit records for the filter
            final List<TicketAuditDO> ticketsAuditList = TicketAuditDAO.getTicketsAuditByFilteredCriteria( ticketAuditDO );
            // 3. copy or convert this list to a list of TicketAuditBean instances:
            final List<TicketAuditBean> ticketsAuditBeansList = this.populateTicketsAudiBeanList( ticketsAuditList, form );
            
            
            setViewData( form );
            form.setTicketsAuditBeansList( ticketsAuditBeansList );
            
            // CONTROL TO SET THE PAGER SIZE AND NUMBER OF PAGES
            int daysDiff = 0;
            // Inclusive day count of the range, e.g. 1st to 3rd of a month is 2 whole days apart
            // plus 1, giving 3. If either date is null, the exception is caught below and "error"
            // is forwarded.
            daysDiff = (int) Math.round(( ticketAuditDO.getBusinessDateTo().getTime() -  ticketAuditDO.getBusinessDateFrom().getTime())/(1000.0*60*60*24) ) + 1;
            
            // Capped at maxRows + 1, so a range longer than maxRows shows as one more than the
            // limit.
            form.setDaysDiff( daysDiff > form.getMaxRows() ?  form.getMaxRows() +1 : daysDiff );

            if( ticketsAuditBeansList != null ) {
                // The pager row count is the capped day count, not the number of rows returned.
                form.setRowCount( "listCount", form.getDaysDiff() );
            }
            // put it on the request and session objects
            request.setAttribute( REQUEST_KEY_TICKETS_AUDIT_LIST_FORM, form );
            // Also kept in the session under "ticketAudit", so it outlives this request.
            request.getSession().setAttribute(SESSION_KEY_TICKET_AUDIT, form);
            
            // If it is not the first time pager.offset is set as a global attribute so use it as allready set (by the pager)
            if( form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet( (String)request.getAttribute("pager.offset"));
            }
        } catch ( Exception e ) {
            logger.error( "Failed to get tickets audit types", e );
            super.populateActionErrors( e, request, "error.tickets.audit.get" );
            return ( mapping.findForward( "error" ));          
        }
        
        // forward to the view...
        logger.debug( "getTicketsAuditByFilteredCriteria <exit>" );
        return ( mapping.findForward( "success" ));
    }
    
    
    /*-------------------------------------------------------------------------
     * Private methods: Interactions with this class' DAO
     *-------------------------------------------------------------------------*/
    /**
     * Sets the object that will provide data to the view. 
     * This method is (And must be!) called whenever the request forwards to 
     * the view. 
     * 
     * @param form the form that will provide data for the view.
     */
    private void setViewData( TicketsAuditListForm form ) {
        
        // Only empty strings are replaced. A date the user typed is left as it is.
        if ( StringUtils.isEmpty( form.getBusinessDateFromStr() ) ) {
            form.setBusinessDateFromStr( ApplicationUtils.dateToStringWithStandardFormatNew( new Date(  ) ) );
        }
        
        if ( StringUtils.isEmpty( form.getBusinessDateToStr() ) ) {
            form.setBusinessDateToStr( ApplicationUtils.dateToStringWithStandardFormatNew( new Date() ) );
        }
              
        // Queries the database each time a view is prepared.
        form.setHoppers( TicketAuditDAO.getHoppers() );
        
    }
    
    private void copyDatesToo( final TicketAuditDO td, final TicketsAuditListForm form ) {

        // convers the string dates in the form into date objects in the value object
        td.setBusinessDateFrom( ApplicationUtils.getDateNew( form.getBusinessDateFromStr() ) );
        td.setBusinessDateTo( ApplicationUtils.getDateNew( form.getBusinessDateToStr() ) );
    }
    
    private List<TicketAuditBean> populateTicketsAudiBeanList( final List<TicketAuditDO> ticketsAuditList, final TicketsAuditListForm form ) 
    throws IllegalAccessException, InvocationTargetException {
        
        // A null list stays null, and the caller then skips setting the row count.
        if( ticketsAuditList == null ) 
            return null;
        
        TicketAuditDO ticketAuditDO = null;
        TicketAuditBean ticketAuditBean = null;
        
        final List<TicketAuditBean> ticketAuditsBeansList = new LinkedList<TicketAuditBean>();

        for( int i = 0; i < ticketsAuditList.size(); i++ ) {
        
            ticketAuditDO = ticketsAuditList.get( i );
            ticketAuditBean = new TicketAuditBean();
            
            BeanUtils.copyProperties( ticketAuditBean, ticketAuditDO );
            // Entity, hopper and record type come from the search filter, not from the row, so
            // every bean repeats the filter values.
            ticketAuditBean.setEntity( form.getEntity() );
            ticketAuditBean.setHopper( form.getHopper() );
            ticketAuditBean.setRecordType( form.getRecordType() );
            ticketAuditsBeansList.add( ticketAuditBean );
        }
        
       return ticketAuditsBeansList;
    }
}
