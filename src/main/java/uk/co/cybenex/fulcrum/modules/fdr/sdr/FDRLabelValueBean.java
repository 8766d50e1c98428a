/*
 * Defines a single-method contract for objects that can express themselves as a Struts
 * LabelValueBean.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr;

import org.apache.struts.util.LabelValueBean;

public interface FDRLabelValueBean {

     /**
      * Implementations choose which of their fields become the label and which become the value.
      */
     public  LabelValueBean toLabelValueBean();


}
