/*
 * Renders the Struts errors and messages stored on the request as one block of HTML. Errors are
 * written in two red groups, holding items filed under the ACTION_MESSAGE and GLOBAL_MESSAGE
 * properties. Messages are written as a red ERROR group, then a goldenrod warning group and a dark
 * green info group. Each item's text is looked up through MessageResourcesHelper, with its values
 * as arguments when it has any. All output is gathered in a buffer and printed in a single write.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FdrPageMessagesTag extends TagSupport implements Globals
{
  /**
   * The logger instance for this class.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrPageMessagesTag.class);
  
  /**
   * The unique serial version UID for this class. 
   */
  private static final long serialVersionUID = 100000604L;
  
  /**
   * Constructor that tells Java to call our parent's constructor.
   */
  public FdrPageMessagesTag()
  {
    super();
  }

  /**
   * Called by the doStartTag() method to write the HTML.
   * 
   * @throws JspException
   */
  public int doStartTag() throws JspException
  {
    // Nothing reaches the page until the print at 945, so an exception part way through leaves no
    // half-written HTML.
    JspWriter               jspout      = pageContext.getOut();
    StringBuffer            out         = new StringBuffer();
    ServletRequest          request     = null;
    ActionMessages          errors      = null;
    ActionMessages          messages    = null;
       
    try
    {
      request         = pageContext.getRequest();
      // Either attribute may be missing. When it is null, its whole section is skipped, including
      // the wrapping DIVs.
      messages         = (ActionMessages)request.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
      errors           = (ActionMessages)request.getAttribute("org.apache.struts.action.ERROR");
      
      Iterator                iterator    = null;
      
      // Every image in this tag is loaded from this directory, which is looked up once under the
      // key image.directory.
      String  imagePath  = MessageResourcesHelper.getMessagex("image.directory", "images");
      
      //Display any errors raised
      if (errors != null)
      {
        // Struts returns an empty iterator when a property has no items. So the DIV written at 728
        // appears even when the group is empty.
        iterator = errors.get("org.apache.struts.action.ACTION_MESSAGE");

        out.append("<DIV STYLE=\"vertical-align:middle;\">");
        if (iterator.hasNext()) 
        {
          out.append("<SPAN STYLE=\"color:red;font-weight:bold\">");
          out.append("<SPAN>");
          out.append("<IMG ALIGN=\"absmiddle\" SRC=\"");
          out.append(imagePath);
          out.append("/mcgpageerror.gif\"/>&nbsp;");
          out.append("</SPAN>");
          out.append("<SPAN>");
          
          while (iterator.hasNext()) 
          {
            ActionMessage   error       = (ActionMessage) iterator.next();
            String[]        replacement = null;
            String          messageText = "";
            
            //Message parameters
            if (error.getValues() != null && error.getValues().length > 0)
            {           
              // The values are copied into a String[], so each value must be a String. Any other
              // element type makes arraycopy throw ArrayStoreException, which the catch at 955
              // turns into a JspException. For example, values {"Smith","3"} become the
              // replacement array for the item's key.
              replacement = new String[error.getValues().length];    
              System.arraycopy(error.getValues(), 0, replacement, 0, error.getValues().length);
              messageText = MessageResourcesHelper.getMessage(error.getKey(), replacement);
            }   
            //No message parameters
            else 
            {         
              // When values are null or have length zero, the key is looked up without arguments.
              messageText = MessageResourcesHelper.getMessage(error.getKey());
            }
            
            out.append(messageText);
            out.append("<BR/>");
          }

          out.append("</SPAN>");
          out.append("</SPAN>");
        }
        
        out.append("</DIV>");

        // The second error group holds items filed under GLOBAL_MESSAGE. It gets its own DIV and
        // the same red style and error image.
        iterator = errors.get("org.apache.struts.action.GLOBAL_MESSAGE");

        out.append("<DIV STYLE=\"vertical-align:middle;\">");
        if (iterator.hasNext()) 
        {
          out.append("<SPAN STYLE=\"color:red;font-weight:bold\">");
          out.append("<SPAN>");
          out.append("<IMG ALIGN=\"absmiddle\" SRC=\"");
          out.append(imagePath);
          out.append("/mcgpageerror.gif\"/>&nbsp;");
          out.append("</SPAN>");
          out.append("<SPAN>");
          
          while (iterator.hasNext()) 
          {
            ActionMessage   error       = (ActionMessage) iterator.next();
            String[]        replacement = null;
            String          messageText = "";
            
            //Message parameters
            if (error.getValues() != null && error.getValues().length > 0)
            {           
              replacement = new String[error.getValues().length];    
              System.arraycopy(error.getValues(), 0, replacement, 0, error.getValues().length);
              messageText = MessageResourcesHelper.getMessage(error.getKey(), replacement);
            }   
            //No message parameters
            else 
            {         
              messageText = MessageResourcesHelper.getMessage(error.getKey());
            }
            
            out.append(messageText);
            out.append("<BR/>");
          }

          out.append("</SPAN>");
          out.append("</SPAN>");
        }

        out.append("</DIV>");
      }
      
      if (messages != null)
      {
        //Display any unexpected errors raised
          iterator = messages.get("org.apache.struts.action.ERROR");
          
          // This DIV is closed only at 940, so the ERROR, warning and info groups all sit inside
          // one DIV.
          out.append("<DIV STYLE=\"vertical-align:middle;\">");
          if (iterator.hasNext()) 
          {
            out.append("<SPAN STYLE=\"color:red;font-weight:bold\">");
            out.append("<SPAN>");
            out.append("<IMG ALIGN=\"absmiddle\" SRC=\"");
            out.append(imagePath);
            out.append("/mcgpageerror.gif\"/>&nbsp;");
            out.append("</SPAN>");
            out.append("<SPAN>");
            
            while (iterator.hasNext()) 
            {
              ActionMessage   error       = (ActionMessage) iterator.next();
              String[]        replacement = null;
              String          messageText = "";
              
              //Message parameters
              if (error.getValues() != null && error.getValues().length > 0)
              {           
                replacement = new String[error.getValues().length];    
                System.arraycopy(error.getValues(), 0, replacement, 0, error.getValues().length);
                messageText = MessageResourcesHelper.getMessage(error.getKey(), replacement);
              }   
              //No message parameters
              else 
              {         
                messageText = MessageResourcesHelper.getMessage(error.getKey());
              }
              
              out.append(messageText);
              out.append("<BR/>");
            }

            out.append("</SPAN>");
            out.append("</SPAN>");
          }
        
        //Display any warnings raised by the controller processing.
        iterator = messages.get("GLOBAL_WARNING_MESSAGE");
        
        // If there are none we will use the normal messages instead
        if (!iterator.hasNext()) {
        	// GLOBAL_MESSAGE items are shown only when there are no GLOBAL_WARNING_MESSAGE items.
        	// They are then drawn in the goldenrod warning style rather than a style of their own.
        	iterator = messages.get("org.apache.struts.action.GLOBAL_MESSAGE");
        }
        
        // The warning group uses the success image, not the error image. Only its colour sets it
        // apart from the info group.
        if (iterator.hasNext()) 
        {
          out.append("<SPAN STYLE=\"color:goldenrod;font-weight:bold;\">");

          out.append("<SPAN>");
          out.append("<IMG ALIGN=\"absmiddle\" SRC=\"");
          out.append(imagePath);
          out.append("/mcgpagesuccess.gif\"/>&nbsp;");
          out.append("</SPAN>");
          out.append("<SPAN>");
          
          while (iterator.hasNext()) 
          {
            ActionMessage   error       = (ActionMessage) iterator.next();
            String[]        replacement = null;
            String          messageText = "";
            
            //Message parameters
            if (error.getValues() != null && error.getValues().length > 0)
            {           
              replacement = new String[error.getValues().length];    
              System.arraycopy(error.getValues(), 0, replacement, 0, error.getValues().length);
              messageText = MessageResourcesHelper.getMessage(error.getKey(), replacement);
            }   
            //No message parameters
            else 
            {         
              messageText = MessageResourcesHelper.getMessage(error.getKey());
            }
            
            out.append(messageText);
            out.append("<BR/>");
          }

          out.append("</SPAN>");
          out.append("</SPAN>");
        }
        
        //Display any success messages raised by the controller processing.
        iterator = messages.get("GLOBAL_INFO_MESSAGE");
        
        // The info group is checked on its own, so it is written whether or not any warnings were
        // shown.
        if (iterator.hasNext()) 
        {
          out.append("<SPAN STYLE=\"color:darkgreen;font-weight:bold;\">");
          out.append("<SPAN>");
          out.append("<IMG ALIGN=\"absmiddle\" SRC=\"");
          out.append(imagePath);
          out.append("/mcgpagesuccess.gif\"/>&nbsp;");
          out.append("</SPAN>");
          out.append("<SPAN>");
          
          while (iterator.hasNext()) 
          {
            ActionMessage   error       = (ActionMessage) iterator.next();
            String[]        replacement = null;
            String          messageText = "";
            
            //Message parameters
            if (error.getValues() != null && error.getValues().length > 0)
            {           
              replacement = new String[error.getValues().length];    
              System.arraycopy(error.getValues(), 0, replacement, 0, error.getValues().length);
              messageText = MessageResourcesHelper.getMessage(error.getKey(), replacement);
            }   
            //No message parameters
            else 
            {         
              messageText = MessageResourcesHelper.getMessage(error.getKey());
            }
            
            out.append(messageText);
            out.append("<BR/>");
          }

          out.append("</SPAN>");
          out.append("</SPAN>");
        }
        
        out.append("</DIV>");
      }
      
      iterator = null;

      // The whole buffer is written in one call. An IOException here is logged and wrapped by the
      // catch at 949.
      jspout.print(out.toString());
    }
    catch (IOException ioe) 
    {
      logger.error(ioe);
      
      throw new JspException(ioe);
    }
    catch (Exception e) 
    {
      logger.error("Unexpected Error", e);
      
      throw new JspException(e);
    }
    finally
    {
      // These local references and the buffer are cleared on both the normal and the failing path.
      // The tag keeps no state between calls.
      jspout    = null;
      out.setLength(0);
      
      messages  = null; 
      request   = null;
    }
      
    // The tag never processes a body, because all of its output comes from the request attributes.
    return(SKIP_BODY);
  }
}
