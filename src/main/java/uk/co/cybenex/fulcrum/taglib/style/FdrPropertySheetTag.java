/*
 * Collects FdrPropertyBean entries from nested property tags through setPropertyBody, and toolbar
 * markup strings through setToolbarBody. At the end tag it lays the entries out in an HTML table
 * with a set number of columns, inside an aligned DIV and an optional FORM, and places the
 * toolbars below the table. The arrangement decides how entries are stored as they arrive:
 * 'default' keeps them in page order in one list, while 'priority' sorts them into top, mandatory,
 * optional and hidden groups. FdrTagHelper.drawControl produces each control's markup. All
 * attributes and lists are reset in finally, so each use starts empty.
 */
package uk.co.cybenex.fulcrum.taglib.style;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.Globals;

public class FdrPropertySheetTag extends BodyTagSupport implements Globals {
    // --------------------------------------------------------- Instance Variables

	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(FdrPropertySheetTag.class);
    private static final long serialVersionUID = 100000065L;

    /**
     * Defaults here match the values restored in doEndTag's finally block and in release.
     */
    private String id = "";
    private String name = "";
    private String columns = "2";
    private String alignment = "center";
    private String action = "";
    private String method = "";
    private String arrangement="default";
    private String type="";
    /**
     * These priority groups are drawn in the order top, mandatory, optional, hidden.
     * propertyBodies is used only for the 'default' arrangement.
     */
    private List topPropertyBodies = new ArrayList();
    private List hiddenPropertyBodies = new ArrayList();   
    private List optionalPropertyBodies = new ArrayList();
    private List mandatoryPropertyBodies = new ArrayList();
    private List propertyBodies = new ArrayList();
    /**
     * Each entry is markup from a nested toolbar and is printed unchanged after the table.
     */
    private List toolbarBodies = new ArrayList();
    
    /**
     * Set the id of this form.  This property must be specified.
     * @param id The new form bean id
     */
    public void setSheetId(String id) {
        this.id = id;
    }
    
    /**
     * Set the type of this form.
     * @param type The new type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set the arrangement of the property body entries, either 'default' defined by the order
     *  in the html or 'priority' which ignores the order and
     *  makes decisions controlled by 'alwaysAtTop','mandatory' and 'visible'
     * 
     * 
     * @param arrangement
     *            The arrangement, either 'default' or 'priority'.
     */
    public void setArrangement(String arrangement) {
       // Lower-casing lets "Priority" match the checks in setPropertyBody and doEndTag. A null
       // argument throws NullPointerException.
       this.arrangement=arrangement.toLowerCase();
    }
    
    /**
     * Set the name of this form.  This property must be specified.
     * @param name The new form bean name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the alignment for the display, either 'left', 'right', or 'center'.
     * @param alignment The alignment, either 'left", 'center'.
     */
    public void setAlignment(String alignment) {
       // Lower-casing lets "Center" still receive the divcenter class in doEndTag.
       this.alignment=alignment.toLowerCase();
    }

    /**
     * Set the number of columns for the display.
     * @param columns The columns
     */
    public void setColumns(String columns) {
       this.columns=columns;
    }
    
    /**
     * Set the property  body entry.
     * @param bean property bean
     */
    public void setPropertyBody(FdrPropertyBean bean) {
       // Entries are stored by the arrangement in force when they arrive, and any arrangement
       // other than the two checked stores nothing. In priority mode alwaysAtTop wins over
       // mandatory, and mandatory over visibility, so a bean that is both at top and not visible
       // goes to the top group.
       if("default".equals(arrangement)){
        
       	 	propertyBodies.add(bean);
       } else if("priority".equals(arrangement)){
            
       		if(bean.isAlwaysAtTop()) {
    			 
            	topPropertyBodies.add(bean);
            } else if(bean.isMandatory()) {
            	
            	mandatoryPropertyBodies.add(bean);
            } else {
            	if(!bean.isVisible()) {
            	
            	   hiddenPropertyBodies.add(bean);
            	}else {
            	  
              		optionalPropertyBodies.add(bean);
            	}
            }
       }
    }
        
    // --------------------------------------------------------- Methods
    /**
     * Set the toolbar  body entry.
     * @param toolbar toolbar
     */
    public void setToolbarBody(String toolbar) {
          
        // Toolbars are kept in arrival order, which is the order they are printed.
        toolbarBodies.add(toolbar); 
    }
   
    

