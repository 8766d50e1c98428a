package uk.co.cybenex.fulcrum.taglib.style;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Builds an FdrPropertyBean from its attributes. Inside a property sheet it registers the bean
 * with the sheet; otherwise it draws the control directly in its own one-cell table.
 */
public class FdrPropertyTag extends BodyTagSupport {
    // --------------------------------------------------------- Instance Variables

	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(FdrPropertyTag.class);

    private static final long serialVersionUID = 100000067L;

    private boolean mandatory = false;
    private boolean visible = true; 
    private String defaultValue = "";
    private String name = "";
    private String property = "";
    private String key = "";
    private String type ="";
    private boolean alwaysAtTop = false;
    private String labelBody = "";
    private boolean labelBodyPresent = false;
    private String controlBody = "";
    private String labelClass ="";
    
    /**
     * Set the key for this field within it's bundle file.  This property must be specified.
     * @param key The new key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Always add to top
     * @param alwaysAtTop True if addition should be at the top
     */
    public void setAlwaysAtTop(boolean alwaysAtTop) {
        this.alwaysAtTop = alwaysAtTop;
    }
    
    /**
     * Set the type of this field.
     * @param type The new type
     */
    public void setType(String type) {
        this.type = type;
    }
       
    /**
     * Set the name of the field within the parents formlabel to id the parent form
     * @param name The new name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the property for this field within it's parents form.  This property must be specified.
     * @param property The new property
     */
    public void setProperty(String property) {
        this.property = property;
    }
    
    /**
     * Set the mandatory
     * @param mandatory True if mandatory
     */
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * Set the visible
     * @param visible True if visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    /**
     * Set the default value for this field
     * @param defaultValue The new default value
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    /**
     * LabelBody
     * @param labelBody labelBody
     */
    public void setLabelBody(String labelBody) {
        this.labelBody = labelBody;
        // Label lookup at the end tag runs only after this setter has been called.
        this.labelBodyPresent = true;
    }
    
    /**
     *
     * @param controlBody Control Body
     */
    public void setControlBody(String controlBody) {
        this.controlBody = controlBody;
    }
    
    /**
     *
     * @param labelClass label class to use
     */
    public void setLabelClass(String labelClass) {
        this.labelClass=labelClass;
    }
    // --------------------------------------------------------- Methods

    /**
     * Register this property with the enclosing property sheet, or draw it
     * directly when there is none.
     * 
     * @exception JspException if a JSP exception has occurred
     * @throws JspException JspException
     *
     */
    public int doEndTag() throws JspException {
    	 FdrPropertySheetTag parent =null;
    	 BodyContent bodyContent =null;
    	 String body =null;
    	 StringBuffer out = new StringBuffer();
        try { 
	        // Register this property with the enclosing property sheet
	        parent = (FdrPropertySheetTag) findAncestorWithClass(this, FdrPropertySheetTag.class);
	        // With an empty tag body there is no BodyContent, so the page writer is used instead.
	        bodyContent = getBodyContent();
	        body = (bodyContent != null) ? bodyContent.getString() : "";
	       
            FdrPropertyBean bean = new FdrPropertyBean();
            bean.setKey(key);
            bean.setControlBody(controlBody);
            bean.setLabelBody(labelBody);
            bean.setMandatory(mandatory);
            bean.setVisible(visible);
            bean.setDefaultValue(defaultValue);
            bean.setName(name);
            bean.setProperty(property);
            bean.setType(type);
            bean.setAlwaysAtTop(alwaysAtTop);
            bean.setLabelClass(labelClass);
            
            String labelName = "";
            // Without a label body, labelName stays empty, and that empty string replaces the
            // label body on the bean.
            if(labelBodyPresent)
               labelName =FdrTagHelper.getPropertyLabel(bean);
            // The states resolved by the helper overwrite the attribute values on the bean. The
            // sheet sorts on these resolved values, and these locals shadow the fields.
            boolean visible = FdrTagHelper.getVisibleState(bean);
            boolean mandatory= FdrTagHelper.getMandatoryState(bean);
            
            bean.setLabelBody(labelName);
            bean.setVisible(visible);
            bean.setMandatory(mandatory);
	        
	        // Inside a sheet nothing is printed here. The sheet draws the bean at its own end tag.
	        if(parent != null){
	            parent.setPropertyBody(bean);
	        }else{
	        	 ServletRequest request = pageContext.getRequest();
	             String errorKey = "org.apache.struts.action.ERROR";

	             Object errorsObject = request.getAttribute(errorKey);
	             ActionMessages errors;
	             // If the attribute is missing or of another type, an empty ActionMessages is
	             // used, so drawControl never receives null here.
	             if(errorsObject instanceof ActionMessages) 
	               errors = (ActionMessages) errorsObject;	          
	             else
	               errors = new ActionMessages();
	      
	             out.append("<TABLE CELLSPACING=\"0\" CELLPADDING=\"0\">");
	             out.append("<TR VALIGN=\"middle\">");
	             // A standalone control is drawn as column 1, with no following entry.
	             out.append(FdrTagHelper.drawControl(pageContext,name,bean,errors,
		                		1,visible ,mandatory,false));
                out.append("</TR>");		 
                out.append("</TABLE>");   
	        	if (bodyContent != null)
	        		bodyContent.getEnclosingWriter().print(out.toString());
	        	else
	        		pageContext.getOut().print(out.toString());
	          
	            request = null;
	            errors = null;
	        }
        } catch (Exception e) {
        	 logger.error("Unexpected Error",e);
             throw new JspException(e);
        } finally {
        
        	bodyContent = null;
        	body = null;
        	out.setLength(0);
        	parent= null;
            // What the nested label, control, mandatory and visible tags set is reset, so that a
            // pooled instance does not carry it into a use without them.
            mandatory = false;
            visible = true;
            controlBody = "";
            labelBody="";
            labelBodyPresent = false;
            labelClass="";
        }

        return (EVAL_PAGE);
    }

    /**
     * Release all allocated resources.
     * 
     */
    @Override
    public void release(){
    	super.release();
        key = "";
        property = "";
        name = "";
        mandatory = false;
        visible = true;
        defaultValue = "";
        controlBody = "";
        labelBody="";
        labelClass="";
     }
}
