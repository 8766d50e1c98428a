package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

/**
 * Holds SQL query string constants that select changed static data for
 * authorisation records.
 */
public class AuthorisationSQLTeradata {
    public final static String SELECT_STATIC_DATA_ENTITY_SCHEMA =
            "SELECT  " +
                    "    case COALESCE(ES_PL_GL_ENTITY,'') " +
                    "        when COALESCE(ESA_PL_GL_ENTITY,'') then '' " +
                    "        else " +
                    "'entityschema.edit.party.legal='||COALESCE(FPL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(FPLA.PL_PARTY_LEGAL_CLICODE,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_LEDGER,'') " +
                    "        when COALESCE(ESA_LEDGER,'') then '' " +
                    "        else " +
                    "'entityschema.edit.leder='||COALESCE(ES_LEDGER,'NULL')||'|~|'||COALESCE(ESA_LEDGER,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_PS_POSTING_SCHEMA,'') " +
                    "        when COALESCE(ESA_PS_POSTING_SCHEMA,'') then '' " +
                    "        else " +
                    "'entityschema.edit.posting.schema='||COALESCE(ES_PS_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(ESA_PS_POSTING_SCHEMA,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_FGA_GAAP,'') " +
                    "        when COALESCE(ESA_FGA_GAAP,'') then '' " +
                    "        else " +
                    "'entityschema.edit.gaap='||COALESCE(GAAP.FGA_GAAP_NAME,'NULL')||'|~|'||COALESCE(GAAPA.FGA_GAAP_NAME,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_ACTIVE,'') " +
                    "        when COALESCE(ESA_ACTIVE,'') then '' " +
                    "        else " +
                    " " +
                    " 'entityschema.edit.active=' " +
                    "        ||COALESCE(ES_ACTIVE,'NULL') " +
                    "        ||'|~|'||COALESCE(ESA_ACTIVE,'NULL') " +
                    "    end " +
                    " " +
                    " ||';' AS changed_values  " +
                    " " +
                    "FROM FR_AUTH_ENTITY_SCHEMA ESA " +
                    "		LEFT JOIN FR_PARTY_LEGAL FPLA ON " +
                    "			ESA.ESA_PL_GL_ENTITY = FPLA.PL_PARTY_LEGAL_ID " +
                    "       LEFT OUTER JOIN FR_ENTITY_SCHEMA ES " +
                    "           ON ES.ES_ENTITY_SCHEMA_ID = ESA.ESA_ENTITY_SCHEMA_ID " +
                    "		LEFT JOIN FR_PARTY_LEGAL FPL ON " +
                    "			ES.ES_PL_GL_ENTITY = FPL.PL_PARTY_LEGAL_ID " +
                    "       LEFT OUTER JOIN FR_GAAP GAAP " +
                    "           ON GAAP.FGA_GAAP_ID = ES.ES_FGA_GAAP " +
                    "       LEFT OUTER JOIN FR_GAAP GAAPA " +
                    "           ON GAAPA.FGA_GAAP_ID = ESA.ESA_FGA_GAAP " +
                    " WHERE ESA_AUTH_ID = :1 ";


    /**
     * Treats every alias authorisation as new: all three fields are always emitted with 'NULL' as
     * the old side, and no comparison is made. Example: alias 'A1', description 'Cash', account
     * '1000' gives
     * "account.alias.code=NULL|~|A1;account.alias.description=NULL|~|Cash;account.edit.account.code=NULL|~|1000;".
     * Unlike the other queries, no column here is wrapped in COALESCE. Under SQL concatenation
     * rules, a null alias, description or account code makes the whole CHANGED_VALUES null rather
     * than showing 'NULL'. The single bind parameter is the authorisation id, and each matching
     * authorisation row yields one row.
     */
    public final static String SELECT_STATIC_DATA_GL_ACCOUNT_ALIAS =
            "SELECT   " +
                    "       'account.alias.code=NULL|~|'||GLA_ACCOUNT_ALIAS||';' " +
                    "      ||'account.alias.description=NULL|~|'||GLA_ACCOUNT_ALIAS_DESC||';' " +
                    "      ||'account.edit.account.code=NULL|~|'||GLA_GA_ACCOUNT_CODE||';' " +
                    "	AS CHANGED_VALUES " +
                    " FROM FR_AUTH_GL_ACCOUNT_ALIAS glas " +
                    "        LEFT OUTER JOIN FR_GL_ACCOUNT_ALIAS agla " +
                    "          ON glas.GLA_ACCOUNT_ALIAS = agla.GL_ACCOUNT_ALIAS " +
                    " WHERE GLA_AUTH_ID = :1 ";

