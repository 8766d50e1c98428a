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
 * Description: FdrButton Tag Class. Generates an MCG button.
 * </P>
 */
public class FdrButtonTag extends BodyTagSupport implements Globals {
    // Default CSS class names and image file names used to render the button.
    protected final String mcg_button_wrapper = "mcg_button_wrapper";

    protected final String mcg_button_icon_span_img = "mcg_button_icon_span_img";

    protected final String mcg_button_icon_span = "mcg_button_icon_span";

    protected final String mcg_button_icon_span_a = "mcg_button_icon_span_a";

    protected final String right_side_button = "right_side_button.gif";

    protected final String left_side_button = "left_side_button.gif";

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrButtonTag.class);

    private static final long serialVersionUID = 100000019L;

    // Public data members to be processed at runtime.
    // Key to be used to generate body of this tag
    private String key = "";

    // Unique ID of this field
    private String id = "";

    // Hyperlink
    private String href = "";

    // Image Path
    private String imagePath = "";

    // Action
    private String action = "";

    // Type of button
    private String type = "hyperlink";

    // Javascript
    private String javascript = "";

    // Title
    private String title = "";

    // Title Key
    private String titleKey = "";

    // Style
    private String style = "";
    
    // Whether the button should be disabled when the page is submitted
    private boolean disableOnSubmit = false;

    /**
     * Set the key attribute that is to process at runtime.
     *
     * @param key Key of message
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Set the style attribute that is to process at runtime.
     *
     * @param style Inline style for button - use sparingly.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Set the title attribute that is to process at runtime.
     *
     * @param title title of button
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set the title key attribute that is to process at runtime.
     *
     * @param titleKey title of button
     */
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    /**
     * Set the ID attribute that is to process at runtime.
     *
     * @param id ID of button
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set the name attribute that is to process at runtime.
     *
     * @param name ID of button
     */
    public void setName(String name) {
        // setName writes the same field as setId. Whichever is set last wins, and the value is
        // used for both ID and NAME.
        this.id = name;
    }

    /**
     * Set the disableOnSubmit attribute that is to process at runtime.
     *
     * @param disableOnSubmit Whether the button should be disabled when the page is submitted.
     */
    public void setDisableOnCommit(boolean disableOnSubmit) {
        // The setter's name makes the tag attribute disableOnCommit, not disableOnSubmit.
        this.disableOnSubmit = disableOnSubmit;
    }

    /**
     * Set the action attribute that is to process at runtime.
     *
     * @param action Name of action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Set the type attribute that is to process at runtime.
     *
     * @param type Type of button (hyperlink or button)
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set the javascript attribute that is to process at runtime.
     *
     * @param javascript javascript to use (on onclick)
     */
    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }

    /**
     * Set the href attribute that is to process at runtime.
     *
     * @param href URL to use for hyperlink
     */
    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Set the imagePath attribute that is to process at runtime.
     *
     * @param imagePath - default image directory if none is configured
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Process the body of tag - after body
     *
     * @return int
     * @throws JspException
     */
    public int doAfterBody() throws JspException {
        // The no-argument form supplies the default class and image names. The overload renders
        // the same markup with other names.
        return (doAfterBody(mcg_button_wrapper, mcg_button_icon_span_img, mcg_button_icon_span, mcg_button_icon_span_a, right_side_button, left_side_button));
    }

    /**
     * Process the body of tag - after body
     *
     * @param mcg_button_wrapper
     * @param mcg_button_icon_span_img
     * @param mcg_button_icon_span
     * @param mcg_button_icon_span_a
     * @param right_side_button
     * @param left_side_button
     * @return
     * @throws JspException
     */
    public int doAfterBody(String mcg_button_wrapper, String mcg_button_icon_span_img, String mcg_button_icon_span,
            String mcg_button_icon_span_a, String right_side_button, String left_side_button) throws JspException {
        BodyContent bc = null;
        String body = "";
        JspWriter jspout = null;

        bc = getBodyContent();
        // Concatenation means body is never null. A null from getString would become the text
        // "null".
        body = "" + bc.getString();
        String title = this.title;

        // Output goes to the enclosing writer so that the button replaces the buffered body
        // instead of being nested in it.
        jspout = bc.getEnclosingWriter();
        StringBuffer out = new StringBuffer();

        try {
            // Get the title from Resource Bundle (if possible)
            String imageValue = MessageResourcesHelper.getMessagex("image.directory", imagePath); // Get
                                                                                                  // the
                                                                                                  // image.directory
            String titleText = MessageResourcesHelper.getMessagex(titleKey, this.title); // Get
                                                                                         // the
                                                                                         // title

            // For the button url, check for url and onClick
            if (type.toLowerCase().equals("hyperlink")) {
                // Surround with <NOBR> in event that we are at low resolution/may otherwise appear
                // double height if shown at low resolution
                out.append("<NOBR>");
                // Hyperlink button
                // <SPAN TITLE="" CLASS="mcg_button" onClick="">
                //      <IMG SRC="/images/btn_left_side.gif"/>
                //      <SPAN> <A HREF=""> name </A> </SPAN>
                //      <IMG SRC="/images/btn_right_side.gif"/>
                // </SPAN>

                out.append("<SPAN CLASS=\"" + mcg_button_wrapper + "\" TITLE=\"");
                // titleText is the titleKey message, with the title attribute as the fallback. It
                // is written as is, so it must not contain a double quote.
                out.append(titleText);
                out.append("\">");

                out.append("<IMG CLASS=\"" + mcg_button_icon_span_img + "\" ALIGN=\"absmiddle\" SRC=\"");
                out.append(imageValue);
                // Example: image directory "images" gives SRC="images/left_side_button.gif".
                out.append("/" + left_side_button + "\"/>");

                out.append("<SPAN CLASS=\"" + mcg_button_icon_span + "\" >");
                // Links without a URL are rendered as plain text
                if (href.length() == 0) {
                    // This inner span nests inside an outer span of the same class. The style
                    // attribute applies only to this label or to the link, never to the wrapper.
                    out.append("<SPAN CLASS=\"" + mcg_button_icon_span + "\" style=\"" + style + "\">");
                    // The trimmed body is padded with one space on each side, so a body of "\n
                    // Save \n" renders as " Save ".
                    out.append(" " + body.trim() + " ");
                    out.append("</SPAN>");
                } else {
                    out.append("<A class=\"" + mcg_button_icon_span_a + "\" TITLE=\"" + titleText + "\" HREF=\"" + href
                            + "\" style=\"" + style + "\">");
                    out.append(" " + body.trim() + " ");
                    out.append("</A>");
                }
                out.append("</SPAN>");

                out.append("<IMG CLASS=\"" + mcg_button_icon_span_img + "\" ALIGN=\"absmiddle\" SRC=\"");
                out.append(imageValue);
                out.append("/" + right_side_button + "\"/>");

                out.append("</SPAN>");
                out.append("</NOBR>");
            } else if (type.toLowerCase().equals("button")) {
                // Regular button with either attached URL or External javascript
                // <INPUT CLASS="mcg_button_control" ID=""
                // NAME=""
                // TYPE="button"
                // VALUE=""
                // ONCLICK="">
                // </INPUT>

                out.append("<INPUT CLASS=\"mcg_button_control\" ID=\"");
                // The same value fills ID and NAME. With the default "", both attributes are
                // empty.
                out.append(id);
                out.append("\" NAME=\"");
                out.append(id);
                out.append("\" TYPE=\"button\" VALUE=\"");
                // The button label is the trimmed body text.
                out.append(body.trim());
                out.append("\" ");
                if (href.length() > 0) {
                    // For type "button", href is used as ONCLICK script text, not as a URL, so it
                    // must be JavaScript.
                    out.append(" ONCLICK=\"" + href + "\" ");
                } else if (javascript.length() > 0) {
                    out.append(" ONCLICK=\"" + javascript + "\" ");
                }
                out.append(">");
            }

            // The type is matched ignoring case. Any type other than hyperlink or button leaves
            // out empty, so nothing is printed.
            jspout.print(out.toString());
        } catch (IOException e) {
            logger.error(e);
            throw new JspException("IOException while writing to client");
        } catch (Exception e) {
            logger.error("Unexpected Error", e);
            throw new JspException(e);
        } finally {
            out.setLength(0);
            out = null;
            jspout = null;
            bc = null;
            body = null;
            title = null;
        }

        // SKIP_BODY means the body is rendered only once.
        return SKIP_BODY;
    }

    // Pooled tag handlers are reused, so reset state to avoid carrying values
    // over to the next use
    @Override
    public void release() {
        super.release();
        this.key = "";
        this.id = "";
        this.href = "";
        this.imagePath = "";
        this.action = "";
        this.type = "hyperlink";
        this.javascript = "";
        this.title = "";
        this.titleKey = "";
        this.style = "";
        this.disableOnSubmit = false;
    }
}
