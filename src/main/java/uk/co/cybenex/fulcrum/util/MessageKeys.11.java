package uk.co.cybenex.fulcrum.util;

// Constant keys for page headers, error messages, warnings and status messages.
public interface MessageKeys {
    /**
     * Fields of an interface are always public, static and final, so the modifiers written here
     * change nothing. Any class that implements MessageKeys can use these names without qualifying
     * them. Each string is the key looked up verbatim in the message resources, so renaming a
     * constant is harmless, but changing a string needs the matching resource entry changed too.
     * Each value is also a compile-time constant that javac copies into every class reading it, so
     * after editing a string, recompile all users or they keep the old key.
     */
    public static final String  TITLE_SEGMENT_2                         = "header.segment.2";
    public static final String  TITLE_SEGMENT_3                         = "header.segment.3";
    public static final String  TITLE_SEGMENT_4                         = "header.segment.4";
    public static final String  TITLE_SEGMENT_5                         = "header.segment.5";
    public static final String  TITLE_SEGMENT_6                         = "header.segment.6";
    public static final String  TITLE_SEGMENT_7                         = "header.segment.7";
    public static final String  TITLE_SEGMENT_8                         = "header.segment.8";
    public static final String  TITLE_SEGMENT_9                         = "header.segment.9";
    public static final String  TITLE_SEGMENT_10                        = "header.segment.10";
    public static final String  TITLE_ATTRIBUTE_1                       = "header.attribute.1";
    public static final String  TITLE_ATTRIBUTE_2                       = "header.attribute.2";
    public static final String  TITLE_ATTRIBUTE_3                       = "header.attribute.3";
    public static final String  TITLE_ATTRIBUTE_4                       = "header.attribute.4";
    public static final String  TITLE_ATTRIBUTE_5                       = "header.attribute.5";
    public static final String  TITLE_REFERENCE_1                       = "header.reference.1";
    public static final String  TITLE_REFERENCE_2                       = "header.reference.2";
    public static final String  TITLE_REFERENCE_3                       = "header.reference.3";
    public static final String  TITLE_REFERENCE_4                       = "header.reference.4";
    public static final String  TITLE_REFERENCE_5                       = "header.reference.5";
    public static final String  TITLE_REFERENCE_6                       = "header.reference.6";
    public static final String  TITLE_REFERENCE_7                       = "header.reference.7";
    public static final String  TITLE_REFERENCE_8                       = "header.reference.8";
    public static final String  TITLE_REFERENCE_9                       = "header.reference.9";
    public static final String  TITLE_REFERENCE_10                      = "header.reference.10";
    public static final String  TITLE_ERROR_SUMMARY                     = "header.error.summary";
    public static final String  TITLE_ERROR_BY_TYLE                     = "header.error.type.details";
    public static final String  TITLE_ERROR_DETAILS                     = "header.error.details";
    public static final String  TITLE_ERROR_BY_TRADE                    = "header.transaction.error.details";
    public static final String  TITLE_BOOK                              = "header.sdr.book";
    public static final String  TITLE_BOOKS                             = "header.sdr.books";
    public static final String  TITLE_POSTINGDRIVER                     = "header.sdr.postingdriver";
    public static final String  TITLE_POSTINGDRIVERS                    = "header.sdr.postingdrivers";
    public static final String  TITLE_ENTITY_SCHEMA                     = "header.sdr.entityschema";
    public static final String  TITLE_ENTITY_SCHEMAS                    = "header.sdr.entityschemas";
    public static final String  TITLE_FX_RATE                           = "header.sdr.fxrate";
    public static final String  TITLE_FX_RATES                          = "header.sdr.fxrates";
    public static final String  TITLE_LOOKUP                            = "header.sdr.lookup";
    public static final String  TITLE_LOOKUPS                           = "header.sdr.lookup";
    public static final String  TITLE_SUB_LEDGER_PERIOD                 = "header.sdr.sub.ledger.period";
    public static final String  TITLE_PARTY_LEGAL_ENTITY                = "header.sdr.party.legal.entity";
    public static final String  TITLE_PARTY_LEGAL_ENTITIES              = "header.sdr.party.legal.entities";
    public static final String  TITLE_PARTY_BUSINESS_ENTITY             = "header.sdr.party.business.entity";
    public static final String  TITLE_PARTY_BUSINESS_ENTITIES           = "header.sdr.party.business.entities";
    public static final String  TITLE_PARTY_CREDIT_RATING               = "header.sdr.party.credit.rating";
    public static final String  TITLE_PARTY_CREDIT_RATINGS              = "header.sdr.party.credit.ratings";
    public static final String  TITLE_INSTRUMENT_TYPE                   = "header.sdr.instrumenttype";
    public static final String  TITLE_INSTRUMENT_TYPES                  = "header.sdr.instrumenttypes";
    public static final String  TITLE_INSTRUMENT                        = "header.sdr.instrument";
    public static final String  TITLE_INSTRUMENTS                       = "header.sdr.instruments";
    public static final String  TITLE_CASH_COUPON_EVENT                 = "header.sdr.cash.coupon.event";
    public static final String  TITLE_CASH_COUPON_EVENTS                = "header.sdr.cash.coupon.events";
    public static final String  TITLE_ACCOUNT_DETAILS                   = "header.sdr.account.details";
    public static final String  TITLE_ACCOUNTS                          = "header.sdr.accounts";
    public static final String  TITLE_INTERNAL_PROC_ENTITIES            = "header.sdr.internal.processing.entities";
    public static final String  TITLE_INTERNAL_PROC_ENTITY              = "header.sdr.internal.processing.entity.details";
    public static final String  TITLE_AUTHORISATIONS                    = "header.sdr.authorisations";
    public static final String  TITLE_JOURNAL_LIST                      = "header.madj.list";
    public static final String  TITLE_JOURNAL_HEADER                    = "header.madj.header";
    public static final String  TITLE_JOURNAL_LINE                      = "header.madj.line";
    public static final String  TITLE_JOURNAL_LOV                       = "header.madj.lov";
    public static final String  TITLE_USERS                             = "header.users.details";
    public static final String  TITLE_USER                              = "header.user.details";
    public static final String  TITLE_CHANGE_PASSWORD                   = "header.change.password";
    public static final String  TITLE_CONTRACT                          = "header.digital.media.contract";
    public static final String  TITLE_CONTRACTS                         = "header.digital.media.contracts";
    public static final String  TITLE_PRODUCT                           = "header.digital.media.product";
    public static final String  TITLE_DELIVER_ITEM                      = "header.digital.media.deliver.item";
    public static final String  TITLE_FORMAT                            = "header.sdr.format";
    public static final String  TITLE_DISTRIBUTION_CHANNEL              = "header.sdr.distribution.channel";
    public static final String  TITLE_DISTRIBUTION_CHANNELS             = "header.sdr.distribution.channels";    
    public static final String  TITLE_ADJUSTMENT_TYPE     				= "header.sdr.adjustment.type";
    public static final String  TITLE_ADJUSTMENTS      					= "header.sdr.adjustments";
    public static final String  TITLE_ADJUSTMENT_TYPES				    = "header.sdr.adjustment.types.list";
    /**
     * These two keys begin with "title." while the other page titles use "header.". The lookup
     * uses the whole string, so the resource entries must carry the same prefix.
     */
    public static final String  TITLE_ADJUSTMENT_GROUPS     			= "title.sdr.adjustment.groups";
    public static final String  TITLE_ADJUSTMENT_ACCESSGROUPS			= "title.sdr.adjustment.accessgroups";
    public static final String  TITLE_PARTY_ACCOUNT          	        = "header.sdr.party.account";
    public static final String  TITLE_PARTY_ACCOUNTS           			= "header.sdr.party.accounts";
    /**
     * This one statement declares five keys, all sharing the public static final String modifiers.
     * A sixth can be added to the comma list or as a separate statement with the same effect.
     */
    public static final String  INSTALLATION_ERROR_KEY = "error.installation.invalid",
                                ORACLE_ERROR_KEY = "error.general.oracle",
                                JAVA_ERROR_KEY = "error.general.java",
                                NULL_MESSAGE_KEY = "message.does.not.exist",
                                MULTIPLE_SUBMISSION_KEY = "error.mutliple.submission";

//error messages
    public static final String ERROR_GENERAL                           = "error.general";
    public static final String ERROR_NOT_ACTIVE                        = "error.not.active";
    public static final String ERROR_ZERO_AMOUNT                       = "error.zero.amount";
    public static final String ERROR_DUPLICATE_ROW                     = "error.duplicate.row";
    public static final String ERROR_DUPLICATE_MULTIKEY                = "error.duplicate.multikey";
    public static final String ERROR_NOT_UNIQUE                        = "error.not.unique";
    public static final String ERROR_LOGIN_FAILURE                     = "error.login.failure";
    public static final String ERROR_ACCOUNT_LOCKED                    = "error.login.account.locked";    
    public static final String ERROR_LOGOUT_FAILURE                    = "error.logout.failure";
    public static final String ERROR_ALREADY_EXISTS                    = "error.already.exists";
    public static final String ERROR_ALREADY_ADDED                     = "error.already.added";
    public static final String ERROR_MAXLENGTH                         = "error.maximum.length";
    public static final String ERROR_PASSWORD_INVALID                  = "error.password.invalid";
    public static final String ERROR_PASSWORD_NOTMATCH                 = "error.password.notmatch";
    public static final String ERROR_CONFIRM_PASSWORD_NOTMATCH         = "error.confirm.password.notmatch";
    public static final String ERROR_PASSWORD_LENGTH                   = "error.password.length";
    public static final String ERROR_PASSWORD_CONTENT                  = "error.password.content";
    public static final String ERROR_USERID_LENGTH                     = "error.user.id.length";
    public static final String ERROR_PWD_EQUAL_USERNAME                = "error.password.equal.user";
    public static final String ERROR_INCORRECT_OLD_PASSWORD            = "error.incorrect.old.password";
    public static final String ERROR_MATCHING_PREVIOUS_PASSWORD        = "error.matching.previous.password";
    public static final String ERROR_PASSWORD_CHANGED_WITHIN_24HRS     = "error.password.changed.within.24hrs";
    public static final String ERROR_USER_CANNOT_AMEND_SELF            = "error.user.cannot.amend.self";
    public static final String ERROR_CANNOT_DETERMINE_USER             = "error.user.cannot.determine.user";
    public static final String ERROR_USER_DOES_NOT_EXIST               = "error.user.does.not.exist";
    /**
     * ERROR_ERROR_LIST_EMPTY and ERROR_LIST_EMPTY hold the same key, so both names show one
     * message. Giving either a new string splits them, and the other keeps the old text.
     */
    public static final String ERROR_ERROR_LIST_EMPTY                  = "error.list.empty";
    public static final String ERROR_LIST_EMPTY                        = "error.list.empty";
    public static final String ERROR_LIST_TOO_MANY                     = "error.list.too.many";
    public static final String ERROR_NO_REASON                         = "error.journal.failure.reason";

//Form Buttons
    public static final String FORM_BUTTON_BACK                        = "form.button.back";
    public static final String FORM_BUTTON_CANCEL                      = "form.button.cancel";
    public static final String FORM_BUTTON_CONTINUE                    = "form.button.continue";
    public static final String FORM_BUTTON_NO                          = "form.button.no";
    public static final String FORM_BUTTON_OK                          = "form.button.ok";
    public static final String FORM_BUTTON_YES                         = "form.button.yes";
        
//Specific Error Messages
    public static final String ERROR_ENABLE_ITEM                                 = "error.enable.item";
    public static final String ERROR_MANAGER_CREATION                            = "error.manager.creation";
    public static final String ERROR_ERROR_MGT_GENERAL                           = "error.errormanagement.general";
    public static final String ERROR_USER_MGT_GENERAL                            = "error.usermanagement.general";
    public static final String ERROR_ERROR_MGT_RESUBMIT                          = "error.errormanagement.resubmit";
    public static final String ERROR_ERROR_MGT_UPDATE_ERROR_CAUSE                = "error.errormanagement.update.error.cause";
    public static final String ERROR_ERROR_MGT_UPDATE_SINGLE_ERRORS              = "error.errormanagement.update.single.errors";
    public static final String ERROR_ERROR_MGT_UPDATE_TRADE_ERROR_STATUSES       = "error.errormanagement.update.trade.error.statuses";
    public static final String ERROR_STATIC_DATA_GENERAL                         = "error.static.data.general";
    public static final String ERROR_SYSTEM_GENERAL                              = "error.system.general";
    public static final String ERROR_AMEND_USER                                  = "error.amend.user";
    public static final String ERROR_NO_ENTITIES_ASSIGNED                        = "error.no.entities.assigned";

//----------------------------------------------
//  Authorisations Specific Error & Message Messages 
//----------------------------------------------
    public static final String ERROR_AUTHORISATIONS_GET                          = "error.authorisations.get";
    public static final String ERROR_AUTHORISATION_UPDATE_STATUS                 = "error.authorisations.update.status";
    /**
     * This group mixes ERROR_ keys with MESSAGE_ keys. Only the names and the "error." or
     * "message." prefixes tell failures from status messages, since all are plain Strings.
     */
    public static final String MESSAGE_AUTHORISATIONS_UPDATE_STATUS              ="message.authorisations.update.status";
    public static final String MESSAGE_AUTHORISATIONS_AUTHORISE_STATUS           ="message.authorisations.authorise.status";
    public static final String MESSAGE_AUTHORISATIONS_REJECT_STATUS              ="message.authorisations.reject.status";
    public static final String MESSAGE_AUTHORISATIONS_NO_DIFFERENCES_FOUND       ="message.authorisations.no.differences.found";
    public static final String MESSAGE_AUTHORISATIONS_OTHER_AUTHORISE_STATUS     ="message.authorisations.other.authorise.status";
    public static final String MESSAGE_AUTHORISATIONS_SOME_RECORDS_ALREADY_AUTHORISED_REJECTED="message.authorisations.some.records.already.authorised.rejected";

//----------------------------------------------
//  Books Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_BOOKS_GET                              = "error.books.get";
    public static final String ERROR_BOOK_ADD                               = "error.book.add";
    public static final String ERROR_BOOK_DELETE                            = "error.book.delete";
    public static final String ERROR_BOOK_GENERAL                           = "error.book.general";
    public static final String ERROR_BOOK_GET                               = "error.book.get";
    public static final String ERROR_BOOK_UPDATE                            = "error.book.update";
 	/**
 	 * Party bank account and posting driver keys sit under the Books heading. Look them up by name
 	 * rather than by heading.
 	 */
 	public static final String ERROR_PARTY_BANK_ACCOUNTS_GET                	= "error.party.bank.accounts.get";
	public static final String ERROR_PARTY_BANK_ACCOUNT_ADD                     = "error.party.bank.account.add";
	public static final String ERROR_PARTY_BANK_ACCOUNT_DELETE                  = "error.party.bank.account.delete";
	public static final String ERROR_PARTY_BANK_ACCOUNT_GENERAL                 = "error.party.bank.account.general";
	public static final String ERROR_PARTY_BANK_ACCOUNT_GET                     = "error.party.bank.account.get";
	public static final String ERROR_PARTY_BANK_ACCOUNT_UPDATE                  = "error.party.bank.account.update";
 	public static final String ERROR_POSTINGDRIVERS_GET                = "error.postingdrivers.get";
	public static final String ERROR_POSTINGDRIVER_ADD                     = "error.postingdriver.add";
	public static final String ERROR_POSTINGDRIVER_DELETE                  = "error.postingdriver.delete";
	public static final String ERROR_POSTINGDRIVER_GENERAL                 = "error.postingdriver.general";
	public static final String ERROR_POSTINGDRIVER_GET                     = "error.postingdriver.get";
	public static final String ERROR_POSTINGDRIVER_UPDATE                  = "error.postingdriver.update";

//----------------------------------------------
//  Entity Schema Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_ENTITY_SCHEMAS_GET                     = "error.entityschemas.get";
    public static final String ERROR_ENTITY_SCHEMA_ADD                      = "error.entityschema.add";
    public static final String ERROR_ENTITY_SCHEMA_DELETE                   = "error.entityschema.delete";
    public static final String ERROR_ENTITY_SCHEMA_GENERAL                  = "error.entityschema.general";
    public static final String ERROR_ENTITY_SCHEMA_GET                      = "error.entityschema.get";
    public static final String ERROR_ENTITY_SCHEMA_UPDATE                   = "error.entityschema.update";

//----------------------------------------------
//  FX Rate Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_FXRATES_GET                             = "error.fxrates.get";
    public static final String ERROR_FXRATE_ADD                              = "error.fxrate.add";
    public static final String ERROR_FXRATE_GENERAL                          = "error.fxrate.general";
    public static final String ERROR_FXRATE_GET                              = "error.fxrate.get";
    public static final String ERROR_FXRATE_UPDATE                           = "error.fxrate.update";
    public static final String ERROR_FXRATE_TOLERANCE_EXCEEDED               = "error.fxrate.edit.tolerance.exceeded";
    public static final String ERROR_FXRATE_NUM_EQUAL_DENOM                  = "error.fxrate.edit.num.equal.denom";
//----------------------------------------------
//  IPE Error Messages 
//----------------------------------------------
    public static final String ERROR_IPE_LIST_GET                            = "error.ipe.list.get";
    public static final String ERROR_IPE_ADD                                 = "error.ipe.add";
    public static final String ERROR_IPE_DELETE                              = "error.ipe.delete";
    public static final String ERROR_IPE_GENERAL                             = "error.ipe.general";
    public static final String ERROR_IPE_GET                                 = "error.ipe.get";
    public static final String ERROR_IPE_UPDATE                              = "error.ipe.update";
//----------------------------------------------
//  Lookup Error Messages 
//----------------------------------------------
    public static final String ERROR_LOOKUPS_GET                             = "error.lookups.get";
    public static final String ERROR_LOOKUP_ADD                              = "error.lookup.add";
    public static final String ERROR_LOOKUP_DELETE                           = "error.lookup.delete";
    public static final String ERROR_LOOKUP_GENERAL                          = "error.lookup.general";
    public static final String ERROR_LOOKUP_GET                              = "error.lookup.get";
    public static final String ERROR_LOOKUP_UPDATE                           = "error.lookup.update";
//----------------------------------------------
//  Sub-Ledger Period Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_SUBLEDGERPERIOD_GET                     = "error.subledgerperiod.get";
    public static final String ERROR_SUBLEDGERPERIOD_ADD                     = "error.subledgerperiod.add";
    public static final String ERROR_SUBLEDGERPERIODS_GET                    = "error.subledgerperiods.get";
//----------------------------------------------
//  Trade Specific Error Messages 
//----------------------------------------------
    public static final String ERROR_TRADE_GET                               = "error.trade.get";

//----------------------------------------------
//  Account Explorer Error Messages 
//----------------------------------------------
    public static final String ERROR_ACC_EXPLORER_GET                               = "error.acc.explorer.get";

//----------------------------------------------
//  Engine Error Messages 
//----------------------------------------------
    public static final String ERROR_ENGINES_GET                                    = "error.engines.get";
    public static final String ERROR_FILTER_SETS_GET                                = "error.filter.sets.get";
    public static final String ERROR_PARAMETER_SETS_GET                             = "error.parameter.sets.get";
    public static final String ERROR_ENGINE_RUN_CONTROL_GET                         = "error.engine.run.control.get";
    public static final String ERROR_ENGINE_RUN_CONTROL_DELETE                      = "error.engine.run.control.delete";
    public static final String ERROR_ENGINE_RUN_CONTROL_UPDATE                      = "error.engine.run.control.update";

//----------------------------------------------
//  User Error Messages 
//----------------------------------------------

