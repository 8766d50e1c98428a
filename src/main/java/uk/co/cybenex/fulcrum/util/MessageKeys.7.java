package uk.co.cybenex.fulcrum.util;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant. Java copies such values into each class that uses them, so changing a value only takes
 * effect in those classes once they are recompiled. Lookups go by the string value, not the
 * constant name. Renaming a constant leaves the key unchanged, while editing a value changes the
 * text any matching entry must carry. No two constants in this interface share a value, so each
 * key identifies one field.
 */
public interface MessageKeys {

  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   H E A D E R S   -
  // ----------------------------------------------------------------------------------

  public static final String JRNL_HEADER_CONTROL_REVALIDATE                = "jrnl.header.control.revalidate";
  public static final String JRNL_HEADER_CONTROL_UPDATE                    = "jrnl.header.control.update";
  public static final String JRNL_HEADER_CONTROL_DELETE                    = "jrnl.header.control.delete";
  public static final String JRNL_HEADER_CONTROL_POST                      = "jrnl.header.control.post";
  public static final String JRNL_HEADER_JOURNAL_ID                        = "jrnl.header.journal.id";
  public static final String JRNL_HEADER_SOURCE_TYPE                       = "jrnl.header.source.type";
  public static final String JRNL_HEADER_STATUS                            = "jrnl.header.status";
  public static final String JRNL_HEADER_ENTITY                            = "jrnl.header.entity";
  public static final String JRNL_HEADER_EFFECTIVE_DATE                    = "jrnl.header.effective.date";
  public static final String JRNL_HEADER_SOURCE_SYSTEM                     = "jrnl.header.source.system";
  public static final String JRNL_HEADER_JOURNAL_TYPE                      = "jrnl.header.journal.type";
  public static final String JRNL_HEADER_DESCRIPTION                       = "jrnl.header.description";
  public static final String JRNL_HEADER_ATTACHMENT_NAME                   = "jrnl.header.attachment.name";
  public static final String JRNL_HEADER_ATTACHMENT_COMMENT                = "jrnl.header.attachment.comment";
  public static final String JRNL_HEADER_ATTACHMENT_FILE_NO                = "jrnl.header.attachment.file.no";
  public static final String JRNL_HEADER_CONTROL_UPLOAD                    = "jrnl.header.control.upload";
  public static final String JRNL_HEADER_CONTROL_DOWNLOAD                  = "jrnl.header.control.download";
  public static final String JRNL_HEADER_CONTROL_ADD_ATTACHMENT            = "jrnl.header.control.add.attachment";
  public static final String JRNL_HEADER_CONTROL_UPDATE_ATTACHMENT         = "jrnl.header.control.update.attachment";
  public static final String JRNL_HEADER_CONTROL_EDIT_ATTACHMENT           = "jrnl.header.control.edit.attachment";
  public static final String JRNL_HEADER_CONTROL_CLEAR_ATTACHMENT          = "jrnl.header.control.clear.attachment";
  public static final String JRNL_HEADER_CONTROL_DELETE_ATTACHMENT         = "jrnl.header.control.delete.attachment";
  /**
   * These keys sit under the header prefix but act on journal lines ("jrnl.header.line.control.").
   * Keep them distinct from the "jrnl.line.control." keys, which belong to the line form.
   */
  public static final String JRNL_HEADER_LINE_CONTROL_ADD                  = "jrnl.header.line.control.add";
  public static final String JRNL_HEADER_LINE_CONTROL_COPY                 = "jrnl.header.line.control.copy";
  public static final String JRNL_HEADER_LINE_CONTROL_DELETE               = "jrnl.header.line.control.delete";
  /**
   * These constants abbreviate to ATTACH_LIST, but their values spell out "attachment.list". Match
   * entries against the value, not the name.
   */
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_NO               = "jrnl.header.attachment.list.file.no";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_NAME             = "jrnl.header.attachment.list.file.name";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_COMMENT          = "jrnl.header.attachment.list.file.comment";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_CREATED_ON       = "jrnl.header.attachment.list.file.created.on";
  public static final String JRNL_HEADER_ATTACH_LIST_FILE_AMENDED_ON       = "jrnl.header.attachment.list.file.amended.on";
  /**
   * The key omits the word "line" that the constant name repeats: the value is
   * "jrnl.header.line.list.number". Any entry for it must use that exact text.
   */
  public static final String JRNL_HEADER_LINE_LIST_LINE_NUMBER             = "jrnl.header.line.list.number";  
  public static final String JRNL_HEADER_LINE_LIST_EFFECTIVE_DATE          = "jrnl.header.line.list.effective.date";
  public static final String JRNL_HEADER_LINE_LIST_VALUE_DATE              = "jrnl.header.line.list.value.date";
  public static final String JRNL_HEADER_LINE_LIST_TRANS_CURRENCY          = "jrnl.header.line.list.trans.currency";
  public static final String JRNL_HEADER_LINE_LIST_TRANS_AMOUNT            = "jrnl.header.line.list.trans.amount";
  public static final String JRNL_HEADER_LINE_LIST_CREDIT_DEBIT            = "jrnl.header.line.list.credit.debit";
  public static final String JRNL_HEADER_LINE_LIST_BASE_CURRENCY           = "jrnl.header.line.list.base.currency";
  public static final String JRNL_HEADER_LINE_LIST_BASE_AMOUNT             = "jrnl.header.line.list.base.amount";
  public static final String JRNL_HEADER_LINE_LIST_LOCAL_CURRENCY          = "jrnl.header.line.list.local.currency";
  public static final String JRNL_HEADER_LINE_LIST_LOCAL_AMOUNT            = "jrnl.header.line.list.local.amount";
  public static final String JRNL_HEADER_LINE_LIST_ENTITY                  = "jrnl.header.line.list.entity";
  public static final String JRNL_HEADER_LINE_LIST_ACCOUNT                 = "jrnl.header.line.list.account";
  public static final String JRNL_HEADER_LINE_LIST_UPDATED_BY              = "jrnl.header.line.list.updated.by";
  public static final String JRNL_HEADER_LINE_LIST_UPDATED_ON              = "jrnl.header.line.list.updated.on";
  /**
   * View and edit controls for each row of the line list are keyed separately from the line-level
   * add, copy and delete controls above.
   */
  public static final String JRNL_HEADER_LINE_LIST_CONTROL_VIEW            = "jrnl.header.line.list.control.view";
  public static final String JRNL_HEADER_LINE_LIST_CONTROL_EDIT            = "jrnl.header.line.list.control.edit";
  /**
   * The header audit group has created, updated, validated, posted and authorised entries. The
   * line audit group further down has only created and updated, so the two groups are not
   * interchangeable.
   */
  public static final String JRNL_HEADER_AUDIT_TASK                        = "jrnl.header.audit.task";     
  public static final String JRNL_HEADER_AUDIT_COMPLETED_BY                = "jrnl.header.audit.completed.by";    
  public static final String JRNL_HEADER_AUDIT_COMPLETED_ON                = "jrnl.header.audit.completed.on";    
  public static final String JRNL_HEADER_AUDIT_CREATED                     = "jrnl.header.audit.created";
  public static final String JRNL_HEADER_AUDIT_UPDATED                     = "jrnl.header.audit.updated";
  public static final String JRNL_HEADER_AUDIT_VALIDATED                   = "jrnl.header.audit.validated";
  public static final String JRNL_HEADER_AUDIT_POSTED                      = "jrnl.header.audit.posted";
  public static final String JRNL_HEADER_AUDIT_AUTHORISED                  = "jrnl.header.audit.authorised";

  
  /**
   * The succeed and failed keys in this group share the "jrnl.header.attachment." prefix with the
   * field labels above. A new outcome key should keep that prefix so it stays with the attachment
   * entries.
   */
  public static final String JRNL_HEADER_ATTACHMENT_UPLOAD_SUCCEED         = "jrnl.header.attachment.upload.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_ADD_SUCCEED            = "jrnl.header.attachment.add.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_UPDATE_SUCCEED         = "jrnl.header.attachment.update.succeed";
  public static final String JRNL_HEADER_ATTACHMENT_SAVE_FAILED            = "jrnl.header.attachment.save.failed";
  public static final String JRNL_HEADER_ATTACHMENT_UPLOAD_FAILED          = "jrnl.header.attachment.upload.failed";
  public static final String JRNL_HEADER_ATTACHMENT_DELETE_FAILED          = "jrnl.header.attachment.delete.suucceed";

  
  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   L I N E S   -
  // ----------------------------------------------------------------------------------

