package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for contract records. Each write binds values in the exact order of the placeholders
 * in the chosen statement, picking the Oracle or Teradata text by dialect. Any other dialect
 * leaves the SQL empty.
 */
public class ContractDAO extends GenericDAO {

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

	/**
	 * process a row from the database representing a royalty unit cap
	 */
	private ContractRoyaltyUnitCapDO processContractRoyaltyUnitCapRow(Row contractRoyaltyUnitCapRow) {

		logger.debug("processContractRoyaltyUnitCapRow <entry>");
		ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

		// A null row still yields a new DO with only its defaults, never null, so callers cannot
		// use a null result to detect a missing row.
		if (contractRoyaltyUnitCapRow != null) {

			// this a for a royalty
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId((String) contractRoyaltyUnitCapRow.get("UC_RRP_RIGHTROYAL_ID"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom((Date) contractRoyaltyUnitCapRow.get("UC_DATE_FROM"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo((Date) contractRoyaltyUnitCapRow.get("UC_DATE_TO"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_VOLUME_FROM")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_VOLUME_TO")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType((String) contractRoyaltyUnitCapRow.get("UC_CAP_TYPE"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate((Date) contractRoyaltyUnitCapRow.get("UC_CAP_DATE"));

			contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_UNIT_MAX_CAP")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_LUMP_MAX_CAP")));

			// The value is turned into a string with toString only when present, so a missing
			// column stays null instead of throwing.
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear((contractRoyaltyUnitCapRow.get("UC_MAX_LICENSES_PER_YEAR") == null ? null : contractRoyaltyUnitCapRow.get("UC_MAX_LICENSES_PER_YEAR").toString()));

			// Only the active flag maps null to an empty string; every other string column keeps
			// null as null.
			contractRoyaltyUnitCapDO.setActive(contractRoyaltyUnitCapRow.get("UC_ACTIVE") == null ? "" : (String) contractRoyaltyUnitCapRow.get("UC_ACTIVE"));
			contractRoyaltyUnitCapDO.setAuthBy((String) contractRoyaltyUnitCapRow.get("UC_AUTH_BY"));
			contractRoyaltyUnitCapDO.setAuthStatus((String) contractRoyaltyUnitCapRow.get("UC_AUTH_STATUS"));
			contractRoyaltyUnitCapDO.setDeleteTime((Date) contractRoyaltyUnitCapRow.get("UC_DELETE_TIME"));
			contractRoyaltyUnitCapDO.setInputTime((Date) contractRoyaltyUnitCapRow.get("UC_INPUT_TIME"));
			contractRoyaltyUnitCapDO.setValidFrom((Date) contractRoyaltyUnitCapRow.get("UC_VALID_FROM"));
			contractRoyaltyUnitCapDO.setInputBy((String) contractRoyaltyUnitCapRow.get("UC_INPUT_BY"));

			String action = (String) contractRoyaltyUnitCapRow.get("UC_ACTION");
		}

		logger.debug("processContractRoyaltyUnitCapRow <exit>");

		return contractRoyaltyUnitCapDO;
	}

	/**
	 * add the base contract record
	 */
	private long addContractRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractRecord <entry>");
		// This overwrites the caller's DO, so after the call its input user is the acting user and
		// its authoriser is empty.
		contractDO.setInputBy(user.getUserName());
		contractDO.setAuthBy("");
		Object objLetterOfCreditBankId = null;
		// The bank value differs by dialect: Oracle binds the bank id as stored, Teradata binds
		// the bank client code converted to BigDecimal. Any other dialect binds null.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			objLetterOfCreditBankId = contractDO.getLetterOfCreditBankId();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			objLetterOfCreditBankId = convertStringToBigDecimal(contractDO.getLetterOfCreditBankCliCode());
		}
		// The order must match INSERT_AUTH_CONTRACT. The action is bound twice, first and again
		// after the active flag, and the contract id is bound last.
		Object[] parameters = new Object[]{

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
			contractDO.getContractId()
		};

		// The SQL stays empty when the dialect is neither Oracle nor Teradata.
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Only the Teradata text goes through prepareSQL; the Oracle constant is used
			// unchanged.
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT);
		}
		// The list form is needed only by the Oracle save call; the Teradata path takes the array
		// directly.
		List<Object> params = Arrays.asList(parameters);
		logger.debug("addContractRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		// The method returns 0 when the dialect matches neither branch and nothing is written.
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Oracle returns the generated key from the save itself. Teradata reads back the
			// CONA_AUTH_ID column and takes the first value.
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"CONA_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		logger.debug("addContractRecord <exit>");
		return ID;
	}

	/**
	 * add the base contract group record
	 */
	private void addContractGroupRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractGroupRecord <entry>");
		// Unlike the contract record, the authoriser is not cleared here, so whatever authBy the
		// DO already holds is written. The contract auth id, bound last, must already be set on
		// the DO.
		contractDO.setInputBy(user.getUserName());
		Object[] parameters = new Object[]{

			action,
			contractDO.getContractGroupId(),
			contractDO.getContractGroupName(),
			contractDO.getContractGroupStartDate(),
			contractDO.getContractGroupEndDate(),
			contractDO.getContractGroupStatusId(),
			contractDO.getContractGroupTypeId(),
			contractDO.getActive(),
			action,
			contractDO.getAuthBy(),
			contractDO.getInputBy(),
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_GROUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_GROUP);
		}
		logger.debug("addContractGroupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		logger.debug("addContractGroupRecord <exit>");
	}

