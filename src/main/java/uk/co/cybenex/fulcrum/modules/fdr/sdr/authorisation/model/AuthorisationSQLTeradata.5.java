package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

public class AuthorisationSQLTeradata {

	// Compares the party legal authorisation values with the live party legal values and
	// lists each changed field as key=old|~|new;
	public static final String SELECT_STATIC_DATA_PARTY_LEGAL =

			"SELECT "
					+" \tcase COALESCE(PL_CU_BASE_CURRENCY_ID,'') when COALESCE(PLA_CU_BASE_CURRENCY_ID,'') then '' else 'party.legal.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_CU_LOCAL_CURRENCY_ID,'') when COALESCE(PLA_CU_LOCAL_CURRENCY_ID,'') then '' else 'party.legal.edit.local.currency='||COALESCE(F_C_L.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_L_A.CU_CURRENCY_ISO_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_SI_SYS_INST_ID,'') when COALESCE(PLA_SI_SYS_INST_ID,'') then '' else 'Source System='||COALESCE(PL_SI_SYS_INST_ID,'NULL')||'|~|'||COALESCE(PLA_SI_SYS_INST_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_INCORP_ID,'') when COALESCE(PLA_CO_COUNTRY_INCORP_ID,'') then '' else 'party.legal.edit.country.incorporated='||COALESCE(PL_CO_COUNTRY_INCORP_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_INCORP_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_DTY_NETTING_DOC_TYPE_ID,'') when COALESCE(PLA_DTY_NETTING_DOC_TYPE_ID,'') then '' else 'party.legal.edit.netting.doc.type.id='||COALESCE(trim(BOTH FROM (cast(PL_DTY_NETTING_DOC_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_DTY_NETTING_DOC_TYPE_ID as varchar(1000)))),'NULL')||';'end"
					+" \t||case COALESCE(PL_TX_TAX_CATEGORY_TYPE_ID,'') when COALESCE(PLA_TX_TAX_CATEGORY_TYPE_ID,'') then '' else 'party.legal.edit.tax.category='||COALESCE(trim(BOTH FROM (cast(PL_TX_TAX_CATEGORY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_TX_TAX_CATEGORY_TYPE_ID as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_RESID_ID,'') when COALESCE(PLA_CO_COUNTRY_RESID_ID,'') then '' else 'party.legal.edit.country.residence='||COALESCE(PL_CO_COUNTRY_RESID_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_RESID_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_FULL_LEGAL_NAME,'') when COALESCE(PLA_FULL_LEGAL_NAME,'') then '' else 'party.legal.edit.full.legal.name='||COALESCE(PL_FULL_LEGAL_NAME,'NULL')||'|~|'||COALESCE(PLA_FULL_LEGAL_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_PT_PARTY_TYPE_ID,'') when COALESCE(PLA_PT_PARTY_TYPE_ID,'') then '' else 'party.legal.edit.type.id='||COALESCE(PARTY_TYPE.PT_PARTY_TYPE_NAME,'NULL')||'|~|'||COALESCE(PARTY_TYPE_A.PT_PARTY_TYPE_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_PARTY_LEGAL_CLICODE,'') when COALESCE(PLA_PARTY_LEGAL_CLICODE,'') then '' else 'party.legal.edit.client.code='||COALESCE(PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA_PARTY_LEGAL_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_HUMAN_SHORT_NAME,'') when COALESCE(PLA_HUMAN_SHORT_NAME,'') then '' else 'party.legal.edit.human.name='||COALESCE(PL_HUMAN_SHORT_NAME,'NULL')||'|~|'||COALESCE(PLA_HUMAN_SHORT_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_GUARANTOR_LEGAL_ID,'') when COALESCE(PLA_GUARANTOR_LEGAL_ID,'') then '' else 'party.legal.edit.guarantor='||COALESCE(GUARANTOR_CLICODE,'NULL')||'|~|'||COALESCE(A_GUARANTOR_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_MARKET_SECTOR,'') when COALESCE(PLA_MARKET_SECTOR,'') then '' else 'party.legal.edit.market.sector='||COALESCE(PL_MARKET_SECTOR,'NULL')||'|~|'||COALESCE(PLA_MARKET_SECTOR,'NULL')||';' end"
					+" \t||case COALESCE(PL_LEDGER_CODE,'') when COALESCE(PLA_LEDGER_CODE,'') then '' else 'party.legal.edit.ledger.code='||COALESCE(PL_LEDGER_CODE,'NULL')||'|~|'||COALESCE(PLA_LEDGER_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_INT_EXT_FLAG,'') when COALESCE(PLA_INT_EXT_FLAG,'') then '' else 'party.legal.edit.int.ext.flag='||COALESCE(PL_INT_EXT_FLAG,'NULL')||'|~|'||COALESCE(PLA_INT_EXT_FLAG,'NULL')||';' end"
					+" \t||case COALESCE(PL_FINANCE_CLASSIFICATION1,'') when COALESCE(PLA_FINANCE_CLASSIFICATION1,'') then '' else 'party.legal.edit.finance.class.1='||COALESCE(PL_FINANCE_CLASSIFICATION1,'NULL')||'|~|'||COALESCE(PLA_FINANCE_CLASSIFICATION1,'NULL')||';' end"
					+" \t||case COALESCE(PL_FINANCE_CLASSIFICATION2,'') when COALESCE(PLA_FINANCE_CLASSIFICATION2,'') then '' else 'party.legal.edit.finance.class.2='||COALESCE(PL_FINANCE_CLASSIFICATION2,'NULL')||'|~|'||COALESCE(PLA_FINANCE_CLASSIFICATION2,'NULL')||';' end"
					+" \t||case COALESCE(PL_GROUP_CLASSIFICATION,'') when COALESCE(PLA_GROUP_CLASSIFICATION,'') then '' else 'party.legal.edit.group.class='||COALESCE(PL_GROUP_CLASSIFICATION,'NULL')||'|~|'||COALESCE(PLA_GROUP_CLASSIFICATION,'NULL')||';' end"
					+" \t||case COALESCE(PL_GROUP_SECTOR,'') when COALESCE(PLA_GROUP_SECTOR,'') then '' else 'party.legal.edit.group.sector='||COALESCE(PL_GROUP_SECTOR,'NULL')||'|~|'||COALESCE(PLA_GROUP_SECTOR,'NULL')||';' end"
					+" \t||case COALESCE(PL_COLLATERALISED,'') when COALESCE(PLA_COLLATERALISED,'') then '' else 'party.legal.edit.collateralised='||COALESCE(PL_COLLATERALISED,'NULL')||'|~|'||COALESCE(PLA_COLLATERALISED,'NULL')||';' end"
					+" \t||case COALESCE(PL_NETTABLE,'') when COALESCE(PLA_NETTABLE,'') then '' else 'party.legal.edit.nettable='||COALESCE(PL_NETTABLE,'NULL')||'|~|'||COALESCE(PLA_NETTABLE,'NULL')||';' end"
					+" \t||case COALESCE(PL_RESIDENT_FLAG,'') when COALESCE(PLA_RESIDENT_FLAG,'') then '' else 'party.legal.edit.resident.flag='||COALESCE(PL_RESIDENT_FLAG,'NULL')||'|~|'||COALESCE(PLA_RESIDENT_FLAG,'NULL')||';' end"
					+" \t||case COALESCE(PL_EQUITY_STOCK_CODE,'') when COALESCE(PLA_EQUITY_STOCK_CODE,'') then '' else 'party.legal.edit.equity.stock.code='||COALESCE(PL_EQUITY_STOCK_CODE,'NULL')||'|~|'||COALESCE(PLA_EQUITY_STOCK_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_DEPOT_POSITION,'') when COALESCE(PLA_DEPOT_POSITION,'') then '' else 'party.legal.edit.depot.position='||COALESCE(trim(BOTH FROM (cast(PL_DEPOT_POSITION as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_DEPOT_POSITION as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_STOCK_MARKET_CAP,'') when COALESCE(PLA_STOCK_MARKET_CAP,'') then '' else 'party.legal.edit.stock.market.cap='||COALESCE(trim(BOTH FROM (cast(PL_STOCK_MARKET_CAP as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_STOCK_MARKET_CAP as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_GLOBAL_ID,'') when COALESCE(PLA_GLOBAL_ID,'') then '' else 'party.legal.edit.global.id='||COALESCE(PL_GLOBAL_ID,'NULL')||'|~|'||COALESCE(PLA_GLOBAL_ID,'NULL')||';' end"

