package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Hands its body to the nearest enclosing FdrToolBarTag as the centre content. Outside a toolbar
 * nothing is written.
 */
public class FdrPaneCenterTag extends BodyTagSupport
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrPaneCenterTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000067L;
 
  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrPaneCenterTag() 
  {
    super();
  }
  
  /**
   * Called by the doEndTag() method to add the body to the container.
   * 
   * @exception JspException thrown if something fatal happens
   */
  public int doEndTag() throws JspException 
  {
    FdrToolBarTag parent = null;
    
    try
    {
      parent          = (FdrToolBarTag)findAncestorWithClass(this, 
                                    FdrToolBarTag.class);
      
      if (parent != null)
      {                               
        BodyContent bodyContent = getBodyContent();
        String  body            = (bodyContent != null) ? bodyContent.getString() : null;
        // Only a non-null body replaces the toolbar's centre body.
        if (body != null)
        {
          parent.setCenterBody(body);
        }
          
        body                    = null;
      }
    } 
    catch (Exception e) 
    {
      // Failures are logged and rethrown wrapped in a JspException so the page reports them.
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
