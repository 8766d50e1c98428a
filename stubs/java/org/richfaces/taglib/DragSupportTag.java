/*
 * Stand-in for RichFaces 3's rich:dragSupport tag (declared in WEB-INF/rich.tld): creates the
 * stand-in HtmlDragSupport with its dragValue.
 */
package org.richfaces.taglib;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * Passes only dragValue on to the drag component, while the RichFaces tag takes many more
 * attributes.
 */
public class DragSupportTag extends UIComponentELTag {

    private ValueExpression dragValue;

    public String getComponentType() {
        return "org.richfaces.DragSupport";
    }

    public String getRendererType() {
        return null;
    }

    public void setDragValue(ValueExpression dragValue) {
        this.dragValue = dragValue;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        if (dragValue != null)
            component.setValueExpression("dragValue", dragValue);
    }

    public void release() {
        super.release();
        dragValue = null;
    }
}