  public static final String JRNL_LINE_CONTROL_RETURN                      = "jrnl.line.control.return";
  /**
   * These error keys identify one failed line by journal id and line number, plus an error code
   * and description. They are separate from the field labels that follow, which reuse similar
   * words under "jrnl.line.".
   */
  public static final String JRNL_LINE_ERROR_JOURNAL_ID                    = "jrnl.line.error.journal.id";
  public static final String JRNL_LINE_ERROR_LINE_NUMBER                   = "jrnl.line.error.line.number";
  public static final String JRNL_LINE_ERROR_CODE                          = "jrnl.line.error.code";
  public static final String JRNL_LINE_ERROR_DESCRIPTION                   = "jrnl.line.error.description";
  public static final String JRNL_LINE_CONTROL_CLEAR                       = "jrnl.line.control.clear";
  public static final String JRNL_LINE_CONTROL_UPDATE                      = "jrnl.line.control.update";    
  /**
   * The line form repeats header fields (journal id, entity, source type, effective date) under
   * its own "jrnl.line." prefix. The header and line forms can therefore be labelled independently
   * even where the field is the same.
   */
  public static final String JRNL_LINE_JOURNAL_ID                          = "jrnl.line.journal.id";
  public static final String JRNL_LINE_ENTITY                              = "jrnl.line.entity";
  public static final String JRNL_LINE_SOURCE_TYPE                         = "jrnl.line.source.type";
  public static final String JRNL_LINE_EFFECTIVE_DATE                      = "jrnl.line.effective.date";
  public static final String JRNL_LINE_NUMBER                              = "jrnl.line.number";
  public static final String JRNL_LINE_VALUE_DATE                          = "jrnl.line.value.date";
  public static final String JRNL_LINE_ACCOUNT                             = "jrnl.line.account";
  public static final String JRNL_LINE_TRANS_CURRENCY                      = "jrnl.line.trans.currency";
  public static final String JRNL_LINE_CREDIT_DEBIT_INDICATOR              = "jrnl.line.credit.debit.indicator";
  public static final String JRNL_LINE_TRANS_AMOUNT                        = "jrnl.line.trans.amount";
  public static final String JRNL_LINE_BASE_CURRENCY                       = "jrnl.line.base.currency";
  public static final String JRNL_LINE_BASE_AMOUNT                         = "jrnl.line.base.amount";
  public static final String JRNL_LINE_LOCAL_CURRENCY                      = "jrnl.line.local.currency";
  public static final String JRNL_LINE_LOCAL_AMOUNT                        = "jrnl.line.local.amount";
  public static final String JRNL_LINE_DESCRIPTION                         = "jrnl.line.description";
  /**
   * Segments are numbered 1 to 10, attributes 1 to 5 and references 1 to 10, each a value ending
   * in its number. Code that builds or walks these keys by index relies on that numbering staying
   * contiguous, so an extra one should take the next number in its series.
   */
  public static final String JRNL_LINE_SEGMENT_1                           = "jrnl.line.segment.1";
  public static final String JRNL_LINE_SEGMENT_2                           = "jrnl.line.segment.2";
  public static final String JRNL_LINE_SEGMENT_3                           = "jrnl.line.segment.3";
  public static final String JRNL_LINE_SEGMENT_4                           = "jrnl.line.segment.4";
  public static final String JRNL_LINE_SEGMENT_5                           = "jrnl.line.segment.5";
  public static final String JRNL_LINE_SEGMENT_6                           = "jrnl.line.segment.6";
  public static final String JRNL_LINE_SEGMENT_7                           = "jrnl.line.segment.7";
  public static final String JRNL_LINE_SEGMENT_8                           = "jrnl.line.segment.8";
  public static final String JRNL_LINE_SEGMENT_9                           = "jrnl.line.segment.9";
  public static final String JRNL_LINE_SEGMENT_10                          = "jrnl.line.segment.10";
  public static final String JRNL_LINE_ATTRIBUTE_1                         = "jrnl.line.attribute.1";
  public static final String JRNL_LINE_ATTRIBUTE_2                         = "jrnl.line.attribute.2";
  public static final String JRNL_LINE_ATTRIBUTE_3                         = "jrnl.line.attribute.3";
  public static final String JRNL_LINE_ATTRIBUTE_4                         = "jrnl.line.attribute.4";
  public static final String JRNL_LINE_ATTRIBUTE_5                         = "jrnl.line.attribute.5";
  public static final String JRNL_LINE_REFERENCE_1                         = "jrnl.line.reference.1";
  public static final String JRNL_LINE_REFERENCE_2                         = "jrnl.line.reference.2";
  public static final String JRNL_LINE_REFERENCE_3                         = "jrnl.line.reference.3";
  public static final String JRNL_LINE_REFERENCE_4                         = "jrnl.line.reference.4";
  public static final String JRNL_LINE_REFERENCE_5                         = "jrnl.line.reference.5";
  public static final String JRNL_LINE_REFERENCE_6                         = "jrnl.line.reference.6";
  public static final String JRNL_LINE_REFERENCE_7                         = "jrnl.line.reference.7";
  public static final String JRNL_LINE_REFERENCE_8                         = "jrnl.line.reference.8";
  public static final String JRNL_LINE_REFERENCE_9                         = "jrnl.line.reference.9";
  public static final String JRNL_LINE_REFERENCE_10                        = "jrnl.line.reference.10";
  /**
   * The line audit keys mirror the first five header audit keys under the "jrnl.line.audit."
   * prefix.
   */
  public static final String JRNL_LINE_AUDIT_TASK                          = "jrnl.line.audit.task";     
  public static final String JRNL_LINE_AUDIT_COMPLETED_BY                  = "jrnl.line.audit.completed.by";    
  public static final String JRNL_LINE_AUDIT_COMPLETED_ON                  = "jrnl.line.audit.completed.on";    
  public static final String JRNL_LINE_AUDIT_CREATED                       = "jrnl.line.audit.created";
  public static final String JRNL_LINE_AUDIT_UPDATED                       = "jrnl.line.audit.updated";


