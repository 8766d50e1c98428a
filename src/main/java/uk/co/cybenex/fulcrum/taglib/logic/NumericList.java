/*
 * JSP tag that builds a list of LabelValueBean entries, one per integer from from to to inclusive,
 * and stores it in page scope under listId; its body is always skipped. The order comes from
 * ascending, and an optional first entry labelled nullLabel appears only when nullValue has been
 * set.
 */
package uk.co.cybenex.fulcrum.taglib.logic;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.LabelValueBean;

public class NumericList extends TagSupport {
    
    private static final long serialVersionUID = 100000104L; 
    
    private String listId;
    
    private int from;
    
    private int to;
    
    private String nullLabel = "Null";
    
    /**
     * Integer.MAX_VALUE marks nullValue as unset, so that number cannot itself serve as the null
     * entry's value.
     */
    private int nullValue = Integer.MAX_VALUE;
    
    private boolean ascending = true;
    
    public NumericList() {
        super();
    }
    
    public void setListId(String listId) {
        this.listId= listId;
    }
    
    public void setFrom(int from) throws JspException {
        this.from= from;
    }
    
    public void setTo(int to) throws JspException {
        this.to = to;
    }
    
    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
    
    public void setNullLabel(String nullLabel) {
        this.nullLabel = nullLabel;
    }
    
    public void setNullValue(int nullValue) {
        this.nullValue = nullValue;
    }
    
    public int doStartTag() throws JspException {       
        // Just in case they get their ascend/descend back-to-front
        if (to < from) {
            int tempTo = to;
            to = from;
            from = tempTo;
        }
        
        List numbers = new LinkedList();
        // For example, nullValue=-1 with the default label adds an entry with label Null and value
        // -1 before the numbers.
        if (nullValue != Integer.MAX_VALUE) {
            populateList(nullValue, nullLabel, numbers); 
        }
        
        if (ascending) {
            // With from=1 and to=3 this gives 1, 2, 3, and the descending branch gives 3, 2, 1;
            // equal bounds give one entry.
            for (int number = from; number <= to; number++) {
                populateList(number, numbers);                
            }
        } else {
            for (int number = to; number >= from; number--) {
                populateList(number, numbers);                
            }
        }
        pageContext.setAttribute(listId, numbers, PageContext.PAGE_SCOPE);
        return TagSupport.SKIP_BODY;
    }
    
    /**
     * Label and value share the same text, for example 7 and 7.
     */
    private void populateList(int number, List numbers) {
        String strNumber = ""; 
        strNumber = String.valueOf(number);
        numbers.add(new LabelValueBean(strNumber, strNumber));        
    }

    private void populateList(int number, String label, List numbers) {
        String strNumber = ""; 
        strNumber = String.valueOf(number);
        numbers.add(new LabelValueBean(label, strNumber));        
    }
    
}