					+" \t||case COALESCE(PL_CLIENT_TEXT1,'') when COALESCE(PLA_CLIENT_TEXT1,'') then '' else 'party.legal.edit.client.text.1='||COALESCE(PL_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT1,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT2,'') when COALESCE(PLA_CLIENT_TEXT2,'') then '' else 'party.legal.edit.client.text.2='||COALESCE(PL_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT2,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT3,'') when COALESCE(PLA_CLIENT_TEXT3,'') then '' else 'party.legal.edit.client.text.3='||COALESCE(PL_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT3,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT4,'') when COALESCE(PLA_CLIENT_TEXT4,'') then '' else 'party.legal.edit.client.text.4='||COALESCE(PL_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT4,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT5,'') when COALESCE(PLA_CLIENT_TEXT5,'') then '' else 'party.legal.edit.client.text.5='||COALESCE(PL_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT5,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT6,'') when COALESCE(PLA_CLIENT_TEXT6,'') then '' else 'party.legal.edit.client.text.6='||COALESCE(PL_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT6,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT7,'') when COALESCE(PLA_CLIENT_TEXT7,'') then '' else 'party.legal.edit.client.text.7='||COALESCE(PL_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT7,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT8,'') when COALESCE(PLA_CLIENT_TEXT8,'') then '' else 'party.legal.edit.client.text.8='||COALESCE(PL_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT8,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT9,'') when COALESCE(PLA_CLIENT_TEXT9,'') then '' else 'party.legal.edit.client.text.9='||COALESCE(PL_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT9,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT10,'') when COALESCE(PLA_CLIENT_TEXT10,'') then '' else 'party.legal.edit.client.text.10='||COALESCE(PL_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT10,'NULL')||';' end"

