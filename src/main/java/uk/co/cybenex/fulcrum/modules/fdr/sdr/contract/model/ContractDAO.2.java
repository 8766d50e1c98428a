package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Data access for contracts, contract auth records, contract groups and royalty prices. Each query
 * picks its SQL by database dialect and reads only the first row returned.
 */
public class ContractDAO extends GenericDAO {

	private FdrLogger  logger  = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

	
	/**
	 * Loads the contract content blob into the ContractDO unless it is already flagged as loaded.
	 * This overload runs on the caller's connection and passes SQLException on.
	 */
	public void getContractContentBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractContentBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			// The Teradata SQL goes through prepareSQL before use, while the Oracle constant is
			// used as it stands.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(conn, statementSQL, parameters);
		
			logger.debug(methodName + " statement executed OK");

	    	// With no row the ContractDO is left as it was, and the method returns before the exit
	    	// log line.
	    	if (rows.size() <= 0) { 
				return;
			}			

	    	// Only the first row is read; any further rows are ignored.
	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CON_CONTRACT_CONTENT"));
	
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     // A null or zero-length blob leaves the flag false, so the next call queries
				     // the database again instead of treating the empty result as final.
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
    }		
	

	/**
	 * Same as the connection overload, but calls findObjects without a connection and declares no
	 * SQLException.
	 */
	public void getContractContentBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractContentBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CON_CONTRACT_CONTENT"));
	
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
    }		
		

	/**
	 * Loads the letter-of-credit blob unless it is already flagged as loaded. Runs on the caller's
	 * connection and passes SQLException on.
	 */
	public void getContractLetterOfCreditBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(conn, statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CON_LETTER_OF_CREDIT_CONTENT"));
	
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
			
		logger.debug(methodName + " <exit>");
			
		return;
			
	}	
	
	
	/**
	 * Same as the connection overload, but calls findObjects without a connection and declares no
	 * SQLException.
	 */
	public void getContractLetterOfCreditBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CON_LETTER_OF_CREDIT_CONTENT"));
	
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
			
		logger.debug(methodName + " <exit>");
			
		return;
			
	}	

	
	
	/**
	 * Returns a new ContractDO built from the first row for the auth id. Returns null when there
	 * is no row or when the first row is null.
	 */
	public ContractDO getContractAuthFull(String contractAuthId)
	{
		final String methodName = "getContractAuthFull";
		logger.debug(methodName + " <entry>");		
	    	
		ContractDO contractDO = null;

		Row contractRow = null;
	    
		String[] parameters = { contractAuthId };
		
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_FULL; 
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_FULL);			
	    }
	
		logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
			
		logger.debug(methodName + " statement executed OK");
	    	
	    // The exit log line is written only on this branch.
	    if (rows.size() > 0) {
	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
	    		contractDO = processContractAuthFullRow(contractRow);  		
	    	}
	    
	    	logger.debug(methodName + " <exit>");

	    	return contractDO;
	    }
	    else {
	    	return contractDO;
	    }
	}
	

	/**
	 * Loads the auth contract content blob by auth id on the caller's connection, passing
	 * SQLException on.
	 */
	public void getContractAuthContentBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractAuthContentBlob";
		logger.debug(methodName + " <entry>");
		
		// The auth content shares the contract-content loaded flag with getContractContentBlob.
		// Once either method has stored non-empty content on this ContractDO, the other skips its
		// query and keeps the bytes already there. The auth id must be non-null whenever content
		// is not yet loaded, because it is turned into a string for the query parameter.
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(conn, statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CONA_CONTRACT_CONTENT"));
		
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
					 contractDO.setContractContentLoaded(true);
					}
				}
			}
			
			logger.debug(methodName + " <exit>");
			
			return;
			
		}		

	/**
	 * Same as the connection overload, but calls findObjects without a connection and declares no
	 * SQLException.
	 */
	public void getContractAuthContentBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractAuthContentBlob";
		logger.debug(methodName + " <entry>");
		
		// Shares the contract-content loaded flag with getContractContentBlob, as the connection
		// overload does. A null auth id throws here when content is not yet loaded.
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_CONTENT_BLOB);			
			}		
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CONA_CONTRACT_CONTENT"));
		
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		

	
	/**
	 * Loads the auth letter-of-credit blob by auth id on the caller's connection, passing
	 * SQLException on.
	 */
	public void getContractAuthLetterOfCreditBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractAuthLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		// Shares the letter-of-credit loaded flag with getContractLetterOfCreditBlob, so whichever
		// stores non-empty bytes first makes the other skip its query. The auth id must be
		// non-null while the letter is not loaded.
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}			
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(conn, statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CONA_LETTER_OF_CREDIT_CONTENT"));
		
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		

	
	/**
	 * Same as the connection overload, but calls findObjects without a connection and declares no
	 * SQLException.
	 */
	public void getContractAuthLetterOfCreditBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractAuthLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		// Shares the letter-of-credit loaded flag with getContractLetterOfCreditBlob. A null auth
		// id throws while the letter is not loaded.
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}			
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);

			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CONA_LETTER_OF_CREDIT_CONTENT"));
		
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		
	
	/**
	 * Fills the group fields from the first row for the group id. With no row the ContractDO is
	 * left as it was.
	 */
	public void getContractGroup(ContractDO contractDO)
	{
		final String methodName = "getContractGroup";
		logger.debug(methodName + " <entry>");
		
		Row contractGroupRow = null;
		
		String[] parameters = { contractDO.getContractGroupId() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_FULL);			
		}		
	

	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
		    
		if (rows.size() > 0) {
			contractGroupRow = rows.get(0);
			
	    	if	(contractGroupRow != null) {
	    		processContractGroupRow(contractDO, contractGroupRow);
	    	}
	    	logger.debug(methodName + " <exit>");

	    	return;
	    }
		else {
			return;
		}
	}
	
	/**
	 * Fills the group fields from the auth group row. Returns true when the query gives any row,
	 * even if that first row is null and nothing is filled. Returns false on no rows, leaving the
	 * ContractDO unchanged.
	 */
	public boolean getContractAuthGroup(ContractDO contractDO)
	{
		final String methodName = "getContractAuthGroup";
		logger.debug(methodName + " <entry>");
		
		Row contractGroupRow = null;
		
		String[] parameters = { contractDO.getContractAuthId().toString() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_GROUP_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_GROUP_FULL);			
		}		
	

	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
		    
		if (rows.size() > 0) {
			contractGroupRow = rows.get(0);
			
	    	if	(contractGroupRow != null) {
	    		processContractAuthGroupRow(contractDO, contractGroupRow);
	    	}
	    	logger.debug(methodName + " <exit>");

	    	return true;
	    }
		else {
			return false;
		}
	}

	
	/**
	 * Returns true when at least one row comes back for the group id, and false on none. Runs on
	 * the caller's connection and lets SQLException through.
	 */
	private boolean checkContractGroupID(Connection conn, ContractDO contractDO) throws SQLException
	{
		final String methodName = "checkContractGroupID";
		logger.debug(methodName + " <entry>");
		
		boolean bRet = true;

	    String[] parameters = { contractDO.getContractGroupId() };
		
	    String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_CHECK_ID;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_CHECK_ID);			
		}
	    
	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(conn, statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
	    
	    if (rows.size() == 0) {
	    	bRet = false;
	    }
	    	    
    	logger.debug(methodName + " <exit>");
    	
		return bRet;
	}
		
	
	/**
	 * Returns true when a group row matches the id, name, start date, status and type held on the
	 * ContractDO, and false when none does. Runs on the caller's connection and lets SQLException
	 * through.
	 */
	private boolean checkContractGroupWhole(Connection conn, ContractDO contractDO) throws SQLException
	{
		final String methodName = "checkContractGroupWhole";
		logger.debug(methodName + " <entry>");
		
		boolean bRet = true;

	    // The order here must match the placeholder order in SELECT_CONTRACT_GROUP_CHECK_ALL. The
	    // start date is formatted with dateToStringWithOracleFormat for both dialects and is
	    // passed as null when absent.
	    Object[] parameters = { contractDO.getContractGroupId(), 
	    		contractDO.getContractGroupName(),
	    		contractDO.getContractGroupStartDate() != null ? ApplicationUtils.dateToStringWithOracleFormat(contractDO.getContractGroupStartDate()) : null,
	    		contractDO.getContractGroupStatusId(), 
	    		contractDO.getContractGroupTypeId(),  
	    		};	    
	    	    
	    String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_CHECK_ALL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_CHECK_ALL);			
		}
		  		
	    
	    if	 (contractDO.getContractGroupEndDate() != null) {
	    	statementSQL.concat(" AND CAST(CG_END_DATE AS DATE)   = CAST( '" + ApplicationUtils.dateToStringWithOracleFormat(contractDO.getContractGroupEndDate()) + "' AS DATE FORMAT '" + "dd-MM-yyyy" + "') ");	    	
	    }

	    
	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(conn, statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
	    
	    if (rows.size() == 0) {
	    	bRet = false;
	    }

	    logger.debug(methodName + " <exit>");
    	
		return bRet;
	}

	/**
	 * Loads the royalty price for the contract id, filling the ContractDO from the first row only.
	 */
	public void getContractRoyaltyPrice(ContractDO contractDO)
	{
		final String methodName = "getContractRoyaltyPrice";
		logger.debug(methodName + " <entry>");

		Row contractRoyaltyPriceRow = null;
		
		String[] parameters = { contractDO.getContractId() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_ROYALTY_PRICE_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_ROYALTY_PRICE_FULL);			
		}		
	

		logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	
		logger.debug(methodName + " statement executed OK");
		
		// Cleared before the query, so a contract with no royalty price row ends with an empty
		// value rather than one left from an earlier load of the same ContractDO.
		contractDO.setRoyaltyActive("");
		
		if (rows.size() > 0) {
			contractRoyaltyPriceRow = rows.get(0);
			
	    	if	(contractRoyaltyPriceRow != null) {
	    		processContractRoyaltyPriceRow(contractDO, contractRoyaltyPriceRow);
	    	}
	    	logger.debug(methodName + " <exit>");
	    	return;
	    }
		else {
			return;
		}
	}


}
