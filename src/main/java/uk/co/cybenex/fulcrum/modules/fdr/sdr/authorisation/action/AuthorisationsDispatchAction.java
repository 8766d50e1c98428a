/*
 * Runs the static data authorisation screen as a Struts dispatch action: it lists pending changes
 * under a filter, applies a status to the selected changes, and returns to an earlier search.
 * Listing copies the validated form onto an AuthorisationDO filter and fetches a page of rows from
 * AuthorisationDAO. Each row inside the page window then becomes an AuthorisationBean whose change
 * description holds escaped HTML tables of field, parameter, filter or address differences. Status
 * updates pass the selected change ids to the DAO, reload the list through the listing path and
 * add a summary message. The form goes on the request under REQUEST_KEY_AUTHORISATIONS, and the
 * back action reads form history under that same key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.action;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressAuthDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.view.AuthorisationBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.view.AuthorisationsForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterAuthDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParamAuthDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Every public method takes the standard Struts execute arguments so it can be chosen as a
 * dispatch target. Each one answers with the named forwards "success", "error" or
 * VALIDATION_FAILURE, which must exist in the action mapping.
 */
public class AuthorisationsDispatchAction extends SDRBaseDispatchAction {
    /**
     * Shared by all instances. It only records entry and exit traces, flags and failures with
     * their exceptions.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AuthorisationsDispatchAction.class);

    /**
     * Key used both for the request attribute that carries the populated form to the view and for
     * the form history lookup in getAuthorisationsBack, so the two uses must stay in step.
     */
    public static final String REQUEST_KEY_AUTHORISATIONS           = "authorisations";
    /**
     * Forward name returned when form validation adds any message, so the mapping needs a forward
     * with exactly this name.
     */
    public static final String VALIDATION_FAILURE          = "validation_failure";

    /**
     * Task identifiers handed to the base class constructor, which decides how it uses them for
     * access to this action.
     */
    private static String[] fullAccessTasks = {"task.static.data.auths.update", "task.static.data.auths.view"};

    /**
     * Passes the fixed task list up so the base class is configured before any dispatch method
     * runs.
     */
    public AuthorisationsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * get all authorisations
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The ActionForm for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @return ActionForward
     */
    public ActionForward getAuthorisations(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Entry point for a fresh listing; it resets the search status and delegates the real work
        // to the filtered search.
        logger.debug("getAuthorisations <entry>");

        try {
            AuthorisationsForm form = null;
            // Falls back to an empty form when Struts supplies no form or one of another type, so
            // the delegate always receives an AuthorisationsForm.
            if (incomingForm != null && incomingForm instanceof AuthorisationsForm) {
                form = (AuthorisationsForm) incomingForm;
            } else {
                form = new AuthorisationsForm();
            }
            // Forces the search status to "N" so every fresh listing starts from the same status
            // filter, whatever the form held before.
            form.setSearchStatus("N");
            logger.debug("getAuthorisations <exit>");
            // The forward returned by the filtered search, including VALIDATION_FAILURE or
            // "error", is ignored here. This method answers "success" unless an exception escapes,
            // and the delegate catches its own exceptions.
            getAuthorisationsByFilteredCriteria(mapping, form, request, response);

        } catch (Exception e) {
            logger.error("Failed to get Authorisations", e);
            // Adds an error message under the given key to the request before the "error" forward
            // is returned.
            populateActionErrors(e, request, "error.authorisations.get");
            return mapping.findForward("error");
        }

        logger.debug("getAuthorisations <exit>");
        return mapping.findForward("success");
    }

