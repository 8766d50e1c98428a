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
 * Writes contract child records (royalty prices, unit fees and minimum guarantees) into their auth
 * tables. It picks Oracle or Teradata SQL by the current dialect.
 */
public class ContractDAO extends GenericDAO {

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

	/**
	 * Writes one auth row per royalty price record of the contract. A null list writes nothing.
	 */
	private void addContractRightRoyaltyPrices(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRightRoyaltyPrices <entry>");
		if (contractDO.getProductRoyaltiesDO() != null) {
			for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
				ContractRightRoyaltyDO contractRightRoyaltyDO = (ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
				// map the action type to its auth action code; type 8 records are skipped
				String action;
				if (contractRightRoyaltyDO.getActionType() == 1) {
					action = "I";
				} else if (contractRightRoyaltyDO.getActionType() == 4) {
					action = "D";
				} else if (contractRightRoyaltyDO.getActionType() == 2) {
					action = "U";
				} else if (contractRightRoyaltyDO.getActionType() == 8) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRightRoyaltyPriceRecord(conn, contractDO, contractRightRoyaltyDO, user, action);
				}
			}
		}
		logger.debug("addContractRightRoyaltyPrices <exit>");
	}

	/**
	 * Builds and saves the auth row for one unit fee. The numeric string fields are turned into
	 * BigDecimal before binding.
	 */
	private void addContractRoyaltyUnitFeeRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRoyaltyUnitFeeRecord <entry>");
		Object[] parameters;
		String statementSQL = "";
		// Only an unchanged ("V") record whose active flag is set keeps its own audit fields.
		// Every inserted, deleted or updated record, and any record whose active flag is the empty
		// string, is written as a new, unauthorised entry. A null active flag does not count as
		// empty here, so a null-active "V" record takes the else branch.
		if ("".equals(contractRoyaltyUnitFeeDO.getActive()) || !"V".equals(action)) {
			// These setters must run before the array below is built, because the array reads
			// getAuthStatus() and getInputBy() back. Moving them after would bind the record's old
			// status and author instead.
			contractRoyaltyUnitFeeDO.setAuthStatus("U");
			contractRoyaltyUnitFeeDO.setInputBy(user.getUserName());
			// The action is bound twice, at positions 2 and 22 of these 26 values. The array is
			// positional, so adding or reordering a field means changing the statement's column
			// order to match.
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo(), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFee()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercent()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMax()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMax()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeePrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeListPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMinPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMaxPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeNetPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDealerDiscount()), contractDO.getContractId(),
					contractRoyaltyUnitFeeDO.getActive(), action, contractRoyaltyUnitFeeDO.getAuthBy(), contractRoyaltyUnitFeeDO.getAuthStatus(), contractRoyaltyUnitFeeDO.getDeleteTime(), contractRoyaltyUnitFeeDO.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The Teradata statements pass through prepareSQL before use, while the Oracle
				// ones are used as they stand.
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyUnitFeeRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			// This branch binds 29 values: the same 26 as above plus input time, valid-from and
			// valid-to. The record's existing auth status and input-by are passed through
			// unchanged.
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo(), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFee()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercent()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMax()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMax()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeePrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeListPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMinPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMaxPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeNetPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDealerDiscount()), contractDO.getContractId(),
					contractRoyaltyUnitFeeDO.getActive(), action, contractRoyaltyUnitFeeDO.getAuthBy(), contractRoyaltyUnitFeeDO.getAuthStatus(), contractRoyaltyUnitFeeDO.getDeleteTime(), contractRoyaltyUnitFeeDO.getInputBy(), contractRoyaltyUnitFeeDO.getInputTime(), contractRoyaltyUnitFeeDO.getValidFrom(), contractRoyaltyUnitFeeDO.getValidTo() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE);
			}
			logger.debug("addContractRoyaltyUnitFeeRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyUnitFeeRecord <exit>");
	}

	/**
	 * Writes one auth row per royalty unit fee record of the contract. A null list writes nothing,
	 * and records are written in list order.
	 */
	private void addContractRoyaltyUnitFees(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRoyaltyUnitFees <entry>");
		if (contractDO.getRoyaltyUnitFeesDO() != null) {
			for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
				ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = (ContractRoyaltyUnitFeeDO) contractDO.getRoyaltyUnitFeesDO().get(i);
				// Action types 1, 4 and 2 become "I", "D" and "U". Type 8 records are skipped, and
				// any other value, including 0, is treated as unchanged ("V").
				String action;
				if (contractRoyaltyUnitFeeDO.getActionType() == 1) {
					action = "I";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == 4) {
					action = "D";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == 2) {
					action = "U";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == 8) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRoyaltyUnitFeeRecord(conn, contractDO, contractRoyaltyUnitFeeDO, user, action);
				}
			}
		}
		logger.debug("addContractRoyaltyUnitFees <exit>");
	}

	private void addContractRoyaltyUnitMinGuarRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRoyaltyUnitMinGuarRecord <entry>");
		Object[] parameters;
		String statementSQL = "";
		// Same rule as the unit fee writer: a record is stored as a new, unauthorised entry unless
		// it is an unchanged ("V") record with a non-empty active flag. A null active flag goes to
		// the else branch.
		if ("".equals(contractRoyaltyUnitMinGuarDO.getActive()) || !"V".equals(action)) {
			// Must happen before the parameter array is built, since the array reads these two
			// values back from the record.
			contractRoyaltyUnitMinGuarDO.setAuthStatus("U");
			contractRoyaltyUnitMinGuarDO.setInputBy(user.getUserName());
			// 21 positional values, with the action at positions 2 and 17. Their order has to
			// match the placeholders of the selected statement.
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom()),
					convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarType(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarUnitMinGuarantee()), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarLumpMinGuarantee()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinLicensesPerYear(),
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinNotDependOnVol(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarCrossCollateral(), contractDO.getContractId(), contractRoyaltyUnitMinGuarDO.getActive(), action, contractRoyaltyUnitMinGuarDO.getAuthBy(), contractRoyaltyUnitMinGuarDO.getAuthStatus(), contractRoyaltyUnitMinGuarDO.getDeleteTime(), contractRoyaltyUnitMinGuarDO.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyUnitMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			// This branch binds 24 values: the 21 above plus input time, valid-from and valid-to,
			// keeping the record's own auth fields.
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom()),
					convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarType(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarUnitMinGuarantee()), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarLumpMinGuarantee()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinLicensesPerYear(),
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinNotDependOnVol(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarCrossCollateral(), contractDO.getContractId(), contractRoyaltyUnitMinGuarDO.getActive(), action, contractRoyaltyUnitMinGuarDO.getAuthBy(), contractRoyaltyUnitMinGuarDO.getAuthStatus(), contractRoyaltyUnitMinGuarDO.getDeleteTime(), contractRoyaltyUnitMinGuarDO.getInputBy(), contractRoyaltyUnitMinGuarDO.getInputTime(),
					contractRoyaltyUnitMinGuarDO.getValidFrom(), contractRoyaltyUnitMinGuarDO.getValidTo() };
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR);
			}
			logger.debug("addContractRoyaltyUnitMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyUnitMinGuarRecord <exit>");
	}

	/**
	 * Writes one auth row per minimum guarantee record of the contract. A null list writes
	 * nothing.
	 */
	private void addContractRoyaltyUnitMinGuars(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRoyaltyUnitMinGuars <entry>");
		if (contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
			for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = (ContractRoyaltyUnitMinGuarDO) contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
				// Same mapping as for unit fees: type 8 is never written, and unrecognised types
				// fall through to "V".
				String action;
				if (contractRoyaltyUnitMinGuarDO.getActionType() == 1) {
					action = "I";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == 4) {
					action = "D";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == 2) {
					action = "U";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == 8) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRoyaltyUnitMinGuarRecord(conn, contractDO, contractRoyaltyUnitMinGuarDO, user, action);
				}
			}
		}
		logger.debug("addContractRoyaltyUnitMinGuars <exit>");
	}

}
