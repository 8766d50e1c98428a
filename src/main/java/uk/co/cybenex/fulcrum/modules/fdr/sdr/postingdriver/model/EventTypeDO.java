/*
 * Carries one accounting event type as four string fields, each behind a getter and setter that
 * store and return the value unchanged and start as null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * One accounting event type (FR_ACC_EVENT_TYPE).
 */
public class EventTypeDO extends FDRBaseDO {

    private String eventTypeId;

    private String eventTypeName;

    /**
     * instrumentType is free text here, and the class does not check it against any list.
     */
    private String instrumentType;

    /**
     * longDescription is stored as given, with no length limit or trimming applied by this class.
     */
    private String longDescription;

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }
}
