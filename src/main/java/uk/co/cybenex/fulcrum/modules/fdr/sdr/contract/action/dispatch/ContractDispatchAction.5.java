package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Grid row actions for the contract screen. Every handler follows the same order: read the
 * contract held in session, copy it onto the form, fill the drop-down lists, act on the selected
 * row if there is one, rebuild the grids, choose the visible sections, store the contract back in
 * session and expose the form as the "contract" request attribute. Any failure along the way ends
 * at the "error" forward instead of "read_success".
 */
public class ContractDispatchAction extends SDRBaseDispatchAction
{

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ContractDispatchAction.class);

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

		// Removes one unit cap row from the session contract and returns with the units section
		// showing the cap grid.
		logger.debug("deleteUnitCapGridRow <entry>");

		try {
			// The cast sits inside the try, so a mapping bound to another form type ends at the
			// error forward instead of escaping the action.
			ContractForm cform = (ContractForm) form;
			// The returned details are not used here. If the call throws, the request ends at the
			// error forward before the session contract is read.
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			// Runs before the drop-down lists and the row step, so whatever those later write onto
			// the form is not overwritten by this copy.
			copyProperties(contract, cform);

			// Builds every list afresh on each request. A failure in any lookup aborts the whole
			// action through the catch blocks below, before the row is deleted.
			setDropDownLists(request, cform);

			//Delete the selected row from the grid
			deleteSelectedContractRoyaltyUnitCapFromList(cform, contract);

			// Populate the grid lists
			setGridLists(cform, contract);

			// Set section visibility
			cform.setContractGroupSectionVisible(false);
			// The grids were rebuilt after the row was removed, so the page shows the shortened
			// list. Only the details and units sections are opened.
			cform.setContractDetailsSectionVisible(true);
			cform.setContractBusinessModelSectionVisible(false);
			cform.setContractMinGuaranteeSectionVisible(false);
			cform.setContractPartiesSectionVisible(false);
			cform.setContractRightsSectionVisible(false);
			cform.setContractRightBusinessModelSectionVisible(false);
			// Paired with the UNIT_CAP type below, so the units section opens on the cap grid the
			// row came from.
			cform.setContractUnitsSectionVisible(true);

			// Set the visible unit type
			cform.setRoyaltyUnitType("UNIT_CAP");

			//Reset the contract in session
			setContractInSession(request, contract);

			// Set the contract form as a request attribute
			request.setAttribute("contract", cform);

		} catch (FDRSystemException fse) {
			// Reached by any FDRSystemException thrown in the block, not only by a manager lookup.
			// All of them are reported under the error.manager.creation key.
			logger.error("unable to get ContractManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		} catch (Exception e) {
			// Must stay after the FDRSystemException catch so that exception keeps its own error
			// key. Everything else, including a failed form cast, is reported under the generic
			// error key.
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

		// Logged only on success, because both error paths return before this point.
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

		// Same flow as deleteUnitCapGridRow, but the rights section is opened instead of the units
		// section. royaltyUnitType is not set and keeps whatever value the form already holds.
		logger.debug("deleteProductRightGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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
			// With only the details and rights sections shown, the product right grid stays in
			// view after the removal.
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

		// Same flow again for a right royalty row. The right business model section is the one
		// opened after the removal.
		logger.debug("deleteRightRoyaltyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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

		// Loads the clicked party row onto the form and opens the parties section. The row copy
		// runs after copyProperties, so where both set the same field the row value is the one
		// left on the form.
		logger.debug("displayPartyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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

		// The three unit display handlers differ only in the row copy step and the unit type
		// string: UNIT_FEE, UNIT_MIN_GUAR or UNIT_CAP. This one opens the units section on the fee
		// grid.
		logger.debug("displayUnitFeeGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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

		// Same as displayUnitFeeGridRow, but for the minimum guarantee grid. The min guarantee
		// section stays hidden because the row is shown inside the units section.
		logger.debug("displayUnitMinGuaranteeGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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

		// Same as displayUnitFeeGridRow, but for the cap grid. It uses the same section layout and
		// unit type as deleteUnitCapGridRow, so display and delete leave the page alike.
		logger.debug("displayUnitCapGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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

		// Shows the clicked product right with both the rights and right business model sections
		// open. The right royalty controls and all three sets of unit controls are cleared
		// afterwards. That way the form carries no royalty or unit values from an earlier
		// selection next to the newly chosen right.
		logger.debug("displayProductRightGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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
			// This is the only handler that opens the rights section and the right business model
			// section together.
			cform.setContractRightBusinessModelSectionVisible(true);
			cform.setContractUnitsSectionVisible(false);

			//Scrub the various section related form elements and selects
			clearRightRoyaltyFormControls(cform);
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

		// Shows the clicked right royalty row. The unit controls are cleared, but the right
		// royalty controls are not, since they hold the row just copied. No unit type is set, so
		// the units section opens on whichever type the form already holds.
		logger.debug("displayRightRoyaltyGridRow <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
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
			// The units section opens alongside the right business model section, so the unit
			// grids of this royalty show next to it.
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

		// Redisplays the contract with the units section open and performs no row action.
		// royaltyUnitType is not set here, so the value bound onto the form from the request
		// decides the grid, unless copyProperties replaced it.
		logger.debug("selectUnitType <entry>");

		try {
			ContractForm cform = (ContractForm) form;
			ApplicationUtils.getUserDetailsFromSession(request);

			// Get the contract from session and populate the form with its details
			ContractDO contract = getContractFromSession(request);
			copyProperties(contract, cform);

			setDropDownLists(request, cform);

			// Rebuilt even though no row changed, so the redisplayed page still has its grid data
			// on the form.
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

		// Declared outside the try so the finally block can reach them. Any manager still null
		// when an earlier getter throws is passed to close as null.
		ContractDAO contractDAO = null;
		CountryManager countryManager = null;
		PartyTypeManager partyTypeManager = null;
		TaxCategoryManager taxCategoryManager = null;

		try {
			contractDAO = new ContractDAO();
			countryManager = getCountryManager(httpServletRequest);
			partyTypeManager = getPartyTypeManager(httpServletRequest);
			taxCategoryManager = getTaxCategoryManager(httpServletRequest);

			// Each list is read fresh on every call. If one lookup fails, the lists after it stay
			// unset and the exception fails the calling action.
			contractForm.setContratStatuses(contractDAO.getContractStatuses());
			contractForm.setContractTypes(contractDAO.getContractTypes());
			contractForm.setRegions(contractDAO.getRegions());
			contractForm.setCountries(SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
			contractForm.setDistribChannels(contractDAO.getChannels());
			contractForm.setPartyTypes(SDRUtils.toLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
			contractForm.setRightsCategories(contractDAO.getRightsCategories());
			contractForm.setLegalJurisdictions(contractDAO.getLegalJurisdictions());
			// Currencies come from a static helper rather than a request-bound manager, so there
			// is nothing to close for them.
			contractForm.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
			contractForm.setTaxCategories(SDRUtils.toTaxCategoryLabelValueBeans(SDRUtils.getTaxCategoryBeans(taxCategoryManager)));
			contractForm.setRightsSubCategories(contractDAO.getRightsSubCategories());
			contractForm.setBrandNames(contractDAO.getBrandNames());
			contractForm.setFormats(contractDAO.getFormats());
			contractForm.setUnitsOfMeasure(contractDAO.getUnitOfMeasure());
		} catch(Exception e){
			// Logged here and rethrown unchanged. The calling handler logs it again and turns it
			// into the error forward.
			logger.error(e);
			throw e;
		} finally {
			// Runs on both success and failure, so the managers are always closed before the form
			// is rendered. The lists must already be copied onto the form by this point.
			CountryManager.close(countryManager);
			PartyTypeManager.close(partyTypeManager);
			TaxCategoryManager.close(taxCategoryManager);
		}
	}
}
