package uk.co.cybenex.fulcrum.util;

/**
 * This class stores the constants which can be returned from an Action to be 
 * translated into action mappings.  These string constants are the logical
 * action mappings as denoted in the struts-config.xml file.
 */
public interface FDRActionForwards {
	
	/**
	 * The text value returned from an Action which indicates that the action will
	 * cancel the current operation (generally as requested by the user)
	 */
	public static final String CANCEL = "cancel";
	
	/**
	 * The text value returned from an Action which indicates that the action will
	 * confirm the current operation.
	 */
	public static final String CONFIRM = "confirm";
	
	/**
	 * The text value returned from an Action which indicates that the action will
	 * go and display an error message.
	 */
	public static final String ERROR = "error";
	
	/**
	 * The text value returned from an Action which indicates that the action
	 * has failed due to a PMS connectivity issue.
	 */
	public static final String PMS_FAILURE = "pmsFailure";
	
	/**
	 * The text value returned from an Action which indicates that the action had
	 * an undetermined failure. 
	 */
	public static final String FAILURE = "failure";
	
	/**
	 * Forward name used when an action stops because the account is locked. Struts looks a forward
	 * up by exact name, so this string must match the forward named in struts-config.xml character
	 * for character. Unlike camelCase neighbours such as "pmsFailure", this value uses an
	 * underscore, so the two styles cannot be used interchangeably.
	 */
	public static final String ACCOUNT_LOCKED = "account_locked";
	
	/**
	 * The text value returned from an Action which indicates that the action
	 * has failed due to an invalid request rather than a system failure.
	 */
	public static final String INVALID_REQUEST = "invalidRequest";
	
	/**
	 * The text value typically returned to the browser that identifies that the
	 * user needs to perform a logon operation before the requested operation may
	 * be performed.
	 */
	public static final String LOGON = "logon";
	
	/**
	 * The 'logical' action mapping forward that is to be used following
	 * a successfully completed (ie data read OK) action.
	 */
	public static final String READ_SUCCESS = "readSuccess";
	
	/**
	 * The 'logical' action mapping forward that is to be used when an HTTP session has
	 * been timed out, or otherwise killed rather than explicitly logging
	 * out.
	 */
	public static final String SESSION_TIMEOUT = "sessionTimeout";
	
	/**
	 * The text value returned from an Action which indicates that the action had
	 * completed successfully.
	 */
	public static final String SUCCESS = "success";
	
	/**
	 * The text value returned from an Action which indicates that the action is
	 * not supported (possibly due to an inappropriate Application type)
	 */
	public static final String UNSUPPORTED = "unsupported";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the updating of a particular entity
	 */
	public static final String UPDATE = "update";
	
	/**
	 * The text value returned from an Action which indicates the update of an 
	 * entity occurred successfully
	 */
	public static final String UPDATE_SUCCESS = "updateSuccess";

	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - Book
	 */
	public static final String VIEW_BOOK = "view_book";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a Book entities
	 */
	public static final String VIEW_BOOKS = "view_books";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a Book entities
	 */
	public static final String SEARCH_BOOKS = "search_books";

	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - Instrument
	 */
	public static final String VIEW_INSTRUMENT = "view_instrument";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a Instrument entities
	 */
	public static final String VIEW_INSTRUMENTS = "view_instruments";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a Instrument entities
	 */
	public static final String SEARCH_INSTRUMENTS = "search_instruments";
	
	
	
	//Cash Coupon Events	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - CashCouponEvent
	 */
	public static final String VIEW_CASH_COUPON_EVENT = "view_cashcouponevent";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a CashCouponEvent entities
	 */
	public static final String VIEW_CASH_COUPON_EVENTS = "view_cashcouponevents";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a CashCouponEvent entities
	 */
	public static final String SEARCH_CASH_COUPON_EVENTS = "search_cashcouponevents";

	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of the CashCouponEvent
	 * entities for a particular Instrument
	 */
	public static final String VIEW_CASH_COUPON_EVENTS_FOR_INSTRUMENT = "view_cashcouponevents_for_instrument";
	
	
	//Posting Drivers:
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - PostingDrivers
	 */
	public static final String VIEW_POSTINGDRIVER = "view_postingdriver";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of PostingDriver entities
	 */
	public static final String VIEW_POSTINGDRIVERS = "view_postingdrivers";
			
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of HierarchyType
	 */
	public static final String VIEW_HIERARCHYTYPE = "view_hierarchytype";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a HierarchyType entities
	 */
	public static final String VIEW_HIERARCHYTYPES = "view_hierarchytypes";
	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the entity schemas ( ie. Staff, Product, etc etc)
	 */
	public static final String VIEW_ENTITY_SCHEMA = "view_entityschema";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the entity schemas ( ie. Staff, Product, etc etc)
	 */
	public static final String VIEW_ENTITY_SCHEMAS = "view_entityschemas";
		
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - Lookup
	 */
	public static final String VIEW_LOOKUP = "view_lookup";
		
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of Lookup entities
	 */
	public static final String VIEW_LOOKUPS = "view_lookups";
		
	
	//SubLedger Periods
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - SubLedgerPeriod
	 */
	public static final String VIEW_SUBLEDGERPERIOD = "view_subLedgerPeriod";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of SubLedgerPeriod entities
	 */
	public static final String VIEW_SUBLEDGERPERIODS = "view_subLedgerPeriods";
	
