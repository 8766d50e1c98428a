/*
 * Holds one unit-fee row of a contract royalty and both builds and parses its composite key.
 * getKey writes the right id, date range and volume range as labelled pipe-delimited pairs. The
 * static getKeyPart methods need no bean instance: each takes such a key string and returns one
 * value by finding the marker before it and the marker after it, so they depend on getKey keeping
 * its label order. The unit fee and price fields stay outside the key. Each parser returns null
 * for an empty key or a missing marker, and a null key throws NullPointerException on its length
 * call.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractRoyaltyUnitFeeBean extends ContractRoyaltyUnitBaseBean implements IFDRDataObject {
    
	private String royaltyUnitFeeRightRoyaltyId;
	private Date royaltyUnitFeeDateFrom;
	private Date royaltyUnitFeeDateTo;
	private String royaltyUnitFeeVolumeFrom;
	private String royaltyUnitFeeVolumeTo; 
	private String royaltyUnitFeeUnitFee;
	private String royaltyUnitFeePrice;
	
	//	 define the 'key' for the IFDRDataObject Interface
	public String getKey() {
		// The field order must stay id, date from, date to, volume from, volume to. Each parser
		// below slices between one marker and the next, so reordering the fields would make them
		// return the wrong text or null.
		return "ROYALTY_UNIT_ID" + "|"
				+ royaltyUnitFeeRightRoyaltyId + "|"
				+ "ROYALTY_UNIT_DATE_FROM" + "|"
				+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitFeeDateFrom) + "|"
				+ "ROYALTY_UNIT_DATE_TO" + "|"
				+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitFeeDateTo) + "|"
				+ "ROYALTY_UNIT_VOLUME_FROM" + "|"
				+ royaltyUnitFeeVolumeFrom + "|"
				+ "ROYALTY_UNIT_VOLUME_TO" + "|"
				+ royaltyUnitFeeVolumeTo;						
	}

	public static String getKeyPartRoyaltyRightId(String contractRightRoyaltyKey) {
		String royaltyRightId = null;
		if (contractRightRoyaltyKey.length() > 0) {
			// Only the end marker is searched for. The start is taken to be the fixed 16-character
			// prefix ROYALTY_UNIT_ID|.
			int creditRoyaltyRightIdIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_FROM|");
			if (creditRoyaltyRightIdIndex > -1) {				
				// Worked example: for ROYALTY_UNIT_ID|R7|ROYALTY_UNIT_DATE_FROM|... the marker is
				// found at index 18, so substring(16, 18) returns R7.
				royaltyRightId = contractRightRoyaltyKey.substring("ROYALTY_UNIT_ID|".length(), creditRoyaltyRightIdIndex);
			}
		}
		return royaltyRightId;
	}

	public static String getKeyPartUnitDateFrom(String contractRightRoyaltyKey) {
		String unitDateFrom = null;
		if (contractRightRoyaltyKey.length() > 0) {
			int unitDateFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_FROM|");
			int unitDateToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_TO|");				
			if (unitDateFromIndex > -1 && unitDateToIndex > -1) {				
				// The value starts just past the 24-character date-from marker and stops where the
				// date-to marker begins. It is therefore the date text exactly as getKey formatted
				// it, not a Date object.
				unitDateFrom = contractRightRoyaltyKey.substring(unitDateFromIndex + "|ROYALTY_UNIT_DATE_FROM|".length(), unitDateToIndex);
			}
		}
		return unitDateFrom;
	}

	public static String getKeyPartUnitDateTo(String contractRightRoyaltyKey) {
		String unitDateTo = null;
		if (contractRightRoyaltyKey.length() > 0) {
			int unitDateToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_TO|");				
			int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
			if (unitVolumeFromIndex > -1 && unitDateToIndex > -1) {				
				// Skips the 22-character date-to marker and stops at the volume-from marker. Both
				// markers must be present, otherwise the method returns null.
				unitDateTo = contractRightRoyaltyKey.substring(unitDateToIndex + "|ROYALTY_UNIT_DATE_TO|".length(), unitVolumeFromIndex);
			}
		}
		return unitDateTo;
	}
	
	public static String getKeyPartUnitVolumeFrom(String contractRightRoyaltyKey) {
		String unitVolumeFrom = null;
		if (contractRightRoyaltyKey.length() > 0) {
			int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
			int unitVolumeToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_TO|");
			
			if (unitVolumeFromIndex > -1 && unitVolumeToIndex > -1) {				
				// Slices between the 26-character volume-from marker and the volume-to marker. For
				// a key ending in |ROYALTY_UNIT_VOLUME_FROM|100|ROYALTY_UNIT_VOLUME_TO|500, this
				// returns 100.
				unitVolumeFrom = contractRightRoyaltyKey.substring(unitVolumeFromIndex + "|ROYALTY_UNIT_VOLUME_FROM|".length(), unitVolumeToIndex);
			}
		}
		return unitVolumeFrom;
	}
	
	public static String getKeyPartUnitVolumeTo(String contractRightRoyaltyKey) {
		String unitDateTo = null;
		if (contractRightRoyaltyKey.length() > 0) {				
			int unitVolumeToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_TO|");

			if (unitVolumeToIndex > -1) {				
				// Volume-to is the last field in the key, so the result runs from the end of the
				// 24-character marker to the end of the string. For the example above it returns
				// 500, and for a null volume it returns the text null.
				unitDateTo = contractRightRoyaltyKey.substring(unitVolumeToIndex + "|ROYALTY_UNIT_VOLUME_TO|".length());
			}
		}
		return unitDateTo;
	}

	public Date getRoyaltyUnitFeeDateFrom() {
		return royaltyUnitFeeDateFrom;
	}
	
	public void setRoyaltyUnitFeeDateFrom(Date royaltyUnitFeeDateFrom) {
		this.royaltyUnitFeeDateFrom = royaltyUnitFeeDateFrom;
	}
	
	public Date getRoyaltyUnitFeeDateTo() {
		return royaltyUnitFeeDateTo;
	}
	
	public void setRoyaltyUnitFeeDateTo(Date royaltyUnitFeeDateTo) {
		this.royaltyUnitFeeDateTo = royaltyUnitFeeDateTo;
	}
	
	public String getRoyaltyUnitFeeVolumeFrom() {
		return royaltyUnitFeeVolumeFrom;
	}
	
	public void setRoyaltyUnitFeeVolumeFrom(String royaltyUnitFeeVolumeFrom) {
		this.royaltyUnitFeeVolumeFrom = royaltyUnitFeeVolumeFrom;
	}
	
	public String getRoyaltyUnitFeeVolumeTo() { 
		return royaltyUnitFeeVolumeTo;
	}
	
	public void setRoyaltyUnitFeeVolumeTo(String royaltyUnitFeeVolumeTo) {
		this.royaltyUnitFeeVolumeTo = royaltyUnitFeeVolumeTo;
	}
	
	public String getRoyaltyUnitFeeUnitFee() {
		return royaltyUnitFeeUnitFee;
	}
	
	public void setRoyaltyUnitFeeUnitFee(String royaltyUnitFeeUnitFee) {
		this.royaltyUnitFeeUnitFee = royaltyUnitFeeUnitFee;
	}
	
	public String getRoyaltyUnitFeePrice() {
		return royaltyUnitFeePrice;
	}
	
	public void setRoyaltyUnitFeePrice(String royaltyUnitFeePrice) {
		this.royaltyUnitFeePrice = royaltyUnitFeePrice;
	}

	public String getRoyaltyUnitFeeRightRoyaltyId() {
		return royaltyUnitFeeRightRoyaltyId;
	}

	public void setRoyaltyUnitFeeRightRoyaltyId(String royaltyUnitFeeRightRoyaltyId) {
		this.royaltyUnitFeeRightRoyaltyId = royaltyUnitFeeRightRoyaltyId;
	}	
}
