/*
 * Writes a styled link button followed by an inline script that defines one JavaScript function.
 * That function opens a modal dialog at the context path plus /viewPickList.do, passing the type
 * and initial value, and on return copies the chosen id, description and code into named form
 * fields. setIdField and setSequenceNumber both rebuild the function name and the link's href, so
 * the button always calls the function the script declares. The no-argument doStartTag supplies
 * default class and image names to the overload, which buffers all the markup and prints it once.
 * It then resets most attributes in finally.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class FdrPickListTag extends BodyTagSupport implements Globals {
	// --------------------------------------------------------- Constants
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(FdrPickListTag.class);		

    private static final long serialVersionUID = 100000028L;
       
    /**
     * type and initialConditionField are pasted between double quotes in the generated script, so
     * they become JavaScript string literals.
     */
    private String type = "";
    private String idField = "";
    private String initialConditionField = "";
    private String descriptionField = "";
    private String additionallCodeField = "";
    private String features = "";
    /**
     * href is "javascript:" plus functionName, for example "javascript:displaycode();", and is
     * written as the anchor's HREF.
     */
    private String href = "";
    /**
     * functionName holds a full call expression ending in "();". The script reuses it as the
     * declaration after chop removes the final ";".
     */
    private String functionName="display";
    /**
     * executeOnReturn is raw JavaScript that is written into the dialog callback unchanged.
     */
    private String executeOnReturn="";
    private String buttonLabel="";
    /**
     * sequenceNumber tells apart several pick lists that use the same idField. It is appended to
     * both the function name and the script element ID.
     */
    private String sequenceNumber="";
    
    static String FUNCTION_NAME_PREFIX ="display";
    static String JAVASCRIPT_PREFIX ="javascript:";
    
    /**
     * Descriptionfield
     * @param descriptionField descriptionField
     */
    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }
    
    /**
     * AdditionallCodeField
     * @param additionallCodeField additionallCodeField
     */
    public void setAdditionallCodeField(String additionallCodeField) {
        this.additionallCodeField = additionallCodeField;
    }

    /**
     * Idfield
     * @param idField idField
     */
    public void setIdField(String idField) {
        this.idField = idField;
        // sequenceNumber is read here, and this is redone when it is set, so order does not matter. With no
        // sequence, brackets and dots are stripped: "rows[2].code" gives "displayrows2code();".
        // With sequence "1", idField "code" gives "displaycode1();" and nothing is stripped.
        if(StringUtils.isEmpty(sequenceNumber)){
	    	functionName = FUNCTION_NAME_PREFIX+ 
	    				   idField.replace("[","").replace("]","").replace(".","")+"();";
        }else{
        	functionName = FUNCTION_NAME_PREFIX+ 
				   idField +sequenceNumber+"();";
        }
        
    	// href is rebuilt on every call, so it always matches the latest functionName.
    	href = JAVASCRIPT_PREFIX+functionName;    	
    }
   
    /**
     * Type
     * @param type type
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * InitialConditionField
     * @param initialConditionField initialConditionField
     */
    public void setInitialConditionField(String initialConditionField) {
        this.initialConditionField = initialConditionField;
    }
    
    /**
     * Features
     * @param features features
     */
    public void setFeatures(String features) {
        this.features = features;
    }
    
    /**
     * ButtonLabel
     * @param buttonLabel buttonLabel
     */
    public void setButtonLabel(String buttonLabel) {
    	this.buttonLabel = buttonLabel;
    }
    
    /**
     * SequenceNumber
     * @param sequenceNumber sequenceNumber
     */
    public void setSequenceNumber(String sequenceNumber){
		this.sequenceNumber= sequenceNumber;
		// If idField has not been set yet it is still "", so sequence "1" gives "display1();"
		// until setIdField runs and rebuilds the name.
		setIdField(idField);
	}
    
    // --------------------------------------------------------- Methods

    /**
     * Send the pick list button and its javascript to jspOut.
     * 
     * @exception JspException if a JSP exception has occurred
     * @return SKIP_BODY
     */
    public int doStartTag() throws JspException {    	
    	// Note the argument order: right_side_button is passed before left_side_button, matching
    	// the overload's parameter order.
    	String mcg_button_wrapper ="mcg_picklist_button_wrapper";
    	String mcg_button_icon_span_img = "mcg_button_icon_span_img";
    	String left_side_button = "left_side_button.gif";
    	String mcg_button_icon_span = "mcg_button_icon_span";
    	String mcg_button_icon_span_a = "mcg_button_icon_span_a";
    	String right_side_button = "right_side_button.gif";
    	return doStartTag(mcg_button_wrapper, 
    					  mcg_button_icon_span_img,
    					  mcg_button_icon_span,
    					  mcg_button_icon_span_a,
    					  right_side_button,
    					  left_side_button); 
    }
    
    /**
     * Send the pick list button and its javascript to jspOut.
     * @param mcg_button_wrapper button wrapper class
     * @param mcg_button_icon_span_img button icon image class
     * @param mcg_button_icon_span button icon span class
     * @param mcg_button_icon_span_a button icon span link class
     * @param right_side_button  image asset
     * @param left_side_button image asset
     * @exception JspException if a JSP exception has occurred
     * @return SKIP_BODY
     */
    public int doStartTag(String mcg_button_wrapper, 
    		              String mcg_button_icon_span_img,
    		              String mcg_button_icon_span,
    		              String mcg_button_icon_span_a,
    		              String right_side_button,
    		              String left_side_button) throws JspException {
    	
        try {	    
            JspWriter jspout = pageContext.getOut();
            StringBuffer out = new StringBuffer(); 
            String urlElement=null;
            // The image.directory message is the prefix for both side images. For example, a value
            // "/img" yields SRC="/img/left_side_button.gif".
            String imageValue =MessageResourcesHelper.getMessage("image.directory");
          
            //write out the styled button and the pick list javascript.
            out.append("<NOBR>");
	        out.append("<SPAN CLASS=\""+ mcg_button_wrapper + "\" >");
	        out.append("<IMG CLASS=\""+ mcg_button_icon_span_img + "\" ALIGN=\"absmiddle\" SRC=\"");
	        out.append(imageValue);
	        out.append("/"+left_side_button+"\"/>");
	        out.append("<SPAN CLASS=\"" + mcg_button_icon_span + "\" >");
	        out.append("<A CLASS=\""+ mcg_button_icon_span_a + "\" HREF=\"");	        
	        out.append(href);
	        out.append("\">");
	        
	        // buttonLabel is a message key, not literal text. When it is null or empty, the fixed
	        // text "List" is shown instead.
	        if(buttonLabel != null && !"".equals(buttonLabel)){
         		urlElement= MessageResourcesHelper.getMessage(buttonLabel);
         		out.append(urlElement);
	        }else{
	        	out.append("List");
	        }
	        
	        out.append("</A>");
	        out.append("</SPAN>");
	        out.append("<IMG CLASS=\""+ mcg_button_icon_span_img + "\" ALIGN=\"absmiddle\" SRC=\"");
	        out.append(imageValue);
	        out.append("/"+right_side_button+"\"/>");	        
	        out.append("</SPAN>");
	        out.append("</NOBR>");	        

        	// The script ID carries the same suffix as the function name, for example
        	// "Scriptcode1" for idField "code" and sequence "1", so each instance's script element
        	// has its own ID.
        	if(StringUtils.isEmpty(sequenceNumber)){
        		out.append("<SCRIPT ID=\"Script"+idField+"\" LANGUAGE=\"javascript\">");
        	}else {
	        	out.append("<SCRIPT ID=\"Script"+idField+sequenceNumber+"\" LANGUAGE=\"javascript\">");
	        }
	        
   			// chop drops the last character, so "displaycode();" becomes "displaycode()". The "{"
   			// appended next turns this into the function declaration.
   			out.append("function "+ StringUtils.chop(functionName));
 			   			
			// The request is used only for its context path, which prefixes the dialog URL.
			HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
			
	        
	        // A non-empty features string is passed as showModalDialog's third argument. Otherwise
	        // the call has two arguments, and the two branches build the same sharedObject.
	        if(features != null && !"".equals(features)){
	          out.append("{var sharedObject = {}; sharedObject.type = \"");
	          out.append(type);
	          out.append("\"; ");
	          out.append("sharedObject.initialFieldValue = \"");
	          out.append(initialConditionField);
	          out.append("\"; ");	          
	          out.append("var rv=window.showModalDialog(\"");
	          out.append(req.getContextPath());
	          out.append("/viewPickList.do\", sharedObject ");
	          out.append(",\"");
	          out.append(features);
	          out.append("\"); ");
			}else{
			  out.append("{var sharedObject = {}; sharedObject.type = \"");
			  out.append(type);
			  out.append("\"; ");
			  out.append("sharedObject.initialFieldValue = \"");
			  out.append(initialConditionField);
			  out.append("\"; ");	          
	          out.append("var rv=window.showModalDialog(\"");
	          out.append(req.getContextPath());
	          out.append("/viewPickList.do\", sharedObject ); ");
			}
			// In JavaScript, rv!=null is false for both null and undefined, so a dialog closed
			// without a return value changes no field.
			out.append("if(rv!=null){");
			
			// An idField starting with DOWNLOADATTACHMENTFILE, in any case, writes no field
			// values. It only emits executeOnReturn followed by initialConditionField and ", rv.id
			// );". So for valid script executeOnReturn must open a call: "load(" with "'x'" gives
			// " load( 'x', rv.id );". With executeOnReturn empty, this callback does nothing.
			if(idField.toUpperCase().startsWith("DOWNLOADATTACHMENTFILE")){
				if(executeOnReturn!=null && !"".equals(executeOnReturn)){
					out.append(" "+executeOnReturn+" ");
					out.append(initialConditionField);
					out.append(", rv.id );");
				}
				
			}else{
				// Only the first element with that name is filled. Its value becomes rv.id and its
				// title rv.description.
				out.append("document.getElementsByName(\"");
		        out.append(idField);
		        out.append("\")[0].value=rv.id; ");
		        out.append("document.getElementsByName(\"");
		        out.append(idField);
		        out.append("\")[0].title=rv.description; ");
		        
		        // The optional description and extra code fields, when named, receive
		        // rv.description and rv.code respectively.
		        if(descriptionField!= null && !"".equals(descriptionField)){
		       		out.append("document.getElementsByName(\"");
		       		out.append(descriptionField);
		       		out.append("\")[0].value=rv.description; ");
		        }
		        if(additionallCodeField!= null && !"".equals(additionallCodeField)){
		      		out.append("document.getElementsByName(\"");
		       		out.append(additionallCodeField);
		       		out.append("\")[0].value=rv.code; ");
		        }
		        // Here executeOnReturn is appended on its own, so it must be a complete statement.
		        if(executeOnReturn!=null && !"".equals(executeOnReturn)){
					out.append(" "+executeOnReturn+" ");
				}
			}
	     	out.append(" } ");
	       	out.append("}</SCRIPT>");
	            
	       	// All markup goes to the page in a single print, so a failure while building writes
	       	// nothing.
	       	jspout.print(out.toString());
	    } catch (IOException ioe) {
			   logger.error(ioe);
               throw new JspException(ioe);
		
		} catch (Exception e) {
			   logger.error(e);
			   throw new JspException(e);
		}  finally {
			 // Runs whether or not printing failed, so a reused tag instance starts its next use
			 // without the previous type, fields, features or link.
			 type = "";
		     idField = "";
		     descriptionField = "";
		     additionallCodeField = "";
		     initialConditionField = "";
		     features = "";
		     href = "";
		     functionName="display";
		}
        
        // SKIP_BODY means any content between the tags is not evaluated.
        return (SKIP_BODY);
    }

    /**
     * Release all allocated resources.
     * 
     */
    @Override
    public void release() {
    	// Mirrors the reset done in doStartTag's finally block.
    	super.release();
        type = "";
        idField = "";
        descriptionField = "";
        additionallCodeField = "";
        initialConditionField = "";
        features = "";
        href = "";
        functionName="display";
    }
    
    /**
     * Set up any javascript you want executed after the dialog returns.
     * @param executeOnReturn javascript code
     */
    public void setExecuteOnReturn(String executeOnReturn) {
    	this.executeOnReturn = executeOnReturn;
    }
}
