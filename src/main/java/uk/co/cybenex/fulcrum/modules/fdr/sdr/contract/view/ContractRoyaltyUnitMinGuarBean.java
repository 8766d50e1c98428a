/*
 * Holds one minimum-guarantee row of a contract royalty: right id, date range, volume range, a
 * type and a lump minimum guarantee. getKey builds a labelled, pipe-delimited key from the id,
 * dates and volumes only, so the type and lump amount do not affect identity. The static
 * getKeyPart methods recover each key value as a string by slicing between fixed markers, in the
 * same way as the unit-fee bean's parsers. They return null when the key is empty or a needed
 * marker is absent, and throw NullPointerException for a null key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractRoyaltyUnitMinGuarBean extends ContractRoyaltyUnitBaseBean implements IFDRDataObject {
	
	private String royaltyUnitMinGuarRightRoyaltyId;
	private Date royaltyUnitMinGuarDateFrom;
	private Date royaltyUnitMinGuarDateTo;
	private String royaltyUnitMinGuarVolumeFrom;
	private String royaltyUnitMinGuarVolumeTo;
	private String	royaltyUnitMinGuarType;
	private String royaltyUnitMinGuarLumpMinGuarantee;
	
	//	 define the 'key' for the IFDRDataObject Interface
	public String getKey() {
		// Produces
		// ROYALTY_UNIT_ID|id|ROYALTY_UNIT_DATE_FROM|date|ROYALTY_UNIT_DATE_TO|date|ROYALTY_UNIT_VOLUME_FROM|vol|ROYALTY_UNIT_VOLUME_TO|vol.
		// The parsers below rely on this exact order and these exact label spellings.
		return "ROYALTY_UNIT_ID" + "|"
		+ royaltyUnitMinGuarRightRoyaltyId + "|"
		+ "ROYALTY_UNIT_DATE_FROM" + "|"
		+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitMinGuarDateFrom) + "|"
		+ "ROYALTY_UNIT_DATE_TO" + "|"
		+ ApplicationUtils.dateToStringWithStandardFormat(royaltyUnitMinGuarDateTo) + "|"
		+ "ROYALTY_UNIT_VOLUME_FROM" + "|"
		+ royaltyUnitMinGuarVolumeFrom + "|"
		+ "ROYALTY_UNIT_VOLUME_TO" + "|"
		+ royaltyUnitMinGuarVolumeTo;						
	}

	public static String getKeyPartRoyaltyRightId(String contractRightRoyaltyKey) {
		String royaltyRightId = null;
		if (contractRightRoyaltyKey.length() > 0) {
			// The date-from marker ends the id. The id's start is assumed to be index 16, just
			// past the leading ROYALTY_UNIT_ID| text, which is never checked.
			int creditRoyaltyRightIdIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_FROM|");
			if (creditRoyaltyRightIdIndex > -1) {				
				// If a key did not begin with that prefix, this slice would still start at index
				// 16. A key shorter than 16 characters that still contains the marker would make
				// substring throw.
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
			// Both markers must be found. The value is the text between the end of the
			// 24-character date-from marker and the start of the date-to marker, for example the
			// formatted start date.
			if (unitDateFromIndex > -1 && unitDateToIndex > -1) {				
				unitDateFrom = contractRightRoyaltyKey.substring(unitDateFromIndex + "|ROYALTY_UNIT_DATE_FROM|".length(), unitDateToIndex);
			}
		}
		return unitDateFrom;
	}
	
	public static String getKeyPartUnitDateTo(String contractRightRoyaltyKey) {
		String unitDateTo = null;
		if (contractRightRoyaltyKey.length() > 0) {
			// Locates the pair of markers around the end date: the 22-character date-to marker
			// before it and the volume-from marker after it.
			int unitDateToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_DATE_TO|");				
			int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
			if (unitVolumeFromIndex > -1 && unitDateToIndex > -1) {				
				// Returns the formatted end-date text only when both markers exist. It is not
				// converted back to a Date.
				unitDateTo = contractRightRoyaltyKey.substring(unitDateToIndex + "|ROYALTY_UNIT_DATE_TO|".length(), unitVolumeFromIndex);
			}
		}
		return unitDateTo;
	}
	
	public static String getKeyPartUnitVolumeFrom(String contractRightRoyaltyKey) {
		String unitVolumeFrom = null;
		if (contractRightRoyaltyKey.length() > 0) {
			// Locates the 26-character volume-from marker and the volume-to marker. The text
			// between them is the lower volume bound.
			int unitVolumeFromIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_FROM|");
			int unitVolumeToIndex = contractRightRoyaltyKey.indexOf("|ROYALTY_UNIT_VOLUME_TO|");
			
			if (unitVolumeFromIndex > -1 && unitVolumeToIndex > -1) {				
				// Worked example: with ...|ROYALTY_UNIT_VOLUME_FROM|0|ROYALTY_UNIT_VOLUME_TO|1000
				// this returns 0, still as a string.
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
				// No closing marker is needed because volume-to is the final key field. Everything
				// after the 24-character marker is returned, which is 1000 in the example above.
				unitDateTo = contractRightRoyaltyKey.substring(unitVolumeToIndex + "|ROYALTY_UNIT_VOLUME_TO|".length());
			}
		}
		return unitDateTo;
	}
	
	public Date getRoyaltyUnitMinGuarDateFrom() {
		return royaltyUnitMinGuarDateFrom;
	}
	
	public void setRoyaltyUnitMinGuarDateFrom(Date royaltyUnitMinGuarDateFrom) {
		this.royaltyUnitMinGuarDateFrom = royaltyUnitMinGuarDateFrom;
	}
	
	public Date getRoyaltyUnitMinGuarDateTo() {
		return royaltyUnitMinGuarDateTo;
	}
	
	public void setRoyaltyUnitMinGuarDateTo(Date royaltyUnitMinGuarDateTo) {
		this.royaltyUnitMinGuarDateTo = royaltyUnitMinGuarDateTo;
	}
	
	public String getRoyaltyUnitMinGuarVolumeFrom() {
		return royaltyUnitMinGuarVolumeFrom;
	}
	
	public void setRoyaltyUnitMinGuarVolumeFrom(String royaltyUnitMinGuarVolumeFrom) {
		this.royaltyUnitMinGuarVolumeFrom = royaltyUnitMinGuarVolumeFrom;
	}
	
	public String getRoyaltyUnitMinGuarVolumeTo() {
		return royaltyUnitMinGuarVolumeTo;
	}
	
	public void setRoyaltyUnitMinGuarVolumeTo(String royaltyUnitMinGuarVolumeTo) {
		this.royaltyUnitMinGuarVolumeTo = royaltyUnitMinGuarVolumeTo;
	}
	
	public String getRoyaltyUnitMinGuarLumpMinGuarantee() {
		return royaltyUnitMinGuarLumpMinGuarantee;
	}
	
	public void setRoyaltyUnitMinGuarLumpMinGuarantee(String royaltyUnitMinGuarLumpMinGuarantee) {
		this.royaltyUnitMinGuarLumpMinGuarantee = royaltyUnitMinGuarLumpMinGuarantee;
	}
	
	public String getRoyaltyUnitMinGuarType() {
		return royaltyUnitMinGuarType;
	}
	
	public void setRoyaltyUnitMinGuarType(String royaltyUnitMinGuarType) {
		this.royaltyUnitMinGuarType = royaltyUnitMinGuarType;
	}

	public String getRoyaltyUnitMinGuarRightRoyaltyId() {
		return royaltyUnitMinGuarRightRoyaltyId;
	}

	public void setRoyaltyUnitMinGuarRightRoyaltyId(String royaltyUnitMinGuarRightRoyaltyId) {
		this.royaltyUnitMinGuarRightRoyaltyId = royaltyUnitMinGuarRightRoyaltyId;
	}	
}
