package uk.co.cybenex.fulcrum.modules.slr.journals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLookupDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalMetaDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineForm;
import uk.co.cybenex.fulcrum.modules.slr.sdr.journalsource.model.JournalSourceManager;
import uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model.JournalTypeManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class JournalHelper {
    /** Standard Logging instance */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalHelper.class);

    public static final String GENERIC_ENTITY_SET = "Generic Days Set";
    public static final String MADJ_ERROR_PREFIX = "MADJ-";
    public static final String JOURNAL_SOURCE_TYPE = "Client Static";

    // Adjustment types used in Journal screens
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_CURRENT_DATE = "MADJPERC";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_FORWARD_DATE = "MADJPERM";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_BACK_VALUED = "MADJPERB";
    public static final String JOURNAL_ADJUSTMENT_TYPE_PERMANENT_REVERSE_DATE = "MADJREV";

    // Constants
    public static final String JOURNAL_IN_PROGRESS = "M";
    public static final String JOURNAL_UNPOSTED = "U";
    public static final String JOURNAL_AWAITING_AUTHORISATION = "R";
    public static final String JOURNAL_AUTHORISED = "P";
    public static final String JOURNAL_FAILED = "F";
    public static final String JOURNAL_ERRORED = "E";
    public static final String JOURNAL_POSTED = "P";

    public static final int DATA_IN_SESSION = 0;
    public static final int DATA_IN_DATABASE = 1;

    public static final String LOV_FDR_CODE = "F";
    public static final String LOV_FDR_DESCRIPTION = "D";
    public static final String LOV_SOURCE_CODE = "S";

    public static final int DO_NOTHING = 0;
    public static final int DO_INSERT = 1;
    public static final int DO_UPDATE = 2;
    public static final int DO_DELETE = 3;

    // Journal Properties
    public static final String JOURNAL_ID = "JournalId";
    public static final String JOURNAL_TYPE = "JournalType";
    public static final String EFFECTIVE_DATE = "EffectiveDate";
    public static final String SOURCE_SYSTEM = "SourceSystem";
    public static final String JOURNAL_SOURCE = "StaticSource";
    public static final String ENTITY = "Entity";
    public static final String DESCRIPTION = "Description";
    public static final String UPDATED_BY = "UpdatedBy";
    public static final String UPDATED_ON = "UpdatedOn";
    public static final String CREATED_BY = "CreatedBy";
    public static final String CREATED_ON = "CreatedOn";
    public static final String VALIDATED_BY = "ValidatedBy";
    public static final String VALIDATED_ON = "ValidatedOn";
    public static final String POSTED_BY = "PostedBy";
    public static final String POSTED_ON = "PostedOn";
    public static final String AUTHORISED_ON = "AuthorisedOn";
    public static final String AUTHORISED_BY = "AuthorisedBy";

    // Journal Segments
    public static final String SEGMENT_1_NAME = "SEGMENT_1";
    public static final String SEGMENT_2_NAME = "SEGMENT_2";
    public static final String SEGMENT_3_NAME = "SEGMENT_3";
    public static final String SEGMENT_4_NAME = "SEGMENT_4";
    public static final String SEGMENT_5_NAME = "SEGMENT_5";
    public static final String SEGMENT_6_NAME = "SEGMENT_6";
    public static final String SEGMENT_7_NAME = "SEGMENT_7";
    public static final String SEGMENT_8_NAME = "SEGMENT_8";
    public static final String SEGMENT_9_NAME = "SEGMENT_9";
    public static final String SEGMENT_10_NAME = "SEGMENT_10";

    // Journal Attributes
    public static final String ATTRIBUTE_1_NAME = "ATTRIBUTE_1";
    public static final String ATTRIBUTE_2_NAME = "ATTRIBUTE_2";
    public static final String ATTRIBUTE_3_NAME = "ATTRIBUTE_3";
    public static final String ATTRIBUTE_4_NAME = "ATTRIBUTE_4";
    public static final String ATTRIBUTE_5_NAME = "ATTRIBUTE_5";

    // Journal References
    public static final String REFERENCE_1_NAME = "REFERENCE_1";
    public static final String REFERENCE_2_NAME = "REFERENCE_2";
    public static final String REFERENCE_3_NAME = "REFERENCE_3";
    public static final String REFERENCE_4_NAME = "REFERENCE_4";
    public static final String REFERENCE_5_NAME = "REFERENCE_5";
    public static final String REFERENCE_6_NAME = "REFERENCE_6";
    public static final String REFERENCE_7_NAME = "REFERENCE_7";
    public static final String REFERENCE_8_NAME = "REFERENCE_8";
    public static final String REFERENCE_9_NAME = "REFERENCE_9";
    public static final String REFERENCE_10_NAME = "REFERENCE_10";

    // Session stored objects
    public static final String JOURNAL_SESSION_OBJECT = "session.journal";
    public static final String JOURNAL_SEARCH_FORM = "journal.search";
    public static final String JOURNAL_HEADER_FORM = "journal.header";
    public static final String JOURNAL_DETAIL_FORM = "journal.detail";
    public static final String JOURNAL_LOV_FORM = "journal.lov";
    public static final String JOURNAL_META_DATA = "journal.meta.data";
    public static final String NEXT_ACTION = "NextAction";

    // Objects used on the Journal List screen
    public static final String JOURNAL_LIST_META_DATA = "journal.list.meta.data";
    public static final String JOURNAL_LIST_ENTITIES = "journal.list.entities";
    public static final String JOURNAL_LIST_SOURCE_SYSTEM = "journal.list.source.system";
    public static final String JOURNAL_LIST_JOURNAL_SOURCES = "journal.list.journal.sources";
    public static final String JOURNAL_LIST_JOURNAL_TYPES = "journal.list.journal.types";
    public static final String JOURNAL_LIST_JOURNAL_TYPES_MANUALS = "journal.list.journal.types.manuals";
    public static final String JOURNAL_LIST_CURRENCIES = "journal.list.currencies";
    public static final String JOURNAL_LIST_ACCOUNTS = "journal.list.accounts";
    public static final String JOURNAL_LIST_ERRORS = "journal.list.errors";
    public static final String JOURNAL_LIST_FORM = "journal.list.form";

    public static final int MAX_LENGTH_HEADER_DESCRIPTION = 100;
    public static final int MAX_LENGTH_HEADER_JOURNAL_TYPE = 20;
    public static final int MAX_LENGTH_HEADER_EFFECTIVE_DATE = 11;
    public static final int MAX_LENGTH_HEADER_VALUE_DATE = 11;
    public static final int MAX_LENGTH_HEADER_ENTITY = 20;
    public static final int MAX_LENGTH_HEADER_SOURCE_SYSTEM = 20;
    public static final int MAX_LENGTH_HEADER_CODING_CONVENTION = 20;
    public static final int MAX_LENGTH_HEADER_CREATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_UPDATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_VALIDATED_BY = 10;
    public static final int MAX_LENGTH_HEADER_POSTED_BY = 10;
    public static final int MAX_LENGTH_HEADER_AUTHORISED_BY = 10;
    public static final int MAX_LENGTH_LINE_DESCRIPTION = 100;
    public static final int MAX_LENGTH_LINE_VALUE_DATE = 11;
    public static final int MAX_LENGTH_LINE_AMOUNT = 38;
    public static final int MAX_LENGTH_LINE_SEGMENTS = 20;
    public static final int MAX_LENGTH_LINE_ATTRIBUTES = 20;
    public static final int MAX_LENGTH_LINE_REFERENCES = 20;
    public static final int MAX_LENGTH_LINE_CURRENCY = 3;
    public static final int MAX_LENGTH_LINE_ACCOUNT = 20;
    public static final int MAX_LENGTH_LINE_NUMBER = 4;
    public static final int MAX_LENGTH_RATE = 18;

    /**
     * Checks for the balance of an individual journal
     * 
     * @param inputForm The journal form to check
     * @return -1, 0 or 1 depending on the totals and the number of lines of the journal
     */
    public static int setBalanceIndicator(JournalForm inputForm) {
        // Zero transaction total and no positive base or local totals
        if (inputForm.getTotalTransValue() != null && inputForm.getTotalTransValue().compareTo(BigDecimal.ZERO) == 0
                && inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO) <= 0
                && inputForm.getTotalLocalValue().compareTo(BigDecimal.ZERO) <= 0) {
            // No journal lines - no balance - no indicator
            if (inputForm.getTotalLines() == 0) {
                return -1;
            }
            // 1 line - not balanced
            else if ((inputForm.getTotalTransValue().compareTo(BigDecimal.ZERO) <= 0
                    && inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO) <= 0 && inputForm.getTotalLocalValue()
                    .compareTo(BigDecimal.ZERO) <= 0) || inputForm.getTotalLines() <= 1) {
                if (BigDecimal.ZERO.equals(inputForm.getTotalTransValue())
                        && inputForm.getTotalBaseValue().compareTo(BigDecimal.ZERO) == 0
                        && inputForm.getTotalLocalValue().compareTo(BigDecimal.ZERO) == 0
                        && inputForm.getTotalLines() > 1) {
                    return DATA_IN_SESSION;
                } else {
                    return -1;
                }

            } else {
                return DATA_IN_DATABASE;
            }
        } else {
            return DATA_IN_DATABASE;
        }
    }

    /**
     * Will check to see if a user has the "madj - Authorisation View" Task
     * 
     * @param request HTTP Request
     * @return Is this user an authorisor
     */
    public static boolean isUserAuthorisor(HttpServletRequest request) {
        boolean isAuthorisor = false;
        try {
            // Users Tasks
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            List tasks = user.getAllowedTaskList();
            Iterator iterator = tasks.iterator();
            TaskDO task = null;
            while (iterator.hasNext()) {
                task = (TaskDO) iterator.next();
                if (task.getTaskId().equals("task.madj.authorisation.view")) {
                    isAuthorisor = true;
                    break;
                }
            }
        } catch (Exception e) {
            logger.error("Unexpected exception in isUserAuthorisor", e);
        }
        return isAuthorisor;
    }

    /**
     * It will check if LOV data is in the session, and if not,retrieves it from the DB and presents it in the context.
     * 
     * @param request HTTP Request
     * @throws SubLedgerException If an issue occurs this error will be thrown
     */
    public static void getListLOVs(HttpServletRequest request) throws SubLedgerException {
        logger.debug("getListLOVs <entry>");
        JournalManager manager = null;
        JournalTypeManager journalTypeManager = null;
        SourceSystemManager sourceSystemManager = null;
        JournalSourceManager journalSourceManager = null;
        UserManager userMgr = null;
        try {
            // Get the user and the session
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            HttpSession session = request.getSession(false);
            // Create a Journal Manager
            manager = new JournalManager(user);

            // Get the Meta data used to load dynamic drop downs
            List meta = getMetaData(request);
            request.setAttribute(JOURNAL_LIST_META_DATA, meta);

            // Journal Types
            List journalTypes = null;
            if (session.getAttribute(JOURNAL_LIST_JOURNAL_TYPES) == null) {
                // No Journal Types in session, fetch them
                journalTypeManager = new JournalTypeManager(user);
                journalTypes = journalTypeManager.getJournalTypesList(user);
                // Put in Session
                session.setAttribute(JOURNAL_LIST_JOURNAL_TYPES, journalTypes);
            } else {
                // Get them from the Session
                journalTypes = (List) session.getAttribute(JOURNAL_LIST_JOURNAL_TYPES);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_JOURNAL_TYPES, journalTypes);

            // Entities
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);
            request.setAttribute(JOURNAL_LIST_ENTITIES, user.getEntities());

            // Source Systems
            List sourceSystems = null;
            if (session.getAttribute(JOURNAL_LIST_SOURCE_SYSTEM) == null) {
                // No Source Systems in session, fetch them
                sourceSystemManager = new SourceSystemManager(user);
                sourceSystems = sourceSystemManager.getMadjLookup();
                // Put in Session
                session.setAttribute(JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems);
            } else {
                // Get them from the Session
                sourceSystems = (List) session.getAttribute(JOURNAL_LIST_SOURCE_SYSTEM);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems);

            // Journal Sources
            List journalSources = null;
            if (session.getAttribute(JOURNAL_LIST_JOURNAL_SOURCES) == null) {
                // No Journal Sources in session, fetch them
                journalSourceManager = new JournalSourceManager(user);
                journalSources = journalSourceManager.getJournalSourcesList();
                // Put in Session
                session.setAttribute(JOURNAL_LIST_JOURNAL_SOURCES, journalSources);
            } else {
                // Get them from the Session
                journalSources = (List) session.getAttribute(JOURNAL_LIST_JOURNAL_SOURCES);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_JOURNAL_SOURCES, journalSources);
        }
        // Catch and re-throw the exception
        catch (SDRException sde) {
            logger.error(".getListLOVs() Unable to load static data", sde);
            throw new SubLedgerException("Unable to load static data", sde);
        } catch (SubLedgerException mae) {
            logger.error(".getListLOVs()", mae);
            throw mae;
        }
        // For all other exceptions
        catch (Exception e) {

            logger.error(".getListLOVs() Unhandled exception " + e.toString(), e);
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);
        }
        // Clean up resources
        finally {
            JournalManager.close(manager);
            JournalTypeManager.close(journalTypeManager);
            SourceSystemManager.close(sourceSystemManager);
            JournalSourceManager.close(journalSourceManager);
            UserManager.close(userMgr);
        }
        logger.debug("getListLOVs <exit>");
    }

    /**
     * It will check if LOV data is in the session, and if not,retrieves it from the DB and presents it in the context.
     * 
     * @param request HTTP Request
     * @param inputForm Journal form
     * @throws SubLedgerException If an issue occurs this error will be thrown
     */
    @SuppressWarnings("unchecked")
    public static void getHeaderLOVs(HttpServletRequest request, JournalForm inputForm) throws SubLedgerException {
        logger.debug("getHeaderLOVs <entry>");
        JournalManager manager = null;
        JournalTypeManager journalTypeManager = null;
        SourceSystemManager sourceSystemManager = null;
        JournalSourceManager journalSourceManager = null;
        UserManager userMgr = null;

        try {
            // Get the user and the session
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            HttpSession session = request.getSession(false);

            // Create a Journal Manager
            manager = new JournalManager(user);

            // Get the Meta data used to load dynamic drop downs
            List meta = getMetaData(request);
            request.setAttribute(JOURNAL_LIST_META_DATA, meta);

            // Journal Types
            List journalTypes = null;
            if (session.getAttribute(JOURNAL_LIST_JOURNAL_TYPES_MANUALS) == null) {
                // No Journal Types in session, fetch them
                journalTypeManager = new JournalTypeManager(user);
                journalTypes = journalTypeManager.getJournalTypesManualsList(user);
                // Put in Session
                session.setAttribute(JOURNAL_LIST_JOURNAL_TYPES_MANUALS, journalTypes);
            } else {
                // Get them from the Session
                journalTypes = (List) session.getAttribute(JOURNAL_LIST_JOURNAL_TYPES_MANUALS);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_JOURNAL_TYPES_MANUALS, journalTypes);

            // Entities
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);
            request.setAttribute(JOURNAL_LIST_ENTITIES, user.getEntities());

            // Source Systems
            List sourceSystems = null;
            if (session.getAttribute(JOURNAL_LIST_SOURCE_SYSTEM) == null) {
                // No Source Systems in session, fetch them
                sourceSystemManager = new SourceSystemManager(user);
                sourceSystems = sourceSystemManager.getMadjLookup();
                // Put in Session
                session.setAttribute(JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems);
            } else {
                // Get them from the Session
                sourceSystems = (List) session.getAttribute(JOURNAL_LIST_SOURCE_SYSTEM);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_SOURCE_SYSTEM, sourceSystems);

            // Journal Sources
            List journalSources = null;
            if (session.getAttribute(JOURNAL_LIST_JOURNAL_SOURCES) == null) {
                // No Journal Sources in session, fetch them
                journalSourceManager = new JournalSourceManager(user);
                journalSources = journalSourceManager.getJournalSourcesList();
                // Put in Session
                session.setAttribute(JOURNAL_LIST_JOURNAL_SOURCES, journalSources);
            } else {
                // Get them from the Session
                journalSources = (List) session.getAttribute(JOURNAL_LIST_JOURNAL_SOURCES);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_JOURNAL_SOURCES, journalSources);
        }
        // Catch and re-throw the exception
        catch (SDRException sde) {
            logger.error(".getHeaderLOVs() Unable to load static data", sde);
            throw new SubLedgerException("Unable to load static data", sde);
        } catch (SubLedgerException mae) {
            logger.error(".getHeaderLOVs()", mae);
            throw mae;
        }
        // For all other exceptions
        catch (Exception e) {

            logger.error(".getHeaderLOVs() Unhandled exception " + e.toString(), e);
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);
        }
        // Clean up resources
        finally {
            JournalManager.close(manager);
            JournalTypeManager.close(journalTypeManager);
            SourceSystemManager.close(sourceSystemManager);
            JournalSourceManager.close(journalSourceManager);
            UserManager.close(userMgr);
        }
        logger.debug("getHeaderLOVs <exit>");
    }

    /**
     * It will check if LOV data is in the session, and if not,retrieves it from the DB and presents it in the context.
     * 
     * @param request HTTP Request
     * @param incomingForm user input
     * @throws SubLedgerException If an issue occurs this error will be thrown
     */
    @SuppressWarnings("unchecked")
    public static void getDetailLOVs(HttpServletRequest request, JournalLineForm incomingForm)
            throws SubLedgerException {
        logger.debug("getDetailLOVs <entry>");
        JournalManager manager = null;
        UserManager userMgr = null;
        try {
            // Get the user and the session
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            HttpSession session = request.getSession(false);
            // Create a Journal Manager
            manager = new JournalManager(user);

            // Get the Meta data used to load dynamic drop downs
            List meta = getMetaData(request);
            request.setAttribute(JOURNAL_LIST_META_DATA, meta);

            // Currencies
            List currencies = null;
            if (session.getAttribute(JOURNAL_LIST_CURRENCIES) == null) {
                // No Currencies in session, fetch them
                currencies = new CurrencyDAO().getCurrencies();
                // Put in Session
                session.setAttribute(JOURNAL_LIST_CURRENCIES, currencies);
            } else {
                // Get them from the Session
                currencies = (List) session.getAttribute(JOURNAL_LIST_CURRENCIES);
            }
            // Put them in the request
            request.setAttribute(JOURNAL_LIST_CURRENCIES, currencies);

            // GL Accounts
            List accounts = new AccountDAO().getCustomAccountsPickList(user);
            request.setAttribute(JOURNAL_LIST_ACCOUNTS, accounts);

            // Entities
            userMgr = new UserManager(user);
            userMgr.reloadEntities(user);

            // List values
            Iterator iterator = meta.iterator();
            List entities = user.getEntities();
            String codingConvention = incomingForm.getJournalSourceType();
            String entity = incomingForm.getEntity();
            // Objects used for each loop iteration
            JournalMetaDO metaDO = null;
            List metaList = null;
            JournalLookupDO lookup = null;
            while (iterator.hasNext()) {
                metaDO = (JournalMetaDO) iterator.next();
                // Drop downs that appear on the screen
                if (metaDO.getColumnUsedOnScreen() && metaDO.getColumnLookupType() == JournalMetaDO.DROPDOWN_LIST) {
                    metaList = new ArrayList();
                    lookup = new JournalLookupDO();
                    lookup.setEntities(entities);
                    lookup.setEntityCode(entity);
                    lookup.setViewName(metaDO.getColumnViewName());
                    lookup.setJournalSourceType(codingConvention);
                    // Set the parent id so we obtain the values dependant on the chosen parent
                    if (SEGMENT_1_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment1());
                    } else if (SEGMENT_2_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment2());
                    } else if (SEGMENT_3_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment3());
                    } else if (SEGMENT_4_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment4());
                    } else if (SEGMENT_5_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment5());
                    } else if (SEGMENT_6_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment6());
                    } else if (SEGMENT_7_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment7());
                    } else if (SEGMENT_8_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment8());
                    } else if (SEGMENT_9_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment9());
                    } else if (SEGMENT_10_NAME.equalsIgnoreCase(metaDO.getColumnParentName())) {
                        lookup.setParentId(incomingForm.getSegment10());
                    }

                    logger.debug("Fetching drop-downs for " + metaDO.getColumnName());
                    metaList = manager.getDropdownValues(lookup);
                    logger.debug("Drop-downs for " + metaDO.getColumnName() + " loaded");
                    request.setAttribute(metaDO.getColumnName(), metaList);
                }
            }// END WHILE
            request.setAttribute(JOURNAL_LIST_ENTITIES, user.getEntities());
        }// END TRY
            // Catch and re-throw the exception
        catch (SubLedgerException mae) {
            logger.error(".getDetailLOVs()", mae);
            throw mae;
        }
        // For all other exceptions
        catch (Exception e) {

            logger.error(".getDetailLOVs() Unhandled exception " + e.toString(), e);
            throw new SubLedgerException("Unhandled exception " + e.toString(), e);
        }
        // Clean up resources
        finally {
            JournalManager.close(manager);
            UserManager.close(userMgr);
        }
        logger.debug("getDetailLOVs <exit>");
    }

    /**
     * It will check if Meta data is in the session, and if not,retrieves it from the DB and stores it in the
     * session.
     * 
     * @param request HTTP Request
     * @return list of JournalMetaDO
     * @throws SubLedgerException If an issue occurs this error will be thrown
     */
    @SuppressWarnings("unchecked")
    public static List getMetaData(HttpServletRequest request) throws SubLedgerException {
        List metaData = null;
        JournalManager journalManager = null;
        try {
            HttpSession session = request.getSession();
            metaData = (List) session.getAttribute(JOURNAL_META_DATA);
            if (metaData == null) {
                // Create a new Manager and fetch the meta data
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                journalManager = new JournalManager(user);
                metaData = journalManager.getMetaData();

                // Update the session
                session.setAttribute(JOURNAL_META_DATA, metaData);
            }
        }

        // Any exceptions must be converted to a SubLedgerException
        catch (Exception e) {
            logger.error("Unexpected Error in getMetaData", e);
            throw new SubLedgerException(e);
        } finally {
            JournalManager.close(journalManager);

        }

        // Return the meta data
        return metaData;
    }

    /**
     * Extracts the text found between a prefix and a suffix.
     * 
     * @param prefix text preceding the key
     * @param suffix text following the key
     * @param item text to search
     * @return the key, or null if none was found
     */
    public static String extractKey(String prefix, String suffix, String item) {
        // Position the cursors
        int start = item.length();
        int end = item.length();
        // Find start position of key
        if (item.indexOf(prefix) >= 0) {
            start = item.indexOf(prefix) + prefix.length();
        }
        // Find end position of key
        // MUST BE > 0
        if (item.indexOf(suffix) > 0) {
            end = item.indexOf(suffix);
        }
        logger.debug("item:" + item + " | start:" + start + " | end:" + end);
        // If the cursors have moved then the key is found
        if (start < end) {
            logger.debug("result:" + item.substring(start, end));
            return item.substring(start, end);
        } else {
            // The key has not been found
            logger.debug("result:empty");
            return null;
        }
    }

    /**
     * Will validate a Journal object.
     * 
     * @param journal The Journal object to validate
     * @param user User
     * @return ActionErrors
     */
    public static ActionErrors validateJournal(Object journal, FDRUser user) {
        // Return errors
        ActionErrors returnErrors = new ActionErrors();
        // Cast to an IJournal
        IJournal j = (IJournal) journal;
        // Validate Journal ID
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "jrnl.header.journal.id", Long.valueOf(j.getJournalId()),
                        20));
        // Validate Source Type / Coding Convention Type
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.header.source.type",
                        j.getJournalSourceType(), 20));
        // Validate Entity
        ApplicationUtils.appendErrors(
                returnErrors,
                ValidationHelper.validate("type.string", "jrnl.header.entity", j.getEntity(),
                        20));
        // Validate Source System
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.header.source.system", j.getSourceSystem(),
                        20));
        // Validate Journal Type
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.header.journal.type", j.getJournalType(),
                        20));
        // Validate Description
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.header.description", j.getDescription(),
                        100));
        // Validate Effective Date
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("jrnl.header.effective.date", j.getEffectiveDateString()));

        if ("N".equals(j.getJournalTypeManualFlag())) {
            if (j.getJournalType().equals(j.getJournalTypeOrg())) {
                returnErrors.add("jrnl.header.journal.type", new ActionMessage("error.journal.invalid.journal.type"));
            }
        }

        // The entity must be one of the user's entities
        List entities = user.getEntities();
        Iterator iterator = entities.iterator();
        boolean found = false;
        EntityDO entityDo = null;
        while (iterator.hasNext()) {
            entityDo = (EntityDO) iterator.next();
            if (j.getEntity().equals(entityDo.getEntityCode())) {
                found = true;
                break;
            }
        }
        if (!found) {
            returnErrors.add("entity", new ActionMessage("error.journal.invalid.entity"));
        }

        EntityDO entityDO = new EntityDO(j.getEntity(), null);

        if (user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0) {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                returnErrors.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
                        new ActionMessage("error.all.entities.disabled"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                if (user.getDisabledEntities().contains(entityDO))
                    returnErrors.add("jrnl.header.entity", new ActionMessage("error.entity.disabled"));
            }
        }

        // Return the errors
        return returnErrors;
    }

    /**
     * Will validate a Journal Line object.
     * 
     * @param journalLine The Journal Line object to validate
     * @param user User
     * @return ActionErrors
     */
    public static ActionErrors validateJournalLine(Object journalLine, FDRUser user) {
        // Return errors
        ActionErrors returnErrors = new ActionErrors();
        ActionErrors errors = null;
        // Cast to an IJournalLine
        IJournalLine l = (IJournalLine) journalLine;
        // Validate Journal ID
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "jrnl.line.journal.id", Long.valueOf(l.getJournalId()),
                        20));
        // Validate Journal Number
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.integer", "jrnl.line.number", l.getJournalLine(),
                        12));

        if (l.getJournalLine() == 0) {
            returnErrors.add("jrnl.line.number", new ActionMessage("error.jrnl.line.number.cannot.be.zero"));
        }

        // Validate Entity
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.entity", l.getEntity(),
                        20));
        // Validate Account
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.account", l.getAccount(),
                        20));
        // Validate Value Date
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validateStringDate("jrnl.line.value.date", l.getValueDateStr()));

        if (l.isCrDrDropdownUsedFlag()) {
            // Validate Transaction Amount
            ApplicationUtils.appendErrors(
                    returnErrors,
                    ValidationHelper.validate("type.positive.decimal", "jrnl.line.trans.amount",
                            l.getTransAmountDisplay(), 33, 3));
            // Validate Base Amount
            ApplicationUtils.appendErrors(
                    returnErrors,
                    ValidationHelper.validate("type.positive.decimal", "jrnl.line.base.amount",
                            l.getBaseAmountDisplay(), 33, 3));
            // Validate Local Amount
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.decimal",
                    "jrnl.line.local.amount", l.getLocalAmountDisplay(), 33, 3));
        } else {
            // Validate Transaction Amount
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.decimal", "jrnl.line.trans.amount",
                            l.getTransAmountDisplay(), 33, 3));
            // Validate Base Amount
            ApplicationUtils.appendErrors(returnErrors,
                    ValidationHelper.validate("type.decimal", "jrnl.line.base.amount",
                            l.getBaseAmountDisplay(), 33, 3));
            // Validate Local Amount
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal",
                    "jrnl.line.local.amount", l.getLocalAmountDisplay(), 33, 3));
        }
        // Validate Currency
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.trans.currency",
                        l.getTransCurrency(), 3));
        // Validate Description
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.description", l.getDescription(),
                        100));

        // Check validity of values in drop-downs for Teradata
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String fieldValue = "";
            String messageKey = "";
            CurrencyDAO currencyDAO = new CurrencyDAO();

            // Check transaction currency
            fieldValue = l.getTransCurrency();
            messageKey = "jrnl.line.trans.currency";
            try {
                if (!currencyDAO.isCurrencyValid(fieldValue)) {
                    returnErrors.add(messageKey, new ActionMessage("error.invalid"));
                }
            } catch (Exception e) {
                returnErrors.add(messageKey, new ActionMessage("error.system.general"));
            }

            // Check base currency
            fieldValue = l.getBaseCurrency();
            messageKey = "jrnl.line.base.currency";
            if (fieldValue != null && !fieldValue.equals("")) {
                // Validate base currency
                ApplicationUtils.appendErrors(returnErrors,
                        ValidationHelper.validate("type.alphabetic", messageKey, fieldValue, 3));
                if (ApplicationUtils.isTooLong(fieldValue, 3)) {
                    returnErrors.add(messageKey, new ActionMessage("error.too.many.values"));
                }
                try {
                    if (currencyDAO.sCurrencyValideted(fieldValue).equals("")) {
                        returnErrors.add(messageKey, new ActionMessage("error.invalid"));
                    }
                } catch (Exception e) {
                    returnErrors.add(messageKey, new ActionMessage("error.system.general"));
                }
            }

            // Check local currency
            fieldValue = l.getLocalCurrency();
            messageKey = "jrnl.line.local.currency";
            if (fieldValue != null && !fieldValue.equals("")) {
                // Validate local currency
                ApplicationUtils.appendErrors(returnErrors,
                        ValidationHelper.validate("type.alphabetic", messageKey, fieldValue, 3));
                if (ApplicationUtils.isTooLong(fieldValue, 3)) {
                    returnErrors.add(messageKey, new ActionMessage("error.too.many.values"));
                }
                try {
                    if (currencyDAO.sCurrencyValideted(fieldValue).equals(""))
                        returnErrors.add(messageKey, new ActionMessage("error.invalid"));
                } catch (Exception e) {
                    returnErrors.add(messageKey, new ActionMessage("error.system.general"));
                }
            }
        }

        // Validate Segments
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.1", l.getSegment1(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.2", l.getSegment2(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.3", l.getSegment3(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.4", l.getSegment4(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.5", l.getSegment5(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.6", l.getSegment6(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.7", l.getSegment7(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.8", l.getSegment8(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.9", l.getSegment9(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.segment.10", l.getSegment10(), 100));
        // Validate Attributes
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.attribute.1", l.getAttribute1(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.attribute.2", l.getAttribute2(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.attribute.3", l.getAttribute3(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.attribute.4", l.getAttribute4(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.attribute.5", l.getAttribute5(), 100));
        // Validate References
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.1", l.getReference1(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.2", l.getReference2(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.3", l.getReference3(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.4", l.getReference4(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.5", l.getReference5(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.6", l.getReference6(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.7", l.getReference7(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.8", l.getReference8(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.9", l.getReference9(), 100));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string", "jrnl.line.reference.10", l.getReference10(), 100));

        // The entity must be one of the user's entities
        List entities = user.getEntities();
        Iterator iterator = entities.iterator();
        boolean success = false;
        EntityDO entityDo = null;

        while (iterator.hasNext()) {
            entityDo = (EntityDO) iterator.next();
            if (l.getEntity() != null) {
                if (l.getEntity().equals(entityDo.getEntityCode())) {
                    success = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!success) {
            returnErrors.add("jrnl.line.entity", new ActionMessage("error.journal.invalid.entity"));
        }

        EntityDO entityDO = new EntityDO(l.getEntity(), null);

        if (user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0) {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                returnErrors.add(org.apache.struts.action.ActionErrors.GLOBAL_MESSAGE,
                        new ActionMessage("error.all.entities.disabled"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                if (user.getDisabledEntities().contains(entityDO))
                    returnErrors.add("jrnl.line.entity", new ActionMessage("error.entity.disabled"));
            }
        }

        // Return the errors
        return returnErrors;
    }

}// END CLASS
