package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

/** 
 * This class is a data object that represents an Instrument Type Price Type.
 */
public class InstrumentTypePriceTypeDO {

	/**
	 * A boxed Long, so unlike patternId this can be null. toString then prints the word null.
	 */
	private Long priceTypeId;
	private String priceTypeClientCode;

	/**
	 * Returns a printable String representation of this 
	 * Instrument Type Price Type.
	 */
	public String toString() {
		StringBuffer sb= new StringBuffer("InstrumentTypePriceTypeDO:\n");
		sb.append("priceTypeId = " + this.priceTypeId + ",\n");
		sb.append("priceTypeClientCode = " + this.priceTypeClientCode + ",\n");
		return sb.toString();
	    
	}

	public String getPriceTypeClientCode() {
		return this.priceTypeClientCode;
	}

	public void setPriceTypeClientCode(String priceTypeClientCode) {
		this.priceTypeClientCode = priceTypeClientCode;
	}

	public Long getPriceTypeId() {
		return this.priceTypeId;
	}

	/**
	 * Accepts null, leaving the price type without an id.
	 */
	public void setPriceTypeId(Long priceTypeId) {
		this.priceTypeId = priceTypeId;
	}


}
