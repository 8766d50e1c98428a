package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Teradata SQL that selects the changed static data values awaiting authorisation
 * for account lookups, persons and internal entities. Each query returns one
 * CHANGED_VALUES column holding "key=current|~|pending;" entries for the fields
 * whose values differ.
 */
public class AuthorisationSQLTeradata {


  public static final String SELECT_STATIC_DATA_ACCOUNT_LOOKUP =


      "SELECT       "

          + "case COALESCE(AL_POSTING_CODE,'')" +
          " when COALESCE( ALA_POSTING_CODE,'') then '' else 'lookup.edit.posting.code='||COALESCE(AL_POSTING_CODE,'NULL') ||'|~|'||COALESCE(ALA_POSTING_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_1,'')" +
          " when COALESCE( ALA_LOOKUP_1,'') then '' else  'lookup.edit.defined.lookup.1=' || COALESCE(AL_LOOKUP_1,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_1,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_2,'')" +
          " when COALESCE( ALA_LOOKUP_2,'') then '' else  'lookup.edit.defined.lookup.2=' || COALESCE(AL_LOOKUP_2,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_2,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_3,'')" +
          " when COALESCE( ALA_LOOKUP_3,'') then '' else  'lookup.edit.defined.lookup.3=' || COALESCE(AL_LOOKUP_3,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_3,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_4,'')" +
          " when COALESCE( ALA_LOOKUP_4,'') then '' else  'lookup.edit.defined.lookup.4=' || COALESCE(AL_LOOKUP_4,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_4,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_5,'')" +
          " when COALESCE( ALA_LOOKUP_5,'') then '' else  'lookup.edit.defined.lookup.5=' || COALESCE(AL_LOOKUP_5,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_5,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_6,'')" +
          " when COALESCE( ALA_LOOKUP_6,'') then '' else  'lookup.edit.defined.lookup.6=' || COALESCE(AL_LOOKUP_6,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_6,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_7,'')" +
          " when COALESCE( ALA_LOOKUP_7,'') then '' else  'lookup.edit.defined.lookup.7=' || COALESCE(AL_LOOKUP_7,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_7,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_8,'')" +
          " when COALESCE( ALA_LOOKUP_8,'') then '' else  'lookup.edit.defined.lookup.8=' || COALESCE(AL_LOOKUP_8,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_8,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_9,'')" +
          " when COALESCE( ALA_LOOKUP_9,'') then '' else  'lookup.edit.defined.lookup.9=' || COALESCE(AL_LOOKUP_9,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_9,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_10,'')" +
          " when COALESCE( ALA_LOOKUP_10,'') then '' else  'lookup.edit.defined.lookup.10=' || COALESCE(AL_LOOKUP_10,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_10,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_11,'')" +
          " when COALESCE( ALA_LOOKUP_11,'') then '' else  'lookup.edit.defined.lookup.11=' || COALESCE(AL_LOOKUP_11,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_11,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_12,'')" +
          " when COALESCE( ALA_LOOKUP_12,'') then '' else  'lookup.edit.defined.lookup.12=' || COALESCE(AL_LOOKUP_12,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_12,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_13,'')" +
          " when COALESCE( ALA_LOOKUP_13,'') then '' else  'lookup.edit.defined.lookup.13=' || COALESCE(AL_LOOKUP_13,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_13,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_14,'')" +
          " when COALESCE( ALA_LOOKUP_14,'') then '' else  'lookup.edit.defined.lookup.14=' || COALESCE(AL_LOOKUP_14,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_14,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_15,'')" +
          " when COALESCE( ALA_LOOKUP_15,'') then '' else  'lookup.edit.defined.lookup.15=' || COALESCE(AL_LOOKUP_15,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_15,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_16,'')" +
          " when COALESCE( ALA_LOOKUP_16,'') then '' else  'lookup.edit.defined.lookup.16=' || COALESCE(AL_LOOKUP_16,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_16,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_17,'')" +
          " when COALESCE( ALA_LOOKUP_17,'') then '' else  'lookup.edit.defined.lookup.17=' || COALESCE(AL_LOOKUP_17,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_17,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_18,'')" +
          " when COALESCE( ALA_LOOKUP_18,'') then '' else  'lookup.edit.defined.lookup.18=' || COALESCE(AL_LOOKUP_18,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_18,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_19,'')" +
          " when COALESCE( ALA_LOOKUP_19,'') then '' else  'lookup.edit.defined.lookup.19=' || COALESCE(AL_LOOKUP_19,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_19,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_20,'')" +
          " when COALESCE( ALA_LOOKUP_20,'') then '' else  'lookup.edit.defined.lookup.20=' || COALESCE(AL_LOOKUP_20,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_20,'NULL') end ||';'  "

