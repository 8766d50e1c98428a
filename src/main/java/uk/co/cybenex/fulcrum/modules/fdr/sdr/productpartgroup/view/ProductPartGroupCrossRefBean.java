package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

import java.util.Date;

/**A Bean for the product part group cross reference
 * 
 * 
 */
public class ProductPartGroupCrossRefBean {
	
	private String lookupKey;
	private String productPartGroupId;
	private String clientCode;
	private Date   inputTime;
	private String inputBy;
	private String key;
	
	public String getLookupKey() {
		return lookupKey;
	}

	public void setLookupKey(String string) {
		lookupKey = string;
	}

	public String getProductPartGroupId() {
		return productPartGroupId;
	}

	public void setProductPartGroupId(String string) {
		productPartGroupId = string;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String string) {
		clientCode = string;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date date) {
		inputTime = date;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String string) {
		inputBy = string;
	}

	/**Returns a "special" key built from the lookup key and client code
	 * @return
	 */
	public String getKey() {		
		// Builds the key from lookupKey and clientCode on every call; the key field is not read
		// here. For example, lookup key "A1" and client code "X" give "LKUP|A1|CC|X". A null part
		// appears as the text "null".
		return "LKUP|" + lookupKey + "|CC|" + clientCode;
	}

}
