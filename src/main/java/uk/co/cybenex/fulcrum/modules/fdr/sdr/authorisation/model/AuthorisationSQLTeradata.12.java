package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

// Teradata SQL query strings that report changed values for cash coupon events and party credit ratings.
public class AuthorisationSQLTeradata {

    public static final String SELECT_STATIC_DATA_CASH_CPN_EVENT = new StringBuilder().append("SELECT "
            + "       case COALESCE(CCE_CASHFLOW_EVENT_ID,'') when COALESCE(CCEA_CASHFLOW_EVENT_ID,'') then '' else 'cash.coupon.event.edit.cash.coupon.event.id='||COALESCE( trim(BOTH FROM (cast(CCE_CASHFLOW_EVENT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE( trim(BOTH FROM (cast(CCEA_CASHFLOW_EVENT_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_I_INSTRUMENT_ID,'') when COALESCE( CCEA_I_INSTRUMENT_ID,'') then '' else 'cash.coupon.event.edit.instrument.id='||COALESCE(F_I.I_INSTR_CLICODE,'NULL')||'|~|'||COALESCE(F_I_A.I_INSTR_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(CCE_IL_INSTR_LEG_ID,'') when COALESCE(CCEA_IL_INSTR_LEG_ID,'') then '' else 'cash.coupon.event.edit.instrument.leg.id='||COALESCE(trim(BOTH FROM (cast(CCE_IL_INSTR_LEG_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_IL_INSTR_LEG_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_CFT_TYPE_ID,'') when COALESCE(CCEA_CFT_TYPE_ID,'') then '' else 'cash.coupon.event.edit.cash.flow.type.id='||COALESCE(trim(BOTH FROM (cast(CCE_CFT_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CFT_TYPE_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_EVENT_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_EVENT_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.event.date='||COALESCE(cast((cast(CCE_EVENT_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_EVENT_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_CU_CURRENCY_ID,'') when COALESCE( CCEA_CU_CURRENCY_ID,'') then '' else 'cash.coupon.event.edit.currency.id='||COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_LOCAL_TAX,'') when COALESCE(CCEA_LOCAL_TAX,'') then '' else 'cash.coupon.event.edit.local.tax='||COALESCE(trim(BOTH FROM (cast(CCE_LOCAL_TAX as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_LOCAL_TAX as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_RATE,'') when COALESCE(CCEA_RATE,'') then '' else 'cash.coupon.event.edit.rate='||COALESCE(trim(BOTH FROM (cast(CCE_RATE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_RATE as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FOREIGNTAX_OFF_OR_REC,'') when COALESCE( CCEA_FOREIGNTAX_OFF_OR_REC,'') then '' else 'cash.coupon.event.edit.foreign.tax.off.or.rec='||COALESCE(CCE_FOREIGNTAX_OFF_OR_REC,'NULL')||'|~|'||COALESCE(CCEA_FOREIGNTAX_OFF_OR_REC,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_AMOUNT,'') when COALESCE(CCEA_AMOUNT,'') then '' else 'cash.coupon.event.edit.amount='||COALESCE(trim(BOTH FROM (cast(CCE_AMOUNT as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_AMOUNT as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_PRINCIPAL,'') when COALESCE(CCEA_PRINCIPAL,'') then '' else 'cash.coupon.event.edit.principal='||COALESCE(trim(BOTH FROM (cast(CCE_PRINCIPAL as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_PRINCIPAL as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_INTEREST,'') when COALESCE(CCEA_INTEREST,'') then '' else 'cash.coupon.event.edit.interest='||COALESCE(trim(BOTH FROM (cast(CCE_INTEREST as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_INTEREST as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FOREIGN_TAX,'') when COALESCE(CCEA_FOREIGN_TAX,'') then '' else 'cash.coupon.event.edit.foreign.tax='||COALESCE(trim(BOTH FROM (cast(CCE_FOREIGN_TAX as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_FOREIGN_TAX as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_EX_DIVIDEND_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_EX_DIVIDEND_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.ex.dividend.date='||COALESCE(cast((cast(CCE_EX_DIVIDEND_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_EX_DIVIDEND_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_DIV_OR_COUPON_TYPE,'') when COALESCE( CCEA_DIV_OR_COUPON_TYPE,'') then '' else 'cash.coupon.event.edit.div.or.coupon.type='||COALESCE(CCE_DIV_OR_COUPON_TYPE,'NULL')||'|~|'||COALESCE(CCEA_DIV_OR_COUPON_TYPE,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_DIV_OR_COUPON_STATUS,'') when COALESCE( CCEA_DIV_OR_COUPON_STATUS,'') then '' else 'cash.coupon.event.edit.div.or.coupon.status='||COALESCE(CCE_DIV_OR_COUPON_STATUS,'NULL')||'|~|'||COALESCE(CCEA_DIV_OR_COUPON_STATUS,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FEE,'') when COALESCE(CCEA_FEE,'') then '' else 'cash.coupon.event.edit.fee='||COALESCE(trim(BOTH FROM (cast(CCE_FEE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_FEE as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_SOURCE_TRAN_NO,'') when COALESCE( CCEA_SOURCE_TRAN_NO,'') then '' else 'cash.coupon.event.edit.source.tran.no='||COALESCE(CCE_SOURCE_TRAN_NO,'NULL')||'|~|'||COALESCE(CCEA_SOURCE_TRAN_NO,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_TEXT1,'') when COALESCE( CCEA_CLIENT_TEXT1,'') then '' else 'cash.coupon.event.edit.client.text.1='||COALESCE(CCE_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(CCEA_CLIENT_TEXT1,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_TEXT2,'') when COALESCE( CCEA_CLIENT_TEXT2,'') then '' else 'cash.coupon.event.edit.client.text.2='||COALESCE(CCE_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(CCEA_CLIENT_TEXT2,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_AMOUNT1,'') when COALESCE(CCEA_CLIENT_AMOUNT1,'') then '' else 'cash.coupon.event.edit.client.amount.1='||COALESCE(trim(BOTH FROM (cast(CCE_CLIENT_AMOUNT1 as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CLIENT_AMOUNT1 as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_AMOUNT2,'') when COALESCE(CCEA_CLIENT_AMOUNT2,'') then '' else 'cash.coupon.event.edit.client.amount.2='||COALESCE(trim(BOTH FROM (cast(CCE_CLIENT_AMOUNT2 as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CLIENT_AMOUNT2 as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_SI_SYS_INST_ID,'') when COALESCE( CCEA_SI_SYS_INST_ID,'') then '' else 'cash.coupon.event.edit.system.instance.id='||COALESCE(CCE_SI_SYS_INST_ID,'NULL')||'|~|'||COALESCE(CCEA_SI_SYS_INST_ID,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_RULE_IDENT,'') when COALESCE( CCEA_RULE_IDENT,'') then '' else 'cash.coupon.event.edit.rule.ident='||COALESCE(CCE_RULE_IDENT,'NULL')||'|~|'||COALESCE(CCEA_RULE_IDENT,'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_SOURCE_INPUT_TIME,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_SOURCE_INPUT_TIME,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.source.input.time='||COALESCE(cast((cast(CCE_SOURCE_INPUT_TIME as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_SOURCE_INPUT_TIME as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' AS changed_values ")

