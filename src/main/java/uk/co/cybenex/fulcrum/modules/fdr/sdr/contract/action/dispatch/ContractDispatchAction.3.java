package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Struts dispatch actions for editing a contract, including adding or updating
 * grid rows for unit minimum guarantees, unit caps, unit fees, right royalties
 * and product rights, validating each row before the contract is stored in session.
 */
public class ContractDispatchAction
    extends SDRBaseDispatchAction {


    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractDispatchAction.class);


    /**
     * Adds a unit minimum guarantee row to the contract held in session. The row is first
     * validated field by field, then checked for a duplicate range. On any error the page is
     * redisplayed through validation_failure with the contract unchanged.
     */
    public ActionForward addUnitMinGuaranteeGridRow(ActionMapping mapping,
                                                    ActionForm incomingForm, HttpServletRequest request,
                                                    HttpServletResponse response) throws Exception {



        logger.debug("addUnitMinGuaranteeGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);
            contractDO = getContractFromSession(request);
            errors = super.getActionErrors(request);
                    errors.add(form.validateUnitMinGuar(mapping, request));
                    setDropDownLists(request, form);

                    form.setContractGroupSectionVisible(false);
                    form.setContractDetailsSectionVisible(true);
                    form.setContractBusinessModelSectionVisible(false);
            form.setContractMinGuaranteeSectionVisible(false);
                    form.setContractPartiesSectionVisible(false);
                    form.setContractRightsSectionVisible(false);
                    form.setContractRightBusinessModelSectionVisible(false);
                    form.setContractUnitsSectionVisible(true);

                    // The copy happens before the uniqueness check and before any early return.
                    // The contract put back in session on the failure path therefore carries the
                    // same copy as on success.
                    copyProperties(contractDO, form);

                    // Uniqueness is checked only when field validation left no errors. For
                    // example, if validateUnitMinGuar reports one error, size is 1, this check is
                    // skipped, and the page gets that error plus the summary message, two entries
                    // in all.
                    if(errors!=null && errors.size()==0) {
                        if(checkContractRoyaltyUnitMinGuarUniqness(form, contractDO)==false) {
                            // Uniqueness covers the whole date and volume range, so all four
                            // fields are flagged together rather than one of them.
                            errors.add("contract.edit.royalty.unit.min.guar.date.from",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.min.guar.date.to",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.min.guar.volume.from",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.min.guar.volume.to",
                                       new ActionMessage("error.not.unique"));
                        }
                    }

                    if(errors!=null && errors.size()>0) {
                        String title = MessageResourcesHelper.getMessage("term.contract.royalty.min.guar");
                        // The summary message naming the grid is appended only when there is at
                        // least one field error. It never appears on its own.
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                        super.populateActionErrors(request, errors);

                        // On failure the grid lists are rebuilt and the contract is stored back
                        // without the new row. The redisplayed page then still shows the existing
                        // rows.
                        setGridLists(form, contractDO);
                        setContractInSession(request,contractDO);

                        request.setAttribute("contract",form);
                        return mapping.findForward("validation_failure");
                    }

                    // The row is added to the contract only after every check has passed.
                    addContractRoyaltyUnitMinGuarToList(form, contractDO);

                    setGridLists(form, contractDO);
            // The royalty unit type is set only on success, so a failed submit leaves it as the
            // form already had it.
            form.setRoyaltyUnitType("UNIT_MIN_GUAR");
            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            // Any FDRSystemException from the steps above is reported under error.manager.creation
            // and forwards to error, not validation_failure.
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        // Only the success path reaches this line. The validation-failure and error returns leave
        // without the exit log.
        logger.debug("addUnitMinGuaranteeGridRow <exit>");

        return mapping.findForward("read_success");
    }
    /**
     * Adds a unit cap row, following the same validate, uniqueness check, then add sequence as the
     * minimum guarantee row. The units section stays visible on both the failure and the success
     * path.
     */
    public ActionForward addUnitCapGridRow(ActionMapping mapping,
                                                    ActionForm incomingForm, HttpServletRequest request,
                                                    HttpServletResponse response) throws Exception {



        logger.debug("addUnitCapGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);
            contractDO = getContractFromSession(request);
            errors = super.getActionErrors(request);
                    errors.add(form.validateUnitCaps(mapping, request));
                    setDropDownLists(request, form);

                    form.setContractGroupSectionVisible(false);
                    form.setContractDetailsSectionVisible(true);
                    form.setContractBusinessModelSectionVisible(false);
                    form.setContractMinGuaranteeSectionVisible(false);
                    form.setContractPartiesSectionVisible(false);
                    form.setContractRightsSectionVisible(false);
                    form.setContractRightBusinessModelSectionVisible(false);
                    form.setContractUnitsSectionVisible(true);

                    copyProperties(contractDO, form);

                    if(errors!=null && errors.size()==0) {
                        // As for minimum guarantees, a cap range is checked for duplicates only
                        // when its fields passed validation, and a clash flags all four range
                        // fields.
                        if(checkContractRoyaltyUnitCapsUniqness(form, contractDO)==false) {
                            errors.add("contract.edit.royalty.unit.caps.date.from",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.caps.date.to",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.caps.volume.from",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.royalty.unit.caps.volume.to",
                                       new ActionMessage("error.not.unique"));
                        }
                    }

                    if(errors!=null && errors.size()>0) {
                        String title = MessageResourcesHelper.getMessage("term.contract.royalty.caps");
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                        super.populateActionErrors(request, errors);

                        setGridLists(form, contractDO);
                        setContractInSession(request,contractDO);

                        request.setAttribute("contract",form);
                        return mapping.findForward("validation_failure");
                    }

                    addContractRoyaltyUnitCapToList(form, contractDO);

                    setGridLists(form, contractDO);

            form.setContractGroupSectionVisible(false);
            form.setContractDetailsSectionVisible(true);
                    form.setContractBusinessModelSectionVisible(false);
            form.setContractMinGuaranteeSectionVisible(false);
                    form.setContractPartiesSectionVisible(false);
                    form.setContractRightsSectionVisible(false);
                    form.setContractRightBusinessModelSectionVisible(false);
                    form.setContractUnitsSectionVisible(true);

                    // Marks the cap grid as the one just edited. The failure path above returns
                    // before this is set.
                    form.setRoyaltyUnitType("UNIT_CAP");

            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("addUnitCapGridRow <exit>");

        return mapping.findForward("read_success");
    }
    /**
     * Adds a right royalty row. Its checks run in order: field validation, primary key uniqueness,
     * then uniqueness of the region, category, subcategory, format and channel combination. Last
     * comes the ledger code block lookup.
     */
    public ActionForward addRightRoyaltyGridRow(ActionMapping mapping,
                                                    ActionForm incomingForm, HttpServletRequest request,
                                                    HttpServletResponse response) throws Exception {



        logger.debug("addRightRoyaltyGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);
            contractDO = getContractFromSession(request);

            // Section visibility is set before validation here, so both the failure and the
            // success page show the right business model section.
            form.setContractGroupSectionVisible(false);
                    form.setContractDetailsSectionVisible(true);
                    form.setContractBusinessModelSectionVisible(false);
                    form.setContractMinGuaranteeSectionVisible(false);
                    form.setContractPartiesSectionVisible(false);
                    form.setContractRightsSectionVisible(false);
                    form.setContractRightBusinessModelSectionVisible(true);
                    form.setContractUnitsSectionVisible(false);

            errors = super.getActionErrors(request);
                    errors.add(form.validateRightRoyaltyPrice(mapping, request));
                    setDropDownLists(request, form);
                    copyProperties(contractDO, form);

                    if(errors!=null && errors.size()==0) {
                        if(checkContractRightRoyaltyPKUniqness(form, contractDO)==false) {
                            errors.add("contract.edit.right.royalty.id",
                                       new ActionMessage("error.not.unique"));
                        }
                    }
                    // Any not-unique error from the primary key check makes the size non-zero, so
                    // this combination check is skipped. At most one kind of not-unique error is
                    // reported for a right royalty row.
                    if(errors!=null && errors.size()==0) {
                        if(checkContractRightRoyaltyAdditionalUniqness(form, contractDO)==false) {
                            errors.add("contract.edit.right.royalty.region.id",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.right.royalty.rights.categ.id",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.right.royalty.rights.subcateg.id",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.right.royalty.format.id",
                                       new ActionMessage("error.not.unique"));
                            errors.add("contract.edit.right.royalty.channel.id",
                                       new ActionMessage("error.not.unique"));
                        }
                    }

                    // The ledger code block check does not depend on earlier errors and runs even
                    // when the row already failed. An empty ledger code block is accepted without
                    // querying the DAO.
                    DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
            if(!ApplicationUtils.isEmpty(form.getRightRoyaltyLedgerCodeBlock()) && !detBalancesDAO.validateFakCombinationsID(form.getRightRoyaltyLedgerCodeBlock())) {
                errors.add("contract.edit.right.royalty.ledger.code.block",new ActionMessage("error.invalid"));
                    }

            // Unlike the unit grids, this path never sets a royalty unit type.
            if(errors!=null && errors.size()>0) {
                String title = MessageResourcesHelper.getMessage("term.contract.right.royalty");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                super.populateActionErrors(request, errors);

                setGridLists(form, contractDO);
                setContractInSession(request,contractDO);

                request.setAttribute("contract",form);
                return mapping.findForward("validation_failure");
            }

            addContractRightRoyaltyToList(form, contractDO);

            setGridLists(form, contractDO);
            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("addRightRoyaltyGridRow <exit>");

        return mapping.findForward("read_success");
    }
    /**
     * Adds a product right row. A duplicate is looked for per field even when other fields are
     * invalid, and the product part group ID is checked against the DAO.
     */
    public ActionForward addProductRightGridRow(ActionMapping mapping,
                                             ActionForm incomingForm, HttpServletRequest request,
                                             HttpServletResponse response) throws Exception {



        logger.debug("addProductRightGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);
            contractDO = getContractFromSession(request);
            errors = super.getActionErrors(request);
            errors.add(form.validateRight(mapping, request));
            setDropDownLists(request, form);

            // This product-right check tests for an existing error on each field rather than the
            // total error count. Uniqueness is therefore still checked when other fields of the
            // row failed, and is skipped only when this field already has an error.
            if(!checkIdExistedInErrorMessages("contract.edit.rights.id",errors)) {
                if(checkContractProductRightPKUniqness(form, contractDO)==false) {
                    errors.add("contract.edit.rights.id",
                               new ActionMessage("error.not.unique"));
                }
            }
            // The brand and product part fields form one combined key. The check runs only when
            // neither field already has an error, and a clash flags both fields.
            if(!checkIdExistedInErrorMessages("contract.edit.rights.brand.id",errors)
                    && !checkIdExistedInErrorMessages("contract.edit.rights.product.part.id",errors)) {
                if(checkContractProductRightAdditionalUniqness(form, contractDO)==false) {
                    errors.add("contract.edit.rights.brand.id",
                               new ActionMessage("error.not.unique"));
                    errors.add("contract.edit.rights.product.part.id",
                               new ActionMessage("error.not.unique"));
                }
            }

            form.setContractGroupSectionVisible(false);
                    form.setContractDetailsSectionVisible(true);
                    form.setContractBusinessModelSectionVisible(false);
            form.setContractMinGuaranteeSectionVisible(false);
                    form.setContractPartiesSectionVisible(false);
                    form.setContractRightsSectionVisible(true);
                    form.setContractRightBusinessModelSectionVisible(false);
                    form.setContractUnitsSectionVisible(false);

            copyProperties(contractDO, form);

            // The product part group ID is looked up only when no error is recorded for that field
            // yet, including the not-unique error added just above. Each field thus gets at most
            // one error from these checks.
            if(!checkIdExistedInErrorMessages("contract.edit.rights.product.part.id",errors)) {
                ProductPartGroupDAO productPartGroupDAO = new ProductPartGroupDAO();
                // isEmpty short-circuits the test, so an empty product part group ID is accepted
                // and the DAO is not queried for it.
                if(!ApplicationUtils.isEmpty(form.getRightRightProductPartGroupId()) && !productPartGroupDAO.validateID(form.getRightRightProductPartGroupId())) {
                    errors.add("contract.edit.rights.product.part.id",new ActionMessage("error.invalid"));
                }
            }

            if(errors!=null && errors.size()>0) {
                String title = MessageResourcesHelper.getMessage("term.contract.right");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                super.populateActionErrors(request, errors);

                setGridLists(form, contractDO);
                setContractInSession(request,contractDO);

                request.setAttribute("contract",form);
                return mapping.findForward("validation_failure");
            }

            addContractProductRightToList(form, contractDO);

            setGridLists(form, contractDO);
            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("addProductRightGridRow <exit>");

        return mapping.findForward("read_success");
    }


    /**
     * Updates the selected unit fee row. When the key check returns false, the date and volume
     * range fields are rejected with error.not.allowed.update.key. The summary uses
     * error.static.update, not error.static.add.
     */
    public ActionForward updateUnitFeeGridRow(ActionMapping mapping,
                                                       ActionForm incomingForm, HttpServletRequest request,
                                                       HttpServletResponse response) throws Exception {

        logger.debug("updateUnitFeeGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);
            contractDO = getContractFromSession(request);
            errors = super.getActionErrors(request);
            errors.add(form.validateUnitFee(mapping,request));
            setDropDownLists(request, form);

            form.setContractGroupSectionVisible(false);
            form.setContractDetailsSectionVisible(true);
            form.setContractBusinessModelSectionVisible(false);
            form.setContractMinGuaranteeSectionVisible(false);
            form.setContractPartiesSectionVisible(false);
            form.setContractRightsSectionVisible(false);
            form.setContractRightBusinessModelSectionVisible(false);
            form.setContractUnitsSectionVisible(true);

            copyProperties(contractDO, form);
            if(errors!=null && errors.size()==0) {
                // This runs only after field validation passed. When it fails, all four range
                // fields are flagged as one key.
                if(checkContractRoyaltyUnitFeeUpdateOfKey(form, contractDO)==false) {
                    errors.add("contract.edit.royalty.unit.fee.date.from",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.fee.date.to",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.fee.volume.from",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.fee.volume.to",
                               new ActionMessage("error.not.allowed.update.key"));
                }
            }

            if(errors!=null && errors.size()>0) {
                String title = MessageResourcesHelper.getMessage("term.contract.royalty.unit.fee");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update",title));
                super.populateActionErrors(request, errors);

                setGridLists(form, contractDO);
                setContractInSession(request,contractDO);

                request.setAttribute("contract",form);
                return mapping.findForward("validation_failure");
            }

            // The selected row is changed only after every check has passed. The failure path
            // stores the contract back unchanged.
            updateSelectedContractRoyaltyUnitFeeOnList(form, contractDO);

            setGridLists(form, contractDO);

            form.setRoyaltyUnitType("UNIT_FEE");
            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("updateUnitFeeGridRow <exit>");

        return mapping.findForward("read_success");
    }
    /**
     * Updates the selected unit minimum guarantee row with the same key rule and failure handling
     * as the unit fee update.
     */
    public ActionForward updateUnitMinGuaranteeGridRow(
                                                       ActionMapping mapping,
                                                       ActionForm incomingForm,
                                                       HttpServletRequest request,
                                                       HttpServletResponse response) throws Exception {

        logger.debug("updateUnitMinGuaranteeGridRow <entry>");

        ContractDO contractDO = null;
        ActionErrors errors = null;
        try {
            ContractForm form = (ContractForm) incomingForm;
            ApplicationUtils.getUserDetailsFromSession(request);

            contractDO = getContractFromSession(request);

            errors = super.getActionErrors(request);
            errors.add(form.validateUnitMinGuar(mapping,request));
            setDropDownLists(request, form);

            form.setContractGroupSectionVisible(false);
            form.setContractDetailsSectionVisible(true);
            form.setContractBusinessModelSectionVisible(false);
            form.setContractMinGuaranteeSectionVisible(false);
            form.setContractPartiesSectionVisible(false);
            form.setContractRightsSectionVisible(false);
            form.setContractRightBusinessModelSectionVisible(false);
            form.setContractUnitsSectionVisible(true);

            copyProperties(contractDO, form);

            if(errors!=null && errors.size()==0) {
                // When this check returns false, all four date and volume range fields are flagged
                // together with error.not.allowed.update.key.
                if(checkContractRoyaltyUnitMinGuarUpdateOfKey(form, contractDO)==false) {
                    errors.add("contract.edit.royalty.unit.min.guar.date.from",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.min.guar.date.to",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.min.guar.volume.from",
                               new ActionMessage("error.not.allowed.update.key"));
                    errors.add("contract.edit.royalty.unit.min.guar.volume.to",
                               new ActionMessage("error.not.allowed.update.key"));
                }
            }

            if(errors!=null && errors.size()>0) {
                String title = MessageResourcesHelper.getMessage("term.contract.royalty.min.guar");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update",title));
                super.populateActionErrors(request, errors);

                setGridLists(form, contractDO);
                setContractInSession(request,contractDO);

                request.setAttribute("contract",form);
                return mapping.findForward("validation_failure");
            }

            updateSelectedContractRoyaltyUnitMinGuarOnList(form, contractDO);

            setGridLists(form, contractDO);

            // The unit type is set only on the success path, as in the add action for this grid.
            form.setRoyaltyUnitType("UNIT_MIN_GUAR");
            setContractInSession(request,contractDO);

            request.setAttribute("contract",form);

        }
        catch (FDRSystemException fse) {
            logger.error("unable to get ContractManager",fse);
            populateActionErrors(fse,request,"error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("updateUnitMinGuaranteeGridRow <exit>");

        return mapping.findForward("read_success");
    }


}
