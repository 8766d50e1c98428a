package uk.co.cybenex.fulcrum.sql;

/**
 * Oracle SQL query constants covering holidays, calendars, currencies, general codes,
 * parties, authorisations and business dates. The schema names come from DatabaseUserName.
 */
public interface FdrConstantsOracle {
    
	public static final String SELECT_HOLIDAY_BASE =
    		  "SELECT HD_CA_CALENDAR_NAME,        HD_HOLIDAY_DATE,        HD_ACTIVE,        HD_INPUT_BY,        HD_AUTH_BY,"
    		+ "        HD_AUTH_STATUS,        HD_INPUT_TIME,        HD_VALID_FROM,        HD_VALID_TO,        HD_DELETE_TIME,"
    		+ "        HD_DAY_TYPE,        HD_COMMENT   FROM " + DatabaseUserName.getFdr() +".FR_HOLIDAY_DATE ";
	public static final String SELECT_HOLIDAYS =
		SELECT_HOLIDAY_BASE
        + " WHERE HD_CA_CALENDAR_NAME = ?"
        + "   AND TO_NUMBER(TO_CHAR(HD_HOLIDAY_DATE,'MM'))= ? "
        + "   AND TO_NUMBER(TO_CHAR(HD_HOLIDAY_DATE,'YYYY')) = ? "
        + " ORDER BY HD_CA_CALENDAR_NAME, HD_HOLIDAY_DATE ";
		
	public static final String GET_HOLIDAY =
		SELECT_HOLIDAY_BASE
        + " WHERE HD_CA_CALENDAR_NAME = ?"
        + "   AND HD_HOLIDAY_DATE = ? ";
		
    public static final String UPDATE_CALENDAR =
        "UPDATE "+ DatabaseUserName.getFdr()+".FR_CALENDAR " +
        "   SET CA_CALENDAR_NAME = NVL(?,CA_CALENDAR_NAME), "  +
        "       CA_CALENDAR_CLICODE = ?," +
        "       CA_CALENDAR_DESC = ?," +
        "       CA_ACTIVE = ?," +
        "       CA_AUTH_BY = ?," +
        "       CA_AUTH_STATUS = ?,"  +
        "       CA_VALID_FROM = ?,"  +
        "       CA_VALID_TO = ?,"  +
        "       CA_DELETE_TIME = ?,"  +
        "       CA_CACHED_FIRST_DAY = ?,"  +
        "       CA_CACHED_LAST_DAY = ?," +
        "       CA_CACHED_WORK_DAY_FRST_DAY = ?," +
        "       CA_CACHED_WORK_DAY_PERIOD = ?," +
        "       CA_CACHED_WORK_DAY_PER_LEN = ?" +
        " WHERE CA_CALENDAR_NAME = ?";
        
    public static final String UPDATE_CALENDAR_AFTER_DELETE =
        "UPDATE " + DatabaseUserName.getFdr() + ".FR_CALENDAR SET " +
        "   CA_ACTIVE = ?," +
        "   CA_DELETE_TIME = ? " +
        " WHERE CA_CALENDAR_NAME = ?";
        
    public static final String UPDATE_WEEK =
        "UPDATE " + DatabaseUserName.getFdr() + ".FR_CALENDAR_WEEK " +
        "SET CAW_COMMENT = ?," +
        "    CAW_MONDAY = ?," +
        "    CAW_TUESDAY = ?," +
        "    CAW_WEDNESDAY = ?," +
        "    CAW_THURSDAY = ?," +
        "    CAW_FRIDAY = ?," +
        "    CAW_SATURDAY = ?," +
        "    CAW_SUNDAY = ? " +
        "WHERE CAW_CA_CALENDAR_NAME = ?";
		      
