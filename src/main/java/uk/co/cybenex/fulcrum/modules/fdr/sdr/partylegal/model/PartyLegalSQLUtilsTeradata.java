/*
 * Holds the SQL text that reads, checks and queues changes to party legal records on Teradata, as
 * public string constants with no methods. The read query is assembled from a column list, a join
 * and count fragment, and a WHERE on the party legal id. Each insert writes a pending row into an
 * authorisation table for the party, its lookup codes or its indicator categories. The select's
 * pending count is taken across those same three authorisation tables, joined through the GUI
 * schema's T_UI_STATIC_AUTH_CTL control table. Callers bind positional placeholders written as :n.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Every constant is static final, and several embed DatabaseUserName.getFdr() or getGui() in their
 * text. Those calls run once, when the class is initialised, so the schema names are fixed from
 * then on and a later change to them does not reach these strings.
 */
public class PartyLegalSQLUtilsTeradata {
	/**
	 * Returns the id itself when a FR_PARTY_LEGAL row with that id exists and no rows otherwise,
	 * so callers test for existence by whether any row came back; active status is not checked
	 * here.
	 */
	public static final String CHECK_PL_REF_INTEGRITY = "SELECT PL_PARTY_LEGAL_ID FROM FR_PARTY_LEGAL" + " WHERE PL_PARTY_LEGAL_ID = :1 ";

	// Compose SQL string for selecting party legal entity object.
	public static final String SELECT_PARTY_LEGAL_ENTITY_BASE = "SELECT PL_ACTIVE, PL_PARTY_LEGAL_ID,"
			+ " PL_CU_BASE_CURRENCY_ID," + " PL_SI_SYS_INST_ID," + " PL_CO_COUNTRY_INCORP_ID,"
			+ " PL_DTY_NETTING_DOC_TYPE_ID, " + " PL_TX_TAX_CATEGORY_TYPE_ID, " + " PL_CO_COUNTRY_RESID_ID,"
			+ " PL_FULL_LEGAL_NAME," + " PL_PT_PARTY_TYPE_ID," + " PL_PARTY_LEGAL_CLICODE,"
			+ " PL_HUMAN_SHORT_NAME," + " PL_GUARANTOR_LEGAL_ID," + " PL_MARKET_SECTOR,"
			+ " PL_LEDGER_CODE," + " PL_INT_EXT_FLAG," + " PL_FINANCE_CLASSIFICATION1,"
			+ " PL_FINANCE_CLASSIFICATION2," + " PL_GROUP_CLASSIFICATION," + " PL_GROUP_SECTOR,"
			+ " PL_COLLATERALISED," + " PL_NETTABLE," + " PL_RESIDENT_FLAG,"
			+ " PL_EQUITY_STOCK_CODE," + " PL_DEPOT_POSITION," + " PL_STOCK_MARKET_CAP,"
			+ " PL_CLIENT_TEXT1," + " PL_CLIENT_TEXT2," + " PL_CLIENT_TEXT3," + " PL_CLIENT_TEXT4,"
			+ " PL_CLIENT_TEXT5," + " PL_CLIENT_TEXT6," + " PL_CLIENT_TEXT7," + " PL_CLIENT_TEXT8,"
			+ " PL_CLIENT_TEXT9," + " PL_CLIENT_TEXT10," + " PL_PRIMARY_ACCOUNT_MAN,"
			+ " PL_LOCAL_ACCOUNT_MAN," + " PL_LOCAL_ACCOUNT_MAN_BACKUP," + " PL_CRED_RATE_CLICODE,"
			+ " PL_CO_COUNTRY_OF_RISK_ID,"
			+ " COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME,"
			+ " COUNTRY_RESID.CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME,"
			+ " COUNTRY_RISK.CO_COUNTRY_NAME   AS PL_CO_COUNTRY_OF_RISK_NAME, "
			+ " BASE_CURRENCY.CU_CURRENCY_NAME AS PL_CU_BASE_CURRENCY_NAME, "
			+ " PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME, " + " PL_GLOBAL_ID, GUARANTOR_CLICODE"
			+ ",PL_LEI,PL_LEI_REQUEST_DATE,PL_LEI_ASSIGN_DATE,PL_LEI_CERTIFIED_DATE,PL_LEI_UPDATE_DATE,PL_LEI_EXPIRY_DATE"
			+ ",PL_ANGLICISED_NAME,PL_STATUS ";

