package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.Date;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Turns contract query rows into ContractDO fields. Each method writes only the fields it maps and
 * leaves every other field of contractDO untouched.
 */
public class ContractDAO extends GenericDAO
{
	
    /**
     * Copies one CROA_ row into the royalty fields of contractDO, and a null row leaves contractDO
     * unchanged. Each cast assumes the Java type the driver returns for that column. A column that
     * comes back as another type throws ClassCastException.
     */
    private void processContractAuthRoyaltyPriceRow(ContractDO contractDO, Row contractRoyaltyPriceRow)
    {
        if (contractRoyaltyPriceRow != null)
        {
        	contractDO.setRoyaltyId((String)contractRoyaltyPriceRow.get("CROA_CONTROYAL_ID"));
        	contractDO.setRoyaltyRegionId((String)contractRoyaltyPriceRow.get("CROA_RE_REGION_ID"));
        	contractDO.setRoyaltyRightsCategId((String)contractRoyaltyPriceRow.get("CROA_RIC_RIGHTS_CATEG_ID"));
        	contractDO.setRoyaltyRightsSubcategId((String)contractRoyaltyPriceRow.get("CROA_RSC_RIGHTS_SUBCATEG_ID"));
        	// The null check is needed because calling toString on a null column value would
        	// throw. BigDecimal.toString keeps the scale, so a value stored as 7.0 yields "7.0",
        	// not "7".
        	contractDO.setRoyaltyTaxCategId(contractRoyaltyPriceRow.get("CROA_TX_TAX_CATEG_ID")!=null ?((BigDecimal)contractRoyaltyPriceRow.get("CROA_TX_TAX_CATEG_ID")).toString() : null);
        	// The currency id column is text on Oracle and numeric on Teradata
        	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        		contractDO.setRoyaltyCurrencyId((String)contractRoyaltyPriceRow.get("CROA_CU_CURRENCY_ID"));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            	contractDO.setRoyaltyCurrencyId(getLongString((BigDecimal)contractRoyaltyPriceRow.get("CROA_CU_CURRENCY_ID")));
            }

        	contractDO.setRoyaltyLumpSumInd((String)contractRoyaltyPriceRow.get("CROA_LUMP_SUM_IND"));
        	contractDO.setRoyaltyRecurringFeeInd((String)contractRoyaltyPriceRow.get("CROA_RECURRING_FEE_IND"));
        	contractDO.setRoyaltyRecurringTimeType((String)contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_TYPE"));
            // This uses the same null guard as the tax category id, so a missing period stays null
            // rather than throwing.
            contractDO.setRoyaltyRecurringTimePeriod(contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_PERIOD")!=null ? ((BigDecimal)contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_PERIOD")).toString() : null);
        	contractDO.setRoyaltyFocInd((String)contractRoyaltyPriceRow.get("CROA_FOC_IND"));
            contractDO.setRoyaltyTryAndBuyInd((String)contractRoyaltyPriceRow.get("CROA_TRY_AND_BUY_IND"));
            contractDO.setRoyaltyRevenueShareInd((String)contractRoyaltyPriceRow.get("CROA_REVENUE_SHARE_IND"));
            contractDO.setRoyaltyNreInd((String)contractRoyaltyPriceRow.get("CROA_NRE_IND"));
            contractDO.setRoyaltyPrepayInd((String)contractRoyaltyPriceRow.get("CROA_PREPAY_IND"));
            contractDO.setRoyaltyUnitPriceInd((String)contractRoyaltyPriceRow.get("CROA_UNIT_PRICE_IND"));
            contractDO.setRoyaltyRuleInd((String)contractRoyaltyPriceRow.get("CROA_RULE_IND"));
            contractDO.setRoyaltyRuleName((String)contractRoyaltyPriceRow.get("CROA_RULE_NAME"));
            contractDO.setRoyaltyRevenueShareType((String)contractRoyaltyPriceRow.get("CROA_REVENUE_SHARE_TYPE"));
            contractDO.setRoyaltyMaintAndSuppInd((String)contractRoyaltyPriceRow.get("CROA_MAINT_AND_SUPP_IND"));
            
