package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Passes its raw body, unchanged, to the nearest enclosing FdrPropertyTag as its control. Outside
 * a property tag the body is dropped and nothing is written.
 */
public class FdrControlTag 
                   extends BodyTagSupport
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrContentTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000067L;
  
  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrControlTag() 
  {
    super();
  }

  /**
   * Called by the doEndTag() method to pass the body to the parent property tag as its control.
   * 
   * @exception JspException thrown if something fatal happens
   */
  public int doEndTag() throws JspException 
  {
    FdrPropertyTag parent = null;

    try
    {
      parent = (FdrPropertyTag)findAncestorWithClass(this, 
                                 FdrPropertyTag.class);
      
      if (parent != null)
      {                               
        BodyContent bodyContent = getBodyContent();
        String  body            = (bodyContent != null) ? bodyContent.getString() : null;
      
        
        // Only a non-null body replaces the parent's control body.
        if (body != null)
        {
          parent.setControlBody(body);
        }
        
        body = null;
      }
    } 
    catch (Exception e) 
    {
      // Any failure, including a cast or lookup error, is logged and rethrown wrapped in a
      // JspException.
      logger.error("Unexpected Error", e);
      
      throw new JspException(e);
    } 
    finally
    {
      parent = null;
    }
    
    return(SKIP_BODY);
  }
    
}