          + " ||case COALESCE(AL_CCY,'')" +
          " when COALESCE( ALA_CCY,'') then '' else  'lookup.edit.currency=' || COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL') ||'|~|' || COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(AL_ACCOUNT,'')" +
          " when COALESCE( ALA_ACCOUNT,'') then '' else  'lookup.edit.account=' || COALESCE(AL_ACCOUNT,'NULL') ||'|~|' || COALESCE(ALA_ACCOUNT,'NULL') end ||';'  "

          + " ||case COALESCE(AL_VALID_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( ALA_VALID_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then  '' else  'lookup.edit.valid.from=' || COALESCE(cast((cast(AL_VALID_FROM as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ALA_VALID_FROM as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' "


          + "  ||case COALESCE(AL_VALID_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( ALA_VALID_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else  'lookup.edit.valid.to=' || COALESCE(cast((cast(AL_VALID_TO as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ALA_VALID_TO as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' "

          + "  ||case COALESCE(AL_ACTIVE,'') when COALESCE( ALA_ACTIVE,'') then '' else  'lookup.edit.active=' || COALESCE(AL_ACTIVE,'NULL') ||'|~|' || COALESCE(ALA_ACTIVE,'NULL') end ||';' "


          + " AS CHANGED_VALUES "

          + " FROM FR_AUTH_ACCOUNT_LOOKUP "

          + "      LEFT OUTER JOIN FR_ACCOUNT_LOOKUP "
          + "        ON ALA_ID = AL_ID "

          + " \tLEFT JOIN FR_CURRENCY F_C_A "
          + "\t\t\tON ALA_CCY = F_C_A.CU_CURRENCY_ID "


          + " \tLEFT JOIN FR_CURRENCY F_C "
          + "\t\t\tON AL_CCY = F_C.CU_CURRENCY_ID "

          + " WHERE ALA_AUTH_ID = :1 ";


  /**
   * Same pattern as the account lookup query, for FR_AUTH_PERSON against FR_PERSON joined on
   * person id, with the authorisation id bound to :1. The role id is compared as stored; only the
   * displayed values are cast to varchar and trimmed, so the cast adds no padding to what is
   * shown. The legal party is compared by id but shown by client code, PL for the live person and
   * PLA for the pending one; each alias joins on its own side's party id, so a change of party
   * shows both codes.
   */
  public static final String SELECT_STATIC_DATA_PERSON =


      "SELECT       "

          + "case COALESCE(PE_PERSON_ID,'')" +
          " when COALESCE( PEA_PERSON_ID,'') then '' else 'person.edit.id='||COALESCE(PE_PERSON_ID,'NULL') ||'|~|'||COALESCE(PEA_PERSON_ID,'NULL') end ||';'  "

