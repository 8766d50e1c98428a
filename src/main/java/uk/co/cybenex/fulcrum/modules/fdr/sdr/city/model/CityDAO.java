/*
 * Loads every city from the FR_CITY table as CityDO objects. The constructor opens a connection
 * for the user and logs and rethrows FDRSystemException if it can't. getCities runs one query,
 * fills only the id and name of each CityDO, and returns the list ordered by city name. SQL,
 * mapping and other failures are logged and turned into SDRException, and the statement and result
 * set are released in the finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

/**
 * Database access methods for the city SDR item
 */
public class CityDAO extends FDRBaseDAO 
{
      private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CityDAO.class);

      /**
       * Constructor
       * 
       * @param user
       *            logged in user
       * @throw FDRSystemException
       */
      public CityDAO(FDRUser user) throws FDRSystemException 
      {
           try {
                 super.openConnection(user);
           } catch (FDRSystemException fse) {
                 logger.error("Unable to open a connection", fse);
                 throw fse;
           }
      }

      public List<CityDO> getCities() throws SDRException
      {
            logger.debug("getCities <entry>");
            List<CityDO> cities = new ArrayList<CityDO>();

            DatabaseStatement statement = null;
            IDatabaseLegacyResultset resultSet = null;

            try 
            {
                  statement =  getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
                  // Both branches set the same SQL text, which relies on || for string
                  // concatenation.
                  if (DatabaseDialectUtil.getDialect() ==  DatabaseDialect.ORACLE) {
                      // The second column is the id joined to the name. A row with id "LON" and
                      // name "London" yields a cityName of "LON - London". Sorting is by the bare
                      // name.
                      statement.setSqlStatement("SELECT CI_CITY_ID, CI_CITY_ID||' - '||CI_CITY_NAME FROM FR_CITY ORDER BY CI_CITY_NAME");
                  } else if (DatabaseDialectUtil.getDialect() ==  DatabaseDialect.TERADATA) {
                      statement.setSqlStatement("SELECT CI_CITY_ID, CI_CITY_ID||' - '||CI_CITY_NAME FROM FR_CITY ORDER BY CI_CITY_NAME");     
                  }
                  
                  // Execute the query
                  logger.debug("getCities about to execute statement: [" + statement.getSqlStatement() + "]");

                  resultSet =  (IDatabaseLegacyResultset) statement.executeStatement();

                  logger.debug("getCities statement executed OK");

           	      // Zero-based column positions, matched in the switch below against the counter
           	      // before it advances.
           	      final int CI_CITY_ID   = 0;
           	      final int CI_CITY_NAME = 1;

           	      Iterator columnIterator;
           	      while(resultSet.hasNextRow()) {
           	    	  CityDO cityDO = new CityDO();
	                  columnIterator = resultSet.getCurrentRow();
	                  int columnCnt = 0;
	                  while(columnIterator.hasNext()) {
	                     // Values are cast to String, so a value of any other type throws
	                     // ClassCastException, which the general handler wraps.
	                     String data = (String) columnIterator.next();
	
	                     // Post-increment tests the current count before advancing it, so the
	                     // first column is 0. A third column throws and no list is returned.
	                     switch(columnCnt++)
	                     {
	                        case CI_CITY_ID:
	                              cityDO.setCityId(data);
	                              break;
	                        case CI_CITY_NAME:
	                        	  cityDO.setCityName(data);
	                              break;
	                        default:
	                              throw new SDRException("Unmapped column");  
	                    }
	                  }
	                  // Each row adds exactly one CityDO, so an empty table gives an empty list,
	                  // never null.
	                  cities.add(cityDO);
            	  }
            	  logger.debug("getCities <exit>");
            	  super.release(statement, resultSet);
            	  return cities;
				
            } catch (SQLException sqe) {
            	logger.error(sqe);
            	throw new SDRException("Unable to execute SQL statement", sqe);
            } catch (Exception e) {	
            	logger.error("Unexpected error", e);
            	throw new SDRException("Unexpected error", e);
            } finally {
            	super.release(statement, resultSet);
            }
      }
}
