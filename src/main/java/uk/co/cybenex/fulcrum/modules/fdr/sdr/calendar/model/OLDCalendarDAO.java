/*
 * Reads and writes calendar and holiday rows over one user's database connection, choosing the
 * Oracle or Teradata SQL text from FdrConstantsOracle or FdrConstantsTeradata by checking
 * DatabaseDialectUtil.getDialect() on each call. The constructor opens the connection held by
 * FDRBaseDAO. Each database method then borrows a statement from that connection, binds values
 * taken from a CalendarDO or HolidayDO, executes it, and logs any exception before wrapping it in
 * SDRException. Query results are turned back into data objects by populateCalendarDataObject and
 * populateHolidayDataObject, which read columns by position. updateCalendar chains into
 * updateCalendarWeek, and deleteCalendars loops over deleteCalendar.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.jdbc.JdbcResultSet;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * An instance keeps the connection opened for one user through the base class, and no method shown
 * here closes it, so the same connection serves every call made on the instance.
 */
public class OLDCalendarDAO extends FDRBaseDAO {

    public static String FAILURE_REASON_NOT_UNIQUE = "NOT_UNIQUE";

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(OLDCalendarDAO.class);


    /**
     * Opens the base-class connection for the given user before any method can run; a failure is
     * logged and rethrown unchanged, so the caller never receives a DAO without a connection.
     */
    public OLDCalendarDAO(FDRUser user) throws FDRSystemException {
        super();
        try {
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a connection", fse);
            throw fse;
        }

    }

    public CalendarDO updateCalendar(CalendarDO calendar) throws SDRException {
        logger.debug("updateCalendar <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        CalendarDO calendarDO = null;
        try {
            // Both branches bind the same fifteen positions in the same order. Oracle uses the
            // plain SQL statement type and binds the date fields with setDate, while Teradata uses
            // the update statement type and binds them with setTimestamp.
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                statement.setStatement(FdrConstantsOracle.UPDATE_CALENDAR);

                // The calendar name is bound here and again at position 15 from the same getter,
                // so both name placeholders in the statement always receive identical values.
                statement.setString(1, calendar.getCalendarName());
                statement.setString(2, calendar.getClientCode());
                statement.setString(3, calendar.getDescription());
                statement.setString(4, calendar.getActive());
                statement.setString(5, calendar.getAuthorisedBy());
                statement.setString(6, calendar.getStatus());
                statement.setDate(7, calendar.getValidFrom());
                statement.setDate(8, calendar.getValidTo());
                statement.setDate(9, calendar.getDeleteTime());
                statement.setDate(10, calendar.getFirstDay());
                statement.setDate(11, calendar.getLastDay());
                statement.setDate(12, calendar.getFirstWorkingDay());
                statement.setLong(13, calendar.getWorkDayPeriodPerMonth());
                statement.setLong(14, calendar.getWorkDayHoursPerDay());
                statement.setString(15, calendar.getCalendarName());
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
                statement.setStatement(FdrConstantsTeradata.UPDATE_CALENDAR);

                statement.setString(1, calendar.getCalendarName());
                statement.setString(2, calendar.getClientCode());
                statement.setString(3, calendar.getDescription());
                statement.setString(4, calendar.getActive());
                statement.setString(5, calendar.getAuthorisedBy());
                statement.setString(6, calendar.getStatus());
                statement.setTimestamp(7, calendar.getValidFrom());
                statement.setTimestamp(8, calendar.getValidTo());
                statement.setTimestamp(9, calendar.getDeleteTime());
                statement.setTimestamp(10, calendar.getFirstDay());
                statement.setTimestamp(11, calendar.getLastDay());
                statement.setTimestamp(12, calendar.getFirstWorkingDay());
                statement.setLong(13, calendar.getWorkDayPeriodPerMonth());
                statement.setLong(14, calendar.getWorkDayHoursPerDay());
                statement.setString(15, calendar.getCalendarName());
            }

            logger.debug("updateCalendar about to execute statement");
            // With a dialect that is neither Oracle nor Teradata no statement was created, so this
            // call raises NullPointerException, which the generic catch reports as "Unexpected
            // error".
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("updateCalendar statement executed OK");
            // The weekday flags are written by a second, separate statement. It receives the same
            // input object and returns it, so calendarDO ends up as the caller's own calendar
            // instance with its success flag set.
            calendarDO = updateCalendarWeek(calendar);
            calendarDO.setSuccess(true);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only Oracle statements are released here
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                super.release(statement, resultSet);
            }
            logger.debug("updateCalendar <exit>");
        }

