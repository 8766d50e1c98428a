package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

/** 
 * This class is a data object that represents an Instrument Type Class.
 */
public class InstrumentTypeClassDO {

	private String instrumentTypeClassId;
	private String instrumentTypeClassName;

	/**
	 * Returns a printable String representation of this 
	 * Instrument Type Class.
	 */
	public String toString() {
		// An unset id or name prints as the word null, because string concatenation turns a null
		// reference into "null". Every line, including the last, ends with a comma.
		StringBuffer sb= new StringBuffer("InstrumentTypeClassDO:\n");
		sb.append("instrumentTypeClassId = " + this.instrumentTypeClassId + ",\n");
		sb.append("instrumentTypeClassName = " + this.instrumentTypeClassName + ",\n");
		return sb.toString();
	    
	}

	public String getInstrumentTypeClassId() {
		return this.instrumentTypeClassId;
	}

	public void setInstrumentTypeClassId(String instrumentTypeClassId) {
		this.instrumentTypeClassId = instrumentTypeClassId;
	}

	public String getInstrumentTypeClassName() {
		return this.instrumentTypeClassName;
	}

	public void setInstrumentTypeClassName(String instrumentTypeClassName) {
		this.instrumentTypeClassName = instrumentTypeClassName;
	}


}
