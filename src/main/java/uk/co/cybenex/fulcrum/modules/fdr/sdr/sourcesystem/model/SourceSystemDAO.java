package uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model;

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
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;

/**DAO Class for Source System
 * 
 * 
 */
public class SourceSystemDAO extends FDRBaseDAO {

	/** logger */
	private FdrLogger logger =
	  (FdrLogger) FdrLogger.getInstance(SourceSystemDAO.class);

	/** Construct with user
	 * @param pUser
	 * @exception Throws an FDRSystemException if there is a problem instantiating
	 * a database connection
	 */
	public SourceSystemDAO(FDRUser pUser) throws FDRSystemException {
		// The connection is opened when the DAO is built, so whoever creates it must close it. A
		// failure is logged and then rethrown unchanged.
		super();
		try {
			super.openConnection(pUser);
		} catch (FDRSystemException fse) {
			logger.error("Unable to open a Connection", fse);
			throw fse;
		}
	}

	/**Get a list of Source System that can be used to populate a Lookup
	 *  
	 * @return List of SourceSystemDO
	 * @throws SDRException
	 */
	@SuppressWarnings("unchecked")
	public List getLookup() throws SDRException {
		List sourceSystems = new ArrayList();

		//define resources
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		//Catch all exceptions and throw as SDRException
		try {
			statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The dialect decides which constant supplies the query. Every variant must return the
			// id column first and the description second, because processSourceSystemResultSet
			// maps columns by position.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_SOURCE_SYSTEM);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.SELECT_SOURCE_SYSTEM);
			}
			
			logger.debug(
				"getLookup about to execute statement: ["
					+ statement.getSqlStatement()
					+ "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getLookup statement executed OK");

			// The rows must be read here, before the finally block releases the result set.
			sourceSystems = this.processSourceSystemResultSet(resultSet);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			// This also catches the SDRException from processSourceSystemResultSet, so an unmapped
			// column reaches the caller wrapped as "Unexpected error".
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// This runs on success and on failure. Statement and result set may still be null if
			// the failure came before they were assigned.
			super.release(statement, resultSet);
		}

		return sourceSystems;
	}
	
	/**Get a list of Source System that can be used to populate an MADJ source system Lookup
	 *  
	 * @return List of SourceSystemDO
	 * @throws SDRException
	 */
	@SuppressWarnings("unchecked")
	public List getMadjLookup() throws SDRException {
		// Same flow as getLookup, but with the MADJ source system queries.
		List sourceSystems = new ArrayList();

		//define resources
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		//Catch all exceptions and throw as SDRException
		try {
			statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_MADJ_SOURCE_SYSTEM);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.SELECT_MADJ_SOURCE_SYSTEM);
			}
			
			logger.debug(
				"getMadjLookup about to execute statement: ["
					+ statement.getSqlStatement()
					+ "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getMadjLookup statement executed OK");

			sourceSystems = this.processSourceSystemResultSet(resultSet);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		return sourceSystems;
	}

	/**private method that takes a ResultSet and processes it
	 * @param resultSet
	 * @return List of SourceSystemDO's
	 */
	private List processSourceSystemResultSet(IDatabaseLegacyResultset resultSet) throws SDRException {
		// Converts each row into a SourceSystemDO, one per row. An empty result gives an empty
		// list. Every value is cast to String, so a non-String column fails the cast.
		List sourceSystems = new ArrayList();

		while (resultSet.hasNextRow()) {
			Iterator columnIterator = resultSet.getCurrentRow();

			//run through the columns until we run out,
			SourceSystemDO sourceSystem = new SourceSystemDO();

			int columnCount = 0;
			String tmpString = null;

			while (columnIterator.hasNext()) {
				tmpString = (String) columnIterator.next();
				// The pre-increment makes the first column 1. Column 1 is the id and column 2 the
				// description, and any third column aborts the whole lookup. A row with only one
				// column leaves the description null.
				switch (++columnCount) {
				case 1 :
					sourceSystem.setSourceSystemId(tmpString);
					break;
				case 2 :
					sourceSystem.setSourceSystemDesc(tmpString);
					break;
				default :
					//we have an unmapped column in the ResultSet!
					throw new SDRException(
						"Unmapped column found in ResultSet");
				}
			}
			//add the source system to the list
			sourceSystems.add(sourceSystem);
		}
		return sourceSystems;
	}
}
