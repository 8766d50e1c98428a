package uk.co.cybenex.fulcrum.sql;

public interface FdrConstantsOracle {

	/**
	 * Queries to load the FX Rates and the rate types
	 */
	String SELECT_FXRATES_BASE = 	  
			"SELECT " +
				"FX.FR_FXRATE_ID, " +
				"to_char(FX.FR_FXRATE_DATE, 'dd/MM/yyyy'), " +
				"FX.FR_CU_CURRENCY_NUMER_ID, " +
				"FX.FR_CU_CURRENCY_DENOM_ID, " +
				"SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, " +
				"FX.FR_FX_RATE, " +
				"FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, " +
				"RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, " +
				"FX.FR_PL_PARTY_LEGAL_ID, " +
				"PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, " +
				"FX.FR_ACTIVE, " +
				"to_char(FX.FR_FXRATE_DATE_FWD, 'dd/MM/yyyy'), " +
				"FX.FR_INPUT_TIME, " +
				"FX.FR_INPUT_BY, " +
				"FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID " +
			"FROM FR_FX_RATE FX " +
				"LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID " +
				"LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID " +
				"LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID ";

	String SELECT_FXRATES = SELECT_FXRATES_BASE +
		      "WHERE FR_ACTIVE = ''{0}'' AND "
		    + "ROWNUM < TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";

	String SELECT_FILTERED_FXRATES = SELECT_FXRATES_BASE.replaceAll("''", "'");

	String SELECT_FXRATE =  SELECT_FXRATES_BASE + " WHERE \n FR_FXRATE_ID = {0} ";

	String FXRATES_ORDERBY = "\n ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n";

	String SELECT_RATE_TYPES = "SELECT RTY_RATE_TYPE_ID, RTY_RATE_TYPE_DESCRIPTION \n" +
			"FROM FR_RATE_TYPE \n" +
			"WHERE RTY_ACTIVE = 'A'";

	String CHECK_UNIQUE_FXRATE = "SELECT \n" +
			"\tcount(*) \n" +
			"FROM FR_FX_RATE \n" +
			"WHERE \n" +
			"\tFR_FXRATE_DATE = to_date(''{0}'', ''dd/MM/yyyy'') \n" +
			"\tAND FR_CU_CURRENCY_NUMER_ID = ''{1}'' \n" +
			" \tAND FR_CU_CURRENCY_DENOM_ID = ''{2}'' \n" +
			"\tAND FR_SI_SYS_INST_ID = ''{3}'' \n" +
			"\tAND FR_RTY_RATE_TYPE_ID = ''{4}'' \n" +
			"\tAND FR_PL_PARTY_LEGAL_ID = ''{5}'' \n" +
			"\tAND FR_FXRATE_DATE_FWD = to_date(''{6}'', ''dd/MM/yyyy'')";

	String SELECT_TOLERANCE = "SELECT FTR_RATE_TOLERANCE \n" +
			"FROM FR_FX_TOLERANCE_RATE \n" +
			"WHERE \n" +
			"    FTR_PL_PARTY_LEGAL_ID = ''{0}'' \n" +
			"    AND FTR_CU_CURRENCY_NUMER_ID = ''{1}'' \n" +
			"    AND FTR_CU_CURRENCY_DENOM_ID = ''{2}''"; 

