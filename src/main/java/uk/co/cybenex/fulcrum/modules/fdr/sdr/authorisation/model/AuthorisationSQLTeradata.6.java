package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/*
 * SQL query constants that select the changed values of static data (party businesses,
 * instrument types and instruments as products) for an authorisation.
 */
public class AuthorisationSQLTeradata 
{
	/**
	 * The schema prefix from DatabaseUserName.getFdr() is read once, when this class is
	 * initialised, so the constant keeps that schema name even if the value changes later.
	 */
	public static final String SELECT_STATIC_DATA_PARTY_BUSINESS = 
			   "SELECT " +
			   "   case COALESCE(PBU_PARTY_BUSINESS_ID,'') when COALESCE(PBUA_PARTY_BUSINESS_ID,'') then '' else 'party.business.edit.id='||COALESCE(PBU_PARTY_BUSINESS_ID,'NULL')||'|~|'||COALESCE(PBUA_PARTY_BUSINESS_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PT_PARTY_TYPE_ID,'') when COALESCE(PBUA_PT_PARTY_TYPE_ID,'') then '' else 'party.business.edit.type='||COALESCE(PARTY_TYPE.PT_PARTY_TYPE_NAME,'NULL')||'|~|'||COALESCE(PARTY_TYPE_A.PT_PARTY_TYPE_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_BR_BRANCH_ID,'') when COALESCE(PBUA_BR_BRANCH_ID,'') then '' else 'party.business.edit.branch.id='||COALESCE(PBU_BR_BRANCH_ID,'NULL')||'|~|'||COALESCE(PBUA_BR_BRANCH_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PL_PARTY_LEGAL_ID,'') when COALESCE(PBUA_PL_PARTY_LEGAL_ID,'') then '' else 'party.business.edit.legal.entity='||COALESCE(PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(A_PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end   " +
			   "||case COALESCE(PBU_NAME,'') when COALESCE(PBUA_NAME,'') then '' else 'party.business.edit.name='||COALESCE(PBU_NAME,'NULL')||'|~|'||COALESCE(PBUA_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PARTY_BUS_CLIENT_CODE,'') when COALESCE(PBUA_PARTY_BUS_CLIENT_CODE,'') then '' else 'party.business.edit.client.code='||COALESCE(PBU_PARTY_BUS_CLIENT_CODE,'NULL')||'|~|'||COALESCE(PBUA_PARTY_BUS_CLIENT_CODE,'NULL')||';' end   " +
			   "||case COALESCE(PBU_HUMAN_SHORT_NAME,'') when COALESCE(PBUA_HUMAN_SHORT_NAME,'') then '' else 'party.business.edit.human.name='||COALESCE(PBU_HUMAN_SHORT_NAME,'NULL')||'|~|'||COALESCE(PBUA_HUMAN_SHORT_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_DESC,'') when COALESCE(PBUA_DESC,'') then '' else 'party.business.edit.description='||COALESCE(PBU_DESC,'NULL')||'|~|'||COALESCE(PBUA_DESC,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT1,'') when COALESCE(PBUA_CLIENT_TEXT1,'') then '' else 'party.business.edit.client.text.1='||COALESCE(PBU_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT1,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT2,'') when COALESCE(PBUA_CLIENT_TEXT2,'') then '' else 'party.business.edit.client.text.2='||COALESCE(PBU_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT2,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT3,'') when COALESCE(PBUA_CLIENT_TEXT3,'') then '' else 'party.business.edit.client.text.3='||COALESCE(PBU_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT3,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT4,'') when COALESCE(PBUA_CLIENT_TEXT4,'') then '' else 'party.business.edit.client.text.4='||COALESCE(PBU_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT4,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT5,'') when COALESCE(PBUA_CLIENT_TEXT5,'') then '' else 'party.business.edit.client.text.5='||COALESCE(PBU_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT5,'NULL')||';' end   " +
			   "||case COALESCE(frpb.PBU_GLOBAL_SA_ID,'') when COALESCE(fapb.PBU_GLOBAL_SA_ID,'') then '' else 'party.business.edit.global.id='||COALESCE(frpb.PBU_GLOBAL_SA_ID,'NULL')||'|~|'||COALESCE(fapb.PBU_GLOBAL_SA_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_ACTIVE,'') when COALESCE(PBUA_ACTIVE,'') then '' else 'Active Status='||COALESCE(PBU_ACTIVE,'NULL')||'|~|'||COALESCE(PBUA_ACTIVE,'NULL')||';' end " +
			   "AS changed_values " +
			   "FROM "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS FAPB "+
			   "  LEFT JOIN FR_PARTY_LEGAL A_PARTY_LEGAL "+
			   "\t  ON FAPB.PBUA_PL_PARTY_LEGAL_ID = A_PARTY_LEGAL.PL_PARTY_LEGAL_ID "+
			   "  LEFT OUTER JOIN "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS FRPB "+
			   "    ON FRPB.PBU_PARTY_BUSINESS_ID = FAPB.PBUA_PARTY_BUSINESS_ID "+
			   "  LEFT JOIN FR_PARTY_LEGAL PARTY_LEGAL "+
			   "\t  ON FRPB.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID "+
			   "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE "+
			   "     ON FRPB.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID "+
			   "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE_A "+
			   "     ON FAPB.PBUA_PT_PARTY_TYPE_ID = PARTY_TYPE_A.PT_PARTY_TYPE_ID "+
			   "WHERE FAPB.PBUA_AUTH_ID = :1 ";
	
