package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitFeeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class ContractDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractDispatchAction.class);

    /**
     * ============================================================================
     * Private Methods
     * ============================================================================
     */

    /**
     * Sets Grid Lists data
     *
     * @param form
     * @param contractDO
     * @throws Exception
     */
    private void setGridLists(ContractForm form, ContractDO contractDO) throws Exception {
        // The parties and rights lists from the ContractDO must be non-null, because both copy
        // methods call size() or copy the list without a null check.
        form.setParties(copyContractPartiesBeanList(contractDO.getPartiesDO()));
        form.setRights(copyContractRightsBeanList(contractDO.getRightsDO()));

        if (form.getParties() != null) {
            form.setRowCount("partiesCount", form.getParties().size());
        }
        if (form.getRights() != null) {
            form.setRowCount("rightsCount", form.getRights().size());
        }


        // The royalty grids are only filled when a right is selected, and the unit fee, minimum
        // guarantee and cap grids only when a product royalty is also selected. With no selection
        // those form lists keep whatever they held before.
        if (form.getSelectedRightItem() != null && !"".equals(form.getSelectedRightItem())) {
            // The whole selected right key is compared with each royalty's right id; it is not
            // split into parts the way the royalty key below is.
            form.setProductRoyalties(copyContractRightRoyaltiesBeanList(contractDO.getProductRoyaltiesDO(), form.getSelectedRightItem()));
            if (form.getProductRoyalties() != null) {
                form.setRowCount("productRoyaltiesCount", form.getProductRoyalties().size());
            }

            if (form.getSelectedProductRoyaltiesItem() != null && !"".equals(form.getSelectedProductRoyaltiesItem())) {
                // The three sub-grids below are all filtered by the same royalty id taken from the
                // selected product royalty key.
                form.setRoyaltyUnitFees(copyContractRoyaltyUnitFeeBeanList(contractDO.getRoyaltyUnitFeesDO(), ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem())));
                if (form.getRoyaltyUnitFees() != null) {
                    form.setRowCount("royaltyUnitFeesCount", form.getRoyaltyUnitFees().size());
                }

                form.setRoyaltyUnitMinGuarantees(copyContractRoyaltyUnitMinGuarBeanList(contractDO.getRoyaltyUnitMinGuaranteesDO(), ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem())));
                if (form.getRoyaltyUnitMinGuarantees() != null) {
                    form.setRowCount("royaltyUnitMinGuaranteesCount", form.getRoyaltyUnitMinGuarantees().size());
                }

                form.setRoyaltyUnitCaps(copyContractRoyaltyUnitCapBeanList(contractDO.getRoyaltyUnitCapsDO(), ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem())));
                if (form.getRoyaltyUnitCaps() != null) {
                    form.setRowCount("royaltyUnitCapsCount", form.getRoyaltyUnitCaps().size());
                }
            }
        }
    }




    /**
     *
     * @param contractsList
     * @return contractBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractAuditBean> populateContractAuditBeanList(List contractsList) throws IllegalAccessException, InvocationTargetException {

        // Every element must be a ContractAuditDO or the cast throws ClassCastException.
        // Properties are copied by matching name, an empty input gives an empty list, and a null
        // input throws NullPointerException.
        List<ContractAuditBean> contractBeansList = new LinkedList();
        for (int i = 0; i < contractsList.size(); i++) {
            ContractAuditDO contractAuditDO = (ContractAuditDO)contractsList.get(i);
            ContractAuditBean contractAuditBean = new ContractAuditBean();
            BeanUtils.copyProperties(contractAuditBean, contractAuditDO);
            contractBeansList.add(contractAuditBean);
        }
        return contractBeansList;
    }


    /**
     *
     * @param contractPartiesList
     * @return partyBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractPartyBean> copyContractPartiesBeanList(List<ContractPartyBean> contractPartiesList) throws IllegalAccessException, InvocationTargetException {
        // Create new list to be populated with items from the list passed in
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata every party gets a new bean with business id and client code swapped, so
            // the DO's own beans keep their stored order. Any error from BeanUtils stops the whole
            // copy.
            List<ContractPartyBean> partyBeansList = new LinkedList();
            for (int i = 0; i < contractPartiesList.size(); i++) {
                ContractPartyBean contractPartyBean = contractPartiesList.get(i);
                ContractPartyBean newContractPartyBean = new ContractPartyBean();
                BeanUtils.copyProperties(newContractPartyBean, contractPartyBean);
                // Teradata holds business id and client code the other way round
                newContractPartyBean.setPartyBusinessId(contractPartyBean.getPartyBusinessClientCode());
                newContractPartyBean.setPartyBusinessClientCode(contractPartyBean.getPartyBusinessId());
                partyBeansList.add(newContractPartyBean);
            }
            return partyBeansList;
        } else {
            // This is a shallow copy, so the form and the ContractDO share the same party bean
            // objects and an edit through either one shows in both. A null input list throws
            // NullPointerException here and in the Teradata loop.
            List<ContractPartyBean> partyBeansList = new LinkedList(contractPartiesList);
            return partyBeansList;
        }
    }


    /**
     *
     * @param contractRightsList
     * @return rightBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractRightBean> copyContractRightsBeanList(List<ContractRightBean> contractRightsList) throws IllegalAccessException, InvocationTargetException {
        // The list passed in already has all the necessary data, so just copy it
        List<ContractRightBean> rightBeansList = new LinkedList(contractRightsList);
        // Only the list is new; the right beans are the same objects the ContractDO holds.
        return rightBeansList;
    }


    /**
     *
     * @param contractRightRoyaltiesList
     * @param royaltyRightID
     * @return rightRoyaltyBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractRightRoyaltyBean> copyContractRightRoyaltiesBeanList(List<ContractRightRoyaltyDO> contractRightRoyaltiesList, String royaltyRightID) throws IllegalAccessException, InvocationTargetException {
        // Create new list to be populated with DO items from the list passed in
        List<ContractRightRoyaltyBean> rightRoyaltyBeansList = new LinkedList();
        // Rows keep their input order. A row whose right id is null throws NullPointerException,
        // while a null royaltyRightID simply matches nothing and gives an empty list.
        for (int i = 0; i < contractRightRoyaltiesList.size(); i++) {
            ContractRightRoyaltyDO contractRightRoyaltyDO = contractRightRoyaltiesList.get(i);
            if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(royaltyRightID)) {
                ContractRightRoyaltyBean contractRightRoyaltyBean = new ContractRightRoyaltyBean();
                BeanUtils.copyProperties(contractRightRoyaltyBean, contractRightRoyaltyDO);
                rightRoyaltyBeansList.add(contractRightRoyaltyBean);
            }
        }
        return rightRoyaltyBeansList;
    }


    /**
     *
     * @param contractRoyaltiesUnitFeeDOList
     * @param rightRoyaltyID
     * @return royaltyUnitFeeBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractRoyaltyUnitFeeBean> copyContractRoyaltyUnitFeeBeanList(List<ContractRoyaltyUnitFeeDO> contractRoyaltiesUnitFeeDOList, String rightRoyaltyID) throws IllegalAccessException, InvocationTargetException {
        // Create new list to be populated with DO items from the list passed in
        List<ContractRoyaltyUnitFeeBean> royaltyUnitFeeBeansList = new LinkedList();
        // This keeps only the fee rows for one right-royalty id and keeps their order; a null id
        // on a row throws NullPointerException.
        for (int i = 0; i < contractRoyaltiesUnitFeeDOList.size(); i++) {
            ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractRoyaltiesUnitFeeDOList.get(i);
            if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(rightRoyaltyID)) {
                ContractRoyaltyUnitFeeBean contractRoyaltyUnitFeeBean = new ContractRoyaltyUnitFeeBean();
                BeanUtils.copyProperties(contractRoyaltyUnitFeeBean, contractRoyaltyUnitFeeDO);
                royaltyUnitFeeBeansList.add(contractRoyaltyUnitFeeBean);
            }
        }
        return royaltyUnitFeeBeansList;
    }


    /**
     *
     * @param contractRoyaltiesUnitMinGuarDOList
     * @param rightRoyaltyID
     * @return royaltyUnitMinGuarBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractRoyaltyUnitMinGuarBean> copyContractRoyaltyUnitMinGuarBeanList(List<ContractRoyaltyUnitMinGuarDO> contractRoyaltiesUnitMinGuarDOList, String rightRoyaltyID) throws IllegalAccessException, InvocationTargetException {
        // Create new list to be populated with DO items from the list passed in
        List<ContractRoyaltyUnitMinGuarBean> royaltyUnitMinGuarBeansList = new LinkedList();
        // This works the same way as the unit fee filter, using the minimum guarantee's
        // right-royalty id.
        for (int i = 0; i < contractRoyaltiesUnitMinGuarDOList.size(); i++) {
            ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = contractRoyaltiesUnitMinGuarDOList.get(i);
            if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(rightRoyaltyID)) {
                ContractRoyaltyUnitMinGuarBean contractRoyaltyUnitMinGuarBean = new ContractRoyaltyUnitMinGuarBean();
                BeanUtils.copyProperties(contractRoyaltyUnitMinGuarBean, contractRoyaltyUnitMinGuarDO);
                royaltyUnitMinGuarBeansList.add(contractRoyaltyUnitMinGuarBean);
            }
        }
        return royaltyUnitMinGuarBeansList;
    }


    /**
     *
     * @param contractRoyaltiesUnitCapDOList
     * @param rightRoyaltyID
     * @return royaltyUnitCapBeansList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<ContractRoyaltyUnitCapBean> copyContractRoyaltyUnitCapBeanList(List<ContractRoyaltyUnitCapDO> contractRoyaltiesUnitCapDOList, String rightRoyaltyID) throws IllegalAccessException, InvocationTargetException {
        // Create new list to be populated with DO items from the list passed in
        List<ContractRoyaltyUnitCapBean> royaltyUnitCapBeansList = new LinkedList();
        // This works the same way as the unit fee filter, using the cap's right-royalty id.
        for (int i = 0; i < contractRoyaltiesUnitCapDOList.size(); i++) {
            ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = contractRoyaltiesUnitCapDOList.get(i);
            if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(rightRoyaltyID)) {
                ContractRoyaltyUnitCapBean contractRoyaltyUnitCapBean = new ContractRoyaltyUnitCapBean();
                BeanUtils.copyProperties(contractRoyaltyUnitCapBean, contractRoyaltyUnitCapDO);
                royaltyUnitCapBeansList.add(contractRoyaltyUnitCapBean);
            }
        }
        return royaltyUnitCapBeansList;
    }


    /**
     *
     * @param form
     * @param contractDO
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private void copySelectedContractPartyFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        // getSelectedPartyItems() must not be null. Only the first selected key is used, even when
        // several parties are selected.
        if (form.getSelectedPartyItems().length > 0 && contractDO.getPartiesDO() != null) {
            String partyKey = form.getSelectedPartyItems()[0];
            for (int i = 0; i < contractDO.getPartiesDO().size(); i++) {
                ContractPartyBean contractPartyBean = (ContractPartyBean)contractDO.getPartiesDO().get(i);
                // The key is matched against the business id as stored in the DO list, without the
                // Teradata swap applied to the grid copy.
                if (partyKey.equals(contractPartyBean.getPartyBusinessId())) {
                    // The raw parties list holds business id and client code swapped on Teradata,
                    // so this swaps them back before they reach the form fields. Any dialect other
                    // than Oracle or Teradata leaves both fields unchanged on the form.
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        form.setPartyPartyBusinessId(contractPartyBean.getPartyBusinessId()); 
                        form.setPartyPartyBusinessClientCode(contractPartyBean.getPartyBusinessClientCode());     
                    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        form.setPartyPartyBusinessId(contractPartyBean.getPartyBusinessClientCode()); 
                        form.setPartyPartyBusinessClientCode(contractPartyBean.getPartyBusinessId());                       
                    }
                    
                    form.setPartyPartyTypeId(contractPartyBean.getPartyTypeId());
                    form.setPartyPayFeeToParty(contractPartyBean.getPartyPayFeeToParty());
                    if(contractPartyBean.getPartyPayToPartyPercent() != null && !"".equals(contractPartyBean.getPartyPayToPartyPercent().toString())) {
                        logger.debug("copySelectedContractPartyFromList form.getPartyPayToPartyPercent="+form.getPartyPayToPartyPercent());
                        // The value is a fraction and is shown as a percentage. For example, 0.125
                        // becomes "12.5", and 0.10 becomes 10.00, which stripTrailingZeros turns
                        // into 1E+1 and toPlainString prints as "10".
                        BigDecimal tmpPartyPayToPartyPercent = contractPartyBean.getPartyPayToPartyPercent();
                        // Stored as a fraction, shown as a percentage
                        form.setPartyPayToPartyPercent(tmpPartyPayToPartyPercent != null ? tmpPartyPayToPartyPercent.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() : null);
                        logger.debug("copySelectedContractPartyFromList form.getPartyPayToPartyPercent="+form.getPartyPayToPartyPercent());
                    }
                    // The first matching party wins, and any later duplicates are ignored.
                    break;
                }
            }
        }
    }


    /**
     *
     * @param form
     * @param contractDO
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private void copySelectedContractRoyaltyUnitFeeFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        // Only the first selected fee key is used. getSelectedRoyaltyUnitFeeItems() must not be
        // null.
        if (form.getSelectedRoyaltyUnitFeeItems().length > 0 && contractDO.getRoyaltyUnitFeesDO() != null) {
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            form.setSelectedRoyaltyUnitFeeItem(royaltyUnitFeeKey);
            // Reset the selections of the Royalty Unit sub-grids (Min. guar, Caps)
            form.setSelectedRoyaltyUnitMinGuarItem("");
            // These selections are cleared even when no fee row matches the key, so a stale
            // sub-grid selection never survives a change of fee.
            form.setSelectedRoyaltyUnitCapsItem("");

            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = (ContractRoyaltyUnitFeeDO)contractDO.getRoyaltyUnitFeesDO().get(i);
                if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey))) {
                    // A fee row matches only when all five key parts agree: the right-royalty id,
                    // both dates and both volumes. The dates are compared as strings, so the key
                    // must be built with the same standard date format or no row will match.
                    if (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey)) &&
                        ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey)) &&
                        contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey)) &&
                        contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey))) {
                        copyRoyaltyUnitFeeDateFromToForm(contractRoyaltyUnitFeeDO, form);
                        copyRoyaltyUnitFeeDateToToForm(contractRoyaltyUnitFeeDO, form);
                        form.setRoyaltyUnitFeeDateFrom(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom());
                        form.setRoyaltyUnitFeeDateTo(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo());
                        form.setRoyaltyUnitFeeVolumeFrom(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom());
                        form.setRoyaltyUnitFeeVolumeTo(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo());
                        form.setRoyaltyUnitFeeUnitFee(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFee());
                        form.setRoyaltyUnitFeePrice(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeePrice());
                        form.setRoyaltyUnitFeeUnitFeePercent(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercent());
                        form.setRoyaltyUnitFeeUnitFeeMin(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMin());
                        form.setRoyaltyUnitFeeUnitFeePercentMin(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMin());
                        form.setRoyaltyUnitFeeUnitFeeMax(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMax());
                        form.setRoyaltyUnitFeeUnitFeePercentMax(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMax());
                        form.setRoyaltyUnitFeeListPrice(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeListPrice());
                        form.setRoyaltyUnitFeeMinPrice(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMinPrice());
                        form.setRoyaltyUnitFeeMaxPrice(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMaxPrice());
                        form.setRoyaltyUnitFeeNetPrice(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeNetPrice());
                        form.setRoyaltyUnitFeeDealerDiscount(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDealerDiscount());

                        // The first matching fee row wins. If nothing matches, the fee fields on
                        // the form keep their previous values.
                        break;
                    }
                }
            }
        }
    }

}