  // ----------------------------------------------------------------------------------
  //                     -   J O U R N A L   L O V s   -
  // ----------------------------------------------------------------------------------


  public static final String JRNL_LOV_CONTROL_CLOSE                        = "jrnl.lov.control.close";

  public static final String JRNL_LOV_SEARCH_FOR                           = "jrnl.lov.search.for";
  public static final String JRNL_LOV_SEARCH_IN                            = "jrnl.lov.search.in";
  /**
   * Unlike the other search keys, these three values have no "search" segment ("jrnl.lov.fdr.id",
   * "jrnl.lov.fdr.description", "jrnl.lov.source.id"). Entries must follow the values as written.
   */
  public static final String JRNL_LOV_SEARCH_FDR_ID                        = "jrnl.lov.fdr.id";
  public static final String JRNL_LOV_SEARCH_FDR_DESCRIPTION               = "jrnl.lov.fdr.description";  
  public static final String JRNL_LOV_SEARCH_SOURCE_ID                     = "jrnl.lov.source.id";
  public static final String JRNL_LOV_CONTROL_SEARCH                       = "jrnl.lov.control.search";  
  public static final String JRNL_LOV_LIST_FDR_ID                          = "jrnl.lov.list.fdr.id";
  public static final String JRNL_LOV_LIST_FDR_DESCRIPTION                 = "jrnl.lov.list.fdr.description";  
  /**
   * The value is "jrnl.lov.list.source.id", without the "fdr" segment that the constant name
   * carries.
   */
  public static final String JRNL_LOV_LIST_FDR_SOURCE_ID                   = "jrnl.lov.list.source.id";
  public static final String JRNL_LOV_LIST_CONTROL_SELECT                  = "jrnl.lov.list.control.select"; 


//----------------------------------------------------------------------------------
  //                            - CONTRACT SEARCH FORM -
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_SEARCH_CONTRACT_GROUP_ID             = "contracts.search.contract.group.id";
  /**
   * Keys in this search block, like the list block below, start with the plural prefix
   * "contracts.". The edit block uses the singular "contract.", so the same field can have
   * different keys depending on the form.
   */
  public static final String CONTRACT_SEARCH_CONTRACT_NO                   = "contracts.search.contract.no";
  public static final String CONTRACT_SEARCH_CONTRACT_VERSION              = "contracts.search.contract.version";
  public static final String CONTRACT_SEARCH_CONTRACT_STATUS_ID            = "contracts.search.contract.status.id";
  public static final String CONTRACT_SEARCH_CONTRACT_NAME                 = "contracts.search.contract.name";
  public static final String CONTRACT_SEARCH_CONTRACT_PARTY1               = "contracts.search.contract.party1";
  public static final String CONTRACT_SEARCH_CONTRACT_PARTY2               = "contracts.search.contract.party2";
  public static final String CONTRACT_SEARCH_CONTRACT_ROYALTY_CURRENCY_ID  = "contracts.search.contract.royalty.currency.id";
  public static final String CONTRACT_SEARCH_CONTRACT_AUTHORISE_STATUS     = "contracts.search.contract.authorise.status";
  public static final String CONTRACT_SEARCH_ACTIVE                        = "contracts.search.active";
  /**
   * The constant is named for searching, but its value ends in "control.submit".
   */
  public static final String CONTRACT_SEARCH_CONTROL_SEARCH                = "contracts.search.control.submit";

