/*
 * Mutable holder for one calendar record: the current, previous and next business days, the start,
 * end and closed flag of the current, previous and next periods, and either an entity set or a
 * single entity. CalendarDAO fills it column by column through its setters, and no value is
 * checked or derived on the way in. The Date getters return the stored reference, and the String
 * getters format it with the application's standard date format. The day, month and year getters
 * all format the current business date with a pattern through ApplicationUtils.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CalendarDO {

    private String entitySet;
    /**
     * Set by CalendarDAO only when listing business dates for all entities. The other queries fill
     * entitySet instead.
     */
    private String entity;

    /**
     * Read and written through getBusinessDate and setBusinessDate. The day, month, year and name
     * getters all derive from this field.
     */
    private Date currentBusinessDay;
    /**
     * In the all-entities list this holds the reporting date rather than a previous business day.
     */
    private Date previousBusinessDay;
    private Date nextBusinessDay;

    /**
     * Together with endBusinessDate, a start and end business date. No CalendarDAO query shown
     * here sets either field.
     */
    private Date startBusinessDate;
    private Date endBusinessDate;

    private Date startOfPeriod;
    private Date endOfPeriod;
    private Date startOfNextPeriod;
    private Date endOfNextPeriod;
    private Date startOfPreviousPeriod;
    private Date endOfPreviousPeriod;

    /**
     * The flags start as false, so any flag whose column is missing from a result stays false.
     */
    private boolean currentPeriodClosed = false;
    private boolean nextPeriodClosed = false;
    private boolean previousPeriodClosed = false;


    public CalendarDO() {

    }


    public Date getEndBusinessDate() {
        return endBusinessDate;
    }

    public void setEndBusinessDate(Date endBusinessDate) {
        this.endBusinessDate = endBusinessDate;
    }

    public Date getStartBusinessDate() {
        return startBusinessDate;
    }

    public void setStartBusinessDate(Date startBusinessDate) {
        this.startBusinessDate = startBusinessDate;
    }



    public String getEntitySet() {
        return entitySet;
    }

    public void setEntitySet(String entitySet) {
        this.entitySet = entitySet;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }


    public String getBusinessDateString() {
        return ApplicationUtils.dateToStringWithStandardFormat(currentBusinessDay);
    }

    public Date getBusinessDate() {
        return currentBusinessDay;
    }

    public void setBusinessDate(Date currentBusinessDay) {
        this.currentBusinessDay = currentBusinessDay;
    }

    /**
     * Formats the business date with "dd" and parses the text. For example, the 5th of a month
     * formats as "05" and returns 5.
     */
    public int getDay() {
        return Integer.parseInt(ApplicationUtils.formatDate(currentBusinessDay, "dd"));
    }



    /**
     * Uses pattern "EEE", while getDayShortName below uses "E". Both read the current business
     * date.
     */
    public String getDayName() {
        return ApplicationUtils.formatDate(currentBusinessDay, "EEE");
    }

    public String getDayShortName() {
        return ApplicationUtils.formatDate(currentBusinessDay, "E");
    }


    public String getEndOfPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(endOfPeriod);
    }

    public Date getEndOfPeriod() {
        return endOfPeriod;
    }

    public void setEndOfPeriod(Date endOfPeriod) {
        this.endOfPeriod = endOfPeriod;
    }

    /**
     * Formats with "MM" and parses, so a March date gives "03" and returns 3.
     */
    public int getMonth() {
        return Integer.parseInt(ApplicationUtils.formatDate(currentBusinessDay, "MM"));
    }


    /**
     * Uses the same "MMM" pattern as getMonthShortName, so the two return the same text.
     */
    public String getMonthName() {
        return ApplicationUtils.formatDate(currentBusinessDay, "MMM");
    }

    public String getMonthShortName() {
        return ApplicationUtils.formatDate(currentBusinessDay, "MMM");
    }



    public String getStartOfPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(startOfPeriod);
    }


    public Date getStartOfPeriod() {
        return startOfPeriod;
    }

    public void setStartOfPeriod(Date startOfPeriod) {
        this.startOfPeriod = startOfPeriod;
    }




    /**
     * Formats with "yyyy" and parses the four-digit text into an int.
     */
    public int getYear() {
        return Integer.parseInt(ApplicationUtils.formatDate(currentBusinessDay, "yyyy"));
    }




    public String getEndOfNextPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(endOfNextPeriod);
    }

    public Date getEndOfNextPeriod() {
        return endOfNextPeriod;
    }

    public void setEndOfNextPeriod(Date endOfNextPeriod) {
        this.endOfNextPeriod = endOfNextPeriod;
    }

    public String getEndOfPreviousPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(endOfPreviousPeriod);
    }

    public Date getEndOfPreviousPeriod() {
        return endOfPreviousPeriod;
    }

    public void setEndOfPreviousPeriod(Date endOfPreviousPeriod) {
        this.endOfPreviousPeriod = endOfPreviousPeriod;
    }

    public String getNextBusinessDayString() {
        return ApplicationUtils.dateToStringWithStandardFormat(nextBusinessDay);
    }


    public Date getNextBusinessDay() {
        return nextBusinessDay;
    }

    public void setNextBusinessDay(Date nextBusinessDay) {
        this.nextBusinessDay = nextBusinessDay;
    }

    public String getPreviousBusinessDayString() {
        return ApplicationUtils.dateToStringWithStandardFormat(previousBusinessDay);
    }


    public Date getPreviousBusinessDay() {
        return previousBusinessDay;
    }

    public void setPreviousBusinessDay(Date previousBusinessDay) {
        this.previousBusinessDay = previousBusinessDay;
    }

    public String getStartOfNextPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(startOfNextPeriod);
    }


    public Date getStartOfNextPeriod() {
        return startOfNextPeriod;
    }

    public void setStartOfNextPeriod(Date startOfNextPeriod) {
        this.startOfNextPeriod = startOfNextPeriod;
    }

    public String getStartOfPreviousPeriodString() {
        return ApplicationUtils.dateToStringWithStandardFormat(startOfPreviousPeriod);
    }


    public Date getStartOfPreviousPeriod() {
        return startOfPreviousPeriod;
    }

    public void setStartOfPreviousPeriod(Date startOfPreviousPeriod) {
        this.startOfPreviousPeriod = startOfPreviousPeriod;
    }


    /**
     * Comes from the closed-flag column of the current period, parsed by
     * ResultsHelper.parseBoolean in CalendarDAO.
     */
    public boolean isCurrentPeriodClosed() {
        return currentPeriodClosed;
    }

    public void setCurrentPeriodClosed(boolean currentPeriodClosed) {
        this.currentPeriodClosed = currentPeriodClosed;
    }

    public boolean isNextPeriodClosed() {
        return nextPeriodClosed;
    }

    public void setNextPeriodClosed(boolean nextPeriodClosed) {
        this.nextPeriodClosed = nextPeriodClosed;
    }


    public boolean isPreviousPeriodClosed() {
        return previousPeriodClosed;
    }

    public void setPreviousPeriodClosed(boolean previousPeriodClosed) {
        this.previousPeriodClosed = previousPeriodClosed;
    }
}
