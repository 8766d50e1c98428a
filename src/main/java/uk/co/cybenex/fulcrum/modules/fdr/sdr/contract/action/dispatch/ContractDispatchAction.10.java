package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Dispatch action for contracts. Among its helpers are those that remove
 * inactive or related royalty, right and party entries from a contract,
 * and those that check whether entries are unique or already exist.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction
{
	/**
	 * Acts only on the first selected key; any other selected items are ignored. A null list or an
	 * empty selection does nothing.
	 */
	private void deleteSelectedContractRoyaltyUnitMinGuarFromList(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// The key is split into right royalty id, date from, date to, volume from and volume to,
		// and all five must match. Dates are compared as strings made by
		// dateToStringWithStandardFormatNew, so the key must carry them in that same format.
		if (contractForm.getSelectedRoyaltyUnitMinGuarItems().length>0&&contractDO.getRoyaltyUnitMinGuaranteesDO()!=null)
		{
			String key=contractForm.getSelectedRoyaltyUnitMinGuarItems()[0];
			// Clears the form's current selection when it is the entry being marked, so the form
			// no longer points at it.
			if ( key.equals(contractForm.getSelectedRoyaltyUnitMinGuarItem()) )
			{
				contractForm.setSelectedRoyaltyUnitMinGuarItem("");
			}
			for (int i=0;i<contractDO.getRoyaltyUnitMinGuaranteesDO().size();i++)
			{
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=(ContractRoyaltyUnitMinGuarDO) contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
				if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartRoyaltyRightId(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()).equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateFrom(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()).equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateTo(key))&&
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeFrom(key))&&
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeTo(key)))
				{
					// An entry whose action type is 1 is marked 8 and any other entry is marked 4.
					// The entry stays in the list either way. This differs from the copy
					// preparation, which really removes entries.
					if (contractRoyaltyUnitMinGuarDO.getActionType()!=1)
					{
						contractRoyaltyUnitMinGuarDO.setActionType(4);
					}
					else
					{
						contractRoyaltyUnitMinGuarDO.setActionType(8);
					}
					contractDO.getRoyaltyUnitMinGuaranteesDO().set(i,contractRoyaltyUnitMinGuarDO);
					// Only the first matching entry is marked; any later duplicate keeps its
					// action type.
					break;
				}
			}
		}
	}

	/**
	 * Same rules as the minimum guarantee delete above, applied to the caps list. One selected key
	 * is used, the five key parts must all match, and the entry is marked rather than removed.
	 */
	private void deleteSelectedContractRoyaltyUnitCapFromList(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException, SDRException
	{
		if (contractForm.getSelectedRoyaltyUnitCapsItems().length>0&&contractDO.getRoyaltyUnitCapsDO()!=null)
		{
			String key=contractForm.getSelectedRoyaltyUnitCapsItems()[0];
			if ( key.equals(contractForm.getSelectedRoyaltyUnitCapsItem()) )
			{
				contractForm.setSelectedRoyaltyUnitCapsItem("");
			}
			for (int i=0;i<contractDO.getRoyaltyUnitCapsDO().size();i++)
			{
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=(ContractRoyaltyUnitCapDO) contractDO.getRoyaltyUnitCapsDO().get(i);
				if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(ContractRoyaltyUnitCapBean.getKeyPartRoyaltyRightId(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()).equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateFrom(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()).equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateTo(key))&&
					contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeFrom(key))&&
					contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeTo(key)))
				{
					if (contractRoyaltyUnitCapDO.getActionType()!=1)
					{
						contractRoyaltyUnitCapDO.setActionType(4);
					}
					else
					{
						contractRoyaltyUnitCapDO.setActionType(8);
					}
					contractDO.getRoyaltyUnitCapsDO().set(i,contractRoyaltyUnitCapDO);
					break;
				}
			}
		}
	}

	/**
	 * Strips inactive entries from every child list of a copied contract and resets the kept ones.
	 * Rights run before royalties, and royalties before the unit lists. This way the cascades
	 * remove the royalties and units under an inactive right or royalty before those lists are
	 * walked themselves. All six lists must be non-null here, because no method in this chain
	 * checks them for null.
	 */
	private void prepareRelatedListedDataForCopiedContract(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		deleteInactiveContractPartyFromList(contractDO);
		deleteInactiveContractProductRightFromList(contractDO);
		deleteInactiveContractRightRoyaltyFromList(contractDO);
		deleteInactiveContractRoyaltyUnitFeeFromList(contractDO);
		deleteInactiveContractRoyaltyUnitMinGuarFromList(contractDO);
		deleteInactiveContractRoyaltyUnitCapFromList(contractDO);
	}

	private void deleteInactiveContractPartyFromList(ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException
	{
		// Walks backwards so that remove(i) only shifts entries already visited. Going forwards
		// from index 0 in a list of three, removing index 1 would move the old index 2 into slot
		// 1, and the loop would then skip it at i=2.
		for (int i=contractDO.getPartiesDO().size()-1; i>=0; i--)
		{
			ContractPartyBean contractPartyBean=(ContractPartyBean) contractDO.getPartiesDO().get(i);
			if ("I".equals(contractPartyBean.getActive()))
			{
				contractDO.getPartiesDO().remove(i);
			}
			else
			{
				// Every party kept in a copied contract has its action type set to 1, whatever it
				// was before. The selected-item delete methods branch on that value.
				contractPartyBean.setActionType(1);
				contractDO.getPartiesDO().set(i,contractPartyBean);
			}
		}
	}

	private void deleteInactiveContractProductRightFromList(ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRightsDO().size()-1; i>=0; i--)
		{
			ContractRightBean contractRightBean=(ContractRightBean) contractDO.getRightsDO().get(i);
			if ("I".equals(contractRightBean.getActive()))
			{
				// Cascades first, so that royalties and their fees, minimum guarantees and caps
				// tied to this right leave the contract along with it.
				deleteRelatedContractRightRoyaltyFromList(contractDO,contractRightBean.getRightId());
				contractDO.getRightsDO().remove(i);
			}
			else
			{
				contractRightBean.setActionType(1);
				contractDO.getRightsDO().set(i,contractRightBean);
			}
		}
	}

	private void deleteInactiveContractRightRoyaltyFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Backward walk as in the party pass. Royalties removed by the rights cascade are no
		// longer here.
		for (int i=contractDO.getProductRoyaltiesDO().size()-1; i>=0; i--)
		{
			ContractRightRoyaltyDO contractRightRoyaltyDO=(ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
			if ("I".equals(contractRightRoyaltyDO.getActive()))
			{
				// Removes the fee, minimum guarantee and cap units that belong to this royalty, so
				// that none is left pointing at a royalty that is gone.
				deleteRelatedContractRoyaltyUnitFeeFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitMinGuarFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitCapFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				contractDO.getProductRoyaltiesDO().remove(i);
			}
			else
			{
				contractRightRoyaltyDO.setActionType(1);
				contractDO.getProductRoyaltiesDO().set(i,contractRightRoyaltyDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitFeeFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Backward walk as in the party pass; kept fees get action type 1.
		for (int i=contractDO.getRoyaltyUnitFeesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO=(ContractRoyaltyUnitFeeDO) contractDO.getRoyaltyUnitFeesDO().get(i);
			if ("I".equals(contractRoyaltyUnitFeeDO.getActive()))
			{
				contractDO.getRoyaltyUnitFeesDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitFeeDO.setActionType(1);
				contractDO.getRoyaltyUnitFeesDO().set(i,contractRoyaltyUnitFeeDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitMinGuarFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Backward walk as in the party pass; kept minimum guarantees get action type 1.
		for (int i=contractDO.getRoyaltyUnitMinGuaranteesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=(ContractRoyaltyUnitMinGuarDO) contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
			if ("I".equals(contractRoyaltyUnitMinGuarDO.getActive()))
			{
				contractDO.getRoyaltyUnitMinGuaranteesDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitMinGuarDO.setActionType(1);
				contractDO.getRoyaltyUnitMinGuaranteesDO().set(i,contractRoyaltyUnitMinGuarDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitCapFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Backward walk as in the party pass; kept caps get action type 1.
		for (int i=contractDO.getRoyaltyUnitCapsDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=(ContractRoyaltyUnitCapDO) contractDO.getRoyaltyUnitCapsDO().get(i);
			if ("I".equals(contractRoyaltyUnitCapDO.getActive()))
			{
				contractDO.getRoyaltyUnitCapsDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitCapDO.setActionType(1);
				contractDO.getRoyaltyUnitCapsDO().set(i,contractRoyaltyUnitCapDO);
			}
		}
	}

	/**
	 * Removes every royalty whose right id matches, together with its units, whatever each
	 * royalty's active flag is.
	 */
	private void deleteRelatedContractRightRoyaltyFromList(ContractDO contractDO,String rightId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getProductRoyaltiesDO().size()-1; i>=0; i--)
		{
			ContractRightRoyaltyDO contractRightRoyaltyDO=(ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
			if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId))
			{
				deleteRelatedContractRoyaltyUnitFeeFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitMinGuarFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitCapFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				contractDO.getProductRoyaltiesDO().remove(i);
			}
		}
	}
	/**
	 * Removes every fee unit of the given royalty, including active ones.
	 */
	private void deleteRelatedContractRoyaltyUnitFeeFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitFeesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO=(ContractRoyaltyUnitFeeDO) contractDO.getRoyaltyUnitFeesDO().get(i);
			if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(rightRoyaltyId))
			{
				contractDO.getRoyaltyUnitFeesDO().remove(i);
			}
		}
	}

	/**
	 * Removes every minimum guarantee unit of the given royalty, including active ones.
	 */
	private void deleteRelatedContractRoyaltyUnitMinGuarFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitMinGuaranteesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=(ContractRoyaltyUnitMinGuarDO) contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
			if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(rightRoyaltyId))
			{
				contractDO.getRoyaltyUnitMinGuaranteesDO().remove(i);
			}
		}
	}

	/**
	 * Removes every cap unit of the given royalty, including active ones.
	 */
	private void deleteRelatedContractRoyaltyUnitCapFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitCapsDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=(ContractRoyaltyUnitCapDO) contractDO.getRoyaltyUnitCapsDO().get(i);
			if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(rightRoyaltyId))
			{
				contractDO.getRoyaltyUnitCapsDO().remove(i);
			}
		}
	}

	/**
	 * Checks that the new contract party not exists in the contract list.
	 *
	 * @param	contractForm	the contract form holding the new party
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractPartyUniqness(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// A null parties list counts as unique.
		if (contractDO.getPartiesDO()!=null)
		{
			String partyPartyBusinessId=contractForm.getPartyPartyBusinessId();
			for (int i=0;i<contractDO.getPartiesDO().size();i++)
			{
				ContractPartyBean contractPartyBean=(ContractPartyBean) contractDO.getPartiesDO().get(i);
				if (contractPartyBean.getPartyBusinessId().equals(partyPartyBusinessId))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the new contract party not exists in the contract list except in case of the selected element
	 *
	 * @param	contractForm	the contract form holding the new party
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractPartyUniqnessExceptSelected(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getPartiesDO()!=null)
		{
			// The selected key is compared with the party business id, so the selected party may
			// keep the business id it already has.
			String key=contractForm.getSelectedPartyItems().length>0?contractForm.getSelectedPartyItems()[0]:"";
			String partyPartyBusinessId=contractForm.getPartyPartyBusinessId();
			for (int i=0;i<contractDO.getPartiesDO().size();i++)
			{
				ContractPartyBean contractPartyBean=(ContractPartyBean) contractDO.getPartiesDO().get(i);
				if (contractPartyBean.getPartyBusinessId().equals(partyPartyBusinessId)&&
						!contractPartyBean.getPartyBusinessId().equals(key))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the new contract product right primary key not exists in the contract list.
	 *
	 * @param	contractForm	the contract form holding the new product right
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if key doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractProductRightPKUniqness(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getRightsDO()!=null)
		{
			String rightRightId=contractForm.getRightRightId();
			for (int i=0;i<contractDO.getRightsDO().size();i++)
			{
				ContractRightBean contractProductRightBean=(ContractRightBean) contractDO.getRightsDO().get(i);
				if (contractProductRightBean.getRightId().equals(rightRightId))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the new contract product right combination of additional keys not exists in the contract list.
	 *
	 * @param	contractForm	the contract form holding the new product right
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if combination of additional keys  doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractProductRightAdditionalUniqness(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getRightsDO()!=null)
		{
			String rightRightBrandId=contractForm.getRightRightBrandId();
			// new Long throws NumberFormatException if the form value is not a decimal integer.
			// The bean value is compared with Long.equals, so it only matches when the bean also
			// returns a Long.
			Long rightRightProductPartGroupId = new Long(contractForm.getRightRightProductPartGroupId());
			for (int i=0;i<contractDO.getRightsDO().size();i++)
			{
				ContractRightBean contractProductRightBean=(ContractRightBean) contractDO.getRightsDO().get(i);
				// Two rights clash when both the brand id and the product part group id are equal.
				// The right id plays no part here.
				if (contractProductRightBean.getRightBrandId().equals(rightRightBrandId)&&
					contractProductRightBean.getRightProductPartGroupId().equals(rightRightProductPartGroupId))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the new contract product right combination of additional keys not exists in the contract list
	 * except in case of the selected element.
	 *
	 * @param	contractForm	the contract form holding the new product right
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if combination of additional keys  doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractProductRightAdditionalUniqnessForUpdate(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getRightsDO()!=null)
		{
			String key=contractForm.getSelectedRightItems().length>0?contractForm.getSelectedRightItems()[0]:"";
			String rightRightBrandId=contractForm.getRightRightBrandId();
			Long rightRightProductPartGroupId = new Long(contractForm.getRightRightProductPartGroupId());
			for (int i=0;i<contractDO.getRightsDO().size();i++)
			{
				ContractRightBean contractProductRightBean=(ContractRightBean) contractDO.getRightsDO().get(i);
				// The selected key is compared with the right id, so the entry being updated is
				// skipped. That lets it keep its own brand and group.
				if (!contractProductRightBean.getRightId().equals(key)&&
					contractProductRightBean.getRightBrandId().equals(rightRightBrandId)&&
					contractProductRightBean.getRightProductPartGroupId().equals(rightRightProductPartGroupId))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the product right id in the form is still the one of the selected product right.
	 *
	 * @param	contractForm	the contract form holding the product right
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if the right id is unchanged, <code>false</code> otherwise
	 */
	private boolean checkContractProductRightUpdateOfKey(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Passes only when the right id in the form equals the first selected right key. If
		// nothing is selected, the form id is compared with an empty key.
		String key=contractForm.getSelectedRightItems().length>0?contractForm.getSelectedRightItems()[0]:"";
		if (!contractForm.getRightRightId().equals(key))
		{
			return false;
		}
		return true;
	}

	/**
	 * Checks that the new contract right royalty primary key not exists in the contract list.
	 *
	 * @param	contractForm	the contract form holding the new right royalty
	 * @param	contractDO		the contract
	 * @return	<code>true</code> if doesn't exist in the list, <code>false</code> otherwise
	 */
	private boolean checkContractRightRoyaltyPKUniqness(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getProductRoyaltiesDO()!=null)
		{
			for (int i=0;i<contractDO.getProductRoyaltiesDO().size();i++)
			{
				ContractRightRoyaltyDO contractRightRoyaltyDO=(ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
				// Compares each royalty's own id with the id in the form. A null list counts as
				// unique.
				if (contractRightRoyaltyDO.getRightRoyaltyId().equals(contractForm.getRightRoyaltyId()))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Checks that the contract right royalty exists for product right
	 * @param	productRightId	the product right id
	 * @param	contractDO		the contract
	 * @return	<code>false</code> if right royalty doesn't exists, <code>true</code> otherwise
	 */
	private boolean checkContractRightRoyaltyWhetherExists(
			String productRightId,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		if (contractDO.getProductRoyaltiesDO()!=null)
		{
			for (int i=0;i<contractDO.getProductRoyaltiesDO().size();i++)
			{
				ContractRightRoyaltyDO contractRightRoyaltyDO=(ContractRightRoyaltyDO) contractDO.getProductRoyaltiesDO().get(i);
				// Matches on the right id that each royalty belongs to, not on the royalty's own
				// id. True means at least one royalty hangs off this product right.
				if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(productRightId))
				{
					return true;
				}
			}
		}
		// A null royalties list counts as no royalty existing.
		return false;
	}

}
