package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * SQL text constants used to copy pending authorisation records for products and adjustments
 * into their target tables, and to read authorisation control and contract authorisation records.
 */
public class AuthorisationSQLTeradata {


/**
   * Insert new product parts into FR_PRODUCT_PART, skipping those already on the table.
   *
   */
  public static final String INSERT_NEW_PROD_PART =
      "INSERT INTO FR_PRODUCT_PART ( "   +
          "PP_PRODUCT_PART_ID, "   +
          "PP_I_INSTRUMENT_ID, "   +
          "PP_DI_DELIVER_ITEM_ID, "   +
          "PP_PRODUCT_CODE, "   +
          "PP_PRODUCT_CODE_EXTERN, "   +
          "PP_PRODUCT_SHORT_DESC, "   +
          "PP_PRODUCT_LONG_DESC, "   +
          "PP_PRODUCT_VERSION, "   +
          "PP_COMBO_FLAG, "   +
          "PP_THIRD_PARTY_COMPONENT, "   +
          "PP_SCREEN_HEADING, "   +
          "PP_RET_COST_RECOG_TYPE_ID, "   +
          "PP_RET_REVENUE_RECOG_TYPE_ID, "   +
          "PP_IPE_COST_CENTRE_ID, "   +
          "PP_IPE_PROFIT_CENTRE_ID, "   +
          "PP_MA_MARKET_ID, "   +
          "PP_INPUT_TIME, "   +
          "PP_INPUT_BY, "   +
          "PP_COST_ABS_OR_PCT, "   +
          "PP_COST, "   +
          "PP_COST_AT_PROD_PART_LEVEL, "   +
          "PP_ACTIVE, "   +
          "PP_ACTION , "   +
          "PP_AUTH_BY, "   +
          "PP_AUTH_STATUS "   +
          ") SELECT "   +
              "sr.PPA_PRODUCT_PART_ID, "   +
              "sr.PPA_I_INSTRUMENT_ID, "   +
              "sr.PPA_DI_DELIVER_ITEM_ID, "   +
              "sr.PPA_PRODUCT_CODE, "   +
              "sr.PPA_PRODUCT_CODE_EXTERN, "   +
              "sr.PPA_PRODUCT_SHORT_DESC, "   +
              "sr.PPA_PRODUCT_LONG_DESC, "   +
              "sr.PPA_PRODUCT_VERSION, "   +
              "sr.PPA_COMBO_FLAG, "   +
              "sr.PPA_THIRD_PARTY_COMPONENT, "   +
              "sr.PPA_SCREEN_HEADING, "   +
              "sr.PPA_RET_COST_RECOG_TYPE_ID, "   +
              "sr.PPA_RET_REVENUE_RECOG_TYPE_ID, "   +
              "sr.PPA_IPE_COST_CENTRE_ID, "   +
              "sr.PPA_IPE_PROFIT_CENTRE_ID, "   +
              "sr.PPA_MA_MARKET_ID, "   +
              "current_timestamp, "   +
              "sr.PPA_INPUT_BY, "   +
              "sr.PPA_COST_ABS_OR_PCT, "   +
              "sr.PPA_COST, "   +
              "sr.PPA_COST_AT_PROD_PART_LEVEL, "   +
              "'A', "   +
              "'I', "   +
              ":1, "   +
              ":2 "   +
          "FROM "   +
              "FR_AUTH_PRODUCT_PART sr "   +
          "WHERE NOT EXISTS "   +
              "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) "   +
              "AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) ";

  /**
   * Insert into FR_PROD_PART_STRUCTURE.
   *
   */
  public static final String INSERT_PRODUCT_PART_STRUCTURE =
      "INSERT INTO FR_PROD_PART_STRUCTURE ( "   +
          "PRST_I_INSTRUMENT_ID, "   +
          "PRST_PP_PARENT_NODE_ID, "   +
          "PRST_PP_CHILD_NODE_ID, "   +
          "PRST_ACTIVE, "   +
          "PRST_AUTH_BY, "   +
          "PRST_AUTH_STATUS, "   +
          "PRST_DELETE_TIME, "   +
          "PRST_INPUT_BY, "   +
          "PRST_INPUT_TIME, "   +
          "PRST_VALID_FROM, "   +
          "PRST_VALID_TO "   +
          ")  "   +
          "SELECT "   +
              "PRSTA_I_INSTRUMENT_ID, "   +
              "PRSTA_PP_PARENT_NODE_ID, "   +
              "PRSTA_PP_CHILD_NODE_ID, "   +
              "PRSTA_ACTIVE, "   +
              ":1, "   +
              ":2, "   +
              "PRSTA_DELETE_TIME, "   +
              "PRSTA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PRSTA_VALID_FROM, "   +
              "PRSTA_VALID_TO "   +
          "FROM "   +
              "FR_AUTH_PRODUCT_PART "   +
              "LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT ON "   +
                  "PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID "   +
                  "AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID "   +
                  "AND PPA_AUTH_ID = PRSTA_AUTH_ID "   +
              "INNER JOIN "   +
              "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB "   +
                  "ON PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "   +
          "WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) ";

