package uk.co.cybenex.fulcrum.sql;

/**
 * Oracle SQL queries and statements for GL account, GL account alias and lookup data.
 */
public interface FdrConstantsOracle {

	static final String GL_ACC_SELECT_ACCOUNT_ALIASES =
			"SELECT GL_ACCOUNT_ALIAS, " +		//0
			"       GL_GA_ACCOUNT_CODE, " +		//1
			"       GL_ACCOUNT_ALIAS_DESC, " +	//2
			"       GL_ACC_ALIAS_ID, " +		//3
			"       GL_AUTH_BY, " +				//4
			"       GL_AUTH_STATUS, " + 		//5
			"       GL_INPUT_TIME, " +			//6
			"       GL_VALID_FROM, " +			//7
			"       GL_VALID_TO, " +			//8
			"       GL_DELETE_TIME, " +			//9
			"       GL_INPUT_BY, " +			//10
			"       GL_ACTIVE " +				//11
			"  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_ALIAS" +
			" WHERE GL_GA_ACCOUNT_CODE = ? ";

	static final String GL_ACC_SELECT_ACCOUNT_AUDIT_ALL =
			"SELECT * FROM (SELECT GAA_ACCOUNT_CODE AS GA_ACCOUNT_CODE, " +
			"      GAA_ACCOUNT_NAME AS GA_ACCOUNT_NAME, " +
			"      GAA_ACCOUNT_TYPE AS GA_ACCOUNT_TYPE, " +
			"       GAA_EVENT AS GA_EVENT, " +
			"       GAA_PROFIT_LOSS_CLITYPE1 AS GA_PROFIT_LOSS_CLITYPE1, " +
			"       GAA_ACCOUNT_ADJUSTMENT_TYPE AS GA_ACCOUNT_ADJUSTMENT_TYPE, " +
			"       GAA_ACCOUNT_PARENT AS GA_ACCOUNT_PARENT, " +
			"       GAA_ACCOUNT_ID AS GA_ACCOUNT_ID, " +
			"       GAA_ACTIVE AS GA_ACTIVE, " +
			"       GAA_AUTH_BY AS GA_AUTH_BY, " +
			"       GAA_AUTH_STATUS AS GA_AUTH_STATUS, " +
			"       GAA_INPUT_TIME AS GA_INPUT_TIME, " +
			"       GAA_VALID_FROM AS GA_VALID_FROM, " +
			"       GAA_VALID_TO AS GA_VALID_TO, " +
			"       GAA_DELETE_TIME AS GA_DELETE_TIME, " +
			"       GAA_INPUT_BY AS GA_INPUT_BY, " +
			"       GAA_CONTROL_ACCOUNT_FLAG AS GA_CONTROL_ACCOUNT_FLAG, " +
			"       GAA_ACCOUNT_REPORTING_TYP2 AS GA_ACCOUNT_REPORTING_TYP2, " +
			"       GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT1, " +
			"       GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT2, " +
			"       GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT3, " +
			"       GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT4, " +
			"       GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT5, " + 
			"       GAA_CLIENT_TEXT1 AS GA_CLIENT_TEXT6, " + 
			"       GAA_CLIENT_TEXT2 AS GA_CLIENT_TEXT7, " +
			"       GAA_CLIENT_TEXT3 AS GA_CLIENT_TEXT8, " +
			"       GAA_CLIENT_TEXT4 AS GA_CLIENT_TEXT9, " +
			"       GAA_CLIENT_TEXT5 AS GA_CLIENT_TEXT10, " +
			"       GAA_ACCOUNT_OWNER AS GA_ACCOUNT_OWNER, " +
			"       GAA_ACCOUNT_GROUPING AS GA_ACCOUNT_GROUPING, " +
			"       GAA_ACCOUNT_CLASS AS GA_ACCOUNT_CLASS, " +
			"       GAA_YEAR_END_CLEARDOWN_IND AS GA_YEAR_END_CLEARDOWN_IND, " +
			"       GAA_ACCOUNT_REPORTING_TYP1 AS GA_ACCOUNT_REPORTING_TYP1, " +
			"       GAA_FAK_SEGMENT_FLAG_1 AS GA_FAK_SEGMENT_FLAG_1, " +
			"       GAA_FAK_SEGMENT_FLAG_2 AS GA_FAK_SEGMENT_FLAG_2, " +
			"       GAA_FAK_SEGMENT_FLAG_3 AS GA_FAK_SEGMENT_FLAG_3, " +
			"       GAA_FAK_SEGMENT_FLAG_4 AS GA_FAK_SEGMENT_FLAG_4, " +
			"       GAA_FAK_SEGMENT_FLAG_5 AS GA_FAK_SEGMENT_FLAG_5, " +
			"       GAA_FAK_SEGMENT_FLAG_6 AS GA_FAK_SEGMENT_FLAG_6, " +
			"       GAA_FAK_SEGMENT_FLAG_7 AS GA_FAK_SEGMENT_FLAG_7, " +
			"       GAA_FAK_SEGMENT_FLAG_8 AS GA_FAK_SEGMENT_FLAG_8, " +
			"       GAA_FAK_SEGMENT_FLAG_9 AS GA_FAK_SEGMENT_FLAG_9, " +
			"       GAA_FAK_SEGMENT_FLAG_10 AS GA_FAK_SEGMENT_FLAG_10, " +
			"       GAA_EBA_SEGMENT_FLAG_1 AS GA_EBA_SEGMENT_FLAG_1, " +
			"       GAA_EBA_SEGMENT_FLAG_2 AS GA_EBA_SEGMENT_FLAG_2, " +
			"       GAA_EBA_SEGMENT_FLAG_3 AS GA_EBA_SEGMENT_FLAG_3, " +
			"       GAA_EBA_SEGMENT_FLAG_4 AS GA_EBA_SEGMENT_FLAG_4, " +
			"       GAA_EBA_SEGMENT_FLAG_5 AS GA_EBA_SEGMENT_FLAG_5, " +
			"       GAA_REVALUATION_IND AS GA_REVALUATION_IND, " +
			"       GAA_CLIENT_INDICATOR1 AS GA_CLIENT_INDICATOR1, " +
			"       GAA_CLIENT_INDICATOR2 AS GA_CLIENT_INDICATOR2, " +
			"       GAA_CLIENT_INDICATOR3 AS GA_CLIENT_INDICATOR3, " +
			"       GAA_CLIENT_INDICATOR4 AS GA_CLIENT_INDICATOR4, " +
			"       GAA_CLIENT_INDICATOR5 AS GA_CLIENT_INDICATOR5, " +
			"       GAA_ACCOUNT_SHORT_NAME AS GA_ACCOUNT_SHORT_NAME ," +
			"       GAA_INS_UPD_DEL_FLAG AS TYPE " +
			"  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
			" WHERE GAA_ACCOUNT_CODE = ? " +
			"UNION ALL " +
			"SELECT GA_ACCOUNT_CODE, " +
			"       GA_ACCOUNT_NAME, " +
			"       GA_ACCOUNT_TYPE, " +
			"       GA_EVENT, " +
			"       GA_PROFIT_LOSS_CLITYPE1, " +
			"       GA_ACCOUNT_ADJUSTMENT_TYPE, " +
			"       GA_ACCOUNT_PARENT, " +
			"       GA_ACCOUNT_ID, " +
			"       GA_ACTIVE, " +
			"       GA_AUTH_BY, " +
			"       GA_AUTH_STATUS, " +
			"       GA_INPUT_TIME, " +
			"       GA_VALID_FROM, " +
			"       GA_VALID_TO, " +
			"       GA_DELETE_TIME, " +
			"       GA_INPUT_BY, " +
			"       GA_CONTROL_ACCOUNT_FLAG, " +
			"       GA_ACCOUNT_REPORTING_TYP2, " +
			"       GA_CLIENT_TEXT1, " +
			"       GA_CLIENT_TEXT2, " +
			"       GA_CLIENT_TEXT3, " +
			"       GA_CLIENT_TEXT4, " +
			"       GA_CLIENT_TEXT5, " +
			"       GA_CLIENT_TEXT6, " +
			"       GA_CLIENT_TEXT7, " +
			"       GA_CLIENT_TEXT8, " +
			"       GA_CLIENT_TEXT9, " +
			"       GA_CLIENT_TEXT10, " +
			"       GA_ACCOUNT_OWNER, " +
			"       GA_ACCOUNT_GROUPING, " +
			"       GA_ACCOUNT_CLASS, " +
			"       GA_YEAR_END_CLEARDOWN_IND, " +
			"       GA_ACCOUNT_REPORTING_TYP1, " +
			"       GA_FAK_SEGMENT_FLAG_1, " +
			"       GA_FAK_SEGMENT_FLAG_2, " +
			"       GA_FAK_SEGMENT_FLAG_3, " +
			"       GA_FAK_SEGMENT_FLAG_4, " +
			"       GA_FAK_SEGMENT_FLAG_5, " +
			"       GA_FAK_SEGMENT_FLAG_6, " +
			"       GA_FAK_SEGMENT_FLAG_7, " +
			"       GA_FAK_SEGMENT_FLAG_8, " +
			"       GA_FAK_SEGMENT_FLAG_9, " +
			"       GA_FAK_SEGMENT_FLAG_10, " +
			"       GA_EBA_SEGMENT_FLAG_1, " +
			"       GA_EBA_SEGMENT_FLAG_2, " +
			"       GA_EBA_SEGMENT_FLAG_3, " +
			"       GA_EBA_SEGMENT_FLAG_4, " +
			"       GA_EBA_SEGMENT_FLAG_5, " +
			"       GA_REVALUATION_IND, " +
			"       GA_CLIENT_INDICATOR1, " +
			"       GA_CLIENT_INDICATOR2, " +
			"       GA_CLIENT_INDICATOR3, " +
			"       GA_CLIENT_INDICATOR4, " +
			"       GA_CLIENT_INDICATOR5, " +
			"       GA_ACCOUNT_SHORT_NAME " +
			",       'X' AS TYPE " +
			"  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT_AUD " +
			" WHERE GA_ACCOUNT_CODE = ? " +
			") ORDER BY GA_INPUT_TIME DESC ";

