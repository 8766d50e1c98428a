package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Collects the entry fields of ContractForm into new party, right, royalty and unit fee items,
 * appends them to the lists held by ContractDO, then blanks those fields so the next item starts
 * empty.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);

	/**
	 * Builds a party from the party fields of the form and appends it to the parties of the
	 * contract; nothing checks for duplicates, so adding the same party twice gives two entries.
	 */
	private void addContractPartyToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
		ContractPartyBean contractPartyBean = new ContractPartyBean();
		// on Teradata the business id and client code are held the other way round
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
		  contractPartyBean.setPartyBusinessId(form.getPartyPartyBusinessId());  
		  contractPartyBean.setPartyBusinessClientCode(form.getPartyPartyBusinessClientCode());
		}else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
		  contractPartyBean.setPartyBusinessId(form.getPartyPartyBusinessClientCode());  
		  contractPartyBean.setPartyBusinessClientCode(form.getPartyPartyBusinessId());
		}
		contractPartyBean.setPartyTypeId(form.getPartyPartyTypeId());
		contractPartyBean.setPartyPayFeeToParty(form.getPartyPayFeeToParty());

		// the form holds a percentage, the bean a fraction
        if ((form.getPartyPayToPartyPercent() != null) && (!"".equals(form.getPartyPayToPartyPercent())) && (ApplicationUtils.isDecimal(form.getPartyPayToPartyPercent()))) {
            logger.debug("addContractPartyToList form.getPartyPayToPartyPercent=" + form.getPartyPayToPartyPercent());
            BigDecimal tmpPartyPayToPartyPercent = new BigDecimal(form.getPartyPayToPartyPercent());
            // Dividing by 100 always terminates, so divide without a scale cannot throw here; for
            // example "12.5" becomes 0.125. A blank or non-decimal entry leaves the percent unset.
            contractPartyBean.setPartyPayToPartyPercent(tmpPartyPayToPartyPercent != null ? tmpPartyPayToPartyPercent.divide(BigDecimal.valueOf(100))  : null);
            logger.debug("addContractPartyToList contractPartyBean.setPartyPayToPartyPercent=" + contractPartyBean.getPartyPayToPartyPercent().toString());
        }
		
		// Every item added by these methods is given action type 1.
		contractPartyBean.setActionType(1);

		contractDO.getPartiesDO().add(contractPartyBean);

		// clear form fields
		form.setPartyPartyBusinessId("");
		form.setPartyPartyBusinessClientCode("");
		form.setPartyPartyTypeId("");
		form.setPartyPayFeeToParty("");
		form.setPartyPayToPartyPercent("");

	}

	/**
	 * Appends a product right built from the right fields, then blanks them.
	 */
	private void addContractProductRightToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
		ContractRightBean contractRightBean = new ContractRightBean();
		contractRightBean.setRightId(form.getRightRightId());
		contractRightBean.setRightName(form.getRightRightName());
		contractRightBean.setRightBrandId(form.getRightRightBrandId());
		// An empty, null or non-numeric product part group id makes this throw
		// NumberFormatException. Nothing is added and the form is not cleared.
		contractRightBean.setRightProductPartGroupId(new Long(form.getRightRightProductPartGroupId()));
		contractRightBean.setActionType(1);

		contractDO.getRightsDO().add(contractRightBean);

		// clear form fields
		form.setRightRightId("");
		form.setRightRightName("");
		form.setRightRightBrandId("");
		form.setRightRightProductPartGroupId("");
	}

	/**
	 * Builds a royalty for the right picked in the list and appends it. The right id comes from
	 * the selection, not from an entry field.
	 */
	private void addContractRightRoyaltyToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractRightRoyaltyDO contractRightRoyaltyDO = new ContractRightRoyaltyDO();

		contractRightRoyaltyDO.setRightRoyaltyRightId(form.getSelectedRightItem());
		contractRightRoyaltyDO.setRightRoyaltyId(form.getRightRoyaltyId());
		contractRightRoyaltyDO.setRightRoyaltyRegionId(form.getRightRoyaltyRegionId());

		contractRightRoyaltyDO.setRightRoyaltyId(form.getRightRoyaltyId());

		contractRightRoyaltyDO.setRightRoyaltyRegionId(form.getRightRoyaltyRegionId());
		contractRightRoyaltyDO.setRightRoyaltyRightsCategId(form.getRightRoyaltyRightsCategId());
		contractRightRoyaltyDO.setRightRoyaltyRightsSubcategId(form.getRightRoyaltyRightsSubcategId());
		contractRightRoyaltyDO.setRightRoyaltyFormatId(form.getRightRoyaltyFormatId());
		contractRightRoyaltyDO.setRightRoyaltyChannelId(form.getRightRoyaltyChannelId());
		contractRightRoyaltyDO.setRightRoyaltyTaxCategId(form.getRightRoyaltyTaxCategId());
		contractRightRoyaltyDO.setRightRoyaltyCurrencyId(form.getRightRoyaltyCurrencyId());
		contractRightRoyaltyDO.setRightRoyaltyLumpSumInd(form.getRightRoyaltyLumpSumFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyRecurringFeeInd(form.getRightRoyaltyRecurringFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyRecurringTimePeriod(form.getRightRoyaltyRecurringTimePeriod());
		contractRightRoyaltyDO.setRightRoyaltyRecurringTimeType(form.getRightRoyaltyRecurringTimeType());
		contractRightRoyaltyDO.setRightRoyaltyFocInd(form.getRightRoyaltyFocInd());
		contractRightRoyaltyDO.setRightRoyaltyTryAndBuyInd(form.getRightRoyaltyTryAndBuyInd());
		contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeInd(form.getRightRoyaltyRevenueShareFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyNreFeeInd(form.getRightRoyaltyNreFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyPrepayFeeInd(form.getRightRoyaltyPrepayFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyUnitFeeInd(form.getRightRoyaltyUnitFeeInd());
		contractRightRoyaltyDO.setRightRoyaltyRuleInd(form.getRightRoyaltyRuleInd());

		contractRightRoyaltyDO.setRightRoyaltyRuleName(form.getRightRoyaltyRuleName());

		contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeType(form.getRightRoyaltyRevenueShareFeeType());
		contractRightRoyaltyDO.setRightRoyaltyMaintAndSuppInd(form.getRightRoyaltyMaintAndSuppInd());
		contractRightRoyaltyDO.setRightRoyaltyLumpSumFee(form.getRightRoyaltyLumpSumFee());
		contractRightRoyaltyDO.setRightRoyaltyPayOrRecSupp(form.getRightRoyaltyPayOrRecSupp());

		// the form holds a percentage, the DO a fraction
        if ((form.getRightRoyaltyRevenueFeePercent() != null) && (!"".equals(form.getRightRoyaltyRevenueFeePercent())) && (ApplicationUtils.isDecimal(form.getRightRoyaltyRevenueFeePercent()))) {
            logger.debug("addContractRightRoyaltyToList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
            BigDecimal tmpRightRoyaltyRevenueFeePercent = new BigDecimal(form.getRightRoyaltyRevenueFeePercent());
            // Stored as a string of the fraction, so "12.5" becomes "0.125". Very small entries
            // can come out in exponent form, e.g. "0.00001" gives "1E-7".
            contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent(tmpRightRoyaltyRevenueFeePercent != null ? String.valueOf(tmpRightRoyaltyRevenueFeePercent.divide(BigDecimal.valueOf(100)))  : null);
            logger.debug("addContractRightRoyaltyToList contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent=" + contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent());
        }

		contractRightRoyaltyDO.setRightRoyaltyFeeCalcType(form.getRightRoyaltyFeeCalcType());
		contractRightRoyaltyDO.setRightRoyaltyCapInd(form.getRightRoyaltyCapInd());
		contractRightRoyaltyDO.setRightRoyaltyMinimumGuarantee(form.getRightRoyaltyMinimumGuarantee());
		contractRightRoyaltyDO.setRightRoyaltyFeeCalcSubType(form.getRightRoyaltyFeeCalcSubType());
		contractRightRoyaltyDO.setRightRoyaltyFeeVariesByDate(form.getRightRoyaltyFeeVariesByDate());
		contractRightRoyaltyDO.setRightRoyaltyFeeVariesByVol(form.getRightRoyaltyFeeVariesByVol());
		contractRightRoyaltyDO.setRightRoyaltyTriggerVolume(form.getRightRoyaltyTriggerVolume());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc1(form.getRightRoyaltyUserTriggerDesc1());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue1(form.getRightRoyaltyUserTriggerValue1());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc2(form.getRightRoyaltyUserTriggerDesc2());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue2(form.getRightRoyaltyUserTriggerValue2());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc3(form.getRightRoyaltyUserTriggerDesc3());
		contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue3(form.getRightRoyaltyUserTriggerValue3());
		contractRightRoyaltyDO.setRightRoyaltyAccountEventCode(form.getRightRoyaltyAccountEventCode());
		contractRightRoyaltyDO.setRightRoyaltyAccountSubevent(form.getRightRoyaltyAccountSubevent());
		contractRightRoyaltyDO.setRightRoyaltyAccountAmountType(form.getRightRoyaltyAccountAmountType());
		
		contractRightRoyaltyDO.setRightRoyaltyUnitPer(form.getRightRoyaltyUnitPer());
		contractRightRoyaltyDO.setRightRoyaltyUnitOfMeasure(form.getRightRoyaltyUnitOfMeasure());
		contractRightRoyaltyDO.setRightRoyaltyVolumeFrom(form.getRightRoyaltyVolumeFrom());
		contractRightRoyaltyDO.setRightRoyaltyVolumeTo(form.getRightRoyaltyVolumeTo());

		// These copy the day, month and year fields, which clearRightRoyaltyFormControls blanks.
		// The copy must come before that call.
		copyRightRoyaltyDateFromToDO(form, contractRightRoyaltyDO);
		copyRightRoyaltyDateToToDO(form, contractRightRoyaltyDO);
		copyRightRoyaltyTriggerDateToDO(form, contractRightRoyaltyDO);

		contractRightRoyaltyDO.setRightRoyaltyContractCapAmount(form.getRightRoyaltyContractCapAmount());
		contractRightRoyaltyDO.setRightRoyaltyFee(form.getRightRoyaltyFee());
		contractRightRoyaltyDO.setRightRoyaltyComment(form.getRightRoyaltyComment());
		contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(form.getRightRoyaltyLedgerCodeBlock());
		contractRightRoyaltyDO.setActionType(1);
		contractDO.getProductRoyaltiesDO().add(contractRightRoyaltyDO);

		// Runs after the add, so the royalty list passed in already holds the new royalty for the
		// selected right.
		actualizeContractProductRightStatusesOnList(form.getSelectedRightItem(), contractDO);

		// clear form fields
		clearRightRoyaltyFormControls(form);
	}

	/**
	 * Blanks every royalty entry field, including the date parts. The selected right item is left
	 * as it is, so further royalties can be added to the same right.
	 */
	private void clearRightRoyaltyFormControls(ContractForm form) {
		form.setRightRoyaltyId("");
		form.setRightRoyaltyRegionId("");

		form.setRightRoyaltyId("");

		form.setRightRoyaltyRegionId("");
		form.setRightRoyaltyRightsCategId("");

		form.setRightRoyaltyRightsSubcategId("");

		form.setRightRoyaltyFormatId("");
		form.setRightRoyaltyChannelId("");
		form.setRightRoyaltyTaxCategId("");
		form.setRightRoyaltyCurrencyId("");

		form.setRightRoyaltyLumpSumFeeInd("");

		form.setRightRoyaltyRecurringFeeInd("");
		form.setRightRoyaltyRecurringTimePeriod("");
		form.setRightRoyaltyRecurringTimeType("");

		form.setRightRoyaltyFocInd("");
		form.setRightRoyaltyTryAndBuyInd("");
		form.setRightRoyaltyRevenueShareFeeInd("");
		form.setRightRoyaltyNreFeeInd("");
		form.setRightRoyaltyPrepayFeeInd("");
		form.setRightRoyaltyUnitFeeInd("");
		form.setRightRoyaltyRuleInd("");
		form.setRightRoyaltyRuleName("");

		form.setRightRoyaltyRevenueShareFeeType("");

		form.setRightRoyaltyMaintAndSuppInd("");
		form.setRightRoyaltyLumpSumFee("");
		form.setRightRoyaltyPayOrRecSupp("");
		form.setRightRoyaltyRevenueFeePercent("");

		form.setRightRoyaltyFeeCalcType("");

		form.setRightRoyaltyCapInd("");
		form.setRightRoyaltyMinimumGuarantee("");
		form.setRightRoyaltyFeeCalcSubType("");
		form.setRightRoyaltyFeeVariesByDate("");
		form.setRightRoyaltyFeeVariesByVol("");
		form.setRightRoyaltyTriggerVolume("");
		form.setRightRoyaltyUserTriggerDesc1("");
		form.setRightRoyaltyUserTriggerValue1("");
		form.setRightRoyaltyUserTriggerDesc2("");
		form.setRightRoyaltyUserTriggerValue2("");
		form.setRightRoyaltyUserTriggerDesc3("");
		form.setRightRoyaltyUserTriggerValue3("");
		form.setRightRoyaltyAccountEventCode("");
		form.setRightRoyaltyAccountSubevent("");
		form.setRightRoyaltyAccountAmountType("");
		
		form.setRightRoyaltyUnitPer("");
		form.setRightRoyaltyUnitOfMeasure("");
		form.setRightRoyaltyVolumeFrom("");
		form.setRightRoyaltyVolumeTo("");
		
		form.setRightRoyaltyDateFromDay("");
		form.setRightRoyaltyDateFromMonth("");
		form.setRightRoyaltyDateFromYear("");
		form.setRightRoyaltyDateToDay("");
		form.setRightRoyaltyDateToMonth("");
		form.setRightRoyaltyDateToYear("");

		form.setRightRoyaltyTriggerDateDay("");
		form.setRightRoyaltyTriggerDateMonth("");
		form.setRightRoyaltyTriggerDateYear("");
		form.setRightRoyaltyContractCapAmount("");
		form.setRightRoyaltyFee("");
		form.setRightRoyaltyComment("");
		form.setRightRoyaltyLedgerCodeBlock("");
	}

	/**
	 * Appends a unit fee for the royalty picked in the royalty list. The royalty id is taken from
	 * that selection key.
	 */
	private void addContractRoyaltyUnitFeeToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeRightRoyaltyId(ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()));

		copyRoyaltyUnitFeeDateFromToDO(form, contractRoyaltyUnitFeeDO);
		copyRoyaltyUnitFeeDateToToDO(form, contractRoyaltyUnitFeeDO);

		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeFrom(form.getRoyaltyUnitFeeVolumeFrom());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeTo(form.getRoyaltyUnitFeeVolumeTo());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFee(form.getRoyaltyUnitFeeUnitFee());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeePrice(form.getRoyaltyUnitFeePrice());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercent(form.getRoyaltyUnitFeeUnitFeePercent());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMin(form.getRoyaltyUnitFeeUnitFeeMin());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMin(form.getRoyaltyUnitFeeUnitFeePercentMin());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMax(form.getRoyaltyUnitFeeUnitFeeMax());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMax(form.getRoyaltyUnitFeeUnitFeePercentMax());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeListPrice(form.getRoyaltyUnitFeeListPrice());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMinPrice(form.getRoyaltyUnitFeeMinPrice());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMaxPrice(form.getRoyaltyUnitFeeMaxPrice());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeNetPrice(form.getRoyaltyUnitFeeNetPrice());
		contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDealerDiscount(form.getRoyaltyUnitFeeDealerDiscount());
		contractRoyaltyUnitFeeDO.setActionType(1);

		contractDO.getRoyaltyUnitFeesDO().add(contractRoyaltyUnitFeeDO);

		// The right id and the royalty id are both taken from the same selection key, so they
		// always refer to the royalty the fee was added to.
		actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()), ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()), contractDO);

		// clear form fields
		form.setSelectedRoyaltyUnitFeeItem("");
		// The unit fee, minimum guarantee and caps selections are reset, but the selected royalty
		// is kept, so further unit fees go to the same royalty.
		form.setSelectedRoyaltyUnitMinGuarItem("");
		form.setSelectedRoyaltyUnitCapsItem("");

		clearRoyaltyUnitFeeFormControls(form);
	}


}
