package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Maps contract royalty rows into data objects. Each mapper reads columns by name, so a renamed or
 * retyped column shows up only at run time, as a null value or a ClassCastException.
 */
public class ContractDAO extends GenericDAO
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

    /**
     * This method gets a row and returns a ContractRightRoyaltyDO built from its RRPA_ columns
     *
     * @param contractRightRoyaltyPriceRow the row to read, may be null
     * @return ContractRightRoyaltyDO
     */
    private ContractRightRoyaltyDO processContractAuthRightRoyaltyPriceRow(Row contractRightRoyaltyPriceRow)
    {
        // Entry and exit are logged at debug level. The exit line is skipped if a cast inside the
        // mapping throws.
        logger.debug("processContractAuthRightRoyaltyPriceRow <entry>");

        ContractRightRoyaltyDO contractRightRoyaltyDO = new ContractRightRoyaltyDO();

        // A null row is not an error. The caller still gets a new, unfilled ContractRightRoyaltyDO
        // rather than null, so callers cannot use null to detect a missing row.
        if (contractRightRoyaltyPriceRow != null) {

            contractRightRoyaltyDO.setRightRoyaltyId((String) contractRightRoyaltyPriceRow.get("RRPA_RIGHTROYAL_ID"));

            contractRightRoyaltyDO.setRightRoyaltyRightId((String) contractRightRoyaltyPriceRow.get("RRPA_RIG_RIGHTS_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRegionId((String) contractRightRoyaltyPriceRow.get("RRPA_RE_REGION_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRightsCategId((String) contractRightRoyaltyPriceRow.get("RRPA_RIC_RIGHTS_CATEG_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRightsSubcategId((String) contractRightRoyaltyPriceRow.get("RRPA_RSC_RIGHTS_SUBCATEG_ID"));
            contractRightRoyaltyDO.setRightRoyaltyFormatId((String) contractRightRoyaltyPriceRow.get("RRPA_FOR_FORMAT_ID"));
            // Numeric id columns must come back from the row as BigDecimal, and getLongString
            // turns them into strings. A driver that returned another Number type here would make
            // the cast throw ClassCastException.
            contractRightRoyaltyDO.setRightRoyaltyChannelId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_CH_CHANNEL_ID")));
            contractRightRoyaltyDO.setRightRoyaltyTaxCategId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_TX_TAX_CATEG_ID")));

            // The currency id column is a string on Oracle and a number on Teradata
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractRightRoyaltyDO.setRightRoyaltyCurrencyId((String) contractRightRoyaltyPriceRow.get("RRPA_CU_CURRENCY_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // The dialect is checked again here. On any dialect other than Oracle or Teradata
                // neither branch runs, and the currency id is left unset.
                contractRightRoyaltyDO.setRightRoyaltyCurrencyId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_CU_CURRENCY_ID")));
            }

            contractRightRoyaltyDO.setRightRoyaltyLumpSumInd((String) contractRightRoyaltyPriceRow.get("RRPA_LUMP_SUM_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRecurringFeeInd((String) contractRightRoyaltyPriceRow.get("RRPA_RECURRING_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRecurringTimeType((String) contractRightRoyaltyPriceRow.get("RRPA_RECURRING_TIME_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyRecurringTimePeriod(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_RECURRING_TIME_PERIOD")));
            contractRightRoyaltyDO.setRightRoyaltyFocInd((String) contractRightRoyaltyPriceRow.get("RRPA_FOC_IND"));
            contractRightRoyaltyDO.setRightRoyaltyTryAndBuyInd((String) contractRightRoyaltyPriceRow.get("RRPA_TRY_AND_BUY_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeInd((String) contractRightRoyaltyPriceRow.get("RRPA_REVENUE_SHARE_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyNreFeeInd((String) contractRightRoyaltyPriceRow.get("RRPA_NRE_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyPrepayFeeInd((String) contractRightRoyaltyPriceRow.get("RRPA_PREPAY_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyUnitFeeInd((String) contractRightRoyaltyPriceRow.get("RRPA_UNIT_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRuleInd((String) contractRightRoyaltyPriceRow.get("RRPA_RULE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRuleName((String) contractRightRoyaltyPriceRow.get("RRPA_RULE_NAME"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeType((String) contractRightRoyaltyPriceRow.get("RRPA_REVENUE_SHARE_FEE_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyMaintAndSuppInd((String) contractRightRoyaltyPriceRow.get("RRPA_MAINT_AND_SUPP_IND"));
            // Amount, percent and volume columns are read as BigDecimal and passed through
            // getDoubleString, so the DO holds them as strings rather than numbers.
            contractRightRoyaltyDO.setRightRoyaltyLumpSumFee(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_LUMP_SUM_FEE")));
            contractRightRoyaltyDO.setRightRoyaltyPayOrRecSupp((String) contractRightRoyaltyPriceRow.get("RRPA_PAY_OR_REC_SUPP"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_REVENUE_FEE_PERCENT")));
            contractRightRoyaltyDO.setRightRoyaltyFeeCalcType((String) contractRightRoyaltyPriceRow.get("RRPA_FEE_CALC_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyCapInd((String) contractRightRoyaltyPriceRow.get("RRPA_CAP_IND"));
            // Unlike the other amounts, RRPA_MINIMUM_GUARANTEE is cast straight to String, so the
            // column value must already be a String.
            contractRightRoyaltyDO.setRightRoyaltyMinimumGuarantee((String) contractRightRoyaltyPriceRow.get("RRPA_MINIMUM_GUARANTEE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeCalcSubType((String) contractRightRoyaltyPriceRow.get("RRPA_FEE_CALC_SUB_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeVariesByDate((String) contractRightRoyaltyPriceRow.get("RRPA_FEE_VARIES_BY_DATE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeVariesByVol((String) contractRightRoyaltyPriceRow.get("RRPA_FEE_VARIES_BY_VOL"));
            // Date columns are cast to java.util.Date. A java.sql.Date or Timestamp returned by
            // JDBC passes this cast because both are subclasses.
            contractRightRoyaltyDO.setRightRoyaltyTriggerDate((Date) contractRightRoyaltyPriceRow.get("RRPA_TRIGGER_DATE"));
            contractRightRoyaltyDO.setRightRoyaltyTriggerVolume(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_TRIGGER_VOLUME")));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc1((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_DESC1"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue1((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_VALUE1"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc2((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_DESC2"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue2((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_VALUE2"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc3((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_DESC3"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue3((String) contractRightRoyaltyPriceRow.get("RRPA_USER_TRIGGER_VALUE3"));
            contractRightRoyaltyDO.setRightRoyaltyAccountEventCode((String) contractRightRoyaltyPriceRow.get("RRPA_ACCOUNT_EVENT_CODE"));
            contractRightRoyaltyDO.setRightRoyaltyAccountSubevent((String) contractRightRoyaltyPriceRow.get("RRPA_ACCOUNT_SUBEVENT"));
            contractRightRoyaltyDO.setRightRoyaltyAccountAmountType((String) contractRightRoyaltyPriceRow.get("RRPA_ACCOUNT_AMOUNT_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyUnitPer(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_UNIT_PER")));
            contractRightRoyaltyDO.setRightRoyaltyUnitOfMeasure((String) contractRightRoyaltyPriceRow.get("RRPA_UOM_UNIT_OF_MEASURE"));
            contractRightRoyaltyDO.setRightRoyaltyComment((String) contractRightRoyaltyPriceRow.get("RRPA_COMMENT"));
            contractRightRoyaltyDO.setRightRoyaltyVolumeFrom(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_VOLUME_FROM")));
            contractRightRoyaltyDO.setRightRoyaltyVolumeTo(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_VOLUME_TO")));
            contractRightRoyaltyDO.setRightRoyaltyDateFrom((Date) contractRightRoyaltyPriceRow.get("RRPA_DATE_FROM"));
            contractRightRoyaltyDO.setRightRoyaltyDateTo((Date) contractRightRoyaltyPriceRow.get("RRPA_DATE_TO"));
            contractRightRoyaltyDO.setRightRoyaltyFee(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_FEE")));
            contractRightRoyaltyDO.setRightRoyaltyUseProdPartId((String) contractRightRoyaltyPriceRow.get("RRPA_USE_PROD_PART_ID"));
            contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get("RRPA_LEDGER_CODE_BLOCK")));
            contractRightRoyaltyDO.setRightRoyaltyAccounts((String) contractRightRoyaltyPriceRow.get("RRPA_ACCOUNTS"));
            contractRightRoyaltyDO.setInputBy((String) contractRightRoyaltyPriceRow.get("RRPA_INPUT_BY"));
            contractRightRoyaltyDO.setDeleteTime((Date) contractRightRoyaltyPriceRow.get("RRPA_DELETE_TIME"));
            contractRightRoyaltyDO.setInputTime((Date) contractRightRoyaltyPriceRow.get("RRPA_INPUT_TIME"));
            contractRightRoyaltyDO.setValidFrom((Date) contractRightRoyaltyPriceRow.get("RRPA_VALID_FROM"));
            contractRightRoyaltyDO.setValidTo((Date) contractRightRoyaltyPriceRow.get("RRPA_VALID_TO"));
            contractRightRoyaltyDO.setAuthBy((String) contractRightRoyaltyPriceRow.get("RRPA_AUTH_BY"));
            contractRightRoyaltyDO.setAuthStatus((String) contractRightRoyaltyPriceRow.get("RRPA_AUTH_STATUS"));
            // A null RRPA_ACTIVE is stored as an empty string, so whenever a row is given the
            // active flag is never null. Any non-null value must already be a String, or the cast
            // throws ClassCastException.
            contractRightRoyaltyDO.setActive((String) (contractRightRoyaltyPriceRow.get("RRPA_ACTIVE") != null ? contractRightRoyaltyPriceRow.get("RRPA_ACTIVE") : ""));


            // Map the insert/update/delete flag to its action code
            String action = (String) contractRightRoyaltyPriceRow.get("RRPA_INS_UPD_DEL_FLAG");
            // The flag maps to an action code: "I" gives 1, "U" gives 2 and "D" gives 4. Any other
            // value, null included, skips setActionType, so the DO keeps whatever action type it
            // was built with.
            if ("I".equals(action)) {
                contractRightRoyaltyDO.setActionType(1);
            } else if ("D".equals(action)) {
                contractRightRoyaltyDO.setActionType(4);
            } else if ("U".equals(action)) {
                contractRightRoyaltyDO.setActionType(2);
            }

        }

        logger.debug("processContractAuthRightRoyaltyPriceRow <exit>");

        return contractRightRoyaltyDO;
    }

    /**
     * This method gets a row and returns a ContractRoyaltyUnitFeeDO built from its UFP_ columns
     *
     * @param contractRoyaltyUnitFeeRow the row to read, may be null
     * @return ContractRoyaltyUnitFeeDO
     */
    private ContractRoyaltyUnitFeeDO processContractRoyaltyUnitFeeRow(Row contractRoyaltyUnitFeeRow)
    {
        logger.debug("processContractRoyaltyUnitFeeRow <entry>");

        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

        // Like the right royalty mapper, a null row returns an empty ContractRoyaltyUnitFeeDO
        // instead of null.
        if (contractRoyaltyUnitFeeRow != null) {
            //Store columns from database to class members
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeRightRoyaltyId((String) contractRoyaltyUnitFeeRow.get("UFP_RRP_RIGHTROYAL_ID"));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom((Date) contractRoyaltyUnitFeeRow.get("UFP_DATE_FROM"));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo((Date) contractRoyaltyUnitFeeRow.get("UFP_DATE_TO"));
            // Every numeric unit-fee column is read as BigDecimal and converted with
            // getDoubleString, so the DO holds all volumes, fees, percents and prices as strings.
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_VOLUME_FROM")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeTo(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_VOLUME_TO")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFee(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercent(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMin(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_MIN")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMin(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT_MIN")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMax(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_MAX")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMax(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT_MAX")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeePrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeListPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_LIST_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMinPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_MIN_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMaxPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_MAX_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeNetPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_NET_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDealerDiscount(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_DEALER_DISCOUNT")));
            // As with RRPA_ACTIVE, a null UFP_ACTIVE becomes an empty string, so the unit-fee
            // active flag is never null when a row is given.
            contractRoyaltyUnitFeeDO.setActive((String) (contractRoyaltyUnitFeeRow.get("UFP_ACTIVE") != null ? contractRoyaltyUnitFeeRow.get("UFP_ACTIVE") : ""));
            contractRoyaltyUnitFeeDO.setAuthBy((String) contractRoyaltyUnitFeeRow.get("UFP_AUTH_BY"));
            contractRoyaltyUnitFeeDO.setAuthStatus((String) contractRoyaltyUnitFeeRow.get("UFP_AUTH_STATUS"));
            contractRoyaltyUnitFeeDO.setDeleteTime((Date) contractRoyaltyUnitFeeRow.get("UFP_DELETE_TIME"));
            contractRoyaltyUnitFeeDO.setInputTime((Date) contractRoyaltyUnitFeeRow.get("UFP_INPUT_TIME"));
            contractRoyaltyUnitFeeDO.setValidFrom((Date) contractRoyaltyUnitFeeRow.get("UFP_VALID_FROM"));
            contractRoyaltyUnitFeeDO.setInputBy((String) contractRoyaltyUnitFeeRow.get("UFP_INPUT_BY"));
        }

        logger.debug("processContractRoyaltyUnitFeeRow <exit>");

        return contractRoyaltyUnitFeeDO;
    }

}
