/*
 * Loads the entity list, as code and description pairs, for the counterparty module. The
 * constructor opens a database connection for the given user through the base DAO. getEntityList
 * then runs a dialect-specific SELECT on that connection and turns each row into an EntityDO. The
 * statement and result set are handed back to the base class in a finally block; closing the
 * connection is left to whoever created the DAO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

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

public class CounterpartyDAO extends FDRBaseDAO {

	private FdrLogger logger;

	/**
	 * Connection failures are logged and rethrown unchanged, so the constructor never returns an
	 * instance without an open connection.
	 */
	public CounterpartyDAO(FDRUser user) throws FDRSystemException {
		super();
		logger = (FdrLogger)FdrLogger.getInstance(CounterpartyDAO.class);
		try {
			 super.openConnection(user);
		} catch (FDRSystemException fse) {
			logger.error("Unable to open a Connection",fse);
			throw fse;
		}
	}

	public ArrayList getEntityList() throws SDRException {
		ArrayList entities = new ArrayList();

		int columnCount = 0;

		EntityDO entity;
		Iterator columnIterator;
		IDatabaseLegacyResultset resultSet = null;

		DatabaseStatement statement = null;


		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			// Any dialect other than Oracle falls back to the Teradata form of the query.
			statement.setSqlStatement(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE?FdrConstantsOracle.SELECT_ENTITIES:FdrConstantsTeradata.SELECT_ENTITIES);
			logger.debug("getEntityList about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
			logger.debug("getEntityList statement executed OK");

			String tmpString;

			while (resultSet.hasNextRow()) {
				columnCount = 0;
				columnIterator = resultSet.getCurrentRow();
				entity = new EntityDO();
				while (columnIterator.hasNext()) {
					// Every column value is cast to String, so a non-string column value raises a
					// ClassCastException, which the generic handler below wraps as an
					// SDRException.
					tmpString = (String)columnIterator.next();
					// Pre-increment makes the first column case 1 (code) and the second case 2
					// (description); a third column aborts the whole list with an exception.
					switch (++columnCount) {
						case 1 : entity.setEntityCode(tmpString); break;
						case 2 : entity.setEntityDesc(tmpString); break;
						default : throw new SDRException("Unmapped column found in ResultSet");
					}
				}
				entities.add(entity);
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement",sqe);
		} catch (Exception e) {
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error",e);
		} finally {
			// Runs after success and after every failure, including when getStatement failed and
			// both arguments are still null.
			super.release(statement, resultSet);
		}

		return entities;
	}
}