	public static final String INSERT_HOLIDAY =
        "INSERT INTO "+DatabaseUserName.getFdr()+".FR_HOLIDAY_DATE "+
        "(HD_CA_CALENDAR_NAME,HD_HOLIDAY_DATE,HD_ACTIVE,HD_INPUT_BY,HD_AUTH_BY,"+
        " HD_AUTH_STATUS,HD_INPUT_TIME,HD_VALID_FROM,HD_VALID_TO,HD_DELETE_TIME,"+
        " HD_DAY_TYPE,HD_COMMENT) "+
        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        
	public static final String UPDATE_HOLIDAY =
        "UPDATE " + DatabaseUserName.getFdr() + ".FR_HOLIDAY_DATE "+
        "   SET HD_ACTIVE = ?,"+
        "       HD_AUTH_BY = ?,"+
        "       HD_AUTH_STATUS = ?,"+
        "       HD_VALID_FROM = ?,"+
        "       HD_VALID_TO = ?,"+
        "       HD_DELETE_TIME = ?,"+
        "       HD_DAY_TYPE = ?,"+
        "       HD_COMMENT = ?"+
        " WHERE HD_CA_CALENDAR_NAME = ?"+
        "   AND HD_HOLIDAY_DATE = ?";
        
    public static final String SELECT_ENTITIES =
		"select pbu_party_business_id, pbu_party_business_id||' - '||pbu_name from "
		+ DatabaseUserName.getFdr() + ".fr_party_business "
		+ "where pbu_pt_party_type_id = '9'";        	
    
    public static final String SELECT_SOURCE_SYSTEM =
        "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui() + ".vw_ui_source_system";
        
    public static final String SELECT_MADJ_SOURCE_SYSTEM =
        "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui() + ".vw_ui_madj_source_system";
        
    public static final String SELECT_BRANCHES_LIST =
    	"SELECT BR_BRANCH_ID, BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME FROM FR_BRANCH ORDER BY BR_BRANCH_FULL_NAME";
    
    public static final String SELECT_COUNT_BR_ID =
    	"SELECT COUNT(*) FROM FR_BRANCH WHERE BR_BRANCH_ID = \'\'{0}\'\' ";
        	
    public static final String SELECT_CURRENCIES =
    	"SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY "
    	+ "ORDER BY CU_CURRENCY_ID";
    
    public static final String GET_CURRENCY =
        "SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||'' - ''||CU_CURRENCY_NAME, DECODE(CU_DIGITS_AFTER_POINT,NULL,2,CU_DIGITS_AFTER_POINT) FROM " 
		+ DatabaseUserName.getFdr() + ".FR_CURRENCY "
		+ "WHERE CU_CURRENCY_ID = \'\'{0}\'\'";

    public static final String SELECT_COUNTRIES =
        "SELECT CO_COUNTRY_ID, CO_COUNTRY_NAME FROM FR_COUNTRY ORDER BY CO_COUNTRY_NAME";
    
    public static final String SELECT_CITIES =
        "SELECT CI_CITY_ID, CI_CITY_ID||' - '||CI_CITY_NAME FROM FR_CITY ORDER BY CI_CITY_NAME";
    
    public static final String SELECT_GENERAL_CODES =
        "SELECT GC_GENERAL_CODE_ID, GC_GENERAL_CODE_ID||'' - ''||GC_DESCRIPTION FROM " 
		+ DatabaseUserName.getFdr() + ".FR_GENERAL_CODES "
		+ "WHERE GC_GCT_CODE_TYPE_ID = \'\'{0}\'\' "
		+ "ORDER BY GC_GENERAL_CODE_ID,GC_DESCRIPTION";
        
    public static final String GET_GENERAL_CODE =
        "SELECT GC_GENERAL_CODE_ID, GC_DESCRIPTION   FROM "
        + DatabaseUserName.getFdr() + ".FR_GENERAL_CODES "
        + " WHERE GC_GCT_CODE_TYPE_ID = \'\'{0}\'\' "
        + "   AND GC_GENERAL_CODE_ID = \'\'{1}\'\' ";
        
