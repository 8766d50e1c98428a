/*
 * Stand-in for RichFaces 3's rich:tree tag (declared in WEB-INF/rich.tld): creates the stand-in
 * HtmlTree with its value, var, nodes and its selection, drop and expansion listeners.
 */
package org.richfaces.taglib;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

import org.richfaces.component.html.HtmlTree;

/**
 * Copies only value, var, nodes and the selection, drop and expansion listeners onto the HtmlTree,
 * while the RichFaces tree tag also takes other attributes, such as switchType.
 */
public class TreeTag extends UIComponentELTag {

    private ValueExpression value;
    private String var;
    private String nodes;
    private MethodExpression nodeSelectListener;
    private MethodExpression dropListener;
    private MethodExpression changeExpandListener;

    public String getComponentType() {
        return "org.richfaces.Tree";
    }

    public String getRendererType() {
        return null;
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public void setNodeSelectListener(MethodExpression listener) {
        this.nodeSelectListener = listener;
    }

    public void setDropListener(MethodExpression listener) {
        this.dropListener = listener;
    }

    public void setChangeExpandListener(MethodExpression listener) {
        this.changeExpandListener = listener;
    }

    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        HtmlTree tree = (HtmlTree) component;
        if (value != null)
            tree.setValueExpression("value", value);
        tree.setVar(var);
        if (nodes != null)
            tree.setNodes(nodes);
        tree.setNodeSelectListener(nodeSelectListener);
        tree.setDropListener(dropListener);
        tree.setChangeExpandListener(changeExpandListener);
    }

    public void release() {
        super.release();
        value = null;
        var = null;
        nodes = null;
        nodeSelectListener = null;
        dropListener = null;
        changeExpandListener = null;
    }
}
