package uk.co.cybenex.fulcrum.sql;

/**
 * SQL query strings and stored procedure names used on Teradata.
 */
public interface FdrConstantsTeradata {

	//
	// Book
	//
	String CHECK_UNIQUE_BOOK =
			  "select top 1 id from ( "
			+ "select bo_book_id as ID "
			+ "from " + DatabaseUserName.getFdr() + ".fr_book "
			+ "where UPPER(bo_book_name) = UPPER(''{0}'') "
			+ "union "
			+ "select boa_book_id as ID "
			+ "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
			+ "where UPPER(boa_book_name) = UPPER(''{1}'') "
			+ ") sel1 ";

    String CHECK_UNIQUE_BOOK_CLIENT_CODE =
              "select top 1 id from ( "
            + "select bo_book_id as ID from " + DatabaseUserName.getFdr() + ".fr_book "
            + "where UPPER(bo_book_clicode) = UPPER(''{0}'') "
            + "  and bo_book_id <> {1} "
            + "union "
            + "select boa_book_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_auth_book "
            + "where UPPER(boa_book_clicode) = UPPER(''{2}'') "
            + "  and boa_ins_upd_del_flag in (''I'',''U'') "
            + "  and (boa_auth_status is null or boa_auth_status = ''U'')"
            + ") sel1";

    String GET_BOOK_ID_BY_CLIENT_CODE =
              "select bo_book_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_book "
            + "where UPPER(bo_book_clicode) = UPPER(''{0}'') "
            + "  and bo_active = 'A' ";

	/**
	 * Check that the given Lookup Key and System and Instance Client Code combination are unique
	 * {0} - Lookup Key
     * {1} - System and Instance Client Code
     * {2} - Edited Lookup Key
     * {3} - Edited System and Instance Client Code
	 */
    String CHECK_UNIQUE_BOOK_LOOKUP =
          "SELECT TOP 1 ID FROM ( "
        + "SELECT BOL_BO_BOOK_ID AS ID "
        + "FROM " + DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
        + "WHERE BOL_LOOKUP_KEY = ''{0}'' "
        + "AND BOL_SIL_SYS_INST_CLICODE = ''{1}'' "
        + "UNION "
        + "SELECT BOLA_BO_BOOK_ID AS ID "
        + "FROM "
        + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
        + "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP "
        + "WHERE "
        + "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
        + "\tAND SAC_AUTH_TABLE_ROW_ID = BOLA_AUTH_ID "
        + "\tAND SAC_STATUS = ''N'' "
        + "\tAND BOLA_LOOKUP_KEY = ''{2}'' "
        + "\tAND BOLA_SIL_SYS_INST_CLICODE = ''{3}'') sel1 ";

  	/**
	 * Counts the number of instance of a Client Static Book Cross References exists for a given Book ID
	 * Counts both active records and pending records
	 * {0} - The Book ID
	 * {1} - The Book ID
	 */
    String COUNT_BOOK_CLIENT_STATIC_INSTANCES = 
    		  "SELECT COUNT(*) FROM (SELECT BOL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_BOOK_LOOKUP "
    		+ "WHERE BOL_SIL_SYS_INST_CLICODE = ''Client Static'' "
	        + "AND BOL_BO_BOOK_ID = {0} "
	        + "UNION "
	    	+ "SELECT  BOLA_LOOKUP_KEY AS LOOKUP_KEY "
        	+ "FROM "
	        + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
       	 	+ "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK_LOOKUP "
        	+ "WHERE "
        	+ "\tsac_auth_table_name = ''FR_AUTH_BOOK_LOOKUP'' "
        	+ "\tAND SAC_AUTH_TABLE_ROW_ID = BOLA_AUTH_ID "
        	+ "\tAND SAC_STATUS = ''N'' "
	        + "\tAND BOLA_BO_BOOK_ID = {1} "
	        + "\tAND BOLA_SIL_SYS_INST_CLICODE = ''Client Static'') Sel1 ";

	String DELETE_BOOK_CROSS_REFERENCES_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete_book_lookup";
	String ADD_BOOK_CROSS_REFERENCE_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_insert_book_lookup";


	String ADD_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_insert_book";
	String UPDATE_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_update_book";
	String DELETE_BOOK_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete_book";

	// FX RATES
	String FXRATES_FIELD_DATE = "FR_FXRATE_DATE";
	String FXRATES_FIELD_CURRENCY_NUMER_ID = "FR_CU_CURRENCY_NUMER_ID";
	String FXRATES_FIELD_CURRENCY_DENOM_NUMER_ID = "FR_CU_CURRENCY_DENOM_ID";
	String FXRATES_FIELD_SYS_INST_ID = "FR_SI_SYS_INST_ID";
	String FXRATES_FIELD_RATE_TYPE_ID = "FR_RTY_RATE_TYPE_ID";
	String FXRATES_FIELD_PARTY_LEGAL_ID = "FR_PL_PARTY_LEGAL_ID";
	String FXRATES_FIELD_FXRATE_DATE_FWD = "FR_FXRATE_DATE_FWD";

