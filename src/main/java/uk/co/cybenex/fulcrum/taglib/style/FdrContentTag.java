package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * =============================
 * <P>
 * Description:    FdrContent Tag Class. Generates the HTML div and its content.
 * </P>
 */
public class FdrContentTag extends BodyTagSupport implements Globals {
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrContentTag.class);

	private static final long serialVersionUID = 100000067L;

	// Public data members to be processed at runtime.

	/**
	 * The ID attribute of the HTML panel
	 */
	private String id = "";

	/**
	 * An attribute that defines what kind of scrolling bars the application needs
	 */
	private String scroll = "horizontal";

	/**
	 * An attribute that defines the height of the current tab
	 */
	private String height = "";


	/**
	 * Set the id attribute that is to process at runtime.
	 * @param id the id of the panel
	 */
	public void setId(String id) {
		this.id = id;
	}


	/**
	 * Set the scroll attribute that is to process at runtime.
	 * @param scroll the scrolling mode (horizontal, vertical, both or none)
	 */
	public void setScroll(String scroll) {
		this.scroll = scroll;
	}

	/**
	 * Set the height attribute that is to process at runtime.
	 * @param height the height of the panel
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Process the body of tag - after body
	 * @return int
	 * @throws JspException
	 */
	public int doAfterBody() throws JspException {
		BodyContent bc = null;
		String body = "";
		JspWriter jspout = null;

		// Get the body
		bc = getBodyContent();
		body = bc.getString();
		// Output goes to the enclosing writer so that the wrapped markup replaces the buffered
		// body.
		jspout = bc.getEnclosingWriter();
		StringBuffer out = new StringBuffer();

		try {
			// Generate the break to contain the following:
			// <DIV CLASS="mcg_section_scrollable_region_horizontal" WIDTH="100%" STYLE="height:100px;">
			// </DIV>

			if (scroll.toLowerCase().equals("horizontal")) {
				// scroll is matched ignoring case. Any value other than horizontal, vertical or
				// both, including "none", gives the _none class.
				out.append("<DIV CLASS=\"mcg_section_scrollable_region_horizontal\" WIDTH=\"100%\" ");
			} else if (scroll.toLowerCase().equals("vertical")) {
				out.append("<DIV CLASS=\"mcg_section_scrollable_region_vertical\" WIDTH=\"100%\" ");
			} else if (scroll.toLowerCase().equals("both")) {
				out.append("<DIV CLASS=\"mcg_section_scrollable_region_both\" WIDTH=\"100%\" ");
			} else {
				out.append("<DIV CLASS=\"mcg_section_scrollable_region_none\" WIDTH=\"100%\" ");
			}

			// ID of the panel
			if (!("".equals(id))) {
				out.append("ID=\"");
				out.append(id);
				out.append("\" ");
			}

			// CSS Code to be set
			if (!("".equals(height))) {
				// Example: height "100px" gives STYLE="height:100px;". The value is written as is,
				// so units must be included.
				out.append("STYLE=\"height:");
				out.append(height);
				out.append(";\" ");

			}
			// Close the opening tag
			out.append(">");

			// Append the body
			if (body != null) {
				out.append(body);
			}

			out.append("</DIV>");
			// Hand the content to an enclosing section tag, otherwise write it out
			FdrSectionTag parent = null;
			// Inside an FdrSectionTag, the trimmed markup is handed to the section, which decides
			// where it appears. Outside one, it is written out directly.
			parent = (FdrSectionTag) findAncestorWithClass(this, FdrSectionTag.class);
			if(parent != null){
				parent.setContainerBody(out.toString().trim()) ;
			}
			else{
				jspout.print(out.toString()) ;
			}
			
		}
		catch (IOException ioe) {
			logger.error(ioe);
			throw new JspException(ioe);
		}
		catch (Exception e) {
			logger.error("Unexpected Error", e);
			throw new JspException(e);
		}
		finally {
			out.setLength(0);
			out = null;
			bc = null;
			body = null;
			jspout = null;
			// The attributes are reset after each use, so a later use that omits scroll or height
			// gets the defaults rather than the previous values.
			id = "";
			scroll = "horizontal";
			height="";
		}

		// SKIP_BODY means the body is wrapped only once.
		return SKIP_BODY;
	}

	// Pooled tag handlers are reused, so reset state to avoid carrying values
	// over to the next use
	@Override
	public void release() {
		super.release();
		this.id = "";
		this.scroll = "horizontal";
		this.height = "";
	}

}