	String SELECT_PREVIOUS_FXRATE = "SELECT FR_FX_RATE \n" +
			"FROM ( \n" +
			"    SELECT * \n" +
			"    FROM FR_FX_RATE \n" +
			"    WHERE \n" +
			"        FR_FXRATE_DATE <= to_date(''{0}'', '' dd/MM/yyyy'') \n" +
			"        AND FR_CU_CURRENCY_NUMER_ID = ''{1}'' \n" +
			"        AND FR_CU_CURRENCY_DENOM_ID = ''{2}'' \n" +
			"        AND FR_SI_SYS_INST_ID = ''{3}'' \n" +
			"        AND FR_RTY_RATE_TYPE_ID = ''{4}'' \n" +
			"        AND FR_PL_PARTY_LEGAL_ID = ''{5}'' ) FX \n" +
			"WHERE  \n" +
			"    FR_FXRATE_DATE = ( \n" +
			"        SELECT max(FR_FXRATE_DATE) \n" +
			"        FROM FR_FX_RATE \n" +
			"        WHERE \n" +
			"\t\t\t FR_FXRATE_DATE = FX.FR_FXRATE_DATE \n" +
			"            AND FR_CU_CURRENCY_NUMER_ID = FX.FR_CU_CURRENCY_NUMER_ID \n" +
			"            AND FR_CU_CURRENCY_DENOM_ID = FX.FR_CU_CURRENCY_DENOM_ID \n" +
			"            AND FR_SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID \n" +
			"            AND FR_RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID \n" +
			"            AND FR_PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID \n" +
			"    )ORDER BY FR_FXRATE_DATE DESC";



	/**
	 * Queries to load the Hierarchy Types
	 */
	String SELECT_HIERARCHYTYPES_BASE = "SELECT OHT_ORG_HIER_TYPE_ID,OHT_ORG_HIER_TYPE_NAME,OHT_ORG_HIER_CLIENT_CODE,OHT_ORG_HIER_CLASS,OHT_ACTIVE,NVL(AUTH_COUNT,0) " +
	"FROM   FR_ORG_HIERARCHY_TYPE " +
	"LEFT OUTER JOIN ( " +
	"SELECT   COUNT(SAC_AUTH_TABLE_ROW_ID) AS AUTH_COUNT,OHTA_ORG_HIER_TYPE_ID AS ID " +
	"FROM     ( " +
	"SELECT SAC_AUTH_TABLE_ROW_ID,OHTA_ORG_HIER_TYPE_ID " +
	"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_HIERARCHY_TYPE " +
	"WHERE  SAC_STATUS = 'N' " +
	"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_HIERARCHY_TYPE' " +
	"AND TO_CHAR(OHTA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID " +
	"UNION  " +
	"SELECT SAC_AUTH_TABLE_ROW_ID,ONSA_HIER_TYPE_ID " +
	"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT " +
	"WHERE  SAC_STATUS = 'N' " +
	"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_NODE_STRUCT_BATCH' " +
	"AND TO_CHAR(ONSA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID " +
	") " +
	"GROUP BY OHTA_ORG_HIER_TYPE_ID) " +
	"ON ID = OHT_ORG_HIER_TYPE_ID ";
    
    /* The fields def names */
    String HIERARCHYTYPES_FIELD_ID			= "OHT_ORG_HIER_TYPE_ID";
    String HIERARCHYTYPES_FIELD_NAME = "OHT_ORG_HIER_TYPE_NAME";
    String HIERARCHYTYPES_FIELD_CODE = "OHT_ORG_HIER_CLIENT_CODE";
    String HIERARCHYTYPES_FIELD_CLASS = "OHT_ORG_HIER_CLASS";
    String HIERARCHYTYPES_FIELD_ACTIVE	= "OHT_ACTIVE";
    
    /* The orderBys to use in the queries */
    String HIERARCHYTYPES_ORDERBY = " ORDER BY OHT_ORG_HIER_TYPE_ID";

    /* The name of the stored proc to delete Hierarchy Types */
    String DELETE_HIERARCHYTYPE_PROC_NAME = "" + DatabaseUserName.getGui() + ".PG_UI_STAT_HIERARCHYTYPES.pr_ui_delete";
    
    /* The query to return a single Hierarchy Type */
    String SELECT_HIERARCHYTYPE =  SELECT_HIERARCHYTYPES_BASE + " WHERE " + HIERARCHYTYPES_FIELD_ID + " = :Id";
    
