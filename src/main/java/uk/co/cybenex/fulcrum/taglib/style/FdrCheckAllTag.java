package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * =============================
 * <P>
 * Description: FdrCheckAll Tag Class. Generates the Check All checkbox
 * </P>
 */
public class FdrCheckAllTag extends TagSupport implements Globals {
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FdrCheckAllTag.class);

	private static final long serialVersionUID = 100000060L;

	// Public data members to be processed at runtime.

	/**
	 * Unique id of html control
	 */
	private String id;
	/**
	 * Name of form to be search for the control
	 */
	private String name;
	/**
	 * name of property to be search for the control
	 */
	private String property;

	/**
	 * Set the id attribute that is to process at runtime.
	 * @param id the id of the checkbox
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Set the name attribute that is to process at runtime.
	 * @param name the name of the form
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Set the property attribute that is to process at runtime.
	 * @param property the property holding the checkboxes
	 */
	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * Process the start tag. Output html.
	 * @return int
	 * @throws JspException
	 */
	public int doStartTag() throws JspException {
		JspWriter jspout = null;
		jspout = pageContext.getOut();
		StringBuffer out = new StringBuffer();

		try {
			MessageResourcesHelper.getMessage("image.directory");

			// Generate the checkbox
			// <INPUT TYPE="checkbox" ID="id" ONCLICK="javascript:mcg_toggleCheckBoxes(this,document.<name>.<property>, false);"
			out.append("<INPUT TYPE=\"checkbox\"");
			// Only id is checked for null. An unset name or property is written as the text
			// "null".
			if (id != null) {
				out.append(" ID=\"");
				out.append(id);
				out.append("\"");
			}
			// Example: name "myForm" and property "ids" give
			// ONCLICK="javascript:mcg_toggleCheckBoxes(this,document.myForm.ids,false);". The form
			// and field names must match the page.
			out.append(" ONCLICK=\"javascript:mcg_toggleCheckBoxes(this,document.");
			out.append(name);
			out.append(".");
			out.append(property);
			out.append(",false);\"/>");

			jspout.print(out.toString());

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
			jspout = null;
			out.setLength(0);
		}

		return (SKIP_BODY);
	}

	// Pooled tag handlers are reused, so reset state to avoid carrying values
	// over to the next use
	@Override
	public void release() {
		super.release();
		// After release, id is "" rather than null, so an empty ID="" is written unless id is set
		// again.
		this.id = "";
		this.name = "";
		this.property = "";
	}
}