    public static final String ERROR_CHANGE_PASSWORD                                = "error.change.password";
    public static final String ERROR_CREATE_USER                                    = "error.create.user";

//----------------------------------------------
//  Hierarchy Error Messages 
//----------------------------------------------

    public static final String ERROR_CROSSREF_ADD                            = "error.crossref.add";                                                            
    public static final String ERROR_CROSSREF_DELETE                         = "error.crossref.delete";                                                    
    public static final String ERROR_DELETE_USER                             = "error.delete.user";                                            
    /**
     * Holds the same key as ERROR_ERROR_MGT_GENERAL, so both names resolve to a single resource
     * entry.
     */
    public static final String ERROR_ERRORMANAGEMENT_GENERAL                 = "error.errormanagement.general";                                
    public static final String ERROR_HIERARCHIES_ADD                         = "error.hierarchies.add";                                        
    public static final String ERROR_HIERARCHIES_GENERAL                     = "error.hierarchies.general";                                    
    public static final String ERROR_HIERARCHIES_GET                         = "error.hierarchies.get";                                        
    public static final String ERROR_HIERARCHIES_UPDATE                      = "error.hierarchies.update";                                        
    public static final String ERROR_INSTR_TYPE_DELETE                       = "error.instr.type.delete";                         
    public static final String ERROR_INSTR_TYPE_GET                          = "error.instr.type.get";                                        
    public static final String ERROR_PARTY_BUSINESS_ADD                      = "error.party.business.add";                                                            
    public static final String ERROR_PARTY_BUSINESS_GET                      = "error.party.business.get";                                    
    public static final String ERROR_PARTY_BUSINESS_DELETE                   = "error.party.business.delete";                                                            
    public static final String ERROR_PARTY_BUSINESS_UPDATE                   = "error.party.business.update";                                                            
    public static final String ERROR_PARTY_BUSINESS_GENERAL                  = "error.party.business.general";                                                        
    public static final String ERROR_PARTY_LEGAL_GET                         = "error.party.legal.get";                                    
    public static final String ERROR_PARTY_LEGAL_DELETE                      = "error.party.legal.delete";                                                            
    public static final String ERROR_PARTY_LEGAL_ADD                         = "error.party.legal.add";                                                        
    public static final String ERROR_PARTY_LEGAL_UPDATE                      = "error.party.legal.update";                                            
    public static final String ERROR_PARTY_LEGAL_GENERAL                     = "error.party.legal.general";                                                    
    public static final String ERROR_PARTY_LEGAL_PARTY_TYPE_INDIVIDUAL       = "error.party.legal.party.type.individual";                                                            
    public static final String ERROR_INDUSTRY_CAT_ADD                        = "error.industry.category.add";                                                                
    public static final String ERROR_INDUSTRY_CAT_DELETE                     = "error.industry.category.delete";               
    public static final String STATIC_DATA_ROW_LIMIT                         = "static.data.row.limit";               
    public static final String ERROR_TOO_MANY_RECORDS_RETURNED               = "error.pick.list.too.many.records";

//General Error Messages

