/*
 * Struts form behind the ticket audit summary search. It carries entity, hopper, record type, the
 * business dates as Date and String, the hopper list for selection, the summary result rows and a
 * paging offset that starts at "0". validate checks the two String dates, then their range, then
 * the entity, adding every error to one ActionErrors. The Date fields are not touched by validate
 * and are filled only through their setters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * <p>Description: Ticket Audit Form</p>
 */

public class TicketsAuditListForm extends FDRBaseActionForm implements Serializable {


	private static final long serialVersionUID = 100002340L;

	/**
	 * No-argument constructor for Struts to create the form; it only calls the FDRBaseActionForm
	 * constructor.
	 */
	public TicketsAuditListForm(){
        super();
    }
 
    /**
     * Summary rows of the search; null until set.
     */
    private List ticketsAuditBeansList = null;
    private List hoppers;
    private String entity;
    private String hopper;
    private Date businessDateFrom;
    private Date businessDateTo;
    /**
     * validate reads these String dates, not businessDateFrom and businessDateTo.
     */
    private String businessDateFromStr;
    private String businessDateToStr;
    private String recordType;
    
    /**
	 * @return the ticketsAuditBeansList
	 */
	public List getTicketsAuditBeansList() {
		return ticketsAuditBeansList;
	}

	public void setTicketsAuditBeansList(List ticketsAuditBeansList) {
		this.ticketsAuditBeansList = ticketsAuditBeansList;
	}

	public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getHopper() {
        return hopper;
    }

    public void setHopper(String hopper) {
		this.hopper = hopper;
	}

    public Date getBusinessDateFrom() {
		return businessDateFrom;
	}
	
    public void setBusinessDateFrom(Date businessDateFrom) {
		this.businessDateFrom = businessDateFrom;
	}

    public Date getBusinessDateTo() {
		return businessDateTo;
	}
	
    public void setBusinessDateTo(Date businessDateTo) {
		this.businessDateTo = businessDateTo;
	}
    
    /**
	 * @return the hoppers
	 */
	public List getHoppers() {
		return hoppers;
	}

	/**
	 * @param hoppers the hoppers to set
	 */
	public void setHoppers(List hoppers) {
		this.hoppers = hoppers;
	}
    
    // Used for passing through paging offset
    private String pageOffSet = "0";
    
    /**
     * Primitive int, 0 until set; not derived from the dates in this form.
     */
    private int daysDiff;

    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{
    	// One ActionErrors collects everything, appended in the order from date, to date, range,
    	// entity.
    	ActionErrors returnErrors = new ActionErrors();
    	
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("ticket.audit.search.bus.date.from", getBusinessDateFromStr()));
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("ticket.audit.search.bus.date.to", getBusinessDateToStr()));
		
		// The range is only checked once both dates are valid
		if (returnErrors.isEmpty())
		{
			// Only the two date checks have run at this point, so an empty returnErrors means both
			// dates are valid; adding another check above this block would also suppress the range
			// check whenever that check fails.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateRange("ticket.audit.search.bus.date.from", "ticket.audit.search.bus.date.to", getBusinessDateFromStr(),getBusinessDateToStr()));
		}

		// Entity is checked regardless of the date outcome, so errors on both can come back
		// together.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "ticket.audit.search.entity", getEntity(), 20));
		// An empty result lets Struts go on to the action; any error sends the request back.
		return returnErrors;
	}
    /**
	 * @return the pageOffSet
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}

	/**
	 * @param pageOffSet the pageOffSet to set
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}
	
	/**
	 * @return the daysDiff
	 */
	public int getDaysDiff() {
		return daysDiff;
	}

	/**
	 * @param daysDiff the daysDiff to set
	 */
	public void setDaysDiff(int daysDiff) {
		this.daysDiff = daysDiff;
	}
	
	/**
	 * @param recordType the recordType to set
	 */
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	/**
	 * @return the recordType
	 */
	public String getRecordType() {
		return recordType;
	}
	
	/**
	 * @return the businessDateFromStr
	 */
	public String getBusinessDateFromStr() {
		return businessDateFromStr;
	}
	/**
	 * @param businessDateFromStr the businessDateFromStr to set
	 */
	public void setBusinessDateFromStr(String businessDateFromStr) {
		this.businessDateFromStr = businessDateFromStr;
	}
	/**
	 * @return the businessDateToStr
	 */
	public String getBusinessDateToStr() {
		return businessDateToStr;
	}
	/**
	 * @param businessDateToStr the businessDateToStr to set
	 */
	public void setBusinessDateToStr(String businessDateToStr) {
		this.businessDateToStr = businessDateToStr;
	}
}
