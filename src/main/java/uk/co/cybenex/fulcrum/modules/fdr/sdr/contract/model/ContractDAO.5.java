package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.Date;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Copies columns of database rows onto a ContractDO. Each process method fills one group of fields
 * and does nothing when its row is null. The casts fix the type each column must have, and a value
 * of another type throws ClassCastException.
 */
public class ContractDAO extends GenericDAO {

    // Private
    /**
     * Method process Contract Details (Auth Basic Details)
     */
    private void processContractAuthBasicRow(ContractDO contractDO, Row contractRow) {
        if (contractRow != null) {

            // Contract Basic Details
            contractDO.setContractId(contractRow.get("CONA_CONTRACT_ID") != null ? contractRow.get("CONA_CONTRACT_ID").toString() : new String()); // * CONA_CONTRACT_ID
            contractDO.setContractNo((String) contractRow.get("CONA_CONTRACT_NO")); // CONA_CONTRACT_NO
            contractDO.setContractGroupId((String) contractRow.get("CONA_CG_CONTRACT_GROUP_ID")); // CONA_CG_CONTRACT_GROUP_ID
            contractDO.setVersionNo((String) contractRow.get("CONA_VERSION_NO")); // CONA_VERSION_NO
            // longValue() drops any fractional part, so 3.7 becomes 3. A null column stays null.
            contractDO.setContractStatusId(contractRow.get("CONA_CS_STATUS_ID") != null ? ((BigDecimal) contractRow.get("CONA_CS_STATUS_ID")).longValue() : null); // *CONA_CS_STATUS_ID
            contractDO.setContractName((String) contractRow.get("CONA_CONTRACT_NAME")); // CONA_CONTRACT_NAME
            contractDO.setContractStartDate((Date) contractRow.get("CONA_START_DATE")); // CONA_START_DATE
            contractDO.setContractEndDate((Date) contractRow.get("CONA_END_DATE")); // CONA_END_DATE
            contractDO.setActive((String) contractRow.get("CONA_ACTIVE")); // CONA_ACTIVE
            // Must run after setActive so the snapshot holds the loaded value. Later edits to
            // active can then be compared with it.
            contractDO.setOriginalActive(contractDO.getActive());

            // Auth details
            contractDO.setInputBy((String) contractRow.get("CONA_INPUT_BY")); // CONA_INPUT_BY
            contractDO.setAuthBy((String) contractRow.get("CONA_AUTH_BY")); // CONA_AUTH_BY
            contractDO.setAuthStatus((String) contractRow.get("CONA_AUTH_STATUS")); // CONA_AUTH_STATUS
            contractDO.setInputTime((Date) contractRow.get("CONA_INPUT_TIME")); // CONA_INPUT_TIME
            contractDO.setValidFrom((Date) contractRow.get("CONA_VALID_FROM")); // CONA_VALID_FROM
            contractDO.setValidTo((Date) contractRow.get("CONA_VALID_TO")); // CONA_VALID_TO
            contractDO.setDeleteTime((Date) contractRow.get("CONA_DELETE_TIME")); // CONA_DELETE_TIME
        }
    }

