package uk.co.cybenex.fulcrum.sql;

/**
 * Oracle SQL statement and stored procedure name constants for industry
 * categories, category classes, party legal and party business entities,
 * and calendars.
 */
public interface FdrConstantsOracle {
	
	/**
	 * Select All Industry Categories for class
	 */
	public static final String SELECT_INDUSTRY_CATEGORIES_FOR_CLASS = "SELECT ic_category_id"
              + ", SUBSTR(ic_category_id||' - '||ic_category_name,1,60)"
  +" FROM " + DatabaseUserName.getFdr() + ".fr_industry_category"
  +" WHERE ic_cc_category_class_id = {0} "
  +"ORDER BY ic_category_name";

	/**
	 * Validate an Industry Category for a given category class
	 */
	public static final String VALIDATE_INDUSTRY_CATEGORY = "SELECT 1"
  +" FROM " + DatabaseUserName.getFdr() + ".fr_industry_category"
  +" WHERE ic_cc_category_class_id = {0} "
  +"AND ic_category_id = ''{1}'' ";
	
	/**
	 * Select All Category Classes
	 */
	public static final String SELECT_CATEGORY_CLASSES = "SELECT cc_cat_class_id,"
        		+ " cc_cat_class_id||' - '||cc_cat_class_name"
    +" FROM " + DatabaseUserName.getFdr() + ".fr_category_class"
    +" ORDER BY cc_cat_class_id";
	
	/**
	 * Delete Party Legal Cross References stored procedure
	 */
	public static final String DELETE_PARTY_LEGAL_CROSS_REFERENCES_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_legal.pr_ui_delete_party_legal_lkup";

	/**
	 * Add Party Legal Cross Reference stored procedure
	 */
	public static final String ADD_PARTY_LEGAL_CROSS_REFERENCE_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_legal.pr_ui_insert_party_legal_lkup";

    /**
     * Update Party Legal stored procedure
     */
    public static final String UPDATE_PARTY_LEGAL_PROC_NAME = "" + DatabaseUserName.getGui() +
            ".pg_ui_stat_party_legal.pr_ui_update_party_legal";

	/**
	 * Delete Party Legal stored procedure
	 */
	public static final String DELETE_PARTY_LEGAL_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_legal.pr_ui_delete_party_legal";

	/**
	 * Add Party Legal Industry Category stored procedure
	 */
	public static final String ADD_PARTY_LEGAL_INDUSTRY_CATEGORY_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_legal.pr_ui_insert_industry_category";
	
	/**
	 * Delete One or More Party Legal Industry Categories stored procedure
	 */
	public static final String DELETE_PARTY_LEGAL_INDUSTRY_CATEGORIES_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_legal.pr_ui_delete_industry_category";
	
	/**
	 * Select Party Business Entities base SQL
	 */
	public static final String SELECT_PARTY_BUSINESS_ENTITIES_BASE = "SELECT PBU_PARTY_BUSINESS_ID,"
	                                                                       +" PBU_NAME,"
	                                                                       +" PBU_PARTY_BUS_CLIENT_CODE,"
	                                                                       +" PARTY_TYPE.PT_PARTY_TYPE_NAME,"
	                                                                       +" PBU_ACTIVE,"
	                                                                       +" PARTY_LEGAL.PL_PARTY_LEGAL_ID,"
	                                                                       +" PBU_GLOBAL_SA_ID,AUTH_COUNT"
		                                                             +" FROM FR_PARTY_BUSINESS"
		                                                             +" INNER JOIN FR_PARTY_TYPE PARTY_TYPE"
		                                                             +" ON FR_PARTY_BUSINESS.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID"
		                                                             +" INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL"
		                                                             +" ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID"
                                                                    +" LEFT OUTER JOIN (select id, count(*) as auth_count from"
                                                               +" ( select pbua_party_business_id as id "
                                                          +" from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +  DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS"
                                                          +" where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS'' "
                                                          +" and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBUA_AUTH_ID) "
                                                          +" and SAC_STATUS = ''N'' "
                                                          +" UNION ALL "
                                                          +" select pbla_pbu_party_business_id as id "
                                                          +" from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +  DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS_LOOKUP "
                                                          +" where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' "
                                                          +" and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBLA_AUTH_ID) "
                                                          +" and SAC_STATUS = ''N'') "
                                                          +" group by id) "
                                                          +" ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID ";
	
