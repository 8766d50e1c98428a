package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * SQL statement constants for selecting, updating, inserting and deleting authorisation
 * records and their related party, book, filter and account data on Teradata.
 */
public class AuthorisationSQLTeradata {


	/**
	 * Each auth select returns its table name and key column as literals next to the row id, so
	 * every variant yields the same SAC_ columns. Only status 'U' rows match, so an id already
	 * processed returns no row. The schema prefix is resolved once, when the class is initialised.
	 * Unqualified tables below use the session default database.
	 */
	public static final String SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_MIN_GUAR' SAC_AUTH_TABLE_NAME, "  
			+ "   'CMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   CMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	CMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	CMGA_CRO_CONTROYAL_ID, "  
			+ "   CMGA_CON_CONTRACT_ID"
			+ " FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_CONTRACT_MIN_GUAR "
			+ "WHERE CMGA_AUTH_STATUS = 'U' "
			+ "  AND CMGA_AUTH_ID = :1 ";  
	
	public static final String SELECT_CONTRACT_RIGHTS_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME, "  
			+ "   'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	RIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	RIGA_RIGHTS_ID "  
			+ "  FROM FR_AUTH_RIGHTS "  
			+ " WHERE  RIGA_AUTH_STATUS = 'U' " 
			+ "  AND RIGA_AUTH_ID = :1";  
	
	public static final String SELECT_CONTRACT_RIGHTS_ROYALTY_PRICE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME, "  
			+ "   'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	RRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	RRPA_RIGHTROYAL_ID "  
			+ "  FROM FR_AUTH_RIGHTS_ROYALTY_PRICE "  
			+ " WHERE RRPA_AUTH_STATUS = 'U' " 
			+ "  AND RRPA_AUTH_ID = :1";  
	
	public static final String SELECT_CONTRACT_UNITS_FEE_OR_PRICE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UFPA_CON_CONTRACT_ID,  " 
			+ " UFPA_RRP_RIGHTROYAL_ID ,  " 
			+ " UFPA_DATE_FROM ,  " 
			+ " UFPA_DATE_TO ,  " 
			+ " UFPA_VOLUME_FROM ,  "
			+ " UFPA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_FEE_OR_PRICE "
			+ " WHERE UFPA_AUTH_STATUS = 'U' "
			+ "  AND UFPA_AUTH_ID = :1";
	
	public static final String SELECT_CONTRACT_UNITS_MIN_GUARANTEE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UMGA_CON_CONTRACT_ID,  " 
			+ " UMGA_RRP_RIGHTROYAL_ID ,  " 
			+ " UMGA_DATE_FROM ,  " 
			+ " UMGA_DATE_TO ,  " 
			+ " UMGA_VOLUME_FROM ,  "
			+ " UMGA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_MIN_GUARANTEE "
			+ " WHERE UMGA_AUTH_STATUS = 'U' "
			+ "  AND UMGA_AUTH_ID = :1";
			
	public static final String SELECT_CONTRACT_UNITS_CAPS_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UCA_CON_CONTRACT_ID,  " 
			+ " UCA_RRP_RIGHTROYAL_ID ,  " 
			+ " UCA_DATE_FROM ,  " 
			+ " UCA_DATE_TO ,  " 
			+ " UCA_VOLUME_FROM ,  "
			+ " UCA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_CAPS "
			+ " WHERE UCA_AUTH_STATUS = 'U' "
			+ "  AND UCA_AUTH_ID = :1";
			
	/**
	 * Binds the new contract id first and the auth key second. The same order applies to every
	 * REF_ID_COLUMN update.
	 */
	public static final String UPDATE_CONTRACT_ROYALTY_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  " 
			+ "WHERE CROA_AUTH_ID = :2 ";				 					 
			
	public static final String UPDATE_CONTRACT_MIN_GUAR_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_MIN_GUAR " 
			+ " SET CMGA_CON_CONTRACT_ID = :1 " 
			+ "WHERE CMGA_AUTH_ID = :2";
			
	public static final String UPDATE_CONTRACT_RIGHTS_ROYALTY_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  " 
			+ "WHERE RRPA_AUTH_ID = :2 ";	
			
