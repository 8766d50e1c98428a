package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class creates the header HTML structure.
 */
public class FdrHeaderTag extends TagSupport implements Globals
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger   logger     = (FdrLogger) FdrLogger.getInstance(FdrHeaderTag.class);
  /**
   * The unique serial version UID for this class.
   */
  private static final long serialVersionUID = 100000021L;
  
  private String      imagePath = "";
  private String      version  = "";
  /**
   * Banner file used when no imageName attribute is given.
   */
  private String imageName = "mcgheadermenu.png";
  
  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrHeaderTag()
  {
    super();
  }
  
  /**
   * Sets the path to the image directory.
   * 
   * @param aImagePath The path to the image directory
   */
  public void setImagePath(String aImagePath) 
  {
    imagePath = aImagePath;
  }

  public void setImageName(String imageName) {
      this.imageName = imageName;
  }

  public void setVersion(String version) {
      this.version = version;
  }
  
  /**
   * Called by the doStartTag() method to write the HTML.
   * 
   * @throws JspException
   */
  public int doStartTag() throws JspException
  {
    JspWriter     jspout = pageContext.getOut();
    StringBuffer out      = new StringBuffer();
    
    try
    {
      // The directory comes from MessageResourcesHelper using the key "image.directory" and
      // imagePath. Both images below are loaded from it.
      String  imageValue = MessageResourcesHelper.getMessagex("image.directory", imagePath);

      
      out.append("<IMG ALT=\"\" CLASS=\"mcg_header_banner\" SRC=\""); 
      out.append(imageValue);
      // For example, a directory of "images" with the default name gives
      // "images/mcgheadermenu.png".
      out.append("/" + imageName + "\"/>");
      out.append("<IMG ALT=\"Customer Icon\" CLASS=\"mcg_header_customer_icon\" SRC=\"");
      out.append(imageValue);
      // The customer icon file name is fixed and cannot be set by an attribute.
      out.append("/clienticon.gif\"/>");

      jspout.print(out.toString());
    } 
    catch (IOException e) 
    {
      logger.error(e);
      
      // The page only sees this fixed message; the underlying cause is kept in the log.
      throw new JspException("IOException while writing to client");
    }
    catch (Exception e) 
    {
      logger.error("Unexpected Error", e);
      
      throw new JspException(e);
    }
    finally
    {
      out.setLength(0);
      jspout = null;
    }
      
    return(SKIP_BODY);
  }
  
  
  
  @Override
  public void release()
  {
    super.release();
    // Only id and imagePath are cleared; imageName and version keep their last values.
    id  =	"";
    imagePath = "";
  }
  
}