            .append("   FROM FR_AUTH_CASH_CPN_EVENT ")
            .append("     LEFT OUTER JOIN FR_CASH_CPN_EVENT ")
            .append("         ON CCEA_CASHFLOW_EVENT_ID = CCE_CASHFLOW_EVENT_ID ")

            .append(" \tLEFT JOIN FR_CURRENCY F_C_A ")
            .append("\t\t\tON CCEA_CU_CURRENCY_ID = F_C_A.CU_CURRENCY_ID ")
            .append(" \tLEFT JOIN FR_CURRENCY F_C ")
            .append("\t\t\tON CCE_CU_CURRENCY_ID = F_C.CU_CURRENCY_ID ")

            .append("\t\tLEFT JOIN FR_INSTRUMENT F_I_A")
            .append("\t\t\tON CCEA_I_INSTRUMENT_ID = F_I_A.I_INSTRUMENT_ID ")
            .append("\t\tLEFT JOIN FR_INSTRUMENT F_I")
            .append("\t\t\tON CCE_I_INSTRUMENT_ID = F_I.I_INSTRUMENT_ID ")

            .append(" WHERE CCEA_AUTH_ID = :1 ")
            .toString();

    /**
     * Builds one changed_values column for the pending credit rating bound to :1, using the same
     * rules as the cash coupon query: each of the nine fields gets a CASE, its own trailing ';',
     * and live-then-pending order around '|~|'. The live row is matched on party legal id plus
     * credit agency id together, so a rating counts as the same record only when both keys agree.
     * Each live row that matches the pair yields its own result row. When no live row matches,
     * every PCR_ column is NULL. Each differing field then reads 'NULL|~|pending', and a pending
     * NULL stays silent. Party legal, credit agency and credit rating fields are compared by id
     * but displayed by client code or name through paired lookup joins. PL, FCRA and FCRR hang off
     * the live columns, and PLA, FCRA_A and FCRR_A off the pending ones, so swapping an alias
     * swaps the displayed sides. Dates use the same earliest-date default and the formatter read
     * once at class load.
     */
    public static final String SELECT_STATIC_DATA_PARTY_CREDIT_RAT = new StringBuilder().append("SELECT "
            + "    case COALESCE(PCR_PL_PARTY_LEGAL_ID,'') when COALESCE( PCRA_PL_PARTY_LEGAL_ID,'') then '' else 'party.credit.rating.edit.party.legal.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CRA_CREDIT_AGENCY_ID,'') when COALESCE( PCRA_CRA_CREDIT_AGENCY_ID,'') then '' else 'party.credit.rating.edit.credit.rating.agency.id='||COALESCE(FCRA.CRA_CREDIT_AGENCY_NAME,'NULL')||'|~|'||COALESCE(FCRA_A.CRA_CREDIT_AGENCY_NAME,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_PARTY_CRED_RATING_CLICODE,'') when COALESCE( PCRA_PARTY_CRED_RATING_CLICODE,'') then '' else 'party.credit.rating.edit.credit.rating.client.code='||COALESCE(PCR_PARTY_CRED_RATING_CLICODE,'NULL')||'|~|'||COALESCE(PCRA_PARTY_CRED_RATING_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CRR_CREDIT_RATING_ID,'') when COALESCE( PCRA_CRR_CREDIT_RATING_ID,'') then '' else 'party.credit.rating.edit.credit.rate.and.rank.id='||COALESCE(FCRR.CRR_CREDIT_RATING_NAME,'NULL')||'|~|'||COALESCE(FCRR_A.CRR_CREDIT_RATING_NAME,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CREDIT_CATEGORY,'') when COALESCE( PCRA_CREDIT_CATEGORY,'') then '' else 'party.credit.rating.edit.credit.category='||COALESCE(PCR_CREDIT_CATEGORY,'NULL')||'|~|'||COALESCE(PCRA_CREDIT_CATEGORY,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_ACTIVE,'') when COALESCE( PCRA_ACTIVE,'') then '' else 'party.credit.rating.edit.active='||COALESCE(PCR_ACTIVE,'NULL')||'|~|'||COALESCE(PCRA_ACTIVE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_EFFECTIVE_FROM,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_EFFECTIVE_FROM,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") then '' else 'party.credit.rating.edit.effective.from='||COALESCE(cast((cast(PCR_EFFECTIVE_FROM as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_EFFECTIVE_FROM as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")
            .append("  ||case COALESCE(PCR_EFFECTIVE_TO,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_EFFECTIVE_TO,")
            .append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'party.credit.rating.edit.effective.to='||COALESCE(cast((cast(PCR_EFFECTIVE_TO as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_EFFECTIVE_TO as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")
            .append("  ||case COALESCE(PCR_RATING_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_RATING_DATE,")
            .append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'party.credit.rating.edit.rating.date='||COALESCE(cast((cast(PCR_RATING_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_RATING_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' AS changed_values ")

            .append("  FROM FR_AUTH_PARTY_CREDIT_RAT ")
            .append("\tLEFT OUTER JOIN FR_PARTY_LEGAL PLA")
            .append("\t\tON PCRA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID ")
            .append("         LEFT OUTER JOIN FR_PARTY_CREDIT_RATING ")
            .append("           ON PCRA_PL_PARTY_LEGAL_ID = PCR_PL_PARTY_LEGAL_ID ")
            .append("           AND PCRA_CRA_CREDIT_AGENCY_ID = PCR_CRA_CREDIT_AGENCY_ID ")

            .append("\tLEFT OUTER JOIN FR_PARTY_LEGAL PL")
            .append("\t\tON PCR_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID ")

            .append("\tLEFT JOIN FR_CREDIT_RATING_AGENCY FCRA ")
            .append("\t\tON  PCR_CRA_CREDIT_AGENCY_ID = FCRA.CRA_CREDIT_AGENCY_ID ")
            .append("\tLEFT JOIN FR_CREDIT_RATING_AGENCY FCRA_A ")
            .append("\t\tON  PCRA_CRA_CREDIT_AGENCY_ID = FCRA_A.CRA_CREDIT_AGENCY_ID ")

            .append("\tLEFT JOIN FR_CREDIT_RATE_AND_RANK FCRR ")
            .append("\t\tON PCR_CRR_CREDIT_RATING_ID = FCRR.CRR_CREDIT_RATING_ID ")
            .append("\tLEFT JOIN FR_CREDIT_RATE_AND_RANK FCRR_A ")
            .append("\t\tON PCRA_CRR_CREDIT_RATING_ID = FCRR_A.CRR_CREDIT_RATING_ID ")

            .append(" WHERE PCRA_AUTH_ID = :1 ")
            .toString();
}
