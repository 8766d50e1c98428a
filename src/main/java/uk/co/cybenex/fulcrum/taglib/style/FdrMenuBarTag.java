package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Writes one menu bar chosen by type: the user's own menu HTML, a logout link or a blank spacer.
 */
public class FdrMenuBarTag extends TagSupport implements Globals
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrMenuBarTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000024L;
  
  private String      type = "normal";
  
  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrMenuBarTag()
  {
    super();
  }

  /**
   * Sets the type of menu bar to be created (normal / logout / blank).
   * 
   * @param aType The type of menu bar
   */
  public void setType(String aType)
  {
    type = aType;
  }
  
  /**
   * Called by the doStartTag() method to write the HTML.
   * 
   * @throws JspException
   */
  public int doStartTag() throws JspException
  {
    JspWriter               jspout = null;
       
    try
    {
      jspout = pageContext.getOut();
      
      // Type matching ignores case. A null type throws here and reaches the page as a
      // JspException.
      if ("NORMAL".equals(type.toUpperCase()))
      {
        HttpServletRequest request    = (HttpServletRequest)pageContext.getRequest();
        // The user is looked up only for menu types that need the user's menu HTML. "logout" and
        // "blank" never touch the session.
        FDRUser      user        = ApplicationUtils.getUserDetailsFromSession(request);
        
        // A user forced to change password gets no standard menu bar
        if (!user.isForcePasswordChange())
      	{
            // The HTML is written exactly as the user object supplies it.
            jspout.print(user.getMenuBarHtml());
      	}
      }
      else if ("LOGOUT".equals(type.toUpperCase()))
      {
        // The link is relative, so it resolves against the current page's path.
        jspout.print("<A HREF=\"logout.do\">");
        jspout.print("Logout");
        jspout.print("</A>");
      }
      else if ("BLANK".equals(type.toUpperCase()))
      {
        jspout.print("<SPAN>&nbsp;&nbsp;</SPAN>");
      }
      else
      {
        // Any unrecognised type is handled the same as "normal".
        HttpServletRequest request    = (HttpServletRequest)pageContext.getRequest();
        FDRUser      user        = ApplicationUtils.getUserDetailsFromSession(request);
      	
        // A user forced to change password gets no standard menu bar
        if (!user.isForcePasswordChange())
    	{
            jspout.print(user.getMenuBarHtml());
    	}
      }
    }
    catch (FDRSystemException fse)
    {
      logger.error(fse);
      
      // A failed session lookup reaches the page only as this fixed message; the cause is in the
      // log.
      throw new JspException("Unable to get User from Session");
    }
    catch (IOException ioe) 
    {
      logger.error(ioe);
      
      throw new JspException(ioe);
    }
    catch (Exception e) 
    {
      logger.error(e);
      
      throw new JspException(e);
    }
    finally
    {
      jspout = null;
    }
      
    return(SKIP_BODY);
  }
}
