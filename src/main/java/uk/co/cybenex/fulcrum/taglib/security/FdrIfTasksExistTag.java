package uk.co.cybenex.fulcrum.taglib.security;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * =============================
 * <P>
 * Description: FdrIfTasksExist Tag Class. Output of a body tag when any tag applied to object is selected.
 * </P>
 */
public class FdrIfTasksExistTag extends BodyTagSupport {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrIfTasksExistTag.class);

    private static final long serialVersionUID = 100000067L;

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
            // The body is taken over only inside an FdrIfTask. Nothing is printed here either way,
            // so outside one the content is lost.
            parent = (FdrIfTaskTag) findAncestorWithClass(this, FdrIfTaskTag.class);
            if (parent != null) {
                bc = getBodyContent();
                body = bc.getString();
                // The body is passed untrimmed. An empty body makes the parent fall back to its
                // own body. If this tag appears twice, the later one replaces the earlier.
                parent.setExistBody(body);
            }
        } catch (Exception e) {
            logger.error("Unhandled Exception", e);
            throw new JspException(e);
        } finally {
            parent = null;
            bc = null;
            body = null;
        }
        return EVAL_PAGE;
    }

}
