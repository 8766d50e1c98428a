/*
 * Struts dispatch actions behind a list-of-values popup used by the journal line detail screen.
 * searchJournalLov validates the popup's search form, copies it into a JournalLovDO together with
 * the user's entities, asks the JournalManager for matching values and puts the filled form back
 * on the request under "journal.lov". selectLovValue and closeLov both fetch the journal line form
 * kept under "journal.detail" through getFormHistory. selectLovValue first writes the chosen value
 * into the field named by the request, and closeLov leaves the form unchanged. Both then put the
 * form back on the request and call getDetailLOVs to rebuild every drop-down list the detail page
 * needs. Each method opens its own JournalManager and UserManager and closes them in a finally
 * block, so no manager outlives a request.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.action.dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLookupDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLovDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalMetaDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLovForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Dispatcher for the journal line list-of-values lookup.
 */
public class JournalLovDispatcher
    extends JournalBaseDispatchAction
{ // Start class JournalLovDispatcher
    /**
     * The logger is obtained for JournalBaseDispatchAction.class, so entries written from this
     * dispatcher appear under the base class's logger name.
     */
    private FdrLogger logger =
        (FdrLogger)FdrLogger.getLogger(JournalBaseDispatchAction.class);

    /**
     * Forward names are resolved through ActionMapping.findForward, so each one must match a
     * forward defined for this action's mapping.
     */
    private static final String LOV_SUCCESS = "journalLovSuccess";

    private static final String VIEW_JOURNAL_LIST = "viewJournalList";

    private static final String SELECT_SUCCESS = "selectSuccess";

    private static final String CLOSE_SUCCESS = "closeSuccess";

    private static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Task identifiers handed to the base class constructor; the array is static, so every
     * instance of this dispatcher passes the same two entries.
     */
    private static String[] fullAccessTasks =
        {"task.madj.journal.line.update",
            "task.madj.journal.line.add"};

    public JournalLovDispatcher()
    {
        super(fullAccessTasks);
    }

    /**
     * Runs the LOV search: it validates, builds the query object, fetches values, and forwards to
     * journalLovSuccess on success, validation_failure when the form rejects its input, or error
     * on any exception.
     */
    public ActionForward searchJournalLov(ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        JournalManager manager = null;
        UserManager userMgr = null;
        try
        {
            JournalLovForm inputForm = (JournalLovForm)incomingForm;
            // The base class supplies the error collection for this request, and the form's own
            // validation messages are appended to it. Anything already present therefore also
            // counts as a failure at the size check below.
            ActionErrors errors = super.getActionErrors(request);
            errors.add(inputForm.validate(mapping, request));

            if (errors != null && errors.size() > 0)
            { // Something went wrong - validation of page
                // The rejected form is put back under the same key the success path uses, so the
                // popup redisplays what the user entered alongside the error messages.
                request.setAttribute("journal.lov", inputForm);
                super.populateActionErrors(request, errors);

                // Return to original page
                return mapping.findForward(VALIDATION_FAILURE);
            }

            JournalLovDO input = new JournalLovDO();
            // BeanUtils copies each same-named readable property from the form into the DO; the
            // destination is the first argument.
            BeanUtils.copyProperties(input, inputForm);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            userMgr = new UserManager(user);
            // The user's entities are reloaded before getEntities is read on the next line, so the
            // search is scoped by the list as it stands after that reload.
            userMgr.reloadEntities(user);
            input.setEntities(user.getEntities());
            // Entity code and parent id are set explicitly after the bulk copy, so these two
            // always carry the form getters' values whatever the copy did with them.
            input.setEntityCode(inputForm.getEntityCode());
            input.setParentId(inputForm.getParentId());

            manager = super.getJournalManager(request);
            // The result may be null; in that case the form holds null values and no row count is
            // set. For a list of 12 rows, listCount is set to 12.
            List values = manager.getLovValues(input);
            inputForm.setValues(values);
            if (values != null)
            {
                inputForm.setRowCount("listCount", values.size());
            }

            request.setAttribute("journal.lov", inputForm);
        }
        catch (SubLedgerException e)
        {
            // Both catch blocks log, record the general journal error key and forward to "error";
            // they differ only in the log message.
            logger.error(".searchJournalLov()", e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(".searchJournalLov() Unhandled exception "
                + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }
        finally
        {
            // This runs on every exit, including the validation return, when both managers are
            // still null because neither has been assigned yet.
            JournalManager.close(manager);
            UserManager.close(userMgr);
        }

        return mapping.findForward(LOV_SUCCESS);
    }

    /**
     * Copies a value chosen in the popup back into the journal line form. The COLNAME, SRCID,
     * FDRDESC and RELVAL request parameters give the target column, its value, its description and
     * its related value.
     */
    public ActionForward selectLovValue(ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        try
        {
            // A missing COLNAME leaves columName null, so the first equals call below throws; the
            // catch block turns that into the error forward.
            String columName = request.getParameter("COLNAME");
            String sourceId = request.getParameter("SRCID");
            String fdrDesc = request.getParameter("FDRDESC");
            String relatedValue = request.getParameter("RELVAL");

            // The journal line form must have been stored earlier under "journal.detail". If none
            // is found, the thrown exception is caught below and the user is sent to the error
            // forward.
            Object form = getFormHistory(request, "journal.detail");
            JournalLineForm outputForm = null;
            if (form == null)
            {
                throw new SubLedgerException("Unexpectedly found JournalLineForm empty");
            }

            outputForm = (JournalLineForm)form;

            // Column names are matched exactly and case-sensitively. For COLNAME=SEGMENT_3, the
            // value, description and related value go to segment3, segment3Desc and
            // segment3RelatedVal. A name that matches no branch changes nothing, yet the form is
            // still re-stored and the method still forwards to selectSuccess.
            if (columName.equals("SEGMENT_1"))
            { // Accounting segment 1
                outputForm.setSegment1(sourceId);
                outputForm.setSegment1Desc(fdrDesc);
                outputForm.setSegment1RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_2"))
            { // Accounting segment 2
                outputForm.setSegment2(sourceId);
                outputForm.setSegment2Desc(fdrDesc);
                outputForm.setSegment2RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_3"))
            { // Accounting segment 3
                outputForm.setSegment3(sourceId);
                outputForm.setSegment3Desc(fdrDesc);
                outputForm.setSegment3RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_4"))
            { // Accounting segment 4
                outputForm.setSegment4(sourceId);
                outputForm.setSegment4Desc(fdrDesc);
                outputForm.setSegment4RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_5"))
            { // Accounting segment 5
                outputForm.setSegment5(sourceId);
                outputForm.setSegment5Desc(fdrDesc);
                outputForm.setSegment5RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_6"))
            { // Accounting segment 6
                outputForm.setSegment6(sourceId);
                outputForm.setSegment6Desc(fdrDesc);
                outputForm.setSegment6RelatedVal(relatedValue);
            }
            else if (columName.equals("SEGMENT_7"))
            { // Accounting segment 7
                outputForm.setSegment7(sourceId);
                outputForm.setSegment7Desc(fdrDesc);
                outputForm.setSegment7RelatedVal(relatedValue);

            }
            else if (columName.equals("SEGMENT_8"))
            { // Accounting segment 8
                outputForm.setSegment8(sourceId);
                outputForm.setSegment8Desc(fdrDesc);
                outputForm.setSegment8RelatedVal(relatedValue);

            }
            else if (columName.equals("SEGMENT_9"))
            { // Accounting segment 9
                outputForm.setSegment9(sourceId);
                outputForm.setSegment9Desc(fdrDesc);
                outputForm.setSegment9RelatedVal(relatedValue);

            }
            else if (columName.equals("SEGMENT_10"))
            { // Accounting segment 10
                outputForm.setSegment10(sourceId);
                outputForm.setSegment10Desc(fdrDesc);
                outputForm.setSegment10RelatedVal(relatedValue);

            }
            else if (columName.equals("ATTRIBUTE_1"))
            { // Analysis field
                outputForm.setAttribute1(sourceId);
                outputForm.setAttribute1Desc(fdrDesc);
                outputForm.setAttribute1RelatedVal(relatedValue);
            }
            else if (columName.equals("ATTRIBUTE_2"))
            { // Analysis field
                outputForm.setAttribute2(sourceId);
                outputForm.setAttribute2Desc(fdrDesc);
                outputForm.setAttribute2RelatedVal(relatedValue);
            }
            else if (columName.equals("ATTRIBUTE_3"))
            { // Analysis field
                outputForm.setAttribute3(sourceId);
                outputForm.setAttribute3Desc(fdrDesc);
                outputForm.setAttribute3RelatedVal(relatedValue);
            }
            else if (columName.equals("ATTRIBUTE_4"))
            { // Analysis field
                outputForm.setAttribute4(sourceId);
                outputForm.setAttribute4Desc(fdrDesc);
                outputForm.setAttribute4RelatedVal(relatedValue);
            }
            else if (columName.equals("ATTRIBUTE_5"))
            { // Analysis field
                outputForm.setAttribute5(sourceId);
                outputForm.setAttribute5Desc(fdrDesc);
                outputForm.setAttribute5RelatedVal(relatedValue);
            }
            else if (columName.equals("REFERENCE_1"))
            { // Analysis field
                outputForm.setReference1(sourceId);
                outputForm.setReference1Desc(fdrDesc);
                outputForm.setReference1RelatedVal(relatedValue);
            }
            else if (columName.equals("REFERENCE_2"))
            { // Analysis field
                outputForm.setReference2(sourceId);
                outputForm.setReference2Desc(fdrDesc);
                outputForm.setReference2RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_3"))
            { // Analysis field
                outputForm.setReference3(sourceId);
                outputForm.setReference3Desc(fdrDesc);
                outputForm.setReference3RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_4"))
            { // Analysis field
                outputForm.setReference4(sourceId);
                outputForm.setReference4Desc(fdrDesc);
                outputForm.setReference4RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_5"))
            { // Analysis field
                outputForm.setReference5(sourceId);
                outputForm.setReference5Desc(fdrDesc);
                outputForm.setReference5RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_6"))
            { // Analysis field
                outputForm.setReference6(sourceId);
                outputForm.setReference6Desc(fdrDesc);
                outputForm.setReference6RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_7"))
            { // Analysis field
                outputForm.setReference7(sourceId);
                outputForm.setReference7Desc(fdrDesc);
                outputForm.setReference7RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_8"))
            { // Analysis field
                outputForm.setReference8(sourceId);
                outputForm.setReference8Desc(fdrDesc);
                outputForm.setReference8RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_9"))
            { // Analysis field
                outputForm.setReference9(sourceId);
                outputForm.setReference9Desc(fdrDesc);
                outputForm.setReference9RelatedVal(relatedValue);

            }
            else if (columName.equals("REFERENCE_10"))
            { // Analysis field
                outputForm.setReference10(sourceId);
                outputForm.setReference10Desc(fdrDesc);
                outputForm.setReference10RelatedVal(relatedValue);

            }
            // The drop-downs are rebuilt after the new value is written because getDetailLOVs
            // takes a dependent list's parent id from the form's segment fields. Choosing a
            // SEGMENT_n value therefore changes which values its child lists receive.
            request.setAttribute("journal.detail", outputForm);
            getDetailLOVs(request, outputForm);
        }
        catch (Exception e)
        {
            // Failures from getDetailLOVs arrive here as SubLedgerException and are handled like
            // any other error.
            logger.error(".selectLovValue() Unhandled exception "
                + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }

        return mapping.findForward(SELECT_SUCCESS);
    }

    /**
     * Dismisses the popup without changing the line form, but still rebuilds the detail page's
     * lists because request attributes do not carry over from the earlier request.
     */
    public ActionForward closeLov(ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        try
        {
            Object form = getFormHistory(request, "journal.detail");
            JournalLineForm outputForm = null;
            if (form == null)
            {
                // A missing stored form is reported through the catch below and the error forward,
                // the same way as in selectLovValue.
                throw new SubLedgerException("Unexpectedly found JournalLineForm empty");
            }

            outputForm = (JournalLineForm)form;
            request.setAttribute("journal.detail", outputForm);
            getDetailLOVs(request, outputForm);
        }
        catch (Exception e)
        {
            logger.error(".closeLov() Unhandled exception "
                + e.toString(), e);
            populateActionErrors(e, request, "error.journal.general");
            return mapping.findForward("error");
        }

        return mapping.findForward(CLOSE_SUCCESS);
    }

    /**
     * Loads the drop-down lists needed by the journal line detail screen.
     *
     * @throws SubLedgerException
     */
    private void getDetailLOVs(HttpServletRequest request,
        JournalLineForm incomingForm)
        throws SubLedgerException
    {

        // Loads the metadata, currencies and account pick list, then one list of values per
        // drop-down column. Each is stored as a request attribute that the detail page reads.
        logger.debug("getDetailLOVs <entry>");
        JournalManager manager = null;
        AccountDAO accountDAO = null;
        UserManager userMgr = null;
        try
        {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            manager = super.getJournalManager(request);
            List metaList = null;
            // The metadata list is stored here and again after the loop under the same key; both
            // calls store the same list object.
            List meta = JournalHelper.getMetaData(request);
            request.setAttribute("journal.list.meta.data", meta);
            List<CurrencyDO> currencies = new CurrencyDAO().getCurrencies();
            request.setAttribute("journal.list.currencies", currencies);
            accountDAO = new AccountDAO();
            List<AccountDO> accounts = accountDAO.getAccountsPickList();
            request.setAttribute("journal.list.accounts", accounts);
            userMgr = new UserManager(user);
            // Entities are reloaded before the loop, so both the lookups below and the
            // "journal.list.entities" attribute use the list as it stands after this reload.
            userMgr.reloadEntities(user);
            JournalMetaDO metaDO = null;
            JournalLookupDO lookup = null;
            // Only columns flagged as used on screen and typed as DROPDOWN_LIST cause a query;
            // every other column is skipped and gets no attribute.
            for (Iterator iterator = meta.iterator(); iterator.hasNext();)
            {
                metaDO = (JournalMetaDO)iterator.next();
                if (metaDO.getColumnUsedOnScreen())
                { // Usable field
                    if (metaDO.getColumnLookupType() == JournalMetaDO.DROPDOWN_LIST)
                    { // Drop-down
                        metaList = new ArrayList();

                        // A fresh lookup object is built for each column, so a parent id set for
                        // one column cannot carry over to the next column, whose parent may not be
                        // a segment.
                        lookup = new JournalLookupDO();
                        lookup.setEntities(user.getEntities());
                        lookup.setEntityCode(incomingForm.getEntity());
                        lookup.setViewName(metaDO.getColumnViewName());
                        lookup.setJournalSourceType(incomingForm.getJournalSourceType());
                        // Parent names are compared case-insensitively against SEGMENT_1 to
                        // SEGMENT_10. For a column whose parent is "segment_2", the parent id is
                        // the form's current segment2 value. Any other parent name leaves the
                        // parent id unset.
                        if ("SEGMENT_1".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment1());
                        }
                        else if ("SEGMENT_2".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment2());
                        }
                        else if ("SEGMENT_3".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment3());
                        }
                        else if ("SEGMENT_4".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment4());
                        }
                        else if ("SEGMENT_5".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment5());
                        }
                        else if ("SEGMENT_6".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment6());
                        }
                        else if ("SEGMENT_7".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment7());
                        }
                        else if ("SEGMENT_8".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment8());
                        }
                        else if ("SEGMENT_9".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment9());
                        }
                        else if ("SEGMENT_10".equalsIgnoreCase(metaDO.getColumnParentName()))
                        {
                            lookup.setParentId(incomingForm.getSegment10());
                        }

                        logger.debug("Fetching drop-downs for "
                            + metaDO.getColumnName());
                        // This result replaces the empty list created above; the list returned
                        // here is what the page receives.
                        metaList = manager.getDropdownValues(lookup);
                        logger.debug("Drop-downs for "
                            + metaDO.getColumnName() + " loaded");

                        // Each list is stored under its column's own name, which is how the page
                        // finds it. If two metadata entries share a name, the later one overwrites
                        // the earlier.
                        request.setAttribute(metaDO.getColumnName(), metaList);
                    }
                }
            }
            request.setAttribute("journal.list.meta.data", meta);
            request.setAttribute("journal.list.entities", user.getEntities());

        }
        catch (SubLedgerException mae)
        {
            // A SubLedgerException is rethrown as it is, and any other exception is wrapped in
            // one. Callers therefore only ever see SubLedgerException from this method.
            logger.error(".getDetailLOVs()", mae);
            throw mae;
        }
        catch (Exception e)
        {
            logger.error(".getDetailLOVs() Unhandled exception "
                + e.toString(), e);
            throw new SubLedgerException("Unhandled exception "
                + e.toString(), e);
        }
        finally
        {
            // Both managers are closed before any rethrown exception leaves the method.
            JournalManager.close(manager);
            UserManager.close(userMgr);
        }

        // The exit message is logged only when the method completes without an exception.
        logger.debug("getDetailLOVs <exit>");
    }

}
