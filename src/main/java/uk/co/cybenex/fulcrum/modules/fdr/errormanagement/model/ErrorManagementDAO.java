/*
 * Reads and updates error records held in the FR_LOG table, as the inline SQL shows. It covers day
 * totals, a summary by status and category, grouped common-cause and trade lists, lists of single
 * errors, and status changes or resubmissions done through stored procedures. Each data method
 * asks DatabaseDialectUtil for the current dialect and takes an Oracle branch or a Teradata
 * branch. Result rows arrive as iterators of strings and are mapped by column position, so each
 * query's column order must match its parsing switch. Update methods join the chosen items into
 * pipe-separated strings and read back a one-column Y/N status.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.ErrorManagementException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.view.ErrorCategorySummaryBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Gets connection handling, release and business-date lookups from FDRBaseDAO. The category
 * constants used without qualification in the summary parsing come from its supertypes.
 */
public class ErrorManagementDAO extends FDRBaseDAO implements IDAOConstants
{

    /**
     *  Logger to be used for logging
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ErrorManagementDAO.class);

    /**
     * Constructor
     *
     *@param  user  takes an FDRUser
     */
    public ErrorManagementDAO(FDRUser user) throws FDRSystemException
    {
        // Every later query and procedure call starts from getConnection(), so the connection must
        // be open before any other method runs. If opening fails the constructor throws, so no
        // instance is handed out without a connection.
        try
        {
            super.openConnection(user);
        } catch (FDRSystemException fse)
        {
            logger.error("Unable to open a Connection", fse);
            // An FDRSystemException from the base class is rethrown unchanged so its message
            // survives. Any other failure is wrapped below, so the constructor only ever throws
            // its one declared exception type.
            throw fse;
        } catch (Exception e)
        {
            logger.error(e);
            throw new FDRSystemException(e);
        }

    }