	public static final String SELECT_PARTY_BUSINESS_ENTITIES = SELECT_PARTY_BUSINESS_ENTITIES_BASE
        + "WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" +
         "data.max.rows.returned" + "')) + 1 ";	
	
	/**
	 * Select filtered Party Business Entities
	 */
	public static final String SELECT_FILTERED_PARTY_BUSINESS_ENTITIES = SELECT_PARTY_BUSINESS_ENTITIES_BASE.replaceAll("''","'");

	/**
	 * Select Party Business Entity SQL
	 */
	public static final String SELECT_PARTY_BUSINESS_ENTITY_BASE = "SELECT "
                                          +" PBU_PARTY_BUSINESS_ID,"
	                                      +" PBU_PT_PARTY_TYPE_ID,"
	                                      +" PBU_BR_BRANCH_ID,"
	                                      +" PBU_PL_PARTY_LEGAL_ID,"
	                                      +"PARTY_LEGAL.PL_FULL_LEGAL_NAME,"
	                                      +" PBU_NAME,"
	                                      +" PBU_PARTY_BUS_CLIENT_CODE,"
	                                      +" PBU_HUMAN_SHORT_NAME,"
	                                      +" PBU_DESC,"
	                                      +" PBU_ACTIVE,"
	                                      +" PBU_CLIENT_TEXT1,"
	                                      +" PBU_CLIENT_TEXT2,"
	                                      +" PBU_INPUT_BY,"
	                                      +" PBU_CLIENT_TEXT4,"
	                                      +" PBU_AUTH_BY,"
	                                      +" PBU_CLIENT_TEXT5,"
	                                      +" PBU_CLIENT_TEXT3,"
	                                      +" PBU_AUTH_STATUS,"
	                                      +" PBU_INPUT_TIME,"
	                                      +" PBU_VALID_FROM,"
	                                      +" PBU_VALID_TO,"
	                                      +" PBU_DELETE_TIME,"
	                                      +" PBU_GLOBAL_SA_ID,"
                                            +" PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE "
                                    ;

	public static final String SELECT_PARTY_BUSINESS_ENTITY_FROM = ", AUTH_COUNT FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BUSINESS"
                                                                               +" INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL"
                                                                               +" ON FR_PARTY_BUSINESS.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID "
                                                                             +"LEFT OUTER JOIN "
                                                                             + "(select id, count(*) as auth_count from ( "
                                                             +"select pbua_party_business_id as id  "
                                                             +"from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS "
                                                             +"where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS''  "
                                                             +"and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBUA_AUTH_ID)  "
                                                             +"and SAC_STATUS = ''N''  "
                                                             +"UNION ALL  "
                                                             +"select pbla_pbu_party_business_id as id  "
                                                             +"from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS_LOOKUP  "
                                                             +"where sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP''  "
                                                             +"and SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBLA_AUTH_ID)  "
                                                             +"and SAC_STATUS = ''N'')  "
                                                             +"group by id)  "
                                                             +"ON ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID "
                                                                               ;
	public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM = ", PBU_PARTY_BUSINESS_IDA, PBU_REP_SCHEMA_UPD, PARTY_TYPE.PT_PARTY_TYPE_NAME, BRANCH.BR_BRANCH_FULL_NAME" +
                                                                              " FROM FR_PARTY_BUSINESS_AUD"
                                                                              +" INNER JOIN FR_PARTY_TYPE PARTY_TYPE"
                                                                              +" ON FR_PARTY_BUSINESS_AUD.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID"
                                                                              +" INNER JOIN FR_BRANCH BRANCH"
                                                                              +" ON FR_PARTY_BUSINESS_AUD.PBU_BR_BRANCH_ID = BRANCH.BR_BRANCH_ID"
		                                                                      +" INNER JOIN FR_PARTY_LEGAL PARTY_LEGAL"
		                                                                      +" ON FR_PARTY_BUSINESS_AUD.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID"
		                                                                      ;     
	
	/**
	 * Select Party Business Entity specified by id SQL
	 */
	public static final String SELECT_PARTY_BUSINESS_ENTITY = SELECT_PARTY_BUSINESS_ENTITY_BASE
                                                             + SELECT_PARTY_BUSINESS_ENTITY_FROM
                                                             + " WHERE PBU_PARTY_BUSINESS_ID = ''{0}''";

