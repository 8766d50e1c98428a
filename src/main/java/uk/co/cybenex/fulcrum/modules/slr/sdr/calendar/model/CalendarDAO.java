/*
 * Reads business-calendar data for the sub-ledger from the database and returns it as CalendarDO
 * objects. The constructor opens a connection through the base DAO, and every query method then
 * takes a statement from that connection. Each method picks the Oracle or Teradata SQL constant by
 * the current dialect, binds its parameters, runs the query and maps each column by position onto
 * a CalendarDO setter. Failures are logged and rethrown as SubLedgerException. The statement and
 * result set are handed back to the base class in a finally block, so that happens on success and
 * on failure.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRExceptionTypes;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.slr.sdr.StaticDataSQLConstantsOracle;
import uk.co.cybenex.fulcrum.modules.slr.sdr.StaticDataSQLConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class CalendarDAO extends FDRBaseDAO {

    /**
     * One logger per class, used for entry and exit tracing, the SQL text before it runs, and
     * every caught error.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CalendarDAO.class);



    /**
     * Opens the connection that getConnection() returns in the query methods, so the object cannot
     * be used unless this succeeds. An FDRSystemException is logged and rethrown unchanged. Any
     * other exception is wrapped in a new FDRSystemException so callers only ever see the declared
     * type.
     */
    public CalendarDAO(FDRUser user) throws FDRSystemException {

        try {
            super.openConnection(user);
        } catch(FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        } catch(Exception e) {
            logger.error(e);
            throw new FDRSystemException(e);
        }

    }


    /**
     * Runs GET_CALENDAR_ON_BUSINESS_DATE for the input's entity set and copies the first returned
     * row into a new CalendarDO. The input itself is never modified. A null or empty entity set
     * fails with code -2, and no matching row fails with SUB_LED_CALENDAR_NO_DATA. The input must
     * not be null.
     */
    public CalendarDO getBusinessDateDetails(CalendarDO input) throws SubLedgerException {

        logger.debug("getBusinessDateDetails <entry>");

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        CalendarDO output = new CalendarDO();

        try {

            // This check sits inside the try, so its exception passes through the
            // SubLedgerException catch below and is logged and rewrapped. The finally block then
            // releases two null references.
            if(input.getEntitySet()==null || input.getEntitySet().length()==0) {
                throw new SubLedgerException(-2, "Entity must be defined");
            }

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Parameters are bound by position, and the query expects the entity set at three
            // placeholders. The array length and order must therefore match the SQL constant for
            // both dialects.
            String parameters[] = {
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet()
            };

            String statementSQL = "";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = StaticDataSQLConstantsOracle.GET_CALENDAR_ON_BUSINESS_DATE;
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = StaticDataSQLConstantsTeradata.GET_CALENDAR_ON_BUSINESS_DATE;
            }
            statement.setSqlStatement(statementSQL, parameters);
            logger.debug("getBusinessDateDetails about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getBusinessDateDetails statement executed OK");

            // Column positions in the SELECT list. For example, index 6 is the current period's
            // closed flag, which goes through parseBoolean, while the neighbouring indexes are
            // dates parsed with parseDate. If the query's column order changes, these values must
            // change with it.
            final int ENTITY_SET =0;
            final int BUSINESS_DATE = 1;
            final int PREVIOUS_BUSINESS_DATE= 2;
            final int NEXT_BUSINESS_DATE = 3;
            final int START_OF_PERIOD = 4;
            final int END_OF_PERIOD = 5;
            final int PERIOD_CLOSED = 6;
            final int START_OF_PREVIOUS_PERIOD = 7;
            final int END_OF_PREVIOUS_PERIOD = 8;
            final int PREVIOUS_PERIOD_CLOSED = 9;
            final int START_OF_NEXT_PERIOD = 10;
            final int END_OF_NEXT_PERIOD = 11;
            final int NEXT_PERIOD_CLOSED = 12;

            // Only the first row is read, and any further rows are ignored. An empty result goes
            // to the else branch.
            if(resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while(columnIterator.hasNext()) {
                    String data = (String)columnIterator.next();
                    // The count is post-incremented, so the first column is handled as index 0. A
                    // fourteenth column (index 13) reaches the default branch and aborts the whole
                    // call. If fewer columns come back, the remaining fields keep their defaults:
                    // null dates and false flags.
                    switch(columnCnt++) {
                        case ENTITY_SET :
                            output.setEntitySet(data);
                            break;
                        case BUSINESS_DATE            :
                            output.setBusinessDate(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_BUSINESS_DATE   :
                            output.setPreviousBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_BUSINESS_DATE      :
                            output.setNextBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case START_OF_PERIOD          :
                            output.setStartOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PERIOD           :
                            output.setEndOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PERIOD_CLOSED            :
                            output.setCurrentPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_PREVIOUS_PERIOD   :
                            output.setStartOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PREVIOUS_PERIOD :
                            output.setEndOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_PERIOD_CLOSED              :
                            output.setPreviousPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_NEXT_PERIOD :
                            output.setStartOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_NEXT_PERIOD :
                            output.setEndOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_PERIOD_CLOSED              :
                            output.setNextPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        default :
                            throw new SubLedgerException(-1, "Unmapped column");
                    }

                }
            } else {
                // No calendar row exists for this entity set. The code attached to this exception
                // lets callers tell this case apart from other failures.
                throw new SubLedgerException(FDRExceptionTypes.SUB_LED_CALENDAR_NO_DATA, "Unable to find calendar data for entity set " + input.getEntitySet());
            }

            logger.debug("getBusinessDateDetails <exit>");

        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement",sqe);
        } catch(SubLedgerException sle) {
            logger.error(sle);
            throw new SubLedgerException(sle);
        } catch(Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Runs on every exit path. Either reference may still be null if the failure happened
            // before it was assigned.
            super.release(statement, resultSet);
        }

        return output;

    }


    /**
     * Runs GET_CALENDAR for an entity set and an optional business date, and maps the first row
     * into a new CalendarDO. Unlike getBusinessDateDetails, the entity-set check is outside the
     * try: a missing entity set throws before anything is logged or released.
     */
    public CalendarDO getCalendarDetailsForEntitySet(CalendarDO input) throws SubLedgerException {

        logger.debug("getCalendarDetailsForEntitySet <entry>");

        if(input.getEntitySet()==null || input.getEntitySet().length()==0) {
            throw new SubLedgerException(-2, "Entity must be defined");
        }

        // A null business date is sent as an empty string rather than omitted, so the parameter
        // count stays at four. Otherwise the date is formatted with the application's standard
        // date format.
        String businessDate = "";
        if(input.getBusinessDate()!=null) {
            businessDate = ApplicationUtils.dateToStringWithStandardFormat(input.getBusinessDate());
        }
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        CalendarDO output = new CalendarDO();

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // The entity set is bound three times and the date fourth, matching the placeholder
            // order of GET_CALENDAR.
            String parameters[] = {
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    businessDate
            };

            String statementSQL = "";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = StaticDataSQLConstantsOracle.GET_CALENDAR;
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = StaticDataSQLConstantsTeradata.GET_CALENDAR;
            }
            statement.setSqlStatement(statementSQL, parameters);
            logger.debug("getCalendarDetailsForEntitySet about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getCalendarDetailsForEntitySet statement executed OK");

            final int ENTITY_SET =0;
            final int BUSINESS_DATE = 1;
            final int PREVIOUS_BUSINESS_DATE= 2;
            final int NEXT_BUSINESS_DATE = 3;
            final int START_OF_PERIOD = 4;
            final int END_OF_PERIOD = 5;
            final int PERIOD_CLOSED = 6;
            final int START_OF_PREVIOUS_PERIOD = 7;
            final int END_OF_PREVIOUS_PERIOD = 8;
            final int PREVIOUS_PERIOD_CLOSED = 9;
            final int START_OF_NEXT_PERIOD = 10;
            final int END_OF_NEXT_PERIOD = 11;
            final int NEXT_PERIOD_CLOSED = 12;

            // Only the first row is mapped. The column layout is the same thirteen-column layout
            // used by getBusinessDateDetails.
            if(resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while(columnIterator.hasNext()) {
                    String data = (String)columnIterator.next();
                    switch(columnCnt++) {
                        case ENTITY_SET :
                            output.setEntitySet(data);
                            break;
                        case BUSINESS_DATE            :
                            output.setBusinessDate(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_BUSINESS_DATE   :
                            output.setPreviousBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_BUSINESS_DATE      :
                            output.setNextBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case START_OF_PERIOD          :
                            output.setStartOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PERIOD           :
                            output.setEndOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PERIOD_CLOSED            :
                            output.setCurrentPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_PREVIOUS_PERIOD   :
                            output.setStartOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PREVIOUS_PERIOD :
                            output.setEndOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_PERIOD_CLOSED              :
                            output.setPreviousPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_NEXT_PERIOD :
                            output.setStartOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_NEXT_PERIOD :
                            output.setEndOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_PERIOD_CLOSED              :
                            output.setNextPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        default :
                            throw new SubLedgerException(-1, "Unmapped column");
                    }

                }
            } else {
                // The message includes the formatted date. When no date was given, the message
                // ends in "on " followed by nothing.
                throw new SubLedgerException(FDRExceptionTypes.SUB_LED_CALENDAR_NO_DATA, "Unable to find calendar data for entity set " + input.getEntitySet() + " on " + businessDate);
            }

            logger.debug("getCalendarDetailsForEntitySet <exit>");

        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement",sqe);
        } catch(Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);

        }

        return output;

    }

    /**
     * Runs the same GET_CALENDAR query with the same four parameters, but returns every row, each
     * as its own CalendarDO in a raw List. The entity set is not validated: a null entity set is
     * bound as an empty string. No matching rows gives an empty list rather than an exception.
     */
    public List getCalendarListForEntitySet(CalendarDO input) throws SubLedgerException {

        logger.debug("getCalendarListForEntitySet <entry>");

        String businessDate = "";
        if(input.getBusinessDate()!=null) {
            businessDate = ApplicationUtils.dateToStringWithStandardFormat(input.getBusinessDate());
        }

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        List output = new ArrayList();

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String parameters[] = {
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    (input.getEntitySet()==null) ? "" : input.getEntitySet(),
                    businessDate
            };

            String statementSQL = "";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = StaticDataSQLConstantsOracle.GET_CALENDAR;
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = StaticDataSQLConstantsTeradata.GET_CALENDAR;
            }
            statement.setSqlStatement(statementSQL, parameters);
            logger.debug("getCalendarListForEntitySet about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getCalendarListForEntitySet statement executed OK");

            final int ENTITY_SET =0;
            final int BUSINESS_DATE = 1;
            final int PREVIOUS_BUSINESS_DATE= 2;
            final int NEXT_BUSINESS_DATE = 3;
            final int START_OF_PERIOD = 4;
            final int END_OF_PERIOD = 5;
            final int PERIOD_CLOSED = 6;
            final int START_OF_PREVIOUS_PERIOD = 7;
            final int END_OF_PREVIOUS_PERIOD = 8;
            final int PREVIOUS_PERIOD_CLOSED = 9;
            final int START_OF_NEXT_PERIOD = 10;
            final int END_OF_NEXT_PERIOD = 11;
            final int NEXT_PERIOD_CLOSED = 12;

            // A new CalendarDO is created for each row, so no field values carry over between
            // rows.
            while(resultSet.hasNextRow()) {
                CalendarDO calendar = new CalendarDO();

                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while(columnIterator.hasNext()) {
                    String data = (String)columnIterator.next();
                    // Index 0 maps to the first column of each row because the counter is reset
                    // per row. A fourteenth column ends the whole call with "Unmapped column",
                    // wrapped as "Unexpected error".
                    switch(columnCnt++) {
                        case ENTITY_SET :
                            calendar.setEntitySet(data);
                            break;
                        case BUSINESS_DATE            :
                            calendar.setBusinessDate(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_BUSINESS_DATE   :
                            calendar.setPreviousBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_BUSINESS_DATE      :
                            calendar.setNextBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        case START_OF_PERIOD          :
                            calendar.setStartOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PERIOD           :
                            calendar.setEndOfPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PERIOD_CLOSED            :
                            calendar.setCurrentPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_PREVIOUS_PERIOD   :
                            calendar.setStartOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_PREVIOUS_PERIOD :
                            calendar.setEndOfPreviousPeriod(ResultsHelper.parseDate(data));
                            break;
                        case PREVIOUS_PERIOD_CLOSED              :
                            calendar.setPreviousPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        case START_OF_NEXT_PERIOD :
                            calendar.setStartOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case END_OF_NEXT_PERIOD :
                            calendar.setEndOfNextPeriod(ResultsHelper.parseDate(data));
                            break;
                        case NEXT_PERIOD_CLOSED              :
                            calendar.setNextPeriodClosed(ResultsHelper.parseBoolean(data));
                            break;
                        default :
                            throw new SubLedgerException(-1, "Unmapped column");
                    }

                }
                // A row is added only after all of its columns have mapped, so a failing row is
                // never partly added. The exception discards the whole list anyway.
                output.add(calendar);
            }

            logger.debug("getCalendarListForEntitySet <exit>");

        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement",sqe);
        } catch(Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Releases the statement and result set whether the loop finished or threw part way
            // through.
            super.release(statement, resultSet);

        }

        return output;

    }




    /**
     * Runs SELECT_CURRENT_BUSINESS_DATES, which takes no parameters, and returns one CalendarDO
     * per row. Each holds the entity name in entity (not entitySet), the business date, and the
     * reporting date in previousBusinessDay. No rows gives an empty list.
     */
    public List getBusinessDatesForAllEntities() throws SubLedgerException {

        logger.debug("getBusinessDatesForAllEntities <entry>");

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        List output = new ArrayList();

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String statementSQL = "";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = StaticDataSQLConstantsOracle.SELECT_CURRENT_BUSINESS_DATES;
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = StaticDataSQLConstantsTeradata.SELECT_CURRENT_BUSINESS_DATES;
            }
            // This uses the overload without a parameter array, since the query has no
            // placeholders.
            statement.setSqlStatement(statementSQL);
            logger.debug("getBusinessDatesForAllEntities about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getBusinessDatesForAllEntities statement executed OK");

            // Only three columns are expected here. A fourth column hits the default branch and
            // fails the call.
            final int ENTITY_NAME = 0;
            final int BUSINESS_DATE = 1;
            final int REPORTING_DATE= 2;

            while(resultSet.hasNextRow()) {
                CalendarDO calendar = new CalendarDO();

                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while(columnIterator.hasNext()) {
                    String data = (String)columnIterator.next();
                    switch(columnCnt++) {
                        case ENTITY_NAME :
                            calendar.setEntity(data);
                            break;
                        case BUSINESS_DATE            :
                            calendar.setBusinessDate(ResultsHelper.parseDate(data));
                            break;
                        case REPORTING_DATE   :
                            // the reporting date is held in the previous business day field
                            calendar.setPreviousBusinessDay(ResultsHelper.parseDate(data));
                            break;
                        default :
                            throw new SubLedgerException(-1, "Unmapped column");
                    }

                }
                output.add(calendar);
            }

            logger.debug("getBusinessDatesForAllEntities <exit>");

        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement",sqe);
        } catch(Exception e) {
            logger.error("Unexpected error", e);
            throw new SubLedgerException("Unexpected error", e);
        } finally {
            // Called on every exit path, including the case where the statement was never
            // obtained.
            super.release(statement, resultSet);

        }

        return output;

    }


}
