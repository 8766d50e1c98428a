/*
 * Stand-in for org.richfaces.component.html.HtmlTreeNode of RichFaces 3 (richfaces-ui), which is
 * not served. Only what the hierarchy structure screen (hierarchytype TreeData) uses: the data of
 * the node, the source of the NodeSelectedEvent that the stand-in HtmlTree queues for a selected
 * item; the event is handed to that tree, its parent, for its listener.
 */
package org.richfaces.component.html;

import javax.faces.component.UIComponentBase;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;

/**
 * The HTML tree node component.
 */
public class HtmlTreeNode extends UIComponentBase {

    public static final String COMPONENT_FAMILY = "org.richfaces.TreeNode";

    private Object data;

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /** The data object of the tree item this node stands for. */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void broadcast(FacesEvent event) throws AbortProcessingException {
        getParent().broadcast(event);
    }
}
