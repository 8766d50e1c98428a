package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This class is a Data Object representing tickets audit data.
 * It stores values for:
 * entity, hopper,
 * businessDateFrom, businessDateTo, businessDate, 
 * recFails, fixed, unresolved, 
 * transIn, transFDR, transRDR, recordType
 *
 * @see     uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model.TicketAuditDAO
 */
public class TicketAuditDO extends FDRBaseDO {
    
    // trivial member variables...
    private String entity;
    /**
     * Entity, hopper and record type are copied from the list form when this object is used as a
     * filter.
     */
    private String hopper;
    
    /**
     * From/To carry the search range. businessDate is the date of a single result row.
     */
    private Date businessDateFrom, businessDateTo, businessDate;
    /**
     * Formatted text of businessDate, filled when a result row is read.
     */
    private String businessDateStr;    
   
    /**
     * The counts are primitives, so they start at 0 and cannot hold null.
     */
    private long recFails;
    private long fixed;
    private long unresolved;
    private long transIn;
    private long transFDR;
    private long transRDR;
    
    private String recordType;

    
    // auxiliary member variables...
    private String pageOffSet = "0";

    /**
     * Instantiate an entity for tickets audit
     */
    public TicketAuditDO() {
        // All fields start unset except the counts at 0 and the page offset at "0".
        super();
    }

    /**
     * Return an entity's attribute as TicketAudit Text
     */
    public String getEntity() {
        return entity;
    }

    /**
     * Set an entity's attribute with TicketAudit Text
     */
    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * Return an hopper's attribute as TicketAudit Text
     */
    public String getHopper() {
        return hopper;
    }

    /**
     * Set an hopper's attribute with TicketAudit Text
     */
    public void setHopper(String hopper) {
        this.hopper = hopper;
    }  

    /**
     * Return the TicketsAudit businessDateFrom
     */
    public Date getBusinessDateFrom() {
        return businessDateFrom;
    }
    
    /**
     * Set the TicketsAudit businessDateFrom
     */
    public void setBusinessDateFrom( final Date businessDateFrom ) {
        // The given Date is stored as is. Later changes to that object are seen through this
        // field.
        this.businessDateFrom= businessDateFrom;
    }

    /**
     * Return the TicketsAudit businessDateTo
     */
    public Date getBusinessDateTo() {
        return businessDateTo;
    }
    
    /**
     * Set the TicketsAudit businessDateTo
     */
    public void setBusinessDateTo( final Date businessDateTo ) {
        // The To date is also used as is. Together with From it gives the inclusive day count
        // shown by the action.
        this.businessDateTo = businessDateTo;
    }

    /**
     * Return the TicketsAudit businessDate
     */
    public Date getBusinessDate() {
        return businessDate;
    }
    
    /**
     * Set the TicketsAudit businessDate
     */
    public void setBusinessDate( final Date businessDate ) {
        this.businessDate = businessDate;
    }
    
    /**
     * Return the TicketsAudit recFails
     */
    public long getRecFails() {
        return recFails;
    }

    /**
     * Set the TicketsAudit recFails
     */
    public void setRecFails( final long recFails ) {
        this.recFails = recFails;
    }
    
    /**
     * Return the TicketsAudit fixed
     */
    public long getFixed() {
        return fixed;
    }

    /**
     * Set the TicketsAudit fixed
     */
    public void setFixed( final long fixed ) {
        this.fixed = fixed;
    }
    
    /**
     * Return the TicketsAudit unresolved
     */
    public long getUnresolved() {
        return unresolved;
    }

    /**
     * Set the TicketsAudit unresolved
     */
    public void setUnresolved( final long unresolved ) {
        this.unresolved = unresolved;
    }
    
    /**
     * Return the TicketsAudit transIn
     */
    public long getTransIn() {
        return transIn;
    }

    /**
     * Set the TicketsAudit transIn
     */
    public void setTransIn( final long transIn ) {
        this.transIn = transIn;
    }   
    
    /**
     * Return the TicketsAudit transFDR
     */
    public long getTransFDR() {
        return transFDR;
    }

    /**
     * Set the TicketsAudit transFDR
     */
    public void setTransFDR( final long transFDR ) {
        this.transFDR= transFDR;
    }
    
    /**
     * Return the TicketsAudit transRDR
     */
    public long getTransRDR() {
        return transRDR;
    }

    /**
     * Set the TicketsAudit transRDR
     */
    public void setTransRDR( final long transRDR ) {
        this.transRDR = transRDR;
    }
    
    /**
     * Returns the pageoffset attribute...
     */
    public String getPageOffSet() {
        return pageOffSet;
    }
    
    /**
     * Set the pageoffset attribute...
     */
    public void setPageOffSet( final String pageOffSet ) {
        this.pageOffSet = pageOffSet;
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
     * Holds the display form of businessDate. Setting it does not change businessDate.
     */
    public void setBusinessDateStr(String businessDateStr) {
        this.businessDateStr = businessDateStr;
    }

    public String getBusinessDateStr() {
        return businessDateStr;
    }

}
