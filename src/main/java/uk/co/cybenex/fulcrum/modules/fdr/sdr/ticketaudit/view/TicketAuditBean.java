/*
 * Carries one summary row of the ticket audit: entity, hopper, a business date and a date range,
 * plus six long counters that read 0 until set. getRequestParameters turns the row into a string
 * map keyed by the four PARAM_TICKET_AUD_ID constants. The map is built fresh from
 * businessDateStr, entity, hopper and recordType on every call, so it reflects the fields as they
 * stand at that moment.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>Description: Ticket Audit Bean</p>
 */

public class TicketAuditBean implements Serializable {

	  /**
	   * Fixed serialization id; serialized instances of this class only deserialize while it stays
	   * the same.
	   */
	  private static final long serialVersionUID = 100000341L;

	    private String entity;
	    private String hopper;
	    private Date businessDateFrom;
	    private Date businessDateTo;
	    private Date businessDate;
	    /**
	     * Text form of the business date, kept apart from businessDate; only this string, not the
	     * Date, goes into the request parameter map.
	     */
	    private String businessDateStr;
	    /**
	     * The counters are primitive longs, so an unset counter reads as 0 rather than null.
	     */
	    private long recFails;
	    private long fixed;
	    private long unresolved;
	    private long transIn;
	    private long transFDR;
	    private long transRDR;
	    
	    private String recordType;
	    /**
	     * Overwritten by each getRequestParameters call, so a map given to setRequestParameters is
	     * replaced the next time the getter runs.
	     */
	    private HashMap<String,String> requestParameters;

	    /**
	     * Keys of the map built by getRequestParameters: ID1 pairs with businessDateStr, ID2 with
	     * entity, ID3 with hopper and ID4 with recordType.
	     */
	    public static final String PARAM_TICKET_AUD_ID1 = "businessDate";
	    public static final String PARAM_TICKET_AUD_ID2 = "entity";
	    public static final String PARAM_TICKET_AUD_ID3 = "hopper";
	    public static final String PARAM_TICKET_AUD_ID4 = "recordType";
	    
	    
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
		
	    public Date getBusinessDate() {
			return businessDate;
		}
		
	    public void setBusinessDate(Date businessDate) {
			this.businessDate = businessDate;
		}
		
	    public long getRecFails() {
			return recFails;
		}
		
	    public void setRecFails(long recFails) {
			this.recFails = recFails;
		}
		
	    public long getFixed() {
			return fixed;
		}

	    public void setFixed(long fixed) {
			this.fixed = fixed;
		}
		
	    public long getUnresolved() {
			return unresolved;
		}
		
	    public void setUnresolved(long unresolved) {
			this.unresolved = unresolved;
		}
		
	    public long getTransIn() {
			return transIn;
		}

	    public void setTransIn(long transIn) {
			this.transIn = transIn;
		}

	    public long getTransFDR() {
			return transFDR;
		}

	    public void setTransFDR(long transFDR) {
			this.transFDR = transFDR;
		}

	    public long getTransRDR() {
			return transRDR;
		}

	    public void setTransRDR(long transRDR) {
			this.transRDR = transRDR;
		}
		
	  /**
	     * Get requestParameter
	     * @return   <code>HashMap</code>
	     */
	    public HashMap<String,String> getRequestParameters()
	    {
	        // A new HashMap per call, so a caller that changes the returned map does not affect
	        // later calls.
	        requestParameters = new HashMap<String,String>();
	        // HashMap accepts null values, so an unset field gives a key mapped to null, e.g.
	        // businessDate=null, rather than a missing key.
	        requestParameters.put(PARAM_TICKET_AUD_ID1,businessDateStr);
	        requestParameters.put(PARAM_TICKET_AUD_ID2,entity);
	        requestParameters.put(PARAM_TICKET_AUD_ID3,hopper);    
	        requestParameters.put(PARAM_TICKET_AUD_ID4,recordType);   
	        return requestParameters;
	    }
		
	    public void setRequestParameters(HashMap requestParameters) {
	        this.requestParameters = requestParameters;
	    }	    
	    
	    
		/**
		 * @return the recordType
		 */
		public String getRecordType() {
			return recordType;
		}

		/**
		 * @param recordType the recordType to set
		 */
		public void setRecordType(String recordType) {
			this.recordType = recordType;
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
