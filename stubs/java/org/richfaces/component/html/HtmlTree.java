/*
 * Stand-in for RichFaces 3's tree component (rich:tree, tag in WEB-INF/rich.tld): it renders the
 * items of its value as nested lists, each item's label by the tag's children with the item in the
 * request variable "var" and its children read from the item's property "nodes". Beside each item
 * it puts the buttons that send what a RichFaces tree sends from the browser: a selection (a
 * NodeSelectedEvent whose source HtmlTreeNode holds the item), an expansion (NodeExpandedEvent) and
 * a drop onto the item or onto the tree itself (a DropEvent, its drag value from the
 * HtmlDragSupport ticked in a list). Each event reaches the listener the tag names.
 */
package org.richfaces.component.html;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

import org.richfaces.component.UITree;
import org.richfaces.event.DropEvent;
import org.richfaces.event.NodeExpandedEvent;
import org.richfaces.event.NodeSelectedEvent;

public class HtmlTree extends UITree {

    /** Request keys under which the two halves of a drop wait for each other. */
    static final String DRAG_VALUE = "org.richfaces.DRAG_VALUE";
    private static final String DROP_TARGET = "org.richfaces.DROP_TARGET";

    private String var;
    private String nodes = "children";
    private String selectedPath;
    private MethodExpression nodeSelectListener;
    private MethodExpression dropListener;
    private MethodExpression changeExpandListener;

    public HtmlTree() {
        super();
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

    public boolean getRendersChildren() {
        return true;
    }

    private List<?> items(FacesContext context, Object parent) {
        Object value;
        if (parent == null) {
            ValueExpression ve = getValueExpression("value");
            value = ve == null ? null : ve.getValue(context.getELContext());
        } else {
            value = context.getApplication().getELResolver().getValue(context.getELContext(), parent, nodes);
        }
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    /** The item at a path of child positions such as "0.2", or null. */
    private Object item(FacesContext context, String path) {
        Object item = null;
        for (String position : path.split("\\.")) {
            List<?> items = items(context, item);
            int i = Integer.parseInt(position);
            if (i < 0 || i >= items.size())
                return null;
            item = items.get(i);
        }
        return item;
    }

    public void encodeChildren(FacesContext context) throws IOException {
        ResponseWriter out = context.getResponseWriter();
        out.startElement("div", this);
        out.writeAttribute("id", getClientId(context), null);
        encodeItems(context, out, null, "");
        button(out, getClientId(context) + ":drop:tree", "Drop onto the tree");
        out.endElement("div");
    }

    private void encodeItems(FacesContext context, ResponseWriter out, Object parent, String prefix) throws IOException {
        List<?> items = items(context, parent);
        if (items.isEmpty())
            return;
        out.startElement("ul", this);
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        for (int i = 0; i < items.size(); i++) {
            String path = prefix + i;
            out.startElement("li", this);
            out.writeAttribute("id", getClientId(context) + ":" + path, null);
            if (path.equals(selectedPath)) // marked on the page answering the selection
                out.writeAttribute("class", "selected", null);
            requestMap.put(var, items.get(i));
            for (UIComponent child : getChildren())
                if (child.isRendered())
                    child.encodeAll(context);
            requestMap.remove(var);
            button(out, getClientId(context) + ":select:" + path, "Select");
            button(out, getClientId(context) + ":expand:" + path, "Expand");
            button(out, getClientId(context) + ":drop:" + path, "Drop here");
            encodeItems(context, out, items.get(i), path + ".");
            out.endElement("li");
        }
        out.endElement("ul");
    }

    private void button(ResponseWriter out, String name, String label) throws IOException {
        out.startElement("input", this);
        out.writeAttribute("type", "submit", null);
        out.writeAttribute("name", name, null);
        out.writeAttribute("value", label, null);
        out.endElement("input");
    }

    public void decode(FacesContext context) {
        String prefix = getClientId(context) + ":";
        selectedPath = null;
        for (String name : context.getExternalContext().getRequestParameterMap().keySet()) {
            if (!name.startsWith(prefix))
                continue;
            String[] action = name.substring(prefix.length()).split(":", 2);
            if (action.length < 2)
                continue;
            if ("drop".equals(action[0])) {
                Object target = "tree".equals(action[1]) ? "tree" : item(context, action[1]);
                if (target != null)
                    dropPart(context, DROP_TARGET, new Object[] { this, target });
                continue;
            }
            Object item = item(context, action[1]);
            if (item == null)
                continue;
            if ("select".equals(action[0])) {
                selectedPath = action[1];
                HtmlTreeNode node = new HtmlTreeNode();
                node.setData(item);
                node.setParent(this);
                queueEvent(new NodeSelectedEvent(node));
            } else if ("expand".equals(action[0])) {
                queueEvent(new NodeExpandedEvent(this));
            }
        }
    }

    /** One half of a drop (the dragged value or the tree and its target); the second queues the DropEvent. */
    static void dropPart(FacesContext context, String key, Object value) {
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        requestMap.put(key, value);
        if (requestMap.containsKey(DRAG_VALUE) && requestMap.containsKey(DROP_TARGET)) {
            Object[] drop = (Object[]) requestMap.remove(DROP_TARGET);
            HtmlTree tree = (HtmlTree) drop[0];
            tree.queueEvent(new DropEvent(tree, requestMap.remove(DRAG_VALUE), drop[1]));
        }
    }

    public void broadcast(FacesEvent event) throws AbortProcessingException {
        super.broadcast(event);
        MethodExpression listener = event instanceof DropEvent ? dropListener
                : event instanceof NodeSelectedEvent ? nodeSelectListener
                : event instanceof NodeExpandedEvent ? changeExpandListener : null;
        if (listener != null)
            listener.invoke(getFacesContext().getELContext(), new Object[] { event });
    }

    public Object saveState(FacesContext context) {
        return new Object[] { super.saveState(context), var, nodes, selectedPath, nodeSelectListener, dropListener,
                changeExpandListener };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        var = (String) values[1];
        nodes = (String) values[2];
        selectedPath = (String) values[3];
        nodeSelectListener = (MethodExpression) values[4];
        dropListener = (MethodExpression) values[5];
        changeExpandListener = (MethodExpression) values[6];
    }
}