	/**
	 * Pattern and default price type are compared raw but shown after a cast to varchar and a
	 * trim. This affects only the displayed text, not whether a change is reported.
	 */
	public static final String SELECT_STATIC_DATA_INSTR_TYPE = 
			   "SELECT "+
			   "   case COALESCE(IT_IP_PATTERN_ID,'') when COALESCE(ITA_IP_PATTERN_ID,'') then '' else 'instrument.type.edit.pattern='||COALESCE(trim(BOTH FROM (cast(IT_IP_PATTERN_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_IP_PATTERN_ID as varchar(1000)))),'NULL')||';' end   "+ 
			   "||case COALESCE(IT_PRT_DEF_PRICE_TYPE_ID,'') when COALESCE(ITA_PRT_DEF_PRICE_TYPE_ID,'') then '' else 'instrument.type.edit.price.type='||COALESCE(trim(BOTH FROM (cast(IT_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'') when COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'') then '' else 'instrument.type.edit.class='||COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'NULL')||'|~|'||COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'') when COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'') then '' else 'instrument.type.edit.client.code='||COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_NAME,'') when COALESCE(ITA_INSTR_TYPE_NAME,'') then '' else 'instrument.type.edit.name='||COALESCE(IT_INSTR_TYPE_NAME,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_NAME,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_VALID_TO_REPORT_FLAG,'') when COALESCE(ITA_VALID_TO_REPORT_FLAG,'') then '' else 'instrument.type.edit.valid.for.report='||COALESCE(IT_VALID_TO_REPORT_FLAG,'NULL')||'|~|'||COALESCE(ITA_VALID_TO_REPORT_FLAG,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'') when COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'') then '' else 'instrument.type.edit.ledger.code='||COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ON_BALANCE_IND,'') when COALESCE(ITA_ON_BALANCE_IND,'') then '' else 'instrument.type.edit.balance.indicator='||COALESCE(IT_ON_BALANCE_IND,'NULL')||'|~|'||COALESCE(ITA_ON_BALANCE_IND,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_COMPLEXITY_TYPE_ID,'') when COALESCE(ITA_COMPLEXITY_TYPE_ID,'') then '' else 'instrument.type.edit.complexity.type='||COALESCE(IT_COMPLEXITY_TYPE_ID,'NULL')||'|~|'||COALESCE(ITA_COMPLEXITY_TYPE_ID,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT1,'') when COALESCE(ITA_CLIENT_TEXT1,'') then '' else 'instrument.type.edit.client.text.1='||COALESCE(IT_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT1,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT2,'') when COALESCE(ITA_CLIENT_TEXT2,'') then '' else 'instrument.type.edit.client.text.2='||COALESCE(IT_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT2,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT3,'') when COALESCE(ITA_CLIENT_TEXT3,'') then '' else 'instrument.type.edit.client.text.3='||COALESCE(IT_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT3,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT4,'') when COALESCE(ITA_CLIENT_TEXT4,'') then '' else 'instrument.type.edit.client.text.4='||COALESCE(IT_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT4,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT5,'') when COALESCE(ITA_CLIENT_TEXT5,'') then '' else 'instrument.type.edit.client.text.5='||COALESCE(IT_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT5,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ACTIVE,'') when COALESCE(ITA_ACTIVE,'') then '' else 'instrument.type.edit.active='||COALESCE(IT_ACTIVE,'NULL')||'|~|'||COALESCE(ITA_ACTIVE,'NULL')||';' end AS changed_values "+ 
			   "FROM FR_AUTH_INSTR_TYPE FAIT "+
			   "  LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT "+
			   "  ON FRIT.IT_INSTR_TYPE_ID = FAIT.ITA_INSTR_TYPE_ID" +
			   " WHERE FAIT.ITA_AUTH_ID = :1 ";
	
