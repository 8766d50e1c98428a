/*
 * Stand-in for org.richfaces.event.NodeExpandedEvent of RichFaces 3 (richfaces-ui), which is not served.
 * Only what the hierarchy structure screen (hierarchytype TreeData.processExpand) uses: the event and
 * its source component.
 */
package org.richfaces.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Sent when a tree node is expanded or collapsed.
 */
public class NodeExpandedEvent extends FacesEvent {

    private static final long serialVersionUID = 1L;

    public NodeExpandedEvent(UIComponent component) {
        super(component);
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
