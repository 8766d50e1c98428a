package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.file.IUploadReader;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Struts dispatch action for editing a contract. The working ContractDO is kept in the session
 * between requests. Each action reads it, changes it, stores it back, and exposes the form as the
 * "contract" request attribute.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);

	/**
	 * Stores the uploaded contract document in the session contract and reopens the header
	 * sections. A failed read of the file forwards to "error".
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
			String fileContentType = contractContentFile.getContentType();
			byte[] fileData = contractContentFile.getFileData();
			contractDO.setContractContentFile(fileData);
			// A zero-length upload clears the stored name. Otherwise the file's content type, not
			// its file name, is kept as the name.
			if (contractDO.isContractContentEmpty()) {
				contractDO.setContractContentName("");
			} else {
				contractDO.setContractContentName(fileContentType);
			}
			form.setContractContentName(contractDO.getContractContentName());
			// Marked as loaded even for an empty upload.
			contractDO.setContractContentLoaded(true);
			setGridLists(form, contractDO);
			setContractInSession(request, contractDO);
			request.setAttribute("contract",form);
			// The success message is shown only when some content was stored.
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
		return mapping.findForward("read_success");
	}

	/**
	 * Same flow as the contract upload, applied to the letter of credit document.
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
			// This holds the upload's content type, which is stored as the letter of credit name.
			String fileName = contractLetterOfCreditContentFile.getContentType();
			byte[] fileData = contractLetterOfCreditContentFile.getFileData();
			contractDO.setLetterOfCreditContentFile(fileData);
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
	 * Builds a new contract from the form with a plain property copy. Dates and the royalty
	 * percent are not converted here.
	 */
	private ContractDO copyProperties(ContractForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
		ContractDO contractDO = new ContractDO();
		BeanUtils.copyProperties(contractDO, form);
		return contractDO;
	}
	
	/**
	 * Copies contract to form. The date fields are copied again after BeanUtils so their
	 * form-specific handling overwrites the generic copy.
	 */
	private void copyProperties(ContractForm form,ContractDO contractDO) throws IllegalAccessException, InvocationTargetException, SDRException {
		BeanUtils.copyProperties(form,contractDO);
		copyContractEndDateToForm(contractDO, form);
		copyContractStartDateToForm(contractDO, form);
		copyContractGroupEndDateToForm(contractDO, form);
		copyContractGroupStartDateToForm(contractDO, form);
		copyLetterOfCreditValidToDateToForm(contractDO, form);
		copyMinGuaranteeDateFromToForm(contractDO, form);
		copyMinGuaranteeDateToToForm(contractDO, form);
		copyRoyaltyDateFromToForm(contractDO, form);
		copyRoyaltyDateToToForm(contractDO, form);
		// This runs only for a decimal value. Otherwise the form keeps whatever BeanUtils copied
		// from the contract.
		if (contractDO.getRoyaltyRevenuePercent() != null && !"".equals(contractDO.getRoyaltyRevenuePercent()) && ApplicationUtils.isDecimal(contractDO.getRoyaltyRevenuePercent())) {
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
			BigDecimal tmpRoyaltyRevenuePercent = new BigDecimal(contractDO.getRoyaltyRevenuePercent());
			// The form shows the royalty share as a percentage, the contract object holds it as a
			// fraction: "0.125" becomes "12.5", and "0.150" becomes "15" because trailing zeros
			// are stripped before printing in plain notation.
			form.setRoyaltyRevenuePercent(tmpRoyaltyRevenuePercent != null ? tmpRoyaltyRevenuePercent.multiply(BigDecimal.valueOf(100L)).stripTrailingZeros().toPlainString(): null);
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
		}
	}

	/**
	 * Copies only the dates from form to contract, with no BeanUtils pass and no percent
	 * conversion.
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
	 * Copies form to contract; BeanUtils takes the destination first. The overload chosen by
	 * argument order decides the direction, so swapping arguments silently reverses the copy.
	 */
	private void copyProperties(ContractDO contractDO,ContractForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
		BeanUtils.copyProperties(contractDO,form);
		// BeanUtils has already copied the raw form text into the contract. If the percent is
		// null, empty or not a decimal, that raw text is left as it is and is not divided.
		if (form.getRoyaltyRevenuePercent() != null && !"".equals(form.getRoyaltyRevenuePercent()) && ApplicationUtils.isDecimal(form.getRoyaltyRevenuePercent())) {
			logger.debug("copyProperties form.getRoyaltyRevenuePercent=" + form.getRoyaltyRevenuePercent());
			BigDecimal tmpRoyaltyRevenuePercent = new BigDecimal(form.getRoyaltyRevenuePercent());
			// This is the inverse of the form-side conversion: "12.5" is stored as "0.125".
			// Dividing by 100 always has an exact decimal result, so the unrounded divide cannot
			// throw.
			contractDO.setRoyaltyRevenuePercent(tmpRoyaltyRevenuePercent != null ? String.valueOf(tmpRoyaltyRevenuePercent.divide(BigDecimal.valueOf(100L))) : null);
			logger.debug("copyProperties contractDO.setRoyaltyRevenuePercent=" + contractDO.getRoyaltyRevenuePercent());
		}
	}

	/**
	 * Starts a new contract. Every child list is created empty so grid building and row adds have
	 * a list to work on, and the change counter starts at zero on both the contract and the form.
	 */
	public ActionForward getEmptyContract(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
			 logger.debug("getEmptyContract <entry>");
			 ContractForm form = (ContractForm) incomingForm;
			 // Set before the try so the view type is "create" even on the error path.
			 form.setViewType("create");
		 try{
			 try {
				setDropDownLists(request, form);
				 ContractDO contractDO = new ContractDO();
				 contractDO.setOutstandingChanges(0);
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
	 * Validates a party row from the form and appends it to the session contract only when every
	 * check passes.
	 */
	public ActionForward addPartyGridRow(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		logger.debug("addPartyGridRow <entry>");
		PartyBusinessManager partyBusinessManager = null;
		try {
			ContractForm form = (ContractForm) incomingForm;
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ContractDO contractDO = getContractFromSession(request);
			setDropDownLists(request, form);
			// The form's edits are written into the session contract before validation. They are
			// therefore kept even when this request forwards to validation_failure.
			copyProperties(contractDO, form);
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateParty(mapping, request));
			partyBusinessManager = getPartyBusinessManager(request);
			if (errors != null && errors.size() == 0) {
				if (!ApplicationUtils.isEmpty(form.getPartyPartyBusinessId())) {
					// The party check depends on the database dialect. Under Teradata the entered
					// value is treated as a client code, and the resolved party business id is
					// placed in the form. Under any other dialect the value is not checked.
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						if (!partyBusinessManager.validateID(new PartyBusinessDO(form.getPartyPartyBusinessId()), user)) {
							errors.add("contract.edit.parties.party", new ActionMessage("error.invalid"));
						}
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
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
					// With no party entered, the client code left from an earlier lookup is
					// cleared.
					form.setPartyPartyBusinessClientCode("");
				}
			}
			// Uniqueness is checked only once field validation has passed, so a party with bad
			// fields never reports a duplicate as well.
			if (errors != null && errors.size() == 0 && !checkContractPartyUniqness(form,contractDO)) {
				errors.add("contract.edit.parties.party", new ActionMessage("error.not.unique"));
			}	
			form.setContractGroupSectionVisible(false);
			form.setContractDetailsSectionVisible(true);
			form.setContractBusinessModelSectionVisible(false);
			form.setContractMinGuaranteeSectionVisible(false);
			form.setContractPartiesSectionVisible(true);
			form.setContractRightsSectionVisible(false);
			form.setContractRightBusinessModelSectionVisible(false);
			form.setContractUnitsSectionVisible(false);
			// On failure the contract is still saved back to the session and the grids rebuilt, so
			// the page redisplays with the user's edits and without the new row.
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.contract.party");
				// A summary message under the global key accompanies the field errors.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				setGridLists(form, contractDO);
				setContractInSession(request, contractDO);
				request.setAttribute("contract",form);
				return mapping.findForward("validation_failure");
			}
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
	 * Validates a royalty unit fee row and appends it to the session contract. Validation runs on
	 * the form before its values are copied into the contract.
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

			copyProperties(contractDO, form);
			// A duplicate unit fee is reported on all four date and volume fields, since any of
			// them may be the cause.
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
			addContractRoyaltyUnitFeeToList(form, contractDO);
			setGridLists(form, contractDO);
			// The unit type is set only after a row was actually added. A failed add leaves it
			// unchanged.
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

}