	/**
	 * Select Party Business Entity Audit specified by id SQL
	 */
	public static final String SELECT_PARTY_BUSINESS_ENTITY_AUDIT = SELECT_PARTY_BUSINESS_ENTITY_BASE
                                                                   + SELECT_PARTY_BUSINESS_ENTITY_AUDIT_FROM
                                                                   + " WHERE PBU_PARTY_BUSINESS_ID = ''{0}'' "
                                                                   + " AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" +
                                                                    "data.max.rows.returned" + "'')) + 1 ";
                                                                   
	
	/**
	 * Select Party Business Cross Reference for the specified party business id SQL
	 */
	public static final String SELECT_PARTY_BUSINESS_CROSS_REFERENCE = "SELECT PBL_LOOKUP_KEY,"
            +" PBL_PBU_PARTY_BUSINESS_ID,"
	    +" PBL_SIL_SYS_INST_CLICODE,"
	    +" PBL_INPUT_TIME,"
	    +" PBL_INPUT_BY"
	    +" FROM FR_PARTY_BUSINESS_LOOKUP"
	    +" WHERE PBL_PBU_PARTY_BUSINESS_ID = ''{0}''"
            +"AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" +
            "data.max.rows.returned" + "'')) + 1 "
    ;

	
	/**
	 * Check name is unique for a party business entity 
	 */
	public static final String CHECK_UNIQUE_PARTY_BUSINESS = "select id from "
	    +"( select pbu_party_business_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_business "
	    +  "where UPPER(pbu_name) = UPPER(''{0}'') "
	    +"union "
	    +  "select pbua_party_business_id as ID "
	    +  "from " + DatabaseUserName.getFdr() + ".fr_auth_party_business "
	    +  "where UPPER(pbua_name) = UPPER(''{1}'') "
	    +") "
            +"where rownum < 2";

    /**
     * Check party business cli code is unique.
     * Of the pending authorisations only unauthorised inserts are considered.
     */
    public static final String CHECK_UNIQUE_PARTY_BUSINESS_CLIENT_CODE = "select id from " +
          "( select pbu_party_business_id as ID from " + DatabaseUserName.getFdr() + ".fr_party_business " +
          "where pbu_party_bus_client_code = ''{0}'' " +
          "  and pbu_party_business_id != ''{1}'' " +
          "union " +
          "select pbua_party_business_id as ID " +
          "from " + DatabaseUserName.getFdr() + ".fr_auth_party_business " +
          "where pbua_party_bus_client_code = ''{2}'' " +
          "  and pbua_ins_upd_del_flag = ''I''" +
          "  and ( pbua_auth_status is null or pbua_auth_status = ''U'')" +
          ") " +
          "where rownum < 2";

	/**
	 * SQL to check whether there's already a party business lookup entry using the given:
	 * <ol>
	 * <li>system instance code and</li>
	 * <li>lookup key.</li>
	 * </ol>
	 */
	public static final String CHECK_UNIQUE_PARTY_BUSINESS_LOOKUP =
            "SELECT ID " +
            "FROM ( " +
            "SELECT PBL_PBU_PARTY_BUSINESS_ID AS ID " +
            "FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BUSINESS_LOOKUP " +
            "WHERE PBL_LOOKUP_KEY = ''{0}'' " +
            "   AND PBL_SIL_SYS_INST_CLICODE = ''{1}'' " +
            "UNION " +
            "SELECT PBLA_PBU_PARTY_BUSINESS_ID AS ID " +
            "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
    		DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
    		"WHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
    		"\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBLA_AUTH_ID) " +
    		"\tAND SAC_STATUS = ''N'' " +
            "   AND PBLA_LOOKUP_KEY = ''{2}'' " +
            "   AND PBLA_SIL_SYS_INST_CLICODE = ''{3}'') " + 
            "WHERE ROWNUM < 2";

