/*
 * Declares, as interface constants, the application's menu bar. For each top-level menu it defines
 * a string ID, a display-order number, a caption looked up through MessageResourcesHelper and a
 * Menu object built from them. It then defines view URLs, captions and order numbers for the
 * entries under those menus, and builds one MenuItem per entry, each tied to a task key string and
 * to its parent Menu constant. Every initializer runs once, in textual order, when the interface
 * is initialized, so each Menu is constructed before the MenuItems that name it. The help,
 * reporting, map and external-app menus exist only when their configured URL is non-empty;
 * otherwise they are null.
 */
package uk.co.cybenex.fulcrum.core.menu;

import uk.co.cybenex.fulcrum.core.security.util.AccessControlTaskDefinitions;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Implementing classes see these constants by simple name, along with those inherited from
 * AccessControlTaskDefinitions. Every field here is implicitly public static final. The first read
 * of any field whose initializer calls MessageResourcesHelper or constructs an object initializes
 * the whole interface. That runs every lookup and constructor below, in declaration order.
 */
public interface MenuDefinitions extends AccessControlTaskDefinitions {
	/**
	 * String literals such as these IDs are compile-time constants. The compiler copies them into
	 * each class that uses them, so reading one does not initialize the interface, and changing
	 * one requires recompiling its users. The same values are also the message keys for the
	 * matching captions below.
	 */
	String MENU_ID_APPLICATION = "menu.application";
    String MENU_ID_SUB_LEDGER = "menu.sub.ledger";
    String MENU_ID_ADJUSTMENT_PORTAL = "menu.adj.portal";
    String MENU_ID_ACC_EXPLORER = "menu.acc.explorer";
    String MENU_ID_AUDIT = "menu.audit";
    String MENU_ID_MAH_EXPLORER = "menu.mah.explorer";
    String MENU_ID_STATIC_DATA = "menu.static.data";
    String MENU_ID_DIGITAL_MEDIA = "menu.digital.media";
    String MENU_ID_ACCOUNTING_ENGINE = "menu.accounting.engine";
    String MENU_ID_ERROR_MANAGEMENT = "menu.error.management";
    String MENU_ID_USER_MAINTENANCE = "menu.user.maintenance";
    String MENU_ID_ENGINE = "menu.engine";
    String MENU_ID_REPORTING = "menu.reporting";
    String MENU_ID_MAP = "menu.map";
    String MENU_ID_EXT_APP = "menu.ext.app";
    /**
     * Logout is the only top-level menu that is always built with a non-null URL; the other
     * always-built menus pass null, and the URL-carrying optional menus may be null themselves.
     */
    String MENU_ID_LOGOUT = "menu.logout";
    String MENU_ID_HELP = "menu.help";

    /**
     * Each caption is resolved once, at interface initialization, by passing the matching MENU_ID
     * key to MessageResourcesHelper.getMessage. The result is then fixed, so later changes to the
     * message resources do not reach these fields. Unlike the IDs, these are not compile-time
     * constants, and reading any of them initializes the whole interface.
     */
    String MENU_CAPTION_APPLICATION = MessageResourcesHelper.getMessage(MENU_ID_APPLICATION);
    String MENU_CAPTION_SUB_LEDGER = MessageResourcesHelper.getMessage(MENU_ID_SUB_LEDGER);
    String MENU_CAPTION_MAH_EXPLORER = MessageResourcesHelper.getMessage(MENU_ID_MAH_EXPLORER);
    String MENU_CAPTION_ADJUSTMENT_PORTAL = MessageResourcesHelper.getMessage(MENU_ID_ADJUSTMENT_PORTAL);
    String MENU_CAPTION_ACC_EXPLORER = MessageResourcesHelper.getMessage(MENU_ID_ACC_EXPLORER);
    String MENU_CAPTION_STATIC_DATA = MessageResourcesHelper.getMessage(MENU_ID_STATIC_DATA);
    String MENU_CAPTION_DIGITAL_MEDIA = MessageResourcesHelper.getMessage(MENU_ID_DIGITAL_MEDIA);
    String MENU_CAPTION_ACCOUNTING_ENGINE = MessageResourcesHelper.getMessage(MENU_ID_ACCOUNTING_ENGINE);
    String MENU_CAPTION_ERROR_MANAGEMENT = MessageResourcesHelper.getMessage(MENU_ID_ERROR_MANAGEMENT);
    /**
     * This caption is looked up under the key menu.access.control, not under
     * MENU_ID_USER_MAINTENANCE, so the menu's ID and its caption key differ. Editing the
     * menu.user.maintenance message does not change this caption.
     */
    String MENU_CAPTION_USER_MAINTENANCE = MessageResourcesHelper.getMessage("menu.access.control");
    String MENU_CAPTION_ENGINE = MessageResourcesHelper.getMessage(MENU_ID_ENGINE);

    String MENU_CAPTION_REPORTING = MessageResourcesHelper.getMessage(MENU_ID_REPORTING);
    String MENU_CAPTION_MAP = MessageResourcesHelper.getMessage(MENU_ID_MAP);
    String MENU_CAPTION_EXT_APP = MessageResourcesHelper.getMessage(MENU_ID_EXT_APP);

    String MENU_CAPTION_LOGOUT = MessageResourcesHelper.getMessage(MENU_ID_LOGOUT);


    /**
     * The help caption is resolved even when help.url is empty and MENU_HELP ends up null.
     */
    String MENU_CAPTION_HELP = MessageResourcesHelper.getMessage(MENU_ID_HELP);

    //Menu 'Order' Definitions (defines menu display order)
    int MENU_ORDER_NUMBER_APPLICATION = 0;
    /**
     * The seventeen top-level order numbers run from 0 to 16 with no gaps or repeats. Help takes
     * 15 and logout the highest value, 16. Each value becomes the last constructor argument of the
     * matching Menu below.
     */
    int MENU_ORDER_NUMBER_SUB_LEDGER = 1;
    int MENU_ORDER_NUMBER_ADJUSTMENT_PORTAL = 2;
    int MENU_ORDER_NUMBER_ACC_EXPLORER = 3;
    int MENU_ORDER_NUMBER_AUDIT = 4;
    int MENU_ORDER_NUMBER_MAH_EXPLORER = 5;
    int MENU_ORDER_NUMBER_STATIC_DATA = 6;
    int MENU_ORDER_NUMBER_ACCOUNTING_ENGINE = 7;
    int MENU_ORDER_NUMBER_DIGITAL_MEDIA = 8;
    int MENU_ORDER_NUMBER_ERROR_MANAGEMENT = 9;
    int MENU_ORDER_NUMBER_USER_MAINTENANCE = 10;
    int MENU_ORDER_NUMBER_ENGINE = 11;
    int MENU_ORDER_NUMBER_REPORTING = 12;
    int MENU_ORDER_NUMBER_MAP = 13;
    int MENU_ORDER_NUMBER_EXT_APP = 14;
    int MENU_ORDER_NUMBER_HELP = 15;
    int MENU_ORDER_NUMBER_LOGOUT = 16;


    // TODO should set this from evaluating size of menu model
    static int totalMenuCount = 9;