	static final String GL_ACC_SELECT_ACCOUNTS =
			"SELECT GA_ACCOUNT_CODE, " +
			"       GA_ACCOUNT_CODE||' - '||GA_ACCOUNT_NAME " +
			"  FROM " + DatabaseUserName.getFdr() + ".FR_GL_ACCOUNT " +
			" WHERE GA_ACTIVE = 'A' " +
			" ORDER BY GA_ACCOUNT_CODE";

	static final String GL_ACC_AUTH_INSERT =
			"DECLARE " +
			"  vAUTH_ID NUMBER(10); " +
			"  vACCOUNT_CODE VARCHAR2(20);" +
			"BEGIN " +
			"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
			"(" +
			" GAA_INS_UPD_DEL_FLAG," +
			" GAA_ACCOUNT_CODE," +
			" GAA_ACCOUNT_NAME," +
			" GAA_ACCOUNT_TYPE," +
			" GAA_EVENT," +
			" GAA_PROFIT_LOSS_CLITYPE1," +
			" GAA_ACCOUNT_ADJUSTMENT_TYPE," +
			" GAA_ACCOUNT_PARENT," +
			" GAA_ACCOUNT_ID," +
			"GAA_ACCOUNT_IDA," +
			" GAA_ACTIVE," +
			" GAA_AUTH_BY," +
			" GAA_AUTH_STATUS," +
			" GAA_INPUT_TIME," +
			" GAA_VALID_FROM," +
			" GAA_VALID_TO," +
			" GAA_DELETE_TIME," +
			" GAA_INPUT_BY, " +
			" GAA_CONTROL_ACCOUNT_FLAG," +
			" GAA_ACCOUNT_GROUPING," +
			" GAA_ACCOUNT_REPORTING_TYP1," +
			"GAA_ACCOUNT_CLASS," +
			" GAA_ACCOUNT_REPORTING_TYP2," +
			" GAA_CLIENT_TEXT1," +
			" GAA_CLIENT_TEXT2," +
			" GAA_CLIENT_TEXT3," +
			" GAA_CLIENT_TEXT4," +
			" GAA_CLIENT_TEXT5," +
			" GAA_CLIENT_TEXT6," +
			" GAA_CLIENT_TEXT7," +
			" GAA_CLIENT_TEXT8," +
			" GAA_CLIENT_TEXT9," +
			" GAA_CLIENT_TEXT10," +
			" GAA_ACCOUNT_OWNER," +
			" GAA_REVALUATION_IND," +
			" GAA_YEAR_END_CLEARDOWN_IND," +
			" GAA_FAK_SEGMENT_FLAG_1," +
			" GAA_FAK_SEGMENT_FLAG_2," +
			" GAA_FAK_SEGMENT_FLAG_3," +
			" GAA_FAK_SEGMENT_FLAG_4," +
			" GAA_FAK_SEGMENT_FLAG_5," +
			" GAA_FAK_SEGMENT_FLAG_6," +
			" GAA_FAK_SEGMENT_FLAG_7," +
			" GAA_FAK_SEGMENT_FLAG_8," +
			" GAA_FAK_SEGMENT_FLAG_9," +
			" GAA_FAK_SEGMENT_FLAG_10," +
			" GAA_EBA_SEGMENT_FLAG_1," +
			" GAA_EBA_SEGMENT_FLAG_2," +
			" GAA_EBA_SEGMENT_FLAG_3," +
			" GAA_EBA_SEGMENT_FLAG_4," +
			" GAA_EBA_SEGMENT_FLAG_5," +
			" GAA_CLIENT_INDICATOR1," +
			" GAA_CLIENT_INDICATOR2," +
			" GAA_CLIENT_INDICATOR3," +
			" GAA_CLIENT_INDICATOR4," +
			" GAA_CLIENT_INDICATOR5," +
			" GAA_ACCOUNT_SHORT_NAME " +
			") " +
			"VALUES " +
			"(?,?,?,?,?,?,?,?,?,SQFR_AUTH_GL_ACCOUNT.NEXTVAL,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
			"RETURNING GAA_AUTH_ID,GAA_ACCOUNT_CODE INTO vAUTH_ID,vACCOUNT_CODE;" +
			"INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
			"(SAC_TIMESTAMP," +
			"SAC_USER_ID," +
			"SAC_ACTION_TYPE," +
			" SAC_AUTH_TABLE_NAME," +
			" SAC_AUTH_TABLE_PK_COL_NAME," +
			" SAC_AUTH_TABLE_ROW_ID," +
			" SAC_CHANGE_DESCRIPTION," +
			"SAC_CURRENT_BUSINESS_DATE," +
			"SAC_STATUS) " +
			"VALUES " +
			"(sysdate," +
			"?," +
			"?," +
			"'FR_AUTH_GL_ACCOUNT'," +
			"'GAA_AUTH_ID'," +
			"vAUTH_ID," +
			"?||': '||vACCOUNT_CODE||'.'," +
			"?," +
			"'N'); " +
			"COMMIT; " +
			"EXCEPTION WHEN OTHERS THEN ROLLBACK;" +
			"END;";