            // Amount, percent, price and volume columns arrive as BigDecimal and are stored as
            // text through getDoubleString. Ids use a plain toString instead.
            contractDO.setRoyaltyLumpSum(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_ROYALTY_LUMP_SUM")));
            contractDO.setRoyaltyPayOrRecSupp((String)contractRoyaltyPriceRow.get("CROA_PAY_OR_REC_SUPP"));
            contractDO.setRoyaltyRevenuePercent(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_REVENUE_PERCENT")));
            contractDO.setRoyaltyPrice(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_PRICE")));
            
            contractDO.setRoyaltyUserTriggerDesc1((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC1"));
            contractDO.setRoyaltyUserTriggerValue1((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE1"));
            contractDO.setRoyaltyUserTriggerDesc2((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC2"));
            contractDO.setRoyaltyUserTriggerValue2((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE2"));
            contractDO.setRoyaltyUserTriggerDesc3((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC3"));
            contractDO.setRoyaltyUserTriggerValue3((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE3"));
            contractDO.setRoyaltyAccountEventCode((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_EVENT_CODE"));
            contractDO.setRoyaltyAccountSubevent((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_SUBEVENT"));
            contractDO.setRoyaltyAccountAmountType((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_AMOUNT_TYPE"));
            contractDO.setRoyaltyUnitPer(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_UNIT_PER")));
            contractDO.setRoyaltyUnitOfMeasure((String)contractRoyaltyPriceRow.get("CROA_UOM_UNIT_OF_MEASURE"));
            contractDO.setRoyaltyVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_VOLUME_FROM")));
            contractDO.setRoyaltyVolumeTo(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_VOLUME_TO")));
            // The Date casts also accept java.sql.Date and java.sql.Timestamp values, since both
            // extend java.util.Date.
            contractDO.setRoyaltyDateFrom((Date)contractRoyaltyPriceRow.get("CROA_DATE_FROM"));
            contractDO.setRoyaltyDateTo((Date)contractRoyaltyPriceRow.get("CROA_DATE_TO"));
            contractDO.setRoyaltyContractCapAmount(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_CONTRACT_CAP_AMOUNT")));
            contractDO.setRoyaltyFee(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_FEE")));
            contractDO.setRoyaltyComment((String)contractRoyaltyPriceRow.get("CROA_COMMENT"));

            contractDO.setRoyaltyActive((String)contractRoyaltyPriceRow.get("CROA_ACTIVE"));
            contractDO.setRoyaltyInputBy((String)contractRoyaltyPriceRow.get("CROA_INPUT_BY"));
            contractDO.setRoyaltyAuthBy((String)contractRoyaltyPriceRow.get("CROA_AUTH_BY"));
            contractDO.setRoyaltyAuthStatus((String)contractRoyaltyPriceRow.get("CROA_AUTH_STATUS"));
            contractDO.setRoyaltyInputTime((Date)contractRoyaltyPriceRow.get("CROA_INPUT_TIME"));
            contractDO.setRoyaltyValidFrom((Date)contractRoyaltyPriceRow.get("CROA_VALID_FROM"));
            contractDO.setRoyaltyValidTo((Date)contractRoyaltyPriceRow.get("CROA_VALID_TO"));
            contractDO.setRoyaltyDeleteTime((Date)contractRoyaltyPriceRow.get("CROA_DELETE_TIME"));
            contractDO.setRoyaltyActionFlag((String)contractRoyaltyPriceRow.get("CROA_INS_UPD_DEL_FLAG"));
        }
    }
    
    /**
     * Copies CMG_ columns into the minimum guarantee fields. It never writes the action flag, so a
     * flag set earlier by the CMGA_ mapping stays in place.
     */
    private void processContractMinGuarRow(ContractDO contractDO, Row contractMinGuarRow)
    {
    	if (contractMinGuarRow != null)
        {
           	contractDO.setMinGuaranteeDateFrom((Date)contractMinGuarRow.get("CMG_DATE_FROM"));
           	contractDO.setMinGuaranteeDateTo((Date)contractMinGuarRow.get("CMG_DATE_TO"));
           	contractDO.setMinGuaranteeVolumeFrom(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_VOLUME_FROM")));
           	contractDO.setMinGuaranteeVolumeTo(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_VOLUME_TO")));
           	contractDO.setMinGuaranteeValue(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_MINIMUM_GUARANTEE")));        	
           	contractDO.setMinGuaranteeNoCrossCollateral((String)contractMinGuarRow.get("CMG_NO_CROSS_COLLATERAL"));
        	contractDO.setMinGuaranteeActive((String)contractMinGuarRow.get("CMG_ACTIVE"));
        	contractDO.setMinGuaranteeInputBy((String)contractMinGuarRow.get("CMG_INPUT_BY"));
        	contractDO.setMinGuaranteeAuthBy((String)contractMinGuarRow.get("CMG_AUTH_BY"));
        	contractDO.setMinGuaranteeAuthStatus((String)contractMinGuarRow.get("CMG_AUTH_STATUS"));
        	contractDO.setMinGuaranteeInputTime((Date)contractMinGuarRow.get("CMG_INPUT_TIME"));
        	contractDO.setMinGuaranteeValidFrom((Date)contractMinGuarRow.get("CMG_VALID_FROM"));
        	contractDO.setMinGuaranteeValidTo((Date)contractMinGuarRow.get("CMG_VALID_TO"));
        	contractDO.setMinGuaranteeDeleteTime((Date)contractMinGuarRow.get("CMG_DELETE_TIME"));
        }
    }
	
    /**
     * Fills the same minimum guarantee fields as processContractMinGuarRow, but from CMGA_
     * columns, and it also sets the action flag. When both methods run on one contractDO, the one
     * that runs last decides the shared fields.
     */
    private void processContractAuthMinGuarRow(ContractDO contractDO, Row contractMinGuarRow)
    {
    	if (contractMinGuarRow != null)
        {
           	contractDO.setMinGuaranteeDateFrom((Date)contractMinGuarRow.get("CMGA_DATE_FROM"));
           	contractDO.setMinGuaranteeDateTo((Date)contractMinGuarRow.get("CMGA_DATE_TO"));
           	contractDO.setMinGuaranteeVolumeFrom(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_VOLUME_FROM")));
           	contractDO.setMinGuaranteeVolumeTo(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_VOLUME_TO")));
           	contractDO.setMinGuaranteeValue(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_MINIMUM_GUARANTEE")));        	
           	contractDO.setMinGuaranteeNoCrossCollateral((String)contractMinGuarRow.get("CMGA_NO_CROSS_COLLATERAL"));
        	contractDO.setMinGuaranteeActive((String)contractMinGuarRow.get("CMGA_ACTIVE"));
        	contractDO.setMinGuaranteeInputBy((String)contractMinGuarRow.get("CMGA_INPUT_BY"));
        	contractDO.setMinGuaranteeAuthBy((String)contractMinGuarRow.get("CMGA_AUTH_BY"));
        	contractDO.setMinGuaranteeAuthStatus((String)contractMinGuarRow.get("CMGA_AUTH_STATUS"));
        	contractDO.setMinGuaranteeInputTime((Date)contractMinGuarRow.get("CMGA_INPUT_TIME"));
        	contractDO.setMinGuaranteeValidFrom((Date)contractMinGuarRow.get("CMGA_VALID_FROM"));
        	contractDO.setMinGuaranteeValidTo((Date)contractMinGuarRow.get("CMGA_VALID_TO"));
        	contractDO.setMinGuaranteeDeleteTime((Date)contractMinGuarRow.get("CMGA_DELETE_TIME"));
        	// Only the CMGA_ mapping reads an action flag, taken from the INS_UPD_DEL_FLAG column.
        	contractDO.setMinGuaranteeActionFlag((String)contractMinGuarRow.get("CMGA_INS_UPD_DEL_FLAG"));
        }
    }
	
}
