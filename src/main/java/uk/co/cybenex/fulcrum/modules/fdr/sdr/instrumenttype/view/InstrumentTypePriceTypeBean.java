package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import org.apache.struts.util.LabelValueBean;

/**
 * Holds the id and client code of an instrument type price type.
 */
public class InstrumentTypePriceTypeBean {
    /**
     * Price type id
     */
    private Long priceTypeId;
    
    /**
     * The client code of the price type
     */
    private String priceTypeClientCode;
    
     /**
     * For debugging purposes
     */
    @Override
    public String toString(){
        // Debug text listing the price type id and client code, one per line.
        StringBuffer sb = new StringBuffer("InstrumentTypePriceTypeBean:\n");
        sb.append("priceTypeId = " + priceTypeId + ",\n");
        sb.append("priceTypeClientCode = " + priceTypeClientCode + ",\n");
        return sb.toString();
    }
    
    public String getPriceTypeClientCode() {
		return priceTypeClientCode;
	}
	public void setPriceTypeClientCode(String priceTypeClientCode) {
		this.priceTypeClientCode = priceTypeClientCode;
	}
	public Long getPriceTypeId() {
		return priceTypeId;
	}
	public void setPriceTypeId(Long priceTypeId) {
		this.priceTypeId = priceTypeId;
	}
	public LabelValueBean toLabelValueBean(){
        // The client code is the label and the id is the value. A null on either side becomes the
        // text "null" through String.valueOf.
        return new LabelValueBean((String.valueOf(priceTypeClientCode)),String.valueOf(priceTypeId));
    }
}
