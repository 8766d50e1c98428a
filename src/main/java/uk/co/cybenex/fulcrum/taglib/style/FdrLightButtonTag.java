package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;

/**
 * FdrButtonTag variant that draws the button with the light CSS classes and side images.
 */
public class FdrLightButtonTag extends FdrButtonTag
{
	/**
	 * The 'light' graphics used instead of the default 'dark' graphics for the button.
	 */
	protected final String mcg_button_wrapper = "mcg_light_button_wrapper";
	protected final String mcg_button_icon_span_img = "mcg_light_button_icon_span_img";
	protected final String mcg_button_icon_span = "mcg_light_button_icon_span";
	protected final String mcg_button_icon_span_a = "mcg_light_button_icon_span_a";
	protected final String right_side_button = "mcgn_light_button_right.gif";
	protected final String left_side_button = "mcgn_light_button_left.gif";

	/**
	 * The default constructor for the FdrLightButtonTag class.
	 */
	public FdrLightButtonTag()
	{
		super();
	}
	
	/**
	 * The method that writes out the button.
	 * @throws JspException
	 */
	@Override
	public int doAfterBody() throws JspException
	{
		// Java fields are not overridden, so declaring these values alone does not change what a
		// superclass method reads. They reach the shared rendering only as these arguments.
		return doAfterBody(mcg_button_wrapper,mcg_button_icon_span_img,mcg_button_icon_span,
				mcg_button_icon_span_a,right_side_button,left_side_button);
	}
	
}
