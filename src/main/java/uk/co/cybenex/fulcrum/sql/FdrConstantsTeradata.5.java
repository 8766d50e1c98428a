package uk.co.cybenex.fulcrum.sql;

/**
 * SQL text constants for Teradata: query strings and stored procedure names for
 * entity schemas, internal processing entities (IPEs), their cross references
 * and posting drivers.
 */
public interface FdrConstantsTeradata {


	// ENTITY SCHEMAS
	String SELECT_ENTITY_SCHEMAS_BASE = "SELECT \n"
		+ "ES_ENTITY_SCHEMA_ID, \n"
		+ "ES_PL_GL_ENTITY, \n"
		+ "PL_FULL_LEGAL_NAME, \n"
		+ "ES_LEDGER, \n"
		+ "ES_FGA_GAAP, \n"
		+ "FGA_GAAP_NAME, \n"
		+ "ES_PS_POSTING_SCHEMA, \n"
		+ "ES_VALID_FROM, \n"
		+ "ES_VALID_TO, \n"
		+ "ES_ACTIVE, \n"
		+ "ES_ACTION, \n"
		+ "ES_INPUT_BY, \n"
		+ "ES_INPUT_TIME, \n"
		+ "ES_DELETE_TIME, \n"
		+ "ES_AUTH_BY, \n"
		+ "ES_AUTH_STATUS, \n"
		// -- this field can be NULL when no pending
		// authorisations. Therefore need to
		// convert to zero using COALESCE
		+ "COALESCE(AUTH_COUNT,0), \n"
		+ "PL_PARTY_LEGAL_CLICODE \n"
		+ "FROM \n"
		+ "FR_ENTITY_SCHEMA \n"
		+ "LEFT JOIN FR_PARTY_LEGAL ON \n"
		+ "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n"
		+ "LEFT JOIN FR_GAAP ON \n"
		+ "ES_FGA_GAAP = FGA_GAAP_ID \n"
		+ "LEFT OUTER JOIN \n"
		+ "(SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n"
		+ "ESA_ENTITY_SCHEMA_ID AS ENTITY_ID \n"
		+ "FROM (SELECT SAC_AUTH_TABLE_ROW_ID, \n"
		+ "ESA_ENTITY_SCHEMA_ID \n"
		+ "FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n"
		+ "" + DatabaseUserName.getFdr() + ".FR_AUTH_ENTITY_SCHEMA \n"
		+ "WHERE  SAC_STATUS = 'N' \n"
		+ "AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ENTITY_SCHEMA' \n"
		+ "AND ESA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1 \n"
		+ "GROUP BY ESA_ENTITY_SCHEMA_ID) sel2\n"
		+ "ON ENTITY_ID = ES_ENTITY_SCHEMA_ID \n";

	String ENTITYSCHEMAS_ORDERBY = "\n" +
		" ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n";

	String SELECT_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE +
		"WHERE \n"
			+ "ES_ACTIVE = 'A' \n";

	String SELECT_FILTERED_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE.replaceAll("''", "'");

	String SELECT_ENTITY_SCHEMA = SELECT_ENTITY_SCHEMAS_BASE +
		"WHERE ES_ENTITY_SCHEMA_ID = :entitySchemaId";

	// ENTITY SCHEMAS AUDIT
	String SELECT_ENTITY_SCHEMAS_AUD = "SELECT \n"
			+ "ES_ENTITY_SCHEMA_IDA, \n"
			+ "ES_ENTITY_SCHEMA_ID, \n"
			+ "ES_PL_GL_ENTITY, \n"
			+ "PL_FULL_LEGAL_NAME, \n"
			+ "ES_LEDGER, \n"
			+ "ES_FGA_GAAP, \n"
			+ "FGA_GAAP_NAME, \n"
			+ "ES_PS_POSTING_SCHEMA, \n"
			+ "ES_VALID_FROM, \n"
			+ "ES_VALID_TO, \n"
			+ "ES_ACTIVE, \n"
			+ "ES_ACTION, \n"
			+ "ES_INPUT_BY, \n"
			+ "ES_INPUT_TIME, \n"
			+ "ES_DELETE_TIME, \n"
			+ "ES_AUTH_BY, \n"
			+ "ES_AUTH_STATUS, \n"
			+ "ES_REP_SCHEMA_UPD, \n"
			+ "PL_PARTY_LEGAL_CLICODE \n"
			+ "FROM \n"
			+ "FR_ENTITY_SCHEMA_AUD \n"
			+ "LEFT JOIN FR_PARTY_LEGAL ON \n"
			+ "ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n"
			+ "LEFT JOIN FR_GAAP ON \n"
			+ "ES_FGA_GAAP = FGA_GAAP_ID \n" ;
	
