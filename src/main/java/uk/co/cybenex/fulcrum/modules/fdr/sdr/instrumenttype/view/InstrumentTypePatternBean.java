package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import org.apache.struts.util.LabelValueBean;

/**
 * Holds the id and name of an instrument type pattern.
 */
public class InstrumentTypePatternBean {
    /**
     * Pattern id
     */
    private Long patternId;
    
    /**
     * The name of the pattern
     */
    private String patternName;
    
     /**
     * For debugging purposes
     */
    @Override
    public String toString(){
        // Debug text listing the pattern id and name, one per line.
        StringBuffer sb = new StringBuffer("InstrumentTypePatternBean:\n");
        sb.append("patternId = " + patternId + ",\n");
        sb.append("patternName = " + patternName + "\n");
        return sb.toString();
    }
    public LabelValueBean toLabelValueBean(){
        // The pattern name is the label and the id is the value. String.valueOf turns a null name
        // or id into the text "null", not an empty string.
        return new LabelValueBean((String.valueOf(patternName)),String.valueOf(patternId));
    }
    /**
     * @return Returns the patternId.
     */
    public Long getPatternId() {
        return patternId;
    }
    /**
     * @param patternId The patternId to set.
     */
    public void setPatternId(Long patternId) {
        this.patternId = patternId;
    }
    /**
     * @return Returns the patternName.
     */
    public String getPatternName() {
        return patternName;
    }
    /**
     * @param patternName The patternName to set.
     */
    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }

}