	static final String GL_ACC_ALIAS_AUTH_INSERT =
			"DECLARE " +
			"  vAUTH_ID NUMBER(10); " +
			"  vACCOUNT_CODE VARCHAR2(20); " +
			"  vALIAS VARCHAR2(20); " +
			"BEGIN " +
			"INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS " +
			"(" +
			" GLA_INS_UPD_DEL_FLAG," +
			" GLA_ACCOUNT_ALIAS," +
			" GLA_GA_ACCOUNT_CODE," +
			" GLA_ACCOUNT_ALIAS_DESC," +
			" GLA_ACC_ALIAS_ID," +
			" GLA_AUTH_BY," +
			" GLA_AUTH_STATUS," +
			" GLA_INPUT_TIME," +
			" GLA_VALID_FROM," +
			" GLA_VALID_TO," +
			" GLA_DELETE_TIME," +
			" GLA_INPUT_BY," +
			" GLA_ACTIVE" +
			") " +
			"VALUES " +
			"(?,?,?,?,?,?,?,?,?,?,?,?,?) " +
			"RETURNING GLA_AUTH_ID,GLA_GA_ACCOUNT_CODE,GLA_ACCOUNT_ALIAS INTO vAUTH_ID,vACCOUNT_CODE,vALIAS; " +
			"INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
			"(SAC_TIMESTAMP," +
			"SAC_USER_ID," +
			"SAC_ACTION_TYPE," +
			" SAC_AUTH_TABLE_NAME," +
			" SAC_AUTH_TABLE_PK_COL_NAME," +
			" SAC_AUTH_TABLE_ROW_ID," +
			" SAC_CHANGE_DESCRIPTION," +
			"SAC_CURRENT_BUSINESS_DATE," +
			"SAC_STATUS) " +
			"VALUES " +
			"(sysdate," +
			"?," +
			"?," +
			"'FR_AUTH_GL_ACCOUNT_ALIAS'," +
			"'GLA_AUTH_ID'," +
			"vAUTH_ID," +
			"?||': '||vACCOUNT_CODE||'.'||vALIAS||'.'," +
			"?," +
			"'N'); " +
			"COMMIT; " +
			"EXCEPTION WHEN OTHERS THEN ROLLBACK; " +
			"END;";