	public static final String UPDATE_CONTRACT_PARTIES_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  " 
			+ "WHERE CPAA_AUTH_ID = :2 ";
			
	public static final String UPDATE_CONTRACT_RIGHTS_REF_ID_COLUMN = "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  " 
			+ "WHERE RIGA_AUTH_ID = :2 ";			
	
	
	public static final String UPDATE_CONTRACT_UNITS_FEE_OR_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE " 
			+ " SET UFPA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UFPA_AUTH_ID = :2";
			
	public static final String UPDATE_CONTRACT_UNITS_MIN_GUARANTEE_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE " 
			+ " SET UMGA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UMGA_AUTH_ID = :2";	
			
	public static final String UPDATE_CONTRACT_UNITS_CAPS_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_CAPS " 
			+ " SET UCA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UCA_AUTH_ID = :2";
	
	/**
	 * Marks the staged GL account row authorised ('A') and records the authoriser.
	 */
	public static final String UPDATE_FR_AUTH_GL_ACCOUNT =	"UPDATE " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT "	
			+	"	SET GAA_AUTH_BY = :1, "
			+	"	    GAA_AUTH_STATUS = 'A' "
			+	"WHERE GAA_AUTH_ID = :2 ";
			
	/**
	 * The authorised time comes from the database clock, not from a bound value.
	 */
	public static final String T_UI_STATIC_AUTH_CTL = "UPDATE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " 	
			+	"	SET SAC_STATUS = :1, " 		
			+	"	SAC_AUTHORISER_ID = :2, " 	
			+	"	SAC_AUTHORISED_TIME = current_timestamp, "	
			+	"	SAC_FAILURE_REASON = :3 "
			+	"WHERE SAC_CHANGE_ID = :4";
			
	public static final String SELECT_GUI_PARAMS = "SELECT GUIPARAM_VALUE " 	
			+	"	FROM " + DatabaseUserName.getGui() + ".T_UI_GUI_PARAMETERS "
			+	"WHERE GUIPARAM_NAME = :1";
		
	// Party Business	
	public static final String SELECT_PARTY_BUSINESS_CLICODE= "SELECT PBU_PARTY_BUS_CLIENT_CODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BUSINESS "
			+	"WHERE PBU_PARTY_BUS_CLIENT_CODE = :1";

	public static final String SELECT_AUTH_PARTY_BUSINESS_CLICODE= "SELECT PBUA_PARTY_BUS_CLIENT_CODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS "
			+	"WHERE PBUA_AUTH_ID = :1";
			
	/**
	 * Every execution draws a new sequence value, whether or not the caller uses it.
	 */
	public static final String SELECT_PARTY_BUSINESS_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_PARTY_BUSINESS.NEXTVAL ";
		
	// Party Legal	
	public static final String SELECT_PARTY_LEGAL_CLICODE= "SELECT PL_PARTY_LEGAL_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL "
			+	"WHERE PL_PARTY_LEGAL_CLICODE = :1";

	public static final String SELECT_AUTH_PARTY_LEGAL_CLICODE= "SELECT PLA_PARTY_LEGAL_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL "
			+	"WHERE PLA_AUTH_ID = :1";
			
	public static final String SELECT_PARTY_LEGAL_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_PARTY_LEGAL.NEXTVAL ";
		
	// Book	
	public static final String SELECT_BOOK_CLICODE= "SELECT BO_BOOK_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_BOOK "
			+	"WHERE BO_BOOK_CLICODE = :1";

	public static final String SELECT_AUTH_BOOK_CLICODE= "SELECT BOA_BOOK_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK "
			+	"WHERE BOA_AUTH_ID = :1";
			
	public static final String SELECT_BOOK_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_BOOK.NEXTVAL ";
	
	/**
	 * One staged structure can hold several nodes of the same hierarchy type, so DISTINCT returns
	 * each type once.
	 */
	public static final String SELECT_DISTINCT_ORG_HIER_TYPE_ID = "SELECT DISTINCT ONSA_HIER_TYPE_ID " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT "
			+	"WHERE ONSA_AUTH_ID =:1";
			