    /* The query to read the Hierarchy Types audit rows */
    String SELECT_HIERARCHYTYPES_AUDIT = "SELECT  OHT_ORG_HIER_TYPE_ID, OHT_ORG_HIER_TYPE_IDA, OHT_ORG_HIER_TYPE_NAME, OHT_ORG_HIER_CLIENT_CODE, OHT_ACTIVE, OHT_INPUT_BY, OHT_AUTH_BY, OHT_AUTH_STATUS, OHT_INPUT_TIME, OHT_REP_SCHEMA_UPD, OHT_DELETE_TIME, OHT_ORG_HIER_CLASS FROM " + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE_AUD ";

    
    /**
     * Queries to load the Entity Schemas
     */
    String SELECT_ENTITY_SCHEMAS_BASE = 
			"SELECT \n" +
			"ES_ENTITY_SCHEMA_ID, \n" +
			"ES_PL_GL_ENTITY, \n" +
			"PL_FULL_LEGAL_NAME, \n" +
			"ES_LEDGER, \n" +
			"ES_FGA_GAAP, \n" +
			"FGA_GAAP_NAME, \n" +
			"ES_PS_POSTING_SCHEMA, \n" +
			"ES_VALID_FROM, \n" +
			"ES_VALID_TO, \n" +
			"ES_ACTIVE, \n" +
			"ES_ACTION, \n" +
			"ES_INPUT_BY, \n" +
			"ES_INPUT_TIME, \n" +
			"ES_DELETE_TIME, \n" +
			"ES_AUTH_BY, \n" +
			"ES_AUTH_STATUS, \n" +
			"NVL(AUTH_COUNT,0) \n" +
			"FROM \n" +
			"FR_ENTITY_SCHEMA \n" +
			"LEFT JOIN FR_PARTY_LEGAL ON \n" +
			"ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n" +
			"LEFT JOIN FR_GAAP ON \n" +
			"ES_FGA_GAAP = FGA_GAAP_ID \n" +
			"LEFT OUTER JOIN \n" +
			"(SELECT COUNT(SAC_AUTH_TABLE_ROW_ID)  AS AUTH_COUNT, \n" +
			"ESA_ENTITY_SCHEMA_ID AS ENTITY_ID \n" +
			"FROM (SELECT SAC_AUTH_TABLE_ROW_ID, \n" +
			"ESA_ENTITY_SCHEMA_ID \n" +
			"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, \n" +
			"" + DatabaseUserName.getFdr() + ".FR_AUTH_ENTITY_SCHEMA \n" +
			"WHERE  SAC_STATUS = 'N' \n" +
			"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ENTITY_SCHEMA' \n" +
			"AND TO_CHAR(ESA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID) \n" +
			"GROUP BY ESA_ENTITY_SCHEMA_ID) \n" + 
			"ON ENTITY_ID = ES_ENTITY_SCHEMA_ID \n";

    String ENTITYSCHEMAS_ORDERBY = "\n ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n";

    String SELECT_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE +
			"WHERE \n" +
			"ES_ACTIVE = 'A' \n";

    String SELECT_FILTERED_ENTITY_SCHEMAS = SELECT_ENTITY_SCHEMAS_BASE.replaceAll("''", "'");

    String SELECT_ENTITY_SCHEMA =  SELECT_ENTITY_SCHEMAS_BASE + "WHERE ES_ENTITY_SCHEMA_ID = :entitySchemaId";

