package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import org.apache.struts.util.LabelValueBean;

/**
 * InstrumentTypeClassBean is the view of the InstrumentTypeClass Entity 
 */
public class InstrumentTypeClassBean {
	/* The Instrument Type Class Id */
	private String instrumentTypeClassId;
	
	/* The Instrument Type Class Name */
	private String instrumentTypeClassName;
	
	
	/**
	 *@return a LabelValueBean where value = 'Instrument Type Class Id' and label = 'Instrument Type Class Name' held by the class. Suitable for populating Instrument Type Class drop down lists. 
	 *
	 */
	public LabelValueBean toLabelValueBean() 
	{
		// LabelValueBean takes the label first and the value second, so the name is shown and the
		// id is submitted. Through String.valueOf, an unset field becomes the text "null" rather
		// than a null reference.
		return new LabelValueBean(String.valueOf(instrumentTypeClassName), String.valueOf(instrumentTypeClassId));	
	}
	/**
	 * The output ends with "!" after the name.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer("InstrumentTypeClassBean:\n");
		
		sb.append( "instrumentTypeClassId = " + instrumentTypeClassId + ",\n");		
		sb.append( "instrumentTypeClassName = " + instrumentTypeClassName + "!\n");
			
		return sb.toString();
	}
	/**
	 * @return instrumentTypeClassId
	 */
	public String getInstrumentTypeClassId() {
		return instrumentTypeClassId;
	}
	/**
	 * @param instrumentTypeClassId The Instrument Type Class Id to set
	 */
	public void setInstrumentTypeClassId(String instrumentTypeClassId) {
		this.instrumentTypeClassId = instrumentTypeClassId;
	}
	/**
	 * @return instrumentTypeClassName
	 */
	public String getInstrumentTypeClassName() {
		return instrumentTypeClassName;
	}
	/**
	 * @param instrumentTypeClassName The Instrument Type Class Name to set
	 */
	public void setInstrumentTypeClassName(String instrumentTypeClassName) {
		this.instrumentTypeClassName = instrumentTypeClassName;
	}
}