	String SELECT_FXRATES_BASE = ""
		+ "FX.FR_FXRATE_ID, "
		+ "CAST(FX.FR_FXRATE_DATE AS FORMAT 'dd/MM/yyyy'), "
		+ "FX.FR_CU_CURRENCY_NUMER_ID, "
		+ "FX.FR_CU_CURRENCY_DENOM_ID, "
		+ "SI.SI_SYS_INST_NAME FR_SI_SYS_INST_NAME, "
		+ "FX.FR_FX_RATE, "
		+ "FX.FR_RTY_RATE_TYPE_ID FR_RTY_RATE_TYPE_ID, "
		+ "RT.RTY_RATE_TYPE_DESCRIPTION FR_RTY_RATE_TYPE_DESCRIPTION, "
		+ "FX.FR_PL_PARTY_LEGAL_ID, "
		+ "PL.PL_FULL_LEGAL_NAME FR_PL_FULL_LEGAL_NAME, "
		+ "FX.FR_ACTIVE, "
		+ "CAST(FX.FR_FXRATE_DATE_FWD AS FORMAT 'dd/MM/yyyy'), "
		+ "FX.FR_INPUT_TIME, "
		+ "FX.FR_INPUT_BY, "
		+ "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID, "
		+ "CU1.CU_CURRENCY_ISO_CODE CURR_NUMER_ISO_CODE, "
		+ "CU2.CU_CURRENCY_ISO_CODE CURR_DENOM_ISO_CODE, "
		+ "PL.PL_PARTY_LEGAL_CLICODE FR_PL_PARTY_LEGAL_CLICODE "
		+ "FROM FR_FX_RATE FX "
		+ "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID "
		+ "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID "
		+ "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID "
		+ "LEFT JOIN FR_CURRENCY CU1 ON FX.FR_CU_CURRENCY_NUMER_ID  = CU1.CU_CURRENCY_ID "
		+ "LEFT JOIN FR_CURRENCY CU2 ON FX.FR_CU_CURRENCY_DENOM_ID  = CU2.CU_CURRENCY_ID ";

	String SELECT_FXRATES =
		SELECT_FXRATES_BASE
		+ "WHERE FR_ACTIVE = ''{1}'' ";

	String SELECT_FILTERED_FXRATES =
		"SELECT "
		+ SELECT_FXRATES_BASE.replaceAll("''", "'");

	String SELECT_FXRATE =
			"SELECT "
			+ SELECT_FXRATES_BASE
			+ " WHERE \n"
			+ " FR_FXRATE_ID = {0} ";

	String FXRATES_ORDERBY = "\n ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n";
	String SELECT_RATE_TYPES = "SELECT RTY_RATE_TYPE_ID, RTY_RATE_TYPE_DESCRIPTION \n" +
			  					 "FROM FR_RATE_TYPE \n" +
			  					 "WHERE RTY_ACTIVE = 'A'";

	String CHECK_UNIQUE_FXRATE =
			"SELECT \n"
			+ "\tcount(*) \n"
			+ "FROM FR_FX_RATE \n"
			+ "WHERE \n"
			+ "\tCAST(FR_FXRATE_DATE AS DATE) = CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'' ) \n"
			+ "\tAND FR_CU_CURRENCY_NUMER_ID = {1} \n"
			+ " \tAND FR_CU_CURRENCY_DENOM_ID = {2} \n"
			+ "\tAND FR_SI_SYS_INST_ID = ''{3}'' \n"
			+ "\tAND FR_RTY_RATE_TYPE_ID = {4} \n"
			+ "\tAND FR_PL_PARTY_LEGAL_ID = {5} \n"
			+ "\tAND CAST(FR_FXRATE_DATE_FWD AS DATE) = CAST(''{6}'' AS DATE FORMAT '' dd/MM/yyyy'')";

	String SELECT_TOLERANCE =
			"SELECT FTR_RATE_TOLERANCE \n"
			+ "FROM FR_FX_TOLERANCE_RATE \n"
			+ "WHERE \n"
			+ "    FTR_PL_PARTY_LEGAL_ID = ''{0}'' \n"
			+ "    AND FTR_CU_CURRENCY_NUMER_ID = ''{1}'' \n"
			+ "    AND FTR_CU_CURRENCY_DENOM_ID = ''{2}''";

