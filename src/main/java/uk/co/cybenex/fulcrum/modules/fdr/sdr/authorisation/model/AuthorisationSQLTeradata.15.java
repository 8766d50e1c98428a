package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

// SQL query constants used to select the changed values of authorisation static data,
// such as deliver item, product part group and contract records, for comparison against
// their authorised copies.
public class AuthorisationSQLTeradata {

	//selects all the changed deliver item values
	public static final String SELECT_STATIC_DATA_DELIVER_ITEM_LOOKUP =
		"SELECT"
			+"        'deliver.item.edit.deliver.item.id=NULL|~|'||DILA_DI_DELIVER_ITEM_ID||';'||"
			+"       'deliver.item.xref.lookup.key=NULL|~|'||DILA_LOOKUP_CODE"+"||';'||"
			+"       'deliver.item.xref.source.system=NULL|~|'||DILA_SIL_SYS_INST_CLICODE||';' "
			+"	AS CHANGED_VALUES "
		+" FROM FR_AUTH_DELIVER_ITEM_LOOKUP" +
		" WHERE DILA_AUTH_ID = :1 ";
	
	//selects all the changed product part group values
	public static final String SELECT_STATIC_DATA_PRODUCT_PART_GROUP_LOOKUP =
		"SELECT"
			+"        'product.part.group.edit.product.group.code=NULL|~|'||PPGLA_PPG_PROD_PART_GROUP_ID||';'||"		
			+ "       'product.part.group.xref.lookup.key=NULL|~|'||PPGLA_LOOKUP_KEY||';'||"
			+ "       'product.part.group.xref.source.system=NULL|~|'||PPGLA_SIL_SYS_INST_CLICODE||';' "
			+ "	AS CHANGED_VALUES "
		+" FROM FR_AUTH_PROD_PART_GROUP_LOOKUP" +
		" WHERE PPGLA_AUTH_ID = :1 "; 	
			