	private void addContractMinGuarRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractMinGuarRecord <entry>");
		// Input user and the "U" auth status are set on the DO before the parameters are built, so
		// both branches bind them and the caller sees the change.
		contractDO.setMinGuaranteeInputBy(user.getUserName());
		contractDO.setMinGuaranteeAuthStatus("U");
		// The full insert, which also binds input time, valid-from and valid-to, runs only when
		// the active flag is not an empty string and the action is neither "I" nor "U". A null
		// active flag is not equal to "", so it also takes this branch when the action allows it.
		if (!("".equals(contractDO.getMinGuaranteeActive())) && !("I".equals(action)) && !("U".equals(action))) {
			// The order must match INSERT_AUTH_CONTRACT_MIN_GUAR. The action appears second and
			// again after the active flag.
			Object[] parameters = new Object[]{

				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getMinGuaranteeDateFrom(),
				contractDO.getMinGuaranteeDateTo(),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeFrom()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeTo()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeValue()),
				contractDO.getMinGuaranteeNoCrossCollateral(),
				contractDO.getContractId(),
				contractDO.getMinGuaranteeActive(),
				action,
				contractDO.getMinGuaranteeAuthBy(),
				contractDO.getMinGuaranteeAuthStatus(),
				contractDO.getMinGuaranteeInputBy(),
				contractDO.getMinGuaranteeDeleteTime(),
				contractDO.getMinGuaranteeInputTime(),
				contractDO.getMinGuaranteeValidFrom(),
				contractDO.getMinGuaranteeValidTo()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_MIN_GUAR;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_MIN_GUAR);
			}
			logger.debug("addContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			// This list stops after the delete time, three values shorter than the full branch, to
			// match the FOR_NEW_RECORD statement. Adding a column means changing both lists and
			// both statements.
			Object[] parameters = new Object[]{

				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getMinGuaranteeDateFrom(),
				contractDO.getMinGuaranteeDateTo(),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeFrom()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeTo()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeValue()),
				contractDO.getMinGuaranteeNoCrossCollateral(),
				contractDO.getContractId(),
				contractDO.getMinGuaranteeActive(),
				action,
				contractDO.getMinGuaranteeAuthBy(),
				contractDO.getMinGuaranteeAuthStatus(),
				contractDO.getMinGuaranteeInputBy(),
				contractDO.getMinGuaranteeDeleteTime()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD);
			}

			logger.debug("addContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractMinGuarRecord <exit>");
	}

	private void addContractRoyaltyPriceRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractRoyaltyPriceRecord <entry>");
		// Auth status "U" and the input user are set on the DO before either parameter list reads
		// them.
		contractDO.setRoyaltyAuthStatus("U");
		contractDO.setRoyaltyInputBy(user.getUserName());
		// This uses the same branch rule as the minimum guarantee: non-empty active flag and an
		// action other than "I" or "U" select the full insert with timestamps.
		if (!("".equals(contractDO.getRoyaltyActive())) && !("I".equals(action)) && !("U".equals(action))) {
			// Teradata binds the currency id as a BigDecimal while Oracle binds it as held on the
			// DO. Other dialects bind null.
			Object objRoyaltyCurrencyId = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				objRoyaltyCurrencyId = contractDO.getRoyaltyCurrencyId();
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				objRoyaltyCurrencyId = convertStringToBigDecimal(contractDO.getRoyaltyCurrencyId());
			}
			// The order must match INSERT_AUTH_CONTRACT_ROYALTY_PRICE. The amount fields are
			// converted to BigDecimal, and the action is bound twice.
			Object[] parameters = new Object[]{
				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getContractId(),
				contractDO.getRoyaltyRegionId(),
				contractDO.getRoyaltyRightsCategId(),
				contractDO.getRoyaltyRightsSubcategId(),
				contractDO.getRoyaltyTaxCategId(),
				objRoyaltyCurrencyId,
				contractDO.getRoyaltyLumpSumInd(),
				contractDO.getRoyaltyRecurringFeeInd(),
				contractDO.getRoyaltyRecurringTimeType(),
				contractDO.getRoyaltyRecurringTimePeriod(),
				contractDO.getRoyaltyFocInd(),
				contractDO.getRoyaltyTryAndBuyInd(),
				contractDO.getRoyaltyRevenueShareInd(),
				contractDO.getRoyaltyNreInd(),
				contractDO.getRoyaltyPrepayInd(),
				contractDO.getRoyaltyUnitPriceInd(),
				contractDO.getRoyaltyRuleInd(),
				contractDO.getRoyaltyRuleName(),
				contractDO.getRoyaltyRevenueShareType(),
				contractDO.getRoyaltyMaintAndSuppInd(),
				convertStringToBigDecimal(contractDO.getRoyaltyLumpSum()),
				contractDO.getRoyaltyPayOrRecSupp(),
				convertStringToBigDecimal(contractDO.getRoyaltyRevenuePercent()),
				convertStringToBigDecimal(contractDO.getRoyaltyPrice()),
				contractDO.getRoyaltyUserTriggerDesc1(),
				contractDO.getRoyaltyUserTriggerValue1(),
				contractDO.getRoyaltyUserTriggerDesc2(),
				contractDO.getRoyaltyUserTriggerValue2(),
				contractDO.getRoyaltyUserTriggerDesc3(),
				contractDO.getRoyaltyUserTriggerValue3(),
				contractDO.getRoyaltyAccountEventCode(),
				contractDO.getRoyaltyAccountSubevent(),
				contractDO.getRoyaltyAccountAmountType(),
				convertStringToBigDecimal(contractDO.getRoyaltyUnitPer()),
				contractDO.getRoyaltyUnitOfMeasure(),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeFrom()),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeTo()),
				contractDO.getRoyaltyDateFrom(),
				contractDO.getRoyaltyDateTo(),
				convertStringToBigDecimal(contractDO.getRoyaltyContractCapAmount()),
				convertStringToBigDecimal(contractDO.getRoyaltyFee()),
				contractDO.getRoyaltyComment(),
				contractDO.getRoyaltyActive(),
				action,
				contractDO.getRoyaltyAuthBy(),
				contractDO.getRoyaltyAuthStatus(),
				contractDO.getRoyaltyInputBy(),
				contractDO.getRoyaltyDeleteTime(),
				contractDO.getRoyaltyInputTime(),
				contractDO.getRoyaltyValidFrom(),
				contractDO.getRoyaltyValidTo()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_ROYALTY_PRICE;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_ROYALTY_PRICE);
			}
			logger.debug("addContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			Object objRoyaltyCurrencyId = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				objRoyaltyCurrencyId = contractDO.getRoyaltyCurrencyId();
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				objRoyaltyCurrencyId = convertStringToBigDecimal(contractDO.getRoyaltyCurrencyId());
			}
			// This list matches the full branch up to the delete time and omits input time,
			// valid-from and valid-to, as the FOR_NEW_RECORD statement expects. Both lists must
			// change together.
			Object[] parameters = new Object[]{
				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getContractId(),
				contractDO.getRoyaltyRegionId(),
				contractDO.getRoyaltyRightsCategId(),
				contractDO.getRoyaltyRightsSubcategId(),
				contractDO.getRoyaltyTaxCategId(),
				objRoyaltyCurrencyId,
				contractDO.getRoyaltyLumpSumInd(),
				contractDO.getRoyaltyRecurringFeeInd(),
				contractDO.getRoyaltyRecurringTimeType(),
				contractDO.getRoyaltyRecurringTimePeriod(),
				contractDO.getRoyaltyFocInd(),
				contractDO.getRoyaltyTryAndBuyInd(),
				contractDO.getRoyaltyRevenueShareInd(),
				contractDO.getRoyaltyNreInd(),
				contractDO.getRoyaltyPrepayInd(),
				contractDO.getRoyaltyUnitPriceInd(),
				contractDO.getRoyaltyRuleInd(),
				contractDO.getRoyaltyRuleName(),
				contractDO.getRoyaltyRevenueShareType(),
				contractDO.getRoyaltyMaintAndSuppInd(),
				convertStringToBigDecimal(contractDO.getRoyaltyLumpSum()),
				contractDO.getRoyaltyPayOrRecSupp(),
				convertStringToBigDecimal(contractDO.getRoyaltyRevenuePercent()),
				convertStringToBigDecimal(contractDO.getRoyaltyPrice()),
				contractDO.getRoyaltyUserTriggerDesc1(),
				contractDO.getRoyaltyUserTriggerValue1(),
				contractDO.getRoyaltyUserTriggerDesc2(),
				contractDO.getRoyaltyUserTriggerValue2(),
				contractDO.getRoyaltyUserTriggerDesc3(),
				contractDO.getRoyaltyUserTriggerValue3(),
				contractDO.getRoyaltyAccountEventCode(),
				contractDO.getRoyaltyAccountSubevent(),
				contractDO.getRoyaltyAccountAmountType(),
				convertStringToBigDecimal(contractDO.getRoyaltyUnitPer()),
				contractDO.getRoyaltyUnitOfMeasure(),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeFrom()),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeTo()),
				contractDO.getRoyaltyDateFrom(),
				contractDO.getRoyaltyDateTo(),
				convertStringToBigDecimal(contractDO.getRoyaltyContractCapAmount()),
				convertStringToBigDecimal(contractDO.getRoyaltyFee()),
				contractDO.getRoyaltyComment(),
				contractDO.getRoyaltyActive(),
				action,
				contractDO.getRoyaltyAuthBy(),
				contractDO.getRoyaltyAuthStatus(),
				contractDO.getRoyaltyInputBy(),
				contractDO.getRoyaltyDeleteTime()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyPriceRecord <exit>");
	}

}
