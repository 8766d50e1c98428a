package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Teradata SQL text for the authorisation model, including the static-data lookup queries
 * that report changed values for an authorisation.
 */
public class AuthorisationSQLTeradata {

  /**
   * Every lookup query here writes NULL as the old value and the pending column as the new value,
   * so each row reports all its fields rather than a comparison. The || operator yields NULL when
   * any operand is NULL, so one null column makes the whole CHANGED_VALUES null. One row is
   * returned per lookup row for the auth id bound to :1.
   */
  public static final String SELECT_STATIC_DATA_INSTR_TYPE_LOOKUP =
      //INSTRUMENT TYPE LOOKUP
      "SELECT   "
          + " 'Instr Type Id=NULL|~|'||ITLA_IT_INSTR_TYPE_ID||';'|| "
          + "  'Lookup Id=NULL|~|'||ITLA_LOOKUP_KEY||';'|| "
          + "  'Source System=NULL|~|'||ITLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES"
          + " FROM FR_AUTH_INSTR_TYPE_LOOKUP"
          + " WHERE ITLA_AUTH_ID = :1 ";

  /**
   * The left join keeps lookup rows whose party business has no match. In that case the client
   * code is null, so CHANGED_VALUES is null. The schema prefix is read from DatabaseUserName once,
   * when the class initialises.
   */
  public static final String SELECT_STATIC_DATA_PARTY_BUSINESS_LOOKUP =
      //PARTY BUSINESS LOOKUP
      "SELECT   "
          + "     'Party Bus Client Code=NULL|~|'||FRPBA.PBU_PARTY_BUS_CLIENT_CODE||';'|| "
          + "      'Lookup Id=NULL|~|'||PBLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PBLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_BUSINESS_LOOKUP "
          + "  LEFT JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_PARTY_BUSINESS FRPBA "
          + "    ON PBLA_PBU_PARTY_BUSINESS_ID = FRPBA.PBU_PARTY_BUSINESS_ID "
          + "WHERE PBLA_AUTH_ID = :1 ";

  /**
   * A missing party legal row leaves the client code null, which nulls the whole concatenated
   * value.
   */
  public static final String SELECT_STATIC_DATA_PARTY_LEGAL_LOOKUP =
      //PARTY LEGAL LOOKUP
      "SELECT   "
          + "     'Party Legal Client Code=NULL|~|'||FRPL.PL_PARTY_LEGAL_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||PLLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PLLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_LEGAL_LOOKUP"
          + " \tLEFT OUTER JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_PARTY_LEGAL FRPL "
          + "\t\tON FRPL.PL_PARTY_LEGAL_ID = PLLA_PL_PARTY_LEGAL_ID "
          + "WHERE PLLA_AUTH_ID = :1 ";

  /**
   * A missing book row leaves the client code null, which nulls the whole concatenated value.
   */
  public static final String SELECT_STATIC_DATA_BOOK_LOOKUP =
      //BOOK LOOKUP
      "SELECT   "
          + "     'Book Client Code=NULL|~|'||FRBK.BO_BOOK_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||BOLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||BOLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_BOOK_LOOKUP       "
          + " LEFT OUTER JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_BOOK FRBK "
          + "          ON FRBK.BO_BOOK_ID = BOLA_BO_BOOK_ID "
          + "WHERE BOLA_AUTH_ID = :1 ";

  /**
   * FR_INSTRUMENT carries no schema prefix, so it resolves against the session's default database,
   * unlike the party and book joins.
   */
  public static final String SELECT_STATIC_DATA_INSTRUMENT_LOOKUP =
      //INSTRUMENT LOOKUP
      "SELECT   "
          + "     'Instrument Client Code=NULL|~|'||FRI.I_INSTR_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||ILA_INSTR_LOOKUP_CODE||';'|| "
          + "      'Alias Type Id=NULL|~|'||ILA_IAT_INST_ALIAS_TYPE_CLICOD||';'|| "
          + "      'Source System=NULL|~|'||ILA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_INSTRUMENT_LOOKUP       "
          + " LEFT OUTER JOIN FR_INSTRUMENT FRI"
          + "          ON FRI.I_INSTRUMENT_ID = ILA_I_INSTR_ID "
          + "WHERE ILA_AUTH_ID = :1 ";