	/**
	 * The date format comes from ApplicationUtils when this class is initialised and is fixed in
	 * the constant from then on.
	 */
	public static final String SELECT_STATIC_DATA_INSTRUMENT_AS_PRODUCT = 
			   "SELECT "+ 
			   "   case COALESCE(I_INSTR_CLICODE,'') when COALESCE(IA_INSTR_CLICODE,'') then '' else 'products.edit.client.code='||COALESCE(trim(BOTH FROM (cast(I_INSTR_CLICODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_CLICODE as varchar(100)))),'NULL')||';' end "+
			   "  ||case COALESCE(I_IT_INSTR_TYPE_ID,'') when COALESCE(IA_IT_INSTR_TYPE_ID,'') then '' else 'products.edit.instrument.type='||COALESCE(trim(BOTH FROM (cast(FRIT2.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FRIT3.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||';' end "+
			   "  ||case COALESCE(I_INSTR_DESC_LINE1,'') when COALESCE(IA_INSTR_DESC_LINE1,'') then '' else 'products.edit.description.line1='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||';'end "+
			   "  ||case COALESCE(I_INSTR_DESC_LINE2,'') when COALESCE(IA_INSTR_DESC_LINE2,'') then '' else 'products.edit.description.line2='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||';' end "+
			   // Dates are cast to varchar in the global date format before they are compared and shown
			   "  ||case COALESCE(cast((cast(I_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') when COALESCE(cast((cast(IA_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') then '' else 'products.edit.issue.date='||COALESCE(cast((cast(I_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE (cast((cast(IA_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||';' end "+
			   "  ||case COALESCE(cast((cast(I_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') when COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') then '' else 'products.edit.expiration.date='||COALESCE (cast((cast(I_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||';' end "+
			   " ||case COALESCE(I_RET_REVENUE_RECOG_TYPE_ID,'') when COALESCE(IA_RET_REVENUE_RECOG_TYPE_ID,'') then '' else 'products.edit.revenue.recog.type='||COALESCE(trim(BOTH FROM (cast(I_RET_REVENUE_RECOG_TYPE_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_RET_REVENUE_RECOG_TYPE_ID as varchar(100)))),'NULL')||';' end "+
			   " ||case COALESCE(I_ACTIVE,'') when COALESCE(IA_ACTIVE,'') then '' else 'Active Status='||COALESCE(I_ACTIVE,'NULL')||'|~|'||COALESCE(IA_ACTIVE,'NULL')||';' end "+
			   " AS changed_values "+
			   "FROM FR_AUTH_INSTRUMENT FAI "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT FRI "+
			   "         ON FRI.I_INSTRUMENT_ID = FAI.IA_INSTRUMENT_ID "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT2 "+
			   "         ON FRI.I_IT_INSTR_TYPE_ID = FRIT2.IT_INSTR_TYPE_ID "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT3 "+
			   "         ON FAI.IA_IT_INSTR_TYPE_ID = FRIT3.IT_INSTR_TYPE_ID "+
			   "WHERE FAI.IA_AUTH_ID = :1 ";
	
}