          + " \t||case COALESCE(PE_RO_ROLE_ID,'')" +
          " when COALESCE(PEA_RO_ROLE_ID,'') then '' else 'person.edit.role.id='||COALESCE(trim(BOTH FROM (cast(PE_RO_ROLE_ID as varchar(1000)))),'NULL') ||'|~|'||COALESCE(trim(BOTH FROM (cast(PEA_RO_ROLE_ID as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(PE_PL_PARTY_LEGAL_ID,'')" +
          " when COALESCE( PEA_PL_PARTY_LEGAL_ID,'') then '' else 'person.edit.ipe='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL') ||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_TITLE,'')" +
          " when COALESCE( PEA_TITLE,'') then '' else 'person.edit.title='||COALESCE(PE_TITLE,'NULL') ||'|~|'||COALESCE(PEA_TITLE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSON_CLIENT_CODE,'')" +
          " when COALESCE( PEA_PERSON_CLIENT_CODE,'') then '' else 'person.edit.client.code='||COALESCE(PE_PERSON_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(PEA_PERSON_CLIENT_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_FIRST_NAME,'')" +
          " when COALESCE( PEA_FIRST_NAME,'') then '' else 'person.edit.first.name='||COALESCE(PE_FIRST_NAME,'NULL') ||'|~|'||COALESCE(PEA_FIRST_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_MIDDLE_NAME,'')" +
          " when COALESCE( PEA_MIDDLE_NAME,'') then '' else 'person.edit.middle.name='||COALESCE(PE_MIDDLE_NAME,'NULL') ||'|~|'||COALESCE(PEA_MIDDLE_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_LAST_NAME,'')" +
          " when COALESCE( PEA_LAST_NAME,'') then '' else 'person.edit.last.name='||COALESCE(PE_LAST_NAME,'NULL') ||'|~|'||COALESCE(PEA_LAST_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_INITIAL,'')" +
          " when COALESCE( PEA_INITIAL,'') then '' else 'person.edit.initial='||COALESCE(PE_INITIAL,'NULL') ||'|~|'||COALESCE(PEA_INITIAL,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONAL_MOBILE,'')" +
          " when COALESCE( PEA_PERSONAL_MOBILE,'') then '' else 'person.edit.personal.mobile='||COALESCE(PE_PERSONAL_MOBILE,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_MOBILE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONNEL_SYSTEM_KEY,'')" +
          " when COALESCE( PEA_PERSONNEL_SYSTEM_KEY,'') then '' else 'person.edit.personnel.system.key='||COALESCE(PE_PERSONNEL_SYSTEM_KEY,'NULL') ||'|~|'||COALESCE(PEA_PERSONNEL_SYSTEM_KEY,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONAL_BLEEPER,'')" +
          " when COALESCE( PEA_PERSONAL_BLEEPER,'') then '' else 'person.edit.personal.bleeper='||COALESCE(PE_PERSONAL_BLEEPER,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_BLEEPER,'NULL') end ||';'  "

          + " ||case COALESCE(PE_DESK_ID,'')" +
          " when COALESCE( PEA_DESK_ID,'') then '' else 'person.edit.desk.id='||COALESCE(PE_DESK_ID,'NULL') ||'|~|'||COALESCE(PEA_DESK_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_INTERESTS,'')" +
          " when COALESCE( PEA_INTERESTS,'') then '' else 'person.edit.interests='||COALESCE(PE_INTERESTS,'NULL') ||'|~|'||COALESCE(PEA_INTERESTS,'NULL') end ||';'  "

          + " ||case COALESCE(PE_LOCATION_ID,'')" +
          " when COALESCE( PEA_LOCATION_ID,'') then '' else 'person.edit.location.id='||COALESCE(PE_LOCATION_ID,'NULL') ||'|~|'||COALESCE(PEA_LOCATION_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_CI_CITY_ID,'')" +
          " when COALESCE( PEA_CI_CITY_ID,'') then '' else 'person.edit.city.id='||COALESCE(PE_CI_CITY_ID,'NULL') ||'|~|'||COALESCE(PEA_CI_CITY_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_ACTIVE,'')" +
          " when COALESCE( PEA_ACTIVE,'') then '' else 'person.edit.active='||COALESCE(PE_ACTIVE,'NULL') ||'|~|'||COALESCE(PEA_ACTIVE,'NULL') end ||';' "


          + " AS CHANGED_VALUES "

          + " FROM FR_AUTH_PERSON "
          + "\tLEFT JOIN FR_PARTY_LEGAL PLA ON "
          + "\t\tPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID"

          + "         LEFT OUTER JOIN FR_PERSON "
          + "          ON PEA_PERSON_ID = PE_PERSON_ID "

          + "\tLEFT JOIN FR_PARTY_LEGAL PL ON "
          + "\t\tPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID"


          + "  WHERE PEA_AUTH_ID = :1 ";

