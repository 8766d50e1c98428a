/*
 * Carries one ticket audit detail record and also serves as the search filter for that record. The
 * DAO fills the result fields from the view's columns. The SQL builders read hopper, entity,
 * sourceTranNo, exceptionsOnly, recordType, the adjustment ids and the businessDateFrom to
 * businessDateTo range to compose the WHERE clause. The fields are plain properties with no
 * validation.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class TicketAuditDetailDO extends FDRBaseDO {
    
    private Date businessDate;
    /**
     * These are the lower and upper bounds of the business date range. Only the SQL builders read
     * them, writing each as a formatted date literal into a BETWEEN, so both ends are inclusive.
     */
    private Date businessDateFrom;
    private Date businessDateTo;
    private Date inputDate;
    /**
     * As a filter this holds the legal entity key looked up in fr_party_legal, by party id in
     * Oracle and by client code in Teradata. As a result it holds the short name read from
     * LEGAL_ENTITY.
     */
    private String entity;
    /**
     * As a filter it is compared with HOPPER, trimmed first in Teradata. An empty or null value
     * adds no condition.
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
     * Only the exact value "Y" narrows results to rows with HOPPER_COUNT above 0 and
     * FR_TRADE_COUNT equal to 0. Any other value, including "y" or null, adds nothing.
     */
    private String exceptionsOnly;
    /**
     * These four counts are primitives, so they read 0 both when never set and when the column was
     * NULL. They hold HOPPER_COUNT, FR_TRADE_COUNT, RR_TRADE_COUNT and LINES_COUNT respectively.
     */
    private long presentInHopper;
    private long fdr;
    private long rdr;
    private long slrJournalLines;
    /**
     * The adjustment ids are kept as text: the DAO fills them from numeric columns, and the
     * builders compare them as quoted literals.
     */
    private String adjustmentTypeId;
    private String adjustmentBatchId;
    /**
     * Used only as a filter: "M" keeps rows that have an adjustment type id, and any other
     * non-empty value keeps rows without one. Empty or null adds no condition.
     */
    private String recordType;
    
    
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
    public String getHopperName() {
        return hopperName;
    }
    public void setHopperName(String hopperName) {
        this.hopperName = hopperName;
    }
    public String getExceptionsOnly() {
        return exceptionsOnly;
    }
    public void setExceptionsOnly(String exceptionsOnly) {
        this.exceptionsOnly = exceptionsOnly;
    }
	public void setAdjustmentTypeId(String adjustmentTypeId) {
		this.adjustmentTypeId = adjustmentTypeId;
	}
	public String getAdjustmentTypeId() {
		return adjustmentTypeId;
	}
	public void setAdjustmentBatchId(String adjustmentBatchId) {
		this.adjustmentBatchId = adjustmentBatchId;
	}
	public String getAdjustmentBatchId() {
		return adjustmentBatchId;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getRecordType() {
		return recordType;
	}
}
