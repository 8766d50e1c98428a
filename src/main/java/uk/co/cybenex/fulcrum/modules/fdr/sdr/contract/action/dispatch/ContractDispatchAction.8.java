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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitFeeBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Struts-style dispatch action for contract editing. Each helper below copies the form's edit
 * fields onto the one row in the ContractDO list whose key matches the form's first selected item.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {
        
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);



    /**
     * Applies the edited party fields to the row whose business id equals the first selected party
     * key. With no selection or a null party list, nothing changes. Later selections are ignored,
     * and only the first matching row is updated.
     */
    private void updateSelectedContractPartyOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException {

        if ((form.getSelectedPartyItems().length > 0) && (contractDO.getPartiesDO() != null)) {
            String partyKey = form.getSelectedPartyItems()[0];
            for (int i = 0; i < contractDO.getPartiesDO().size(); i++) {
                ContractPartyBean contractPartyBean = (ContractPartyBean) contractDO.getPartiesDO().get(i);
                // The match uses the stored business id before it is overwritten below, so an edit
                // can change the id itself.
                if (partyKey.equals(contractPartyBean.getPartyBusinessId())) {
                	
                	// Under any dialect other than ORACLE or TERADATA, the business id and client
                	// code are left as they were.
                	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
                	{
	                	contractPartyBean.setPartyBusinessId(form.getPartyPartyBusinessId());
	                	contractPartyBean.setPartyBusinessClientCode(form.getPartyPartyBusinessClientCode());
                	} 
                	else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                	{
                		// On Teradata the business id and client code are taken the other way round
                		contractPartyBean.setPartyBusinessId(form.getPartyPartyBusinessClientCode());
	                	contractPartyBean.setPartyBusinessClientCode(form.getPartyPartyBusinessId());                		
                	}
                	
                    contractPartyBean.setPartyTypeId(form.getPartyPartyTypeId());
                    contractPartyBean.setPartyPayFeeToParty(form.getPartyPayFeeToParty());
                    // A blank or non-decimal percent leaves the stored value untouched rather than
                    // clearing it.
                    if ((form.getPartyPayToPartyPercent() != null) &&
                        (! "".equals(form.getPartyPayToPartyPercent())) &&
                        (ApplicationUtils.isDecimal(form.getPartyPayToPartyPercent()))){
                        logger.debug("updateSelectedContractPartyOnList form.getPartyPayToPartyPercent=" + form.getPartyPayToPartyPercent());
                        BigDecimal tmpPartyPayToPartyPercent = new BigDecimal(form.getPartyPayToPartyPercent());
                        // The form holds a whole percentage and the bean holds a fraction, e.g.
                        // "25" becomes 0.25 and "12.5" becomes 0.125. Dividing by 100 always
                        // terminates, so the unscaled divide cannot throw.
                        contractPartyBean.setPartyPayToPartyPercent((tmpPartyPayToPartyPercent != null) ? (tmpPartyPayToPartyPercent.divide(BigDecimal.valueOf(100))) : null);
                        logger.debug("updateSelectedContractPartyOnList contractPartyBean.setPartyPayToPartyPercent=" + contractPartyBean.getPartyPayToPartyPercent().toString());
                    }
                    // A row already marked 1 keeps that mark. Any other row is marked 2 to record
                    // this edit.
                    if (contractPartyBean.getActionType() != 1) {
                        contractPartyBean.setActionType(2);
                    }
                    // Editing an inactive ("I") row makes it active ("A") again.
                    if ("I".equals(contractPartyBean.getActive())) {
                        contractPartyBean.setActive("A");
                    }
                    contractDO.getPartiesDO().set(i, contractPartyBean);
                    return;
                }
            }
        }
    }


    /**
     * Applies the edited right fields to the row whose right id equals the first selected right
     * key. It does nothing when there is no selection or the list is null.
     */
    private void updateSelectedContractProductRightOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException {

        if ((form.getSelectedRightItems().length > 0) && (contractDO.getRightsDO() != null)) {
            String rightKey = form.getSelectedRightItems()[0];
            for (int i = 0; i < contractDO.getRightsDO().size(); i++) {
                ContractRightBean contractRightBean = (ContractRightBean) contractDO.getRightsDO().get(i);
                if (rightKey.equals(contractRightBean.getRightId())) {

                    contractRightBean.setRightId(form.getRightRightId());
                    contractRightBean.setRightName(form.getRightRightName());
                    contractRightBean.setRightBrandId(form.getRightRightBrandId());
                    // A null, empty or non-numeric product part group id throws
                    // NumberFormatException here, after the earlier fields on this row have
                    // already been changed.
                    contractRightBean.setRightProductPartGroupId(new Long(form.getRightRightProductPartGroupId()));
                    if (contractRightBean.getActionType() != 1) {
                        contractRightBean.setActionType(2);
                    }
                    if ("I".equals(contractRightBean.getActive())) {
                        contractRightBean.setActive("A");
                    }
                    contractDO.getRightsDO().set(i, contractRightBean);
                    return;
                }
            }
        }
    }


    /**
     * Applies the edited royalty fields to the royalty row named by the first selected key. The
     * key carries both the royalty id and its right id, and both must match.
     */
    private void updateSelectedContractRightRoyaltyOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException, SDRException {

        if ((form.getSelectedProductRoyaltiesItems().length > 0) && (contractDO.getProductRoyaltiesDO() != null)) {
            String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
            for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
                ContractRightRoyaltyDO contractRightRoyaltyDO = (ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
                // Both key parts are compared before the royalty id is replaced from the form.
                if ((contractRightRoyaltyDO.getRightRoyaltyId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey))) &&
                    (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(rightRoyaltyKey)))) {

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
                    // As with the party percent, a blank or non-decimal value keeps the stored
                    // percent.
                    if ((form.getRightRoyaltyRevenueFeePercent() != null) &&
                        (! "".equals(form.getRightRoyaltyRevenueFeePercent())) &&
                        (ApplicationUtils.isDecimal(form.getRightRoyaltyRevenueFeePercent()))){
                        logger.debug("updateSelectedContractRightRoyaltyOnList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
                        BigDecimal tmpRightRoyaltyRevenueFeePercent = new BigDecimal(form.getRightRoyaltyRevenueFeePercent());
                        // Stored as the string form of the fraction, e.g. "12.5" is stored as
                        // "0.125".
                        contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent((tmpRightRoyaltyRevenueFeePercent != null) ? (String.valueOf(tmpRightRoyaltyRevenueFeePercent.divide(BigDecimal.valueOf(100)))) : null);
                        logger.debug("updateSelectedContractRightRoyaltyOnList contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent=" + contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent());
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
                    // These helpers copy the from, to and trigger dates from the form onto the
                    // row.
                    copyRightRoyaltyDateFromToDO(form, contractRightRoyaltyDO);
                    copyRightRoyaltyDateToToDO(form, contractRightRoyaltyDO);
                    copyRightRoyaltyTriggerDateToDO(form, contractRightRoyaltyDO);
                    contractRightRoyaltyDO.setRightRoyaltyContractCapAmount(form.getRightRoyaltyContractCapAmount());
                    contractRightRoyaltyDO.setRightRoyaltyFee(form.getRightRoyaltyFee());
                    contractRightRoyaltyDO.setRightRoyaltyComment(form.getRightRoyaltyComment());
                    contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(form.getRightRoyaltyLedgerCodeBlock());
                    // Same marking rule as for parties: 1 is kept, anything else becomes 2.
                    if (contractRightRoyaltyDO.getActionType() != 1) {
                        contractRightRoyaltyDO.setActionType(2);
                    }
                    // Editing an inactive ("I") royalty row makes it active ("A") again.
                    if ("I".equals(contractRightRoyaltyDO.getActive())) {
                        contractRightRoyaltyDO.setActive("A");
                    }
                    contractDO.getProductRoyaltiesDO().set(i, contractRightRoyaltyDO);
                    return;
                }
            }
        }
    }



    /**
     * Applies the edited unit fee fields to the row identified by the first selected unit fee key.
     */
    private void updateSelectedContractRoyaltyUnitFeeOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException, SDRException {

        if ((form.getSelectedRoyaltyUnitFeeItems().length > 0) && (contractDO.getRoyaltyUnitFeesDO() != null)) {
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            // Records the unit fee as the current selection and clears the minimum guarantee and
            // caps selections. The unit fee is then the only one of the three still selected.
            form.setSelectedRoyaltyUnitFeeItem(royaltyUnitFeeKey);
            form.setSelectedRoyaltyUnitMinGuarItem("");
            form.setSelectedRoyaltyUnitCapsItem("");
            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = (ContractRoyaltyUnitFeeDO) contractDO.getRoyaltyUnitFeesDO().get(i);
                // The key identifies a row by royalty right id, date from, date to, volume from
                // and volume to, and all five must match. Dates are compared as strings from
                // dateToStringWithStandardFormatNew, so the key must be built with the same
                // format.
                if ((contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey))) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey))) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey))) &&
                    (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey))) &&
                    (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey)))) {

                    // Dates and volumes that form the key are overwritten from the form. After
                    // this, the old key no longer finds the row.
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
                    // Same marking rule as for parties: 1 is kept, anything else becomes 2.
                    if (contractRoyaltyUnitFeeDO.getActionType() != 1) {
                        contractRoyaltyUnitFeeDO.setActionType(2);
                    }
                    // Editing an inactive ("I") unit fee row makes it active ("A") again.
                    if ("I".equals(contractRoyaltyUnitFeeDO.getActive())) {
						contractRoyaltyUnitFeeDO.setActive("A");
					}
                    contractDO.getRoyaltyUnitFeesDO().set(i, contractRoyaltyUnitFeeDO);
                    return;
                }
            }
        }
    }


                 
}