  /**
   * Insert into FR_PRODUCT_PART_GROUP, FR_PRODUCT_PART_SET.
   *
   */
  public static final String INSERT_PRODUCT_PART_GROUP =
      "INSERT INTO FR_PRODUCT_PART_GROUP "   +
          "( "   +
              "PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPG_PRODUCT_PART_GROUP_CODE, "   +
              "PPG_PRODUCT_PART_GROUP_NAME, "   +
              "PPG_AUTH_STATUS, "   +
              "PPG_AUTH_BY, "   +
              "PPG_ACTIVE, "   +
              "PPG_ACTION, "   +
              "PPG_DELETE_TIME, "   +
              "PPG_INPUT_BY, "   +
              "PPG_INPUT_TIME, "   +
              "PPG_VALID_FROM, "   +
              "PPG_VALID_TO "   +
          ") "   +
          "SELECT "   +
              "TOP 1 PPGA_PRODUCT_PART_GROUP_ID, "   +
              "PPGA_PRODUCT_PART_GROUP_CODE, "   +
              "PPGA_PRODUCT_PART_GROUP_NAME, "   +
              " :auth_status, "   +
              " :auth_by, "   +
              "PPGA_ACTIVE, "   +
              "PPGA_ACTION, "   +
              "PPGA_DELETE_TIME, "   +
              "PPGA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PPGA_VALID_FROM, "   +
              "PPGA_VALID_TO "   +
          "FROM FR_AUTH_PRODUCT_PART_GROUP "   +
              "LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID "   +
          "WHERE PPGA_AUTH_ID = :auth_id  "   +
              "AND PPGA_ACTION = 'I' ;  \n" +
          "INSERT INTO FR_PRODUCT_PART_SET ( "   +
              "PPS_PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPS_PP_PRODUCT_PART_ID, "   +
              "PPS_ACTIVE, "   +
              "PPS_ACTION, "   +
              "PPS_AUTH_BY, "   +
              "PPS_AUTH_STATUS, "   +
              "PPS_DELETE_TIME, "   +
              "PPS_INPUT_BY, "   +
              "PPS_INPUT_TIME, "   +
              "PPS_VALID_FROM, "   +
              "PPS_VALID_TO "   +
          ") "   +
          "SELECT "   +
              "PPSA_PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPSA_PP_PRODUCT_PART_ID, "   +
              "PPSA_ACTIVE, "   +
              "PPSA_ACTION, "   +
              " :auth_by, "   +
              " :auth_status, "   +
              "PPSA_DELETE_TIME, "   +
              "PPSA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PPSA_VALID_FROM, "   +
              "PPSA_VALID_TO "   +
          "FROM FR_AUTH_PRODUCT_PART_GROUP "   +
              "LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID "   +
          "WHERE PPGA_AUTH_ID = :auth_id "   +
          "AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL ; " ;

