package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Writes contract data into the auth tables keyed by contract auth id. Each statement is chosen by
 * the current database dialect.
 */
public class ContractDAO extends GenericDAO
{
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);
	
	/**
	 * Writes one royalty unit cap row for the contract. It uses the edit statement or the
	 * new-record statement, depending on action and active flag.
	 */
	private void addContractRoyaltyUnitCapsRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitCapDO contractRoyaltyUnitCapsDO, FDRUser user, String action) throws SQLException
	{
		logger.debug("addContractRoyaltyUnitCapsRecord <entry>");
		
		// The edit path is taken only for action "V" with an active flag other than "". A null
		// flag also counts as set, because "".equals(null) is false. Every other case, including
		// "I", "U" and "D", takes the new-record path.
		if(!"".equals(contractRoyaltyUnitCapsDO.getActive()) && "V".equals(action))
		{
			//editing existing records.
			Object [] parameters = 		
			{
				contractDO.getContractAuthId(),
				action,
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapRightRoyaltyId(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateFrom(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateTo(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeFrom()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeTo()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapType(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapDate(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapUnitMaxCap()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapLumpMaxCap()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapMaxLicensesPerYear(),
				contractDO.getContractId(),
				contractRoyaltyUnitCapsDO.getActive(),
				action,
				contractRoyaltyUnitCapsDO.getAuthBy(),
				contractRoyaltyUnitCapsDO.getAuthStatus(),
				contractRoyaltyUnitCapsDO.getDeleteTime(),
				contractRoyaltyUnitCapsDO.getInputBy(),
				contractRoyaltyUnitCapsDO.getInputTime(),
				contractRoyaltyUnitCapsDO.getValidFrom(),
				contractRoyaltyUnitCapsDO.getValidTo()
			};

			String statementSQL = "";

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// The edit statement binds 22 values by position, with action at the second and
				// fifteenth places. Adding or moving an entry in the array means changing both
				// dialect statements to match.
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_CAPS;
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// Teradata statements go through prepareSQL before use, while Oracle constants are
				// used unchanged. The same split holds for every statement in this class.
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_CAPS);
			}	

			// This debug line writes every bound value to the log.
			logger.debug("addContractRoyaltyUnitCapsRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);			
		}
		else
		{
			// These setters must run before the parameter array below is built, because the array
			// reads auth status and input-by back from this same object. The caller's object keeps
			// both changes after return.
			contractRoyaltyUnitCapsDO.setAuthStatus("U");
			contractRoyaltyUnitCapsDO.setInputBy(user.getUserName());
			
			//creating new records.
			Object [] parameters = 
			{
				contractDO.getContractAuthId(),
				action,
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapRightRoyaltyId(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateFrom(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateTo(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeFrom()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeTo()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapType(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapDate(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapUnitMaxCap()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapLumpMaxCap()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapMaxLicensesPerYear(),
				contractDO.getContractId(),
				contractRoyaltyUnitCapsDO.getActive(),
				action,
				contractRoyaltyUnitCapsDO.getAuthBy(),
				contractRoyaltyUnitCapsDO.getAuthStatus(),
				contractRoyaltyUnitCapsDO.getDeleteTime(),
				contractRoyaltyUnitCapsDO.getInputBy()
			};
		
			String statementSQL = "";

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// The new-record statement binds 19 values. Input time, valid-from and valid-to
				// are not passed, unlike the edit statement.
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD;
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD);
			}
	
			logger.debug("addContractRoyaltyUnitCapsRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
        }
		
		logger.debug("addContractRoyaltyUnitCapsRecord <exit>");
	}

	/**
	 * Maps each cap's action type to an action letter and writes the cap, skipping caps coded 8.
	 */
	private void addContractRoyaltyUnitCaps(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException
	{
		logger.debug("addContractRoyaltyUnitCapss <entry>");

		// A null cap list writes nothing, and so does an empty one.
		if(contractDO.getRoyaltyUnitCapsDO() != null)
		{
			for(int i = 0 ; i < contractDO.getRoyaltyUnitCapsDO().size() ; i++)
			{
				// Each element must be a ContractRoyaltyUnitCapDO or the cast throws
				// ClassCastException. Caps are written in list order, and an SQLException ends the
				// loop after earlier rows were already sent on conn.
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapsDO = (ContractRoyaltyUnitCapDO)contractDO.getRoyaltyUnitCapsDO().get(i);
				String action = null;
				
				// Action codes map 1 to "I", 2 to "U", 4 to "D" and 8 to skip. Any other code,
				// including 0, becomes "V" and may take the edit path.
				if(contractRoyaltyUnitCapsDO.getActionType() == 1)
				{													
					action = "I";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == 4)
				{
					action = "D";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == 2)
				{
					action = "U";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == 8)
				{
					// The "omit" marker only steers the check below and is never bound into SQL.
					action = "omit";
				}
				else
				{
					action = "V";					
				}

				if(!"omit".equals(action))
				{	
					addContractRoyaltyUnitCapsRecord(conn, contractDO, contractRoyaltyUnitCapsDO, user, action);
				}
			}
		}

		logger.debug("addContractRoyaltyUnitCapss <exit>");
	}

	/**
	 * Like the other delete methods below, this binds the contract auth id as its only parameter.
	 */
	private void deleteContractGroupRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractGroupRecord <entry>");		
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_GROUP;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_GROUP);
		}
		
		logger.debug("deleteContractGroupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");			
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractGroupRecord <exit>");
	}

	private void deleteContractRoyaltyPriceRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyPriceRecord <entry>");				
			
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_ROYALTY_PRICE;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_ROYALTY_PRICE);
		}	
		
		logger.debug("deleteContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractRoyaltyPriceRecord <exit>");
	}

	private void deleteContractMinGuarRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractMinGuarRecord <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_MIN_GUAR;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_MIN_GUAR);
		}

		logger.debug("deleteContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractMinGuarRecord <exit>");
	}

	private void deleteContractPartyRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractPartyRecords <entry>");
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_PARTY;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_PARTY);
		}

		logger.debug("deleteContractPartyRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractPartyRecords <exit>");
	}

	private void deleteContractRightRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRightRecords <entry>");				
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_RIGHT;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_RIGHT);
		}	
		
		logger.debug("deleteContractRightRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRightRecords <exit>");
	}

	private void deleteContractRightRoyaltyRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRightRoyaltyRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_RIGHT_ROYALTY;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_RIGHT_ROYALTY);
		}	
		
		logger.debug("deleteContractRightRoyaltyRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRightRoyaltyRecords <exit>");
	}

	private void deleteContractRoyaltyUnitFeeRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitFeeRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_FEE;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_FEE);
		}	
		
		logger.debug("deleteContractRoyaltyUnitFeeRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRoyaltyUnitFeeRecords <exit>");
	}

	private void deleteContractRoyaltyUnitMinGuarRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitMinGuarRecords <entry>");			

		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR);
		}	

		logger.debug("deleteContractRoyaltyUnitMinGuarRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRoyaltyUnitMinGuarRecords <exit>");
	}

	private void deleteContractRoyaltyUnitCapRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitCapRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_CAPS;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_CAPS);
		}	

		logger.debug("deleteContractRoyaltyUnitCapRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");		
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractRoyaltyUnitCapRecords <exit>");
	}

	/**
	 * Clears the nine child record sets held under the contract's auth id, all on the caller's
	 * connection. If any delete throws, the ones after it in this sequence do not run.
	 */
	private void deleteContractRelatedData(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRelatedData <entry>");

		deleteContractGroupRecord(conn, contractDO);
		
		deleteContractRoyaltyPriceRecord(conn, contractDO);
		
		deleteContractMinGuarRecord(conn, contractDO);
		
		deleteContractPartyRecords(conn, contractDO);
		
		deleteContractRightRecords(conn, contractDO);
		
		deleteContractRightRoyaltyRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitFeeRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitMinGuarRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitCapRecords(conn, contractDO);
				
		logger.debug("deleteContractRelatedData <exit>");
	}
	
	/**
	 * Rewrites the contract's auth row with the given action. It also sets input-by to the current
	 * user and clears auth-by on contractDO itself.
	 */
	private void updateContractRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException
	{
		logger.debug("updateContractRecord <entry>");
		
		// These writes come before the array is built, so the new input-by and the cleared auth-by
		// are the values bound. Both also stay on contractDO after return.
		contractDO.setInputBy(user.getUserName());
		contractDO.setAuthBy("");	

		// Oracle binds the bank id as it is. Teradata binds the bank client code converted to
		// BigDecimal. Any other dialect binds null in this slot.
		Object objLetterOfCreditBankId = null;
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			objLetterOfCreditBankId = contractDO.getLetterOfCreditBankId();
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			objLetterOfCreditBankId = convertStringToBigDecimal(contractDO.getLetterOfCreditBankCliCode());
		}
		
		// Values are positional and must match UPDATE_AUTH_CONTRACT in both dialects. Action is
		// bound twice, and contract id and auth id come last. The option term entry joins period
		// and period type with +, which concatenates when either is a String, so 12 and "M" bind
		// as "12M".
		Object [] parameters =
		{
			action,	
			contractDO.getContractNo(),
			contractDO.getVersionNo(),
			contractDO.getContractStatusId(),
			contractDO.getContractTypeId(),
			contractDO.getContractName(),
			contractDO.getContractDescription(),
			contractDO.getReportingRegionId(),
			contractDO.getTerritoryId(),
			contractDO.getCountryId(),
			contractDO.getContractStartDate(),
			contractDO.getContractEndDate(),
			contractDO.getOptionTermPeriod() + contractDO.getOptionTermPeriodType(),
			contractDO.getDistribChannelId(),
			contractDO.getRightsCategoryId(),
			contractDO.getLegalJurisId(),
			contractDO.getContractContentName(),
			contractDO.getLetterOfCreditContentName(),
			convertStringToBigDecimal(contractDO.getLetterOfCreditAmount()),
			contractDO.getLetterOfCreditValidToDate(),
			objLetterOfCreditBankId,
			contractDO.getContractExtention(),
			contractDO.getInterestPaymentCalculation(),
			convertStringToBigDecimal(contractDO.getMarketingCosts()),
			contractDO.getContractGroupId(),
			contractDO.getPurchOrSaleAgreement(),
			contractDO.getActive(),
			action,
			contractDO.getAuthBy(),
			contractDO.getInputBy(),
			contractDO.getContractId(),
			contractDO.getContractAuthId()
		};	
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.UPDATE_AUTH_CONTRACT);
		}
		
		logger.debug("updateContractRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
				
		logger.debug("updateContractRecord <exit>");
	}
	
	/**
	 * Oracle first runs the empty-blob statement and then writes the two files. Teradata writes
	 * them directly with no clearing step. Both paths key the row by contract auth id.
	 */
	private void updateContractBLOBData(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("updateContractBLOBData <entry>");				
		
		Object [] selectParameters =
		{
			contractDO.getContractAuthId()
		};
		
		// This order, contract file then letter-of-credit file, is passed by position to
		// saveBlobs.
		byte[][] updateParameters =
		{
			contractDO.getContractContentFile(),
			contractDO.getLetterOfCreditContentFile()
		};
		
		String statementSQLForClearBlobs = "";
		String statementSQLForUpdateBlobs = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{			
			statementSQLForClearBlobs = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT_BLOBS_WITH_EMPTY;
			statementSQLForUpdateBlobs = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT_BLOBS;
				
			logger.debug("updateContractBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
			saveObject(conn, statementSQLForClearBlobs, selectParameters);
			
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{									
			statementSQLForUpdateBlobs = prepareSQL(ContractSQLUtilsTeradata.UPDATE_AUTH_CONTRACT_BLOBS);
		}
		
		// Only the auth id is logged here, not the blob bytes.
		logger.debug("updateContractBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
		saveBlobs(conn, statementSQLForUpdateBlobs, selectParameters, updateParameters);					
			
		logger.debug("updateContractBLOBData <exit>");
	}
}
