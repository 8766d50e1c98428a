package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Struts dispatch action for digital media contracts. Each public method reads a contract into a
 * ContractForm, or saves one from it, and keeps the working ContractDO in the session between
 * requests.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractDispatchAction.class);

    public static final String REQUEST_KEY_CONTRACT = "contract";
    public static final String REQUEST_KEY_STATUSES = "statuses";

    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";

    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    // TASKS CHECKED BY DISPATCH ACTION FOR ALL ACTIONS
    private static String[] fullAccessTasks = { "task.digital.media.contracts.view", 
                                                "task.digital.media.contracts.add", 
                                                "task.digital.media.contracts.delete", 
                                                "task.digital.media.contracts.update" };

    public ContractDispatchAction() {
        // All four contract tasks are passed to the base action, which checks them for every
        // dispatched method.
        super( fullAccessTasks );
    }
    
    public ActionForward viewContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("viewContract <entry>");
        ContractDO contractDO = null;
        ContractForm form = (ContractForm) incomingForm;
        try
        {
            contractDO = loadingContractData(incomingForm, request, form);
            copyProperties(form, contractDO);
            form.setViewType( "read" );
            setDropDownLists( request, form );
            setGridLists(form, contractDO);
            setContractInSession(request, contractDO);
            request.setAttribute("contract", form);
        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } 
        catch (SDRException se) 
        {
            logger.error("Failed to get contract", se);
            populateActionErrors(se, request, "error.contract.get");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error("Failed to get contract", e);
            populateActionErrors(e, request, "error.contract.get");
            return mapping.findForward("error");
        }

        logger.debug("viewContract <exit>");
        return mapping.findForward(READ_SUCCESS);
    }


    public ActionForward editContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("editContract <entry>");
        ContractDO contractDO = null;
        ContractForm form = (ContractForm) incomingForm;
        try
        {
            contractDO = loadingContractData(incomingForm, request, form);
            
            copyProperties(form, contractDO);

            form.setViewType( "edit" );
            setDropDownLists( request, form );
            setGridLists(form, contractDO);
            setContractInSession(request, contractDO);
            request.setAttribute("contract", form);
        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } 
        catch (SDRException se) 
        {
            logger.error("Failed to get contract", se);
            populateActionErrors(se, request, "error.contract.get");
            return mapping.findForward("error");
        }
        catch (Exception e) 
        {
            logger.error("Failed to get contract", e);
            populateActionErrors(e, request, "error.contract.get");
            return mapping.findForward("error");
        }

        logger.debug("editContract <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    public ActionForward copyContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("copyContract <entry>");
        ContractDO contractDO = null;
        ContractForm form = (ContractForm) incomingForm;
        try
        {
            contractDO = loadingContractData(incomingForm, request, form);

            ContractDAO contractDAO = new ContractDAO();
            // The BLOBs must be read while contractAuthId still says where the source came from.
            // Auth id 0 reads the live contract BLOBs, and any other id reads the authorisation
            // BLOBs. This has to happen before the id is reset below.
            if (contractDO.getContractAuthId().equals(new Long(0)))
            {
                // Get BLOBs
                contractDAO.getContractContentBlob(contractDO);
                contractDAO.getContractLetterOfCreditBlob(contractDO);
            }
            else
            {
                // Get BLOBs
                contractDAO.getContractAuthLetterOfCreditBlob(contractDO);
                contractDAO.getContractAuthContentBlob(contractDO);
            }
            // The identity, version and dates are cleared and the copy is marked active with no
            // outstanding changes, so that saving it creates a new contract rather than changing
            // the source.
            contractDO.setOutstandingChanges(0);
            contractDO.setContractId("");
            contractDO.setContractAuthId(new Long(0));
            contractDO.setContractNo("");
            contractDO.setVersionNo("");
            contractDO.setContractEndDate(null);
            contractDO.setContractStartDate(null);
            contractDO.setActive("A");
            // The related parties, rights and price lists are prepared for the new contract only
            // after the ids have been cleared.
            prepareRelatedListedDataForCopiedContract(contractDO);
            
            copyProperties(form, contractDO);

            // The "create" view type makes the page save through addContract. editContract uses
            // "edit" and viewContract uses "read", while all three forward to READ_SUCCESS.
            form.setViewType( "create" );
            setDropDownLists( request, form );
            setGridLists(form, contractDO);
            setContractInSession(request, contractDO);
            request.setAttribute("contract", form);

        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } 
        catch (SDRException se) 
        {
            logger.error("Failed to get contract", se);
            populateActionErrors(se, request, "error.contract.get");
            return mapping.findForward("error");
        }
        catch (Exception e) 
        {
            logger.error("Failed to get contract", e);
            populateActionErrors(e, request, "error.contract.get");
            return mapping.findForward("error");
        }

        logger.debug("copyContract <exit>");
        return mapping.findForward(READ_SUCCESS);
    }
    
    public ActionForward reloadContractGroupDetails( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("reloadContractGroupDetails <entry>");
        ContractForm form = (ContractForm) incomingForm;

        try
        {
            ApplicationUtils.getUserDetailsFromSession(request);
            
            ContractDO contractDO = getContractFromSession(request);
            // The user's unsaved form values are copied into the session contract first, so
            // reloading the group does not lose them. The result is then copied back to the form
            // below.
            copyProperties(contractDO, form);
            ContractDAO contractDAO = new ContractDAO();
            contractDAO.getContractGroup(contractDO);
            
            // Only the group, details, business model and minimum guarantee sections stay open
            // after a group reload.
            form.setContractGroupSectionVisible(true);
            form.setContractDetailsSectionVisible(true);
            form.setContractBusinessModelSectionVisible(true);
            form.setContractMinGuaranteeSectionVisible(true);
            form.setContractPartiesSectionVisible(false);
            form.setContractRightsSectionVisible(false);
            form.setContractRightBusinessModelSectionVisible(false);
            form.setContractUnitsSectionVisible(false);
            
            setDropDownLists( request, form );
            copyProperties(form, contractDO);
            setGridLists(form, contractDO);
            setContractInSession(request, contractDO);
            request.setAttribute("contract", form);
        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } 
        catch (SDRException se) 
        {
            logger.error("Failed to get contract", se);
            populateActionErrors(se, request, "error.contract.get");
            return mapping.findForward("error");
        }
        catch (Exception e) 
        {
            logger.error("Failed to get contract", e);
            populateActionErrors(e, request, "error.contract.get");
            return mapping.findForward("error");
        }

        logger.debug("reloadContractGroupDetails <exit>");
        return mapping.findForward(READ_SUCCESS);
    }


    /**
     * Loads either the live contract (auth id "0") or its pending authorisation copy, with all
     * child lists. The ids come from the first selected grid item when there is one, otherwise
     * from the request parameters "contractId" and "contractAuthId".
     */
    private ContractDO loadingContractData( ActionForm incomingForm, HttpServletRequest request, ContractForm form) throws FDRSystemException
    {
        ContractDO contractDO;
        ContractDAO contractDAO = new ContractDAO();

        // Messages left in the session by a previous add or update are moved onto this request, so
        // a success message survives the forward.
        ActionMessages messages = getMessagesFromSession(request);
        super.populateActionMessages(request, messages);

        String contractId = null;
        String contractAuthId = null;
        int contractAuthIdIndex;
        
        // Only the first selected item is used, and further selections are ignored.
        if (form.getSelectedItems().length > 0)
        {
            // The key must look like "CONTRACT_ID|<id>|CONTRACT_AUTH_ID|<authId>". For
            // "CONTRACT_ID|42|CONTRACT_AUTH_ID|7", the marker is at index 14, so contractAuthId is
            // "7" and contractId is substring(12, 14), which is "42".
            String contractKey = form.getSelectedItems()[0];
            contractAuthIdIndex = contractKey.indexOf("|CONTRACT_AUTH_ID|");
            if (contractAuthIdIndex > -1)
            {
                contractAuthId = contractKey.substring(contractAuthIdIndex + "|CONTRACT_AUTH_ID|".length());
                contractId = contractKey.substring("CONTRACT_ID|".length(), contractAuthIdIndex);
                
                request.setAttribute("contractAuthId", contractAuthId);
                request.setAttribute("contractId", contractId);
            }
        }
        else
        {
            contractId = ApplicationUtils.getRequestParameter(request, "contractId");
            contractAuthId = ApplicationUtils.getRequestParameter(request, "contractAuthId");
        }

        // contractAuthId must be non-null here. A selected key without the marker leaves it null,
        // and the exception is caught by the caller's catch-all, which forwards to "error".
        if (contractAuthId.equals("0"))
        {
            contractDO = contractDAO.getContractFull(contractId);
            contractDAO.getContractGroup(contractDO);
            contractDAO.getContractRoyaltyPrice(contractDO);
            contractDAO.getContractMinGuar(contractDO);
            contractDO.setPartiesDO(contractDAO.getContractParties(contractDO));
            contractDO.setRightsDO(contractDAO.getContractRights(contractDO));
            // Price matrix
            contractDO.setProductRoyaltiesDO(contractDAO.getContractRightRoyaltyPrices(contractDO));
            contractDO.setRoyaltyUnitFeesDO(contractDAO.getContractRoyaltyUnitFees(contractDO));
            contractDO.setRoyaltyUnitMinGuaranteesDO(contractDAO.getContractRoyaltyUnitMinGuars(contractDO));
            contractDO.setRoyaltyUnitCapsDO(contractDAO.getContractRoyaltyUnitCaps(contractDO));
        } 
        else 
        {
            // Every non-"0" auth id is read from the authorisation tables rather than the live
            // contract tables.
            contractDO = contractDAO.getContractAuthFull(contractAuthId);
            // Fall back to the contract group when no contract auth group is found
            if (!contractDAO.getContractAuthGroup(contractDO))
                contractDAO.getContractGroup(contractDO);

            contractDAO.getContractAuthRoyaltyPrice(contractDO);
            contractDAO.getContractAuthMinGuar(contractDO);
            contractDO.setPartiesDO(contractDAO.getContractAuthParties(contractDO));
            contractDO.setRightsDO(contractDAO.getContractAuthRights(contractDO));
            // Price matrix
            contractDO.setProductRoyaltiesDO(contractDAO.getContractAuthRightRoyaltyPrices(contractDO));
            contractDO.setRoyaltyUnitFeesDO(contractDAO.getContractAuthRoyaltyUnitFees(contractDO));
            contractDO.setRoyaltyUnitMinGuaranteesDO(contractDAO.getContractAuthRoyaltyUnitMinGuars(contractDO));
            contractDO.setRoyaltyUnitCapsDO(contractDAO.getContractAuthRoyaltyUnitCaps(contractDO));
            
        }
        return contractDO;
    }

    public ActionForward addContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response ) throws Exception 
    {
        logger.debug("addContract <entry>");
        ContractDAO contractDAO = null;
        PartyLegalManager partyLegalManager = null;
        String forwardAction = ADD_SUCCESS;

        try
        {
            ContractForm form = (ContractForm) incomingForm;
            FDRUser userDO = ApplicationUtils.getUserDetailsFromSession(request);
            
            ActionErrors errors = super.getActionErrors(request);
            // Errors already on the request are combined with the form's own validation. The bank
            // check below runs only when this combined list is empty.
            errors.add(form.validate(mapping, request));
            logger.debug("addContract errors.size=" + String.valueOf(errors.size()));
            contractDAO = new ContractDAO();
            ContractDO contractDO = getContractFromSession(request);

            // Validate letter of credit bank CLI code
            partyLegalManager = getPartyLegalManager(request);
            // The letter of credit bank is checked differently per database. Oracle validates it
            // as a party legal id. Teradata looks it up as a client code and stores the matching
            // party legal id in the form. Any other dialect is not checked.
            if (errors != null && errors.size() == 0)
            {
                if (ApplicationUtils.isEmpty(form.getLetterOfCreditBankId()) == false)
                {
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {
                        if (partyLegalManager.validateID(new PartyLegalDO(form.getLetterOfCreditBankId()), userDO))
                        {
                            // Valid
                        }
                        else
                        {
                            errors.add( "contract.edit.letter.of.credit.bank.id",  new ActionMessage( "error.invalid" ));
                            form.setContractDetailsSectionVisible(true);
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getLetterOfCreditBankId());
                        if (partyLegalManager.validateClientCode(partyLegalDO, userDO))
                        {
                            form.setLetterOfCreditBankCliCode(partyLegalDO.getPartyLegalId());
                        }
                        else
                        {
                            errors.add( "contract.edit.letter.of.credit.bank.id",  new ActionMessage( "error.invalid" ));
                            form.setContractDetailsSectionVisible(true);
                        }
                    }
                }
                else
                {
                    // An empty bank id clears any earlier bank code, so the form and the contract
                    // do not keep a stale value.
                    form.setLetterOfCreditBankCliCode(""); // Clear id
                }
            }

            // The form must be copied into the contract before the uniqueness check, which reads
            // the contract number and version from contractDO. The check runs even when earlier
            // validation has already failed.
            copyProperties(contractDO, form);
            if (contractDAO.validateContractKeyUniqness(contractDO) == false)
            {
                // The contract number and version are unique only as a pair, so both fields are
                // flagged.
                errors.add( "contract.edit.contract.no",  new ActionMessage( "error.not.unique" ));
                logger.debug("addContract - CONTRACT_EDIT_CONTRACT_NO error.not.unique");
                errors.add( "contract.edit.version",  new ActionMessage( "error.not.unique" ));
                logger.debug("addContract - CONTRACT_EDIT_VERSION error.not.unique");
            }

            if (errors != null && errors.size() > 0)
            {
                String title =  MessageResourcesHelper.getMessage("term.contract");
                errors.add("org.apache.struts.action.ACTION_MESSAGE",
                            new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);
                form.setViewType("create");

                // On failure the page is rebuilt in create mode with the child sections hidden.
                // The contract is put back in the session so that resubmitting starts from the
                // same state.
                setDropDownLists( request, form );
                setGridLists(form, contractDO);
                form.setContractPartiesSectionVisible(false);
                form.setContractRightsSectionVisible(false);
                form.setContractRightBusinessModelSectionVisible(false);
                form.setContractUnitsSectionVisible(false);

                setContractInSession(request, contractDO);
                request.setAttribute(REQUEST_KEY_CONTRACT, form);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // convert formatted dates to real dates
            copyDateProperties(contractDO, form);

            contractDAO.addContract(contractDO, userDO);
            ActionMessages messages = super.getActionMessages(request);
            String title =  MessageResourcesHelper.getMessage("term.contract");
            messages.add("GLOBAL_INFO_MESSAGE",
                        new ActionMessage("message.static.add", title));
            // The success message goes into the session because the request does not survive the
            // forward. loadingContractData reads it back.
            setMessagesInSession(request, messages);
        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get ContractManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            // The party legal manager is closed on every path, including validation failure and
            // errors.
            PartyLegalManager.close(partyLegalManager);
        }

        logger.debug("addContract <exit>");
        return mapping.findForward(forwardAction);
    }


    public ActionForward updateContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response ) throws Exception 
    {
        logger.debug("updateContract <entry>");
        ContractDAO contractDAO = null;
        PartyLegalManager partyLegalManager = null;
        String forwardAction = UPDATE_SUCCESS;
        
        try
        {
            ContractForm form = (ContractForm) incomingForm;
            FDRUser userDO = ApplicationUtils.getUserDetailsFromSession(request);
            
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            
            contractDAO = new ContractDAO();
            ContractDO contractDO = getContractFromSession(request);
            // Here the form is copied into the contract before the bank check, whereas addContract
            // copies it after.
            copyProperties(contractDO, form);
            
            // Validate letter of credit bank CLI code
            partyLegalManager = getPartyLegalManager(request);
            if (errors != null && errors.size() == 0)
            {
                if (ApplicationUtils.isEmpty(form.getLetterOfCreditBankId()) == false)
                {
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {
                        if (partyLegalManager.validateID(new PartyLegalDO(form.getLetterOfCreditBankId()), userDO))
                        {
                            // Valid
                        }
                        else
                        {
                            errors.add( "contract.edit.letter.of.credit.bank.id",  new ActionMessage( "error.invalid" ));
                            form.setContractDetailsSectionVisible(true);
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getLetterOfCreditBankId());
                        if (partyLegalManager.validateClientCode(partyLegalDO, userDO))
                        {
                            form.setLetterOfCreditBankCliCode(partyLegalDO.getPartyLegalId());
                        }
                        else
                        {
                            errors.add( "contract.edit.letter.of.credit.bank.id",  new ActionMessage( "error.invalid" ));
                            form.setContractDetailsSectionVisible(true);
                        }
                    }
                }
                else
                {
                    form.setLetterOfCreditBankCliCode(""); // Clear id
                }
            }

            // A non-empty action flag marks the contract as a pending authorisation record. It is
            // checked twice: once here to validate against the authorisation status, and again
            // below to choose which table to update.
            if (contractDO.getContractActionFlag() != null && ! "".equals(contractDO.getContractActionFlag()) )
            {
                AuthorisationDAO authDAO = new AuthorisationDAO();
                AuthorisationDO authDO = authDAO.getAuthorisationRecord("FR_AUTH_CONTRACT", contractDO.getContractAuthId().toString());
                // Status "A" (authorised) or "F" (rejected) means the authorisation has already
                // been decided. The edit is then refused, with "Authorised" or "Reject" shown in
                // the message.
                if (authDO.getStatus().equals("A") || authDO.getStatus().equals("F"))
                {
                    // Authorised or rejected
                    form.setContractDetailsSectionVisible(true);
                    errors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("contract.message.was.authorised.or.rejected", authDO.getStatus().equals("A") ? "Authorised" : "Reject"));
                }
            }

            // Like addContract, this rebuilds the page and keeps the session contract on failure,
            // but in edit mode.
            if (errors != null && errors.size() > 0)
            {
                String title =  MessageResourcesHelper.getMessage("header.digital.media.contract");
                errors.add("org.apache.struts.action.ACTION_MESSAGE",
                            new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);
                form.setViewType("edit");

                setDropDownLists( request, form );
                setGridLists(form, contractDO);
                form.setContractPartiesSectionVisible(false);
                form.setContractRightsSectionVisible(false);
                form.setContractRightBusinessModelSectionVisible(false);
                form.setContractUnitsSectionVisible(false);
                
                setContractInSession(request, contractDO);
                request.setAttribute(REQUEST_KEY_CONTRACT, form);

                return mapping.findForward(VALIDATION_FAILURE);
            }
            
            // Pending authorisation records are written to the authorisation tables, and all other
            // contracts go to the live tables.
            if (contractDO.getContractActionFlag() != null && ! "".equals(contractDO.getContractActionFlag()) )
            {
                contractDAO.updateContractAuth(contractDO, userDO);
            }
            else
            {
                contractDAO.updateContract(contractDO, userDO);
            }
            ActionMessages messages = super.getActionMessages(request);
            String title =  MessageResourcesHelper.getMessage("term.contract");
            messages.add("GLOBAL_INFO_MESSAGE",
                        new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);
        }
        catch (FDRSystemException fse)
        {
            logger.error("unable to get ContractManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) 
        {
            logger.error("failed to update cash coupon event ", se);
            populateActionErrors(se, request, "error.contract.update");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            PartyLegalManager.close(partyLegalManager);
        }

        logger.debug("updateContract <exit>");
        return mapping.findForward(forwardAction);
    }
}
