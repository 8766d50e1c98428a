package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * Holder for one summary row; status holds a code that getAdjustmentStatusDisplay maps to a label.
 */
public class AdjustmentSummaryDO {
	
	private String status;
	/**
	 * Held as text, so it is not summed or ordered numerically here.
	 */
	private String count;
	private String groupDescription;
	private String typeDescription;
	private String typeCode;
	
	
	/**
	 * An explicit null, the same as the default; getGroupId returns null until set.
	 */
	private String groupId=null;
	private String typeId;
	
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param count The count to set.
	 */
	public void setCount(String count) {
		this.count = count;
	}
	/**
	 * @return Returns the count.
	 */
	public String getCount() {
		return count;
	}
	/**
	 * @param groupDescription The groupDescription to set.
	 */
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}
	/**
	 * @return Returns the groupDescription.
	 */
	public String getGroupDescription() {
		return groupDescription;
	}
	/**
	 * @param typeDescription The typeDescription to set.
	 */
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}
	/**
	 * @return Returns the typeDescription.
	 */
	public String getTypeDescription() {
		return typeDescription;
	}
	/**
	 * @param groupId The groupId to set.
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	/**
	 * @return Returns the groupId.
	 */
	public String getGroupId() {
		return groupId ;
	}
	
	/**
	 * @param typeId The typeId to set.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	/**
	 * @return Returns the typeId.
	 */
	public String getTypeId() {
		return typeId ;
	}
	
	/**
	 * Codes match exactly and are case sensitive. "A" gives "A - Authorised"; an unknown code such
	 * as "a" gives "a - ", and a null status gives "null - ".
	 */
	public String getAdjustmentStatusDisplay() {
		
		String statusDisplay = "";
		if("N".equals(status))
			statusDisplay = "New";
		else if("V".equals(status))
			statusDisplay = "Valid";
		else if("I".equals(status))
			statusDisplay = "Invalid";
		else if("A".equals(status))
			statusDisplay = "Authorised";	
		else if("R".equals(status))
			statusDisplay = "Rejected";
		else if("U".equals(status))
			statusDisplay = "Unprocessed";
		else if("P".equals(status))
			statusDisplay = "Processed";
		else if("E".equals(status))
			statusDisplay = "Errored";	
		

		return (status+" - "+statusDisplay);
	}
	/**
	 * @param typeCode The typeCode to set.
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	/**
	 * @return Returns the typeCode.
	 */
	public String getTypeCode() {
		return typeCode;
	}
	
	
}