    public static final String SELECT_GENERAL_CODE_TYPES =
        "SELECT GCT_CODE_TYPE_ID, GCT_CODE_TYPE_ID||'' - ''||GCT_CODE_TYPE_NAME FROM " 
		+ DatabaseUserName.getFdr() + ".FR_GENERAL_CODE_TYPES "
		+ "ORDER BY GCT_CODE_TYPE_ID,GCT_CODE_TYPE_NAME";
        
    public static final String SELECT_PARTY_LEGAL_GUARANTORS =
        "SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM " +
        "FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID != \'\'{0}\'\' " +
        "ORDER BY PL_FULL_LEGAL_NAME";
    
    public static final String SELECT_PARTY_TYPES =
    	"SELECT PT_PARTY_TYPE_ID, PT_PARTY_TYPE_ID||' - '||PT_PARTY_TYPE_NAME, "
        + "PT_PARTY_TYPE_CLIENT_CODE  FROM FR_PARTY_TYPE "
        + "WHERE PT_ACTIVE = \'A\' "
        + "ORDER BY PT_PARTY_TYPE_NAME";
    
    public static final String SELECT_TAX_CATEGORIES =
    	"SELECT TX_TAX_CATEGORY_TYPE_ID, TX_TAX_CATEGORY_TYPE_ID||' - '||TX_TAX_CATEGORY_TYPE_NAME "
        + "FROM FR_TAX_CATEGORY "
        + "WHERE TX_ACTIVE = \'A\' "
        + "ORDER BY TX_TAX_CATEGORY_TYPE_ID";
    
    public static final String CHECK_UNIQUE_PARTY_LEGAL =
    	"select id " +
        "from ( " +
        "select pl_party_legal_id as ID " +
        "from " + DatabaseUserName.getFdr() + ".fr_party_legal " + 
        "where UPPER(pl_full_legal_name) = UPPER(\'\'{0}\'\') " + 
        "union " +
        "select pla_party_legal_id as ID " +
        "from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal " +
        "where UPPER(pla_full_legal_name) = UPPER(\'\'{1}\'\') " +
        ") where rownum < 2";
    
    public static final String CHECK_UNIQUE_PARTY_LEGAL_CLIENT_CODE =
    	"select id " 
        +"from ( select pl_party_legal_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_legal "
        +"where pl_party_legal_clicode = \'\'{0}\'\' " 
        +"  and pl_party_legal_id != \'\'{1}\'\' "
        +"union "
        +"select pla_party_legal_id as ID "
        +"from " + DatabaseUserName.getFdr() + ".fr_auth_party_legal "
        +"where pla_party_legal_clicode = \'\'{2}\'\' " 
        +"  and pla_ins_upd_del_flag = \'\'I\'\'" 
        +"  and (pla_auth_status is null or pla_auth_status = \'\'U\'\')" 
        +") "
        +"where rownum < 2";
        	     	
    public static final String CHECK_UNIQUE_PARTY_LEGAL_LOOKUP =
    	"SELECT ID FROM ( "
        + "SELECT PLL_PL_PARTY_LEGAL_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP "
        + "WHERE PLL_LOOKUP_KEY = \'\'{0}\'\' "
        + "	AND PLL_SIL_SYS_INST_CLICODE = \'\'{1}\'\' "
        + "UNION "
        + "SELECT PLLA_PL_PARTY_LEGAL_ID AS ID "
        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP "
        + "	WHERE sac_auth_table_name = \'\'FR_AUTH_PARTY_LEGAL_LOOKUP\'\' "
        + "	AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLLA_AUTH_ID)  "
        + "	AND SAC_STATUS = \'\'N\'\' "
        + "	AND PLLA_LOOKUP_KEY = \'\'{2}\'\' "
        + "	AND PLLA_SIL_SYS_INST_CLICODE = \'\'{3}\'\') "
        + "WHERE ROWNUM < 2";
        