  /**
   * Same pattern for FR_AUTH_INT_ENTITY against FR_INTERNAL_PROC_ENTITY joined on entity id.
   * Entity type and client code are compared as stored and only cast and trimmed for display. The
   * related legal entity is shown by client code (PL live, PLA pending) and the base currency by
   * ISO code (F_C_B live, F_C_B_A pending), each looked up from that side's own id, so swapping an
   * alias pair swaps the two displayed values.
   */
  public static final String SELECT_STATIC_DATA_INT_ENTITY =


      "SELECT         "

          + "case COALESCE(IPE_INTERNAL_ENTITY_ID,'')" +
          " when COALESCE( IPEA_INTERNAL_ENTITY_ID,'') then '' else 'ipe.edit.id='||COALESCE(IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(IPEA_INTERNAL_ENTITY_ID,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_REPORT_NAME,'')" +
          " when COALESCE( IPEA_ENTITY_REPORT_NAME,'') then '' else 'ipe.edit.reporting.unit='||COALESCE(IPE_ENTITY_REPORT_NAME,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_REPORT_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_PL_PARTY_LEGAL_ID,'')" +
          " when COALESCE( IPEA_PL_PARTY_LEGAL_ID,'') then '' else 'ipe.edit.related.legal.entity='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_IPET_ENTITY_TYPE_ID,'')" +
          " when COALESCE(IPEA_IPET_ENTITY_TYPE_ID,'') then '' else 'ipe.edit.entity.type='||COALESCE(trim(BOTH FROM (cast(IPE_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_CLIENT_CODE,'')" +
          " when COALESCE(IPEA_ENTITY_CLIENT_CODE,'') then '' else 'ipe.edit.cc='||COALESCE(trim(BOTH FROM (cast(IPE_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(IPE_CU_BASE_CURRENCY_ID,'')" +
          " when COALESCE( IPEA_CU_BASE_CURRENCY_ID,'') then '' else 'ipe.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_LEDGER_CODE,'')" +
          " when COALESCE( IPEA_ENTITY_LEDGER_CODE,'') then '' else 'ipe.edit.ledger.code='||COALESCE(IPE_ENTITY_LEDGER_CODE,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_LEDGER_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ACTIVE,'')" +
          " when COALESCE(IPEA_ACTIVE,'') then '' else  'ipe.edit.active=' ||COALESCE(IPE_ACTIVE,'NULL') ||'|~|'||COALESCE(IPEA_ACTIVE,'NULL') end ||';' "


          + "AS changed_values "

          + " FROM FR_AUTH_INT_ENTITY "

          + "\tLEFT OUTER JOIN FR_PARTY_LEGAL PLA"
          + "\t\tON IPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID"

          + "    LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY "
          + "        ON IPEA_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID "


          + "\tLEFT OUTER JOIN FR_PARTY_LEGAL PL"
          + "\t\tON IPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID"


          + "   LEFT JOIN FR_CURRENCY F_C_B_A "
          + "    ON IPEA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID "


          + "  LEFT JOIN FR_CURRENCY F_C_B "
          + "    ON IPE_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID "


          + " WHERE IPEA_AUTH_ID = :1 ";

  /**
   * Unlike the other queries this compares nothing: each of the three entries always reports NULL
   * as the current value and the pending cross-reference value as the new one. The client code
   * comes from the live FR_INTERNAL_PROC_ENTITY row, not from a pending one. These values are
   * concatenated without COALESCE, so under standard SQL a null in any of them, including a
   * missing entity from the outer join, makes the whole changed_values column null rather than one
   * entry.
   */
  public static final String SELECT_STATIC_DATA_INT_ENTITY_LOOKUP = "SELECT        "

      + "'ipe.edit.cc=NULL|~|'||IPE_ENTITY_CLIENT_CODE||';'|| "
      + "      'ipe.xref.lookup.key=NULL|~|'||IPELA_LOOKUP_KEY||';'|| "

      + "      'ipe.xref.source.system=NULL|~|'||IPELA_SIL_SYS_INST_CLICODE||';' "
      + "AS changed_values "


      + "FROM FR_AUTH_INT_ENTITY_LOOKUP "
      + "   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY "
      + "        ON IPELA_IPE_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID "

      + " WHERE IPELA_AUTH_ID = :1 ";


}
