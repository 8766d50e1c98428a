/*
 * Struts dispatch methods behind the address edit screen. Each screen method builds an AddressForm
 * holding the city and address-type lists from AddressDAO, plus audits, cross references and
 * source systems when the address has an id, and puts it in the request under REQUEST_KEY_ADDRESS.
 * Saving an address writes nothing to the DAO. It adds or replaces the address in the party legal
 * entity form kept in form history, then returns to that form's add or update view.
 * Cross-reference adds and deletes go straight to the DAO. Methods that open a SourceSystemManager
 * close it in their finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.action.dispatch;

import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.view.AddressForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalEntityForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This action dispatcher holds the methods for editing addresses and their
 * cross references.
 */
public class AddressDispatchAction extends SDRBaseDispatchAction {
	/**
	 * Shared by all requests; every method logs caught exceptions here before sending the user to
	 * the "error" forward.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AddressDispatchAction.class);
	/**
	 * Request attribute names read by the address views and by the actions that forward here; the
	 * parent-form and by-clicode keys are read from the request, so the forwarding action must set
	 * them first.
	 */
	public static final String REQUEST_KEY_ADDRESS = "address.form";
	public static final String REQUEST_KEY_ADDRESS_PARENT_FORM = "address_parent_form";
	public static final String REQUEST_KEY_ADDRESS_BY_CLICODE = "address_by_clicode";
	public static final String REQUEST_KEY_ADDRESS_AUDITS = "address.audits";
	public static final String REQUEST_KEY_ADDRESS_CROSS_REFS = "address.cross.refs";
	/**
	 * Forward names used to return to the party legal entity screen, chosen by that form's view
	 * type.
	 */
	public static final String FORWARD_PARTY_LEGAL_ADD = "party_legal_add";
	public static final String FORWARD_PARTY_LEGAL_UPDATE = "party_legal_update";
	public static final String VALIDATION_FAILURE = "validation_failure";
	
	/**
	 * Task list handed to the base class constructor below.
	 */
	private static String[] fullAccessTasks = {"allow.all.users.access"};

	/**
	 * Construct a new Dispatch Action
	 */
	public AddressDispatchAction() {
		super(fullAccessTasks);
	}

