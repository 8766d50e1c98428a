package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.jsp.JspException;

/**
 * FdrPickListTag variant that draws its button with the light graphics.
 */
public class FdrLightPickListTag extends FdrPickListTag
{

	/**
	 * The default constructor for the FdrLightPickListTag class.
	 */
    public FdrLightPickListTag()
    {
    	super();
    }
	
    /**
     * The method that writes out the button, using the 'light' graphics
     * instead of the default 'dark' graphics.
     * @throws JspException
     */
	@Override
	public int doStartTag() throws JspException
	{
		// Only the wrapper class is specific to picklists; the other classes are shared with the
		// light button.
		String mcg_button_wrapper = "mcg_light_picklist_button_wrapper";
		String mcg_button_icon_span_img = "mcg_light_button_icon_span_img";
		String mcg_button_icon_span = "mcg_light_button_icon_span";
		String mcg_button_icon_span_a = "mcg_light_button_icon_span_a";
		String left_side_button = "mcgn_light_button_left.gif";
		String right_side_button = "mcgn_light_button_right.gif";	
		// The right image is passed before the left, in the same order FdrLightButtonTag uses.
		return doStartTag(mcg_button_wrapper,mcg_button_icon_span_img,mcg_button_icon_span,
				mcg_button_icon_span_a,right_side_button,left_side_button);
	}
	
}
