package uk.co.cybenex.fulcrum.taglib.style;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Builds a help DIV from the titleBody and contentBody attributes. The tag's body text does not
 * appear in the output.
 */
public class FdrPaneHelpTag extends BodyTagSupport implements Globals
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrPaneHelpTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000065L;

  private String id         = "";
  private String style      = "";
  private String titleBody  = "";
  private String contentBody= "";

  /**
  * Constructor that tells Java to call our parent's constructor.
   */
  public FdrPaneHelpTag()
  {
    super();
  }
  
  /**
  * Sets the tag 'id' value.
  * 
  * @param aId The tag 'id' value
   */
  public void setId(String aId)
  {
    id = aId;
  }
  
  /**
  * Sets the tag 'style' value.
  * 
  * @param aStyle The tag 'style' value
   */
  public void setStyle(String aStyle)
  {
    style = aStyle;
  }
  
  /**
  * Sets the title of the help information.
  * 
   * @param aTitleBody The title of the help information
   */
  public void setTitleBody(String aTitleBody)
  {
    titleBody = aTitleBody;
  }

  /**
  * Sets the body of the help information.
  * 
   * @param aContentBody The body of the help information
   */
  public void setContentBody(String aContentBody)
  {
    contentBody = aContentBody;
  }

  /**
   * Called by the doEndTag() method to create help pane.
   * 
   * @exception JspException thrown if something fatal happens
   */
  public int doEndTag() throws JspException 
  {
	try
	{
	  BodyContent   bodyContent = getBodyContent();
	  if (bodyContent != null)
	  {
	    bodyContent.getString();
	  }
	  
	  // Output goes to the enclosing writer, because this tag's own body content is only a buffer.
	  // Without a body there is no buffer, so the current page writer is used.
	  JspWriter     jspout      = (bodyContent != null)
	    ? bodyContent.getEnclosingWriter() : pageContext.getOut();
	  
	  StringBuffer  out         = new StringBuffer();
	  
	  Iterator iterator = null;
	  
	  out.append("<DIV>");
	  
	  // A null or empty part is left out. When both are empty, the output is just "<DIV></DIV>".
	  if (titleBody != null && titleBody.length() > 0)
	  {
	    // Title and content are inserted as given, so any markup in them is rendered.
	    out.append(titleBody);
	  }
	  
	  if (contentBody != null && contentBody.length() > 0)
	  {
		out.append(contentBody);
	  }
	  
	  out.append("</DIV>");

	  // The nearest enclosing FdrSectionTag takes the markup as its help body. Only without one is
	  // the markup printed here.
	  FdrSectionTag parent = 
	    (FdrSectionTag)findAncestorWithClass(this, FdrSectionTag.class);
	  
		if (parent != null)
		{
			parent.setHelpBody(out.toString());
		}
		else
		{
  		  jspout.print(out.toString());
		}
	} 
    catch (Exception e)
    {
      logger.error(e);
      
      throw new JspException(e);
    } 
    finally
    {
      // All attributes are cleared after every use. A reused handler has setters called only for
      // attributes present next time, so it must start empty.
      id          = "";
      style       = "";
      titleBody   = "";
      contentBody = "";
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
    id          = "";
    style       = "";
    titleBody   = "";
    contentBody = "";
  }
}
