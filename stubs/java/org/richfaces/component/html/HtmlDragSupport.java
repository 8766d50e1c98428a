/*
 * Stand-in for RichFaces 3's drag support (rich:dragSupport, tag in WEB-INF/rich.tld), which is
 * not served: placed in a row of a list, it renders a choice (a radio button shared by all the
 * lists of the page) that marks the row's dragValue as the one to drop; the stand-in HtmlTree
 * pairs it with the drop target the user then sends, in a DropEvent.
 */
package org.richfaces.component.html;

import java.io.IOException;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class HtmlDragSupport extends UIComponentBase {

    /** The request parameter of the choice. */
    public static final String PARAMETER = "org.richfaces.drag";

    public String getFamily() {
        return "org.richfaces.DragSupport";
    }

    public void encodeBegin(FacesContext context) throws IOException {
        ResponseWriter out = context.getResponseWriter();
        out.startElement("input", this);
        out.writeAttribute("type", "radio", null);
        out.writeAttribute("name", PARAMETER, null);
        out.writeAttribute("value", getClientId(context), null);
        out.endElement("input");
    }

    public void decode(FacesContext context) {
        if (!getClientId(context).equals(context.getExternalContext().getRequestParameterMap().get(PARAMETER)))
            return;
        ValueExpression dragValue = getValueExpression("dragValue");
        if (dragValue != null)
            HtmlTree.dropPart(context, HtmlTree.DRAG_VALUE, dragValue.getValue(context.getELContext()));
    }
}