    /**
     * getAuthorisationsByFilteredCriteria
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The ActionForm for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @return ActionForward
     */
    public ActionForward getAuthorisationsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
                                                             HttpServletRequest request,
                                                             HttpServletResponse response) throws Exception {

        // Validates the form, builds a filter from it, loads one page of authorisation rows,
        // converts them to display beans and stores the form on the request for the view.
        logger.debug("getAuthorisationsByFilteredCriteria <entry>");

        // A new DAO is made for each call, so no database state carries over between requests.
        AuthorisationDAO authorisationDAO = new AuthorisationDAO();

        try {

            AuthorisationDO filter = new AuthorisationDO();

            // The cast throws ClassCastException for any other form type, and the generic catch
            // below turns that into the "error" forward.
            AuthorisationsForm form = (AuthorisationsForm) incomingForm;

            // Validation messages are added to the base class message collection for this request.
            // A non-empty collection stops the search before any database call.
            ActionMessages errors = super.getActionMessages(request);
            errors.add(form.validate(mapping, request));

            if (errors != null && errors.size() > 0) {
                // The form is still placed on the request so the view can redisplay what was
                // entered next to the errors.
                request.setAttribute(REQUEST_KEY_AUTHORISATIONS, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Kept aside because the bean copy below also copies the form's status onto the
            // filter. The filter must search by the search status instead.
            String searchStatus = form.getSearchStatus();

            // Copy form fields onto the value object
            BeanUtils.copyProperties(filter, form);

            // Replace the status property with the search status
            filter.setStatus(searchStatus);

            //need another date conversion here
            copyCurrentBusinessDateToDO(filter, form);
            copyPostedOnDateToDO(filter, form);

            // Paging offset comes from the pager request parameter. Missing or empty means the
            // first page, offset 0. A non-numeric value makes Integer.valueOf throw, which ends in
            // the "error" forward.
            String pageOffset = request.getParameter("pager.offset");
            if (pageOffset == null || pageOffset.length() == 0) {
                pageOffset = "0";
            }

            // The DAO receives the offset and the page size and returns the rows that
            // populateAuthorisationsList then walks.
            List authorisationsList = authorisationDAO.getAuthrorisationsByFilteredCriteria(filter, Integer.valueOf(pageOffset), form.getMaxRowsPerPage());

            // The same offset and page size are applied again while building beans. Only list
            // positions from offset to offset plus size minus one get an enriched description;
            // with offset 20 and size 10 that is positions 20 to 29.
            List authorisationsBeansList = populateAuthorisationsList(authorisationsList, Integer.valueOf(pageOffset), form.getMaxRowsPerPage());

            form.setAuthorisationsList(authorisationsBeansList);
            // Writes the saved search status back onto the form, the same value it held before the
            // bean copy, before the form is exposed to the view.
            form.setSearchStatus(searchStatus);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Tells the view whether the current user may authorise. A missing session user counts
            // as not an authoriser.
            form.setAuthoriser(isAuthoriser(user));
            if (authorisationsBeansList != null) {
                // Row count is set under the name "listCount" only when a bean list exists, and it
                // counts every bean returned, not only those in the page window.
                form.setRowCount("listCount", authorisationsBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_AUTHORISATIONS, form);

            return mapping.findForward("success");
        } catch (FDRSystemException fse) {
            logger.error("unable to get AuthorisationManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get Authorisations", se);
            populateActionErrors(se, request, "error.authorisations.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get Authorisations", e);
            populateActionErrors(e, request, "error.authorisations.get");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit path, including the validation and error forwards.
            logger.debug("getAuthorisationsByFilteredCriteria <exit>");
        }

    }


    /**
     * updateStatus from authorisation table
     *
     * @param mapping      The ActionMapping used to select this instance.
     * @param incomingForm The ActionForm for this request.
     * @param request      The HTTP request we are processing.
     * @param response     The HTTP response we are creating.
     * @return ActionForward
     */
    public ActionForward updateStatus(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Applies the form's status to each selected change, then reloads the listing and adds a
        // summary message that depends on how many updates failed.
        logger.debug("updateStatus <entry>");

        AuthorisationDAO authorisationDAO = new AuthorisationDAO();

        try {

            AuthorisationsForm form = (AuthorisationsForm) incomingForm;
            LinkedList changeList = new LinkedList();
            // The selected change ids posted by the view. A null array throws in the loop and ends
            // in the "error" forward through the generic catch.
            String change[] = form.getSelectedItems();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            for (int i = 0; i < change.length; i++) {
                // Each value object carries only the change id. The status and the user are passed
                // to the DAO separately.
                AuthorisationDO authDO = new AuthorisationDO();
                authDO.setChangeId(change[i]);
                changeList.add(authDO);
            }

            // The DAO can add its own errors to this collection, and the summary below reads how
            // many errors it holds.
            ActionMessages messages = super.getActionMessages(request);
            List<String> failedAdjTypes = new ArrayList<String>();
            List<String> failedAdjGroups = new ArrayList<String>();
            // The DAO fills the two failure lists and the messages, and returns whether every
            // update failed. These out-parameters drive which summary message is shown.
            boolean allFailed = authorisationDAO.updateStatuses(form.getStatus(), changeList, user, messages, failedAdjTypes, failedAdjGroups);

            // Selection is cleared before the reload so the redisplayed list shows nothing
            // checked.
            form.setSelectedItems(new String[0]);
            // Reload goes through getAuthorisations, which also resets the search status, so after
            // an update the list is always shown with the default status filter and not the user's
            // last one.
            getAuthorisations(mapping, incomingForm, request, response);

            // For status "A", three outcomes are told apart. Failures recorded in either list, or
            // any error message, give the partial message unless everything failed, in which case
            // no info message is added. With no failures at all the full success message is added.
            if ("A".equals(form.getStatus())) {
                if (failedAdjTypes.size() > 0 || failedAdjGroups.size() > 0) {
                    if (!allFailed) {
                        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.authorisations.other.authorise.status"));
                    }
                } else if (messages.size("org.apache.struts.action.ERROR") > 0) {
                    if (!allFailed) {
                        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.authorisations.other.authorise.status"));
                    }
                } else {
                    messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.authorisations.authorise.status"));
                }
            } else {
                // Any status other than "A" always gets the reject message, whatever failures the
                // DAO reported.
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.authorisations.reject.status"));
            }
            // Publishes the combined DAO errors and summary message to the request after the
            // reload, so they appear on the refreshed page.
            super.populateActionMessages(request, messages);
        } catch (FDRSystemException fse) {
            logger.error("unable to get AuthorisationManager", fse);
            populateActionErrors(fse, request, "error.authorisations.update.status");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to update authorisations status", se);
            populateActionErrors(se, request, "error.authorisations.update.status");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get authorisations  status", e);
            populateActionErrors(e, request, "error.authorisations.update.status");
            return mapping.findForward("error");
        }

        logger.debug("updateStatus <exit>");
        return mapping.findForward("success");
    }



    /**
     * Turns each AuthorisationDO into an AuthorisationBean with the same properties. Only rows
     * whose position falls inside the page window get a rebuilt description with HTML detail; the
     * others keep the description copied from the row.
     */
    private List populateAuthorisationsList(List authorisationsList, int pageOffset, int pageSize)
            throws IllegalAccessException, InvocationTargetException {
        List authorisationBeansList = new LinkedList();
        Iterator iterator = authorisationsList.iterator();
        // Zero-based position in the list, used only to test the page window.
        int rowNum = 0;

        while (iterator.hasNext()) {
            AuthorisationDO authorisationDO = (AuthorisationDO) iterator.next();
            AuthorisationBean authorisationBean = new AuthorisationBean();

            // Copy properties from domain object to backing bean
            BeanUtils.copyProperties(authorisationBean, authorisationDO);

            if (rowNum >= pageOffset && rowNum < (pageOffset + pageSize)) {

                // Three cases follow: rows with change values get a field table plus a
                // table-specific section; rows without change values from a table other than
                // FR_AUTH_GENERAL_LOOKUP get only the description; general lookup rows without
                // change values get a value table.
                if (authorisationDO.getChangeValues() != null) {
                    // Appends a full stop unless the description already ends with one, so the
                    // HTML that follows starts after a finished sentence.
                    String newDescription = authorisationDO.getChangeDescription() + (authorisationDO.getChangeDescription().endsWith(".") ? "" : ".");
                    // Builds the field table only when something other than semicolons is present;
                    // for example ";;" reduces to "" and skips the table.
                    if(!"".equals(authorisationDO.getChangeValues().replaceAll(";",""))) {
                        // Entries are separated by semicolons; each has the form column=values,
                        // for example "NAME=old,new;CODE=NULL,X".
                        String[] values = StringUtils.split(authorisationDO.getChangeValues(), ";");
                        newDescription = newDescription + "<BR/><BR/>" +
                                "<TABLE CELLSPACING=\"1\" CELLPADDING=\"2\" WIDTH=\"100%\"> " +
                                "<TR><TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#f0e9b4;\">Field Name</TH>" +
                                "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#f0e9b4;\">Original Value</TH>" +
                                "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#f0e9b4;\">New Value</TH></TR>";
                        // Fetched once per row before the loop, so general lookup rows show labels
                        // from the DAO. Every other table uses message resources.
                        HashMap<String, String> generalLookupFieldLabels = null;
                        if (authorisationDO.getTableName().equals("FR_AUTH_GENERAL_LOOKUP")) {
                            GeneralLookupDAO glDAO = new GeneralLookupDAO();
                            generalLookupFieldLabels = glDAO.getGetGeneralLookupFieldLabels(authorisationDO.getChangeId());
                        }
                        for (int i = 0; i < values.length; i++) {
                            String[] columnAndValues = StringUtils.split(values[i], '=');
                            String columnName = "";
                            if (!authorisationDO.getTableName().equals("FR_AUTH_GENERAL_LOOKUP")) {
                                // Looks up the message key "label." plus the column and falls back
                                // to the raw column name. For "NAME=old,new" the label comes from
                                // "label.NAME", or "NAME" when that key is absent.
                                columnName = columnAndValues.length > 0 ? MessageResourcesHelper.getMessagex("label." + columnAndValues[0], columnAndValues[0]) : "Undefined";
                            } else {
                                if (columnAndValues.length > 0) {
                                    // A general lookup column missing from the fetched label map,
                                    // or a null map, is shown as "Undefined".
                                    columnName = (generalLookupFieldLabels != null && generalLookupFieldLabels.containsKey(columnAndValues[0])) ? generalLookupFieldLabels.get(columnAndValues[0]) : "Undefined";
                                } else {
                                    columnName = "Undefined";
                                }
                            }
                            // An entry with no text after the equals sign produces no table row at
                            // all.
                            if (columnAndValues.length > 1) {
                                String splitOrgNewValuesSeparator = ",";
                                String originalAndNewValues[] = null;
                                // The separator between the original and new value depends on the
                                // database dialect. Oracle uses a comma, so "old,new" gives
                                // ["old", "new"].
                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    splitOrgNewValuesSeparator = ",";
                                    originalAndNewValues = StringUtils.split(columnAndValues[1], splitOrgNewValuesSeparator);
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // Teradata uses the literal three-character separator "|~|",
                                    // escaped here because String.split takes a regular
                                    // expression, so "old|~|new" gives ["old", "new"].
                                    splitOrgNewValuesSeparator = "\\|~\\|";
                                    originalAndNewValues = columnAndValues[1].split(splitOrgNewValuesSeparator);
                                }
                                // Missing parts become empty strings. A value with no separator,
                                // such as "old", gives original "old" and new "".
                                String orginalValue = originalAndNewValues.length > 0 ? originalAndNewValues[0] : "";
                                String newValue = originalAndNewValues.length > 1 ? originalAndNewValues[1] : "";
                                if (columnAndValues.length != 0) {
                                    newDescription = newDescription + "<TR>";
                                    // An original value of the literal text "NULL" is shown as an
                                    // empty cell, and the new value cell then drops NOWRAP so long
                                    // values can wrap.
                                    if (!"NULL".equals(orginalValue)) {
                                        newDescription = newDescription + "<TD ALIGN=\"left\" NOWRAP>" + html(columnName) + "</TD>"
                                                + "<TD ALIGN=\"left\" NOWRAP >" + html(orginalValue) + "</TD>"
                                                + "<TD ALIGN=\"left\" NOWRAP >" + html(newValue) + "</TD>";
                                    } else {
                                        newDescription = newDescription + "<TD ALIGN=\"left\" NOWRAP>" + html(columnName) + "</TD>"
                                                + "<TD></TD>"
                                                + "<TD ALIGN=\"left\">" + html(newValue) + "</TD>";
                                    }
                                    newDescription = newDescription + "</TR>";
                                }
                            }
                        }
                        // The table is closed after all entries, even when no entry produced a
                        // row, leaving a header-only table.
                        newDescription = newDescription + "</TABLE><BR/>";
                    }

                    // Engine parameter set changes add a second table listing each parameter
                    // change loaded by change id, with seven columns whose header labels come from
                    // message resources with English fallbacks.
                    if (authorisationDO.getTableName().equals("FR_AUTH_ENGINE_PARAMETER_SET")) {
                        EngineParameterSetDAO epsDAO = new EngineParameterSetDAO();
                        List<EngineParamAuthDO> paramChangeList = epsDAO.getParamChangeList(authorisationDO.getChangeId());
                        // With no parameter changes the "no differences" message is appended
                        // without checking isDifferentFromOriginal, unlike the address and default
                        // cases.
                        if (paramChangeList.size() > 0) {
                            newDescription = newDescription +
                                    "<TABLE CELLSPACING=\"1\" CELLPADDING=\"2\" WIDTH=\"100%\"> " +
                                    "<caption style=\"font-weight:bold;\">Parameter Changes</caption>" +
                                    "<TR><TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Action</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">" + MessageResourcesHelper.getMessagex("label.engine.parameter.type.id", "Parameter Type Id") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.engine.parameter.value", "Value") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.engine.parameter.value", "Value") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.engine.parameter.value.type", "Value Type") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.engine.parameter.value.type", "Value Type") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">" + MessageResourcesHelper.getMessagex("label.engine.parameter.locked", "Locked") + "</TH>" +
                                    "</TR>";
                            // Each cell goes through html, so a null field shows as the text
                            // "null" and markup inside values is escaped.
                            for (EngineParamAuthDO engineParamAuthDO : paramChangeList) {
                                newDescription = newDescription +
                                        "<TR><TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getAction()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getParameterTypeID()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getOldValue()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getNewValue()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getOldValueType()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getNewValueType()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineParamAuthDO.getLocked()) + "</TD>" +
                                        "</TR>";
                            }
                            newDescription = newDescription + "</TABLE><BR/>";
                        } else {
                            newDescription = newDescription + "<BR/><BR/>" + MessageResourcesHelper.getMessagex("message.authorisations.no.differences.found", "No differences have been found.") + "<BR/><BR/>";
                        }
                    } else if (authorisationDO.getTableName().equals("FR_AUTH_ENGINE_FILTER_SET")) {
                        EngineFilterSetDAO efsDAO = new EngineFilterSetDAO();
                        List<EngineFilterAuthDO> filterChangeList = efsDAO.getFilterChangeList(authorisationDO.getChangeId());
                        if (filterChangeList.size() > 0) {
                            newDescription = newDescription +
                                    "<TABLE CELLSPACING=\"1\" CELLPADDING=\"2\" WIDTH=\"100%\"> " +
                                    "<caption style=\"font-weight:bold;\">Filter Changes</caption>" +
                                    "<TR><TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Action</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.name", "Filter Name") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.name", "Filter Name") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.attribute.id", "Filter Attribute") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.attribute.id", "Filter Attribute") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.value", "Filter Value") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.engine.filter.set.filter.value", "Filter Value") + "</TH>" +
                                    "</TR>";
                            for (EngineFilterAuthDO engineFilterAuthDO : filterChangeList) {
                                newDescription = newDescription +
                                        "<TR><TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getAction()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getOldFilterName()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getNewFilterName()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getOldFilterAttribute()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getNewFilterAttribute()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getOldFilterValue()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(engineFilterAuthDO.getNewFilterValue()) + "</TD>" +
                                        "</TR>";
                            }
                            newDescription = newDescription + "</TABLE><BR/>";
                        } else {
                            newDescription = newDescription + "<BR/><BR/>" + MessageResourcesHelper.getMessagex("message.authorisations.no.differences.found", "No differences have been found.") + "<BR/><BR/>";
                        }
                    } else if (authorisationDO.getTableName().equals("FR_AUTH_PARTY_LEGAL")) {
                        AddressDAO addressDAO = new AddressDAO();
                        List<AddressAuthDO> addressChangeList = addressDAO.getAddressChangeList(authorisationDO.getChangeId());
                        if (addressChangeList.size() > 0) {
                            newDescription = newDescription +
                                    "<TABLE CELLSPACING=\"1\" CELLPADDING=\"2\" WIDTH=\"100%\"> " +
                                    "<caption style=\"font-weight:bold;\">Address Changes</caption>" +
                                    "<TR><TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Action</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">" + MessageResourcesHelper.getMessagex("label.address.edit.address.clicode", "Address Clicode") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.type.id", "Address Type") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.type.id", "Address Type") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.city.id", "City Id") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.city.id", "City Id") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.active", "Active") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.active", "Active") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.line1", "Address Line 1") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.line1", "Address Line 1") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.line2", "Address Line 2") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.line2", "Address Line 2") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.line3", "Address Line 3") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.line3", "Address Line 3") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.line4", "Address Line 4") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.line4", "Address Line 4") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.address.line5", "Address Line 5") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.address.line5", "Address Line 5") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.main.email", "Main Email") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.main.email", "Main Email") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.main.fax", "Main Fax") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.main.fax", "Main Fax") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.main.phone" , "Main Phone") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.main.phone" , "Main Phone") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.postcode" , "Postcode") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.postcode" , "Postcode") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.www.url" , "WWW Url") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.www.url" , "WWW Url") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">Original " + MessageResourcesHelper.getMessagex("label.address.edit.notes.text" , "Notes Text") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd hideable\" STYLE=\"background-color:#d9f0b4;\">New " + MessageResourcesHelper.getMessagex("label.address.edit.notes.text" , "Notes Text") + "</TH>" +
                                    "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#d9f0b4;\"><a class=\"toggler\" href=\"#/\">Show all columns &gt;&gt;</a></TH>" +
                                    "</TR>";
                            for (AddressAuthDO addressAuthDO : addressChangeList) {
                                newDescription = newDescription +
                                        "<TR><TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getAction()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getAddressClicode()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getOldAddressTypeId()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getNewAddressTypeId()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getOldCityId()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getNewCityId()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getOldActive()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getNewActive()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getOldAddressLine1()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP>" + html(addressAuthDO.getNewAddressLine1()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldAddressLine2()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewAddressLine2()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldAddressLine3()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewAddressLine3()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldAddressLine4()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewAddressLine4()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldAddressLine5()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewAddressLine5()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldMainEmail()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewMainEmail()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldMainFax()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewMainFax()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldMainPhone()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewMainPhone()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldPostcode()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewPostcode()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldWwwUrl()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewWwwUrl()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getOldNotesText()) + "</TD>" +
                                        "<TD ALIGN=\"left\" NOWRAP CLASS=\"hideable\">" + html(addressAuthDO.getNewNotesText()) + "</TD>" +
                                        "</TR>";
                            }
                            newDescription = newDescription + "</TABLE><BR/>";
                        } else {
                            // With no address rows the "no differences" message appears only when
                            // the row is not marked as different from the original.
                            if (!authorisationDO.isDifferentFromOriginal()) {
                                newDescription = newDescription + "<BR/><BR/>" + MessageResourcesHelper.getMessagex("message.authorisations.no.differences.found", "No differences have been found.") + "<BR/><BR/>";
                            }
                        }
                    } else {
                        // Every other table gets only the field table, plus the "no differences"
                        // message when the row is not marked as different.
                        if (!authorisationDO.isDifferentFromOriginal()) {
                            newDescription = newDescription + "<BR/><BR/>" + MessageResourcesHelper.getMessagex("message.authorisations.no.differences.found", "No differences have been found.") + "<BR/><BR/>";
                        }
                    }
                    // The bean copy made earlier held the plain description; this replaces it with
                    // the HTML version.
                    authorisationBean.setChangeDescription(newDescription);
                } else if (!authorisationDO.getTableName().equals("FR_AUTH_GENERAL_LOOKUP")) {

                   // Same full stop rule as above, with the "no differences" message added when
                   // the row is not marked as different; no tables are built because there are no
                   // change values.
                   String newDescription = authorisationDO.getChangeDescription() + (authorisationDO.getChangeDescription().endsWith(".") ? "" : ".");
                   if (!authorisationDO.isDifferentFromOriginal()) {
                       newDescription = newDescription + "<BR/><BR/>" + MessageResourcesHelper.getMessagex("message.authorisations.no.differences.found", "No differences have been found.") + "<BR/><BR/>";
                   }
                   authorisationBean.setChangeDescription(newDescription);
                } else {
                   // General lookup rows without change values show a two-column table of
                   // description and general code id. A null or empty value list leaves a
                   // header-only table.
                   String newDescription = authorisationDO.getChangeDescription() +
                        (authorisationDO.getChangeDescription().endsWith(".") ? "" : ".") + "<BR/><BR/>" +
                        "<TABLE CELLSPACING=\"1\" CELLPADDING=\"2\" WIDTH=\"100%\"> " +
                        "<TR>" +
                        "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#f0e9b4;\">Field Name</TH>" +
                        "<TH ALIGN=\"Left\" CLASS=\"thtd\" STYLE=\"background-color:#f0e9b4;\">Value</TH>" +
                        "</TR>";
                    GeneralLookupDAO glDAO = new GeneralLookupDAO();
                    List<GeneralCodesDO> valueList = glDAO.getGeneralLookupColumnValueList(authorisationDO.getChangeId());
                    if (null != valueList && valueList.size()>0) {
                        for  (GeneralCodesDO generalCodesDO : valueList) {
                            newDescription = newDescription +
                                    "<TR><TD ALIGN=\"left\" NOWRAP>" + html(generalCodesDO.getDescription()) + "</TD>" +
                                    "<TD ALIGN=\"left\">" + html(generalCodesDO.getGeneralCodeId()) + "</TD>" +
                                    "</TR>";
                        }
                    }
                    newDescription = newDescription + "</TABLE><BR/>";
                    authorisationBean.setChangeDescription(newDescription);
                }
            }
            // The position advances for every row, in or out of the window, so the window always
            // refers to positions in the full list.
            rowNum++;
            // Every row is returned, so the bean list always has the same length and order as the
            // input list.
            authorisationBeansList.add(authorisationBean);
        }
        return authorisationBeansList;
    }

    /**
     * Every value put into the generated HTML passes through here. String.valueOf turns null into
     * the text "null", and escapeHtml turns characters such as < and & into entities, so values
     * cannot inject markup.
     */
    private static String html(Object value) {
        return StringEscapeUtils.escapeHtml(String.valueOf(value));
    }

    /**
     * Reports whether the user's allowed tasks include the authorise task. The answer is false for
     * a null user.
     */
    private boolean isAuthoriser(FDRUser user) {
        logger.debug("isAuthoriser <entry>");
        boolean isAnAuthoriser = false;

        if (user == null) {
            return isAnAuthoriser;
        }

        // Obtain the list of tasks that the user is allowed to perform
        List usersTaskList = user.getAllowedTaskList();

        // Check if the authoriser task is assigned to the user
        TaskDO authoriserTask = new TaskDO("task.static.data.authorise.updates");
        // The match uses List.contains, which relies on TaskDO equality with a TaskDO built from
        // just the task name.
        isAnAuthoriser = usersTaskList.contains(authoriserTask);

        logger.debug("isAnAuthoriser:" + isAnAuthoriser);
        logger.debug("isAuthoriser <exit>");
        return isAnAuthoriser;
    }


    /**
     * Returns to the last search by reading the form stored in form history under the shared key
     * and running the filtered search with it again; with no stored form it starts a fresh
     * listing.
     */
    public ActionForward getAuthorisationsBack(ActionMapping mapping, ActionForm incomingForm,
                                               HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getAuthorisationsBack <entry>");

        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_AUTHORISATIONS);

        if (form == null) {
            // With no history the fresh listing resets the search status, so the user sees the
            // default list instead of an error.
            return getAuthorisations(mapping, incomingForm, request, response);
        }
        logger.debug("getAuthorisationsBack <exit>");

        // Copies the stored criteria onto the form Struts supplied so both hold the same values.
        // The search itself runs on the stored form.
        BeanUtils.copyProperties(incomingForm, form);
        return getAuthorisationsByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * converts from a String to a Date for the Current Bank Date
     *
     * @param filter
     * @param form
     */
    private void copyCurrentBusinessDateToDO(AuthorisationDO filter, AuthorisationsForm form) {
        // Parses the business date string only when it is non-empty; otherwise the filter's date
        // is left untouched by this method. The parse format is whatever
        // ApplicationUtils.getDateNew accepts.
        logger.debug("copyCurrentBusinessDateToDO <entry> Date: " + form.getCurrentBusinessDateStr());
        if (StringUtils.isNotEmpty(form.getCurrentBusinessDateStr())) {
            filter.setCurrentBusinessDate(ApplicationUtils.getDateNew(form.getCurrentBusinessDateStr()));
        }
        logger.debug("copyCurrentBusinessDateToDO <exit>");
    }

    /**
     * converts from a String to a Date for the Posted On Date
     *
     * @param filter
     * @param form
     */
    private void copyPostedOnDateToDO(AuthorisationDO filter, AuthorisationsForm form) {
        // Same rule as the business date: an empty or null posted-on string leaves the filter's
        // date untouched, and any other value is parsed with ApplicationUtils.getDateNew.
        logger.debug("copyPostedOnDateToDO <entry> Date: " + form.getPostedOnDateStr());
        if (StringUtils.isNotEmpty(form.getPostedOnDateStr())) {
            filter.setPostedOnDate(ApplicationUtils.getDateNew(form.getPostedOnDateStr()));
        }
        logger.debug("copyPostedOnDateToDO <exit>");
    }

}
