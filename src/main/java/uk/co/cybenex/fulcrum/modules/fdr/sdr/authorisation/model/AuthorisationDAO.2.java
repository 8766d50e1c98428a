package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;

/**
 * Data access for authorisation records. It supplies, per pending-change table, the query that
 * renders the differences between a pending row and its live row as a single CHANGED_VALUES
 * string. Every inline query binds one parameter, :1, the authorisation id.
 */
public class AuthorisationDAO extends GenericDAO
{


	/*
	 * Returns the SQL that lists the changed values (old|~|new per field) of an
	 * authorisation record held in the given table, or null for an unknown table.
	 */
	private String getChangedValuesStatement(String strTable)
	{
		// Stays null when the table name matches no branch. A null result also skips prepareSQL.
		String statement = null;
		
		// strTable must not be null, since calling equals on null throws. Matching is exact and
		// case-sensitive, so a lower-case table name falls through to null.
		if (strTable.equals("FR_AUTH_BOOK"))
		{
			// Tables without an inline query take theirs from the constants in
			// AuthorisationSQLTeradata.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_BOOK;
		}
		else if (strTable.equals("FR_AUTH_PARTY_LEGAL"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_LEGAL;
		}
		else if (strTable.equals("FR_AUTH_PARTY_BUSINESS"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_BUSINESS;
		}
		else if (strTable.equals("FR_AUTH_INSTR_TYPE"))
		{
			// Every inline comparison query follows this pattern. Columns prefixed IT_ come from
			// the live FR_INSTRUMENT_TYPE row and ITA_ columns from the pending authorisation row.
			// Each field is emitted as label=old|~|new;. Both sides go through COALESCE(...,'')
			// before the CASE, because a NULL never matches in CASE ... WHEN and would report
			// unchanged nulls as changes. A consequence is that NULL and '' count as equal, so a
			// change between them is not reported. Here the ';' sits inside the ELSE, so unchanged
			// fields add nothing at all. Example: a name changed from Bond to Bonds, with nothing
			// else changed, gives "instrument.type.edit.name=Bond|~|Bonds;". When no live row
			// matches the LEFT OUTER JOIN, every non-empty pending field is listed with NULL as
			// the old value. Id columns are cast to varchar and trimmed so that no padding from
			// the cast reaches the displayed text.
			statement = "SELECT    case COALESCE(IT_IP_PATTERN_ID,'') when COALESCE(ITA_IP_PATTERN_ID,'') then '' else 'instrument.type.edit.pattern='||COALESCE(trim(BOTH FROM (cast(IT_IP_PATTERN_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_IP_PATTERN_ID as varchar(1000)))),'NULL')||';' end " +
			"  ||case COALESCE(IT_PRT_DEF_PRICE_TYPE_ID,'') when COALESCE(ITA_PRT_DEF_PRICE_TYPE_ID,'') then '' else 'instrument.type.edit.price.type='||COALESCE(trim(BOTH FROM (cast(IT_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||';' end " +
			"  ||case COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'') when COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'') then '' else 'instrument.type.edit.class='||COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'NULL')||'|~|'||COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'') when COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'') then '' else 'instrument.type.edit.client.code='||COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_NAME,'') when COALESCE(ITA_INSTR_TYPE_NAME,'') then '' else 'instrument.type.edit.name='||COALESCE(IT_INSTR_TYPE_NAME,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_NAME,'NULL')||';' end " +
			"  ||case COALESCE(IT_VALID_TO_REPORT_FLAG,'') when COALESCE(ITA_VALID_TO_REPORT_FLAG,'') then '' else 'instrument.type.edit.valid.for.report='||COALESCE(IT_VALID_TO_REPORT_FLAG,'NULL')||'|~|'||COALESCE(ITA_VALID_TO_REPORT_FLAG,'NULL')||';' end " +
			"  ||case COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'') when COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'') then '' else 'instrument.type.edit.ledger.code='||COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'NULL')||';' end " +
			"  ||case COALESCE(IT_ON_BALANCE_IND,'') when COALESCE(ITA_ON_BALANCE_IND,'') then '' else 'instrument.type.edit.balance.indicator='||COALESCE(IT_ON_BALANCE_IND,'NULL')||'|~|'||COALESCE(ITA_ON_BALANCE_IND,'NULL')||';' end " +
			"  ||case COALESCE(IT_COMPLEXITY_TYPE_ID,'') when COALESCE(ITA_COMPLEXITY_TYPE_ID,'') then '' else 'instrument.type.edit.complexity.type='||COALESCE(IT_COMPLEXITY_TYPE_ID,'NULL')||'|~|'||COALESCE(ITA_COMPLEXITY_TYPE_ID,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT1,'') when COALESCE(ITA_CLIENT_TEXT1,'') then '' else 'instrument.type.edit.client.text.1='||COALESCE(IT_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT1,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT2,'') when COALESCE(ITA_CLIENT_TEXT2,'') then '' else 'instrument.type.edit.client.text.2='||COALESCE(IT_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT2,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT3,'') when COALESCE(ITA_CLIENT_TEXT3,'') then '' else 'instrument.type.edit.client.text.3='||COALESCE(IT_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT3,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT4,'') when COALESCE(ITA_CLIENT_TEXT4,'') then '' else 'instrument.type.edit.client.text.4='||COALESCE(IT_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT4,'NULL')||';' end " +
			"  ||case COALESCE(IT_CLIENT_TEXT5,'') when COALESCE(ITA_CLIENT_TEXT5,'') then '' else 'instrument.type.edit.client.text.5='||COALESCE(IT_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT5,'NULL')||';' end " +
			"  ||case COALESCE(IT_ACTIVE,'') when COALESCE(ITA_ACTIVE,'') then '' else 'instrument.type.edit.active='||COALESCE(IT_ACTIVE,'NULL')||'|~|'||COALESCE(ITA_ACTIVE,'NULL')||';' end AS changed_values FROM FR_AUTH_INSTR_TYPE FAIT " +
			"  LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT " +
			"  ON FRIT.IT_INSTR_TYPE_ID = FAIT.ITA_INSTR_TYPE_ID " +
			"WHERE FAIT.ITA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT"))
		{
			// Two queries travel in one string with the literal "|SELECT_STATIC_DATA_SEPARATOR|"
			// between them. The marker text has to match exactly wherever the string is taken
			// apart.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT1 + "|SELECT_STATIC_DATA_SEPARATOR|" 
				+ AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT2;
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_INSTRUMENT_AS_PRODUCT;
		}
		else if (strTable.equals("FR_AUTH_INSTR_TYPE_LOOKUP"))
		{
			// Lookup rows are not compared with a live row. Every field is listed as new, with
			// NULL as the old value. Example: "Instr Type Id=NULL|~|7;Lookup Id=NULL|~|K1;Source
			// System=NULL|~|S1;".
			statement = "SELECT " + 
                        "    'Instr Type Id=NULL|~|'||ITLA_IT_INSTR_TYPE_ID||';'|| " +
                        "  'Lookup Id=NULL|~|'||ITLA_LOOKUP_KEY||';'|| " +
                        "   'Source System=NULL|~|'||ITLA_SIL_SYS_INST_CLICODE||';' " +
                        "AS CHANGED_VALUES " +
                        "FROM FR_AUTH_INSTR_TYPE_LOOKUP WHERE ITLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PARTY_BUSINESS_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_BUSINESS_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_PARTY_LEGAL_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_LEGAL_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_BOOK_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_BOOK_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_INSTRUMENT_LOOKUP"))
		{
			// The instrument is shown by its client code, found through a LEFT OUTER JOIN on the
			// pending lookup's instrument id. A pending id with no matching instrument contributes
			// NULL to the concatenation.
			statement = "SELECT " +
			"	 'Instrument Client Code=NULL|~|'||FRI.I_INSTR_CLICODE||';'||  " +
			"	 'Lookup Id=NULL|~|'||ILA_INSTR_LOOKUP_CODE||';'||  " +
			"	 'Alias Type Id=NULL|~|'||ILA_IAT_INST_ALIAS_TYPE_CLICOD||';'||  " +
			"	 'Source System=NULL|~|'||ILA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_INSTRUMENT_LOOKUP " +
			"	 LEFT OUTER JOIN FR_INSTRUMENT FRI " +
			"		 ON FRI.I_INSTRUMENT_ID = ILA_I_INSTR_ID " +
			"	 WHERE ILA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PARTY_IND_CAT"))
		{
			// Same listing as the other lookups: each field is reported as new against NULL.
			statement = "SELECT " +
			"	 'party.legal.ind.cat.class.id=NULL|~|'||PIC_IC_CC_CATEGORY_CLASS_ID||';'||  " +
			"	 'party.legal.ind.cat.category.id=NULL|~|'||PIC_IC_CATEGORY_ID||';'||  " +
			"	 'party.legal.ind.cat.ind.cat.client.code=NULL|~|'||PIC_PARTY_IND_CAT_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PARTY_IND_CAT " +
			"	 where PIC_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PERSON_LOOKUP"))
		{
			statement = "SELECT " +
			"	 'Person Id=NULL|~|'||PELA_PE_PERSON_ID||';'||  " +
			"	 'Lookup Key=NULL|~|'||PELA_LOOKUP_KEY||';'||  " +
			"	 'Source System=NULL|~|'||PELA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PERSON_LOOKUP " +
			"	 where PELA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_POSTING_DRIVER"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_POSTING_DRIVER;
		}
		else if (strTable.equals("FR_AUTH_ORG_HIERARCHY_TYPE"))
		{
			// Here the ';' is appended outside each CASE, so unchanged fields still leave an empty
			// entry. Readers of the result must skip empty entries. Example: only Active changes
			// from Y to N, giving ";;Active=Y|~|N;;". The OHT_ columns are the live values and are
			// printed first; the OHTA_ columns are the pending values.
			statement = "SELECT  " +
			"	case COALESCE(OHTA_ORG_HIER_TYPE_NAME,'') " + 
			"	when COALESCE(OHT_ORG_HIER_TYPE_NAME,'') then '' " +  
			"	else  'Name=' ||COALESCE(OHT_ORG_HIER_TYPE_NAME,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_TYPE_NAME,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'') " +  
			"	when COALESCE(OHT_ORG_HIER_CLIENT_CODE,'') then '' " +  
			"	else  'Code=' ||COALESCE(OHT_ORG_HIER_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ACTIVE,'') " +  
			"	when COALESCE(OHT_ACTIVE,'') then '' " +  
			"	else  'Active=' ||COALESCE(OHT_ACTIVE,'NULL') ||'|~|'||COALESCE(OHTA_ACTIVE,'NULL') end ||';' " +  
			"	||case COALESCE(OHTA_ORG_HIER_CLASS,'') " +  
			"	when COALESCE(OHT_ORG_HIER_CLASS,'') then  '' " +  
			"	else  'Class=' ||COALESCE(OHT_ORG_HIER_CLASS,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLASS,'NULL') end ||';' " +  
			"	AS CHANGED_VALUES " +  
			"	 FROM FR_AUTH_ORG_HIERARCHY_TYPE " +  
			"	LEFT OUTER JOIN FR_ORG_HIERARCHY_TYPE " +   
			"		ON OHTA_ORG_HIER_TYPE_ID = OHT_ORG_HIER_TYPE_ID " +   
			"	WHERE OHTA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENTITY_SCHEMA"))
		{
			// The party legal and GAAP ids are compared directly but displayed as readable values.
			// FPL and GAAP are joined to the live schema row, giving the old side. FPLA and GAAPA
			// are joined to the pending row, giving the new side. The first four fields carry
			// their ';' inside the ELSE, while Active carries it outside, so an unchanged row
			// still ends with one ';'.
			statement = "SELECT  " +
					"	case COALESCE(ES_PL_GL_ENTITY,'') " + 
					"	when COALESCE(ESA_PL_GL_ENTITY,'') then '' " +  
					"	else 'entityschema.edit.party.legal='||COALESCE(FPL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(FPLA.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end " +  
					"	||case COALESCE(ES_LEDGER,'') " +  
					"	when COALESCE(ESA_LEDGER,'') then '' " +  
					"	else 'entityschema.edit.leder='||COALESCE(ES_LEDGER,'NULL')||'|~|'||COALESCE(ESA_LEDGER,'NULL')||';' end " +  
					"	||case COALESCE(ES_PS_POSTING_SCHEMA,'') " +  
					"	when COALESCE(ESA_PS_POSTING_SCHEMA,'') then '' " +  
					"	else 'entityschema.edit.posting.schema='||COALESCE(ES_PS_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(ESA_PS_POSTING_SCHEMA,'NULL')||';' end " +  
					"	||case COALESCE(ES_FGA_GAAP,'') " + 
					"	when COALESCE(ESA_FGA_GAAP,'') then '' " +  
					"	else 'entityschema.edit.gaap='||COALESCE(GAAP.FGA_GAAP_NAME,'NULL')||'|~|'||COALESCE(GAAPA.FGA_GAAP_NAME,'NULL')||';' end " +  
					"	||case COALESCE(ES_ACTIVE,'') " + 
					"	when COALESCE(ESA_ACTIVE,'') then '' " +  
					"	else  'entityschema.edit.active=' ||COALESCE(ES_ACTIVE,'NULL') ||'|~|'||COALESCE(ESA_ACTIVE,'NULL') end ||';' " +  
					"	AS changed_values " +  
					" 	FROM FR_AUTH_ENTITY_SCHEMA ESA " +
					" 		LEFT JOIN FR_PARTY_LEGAL FPLA ON " +
					"			ESA.ESA_PL_GL_ENTITY = FPLA.PL_PARTY_LEGAL_ID " +   
					"	LEFT OUTER JOIN FR_ENTITY_SCHEMA ES " +  
					"		ON ES.ES_ENTITY_SCHEMA_ID = ESA.ESA_ENTITY_SCHEMA_ID " + 
					" 		LEFT JOIN FR_PARTY_LEGAL FPL ON " +
					"			ES.ES_PL_GL_ENTITY = FPL.PL_PARTY_LEGAL_ID " +   
					"	LEFT OUTER JOIN FR_GAAP GAAP " +  
					"		ON GAAP.FGA_GAAP_ID = ES.ES_FGA_GAAP " + 
					"	LEFT OUTER JOIN FR_GAAP GAAPA " +  
					"		ON GAAPA.FGA_GAAP_ID = ESA.ESA_FGA_GAAP " + 
					" 	WHERE ESA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_GL_ACCOUNT_ALIAS"))
		{
			// Each alias field is reported as new against NULL. The joined live alias row does not
			// feed any output column.
			statement = "SELECT  " +
			"	 'account.alias.code=NULL|~|'||GLA_ACCOUNT_ALIAS||';'||  " +
			"	 'account.alias.description=NULL|~|'||GLA_ACCOUNT_ALIAS_DESC||';'||  " +
			"	 'account.edit.account.code=NULL|~|'||GLA_GA_ACCOUNT_CODE||';' " +
			"	 AS CHANGED_VALUES " +
			"	  FROM FR_AUTH_GL_ACCOUNT_ALIAS glas " +
			"	   LEFT OUTER JOIN FR_GL_ACCOUNT_ALIAS agla " +
			"		 ON glas.GLA_ACCOUNT_ALIAS = agla.GL_ACCOUNT_ALIAS " +
			"	 WHERE GLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_GL_ACCOUNT"))
		{
			// The live account is matched on the account code, not on the id. A pending row whose
			// code differs from every live code finds no live row, and all of its fields then show
			// NULL as the old value. The ';' follows each CASE, so the 48 fields always leave 48
			// separators, even when nothing changed.
			statement = "SELECT  " +
			"	 case COALESCE(GAA_ACCOUNT_CODE,'') when COALESCE(GA_ACCOUNT_CODE,'') then '' else 'account.edit.account.code='||COALESCE(GA_ACCOUNT_CODE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CODE,'NULL') end " +  
			"	 ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_NAME,'') when COALESCE(GA_ACCOUNT_NAME,'') then '' else 'account.edit.name='||COALESCE(GA_ACCOUNT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_NAME,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_TYPE,'') when COALESCE(GA_ACCOUNT_TYPE,'') then '' else 'account.edit.account.type='||COALESCE(GA_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_TYPE,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EVENT,'') when COALESCE(GA_EVENT,'') then '' else 'account.edit.event='||COALESCE(GA_EVENT,'NULL')||'|~|'||COALESCE(GAA_EVENT,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'') when COALESCE(GA_PROFIT_LOSS_CLITYPE1,'') then '' else 'account.edit.profit.loss.type='||COALESCE(GA_PROFIT_LOSS_CLITYPE1,'NULL')||'|~|'||COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'NULL') end ||';'  " +
			"	 ||case COALESCE(GAA_ACCOUNT_ADJUSTMENT_TYPE,'') when COALESCE(GA_ACCOUNT_ADJUSTMENT_TYPE,'') then '' else 'account.edit.adjustment.type='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_PARENT,'') when COALESCE(GA_ACCOUNT_PARENT,'') then '' else 'account.edit.account.parent='||COALESCE(GA_ACCOUNT_PARENT,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_PARENT,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_ID,'') when COALESCE(GA_ACCOUNT_ID,'') then '' else 'account.edit.account.id='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ID as varchar(1000)))),'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACTIVE,'') when COALESCE(GA_ACTIVE,'') then '' else 'account.edit.active='||COALESCE(GA_ACTIVE,'NULL')||'|~|'||COALESCE(GAA_ACTIVE,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_OWNER,'') when COALESCE(GA_ACCOUNT_OWNER,'') then '' else 'account.edit.owner='||COALESCE(GA_ACCOUNT_OWNER,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_OWNER,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'') when COALESCE(GA_CONTROL_ACCOUNT_FLAG,'') then '' else 'account.edit.control.flag='||COALESCE(GA_CONTROL_ACCOUNT_FLAG,'NULL')||'|~|'||COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_GROUPING,'') when COALESCE(GA_ACCOUNT_GROUPING,'') then '' else 'account.edit.accounting.group='||COALESCE(GA_ACCOUNT_GROUPING,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_GROUPING,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'') when COALESCE(GA_ACCOUNT_REPORTING_TYP1,'') then '' else 'account.edit.reporting.type.1='||COALESCE(GA_ACCOUNT_REPORTING_TYP1,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_CLASS,'') when COALESCE(GA_ACCOUNT_CLASS,'') then '' else 'account.edit.class='||COALESCE(GA_ACCOUNT_CLASS,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CLASS,'NULL') end ||';'  " +
			"	 ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'') when COALESCE(GA_ACCOUNT_REPORTING_TYP2,'') then '' else 'account.edit.reporting.type.2='||COALESCE(GA_ACCOUNT_REPORTING_TYP2,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT1,'') when COALESCE(GA_CLIENT_TEXT1,'') then '' else 'account.edit.client.text.1='||COALESCE(GA_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT2,'') when COALESCE(GA_CLIENT_TEXT2,'') then '' else 'account.edit.client.text.2='||COALESCE(GA_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT3,'') when COALESCE(GA_CLIENT_TEXT3,'') then '' else 'account.edit.client.text.3='||COALESCE(GA_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT4,'') when COALESCE(GA_CLIENT_TEXT4,'') then '' else 'account.edit.client.text.4='||COALESCE(GA_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT5,'') when COALESCE(GA_CLIENT_TEXT5,'') then '' else 'account.edit.client.text.5='||COALESCE(GA_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT6,'') when COALESCE(GA_CLIENT_TEXT6,'') then '' else 'account.edit.client.text.6='||COALESCE(GA_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT6,'NULL') end ||';'  " +   
			"	 ||case COALESCE(GAA_CLIENT_TEXT7,'') when COALESCE(GA_CLIENT_TEXT7,'') then '' else 'account.edit.client.text.7='||COALESCE(GA_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT7,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT8,'')  when COALESCE(GA_CLIENT_TEXT8,'')  then '' else 'account.edit.client.text.8='||COALESCE(GA_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT8,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT9,'')  when COALESCE(GA_CLIENT_TEXT9,'')  then '' else 'account.edit.client.text.9='||COALESCE(GA_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT9,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_TEXT10,'') when COALESCE(GA_CLIENT_TEXT10,'') then '' else 'account.edit.client.text.10='||COALESCE(GA_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT10,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_REVALUATION_IND,'') when COALESCE(GA_REVALUATION_IND,'') then '' else 'account.edit.revaluation.flag='||COALESCE(GA_REVALUATION_IND,'NULL')||'|~|'||COALESCE(GAA_REVALUATION_IND,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'') when COALESCE(GA_YEAR_END_CLEARDOWN_IND,'') then '' else 'account.edit.year.end.cleardown='||COALESCE(GA_YEAR_END_CLEARDOWN_IND,'NULL')||'|~|'||COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_1,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_1,'')  then '' else 'account.slr.fak.segment.flag.1='||COALESCE(GA_FAK_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_2,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_2,'')  then '' else 'account.slr.fak.segment.flag.2='||COALESCE(GA_FAK_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_3,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_3,'')  then '' else 'account.slr.fak.segment.flag.3='||COALESCE(GA_FAK_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_4,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_4,'')  then '' else 'account.slr.fak.segment.flag.4='||COALESCE(GA_FAK_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_5,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_5,'')  then '' else 'account.slr.fak.segment.flag.5='||COALESCE(GA_FAK_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_6,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_6,'')  then '' else 'account.slr.fak.segment.flag.6='||COALESCE(GA_FAK_SEGMENT_FLAG_6,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_6,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_7,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_7,'')  then '' else 'account.slr.fak.segment.flag.7='||COALESCE(GA_FAK_SEGMENT_FLAG_7,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_7,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_8,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_8,'')  then '' else 'account.slr.fak.segment.flag.8='||COALESCE(GA_FAK_SEGMENT_FLAG_8,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_8,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_9,'')  when COALESCE(GA_FAK_SEGMENT_FLAG_9,'')  then '' else 'account.slr.fak.segment.flag.9='||COALESCE(GA_FAK_SEGMENT_FLAG_9,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_9,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_FAK_SEGMENT_FLAG_10,'') when COALESCE(GA_FAK_SEGMENT_FLAG_10,'') then '' else 'account.slr.fak.segment.flag.10='||COALESCE(GA_FAK_SEGMENT_FLAG_10,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_10,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_1,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_1,'')  then '' else 'account.slr.ebe.segment.flag.1='||COALESCE(GA_EBA_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_2,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_2,'')  then '' else 'account.slr.ebe.segment.flag.2='||COALESCE(GA_EBA_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_3,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_3,'')  then '' else 'account.slr.ebe.segment.flag.3='||COALESCE(GA_EBA_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_4,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_4,'')  then '' else 'account.slr.ebe.segment.flag.4='||COALESCE(GA_EBA_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_EBA_SEGMENT_FLAG_5,'')  when COALESCE(GA_EBA_SEGMENT_FLAG_5,'')  then '' else 'account.slr.ebe.segment.flag.5='||COALESCE(GA_EBA_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR1,'')   when COALESCE(GA_CLIENT_INDICATOR1,'')   then '' else 'account.edit.client.indicator.1='||COALESCE(GA_CLIENT_INDICATOR1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR1,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR2,'')   when COALESCE(GA_CLIENT_INDICATOR2,'')   then '' else 'account.edit.client.indicator.2='||COALESCE(GA_CLIENT_INDICATOR2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR2,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR3,'')   when COALESCE(GA_CLIENT_INDICATOR3,'')   then '' else 'account.edit.client.indicator.3='||COALESCE(GA_CLIENT_INDICATOR3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR3,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR4,'')  when COALESCE(GA_CLIENT_INDICATOR4,'')   then '' else 'account.edit.client.indicator.4='||COALESCE(GA_CLIENT_INDICATOR4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR4,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_CLIENT_INDICATOR5,'')   when COALESCE(GA_CLIENT_INDICATOR5,'')   then '' else 'account.edit.client.indicator.5='||COALESCE(GA_CLIENT_INDICATOR5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR5,'NULL') end ||';'  " +  
			"	 ||case COALESCE(GAA_ACCOUNT_SHORT_NAME,'') when COALESCE(GA_ACCOUNT_SHORT_NAME,'') then '' else 'account.edit.short.name='||COALESCE(GA_ACCOUNT_SHORT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_SHORT_NAME,'NULL') end ||';' "+
			"	  AS CHANGED_VALUES " +
			"	  FROM FR_AUTH_GL_ACCOUNT 	atgc " +
			"	   LEFT OUTER JOIN FR_GL_ACCOUNT glac " +
			"		ON atgc.GAA_ACCOUNT_CODE = glac.GA_ACCOUNT_CODE " +
			"	WHERE GAA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ACCOUNT_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ACCOUNT_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_PERSON"))
		{
			// Person fields follow the usual pattern with ';' outside each CASE. The party legal
			// id is compared, but each side is shown as a client code. PL joins the live person's
			// party and PLA the pending one's. The role id is cast and trimmed for display.
			statement = "SELECT  " +
				"	   case COALESCE(PE_PERSON_ID,'') when COALESCE( PEA_PERSON_ID,'') then '' else 'person.edit.id='||COALESCE(PE_PERSON_ID,'NULL') ||'|~|'||COALESCE(PEA_PERSON_ID,'NULL') end ||';'  " +
				" 	||case COALESCE(PE_RO_ROLE_ID,'') when COALESCE(PEA_RO_ROLE_ID,'') then '' else 'person.edit.role.id='||COALESCE(trim(BOTH FROM (cast(PE_RO_ROLE_ID as varchar(1000)))),'NULL') ||'|~|'||COALESCE(trim(BOTH FROM (cast(PEA_RO_ROLE_ID as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PL_PARTY_LEGAL_ID,'') when COALESCE( PEA_PL_PARTY_LEGAL_ID,'') then '' else 'person.edit.ipe='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL') ||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_TITLE,'') when COALESCE( PEA_TITLE,'') then '' else 'person.edit.title='||COALESCE(PE_TITLE,'NULL') ||'|~|'||COALESCE(PEA_TITLE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSON_CLIENT_CODE,'') when COALESCE( PEA_PERSON_CLIENT_CODE,'') then '' else 'person.edit.client.code='||COALESCE(PE_PERSON_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(PEA_PERSON_CLIENT_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_FIRST_NAME,'') when COALESCE( PEA_FIRST_NAME,'') then '' else 'person.edit.first.name='||COALESCE(PE_FIRST_NAME,'NULL') ||'|~|'||COALESCE(PEA_FIRST_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_MIDDLE_NAME,'') when COALESCE( PEA_MIDDLE_NAME,'') then '' else 'person.edit.middle.name='||COALESCE(PE_MIDDLE_NAME,'NULL') ||'|~|'||COALESCE(PEA_MIDDLE_NAME,'NULL') end ||';'  " + 
				"	   ||case COALESCE(PE_LAST_NAME,'') when COALESCE( PEA_LAST_NAME,'') then '' else 'person.edit.last.name='||COALESCE(PE_LAST_NAME,'NULL') ||'|~|'||COALESCE(PEA_LAST_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_INITIAL,'') when COALESCE( PEA_INITIAL,'') then '' else 'person.edit.initial='||COALESCE(PE_INITIAL,'NULL') ||'|~|'||COALESCE(PEA_INITIAL,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONAL_MOBILE,'') when COALESCE( PEA_PERSONAL_MOBILE,'') then '' else 'person.edit.personal.mobile='||COALESCE(PE_PERSONAL_MOBILE,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_MOBILE,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONNEL_SYSTEM_KEY,'') when COALESCE( PEA_PERSONNEL_SYSTEM_KEY,'') then '' else 'person.edit.personnel.system.key='||COALESCE(PE_PERSONNEL_SYSTEM_KEY,'NULL') ||'|~|'||COALESCE(PEA_PERSONNEL_SYSTEM_KEY,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_PERSONAL_BLEEPER,'') when COALESCE( PEA_PERSONAL_BLEEPER,'') then '' else 'person.edit.personal.bleeper='||COALESCE(PE_PERSONAL_BLEEPER,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_BLEEPER,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_DESK_ID,'') when COALESCE( PEA_DESK_ID,'') then '' else 'person.edit.desk.id='||COALESCE(PE_DESK_ID,'NULL') ||'|~|'||COALESCE(PEA_DESK_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_INTERESTS,'') when COALESCE( PEA_INTERESTS,'') then '' else 'person.edit.interests='||COALESCE(PE_INTERESTS,'NULL') ||'|~|'||COALESCE(PEA_INTERESTS,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_LOCATION_ID,'') when COALESCE( PEA_LOCATION_ID,'') then '' else 'person.edit.location.id='||COALESCE(PE_LOCATION_ID,'NULL') ||'|~|'||COALESCE(PEA_LOCATION_ID,'NULL') end ||';'  " + 
				"	   ||case COALESCE(PE_CI_CITY_ID,'') when COALESCE( PEA_CI_CITY_ID,'') then '' else 'person.edit.city.id='||COALESCE(PE_CI_CITY_ID,'NULL') ||'|~|'||COALESCE(PEA_CI_CITY_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(PE_ACTIVE,'') when COALESCE( PEA_ACTIVE,'') then '' else 'person.edit.active='||COALESCE(PE_ACTIVE,'NULL') ||'|~|'||COALESCE(PEA_ACTIVE,'NULL') end ||';'  " +
				"	AS CHANGED_VALUES  " +
				"	FROM FR_AUTH_PERSON " +
				" 	LEFT JOIN FR_PARTY_LEGAL PLA ON " +
				"		PEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID " +  
				"	LEFT OUTER JOIN FR_PERSON " +  
				"		ON PEA_PERSON_ID = PE_PERSON_ID " + 
				" 	LEFT JOIN FR_PARTY_LEGAL PL ON " +
				"		PE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID " +  
				" 	WHERE PEA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INT_ENTITY"))
		{
			// The related legal entity and the base currency are compared by id but shown as
			// client code and ISO code. PL and F_C_B are joined from the live entity; PLA and
			// F_C_B_A from the pending one.
			statement = "SELECT  " +
				"	 case COALESCE(IPE_INTERNAL_ENTITY_ID,'') when COALESCE( IPEA_INTERNAL_ENTITY_ID,'') then '' else 'ipe.edit.id='||COALESCE(IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(IPEA_INTERNAL_ENTITY_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_REPORT_NAME,'') when COALESCE( IPEA_ENTITY_REPORT_NAME,'') then '' else 'ipe.edit.reporting.unit='||COALESCE(IPE_ENTITY_REPORT_NAME,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_REPORT_NAME,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_PL_PARTY_LEGAL_ID,'') when COALESCE( IPEA_PL_PARTY_LEGAL_ID,'') then '' else 'ipe.edit.related.legal.entity='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_IPET_ENTITY_TYPE_ID,'') when COALESCE(IPEA_IPET_ENTITY_TYPE_ID,'') then '' else 'ipe.edit.entity.type='||COALESCE(trim(BOTH FROM (cast(IPE_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_CLIENT_CODE,'') when COALESCE(IPEA_ENTITY_CLIENT_CODE,'') then '' else 'ipe.edit.cc='||COALESCE(trim(BOTH FROM (cast(IPE_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_CU_BASE_CURRENCY_ID,'') when COALESCE( IPEA_CU_BASE_CURRENCY_ID,'') then '' else 'ipe.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ENTITY_LEDGER_CODE,'') when COALESCE( IPEA_ENTITY_LEDGER_CODE,'') then '' else 'ipe.edit.ledger.code='||COALESCE(IPE_ENTITY_LEDGER_CODE,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_LEDGER_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(IPE_ACTIVE,'') when COALESCE(IPEA_ACTIVE,'') then '' else  'ipe.edit.active=' ||COALESCE(IPE_ACTIVE,'NULL') ||'|~|'||COALESCE(IPEA_ACTIVE,'NULL') end ||';' " +
				"	AS changed_values  " +
				"	FROM FR_AUTH_INT_ENTITY " +
				" 	LEFT OUTER JOIN FR_PARTY_LEGAL PLA " +
				"		ON IPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID " +
				"   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY " +  
				" 		ON IPEA_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID " +
                " 	LEFT OUTER JOIN FR_PARTY_LEGAL PL " +
				"		ON IPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID  "+      
				"  LEFT JOIN FR_CURRENCY F_C_B_A " +
                "    ON IPEA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID " +  
				"  LEFT JOIN FR_CURRENCY F_C_B " +
                "    ON IPE_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID " + 			
				" 	WHERE IPEA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_INT_ENTITY_LOOKUP"))
		{
				// The entity is shown by its client code from the live internal entity. The lookup
				// key and source system come from the pending lookup row, each against NULL.
				statement = "SELECT  " +
					"	 'ipe.edit.cc=NULL|~|'||IPE_ENTITY_CLIENT_CODE||';'|| " +
					"	 'ipe.xref.lookup.key=NULL|~|'||IPELA_LOOKUP_KEY||';'|| " +
					"	 'ipe.xref.source.system=NULL|~|'||IPELA_SIL_SYS_INST_CLICODE||';'" +
					" AS changed_values " +
					" FROM FR_AUTH_INT_ENTITY_LOOKUP " +
					"   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY " +  
					" 		ON IPELA_IPE_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID " +
					" 	WHERE IPELA_AUTH_ID = :1 ";
				
		}
		else if (strTable.equals("FR_AUTH_CASH_CPN_EVENT"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CASH_CPN_EVENT;
		}
		else if (strTable.equals("FR_AUTH_PARTY_CREDIT_RAT"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_PARTY_CREDIT_RAT;
		}
		else if (strTable.equals("FR_AUTH_CHANNEL"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CHANNEL;
		}
		else if (strTable.equals("FR_AUTH_DELIVER_ITEM"))
		{
			// The first query compares the deliver item fields. The client text labels are taken
			// from the item type joined on the pending row's type id,
			// DIA_DIT_DELIVER_ITEM_TYPE_ID. When that type has no name for a slot, the change in
			// that slot is shown as an empty entry. The manufacturer ids are compared, but each
			// side is displayed as a party legal client code from its own join. Cost is rendered
			// with four decimal places before trimming, so 12.5 reads 12.5000. A second query
			// follows the separator marker in the same string.
			statement = "SELECT  " +
				"	case COALESCE(DI_DELIVER_ITEM_ID,'') when COALESCE( DIA_DELIVER_ITEM_ID,'') then '' else 'deliver.item.edit.deliver.item.id='||COALESCE(DI_DELIVER_ITEM_ID,'NULL')||'|~|'||COALESCE(DIA_DELIVER_ITEM_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'') when COALESCE( DIA_DIT_DELIVER_ITEM_TYPE_ID,'') then '' else 'deliver.item.edit.deliver.item.type='||COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'NULL')||'|~|'||COALESCE(DIA_DIT_DELIVER_ITEM_TYPE_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_FOR_FORMAT_ID,'') when COALESCE( DIA_FOR_FORMAT_ID,'') then '' else 'deliver.item.edit.format.id='||COALESCE(DI_FOR_FORMAT_ID,'NULL')||'|~|'||COALESCE(DIA_FOR_FORMAT_ID,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_PRODUCT_CODE,'') when COALESCE( DIA_DELITEM_PRODUCT_CODE,'') then '' else 'deliver.item.edit.product.code='||COALESCE(DI_DELITEM_PRODUCT_CODE,'NULL')||'|~|'||COALESCE(DIA_DELITEM_PRODUCT_CODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_SHORT_DESC,'') when COALESCE( DIA_DELITEM_SHORT_DESC,'') then '' else 'deliver.item.edit.short.description='||COALESCE(DI_DELITEM_SHORT_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_SHORT_DESC,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DELITEM_LONG_DESC,'') when COALESCE( DIA_DELITEM_LONG_DESC,'') then '' else 'deliver.item.edit.long.description='||COALESCE(DI_DELITEM_LONG_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_LONG_DESC,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_ACTIVATION_PERIOD,'') when COALESCE(DIA_ACTIVATION_PERIOD,'') then '' else 'deliver.item.edit.activation.period='||COALESCE(trim(BOTH FROM (cast(DI_ACTIVATION_PERIOD as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(DIA_ACTIVATION_PERIOD as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_PL_MANUFACTURER_ID,'') when COALESCE( DIA_PL_MANUFACTURER_ID,'') then '' else 'deliver.item.edit.manufacturer.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_SPECIFICATION,'') when COALESCE( DIA_SPECIFICATION,'') then '' else 'deliver.item.edit.specification='||COALESCE(DI_SPECIFICATION,'NULL')||'|~|'||COALESCE(DIA_SPECIFICATION,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_DISCLAIMER,'') when COALESCE( DIA_DISCLAIMER,'') then '' else 'deliver.item.edit.disclaimer='||COALESCE(DI_DISCLAIMER,'NULL')||'|~|'||COALESCE(DIA_DISCLAIMER,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST_ABS_OR_PCT,'') when COALESCE( DIA_COST_ABS_OR_PCT,'') then '' else 'deliver.item.edit.cost.abs.or.pct='||COALESCE(DI_COST_ABS_OR_PCT,'NULL')||'|~|'||COALESCE(DIA_COST_ABS_OR_PCT,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST,'') when COALESCE(DIA_COST,'') then '' else 'deliver.item.edit.cost='||COALESCE(trim(BOTH FROM (cast((DI_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_COST_AT_PROD_PART_LEVEL,'') when COALESCE( DIA_COST_AT_PROD_PART_LEVEL,'') then '' else 'deliver.item.edit.cost.level='||COALESCE(DI_COST_AT_PROD_PART_LEVEL,'NULL')||'|~|'||COALESCE(DIA_COST_AT_PROD_PART_LEVEL,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_ACTIVE,'') when COALESCE( DIA_ACTIVE,'') then '' else 'deliver.item.edit.active='||COALESCE(DI_ACTIVE,'NULL')||'|~|'||COALESCE(DIA_ACTIVE,'NULL') end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE1,'') when COALESCE( DIA_CLIENT_TEXT_VALUE1,'') then '' else case when (DIT_CLIENT_TEXT_NAME1 IS NULL) then '' else DIT_CLIENT_TEXT_NAME1||'='||COALESCE(DI_CLIENT_TEXT_VALUE1,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE1,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE2,'') when COALESCE( DIA_CLIENT_TEXT_VALUE2,'') then '' else case when (DIT_CLIENT_TEXT_NAME2 IS NULL) then '' else DIT_CLIENT_TEXT_NAME2||'='||COALESCE(DI_CLIENT_TEXT_VALUE2,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE2,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE3,'') when COALESCE( DIA_CLIENT_TEXT_VALUE3,'') then '' else case when (DIT_CLIENT_TEXT_NAME3 IS NULL) then '' else DIT_CLIENT_TEXT_NAME3||'='||COALESCE(DI_CLIENT_TEXT_VALUE3,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE3,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE4,'') when COALESCE( DIA_CLIENT_TEXT_VALUE4,'') then '' else case when (DIT_CLIENT_TEXT_NAME4 IS NULL) then '' else DIT_CLIENT_TEXT_NAME4||'='||COALESCE(DI_CLIENT_TEXT_VALUE4,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE4,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE5,'') when COALESCE( DIA_CLIENT_TEXT_VALUE5,'') then '' else case when (DIT_CLIENT_TEXT_NAME5 IS NULL) then '' else DIT_CLIENT_TEXT_NAME5||'='||COALESCE(DI_CLIENT_TEXT_VALUE5,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE5,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE6,'') when COALESCE( DIA_CLIENT_TEXT_VALUE6,'') then '' else case when (DIT_CLIENT_TEXT_NAME6 IS NULL) then '' else DIT_CLIENT_TEXT_NAME6||'='||COALESCE(DI_CLIENT_TEXT_VALUE6,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE6,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE7,'') when COALESCE( DIA_CLIENT_TEXT_VALUE7,'') then '' else case when (DIT_CLIENT_TEXT_NAME7 IS NULL) then '' else DIT_CLIENT_TEXT_NAME7||'='||COALESCE(DI_CLIENT_TEXT_VALUE7,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE7,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE8,'') when COALESCE( DIA_CLIENT_TEXT_VALUE8,'') then '' else case when (DIT_CLIENT_TEXT_NAME8 IS NULL) then '' else DIT_CLIENT_TEXT_NAME8||'='||COALESCE(DI_CLIENT_TEXT_VALUE8,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE8,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE9,'') when COALESCE( DIA_CLIENT_TEXT_VALUE9,'') then '' else case when (DIT_CLIENT_TEXT_NAME9 IS NULL) then '' else DIT_CLIENT_TEXT_NAME9||'='||COALESCE(DI_CLIENT_TEXT_VALUE9,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE9,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE10,'') when COALESCE( DIA_CLIENT_TEXT_VALUE10,'') then '' else case when (DIT_CLIENT_TEXT_NAME10 IS NULL) then '' else DIT_CLIENT_TEXT_NAME10||'='||COALESCE(DI_CLIENT_TEXT_VALUE10,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE10,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE11,'') when COALESCE( DIA_CLIENT_TEXT_VALUE11,'') then '' else case when (DIT_CLIENT_TEXT_NAME11 IS NULL) then '' else DIT_CLIENT_TEXT_NAME11||'='||COALESCE(DI_CLIENT_TEXT_VALUE11,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE11,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE12,'') when COALESCE( DIA_CLIENT_TEXT_VALUE12,'') then '' else case when (DIT_CLIENT_TEXT_NAME12 IS NULL) then '' else DIT_CLIENT_TEXT_NAME12||'='||COALESCE(DI_CLIENT_TEXT_VALUE12,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE12,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE13,'') when COALESCE( DIA_CLIENT_TEXT_VALUE13,'') then '' else case when (DIT_CLIENT_TEXT_NAME13 IS NULL) then '' else DIT_CLIENT_TEXT_NAME13||'='||COALESCE(DI_CLIENT_TEXT_VALUE13,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE13,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE14,'') when COALESCE( DIA_CLIENT_TEXT_VALUE14,'') then '' else case when (DIT_CLIENT_TEXT_NAME14 IS NULL) then '' else DIT_CLIENT_TEXT_NAME14||'='||COALESCE(DI_CLIENT_TEXT_VALUE14,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE14,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE15,'') when COALESCE( DIA_CLIENT_TEXT_VALUE15,'') then '' else case when (DIT_CLIENT_TEXT_NAME15 IS NULL) then '' else DIT_CLIENT_TEXT_NAME15||'='||COALESCE(DI_CLIENT_TEXT_VALUE15,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE15,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE16,'') when COALESCE( DIA_CLIENT_TEXT_VALUE16,'') then '' else case when (DIT_CLIENT_TEXT_NAME16 IS NULL) then '' else DIT_CLIENT_TEXT_NAME16||'='||COALESCE(DI_CLIENT_TEXT_VALUE16,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE16,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE17,'') when COALESCE( DIA_CLIENT_TEXT_VALUE17,'') then '' else case when (DIT_CLIENT_TEXT_NAME17 IS NULL) then '' else DIT_CLIENT_TEXT_NAME17||'='||COALESCE(DI_CLIENT_TEXT_VALUE17,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE17,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE18,'') when COALESCE( DIA_CLIENT_TEXT_VALUE18,'') then '' else case when (DIT_CLIENT_TEXT_NAME18 IS NULL) then '' else DIT_CLIENT_TEXT_NAME18||'='||COALESCE(DI_CLIENT_TEXT_VALUE18,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE18,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE19,'') when COALESCE( DIA_CLIENT_TEXT_VALUE19,'') then '' else case when (DIT_CLIENT_TEXT_NAME19 IS NULL) then '' else DIT_CLIENT_TEXT_NAME19||'='||COALESCE(DI_CLIENT_TEXT_VALUE19,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE19,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE20,'') when COALESCE( DIA_CLIENT_TEXT_VALUE20,'') then '' else case when (DIT_CLIENT_TEXT_NAME20 IS NULL) then '' else DIT_CLIENT_TEXT_NAME20||'='||COALESCE(DI_CLIENT_TEXT_VALUE20,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE20,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE21,'') when COALESCE( DIA_CLIENT_TEXT_VALUE21,'') then '' else case when (DIT_CLIENT_TEXT_NAME21 IS NULL) then '' else DIT_CLIENT_TEXT_NAME21||'='||COALESCE(DI_CLIENT_TEXT_VALUE21,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE21,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE22,'') when COALESCE( DIA_CLIENT_TEXT_VALUE22,'') then '' else case when (DIT_CLIENT_TEXT_NAME22 IS NULL) then '' else DIT_CLIENT_TEXT_NAME22||'='||COALESCE(DI_CLIENT_TEXT_VALUE22,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE22,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE23,'') when COALESCE( DIA_CLIENT_TEXT_VALUE23,'') then '' else case when (DIT_CLIENT_TEXT_NAME23 IS NULL) then '' else DIT_CLIENT_TEXT_NAME23||'='||COALESCE(DI_CLIENT_TEXT_VALUE23,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE23,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE24,'') when COALESCE( DIA_CLIENT_TEXT_VALUE24,'') then '' else case when (DIT_CLIENT_TEXT_NAME24 IS NULL) then '' else DIT_CLIENT_TEXT_NAME24||'='||COALESCE(DI_CLIENT_TEXT_VALUE24,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE24,'NULL') end end ||';'  " +
				"	   ||case COALESCE(DI_CLIENT_TEXT_VALUE25,'') when COALESCE( DIA_CLIENT_TEXT_VALUE25,'') then '' else case when (DIT_CLIENT_TEXT_NAME25 IS NULL) then '' else DIT_CLIENT_TEXT_NAME25||'='||COALESCE(DI_CLIENT_TEXT_VALUE25,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE25,'NULL') end end ||';'  " +
				"	 AS CHANGED_VALUES   " +
				"	 FROM FR_AUTH_DELIVER_ITEM " +
				" 		 LEFT JOIN FR_PARTY_LEGAL PLA " +
				"		   ON DIA_PL_MANUFACTURER_ID = PLA.PL_PARTY_LEGAL_ID " + 
				"	   LEFT OUTER JOIN FR_DELIVER_ITEM " +   
				"		 ON DIA_DELIVER_ITEM_ID = DI_DELIVER_ITEM_ID " + 
				" 			 LEFT JOIN FR_PARTY_LEGAL PL " +
				"			   ON DI_PL_MANUFACTURER_ID = PL.PL_PARTY_LEGAL_ID " + 
				"		   LEFT OUTER JOIN FR_DELIVER_ITEM_TYPE " +    
                "		   ON DIT_DELIVER_ITEM_TYPE_ID = DIA_DIT_DELIVER_ITEM_TYPE_ID " +  
				" 	WHERE DIA_AUTH_ID = :1 " +
				"|SELECT_STATIC_DATA_SEPARATOR|" +
				AuthorisationSQLTeradata.SELECT_STATIC_DATA_DELIVER_ITEM2;
		}
		else if (strTable.equals("FR_AUTH_CONTRACT"))
		{
			// As with instruments, two queries are joined by the literal separator marker into one
			// returned string.
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_CONTRACT1 + "|SELECT_STATIC_DATA_SEPARATOR|" +
					AuthorisationSQLTeradata.SELECT_STATIC_DATA_CONTRACT2;
		}
		else if (strTable.equals("FR_AUTH_DELIVER_ITEM_LOOKUP"))
		{
			// Each pending deliver item lookup field is listed as new against NULL. There is no
			// join to a live row.
			statement = "SELECT  " +
			"	 'deliver.item.edit.deliver.item.id=NULL|~|'||DILA_DI_DELIVER_ITEM_ID||';'||  " +
			"	 'deliver.item.xref.lookup.key=NULL|~|'||DILA_LOOKUP_CODE||';'||  " +
			"	 'deliver.item.xref.source.system=NULL|~|'||DILA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_DELIVER_ITEM_LOOKUP " +
			" 	WHERE DILA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PROD_PART_GROUP_LOOKUP"))
		{
			statement = "SELECT  " +
			"	 'product.part.group.edit.product.group.code=NULL|~|'||PPGLA_PPG_PROD_PART_GROUP_ID||';'||  " +
			"	 'product.part.group.xref.lookup.key=NULL|~|'||PPGLA_LOOKUP_KEY||';'||  " +
			"	 'product.part.group.xref.source.system=NULL|~|'||PPGLA_SIL_SYS_INST_CLICODE||';' " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PROD_PART_GROUP_LOOKUP " +
			" 	WHERE PPGLA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_FORMAT"))
		{
			// The format id is cast and trimmed for display only; the comparison uses the raw
			// column.
			statement = "SELECT  " +
			"	 case COALESCE(FOR_FORMAT_ID,'') when COALESCE(FORA_FORMAT_ID,'') then '' else 'format.edit.format.id='||COALESCE(trim(BOTH FROM (cast(FOR_FORMAT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FORA_FORMAT_ID as varchar(1000)))),'NULL') end " +  
			"	 ||';'  " +   
			"	 ||case COALESCE(FOR_FORMAT_NAME,'') when COALESCE( FORA_FORMAT_NAME,'') then '' else 'format.edit.format.name='||COALESCE(FOR_FORMAT_NAME,'NULL')||'|~|'||COALESCE(FORA_FORMAT_NAME,'NULL') end ||';'  " +   
			"	 ||case COALESCE(FOR_ACTIVE,'') when COALESCE( FORA_ACTIVE,'') then '' else 'format.edit.format.active='||COALESCE(FOR_ACTIVE,'NULL')||'|~|'||COALESCE(FORA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_FORMAT " +
			"		LEFT OUTER JOIN FR_FORMAT " +
			"			ON FORA_FORMAT_ID = FOR_FORMAT_ID " +  
			" 	WHERE FORA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_PRODUCT_PART_GROUP"))
		{
			// Product part groups are matched on the group id, and the code, name and active
			// fields are compared with ';' outside each CASE.
			statement = "SELECT  " +
			"	 case COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_CODE,'') then '' else 'product.part.group.edit.product.group.code='||COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'NULL')||'|~|'||COALESCE(PPGA_PRODUCT_PART_GROUP_CODE,'NULL') end ||';'  " +
			"	   ||case COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_NAME,'') then '' else 'product.part.group.edit.product.group.name='||COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'NULL')||'|~|'||COALESCE(PPGA_PRODUCT_PART_GROUP_NAME,'NULL') end ||';'  " +
			"	   ||case COALESCE(PPG_ACTIVE,'') when COALESCE( PPGA_ACTIVE,'') then '' else 'product.part.group.edit.product.group.active='||COALESCE(PPG_ACTIVE,'NULL')||'|~|'||COALESCE(PPGA_ACTIVE,'NULL') end ||';'  " +
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_PRODUCT_PART_GROUP" +
			"		LEFT OUTER JOIN FR_PRODUCT_PART_GROUP " +
			"			ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID " +  
			" 	WHERE PPGA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_FILTER_SET"))
		{
			// The ids are formatted to text and trimmed before the comparison, so both sides of
			// the CASE and the '' default are strings. The displayed values use a plain varchar
			// cast instead, so the text shown can differ from the text compared.
			statement = "SELECT  " +
			"	 case COALESCE(trim(EFS_FILTER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EFSA_FILTER_SET_ID (FORMAT '--(12)')),'') then '' else 'engine.filter.set.set.id='||COALESCE(trim(BOTH FROM (cast(EFS_FILTER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EFSA_FILTER_SET_ID as varchar(1000)))),'NULL') end " +  
			"	 ||';'  " + 
			"	  ||case COALESCE(EFS_FILTER_SET_NAME,'') when COALESCE( EFSA_FILTER_SET_NAME,'') then '' else 'engine.filter.set.set.name='||COALESCE(EFS_FILTER_SET_NAME,'NULL')||'|~|'||COALESCE(EFSA_FILTER_SET_NAME,'NULL') end ||';'  " +   
			"	  ||case COALESCE(EFS_ACTIVE,'') when COALESCE( EFSA_ACTIVE,'') then '' else 'engine.filter.set.active='||COALESCE(EFS_ACTIVE,'NULL')||'|~|'||COALESCE(EFSA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_ENGINE_FILTER_SET " +
			"		LEFT OUTER JOIN FR_ENGINE_FILTER_SET " +
			"			ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID " +  
			" 	WHERE EFSA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_PARAMETER_SET"))
		{
			// The id is compared through the same format-and-trim step as the engine filter set
			// query; the display uses a plain cast.
			statement = "SELECT  " +
			"	 case COALESCE(trim(EPS_PARAMETER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EPSA_PARAMETER_SET_ID (FORMAT '--(12)')),'') then '' else 'engine.parameter.set.parameter.set.id='||COALESCE(trim(BOTH FROM (cast(EPS_PARAMETER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EPSA_PARAMETER_SET_ID as varchar(1000)))),'NULL') end || "+
			"	 ';' "+
			"	 ||case COALESCE(EPS_PARAMETER_SET_NAME,'') when COALESCE( EPSA_PARAMETER_SET_NAME,'') then '' else 'engine.parameter.set.details.parameter.set.name='||COALESCE(EPS_PARAMETER_SET_NAME,'NULL')||'|~|'||COALESCE(EPSA_PARAMETER_SET_NAME,'NULL') end ||';'  " +   
			"	 ||case COALESCE(EPS_ACTIVE,'') when COALESCE( EPSA_ACTIVE,'') then '' else 'engine.parameter.set.details.parameter.set.active='||COALESCE(EPS_ACTIVE,'NULL')||'|~|'||COALESCE(EPSA_ACTIVE,'NULL') end ||';'  " +   
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_ENGINE_PARAMETER_SET " +
			"		LEFT OUTER JOIN FR_ENGINE_PARAMETER_SET " +
			"			ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID " +  
			" 	WHERE EPSA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ENGINE_RUN_CONTROL"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ENGINE_RUN_CONTROL;
		}
		else if (strTable.equals("FR_AUTH_GENERAL_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_GENERAL_LOOKUP;
		}
		else if (strTable.equals("FR_AUTH_GENERAL_CODES"))
		{
			// General codes are matched on both code id and code type id. The same code id under
			// another type is a different live row and must not be compared.
			statement = "SELECT  " +
			"	 case COALESCE(GC_GENERAL_CODE_ID,'') when COALESCE( GCA_GENERAL_CODE_ID,'') then '' else 'general.code.id='||COALESCE(GC_GENERAL_CODE_ID,'NULL')||'|~|'||COALESCE(GCA_GENERAL_CODE_ID,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_GCT_CODE_TYPE_ID,'') when COALESCE( GCA_GCT_CODE_TYPE_ID,'') then '' else 'general.code.type.id='||COALESCE(GC_GCT_CODE_TYPE_ID,'NULL')||'|~|'||COALESCE(GCA_GCT_CODE_TYPE_ID,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_CODE,'') when COALESCE( GCA_CLIENT_CODE,'') then '' else 'general.code.client.code='||COALESCE(GC_CLIENT_CODE,'NULL')||'|~|'||COALESCE(GCA_CLIENT_CODE,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_DESCRIPTION,'') when COALESCE( GCA_DESCRIPTION,'') then '' else 'general.code.description='||COALESCE(GC_DESCRIPTION,'NULL')||'|~|'||COALESCE(GCA_DESCRIPTION,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT1,'') when COALESCE( GCA_CLIENT_TEXT1,'') then '' else 'general.code.text1='||COALESCE(GC_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT1,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT2,'') when COALESCE( GCA_CLIENT_TEXT2,'') then '' else 'general.code.text2='||COALESCE(GC_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT2,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT3,'') when COALESCE( GCA_CLIENT_TEXT3,'') then '' else 'general.code.text3='||COALESCE(GC_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT3,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT4,'') when COALESCE( GCA_CLIENT_TEXT4,'') then '' else 'general.code.text4='||COALESCE(GC_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT4,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT5,'') when COALESCE( GCA_CLIENT_TEXT5,'') then '' else 'general.code.text5='||COALESCE(GC_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT5,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT6,'') when COALESCE( GCA_CLIENT_TEXT6,'') then '' else 'general.code.text6='||COALESCE(GC_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT6,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT7,'') when COALESCE( GCA_CLIENT_TEXT7,'') then '' else 'general.code.text7='||COALESCE(GC_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT7,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT8,'') when COALESCE( GCA_CLIENT_TEXT8,'') then '' else 'general.code.text8='||COALESCE(GC_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT8,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT9,'') when COALESCE( GCA_CLIENT_TEXT9,'') then '' else 'general.code.text9='||COALESCE(GC_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT9,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_CLIENT_TEXT10,'') when COALESCE( GCA_CLIENT_TEXT10,'') then '' else 'general.code.text10='||COALESCE(GC_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT10,'NULL') end ||';'  " +
			"	   ||case COALESCE(GC_ACTIVE,'') when COALESCE( GCA_ACTIVE,'') then '' else 'general.code.active='||COALESCE(GC_ACTIVE,'NULL')||'|~|'||COALESCE(GCA_ACTIVE,'NULL') end ||';' "+ 
			"	AS CHANGED_VALUES " +
			"	 FROM FR_AUTH_GENERAL_CODES " +
			"	 	LEFT OUTER JOIN FR_GENERAL_CODES  " +
			" 		ON GCA_GENERAL_CODE_ID = GC_GENERAL_CODE_ID " +
			" 	AND GCA_GCT_CODE_TYPE_ID = GC_GCT_CODE_TYPE_ID " +
			" 	WHERE GCA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADJUSTMENT_GROUP"))
		{
		    // Compares scalar fields and then two column lists, the filter columns and the changed
		    // labels, built by pivoting the column tables. Every field is followed by ';' whether
		    // or not it changed, so a row with no change yields ";;;;;;;". For the filters,
		    // old_filter comes from the live group's columns flagged ADGC_IS_FILTER = 'Y' and
		    // new_filter from the pending columns flagged ADGCA_IS_FILTER = 'Y'. Both are ranked
		    // by column name and joined with '<br>', so filters CCY and AMT give "AMT<br>CCY".
		    // Only ranks 1 to 10 are pivoted, so further filter columns never appear. Unlike the
		    // other fields, a missing list prints as '' rather than 'NULL'. The labels subquery
		    // keeps only pending columns whose label differs from the live column with the same
		    // group and name. A column with no live counterpart fails the EXISTS and is never
		    // listed. Old and new labels are pivoted by the same rank, so the n-th entry of each
		    // list belongs to the same column. Only ranks 1 to 50 are kept.
		    statement = "SELECT " +
			"CASE COALESCE(ADG_TARGET_TABLE,'') WHEN COALESCE(ADGA_TARGET_TABLE,'') THEN '' ELSE 'adjustment.group.table.name='||COALESCE(ADG_TARGET_TABLE,'NULL')||'|~|'||COALESCE(ADGA_TARGET_TABLE,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_GROUP_DESC,'') WHEN COALESCE(ADGA_GROUP_DESC,'') THEN '' ELSE 'adjustment.group.description='||COALESCE(ADG_GROUP_DESC,'NULL')||'|~|'||COALESCE(ADGA_GROUP_DESC,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_GROUP_TYPE,'') WHEN COALESCE(ADGA_GROUP_TYPE,'') THEN '' ELSE 'adjustment.group.type='||COALESCE(ADG_GROUP_TYPE,'NULL')||'|~|'||COALESCE(ADGA_GROUP_TYPE,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_FLAT_HIER_FLAG,'') WHEN COALESCE(ADGA_FLAT_HIER_FLAG,'') THEN '' ELSE 'adjustment.group.structure='||COALESCE(ADG_FLAT_HIER_FLAG,'NULL')||'|~|'||COALESCE(ADGA_FLAT_HIER_FLAG,'NULL') END " +
			"||';' ||CASE COALESCE(ADG_ACTIVE,'') WHEN COALESCE(ADGA_ACTIVE,'') THEN '' ELSE 'adjustment.group.active='||COALESCE(ADG_ACTIVE,'NULL')||'|~|'||COALESCE(ADGA_ACTIVE,'NULL') END" +
			"||';' ||case coalesce(old_filter,'') when  coalesce(new_filter,'') then '' else 'adjustment.group.column.filter='||coalesce(old_filter,'')||'|~|'||coalesce(new_filter,'') end " +
			"||';' ||case coalesce(old_labels,'') when  coalesce(new_labels,'') then '' else 'adjustment.group.column.label='||coalesce(old_labels,'')||'|~|'|| coalesce(new_labels,'') end " +
			"||';' " +
			" AS CHANGED_VALUES " +
			"FROM FR_AUTH_ADJUSTMENT_GROUP " +
			"LEFT OUTER JOIN FR_ADJUSTMENT_GROUP " +
			"    ON (ADGA_GROUP_ID = ADG_GROUP_ID) " +
			"left outer join  " +
			"(select adgca_adga_auth_id " +
			",max(case when rnk = 1 then ColumnName else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) "+ 
			"as new_filter from (select adgca_adga_auth_id " + 
			",adgca_col_name as ColumnName " + 
			",rank() over (partition by adgca_adga_auth_id order by adgca_col_name)  as rnk " + 
			"from fr_auth_adjustment_group_col where ADGCA_IS_FILTER = 'Y') aagc group by 1) s1 on (ADGA_AUTH_ID=s1.adgca_adga_auth_id) " + 
			"left outer join " + 
			"(select adgc_group_id " + 
			",max(case when rnk = 1 then ColumnName else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) " + 
			"as old_filter from " + 
			"(select adgc_group_id " + 
			",adgc_col_name as ColumnName " + 
			",rank() over (partition by adgc_group_id order by adgc_col_name)  as rnk " + 
			"from fr_adjustment_group_col where ADGC_IS_FILTER = 'Y') agc group by 1) s2 on (adg_group_id=s2.adgc_group_id) " + 
			"left outer join " + 
			"(select adgca_adga_auth_id " + 
			",max(case when rnk = 1 then old_label else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || old_label else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 11 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 12 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 13 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 14 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 15 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 16 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 17 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 18 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 19 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 20 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 21 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 22 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 23 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 24 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 25 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 26 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 27 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 28 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 29 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 30 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 31 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 32 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 33 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 34 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 35 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 36 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 37 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 38 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 39 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 40 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 41 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 42 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 43 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 44 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 45 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 46 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 47 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 48 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 49 then '<br>' || old_label else '' end) "+ 
			"|| max(case when rnk = 50 then '<br>' || old_label else '' end) as old_labels " + 
			", max(case when rnk = 1 then new_label else '' end) " + 
			"|| max(case when rnk = 2 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 3 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 4 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 5 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 6 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 7 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 8 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 9 then '<br>' || new_label else '' end) " + 
			"|| max(case when rnk = 10 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 11 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 12 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 13 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 14 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 15 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 16 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 17 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 18 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 19 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 20 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 21 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 22 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 23 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 24 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 25 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 26 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 27 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 28 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 29 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 30 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 31 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 32 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 33 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 34 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 35 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 36 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 37 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 38 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 39 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 40 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 41 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 42 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 43 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 44 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 45 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 46 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 47 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 48 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 49 then '<br>' || new_label else '' end) "+ 
			"|| max(case when rnk = 50 then '<br>' || new_label else '' end) as new_labels from " + 
			"(select adgca_adga_auth_id, " + 
			"adgca_col_name, " + 
			"adgca_col_label new_label, " + 
			"agc.adgc_col_label old_label, " + 
			"rank() over (partition by adgca_adga_auth_id order by adgca_col_name) as rnk " + 
			"from fr_auth_adjustment_group_col aagc " + 
			"left join fr_adjustment_group_col agc " + 
			"on ( aagc.adgca_group_id = agc.ADGC_GROUP_ID " + 
			"and aagc.adgca_col_name = agc.adgc_col_name) " + 
			"where exists  " + 
			"(select  adgc_col_label from fr_adjustment_group_col where ADGC_GROUP_ID = aagc.adgca_group_id and adgc_col_name= aagc.adgca_col_name and adgc_col_label <> aagc.adgca_col_label) " + 
			") t1 group by 1) s3 on (ADGA_AUTH_ID=s3.adgca_adga_auth_id) " +
			"WHERE ADGA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADJUSTMENT_TYPE"))
		{
		    // The group id goes through TRIM and then has any trailing '.' removed. A value
		    // rendered as "12." therefore shows as "12" on both sides. The remaining fields follow
		    // the usual label=old|~|new pattern, with ';' outside each CASE.
		    statement = "SELECT " +
			"CASE COALESCE(ADT_GROUP_ID,'') " +
			"	WHEN COALESCE(ADTA_GROUP_ID,'') " +
			" 	THEN '' " +
			"	ELSE 'adjustment.type.group.id='||COALESCE(TRIM( TRAILING '.' FROM TRIM(ADT_GROUP_ID)),'NULL')||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM(ADTA_GROUP_ID)),'NULL') end " +
			"||';' " +
			"||CASE COALESCE(ADT_TYPE_CODE,'') " +
			"	WHEN COALESCE(ADTA_TYPE_CODE,'') " +
			" 	THEN '' " + 
			"	ELSE 'adjustment.type.code='||COALESCE(ADT_TYPE_CODE,'NULL')||'|~|'||COALESCE(ADTA_TYPE_CODE,'NULL') end " +
			"||';' " +
			"||CASE COALESCE(ADT_TYPE_DESC,'') " +
			"	WHEN COALESCE(ADTA_TYPE_DESC,'') " +
			" 	THEN '' " +
			"	ELSE 'adjustment.type.description='||COALESCE(ADT_TYPE_DESC,'NULL')||'|~|'||COALESCE(ADTA_TYPE_DESC,'NULL') end " +
			"||';'" +
			"||CASE COALESCE(ADT_DOC_ATTACH_FLAG,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_FLAG,'') " +
			" 	then '' " +  	
			"	else 'adjustment.type.doc.attachment='||COALESCE(ADT_DOC_ATTACH_FLAG,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_FLAG,'NULL') end " +
			"||';' " +		
    		"||CASE COALESCE(ADT_DOC_ATTACH_GRANULARITY,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'') " +
			" 	then ''  " +
			"	else 'adjustment.type.doc.attachment.granularity='||COALESCE(ADT_DOC_ATTACH_GRANULARITY,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_DOC_ATTACH_COLUMN,'') " + 
			"	when COALESCE(ADTA_DOC_ATTACH_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.doc.attachment.column='||COALESCE(ADT_DOC_ATTACH_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_AMOUNT_COLUMN,'') "+
			"	when COALESCE(ADTA_AMOUNT_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.cloumn.adjustment.amount='||COALESCE(ADT_AMOUNT_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_AMOUNT_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_CURRENCY_COLUMN,'') "+
			"	when COALESCE(ADTA_CURRENCY_COLUMN,'') " +
			" 	then '' " +
			"	else 'adjustment.type.cloumn.adjustment.currency='||COALESCE(ADT_CURRENCY_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_CURRENCY_COLUMN,'NULL') end " +
			"||';' " +
    		"||CASE COALESCE(ADT_ACTIVE,'') " + 
			"	when COALESCE(ADTA_ACTIVE,'') " +
			" 	then '' " +
			"	else 'adjustment.type.active='||COALESCE(ADT_ACTIVE,'NULL')||'|~|'||COALESCE(ADTA_ACTIVE,'NULL') end " +
			"||';' " +
			" AS CHANGED_VALUES " +
			"FROM FR_AUTH_ADJUSTMENT_TYPE " +
			"LEFT OUTER JOIN FR_ADJUSTMENT_TYPE " +
			" ON ADTA_TYPE_ID = ADT_TYPE_ID " +
			"WHERE ADTA_AUTH_ID = :1 ";
		}
		else if (strTable.equals("FR_AUTH_ADDRESS_LOOKUP"))
		{
			statement = AuthorisationSQLTeradata.SELECT_STATIC_DATA_ADDRESS_LOOKUP;
		}
		
		// prepareSQL runs only when a query was found. An unknown table returns null unchanged.
		if (statement != null)
			statement = prepareSQL(statement);
		return statement;
	}

	/*
	 * Case-insensitive match of a value against a filter that may start and/or end
	 * with '*' as a wildcard; an empty or null filter matches everything.
	 */
	public static boolean stringIn(String str1, String str2)
	{
	    // A null or empty filter matches any value, including null. This check runs before the
	    // null check on str1, so stringIn(null, null) is true.
	    if (str2 == null || "".equals(str2))
	    {
	        return true;
	    }
	    // A null value fails every non-empty filter.
	    if (str1 == null)
	    {
	        return false;
	    }
	    // Both sides are lowercased and trimmed, so "  ABC " matches the filter "abc". Trimming
	    // happens after the emptiness test. A filter of "  " therefore reaches the final branch as
	    // "" and matches only blank values.
	    str1 = str1.toLowerCase().trim();
	    str2 = str2.toLowerCase().trim();
	    if (str2.startsWith("*"))
	    {
	        if (str2.endsWith("*"))
	        {
	            // A filter with '*' at both ends is a substring test. replace removes every '*',
	            // inner ones included, so "*a*b*" tests for "ab". A lone "*" becomes "" and
	            // matches any non-null value.
	            return str1.contains(str2.replace("*", ""));
	        }
	        else
	        {
	            return str1.startsWith(str2.replace("*", ""));
	        }
	    }
	    else if (str2.endsWith("*"))
	    {
	        // A trailing '*' only makes this a case-insensitive prefix test: "ab*" matches "ABC".
	        return str1.startsWith(str2.replace("*", ""));
	    }
	    else
	    {
	        // Without a leading or trailing '*' this is an exact match. Any inner '*' is dropped
	        // first, so the filter "a*c" matches "ac" but not "abc".
	        return str1.equals(str2.replace("*", ""));
	    }
	}
}
