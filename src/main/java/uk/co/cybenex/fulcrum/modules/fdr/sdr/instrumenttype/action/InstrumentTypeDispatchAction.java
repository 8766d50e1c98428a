/*
 * Serves the Struts dispatch actions that show, create, update and edit the cross references of an
 * instrument type record. Each action casts the submitted ActionForm to InstrumentTypeForm, opens
 * the instrument type, source system and complexity type managers it needs, and closes them in a
 * finally block. Read and failed-validation paths copy the stored InstrumentTypeDO into the form,
 * attach cross reference and audit beans, and publish label/value choice lists as request
 * attributes. Write paths build DO objects from the form, run the form's validation and the
 * manager's uniqueness checks, and persist only when no ActionErrors were gathered. Success
 * messages go into the session, and the cross reference actions also store the instrument type id
 * there before forwarding to "viewInstrumentType".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.action;

import java.lang.reflect.InvocationTargetException;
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
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.complexitytype.model.ComplexityTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.InstrumentTypeUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeClassDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypePatternDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypePriceTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeClassBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypePriceTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Handles each instrument type request as a separate public method with the standard Struts
 * execute signature. The method is chosen by name through the SDRBaseDispatchAction superclass.
 */
public class InstrumentTypeDispatchAction
  extends SDRBaseDispatchAction {
  private static FdrLogger logger =
    (FdrLogger) FdrLogger.getLogger(InstrumentTypeDispatchAction.class);
  /**
   * Request attribute name under which every rendering path publishes the populated
   * InstrumentTypeForm for the page.
   */
  public final static String REQUEST_KEY_INSTRUMENT_TYPE_FORM =
    "instrumentType";
  /**
   * Request attribute names for the drop-down choice lists. They are filled on every path that
   * renders the edit or read page.
   */
  public final static String REQUEST_KEY_PRICE_TYPES = "priceTypes";
  public final static String REQUEST_KEY_TYPE_CLASSES = "typeClasses";
  public final static String REQUEST_KEY_PATTERNS = "patterns";
  public final static String REQUEST_KEY_COMPLEXITY_TYPES = "complexity.type";
  /**
   * Logical forward names that the methods below pass to mapping.findForward. They must match
   * forwards declared for this action in the Struts configuration.
   */
  private final static String ADD_SUCCESS = "add_success";
  private final static String EDIT_SUCCESS = "edit_success";
  private final static String READ_SUCCESS = "read_success";
  private final static String UPDATE_SUCCESS = "update_success";
  public final static String VALIDATION_FAILURE = "validation_failure";
  public static final String INVALID_TRANSACTION = "invalid_transaction";
  /**
   * Task names handed to the superclass constructor, which receives them as the set of tasks for
   * full access to this action.
   */
  private static String fullAccessTasks[] = {"task.static.data.instr.types.add",
                                             "task.static.data.instr.types.delete",
                                             "task.static.data.instr.types.update"};

  /**
   * Passes the add, delete and update task names to the superclass. Each instance of the action is
   * therefore bound to the same static task list.
   */
  public InstrumentTypeDispatchAction() {
    super(fullAccessTasks);
  }

  /**
   * Loads one instrument type for read-only display. The id comes from the first selected list
   * item, or failing that from the "instrumentTypeId" request parameter. The DO and its cross
   * references, audits and choice lists are all put into the form and the request. Any exception
   * logs, records an error with a message key specific to its type, and forwards to "error"
   * instead of READ_SUCCESS.
   */
  public ActionForward viewInstrumentType(ActionMapping mapping,
                                          ActionForm form,
                                          HttpServletRequest request,
                                          HttpServletResponse response)
    throws Exception {
    logger.debug("viewInstrumentType <entry>");
    // Messages that an earlier action stored with setMessagesInSession, such as the add or delete
    // confirmation, are taken from the session and republished on this request.
    final ActionMessages messages = this.getMessagesFromSession(request);
    super.populateActionMessages(request, messages);

    InstrumentTypeManager instrumentTypeManager = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;
    try {
      instrumentTypeManager = getInstrumentTypeManager(request);
      sourceSystemManager = getSourceSystemManager(request);
      complexityTypeManager = getComplexityTypeManager(request);

      InstrumentTypeForm instrumentTypeForm = (InstrumentTypeForm) form;
      String instrumentTypeId = null;
      // A selection from a list page takes precedence over the parameter. Only in that case is the
      // id also exposed as the "instrumentTypeId" request attribute.
      if (instrumentTypeForm.getSelectedItems().length > 0) {
        instrumentTypeId = instrumentTypeForm.getSelectedItems()[0];
        request.setAttribute("instrumentTypeId", instrumentTypeId);
      }
      else {
        // If not from the SelectedItems then try from the request parameter
        instrumentTypeId = ApplicationUtils.getRequestParameter(request, "instrumentTypeId");
      }

      // Get the DO and populate the Form
      final InstrumentTypeDO instrumentTypeDO = instrumentTypeManager.
        getInstrumentType(instrumentTypeId);
      // BeanUtils copies matching properties from the DO onto the form. The selected pattern,
      // class and price type ids live in nested objects, so they are then copied by hand from the
      // nested DOs into the form's nested beans.
      BeanUtils.copyProperties(instrumentTypeForm, instrumentTypeDO);
      instrumentTypeForm.getInstrumentTypePatternBean().setPatternId(
        instrumentTypeDO.getInstrumentTypePatternDO().getPatternId());
      instrumentTypeForm.getInstrumentTypeClassBean().setInstrumentTypeClassId
        (instrumentTypeDO.getInstrumentTypeClassDO().getInstrumentTypeClassId());
      instrumentTypeForm.getInstrumentTypePriceTypeBean().setPriceTypeId(
        instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId());
      // Both helpers return a new list for every call, possibly empty. The row counts set below
      // are therefore zero for an id with no cross references or audits.
      final java.util.List crossRefBeans = getCrossReferences(
        instrumentTypeManager, instrumentTypeId);
      instrumentTypeForm.setCrossReferences(crossRefBeans);
      final java.util.List auditsBeans = getAudits(instrumentTypeManager,
        instrumentTypeId);
      instrumentTypeForm.setAudits(auditsBeans);
      if (crossRefBeans != null) {
        instrumentTypeForm.setRowCount("xrefCount", crossRefBeans.size());
      }
      if (auditsBeans != null) {
        instrumentTypeForm.setRowCount("auditCount", auditsBeans.size());
      }
      // The "read" view type is set here and on the failed cross reference and update paths, so
      // those all render the same page mode.
      instrumentTypeForm.setViewType("read");

      // Get associated LabelValue lists
      request.setAttribute("source.systems",
                           SDRUtils.toSourceSystemLabelValueBeans(
            SDRUtils.getSourceSystemBeans(sourceSystemManager)));
      // Choice lists are request attributes, so they must be rebuilt on each request that renders
      // this page, including every validation failure path below.
      request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                           InstrumentTypeUtils.toLabelValueBeans(
                             InstrumentTypeUtils.getPriceTypes(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                           InstrumentTypeUtils.
                           toInstrumentTypeClassLabelValues(
                             InstrumentTypeUtils.getInstrumentTypeClasses(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_PATTERNS,
                           InstrumentTypeUtils.
                           toInstrumentTypePatternLabelValues(
                             InstrumentTypeUtils.getInstrumentTypePatterns(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                           SDRUtils.toComplexityTypeLabelValueBeans(
                             complexityTypeManager.getComplexityTypes()));

      // Published under the same key that the page is rendered from. The other actions in this
      // class use the same key.
      request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM,
                           instrumentTypeForm);
    }
    catch (FDRSystemException fse) {
      logger.error("unable to get Error Manager", fse);
      // A manager that cannot be obtained is reported under "error.manager.creation". A lookup
      // failure is reported under "error.instr.type.get", whether it is an SDRException or any
      // other exception.
      populateActionErrors(fse, request,
                           "error.manager.creation");
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("Failed to get instrumentType", se);
      populateActionErrors(se, request,
                           "error.instr.type.get");
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error("Failed to get instrumentType", e);
      populateActionErrors(e, request,
                           "error.instr.type.get");
      return mapping.findForward("error");
    }
    finally {
      // Runs on the success path and on every early return from a catch, so each manager opened
      // above is passed to its close method exactly once per request.
      InstrumentTypeManager.close(instrumentTypeManager);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("viewInstrumentType <exit>");
    return (mapping.findForward(READ_SUCCESS));
  }

  // Get audit records for this instrumentTypeId
  private java.util.List getAudits(InstrumentTypeManager instrumentTypeMgr,
                                   String instrumentTypeId) throws
    SDRException, IllegalAccessException, InvocationTargetException {
    java.util.List audits = instrumentTypeMgr.getAudit(instrumentTypeId);
    java.util.List auditsBeans = new LinkedList();
    for (int i = 0; i < audits.size(); i++) {
      InstrumentTypeAuditDO instrumentTypeAuditsDO = (InstrumentTypeAuditDO)
        audits.get(i);
      InstrumentTypeAuditBean instrumentTypeAuditBean = new
        InstrumentTypeAuditBean();
      BeanUtils.copyProperties(instrumentTypeAuditBean, instrumentTypeAuditsDO);

      // Only the exact values "N" and "Y" are rewritten, to "No" and "Yes". Null, empty and any
      // other value are left as copied, so "y" stays "y".
      if (StringUtils.isNotEmpty(instrumentTypeAuditBean.getOnBalanceSheet())) {
        if (instrumentTypeAuditBean.getOnBalanceSheet().equals("N")) {
          instrumentTypeAuditBean.setOnBalanceSheet("No");
        }
        else if (instrumentTypeAuditBean.getOnBalanceSheet().equals("Y")) {
          instrumentTypeAuditBean.setOnBalanceSheet("Yes");
        }
      }

      // Fresh nested beans are built and set on the audit bean, so only the price type client code
      // and the class name reach the view. Any nested values that copyProperties may have set are
      // replaced.
      InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = new
        InstrumentTypePriceTypeBean();
      instrumentTypePriceTypeBean.setPriceTypeClientCode(
        instrumentTypeAuditsDO.getInstrumentTypePriceTypeDO().
        getPriceTypeClientCode());
      InstrumentTypeClassBean instrumentTypeClassBean = new
        InstrumentTypeClassBean();
      instrumentTypeClassBean.setInstrumentTypeClassName(
        instrumentTypeAuditsDO.getInstrumentTypeClassDO().
        getInstrumentTypeClassName());

      instrumentTypeAuditBean.setInstrumentTypePriceTypeBean(
        instrumentTypePriceTypeBean);
      instrumentTypeAuditBean.setInstrumentTypeClassBean(
        instrumentTypeClassBean);

      // Both the DO and the finished bean are logged at debug level for each row, which lets the
      // Y/N conversion be compared in the log.
      logger.debug("\n\ngetAudits DO: \n" + instrumentTypeAuditsDO.toString() +
                   "\n\n");
      logger.debug("\n\ngetAudits Bean: \n" + instrumentTypeAuditBean.toString() +
                   "\n\n");
      auditsBeans.add(instrumentTypeAuditBean);
    }
    return auditsBeans;
  }

  // Get cross references for this instrumentTypeId
  private java.util.List getCrossReferences(InstrumentTypeManager instrumentTypeMgr,
                                            String instrumentTypeId) throws
    SDRException, IllegalAccessException, InvocationTargetException {
    java.util.List crossReferenceDOs = instrumentTypeMgr.getCrossReferences(
      instrumentTypeId);
    java.util.List crossRefBeans = new LinkedList();
    for (int i = 0; i < crossReferenceDOs.size(); i++) {
      InstrumentTypeCrossRefDO instrumentTypeCrossRefDO =
        (InstrumentTypeCrossRefDO) crossReferenceDOs.get(i);
      InstrumentTypeCrossRefBean instrumentTypeCrossRefBean = new
        InstrumentTypeCrossRefBean();
      BeanUtils.copyProperties(instrumentTypeCrossRefBean,
                               instrumentTypeCrossRefDO);
      crossRefBeans.add(instrumentTypeCrossRefBean);
    }
    return crossRefBeans;
  }

  /**
   * Adds one cross reference, a client code with a lookup key, to the instrument type named in the
   * form. If validation or a uniqueness check fails, the read page is rebuilt with the errors and
   * forwarded to VALIDATION_FAILURE. On success the cross reference is saved, a confirmation goes
   * into the session, and control forwards to "viewInstrumentType".
   */
  public ActionForward addCrossReference(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws
    Exception {
    logger.debug("addCrossReference <entry>");
    InstrumentTypeForm instrumentTypeForm = null;
    InstrumentTypeManager instrumentTypeMgr = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;
    try {
      instrumentTypeForm = (InstrumentTypeForm) form;
      final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      instrumentTypeMgr = getInstrumentTypeManager(request);
      sourceSystemManager = getSourceSystemManager(request);
      complexityTypeManager = getComplexityTypeManager(request);
      // Errors are gathered into one ActionErrors from the base class. The form's own cross
      // reference validation and the manager checks below all add to it before a single decision
      // is made.
      ActionErrors errors = super.getActionErrors(request);

      errors.add(instrumentTypeForm.validateCrossReferences(mapping, request));

      // The DO is filled before the checks because the duplicate and uniqueness checks take the
      // whole DO, with id, client code, lookup key and user, and not separate fields.
      final InstrumentTypeCrossRefDO instrumentTypeCrossRefDO = new
        InstrumentTypeCrossRefDO();
      instrumentTypeCrossRefDO.setInstrumentTypeId
        (instrumentTypeForm.getInstrumentTypeId());
      instrumentTypeCrossRefDO.setClientCode(instrumentTypeForm.
                                             getCrossRefClientCode());
      instrumentTypeCrossRefDO.setLookupKey(instrumentTypeForm.getLookupKey());
      instrumentTypeCrossRefDO.setInputBy(user.getUserName());
      // Only the "Client Static" client code, compared exactly, gets the extra duplicate lookup
      // check, which reports against the source code field. The lookup key uniqueness check after
      // it runs for every client code. One request can therefore add "error.already.added" under
      // both field keys.
      if ("Client Static".equals(instrumentTypeForm.getCrossRefClientCode())) {
        if (!instrumentTypeMgr.checkDuplicateClientStaticLookups(
          instrumentTypeCrossRefDO)) {
          errors.add("instrument.type.xref.source.code",
                     new ActionMessage("error.already.added"));
        }
      }
      if (!instrumentTypeMgr.checkInstrumentTypeLookupUnique(
        instrumentTypeCrossRefDO)) {
        errors.add("instrument.type.xref.lookup.key",
                   new ActionMessage("error.already.added"));
      }
      // Any error, whether from form validation or from either manager check, blocks the insert. A
      // general "error.static.add" message naming the cross reference term is added after the
      // field errors.
      if (errors != null && errors.size() > 0) {
        final String title = MessageResourcesHelper.getMessage(
          "term.instrument.type.xref");
        errors.add("org.apache.struts.action.ACTION_MESSAGE",
                   new org.apache.struts.action.ActionMessage(
                     "error.static.add",
                     title));

        super.populateActionErrors(request, errors);
        // Get the DO and populate the Form
        String instrumentTypeId = ApplicationUtils.getRequestParameter(request, "instrumentTypeId");
        // The instrument type to redisplay is read from the "instrumentTypeId" request parameter.
        // The cross references and audits below use the form's id instead, so the two must agree
        // for the page to show one record.
        InstrumentTypeDO instrumentTypeDO = instrumentTypeMgr.
          getInstrumentType(instrumentTypeId);
        BeanUtils.copyProperties(instrumentTypeForm, instrumentTypeDO);
        instrumentTypeForm.getInstrumentTypePatternBean().setPatternId(
          instrumentTypeDO.getInstrumentTypePatternDO().getPatternId());
        instrumentTypeForm.getInstrumentTypeClassBean().
          setInstrumentTypeClassId
          (instrumentTypeDO.getInstrumentTypeClassDO().getInstrumentTypeClassId());
        instrumentTypeForm.getInstrumentTypePriceTypeBean().setPriceTypeId(
          instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId());

        final java.util.List crossRefBeans = getCrossReferences(
          instrumentTypeMgr, instrumentTypeForm.getInstrumentTypeId());
        instrumentTypeForm.setCrossReferences(crossRefBeans);
        final java.util.List auditsBeans = getAudits(instrumentTypeMgr,
          instrumentTypeForm.getInstrumentTypeId());
        instrumentTypeForm.setAudits(auditsBeans);
        if (crossRefBeans != null) {
          instrumentTypeForm.setRowCount("xrefCount", crossRefBeans.size());
        }
        if (auditsBeans != null) {
          instrumentTypeForm.setRowCount("auditCount", auditsBeans.size());
        }
        instrumentTypeForm.setViewType("read");

        // Get associated LabelValue lists
        request.setAttribute("source.systems",
                             SDRUtils.toSourceSystemLabelValueBeans(
            SDRUtils.getSourceSystemBeans(sourceSystemManager)));
        request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                             InstrumentTypeUtils.toLabelValueBeans(
                               InstrumentTypeUtils.getPriceTypes(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                             InstrumentTypeUtils.
                             toInstrumentTypeClassLabelValues(
                               InstrumentTypeUtils.getInstrumentTypeClasses(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_PATTERNS,
                             InstrumentTypeUtils.
                             toInstrumentTypePatternLabelValues(
                               InstrumentTypeUtils.getInstrumentTypePatterns(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                             SDRUtils.toComplexityTypeLabelValueBeans(
                               complexityTypeManager.getComplexityTypes()));
        request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM,
                             instrumentTypeForm);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      // Reached only when no errors were gathered. The user name set above is recorded as the DO's
      // inputBy.
      instrumentTypeMgr.addInstrumentTypeCrossReference(instrumentTypeCrossRefDO);
      final ActionMessages messages = super.getActionMessages(request);
      final String title = MessageResourcesHelper.getMessage(
        "term.instrument.type.xref");
      messages.add("GLOBAL_INFO_MESSAGE",
                   new ActionMessage(
                     "message.static.add",
                     title));

      // The confirmation is stored in the session and not on the request. viewInstrumentType reads
      // it back from the session with getMessagesFromSession.
      setMessagesInSession(request, messages);
    } // end try
    catch (FDRSystemException fse) {
      logger.error("unable to get InstrumentTypeManager", fse);
      populateActionErrors(fse, request,
                           "error.manager.creation");
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("failed to add instrumentType cross references", se);
      populateActionErrors(se, request,
                           "error.crossref.add");
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error(e);
      populateActionErrors(e, request,
                           "error");
      return mapping.findForward("error");
    }
    finally {
      InstrumentTypeManager.close(instrumentTypeMgr);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("addCrossReference <exit>");
    // Runs only on the success path, because every failure returns from inside the try or a catch.
    // It stores the id in the session under the "instrumentTypeId" name that viewInstrumentType
    // passes to getRequestParameter.
    ApplicationUtils.setRequestParameterInSession(request,
                                                  "instrumentTypeId",
                                                  instrumentTypeForm.getInstrumentTypeId());
    return mapping.findForward("viewInstrumentType");
  }

  /**
   * Deletes every selected cross reference of the form's instrument type in one manager call. Each
   * selected item is parsed into a lookup key and client code first. One item that lacks the
   * "|CC|" marker aborts the whole request with a validation failure before anything is deleted,
   * and the page is rebuilt as in addCrossReference. Unlike the add path, the catch blocks here
   * only log and forward to "error".
   */
  public ActionForward deleteCrossReference(ActionMapping mapping,
                                            ActionForm form,
                                            HttpServletRequest request,
                                            HttpServletResponse response) throws
    Exception {
    logger.debug("deleteCrossReference <entry>");
    InstrumentTypeManager instrumentTypeMgr = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;

    InstrumentTypeForm instrumentTypeForm;
    try {
      instrumentTypeForm = (InstrumentTypeForm) form;
      final LinkedList instrumentTypeCrossRefList = new LinkedList();
      // Each selected item is expected to hold a 7-character "LOOKUP|" prefix, the lookup key,
      // "|CC|" and then the client code.
      final String[] crossReferences = instrumentTypeForm.getSelectedItems();
      final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      for (int i = 0; i < crossReferences.length; i++) {
        final InstrumentTypeCrossRefDO instrumentTypeCrossRefDO = new
          InstrumentTypeCrossRefDO();
        final String crossReference = crossReferences[i];
        // For "LOOKUP|ABC|CC|Client Static", indexOf returns 10. The client code is the text from
        // index 14 on, "Client Static", and the lookup key is the text from 7 to 10, "ABC".
        final int clientCodeIndex = crossReference.indexOf("|CC|");
        if (clientCodeIndex > -1) {
          final String clinetCodeStr = crossReference.substring(
            clientCodeIndex +
            "|CC|".length());
          instrumentTypeCrossRefDO.setClientCode(clinetCodeStr);

          // The prefix is never checked, only skipped by length. If "|CC|" occurs before index 7,
          // substring throws. The generic catch then logs the exception and forwards to "error".
          instrumentTypeCrossRefDO.setLookupKey(
            crossReference.substring("LOOKUP|".length(), clientCodeIndex));
          instrumentTypeCrossRefDO.setInstrumentTypeId
            (instrumentTypeForm.getInstrumentTypeId());
          instrumentTypeCrossRefDO.setInputBy(user.getUserName());
          instrumentTypeCrossRefList.add(instrumentTypeCrossRefDO);
        }
        else {
          // Rebuilding the page means opening all three managers. They are only opened on this
          // branch, since the parse loop itself needs none.
          final String title = MessageResourcesHelper.getMessage(
            "term.instrument.type.xref");
          ActionErrors errors = super.getActionErrors(request);
          errors.add("org.apache.struts.action.ACTION_MESSAGE",
                     new ActionMessage("error.static.delete",
                                       title));

          instrumentTypeForm.setViewType("read");
          super.populateActionErrors(request, errors);
          instrumentTypeMgr = getInstrumentTypeManager(request);
          sourceSystemManager = getSourceSystemManager(request);
          complexityTypeManager = getComplexityTypeManager(request);

          // Get the DO and populate the Form
          String instrumentTypeId = ApplicationUtils.getRequestParameter(request, "instrumentTypeId");
          InstrumentTypeDO instrumentTypeDO = instrumentTypeMgr.
            getInstrumentType(instrumentTypeId);
          BeanUtils.copyProperties(instrumentTypeForm, instrumentTypeDO);
          instrumentTypeForm.getInstrumentTypePatternBean().setPatternId(
            instrumentTypeDO.getInstrumentTypePatternDO().getPatternId());
          instrumentTypeForm.getInstrumentTypeClassBean().
            setInstrumentTypeClassId
            (instrumentTypeDO.getInstrumentTypeClassDO().getInstrumentTypeClassId());
          instrumentTypeForm.getInstrumentTypePriceTypeBean().setPriceTypeId(
            instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId());

          final java.util.List crossRefBeans = getCrossReferences(
            instrumentTypeMgr, instrumentTypeForm.getInstrumentTypeId());
          instrumentTypeForm.setCrossReferences(crossRefBeans);
          final java.util.List auditsBeans = getAudits(instrumentTypeMgr,
            instrumentTypeForm.getInstrumentTypeId());
          instrumentTypeForm.setAudits(auditsBeans);
          if (crossRefBeans != null) {
            instrumentTypeForm.setRowCount("xrefCount", crossRefBeans.size());
          }
          if (auditsBeans != null) {
            instrumentTypeForm.setRowCount("auditCount", auditsBeans.size());
          }
          instrumentTypeForm.setViewType("read");

          // Get associated LabelValue lists
          request.setAttribute("source.systems",
                               SDRUtils.toSourceSystemLabelValueBeans(
              SDRUtils.getSourceSystemBeans(sourceSystemManager)));
          request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                               InstrumentTypeUtils.toLabelValueBeans(
                                 InstrumentTypeUtils.getPriceTypes(
                                   instrumentTypeMgr)));
          request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                               InstrumentTypeUtils.
                               toInstrumentTypeClassLabelValues(
                                 InstrumentTypeUtils.getInstrumentTypeClasses(
                                   instrumentTypeMgr)));
          request.setAttribute(REQUEST_KEY_PATTERNS,
                               InstrumentTypeUtils.
                               toInstrumentTypePatternLabelValues(
                                 InstrumentTypeUtils.getInstrumentTypePatterns(
                                   instrumentTypeMgr)));
          request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                               SDRUtils.toComplexityTypeLabelValueBeans(
                                 complexityTypeManager.getComplexityTypes()));
          request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM,
                               instrumentTypeForm);
          // Returning here discards every DO already parsed into the list. No partial delete
          // happens.
          return mapping.findForward(VALIDATION_FAILURE);
        }
      }
      // Only the instrument type manager is opened on the success path. The source system and
      // complexity type variables keep the values they were given above when they reach the
      // finally block.
      instrumentTypeMgr = getInstrumentTypeManager(request);
      instrumentTypeMgr.deleteInstrumentTypeCrossReferences(
        instrumentTypeCrossRefList);
      // The selection is cleared so the deleted items are not still marked as selected when this
      // form is used again.
      instrumentTypeForm.setSelectedItems(new String[0]);
      final ActionMessages messages = super.getActionMessages(request);
      final String title = MessageResourcesHelper.getMessage(
        "term.instrument.type.xref");
      messages.add("GLOBAL_INFO_MESSAGE",
                   new ActionMessage(
                     "message.static.delete",
                     title));

      setMessagesInSession(request, messages);
    } // end try
    catch (FDRSystemException fse) {
      logger.error("unable to get InstrumentTypeManager", fse);
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("failed to delete instrumentType cross references", se);
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error(e);
      return mapping.findForward("error");
    }
    finally {
      InstrumentTypeManager.close(instrumentTypeMgr);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("deleteCrossReference <exit>");
    // As in addCrossReference, the id goes into the session only after a successful delete, under
    // the name viewInstrumentType reads.
    ApplicationUtils.setRequestParameterInSession(request,
                                                  "instrumentTypeId",
                                                  instrumentTypeForm.getInstrumentTypeId());
    return mapping.findForward("viewInstrumentType");
  }

  /**
   * Creates a new instrument type from the form. The form's validation, a check that the id is
   * unique, and an optional client code uniqueness check all gather errors first. On any error the
   * create page is redisplayed with its choice lists. Otherwise the DO, with its nested class,
   * price type and pattern DOs, is saved for the session user and ADD_SUCCESS is returned.
   */
  public ActionForward addInstrumentType(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws
    Exception {
    logger.debug("addInstrumentType <entry>");
    InstrumentTypeManager instrumentTypeMgr = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;
    try {
      instrumentTypeMgr = getInstrumentTypeManager(request);
      sourceSystemManager = getSourceSystemManager(request);
      complexityTypeManager = getComplexityTypeManager(request);

      final InstrumentTypeForm instrumentTypeForm = (InstrumentTypeForm) form;
      final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      final ActionErrors errors = super.getActionErrors(request);
      final ActionMessages messages = getActionMessages(request);

      errors.add(instrumentTypeForm.validateInstrumentType(mapping, request));
      // The id uniqueness check runs whatever the form validation found, so an invalid and
      // duplicate id can report both errors at once.
      if (!instrumentTypeMgr.checkInstrumentTypeUnique(instrumentTypeForm.
        getInstrumentTypeId())) {
        errors.add("instrument.type.edit.id", new
                   ActionMessage("error.not.unique"));
      }

      final InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
      BeanUtils.copyProperties(instrumentTypeDO, instrumentTypeForm);
      // The client code check is skipped for a null or empty client code. It is also skipped when
      // the "allow.static.client.code.duplicates" resource is exactly "Y". That resource defaults
      // to "N" through getMessagex, so uniqueness is enforced unless it is set to "Y".
      if (!StringUtils.isEmpty(instrumentTypeDO.getInstrumentTypeClientCode())) {
        final String allowDuplicateClientCode = MessageResourcesHelper.
          getMessagex("allow.static.client.code.duplicates",
                      "N");
        if (!"Y".equals(allowDuplicateClientCode)) {
          if (!instrumentTypeMgr.checkInstrumentTypeUniqueClientCode(
            instrumentTypeDO.getInstrumentTypeId(),
            instrumentTypeDO.getInstrumentTypeClientCode())) {
            errors.add("instrument.type.edit.client.code", new
                       ActionMessage("error.already.exists"));
          }
        }
      }

      if (errors != null && errors.size() > 0) {
        final String title = MessageResourcesHelper.getMessage(
          "term.instrument.type");
        errors.add("org.apache.struts.action.ACTION_MESSAGE",
                   new org.apache.struts.action.ActionMessage(
                     "error.static.add",
                     title));

        super.populateActionErrors(request, errors);
        // The page is redisplayed in "create" mode without loading cross references or audits,
        // since the record does not exist yet. The form keeps the values the user typed.
        instrumentTypeForm.setViewType("create");
        request.setAttribute("source.systems",
                             SDRUtils.toSourceSystemLabelValueBeans(
            SDRUtils.getSourceSystemBeans(sourceSystemManager)));
        request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                             InstrumentTypeUtils.toLabelValueBeans(
                               InstrumentTypeUtils.getPriceTypes(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                             InstrumentTypeUtils.
                             toInstrumentTypeClassLabelValues(
                               InstrumentTypeUtils.getInstrumentTypeClasses(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_PATTERNS,
                             InstrumentTypeUtils.
                             toInstrumentTypePatternLabelValues(
                               InstrumentTypeUtils.getInstrumentTypePatterns(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                             SDRUtils.toComplexityTypeLabelValueBeans(
                               complexityTypeManager.getComplexityTypes()));
        request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM,
                             instrumentTypeForm);
        return mapping.findForward(VALIDATION_FAILURE);
      }

      // The nested DOs are built only after validation passes. Each carries just the id selected
      // in the matching form bean, which is all the manager receives for the class, price type and
      // pattern.
      final InstrumentTypeClassDO instrumentTypeClassDO = new
        InstrumentTypeClassDO();
      instrumentTypeClassDO.setInstrumentTypeClassId(instrumentTypeForm.
        getInstrumentTypeClassBean().getInstrumentTypeClassId());
      instrumentTypeDO.setInstrumentTypeClassDO(instrumentTypeClassDO);

      final InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = new
        InstrumentTypePriceTypeDO();
      instrumentTypePriceTypeDO.setPriceTypeId(instrumentTypeForm.
                                               getInstrumentTypePriceTypeBean()
                                               .getPriceTypeId());
      instrumentTypeDO.setInstrumentTypePriceTypeDO(instrumentTypePriceTypeDO);

      final InstrumentTypePatternDO instrumentTypePatternDO = new
        InstrumentTypePatternDO();
      instrumentTypePatternDO.setPatternId(instrumentTypeForm.
                                           getInstrumentTypePatternBean().
                                           getPatternId());
      instrumentTypeDO.setInstrumentTypePatternDO(instrumentTypePatternDO);

      instrumentTypeMgr.addInstrumentType(instrumentTypeDO, user);
      messages.add("GLOBAL_INFO_MESSAGE",
                   new ActionMessage(
                     "message.static.add",
                     MessageResourcesHelper.getMessage("term.instrument.type")));
      // The success message is stored in the session, like the other write actions in this class,
      // so the ADD_SUCCESS target can read it.
      super.setMessagesInSession(request, messages);
    } // end try
    catch (FDRSystemException fse) {
      logger.error("unable to get InstrumentTypeManager", fse);
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("failed to add instrumentType ", se);
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error("Unexpected error", e);
      return mapping.findForward("error");
    }
    finally {
      InstrumentTypeManager.close(instrumentTypeMgr);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("addInstrumentType <exit>");
    return mapping.findForward(ADD_SUCCESS);
  }

  /**
   * Saves changes to an existing instrument type. It runs the same form validation and optional
   * client code check as addInstrumentType but no id uniqueness check, because the id is expected
   * to exist. On errors the read page is redisplayed with the submitted values. Otherwise the DO
   * and its nested DOs are passed to the manager's update for the session user.
   */
  public ActionForward updateInstrumentType(ActionMapping mapping,
                                            ActionForm form,
                                            HttpServletRequest request,
                                            HttpServletResponse response) throws
    Exception {
    logger.debug("updateInstrumentType <entry>");
    final InstrumentTypeForm instrumentTypeForm = (InstrumentTypeForm) form;
    InstrumentTypeManager instrumentTypeMgr = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;
    try {
      instrumentTypeMgr = getInstrumentTypeManager(request);
      sourceSystemManager = getSourceSystemManager(request);
      complexityTypeManager = getComplexityTypeManager(request);
      final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      final ActionErrors errors = super.getActionErrors(request);
      errors.add(instrumentTypeForm.validateInstrumentType(mapping, request));

      final InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
      BeanUtils.copyProperties(instrumentTypeDO, instrumentTypeForm);
      if (!StringUtils.isEmpty(instrumentTypeDO.getInstrumentTypeClientCode())) {
        final String allowDuplicateClientCode = MessageResourcesHelper.
          getMessagex("allow.static.client.code.duplicates",
                      "N");
        if (!"Y".equals(allowDuplicateClientCode)) {
          // The id is passed with the client code so the manager can compare against other
          // instrument types. The same "Y" override as in addInstrumentType disables the check.
          if (!instrumentTypeMgr.checkInstrumentTypeUniqueClientCode(
            instrumentTypeDO.getInstrumentTypeId(),
            instrumentTypeDO.getInstrumentTypeClientCode())) {
            errors.add("instrument.type.edit.client.code", new
                       ActionMessage("error.already.exists"));
          }
        }
      }

      if (errors != null && errors.size() > 0) {
        final String title = MessageResourcesHelper.getMessage(
          "term.instrument.type");
        errors.add("org.apache.struts.action.ACTION_MESSAGE",
                   new org.apache.struts.action.ActionMessage(
                     "error.static.update",
                     title));

        super.populateActionErrors(request, errors);
        // Unlike the cross reference failure paths, the stored DO is not reloaded here. The form
        // keeps the user's edits, and only the cross reference and audit lists are refreshed from
        // the form's id.
        final java.util.List crossRefBeans = getCrossReferences(
          instrumentTypeMgr, instrumentTypeForm.getInstrumentTypeId());
        instrumentTypeForm.setCrossReferences(crossRefBeans);
        final java.util.List auditsBeans = getAudits(instrumentTypeMgr,
          instrumentTypeForm.getInstrumentTypeId());
        instrumentTypeForm.setAudits(auditsBeans);
        if (crossRefBeans != null) {
          instrumentTypeForm.setRowCount("xrefCount", crossRefBeans.size());
        }
        if (auditsBeans != null) {
          instrumentTypeForm.setRowCount("auditCount", auditsBeans.size());
        }
        instrumentTypeForm.setViewType("read");

        // Get associated LabelValue lists
        request.setAttribute("source.systems",
                             SDRUtils.toSourceSystemLabelValueBeans(
            SDRUtils.getSourceSystemBeans(sourceSystemManager)));
        request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                             InstrumentTypeUtils.toLabelValueBeans(
                               InstrumentTypeUtils.getPriceTypes(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                             InstrumentTypeUtils.
                             toInstrumentTypeClassLabelValues(
                               InstrumentTypeUtils.getInstrumentTypeClasses(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_PATTERNS,
                             InstrumentTypeUtils.
                             toInstrumentTypePatternLabelValues(
                               InstrumentTypeUtils.getInstrumentTypePatterns(
                                 instrumentTypeMgr)));
        request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                             SDRUtils.toComplexityTypeLabelValueBeans(
                               complexityTypeManager.getComplexityTypes()));
        request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM,
                             instrumentTypeForm);
        // The VALIDATION_FAILURE forward is shared with the add and cross reference actions. The
        // "read" and "create" view types set before it tell the page which mode to render.
        return mapping.findForward(VALIDATION_FAILURE);
      }

      final InstrumentTypeClassDO instrumentTypeClassDO = new
        InstrumentTypeClassDO();
      instrumentTypeClassDO.setInstrumentTypeClassId(instrumentTypeForm.
        getInstrumentTypeClassBean().getInstrumentTypeClassId());
      instrumentTypeDO.setInstrumentTypeClassDO(instrumentTypeClassDO);

      final InstrumentTypePriceTypeDO instrumentTypePriceTypeDO =
        new InstrumentTypePriceTypeDO();
      instrumentTypePriceTypeDO.setPriceTypeId(instrumentTypeForm.
                                               getInstrumentTypePriceTypeBean()
                                               .getPriceTypeId());
      instrumentTypeDO.setInstrumentTypePriceTypeDO(instrumentTypePriceTypeDO);

      final InstrumentTypePatternDO instrumentTypePatternDO =
        new InstrumentTypePatternDO();
      instrumentTypePatternDO.setPatternId(instrumentTypeForm.
                                           getInstrumentTypePatternBean().
                                           getPatternId());
      instrumentTypeDO.setInstrumentTypePatternDO(instrumentTypePatternDO);

      // Reached only with no gathered errors. A failure inside the update surfaces as an
      // SDRException or other exception and forwards to "error".
      instrumentTypeMgr.updateInstrumentType(instrumentTypeDO, user);
      final String title = MessageResourcesHelper.getMessage(
        "term.instrument.type");
      final ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE",
                   new ActionMessage(
                     "message.static.update",
                     title));

      setMessagesInSession(request, messages);
    } // end try
    catch (FDRSystemException fse) {
      logger.error("unable to get InstrumentTypeManager", fse);
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("failed to update instrumentType ", se);
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error(e);
      return mapping.findForward("error");
    }
    finally {
      InstrumentTypeManager.close(instrumentTypeMgr);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("updateInstrumentType <exit>");
    return mapping.findForward(UPDATE_SUCCESS);
  }

  /**
   * Prepares the form and choice lists for entering a new instrument type. It persists nothing,
   * and on success it forwards to READ_SUCCESS with the view type set to "create".
   */
  public ActionForward getEmptyInstrumentType(ActionMapping mapping,
                                              ActionForm form,
                                              HttpServletRequest request,
                                              HttpServletResponse response) throws
    Exception {
    logger.debug("getEmptyInstrumentType <entry>");
    InstrumentTypeForm instrumentTypeForm = (InstrumentTypeForm) form;
    // The view type is set before any manager is opened, so the form reaches the request in
    // "create" mode even when a catch forwards to "error".
    instrumentTypeForm.setViewType("create");
    InstrumentTypeManager instrumentTypeManager = null;
    SourceSystemManager sourceSystemManager = null;
    ComplexityTypeManager complexityTypeManager = null;
    try {
      instrumentTypeManager = getInstrumentTypeManager(request);
      sourceSystemManager = getSourceSystemManager(request);
      complexityTypeManager = getComplexityTypeManager(request);
      request.setAttribute("source.systems",
                           SDRUtils.toSourceSystemLabelValueBeans(
          SDRUtils.getSourceSystemBeans(sourceSystemManager)));
      request.setAttribute(REQUEST_KEY_PRICE_TYPES,
                           InstrumentTypeUtils.toLabelValueBeans(
                             InstrumentTypeUtils.getPriceTypes(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_TYPE_CLASSES,
                           InstrumentTypeUtils.
                           toInstrumentTypeClassLabelValues(
                             InstrumentTypeUtils.getInstrumentTypeClasses(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_PATTERNS,
                           InstrumentTypeUtils.
                           toInstrumentTypePatternLabelValues(
                             InstrumentTypeUtils.getInstrumentTypePatterns(
                               instrumentTypeManager)));
      request.setAttribute(REQUEST_KEY_COMPLEXITY_TYPES,
                           SDRUtils.toComplexityTypeLabelValueBeans(
                             complexityTypeManager.getComplexityTypes()));
    } // end try
    catch (FDRSystemException fse) {
      logger.error("unable to get InstrumentTypeManager", fse);
      return mapping.findForward("error");
    }
    catch (SDRException se) {
      logger.error("failed to get InstrumentType Statuses", se);
      return mapping.findForward("error");
    }
    catch (Exception e) {
      logger.error(e);
      return mapping.findForward("error");
    }
    finally {
      // The form is placed on the request in finally, so it is published on both the success and
      // the error forwards. This runs before the managers are closed.
      request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_FORM, instrumentTypeForm);
      InstrumentTypeManager.close(instrumentTypeManager);
      SourceSystemManager.close(sourceSystemManager);
      ComplexityTypeManager.close(complexityTypeManager);
    }
    logger.debug("getEmptyInstrumentType <exit>");
    return mapping.findForward(READ_SUCCESS);
  }
}
