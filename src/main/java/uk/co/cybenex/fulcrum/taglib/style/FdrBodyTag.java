package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * =============================
 * <P>
 * Description: FdrBody Tag Class. Generates the opening body tag with the
 * supplied body-image.
 * </P>
 */
public class FdrBodyTag extends BodyTagSupport implements Globals {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrBodyTag.class);

    private static final long serialVersionUID = 100000018L;

    // Public data members to be processed at runtime.
    // The bg-image to be used as body background.
    private String bgImage = "";

    // Default image directory if none is configured.
    private String imagePath = "";

    /**
     * Set the bgImage attribute that is to process at runtime.
     *
     * @param bgImage the bg-image to be used as body background.
     */
    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    /**
     * Set the imagePath attribute that is to process at runtime.
     *
     * @param imagePath the image path to be used when the style sheet is built
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Process the body of this tag - after. Output html.
     *
     * @return int
     * @throws JspException
     */
    public int doAfterBody() throws JspException {

        BodyContent bc = null;
        String body = "";
        JspWriter jspout = null;

        bc = getBodyContent();
        // Get the body
        body = bc.getString();
        // Output goes to the enclosing writer so that the wrapped markup replaces the buffered
        // body rather than landing inside it.
        jspout = bc.getEnclosingWriter();
        StringBuffer out = new StringBuffer(1000);

        try {
            // Get the image.directory
            String imageValue = MessageResourcesHelper.getMessagex("image.directory", imagePath);

            // Strip off the carriage returns and linefeeds
            String bodyString = body.replaceAll("\n", "");
            // The body is written on one line. This also removes tabs and line breaks inside any
            // inline script or preformatted text in the body.
            bodyString = bodyString.replaceAll("\r", "");
            bodyString = bodyString.replaceAll("\t", "");

            // We need to set it as a style for <body> tag means
            // <body style="" >
            // <body style="background-image url()" >

            out.append("<BODY STYLE=\" ");

            // Example: image directory "images" and bgImage "bg.gif" give <BODY STYLE="
            // BACKGROUND-IMAGE: url(images/bg.gif);" >. With no bgImage the style attribute is
            // left blank.
            if (bgImage.length() != 0) {
                out.append("BACKGROUND-IMAGE: url(");
                // imageValue is the "image.directory" message, with the imagePath attribute passed
                // as the default.
                out.append(imageValue);
                out.append("/");
                out.append(bgImage);
                out.append(");\" ");
            } else {
                out.append("\" ");
            }

            // Close out the Body tag
            out.append(">");

            // Append the Body
            out.append(bodyString);

            // Close the Body
            out.append("</BODY>");

            jspout.print(out.toString());

        } catch (IOException e) {
            logger.error(e);
            throw new JspException("IOException while writing to client in FdrBodyTag", e);
        } catch (Exception e) {
            logger.error("Unexpected Error", e);
            throw new JspException(e);
        } finally {
            out.setLength(0);
            out = null;
            jspout = null;
            bc = null;
            body = null;
        }

        // SKIP_BODY means the body is evaluated and wrapped only once.
        return SKIP_BODY;
    }
}
