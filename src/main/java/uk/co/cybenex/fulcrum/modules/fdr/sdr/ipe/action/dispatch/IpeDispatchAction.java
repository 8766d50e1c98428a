/*
 * Handles Struts requests for internal processing entities (IPEs): showing one, adding or updating
 * it, and adding or deleting its cross references. Each public handler casts the form to IpeForm
 * and gets managers from the request. It validates, writes through IpeManager, stores a result
 * message in the session and returns a named forward, closing its managers in finally. viewIpe
 * saves a synchronizer token, which addIpe and updateIpe check before writing and reset after a
 * successful write. Failed validation shows the form again through returnToAddView,
 * returnToUpdateView or, for cross references, an inline rebuild of the whole view.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.LedgerManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.EntityTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The IPE Dispatch Action
 */
public class IpeDispatchAction extends SDRBaseDispatchAction
{
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(IpeDispatchAction.class);
	
	/**
	 * Holds the same text as the request attribute name "ipe" under which each handler puts the
	 * form for its view.
	 */
	public static final String		REQUEST_KEY_IPE			= "ipe";
	public static final String			RATE_TYPE_FORWARD					= "FORWARD";
	/**
	 * addCrossReference compares the new cross reference's client code with this value to decide
	 * whether the extra duplicate-lookup check runs.
	 */
	public static final String SOURCE_SYSTEM_ON_ADD = "Client Static";
	
	/**
	 * Success forward names: addIpe returns ADD_SUCCESS, updateIpe UPDATE_SUCCESS and showViewIpe
	 * READ_SUCCESS; EDIT_SUCCESS has the same text as the name getIpe builds for view type "edit".
	 */
	private static final String ADD_SUCCESS = "add_success";
	
	private static final String EDIT_SUCCESS = "edit_success";
	
	private static final String READ_SUCCESS = "read_success";
	
	private static final String UPDATE_SUCCESS = "update_success";
	
	/**
	 * Forward shared by every failed-validation path, whether the page is shown again in "create"
	 * or "read" mode.
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	public static final String INVALID_TRANSACTION = "invalid_transaction";
	
	
	/**
	 * the tasks allocated to the full access role
	 */
	private static String[] fullAccessTasks =
	{
		"task.static.data.internal.proc.entities.add",
		"task.static.data.internal.proc.entities.update"
	};
	
	/**
	 * Passes the full-access task names to the base dispatch action.
	 */
	public IpeDispatchAction() {
		super(fullAccessTasks);
	}
	
