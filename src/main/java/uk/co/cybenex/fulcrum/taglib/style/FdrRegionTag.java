package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Renders its body inside a DIV of class mcg_horizontal_bar, with an inline style built from the
 * tag attributes.
 */
public class FdrRegionTag extends BodyTagSupport implements Globals {

  /** Logger */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrRegionTag.class);

  private static final long serialVersionUID = 100000022l;
  private String backgroundColor = "";
  private String color = "";
  private int zindex = 0;
  private int top = 0;
  private int height = -1;
  private String image = "";

  // Tag Methods

  /**
   * Set backgroundColor property from body attribute.
   * 
   * @param bckColor
   */
  public void setBackgroundColor(String bckColor) {
    backgroundColor = bckColor;
  }

  /**
   * Set color property from body attribute.
   * 
   * @param clr
   */
  public void setColor(String clr) {
    color = clr;
  }

  /**
   * Set z-index property from body attribute.
   * 
   * @param i
   */
  public void setZIndex(int i) {
    zindex = i;
  }

  /**
   * Set top property from body attribute.
   * 
   * @param i the location in pixels from the top
   */
  public void setTop(int i) {
    top = i;
  }

  /**
   * Wraps the body in a horizontal bar DIV.
   */
  public int doAfterBody() throws JspException {

    BodyContent bodyContent = this.getBodyContent();
    String body = bodyContent.getString();
    // The body is buffered in BodyContent, so the wrapped markup must go to the enclosing writer
    // to reach the page.
    JspWriter jspout = bodyContent.getEnclosingWriter();
    StringBuffer out = new StringBuffer();

    try {

      out.append("<DIV CLASS=\"mcg_horizontal_bar\" STYLE=\"");

      out.append("top:" + top + "px; ");

      // A height of -1 means unset and writes nothing. Any value from 0 up is written in pixels.
      if (height > -1) {
        out.append("height:" + height + "px; ");
      }

      // The image value goes unquoted inside url(), so an empty string means no background image.
      if (!("".equals(image))) {
        out.append("background-image: url(" + image + "); ");
      }

      if (backgroundColor.length() > 0) {
        out.append(" BACKGROUND-COLOR:");
        out.append(backgroundColor);
        out.append(";");
      }

      if (color.length() > 0) {
        out.append(" COLOR:");
        out.append(color);
        out.append(";");
      }

      // The z-index is always written, as 0 when it was never set.
      out.append(" Z-INDEX:");
      out.append(zindex);
      out.append("; ");
      out.append(" \" >");
      out.append("<NOBR>");
      out.append(body);
      out.append("</NOBR>");
      out.append("</DIV>");

      jspout.print(out.toString());

    } catch (IOException e) {
      logger.error(e);
      throw new JspException("IOException while writing to client", e);
    } catch (Exception e) {
      logger.error("Unexpected Error", e);
      throw new JspException(e);
    } finally {
      out.setLength(0);
      jspout = null;
      body = null;
      bodyContent = null;
    }
    // SKIP_BODY stops after one evaluation of the body, so the wrapper is written once.
    return SKIP_BODY;
  }

  /**
   * Resets the tag attributes.
   */
  public void release() {
    super.release();
    backgroundColor = "";
    color = "";
    zindex = 0;
    top = 0;
    height = -1;
  }

  /**
   * @return image
   */
  public String getImage() {
    return image;
  }

  /**
   * @param image
   */
  public void setImage(String image) {
    this.image = image;
  }

  /**
   * @return height
   */
  public int getHeight() {
    return height;
  }

  /**
   * @param i int
   */
  public void setHeight(int i) {
    height = i;
  }

}