    //Menu Definitions : Properties
	Menu MENU_APPLICATION = new Menu(MENU_ID_APPLICATION, MENU_CAPTION_APPLICATION, null, MENU_ORDER_NUMBER_APPLICATION);
    /**
     * Each Menu takes its ID, caption, a URL argument and its order number. These content menus
     * pass null as the URL; logout passes logout.do, and the optional menus pass their configured
     * address. The totalMenuCount field above is fixed at 9; as an interface field it is
     * implicitly final and cannot be updated at runtime.
     */
    Menu MENU_SUB_LEDGER = new Menu(MENU_ID_SUB_LEDGER, MENU_CAPTION_SUB_LEDGER, null, MENU_ORDER_NUMBER_SUB_LEDGER);
    Menu MENU_ADJUSTMENT_PORTAL = new Menu(MENU_ID_ADJUSTMENT_PORTAL, MENU_CAPTION_ADJUSTMENT_PORTAL, null, MENU_ORDER_NUMBER_ADJUSTMENT_PORTAL);
    Menu MENU_MAH_EXPLORER = new Menu(MENU_ID_MAH_EXPLORER, MENU_CAPTION_MAH_EXPLORER, null, MENU_ORDER_NUMBER_MAH_EXPLORER);
    Menu MENU_STATIC_DATA = new Menu(MENU_ID_STATIC_DATA, MENU_CAPTION_STATIC_DATA, null, MENU_ORDER_NUMBER_STATIC_DATA);
    Menu MENU_DIGITAL_MEDIA = new Menu(MENU_ID_DIGITAL_MEDIA, MENU_CAPTION_DIGITAL_MEDIA, null, MENU_ORDER_NUMBER_DIGITAL_MEDIA);
    Menu MENU_ACCOUNTING_ENGINE = new Menu(MENU_ID_ACCOUNTING_ENGINE, MENU_CAPTION_ACCOUNTING_ENGINE, null, MENU_ORDER_NUMBER_ACCOUNTING_ENGINE);
    Menu MENU_ERROR_MANAGEMENT = new Menu(MENU_ID_ERROR_MANAGEMENT, MENU_CAPTION_ERROR_MANAGEMENT, null, MENU_ORDER_NUMBER_ERROR_MANAGEMENT);
    Menu MENU_USER_MAINTENANCE = new Menu(MENU_ID_USER_MAINTENANCE, MENU_CAPTION_USER_MAINTENANCE, null, MENU_ORDER_NUMBER_USER_MAINTENANCE);
    Menu MENU_ENGINES = new Menu(MENU_ID_ENGINE, MENU_CAPTION_ENGINE, null, MENU_ORDER_NUMBER_ENGINE);



    // Help
    String helpUrl = MessageResourcesHelper.getMessagex("help.url","");
    /**
     * MENU_HELP is created only when the help.url value returned by getMessagex, called with a
     * second argument of "", has length above zero; otherwise the field is null, and readers must
     * check for null. The length() call assumes getMessagex returns non-null, because a null would
     * throw during interface initialization. Before storing the URL, the code passes it through
     * ApplicationUtils.getDialogString with an empty second argument, unlike the map and
     * external-app menus.
     */
    Menu MENU_HELP = helpUrl.length() > 0 ? new Menu(MENU_ID_HELP, MENU_CAPTION_HELP, ApplicationUtils.getDialogString(helpUrl, ""), MENU_ORDER_NUMBER_HELP) : null;


    // Logout
    static final Menu MENU_LOGOUT = new Menu(MENU_ID_LOGOUT,  MENU_CAPTION_LOGOUT, "logout.do",  MENU_ORDER_NUMBER_LOGOUT);

    // reporting menu  ========

    String reportingUrl = MessageResourcesHelper.getMessagex("reporting.url","");
    /**
     * The reporting menu follows the same rule as MENU_HELP: it is null when reporting.url is
     * empty, and otherwise a Menu whose URL is the getDialogString form of the configured value.
     * The logout menu declared just above has no such condition and always exists.
     */
    Menu MENU_REPORTING = reportingUrl.length() > 0 ? new Menu(MENU_ID_REPORTING, MENU_CAPTION_REPORTING,  ApplicationUtils.getDialogString(reportingUrl, ""), MENU_ORDER_NUMBER_REPORTING) : null;

    // map menu  ========

    String mapUrl = MessageResourcesHelper.getMessagex("map.url","");
    /**
     * The map menu is created only for a non-empty map.url. Unlike help and reporting, it stores
     * the configured URL unchanged, without getDialogString.
     */
    Menu MENU_MAP = mapUrl.length() > 0 ? new Menu(MENU_ID_MAP, MENU_CAPTION_MAP,  mapUrl, MENU_ORDER_NUMBER_MAP) : null;

    // external app menu  ========

    String extAppUrl = MessageResourcesHelper.getMessagex("external.app.url","");
    /**
     * The external application menu follows the map rule, keyed on external.app.url: with an empty
     * value the field is null, and otherwise it stores the raw URL.
     */
    Menu MENU_EXT_APP = extAppUrl.length() > 0 ? new Menu(MENU_ID_EXT_APP, MENU_CAPTION_EXT_APP,  extAppUrl, MENU_ORDER_NUMBER_EXT_APP) : null;


    //Menu Item Definitions
    //Menu Application Items
    String MENU_ITEM_CAPTION_HOME_VIEW = MessageResourcesHelper.getMessage("menu.item.home");
    /**
     * Entry captions use literal message keys, not the MENU_ID constants. Some keys equal the
     * first MenuItem argument further down, such as menu.item.print. Others differ: the
     * common-cause errors entry has the caption key menu.item.error.by.type but the first argument
     * menu.item.cc.errors.
     */
    String MENU_ITEM_CAPTION_PRINT = MessageResourcesHelper.getMessage("menu.item.print");
    String MENU_ITEM_CAPTION_LICENSED_MODULES_VIEW = MessageResourcesHelper.getMessage("menu.item.licensed.modules");
    String MENU_ITEM_CAPTION_ABOUT = MessageResourcesHelper.getMessage("menu.item.about");

    String MENU_ITEM_URL_HOME = "home.do";
    /**
     * Unlike the .do action paths, this is a javascript: URL. Used as a link target, it calls the
     * browser's print function on the current page instead of requesting a server action.
     */
    String MENU_ITEM_URL_PRINT = "javascript:print();";
    String MENU_ITEM_URL_LICENSED_MODULES_VIEW = "viewLicensedModules.do";
    String MENU_ITEM_URL_ABOUT = "about.do";

    /**
     * Application menu order: home 0, print 1, licensed modules 2, about 3. Each value is passed
     * as the fifth MenuItem argument.
     */
    int MENU_ITEM_ORDER_NUMBER_HOME_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_PRINT = 1;
    int MENU_ITEM_ORDER_NUMBER_LICENSED_MODULES_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_ABOUT = 3;

    // Error Management Menu Items
    String MENU_ITEM_CAPTION_ERROR_SUMMARY_VIEW = MessageResourcesHelper.getMessage("menu.item.error.summary");
    String MENU_ITEM_CAPTION_COMMON_CAUSE_ERRORS_VIEW = MessageResourcesHelper.getMessage("menu.item.error.by.type");
    String MENU_ITEM_CAPTION_TRANSACTION_ERRORS_VIEW = MessageResourcesHelper.getMessage("menu.item.error.by.trade");
    String MENU_ITEM_CAPTION_ERROR_DETAILS_VIEW = MessageResourcesHelper.getMessage("menu.item.error.details");

    /**
     * Constant names and paths diverge here: TRANSACTION_ERRORS maps to viewTradeErrors.do and
     * ERROR_DETAILS to viewAllSingleErrors.do.
     */
    String MENU_ITEM_URL_ERROR_SUMMARY_VIEW = "viewErrorSummary.do";
    String MENU_ITEM_URL_COMMON_CAUSE_ERRORS_VIEW = "viewCommonCauseErrors.do";
    String MENU_ITEM_URL_TRANSACTION_ERRORS_VIEW = "viewTradeErrors.do";
    String MENU_ITEM_URL_ERROR_DETAILS_VIEW = "viewAllSingleErrors.do";


