/*
 * Serves the Struts screens that show, create and edit a party credit rating, each public method
 * being one dispatch entry that works on a shared PartyCreditRatingForm. Viewing reads the
 * record's two ids, loads the record and its audit history through PartyCreditRatingDAO, copies
 * them into the form, and fills the agency and rate-and-rank option lists. Adding and updating
 * first run the form's own validation, then check the party legal id with PartyLegalManager in a
 * way that depends on the database dialect; adding also checks uniqueness. Any error sends the
 * form back to the page under the validation_failure forward; otherwise the record is saved and a
 * success message is stored in the session for the next screen. The form is published to the page
 * as the request attribute "partycreditrating".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.action.dispatch;

import java.lang.reflect.InvocationTargetException;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRateAndRankDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRatingAgencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.PartyCreditRatingAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.PartyCreditRatingDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.PartyCreditRatingDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.PartyCreditRatingAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.PartyCreditRatingForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch action for party credit ratings; each public method has the standard Struts action
 * signature and returns the forward chosen by its outcome, with every failure going to the "error"
 * forward after the cause is logged and turned into an action error.
 */
public class PartyCreditRatingDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyCreditRatingDispatchAction.class);

    /**
     * Request attribute name under which the populated form is handed to the page; other methods
     * use the same literal "partycreditrating" directly.
     */
    public static final String REQUEST_KEY_PARTY_CREDIT_RATING = "partycreditrating";
    public static final String REQUEST_KEY_STATUSES = "statuses";

    /**
     * Logical forward names resolved through mapping.findForward; add returns ADD_SUCCESS and
     * update returns UPDATE_SUCCESS when the save completes.
     */
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";
    /**
     * Forward returned by add and update when any action error is present, so the same form is
     * shown again with its messages.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    /**
     * Task names for the add, delete and update rights on this data, handed to the base class by
     * the constructor.
     */
    private static String[] fullAccessTasks = {"task.static.data.party.credit.ratings.add", "task.static.data.party.credit.ratings.delete", "task.static.data.party.credit.ratings.update"};

    public PartyCreditRatingDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Loads one party credit rating for display in the "read" view, identified either by the first
     * selected list key or by two request parameters, and attaches its audit history and option
     * lists to the form.
     */
    public ActionForward viewPartyCreditRating(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("viewPartyCreditRating <entry>");

        PartyCreditRatingDAO partyCreditRatingDAO = null;

        try {
            partyCreditRatingDAO = new PartyCreditRatingDAO();
            // Takes any messages parked in the session, such as the success messages that add and
            // update store with setMessagesInSession, and publishes them on this request so they
            // show on this page.
            ActionMessages messages = super.getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            PartyCreditRatingForm form = (PartyCreditRatingForm) incomingForm;

            String partyLegalId = null;
            String creditAgencyId = null;
            // Only the first selected key is used. Its format is "PARTY_CREDIT_RATING|<party legal
            // id>|CREDIT_AGENCY|<agency id>"; for "PARTY_CREDIT_RATING|P1|CREDIT_AGENCY|A9" the
            // marker is found at index 22, the agency id is the text from 22 + 15 = 37 ("A9"), and
            // the party legal id is the text from 20 up to 22 ("P1").
            if(form.getSelectedItems().length > 0){
                //party credit rating id = party legal id | credit agency id
                String partyCreditRatingKey = form.getSelectedItems()[0];
                int creditAgencyIdIndex = partyCreditRatingKey.indexOf("|CREDIT_AGENCY|");
                // The leading prefix is not checked, only skipped by its length. If the agency
                // marker is missing, both ids stay null and are passed to the DAO as null.
                if(creditAgencyIdIndex > -1){
                    creditAgencyId = partyCreditRatingKey.substring(creditAgencyIdIndex + "|CREDIT_AGENCY|".length());
                    partyLegalId = partyCreditRatingKey.substring("PARTY_CREDIT_RATING|".length(), creditAgencyIdIndex);

                    //add additional information to the request
                    request.setAttribute("partyCreditRatingPartyLegalId", partyLegalId);
                    request.setAttribute("partyCreditRatingCreditAgencyId", creditAgencyId);
                }
            } else {
                // With nothing selected, the ids are taken from the request instead.
                partyLegalId = ApplicationUtils.getRequestParameter(request, "partyCreditRatingPartyLegalId");
                creditAgencyId = ApplicationUtils.getRequestParameter(request, "partyCreditRatingCreditAgencyId");
            }

            PartyCreditRatingDO partycreditrating = partyCreditRatingDAO.getPartyCreditRating(partyLegalId, creditAgencyId);

            // The bean copy runs first and the date step then fills the string date fields, which
            // the page works with, from the Date values.
            copyProperties(form, partycreditrating);
            copyDatePropertiesToForm(form, partycreditrating);

            form.setViewType("read");

            // The audit lookup key depends on the dialect: Oracle uses the party legal id,
            // Teradata uses the client code, and any other dialect searches with an empty string.
            String sPartyLegalId = "";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                sPartyLegalId = form.getPartyLegalId();
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                sPartyLegalId = form.getPartyLegalClientCode();
            }
            // Get all audits for party credit rating
            List auditsBeans = populatePartyCreditRatingAuditBeanList(partyCreditRatingDAO.getPartyCreditRatingAudit(sPartyLegalId, form.getCreditAgencyId()));

            form.setAudits(auditsBeans);
            if (auditsBeans != null)
                form.setRowCount("auditCount", auditsBeans.size());

            // The rate-and-rank options are filtered by the record's agency id, so they only list
            // ratings valid for that agency; the agency list itself is unfiltered.
            form.setCreditRateAndRanks(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(form.getCreditAgencyId())));
            form.setCreditRatingAgencies(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans()));

            // forward request to jsp
            request.setAttribute(REQUEST_KEY_PARTY_CREDIT_RATING, form);
        } catch (FDRSystemException fse) {
            // The three handlers differ only in the message key: system exceptions report a
            // manager creation failure, while SDR and other exceptions report a failed read.
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get partycreditrating", se);
            populateActionErrors(se, request, "error.party.credit.rating.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get partycreditrating", e);
            populateActionErrors(e, request, "error.party.credit.rating.get");
            return mapping.findForward("error");
        }

        logger.debug("viewPartyCreditRating <exit>");
        // Uses the literal forward name, which matches the READ_SUCCESS constant.
        return mapping.findForward("read_success");
    }

    /**
     * Formats the three Date fields of the record into the form's string fields; a null date
     * leaves the matching string field on the form unchanged rather than clearing it.
     */
    private void copyDatePropertiesToForm(PartyCreditRatingForm form, PartyCreditRatingDO partycreditrating) {
        logger.debug("copyDatePropertiesToForm <entry> ");

        if (partycreditrating.getEffectiveFrom() != null)
            form.setEffectiveFromStr(ApplicationUtils.dateToStringWithStandardFormatNew(partycreditrating.getEffectiveFrom()));

        if (partycreditrating.getEffectiveTo() != null)
            form.setEffectiveToStr(ApplicationUtils.dateToStringWithStandardFormatNew(partycreditrating.getEffectiveTo()));

        if (partycreditrating.getRatingDate() != null)
            form.setRatingDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(partycreditrating.getRatingDate()));

        logger.debug("copyDatePropertiesToForm <exit>");
    }

    /**
     * Validates a new party credit rating and saves it. A check is only attempted when the field
     * it depends on has no error yet, so one bad field does not pile up follow-on messages. Any
     * error redisplays the "create" view under VALIDATION_FAILURE; otherwise the record is
     * inserted for the session user.
     */
    public ActionForward addPartyCreditRating(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("addPartyCreditRating <entry>");

        PartyCreditRatingDAO partyCreditRatingDAO = null;
        PartyLegalManager partyLegalManager = null;
        String forwardAction = ADD_SUCCESS;
        try {
            PartyCreditRatingForm form = (PartyCreditRatingForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Starts from the errors already held by the base class and adds the results of the
            // form's own validate method, so later checks can see which fields have already
            // failed.
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            logger.debug("addPartyCreditRating errors.size=" + String.valueOf(errors.size()));

            partyCreditRatingDAO = new PartyCreditRatingDAO();
            // Built here so it exists for every path, but it is rebuilt further down once the
            // party legal lookup may have changed the form's client code.
            PartyCreditRatingDO partyCreditRatingDO = copyProperties(form);
            partyLegalManager = getPartyLegalManager(request);
            // further checks only when the party legal id has no error yet
            Iterator it = errors.get("party.credit.rating.edit.party.legal.id");

            if (!it.hasNext()) {
                // A blank party legal id skips the lookup and clears the client code, so no stale
                // code from an earlier submit is saved.
                if(StringUtils.isEmpty(form.getPartyLegalId())){
                    form.setPartyLegalClientCode("");
                } else {
                    // Under Oracle the typed value is checked as a party legal id. Under Teradata
                    // it is checked as a client code, and on success the party legal id held on
                    // partyLegalDO after validateClientCode is copied into the form's client-code
                    // field.
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
                            errors.add("party.credit.rating.edit.party.legal.id", new ActionMessage("error.invalid"));
                        }
                    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
                        if (!partyLegalManager.validateClientCode(partyLegalDO, user)) {
                            errors.add("party.credit.rating.edit.party.legal.id", new ActionMessage("error.invalid"));
                        } else{
                            form.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());
                        }
                    }
                }

                // Rebuilt so the record reflects the client code set just above before it is
                // checked for uniqueness and later saved.
                partyCreditRatingDO = copyProperties(form);

                // key uniqueness is only checked when the agency id has no error yet
                it = errors.get("party.credit.rating.edit.credit.rating.agency.id");

                // Key uniqueness is checked only when the agency field is valid, since the key
                // combines the party and the agency; a clash is reported against both fields.
                if (!it.hasNext()) {
                    if (!partyCreditRatingDAO.validatePartyCreditRatingKeyUniqness(partyCreditRatingDO)) {
                        errors.add("party.credit.rating.edit.party.legal.id", new ActionMessage("error.not.unique"));
                        logger.debug("addPartyCreditRating - PARTY_CREDIT_RATING_EDIT_PARTY_LEGAL_ID error.not.unique");
                        errors.add("party.credit.rating.edit.credit.rating.agency.id", new ActionMessage("error.not.unique"));
                        logger.debug("addPartyCreditRating - PARTY_CREDIT_RATING_EDIT_CREDIT_RATING_AGENCY_ID error.not.unique");
                    }
                }
                it = errors.get("party.credit.rating.edit.credit.rating.client.code");
                // The client code is checked for uniqueness separately, and only when its own
                // field has no error yet.
                if(!it.hasNext()){
                    if (!partyCreditRatingDAO.validatePartyCreditRatingClientCodeUniqness(partyCreditRatingDO)) {
                        errors.add("party.credit.rating.edit.credit.rating.client.code", new ActionMessage("error.not.unique"));
                        logger.debug("addPartyCreditRating - PARTY_CREDIT_RATING_EDIT_CREDIT_RATING_CLIENT_CODE error.not.unique");
                    }
                }
            }

            // Any error, from form validation or from the checks above, stops the save. A
            // page-level message naming the record type is added, and the option lists are
            // reloaded because the form does not keep them between requests.
            if ((errors != null) && (errors.size() > 0)) {
                // pass each error to the create jsp for display
                String title = MessageResourcesHelper.getMessage("term.party.credit.rating");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);

                form.setViewType("create");
                form.setCreditRateAndRanks(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(form.getCreditAgencyId())));
                form.setCreditRatingAgencies(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans()));
                request.setAttribute("partycreditrating", form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Dates are parsed only after validation passes. A parse failure raises SDRException,
            // which this method does not catch by type, so it ends in the generic handler and the
            // "error" forward.
            copyDatePropertiesToDO(partyCreditRatingDO, form);

            partyCreditRatingDAO.addPartyCreditRating(partyCreditRatingDO, user);

            // Add Message to the Success Screen
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.party.credit.rating");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);
        } catch (FDRSystemException fse) {
            logger.error("unable to get PartyCreditRatingManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit, including the early validation-failure return, so the party
            // legal manager is released each time.
            PartyLegalManager.close(partyLegalManager);
        }

        logger.debug("addPartyCreditRating <exit>");
        return mapping.findForward(forwardAction);
    }

    /**
     * Parses each non-empty date string on the form into the matching Date on the record. An empty
     * string leaves that date as it was, which for a newly built record means unset.
     */
    private void copyDatePropertiesToDO(PartyCreditRatingDO partyCreditRatingDO, PartyCreditRatingForm form) throws SDRException {
        logger.debug("copyDatePropertiesToDO <enter>");

        if (StringUtils.isNotEmpty(form.getEffectiveFromStr())) {
            logger.debug("effective from <entry> Date: " + form.getEffectiveFromStr());
            partyCreditRatingDO.setEffectiveFrom(ApplicationUtils.getDateNew(form.getEffectiveFromStr()));
        }

        if (StringUtils.isNotEmpty(form.getEffectiveToStr())) {
            logger.debug("effective to <entry> Date: " + form.getEffectiveToStr());
            partyCreditRatingDO.setEffectiveTo(ApplicationUtils.getDateNew(form.getEffectiveToStr()));
        }

        if (StringUtils.isNotEmpty(form.getRatingDateStr())) {
            logger.debug("rating date <entry> Date: " + form.getRatingDateStr());
            partyCreditRatingDO.setRatingDate(ApplicationUtils.getDateNew(form.getRatingDateStr()));
        }

        logger.debug("copyDatePropertiesToDO <exit>");
    }

    /**
     * Validates and saves changes to an existing party credit rating. It applies the same form
     * validation and dialect-dependent party legal check as add, but does no uniqueness checks,
     * since the key already exists. On error it redisplays the "read" view with audits and option
     * lists reloaded.
     */
    public ActionForward updatePartyCreditRating(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("updatePartyCreditRating <entry>");

        PartyCreditRatingDAO partyCreditRatingDAO = null;
        PartyLegalManager partyLegalManager = null;
        String forwardAction = UPDATE_SUCCESS;
        try {
            PartyCreditRatingForm form = (PartyCreditRatingForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            partyCreditRatingDAO = new PartyCreditRatingDAO();
            PartyCreditRatingDO partyCreditRatingDO = copyProperties(form);
            partyLegalManager = getPartyLegalManager(request);
            // further checks only when the party legal id has no error yet
            Iterator it = errors.get("party.credit.rating.edit.party.legal.id");

            // Same party legal check as in add: Oracle validates the id, Teradata validates the
            // client code and stores the resolved id in the form's client-code field.
            if (!it.hasNext()) {
                if(StringUtils.isEmpty(form.getPartyLegalId())){
                    form.setPartyLegalClientCode("");
                } else {
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalId()), user)) {
                            errors.add("party.credit.rating.edit.party.legal.id", new ActionMessage("error.invalid"));
                        }
                    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalId());
                        if (!partyLegalManager.validateClientCode(partyLegalDO, user)) {
                            errors.add("party.credit.rating.edit.party.legal.id", new ActionMessage("error.invalid"));
                        } else{
                            form.setPartyLegalClientCode(partyLegalDO.getPartyLegalId());
                        }
                    }
                }
            }

            if ((errors != null) && (errors.size() > 0)) {
                // pass each error to the create jsp for display
                String title = MessageResourcesHelper.getMessage("header.sdr.party.credit.rating");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);

                String partyLegalId = ApplicationUtils.getRequestParameter(request, "partyCreditRatingPartyLegalId");
                String creditAgencyId = ApplicationUtils.getRequestParameter(request, "partyCreditRatingCreditAgencyId");

                // The failure page is the read view, so the audit history is rebuilt here exactly
                // as in viewPartyCreditRating, keyed by id or client code according to the
                // dialect.
                form.setViewType("read");

                String sPartyLegalId = "";
                if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                    sPartyLegalId = form.getPartyLegalId();
                } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                    sPartyLegalId = form.getPartyLegalClientCode();
                }
                // Get all audits for party credit rating
                List auditsBeans = populatePartyCreditRatingAuditBeanList(partyCreditRatingDAO.getPartyCreditRatingAudit(sPartyLegalId, form.getCreditAgencyId()));

                form.setAudits(auditsBeans);
                if (auditsBeans != null)
                    form.setRowCount("auditCount", auditsBeans.size());

                form.setCreditRateAndRanks(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(form.getCreditAgencyId())));
                form.setCreditRatingAgencies(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans()));
                request.setAttribute("partycreditrating", form);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Rebuilt after validation so the Teradata client-code change made above is included
            // in what gets saved.
            partyCreditRatingDO = copyProperties(form);
            copyDatePropertiesToDO(partyCreditRatingDO, form);

            // Saves the record for the session user; an SDRException here goes to the
            // update-specific error message.
            partyCreditRatingDAO.updatePartyCreditRating(partyCreditRatingDO, user);

            // Add Message to the Success Screen
            ActionMessages messages = super.getActionMessages(request);
            // As in add, the message goes into the session so it survives the forward to the
            // success page.
            String title = MessageResourcesHelper.getMessage("term.party.credit.rating");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);

        } catch (FDRSystemException fse) {
            logger.error("unable to get PartyCreditRatingManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("failed to update cash coupon event ", se);
            populateActionErrors(se, request, "error.party.credit.rating.update");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            PartyLegalManager.close(partyLegalManager);
        }
        logger.debug("updatePartyCreditRating <exit>");
        return mapping.findForward(forwardAction);
    }

    /**
     * Builds a new record from the form. The bean copy moves every property whose name matches on
     * both sides; the rate-and-rank and agency links are then set as objects that carry only their
     * ids (the rate id comes from the form's creditRatingId), with names left unset.
     */
    private PartyCreditRatingDO copyProperties(PartyCreditRatingForm form) throws IllegalAccessException, InvocationTargetException, SDRException {
        PartyCreditRatingDO partyCreditRatingDO = new PartyCreditRatingDO();
        BeanUtils.copyProperties(partyCreditRatingDO, form);
        CreditRateAndRankDO creditRateAndRankDO = new CreditRateAndRankDO();
        creditRateAndRankDO.setCreditRateAndRankId(form.getCreditRatingId());
        CreditRatingAgencyDO creditRatingAgencyDO = new CreditRatingAgencyDO();
        creditRatingAgencyDO.setCreditRatingAgencyId(form.getCreditAgencyId());
        partyCreditRatingDO.setCreditRateAndRank(creditRateAndRankDO);
        partyCreditRatingDO.setCreditRatingAgency(creditRatingAgencyDO);
        return partyCreditRatingDO;
    }

    /**
     * Copies the record's matching properties into the form and takes the agency name from the
     * linked agency object, so the record must have a non-null credit rating agency.
     */
    private void copyProperties(PartyCreditRatingForm form, PartyCreditRatingDO partyCreditRatingDO) throws IllegalAccessException, InvocationTargetException, SDRException {
        BeanUtils.copyProperties(form, partyCreditRatingDO);
        form.setCreditAgencyName(partyCreditRatingDO.getCreditRatingAgency().getCreditRatingAgencyName());
    }

    /**
     * Prepares a blank form for the "create" view. It loads the option lists, with the
     * rate-and-rank list filtered by whatever agency id the form already holds, and defaults the
     * active flag to "A".
     */
    public ActionForward getEmptyPartyCreditRating(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getEmptyPartyCreditRating <entry>");
        PartyCreditRatingForm form = (PartyCreditRatingForm) incomingForm;
        form.setViewType("create");
        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
            partyCreditRatingDAO = new PartyCreditRatingDAO();
            form.setCreditRateAndRanks(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(form.getCreditAgencyId())));
            form.setCreditRatingAgencies(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans()));
            form.setActive("A");
            request.setAttribute("partycreditrating", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get PartyCreditRatingManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        // forward request to jsp
        request.setAttribute("partycreditrating", form);
        logger.debug("getEmptyPartyCreditRating <exit>");
        return mapping.findForward("read_success");
    }

    /**
     * Refreshes the rate-and-rank options for the agency now set on the form, and clears the
     * chosen rating, because a rating picked for the previous agency may not be valid for the new
     * one.
     */
    public ActionForward reloadCreditRateAndRanksList(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("reloadCreditRateAndRanksList <entry>");
        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
            PartyCreditRatingForm form = (PartyCreditRatingForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            partyCreditRatingDAO = new PartyCreditRatingDAO();
            copyProperties(form);
            form.setCreditRateAndRanks(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(form.getCreditAgencyId())));
            form.setCreditRatingAgencies(SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans()));

            form.setCreditRatingId("");

            request.setAttribute("partycreditrating", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get PartyCreditRatingManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        logger.debug("reloadCreditRateAndRanksList <exit>");
        return mapping.findForward("read_success");
    }

    /**
     * Turns audit records into view beans in the same order. The bean copy moves matching
     * properties, then the ids and names of the linked rate-and-rank and agency are copied
     * explicitly, so each audit record must carry both links. An empty input gives an empty list,
     * never null.
     */
    private List populatePartyCreditRatingAuditBeanList(List partyCreditRatingsList) throws IllegalAccessException, InvocationTargetException {
        List partyCreditRatingBeansList = new LinkedList();
        for (int i = 0; i < partyCreditRatingsList.size(); i++) {
            PartyCreditRatingAuditDO partyCreditRatingAuditDO = (PartyCreditRatingAuditDO) partyCreditRatingsList.get(i);
            PartyCreditRatingAuditBean partyCreditRatingAuditBean = new PartyCreditRatingAuditBean();
            CreditRateAndRankDO creditRateAndRankDO = partyCreditRatingAuditDO.getCreditRateAndRank();
            CreditRatingAgencyDO creditRatingAgencyDO = partyCreditRatingAuditDO.getCreditRatingAgency();
            BeanUtils.copyProperties(partyCreditRatingAuditBean, partyCreditRatingAuditDO);
            partyCreditRatingAuditBean.setCreditRatingId(creditRateAndRankDO.getCreditRateAndRankId());
            partyCreditRatingAuditBean.setCreditRatingName(creditRateAndRankDO.getCreditRateAndRankName());
            partyCreditRatingAuditBean.setCreditAgencyId(creditRatingAgencyDO.getCreditRatingAgencyId());
            partyCreditRatingAuditBean.setCreditAgencyName(creditRatingAgencyDO.getCreditRatingAgencyName());
            partyCreditRatingBeansList.add(partyCreditRatingAuditBean);
        }
        return partyCreditRatingBeansList;
    }
}
