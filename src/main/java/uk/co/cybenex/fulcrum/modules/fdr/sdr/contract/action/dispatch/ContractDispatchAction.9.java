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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitFeeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractDispatchAction extends SDRBaseDispatchAction {

    /**
     * Copies the form's minimum guarantee fields onto the entry in the contract's list that
     * matches the first selected key.
     */
    private void updateSelectedContractRoyaltyUnitMinGuarOnList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
        // Only the first selected key is used. The selection array must not be null. A null list
        // leaves the form untouched.
        if(form.getSelectedRoyaltyUnitMinGuarItems().length > 0 && contractDO.getRoyaltyUnitMinGuaranteesDO() != null){
            String royaltyUnitMinGuarKey = form.getSelectedRoyaltyUnitMinGuarItems()[0];
            // The stored selection keeps the key built from the old values, while the block below
            // may overwrite the dates and volumes that key was built from.
            form.setSelectedRoyaltyUnitMinGuarItem(royaltyUnitMinGuarKey);
            form.setSelectedRoyaltyUnitFeeItem("");
            // Selecting a minimum guarantee clears the fee and cap selections, so at most one unit
            // item stays selected.
            form.setSelectedRoyaltyUnitCapsItem("");
            for(int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++){
                ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = (ContractRoyaltyUnitMinGuarDO)contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
                // An entry matches only when its royalty right id, both dates and both volumes
                // equal the parts of the selected key. The dates are compared as text from
                // dateToStringWithStandardFormatNew, so the key must carry them in that same
                // format. None of these getters may return null here.
                if(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartRoyaltyRightId(royaltyUnitMinGuarKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()).equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateFrom(royaltyUnitMinGuarKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()). equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateTo(royaltyUnitMinGuarKey)) &&
                   contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeFrom(royaltyUnitMinGuarKey)) &&
                   contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeTo(royaltyUnitMinGuarKey))){
                    copyRoyaltyUnitMinGuarDateFromToDO(form, contractRoyaltyUnitMinGuarDO);
                    copyRoyaltyUnitMinGuarDateToToDO(form, contractRoyaltyUnitMinGuarDO);
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(form.getRoyaltyUnitMinGuarVolumeFrom());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(form.getRoyaltyUnitMinGuarVolumeTo());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType(form.getRoyaltyUnitMinGuarType());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(form.getRoyaltyUnitMinGuarUnitMinGuarantee());
                    copyRoyaltyUnitMinGuarDateToDO(form, contractRoyaltyUnitMinGuarDO);
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(form.getRoyaltyUnitMinGuarLumpMinGuarantee());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear(form.getRoyaltyUnitMinGuarMinLicensesPerYear());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol(form.getRoyaltyUnitMinGuarMinNotDependOnVol());
                    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral(form.getRoyaltyUnitMinGuarCrossCollateral());
                    // An entry with action type 1 keeps it when edited; any other value becomes 2.
                    // For example, an entry at 4 that is edited ends up at 2.
                    if(contractRoyaltyUnitMinGuarDO.getActionType() != 1)
                        contractRoyaltyUnitMinGuarDO.setActionType(2);
                    // Editing an inactive entry makes it active again.
                    if("I".equals(contractRoyaltyUnitMinGuarDO.getActive()))
                        contractRoyaltyUnitMinGuarDO.setActive("A");
                    contractDO.getRoyaltyUnitMinGuaranteesDO().set(i, contractRoyaltyUnitMinGuarDO);
                    // Only the first matching entry is changed. When no entry matches, the list is
                    // left as it was and only the form selections change.
                    break;
                }//if
            }//for
        }//if
    }//updateSelectedContractRoyaltyUnitMinGuarOnList

    /**
     * Copies the form's cap fields onto the cap entry matching the first selected key. The
     * matching, selection and status rules are the same as in
     * updateSelectedContractRoyaltyUnitMinGuarOnList.
     */
    private void updateSelectedContractRoyaltyUnitCapOnList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
        if(form.getSelectedRoyaltyUnitCapsItems().length > 0 && contractDO.getRoyaltyUnitCapsDO() != null){
            String royaltyUnitCapKey = form.getSelectedRoyaltyUnitCapsItems()[0];
            form.setSelectedRoyaltyUnitMinGuarItem("");
            form.setSelectedRoyaltyUnitFeeItem("");
            // Selecting a cap clears the minimum guarantee and fee selections.
            form.setSelectedRoyaltyUnitCapsItem(royaltyUnitCapKey);
            for(int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++){
                ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = (ContractRoyaltyUnitCapDO)contractDO.getRoyaltyUnitCapsDO().get(i);
                if(contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(ContractRoyaltyUnitCapBean.getKeyPartRoyaltyRightId(royaltyUnitCapKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()).equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateFrom(royaltyUnitCapKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()). equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateTo(royaltyUnitCapKey)) &&
                   contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeFrom(royaltyUnitCapKey)) &&
                   contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeTo(royaltyUnitCapKey))){
                    copyRoyaltyUnitCapDateFromToDO(form, contractRoyaltyUnitCapDO);
                    copyRoyaltyUnitCapDateToToDO(form, contractRoyaltyUnitCapDO);
                    copyRoyaltyUnitCapCapDateToDO(form, contractRoyaltyUnitCapDO);
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(form.getRoyaltyUnitCapVolumeFrom());
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(form.getRoyaltyUnitCapVolumeTo());
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(form.getRoyaltyUnitCapUnitMaxCap());
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(form.getRoyaltyUnitCapLumpMaxCap());
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType(form.getRoyaltyUnitCapCapType());
                    contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear(form.getRoyaltyUnitCapMaxLicensesPerYear());
                    if(contractRoyaltyUnitCapDO.getActionType() != 1)
                        contractRoyaltyUnitCapDO.setActionType(2);
                    if("I".equals(contractRoyaltyUnitCapDO.getActive()))
                        contractRoyaltyUnitCapDO.setActive("A");
                    contractDO.getRoyaltyUnitCapsDO().set(i, contractRoyaltyUnitCapDO);
                    break;
                }//if
            }//for
        }//if
    }//updateSelectedContractRoyaltyUnitCapOnList


    /**
     * Turns a right with action type 8 back to action type 1 and marks it inactive "I". This is
     * the same state deleteSelectedContractProductRightFromList gives a type-1 right that still
     * has royalties. A null or empty rightId, or a null list, does nothing.
     */
    private void actualizeContractProductRightStatusesOnList(String rightId, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(rightId != null && rightId.length() > 0 && contractDO.getRightsDO() != null){
            for(int i = 0; i < contractDO.getRightsDO().size(); i++){
                ContractRightBean contractRightBean = (ContractRightBean)contractDO.getRightsDO().get(i);
                if(rightId.equals(contractRightBean.getRightId())){
                    if(contractRightBean.getActionType() == 8){
                        contractRightBean.setActionType(1);
                        contractRightBean.setActive("I");
                        contractDO.getRightsDO().set(i, contractRightBean);
                    }//if
                    // The search stops at the first right with this id, whether or not it was
                    // changed.
                    break;
                }//if
            }//for
        }//if
    }//actualizeContractProductRightStatusesOnList

    /**
     * Does the same as actualizeContractProductRightStatusesOnList, but for a right royalty. Both
     * ids must be non-empty, and both must match the entry.
     */
    private void actualizeContractRightRoyaltyStatusesOnList(String rightId, String rightRoyaltyId, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(rightId != null && rightId.length() > 0 &&
           rightRoyaltyId != null && rightRoyaltyId.length() > 0 &&
           contractDO.getProductRoyaltiesDO() != null){
            for(int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++){
                ContractRightRoyaltyDO contractRightRoyaltyDO = (ContractRightRoyaltyDO)contractDO.getProductRoyaltiesDO().get(i);
                if(contractRightRoyaltyDO.getRightRoyaltyId().equals(rightRoyaltyId) && contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId)){
                    if(contractRightRoyaltyDO.getActionType() == 8){
                        contractRightRoyaltyDO.setActionType(1);
                        contractRightRoyaltyDO.setActive("I");
                        contractDO.getProductRoyaltiesDO().set(i, contractRightRoyaltyDO);
                    }//if
                    // The search stops at the first entry matching both ids, even if its action
                    // type is not 8.
                    break;
                }//if
            }//for
        }//if
    }//actualizeContractRightRoyaltyStatusesOnList


    /**
     * Marks the party whose business id equals the first selected key: action type 1 becomes 8,
     * and any other value becomes 4. The entry stays in the list, and no child check is made.
     */
    private void deleteSelectedContractPartyFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedPartyItems().length > 0 && contractDO.getPartiesDO() != null){
            String partyKey = form.getSelectedPartyItems()[0];
            for(int i = 0; i < contractDO.getPartiesDO().size(); i++){
                ContractPartyBean contractPartyBean = (ContractPartyBean)contractDO.getPartiesDO().get(i);
                if(partyKey.equals(contractPartyBean.getPartyBusinessId())){
                    if(contractPartyBean.getActionType() != 1)
                        contractPartyBean.setActionType(4);
                    else
                        contractPartyBean.setActionType(8);
                    contractDO.getPartiesDO().set(i, contractPartyBean);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractPartyFromList


    /**
     * Marks the right matching the first selected key for deletion, clearing the dependent form
     * selections when that right is the selected one.
     */
    private void deleteSelectedContractProductRightFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedRightItems().length > 0 && contractDO.getRightsDO() != null){
            String rightKey = form.getSelectedRightItems()[0];
            // The detail selections are cleared only when the deleted right is the one currently
            // selected. Deleting any other right keeps them.
            if(rightKey.equals(form.getSelectedRightItem())){
                form.setSelectedRightItem("");
                form.setSelectedProductRoyaltiesItem("");
                form.setSelectedRoyaltyUnitFeeItem("");
                form.setSelectedRoyaltyUnitMinGuarItem("");
                form.setSelectedRoyaltyUnitCapsItem("");
            }//if
            for(int i = 0; i < contractDO.getRightsDO().size(); i++){
                ContractRightBean contractRightBean = (ContractRightBean)contractDO.getRightsDO().get(i);
                if(rightKey.equals(contractRightBean.getRightId())){
                    // A right without action type 1 gets 4. A type-1 right gets 8 only when
                    // checkContractRightRoyaltyWhetherExists reports nothing for this key.
                    // Otherwise it keeps action type 1 and is only marked "I", so it stays in the
                    // list alongside its royalties.
                    if(contractRightBean.getActionType() != 1)
                        contractRightBean.setActionType(4);
                    else if(!checkContractRightRoyaltyWhetherExists(rightKey, contractDO))
                        contractRightBean.setActionType(8);
                    else
                        contractRightBean.setActive("I");
                    contractDO.getRightsDO().set(i, contractRightBean);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractProductRightFromList

    /**
     * Marks the right royalty matching the first selected key. The key is split into royalty id
     * and right id parts, and both must match.
     */
    private void deleteSelectedContractRightRoyaltyFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedProductRoyaltiesItems().length > 0 && contractDO.getProductRoyaltiesDO() != null){
            String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
            // The royalty and its unit selections are cleared only when the deleted royalty is the
            // selected one. The right selection is kept.
            if(rightRoyaltyKey.equals(form.getSelectedProductRoyaltiesItem())){
                form.setSelectedProductRoyaltiesItem("");
                form.setSelectedRoyaltyUnitFeeItem("");
                form.setSelectedRoyaltyUnitMinGuarItem("");
                form.setSelectedRoyaltyUnitCapsItem("");
            }//if
            for(int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++){
                ContractRightRoyaltyDO contractRightRoyaltyDO = (ContractRightRoyaltyDO)contractDO.getProductRoyaltiesDO().get(i);
                if(contractRightRoyaltyDO.getRightRoyaltyId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey)) &&
                   contractRightRoyaltyDO.getRightRoyaltyRightId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(rightRoyaltyKey))){
                    // A royalty without action type 1 gets 4. A type-1 royalty gets 8 only when
                    // none of the fee, minimum guarantee or cap checks finds an entry. Otherwise
                    // it keeps 1 and is marked "I".
                    if(contractRightRoyaltyDO.getActionType() != 1)
                        contractRightRoyaltyDO.setActionType(4);
                    else if(!checkContractRoyaltyUnitFeeWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO) &&
                            !checkContractRoyaltyUnitMinGuarWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO) &&
                            !checkContractRoyaltyUnitCapsWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO))
                        contractRightRoyaltyDO.setActionType(8);
                    else
                        contractRightRoyaltyDO.setActive("I");
                    contractDO.getProductRoyaltiesDO().set(i, contractRightRoyaltyDO);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractRightRoyaltyFromList


    /**
     * Marks the fee matching the first selected key: action type 1 becomes 8, and any other value
     * becomes 4. No child check is made, and only the fee selection is cleared, and only when it
     * equals the deleted key.
     */
    private void deleteSelectedContractRoyaltyUnitFeeFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedRoyaltyUnitFeeItems().length > 0 && contractDO.getRoyaltyUnitFeesDO() != null){
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            if(royaltyUnitFeeKey.equals(form.getSelectedRoyaltyUnitFeeItem()))
                form.setSelectedRoyaltyUnitFeeItem("");
            for(int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++){
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = (ContractRoyaltyUnitFeeDO)contractDO.getRoyaltyUnitFeesDO().get(i);
                // Matching uses the same composite key and date text format as the minimum
                // guarantee and cap updates.
                if(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()). equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey)) &&
                   contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey)) &&
                   contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey))){
                    if(contractRoyaltyUnitFeeDO.getActionType() != 1)
                        contractRoyaltyUnitFeeDO.setActionType(4);
                    else
                        contractRoyaltyUnitFeeDO.setActionType(8);
                    contractDO.getRoyaltyUnitFeesDO().set(i, contractRoyaltyUnitFeeDO);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractRoyaltyUnitFeeFromList


}//ContractDispatchAction