    /**
     * The common-cause order constant is spelled COMMON_CAUSE_ERROR_VIEW, with singular ERROR,
     * unlike its caption and URL constants. The four values 0 to 3 number the error management
     * entries.
     */
    int MENU_ITEM_ORDER_NUMBER_ERROR_SUMMARY_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_COMMON_CAUSE_ERROR_VIEW = 1;
    int MENU_ITEM_ORDER_NUMBER_TRANSACTION_ERRORS_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_ERROR_DETAILS_VIEW = 3;

    //Menu User Maintenance Items
    String MENU_ITEM_CAPTION_USERS_VIEW = MessageResourcesHelper.getMessage("menu.item.user.maintenance");
    /**
     * The user-maintenance group defines captions and URLs but no order constants; its MenuItems
     * below pass the literals 0, 1 and 2 directly.
     */
    String MENU_ITEM_CAPTION_USERS_CHANGE_PWD = MessageResourcesHelper.getMessage("menu.item.change.password");
    String MENU_ITEM_CAPTION_ADJUSTMENT_ACCESSGROUPS_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.accessgroups.view");

    String MENU_ITEM_URL_USERS_VIEW = "viewAllUsers.do";
    String MENU_ITEM_URL_USERS_CHANGE_PWD = "changePasswdReq.do";
    String MENU_ITEM_URL_ADJUSTMENT_ACCESSGROUPS_VIEW = "viewAdjustmentAccessgroups.do";

    // Engines Maintenance
    String MENU_ITEM_CAPTION_ENGINE_VIEW = MessageResourcesHelper.getMessage("menu.item.engine.maintenance");
    /**
     * The engines-maintenance MenuItem below is built with MENU_ITEM_URL_ENGINE_MAIN_VIEW
     * (viewEngineMain.do), not with this viewEngines.do constant.
     */
    String MENU_ITEM_URL_ENGINES_VIEW = "viewEngines.do";

    String MENU_ITEM_URL_ENGINE_MAIN_VIEW = "viewEngineMain.do";
    String MENU_ITEM_CAPTION_ENGINE_RUN_HISTORY_VIEW = MessageResourcesHelper.getMessage("menu.item.engine.run.history.view");
    String MENU_ITEM_URL_ENGINE_RUN_HISTORY_VIEW = "viewEngineRunHistory.do";
    String MENU_ITEM_URL_ENGINE_RUN_HISTORY_FILTERED_VIEW = "viewEngineRunHistoryByFilteredCriteria.do";
    /**
     * This caption uses the same message key as MENU_ITEM_CAPTION_STATIC_AUTHS_VIEW,
     * menu.item.static.data.authorisation, so both resolve to identical text.
     */
    String MENU_ITEM_CAPTION_ENGINE_AUTHS_VIEW = MessageResourcesHelper.getMessage("menu.item.static.data.authorisation");





    // Static Data Menu Items
	String MENU_ITEM_CAPTION_ACCOUNTS_VIEW = MessageResourcesHelper.getMessage("menu.item.accounts");
    /**
     * The key is used exactly as written, menu.item.hierachies. Renaming it requires the same
     * change in the message resources, or the lookup will not find it.
     */
    String MENU_ITEM_CAPTION_HIERARCHIES_VIEW = MessageResourcesHelper.getMessage("menu.item.hierachies");
    String MENU_ITEM_CAPTION_STATIC_AUTHS_VIEW = MessageResourcesHelper.getMessage("menu.item.static.data.authorisation");

    String MENU_ITEM_CAPTION_BOOKS_VIEW = MessageResourcesHelper.getMessage("menu.item.books");
    String MENU_ITEM_CAPTION_PARAMETERS_VIEW = MessageResourcesHelper.getMessage("menu.item.parameters");
    String MENU_ITEM_CAPTION_FORMATS_VIEW = MessageResourcesHelper.getMessage("menu.item.formats");
    String MENU_ITEM_CAPTION_FXRATES_VIEW = MessageResourcesHelper.getMessage("menu.item.fxrates");
    String MENU_ITEM_CAPTION_IPE_VIEW = MessageResourcesHelper.getMessage("menu.item.ipe");
    String MENU_ITEM_CAPTION_INSTRUMENTS_VIEW = MessageResourcesHelper.getMessage("menu.item.instruments");
    String MENU_ITEM_CAPTION_CASH_COUPON_EVENTS_VIEW = MessageResourcesHelper.getMessage("menu.item.cash.coupon.events");
    String MENU_ITEM_CAPTION_PARTY_LEGAL_VIEW = MessageResourcesHelper.getMessage("menu.item.party.legal");
    String MENU_ITEM_CAPTION_PARTY_BUSINESS_VIEW = MessageResourcesHelper.getMessage("menu.item.party.business");
    String MENU_ITEM_CAPTION_PARTY_CREDIT_RATINGS_VIEW = MessageResourcesHelper.getMessage("menu.item.party.credit.ratings");
    String MENU_ITEM_CAPTION_INSTRUMENT_TYPES_VIEW = MessageResourcesHelper.getMessage("menu.item.instrument.types");
    String MENU_ITEM_CAPTION_HIERARCHYTYPES_VIEW = MessageResourcesHelper.getMessage("menu.item.hierarchytypes");
    String MENU_ITEM_CAPTION_CALENDAR_VIEW = MessageResourcesHelper.getMessage("menu.item.calendars");
    String MENU_ITEM_CAPTION_PERSONS_VIEW = MessageResourcesHelper.getMessage("menu.item.persons");

    String MENU_ITEM_CAPTION_INSTRUMENT_PRICE_VIEW = MessageResourcesHelper.getMessage("menu.item.instrument.prices");
    String MENU_ITEM_CAPTION_DISTRIBUTION_CHANNELS_VIEW = MessageResourcesHelper.getMessage("menu.item.distribution.channels");
    String MENU_ITEM_CAPTION_GENERAL_CODE_VIEW = MessageResourcesHelper.getMessage("menu.item.general.code");
    String MENU_ITEM_CAPTION_GENERAL_LOOKUPS_VIEW = MessageResourcesHelper.getMessage("menu.item.general.lookups");

    /**
     * The hierarchies view opens internalProcEntities.do, a different path from the viewIpes.do
     * list below. MENU_ITEM_URL_AUTHS_VIEW is shared by the authorisation entries of the engine,
     * static data, accounting engine and digital media menus.
     */
    String MENU_ITEM_URL_ACCOUNTS_VIEW = "viewAccounts.do";
    String MENU_ITEM_URL_HIERARCHIES_VIEW = "internalProcEntities.do";
    String MENU_ITEM_URL_AUTHS_VIEW = "viewAuthorisations.do";
    String MENU_ITEM_URL_BOOKS_VIEW = "viewBooks.do";
    String MENU_ITEM_URL_PARAMETERS_VIEW = "viewParameters.do";
    String MENU_ITEM_URL_FORMATS_VIEW = "viewFormats.do";
    String MENU_ITEM_URL_FXRATES_VIEW = "viewFXRates.do";
    String MENU_ITEM_URL_IPE_LIST_VIEW = "viewIpes.do";
    String MENU_ITEM_URL_INSTRUMENTS_VIEW = "viewInstruments.do";
    String MENU_ITEM_URL_CASH_COUPON_EVENTS_VIEW = "viewCashCouponEvents.do";
    String MENU_ITEM_URL_PARTY_LEGAL_VIEW = "viewPartyLegalEntities.do";
    String MENU_ITEM_URL_PARTY_BUSINESS_VIEW = "viewPartyBusinessEntities.do";
    String MENU_ITEM_URL_INSTRUMENT_TYPES_VIEW = "viewInstrumentTypes.do";
    String MENU_ITEM_URL_HIERARCHYTYPES_VIEW = "viewHierarchyTypes.do";
    String MENU_ITEM_URL_CALENDAR_VIEW = "viewCalendars.do";
    String MENU_ITEM_URL_PERSONS_VIEW = "viewPersons.do";
    String MENU_ITEM_URL_INSTRUMENT_PRICES_VIEW = "viewInstrumentPrices.do";
    String MENU_ITEM_URL_PARTY_CREDIT_RATINGS_VIEW = "viewPartyCreditRatings.do";
    String MENU_ITEM_URL_DISTRIBUTION_CHANNELS_VIEW = "viewDistributionChannels.do";