	/**
	 * Must follow SELECT_PARTY_LEGAL_ENTITY_BASE directly, since it opens with the comma that adds
	 * AUTH_COUNT to that column list. Every join is a LEFT join, so a party with no matching
	 * country, currency or guarantor still comes back, with NULL in the looked-up name. The
	 * guarantor subquery joins FR_PARTY_LEGAL to itself to turn PL_GUARANTOR_LEGAL_ID into that
	 * party's client code. AUTH_COUNT counts control rows with SAC_STATUS = 'N' over three
	 * authorisation tables; UNION ALL keeps every row, so two FR_AUTH_PARTY_LEGAL rows plus one
	 * lookup row for party 7 give 3. A party with none gets NULL, not 0.
	 */
	public static final String SELECT_PARTY_LEGAL_ENTITY_FROM = ", AUTH_COUNT FROM FR_PARTY_LEGAL"
			+ " LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP "
			+ " ON FR_PARTY_LEGAL.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID"
			+ " LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID"
			+ "   ON FR_PARTY_LEGAL.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID"
			+ " LEFT JOIN FR_COUNTRY COUNTRY_RISK"
			+ "   ON FR_PARTY_LEGAL.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID"
			+ " LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY"
			+ " ON FR_PARTY_LEGAL.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID"
			+ " LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY"
			+ " ON FR_PARTY_LEGAL.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID"
			+ " LEFT OUTER JOIN ( SELECT PL_PARTY_LEGAL_ID AS GUARANTOR_ID,"
			+ " PL_PARTY_LEGAL_CLICODE AS GUARANTOR_CLICODE" + " FROM FR_PARTY_LEGAL"
			+ " ) sel3 ON" + "\tFR_PARTY_LEGAL.PL_GUARANTOR_LEGAL_ID = GUARANTOR_ID "
			+ "LEFT OUTER JOIN (select id, count(*) as auth_count from (" 
			+ "  select pla_party_legal_id as id " 
			+ "  from "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "  + uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL  "
			+ "where sac_auth_table_name = 'FR_AUTH_PARTY_LEGAL'  "
			+ "and SAC_AUTH_TABLE_ROW_ID = PLA_AUTH_ID "
			+ "and SAC_STATUS = 'N'   "
			+ "UNION ALL   "
			+ "select plla_pl_party_legal_id as id  " 
			+ "from "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +  uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL_LOOKUP "
			+ "where sac_auth_table_name = 'FR_AUTH_PARTY_LEGAL_LOOKUP'" 
			+ " and SAC_AUTH_TABLE_ROW_ID = PLLA_AUTH_ID " 
			+ " and SAC_STATUS = 'N' "
			+ "UNION ALL "  
			+ "select pic_pl_party_legal_id as id "
			+ "from "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +  uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_IND_CAT "
			+ "where sac_auth_table_name = 'FR_AUTH_PARTY_IND_CAT' "
			+ "and SAC_AUTH_TABLE_ROW_ID = PIC_AUTH_ID "
			+ "and SAC_STATUS = 'N' ) sel1 "
			+ "group by id) sel2 " 
			+ "ON ID = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID ";
	
	/**
	 * Yields at most one row per party, because it filters on the key. The FROM fragment ends with
	 * a space, which keeps its last join from running into WHERE. PL_PARTY_LEGAL_ID can stand
	 * unqualified because the subqueries expose their columns only as ID, GUARANTOR_ID and
	 * GUARANTOR_CLICODE.
	 */
	public static final String SELECT_PARTY_LEGAL_ENTITY = SELECT_PARTY_LEGAL_ENTITY_BASE +
												  SELECT_PARTY_LEGAL_ENTITY_FROM +
                                                  "WHERE PL_PARTY_LEGAL_ID = :1";

            
	/**
	 * Takes five binds; PLLA_INPUT_TIME is not bound but set by the database from
	 * current_timestamp at execution.
	 */
	public static final String insertPartLegalCRAuthRecordSQL = "INSERT INTO "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL_LOOKUP " 
		+ "    (PLLA_INS_DEL_FLAG," 
		+ "\t  PLLA_LOOKUP_KEY,"		 
		+ "     PLLA_SIL_SYS_INST_CLICODE,"
		+ "     PLLA_PL_PARTY_LEGAL_ID,"          
		+ "     PLLA_INPUT_TIME,"  
		+ "     PLLA_INPUT_BY) " 
		+ "VALUES (:1,:2,:3,:4,current_timestamp,:5) ";

