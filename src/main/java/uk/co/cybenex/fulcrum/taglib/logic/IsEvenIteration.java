/*
 * JSP tag that includes its body only when the enclosing loop is at an even index. doStartTag
 * finds the loop through getParentTag, which accepts a Struts IterateTag or a For tag as the
 * direct parent or the grand-parent, and then tests that tag's getIndex. Any other nesting raises
 * a JspException.
 */
package uk.co.cybenex.fulcrum.taglib.logic;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.logic.IterateTag;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class IsEvenIteration extends TagSupport {
    
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(IsEvenIteration.class);
    private static final long serialVersionUID = 100000102L; 
    
    private Tag tag = null;
    private IterateTag iterateTag = null;
    private For forTag = null;
    
    public IsEvenIteration() {
        super();
    }
    
    /**
     * The enclosing loop starts nested tags afresh on each pass, so the check follows its current
     * index; a For loop from 0 to 4 shows the body at 0 and 2.
     */
    public int doStartTag() throws JspException {        
        tag = getParentTag(); 
        if ((tag instanceof IterateTag) && (((IterateTag)tag).getIndex()%2 == 0)) {
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        if ((tag instanceof For) && (((For)tag).getIndex()%2 == 0)) {
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        return TagSupport.SKIP_BODY;
    }
    
    /**
     * Only two levels are searched, so one tag between this one and the loop is allowed, but two
     * are not.
     */
    private Tag getParentTag() throws JspException {
        Tag parentTag = getParent();
        if (parentTag == null) {
            throw new JspException("IsEvenIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");
        }
        if ((parentTag instanceof IterateTag)||(parentTag instanceof For)) {
            return parentTag;
        }
        // One other tag may sit in between, making the iterating tag the grand-parent
        Tag grandParentTag = parentTag.getParent();
        if (grandParentTag == null) {
            throw new JspException("IsEvenIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");            
        }
        if ((grandParentTag instanceof IterateTag)||(grandParentTag instanceof For)) {
            return grandParentTag;
        }
        throw new JspException("IsEvenIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");            
    }
}
