/*
 * Holds one calendar date entry with its working-day flag and audit fields (input, authorisation,
 * validity and delete times, status), for use in a view. getRequestParameters packs the calendar
 * name and date into a map under the two key constants, so the entry can be identified in request
 * parameters. The working-day flag is stored as a boolean but can be read and written as a boolean
 * or as the text "true"/"false". The other derived getters all read calendarDate.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CalendarDateBean implements Serializable
{
    private static final long serialVersionUID = 927382925;

    /**
     * Map key under which getRequestParameters stores calendarName.
     */
    public static final String SELECTED_CALENDAR_NAME = "selectedName";
    /**
     * Map key under which getRequestParameters stores calendarDate, formatted as a yyyyMMddHHmmss
     * string.
     */
    public static final String SELECTED_HOLIDAY_DATE = "selectedDate";
    /**
     * Defaults to false, so a new bean reports a non-working day until the flag is set.
     */
    private boolean workingDay = false;
    private String calendarName = null;
    private Date calendarDate = null;
    private String active = null;
    private String inputBy = null;
    private String authorisedBy = null;
    private String status = null;
    private Date inputTime = null;
    private Date validFrom = null;
    private Date validTo = null;
    private Date deleteTime = null;
    /**
     * Stays -1 until setDayType is called.
     */
    private int dayType = -1;
    private String comment = null;
    private int outstandingChanges = 0;
    private String dataState = null;

    /**
     * Builds a new raw HashMap on each call with exactly two entries, the name and the formatted
     * date; either value may be null if the bean was not filled in.
     */
    public Map getRequestParameters()
    {
        java.util.HashMap requestParameters = new java.util.HashMap();
        requestParameters.put(CalendarDateBean.SELECTED_CALENDAR_NAME, calendarName);

        //Format the date as a string
        requestParameters.put(CalendarDateBean.SELECTED_HOLIDAY_DATE,
                ApplicationUtils.formatDate(calendarDate, "yyyyMMddHHmmss"));
        return requestParameters;
    }

    public String getCalendarName()
    {
        return calendarName;
    }

    public void setCalendarName(String calendarName)
    {
        this.calendarName = calendarName;
    }

    public String getActive()
    {
        return active;
    }

    public void setActive(String active)
    {
        this.active = active;
    }

    public String getInputBy()
    {
        return inputBy;
    }

    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    public String getAuthorisedBy()
    {
        return authorisedBy;
    }

    public void setAuthorisedBy(String authorisedBy)
    {
        this.authorisedBy = authorisedBy;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public Date getInputTime()
    {
        return inputTime;
    }

    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    public Date getValidFrom()
    {
        return validFrom;
    }

    public void setValidFrom(Date validFrom)
    {
        this.validFrom = validFrom;
    }

    public Date getValidTo()
    {
        return validTo;
    }

    public void setValidTo(Date validTo)
    {
        this.validTo = validTo;
    }

    public Date getDeleteTime()
    {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime)
    {
        this.deleteTime = deleteTime;
    }

    public int getDayType()
    {
        return dayType;
    }

    public void setDayType(int dayType)
    {
        this.dayType = dayType;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public int getOutstandingChanges()
    {
        return outstandingChanges;
    }

    public void setOutstandingChanges(int outstandingChanges)
    {
        this.outstandingChanges = outstandingChanges;
    }

    public String getDataState()
    {
        return dataState;
    }

    public void setDataState(String dataState)
    {
        this.dataState = dataState;
    }

    /**
     * Always the inverse of isWorkingDay, read from the same flag.
     */
    public boolean isNonWorkingDay()
    {
        return !workingDay;
    }

    public boolean isWorkingDay()
    {
        return workingDay;
    }

    /**
     * Returns the only literal that setWorkingDayString maps back to true, so a get followed by a
     * set keeps the flag.
     */
    public String getWorkingDayString()
    {
        if (workingDay)
            return "true";
        return "false";
    }

    /**
     * Only the exact lowercase "true" sets the flag; "TRUE", "yes" or "" all give false, and a
     * null value throws NullPointerException because equals is called on it.
     */
    public void setWorkingDayString(String value)
    {
        workingDay = value.equals("true");
    }

    public void setWorkingDay(boolean workingDay)
    {
        this.workingDay = workingDay;
    }

    public Date getCalendarDate()
    {
        return calendarDate;
    }

    public void setCalendarDate(Date calendarDate)
    {
        this.calendarDate = calendarDate;
    }

    public String getCalendarDateString()
    {
        return ApplicationUtils.dateToStringWithStandardFormat(calendarDate);
    }

    /**
     * Uses Date's default text form when a date is set, and "empty" otherwise, so this never fails
     * on a missing date.
     */
    public String toString()
    {
        if (calendarDate != null)
            return calendarDate.toString();
        return "empty";
    }

    /**
     * Gives the day of the month in the default time zone with no leading zero, so a date on the
     * 7th yields "7". calendarDate must be set first, because Calendar.setTime reads it.
     */
    public String getDayNumber()
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendarDate);
        return Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
    }
}