    /**
     * Gets the total common cause errors into an Integer
     *
     * @return Total number of common cause errors
     *
     * @throws ErrorManagementException
     */
    public int getTotalCommonCauseErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getTotalCommonCauseErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The dialect is looked up on every call rather than stored, so the branch follows
            // whatever DatabaseDialectUtil reports at that moment. Only the Oracle and Teradata
            // dialects set SQL text here.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	// The Oracle SQL constant takes its date placeholders from this string array. Both
            	// slots get the same business day, formatted by dateToStringWithOracleFormat.
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_COMMON_CAUSE_ERRORS_TOTAL, todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Counts the distinct LO_EVENT_TEXT and LO_ERROR_VALUE pairs among the day's rows
            	// whose event type and category are both non-zero and whose status is E, I, F, N,
            	// R or S. The inner GROUP BY yields one row per pair and the outer COUNT(*) counts
            	// those rows. For example, ten failing rows spread over three text/value pairs
            	// give 3. Literal quotes are written doubled, as in ''E''.
            	statement.setStatement("SELECT COUNT(*) FROM (SELECT LO_EVENT_TEXT, LO_ERROR_VALUE, COUNT(LO_EVENT_TEXT) COUNT_LO_EVENT_TEXT FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) AND LO_EVENT_TYPE_ID <> 0 AND LO_CATEGORY_ID <> 0 AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') GROUP BY LO_EVENT_TEXT,LO_ERROR_VALUE) sel1");
            	// Unlike the Oracle branch, the date goes in as a bound timestamp at position 1,
            	// not through a string array.
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            }            

            logger.debug("getTotalCommonCauseErrors about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            				
            logger.debug("getTotalCommonCauseErrors statement executed OK");

            //If the result set was built correctly there will be a single column, 
            //total of the common cause errors (position = 1)
            final int TOTAL_COL = 1;
            // Stays 0 when the query returns no row, so an empty result reads as zero common-cause
            // errors.
            int total = 0;


            // The count query is expected to return one row. If more rows came back, each would
            // overwrite total and the last one would win.
            while (resultSet.hasNextRow())
            {
                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                // The switch pre-increments this, so the first column is number 1 and matches
                // TOTAL_COL.
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    String tmpString = (String) columnIterator.next();
                    // store data depending on the column number
                    switch (++columnCnt)
                    {
                        case TOTAL_COL:
                            // Parses the single count column; a row holding the text 42 makes the
                            // method return 42. A failure raised as FDRParsingException is
                            // reported below as Unable to parse result.
                            total = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK...total = " + total);
                            break;
                        default:
                            // A second column means the SQL no longer has the one-column layout,
                            // so parsing stops with an exception rather than dropping data
                            // silently.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

            }

            logger.debug("getTotalCommonCauseErrors <exit>");

            return total;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            // Every failure leaves the method as an ErrorManagementException that keeps the
            // original as its cause, so callers handle a single exception type.
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Runs on both the normal and the failure path and hands the statement and result set
            // back to the base class. Either may still be null if the failure came before it was
            // assigned.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the total trade errors into an Integer
     *
     * @return Total number of trade errors
     *
     * @throws ErrorManagementException
     */
    public int getTotalTradeErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getTotalTradeErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Same dialect split as the other totals: Oracle fills its date placeholders from a
            // two-element array, while Teradata binds a timestamp.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_TOTAL_TRADES, todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Counts distinct trade groups among the day's rows. A row qualifies if its event
            	// type is non-zero, its category is 1, 2 or 9, its status is open and
            	// LO_ERROR_CLIENT_KEY_NO is not null. Rows are grouped by client key, table in
            	// error, entity, book, source system and technology, so repeated failures of one
            	// trade in the same group count once.
            	statement.setStatement("SELECT COUNT(*) FROM ( SELECT COUNT(*) COUNT_ALL FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) AND LO_EVENT_TYPE_ID <> 0 AND LO_CATEGORY_ID IN (1,2,9) AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') AND LO_ERROR_CLIENT_KEY_NO IS NOT NULL GROUP BY LO_ERROR_CLIENT_KEY_NO, LO_TABLE_IN_ERROR_NAME, LO_ENTITY, LO_BOOK, LO_SOURCE_SYSTEM, LO_ERROR_TECHNOLOGY) sel1");
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            }            

            logger.debug("getTotalTradeErrors about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getTotalTradeErrors statement executed OK");

            //If the result set was built correctly there will be a single column, 
            //total of the trade errors (position = 1)
            final int TOTAL_COL = 1;
            // Defaults to 0 for an empty result.
            int total = 0;


            while (resultSet.hasNextRow())
            {
                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    // Each value arrives as a String and is cast directly, as in the other parsing
                    // loops.
                    String tmpString = (String) columnIterator.next();
                    // store data depending on the column number
                    switch (++columnCnt)
                    {
                        case TOTAL_COL:
                            total = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK...total = " + total);
                            break;
                        default:
                            // Any column after the first stops parsing, as in
                            // getTotalCommonCauseErrors.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

            }

            logger.debug("getTotalTradeErrors <exit>");

            return total;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set whether or not the query succeeded.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the total warning errors into an Integer
     *
     * @return Total number of warning errors
     *
     * @throws ErrorManagementException
     */
    public int getTotalWarnings(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getTotalWarnings <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	// Unlike the other Oracle totals, this SQL is written inline. It counts event type
            	// 0 rows whose status is E, I, F, N, R, S or C and whose business date lies
            	// between Fn_Ui_GetPreviousBusinessDay applied to {0} and the date in {1}. The
            	// function is looked up in the schema named by DatabaseUserName.getGui(). Both
            	// placeholders are parsed with dd-MM-yyyy, so the strings from
            	// dateToStringWithOracleFormat must be in that form.
            	statement.setSqlStatement("SELECT COUNT(*) FROM FR_LOG WHERE TRUNC( LO_TODAYS_BUS_DATE ) BETWEEN " + DatabaseUserName.getGui() + ".pg_ui_system.Fn_Ui_GetPreviousBusinessDay(TO_DATE(''{0}'',''dd-MM-yyyy'')) AND TO_DATE(''{1}'',''dd-MM-yyyy'') AND LO_EVENT_TYPE_ID = 0 AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'')", todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// The Teradata count covers only rows whose LO_TODAYS_BUS_DATE casts to the
            	// business day itself, not the range used by the Oracle text. Here too, warnings
            	// are the event type 0 rows, and status C is included.
            	statement.setStatement("SELECT COUNT(*) COUNT_ALL FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) AND LO_EVENT_TYPE_ID = 0 AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'') ");
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            }            

            logger.debug("getTotalWarnings about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getTotalWarnings statement executed OK");

            //If the result set was built correctly there will be a single column, 
            //total of the warnings (position = 1)
            final int TOTAL_COL = 1;
            // Stays 0 when no row is returned.
            int total = 0;


            while (resultSet.hasNextRow())
            {
                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    String tmpString = (String) columnIterator.next();
                    // store data depending on the column number
                    switch (++columnCnt)
                    {
                        case TOTAL_COL:
                            total = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK...total = " + total);
                            break;
                        default:
                            // Throws on any second column, because the count query is expected to
                            // return just one.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

            }

            logger.debug("getTotalWarnings <exit>");

            return total;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path out of the method.
            super.release(statement, resultSet);
        }
    }




    /**
     * Gets the total errors into an Integer
     *
     * @return Total number of errors
     *
     * @throws ErrorManagementException
     */
    public int getTotalErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getTotalErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	// The Oracle SQL comes from a shared constant, and the two array entries fill its
            	// date placeholders.
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_TOTAL_ERRORS, todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Counts every row for the day whose status is one of E, I, F, N, R, S or C, with
            	// no event-type or category filter. It therefore includes the event type 0 rows
            	// that getTotalWarnings counts on their own.
            	statement.setStatement("SELECT COUNT(*) FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{0}' AS DATE) AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'')");
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            }  

            logger.debug("getTotalErrors about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getTotalErrors statement executed OK");

            //If the result set was built correctly there will be a single column, total of the errors (position = 1)
            final int TOTAL_COL = 1;
            // Stays 0 if no row is returned.
            int total = 0;


            while (resultSet.hasNextRow())
            {
                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {


                    // The count arrives as text and is parsed in the switch below.
                    String tmpString = (String) columnIterator.next();
                    // store data depending on the column number
                    switch (++columnCnt)
                    {
                        case TOTAL_COL:
                            total = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK...total = " + total);
                            break;
                        default:
                            // A second column stops parsing, the same rule the other totals use.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

            }

            logger.debug("getTotalErrors <exit>");

            return total;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the Error Category Summary into a List
     *
     * @return List containing the Error Category Summary data
     *
     * @throws ErrorManagementException
     */
    public List getErrorCategorySummaryList(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getErrorCategorySummaryList <entry>");

        // Maps each status name to its summary bean. Rows are matched to beans by these keys, and
        // the list built at the end takes the beans back out by the same keys in a fixed display
        // order.
        HashMap summaryBeanMap = new HashMap();

        //initialise a ErrorCategorySummaryBean for each Error Status
        ErrorCategorySummaryBean summaryBean = new ErrorCategorySummaryBean();
        // All seven status beans are created before the query runs, so a status with no rows still
        // appears in the result with its counters untouched.
        summaryBean.setCategory("AWAITING_REPAIR");
        summaryBeanMap.put("AWAITING_REPAIR", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("UNDER_INVESTIGATION");
        summaryBeanMap.put("UNDER_INVESTIGATION", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("FIXED");
        summaryBeanMap.put("FIXED", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("RESUBMITTED");
        summaryBeanMap.put("RESUBMITTED", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("NOT_FOR_RESUBMISSION");
        summaryBeanMap.put("NOT_FOR_RESUBMISSION", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("SUCCESSFULLY_REPROCESSED");
        summaryBeanMap.put("SUCCESSFULLY_REPROCESSED", summaryBean);

        summaryBean = new ErrorCategorySummaryBean();
        summaryBean.setCategory("COMPLETE");
        summaryBeanMap.put("COMPLETE", summaryBean);

        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	// The Oracle constant has to return rows of status, category and count, the layout
            	// the parsing loop below reads.
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_ERROR_TOTALS_GROUP_BY_STATUS_CATEGORY, todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Each row is status, category and count for one LO_ERROR_STATUS and
            	// LO_CATEGORY_ID pair. COALESCE turns a null category into 9, which
            	// extractCategoryResults then adds to the Other counter, either through the
            	// OTHER_VALUE case or through the default.
            	statement.setStatement("SELECT LO_ERROR_STATUS, COALESCE(LO_CATEGORY_ID,9), COUNT(*) FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{1}' AS DATE) AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'',''C'')GROUP BY LO_ERROR_STATUS, LO_CATEGORY_ID");
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            }  

            logger.debug("getErrorCategorySummaryList about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getErrorCategorySummaryList statement executed OK");


            // Each row is read through one column iterator shared by three methods. This loop
            // reads the status, then extractCategoryResults and extractTotalResult move the same
            // iterator on through category and count. When control returns here hasNext is false,
            // and the next row begins.
            while (resultSet.hasNextRow())
            {
                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    // The status column decides which bean gets the row. Upper- and lower-case
                    // letters are treated alike.
                    String tmpString = (String) columnIterator.next();
                    // store data depending on the column value

                    if (tmpString.equals("E") || (tmpString.equals("e")))
                    {
                        // For example, a row of e, a category and 7 adds 7 to one counter of the
                        // AWAITING_REPAIR bean; the category column picks the counter.
                        extractCategoryResults(columnIterator, "AWAITING_REPAIR",
                            summaryBeanMap);
                    } else if (tmpString.equals("I") || (tmpString.equals("i")))
                    {
                        extractCategoryResults(columnIterator, "UNDER_INVESTIGATION",
                            summaryBeanMap);
                    } else if (tmpString.equals("F") || (tmpString.equals("f")))
                    {
                        extractCategoryResults(columnIterator, "FIXED",
                            summaryBeanMap);
                    } else if (tmpString.equals("N") || (tmpString.equals("n")))
                    {
                        extractCategoryResults(columnIterator, "NOT_FOR_RESUBMISSION",
                            summaryBeanMap);
                    } else if (tmpString.equals("R") || (tmpString.equals("r")))
                    {
                        extractCategoryResults(columnIterator, "RESUBMITTED",
                            summaryBeanMap);
                    } else if (tmpString.equals("S") || (tmpString.equals("s")))
                    {
                        extractCategoryResults(columnIterator, "SUCCESSFULLY_REPROCESSED",
                            summaryBeanMap);
                    } else if (tmpString.equals("C") || (tmpString.equals("c")))
                    {
                        // This is the last status handled. If a row's status letter matches no
                        // branch, the iterator is not advanced, so the next passes read the
                        // category and the count as if they were statuses. Neither is one of these
                        // letters, so the row adds nothing.
                        extractCategoryResults(columnIterator, "COMPLETE",
                            summaryBeanMap);
                    }

                }

            }

            // Built after all rows are read by adding each of the four counters across the seven
            // status beans. For example, technical counts of 2, 0 and 5 in three beans give a
            // TOTAL technical of 7.
            ErrorCategorySummaryBean totalBean = new ErrorCategorySummaryBean();
            totalBean.setCategory("TOTAL");

            Collection beanCollection = summaryBeanMap.values();

            // HashMap iteration order is not fixed, but that does not matter because the loop only
            // adds.
            Iterator iter = beanCollection.iterator();

            while (iter.hasNext())
            {

                ErrorCategorySummaryBean bean = (ErrorCategorySummaryBean) iter.next();

                totalBean.incrementTechnical(bean.getTechnical());
                totalBean.incrementValidation(bean.getValidation());
                totalBean.incrementLifeCycle(bean.getLifeCycle());
                totalBean.incrementOther(bean.getOther());
            }


            // The order comes from the explicit gets below, not from the map. The list always has
            // eight entries, with TOTAL last.
            ArrayList errorCategorySummaryList = new ArrayList();

            errorCategorySummaryList.add(summaryBeanMap.get("AWAITING_REPAIR"));
            errorCategorySummaryList.add(summaryBeanMap.get("UNDER_INVESTIGATION"));
            errorCategorySummaryList.add(summaryBeanMap.get("FIXED"));
            errorCategorySummaryList.add(summaryBeanMap.get("RESUBMITTED"));
            errorCategorySummaryList.add(summaryBeanMap.get("NOT_FOR_RESUBMISSION"));
            errorCategorySummaryList.add(summaryBeanMap.get("SUCCESSFULLY_REPROCESSED"));
            errorCategorySummaryList.add(summaryBeanMap.get("COMPLETE"));
            errorCategorySummaryList.add(totalBean);

            logger.debug("getErrorCategorySummaryList <exit>");

            return errorCategorySummaryList;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set whether or not the summary was built.
            super.release(statement, resultSet);
        }
    }


    /**
     * Extracts the Error Category Summary data for the current row update the values in the summary bean map
     *
     * @throws ErrorManagementException
     */
    private void extractCategoryResults(Iterator columnIterator, String summaryBeanKey,
        HashMap summaryBeanMap) throws ErrorManagementException, FDRParsingException
    {
        // Called with the row iterator just past the status column. It reads the category column,
        // then passes the same iterator to extractTotalResult, which reads the count.
        try
        {

            logger.debug("extractCategoryResults <entry>");


            // Null arguments are refused up front. The exception thrown here is caught by the
            // matching catch below, logged and rethrown unchanged.
            if ((columnIterator == null) || (summaryBeanKey == null) || (summaryBeanMap == null))
            {
                logger.error("extractSummaryResults - null paramater");
                throw new ErrorManagementException("extractSummaryResults - null paramater");
            }

            ErrorCategorySummaryBean summaryBean =
                (ErrorCategorySummaryBean) summaryBeanMap.get(summaryBeanKey);

            // The key always comes from one of the seven literals put into the map by
            // getErrorCategorySummaryList. This check only fires if those two sets of names stop
            // matching.
            if (summaryBean == null)
            {
                logger.error("extractSummaryResults - SummaryBean not found in SummaryBeanMap");
                throw new ErrorManagementException("extractSummaryResults - SummaryBean not found in SummaryBeanMap");
            }

            // With three-column summary rows this loop body runs once per row, because
            // extractTotalResult drains the iterator.
            while (columnIterator.hasNext())
            {

                String tmpString = (String) columnIterator.next();
                // Store data depending on the column number of the error category,
                // If tmpString is empty (no results) then use category 2.
                int category = LIFECYCLE_VALUE;

                // Text that is empty or only whitespace counts as blank. A value such as 1 is
                // parsed to an int and chosen by the switch below.
                if (tmpString.trim().length() > 0)
                {
                    category = ResultsHelper.parseInt(tmpString);
                }

                // categories: 0 technical, 1 validation, 2 life cycle, 9 (or anything else) other
                switch (category)
                {
                    // Each case hands the remaining columns to extractTotalResult, along with the
                    // category constant that names the counter to raise.
                    case TECHNICAL_VALUE:
                        extractTotalResult(columnIterator, summaryBean, TECHNICAL_VALUE);
                        break;
                    case VALIDATION_VALUE:
                        extractTotalResult(columnIterator, summaryBean, VALIDATION_VALUE);
                        break;
                    case LIFECYCLE_VALUE:
                        extractTotalResult(columnIterator, summaryBean, LIFECYCLE_VALUE);
                        break;
                    case OTHER_VALUE:
                        extractTotalResult(columnIterator, summaryBean, OTHER_VALUE);
                        break;
                    default:
                        // Any category value outside the four constants is counted as Other, so an
                        // unknown category id still shows up in the totals instead of being
                        // dropped.
                        extractTotalResult(columnIterator, summaryBean, OTHER_VALUE);
                        break;
                }

            }

            logger.debug("extractCategoryResults <exit>");

        } catch (ErrorManagementException eme)
        {
            logger.error(eme);
            // Rethrown unchanged so the caller sees the original message. Any other exception,
            // including a failure to parse a number, becomes an ErrorManagementException marked
            // Unhandled Exception.
            throw eme;
        } catch (Exception e)
        {
            logger.error("Unhandled Exception", e);
            throw new ErrorManagementException("Unhandled Exception", e);
        }
    }


    /**
     * Updates the summary bean with the total result for the current column values for
     * the given category
     *
     * @throws ErrorManagementException
     * @throws FDRParsingException
     */
    private void extractTotalResult(Iterator columnIterator,
        ErrorCategorySummaryBean summaryBean, int category)
        throws ErrorManagementException, FDRParsingException
    {

        logger.debug("extractTotalResult <entry>");


        // The null checks match those in extractCategoryResults. This method has no try block, so
        // parse failures go straight to the caller's handler.
        if ((columnIterator == null) || (summaryBean == null))
        {
            logger.error("extractTotalResult - null paramater");
            throw new ErrorManagementException("extractTotalResult - null paramater");
        }

        // Reads every remaining column of the row as a count. Summary rows have exactly one left,
        // so a count of 7 is added once.
        while (columnIterator.hasNext())
        {

            String tmpString = (String) columnIterator.next();
            // A blank count adds nothing instead of failing to parse.
            int count = 0;

            if (tmpString.trim().length() > 0)
            {
                count = ResultsHelper.parseInt(tmpString);
            }

            // increment the correct total column depending on the category
            switch (category)
            {
                // The switch has no default because its only caller passes one of the four
                // category constants.
                case TECHNICAL_VALUE:
                    summaryBean.incrementTechnical(count);
                    break;
                case VALIDATION_VALUE:
                    summaryBean.incrementValidation(count);
                    break;
                case LIFECYCLE_VALUE:
                    summaryBean.incrementLifeCycle(count);
                    break;
                case OTHER_VALUE:
                    summaryBean.incrementOther(count);
                    break;
            }

        }

        logger.debug("extractTotalResult <exit>");

    }




    /**
     * Gets the Commone Cause Errors Detail
     *
     * @return List containing the Common Cause Error Details
     *
     * @throws ErrorManagementException
     */
    public List getCommonCauseErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getCommonCauseErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            // Rows are added in result-set order, and the list is only returned once every row has
            // parsed.
            ArrayList commonCauseErrorsList = new ArrayList();

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The dialects also differ in how the statement runs. Oracle uses executeStatement and
            // logs getSqlStatement, while Teradata uses execute and logs getStatement, matching
            // the setter each branch used.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_COMMON_CAUSE_ERRORS, todaysBusinessDateParamArray);
            	logger.debug("getCommonCauseErrors about to execute statement: [" + statement.getSqlStatement() + "]");
	            /* Execute the statement */
            	resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Caps the Teradata query at one row beyond FDRBaseActionForm.maxRows. With
            	// maxRows at 500 the SQL reads SELECT TOP 501, so at most 501 groups reach the
            	// list.
            	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
            	// The inner query groups the day's open, non-warning rows by event text and error
            	// value. For each group it uses one SUM of CASE per status to count the rows with
            	// status E, I, F, N, R and S. The outer query orders the groups by text and value.
            	// The column order here must match the positions parsed below.
            	statement.setStatement("SELECT TOP "+maxRowNo+" * FROM (SELECT LO_EVENT_TEXT,LO_ERROR_VALUE,COUNT(*) COUNT_ALL ,SUM(CASE LO_ERROR_STATUS WHEN ''E'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_E,SUM(CASE LO_ERROR_STATUS WHEN ''I'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_I,SUM(CASE LO_ERROR_STATUS WHEN ''F'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_F,SUM(CASE LO_ERROR_STATUS WHEN ''N'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_N,SUM(CASE LO_ERROR_STATUS WHEN ''R'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_R,SUM(CASE LO_ERROR_STATUS WHEN ''S'' THEN 1 ELSE 0 END) LO_ERROR_STATUS_S FROM FR_LOG WHERE CAST( LO_TODAYS_BUS_DATE AS DATE) = CAST('{1}' AS DATE) AND LO_EVENT_TYPE_ID <> 0 AND LO_CATEGORY_ID <> 0 AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'') GROUP BY LO_EVENT_TEXT,LO_ERROR_VALUE ) sel1 ORDER BY LO_EVENT_TEXT, LO_ERROR_VALUE ");
            	statement.setTimestamp(1, currentBusinessDay);//today's business date
            	logger.debug("getCommonCauseErrors about to execute statement: [" + statement.getStatement() + "]");
	            /* Execute the statement */
            	resultSet = (IDatabaseLegacyResultset) statement.execute();
            }
            				
            logger.debug("getCommonCauseErrors statement executed OK");



            //If the result set was built correctly there will be the following columns in order 
            //from left: LO_EVENT_TEXT, LO_ERROR_VALUE, COUNT_LO_EVENT_TEXT,
            //COUNT_E, COUNT_I, COUNT_F, COUNT_N, COUNT_R, COUNT_S

            final int LO_EVENT_TEXT_COL = 0;
            final int LO_ERROR_VALUE_COL = 1;
            final int COUNT_LO_EVENT_TEXT_COL = 2;
            final int COUNT_E_COL = 3;
            final int COUNT_I_COL = 4;
            final int COUNT_F_COL = 5;
            final int COUNT_N_COL = 6;
            final int COUNT_R_COL = 7;
            final int COUNT_S_COL = 8;

            // Each row becomes a new CommonCauseErrorDO. If a row is short, the missing columns
            // leave that object's fields at their defaults.
            while (resultSet.hasNextRow())
            {

                CommonCauseErrorDO errorDO = new CommonCauseErrorDO();


                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                // The switch post-increments this, so positions start at 0 here, unlike the
                // totals, which start at 1.
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    String tmpString = (String) columnIterator.next();

                    // Store data depending on the column number
                    switch (columnCnt++)
                    {
                        case LO_EVENT_TEXT_COL:
                            logger.debug("parsed result OK = " + tmpString);

                            errorDO.setCommonCauseText(tmpString);
                            break;
                        case LO_ERROR_VALUE_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setCommonCauseValue(tmpString);
                            break;
                        case COUNT_LO_EVENT_TEXT_COL:
                            // The third column is the group's total row count. For the Teradata
                            // query the six status counts that follow add up to it, because its
                            // filter only admits those six statuses.
                            int total = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + total);

                            errorDO.setTotalErrorCount(total);
                            break;
                        case COUNT_E_COL:
                            int eTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + eTotal);

                            errorDO.setAwaitingRepairCount(eTotal);
                            break;
                        case COUNT_I_COL:
                            int iTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + iTotal);

                            errorDO.setUnderInvestigationCount(iTotal);
                            break;
                        case COUNT_F_COL:
                            int fTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + fTotal);

                            errorDO.setFixedCount(fTotal);
                            break;
                        case COUNT_N_COL:
                            int nTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + nTotal);

                            errorDO.setNotForResubmissionCount(nTotal);
                            break;
                        case COUNT_R_COL:
                            int rTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + rTotal);

                            errorDO.setResubmittedCount(rTotal);
                            break;
                        case COUNT_S_COL:
                            int sTotal = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + sTotal);

                            errorDO.setSuccessfullyReprocessedCount(sTotal);
                            break;
                        default:
                            // A tenth column does not fit the nine-column layout and stops
                            // parsing.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

                // Added only after every column of the row has been mapped.
                commonCauseErrorsList.add(errorDO);

            }

            logger.debug("getCommonCauseErrors <exit>");

            return commonCauseErrorsList;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set whichever branch ran.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the Trade Errors Detail
     *
     * @return List containing the Trade Error Details
     *
     * @throws ErrorManagementException
     */
    public List getTradeErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getTradeErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            // The list is filled in result-set order and returned only if every row parses.
            ArrayList tradeErrorsList = new ArrayList();

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_TRADE_ERRORS, todaysBusinessDateParamArray);
            	logger.debug("getTradeErrors about to execute statement: [" + statement.getSqlStatement() + "]");
	            /* Execute the statement */
            	resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// On Teradata two helper procedures run first, each on its own statement and each
            	// doing nothing unless the macros property is Y. A SQLException inside them is
            	// only logged, so this query still runs.
            	this.populateEventId();
            	this.populateTodaysBusDate();
            	// Asks for one row beyond FDRBaseActionForm.maxRows. The constant is appended
            	// straight after the number, so it must begin with whitespace followed by its
            	// column list.
            	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
            	statement.setStatement("SELECT TOP "+maxRowNo+FdrConstantsTeradata.ERR_MGT_SELECT_TRADE_ERRORS);
            	// Binds the constant's one parameter, the business day, as a timestamp.
            	statement.setTimestamp(1, currentBusinessDay);
            	logger.debug("getTradeErrors about to execute statement: [" + statement.getStatement() + "]");
	            /* Execute the statement */
            	resultSet = (IDatabaseLegacyResultset) statement.execute();
            	
            }           		
            logger.debug("getTradeErrors statement executed OK");



            //If the result set was built correctly there will be the following columns in order 
            //from left: LO_ERROR_CLIENT_KEY_NO, LO_TABLE_IN_ERROR_NAME, LO_ENTITY, LO_BOOK,
            //LO_SOURCE_SYSTEM, RESUBMITTED, FIXED_COUNT, TOTAL_COUNT, NOT_FOR_RESUBMISSION_COUNT, TECHNOLOGY

            final int LO_ERROR_CLIENT_KEY_NO_COL = 0;
            final int LO_TABLE_IN_ERROR_NAME = 1;
            final int LO_ENTITY_COL = 2;
            final int LO_BOOK_COL = 3;
            final int LO_SOURCE_SYSTEM_COL = 4;
            final int RESUBMITTED_COL = 5;
            final int FIXED_COUNT_COL = 6;
            final int TOTAL_COUNT_COL = 7;
            final int NOT_FOR_RESUBMISSION_COUNT_COL = 8;
            final int TECHNOLOGY = 9;

            // One TradeErrorDO per row, with its ten columns mapped by zero-based position.
            while (resultSet.hasNextRow())
            {

                TradeErrorDO errorDO = new TradeErrorDO();

                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    String tmpString = (String) columnIterator.next();
                    // Store data depending on the column number
                    switch (columnCnt++)
                    {
                        case LO_ERROR_CLIENT_KEY_NO_COL:
                            logger.debug("parsed result OK = " + tmpString);

                            errorDO.setTradeId(tmpString);
                            break;
                        case LO_TABLE_IN_ERROR_NAME:
                            logger.debug("parsed result OK = " + tmpString);
                            // Upper-cases the table name, so the table_in_error_list later built
                            // from these objects holds names in one case.
                            errorDO.setTableInError(tmpString.toUpperCase());
                            break;
                        case LO_ENTITY_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setEntity(tmpString);
                            break;
                        case LO_BOOK_COL:
                            logger.debug("parsed result OK = " + tmpString);

                            errorDO.setBook(tmpString);
                            break;
                        case LO_SOURCE_SYSTEM_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setSourceSystem(tmpString);
                            break;
                        case RESUBMITTED_COL:
                            int resubCnt = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + resubCnt);

                            errorDO.setResubmittedCount(resubCnt);
                            break;
                        case FIXED_COUNT_COL:
                            int fixedCnt = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + fixedCnt);

                            errorDO.setFixedCount(fixedCnt);
                            break;
                        case TOTAL_COUNT_COL:
                            int totalErrorCnt = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + totalErrorCnt);

                            errorDO.setTotalErrorCount(totalErrorCnt);
                            break;
                        case NOT_FOR_RESUBMISSION_COUNT_COL:
                            int notForResubmissionCnt = ResultsHelper.parseInt(tmpString);

                            // The not-for-resubmission count and the technology column are set
                            // without debug logging.
                            errorDO.setNotForResubmissionCount(notForResubmissionCnt);
                            break;
                        case TECHNOLOGY:

                            errorDO.setTechnology(tmpString);
                            break;
                        default:
                            // An eleventh column does not fit the ten-column layout and stops
                            // parsing.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

                // Derived after all the columns are read because it needs two of them. With a
                // fixed count of 2 and a resubmitted count of 3 the object holds 5. A row without
                // those columns adds whatever the getters return by default.
                errorDO.setSumFixedCount(errorDO.getFixedCount() + errorDO.getResubmittedCount());

                tradeErrorsList.add(errorDO);

            }

            logger.debug("getTradeErrors <exit>");

            return tradeErrorsList;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the Single Errors 
     *
     * @param tradeId - LO_ERROR_CLIENT_KEY_NO
     * @return List containing the Single Errors
     *
     * @throws ErrorManagementException
     */
    public List getSingleErrorsByTradeId(String tradeId, Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getSingleErrorsByTradeId <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            // An empty list that processSingleErrorListResultSet fills and returns.
            ArrayList singleErrorsList = new ArrayList();

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	// The Oracle array has three entries: the business day twice for the date
            	// placeholders, then the trade id for the third.
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
            	ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), tradeId};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_ERROR_DETAILS_BY_TRADEID, todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	// Teradata runs the two helper procedures before querying, as in getTradeErrors.
            	this.populateEventId();
            	this.populateTodaysBusDate();
            	statement.setStatement(FdrConstantsTeradata.ERR_MGT_SELECT_ERROR_DETAILS_BY_TRADEID);
            	// Teradata binds a window running from getPreviousBusinessDate(currentBusinessDay)
            	// to the business day, then binds the trade id as a string at position 3.
            	statement.setTimestamp(1, getPreviousBusinessDate(currentBusinessDay));
            	statement.setTimestamp(2, currentBusinessDay);
            	statement.setString(3, tradeId);
            }  
            
            // Both dialects run through executeStatement here, unlike the capped list queries,
            // which use execute on Teradata.
            logger.debug("getSingleErrorsByTradeId about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            				
            logger.debug("getSingleErrorsByTradeId statement executed OK");

            logger.debug("getSingleErrorsByTradeId <exit>");

            // Parsing of the detail rows happens in processSingleErrorListResultSet. The finally
            // block releases the statement and result set only after it returns.
            return processSingleErrorListResultSet(resultSet, singleErrorsList);


        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (FDRValidationException fve)
        {
            logger.error("Unable to validate result", fve);
            throw new ErrorManagementException("Unable to validate result", fve);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path.
            super.release(statement, resultSet);
        }
    }


    /**
     * Gets the Single Errors by Common Cause
     *
     * @param commonCauseText - LO_EVENT_TEXT
     * @param commonCauseValue - LO_ERROR_VALUE
     *
     * @return List containing the Single Errors
     *
     * @throws ErrorManagementException
     */
    public List getSingleErrorsByCommonCause(String commonCauseText, String commonCauseValue, Date currentBusinessDate) throws ErrorManagementException
    {

        logger.debug("getSingleErrorsByCommonCause <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            ArrayList singleErrorsList = new ArrayList();

            // Holds the text-and-value filter placed between the query header and the fixed status
            // conditions.
            StringBuffer whereclauseStrBuff = new StringBuffer();


            // An empty string selects rows where the column is NULL rather than matching an empty
            // pattern. A null argument fails at replaceAll with a NullPointerException, which the
            // generic catch reports as Unexpected error.
            if ("".equals(commonCauseText))
            {
                whereclauseStrBuff.append(" LO_EVENT_TEXT IS NULL ");
            } else
            {
                // Each single quote in the text becomes four quote characters, the doubled form
                // the SQL templates here use for literal quotes such as ''E''. For example, Can't
                // map becomes Can''''t map.
                commonCauseText = commonCauseText.replaceAll("'", ("''"
                        + "''"));
                whereclauseStrBuff.append(" LO_EVENT_TEXT LIKE ");
                // Wraps the value in doubled quotes and compares it with LIKE, so the built clause
                // reads LO_EVENT_TEXT LIKE ''Can''''t map''.
                whereclauseStrBuff.append("''" + commonCauseText + "''");
                whereclauseStrBuff.append(" ");
            }

            // The value filter follows the same rules. It always begins with AND because a text
            // condition is always written before it.
            if ("".equals(commonCauseValue))
            {
                whereclauseStrBuff.append(" AND LO_ERROR_VALUE IS NULL ");
            } else
            {
                commonCauseValue = commonCauseValue.replaceAll("'", ("''"
                        + "''"));
                whereclauseStrBuff.append(" AND LO_ERROR_VALUE LIKE ");
                whereclauseStrBuff.append("''" + commonCauseValue + "''");
                whereclauseStrBuff.append(" ");
            }


            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	// Only the two date placeholders are filled. Text and value are already embedded
            	// in the SQL string.
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDate), 
                ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDate)};
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_ERROR_DETAILS_BY_TRADEID, todaysBusinessDateParamArray);
            	// The Oracle statement appends the built filter to the common-cause header
            	// constant. It then keeps only non-warning events (LO_EVENT_TYPE_ID != 0) with an
            	// open status, newest first.
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_ERROR_DETAILS_BY_COMMON_CAUSE_HEADER + " " + whereclauseStrBuff.toString() + " " +

                    " AND LO_EVENT_TYPE_ID != 0 " +
                    " AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'')" +
                    " ORDER BY LO_EVENT_DATETIME DESC", todaysBusinessDateParamArray);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	this.populateEventId();
            	this.populateTodaysBusDate();
            	// The Teradata statement uses the same filter and status list but has no
            	// event-type condition. It is followed by binding the previous business day and
            	// the business day as timestamps 1 and 2.
            	statement.setStatement(FdrConstantsTeradata.ERR_MGT_SELECT_ERROR_DETAILS_BY_COMMON_CAUSE_HEADER + " " + whereclauseStrBuff.toString() + " " +
                    " AND LO_ERROR_STATUS IN (''E'',''I'',''F'',''N'',''R'',''S'')" +
                    " ORDER BY LO_EVENT_DATETIME DESC");
            	statement.setTimestamp(1, getPreviousBusinessDate(currentBusinessDate));
            	statement.setTimestamp(2, currentBusinessDate);
            }           
            logger.debug("getSingleErrorsByCommonCause about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

            logger.debug("getSingleErrorsByCommonCause statement executed OK");

            logger.debug("getSingleErrorsByCommonCause <exit>");

            // The shared parser maps the 17 columns into SingleErrorDO objects.
            return processSingleErrorListResultSet(resultSet, singleErrorsList);


        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (FDRValidationException fve)
        {
            logger.error("Unable to validate result", fve);
            throw new ErrorManagementException("Unable to validate result", fve);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path.
            super.release(statement, resultSet);
        }
    }




    /**
     * Gets all of the Single Errors 
     * 
     * @param currentBusinessDay
     *
     * @return the List containing the Single Errors
     *
     * @throws ErrorManagementException
     */
    public List getAllSingleErrors(Date currentBusinessDay) throws ErrorManagementException
    {

        logger.debug("getAllSingleErrors <entry>");


        DatabaseStatement statement = null;

        IDatabaseLegacyResultset resultSet = null;

        try
        {

            // Filled and returned by processSingleErrorListResultSet.
            ArrayList singleErrorsList = new ArrayList();

            /* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	String[] todaysBusinessDateParamArray = {ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay), 
                ApplicationUtils.dateToStringWithOracleFormat(currentBusinessDay)};
            	// Oracle reads the detail rows from the constant query, with both date
            	// placeholders set to the business day.
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_ALL_ERROR_DETAILS_SQL, todaysBusinessDateParamArray);
              	logger.debug("getAllSingleErrors about to execute statement: [" + statement.getSqlStatement() + "]");
  	            /* Execute the statement */
              	resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	this.populateEventId();
            	this.populateTodaysBusDate();
            	// Capped like the other Teradata list queries, for example TOP 501 when maxRows is
            	// 500. The constant must begin with whitespace because it is appended right after
            	// the number.
            	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                statement.setStatement("SELECT TOP "+maxRowNo+FdrConstantsTeradata.ERR_MGT_SELECT_ALL_ERROR_DETAILS_SQL);
            	// The Teradata window again runs from the previous business day, as returned by
            	// the base class, to the business day.
            	statement.setTimestamp(1, getPreviousBusinessDate(currentBusinessDay));
            	statement.setTimestamp(2, currentBusinessDay);
                logger.debug("getAllSingleErrors about to execute statement: [" + statement.getSqlStatement() + "]");
                /* Execute the statement */         				
                resultSet = (IDatabaseLegacyResultset) statement.execute();
            }             
            logger.debug("getAllSingleErrors statement executed OK");

            logger.debug("getAllSingleErrors <exit>");

            // Rows are mapped by the same 17-column parser as the other single-error queries.
            return processSingleErrorListResultSet(resultSet, singleErrorsList);


        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (FDRValidationException fve)
        {
            logger.error("Unable to validate result", fve);
            throw new ErrorManagementException("Unable to validate result", fve);
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new ErrorManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Releases the statement and result set on every path.
            super.release(statement, resultSet);
        }
    }



    /**
     * processSingleErrorListResultSet
     * Index 0= LO_EVENT_ID
     * Index 1= LO_EVENT_DATETIME
     * Index 2= LO_CATEGORY_ID
     * Index 3= LO_EVENT_TYPE_ID
     * Index 4= LO_ERROR_STATUS
     * Index 5= LO_EVENT_TEXT
     * Index 6= LO_TABLE_IN_ERROR_NAME
     * Index 7= LO_ERROR_CLIENT_KEY_NO
     * Index 8= LO_ENTITY_ID  
     * Index 9= LO_BOOK_NAME
     * Index 10= LO_SOURCE_SYSTEM
     * Index 11= LO_PROCESSING_STAGE
     * Index 12= LO_ERROR_VALUE
     * Index 13= LO_CLIENT_SPARE01
     * Index 14= LO_TODAYS_BUS_DATE 
     * Index 15= LO_COMMENT
     * Index 16= LC_CATEGORY_NAME
     * 
     * @param resultSet
     * @param singleErrorsList
     * @return the List containing the Single Errors
     * @throws ErrorManagementException
     */
    private List processSingleErrorListResultSet(IDatabaseLegacyResultset resultSet, List singleErrorsList)

    throws FDRParsingException, FDRValidationException, ErrorManagementException
    {

        logger.debug("processSingleErrorListResultSet <entry>");


        // Checked before the try, so this exception is thrown without being logged here.
        if ((resultSet == null) || (singleErrorsList == null))
        {
            throw new ErrorManagementException("processSingleErrorListResultSet - null parameter");
        }

        //If the result set was built correctly there will be the following columns in order 
        //from left: LO_EVENT_ID, LO_EVENT_DATETIME, LO_CATEGORY_ID, LO_EVENT_TYPE_ID, 
        //LO_ERROR_STATUS, LO_EVENT_TEXT, LO_TABLE_IN_ERROR_NAME, LO_ERROR_CLIENT_KEY_NO,
        //LO_ENTITY_ID, LO_BOOK_NAME, LO_SOURCE_SYSTEM, LO_PROCESSING_STAGE, LO_ERROR_VALUE,
        //LO_CLIENT_SPARE01, LO_TODAYS_BUS_DATE, LO_COMMENT, LC_CATEGORY_NAME

        final int LO_EVENT_ID_COL = 0;
        final int LO_EVENT_DATETIME_COL = 1;
        final int LO_CATEGORY_ID_COL = 2;
        final int LO_EVENT_TYPE_ID_COL = 3;
        final int LO_ERROR_STATUS_COL = 4;
        final int LO_EVENT_TEXT_COL = 5;
        final int LO_TABLE_IN_ERROR_NAME_COL = 6;
        final int LO_ERROR_CLIENT_KEY_NO_COL = 7;
        final int LO_ENTITY_COL = 8;
        final int LO_BOOK_COL = 9;
        final int LO_SOURCE_SYSTEM_COL = 10;
        final int LO_PROCESSING_STAGE_COL = 11;
        final int LO_ERROR_VALUE_COL = 12;
        final int LO_CLIENT_SPARE01_COL = 13;
        final int LO_TODAYS_BUS_DATE_COL = 14;
        final int LO_COMMENT = 15;
        final int LC_CATEGORY_NAME = 16;

        try
        {

            // Each row becomes one SingleErrorDO appended to the caller's list, so the list keeps
            // the order the query returned.
            while (resultSet.hasNextRow())
            {

                SingleErrorDO errorDO = new SingleErrorDO();

                //get the current row from the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                // Zero-based and post-incremented, matching the index list in the method comment.
                int columnCnt = 0;

                while (columnIterator.hasNext())
                {

                    String tmpString = (String) columnIterator.next();

                    // Store data depending on the column number
                    switch (columnCnt++)
                    {
                        case LO_EVENT_ID_COL:

                            errorDO.setErrorId(tmpString);
                            break;
                        case LO_EVENT_DATETIME_COL:
                            // Both date columns are parsed with the pattern dd-MMM-yyyy HH:mm:ss,
                            // so every query that feeds this parser must return LO_EVENT_DATETIME
                            // and LO_TODAYS_BUS_DATE as text in that form.
                            Date errorDate = ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss");
                            logger.debug("parsed result OK = " + errorDate);

                            errorDO.setErrorDate(errorDate);
                            break;
                        case LO_CATEGORY_ID_COL:

                            errorDO.setCategoryId(tmpString);
                            break;
                        case LO_EVENT_TYPE_ID_COL:
                            int typeId = ResultsHelper.parseInt(tmpString);
                            logger.debug("parsed result OK = " + typeId);

                            errorDO.setEventTypeId(typeId);
                            break;
                        case LO_ERROR_STATUS_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            // a blank error status is treated as awaiting repair
                            if(tmpString.length() > 0){
                            // Only the first character is kept, so status texts E and Ex both
                            // store E.
                            errorDO.setErrorStatus(tmpString.charAt(0));
                            }
                            else{
                            	errorDO.setErrorStatus('E');
                            }

                            break;
                        case LO_EVENT_TEXT_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setEventText(tmpString);
                            break;
                        case LO_TABLE_IN_ERROR_NAME_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            // Upper-cased like the table name in getTradeErrors.
                            errorDO.setTableInErrorName(tmpString.toUpperCase());
                            break;
                        case LO_ERROR_CLIENT_KEY_NO_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setTransactionId(tmpString);
                            break;
                        case LO_ENTITY_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setEntity(tmpString);
                            break;
                        case LO_BOOK_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setBook(tmpString);
                            break;
                        case LO_SOURCE_SYSTEM_COL:
                            logger.debug("parsed result OK = " + tmpString);
                            errorDO.setSourceSystem(tmpString);
                            break;
                        case LO_PROCESSING_STAGE_COL:
                            logger.debug("parsed result OK = " + tmpString);

                            errorDO.setProcessingStage(tmpString);
                            break;
                        case LO_ERROR_VALUE_COL:

                            errorDO.setErrorValue(tmpString);
                            break;
                        case LO_CLIENT_SPARE01_COL:

                            errorDO.setClientSpare01(tmpString);
                            break;
                        case LO_TODAYS_BUS_DATE_COL:
                            Date busDate = ResultsHelper.parseDate(tmpString, "dd-MMM-yyyy HH:mm:ss");
                            logger.debug("parsed result OK = " + busDate);

                            errorDO.setTodaysBusinessDate(busDate);
                            break;
                        case LO_COMMENT:

                            errorDO.setErrorComment(tmpString);
                            break;
                        case LC_CATEGORY_NAME:

                            errorDO.setCategoryDesc(tmpString);
                            break;
                        default:
                            // An eighteenth column has no mapping, and the whole list is
                            // abandoned.
                            throw new ErrorManagementException("Unable to extract results from PMSResultSet");
                    }

                }

                // Appended only after all of its columns are mapped.
                singleErrorsList.add(errorDO);

            }

            logger.debug("processSingleErrorListResultSet <exit>");

            return singleErrorsList;

        } catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new ErrorManagementException("Unable to parse result", fpe);
        } catch (FDRValidationException fve)
        {
            logger.error("Unable to validate result", fve);
            throw new ErrorManagementException("Unable to validate result", fve);
        } catch (Exception e)
        {
            // Any other failure is wrapped with the original kept as its cause, so callers always
            // receive ErrorManagementException from here.
            logger.error(e);
            throw new ErrorManagementException(e);
        }
    }


