/*
 * Reads the system dashboard data through the base DAO's connection, which the constructor opens
 * for the given user. Each query method picks the Oracle or Teradata SQL constant from
 * DatabaseDialectUtil and executes it. It then walks the legacy result set column by column and
 * maps the string values onto FeedMonitorDO, SystemDO or a plain string. Each query method
 * releases its statement and result set in a finally block and logs SQL and other failures before
 * rethrowing them as FDRSystemException. getCurrentBusinessDate is public and is also used inside
 * getSystemStatus on Teradata.
 */
package uk.co.cybenex.fulcrum.core.system.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * The system dao for the system dashboard
 */
public class SystemDAO extends FDRBaseDAO {
  
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SystemDAO.class);

  /**
   * Constructor
   * 
   * @param user
   * @throws FDRSystemException
   */
  public SystemDAO(FDRUser user) throws FDRSystemException {
    super();
    try {
      // The connection opened here is kept by the base class and is what getConnection() returns
      // in the query methods below; if opening fails the error is logged and rethrown unchanged,
      // so no instance is created.
      super.openConnection(user);
  
    } catch (FDRSystemException fse) {
      logger.error("Unable to open a Connection", fse);
      throw fse;
    }

  }

  /**
   * Get Lpg Items method
   * 
   * @return List
   * @throws FDRSystemException
   */
  public List getLpgItems() throws FDRSystemException {

    List lpgItems = null;

    // Not implemented; always returns null
    return lpgItems;

  }

  /**
   * Get the current business date
   * 
   * @return Date
   * @throws FDRSystemException
   */
  @Override
  public Date getCurrentBusinessDate() throws FDRSystemException {

    try {
      // Delegates to the base class and wraps any exception it throws in FDRSystemException after
      // logging it; getSystemStatus calls this on Teradata both to bind the query parameter and to
      // fill the business date.
      return super.getCurrentBusinessDate();

    } catch (Exception eme) {
      logger.error(eme);

      throw new FDRSystemException(eme);

    }
  }

  /**
   * Returns the results of running the feeder monitor process
   * 
   * @return List
   * @throws FDRSystemException
   */
  public List getFeedMonitorItems() throws FDRSystemException {
    logger.debug("getFeederMonitor <entry>");

    List feedMonitorItems = new ArrayList();
    DatabaseStatement statement = null;
    IDatabaseLegacyResultset resultSet = null;

    try {
      statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

      // Prepare SQL statement to execute
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        statement.setStatement(CoreConstantsOracle.FEED_MONITOR);

      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        statement.setStatement(CoreConstantsTeradata.FEED_MONITOR);

      }

      logger.debug("getFeedMonitorItems about to execute statement: [" + statement.getSqlStatement() + "]");

      // Execute statement
      resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
      logger.debug("getFeedMonitorItems statement executed OK");
      
      // Positions are 1-based because columnCnt is pre-incremented before the switch, so the first
      // value of a row maps to FEED_ID, the second to FILE_NAME, and so on; the query must return
      // these six columns in this order.
      final int FEED_ID = 1;
      final int FILE_NAME = 2;
      final int RECORDS_RECEIVED = 3;
      final int START_TIME = 4;
      final int RECORDS_PROCESSED = 5;
      final int END_TIME = 6;
      
      String data;
      int columnCnt;
      
      // Map each returned row to a feed monitor item
      while (resultSet.hasNextRow()) {
        // A fresh item is created per row, so a row with fewer than six columns leaves the
        // remaining fields at their defaults of null or 0.
        FeedMonitorDO feedMonitorDO = new FeedMonitorDO();
        columnCnt = 0;
        
        Iterator columnIterator = resultSet.getCurrentRow();
        while (columnIterator.hasNext()) {
          // Every column value is cast to String, so the result set must hand back text; any other
          // type raises ClassCastException, which reaches the caller as an FDRSystemException.
          data = (String) columnIterator.next();
          
          // Example: for the fourth value of a row, columnCnt goes from 3 to 4 and the text is
          // parsed with the pattern dd-MMM-yyyy HH:mm:ss into receivedTime; the sixth value is
          // parsed the same way into loadedTime.
          switch (++columnCnt) {
            case FEED_ID:
              feedMonitorDO.setFileId(data);
              break;
            case FILE_NAME:          
              feedMonitorDO.setFileName(data);
              break;
            case RECORDS_RECEIVED:
              feedMonitorDO.setRecordsReceived(ResultsHelper.parseLong(data));
              break;
            case START_TIME:
              feedMonitorDO.setReceivedTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
              break;
            case RECORDS_PROCESSED:
              feedMonitorDO.setRecordsLoaded(ResultsHelper.parseLong(data));
              break;
            case END_TIME:
              feedMonitorDO.setLoadedTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
              break;
            default:
              // A seventh or later column stops the whole call with an exception, so adding a
              // column to the query needs a matching case here.
              throw new FDRSystemException("Unmapped column");
          }

        }          
        // Items keep the order in which the rows come back; an empty result gives an empty list,
        // not null.
        feedMonitorItems.add(feedMonitorDO);
      }

      logger.debug("getFeederMonitor <exit>");
      
      super.release(statement, resultSet);
      
      return feedMonitorItems;

    } catch (SQLException sqe) {
      logger.error(sqe);
      throw new FDRSystemException("Unable to execute SQL statement", sqe);

    } catch (Exception e) {
      logger.error("Unexpected error", e);
      throw new FDRSystemException("Unexpected error", e);

    } finally {
      super.release(statement, resultSet);
    }
  }

  /**
   * Get the System status
   * 
   * @return SystemDO
   * @throws FDRSystemException
   */
  public SystemDO getSystemStatus() throws FDRSystemException {
    logger.debug("getSystemStatus <entry>");

    DatabaseStatement statement = null;
    IDatabaseLegacyResultset resultSet = null;

    try {
      statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

      // Prepare SQL statement to execute
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        statement.setStatement(CoreConstantsOracle.SYSTEM_STATUS);

      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        statement.setStatement(CoreConstantsTeradata.SYSTEM_STATUS);
        // Only the Teradata statement takes a parameter: the current business date, bound as a
        // timestamp at position 1.
        statement.setTimestamp(1, getCurrentBusinessDate());

      }

      logger.debug("getSystemStatus about to execute statement: [" + statement.getSqlStatement() + "]");

      // Execute statement
      resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
      logger.debug("getSystemStatus statement executed OK");
      
      final int SYSTEM_STATUS = 1;
      final int BUSINESS_DATE = 2;
      final int TECHNICAL_ERRORS = 3;
      final int VALIDATION_ERRORS = 4;
      final int LIFECYCLE_ERRORS = 5;
      final int ALL_OTHER_ERRORS = 6;
      final int WARNINGS = 7;
      final int ERRORS = 8;
      final int CRITICAL_ERRORS = 9;
      
      String data;
      int columnCnt;
      // One object serves all rows, so if the query returns several rows each overwrites the
      // values of the one before and the last row wins; with no rows the object keeps its
      // defaults, status "N" and zero counts.
      SystemDO systemDO = new SystemDO();
      
      // Map each returned row onto the system data object
      while (resultSet.hasNextRow()) {
        columnCnt = 0;

        Iterator columnIterator = resultSet.getCurrentRow();
        while (columnIterator.hasNext()) {
          data = (String) columnIterator.next();
          
          switch (++columnCnt) {
            case SYSTEM_STATUS:
              systemDO.setSystemStatus(data);
              break;
            case BUSINESS_DATE:
              // On Oracle the second column's text is parsed with ResultsHelper's default date
              // format; on Teradata the column value is ignored and the date comes from another
              // call to getCurrentBusinessDate, the same source used for the bound parameter.
              if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                systemDO.setBusinessDate(ResultsHelper.parseDate(data));
              } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                systemDO.setBusinessDate(getCurrentBusinessDate());
              }
              break;
            case TECHNICAL_ERRORS:
              // Columns 3 to 9 are the seven counters, each parsed with ResultsHelper.parseInt in
              // the order of the constants above.
              systemDO.setTechnicalErrors(ResultsHelper.parseInt(data));
              break;
            case VALIDATION_ERRORS:
              systemDO.setValidationErrors(ResultsHelper.parseInt(data));
              break;
            case LIFECYCLE_ERRORS:
              systemDO.setLifeCycleErrors(ResultsHelper.parseInt(data));
              break;
            case ALL_OTHER_ERRORS:
              systemDO.setOtherErrors(ResultsHelper.parseInt(data));
              break;
            case WARNINGS:
              systemDO.setWarnings(ResultsHelper.parseInt(data));
              break;
            case ERRORS:
              systemDO.setErrors(ResultsHelper.parseInt(data));
              break;
            case CRITICAL_ERRORS:
              systemDO.setCriticalErrors(ResultsHelper.parseInt(data));
              break;
            default:
              // Any column beyond the ninth aborts the call with an exception.
              throw new FDRSystemException("Unmapped column");
          }          

        }
      }

      logger.debug("getSystemStatus <exit>");

      super.release(statement, resultSet);
      
      return systemDO;

    } catch (SQLException sqe) {
      logger.error(sqe);
      throw new FDRSystemException("Unable to execute SQL statement", sqe);

    } catch (Exception e) {
      logger.error("Unexpected error", e);
      throw new FDRSystemException("Unexpected error", e);

    } finally {
      super.release(statement, resultSet);
    }
  }

  /**
   * Get the requested parameter
   * 
   * @param parameterName
   * @return String
   * @throws FDRSystemException
   */
  public String getParameter(String parameterName) throws FDRSystemException {
    logger.debug("getParameter <entry>");

    // Starts as an empty string, which is what the caller receives when the query finds no row or
    // the row has no column.
    String data = ""; // parameter value
    DatabaseStatement statement = null;
    IDatabaseLegacyResultset resultSet = null;

    try {
      statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

      // Build the parameter array
      String[] parameters = new String[1];
      // The name is the only value passed to setSqlStatement together with the dialect's
      // GET_PARAMETER text.
      parameters[0] = parameterName;

      // Prepare SQL statement to execute
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        statement.setSqlStatement(CoreConstantsOracle.GET_PARAMETER, parameters);

      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        statement.setSqlStatement(CoreConstantsTeradata.GET_PARAMETER, parameters);

      }

      logger.debug("getParameter about to execute statement: [" + statement.getSqlStatement() + "]");

      // Execute statement
      resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
      logger.debug("getParameter statement executed OK");

      // Expecting one row
      if (resultSet.hasNextRow()) {
        Iterator columnIterator = resultSet.getCurrentRow();
        
        // Expecting one column - the parameter value
        if (columnIterator.hasNext()) {
          data = (String) columnIterator.next();
        }
      }

      logger.debug("getParameter <exit>");

      super.release(statement, resultSet);
      
      return data;

    } catch (SQLException sqe) {
      logger.error(sqe);
      throw new FDRSystemException("Unable to execute SQL statement", sqe);

    } catch (Exception e) {
      logger.error("Unexpected error", e);
      throw new FDRSystemException("Unexpected error", e);

    } finally {
      super.release(statement, resultSet);
    }
  }

}