  /**
   * Insert into FR_ADJUSTMENT_GROUP.
   *
   */
  public static final String INSERT_ADJUSTMENT_GROUP =
      "INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,"   +
          "ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,"   +
          "ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,"   +
          "ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) "   +
          "SELECT null,"   +
              "ADGA_GROUP_TYPE,"   +
              "ADGA_GROUP_DESC,"   +
              "ADGA_TARGET_TABLE,"   +
              "ADGA_VALID_FROM,"   +
              "ADGA_VALID_TO,"   +
              "ADGA_FLAT_HIER_FLAG,"   +
              "ADGA_ACTIVE,"   +
              "ADGA_INPUT_BY,"   +
              "ADGA_INPUT_TIME,"   +
              "ADGA_DELETE_TIME,"   +
              ":1,"   +
              ":2,"   +
              "current_timestamp,"   +
              "ADGA_TT_PRIMARY_KEY_COLUMN "   +
          "FROM FR_AUTH_ADJUSTMENT_GROUP "   +
          "WHERE ADGA_AUTH_ID = :3 ";
  /**
   * Insert into FR_ADJUSTMENT_GROUP_COL.
   * To create the columns in the groups table.
   *
   */
  public static final String INSERT_ADJUSTMENT_GROUP_COL =
      "INSERT INTO FR_ADJUSTMENT_GROUP_COL "   +
          "(ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,"   +
          "ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,"   +
          "ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,"   +
          "ADGC_IS_FILTER) "   +
          "SELECT :1,"   +
              "ADGCA_COL_NAME,"   +
              "ADGCA_COL_DATA_TYPE,"   +
              "ADGCA_COL_OPTIONALITY,"   +
              "ADGCA_COL_LABEL,"   +
              "ADGCA_COL_LENGTH,"   +
              "ADGCA_COL_PRECISION,"   +
              "ADGCA_COL_DEFAULT,"   +
              "ADGCA_COL_COMMENT,"   +
              "ADGCA_IS_FILTER "   +
          "FROM  FR_AUTH_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGCA_ADGA_AUTH_ID = :2";
  /**
   * Insert into FR_ADJUSTMENT_TYPE.
   * To create the new type of adjustment.
   *
   */
  public static final String INSERT_ADJUSTMENT_TYPE =
      "INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,"   +
          "ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,"   +
          "ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,"   +
          "ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,"   +
          "ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,"   +
          "ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,"   +
          "ADT_AUTH_STATUS,ADT_AUTH_TIME) "   +
          "SELECT null,"   +
              "ADTA_TYPE_CODE,"   +
              "ADTA_GROUP_ID,"   +
              "ADTA_TYPE_DESC,"   +
              "ADTA_VALID_FROM,"   +
              "ADTA_VALID_TO,"   +
              "ADTA_DOC_ATTACH_FLAG,"   +
              "ADTA_DOC_ATTACH_GRANULARITY,"   +
              "ADTA_DOC_ATTACH_COLUMN,"   +
              "ADTA_AUTO_ESCAL_PERIOD,"   +
              "ADTA_AUTO_ESCAL_FLAG,"   +
              "ADTA_AMOUNT_COLUMN,"   +
              "ADTA_CURRENCY_COLUMN,"   +
              "ADTA_ACTIVE,"   +
              "ADTA_INPUT_BY,"   +
              "ADTA_INPUT_TIME,"   +
              "ADTA_DELETE_TIME,"   +
              ":1,"   +
              ":2,"   +
              "current_timestamp "   +
          "FROM FR_AUTH_ADJUSTMENT_TYPE "   +
          "WHERE ADTA_AUTH_ID = :3 ";

  /**
   * Insert into FR_ADJUSTMENT_TYPE_COL.
   * To create the columns used by the adjustment type.
   *
   */
  public static final String INSERT_ADJUSTMENT_TYPE_COL =
      "INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,"   +
          "ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,"   +
          "ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,"   +
          "ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,"   +
          "ADCT_VALUE_CASE,ADTC_ORDER) "   +
          "SELECT :1,"   +
              "ADTCA_COL_NAME,"   +
              "ADTCA_COL_LABEL,"   +
              "ADTCA_COL_OPTIONALITY,"   +
              "ADTCA_COL_HELP_TXT,"   +
              "ADTCA_COL_FORMAT,"   +
              "ADTCA_COL_LENGTH,"   +
              "ADTCA_COL_PRECISION,"   +
              "ADTCA_COL_DEFAULT_VALUE,"   +
              "ADTCA_PICK_LIST_ID,"   +
              "ADTCA_VALUE_LIST,"   +
              "ADTCA_CONSTANT_VALUE,"   +
              "ADCTA_VALUE_CASE,"   +
              "ADTCA_ORDER "   +
          "FROM  FR_AUTH_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTCA_ADTA_AUTH_ID = :2";