	/**
	 * Binds the lookup id first and the auth key second.
	 */
	public static final String UPDATE_AUTH_ACC_LKP_ID	= "UPDATE " + DatabaseUserName.getFdr() + ".FR_AUTH_ACCOUNT_LOOKUP "
			+ "	SET ALA_ID = :1 " 	
			+	"WHERE ALA_AUTH_ID = :2";
	
	/**
	 * The = subquery must return at most one instrument id for the auth id. If none is returned,
	 * no rows are deleted.
	 */
	public static final String DELETE_OLD_PROD_PART_STRUCTURE = "delete from FR_PROD_PART_STRUCTURE " 			
			+	"where  PRST_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " 
			+	"where  PPAB_AUTH_ID = :1)  ";
	
	/**
	 * Same single-row rule for the subquery as DELETE_OLD_PROD_PART_STRUCTURE.
	 */
	public static final String DELETE_OLD_PRODUCT_PART = "delete from FR_PRODUCT_PART " 			
			+	"where PP_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " 
			+	"where  PPAB_AUTH_ID = :1) ";

	/**
	 * Teradata join-delete. It removes only those set rows of the staged group whose product part
	 * also appears in the staged set. :1 and :2 are both matched against the auth id.
	 */
	public static final String DELETE_OLD_PRODUCT_PART_SET = "delete FR_PRODUCT_PART_SET " 			
			+	"from FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG " 
			+	"where PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID " 
			+	"and PPGA_AUTH_ID = :1 and  PPS_PP_PRODUCT_PART_ID in (select PPSA_PP_PRODUCT_PART_ID " 
			+	"from FR_AUTH_PRODUCT_PART_SET " 
			+ 	"where  PPSA_PPGA_AUTH_ID = :2)"; 
			

				
	/**
	 * Soft-deletes every active set row of the staged group by setting it inactive with action
	 * 'D'. The input, delete and valid-to times are stamped from the database clock.
	 */
	public static final String UPDATE_OLD_PRODUCT_PART_SET = "UPDATE FR_PRODUCT_PART_SET " 
			+ "FROM FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG "
			+ "SET PPS_ACTIVE = 'I', PPS_ACTION = 'D' " 
			+ ",PPS_AUTH_STATUS = 'A',   " 
			+ "PPS_AUTH_BY = :1 " 
			+ ",PPS_INPUT_TIME = current_timestamp, PPS_DELETE_TIME = current_timestamp " 
			+ ",PPS_VALID_TO = current_timestamp " 
			+ "where PPS_ACTIVE = 'A' and PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID and APPG.PPGA_AUTH_ID = :2 "; 

	/**
	 * Copies the staged group over the live one. Input time is set to now rather than copied, and
	 * PPG_AUD_UPD is reset to 'N'.
	 */
	public static final String UPDATE_OLD_PRODUCT_PART_GROUP = "UPDATE FR_PRODUCT_PART_GROUP " 
			+ "FROM FR_AUTH_PRODUCT_PART_GROUP src "
			+ "SET PPG_PRODUCT_PART_GROUP_CODE = src.PPGA_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME = src.PPGA_PRODUCT_PART_GROUP_NAME, PPG_ACTIVE = PPGA_ACTIVE"
			+ ", PPG_ACTION = PPGA_ACTION, PPG_AUTH_STATUS = :auth_status, PPG_AUTH_BY = :auth_by"
			+ ", PPG_DELETE_TIME = PPGA_DELETE_TIME, PPG_INPUT_BY = PPGA_INPUT_BY, PPG_INPUT_TIME = current_timestamp, PPG_VALID_FROM = PPGA_VALID_FROM"
			+ ", PPG_VALID_TO = PPGA_VALID_TO, PPG_AUD_UPD = 'N' "
			+ "WHERE src.PPGA_AUTH_ID = :auth_id AND PPG_PRODUCT_PART_GROUP_ID  = src.PPGA_PRODUCT_PART_GROUP_ID ";
	
	/**
	 * The LEFT JOIN with EFS_FILTER_SET_ID IS NULL inserts the staged set only when its id is not
	 * yet in FR_ENGINE_FILTER_SET, and TOP 1 caps it at one row. If the set already exists,
	 * nothing is inserted.
	 */
	public static final String INSERT_ENGINE_FILTER_SET = "INSERT INTO FR_ENGINE_FILTER_SET " 
			+ "( EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_AUTH_STATUS, EFS_AUTH_BY, EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO ) " 
			+ "SELECT TOP 1 EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME,  :auth_status, " 
			+ " :auth_by, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO " 
			+ "FROM FR_AUTH_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER_SET ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID " 
			+ "WHERE EFSA_AUTH_ID = :auth_id  AND EFS_FILTER_SET_ID IS NULL ; ";
	
