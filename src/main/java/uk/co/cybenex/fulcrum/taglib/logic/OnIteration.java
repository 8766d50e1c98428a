/*
 * JSP tag that shows or hides its body by comparing the index of the nearest enclosing Struts
 * IterateTag with targetIteration. With executeBody true the body appears only on that index; with
 * it false, the default, it appears on every other index. A For tag does not count as an enclosing
 * loop here.
 */
package uk.co.cybenex.fulcrum.taglib.logic;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.logic.IterateTag;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class OnIteration extends TagSupport {
    
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(OnIteration.class); 
    private static final long serialVersionUID = 100000105L;
    
    private IterateTag iterateTag = null;
    
    private boolean executeBody = false;
    
    private int targetIteration;
    
    public OnIteration() {
        super();
    }	
    
    public void setExecuteBody(boolean executeBody) {
        this.executeBody = executeBody;
    }
    
    public void setTargetIteration(int targetIteration) {
        this.targetIteration = targetIteration;
    }
    
    public int doStartTag() throws JspException {        
        iterateTag = getIterateTag(); 
        if (iterateTag.getIndex() == targetIteration) {
            return executeBody? TagSupport.EVAL_BODY_INCLUDE : TagSupport.SKIP_BODY;
        }
        return executeBody? TagSupport.SKIP_BODY : TagSupport.EVAL_BODY_INCLUDE;
    }
    
    private IterateTag getIterateTag() throws JspException {
        Tag tag = this;
        // Climbs any number of levels from the parent up, unlike the two-level search in
        // IsEvenIteration, and throws once the top is reached without a match.
        while ((tag.getParent() != null)) {
            tag = tag.getParent();
            if (tag instanceof IterateTag) {
                return (IterateTag)tag;
            }
        }
        throw new JspException("OnIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag");
    }
}
