/*
 * Reads the GAAP reference list from table FR_GAAP. The constructor opens a database connection
 * for the user through the base DAO. getGaaps picks the SQL text by database dialect, runs it, and
 * turns each result row into a GaapDO through processGaapsResultSet and processGaapResultSet. The
 * statement and result set are released in finally, and parse, SQL and any other errors all reach
 * the caller as SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class GaapDAO extends FDRBaseDAO implements MessageKeys {

	private FdrLogger logger =
		(FdrLogger) FdrLogger.getInstance(GaapDAO.class);

	/**
	 * A failed connection is logged and the same exception rethrown, so construction only
	 * completes with an open connection.
	 */
	public GaapDAO(FDRUser user) throws FDRSystemException {
		
        try {
            //Open a connection to the Database
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
		
	}

	public List getGaaps() throws SDRException {
		
		logger.debug("getGaaps <entry>");

		List gaaps = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
            
		    statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
		    
            // Both dialect branches set identical query text. Rows are ordered by the first
            // selected column, FGA_GAAP_ID, ascending.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(
                	"SELECT FGA_GAAP_ID, FGA_GAAP_NAME \n" +
					"FROM FR_GAAP \n" +
					"ORDER BY 1 ASC \n");                
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(
					"SELECT FGA_GAAP_ID, FGA_GAAP_NAME \n" +
					"FROM FR_GAAP \n" +
					"ORDER BY 1 ASC \n");            	
            }
			logger.debug(
				"getGaaps about to execute statement: ["
					+ statement.getSqlStatement()
					+ "]");

			// The result is used as a legacy row-and-column iterator by the parsing methods below.
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getGaaps statement executed OK");

			gaaps = processGaapsResultSet(resultSet);
		} catch (FDRParsingException fpe) {
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Runs whether or not the query succeeded. Either argument can still be null if the
			// failure came before it was assigned.
			super.release(statement, resultSet);
		}

		logger.debug("getGaaps <exit>");

		return gaaps;
	}

	/**
	 * Method processGaapsResultSet.
	 * @param resultSet
	 * @return List containing GaapDO objects
	 */
	private List processGaapsResultSet(IDatabaseLegacyResultset resultSet)
		throws SDRException, FDRParsingException {
		
		logger.debug("processGaapsResultSet <entry>");

		List gaaps = new ArrayList();
		GaapDO gaapDO = null;

		// Builds one GaapDO per remaining row. An empty result gives an empty list, never null.
		while (resultSet.hasNextRow()) {
			gaapDO = processGaapResultSet(resultSet);
			gaaps.add(gaapDO);
		}

		logger.debug("processGaapsResultSet <exit>");

		return gaaps;
	}

	/**
	 * Method processGaapResultSet.
	 * @param resultSet
	 * @return GaapDO
	 * @throws FDRParsingException
	 * @throws SDRException
	 */
	private GaapDO processGaapResultSet(IDatabaseLegacyResultset resultSet)
		throws FDRParsingException, SDRException {
		
		logger.debug("processGaapResultSet <entry>");

		//Column positions in the current result row.
		final int GA_GAAP_NAME = 0;
		// Index 0 feeds setGaapId and index 1 feeds setGaapName, matching the SELECT order
		// FGA_GAAP_ID, FGA_GAAP_NAME. The constant names are used as they stand.
		final int GA_GAAP_DESC = 1;

		GaapDO es = new GaapDO();
		String data = null;

		int columnCnt = 0;

		Iterator columnIterator = resultSet.getCurrentRow();

		while (columnIterator.hasNext()) {
			data = (String) columnIterator.next();
			// The post-increment compares the first column as 0 and the second as 1. For a row [A,
			// B] the id is A and the name is B, and a third column reaches default and aborts the
			// whole load.
			switch (columnCnt++) {
				case GA_GAAP_NAME :
					es.setGaapId(data);
					break;

				case GA_GAAP_DESC :
					es.setGaapName(data);
					break;

				default :
					throw new SDRException(
						"Unable to extract results from IDatabaseLegacyResultset");
			}
		}

		logger.debug("processGaapResultSet <exit>");

		return es;

	}

}