    public static final String ERROR_INVALID_FIELD    = "error.invalid.field";
    public static final String ERROR_EMPTY_FIELD      = "error.empty.field";

//----------------------------------------------
// Journal for MADJ Error Messages 
//----------------------------------------------
	public static final String ERROR_JOURNAL_GENERAL = "error.journal.general";

//----------------------------------------------
// Instrument Error Messages 
//----------------------------------------------

	public static final String ERROR_INSTRUMENTS_GET = "error.instruments.get";
	public static final String ERROR_INSTRUMENT_ADD = "error.instrument.add";
	public static final String ERROR_INSTRUMENT_DELETE = "error.instrument.delete";
	public static final String ERROR_INSTRUMENT_GENERAL = "error.instrument.general";
	public static final String ERROR_INSTRUMENT_GET = "error.instrument.get";
	public static final String ERROR_INSTRUMENT_UPDATE = "error.instrument.update";

//----------------------------------------------
// Cash Coupon Event Error Messages 
//----------------------------------------------

	public static final String ERROR_CASH_COUPON_EVENTS_GET = "error.cash.coupon.events.get";
	public static final String ERROR_CASH_COUPON_EVENT_GET = "error.cash.coupon.event.get";
	public static final String ERROR_CASH_COUPON_EVENT_ADD = "error.cash.coupon.event.add";
	public static final String ERROR_CASH_COUPON_EVENT_DELETE = "error.cash.coupon.event.delete";
	public static final String ERROR_CASH_COUPON_EVENT_GENERAL = "error.cash.coupon.event.general";
	public static final String ERROR_CASH_COUPON_EVENT_UPDATE = "error.cash.coupon.event.update";

//----------------------------------------------
// Party Credit Rating Error Messages 
//----------------------------------------------

