/*
 * Struts dispatch action behind the general lookup search screen: it shows the empty search page,
 * runs a filtered search for one lookup type, and deletes selected rows from either the main
 * lookup list or the current user's temporary list. The page and search handlers build a
 * GeneralLookupDAO, fill a GeneralLookupsListForm with dropdown data, metadata and results, and
 * publish it under REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM. A successful search saves its form as
 * form history, which getGeneralLookupsBack reads to rerun that search, while getGeneralLookups
 * clears the history. Caught exceptions are turned into action errors and sent to the "error"
 * forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupMetadataDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupTypePropertiesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.view.GeneralLookupsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The four task keys in fullAccessTasks are handed to the base class when the action is built.
 */
public class GeneralLookupsDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralLookupsDispatchAction.class);

    /**
     * Used both as the request attribute the page reads the form from and as the key under which
     * the last searched form is kept in form history.
     */
    public static final String REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM = "general.lookups.list.form";
    /**
     * Forward names looked up through mapping.findForward by the search and delete handlers.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String DELETE_SUCCESS = "delete_success";
    public static final String DELETE_FAILURE = "delete_failure";
    /**
     * Category passed to getInputFieldValues to load the status choices shown on the screen.
     */
    public static final String STATUS_INPUT_FIELD_CATEGORY = "Status";
    /**
     * Screen name and section names are the keys passed to getGeneralLookupMetadata; the search
     * filter section shares its string with the screen name.
     */
    public static final String SCREEN_NAME_GENERAL_LOOKUPS = "general.lookup.search";
    public static final String SECTION_NAME_GENERAL_LOOKUPS_SEARCH_FILTER = "general.lookup.search";
    public static final String SECTION_NAME_GENERAL_LOOKUPS_REF_DATA = "general.lookup.list";
    public static final String SECTION_NAME_GENERAL_LOOKUPS_USER_REF_DATA = "general.lookup.temp.list";

    /**
     * Passed to the base class constructor.
     */
    private static String[] fullAccessTasks = {"task.static.data.general.lookups.view", "task.static.data.general.lookups.add",
            "task.static.data.general.lookups.delete", "task.static.data.general.lookups.update"};

    public GeneralLookupsDispatchAction() {
        super(fullAccessTasks);
    }


    /**
     * Reruns the last search when the user returns to the screen; with no saved form it falls back
     * to the empty search page.
     */
    public ActionForward getGeneralLookupsBack(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getGeneralLookupsBack <entry>");
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM);
        if (form == null) {
            return getGeneralLookups(mapping, incomingForm, request, response);
        }
        logger.debug("getGeneralLookupsBack <exit>");
        // BeanUtils copies from the second argument to the first, so the saved form's values
        // overwrite the incoming form; the search below runs on the saved form, which goes through
        // validation and querying again.
        BeanUtils.copyProperties(incomingForm, form);

        return this.getGeneralLookupsByFilteredCriteria(mapping, form, request, response);
    }

    public ActionForward getGeneralLookups(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getGeneralLookups <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            // History is cleared so that a later Back starts from this empty page instead of
            // replaying an older search.
            clearFormHistory(request);
            generalLookupDAO = new GeneralLookupDAO();

            ActionMessages messages = getMessagesFromSession(request);
            GeneralLookupsListForm form;
            List generalLookupFilterMetaList = null;

            // loadFilter=true means only the lookup type was chosen: the filter metadata for that
            // type is loaded, with no user, and a fresh form keeps just the type code, so earlier
            // results and criteria are dropped.
            String flt = request.getParameter("loadFilter");
            if (flt != null && flt.equals("true")) {
                // Get the form popualted with the currently entered search criteria
                form = (GeneralLookupsListForm) incomingForm;

                // Get the search field values as currently appear on the search panel
                String lookupTypeCode = form.getLookupTypeCode();

                // Get the search criteria metadata for the currently selected lookup type
                generalLookupFilterMetaList = generalLookupDAO.getGeneralLookupMetadata(lookupTypeCode,
                        SECTION_NAME_GENERAL_LOOKUPS_SEARCH_FILTER, SCREEN_NAME_GENERAL_LOOKUPS, null);

                // Clear the refdata lists
                form = new GeneralLookupsListForm();

                // Now set the lookup type code back into the form (the rest should be clear)
                // - this is so we still know (at the client) what the code is even when
                // restored to this state (eg via a cancel or done).
                form.setLookupTypeCode(lookupTypeCode);
            } else {
                // Without loadFilter the page starts fully blank and has no filter metadata.
                form = new GeneralLookupsListForm();
            }
            // Both result lists stay null, so the page opens with no rows in either tab.
            List generalLookupsBeansList = null;
            List userTempGeneralLookupsBeansList = null;

            // The DAO can add entries to messages while loading types; they are published to the
            // request straight after.
            List generalLookupTypes = generalLookupDAO.getGeneralLookupTypes(messages);

            super.populateActionMessages(request, messages);

            List statusInputFieldValues = generalLookupDAO.getInputFieldValues(STATUS_INPUT_FIELD_CATEGORY);

            form.setGeneralLookupsBeansList(generalLookupsBeansList);
            form.setUserTempGeneralLookupsBeansList(userTempGeneralLookupsBeansList);
            form.setGeneralLookupTypes(generalLookupTypes);
            form.setStatusInputFieldValues(statusInputFieldValues);
            form.setGeneralLookupFilterMetadataList(generalLookupFilterMetaList);

            request.setAttribute(REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to get general lookups", e);
            populateActionErrors(e, request, "error.general.lookups.get");
            return mapping.findForward("error");
        }
        logger.debug("getGeneralLookups <exit>");
        return mapping.findForward("success");
    }



    /**
     * Runs a search for the selected lookup type. It refreshes the dropdown data, validates the
     * form, resolves the type name, saves history, clears the user's temporary lookups, loads
     * metadata for three sections, then queries the main and temporary lists. Each failure path
     * republishes the form, so the page can redisplay the entered criteria.
     */
    public ActionForward getGeneralLookupsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getGeneralLookupsByFilteredCriteria <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            generalLookupDAO = new GeneralLookupDAO();

            GeneralLookupsListForm form = (GeneralLookupsListForm) incomingForm;

            ActionMessages messages = getMessagesFromSession(request);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            List generalLookupTypes = generalLookupDAO.getGeneralLookupTypes(messages);

            super.populateActionMessages(request, messages);

            List statusInputFieldValues = generalLookupDAO.getInputFieldValues(STATUS_INPUT_FIELD_CATEGORY);

            form.setGeneralLookupTypes(generalLookupTypes);
            form.setStatusInputFieldValues(statusInputFieldValues);

            // Any selection from an earlier page is cleared, so no rows start out checked in the
            // new results.
            form.setSelectedItems(new String[0]);

            // Run the validations
            ActionErrors errors = super.getActionErrors(request);
            // Errors from the form's own validate are added to the errors already held for the
            // request, so a failure shows both kinds.
            errors.add(form.validate(mapping, request));

            if (errors != null && errors.size() > 0) {
                // Set the selected lookup type name on the form based
                // on the lookup type selected.
                // TODO: this is done again later in source - should be able to
                // do it once only - move up?
                if (!StringUtils.isEmpty(form.getLookupTypeCode())) {
                    // The type name is the description of the GeneralCodesDO whose id equals the
                    // type code, e.g. code "X" takes the description of the entry with id "X";
                    // with no match the name is left as it was.
                    for (Iterator iterator = generalLookupTypes.iterator(); iterator.hasNext();) {
                        GeneralCodesDO glts = (GeneralCodesDO) iterator.next();
                        if (glts.getGeneralCodeId().equals(form.getLookupTypeCode())) {
                            form.setLookupTypeName(glts.getDescription());
                            break;
                        }
                    }
                } else {
                    // With no type chosen the name is cleared, so no stale name is shown beside
                    // the validation errors.
                    form.setLookupTypeName(null);
                }

                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);

                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Same lookup as above for a form that passed validation; the name is used in the
            // no-metadata message and in later delete calls.
            for (Iterator iterator = generalLookupTypes.iterator(); iterator.hasNext();) {
                GeneralCodesDO glts = (GeneralCodesDO) iterator.next();
                if (glts.getGeneralCodeId().equals(form.getLookupTypeCode())) {
                    form.setLookupTypeName(glts.getDescription());
                    break;
                }
            }

            // -------------------------------------
            // Start of search
            // -------------------------------------
            GeneralLookupDO generalLookupDO = new GeneralLookupDO();

            // -------------------------------------
            // set the form history again
            // -------------------------------------
            clearFormHistory(request);
            // History is saved before the user's temporary lookups are deleted and before
            // querying, so Back replays this search even if a later step fails.
            setFormHistory(request, REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);

            // Delete existing temp lookups for user
            generalLookupDAO.deleteTempGeneralLookups(user);

            // Get additional properties of the chosen lookup type
            setAdditionalGeneralLookupTypeProperties(form, generalLookupDAO);

            // Copies properties with matching names from the form to the search object; the
            // effective dates are then parsed from their string fields and set only when
            // non-empty, otherwise the object's dates stay unset.
            BeanUtils.copyProperties(generalLookupDO, form);
            copyEffectiveFromToDO(generalLookupDO, form);
            copyEffectiveToToDO(generalLookupDO, form);

            String lookupTypeCode = form.getLookupTypeCode();

            // get metadata for Reference tab
            List generalLookupRefMetaList = generalLookupDAO.getGeneralLookupMetadata(lookupTypeCode,
                    SECTION_NAME_GENERAL_LOOKUPS_REF_DATA, SCREEN_NAME_GENERAL_LOOKUPS, user);

            // get metadata for User Temp Reference tab
            List UserTempGeneralLookupRefMetaList = generalLookupDAO.getGeneralLookupMetadata(
                    lookupTypeCode, SECTION_NAME_GENERAL_LOOKUPS_USER_REF_DATA, SCREEN_NAME_GENERAL_LOOKUPS,
                    user);

            // Filter metadata is loaded without a user, as in getGeneralLookups, and set before
            // the checks below so the filter panel can still render on a failure return.
            List generalLookupFilterMetaList = generalLookupDAO.getGeneralLookupMetadata(lookupTypeCode,
                    SECTION_NAME_GENERAL_LOOKUPS_SEARCH_FILTER, SCREEN_NAME_GENERAL_LOOKUPS, null);
            form.setGeneralLookupFilterMetadataList(generalLookupFilterMetaList);

            List generalLookupsList = null;
            List userTempGeneralLookupsList = null;

            // If either the reference or the temporary metadata list is empty, the results cannot
            // be laid out, so an error naming the lookup type is added and the validation failure
            // page is shown with no search run.
            if (generalLookupRefMetaList.size() <= 0 || UserTempGeneralLookupRefMetaList.size() <= 0) {
                messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                        "error.general.lookup.no.metadata",
                        form.getLookupTypeName()));
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);
                super.populateActionMessages(request, messages);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // perform search
            generalLookupsList = generalLookupDAO.getGeneralLookupsByFilteredCriteria(generalLookupDO,
                    generalLookupFilterMetaList, messages);
            // Both queries use the same search object and filter metadata; the temporary query is
            // limited to the current user.
            userTempGeneralLookupsList = generalLookupDAO.getUserTempGeneralLookupsByFilteredCriteria(
                    generalLookupDO, generalLookupFilterMetaList, user, messages);

            // The DAO reports search problems by adding ERROR messages rather than throwing; any
            // such message skips storing results and returns the validation failure page.
            if (messages.size("org.apache.struts.action.ERROR") > 0) {
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);
                super.populateActionMessages(request, messages);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            form.setGeneralLookupsBeansList(generalLookupsList);
            // Each result list is stored with its own metadata, which the page uses to lay out and
            // format that tab.
            form.setGeneralLookupMetadataList(generalLookupRefMetaList);// store the metadata for the form (to help format the display)
            form.setUserTempGeneralLookupsBeansList(userTempGeneralLookupsList);
            form.setUserTempGeneralLookupMetadataList(UserTempGeneralLookupRefMetaList);

            // save the number of records on the list for JSP use.
            if (generalLookupsList != null) {
                // Counts are stored under "listCount" and "userTempListCount" only for non-null
                // lists, so a null result leaves its count unset.
                form.setRowCount("listCount", generalLookupsList.size());
            }
            if (userTempGeneralLookupsList != null) {
                form.setRowCount("userTempListCount", userTempGeneralLookupsList.size());
            }

            request.setAttribute(REQUEST_KEY_GENERAL_LOOKUPS_LIST_FORM, form);

            // A page offset already on the form wins; otherwise the offset comes from the
            // "pager.offset" request attribute, if any.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }

        } catch (Exception e) {
            logger.error("Failed to get general Lookups", e);
            populateActionErrors(e, request, "error.general.lookups.get");
            return mapping.findForward("error");
        }
        logger.debug("getGeneralLookupsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Copies the stored properties of the chosen lookup type onto the form. When none exist it
     * only logs and leaves the form unchanged. BeanUtils exceptions pass to the caller's catch,
     * which gives the error forward.
     */
    private void setAdditionalGeneralLookupTypeProperties(GeneralLookupsListForm form, GeneralLookupDAO generalLookupDAO)
    throws IllegalAccessException, InvocationTargetException {
        logger.debug("setAdditionalGeneralLookupTypeProperties <entry>");
        GeneralLookupTypePropertiesDO generalLookupTypeProperties = generalLookupDAO
        .getGeneralLookupTypeProperties(form.getLookupTypeCode());
        if (generalLookupTypeProperties != null) {
            BeanUtils.copyProperties(form, generalLookupTypeProperties);
        } else {
            logger.debug(
                    "setAdditionalGeneralLookupTypeProperties - no propetries found for general lookup type: ["
                    + form.getLookupTypeCode() + "]");
        }
        logger.debug("setAdditionalGeneralLookupTypeProperties <exit>");
    }

    /**
     * Parses the effective-from text with ApplicationUtils.getDateNew; a null or empty string
     * leaves the object's date untouched.
     */
    private void copyEffectiveFromToDO(GeneralLookupDO generalLookupDO, GeneralLookupsListForm form) {
        logger.debug("copyEffectiveFromToDO <entry>");
        if (StringUtils.isNotEmpty(form.getEffectiveFromStr())) {
            generalLookupDO.setEffectiveFrom(ApplicationUtils.getDateNew(form.getEffectiveFromStr()));
        }
        logger.debug("copyEffectiveFromToDO <exit>");
    }

    /**
     * Same as copyEffectiveFromToDO, for the effective-to date.
     */
    private void copyEffectiveToToDO(GeneralLookupDO generalLookupDO, GeneralLookupsListForm form) {
        logger.debug("copyEffectiveToToDO <entry>");
        if (StringUtils.isNotEmpty(form.getEffectiveToStr())) {
            generalLookupDO.setEffectiveTo(ApplicationUtils.getDateNew(form.getEffectiveToStr()));
        }
        logger.debug("copyEffectiveToToDO <exit>");
    }

    /**
     * Deletes each selected row of the main lookup list. It reports either a success message or a
     * list of the user's delete errors, which are loaded from the DAO.
     */
    public ActionForward deleteGeneralLookups(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteGeneralLookups <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            GeneralLookupsListForm form = (GeneralLookupsListForm) incomingForm;
            ActionMessages messages = super.getActionMessages(request);

            String[] generalLookups = form.getSelectedItems();

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            generalLookupDAO = new GeneralLookupDAO();

            List<GeneralLookupMetadataDO> generalLookupRefMetaList = generalLookupDAO
            .getGeneralLookupMetadata(form.getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUPS_REF_DATA,
                    SCREEN_NAME_GENERAL_LOOKUPS, user);
            // All screen ids for a master screen should be the same (therefore just use
            // the screen id from the first record).  Needed for delete procedure call.
            String generalLookupScreenId = generalLookupRefMetaList.get(0).getScreenId();

            // One DAO call per selected id. Failures come back as ERROR entries in messages, so
            // the loop goes on through all ids unless a call throws.
            for (int i = 0; i < generalLookups.length; i++) {
                generalLookupDAO.deleteGeneralLookup(generalLookups[i], form.getLookupTypeCode(),
                        form.getLookupTypeName(), user, generalLookupScreenId, messages);
            }

            String title = MessageResourcesHelper.getMessage("term.general.lookup");

            // On any error the user's error rows of type "D" are loaded and shown; if the DAO
            // returns null, a message naming the screen's custom validation procedure is added
            // instead.
            if (messages.size("org.apache.struts.action.ERROR") > 0) {
                List generalLookupErrorList = generalLookupDAO.getGeneralLookupErrors(user,
                        "D");

                form.setErrorList(generalLookupErrorList);

                if (generalLookupErrorList != null) {
                    // Stored under "errorsCount" so the page can size the error table.
                    form.setRowCount("errorsCount", generalLookupErrorList.size());
                } else {
                    // Generate appropriate error
                    String customProcName = generalLookupDAO.getCustomValidationProcName(generalLookupScreenId);
                    messages.add("org.apache.struts.action.ERROR",
                            new ActionMessage("error.general.lookup.custom.validation.procedure.failure",
                                    customProcName));
                }

                super.populateActionMessages(request, messages);
                return mapping.findForward(DELETE_FAILURE);
            } else {
                // DELETE SUCCESS
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage(
                        "message.static.delete", title));
            }
            // Publishes the success message added in the branch above; the failure branch has
            // already published and returned.
            super.populateActionMessages(request, messages);
        } catch (SDRException se) {
            logger.error("Failed to delete general lookups", se);
            populateActionErrors(se, request, "error.general.lookup.delete");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to delete general lookups", e);
            populateActionErrors(e, request, "error.general.lookup.delete");
            return mapping.findForward("error");
        }
        logger.debug("deleteGeneralLookups <exit>");
        return mapping.findForward(DELETE_SUCCESS);
    }

    /**
     * Deletes rows from the temporary list by numeric record id, with no per-row messages; success
     * goes to the same forward as a main-list delete.
     */
    public ActionForward deleteUserTempGeneralLookups(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteUserTempGeneralLookups <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            GeneralLookupsListForm form = (GeneralLookupsListForm) incomingForm;

            String[] tempGeneralLookups = form.getSelectedItems();

            generalLookupDAO = new GeneralLookupDAO();

            // delete records from temp general lookup list
            for (int i = 0; i < tempGeneralLookups.length; i++) {
                // Each selected item must parse as a long. A non-numeric value throws
                // NumberFormatException and gives the error forward, but rows deleted earlier in
                // the loop stay deleted.
                generalLookupDAO.deleteTempGeneralLookupRecord(Long.parseLong(tempGeneralLookups[i]));
            }

        } catch (Exception e) {
            logger.error("Failed to delete temporary general lookups", e);
            populateActionErrors(e, request, "error.general.lookup.delete");
            return mapping.findForward("error");
        }
        logger.debug("deleteUserTempGeneralLookups <exit>");
        return mapping.findForward(DELETE_SUCCESS);
    }
}