  /**
   * Update FR_ADJUSTMENT_GROUP from the pending authorisation record and insert its columns
   * into FR_ADJUSTMENT_GROUP_COL.
   *
   */
  public static final String UPDATE_ADJUSTMENT_GROUP =
      "UPDATE FR_ADJUSTMENT_GROUP "   +
          "FROM (SELECT ADGA_VALID_FROM," +
              "ADGA_VALID_TO," +
              "ADGA_INPUT_BY," +
              "ADGA_INPUT_TIME," +
              "ADGA_ACTIVE "   +
          "FROM FR_AUTH_ADJUSTMENT_GROUP "   +
          "WHERE ADGA_AUTH_ID = :1) aag "   +
          "SET ADG_VALID_FROM = aag.ADGA_VALID_FROM,"   +
              "ADG_VALID_TO = aag.ADGA_VALID_TO,"   +
              "ADG_INPUT_BY = aag.ADGA_INPUT_BY,"   +
              "ADG_INPUT_TIME = aag.ADGA_INPUT_TIME,"   +
              "ADG_AUTH_BY = :2,"   +
              "ADG_AUTH_STATUS = :3,"   +
              "ADG_AUTH_TIME = current_timestamp,"   +
              "ADG_ACTIVE = aag.ADGA_ACTIVE "   +
          "WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); "   +
          "INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) "   +
          "SELECT ADGCA_GROUP_ID,"   +
              "ADGCA_COL_NAME,"   +
              "ADGCA_COL_DATA_TYPE,"   +
              "ADGCA_COL_OPTIONALITY,"   +
              "ADGCA_COL_LABEL,"   +
              "ADGCA_COL_LENGTH,"   +
              "ADGCA_COL_PRECISION,"   +
              "ADGCA_COL_DEFAULT,"   +
              "ADGCA_COL_COMMENT,"   +
              "ADGCA_IS_FILTER "   +
          "FROM  FR_AUTH_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGCA_ADGA_AUTH_ID = :5";
  /**
   * Update FR_ADJUSTMENT_TYPE from the pending authorisation record and insert its columns
   * into FR_ADJUSTMENT_TYPE_COL.
   *
   */
  public static final String UPDATE_ADJUSTMENT_TYPE =
      "UPDATE FR_ADJUSTMENT_TYPE "   +
          "FROM (SELECT ADTA_TYPE_DESC," +
              "ADTA_VALID_FROM," +
              "ADTA_VALID_TO," +
              "ADTA_DOC_ATTACH_FLAG," +
              "ADTA_DOC_ATTACH_GRANULARITY," +
              "ADTA_DOC_ATTACH_COLUMN," +
              "ADTA_AUTO_ESCAL_PERIOD," +
              "ADTA_AUTO_ESCAL_FLAG," +
              "ADTA_AMOUNT_COLUMN," +
              "ADTA_CURRENCY_COLUMN," +
              "ADTA_ACTIVE," +
              "ADTA_INPUT_BY," +
              "ADTA_INPUT_TIME," +
              "ADTA_DELETE_TIME "   +
          "FROM FR_AUTH_ADJUSTMENT_TYPE "   +
          "WHERE ADTA_AUTH_ID = :1) aat "   +
          "SET ADT_TYPE_DESC = aat.ADTA_TYPE_DESC,"   +
              "ADT_VALID_FROM = aat.ADTA_VALID_FROM,"   +
              "ADT_VALID_TO = aat.ADTA_VALID_TO,"   +
              "ADT_DOC_ATTACH_FLAG = aat.ADTA_DOC_ATTACH_FLAG,"   +
              "ADT_DOC_ATTACH_GRANULARITY = aat.ADTA_DOC_ATTACH_GRANULARITY,"   +
              "ADT_DOC_ATTACH_COLUMN = aat.ADTA_DOC_ATTACH_COLUMN,"   +
              "ADT_AUTO_ESCAL_PERIOD = aat.ADTA_AUTO_ESCAL_PERIOD,"   +
              "ADT_AUTO_ESCAL_FLAG = aat.ADTA_AUTO_ESCAL_FLAG,"   +
              "ADT_AMOUNT_COLUMN = aat.ADTA_AMOUNT_COLUMN,"   +
              "ADT_CURRENCY_COLUMN = aat.ADTA_CURRENCY_COLUMN,"   +
              "ADT_ACTIVE = aat.ADTA_ACTIVE,"   +
              "ADT_INPUT_BY = aat.ADTA_INPUT_BY,"   +
              "ADT_INPUT_TIME = aat.ADTA_INPUT_TIME,"   +
              "ADT_DELETE_TIME = aat.ADTA_DELETE_TIME,"   +
              "ADT_AUTH_BY = :2,"   +
              "ADT_AUTH_STATUS= :3,"   +
              "ADT_AUTH_TIME = current_timestamp "   +
          "WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); "   +
          "INSERT INTO FR_ADJUSTMENT_TYPE_COL "   +
          "(ADTC_TYPE_ID,"   +
              "ADTC_COL_NAME,"   +
              "ADTC_COL_LABEL,"   +
              "ADTC_COL_OPTIONALITY,"   +
              "ADTC_COL_HELP_TXT,"   +
              "ADTC_COL_FORMAT,"   +
              "ADTC_COL_LENGTH,"   +
              "ADTC_COL_PRECISION,"   +
              "ADTC_COL_DEFAULT_VALUE,"   +
              "ADTC_PICK_LIST_ID,"   +
              "ADTC_VALUE_LIST,"   +
              "ADTC_CONSTANT_VALUE,"   +
              "ADCT_VALUE_CASE,"   +
              "ADTC_ORDER) "   +
          "SELECT ADTCA_TYPE_ID,"   +
              "ADTCA_COL_NAME,"   +
              "ADTCA_COL_LABEL,"   +
              "ADTCA_COL_OPTIONALITY,"   +
              "ADTCA_COL_HELP_TXT,"   +
              "ADTCA_COL_FORMAT,"   +
              "ADTCA_COL_LENGTH,"   +
              "ADTCA_COL_PRECISION,"   +
              "ADTCA_COL_DEFAULT_VALUE,"   +
              "ADTCA_PICK_LIST_ID,"   +
              "ADTCA_VALUE_LIST,"   +
              "ADTCA_CONSTANT_VALUE,"   +
              "ADCTA_VALUE_CASE,"   +
              "ADTCA_ORDER "   +
          "FROM  FR_AUTH_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTCA_ADTA_AUTH_ID = :5";