    String SELECT_ENTITY_SCHEMAS_AUD = "SELECT \n" +
			"ES_ENTITY_SCHEMA_IDA, \n" +
			"ES_ENTITY_SCHEMA_ID, \n" +
			"ES_PL_GL_ENTITY, \n" +
			"PL_FULL_LEGAL_NAME, \n" +
			"ES_LEDGER, \n" +
			"ES_FGA_GAAP, \n" +
			"FGA_GAAP_NAME, \n" +
			"ES_PS_POSTING_SCHEMA, \n" +
			"ES_VALID_FROM, \n" +
			"ES_VALID_TO, \n" +
			"ES_ACTIVE, \n" +
			"ES_ACTION, \n" +
			"ES_INPUT_BY, \n" +
			"ES_INPUT_TIME, \n" +
			"ES_DELETE_TIME, \n" +
			"ES_AUTH_BY, \n" +
			"ES_AUTH_STATUS, \n" +
			"ES_REP_SCHEMA_UPD \n" +
			"FROM \n" +
			"FR_ENTITY_SCHEMA_AUD \n" +
			"LEFT JOIN FR_PARTY_LEGAL ON \n" +
			"ES_PL_GL_ENTITY = PL_PARTY_LEGAL_ID \n" +
			"LEFT JOIN FR_GAAP ON \n" +
			"ES_FGA_GAAP = FGA_GAAP_ID \n";

    /* The fields def names */
    String ENTITYSCHEMAS_FIELD_ID			= "ES_ENTITY_SCHEMA_ID";
    String ENTITYSCHEMAS_FIELD_PARTY_LEGAL	= "ES_PL_GL_ENTITY";
    String ENTITYSCHEMAS_FIELD_LEDGER		= "ES_LEDGER";
    String ENTITYSCHEMAS_FIELD_POSTING_SCHEMA	= "ES_PS_POSTING_SCHEMA";
    
    /* The name of the stored proc to delete Entity Schemas */
    String DELETE_ENTITYSCHEMAS_PROC_NAME = "" + DatabaseUserName.getGui() + ".pg_ui_stat_ent_schemas.pr_ui_delete_entities";

    /* The name of the stored proc to purge Entity Schemas */
    String PURGE_ENTITYSCHEMAS_PROC_NAME = "" + DatabaseUserName.getGui() + ".pg_ui_stat_ent_schemas.pr_ui_purge_entities";

    /* The name of the stored proc to insert Entity Schemas */
    String INSERT_ENTITYSCHEMAS_PROC_NAME = "" + DatabaseUserName.getGui() + ".pg_ui_stat_ent_schemas.pr_ui_insert_entity";
    
    /* The name of the stored proc to update Entity Schemas */
    String UPDATE_ENTITYSCHEMAS_PROC_NAME = "" + DatabaseUserName.getGui() + ".pg_ui_stat_ent_schemas.pr_ui_update_entity";

    String SELECT_LEDGERS_LIST =
    		"SELECT SL_LEDGER_NAME, SL_LEDGER_DESCRIPTION \n" + 
    		"FROM " + DatabaseUserName.getFdr() + ".SLR_LEDGERS \n" +
			"ORDER BY 1 ASC\n";
    
    String SELECT_GAAPS_LIST =
			"SELECT FGA_GAAP_ID, FGA_GAAP_NAME \n" +
			"FROM FR_GAAP \n" +
			"ORDER BY 1 ASC \n";

    String CHECK_UNIQUE_ENTITY_SCHEMA =
			"SELECT \n" +
			    "(" + 
    			"SELECT COUNT(*) FROM FR_ENTITY_SCHEMA \n" +
				"WHERE ES_PL_GL_ENTITY = ''{0}'' \n" +
				"AND ES_LEDGER = ''{1}'' \n" +
				"AND ES_PS_POSTING_SCHEMA = ''{2}'' \n" +
				"AND ES_FGA_GAAP = ''{3}'' \n" +
				"AND ES_ENTITY_SCHEMA_ID != ''{4}'') \n" +
			    "+ \n" +
			    "(" +
				"SELECT COUNT(*) FROM FR_AUTH_ENTITY_SCHEMA \n" +
				"WHERE ESA_PL_GL_ENTITY = ''{5}'' \n" +
				"AND ESA_LEDGER = ''{6}'' \n" +
				"AND ESA_PS_POSTING_SCHEMA = ''{7}'' \n" +
				"AND ESA_FGA_GAAP = ''{8}'' \n" +
				"AND ESA_ACTION = ''I'' \n" +
				"AND ESA_AUTH_STATUS = ''U'') \n" +
			"FROM DUAL ";
}
