/*
 * JSP tag that includes its body only when the enclosing loop is at an odd index, mirroring
 * IsEvenIteration. The loop tag must be a Struts IterateTag or a For tag, found as the parent or
 * grand-parent by getParentTag; otherwise doStartTag throws a JspException before any test.
 */
package uk.co.cybenex.fulcrum.taglib.logic;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.logic.IterateTag;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class IsOddIteration extends TagSupport {
    
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(IsOddIteration.class);
    private static final long serialVersionUID = 100000103L; 
    
    private Tag tag = null;
    private IterateTag iterateTag = null;
    private For forTag = null;
    
    public IsOddIteration() {
        super();
    }
    
    public int doStartTag() throws JspException {        
        tag = getParentTag(); 
        if ((tag instanceof IterateTag) && (((IterateTag)tag).getIndex()%2 != 0)) {
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        // The test is != 0 rather than == 1 because Java's remainder keeps the sign: a For index
        // of -3 gives -1, which still counts as odd.
        if ((tag instanceof For) && (((For)tag).getIndex()%2 != 0)) {
            return TagSupport.EVAL_BODY_INCLUDE;
        }
        return TagSupport.SKIP_BODY;
    }
    
    /**
     * Looks no further than the grand-parent, and a tag with no parent fails at the first check.
     */
    private Tag getParentTag() throws JspException {
        Tag parentTag = getParent();
        if (parentTag == null) {
            throw new JspException("IsOddIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");
        }
        if ((parentTag instanceof IterateTag)||(parentTag instanceof For)) {
            return parentTag;
        }
        // One other tag may sit in between, making the iterating tag the grand-parent
        Tag grandParentTag = parentTag.getParent();
        if (grandParentTag == null) {
            throw new JspException("IsOddIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");            
        }
        if ((grandParentTag instanceof IterateTag)||(grandParentTag instanceof For)) {
            return grandParentTag;
        }
        throw new JspException("IsOddIteration must be enclosed inside a org.apache.struts.taglib.logic.IterateTag or a uk.co.cybenex.fulcrum.utils.taglib.logic.For");            
    }
}
