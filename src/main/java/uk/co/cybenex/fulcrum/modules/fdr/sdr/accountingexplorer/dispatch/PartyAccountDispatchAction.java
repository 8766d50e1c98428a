package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.PartyAccountFlagDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountFlagBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesDetailForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * A DispatchAction which handles the viewing and maintenance of the Party Accounts
 * details. For example list the cross references, book flags and
 * audit information for a given party account.
 */
public class PartyAccountDispatchAction extends SDRBaseDispatchAction
{
    /** A logger for this class */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyAccountDispatchAction.class);

    /**
     * viewPartyAccount stores its form under the literal "partyAccount" rather than this constant,
     * so a change of key must be made in both places.
     */
    public static final String REQUEST_KEY_PARTY_ACCOUNT              = "partyAccount";
    public static final String REQUEST_KEY_STATUSES                   = "statuses";
    /**
     * These names are resolved with mapping.findForward, so each must match a forward configured
     * for this action's mapping.
     */
    private static final String ADD_SUCCESS                             = "add_success";
    private static final String EDIT_SUCCESS                            = "edit_success";
    private static final String READ_SUCCESS                            = "read_success";
    private static final String UPDATE_SUCCESS                          = "update_success";
    public static final String VALIDATION_FAILURE                     = "validation_failure";
    public static final String INVALID_TRANSACTION                    = "invalid_transaction";
    public static final String TRADES                                 = "trades";
    public static final String DETAILED_BALANCES                      = "detBalances";
    public static final String PARTY_ACCOUNTS_LIST                    = "partyAccountsList";
    public static final String JOURNAL_HEADER                      = "journalHeader";
    // value required for the super class to check access permissions
    // put into an array as DispatchActions can take more than one.
    private static String fullAccessTasks[] = { "task.static.data.party.accounts.view" };



    public PartyAccountDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return destination The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward viewPartyAccount(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug("viewPartyAccount <entry>");
        SourceSystemManager sourceSystemManager = null;
        PartyAccountDAO partyAccountDAO         = null;

        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            partyAccountDAO = new PartyAccountDAO();

            sourceSystemManager = getSourceSystemManager(request);
            // get the action messages from the session if they are present
            ActionMessages messages = getMessagesFromSession(request);

            // set them in the request
            super.populateActionMessages(request, messages);
            final PartyAccountForm form = (PartyAccountForm) incomingForm;

            String partyAccountId = null;

            // A party account has been selected so use its id
            if (form.getSelectedItems().length > 0)
            {
                // get the party accounts selected id
                partyAccountId = form.getSelectedItems()[0];
                // The chosen ID is also published as the "accountID" request attribute for the
                // page.
                request.setAttribute("accountID", partyAccountId);
            }
            else
            {
                // addCrossReference and deleteCrossReference store "accountID" with
                // setRequestParameterInSession before forwarding to "view_PartyAccount"; this is
                // the key read here when nothing is selected.
                partyAccountId = ApplicationUtils.getRequestParameter(request,"accountID");
            }

            final PartyAccountDO partyAccount = partyAccountDAO.getPartyAccount(partyAccountId);
            // The source action is set before the copy so the form's source action points back to
            // the party accounts list. The literal is the same as PARTY_ACCOUNTS_LIST.
            partyAccount.setSourceAction("partyAccountsList");
            BeanUtils.copyProperties(form, partyAccount);
            // Set cross references in the form
            final List crossRefBeans = getCrossReferences(partyAccountDAO, partyAccountId);
            form.setCrossReferences(crossRefBeans);
            // Set flags in the form
            final List flagBeans = getFlags(partyAccountDAO, partyAccountId);
            form.setFlags(flagBeans);
            // Set audits in the form
            final List auditsBeans = getAudits(partyAccountDAO, partyAccountId);
            form.setAudits(auditsBeans);
            // Set counts
            if (crossRefBeans != null)
            {
                form.setRowCount("xrefCount", crossRefBeans.size());
            }

            if (flagBeans != null)
            {
                form.setRowCount("flagCount", flagBeans.size());
            }

            if (auditsBeans != null)
            {
                form.setRowCount("auditCount", auditsBeans.size());
            }

            // These run after BeanUtils.copyProperties so the Date values from the DO end up as
            // formatted strings in the form's ...Str fields.
            copyAccountOpenedDateToForm(partyAccount, form);
            copyAccountClosedDateToForm(partyAccount, form);
            copyDoubtfulDateToForm(partyAccount, form);
            copyOverdrawnDateToForm(partyAccount, form);
            copyStopAccountDateToForm(partyAccount, form);

            copyClientDate1ToForm(partyAccount, form);
            copyClientDate2ToForm(partyAccount, form);
            copyClientDate3ToForm(partyAccount, form);
            copyClientDate4ToForm(partyAccount, form);
            copyClientDate5ToForm(partyAccount, form);

            form.setViewType("read");
            form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
            form.setSourceSystems(
                SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            form.setInstrumentTypes(
                SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
            form.setAccountClasses(partyAccountDAO.getAccountClassifications());
            form.setCurrencies(
                SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

            // Set read only mode
            form.setReadOnlyMode(
                new Boolean("true".equals(ApplicationUtils.getRequestParameter(request, "readOnly"))
                    ? "true" : "false"));

            // Set the form data into the request
            request.setAttribute("partyAccount", form);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final SDRException se)
        {
            logger.error("Failed to get partyAccount", se);
            populateActionErrors(se, request, "error.party.account.get");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error("Failed to get partyAccount", e);
            populateActionErrors(e, request, "error.party.account.get");
            return mapping.findForward("error");
        }
        finally
        {
            // This runs on every exit, including the error forwards. The manager is still null
            // here if getSourceSystemManager itself failed.
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("viewPartyAccount <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @return destination The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward drillDownPartyAccounts(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
    {
        PartyAccountDO partyAccount             = new PartyAccountDO();
        SourceSystemManager sourceSystemManager = null;
        PartyAccountDAO partyAccountDAO         = null;
        logger.debug("drillDownPartyAccounts <begin>");
        try
        {
            // This default only matters for a DetBalancesForm. For those forms it is replaced
            // straight away by the request's "sourceAction", which may be null if the parameter is
            // absent.
            String incomingSourceAction = DETAILED_BALANCES;
            if (incomingForm instanceof DetBalancesForm
                || incomingForm instanceof TradesDetailForm
                || incomingForm instanceof JournalForm)
            {
                // Only these three form types carry a "partyAccountReference" parameter to read.
                // For any other form, partyAccount stays a new DO with no account ID and takes the
                // placeholder path below.
                partyAccount = getRequestDetailsFromDetBalances(request);
                incomingSourceAction = partyAccount.getSourceAction();
            }

            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            partyAccountDAO = new PartyAccountDAO();

            sourceSystemManager = getSourceSystemManager(request);
            // A missing or empty reference does not fail the request. The placeholder account "0"
            // is shown instead, and the cross references, flags and audits are all fetched for
            // "0".
            if (partyAccount.getAccountID() != null && !partyAccount.getAccountID().isEmpty())
            {
                request.setAttribute("accountID", partyAccount.getAccountID());
                // "accountID" is set as a request attribute before the DO is replaced, so the page
                // gets the ID as requested even if the loaded DO differs.
                partyAccount = partyAccountDAO.getPartyAccount(partyAccount.getAccountID());
            }
            else
            {
                partyAccount = new PartyAccountDO();
                partyAccount.setAccountID("0");
                partyAccount.setSourceAction(PARTY_ACCOUNTS_LIST);
            }

            // getPartyAccount above replaced the DO, which dropped the source action read at the
            // start. For a DetBalancesForm that value, saved in incomingSourceAction, is put back
            // here. Trades and journal forms get fixed values. For any other form type the value
            // set in the branch above is kept.
            if (incomingForm instanceof DetBalancesForm)
            {
                partyAccount.setSourceAction(incomingSourceAction);
            }
            else if (incomingForm instanceof TradesDetailForm)
            {
                partyAccount.setSourceAction(TRADES);
            }
            else if (incomingForm instanceof JournalForm)
            {
                partyAccount.setSourceAction(JOURNAL_HEADER);
            }

            // A new PartyAccountForm is built because the incoming form here is a balances, trades
            // or journal form, not a party account form. It is published under
            // REQUEST_KEY_PARTY_ACCOUNT, not in place of incomingForm.
            final PartyAccountForm form = new PartyAccountForm();
            BeanUtils.copyProperties(form, partyAccount);

            final List crossRefBeans = getCrossReferences(partyAccountDAO, partyAccount.getAccountID());
            form.setCrossReferences(crossRefBeans);

            final List flagBeans = getFlags(partyAccountDAO, partyAccount.getAccountID());
            form.setFlags(flagBeans);

            final List auditsBeans = getAudits(partyAccountDAO, partyAccount.getAccountID());
            form.setAudits(auditsBeans);

            if (crossRefBeans != null)
            {
                form.setRowCount("xrefCount", crossRefBeans.size());
            }

            if (flagBeans != null)
            {
                form.setRowCount("flagCount", flagBeans.size());
            }

            if (auditsBeans != null)
            {
                form.setRowCount("auditCount", auditsBeans.size());
            }

            copyAccountOpenedDateToForm(partyAccount, form);
            copyAccountClosedDateToForm(partyAccount, form);
            copyDoubtfulDateToForm(partyAccount, form);
            copyOverdrawnDateToForm(partyAccount, form);
            copyStopAccountDateToForm(partyAccount, form);
            copyClientDate1ToForm(partyAccount, form);
            copyClientDate2ToForm(partyAccount, form);
            copyClientDate3ToForm(partyAccount, form);
            copyClientDate4ToForm(partyAccount, form);
            copyClientDate5ToForm(partyAccount, form);

            form.setViewType("read");
            form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
            form.setSourceSystems(
                SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            form.setInstrumentTypes(
                SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
            form.setAccountClasses(partyAccountDAO.getAccountClassifications());
            form.setCurrencies(
                SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));
            // Set read only mode
            form.setReadOnlyMode(
                new Boolean("true".equals(ApplicationUtils.getRequestParameter(request, "readOnly"))
                    ? "true" : "false"));
            // Set the form data into the request
            request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error("Failed to get partyAccount", e);
            populateActionErrors(e, request, "error.party.account.get");
            return mapping.findForward("error");
        }
        finally
        {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("drillDownPartyAccounts <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Reads the party account reference and source action from the request into a PartyAccountDO.
     * @param request The HTTP request
     * @return PartyAccountDO holding the account id and source action
     * @throws FDRSystemException
     */
    private PartyAccountDO getRequestDetailsFromDetBalances(HttpServletRequest request)
        throws FDRSystemException
    {
        final PartyAccountDO paDO = new PartyAccountDO();
        // The account ID comes from the "partyAccountReference" parameter. It is null or empty
        // when the calling page does not send it, and drillDownPartyAccounts then uses the
        // placeholder account "0".
        final String partyAccountReference = ApplicationUtils.getRequestParameter(request, "partyAccountReference");
        paDO.setAccountID(partyAccountReference);
        paDO.setSourceAction(ApplicationUtils.getRequestParameter(request, "sourceAction"));
        return paDO;
    }

    /**
     * Retrieves audit bean details for this party account from database
     * @param partyAccountDAO The partyAccountDAO object
     * @param partyAccountId The partyAccountId (Primary Key)
     * @return List
     * @exception SDRException
     * @exception IllegalAccessException
     * @exception InvocationTargetException
     */
    private List getAudits(PartyAccountDAO partyAccountDAO, String partyAccountId)
        throws SDRException, IllegalAccessException, InvocationTargetException
    {
        // Always returns a new list of view beans in DAO order, empty when the DAO returns an
        // empty list. A null list from the DAO would throw NullPointerException on size().
        final List audits = partyAccountDAO.getPartyAccountAudit(partyAccountId);
        final List auditsBeans = new LinkedList();
        for (int i = 0; i < audits.size(); i++)
        {
            final PartyAccountAuditDO partyAccountAuditsDO =
                (PartyAccountAuditDO) audits.get(i);
            final PartyAccountAuditBean partyAccountAuditBean =
                new PartyAccountAuditBean();
            BeanUtils.copyProperties(partyAccountAuditBean, partyAccountAuditsDO);
            auditsBeans.add(partyAccountAuditBean);
        }
        return auditsBeans;
    }

    /**
     * Gets the cross reference bean
     * @param partyAccountDAO The partyAccountDAO object
     * @param partyAccountId The partyAccountId (Primary Key)
     * @return List
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List getCrossReferences(PartyAccountDAO partyAccountDAO, String partyAccountId)
        throws SDRException, IllegalAccessException, InvocationTargetException
    {
        // Same conversion as getAudits: each DAO row becomes a PartyAccountCrossRefBean through
        // same-named property copying.
        final List crossReferences = partyAccountDAO.getPartyAccountCrossReferences(partyAccountId);
        final List crossRefBeans = new LinkedList();
        for (int i = 0; i < crossReferences.size(); i++)
        {
            final PartyAccountCrossRefDO partyAccountCrossRefDO =
                (PartyAccountCrossRefDO) crossReferences.get(i);
            final PartyAccountCrossRefBean partyAccountCrossRefBean =
                new PartyAccountCrossRefBean();
            BeanUtils.copyProperties(partyAccountCrossRefBean, partyAccountCrossRefDO);
            crossRefBeans.add(partyAccountCrossRefBean);
        }

        return crossRefBeans;
    }

    /**
     * Add a cross reference to a cross reference list
     * associated with a party account.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return ActionForward The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward addCrossReference(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug("addCrossReference <entry>");
        PartyAccountForm form               = null;
        PartyAccountDAO partyAccountDAO     = null;
        SourceSystemManager sourceSystemManager = null;

        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();

            sourceSystemManager = getSourceSystemManager(request);
            partyAccountDAO = new PartyAccountDAO();

            form = (PartyAccountForm) incomingForm;

            final ActionErrors errors = super.getActionErrors(request);

            errors.add(form.validateCrossReferences(mapping, request));

            final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            final PartyAccountCrossRefDO partyAccountCrossRefDO = new PartyAccountCrossRefDO();
            partyAccountCrossRefDO.setAccountId(form.getAccountID());
            partyAccountCrossRefDO.setSystemInstanceClicode(form.getCrossRefClientCode());
            partyAccountCrossRefDO.setLookupKey(form.getLookupKey());
            // The cross reference records the session user as its input user, so a session without
            // user details fails here and goes to the error forward.
            partyAccountCrossRefDO.setInputBy(user.getUserName());

            // Only the "Client Static" source gets the extra duplicate-lookup check. A false
            // result from the DAO means a duplicate exists. The lookup-key uniqueness check below
            // runs for every source.
            if ("Client Static".equals(form.getCrossRefClientCode())
                && !partyAccountDAO.checkDuplicateClientStaticLookups(partyAccountCrossRefDO))
            {
                errors.add("party.account.xref.source.system", new ActionMessage("error.already.added"));
            }

            if (!partyAccountDAO.checkPartyAccountLookupUnique(partyAccountCrossRefDO))
            {
                errors.add("party.account.xref.lookup.key", new ActionMessage("error.already.added"));
            }

            if (errors != null && errors.size() > 0)
            {
                final String title = MessageResourcesHelper.getMessage("term.party.account.xref");
                errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.static.add",  title));

                super.populateActionErrors(request, errors);
                // The account is reloaded from the "accountID" request parameter, and
                // BeanUtils.copyProperties overwrites same-named form fields with the stored
                // account. The lists and counts are then rebuilt so the page can be shown again
                // with the errors.
                final String partyAccountId = ApplicationUtils.getRequestParameter(request, "accountID");

                partyAccountDAO = new PartyAccountDAO();
                final PartyAccountDO partyAccount = partyAccountDAO.getPartyAccount(partyAccountId);

                BeanUtils.copyProperties(form, partyAccount);
                // Set cross references in the form
                final List crossRefBeans = getCrossReferences(partyAccountDAO, partyAccountId);
                form.setCrossReferences(crossRefBeans);
                // Set flags in the form
                final List flagBeans = getFlags(partyAccountDAO, partyAccountId);
                form.setFlags(flagBeans);
                // Set audits in the form
                final List auditsBeans = getAudits(partyAccountDAO, partyAccountId);
                form.setAudits(auditsBeans);
                // Set counts
                if (crossRefBeans != null)
                {
                    form.setRowCount("xrefCount", crossRefBeans.size());
                }

                if (flagBeans != null)
                {
                    form.setRowCount("flagCount", flagBeans.size());
                }

                if (auditsBeans != null)
                {
                    form.setRowCount("auditCount", auditsBeans.size());
                }

                copyAccountOpenedDateToForm(partyAccount, form);
                copyAccountClosedDateToForm(partyAccount, form);
                copyDoubtfulDateToForm(partyAccount, form);
                copyOverdrawnDateToForm(partyAccount, form);
                copyStopAccountDateToForm(partyAccount, form);
                copyClientDate1ToForm(partyAccount, form);
                copyClientDate2ToForm(partyAccount, form);
                copyClientDate3ToForm(partyAccount, form);
                copyClientDate4ToForm(partyAccount, form);
                copyClientDate5ToForm(partyAccount, form);

                form.setViewType("read");
                form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
                form.setAccountClasses(partyAccountDAO.getAccountClassifications());
                form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

                // Set the form data into the request
                request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Add the cross reference
            partyAccountDAO.addPartyAccountCrossReference(partyAccountCrossRefDO);

            // Clear any ticked cross references so viewPartyAccount does not read one as the account ID.
            form.setSelectedItems(new String[0]);

            // Add the global info message using the term description appropriate to the transaction
            final ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.party.account.xref");
            messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get InstrumentManager", fse);
            populateActionErrors(fse, request, "error.crossref.add");
            return mapping.findForward("error");
        }
        catch (final SDRException se)
        {
            logger.error("failed to add partyAccount cross references", se);
            populateActionErrors(se, request, "error.crossref.add");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            SourceSystemManager.close(sourceSystemManager);
        }

        // view the updated party account
        ApplicationUtils.setRequestParameterInSession(request, "accountID", form.getAccountID());

        logger.debug("addCrossReference <exit>");
        return mapping.findForward("view_PartyAccount");
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return ActionForward The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward deleteCrossReference(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug("deleteCrossReference <entry>");
        PartyAccountDAO partyAccountDAO         = null;
        SourceSystemManager sourceSystemManager = null;
        PartyAccountForm form = null;

        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();

            sourceSystemManager = getSourceSystemManager(request);

            form = (PartyAccountForm) incomingForm;

            LinkedList partyAccountCrossRefList = new LinkedList();
            final String crossReferences[] = form.getSelectedItems();
            final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            final ActionErrors errors = super.getActionErrors(request);

            // Validate the selection before deleting
            errors.add(form.validateOfActiveFlag(mapping, request));

            // If validateOfActiveFlag reports anything, the selected items are not parsed at all;
            // only the summary message is added before the re-render below.
            if (errors != null && errors.size() > 0)
            {
                final String title = MessageResourcesHelper.getMessage("term.party.account.xref");
                errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.static.delete",  title));
            }
            else
            {
                // Each selected item has the form "LKUP|<lookup key>|CC|<client code>"
                for (int i = 0; i < crossReferences.length && (errors == null || errors.size() <= 0); i++)
                {
                    final PartyAccountCrossRefDO partyAccountCrossRefDO = new PartyAccountCrossRefDO();
                    final String crossReference = crossReferences[i];
                    // The split uses the first "|CC|" in the item, so a lookup key that itself
                    // contains "|CC|" would be cut short there. Example: for "LKUP|ABC|CC|XYZ",
                    // clientCodeIndex is 8, the client code runs from index 12 ("XYZ"), and the
                    // lookup key runs from index 5 up to 8 ("ABC").
                    final int clientCodeIndex = crossReference.indexOf("|CC|");
                    if (clientCodeIndex > -1)
                    {
                        final String clientCodeStr = crossReference.substring(clientCodeIndex + "|CC|".length());
                        partyAccountCrossRefDO.setSystemInstanceClicode(clientCodeStr);
                        // The key starts at offset 5, the length of "LKUP|", and ends just before
                        // "|CC|". The prefix is skipped by length alone and its characters are not
                        // compared.
                        partyAccountCrossRefDO.setLookupKey(
                            crossReference.substring("LKUP|".length(), clientCodeIndex));
                    }
                    else
                    {
                        // A malformed item adds an error. The loop condition then ends the loop on
                        // its next test, and the branch below re-renders the page, so the partly
                        // built list is never passed to the DAO and nothing is deleted.
                        final String title = MessageResourcesHelper.getMessage("term.party.account.xref");
                        errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.static.delete",  title));
                    }

                    partyAccountCrossRefDO.setAccountId(form.getAccountID());
                    partyAccountCrossRefDO.setInputBy(user.getUserName());

                    partyAccountCrossRefList.add(partyAccountCrossRefDO);
                }
            }

            if (errors != null && errors.size() > 0)
            {
                super.populateActionErrors(request, errors);
                // The account is reloaded using the "accountID" request parameter, not
                // form.getAccountID(). BeanUtils.copyProperties below then overwrites same-named
                // form fields with the stored values.
                final String partyAccountId = ApplicationUtils.getRequestParameter(request, "accountID");

                partyAccountDAO = new PartyAccountDAO();
                final PartyAccountDO partyAccount = partyAccountDAO.getPartyAccount(partyAccountId);

                BeanUtils.copyProperties(form, partyAccount);
                // Set cross references in the form
                final List crossRefBeans = getCrossReferences(partyAccountDAO, partyAccountId);
                form.setCrossReferences(crossRefBeans);
                // Set flags in the form
                final List flagBeans = getFlags(partyAccountDAO, partyAccountId);
                form.setFlags(flagBeans);
                // Set audits in the form
                final List auditsBeans = getAudits(partyAccountDAO, partyAccountId);
                form.setAudits(auditsBeans);
                // Set counts
                if (crossRefBeans != null)
                {
                    form.setRowCount("xrefCount", crossRefBeans.size());
                }

                if (flagBeans != null)
                {
                    form.setRowCount("flagCount", flagBeans.size());
                }

                if (auditsBeans != null)
                {
                    form.setRowCount("auditCount", auditsBeans.size());
                }

                copyAccountOpenedDateToForm(partyAccount, form);
                copyAccountClosedDateToForm(partyAccount, form);
                copyDoubtfulDateToForm(partyAccount, form);
                copyOverdrawnDateToForm(partyAccount, form);
                copyStopAccountDateToForm(partyAccount, form);
                copyClientDate1ToForm(partyAccount, form);
                copyClientDate2ToForm(partyAccount, form);
                copyClientDate3ToForm(partyAccount, form);
                copyClientDate4ToForm(partyAccount, form);
                copyClientDate5ToForm(partyAccount, form);

                form.setViewType("read");
                form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
                form.setAccountClasses(partyAccountDAO.getAccountClassifications());
                form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

                // Set the form data into the request
                request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Delete the items from the database
            partyAccountDAO = new PartyAccountDAO();
            // All parsed cross references go to the DAO in one call, after every item has parsed
            // without error.
            partyAccountDAO.deletePartyAccountCrossReferences(partyAccountCrossRefList);

            // viewPartyAccount treats a non-empty getSelectedItems() as the account to show.
            // Clearing the array means a form reused after this forward holds no "LKUP|...|CC|..."
            // keys that could be read as an account ID.
            form.setSelectedItems(new String[0]);

            final String title = MessageResourcesHelper.getMessage("term.party.account.xref");
            final ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.delete", title));
            setMessagesInSession(request, messages);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get InstrumentManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final SDRException se)
        {
            logger.error("failed to delete partyAccount cross references", se);
            populateActionErrors(se, request, "error.crossref.delete");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("deleteCrossReference <exit>");

        // view the updated party account
        ApplicationUtils.setRequestParameterInSession(request, "accountID", form.getAccountID());

        return mapping.findForward("view_PartyAccount");

    }

    /**
     * Retrieves flags bean details for this party account from database
     * @param partyAccountDAO The partyAccountDAO object
     * @param partyAccountId The partyAccountId (Primary Key)
     * @return List
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List getFlags(PartyAccountDAO partyAccountDAO, String partyAccountId)
        throws SDRException, IllegalAccessException, InvocationTargetException
    {
        // Same conversion as getAudits, applied to the flag rows.
        final List flags = partyAccountDAO.getPartyAccountFlags(partyAccountId);
        final List flagBeans = new LinkedList();
        for (int i = 0; i < flags.size(); i++)
        {
            final PartyAccountFlagDO partyAccountFlagDO = (PartyAccountFlagDO) flags.get(i);
            final PartyAccountFlagBean partyAccountFlagBean = new PartyAccountFlagBean();
            BeanUtils.copyProperties(partyAccountFlagBean, partyAccountFlagDO);
            flagBeans.add(partyAccountFlagBean);
        }

        return flagBeans;
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return destination The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward addPartyAccount(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {

        logger.debug("addPartyAccount <entry>");
        PartyAccountDAO partyAccountDAO             = null;
        PartyLegalManager partyLegalManager         = null;
        SourceSystemManager sourceSystemManager     = null;

        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            sourceSystemManager = getSourceSystemManager(request);

            final PartyAccountForm form = (PartyAccountForm)incomingForm;

            // get the user details from the session
            final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // get the errors from the session if they are present
            final ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            logger.debug("addPartyAccount errors.size="+String.valueOf(errors.size()));
            // before creating the party account, check if it already exists
            partyAccountDAO = new PartyAccountDAO();
            // The account-ID uniqueness check runs only on Oracle. On Teradata the ID typed into
            // the form is replaced by a sequence value further down, so there is nothing to check.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                if (!partyAccountDAO.checkPartyAccountUnique(form.getAccountID()))
                {
                    errors.add("party.account.edit.account.id", new ActionMessage("error.not.unique"));
                    logger.debug("addPartyAccount - PARTY_ACCOUNT_EDIT_ACCOUNT_ID error.not.unique");
                }
            }

            // check party legal internal ID exists
            partyLegalManager = getPartyLegalManager(request);
            // ActionMessages.get(property) iterates the messages already recorded for that field.
            // If form.validate flagged the party legal entity field, the database check and the
            // blanking below are both skipped, so the field carries only one message.
            Iterator it = errors.get("party.account.edit.party.legal.entity");
            if (!it.hasNext())
            {
                if (StringUtils.isNotEmpty(form.getPartyLegalEntityID()))
                {
                    // optional check if internal party legal id is valid
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {
                        // On Oracle the entered value is checked as an internal party legal ID and
                        // the form is left unchanged. On Teradata it is looked up as a client code
                        // instead. Under any other dialect neither branch runs: the value is not
                        // checked and no client code is set.
                        if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalEntityID()),user))
                        {
                            errors.add("party.account.edit.party.legal.entity", new ActionMessage("error.invalid"));
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalEntityID());

                        if (!partyLegalManager.validateClientCode(partyLegalDO,user))
                        {
                            errors.add("party.account.edit.party.legal.entity", new ActionMessage("error.invalid"));
                        }
                        else
                        {
                            // On a successful Teradata lookup, the ID returned by
                            // getPartyLegalId() is written into the form's
                            // PartyLegalEntityClientCode field. copyProperties below then carries
                            // it into the DO.
                            form.setPartyLegalEntityClientCode(partyLegalDO.getPartyLegalId());
                        }
                    }
                }
                else // the optional NULL value
                {
                    // An empty entity ID is stored as "", which clears the link on save. This runs
                    // only when validation reported no error for this field.
                    form.setPartyLegalEntityClientCode("");
                }
            }

            // Same rule as the legal entity above, applied to the first co-owner and its own error
            // key.
            it = errors.get("party.account.edit.party.legal.owner1");
            if (!it.hasNext())
            {
                if (StringUtils.isNotEmpty(form.getPartyLegalCoOwner1ID()))
                {
                    // optional check if internal party legal id is valid
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {
                        if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalCoOwner1ID()),user))
                        {
                            errors.add("party.account.edit.party.legal.owner1", new ActionMessage("error.invalid"));
                        }
                    }
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalCoOwner1ID());

                        if (!partyLegalManager.validateClientCode(partyLegalDO,user))
                        {
                            errors.add("party.account.edit.party.legal.owner1", new ActionMessage("error.invalid"));
                        }
                        else
                        {
                            form.setPartyLegalCoOwner1ClientCode(partyLegalDO.getPartyLegalId());
                        }
                    }
                }
                else // the optional NULL value
                {
                    form.setPartyLegalCoOwner1ClientCode("");
                }
            }

            // Copy all properties from the form into the DO
            final PartyAccountDO partyAccountDO = copyProperties(form);

            // On Teradata the account ID always comes from the DAO sequence and overwrites
            // whatever copyProperties took from the form. This happens before the client code
            // check below, so that check receives the new ID.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                // Set up the party account ID
                partyAccountDO.setAccountID(partyAccountDAO.getPartyAccountSequence());
            }

            // if Client Code provided, check for duplicates on the accounts for the same client, if not allowed
            if (!ApplicationUtils.isEmpty(partyAccountDO.getClientCode()))
            {
                // Duplicate client codes are allowed only when this message resource is exactly
                // "Y". A missing key falls back to "N", and any other value (including "y")
                // enforces uniqueness.
                final String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
                if (!"Y".equals(allowDuplicateClientCode))
                {
                    // The account ID is passed along with the client code. On Teradata it is the
                    // freshly assigned sequence value.
                    final boolean clientCodeUnique = partyAccountDAO.checkPartyAccountUniqueClientCode(partyAccountDO.getAccountID(), partyAccountDO.getClientCode());

                    if (!clientCodeUnique)
                    {
                        errors.add("party.account.edit.client.code", new ActionMessage("error.already.exists"));
                    }
                }
            }

            logger.debug("addPartyAccount errors.size="+String.valueOf(errors.size()));
            // check if there are any errors
            if (errors != null && errors.size() > 0)
            {
                // there are errors so go back to the input page
                final String title = MessageResourcesHelper.getMessage("term.party.account");
                errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.static.add",  title));
                // make sure the errors are in the request
                super.populateActionErrors(request, errors);

                // returned to page so still in edit mode
                form.setViewType("create");

                // We need to redo the select lists
                form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
                form.setSourceSystems(
                    SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setInstrumentTypes(
                    SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
                form.setAccountClasses(partyAccountDAO.getAccountClassifications());
                form.setCurrencies(
                    SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

                // set the form in the request
                request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);

                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Add the party account
            partyAccountDAO.addPartyAccount(partyAccountDO,user);

            // Add the global info message using the term description appropriate to the transaction
            final ActionMessages messages = super.getActionMessages(request);
            final String title = MessageResourcesHelper.getMessage("term.party.account");
            messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.add",  title));
            setMessagesInSession(request, messages);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get InstrumentManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            // Both managers are closed on every exit. Either may still be null if the try block
            // failed before it was obtained.
            PartyLegalManager.close(partyLegalManager);
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("addPartyAccount <exit>");

        return mapping.findForward(ADD_SUCCESS);
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return destination The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward updatePartyAccount(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug("updatePartyAccount <entry>");
        PartyAccountDAO partyAccountDAO = null;
        PartyLegalManager partyLegalManager = null;
        SourceSystemManager sourceSystemManager = null;

        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            sourceSystemManager = getSourceSystemManager(request);

            final PartyAccountForm form = (PartyAccountForm)incomingForm;

            // get the user details from the session
            final FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // get the errors from the session if they are present
            final ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));

            partyLegalManager = getPartyLegalManager(request);
            // check internal party legal ID valid if provided
            if (StringUtils.isNotEmpty(form.getPartyLegalEntityID()))
            {
                // optional check if internal party legal id is valid
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                {
                    if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalEntityID()),user))
                    {
                        errors.add("party.account.edit.party.legal.entity", new ActionMessage("error.invalid"));
                    }
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                {
                    PartyLegalDO partyLegalDO = new PartyLegalDO();
                    partyLegalDO.setPartyLegalClientCode(form.getPartyLegalEntityID());

                    if (!partyLegalManager.validateClientCode(partyLegalDO,user))
                    {
                        errors.add("party.account.edit.party.legal.entity", new ActionMessage("error.invalid"));
                    }
                    else
                    {
                        form.setPartyLegalEntityClientCode(partyLegalDO.getPartyLegalId());
                    }
                }
            }
            else  // treated as an optional - so allow to be blanked
            {
                // An empty legal entity ID clears the stored client code on update.
                form.setPartyLegalEntityClientCode("");
            }

            if (StringUtils.isNotEmpty(form.getPartyLegalCoOwner1ID()))
            {
                // optional check if internal party legal id is valid
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                {
                    if (!partyLegalManager.validateID(new PartyLegalDO(form.getPartyLegalCoOwner1ID()),user))
                    {
                        errors.add("party.account.edit.party.legal.owner1", new ActionMessage("error.invalid"));
                    }
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                {
                    PartyLegalDO partyLegalDO = new PartyLegalDO();
                    partyLegalDO.setPartyLegalClientCode(form.getPartyLegalCoOwner1ID());

                    if (!partyLegalManager.validateClientCode(partyLegalDO,user))
                    {
                        errors.add("party.account.edit.party.legal.owner1", new ActionMessage("error.invalid"));
                    }
                    else
                    {
                        form.setPartyLegalCoOwner1ClientCode(partyLegalDO.getPartyLegalId());
                    }
                }
            }
            else  // treated as an optional - so allow to be blanked
            {
                form.setPartyLegalCoOwner1ClientCode("");
            }

            partyAccountDAO = new PartyAccountDAO();
            // Copy all properties from the form into the DO
            final PartyAccountDO partyAccountDO = copyProperties(form);

            // if Client Code provided, check for duplicates on the accounts for the same client, if not allowed
            if (!ApplicationUtils.isEmpty(partyAccountDO.getClientCode()))
            {
                final String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
                if (!"Y".equals(allowDuplicateClientCode))
                {
                    // Here the account ID is whatever copyProperties took from the form; no
                    // sequence is assigned on update.
                    final boolean clientCodeUnique = partyAccountDAO.checkPartyAccountUniqueClientCode(partyAccountDO.getAccountID(), partyAccountDO.getClientCode());

                    if (!clientCodeUnique)
                    {
                        errors.add("party.account.edit.client.code", new ActionMessage("error.already.exists"));
                    }
                }
            }

            // check if there are any errors
            if (errors != null && errors.size() > 0)
            {
                // there are errors so go back to the input page
                final String title = MessageResourcesHelper.getMessage("header.sdr.party.account");
                errors.add(Globals.MESSAGE_KEY, new ActionMessage("error.static.update",  title));
                // make sure the errors are in the request
                super.populateActionErrors(request, errors);

                // On failure the account is not reloaded, so the user's edits stay in the form.
                // Only the cross reference, flag and audit lists are fetched again, keyed by the
                // "accountID" request parameter rather than form.getAccountID().
                final String partyAccountId = ApplicationUtils.getRequestParameter(request,"accountID");
                // Set cross references in the form
                final List crossRefBeans = getCrossReferences(partyAccountDAO, partyAccountId);
                form.setCrossReferences(crossRefBeans);
                // Set flags in the form
                final List flagBeans = getFlags(partyAccountDAO, partyAccountId);
                form.setFlags(flagBeans);
                // Set audits in the form
                final List auditsBeans = getAudits(partyAccountDAO, partyAccountId);
                form.setAudits(auditsBeans);
                // Set counts
                if (crossRefBeans != null)
                {
                    form.setRowCount("xrefCount", crossRefBeans.size());
                }

                if (flagBeans != null)
                {
                    form.setRowCount("flagCount", flagBeans.size());
                }

                if (auditsBeans != null)
                {
                    form.setRowCount("auditCount", auditsBeans.size());
                }

                form.setViewType("read");
                form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
                form.setSourceSystems(
                    SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
                form.setAccountClasses(partyAccountDAO.getAccountClassifications());
                form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

                // Set the form bean into the request
                request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Update the party account in the database
            partyAccountDAO.updatePartyAccount(partyAccountDO, user);

            // Add the global info message using the term description appropriate to the transaction
            final ActionMessages messages = super.getActionMessages(request);
            final String title = MessageResourcesHelper.getMessage("term.party.account");
            messages.add("GLOBAL_INFO_MESSAGE",
                new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get InstrumentManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final SDRException se)
        {
            logger.error("failed to update partyAccount ", se);
            populateActionErrors(se, request, "error.party.account.update");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            PartyLegalManager.close(partyLegalManager);
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("updatePartyAccount <exit>");

        return mapping.findForward(UPDATE_SUCCESS);
    }

    /**
     * Simple copy of data from the form fields to the DO
     * @param form the party account form
     * @return the party account DO
     */
    private PartyAccountDO copyProperties(final PartyAccountForm form)
        throws IllegalAccessException, InvocationTargetException, SDRException
    {
        // Create the DO from the form
        final PartyAccountDO partyAccountDO = new PartyAccountDO();
        // BeanUtils.copyProperties copies same-named properties from the form into the DO
        // (destination first). The form holds dates as ...Str strings and the DO holds Date
        // values, so the dates are converted separately afterwards. Running the conversions last
        // means they are the final values in the DO.
        BeanUtils.copyProperties(partyAccountDO, form);
        // Manually convert the dates
        copyAccountOpenedDateToDO(partyAccountDO, form);
        copyAccountClosedDateToDO(partyAccountDO, form);
        copyDoubtfulDateToDO(partyAccountDO, form);
        copyOverdrawnDateToDO(partyAccountDO, form);
        copyStopAccountDateToDO(partyAccountDO, form);

        copyClientDate1ToDO(partyAccountDO, form);
        copyClientDate2ToDO(partyAccountDO, form);
        copyClientDate3ToDO(partyAccountDO, form);
        copyClientDate4ToDO(partyAccountDO, form);
        copyClientDate5ToDO(partyAccountDO, form);

        return partyAccountDO;
    }

    /**
     * This is the main action called from the Struts framework.
     * Beans are instantiated and calls are made to subsidiary functions
     * to complete the action.
     * @param mapping The ActionMapping used to select this instance
     * @param incomingForm The optional ActionForm bean for this request (if any)
     * @param request The HTTP request
     * @param response The HTTP response we are creating
     * @exception Exception if the application business logic throws an exception
     * @return destination The ActionForward instance describing where and how
     * control should be forwarded, or null if the response has already
     * been completed.
     */
    public ActionForward getEmptyPartyAccount(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEmptyPartyAccount <entry>");
        final PartyAccountForm form = (PartyAccountForm)incomingForm;
        // The view type is set before the try, so it is already "create" even when loading the
        // lists fails.
        form.setViewType("create");
        PartyAccountDAO partyAccountDAO = null;
        SourceSystemManager sourceSystemManager = null;
        try
        {
            final SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            sourceSystemManager = getSourceSystemManager(request);

            partyAccountDAO = new PartyAccountDAO();
            // A new account starts with active set to "A".
            form.setActive("A");
            form.setCalendarNames(subLedgerPeriodDAO.getCalendarBeans(null));
            form.setSourceSystems(
                SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            form.setInstrumentTypes(
                SDRUtils.toLabelValueBeans(partyAccountDAO.getInstrumentTypeBeans()));
            form.setAccountClasses(partyAccountDAO.getAccountClassifications());
            form.setCurrencies(
                SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

            // Store the form in the request
            request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);
        }
        catch (final FDRSystemException fse)
        {
            logger.error("unable to get InstrumentManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (final Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }
        finally
        {
            SourceSystemManager.close(sourceSystemManager);
        }
        // Store the form in the request
        request.setAttribute(REQUEST_KEY_PARTY_ACCOUNT, form);

        logger.debug("getEmptyPartyAccount <exit>");
        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyClientDate1ToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        if (StringUtils.isNotEmpty(form.getClientDateStr1()))
        {
            logger.debug("copyClientDate1ToDO <entry> Date: "+form.getClientDateStr1());
            instrDO.setClientDate1(convertDateTimeStringToDate(form.getClientDateStr1()));
        }
        else
        {
            final Date date = null;
            instrDO.setClientDate1(date);
        }
        logger.debug("copyClientDate1ToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyClientDate2ToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        if (StringUtils.isNotEmpty(form.getClientDateStr2()))
        {
            logger.debug("copyClientDate2ToDO <entry> Date: "+form.getClientDateStr2());
            instrDO.setClientDate2(convertDateTimeStringToDate(form.getClientDateStr2()));
        }
        else
        {
            final Date date = null;
            instrDO.setClientDate2(date);
        }
        logger.debug("copyClientDate2ToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyClientDate3ToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        if (StringUtils.isNotEmpty(form.getClientDateStr3()))
        {
            logger.debug("copyClientDate3ToDO <entry> Date: "+form.getClientDateStr3());
            instrDO.setClientDate3(convertDateTimeStringToDate(form.getClientDateStr3()));
        }
        else
        {
            final Date date = null;
            instrDO.setClientDate3(date);
        }
        logger.debug("copyClientDate3ToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyClientDate4ToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        if (StringUtils.isNotEmpty(form.getClientDateStr4()))
        {
            logger.debug("copyClientDate4ToDO <entry> Date: "+form.getClientDateStr4());
            instrDO.setClientDate4(convertDateTimeStringToDate(form.getClientDateStr4()));
        }
        else
        {
            final Date date = null;
            instrDO.setClientDate4(date);
        }
        logger.debug("copyClientDate4ToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyClientDate5ToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        if (StringUtils.isNotEmpty(form.getClientDateStr5()))
        {
            logger.debug("copyClientDate5ToDO <entry> Date: "+form.getClientDateStr5());
            instrDO.setClientDate5(convertDateTimeStringToDate(form.getClientDateStr5()));
        }
        else
        {
            final Date date = null;
            instrDO.setClientDate5(date);
        }
        logger.debug("copyClientDate5ToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyAccountOpenedDateToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        logger.debug("copyAccountOpenedDateToDO <entry> Date: "+form.getAccountOpenedDateStr());
        if (StringUtils.isNotEmpty(form.getAccountOpenedDateStr()))
        {
            instrDO.setAccountOpenedDate(convertDateTimeStringToDate(form.getAccountOpenedDateStr()));
        }
        else
        {
            final Date date = null;
            instrDO.setAccountOpenedDate(date);
        }
        logger.debug("copyAccountOpenedDateToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyAccountClosedDateToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        logger.debug("copyAccountClosedDateToDO <entry> Date: "+form.getAccountClosedDateStr());
        if (StringUtils.isNotEmpty(form.getAccountClosedDateStr()))
        {
            instrDO.setAccountClosedDate(convertDateTimeStringToDate(form.getAccountClosedDateStr()));
        }
        else
        {
            final Date date = null;
            instrDO.setAccountClosedDate(date);
        }
        logger.debug("copyAccountClosedDateToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyDoubtfulDateToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        logger.debug("copyDoubtfulDateToDO <entry> Date: "+form.getDoubtfulDateStr());
        if (StringUtils.isNotEmpty(form.getDoubtfulDateStr()))
        {
            instrDO.setDoubtfulDate(convertDateTimeStringToDate(form.getDoubtfulDateStr()));
        }
        else
        {
            final Date date = null;
            instrDO.setDoubtfulDate(date);
        }
        logger.debug("copyDoubtfulDateToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyOverdrawnDateToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        logger.debug("copyOverdrawnDateToDO <entry> Date: "+form.getOverdrawnDateStr());
        if (StringUtils.isNotEmpty(form.getOverdrawnDateStr()))
        {
            instrDO.setOverdrawnDate(convertDateTimeStringToDate(form.getOverdrawnDateStr()));
        }
        else
        {
            final Date date = null;
            instrDO.setOverdrawnDate(date);
        }
        logger.debug("copyOverdrawnDateToDO <exit>");
    }

    /**
     * Copies the form date field to the DO and converts to the correct format.
     * @param instrDO The party account DO
     * @param form The party account form
     * @throws SDRException
     */
    public void copyStopAccountDateToDO(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
        throws SDRException
    {
        logger.debug("copyStopAccountDateToDO <entry> Date: "+form.getStopAccountDateStr());
        if (StringUtils.isNotEmpty(form.getStopAccountDateStr()))
        {
            instrDO.setStopAccountDate(convertDateTimeStringToDate(form.getStopAccountDateStr()));
        }
        else
        {
            final Date date = null;
            instrDO.setStopAccountDate(date);
        }
        logger.debug("copyStopAccountDateToDO <exit>");
    }


    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyAccountOpenedDateToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyAccountOpenedDateToForm <entry> ");
        // The form string is set only when the DO has a date. A null date leaves whatever string
        // the form already held rather than clearing it. The same rule applies to every
        // copy...ToForm method below.
        if (instrDO.getAccountOpenedDate() != null)
        {
            form.setAccountOpenedDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getAccountOpenedDate()));
        }
        logger.debug("copyAccountOpenedDateToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyAccountClosedDateToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyAccountClosedDateToForm <entry> ");
        if (instrDO.getAccountClosedDate() != null)
        {
            form.setAccountClosedDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getAccountClosedDate()));
        }
        logger.debug("copyAccountClosedDateToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyDoubtfulDateToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyDoubtfulDateToForm <entry> ");
        if (instrDO.getDoubtfulDate() != null)
        {
            form.setDoubtfulDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getDoubtfulDate()));
        }
        logger.debug("copyDoubtfulDateToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyOverdrawnDateToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyOverdrawnDateToForm <entry> ");
        if (instrDO.getOverdrawnDate() != null)
        {
            form.setOverdrawnDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getOverdrawnDate()));
        }
        logger.debug("copyOverdrawnDateToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyStopAccountDateToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyStopAccountDateToForm <entry> ");
        if (instrDO.getStopAccountDate() != null)
        {
            form.setStopAccountDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getStopAccountDate()));
        }
        logger.debug("copyStopAccountDateToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyClientDate1ToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyClientDate1ToForm <entry> ");
        if (instrDO.getClientDate1() != null)
        {
            form.setClientDateStr1(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getClientDate1()));
        }
        logger.debug("copyClientDate1ToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyClientDate2ToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyClientDate2ToForm <entry> ");
        if (instrDO.getClientDate2() != null)
        {
            form.setClientDateStr2(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getClientDate2()));
        }
        logger.debug("copyClientDate2ToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyClientDate3ToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyClientDate3ToForm <entry> ");
        if (instrDO.getClientDate3() != null)
        {
            form.setClientDateStr3(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getClientDate3()));
        }
        logger.debug("copyClientDate3ToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyClientDate4ToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyClientDate4ToForm <entry> ");
        if (instrDO.getClientDate4() != null)
        {
            form.setClientDateStr4(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getClientDate4()));
        }
        logger.debug("copyClientDate4ToForm <exit>");
    }

    /**
     * Copies the DO date field to the form and converts to the standard format.
     * @param instrDO The party account DO
     * @param form The party account form
     */
    public void copyClientDate5ToForm(
        final PartyAccountDO instrDO,
        final PartyAccountForm form)
    {
        logger.debug("copyClientDate5ToForm <entry> ");
        if (instrDO.getClientDate5() != null)
        {
            form.setClientDateStr5(ApplicationUtils.dateToStringWithStandardFormatNew(instrDO.getClientDate5()));
        }
        logger.debug("copyClientDate5ToForm <exit>");
    }

    /**
     * Converts a date string to a date.
     * @param inputDateTimeString The date string
     * @return The date equivalent
     * @throws SDRException
     */
    private Date convertDateTimeStringToDate(String inputDateTimeString)
        throws SDRException
    {
        logger.debug("convertDateTimeStringToDate <entry> ");
        Date dateRet;
        try
        {
            // The string must match ApplicationUtils.getJavaGlobalDateFormat(). The thrown
            // SDRException names both the input and the expected format, and keeps the parse error
            // as its cause.
            dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
        }
        catch (FDRParsingException e)
        {
            throw new SDRException(
                       "Function convertDateTimeStringToDate cannot convert inputDateTimeString='"+
                           inputDateTimeString+"' to '"+
                           ApplicationUtils.getJavaGlobalDateFormat()+
                           "' format.", e);
        }
        logger.debug("convertDateTimeStringToDate <exit>");
        return dateRet;
    }
}