    String MENU_ITEM_URL_GENERAL_CODE_VIEW = "viewGeneralCodes.do";
    String MENU_ITEM_URL_GENERAL_LOOKUPS_VIEW = "viewGeneralLookups.do";


    /**
     * Static data order numbers start at 0 for accounts. The value 12 is not assigned, so
     * parameters follows IPE (11) at 13. The run ends with general lookups at 20 and
     * authorisations at 21.
     */
    int MENU_ITEM_ORDER_NUMBER_ACCOUNTS_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_BOOKS_VIEW = 1;
    int MENU_ITEM_ORDER_NUMBER_CALENDAR_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_FORMATS_VIEW = 3;
    int MENU_ITEM_ORDER_NUMBER_FXRATES_VIEW = 4;
    int MENU_ITEM_ORDER_NUMBER_HIERARCHIES_VIEW = 5;
    int MENU_ITEM_ORDER_NUMBER_HIERARCHYTYPES_VIEW = 6;
    int MENU_ITEM_ORDER_NUMBER_CASH_COUPON_EVENTS_VIEW = 7;
    int MENU_ITEM_ORDER_NUMBER_INSTRUMENTS_VIEW = 8;
    int MENU_ITEM_ORDER_NUMBER_INSTRUMENT_PRICES_VIEW = 9;
    int MENU_ITEM_ORDER_NUMBER_INSTRUMENT_TYPES_VIEW = 10;
    int MENU_ITEM_ORDER_NUMBER_IPE_VIEW = 11;
    int MENU_ITEM_ORDER_NUMBER_PARAMETERS_VIEW = 13;
    int MENU_ITEM_ORDER_NUMBER_PARTY_BUSINESS_VIEW = 14;
    int MENU_ITEM_ORDER_NUMBER_PARTY_LEGAL_VIEW = 15;
    int MENU_ITEM_ORDER_NUMBER_PARTY_CREDIT_RATINGS_VIEW = 16;
    int MENU_ITEM_ORDER_NUMBER_PERSONS_VIEW = 17;

    /**
     * Distribution channels takes 18, after persons at 17. Its MenuItem is declared near the end
     * of the interface, apart from the other static data entries, yet still names MENU_STATIC_DATA
     * as its parent.
     */
    int MENU_ITEM_ORDER_NUMBER_DISTRIBUTION_CHANNELS_VIEW = 18;

    /** Static Data Code Item    */
    int MENU_ITEM_ORDER_NUMBER_GENERAL_CODE_VIEW = 19;
    /** Static Data Lookups Module Code Item    */
    int MENU_ITEM_ORDER_NUMBER_GENERAL_LOOKUPS_VIEW = 20;


    /**
     * Authorisations get the largest static data value, 21, higher than every other static data
     * entry number.
     */
    int MENU_ITEM_ORDER_NUMBER_STATIC_AUTHS_VIEW = 21;

    // Accounting Engine Items
    String MENU_ITEM_CAPTION_LOOKUPS_VIEW = MessageResourcesHelper.getMessage("menu.item.lookups");
    /**
     * This block also holds the digital media authorisation caption, although its MenuItem names
     * MENU_DIGITAL_MEDIA as its parent.
     */
    String MENU_ITEM_CAPTION_POSTINGDRIVERS_VIEW = MessageResourcesHelper.getMessage("menu.item.postingdrivers");
    String MENU_ITEM_CAPTION_ENTITYSCHEMAS_VIEW = MessageResourcesHelper.getMessage("menu.item.entityschemas");
    String MENU_ITEM_CAPTION_ACCT_AUTHS_VIEW = MessageResourcesHelper.getMessage("menu.item.acct.data.authorisation");
    String MENU_ITEM_CAPTION_DIGITAL_AUTHS_VIEW = MessageResourcesHelper.getMessage("menu.item.digital.data.authorisation");

    /**
     * This group defines no authorisation URL; the accounting authorisation entry reuses
     * MENU_ITEM_URL_AUTHS_VIEW.
     */
    String MENU_ITEM_URL_LOOKUPS_VIEW = "viewLookups.do";
    String MENU_ITEM_URL_POSTINGDRIVERS_VIEW = "viewPostingDrivers.do";
    String MENU_ITEM_URL_ENTITYSCHEMAS_VIEW = "viewEntitySchemas.do";


    /**
     * Lookups take 0 and posting drivers 1, although the posting drivers MenuItem is declared
     * first among the accounting engine entries below.
     */
    int MENU_ITEM_ORDER_NUMBER_LOOKUPS_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_POSTINGDRIVERS_VIEW = 1;
    int MENU_ITEM_ORDER_NUMBER_ENTITYSCHEMAS_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_ACCT_AUTH_VIEW = 3;

    // MAH Explorer Items
    String MENU_ITEM_CAPTION_ACC_EXPLORER_VIEW = MessageResourcesHelper.getMessage("menu.item.accounting.explorer");
    String MENU_ITEM_CAPTION_TICKET_AUDIT_VIEW = MessageResourcesHelper.getMessage("menu.item.ticket.audit");
    String MENU_ITEM_CAPTION_CASH_FLOWS_VIEW = MessageResourcesHelper.getMessage("menu.item.cash.flows");

    String MENU_ITEM_URL_ACC_EXPLORER_VIEW = "viewAccExplorer.do";
    String MENU_ITEM_URL_TICKETS_AUDIT_VIEW = "viewTicketsAudit.do";
    String MENU_ITEM_URL_CASH_FLOWS_VIEW = "viewCashFlows.do";

    int MENU_ITEM_ORDER_NUMBER_ACC_EXPLORER_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_TICKET_AUDIT_VIEW = 1;
    int MENU_ITEM_ORDER_NUMBER_CASH_FLOWS_VIEW = 2;

    // SubLedger Items
    String MENU_ITEM_CAPTION_MADJ_JOURNALS_VIEW = MessageResourcesHelper.getMessage("menu.item.create.repair.journals");
    /**
     * The journals caption comes from menu.item.create.repair.journals, a key unrelated to that
     * entry's first constructor argument, menu.item.journals.view.
     */
    String MENU_ITEM_CAPTION_SUBLEDGERPERIODS_VIEW = MessageResourcesHelper.getMessage("menu.item.subledgerperiods");
    String MENU_ITEM_CAPTION_MADJ_JOURNALS_AUTHORISE = MessageResourcesHelper.getMessage("menu.item.journal.authorise");


    String MENU_ITEM_URL_MADJ_JOURNALS_VIEW = "viewJournalList.do";
    String MENU_ITEM_URL_SUBLEDGERPERIODS_VIEW = "viewSubLedgerPeriods.do";
    String MENU_ITEM_URL_MADJ_JOURNALS_AUTHORISE = "viewPendingJournals.do";


    int MENU_ITEM_ORDER_NUMBER_MADJ_JOURNALS_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_SUBLEDGERPERIODS_VIEW = 1;
    int MENU_ITEM_ORDER_NUMBER_MADJ_JOURNALS_AUTHORISE = 2;