	/**
	 * Inserts every staged filter linked to :auth_id. Rows already in FR_ENGINE_FILTER are not
	 * filtered out here.
	 */
	public static final String INSERT_ENGINE_FILTER = "INSERT INTO FR_ENGINE_FILTER " 
			+ "( EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) " 
			+ "SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, " 
			+ ":auth_by, :auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER LEFT JOIN FR_AUTH_ENGINE_FILTER_SET ON EFSA_AUTH_ID = EFA_EFSA_AUTH_ID WHERE EFSA_AUTH_ID = :auth_id ;";
	
	/**
	 * This string holds two statements, so it has to go to the database as one multi-statement
	 * request. The update runs first and refreshes filters already present for the same set and
	 * filter id. The insert then adds only staged filters with no match, so a rerun does not
	 * duplicate them. The insert leaves EF_FILTER_ID out of its column list.
	 */
	public static final String UPSERT_ENGINE_FILTER  = "update fr_engine_filter "
			+ "from (SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME,"
			+ " :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID "
			+ "FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID  = :auth_id ) s1 "
			+ "set EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID, EF_FILTER_NAME = EFA_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID = EFA_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE = EFA_FILTER_VALUE,"
			+ " EF_VALID_FROM = EFA_VALID_FROM, EF_VALID_TO = EFA_VALID_TO , EF_ACTIVE = EFA_ACTIVE, EF_DELETE_TIME = EFA_DELETE_TIME, EF_AUTH_BY = auth_by, EF_AUTH_STATUS = auth_status, EF_INPUT_BY = EFA_INPUT_BY, EF_INPUT_TIME = EFA_INPUT_TIME "
			+ "where 	EF_EFS_FILTER_SET_ID = 	EFA_EFS_FILTER_SET_ID and EF_FILTER_ID = EFA_FILTER_ID;  "
			
			+ "\nINSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) "
			+ "SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, "
			+ ":auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :auth_id and not exists (select EF_FILTER_ID from FR_ENGINE_FILTER where EF_FILTER_ID=EFA_FILTER_ID and EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID);";
	
	/**
	 * Deletes live filters of the staged set that are no longer staged under the same auth id.
	 * Both :1 and :2 take that auth id. The scalar subquery must yield one row: with none, nothing
	 * is deleted; with several, the statement fails.
	 */
	public static final String DELETE_OLD_ENGINE_FILTER =	"delete  from FR_ENGINE_FILTER ef " 
			+ "where  EF_EFS_FILTER_SET_ID = (select EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET "
			+ "where  EFSA_AUTH_ID = :1) "
			+ "and not exists  "
			+ "(select EFA_FILTER_ID from FR_AUTH_ENGINE_FILTER "
			+ " where  EFA_EFSA_AUTH_ID = :2 "
			+ " and EFA_FILTER_ID=ef.EF_FILTER_ID  and  EFA_EFS_FILTER_SET_ID=ef.EF_EFS_FILTER_SET_ID) ";
	
	/**
	 * The scalar subquery repeats the join condition and must return exactly one filter set id for
	 * :auth_id.
	 */
	public static final String UPDATE_OLD_ENGINE_FILTER_SET = "UPDATE FR_ENGINE_FILTER_SET FROM FR_AUTH_ENGINE_FILTER_SET " 
			+ "SET EFS_FILTER_SET_NAME = EFSA_FILTER_SET_NAME, EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :auth_status, EFS_AUTH_BY = :auth_by"
			+ ", EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_INPUT_BY = EFSA_INPUT_BY, EFS_INPUT_TIME = EFSA_INPUT_TIME"
			+ ", EFS_VALID_FROM = EFSA_VALID_FROM, EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' "
			+ "WHERE EFSA_AUTH_ID = :auth_id AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID "
			+ "AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :auth_id) ";
	 
	}