	/**
	 * This method returns the data needed to render an empty address form for 
	 * inputing a new address.
	 */
	public ActionForward getEmptyAddress(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) {

		try {			
			// A fresh form, so no values from a previous address are carried over.
			AddressForm form = new AddressForm();
			
			AddressDAO addressDAO = new AddressDAO();
			List cities = addressDAO.getCities();
			List addresTypes = addressDAO.getAddresTypes();
			
			form.setCities(cities);
			form.setAddressTypes(addresTypes);
			
			// The parent form name travels with the form, so the later save or back request knows
			// which parent screen to return to.
			form.setParentForm((String) request.getAttribute(REQUEST_KEY_ADDRESS_PARENT_FORM));
						
			request.setAttribute(REQUEST_KEY_ADDRESS, form);

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
		return mapping.findForward("success");
	}

	/**
	 * Builds the edit form for the AddressDO that an earlier action placed under
	 * REQUEST_KEY_ADDRESS_BY_CLICODE, and forwards to "success". If no address was placed there,
	 * the property copy fails and the catch sends the user to "error".
	 */
	public ActionForward getAddressForEdit(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response) {

		AddressForm form = null;
		AddressDAO addressDAO = null;
		List cities = null;
		List addresTypes = null;
		AddressDO addressToEdit = null;
		SourceSystemManager sourceSystemManager = null;
		
		try {		
						
			form = new AddressForm();
			addressDAO = new AddressDAO();
			cities = addressDAO.getCities();
			addresTypes = addressDAO.getAddresTypes();
			addressToEdit = (AddressDO) request
							.getAttribute(REQUEST_KEY_ADDRESS_BY_CLICODE);
			
			BeanUtils.copyProperties(form, addressToEdit);
			// The clicode as loaded is kept apart from the editable one, so a save can tell
			// whether the user changed it and which list entry to replace.
			form.setOriginalClicode(addressToEdit.getAddressClicode());
			form.setCities(cities);
			form.setAddressTypes(addresTypes);
			
			form.setParentForm((String) request.getAttribute(REQUEST_KEY_ADDRESS_PARENT_FORM));
			
			List<AddressDO> addressAudits = null;
			List<AddressCrossRefDO> addressCrossRefs = null;
			
			// Audits, cross references and the source system dropdown are loaded only when the
			// address carries an id; an address without one gets none of these, and its row counts
			// are left unset.
			if (StringUtils.isNotEmpty(addressToEdit.getAddressId())) {				
				addressAudits =	addressDAO.getAddressAudits(addressToEdit.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_AUDITS, addressAudits);
				addressCrossRefs = addressDAO.getAddressCrossRefs(addressToEdit.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_CROSS_REFS,addressCrossRefs);
				
				// Populate dropdowns
				sourceSystemManager = getSourceSystemManager(request);
				request.setAttribute("source.systems",SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
				
			}
			
			// Row counts let the view size its audit and cross-reference tables; the checks skip
			// counting when the lists were never loaded.
			if ( addressAudits != null )
				form.setRowCount("auditCount", addressAudits.size());
			if ( addressCrossRefs != null )
				form.setRowCount("xrefCount",addressCrossRefs.size());
			
			request.setAttribute(REQUEST_KEY_ADDRESS, form);
		
		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			// Runs on success and on error, so the manager opened inside the if block is closed
			// whichever way the method exits.
			SourceSystemManager.close(sourceSystemManager);
			logger.debug("getAddressForEdit <exit>");
		}

		return mapping.findForward("success");
	}
	
	/**
	 * Add an Address to a parent object
	 * @return The location to forward to
	 */
	public ActionForward addAddressToParent(ActionMapping mapping,
											ActionForm incomingForm,
											HttpServletRequest request,
											HttpServletResponse response) {

		AddressForm form = null;
		ActionErrors errors = null;
		SourceSystemManager sourceSystemManager = null;
		
		try {
			
			// The form posted from the address screen; its parentForm value decides which parent
			// list the address goes into.
			form = (AddressForm) incomingForm;
			errors = super.getActionErrors(request);
			PartyLegalEntityForm pleForm = null;

			List<AddressDO> addressesList = null;
			
			// Only the "entity" parent is handled; for any other value addressesList stays null,
			// which clicodeInList treats as an empty list.
			if ( form.getParentForm().equals("entity") ) {
				pleForm = (PartyLegalEntityForm) getFormHistory(request, "entity");
				addressesList = pleForm.getAddressesList();
			}
			
 			// if the clicode has been modified ensure that it is unique
			if ( StringUtils.isNotEmpty(form.getAddressClicode()) && (StringUtils.isEmpty(form.getOriginalClicode()) 
					|| !form.getOriginalClicode().equals(form.getAddressClicode())) ) {

				// Example: original clicode "A1", edited to "B2", and the entity list already
				// holds "B2", so a not-unique error is attached to the clicode field. If the
				// clicode is left as "A1", this check is skipped, so an address never collides
				// with its own entry.
				if ( clicodeInList(form.getAddressClicode(),addressesList) ) {
					errors.add("address.edit.address.clicode",new ActionMessage("error.not.unique"));
				}
				
			}
			
			// The form's own field validation is merged into the same error set, so clicode and
			// field errors show together.
			errors.add(form.validate(mapping,request));
			
			// On any error the form is shown again through VALIDATION_FAILURE, so the dropdowns,
			// audits and cross references must be rebuilt here as on first display.
			if (errors != null && errors.size() > 0) {
				
				String title = MessageResourcesHelper.getMessage("term.address");
				errors.add(
					"org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.static.add",title));
					super.populateActionErrors(request, errors);
				
				AddressDAO addressDAO = new AddressDAO();
				List cities = addressDAO.getCities();
				List addresTypes = addressDAO.getAddresTypes();
					
				form.setCities(cities);
				form.setAddressTypes(addresTypes);
					
				List<AddressDO> addressAudits = null;
				List<AddressCrossRefDO> addressCrossRefs = null;
				
				if (StringUtils.isNotEmpty(form.getAddressId())) {				
					addressAudits =	addressDAO.getAddressAudits(form.getAddressId());
					request.setAttribute(REQUEST_KEY_ADDRESS_AUDITS, addressAudits);
					addressCrossRefs = addressDAO.getAddressCrossRefs(form.getAddressId());
					request.setAttribute(REQUEST_KEY_ADDRESS_CROSS_REFS, addressCrossRefs);
					
					// Populate dropdowns
					sourceSystemManager = getSourceSystemManager(request);
					request.setAttribute("source.systems",SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
					
				}
				
				if ( addressAudits != null )
					form.setRowCount("auditCount", addressAudits.size());
				if ( addressCrossRefs != null )
					form.setRowCount("xrefCount",addressCrossRefs.size());

				request.setAttribute(REQUEST_KEY_ADDRESS, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}

			// The copy is taken only after validation passes, so the parent list never receives an
			// invalid address.
			AddressDO addressDO = new AddressDO();
			BeanUtils.copyProperties(addressDO,form);
			// ensure address has been flagged as modified for future persisting
			addressDO.setAddressModified(true);	
			
			String forward = "";
			
			if ( form.getParentForm().equals("entity") ) {
				
				// Fetched again from history; the null check below turns a missing form into an
				// SDRException, which the catch sends to "error".
				pleForm = (PartyLegalEntityForm) getFormHistory(request, "entity");
				
				if ( pleForm == null ) {
					throw new SDRException("Party Legal Entity form not found in session");
				}
				
				
				// remove original AddressDO from list (i.e. the address being edited)
				if ( StringUtils.isNotEmpty(form.getOriginalClicode()) ) {
					// Removes the first entry whose clicode matches the original, then breaks at
					// once, so the for-each loop never advances over the list it has just changed.
					// Example: list [A1, C3], original A1 edited to B2 gives [C3, B2], so an
					// edited address moves to the end of the list.
					for ( AddressDO address : addressesList ) {
						if ( address.getAddressClicode().equals(form.getOriginalClicode()) ){
							addressesList.remove(address);
							break;
						}
					}
				}
												
				// A new address has no original clicode, so nothing is removed and it is simply
				// appended.
				addressesList.add(addressDO);	
								
				pleForm.setAddressesList(addressesList);
				
				// The parent form leaves form history and goes into the request under "entity",
				// where the forwarded party legal view is given it.
				removeFormHistory(request, "entity");
				request.setAttribute("entity",pleForm);
				
				// A view type of "create" returns to the add screen; any other value returns to
				// the update screen.
				if ( pleForm.getViewType().equals("create") ) {
					forward = FORWARD_PARTY_LEGAL_ADD;
				} else {
					forward = FORWARD_PARTY_LEGAL_UPDATE;
				}

			}

			return mapping.findForward(forward);			
			
		} catch (Exception e) {			
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			SourceSystemManager.close(sourceSystemManager);
			logger.debug("addAddressToParent <exit>");
		}
	}

	/**
	 * Returns true at the first entry whose clicode equals addressClicode; a null or empty list
	 * gives false. equals is called on the argument, so the caller must pass a non-null clicode,
	 * which the StringUtils.isNotEmpty check guarantees, while entries with a null clicode simply
	 * do not match.
	 */
	private boolean clicodeInList(String addressClicode, List<AddressDO> addressesList) {
		
		if ( addressesList != null && addressesList.size() > 0 ) {
			
			for ( AddressDO addressDO : addressesList ) {
				if ( addressClicode.equals(addressDO.getAddressClicode()) ) {
					return true;
				}
			}
			
			return false;
		}
		
		return false;
	}
	
	/**
	 * This method is called if the user clicks the back to parent button. It redirects back to the parent view
	 * @return The location to forward to 
	 */
	public ActionForward backToAddressParent(ActionMapping mapping,
											ActionForm incomingForm,
											HttpServletRequest request,
											HttpServletResponse response) {

		AddressForm form = null;

		try {

			// Leaves the parent's address list untouched, so any unsaved edits on the address
			// screen are dropped.
			form = (AddressForm) incomingForm;
			String forward = "";
			
			if ( form.getParentForm().equals("entity") ) {
				
				PartyLegalEntityForm pleForm = (PartyLegalEntityForm) getFormHistory(request, "entity");
				
				if ( pleForm == null ) {
					throw new SDRException("Party Legal Entity form not found in session");
				}
				
				// Same hand-back as a successful save: the form moves out of history into the
				// "entity" request attribute.
				removeFormHistory(request, "entity");
				request.setAttribute("entity", pleForm);
				
				if ( pleForm.getViewType().equals("create") ) {
					forward = FORWARD_PARTY_LEGAL_ADD;
				} else {
					forward = FORWARD_PARTY_LEGAL_UPDATE;
				}
			} 
		
			return mapping.findForward(forward);
		
		} catch (Exception e) {			
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
	}
	
	/**
	 * Writes the country, state and city names of the requested city to the
	 * response as JSON.
	 */
	public ActionForward getCityDetails(ActionMapping mapping,
									ActionForm incomingForm,
									HttpServletRequest request,
									HttpServletResponse response) {
	
		try {			
					
			AddressDAO addressDAO = new AddressDAO();
			
			// The city id comes straight from the "city_id" request parameter; a null result
			// yields three empty strings rather than an error.
			CityDO cityDetails = addressDAO.getCity(request.getParameter("city_id"));
			
			String countryName = "";
			String stateName = "";
			String cityName = "";
			
			if (cityDetails != null) {
				countryName = cityDetails.getCountryName() != null ? cityDetails.getCountryName() : "";
				stateName = cityDetails.getStateCountyName() != null ? cityDetails.getStateCountyName() : "";
				cityName = cityDetails.getCityName() != null ? cityDetails.getCityName() : "";
			}
			
			// Example: city name He said "x" gives "cityName":"He said \"x\"", so the value stays
			// one JSON string.
			String jsonResponse = "{\"countryName\":\"" + escapeJson(countryName) + "\", \"stateName\":\"" + escapeJson(stateName) + "\", \"cityName\":\"" + escapeJson(cityName) +"\"}";
			
		    response.setContentType("application/json");
		    PrintWriter out = response.getWriter();

		    out.write(jsonResponse);
 			out.flush(); 
			
			// Null tells Struts the response is already written, so no forward or view is
			// rendered.
			return null;

		} catch (Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
	}

	// Escapes backslashes and double quotes so the value stays inside its JSON string
	private static String escapeJson(String value) {
		// Backslashes are doubled before quotes are escaped. Example: a"b becomes a\"b. In the
		// opposite order it would become a\\"b, and the quote would end the string early.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Add a cross reference to an address
	 * @return The location to forward to
	 */
	public ActionForward addCrossReference(ActionMapping mapping,
											ActionForm incomingForm,
											HttpServletRequest request,
											HttpServletResponse response) {

		AddressForm form = null;
		ActionErrors errors = null;
		SourceSystemManager sourceSystemManager = null;
		
		try {
			
			// Errors from earlier in this request are reused, so the checks below add to them
			// rather than replace them.
			form = (AddressForm) incomingForm;
			errors = super.getActionErrors(request);
						
			// Load the dropdowns prematurly due to early forwarding 
			AddressDAO addressDAO = new AddressDAO();
			List cities = addressDAO.getCities();
			List addresTypes = addressDAO.getAddresTypes();				
			form.setCities(cities);
			form.setAddressTypes(addresTypes);
				
			List<AddressDO> addressAudits = null;
			List<AddressCrossRefDO> addressCrossRefs = null;
			
			if (StringUtils.isNotEmpty(form.getAddressId())) {				
				// These lists are read before the insert below, so the audits, cross references
				// and row counts put in the request describe the address as it was before this
				// cross reference is added.
				addressAudits =	addressDAO.getAddressAudits(form.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_AUDITS, addressAudits);
				addressCrossRefs = addressDAO.getAddressCrossRefs(form.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_CROSS_REFS, addressCrossRefs);
				
				// Populate dropdowns
				sourceSystemManager = getSourceSystemManager(request);
				request.setAttribute("source.systems",SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
				
			}
			
			if ( addressAudits != null )
				form.setRowCount("auditCount", addressAudits.size());
			if ( addressCrossRefs != null )
				form.setRowCount("xrefCount",addressCrossRefs.size());
			
			AddressCrossRefDO crossReffDO = new AddressCrossRefDO();
			
			// The session user is passed to the DAO with the insert.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			crossReffDO.setAddressId(form.getAddressId());
			crossReffDO.setLookupKey(form.getLookupKey());
			crossReffDO.setSourceSystem(form.getSourceSystem());

			// the source system duplication check only applies to client static
			if ("Client Static".equals(form.getSourceSystem())) {
				if (addressDAO.checkDuplicateClientStaticLookups(crossReffDO) ) {
			
					errors.add("address.xref.source.system",new ActionMessage("error.already.added"));
					
				}
			}
			
			// Unlike the Client Static check, this lookup uniqueness check applies to every source
			// system.
			if (!addressDAO.checkAddressLookupUnique(crossReffDO))
			{
				errors.add("address.xref.lookup.key",new ActionMessage("error.already.added"));
			}
			 
			
			// The form's cross-reference field validation runs after the DAO checks, and its
			// errors are added to the same set.
			errors.add(form.validateCrossReferences(mapping,request));
			
			if (errors != null && errors.size() > 0) {
				

				String title = MessageResourcesHelper.getMessage("term.address.xref");
				errors.add(
					"org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.static.add",title));
					super.populateActionErrors(request, errors);

				request.setAttribute(REQUEST_KEY_ADDRESS, form);
				// The DAO insert is skipped, so nothing is stored when any check fails.
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			// Inserts the cross reference for the form's address id with the session user and the
			// flag "I"; the success message is added only after the insert returns without
			// throwing.
			addressDAO.addCrossReference(crossReffDO, user, "I");
			
			String title = MessageResourcesHelper.getMessage("term.address.xref");
			ActionMessages messages = super.getActionMessages(request);
			messages.add("GLOBAL_INFO_MESSAGE",
						new ActionMessage("message.static.add",title));
			super.populateActionMessages(request, messages);
			
			request.setAttribute(REQUEST_KEY_ADDRESS, form);

			return mapping.findForward("success");
			
		} catch (Exception e) {			
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			SourceSystemManager.close(sourceSystemManager);
			logger.debug("addCrossReference <exit>");
		}
	}
	
	/**
	 * Delete the selected cross references of an active address
	 * @return The location to forward to
	 */
	public ActionForward deleteCrossReference(ActionMapping mapping,
											ActionForm incomingForm,
											HttpServletRequest request,
											HttpServletResponse response) {

		AddressForm form = null;
		SourceSystemManager sourceSystemManager = null;
		
		try {
			// The lists below are also read before any deletion, so the request reflects the cross
			// references as they were before this delete.
			form = (AddressForm) incomingForm;
									
			// Load the dropdowns prematurly due to early forwarding 
			AddressDAO addressDAO = new AddressDAO();
			List cities = addressDAO.getCities();
			List addresTypes = addressDAO.getAddresTypes();				
			form.setCities(cities);
			form.setAddressTypes(addresTypes);
				
			List<AddressDO> addressAudits = null;
			List<AddressCrossRefDO> addressCrossRefs = null;
			
			if (StringUtils.isNotEmpty(form.getAddressId())) {				
				addressAudits =	addressDAO.getAddressAudits(form.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_AUDITS, addressAudits);
				addressCrossRefs = addressDAO.getAddressCrossRefs(form.getAddressId());
				request.setAttribute(REQUEST_KEY_ADDRESS_CROSS_REFS, addressCrossRefs);
				
				// Populate dropdowns
				sourceSystemManager = getSourceSystemManager(request);
				request.setAttribute("source.systems",SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
				
			}
			
			if ( addressAudits != null )
				form.setRowCount("auditCount", addressAudits.size());
			if ( addressCrossRefs != null )
				form.setRowCount("xrefCount",addressCrossRefs.size());
						
			ActionErrors errors = super.getActionErrors(request);
			
			// Deletion is allowed only when the address's active flag is exactly "A"; otherwise
			// three messages are queued: a general not-active message, a marker on the active
			// field and a delete-failed message.
			if ( !"A".equals(form.getActive()) ) {
				
				errors.add(
					"org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.not.active"));
				
				errors.add("address.edit.active",new ActionMessage("error.value.requires.attention"));
				
				String title = MessageResourcesHelper.getMessage("term.address.xref");
				errors.add(
					"org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.static.delete",title));
					super.populateActionErrors(request, errors);

				request.setAttribute(REQUEST_KEY_ADDRESS, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			// Each selected key joins a lookup key and a source system with "~LKP~"; example
			// "K1~LKP~Client Static" gives lookup "K1" and source "Client Static".
			String[] selectedCrossRefs = form.getSelectedCrossRefs();
			for (String crossRefKey : selectedCrossRefs) {
				
				AddressCrossRefDO crossReffDO = new AddressCrossRefDO();
				
				crossReffDO.setAddressId(form.getAddressId());
				crossReffDO.setLookupKey(crossRefKey.split("~LKP~")[0]);
				crossReffDO.setSourceSystem(crossRefKey.split("~LKP~")[1]);
				// Each cross reference is deleted by its own DAO call; if one call throws, the
				// catch sends the user to "error", and the deletions already made in this loop are
				// not undone here.
				addressDAO.deleteCrossReference(crossReffDO, user);
			}
			
			String title = MessageResourcesHelper.getMessage("term.address.xref");
			ActionMessages messages = super.getActionMessages(request);
			messages.add("GLOBAL_INFO_MESSAGE",
						new ActionMessage("message.static.delete",title));
			// A single success message is queued for the whole batch, whatever the number of
			// selected rows.
			super.populateActionMessages(request, messages);
			
			request.setAttribute(REQUEST_KEY_ADDRESS, form);

			return mapping.findForward("success");
			
		}catch (Exception e) {			
			logger.error(e);
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		} finally {
			SourceSystemManager.close(sourceSystemManager);
			logger.debug("addCrossReference <exit>");
		}
	}
}
