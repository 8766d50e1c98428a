/*
 * Serves the single party business entity page through Struts dispatch methods, each of which
 * obtains the managers it needs and closes them in a finally block. Read paths copy a
 * PartyBusinessDO onto the form, then fill the cross reference table, audit table and select lists
 * through setViewAllRefData and setReferenceData. Write paths turn the form into a PartyBusinessDO
 * and gather every validation error into one ActionErrors before calling the manager, redrawing
 * the page through VALIDATION_FAILURE if any error was found. After a successful cross reference
 * change the confirmation and the entity id are left in the session, and the request is forwarded
 * on to viewPartyBusinessEntity, which reads both back.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.action.dispatch;

import java.util.Iterator;
import java.util.LinkedList;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view.PartyBusinessAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view.PartyBusinessEntityForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Action handler for one party business entity: view with its cross references and audit, add,
 * update, and add or delete cross references. Every change goes through PartyBusinessManager and is
 * staged for authorisation.
 */
public class PartyBusinessEntityDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyBusinessEntityDispatchAction.class);

  /** The request key of the party business entity form. */
  public static final String REQUEST_KEY_PARTY_BUSINESS_ENTITY = "partyBusinessEntity";

  /**
   * Forward names looked up in this action's Struts mapping; each must match a forward configured
   * there.
   */
  private static final String ADD_SUCCESS = "add_success";
  private static final String READ_SUCCESS = "read_success";
  private static final String UPDATE_SUCCESS = "update_success";
  public static final String VALIDATION_FAILURE = "validation_failure";

  /**
   * The update, add and delete task names, handed to SDRBaseDispatchAction through the
   * constructor.
   */
  private static String[] fullAccessTasks = new String[]{"task.static.data.party.business.update",
                                                         "task.static.data.party.business.add",
                                                         "task.static.data.party.business.delete"};

  public PartyBusinessEntityDispatchAction() {
    super(fullAccessTasks);
  }

  /**
   * Shows one entity, read from the first selected item or the "partyBusinessId" parameter (or the
   * session copy that the cross reference actions leave).
   */
  public ActionForward viewPartyBusinessEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessManager partyBusinessMgr = null;
    try {
      PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
      // A ticked row takes priority: with selectedItems {"42","7"} entity 42 is shown and 7 is
      // ignored, and only when nothing is ticked is the partyBusinessId parameter used.
      String partyBusinessId = form.getSelectedItems().length > 0 ? form.getSelectedItems()[0]
          : ApplicationUtils.getRequestParameter(request, "partyBusinessId");
      // Brings forward any confirmation that an earlier add, update or cross reference change
      // stored in the session through setMessage.
      super.populateActionMessages(request, getMessagesFromSession(request));
      partyBusinessMgr = getPartyBusinessManager(request);
      // Must run before setViewAllRefData, which loads the cross references and audit by the
      // partyBusinessId this copy has just put on the form.
      copyProperties(form, partyBusinessMgr.getPartyBusinessEntity(partyBusinessId));
      // deleteCrossReference parses every ticked value as a cross reference key, so the entity id
      // that selected this page must not stay ticked.
      form.setSelectedItems(new String[0]);
      setViewAllRefData(form, request, partyBusinessMgr);
      form.setViewType("read");
      request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITY, form);
    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Business Manager", fse);
      populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("Failed to get Party Business Entity", e);
      populateActionErrors(e, request, "error.party.business.get");
      return mapping.findForward("error");
    } finally {
      // Runs on every exit, including the error forwards; partyBusinessMgr is still null here if
      // the manager could not be obtained.
      PartyBusinessManager.close(partyBusinessMgr);
    }
    return mapping.findForward(READ_SUCCESS);
  }

  /** Prepares the create page with its lists. */
  public ActionForward getEmptyPartyBusinessEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
    try {
      // Only viewType separates this from a read, since both methods forward to READ_SUCCESS; no
      // entity is loaded, and setReferenceData opens its own managers.
      form.setViewType("create");
      setReferenceData(form, request);
      request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITY, form);
    } catch (Exception e) {
      logger.error("failed to get Party Business Entity Data", e);
      populateActionErrors(e, request, "error.party.business.general");
      return mapping.findForward("error");
    }
    return mapping.findForward(READ_SUCCESS);
  }

  /** Adds a new entity: checked, then staged for authorisation. */
  public ActionForward addPartyBusinessEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessManager partyBusinessMgr = null;
    try {
      PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      partyBusinessMgr = getPartyBusinessManager(request);
      // Starts from the base class's error collection, so form validation, the name check and
      // checkPartyLegalAndClientCode all add to one set and are reported together.
      ActionErrors errors = super.getActionErrors(request);
      errors.add(form.validate(mapping, request));
      // Name uniqueness is checked only when adding; updatePartyBusinessEntity does not call
      // checkPartyBusinessUnique.
      if (!partyBusinessMgr.checkPartyBusinessUnique(form.getName())) {
        errors.add("party.business.edit.name", new ActionMessage("error.not.unique"));
      }
      // Built before the error test because checkPartyLegalAndClientCode reads the entity's id; on
      // an add that id is copied from the form and may be null.
      PartyBusinessDO partyBusinessDO = copyProperties(form);
      checkPartyLegalAndClientCode(form, partyBusinessDO, errors, partyBusinessMgr, user, request);
      // Any error from any source stops the add, and the page is rebuilt in create mode with its
      // lists so the values the user typed stay on the form.
      if (errors.size() > 0) {
        // The summary line naming the record type is added after the field errors.
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", MessageResourcesHelper.getMessage("term.party.business")));
        super.populateActionErrors(request, errors);
        form.setViewType("create");
        setReferenceData(form, request);
        request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITY, form);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      // Reached only with no errors at all, and the signed in user is passed alongside the entity.
      partyBusinessMgr.addPartyBusinessEntity(partyBusinessDO, user);
      setMessage(request, "message.static.add");
    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Business Manager", fse);
      populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("failed to add Party Business Entity", e);
      populateActionErrors(e, request, "error.party.business.add");
      return mapping.findForward("error");
    } finally {
      PartyBusinessManager.close(partyBusinessMgr);
    }
    return mapping.findForward(ADD_SUCCESS);
  }

  /** Updates the entity: checked, then staged for authorisation. */
  public ActionForward updatePartyBusinessEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessManager partyBusinessMgr = null;
    try {
      PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      partyBusinessMgr = getPartyBusinessManager(request);
      ActionErrors errors = super.getActionErrors(request);
      // Unlike the add, no name uniqueness check runs here; only form validation and
      // checkPartyLegalAndClientCode can block an update.
      errors.add(form.validate(mapping, request));
      PartyBusinessDO partyBusinessDO = copyProperties(form);
      checkPartyLegalAndClientCode(form, partyBusinessDO, errors, partyBusinessMgr, user, request);
      if (errors.size() > 0) {
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", MessageResourcesHelper.getMessage("term.party.business")));
        super.populateActionErrors(request, errors);
        // Only the tables and lists are reloaded, not the entity, so the redrawn page keeps the
        // user's edited values rather than the stored ones.
        setViewAllRefData(form, request, partyBusinessMgr);
        form.setViewType("read");
        request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITY, form);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      partyBusinessMgr.updatePartyBusinessEntity(partyBusinessDO, user);
      setMessage(request, "message.static.update");
    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Business Manager", fse);
      populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("failed to update Party Business Entity", e);
      populateActionErrors(e, request, "error.party.business.update");
      return mapping.findForward("error");
    } finally {
      PartyBusinessManager.close(partyBusinessMgr);
    }
    return mapping.findForward(UPDATE_SUCCESS);
  }

  /** Adds a cross reference typed in the cross reference table, staged for authorisation. */
  public ActionForward addCrossReference(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessManager partyBusinessMgr = null;
    try {
      PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      partyBusinessMgr = getPartyBusinessManager(request);
      ActionErrors errors = super.getActionErrors(request);
      // Only the cross reference fields are validated; the entity fields on the form are not
      // checked on this path.
      errors.add(form.validateCrossReferences(mapping, request));
      PartyBusinessCrossRefDO crossRefDO = new PartyBusinessCrossRefDO();
      crossRefDO.setPartyBusinessId(form.getPartyBusinessId());
      crossRefDO.setClientCode(form.getCrossRefClientCode());
      crossRefDO.setLookupKey(form.getLookupKey());
      // The signed in user's name is recorded on the cross reference as the one who entered it.
      crossRefDO.setInputBy(user.getUserName());
      // Only the client code "Client Static" gets the extra duplicate lookup check; calling equals
      // on the constant means a null client code simply skips it.
      if ("Client Static".equals(form.getCrossRefClientCode()) && !partyBusinessMgr.checkDuplicateClientStaticLookups(crossRefDO)) {
        errors.add("party.business.xref.source.system", new ActionMessage("error.already.added"));
      }
      // Runs for every client code, so a "Client Static" entry can raise both errors at once.
      if (!partyBusinessMgr.checkPartyBusinessLookupUnique(crossRefDO)) {
        errors.add("party.business.xref.lookup.key", new ActionMessage("error.already.added"));
      }
      if (errors.size() > 0) {
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", MessageResourcesHelper.getMessage("term.party.business.xref")));
        // crossReferenceFailure reloads the stored entity over the form, so any unsaved changes to
        // the entity fields are replaced.
        return crossReferenceFailure(mapping, form, request, errors, partyBusinessMgr);
      }
      partyBusinessMgr.addCrossReference(crossRefDO);
      // The four-argument setMessage is the one that also places the entity id in the session,
      // which the forward below depends on.
      setMessage(request, "message.static.add", "term.party.business.xref", form);
    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Business Manager", fse);
      populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("failed to add cross references", e);
      populateActionErrors(e, request, "error.crossref.add");
      return mapping.findForward("error");
    } finally {
      PartyBusinessManager.close(partyBusinessMgr);
    }
    // The forward named after the view method redraws the entity with its updated cross reference
    // table.
    return mapping.findForward("viewPartyBusinessEntity");
  }

  /** Deletes the cross references ticked in the cross reference table ("LOOKUP|key|CC|system"). */
  public ActionForward deleteCrossReference(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    PartyBusinessManager partyBusinessMgr = null;
    try {
      PartyBusinessEntityForm form = (PartyBusinessEntityForm) incomingForm;
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      partyBusinessMgr = getPartyBusinessManager(request);
      ActionErrors errors = super.getActionErrors(request);
      // Deletion is refused unless the form's active value is exactly "A"; the error is recorded
      // but parsing goes on so other errors are gathered as well.
      if (!"A".equals(form.getActive())) {
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
      }
      List crossRefList = new LinkedList();
      // Example: "LOOKUP|ABC|CC|SYS1" has "|CC|" at index 10, giving lookup key "ABC" (indexes 7
      // to 9) and client code "SYS1" (from index 14).
      for (String crossReference : form.getSelectedItems()) {
        int clientCodeIndex = crossReference.indexOf("|CC|");
        // A value without "|CC|" ends the loop at once; items already parsed are dropped because
        // any error blocks the whole delete.
        if (clientCodeIndex <= -1) {
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.unexpected.error"));
          break;
        }
        PartyBusinessCrossRefDO crossRefDO = new PartyBusinessCrossRefDO();
        crossRefDO.setClientCode(crossReference.substring(clientCodeIndex + "|CC|".length()));
        // The lookup key is taken by position, starting after the seven characters of "LOOKUP|"
        // and ending where "|CC|" begins.
        crossRefDO.setLookupKey(crossReference.substring("LOOKUP|".length(), clientCodeIndex));
        crossRefDO.setPartyBusinessId(form.getPartyBusinessId());
        crossRefDO.setInputBy(user.getUserName());
        crossRefList.add(crossRefDO);
      }
      // An empty selection also fails, so pressing delete with nothing ticked shows the delete
      // error and never reaches the manager.
      if (errors.size() > 0 || crossRefList.isEmpty()) {
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", MessageResourcesHelper.getMessage("term.party.business.xref")));
        return crossReferenceFailure(mapping, form, request, errors, partyBusinessMgr);
      }
      // Every ticked cross reference is passed to the manager in one call.
      partyBusinessMgr.deleteCrossReferences(crossRefList);
      // viewPartyBusinessEntity reads selectedItems[0] as an entity id whenever anything is
      // ticked, so the ticks are cleared once the delete has been handed on.
      form.setSelectedItems(new String[0]);
      setMessage(request, "message.static.delete", "term.party.business.xref", form);
    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Business Manager", fse);
      populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("failed to delete cross references", e);
      populateActionErrors(e, request, "error.crossref.delete");
      return mapping.findForward("error");
    } finally {
      PartyBusinessManager.close(partyBusinessMgr);
    }
    return mapping.findForward("viewPartyBusinessEntity");
  }

  /** The party legal id must name a party; the client code must be free (unless duplicates are allowed). */
  private void checkPartyLegalAndClientCode(PartyBusinessEntityForm form, PartyBusinessDO partyBusinessDO, ActionErrors errors,
      PartyBusinessManager partyBusinessMgr, FDRUser user, HttpServletRequest request) throws Exception {
    PartyLegalManager partyLegalMgr = null;
    try {
      // Uses a PartyLegalManager of its own and closes it before the client code check, which runs
      // through the caller's PartyBusinessManager.
      partyLegalMgr = getPartyLegalManager(request);
      // An empty party legal id is accepted as it is; only a non-empty one is checked through
      // validateID.
      if (StringUtils.isNotEmpty(form.getPartyLegalId()) && !partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
        errors.add("party.business.edit.legal.entity", new ActionMessage("error.invalid"));
      }
    } finally {
      PartyLegalManager.close(partyLegalMgr);
    }
    // The client code check is skipped when the code is empty or when the
    // allow.static.client.code.duplicates resource is "Y" ("N" is given as the fallback);
    // otherwise the entity's id, with null turned into an empty string, is passed in along with
    // the code.
    if (StringUtils.isNotEmpty(form.getClientCode())
        && !"Y".equals(MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N"))
        && !partyBusinessMgr.checkPartyBusinessUniqueClientCode(StringUtils.defaultString(partyBusinessDO.getPartyBusinessId()), form.getClientCode())) {
      errors.add("party.business.edit.client.code", new ActionMessage("error.already.exists"));
    }
  }

  /** Redraws the entity read from the database with the errors of a cross reference change. */
  private ActionForward crossReferenceFailure(ActionMapping mapping, PartyBusinessEntityForm form, HttpServletRequest request,
      ActionErrors errors, PartyBusinessManager partyBusinessMgr) throws Exception {
    super.populateActionErrors(request, errors);
    // The form's partyBusinessId must still be set, since both this read and setViewAllRefData
    // look the entity up by it.
    copyProperties(form, partyBusinessMgr.getPartyBusinessEntity(form.getPartyBusinessId()));
    setViewAllRefData(form, request, partyBusinessMgr);
    form.setViewType("read");
    request.setAttribute(REQUEST_KEY_PARTY_BUSINESS_ENTITY, form);
    return mapping.findForward(VALIDATION_FAILURE);
  }

  /** Keeps the confirmation in the session for the next page. */
  private void setMessage(HttpServletRequest request, String key) throws Exception {
    ActionMessages messages = super.getActionMessages(request);
    // The message is filed under GLOBAL_INFO_MESSAGE, and its argument is always the party
    // business term.
    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(key, MessageResourcesHelper.getMessage("term.party.business")));
    setMessagesInSession(request, messages);
  }

  /** Keeps the confirmation and the entity's id in the session for viewPartyBusinessEntity. */
  private void setMessage(HttpServletRequest request, String key, String term, PartyBusinessEntityForm form) throws Exception {
    ActionMessages messages = super.getActionMessages(request);
    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(key, MessageResourcesHelper.getMessage(term)));
    setMessagesInSession(request, messages);
    // The id is stored under "partyBusinessId", the same name viewPartyBusinessEntity passes to
    // getRequestParameter when nothing is ticked.
    ApplicationUtils.setRequestParameterInSession(request, "partyBusinessId", form.getPartyBusinessId());
  }

  /** The entity's values on the form; the nested party type, branch and party legal as flat ids. */
  private void copyProperties(PartyBusinessEntityForm form, PartyBusinessDO partyBusinessDO) throws Exception {
    // BeanUtils copies same-named properties from the DO onto the form, and the nested objects are
    // then flattened; getPartyType, getBranch and getPartyLegalEntity must all be non-null, or a
    // NullPointerException ends in the caller's catch.
    BeanUtils.copyProperties(form, partyBusinessDO);
    form.setPartyTypeId(partyBusinessDO.getPartyType().getPartyTypeId());
    form.setBranchId(partyBusinessDO.getBranch().getBranchId());
    form.setBranchName(partyBusinessDO.getBranch().getFullName());
    form.setPartyLegalId(partyBusinessDO.getPartyLegalEntity().getPartyLegalId());
    form.setPartyLegalName(partyBusinessDO.getPartyLegalEntity().getFullLegalName());
    form.setPartyLegalClientCode(partyBusinessDO.getPartyLegalEntity().getPartyLegalClientCode());
  }

  /** The form's values as an entity. */
  private PartyBusinessDO copyProperties(PartyBusinessEntityForm form) throws Exception {
    PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
    // Same-named properties are copied from the form into the new DO; the three nested objects are
    // then rebuilt holding only their ids, so display values such as branchName are not carried
    // over.
    BeanUtils.copyProperties(partyBusinessDO, form);
    partyBusinessDO.setPartyType(new PartyTypeDO(form.getPartyTypeId()));
    BranchDO branch = new BranchDO();
    branch.setBranchId(form.getBranchId());
    partyBusinessDO.setBranch(branch);
    partyBusinessDO.setPartyLegalEntity(new PartyLegalDO(form.getPartyLegalId()));
    return partyBusinessDO;
  }

  /** The cross references and audit of the entity on the form, and the lists. */
  private void setViewAllRefData(PartyBusinessEntityForm form, HttpServletRequest request, PartyBusinessManager partyBusinessMgr) throws Exception {
    // Both the cross references and the audit rows are looked up by the form's partyBusinessId, so
    // the caller must set it first.
    List crossRefBeans = SDRUtils.getViewBeansList(partyBusinessMgr.getCrossReferences(form.getPartyBusinessId()));
    form.setCrossReferences(crossRefBeans);
    // The row counts are stored under xrefCount and auditCount next to their lists.
    form.setRowCount("xrefCount", crossRefBeans.size());
    List auditBeans = new LinkedList();
    for (Iterator it = partyBusinessMgr.getAudit(form.getPartyBusinessId()).iterator(); it.hasNext();) {
      PartyBusinessAuditDO auditDO = (PartyBusinessAuditDO) it.next();
      PartyBusinessAuditBean bean = new PartyBusinessAuditBean();
      BeanUtils.copyProperties(bean, auditDO);
      // Each audit row must carry a party type and a party legal entity; the partyLegalEntityName
      // column is filled with the legal entity's id.
      bean.setPartyTypeName(auditDO.getPartyType().getPartyTypeName());
      bean.setPartyLegalEntityName(auditDO.getPartyLegalEntity().getPartyLegalId());
      auditBeans.add(bean);
    }
    form.setAudits(auditBeans);
    form.setRowCount("auditCount", auditBeans.size());
    // Ends with the select lists, so every path that draws the read view also gets them.
    setReferenceData(form, request);
  }

  /** The lists the page offers: party types, branches, legal parties and source systems. */
  private void setReferenceData(PartyBusinessEntityForm form, HttpServletRequest request) throws Exception {
    PartyTypeManager partyTypeMgr = null;
    BranchManager branchMgr = null;
    PartyLegalManager partyLegalMgr = null;
    SourceSystemManager sourceSystemMgr = null;
    // All four managers are closed in finally even when a later one could not be opened; any not
    // yet obtained are still null at that point.
    try {
      partyTypeMgr = getPartyTypeManager(request);
      branchMgr = getBranchManager(request);
      partyLegalMgr = getPartyLegalManager(request);
      sourceSystemMgr = getSourceSystemManager(request);
      form.setPartyTypes(SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeMgr)));
      form.setBranches(SDRUtils.toBranchLabelValueBeans(SDRUtils.getBranchBeans(branchMgr)));
      form.setPartyLegalCounterparties(SDRUtils.toPartyLegalEntityLabelValueBeans(SDRUtils.getPartyLegalCounterpartyBeans(partyLegalMgr)));
      form.setSourceSystems(SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemMgr)));
    } finally {
      PartyTypeManager.close(partyTypeMgr);
      BranchManager.close(branchMgr);
      PartyLegalManager.close(partyLegalMgr);
      SourceSystemManager.close(sourceSystemMgr);
    }
  }
}
