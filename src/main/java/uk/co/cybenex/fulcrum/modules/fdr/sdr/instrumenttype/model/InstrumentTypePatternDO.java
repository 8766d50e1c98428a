package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

/** 
 * This class is a data object that represents an Instrument Type Pattern.
 */
public class InstrumentTypePatternDO {

	/**
	 * A primitive long, so a new pattern reports 0 until set. The default pattern in
	 * InstrumentTypeDO therefore has id 0 and a null name.
	 */
	private long patternId;
	private String patternName;

	/**
	 * Returns a printable String representation of this 
	 * Instrument Type Pattern.
	 */
	public String toString() {
		StringBuffer sb= new StringBuffer("InstrumentTypePatternDO:\n");
		sb.append("patternId = " + this.patternId + ",\n");
		// The last line ends without a comma, unlike the class and price type output.
		sb.append("patternName = " + this.patternName + "\n");
		return sb.toString();
	    
	}

	public long getPatternId() {
		return this.patternId;
	}

	public void setPatternId(long patternId) {
		this.patternId = patternId;
	}

	public String getPatternName() {
		return this.patternName;
	}

	public void setPatternName(String pattern) {
		this.patternName = pattern;
	}
	

}