					+" \t||case COALESCE(PL_PRIMARY_ACCOUNT_MAN,'') when COALESCE(PLA_PRIMARY_ACCOUNT_MAN,'') then '' else 'party.legal.edit.primary.account.manager='||COALESCE(PL_PRIMARY_ACCOUNT_MAN,'NULL')||'|~|'||COALESCE(PLA_PRIMARY_ACCOUNT_MAN,'NULL')||';' end"
					+" \t||case COALESCE(PL_LOCAL_ACCOUNT_MAN,'') when COALESCE(PLA_LOCAL_ACCOUNT_MAN,'') then '' else 'party.legal.edit.local.account.manager='||COALESCE(PL_LOCAL_ACCOUNT_MAN,'NULL')||'|~|'||COALESCE(PLA_LOCAL_ACCOUNT_MAN,'NULL')||';' end"
					+" \t||case COALESCE(PL_LOCAL_ACCOUNT_MAN_BACKUP,'') when COALESCE(PLA_LOCAL_ACCOUNT_MAN_BACKUP,'') then '' else 'party.legal.edit.local.account.manager.backup='||COALESCE(PL_LOCAL_ACCOUNT_MAN_BACKUP,'NULL')||'|~|'||COALESCE(PLA_LOCAL_ACCOUNT_MAN_BACKUP,'NULL')||';' end"