    /**
     * SQL to count the Client Static lookup entries, including pending
     * authorisations, of the given party business entity.
     */
    public static final String COUNT_PARTY_BUSINESS_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) FROM " +
            "(SELECT PBL_LOOKUP_KEY AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BUSINESS_LOOKUP " +
            "WHERE PBL_SIL_SYS_INST_CLICODE = ''Client Static'' " +
            "\tAND PBL_PBU_PARTY_BUSINESS_ID = ''{0}'' " +
            "UNION " +
            "SELECT  PBLA_LOOKUP_KEY AS LOOKUP_KEY " +
            "FROM " +
    		DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
    		DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS_LOOKUP " +
    		"\tWHERE sac_auth_table_name = ''FR_AUTH_PARTY_BUSINESS_LOOKUP'' " +
    		"\tAND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(PBLA_AUTH_ID)  " +
    		"\tAND SAC_STATUS = ''N'' " +
            "\tAND PBLA_PBU_PARTY_BUSINESS_ID = ''{1}'' " +
            "\tAND PBLA_SIL_SYS_INST_CLICODE = ''Client Static'' ) ";

    /**
     * Count party business entities with the given id
     */
	public static final String SELECT_COUNT_PARTY_BUSINESS_ID = "SELECT COUNT(*) FROM FR_PARTY_BUSINESS" +
            		" WHERE PBU_PARTY_BUSINESS_ID = ''{0}'' ";
    
	/**
	 * Delete Party Business Cross References stored procedure
	 */
	public static final String DELETE_PARTY_BUSINESS_CROSS_REFERENCES_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_bus.pr_ui_delete_party_bus_lkup";

	/**
	 * Add Party Business Cross Reference stored procedure
	 */
	public static final String ADD_PARTY_BUSINESS_CROSS_REFERENCE_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_bus.pr_ui_insert_party_bus_lkup";

	/**
	 * Add Party Business stored procedure
	 */
	public static final String ADD_PARTY_BUSINESS_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_bus.pr_ui_insert_party_bus";
	
    /**
     * Update Party Business stored procedure
     */
    public static final String UPDATE_PARTY_BUSINESS_PROC_NAME = "" + DatabaseUserName.getGui() +
            ".pg_ui_stat_party_bus.pr_ui_update_party_bus";		


	/**
	 * Delete Party Business stored procedure
	 */
	public static final String DELETE_PARTY_BUSINESS_PROC_NAME = "" + DatabaseUserName.getGui() +
    ".pg_ui_stat_party_bus.pr_ui_delete_party_bus";


    /**
     * Basic Get Calendar SQL
     */
    public final static String SELECT_CALENDAR_BASE =
        "SELECT " +
        "CA_CALENDAR_NAME, " +
        "       CA_CALENDAR_CLICODE, " +
        "       CA_CALENDAR_DESC, " +
        "       CA_ACTIVE, " +
        "       CA_INPUT_BY, " +
        "       CA_AUTH_BY, " +
        "       CA_AUTH_STATUS, " +
        "       CA_INPUT_TIME, " +
        "       CA_VALID_FROM, " +
        "       CA_VALID_TO, " +
        "       CA_DELETE_TIME, " +
        "       CA_CACHED_FIRST_DAY, " +
        "       CA_CACHED_LAST_DAY, " +
        "       CA_CACHED_WORK_DAY_FRST_DAY, " +
        "       CA_CACHED_WORK_DAY_PERIOD, " +
        "       CA_CACHED_WORK_DAY_PER_LEN, " +
        // 1 when both Saturday and Sunday are flagged in the calendar week, else 0
        "       CASE WHEN CAW_SATURDAY = 1 AND CAW_SUNDAY = 1 THEN 1 ELSE 0 END " +
        "  FROM " + DatabaseUserName.getFdr() + ".FR_CALENDAR " +
        "    LEFT OUTER JOIN " + DatabaseUserName.getFdr() + ".FR_CALENDAR_WEEK " +
        "      ON CAW_CA_CALENDAR_NAME = CA_CALENDAR_NAME ";

    /**
     * Order fragment
     */
    public final static String CALENDAR_ORDER_BY = " ORDER BY CA_CALENDAR_NAME ";

    /**
     * List all Calendars SQL
     */
    public final static String SELECT_CALENDARS = SELECT_CALENDAR_BASE;

    /**
     * Get Calendar SQL. Requires the caller to specify which Calendar is to
     * be read.
     */
    public final static String GET_CALENDAR = SELECT_CALENDAR_BASE +
        " WHERE CA_CALENDAR_NAME = ?";



}
