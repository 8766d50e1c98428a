/*
 * Reads every country as an id and name pair into CountryDO objects. The constructor opens a
 * connection for the user through FDRBaseDAO. getCountries then gets a statement on that
 * connection, runs the query, maps each row column by column and returns the list sorted by
 * country name. The statement and result set are released in finally; the connection stays open
 * until the caller closes the DAO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model;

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

public class CountryDAO extends FDRBaseDAO {

	private FdrLogger logger;

	public CountryDAO(FDRUser user) throws FDRSystemException {
		super();
		logger = (FdrLogger) FdrLogger.getInstance(CountryDAO.class);

		// Open connection to FDR database
		try {
			super.openConnection(user);
		}
		catch (FDRSystemException fse) {
			logger.error("Unable to open a Connection", fse);
			throw fse;
		}
	}

	public List getCountries() throws SDRException {
		logger.debug("getCountries <entry>");

		// Returned empty rather than null when the table has no rows.
		List countries = new ArrayList();

		int columnCnt = 0, CO_COUNTRY_ID = 0, CO_COUNTRY_NAME = 1;

		CountryDO countryDO;
		Iterator columnIterator;
		IDatabaseLegacyResultset resultSet = null;

		DatabaseStatement statement = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Oracle and Teradata receive identical query text, ordered by CO_COUNTRY_NAME.
            if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
            {
            	  statement.setSqlStatement("SELECT CO_COUNTRY_ID, CO_COUNTRY_NAME FROM FR_COUNTRY ORDER BY CO_COUNTRY_NAME");
            }
            else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
            	  statement.setSqlStatement("SELECT CO_COUNTRY_ID, CO_COUNTRY_NAME FROM FR_COUNTRY ORDER BY CO_COUNTRY_NAME");
			}
			logger.debug("getCountries about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
			logger.debug("getCountries statement executed OK");

			String tmpString;

			while (resultSet.hasNextRow()) {
				columnCnt = 0;
				countryDO = new CountryDO();
				columnIterator = resultSet.getCurrentRow();

				while (columnIterator.hasNext()) {
					// Each column is cast to String, so a non-string value fails with a
					// ClassCastException that the generic handler below wraps as an SDRException.
					tmpString = (String) columnIterator.next();

					// Post-increment keeps the cases zero-based: the first column becomes the id,
					// the second the name, and any further column throws.
					switch (columnCnt++) {					
						case 0: countryDO.setCountryId(tmpString); break;
						case 1: countryDO.setCountryName(tmpString); break;
						default:throw new SDRException("Unmapped column");
					}
				}

				countries.add(countryDO);
			}

			logger.debug("getCountries <exit>");

		}
		catch (SQLException sqe) {
			// SQL failures are wrapped with their own message; any other exception is logged and
			// wrapped as an unexpected error.
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		}
		catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {
			// Runs on both the success and the failure paths, even when the statement was never
			// obtained and is still null.
			super.release(statement, resultSet);
		}

		return countries;
	}

}
