/*
 * Struts dispatch action that adds, updates and shows FX rates, with each public method picked by
 * the request's dispatch parameter. Add and update follow the same path: merge form validation
 * errors, check the transaction token, validate, run a tolerance check against the previous rate,
 * then hand an FXRateDO to FXRateManager. On any rejection they redisplay the form through
 * returnToAddView or returnToUpdateView. The session attribute under
 * SESSION_KEY_TOLERANCE_EXCEEDED is the state shared between requests: it holds the id and rate
 * that last drew a tolerance warning, so a later update can tell whether the same rate is being
 * resubmitted. viewFXRate saves the token that updateFXRate later checks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.view.CurrencyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateToleranceDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.utils.FxRateTypeUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.FXRateForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.FXRatesListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.RateTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Every handler ends with mapping.findForward, so the forward names used below must be defined in
 * the Struts mapping for this action.
 */
public class FXRateDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FXRateDispatchAction.class);

  /**
   * Request attribute that holds the FXRateForm for the JSP; the two return-to-view helpers use
   * the same literal "fxrate".
   */
  public static final String REQUEST_KEY_FXRATE = "fxrate";
  public static final String REQUEST_KEY_STATUSES = "statuses";

  /**
   * Session key for the FXRateDO that records the id and rate of the last submission that exceeded
   * the tolerance; it is written by add and update, and read and cleared only by update.
   */
  public static final String SESSION_KEY_TOLERANCE_EXCEEDED = "fxrateToleranceExceeded";

  public static final String RATE_TYPE_FORWARD = "FORWARD";

  /**
   * Forced into both the source system and the source system id on every add, so it is also part
   * of the uniqueness key checked there.
   */
  public static final String SOURCE_SYSTEM_ON_ADD = "Client Static";

  /**
   * Forward names for successful outcomes; getFXRate builds "edit_success" by concatenation, which
   * matches EDIT_SUCCESS.
   */
  private static final String ADD_SUCCESS = "add_success";
  private static final String EDIT_SUCCESS = "edit_success";
  private static final String READ_SUCCESS = "read_success";
  private static final String UPDATE_SUCCESS = "update_success";

  /**
   * Forward used by both return-to-view helpers for every rejected submission, whether the cause
   * is the token, validation or the store.
   */
  public static final String VALIDATION_FAILURE = "validation_failure";
  public static final String INVALID_TRANSACTION = "invalid_transaction";



  //*****************************************************************
  //*****                                                       *****
  //*****             Full access tasks                         *****
  //*****                                                       *****
  //*****************************************************************
  private static String[] fullAccessTasks = { "task.static.data.fxrates.add",
                                                    "task.static.data.fxrates.update" };

  /**
   * Passes the add and update task keys to the base class.
   */
  public FXRateDispatchAction() {
    super(fullAccessTasks);
  }

  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  //
  //                  Begin: ADD
  //
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************

  /*----------------------------------------------------------------------*
   *
   * Method:      setViewData
   *
   * Description: Fills the rate type and currency lists of the form.
   *
   *----------------------------------------------------------------------*/

  private void setViewData(FXRateForm form, HttpServletRequest request) throws Exception {
    logger.debug("setViewData <entry>");

    try {

      // Reloaded on every display, including after failed submissions, because the form's lists
      // are filled only here.
      List<RateTypeBean> rateTypeBeans = FxRateTypeUtils.getRateTypeBeans();
      form.setRateTypeList(rateTypeBeans);

      List<CurrencyBean> currencyBeans = CurrencyUtils.getCurrencyBeans();
      // Currency beans are turned into label/value pairs for the select list, while rate types are
      // stored as beans unchanged.
      form.setCurrencies(SDRUtils.toLabelValueBeans(currencyBeans));

    } catch (IllegalAccessException e) {
      logger.error("unable to load view data", e);
      // Rethrown after logging, so the caller's own catch decides the forward; both callers end up
      // at the "error" forward through their generic Exception handler.
      throw e;
    } catch (InvocationTargetException e) {
      logger.error("unable to load view data", e);
      throw e;
    }

    logger.debug("setViewData <exit>");
  }

  /**
   * Creates a new FX rate from the submitted form; any error from validation, party legal lookup
   * or the uniqueness check sends the user back to the create view.
   */
  public ActionForward addFXRate(ActionMapping mapping,
                                 ActionForm incomingForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
                          throws Exception {

    logger.debug("addFXRate <entry>");

    FXRateManager fxRateMgr = null;
    PartyLegalManager partyLegalMgr = null;

    try {

      FXRateForm form = (FXRateForm) incomingForm;
      ActionErrors errors = super.getActionErrors(request);

      // Form validation errors go into the same collection as the lookup and uniqueness errors, so
      // the single size check further down covers all of them.
      errors.add(form.validate(mapping, request));

      // Must run before the date getters are read by the uniqueness check and the DO copy below.
      form.setDates();

      // Source System on add view is set to SOURCE_SYSTEM_ON_ADD
      form.setSourceSystem(SOURCE_SYSTEM_ON_ADD);
      // Source System ID on add view is set to SOURCE_SYSTEM_ON_ADD
      form.setSourceSystemId(SOURCE_SYSTEM_ON_ADD);

      // Retrieve user from session
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      // Obtained before the try's later steps so the finally block can close it on every return
      // path.
      fxRateMgr = this.getFXRateManager(request);

      logger.debug("addFX_RATE_ID: "+form.getId());

      // ********************************************************************
      // Check if the submitted token is valid.
      // ********************************************************************
      if (!isTokenValid(request)) {
        // A reused or missing token gets a fresh token and the create view again, and nothing is
        // written; the return comes before the party legal and uniqueness checks.
        logger.debug("Invalid token.");

        resetToken(request);
        saveToken(request);

        return returnToAddView(mapping, request, form, errors);

      }

      logger.debug("addFX_RATE_10");


      // ******************************************************************
      // Verify that the legal entity ID exists if it is not empty.
      // ******************************************************************
      partyLegalMgr = this.getPartyLegalManager(request);

      // The party legal lookup is skipped when an error is already recorded under this property,
      // for example one added by form.validate.
      Iterator it = errors.get("fxrate.edit.party.legal");

      if (!it.hasNext()) {

        if (!ApplicationUtils.isEmpty(form.getPartyLegalId())) {

          // The meaning of the party legal field depends on the database dialect; under any
          // dialect other than these two no lookup is done.
          if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){

        	  // Under Oracle the entered value is treated as the party legal id itself and only
        	  // checked for existence.
        	  if (!partyLegalMgr.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
    			  errors.add("fxrate.edit.party.legal",
    		             	new ActionMessage("error.invalid"));
    		  }
          }

          else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

        	  // Under Teradata the entered value is treated as a client code, and the manager is
        	  // asked to resolve it.
        	  PartyLegalDO partyLegalDO = new PartyLegalDO();
        	  partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());

        	  if (!partyLegalMgr.validateClientCode(partyLegalDO, user)) {
    			  errors.add("fxrate.edit.party.legal",
    		             	new ActionMessage("error.invalid"));
    		  } else {

    			  // The id read back from the same DO after validation is stored in the form's
    			  // partyLegalClientCode, which the uniqueness check and the DO copy then use.
    			  form.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());

    		  }

          }


        } else {
          // An empty party legal field clears the client code, so no value from an earlier
          // submission reaches the key or the stored row.
          form.setPartyLegalClientCode("");
        }

      }

      logger.debug("addFX_RATE_20");

      it = null;
      // Read again because the lookup above may have just added an error; a bad party legal value
      // skips the uniqueness query entirely.
      it = errors.get("fxrate.edit.party.legal");


		// Check all fields for uniqueness
		if (!it.hasNext()) {

			// Stays empty for dialects other than Oracle and Teradata, so the uniqueness query
			// then runs with an empty party legal part.
			String sPartyLegalId = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
				sPartyLegalId = form.getPartyLegalId();
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sPartyLegalId = form.getPartyLegalClientCode();
			}

			// The key has seven parts: date, numerator currency, denominator currency, source
			// system, rate type, party legal, and forward date. For example, a second add with the
			// same date, currency pair, rate type, party legal and forward date collides, because
			// the source system is always the fixed add value.
			if (!fxRateMgr.checkFXRateUnique(form.getDateString(),
					form.getCurrencyNumeratorId(),
					form.getCurrencyDenominatorId(), form.getSourceSystem(),
					form.getRateTypeId(), sPartyLegalId, form
							.getForwardDateString())) {

				// Unique key error
				String fields = MessageResourcesHelper
						.getMessagex("label.fxrate.edit.date",
								"fxrate.edit.date")
						+ ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
								"label.fxrate.edit.currency.numerator",
								"fxrate.edit.currency.numerator")
						+ ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
								"label.fxrate.edit.currency.denominator",
								"fxrate.edit.currency.denominator")
						+ ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
								"label.fxrate.edit.source.system",
								"fxrate.edit.source.system") + ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
								"label.fxrate.edit.rate.type",
								"fxrate.edit.rate.type") + ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
								"label.fxrate.edit.party.legal",
								"fxrate.edit.party.legal") + ", ";
				fields = fields
						+ MessageResourcesHelper.getMessagex(
										"label.fxrate.edit.forward.date",
										"fxrate.edit.forward.date");

				// Added under the global message key rather than a field property, with the seven
				// field labels joined by ", " as the message argument.
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.duplicate.multikey", fields));

			}

		}

        logger.debug("addFX_RATE_30");

        // Built even when errors exist, with no id set; on the success path the store's addFXRate
        // receives it as is.
        FXRateDO fxRateDO = new FXRateDO();

        logger.debug("add_RATE_TYPE: "+form.getRateTypeId());

        fxRateDO.setDate(form.getDate());
        fxRateDO.setCurrencyNumeratorId(form.getCurrencyNumeratorId());
        fxRateDO.setCurrencyDenominatorId(form.getCurrencyDenominatorId());
        fxRateDO.setSourceSystem(form.getSourceSystem());
        fxRateDO.setSourceSystemId(form.getSourceSystemId());
        fxRateDO.setRateTypeId(form.getRateTypeId());
        fxRateDO.setPartyLegalId(form.getPartyLegalId());

        // Under Teradata this carries the id resolved from the client code; under Oracle it
        // carries whatever the form held.
        fxRateDO.setPartyLegalClientCode(form.getPartyLegalClientCode());

        fxRateDO.setForwardDate(form.getForwardDate());
        fxRateDO.setFxRate(form.getFxRate());
        fxRateDO.setActive(form.getActive());
        fxRateDO.setInputBy(form.getInputBy());
        fxRateDO.setInputTime(form.getInputTime());

        logger.debug("addFX_RATE_40");

        // Any error collected so far rejects the add, and a general add-failure message is
        // appended after the specific ones.
        if (errors != null && errors.size() > 0) {

          String title = MessageResourcesHelper.getMessage("term.fx.rate");
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

          super.populateActionErrors(request, errors);

          return returnToAddView(mapping, request, form, errors);

        }

        // The token is consumed only after validation passes, so a rejected form can be corrected
        // and sent again with the same token, while a second post of an accepted add fails the
        // token check.
        resetToken(request);

        FXRateDO sessionFXRateDO = null;
        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.fx.rate");

        // An exceeded tolerance only produces a warning and does not stop the add; the id and rate
        // are left in the session for the update flow to compare against.
        if (!validateFXRateTolerance(form, user)) {
          messages.add("GLOBAL_WARNING_MESSAGE",
                       new ActionMessage("error.fxrate.edit.tolerance.exceeded", title));
          sessionFXRateDO = new FXRateDO();
          sessionFXRateDO.setId(fxRateDO.getId());
          sessionFXRateDO.setFxRate(fxRateDO.getFxRate());
          request.getSession(true).setAttribute(SESSION_KEY_TOLERANCE_EXCEEDED,
                                      sessionFXRateDO);

        }

        logger.debug("addFX_RATE_4");

        logger.debug("addFX_RATE_50");

        // A false return from the store is treated like a validation failure and redisplays the
        // create view, although the token has already been reset.
        if (!fxRateMgr.addFXRate(fxRateDO, user)) {

          title = MessageResourcesHelper.getMessage("term.fx.rate");
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

          super.populateActionErrors(request, errors);

          return returnToAddView(mapping, request, form, errors);

        }

        logger.debug("addFX_RATE_60");

        // The success message is added to the same ActionMessages as any tolerance warning, so
        // both are stored in the session together.
        messages.add("GLOBAL_INFO_MESSAGE",
                     new ActionMessage("message.static.add.no.auth", title));

        this.setMessagesInSession(request, messages);


    } catch (FDRSystemException fse) {

      logger.error("unable to get FXRateManager", fse);

      // Each exception type maps to its own message key; all three paths forward to "error", and
      // the finally block still runs.
      this.populateActionErrors(fse, request, "error.manager.creation");

      return mapping.findForward("error");

    } catch (SDRException se) {

      logger.error("failed to add fx rate", se);

      this.populateActionErrors(se, request, "error.fxrate.add");

      return mapping.findForward("error");

    } catch(Exception e) {

      logger.error(e);

      this.populateActionErrors(e, request, "error");

      return mapping.findForward("error");

    } finally {

      // Runs after every return above as well, including the token and validation rejections.
      FXRateManager.close(fxRateMgr);
      PartyLegalManager.close(partyLegalMgr);

    }

    logger.debug("addFXRate <exit>");

    // Reached only when the store accepted the new rate.
    return mapping.findForward(ADD_SUCCESS);

  }

  /**
   * Shared by the token, validation and store-failure paths of addFXRate; callers that report
   * errors put them on the request through populateActionErrors before calling.
   */
  private ActionForward returnToAddView(ActionMapping mapping,
                                        HttpServletRequest request,
                                        FXRateForm form,
                                        ActionErrors errors)
                                 throws Exception {

    // Return to the create view
    form.setViewType("create");

    // The select lists must be rebuilt or the redisplayed form would have none.
    this.setViewData(form, request);

    request.setAttribute("fxrate", form);

    return mapping.findForward(VALIDATION_FAILURE);

  }

  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  //
  //                       Begin: UPDATE
  //
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************

  public ActionForward updateFXRate(ActionMapping mapping,
                                    ActionForm incomingForm,
                                    HttpServletRequest request,
                                    HttpServletResponse response)
                             throws Exception {

    // Updates an existing rate identified by the form's id; unlike add it runs no party legal
    // lookup and no uniqueness check, so only form.validate errors can reject it before the store.
    logger.debug("updateFXRate <entry>");

    FXRateManager fxRateMgr = null;
    PartyLegalManager partyLegalMgr = null;

    try {

      FXRateForm form = (FXRateForm) incomingForm;
      ActionErrors errors = super.getActionErrors(request);

      // Same merging as in add, so the later size check covers form validation too.
      errors.add(form.validate(mapping, request));

      if (form.getDate() != null) {
        logger.debug("DATE_BEFORE_SET_DATES: " +
                     ApplicationUtils.formatDate(form.getDate(), "dd/MM/yyyy"));
      }

      // Called before the date is copied into the DO below; the debug lines around it log the date
      // before and after.
      form.setDates();

      // Retrieve user from session
      FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

      fxRateMgr = this.getFXRateManager(request);

      // Built before the token check, so even a rejected request has fully copied the form.
      FXRateDO fxRateDO = new FXRateDO();

      logger.debug("updateFX_RATE_ID: "+form.getId());

      logger.debug("partyLegalDO: "+fxRateDO.getPartyLegalId());
      logger.debug("partyLegalForm: "+form.getPartyLegalId());
      logger.debug("currencyDenominator: "+form.getCurrencyDenominatorId());
      logger.debug("rateType: "+form.getRateTypeId());
      logger.debug("fxRate: "+form.getFxRate());

      // Unlike add, the id is copied, because it selects the row the store updates and is compared
      // with the session record below.
      fxRateDO.setId(form.getId());
      fxRateDO.setDate(form.getDate());
      fxRateDO.setCurrencyNumeratorId(form.getCurrencyNumeratorId());
      fxRateDO.setCurrencyDenominatorId(form.getCurrencyDenominatorId());
      fxRateDO.setSourceSystem(form.getSourceSystem());
      fxRateDO.setSourceSystemId(form.getSourceSystemId());
      fxRateDO.setRateTypeId(form.getRateTypeId());
      fxRateDO.setPartyLegalId(form.getPartyLegalId());
      fxRateDO.setPartyLegalClientCode(form.getPartyLegalClientCode());
      fxRateDO.setForwardDate(form.getForwardDate());
      fxRateDO.setFxRate(form.getFxRate());
      fxRateDO.setActive(form.getActive());
      fxRateDO.setInputBy(form.getInputBy());
      fxRateDO.setInputTime(form.getInputTime());

      logger.debug("UPDATE_FX_RATE_60");
      logger.debug("form_fxrate_id: "+form.getId()+" fxrateDO_id"+fxRateDO.getId());

      // ********************************************************************
      // Check if the submitted token is valid.
      // ********************************************************************
      if (!isTokenValid(request)) {
        // A stale or repeated submission is sent back to the read view with a fresh token and
        // nothing is written.
        logger.debug("Invalid token.");

        resetToken(request);
        saveToken(request);

        return returnToUpdateView(mapping, request, form, errors, fxRateMgr);

      }

      logger.debug("UPDATE_FX_RATE_70");

      logger.debug("partyLegalDO: "+fxRateDO.getPartyLegalId());
      logger.debug("partyLegalForm: "+form.getPartyLegalId());
      logger.debug("currencyDenominator: "+form.getCurrencyDenominatorId());
      logger.debug("rateType: "+form.getRateTypeId());

      logger.debug("UPDATE_FX_RATE_75");

      logger.debug("DATE_DAYS: " + form.getDateDays());
      logger.debug("DATE_MONTHS: " + form.getDateMonths());
      logger.debug("DATE_YEARS: " + form.getDateYears());

      if (form.getDate() != null) {
        logger.debug("DATE: " + ApplicationUtils.formatDate(form.getDate(), "dd/MM/yyyy"));
      }

      // Only errors from form.validate, plus any the base class already held for this request, can
      // reach this point.
      if (errors != null && errors.size() > 0) {

        String title = MessageResourcesHelper.getMessage("term.fx.rate");
        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));

        super.populateActionErrors(request, errors);

        return returnToUpdateView(mapping, request, form, errors, fxRateMgr);

      }

      // Consumed only once validation passes, mirroring add.
      resetToken(request);

      // A warning record left by an earlier request decides whether the tolerance check runs
      // again.
      FXRateDO sessionFXRateDO = (FXRateDO) request.getSession(true).getAttribute(SESSION_KEY_TOLERANCE_EXCEEDED);
      ActionMessages messages = super.getActionMessages(request);
      String title = MessageResourcesHelper.getMessage("term.fx.rate");

      // No earlier warning: check now, and remember this id and rate if the tolerance is exceeded.
      if (sessionFXRateDO == null) {

        if (!validateFXRateTolerance(form, user)) {
          messages.add("GLOBAL_WARNING_MESSAGE",
                       new ActionMessage("error.fxrate.edit.tolerance.exceeded", title));
          sessionFXRateDO = new FXRateDO();
          sessionFXRateDO.setId(fxRateDO.getId());
          sessionFXRateDO.setFxRate(fxRateDO.getFxRate());
          request.getSession(true).setAttribute(SESSION_KEY_TOLERANCE_EXCEEDED,
                                      sessionFXRateDO);

        }

      } else {

        // The record applies only to the same rate row; Objects.equals also treats two null ids as
        // equal.
        if (java.util.Objects.equals(sessionFXRateDO.getId(), fxRateDO.getId())) {

          // The == test covers both rates being null before equals is tried. For example, with a
          // record of id 42 and rate "1.25", resubmitting id 42 with "1.25" counts as confirming
          // the warned value, so the record is cleared and no new warning is issued.
          if (sessionFXRateDO.getFxRate() == fxRateDO.getFxRate() ||
              (sessionFXRateDO.getFxRate() != null &&
              sessionFXRateDO.getFxRate().equals(fxRateDO.getFxRate()))) {

            request.getSession(true).removeAttribute(SESSION_KEY_TOLERANCE_EXCEEDED);

          } else {

            // Same row but a different rate, so the new value is checked again and, if it also
            // exceeds the tolerance, the record is overwritten with it.
            if (!validateFXRateTolerance(form, user)) {
              messages.add("GLOBAL_WARNING_MESSAGE",
                           new ActionMessage("error.fxrate.edit.tolerance.exceeded", title));
              sessionFXRateDO = new FXRateDO();
              sessionFXRateDO.setId(fxRateDO.getId());
              sessionFXRateDO.setFxRate(fxRateDO.getFxRate());
              request.getSession(true).setAttribute(SESSION_KEY_TOLERANCE_EXCEEDED,
                                          sessionFXRateDO);

            }

          }

        } else {

          // The record belongs to another row, so it is dropped before this rate is checked on its
          // own.
          request.getSession(true).removeAttribute(SESSION_KEY_TOLERANCE_EXCEEDED);

          if (!validateFXRateTolerance(form, user)) {
            messages.add("GLOBAL_WARNING_MESSAGE",
                         new ActionMessage("error.fxrate.edit.tolerance.exceeded", title));
            sessionFXRateDO = new FXRateDO();
            sessionFXRateDO.setId(fxRateDO.getId());
            sessionFXRateDO.setFxRate(fxRateDO.getFxRate());
            request.getSession(true).setAttribute(SESSION_KEY_TOLERANCE_EXCEEDED,
                                        sessionFXRateDO);

          }

        }

      }

      logger.debug("UPDATE_FX_RATE_80");

      logger.debug("UPDATE_FX_RATE_90");
      logger.debug("form_fxrate_id: "+form.getId()+" fxrateDO_id "+fxRateDO.getId());

      // Every branch above reaches this point; the tolerance result only changes the messages,
      // never whether the update is attempted.
      if (!fxRateMgr.updateFXRate(fxRateDO, user)) {

          title = MessageResourcesHelper.getMessage("term.fx.rate");
          errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));

          super.populateActionErrors(request, errors);

          return returnToUpdateView(mapping, request, form, errors, fxRateMgr);

      }

      logger.debug("UPDATE_FX_RATE_100");

      // Added to the same ActionMessages as any tolerance warning from this request before both
      // are put into the session.
      messages.add("GLOBAL_INFO_MESSAGE",
                   new ActionMessage("message.static.update.no.auth", title));

      this.setMessagesInSession(request, messages);


    } catch (FDRSystemException fse) {

      logger.error("unable to get FXRateManager", fse);

      this.populateActionErrors(fse, request, "error.manager.creation");

      return mapping.findForward("error");

    } catch (SDRException se) {

      logger.error("failed to update fx rate", se);

      this.populateActionErrors(se, request, "error.fxrate.update");

      return mapping.findForward("error");

    } catch (Exception e) {

      logger.error(e);

      this.populateActionErrors(e, request, "error");

      return mapping.findForward("error");

    } finally {

      // partyLegalMgr is never assigned in this method, so it is still null here.
      FXRateManager.close(fxRateMgr);
      PartyLegalManager.close(partyLegalMgr);

    }

    logger.debug("updateFXRate <exit>");

    return mapping.findForward(UPDATE_SUCCESS);

  }

  /**
   * Used for the token, validation and store-failure paths of updateFXRate; the form is
   * redisplayed in "read" mode rather than "create".
   */
  private ActionForward returnToUpdateView(ActionMapping mapping,
                                           HttpServletRequest request,
                                           FXRateForm form,
                                           ActionErrors errors,
                                           FXRateManager fxRateMgr)
                                    throws Exception {

    // Return to the read view
    form.setViewType("read");

    this.setViewData(form, request);

    request.setAttribute("fxrate", form);

    return mapping.findForward(VALIDATION_FAILURE);

  }

  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  //
  //                        Begin: READ
  //
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************

  /*----------------------------------------------------------------------*
   *
   * Method:      viewFXRate
   *
   * Description: Shows the FX rate in edit mode. The id is taken from
   *              the first selected item, or from the "fxrateId"
   *              request parameter when nothing is selected.
   *
   *----------------------------------------------------------------------*/

  public ActionForward viewFXRate(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
                           throws Exception {

    logger.debug("viewFXRate <entry>");

    FXRateForm form = (FXRateForm) incomingForm;

    String id = null;

    // The first selected item wins; any further selections are ignored.
    if (form.getSelectedItems().length > 0) {

      id = form.getSelectedItems()[0];
      // The chosen id is exposed under the same name as the query parameter used in the else
      // branch.
      request.setAttribute("fxrateId", id);

    } else {

      // Try to get id from query string
      id = ApplicationUtils.getRequestParameter(request, "fxrateId");

    }

    logger.debug("viewFXRate <exit>");

    // the update from this page checks the transaction token
    saveToken(request);
    // The "edit" view type leads to the "edit_success" forward; a missing or non-numeric id makes
    // getFXRate's Long conversion fail, which ends at the "error" forward.
    return this.getFXRate(mapping, incomingForm, request, response, id, "edit");

  }

  /**
   * Prepares the form page without reading the store: an id of null or 0 means a new rate, and any
   * other id keeps the values already on the form.
   */
  public ActionForward showViewFXRate(ActionMapping mapping,
                                      ActionForm incomingForm,
                                      HttpServletRequest request,
                                      HttpServletResponse response)
                               throws Exception {

    logger.debug("showViewFXRate <entry>");

    FXRateForm form = (FXRateForm) incomingForm;

    logger.debug("form type FXRate: "+(incomingForm instanceof FXRateForm));
    logger.debug("form type FXRatesList: "+(incomingForm instanceof FXRatesListForm));

    // Both null and 0 count as "no saved rate yet", so a form whose id defaulted to 0 opens in
    // create mode.
    if (form.getId() == null || form.getId().intValue()==0) {

      form.setViewType("create");

    } else {

      form.setViewType("edit");

    }

    FXRateManager fxRateMgr = null;

    try {

      fxRateMgr = this.getFXRateManager(request);

      this.setViewData(form, request);

      // For a new rate, both the date and the forward date are prefilled with today, formatted by
      // the standard date formatter.
      if (form.getViewType().equals("create")) {

        Date date = new Date();

        form.setDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(date));
        form.setForwardDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(date));

      }

      request.setAttribute(REQUEST_KEY_FXRATE, form);

    } catch (FDRSystemException fse) {

      logger.error("unable to get FXRateManager", fse);

      this.populateActionErrors(fse, request, "error.manager.creation");

      return mapping.findForward("error");

    } catch (SDRException se) {

      logger.error("failed to get FXRate Statuses", se);

      this.populateActionErrors(se, request, "error.fxrate.general");

      return mapping.findForward("error");

    } catch(Exception e) {

      logger.error(e);

      this.populateActionErrors(e, request, "error");

      return mapping.findForward("error");

    } finally {

      FXRateManager.close(fxRateMgr);

    }

    logger.debug("showViewFXRate <exit>");

   // Forwards to read_success in both create and edit mode; the view type set above is what tells
   // the page which mode to use.
   return mapping.findForward(READ_SUCCESS);

  }

  /**
   * Loads one rate by its string id, copies every field onto the form, and forwards to
   * "<viewType>_success".
   */
  private ActionForward getFXRate(ActionMapping mapping,
                                  ActionForm incomingForm,
                                  HttpServletRequest request,
                                  HttpServletResponse response,
                                  String fxRateId,
                                  String viewType)
                           throws Exception {

    logger.debug("getFXRate <entry>");

    FXRateManager fxRateMgr = null;

    try {

      fxRateMgr = this.getFXRateManager(request);

      // new Long(String) throws NumberFormatException for a null or non-numeric id; that exception
      // is caught by the generic handler below, which reports error.fxrate.get.
      FXRateDO fxRate = fxRateMgr.getFXRate(new Long(fxRateId));

      FXRateForm form = (FXRateForm) incomingForm;

      logger.warn("fx_rate_do == null: "+(fxRate == null) + "fx_id: "+fxRateId);

      // If the store returned no row, this dereference throws a NullPointerException, which the
      // same generic handler reports as error.fxrate.get.
      form.setDate(fxRate.getDate());

      logger.debug("getFXRateActionDATE: "+ fxRate.getDateString());

      // The Calendar only feeds the debug line below; MONTH is zero-based, hence the +1 there.
      Calendar c = Calendar.getInstance();

      c.setTime(fxRate.getDate());

      // Both the Date and its display string are set, so the page shows the value and a later
      // submit can rebuild the date from it.
      form.setDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(fxRate.getDate()));

      form.setForwardDate(fxRate.getForwardDate());

      c.setTime(fxRate.getForwardDate());

      form.setForwardDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(fxRate.getForwardDate()));

      logger.debug("getFXRateActionFORWARD_DATE: "+ fxRate.getForwardDate());
      logger.debug("getFXRateActionFORWARD_DATE_MONTH: "+(c.get(Calendar.MONTH)+1));

      form.setCurrencyNumeratorId(fxRate.getCurrencyNumeratorId());
      form.setCurrencyDenominatorId(fxRate.getCurrencyDenominatorId());
      form.setSourceSystem(fxRate.getSourceSystem());
      form.setSourceSystemId(fxRate.getSourceSystemId());
      form.setRateTypeId(fxRate.getRateTypeId());
      form.setPartyLegalId(fxRate.getPartyLegalId());
      form.setPartyLegalClientCode(fxRate.getPartyLegalClientCode());
      form.setFxRate(fxRate.getFxRate());
      form.setActive(fxRate.getActive());
      form.setInputBy(fxRate.getInputBy());
      form.setInputTime(fxRate.getInputTime());
      form.setViewType(viewType);
      // Copying the id back onto the form is what lets a following updateFXRate target the same
      // row.
      form.setId(fxRate.getId());

      // Reloads the select lists so the page can show the current rate type and currencies.
      this.setViewData(form, request);

      request.setAttribute(REQUEST_KEY_FXRATE, form);

    } catch (FDRSystemException fse) {

      logger.error("unable to get Error Manager", fse);

      this.populateActionErrors(fse, request, "error.manager.creation");

      return mapping.findForward("error");

    } catch (SDRException se) {

      logger.error("Failed to get fx rate", se);

      this.populateActionErrors(se, request, "error.fxrate.get");

      return mapping.findForward("error");

    } catch(Exception e) {

      logger.error("Failed to get fx rate", e);

      this.populateActionErrors(e, request, "error.fxrate.get");

      return mapping.findForward("error");

    } finally {

      // Always release the manager
      FXRateManager.close(fxRateMgr);

    }

    logger.debug("getFXRate <exit>");

    // For example, a viewType of "edit" gives "edit_success", the same name as EDIT_SUCCESS.
    return mapping.findForward(viewType+"_"+"success");

  }

  // *********************************************************************
  // *********************************************************************
  // *********************************************************************
  //
  //              Begin: Utility functions
  //
  // *********************************************************************
  // *********************************************************************
  // *********************************************************************

  /**
   * Checks the new FX rate against the previous available FX rate value.
   *
   * If there is no previous value the rate is valid. Otherwise:
   *
   *   result = ABS((PREVIOUS_FX_VALUE - CURRENT_FX_VALUE) / PREVIOUS_FX_VALUE)
   *
   * (a previous value of zero is replaced by 1 as the divisor), and the
   * rate is valid if result <= TOLERANCE.
   */
  private boolean validateFXRateTolerance(FXRateForm form, FDRUser user)
                                   throws FDRSystemException,
                                          SDRException {

    logger.debug("validateFXRateTolerance <entry>");

    FXRateToleranceDAO dao = null;
    // Starts false, but every path that returns normally assigns it; exceptions leave this method
    // without a result.
    boolean valid = false;

    try {

      // A new DAO is opened for each check and closed in the finally block, even when a lookup
      // throws.
      dao = new FXRateToleranceDAO(user);

      // Mirrors the submitted form without an id; the DAO uses it to find the tolerance and the
      // previous rate for the same key.
      FXRateDO fxRateDO = new FXRateDO();

      fxRateDO.setDate(form.getDate());

      logger.debug("DATE_FROM_FORM: "+form.getDateString());

      fxRateDO.setCurrencyNumeratorId(form.getCurrencyNumeratorId());
      fxRateDO.setCurrencyDenominatorId(form.getCurrencyDenominatorId());
      fxRateDO.setSourceSystem(form.getSourceSystem());
      fxRateDO.setSourceSystemId(form.getSourceSystemId());
      fxRateDO.setRateTypeId(form.getRateTypeId());
      fxRateDO.setPartyLegalId(form.getPartyLegalId());

      fxRateDO.setPartyLegalClientCode(form.getPartyLegalClientCode());

      fxRateDO.setForwardDate(form.getForwardDate());
      fxRateDO.setFxRate(form.getFxRate());
      fxRateDO.setActive(form.getActive());
      fxRateDO.setInputBy(form.getInputBy());
      fxRateDO.setInputTime(form.getInputTime());

      double tolerance = dao.getFXRateTolerance(fxRateDO);
      Double previousFXRateValue = dao.getPreviousFXRateValue(fxRateDO);

      // With no earlier rate to compare against, any value passes.
      if (previousFXRateValue == null) {

        valid = true;

      } else {

        logger.debug("previousFXRateValue: "+previousFXRateValue);

        // The rate is held as a string; a non-numeric value throws NumberFormatException, which is
        // unchecked and reaches the caller's generic catch and the "error" forward.
        double fxRateValue = Double.parseDouble(fxRateDO.getFxRate());

        logger.debug("currentFXRateValue:  "+fxRateValue);

        double numerator = previousFXRateValue.doubleValue();
        numerator -= fxRateValue;

        logger.debug("numerator: "+numerator);

        // Computed only for the debug log; the decision below works it out again from the
        // numerator.
        double fraction = (previousFXRateValue.doubleValue() - fxRateValue) /
                          ((previousFXRateValue.doubleValue() == 0) ?
                          1 :
                          previousFXRateValue.doubleValue());

        logger.debug("fraction: "+fraction);
        logger.debug("tolerance: "+tolerance);

        // Example: a previous rate of 1.25 and a current rate of 1.30 give a numerator of -0.05,
        // and -0.05 / 1.25 = -0.04, so the relative change is 0.04; that passes with a tolerance
        // of 0.05 and fails with 0.03. A previous rate of 0 and a current rate of 0.5 give 0.5,
        // because the divisor becomes 1.
        valid = Math.abs(numerator /
                         ((previousFXRateValue.floatValue() == 0) ?
                          1 :
                          previousFXRateValue.doubleValue())) <= tolerance;

      }

    } finally {

      // The null test covers a constructor that threw before dao was assigned.
      if (dao != null) {
        dao.close();
      }
      dao = null;

    }

    logger.debug("validateFXRateTolerance <exit>");

    return valid;

  }

}
