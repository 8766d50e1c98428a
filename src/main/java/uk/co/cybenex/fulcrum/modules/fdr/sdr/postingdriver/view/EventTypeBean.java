/*
 * Plain JavaBean with four String properties and no logic: every field starts null, and each
 * setter stores its argument unchanged, null or empty included, so any checking of these values
 * happens wherever the bean is filled or read.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view;

/**
 * Option bean for the event type select lists, copied from an EventTypeDO by property name.
 */
public class EventTypeBean {

    /**
     * Filled only if the source object has a readable property with this exact name; renaming this
     * getter and setter pair would leave the field null after the by-name copy.
     */
    private String eventTypeId;

    private String eventTypeName;

    private String instrumentType;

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
