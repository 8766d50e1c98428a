/*
 * Reads branch rows from the FR_BRANCH table for the logged-in user's connection, which the
 * constructor opens and the base class releases after each query. getBranchesList turns each row
 * into a BranchDO holding the id and an "id - name" label. validateID runs a COUNT query to check
 * whether exactly one branch has a given id. Both queries build the same SQL text for the Oracle
 * and Teradata dialects. Each query walks a legacy result set column by column, using a position
 * counter to choose which field a value goes to. Every failure is logged and rethrown as an
 * SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model;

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
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class BranchDAO  extends FDRBaseDAO{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(BranchDAO.class);

	/**
	 * The connection is opened before the constructor returns, so a DAO is only ever created with
	 * a connection; if opening fails, the error is logged and the same exception is rethrown to
	 * the caller.
	 */
	public BranchDAO(FDRUser user) throws FDRSystemException {
		try {
			super.openConnection(user);
		}
		catch(FDRSystemException fse) {
			logger.error("Unable to open a Connection", fse);
			throw(fse);
		}
	}

	
	/**
	 * Get the List of Branches IDs and names
	 * @return List of BranchDOs (Use only branchId and FullName attributes)
	 * @throws SDRException
	 */
	public List getBranchesList() throws SDRException {
		logger.debug("getBranchesList <entry>");
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		BranchDO branchDO = null;
		List branches = new ArrayList();
		// These positions follow the order of the SELECT list: the id first, then the concatenated
		// label.
		final int BR_BRANCH_ID = 0;
		final int BR_BRANCH_FULL_NAME = 1;
		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			  // The second column joins the id and name, so id "12" with name "North" yields "12 -
			  // North"; rows are sorted by the bare name, not by that label.
			  statement.setSqlStatement("SELECT BR_BRANCH_ID, BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME " +
				  						"FROM FR_BRANCH " +
				  						"ORDER BY BR_BRANCH_FULL_NAME");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement("SELECT BR_BRANCH_ID, BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME " +
											"FROM FR_BRANCH " +
											"ORDER BY BR_BRANCH_FULL_NAME");
			}
			logger.debug("getBranchesList about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getBranchesList statement executed OK");

			// Each result row yields one new BranchDO, added in the order the query returns them;
			// an empty table gives an empty list, not null.
			while(resultSet.hasNextRow()) {
				branchDO = new BranchDO();			
				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while(columnIterator.hasNext()) {
					String data = (String)columnIterator.next();
					// The counter is incremented after the switch reads it, so the first value
					// maps to position 0; a third value reaches default and its exception is
					// wrapped again by one of the catch blocks below.
					switch(columnCnt++) {
						case BR_BRANCH_ID:
							branchDO.setBranchId(data);
							break;
						case BR_BRANCH_FULL_NAME:
							branchDO.setFullName(data);
							break;
						default:
							throw new SDRException("Unmapped column");
					}
				}
				branches.add(branchDO);
			}
			
			logger.debug("getBranchesList <exit>");

			super.release(statement, resultSet);
			return branches;
		}
		catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		}
		catch(Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {
			super.release(statement, resultSet);
		}
	}
	
	/**
	 * Validate the Branch Id.
	 * @param branchDO
	 * @param user
	 * @return true if exists in DB
	 * @throws SDRException
	 */
	public boolean validateID(BranchDO branchDO, FDRUser user) throws SDRException {
		logger.debug("validateBranchID <entry>");
		// Stays false when the result set has no rows.
		boolean valid = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			// A null branchDO throws NullPointerException here, which the general catch turns into
			// an SDRException "Unexpected error".
			String branchId = branchDO.getBranchId();
			// quotes are doubled so the id stays inside its SQL string literal
			String[] parameters = new String[] { branchId == null ? null : branchId.replace("'", "''") };
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			  statement.setSqlStatement("SELECT COUNT(*) FROM FR_BRANCH " +
			  						  "WHERE BR_BRANCH_ID = ''{0}'' ",parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement("SELECT COUNT(*) FROM FR_BRANCH " +
	  						  			"WHERE BR_BRANCH_ID = ''{0}'' ",parameters);
			}
			logger.debug("validateID about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("validateID statement executed OK");
			while(resultSet.hasNextRow()) {
				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while(columnIterator.hasNext()) {
					String data = (String)columnIterator.next();
					switch(columnCnt++) {
						case 0:
							// Only a count of exactly 1 marks the id valid; a count of 0 or 2
							// leaves it false.
							if(ResultsHelper.parseInt(data) == 1)
								valid = true;
							break;
		
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
				}				
			}
		}
		catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		}
		catch(Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {
			super.release(statement, resultSet);
		}
		// Reached only after the finally block has released the statement and result set, so the
		// exit log means the query succeeded.
		logger.debug("validateBranchID <exit>");
		return valid;
	}
}