	public static final String ERROR_PARTY_CREDIT_RATINGS_GET = "error.party.credit.ratings.get";
	public static final String ERROR_PARTY_CREDIT_RATING_GET = "error.party.credit.rating.get";
	public static final String ERROR_PARTY_CREDIT_RATING_ADD = "error.party.credit.rating.add";
	public static final String ERROR_PARTY_CREDIT_RATING_DELETE = "error.party.credit.rating.delete";
	public static final String ERROR_PARTY_CREDIT_RATING_GENERAL = "error.party.credit.rating.general";
	public static final String ERROR_PARTY_CREDIT_RATING_UPDATE = "error.party.credit.rating.update";
	
//----------------------------------------------
// Deliver Item Error Messages 
//----------------------------------------------

	public static final String ERROR_DELIVER_ITEMS_GET = "error.deliver.items.get";
	public static final String ERROR_DELIVER_ITEM_GET = "error.deliver.item.get";
	public static final String ERROR_DELIVER_ITEM_DELETE = "error.deliver.item.delete";
	
//----------------------------------------------
// Format Error Messages 
//----------------------------------------------

	public static final String ERROR_FORMATS_GET = "error.formats.get";
	public static final String ERROR_FORMAT_DELETE = "error.format.delete";
	public static final String ERROR_FORMAT_GET = "error.format.get";
	public static final String ERROR_FORMAT_UPDATE = "error.format.update";

//----------------------------------------------
// Distribution Channel Error Messages 
//----------------------------------------------