  /**
   * These labels are dotted keys rather than display text, unlike the other lookup queries.
   */
  public static final String SELECT_STATIC_DATA_PARTY_IND_CAT =
      //PARTY INDUSTRY CATEGORY CLASS
      "SELECT   "
          + "     'party.legal.ind.cat.class.id=NULL|~|'||PIC_IC_CC_CATEGORY_CLASS_ID||';'|| "
          + "      'party.legal.ind.cat.category.id=NULL|~|'||PIC_IC_CATEGORY_ID||';'|| "
          + "      'party.legal.ind.cat.ind.cat.client.code=NULL|~|'||PIC_PARTY_IND_CAT_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_IND_CAT"
          + " WHERE PIC_AUTH_ID = :1 ";

  /**
   * Reports the person id as stored, with no join to resolve a client code.
   */
  public static final String SELECT_STATIC_DATA_PERSON_LOOKUP =
      //PERSON LOOKUP
      "SELECT   "
          + "     'Person Id=NULL|~|'||PELA_PE_PERSON_ID||';'|| "
          + "      'Lookup Key=NULL|~|'||PELA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PELA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PERSON_LOOKUP"
          + " WHERE PELA_AUTH_ID = :1 ";

  public static final String SELECT_STATIC_DATA_POSTING_DRIVER =
      //POSTING DRIVERS FIELDS
      "SELECT    "
          + "  case COALESCE(cast(cast(APD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " when COALESCE( cast(cast(PD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " then  '' else  "
          + "'Valid From=' || COALESCE(cast(cast(PD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') ||'|~|' || COALESCE(cast(cast(APD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "')as varchar(30)),'NULL') end ||';' "
          + "  ||case COALESCE(cast(cast(APD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " when COALESCE( cast(cast(PD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " then  '' else  "
          + "'Valid To=' || COALESCE(cast(cast(PD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') ||'|~|'"
          + " || COALESCE(cast(cast(APD_VALID_TO as format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') end ||';' "
          + "  ||case COALESCE(APD_POSTING_SCHEMA,'') when COALESCE(PD_POSTING_SCHEMA,'') then  '' else  'Posting Schema='||COALESCE(PD_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(apd_posting_schema,'NULL') end ||';' "
          + "  ||case COALESCE(APD_AET_EVENT_TYPE,'') when COALESCE(PD_AET_EVENT_TYPE,'') then  '' else  'Event Type='||COALESCE(PD_AET_EVENT_TYPE,'NULL')||'|~|'||COALESCE(apd_AET_EVENT_TYPE,'NULL') end ||';'"
          + "  ||CASE COALESCE(TRIM(BOTH FROM (APD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'') WHEN COALESCE(TRIM(BOTH FROM (PD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'') THEN '' else  'Transaction No='||COALESCE(trim(BOTH FROM (PD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (APD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_JOURNAL_TYPE,'') when COALESCE(PD_JOURNAL_TYPE,'') then  '' else  'Journal Type='||COALESCE(PD_JOURNAL_TYPE,'NULL')||'|~|'||COALESCE(APD_JOURNAL_TYPE ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_FLAG,'') when COALESCE(PD_REVERSE_FLAG,'') then  '' else  'Reverse Flag='||COALESCE(PD_REVERSE_FLAG,'NULL')||'|~|'||COALESCE(APD_REVERSE_FLAG ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REV_DATE_TYPE_FLAG,'') when COALESCE(PD_REV_DATE_TYPE_FLAG,'') then  '' else  'Rev Date Type='||COALESCE(case PD_REV_DATE_TYPE_FLAG when '' then null else PD_REV_DATE_TYPE_FLAG end,'NULL')||'|~|'||COALESCE(APD_REV_DATE_TYPE_FLAG ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_CALENDAR,'') when COALESCE(PD_REVERSE_CALENDAR,'') then '' else  'Reverse Calendar='||COALESCE(PD_REVERSE_CALENDAR ,'NULL')||'|~|'||COALESCE(APD_REVERSE_CALENDAR  ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_INCREMENT,'') when COALESCE(PD_REVERSE_INCREMENT,'') then '' else  'Reverse Increment='||COALESCE(trim(BOTH FROM (cast(PD_REVERSE_INCREMENT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(APD_REVERSE_INCREMENT as varchar(100)))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_BASE_CONVERT_FLAG,'') when COALESCE(PD_BASE_CONVERT_FLAG,'') then  '' else  'Base Convert Flag='||COALESCE(trim(BOTH FROM (cast(PD_BASE_CONVERT_FLAG as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(APD_BASE_CONVERT_FLAG as varchar(100)))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_LOCAL_CONVERT_FLAG,'') when COALESCE(PD_LOCAL_CONVERT_FLAG,'') then  '' else  'Local Convert Flag='||COALESCE(PD_LOCAL_CONVERT_FLAG,'NULL')||'|~|'||COALESCE(APD_LOCAL_CONVERT_FLAG,'NULL') end ||';' "
          + "  ||case COALESCE(APD_ACCOUNT_TYPE,'') when COALESCE(PD_ACCOUNT_TYPE,'') then  '' else  'Account Type='||COALESCE(PD_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(APD_ACCOUNT_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_SUB_EVENT,'') when COALESCE(PD_SUB_EVENT,'') then  '' else  'Sub-Event='||COALESCE(PD_SUB_EVENT,'NULL')||'|~|'||COALESCE(apd_SUB_EVENT,'NULL') end ||';' "
          + "  ||case COALESCE(APD_AMOUNT_TYPE,'') when COALESCE(PD_AMOUNT_TYPE,'') then  '' else  'Amount Type='||COALESCE(PD_AMOUNT_TYPE,'NULL')||'|~|'||COALESCE(apd_AMOUNT_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_POSTING_CODE,'') when COALESCE(PD_POSTING_CODE,'') then  '' else  'Posting Code='||COALESCE(PD_POSTING_CODE,'NULL')||'|~|'||COALESCE(apd_POSTING_CODE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_HOPPER,'') when COALESCE(PD_HOPPER,'') then  '' else  'Input Table='||COALESCE(PD_HOPPER,'NULL')||'|~|'||COALESCE(apd_hopper,'NULL') end ||';' "
          + "  ||case COALESCE(APD_NEGATE_FLAG1,'') when COALESCE(PD_NEGATE_FLAG1,'') then '' else 'Negate Flag 1='"
          + " ||COALESCE( case when PD_NEGATE_FLAG1 is Null then 'NULL' else (case (trim(BOTH FROM (cast(PD_NEGATE_FLAG1 as varchar(1000))))) when '1' then '+' else '-'  end) end ,'NULL')  ||'|~|'||case COALESCE(trim(BOTH FROM (cast(APD_NEGATE_FLAG1 as varchar(1000)))),'NULL')  when '1' then '+' else '-' end end ||';' "
          + "  ||case COALESCE(APD_FIELD1,'') when COALESCE(PD_FIELD1,'') then  '' else  'Financial Field 1='||COALESCE(PD_FIELD1,'NULL')||'|~|'||COALESCE(apd_FIELD1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_NEGATE_FLAG2,'') when COALESCE(PD_NEGATE_FLAG2,'') then  '' else 'Negate Flag 2='||COALESCE(case when PD_NEGATE_FLAG2 is null then 'NULL' else( case trim(BOTH FROM (cast(PD_NEGATE_FLAG2 as varchar(1000)))) when '1' then '+' else '-' end) end,'NULL')  ||'|~|'|| case COALESCE(trim(BOTH FROM (cast(APD_NEGATE_FLAG2 as varchar(1000)))),'NULL') when '1' then '+' else '-' end end ||';' "
          + "  ||case COALESCE(APD_FIELD2,'') when COALESCE(PD_FIELD2,'') then  '' else  'Financial Field 2='||COALESCE(PD_FIELD2,'NULL')||'|~|'||COALESCE(apd_FIELD2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_DR_OR_CR,'') when COALESCE(PD_DR_OR_CR,'') then  '' else  'Debit or Credit='||COALESCE(PD_DR_OR_CR,'NULL')||'|~|'||COALESCE(apd_DR_OR_CR,'NULL') end ||';' "
          + "  ||case COALESCE(APD_COMMENT,'') when COALESCE(PD_COMMENT,'') then  '' else  'Comment='||COALESCE(PD_COMMENT,'NULL')||'|~|'||COALESCE(apd_COMMENT,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_1,'') when COALESCE(PD_CLIENT_TYPE_1,'') then  '' else  'Client Type 1='||COALESCE(PD_CLIENT_TYPE_1,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_2,'') when COALESCE(PD_CLIENT_TYPE_2,'') then  '' else  'Client Type 2='||COALESCE(PD_CLIENT_TYPE_2,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_3,'') when COALESCE(PD_CLIENT_TYPE_3,'') then  '' else  'Client Type 3='||COALESCE(PD_CLIENT_TYPE_3,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_3,'NULL') end ||';' "
          + "  ||case COALESCE(APD_DATE_TYPE,'') when COALESCE(PD_DATE_TYPE,'') then  '' else  'Date Type='||COALESCE(PD_DATE_TYPE,'NULL')||'|~|'||COALESCE(APD_DATE_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CURRENCY_TYPE,'') when COALESCE(PD_CURRENCY_TYPE,'') then  '' else  'Currency Type='||COALESCE(PD_CURRENCY_TYPE,'NULL')||'|~|'||COALESCE(APD_CURRENCY_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_BOOK_TYPE,'') when COALESCE(PD_BOOK_TYPE,'') then  '' else  'Book Type='||COALESCE(PD_BOOK_TYPE,'NULL')||'|~|'||COALESCE(APD_BOOK_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_1,'') when COALESCE(PD_CLIENT_MAPPING_1,'') then  '' else  'Client Mapping 1='||COALESCE(PD_CLIENT_MAPPING_1,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_2,'') when COALESCE(PD_CLIENT_MAPPING_2,'') then  '' else  'Client Mapping 2='||COALESCE(PD_CLIENT_MAPPING_2,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_3,'') when COALESCE(PD_CLIENT_MAPPING_3,'') then  '' else  'Client Mapping 3='||COALESCE(PD_CLIENT_MAPPING_3,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_3,'NULL') end ||';' "
          + "  ||case COALESCE(APD_KEEP_SIGNAGE,'') when COALESCE(PD_KEEP_SIGNAGE,'') then  '' else  'Use Source Signage='||COALESCE(PD_KEEP_SIGNAGE,'NULL')||'|~|'||COALESCE(APD_KEEP_SIGNAGE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_ACTIVE,'') when COALESCE(PD_ACTIVE,'') then  '' else  'Active Status='||COALESCE(PD_ACTIVE,'NULL')||'|~|'||COALESCE(APD_ACTIVE,'NULL') end ||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_POSTING_DRIVER "
          + "        LEFT OUTER JOIN FR_POSTING_DRIVER "
          + "          ON APD_POSTING_DRIVER_ID = PD_POSTING_DRIVER_ID "
          + "WHERE APD_AUTH_ID = :1 ";


  /**
   * Follows the same per-field diff pattern as the posting driver query, but over four fields, so
   * the result always holds four semicolons in the order Name, Code, Active, Class. NULL and empty
   * string compare equal here too. A pending type with no current row reports each non-empty field
   * against NULL.
   */
  public static final String SELECT_STATIC_DATA_ORG_HIERARCHY_TYPE =
      // ORG HIERARCHY TYPE CHANGES
      "SELECT    "
          + " case COALESCE(OHTA_ORG_HIER_TYPE_NAME,'') when COALESCE(OHT_ORG_HIER_TYPE_NAME,'') then '' else  'Name=' ||COALESCE(OHT_ORG_HIER_TYPE_NAME,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_TYPE_NAME,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'') when COALESCE(OHT_ORG_HIER_CLIENT_CODE,'') then '' else  'Code=' ||COALESCE(OHT_ORG_HIER_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ACTIVE,'') when COALESCE(OHT_ACTIVE,'') then '' else  'Active=' ||COALESCE(OHT_ACTIVE,'NULL') ||'|~|'||COALESCE(OHTA_ACTIVE,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ORG_HIER_CLASS,'') when COALESCE(OHT_ORG_HIER_CLASS,'') then  '' else  'Class=' ||COALESCE(OHT_ORG_HIER_CLASS,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLASS,'NULL') end ||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_ORG_HIERARCHY_TYPE "
          + "       LEFT OUTER JOIN FR_ORG_HIERARCHY_TYPE "
          + "         ON OHTA_ORG_HIER_TYPE_ID = OHT_ORG_HIER_TYPE_ID "
          + " WHERE OHTA_AUTH_ID = :1 ";
}
