/*
 * Stand-in for org.richfaces.event.DropEvent of RichFaces 3 (richfaces-ui), which is not served.
 * Only what the hierarchy structure screen (hierarchytype TreeData.processDrop) uses: the drag
 * and drop values.
 */
package org.richfaces.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

/**
 * Sent when a dragged item is dropped on a drop zone.
 */
public class DropEvent extends FacesEvent {

    private static final long serialVersionUID = 1L;

    private Object dragValue;

    private Object dropValue;

    public DropEvent(UIComponent component, Object dragValue, Object dropValue) {
        super(component);
        this.dragValue = dragValue;
        this.dropValue = dropValue;
    }

    public Object getDragValue() {
        return dragValue;
    }

    public Object getDropValue() {
        return dropValue;
    }

    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    public void processListener(FacesListener listener) {
    }
}
