package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view;

/**
 * View bean for one entry of the calendar drop-down of the sub-ledger period screens, copied from
 * a calendar.model.CalendarDO.
 */
public class CalendarBean {

    private String calendarName;
    private String description;

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