	public static final String ERROR_DISTRIBUTION_CHANNELS_GET = "error.distribution.channels.get";
	public static final String ERROR_DISTRIBUTION_CHANNEL_GET = "error.distribution.channel.get";
	public static final String ERROR_DISTRIBUTION_CHANNEL_ADD = "error.distribution.channel.add";
	public static final String ERROR_DISTRIBUTION_CHANNEL_DELETE = "error.distribution.channel.delete";
	public static final String ERROR_DISTRIBUTION_CHANNEL_GENERAL = "error.distribution.channel.general";
	public static final String ERROR_DISTRIBUTION_CHANNEL_UPDATE = "error.distribution.channel.update";
	
//----------------------------------------------
// General Lookup Error Messages
//----------------------------------------------
	
	public static final String ERROR_GENERAL_LOOKUPS_GET = "error.general.lookups.get";
	public static final String ERROR_GENERAL_LOOKUP_GET = "error.general.lookup.get";
	public static final String ERROR_GENERAL_LOOKUP_NO_METADATA = "error.general.lookup.no.metadata";
	public static final String ERROR_GENERAL_LOOKUP_METEDATA_COMPONENTS = "error.general.lookup.metadata.components";
	public static final String ERROR_GENERAL_LOOKUP_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_CUSTOM_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.custom.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_CORE_OR_CUSTOM_VALIDATION_PROCEDURE_FAILURE = "error.general.lookup.core.or.custom.validation.procedure.failure";
	public static final String ERROR_GENERAL_LOOKUP_DELETE = "error.general.lookup.delete";
	/**
	 * Warning keys share the String type with the error keys around them. Only the "warning."
	 * prefix and the WARNING_ name mark them as warnings.
	 */
	public static final String WARNING_GENERAL_LOOKUP_NO_AUDIT_METADATA = "warning.general.lookup.no.audit.metadata";
	public static final String ERROR_GENERAL_LOOKUP_NO_EDIT_SECTION_METADATA = "error.general.lookup.no.edit.section.metadata";
	public static final String ERROR_GENERAL_LOOKUP_FORM_VALIDATION_METHOD_ERROR = "error.general.lookup.form.validation.method.error";
	public static final String WARNING_GENERAL_LOOKUP_METADATA_MODIFIED = "warning.general.lookup.metadata.modified";
	public static final String ERROR_GENERAL_LOOKUP_INVALID_ORDER_BY_EXPRESSION_SEARCH = "error.general.lookup.invalid.order.by.expression.search";

}