    public final static String SELECT_STATIC_DATA_GL_ACCOUNT =
            "SELECT   " +
                    "      case COALESCE(GAA_ACCOUNT_CODE,'') " +
                    "        when COALESCE(GA_ACCOUNT_CODE,'') then '' " +
                    "        else 'account.edit.account.code='||COALESCE(GA_ACCOUNT_CODE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CODE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "  " +
                    "      ||case COALESCE(GAA_ACCOUNT_NAME,'') " +
                    "        when COALESCE(GA_ACCOUNT_NAME,'') then '' " +
                    "        else 'account.edit.name='||COALESCE(GA_ACCOUNT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_NAME,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    " " +
                    "      ||case COALESCE(GAA_ACCOUNT_TYPE,'') " +
                    "        when COALESCE(GA_ACCOUNT_TYPE,'') then '' " +
                    "        else 'account.edit.account.type='||COALESCE(GA_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_TYPE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EVENT,'') " +
                    "        when COALESCE(GA_EVENT,'') then '' " +
                    "        else 'account.edit.event='||COALESCE(GA_EVENT,'NULL')||'|~|'||COALESCE(GAA_EVENT,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'') " +
                    "        when COALESCE(GA_PROFIT_LOSS_CLITYPE1,'') then '' " +
                    "        else 'account.edit.profit.loss.type='||COALESCE(GA_PROFIT_LOSS_CLITYPE1,'NULL')||'|~|'||COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_ADJUSTMENT_TYPE,'') " +
                    "        when COALESCE(GA_ACCOUNT_ADJUSTMENT_TYPE,'') then '' " +
                    "        else 'account.edit.adjustment.type='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_PARENT,'') " +
                    "        when COALESCE(GA_ACCOUNT_PARENT,'') then '' " +
                    "        else 'account.edit.account.parent='||COALESCE(GA_ACCOUNT_PARENT,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_PARENT,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_ID,'') " +
                    "        when COALESCE(GA_ACCOUNT_ID,'') then '' " +
                    "        else 'account.edit.account.id='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ID as varchar(1000)))),'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACTIVE,'') " +
                    "        when COALESCE(GA_ACTIVE,'') then '' " +
                    "        else 'account.edit.active='||COALESCE(GA_ACTIVE,'NULL')||'|~|'||COALESCE(GAA_ACTIVE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_OWNER,'') " +
                    "        when COALESCE(GA_ACCOUNT_OWNER,'') then '' " +
                    "        else 'account.edit.owner='||COALESCE(GA_ACCOUNT_OWNER,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_OWNER,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'') " +
                    "        when COALESCE(GA_CONTROL_ACCOUNT_FLAG,'') then '' " +
                    "        else 'account.edit.control.flag='||COALESCE(GA_CONTROL_ACCOUNT_FLAG,'NULL')||'|~|'||COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_GROUPING,'') " +
                    "        when COALESCE(GA_ACCOUNT_GROUPING,'') then '' " +
                    "        else 'account.edit.accounting.group='||COALESCE(GA_ACCOUNT_GROUPING,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_GROUPING,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'') " +
                    "        when COALESCE(GA_ACCOUNT_REPORTING_TYP1,'') then '' " +
                    "        else 'account.edit.reporting.type.1='||COALESCE(GA_ACCOUNT_REPORTING_TYP1,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_CLASS,'') " +
                    "        when COALESCE(GA_ACCOUNT_CLASS,'') then '' " +
                    "        else 'account.edit.class='||COALESCE(GA_ACCOUNT_CLASS,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CLASS,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'') " +
                    "        when COALESCE(GA_ACCOUNT_REPORTING_TYP2,'') then '' " +
                    "        else 'account.edit.reporting.type.2='||COALESCE(GA_ACCOUNT_REPORTING_TYP2,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT1,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT1,'') then '' " +
                    "        else 'account.edit.client.text.1='||COALESCE(GA_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT2,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT2,'') then '' " +
                    "        else 'account.edit.client.text.2='||COALESCE(GA_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT3,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT3,'') then '' " +
                    "        else 'account.edit.client.text.3='||COALESCE(GA_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT4,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT4,'') then '' " +
                    "        else 'account.edit.client.text.4='||COALESCE(GA_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT5,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT5,'') then '' " +
                    "        else 'account.edit.client.text.5='||COALESCE(GA_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT6,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT6,'') then '' " +
                    "        else 'account.edit.client.text.6='||COALESCE(GA_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT6,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT7,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT7,'') then '' " +
                    "        else 'account.edit.client.text.7='||COALESCE(GA_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT7,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT8,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT8,'') then '' " +
                    "        else 'account.edit.client.text.8='||COALESCE(GA_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT8,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT9,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT9,'') then '' " +
                    "        else 'account.edit.client.text.9='||COALESCE(GA_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT9,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT10,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT10,'') then '' " +
                    "        else 'account.edit.client.text.10='||COALESCE(GA_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT10,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_REVALUATION_IND,'') " +
                    "        when COALESCE(GA_REVALUATION_IND,'') then '' " +
                    "        else 'account.edit.revaluation.flag='||COALESCE(GA_REVALUATION_IND,'NULL')||'|~|'||COALESCE(GAA_REVALUATION_IND,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'') " +
                    "        when COALESCE(GA_YEAR_END_CLEARDOWN_IND,'') then '' " +
                    "        else 'account.edit.year.end.cleardown='||COALESCE(GA_YEAR_END_CLEARDOWN_IND,'NULL')||'|~|'||COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_1,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_1,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.1='||COALESCE(GA_FAK_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_2,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_2,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.2='||COALESCE(GA_FAK_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_3,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_3,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.3='||COALESCE(GA_FAK_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_4,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_4,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.4='||COALESCE(GA_FAK_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_5,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_5,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.5='||COALESCE(GA_FAK_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_6,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_6,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.6='||COALESCE(GA_FAK_SEGMENT_FLAG_6,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_6,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_7,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_7,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.7='||COALESCE(GA_FAK_SEGMENT_FLAG_7,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_7,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_8,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_8,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.8='||COALESCE(GA_FAK_SEGMENT_FLAG_8,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_8,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_9,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_9,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.9='||COALESCE(GA_FAK_SEGMENT_FLAG_9,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_9,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_10,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_10,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.10='||COALESCE(GA_FAK_SEGMENT_FLAG_10,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_10,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_1,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_1,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.1='||COALESCE(GA_EBA_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_2,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_2,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.2='||COALESCE(GA_EBA_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_3,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_3,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.3='||COALESCE(GA_EBA_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_4,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_4,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.4='||COALESCE(GA_EBA_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_5,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_5,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.5='||COALESCE(GA_EBA_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR1,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR1,'') then '' " +
                    "        else 'account.edit.client.indicator.1='||COALESCE(GA_CLIENT_INDICATOR1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR2,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR2,'') then '' " +
                    "        else 'account.edit.client.indicator.2='||COALESCE(GA_CLIENT_INDICATOR2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR3,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR3,'') then '' " +
                    "        else 'account.edit.client.indicator.3='||COALESCE(GA_CLIENT_INDICATOR3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR4,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR4,'') then '' " +
                    "        else 'account.edit.client.indicator.4='||COALESCE(GA_CLIENT_INDICATOR4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR5,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR5,'') then '' " +
                    "        else 'account.edit.client.indicator.5='||COALESCE(GA_CLIENT_INDICATOR5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_SHORT_NAME,'') " +
                    "        when COALESCE(GA_ACCOUNT_SHORT_NAME,'') then '' " +
                    "        else 'account.edit.short.name='||COALESCE(GA_ACCOUNT_SHORT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_SHORT_NAME,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "	AS CHANGED_VALUES " +
                    " FROM FR_AUTH_GL_ACCOUNT atgc " +
                    "        LEFT OUTER JOIN FR_GL_ACCOUNT glac " +
                    "          ON atgc.GAA_ACCOUNT_CODE = glac.GA_ACCOUNT_CODE " +
                    " WHERE GAA_AUTH_ID = :1 ";


}
