/*
 * Reads the category class list from the database and returns it as label/value pairs for a
 * selection list. The constructor opens a connection for the given user; if that fails it logs the
 * error and rethrows it, so any instance that exists has had its connection opened.
 * getCategoryClasses picks its query by database dialect, maps each row into a pair, and releases
 * the statement and result set on every path. Any failure reaches the caller as an SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.categoryclass.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;

/**
 *
 * Database access methods for Category class SDR item
 */
public class CategoryClassDAO extends FDRBaseDAO
{
      private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CategoryClassDAO.class);

      public CategoryClassDAO(FDRUser user) throws FDRSystemException
      {
            try {
                  super.openConnection(user);
            } catch (FDRSystemException fse) {
                  logger.error("Unable to open a Connection", fse);
                  throw fse;
            }
      }

      /**
       * Returns an empty list when the query yields no rows. Otherwise the list keeps the order in
       * which the result set delivers the rows.
       */
      public ArrayList getCategoryClasses() throws SDRException 
      {
            ArrayList valueList = new ArrayList();

            DatabaseStatement statement = null;
            IDatabaseLegacyResultset resultSet = null;

            try {
                  statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                  // The SQL text comes from a per-dialect constants class. The two branches differ
                  // only in which constants class supplies it.
                  if (DatabaseDialectUtil.getDialect() ==  DatabaseDialect.ORACLE) {
                      statement.setSqlStatement(FdrConstantsOracle.SELECT_CATEGORY_CLASSES);
                  } else if (DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA) {
                      statement.setSqlStatement(FdrConstantsTeradata.SELECT_CATEGORY_CLASSES);      
                  }

                  // Execute the query
                  logger.debug("getCategoryClasses about to execute statement: [" + statement.getSqlStatement() + "]");
                  resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
                  logger.debug("getCategoryClasses statement executed OK");

        		  Iterator columnIterator;
                  while(resultSet.hasNextRow()) {
                        columnIterator = resultSet.getCurrentRow();
                        String id = null;
                        String description = null;
                        int columnCount = 0;
                        while(columnIterator.hasNext()) {
                              // Column values are cast to String, so a value of any other type
                              // throws ClassCastException, which the general handler below wraps.
                              String tmpString = (String) columnIterator.next();
                              // Pre-increment makes the cases one-based, so the first column is
                              // case 1. A third column aborts the whole call and no partial list
                              // is returned.
                              switch(++columnCount) {
                                    case 1: 
                                          id = tmpString;
                                          break;
                                    case 2: 
                                          description = tmpString;
                                          break;
                                    default:
                                          throw new SDRException("Unmapped column found in ResultSet");
                              }
                        }
                        // LabelValueBean takes the label first, then the value. A row ("A1",
                        // "Alpha") gives the label "Alpha" and the value "A1". A row with only one
                        // column leaves the label null.
                        LabelValueBean valueBean = new LabelValueBean(description, id);
                        // Add the value to the return arraylist
                        valueList.add(valueBean);
                  }
            } catch (SQLException sqe) {
                  logger.error(sqe);
                  throw new SDRException("Unable to execute SQL statement", sqe);
            } catch (Exception e) {  
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
            } finally {
                // Runs on success and on failure alike, including when no statement was obtained
                // and both references are still null.
                super.release(statement, resultSet);
            }
            return valueList; 
      }
}
