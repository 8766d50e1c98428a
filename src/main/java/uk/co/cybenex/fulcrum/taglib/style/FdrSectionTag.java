package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Section Tag draws a section.
 * 
 * <BR>
 * 
 * Tag Parameters:
 * <ul>
 * <li>name - unique id</li>
 * <li>key - resource key used to get title from properties file</li>
 * <li>title - header text</li>
 * <li>color - color of section frame</li>
 * <li>helpText - pop up text over the section title</li>
 * <li>helpKey - key for the resource properties file</li>
 * <li>height - fixed height of bounding frame</li>
 * <li>visible - flag to determine the initial state of the section text area</li>
 * <li>closeMessage - Message to display when section is closed</li>
 * <li>closeMessageKey - Key for the message to display when the section is closed</li>
 * </ul>
 */

public class FdrSectionTag extends BodyTagSupport implements Globals {

  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrSectionTag.class);

  // Attributes
  private String title = "";
  private String key = "";
  private boolean visible = true;
  private String name = "";
  private String imagePath = "";
  private String helpText = "";
  private String helpKey = "";
  private String height = "";
  private String color = "";
  private String closeMessage = "";
  private String closeMessageKey = "";
  /**
   * "10" is the value drawFixedRegion treats as needing no explicit left margin. Width is a
   * percentage of the header.
   */
  private String indentationLevel = "10";
  private String width = "99";

  // List of toolbars for section
  private List toolbarBodies = new ArrayList();

  // Body components
  private String containerBody = "";
  private String helpBody = "";
  private String filterBody = "";

  // TODO Move Messages to the Application Resource Bundle
  static final String SECTION_CLOSED_KEY = "message.tablib.section.hidden";
  static final String SECTION_MESSAGE = "This section is hidden. To display click on the icon above.";
  static final long serialVersionUID = 23458457l;

  /**
   * Set closeMessage property from body attribute. This message is displayed when the section is closed.
   * 
   * @param message to display
   */
  public void setCloseMessage(String message) {
    closeMessage = message;
  }

  /**
   * Set closeMessageKey property from body attribute. This key specifies the message displayed in a section when its closed.
   * 
   * @param message to display
   */
  public void setCloseMessageKey(String message) {
    closeMessageKey = message;
  }

  /**
   * Set color property from body attribute. This is the color of the border surrounding the section.
   * 
   * @param message border color
   */
  public void setColor(String message) {
    color = message;
  }

  /**
   * Set indentLevel property from body attribute. This is the amount in pixels to indent the section from the left of the display.
   * 
   * @param message indentation in pixels
   */
  public void setIndentationLevel(String message) {
    indentationLevel = message;
  }

  /**
   * Set width property from body attribute. This is the width of the section eg 100
   * 
   * @param str
   */
  public void setWidth(String str) {
    width = str;
  }

  /**
   * Set height property from body attribute.
   * 
   * @param heightVal
   */
  public void setHeight(String heightVal) {
    height = heightVal;
  }

  /**
   * Set key property from body attribute.
   * 
   * @param keyVal
   */
  public void setKey(String keyVal) {
    key = keyVal;
  }

  /**
   * Set title property from body attribute.
   * 
   * @param titleVal
   */
  public void setTitle(String titleVal) {
    title = titleVal;
  }

  /**
   * Set imagePath property from body attribute.
   * 
   * @param path
   */
  public void setImagePath(String path) {
    imagePath = path;
  }

  /**
   * Set visible property from body attribute.
   * 
   * @param state
   */
  public void setVisible(boolean state) {
    visible = state;
  }

  /**
   * Set name property from body attribute.
   * 
   * @param nameVal
   */
  public void setName(String nameVal) {
    name = nameVal;
  }

  /**
   * Set helpText property from body attribute.
   * 
   * @param textVal
   */
  public void setHelpText(String textVal) {
    helpText = textVal;
  }

  /**
   * Set helpKey property from body attribute.
   * 
   * @param keyVal
   */
  public void setHelpKey(String keyVal) {
    helpKey = keyVal;
  }

  /**
   * Add toolbar body attributes to a collection of toolbars
   * 
   * @param toolbarBody
   */
  public void setToolbarBody(String toolbarBody) {
    // Each call appends, so toolbars render in the order the setter was called.
    this.toolbarBodies.add(toolbarBody);
  }

  /**
   * Add body attribute.
   * 
   * @param containerBody
   */
  public void setContainerBody(String containerBody) {
    this.containerBody = containerBody;
  }

  /**
   * Add helpBody attribute.
   * 
   * @param helpBody
   */
  public void setHelpBody(String helpBody) {
    this.helpBody = helpBody;
  }

  /**
   * Add filterBody attribute.
   * 
   * @param filterBody
   */
  public void setFilterBody(String filterBody) {
    this.filterBody = filterBody;
  }

  /**
   * Display HTML region with title, expanding area, icon and toolbar.
   */
  public int doEndTag() throws JspException {

    BodyContent bodyContent = this.getBodyContent();
    String body = bodyContent == null ? "" : bodyContent.getString();
    JspWriter jspout = bodyContent == null ? pageContext.getOut() : bodyContent.getEnclosingWriter();
    StringBuffer out = new StringBuffer();
    StringBuffer contentBuffer = new StringBuffer();

    try {

      // Determine the section message
      String sectionMessage = MessageResourcesHelper.getMessagex(SECTION_CLOSED_KEY, "");
      String customMessage = MessageResourcesHelper.getMessage(closeMessageKey);

      // Determine the section message
      String sectionClosedMessage = null;
      // The closed-section text is chosen in this order: the closeMessage attribute, then the
      // message for closeMessageKey, then the bundle entry for SECTION_CLOSED_KEY, then the
      // built-in SECTION_MESSAGE.
      if (!("".equals(closeMessage))) {
        sectionClosedMessage = closeMessage;
      } else if (!("".equals(closeMessageKey))) {
        sectionClosedMessage = customMessage;
      } else if (!("".equals(sectionMessage))) {
        sectionClosedMessage = sectionMessage;
      } else {
        sectionClosedMessage = SECTION_MESSAGE;
      }

      // Guards against a null result from the closeMessageKey lookup.
      if (sectionClosedMessage == null) {
        sectionClosedMessage = "";
      }

      // Set the section title from the resource bundle
      String titleValue = MessageResourcesHelper.getMessagex(key, title);
      // The image directory is used as a path prefix. For example, "images" gives
      // "images/page_down.gif" and "images/page_up.gif".
      String imageValue = MessageResourcesHelper.getMessagex("image.directory", imagePath);
      String helpValue = MessageResourcesHelper.getMessagex(helpKey, helpText);
      // The help text pops up over the section title.
      if (helpValue.length() > 0) {
        titleValue = "<SPAN TITLE=\"" + helpValue + "\">" + titleValue + "</SPAN>";
      }

      // Build HTML for help body
      if (helpBody.length() > 0) {
        // Regions are appended in a fixed order: help body, then each toolbar, then the container
        // body. Each region takes the section name as its ID and uses the section height and
        // indentation.
        String content = helpBody;
        contentBuffer.append(FdrTagHelper.drawFixedRegion(name, null, content, "", "", height, true, indentationLevel));
      }

      // Make provision for case of multiple toolbars
      if (toolbarBodies.size() > 0) {
        for (Iterator iterator = toolbarBodies.iterator(); iterator.hasNext();) {
          String content = (String) iterator.next();
          contentBuffer.append(FdrTagHelper.drawFixedRegion(name, null, content, "", "", height, true, indentationLevel));
        }
      }

      // The filter body is not rendered
      if (filterBody.length() > 0) {
      }

      // Build container data
      if (containerBody.length() > 0) {
        contentBuffer.append(FdrTagHelper.drawFixedRegion(name, null, containerBody, "", "", height, true, indentationLevel));
      }

      // The tag's own body is used only when none of the help, toolbar or container bodies
      // produced output. Otherwise the tag's own body is dropped.
      String content = body;
      if (contentBuffer.length() > 0) {
        content = contentBuffer.toString();
      }

      // Build body buffer
      out.append(FdrTagHelper.drawExpandingSection(name, titleValue, content, "", (imageValue + "/page_down.gif"), (imageValue + "/page_up.gif"), "rgb(44,52,77)", color, height,
          visible, indentationLevel, width));

      jspout.print(out.toString());

    } catch (IOException e) {
      logger.error(e);
      throw new JspException("IOException while writing to client in FdrSectionTag", e);
    } catch (Exception e) {
      logger.error("Unexpected Error", e);
      throw new JspException(e);
    } finally {
      // All these attributes are reset after each use, so a reused handler starts from the
      // defaults unless its setters are called again. The toolbar list is replaced rather than
      // cleared.
      out.setLength(0);
      contentBuffer.setLength(0);
      jspout = null;
      bodyContent = null;
      body = null;
      title = "";
      key = "";
      visible = true;
      name = "";
      imagePath = "";
      helpText = "";
      helpKey = "";
      height = "";
      color = "";
      closeMessage = "";
      closeMessageKey = "";
      toolbarBodies = new ArrayList();
      containerBody = "";
      helpBody = "";
      filterBody = "";
      indentationLevel = "10";
    }
    return EVAL_PAGE;
  }

  /**
   * Resets the tag attributes.
   */
  public void release() {
    super.release();
    title = "";
    key = "";
    visible = true;
    name = "";
    imagePath = "";
    helpText = "";
    helpKey = "";
    height = "";
    color = "";
    closeMessage = "";
    closeMessageKey = "";
    toolbarBodies = new ArrayList();
    containerBody = "";
    helpBody = "";
    filterBody = "";
  }
}
