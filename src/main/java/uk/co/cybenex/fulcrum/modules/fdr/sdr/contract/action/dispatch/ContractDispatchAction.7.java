package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Dispatch action for the contract screen. The methods shown copy the row picked from a list on
 * ContractDO into the matching fields of ContractForm.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {

	/**
	 * Used only for debug output around the revenue percentage conversion.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);

	/**
	 * Copys selected from list.
	 *
	 * @param form the form
	 * @param contractDO     the contract do
	 *
	 * @throws IllegalAccessException    the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	private void copySelectedContractRoyaltyUnitMinGuarFromList(ContractForm form, ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException {
		// Only the first selected key is used and any further selections are ignored. With no
		// selection or no list, the method returns without touching the form or the selection
		// fields.
		if (form.getSelectedRoyaltyUnitMinGuarItems().length > 0 && contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
			String royaltyUnitMinGuarKey = form.getSelectedRoyaltyUnitMinGuarItems()[0];
			// The selection is recorded before the search. If no row matches, the key is still
			// stored while the detail fields keep their previous values.
			form.setSelectedRoyaltyUnitMinGuarItem(royaltyUnitMinGuarKey);
			// Clearing the sibling unit selections leaves at most one of fee, minimum guarantee or
			// cap marked as selected on the form.
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = (ContractRoyaltyUnitMinGuarDO) contractDO
						.getRoyaltyUnitMinGuaranteesDO().get(i);
				// A row matches only when all five key parts agree: royalty right id, date from,
				// date to, volume from and volume to. Dates are compared as strings formatted with
				// dateToStringWithStandardFormatNew, so the selection key must be built with that
				// same format or no row will match. The first matching row wins because of the
				// break.
				if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(ContractRoyaltyUnitMinGuarBean
						.getKeyPartRoyaltyRightId(royaltyUnitMinGuarKey))&&
						ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO
								.getRoyaltyUnitMinGuarDateFrom()).equals(ContractRoyaltyUnitMinGuarBean
										.getKeyPartUnitDateFrom(royaltyUnitMinGuarKey))&&
						ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO
								.getRoyaltyUnitMinGuarDateTo()).equals(ContractRoyaltyUnitMinGuarBean
										.getKeyPartUnitDateTo(royaltyUnitMinGuarKey))&&
						contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom().equals(ContractRoyaltyUnitMinGuarBean
								.getKeyPartUnitVolumeFrom(royaltyUnitMinGuarKey)) &&
						contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo().equals(ContractRoyaltyUnitMinGuarBean
								.getKeyPartUnitVolumeTo(royaltyUnitMinGuarKey))) {
					this.copyRoyaltyUnitMinGuarDateFromToForm(contractRoyaltyUnitMinGuarDO, form);
					this.copyRoyaltyUnitMinGuarDateToToForm(contractRoyaltyUnitMinGuarDO, form);

					// Non-timestamp fields
					form.setRoyaltyUnitMinGuarVolumeFrom(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom());
					form.setRoyaltyUnitMinGuarVolumeTo(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo());
					form.setRoyaltyUnitMinGuarType(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarType());
					form.setRoyaltyUnitMinGuarUnitMinGuarantee(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarUnitMinGuarantee());
					this.copyRoyaltyUnitMinGuarDateToForm(contractRoyaltyUnitMinGuarDO, form);
					form.setRoyaltyUnitMinGuarLumpMinGuarantee(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarLumpMinGuarantee());
					form.setRoyaltyUnitMinGuarMinLicensesPerYear(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinLicensesPerYear());
					form.setRoyaltyUnitMinGuarMinNotDependOnVol(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinNotDependOnVol());
					form.setRoyaltyUnitMinGuarCrossCollateral(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarCrossCollateral());
					break;
				}
			}
		} else {
			// this happens if nothing selected on list
			return;
		}
	}

	/**
	 * Copys selected from list.
	 *
	 * @param form the form
	 * @param contractDO     the contract do
	 *
	 * @throws IllegalAccessException    the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	private void copySelectedContractRoyaltyUnitCapFromList(ContractForm form, ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException {
		if (form.getSelectedRoyaltyUnitCapsItems().length > 0 && contractDO.getRoyaltyUnitCapsDO() != null) {
			String royaltyUnitCapKey = form.getSelectedRoyaltyUnitCapsItems()[0];
			// Same rule as for minimum guarantees: selecting a cap clears the fee and minimum
			// guarantee selections.
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitCapsItem(royaltyUnitCapKey);
			for (int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++) {
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = (ContractRoyaltyUnitCapDO) contractDO
						.getRoyaltyUnitCapsDO().get(i);
				// Uses the same five-part match as the minimum guarantee list. Dates are compared
				// in their standard string form, and the first match ends the loop.
				if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId()
						.equals(ContractRoyaltyUnitCapBean.getKeyPartRoyaltyRightId(royaltyUnitCapKey)) &&
						ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO
								.getRoyaltyUnitCapDateFrom()).equals(ContractRoyaltyUnitCapBean
										.getKeyPartUnitDateFrom(royaltyUnitCapKey)) &&
						ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO
								.getRoyaltyUnitCapDateTo()).equals(ContractRoyaltyUnitCapBean
										.getKeyPartUnitDateTo(royaltyUnitCapKey)) &&
						contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom().equals(ContractRoyaltyUnitCapBean
								.getKeyPartUnitVolumeFrom(royaltyUnitCapKey))&&
						contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo().equals(ContractRoyaltyUnitCapBean
								.getKeyPartUnitVolumeTo(royaltyUnitCapKey))) {
					this.copyRoyaltyUnitCapDateFromToForm(contractRoyaltyUnitCapDO, form);
					this.copyRoyaltyUnitCapDateToToForm(contractRoyaltyUnitCapDO, form);
					this.copyRoyaltyUnitCapCapDateToForm(contractRoyaltyUnitCapDO, form);
					// Non-timestamp fields
					form.setRoyaltyUnitCapVolumeFrom(contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom());
					form.setRoyaltyUnitCapVolumeTo(contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo());
					form.setRoyaltyUnitCapUnitMaxCap(contractRoyaltyUnitCapDO.getRoyaltyUnitCapUnitMaxCap());
					form.setRoyaltyUnitCapLumpMaxCap(contractRoyaltyUnitCapDO.getRoyaltyUnitCapLumpMaxCap());
					form.setRoyaltyUnitCapCapType(contractRoyaltyUnitCapDO.getRoyaltyUnitCapCapType());
					form.setRoyaltyUnitCapMaxLicensesPerYear(contractRoyaltyUnitCapDO.getRoyaltyUnitCapMaxLicensesPerYear());
					break;
				}
			}
		} else {
			// this happens if nothing selected on list
			return;
		}
	}

	/**
	 * Copys selected from list.
	 *
	 * @param form the form
	 * @param contractDO     the contract do
	 *
	 * @throws IllegalAccessException    the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	private void copySelectedContractProductRightFromList(ContractForm form, ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException {
		if (form.getSelectedRightItems().length > 0 && contractDO.getRightsDO() != null) {
			String rightKey = form.getSelectedRightItems()[0];
			// Selecting a right clears the royalty selection and every unit selection below it, so
			// no child item from a previous right stays selected.
			form.setSelectedRightItem(rightKey);
			form.setSelectedProductRoyaltiesItem("");
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getRightsDO().size(); i++) {
				// The rights list holds ContractRightBean objects, not DOs, so any other element
				// type here throws ClassCastException.
				ContractRightBean contractRightBean = (ContractRightBean) contractDO.getRightsDO().get(i);
				// Unlike the royalty and unit lists, the right key is the plain right id and is
				// compared directly, not split into parts.
				if (rightKey.equals(contractRightBean.getRightId())) {
					// Ids
					contractDO.setRightRightId(contractRightBean.getRightId());
					form.setRightRightId(contractRightBean.getRightId());
					form.setRightRightName(contractRightBean.getRightName());
					form.setRightRightBrandId(contractRightBean.getRightBrandId());
					// For a matched right, the product part group id must be non-null, because
					// toString is called on it.
					form.setRightRightProductPartGroupId(contractRightBean.getRightProductPartGroupId().toString());
					break;
				}
			}
		} else {
			// this happens if nothing selected on list
			return;
		}
	}

	/**
	 * Copys selected from list.
	 *
	 * @param form the form
	 * @param contractDO     the contract do
	 *
	 * @throws IllegalAccessException    the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	private void copySelectedContractRightRoyaltyFromList(ContractForm form, ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException {
		if (form.getSelectedProductRoyaltiesItems().length > 0 && contractDO.getProductRoyaltiesDO() != null) {
			String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
			// Selecting a royalty keeps the right selection but clears all unit selections that
			// belonged to the previous royalty.
			form.setSelectedProductRoyaltiesItem(rightRoyaltyKey);
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
				ContractRightRoyaltyDO contractRightRoyaltyDO = (ContractRightRoyaltyDO) contractDO
						.getProductRoyaltiesDO().get(i);
				// A royalty is identified by both its royalty id and its right id taken from the
				// key. Matching on the royalty id alone could pick a row that belongs to another
				// right.
				if (contractRightRoyaltyDO.getRightRoyaltyId()
						.equals(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey))
						&& contractRightRoyaltyDO.getRightRoyaltyRightId()
								.equals(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(rightRoyaltyKey))) {
					// Ids
					contractDO.setRightRoyaltyId(contractRightRoyaltyDO.getRightRoyaltyId());
					form.setRightRoyaltyId(contractRightRoyaltyDO.getRightRoyaltyId());
					form.setRightRoyaltyRegionId(contractRightRoyaltyDO.getRightRoyaltyRegionId());
					form.setRightRoyaltyRightsCategId(contractRightRoyaltyDO.getRightRoyaltyRightsCategId());
					form.setRightRoyaltyRightsSubcategId(contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId());
					form.setRightRoyaltyFormatId(contractRightRoyaltyDO.getRightRoyaltyFormatId());
					form.setRightRoyaltyChannelId(contractRightRoyaltyDO.getRightRoyaltyChannelId());
					form.setRightRoyaltyTaxCategId(contractRightRoyaltyDO.getRightRoyaltyTaxCategId());
					form.setRightRoyaltyCurrencyId(contractRightRoyaltyDO.getRightRoyaltyCurrencyId());

					// Non-timestamp fields
					form.setRightRoyaltyLumpSumFeeInd(contractRightRoyaltyDO.getRightRoyaltyLumpSumInd());
					form.setRightRoyaltyRecurringFeeInd(contractRightRoyaltyDO.getRightRoyaltyRecurringFeeInd());
					form.setRightRoyaltyRecurringTimePeriod(contractRightRoyaltyDO.getRightRoyaltyRecurringTimePeriod());
					form.setRightRoyaltyRecurringTimeType(contractRightRoyaltyDO.getRightRoyaltyRecurringTimeType());
					form.setRightRoyaltyFocInd(contractRightRoyaltyDO.getRightRoyaltyFocInd());
					form.setRightRoyaltyTryAndBuyInd(contractRightRoyaltyDO.getRightRoyaltyTryAndBuyInd());
					form.setRightRoyaltyRevenueShareFeeInd(contractRightRoyaltyDO.getRightRoyaltyRevenueShareFeeInd());
					form.setRightRoyaltyNreFeeInd(contractRightRoyaltyDO.getRightRoyaltyNreFeeInd());
					form.setRightRoyaltyPrepayFeeInd(contractRightRoyaltyDO.getRightRoyaltyPrepayFeeInd());
					form.setRightRoyaltyUnitFeeInd(contractRightRoyaltyDO.getRightRoyaltyUnitFeeInd());
					form.setRightRoyaltyRuleInd(contractRightRoyaltyDO.getRightRoyaltyRuleInd());
					form.setRightRoyaltyRuleName(contractRightRoyaltyDO.getRightRoyaltyRuleName());
					form.setRightRoyaltyRevenueShareFeeType(contractRightRoyaltyDO.getRightRoyaltyRevenueShareFeeType());
					form.setRightRoyaltyMaintAndSuppInd(contractRightRoyaltyDO.getRightRoyaltyMaintAndSuppInd());
					form.setRightRoyaltyLumpSumFee(contractRightRoyaltyDO.getRightRoyaltyLumpSumFee());
					form.setRightRoyaltyPayOrRecSupp(contractRightRoyaltyDO.getRightRoyaltyPayOrRecSupp());
					// stored as a fraction, shown on the form as a percentage
					if (contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent() != null
							&& !"".equals(contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent())
							&& ApplicationUtils.isDecimal(contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent())) {
						// This logs the form value before it is overwritten; the second call logs
						// the converted result.
						logger.debug("copySelectedContractPartyFromList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
						BigDecimal tmpRightRoyaltyRevenueFeePercent =new BigDecimal(contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent());
						// The stored fraction is scaled by 100 and trailing zeros are stripped, so
						// "0.125" shows as "12.5" and "0.10" shows as "10" rather than "10.00".
						// toPlainString keeps "10" from printing as "1E+1".
						form.setRightRoyaltyRevenueFeePercent(
								tmpRightRoyaltyRevenueFeePercent!=null ? tmpRightRoyaltyRevenueFeePercent.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() : null);
						logger.debug("copySelectedContractPartyFromList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
					}
					form.setRightRoyaltyFeeCalcType(contractRightRoyaltyDO.getRightRoyaltyFeeCalcType());
					form.setRightRoyaltyCapInd(contractRightRoyaltyDO.getRightRoyaltyCapInd());
					form.setRightRoyaltyMinimumGuarantee(contractRightRoyaltyDO.getRightRoyaltyMinimumGuarantee());
					form.setRightRoyaltyFeeCalcSubType(contractRightRoyaltyDO.getRightRoyaltyFeeCalcSubType());
					form.setRightRoyaltyFeeVariesByDate(contractRightRoyaltyDO.getRightRoyaltyFeeVariesByDate());
					form.setRightRoyaltyFeeVariesByVol(contractRightRoyaltyDO.getRightRoyaltyFeeVariesByVol());
					form.setRightRoyaltyTriggerVolume(contractRightRoyaltyDO.getRightRoyaltyTriggerVolume());
					form.setRightRoyaltyUserTriggerDesc1(contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc1());
					form.setRightRoyaltyUserTriggerValue1(contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue1());
					form.setRightRoyaltyUserTriggerDesc2(contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc2());
					form.setRightRoyaltyUserTriggerValue2(contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue2());
					form.setRightRoyaltyUserTriggerDesc3(contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc3());
					form.setRightRoyaltyUserTriggerValue3(contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue3());
					form.setRightRoyaltyAccountEventCode(contractRightRoyaltyDO.getRightRoyaltyAccountEventCode());
					form.setRightRoyaltyAccountSubevent(contractRightRoyaltyDO.getRightRoyaltyAccountSubevent());
					form.setRightRoyaltyAccountAmountType(contractRightRoyaltyDO.getRightRoyaltyAccountAmountType());
					form.setRightRoyaltyUnitPer(contractRightRoyaltyDO.getRightRoyaltyUnitPer());
					form.setRightRoyaltyUnitOfMeasure(contractRightRoyaltyDO.getRightRoyaltyUnitOfMeasure());
					form.setRightRoyaltyVolumeFrom(contractRightRoyaltyDO.getRightRoyaltyVolumeFrom());
					form.setRightRoyaltyVolumeTo(contractRightRoyaltyDO.getRightRoyaltyVolumeTo());
					this.copyRightRoyaltyDateFromToForm(contractRightRoyaltyDO, form);
					this.copyRightRoyaltyDateToToForm(contractRightRoyaltyDO, form);
					this.copyRightRoyaltyTriggerDateToForm(contractRightRoyaltyDO, form);
					form.setRightRoyaltyContractCapAmount(contractRightRoyaltyDO.getRightRoyaltyContractCapAmount());
					form.setRightRoyaltyFee(contractRightRoyaltyDO.getRightRoyaltyFee());
					form.setRightRoyaltyComment(contractRightRoyaltyDO.getRightRoyaltyComment());
					form.setRightRoyaltyLedgerCodeBlock(contractRightRoyaltyDO.getRightRoyaltyLedgerCodeBlock());
					// Ids
					form.setRightRoyaltyId(contractRightRoyaltyDO.getRightRoyaltyId());
					form.setRightRoyaltyRegionId(contractRightRoyaltyDO.getRightRoyaltyRegionId());
					break;
				}
			}
		} else {
			// this happens if nothing selected on list
			return;
		}
	}
}