  //----------------------------------------------------------------------------------
  //                            - CONTRACT LIST FORM -
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_LIST_CONTRACT_ID                     = "contracts.list.contract.id";
  public static final String CONTRACT_LIST_CONTRACT_NO                     = "contracts.list.contract.no";
  public static final String CONTRACT_LIST_CONTRACT_GROUP_ID               = "contracts.list.contract.group.id";
  public static final String CONTRACT_LIST_CONTRACT_VERSION                = "contracts.list.contract.version";
  public static final String CONTRACT_LIST_CONTRACT_STATUS_ID              = "contracts.list.contract.status.id";
  public static final String CONTRACT_LIST_CONTRACT_NAME                   = "contracts.list.contract.name";
  public static final String CONTRACT_LIST_CONTRACT_START_DATE             = "contracts.list.contract.start.date";
  public static final String CONTRACT_LIST_CONTRACT_END_DATE               = "contracts.list.contract.end.date";
  public static final String CONTRACT_LIST_CONTRACT_PARTY1                 = "contracts.list.contract.party1";
  public static final String CONTRACT_LIST_CONTRACT_PARTY2                 = "contracts.list.contract.party2";
  public static final String CONTRACT_LIST_CONTRACT_ROYALTY_CURRENCY_ID    = "contracts.list.contract.royalty.currency.id";
  public static final String CONTRACT_LIST_CONTROL_DELETE                  = "contracts.list.control.delete";
  public static final String CONTRACT_LIST_CONTROL_ADD                     = "contracts.list.control.add";
  public static final String CONTRACT_LIST_CONTROL_DETAILS                 = "contracts.list.control.details";
  public static final String CONTRACT_LIST_CONTROL_EDIT                    = "contracts.list.control.edit";
  public static final String CONTRACT_LIST_CONTROL_COPY                    = "contracts.list.control.copy";

