package uk.co.cybenex.fulcrum.taglib.style;

import java.util.Iterator;

import javax.servlet.jsp.PageContext;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.tiles.taglib.util.TagUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Helper methods for the tags.
 */
public class FdrTagHelper {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FdrTagHelper.class);

  /**
   * Draws standard rectangular HTML area with a specified id.
   * 
   * @param id - internal name of region
   * @param title - a title, parameter is not used
   * @param content - region contents
   * @param titleColor - colour of the title
   * @param borderColor - colour of the border
   * @param height - height of HTML area
   * @param display - if true will display section, if false will miss out
   * @param indentationLevel - left margin in pixels
   * @return the HTML
   */
  public static String drawFixedRegion(String id, String title, String content, String titleColor, String borderColor, String height, boolean display, String indentationLevel) {

    // When display is false, an empty string is returned. The title is never read.
    StringBuffer out = new StringBuffer();

    if (display) {
      // Surround image components with Div element
      out.append("<DIV ID=\"");
      out.append(id);
      out.append("\" ");
      out.append("CLASS=\"mcg_section_region\" ");
      out.append("STYLE=\"");

      // Colour, border colour and height are written verbatim and only when non-empty, so height
      // must carry its own unit, e.g. "200px".
      if (!("".equals(titleColor))) {
        out.append("COLOR:");
        out.append(titleColor);
        out.append(";");
      }

      if (!("".equals(borderColor))) {
        out.append("BORDER-COLOR:");
        out.append(borderColor);
        out.append(";");
      }

      if (!("".equals(height))) {
        out.append("HEIGHT:");
        out.append(height);
        out.append(";");
      }

      // Only indent from the left if required
      if (!("10".equals(indentationLevel))) {
        // "10" is the default indentation and is left to the stylesheet. Any other value is
        // written followed by "px".
        out.append("MARGIN-LEFT:");
        out.append(indentationLevel);
        out.append("px;");
      }

      out.append("\">");

      out.append(content);
      out.append("</DIV>");

    } // end if display
    return out.toString();
  }

  /**
   * Draws an empty pair of nested DIV elements. None of the parameters are used.
   * 
   * @param id - internal name of field
   * @param title - a title
   * @param content - region contents
   * @param style - style from CSS file
   * @param imageOpen - image to display when region can be opened
   * @param imageClose - image to display when region can be closed
   * @param expandMessage - message to display when section is closed
   * @param titleColor - colour of the title
   * @param borderColor - colour of the border
   * @param height - height of expanding area
   * @param display - display flag
   * @return the HTML
   */
  public static String drawExpandingRegion(String id, String title, String content, String style, String imageOpen, String imageClose, String expandMessage, String titleColor,
      String borderColor, String height, boolean display) {

    StringBuffer out = new StringBuffer();

    out.append("<DIV>");
    out.append("<DIV>");
    out.append("</DIV>");
    out.append("</DIV>");

    return out.toString();
  }

  /**
   * Draw a standard rectangular region with a specified id, surrounded by a border. A graphic is generated for opening or closing the section. A section name is displayed alongside the
   * icon. Add client side Javascript for displaying, hiding the section.
   * 
   * @param id - internal name of field
   * @param title - a title
   * @param content - region contents
   * @param style - style from CSS file, parameter is not used
   * @param imageOpen - image to display when region can be opened eg page_down.gif
   * @param imageClose - image to display when region can be closed eg page_up.gif
   * @param titleColor - colour of the title, parameter is not used
   * @param borderColor - colour of the border
   * @param height - height of expanding area
   * @param display - if true the section starts open, if false it starts closed
   * @param indentationLevel - left margin in pixels
   * @param width - width of the header in percent
   * @return the HTML
   */
  public static String drawExpandingSection(String id, String title, String content, String style, String imageOpen, String imageClose, String titleColor, String borderColor, String height,
      boolean display, String indentationLevel, String width) {

    // The id is spliced into the script and the element ids. For example, "orders" gives
    // doDisplayorders(), iconorders, divorders and scriptorders. It must therefore be unique on
    // the page and use only characters valid in a JavaScript identifier.
    StringBuffer out = new StringBuffer();

    // Header table; clicking it toggles the section
    out
        .append("<table style=\"width: " + width + "%; margin-bottom: 10px; margin-left: " + indentationLevel
            + "px;\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" ONCLICK=\"javascript:doDisplay" + id + "();\">");
    out.append("<tr>");

    out
        .append("<td id=\"left\" style=\"height: 21px; background-image: url(images/panel_left_side.gif); background-repeat: no-repeat; width: 4px;\">");
    out.append("</td>");
    // Add the icon or icons as required
    out
        .append("<td id=\"img\" style=\"height: 21px; background-image: url(images/panel_content.gif); vertical-align: middle; width: 15px;\">");

    // An open section shows imageClose because a click will close it. A closed section shows
    // imageOpen.
    if (display) {
      out.append("<img id=\"icon" + id + "\" src=\"" + imageClose + "\" border=\"0\" style=\"margin-top: 1px\"/>");
    } else {
      out.append("<img id=\"icon" + id + "\" src=\"" + imageOpen + "\" border=\"0\" style=\"margin-top: 1px\"/>");
    }
    out.append("</td>");

    // Add title alongside icon
    out
        .append("<td id=\"center\" style=\"font-size: 12px; height: 21px; background-image: url(images/panel_content.gif); vertical-align: middle; padding-left: 5px; color: rgb(44, 52, 77);\">");
    out.append(title);
    out.append("</td>");

    out
        .append("<td id=\"right\" style=\"height: 21px; background-image: url(images/panel_right_side.gif); width: 4px;\">");
    out.append("</td>");
    out.append("</tr>");
    out.append("</table>");

    // Add main standard area
    out.append("<DIV ID=\"div");
    out.append(id);
    out.append("\" ");

    // The class and display value written here must match what doDisplay sets, or the first click
    // will not toggle as expected.
    if (display) {
      out.append("CLASS=\"mcg_section_frame_open\" ");
      out.append("STYLE=\"display:block;");

    } else {
      out.append("CLASS=\"mcg_section_frame_closed\" ");
      out.append("STYLE=\"display:none;");
    }

    if (!("".equals(borderColor))) {
      out.append("border-color: ");
      out.append(borderColor);
      out.append(";");
    }

    if (!("".equals(height))) {
      out.append("height:");
      out.append(height);
      out.append(";");
    }

    out.append("\" >");

    // Add the actual content
    out.append(content);
    out.append("</DIV>");

    // Add client side functionality for closing and opening this area
    out.append("<SCRIPT ID=\"script");
    out.append(id);
    out.append("\" LANGUAGE=\"JavaScript\"> ");

    // Javascript to make the functionality occur
    out.append("function doDisplay");
    out.append(id);
    out.append("() { ");
    // The toggle works out the current state from whether the icon src contains imageClose, so
    // imageClose must not be a substring of imageOpen. It relies on document.all and on div plus
    // id being reachable as a global name, both Internet Explorer behaviours.
    out.append("if(document.all(\"icon");
    out.append(id);
    out.append("\").src.indexOf(\"");
    out.append(imageClose);
    out.append("\") > -1) { ");
    out.append("div");
    out.append(id);
    out.append(".className=\"mcg_section_frame_closed\"; ");
    out.append("div");
    out.append(id);
    out.append(".style.display=\"none\"; ");
    out.append("document.all(\"icon");
    out.append(id);
    out.append("\").src=\"");

    out.append(imageOpen);
    out.append("\"; ");
    out.append("} ");

    out.append("else { ");
    out.append("div");
    out.append(id);
    out.append(".className=\"mcg_section_frame_open\"; ");
    out.append("div");
    out.append(id);
    out.append(".style.display=\"block\"; ");

    out.append("document.all(\"icon");
    out.append(id);
    out.append("\").src=\"");
    out.append(imageClose);
    out.append("\"; ");
    out.append("} ");
    out.append("} ");
    out.append("</SCRIPT>");

    return out.toString();
  }

  /**
   * Draw Field Table tag
   * 
   * @param pageContext
   * @param name
   * @param bean
   * @param messages
   * @param currentColumn
   * @param isVisible
   * @param isMandatory
   * @param hasNext
   * @return the HTML
   */
  public static String drawControl(PageContext pageContext, String name, //
      FdrPropertyBean bean, ActionMessages messages, int currentColumn, //
      boolean isVisible, boolean isMandatory, boolean hasNext) {

    StringBuffer out = new StringBuffer();

    // Cater for hidden fields by adding an input body with name and property
    if (!isVisible) {

      // A hidden field writes only a hidden INPUT named after the property. Its value comes from
      // the form bean or the default, and is empty when both give null.
      String itemValue = getValue(name, bean.getProperty(), pageContext, bean.getDefaultValue());

      if (itemValue == null) {
        itemValue = "";
      }

      // Write input(hidden) type body into string buffer.
      out.append("<INPUT TYPE=\"hidden\" name=\"");
      out.append(bean.getProperty());
      out.append("\" value=\"");
      out.append(itemValue);
      out.append("\"/>");

    } else {

      // Build main table render body
      if (StringUtils.isEmpty(bean.getLabelClass())) {
        out.append("<TD NOWRAP CLASS=\"label\" STYLE=\"text-align:right;\">");
      } else {
        out.append("<TD NOWRAP CLASS=\"" + bean.getLabelClass() + "\" STYLE=\"text-align:right;\">");
      }
      out.append("<NOBR>");
      out.append(bean.getLabelBody());
      out.append("</NOBR>");

      // TODO output details tag

      // Attach any error messages to label cell
      if (messages != null) {

        Iterator errorsIterator = messages.get(bean.getKey());

        // Add span tag with a CSS class attached
        out.append("<SPAN CLASS=\"error\">");

        while (errorsIterator.hasNext()) {
          ActionMessage actionMessage = (ActionMessage) errorsIterator.next();
          Object[] parameters = actionMessage.getValues();
          String message = MessageResourcesHelper.getMessage(actionMessage.getKey(), parameters);
          // Insert a line break tag between each message
          out.append("<BR/>");
          out.append(message);
        }
        out.append("</SPAN>");
      }

      out.append("</TD>");
      // Code to show fields set to mandatory on the form
      out.append("<TD ID=\"");
      out.append(bean.getProperty());
      out.append("MandInd\" STYLE=\"\">");
      if (isMandatory) {
        out.append("*");
      } else {
        out.append("&nbsp;");
      }
      out.append("</TD>");
      out.append("<TD NOWRAP STYLE=\"text-align:left;\">");
      out.append("<NOBR>");
      out.append(bean.getControlBody());
      out.append("</NOBR>");
      out.append("</TD>");

    }
    return out.toString();
  }

  /**
   * Gets the property label.If the label is available on the properties file this overwrites the fields default, if not it uses the default.
   * 
   * @param bean
   * @return propertyLabel String
   */
  public static String getPropertyLabel(FdrPropertyBean bean) {

    String label = "";
    boolean haveEnoughInfo = !("".equals(bean.getKey())) && bean.getKey() != null;
    // Looks up "label." plus the lower-cased key, so key "Surname" reads "label.surname". A
    // non-empty bundle value wins over the tag label.
    String fileLabel = MessageResourcesHelper.getMessagex("label." + StringUtils.lowerCase(bean.getKey()), "");
    String tagLabel = bean.getLabelBody();

    if (haveEnoughInfo && !("".equals(fileLabel))) {
      label = fileLabel;
    } else {
      label = tagLabel;
    }
    return label;
  }

  /**
   * Gets the property field mandatory state. If the state is available on the properties file this overwrites the fields default, if not it uses the default.
   */
  public static boolean getMandatoryState(FdrPropertyBean bean) {

    boolean mandatory = true;
    boolean haveEnoughInfo = !("".equals(bean.getKey())) && bean.getKey() != null;
    // "U" stands for unconfigured. Only the first character of the trimmed value matters. "Yes" or
    // "y" gives true and "No" gives false. Anything starting with U or u counts as missing, so the
    // tag's own state is used.
    String fileStateMandatory = MessageResourcesHelper.getMessagex("mandatory." + StringUtils.lowerCase(bean.getKey()), "U");

    if ("U".equalsIgnoreCase(fileStateMandatory.trim().substring(0, 1))) {
      logger.warn(bean.getKey() + " is missing from the configuration file");
    }

    // If the field is mandatory and type is hidden - doesnt make sense to mark as mandatory
    boolean tagStateMandatory = bean.isMandatory() && !("hidden".equals(bean.getType().toLowerCase()));

    if (haveEnoughInfo && !("U".equalsIgnoreCase(fileStateMandatory.trim().substring(0, 1)))) {
      mandatory = "Y".equals(fileStateMandatory.trim().substring(0, 1).toUpperCase());
    } else {
      mandatory = tagStateMandatory;
    }
    return mandatory;
  }

  /**
   * Gets the property field visible state. If the state is available on the properties file this overwrites the fields default, if not it uses the default. If show.not.used.fields is
   * unset or "Y", returns true.
   */
  public static boolean getVisibleState(FdrPropertyBean bean) {
    boolean visible = true;
    // If show.not.used.fields is absent or exactly "Y", every field is visible and the per-field
    // lookup is skipped. The comparison is case-sensitive, so "y" enables the lookup.
    String displayNotUsed = MessageResourcesHelper.getMessagex("show.not.used.fields", "U");
    if (!("U".equals(displayNotUsed)) && !("Y".equals(displayNotUsed))) {

      boolean haveEnoughInfo = !("".equals(bean.getKey())) && bean.getKey() != null;
      // Reads "visible." plus the lower-cased key, using the same first-character rules as
      // getMandatoryState.
      String fileStateVisible = MessageResourcesHelper.getMessagex("visible." + StringUtils.lowerCase(bean.getKey()), "U");

      if ("U".equalsIgnoreCase(fileStateVisible.trim().substring(0, 1))) {
        logger.warn(bean.getKey() + " is missing from the configuration file");
      }

      // A field of type hidden is never visible
      boolean tagStateVisible = bean.isVisible() && !("hidden".equals(bean.getType().toLowerCase()));

      if (haveEnoughInfo && !("U".equalsIgnoreCase(fileStateVisible.trim().substring(0, 1)))) {
        visible = "Y".equals(fileStateVisible.trim().substring(0, 1).toUpperCase());
      } else {
        visible = tagStateVisible;
      }
      return visible;
    }
    return true;
  }

  /**
   * Calculate field value from the request. The value found is HTML encoded.
   * 
   * @param name of form bean
   * @param property
   * @param pageContext if any
   * @param defaultValue of field if any
   * @return String
   */
  private static String getValue(String name, String property, PageContext pageContext, String defaultValue) {

    // Every path except a successful non-null bean read returns defaultValue. That covers an empty
    // or null name or property, no page context, a null value and a failed lookup.
    if (!"".equals(name) && name != null) {

      if (!"".equals(property) && property != null) {

        if (pageContext == null) {
          return defaultValue;
        }

        String returnValue = "";
        Object value = null;

        try {
          value = TagUtils.getRealValueFromBean(name, property, null, pageContext);

          if (value != null) {

            returnValue = String.valueOf(value);
          } else {
            returnValue = defaultValue;
          }
        } catch (Exception e) {
          logger.warn("Unexpected error", e);
          returnValue = defaultValue;
        }

        // Encode field contents
        return ApplicationUtils.encodeHTML(returnValue);

      }
      return defaultValue;

    } else {
      return defaultValue;
    }
  }

}
