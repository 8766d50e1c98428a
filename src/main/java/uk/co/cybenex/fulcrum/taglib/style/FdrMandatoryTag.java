/*
 * Sets the mandatory flag on the enclosing FdrPropertyTag from the tag body, which must read true
 * or false in any letter case. It acts only in doEndTag, once the body has been buffered.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

public class FdrMandatoryTag 
                   extends BodyTagSupport
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrMandatoryTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000067L;

  public FdrMandatoryTag() 
  {
    super();
  }

  public int doEndTag() throws JspException 
  {
    try
    {
      FdrPropertyTag parent = (FdrPropertyTag)findAncestorWithClass(this, 
                                                                  FdrPropertyTag.class);

      // Used outside a property tag this fails, and so does any other body text. The catch below
      // logs these and wraps them a second time in a new JspException.
      if (parent == null)
      {
        throw new JspException("Mandatory tag can only be used inside the property tag");
      }
      else
      {
        BodyContent bodyContent = getBodyContent();
        
        // An empty tag has no body content, so the parent's mandatory flag is left as it was.
        if (bodyContent != null)
        {
          String  body            = bodyContent.getString();

          // Letter case is ignored but spaces are not trimmed, so a body such as " true" or one
          // ending in a newline falls through to the exception at 522.
          if ("true".equals(body.toLowerCase()))
          {
            parent.setMandatory(true);
          }
          else if (!"false".equals(body.toLowerCase()))
          {
            throw new JspException("Mandatory tag can only contain true or false");
          }
          else
          {
            parent.setMandatory(false);
          }
        }
      }
    } 
    catch (Exception e) 
    {
      logger.error("Unexpected Error", e);
      
      throw new JspException(e);
    } 

    return(SKIP_BODY);
  }
    
}
