package uk.co.cybenex.fulcrum.taglib.style;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * <b>Description</b>
 * This Tag renders a toolbar table.
 * Inside a property sheet or a section the generated HTML is handed to
 * that tag; otherwise it is written straight to the page.
 * There are three layout areas: left, centre and right. Each area builds
 * up a body which gets inserted into the main HTML output stream.
 * If no area was supplied, the tag body is shown as a single cell.
 *
 */
public class FdrToolBarTag extends BodyTagSupport implements Globals
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrToolBarTag.class);
	private static final long serialVersionUID = 100000065L;

	//Variables
	private String id =					"";
	private String backgroundColor =	"";
	private String style =						"";
	private List<String> leftBody =		new ArrayList<String>();
	private List<String> centerBody =	new ArrayList<String>();
	private List<String> rightBody =	new ArrayList<String>();

	/**
	 * The id of the toolbar.
	 * @param id ID of the element
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Style
	 * @param style Style String
	 */
	public void setStyle(String style)
	{
		this.style = style;
	}

	/**
	 * Background Colour
	 * @param backgroundColor Background Colour String
	 */
	public void setBackgroundColor(String backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	/**
	 * Internal use only. Provided by the Left Bar Tag.
	 * @param body Generated HTML from the left bar tag.
	 */
	public void setLeftBody(String body)
	{
		// Each call adds one cell, so several left items appear in the order their tags ran. The
		// centre and right setters work the same way.
		leftBody.add(body);
	}

	/**
	 * Internal use only. Provided by the Center Bar Tag.
	 * @param body Generated HTML from the center bar tag.
	 */
	public void setCenterBody(String body)
	{
		centerBody.add(body);
	}

	/**
	 * Internal use only. Provided by the Right Bar Tag.
	 * @param body Generated HTML from the right bar tag.
	 */
	public void setRightBody(String body)
	{
		rightBody.add(body);
	}

	/**
	 * Create a Table to hold the toolbar items.
	 */
	public int doEndTag() throws JspException
	{
		//Set variables
		BodyContent bodyContent = getBodyContent();
		String body = (bodyContent != null) ? bodyContent.getString() : "";
		JspWriter jspout = (bodyContent != null) ? bodyContent.getEnclosingWriter() : pageContext.getOut();
		StringBuffer out = new StringBuffer();
		Iterator<String> iterator = null;

		try
		{
			//Find Clauses
			FdrSectionTag section = (FdrSectionTag)findAncestorWithClass(this, FdrSectionTag.class);
			// Both ancestors are looked up. The outer margins are added only when neither exists,
			// and the property sheet wins if both do.
			FdrPropertySheetTag sheet = (FdrPropertySheetTag)findAncestorWithClass(this, FdrPropertySheetTag.class);


			//Start the Table
			if (section == null && sheet == null)
				out.append("<DIV STYLE=\"width:100%;margin-left:10px;margin-right:10px;\">");
			else
				out.append("<DIV STYLE=\"width:100%\">");

			out.append("<TABLE BORDER=\"0\" ");
			out.append("STYLE=\"width:100%;");
			// An empty background or style adds nothing. The style is appended last, so it can
			// override the width or background.
			if (!"".equals(backgroundColor))
			{
				out.append("background:");
				out.append(backgroundColor);
				out.append(";");
			}
			if (!"".equals(style))
				out.append(style);
			out.append("\" ");
			out.append("CELLSPACING=\"1\" CELLPADDING=\"1\">");
				out.append("<TR STYLE=\"text-align:center;\" VALIGN=\"middle\">");

			//Check whether there are body contents
			if (!(leftBody.size() > 0) && !(rightBody.size() > 0) && !(centerBody.size() > 0))
			{
				// The tag body is used only when no area supplied items. It then fills one
				// full-width cell.
				out.append("<TD NOWRAP STYLE=\"width:100%;text-align:left;\">");
				out.append(body);
				out.append("</TD>");
			}
			else
			{
				//Add any left objects
				iterator = leftBody.iterator();
				// Left and centre items get a separator after every item but the last; right items
				// get one before every item but the first.
				if (leftBody.size() > 0)
					while (iterator.hasNext())
					{
						String paneBody = iterator.next();
						out.append("<TD NOWRAP STYLE=\"width:1%;text-align:left;\">");
						out.append("<NOBR>");
						out.append(paneBody);
						if (iterator.hasNext())
							out.append("<SPAN STYLE=\"color:gray;text-align:center;\"></SPAN>");
						out.append("</NOBR>");
						out.append("</TD>");
					}

				//Dummy Cell to expand the spaces
				int items = leftBody.size() + centerBody.size() + rightBody.size();
				// Each item cell takes 1% and the rest is split between two padding cells. With 3
				// items, (100-3)/2 = 48, so 48+48+3 = 99%; integer division drops the remainder.
				int paddingWidth = (100-items)/2;
				out.append("<TD NOWRAP STYLE=\"width:");
				out.append (paddingWidth);
				out.append("%;\">");
				out.append("&nbsp;");
				out.append("</TD>");

				//Any centre objects
				if (centerBody.size() > 0)
				{
					iterator = centerBody.iterator();
					while (iterator.hasNext())
					{
						out.append("<TD NOWRAP STYLE=\"width:1%;text-align:center;\">");
						out.append("<NOBR>");
						String paneBody = iterator.next();
						out.append("<SPAN>");
						out.append(paneBody);
						if (iterator.hasNext())
							out.append("<SPAN STYLE=\"color:gray;text-align:center;\"></SPAN>");
						out.append("</SPAN>");
						out.append("</NOBR>");
						out.append("</TD>");
					}
				}

				//Dummy Cell to expand the spaces
				out.append("<TD NOWRAP STYLE=\"width:");
				out.append (paddingWidth);
				out.append("%;\">");
				out.append("&nbsp;");
				out.append("</TD>");

				//Right Tag
				if (rightBody.size() > 0)
				{
					iterator = rightBody.iterator();
					boolean first = true;
					while (iterator.hasNext())
					{
						//Add each item into its own cell
						String paneBody = iterator.next();
						out.append("<TD NOWRAP STYLE=\"width:1%;text-align:center;\">");
						out.append("<NOBR>");
						if (!first)
							out.append("<SPAN STYLE=\"color:gray;text-align:center;\"></SPAN>");
						first = false;
						out.append(paneBody);
						out.append("</NOBR>");
						out.append("</TD>");
					}
				}
			}

			//Close the table and write
			out.append("</TR>");
			out.append("</TABLE>");
			out.append("</DIV>");

			// A property sheet takes the output over a section, and either one means nothing is
			// printed here.
			if (sheet != null)
			{
				//Apply this body to the Property Sheet Tag
				sheet.setToolbarBody(out.toString().trim());
			}
			else if (section != null)
			{
				//Apply this body to the Section Tag
				section.setToolbarBody(out.toString().trim());
			}
			else
			{
				//Output into the HTML stream
				jspout.print("<DIV STYLE=\"MARGIN-LEFT:10px;MARGIN-RIGHT:10px;");
				// Standalone output is wrapped in one more margin DIV around the inner one.
				jspout.print("WHITE-SPACE:nowrap;VERTICAL-ALIGN:middle;WIDTH:100%;\">");
				jspout.print(out.toString());
				jspout.print("</DIV>");
			}
		}
		catch(Exception e)
		{
			logger.error ("Unexpected Error", e);
			throw new JspException (e);
		}
		finally
		{
			//Tidy up
			out.setLength(0);
			bodyContent = null;
			jspout = null;
			body = null;
			// State is reset even after an exception, and fresh lists are made, so a reused
			// handler starts its next toolbar with no items.
			id = "";
			backgroundColor = "";
			style = "";
			leftBody = new ArrayList<String>();
			centerBody = new ArrayList<String>();
			rightBody = new ArrayList<String>();
		}
		return SKIP_BODY;
	}

	public void release()
	{
		super.release();

		//Set variables
		id = "";
		backgroundColor = "";
		style = "";
		leftBody = new ArrayList<String>();
		centerBody = new ArrayList<String>();
		rightBody = new ArrayList<String>();
	}
}