	// Entity Schemas Table Field Names
	String ENTITYSCHEMAS_FIELD_ID = "ES_ENTITY_SCHEMA_ID";
	String ENTITYSCHEMAS_FIELD_PARTY_LEGAL = "ES_PL_GL_ENTITY";
	String ENTITYSCHEMAS_FIELD_LEDGER = "ES_LEDGER";
	String ENTITYSCHEMAS_FIELD_POSTING_SCHEMA = "ES_PS_POSTING_SCHEMA";
	String ENTITYSCHEMAS_FIELD_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";
	
	// Entity Schemas Stored Procedures
	String DELETE_ENTITYSCHEMAS_PROC_NAME =  DatabaseUserName.getGui() + ".pr_ui_delete_entities";
	
	String PURGE_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_purge_entities";
	String INSERT_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_entity";
	String UPDATE_ENTITYSCHEMAS_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_entity";

	// Entity Schemas Combo Boxes
	String SELECT_LEDGERS_LIST = "SELECT SL_LEDGER_NAME, SL_LEDGER_DESCRIPTION \n" +
		"FROM " + DatabaseUserName.getSlr() + ".SLR_LEDGERS \n" +
		"ORDER BY 1 ASC\n";

	String SELECT_GAAPS_LIST = "SELECT FGA_GAAP_ID, FGA_GAAP_NAME \n" +
		"FROM FR_GAAP \n" +
		"ORDER BY 1 ASC \n";

	// To check that the combination of Party Legal, Ledger, Posting Schema and GAAP is unique.
	String CHECK_UNIQUE_ENTITY_SCHEMA = "SELECT sum(COUNT_ALL) AS COUNT_ALL FROM\n"
			+ "(SELECT COUNT(*) COUNT_ALL FROM FR_ENTITY_SCHEMA \n"
			+ "WHERE ES_PL_GL_ENTITY = {0} \n"
			+ "AND ES_LEDGER = ''{1}'' \n"
			+ "AND ES_PS_POSTING_SCHEMA = ''{2}'' \n"
			+ "AND ES_FGA_GAAP = ''{3}'' \n"
			+ "AND ES_ENTITY_SCHEMA_ID <> ''{4}''\n"
			+ "UNION \n"
			+ "SELECT COUNT(*) COUNT_ALL FROM FR_AUTH_ENTITY_SCHEMA \n"
			+ "WHERE ESA_PL_GL_ENTITY = {5} \n"
			+ "AND ESA_LEDGER = ''{6}'' \n"
			+ "AND ESA_PS_POSTING_SCHEMA = ''{7}'' \n"
			+ "AND ESA_FGA_GAAP = ''{8}'' \n"
			+ "AND ESA_ACTION = ''I'' \n"
			+ "AND ESA_AUTH_STATUS = ''U'') sel1\n";

// Internal Processing Entity SQL Queries
	
	// IPEs Stored Procedures
	String DELETE_IPES_PROC_NAME =  DatabaseUserName.getGui() + ".pr_ui_delete_ipes";
	
	String INSERT_IPES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_ipe";
	String UPDATE_IPES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_update_ipe";
		