					+" \t||case COALESCE(PL_CRED_RATE_CLICODE,'') when COALESCE(PLA_CRED_RATE_CLICODE,'') then '' else 'party.legal.edit.credit.rate='||COALESCE(PL_CRED_RATE_CLICODE,'NULL')||'|~|'||COALESCE(PLA_CRED_RATE_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_OF_RISK_ID,'') when COALESCE(PLA_CO_COUNTRY_OF_RISK_ID,'') then '' else 'party.legal.edit.risk.country='||COALESCE(PL_CO_COUNTRY_OF_RISK_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_OF_RISK_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_LEI,'') when COALESCE(PLA_LEI,'') then '' else 'party.legal.edit.lei='||COALESCE(PL_LEI,'NULL')||'|~|'||COALESCE(PLA_LEI,'NULL')||';' end"
					+" \t||case COALESCE(PL_ANGLICISED_NAME,'') when COALESCE(PLA_ANGLICISED_NAME,'') then '' else 'party.legal.edit.anglicised.name='||COALESCE(PL_ANGLICISED_NAME,'NULL')||'|~|'||COALESCE(PLA_ANGLICISED_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_STATUS,'') when COALESCE(PLA_STATUS,'') then '' else 'party.legal.edit.lei.status='||COALESCE(PL_STATUS,'NULL')||'|~|'||COALESCE(PLA_STATUS,'NULL')||';' end"

					+"    ||case COALESCE(PL_LEI_REQUEST_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_REQUEST_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.request.date"+"='||COALESCE(cast((cast(PL_LEI_REQUEST_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_REQUEST_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_ASSIGN_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_ASSIGN_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.assignment.date"+"='||COALESCE(cast((cast(PL_LEI_ASSIGN_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_ASSIGN_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_CERTIFIED_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_CERTIFIED_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.certified.date"+"='||COALESCE(cast((cast(PL_LEI_CERTIFIED_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_CERTIFIED_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_UPDATE_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_UPDATE_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.last.updated.date"+"='||COALESCE(cast((cast(PL_LEI_UPDATE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_UPDATE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_EXPIRY_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_EXPIRY_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.expiry.date"+"='||COALESCE(cast((cast(PL_LEI_EXPIRY_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_EXPIRY_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"

					+" \t||case COALESCE(PL_ACTIVE,'') when COALESCE(PLA_ACTIVE,'') then '' else 'Active Status='||COALESCE(PL_ACTIVE,'NULL')||'|~|'||COALESCE(PLA_ACTIVE,'NULL')||';' end "

					+ "AS changed_values "
					+"FROM "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL FAPL "
					+"\tLEFT OUTER JOIN "+DatabaseUserName.getFdr()+".fr_party_legal FRPL "
					+"\t\tON FRPL.PL_PARTY_LEGAL_ID = FAPL.PLA_PARTY_LEGAL_ID "
					+"\tLEFT OUTER JOIN ( "
					+"\t\tSELECT PL_PARTY_LEGAL_ID AS GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS GUARANTOR_CLICODE "
					+"\t\tFROM FR_PARTY_LEGAL ) sel1 "
					+"\t ON\tFRPL.PL_GUARANTOR_LEGAL_ID = GUARANTOR_ID "
					+"\tLEFT OUTER JOIN ( "
					+"\t\tSELECT PL_PARTY_LEGAL_ID AS A_GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS A_GUARANTOR_CLICODE "
					+"\t\tFROM FR_PARTY_LEGAL ) sel2 "
					+"\t ON\tFAPL.PLA_GUARANTOR_LEGAL_ID = A_GUARANTOR_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_B_A "
					+"    ON FAPL.PLA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_B "
					+"    ON FRPL.PL_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_L_A "
					+"    ON FAPL.PLA_CU_LOCAL_CURRENCY_ID = F_C_L_A.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_L "
					+"    ON FRPL.PL_CU_LOCAL_CURRENCY_ID = F_C_L.CU_CURRENCY_ID "
					+ "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE "
					+ "     ON FRPL.PL_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID "
					+ "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE_A "
					+ "     ON FAPL.PLA_PT_PARTY_TYPE_ID = PARTY_TYPE_A.PT_PARTY_TYPE_ID "
					+"WHERE FAPL.PLA_AUTH_ID = :1 ";

}
