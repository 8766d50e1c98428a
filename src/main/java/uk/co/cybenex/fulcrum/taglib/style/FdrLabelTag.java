package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Supplies label text and label class to the nearest enclosing FdrPropertyTag, or prints the text
 * when there is none.
 */
public class FdrLabelTag extends BodyTagSupport
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrLabelTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000067L;
  
  private String key        = "";
  private String labelClass = "";

  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrLabelTag() 
  {
    super();
  }

  public void setKey(String aKey)
  {
    key = aKey;
  }

  public void setLabelClass(String aClass)
  {
    labelClass = aClass;
  }
  
  /**
   * Called by the doEndTag() method to add the labels to the container.
   * 
   * @exception JspException thrown if something fatal happens
   */
  public int doEndTag() throws JspException
  {
    String                message = "";
    FdrPropertyTag parent  = null;
    
    try
    {
      parent = (FdrPropertyTag)findAncestorWithClass(this, 
                                 FdrPropertyTag.class);
      BodyContent bodyContent = getBodyContent();

	  // A non-empty key wins: the resource message is used and any body is ignored. With no key
	  // and no body, the label is empty.
	  if(!"".equals(key))
	  {
  	    message = MessageResourcesHelper.getMessage(key);
	  }
	  else if(bodyContent != null)
	  {
 	    message = bodyContent.getString();
	  }
	  else
	  {
  	    message = "";
	  }

      if (parent != null) 
      {              
        parent.setLabelBody(message);
        // The class is passed even when empty, replacing whatever class the parent held.
        parent.setLabelClass(labelClass);
      }
      else
      {
        // A tag without a body has no body content to write through
        JspWriter jspout = (bodyContent != null) ? bodyContent.getEnclosingWriter() : pageContext.getOut();
        
        jspout.print(message);
      }
    }
    catch (Exception e)
    {
      logger.error("Unexpected Error", e);
      
      throw new JspException(e);
    }
      
    return(SKIP_BODY);
  }

  /**
   * Called to release all member data from this tag.
   */
  @Override
  public void release()
  {
    super.release();
    
    // Only key is reset; labelClass keeps its last value.
    key   = "";
  }
}
