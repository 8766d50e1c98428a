/*
 * Stand-in for org.richfaces.event.NodeSelectedEvent of RichFaces 3 (richfaces-ui), which is not served.
 * Only what the hierarchy structure screen (hierarchytype TreeData.processSelection) uses: the event and
 * its source component.
 */
package org.richfaces.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Sent when a tree node is selected.
 */
public class NodeSelectedEvent extends FacesEvent {

    private static final long serialVersionUID = 1L;

    public NodeSelectedEvent(UIComponent component) {
        super(component);
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
