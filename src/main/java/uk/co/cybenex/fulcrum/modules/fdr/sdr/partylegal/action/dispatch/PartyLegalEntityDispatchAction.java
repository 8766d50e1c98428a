/*
 * Serves the legal-entity screen through Struts dispatch handlers. They view, create and update a
 * legal entity, add and delete its cross references and industry categories, and stage address
 * changes. Each handler casts the incoming form to PartyLegalEntityForm, opens the managers it
 * needs from the request and validates. It then either writes through PartyLegalDAO or refills the
 * form and pick lists and forwards to a failure view. The form is also kept in form history under
 * the "entity" key, which carries the unsaved address list between the address add, edit and
 * delete steps and the final add or update. Success messages and the entity id are put in the
 * session for the view action that follows.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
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
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.categoryclass.model.CategoryClassManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model.IndustryCategoryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model.IndustryCategoryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalIndustryCategoryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalEntityForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalIndustryCategoryBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * An Action Class for handling actions performed on the PartyLegalEntity form.
 */

public class PartyLegalEntityDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyLegalEntityDispatchAction.class);

  /**
   * Request attribute key for the form being shown. The same key names the form-history slot, and
   * viewPartyLegalEntity checks this attribute first to reuse a form handed over by another
   * handler.
   */
  public static final String REQUEST_KEY_PARTY_LEGAL_ENTITY = "entity";
  /**
   * Request attribute keys under which pick lists are published for the page; the currency, party
   * type, tax category and source system lists use literal keys inline instead.
   */
  public static final String REQUEST_KEY_COUNTRIES = "countries";
  public static final String REQUEST_KEY_CITIES    = "cities";
  public static final String REQUEST_KEY_CATEGORY_CLASS    = "category.class";
  public static final String REQUEST_KEY_INDUSTRY_CATEGORIES    = "industry.category";
  public static final String REQUEST_KEY_DOCUMENT_TYPES   = "documentTypes";

  /**
   * Forward names looked up on the ActionMapping; each must match a forward defined for this
   * action or findForward finds nothing.
   */
  private static final String ADD_SUCCESS = "add_success";
  private static final String READ_SUCCESS = "read_success";
  private static final String UPDATE_SUCCESS = "update_success";

  public static final String VALIDATION_FAILURE = "validation_failure";

  public static final String INVALID_TRANSACTION = "invalid_transaction";

  /**
   * Forwards to the address add and edit views; the address handlers also set address_parent_form
   * to "entity" before using them.
   */
  public static final String FORWARD_ADD_ADDRESS = "add_address";
  public static final String FORWARD_EDIT_ADDRESS = "edit_address";

  /**
   * The three task names passed to the base class constructor; this class does not read the array
   * itself.
   */
  private static String[] fullAccessTasks = new String[]{"task.static.data.party.legal.update",
                                                         "task.static.data.party.legal.add",
                                                         "task.static.data.party.legal.delete"};
  public PartyLegalEntityDispatchAction() {
    super(fullAccessTasks);
  }

  /**
   * This method retrieves a PartyLegalEntity object and populates the form to be displayed.
   *
   * @return ActionForward
   * @throws Exception
   */

  public ActionForward viewPartyLegalEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

    // Chooses the form source in this order: a form already stored under the entity request
    // attribute, else the first selected list row, else the partyLegalId request parameter. Only
    // the last two reload the entity and its addresses from the database. A form handed over keeps
    // its in-memory address list. Reference data is then attached and the form is stored in
    // history and on the request for the read view.
    logger.debug("viewPartyLegalEntity <entry>");

    PartyLegalManager partyLegalMgr = null;

    try {

      partyLegalMgr = this.getPartyLegalManager(request);

      String partyLegalId = null;
      //For loading from the request - request to read is forwarded
      PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;
      PartyLegalEntityForm reqForm = (PartyLegalEntityForm)request.getAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY);

      // A handed-over form, as set by deletePartyLegalAddress, skips the database reload, so
      // address changes still held only in that form are kept.
      if(reqForm != null) {
        form = reqForm;
        partyLegalId = form.getPartyLegalId();
      } else {
        // A selected row holds the id followed by SEPARATOR_PARTY_LEGAL and further text; e.g.
        // "123SEPARATOR_PARTY_LEGALabc" yields id "123". Only the first selected row is used, and
        // its id is also exposed as the partyLegalId request attribute.
        if (form.getSelectedItems().length > 0 ) {
          String[] ent = form.getSelectedItems()[0].split("SEPARATOR_PARTY_LEGAL");
          partyLegalId = ent[0];
          request.setAttribute("partyLegalId", ent[0]);
        } else partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

        // Picks up messages an earlier handler left in the session, such as the success text from
        // addCrossReference, so they appear on this page.
        ActionMessages messages = getMessagesFromSession(request);
        super.populateActionMessages(request, messages);

        // Get the Party Legal Entity
        PartyLegalDO entity = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);

        // The general copy runs first; the five LEI date fields are then copied by a separate
        // helper rather than by the bean copy.
        this.copyProperties(form, entity);

        //get addresses
        List<AddressDO> addresses = new AddressDAO().getAddressesByParent(partyLegalId, "entity");
        form.setAddressesList(addresses);

        String dateFields[] = new String[]{"leiRequestDate", "leiAssignmentDate", "leiCertifiedDate", "leiLastUpdatedDate", "leiExpiryDate"};
        ApplicationUtils.copyDatePropertiesToForm(entity, form, dateFields);

      }

      // retrieveAddress is false because the address list was just set above or already sits on
      // the handed-over form.
      this.setViewAllRefData(form, request, partyLegalId, partyLegalMgr, false);

      form.setViewType("read");

      //put it in form history
      this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);
      request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

    } catch (FDRSystemException fse) {
      logger.error("unable to get Party Legal Manager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");

    } catch (SDRException se) {
      logger.error("Failed to get Party Legal Entity", se);
      this.populateActionErrors(se, request, "error.party.legal.get");
      return mapping.findForward("error");

    } catch (Exception e) {
      logger.error("Failed to get Party Legal Entity", e);
      this.populateActionErrors(e, request, "error.party.legal.get");
      return mapping.findForward("error");

    } finally {
      // Runs on every path, including the error forwards returned from the catch blocks.
      PartyLegalManager.close(partyLegalMgr);
    }

    logger.debug("viewPartyLegalEntity <exit>");

    return mapping.findForward(READ_SUCCESS);
  }

  /**
   * This method copies the properties from one object to another.
   *
   * @param  to  the object to copy properties into
   * @param  from   the object to copy properties from
   * @throws SDRException
   */

  private void copyProperties(Object to, Object from) throws SDRException, Exception {

    // Supports only the two directions between PartyLegalEntityForm and PartyLegalDO; any other
    // pair is logged and rejected with SDRException. Reading from the DO flattens each nested
    // reference object into its id field on the form, so every one of those eight nested objects
    // must be non-null on the loaded entity.
    if(to instanceof PartyLegalEntityForm && from instanceof PartyLegalDO) {
      //copy from PartyLegalDO to PartyLegalEntityForm
      PartyLegalEntityForm form = (PartyLegalEntityForm)to;
      PartyLegalDO entity = (PartyLegalDO) from;
      BeanUtils.copyProperties(form, entity);

      form.setPartyTypeId(entity.getPartyType().getPartyTypeId());
      form.setCountryResidenceId(entity.getCountryResidence().getCountryId());
      form.setCountryIncorporatedId(entity.getCountryIncorporated().getCountryId());
      form.setCityId(entity.getCity().getCityId());
      form.setBaseCurrencyId(entity.getBaseCurrency().getCurrencyId());
      form.setLocalCurrencyId(entity.getLocalCurrency().getCurrencyId());
      form.setRiskCountryId(entity.getRiskCountry().getCountryId());
      form.setTaxCategoryTypeId(entity.getTaxCategoryType().getTaxCategoryId());

   } else if (to instanceof PartyLegalDO && from instanceof PartyLegalEntityForm) {
      //copy from PartyLegalEntityForm to PartyLegalDO
      PartyLegalDO entity = (PartyLegalDO) to;
      PartyLegalEntityForm form = (PartyLegalEntityForm)from;
      BeanUtils.copyProperties(entity, form);

      // Writing to the DO replaces each nested reference with a new object built from the matching
      // id on the form, after the bean copy has set the plain properties.
      entity.setPartyType(new PartyTypeDO(form.getPartyTypeId()));
      entity.setCountryResidence(new CountryDO(form.getCountryResidenceId()));
      entity.setCountryIncorporated(new CountryDO(form.getCountryIncorporatedId()));
      entity.setCity(new CityDO(form.getCityId()));
      entity.setBaseCurrency(new CurrencyDO(form.getBaseCurrencyId()));
      entity.setLocalCurrency(new CurrencyDO(form.getLocalCurrencyId()));
      entity.setRiskCountry(new CountryDO(form.getRiskCountryId()));
      entity.setTaxCategoryType(new TaxCategoryDO(form.getTaxCategoryTypeId()));

    } else {
      logger.error("Unable to copy properties from class type " + from.getClass().getName() + " to class type " + to.getClass().getName());
      throw new SDRException("Unable to copy properties from class type " + from.getClass().getName() + " to class type " + to.getClass().getName());
    }
  }

  /**
   * This method creates view beans for each audit that is related this party legal.
   *
   * @param  partyLegalMgr   the partyLegalManager
   * @param  partyLegalId   the identifier of the instance the audits are related to.
   * @throws SDRException, IllegalAccessException, InvocationTargetException
   */

  private List getAudits(PartyLegalManager partyLegalMgr, String partyLegalId) throws SDRException, IllegalAccessException, InvocationTargetException {

    // Turns each audit record from the manager into a view bean. A bean copy handles matching
    // properties, then nested references are flattened into id or code fields. The result is a new
    // LinkedList in the manager's order; an empty audit list gives an empty result.
    List audits = partyLegalMgr.getAudit(partyLegalId);

    List auditsBeans = new LinkedList();
    Iterator iterator = audits.iterator();
    while (iterator.hasNext()) {

      PartyLegalAuditDO partyLegalAuditDO = (PartyLegalAuditDO) iterator.next();

      PartyLegalAuditBean partyLegalAuditBean = new PartyLegalAuditBean();

      BeanUtils.copyProperties(partyLegalAuditBean,partyLegalAuditDO);

      partyLegalAuditBean.setPartyTypeId(partyLegalAuditDO.getPartyType().getPartyTypeId());

      partyLegalAuditBean.setCountryResidenceName(partyLegalAuditDO.getCountryResidence().getCountryId());
      partyLegalAuditBean.setCountryIncorporatedName(partyLegalAuditDO.getCountryIncorporated().getCountryId());

      // Currency display depends on the database dialect: the ORACLE dialect shows the currency
      // id, the TERADATA dialect shows the ISO code, and any other dialect leaves both
      // descriptions unset.
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        partyLegalAuditBean.setBaseCurrencyDescription(partyLegalAuditDO.getBaseCurrency().getCurrencyId());
        partyLegalAuditBean.setLocalCurrencyDescription(partyLegalAuditDO.getLocalCurrency().getCurrencyId());
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        partyLegalAuditBean.setBaseCurrencyDescription(partyLegalAuditDO.getBaseCurrency().getCurrencyIsoCode());
        partyLegalAuditBean.setLocalCurrencyDescription(partyLegalAuditDO.getLocalCurrency().getCurrencyIsoCode());
      }

      partyLegalAuditBean.setRiskCountryName(partyLegalAuditDO.getRiskCountry().getCountryId());
      partyLegalAuditBean.setTaxCategoryTypeId(partyLegalAuditDO.getTaxCategoryType().getTaxCategoryId());

      partyLegalAuditBean.setInputBy(partyLegalAuditDO.getInputBy());
      partyLegalAuditBean.setInputTime(partyLegalAuditDO.getInputTime());
      partyLegalAuditBean.setValidFrom(partyLegalAuditDO.getValidFrom());
      partyLegalAuditBean.setValidTo(partyLegalAuditDO.getValidTo());
      partyLegalAuditBean.setAuthBy(partyLegalAuditDO.getAuthBy());
      partyLegalAuditBean.setAuthStatus(partyLegalAuditDO.getAuthStatus());
      partyLegalAuditBean.setDeleteTime(partyLegalAuditDO.getDeleteTime());

      //audit fields
      partyLegalAuditBean.setInputBy(partyLegalAuditDO.getAudInputBy());

      auditsBeans.add(partyLegalAuditBean);
    }

    return auditsBeans;
  }

  /**
   * This method creates view beans for each cross reference that is related this party legal.
   *
   * @param  partyLegalMgr the partyLegalManager to retrieve the cross references.
   * @param  partyLegalId   the identifier of the instance the cross references are related to
   * @return properties (Collection)
   * @throws SDRException, IllegalAccessException, InvocationTargetException
   */

  private List getCrossReferences(PartyLegalManager partyLegalMgr, String partyLegalId) throws SDRException, IllegalAccessException, InvocationTargetException {

    // Maps each cross-reference record to a view bean purely by matching property names; order
    // follows the manager's result and an empty result gives an empty list.
    List crossReferences = partyLegalMgr.getCrossReferences(partyLegalId);

    List crossRefBeans = new LinkedList();
    Iterator iterator = crossReferences.iterator();
    while (iterator.hasNext()) {

      PartyLegalCrossRefDO partyLegalCrossRefDO = (PartyLegalCrossRefDO) iterator.next();

      PartyLegalCrossRefBean partyLegalCrossRefBean = new PartyLegalCrossRefBean();
      BeanUtils.copyProperties(partyLegalCrossRefBean, partyLegalCrossRefDO);

      crossRefBeans.add(partyLegalCrossRefBean);
    }
    return crossRefBeans;
  }

  /**
   * This method creates view beans for each industry category that is related this party legal.
   *
   * @param  partyLegalMgr the partyLegalManager to retrieve the industry category.
   * @param  partyLegalId   the identifier of the instance the industry categories are related to
   * @return properties (Collection)
   * @throws SDRException, IllegalAccessException, InvocationTargetException
   */

  private List getIndustryCategories(PartyLegalManager partyLegalMgr, String partyLegalId) throws SDRException, IllegalAccessException, InvocationTargetException {

    // Same pattern as getCrossReferences for industry categories: a property-name copy per record
    // into a new LinkedList.
    List industryCategories = partyLegalMgr.getIndustryCategories(partyLegalId);

    List industryCatBeans = new LinkedList();
    Iterator indCatIter = industryCategories.iterator();
    while (indCatIter.hasNext()) {

      PartyLegalIndustryCategoryDO partyLegalIndustryCatDO = (PartyLegalIndustryCategoryDO) indCatIter.next();

      PartyLegalIndustryCategoryBean partyLegalIndustryCatBean = new PartyLegalIndustryCategoryBean();
      BeanUtils.copyProperties(partyLegalIndustryCatBean, partyLegalIndustryCatDO);

      industryCatBeans.add(partyLegalIndustryCatBean);

    }
    return industryCatBeans;
  }

  /**
   * This methods adds a new cross reference based on the information entered by the user
   * in the cross reference table.
   *
   * @return  ActionForward
   */
  public ActionForward addCrossReference(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
      throws Exception {

    // Validates the entered cross reference and rejects duplicates. It then either inserts the
    // reference and forwards to viewPartyLegalEntity, or redisplays the entity read-only with the
    // errors. Errors from the form check and both uniqueness checks are gathered before deciding,
    // so all problems show together.
    logger.debug("addCrossReference <entry>");

    PartyLegalEntityForm form = null;

    PartyLegalDAO plDAO = new PartyLegalDAO();

    PartyLegalManager partyLegalMgr = null;

    try {

      form = (PartyLegalEntityForm)incomingForm;

      ActionErrors errors = super.getActionErrors(request);

      errors.add(form.validateCrossReferences(mapping, request));

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      partyLegalMgr = this.getPartyLegalManager(request);

      PartyLegalCrossRefDO partyLegalCrossRefDO = new PartyLegalCrossRefDO();

      // The same DO, carrying the session user's name as inputBy, is used for both uniqueness
      // checks and for the insert.
      partyLegalCrossRefDO.setPartyLegalId(form.getPartyLegalId());
      partyLegalCrossRefDO.setClientCode(form.getCrossRefClientCode());
      partyLegalCrossRefDO.setLookupKey(form.getLookupKey());
      partyLegalCrossRefDO.setInputBy(user.getUserName());

      // The duplicate client-static lookup check applies only when the client code is exactly
      // "Client Static". The lookup-key uniqueness check below runs for every client code.
      if ("Client Static".equals(form.getCrossRefClientCode()) && !partyLegalMgr.checkDuplicateClientStaticLookups(partyLegalCrossRefDO)) {
        errors.add("party.legal.xref.source.system",new ActionMessage("error.already.added"));
      }

      if (!partyLegalMgr.checkPartyLegalLookupUnique(partyLegalCrossRefDO)) {
        errors.add("party.legal.xref.lookup.key",new ActionMessage("error.already.added"));
      }


      // On any error the entity is reloaded from the database by the partyLegalId request
      // parameter and every section, addresses included, is rebuilt. The main entity fields
      // therefore show stored values rather than anything edited on the form.
      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal.xref");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
         super.populateActionErrors(request,errors);

         String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

         PartyLegalDO PartyLegalEntityDO = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);
         this.copyProperties(form, PartyLegalEntityDO);

         setViewAllRefData(form, request, partyLegalId, partyLegalMgr, true);

         //readonly
         form.setViewType("read");
         request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         //put it in form history
         this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         return mapping.findForward(VALIDATION_FAILURE);
      }

      // The insert receives the DO, the session user and the entity's own client code from the
      // form.
      plDAO.addCrossReference(partyLegalCrossRefDO, user, form.getPartyLegalClientCode());

      String title = MessageResourcesHelper.getMessage("term.party.legal.xref");
      ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));

      //Add message to session for next action
      setMessagesInSession(request, messages);

      // Keeps the entity id in the session for the view that follows the forward.
      ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());

      return mapping.findForward("viewPartyLegalEntity");

    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to add cross references", se);
      this.populateActionErrors(se, request, "error.crossref.add");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    } finally {
      PartyLegalManager.close(partyLegalMgr);
	  logger.debug("addCrossReference <exit>");
    }



  }

  /**
   * This methods deletes a cross reference based on the information selected by the user
   * in the cross reference table.
   *
   * @return  ActionForward
   */
  public ActionForward deleteCrossReference(ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
       throws Exception {

    // Parses each selected row into a cross-reference DO and then deletes them all in one DAO
    // call. validateActiveFlag runs first. An error from it, or from a malformed row, leads to the
    // read-only redisplay and nothing is deleted.
    logger.debug("deleteCrossReference <entry>");


    PartyLegalDAO plDAO = new PartyLegalDAO();

    PartyLegalManager partyLegalMgr = null;

    PartyLegalEntityForm form;
    try {

      form = (PartyLegalEntityForm)incomingForm;

      ActionErrors errors = super.getActionErrors(request);

      errors.add(form.validateActiveFlag(mapping, request));

      LinkedList crossRefList = new LinkedList();
      String[] crossReferences = form.getSelectedItems();
	  FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      partyLegalMgr = this.getPartyLegalManager(request);

      for (int i = 0; i < crossReferences.length; i++) {
        PartyLegalCrossRefDO crossRefDO = new PartyLegalCrossRefDO();

        String crossReference = crossReferences[i];

        // Each row must look like LOOKUP|key|CC|client code. For "LOOKUP|K1|CC|SRC", "|CC|" is at
        // index 9, so the key is characters 7 to 8 ("K1") and the client code starts at 13
        // ("SRC"). The first seven characters are skipped as the prefix without being checked. A
        // row without "|CC|" adds one error and stops parsing.
        int clientCodeIndex = crossReference.indexOf("|CC|");
        if (clientCodeIndex <= -1) {
           //this should never happen
           errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.unexpected.error"));
           break;
        }

        //split the selected item into lookup key and client code
        String clinetCodeStr = crossReference.substring(clientCodeIndex +  "|CC|".length());

        crossRefDO.setClientCode(clinetCodeStr);
        crossRefDO.setLookupKey(crossReference.substring("LOOKUP|".length(), clientCodeIndex));
        crossRefDO.setPartyLegalId(form.getPartyLegalId());
        crossRefDO.setInputBy(user.getUserName());

        crossRefList.add(crossRefDO);
      }

      // Because parsing stops at the first malformed row, that row blocks the whole delete,
      // including rows parsed before it.
      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal.xref");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", title));
         super.populateActionErrors(request,errors);

         String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

         PartyLegalDO PartyLegalEntityDO = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);
         this.copyProperties(form, PartyLegalEntityDO);

         setViewAllRefData(form, request, partyLegalId, partyLegalMgr, true);

         form.setViewType("read");
         request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         //put it in form history
         this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         return mapping.findForward(VALIDATION_FAILURE);
      }
      // All parsed rows go to the DAO in one call together with the user and the entity's client
      // code. An empty selection passes an empty list.
      plDAO.deleteCrossReferences(crossRefList, user, form.getPartyLegalClientCode());

      //Clear array to prevent it displayed tick
      form.setSelectedItems(new String[] {});

      String title = MessageResourcesHelper.getMessage("term.party.legal.xref");
      ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));

      //Add message to session for next action
      setMessagesInSession(request, messages);

      ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());

    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to delete cross references", se);
      this.populateActionErrors(se, request, "error.crossref.delete");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    } finally {
      PartyLegalManager.close(partyLegalMgr);

    }

    // Reached only on success, because every catch block returns; the forward reuses the form's
    // entity id.
    logger.debug("deleteCrossReference <exit>");

    ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());
    return mapping.findForward("viewPartyLegalEntity");
  }

  /**
   * Add a new PartyLegalEntity object.
   *
   * @return ActionForward
   */

  public ActionForward addPartyLegalEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

    // Creates a new entity from the submitted form plus the address list held in form history.
    // Validation covers the form itself, name uniqueness, guarantor, client-code uniqueness,
    // address client-code uniqueness and the LEI registered-address rule. On any error the create
    // view is redisplayed with its pick lists. Otherwise the entity is inserted and form history
    // is cleared.
    logger.debug("addPartyLegalEntity <entry>");

    PartyLegalManager partyLegalMgr = null;
    PartyTypeManager partyTypeManager = null;
    TaxCategoryManager taxCategoryManager = null;
    SourceSystemManager sourceSystemManager = null;
    CountryManager countryManager = null;
    CityManager cityManager = null;
    CategoryClassManager categoryClassManager = null;
    IndustryCategoryManager industryCategoryManager = null;

    try {

      PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;
      // The submitted form does not carry the addresses; they come from the form kept in history
      // by getEmptyPartyLegalEntity and the address handlers. That history entry must exist before
      // this call, or the cast result is null and the call fails.
      List<AddressDO> addressesList = ((PartyLegalEntityForm)this.getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY)).getAddressesList();
      form.setAddressesList(addressesList);

      ActionMessages errors = super.getActionMessages(request);
      errors.add(form.validate(mapping, request));

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
      partyLegalMgr = this.getPartyLegalManager(request);

      //validation for uniqueness of fullLegalName
      if (!partyLegalMgr.checkPartyLegalUnique(form.getFullLegalName())) {
        errors.add("party.legal.edit.full.legal.name", new ActionMessage("error.not.unique"));
      }

      //Validation of guarantorLegalId:
      Iterator it = errors.get("party.legal.edit.guarantor");
      if (!it.hasNext()) {
        if (!StringUtils.isEmpty(form.getGuarantorLegalId())) {
          if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (!partyLegalMgr.validateID(new PartyLegalDO(form.getGuarantorLegalId()), user)) {
              errors.add("party.legal.edit.guarantor", new ActionMessage("error.invalid"));
            }
          } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            PartyLegalDO guarantorLegalDO = new PartyLegalDO();
            guarantorLegalDO.setPartyLegalClientCode(form.getGuarantorLegalId());
            if (!partyLegalMgr.validateClientCode(guarantorLegalDO, user)) {
              errors.add("party.legal.edit.guarantor", new ActionMessage("error.invalid"));
            } else {
              form.setGuarantorCode(guarantorLegalDO.getPartyLegalId());
            }
          }
        } else {
          form.setGuarantorCode("");
        }
      }

      PartyLegalDO partyLegalDO = new PartyLegalDO();

      // Copied after the guarantor step, so a guarantorCode resolved above is already on the form
      // when the DO is filled.
      this.copyProperties(partyLegalDO, form);

      //Validation of partyLegalClientCode
      if(!StringUtils.isEmpty(partyLegalDO.getPartyLegalClientCode())) {
        // Duplicate client codes are rejected unless the allow.static.client.code.duplicates
        // resource is exactly "Y"; a missing resource defaults to "N". The check is given the DO's
        // partyLegalId together with the client code.
        String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
        if(!"Y".equals(allowDuplicateClientCode)) {
          if (!partyLegalMgr.checkPartyLegalUniqueClientCode(partyLegalDO.getPartyLegalId(), partyLegalDO.getPartyLegalClientCode())) {
            errors.add("party.legal.edit.client.code", new ActionMessage("error.already.exists"));
          }
        }
      }

      //validation for uniqueness of address client code
      if (addressesList.size() > 0) {
        AddressDAO addresDAO = new AddressDAO();
        String[] invalidClicodes = addresDAO.getNotUniqueAddresses(addressesList);

        if (invalidClicodes.length > 0) {
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.address.clicode.not.unique", Arrays.toString(invalidClicodes)));
        }

        // With an LEI present, at most one staged address may have type id "5". Here every such
        // address counts whether active or not. Two type-5 rows, one of them marked inactive,
        // still raise the error.
        if (StringUtils.isNotEmpty(form.getLei())) {
          int reg_add_cnt = 0;
          for (AddressDO addressDO : addressesList) {
            if (addressDO.getAddressTypeId().trim().equals("5")) {
              reg_add_cnt++;
            }
          }

          if (reg_add_cnt > 1) {
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.address.duplicate.lei.registered"));
          }
        }
      }

      // Unlike the other failure paths, this one loads only the pick lists and leaves the form in
      // create mode. Cross references, industry categories and audits are not rebuilt.
      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
         super.populateActionErrors(request,errors);

        ApplicationUtils.getRequestParameter(request, "partyLegalId");

        // These managers are opened only on the failure path; the finally block closes them along
        // with the PartyLegalManager.
        partyTypeManager = this.getPartyTypeManager(request);
        taxCategoryManager = this.getTaxCategoryManager(request);
        sourceSystemManager = this.getSourceSystemManager(request);
        countryManager = this.getCountryManager(request);
        cityManager = this.getCityManager(request);
        categoryClassManager = this.getCategoryClassManager(request);
        industryCategoryManager = this.getIndustryCategoryManager(request);
        List<GeneralCodesDO> documentTypes = partyLegalMgr.getDocumentTypes();

        form.setViewType("create");
        request.setAttribute("currencies", SDRUtils.toLabelValueBeans(SDRUtils.getViewBeansList(new CurrencyDAO().getCurrencies())));
        request.setAttribute("party.types", SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
        request.setAttribute("tax.categories", SDRUtils.toTaxCategoryLabelValueBeans(SDRUtils.getTaxCategoryBeans(taxCategoryManager)));
        request.setAttribute("source.systems", SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
        request.setAttribute(REQUEST_KEY_COUNTRIES, SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
        request.setAttribute(REQUEST_KEY_CITIES, SDRUtils.toCityLabelValueBeans(SDRUtils.getCityBeans(cityManager)));
        request.setAttribute(REQUEST_KEY_CATEGORY_CLASS, SDRUtils.toCategoryClassLabelValueBeans(categoryClassManager.getCategoryClasses()));
        request.setAttribute(REQUEST_KEY_INDUSTRY_CATEGORIES, SDRUtils.toIndustryCategoryLabelValueBeans(industryCategoryManager.getIndustryCategories(form.getCategoryClassId())));
        request.setAttribute(REQUEST_KEY_DOCUMENT_TYPES, documentTypes);

        request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

        return mapping.findForward(VALIDATION_FAILURE);

      }

      // The LEI dates are copied onto the DO just before the insert; none of the checks above
      // reads them.
      String[] dateFields = new String[]{"leiRequestDate", "leiAssignmentDate", "leiCertifiedDate", "leiLastUpdatedDate", "leiExpiryDate"};
      ApplicationUtils.copyDatePropertiesToDO(partyLegalDO, form, dateFields);
      new PartyLegalDAO().addPartyLegalEntity(partyLegalDO, user);

      //clean form history
      this.removeFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY);

      String title = MessageResourcesHelper.getMessage("term.party.legal");
      // The errors collection is reused to carry the success message into the session for the next
      // page.
      errors.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
      SDRBaseDispatchAction.setMessagesInSession(request, errors);

    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");

    } catch (SDRException se) {
      logger.error("failed to add PartyLegalEntity ", se);
      this.populateActionErrors(se, request, "error.party.legal.add");
      return mapping.findForward("error");

    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("error");

    } finally {
      PartyLegalManager.close(partyLegalMgr);
      PartyTypeManager.close(partyTypeManager);
      TaxCategoryManager.close(taxCategoryManager);
      SourceSystemManager.close(sourceSystemManager);
      CountryManager.close(countryManager);
      CityManager.close(cityManager);
      CategoryClassManager.close(categoryClassManager);
      IndustryCategoryManager.close(industryCategoryManager);
    }

    logger.debug("addPartyLegalEntity <exit>");

    return mapping.findForward(ADD_SUCCESS);
  }

  /**
   * Update the current PartyLegalEntity object.
   *
   * @return ActionForward
   */
  public ActionForward updatePartyLegalEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

    // Follows addPartyLegalEntity for an existing entity, with two differences. There is no
    // full-legal-name uniqueness check. The LEI address rule counts only active addresses and also
    // consults stored data. On error the entity view is redisplayed in read mode.
    logger.debug("updatePartyLegalEntity <entry>");

    PartyLegalManager partyLegalMgr = null;

    try {
      partyLegalMgr = this.getPartyLegalManager(request);
      PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;
      // As in the add handler, the addresses come from form history, which must already hold a
      // form under the entity key.
      List<AddressDO> addressesList = ((PartyLegalEntityForm)this.getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY)).getAddressesList();
      form.setAddressesList(addressesList);

      ActionMessages errors = super.getActionMessages(request);
      errors.add(form.validate(mapping, request));

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         //Validation of guarantorLegalId code
      Iterator it = errors.get("party.legal.edit.guarantor");
      if (!it.hasNext()) {
        if (!StringUtils.isEmpty(form.getGuarantorLegalId())) {
          if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (!partyLegalMgr.validateID(new PartyLegalDO(form.getGuarantorLegalId()), user)) {
              errors.add("party.legal.edit.guarantor", new ActionMessage("error.invalid"));
            }

          } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            PartyLegalDO guarantorLegalDO = new PartyLegalDO();
            guarantorLegalDO.setPartyLegalClientCode(form.getGuarantorLegalId());
            if (!partyLegalMgr.validateClientCode(guarantorLegalDO, user)) {
              errors.add("party.legal.edit.guarantor", new ActionMessage("error.invalid"));
            } else {
              form.setGuarantorCode(guarantorLegalDO.getPartyLegalId());
            }
          }
         } else {
           form.setGuarantorCode("");
         }
       }

      PartyLegalDO partyLegalDO = new PartyLegalDO();

      this.copyProperties(partyLegalDO, form);

      //Validation of partyLegalClientCode
      if(!StringUtils.isEmpty(partyLegalDO.getPartyLegalClientCode())) {
        String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
        if(!"Y".equals(allowDuplicateClientCode)) {
          if (!partyLegalMgr.checkPartyLegalUniqueClientCode(partyLegalDO.getPartyLegalId(), partyLegalDO.getPartyLegalClientCode())) {
            errors.add("party.legal.edit.client.code", new ActionMessage("error.already.exists"));
          }
        }
      }

      //validation for uniqueness of address client code
      if (addressesList.size() > 0) {
        AddressDAO addresDAO = new AddressDAO();
        String[] invalidClicodes = addresDAO.getNotUniqueAddresses(addressesList);

        if (invalidClicodes.length > 0) {
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.address.clicode.not.unique", Arrays.toString(invalidClicodes)));
        }

        // Counts addresses with type id "5" and active flag "A", keeping the client code of the
        // last one found. More than one is an error. Exactly one is passed with this entity id to
        // checkDuplicateLeiRegisteredAddress; e.g. a single active type-5 address with client code
        // C1 sends C1. With none, both checks are skipped.
        if (StringUtils.isNotEmpty(form.getLei())) {
          String addressClicode = "";
          int reg_add_cnt = 0;
          for (AddressDO addressDO : addressesList) {
            if (addressDO.getAddressTypeId().trim().equals("5") && addressDO.getActive().equals("A")) {
              reg_add_cnt++;
              addressClicode = addressDO.getAddressClicode();
            }
          }

          if (reg_add_cnt > 1) {
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.address.duplicate.lei.registered"));
          } else if (reg_add_cnt == 1 && partyLegalMgr.checkDuplicateLeiRegisteredAddress(partyLegalDO.getPartyLegalId(), addressClicode)) {
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.address.duplicate.lei.registered.in.auth"));
          }
        }
      }

      // retrieveAddress is false, so the staged and possibly unsaved address list stays on the
      // form instead of being replaced from the database.
      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));

         super.populateActionErrors(request, errors);
         setViewAllRefData(form, request, form.getPartyLegalId(), partyLegalMgr, false);

         form.setViewType("read");
         request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         return mapping.findForward(VALIDATION_FAILURE);

      }

      String[] dateFields = new String[]{"leiRequestDate", "leiAssignmentDate", "leiCertifiedDate", "leiLastUpdatedDate", "leiExpiryDate"};
      ApplicationUtils.copyDatePropertiesToDO(partyLegalDO, form, dateFields);

      // Only reached when no error was recorded; the DO carries the copied form fields, nested id
      // objects and LEI dates.
      new PartyLegalDAO().updatePartyLegalEntity(partyLegalDO, user);

      //clean form history
      this.removeFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY);

      String title = MessageResourcesHelper.getMessage("term.party.legal");
      errors.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
      SDRBaseDispatchAction.setMessagesInSession(request, errors);

    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to update party legal ", se);
      this.populateActionErrors(se, request, "error.party.legal.update");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error("Unexpected error", e);
      this.populateActionErrors(e, request, "error.party.legal.update");
      return mapping.findForward("error");
    } finally {
      PartyLegalManager.close(partyLegalMgr);
    }

    logger.debug("updatePartyLegalEntity <exit>");

    return mapping.findForward(UPDATE_SUCCESS);
  }

  public ActionForward getEmptyPartyLegalEntity(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

      // Prepares a blank create screen. It opens each reference-data manager and prefers a form
      // stored in the entity request attribute over the submitted one. It forces create mode,
      // ensures the address list is not null, saves the form to history and publishes the pick
      // lists. deletePartyLegalAddress calls it directly to redisplay a create screen after
      // removing addresses.
      logger.debug("getEmptyPartyLegalEntity <entry>");

      PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;

      PartyLegalManager partyLegalMgr = null;
      PartyTypeManager partyTypeManager = null;
      TaxCategoryManager taxCategoryManager = null;
      SourceSystemManager sourceSystemManager = null;
      CountryManager countryManager = null;
      CityManager cityManager = null;
      CategoryClassManager categoryClassManager = null;
      IndustryCategoryManager industryCategoryManager = null;

      try {
        partyLegalMgr = this.getPartyLegalManager(request);
        partyTypeManager = this.getPartyTypeManager(request);
        taxCategoryManager = this.getTaxCategoryManager(request);
        sourceSystemManager = this.getSourceSystemManager(request);
        countryManager = this.getCountryManager(request);
        cityManager = this.getCityManager(request);
        categoryClassManager = this.getCategoryClassManager(request);
        industryCategoryManager = this.getIndustryCategoryManager(request);
        List<GeneralCodesDO> documentTypes = partyLegalMgr.getDocumentTypes();

        PartyLegalEntityForm reqForm = (PartyLegalEntityForm)request.getAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY);

        if(reqForm != null) {
          form = reqForm;
        }

        form.setViewType("create");

        // History is written only after the address list is set, so later address handlers can
        // call getAddressesList on the stored form without a null list.
        if (form.getAddressesList() == null) {
          form.setAddressesList(new LinkedList<AddressDO>());
        }
        this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

        // The count goes into a hidden field; e.g. two staged addresses give addressesCount 2.
        form.setRowCount("addressesCount", form.getAddressesList().size());  //put this to hidden field

        request.setAttribute("currencies", SDRUtils.toLabelValueBeans(SDRUtils.getViewBeansList(new CurrencyDAO().getCurrencies())));
        request.setAttribute("party.types", SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
        request.setAttribute("tax.categories", SDRUtils.toTaxCategoryLabelValueBeans(SDRUtils.getTaxCategoryBeans(taxCategoryManager)));
        request.setAttribute("source.systems", SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
        request.setAttribute(REQUEST_KEY_COUNTRIES, SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
        request.setAttribute(REQUEST_KEY_CITIES, SDRUtils.toCityLabelValueBeans(SDRUtils.getCityBeans(cityManager)));
        request.setAttribute(REQUEST_KEY_CATEGORY_CLASS, SDRUtils.toCategoryClassLabelValueBeans(categoryClassManager.getCategoryClasses()));
        // Industry categories are requested for the form's current category class, so the list
        // depends on the class already chosen on the form.
        request.setAttribute(REQUEST_KEY_INDUSTRY_CATEGORIES, SDRUtils.toIndustryCategoryLabelValueBeans(industryCategoryManager.getIndustryCategories(form.getCategoryClassId())));
        request.setAttribute(REQUEST_KEY_DOCUMENT_TYPES, documentTypes);

        request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

      } catch (FDRSystemException fse) {
        logger.error("unable to get PartyLegalManager", fse);
        this.populateActionErrors(fse, request, "error.manager.creation");
        return mapping.findForward("error");

      } catch (SDRException se) {
        logger.error("failed to get Party Legal Entity Data", se);
        this.populateActionErrors(se, request, "error.party.legal.general");
        return mapping.findForward("error");

      } catch (Exception e) {
        logger.error(e);
        this.populateActionErrors(e, request, "error");
        return mapping.findForward("error");

      } finally {
        PartyLegalManager.close(partyLegalMgr);
        PartyTypeManager.close(partyTypeManager);
        TaxCategoryManager.close(taxCategoryManager);
        SourceSystemManager.close(sourceSystemManager);
        CountryManager.close(countryManager);
        CityManager.close(cityManager);
        CategoryClassManager.close(categoryClassManager);
        IndustryCategoryManager.close(industryCategoryManager);
      }

      logger.debug("getEmptyPartyLegalEntity <exit>");

      return mapping.findForward(READ_SUCCESS);
    }

  /**
   * This methods adds a new industry category based on the information entered by the user
   * in the industry category table.
   *
   * @return  ActionForward
   */
  public ActionForward addIndustryCategory(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
      throws Exception {

    // Validates a new industry category for the entity and rejects duplicates. It then either adds
    // a new row or reactivates an inactive one, and forwards to viewPartyLegalEntity. On error it
    // redisplays the entity read-only.
    logger.debug("addIndustryCategory <entry>");

    PartyLegalEntityForm form = null;
    PartyLegalManager partyLegalMgr = null;
    IndustryCategoryManager indCatMgr = null;

    try {

      form = (PartyLegalEntityForm)incomingForm;

      ActionMessages errors = super.getActionMessages(request);
      errors.add(form.validateIndustryCategory(mapping, request));

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      //Validate the class and category combination
      indCatMgr = new IndustryCategoryManager(user);
      IndustryCategoryDO indCatDo = new IndustryCategoryDO();
      // A null or empty category class becomes 0. Any other value must parse as a long; if it does
      // not, NumberFormatException reaches the generic catch and the pmsFailure forward.
      if(!"".equals(form.getCategoryClassId()) && form.getCategoryClassId() != null) {
        indCatDo.setCategoryClass(Long.parseLong(form.getCategoryClassId()));
      } else {
        indCatDo.setCategoryClass(0L);
      }
      indCatDo.setCategoryId(form.getCategoryId());
      // The class and category pairing is checked only when no error has been recorded yet, so an
      // earlier form error hides this one.
      if (errors != null && errors.size() == 0 && !indCatMgr.validateIndustryCategory(indCatDo)) {
        errors.add("party.legal.ind.cat.category.id",new ActionMessage("error.invalid"));
      }


      partyLegalMgr = this.getPartyLegalManager(request);

      PartyLegalIndustryCategoryDO partyLegalIndustryCatDO = new PartyLegalIndustryCategoryDO();

      partyLegalIndustryCatDO.setPartyLegalId(form.getPartyLegalId());
      partyLegalIndustryCatDO.setCategoryClassId(form.getCategoryClassId());
      partyLegalIndustryCatDO.setIndustryCategoryClientCode(form.getIndustryCategoryClientCode());
      partyLegalIndustryCatDO.setCategoryId(form.getCategoryId());
      partyLegalIndustryCatDO.setInputBy(user.getUserName());

      // Two separate uniqueness checks: the class and category pairing, then the industry category
      // client code. Both can add errors in the same request.
      if (!partyLegalMgr.checkIndustryCategoryUnique(partyLegalIndustryCatDO)) {
        errors.add("party.legal.ind.cat.class.id",new ActionMessage("error.already.exists"));
      }

      if (!partyLegalMgr.checkIndustryCategoryUniqueClientCode(partyLegalIndustryCatDO)) {
        errors.add("party.legal.ind.cat.ind.cat.client.code",new ActionMessage("error.already.exists"));
      }

      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal.industry.category");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
         super.populateActionErrors(request,errors);

         String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

         // Like the other failure paths, the entity is reloaded by the partyLegalId request
         // parameter and all sections, including addresses, are rebuilt.
         PartyLegalDO PartyLegalEntityDO = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);
         this.copyProperties(form, PartyLegalEntityDO);

         setViewAllRefData(form, request, partyLegalId, partyLegalMgr, true);

        //readonly
         form.setViewType("read");
         request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         //put it in form history
         this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         return mapping.findForward(VALIDATION_FAILURE);
      }

      //add a new record unless an inactive one exists, in which case update it
      if(!partyLegalMgr.checkIndustryCategoryExistInactive(partyLegalIndustryCatDO)) {
        // Both branches pass the entity client code along with the DO; the user reaches them only
        // as the DO's inputBy.
        new PartyLegalDAO().addIndustryCategory(partyLegalIndustryCatDO, form.getPartyLegalClientCode());
      } else {
        new PartyLegalDAO().updateIndustryCategory(partyLegalIndustryCatDO, form.getPartyLegalClientCode());
      }

      String title = MessageResourcesHelper.getMessage("term.party.legal.industry.category");
      ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));

      //Add message to session for next action
      setMessagesInSession(request, messages);

      // Class and category are reset on the form only after a successful add.
      form.setCategoryClassId("");
      form.setCategoryId("");

      ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());


    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to add cross references", se);
      this.populateActionErrors(se, request, "error.industry.category.add");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      // Unexpected exceptions in this handler forward to pmsFailure rather than error.
      return mapping.findForward("pmsFailure");
    } finally {
      PartyLegalManager.close(partyLegalMgr);
      IndustryCategoryManager.close(indCatMgr);
	  logger.debug("addIndustryCategory <exit>");
    }

    return mapping.findForward("viewPartyLegalEntity");
  }

  public ActionForward reloadIndustryCategory(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
      throws Exception {

    // Redisplays the entity read-only, reloading it and its addresses from the database by the
    // partyLegalId parameter. setViewAllRefData then lists industry categories for whatever
    // categoryClassId the form holds after the reload. categoryId is cleared, and the form is
    // saved to history for later address actions.
    logger.debug("addIndustryCategory <entry>");

    PartyLegalEntityForm form = null;
    PartyLegalManager partyLegalMgr = null;
    IndustryCategoryManager indCatMgr = null;

    try {

      form = (PartyLegalEntityForm)incomingForm;

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      indCatMgr = new IndustryCategoryManager(user);

      partyLegalMgr = this.getPartyLegalManager(request);

      String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

      PartyLegalDO PartyLegalEntityDO = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);
      this.copyProperties(form, PartyLegalEntityDO);

      String dateFields[] = new String[]{"leiRequestDate", "leiAssignmentDate", "leiCertifiedDate", "leiLastUpdatedDate", "leiExpiryDate"};
      // The LEI dates are copied separately after the general copy, as in viewPartyLegalEntity.
      ApplicationUtils.copyDatePropertiesToForm(PartyLegalEntityDO, form, dateFields);
      this.setViewAllRefData(form, request, partyLegalId, partyLegalMgr, true);

       //readonly
       form.setViewType("read");
       request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

       // Clearing categoryId leaves no category preselected in the redisplayed list.
       form.setCategoryId("");

       ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());

       //put it in form history
       this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

       return mapping.findForward(READ_SUCCESS);


    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to add cross references", se);
      this.populateActionErrors(se, request, "error.industry.category.add");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("pmsFailure");
    } finally {
      PartyLegalManager.close(partyLegalMgr);
      IndustryCategoryManager.close(indCatMgr);
	  logger.debug("addIndustryCategory <exit>");
    }


  }



  /**
   * This methods deletes industry categories based on the information selected by the user
   * in the industry category table.
   *
   * @return  ActionForward
   */
  public ActionForward deleteIndustryCategory(ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response)
       throws Exception {

    // Parses each selected row into an industry-category DO and deletes them all in one DAO call.
    // An error from validateActiveFlag or a row without the category id marker leads to the
    // read-only redisplay and nothing is deleted.
    logger.debug("deleteIndustryCategory <entry>");


    PartyLegalManager partyLegalMgr = null;

    try {

      PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;

      ActionErrors errors = super.getActionErrors(request);

      errors.add(form.validateActiveFlag(mapping, request));

      LinkedList industryCatList = new LinkedList();
      String[] industryCategories = form.getSelectedItems();

      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      partyLegalMgr = this.getPartyLegalManager(request);

      logger.debug(industryCategories.length + " items were selected for deletion");

      for (int i = 0; i < industryCategories.length; i++) {
        PartyLegalIndustryCategoryDO industryCatDO = new PartyLegalIndustryCategoryDO();

        String industryCategory = industryCategories[i];

        // Rows look like |CATEGORY_CODE_ID|class|CATEGORY_ID|id|CATEGORY_CLIENT_CODE|code. For
        // "|CATEGORY_CODE_ID|7|CATEGORY_ID|42|CATEGORY_CLIENT_CODE|X" the class is characters 18
        // to 18 ("7"), and the id runs from 32 up to the client-code marker at 34 ("42"). The
        // client code starts at 56 ("X"). A missing category id marker adds one error and stops
        // parsing.
        int categoryIdIndex = industryCategory.indexOf("|CATEGORY_ID|");
        if (categoryIdIndex <= -1) {
           //this should never happen
           errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.unexpected.error"));
           break;
        }

        //split the selected item into category class, category id and client code
        String categoryIdStr = industryCategory.substring(categoryIdIndex +  "|CATEGORY_ID|".length(),
                                                          industryCategory.indexOf("|CATEGORY_CLIENT_CODE|"));


        industryCatDO.setCategoryId(categoryIdStr);
        // The first 18 characters are skipped as the class prefix without being checked.
        industryCatDO.setCategoryClassId(industryCategory.substring("|CATEGORY_CODE_ID|".length(),categoryIdIndex));
        industryCatDO.setIndustryCategoryClientCode(industryCategory.substring(
            industryCategory.indexOf("|CATEGORY_CLIENT_CODE|") + "|CATEGORY_CLIENT_CODE|".length() ));
        industryCatDO.setPartyLegalId(form.getPartyLegalId());
        industryCatDO.setInputBy(user.getUserName());

        industryCatList.add(industryCatDO);
      }

      // As with cross references, one malformed row blocks the whole delete, including rows parsed
      // before it.
      if (errors != null && errors.size() > 0) {
         String  title = MessageResourcesHelper.getMessage("term.party.legal.industry.category");
         errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.delete", title));
         super.populateActionErrors(request,errors);

         String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyLegalId");

         PartyLegalDO PartyLegalEntityDO = new PartyLegalDAO().getPartyLegalEntity(partyLegalId);
         this.copyProperties(form, PartyLegalEntityDO);

         setViewAllRefData(form, request, partyLegalId, partyLegalMgr, true);

         form.setViewType("read");
         request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         //put it in form history
         this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

         return mapping.findForward(VALIDATION_FAILURE);
      }

      // Unlike deleteCrossReferences, this call gets no user; each DO carries the user name as
      // inputBy instead.
      new PartyLegalDAO().deleteIndustryCategories(industryCatList, form.getPartyLegalClientCode());

      //Clear array to prevent it displayed tick
      form.setSelectedItems(new String[] {});

      String title = MessageResourcesHelper.getMessage("term.party.legal.industry.category");
      ActionMessages messages = super.getActionMessages(request);
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));

      //Add message to session for next action
      setMessagesInSession(request, messages);

      ApplicationUtils.setRequestParameterInSession(request, "partyLegalId", form.getPartyLegalId());


    } catch (FDRSystemException fse) {
      logger.error("unable to get PartyLegalManager", fse);
      this.populateActionErrors(fse, request, "error.manager.creation");
      return mapping.findForward("error");
    } catch (SDRException se) {
      logger.error("failed to delete cross references", se);
      this.populateActionErrors(se, request, "error.industry.category.delete");
      return mapping.findForward("error");
    } catch (Exception e) {
      logger.error(e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    } finally {
      PartyLegalManager.close(partyLegalMgr);
	  logger.debug("deleteIndustryCategory <exit>");
    }

    return mapping.findForward("viewPartyLegalEntity");
  }


  /**
   * Add party legal address
   *
   * @return ActionForward
   */

  public ActionForward addPartyLegalAddress(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) {

    // Copies the staged address list from history onto the submitted form and stores that form
    // back in history, so values typed on the main form are kept for the return from the address
    // view. No database work happens here, and history must already hold a form under the entity
    // key.
    PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;

    List<AddressDO> addressesList = ((PartyLegalEntityForm)this.getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY)).getAddressesList();
    form.setAddressesList(addressesList);

    this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

    //parent form name
    request.setAttribute("address_parent_form", "entity");

    return mapping.findForward(FORWARD_ADD_ADDRESS);
  }

  /**
   * Edit party legal address
   *
   * @return ActionForward
   */

  public ActionForward editPartyLegalAddress(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) {

    // Finds the staged address whose client code equals the first selected entry and exposes it as
    // address_by_clicode for the edit view. An empty selection array throws inside the try and
    // forwards to error. If nothing matches, the attribute stays unset but the edit view is still
    // used.
    try {
      PartyLegalEntityForm form = (PartyLegalEntityForm) incomingForm;

      List<AddressDO> addressesList = ((PartyLegalEntityForm) getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY)).getAddressesList();
      form.setAddressesList(addressesList);

      String addressClicode = form.getSelectedAddresses()[0];

      if (addressClicode == null) {
        throw new SDRException("Address Clicode not found in selectedAddresses array");
      }

      for (AddressDO address : addressesList) {
        if (addressClicode.equals(address.getAddressClicode())) {
          request.setAttribute("address_by_clicode", address);
          break;
        }
      }

      // The selection is cleared before the form goes back into history, so no address stays
      // selected when the main form returns.
      form.setSelectedAddresses(null);
      this.setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY, form);

      //parent form name
      request.setAttribute("address_parent_form", "entity");

    } catch (Exception e) {
      logger.error("failed to get address to edit", e);
      this.populateActionErrors(e, request, "error");
      return mapping.findForward("error");
    }

    return mapping.findForward(FORWARD_EDIT_ADDRESS);
  }

  /**
   * Delete party legal address
   *
   * @return ActionForward
   */

  public ActionForward deletePartyLegalAddress(ActionMapping mapping,
                                                 ActionForm incomingForm,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response) throws Exception {

    // Applies deletions to the staged list only; nothing reaches the database until add or update.
    // An address with no id is removed from the list. One with an id is marked inactive ("I") and
    // flagged as modified.
    PartyLegalEntityForm form = (PartyLegalEntityForm)incomingForm;
    List<AddressDO> addressesList = ((PartyLegalEntityForm)this.getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY)).getAddressesList();

    String[] addressClicodes = form.getSelectedAddresses();

    if (addressClicodes != null && addressClicodes.length > 0) {
      for (String aClicode : addressClicodes) {
        for (AddressDO address : addressesList) {
          // The break right after a match ends the inner loop, so the list is never iterated again
          // after a removal. It also means only the first address with a given client code is
          // changed.
          if (aClicode.equals(address.getAddressClicode())) {
            //unsaved addresses are dropped, saved ones are marked inactive
            if (StringUtils.isEmpty(address.getAddressId())) {
              addressesList.remove(address);
            } else {
              address.setActive("I");
              address.setAddressModified(true);
            }
            break;
          }
        }
      }
    }

    form.setAddressesList(addressesList);
    // History is removed here and rebuilt by the handler called next. getEmptyPartyLegalEntity
    // saves the form again, and viewPartyLegalEntity does so after taking the form from the entity
    // request attribute set below.
    this.removeFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITY);

    // The view type decides the redisplay. "create" reopens the blank-entity screen with the
    // updated list. Any other value goes to the read view, which uses this form without reloading
    // from the database.
    if (form.getViewType().equals("create")) {
      return this.getEmptyPartyLegalEntity(mapping, form, request, response);
    } else {
      request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITY, form);
      return this.viewPartyLegalEntity(mapping, form, request, response);
    }
  }

  /**
   * This method populates the beans that complete each section on the view all.
   *
   * @param  form the PartyLegalEntityForm that models all the data required
   * by all areas of the view all.
   * @param request the servlet request
   * @param partyLegalId   the unique party legal id that identifies the legal entity being viewed.
   * @throws FDRSystemException, SDRException, Exception
   */
  private void setViewAllRefData(PartyLegalEntityForm form, HttpServletRequest request, String partyLegalId, PartyLegalManager partyLegalMgr, boolean retrieveAddress) throws FDRSystemException, SDRException, Exception {

      // Fills every section of the read view. Cross references, industry categories and audits
      // come from the caller's PartyLegalManager, and addresses come from the database only when
      // retrieveAddress is true. It also sets row counts for hidden fields and publishes every
      // pick list as a request attribute. It opens and closes its own reference managers but never
      // closes partyLegalMgr, which the caller owns.
      PartyTypeManager partyTypeManager = null;
      TaxCategoryManager taxCategoryManager = null;
      SourceSystemManager sourceSystemManager = null;
      CountryManager countryManager = null;
      CityManager cityManager = null;
      CategoryClassManager categoryClassManager = null;
      IndustryCategoryManager industryCategoryManager = null;

    try {

      partyTypeManager = this.getPartyTypeManager(request);
      taxCategoryManager = this.getTaxCategoryManager(request);
      sourceSystemManager = this.getSourceSystemManager(request);
      countryManager = this.getCountryManager(request);
      cityManager = this.getCityManager(request);
      categoryClassManager = this.getCategoryClassManager(request);
      industryCategoryManager = this.getIndustryCategoryManager(request);

      List crossRefBeans = this.getCrossReferences(partyLegalMgr, partyLegalId);
      form.setCrossReferences(crossRefBeans);

      List industryCategoryBeans = this.getIndustryCategories(partyLegalMgr, partyLegalId);
      form.setIndustryCategories(industryCategoryBeans);

      List<GeneralCodesDO> documentTypes = partyLegalMgr.getDocumentTypes();

      List auditsBeans = this.getAudits(partyLegalMgr, partyLegalId);
      form.setAudits(auditsBeans);

      if (retrieveAddress) {
        List<AddressDO> addresses = new AddressDAO().getAddressesByParent(partyLegalId, "entity");
        form.setAddressesList(addresses);
      }

      // When addresses were neither loaded nor already on the form, an empty list is set, so the
      // view and the count below always have a list.
      if (form.getAddressesList() == null) {
        form.setAddressesList(new LinkedList<AddressDO>());
      }

       //setRowCounts (hidden fields)
       if (crossRefBeans != null) {
         form.setRowCount("xrefCount", crossRefBeans.size());
       }
       if (industryCategoryBeans != null) {
         form.setRowCount("indCatCount", industryCategoryBeans.size());
       }
       if (auditsBeans != null) {
          form.setRowCount("auditCount", auditsBeans.size());
       }
       if (form.getAddressesList() != null) {
          form.setRowCount("addressesCount", form.getAddressesList().size());
       }

      request.setAttribute("currencies", SDRUtils.toLabelValueBeans(SDRUtils.getViewBeansList(new CurrencyDAO().getCurrencies())));
      request.setAttribute("party.types", SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
      request.setAttribute("tax.categories", SDRUtils.toTaxCategoryLabelValueBeans(SDRUtils.getTaxCategoryBeans(taxCategoryManager)));
      request.setAttribute("source.systems", SDRUtils.toSourceSystemLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
      request.setAttribute(REQUEST_KEY_COUNTRIES, SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
      request.setAttribute(REQUEST_KEY_CITIES, SDRUtils.toCityLabelValueBeans(SDRUtils.getCityBeans(cityManager)));
      request.setAttribute(REQUEST_KEY_CATEGORY_CLASS, SDRUtils.toCategoryClassLabelValueBeans(categoryClassManager.getCategoryClasses()));
      request.setAttribute(REQUEST_KEY_INDUSTRY_CATEGORIES, SDRUtils.toIndustryCategoryLabelValueBeans(industryCategoryManager.getIndustryCategories(form.getCategoryClassId())));
      request.setAttribute(REQUEST_KEY_DOCUMENT_TYPES, documentTypes);


    } catch (FDRSystemException fse) {
      throw fse;

    } catch (SDRException se) {
      throw se;

    } catch (Exception e) {
      throw e;

    } finally {

        PartyTypeManager.close(partyTypeManager);
        TaxCategoryManager.close(taxCategoryManager);
        SourceSystemManager.close(sourceSystemManager);
        CountryManager.close(countryManager);
        CityManager.close(cityManager);
        CategoryClassManager.close(categoryClassManager);
        IndustryCategoryManager.close(industryCategoryManager);
    }

  }

}