	String SELECT_IPE_BASE = "    IPE_INTERNAL_ENTITY_ID,\n" +
		"    IPE_CU_BASE_CURRENCY_ID,\n" +
		"    IPE_ENTITY_REPORT_NAME,\n" +
		"    IPE_PL_PARTY_LEGAL_ID,\n\t" +
		" PL_FULL_LEGAL_NAME,\n" +
		"    IPE_IPET_ENTITY_TYPE_ID,\n" +
		"    IPET_INTERNAL_PROC_ENTITY_DESC,\n" +
		"    IPE_ENTITY_CLIENT_CODE,\n" +
		"    IPE_ENTITY_LEDGER_CODE,\n" +
		"    IPE_ACTIVE,\n" +
		"    COALESCE(AUTH_COUNT,0),\n" +
		"\t PL_PARTY_LEGAL_CLICODE,\n" +
		"    CU_CURRENCY_ISO_CODE \n" +
		"FROM\n" +
		"    FR_INTERNAL_PROC_ENTITY\n" +
		"LEFT OUTER JOIN\n" +
		"    FR_CURRENCY\n" +
		"ON\n" +
		"    IPE_CU_BASE_CURRENCY_ID = CU_CURRENCY_ID\n" +
		"LEFT OUTER JOIN\n" +
		"    FR_INTERNAL_PROC_ENTITY_TYPE\n" +
		"ON\n" +
		"    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID\n" +
		"LEFT OUTER JOIN\n" +
		"\t FR_PARTY_LEGAL\n" +
		"ON\n" +
		"\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID\n" +
		"LEFT OUTER JOIN\n" +
		"    (SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT,\n" +
		"            IPEA_INTERNAL_ENTITY_ID AS IPE_ID\n" +
		"     FROM (SELECT SAC_AUTH_TABLE_ROW_ID,\n" +
		"                  IPEA_INTERNAL_ENTITY_ID\n" +
		"           FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL,\n" +
		"                  " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY\n" +
		"           WHERE  SAC_STATUS = 'N'\n" +
		"                  AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY'\n" +
		"                  AND IPEA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
		"			UNION ALL \n" +
		"			SELECT SAC_AUTH_TABLE_ROW_ID, \n" +
		"				IPELA_IPE_INTERNAL_ENTITY_ID AS IPEA_INTERNAL_ENTITY_ID \n" +
		"			FROM \n" +
		"				" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
		"				" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
		"			WHERE SAC_STATUS = 'N'\n" +
		"				AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY_LOOKUP'\n" +
		"				AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1\n" +
		"           GROUP BY IPEA_INTERNAL_ENTITY_ID) sel2\n" +
		"ON IPE_ID = IPE_INTERNAL_ENTITY_ID\n";

	String SELECT_IPES = "SELECT\n" + SELECT_IPE_BASE;

	String IPES_ORDERBY = "\n" +
		" ORDER BY UPPER(IPE_ENTITY_CLIENT_CODE) \n";

	String SELECT_IPES_AUD = "SELECT \n" +
		"    IPE_INTERNAL_ENTITY_ID, \n" +
		"    IPE_CU_BASE_CURRENCY_ID, \n" +
		"    IPE_ENTITY_REPORT_NAME, \n" +
		"    IPE_PL_PARTY_LEGAL_ID, \n" +
		"	 PL_PARTY_LEGAL_CLICODE, \n" +
		"    IPE_IPET_ENTITY_TYPE_ID, \n" +
		"    IPET_INTERNAL_PROC_ENTITY_DESC, \n" +
		"    IPE_ENTITY_CLIENT_CODE, \n" +
		"    IPE_ENTITY_LEDGER_CODE, \n" +
		"    IPE_ACTIVE, \n" +
		"    IPE_REP_SCHEMA_UPD, \n" +
		"    IPE_INPUT_TIME, \n" +
		"    IPE_DELETE_TIME, \n" +
		"    IPE_AUTH_BY, \n" +
		"    IPE_AUTH_STATUS, \n" +
		"    IPE_INPUT_BY, \n" +
		"    CU_CURRENCY_ISO_CODE, \n" +
		"\t IPE_VALID_FROM, " +
		"\t IPE_VALID_TO\t" +
		"FROM \n" +
		"    FR_INTERNAL_PROC_ENTITY_AUD \n" +
		"LEFT OUTER JOIN \n" +
		"    FR_INTERNAL_PROC_ENTITY_TYPE \n" +
		"ON \n" +
		"    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID \n" +
		"LEFT OUTER JOIN\n" +
		"    FR_CURRENCY\n" +
		"ON\n" +
		"    IPE_CU_BASE_CURRENCY_ID = CU_CURRENCY_ID\n" +
		"LEFT OUTER JOIN \n" +
		"	 FR_PARTY_LEGAL \n" +
		"ON \n" +
		"	 IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID \n";

	String SELECT_IPE = "SELECT\n" + SELECT_IPE_BASE +
		" WHERE IPE_INTERNAL_ENTITY_ID = :ipeId";

	// Entity Types
	String SELECT_ENTITY_TYPES_LIST =  "SELECT IPET_INTERNAL_PROC_ENT_TYPE_ID, IPET_INTERNAL_PROC_ENTITY_DESC \n" +
		"FROM FR_INTERNAL_PROC_ENTITY_TYPE \n" +
		"ORDER BY 1 ASC \n";

// -- ****************************************************************
// ***
// -- IPE Cross References and auth enabled versions
// ***
// -- ****************************************************************
	
//IPE_Cross_Reference SQL Queries
	