    // Adjustment Portal Items.
    String MENU_ITEM_CAPTION_ADJUSTMENT_GROUPS_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.groups");
    String MENU_ITEM_CAPTION_ADJUSTMENT_TYPES_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.types.view");
    String MENU_ITEM_CAPTION_ADJUSTMENT_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.view");
    String MENU_ITEM_CAPTION_ADJUSTMENT_PICK_LISTS_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.pick.lists.view");
    String MENU_ITEM_CAPTION_ADJUSTMENTS_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustments.view");
    String MENU_ITEM_CAPTION_ADJUSTMENT_SUMMARY_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.summary.view");
    String MENU_ITEM_CAPTION_ADJUSTMENT_BATCHES_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.batches.view");
    String MENU_ITEM_CAPTION_ADJUSTMENT_AUTHORISE = MessageResourcesHelper.getMessage("menu.item.adjustment.authorise");
    String MENU_ITEM_CAPTION_ADJUSTMENT_BROWSER_VIEW = MessageResourcesHelper.getMessage("menu.item.adjustment.browser.view");

    /**
     * Two pick-list paths exist, the singular viewAdjustmentPickList.do and the plural
     * viewAdjustmentPickLists.do. Only the plural one is passed to a MenuItem here.
     */
    String MENU_ITEM_URL_ADJUSTMENT_GROUPS_VIEW = "viewAdjustmentGroups.do";
    String MENU_ITEM_URL_ADJUSTMENT_TYPES_VIEW = "viewAdjustmentTypes.do";
    String MENU_ITEM_URL_ADJUSTMENT_VIEW = "viewAdjustment.do";
    String MENU_ITEM_URL_ADJUSTMENT_PICK_LIST_VIEW = "viewAdjustmentPickList.do";
    String MENU_ITEM_URL_ADJUSTMENT_PICK_LISTS_VIEW = "viewAdjustmentPickLists.do";
    String MENU_ITEM_URL_ADJUSTMENTS_VIEW = "viewAdjustments.do";
    String MENU_ITEM_URL_ADJUSTMENT_SUMMARY_VIEW = "viewAdjustmentSummary.do";
    String MENU_ITEM_URL_ADJUSTMENT_BATCHES_VIEW = "viewAdjustmentBatches.do";
    // THE FOLLOWING ITEM USES A DIFFERENT ACCESS CONTROL TASK THEN NORMAL ITEMS
    String MENU_ITEM_URL_ADJUSTMENT_AUTHORISE = "viewAuthorisations.do";
    /**
     * MENU_ITEM_URL_ADJUSTMENT_AUTHORISE is a separate constant, but its value,
     * viewAuthorisations.do, equals MENU_ITEM_URL_AUTHS_VIEW. Adjustment authorisation therefore
     * opens the same action as the other authorisation entries.
     */
    String MENU_ITEM_URL_ADJUSTMENT_BROWSER_VIEW = "viewAdjustmentBrowser.do";

    /**
     * The adjustment portal values are batches 0, browser 1, adjustments 2, summary 3, groups 4,
     * types 5, pick lists 6 and authorise 7, so the numeric sequence differs from the declaration
     * sequence here.
     */
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_GROUPS_VIEW = 4;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_TYPES_VIEW = 5;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_PICK_LISTS_VIEW = 6;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENTS_VIEW = 2;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_SUMMARY_VIEW = 3;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_BATCHES_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_AUTHORISE = 7;
    int MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_BROWSER_VIEW = 1;

    /**
     * Digital media order: contracts 0, deliver items 1, products 2, product part groups 3 and
     * digital authorisations 4. The last three values are declared in separate blocks below.
     */
    String MENU_ITEM_CAPTION_CONTRACTS_VIEW = MessageResourcesHelper.getMessage("menu.item.contracts");
    String MENU_ITEM_CAPTION_DELIVER_ITEMS_VIEW = MessageResourcesHelper.getMessage("menu.item.deliver.items");

    String MENU_ITEM_URL_CONTRACTS_VIEW = "viewContracts.do";
    String MENU_ITEM_URL_DELIVER_ITEMS_VIEW = "viewDeliverItems.do";

    int MENU_ITEM_ORDER_NUMBER_CONTRACTS_VIEW = 0;
    int MENU_ITEM_ORDER_NUMBER_DELIVER_ITEMS_VIEW = 1;

    String MENU_ITEM_CAPTION_PRODUCTS_VIEW = MessageResourcesHelper.getMessage("menu.item.products");

    String MENU_ITEM_URL_PRODUCTS_VIEW = "viewProducts.do";

    int MENU_ITEM_ORDER_NUMBER_PRODUCTS_VIEW = 2;
    /**
     * The digital media authorisation order number sits beside the products order, while its
     * caption lives in the accounting engine block.
     */
    int MENU_ITEM_ORDER_NUMBER_DIGITAL_AUTH_VIEW = 4;

    /** Product Part Group Item   */
    String MENU_ITEM_CAPTION_PRODUCT_PART_GROUPS_VIEW = MessageResourcesHelper.getMessage("menu.item.product.part.groups");
    String MENU_ITEM_URL_PRODUCT_PART_GROUPS_VIEW = "viewProductPartGroups.do";
    int MENU_ITEM_ORDER_NUMBER_PRODUCT_PART_GROUPS_VIEW = 3;


    //Panel Menu Items
    MenuItem MENU_ITEM_HOME = new MenuItem("menu.item.home", "task.all", MENU_ITEM_CAPTION_HOME_VIEW,
     MENU_ITEM_URL_HOME, MENU_ITEM_ORDER_NUMBER_HOME_VIEW,  MENU_APPLICATION);
    /**
     * Each MenuItem takes six arguments, in this order: a key string, a task key, the caption, the
     * URL, the order number and the parent Menu. Home, about and print use the task key task.all.
     * Licensed modules requires task.static.data.licensed.modules.view.
     */
    MenuItem MENU_ITEM_ABOUT = new MenuItem("menu.item.about", "task.all", MENU_ITEM_CAPTION_ABOUT,
     MENU_ITEM_URL_ABOUT, MENU_ITEM_ORDER_NUMBER_ABOUT, MENU_APPLICATION);
    MenuItem MENU_ITEM_LICENSED_MODULES_VIEW = new MenuItem("menu.item.licensed.modules",
     "task.static.data.licensed.modules.view", MENU_ITEM_CAPTION_LICENSED_MODULES_VIEW,
     MENU_ITEM_URL_LICENSED_MODULES_VIEW, MENU_ITEM_ORDER_NUMBER_LICENSED_MODULES_VIEW, MENU_APPLICATION );
    MenuItem MENU_ITEM_PRINT = new MenuItem("menu.item.print", "task.all",  MENU_ITEM_CAPTION_PRINT,
     MENU_ITEM_URL_PRINT, MENU_ITEM_ORDER_NUMBER_PRINT,  MENU_APPLICATION);

