/*
 * Serves the contract maintenance screens of a Struts application: it loads a contract and all its
 * child lists (parties, product rights, right royalties, and the unit fee, minimum guarantee and
 * cap rows under each royalty) into a ContractDO, keeps that object in the HTTP session between
 * requests, and moves values between it and the ContractForm. The view, edit, copy and
 * empty-contract actions seed the session object. The grid row actions then add, change, delete or
 * display rows only in that session copy, and record each row's pending database work in its
 * action type. Only addContract and updateContract write through ContractDAO. Percentages are
 * fractions in the data objects and percentages on the form, and dates are Date values in the DO
 * and formatted strings on the form, so every copy between the two converts them. A grid action
 * reached with nothing stored in the session works on a brand new ContractDO.
 */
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
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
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
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.upload.FormFile;
import uk.co.cybenex.fulcrum.data.file.IUploadReader;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryManager;
import java.util.List;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightRoyaltyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitCapBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitFeeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRoyaltyUnitMinGuarBean;
import java.util.Date;
import org.apache.commons.lang.StringUtils;
import javax.servlet.http.HttpSession;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * The public methods that take mapping, form, request and response are the request handlers. The
 * grid handlers share one shape: read the session contract, copy the posted form onto it,
 * validate, change or mark a list row, rebuild drop-downs and grids, store the contract back, and
 * forward to read_success, validation_failure or error.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {
    /**
     * One static logger shared by all instances; the entry and exit debug lines of each method go
     * through it.
     */
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractDispatchAction.class);

    /**
     * Request attribute name for the form. Most methods write the same literal "contract"
     * directly, so the page finds the form under one name whichever action filled it.
     */
    public static final String REQUEST_KEY_CONTRACT = "contract";
    public static final String REQUEST_KEY_STATUSES = "statuses";

    /**
     * Logical forward names resolved through the ActionMapping. Add and update use their own
     * success names on success, while view, edit, copy, the uploads and the grid actions forward
     * to read_success, through READ_SUCCESS or the same literal.
     */
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";

    /**
     * Forward used when validation collects errors, so the same screen is shown again with the
     * posted values and the messages.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    // TASKS CHECKED BY DISPATCH ACTION FOR ALL ACTIONS
    private static String[] fullAccessTasks = { "task.digital.media.contracts.view", 
                                                "task.digital.media.contracts.add", 
                                                "task.digital.media.contracts.delete", 
                                                "task.digital.media.contracts.update" };

    /**
     * The static task list is passed to the base class on every construction, and all instances
     * share that same array.
     */
    public ContractDispatchAction() {
        super( fullAccessTasks );
    }
    
    /**
     * Opens an existing contract read-only. loadingContractData fetches the contract with all
     * child lists, and the DO is copied onto the form with its dates formatted and its revenue
     * fraction turned into a percentage. The DO then replaces whatever contract the session held,
     * so later grid actions work on this one.
     */
    public ActionForward viewContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("viewContract <entry>");
        ContractDO contractDO = null;
        ContractForm form = (ContractForm) incomingForm;
        try
        {
            // Works out the contract and authorisation ids from the grid selection or the request
            // parameters, and picks the live or authorisation tables accordingly.
            contractDO = loadingContractData(incomingForm, request, form);
            // DO-to-form direction: this overload also renders the stored dates as strings and
            // multiplies the revenue fraction by 100.
            copyProperties(form, contractDO);
            form.setViewType( "read" );
            setDropDownLists( request, form );
            // setGridLists filters the royalty and unit lists by the selection keys the form still
            // carries, so a freshly opened contract usually shows only parties and rights.
            setGridLists(form, contractDO);
            // Storing the loaded DO is what makes the following grid actions and updateContract
            // act on this contract rather than on an earlier one.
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


    /**
     * Same loading path as viewContract. Only the view type differs ("edit" instead of "read"),
     * and the forward is the same read_success.
     */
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
        // Edit and view share the read_success forward; the viewType set above is the only thing
        // that tells them apart.
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Prepares a new contract filled in from an existing one. After loading, the two document
     * BLOBs are fetched from the same table family the contract came from. The identifying fields
     * are then cleared, and the child lists are turned into pending inserts, so the copy no longer
     * carries the source's ids and all its rows count as new.
     */
    public ActionForward copyContract( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("copyContract <entry>");
        ContractDO contractDO = null;
        ContractForm form = (ContractForm) incomingForm;
        try
        {
            contractDO = loadingContractData(incomingForm, request, form);

            ContractDAO contractDAO = new ContractDAO();
            // An authorisation id of 0 means the contract was loaded from the live tables, because
            // the loader branches the same way on "0". The BLOBs are therefore read from the
            // matching live or authorisation tables.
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
            // The contract number, version, ids and validity dates are blanked so nothing
            // identifying is inherited. The copy starts active ("A"), with no outstanding changes
            // and authorisation id 0.
            contractDO.setOutstandingChanges(0);
            contractDO.setContractId("");
            contractDO.setContractAuthId(new Long(0));
            contractDO.setContractNo("");
            contractDO.setVersionNo("");
            contractDO.setContractEndDate(null);
            contractDO.setContractStartDate(null);
            contractDO.setActive("A");
            // Must run after all lists are loaded. Rows flagged inactive ("I") are removed
            // together with their dependent rows, and every remaining row is marked MODE_INSERT,
            // since none of them belongs to the new contract yet.
            prepareRelatedListedDataForCopiedContract(contractDO);
            
            copyProperties(form, contractDO);

            // "create" presents the copy as a new contract, the same view type getEmptyContract
            // uses.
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
    
    /**
     * Reloads the contract group data of the contract being edited without losing unsaved edits.
     * The posted form is copied onto the session DO first, the group is reloaded into that DO, and
     * the DO is copied back onto the form.
     */
    public ActionForward reloadContractGroupDetails( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        logger.debug("reloadContractGroupDetails <entry>");
        ContractForm form = (ContractForm) incomingForm;

        try
        {
            ApplicationUtils.getUserDetailsFromSession(request);
            
            ContractDO contractDO = getContractFromSession(request);
            // Form-to-DO first, so values posted from the page survive the copy back below; this
            // direction divides the revenue percentage by 100.
            copyProperties(contractDO, form);
            ContractDAO contractDAO = new ContractDAO();
            // The DAO fills the group fields of the passed DO in place; nothing is returned into a
            // variable here.
            contractDAO.getContractGroup(contractDO);
            
            // Upper sections open and grid sections closed, the same visibility pattern the two
            // upload actions use.
            form.setContractGroupSectionVisible(true);
            form.setContractDetailsSectionVisible(true);
            form.setContractBusinessModelSectionVisible(true);
            form.setContractMinGuaranteeSectionVisible(true);
            form.setContractPartiesSectionVisible(false);
            form.setContractRightsSectionVisible(false);
            form.setContractRightBusinessModelSectionVisible(false);
            form.setContractUnitsSectionVisible(false);
            
            setDropDownLists( request, form );
            // Copy back after the reload so the refreshed group values reach the form. This
            // direction multiplies the fraction by 100 again, so a posted 12.5 is 0.125 on the DO
            // and 12.5 again on the form.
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
     * Finds which contract to load and fills a ContractDO with its header and every child list.
     * The first selected grid key wins; without a selection the contractId and contractAuthId
     * request parameters are used. An authorisation id of "0" selects the live tables, and any
     * other value selects the authorisation tables.
     */
    private ContractDO loadingContractData( ActionForm incomingForm, HttpServletRequest request, ContractForm form) throws FDRSystemException
    {
        ContractDO contractDO;
        ContractDAO contractDAO = new ContractDAO();

        // Messages parked in the session by an earlier request, such as the success message
        // addContract stores, are published on this request so the loaded page shows them.
        ActionMessages messages = getMessagesFromSession(request);
        super.populateActionMessages(request, messages);

        String contractId = null;
        String contractAuthId = null;
        int contractAuthIdIndex;
        
        // Only the first selected grid key is used, even when several rows were ticked.
        if (form.getSelectedItems().length > 0)
        {
            String contractKey = form.getSelectedItems()[0];
            // Keys look like "CONTRACT_ID|123|CONTRACT_AUTH_ID|0". The marker "|CONTRACT_AUTH_ID|"
            // (18 characters) starts at index 15 here, so the auth id is the text from index 33 on
            // ("0"). The contract id is the text between index 12, the length of "CONTRACT_ID|",
            // and index 15 ("123").
            contractAuthIdIndex = contractKey.indexOf("|CONTRACT_AUTH_ID|");
            // If the key lacks the marker, both ids stay null and the equals call on
            // contractAuthId below throws. The calling action catches that and forwards to error.
            if (contractAuthIdIndex > -1)
            {
                contractAuthId = contractKey.substring(contractAuthIdIndex + "|CONTRACT_AUTH_ID|".length());
                contractId = contractKey.substring("CONTRACT_ID|".length(), contractAuthIdIndex);
                
                // The parsed ids are also exposed as request attributes for the page.
                request.setAttribute("contractAuthId", contractAuthId);
                request.setAttribute("contractId", contractId);
            }
        }
        else
        {
            // Without a grid selection, both ids are taken from request parameters of those names.
            contractId = ApplicationUtils.getRequestParameter(request, "contractId");
            contractAuthId = ApplicationUtils.getRequestParameter(request, "contractAuthId");
        }

        // The comparison is textual: exactly "0" selects the live contract tables, and any other
        // value selects the authorisation tables keyed by that id.
        if (contractAuthId.equals("0"))
        {
            // Live path. Each following call is given the DO returned here, so the header load
            // must come first.
            contractDO = contractDAO.getContractFull(contractId);
            contractDAO.getContractGroup(contractDO);
            contractDAO.getContractRoyaltyPrice(contractDO);
            contractDAO.getContractMinGuar(contractDO);
            // Parties and rights come back as lists stored on the DO. The royalty matrix and its
            // three unit lists below follow the same pattern, and setGridLists later reads all
            // six.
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
            // Authorisation path: the same sequence of loads, starting from the authorisation
            // header fetched by contractAuthId, with each later call given that DO.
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

    /**
     * Saves a new contract from the session DO. Form validation runs first, and the letter of
     * credit bank is checked only when that passed. The form is then copied onto the DO and the
     * contract number and version are checked for uniqueness. Only when no error remains are the
     * dates parsed and the contract inserted. Any error shows the create screen again, with the DO
     * kept in the session.
     */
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
            
            // Starts from the error collection the base class supplies for this request and adds
            // the form's own validation results to it.
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            logger.debug("addContract errors.size=" + String.valueOf(errors.size()));
            contractDAO = new ContractDAO();
            // The DO seeded by getEmptyContract or copyContract and changed by the grid actions;
            // with nothing stored, a new empty ContractDO is used.
            ContractDO contractDO = getContractFromSession(request);

            // Validate letter of credit bank CLI code
            partyLegalManager = getPartyLegalManager(request);
            if (errors != null && errors.size() == 0)
            {
                // An entered bank id is checked against the party legal records, and how it is
                // checked depends on the database dialect.
                if (ApplicationUtils.isEmpty(form.getLetterOfCreditBankId()) == false)
                {
                    // Oracle: the typed value is a party legal id and is only validated; nothing
                    // on the form changes when it passes.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {
                        if (partyLegalManager.validateID(new PartyLegalDO(form.getLetterOfCreditBankId()), userDO))
                        {
                            // Valid
                        }
                        else
                        {
                            // An invalid bank opens the details section so the flagged field is
                            // visible on the failure page.
                            errors.add( "contract.edit.letter.of.credit.bank.id",  new ActionMessage( "error.invalid" ));
                            form.setContractDetailsSectionVisible(true);
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        // Teradata: the typed value is a client code. When it is found, the id it
                        // resolves to is written into the form's letterOfCreditBankCliCode field,
                        // so on this dialect that field ends up holding the id.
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
                    // No bank entered: the stored code is cleared, so an earlier resolution is not
                    // carried onto the DO by the copy below.
                    form.setLetterOfCreditBankCliCode(""); // Clear id
                }
            }

            // Form-to-DO direction: the revenue percentage typed on the form is divided by 100
            // here, so 12.5 is held on the DO as 0.125.
            copyProperties(contractDO, form);
            // The key check runs even when earlier errors exist, so all messages appear at once.
            // Contract number and version are both flagged because the check concerns them
            // together.
            if (contractDAO.validateContractKeyUniqness(contractDO) == false)
            {
                errors.add( "contract.edit.contract.no",  new ActionMessage( "error.not.unique" ));
                logger.debug("addContract - CONTRACT_EDIT_CONTRACT_NO error.not.unique");
                errors.add( "contract.edit.version",  new ActionMessage( "error.not.unique" ));
                logger.debug("addContract - CONTRACT_EDIT_VERSION error.not.unique");
            }

            // Failure path: a summary message is added and the page is rebuilt in create mode with
            // the grid sections closed. The DO, now holding the posted values, goes back into the
            // session so nothing typed is lost.
            if (errors != null && errors.size() > 0)
            {
                String title =  MessageResourcesHelper.getMessage("term.contract");
                errors.add("org.apache.struts.action.ACTION_MESSAGE",
                            new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);
                form.setViewType("create");

                setDropDownLists( request, form );
                setGridLists(form, contractDO);
                form.setContractPartiesSectionVisible(false);
                form.setContractRightsSectionVisible(false);
                form.setContractRightBusinessModelSectionVisible(false);
                form.setContractUnitsSectionVisible(false);

                setContractInSession(request, contractDO);
                // The form is published under REQUEST_KEY_CONTRACT, which has the same value as
                // the literal used elsewhere.
                request.setAttribute(REQUEST_KEY_CONTRACT, form);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // convert formatted dates to real dates
            copyDateProperties(contractDO, form);

            // Dates are parsed just above, only after validation has passed. An unparseable date
            // string throws SDRException there and ends on the error forward, not
            // validation_failure. The insert itself runs with the session user.
            contractDAO.addContract(contractDO, userDO);
            ActionMessages messages = super.getActionMessages(request);
            String title =  MessageResourcesHelper.getMessage("term.contract");
            messages.add("GLOBAL_INFO_MESSAGE",
                        new ActionMessage("message.static.add", title));
            // Stored in the session rather than the request so it survives to the next request,
            // where loadingContractData publishes it.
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
            // Generic handler: the exception is logged and reported under the plain error key, and
            // the session DO keeps whatever was copied onto it.
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            // Runs on every exit, including the validation_failure return, so the manager is
            // released however the method ends.
            PartyLegalManager.close(partyLegalManager);
        }

        logger.debug("addContract <exit>");
        return mapping.findForward(forwardAction);
    }


    /**
     * Saves changes to the contract held in the session. It mirrors addContract's validation, has
     * no contract key check, and adds one rule: a contract carrying an action flag cannot be saved
     * once its authorisation record is authorised or rejected. With a flag the authorisation copy
     * is updated, otherwise the live contract.
     */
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
            // As in addContract, the form is copied into the contract after the bank check, so the
            // bank code it resolved or cleared is the one saved.
            copyProperties(contractDO, form);

            // A non-empty action flag ties the contract to an authorisation record, which is
            // fetched under FR_AUTH_CONTRACT using the contract's authorisation id.
            if (contractDO.getContractActionFlag() != null && ! "".equals(contractDO.getContractActionFlag()) )
            {
                AuthorisationDAO authDAO = new AuthorisationDAO();
                AuthorisationDO authDO = authDAO.getAuthorisationRecord("FR_AUTH_CONTRACT", contractDO.getContractAuthId().toString());
                // Status "A" or "F" blocks the save, and the message argument reads "Authorised"
                // for A and "Reject" for F. A null status would throw here and end on the error
                // forward.
                if (authDO.getStatus().equals("A") || authDO.getStatus().equals("F"))
                {
                    // Authorised or rejected
                    form.setContractDetailsSectionVisible(true);
                    errors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("contract.message.was.authorised.or.rejected", authDO.getStatus().equals("A") ? "Authorised" : "Reject"));
                }
            }

            // Unlike addContract, the summary title comes from header.digital.media.contract, and
            // the page returns in edit mode.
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
            
            // Dates are converted only after every check passed. A parse failure throws
            // SDRException, which the SDRException handler below reports as error.contract.update.
            copyDateProperties(contractDO, form);

            // The same flag test chooses the target: flagged contracts go through
            // updateContractAuth, the others through updateContract.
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

	/**
	 * Attaches an uploaded content file to the session contract; nothing is written to the
	 * database here. The bytes are stored on the DO, and the content name is set from the upload's
	 * MIME content type, not its file name, or cleared when the DO reports the content as empty.
	 * The loaded flag is set either way.
	 */
	public ActionForward uploadContractContent(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,   HttpServletResponse response) throws Exception {
		logger.debug("uploadContractContent <entry>");
		ContractDAO contractDAO = null;
		PartyLegalManager partyLegalManager = null;
		IUploadReader reader = null;
		FormFile contractContentFile = null;
		try{
			ContractForm form = (ContractForm) incomingForm;
			ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);

			form.setContractGroupSectionVisible(true);
			form.setContractDetailsSectionVisible(true);
			form.setContractBusinessModelSectionVisible(true);
			form.setContractMinGuaranteeSectionVisible(true);
			form.setContractPartiesSectionVisible(false);
			form.setContractRightsSectionVisible(false);
			form.setContractRightBusinessModelSectionVisible(false);
			form.setContractUnitsSectionVisible(false);

			logger.debug("uploadContractContent errors.size=" + String.valueOf(errors.size()));
			contractDAO = new ContractDAO();
			ContractDO contractDO = getContractFromSession(request);
			setDropDownLists(request, form);
			contractContentFile = form.getContractContentFileName();
			// The content type of the uploaded part, which becomes the stored content name below.
			String fileContentType = contractContentFile.getContentType();
			byte[] fileData = contractContentFile.getFileData();
			contractDO.setContractContentFile(fileData);
			// Emptiness is judged by the DO after the bytes are set, so an upload the DO considers
			// empty clears the name instead of storing a type.
			if (contractDO.isContractContentEmpty()) {
				contractDO.setContractContentName("");
			} else {
				contractDO.setContractContentName(fileContentType);
			}
			form.setContractContentName(contractDO.getContractContentName());
			// Set even when the upload was empty.
			contractDO.setContractContentLoaded(true);
			setGridLists(form, contractDO);
			setContractInSession(request, contractDO);
			request.setAttribute("contract",form);
			// The success message goes into this request's messages, not the session, since this
			// forward renders the page directly.
			if (!contractDO.isContractContentEmpty()) {
				ActionMessages messages = super.getActionMessages(request);
				String title = MessageResourcesHelper.getMessage("label.contract.edit.contract.content.name");
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("contract.message.upload.succeed", title));
				super.populateActionMessages(request, messages);
			}
		}catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			PartyLegalManager.close(partyLegalManager);
			if (reader != null) {
				reader.close();
			}
		}
	
		logger.debug("uploadContractContent <exit>");
		// Same value as READ_SUCCESS.
		return mapping.findForward("read_success");
	}

	/**
	 * Same flow as uploadContractContent, for the letter of credit document. The local named
	 * fileName also holds the upload's content type, not its file name.
	 */
	public ActionForward uploadContractLocContent(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,   HttpServletResponse response) throws Exception {
		logger.debug("uploadContractLocContent <entry>");
		PartyLegalManager partyLegalManager = null;
		IUploadReader reader = null;
		FormFile contractLetterOfCreditContentFile = null;
		try{
			ContractForm form = (ContractForm) incomingForm;
			ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);

			form.setContractGroupSectionVisible(true);
			form.setContractDetailsSectionVisible(true);
			form.setContractBusinessModelSectionVisible(true);
			form.setContractMinGuaranteeSectionVisible(true);
			form.setContractPartiesSectionVisible(false);
			form.setContractRightsSectionVisible(false);
			form.setContractRightBusinessModelSectionVisible(false);
			form.setContractUnitsSectionVisible(false);
			logger.debug("uploadContractLocContent errors.size=" + String.valueOf(errors.size()));
			ContractDO contractDO = getContractFromSession(request);
			setDropDownLists(request, form);

			contractLetterOfCreditContentFile = form.getLetterOfCreditContentFileName();
			String fileName = contractLetterOfCreditContentFile.getContentType();
			byte[] fileData = contractLetterOfCreditContentFile.getFileData();
			contractDO.setLetterOfCreditContentFile(fileData);
			// An upload the DO considers empty clears the stored name.
			if (contractDO.isLetterOfCreditContentEmpty()) {
				contractDO.setLetterOfCreditContentName("");
			} else {
				contractDO.setLetterOfCreditContentName(fileName);
			}
			form.setLetterOfCreditContentName(contractDO.getLetterOfCreditContentName());
			contractDO.setLetterOfCreditContentLoaded(true);

			setGridLists(form, contractDO);
			setContractInSession(request, contractDO);
			request.setAttribute("contract",form);
			// Message shown only when content was actually stored.
			if (!contractDO.isLetterOfCreditContentEmpty()) {
				ActionMessages messages = super.getActionMessages(request);
				String title = MessageResourcesHelper.getMessage("label.contract.edit.letter.of.credit.content.name");
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("contract.message.upload.succeed", title));
				super.populateActionMessages(request, messages);
			}
		}catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			PartyLegalManager.close(partyLegalManager);
			if (reader != null) {
				reader.close();
			}
		}
	
		logger.debug("uploadContractLocContent <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 * Builds a fresh DO from the form with a plain bean copy only. Unlike the two-argument
	 * overloads, it converts neither dates nor percentages.
	 */
	private ContractDO copyProperties(ContractForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractDO contractDO = new ContractDO();
		BeanUtils.copyProperties(contractDO, form);
		return contractDO;
	}
	
	/**
	 * DO-to-form direction. The bean copy moves same-named properties, then each of the nine dates
	 * is rendered as a string in the global date-time format, and the revenue fraction becomes a
	 * percentage.
	 */
	private void copyProperties(ContractForm form,ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		BeanUtils.copyProperties(form,contractDO);
		copyContractEndDateToForm(contractDO, form);
		copyContractStartDateToForm(contractDO, form);
		// Each date helper writes only when the DO date is non-null, so a null date leaves
		// whatever string the form already held.
		copyContractGroupEndDateToForm(contractDO, form);
		copyContractGroupStartDateToForm(contractDO, form);
		copyLetterOfCreditValidToDateToForm(contractDO, form);
		copyMinGuaranteeDateFromToForm(contractDO, form);
		copyMinGuaranteeDateToToForm(contractDO, form);
		copyRoyaltyDateFromToForm(contractDO, form);
		copyRoyaltyDateToToForm(contractDO, form);
		// Only a non-empty value that ApplicationUtils.isDecimal accepts is scaled; otherwise the
		// form keeps the value the bean copy gave it.
		if (contractDO.getRoyaltyRevenuePercent() != null && !"".equals(contractDO.getRoyaltyRevenuePercent()) && ApplicationUtils.isDecimal(contractDO.getRoyaltyRevenuePercent())) {
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
			BigDecimal tmpRoyaltyRevenuePercent = new BigDecimal(contractDO.getRoyaltyRevenuePercent());
			// Example: "0.125" times 100 is 12.500, which strips to 12.5. "0.10" gives 10.00,
			// which strips to 1E+1; toPlainString prints that as "10" rather than in exponent
			// form.
			form.setRoyaltyRevenuePercent(tmpRoyaltyRevenuePercent != null ? tmpRoyaltyRevenuePercent.multiply(BigDecimal.valueOf(100L)).stripTrailingZeros().toPlainString(): null);
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
		}
	}

	/**
	 * Parses the nine date strings on the form into the DO's Date fields. Add and update call it
	 * only after validation. Empty strings become null, and the first unparseable string throws
	 * SDRException, leaving the fields handled before it already changed.
	 */
	private void copyDateProperties(ContractDO contractDO,ContractForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
		copyContractEndDateToDO(form, contractDO);
		copyContractStartDateToDO(form, contractDO);
		copyContractGroupEndDateToDO(form, contractDO);
		copyContractGroupStartDateToDO(form, contractDO);
		copyLetterOfCreditValidToDateToDO(form, contractDO);
		copyMinGuaranteeDateFromToDO(form, contractDO);
		copyMinGuaranteeDateToToDO(form, contractDO);
		copyRoyaltyDateFromToDO(form, contractDO);
		copyRoyaltyDateToToDO(form, contractDO);
	}

	/**
	 * Form-to-DO direction, the reverse of the overload above: after the bean copy, the revenue
	 * percentage typed on the form is divided by 100 and stored as a string.
	 */
	private void copyProperties(ContractDO contractDO,ContractForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
		BeanUtils.copyProperties(contractDO,form);
		if (form.getRoyaltyRevenuePercent() != null && !"".equals(form.getRoyaltyRevenuePercent()) && ApplicationUtils.isDecimal(form.getRoyaltyRevenuePercent())) {
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
			BigDecimal tmpRoyaltyRevenuePercent = new BigDecimal(form.getRoyaltyRevenuePercent());
			// Example: "12.5" divided by 100 gives 0.125, and "10" gives 0.1. Division by 100
			// always terminates, so the exact BigDecimal divide cannot fail for a value isDecimal
			// accepted.
			contractDO.setRoyaltyRevenuePercent(tmpRoyaltyRevenuePercent != null ? String.valueOf(tmpRoyaltyRevenuePercent.divide(BigDecimal.valueOf(100L))) : null);
			logger.debug("copyProperties contractDO.setRoyaltyRevenuePercent=" + contractDO.getRoyaltyRevenuePercent());
		}
	}

	/**
	 * Starts a brand-new contract. An empty DO with empty child lists replaces any contract in the
	 * session, and the form is put in create mode and marked active.
	 */
	public ActionForward getEmptyContract(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
			 logger.debug("getEmptyContract <entry>");
			 ContractForm form = (ContractForm) incomingForm;
			 form.setViewType("create");
		 try{
			 try {
				// Drop-downs load first, so a failure there forwards to error before the session
				// is touched.
				setDropDownLists(request, form);
				 ContractDO contractDO = new ContractDO();
				 // New contracts start with no outstanding changes, matching the form value set
				 // just below.
				 contractDO.setOutstandingChanges(0);
				 // Empty lists rather than none, because the add-row helpers append straight to
				 // these lists and setGridLists copies them.
				 contractDO.setPartiesDO(new LinkedList<>());
				 contractDO.setRightsDO(new LinkedList<>());
				 contractDO.setProductRoyaltiesDO(new LinkedList<>());
				 contractDO.setRoyaltyUnitFeesDO(new LinkedList<>());
				 contractDO.setRoyaltyUnitMinGuaranteesDO(new LinkedList<>());
				 contractDO.setRoyaltyUnitCapsDO(new LinkedList<>());
				 setGridLists(form, contractDO);
				 form.setOutstandingChanges(0);
				 setContractInSession(request, contractDO);
				 form.setActive("A");
				 request.setAttribute("contract",form);
			 } catch (Exception e) {
				 logger.error(e);
				 populateActionErrors(e, request, "error");
				 return mapping.findForward("error");
				}
		 } finally {
		 }
			request.setAttribute("contract",form);
			logger.debug("getEmptyContract <exit>");
			return mapping.findForward("read_success");
	}

	/**
	 * Adds a party row to the session contract. The form is copied onto the DO first, then the
	 * party is validated, the business party is checked against the database by dialect, and the
	 * party must not already be listed. Only then is the row appended as a pending insert.
	 */
	public ActionForward addPartyGridRow(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("addPartyGridRow <entry>");
		PartyBusinessManager partyBusinessManager = null;
		try {
			ContractForm form = (ContractForm) incomingForm;
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			setDropDownLists(request, form);
			// Copying first keeps header edits made on the page in the session DO, whatever the
			// outcome of the row checks.
			copyProperties(contractDO, form);
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateParty(mapping, request));
			partyBusinessManager = getPartyBusinessManager(request);
			if (errors != null && errors.size() == 0) {
				if (!ApplicationUtils.isEmpty(form.getPartyPartyBusinessId())) {
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						// Oracle: the typed value is a business party id and is only validated.
						if (!partyBusinessManager.validateID(new PartyBusinessDO(form.getPartyPartyBusinessId()), user)) {
							errors.add("contract.edit.parties.party", new ActionMessage("error.invalid"));
						}
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						// Teradata: the typed value is a client code. The id it resolves to goes
						// into the form's client-code field, which addContractPartyToList then
						// stores as the row's id.
						PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
						partyBusinessDO.setClientCode(form.getPartyPartyBusinessId());
						if (!partyBusinessManager.validateClientCode(partyBusinessDO, user)) {
							errors.add("contract.edit.parties.party", new ActionMessage("error.invalid"));
						} else {
						  //Set actual partyBusinessId for Text fields
						  form.setPartyPartyBusinessClientCode(partyBusinessDO.getPartyBusinessId());
						}
					}
				} else {
					// No party entered: the client-code field is cleared so a stale resolution is
					// not stored with the row.
					form.setPartyPartyBusinessClientCode("");
				}
			}
			// The duplicate check runs only after the other checks passed, so a party never gets
			// both an invalid and a not-unique message.
			if (errors != null && errors.size() == 0 && !checkContractPartyUniqness(form,contractDO)) {
				errors.add("contract.edit.parties.party", new ActionMessage("error.not.unique"));
			}	
			// Only the details and parties sections stay open, so the page returns to the parties
			// grid.
			form.setContractGroupSectionVisible(false);
			form.setContractDetailsSectionVisible(true);
			form.setContractBusinessModelSectionVisible(false);
			form.setContractMinGuaranteeSectionVisible(false);
			form.setContractPartiesSectionVisible(true);
			form.setContractRightsSectionVisible(false);
			form.setContractRightBusinessModelSectionVisible(false);
			form.setContractUnitsSectionVisible(false);
			// On failure nothing is appended, but the DO carrying the copied form values is still
			// stored back.
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.contract.party");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				setGridLists(form, contractDO);
				setContractInSession(request, contractDO);
				request.setAttribute("contract",form);
				return mapping.findForward("validation_failure");
			}
			// Appended as MODE_INSERT; setGridLists must run afterwards so the form's grid
			// includes the new row.
			addContractPartyToList(form, contractDO);
			setGridLists(form, contractDO);
			setContractInSession(request, contractDO);
			request.setAttribute("contract",form);
		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			PartyBusinessManager.close(partyBusinessManager);
		}
		logger.debug("addPartyGridRow <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 * Adds a unit fee row under the selected right royalty. After validation, a duplicate check
	 * covers royalty, both dates and both volumes; then the row is appended and the unit fee
	 * sub-grid is chosen for display.
	 */
	public ActionForward addUnitFeeGridRow(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("addUnitFeeGridRow <entry>");
		try {
			ContractForm form = (ContractForm) incomingForm;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateUnitFee(mapping, request));
			setDropDownLists(request, form);

			form.setContractGroupSectionVisible(false);
			form.setContractDetailsSectionVisible(true);
			form.setContractBusinessModelSectionVisible(false);
			form.setContractMinGuaranteeSectionVisible(false);
			form.setContractPartiesSectionVisible(false);
			form.setContractRightsSectionVisible(false);
			form.setContractRightBusinessModelSectionVisible(false);
			form.setContractUnitsSectionVisible(true);

			// The duplicate check below reads the DO's rightRoyaltyId, which
			// copySelectedContractRightRoyaltyFromList sets when a royalty row is displayed.
			copyProperties(contractDO, form);
			// All four key fields get the error because only their combination must be unique
			// within the royalty.
			if (errors != null && errors.size() == 0 && !checkContractRoyaltyUnitFeeUniqness(form,contractDO)) {
				errors.add("contract.edit.royalty.unit.fee.date.from", new ActionMessage("error.not.unique"));
				errors.add("contract.edit.royalty.unit.fee.date.to", new ActionMessage("error.not.unique"));
				errors.add("contract.edit.royalty.unit.fee.volume.from", new ActionMessage("error.not.unique"));
				errors.add("contract.edit.royalty.unit.fee.volume.to", new ActionMessage("error.not.unique"));
			}
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.contract.royalty.unit.fee");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				setGridLists(form, contractDO);
				setContractInSession(request, contractDO);
				request.setAttribute("contract",form);
				return mapping.findForward("validation_failure");
			}
			// The parent royalty id is taken from selectedProductRoyaltiesItem, not from the DO
			// field used by the duplicate check.
			addContractRoyaltyUnitFeeToList(form, contractDO);
			setGridLists(form, contractDO);
			// Set only on success; on failure the form keeps the unit type it was posted with.
			form.setRoyaltyUnitType("UNIT_FEE");
			setContractInSession(request, contractDO);
			request.setAttribute("contract",form);
		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
		}
		logger.debug("addUnitFeeGridRow <exit>");
		return mapping.findForward("read_success");
	}


    /**
     * Same flow as addUnitFeeGridRow for minimum guarantee rows, with the same five-part key:
     * royalty, two dates and two volumes.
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

                    copyProperties(contractDO, form);

                    if(errors!=null && errors.size()==0) {
                        // Runs only when validation passed; all four key fields are flagged
                        // together on a clash.
                        if(checkContractRoyaltyUnitMinGuarUniqness(form, contractDO)==false) {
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
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                        super.populateActionErrors(request, errors);

                        setGridLists(form, contractDO);
                        setContractInSession(request,contractDO);

                        request.setAttribute("contract",form);
                        return mapping.findForward("validation_failure");
                    }

                    addContractRoyaltyUnitMinGuarToList(form, contractDO);

                    setGridLists(form, contractDO);
            // Selects the minimum guarantee sub-grid for the page.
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

        logger.debug("addUnitMinGuaranteeGridRow <exit>");

        return mapping.findForward("read_success");
    }
    /**
     * Same flow for cap rows; the section visibility is applied again after the append.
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
                        // Duplicate test within the royalty held on the DO, on both dates and both
                        // volumes.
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

                    // Selects the cap sub-grid for the page.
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
     * Adds a right royalty under the selected product right. The royalty id must be new across the
     * whole contract, and the region, category, subcategory, format and channel combination must
     * be new within the selected right. A non-empty ledger code block must also exist; that check
     * runs even when earlier ones failed, so all errors show together.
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

            // Visibility is set before validation here, so the failure page also opens the right
            // business model section.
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
                        // Checked against every royalty row of the contract, not only those of the
                        // selected right.
                        if(checkContractRightRoyaltyPKUniqness(form, contractDO)==false) {
                            errors.add("contract.edit.right.royalty.id",
                                       new ActionMessage("error.not.unique"));
                        }
                    }
                    if(errors!=null && errors.size()==0) {
                        // Only reached when the id passed, so one bad entry does not produce both
                        // kinds of message.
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

                    DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
            // Validated through DetBalancesDAO; an empty value skips the check and is accepted.
            if(!ApplicationUtils.isEmpty(form.getRightRoyaltyLedgerCodeBlock()) && !detBalancesDAO.validateFakCombinationsID(form.getRightRoyaltyLedgerCodeBlock())) {
                errors.add("contract.edit.right.royalty.ledger.code.block",new ActionMessage("error.invalid"));
                    }

            if(errors!=null && errors.size()>0) {
                String title = MessageResourcesHelper.getMessage("term.contract.right.royalty");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add",title));
                super.populateActionErrors(request, errors);

                setGridLists(form, contractDO);
                setContractInSession(request,contractDO);

                request.setAttribute("contract",form);
                return mapping.findForward("validation_failure");
            }

            // Appended under the right held in selectedRightItem, which is also revived if it was
            // waiting for physical deletion.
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
     * Adds a product right. Each uniqueness check is skipped when its fields already carry an
     * error, found through checkIdExistedInErrorMessages, so a field never collects a second
     * message; the product part group must then exist.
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

            // The right id is compared with every listed right, including rows marked for
            // deletion.
            if(!checkIdExistedInErrorMessages("contract.edit.rights.id",errors)) {
                if(checkContractProductRightPKUniqness(form, contractDO)==false) {
                    errors.add("contract.edit.rights.id",
                               new ActionMessage("error.not.unique"));
                }
            }
            // Brand and product part group must be unique as a pair. The group id is parsed to a
            // Long inside the check, so it must be numeric.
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

            // The existence check runs only when the group field has no earlier error and is not
            // empty.
            if(!checkIdExistedInErrorMessages("contract.edit.rights.product.part.id",errors)) {
                ProductPartGroupDAO productPartGroupDAO = new ProductPartGroupDAO();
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

            // Appended as MODE_INSERT with the group id parsed to a Long, after which the entry
            // fields are cleared.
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
     * Changes the selected unit fee row. The key fields (both dates and both volumes) must still
     * equal the selected row's key, so only non-key values can change; a changed key is reported
     * on all four fields.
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
                // Because the key must stay the same, no duplicate check is made on update.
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

            // The matching row is overwritten in place and marked MODE_UPDATE, unless it is still
            // a pending insert.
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
     * Same flow as updateUnitFeeGridRow, for minimum guarantee rows.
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
                // The key check compares the form's dates and volumes with the parts of the
                // selected key.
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

	/**
	 * Same flow for cap rows; the session write goes through the class name, which is the same
	 * static method used elsewhere.
	 */
	public ActionForward updateUnitCapGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateUnitCapGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);

			ActionErrors errors = super.getActionErrors(request);

			errors.add(contractForm.validateUnitCaps(mapping, request));

			setDropDownLists(request, contractForm);
			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(false);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(true);
			copyProperties (contractDO, contractForm);

			if ((errors != null) && (errors.size () == 0)){
				if (!checkContractRoyaltyUnitCapUpdateOfKey(contractForm, contractDO)) {
					errors.add("contract.edit.royalty.unit.caps.date.from", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.date.to", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.volume.from", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.volume.to", new ActionMessage("error.not.allowed.update.key"));
				}
			}

			if ((errors != null) && (errors.size () > 0)){
				String title = MessageResourcesHelper.getMessage("term.contract.royalty.caps");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				setGridLists(contractForm, contractDO);
				ContractDispatchAction.setContractInSession(request, contractDO);
				request.setAttribute("contract", contractForm);
				return mapping.findForward("validation_failure");
			}

			updateSelectedContractRoyaltyUnitCapOnList(contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			contractForm.setRoyaltyUnitType("UNIT_CAP");
			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("updateUnitCapGridRow <exit>");
		return mapping.findForward("read_success");
	}


	/**
	 * Changes the selected party row. Here the form is copied onto the DO before validation. The
	 * business party is checked by dialect, and the party must not clash with any row other than
	 * the selected one.
	 */
	public ActionForward updatePartyGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updatePartyGridRow <entry>");
		PartyBusinessManager partyBusinessManager = null;
		try {

			ContractForm contractForm = (ContractForm) form;
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);
			setDropDownLists(request, contractForm);

			ActionErrors errors = super.getActionErrors(request);
			errors.add(contractForm.validateParty(mapping, request));

			partyBusinessManager = getPartyBusinessManager(request);

			if ((errors != null) && (errors.size () == 0)){
				if (!ApplicationUtils.isEmpty(contractForm.getPartyPartyBusinessId() )){
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						if (!partyBusinessManager.validateID (new PartyBusinessDO (contractForm.getPartyPartyBusinessId()), user)) {
							errors.add("contract.edit.parties.party", new ActionMessage("error.invalid"));
						}
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
						partyBusinessDO.setClientCode(contractForm.getPartyPartyBusinessId());
						if (!partyBusinessManager.validateClientCode(partyBusinessDO, user)) {
							errors.add("contract.edit.parties.party", new ActionMessage("error.invalid"));
						} else {
							contractForm.setPartyPartyBusinessClientCode(partyBusinessDO.getPartyBusinessId());
						}
					}
				} else {
					contractForm.setPartyPartyBusinessClientCode("");
				}
			}


			if ((errors != null) && (errors.size () == 0)){
				// The selected row itself is excluded, so saving a party under its own unchanged
				// id passes.
				if (!checkContractPartyUniqnessExceptSelected (contractForm, contractDO)) {
					errors.add("contract.edit.parties.party", new ActionMessage("error.not.unique"));
				}
			}

			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(true);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(false);

			if ((errors != null) && (errors.size () > 0)){
				String title = MessageResourcesHelper.getMessage("term.contract.party");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				setGridLists(contractForm, contractDO);
				ContractDispatchAction.setContractInSession(request, contractDO);
				request.setAttribute("contract", contractForm);
				return mapping.findForward("validation_failure");
			}


			// The row found by the old key is overwritten, including its id.
			updateSelectedContractPartyOnList (contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			PartyBusinessManager.close(partyBusinessManager);
		}

		logger.debug("updatePartyGridRow <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 * Changes the selected product right. The right id must equal the selected key, and brand plus
	 * product part group must not clash with any other right. The group must also exist, and that
	 * check runs even after earlier errors.
	 */
	public ActionForward updateProductRightGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateProductRightGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);

			ActionErrors errors = super.getActionErrors(request);

			errors.add(contractForm.validateRight(mapping, request));

			setDropDownLists(request, contractForm);

			if ((errors != null) && (errors.size () == 0)){
				// The right id is the row key, so editing it is refused.
				if (!checkContractProductRightUpdateOfKey(contractForm, contractDO)) {
					errors.add("contract.edit.rights.id", new ActionMessage("error.not.allowed.update.key"));
				}
			}

			if ((errors != null) && (errors.size () == 0)){
				// Other rights are compared; the selected one is skipped so it may keep its own
				// brand and group.
				if (!checkContractProductRightAdditionalUniqnessForUpdate(contractForm, contractDO)) {
					errors.add("contract.edit.rights.brand.id", new ActionMessage("error.not.unique"));
					errors.add("contract.edit.rights.product.part.id", new ActionMessage("error.not.unique"));
				}
			}

			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(false);
			contractForm.setContractRightsSectionVisible(true);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(false);

			copyProperties (contractDO, contractForm);
			ProductPartGroupDAO productPartGroupDAO = new ProductPartGroupDAO();
			if (!ApplicationUtils.isEmpty(contractForm.getRightRightProductPartGroupId())){
				if (!productPartGroupDAO.validateID(contractForm.getRightRightProductPartGroupId())) {
					errors.add("contract.edit.rights.product.part.id", new ActionMessage("error.invalid"));
				}
			}


			if ((errors != null) && (errors.size () > 0)){
				String title = MessageResourcesHelper.getMessage("term.contract.right");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				setGridLists(contractForm, contractDO);
				ContractDispatchAction.setContractInSession(request, contractDO);
				request.setAttribute("contract", contractForm);
				return mapping.findForward("validation_failure");
			}


			updateSelectedContractProductRightOnList (contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("updateProductRightGridRow <exit>");
		return mapping.findForward("read_success");
	}


	 /**
	  * Changes the selected right royalty. Its id must stay the selected one, the combination must
	  * not clash with the other royalties of the same right, and a non-empty ledger code block
	  * must exist.
	  */
	 public ActionForward updateRightRoyaltyGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		 logger.debug("updateRightRoyaltyGridRow <entry>");
		 try {

			 ContractForm contractForm = (ContractForm) form;
			 ApplicationUtils.getUserDetailsFromSession(request);
			 ContractDO contractDO = getContractFromSession(request);

			 ActionErrors errors = super.getActionErrors(request);

			 errors.add(contractForm.validateRightRoyaltyPrice(mapping, request));

			 setDropDownLists(request, contractForm);

			 if ((errors != null) && (errors.size () == 0)){
				 if (!checkContractRightRoyaltyUpdateOfKey(contractForm, contractDO)) {
					 errors.add("contract.edit.right.royalty.id", new ActionMessage("error.not.allowed.update.key"));
				 }
			 }

			 if ((errors != null) && (errors.size () == 0)){
				 // The selected royalty is left out of the comparison so it never clashes with
				 // itself.
				 if (!checkContractRightRoyaltyAdditionalUniqnessForUpdate(contractForm, contractDO)) {
					 errors.add("contract.edit.right.royalty.region.id", new ActionMessage("error.not.unique"));
					 errors.add("contract.edit.right.royalty.rights.categ.id", new ActionMessage("error.not.unique"));
					 errors.add("contract.edit.right.royalty.rights.subcateg.id", new ActionMessage("error.not.unique"));
					 errors.add("contract.edit.right.royalty.format.id", new ActionMessage("error.not.unique"));
					 errors.add("contract.edit.right.royalty.channel.id", new ActionMessage("error.not.unique"));
				 }
			 }

			 contractForm.setContractGroupSectionVisible(false);
			 contractForm.setContractDetailsSectionVisible(true);
			 contractForm.setContractBusinessModelSectionVisible(false);
			 contractForm.setContractMinGuaranteeSectionVisible(false);
			 contractForm.setContractPartiesSectionVisible(false);
			 contractForm.setContractRightsSectionVisible(false);
			 contractForm.setContractRightBusinessModelSectionVisible(true);
			 contractForm.setContractUnitsSectionVisible(false);

			 copyProperties (contractDO, contractForm);

			 DetBalancesDAO detBalancesDAO = new DetBalancesDAO();
			 if (!ApplicationUtils.isEmpty(contractForm.getRightRoyaltyLedgerCodeBlock())){
				 if (!detBalancesDAO.validateFakCombinationsID(contractForm.getRightRoyaltyLedgerCodeBlock())) {
					 errors.add("contract.edit.right.royalty.ledger.code.block", new ActionMessage("error.invalid"));
				 }
			 }

			 if ((errors != null) && (errors.size () > 0)){
				 String title = MessageResourcesHelper.getMessage("term.contract.right.royalty");
				 errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				 super.populateActionErrors(request, errors);
				 setGridLists(contractForm, contractDO);
				 ContractDispatchAction.setContractInSession(request, contractDO);
				 request.setAttribute("contract", contractForm);
				 return mapping.findForward("validation_failure");
			 }


			 updateSelectedContractRightRoyaltyOnList (contractForm, contractDO);
			 setGridLists(contractForm, contractDO);
			 ContractDispatchAction.setContractInSession(request, contractDO);
			 request.setAttribute("contract", contractForm);

		 } catch(FDRSystemException fse){
			 logger.error("unable to get ContractManager", fse);
			 populateActionErrors(fse, request, "error.manager.creation");
			 return mapping.findForward("error");
		 } catch(Exception e){
			 logger.error(e);
			 populateActionErrors(e, request, "error");
			 return mapping.findForward("error");
		 }

		 logger.debug("updateRightRoyaltyGridRow <exit>");
		 return mapping.findForward("read_success");
	 }


	/**
	 * Marks the selected party as deleted in the session contract; there is no validation and no
	 * database call.
	 */
	public ActionForward deletePartyGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("deletePartyGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);
			setDropDownLists(request, contractForm);


			// The row stays in the list: stored rows become logical deletes, and rows added in
			// this session become physical deletes.
			deleteSelectedContractPartyFromList (contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(true);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(false);


			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deletePartyGridRow <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 * Marks the selected unit fee row deleted and keeps the unit fee sub-grid on display.
	 */
	public ActionForward deleteUnitFeeGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		logger.debug("deleteUnitFeeGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);

			setDropDownLists(request, contractForm);

			deleteSelectedContractRoyaltyUnitFeeFromList (contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(false);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(true);
			contractForm.setRoyaltyUnitType("UNIT_FEE");

			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deleteUnitFeeGridRow <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 * Same as the unit fee delete, for minimum guarantee rows.
	 */
	public ActionForward deleteUnitMinGuaranteeGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		logger.debug("deleteUnitMinGuaranteeGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);

			setDropDownLists(request, contractForm);

			deleteSelectedContractRoyaltyUnitMinGuarFromList(contractForm, contractDO);
			setGridLists(contractForm, contractDO);
			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(false);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(true);
			contractForm.setRoyaltyUnitType("UNIT_MIN_GUAR");

			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch(Exception e){
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deleteUnitMinGuaranteeGridRow <exit>");
		return mapping.findForward("read_success");
	}

	/**
	 *  Handles the deletion of a contract royalty unit cap grid row
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward deleteUnitCapGridRow(ActionMapping mapping,
			                                  ActionForm form,
			                                  HttpServletRequest request,
			                                  HttpServletResponse response)
	    throws Exception
	{

		logger.debug("deleteUnitCapGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// The copy runs form to DO, so header edits made on the page are kept while the row is
			// marked.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Delete the selected row from the grid
			deleteSelectedContractRoyaltyUnitCapFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(true);

			// Set the visible unit type
			cform.setRoyaltyUnitType("UNIT_CAP");

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deleteUnitCapGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Handles the deletion of a contract product right grid row
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward deleteProductRightGridRow(ActionMapping mapping,
			                                       ActionForm form,
			                                       HttpServletRequest request,
			                                       HttpServletResponse response)
	    throws Exception
	{

		logger.debug("deleteProductRightGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// The copy runs form to DO. The delete helper below also clears the right, royalty and
			// unit selections when the deleted right is the selected one.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Delete the selected row from the grid
			deleteSelectedContractProductRightFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(true);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(false);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deleteProductRightGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Handles the deletion of a contract right royalty grid row
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward deleteRightRoyaltyGridRow(ActionMapping mapping,
			                                       ActionForm form,
			                                       HttpServletRequest request,
			                                       HttpServletResponse response)
	    throws Exception
	{

		logger.debug("deleteRightRoyaltyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Form to DO as in the other deletes. An unsaved royalty that still has unit rows is
			// only made inactive, not physically deleted.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Delete the selected row from the grid
			deleteSelectedContractRightRoyaltyFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(true);
			cform.setContractUnitsSectionVisible(false);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("deleteRightRoyaltyGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract party grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayPartyGridRow(ActionMapping mapping,
			                                 ActionForm form,
			                                 HttpServletRequest request,
			                                 HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayPartyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Form to DO first; the selected party's values then overwrite the party entry fields
			// on the form.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractPartyFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(true);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(false);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayPartyGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract unit fee grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayUnitFeeGridRow(ActionMapping mapping,
			                                   ActionForm form,
			                                   HttpServletRequest request,
			                                   HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayUnitFeeGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Selecting a fee row clears the minimum guarantee and cap selections, so only one
			// unit row is selected.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractRoyaltyUnitFeeFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(true);

			// Set the visible unit type
			cform.setRoyaltyUnitType("UNIT_FEE");

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayUnitFeeGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract unit minimum guarantee grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayUnitMinGuaranteeGridRow(ActionMapping mapping,
			                                            ActionForm form,
			                                            HttpServletRequest request,
			                                            HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayUnitMinGuaranteeGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Selecting a guarantee row clears the fee and cap selections.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractRoyaltyUnitMinGuarFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(true);

			// Set the visible unit type
			cform.setRoyaltyUnitType("UNIT_MIN_GUAR");

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayUnitMinGuaranteeGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract unit cap grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayUnitCapGridRow(ActionMapping mapping,
			                                   ActionForm form,
			                                   HttpServletRequest request,
			                                   HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayUnitCapGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Selecting a cap row clears the fee and guarantee selections.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractRoyaltyUnitCapFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(true);

			// Set the visible unit type
			cform.setRoyaltyUnitType("UNIT_CAP");

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayUnitCapGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract product right grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayProductRightGridRow(ActionMapping mapping,
			                                        ActionForm form,
			                                        HttpServletRequest request,
			                                        HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayProductRightGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Form to DO; the right chosen below becomes selectedRightItem, and all royalty and
			// unit selections are cleared.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractProductRightFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(true);
			// The right business model section opens as well, since the royalty grid of the newly
			// selected right is filled now.
			cform.setContractRightBusinessModelSectionVisible(true);
			cform.setContractUnitsSectionVisible(false);

			//Scrub the various section related form elements and selects
			clearRightRoyaltyFormControls(cform);
			// Without this, entry fields filled from a royalty of the previously selected right
			// would still show under the new right.
			clearRoyaltyUnitFeeFormControls(cform);
			clearRoyaltyUnitMinGuarFormControls(cform);
			clearRoyaltyUnitCapFormControls(cform);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayProductRightGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Displays a clicked row from the contract right royalty grid
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward displayRightRoyaltyGridRow(ActionMapping mapping,
			                                        ActionForm form,
			                                        HttpServletRequest request,
			                                        HttpServletResponse response)
	    throws Exception
	{

		logger.debug("displayRightRoyaltyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Form to DO; the royalty chosen below becomes selectedProductRoyaltiesItem, and all
			// unit selections are cleared.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			//Find the selected object in the list
			copySelectedContractRightRoyaltyFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(true);
			// The units section opens too, since setGridLists now fills the three unit sub-grids
			// of the chosen royalty.
			cform.setContractUnitsSectionVisible(true);

			//Scrub the various section related form elements
			clearRoyaltyUnitFeeFormControls(cform);
			clearRoyaltyUnitMinGuarFormControls(cform);
			clearRoyaltyUnitCapFormControls(cform);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("displayRightRoyaltyGridRow <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Handles the selection of a unit type
	 *
	 *@param  mapping   The ActionMapping used to select this instance.
	 *@param  form      The ActionForm bean for this request
	 *@param  request   The HTTP request we are processing
	 *@param  response  The HTTP response we are creating
	 *@return           Forward to read_success, or to error on failure
	 *@throws  Exception If an action error occurs
	 */
	public ActionForward selectUnitType(ActionMapping mapping,
			                            ActionForm form,
			                            HttpServletRequest request,
			                            HttpServletResponse response)
	    throws Exception
	{

		logger.debug("selectUnitType <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// No list and no selection changes here, and royaltyUnitType is left as the form
			// already carries it.
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			cform.setContractUnitsSectionVisible(true);

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		logger.debug("selectUnitType <exit>");

		return mapping.findForward("read_success");
	}
	/**
	 *  Sets the contract drop down lists
	 *
	 * @param  httpServletRequest  The HTTP request used to obtain the managers
	 * @param  contractForm        The form whose drop down lists are filled
	 * @throws  Exception If an action error occurs
	 */
	private void setDropDownLists(HttpServletRequest httpServletRequest,
	                              ContractForm contractForm)
	    throws Exception
	{

		// Loads every reference list the contract page needs onto the form; nearly every action
		// calls it before forwarding. The three managers come from the base class and are closed
		// in the finally block, whether loading succeeded or not.
		ContractDAO contractDAO = null;
		CountryManager countryManager = null;
		PartyTypeManager partyTypeManager = null;
		TaxCategoryManager taxCategoryManager = null;

		try {
			contractDAO = new ContractDAO();
			countryManager = getCountryManager(httpServletRequest);
			partyTypeManager = getPartyTypeManager(httpServletRequest);
			taxCategoryManager = getTaxCategoryManager(httpServletRequest);

			contractForm.setContratStatuses(contractDAO.getContractStatuses());
			contractForm.setContractTypes(contractDAO.getContractTypes());
			contractForm.setRegions(contractDAO.getRegions());
			// Country, party type and tax category lists come from the managers and are turned
			// into label/value beans; currencies come from CurrencyUtils with no manager.
			contractForm.setCountries(SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
			contractForm.setDistribChannels(contractDAO.getChannels());
			contractForm.setPartyTypes(SDRUtils.toLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
			contractForm.setRightsCategories(contractDAO.getRightsCategories());
			contractForm.setLegalJurisdictions(contractDAO.getLegalJurisdictions());
			contractForm.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
			contractForm.setTaxCategories(SDRUtils.toTaxCategoryLabelValueBeans(SDRUtils.getTaxCategoryBeans(taxCategoryManager)));
			contractForm.setRightsSubCategories(contractDAO.getRightsSubCategories());
			contractForm.setBrandNames(contractDAO.getBrandNames());
			contractForm.setFormats(contractDAO.getFormats());
			contractForm.setUnitsOfMeasure(contractDAO.getUnitOfMeasure());
		} catch(Exception e){
			// Logged and rethrown, so the calling action reports the failure through its own
			// handlers.
			logger.error(e);
			throw e;
		} finally {
			CountryManager.close(countryManager);
			PartyTypeManager.close(partyTypeManager);
			TaxCategoryManager.close(taxCategoryManager);
		}
	}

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
        // Parties and rights always reach the form. The royalty list is filled only when a right
        // is selected, with that right's royalties, and the three unit lists only when a royalty
        // is also selected, with that royalty's rows. Each list's size is recorded as a row count.
        // Rows are not filtered by action type or active flag, so rows marked deleted are still
        // passed on.
        form.setParties(copyContractPartiesBeanList(contractDO.getPartiesDO()));
        form.setRights(copyContractRightsBeanList(contractDO.getRightsDO()));

        if (form.getParties() != null) {
            form.setRowCount("partiesCount", form.getParties().size());
        }
        if (form.getRights() != null) {
            form.setRowCount("rightsCount", form.getRights().size());
        }


        if (form.getSelectedRightItem() != null && !"".equals(form.getSelectedRightItem())) {
            // Example: with selectedRightItem "R1", only royalties whose right id is "R1" are
            // copied. With no right selected, the form's royalty and unit lists are left as they
            // were.
            form.setProductRoyalties(copyContractRightRoyaltiesBeanList(contractDO.getProductRoyaltiesDO(), form.getSelectedRightItem()));
            if (form.getProductRoyalties() != null) {
                form.setRowCount("productRoyaltiesCount", form.getProductRoyalties().size());
            }

            if (form.getSelectedProductRoyaltiesItem() != null && !"".equals(form.getSelectedProductRoyaltiesItem())) {
                // The royalty id is cut out of the selected royalty key, and the unit rows under
                // it are copied into new beans.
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

        // Copies each audit DO into a new ContractAuditBean. Every element must be a
        // ContractAuditDO, or the cast fails.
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
            // Teradata: each party is copied into a new bean with id and client code swapped back,
            // reversing the swap addContractPartyToList and updateSelectedContractPartyOnList make
            // when storing.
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
            // Other dialects: a new list holding the same bean objects, so the form and the
            // session DO share the party beans.
            return new LinkedList(contractPartiesList);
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
        // Shallow copy: the form's list holds the same ContractRightBean objects as the session
        // DO.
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
        for (int i = 0; i < contractRightRoyaltiesList.size(); i++) {
            ContractRightRoyaltyDO contractRightRoyaltyDO = contractRightRoyaltiesList.get(i);
            // Keeps only royalties of the given right, each copied into a new bean, so the form
            // never shares royalty objects with the DO.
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
        for (int i = 0; i < contractRoyaltiesUnitFeeDOList.size(); i++) {
            ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractRoyaltiesUnitFeeDOList.get(i);
            // Same filter for unit fees, by parent royalty id; matching rows are copied into new
            // beans.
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
        for (int i = 0; i < contractRoyaltiesUnitMinGuarDOList.size(); i++) {
            ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = contractRoyaltiesUnitMinGuarDOList.get(i);
            // Same filter for minimum guarantee rows.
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
        for (int i = 0; i < contractRoyaltiesUnitCapDOList.size(); i++) {
            ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = contractRoyaltiesUnitCapDOList.get(i);
            // Same filter for cap rows.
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
        // Finds the party whose id equals the first selected key and fills the party entry fields
        // from it. Oracle copies id and client code straight across, while Teradata swaps them
        // back. The stored fraction is shown as a percentage: 0.25 becomes 25.00, which strips and
        // prints as "25".
        if (form.getSelectedPartyItems().length > 0 && contractDO.getPartiesDO() != null) {
            String partyKey = form.getSelectedPartyItems()[0];
            for (int i = 0; i < contractDO.getPartiesDO().size(); i++) {
                ContractPartyBean contractPartyBean = contractDO.getPartiesDO().get(i);
                if (partyKey.equals(contractPartyBean.getPartyBusinessId())) {
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        form.setPartyPartyBusinessId(contractPartyBean.getPartyBusinessId()); 
                        form.setPartyPartyBusinessClientCode(contractPartyBean.getPartyBusinessClientCode());     
                    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        form.setPartyPartyBusinessId(contractPartyBean.getPartyBusinessClientCode()); 
                        form.setPartyPartyBusinessClientCode(contractPartyBean.getPartyBusinessId());                       
                    }
                    
                    form.setPartyPartyTypeId(contractPartyBean.getPartyTypeId());
                    form.setPartyPayFeeToParty(contractPartyBean.getPartyPayFeeToParty());
                    // A BigDecimal never prints as an empty string, so only a null value skips the
                    // conversion.
                    if(contractPartyBean.getPartyPayToPartyPercent() != null && !"".equals(contractPartyBean.getPartyPayToPartyPercent().toString())) {
                        logger.debug("copySelectedContractPartyFromList form.getPartyPayToPartyPercent="+form.getPartyPayToPartyPercent());
                        BigDecimal tmpPartyPayToPartyPercent = contractPartyBean.getPartyPayToPartyPercent();
                        // Stored as a fraction, shown as a percentage
                        form.setPartyPayToPartyPercent(tmpPartyPayToPartyPercent != null ? tmpPartyPayToPartyPercent.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() : null);
                        logger.debug("copySelectedContractPartyFromList form.getPartyPayToPartyPercent="+form.getPartyPayToPartyPercent());
                    }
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
        // The selection key packs the parent royalty id, both dates and both volumes. A row
        // matches when its dates, formatted with dateToStringWithStandardFormatNew, and its
        // volumes equal those key parts. Selecting a fee row clears the other two unit selections.
        if (form.getSelectedRoyaltyUnitFeeItems().length > 0 && contractDO.getRoyaltyUnitFeesDO() != null) {
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            form.setSelectedRoyaltyUnitFeeItem(royaltyUnitFeeKey);
            // Reset the selections of the Royalty Unit sub-grids (Min. guar, Caps)
            form.setSelectedRoyaltyUnitMinGuarItem("");
            form.setSelectedRoyaltyUnitCapsItem("");

            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractDO.getRoyaltyUnitFeesDO().get(i);
                if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey))) {
                    if (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey)) &&
                        ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey)) &&
                        contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey)) &&
                        contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey))) {
                        // Dates are copied twice: as formatted strings through the helpers, and as
                        // Date values through the setters below.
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

                        break;
                    }
                }
            }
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
	private void copySelectedContractRoyaltyUnitMinGuarFromList(ContractForm form, ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException {
		if (form.getSelectedRoyaltyUnitMinGuarItems().length > 0 && contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
			String royaltyUnitMinGuarKey = form.getSelectedRoyaltyUnitMinGuarItems()[0];
			form.setSelectedRoyaltyUnitMinGuarItem(royaltyUnitMinGuarKey);
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = contractDO
						.getRoyaltyUnitMinGuaranteesDO().get(i);
				// Same five-part key match as in the unit fee case.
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
					// The separate guarantee date is copied through its own helper as a formatted
					// string.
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
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitCapsItem(royaltyUnitCapKey);
			for (int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++) {
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = contractDO
						.getRoyaltyUnitCapsDO().get(i);
				// Cap rows match on the same five key parts; the cap date is copied separately.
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
		// The right key is the right id itself. It becomes the selected right, and the royalty and
		// unit selections are cleared so the royalty grid switches to this right with nothing
		// under it selected. The id is also set on the DO.
		if (form.getSelectedRightItems().length > 0 && contractDO.getRightsDO() != null) {
			String rightKey = form.getSelectedRightItems()[0];
			form.setSelectedRightItem(rightKey);
			form.setSelectedProductRoyaltiesItem("");
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getRightsDO().size(); i++) {
				ContractRightBean contractRightBean = contractDO.getRightsDO().get(i);
				if (rightKey.equals(contractRightBean.getRightId())) {
					// Ids
					contractDO.setRightRightId(contractRightBean.getRightId());
					form.setRightRightId(contractRightBean.getRightId());
					form.setRightRightName(contractRightBean.getRightName());
					form.setRightRightBrandId(contractRightBean.getRightBrandId());
					// The product part group is a Long on the bean and a string on the form.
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
		// Royalty keys carry both the royalty id and its right id, and both must match. The
		// royalty id is also set on the DO, where the unit duplicate checks read it.
		if (form.getSelectedProductRoyaltiesItems().length > 0 && contractDO.getProductRoyaltiesDO() != null) {
			String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
			form.setSelectedProductRoyaltiesItem(rightRoyaltyKey);
			form.setSelectedRoyaltyUnitFeeItem("");
			form.setSelectedRoyaltyUnitMinGuarItem("");
			form.setSelectedRoyaltyUnitCapsItem("");
			for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
				ContractRightRoyaltyDO contractRightRoyaltyDO = contractDO
						.getProductRoyaltiesDO().get(i);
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
						// Fraction to percentage as for the contract revenue: "0.05" becomes 5.00,
						// which prints as "5".
						logger.debug("copySelectedContractPartyFromList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
						BigDecimal tmpRightRoyaltyRevenueFeePercent =new BigDecimal(contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent());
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



    /**
     * Writes the party entry fields back onto the row found by the first selected key, that is the
     * row's old id. A row added in this session stays MODE_INSERT, any other row becomes
     * MODE_UPDATE, and an inactive row is made active again.
     */
    private void updateSelectedContractPartyOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException {

        if ((form.getSelectedPartyItems().length > 0) && (contractDO.getPartiesDO() != null)) {
            String partyKey = form.getSelectedPartyItems()[0];
            for (int i = 0; i < contractDO.getPartiesDO().size(); i++) {
                ContractPartyBean contractPartyBean = contractDO.getPartiesDO().get(i);
                if (partyKey.equals(contractPartyBean.getPartyBusinessId())) {
                	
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
                    if ((form.getPartyPayToPartyPercent() != null) &&
                        (! "".equals(form.getPartyPayToPartyPercent())) &&
                        (ApplicationUtils.isDecimal(form.getPartyPayToPartyPercent()))){
                        logger.debug("updateSelectedContractPartyOnList form.getPartyPayToPartyPercent=" + form.getPartyPayToPartyPercent());
                        // Example: "25" divided by 100 stores 0.25. A blank or non-decimal entry
                        // skips this, and the row keeps its old percentage.
                        BigDecimal tmpPartyPayToPartyPercent = new BigDecimal(form.getPartyPayToPartyPercent());
                        contractPartyBean.setPartyPayToPartyPercent((tmpPartyPayToPartyPercent != null) ? (tmpPartyPayToPartyPercent.divide(BigDecimal.valueOf(100))) : null);
                        logger.debug("updateSelectedContractPartyOnList contractPartyBean.setPartyPayToPartyPercent=" + contractPartyBean.getPartyPayToPartyPercent().toString());
                    }
                    // A row not yet in the database keeps MODE_INSERT; only existing rows become
                    // updates.
                    if (contractPartyBean.getActionType() != IFDRDataObject.MODE_INSERT) {
                        contractPartyBean.setActionType(IFDRDataObject.MODE_UPDATE);
                    }
                    if ("I".equals(contractPartyBean.getActive())) {
                        contractPartyBean.setActive("A");
                    }
                    // Puts back the same object it changed, so the list already held the edit
                    // before this call.
                    contractDO.getPartiesDO().set(i, contractPartyBean);
                    return;
                }
            }
        }
    }


    /**
     * Same pattern for product rights. The group id is parsed to a Long, so it must be numeric.
     */
    private void updateSelectedContractProductRightOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException {

        if ((form.getSelectedRightItems().length > 0) && (contractDO.getRightsDO() != null)) {
            String rightKey = form.getSelectedRightItems()[0];
            for (int i = 0; i < contractDO.getRightsDO().size(); i++) {
                ContractRightBean contractRightBean = contractDO.getRightsDO().get(i);
                if (rightKey.equals(contractRightBean.getRightId())) {

                    // The id written here equals the selected key, since updateProductRightGridRow
                    // refused any change to it.
                    contractRightBean.setRightId(form.getRightRightId());
                    contractRightBean.setRightName(form.getRightRightName());
                    contractRightBean.setRightBrandId(form.getRightRightBrandId());
                    contractRightBean.setRightProductPartGroupId(new Long(form.getRightRightProductPartGroupId()));
                    if (contractRightBean.getActionType() != IFDRDataObject.MODE_INSERT) {
                        contractRightBean.setActionType(IFDRDataObject.MODE_UPDATE);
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
     * Same pattern for right royalties. The row is matched on royalty id and right id, and every
     * value field, the three dates and the percentage are overwritten from the form.
     */
    private void updateSelectedContractRightRoyaltyOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException, SDRException {

        if ((form.getSelectedProductRoyaltiesItems().length > 0) && (contractDO.getProductRoyaltiesDO() != null)) {
            String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
            for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
                ContractRightRoyaltyDO contractRightRoyaltyDO = contractDO.getProductRoyaltiesDO().get(i);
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
                    if ((form.getRightRoyaltyRevenueFeePercent() != null) &&
                        (! "".equals(form.getRightRoyaltyRevenueFeePercent())) &&
                        (ApplicationUtils.isDecimal(form.getRightRoyaltyRevenueFeePercent()))){
                        logger.debug("updateSelectedContractRightRoyaltyOnList form.getRightRoyaltyRevenueFeePercent=" + form.getRightRoyaltyRevenueFeePercent());
                        BigDecimal tmpRightRoyaltyRevenueFeePercent = new BigDecimal(form.getRightRoyaltyRevenueFeePercent());
                        // Example: "7.5" divided by 100 stores "0.075".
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
                    // A bad date string throws SDRException here, with the row's earlier fields
                    // already overwritten.
                    copyRightRoyaltyDateFromToDO(form, contractRightRoyaltyDO);
                    copyRightRoyaltyDateToToDO(form, contractRightRoyaltyDO);
                    copyRightRoyaltyTriggerDateToDO(form, contractRightRoyaltyDO);
                    contractRightRoyaltyDO.setRightRoyaltyContractCapAmount(form.getRightRoyaltyContractCapAmount());
                    contractRightRoyaltyDO.setRightRoyaltyFee(form.getRightRoyaltyFee());
                    contractRightRoyaltyDO.setRightRoyaltyComment(form.getRightRoyaltyComment());
                    contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(form.getRightRoyaltyLedgerCodeBlock());
                    if (contractRightRoyaltyDO.getActionType() != IFDRDataObject.MODE_INSERT) {
                        contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_UPDATE);
                    }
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
     * Unit fee rows: besides the values being overwritten, the selected key becomes the current
     * unit selection and the other two unit selections are cleared.
     */
    private void updateSelectedContractRoyaltyUnitFeeOnList(ContractForm form, ContractDO contractDO)
        throws IllegalAccessException, InvocationTargetException, SDRException {

        if ((form.getSelectedRoyaltyUnitFeeItems().length > 0) && (contractDO.getRoyaltyUnitFeesDO() != null)) {
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            form.setSelectedRoyaltyUnitFeeItem(royaltyUnitFeeKey);
            form.setSelectedRoyaltyUnitMinGuarItem("");
            form.setSelectedRoyaltyUnitCapsItem("");
            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractDO.getRoyaltyUnitFeesDO().get(i);
                if ((contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey))) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey))) &&
                    (ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey))) &&
                    (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey))) &&
                    (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey)))) {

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
                    if (contractRoyaltyUnitFeeDO.getActionType() != IFDRDataObject.MODE_INSERT) {
                        contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_UPDATE);
                    }
                    if ("I".equals(contractRoyaltyUnitFeeDO.getActive())) {
						contractRoyaltyUnitFeeDO.setActive("A");
					}
                    contractDO.getRoyaltyUnitFeesDO().set(i, contractRoyaltyUnitFeeDO);
                    return;
                }
            }
        }
    }

    /**
     * Minimum guarantee version; it uses break instead of return, with the same effect, since
     * nothing follows the loop.
     */
    private void updateSelectedContractRoyaltyUnitMinGuarOnList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
        if(form.getSelectedRoyaltyUnitMinGuarItems().length > 0 && contractDO.getRoyaltyUnitMinGuaranteesDO() != null){
            String royaltyUnitMinGuarKey = form.getSelectedRoyaltyUnitMinGuarItems()[0];
            form.setSelectedRoyaltyUnitMinGuarItem(royaltyUnitMinGuarKey);
            form.setSelectedRoyaltyUnitFeeItem("");
            form.setSelectedRoyaltyUnitCapsItem("");
            for(int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++){
                ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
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
                    if(contractRoyaltyUnitMinGuarDO.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_UPDATE);
                    if("I".equals(contractRoyaltyUnitMinGuarDO.getActive()))
                        contractRoyaltyUnitMinGuarDO.setActive("A");
                    contractDO.getRoyaltyUnitMinGuaranteesDO().set(i, contractRoyaltyUnitMinGuarDO);
                    break;
                }//if
            }//for
        }//if
    }//updateSelectedContractRoyaltyUnitMinGuarOnList

    /**
     * Cap version of the same update, including the separate cap date.
     */
    private void updateSelectedContractRoyaltyUnitCapOnList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
        if(form.getSelectedRoyaltyUnitCapsItems().length > 0 && contractDO.getRoyaltyUnitCapsDO() != null){
            String royaltyUnitCapKey = form.getSelectedRoyaltyUnitCapsItems()[0];
            form.setSelectedRoyaltyUnitMinGuarItem("");
            form.setSelectedRoyaltyUnitFeeItem("");
            form.setSelectedRoyaltyUnitCapsItem(royaltyUnitCapKey);
            for(int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++){
                ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = contractDO.getRoyaltyUnitCapsDO().get(i);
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
                    if(contractRoyaltyUnitCapDO.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_UPDATE);
                    if("I".equals(contractRoyaltyUnitCapDO.getActive()))
                        contractRoyaltyUnitCapDO.setActive("A");
                    contractDO.getRoyaltyUnitCapsDO().set(i, contractRoyaltyUnitCapDO);
                    break;
                }//if
            }//for
        }//if
    }//updateSelectedContractRoyaltyUnitCapOnList


    /**
     * Called after a royalty is added under a right. If that right is an unsaved row already
     * marked MODE_PHYSICAL_DELETE, it becomes MODE_INSERT with active "I". That is the state
     * deleteSelectedContractProductRightFromList gives an unsaved right that still has royalties,
     * so the row is no longer marked for physical delete while a royalty refers to it.
     */
    private void actualizeContractProductRightStatusesOnList(String rightId, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(rightId != null && rightId.length() > 0 && contractDO.getRightsDO() != null){
            for(int i = 0; i < contractDO.getRightsDO().size(); i++){
                ContractRightBean contractRightBean = contractDO.getRightsDO().get(i);
                if(rightId.equals(contractRightBean.getRightId())){
                    if(contractRightBean.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE){
                        contractRightBean.setActionType(IFDRDataObject.MODE_INSERT);
                        contractRightBean.setActive("I");
                        contractDO.getRightsDO().set(i, contractRightBean);
                    }//if
                    break;
                }//if
            }//for
        }//if
    }//actualizeContractProductRightStatusesOnList

    /**
     * Same revival for a right royalty when a unit row is added beneath it, matched on royalty id
     * and right id.
     */
    private void actualizeContractRightRoyaltyStatusesOnList(String rightId, String rightRoyaltyId, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(rightId != null && rightId.length() > 0 &&
           rightRoyaltyId != null && rightRoyaltyId.length() > 0 &&
           contractDO.getProductRoyaltiesDO() != null){
            for(int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++){
                ContractRightRoyaltyDO contractRightRoyaltyDO = contractDO.getProductRoyaltiesDO().get(i);
                if(contractRightRoyaltyDO.getRightRoyaltyId().equals(rightRoyaltyId) && contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId)){
                    if(contractRightRoyaltyDO.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE){
                        contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_INSERT);
                        contractRightRoyaltyDO.setActive("I");
                        contractDO.getProductRoyaltiesDO().set(i, contractRightRoyaltyDO);
                    }//if
                    break;
                }//if
            }//for
        }//if
    }//actualizeContractRightRoyaltyStatusesOnList


    /**
     * Nothing is removed from the list; the row is only marked. Stored rows get
     * MODE_LOGICAL_DELETE, and rows added in this session get MODE_PHYSICAL_DELETE.
     */
    private void deleteSelectedContractPartyFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedPartyItems().length > 0 && contractDO.getPartiesDO() != null){
            String partyKey = form.getSelectedPartyItems()[0];
            for(int i = 0; i < contractDO.getPartiesDO().size(); i++){
                ContractPartyBean contractPartyBean = contractDO.getPartiesDO().get(i);
                if(partyKey.equals(contractPartyBean.getPartyBusinessId())){
                    if(contractPartyBean.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractPartyBean.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
                    else
                        contractPartyBean.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
                    contractDO.getPartiesDO().set(i, contractPartyBean);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractPartyFromList


    /**
     * When the deleted right is the selected one, every selection below it is cleared first. A
     * stored right becomes a logical delete. An unsaved right is physically deleted when no
     * royalty refers to it; otherwise it is only marked inactive and keeps MODE_INSERT.
     */
    private void deleteSelectedContractProductRightFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedRightItems().length > 0 && contractDO.getRightsDO() != null){
            String rightKey = form.getSelectedRightItems()[0];
            if(rightKey.equals(form.getSelectedRightItem())){
                form.setSelectedRightItem("");
                form.setSelectedProductRoyaltiesItem("");
                form.setSelectedRoyaltyUnitFeeItem("");
                form.setSelectedRoyaltyUnitMinGuarItem("");
                form.setSelectedRoyaltyUnitCapsItem("");
            }//if
            for(int i = 0; i < contractDO.getRightsDO().size(); i++){
                ContractRightBean contractRightBean = contractDO.getRightsDO().get(i);
                if(rightKey.equals(contractRightBean.getRightId())){
                    if(contractRightBean.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractRightBean.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
                    else if(!checkContractRightRoyaltyWhetherExists(rightKey, contractDO))
                        contractRightBean.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
                    else
                        contractRightBean.setActive("I");
                    contractDO.getRightsDO().set(i, contractRightBean);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractProductRightFromList

    /**
     * The same three-way choice for a royalty, with its unit fee, minimum guarantee and cap rows
     * as the dependants. Only the royalty and unit selections are cleared when it was selected.
     */
    private void deleteSelectedContractRightRoyaltyFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedProductRoyaltiesItems().length > 0 && contractDO.getProductRoyaltiesDO() != null){
            String rightRoyaltyKey = form.getSelectedProductRoyaltiesItems()[0];
            if(rightRoyaltyKey.equals(form.getSelectedProductRoyaltiesItem())){
                form.setSelectedProductRoyaltiesItem("");
                form.setSelectedRoyaltyUnitFeeItem("");
                form.setSelectedRoyaltyUnitMinGuarItem("");
                form.setSelectedRoyaltyUnitCapsItem("");
            }//if
            for(int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++){
                ContractRightRoyaltyDO contractRightRoyaltyDO = contractDO.getProductRoyaltiesDO().get(i);
                if(contractRightRoyaltyDO.getRightRoyaltyId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey)) &&
                   contractRightRoyaltyDO.getRightRoyaltyRightId().equals(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(rightRoyaltyKey))){
                    if(contractRightRoyaltyDO.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
                    else if(!checkContractRoyaltyUnitFeeWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO) &&
                            !checkContractRoyaltyUnitMinGuarWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO) &&
                            !checkContractRoyaltyUnitCapsWhetherExists(ContractRightRoyaltyBean.getKeyPartRoyaltyId(rightRoyaltyKey), contractDO))
                        contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
                    else
                        contractRightRoyaltyDO.setActive("I");
                    contractDO.getProductRoyaltiesDO().set(i, contractRightRoyaltyDO);
                    break;
                }//if
            }//for
        }//if
    }//deleteSelectedContractRightRoyaltyFromList


    /**
     * Unit fee rows have no dependants, so only the logical-or-physical choice applies, and only
     * the unit fee selection is cleared.
     */
    private void deleteSelectedContractRoyaltyUnitFeeFromList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        if(form.getSelectedRoyaltyUnitFeeItems().length > 0 && contractDO.getRoyaltyUnitFeesDO() != null){
            String royaltyUnitFeeKey = form.getSelectedRoyaltyUnitFeeItems()[0];
            if(royaltyUnitFeeKey.equals(form.getSelectedRoyaltyUnitFeeItem()))
                form.setSelectedRoyaltyUnitFeeItem("");
            for(int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++){
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractDO.getRoyaltyUnitFeesDO().get(i);
                if(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(ContractRoyaltyUnitFeeBean.getKeyPartRoyaltyRightId(royaltyUnitFeeKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()).equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateFrom(royaltyUnitFeeKey)) &&
                   ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()). equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitDateTo(royaltyUnitFeeKey)) &&
                   contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeFrom(royaltyUnitFeeKey)) &&
                   contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo().equals(ContractRoyaltyUnitFeeBean.getKeyPartUnitVolumeTo(royaltyUnitFeeKey))){
                    if(contractRoyaltyUnitFeeDO.getActionType() != IFDRDataObject.MODE_INSERT)
                        contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
                    else
                        contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
                    contractDO.getRoyaltyUnitFeesDO().set(i, contractRoyaltyUnitFeeDO);
                    break;
                }//if
            }//for
        }//if
    }
	private void deleteSelectedContractRoyaltyUnitMinGuarFromList(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		// Minimum guarantee rows: same five-part key match and the same logical-or-physical
		// marking.
		if (contractForm.getSelectedRoyaltyUnitMinGuarItems().length>0&&contractDO.getRoyaltyUnitMinGuaranteesDO()!=null)
		{
			String key=contractForm.getSelectedRoyaltyUnitMinGuarItems()[0];
			if ( key.equals(contractForm.getSelectedRoyaltyUnitMinGuarItem()) )
			{
				contractForm.setSelectedRoyaltyUnitMinGuarItem("");
			}
			for (int i=0;i<contractDO.getRoyaltyUnitMinGuaranteesDO().size();i++)
			{
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
				if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartRoyaltyRightId(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()).equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateFrom(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()).equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitDateTo(key))&&
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeFrom(key))&&
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo().equals(ContractRoyaltyUnitMinGuarBean.getKeyPartUnitVolumeTo(key)))
				{
					if (contractRoyaltyUnitMinGuarDO.getActionType()!=IFDRDataObject.MODE_INSERT)
					{
						contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
					}
					else
					{
						contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
					}
					contractDO.getRoyaltyUnitMinGuaranteesDO().set(i,contractRoyaltyUnitMinGuarDO);
					break;
				}
			}
		}
	}

	private void deleteSelectedContractRoyaltyUnitCapFromList(
			ContractForm contractForm,
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException, SDRException
	{
		// Cap rows: same five-part key match and the same logical-or-physical marking.
		if (contractForm.getSelectedRoyaltyUnitCapsItems().length>0&&contractDO.getRoyaltyUnitCapsDO()!=null)
		{
			String key=contractForm.getSelectedRoyaltyUnitCapsItems()[0];
			if ( key.equals(contractForm.getSelectedRoyaltyUnitCapsItem()) )
			{
				contractForm.setSelectedRoyaltyUnitCapsItem("");
			}
			for (int i=0;i<contractDO.getRoyaltyUnitCapsDO().size();i++)
			{
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=contractDO.getRoyaltyUnitCapsDO().get(i);
				if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(ContractRoyaltyUnitCapBean.getKeyPartRoyaltyRightId(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()).equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateFrom(key))&&
					ApplicationUtils.dateToStringWithStandardFormatNew(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()).equals(ContractRoyaltyUnitCapBean.getKeyPartUnitDateTo(key))&&
					contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeFrom().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeFrom(key))&&
					contractRoyaltyUnitCapDO.getRoyaltyUnitCapVolumeTo().equals(ContractRoyaltyUnitCapBean.getKeyPartUnitVolumeTo(key)))
				{
					if (contractRoyaltyUnitCapDO.getActionType()!=IFDRDataObject.MODE_INSERT)
					{
						contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
					}
					else
					{
						contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_PHYSICAL_DELETE);
					}
					contractDO.getRoyaltyUnitCapsDO().set(i,contractRoyaltyUnitCapDO);
					break;
				}
			}
		}
	}

	/**
	 * Order matters: rights are handled before royalties, and royalties before unit rows, so an
	 * inactive parent takes its children with it before the children's own pass. Surviving rows of
	 * every list become MODE_INSERT for the copy.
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
		// Runs backwards so removing index i does not shift rows still to be visited. Example:
		// with [A inactive, B active], B at index 1 is made an insert, then A at index 0 is
		// removed.
		for (int i=contractDO.getPartiesDO().size()-1; i>=0; i--)
		{
			ContractPartyBean contractPartyBean=contractDO.getPartiesDO().get(i);
			if ("I".equals(contractPartyBean.getActive()))
			{
				contractDO.getPartiesDO().remove(i);
			}
			else
			{
				contractPartyBean.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getPartiesDO().set(i,contractPartyBean);
			}
		}
	}

	private void deleteInactiveContractProductRightFromList(ContractDO contractDO)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRightsDO().size()-1; i>=0; i--)
		{
			ContractRightBean contractRightBean=contractDO.getRightsDO().get(i);
			if ("I".equals(contractRightBean.getActive()))
			{
				// Royalties of the inactive right, and their unit rows, are removed first so
				// nothing is left pointing at the removed right.
				deleteRelatedContractRightRoyaltyFromList(contractDO,contractRightBean.getRightId());
				contractDO.getRightsDO().remove(i);
			}
			else
			{
				contractRightBean.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getRightsDO().set(i,contractRightBean);
			}
		}
	}

	private void deleteInactiveContractRightRoyaltyFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		for (int i=contractDO.getProductRoyaltiesDO().size()-1; i>=0; i--)
		{
			ContractRightRoyaltyDO contractRightRoyaltyDO=contractDO.getProductRoyaltiesDO().get(i);
			if ("I".equals(contractRightRoyaltyDO.getActive()))
			{
				// Unit rows of an inactive royalty are removed before the royalty itself.
				deleteRelatedContractRoyaltyUnitFeeFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitMinGuarFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitCapFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				contractDO.getProductRoyaltiesDO().remove(i);
			}
			else
			{
				contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getProductRoyaltiesDO().set(i,contractRightRoyaltyDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitFeeFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitFeesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO=contractDO.getRoyaltyUnitFeesDO().get(i);
			if ("I".equals(contractRoyaltyUnitFeeDO.getActive()))
			{
				contractDO.getRoyaltyUnitFeesDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getRoyaltyUnitFeesDO().set(i,contractRoyaltyUnitFeeDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitMinGuarFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitMinGuaranteesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
			if ("I".equals(contractRoyaltyUnitMinGuarDO.getActive()))
			{
				contractDO.getRoyaltyUnitMinGuaranteesDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getRoyaltyUnitMinGuaranteesDO().set(i,contractRoyaltyUnitMinGuarDO);
			}
		}
	}

	private void deleteInactiveContractRoyaltyUnitCapFromList(
			ContractDO contractDO) throws IllegalAccessException,
			InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitCapsDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=contractDO.getRoyaltyUnitCapsDO().get(i);
			if ("I".equals(contractRoyaltyUnitCapDO.getActive()))
			{
				contractDO.getRoyaltyUnitCapsDO().remove(i);
			}
			else
			{
				contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_INSERT);
				contractDO.getRoyaltyUnitCapsDO().set(i,contractRoyaltyUnitCapDO);
			}
		}
	}

	/**
	 * Removes every royalty of the given right, whatever its flags, along with the unit rows of
	 * each.
	 */
	private void deleteRelatedContractRightRoyaltyFromList(ContractDO contractDO,String rightId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getProductRoyaltiesDO().size()-1; i>=0; i--)
		{
			ContractRightRoyaltyDO contractRightRoyaltyDO=contractDO.getProductRoyaltiesDO().get(i);
			if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(rightId))
			{
				deleteRelatedContractRoyaltyUnitFeeFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitMinGuarFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				deleteRelatedContractRoyaltyUnitCapFromList(contractDO,contractRightRoyaltyDO.getRightRoyaltyId());
				contractDO.getProductRoyaltiesDO().remove(i);
			}
		}
	}
	private void deleteRelatedContractRoyaltyUnitFeeFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		// Backwards again, removing every unit fee row of the royalty.
		for (int i=contractDO.getRoyaltyUnitFeesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO=contractDO.getRoyaltyUnitFeesDO().get(i);
			if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(rightRoyaltyId))
			{
				contractDO.getRoyaltyUnitFeesDO().remove(i);
			}
		}
	}

	private void deleteRelatedContractRoyaltyUnitMinGuarFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitMinGuaranteesDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO=contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
			if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(rightRoyaltyId))
			{
				contractDO.getRoyaltyUnitMinGuaranteesDO().remove(i);
			}
		}
	}

	private void deleteRelatedContractRoyaltyUnitCapFromList(ContractDO contractDO,String rightRoyaltyId)
			throws IllegalAccessException, InvocationTargetException
	{
		for (int i=contractDO.getRoyaltyUnitCapsDO().size()-1; i>=0; i--)
		{
			ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO=contractDO.getRoyaltyUnitCapsDO().get(i);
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
		// Compares the typed party id with each row's id; rows marked for deletion count as
		// clashes too.
		if (contractDO.getPartiesDO()!=null)
		{
			String partyPartyBusinessId=contractForm.getPartyPartyBusinessId();
			for (int i=0;i<contractDO.getPartiesDO().size();i++)
			{
				ContractPartyBean contractPartyBean=contractDO.getPartiesDO().get(i);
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
			// With nothing selected the key is "", so every matching row counts as a clash.
			String key=contractForm.getSelectedPartyItems().length>0?contractForm.getSelectedPartyItems()[0]:"";
			String partyPartyBusinessId=contractForm.getPartyPartyBusinessId();
			for (int i=0;i<contractDO.getPartiesDO().size();i++)
			{
				ContractPartyBean contractPartyBean=contractDO.getPartiesDO().get(i);
				// Example: the selected row "P1" saved as "P1" passes; saved as "P2", it fails
				// when another row already has "P2".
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
			// Ids are compared as exact strings across every right row, deleted ones included.
			String rightRightId=contractForm.getRightRightId();
			for (int i=0;i<contractDO.getRightsDO().size();i++)
			{
				ContractRightBean contractProductRightBean=contractDO.getRightsDO().get(i);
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
			// The form's group id must be numeric. An empty or non-numeric value throws
			// NumberFormatException, which the calling action turns into the error forward.
			Long rightRightProductPartGroupId = new Long(contractForm.getRightRightProductPartGroupId());
			for (int i=0;i<contractDO.getRightsDO().size();i++)
			{
				ContractRightBean contractProductRightBean=contractDO.getRightsDO().get(i);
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
				ContractRightBean contractProductRightBean=contractDO.getRightsDO().get(i);
				// The row under the selected key is skipped, so a right may keep its own brand and
				// group.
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
		// The form's right id must equal the first selected key. With nothing selected the key is
		// "", and only an empty id passes.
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
				ContractRightRoyaltyDO contractRightRoyaltyDO=contractDO.getProductRoyaltiesDO().get(i);
				// Royalty ids must be unique across the whole contract, not only within one right.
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
		// The delete logic uses this to decide whether an unsaved right can be physically deleted.
		if (contractDO.getProductRoyaltiesDO()!=null)
		{
			for (int i=0;i<contractDO.getProductRoyaltiesDO().size();i++)
			{
				ContractRightRoyaltyDO contractRightRoyaltyDO=contractDO.getProductRoyaltiesDO().get(i);
				if (contractRightRoyaltyDO.getRightRoyaltyRightId().equals(productRightId))
				{
					return true;
				}
			}
		}
		return false;
	}

    private boolean checkContractRightRoyaltyAdditionalUniqness(ContractForm contractForm,
                        ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        ContractRightRoyaltyDO contractRightRoyaltyDO;
    
        if (contractDO.getProductRoyaltiesDO() != null) {
            // The parent right is the selected right item, or "" when none is set.
            String rightId = (contractForm.getSelectedRightItem() != null) ?
                    contractForm.getSelectedRightItem() : "";
    
            String regionId = contractForm.getRightRoyaltyRegionId();
            String rightCategoryId = contractForm.getRightRoyaltyRightsCategId();
            String rightSubCategoryId = contractForm.getRightRoyaltyRightsSubcategId();
            String rightFormatId = contractForm.getRightRoyaltyFormatId();
            String rightChannelId = contractForm.getRightRoyaltyChannelId();
    
            for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
                contractRightRoyaltyDO =contractDO.getProductRoyaltiesDO().get(i);
    
                // Right, region, category and channel must match exactly. Subcategory and format
                // also count as equal when a null on the row meets "" on the form. Example: row
                // subcategory null with form "" matches; row "S1" with form "S1" matches; row null
                // with form "S1" does not. A full match is a clash.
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

    private boolean checkContractRightRoyaltyAdditionalUniqnessForUpdate(ContractForm contractForm,
                        ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
        ContractRightRoyaltyDO contractRightRoyaltyDO;
    
        if (contractDO.getProductRoyaltiesDO() != null) {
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
                contractRightRoyaltyDO = contractDO.getProductRoyaltiesDO().get(i);
    
                // Same test, skipping the royalty whose id is in the selected key.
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

    private boolean checkContractRightRoyaltyUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        String rightRoyaltyKey = contractForm.getSelectedProductRoyaltiesItems().length > 0 ?
                contractForm.getSelectedProductRoyaltiesItems()[0] : "";
    
        // The royalty id cut from the selected key must equal the form's id, so editing the id is
        // refused.
        if (!contractForm.getRightRoyaltyId().equals(ContractRightRoyaltyBean
                                                     .getKeyPartRoyaltyId(rightRoyaltyKey))) {
            return false;
        }
        return true;
    }

    private boolean checkContractRoyaltyUnitFeeUniqness(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {

        // The candidate dates are rebuilt from the separate day, month and year fields, then
        // compared as formatted strings with each row's dates.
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
    
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractDO.getRoyaltyUnitFeesDO().get(i);
    
                // Only rows of the royalty held on the DO are compared; a match on both dates and
                // both volumes is a duplicate.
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
     * Any unit fee row under the royalty counts as a dependant, whatever its flags.
     */
    private boolean checkContractRoyaltyUnitFeeWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitFeesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
    
                ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = 
                    contractDO.getRoyaltyUnitFeesDO().get(i);
    
                if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitFeeUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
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
    
        // Example: a selected key with volume-to "100" and a form now saying "200" fails,
        // producing the not-allowed-update-key errors on all four fields.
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

    private boolean checkContractRoyaltyUnitMinGuarUniqness(ContractForm contractForm, ContractDO contractDO) 
                            throws IllegalAccessException, InvocationTargetException {

        // Minimum guarantee duplicate check, built the same way from the day, month and year
        // fields.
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
                 contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
     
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
     * Any minimum guarantee row under the royalty counts as a dependant.
     */
    private boolean checkContractRoyaltyUnitMinGuarWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
    
                ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = 
                    contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
    
                if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitMinGuarUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        // Key comparison for minimum guarantee rows, against the parts of the first selected key.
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

    private boolean checkContractRoyaltyUnitCapsUniqness(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {

        // Cap duplicate check, with the same construction and rules as the unit fee one.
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
                    contractDO.getRoyaltyUnitCapsDO().get(i);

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
     * Any cap row under the royalty counts as a dependant.
     */
    private boolean checkContractRoyaltyUnitCapsWhetherExists(String rightRoyaltyId, ContractDO contractDO) 
                                throws InvocationTargetException {
        if (contractDO.getRoyaltyUnitCapsDO() != null) {
            for (int i = 0; i < contractDO.getRoyaltyUnitCapsDO().size(); i++) {
    
                ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = 
                    contractDO.getRoyaltyUnitCapsDO().get(i);
    
                if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapRightRoyaltyId().equals(rightRoyaltyId)) 
                    return true;
            } 
        }
        return false;
    }

    private boolean checkContractRoyaltyUnitCapUpdateOfKey(ContractForm contractForm, ContractDO contractDO) 
                                throws IllegalAccessException, InvocationTargetException {
        // Key comparison for cap rows; an empty selection gives key "".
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

	/**
	 * Builds a new party bean from the entry fields and appends it as MODE_INSERT. On Teradata the
	 * form's client-code field, which holds the resolved id, becomes the bean's id.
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
            // Example: "25" becomes 0.25 on the bean. A blank or non-decimal value leaves the
            // percentage as the new bean had it.
            logger.debug("addContractPartyToList form.getPartyPayToPartyPercent=" + form.getPartyPayToPartyPercent());
            BigDecimal tmpPartyPayToPartyPercent = new BigDecimal(form.getPartyPayToPartyPercent());
            contractPartyBean.setPartyPayToPartyPercent(tmpPartyPayToPartyPercent != null ? tmpPartyPayToPartyPercent.divide(BigDecimal.valueOf(100))  : null);
            logger.debug("addContractPartyToList contractPartyBean.setPartyPayToPartyPercent=" + contractPartyBean.getPartyPayToPartyPercent().toString());
        }
		
		contractPartyBean.setActionType(IFDRDataObject.MODE_INSERT);

		// The DO's party list must exist; getEmptyContract and the loaders provide it.
		contractDO.getPartiesDO().add(contractPartyBean);

		// clear form fields
		form.setPartyPartyBusinessId("");
		form.setPartyPartyBusinessClientCode("");
		form.setPartyPartyTypeId("");
		form.setPartyPayFeeToParty("");
		form.setPartyPayToPartyPercent("");

	}

	private void addContractProductRightToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException {
		ContractRightBean contractRightBean = new ContractRightBean();
		contractRightBean.setRightId(form.getRightRightId());
		contractRightBean.setRightName(form.getRightRightName());
		contractRightBean.setRightBrandId(form.getRightRightBrandId());
		// The group id is parsed to a Long, so it must be numeric.
		contractRightBean.setRightProductPartGroupId(new Long(form.getRightRightProductPartGroupId()));
		contractRightBean.setActionType(IFDRDataObject.MODE_INSERT);

		contractDO.getRightsDO().add(contractRightBean);

		// clear form fields
		form.setRightRightId("");
		form.setRightRightName("");
		form.setRightRightBrandId("");
		form.setRightRightProductPartGroupId("");
	}

	/**
	 * Builds a new right royalty from the entry fields under the selected right, appends it as
	 * MODE_INSERT, revives the parent right if needed, and clears the royalty entry fields.
	 */
	private void addContractRightRoyaltyToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractRightRoyaltyDO contractRightRoyaltyDO = new ContractRightRoyaltyDO();

		// The selected right item holds the right id, since
		// copySelectedContractProductRightFromList stores the key unchanged.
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
            // Example: "7.5" becomes "0.075".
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

		// Date strings are parsed here. A bad string throws SDRException before the row is
		// appended, and the add action reports it through its generic handler.
		copyRightRoyaltyDateFromToDO(form, contractRightRoyaltyDO);
		copyRightRoyaltyDateToToDO(form, contractRightRoyaltyDO);
		copyRightRoyaltyTriggerDateToDO(form, contractRightRoyaltyDO);

		contractRightRoyaltyDO.setRightRoyaltyContractCapAmount(form.getRightRoyaltyContractCapAmount());
		contractRightRoyaltyDO.setRightRoyaltyFee(form.getRightRoyaltyFee());
		contractRightRoyaltyDO.setRightRoyaltyComment(form.getRightRoyaltyComment());
		contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(form.getRightRoyaltyLedgerCodeBlock());
		contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_INSERT);
		contractDO.getProductRoyaltiesDO().add(contractRightRoyaltyDO);

		// Revives the parent right if it was waiting for physical deletion.
		actualizeContractProductRightStatusesOnList(form.getSelectedRightItem(), contractDO);

		// clear form fields
		clearRightRoyaltyFormControls(form);
	}

	/**
	 * Resets every right royalty entry field to "", including the day, month and year parts of its
	 * three dates.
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

	private void addContractRoyaltyUnitFeeToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

		// The parent royalty id is cut from the selected royalty key.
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
		contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_INSERT);

		contractDO.getRoyaltyUnitFeesDO().add(contractRoyaltyUnitFeeDO);

		// Revives the parent royalty, matched by the right id and royalty id from the key, if it
		// was waiting for physical deletion.
		actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()), ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()), contractDO);

		// clear form fields
		form.setSelectedRoyaltyUnitFeeItem("");
		// All three unit selections are cleared, so no unit row is selected after the add.
		form.setSelectedRoyaltyUnitMinGuarItem("");
		form.setSelectedRoyaltyUnitCapsItem("");

		clearRoyaltyUnitFeeFormControls(form);
	}

  private void addContractRoyaltyUnitMinGuarToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
    // Make new ContractRoyaltyUnitMinGuarDO object
    ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

    // Copy form values to ContractRoyaltyUnitMinGuarDO object to be added on list
    String rightRoyaltyId = ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem());
    // The parent royalty id comes from the selected royalty key, as for unit fees.
    contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId(rightRoyaltyId);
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
    // New rows always start as pending inserts.
    contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_INSERT);
    
    // Add ContractRoyaltyUnitMinGuarDO object to the list
    contractDO.getRoyaltyUnitMinGuaranteesDO().add(contractRoyaltyUnitMinGuarDO);
    
    // Update the statuses of the right royalties on the list
    actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()),
                                                ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()),
                                                contractDO);
    
    // Clear the selected royalty items
    form.setSelectedRoyaltyUnitFeeItem("");
    form.setSelectedRoyaltyUnitMinGuarItem("");
    form.setSelectedRoyaltyUnitCapsItem("");
    
    // Reset UnitMinGuar form controls
    clearRoyaltyUnitMinGuarFormControls(form);
  } //addContractRoyaltyUnitMinGuarToList() 

  private void addContractRoyaltyUnitCapToList(ContractForm form, ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
    // Make new ContractRoyaltyUnitCapDO object
    ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

    // Copy form values to ContractRoyaltyUnitCapDO object to be added on list
    String rightRoyaltyId = ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem());
    // The parent royalty id comes from the selected royalty key; the cap date is parsed separately
    // below.
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId(rightRoyaltyId);
    copyRoyaltyUnitCapDateFromToDO(form, contractRoyaltyUnitCapDO);
    copyRoyaltyUnitCapDateToToDO(form, contractRoyaltyUnitCapDO);
    copyRoyaltyUnitCapCapDateToDO(form, contractRoyaltyUnitCapDO);
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(form.getRoyaltyUnitCapVolumeFrom());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(form.getRoyaltyUnitCapVolumeTo());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(form.getRoyaltyUnitCapUnitMaxCap());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(form.getRoyaltyUnitCapLumpMaxCap());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType(form.getRoyaltyUnitCapCapType());
    contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear(form.getRoyaltyUnitCapMaxLicensesPerYear());
    contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_INSERT);
    
    // Add ContractRoyaltyUnitCapDO object to the list
    contractDO.getRoyaltyUnitCapsDO().add(contractRoyaltyUnitCapDO);
    
    // Update the statuses of the right royalties on the list
    actualizeContractRightRoyaltyStatusesOnList(ContractRightRoyaltyBean.getKeyPartRoyaltyRightId(form.getSelectedProductRoyaltiesItem()),
                                                ContractRightRoyaltyBean.getKeyPartRoyaltyId(form.getSelectedProductRoyaltiesItem()),
                                                contractDO);
    
    // Clear the selected royalty items
    form.setSelectedRoyaltyUnitFeeItem("");
    form.setSelectedRoyaltyUnitMinGuarItem("");
    form.setSelectedRoyaltyUnitCapsItem("");
    
    // Reset UnitCap form controls
    clearRoyaltyUnitCapFormControls(form);
  } //addContractRoyaltyUnitCapToList() 

  /**
   * Resets the unit fee entry fields, dates as day, month and year parts, to "".
   */
  private void clearRoyaltyUnitFeeFormControls(ContractForm form) {
      // Royalty/Unit Fee section
      form.setRoyaltyUnitFeeDateFromDay("");
      form.setRoyaltyUnitFeeDateFromMonth("");
      form.setRoyaltyUnitFeeDateFromYear("");
      form.setRoyaltyUnitFeeDateToDay("");
      form.setRoyaltyUnitFeeDateToMonth("");
      form.setRoyaltyUnitFeeDateToYear("");
      form.setRoyaltyUnitFeeVolumeFrom("");
      form.setRoyaltyUnitFeeVolumeTo("");
      form.setRoyaltyUnitFeeUnitFee("");
      form.setRoyaltyUnitFeePrice("");
      form.setRoyaltyUnitFeeUnitFeePercent("");
      form.setRoyaltyUnitFeeUnitFeeMin("");
      form.setRoyaltyUnitFeeUnitFeePercentMin("");
      form.setRoyaltyUnitFeeUnitFeeMax("");
      form.setRoyaltyUnitFeeUnitFeePercentMax("");
      form.setRoyaltyUnitFeeListPrice("");
      form.setRoyaltyUnitFeeMinPrice("");
      form.setRoyaltyUnitFeeMaxPrice("");
      form.setRoyaltyUnitFeeNetPrice("");
      form.setRoyaltyUnitFeeDealerDiscount("");
  } //clearRoyaltyUnitFeeFormControls() 

  /**
   * Resets the minimum guarantee entry fields: the three Date values become null and their parts
   * and the other fields become "".
   */
  private void clearRoyaltyUnitMinGuarFormControls(ContractForm form) {
      // Unit Min Guarantee section
      form.setRoyaltyUnitMinGuarDateFrom(null);
      form.setRoyaltyUnitMinGuarDateFromDay("");
      form.setRoyaltyUnitMinGuarDateFromMonth("");
      form.setRoyaltyUnitMinGuarDateFromYear("");
      form.setRoyaltyUnitMinGuarDateTo(null);
      form.setRoyaltyUnitMinGuarDateToDay("");
      form.setRoyaltyUnitMinGuarDateToMonth("");
      form.setRoyaltyUnitMinGuarDateToYear("");
      form.setRoyaltyUnitMinGuarVolumeFrom("");
      form.setRoyaltyUnitMinGuarVolumeTo("");
      form.setRoyaltyUnitMinGuarType("");
      form.setRoyaltyUnitMinGuarUnitMinGuarantee("");
      form.setRoyaltyUnitMinGuarDate(null);
      form.setRoyaltyUnitMinGuarDateDay("");
      form.setRoyaltyUnitMinGuarDateMonth("");
      form.setRoyaltyUnitMinGuarDateYear("");
      form.setRoyaltyUnitMinGuarLumpMinGuarantee("");
      form.setRoyaltyUnitMinGuarMinLicensesPerYear("");
      form.setRoyaltyUnitMinGuarMinNotDependOnVol("");
      form.setRoyaltyUnitMinGuarCrossCollateral("");
  } //clearRoyaltyUnitMinGuarFormControls() 

  /**
   * Resets the cap entry fields: the three Date values become null and their parts and the other
   * fields become "".
   */
  private void clearRoyaltyUnitCapFormControls(ContractForm form) {
      // Unit Cap section
      form.setRoyaltyUnitCapDateFrom(null);
      form.setRoyaltyUnitCapDateFromDay("");
      form.setRoyaltyUnitCapDateFromMonth("");
      form.setRoyaltyUnitCapDateFromYear("");
      form.setRoyaltyUnitCapDateTo(null);
      form.setRoyaltyUnitCapDateToDay("");
      form.setRoyaltyUnitCapDateToMonth("");
      form.setRoyaltyUnitCapDateToYear("");
      form.setRoyaltyUnitCapCapDate(null);
      form.setRoyaltyUnitCapCapDateDay("");
      form.setRoyaltyUnitCapCapDateMonth("");
      form.setRoyaltyUnitCapCapDateYear("");
      form.setRoyaltyUnitCapVolumeFrom("");
      form.setRoyaltyUnitCapVolumeTo("");
      form.setRoyaltyUnitCapUnitMaxCap("");
      form.setRoyaltyUnitCapLumpMaxCap("");
      form.setRoyaltyUnitCapCapType("");
      form.setRoyaltyUnitCapMaxLicensesPerYear("");
  } //clearRoyaltyUnitCapFormControls() 

  public void copyContractGroupStartDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractGroupStartDateToDO <entry> Date: " + form.getContractGroupStartDateStr());
    
    if (StringUtils.isNotEmpty(form.getContractGroupStartDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractGroupStartDateStr());
      contractDO.setContractGroupStartDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractGroupStartDate(utilDate);
    } //if
    
    logger.debug("copyContractGroupStartDateToDO <exit>");
  } //copyContractGroupStartDateToDO()

  /**
   * Pattern shared by every ...ToForm date helper: only a non-null date is written, formatted with
   * the global date-time format; a null leaves the form's string untouched.
   */
  public void copyContractGroupStartDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractGroupStartDateToForm <entry> ");

    if (contractDO.getContractGroupStartDate() != null) {
      form.setContractGroupStartDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractGroupStartDate()));
    } //if
    
    logger.debug("copyContractGroupStartDateToForm <exit>");
  } //copyContractGroupStartDateToForm()

  /**
   * Contract group end date, with the same empty-to-null rule.
   */
  public void copyContractGroupEndDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractGroupEndDateToDO <entry> Date: " + form.getContractGroupEndDateStr());
    
    if (StringUtils.isNotEmpty(form.getContractGroupEndDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractGroupEndDateStr());
      contractDO.setContractGroupEndDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractGroupEndDate(utilDate);
    } //if
    
    logger.debug("copyContractGroupEndDateToDO <exit>");
  } //copyContractGroupEndDateToDO()

  /**
   * Contract group end date to form; a null keeps the old form value.
   */
  public void copyContractGroupEndDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractGroupEndDateToForm <entry> ");

    if (contractDO.getContractGroupEndDate() != null) {
      form.setContractGroupEndDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractGroupEndDate()));
    } //if
    
    logger.debug("copyContractGroupEndDateToForm <exit>");
  } //copyContractGroupEndDateToForm()

  /**
   * Contract start date; the copy action sets it to null, so a copied contract starts with an
   * empty string here.
   */
  public void copyContractStartDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractStartDateToDO <entry> Date: " + form.getContractStartDateStr());

    if (StringUtils.isNotEmpty(form.getContractStartDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractStartDateStr());
      contractDO.setContractStartDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractStartDate(utilDate);
    } //if
      
    logger.debug("copyContractStartDateToDO <exit>");
  } //copyContractStartDateToDO()

  /**
   * Contract start date to form.
   */
  public void copyContractStartDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractStartDateToForm <entry> ");

    if (contractDO.getContractStartDate() != null) {
      form.setContractStartDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractStartDate()));
    } //if
    
    logger.debug("copyContractStartDateToForm <exit>");
  } //copyContractStartDateToForm()

  /**
   * Contract end date, with the same empty-to-null rule.
   */
  public void copyContractEndDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyContractEndDateToDO <entry> Date:" +  form.getContractEndDateStr());

    if (StringUtils.isNotEmpty(form.getContractEndDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getContractEndDateStr());
      contractDO.setContractEndDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setContractEndDate(utilDate);
    } //if
      
    logger.debug("copyContractEndDateToDO <exit>");
  } //copyContractEndDateToDO()

  /**
   * Contract end date to form.
   */
  public void copyContractEndDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyContractEndDateToForm <entry> ");

    if (contractDO.getContractEndDate() != null) {
      form.setContractEndDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getContractEndDate()));
    } //if
    
    logger.debug("copyContractEndDateToForm <exit>");
  } //copyContractEndDateToForm()


  /**
   * Letter of credit valid-to date, with the same empty-to-null rule.
   */
  public void copyLetterOfCreditValidToDateToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyLetterOfCreditValidToDateToDO <entry> Date:" +  form.getLetterOfCreditValidToDateStr());

    if (StringUtils.isNotEmpty(form.getLetterOfCreditValidToDateStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getLetterOfCreditValidToDateStr());
      contractDO.setLetterOfCreditValidToDate(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setLetterOfCreditValidToDate(utilDate);
    } //if
      
    logger.debug("copyLetterOfCreditValidToDateToDO <exit>");
  } //copyLetterOfCreditValidToDateToDO()

  /**
   * Letter of credit valid-to date to form.
   */
  public void copyLetterOfCreditValidToDateToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyLetterOfCreditValidToDateToForm <entry> ");

    if (contractDO.getLetterOfCreditValidToDate() != null) {
      form.setLetterOfCreditValidToDateStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getLetterOfCreditValidToDate()));
    } //if
    
    logger.debug("copyLetterOfCreditValidToDateToForm <exit>");
  } //copyLetterOfCreditValidToDateToForm()

  /**
   * Royalty date-from; parse failure throws SDRException naming the input.
   */
  public void copyRoyaltyDateFromToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyRoyaltyDateFromToDO <entry> Date: " +  form.getRoyaltyDateFromStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyDateFromStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getRoyaltyDateFromStr());
      contractDO.setRoyaltyDateFrom(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setRoyaltyDateFrom(utilDate);
    } //if
      
    logger.debug("copyRoyaltyDateFromToDO <exit>");
  } //copyRoyaltyDateFromToDO()

  /**
   * Royalty date-from to form.
   */
  public void copyRoyaltyDateFromToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyRoyaltyDateFromToForm <entry> ");

    if (contractDO.getRoyaltyDateFrom() != null) {
      form.setRoyaltyDateFromStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getRoyaltyDateFrom()));
    } //if
    
    logger.debug("copyRoyaltyDateFromToForm <exit>");
  } //copyRoyaltyDateFromToForm()

  /**
   * Royalty date-to, with the same empty-to-null rule.
   */
  public void copyRoyaltyDateToToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyRoyaltyDateToToDO <entry> Date: " +  form.getRoyaltyDateToStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyDateToStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getRoyaltyDateToStr());
      contractDO.setRoyaltyDateTo(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setRoyaltyDateTo(utilDate);
    } //if
      
    logger.debug("copyRoyaltyDateToToDO <exit>");
  } //copyRoyaltyDateToToDO()

  /**
   * Royalty date-to to form.
   */
  public void copyRoyaltyDateToToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyRoyaltyDateToToForm <entry> ");

    if (contractDO.getRoyaltyDateTo() != null) {
      form.setRoyaltyDateToStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getRoyaltyDateTo()));
    } //if
    
    logger.debug("copyRoyaltyDateToToForm <exit>");
  } //copyRoyaltyDateToToForm()

  /**
   * Minimum guarantee date-from, with the same empty-to-null rule.
   */
  public void copyMinGuaranteeDateFromToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyMinGuaranteeDateFromToDO <entry> Date: " +  form.getMinGuaranteeDateFromStr());

    if (StringUtils.isNotEmpty(form.getMinGuaranteeDateFromStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getMinGuaranteeDateFromStr());
      contractDO.setMinGuaranteeDateFrom(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setMinGuaranteeDateFrom(utilDate);
    } //if
      
    logger.debug("copyMinGuaranteeDateFromToDO <exit>");
  } //copyMinGuaranteeDateFromToDO()

  /**
   * Minimum guarantee date-from to form.
   */
  public void copyMinGuaranteeDateFromToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyMinGuaranteeDateFromToForm <entry> ");

    if (contractDO.getMinGuaranteeDateFrom() != null) {
      form.setMinGuaranteeDateFromStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getMinGuaranteeDateFrom()));
    } //if
    
    logger.debug("copyMinGuaranteeDateFromToForm <exit>");
  } //copyMinGuaranteeDateFromToForm()

  /**
   * Minimum guarantee date-to, with the same empty-to-null rule.
   */
  public void copyMinGuaranteeDateToToDO(ContractForm form, ContractDO contractDO) throws SDRException {
    logger.debug("copyMinGuaranteeDateToToDO <entry> Date: " +  form.getMinGuaranteeDateToStr());

    if (StringUtils.isNotEmpty(form.getMinGuaranteeDateToStr())) {
      java.util.Date utilDate = convertDateTimeStringToDate(form.getMinGuaranteeDateToStr());
      contractDO.setMinGuaranteeDateTo(utilDate);
    } else {
      java.util.Date utilDate = null;
      contractDO.setMinGuaranteeDateTo(utilDate);
    } //if
      
    logger.debug("copyMinGuaranteeDateToToDO <exit>");
  } //copyMinGuaranteeDateToToDO()

  /**
   * Minimum guarantee date-to to form.
   */
  public void copyMinGuaranteeDateToToForm(ContractDO contractDO, ContractForm form) {
    logger.debug("copyMinGuaranteeDateToToForm <entry> ");

    if (contractDO.getMinGuaranteeDateTo() != null) {
      form.setMinGuaranteeDateToStr(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(contractDO.getMinGuaranteeDateTo()));
    } //if
    
    logger.debug("copyMinGuaranteeDateToToForm <exit>");
  }


  /** Set date to class variable based on form
   * 
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateFromToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    logger.debug("copyRoyaltyUnitMinGuarDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateFromStr());

    // Empty or null stores null; otherwise a bad string throws SDRException and the row is not
    // changed further.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateFromStr())) {

      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateFromStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateFromToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateFromToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateFromToForm <entry> ");

    // A null date leaves the form string as it was, which is why the clear helpers reset these
    // fields themselves.
    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom() != null) {
      form.setRoyaltyUnitMinGuarDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateToToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    logger.debug("copyRoyaltyUnitMinGuarDateToToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateToStr());

    // Same empty-to-null rule for the guarantee's date-to.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateToStr())) {

      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateToToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateToToForm <entry> ");

    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo() != null) {
      form.setRoyaltyUnitMinGuarDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitFeeDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitFeeDateFromToDO(ContractForm form,
      ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO) throws SDRException {

    logger.debug("copyRoyaltyUnitFeeDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitFeeDateFromStr());

    // Same rule for a unit fee's date-from.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitFeeDateFromStr())) {

      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitFeeDateFromStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitFeeDateFromToDO <exit>");

  }

  /** Set date to class variable based on form
   * 
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    logger.debug("copyRoyaltyUnitMinGuarDateToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateStr());

    // The separate guarantee date, with the same rule.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateStr())) {

      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateToForm <entry> ");

    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate() != null) {
      form.setRoyaltyUnitMinGuarDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToForm <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitFeeDO
   * @param form
   */
  public void copyRoyaltyUnitFeeDateFromToForm(ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitFeeDateFromToForm <entry> ");

    // Only non-null dates reach the form.
    if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom() != null) {
      form.setRoyaltyUnitFeeDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()));
    }

    logger.debug("copyRoyaltyUnitFeeDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitFeeDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitFeeDateToToDO(ContractForm form,
      ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO) throws SDRException {

    logger.debug("copyRoyaltyUnitFeeDateToToDO <entry> Date: " +
        form.getRoyaltyUnitFeeDateToStr());

    // Same rule for a unit fee's date-to.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitFeeDateToStr())) {

      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitFeeDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo(d);
    }

    logger.debug("copyRoyaltyUnitFeeDateToToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitFeeDO
   * @param form
   */
  public void copyRoyaltyUnitFeeDateToToForm(ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitFeeDateToToForm <entry> ");

    if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo() != null) {
      form.setRoyaltyUnitFeeDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()));
    }

    logger.debug("copyRoyaltyUnitFeeDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapDateFromToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitCapDateFromStr());

    // Same rule for a cap's date-from.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapDateFromStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitCapDateFromStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitCapDateFromToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapDateFromToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapDateFromToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom() != null) {
      form.setRoyaltyUnitCapDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()));
    }

    logger.debug("copyRoyaltyUnitCapDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapDateToToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapDateToToDO <entry> Date: " +
        form.getRoyaltyUnitCapDateToStr());

    // Same rule for a cap's date-to.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapDateToStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitCapDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo(d);
    }

    logger.debug("copyRoyaltyUnitCapDateToToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapDateToToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapDateToToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo() != null) {
      form.setRoyaltyUnitCapDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()));
    }

    logger.debug("copyRoyaltyUnitCapDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapCapDateToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapCapDateToDO <entry> Date: " +
        form.getRoyaltyUnitCapCapDateStr());

    // Same rule for the separate cap date.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapCapDateStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate(convertDateTimeStringToDate(form.getRoyaltyUnitCapCapDateStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate(d);
    }

    logger.debug("copyRoyaltyUnitCapCapDateToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapCapDateToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapCapDateToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapCapDate() != null) {
      form.setRoyaltyUnitCapCapDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapCapDate()));
    }

    logger.debug("copyRoyaltyUnitCapCapDateToForm <exit>");

  }

  /**
   * Function to copy the To date from the form
   *
   * @param form
   * @param contractRightRoyaltyDO
   * @throws SDRException
   */
  public void copyRightRoyaltyDateToToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyDateToToDO <entry> Date: " +
        form.getRightRoyaltyDateToStr());

    // Same rule for a right royalty's date-to.
    if (StringUtils.isNotEmpty(form.getRightRoyaltyDateToStr())) {

      contractRightRoyaltyDO.setRightRoyaltyDateTo(convertDateTimeStringToDate(form.getRightRoyaltyDateToStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyDateTo(d);
    }

    logger.debug("copyRightRoyaltyDateToToDO <exit>");
  }


  /**
   * Function to copy the To date to the form
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyDateToToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyDateToToForm <entry> ");

    if (contractRightRoyaltyDO.getRightRoyaltyDateTo() != null) {
      form.setRightRoyaltyDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyDateTo()));
    }

    logger.debug("copyRightRoyaltyDateToToForm <exit>");

  }


  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRightRoyaltyDO
   * @throws SDRException
   */
  public void copyRightRoyaltyDateFromToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyDateFromToDO <entry> Date: " +
        form.getRightRoyaltyDateFromStr());

    // Same rule for a right royalty's date-from.
    if (StringUtils.isNotEmpty(form.getRightRoyaltyDateFromStr())) {

      contractRightRoyaltyDO.setRightRoyaltyDateFrom(convertDateTimeStringToDate(form.getRightRoyaltyDateFromStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyDateFrom(d);
    }

    logger.debug("copyRightRoyaltyDateFromToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyDateFromToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyDateFromToForm <entry> ");

    if (contractRightRoyaltyDO.getRightRoyaltyDateFrom() != null) {
      form.setRightRoyaltyDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyDateFrom()));
    }

    logger.debug("copyRightRoyaltyDateFromToForm <exit>");

  }


    /**
   * Set date to class variable based on form
   *
   * @param form - form request
   * @param contractRightRoyaltyDO - right royalty data object
   * @throws SDRException
   */
  public void copyRightRoyaltyTriggerDateToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyTriggerDateToDO <entry> Date: " +
        form.getRightRoyaltyTriggerDateStr());

    // Same rule for a right royalty's trigger date.
    if (StringUtils.isNotEmpty(form.getRightRoyaltyTriggerDateStr())) {

      contractRightRoyaltyDO.setRightRoyaltyTriggerDate(convertDateTimeStringToDate(form.getRightRoyaltyTriggerDateStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyTriggerDate(d);
    }

    logger.debug("copyRightRoyaltyTriggerDateToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyTriggerDateToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyTriggerDateToForm <entry> ");

    if (contractRightRoyaltyDO.getRightRoyaltyTriggerDate() != null) {
      form.setRightRoyaltyTriggerDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyTriggerDate()));
    }

    logger.debug("copyRightRoyaltyTriggerDateToForm <exit>");

  }

  /**
   * set a contractDO as an attribute of the session
   * @param request
   * @param contractDO
   */
  protected static void setContractInSession(HttpServletRequest request, ContractDO contractDO) {
		// getSession(true) creates a session when there is none. Each session has one slot,
		// "contractDOContainer", so a second contract opened in the same session replaces the
		// first.
		HttpSession session = request.getSession(true);
		session.setAttribute("contractDOContainer", contractDO);
	}

	/**
	 * get the ContractDO from the session, or a new one if none is stored
	 * @param request
	 */
  public static ContractDO getContractFromSession(HttpServletRequest request) {
		// Returns a new DO when none is stored. That DO is not put into the session here, so
		// changes to it persist only if setContractInSession is called afterwards.
		HttpSession session = request.getSession(true);
		ContractDO contractDO = (ContractDO)session.getAttribute("contractDOContainer");
		if (contractDO != null) {
			return contractDO;
		} else {
			return new ContractDO();
		}
	}

	/**
	 * remove the ContractDO from session
	 * @param request
	 */
  protected static void removeContractFromSession(HttpServletRequest request) {
		// Clears the shared slot; getSession(true) creates a session first when none exists.
		HttpSession session = request.getSession(true);
		session.removeAttribute("contractDOContainer");
	}

  /**
   * Copy date string in the global date format to Java Date object.
   * 
   * @param inputDateTimeString
   * @return the parsed date
   * @throws SDRException
   */
  private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException {

    logger.debug("convertDateTimeStringToDate <entry> ");

    Date dateRet;

    try {
      // Parses with the global Java date format. An FDRParsingException is wrapped in
      // SDRException, whose message names the input and the expected format.
      dateRet = ResultsHelper.parseDate(inputDateTimeString,
          ApplicationUtils.getJavaGlobalDateFormat());
    } catch (FDRParsingException e) {
      throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" + inputDateTimeString +
          "' to '" + ApplicationUtils.getJavaGlobalDateFormat() + "' format.", e);
    }

    logger.debug("convertDateTimeStringToDate <exit>");

    return dateRet;

  }
}