	// IPE Lookup
	String SELECT_IPE_CROSS_REFERENCE = "\n" +
		"IPEL_LOOKUP_KEY, \n" +
		"IPEL_IPE_INTERNAL_ENTITY_ID, \n" +
		"IPEL_SIL_SYS_INST_CLICODE, \n" +
		"IPEL_INPUT_TIME, \n" +
		"IPEL_INPUT_BY \n" +
		"FROM \n" +
		"FR_INT_PROC_ENTITY_LOOKUP \n" +
		"WHERE \n" +
		"IPEL_IPE_INTERNAL_ENTITY_ID = {1} \n";

	// Check for unique xref values
	String CHECK_UNIQUE_IPE_LOOKUP = "SELECT TOP 1 ID FROM ( SELECT IPEL_IPE_INTERNAL_ENTITY_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_INT_PROC_ENTITY_LOOKUP " +
			"WHERE IPEL_LOOKUP_KEY = ''{0}'' " +
			"	AND IPEL_SIL_SYS_INST_CLICODE = ''{1}'' " +
			"UNION " +
			"SELECT IPELA_IPE_INTERNAL_ENTITY_ID AS ID " +
			"FROM \n" +
			"	" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
			"	" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
			"WHERE SAC_STATUS = 'N'\n" +
			"	AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY_LOOKUP'\n" +
			"	AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
			"	AND IPELA_LOOKUP_KEY = ''{2}'' " +
			"	AND IPELA_SIL_SYS_INST_CLICODE = ''{3}'') sel1";

