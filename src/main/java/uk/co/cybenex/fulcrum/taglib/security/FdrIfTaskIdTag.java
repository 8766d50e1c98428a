package uk.co.cybenex.fulcrum.taglib.security;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * =============================
 * <P>
 * Description:    FdrIfTaskId Tag Class.
 * </P>
 */
public class FdrIfTaskIdTag extends BodyTagSupport {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrIfTaskIdTag.class);

    private static final long serialVersionUID = 100000067L;

    /**
     * Process the end tag. Passes the trimmed body as a task id to the enclosing FdrIfTask tag.
     *
     * @return int
     * @throws JspException
     */
    public int doEndTag() throws JspException {
        FdrIfTaskTag parent = null;
        BodyContent bc = null;
        String id = "";

        try {
            // Only an FdrIfTask ancestor, direct or not, receives the id. Outside one, the body is
            // dropped and nothing is printed.
            parent = (FdrIfTaskTag) findAncestorWithClass(this, FdrIfTaskTag.class);
            if (parent != null) {
                bc = getBodyContent();
                id = bc.getString();
                // The id is trimmed so that line breaks around it in the JSP do not stop a lookup
                // match. Each FdrIfTaskId tag adds one more id.
                parent.setTaskId(id.trim());
            }
        } catch (Exception e) {
            logger.error("Unhandled Exception", e);
            throw new JspException(e);
        } finally {
            parent = null;
            bc = null;
            id = null;
        }
        return EVAL_PAGE;
    }

}