  //----------------------------------------------------------------------------------
  //                            - CONTRACT EDIT FORM - 
  //----------------------------------------------------------------------------------
  public static final String CONTRACT_EDIT_GROUP_ID                        = "contract.edit.group.id";
  /**
   * Keys in the edit block start with "contract." rather than the "contracts." used by the search
   * and list blocks. An entry placed under the plural prefix will not match any constant here.
   */
  public static final String CONTRACT_EDIT_GROUP_NAME                      = "contract.edit.group.name";
  public static final String CONTRACT_EDIT_GROUP_START_DATE                = "contract.edit.group.start.date";
  public static final String CONTRACT_EDIT_GROUP_END_DATE                  = "contract.edit.group.end.date";
  public static final String CONTRACT_EDIT_GROUP_STATUS_ID                 = "contract.edit.group.status.id";
  public static final String CONTRACT_EDIT_GROUP_TYPE_ID                   = "contract.edit.group.type.id";
  public static final String CONTRACT_EDIT_CONTRACT_NO                     = "contract.edit.contract.no";
  public static final String CONTRACT_EDIT_VERSION                         = "contract.edit.version";
  public static final String CONTRACT_EDIT_STATUS_ID                       = "contract.edit.status.id";
  public static final String CONTRACT_EDIT_TYPE_ID                         = "contract.edit.type.id";
  public static final String CONTRACT_EDIT_CONTRACT_NAME                   = "contract.edit.contract.name";
  public static final String CONTRACT_EDIT_CONTRACT_DESCRIPTION            = "contract.edit.contract.description";
  public static final String CONTRACT_EDIT_CONTRACT_PURCH_OR_SALE_AGREEMENT= "contract.edit.contract.purch.or.sale.agreement";
  public static final String CONTRACT_EDIT_REPORTING_REGION                = "contract.edit.reporting.region";
  public static final String CONTRACT_EDIT_TERRITORY_ID                    = "contract.edit.territory.id";
  public static final String CONTRACT_EDIT_COUNTRY_ID                      = "contract.edit.country.id";
  public static final String CONTRACT_EDIT_START_DATE                      = "contract.edit.start.date";
  public static final String CONTRACT_EDIT_END_DATE                        = "contract.edit.end.date";
  public static final String CONTRACT_EDIT_OPTION_TERM_PERIOD              = "contract.edit.option.term.period";
  /**
   * The constant abbreviates to DISTRIB, but its value spells out "distribution.channel".
   */
  public static final String CONTRACT_EDIT_DISTRIB_CHANNEL_ID              = "contract.edit.distribution.channel.id";
  public static final String CONTRACT_EDIT_RIGHTS_CATEGORY_ID              = "contract.edit.rights.category.id";
  public static final String CONTRACT_EDIT_LEGAL_JURIS_ID                  = "contract.edit.legal.juris.id";
  public static final String CONTRACT_EDIT_CONTRACT_CONTENT_NAME           = "contract.edit.contract.content.name";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_CONTENT_NAME   = "contract.edit.letter.of.credit.content.name";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_AMOUNT         = "contract.edit.letter.of.credit.amount";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_VALID_TO_DATE  = "contract.edit.letter.of.credit.valid.to.date";
  public static final String CONTRACT_EDIT_LETTER_OF_CREDIT_BANK_ID        = "contract.edit.letter.of.credit.bank.id";
  /**
   * The key text is "contract.edit.contract.extention" exactly as written. The entry must use the
   * same spelling or it will not be found.
   */
  public static final String CONTRACT_EDIT_CONTRACT_EXTENTION              = "contract.edit.contract.extention";
  public static final String CONTRACT_EDIT_INTEREST_PAYMENT_CALCULATION    = "contract.edit.interest.payment.calculation";
  public static final String CONTRACT_EDIT_MARKETING_COSTS                 = "contract.edit.marketing.costs";
  public static final String CONTRACT_EDIT_ROYALTY_ID                      = "contract.edit.royalty.id";
  public static final String CONTRACT_EDIT_ROYALTY_REGION_ID               = "contract.edit.royalty.region.id";
  public static final String CONTRACT_EDIT_ROYALTY_RIGHTS_CATEG_ID         = "contract.edit.royalty.rights.categ.id";
  public static final String CONTRACT_EDIT_ROYALTY_RIGHTS_SUBCATEG_ID      = "contract.edit.royalty.rights.subcateg.id";
  public static final String CONTRACT_EDIT_ROYALTY_TAX_CATEG_ID            = "contract.edit.royalty.tax.categ.id";
  public static final String CONTRACT_EDIT_ROYALTY_CURRENCY_ID             = "contract.edit.royalty.currency.id";
  /**
   * Indicator keys end in ".ind". The amount and description keys that follow use the same
   * "contract.edit.royalty." prefix without that suffix.
   */
  public static final String CONTRACT_EDIT_ROYALTY_LUMP_SUM_IND            = "contract.edit.royalty.lump.sum.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_FEE_IND       = "contract.edit.royalty.recurring.fee.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_TIME_TYPE     = "contract.edit.royalty.recurring.time.type";
  public static final String CONTRACT_EDIT_ROYALTY_RECURRING_TIME_PERIOD   = "contract.edit.royalty.recurring.time.period";
  public static final String CONTRACT_EDIT_ROYALTY_FOC_IND                 = "contract.edit.royalty.foc.ind";
  public static final String CONTRACT_EDIT_ROYALTY_TRY_AND_BUY_IND         = "contract.edit.royalty.try.and.buy.ind";
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_SHARE_IND       = "contract.edit.royalty.revenue.share.ind";
  public static final String CONTRACT_EDIT_ROYALTY_NRE_IND                 = "contract.edit.royalty.nre.ind";
  public static final String CONTRACT_EDIT_ROYALTY_PREPAY_IND              = "contract.edit.royalty.prepay.ind";
  public static final String CONTRACT_EDIT_ROYALTY_UNIT_PRICE_IND          = "contract.edit.royalty.unit.price.ind";
  public static final String CONTRACT_EDIT_ROYALTY_RULE_IND                = "contract.edit.royalty.rule.ind"; 
  public static final String CONTRACT_EDIT_ROYALTY_RULE_NAME               = "contract.edit.royalty.rule.name"; 
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_SHARE_TYPE      = "contract.edit.royalty.revenue.share.type";   
  public static final String CONTRACT_EDIT_ROYALTY_MAINT_AND_SUPP_IND      = "contract.edit.royalty.maint.and.supp.ind";
  public static final String CONTRACT_EDIT_ROYALTY_LUMP_SUM                = "contract.edit.royalty.lump.sum";
  public static final String CONTRACT_EDIT_ROYALTY_ANNUAL_FEE              = "contract.edit.royalty.annual.fee";
  public static final String CONTRACT_EDIT_ROYALTY_PAY_OR_REC_SUPP         = "contract.edit.royalty.pay.or.rec.supp";
  public static final String CONTRACT_EDIT_ROYALTY_REVENUE_PERCENT         = "contract.edit.royalty.revenue.percent";
  public static final String CONTRACT_EDIT_ROYALTY_PRICE                   = "contract.edit.royalty.price";
  /**
   * The user trigger keys come as description and value pairs numbered from 1. A new pair should
   * take the next number for both its desc and value keys.
   */
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC1      = "contract.edit.royalty.user.trigger.desc1";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE1     = "contract.edit.royalty.user.trigger.value1";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC2      = "contract.edit.royalty.user.trigger.desc2";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_VALUE2     = "contract.edit.royalty.user.trigger.value2";
  public static final String CONTRACT_EDIT_ROYALTY_USER_TRIGGER_DESC3      = "contract.edit.royalty.user.trigger.desc3";
  
}