	//selects all the changed contract and contract royalty values
	public static final String SELECT_STATIC_DATA_CONTRACT1 = 	
		"SELECT "+						
		"    case COALESCE(CON_CG_CONTRACT_GROUP_ID,'') " +
		"when COALESCE( CONA_CG_CONTRACT_GROUP_ID,'') " +
		"then '' " +
		"else 'contract.edit.group.id='||COALESCE(CON_CG_CONTRACT_GROUP_ID,'NULL')||'|~|'||COALESCE(CONA_CG_CONTRACT_GROUP_ID,'NULL') " +
		"end " +
		"||';' " +  
		" " +
		" ||case COALESCE(CON_CONTRACT_NO,'') " +
		"when COALESCE(CONA_CONTRACT_NO,'') " +
		"then '' " +
		"else 'contract.edit.contract.no='||COALESCE(trim(BOTH FROM (cast(CON_CONTRACT_NO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CONTRACT_NO as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_NAME,'') " +
		"when COALESCE( CONA_CONTRACT_NAME,'') " +
		"then '' " +
		"else 'contract.edit.contract.name='||COALESCE(CON_CONTRACT_NAME,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_NAME,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_VERSION_NO,'') " +
		"when COALESCE( CONA_VERSION_NO,'') " +
		"then '' " +
		"else 'contract.edit.version='||COALESCE(CON_VERSION_NO,'NULL')||'|~|'||COALESCE(CONA_VERSION_NO,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_COT_TYPE_ID,'') " +
		"when COALESCE( CONA_COT_TYPE_ID,'') " +
		"then '' " +
		"else 'contract.edit.type.id='||COALESCE(CON_COT_TYPE_ID,'NULL')||'|~|'||COALESCE(CONA_COT_TYPE_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CS_STATUS_ID,'') " +
		"when COALESCE(CONA_CS_STATUS_ID,'') " +
		"then '' " +
		"else 'contract.edit.status.id='||COALESCE(trim(BOTH FROM (cast(CON_CS_STATUS_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CS_STATUS_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_DESCRIPTION,'') " +
		"when COALESCE( CONA_CONTRACT_DESCRIPTION,'') " +
		"then '' " +
		"else 'contract.edit.contract.description='||COALESCE(CON_CONTRACT_DESCRIPTION,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_DESCRIPTION,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_PURCH_OR_SALE_AGREEMENT,'') " +
		"when COALESCE( CONA_PURCH_OR_SALE_AGREEMENT,'') " +
		"then '' " +
		"else 'contract.edit.contract.purch.or.sale.agreement='||COALESCE(CON_PURCH_OR_SALE_AGREEMENT,'NULL')||'|~|'||COALESCE(CONA_PURCH_OR_SALE_AGREEMENT,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_OPTION_TERM_PERIOD,'') " +
		"when COALESCE( CONA_OPTION_TERM_PERIOD,'') " +
		"then '' " +
		"else 'contract.edit.option.term.period='||COALESCE(CON_OPTION_TERM_PERIOD,'NULL')||'|~|'||COALESCE(CONA_OPTION_TERM_PERIOD,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LJ_LEGAL_JURIS_ID,'') " +
		"when COALESCE( CONA_LJ_LEGAL_JURIS_ID,'') " +
		"then '' " +
		"else 'contract.edit.legal.juris.id='||COALESCE(CON_LJ_LEGAL_JURIS_ID,'NULL')||'|~|'||COALESCE(CONA_LJ_LEGAL_JURIS_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RIC_RIGHTS_CATEG_ID,'') " +
		"when COALESCE( CONA_RIC_RIGHTS_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.rights.category.id='||COALESCE(CON_RIC_RIGHTS_CATEG_ID,'NULL')||'|~|'||COALESCE(CONA_RIC_RIGHTS_CATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CH_DISTRIB_CHANNEL_ID,'') " +
		"when COALESCE(CONA_CH_DISTRIB_CHANNEL_ID,'') " +
		"then '' " +
		"else 'contract.edit.distribution.channel.id='||COALESCE(trim(BOTH FROM (cast(CON_CH_DISTRIB_CHANNEL_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CH_DISTRIB_CHANNEL_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RE_REPORTING_REGION_ID,'') " +
		"when COALESCE( CONA_RE_REPORTING_REGION_ID,'') " +
		"then '' " +
		"else 'contract.edit.reporting.region='||COALESCE(CON_RE_REPORTING_REGION_ID,'NULL')||'|~|'||COALESCE(CONA_RE_REPORTING_REGION_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RE_TERRITORY_ID,'') " +
		"when COALESCE( CONA_RE_TERRITORY_ID,'') " +
		"then '' " +
		"else 'contract.edit.territory.id='||COALESCE(CON_RE_TERRITORY_ID,'NULL')||'|~|'||COALESCE(CONA_RE_TERRITORY_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CO_COUNTRY_ID,'') " +
		"when COALESCE( CONA_CO_COUNTRY_ID,'') " +
		"then '' " +
		"else 'contract.edit.country.id='||COALESCE(CON_CO_COUNTRY_ID,'NULL')||'|~|'||COALESCE(CONA_CO_COUNTRY_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_START_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_START_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.start.date='||COALESCE(cast((cast(CON_START_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_START_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_END_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_END_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.end.date='||COALESCE(cast((cast(CON_END_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_END_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LOC_AMOUNT,'') " +
		"when COALESCE(CONA_LOC_AMOUNT,'') " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.amount='||COALESCE(trim(BOTH FROM (cast(CON_LOC_AMOUNT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_LOC_AMOUNT as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LOC_VALID_TO_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_LOC_VALID_TO_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.valid.to.date='||COALESCE(cast((cast(CON_LOC_VALID_TO_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_LOC_VALID_TO_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +
		
		"  ||case COALESCE(CON_PL_LOC_BANK_ID,'') " +
		"when COALESCE( CONA_PL_LOC_BANK_ID,'') " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.bank.id='||COALESCE(F_P_L.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(F_P_L_A.PL_PARTY_LEGAL_CLICODE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_EXTEND,'') " +
		"when COALESCE( CONA_CONTRACT_EXTEND,'') " +
		"then '' " +
		"else 'contract.edit.contract.extention='||COALESCE(CON_CONTRACT_EXTEND,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_EXTEND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_INTEREST_PAY_CALC,'') " +
		"when COALESCE( CONA_INTEREST_PAY_CALC,'') " +
		"then '' " +
		"else 'contract.edit.interest.payment.calculation='||COALESCE(CON_INTEREST_PAY_CALC,'NULL')||'|~|'||COALESCE(CONA_INTEREST_PAY_CALC,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_MARKETING_COSTS,'') " +
		"when COALESCE(CONA_MARKETING_COSTS,'') " +
		"then '' " +
		"else 'contract.edit.marketing.costs='||COALESCE(trim(BOTH FROM (cast(CON_MARKETING_COSTS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_MARKETING_COSTS as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_CONTROYAL_ID,'') " +
		"when COALESCE( CROA_CONTROYAL_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.id='||COALESCE(CRO_CONTROYAL_ID,'NULL')||'|~|'||COALESCE(CROA_CONTROYAL_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RE_REGION_ID,'') " +
		"when COALESCE( CROA_RE_REGION_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.region.id='||COALESCE(CRO_RE_REGION_ID,'NULL')||'|~|'||COALESCE(CROA_RE_REGION_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RIC_RIGHTS_CATEG_ID,'') " +
		"when COALESCE( CROA_RIC_RIGHTS_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.rights.categ.id='||COALESCE(CRO_RIC_RIGHTS_CATEG_ID,'NULL')||'|~|'||COALESCE(CROA_RIC_RIGHTS_CATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RSC_RIGHTS_SUBCATEG_ID,'') " +
		"when COALESCE( CROA_RSC_RIGHTS_SUBCATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.rights.subcateg.id='||COALESCE(CRO_RSC_RIGHTS_SUBCATEG_ID,'NULL')||'|~|'||COALESCE(CROA_RSC_RIGHTS_SUBCATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_TX_TAX_CATEG_ID,'') " +
		"when COALESCE(CROA_TX_TAX_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.tax.categ.id='||COALESCE(trim(BOTH FROM (cast(CRO_TX_TAX_CATEG_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_TX_TAX_CATEG_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_CU_CURRENCY_ID,'') " +
		"when COALESCE( CROA_CU_CURRENCY_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.currency.id='||COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_LUMP_SUM_IND,'') " +
		"when COALESCE( CROA_LUMP_SUM_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.lump.sum.ind='||COALESCE(CRO_LUMP_SUM_IND,'NULL')||'|~|'||COALESCE(CROA_LUMP_SUM_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_FEE_IND,'') " +
		"when COALESCE( CROA_RECURRING_FEE_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.fee.ind='||COALESCE(CRO_RECURRING_FEE_IND,'NULL')||'|~|'||COALESCE(CROA_RECURRING_FEE_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_TIME_TYPE,'') " +
		"when COALESCE( CROA_RECURRING_TIME_TYPE,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.time.type='||COALESCE(CRO_RECURRING_TIME_TYPE,'NULL')||'|~|'||COALESCE(CROA_RECURRING_TIME_TYPE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_TIME_PERIOD,'') " +
		"when COALESCE(CROA_RECURRING_TIME_PERIOD,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.time.period='||COALESCE(trim(BOTH FROM (cast(CRO_RECURRING_TIME_PERIOD as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_RECURRING_TIME_PERIOD as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_FOC_IND,'') " +
		"when COALESCE( CROA_FOC_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.foc.ind='||COALESCE(CRO_FOC_IND,'NULL')||'|~|'||COALESCE(CROA_FOC_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_TRY_AND_BUY_IND,'') " +
		"when COALESCE( CROA_TRY_AND_BUY_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.try.and.buy.ind='||COALESCE(CRO_TRY_AND_BUY_IND,'NULL')||'|~|'||COALESCE(CROA_TRY_AND_BUY_IND,'NULL') " +
		"end " +
		"||';' " +

		" AS changed_values "

		+ " FROM FR_AUTH_CONTRACT "
		+ "   LEFT OUTER JOIN FR_CONTRACT "
		+ "       ON CONA_CONTRACT_ID = CON_CONTRACT_ID "
		+ "\tLEFT JOIN FR_PARTY_LEGAL F_P_L "
		+ "\t\tON CON_PL_LOC_BANK_ID = F_P_L.PL_PARTY_LEGAL_ID "
		+ "\tLEFT JOIN FR_PARTY_LEGAL F_P_L_A "
		+ "\t\tON CONA_PL_LOC_BANK_ID = F_P_L_A.PL_PARTY_LEGAL_ID "
		+ "   LEFT JOIN FR_CONTRACT_ROYALTY_PRICE "
		+ "       ON CRO_CON_CONTRACT_ID = CON_CONTRACT_ID "
		+ "   LEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE "
		+ "       ON CONA_AUTH_ID = CROA_AUTH_ID "
		+ " \tLEFT JOIN FR_CURRENCY F_C_A "
		+ "\t\tON CROA_CU_CURRENCY_ID = F_C_A.CU_CURRENCY_ID "
		+ " \tLEFT JOIN FR_CURRENCY F_C "
		+ "\t\tON CRO_CU_CURRENCY_ID = F_C.CU_CURRENCY_ID "
		+ " WHERE CONA_AUTH_ID = :1 ";
				
	}