	/** 
	 * Shows the selected IPE in the edit view. 
	 */
	public ActionForward viewIpe(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{	
		// Messages that the add, update and cross-reference handlers store in the session are read
		// back here and passed to populateActionMessages for this request.
		logger.debug("viewIpe <entry>");
		ActionMessages messages = getMessagesFromSession(request);
		super.populateActionMessages(request, messages);
		IpeForm form = (IpeForm)incomingForm;
		String id = null;
		// A selection from a list wins: only the first selected item is used. Otherwise the id
		// comes from the "ipeId" request parameter, the same key the cross-reference handlers
		// store in the session before forwarding to view_ipe.
		if (form.getSelectedItems().length > 0) {
			id = form.getSelectedItems()[0];
			request.setAttribute("ipeId", id);
		} else {
			id = ApplicationUtils.getRequestParameter(request, "ipeId");
		}
		logger.debug("viewIpe <exit>");
		// the update from this page checks the transaction token
		saveToken(request);
		// Because the view type is "edit", getIpe returns the "edit_success" forward on success.
		return getIpe(mapping, incomingForm, request, response, id, "edit");
	}
	
	/** 
	 * Loads the IPE with the given id into the form and forwards to the view for the given view type.
	 */
	private ActionForward getIpe(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response,
		String ipeId,
		String viewType)
		throws Exception
	{
		logger.debug("getIpe <entry>");	
	
		IpeManager ipeMgr = null;
		
		// Any failure in this block, including one thrown by setViewData, ends in the "error"
		// forward with a message key chosen by exception type; the two specific catches must stay
		// ahead of the generic Exception catch or they would never be reached.
		try
		{		
			
			ipeMgr = getIpeManager(request);
			IpeDO ipe = ipeMgr.getIpe(ipeId);
			IpeForm form = (IpeForm) incomingForm;
			logger.warn("ipe_do == null: " + (ipe == null) + "ipe_id: " + ipeId);
			// The IPE's properties are copied onto the same-named form properties first, because
			// setViewData reads the IPE id from the form to load the audit and cross references.
			BeanUtils.copyProperties(form, ipe);
			form.setViewType(viewType);
			setViewData(form, request, ipeMgr);
			request.setAttribute("ipe", form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Error Manager", fse);
			this.populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("Failed to get IPE", se);
			populateActionErrors(se, request, "error.ipe.get");			
			return mapping.findForward("error");
		} 
		catch (Exception e)
		{
			logger.error("Failed to get IPE", e);
			populateActionErrors(e, request, "error.ipe.get");			
			return mapping.findForward("error");
		}
		finally
		{
			// Runs on the success return and on each error return alike.
			IpeManager.close(ipeMgr);
			// the other managers are closed in setViewData
		}
		
		logger.debug("getIpe <exit>");
		// Built from the view type, so "edit" gives "edit_success".
		return mapping.findForward(viewType + "_" + "success");
	}
	
	/**
	 * Fills only the drop-down lists and row counts. Unlike setViewData it loads no audit or cross
	 * references, so the counts reflect whatever lists the form already holds. The three managers
	 * are opened and closed here; the IpeManager passed in stays owned by the caller.
	 */
	private void setDrpDwns(
		IpeForm form,
		HttpServletRequest request,
		IpeManager ipeMgr)
		throws Exception
	{
		EntityTypeManager entityTypeMgr = null;
		LedgerManager ledgerMgr = null;
		SourceSystemManager sourceSystemMgr = null;
	
		try
		{		
			
			// currencies are static data
			List currencyBeans = SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans());
			form.setCurrencies(currencyBeans);
			
			entityTypeMgr = getEntityTypeManager(request);
			List entityTypeBeans = entityTypeMgr.getEntityTypeBeans();
			form.setEntityTypeList(entityTypeBeans);
			
			ledgerMgr = getLedgerManager(request);
			List ledgerBeans = ledgerMgr.getLedgerBeans();
			form.setLedgerList(ledgerBeans);
			
			sourceSystemMgr = getSourceSystemManager(request);
			form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemMgr)));
			
