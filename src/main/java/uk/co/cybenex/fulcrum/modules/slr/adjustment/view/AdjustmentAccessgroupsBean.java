/*
 * One row of the access group list, holding the group's values and building from them the text
 * shown in the list and a combined key.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

public class AdjustmentAccessgroupsBean {

	private String accessgroupId;

	private String accessgroupName;

	private String inputBy;

	private String maxAdjAmountAuthorise;

	private String selfAuthorise;

	private int containsTypes;

	/**
	 * Joins the id and type count in getAccessgroupIdContains, so the key can later be split back
	 * into its two parts.
	 */
	public final static String SEPARATOR = "~ADJUSTMENT_SEPARATOR~";

	public static final String ID_NAME_SEPARATOR = " - ";

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public String getInputBy() {
		return this.inputBy;
	}

	public void setMaxAdjAmountAuthorise(String maxAdjAmountAuthorise) {
		this.maxAdjAmountAuthorise = maxAdjAmountAuthorise;
	}

	public String getMaxAdjAmountAuthorise() {
		return this.maxAdjAmountAuthorise;
	}

	public void setContainsTypes(int containsTypes) {
		this.containsTypes = containsTypes;
	}

	public int getContainsTypes() {
		return this.containsTypes;
	}

	public void setAccessgroupId(String accessgroupId) {
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId() {
		return this.accessgroupId;
	}

	public void setAccessgroupName(String accessgroupName) {
		this.accessgroupName = accessgroupName;
	}

	public String getAccessgroupName() {
		return this.accessgroupName;
	}

	public String getAccessgroupIdContains() {
		// For example, id "12" with containsTypes 3 gives "12~ADJUSTMENT_SEPARATOR~3"; a null id
		// gives text starting with "null".
		return accessgroupId + SEPARATOR + containsTypes;
	}

	public String getAccessgroupDisplay() {
		return accessgroupId + ID_NAME_SEPARATOR + accessgroupName;
	}

	public void setSelfAuthorise(String selfAuthorise) {
		this.selfAuthorise = selfAuthorise;
	}

	public String getSelfAuthorise() {
		return this.selfAuthorise;
	}

	public String getSelfAuthoriseDisplay() {
		// Only the exact string "Y" gives "Yes"; null, "y" or "N" all give "No".
		return "Y".equals(this.selfAuthorise) ? "Yes" : "No";
	}

}
