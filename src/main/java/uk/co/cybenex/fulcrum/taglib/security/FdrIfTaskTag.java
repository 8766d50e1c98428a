package uk.co.cybenex.fulcrum.taglib.security;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * =============================
 * <P>
 * Description: FdrIfTask Tag Class. This is overall Tag handler. Handler for tasks whose
 * displayed content is dependent on whether a task is "selected" or not.
 * </P>
 * <P>
 * This class service as a base for handle "selected" and "not selected" version of task. Task must be abide to following structure:
 * 	&lt;fdr:FdrIfTask&gt;
 * 		&lt;fdr:FdrIfTasksExist&gt;
 * 			Task Selected Body
 * 		&lt;/fdr:FdrIfTasksExist&gt;
 * 		&lt;fdr:FdrIfTasksNotExist&gt;
 * 			Task Not Selected Body
 * 		&lt;/fdr:FdrIfTasksNotExist&gt;
 * 		&lt;fdr:FdrIfTaskId&gt;
 * 			Inner Content
 * 		&lt;/fdr:FdrIfTaskId&gt;
 * 	&lt;/fdr:FdrIfTask&gt;
 * </P>
 */
public class FdrIfTaskTag extends BodyTagSupport {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrIfTaskTag.class);

    private static final long serialVersionUID = 100000067L;

    // id - ID of the tag
    // taskId - Task ids collected from nested FdrIfTaskId tags
    // existBody - Body shown when any task is selected
    // notExistBody - Body shown when no task is selected
    private String id = "";
    /**
     * Ids gathered from the nested FdrIfTaskId tags during one use. The list is replaced at the
     * end of doEndTag so that ids do not carry into the next use of the handler.
     */
    private List taskId = new ArrayList();
    private String existBody = "";
    private String notExistBody = "";

    /**
     * Set attribute that is to process at runtime.
     *
     * @param id String
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set attribute that is to process at runtime.
     *
     * @param taskId String
     */
    public void setTaskId(String taskId) {
        // This adds rather than replaces, so several FdrIfTaskId tags make an "any of these" test.
        this.taskId.add(taskId);
    }

    /**
     * Set attribute that is to process at runtime.
     *
     * @param body String
     */
    public void setNotExistBody(String body) {
        this.notExistBody = body;
    }

    /**
     * Set attribute that is to process at runtime.
     *
     * @param body String
     */
    public void setExistBody(String body) {
        this.existBody = body;
    }

    /**
     * Process the end tag. Output html.
     *
     * @return int
     * @throws JspException
     */
    public int doEndTag() throws JspException {
        String body = "";
        BodyContent bc = null;
        JspWriter jspout = null;
        boolean exists = false;
        // By now the nested tags have run and handed over their parts without printing, so this
        // body is only the text outside them.
        bc = getBodyContent();
        body = bc.getString();
        jspout = pageContext.getOut();
        try {
            // Get it from request
            ServletRequest request = pageContext.getRequest();

            String key = "task.list.map";
            // The map goes from task id to a string flag. If the attribute is absent, no task
            // counts as selected and the not-exist branch runs.
            HashMap tasklist = (HashMap) request.getAttribute(key);
            if ((tasklist != null) && (taskId != null) && (taskId.size() > 0)) {
                for (int x = 0; x < taskId.size(); x++) {
                    String s = (String) tasklist.get(taskId.get(x));
                    // The match ignores case, so "TRUE" counts. A missing id or any other value
                    // does not. One match is enough.
                    if ((s != null) && ("true".equals(s.toLowerCase()))) {
                        exists = true;
                    }
                }
            }

            // Process body
            if (exists) {
                // Without an FdrIfTasksExist body, the tag's own remaining body is printed
                // instead.
                if (existBody != null && existBody.length() > 0) {
                    jspout.print(existBody);
                } else {
                    jspout.print(body);
                }
            } else {
                // Without an FdrIfTasksNotExist body, nothing at all is printed.
                if (notExistBody != null && notExistBody.length() > 0) {
                    jspout.print(notExistBody);
                }
            }

        } catch (IOException ioe) {
            logger.error(ioe);
            throw new JspException(ioe);
        } catch (Exception e) {
            logger.error(e);
            throw new JspException(e);
        } finally {
            jspout = null;
            body = null;
            bc = null;
            // State is reset here as well as in release, so the next use of this handler starts
            // with no ids or bodies.
            id = "";
            taskId = new ArrayList();
            existBody = "";
            notExistBody = "";
        }

        return EVAL_PAGE;
    }

    /**
     * Release method cleans up the references that have been collected so far.
     */
    @Override
    public void release() {
        super.release();
        this.id = "";
        this.taskId = new ArrayList();
        this.existBody = "";
        this.notExistBody = "";
    }
}