    /**
     * Build the property sheet from the collected entries and send
     * the output to the enclosing writer.
     * 
     * @exception JspException if a JSP exception has occurred
     *
     */
    public int doEndTag() throws JspException {
    	 
        BodyContent bodyContent = getBodyContent();
        String body = bodyContent.getString();
    	// The markup goes to the enclosing writer, so it lands in the page outside this tag's
    	// buffered body.
    	JspWriter jspout = bodyContent.getEnclosingWriter();
        StringBuffer out = new StringBuffer();        

        try { 
        	ServletRequest request = pageContext.getRequest();
	        String errorKey = "org.apache.struts.action.ERROR";

	        // Struts keeps validation errors under this request attribute. The value may be null
	        // and is passed to drawControl for every entry.
	        ActionMessages messages = (ActionMessages) request.getAttribute(errorKey);
	        // An empty columns value falls back to "2", so the Integer.parseInt calls below get a
	        // number.
	        if("".equals(columns))
	        	columns = "2";
		    // The FORM wrapper is written only when action is non-empty, with method defaulting to
		    // post.
		    if(!"".equals(action)) {
		      out.append("<FORM ACTION=\"");
		      out.append(action);
		      out.append("\" METHOD=\"");
		      if(!"".equals(method)) {
		         out.append(method);
		      }else {
		         out.append("post");
		      }
		      out.append("\">");
		    }
            out.append("<DIV STYLE=\"text-align:");
            out.append(alignment);
            out.append(";\"");
            // Only centred sheets get the divcenter class on top of the inline text-align.
            if(alignment.equals("center"))
                out.append(" class=\"divcenter\"");
            out.append(">");
            out.append("<TABLE CELLPADDING=\"1\" CELLSPACING=\"1\">");
            out.append("<TR VALIGN=\"middle\">");
            // column is the 1-based cell position in the current row. Only visible entries advance
            // it, and each visible entry is followed by either a row break or a 30px spacer cell.
            int column=1;
            Iterator iterator = null;
            boolean visible;
            boolean mandatory;
            FdrPropertyBean bean = null;
     
            if("default".equals(arrangement)){
            	iterator = propertyBodies.iterator();
	            while (iterator.hasNext()) {
	                bean = (FdrPropertyBean)iterator.next();
	                visible = FdrTagHelper.getVisibleState(bean);
                    mandatory= FdrTagHelper.getMandatoryState(bean);
                    out.append(FdrTagHelper.drawControl(pageContext,name,bean,messages,
	                		column,
	                		visible,mandatory,iterator.hasNext()));
	              	if(visible) {
	                   column++;
	                   // With columns "2", the first visible entry moves column to 2 and gets a
	                   // spacer, and the second moves it to 3, which is more than 2, so the row
	                   // closes and column returns to 1. Math.abs makes "-2" act as 2. With "0",
	                   // every visible entry ends its row.
	                   if(column > Math.abs(Integer.parseInt(columns))) {
	                      column = 1;
	                      out.append("</TR>");
	                      out.append("<TR>");
	     	           }
	                   else {
	                       out.append("<TD STYLE=\"width:30px;\">");
	        	           out.append("&nbsp;");
	                       out.append("</TD>");
	                   }
	                 }
	            } 
            }else if("priority".equals(arrangement)){
            	// The column count carries on from list to list, so top, mandatory and optional
            	// entries share rows.
            	iterator = topPropertyBodies.iterator();
	             while (iterator.hasNext()) {
	                bean = (FdrPropertyBean)iterator.next();
	                visible = FdrTagHelper.getVisibleState(bean);
                    mandatory = FdrTagHelper.getMandatoryState(bean);
	                out.append(FdrTagHelper.drawControl(pageContext,name,bean,messages,
	                		column,
	                		visible,mandatory,iterator.hasNext()));
	              	if(visible) {
	                   column++;
	                   if(column > Math.abs(Integer.parseInt(columns))) {
	                      column = 1;
	                      out.append("</TR>");
	                      out.append("<TR>");
	     	           }
	                   else {
	                       out.append("<TD STYLE=\"width:30px;\">");
	        	           out.append("&nbsp;");
	                       out.append("</TD>");
	                   }
	                 }
	            } 
	            
            	iterator = mandatoryPropertyBodies.iterator();
            	while (iterator.hasNext()) {
	                bean = (FdrPropertyBean)iterator.next();
	                visible = FdrTagHelper.getVisibleState(bean);
                    mandatory= FdrTagHelper.getMandatoryState(bean);
	                out.append(FdrTagHelper.drawControl(pageContext,name,bean,messages,
	                		column,
	                		visible,mandatory,iterator.hasNext()));
	              	if(visible) {
	                  column++;
                     if(column > Math.abs(Integer.parseInt(columns))) {
	                      column = 1;
	                      out.append("</TR>");
	                      out.append("<TR>");
	     	           }
	                   else {
	                       out.append("<TD STYLE=\"width:30px;\">");
	        	           out.append("&nbsp;");
	                       out.append("</TD>");
	                   }
	                 }
	            } 
            	
            	iterator = optionalPropertyBodies.iterator();
            	while (iterator.hasNext()) {
	                bean = (FdrPropertyBean)iterator.next();
	                visible = FdrTagHelper.getVisibleState(bean);
                    mandatory= FdrTagHelper.getMandatoryState(bean);
	                out.append(FdrTagHelper.drawControl(pageContext,name,bean,messages,
	                		column,
	                		visible,mandatory,iterator.hasNext()));
	              	if(visible) {
	                  column++;
                     if(column > Math.abs(Integer.parseInt(columns))) {
	                      column = 1;
	                      out.append("</TR>");
	                      out.append("<TR>");
	     	           }
	                   else {
	                       out.append("<TD STYLE=\"width:30px;\">");
	        	           out.append("&nbsp;");
	                       out.append("</TD>");
	                   }
	                 }
	            }    
            	//work with hidden entries last, starting again at the first column.
            	column =1;
            	iterator = hiddenPropertyBodies.iterator();
            	while (iterator.hasNext()) {
	                bean = (FdrPropertyBean)iterator.next();
	                visible = FdrTagHelper.getVisibleState(bean);
                    mandatory= FdrTagHelper.getMandatoryState(bean);
	                // Hidden entries are all drawn at column 1 and never advance it or add
	                // spacers.
	                out.append(FdrTagHelper.drawControl(pageContext,name,bean,messages,
	                		column,
	                		visible,mandatory,iterator.hasNext()));
	            }        
            	// Closes the row still open after the priority groups.
            	out.append("</TR>");
            }
            out.append("</TABLE>");
            
            out.append("<DIV STYLE=\"margin-top:10px;\">");

	        // Toolbars appear in a DIV with a 10px top margin below the table.
	        iterator = toolbarBodies.iterator();
	        String toolbar; 
	        //display all toolbars in the order given.
	        if(toolbarBodies.size()>0){
		       	while (iterator.hasNext()) {
		            toolbar = (String)iterator.next();
		            out.append(toolbar);
		            
		        }
	        }
            
            out.append("</DIV>");
            out.append("</DIV>");
		    if(!"".equals(action)) {
		      out.append("</FORM>");
		    }
	        jspout.print(out.toString());
	      } catch (IOException e) {
			   logger.error(e);
               throw new JspException(e);
		} finally {
    		// This runs even when printing fails. Fresh lists and default attributes mean a reused
    		// instance cannot carry over entries or toolbars from its last use.
    		out.setLength(0);
             
    		jspout = null;
             
    		bodyContent = null;
            body = null;
            id = "";
            name = "";
            columns = "2";
            alignment = "center";
            arrangement ="default";
            action = "";
            method = "";
            type = "";
            propertyBodies = new ArrayList();
            hiddenPropertyBodies =new ArrayList();
            optionalPropertyBodies =new ArrayList();
            mandatoryPropertyBodies =new ArrayList();
            toolbarBodies =new ArrayList();
            topPropertyBodies =new ArrayList();
		}
        
        // EVAL_PAGE lets the rest of the page be processed.
        return (EVAL_PAGE);
    }

    /**
     * Release all allocated resources.
     * 
     */
    @Override
    public void release(){
    	// Restores the same defaults as the finally block in doEndTag.
    	super.release();
        id = "";
        name = "";
        columns = "2";
        alignment = "center";
        arrangement ="default";
        action = "";
        method = "";
        type = "";
        propertyBodies = new ArrayList();
        hiddenPropertyBodies =new ArrayList();
        optionalPropertyBodies =new ArrayList();
        mandatoryPropertyBodies =new ArrayList();
        toolbarBodies =new ArrayList();
        topPropertyBodies =new ArrayList();
    }
}
