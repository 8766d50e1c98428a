/*
 * Holds one ticket's detail row in the ticket audit: dates, entity, hopper code and name, source
 * system and transaction number, rule, event and instrument texts, reconciliation notes, four long
 * counters and the adjustment type and batch. getRequestParameters reduces the row to a one-entry
 * map keyed by PARAM_TICKET_AUD_DET_ID1 that holds the ticket, rebuilt on each call.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>Description: Tickets Audit Details Bean</p>
 */
public class TicketAuditDetailBean implements Serializable {

	/**
	 * Fixed serialization id; serialized instances only deserialize while it matches.
	 */
	private static final long serialVersionUID = 100000343L;

	private Date businessDate;
	private Date inputDate;
	private String entity;
	/**
	 * hopper and hopperName are independent fields; setting one does not fill in the other.
	 */
	private String hopper;
	private String hopperName;
	private String ticket;
	private String sourceSystemName;
	private String sourceTranNo;
	private String dataStorageRule;
	private String businessEvent;
	private String instrumentType;
	private String reconciliationNotes;
	private String failureDealtWith;
	/**
	 * The four counters are primitive longs and read as 0 until set, so a zero cannot be told
	 * apart from a count that was never supplied.
	 */
	private long presentInHopper;
	private long fdr;
	private long rdr;
	private long slrJournalLines;

	/**
	 * adjustmentTypeId and adjustmentTypeIdDesc are set separately; nothing here keeps the
	 * description in step with the id.
	 */
	private String adjustmentTypeId;
    private String adjustmentTypeIdDesc;

    private String adjustmentBatchId;
    /**
     * Raw HashMap; getRequestParameters replaces it with a fresh generic map on every call, so a
     * map passed to setRequestParameters lasts only until the next read.
     */
    private HashMap requestParameters;
	
    /**
     * Key of the single entry built by getRequestParameters; it pairs with the ticket field.
     */
    public static final String PARAM_TICKET_AUD_DET_ID1 = "ticket";
    
    
	
	public Date getBusinessDate() {
		return businessDate;
	}

	public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}

	public Date getInputDate() {
		return inputDate;
	}

	public void setInputDate(Date inputDate) {
		this.inputDate = inputDate;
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

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getSourceSystemName() {
		return sourceSystemName;
	}

	public void setSourceSystemName(String sourceSystemName) {
		this.sourceSystemName = sourceSystemName;
	}

	public String getSourceTranNo() {
		return sourceTranNo;
	}

	public void setSourceTranNo(String sourceTranNo) {
		this.sourceTranNo = sourceTranNo;
	}

	public String getDataStorageRule() {
		return dataStorageRule;
	}

	public void setDataStorageRule(String dataStorageRule) {
		this.dataStorageRule = dataStorageRule;
	}

	public String getBusinessEvent() {
		return businessEvent;
	}

	public void setBusinessEvent(String businessEvent) {
		this.businessEvent = businessEvent;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getReconciliationNotes() {
		return reconciliationNotes;
	}

	public void setReconciliationNotes(String reconciliationNotes) {
		this.reconciliationNotes = reconciliationNotes;
	}

	public String getFailureDealtWith() {
		return failureDealtWith;
	}

	public void setFailureDealtWith(String failureDealtWith) {
		this.failureDealtWith = failureDealtWith;
	}

	public long getPresentInHopper() {
		return presentInHopper;
	}

	public void setPresentInHopper(long presentInHopper) {
		this.presentInHopper = presentInHopper;
	}

	public long getFdr() {
		return fdr;
	}

	public void setFdr(long fdr) {
		this.fdr = fdr;
	}

	public long getRdr() {
		return rdr;
	}

	public void setRdr(long rdr) {
		this.rdr = rdr;
	}

	public long getSlrJournalLines() {
		return slrJournalLines;
	}

	public void setSlrJournalLines(long slrJournalLines) {
		this.slrJournalLines = slrJournalLines;
	}
	
	
	
	public String getHopperName() {
		return hopperName;
	}

	public void setHopperName(String hopperName) {
		this.hopperName = hopperName;
	}
	
    /**
     * Get requestParameter
     * @return   <code>HashMap</code>
     */
    public HashMap<String,String> getRequestParameters()
    {
        // A new map per call means the result carries the current ticket, e.g. after
        // setTicket("T1") the returned map is {ticket=T1}.
        requestParameters = new HashMap<String,String>();
        // A null ticket still produces the key, mapped to null, since HashMap accepts null values.
        requestParameters.put(PARAM_TICKET_AUD_DET_ID1,ticket);         
        return requestParameters;
    }
	
    /**
     * Takes a raw HashMap, so the entry types of a map passed here are not checked at compile
     * time.
     */
    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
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
	 * @param adjustmentTypeIdDesc the adjustmentTypeIdDesc to set
	 */
	public void setAdjustmentTypeIdDesc(String adjustmentTypeIdDesc) {
		this.adjustmentTypeIdDesc = adjustmentTypeIdDesc;
	}

	/**
	 * @return the adjustmentTypeIdDesc
	 */
	public String getAdjustmentTypeIdDesc() {
		return adjustmentTypeIdDesc;
	}
}