    public static final String COUNT_PARTY_LEGAL_CLIENT_STATIC_INSTANCES =
    	"SELECT COUNT(*) FROM (SELECT PLL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL_LOOKUP "
        + "WHERE PLL_SIL_SYS_INST_CLICODE = \'\'Client Static\'\' "
        + "	AND PLL_PL_PARTY_LEGAL_ID = \'\'{0}\'\' "
        + "UNION "
        + "SELECT  PLLA_LOOKUP_KEY AS LOOKUP_KEY "
        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL_LOOKUP "
        + "	WHERE sac_auth_table_name = \'\'FR_AUTH_PARTY_LEGAL_LOOKUP\'\' "
        + "	AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PLLA_AUTH_ID)  "
        + "	AND SAC_STATUS = \'\'N\'\' "
        + "	AND PLLA_PL_PARTY_LEGAL_ID = \'\'{1}\'\' "
        + "	AND PLLA_SIL_SYS_INST_CLICODE = \'\'Client Static\'\' ) ";

    public static final String CHECK_UNIQUE_INDUSTRY_CATEGORY =
    	"SELECT ID FROM ( "
        + "SELECT PIC_PL_PARTY_LEGAL_ID AS ID  FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_IND_CATEGORY "
        + "WHERE PIC_PL_PARTY_LEGAL_ID = \'\'{0}\'\' "
        + "AND PIC_IC_CC_CATEGORY_CLASS_ID = \'\'{1}\'\' "
        + "UNION "
        + "SELECT PIC_PL_PARTY_LEGAL_ID AS ID "
        + "FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_IND_CAT "
        + "WHERE PIC_PL_PARTY_LEGAL_ID = \'\'{2}\'\' "
        + "AND PIC_IC_CC_CATEGORY_CLASS_ID = \'\'{3}\'\' "
        +") "
        +"WHERE ROWNUM < 2 ";
    
    public static final String INSERT_AUTHORISATIONS_HEADER = 
        "INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "
        + "(SAC_TIMESTAMP,SAC_USER_ID,SAC_ACTION_TYPE,"
        + " SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID,"
        + " SAC_CHANGE_DESCRIPTION,SAC_CURRENT_BUSINESS_DATE,SAC_STATUS,SAC_FAILURE_REASON,"
        + " SAC_AUTHORISER_ID,SAC_AUTHORISED_TIME) "
        + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        
    public static final String SELECT_AUTHORISATIONS_HEADER =
        "SELECT SAC_AUTH_ID,"
        + "        SAC_TABLE_NAME, 	lower(replace(SAC_TABLE_NAME, '_','.')) TABLE_NAME_KEY,"
        + "        SAC_PK_COL_NAME,"
        + "        SAC_TABLE_ID,"
        + "        SAC_DESCRIPTION,"
        + "        SAC_CHANGED_VALUES,"
        + "        SAC_ACTION_TYPE,"
        + "        SAC_STATUS,"
        + "        SAC_BUSINESS_DATE,"
        + "        SAC_FAILURE_REASON,"
        + "        SAC_CREATED_ON,"
        + "        SAC_CREATED_BY,"
        + "        SAC_AUTHORISED_BY,"
        + "        SAC_AUTHORISE_ON"
        + "   FROM " + DatabaseUserName.getFdr() + ".FRV_STATIC_DATA_AUTH "
        + " WHERE ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER(\'"+"data.max.rows.returned"+"\')) + 1 ";
        
    public static final String SELECT_AUTHORISATIONS_FOOTER =
		" ORDER BY DECODE(SAC_STATUS, \'N\', 1, \'A\', 2, 3), SAC_CREATED_ON, SAC_TABLE_NAME, DECODE(SAC_ACTION_TYPE,\'I\',1,\'U\',2,3) ";
		
	public static final String SELECT_CURRENT_BUSINESS_DATE_FOR_ENTITY =
		"SELECT GP_TODAYS_BUS_DATE "
	    + "FROM FR_LPG_CONFIG "
        + "LEFT JOIN FR_GLOBAL_PARAMETER "
	    + "	ON LC_LPG_ID=LPG_ID "
	    + "WHERE LC_GRP_CODE=\'\'{0}\'\'";

}