	/**
	 * Takes six binds, with :5 and :6 mapping to input-by and client code after the fixed values.
	 * PIC_ACTIVE is always written as 'A' and PIC_DELETE_TIME as NULL, so a caller cannot queue an
	 * inactive or deleted category through this statement.
	 */
	public static final String insertPartLegalIndCatAuthRecordSQL = "INSERT INTO "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_IND_CAT " 
		+ "    (PIC_INS_DEL_FLAG, " 
		+ "     PIC_PL_PARTY_LEGAL_ID, "          
		+ "     PIC_IC_CC_CATEGORY_CLASS_ID, "          
		+ "     PIC_IC_CATEGORY_ID, " 
		+ "     PIC_ACTIVE, "  
		+ "     PIC_INPUT_TIME, " 
		+ "     PIC_INPUT_BY," 
		+ "     PIC_DELETE_TIME,  " 
		+ "     PIC_PARTY_IND_CAT_CLICODE  ) " 
		+ "VALUES ( "
		+ "    :1, " //Ins_del_flag
		+ "    :2, " //pl_party_legal_id
		+ "    :3, " //Indicator Category that is being editted
		+ "    :4, " //Indicator Category member
		+ "    'A', " //Move active flag into authorisation table
		+ "    current_timestamp, "
		+ "    :5, "//PIC_INPUT_BY
		 + "    NULL, "//PIC_DELETE_TIME
		+ "    :6 "// Indicator Category Party Legal Client Code         
		+ ") ";