			if (form.getCrossReferences() != null)
			{
				// Row counts are set only for lists that are present; a null list skips its count.
				form.setRowCount("xrefCount", form.getCrossReferences().size());
			}
			if (form.getAudit() != null)
			{
				form.setRowCount("auditCount", form.getAudit().size());
			}
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closes the managers opened above on every exit path; any not yet opened are still
			// null here.
			EntityTypeManager.close(entityTypeMgr);
			LedgerManager.close(ledgerMgr);
			SourceSystemManager.close(sourceSystemMgr);
		}
	}
	
	/**
	 *  Prepares all data for the IpeForm view: the drop-down lists,
	 *  the audit entries and the cross references of the IPE
	 */
	private void setViewData(
		IpeForm form,
		HttpServletRequest request,
		IpeManager ipeMgr)
		throws Exception
	{
		// The caller supplies the IpeManager and also closes it; only the entity-type, ledger and
		// source-system managers are opened and closed here.
		EntityTypeManager entityTypeMgr = null;
		LedgerManager ledgerMgr = null;
		SourceSystemManager sourceSystemMgr = null;
	
		try
		{		
			
			// currencies are static data
			List currencyBeans = SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans());
			form.setCurrencies(currencyBeans);
			
			entityTypeMgr = getEntityTypeManager(request);
			List entityTypeBeans = entityTypeMgr.getEntityTypeBeans();
			form.setEntityTypeList(entityTypeBeans);
			
			ledgerMgr = getLedgerManager(request);
			List ledgerBeans = ledgerMgr.getLedgerBeans();
			form.setLedgerList(ledgerBeans);
			
			sourceSystemMgr = getSourceSystemManager(request);
			form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemMgr)));
			
			// Audit and cross references are loaded for the id currently in the form, so the form
			// must already hold it: getIpe copies it in from the DO, while the other callers rely
			// on the submitted form.
			form.setAudit(ipeMgr.getAuditForIpe(form.getIpeId()));
			List crossRefBeans = getCrossReferences(ipeMgr, form.getIpeId());
			form.setCrossReferences(crossRefBeans);
			
			// Each count is skipped when its list is null.
			if (form.getCrossReferences() != null)
			{
				form.setRowCount("xrefCount", form.getCrossReferences().size());
			}
			if (form.getAudit() != null)
			{
				form.setRowCount("auditCount", form.getAudit().size());
			}
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		finally
		{
			EntityTypeManager.close(entityTypeMgr);
			LedgerManager.close(ledgerMgr);
			SourceSystemManager.close(sourceSystemMgr);
		}
	}

	/**
	 * Validates and adds a new IPE
	 */
	public ActionForward addIpe(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("addIpe <entry>");
		IpeManager ipeMgr = null;
		PartyLegalManager partyLegalMgr = null;
		try
		{
			IpeForm form = (IpeForm) incomingForm;
			// Starts from the base class's ActionErrors for this request and adds the form's
			// new-record checks, so later steps can see whether a field has already failed.
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateNew(mapping, request));
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			
			ipeMgr = getIpeManager(request);
			logger.debug("ENTITY_SCHEMA_ID: " + form.getIpeId());
			
			// isTokenValid and resetToken are the Struts synchronizer-token calls. A stale or
			// repeated submit returns here before any lookup or write. Resetting the token makes a
			// further submit with the same token fail too; the form shown again carries a new one.
			if (!isTokenValid(request))
			{
				logger.debug("Invalid token.");
				resetToken(request);
				saveToken(request);
				return returnToAddView(mapping, request, form, errors, ipeMgr);
			}
			
			// The related legal entity is only checked against the database when validateNew left
			// no error on that property, so a value already rejected costs no lookup.
			partyLegalMgr = getPartyLegalManager(request);
			Iterator it = errors.get("ipe.edit.related.legal.entity");
			
			//validate related legal entity
			if (!it.hasNext()) {
				if (!ApplicationUtils.isEmpty(form.getPartyLegalId())) {
					// The dialect decides the check; on a dialect other than these two the entered
					// value is not checked and the form is left as it is.
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						//the party_legal_id is what the user sees and enters on the IPE form
						if (!partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
							errors.add("ipe.edit.related.legal.entity", new ActionMessage("error.invalid"));
						}
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						//on Teradata the value entered on the IPE form is checked as the party_legal_client_code
						PartyLegalDO partyLegalDO = new PartyLegalDO();
						partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
						if (!partyLegalMgr.validateClientCode(partyLegalDO, user)) {
							errors.add("ipe.edit.related.legal.entity", new ActionMessage("error.invalid"));
						} else {
							//look up the party_legal_id for the validated client code
							partyLegalMgr.getPartyLegalId(partyLegalDO, user);
							//populate the form
							form.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());
						}
					}
				} else {
					// With no legal entity entered, the client code is set to empty so nothing
					// left in the form reaches the DO below.
					form.setPartyLegalClientCode("");
				}
			}
			
			IpeDO ipeDO = new IpeDO();
			// The copy comes after the legal-entity step, so a client code set on the form on
			// Teradata is carried into the DO; updateIpe copies first and therefore has to set it
			// on both.
			BeanUtils.copyProperties(ipeDO, form);
			logger.debug("IPE_FORM_ID: " + form.getIpeId() + "IPE_DO_ID: " + ipeDO.getIpeId());
			logger.debug("IPE_FORM_CC: " + form.getEntityCC() + "IPE_DO_CC: " + ipeDO.getEntityCC());
			
			// The id uniqueness query runs only when no error has been recorded and an id was
			// entered, while the client code check below always runs. If validateNew reported any
			// error, for example, only a client code duplicate can be added.
			if (errors != null && errors.size() == 0 && !ApplicationUtils.isEmpty(ipeDO.getIpeId()))
			{
				if (!ipeMgr.checkIpeUniqueIpeId(ipeDO.getIpeId()))
				{
					errors.add("ipe.edit.id",		
						new ActionMessage(
							"error.already.exists"));
				}	
			}
			
			if (!ApplicationUtils.isEmpty(ipeDO.getEntityCC()))
			{
				if (!ipeMgr.checkIpeUniqueClientCode(ipeDO.getIpeId(), ipeDO.getEntityCC()))
				{
					errors.add("ipe.edit.cc",		
						new ActionMessage(
							"error.already.exists"));
				}	
			}
			
			// The generic add-failed message is added under a summary property on top of the field
			// errors before all of them are stored for the view.
			if (errors != null && errors.size() > 0)
			{
				String title = MessageResourcesHelper.getMessage("term.internal.proc.entity");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				// The token is not reset on this path, so the redisplayed form can be corrected
				// and sent again with the same token.
				return returnToAddView(mapping, request, form, errors, ipeMgr);
			}
			else
			{
				// The token is reset only after a successful write, so sending the same page a
				// second time fails the token check instead of adding twice.
				ipeMgr.addIpe(ipeDO, user);
				resetToken(request);
				ActionMessages messages = getActionMessages(request);
				String title = MessageResourcesHelper.getMessage("term.internal.proc.entity");
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
				// Stored in the session, not the request; viewIpe reads session messages back with
				// getMessagesFromSession.
				setMessagesInSession(request, messages);
			}
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get IpeManager", fse);
			this.populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to add IPE", se);
			populateActionErrors(se, request, "error.ipe.add");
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
			IpeManager.close(ipeMgr);
			PartyLegalManager.close(partyLegalMgr);
		}
		logger.debug("addIpe <exit>");
		return mapping.findForward(ADD_SUCCESS);
	}
	
	/**
	 * Shows the add page again in "create" mode, refilling only the drop-down lists because a new
	 * IPE has no audit or cross references to show; the caller still owns and closes ipeMgr.
	 */
	private ActionForward returnToAddView(ActionMapping mapping,
		HttpServletRequest request,
		IpeForm form,
		ActionErrors errors,
		IpeManager ipeMgr)
	 	throws Exception
	{
		form.setViewType("create");
		setDrpDwns(form, request, ipeMgr);
		request.setAttribute("ipe", form);
		return mapping.findForward(VALIDATION_FAILURE);
	}
	
	/**
	 * Validates and updates the IPE held in the form.
	 */
	public ActionForward updateIpe(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("updateIpe <entry>");
		IpeManager ipeMgr = null;
		PartyLegalManager partyLegalMgr = null;
		try
		{
			IpeForm form = (IpeForm) incomingForm;
			ActionErrors errors = super.getActionErrors(request);
			// Uses the form's general validate rather than validateNew; there is no id uniqueness
			// check in this method, only the client code check below.
			errors.add(form.validate(mapping, request));
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
		
			ipeMgr = getIpeManager(request);
			IpeDO	ipeDO = new IpeDO();
			// The DO is copied before the token and legal-entity steps, so any later change to the
			// form must also be made on the DO to reach the update.
			BeanUtils.copyProperties(ipeDO, form);
			
			// Same token rule as addIpe: a stale or repeated submit shows the read view again with
			// a fresh token and does no lookup or write.
			if (!isTokenValid(request))
			{
				logger.debug("Invalid token.");
				resetToken(request);
				saveToken(request);
				return returnToUpdateView(mapping, request, form, errors, ipeMgr);
			}
			partyLegalMgr = getPartyLegalManager(request);
			Iterator it = errors.get("ipe.edit.related.legal.entity");
			
			//validate related legal entity
			if (!it.hasNext()) {
				if (!ApplicationUtils.isEmpty(form.getPartyLegalId())) {
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						//the party_legal_id is what the user sees and enters on the IPE form
						if (!partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
							errors.add("ipe.edit.related.legal.entity", new ActionMessage("error.invalid"));
						}
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						//on Teradata the value entered on the IPE form is checked as the party_legal_client_code
						PartyLegalDO partyLegalDO = new PartyLegalDO();
						partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
						if (!partyLegalMgr.validateClientCode(partyLegalDO, user)) {
							errors.add("ipe.edit.related.legal.entity", new ActionMessage("error.invalid"));
						} else {
							//look up the party_legal_id for the validated client code
							partyLegalMgr.getPartyLegalId(partyLegalDO, user);
							//populate the form
							form.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());
							//the DO was copied from the form earlier, so set it there too
							ipeDO.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());
						}
					}
				} else {
					form.setPartyLegalClientCode("");
					ipeDO.setPartyLegalClientCode("");
				}
			}
			
			if (!ApplicationUtils.isEmpty(ipeDO.getEntityCC()))
			{
				if (!ipeMgr.checkIpeUniqueClientCode(ipeDO.getIpeId(), ipeDO.getEntityCC()))
				{
					errors.add("ipe.edit.cc",		
						new ActionMessage(
							"error.already.exists"));
				}	
			}
		
			// On any error the generic update-failed message is added and the form is shown again
			// without writing.
			if (errors != null && errors.size() > 0)
			{
				String title = MessageResourcesHelper.getMessage("term.internal.proc.entity");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
				super.populateActionErrors(request, errors);
				return returnToUpdateView(mapping, request, form, errors, ipeMgr);
			}
			
			logger.debug("IPE_DO_ID: " + ipeDO.getIpeId());
		
			// Written only when no errors were collected; the token is reset afterwards so the
			// same submission cannot update twice.
			ipeMgr.updateIpe(ipeDO, user);
			resetToken(request);
			ActionMessages messages = getActionMessages(request);
			String title = MessageResourcesHelper.getMessage("term.internal.proc.entity");
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
			setMessagesInSession(request, messages);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get IpeManager", fse);
			this.populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to update IPE", se);
			populateActionErrors(se, request, "error.ipe.update");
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
			IpeManager.close(ipeMgr);
			PartyLegalManager.close(partyLegalMgr);
		}
		logger.debug("updateIpe <exit>");
		return mapping.findForward(UPDATE_SUCCESS);
	}
	
	/**
	 * Shows the page again in "read" mode with the full view data: the audit and cross references
	 * are reloaded for the id in the form, while the edited field values stay as submitted.
	 */
	private ActionForward returnToUpdateView(ActionMapping mapping,
		HttpServletRequest request,
		IpeForm form,
		ActionErrors errors,
		IpeManager ipeMgr)
	 	throws Exception
	{
		form.setViewType("read");
		setViewData(form, request, ipeMgr);
		request.setAttribute("ipe", form);
		return mapping.findForward(VALIDATION_FAILURE);
	}
	
	/**
	 * Shows the IPE form with its cross references, in create or edit mode.
	 */
	public ActionForward showViewIpe(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{	
		logger.debug("showViewIpe <entry>");
		IpeForm form = (IpeForm) incomingForm;
		// A missing id or "0" means a new IPE and selects "create"; any other value selects
		// "edit". The IPE fields themselves come from the submitted form, not from the database;
		// only the lists, audit and cross references are loaded.
		if (form.getIpeId() == null || "0".equals(form.getIpeId()))
		{
			form.setViewType("create");
		}
		else
		{
			form.setViewType("edit");
		}
		IpeManager ipeMgr = null;
		try
		{
			ipeMgr = getIpeManager(request);
			setViewData(form, request, ipeMgr);
			request.setAttribute("ipe", form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get IpeManager", fse);
			this.populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to get Ipe Statuses", se);
			populateActionErrors(se, request, "error.ipe.general");		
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
			IpeManager.close(ipeMgr);
		}
		logger.debug("showViewIpe <exit>");	
		// Both create and edit modes return the same read_success forward.
		return mapping.findForward(READ_SUCCESS);   
	}
	
	/**
	 * gets a list of IpeCrossRefBeans for the given IPE id
	 */
	private List getCrossReferences(IpeManager ipeMgr, String ipeId)
		throws SDRException, IllegalAccessException, InvocationTargetException
	{
		// Each DO from the manager is copied into a new view bean in the same order; an empty
		// result gives an empty list, so this method never returns null.
		List crossReferences = ipeMgr.getCrossReferences(ipeId);
		List crossRefBeans = new LinkedList();
		for (int i = 0; i < crossReferences.size(); i++)
		{
			IpeCrossRefDO ipeCrossRefDO = (IpeCrossRefDO)crossReferences.get(i);
			IpeCrossRefBean ipeCrossRefBean = new IpeCrossRefBean();
			BeanUtils.copyProperties(ipeCrossRefBean, ipeCrossRefDO);
			crossRefBeans.add(ipeCrossRefBean);
		}
		return crossRefBeans;		
	}
	
	/**
	 * Adds a new IPE cross reference to the database
	 */
	public ActionForward addCrossReference(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("addCrossReference <entry>");
		IpeForm form = null;
		IpeManager ipeMgr = null;
		EntityTypeManager entityTypeMgr = null;
		LedgerManager ledgerMgr = null;
		SourceSystemManager sourceSystemMgr = null;
		try
		{
			ipeMgr = getIpeManager(request);
			form = (IpeForm) incomingForm;
			ActionErrors errors = super.getActionErrors(request);
			// The form's cross-reference validation errors are gathered first; the database checks
			// below still run and add their own errors to the same collection.
			errors.add(form.validateCrossReferences(mapping, request));
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			IpeCrossRefDO ipeCrossRefDO = new IpeCrossRefDO();
			ipeCrossRefDO.setIpeId(form.getIpeId());
			ipeCrossRefDO.setClientCode(form.getCrossRefClientCode());
			ipeCrossRefDO.setLookupKey(form.getLookupKey());
			// The DO is built from the form before any check and records the current user's name
			// as the one who entered it.
			ipeCrossRefDO.setInputBy(user.getUserName());
			
			//If the source system selected is 'Client Static', make sure that the lookup doesn't already exist
			//on a different IPE with the 'Client Static' source system
			if (SOURCE_SYSTEM_ON_ADD.equals(form.getCrossRefClientCode()) && !ipeMgr.checkDuplicateClientStaticLookups(ipeCrossRefDO))
			{
				// Reached only when the client code equals SOURCE_SYSTEM_ON_ADD exactly, case
				// included, and the manager reports the lookup as already used.
				errors.add("ipe.xref.source.system",		
					new ActionMessage(
						"error.already.added"));
			}
			
			//dup check name joint unique with source system
			if (!ipeMgr.checkIpeLookupUnique(ipeCrossRefDO))
			{
				errors.add("ipe.xref.lookup.key",		
					new ActionMessage(
						"error.already.added"));
			}
			// On any error the page is rebuilt in read mode from the database, with the IPE id
			// taken from the "ipeId" request parameter rather than from the form.
			if (errors != null && errors.size() > 0)
			{
				String title = MessageResourcesHelper.getMessage("term.internal.proc.entity.xref");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				String ipeId = ApplicationUtils.getRequestParameter(request, "ipeId");
				// The IpeManager is closed and reopened before the reload, as the entity-type and
				// ledger managers are below; every manager assigned in this branch is still closed
				// by the finally block.
				IpeManager.close(ipeMgr);
				ipeMgr = getIpeManager(request);
				entityTypeMgr = getEntityTypeManager(request);
				ledgerMgr = getLedgerManager(request);
				IpeDO ipe =	ipeMgr.getIpe(ipeId);
				// Stored fields are copied one by one onto the form, so the page shows saved
				// values; any form property not set here keeps its submitted value.
				form.setIpeId(ipe.getIpeId());
				form.setBaseCurrencyId(ipe.getBaseCurrencyId());
				form.setReportName(ipe.getReportName());
				form.setPartyLegalId(ipe.getPartyLegalId());
				form.setPartyLegalClientCode(ipe.getPartyLegalClientCode());
				form.setEntityTypeId(ipe.getEntityTypeId());
				form.setEntityCC(ipe.getEntityCC());
				form.setLedgerId(ipe.getLedgerId());
				form.setActive(ipe.getActive());
				form.setUnauthorizedChanges(ipe.getUnauthorizedChanges());
				
				// currencies are static data
				List currencyBeans = SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans());
				form.setCurrencies(currencyBeans);
				
				EntityTypeManager.close(entityTypeMgr);
				entityTypeMgr = getEntityTypeManager(request);
				List entityTypeBeans = entityTypeMgr.getEntityTypeBeans();
				form.setEntityTypeList(entityTypeBeans);
				
				LedgerManager.close(ledgerMgr);
				ledgerMgr = getLedgerManager(request);
				List ledgerBeans = ledgerMgr.getLedgerBeans();
				form.setLedgerList(ledgerBeans);
				
				sourceSystemMgr = getSourceSystemManager(request);
				form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemMgr)));
				List crossRefBeans = getCrossReferences(ipeMgr, ipeId);
				form.setCrossReferences(crossRefBeans);
				
				form.setAudit(ipeMgr.getAuditForIpe(ipe.getIpeId()));
				if (crossRefBeans != null)
				{
					form.setRowCount("xrefCount", crossRefBeans.size());
				}
				if (form.getAudit() != null)
				{
					form.setRowCount("auditCount", form.getAudit().size());
				}
				
				// Same "read" view type that returnToUpdateView uses.
				form.setViewType("read");
				request.setAttribute("ipe", form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			// Reached only with no errors; the cross reference is written before the success
			// message is stored.
			ipeMgr.addIpeCrossReference(ipeCrossRefDO);
			String title = MessageResourcesHelper.getMessage("term.internal.proc.entity.xref");
			ActionMessages messages = super.getActionMessages(request);
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
			setMessagesInSession(request, messages);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get IpeManager", fse);
			populateActionErrors(fse, request, "error.crossref.add");			
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to add ipe cross references", se);
			populateActionErrors(se, request, "error.crossref.add");			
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
			IpeManager.close(ipeMgr);
			EntityTypeManager.close(entityTypeMgr);
			LedgerManager.close(ledgerMgr);
			SourceSystemManager.close(sourceSystemMgr);
		}
		// Runs only on success, because the failure branch and every catch return earlier; the id
		// is stored under the same "ipeId" key that viewIpe reads with getRequestParameter.
		ApplicationUtils.setRequestParameterInSession(request, "ipeId", form.getIpeId());
		logger.debug("addCrossReference <exit>");
		return mapping.findForward("view_ipe");
	}
	
	/**
	 * Deletes the selected IPE cross references from the database
	 */
	public ActionForward deleteCrossReference(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("deleteCrossReference <entry>");
		IpeManager ipeMgr = null;
		EntityTypeManager entityTypeMgr = null;
		LedgerManager ledgerMgr = null;
		SourceSystemManager sourceSystemMgr = null;
		IpeForm form;
		try
		{
			form = (IpeForm) incomingForm;
			LinkedList ipeCrossRefList = new LinkedList();
			String[] crossReferences = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors(request);
			// The active-flag check runs before any item is parsed; if it fails, only the generic
			// delete message is added and no item is parsed.
			errors.add(form.validateOfActiveFlag(mapping, request));
			
			if (errors != null && errors.size() > 0) {
				String title = MessageResourcesHelper.getMessage("term.internal.proc.entity.xref");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", title));
			} else {
				
				// The loop condition tests the error count on each pass, so parsing stops at the
				// first malformed item. Example: "LOOKUP|ABC|CC|X1" has "|CC|" at index 10, so the
				// lookup key is characters 7 to 9, "ABC", and the client code starts at index 14,
				// "X1".
				for (int i = 0; i < crossReferences.length && (errors == null || errors.size() <= 0); i++)
				{
					IpeCrossRefDO ipeCrossRefDO = new IpeCrossRefDO();
					
					// selected items have the form "LOOKUP|<lookup key>|CC|<client code>"
					String crossReference = crossReferences[i];
					int clientCodeIndex = crossReference.indexOf("|CC|");
					// An item without "|CC|" records an error. Its DO is still added to the list,
					// but the error sends the method into the failure branch before anything is
					// deleted.
					if (clientCodeIndex > -1) {
						String clinetCodeStr = crossReference.substring(clientCodeIndex + "|CC|".length());
						ipeCrossRefDO.setClientCode(clinetCodeStr);
						// The prefix is skipped by its length and is not checked, so the lookup
						// key is whatever lies between the seventh character and "|CC|".
						ipeCrossRefDO.setLookupKey(crossReference.substring("LOOKUP|".length(), clientCodeIndex));
					} else {
						String title = MessageResourcesHelper.getMessage("term.internal.proc.entity.xref");
						errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", title));
					}
					ipeCrossRefDO.setIpeId(form.getIpeId());
					ipeCrossRefDO.setInputBy(user.getUserName());
					ipeCrossRefList.add(ipeCrossRefDO);
				}
			}
			// No manager has been opened before this branch. The ledger and entity-type managers
			// opened here are closed and reopened before use, and all of them are closed in
			// finally.
			if (errors != null && errors.size() > 0)
			{
				super.populateActionErrors(request, errors);
				// The IPE is reloaded by the "ipeId" request parameter, as in addCrossReference,
				// not by the form's id.
				String ipeId = ApplicationUtils.getRequestParameter(request, "ipeId");
				ipeMgr = getIpeManager(request);
				ledgerMgr = getLedgerManager(request);
				entityTypeMgr = getEntityTypeManager(request);
				IpeDO ipe =	ipeMgr.getIpe(ipeId);
				form.setIpeId(ipe.getIpeId());
				form.setBaseCurrencyId(ipe.getBaseCurrencyId());
				form.setReportName(ipe.getReportName());
				form.setPartyLegalId(ipe.getPartyLegalId());
				form.setPartyLegalClientCode(ipe.getPartyLegalClientCode());
				form.setEntityTypeId(ipe.getEntityTypeId());
				form.setEntityCC(ipe.getEntityCC());
				form.setLedgerId(ipe.getLedgerId());
				form.setActive(ipe.getActive());
				form.setUnauthorizedChanges(ipe.getUnauthorizedChanges());
				
				// currencies are static data
				List currencyBeans = SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans());
				form.setCurrencies(currencyBeans);
				
				EntityTypeManager.close(entityTypeMgr);
				entityTypeMgr = getEntityTypeManager(request);
				List entityTypeBeans = entityTypeMgr.getEntityTypeBeans();
				form.setEntityTypeList(entityTypeBeans);
				
				LedgerManager.close(ledgerMgr);
				ledgerMgr = getLedgerManager(request);
				List ledgerBeans = ledgerMgr.getLedgerBeans();
				form.setLedgerList(ledgerBeans);
				
				sourceSystemMgr = getSourceSystemManager(request);
				form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemMgr)));
				List crossRefBeans = getCrossReferences(ipeMgr, ipeId);
				form.setCrossReferences(crossRefBeans);
				// The audit list is kept in a local variable so its null check does not need to
				// read it back from the form.
				List auditsBeans = ipeMgr.getAuditForIpe(ipeId);
				form.setAudit(auditsBeans);
				
				if (crossRefBeans != null)
				{
					form.setRowCount("xrefCount", crossRefBeans.size());
				}
				if (auditsBeans != null)
				{
					form.setRowCount("auditCount", auditsBeans.size());
				}
				
				// Shown again in "read" mode with the reloaded values, matching the failure view
				// of addCrossReference.
				form.setViewType("read");
				request.setAttribute("ipe", form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			// The manager is opened only now because parsing needs no database. All selected cross
			// references go to one delete call; with no selection the list passed is empty.
			ipeMgr = getIpeManager(request);
			ipeMgr.deleteIpeCrossReferences(ipeCrossRefList);
			// Clearing the selection means the form no longer lists the deleted items as selected.
			form.setSelectedItems(new String[]{});
			String title = MessageResourcesHelper.getMessage("term.internal.proc.entity.xref");
			ActionMessages messages = super.getActionMessages(request);
			messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
			setMessagesInSession(request, messages);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get IpeManager", fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch (SDRException se)
		{
			logger.error("failed to delete ipe cross references", se);
			populateActionErrors(se, request, "error.crossref.delete");			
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
			IpeManager.close(ipeMgr);
			EntityTypeManager.close(entityTypeMgr);
			LedgerManager.close(ledgerMgr);
			SourceSystemManager.close(sourceSystemMgr);
		}
		logger.debug("deleteCrossReference <exit>");
		// Runs only on success; the id goes to the session under the "ipeId" key before forwarding
		// to view_ipe, as in addCrossReference.
		ApplicationUtils.setRequestParameterInSession(request, "ipeId", form.getIpeId());
		return mapping.findForward("view_ipe");	
	}	
	
}