  /**
   * Deletes every column row of the adjustment group named by the pending authorisation record
   * with auth id :1. Run it before UPDATE_ADJUSTMENT_GROUP when the group's columns are to be
   * replaced rather than added to: the insert in that statement copies every pending column and
   * does not check what is already on FR_ADJUSTMENT_GROUP_COL. Without this delete, old and new
   * column rows would sit side by side. The subquery is compared with "=", so it must return at
   * most one group id. If no pending group has that auth id, the comparison is with null and
   * nothing is deleted. If more than one pending row shares the auth id, the statement fails
   * instead of deleting.
   */
  public static final String DELETE_OLD_ADJUSTMENT_GROUP_COLS =
      "DELETE FROM FR_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)"   ;

  /**
   * Same rule for adjustment types. This clears every FR_ADJUSTMENT_TYPE_COL row of the type named
   * by the pending record with auth id :1. UPDATE_ADJUSTMENT_TYPE then re-inserts the full pending
   * column list without checking for rows already there, so this has to run first for the columns
   * to be replaced rather than duplicated. An auth id with no pending type deletes nothing. An
   * auth id shared by more than one pending type row makes the "=" subquery fail.
   */
  public static final String DELETE_OLD_ADJUSTMENT_TYPE_COLS =
      "DELETE FROM FR_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)";
  /**
   * Loads an authorisation control record by its change id
   */
  public static final String SELECT_AUTHORISATION_RECORD =
      "SELECT SAC_AUTH_TABLE_NAME, " +
          "       SAC_AUTH_TABLE_PK_COL_NAME, " +
          "       SAC_AUTH_TABLE_ROW_ID, "   +
          "\t\tSAC_ACTION_TYPE, "   +
          "\t\tSAC_AUTHORISER_ID, "   +
          "\t\tSAC_STATUS " +
          "  FROM "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL " +
          " WHERE SAC_CHANGE_ID = :1";
  /**
   * Loads authorisation control records by authorisation table name and row id
   */
  public static final String SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID =
      "SELECT SAC_STATUS, SAC_TIMESTAMP, SAC_USER_ID, " +
          "\tSAC_AUTH_TABLE_PK_COL_NAME, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, "   +
          "\tSAC_ACTION_TYPE " +
          "  FROM "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL " +
          " WHERE SAC_AUTH_TABLE_NAME = :1 AND " +
          "\tSAC_AUTH_TABLE_ROW_ID = :2 ";
  /**
   * Loads a contract group authorisation record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_GROUP_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME,    " +
      "'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, \tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, \tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  " +
      "WHERE CGA_AUTH_ID = :1";
  /**
   * Loads an unauthorised contract royalty price record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_ROYALTY_PRICE_AUTHORISATION_RECORD =
      "SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME,    " +
          "'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
          "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, \tCROA_CONTROYAL_ID, \tCROA_CON_CONTRACT_ID   " +
          "FROM FR_AUTH_CONTRACT_ROYALTY_PRICE " +
          " WHERE CROA_AUTH_STATUS = 'U' " +
          "  AND  CROA_AUTH_ID = :1";

  /**
   * Loads an unauthorised contract party record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_PARTIES_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME,    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    " +
      "CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, \tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,    CPAA_PBU_PARTY_BUSINESS_ID   FROM " +
      "FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1";
}