	/**
	 * Values are matched to columns by position in the two lists, not by placeholder number, so a
	 * column added to one list needs a value at the same place in the other. Several values are
	 * fixed rather than bound: PLA_SI_SYS_INST_ID is 'Client Static', PLA_AUTH_BY '1',
	 * PLA_AUTH_STATUS 'U', and PLA_VALID_TO is 31 December 2099, cast with Teradata's FORMAT
	 * clause. The tax category uses a CASE on :29 that stores NULL when :29 equals the literal it
	 * tests and :30 otherwise; these are two separate placeholders, and each needs its own bound
	 * value. The text ends with its own semicolon.
	 */
	public static final String insertPartLegalAuthRecordSQL = "INSERT INTO "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL ("
		+ "PLA_INS_UPD_DEL_FLAG,"
		+ "PLA_PARTY_LEGAL_ID,"
		+ "PLA_PARTY_LEGAL_CLICODE,"
		+ "PLA_LEDGER_CODE,"
		+ "PLA_HUMAN_SHORT_NAME,"
		+ "PLA_FULL_LEGAL_NAME,"
		+"PLA_LEI_ASSIGN_DATE,"
		+"PLA_LEI_CERTIFIED_DATE,"
		+"PLA_LEI_EXPIRY_DATE,"
		+"PLA_LEI_UPDATE_DATE,"
		+"PLA_LEI_REQUEST_DATE,"
		+"PLA_ANGLICISED_NAME,"
		+ "PLA_CO_COUNTRY_INCORP_ID,"
		+ "PLA_CO_COUNTRY_OF_RISK_ID,"
		+ "PLA_CO_COUNTRY_RESID_ID,"
		+ "PLA_INT_EXT_FLAG,"
		+ "PLA_RESIDENT_FLAG,"
		+ "PLA_CU_BASE_CURRENCY_ID,"
		+ "PLA_CU_LOCAL_CURRENCY_ID,"
		+ "PLA_FINANCE_CLASSIFICATION1,"
		+ "PLA_FINANCE_CLASSIFICATION2,"
		+ "PLA_GROUP_CLASSIFICATION,"
		+ "PLA_GROUP_SECTOR,"
		+ "PLA_MARKET_SECTOR,"
		+ "PLA_PT_PARTY_TYPE_ID,"
		+ "PLA_SI_SYS_INST_ID,"
		+ "PLA_DTY_NETTING_DOC_TYPE_ID,"
		+ "PLA_TX_TAX_CATEGORY_TYPE_ID,"
		+ "PLA_GUARANTOR_LEGAL_ID,"
		+ "PLA_COLLATERALISED,"
		+ "PLA_NETTABLE,"
		+ "PLA_CRED_RATE_CLICODE,"
		+ "PLA_EQUITY_STOCK_CODE,"
		+ "PLA_DEPOT_POSITION,"
		+ "PLA_STOCK_MARKET_CAP,"
		+ "PLA_CLIENT_TEXT1,"
		+ "PLA_CLIENT_TEXT2,"
		+ "PLA_CLIENT_TEXT3,"
		+ "PLA_CLIENT_TEXT4,"
		+ "PLA_CLIENT_TEXT5,"
		+ "PLA_CLIENT_TEXT6,"
		+ "PLA_CLIENT_TEXT7,"
		+ "PLA_CLIENT_TEXT8,"
		+ "PLA_CLIENT_TEXT9,"
		+ "PLA_CLIENT_TEXT10,"
		+ "PLA_primary_account_man,"
		+ "PLA_local_account_man,"
		+ "PLA_local_account_man_backup,"
		+ "PLA_GLOBAL_ID,"
		+ "PLA_ACTIVE,"
		+ "PLA_INPUT_BY,"
		+ "PLA_AUTH_BY,"
		+ "PLA_AUTH_STATUS,"
		+ "PLA_INPUT_TIME,"
		+ "PLA_VALID_FROM,"
		+ "PLA_VALID_TO,"
		+ "PLA_DELETE_TIME,"
		+ "PLA_LEI,"
		+"PLA_STATUS"
		+ ") "
		+ "VALUES ("
		+ ":1," //PLA_INS_UPD_DEL_FLAG
		+ ":2," //PLA_PARTY_LEGAL_ID
		+ ":3," //PLA_PARTY_LEGAL_CLICODE
		+ ":4," //PLA_LEDGER_CODE
		+ ":5," //PLA_HUMAN_SHORT_NAME
		+ ":6," //PLA_FULL_LEGAL_NAME
		+":7,"
		+":8,"
		+":9,"
		+":10,"
		+":11,"
		+":14," // PLA_ANGLICISED_NAME
		+ ":15," //PLA_CO_COUNTRY_INCORP_ID
		+ ":16," //PLA_CO_COUNTRY_OF_RISK_ID
		+ ":17," //PLA_CO_COUNTRY_RESID_ID
		+ ":18," //PLA_INT_EXT_FLAG
		+ ":19," //PLA_RESIDENT_FLAG
		+ ":20," //PLA_CU_BASE_CURRENCY_ID
		+ ":21," //PLA_CU_LOCAL_CURRENCY_ID
		+ ":22," //PLA_FINANCE_CLASSIFICATION1
		+ ":23," //PLA_FINANCE_CLASSIFICATION2
		+ ":24," //PLA_GROUP_CLASSIFICATION
		+ ":25," //PLA_GROUP_SECTOR
		+ ":26," //PLA_MARKET_SECTOR
		+ ":27," //PLA_PT_PARTY_TYPE_ID
		+ "'Client Static'," //PLA_SI_SYS_INST_ID
		+ ":28," //PLA_DTY_NETTING_DOC_TYPE_ID
		+ "case :29 when '' then NULL else :30 end," //PLA_TX_TAX_CATEGORY_TYPE_ID
		+ ":31," //PLA_GUARANTOR_LEGAL_ID
		+ ":32," //PLA_COLLATERALISED
		+ ":33," //PLA_NETTABLE
		+ ":34," //PLA_CRED_RATE_CLICODE
		+ ":35," //PLA_EQUITY_STOCK_CODE
		+ ":36," //PLA_DEPOT_POSITION
		+ ":37," //PLA_STOCK_MARKET_CAP
		+ ":38," //PLA_CLIENT_TEXT1
		+ ":39," //PLA_CLIENT_TEXT2
		+ ":40," //PLA_CLIENT_TEXT3
		+ ":41," //PLA_CLIENT_TEXT4
		+ ":42," //PLA_CLIENT_TEXT5
		+ ":43," //PLA_CLIENT_TEXT6
		+ ":44," //PLA_CLIENT_TEXT7
		+ ":45," //PLA_CLIENT_TEXT8
		+ ":46," //PLA_CLIENT_TEXT9
		+ ":47," //PLA_CLIENT_TEXT10
		+ ":48," //PLA_primary_account_man
		+ ":49," //PLA_local_account_man
		+ ":50," //PLA_local_account_man_backup
	  + ":51," //PLA_GLOBAL_ID
		+ ":52," //PLA_ACTIVE
		+ ":53," //PLA_INPUT_BY
		+ "'1'," //PLA_AUTH_BY
		+ "'U'," //PLA_AUTH_STATUS
		+ "current_timestamp," //PLA_INPUT_TIME
		+ "current_timestamp," //PLA_VALID_FROM
		+ "cast('31-12-2099' as timestamp format 'DD-MM-YYYY')," //PLA_VALID_TO
		+ "NULL," //PLA_DELETE_TIME
		+":54,"
		+":55"
		+ ") "
		+ ";";

	/**
	 * Lists address, phone, fax and city columns at :7 to :14 and carries no LEI or status
	 * columns. Its text holds two statements: the insert, then a SELECT of the largest PLA_AUTH_ID
	 * in FR_AUTH_PARTY_LEGAL under the alias PLA_AUTH_ID_NEW. The caller reads that second result
	 * to get an auth id after the insert, so the driver must accept both statements in one
	 * request.
	 */
	public static final String insertPartLegalAuthRecordSQLwithSelect = "INSERT INTO "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL ("
		+ "PLA_INS_UPD_DEL_FLAG,"
		+ "PLA_PARTY_LEGAL_ID,"
		+ "PLA_PARTY_LEGAL_CLICODE,"
		+ "PLA_LEDGER_CODE,"
		+ "PLA_HUMAN_SHORT_NAME,"
		+ "PLA_FULL_LEGAL_NAME,"
		+ "PLA_ADDRESS_LINE1,"
		+ "PLA_ADDRESS_LINE2,"
		+ "PLA_ADDRESS_LINE3,"
		+ "PLA_ADDRESS_LINE4,"
		+ "PLA_ADDRESS_LINE5,"
		+ "PLA_MAIN_PHONE,"
		+ "PLA_MAIN_FAX,"
		+ "PLA_CI_CITY_ID,"
		+ "PLA_CO_COUNTRY_INCORP_ID,"
		+ "PLA_CO_COUNTRY_OF_RISK_ID,"
		+ "PLA_CO_COUNTRY_RESID_ID,"
		+ "PLA_INT_EXT_FLAG,"
		+ "PLA_RESIDENT_FLAG,"
		+ "PLA_CU_BASE_CURRENCY_ID,"
		+ "PLA_CU_LOCAL_CURRENCY_ID,"
		+ "PLA_FINANCE_CLASSIFICATION1,"
		+ "PLA_FINANCE_CLASSIFICATION2,"
		+ "PLA_GROUP_CLASSIFICATION,"
		+ "PLA_GROUP_SECTOR,"
		+ "PLA_MARKET_SECTOR,"
		+ "PLA_PT_PARTY_TYPE_ID,"
		+ "PLA_SI_SYS_INST_ID,"
		+ "PLA_DTY_NETTING_DOC_TYPE_ID,"
		+ "PLA_TX_TAX_CATEGORY_TYPE_ID,"
		+ "PLA_GUARANTOR_LEGAL_ID,"
		+ "PLA_COLLATERALISED,"
		+ "PLA_NETTABLE,"
		+ "PLA_CRED_RATE_CLICODE,"
		+ "PLA_EQUITY_STOCK_CODE,"
		+ "PLA_DEPOT_POSITION,"
		+ "PLA_STOCK_MARKET_CAP,"
		+ "PLA_CLIENT_TEXT1,"
		+ "PLA_CLIENT_TEXT2,"
		+ "PLA_CLIENT_TEXT3,"
		+ "PLA_CLIENT_TEXT4,"
		+ "PLA_CLIENT_TEXT5,"
		+ "PLA_CLIENT_TEXT6,"
		+ "PLA_CLIENT_TEXT7,"
		+ "PLA_CLIENT_TEXT8,"
		+ "PLA_CLIENT_TEXT9,"
		+ "PLA_CLIENT_TEXT10,"
		+ "PLA_primary_account_man,"
		+ "PLA_local_account_man,"
		+ "PLA_local_account_man_backup,"
		+ "PLA_GLOBAL_ID,"
		+ "PLA_ACTIVE,"
		+ "PLA_INPUT_BY,"
		+ "PLA_AUTH_BY,"
		+ "PLA_AUTH_STATUS,"
		+ "PLA_INPUT_TIME,"
		+ "PLA_VALID_FROM,"
		+ "PLA_VALID_TO,"
		+ "PLA_DELETE_TIME"
		+ ") "
		+ "VALUES ("
		+ ":1," //PLA_INS_UPD_DEL_FLAG
		+ ":2," //PLA_PARTY_LEGAL_ID
		+ ":3," //PLA_PARTY_LEGAL_CLICODE
		+ ":4," //PLA_LEDGER_CODE
		+ ":5," //PLA_HUMAN_SHORT_NAME
		+ ":6," //PLA_FULL_LEGAL_NAME
		+ ":7," //PLA_ADDRESS_LINE1
		+ ":8," //PLA_ADDRESS_LINE2
		+ ":9," //PLA_ADDRESS_LINE3
		+ ":10," //PLA_ADDRESS_LINE4
		+ ":11," //PLA_ADDRESS_LINE5
		+ ":12," //PLA_MAIN_PHONE
		+ ":13," //PLA_MAIN_FAX
		+ ":14," //PLA_CI_CITY_ID
		+ ":15," //PLA_CO_COUNTRY_INCORP_ID
		+ ":16," //PLA_CO_COUNTRY_OF_RISK_ID
		+ ":17," //PLA_CO_COUNTRY_RESID_ID
		+ ":18," //PLA_INT_EXT_FLAG
		+ ":19," //PLA_RESIDENT_FLAG
		+ ":20," //PLA_CU_BASE_CURRENCY_ID
		+ ":21," //PLA_CU_LOCAL_CURRENCY_ID
		+ ":22," //PLA_FINANCE_CLASSIFICATION1
		+ ":23," //PLA_FINANCE_CLASSIFICATION2
		+ ":24," //PLA_GROUP_CLASSIFICATION
		+ ":25," //PLA_GROUP_SECTOR
		+ ":26," //PLA_MARKET_SECTOR
		+ ":27," //PLA_PT_PARTY_TYPE_ID
		+ "'Client Static'," //PLA_SI_SYS_INST_ID
		+ ":28," //PLA_DTY_NETTING_DOC_TYPE_ID
		+ "case :29 when '' then NULL else :30 end," //PLA_TX_TAX_CATEGORY_TYPE_ID
		+ ":31," //PLA_GUARANTOR_LEGAL_ID
		+ ":32," //PLA_COLLATERALISED
		+ ":33," //PLA_NETTABLE
		+ ":34," //PLA_CRED_RATE_CLICODE
		+ ":35," //PLA_EQUITY_STOCK_CODE
		+ ":36," //PLA_DEPOT_POSITION
		+ ":37," //PLA_STOCK_MARKET_CAP
		+ ":38," //PLA_CLIENT_TEXT1
		+ ":39," //PLA_CLIENT_TEXT2
		+ ":40," //PLA_CLIENT_TEXT3
		+ ":41," //PLA_CLIENT_TEXT4
		+ ":42," //PLA_CLIENT_TEXT5
		+ ":43," //PLA_CLIENT_TEXT6
		+ ":44," //PLA_CLIENT_TEXT7
		+ ":45," //PLA_CLIENT_TEXT8
		+ ":46," //PLA_CLIENT_TEXT9
		+ ":47," //PLA_CLIENT_TEXT10
		+ ":48," //PLA_primary_account_man
		+ ":49," //PLA_local_account_man
		+ ":50," //PLA_local_account_man_backup
	  + ":51," //PLA_GLOBAL_ID
		+ ":52," //PLA_ACTIVE
		+ ":53," //PLA_INPUT_BY
		+ "'1'," //PLA_AUTH_BY
		+ "'U'," //PLA_AUTH_STATUS
		+ "current_timestamp," //PLA_INPUT_TIME
		+ "current_timestamp," //PLA_VALID_FROM
		+ "cast('31-12-2099' as timestamp format 'DD-MM-YYYY')," //PLA_VALID_TO
		+ "NULL" //PLA_DELETE_TIME
		+ ") "
		+ ";"
		+ "SELECT MAX(PLA_AUTH_ID) as PLA_AUTH_ID_NEW FROM "+uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL;";

	/**
	 * Both sides of the client code test go through UPPER, so the comparison ignores letter case.
	 * Only rows with PL_ACTIVE = 'A' can match, and the id comes back under the alias ID.
	 */
	public static final String GET_PARTY_LEGAL_ID_BY_CLIENT_CODE = "select pl_party_legal_id as ID from "
			+ uk.co.cybenex.fulcrum.sql.DatabaseUserName.getFdr() + ".fr_party_legal " +
                                       "where UPPER(pl_party_legal_clicode) = UPPER(':1') " +
			"  and PL_ACTIVE = 'A' ";

}