/**
     * This method checks the procedure returned results to see if the procedure was
     * successful or not.
     *
     * @param resultSet
     * @param procedureName - used to display in debug messages which procedure 
     * 	fails
     * @return true if the procedure reported success
     * @throws SubLedgerException
     */
    private boolean getProcedureOutStatus(IDatabaseLegacyResultset resultSet, String procedureName)

            throws SubLedgerException {


        // Stays false unless the first column starts with Y.
        boolean success = false;

        // The procedure call must return a row. An empty result is treated as an error, not as a
        // false status.
        if (!resultSet.hasNextRow()) {
            logger.error("No rows returned when expected 1 row");
            throw new SubLedgerException("No rows returned when expecting 1 row");
        }

        Iterator columnIterator = resultSet.getCurrentRow();
        int columnCount = 0;
        


        // hasNextRow is called once, so only the first row's columns are examined.
        while (columnIterator.hasNext()) {
            String tmpString = (String) columnIterator.next();

            switch (++columnCount) {

                /* success */
                case 1:

                    // Success needs the first character to be an upper-case Y. Lower-case y, N or
                    // any other text gives false. Because only the first character is compared,
                    // Yes also counts as success.
                    if (("Y").charAt(0) == tmpString.charAt(0)) {
                        logger.debug(procedureName + " finished successfully");
                        success = true;
                    } else {
                        logger.debug(procedureName + " finished with error(s), see FR_LOG for details");
                        success = false;
                    }

                    break;

                default:
                    // A second column means the procedure returned more than the one status value.
                    // The update methods' generic catch turns this SubLedgerException into an
                    // ErrorManagementException.
                    throw new SubLedgerException(procedureName + " Unmapped column found in ResultSet");
            }
        }


        return success;
    }
    
    
    /**
     * This method will get the Single Errors by the form's filter criteria
     * 
     * 
     * @return the List containing the Single Errors
     * @throws ErrorManagementException
     */
    public List getSingleErrorsByFilteredCriteria(SingleErrorDO filter)
    throws ErrorManagementException
    {
    	logger.debug("getSingleErrorsByFilteredCriteria <entry>");
    	
    	DatabaseStatement statement = null;
	    IDatabaseLegacyResultset resultSet = null;
	
	    try
	    {
	    	// Filled and returned by processSingleErrorListResultSet.
	    	ArrayList singleErrorsList = new ArrayList();
	    	 	
		    /* Get the database connection */
		    statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
	    	// Only the Teradata dialect runs the two helper procedures; Oracle goes straight to
	    	// the query.
	    	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	    		this.populateEventId();
	        	this.populateTodaysBusDate();
	    	}
		    // The whole SQL text, filters included, comes from FDRFilteredQueryHelper for the
		    // given filter. No placeholders are filled here.
		    statement.setSqlStatement(FDRFilteredQueryHelper.getFilteredSingleErrorsSQLStatement(filter));		          
            logger.debug("getSingleErrorsByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");
         
		    /* Execute the statement */
		    resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
	
		    logger.debug("getSingleErrorsByFilteredCriteria statement executed OK");
	
		    logger.debug("getSingleErrorsByFilteredCriteria <exit>");

            // Rows are mapped by the shared 17-column parser.
            return processSingleErrorListResultSet(resultSet, singleErrorsList);

	    }
	    catch (FDRParsingException fpe)
    	{
    		logger.error("Unable to parse result", fpe);
    		throw new ErrorManagementException("Unable to parse result", fpe);
    	}
	    catch (FDRValidationException fve)
    	{
    		logger.error("Unable to validate result", fve);
    		throw new ErrorManagementException("Unable to validate result", fve);
    	}
	    catch (FDRSystemException fse)
    	{
    		// A failure while building the SQL that surfaces as FDRSystemException is reported as
    		// Unable to create SQL statement.
    		logger.error("Unable to create SQL statement", fse);
    		throw new ErrorManagementException("Unable to create SQL statement", fse);
    	}
	    catch (SQLException sqe)
	    {
	        logger.error(sqe);
	        throw new ErrorManagementException("Unable to execute SQL statement", sqe);
	    }
	    catch (Exception e)
	    {
	        logger.error("Unexpected error", e);
	        throw new ErrorManagementException("Unexpected error", e);
	    }
		finally
		{
			// Releases the statement and result set on every path.
			super.release(statement, resultSet);
		}
    }
    
    
    


    /**
     * Updates the error status for all single errors in the list
     * 
     * @param status
     * @param singleErrorsList
     * @return boolean true if successful
     * 
     * @throws ErrorManagementException
     */
    public boolean updateErrorStatusesForSingleErrors(String status, List singleErrorsList)
    throws ErrorManagementException
    {

        logger.debug("updateErrorStatusesForSingleErrors <entry>");




        DatabaseStatement statement = null;

        // Stays false unless the procedure reports Y. A SQLException also leaves it false instead
        // of throwing.
        boolean success = false;

        IDatabaseLegacyResultset resultSet = null;
        
        // Starts empty so the log line in the SQLException handler can name the procedure even if
        // the failure happens before it is chosen.
        String procName = "";

        try
        {

            // Get the database connection and the stored procedure. setRetrunColumnsExpected 
            // needs to be set to expect one column (a success value)

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The procedure name depends on the dialect; both versions get the same five
            // parameters below.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	procName = FdrConstantsOracle.ERR_MGT_UPDATE_SINGLE_ERRORS_STATUS_PROC_NAME;
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	procName = FdrConstantsTeradata.ERR_MGT_UPDATE_SINGLE_ERRORS_STATUS_PROC_NAME;
            }
            statement.setStoredProcName(procName);
            // Expects one returned column, the status that getProcedureOutStatus reads; that
            // method rejects a second column.
            statement.setReturnColumnsExpected(1);

            Iterator errorListIter = singleErrorsList.iterator();
            

            // Collects the ids as id1|id2|id3: a pipe follows each id, and the last pipe is
            // removed after the loop.
            StringBuffer errorIdListStr = new StringBuffer();
            String owner = null;
            String errorComment = null;

            // An empty list leaves the buffer empty, so the deleteCharAt after the loop is called
            // with index -1. The resulting StringIndexOutOfBoundsException reaches the generic
            // catch and leaves as ErrorManagementException.
            while (errorListIter.hasNext())
            {

                SingleErrorDO errorDO = (SingleErrorDO) errorListIter.next();

                errorIdListStr.append(errorDO.getErrorId());

                // Owner and comment are overwritten on each pass, so the last object in the list
                // supplies the owner and comment for the whole batch.
                owner = errorDO.getUpdatedBy();
                
                errorComment = errorDO.getErrorComment();

                errorIdListStr.append('|');

            }

            //remove final character from buffer
            errorIdListStr.deleteCharAt(errorIdListStr.length() - 1);

            //set parameter error_list
            DatabaseParameter errorIdListParam = statement.getParameter();
            // error_list carries all the pipe-joined ids in one VARCHAR input.
            errorIdListParam.setName("error_list");
            errorIdListParam.setDatatype(Types.VARCHAR);
            errorIdListParam.setInout("in");
            errorIdListParam.setValue(errorIdListStr.toString());
            statement.addParameter(errorIdListParam);

          //set parameter errorStatus
            DatabaseParameter newStatusParam = statement.getParameter();
            newStatusParam.setName("new_status");
            newStatusParam.setDatatype(Types.CHAR);
            // The new status is passed as a CHAR input exactly as the caller gave it.
            newStatusParam.setValue(status);
            newStatusParam.setInout("in");
            statement.addParameter(newStatusParam);
            
            //set parameter owner
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("owner");
            ownerParam.setDatatype(Types.VARCHAR);
            // The owner comes from the last object's getUpdatedBy, not from the connection's user.
            ownerParam.setValue(owner);
            ownerParam.setInout("in");
            statement.addParameter(ownerParam);
            
            //set parameter errorComment
            DatabaseParameter commentParam = statement.getParameter();
            commentParam.setName("error_comment");
            commentParam.setDatatype(Types.VARCHAR);
            commentParam.setValue(errorComment);
            commentParam.setInout("in");
            statement.addParameter(commentParam);


            //set parameter success
            DatabaseParameter successParam = statement.getParameter();
            // Declared as the output CHAR parameter. The result set from the call is then checked
            // by getProcedureOutStatus.
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);


            logger.debug("updateErrorStatusesForSingleErrors about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            // An empty or wrongly shaped result set makes getProcedureOutStatus throw, and that
            // failure leaves the method as ErrorManagementException.
            logger.debug("updateErrorStatusesForSingleErrors statement executed OK");

            // Get the procedure out status
            success = getProcedureOutStatus(resultSet, procName);


        } catch (SQLException sqe)
        {
            logger.error(sqe);
            logger.debug(procName + " finished with error(s), see FR_LOG for details");
            // A database error during the call is logged and reported as false. Only failures
            // other than SQLException are thrown, so callers must check the returned value.
            success = false;
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Only the statement is released in this method.
            super.release(statement);
        }

        logger.debug("updateErrorStatusesForSingleErrors <exit>");

        return success;

    }


    /**
     * Updates the error status for all trade errors in the list
     * 
     * @param status
     * @param singleErrorsList
     * @param currentBusinessDate
     * @return boolean true if successful
     * 
     * @throws ErrorManagementException
     */
    public boolean updateErrorStatusesForTradeErrors(String status, List singleErrorsList, Date currentBusinessDate)
    throws ErrorManagementException
    {

        logger.debug("updateErrorStatusesForTradeErrors <entry>");




        DatabaseStatement statement = null;

        // Stays false unless the procedure reports Y, and a SQLException also ends in false.
        boolean success = false;

        IDatabaseLegacyResultset resultSet = null;
        
        String procName = "";


        try
        {

            // Get the database connection and the stored procedure. setRetrunColumnsExpected 
            // needs to be set to expect one column (a success value)

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The procedure name depends on the dialect. The parameter set differs as well; see
            // the Teradata-only block below.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	procName = FdrConstantsOracle.ERR_MGT_UPDATE_TRADE_ERRORS_STATUS_PROC_NAME;
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	procName = FdrConstantsTeradata.ERR_MGT_UPDATE_TRADE_ERRORS_STATUS_PROC_NAME;
            }
            statement.setStoredProcName(procName);
            statement.setReturnColumnsExpected(1);

            Iterator errorListIter = singleErrorsList.iterator();

            // Five parallel lists with one entry per TradeErrorDO, kept aligned by position so the
            // n-th entry of each list describes the same trade.
            StringBuffer tradeIdListStr = new StringBuffer();
            StringBuffer tableNameListStr = new StringBuffer();
            StringBuffer legalEntityListStr = new StringBuffer();
            StringBuffer bookListStr = new StringBuffer();
            StringBuffer sourceSystemListStr = new StringBuffer();
            String owner = null;
            String errorComment = null;

            // An empty list leaves every buffer empty, so the deleteCharAt calls after the loop
            // throw. The generic catch then reports Unexpected error.
            while (errorListIter.hasNext())
            {
            	logger.debug("updateErrorStatusesForTradeErrors"
                        + " found a tradeId/tableInErrorName/legalEntity/book/sourceSystem combination to add to the list");
            	
                TradeErrorDO errorDO = (TradeErrorDO) errorListIter.next();

                // Trade id and table name are appended as they are, so a null shows up as the text
                // null.
                tradeIdListStr.append(errorDO.getTradeId());
                tradeIdListStr.append('|');

                tableNameListStr.append(errorDO.getTableInError());
                tableNameListStr.append('|');
                
                // A null entity, book or source system becomes an empty entry, which keeps the
                // pipes aligned. For trades A with no entity and B with entity X, tran_id_list is
                // A|B and legal_entity_list is |X.
                legalEntityListStr.append((errorDO.getEntity() != null) ? errorDO.getEntity() : "");
                legalEntityListStr.append('|');
                
                bookListStr.append((errorDO.getBook() != null) ? errorDO.getBook() : "");
                bookListStr.append('|');
                
                sourceSystemListStr.append((errorDO.getSourceSystem() != null) ? errorDO.getSourceSystem() : "");
                sourceSystemListStr.append('|');

                // Last one wins, as in updateErrorStatusesForSingleErrors: the final trade's owner
                // and comment are sent for the whole batch.
                owner = errorDO.getUpdatedBy();
                errorComment = errorDO.getErrorComment();
                

                logger.debug("updateErrorStatusesForTradeErrors"
                        + " tradeId/tableInErrorName/legalEntity/book combination: '" + errorDO.getTradeId() + "'"
                        + " / '" + errorDO.getTableInError() + "'"
                        + " / '" + ((errorDO.getEntity() != null) ? errorDO.getEntity() : "") + "'"
                        + " / '" + ((errorDO.getBook() != null) ? errorDO.getBook() : "") + "'" 
                        + " / '" + ((errorDO.getSourceSystem() != null) ? errorDO.getSourceSystem() : "") + "'" 
                        + " has been added");

           }

            //remove final character from buffer
            tradeIdListStr.deleteCharAt(tradeIdListStr.length() - 1);
            tableNameListStr.deleteCharAt(tableNameListStr.length() - 1);
            legalEntityListStr.deleteCharAt(legalEntityListStr.length() - 1);
            bookListStr.deleteCharAt(bookListStr.length() - 1);
            sourceSystemListStr.deleteCharAt(sourceSystemListStr.length() - 1);

            logger.debug("updateErrorStatusesForTradeErrors"
                    + " tradeIdListStr now: [" + tradeIdListStr.toString() + "]");
            logger.debug("updateErrorStatusesForTradeErrors"
                    + " tableNameListStr now: [" + tableNameListStr.toString() + "]");
            logger.debug("updateErrorStatusesForTradeErrors"
                    + " legalEntityListStr now: [" + legalEntityListStr.toString() + "]");
            logger.debug("updateErrorStatusesForTradeErrors"
                    + " bookListStr now: [" + bookListStr.toString() + "]");
            logger.debug("updateErrorStatusesForTradeErrors"
                    + " sourceSystemListStr now: [" + sourceSystemListStr.toString() + "]");

            //set parameter tradeIdListParam
            DatabaseParameter tradeIdListParam = statement.getParameter();
            tradeIdListParam.setName("tran_id_list");
            tradeIdListParam.setDatatype(Types.VARCHAR);
            tradeIdListParam.setInout("in");
            tradeIdListParam.setValue(tradeIdListStr.toString());
            // Of the five lists, Oracle's procedure receives only this trade id list.
            statement.addParameter(tradeIdListParam);
            
            // These are only needed for Teradata
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	            //set parameter tableInError String 
	            DatabaseParameter tableInErrorParam = statement.getParameter();
	            // Teradata's procedure also receives the table, entity, book and source system
	            // lists, in this order after the trade ids.
	            tableInErrorParam.setName("table_in_error_list");
	            tableInErrorParam.setDatatype(Types.VARCHAR);
	            tableInErrorParam.setInout("in");
	            tableInErrorParam.setValue(tableNameListStr.toString());
	            statement.addParameter(tableInErrorParam);

	            //set parameter legal entity
	            DatabaseParameter legalEntityListParam = statement.getParameter();
	            legalEntityListParam.setName("legal_entity_list");
	            legalEntityListParam.setDatatype(Types.VARCHAR);
	            legalEntityListParam.setInout("in");
	            legalEntityListParam.setValue(legalEntityListStr.toString());
	            statement.addParameter(legalEntityListParam);
	            
	            //set parameter bookListParam
	            DatabaseParameter bookListParam = statement.getParameter();
	            bookListParam.setName("book_list");
	            bookListParam.setDatatype(Types.VARCHAR);
	            bookListParam.setInout("in");
	            bookListParam.setValue(bookListStr.toString());
	            statement.addParameter(bookListParam);
	            
	            //set parameter sourceSystemListParam
	            DatabaseParameter sourceSystemListParam = statement.getParameter();
	            sourceSystemListParam.setName("source_system_list");
	            sourceSystemListParam.setDatatype(Types.VARCHAR);
	            sourceSystemListParam.setInout("in");
	            sourceSystemListParam.setValue(sourceSystemListStr.toString());
	            statement.addParameter(sourceSystemListParam);
            }

            // The procedure requires an error date as well as the error id's. However this date 
            // will not be present in the list and will have to be generated

            //set parameter p_error_date
            DatabaseParameter dateParam = statement.getParameter();
            dateParam.setName("error_date");
            dateParam.setDatatype(Types.VARCHAR);
            dateParam.setInout("in");
            // Sends the error date as text: dd-MMM-yyyy, with a short month name, for Oracle and
            // yyyy-MM-dd for Teradata.
            String dateFormat = "dd-MMM-yyyy";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	dateFormat = "yyyy-MM-dd";
            }
            // currentBusinessDate is the only date source here, and nothing in the trade objects
            // overrides it.
            dateParam.setValue(ApplicationUtils.formatDate(currentBusinessDate, dateFormat));
            statement.addParameter(dateParam);

            //set parameter errorStatus
            DatabaseParameter newStatusParam = statement.getParameter();
            newStatusParam.setName("new_status");
            newStatusParam.setDatatype(Types.CHAR);
            // The new status is passed through exactly as the caller gave it.
            newStatusParam.setValue(status);
            newStatusParam.setInout("in");
            statement.addParameter(newStatusParam);
            
            //set parameter owner
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("owner");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setValue(owner);
            ownerParam.setInout("in");
            statement.addParameter(ownerParam);
            
            //set parameter errorComment
            DatabaseParameter commentParam = statement.getParameter();
            commentParam.setName("error_comment");
            commentParam.setDatatype(Types.VARCHAR);
            commentParam.setValue(errorComment);
            commentParam.setInout("in");
            statement.addParameter(commentParam);


            //set parameter success
            DatabaseParameter successParam = statement.getParameter();
            // Declared as the output CHAR parameter, as in the single-error update.
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);


            logger.debug("updateErrorStatusesForTradeErrors about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("updateErrorStatusesForTradeErrors statement executed OK");

            // Get the procedure out status
            success = getProcedureOutStatus(resultSet, procName);


        } catch (SQLException sqe)
        {
            logger.error(sqe);
            logger.debug(procName + " finished with error(s), see FR_LOG for details");
            // A database error is logged and reported as false rather than thrown.
            success = false;
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Only the statement is released.
            super.release(statement);
        }

        logger.debug("updateErrorStatusesForTradeErrors <exit>");

        return success;

    }


    /**
     * Updates the error status for all common cause errors in the list
     * 
     * @param status
     * @param singleErrorsList
     * @param currentBusinessDate
     * @return boolean true if successful
     * 
     * @throws ErrorManagementException
     */
    public boolean updateErrorsStatusesForCommonCauseErrors(String status, List singleErrorsList, Date currentBusinessDate)
    throws ErrorManagementException
    {

        logger.debug("updateErrorsStatusesForCommonCauseErrors <entry>");




        DatabaseStatement statement = null;

        // Stays false unless the procedure reports Y.
        boolean success = false;

        IDatabaseLegacyResultset resultSet = null;
        
        String procName = "";


        try
        {

            // get the database connection and the stored procedure. setRetrunColumnsExpected 
            // needs to be set to expect one column (a success value)

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	procName = FdrConstantsOracle.ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_STATUS_PROC_NAME;
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	procName = FdrConstantsTeradata.ERR_MGT_UPDATE_COMMON_CAUSE_ERRORS_STATUS_PROC_NAME;
            }
            statement.setStoredProcName(procName);
            statement.setReturnColumnsExpected(1);

            Iterator errorListIter = singleErrorsList.iterator();

            // Text and value lists run in parallel, and a null text or value is appended as the
            // literal text null.
            StringBuffer errorTextListStr = new StringBuffer();
            StringBuffer errorValueListStr = new StringBuffer();
            String owner = null;
            String errorComment = null;

            // An empty list leaves both buffers empty, so the deleteCharAt calls after the loop
            // throw and the method ends with ErrorManagementException.
            while (errorListIter.hasNext())
            {

            	logger.debug("updateErrorsStatusesForCommonCauseErrors"
                        + " found a error text/value pair to add to the list");

                CommonCauseErrorDO errorDO = (CommonCauseErrorDO) errorListIter.next();

                errorTextListStr.append(errorDO.getCommonCauseText());

                errorTextListStr.append('|');

                errorValueListStr.append(errorDO.getCommonCauseValue());

                errorValueListStr.append('|');

                // The last object's owner and comment are the ones sent for the whole batch.
                owner = errorDO.getUpdatedBy();
                
                errorComment = errorDO.getErrorComment();
                
                // A non-blank search date on an object replaces the business date passed in, after
                // conversion by ApplicationUtils.getDateNew. The loop continues, so the last
                // object with a search date decides the error_date sent. StringUtils.isBlank
                // treats null, empty and whitespace-only text alike.
                if(!StringUtils.isBlank(errorDO.getSearchDate())) {
                	currentBusinessDate = ApplicationUtils.getDateNew(errorDO.getSearchDate());
                }

                logger.debug("updateErrorStatusesForTradeErrors"
                        + " added a error text/value pair");

                logger.debug("updateErrorStatusesForTradeErrors"
                        + " commonCauseTextList now: [" + errorTextListStr.toString() + "]");

                logger.debug("updateErrorStatusesForTradeErrors"
                        + " commonCauseValueList now: [" + errorValueListStr.toString() + "]");

            }

            //remove final character from buffers
            errorTextListStr.deleteCharAt(errorTextListStr.length() - 1);
            errorValueListStr.deleteCharAt(errorValueListStr.length() - 1);

            //set parameter p_common_cause_text
            DatabaseParameter errorTextParam = statement.getParameter();
            // Parameters go in the order error_text_list, error_value_list, error_date,
            // new_status, owner, error_comment, success. Unlike the trade update, both dialects
            // receive the same set.
            errorTextParam.setName("error_text_list");
            errorTextParam.setDatatype(Types.VARCHAR);
            errorTextParam.setInout("in");
            errorTextParam.setValue(errorTextListStr.toString());
            statement.addParameter(errorTextParam);

            //set parameter p_error_value 
            DatabaseParameter errorValueParam = statement.getParameter();
            errorValueParam.setName("error_value_list");
            errorValueParam.setDatatype(Types.VARCHAR);
            errorValueParam.setInout("in");
            errorValueParam.setValue(errorValueListStr.toString());
            statement.addParameter(errorValueParam);


            // The procedure requires an error date as well as the error ids. However this date 
            // will not be present in the list and will have to be generated

            //set parameter p_error_date
            DatabaseParameter dateParam = statement.getParameter();
            dateParam.setName("error_date");
            dateParam.setDatatype(Types.VARCHAR);
            dateParam.setInout("in");
            // Same date patterns as the trade status update: dd-MMM-yyyy for Oracle, yyyy-MM-dd
            // for Teradata.
            String dateFormat = "dd-MMM-yyyy";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	dateFormat = "yyyy-MM-dd";
            }
            // Uses the possibly replaced date from the loop above, not always the argument's
            // original value.
            dateParam.setValue(ApplicationUtils.formatDate(currentBusinessDate, dateFormat));
            statement.addParameter(dateParam);

            //set parameter errorStatus
            DatabaseParameter newStatusParam = statement.getParameter();
            newStatusParam.setName("new_status");
            newStatusParam.setDatatype(Types.CHAR);
            newStatusParam.setValue(status);
            newStatusParam.setInout("in");
            statement.addParameter(newStatusParam);
            
            //set parameter owner
            DatabaseParameter ownerParam = statement.getParameter();
            ownerParam.setName("owner");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setValue(owner);
            ownerParam.setInout("in");
            statement.addParameter(ownerParam);
            
            //set parameter errorComment
            DatabaseParameter commentParam = statement.getParameter();
            commentParam.setName("error_comment");
            commentParam.setDatatype(Types.VARCHAR);
            commentParam.setValue(errorComment);
            commentParam.setInout("in");
            statement.addParameter(commentParam);


            //set parameter success
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);


            logger.debug("updateErrorsStatusesForCommonCauseErrors about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("updateErrorsStatusesForCommonCauseErrors statement executed OK");

            // Get the procedure out status
            success = getProcedureOutStatus(resultSet, procName);


        } catch (SQLException sqe)
        {
            logger.error(sqe);
            logger.debug(procName + " finished with error(s), see FR_LOG for details");
            // A database error is logged and reported as false.
            success = false;
        } catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally
        {
            // Only the statement is released.
            super.release(statement);
        }

        logger.debug("updateErrorsStatusesForCommonCauseErrors <exit>");

        return success;

    }

    /**
     * This method resubmits transactions.
     *
     * @param tradeErrorsList the TradeErrorDO items to resubmit; must not be empty
     * @param currentBusinessDate the error date passed to the procedure
     * @return boolean true if successful
     * @throws ErrorManagementException
     */
    public boolean resubmitTransactions(List tradeErrorsList, Date currentBusinessDate)
            throws ErrorManagementException {

        logger.debug("resubmitTransactions <entry>");
        
        // Checked before the try, so an empty list is refused without touching the connection. A
        // null list fails here with a NullPointerException that is not wrapped.
        if (tradeErrorsList.size() == 0) {
            throw new ErrorManagementException("tradeErrorsList is empty");
        }
        
        DatabaseStatement statement = null;

        // Stays false unless the procedure reports Y.
        boolean success = false;

        IDatabaseLegacyResultset resultSet = null;
        
        String procName = "";

        try {

            // Get the database connection and the stored procedure. setRetrunColumnsExpected
            // needs to be set to expect one column (a success value)
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // The procedure name depends on the dialect. Unlike the status updates, no new_status
            // parameter is sent.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	procName = FdrConstantsOracle.ERR_MGT_RESUBMIT_TRANSACTION_PROC_NAME;
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	procName = FdrConstantsTeradata.ERR_MGT_RESUBMIT_TRANSACTION_PROC_NAME;
            }
            statement.setStoredProcName(procName);
            statement.setReturnColumnsExpected(1);

            Iterator errorListIter = tradeErrorsList.iterator();

            // Five parallel lists built the same way as in updateErrorStatusesForTradeErrors, one
            // entry per trade.
            StringBuffer tradeIdListStr = new StringBuffer();
            StringBuffer tableNameListStr = new StringBuffer();
            StringBuffer legalEntityListStr = new StringBuffer();
            StringBuffer bookListStr = new StringBuffer();
            StringBuffer sourceSystemListStr = new StringBuffer();
            String owner = null;
            String errorComment = null;

            while (errorListIter.hasNext()) {
            	logger.debug("resubmitTransactions"
                        + " found a tradeId/tableInErrorName/legalEntity/book/sourceSystem combination to add to the list");
            	
                TradeErrorDO errorDO = (TradeErrorDO) errorListIter.next();

                tradeIdListStr.append(errorDO.getTradeId());
                tradeIdListStr.append('|');

                tableNameListStr.append(errorDO.getTableInError());
                tableNameListStr.append('|');
                
                // A null entity, book or source system becomes an empty entry so positions stay
                // aligned across the lists.
                legalEntityListStr.append((errorDO.getEntity() != null) ? errorDO.getEntity() : "");
                legalEntityListStr.append('|');
                
                bookListStr.append((errorDO.getBook() != null) ? errorDO.getBook() : "");
                bookListStr.append('|');
                
                sourceSystemListStr.append((errorDO.getSourceSystem() != null) ? errorDO.getSourceSystem() : "");
                sourceSystemListStr.append('|');
                
                // The last trade's owner and comment are sent for the whole batch.
                owner = errorDO.getUpdatedBy();
                errorComment = errorDO.getErrorComment();
                
                logger.debug("resubmitTransactions"
                        + " tradeId/tableInErrorName/legalEntity/book combination: '" + errorDO.getTradeId() + "'"
                        + " / '" + errorDO.getTableInError() + "'"
                        + " / '" + ((errorDO.getEntity() != null) ? errorDO.getEntity() : "") + "'"
                        + " / '" + ((errorDO.getBook() != null) ? errorDO.getBook() : "") + "'"  
                        + " / '" + ((errorDO.getSourceSystem() != null) ? errorDO.getSourceSystem() : "") + "'" 
                        + " has been added");

            }

            //remove final character from buffers
            tradeIdListStr.deleteCharAt(tradeIdListStr.length() - 1);
            tableNameListStr.deleteCharAt(tableNameListStr.length() - 1);
            legalEntityListStr.deleteCharAt(legalEntityListStr.length() - 1);
            bookListStr.deleteCharAt(bookListStr.length() - 1);
            sourceSystemListStr.deleteCharAt(sourceSystemListStr.length() - 1);

            logger.debug("resubmitTransactions"
                    + " tradeIdListStr now: [" + tradeIdListStr.toString() + "]");
            logger.debug("resubmitTransactions"
                    + " tableNameListStr now: [" + tableNameListStr.toString() + "]");
            logger.debug("resubmitTransactions"
                    + " legalEntityListStr now: [" + legalEntityListStr.toString() + "]");
            logger.debug("resubmitTransactions"
                    + " bookListStr now: [" + bookListStr.toString() + "]");
            logger.debug("resubmitTransactions"
                    + " sourceSystemListStr now: [" + sourceSystemListStr.toString() + "]");

            //set parameter tradeIdListParam
            DatabaseParameter tradeIdListParam = statement.getParameter();
            tradeIdListParam.setName("tran_id_list");
            tradeIdListParam.setDatatype(Types.VARCHAR);
            tradeIdListParam.setInout("in");
            tradeIdListParam.setValue(tradeIdListStr.toString());
            statement.addParameter(tradeIdListParam);
            
            //set parameter tableInError String
            DatabaseParameter tableInErrorParam = statement.getParameter();
            // Unlike the trade status update, the table list is sent for both dialects.
            tableInErrorParam.setName("table_in_error_list");
            tableInErrorParam.setDatatype(Types.VARCHAR);
            tableInErrorParam.setInout("in");
            tableInErrorParam.setValue(tableNameListStr.toString());
            statement.addParameter(tableInErrorParam);
            
            // These are only needed for Teradata
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	            //set parameter legal entity
	            DatabaseParameter legalEntityListParam = statement.getParameter();
	            // Teradata alone also receives the entity, book and source system lists.
	            legalEntityListParam.setName("legal_entity_list");
	            legalEntityListParam.setDatatype(Types.VARCHAR);
	            legalEntityListParam.setInout("in");
	            legalEntityListParam.setValue(legalEntityListStr.toString());
	            statement.addParameter(legalEntityListParam);
	            
	            //set parameter bookListParam
	            DatabaseParameter bookListParam = statement.getParameter();
	            bookListParam.setName("book_list");
	            bookListParam.setDatatype(Types.VARCHAR);
	            bookListParam.setInout("in");
	            bookListParam.setValue(bookListStr.toString());
	            statement.addParameter(bookListParam);
	            
	            //set parameter sourceSystemListParam
	            DatabaseParameter sourceSystemListParam = statement.getParameter();
	            sourceSystemListParam.setName("source_system_list");
	            sourceSystemListParam.setDatatype(Types.VARCHAR);
	            sourceSystemListParam.setInout("in");
	            sourceSystemListParam.setValue(sourceSystemListStr.toString());
	            statement.addParameter(sourceSystemListParam);
            }

            // The procedure requires an error date as well as the error ids. However this date
            // will not be present in the list and will have to be generated

            //set parameter p_error_date
            DatabaseParameter dateParam = statement.getParameter();
            dateParam.setName("error_date");
            dateParam.setDatatype(Types.VARCHAR);
            dateParam.setInout("in");
            // For Oracle this date uses a numeric month, dd-MM-yyyy, unlike the dd-MMM-yyyy of the
            // status updates. Teradata again gets yyyy-MM-dd.
            String dateFormat = "dd-MM-yyyy";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	dateFormat = "yyyy-MM-dd";
            }
            dateParam.setValue(ApplicationUtils.formatDate(currentBusinessDate, dateFormat));
            statement.addParameter(dateParam);

            //set parameter owner
            DatabaseParameter ownerParam = statement.getParameter();
            // Owner and comment follow the date; success is the only output parameter.
            ownerParam.setName("owner");
            ownerParam.setDatatype(Types.VARCHAR);
            ownerParam.setValue(owner);
            ownerParam.setInout("in");
            statement.addParameter(ownerParam);

            //set parameter errorComment
            DatabaseParameter commentParam = statement.getParameter();
            commentParam.setName("error_comment");
            commentParam.setDatatype(Types.VARCHAR);
            commentParam.setValue(errorComment);
            commentParam.setInout("in");
            statement.addParameter(commentParam);

            //set parameter success
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            logger.debug("updateErrorStatusesForTradeErrors about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("updateErrorStatusesForTradeErrors statement executed OK");

            // Get the procedure out status
            success = getProcedureOutStatus(resultSet, procName);


        } catch (SQLException sqe) {
            logger.error(sqe);
            logger.debug(procName + " finished with error(s), see FR_LOG for details");
            // A database error is logged and reported as false. Other failures, including an empty
            // or wrongly shaped status result, are thrown as ErrorManagementException.
            success = false;
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new ErrorManagementException("Unexpected error", e);
        } finally {
            // Only the statement is released.
            super.release(statement);
        }

        logger.debug("resubmitTransactions <exit>");

        return success;

    }
  
    
    /**
     * Delegates to the base class and turns its failures into ErrorManagementException, logging
     * each before rethrowing.
     */
    @Override
    public Date getCurrentBusinessDate()
	throws ErrorManagementException
	{
		try {
			return super.getCurrentBusinessDate();
		}
		catch (SQLException sqe)
	    {
	        logger.error(sqe);
	        throw new ErrorManagementException("Unable to execute SQL statement", sqe);
	    }
	    catch (Exception e)
	    {
	        logger.error("Unexpected error", e);
	        throw new ErrorManagementException("Unexpected error", e);
	    }
    }
    
    
    //Todays_Bus_Date update is required for Teradata only
    public void populateTodaysBusDate()
    throws ErrorManagementException
    {
    	logger.debug("populateTodaysBusDate <entry>");
    	
    	// Runs only when the dialect is Teradata and the message resource
    	// static.auth.run.teradata.error.id.date.macros reads Y in any case. Otherwise it returns
    	// at once, so callers can invoke it without checking the dialect first.
    	if(DatabaseDialectUtil.getDialect() != DatabaseDialect.TERADATA || 
    	   !"Y".equalsIgnoreCase(MessageResourcesHelper.getMessage("static.auth.run.teradata.error.id.date.macros"))){
    		logger.debug("populateTodaysBusDate: ORACLE dialect chosen or macros are disabled in properties file");
    		logger.debug("populateTodaysBusDate <exit>");
    		return;
    	}
    	
	    DatabaseStatement statement = null;
	    
	    IDatabaseLegacyResultset resultSet = null;
	    
	    String procName = "";
	
	    try
	    {
	    	// Get the database connection and the stored procedure
	        
		    procName = FdrConstantsTeradata.ERR_MGT_TODAYS_BUS_DATE_UPDATE;
	        
	        statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
	        
	        // No parameters or expected return columns are set, so the procedure runs only for its
	        // effect on the database.
	        statement.setStoredProcName(procName);   
	    
            logger.debug("populateTodaysBusDate about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("populateTodaysBusDate statement executed OK");
	    }
	    catch (SQLException sqe)
	    {
	        // A SQLException is logged and swallowed, so the query that follows in the caller
	        // still runs. Any other exception is thrown as ErrorManagementException.
	        logger.error(sqe);
	        logger.debug(procName + " finished with error(s), see FR_LOG for details");
	    }
	    catch (Exception e)
	    {
	        logger.error("Unexpected error", e);
	        throw new ErrorManagementException("Unexpected error", e);
	    }
		finally
		{
			// Only the statement is released.
			super.release(statement);
		}
	    
	    logger.debug("populateTodaysBusDate <exit>");
    }
    
    
    //Eventid generation is required for Teradata only
    public void populateEventId()
    throws ErrorManagementException
    {
    	logger.debug("populateEventId <entry>");
    	
    	// Uses the same gate as populateTodaysBusDate: Teradata and the macros property set to Y.
    	// Otherwise it returns immediately.
    	if(DatabaseDialectUtil.getDialect() != DatabaseDialect.TERADATA || 
        	   !"Y".equalsIgnoreCase(MessageResourcesHelper.getMessage("static.auth.run.teradata.error.id.date.macros"))){
        		logger.debug("populateEventId: ORACLE dialect chosen or macros are disabled in properties file");
        		logger.debug("populateEventId <exit>");
        		return;
        }
    	
	    DatabaseStatement statement = null;
	    
	    IDatabaseLegacyResultset resultSet = null;
	    
	    String procName = "";
	
	    try
	    {
	    	// Get the database connection and the stored procedure
	        
		    procName = FdrConstantsTeradata.ERR_MGT_EVENT_AUDIT_ID_UPDATE;
	        
	        statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
	        
	        // Runs the procedure with no parameters, only for its side effect.
	        statement.setStoredProcName(procName);   
	    
            logger.debug("populateEventId about to execute statement");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("populateEventId statement executed OK");
	    }
	    catch (SQLException sqe)
	    {
	        // A SQLException is only logged, so callers continue with their query.
	        logger.error(sqe);
	        logger.debug(procName + " finished with error(s), see FR_LOG for details");
	    }
	    catch (Exception e)
	    {
	        logger.error("Unexpected error", e);
	        throw new ErrorManagementException("Unexpected error", e);
	    }
		finally
		{
			super.release(statement);
		}
	    
	    logger.debug("populateEventId <exit>");
    }
    
    
    /**
     * Loads the log category drop-down values as GeneralCodesDO objects, in result-set order.
     * Column 0 becomes the code id and column 1 the description. Failures are reported as
     * SDRException rather than ErrorManagementException.
     */
    public List<GeneralCodesDO> getLogCategories()
	throws SDRException
	{
		logger.debug("getLogCategories <entry>");
		
		List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
		
		DatabaseStatement statement = null;
	    IDatabaseLegacyResultset resultSet = null;
	
	    try
	    {
	    	/* Get the database connection */
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            	// Both dialects take their SQL from a constant with no placeholders.
            	statement.setSqlStatement(FdrConstantsOracle.ERR_MGT_SELECT_LOG_CATEGORY_DRPDOWN);
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            	statement.setSqlStatement(FdrConstantsTeradata.ERR_MGT_SELECT_LOG_CATEGORY_DRPDOWN);
            }  
            
            logger.debug("getLogCategories about to execute statement: [" + statement.getSqlStatement() + "]");
            /* Execute the statement */
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            				
            logger.debug("getLogCategories statement executed OK");
            
            // One GeneralCodesDO per row. A short row leaves the missing field unset.
            while (resultSet.hasNextRow()) {
	        	int columnCnt = 0;
	        	Iterator columnIterator = resultSet.getCurrentRow();
	        	GeneralCodesDO gcDO = new GeneralCodesDO();
	        	
	        	while(columnIterator.hasNext()) {
		            String data = (String)columnIterator.next();
		            switch(columnCnt++) {

		                case 0:
			                gcDO.setGeneralCodeId(data);
			                break;
		                case 1:
			                gcDO.setDescription(data);
			                break;
		                default:
			                // A third column stops the load. The generic handler below catches
			                // this SDRException and wraps it again as Unexpected error.
			                throw new SDRException("Unable to extract results from PMSResultSet");
	            	}
	        	}
	        	result.add(gcDO);
                
            }
            
            
	    }
	    catch (SQLException sqe)
	    {
	        logger.error(sqe);
	        throw new SDRException("Unable to execute SQL statement", sqe);
	    }
	    catch (Exception e)
	    {
	        logger.error("Unexpected error", e);
	        throw new SDRException("Unexpected error", e);
	    }
		finally
		{
			// Releases the statement and result set before the list is returned or the exception
			// leaves.
			super.release(statement, resultSet);
		}
		
		logger.debug("getLogCategories <exit>");
		
		return result;
		
	}

}
