/*
 * Stand-in for org.richfaces.component.html.HtmlTree of RichFaces 3 (richfaces-ui), which is not
 * served. Only what the hierarchy structure screen (hierarchytype TreeData) uses: a tree that can
 * be created and bound.
 */
package org.richfaces.component.html;

import org.richfaces.component.UITree;

/**
 * The HTML tree component.
 */
public class HtmlTree extends UITree {

    public HtmlTree() {
        super();
    }
}
