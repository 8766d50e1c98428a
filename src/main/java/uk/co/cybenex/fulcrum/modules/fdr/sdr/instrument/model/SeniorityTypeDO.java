package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * This DO represents an instance of SeniorityType.<br>
 * The SeniorityTypeId, is an unique identifier for an instance of this entry.
 */
public class SeniorityTypeDO extends FDRBaseDO 
{
	/**
	 * A unique identifier, which represents the seniority type id, pk on some seniority type table.
	 * This is used for updating and retrieving a seniority type record.
	 */
	private String seniorityTypeId;
	
	/**
	 * the clicode for the seniority type.
	 */
	private String seniorityTypeClicode;

	/**
	 * @return Returns the seniorityTypeId.
	 */
	public String getSeniorityTypeId() {
		// Nothing in this class checks, trims or defaults either field. Both getters return null
		// until their setter has run, and the id is not checked for uniqueness here.
		return this.seniorityTypeId;
	}
	/**
	 * @param seniorityTypeId The seniorityTypeId to set.
	 */
	public void setSeniorityTypeId(String seniorityTypeId) {
		this.seniorityTypeId = seniorityTypeId;
	}
	/**
	 * @return Returns the seniorityTypeClicode.
	 */
	public String getSeniorityTypeClicode() {
		return this.seniorityTypeClicode;
	}
	/**
	 * @param seniorityTypeClicode The seniorityTypeClicode to set.
	 */
	public void setSeniorityTypeClicode(String seniorityTypeClicode) {
		this.seniorityTypeClicode = seniorityTypeClicode;
	}
}
