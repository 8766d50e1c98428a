package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * <b>Description</b>
 * This is a helper tag that works in conjunction with the
 * property tag and the section tag. It supplies their visibility
 * from its body. If used outside these tags a JSP exception is thrown.
 */
public class FdrVisibleTag extends BodyTagSupport
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrVisibleTag.class);
	private static final long serialVersionUID = 100000067L;
	
	//Tag handler method
	public int doEndTag() throws JspException
	{
		//Set variables
		FdrPropertyTag property;
		FdrSectionTag section;
		BodyContent bodyContent;
		
		try
		{
			//Check if we are inside the required Tag
			property = (FdrPropertyTag)findAncestorWithClass(this, FdrPropertyTag.class);
			// When nested in both, the property tag gets the value and the section is ignored.
			section = (FdrSectionTag)findAncestorWithClass(this, FdrSectionTag.class);
			
			// With no body content, visibility defaults to true.
			boolean tagValue = true;
			
			//Get the body contents
			bodyContent = getBodyContent();
			if (bodyContent != null)
			{
				// Case is ignored but whitespace is not, so a body of "true" with a newline is
				// rejected.
				String body = bodyContent.getString();
				//Check valid operation types are contained in the body
				if("true".equals(body.toLowerCase()))
					tagValue = true;
				else if("false".equals(body.toLowerCase()))
					tagValue = false;
				else
					throw new JspException("Visible tag can only contain true or false");

			}
			
			//Apply them to the parent tag
			if (property != null)
				property.setVisible (tagValue);
			else if (section != null)
				section.setVisible(tagValue);
			else
				throw new JspException("Visible tag can only be used inside the property tag");				
			
		}
		catch(Exception e)
		{
			// This also catches the JspExceptions thrown above, so they are logged and wrapped in
			// a new JspException.
			logger.error ("Unexpected Error", e);
			throw new JspException(e);
		}
		finally
		{
			//Tidy up
			property = null;
			section = null;
			bodyContent = null;
		}
		
		return(EVAL_PAGE);
	}
	
}
