/*
 * Stand-in for org.richfaces.component.html.HtmlTreeNode of RichFaces 3 (richfaces-ui), which is
 * not served. Only what the hierarchy structure screen (hierarchytype TreeData) uses: the data of
 * the node.
 */
package org.richfaces.component.html;

import javax.faces.component.UIComponentBase;

/**
 * The HTML tree node component.
 */
public class HtmlTreeNode extends UIComponentBase {

    public static final String COMPONENT_FAMILY = "org.richfaces.TreeNode";

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * The data object of the tree row this node renders; the stand-in renders none.
     */
    public Object getData() {
        return null;
    }
}
