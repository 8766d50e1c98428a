/*
 * Stand-in for org.richfaces.component.UITree of RichFaces 3 (richfaces-ui), which is not served.
 * Only what the hierarchy structure screen (hierarchytype TreeData) uses: the type itself.
 */
package org.richfaces.component;

import javax.faces.component.UIComponentBase;

/**
 * The tree component.
 */
public abstract class UITree extends UIComponentBase {

    public static final String COMPONENT_FAMILY = "org.richfaces.Tree";

    public String getFamily() {
        return COMPONENT_FAMILY;
    }
}