    // panel menu error management item
    MenuItem MENU_ITEM_ERROR_SUMMARY_VIEW = new MenuItem("menu.item.error.summary", "task.errors.view", MENU_ITEM_CAPTION_ERROR_SUMMARY_VIEW,
     MENU_ITEM_URL_ERROR_SUMMARY_VIEW, MENU_ITEM_ORDER_NUMBER_ERROR_SUMMARY_VIEW,  MENU_ERROR_MANAGEMENT);
    /**
     * The first argument, menu.item.cc.errors, and the caption key, menu.item.error.by.type, are
     * independent strings; neither is derived from the other.
     */
    MenuItem MENU_ITEM_COMMON_CAUSE_ERRORS_VIEW = new MenuItem("menu.item.cc.errors", "task.errors.common.cause.view", MENU_ITEM_CAPTION_COMMON_CAUSE_ERRORS_VIEW,
     MENU_ITEM_URL_COMMON_CAUSE_ERRORS_VIEW, MENU_ITEM_ORDER_NUMBER_COMMON_CAUSE_ERROR_VIEW, MENU_ERROR_MANAGEMENT);
    MenuItem MENU_ITEM_TRANSACTION_ERRORS_VIEW = new MenuItem("menu.item.trans.errors", "task.errors.transactions.view", MENU_ITEM_CAPTION_TRANSACTION_ERRORS_VIEW,
     MENU_ITEM_URL_TRANSACTION_ERRORS_VIEW, MENU_ITEM_ORDER_NUMBER_TRANSACTION_ERRORS_VIEW, MENU_ERROR_MANAGEMENT);
    /**
     * Error details uses task.error.details.view, with singular error, while the other three error
     * entries use task keys beginning task.errors.
     */
    MenuItem MENU_ITEM_ERROR_DETAILS_VIEW = new MenuItem("menu.item.error.details", "task.error.details.view", MENU_ITEM_CAPTION_ERROR_DETAILS_VIEW,
     MENU_ITEM_URL_ERROR_DETAILS_VIEW, MENU_ITEM_ORDER_NUMBER_ERROR_DETAILS_VIEW, MENU_ERROR_MANAGEMENT);

    // Panel Menu Engines Maintenance Items
    MenuItem MENU_ITEM_ENGINES_VIEW = new MenuItem("menu.item.engines.maintenance",  "task.static.data.engine.main.view", MENU_ITEM_CAPTION_ENGINE_VIEW,
     MENU_ITEM_URL_ENGINE_MAIN_VIEW, 1, MENU_ENGINES);
    /**
     * The engines group passes the literal order numbers 1 and 2 instead of named constants. This
     * authorisation entry shares the task key task.static.data.auths.view and the path
     * viewAuthorisations.do with the static data, accounting and digital media authorisation
     * entries.
     */
    MenuItem MENU_ITEM_ENGINE_AUTHS_VIEW = new MenuItem("menu.item.auth.engine",  "task.static.data.auths.view", MENU_ITEM_CAPTION_ENGINE_AUTHS_VIEW,
     MENU_ITEM_URL_AUTHS_VIEW, 2, MENU_ENGINES);