	String SELECT_PREVIOUS_FXRATE =
			  "SELECT FR_FX_RATE \n"
		    + "FROM ( \n"
		    + "    SELECT * \n"
		    + "    FROM FR_FX_RATE \n"
		    + "    WHERE \n"
			+ "        CAST(FR_FXRATE_DATE AS DATE) <= CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'') \n"
		    + "        AND FR_CU_CURRENCY_NUMER_ID = {1} \n"
		    + "        AND FR_CU_CURRENCY_DENOM_ID = {2} \n"
		    + "        AND FR_SI_SYS_INST_ID = ''{3}'' \n"
		    + "        AND FR_RTY_RATE_TYPE_ID = {4} \n"
		    + "        AND FR_PL_PARTY_LEGAL_ID = {5} ) FX \n"
		    + "WHERE  \n"
		    + "    FR_FXRATE_DATE = ( \n"
		    + "        SELECT max(FR_FXRATE_DATE) \n"
		    + "        FROM FR_FX_RATE \n"
		    + "        WHERE \n"
			+ "\t\t\t CAST(FR_FXRATE_DATE AS DATE) = CAST( FX.FR_FXRATE_DATE AS DATE) \n"
		    + "            AND FR_CU_CURRENCY_NUMER_ID = FX.FR_CU_CURRENCY_NUMER_ID \n"
		    + "            AND FR_CU_CURRENCY_DENOM_ID = FX.FR_CU_CURRENCY_DENOM_ID \n"
		    + "            AND FR_SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID \n"
		    + "            AND FR_RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID \n"
		    + "            AND FR_PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID \n"
		    + "    )"
		    + "ORDER BY FR_FXRATE_DATE DESC";

	String SELECT_HIERARCHYTYPES_BASE = 
			"SELECT OHT_ORG_HIER_TYPE_ID,OHT_ORG_HIER_TYPE_NAME,OHT_ORG_HIER_CLIENT_CODE,OHT_ORG_HIER_CLASS,OHT_ACTIVE,COALESCE(AUTH_COUNT,0) " +
			"FROM   " +
			"FR_ORG_HIERARCHY_TYPE LEFT OUTER JOIN ( " +
			"SELECT   " +
			"COUNT(SAC_AUTH_TABLE_ROW_ID) AS AUTH_COUNT,OHTA_ORG_HIER_TYPE_ID AS ID " +
			"FROM     " +
			"( " +
			// Get all the pending new,updates and deletes from the auth hierarchy type table
			"SELECT SAC_AUTH_TABLE_ROW_ID,OHTA_ORG_HIER_TYPE_ID " +
			"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," +
			DatabaseUserName.getFdr() + ".FR_AUTH_ORG_HIERARCHY_TYPE " +
			"WHERE  SAC_STATUS = 'N' " +
			"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_HIERARCHY_TYPE' " +
			"AND OHTA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID " +
			"UNION  " +
			// Get all the pending changes from the auth node structure table
			"SELECT SAC_AUTH_TABLE_ROW_ID,ONSA_HIER_TYPE_ID " +
			"FROM   " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL," +
			DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT " +
			"WHERE  SAC_STATUS = 'N' " +
			"AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ORG_NODE_STRUCT_BATCH' " +
			"AND ONSA_AUTH_ID = SAC_AUTH_TABLE_ROW_ID " +
			") sel1 " +
		    "GROUP BY OHTA_ORG_HIER_TYPE_ID) " +
	        "sel2 " +
            "ON ID = OHT_ORG_HIER_TYPE_ID ";

	// HIERARCHYTYPES
	String HIERARCHYTYPES_FIELD_ID = "OHT_ORG_HIER_TYPE_ID";
	String HIERARCHYTYPES_FIELD_NAME = "OHT_ORG_HIER_TYPE_NAME";
	String HIERARCHYTYPES_FIELD_CODE = "OHT_ORG_HIER_CLIENT_CODE";
	String HIERARCHYTYPES_FIELD_CLASS = "OHT_ORG_HIER_CLASS";
	String HIERARCHYTYPES_FIELD_ACTIVE = "OHT_ACTIVE";

	String HIERARCHYTYPES_ORDERBY = " ORDER BY OHT_ORG_HIER_TYPE_ID";

	String DELETE_HIERARCHYTYPE_PROC_NAME = "" + DatabaseUserName.getGui() + ".pr_ui_delete";


	String SELECT_HIERARCHYTYPE = SELECT_HIERARCHYTYPES_BASE +	" WHERE " + HIERARCHYTYPES_FIELD_ID + " = :Id";

    String SELECT_HIERARCHYTYPES_AUDIT =
            "SELECT "
		        + " OHT_ORG_HIER_TYPE_ID, OHT_ORG_HIER_TYPE_IDA, OHT_ORG_HIER_TYPE_NAME, OHT_ORG_HIER_CLIENT_CODE, OHT_ACTIVE, "
		        + "OHT_INPUT_BY, OHT_AUTH_BY, OHT_AUTH_STATUS, OHT_INPUT_TIME, OHT_REP_SCHEMA_UPD, OHT_DELETE_TIME, "
		        + "OHT_ORG_HIER_CLASS, OHT_VALID_FROM, OHT_VALID_TO "
     			+ "FROM " + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE_AUD ";
	
}
