/*
 * JSP tag that repeats its body for each integer from from up to but not including to, publishing
 * the current value through getIndex for nested tags such as IsEvenIteration.
 */
package uk.co.cybenex.fulcrum.taglib.logic;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class For extends TagSupport {
    
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(For.class);
    private static final long serialVersionUID = 100000101L; 

    private int from;
    
    private int to;
    
    private int index;
    
    public For() {
        super();
    }
    
    public void setFrom(int from) throws JspException {
        this.from= from;
    }
    
    public void setTo(int to) throws JspException {
        this.to = to;
    }
    
    public int getIndex() {
        return index;
    }
    
    public int doStartTag() throws JspException {        
        index = from;
        // If from is not below to, for example from=4 and to=4, the body never runs.
        if (index < to) {
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        return TagSupport.SKIP_BODY;
    }
    
    public int doAfterBody() throws JspException {
        index++;
        // With from=0 and to=3 the body runs at index 0, 1 and 2, and reaching 3 stops the loop.
        if (index < to) {
            return IterationTag.EVAL_BODY_AGAIN;            
        }
        return TagSupport.SKIP_BODY;
    }
}
