package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Renders a page title. Inside an FdrPaneHelpTag the HTML goes to that tag instead of the page.
 */
public class FdrTitleTag extends TagSupport implements Globals
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrTitleTag.class);
	private static final long serialVersionUID = 100000030L;

	//Variables
	private String caption = "";
	private String imagePath = "";
	private String key = "";
	private String style = "";
	private boolean noImage = false;

	//Constructor
	public FdrTitleTag()
	{
		caption = "";
		imagePath = "";
		key = "";
	}

	public void setCaption(String value)
	{
		caption = value;
	}

	public void setNoImage(boolean value)
	{
		noImage = value;
	}

	public void setStyle(String value)
	{
		style = value;
	}

	//Accepts key as a parameter
	public void setKey (String value)
	{
		key = value;
	}

	//Accepts image path as a paramter
	public void setImagePath(String path)
	{
		imagePath = path;
	}

	//Does the actual work
	public int doStartTag() throws JspException
	{
		try
		{
			//Set variables
			String captionValue = "";
			JspWriter jspout = pageContext.getOut();
			StringBuffer out = new StringBuffer();

			//Looks up the caption text
			captionValue = MessageResourcesHelper.getMessagex (key, caption);

			//The looked-up image directory is not used
			MessageResourcesHelper.getMessagex("image.directory", imagePath);

			//First check embedded in Pane
			FdrPaneHelpTag parent = (FdrPaneHelpTag)findAncestorWithClass(this, FdrPaneHelpTag.class);

			// Create Div tag to wrap the title and print string
			if (parent != null)
			{
				//within a help pane, hand the title to the parent tag.
				out.append("<DIV CLASS=\"mcg_help_title\" ");
				out.append("STYLE=\"");
				out.append(style);
				out.append("\">");
				out.append(captionValue);
				out.append("</DIV>");

				// The help pane gets the trimmed HTML, and nothing is printed to the page in this
				// branch.
				parent.setTitleBody(out.toString().trim());
			}
			else
			{
				//within a page, output the page title.
				out.append("<DIV CLASS=\"mcg_page_title\" ");
				// The caller's style comes after the fixed alignment, so a style setting
				// vertical-align overrides it.
				out.append("STYLE=\"VERTICAL-ALIGN:middle;");
				out.append(style);
				out.append("\">");
				if( ! noImage ){
				}
				out.append(captionValue);
				out.append("</DIV>");

				//Prints the result
				jspout.print(out.toString());
			}
		}
		catch (IOException ioe)
		{
			logger.error(ioe);
			// The cause goes only to the log; the thrown JspException carries just this fixed
			// message.
			throw new JspException("IOException while writing to client");
		}
		catch(Exception e)
		{
			logger.error ("Unexpected Error", e);
			throw new JspException (e);
		}
		finally
		{
			//Clean up
			caption = "";
			// These attributes are reset after every call, even when it fails, so a reused handler
			// does not keep the last caption, key or style.
			imagePath = "";
			key = "";
			style = "";
		}
		//Skip the tag body
		return(SKIP_BODY);
	}

	public void release()
	{
		super.release();

		//Set variables
		caption = "";
		imagePath = "";
		key = "";
		style = "";
	}
}
