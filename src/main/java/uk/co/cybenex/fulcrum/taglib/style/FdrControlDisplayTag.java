package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Wraps its body in a read-only INPUT box. The markup becomes the control body of the nearest
 * enclosing FdrPropertyTag, or is printed when there is none.
 */
public class FdrControlDisplayTag extends BodyTagSupport{
	
	/**
	  * The logger instance for this class.
	  */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrControlDisplayTag.class);
	
	/**
	  * The unique serial version UID for this class. 
	  */
	  private static final long serialVersionUID = 100000067L;
	  
	private String style = "background-color:lightgrey;color:black;";
	private String title = "";
	
	
	
    /**
     * @param style the style to set
     */
    public void setStyle(String style) {
        this.style = style;
    }
	
    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
	
	
	/**
	  * Constructor that tells Java to call our parent's constructor.
	  */
	  public FdrControlDisplayTag() 
	  {
	    super();
	  }
	  
	/**
	  * Renders the body as a read-only input and hands it to the parent property tag,
	  * or writes it out when there is no parent.
	  * 
	  * @exception JspException thrown if something fatal happens
	  */
	  public int doEndTag() throws JspException 
	  {
	    FdrPropertyTag parent = (FdrPropertyTag) findAncestorWithClass(this, FdrPropertyTag.class);
	    JspWriter jspout      = pageContext.getOut();
	    
	    StringBuffer out      = new StringBuffer();
	    
	    try 
	    {
	      BodyContent bodyContent = getBodyContent();
	      String  body            = null;
	      int     boxLength       = 0;
	      
	      // With no body content, out stays empty, so an empty string is handed to the parent or
	      // printed.
	      if(bodyContent != null)
	      {
	        body      = bodyContent.getString();
	        // Trims the ends, then removes each pair of adjacent spaces. Four spaces vanish and
	        // three leave one, so "a   b" becomes "a b".
	        String trimBody = body.trim().replaceAll("\\u0020\\u0020", "");
	        
	        // Width is the text length plus half of it, in integer division. For example, 10 chars
	        // gives 15 and 3 chars gives 4.
	        boxLength = trimBody.length() + (trimBody.length() / 2);
	        out.append("<INPUT STYLE=\"").append(style).append("\" READONLY=\"true\" ");
	        out.append("SIZE=\"").append(boxLength).append("\" VALUE=\"");
	        out.append(trimBody);
	        out.append("\" TITLE=\"").append(title).append("\" onfocus=\"this.blur()\" />");
	      }
	      
	      if (parent != null) 
	        parent.setControlBody(out.toString());
	      else
	        jspout.print(out.toString());
	         
	    } 
	    catch (Exception e) 
	    {
	      logger.error(e);
	      throw new JspException(e);
	    } 
	    finally
	    {
	      out.setLength(0);
	      parent  = null;
	      jspout  = null;
	      // Only style returns to its default here, so a reused handler does not carry the last
	      // style into the next tag.
	      style   = "background-color:lightgrey;color:black;";
	    }
	    
	    return(SKIP_BODY);
	  }

}
