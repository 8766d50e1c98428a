/*
 * Renders a one-row HTML table for the page header showing the application name, the logged-in
 * user's full name and the business date. The application name comes from the request URI, and the
 * user name comes from the session's user details. The business date is read from the session
 * attribute "businessDate". When the config flag is "Y" (its default), that attribute is first
 * refreshed through a SystemManager, which the finally block closes. No body is processed.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * =============================
 * <P>
 * Description: FdrBreadCrumbs Tag Class. Generates the bar showing the application
 * instance name, the current user and the business date.
 * </P>
 */
public class FdrBreadCrumbsTag extends TagSupport implements Globals {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrBreadCrumbsTag.class);

    private static final long serialVersionUID = 100000018L;
    /**
     * Process the start tag. Output html.
     *
     * @return int
     * @throws JspException
     */
    public int doStartTag() throws JspException {
        JspWriter jspout = null;
        SystemManager systemManager = null;

        try {
            HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
            FDRUser userDetails = null;
            String appName = "";
            String fullName = "";

            userDetails = ApplicationUtils.getUserDetailsFromSession(request);

            // Clear the cached business date if found to be so in webapp config file
            if ("Y".equals(MessageResourcesHelper.getMessagex("config.current.business.date.always.reload", "Y").toUpperCase())) {
                // This field is static, so clearing it affects every request and user sharing the
                // class, not only this page.
                FDRBaseDAO.currentBusinessDate = null;
                // getSession(false) does not create a session, so a missing session is reported as
                // an error rather than silently started.
                HttpSession curSession = request.getSession(false);

                if (curSession == null) {
                    logger.error("Unexpected Error: Session is null");
                    throw new JspException("Unexpected Error: Session is null");
                } else {
                    // Only created on the reload path, so the finally block has something to close
                    // only when this line has run.
                    systemManager = new SystemManager(userDetails);
                    logger.debug("Fetching current business date");
                    try {
                        // A null date or any exception from the lookup both fall back to today's
                        // date formatted the same way, so the attribute is always set on this
                        // path.
                        Date businessDate = systemManager.getCurrentBusinessDate();
                        if (businessDate!= null) {
                            curSession.setAttribute("businessDate", ApplicationUtils.dateToStringWithStandardFormatNew(businessDate));
                        } else {
                            // Will only default to current date if unable to retrieve a business date
                            curSession.setAttribute("businessDate", ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
                        }
                    } catch (Exception e) {
                        logger.error(e);
                        curSession.setAttribute("businessDate", ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
                    }
                }
            }

            jspout = pageContext.getOut();
            // When the reload flag is off, this relies on an earlier request having stored the
            // attribute. If it is absent, the value is null and StringBuffer.append writes the
            // text "null".
            String businessDate = (String) request.getSession().getAttribute("businessDate");
            MessageResourcesHelper.getMessage("label.business.date");

            // Generate <span>
            StringBuffer out = new StringBuffer();

            String requestUrl = request.getRequestURI();

            // The application name is the path segment before the last one
            int slash = requestUrl.lastIndexOf("/");
            // The search starts one character before the last slash to find the previous one. For
            // example, "/ctx/app/page.jsp" gives slash=8 and slash2=4, so appName is "app". For a
            // URI such as "/page.jsp", slash=0 and slash2=-1, so appName is empty.
            int slash2 = requestUrl.lastIndexOf("/", slash - 1);
            appName = requestUrl.substring(slash2 + 1, slash);

            if (userDetails != null) {
                fullName = userDetails.getFullName();
            }

            out.append("<TABLE ID=\"mcg_breadcrumbs\" CELLPADDING=\"0\" CELLSPACING=\"0\" WIDTH=\"100%\" >");
            out.append("<TR VALIGN=\"middle\">");

            out.append("<TD NOWRAP ALIGN=\"left\" >");
            out.append("</TD>");

            // Right hand side, additional info
            out.append("<TD NOWRAP ALIGN=\"right\" >");

            out.append("<NOBR>"); // Don't wrap in case of client resolution widths

            out.append("<SPAN TITLE=\"Application Instance Name\">");
            out.append("<IMG ALT=\"Instance Icon\" SRC=\"images/mcgserver.gif\" ALIGN=\"absmiddle\" />");            
            out.append(appName);
            out.append("</SPAN>");

            out.append("<SPAN STYLE=\"COLOR:lightgrey;\">&nbsp;|&nbsp;</SPAN>");

            // The user span and its trailing separator are emitted together, so an anonymous or
            // nameless user leaves just one separator before the date.
            if (fullName != null && fullName.length() > 0) {
                out.append("<SPAN TITLE=\"Current User\">");
                out.append("<IMG ALT=\"User Icon\" SRC=\"images/mcguser.gif\" ALIGN=\"absmiddle\" />");
                out.append(fullName);
                out.append("</SPAN>");
    
                out.append("<SPAN STYLE=\"COLOR:lightgrey;\">&nbsp;|&nbsp;</SPAN>");
            }

            out.append("<SPAN TITLE=\"Global Business Date: "+businessDate+"\">");
            out.append(businessDate);
            out.append("</SPAN>");

            out.append("</NOBR>");
            out.append("</TD>");
            out.append("</TR>");
            out.append("</TABLE>");

            jspout.print(out.toString());

        } catch (IOException e) {
            logger.error(e);
            throw new JspException("IOException while writing to client");
        } catch (Exception e) {
            logger.error("Unexpected Error", e);
            throw new JspException(e);
        } finally {
            // Runs on success and on every exception path, so the SystemManager opened for the
            // date lookup is always closed once created.
            if (systemManager != null)
                SystemManager.close(systemManager);           
        }

        return (SKIP_BODY);
    }
}
