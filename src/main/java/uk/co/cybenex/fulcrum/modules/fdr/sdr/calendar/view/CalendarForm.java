package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class represents the calendar details form that the user can view or edit
 * depending on the master action. It also implements the validate method for
 * the form parameters.
 */
public class CalendarForm extends FDRBaseActionForm implements
        IFDRActionForm {

    /** 
     * Generated Serial ID
     */
    private static final long serialVersionUID = 927382928L;

    /** 
     * Calendar Name
     */
    private String calendarName = null;
    
    /** 
     * Customer Code for calendar
     */
    private String clientCode = null;
    
    /** 
     * Description for calendar set
     */
    private String description = null;
    
    /** 
     * Calendar Active Flag
     */
    private String active = "A";
    
    /** 
     * User who entered the calendar details
     */
    private String inputBy = null;
    
    /** 
     * User who authorised the calendar details
     */
    private String authorisedBy = null;
    
    /** 
     * Calendar Status
     */
    private String status = null;
    
    /** 
     * Date/Time that calendar was entered
     */
    private Date inputTime = null;
    
    /** 
     * Start date of calendar
     */
    private Date validFrom = null;
    
    /** 
     * End date of calendar
     */
    private Date validTo = null;
    
    /** 
     * Date/Time that calendar was deleted
     */
    private Date deleteTime = null;

    /** 
     * Displayed month (0 based), -1 when not set
     */
    private int month = -1;
    
    /** 
     * Displayed year, -1 when not set
     */
    private int year = -1;
    
    /** 
     * Current month of the calendar dates
     */
    private int month_curr = -1;
    
    /** 
     * Current year of the calendar dates
     */
    private int year_curr = -1;
    
    /** 
     * Weekends are Non working days
     */
    private boolean weekendsNonWorkingDays = true;
    
    /** 
     * Global Offset to move One day when setting all MON - FRI
     * as working or non working days across all weeks.
     */
    private int globalOffset = 0;
    
    /** 
     * Calendar month and year as entered
     */
    private String calendarMonthYearStr = null;
    
    /** 
     * First day of Month/Year used to show month of calendar
     */
    private Date firstDay = null;
    
    /** 
     * Last day of Month /Year used to show month of calendar
     */
    private Date lastDay = null;
    
    /** 
     * First working day of month/year
     */
    private Date firstWorkingDay = null;

    /** 
     * Work days per period
     */
    private long workDayPeriodPerMonth = -1;
    
    /** 
     * Work days Hours
     */
    private long workDayHoursPerDay = -1;
    
    /** 
     * Holiday date that can be set.
     */
    private Date holidayDate = null;
    
    /** 
     * Holiday dayType that can be set.
     */
    private int dayType = -1;
    
    /** 
     * Comment for holiday date that can be set.
     */
    private String comment = null;
    
    /** 
     * List of active flag choices
     */
    private List activeFlagList = new ArrayList();
    
    /** 
     * Elements selected from a display table.
     */
    private String[] selectedItems = new String[0];
    
    /** 
     * Form Action Type, 0 for show or 1 for edit.
     */
    private int actionType = 0;
    
    /** 
     * Force save for over writer problems on same data
     */
    private boolean forceSave = false;
    
    /** 
     * Used to represent types of changes made on the changeLog table
     */
    private int outstandingChanges = 0;
    
    /** 
     * state of current object
     */
    private String dataState = null;
    
    /** 
     * Active flag as originally loaded
     */
    private String originalActiveFlag = null;
    
    /** 
     * Form Init signiture when new form it is true else false
     */
    private boolean newForm = false;

    /** 
     * CalendarDatesList This is the main table used for any work. The weeks
     * are built from this list. See dayOffset and getWeek functions
     */
    private List<CalendarDateBean> calendarDatesList = 
        new ArrayList<CalendarDateBean>();

    /** 
     * SelectedDaysWeek - These are conversions from the CalendarDateBean objects used for
     * working days
     */
    private String[] selectedDaysWeek1;
    
    /** 
     * Selected Days Week 2
     */
    private String[] selectedDaysWeek2;
    
    /** 
     * Selected Days Week 3
     */
    private String[] selectedDaysWeek3;
    
    /** 
     * Selected Days Week 4
     */
    private String[] selectedDaysWeek4;
    
    /** 
     * Selected Days Week 5
     */
    private String[] selectedDaysWeek5;
    
    /** 
     * Selected Days Week 6
     */
    private String[] selectedDaysWeek6;

    // These are are objects [7] to store the MON to SUN of each week and add
    // day objects can be marked as working or non working days on the front end
    // used for display.
    /** 
     * Calendar Days Week 1
     */
    private CalendarDateBean[] week1 = null;
    
    /** 
     * Calendar Days Week 2
     */
    private CalendarDateBean[] week2 = null;
    
    /** 
     * Calendar Days Week 3
     */
    private CalendarDateBean[] week3 = null;
    
    /** 
     * Calendar Days Week 4
     */
    private CalendarDateBean[] week4 = null;
    
    /** 
     * Calendar Days Week 5
     */
    private CalendarDateBean[] week5 = null;
    
    /** 
     * Calendar Days Week 6
     */
    private CalendarDateBean[] week6 = null;

    /**
     * Reset the selected days of all weeks
     */
    public void reset() {
        // Empty arrays, not null, mean no day is ticked. A later prepareToUpdate would then clear
        // every working flag unless new selections are set first.
        selectedDaysWeek1 = new String[0];
        selectedDaysWeek2 = new String[0];
        selectedDaysWeek3 = new String[0];
        selectedDaysWeek4 = new String[0];
        selectedDaysWeek5 = new String[0];
        selectedDaysWeek6 = new String[0];
    }

    /**
     * Whether the form contains data
     * @return always false
     */
    public boolean containsData() {
        // Always reports no data, whatever fields are set.
        return false;
    }
    
    /**
     * Gets the actionType
     * @return the actionType
    */
    public int getActionType() {
        return actionType;
    }

    /**
     * Whether this is a force save action
     * @return forceSave
    */
    public boolean isForceSave() {
        return forceSave;
    }

    /**
     * Sets the actionType
     * @param actionType sets the actionType which will be either show or edit
    */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Sets whether this is a force save action
     * @param forceSave true when the page is to be sent again at once
    */
    public void setForceSave(boolean forceSave) {
        this.forceSave = forceSave;
    }

    /**
     * Gets the calendarName
     * @return calendarName
     */
    public String getCalendarName() {
        return calendarName;
    }

    /**
     * Sets the calendarName
     * @param calendarName The calendarName to set
     */
    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    /**
     * Gets the clientCode
     * @return return clientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * Sets the clientCode
     * @param clientCode The clientCode to set
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Gets the description
     * @return return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description
     * @param description The description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the active
     * @return return active
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the active
     * @param active The active to set
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Gets the inputBy
     * @return return inputBy
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * Sets the inputBy
     * @param inputBy The inputBy to set
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * Gets the authorisedBy
     * @return Returns the authorisedBy.
     */
    public String getAuthorisedBy() {
        return authorisedBy;
    }

    /**
     * Sets the authorisedBy
     * @param authorisedBy The authorisedBy to set.
     */
    public void setAuthorisedBy(String authorisedBy) {
        this.authorisedBy = authorisedBy;
    }

    /**
     * Gets the status
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status
     * @param status The status to set.
    */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets the inputTime
     * @return Returns the inputTime.
     */
    public Date getInputTime() {
        return inputTime;
    }

    /**
     * Sets the inputTime
     * @param inputTime The inputTime to set.
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Gets the 'valid from' date of the calendar.
     * @return calendar valid from.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Sets the 'valid from' date of the calendar.
     * @param validFrom The calendar start date.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets the validTo date for the calendar.
     * @return calendar validTo.
     */
    public Date getValidTo() {
        return validTo;
    }

    /**
     * Sets the validTo date for the calendar.
     * @param validTo The calendar end date.
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /** The input time, valid-from and valid-to dates as the page carries them (dd-MMM-yyyy HH:mm:ss). */
    public String getInputTimeString() { return ApplicationUtils.formatDate(inputTime, "dd-MMM-yyyy HH:mm:ss"); }
    public void setInputTimeString(String s) { inputTime = ApplicationUtils.getDateTime(s); }
    public String getValidFromString() { return ApplicationUtils.formatDate(validFrom, "dd-MMM-yyyy HH:mm:ss"); }
    public void setValidFromString(String s) { validFrom = ApplicationUtils.getDateTime(s); }
    public String getValidToString() { return ApplicationUtils.formatDate(validTo, "dd-MMM-yyyy HH:mm:ss"); }
    public void setValidToString(String s) { validTo = ApplicationUtils.getDateTime(s); }

    /**
     * Gets the deleteTime
     * @return Returns the deleteTime.
     */
    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * Sets the deleteTime
     * @param deleteTime The deleteTime to set.
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Gets the First Day in view if month calendar
     * @return calendar firstDay.
     */
    public Date getFirstDay() {
        return firstDay;
    }

    /**
     * Sets the First Day in view if month calendar
     * @param firstDay The calendar firstDay date.
     */
    public void setFirstDay(Date firstDay) {
        this.firstDay = firstDay;
    }

    /**
     * Gets the lastDay when invoking calendar
     * @return calendar lastDay.
     */
    public Date getLastDay() {
        return lastDay;
    }

    /**
     * Sets the lastDay calendar date.
     * @param lastDay The calendar lastDay date.
     */
    public void setLastDay(Date lastDay) {
        this.lastDay = lastDay;
    }

    /**
     * Gets the first working day.
     * @return Returns firstWorkingDay.
     */
    public Date getFirstWorkingDay() {
        return firstWorkingDay;
    }

    /**
     * Sets the firstWorkingDay.
     * @param firstWorkingDay The firstWorkingDay to set.
    */
    public void setFirstWorkingDay(Date firstWorkingDay) {
        this.firstWorkingDay = firstWorkingDay;
    }

    /**
     * Gets the workDayPeriodPerMonth
     * @return Returns workDayPeriodPerMonth.
     */
    public long getWorkDayPeriodPerMonth() {
        return workDayPeriodPerMonth;
    }

    /**
     * Sets the workDayPeriodPerMonth
     * @param workDayPeriodPerMonth The workDayPeriodPerMonth to set.
     */
    public void setWorkDayPeriodPerMonth(long workDayPeriodPerMonth) {
        this.workDayPeriodPerMonth = workDayPeriodPerMonth;
    }

    /**
     * Gets the workDayHoursPerDay
     * @return Returns workDayHoursPerDay.
     */
    public long getWorkDayHoursPerDay() {
        return workDayHoursPerDay;
    }

    /**
     * Sets the workDayHoursPerDay
     * @param workDayHoursPerDay The workDayHoursPerDay to set.
     */
    public void setWorkDayHoursPerDay(long workDayHoursPerDay) {
        this.workDayHoursPerDay = workDayHoursPerDay;
    }

    /**
     * Gets the selectedItems
     * @return return selectedItems
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * Sets the The selectedItems
     * @param selectedItems The selectedItems to set
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Returns how many outstanding changes have not been authorised.
     * @return the number of outstanding changes not authorised.
     */
    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Sets number of outstanding changes not authorised.
     * @param outstandingChanges The number of outstanding changes.
     */
    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    /**
     * The state of the instantiated object
     * @return The state of the calendar record.
     */
    public String getDataState() {
        return dataState;
    }

    /**
     * Sets the calendar record state.
     * @param dataState The state of the calendar record.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }
    

    /**
     * @return the month, or the current month if not set
     */
    public int getMonth() {
    	// A stored -1 is never replaced. Each call while unset returns the current month again, 0
    	// based as Calendar.MONTH gives it (January = 0).
    	Calendar calendar = Calendar.getInstance();
    	if (month == -1){
    		calendar.setTime(new Date());
    		return calendar.get(Calendar.MONTH);
    	}
    	return month; 
    	
    }

    /**
     * @param month the month to set
     */
    public void setMonth(int month) {
        this.month = month; 
    }
    
    /**
     * @return the year, or the current year if not set
     */
    public int getYear() {
    	// An unset year stays -1 in the field, and the current year is worked out again on each
    	// call.
    	Calendar calendar = Calendar.getInstance();
    	if (year == -1){
    		calendar.setTime(new Date());
    		return calendar.get(Calendar.YEAR);
    	}
    	return year; 
    	
    }

    /**
     * @param year the year to set
     */
    public void setYear(int year) {
        this.year = year; 
    }
    
    /**
     * @return the month_curr
     */
    public int getMonth_curr() {
    	return month_curr;
    }

    /**
     * @param month_curr the month_curr to set
     */
    public void setMonth_curr(int month_curr) {
        this.month_curr = month_curr; 
    }
    
    /**
     * @return the year_curr
     */
    public int getYear_curr() {
    	return year_curr;
    }

    /**
     * @param year_curr the year_curr to set
     */
    public void setYear_curr(int year_curr) {
        this.year_curr = year_curr; 
    }

    /**
     * Whether or not weekends are non working days
     * @return the weekendsNonWorkingDays
     */
    public boolean isWeekendsNonWorkingDays() {
        return weekendsNonWorkingDays;
    }

    /**
     * Set weekends as non working days
     * @param weekendsWorkingDays the weekendsNonWorkingDays to set
     */
    public void setWeekendsNonWorkingDays(boolean weekendsWorkingDays) {
        this.weekendsNonWorkingDays = weekendsWorkingDays;
    }
    
    
    /**
     * Opposite function to weekendsNonWorkingDays
     * @return whether weekends are working days
     */
    public boolean isWeekendsWorkingDays() {
        // This and isWeekendsNonWorkingDays read the same field, so they always give opposite
        // answers.
        return !weekendsNonWorkingDays;
    }

    /**
     * Set weekends as working days
     * @param weekendsWorkingDays whether weekends are working days
     */
    public void setWeekendsWorkingDays(boolean weekendsWorkingDays) {
        // Writes the same field as setWeekendsNonWorkingDays, only inverted. If both are called,
        // the later call decides the value.
        this.weekendsNonWorkingDays = !weekendsWorkingDays;
    }

    /**
     * @return the holidayDate
     */
    public Date getHolidayDate() {
        return holidayDate;
    }

    /**
     * @param holidayDate the holidayDate to set
     */
    public void setHolidayDate(Date holidayDate) {
        this.holidayDate = holidayDate;
    }

    /**
     * @return the dayType
     */
    public int getDayType() {
        return dayType;
    }

    /**
     * @param dayType the dayType to set
     */
    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment the comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the originalActiveFlag
     * @return the originalActiveFlag
    */
    public String getOriginalActiveFlag() {
        return originalActiveFlag;
    }

    /**
     * Sets the originalActiveFlag
     * @param originalActiveFlag sets the original active flag
    */
    public void setOriginalActiveFlag(String originalActiveFlag) {
        this.originalActiveFlag = originalActiveFlag;
    }

    /**
     * Returns the activeFlagList
     * @return the activeFlagList
    */
    public List getActiveFlagList() {
        return activeFlagList;
    }

    /**
     * Sets the activeFlagList
     * @param activeFlagList sets the activeFlagList
    */
    public void setActiveFlagList(List activeFlagList) {
        this.activeFlagList = activeFlagList;
    }
    
    /**
     * Validate the properties that have been sent from the HTTP request, and return an
     * ActionErrors object that encapsulates any validation errors that have been found.
     * If no errors are found, an ActionErrors object with no recorded error messages
     * is returned.
     *
     * @param actionMapping ActionMapping used to select this instance
     * @param request HTTP request we are processing
     * @return ActionErrors containing any validation errors
    */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request) {
        ActionErrors returnErrors = new ActionErrors();

        // Stops with only the not-active messages when the flag is something other than "A" and
        // still matches the value originally loaded. In other words, the record was already
        // inactive and the flag was left unchanged. Changing the flag, including setting it back
        // to "A", skips this exit and goes on to the normal field checks.
        if (active != null && originalActiveFlag != null &&
                !(active.equals("A")) &&
                originalActiveFlag.equals(active)) {
            // if the active flag is not A we will not be able to carry out
            // any action on this record
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            returnErrors.add("account.edit.active", new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        // An actionType of 1 (edit) reports name errors under the edit label key; any other value
        // uses the show label key. The length limit of 40 is the same for both.
        if (actionType == 1) {
            // Validate the calendar name
            ApplicationUtils.appendErrors(
                    returnErrors, ValidationHelper.validate(
                            "type.string", "calendar.edit.name",
                            calendarName, 40));
        } else {
            // Validate the calendar name
            ApplicationUtils.appendErrors(
                    returnErrors, ValidationHelper.validate(
                            "type.string", "calendar.edit.name.show",
                            calendarName, 40));
        }

        // Validate the client code
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                        "type.string", "calendar.edit.client.code",
                        clientCode, 20));

        // Validate the description
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                        "type.string", "calendar.edit.description",
                        description, 80));

        // Allows at most one alphabetic character for the active flag, in line with the default
        // "A".
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate(
                "type.code.alphabetic", "calendar.edit.active",
                active, 1));

        return returnErrors;
    }
    
    /**
     * Validate the properties Calendar Month and Year, and return an
     * ActionErrors object that encapsulates any validation errors that have
     * been found. If no errors are found, an ActionErrors object with no
     * recorded error messages is returned.
     * 
     * @return ActionErrors containing any validation errors
     */
    public ActionErrors validateCalMontYear() {
        ActionErrors returnErrors = new ActionErrors();

        // Uses the same early exit as validate, so an already inactive record gets the not-active
        // messages instead of a date check.
        if (active != null && originalActiveFlag != null
                && !(active.equals("A"))
                && originalActiveFlag.equals(active)) {
            // if the active flag is not A we will not be able to carry out
            // any action on this record
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                    "error.not.active"));
            returnErrors.add("account.edit.active", new ActionMessage(
                    "error.value.requires.attention"));
            return returnErrors;
        }
        
        // Checks the month-year text as entered, not the month and year fields.
        ApplicationUtils
        .appendErrors(returnErrors, ValidationHelper
                .validateStringMonthYearDate("calendar.edit.date",
                        getCalendarMonthYearStr()));

        return returnErrors;
    }

    /**
     * @return the calendarDatesList
     */
    public List<CalendarDateBean> getCalendarDatesList() {
        return calendarDatesList;
    }
    
    /**
     * @param calendarDatesList the calendarDatesList to set
     */
    public void setCalendarDatesList(List<CalendarDateBean> calendarDatesList) {
        this.calendarDatesList = calendarDatesList;
    }
    
    /**
     * This method is used to work out the offset display of the calendar days
     * Note: methods below that use 'dayoffset'
     * 
     * @return days between Monday and the first calendar date
     */    
    private int dayOffset(){
        //workup the startday offset
        Calendar c = Calendar.getInstance();
        // The list must not be empty: get(0) throws IndexOutOfBoundsException. Only the first
        // entry sets the layout of every week.
        c.setTime(calendarDatesList.get(0).getCalendarDate());
        int offset = c.get(Calendar.DAY_OF_WEEK);
        
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7. This switch maps them to
        // Monday-first positions 0 to 6, which is the number of empty slots before the first date.
        // For example, a list starting on a Sunday gets 6 leading blanks.
        switch (offset){
        case Calendar.SUNDAY:
           offset = 6;	
        break;
        case Calendar.MONDAY:
        	offset = 0;	
        break;
        case Calendar.TUESDAY:
        	offset = 1;
        break;
        case Calendar.WEDNESDAY:
        	offset = 2;
        break;
        case Calendar.THURSDAY:
        	offset = 3;
        break;
        case Calendar.FRIDAY:
        	offset = 4;
        break;
        case Calendar.SATURDAY:
        	offset = 5;
        break;
    }
        return offset;
    }
    
    /**
     * 
     * This returns how many days are displayed pass in offset
     * from dayOffset;
     * 
     * @return number of days to display
     */
    private int daysToDisplay(int offset){
    	// Counts the leading blank slots plus every date, so the total fills whole rows from
    	// Monday.
    	return offset + calendarDatesList.size();	
    }
    
    /**
     * 
     * This returns how many weeks are displayed
     * get the number of weeks
     *   daysToDisplay() / 7 + 1 used when daysToWorkWith % 7
     *   
     * @return number of weeks to display
     */
    private int weeksToDisplay(int offset){
        //get the number of weeks
    	int weeksToDisplay = daysToDisplay(offset) / 7;
    	// Rounds up so a partly filled last row still counts as a week. Example: 31 days starting
    	// on a Sunday gives 6 + 31 = 37 display days, which is 5 full weeks plus 2 more days, so 6
    	// weeks. Anything over 42 display days would need a seventh week, which the form has no
    	// fields for.
    	if ((daysToDisplay(offset) % 7) != 0){
    		weeksToDisplay++;
    	}		
    	return weeksToDisplay;
    }
    
    /**
     * This returns a week from the full list (Control method) pass in week No.
     * The offset gives the correct position of Monday at the start of the week.
     * 
     * @return the days of the week, Monday to Sunday
     */
    public CalendarDateBean[] getWeek(int week){

        // Returns seven Monday-to-Sunday slots for the 1-based week. Slots outside the list stay
        // null, and any week past the last displayed one comes back with all seven slots null. The
        // slots hold the same bean objects as calendarDatesList, so changing a slot's working flag
        // also changes the list entry.
        CalendarDateBean[] result = new CalendarDateBean[7];
        
        //workup the startday offset
        int offset = dayOffset();
        
        // Week 1 leaves the first offset slots null and fills the rest from index 0. The list must
        // hold at least 7 - offset entries, or get(day) throws.
        if (week == 1) {
            for (int i = 0, day = 0; i < 7; i++) {
                if (i >= offset) {
                    result[i] = calendarDatesList.get(day);
                    day++;
                }
            }
            return result;
        } else {
            int weeksToDisplay = weeksToDisplay(offset);
            // A week past the last displayed one keeps all seven slots null, so
            // prepareSelectedList sees an empty week.
            if (weeksToDisplay < week) {
                //if week selected is greater than weeksToDisplay is wrong
                return result;
            } else if (week == weeksToDisplay) {
                //always be the last week so build end of List
                int index = 0;
                int day = 0;
                // A zero remainder means the last week is full, so all seven slots are read
                // instead of none.
                int daysLeft = daysToDisplay(offset) % 7;
                if (daysLeft == 0 ){
                    daysLeft = 7;      
                }
                while (day < daysLeft) {
                    // This works out to (week - 1) * 7 - offset + day, the same position the
                    // middle-week formula uses. Example: a 31-day list starting on a Thursday has
                    // offset 3 and 34 display days, so it shows 5 weeks with daysLeft 6. Week 5
                    // then reads indexes 25 to 30, which is the last six entries.
                    index = 7 - offset + (week - 2) * 7 + (day);
                    result[(day)] = calendarDatesList.get(index);
                    day++;
                }
                return result;
            } else {
                //not first week and not last week
                int index = 0;
                // Middle weeks are full, so all seven slots map to list entries and none are null.
                for (int i = 0; i < 7; i++) {
                    //workout the start index in calendarDays
                    index = (week - 1) * 7 + i - offset;     
                    result[(i)] = calendarDatesList.get(index);
                }
                return result;
           }
        } 
 
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList1(){
        LinkedList<String> workingDays = new LinkedList<String>();
            for (CalendarDateBean cdb : week1){
                if(cdb != null){
                    if(cdb.isWorkingDay()){
                        // The day number string is the checkbox value. prepareWeekFromSelectedList
                        // matches on the same string on the way back.
                        workingDays.add(cdb.getDayNumber());
                    }
                }
            }
            // Null slots (blank days before the first date or after the last) are skipped, so the
            // array holds only real working days.
            selectedDaysWeek1 = workingDays.toArray(new String[workingDays.size()]);
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList2(){
        LinkedList<String> workingDays = new LinkedList<String>();
        for (CalendarDateBean cdb : week2){
            if(cdb != null){
                if(cdb.isWorkingDay()){
                    workingDays.add(cdb.getDayNumber());
                }
            }
        }
        selectedDaysWeek2 = workingDays.toArray(new String[workingDays.size()]);
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList3(){
        LinkedList<String> workingDays = new LinkedList<String>();
        for (CalendarDateBean cdb : week3){
            if(cdb != null){
                if(cdb.isWorkingDay()){
                    workingDays.add(cdb.getDayNumber());
                }
            }
        }
        selectedDaysWeek3 = workingDays.toArray(new String[workingDays.size()]);
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList4(){
        LinkedList<String> workingDays = new LinkedList<String>();
        for (CalendarDateBean cdb : week4){
            if(cdb != null){
                if(cdb.isWorkingDay()){
                    workingDays.add(cdb.getDayNumber());
                }
            }
        }
        selectedDaysWeek4 = workingDays.toArray(new String[workingDays.size()]);
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList5(){
        // Stays null only if week5 is null. prepareToShowWeeks always sets week5 first.
        LinkedList<String> workingDays = null;
        if (week5 != null){
            workingDays = new LinkedList<String>();
            for (CalendarDateBean cdb : week5){
                if(cdb != null){
                    if(cdb.isWorkingDay()){
                        workingDays.add(cdb.getDayNumber());
                    }
                }
            }
        }
        // An empty result and a week with no working days both give a fresh zero-length array.
        if (workingDays.size() == 0) {
            selectedDaysWeek5 = new String[0];
        } else {
            selectedDaysWeek5 = workingDays.toArray(new String[workingDays.size()]);
        }
    }
    
    /**
     * This as Function name states prepares the selectedList from
     * the working days of the week that is being used.
     * 
     */
    private void prepareSelectedList6(){
        // Stays null only if week6 is null. prepareToShowWeeks always sets week6 first.
        LinkedList<String> workingDays = null;
        if (week6 != null){
            workingDays = new LinkedList<String>();
            for (CalendarDateBean cdb : week6){
                if(cdb != null){
                    if(cdb.isWorkingDay()){
                        workingDays.add(cdb.getDayNumber());
                    }
                }
            }
        } 
        // An empty result gives a zero-length array, the same as for week 5.
        if (workingDays.size() == 0) {
            selectedDaysWeek6 = new String[0];
        } else {
            selectedDaysWeek6 = workingDays.toArray(new String[workingDays.size()]);
        }
    }

    /**
     * This as Function name states prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList1(){
        
        //clear the working days of the week
        for (CalendarDateBean cdb : week1){
            if(cdb != null){
                // Every day in the week becomes non-working before the selection is applied. If
                // this loop were dropped, days that had been unticked would keep their old working
                // flag.
                cdb.setWorkingDay(false);
            }
        }
        
        //fill list
        for (CalendarDateBean cdb : week1){
            if(cdb != null){
                // A null selection leaves the whole week non-working. Repeated day numbers just
                // set the same flag again.
                if (selectedDaysWeek1 != null){
                    for (String s : selectedDaysWeek1){
                        // getDayNumber() must not return null for a real day, or this call throws.
                        if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                        }
                    }	
                }
           }
        }
    }
    
    /**
     * This as Function name states it prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList2(){
        
        //clear the working days of the week
        for (CalendarDateBean cdb : week2){
            if(cdb != null){
                cdb.setWorkingDay(false);
            }
        }
        
        //fill list
        for (CalendarDateBean cdb : week2){
            if(cdb != null){
                if (selectedDaysWeek2 != null){
                    for (String s : selectedDaysWeek2){
                        if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                        }
                    }	
                }
            }
        }
    }
    
    /**
     * This as Function name states it prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList3(){
        //clear the working days of the week
        for (CalendarDateBean cdb : week3){
            if(cdb != null){
                cdb.setWorkingDay(false);
            }
        }
        
        //fill list
        for (CalendarDateBean cdb : week3){
            if(cdb != null){
                if (selectedDaysWeek3 != null){
                    for (String s : selectedDaysWeek3){
                        if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                        }
                    }	
                }
            }
        }
    }
    
    /**
     * This as Function name states it prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList4(){
        //clear the working days of the week
        for (CalendarDateBean cdb : week4){
            if(cdb != null){
                cdb.setWorkingDay(false);
            }
        }
        
        //fill list
        for (CalendarDateBean cdb : week4){
            if(cdb != null){
                if (selectedDaysWeek4 != null){
                    for (String s : selectedDaysWeek4){
                        if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                        }
                    }	
               }
            }
        }
    }
    
    /**
     * This as Function name states it prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList5(){
        // An empty array is put in place of null so the loop below can run without a null check.
        // The week's days then all end up non-working.
        if(selectedDaysWeek5 == null){
            selectedDaysWeek5 = new String[0];
        }
        if (week5 != null){
            //clear the working days of the week
            for (CalendarDateBean cdb : week5){
                if(cdb != null){
                    cdb.setWorkingDay(false);
                }
            }
            
            //fill list
            for (CalendarDateBean cdb : week5){
                if(cdb != null){
                    for (String s : selectedDaysWeek5){
                        if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                        }
                    }	
                }
            }
        }
    }
    
    /**
     * This as Function name states it prepares the week selected from
     * the selectedDaysWeek that is being used.
     * 
     */
    private void prepareWeekFromSelectedList6(){
        
        // After this replacement selectedDaysWeek6 is never null, so every day in week 6 is set
        // only from the ticked values.
        if(selectedDaysWeek6 == null){
            selectedDaysWeek6 = new String[0];
        }
        if (week6 != null){
            //clear the working days of the week
            for (CalendarDateBean cdb : week6){
                if(cdb != null){
                    cdb.setWorkingDay(false);
                }
            }
            
            //fill list
            for (CalendarDateBean cdb : week6){
                if(cdb != null){
                    if (selectedDaysWeek6 != null){
                        for (String s : selectedDaysWeek6){
                            if(cdb.getDayNumber().equals(s)){
                            cdb.setWorkingDay(true);
                            }	
                        }
                    } else {
                        cdb.setWorkingDay(true);
                    }
                }
            }
        }
    }
    
    /**
     * Pre selects checkboxes when viewing the calendars.
     */
    public void prepareToShowWeeks() {
        //build the weeks
        week1 = getWeek(1);
        // Asking for week 6 is fine even when fewer weeks are shown, because getWeek then returns
        // all-null slots rather than throwing.
        week2 = getWeek(2);
        week3 = getWeek(3);
        week4 = getWeek(4);
        week5 = getWeek(5);
        week6 = getWeek(6);

        // The weeks must be built before these calls, because each list is read from its week
        // array.
        prepareSelectedList1();
        prepareSelectedList2();
        prepareSelectedList3();
        prepareSelectedList4();
        // getWeek always returns an array, so week5 and week6 are never null at this point. A week
        // with no dates gives an empty selection.
        prepareSelectedList5();
        prepareSelectedList6();
    }
    
    
    /**
     * This method transfers the data from the checkboxes when updating.
     */
    public void prepareToUpdate() {
        //build the weeks
        week1 = getWeek(1);
        // The weeks are rebuilt from calendarDatesList rather than taken from request values.
        // Because the slots share bean objects with the list, the working flags set below end up
        // in calendarDatesList.
        week2 = getWeek(2);
        week3 = getWeek(3);
        week4 = getWeek(4);
        week5 = getWeek(5);
        week6 = getWeek(6);
        
        // Each week is first cleared and then set from its ticked day numbers. A browser sends
        // nothing for an unticked checkbox, so clearing first is what turns an unticked day into a
        // non-working day.
        prepareWeekFromSelectedList1();
        prepareWeekFromSelectedList2();
        prepareWeekFromSelectedList3();
        prepareWeekFromSelectedList4();
        prepareWeekFromSelectedList5();
        prepareWeekFromSelectedList6();
    }
    
    /**
     * Translates from the internationalised setup, and returns the 
     * correct value in the prefered language.
     */
	public String getMonthName() {
		// Reads the field directly rather than getMonth(), so the key suffix runs 1 to 12 for
		// months 0 to 11. An unset month (-1) gives suffix 0, not the current month.
		return MessageResourcesHelper.getMessage("label.calendar.edit.month.name." + (month + 1));
	}
	
	public int getDisplayMonth() {
    	// Also reads the raw field, so an unset month shows as 0. Example: month 11 shows as 12.
    	return month + 1;
    }

    /**
     * Sets the month from its 1 based display value.
     * @param smonth The month to display, 1 to 12.
     */
    public void setDisplayMonth(int smonth) {
    	// Converts back to the 0 based field. Example: 1 stores 0, and 0 stores the unset marker
    	// -1.
    	month = smonth - 1; 
    }
    
	/**
     * 
     * 
     * @return the actionType as text
     */ 
    public String getViewType() {
    	// The text is "0" for show and "1" for edit, matching the actionType values.
    	return Integer.toString(actionType);
    }
    
    /**
     * Gets the globalOffset.
     * @return globalOffset
     */
    public int getGlobalOffset() {
        return globalOffset;
    }

    /**
     * Sets the globalOffset.
     * @param globalOffset
     */
    public void setGlobalOffset(int globalOffset) {
        this.globalOffset = globalOffset;
    }
    
    /**
     * @return the selectedDaysWeek1
     */
    public String[] getSelectedDaysWeek1() {
        return selectedDaysWeek1;
    }

    /**
     * @param selectedDaysWeek1 the selectedDaysWeek1 to set
     */
    public void setSelectedDaysWeek1(String[] selectedDaysWeek1) {
        this.selectedDaysWeek1 = selectedDaysWeek1;
    }

    /**
     * @return the selectedDaysWeek2
     */
    public String[] getSelectedDaysWeek2() {
        return selectedDaysWeek2;
    }

    /**
     * @param selectedDaysWeek2 the selectedDaysWeek2 to set
     */
    public void setSelectedDaysWeek2(String[] selectedDaysWeek2) {
        this.selectedDaysWeek2 = selectedDaysWeek2;
    }

    /**
     * @return the selectedDaysWeek3
     */
    public String[] getSelectedDaysWeek3() {
        return selectedDaysWeek3;
    }

    /**
     * @param selectedDaysWeek3 the selectedDaysWeek3 to set
     */
    public void setSelectedDaysWeek3(String[] selectedDaysWeek3) {
        this.selectedDaysWeek3 = selectedDaysWeek3;
    }

    /**
     * @return the selectedDaysWeek4
     */
    public String[] getSelectedDaysWeek4() {
        return selectedDaysWeek4;
    }

    /**
     * @param selectedDaysWeek4 the selectedDaysWeek4 to set
     */
    public void setSelectedDaysWeek4(String[] selectedDaysWeek4) {
        this.selectedDaysWeek4 = selectedDaysWeek4;
    }

    /**
     * @return the selectedDaysWeek5
     */
    public String[] getSelectedDaysWeek5() {
        return selectedDaysWeek5;
    }

    /**
     * @param selectedDaysWeek5 the selectedDaysWeek5 to set
     */
    public void setSelectedDaysWeek5(String[] selectedDaysWeek5) {
        this.selectedDaysWeek5 = selectedDaysWeek5;
    }

    /**
     * @return the selectedDaysWeek6
     */
    public String[] getSelectedDaysWeek6() {
        return selectedDaysWeek6;
    }

    /**
     * @param selectedDaysWeek6 the selectedDaysWeek6 to set
     */
    public void setSelectedDaysWeek6(String[] selectedDaysWeek6) {
        this.selectedDaysWeek6 = selectedDaysWeek6;
    }

    /**
     * @return the week1
     */
    public CalendarDateBean[] getWeek1() {
        return week1;
    }
    /**
     * @param week1 the week1 to set
     */
    public void setWeek1(CalendarDateBean[] week1) {
        this.week1 = week1;
    }
    /**
     * @return the week2
     */
    public CalendarDateBean[] getWeek2() {
        return week2;
    }
    /**
     * @param week2 the week2 to set
     */
    public void setWeek2(CalendarDateBean[] week2) {
        this.week2 = week2;
    }
    /**
     * @return the week3
     */
    public CalendarDateBean[] getWeek3() {
        return week3;
    }
    /**
     * @param week3 the week3 to set
     */
    public void setWeek3(CalendarDateBean[] week3) {
        this.week3 = week3;
    }
    /**
     * @return the week4
     */
    public CalendarDateBean[] getWeek4() {
        return week4;
    }
    /**
     * @param week4 the week4 to set
     */
    public void setWeek4(CalendarDateBean[] week4) {
        this.week4 = week4;
    }
    /**
     * @return the week5
     */
    public CalendarDateBean[] getWeek5() {
        return week5;
    }
    /**
     * @param week5 the week5 to set
     */
    public void setWeek5(CalendarDateBean[] week5) {
        this.week5 = week5;
    }
    /**
     * @return the week6
     */
    public CalendarDateBean[] getWeek6() {
        return week6;
    }
    /**
     * @param week6 the week6 to set
     */
    public void setWeek6(CalendarDateBean[] week6) {
        this.week6 = week6;
    }

    /**
     * @return the newForm
     */
    public boolean isNewForm() {
        return newForm;
    }
    /**
     * @param newForm the newForm to set
     */
    public void setNewForm(boolean newForm) {
        this.newForm = newForm;
    }

    /**
     * @param calendarMonthYearStr the calendarMonthYearStr to set
     */
    public void setCalendarMonthYearStr(String calendarMonthYearStr) {
        this.calendarMonthYearStr = calendarMonthYearStr;
    }

    /**
     * @return the calendarMonthYearStr
     */
    public String getCalendarMonthYearStr() {
        return calendarMonthYearStr;
    }

}
