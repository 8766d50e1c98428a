package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view.PartyBusinessBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view.PartyBusinessEntitiesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * SDR Party Business Entities Action Class
 */
public class PartyBusinessEntitiesDispatchAction
	extends SDRBaseDispatchAction
{
	/**
	 * Logging
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyBusinessEntitiesDispatchAction.class);

	/**
	 * Request scoped key name for the Party Business Entities form
	 */
	public static final String REQUEST_KEY_PARTY_BUSINESS_ENTITIES = "entities";

	/**
	 * Forward name for validation failure
	 */
	public static final String VALIDATION_FAILURE = "validation_failure";

	/**
	 * Forward name for changed data during edit
	 */
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	
	/**
	 * Task keys handed to the base class constructor, covering view, add, delete and update for
	 * party business entities.
	 */
	private static String[] fullAccessTasks = new String[]{
		"task.static.data.party.business.view",
		"task.static.data.party.business.add",
		"task.static.data.party.business.delete",
		"task.static.data.party.business.update"
	};
	
	public PartyBusinessEntitiesDispatchAction() 
	{
		super(fullAccessTasks);
	}

	/**
	 * This action return back to view the list of Party Business Entities
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getPartyBusinessEntitiesBack(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("getPartyBusinessEntitiesBack <entry>");
		//Reuse the last filtered search, if there is one
		ActionForm form =
			(ActionForm) getFormHistory(request, REQUEST_KEY_PARTY_BUSINESS_ENTITIES);
		// With no saved filter there is nothing to replay, so the initial page is shown with an
		// empty result list instead.
		if (form == null)
		{
			return getPartyBusinessEntities(
				mapping,
				incomingForm,
				request,
				response);
		}
		logger.debug("getPartyBusinessEntitiesBack <exit>");

		// Copies the saved filter into the incoming form so the page shows the last criteria. The
		// search itself then runs with the saved form.
		BeanUtils.copyProperties(incomingForm, form);
		return this.getPartyBusinessEntitiesByFilteredCriteria(
			mapping,
			form,
			request,
			response);
	}

	/**
	 * This Action Method will populate the Party Types in party business entities page.
	 * The list of Party Business Entities is always left empty; the user has to
	 * filter first to view the Party Business Entities.
	 * 
	 * @param mapping An ActionMapping class that will be used
	 * by the Controller to select an Action
	 * 
	 * @param incomingForm The ActionForm for this Action, or
	 * <code>null</code> if there is no form.
	 * 
	 * @param request The request being processed
	 * @param response The servlet response being created
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getPartyBusinessEntities(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("getPartyBusinessEntities <entry>");

		PartyBusinessManager partyBusinessMgr = null;
		try
		{
			// Drops any saved filter, so a later "back" falls through to this method rather than
			// replaying an old search.
			clearFormHistory(request);

			partyBusinessMgr = getPartyBusinessManager(request);

			// Picks up messages left in the session, such as the confirmation stored by
			// deletePartyBusinessEntities.
			ActionMessages messages = getMessagesFromSession(request);
			super.populateActionMessages(request, messages);

			// Left null on purpose: the user must filter before any entities are listed.
			List partyBusinessBeansList = null;

			PartyBusinessEntitiesForm form = new PartyBusinessEntitiesForm();
			form.setPartyBusinessBeansList(partyBusinessBeansList);

			// Populate Party Types on the form and put the form on Request
			// to be used by view
			setViewDataOnRequest(request, form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Party Business Manager", fse);
			populateActionErrors(
				fse,
				request,
				"error.manager.creation");
			return (mapping.findForward("error"));
		}
		catch (SDRException se)
		{
			logger.error("Failed to get Party Business Entities", se);
			populateActionErrors(
				se,
				request,
				"error.party.business.get");
			return (mapping.findForward("error"));
		}
		catch (Exception e)
		{
			logger.error("Failed to get Party Business Entities", e);
			populateActionErrors(
				e,
				request,
				"error.party.business.get");
			return (mapping.findForward("error"));
		}
		finally
		{
			// Runs on every return path. partyBusinessMgr is still null here if clearFormHistory
			// or the manager lookup threw.
			PartyBusinessManager.close(partyBusinessMgr);
		}

		logger.debug("getPartyBusinessEntities <exit>");
		return (mapping.findForward("success"));
	}

	/**
	 * Populate all data required for the view
	 * 
	 * @param request
	 * @param form
	 * @throws Exception
	 */
	private void setViewDataOnRequest(
		HttpServletRequest request,
		PartyBusinessEntitiesForm form)
		throws Exception
	{
		PartyTypeManager partyTypeManager = null;
		PartyLegalManager partyLegalManager = null;
		try
		{
			partyTypeManager = getPartyTypeManager(request);
			partyLegalManager = getPartyLegalManager(request);

			// Party types become label/value pairs for the filter's selection list.
			form.setPartyTypes(
				SDRUtils.toLabelValueBeans(
					SDRUtils.getPartyTypeBeans(partyTypeManager)));
			// Legal entities become the choices of the legal entity filter.
			form.setPartyLegalCounterparties(
				SDRUtils.toPartyLegalEntityLabelValueBeans(
					SDRUtils.getPartyLegalCounterpartyBeans(partyLegalManager)));

			// Put the form on the request for the view
			request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITIES, form);
		}
		catch (Exception e)
		{
			// Logged and rethrown so the calling action's catch blocks choose the error forward.
			// The finally block still closes both managers.
			logger.error(e);
			throw e;
		}
		finally
		{
			PartyTypeManager.close(partyTypeManager);
			PartyLegalManager.close(partyLegalManager);
		}
	}

	/**
	 * This action return back to view the list of Party Business Entities
	 * according to filtered criteria
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getPartyBusinessEntitiesByFilteredCriteria(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug(
			"getPartyBusinessEntitiesByFilteredCriteria <entry>");

		PartyBusinessManager partyBusinessMgr = null;

		try
		{
			partyBusinessMgr = getPartyBusinessManager(request);

			PartyBusinessEntitiesForm form =
				(PartyBusinessEntitiesForm) incomingForm;

			// Merges errors already held by the base action with the form's own validation errors.
			// Any error stops the search.
			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));
			if (errors != null && errors.size() > 0)
			{
				// Form is not valid
				setViewDataOnRequest(request, form);
				super.populateActionErrors(request, errors);
				return (mapping.findForward(VALIDATION_FAILURE));
			}
			clearFormHistory(request);

			// Saved before the query runs, so "back" replays this filter even if the query then
			// fails.
			setFormHistory(request, REQUEST_KEY_PARTY_BUSINESS_ENTITIES, form);
			// The list this search shows is where its entities are deleted, which needs the token.
			saveToken(request);

			PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
			// Copies properties with matching names from form to DO. The form holds only ids, so
			// party type and legal entity are set afterwards as DOs built from those ids.
			BeanUtils.copyProperties(partyBusinessDO, form);
			// Set Party Type on the Party Business
			partyBusinessDO.setPartyType(new PartyTypeDO(form.getPartyTypeId()));
			// Set Party LegalEntity on the Party Business
			partyBusinessDO.setPartyLegalEntity(new PartyLegalDO(form.getPartyLegalId()));

			List partyBusinessEntitiesList =
				partyBusinessMgr.getPartyBusinessEntitiesByFilteredCriteria(
					partyBusinessDO);

			List partyBusinessBeansList =
				populatePartyBusinessBeanList(partyBusinessEntitiesList);

			//Set Party Business Beans List on the Form
			form.setPartyBusinessBeansList(partyBusinessBeansList);

			if (partyBusinessBeansList != null)
			{
				form.setRowCount("listCount", partyBusinessBeansList.size());
			}

			// Populate Party Types on the form and put the form on Request
			// to be used by view
			setViewDataOnRequest(request, form);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Party Business Manager", fse);
			populateActionErrors(
				fse,
				request,
				"error.manager.creation");
			return (mapping.findForward("error"));
		}
		catch (SDRException se)
		{
			logger.error("Failed to get Party Business Entities", se);
			populateActionErrors(
				se,
				request,
				"error.party.business.get");
			return (mapping.findForward("error"));
		}
		catch (Exception e)
		{
			logger.error("Failed to get Party Business Entities", e);
			populateActionErrors(
				e,
				request,
				"error.party.business.get");
			return (mapping.findForward("error"));
		}
		finally
		{
			PartyBusinessManager.close(partyBusinessMgr);
		}

		logger.debug(
			"getPartyBusinessEntitiesByFilteredCriteria <exit>");
		return (mapping.findForward("success"));
	}

	/**
	 * This will delete the selected Party Business Entities
	 * 
	 * @param mapping
	 * @param incomingForm
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward deletePartyBusinessEntities(
		ActionMapping mapping,
		ActionForm incomingForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("deletePartyBusinessEntity <entry>");
		// Struts transaction token check. A stale or repeated submission deletes nothing and is
		// sent to the unfiltered list page instead.
		if (!isTokenValid(request))
		{
			logger.debug("Invalid token.");
			// Removing the session token makes any further resubmission of the same page fail this
			// check too.
			resetToken(request);
			return (
				getPartyBusinessEntities(
					mapping,
					incomingForm,
					request,
					response));
		}

		PartyBusinessManager partyBusinessMgr = null;

		try
		{
			PartyBusinessEntitiesForm form =
				(PartyBusinessEntitiesForm) incomingForm;

			LinkedList entitiesList = new LinkedList();

			// A null selection throws NullPointerException at entities.length, which the generic
			// catch turns into the error forward. An empty selection passes an empty list to the
			// manager.
			String entities[] = form.getSelectedItems();

			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			// Create the list of party Entities to be deleted
			for (int i = 0; i < entities.length; i++)
			{
				PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
				partyBusinessDO.setPartyBusinessId(entities[i]);
				// Each entity to delete is stamped with the current user's name.
				partyBusinessDO.setInputBy(user.getUserName());
				entitiesList.add(partyBusinessDO);
			}

			partyBusinessMgr = getPartyBusinessManager(request);

			partyBusinessMgr.deletePartyBusinessEntities(
				entitiesList,
				user);

			// Clears the selection so deleted ids are not carried into the next render of the
			// form.
			form.setSelectedItems(new String[0]);
		}
		catch (FDRSystemException fse)
		{
			logger.error("unable to get Party Business Manager", fse);
			populateActionErrors(
				fse,
				request,
				"error.manager.creation");
			return (mapping.findForward("error"));
		}
		catch (SDRException se)
		{
			logger.error("Failed to delete party Business entities", se);
			populateActionErrors(
				se,
				request,
				"error.party.business.delete");
			return (mapping.findForward("error"));
		}
		catch (Exception e)
		{
			logger.error("Failed to delete party Business entities", e);
			populateActionErrors(
				e,
				request,
				"error.party.business.delete");
			return (mapping.findForward("error"));
		}
		finally
		{
			PartyBusinessManager.close(partyBusinessMgr);
		}
		// Reached only after a successful delete. On any error return the token is kept, so the
		// same submission can be retried.
		this.resetToken(request);

		ActionMessages messages = super.getActionMessages(request);
		String title =
			MessageResourcesHelper.getMessage("term.party.business");
		messages.add(
			"GLOBAL_INFO_MESSAGE",
			new ActionMessage("message.static.delete", title));
		// Stored in the session because that is where getPartyBusinessEntities looks for messages
		// to show.
		SDRBaseDispatchAction.setMessagesInSession(request, messages);
		logger.debug("deletePartyBusinessEntity <exit>");
		return (
			mapping.findForward(
				"viewPartyBusinessEntities"));
	}

	/**
	 * This method will create a new list of Party Business Beans
	 * @param partyBusinessEntitiesList
	 * @return List
	 */
	private List populatePartyBusinessBeanList(List partyBusinessEntitiesList)
	{
		// Never returns null; an empty input list gives an empty result. The input list itself
		// must not be null.
		List partyBusinessBeansList = new LinkedList();

		for (int i = 0; i < partyBusinessEntitiesList.size(); i++)
		{
			PartyBusinessDO partyBusinessDO =
				(PartyBusinessDO) partyBusinessEntitiesList.get(i);

			PartyBusinessBean partyBusinessBean = new PartyBusinessBean();
			partyBusinessBean.setPartyBusinessId(
				partyBusinessDO.getPartyBusinessId());
			partyBusinessBean.setName(partyBusinessDO.getName());
			partyBusinessBean.setClientCode(partyBusinessDO.getClientCode());
			// Every DO must carry a party type and a legal entity, or this throws
			// NullPointerException.
			partyBusinessBean.setPartyTypeName(
				partyBusinessDO.getPartyType().getPartyTypeName());
			partyBusinessBean.setActive(partyBusinessDO.getActive());
			partyBusinessBean.setPartyLegalEntityName(
				partyBusinessDO.getPartyLegalEntity().getFullLegalName());
			partyBusinessBean.setGlobalSaId(partyBusinessDO.getGlobalSaId());
			partyBusinessBean.setOutstandingChanges(partyBusinessDO.getOutstandingChanges());

			partyBusinessBeansList.add(partyBusinessBean);
		}
		return partyBusinessBeansList;
	}

}
