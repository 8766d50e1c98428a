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
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.DetBalancesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Struts dispatch actions for editing and deleting rows in the grids of a contract. Each works on
 * the ContractDO from the session and stores it back with setContractInSession. Successful calls
 * forward to read_success, failed checks to validation_failure, and exceptions to error.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);

	public ActionForward updateUnitCapGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateUnitCapGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);

			ActionErrors errors = super.getActionErrors(request);

			errors.add(contractForm.validateUnitCaps(mapping, request));

			// All eight section flags are set explicitly each time, so the page shows only Details
			// plus the section being edited, whatever the form held before.
			setDropDownLists(request, contractForm);
			contractForm.setContractGroupSectionVisible(false);
			contractForm.setContractDetailsSectionVisible(true);
			contractForm.setContractBusinessModelSectionVisible(false);
			contractForm.setContractMinGuaranteeSectionVisible(false);
			contractForm.setContractPartiesSectionVisible(false);
			contractForm.setContractRightsSectionVisible(false);
			contractForm.setContractRightBusinessModelSectionVisible(false);
			contractForm.setContractUnitsSectionVisible(true);
			// Runs on both the success and failure paths, before the error branch.
			copyProperties (contractDO, contractForm);

			// The key-change check runs only when the unit cap fields are valid. A failure is
			// reported against all four range fields, since any of them may be the changed key.
			if ((errors != null) && (errors.size () == 0)){
				if (!checkContractRoyaltyUnitCapUpdateOfKey(contractForm, contractDO)) {
					errors.add("contract.edit.royalty.unit.caps.date.from", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.date.to", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.volume.from", new ActionMessage("error.not.allowed.update.key"));
					errors.add("contract.edit.royalty.unit.caps.volume.to", new ActionMessage("error.not.allowed.update.key"));
				}
			}

			// On any error, a page-level summary naming the section is added after the field
			// errors. The grids are rebuilt and the contract is stored back so the page can be
			// shown again with the entered values.
			if ((errors != null) && (errors.size () > 0)){
				String title = MessageResourcesHelper.getMessage("term.contract.royalty.caps");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				setGridLists(contractForm, contractDO);
				ContractDispatchAction.setContractInSession(request, contractDO);
				request.setAttribute("contract", contractForm);
				return mapping.findForward("validation_failure");
			}

			// The selected row changes only on this path, after every check passed. On failure the
			// session contract keeps its old row.
			updateSelectedContractRoyaltyUnitCapOnList(contractForm, contractDO);
			// Grid lists are rebuilt after the change so the redisplayed grid shows the edited
			// row.
			setGridLists(contractForm, contractDO);
			// Set only on success. The failure path leaves the unit type as the form had it.
			contractForm.setRoyaltyUnitType("UNIT_CAP");
			ContractDispatchAction.setContractInSession(request, contractDO);
			request.setAttribute("contract", contractForm);

		} catch(FDRSystemException fse){
			// Any FDRSystemException maps to error.manager.creation and anything else to the
			// generic error. Both forward to "error" without the exit log.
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


	public ActionForward updatePartyGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updatePartyGridRow <entry>");
		// Declared outside the try so the finally block can close it. It is still null if anything
		// before getPartyBusinessManager throws.
		PartyBusinessManager partyBusinessManager = null;
		try {

			ContractForm contractForm = (ContractForm) form;
			// The user is kept here because the party lookups below take it.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);
			setDropDownLists(request, contractForm);

			ActionErrors errors = super.getActionErrors(request);
			errors.add(contractForm.validateParty(mapping, request));

			partyBusinessManager = getPartyBusinessManager(request);

			// Lookups run only when field validation passed, so a malformed row never reaches the
			// database check.
			if ((errors != null) && (errors.size () == 0)){
				// Oracle checks the entered value as a party business id. Teradata treats it as a
				// client code and, when it passes, stores the id read back from partyBusinessDO
				// into the client-code field. Any other dialect accepts the value with no lookup.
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
					// With no party entered, the client code is cleared to "", so a value left
					// from an earlier row is not kept.
					contractForm.setPartyPartyBusinessClientCode("");
				}
			}


			// Runs only after the party id passed, so an unknown party reports error.invalid alone
			// and not also error.not.unique.
			if ((errors != null) && (errors.size () == 0)){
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
			// Runs on every exit, including the validation_failure return and both catch paths.
			PartyBusinessManager.close(partyBusinessManager);
		}

		logger.debug("updatePartyGridRow <exit>");
		return mapping.findForward("read_success");
	}

	public ActionForward updateProductRightGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("updateProductRightGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);

			ActionErrors errors = super.getActionErrors(request);

			errors.add(contractForm.validateRight(mapping, request));

			setDropDownLists(request, contractForm);

			// The key check needs valid fields. The uniqueness check below then needs an unchanged
			// key, so at most one of the two reports.
			if ((errors != null) && (errors.size () == 0)){
				if (!checkContractProductRightUpdateOfKey(contractForm, contractDO)) {
					errors.add("contract.edit.rights.id", new ActionMessage("error.not.allowed.update.key"));
				}
			}

			if ((errors != null) && (errors.size () == 0)){
				// A clash is reported on both brand and product part, since the pair together must
				// be unique.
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
			// This check runs whatever the earlier checks found, so its error can add to field or
			// key errors. An empty group id is not looked up.
			ProductPartGroupDAO productPartGroupDAO = new ProductPartGroupDAO();
			// Only a non-empty id is validated; the field may be left blank.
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
				 // A changed key is reported only against the id field.
				 if (!checkContractRightRoyaltyUpdateOfKey(contractForm, contractDO)) {
					 errors.add("contract.edit.right.royalty.id", new ActionMessage("error.not.allowed.update.key"));
				 }
			 }

			 if ((errors != null) && (errors.size () == 0)){
				 // The combination of region, category, subcategory, format and channel must be
				 // unique, so a clash is flagged on all five fields.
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

			 // Like the product part group check, this runs regardless of earlier errors, and only
			 // when a ledger code block was entered.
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
	 * Deletes run no validation and cannot reach validation_failure. The selected row is removed
	 * from the session contract and the grids rebuilt after it.
	 */
	public ActionForward deletePartyGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("deletePartyGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);
			setDropDownLists(request, contractForm);


			// Must come before setGridLists, or the grid would still show the deleted row.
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

	public ActionForward deleteUnitFeeGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		logger.debug("deleteUnitFeeGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);

			setDropDownLists(request, contractForm);

			// The royalty unit type is set after the delete so the units section reopens on the
			// fee grid.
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

	public ActionForward deleteUnitMinGuaranteeGridRow(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		logger.debug("deleteUnitMinGuaranteeGridRow <entry>");
		try {

			ContractForm contractForm = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			copyProperties (contractDO, contractForm);

			setDropDownLists(request, contractForm);

			// A min guarantee unit row lives in the units section, so that section is shown here,
			// not the min guarantee section.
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
			// Keeps the units section on the min guarantee grid after the delete.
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

}
