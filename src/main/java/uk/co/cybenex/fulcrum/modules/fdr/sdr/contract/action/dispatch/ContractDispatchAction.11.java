package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitFeeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Contract dispatch action. Among other things it checks whether contract
 * royalty entries (rights, unit fees, unit minimum guarantees and unit caps)
 * are unique, already exist, or keep their key when updated.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {

    /**
     * Returns false when the contract already holds a right royalty with the same right, region,
     * category, subcategory, format and channel as the form. Returns true otherwise, including
     * when the contract has no royalty list.
     */
    private boolean checkContractRightRoyaltyAdditionalUniqness(ContractForm contractForm,
                        ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        ContractRightRoyaltyDO contractRightRoyaltyDO;
    
        if (contractDO.getProductRoyaltiesDO() != null) {
            // No selected right is compared as the empty string rather than null, so it can only
            // match stored entries whose right id is empty.
            String rightId = (contractForm.getSelectedRightItem() != null) ?
                    contractForm.getSelectedRightItem() : "";
    
            String regionId = contractForm.getRightRoyaltyRegionId();
            String rightCategoryId = contractForm.getRightRoyaltyRightsCategId();
            String rightSubCategoryId = contractForm.getRightRoyaltyRightsSubcategId();
            String rightFormatId = contractForm.getRightRoyaltyFormatId();
            String rightChannelId = contractForm.getRightRoyaltyChannelId();
    
            // The list is read by index and each element is cast, so every element must be a
            // ContractRightRoyaltyDO.
            for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
                contractRightRoyaltyDO =(ContractRightRoyaltyDO)contractDO.getProductRoyaltiesDO().get(i);
    
                // A stored entry clashes only when every key field matches. Right, region,
                // category and channel are compared by calling equals on the stored value, so
                // those stored ids must not be null. For subcategory and format a stored null
                // means "not set" and matches only an empty form value. A null form value never
                // matches a stored null.
                if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId) &&
                    contractRightRoyaltyDO.getRightRoyaltyRegionId().equals(regionId) &&
                    contractRightRoyaltyDO.getRightRoyaltyRightsCategId().equals(rightCategoryId) &&
                    contractRightRoyaltyDO.getRightRoyaltyChannelId().equals(rightChannelId) &&
    
                   (((contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId() == null) 
                        && "".equals(rightSubCategoryId)) || 
                (contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId() != null) 
                    && contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId().equals(rightSubCategoryId))
                    
                && (contractRightRoyaltyDO.getRightRoyaltyFormatId() == null
                        && "".equals(rightFormatId)
                    || contractRightRoyaltyDO.getRightRoyaltyFormatId() != null
                    && contractRightRoyaltyDO.getRightRoyaltyFormatId().equals(rightFormatId))) 

                    return false;
            }
        }
        return true;
    }

    /**
     * Update variant of the right royalty uniqueness check. Returns false when some other entry
     * already has the key entered on the form.
     */
    private boolean checkContractRightRoyaltyAdditionalUniqnessForUpdate(ContractForm contractForm,
                        ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        ContractRightRoyaltyDO contractRightRoyaltyDO;
    
        if (contractDO.getProductRoyaltiesDO() != null) {
            // Only the first selected row is used; with nothing selected the key is the empty
            // string.
            String rightRoyaltyKey = contractForm.getSelectedProductRoyaltiesItems().length > 0 ?
                    contractForm.getSelectedProductRoyaltiesItems()[0] : "";
            String rightId = (contractForm.getSelectedRightItem() != null) ?
                    contractForm.getSelectedRightItem() : "";
    
            String regionId = contractForm.getRightRoyaltyRegionId();
            String rightCategoryId = contractForm.getRightRoyaltyRightsCategId();
            String rightSubCategoryId = contractForm.getRightRoyaltyRightsSubcategId();
            String rightFormatId = contractForm.getRightRoyaltyFormatId();
            String rightChannelId = contractForm.getRightRoyaltyChannelId();
    
            for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
                contractRightRoyaltyDO = (ContractRightRoyaltyDO)contractDO.getProductRoyaltiesDO().get(i);
    
                // This is the same clash test as for additions, except that the entry whose
                // royalty id equals the royalty id held in the selected key is skipped. Without
                // that skip, the entry being edited would always be reported as a duplicate of
                // itself.
                if (!contractRightRoyaltyDO.getRightRoyaltyId().equals
                            (ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey)) &&
                    contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId) &&
                    contractRightRoyaltyDO.getRightRoyaltyRegionId().equals(regionId) &&
                    contractRightRoyaltyDO.getRightRoyaltyRightsCategId().equals(rightCategoryId) &&
                    contractRightRoyaltyDO.getRightRoyaltyChannelId().equals(rightChannelId) &&
    
                   (((contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId() == null) 
                        && "".equals(rightSubCategoryId)) || 
                (contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId() != null) 
                    && contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId().equals(rightSubCategoryId))
                    
                && (contractRightRoyaltyDO.getRightRoyaltyFormatId() == null
                        && "".equals(rightFormatId)
                    || contractRightRoyaltyDO.getRightRoyaltyFormatId() != null
                    && contractRightRoyaltyDO.getRightRoyaltyFormatId().equals(rightFormatId))) 

                    return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the royalty id on the form still equals the royalty id held in the first
     * selected key. False means the key of the edited entry has changed. The form's royalty id
     * must not be null.
     */
    private boolean checkContractRightRoyaltyUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        String rightRoyaltyKey = contractForm.getSelectedProductRoyaltiesItems().length > 0 ?
                contractForm.getSelectedProductRoyaltiesItems()[0] : "";
    
        if (!contractForm.getRightRoyaltyId().equals(ContractRightRoyaltyBean
                                                     .getKeyPartRoyaltyId(rightRoyaltyKey))) {
            return false;
        }
        return true;
    }

    /**
     * Returns false when the contract's current right royalty already has a unit fee with the same
     * date range and volume range as the form. Returns true otherwise, or when there is no unit
     * fee list.
     */
    private boolean checkContractRoyaltyUnitFeeUniqness(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {

        // The form dates are built once from their day, month and year parts and reused for every
        // stored entry.
        Date royaltyUnitFeeDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitFeeDateFromDay(),
                     contractForm.getRoyaltyUnitFeeDateFromMonth(), 
                     contractForm.getRoyaltyUnitFeeDateFromYear());

        Date royaltyUnitFeeDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitFeeDateToDay(),
                     contractForm.getRoyaltyUnitFeeDateToMonth(), 
                     contractForm.getRoyaltyUnitFeeDateToYear());
    
        if (contractDO.getRoyaltyUnitFeesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
    
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = (ContractRoyaltyUnitFeeDO)contractDO.getRoyaltyUnitFeesDO().get(i);
    
                // Only entries of the contract's current right royalty id are compared. Dates are
                // compared as strings formatted with the same standard format, so two Date values
                // that format alike count as equal even if the Date values themselves differ.
                if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId()
                        .equals(contractDO.getRightRoyaltyId()) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitFeeDateFrom)) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitFeeDateTo)) &&
                    contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom()
                        .equals(contractForm.getRoyaltyUnitFeeVolumeFrom()) && 
                    contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(contractForm.getRoyaltyUnitFeeVolumeTo())) 
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one unit fee belongs to the given right royalty id; a missing
     * list counts as none. Stored right royalty ids must not be null because equals is called on
     * them.
     */
    private boolean checkContractRoyaltyUnitFeeWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitFeesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
    
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = 
                    (ContractRoyaltyUnitFeeDO)contractDO.getRoyaltyUnitFeesDO().get(i);
    
                if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitFeeUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        // As for right royalties, only the first selected row's key is used; with nothing selected
        // it is the empty string.
        String royaltyUnitFeeKey = contractForm.getSelectedRoyaltyUnitFeeItems().length > 0 ?
                contractForm.getSelectedRoyaltyUnitFeeItems()[0] : "";
    
        Date royaltyUnitFeeDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitFeeDateFromDay(),
                     contractForm.getRoyaltyUnitFeeDateFromMonth(), 
                     contractForm.getRoyaltyUnitFeeDateFromYear());

        Date royaltyUnitFeeDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitFeeDateToDay(),
                     contractForm.getRoyaltyUnitFeeDateToMonth(), 
                     contractForm.getRoyaltyUnitFeeDateToYear());
    
        // Returns true only when both dates and both volumes on the form equal the parts held in
        // the selected key, that is, when the key of the edited unit fee is unchanged. The form
        // volumes are the receivers of equals here, so they must not be null.
        if (ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey)
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitFeeDateFrom)) &&
            ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey)
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitFeeDateTo)) &&
            contractForm.getRoyaltyUnitFeeVolumeFrom().equals   
                (ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey)) &&
            contractForm.getRoyaltyUnitFeeVolumeTo().equals 
                (ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey))) 
            return true;

        return false;
    }

    /**
     * Same rule as the unit fee uniqueness check, applied to unit minimum guarantees. Returns
     * false on a full match of right royalty, dates and volumes.
     */
    private boolean checkContractRoyaltyUnitMinGuarUniqness(ContractForm contractForm, ContractDO contractDO) 
                            throws IllegalAccessException, InvocationTargetException {

        Date royaltyUnitMinGuarDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitMinGuarDateFromDay(),
                     contractForm.getRoyaltyUnitMinGuarDateFromMonth(), 
                     contractForm.getRoyaltyUnitMinGuarDateFromYear());

        Date royaltyUnitMinGuarDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitMinGuarDateToDay(),
                     contractForm.getRoyaltyUnitMinGuarDateToMonth(), 
                     contractForm.getRoyaltyUnitMinGuarDateToYear());

        if (contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
     
                ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO =
                 (ContractRoyaltyUnitMinGuarDO)contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
     
                if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId()
                        .equals(contractDO.getRightRoyaltyId()) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitMinGuarDateFrom)) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitMinGuarDateTo)) &&
                    contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom()
                        .equals(contractForm.getRoyaltyUnitMinGuarVolumeFrom()) && 
                    contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo().equals
                        (contractForm.getRoyaltyUnitMinGuarVolumeTo()))  
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one minimum guarantee belongs to the given right royalty id; a
     * missing list counts as none.
     */
    private boolean checkContractRoyaltyUnitMinGuarWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
    
                ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = 
                    (ContractRoyaltyUnitMinGuarDO)contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
    
                if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitMinGuarUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        // Only the first selected row's key is used; with nothing selected it is the empty string.
        String royaltyUnitMinGuarKey = contractForm.getSelectedRoyaltyUnitMinGuarItems().length > 0 ?
            contractForm.getSelectedRoyaltyUnitMinGuarItems()[0] : "";
     
        Date royaltyUnitMinGuarDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitMinGuarDateFromDay(),
                     contractForm.getRoyaltyUnitMinGuarDateFromMonth(), 
                     contractForm.getRoyaltyUnitMinGuarDateFromYear());

        Date royaltyUnitMinGuarDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitMinGuarDateToDay(),
                     contractForm.getRoyaltyUnitMinGuarDateToMonth(), 
                     contractForm.getRoyaltyUnitMinGuarDateToYear());
     
        // Same rule as the unit fee key check: true only when the form's dates and volumes equal
        // those held in the selected minimum guarantee key.
        if (ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateFrom(royaltyUnitMinGuarKey)
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitMinGuarDateFrom)) &&
            ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateTo(royaltyUnitMinGuarKey)
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitMinGuarDateTo)) &&
            contractForm.getRoyaltyUnitMinGuarVolumeFrom().equals   
                (ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeFrom(royaltyUnitMinGuarKey)) &&
            contractForm.getRoyaltyUnitMinGuarVolumeTo().equals 
                (ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeTo(royaltyUnitMinGuarKey)))  
            return true;

        return false;
    }

    /**
     * Same rule as the unit fee uniqueness check, applied to unit caps. Returns false on a full
     * match of right royalty, dates and volumes.
     */
    private boolean checkContractRoyaltyUnitCapsUniqness(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {

        Date royaltyUnitCapDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitCapDateFromDay(),
                     contractForm.getRoyaltyUnitCapDateFromMonth(), 
                     contractForm.getRoyaltyUnitCapDateFromYear());

        Date royaltyUnitCapDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitCapDateToDay(),
                     contractForm.getRoyaltyUnitCapDateToMonth(), 
                     contractForm.getRoyaltyUnitCapDateToYear());

        if (contractDO.getRoyaltyUnitCapsDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++) {

                ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = 
                    (ContractRoyaltyUnitCapDO)contractDO.getRoyaltyUnitCapsDO().get(i);

                if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId()
                        .equals(contractDO.getRightRoyaltyId()) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitCapDateFrom)) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()))
                        .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitCapDateTo)) &&
                    contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom()
                        .equals(contractForm.getRoyaltyUnitCapVolumeFrom()) && 
                    contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo().equals
                        (contractForm.getRoyaltyUnitCapVolumeTo()))  
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns true when at least one unit cap belongs to the given right royalty id; a missing
     * list counts as none.
     */
    private boolean checkContractRoyaltyUnitCapsWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitCapsDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++) {
    
                ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = 
                    (ContractRoyaltyUnitCapDO)contractDO.getRoyaltyUnitCapsDO().get(i);
    
                if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitCapUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        // Only the first selected row's key is used; with nothing selected it is the empty string.
        String royaltyUnitCapKey = contractForm.getSelectedRoyaltyUnitCapsItems().length > 0 ?
            contractForm.getSelectedRoyaltyUnitCapsItems()[0] : "";
     
        Date royaltyUnitCapDateFrom = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitCapDateFromDay(),
                     contractForm.getRoyaltyUnitCapDateFromMonth(), 
                     contractForm.getRoyaltyUnitCapDateFromYear());

        Date royaltyUnitCapDateTo = ApplicationUtils
            .getDate(contractForm.getRoyaltyUnitCapDateToDay(),
                     contractForm.getRoyaltyUnitCapDateToMonth(), 
                     contractForm.getRoyaltyUnitCapDateToYear());
     
        // Same rule as the unit fee key check: true only when the form's dates and volumes equal
        // those held in the selected cap key.
        if (ContractRoyaltyUnitCapBean.getKeyPartUnitDateFrom(royaltyUnitCapKey)
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitCapDateFrom)) &&
            ContractRoyaltyUnitCapBean.getKeyPartUnitDateTo(royaltyUnitCapKey) 
                .equals(ApplicationUtils.dateToStringWithStandardFormatNew(royaltyUnitCapDateTo)) &&
            contractForm.getRoyaltyUnitCapVolumeFrom().equals   
                (ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeFrom(royaltyUnitCapKey)) &&
            contractForm.getRoyaltyUnitCapVolumeTo().equals 
                (ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeTo(royaltyUnitCapKey)))  
            return true;

        return false;
    }
}