    /**
     * Method process Contract (Extended fields)
     */
    private void processContractExtendedRow(ContractDO contractDO, Row contractRow) {
        if (contractRow != null) {

            // Contract extended details
            contractDO.setContractTypeId((String) contractRow.get("CON_COT_TYPE_ID")); // CON_COT_TYPE_ID
            contractDO.setContractDescription((String) contractRow.get("CON_CONTRACT_DESCRIPTION")); // CON_CONTRACT_DESCRIPTION
            contractDO.setReportingRegionId((String) contractRow.get("CON_RE_REPORTING_REGION_ID")); // CON_RE_REPORTING_REGION_ID
            contractDO.setTerritoryId((String) contractRow.get("CON_RE_TERRITORY_ID")); // CON_RE_TERRITORY_ID
            contractDO.setCountryId((String) contractRow.get("CON_CO_COUNTRY_ID")); // CON_CO_COUNTRY_ID

            String optionTermPeriod = (String) contractRow.get("CON_OPTION_TERM_PERIOD");
            // A value longer than one character may end in a unit letter. "12M" gives period "12"
            // and type "M", and "2Y" gives "2" and "Y". Any other last character, such as in
            // "12D", sets the type to "" and keeps the whole value as the period. The test is
            // case-sensitive, so "12m" is not split.
            if (optionTermPeriod != null && optionTermPeriod.length() > 1) {

                String optionTermPeriodType =
                        optionTermPeriod.substring(optionTermPeriod.length() - 1, optionTermPeriod.length());
                // The candidate is always exactly one character, so only "M" or "Y" pass the
                // contains test.
                contractDO.setOptionTermPeriodType(("MY".contains(optionTermPeriodType) ? optionTermPeriodType : ""));
                if (!"".equals(contractDO.getOptionTermPeriodType())) {
                    contractDO.setOptionTermPeriod(optionTermPeriod.substring(0, optionTermPeriod.length() - 1));
                }
                else {
                    contractDO.setOptionTermPeriod(optionTermPeriod);
                }
            }
            else {
                // A null or one-character value is stored as it is, and the period type is not
                // touched here, so the ContractDO keeps any type it held before.
                contractDO.setOptionTermPeriod(optionTermPeriod); // CON_OPTION_TERM_PERIOD
            }

            contractDO.setDistribChannelId(contractRow.get("CON_CH_DISTRIB_CHANNEL_ID") != null
                    ? ((BigDecimal) contractRow.get("CON_CH_DISTRIB_CHANNEL_ID")).longValue() : null); // *CON_CH_DISTRIB_CHANNEL_ID
            contractDO.setRightsCategoryId((String) contractRow.get("CON_RIC_RIGHTS_CATEG_ID")); // CON_RIC_RIGHTS_CATEG_ID
            contractDO.setLegalJurisId((String) contractRow.get("CON_LJ_LEGAL_JURIS_ID")); // CON_LJ_LEGAL_JURIS_ID
            contractDO.setPurchOrSaleAgreement((String) contractRow.get("CON_PURCH_OR_SALE_AGREEMENT")); // CON_PURCH_OR_SALE_AGREEMENT

            contractDO.setContractContentName((String) contractRow.get("CON_CONTRACT_FILE_NAME")); // CON_CONTRACT_FILE_NAME

            contractDO.setLetterOfCreditContentName((String) contractRow.get("CON_LOC_FILE_NAME")); // CON_LOC_FILE_NAME

            contractDO.setLetterOfCreditAmount(getDoubleString((BigDecimal) contractRow.get("CON_LOC_AMOUNT"))); // CON_LOC_AMOUNT
            contractDO.setLetterOfCreditValidToDate((Date) contractRow.get("CON_LOC_VALID_TO_DATE")); // CON_LOC_VALID_TO_DATE

            // The bank columns depend on the dialect. On ORACLE, CON_PL_LOC_BANK_ID is read as
            // text into the bank id. On TERADATA it is read as a BigDecimal into the bank client
            // code, and the bank id comes from LOC_BANK_CLIENT_CODE. Under any other dialect
            // neither field is set.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("CON_PL_LOC_BANK_ID")); // *CON_PL_LOC_BANK_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("LOC_BANK_CLIENT_CODE")); // LOC_BANK_CLIENT_CODE
                contractDO.setLetterOfCreditBankCliCode(getLongString((BigDecimal) contractRow.get("CON_PL_LOC_BANK_ID"))); // *CON_PL_LOC_BANK_ID
            }

            contractDO.setContractExtention((String) contractRow.get("CON_CONTRACT_EXTEND")); // CON_CONTRACT_EXTEND
            contractDO.setInterestPaymentCalculation((String) contractRow.get("CON_INTEREST_PAY_CALC")); // CON_INTEREST_PAY_CALC
            contractDO.setMarketingCosts(getDoubleString((BigDecimal) contractRow.get("CON_MARKETING_COSTS"))); // CON_MARKETING_COSTS
            // A null count is treated as 0 outstanding changes. intValue() drops any fractional
            // part.
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) contractRow.get("AUTH_COUNT")).intValue() : 0); // AUTH_COUNT
        }
    }

    /**
     * Method process Contract Details (Auth Extended Details)
     */
    private void processContractAuthExtendedRow(ContractDO contractDO, Row contractRow) {
        if (contractRow != null) {

            // Contract extended details
            contractDO.setContractTypeId((String) contractRow.get("CONA_COT_TYPE_ID")); // CONA_COT_TYPE_ID
            contractDO.setContractDescription((String) contractRow.get("CONA_CONTRACT_DESCRIPTION")); // CONA_CONTRACT_DESCRIPTION
            contractDO.setReportingRegionId((String) contractRow.get("CONA_RE_REPORTING_REGION_ID")); // CONA_RE_REPORTING_REGION_ID
            contractDO.setTerritoryId((String) contractRow.get("CONA_RE_TERRITORY_ID")); // CONA_RE_TERRITORY_ID
            contractDO.setCountryId((String) contractRow.get("CONA_CO_COUNTRY_ID")); // CONA_CO_COUNTRY_ID
            String optionTermPeriod = (String) contractRow.get("CONA_OPTION_TERM_PERIOD");
            // The split must match the rule in processContractExtendedRow, so the live and
            // authorisation views of the same contract show the same period and type.
            if (optionTermPeriod != null && optionTermPeriod.length() > 1) {

                String optionTermPeriodType =
                        optionTermPeriod.substring(optionTermPeriod.length() - 1, optionTermPeriod.length());
                contractDO.setOptionTermPeriodType(("MY".contains(optionTermPeriodType) ? optionTermPeriodType : ""));
                if (!"".equals(contractDO.getOptionTermPeriodType())) {
                    contractDO.setOptionTermPeriod(optionTermPeriod.substring(0, optionTermPeriod.length() - 1));
                }
                else {
                    contractDO.setOptionTermPeriod(optionTermPeriod);
                }
            }
            else {
                contractDO.setOptionTermPeriod(optionTermPeriod); // CONA_OPTION_TERM_PERIOD
            }
            contractDO.setDistribChannelId(contractRow.get("CONA_CH_DISTRIB_CHANNEL_ID") != null
                    ? ((BigDecimal) contractRow.get("CONA_CH_DISTRIB_CHANNEL_ID")).longValue() : null); // CONA_CH_DISTRIB_CHANNEL_ID
            contractDO.setRightsCategoryId((String) contractRow.get("CONA_RIC_RIGHTS_CATEG_ID")); // CONA_RIC_RIGHTS_CATEG_ID
            contractDO.setLegalJurisId((String) contractRow.get("CONA_LJ_LEGAL_JURIS_ID")); // CONA_LJ_LEGAL_JURIS_ID
            contractDO.setPurchOrSaleAgreement((String) contractRow.get("CONA_PURCH_OR_SALE_AGREEMENT")); // CONA_PURCH_OR_SALE_AGREEMENT

            contractDO.setContractContentName((String) contractRow.get("CONA_CONTRACT_FILE_NAME")); // CONA_CONTRACT_FILE_NAME

            contractDO.setLetterOfCreditContentName((String) contractRow.get("CONA_LOC_FILE_NAME")); // CONA_LOC_FILE_NAME

            contractDO.setLetterOfCreditAmount(getDoubleString((BigDecimal) contractRow.get("CONA_LOC_AMOUNT"))); // CONA_LOC_AMOUNT
            contractDO.setLetterOfCreditValidToDate((Date) contractRow.get("CONA_LOC_VALID_TO_DATE")); // CONA_LOC_VALID_TO_DATE

            // Same dialect split as in processContractExtendedRow, using the CONA_ columns and
            // A_LOC_BANK_CLIENT_CODE.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("CONA_PL_LOC_BANK_ID")); // *CONA_PL_LOC_BANK_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("A_LOC_BANK_CLIENT_CODE")); // A_LOC_BANK_CLIENT_CODE
                contractDO.setLetterOfCreditBankCliCode(getLongString((BigDecimal) contractRow.get("CONA_PL_LOC_BANK_ID"))); // *CONA_PL_LOC_BANK_ID
            }

            contractDO.setContractExtention((String) contractRow.get("CONA_CONTRACT_EXTEND")); // CONA_CONTRACT_EXTEND
            contractDO.setInterestPaymentCalculation((String) contractRow.get("CONA_INTEREST_PAY_CALC")); // CONA_INTEREST_PAY_CALC
            contractDO.setMarketingCosts(getDoubleString((BigDecimal) contractRow.get("CONA_MARKETING_COSTS"))); // CONA_MARKETING_COSTS
            // AUTH_COUNT has no CONA_ prefix, because the same column name is read in both
            // variants.
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) contractRow.get("AUTH_COUNT")).intValue() : 0); // AUTH_COUNT

            // Contract Action Flag
            contractDO.setContractActionFlag((String) contractRow.get("CONA_INS_UPD_DEL_FLAG"));
        }
    }

    /**
     * Method process Royalty Price using the database row supplied & Contract Bo
     */
    private void processContractRoyaltyPriceRow(ContractDO contractDO, Row contractRoyaltyPriceRow) {
        if (contractRoyaltyPriceRow != null) {
            contractDO.setRoyaltyId((String) contractRoyaltyPriceRow.get("CRO_CONTROYAL_ID")); // CRO_CONTROYAL_ID
            contractDO.setRoyaltyRegionId((String) contractRoyaltyPriceRow.get("CRO_RE_REGION_ID")); // CRO_RE_REGION_ID
            contractDO.setRoyaltyRightsCategId((String) contractRoyaltyPriceRow.get("CRO_RIC_RIGHTS_CATEG_ID")); // CRO_RIC_RIGHTS_CATEG_ID
            contractDO.setRoyaltyRightsSubcategId((String) contractRoyaltyPriceRow.get("CRO_RSC_RIGHTS_SUBCATEG_ID")); // CRO_RSC_RIGHTS_SUBCATEG_ID
            // BigDecimal.toString() keeps the scale, so a stored 5.0 becomes "5.0", not "5". A
            // null column stays null.
            contractDO.setRoyaltyTaxCategId(contractRoyaltyPriceRow.get("CRO_TX_TAX_CATEG_ID") != null
                    ? ((BigDecimal) contractRoyaltyPriceRow.get("CRO_TX_TAX_CATEG_ID")).toString() : null); // CRO_TX_TAX_CATEG_ID

            // The currency column is text on ORACLE and a BigDecimal on TERADATA. Under any other
            // dialect the royalty currency is left unset.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setRoyaltyCurrencyId((String) contractRoyaltyPriceRow.get("CRO_CU_CURRENCY_ID")); // *CRO_CU_CURRENCY_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setRoyaltyCurrencyId(getLongString((BigDecimal) contractRoyaltyPriceRow.get("CRO_CU_CURRENCY_ID"))); // *CRO_CU_CURRENCY_ID
            }

            contractDO.setRoyaltyLumpSumInd((String) contractRoyaltyPriceRow.get("CRO_LUMP_SUM_IND")); // CRO_LUMP_SUM_IND
            contractDO.setRoyaltyRecurringFeeInd((String) contractRoyaltyPriceRow.get("CRO_RECURRING_FEE_IND")); // CRO_RECURRING_FEE_IND
            contractDO.setRoyaltyRecurringTimeType((String) contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_TYPE")); // CRO_RECURRING_TIME_TYPE
            // Same conversion as the tax category: the scale is kept and null stays null.
            contractDO.setRoyaltyRecurringTimePeriod(contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_PERIOD") != null
                    ? ((BigDecimal) contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_PERIOD")).toString() : null); // CRO_RECURRING_TIME_PERIOD
            contractDO.setRoyaltyFocInd((String) contractRoyaltyPriceRow.get("CRO_FOC_IND")); // CRO_FOC_IND
            contractDO.setRoyaltyTryAndBuyInd((String) contractRoyaltyPriceRow.get("CRO_TRY_AND_BUY_IND")); // CRO_TRY_AND_BUY_IND
            contractDO.setRoyaltyRevenueShareInd((String) contractRoyaltyPriceRow.get("CRO_REVENUE_SHARE_IND")); // CRO_REVENUE_SHARE_IND
            contractDO.setRoyaltyNreInd((String) contractRoyaltyPriceRow.get("CRO_NRE_IND")); // CRO_NRE_IND
            contractDO.setRoyaltyPrepayInd((String) contractRoyaltyPriceRow.get("CRO_PREPAY_IND")); // CRO_PREPAY_IND
            contractDO.setRoyaltyUnitPriceInd((String) contractRoyaltyPriceRow.get("CRO_UNIT_PRICE_IND")); // CRO_UNIT_PRICE_IND
            contractDO.setRoyaltyRuleInd((String) contractRoyaltyPriceRow.get("CRO_RULE_IND")); // CRO_RULE_IND
            contractDO.setRoyaltyRuleName((String) contractRoyaltyPriceRow.get("CRO_RULE_NAME")); // CRO_RULE_NAME
            contractDO.setRoyaltyRevenueShareType((String) contractRoyaltyPriceRow.get("CRO_REVENUE_SHARE_TYPE")); // CRO_REVENUE_SHARE_TYPE
            contractDO.setRoyaltyMaintAndSuppInd((String) contractRoyaltyPriceRow.get("CRO_MAINT_AND_SUPP_IND")); // CRO_MAINT_AND_SUPP_IND
            contractDO.setRoyaltyLumpSum(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_ROYALTY_LUMP_SUM"))); // CRO_ROYALTY_LUMP_SUM
            contractDO.setRoyaltyPayOrRecSupp((String) contractRoyaltyPriceRow.get("CRO_PAY_OR_REC_SUPP")); // CRO_PAY_OR_REC_SUPP
            contractDO.setRoyaltyRevenuePercent(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_REVENUE_PERCENT"))); // CRO_REVENUE_PERCENT
            contractDO.setRoyaltyPrice(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_PRICE"))); // CRO_PRICE
            contractDO.setRoyaltyUserTriggerDesc1((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC1")); // CRO_USER_TRIGGER_DESC1
            contractDO.setRoyaltyUserTriggerValue1((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE1")); // CRO_USER_TRIGGER_VALUE1
            contractDO.setRoyaltyUserTriggerDesc2((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC2")); // CRO_USER_TRIGGER_DESC2
            contractDO.setRoyaltyUserTriggerValue2((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE2")); // CRO_USER_TRIGGER_VALUE2
            contractDO.setRoyaltyUserTriggerDesc3((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC3")); // CRO_USER_TRIGGER_DESC3
            contractDO.setRoyaltyUserTriggerValue3((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE3")); // CRO_USER_TRIGGER_VALUE3
            contractDO.setRoyaltyAccountEventCode((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_EVENT_CODE")); // CRO_ACCOUNT_EVENT_CODE
            contractDO.setRoyaltyAccountSubevent((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_SUBEVENT")); // CRO_ACCOUNT_SUBEVENT
            contractDO.setRoyaltyAccountAmountType((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_AMOUNT_TYPE")); // CRO_ACCOUNT_AMOUNT_TYPE
            contractDO.setRoyaltyUnitPer(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_UNIT_PER"))); // CRO_UNIT_PER
            contractDO.setRoyaltyUnitOfMeasure((String) contractRoyaltyPriceRow.get("CRO_UOM_UNIT_OF_MEASURE")); // CRO_UOM_UNIT_OF_MEASURE
            contractDO.setRoyaltyVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_VOLUME_FROM"))); // CRO_VOLUME_FROM
            contractDO.setRoyaltyVolumeTo(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_VOLUME_TO"))); // CRO_VOLUME_TO
            contractDO.setRoyaltyDateFrom((Date) contractRoyaltyPriceRow.get("CRO_DATE_FROM")); // CRO_DATE_FROM
            contractDO.setRoyaltyDateTo((Date) contractRoyaltyPriceRow.get("CRO_DATE_TO")); // CRO_DATE_TO
            contractDO.setRoyaltyContractCapAmount(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_CONTRACT_CAP_AMOUNT"))); // CRO_CONTRACT_CAP_AMOUNT
            contractDO.setRoyaltyFee(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_FEE"))); // CRO_FEE
            contractDO.setRoyaltyComment((String) contractRoyaltyPriceRow.get("CRO_COMMENT")); // CRO_COMMENT
            contractDO.setRoyaltyActive((String) contractRoyaltyPriceRow.get("CRO_ACTIVE")); // CRO_ACTIVE

            // Royalty Authorisation details
            contractDO.setRoyaltyInputBy((String) contractRoyaltyPriceRow.get("CRO_INPUT_BY")); // CRO_INPUT_BY
            contractDO.setRoyaltyAuthBy((String) contractRoyaltyPriceRow.get("CRO_AUTH_BY")); // CRO_AUTH_BY
            contractDO.setRoyaltyAuthStatus((String) contractRoyaltyPriceRow.get("CRO_AUTH_STATUS")); // CRO_AUTH_STATUS
            contractDO.setRoyaltyInputTime((Date) contractRoyaltyPriceRow.get("CRO_INPUT_TIME")); // CRO_INPUT_TIME
            contractDO.setRoyaltyValidFrom((Date) contractRoyaltyPriceRow.get("CRO_VALID_FROM")); // CRO_VALID_FROM
            contractDO.setRoyaltyValidTo((Date) contractRoyaltyPriceRow.get("CRO_VALID_TO")); // CRO_VALID_TO
            contractDO.setRoyaltyDeleteTime((Date) contractRoyaltyPriceRow.get("CRO_DELETE_TIME")); // CRO_DELETE_TIME

        }
    }
}
