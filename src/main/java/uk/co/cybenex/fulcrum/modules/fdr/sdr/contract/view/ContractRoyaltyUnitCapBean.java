/*
 * Holds one unit-cap row of a contract royalty: a royalty right id, a date range, a volume range
 * and two cap amounts, with volumes and caps kept as strings. Callers fill it through the setters
 * and read it back through the getters, and getKey turns the id, both dates and both volumes into
 * one pipe-delimited string for the IFDRDataObject interface. The two cap amounts are not part of
 * that key, so two rows that differ only in their caps produce equal keys.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractRoyaltyUnitCapBean extends ContractRoyaltyUnitBaseBean implements IFDRDataObject {
	
	private String royaltyUnitCapRightRoyaltyId;
	private Date royaltyUnitCapDateFrom;
	private Date royaltyUnitCapDateTo;
	private String royaltyUnitCapVolumeFrom;
	private String royaltyUnitCapVolumeTo;
	private String royaltyUnitCapUnitMaxCap;
	private String royaltyUnitCapLumpMaxCap;
	
	//	 define the 'key' for the IFDRDataObject Interface
	public String getKey() {
		// Labels and values alternate with a pipe between each, in the order ROYALTY_UNIT_ID,
		// DATE_FROM, DATE_TO, VOLUME_FROM, VOLUME_TO. This is the same layout that the getKeyPart
		// methods of the fee and minimum-guarantee beans take apart. The dates go through
		// ApplicationUtils first. A null id or volume is appended as the text null, because that
		// is how Java string concatenation treats null.
		return "ROYALTY_UNIT_ID" + "|"
				+ royaltyUnitCapRightRoyaltyId + "|"
				+ "ROYALTY_UNIT_DATE_FROM" + "|"
				+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitCapDateFrom) + "|"
				+ "ROYALTY_UNIT_DATE_TO" + "|"
				+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitCapDateTo) + "|"
				+ "ROYALTY_UNIT_VOLUME_FROM" + "|"
				+ royaltyUnitCapVolumeFrom + "|"
				+ "ROYALTY_UNIT_VOLUME_TO" + "|"
				+ royaltyUnitCapVolumeTo;						
	}
	
	public Date getRoyaltyUnitCapDateFrom() {
		return royaltyUnitCapDateFrom;
	}
	
	public void setRoyaltyUnitCapDateFrom(Date royaltyUnitCapDateFrom) {
		this.royaltyUnitCapDateFrom = royaltyUnitCapDateFrom;
	}
	
	public Date getRoyaltyUnitCapDateTo() {
		return royaltyUnitCapDateTo;
	}
	
	public void setRoyaltyUnitCapDateTo(Date royaltyUnitCapDateTo) {
		this.royaltyUnitCapDateTo = royaltyUnitCapDateTo;
	}
	
	public String getRoyaltyUnitCapVolumeFrom() {
		return royaltyUnitCapVolumeFrom;
	}
	
	public void setRoyaltyUnitCapVolumeFrom(String royaltyUnitCapVolumeFrom) {
		this.royaltyUnitCapVolumeFrom = royaltyUnitCapVolumeFrom;
	}
	
	public String getRoyaltyUnitCapVolumeTo() {
		return royaltyUnitCapVolumeTo;
	}
	
	public void setRoyaltyUnitCapVolumeTo(String royaltyUnitCapVolumeTo) {
		this.royaltyUnitCapVolumeTo = royaltyUnitCapVolumeTo;
	}
	
	public String getRoyaltyUnitCapUnitMaxCap() {
		return royaltyUnitCapUnitMaxCap;
	}
	
	public void setRoyaltyUnitCapUnitMaxCap(String royaltyUnitCapUnitMaxCap) {
		this.royaltyUnitCapUnitMaxCap = royaltyUnitCapUnitMaxCap;
	}
	
	public String getRoyaltyUnitCapLumpMaxCap() {
		return royaltyUnitCapLumpMaxCap;
	}
	
	public void setRoyaltyUnitCapLumpMaxCap(String royaltyUnitCapLumpMaxCap) {
		this.royaltyUnitCapLumpMaxCap = royaltyUnitCapLumpMaxCap;
	}
	
	public String getRoyaltyUnitCapRightRoyaltyId() {
		return royaltyUnitCapRightRoyaltyId;
	}
	
	public void setRoyaltyUnitCapRightRoyaltyId(String royaltyUnitCapRightRoyaltyId) {
		this.royaltyUnitCapRightRoyaltyId = royaltyUnitCapRightRoyaltyId;
	}
	
}
