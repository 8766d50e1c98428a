/*
 * Struts form behind the ticket audit detail search. It carries the search criteria (entity,
 * hopper, source transaction number, exceptions flag, business dates as Date and String,
 * adjustment type and batch, record type), the lists offered for selection, the detail result rows
 * and a paging offset. validate reads only the String dates, the entity and the adjustment batch
 * id. It collects ValidationHelper errors into one ActionErrors in a fixed order: from date, to
 * date, range, entity, batch id. The Date fields are not read by validate and are set apart from
 * their String counterparts.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * <p>Description: Ticket Audit Detail</p>
 */

public class TicketsAuditDetailListForm extends FDRBaseActionForm implements Serializable {


	private static final long serialVersionUID = 10000035L;

	/**
	 * No-argument constructor, which Struts needs to create the form by reflection; it only runs
	 * the FDRBaseActionForm constructor.
	 */
	public TicketsAuditDetailListForm(){
        super();
    }
 
    /**
     * Detail rows of the search; null until a list is set.
     */
    private List ticketsAuditDetailBeansList = null;
    /**
     * hoppers, sourceTranNos and adjustmentTypes hold choices for the page and are not checked by
     * validate.
     */
    private List hoppers;
    private List sourceTranNos;
    private String entity;
    private String hopper;
    private String sourceTranNo;
    /**
     * Kept as a String; nothing in this form converts or checks it.
     */
    private String exceptionsOnly;
    private Date businessDateFrom;
    private Date businessDateTo;
    /**
     * The String dates are what validate checks; businessDateFrom and businessDateTo are not
     * derived from them here.
     */
    private String businessDateFromStr;
    private String businessDateToStr;
    private String businessDateStr;
    
    /**
     * Null until set, whereas TicketsAuditListForm starts its offset at "0".
     */
    private String pageOffSet;
    /**
     * Primitive int, 0 until set; nothing in this form computes it from the dates.
     */
    private int daysDiff;
    private String adjustmentTypeId;
    private String adjustmentBatchId;
    private List<GeneralCodesDO> adjustmentTypes;
    private String recordType;

    public List getTicketsAuditDetailBeansList() {
		return ticketsAuditDetailBeansList;
	}

	public void setTicketsAuditDetailBeansList(List ticketsAuditDetailBeansList) {
		this.ticketsAuditDetailBeansList = ticketsAuditDetailBeansList;
	}
    
    public List getHoppers() {
		return hoppers;
	}

	public void setHoppers(List hoppers) {
		this.hoppers = hoppers;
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

    public String getSourceTranNo() {
        return sourceTranNo;
    }

    public void setSourceTranNo(String sourceTranNo) {
		this.sourceTranNo = sourceTranNo;
	}
    
    public String getExceptionsOnly() {
        return exceptionsOnly;
    }

    public void setExceptionsOnly(String exceptionsOnly) {
		this.exceptionsOnly = exceptionsOnly;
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
	 * @return the sourceTranNos
	 */
	public List getSourceTranNos() {
		return sourceTranNos;
	}

	/**
	 * @param sourceTranNos the sourceTranNos to set
	 */
	public void setSourceTranNos(List sourceTranNos) {
		this.sourceTranNos = sourceTranNos;
	}
    
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
	{
    	// Struts calls validate after filling the form from the request; an empty result lets the
    	// action run, a non-empty one stops it.
    	ActionErrors returnErrors = new ActionErrors();
    	// Date errors are gathered apart so the range check below depends on them alone, not on
    	// entity or batch id errors.
    	ActionErrors dateErrors = new ActionErrors();

		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringDate("ticket.audit.detail.search.bus.date.from", getBusinessDateFromStr()));
		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringDate("ticket.audit.detail.search.bus.date.to", getBusinessDateToStr()));
		
		// Copied into the result first, so date errors come before the range, entity and batch id
		// errors.
		ApplicationUtils.appendErrors(returnErrors, dateErrors);
		
		// The range is only checked once both dates are valid
		if (dateErrors.isEmpty())
		{
			// Compares the two strings as a range only after both passed; e.g. an unreadable from
			// date yields one format error and no range error.
			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateRange("ticket.audit.detail.search.bus.date.from", "ticket.audit.detail.search.bus.date.to", getBusinessDateFromStr(),getBusinessDateToStr()));
		}

		// The entity check runs whatever the date outcome, so one submission can report date and
		// entity errors together.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "ticket.audit.detail.search.entity", getEntity(), 20));
		
		// The batch id goes through validatePositiveInteger with the argument 12; its errors are
		// appended last.
		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validatePositiveInteger("ticket.audit.detail.search.adjustment.batch.id", getAdjustmentBatchId(), 12));
		return returnErrors;
	}    
    
    /**
	 * @param adjustmentTypeId the adjustmentTypeId to set
	 */
	public void setAdjustmentTypeId(String adjustmentTypeId) {
		this.adjustmentTypeId = adjustmentTypeId;
	}

	/**
	 * @return the adjustmentTypeId
	 */
	public String getAdjustmentTypeId() {
		return adjustmentTypeId;
	}
	
	/**
	 * @param adjustmentBatchId the adjustmentBatchId to set
	 */
	public void setAdjustmentBatchId(String adjustmentBatchId) {
		this.adjustmentBatchId = adjustmentBatchId;
	}

	/**
	 * @return the adjustmentBatchId
	 */
	public String getAdjustmentBatchId() {
		return adjustmentBatchId;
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
	 * @param adjustmentTypes the adjustmentTypes to set
	 */
	public void setAdjustmentTypes(List<GeneralCodesDO> adjustmentTypes) {
		this.adjustmentTypes = adjustmentTypes;
	}

	/**
	 * @return the adjustmentTypes
	 */
	public List<GeneralCodesDO> getAdjustmentTypes() {
		return adjustmentTypes;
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
	
	/**
	 * @param businessDateStr the businessDateStr to set
	 */
	public void setBusinessDateStr(String businessDateStr) {
		this.businessDateStr = businessDateStr;
	}
	/**
	 * @return the businessDateStr
	 */
	public String getBusinessDateStr() {
		return businessDateStr;
	}
}
