/*
 * Serves the adjustments list screen as a Struts dispatch action. It fills the group, type and
 * currency dropdowns, runs filtered searches through AdjustmentsDAO, turns result rows into
 * display beans with their codes resolved, and authorises or rejects the selected adjustments.
 * getAdjustmentsByFilteredCriteria validates the form, searches, copies the criteria into the
 * form's prev fields and saves the form in form history under REQUEST_KEY_ADJUSTMENTS_FORM.
 * getAdjustments can repeat that search from the prev fields, and getAdjustmentsBack restores the
 * saved form. Both search paths read and then remove the session key "AdjustmentBackFormsPath", a
 * "~"-separated trail of screens, and authorisation results reach the next list render through
 * session messages.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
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
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.view.CurrencyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Handles the adjustments grid view.
 */
public class AdjustmentsDispatchAction extends AdjustmentBaseDispatchAction {

    /** Logger for this class */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentsDispatchAction.class);

    // Request keys and forward names
    public static final String REQUEST_KEY_ADJUSTMENTS_FORM = "adjustments.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    public static final String VALIDATION_FAILURE = "validation_failure";
    /**
     * AUTHORISATION_FAILURE and AUTH_REJ_SUCCESS name the same forward, so every outcome of an
     * authorise or reject request leads back to the search screen.
     */
    public static final String AUTHORISATION_FAILURE = "search_adjustments";
    public static final String INVALID_TRANSACTION = "invalid_transaction";
    public static final String AUTH_REJ_SUCCESS = "search_adjustments";

    /** task names */
    private static String[] fullAccessTasks = new String[] {
        "task.adjustment.adjustments.view",
        "task.adjustment.batches.add",
        "task.adjustment.batches.update" };

    /** Default Constructor */
    public AdjustmentsDispatchAction() {
        // Passes the three task names to the AdjustmentBaseDispatchAction constructor.
        super(fullAccessTasks);
    }

    /** Get adjustments back screen
     * @param mapping	The Action Mapping
     * @param form	The ActionForm
     * @param request	The Request
     * @param response	The Response
     */
    public ActionForward getAdjustmentsBack(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws Exception
    {
        logger.debug("getAdjustmentsBack <entry>");

        // Looks up the form that getAdjustmentsByFilteredCriteria saved with setFormHistory after
        // its last successful search, under the same key.
        ActionForm backForm =
            (ActionForm) getFormHistory(request,
                REQUEST_KEY_ADJUSTMENTS_FORM);
        // No form in the history yet, so show the initial list screen.
        if (backForm == null) {
            // With no saved search to restore, the plain list screen is built from the current
            // form instead.
            return getAdjustments(mapping, form, request, response);
        } else {
            logger.debug("getAdjustmentsBack <exit>");
            // Copies the saved values into the request's form bean so that it also carries the
            // restored criteria. The saved form itself is what gets searched next.
            BeanUtils.copyProperties(form, backForm);
            // Runs the saved filter again, so the user comes back to the same filtered list rather
            // than an empty screen.
            return getAdjustmentsByFilteredCriteria(mapping, backForm,
                request, response);
        }
    }

    /** This method returns list of adjustemnts.
     * @param mapping	The Action Mapping
     * @param form	The ActionForm
     * @param request	The Request
     * @param response	The Response
     * @return Action Forward
     */
    @SuppressWarnings("unchecked")
    public ActionForward getAdjustments(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws Exception
    {
        logger.debug("getAdjustments <entry>");

        // A new DAO is created on each call, and the action keeps nothing per request in its
        // fields.
        AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();

        try {
            // Messages that authorizeRejectAdjustments stored with setMessagesInSession are read
            // back and attached to this request, so the list shows them.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            AdjustmentsForm adjForm = null;

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Without a form bean, a new empty AdjustmentsForm is used so the dropdown lists can
            // still be filled.
            if (form == null) {
                adjForm = new AdjustmentsForm();
            } else {
                adjForm = (AdjustmentsForm) form;
            }

            // Get adjustment group
            List adjustmentGroups = adjustmentsDAO.getAdjustmentGroups();

            // Get adjustment types
            List adjustmentTypes = null;
            // The full type list is always loaded, even when a group narrows the dropdown.
            // populateAdjustmentsBeanList needs it to resolve the type description of every row,
            // whatever its group.
            List adjustmentAllTypes = adjustmentsDAO.getAdjustmentTypes();
            if (adjForm.getAdjustmentGroup() != null
                && !adjForm.getAdjustmentGroup().equals("")) {
                adjustmentTypes =
                    adjustmentsDAO.getAdjustmentTypes(adjForm
                        .getAdjustmentGroup());
            }

            // Get list of currencies
            List<CurrencyBean> currencies =
                CurrencyUtils.getCurrencyCodeBeans();

            adjForm.setAdjustmentGroups(adjustmentGroups);

            adjForm.setAdjustmentTypes((adjustmentTypes == null ?
                adjustmentAllTypes : adjustmentTypes));
            adjForm.setCurrencies(SDRUtils.toLabelValueBeans(currencies));

            // The search is repeated only when the request has reload=true and the form's searched
            // flag is "Y". In every other case the result list is set to null, and the screen
            // shows the filters with no rows.
            if ("true".equals(
                ApplicationUtils.getRequestParameter(request, "reload"))) {
                if ("Y".equals(adjForm.getSearched())) {
                    // Do search
                    AdjustmentsDO adjustmentsDO = new AdjustmentsDO();
                    // Criteria come from the prev fields that getAdjustmentsByFilteredCriteria set
                    // after its last search, not from the current inputs. Filter edits that were
                    // never submitted therefore don't change the reloaded result.
                    adjustmentsDO.setAdjustmentGroup(
                        adjForm.getPrevAdjustmentGroup());
                    adjustmentsDO.setAdjustmentType(
                        adjForm.getPrevAdjustmentType());
                    adjustmentsDO.setWorkflowStatus(
                        adjForm.getPrevWorkflowStatus());
                    adjustmentsDO.setAdjustmentCurrency(
                        adjForm.getPrevAdjustmentCurrency());
                    adjustmentsDO.setInputBy(adjForm.getPrevInputBy());
                    adjustmentsDO.setAmountFrom(adjForm.getPrevAmountFrom());
                    adjustmentsDO.setAmountTo(adjForm.getPrevAmountTo());
                    // The stored date bounds are strings, parsed back into dates with
                    // ApplicationUtils.getDateNew.
                    adjustmentsDO.setInputTimeFrom(
                        ApplicationUtils.getDateNew(
                            adjForm.getPrevInputTimeFromStr()));
                    adjustmentsDO.setInputTimeTo(
                        ApplicationUtils.getDateNew(
                            adjForm.getPrevInputTimeToStr()));

                    // Errors already held for the request are merged with the form's own
                    // validation. Any error returns the form through the validation_failure
                    // forward before the DAO is queried.
                    ActionErrors errors = super.getActionErrors(request);
                    errors.add(adjForm.validate(mapping, request));
                    if (errors != null && errors.size() > 0) {
                        request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM,
                            adjForm);
                        super.populateActionErrors(request, errors);
                        return mapping.findForward(VALIDATION_FAILURE);
                    }

                    List adjustmentList =
                        adjustmentsDAO.getAdjustmentsByFilteredCriteria(
                            adjustmentsDO, user);

                    // The full type list is passed so that rows of any type get a description, not
                    // only rows of the selected group.
                    List<AdjustmentsBean> adjustmentGroupsBeansList =
                        populateAdjustmentsBeanList(adjustmentList,
                            adjustmentGroups,
                            adjustmentAllTypes,
                            currencies);

                    adjForm.setAdjustmentsBeanList(adjustmentGroupsBeansList);

                    if (adjustmentGroupsBeansList != null) {
                        // Stores the row count under "listCount" for the list display.
                        adjForm.setRowCount("listCount",
                            adjustmentGroupsBeansList.size());
                    }
                } else {
                    // Don't do search
                    adjForm.setAdjustmentsBeanList(null);
                }
            } else {
                // Don't do search
                adjForm.setAdjustmentsBeanList(null);
            }

            // The back path is removed as soon as it is read, so it applies to this render only.
            // An empty value defaults to "adjustments.do".
            String sBackFormsPath = getKeyValueFromSession(
                request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            adjForm.setBackFormsPath(sBackFormsPath);
            if (sBackFormsPath.length() == 0) {
                adjForm.setBackFormsPath("adjustments.do");
            }

            request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM, adjForm);
        } catch (Exception e) {
            // Every exception ends in the "error" forward; unlike the filtered search, no error
            // message key is added here.
            logger.error("Failed to get adjustments", e);
            return mapping.findForward("error");
        }

        logger.debug("getAdjustments <exit>");
        return mapping.findForward("success");
    }

    /** get the adjustemnts by filtered criteria
     * @param mapping	The ActionMapping
     * @param form 	The ActionForm
     * @param request 	The Request
     * @param response  The Response
     * @return ActionForward the action to forward
     */
    public ActionForward getAdjustmentsByFilteredCriteria(ActionMapping mapping,
        ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("getAdjustmentsByFilteredCriteria <entry>");

        AdjustmentsDAO adjustmentsDAO = null;

        try {
            AdjustmentsForm adjForm = (AdjustmentsForm) form;

            // Reads the same one-shot session key as getAdjustments, which is likewise removed
            // after reading.
            String sBackFormsPath = getKeyValueFromSession(
                request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            adjForm.setBackFormsPath(sBackFormsPath);
            String previousForm = null;
            // An empty trail means the list was opened directly, so the path starts at
            // adjustments.do and the form history is cleared. Otherwise the last entry becomes the
            // previous form and adjustments.do is appended. For example,
            // "batches.do~adjustmentGroups.do" gives previousForm "adjustmentGroups.do" and the
            // path "batches.do~adjustmentGroups.do~adjustments.do".
            if (sBackFormsPath.length() == 0) {
                sBackFormsPath = "adjustments.do";
                clearFormHistory(request);
            } else {
                String[] formArray = sBackFormsPath.split("~");
                previousForm = formArray[formArray.length - 1];
                sBackFormsPath = sBackFormsPath + "~" + "adjustments.do";
            }

            // On return from a lookup screen, the first selected item fills the filter field that
            // belongs to whichever lookup form isSpecifiedFormLast reports.
            String[] selectedItems = adjForm.getSelectedItems();
            if (selectedItems != null && selectedItems.length > 0) {
                if (adjForm.isSpecifiedFormLast("adjustmentGroups.do")) {
                    adjForm.setAdjustmentGroup(selectedItems[0]);
                } else if (adjForm.isSpecifiedFormLast("adjustmentTypes.do")) {
                    adjForm.setAdjustmentType(selectedItems[0]);
                } else if (
                    adjForm.isSpecifiedFormLast("adjustmentAccessGroups.do")) {
                    // Access group items pack several values. Only the part before the first
                    // separator is kept, so "G1~ADJUSTMENT_SEPARATOR~Name" sets the id "G1".
                    String[] selectedItem = selectedItems[0].split(
                        "~ADJUSTMENT_SEPARATOR~");
                    adjForm.setAccessgroupId(selectedItem[0]);
                }
            }
            adjForm.setAdjustmentPreviousForm(previousForm);
            adjForm.setBackFormsPath(sBackFormsPath);

            adjustmentsDAO = new AdjustmentsDAO();

            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            List<GeneralCodesDO> adjustmentGroups =
                adjustmentsDAO.getAdjustmentGroups();

            List< GeneralCodesDO> adjustmentTypes = null;
            if (adjForm.getAdjustmentGroup() != null
                && !adjForm.getAdjustmentGroup().equals("")) {
                adjustmentTypes =
                    adjustmentsDAO.getAdjustmentTypes(
                        adjForm.getAdjustmentGroup());
            } else {
                adjustmentTypes = adjustmentsDAO.getAdjustmentTypes();
            }

            List<CurrencyBean> currencies =
                CurrencyUtils.getCurrencyCodeBeans();


            adjForm.setAdjustmentGroups(adjustmentGroups);
            adjForm.setAdjustmentTypes(adjustmentTypes);
            adjForm.setCurrencies(SDRUtils.toLabelValueBeans(currencies));


            // Validation runs before the DAO query, and a failure sends the form back through
            // validation_failure with its errors.
            ActionErrors errors = super.getActionErrors(request);
            errors.add(adjForm.validate(mapping, request));
            if (errors != null && errors.size() > 0) {
                request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM, adjForm);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            AdjustmentsDO adjustmentsDO = new AdjustmentsDO();
            // BeanUtils copies the properties that share a name. The two time bounds are then set
            // separately from their string forms, overwriting anything copied for them.
            BeanUtils.copyProperties(adjustmentsDO, adjForm);
            copyInputTimeFromToDO(adjustmentsDO, adjForm);
            copyInputTimeToToDO(adjustmentsDO, adjForm);

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            List adjustmentList =
                adjustmentsDAO.getAdjustmentsByFilteredCriteria(adjustmentsDO,
                    user);

            List<AdjustmentsBean> adjustmentGroupsBeansList =
                populateAdjustmentsBeanList(adjustmentList,
                    adjustmentGroups,
                    adjustmentTypes,
                    currencies);

            adjForm.setAdjustmentsBeanList(adjustmentGroupsBeansList);

            // Snapshots the submitted criteria into the prev fields. The reload path in
            // getAdjustments searches again from these values.
            adjForm.setPrevAdjustmentGroup(adjForm.getAdjustmentGroup());
            adjForm.setPrevAdjustmentType(adjForm.getAdjustmentType());
            adjForm.setPrevWorkflowStatus(adjForm.getWorkflowStatus());
            adjForm.setPrevAdjustmentCurrency(
                adjForm.getAdjustmentCurrency());
            adjForm.setPrevInputBy(adjForm.getInputBy());
            adjForm.setPrevAmountFrom(adjForm.getAmountFrom());
            adjForm.setPrevAmountTo(adjForm.getAmountTo());
            adjForm.setPrevInputTimeFromStr(
                adjForm.getInputTimeFromString());
            adjForm.setPrevInputTimeToStr(adjForm.getInputTimeToString());

            // Counts the raw DAO rows, one for each bean built above.
            if (adjustmentList != null) {
                adjForm.setRowCount("listCount", adjustmentList.size());
            }

            request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM, adjForm);

            // Without a page offset in the form, the request attribute "pager.offset" is used so
            // the paging position is kept.
            if ((adjForm.getPageOffSet()) == null
                || ((adjForm.getPageOffSet())).length() == 0) {
                adjForm.setPageOffSet((String) request.getAttribute("pager.offset"));
            }

            // Saves this form for getAdjustmentsBack to restore under the same key.
            setFormHistory(request, REQUEST_KEY_ADJUSTMENTS_FORM,
                adjForm);

        } catch (Exception e) {
            logger.error("Failed to get adjustments", e);
            // Adds the "error.adjustment.groups.get" message before taking the error forward.
            populateActionErrors(e, request, "error.adjustment.groups.get");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /** Populates AdjustemntsBeanList
     * @return List
     */
    @SuppressWarnings("unchecked")
    private List<AdjustmentsBean> populateAdjustmentsBeanList(List adjustmentsList,
        List<GeneralCodesDO> adjustmentGroups,
        List<GeneralCodesDO> adjustmentTypes,
        List<CurrencyBean> currencies) throws IllegalAccessException, InvocationTargetException
    {
        // Each DO is copied into a new bean by property name. Its group, type and currency codes
        // are then resolved by scanning the reference lists, and the first match wins. A code with
        // no match leaves that field as copied.
        List<AdjustmentsBean> adjustmentsBeanList = new LinkedList<AdjustmentsBean>();
        for (int i = 0; i < adjustmentsList.size(); i++) {
            AdjustmentsDO adjustmentsDO = (AdjustmentsDO) adjustmentsList.get(i);
            AdjustmentsBean adjustmentsBean = new AdjustmentsBean();
            BeanUtils.copyProperties(adjustmentsBean, adjustmentsDO);
            for (GeneralCodesDO adjGroup : adjustmentGroups) {
                if (adjGroup.getGeneralCodeId().equals(
                    adjustmentsBean.getAdjustmentGroup())) {
                    adjustmentsBean.setAdjustmentGroupDesc(
                        adjGroup.getDescription());
                    break;
                }
            }

            for (GeneralCodesDO adjType : adjustmentTypes) {
                if (adjType.getGeneralCodeId().equals(
                    adjustmentsBean.getAdjustmentType())) {
                    adjustmentsBean.setAdjustmentTypeDesc(
                        adjType.getDescription());
                    break;
                }
            }

            // The currency field is changed in place: an id equal to a CurrencyBean's currencyId
            // is replaced by that bean's ISO code.
            for (CurrencyBean curr : currencies) {
                if (curr.getCurrencyId().equals(
                    adjustmentsBean.getAdjustmentCurrency())) {
                    adjustmentsBean.setAdjustmentCurrency(
                        curr.getCurrencyIsoCode());
                    break;
                }
            }

            // Unauthorised adjustments show their pending event status
            if (adjustmentsDO.getWorkflowStatus().equals("U"
                )) {
                // For workflow status "U", an event status of "P" or "E" replaces the shown
                // workflow status. Any other event status keeps "U".
                if (adjustmentsDO.getEvent_Status().equals(
                    "P")) {
                    adjustmentsBean.setWorkflowStatus(
                        "P");
                } else if (adjustmentsDO.getEvent_Status().equals(
                    "E")) {
                    adjustmentsBean.setWorkflowStatus(
                        "E");
                }
            }

            // Beans are appended in the DAO's order, so the display keeps the query's ordering.
            adjustmentsBeanList.add(adjustmentsBean);
        }

        return adjustmentsBeanList;
    }

    /**
     * Authorises or rejects the selected adjustments.
     *
     * @param mapping
     *            ActionMapping
     * @param form
     *            ActionForm
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @return ActionForward action form.
     */
    public ActionForward authorizeRejectAdjustments(ActionMapping mapping,
        ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("authorizeRejectAdjustments <entry>");

        AdjustmentsDAO adjustmentsDAO = null;
        try {
            AdjustmentsForm adjForm = (AdjustmentsForm) form;

            adjustmentsDAO = new AdjustmentsDAO();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Each selected item packs several fields joined by "~ADJUSTMENT_SEPARATOR~". The
            // whole split array goes to the DAO together with the user and the action.
            String[] selectedAdjustments = adjForm.getSelectedItems();
            String[] adjIdtypeIdTtNameAuthStatus = null;
            String action = adjForm.getAuthAction();

            boolean success = true;
            // The loop stops at the first item the DAO rejects. Later items are not attempted, and
            // this method does nothing to items already processed.
            for (int i = 0; i < selectedAdjustments.length && success; i++) {
                adjIdtypeIdTtNameAuthStatus =
                    selectedAdjustments[i].split(
                        "~ADJUSTMENT_SEPARATOR~");
                success =
                    adjustmentsDAO.authorizeRejectAdjustment(
                        adjIdtypeIdTtNameAuthStatus, user, action);
            }

            ActionMessages messages = super.getActionMessages(request);
            // The resolved term, with "(s)" appended, becomes the argument of each message.
            String title = MessageResourcesHelper.getMessage(
                "term.adjustment");
            if (!success) {
                // An action of "A" selects the authorise message. Any other value selects the
                // reject message.
                if (action.equals("A")) {
                    messages.add("org.apache.struts.action.ERROR",
                        new ActionMessage("error.adjustment.authorise.limit",
                            title + "(s)"));
                } else {
                    messages.add("org.apache.struts.action.ERROR",
                        new ActionMessage("error.adjustment.reject.limit",
                            title + "(s)"));
                }
                // Messages go into the session rather than the request, so the list screen can
                // pick them up through getMessagesFromSession after the forward.
                setMessagesInSession(request, messages);
                request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM, adjForm);
                // A failure returns early to the same search forward that success uses, differing
                // only in the ERROR message it carries.
                return mapping.findForward(AUTH_REJ_SUCCESS);
            } else {
                if (action.equals("A")) {
                    // Success is reported under the "GLOBAL_INFO_MESSAGE" key rather than as an
                    // error.
                    messages.add("GLOBAL_INFO_MESSAGE",
                        new ActionMessage(
                            "message.static.succesfully.authorized",
                            title + "(s)"));
                } else {
                    messages.add("GLOBAL_INFO_MESSAGE",
                        new ActionMessage(
                            "message.static.succesfully.rejected",
                            title + "(s)"));
                }
                setMessagesInSession(request, messages);
                request.setAttribute(REQUEST_KEY_ADJUSTMENTS_FORM, adjForm);
            }
        } catch (Exception e) {
            logger.error("Failed to authorize/reject adjustments", e);
            // Exceptions are logged and sent to the "error" forward, and no message is added.
            return mapping.findForward("error");
        }

        logger.debug("authorizeRejectAdjustments <exit>");
        return mapping.findForward(AUTH_REJ_SUCCESS);
    }

    /** Copies the input time from value of the form into the DO.
     * @param adjustmentsDO  The AdjustementDO
     * @param adjForm	The AdjustementForm
     */
    public void copyInputTimeFromToDO(AdjustmentsDO
        adjustmentsDO,
        AdjustmentsForm adjForm) throws SDRException
    {
        // A non-empty lower-bound string is parsed with ApplicationUtils.getDateNew. A null or
        // empty string goes to convertDateTimeStringToDate instead.
        if (StringUtils.isNotEmpty(adjForm.getInputTimeFromString())) {
            logger.debug("copyInputTimeFromToDO <entry> Date: "
                + adjForm.getInputTimeFromString());

            adjustmentsDO.setInputTimeFrom(
                ApplicationUtils.getDateNew(
                    adjForm.getInputTimeFromString()));
        } else {
            logger.debug("copyInputTimeFromToDO <entry> Date: "
                + adjForm.getInputTimeFromString());
            adjustmentsDO.setInputTimeFrom(
                convertDateTimeStringToDate(
                    adjForm.getInputTimeFromString()));
        }

        logger.debug("copyInputTimeFromToDO <exit>");
    }

    /** Copies the input time to value of the form into the DO.
     * @param adjustmentsDO  The AdjustementDO
     * @param adjForm	The AdjustementForm
     */
    public void copyInputTimeToToDO(AdjustmentsDO
        adjustmentsDO,
        AdjustmentsForm adjForm) throws SDRException
    {
        // Same branching as copyInputTimeFromToDO, applied to the upper-bound string.
        if (StringUtils.isNotEmpty(adjForm.getInputTimeToString())) {
            logger.debug("copyInputTimeToToDO <entry> Date: "
                + adjForm.getInputTimeToString());

            adjustmentsDO.setInputTimeTo(
                ApplicationUtils.getDateNew(adjForm.getInputTimeToString()));
        } else {
            logger.debug("copyInputTimeToToDO <entry> Date: "
                + adjForm.getInputTimeToString());

            adjustmentsDO.setInputTimeTo(
                convertDateTimeStringToDate(adjForm.getInputTimeToString()));
        }

        logger.debug("copyInputTimeToToDO <exit>");
    }

    /**
     * Converts a date time string in the global Java date format to a Date.
     *
     * @param inputDateTimeString
     *            Date and time string
     * @return new instance of Date class.
     */
    private Date convertDateTimeStringToDate(String inputDateTimeString)
        throws SDRException
    {
        logger.debug("convertDateTimeStringToDate <entry> ");
        Date dateRet = null;

        try {
            // Parses with the global Java date format from ApplicationUtils. An
            // FDRParsingException is wrapped in an SDRException that quotes the input, so callers
            // need only handle SDRException.
            dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
        } catch (FDRParsingException e) {
            throw new SDRException(("Function convertDateTimeStringToDate "
                + "cannot convert inputDateTimeString='")
                + inputDateTimeString + "' to '"
                + "dd-MMM-yyyy HH:mm:ss"
                + "' format.", e);
        }
        logger.debug("convertDateTimeStringToDate <exit>");
        return dateRet;
    }

}