	static final String GL_ACC_GET_AUTH_ID =
			"SELECT GAA_AUTH_ID " +
			"  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT " +
			" WHERE GAA_ACCOUNT_CODE = ? " +
			"   AND GAA_INPUT_TIME = ? ";

	static final String GL_ACC_ALIAS_AUTH_ID =
			"SELECT GLA_AUTH_ID " +
			"  FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT_ALIAS " +
			" WHERE GLA_ACCOUNT_CODE = ? " +
			"   AND GLA_ACCOUNT_ALIAS = ? " +
			"   AND GLA_ACCOUNT_INPUT_TIME = ? ";

	static final String SELECT_LOOKUPS_BASE = "SELECT AL_POSTING_CODE,\n" +
			"AL_LOOKUP_1,\n" +
			"AL_LOOKUP_2,\n" +
			"AL_LOOKUP_3,\n" +
			"AL_LOOKUP_4,\n" +
			"AL_LOOKUP_5,\n" +
			"AL_LOOKUP_6,\n" +
			"AL_LOOKUP_7,\n" +
			"AL_LOOKUP_8,\n" +
			"AL_LOOKUP_9,\n" +
			"AL_LOOKUP_10,\n" +
			"AL_LOOKUP_11,\n" +
			"AL_LOOKUP_12,\n" +
			"AL_LOOKUP_13,\n" +
			"AL_LOOKUP_14,\n" +
			"AL_LOOKUP_15,\n" +
			"AL_LOOKUP_16,\n" +
			"AL_LOOKUP_17,\n" +
			"AL_LOOKUP_18,\n" +
			"AL_LOOKUP_19,\n" +
			"AL_LOOKUP_20,\n" +
			"AL_CCY,\n" +
			"AL_ACCOUNT,\n" +
			"AL_VALID_FROM,\n" +
			"AL_VALID_TO,\n" +
			"AL_ACTIVE,\n" +
			"AL_ACTION,\n" +
			"AL_INPUT_BY,\n" +
			"AL_INPUT_TIME,\n" +
			"AL_DELETE_TIME,\n" +
			"AL_AUTH_BY,\n" +
			"AL_AUTH_STATUS,\n" +
			"AL_ID,\n" +
			"AUTH_COUNT\n" +
			"FROM FR_ACCOUNT_LOOKUP\n" +
			"\tLEFT OUTER JOIN\n" +
			"\t(SELECT\n" +
			"\t\tlookup_id,\n" +
			"\t\tcount(*) as auth_count\n" +
			"\t FROM (\n" +
			"\t\tSELECT\n" +
			"\t\t\tSAC_AUTH_TABLE_ROW_ID,\n" +
			"\t\t\tALA_ID as lookup_id\n" +
			"\t\tFROM   "+ DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL,\n" +
			"\t\t\t"+ DatabaseUserName.getFdr() + ".FR_AUTH_ACCOUNT_LOOKUP\n" +
			"\t\tWHERE  SAC_STATUS = 'N'\n" +
			"\t\t\tAND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ACCOUNT_LOOKUP'\n" +
			"\t\t\tAND TO_CHAR(ALA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID\n" +
			"\t\t) GROUP BY lookup_id \n" +
			"\t)\n" +		
			"\tON lookup_id = AL_ID\n";

	// The row count is capped by the configured maximum number of returned rows
	static final String SELECT_LOOKUPS =
			SELECT_LOOKUPS_BASE +
					"WHERE " +
					"AL_ACTIVE = ''{0}'' " +
					"AND ROWNUM < TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";

	static final String SELECT_FILTERED_LOOKUPS = SELECT_LOOKUPS_BASE.replaceAll("''", "'");

	static final String SELECT_LOOKUP =
			SELECT_LOOKUPS_BASE +
					"WHERE AL_ID = ''{0}''";

}
