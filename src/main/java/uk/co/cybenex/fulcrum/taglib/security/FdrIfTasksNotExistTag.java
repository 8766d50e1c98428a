package uk.co.cybenex.fulcrum.taglib.security;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * =============================
 * <P>
 * Description: FdrIfTasksNotExist Tag Class. Output of a body tag when any tag applied to object is not selected.
 * </P>
 */
public class FdrIfTasksNotExistTag extends BodyTagSupport {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrIfTasksNotExistTag.class);

    private static final long serialVersionUID = 100000069L;

    /**
     * Process the end tag. Passes the body to the enclosing FdrIfTask tag.
     *
     * @return int
     * @throws JspException
     */
    public int doEndTag() throws JspException {
        FdrIfTaskTag parent = null;
        BodyContent bc = null;
        String body = "";
        try {
            // The body is taken over only inside an FdrIfTask. Nothing is printed here, so outside
            // one the content is lost.
            parent = (FdrIfTaskTag) findAncestorWithClass(this, FdrIfTaskTag.class);
            if (parent != null) {
                bc = getBodyContent();
                body = bc.getString();
                // An empty body means nothing is printed when no task is selected. If this tag is
                // repeated, the last one replaces earlier bodies.
                parent.setNotExistBody(body);
                body = null;
            }
        } catch (Exception e) {
            logger.error("Unhandled Exception", e);
            throw new JspException(e);
        } finally {
            parent = null;
            bc = null;
        }
        return EVAL_PAGE;
    }

}
