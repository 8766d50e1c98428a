/*
 * Captures the text rendered inside this tag and hands it to the nearest enclosing FdrToolBarTag
 * through setLeftBody, once the body has been evaluated at the end tag. Outside a toolbar nothing
 * is passed on and nothing is written to the page. Any failure is logged and rethrown as a
 * JspException.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class FdrPaneLeftTag extends BodyTagSupport {
	// --------------------------------------------------------- Constants
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(FdrPaneLeftTag.class);
    private static final long serialVersionUID = 100000067L;
    // --------------------------------------------------------- Methods

    /**
     * Pass the body content to the enclosing toolbar as its left pane.
     * 
     * @exception JspException if a JSP exception has occurred
     *
     */
    public int doEndTag() throws JspException {
        FdrToolBarTag parent = null;
        try{
        	// findAncestorWithClass walks the whole parent chain, so the toolbar need not be the
        	// direct parent. A null result means the tag sits outside any toolbar, and the body is
        	// then dropped.
        	parent = (FdrToolBarTag) findAncestorWithClass(this, FdrToolBarTag.class);
	        if(parent !=null){
	           BodyContent bodyContent = getBodyContent();
	           String body = bodyContent.getString();
	           if (body != null) {
	        	   parent.setLeftBody(body);
	           }
	           body = null;
	        }
		} catch (Exception e) {
			   logger.error(e);
               throw new JspException(e);
		}  finally {
			 parent= null;
		}
        	
        return (SKIP_BODY);
    }

}