	//InstrumentType
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing instrument types
	 */
	public static final String VIEW_INSTRUMENT_TYPES = "viewInstrumentTypes";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing instrument type
	 */
	public static final String VIEW_INSTRUMENT_TYPE = "viewInstrumentType";
	
	
	//BusinessEntity
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing business entities
	 */
	public static final String VIEW_PARTY_BUSINESS_ENTITIES = "viewPartyBusinessEntities";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing business entity
	 */
	public static final String VIEW_PARTY_BUSINESS_ENTITY= "viewPartyBusinessEntity";
	
	//LegalEntity
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing legal entities
	 */
	public static final String VIEW_PARTY_LEGAL_ENTITIES = "viewPartyLegalEntities";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a legal entity
	 */
	public static final String VIEW_PARTY_LEGAL_ENTITY= "viewPartyLegalEntity";
	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - PartyCreditRating
	 */
	public static final String VIEW_PARTY_CREDIT_RATING = "view_partycreditrating";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a PartyCreditRating entities
	 */
	public static final String VIEW_PARTY_CREDIT_RATINGS = "view_partycreditratings";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a PartyCreditRating entities
	 */
	public static final String SEARCH_PARTY_CREDIT_RATINGS = "search_partycreditratings";
	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - FXRate
	 */
	public static final String VIEW_FXRATE = "view_fxrate";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of FXRate entities
	 */
	public static final String VIEW_FXRATES = "view_fxrates";

	/*
	 * If an incorrect bean has been posted   
	 */
	public static final String WRONG_BEAN = "wrongbean";
	
	
	/*
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing a particular IPE
	 */
	public static final String VIEW_IPE = "view_ipe";
	
	/*
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing a list of IPEs
	 */
	public static final String VIEW_IPE_LIST = "view_ipe_list";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of Sum Balances on a particular ledger
	 */
	public static final String VIEW_SUM_BALANCES = "view_sum_balances";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of Sum Balances on the aud ledger for a particular ticket
	 */
	public static final String VIEW_SUM_BALANCES_FOR_TICKET_AUD = "view_sum_balances_for_ticket_aud";	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of the Sum Balances for a particular IPE
	 */
	public static final String VIEW_DET_BALANCES = "view_det_balances";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of the Trade details for a particular MatchId
	 */
	public static final String VIEW_TRADES_DETAILS = "view_trades_details";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - Contract
	 */
	public static final String VIEW_CONTRACT = "view_contract";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of Contract entities
	 */
	public static final String VIEW_CONTRACTS = "view_contracts";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a Contract entities
	 */
	public static final String SEARCH_CONTRACTS = "search_contracts";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of a particular entity - DistributionChannel
	 */
	public static final String VIEW_DISTRIBUTION_CHANNEL = "view_distributionchannel";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of DistributionChannel entities
	 */
	public static final String VIEW_DISTRIBUTION_CHANNELS = "view_distributionchannels";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a DistributionChannel entities
	 */
	public static final String SEARCH_DISTRIBUTION_CHANNELS = "search_distributionchannels";
	
	/**
	 * The text value returned from an Action which indicates a search should be 
	 * resolved which is intended to allow the input of search criteria for the 
	 * search and display of a CostLookupDefinition entities
	 */
	public static final String SEARCH_COST_LOOKUP_DEFINITIONS = "search_costLookupDefinitions";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of licenensedmodules 
	 */
	public static final String VIEW_LICENSED_MODULES = "viewLicensedModules";
	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the search & viewing of licenensedmodules
	 */
	public static final String SEARCH_LICENSED_MODULES = "searchLicensedModules";
	
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of DeliverItem entities
	 */
	public static final String VIEW_DELIVER_ITEM = "view_deliveritem";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing a ProductPartGroup entities 
	 */
	public static final String VIEW_PRODUCT_PART_GROUP = "view_productpartgroup";	
	

	/* Party Accounts */
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of PartyAccount entities
	 */
	public static final String VIEW_PARTY_ACCOUNT = "view_PartyAccount";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of PartyAccount list entities
	 */
	public static final String VIEW_PARTY_ACCOUNTS = "view_PartyAccounts";
	
	/**
	 * The text value returned from an Action which indicates a view should be 
	 * resolved which is intended to allow the viewing of PartyAccount search results entities
	 */
	public static final String SEARCH_PARTY_ACCOUNTS = "search_PartyAccounts";	

}