    // Panel Menu Static Data Items
    MenuItem MENU_ITEM_ACCOUNTS_VIEW = new MenuItem("menu.item.gl.accounts",  "task.static.data.gl.account.view", MENU_ITEM_CAPTION_ACCOUNTS_VIEW,
     MENU_ITEM_URL_ACCOUNTS_VIEW, MENU_ITEM_ORDER_NUMBER_ACCOUNTS_VIEW, MENU_STATIC_DATA);
    /**
     * Hierarchies opens internalProcEntities.do under its own task key and is numbered 5 among the
     * static data entries.
     */
    MenuItem MENU_ITEM_HIERARCHIES_VIEW = new MenuItem("menu.item.hierarchies",  "task.static.data.hierarchies.view",  MENU_ITEM_CAPTION_HIERARCHIES_VIEW,
     MENU_ITEM_URL_HIERARCHIES_VIEW, MENU_ITEM_ORDER_NUMBER_HIERARCHIES_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_BOOKS_VIEW = new MenuItem("menu.item.books",  "task.static.data.books.view", MENU_ITEM_CAPTION_BOOKS_VIEW,
     MENU_ITEM_URL_BOOKS_VIEW, MENU_ITEM_ORDER_NUMBER_BOOKS_VIEW,  MENU_STATIC_DATA);
    MenuItem MENU_ITEM_CALENDARS_VIEW = new MenuItem("menu.item.calendars",  "task.static.data.calendar.view", MENU_ITEM_CAPTION_CALENDAR_VIEW,
     MENU_ITEM_URL_CALENDAR_VIEW, MENU_ITEM_ORDER_NUMBER_CALENDAR_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_HIERARCHYTYPES_VIEW = new MenuItem("menu.item.hierarchy.types",  "task.static.data.hierarchytypes.view", MENU_ITEM_CAPTION_HIERARCHYTYPES_VIEW,
     MENU_ITEM_URL_HIERARCHYTYPES_VIEW, MENU_ITEM_ORDER_NUMBER_HIERARCHYTYPES_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_PARAMETERS_VIEW = new MenuItem("menu.item.parameters",  "task.static.data.parameters.view", MENU_ITEM_CAPTION_PARAMETERS_VIEW,
     MENU_ITEM_URL_PARAMETERS_VIEW, MENU_ITEM_ORDER_NUMBER_PARAMETERS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_FXRATES_VIEW = new MenuItem("menu.item.fx.rates",  "task.static.data.fxrates.view", MENU_ITEM_CAPTION_FXRATES_VIEW,
     MENU_ITEM_URL_FXRATES_VIEW, MENU_ITEM_ORDER_NUMBER_FXRATES_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_INTERNAL_PROCESSING_ENTITIES_VIEW = new MenuItem("menu.item.int.proc.entities",
     "task.static.data.internal.proc.entities.view", MENU_ITEM_CAPTION_IPE_VIEW,
     MENU_ITEM_URL_IPE_LIST_VIEW, MENU_ITEM_ORDER_NUMBER_IPE_VIEW,  MENU_STATIC_DATA);
    MenuItem MENU_ITEM_STATIC_AUTHS_VIEW = new MenuItem("menu.item.static.auth", "task.static.data.auths.view",
     MENU_ITEM_CAPTION_STATIC_AUTHS_VIEW, MENU_ITEM_URL_AUTHS_VIEW, MENU_ITEM_ORDER_NUMBER_STATIC_AUTHS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_INSTRUMENTS_VIEW = new MenuItem("menu.item.instruments",  "task.static.data.instruments.view", MENU_ITEM_CAPTION_INSTRUMENTS_VIEW,
     MENU_ITEM_URL_INSTRUMENTS_VIEW, MENU_ITEM_ORDER_NUMBER_INSTRUMENTS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_CASH_COUPON_EVENTS_VIEW = new MenuItem("menu.item.cash.coupon.events", "task.static.data.cash.coupon.events.view",
     MENU_ITEM_CAPTION_CASH_COUPON_EVENTS_VIEW, MENU_ITEM_URL_CASH_COUPON_EVENTS_VIEW, MENU_ITEM_ORDER_NUMBER_CASH_COUPON_EVENTS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_PARTY_LEGAL_VIEW = new MenuItem("menu.item.party.legal",  "task.static.data.party.legal.view", MENU_ITEM_CAPTION_PARTY_LEGAL_VIEW,
     MENU_ITEM_URL_PARTY_LEGAL_VIEW, MENU_ITEM_ORDER_NUMBER_PARTY_LEGAL_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_PARTY_BUSINESS_VIEW = new MenuItem("menu.item.party.business",  "task.static.data.party.business.view", MENU_ITEM_CAPTION_PARTY_BUSINESS_VIEW,
     MENU_ITEM_URL_PARTY_BUSINESS_VIEW, MENU_ITEM_ORDER_NUMBER_PARTY_BUSINESS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_PARTY_CREDIT_RATINGS_VIEW = new MenuItem("menu.item.party.credit.ratings",  "task.static.data.party.credit.ratings.view", MENU_ITEM_CAPTION_PARTY_CREDIT_RATINGS_VIEW,
     MENU_ITEM_URL_PARTY_CREDIT_RATINGS_VIEW, MENU_ITEM_ORDER_NUMBER_PARTY_CREDIT_RATINGS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_INSTRUMENT_TYPES_VIEW = new MenuItem("menu.item.instr.types",  "task.static.data.instr.types.view", MENU_ITEM_CAPTION_INSTRUMENT_TYPES_VIEW,
     MENU_ITEM_URL_INSTRUMENT_TYPES_VIEW, MENU_ITEM_ORDER_NUMBER_INSTRUMENT_TYPES_VIEW, MENU_STATIC_DATA);

    // Panel Menu SubLedger Items
    MenuItem MENU_ITEM_MADJ_JOURNALS_VIEW = new MenuItem("menu.item.journals.view",  "task.madj.journal.search.view", MENU_ITEM_CAPTION_MADJ_JOURNALS_VIEW,
     MENU_ITEM_URL_MADJ_JOURNALS_VIEW, MENU_ITEM_ORDER_NUMBER_MADJ_JOURNALS_VIEW, MENU_SUB_LEDGER);
    /**
     * Journal authorisation is guarded by its own task, task.madj.journal.authorise, not by the
     * shared static data authorisations task used by the other authorise entries.
     */
    MenuItem MENU_ITEM_MADJ_JOURNALS_AUTHORISE = new MenuItem("menu.item.journal.auth",  "task.madj.journal.authorise", MENU_ITEM_CAPTION_MADJ_JOURNALS_AUTHORISE,
    MENU_ITEM_URL_MADJ_JOURNALS_AUTHORISE, MENU_ITEM_ORDER_NUMBER_MADJ_JOURNALS_AUTHORISE, MENU_SUB_LEDGER);
    /**
     * Sub-ledger periods use a task under the static data prefix,
     * task.static.data.subledgerperiods.view, even though the entry's parent is MENU_SUB_LEDGER.
     */
    MenuItem MENU_ITEM_SUBLEDGERPERIODS_VIEW = new MenuItem("menu.item.subledger.periods",  "task.static.data.subledgerperiods.view", MENU_ITEM_CAPTION_SUBLEDGERPERIODS_VIEW,
     MENU_ITEM_URL_SUBLEDGERPERIODS_VIEW, MENU_ITEM_ORDER_NUMBER_SUBLEDGERPERIODS_VIEW, MENU_SUB_LEDGER);

    // Panel Menu Adjustment Portal Items.
    MenuItem MENU_ITEM_ADJUSTMENT_GROUPS_VIEW = new MenuItem("menu.item.adjustment.groups",  "task.adjustment.groups.view", MENU_ITEM_CAPTION_ADJUSTMENT_GROUPS_VIEW,
     MENU_ITEM_URL_ADJUSTMENT_GROUPS_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_GROUPS_VIEW, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENT_TYPES_VIEW = new MenuItem("menu.item.adjustment.types.view",  "task.adjustment.types.view", MENU_ITEM_CAPTION_ADJUSTMENT_TYPES_VIEW,
     MENU_ITEM_URL_ADJUSTMENT_TYPES_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_TYPES_VIEW, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENT_PICK_LISTS_VIEW = new MenuItem("menu.item.adjustment.pick.lists.view",  "task.adjustment.pick.lists.view", MENU_ITEM_CAPTION_ADJUSTMENT_PICK_LISTS_VIEW,
     MENU_ITEM_URL_ADJUSTMENT_PICK_LISTS_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_PICK_LISTS_VIEW, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENTS_VIEW = new MenuItem("menu.item.adjustments.view",  "task.adjustment.adjustments.view", MENU_ITEM_CAPTION_ADJUSTMENTS_VIEW,
     MENU_ITEM_URL_ADJUSTMENTS_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENTS_VIEW, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENT_SUMMARY_VIEW = new MenuItem("menu.item.adjustment.summaty.view",  "task.adjustment.summary.view", MENU_ITEM_CAPTION_ADJUSTMENT_SUMMARY_VIEW,
     MENU_ITEM_URL_ADJUSTMENT_SUMMARY_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_SUMMARY_VIEW, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENT_BATCHES_VIEW = new MenuItem("menu.item.adjustment.batches.view", "task.adjustment.batches.view",
     MENU_ITEM_CAPTION_ADJUSTMENT_BATCHES_VIEW, MENU_ITEM_URL_ADJUSTMENT_BATCHES_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_BATCHES_VIEW, MENU_ADJUSTMENT_PORTAL);
    /**
     * This entry's parent is the adjustment portal, but it is guarded by
     * task.static.data.auths.view rather than a task.adjustment key, and it takes the highest
     * portal order value, 7.
     */
    MenuItem MENU_ITEM_ADJUSTMENT_AUTHORISE_VIEW = new MenuItem("menu.item.adjustment.authorise",  "task.static.data.auths.view", MENU_ITEM_CAPTION_ADJUSTMENT_AUTHORISE,
     MENU_ITEM_URL_ADJUSTMENT_AUTHORISE, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_AUTHORISE, MENU_ADJUSTMENT_PORTAL);
    MenuItem MENU_ITEM_ADJUSTMENT_BROWSER_VIEW = new MenuItem("menu.item.adjustment.browser.view",  "task.adjustment.browser.view", MENU_ITEM_CAPTION_ADJUSTMENT_BROWSER_VIEW,
     MENU_ITEM_URL_ADJUSTMENT_BROWSER_VIEW, MENU_ITEM_ORDER_NUMBER_ADJUSTMENT_BROWSER_VIEW, MENU_ADJUSTMENT_PORTAL);

    // Panel Menu User Maintenance Items
    MenuItem MENU_ITEM_ADJUSTMENT_ACCESSGROUPS_VIEW = new MenuItem("menu.item.adjustment.accessgroups", "task.adjustment.accessgroups.view",
     MENU_ITEM_CAPTION_ADJUSTMENT_ACCESSGROUPS_VIEW, MENU_ITEM_URL_ADJUSTMENT_ACCESSGROUPS_VIEW, 2, MENU_USER_MAINTENANCE);
    /**
     * User maintenance order comes from literals: users 0, change password 1 and access groups 2,
     * although access groups is declared first.
     */
    MenuItem MENU_ITEM_USERS_VIEW = new MenuItem("menu.item.users.view", "task.usermgt.users.view",
     MENU_ITEM_CAPTION_USERS_VIEW, MENU_ITEM_URL_USERS_VIEW, 0, MENU_USER_MAINTENANCE);
    MenuItem MENU_ITEM_USERS_CHANGE_PWD = new MenuItem("menu.item.change.password", "task.usermgt.users.change.password",
     MENU_ITEM_CAPTION_USERS_CHANGE_PWD, MENU_ITEM_URL_USERS_CHANGE_PWD, 1, MENU_USER_MAINTENANCE);

    // Panel Menu Accounting Engine Items
    MenuItem MENU_ITEM_POSTINGDRIVERS_VIEW = new MenuItem("menu.item.posting.drivers", "task.static.data.drivers.view",
     MENU_ITEM_CAPTION_POSTINGDRIVERS_VIEW, MENU_ITEM_URL_POSTINGDRIVERS_VIEW, MENU_ITEM_ORDER_NUMBER_POSTINGDRIVERS_VIEW,  MENU_ACCOUNTING_ENGINE);
    MenuItem MENU_ITEM_LOOKUPS_VIEW = new MenuItem("menu.item.acct.lookups",  "task.static.data.lookups.view", MENU_ITEM_CAPTION_LOOKUPS_VIEW,
    MENU_ITEM_URL_LOOKUPS_VIEW, MENU_ITEM_ORDER_NUMBER_LOOKUPS_VIEW, MENU_ACCOUNTING_ENGINE);
    MenuItem MENU_ITEM_ENTITYSCHEMAS_VIEW = new MenuItem("menu.item.entity.schemas",  "task.static.data.entities.view", MENU_ITEM_CAPTION_ENTITYSCHEMAS_VIEW,
    MENU_ITEM_URL_ENTITYSCHEMAS_VIEW, MENU_ITEM_ORDER_NUMBER_ENTITYSCHEMAS_VIEW, MENU_ACCOUNTING_ENGINE);
    /**
     * Accounting authorisation reuses the shared viewAuthorisations.do path and task key, at order
     * 3 under MENU_ACCOUNTING_ENGINE.
     */
    MenuItem MENU_ITEM_ACCT_AUTHS_VIEW = new MenuItem("menu.item.auth.acct",  "task.static.data.auths.view", MENU_ITEM_CAPTION_ACCT_AUTHS_VIEW,
     MENU_ITEM_URL_AUTHS_VIEW, MENU_ITEM_ORDER_NUMBER_ACCT_AUTH_VIEW, MENU_ACCOUNTING_ENGINE);

    // Menu MAH explorer items
    MenuItem MENU_ITEM_ACC_EXPLORER_VIEW = new MenuItem("menu.item.acc.explorer", "task.static.data.acc.explorer.view",
     MENU_ITEM_CAPTION_ACC_EXPLORER_VIEW, MENU_ITEM_URL_ACC_EXPLORER_VIEW, MENU_ITEM_ORDER_NUMBER_ACC_EXPLORER_VIEW, MENU_MAH_EXPLORER);
    /**
     * MAH explorer entries are guarded by task keys under task.static.data even though their
     * parent is MENU_MAH_EXPLORER. Their order runs from accounting explorer 0 through ticket
     * audit 1 to cash flows 2.
     */
    MenuItem MENU_ITEM_TICKET_AUDIT_VIEW = new MenuItem("menu.item.ticket.audit", "task.static.data.ticket.audit.view",
     MENU_ITEM_CAPTION_TICKET_AUDIT_VIEW, MENU_ITEM_URL_TICKETS_AUDIT_VIEW, MENU_ITEM_ORDER_NUMBER_TICKET_AUDIT_VIEW, MENU_MAH_EXPLORER);
    MenuItem MENU_ITEM_CASH_FLOWS_VIEW = new MenuItem("menu.item.cash.flows", "task.static.data.cash.flows.view",  MENU_ITEM_CAPTION_CASH_FLOWS_VIEW,
     MENU_ITEM_URL_CASH_FLOWS_VIEW, MENU_ITEM_ORDER_NUMBER_CASH_FLOWS_VIEW, MENU_MAH_EXPLORER);


    /**
     * Persons, instrument prices and formats are declared after the MAH explorer entries, yet each
     * names MENU_STATIC_DATA as its parent argument, with orders 17, 9 and 3.
     */
    MenuItem MENU_ITEM_PERSONS_VIEW = new MenuItem("menu.item.persons", "task.static.data.persons.view", MENU_ITEM_CAPTION_PERSONS_VIEW,
     MENU_ITEM_URL_PERSONS_VIEW, MENU_ITEM_ORDER_NUMBER_PERSONS_VIEW, MENU_STATIC_DATA);
    MenuItem MENU_ITEM_INSTRUMENT_PRICE_VIEW = new MenuItem("menu.item.instrument.prices", "task.static.data.instrument.prices.view",
     MENU_ITEM_CAPTION_INSTRUMENT_PRICE_VIEW, MENU_ITEM_URL_INSTRUMENT_PRICES_VIEW, MENU_ITEM_ORDER_NUMBER_INSTRUMENT_PRICES_VIEW, MENU_STATIC_DATA);

    MenuItem MENU_ITEM_FORMATS_VIEW = new MenuItem("menu.item.formats", "task.static.data.formats.view", MENU_ITEM_CAPTION_FORMATS_VIEW,
     MENU_ITEM_URL_FORMATS_VIEW, MENU_ITEM_ORDER_NUMBER_FORMATS_VIEW, MENU_STATIC_DATA);

    /**
     * Digital media entries use task keys beginning task.digital.media, except the authorisation
     * entry, which uses the shared static data authorisations task.
     */
    MenuItem MENU_ITEM_CONTRACTS_VIEW = new MenuItem("menu.item.contracts.view", "task.digital.media.contracts.view", MENU_ITEM_CAPTION_CONTRACTS_VIEW,
     MENU_ITEM_URL_CONTRACTS_VIEW, MENU_ITEM_ORDER_NUMBER_CONTRACTS_VIEW, MENU_DIGITAL_MEDIA);
    MenuItem MENU_ITEM_PRODUCTS_VIEW = new MenuItem("menu.item.products.view", "task.digital.media.products.view", MENU_ITEM_CAPTION_PRODUCTS_VIEW,
     MENU_ITEM_URL_PRODUCTS_VIEW, MENU_ITEM_ORDER_NUMBER_PRODUCTS_VIEW, MENU_DIGITAL_MEDIA);
    MenuItem MENU_ITEM_DELIVER_ITEMS_VIEW = new MenuItem("menu.item.deliver.items", "task.digital.media.deliver.items.view", MENU_ITEM_CAPTION_DELIVER_ITEMS_VIEW,
     MENU_ITEM_URL_DELIVER_ITEMS_VIEW, MENU_ITEM_ORDER_NUMBER_DELIVER_ITEMS_VIEW, MENU_DIGITAL_MEDIA);
    MenuItem MENU_ITEM_DIGITAL_AUTHS_VIEW = new MenuItem("menu.item.auth.digital",  "task.static.data.auths.view", MENU_ITEM_CAPTION_DIGITAL_AUTHS_VIEW,
     MENU_ITEM_URL_AUTHS_VIEW, MENU_ITEM_ORDER_NUMBER_DIGITAL_AUTH_VIEW, MENU_DIGITAL_MEDIA);
    // 'Product Part Groups' Item
    MenuItem MENU_ITEM_PRODUCT_PART_GROUPS_VIEW = new MenuItem("menu.item.product.part.groups",
     "task.digital.media.product.part.groups.view",
     MENU_ITEM_CAPTION_PRODUCT_PART_GROUPS_VIEW,
     MENU_ITEM_URL_PRODUCT_PART_GROUPS_VIEW,
     MENU_ITEM_ORDER_NUMBER_PRODUCT_PART_GROUPS_VIEW,
     MENU_DIGITAL_MEDIA);

    /**
     * Distribution channels, general code and general lookups carry static data orders 18, 19 and
     * 20. Each references MENU_STATIC_DATA, which is declared earlier, so the Menu is already
     * constructed when these initializers run.
     */
    MenuItem MENU_ITEM_DISTRIBUTION_CHANNELS_VIEW = new MenuItem("menu.item.distribution.channels",
     "task.static.data.distribution.channels.view", MENU_ITEM_CAPTION_DISTRIBUTION_CHANNELS_VIEW,
     MENU_ITEM_URL_DISTRIBUTION_CHANNELS_VIEW, MENU_ITEM_ORDER_NUMBER_DISTRIBUTION_CHANNELS_VIEW,
     MENU_STATIC_DATA);

    // Static Data Code Menu Item
    MenuItem  MENU_ITEM_GENERAL_CODE_VIEW = new MenuItem("menu.item.general.code",
     "task.static.data.general.code.view", MENU_ITEM_CAPTION_GENERAL_CODE_VIEW,
     MENU_ITEM_URL_GENERAL_CODE_VIEW, MENU_ITEM_ORDER_NUMBER_GENERAL_CODE_VIEW,
     MENU_STATIC_DATA );
    // Static Data General Lookups Menu Item
    MenuItem MENU_ITEM_GENERAL_LOOKUPS_VIEW = new MenuItem("menu.item.general.lookups",
     "task.static.data.general.lookups.view", MENU_ITEM_CAPTION_GENERAL_LOOKUPS_VIEW,
     MENU_ITEM_URL_GENERAL_LOOKUPS_VIEW, MENU_ITEM_ORDER_NUMBER_GENERAL_LOOKUPS_VIEW,
     MENU_STATIC_DATA);
}