        return calendarDO;
    }

    /**
     * Deletes the calendars one at a time in list order. The first failure propagates and the
     * remaining calendars are not processed. A fresh CalendarDO marked successful is returned only
     * when every call completed, including for an empty list.
     */
    public CalendarDO deleteCalendars(List<CalendarDO> calendars) throws SDRException{
        for(CalendarDO cdo:calendars){
            deleteCalendar(cdo);
        }
        CalendarDO result = new CalendarDO();
        result.setSuccess(true);
        return result;
    }

    public CalendarDO deleteCalendar(CalendarDO calendar) throws SDRException {
        logger.debug("deleteCalendar <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            // Runs UPDATE_CALENDAR_AFTER_DELETE rather than a delete constant, binding the literal
            // "I" as the active value, the delete time as a timestamp, and the calendar name last.
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                statement.setStatement(FdrConstantsOracle.UPDATE_CALENDAR_AFTER_DELETE);

                statement.setString(1, "I");
                statement.setTimestamp(2, calendar.getDeleteTime());
                statement.setString(3, calendar.getCalendarName());
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
                // On Teradata no parameters are bound. Instead, the named placeholders :active,
                // :calName and :deleteTime are replaced as text, and String.replace substitutes
                // every occurrence of each one.
                String statementSql = FdrConstantsTeradata.UPDATE_CALENDAR_AFTER_DELETE;
                statementSql = statementSql.replace(":active", "'I'");
                // escapeSql doubles any single quote before the name is wrapped in quotes, so a
                // name such as St John's becomes 'St John''s' and stays one SQL string literal.
                statementSql = statementSql.replace(":calName",
                        "'"+StringEscapeUtils.escapeSql(calendar.getCalendarName())+"'");
                // The delete time is formatted as a day-month-year string with a space before the
                // time, and it is cast back with a Teradata FORMAT pattern in which B stands for
                // that blank. The Java pattern and the FORMAT pattern must therefore be changed
                // together.
                statementSql = statementSql.replace(":deleteTime",
                        "CAST('"+ApplicationUtils.formatDate(calendar.getDeleteTime(), "dd-MM-yyyy HH:mm:ss")
                        +"' AS TIMESTAMP FORMAT 'dd-MM-yyyyBHH:mi:ss')");
                // The fully substituted text is the whole statement, so nothing else needs binding
                // before execute.
                statement.setStatement(statementSql);
            }

            logger.debug("deleteCalendar about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("deleteCalendar statement executed OK");
            // The caller's own object is marked successful and returned; no fresh object is built.
            calendar.setSuccess(true);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only Oracle statements are released here
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                super.release(statement, resultSet);
            }
            logger.debug("deleteCalendar <exit>");
        }

        return calendar;
    }

    /**
     * Looks up the calendar by name only. Returns null when no row matches. Both dialects use
     * getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT), so the finally block releases for either.
     */
    public CalendarDO getCalendar(CalendarDO calendar) throws SDRException {
        logger.debug("getCalendar <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        CalendarDO calendarDO = null;
        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement.setStatement(FdrConstantsOracle.GET_CALENDAR);
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.GET_CALENDAR);
            }
            // Only the calendar name is bound, and it uses the same position in both dialects'
            // GET_CALENDAR text, so the binding sits outside the dialect branches.
            statement.setString(1, calendar.getCalendarName());

            logger.debug("getCalendar about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getCalendar statement executed OK");
            // Only the first matching row is read. populateCalendarDataObject does not set year or
            // month, so they are copied from the request object onto the result.
            if (resultSet.next()) {
                calendarDO = populateCalendarDataObject(resultSet);
                calendarDO.setSuccess(true);
                calendarDO.setYear(calendar.getYear());
                calendarDO.setMonth(calendar.getMonth());
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
            logger.debug("getCalendar <exit>");
        }

        return calendarDO;
    }

    /**
     * Collects the holiday rows for one calendar in one month of one year. When nothing matches,
     * an empty list is returned rather than null.
     */
    public List<HolidayDO> getHolidays(CalendarDO calendar) throws SDRException {
        logger.debug("getHolidays <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        HolidayDO holidayDO = null;
        List<HolidayDO> holidays = new ArrayList<HolidayDO>();
        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement.setStatement(FdrConstantsOracle.SELECT_HOLIDAYS);
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.SELECT_HOLIDAYS);
            }

            statement.setString(1, calendar.getCalendarName());
            // The month bound to the query is one more than getMonth(): a getMonth() of 0 binds 1
            // and 11 binds 12, so the value the query receives runs from 1 to 12.
            statement.setInt(2, calendar.getMonth() + 1);
            statement.setInt(3, calendar.getYear());

            logger.debug("getHolidays about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getHolidays statement executed OK");

            // Each row becomes its own HolidayDO, in the order the query returns them.
            while (resultSet.next()) {
                holidayDO = populateHolidayDataObject(resultSet);
                holidays.add(holidayDO);
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
            logger.debug("getHolidays <exit>");
        }

        return holidays;
    }


    /**
     * Returns "N" when no row matches the calendar name and holiday date. Otherwise it returns the
     * active flag read from the first matching row, which is whatever string that column holds,
     * including null.
     */
    public String getHolidayState(HolidayDO holiday) throws SDRException {
        logger.debug("checkUniqueHoliday <entry>");
        DatabaseStatement statement = null;
        JdbcResultSet resultSet = null;

        try {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement.setStatement(FdrConstantsOracle.GET_HOLIDAY);
                statement.setString(1, holiday.getCalendarName());
                // Oracle binds the holiday date with setDate and Teradata with setTimestamp. Both
                // use the same plain SQL statement type, so the finally block releases the
                // statement for either dialect.
                statement.setDate(2, holiday.getHolidayDate());
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.GET_HOLIDAY);
                statement.setString(1, holiday.getCalendarName());
                statement.setTimestamp(2, holiday.getHolidayDate());
            }

            logger.debug("checkUniqueHoliday about to execute statement");
            resultSet = (JdbcResultSet) statement.execute();
            logger.debug("checkUniqueHoliday statement executed OK");
            // Returning from inside the try still runs the finally block, so the statement and
            // result set are released on both the "N" path and the found path.
            if (!resultSet.next()) {
                return "N";
            } else {
                // Building a whole HolidayDO just to read its active flag means that the null
                // checks in populateHolidayDataObject also apply here.
                HolidayDO holidayDO = populateHolidayDataObject(resultSet);
                return holidayDO.getActive();
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
            logger.debug("checkUniqueHoliday <exit>");
        }
    }

    /**
     * Writes the weekday flags and the description for the named calendar. updateCalendar calls it
     * after its own update, and it can also be called on its own. It returns the same object it
     * was given, marked successful.
     */
    public CalendarDO updateCalendarWeek(CalendarDO calendar) throws SDRException {
        logger.debug("updateCalendarWeek <entry>");
        DatabaseStatement statement = null;
        JdbcResultSet resultSet = null;

        try {
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                statement.setStatement(FdrConstantsOracle.UPDATE_WEEK);
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
                statement.setStatement(FdrConstantsTeradata.UPDATE_WEEK);
            }

            statement.setString(1, calendar.getDescription());
            // Positions 2 to 6 are always bound to 1 whatever the input holds; only positions 7
            // and 8 depend on the calendar.
            statement.setInt(2, 1);
            statement.setInt(3, 1);
            statement.setInt(4, 1);
            statement.setInt(5, 1);
            statement.setInt(6, 1);
            // When weekends are non-working, positions 7 and 8 get 0, otherwise 1.
            // populateCalendarDataObject reads a stored value of 1 in column 17 back as a working
            // weekend, which matches what is written here.
            if (calendar.isWeekendsNonWorkingDays()) {
                statement.setInt(7, 0);
                statement.setInt(8, 0);
            } else {
                statement.setInt(7, 1);
                statement.setInt(8, 1);
            }
            // The calendar name is bound last, after the description and all eight flag values.
            statement.setString(9, calendar.getCalendarName());

            logger.debug("updateCalendarWeek about to execute statement");
            resultSet = (JdbcResultSet) statement.execute();
            logger.debug("updateCalendarWeek statement executed OK");
            calendar.setSuccess(true);

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only Oracle statements are released here
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                super.release(statement, resultSet);
            }
            logger.debug("updateCalendarWeek <exit>");
        }

        return calendar;
    }

    /**
     * Binds twelve values in the same order for both dialects, with the calendar name and holiday
     * date first. The only difference between dialects is the date setter and the statement type.
     */
    public HolidayDO insertHoliday(HolidayDO holiday) throws SDRException {
        logger.debug("insertHoliday <entry>");
        DatabaseStatement statement = null;
        JdbcResultSet resultSet = null;

        try {
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                statement.setStatement(FdrConstantsOracle.INSERT_HOLIDAY);

                statement.setString(1, holiday.getCalendarName());
                statement.setDate(2, holiday.getHolidayDate());
                statement.setString(3, holiday.getActive());
                statement.setString(4, holiday.getInputBy());
                statement.setString(5, holiday.getAuthorisedBy());
                statement.setString(6, holiday.getStatus());
                statement.setDate(7, holiday.getInputTime());
                statement.setDate(8, holiday.getValidFrom());
                statement.setDate(9, holiday.getValidTo());
                statement.setDate(10, holiday.getDeleteTime());
                statement.setInt(11, holiday.getDayType());
                statement.setString(12, holiday.getComment());
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

                statement.setStatement(FdrConstantsTeradata.INSERT_HOLIDAY);

                statement.setString(1, holiday.getCalendarName());
                statement.setTimestamp(2,holiday.getHolidayDate());
                statement.setString(3, holiday.getActive());
                statement.setString(4, holiday.getInputBy());
                statement.setString(5, holiday.getAuthorisedBy());
                statement.setString(6, holiday.getStatus());
                statement.setTimestamp(7, holiday.getInputTime());
                statement.setTimestamp(8, holiday.getValidFrom());
                statement.setTimestamp(9, holiday.getValidTo());
                statement.setTimestamp(10, holiday.getDeleteTime());
                statement.setInt(11, holiday.getDayType());
                statement.setString(12, holiday.getComment());
            }
            logger.debug("insertHoliday about to execute statement");
            resultSet = (JdbcResultSet) statement.execute();
            logger.debug("insertHoliday statement executed OK");
            // The success flag is set only after execute returns normally. An exception leaves it
            // untouched and the object is never returned.
            holiday.setSuccess(true);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only Oracle statements are released here
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                super.release(statement, resultSet);
            }
            logger.debug("insertHoliday <exit>");
        }

        return holiday;
    }

    /**
     * The changeable fields are bound first, and the calendar name and holiday date come last at
     * positions 9 and 10, the reverse of insertHoliday. Input user and input time are not bound at
     * all, so this statement never receives them.
     */
    public HolidayDO updateHoliday(HolidayDO holiday) throws SDRException {
        logger.debug("updateHoliday <entry>");
        DatabaseStatement statement = null;
        JdbcResultSet resultSet = null;

        try {
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                statement.setStatement(FdrConstantsOracle.UPDATE_HOLIDAY);

                statement.setString(1, holiday.getActive());
                statement.setString(2, holiday.getAuthorisedBy());
                statement.setString(3, holiday.getStatus());
                // The date fields use setDate here and setTimestamp in the Teradata branch, as in
                // insertHoliday.
                statement.setDate(4, holiday.getValidFrom());
                statement.setDate(5, holiday.getValidTo());
                statement.setDate(6, holiday.getDeleteTime());
                statement.setInt(7, holiday.getDayType());
                statement.setString(8, holiday.getComment());
                statement.setString(9, holiday.getCalendarName());
                statement.setDate(10, holiday.getHolidayDate());
            }
            else if (DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA) {
                statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
                statement.setStatement(FdrConstantsTeradata.UPDATE_HOLIDAY);

                statement.setString(1, holiday.getActive());
                statement.setString(2, holiday.getAuthorisedBy());
                statement.setString(3, holiday.getStatus());
                statement.setTimestamp(4, holiday.getValidFrom());
                statement.setTimestamp(5, holiday.getValidTo());
                statement.setTimestamp(6, holiday.getDeleteTime());
                statement.setInt(7, holiday.getDayType());
                statement.setString(8, holiday.getComment());
                statement.setString(9, holiday.getCalendarName());
                statement.setTimestamp(10, holiday.getHolidayDate());
            }
            logger.debug("updateHoliday about to execute statement");
            resultSet = (JdbcResultSet) statement.execute();
            logger.debug("updateHoliday statement executed OK");
            holiday.setSuccess(true);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only Oracle statements are released here
            if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
                super.release(statement, resultSet);
            }
            logger.debug("updateHoliday <exit>");
        }

        return holiday;
    }

    /*
    PRIVATE METHODS FOR CONVERSION
     */
    private CalendarDO populateCalendarDataObject(IDatabaseResultSet resultSet) throws SQLException {
        logger.debug("populateCalendarDataObject <entry>");
        // Reads columns strictly by position, 1 to 17. The select list of both dialects'
        // GET_CALENDAR must keep this order, or values land in the wrong fields without any error.
        CalendarDO calendar = new CalendarDO();
        calendar.setCalendarName(resultSet.getString(1));
        calendar.setClientCode(resultSet.getString(2));
        calendar.setDescription(resultSet.getString(3));
        calendar.setActive(resultSet.getString(4));
        calendar.setInputBy(resultSet.getString(5));
        calendar.setAuthorisedBy(resultSet.getString(6));
        calendar.setStatus(resultSet.getString(7));
        // Input, valid-from, valid-to and delete time are read with getTimestamp, while the three
        // day fields below are read with getDate.
        calendar.setInputTime(resultSet.getTimestamp(8));
        calendar.setValidFrom(resultSet.getTimestamp(9));
        calendar.setValidTo(resultSet.getTimestamp(10));
        calendar.setDeleteTime(resultSet.getTimestamp(11));
        calendar.setFirstDay(resultSet.getDate(12));
        calendar.setLastDay(resultSet.getDate(13));
        calendar.setFirstWorkingDay(resultSet.getDate(14));
        calendar.setWorkDayPeriodPerMonth(resultSet.getLong(15));
        calendar.setWorkDayHoursPerDay(resultSet.getLong(16));

        // Only a stored value of 1 changes the flag, setting it to false. Any other value leaves
        // whatever CalendarDO starts with.
        if (resultSet.getInt(17) == 1) {
            calendar.setWeekendsNonWorkingDays(false);
        }
        logger.debug("populateCalendarDataObject <exit>");
        return calendar;
    }

    /**
     * Maps one holiday row by position, 1 to 12, used by both getHolidays and getHolidayState. The
     * caller must already have moved the result set onto a row with next().
     */
    private HolidayDO populateHolidayDataObject(IDatabaseResultSet resultSet) throws SQLException {
        logger.debug("populateHolidayDataObject <entry>");
        HolidayDO holiday = new HolidayDO();
        holiday.setCalendarName(resultSet.getString(1));
        // getDate(2) is dereferenced for logging before use, so a null holiday date raises
        // NullPointerException, which callers report through their generic catch as an
        // SDRException.
        logger.debug("populateHolidayDataObject:holidayDate:"+resultSet.getDate(2).toString());
        // The JDBC date's millisecond value is copied into a plain java.util.Date, so the object
        // stores the plain type rather than the JDBC date returned by getDate.
        holiday.setHolidayDate(new java.util.Date(resultSet.getDate(2).getTime()));
        holiday.setActive(resultSet.getString(3));
        holiday.setInputBy(resultSet.getString(4));
        holiday.setAuthorisedBy(resultSet.getString(5));
        holiday.setStatus(resultSet.getString(6));
        // Input time is stored as getDate returns it, with no conversion or null check, so a null
        // column simply gives a null field.
        holiday.setInputTime(resultSet.getDate(7));
        logger.debug("populateHolidayDataObject:validFromDate:"+resultSet.getDate(8).toString());
        // Valid-from and valid-to are dereferenced without a check, so both columns must be
        // non-null for the mapping to succeed.
        holiday.setValidFrom(new java.util.Date(resultSet.getDate(8).getTime()));
        holiday.setValidTo(new java.util.Date(resultSet.getDate(9).getTime()));
        // Delete time is the only converted date checked for null, so a row that has not been
        // deleted maps to a null delete time.
        holiday.setDeleteTime(resultSet.getDate(10) == null ? null : new java.util.Date(resultSet.getDate(10).getTime()));
        // Day type is read with getInt, which yields 0 for a null column under the JDBC contract.
        holiday.setDayType(resultSet.getInt(11));
        holiday.setComment(resultSet.getString(12));

        logger.debug("populateHolidayDataObject <exit>");
        return holiday;
    }

}