	// Check for unique IPE Client Code values
	String CHECK_UNIQUE_IPE_CLIENT_CODE =  "select top 1 id from (select IPE_INTERNAL_ENTITY_ID as ID from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
	"where UPPER(IPE_ENTITY_CLIENT_CODE) = UPPER(''{0}'') " +
	"and IPE_INTERNAL_ENTITY_ID <> {1} " +
	"union " +
	"select IPEA_INTERNAL_ENTITY_ID as ID " +
	"from " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY " +
	"where (UPPER(IPEA_ENTITY_CLIENT_CODE) = UPPER(''{2}'') " +
	"and ipea_ins_upd_del_flag in (''I'',''U'') " +
	"and IPEA_INTERNAL_ENTITY_ID <> {3} " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'') ) " +
	"or" +
	"(UPPER(IPEA_ENTITY_CLIENT_CODE) = UPPER(''{4}'') " +
	"and ipea_ins_upd_del_flag in ('I') " +
	"and IPEA_INTERNAL_ENTITY_ID = {5} " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'')) " +
	") sel1";

	String CHECK_UNIQUE_IPE_ID = "select top 1 id from (select IPE_INTERNAL_ENTITY_ID as ID from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
	"where IPE_INTERNAL_ENTITY_ID = {0} " +
	"union " +
	"select IPEA_INTERNAL_ENTITY_ID as ID " +
	"from " + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY " +
	"where IPEA_INTERNAL_ENTITY_ID = {1} " +
	"and ipea_ins_upd_del_flag in (''I'',''U'') " +
	"and (ipea_auth_status is null or ipea_auth_status = ''U'') " +
	") sel1";

	// Count static instances on an IPE
	String COUNT_IPE_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) FROM (SELECT IPEL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_INT_PROC_ENTITY_LOOKUP " +
	"WHERE IPEL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
	"AND IPEL_IPE_INTERNAL_ENTITY_ID = {0} " +
	"UNION " +
	"SELECT  IPELA_LOOKUP_KEY AS LOOKUP_KEY " +
	"FROM \n" +
	"	" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
	"	" + DatabaseUserName.getFdr() + ".FR_AUTH_INT_ENTITY_LOOKUP \n" +
	"WHERE SAC_STATUS = 'N'\n" +
	"	AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_INT_ENTITY_LOOKUP'\n" +
	"	AND IPELA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID\n" +
	"	AND IPELA_SIL_SYS_INST_CLICODE = ''Client Static'' " +
	"	AND IPELA_IPE_INTERNAL_ENTITY_ID = {1} ) sel1";

	// IPE Cross Reference Stored Procedures
	String DELETE_IPE_CROSS_REFERENCES_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_delete_ipe_lookup";
	
	String ADD_IPE_CROSS_REFERENCE_PROC_NAME = DatabaseUserName.getGui() + ".pr_ui_insert_ipe_lookup";

	// -- ****************************************************************
	// ***
	// -- Posting Driver tab and auth enabled versions
	// ***
	// -- ****************************************************************
	
	String SELECT_POSTINGDRIVERS_BASE = "SELECT PD_POSTING_DRIVER_ID, \n" +
		"        PD_POSTING_SCHEMA, \n" +
		"        PD_AET_EVENT_TYPE, \n" +
		"        PD_SUB_EVENT, \n" +
		"        PD_AMOUNT_TYPE, \n" +
		"        PD_POSTING_CODE, \n" +
		"        PD_DR_OR_CR, \n" +
		"        PD_HOPPER, \n" +
		"        PD_FIELD1, \n" +
		"        PD_FIELD2, \n" +
		"        PD_TRANSACTION_NO, \n" +
		"        PD_NEGATE_FLAG1, \n" +
		"        PD_NEGATE_FLAG2, \n" +
		"        PD_JOURNAL_TYPE, \n" +
		"        PD_REVERSE_FLAG, \n" +
		"        PD_REV_DATE_TYPE_FLAG, \n" +
		"        PD_REVERSE_CALENDAR, \n" +
		"        PD_REVERSE_INCREMENT, \n" +
		"        PD_BASE_CONVERT_FLAG, \n" +
		"        PD_LOCAL_CONVERT_FLAG, \n" +
		"        PD_COMMENT, \n" +
		"        PD_ACCOUNT_TYPE, \n" +
		"        PD_VALID_FROM, \n" +
		"        PD_VALID_TO, \n" +
		"        PD_ACTIVE, \n" +
		"        PD_ACTION, \n" +
		"        PD_INPUT_BY, \n" +
		"        PD_INPUT_TIME, \n" +
		"        PD_DELETE_TIME, \n" +
		"        PD_AUTH_BY, \n" +
		"        PD_AUTH_STATUS, \n" +
		"        PD_CLIENT_TYPE_1, \n" +
		"        PD_CLIENT_TYPE_2, \n" +
		"        PD_CLIENT_TYPE_3, \n" +
		"        PD_DATE_TYPE, \n" +
		"        PD_CURRENCY_TYPE, \n" +
		"        PD_BOOK_TYPE, \n" +
		"        PD_CLIENT_MAPPING_1, \n" +
		"        PD_CLIENT_MAPPING_2, \n" +
		"        PD_CLIENT_MAPPING_3, \n" +
		"\t\t PD_KEEP_SIGNAGE, \n" +
		"        AET_ACC_EVENT_LONG_DESC, \n" +
		"        AET_INSTRUMENT_TYPE, \n" +
		"        AET_ACC_EVENT_TYPE_NAME, \n" +
		"        COALESCE(AUTH_COUNT,0), \n" +
		"        CA_CALENDAR_NAME, \n" +
		"         PS_POSTING_SCHEMA_GROUP \n" +
		" FROM   " + DatabaseUserName.getFdr() + ".FR_POSTING_DRIVER \n" +
		"        LEFT JOIN FR_ACC_EVENT_TYPE \n" +
		"          ON (PD_AET_EVENT_TYPE = AET_ACC_EVENT_TYPE_ID) \n" +
		"        LEFT OUTER JOIN (SELECT   COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n" +
		"                                  APD_POSTING_DRIVER_ID         AS DRIVER_ID \n" +
		"                         FROM     (SELECT SAC_AUTH_TABLE_ROW_ID, \n" +
		"                                          APD_POSTING_DRIVER_ID \n" +
		"                                   FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
		"                                          " + DatabaseUserName.getFdr() + ".FR_AUTH_POSTING_DRIVER \n" +
		"                                   WHERE  SAC_STATUS = 'N' \n" +
		"                                          AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_POSTING_DRIVER' \n" +
		"                                          AND APD_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) sel1 \n" +
		"                         GROUP BY APD_POSTING_DRIVER_ID) sel2 \n" +
		"          ON DRIVER_ID = PD_POSTING_DRIVER_ID \n" +
		"        LEFT JOIN FR_CALENDAR on CA_CALENDAR_NAME = PD_REVERSE_CALENDAR\n" +
		"        LEFT JOIN FR_POSTING_SCHEMA on PD_POSTING_SCHEMA = PS_POSTING_SCHEMA\n";
}
