package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Row Count Tag prints the number of rows held in a table and checks the number of rows does not exceed the maximum.
 * 
 * Tag Parameters:
 * <ul>
 * <li>name - name of the struts form holding the limit property</li>
 * <li>key - name of the multi-record array holding the row count</li>
 * <li>containsFilter - flag to say if the maximum rows can be adjusted on a filter (optional-default false)</li>
 * <li>checkLimit - flag to say if too many rows message should be shown (optional-default true)</li>
 * <li>alignRight - flag to say if message should be right aligned or default to left aligned (optional-default false)</li>
 * </ul>
 * 
 */

public class FdrRowCountTag extends TagSupport implements Globals {

  /** The Logger */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrRowCountTag.class);

  private static final long serialVersionUID = 100000060l;

  private String key = "";
  private String name = "";
  private boolean containsFilter = false;
  private boolean checkLimit = true;
  private boolean alignRight = false;

  // Tag Methods

  /**
   * @param key
   */
  public void setKey(String key) {
    this.key = key;
  }

  /**
   * @param name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @param containsFilter
   */
  public void setContainsFilter(boolean containsFilter) {
    this.containsFilter = containsFilter;
  }

  /**
   * @param checkLimit
   */
  public void setCheckLimit(boolean checkLimit) {
    this.checkLimit = checkLimit;
  }

  /**
   * @param alignRight
   */
  public void setAlignRight(boolean alignRight) {
    this.alignRight = alignRight;
  }

  /**
   * Prints the row count message, or an error if there are too many rows.
   */
  public int doStartTag() throws JspException {

    JspWriter jspout = pageContext.getOut();
    ServletRequest request = pageContext.getRequest();
    FDRBaseActionForm form = null;
    try {
      // The form must be a request attribute under name. This JspException is caught by the
      // generic handler below, which logs it and wraps it in another JspException.
      if (request.getAttribute(name) == null) {
        throw new JspException("Unknown Struts form in request under '" + name + "'");
      }
      form = (FDRBaseActionForm) request.getAttribute(name);

      // Get the current row count and max
      int rowSize = form.getRowCount(key);
      int maxSize = form.getMaxRows();
      boolean tooManyRows = form.isTooManyRows(key);

      String message = "";
      // Nothing is printed when the row count is zero or less.
      if (rowSize > 0) {
        // With checkLimit false, the ordinary row count message is shown even when the form
        // reports too many rows.
        if (tooManyRows && checkLimit) {
          if (containsFilter) {
            // The error message takes the maximum first and the row count second. For example,
            // 1200 rows against a limit of 1000 gives {"1000", "1200"}.
            String[] parameters = { String.valueOf(maxSize), String.valueOf(rowSize) };
            message = "<DIV CLASS=\"error\">" + MessageResourcesHelper.getMessage("error.max.rows.exceeded", parameters) + "</DIV>";
          } else {
            String[] parameters = { String.valueOf(maxSize), String.valueOf(rowSize) };
            message = "<DIV CLASS=\"error\">" + MessageResourcesHelper.getMessage("error.max.rows.exceeded", parameters) + "</DIV>";
          }

        } else {
          // The ordinary message takes the reverse order: row count first, then maximum.
          String[] parameters = { String.valueOf(rowSize), String.valueOf(maxSize) };
          if (alignRight) {
            message = "<DIV CLASS=\"sbAlignRight\">" + MessageResourcesHelper.getMessage("message.rows.returned", parameters) + "</DIV>";
          } else {
            message = "<DIV>" + MessageResourcesHelper.getMessage("message.rows.returned", parameters) + "</DIV>";
          }
        }

        jspout.print(message);

      }
    } catch (IOException ioe) {
      logger.error(ioe);
      throw new JspException(ioe);
    } catch (Exception e) {
      logger.error("Unexpected Error", e);
      throw new JspException(e);
    } finally {
      jspout = null;
      request = null;
      form = null;
      // Every attribute except alignRight is reset after each use. A reused handler therefore
      // starts from the defaults unless its setters are called again.
      key = "";
      name = "";
      containsFilter = false;
      checkLimit = true;
    }
    return SKIP_BODY;
  }

  /**
   * Resets the tag attributes.
   */
  public void release() {
    super.release();
    key = "";
    name = "";
    containsFilter = false;
    checkLimit = true;
    alignRight = false;
  }
}
