/*
 * Holds the Oracle SQL and PL/SQL text used to authorise static data as string constants. The
 * statements serve three jobs: they open, read and close control rows in the GUI schema's
 * T_UI_STATIC_AUTH_CTL table; they list pending authorisations; and they copy approved rows from
 * the FR_AUTH_* staging tables into their live FR_* tables. Schema names from DatabaseUserName are
 * concatenated when the class initialises, so every statement carries the names in effect at first
 * load. Callers bind the numbered placeholders :1, :2 and so on, and several statements take the
 * same auth id under more than one placeholder. Live writes take the authoriser and auth status
 * from binds, and times come from the database clock through SYSDATE.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/** Contains the Oracle sql statements used by the Authorisation SQL module. This class should contain anything Oracle
 -  specific only. */
public class AuthorisationSQLOracle
{
        /**
         * One static logger serves the whole class, obtained from FdrLogger for this class and
         * cast to FdrLogger.
         */
        private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance( AuthorisationSQLOracle.class );

        /**
         * This is SQL text, not a value. Once spliced into a statement, Oracle parses it with the
         * day-month-year mask as 31 December 2099, a far-future validity end.
         */
        public static final String DEFAULT_VALID_TO = "TO_DATE('31-12-2099','DD-MM-YYYY')";

        /**
         * This is also SQL text. Inside a statement it becomes the database server's date and time
         * when that statement runs, not when this class loads.
         */
        public static final String DEFAULT_VALID_FROM = "sysdate";

        /**
         * Opens a control row for a pending change with status 'N'. The timestamp is SYSDATE and
         * the business date comes from the GUI schema's PG_UI_SYSTEM function, so neither is
         * bound. Binds in order: :1 user id, :2 auth table name, :3 that table's key column name,
         * :4 the row id in that table, :5 change description, :6 action type.
         */
        public static final String INSERT_AUTH_CTL_RECORD_SQL = "INSERT INTO "+ DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
                        "(SAC_TIMESTAMP, SAC_USER_ID, SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME," +
                        "\t\t\tSAC_AUTH_TABLE_ROW_ID, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, SAC_STATUS, SAC_ACTION_TYPE) " +
                        "\t\t\tVALUES (SYSDATE, :1, :2, :3, :4, :5, "+DatabaseUserName.getGui()+".PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate, 'N',:6)";

        /**
         * Reopens the control row for auth table name :2 and row id :3, the same pair
         * SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID looks up. Status goes back to 'N', :1 becomes
         * the user, and the timestamp and business date are refreshed. If no row matches, nothing
         * changes and no error is raised; if several match, all of them change.
         */
        public static final String UPDATE_AUTH_CTL_RECORD_SQL =
                "UPDATE "+ DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
                "\tSET SAC_CURRENT_BUSINESS_DATE = "+DatabaseUserName.getGui()+".PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate, " +
                "\tSAC_STATUS = 'N', "+
                "\tSAC_USER_ID = :1, "+
                "\tSAC_TIMESTAMP = sysdate "+
                "WHERE SAC_AUTH_TABLE_NAME = :2 AND " +
                "\tSAC_AUTH_TABLE_ROW_ID = :3 ";

        // Max rows returned has to take into account the populated row.
        public static final String SELECT_AUTHORISATIONS_HEADER =  "SELECT * FROM (SELECT " +
                "SAC_AUTH_ID, " +
                "       SAC_TABLE_NAME, lower(replace(SAC_TABLE_NAME, '_', '.')) TABLE_NAME_KEY, " +
                "       SAC_PK_COL_NAME, " +
                "       SAC_TABLE_ID, " +
                "       SAC_DESCRIPTION, " +
                "       SAC_CHANGED_VALUES, " +
                "       SAC_ACTION_TYPE, " +
                "       SAC_STATUS, " +
                "       SAC_BUSINESS_DATE, " +
                "       SAC_FAILURE_REASON, " +
                "       SAC_CREATED_ON, " +
                "       SAC_CREATED_BY, " +
                "       SAC_AUTHORISED_BY, " +
                "       SAC_AUTHORISE_ON " +
                "  FROM " + DatabaseUserName.getFdr()+".FRV_STATIC_DATA_AUTH " +
                " WHERE 1 = 1 ";

        /**
         * Closes the inline view opened by SELECT_AUTHORISATIONS_HEADER, whose WHERE 1 = 1 lets
         * callers append AND filters between the two strings. Rows sort with status 'N' first, 'A'
         * second and any other status last, then by creation time, table name, and action 'I'
         * before 'U' before the rest. ROWNUM sits in the outer query, so it counts rows after
         * sorting: with data.max.rows.returned at 100, up to 101 rows return. The header also
         * derives TABLE_NAME_KEY, so FR_BOOK becomes fr.book.
         */
        public static final String SELECT_AUTHORISATIONS_FOOTER =
            " ORDER BY DECODE(SAC_STATUS, 'N', 1, 'A', 2, 3), " +
            "SAC_CREATED_ON, SAC_TABLE_NAME, DECODE(SAC_ACTION_TYPE,'I',1,'U',2,3)) " +
            " WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('" +
            "data.max.rows.returned" + "')) + 1 ";


        /**
         * Marks as deleted each live product part of the batch's instrument that has no
         * FR_AUTH_PRODUCT_PART row for the auth id. It does this by updating an inline view over
         * FR_PRODUCT_PART, setting active to 'I', action to 'D', and valid-to and delete time to
         * now. :1 and :2 both take the auth id, :3 the authoriser and :4 the auth status. The
         * instrument subquery is compared with =, so the batch rows must share one instrument id:
         * DISTINCT collapses repeats of it, but two different ids raise Oracle's single-row
         * subquery error.
         */
        public static final String UPDATE_DELETED_PROD_PART =
                "UPDATE (" +
                        "\tSELECT tgt.PP_ACTIVE      AS TGT_ACTIVE, " +
                        "tgt.PP_DELETE_TIME AS TGT_DELETE_TIME, " +
                        "tgt.PP_ACTION      AS TGT_ACTION, " +
                        "tgt.PP_AUTH_BY     AS TGT_AUTH_BY, " +
                        "tgt.PP_VALID_TO    AS TGT_VALID_TO, " +
                        "tgt.PP_AUTH_STATUS AS TGT_AUTH_STATUS FROM FR_PRODUCT_PART tgt " +
                        "WHERE NOT EXISTS (" +
                        "SELECT NULL FROM FR_AUTH_PRODUCT_PART src " +
                        "WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID " +
                        "AND src.PPA_AUTH_ID = :1 " +
                        ") " +
                        "AND PP_I_INSTRUMENT_ID = (" +
                        "\tSELECT DISTINCT PPAB_I_INSTRUMENT_ID FROM FR_AUTH_PRODUCT_PART_BATCH " +
                        "WHERE PPAB_AUTH_ID = :2 " +
                        ") " +
                        ") " +
                        "SET TGT_ACTIVE = 'I', " +
                        "TGT_DELETE_TIME = SYSDATE, " +
                        "TGT_VALID_TO = SYSDATE, " +
                        "TGT_ACTION = 'D', " +
                        "TGT_AUTH_BY = :3, " +
                        "TGT_AUTH_STATUS = :4";



		/**
		 * Overwrites each live product part that has a staging row with the same part id and
		 * instrument under auth id :3. It copies the staged values, sets input time to now, active
		 * to 'A', the authoriser to :1 and the auth status to :2, and clears the delete time. The
		 * outer IN filter repeats the SET subquery's match; without it, every part with no staging
		 * row would also be updated and have all listed columns set to null. The auth id appears
		 * as :3 in both subqueries.
		 */
		public static final String UPDATE_EXISTING_PROD_PART =
				"UPDATE FR_PRODUCT_PART tgt SET " +
						"(PP_PRODUCT_CODE " +
						", PP_PRODUCT_CODE_EXTERN " +
						", PP_PRODUCT_SHORT_DESC " +
						", PP_PRODUCT_LONG_DESC " +
						", PP_PRODUCT_VERSION " +
						", PP_COMBO_FLAG " +
						", PP_THIRD_PARTY_COMPONENT " +
						", PP_SCREEN_HEADING " +
						", PP_RET_COST_RECOG_TYPE_ID " +
						", PP_RET_REVENUE_RECOG_TYPE_ID " +
						", PP_IPE_COST_CENTRE_ID " +
						", PP_IPE_PROFIT_CENTRE_ID " +
						", PP_MA_MARKET_ID " +
						", PP_INPUT_TIME " +
						", PP_INPUT_BY " +
						", PP_COST_ABS_OR_PCT " +
						", PP_COST " +
						", PP_COST_AT_PROD_PART_LEVEL " +
						", PP_ACTIVE " +
						", PP_AUTH_BY " +
						", PP_AUTH_STATUS " +
						", PP_DELETE_TIME " +
						") = (" +
						"SELECT PPA_PRODUCT_CODE" +
						", PPA_PRODUCT_CODE_EXTERN" +
						", PPA_PRODUCT_SHORT_DESC" +
						", PPA_PRODUCT_LONG_DESC" +
						", PPA_PRODUCT_VERSION" +
						", PPA_COMBO_FLAG" +
						", PPA_THIRD_PARTY_COMPONENT" +
						", PPA_SCREEN_HEADING" +
						", PPA_RET_COST_RECOG_TYPE_ID" +
						", PPA_RET_REVENUE_RECOG_TYPE_ID" +
						", PPA_IPE_COST_CENTRE_ID" +
						", PPA_IPE_PROFIT_CENTRE_ID" +
						", PPA_MA_MARKET_ID" +
						", SYSDATE" +
						", PPA_INPUT_BY" +
						", PPA_COST_ABS_OR_PCT" +
						", PPA_COST" +
						", PPA_COST_AT_PROD_PART_LEVEL" +
						", 'A'" +
						", :1" +
						", :2" +
						", NULL " +
						"FROM FR_AUTH_PRODUCT_PART src " +
						"WHERE src.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID " +
						"AND src.PPA_AUTH_ID = :3 " +
						"AND src.PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID " +
						") " +
						"WHERE tgt.PP_PRODUCT_PART_ID IN (" +
						"\tSELECT PPA_PRODUCT_PART_ID " +
						"FROM FR_AUTH_PRODUCT_PART " +
						"WHERE PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID " +
						"AND PPA_AUTH_ID = :3 " +
						"AND PPA_I_INSTRUMENT_ID = tgt.PP_I_INSTRUMENT_ID " +
						")";



		/**
		 * Adds the staged parts of auth id :3 whose part id is not yet in FR_PRODUCT_PART, checked
		 * under any instrument. New rows get active 'A', input time now, :1 as authoriser and :2
		 * as auth status. Together with UPDATE_DELETED_PROD_PART and UPDATE_EXISTING_PROD_PART
		 * this covers three cases: a live part missing from staging is ended, a part in both is
		 * overwritten, and a part only in staging is inserted. For example, live parts 1 and 2
		 * with staged parts 2 and 3 end part 1, update part 2 and insert part 3.
		 */
		public static final String INSERT_NEW_PROD_PART =
                "INSERT INTO FR_PRODUCT_PART ( " +
                        "PP_PRODUCT_PART_ID" +
                        ", PP_I_INSTRUMENT_ID" +
                        ", PP_DI_DELIVER_ITEM_ID" +
                        ", PP_PRODUCT_CODE" +
                        ", PP_PRODUCT_CODE_EXTERN" +
                        ", PP_PRODUCT_SHORT_DESC" +
                        ", PP_PRODUCT_LONG_DESC" +
                        ", PP_PRODUCT_VERSION" +
                        ", PP_COMBO_FLAG" +
                        ", PP_THIRD_PARTY_COMPONENT" +
                        ", PP_SCREEN_HEADING" +
                        ", PP_RET_COST_RECOG_TYPE_ID" +
                        ", PP_RET_REVENUE_RECOG_TYPE_ID" +
                        ", PP_IPE_COST_CENTRE_ID" +
                        ", PP_IPE_PROFIT_CENTRE_ID" +
                        ", PP_MA_MARKET_ID" +
                        ", PP_INPUT_TIME" +
                        ", PP_INPUT_BY" +
                        ", PP_COST_ABS_OR_PCT" +
                        ", PP_COST" +
                        ", PP_COST_AT_PROD_PART_LEVEL" +
                        ", PP_ACTIVE" +
                        ", PP_AUTH_BY" +
                        ", PP_AUTH_STATUS " +
                        ") ( " +
                        "SELECT sr.PPA_PRODUCT_PART_ID" +
                        ", sr.PPA_I_INSTRUMENT_ID" +
                        ", sr.PPA_DI_DELIVER_ITEM_ID" +
                        ", sr.PPA_PRODUCT_CODE" +
                        ", sr.PPA_PRODUCT_CODE_EXTERN" +
                        ", sr.PPA_PRODUCT_SHORT_DESC" +
                        ", sr.PPA_PRODUCT_LONG_DESC" +
                        ", sr.PPA_PRODUCT_VERSION" +
                        ", sr.PPA_COMBO_FLAG" +
                        ", sr.PPA_THIRD_PARTY_COMPONENT" +
                        ", sr.PPA_SCREEN_HEADING" +
                        ", sr.PPA_RET_COST_RECOG_TYPE_ID" +
                        ", sr.PPA_RET_REVENUE_RECOG_TYPE_ID" +
                        ", sr.PPA_IPE_COST_CENTRE_ID" +
                        ", sr.PPA_IPE_PROFIT_CENTRE_ID" +
                        ", sr.PPA_MA_MARKET_ID" +
                        ", SYSDATE" +
                        ", sr.PPA_INPUT_BY" +
                        ", sr.PPA_COST_ABS_OR_PCT" +
                        ", sr.PPA_COST" +
                        ", sr.PPA_COST_AT_PROD_PART_LEVEL" +
                        ", 'A'" +
                        ", :1" +
                        ", :2 " +
                        "FROM FR_AUTH_PRODUCT_PART sr " +
                        "WHERE NOT EXISTS (" +
                        "SELECT NULL FROM FR_PRODUCT_PART tgt " +
                        "WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID " +
                        ") " +
                        "AND sr.PPA_AUTH_ID = :3 " +
                        ") ";


		/**
		 * Copies the staged structure links of auth id :3 into FR_PROD_PART_STRUCTURE, limited to
		 * the instrument in the batch table. :1 is the authoriser, :2 the auth status and input
		 * time is now; validity and delete values come from staging. Links are reached by joining
		 * on instrument, child node id and auth id, so only links whose child is a staged part are
		 * read. DELETE_OLD_PROD_PART_STRUCTURE clears the instrument's links for the same auth id;
		 * run before this, the copy replaces the structure rather than adding to it.
		 */
		public static final String INSERT_PRODUCT_PART_STRUCTURE =
				"INSERT INTO FR_PROD_PART_STRUCTURE ( " +
						"PRST_I_INSTRUMENT_ID" +
						", PRST_PP_PARENT_NODE_ID" +
						", PRST_PP_CHILD_NODE_ID" +
						", PRST_ACTIVE" +
						", PRST_AUTH_BY" +
						", PRST_AUTH_STATUS" +
						", PRST_DELETE_TIME" +
						", PRST_INPUT_BY" +
						", PRST_INPUT_TIME" +
						", PRST_VALID_FROM" +
						", PRST_VALID_TO " +
						") " +
						" (" +
						"SELECT PRSTA_I_INSTRUMENT_ID" +
						", PRSTA_PP_PARENT_NODE_ID" +
						", PRSTA_PP_CHILD_NODE_ID" +
						", PRSTA_ACTIVE" +
						", :1" +
						", :2" +
						", PRSTA_DELETE_TIME" +
						", PRSTA_INPUT_BY" +
						", SYSDATE" +
						", PRSTA_VALID_FROM" +
						", PRSTA_VALID_TO " +
						"FROM FR_AUTH_PRODUCT_PART " +
						"LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT " +
						"ON PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID " +
						"AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID " +
						"AND PPA_AUTH_ID = PRSTA_AUTH_ID " +
						"WHERE PPA_AUTH_ID = :3 " +
						"AND PPA_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = :3)" +
						")";


		/**
		 * A single INSERT ALL tests both WHEN clauses on every row of the staged group,
		 * left-joined to its staged members and to the live group. The group row is written only
		 * from row 1 and only when no live group has that id, so it is inserted at most once. A
		 * set row is written for each row that carries a member. A new group with three members
		 * gives one group row and three set rows; an existing group gives just the three set rows.
		 * Binds: :1/:2 group status/authoriser, :3/:4 set status/authoriser, :5 auth id.
		 */
		public static final String INSERT_PRODUCT_PART_GROUP =
				"INSERT ALL " +
						"WHEN (NO = 1 AND PPG_PRODUCT_PART_GROUP_ID IS NULL) THEN " +
						"INTO FR_PRODUCT_PART_GROUP ( " +
						"PPG_PRODUCT_PART_GROUP_ID" +
						", PPG_PRODUCT_PART_GROUP_CODE" +
						", PPG_PRODUCT_PART_GROUP_NAME" +
						", PPG_AUTH_STATUS" +
						", PPG_AUTH_BY" +
						", PPG_ACTIVE" +
						", PPG_ACTION" +
						", PPG_DELETE_TIME" +
						", PPG_INPUT_BY" +
						", PPG_INPUT_TIME" +
						", PPG_VALID_FROM" +
						", PPG_VALID_TO " +
						") VALUES ( " +
						"PPGA_PRODUCT_PART_GROUP_ID" +
						", PPGA_PRODUCT_PART_GROUP_CODE" +
						", PPGA_PRODUCT_PART_GROUP_NAME" +
						", :1" +
						", :2" +
						", PPGA_ACTIVE" +
						", PPGA_ACTION" +
						", PPGA_DELETE_TIME" +
						", PPGA_INPUT_BY" +
						", PPGA_INPUT_TIME" +
						", PPGA_VALID_FROM" +
						", PPGA_VALID_TO " +
						") " +
						"WHEN (NO >= 1 AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL) THEN " +
						"INTO FR_PRODUCT_PART_SET ( " +
						"PPS_PPG_PRODUCT_PART_GROUP_ID" +
						", PPS_PP_PRODUCT_PART_ID" +
						", PPS_ACTIVE" +
						", PPS_AUTH_STATUS" +
						", PPS_AUTH_BY" +
						", PPS_DELETE_TIME" +
						", PPS_INPUT_BY" +
						", PPS_INPUT_TIME" +
						", PPS_VALID_FROM" +
						", PPS_VALID_TO " +
						") VALUES ( " +
						"PPSA_PPG_PRODUCT_PART_GROUP_ID" +
						", PPSA_PP_PRODUCT_PART_ID" +
						", PPSA_ACTIVE" +
						", :3" +
						", :4" +
						", PPSA_DELETE_TIME" +
						", PPSA_INPUT_BY" +
						", PPSA_INPUT_TIME" +
						", PPSA_VALID_FROM" +
						", PPSA_VALID_TO " +
						") " +
						"SELECT PPSA_PPG_PRODUCT_PART_GROUP_ID" +
						", PPSA_PP_PRODUCT_PART_ID" +
						", PPSA_ACTIVE" +
						", PPSA_AUTH_BY" +
						", PPSA_AUTH_STATUS" +
						", PPSA_DELETE_TIME" +
						", PPSA_INPUT_BY" +
						", PPSA_INPUT_TIME" +
						", PPSA_VALID_FROM" +
						", PPSA_VALID_TO" +
						", " +
						"PPGA_PRODUCT_PART_GROUP_ID" +
						", PPGA_PRODUCT_PART_GROUP_CODE" +
						", PPGA_PRODUCT_PART_GROUP_NAME" +
						", PPGA_ACTIVE" +
						", PPGA_ACTION" +
						", PPGA_AUTH_BY" +
						", PPGA_AUTH_STATUS" +
						", PPGA_DELETE_TIME" +
						", PPGA_INPUT_BY" +
						", PPGA_INPUT_TIME" +
						", PPGA_VALID_FROM" +
						", PPGA_VALID_TO" +
						", " +
						"PPG_PRODUCT_PART_GROUP_ID" +
						", ROWNUM NO FROM FR_AUTH_PRODUCT_PART_GROUP " +
						"LEFT JOIN FR_AUTH_PRODUCT_PART_SET " +
						"ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID " +
						"AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID " +
						"LEFT JOIN FR_PRODUCT_PART_GROUP " +
						"ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID " +
						"WHERE PPGA_AUTH_ID = :5 ";


		/**
		 * An anonymous PL/SQL block, run as one call, creates an adjustment group from its staged
		 * row and then copies the staged columns. :1 is the new group id and :5 is the group id
		 * written on each column row, so both need the same value for the columns to belong to the
		 * new group. :2 is the authoriser and :3 the auth status, with auth time set to now; :4
		 * and :6 both take the auth id.
		 */
		public static final String INSERT_ADJUSTMENT_GROUP = "BEGIN " +
				"INSERT INTO FR_ADJUSTMENT_GROUP " +
				"(ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_TARGET_TABLE," +
				"ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG," +
				"ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY," +
				"ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) " +
				"SELECT :1,ADGA_GROUP_TYPE,ADGA_GROUP_DESC," +
				"ADGA_TARGET_TABLE,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_FLAT_HIER_FLAG," +
				"ADGA_ACTIVE,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_DELETE_TIME,:2,:3,SYSDATE,ADGA_TT_PRIMARY_KEY_COLUMN " +
				"FROM FR_AUTH_ADJUSTMENT_GROUP " +
				"WHERE ADGA_AUTH_ID = :4; " +

				"INSERT INTO FR_ADJUSTMENT_GROUP_COL " +
				"(ADGC_GROUP_ID,ADGC_COL_NAME," +
				"ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL," +
				"ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT," +
				"ADGC_COL_COMMENT,ADGC_IS_FILTER) " +
				"SELECT :5,ADGCA_COL_NAME," +
				"ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL," +
				"ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT," +
				"ADGCA_COL_COMMENT,ADGCA_IS_FILTER " +
				"FROM  FR_AUTH_ADJUSTMENT_GROUP_COL " +
				"WHERE ADGCA_ADGA_AUTH_ID = :6; END;";


		/**
		 * Applies a staged change to an existing adjustment group, found through the staged row's
		 * group id. Only the validity, input, authorisation and active columns are overwritten, so
		 * type, description, target table and hierarchy flag keep their live values. The column
		 * insert adds staged columns under their own group id and removes nothing, so
		 * DELETE_OLD_ADJUSTMENT_GROUP_COLS for the same auth id goes first; otherwise the live
		 * columns remain beside the copies. :1 is the authoriser, :2 the auth status, and :3, :4
		 * and :5 each take the auth id.
		 */
		public static final String UPDATE_ADJUSTMENT_GROUP = "BEGIN " +
				"UPDATE FR_ADJUSTMENT_GROUP " +
				"SET " +
				"(ADG_VALID_FROM,ADG_VALID_TO," +
				"ADG_INPUT_BY,ADG_INPUT_TIME," +
				"ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME," +
				"ADG_ACTIVE) = " +
				"(SELECT " +
				"ADGA_VALID_FROM,ADGA_VALID_TO," +
				"ADGA_INPUT_BY,ADGA_INPUT_TIME," +
				":1,:2,SYSDATE," +
				"ADGA_ACTIVE " +
				"FROM FR_AUTH_ADJUSTMENT_GROUP " +
				"WHERE ADGA_AUTH_ID = :3) " +
				"WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); " +

				"INSERT INTO FR_ADJUSTMENT_GROUP_COL " +
				"(ADGC_GROUP_ID,ADGC_COL_NAME," +
				"ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL," +
				"ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT," +
				"ADGC_COL_COMMENT,ADGC_IS_FILTER) " +
				"SELECT ADGCA_GROUP_ID,ADGCA_COL_NAME," +
				"ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL," +
				"ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT," +
				"ADGCA_COL_COMMENT,ADGCA_IS_FILTER " +
				"FROM  FR_AUTH_ADJUSTMENT_GROUP_COL " +
				"WHERE ADGCA_ADGA_AUTH_ID = :5; END;";


		/**
		 * Follows the INSERT_ADJUSTMENT_GROUP pattern for adjustment types. The type is inserted
		 * from the staged row of auth id :4 with new id :1, authoriser :2, auth status :3 and auth
		 * time now. The staged columns of auth id :6, including their order and pick-list
		 * settings, are then copied under type id :5. :1 and :5 must match for the columns to
		 * attach to the new type.
		 */
		public static final String INSERT_ADJUSTMENT_TYPE = "BEGIN " +
				"INSERT INTO FR_ADJUSTMENT_TYPE " +
				"(ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC," +
				"ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG," +
				"ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD," +
				"ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN," +
				"ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY," +
				"ADT_AUTH_STATUS,ADT_AUTH_TIME) " +
				"SELECT :1,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC," +
				"ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG," +
				"ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD," +
				"ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN," +
				"ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:2," +
				":3,SYSDATE " +
				"FROM FR_AUTH_ADJUSTMENT_TYPE " +
				"WHERE ADTA_AUTH_ID = :4; " +

				"INSERT INTO FR_ADJUSTMENT_TYPE_COL " +
				"(ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL," +
				"ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT," +
				"ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE," +
				"ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE," +
				"ADCT_VALUE_CASE,ADTC_ORDER) " +
				"SELECT :5,ADTCA_COL_NAME,ADTCA_COL_LABEL," +
				"ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT," +
				"ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE," +
				"ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE," +
				"ADCTA_VALUE_CASE,ADTCA_ORDER " +
				"FROM  FR_AUTH_ADJUSTMENT_TYPE_COL " +
				"WHERE ADTCA_ADTA_AUTH_ID = :6; END;";


		/**
		 * Overwrites the live type, found through the staged row's type id, with the staged
		 * settings: description, validity, document attachment, escalation, amount and currency
		 * columns, active flag, and input and delete values. Type code and group id are not in the
		 * SET list, so they stay as they are. Auth time is now, :1 is the authoriser and :2 the
		 * auth status; :3, :4 and :5 take the auth id. As in UPDATE_ADJUSTMENT_GROUP, the column
		 * insert only adds rows, so DELETE_OLD_ADJUSTMENT_TYPE_COLS belongs before it.
		 */
		public static final String UPDATE_ADJUSTMENT_TYPE = "BEGIN " +
				"UPDATE FR_ADJUSTMENT_TYPE " +
				"SET " +
				"(ADT_TYPE_DESC," +
				"ADT_VALID_FROM," +
				"ADT_VALID_TO," +
				"ADT_DOC_ATTACH_FLAG," +
				"ADT_DOC_ATTACH_GRANULARITY," +
				"ADT_DOC_ATTACH_COLUMN," +
				"ADT_AUTO_ESCAL_PERIOD," +
				"ADT_AUTO_ESCAL_FLAG," +
				"ADT_AMOUNT_COLUMN," +
				"ADT_CURRENCY_COLUMN," +
				"ADT_ACTIVE," +
				"ADT_INPUT_BY," +
				"ADT_INPUT_TIME," +
				"ADT_DELETE_TIME," +
				"ADT_AUTH_BY," +
				"ADT_AUTH_STATUS," +
				"ADT_AUTH_TIME) = " +
				"(SELECT " +
				"ADTA_TYPE_DESC," +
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
				"ADTA_DELETE_TIME," +
				":1," +
				":2," +
				"SYSDATE " +
				"FROM FR_AUTH_ADJUSTMENT_TYPE " +
				"WHERE ADTA_AUTH_ID = :3) " +
				"WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); " +

				"INSERT INTO FR_ADJUSTMENT_TYPE_COL " +
				"(ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL," +
				"ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT," +
				"ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE," +
				"ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE," +
				"ADCT_VALUE_CASE,ADTC_ORDER) " +
				"SELECT ADTCA_TYPE_ID,ADTCA_COL_NAME,ADTCA_COL_LABEL," +
				"ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT," +
				"ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE," +
				"ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE," +
				"ADCTA_VALUE_CASE,ADTCA_ORDER " +
				"FROM  FR_AUTH_ADJUSTMENT_TYPE_COL " +
				"WHERE ADTCA_ADTA_AUTH_ID = :5; END;";


		/**
		 * Removes every live column of the group named by the staged row of auth id :1, so
		 * UPDATE_ADJUSTMENT_GROUP can insert the staged set. The scalar subquery must yield one
		 * row: none deletes nothing, and more than one raises an Oracle error.
		 */
		public static final String DELETE_OLD_ADJUSTMENT_GROUP_COLS = "DELETE FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)";

		/**
		 * The adjustment-type counterpart of the group column delete. It clears the live columns
		 * of the type referenced by auth id :1 before UPDATE_ADJUSTMENT_TYPE inserts the staged
		 * ones.
		 */
		public static final String DELETE_OLD_ADJUSTMENT_TYPE_COLS = "DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)";

        /**
         * Reads a control row by change id :1. It returns the auth table name, that table's key
         * column name and the row id, which together locate the staged row, plus the action type,
         * authoriser and status. An unknown change id yields an empty result.
         */
        public static final String SELECT_AUTHORISATION_RECORD =
                "SELECT SAC_AUTH_TABLE_NAME," +
                "        SAC_AUTH_TABLE_PK_COL_NAME," +
                "        SAC_AUTH_TABLE_ROW_ID, " +
                "\t\tSAC_ACTION_TYPE, " +
                "\t\tSAC_AUTHORISER_ID, " +
                "\t\tSAC_STATUS "+
                "  FROM " +
                DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
                " WHERE SAC_CHANGE_ID = :1";

        /**
         * Reads a control row by auth table name :1 and row id :2, the pair that
         * UPDATE_AUTH_CTL_RECORD_SQL matches on. An empty result means no control row exists yet
         * for that staged row.
         */
        public static final String SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID =
                "SELECT SAC_STATUS, SAC_TIMESTAMP, SAC_USER_ID, " +
                "\tSAC_AUTH_TABLE_PK_COL_NAME, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, " +
                "\tSAC_ACTION_TYPE " +
                "  FROM " +
                DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
                " WHERE SAC_AUTH_TABLE_NAME = :1 AND " +
                "\tSAC_AUTH_TABLE_ROW_ID = :2 ";

        /**
         * Builds a result shaped like a control row straight from FR_AUTH_CONTRACT_GROUP. The
         * literal table and key column names and the SAC_* aliases match the columns of
         * SELECT_AUTHORISATION_RECORD, and the contract group id follows them. Unlike the contract
         * selects below, it does not filter on auth status.
         */
        public static final String SELECT_CONTRACT_GROUP_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME," +
                "    'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "\tCGA_CONTRACT_GROUP_ID " +
                "  FROM FR_AUTH_CONTRACT_GROUP " +
                " WHERE CGA_AUTH_ID = :1";


        /**
         * The same control-row shape for the staged royalty price of auth id :1, adding its
         * royalty id and contract id. Only a row with auth status 'U' is returned; any other
         * status gives an empty result.
         */
        public static final String SELECT_CONTRACT_ROYALTY_PRICE_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
                "    'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "\tCROA_CONTROYAL_ID, " +
                "\tCROA_CON_CONTRACT_ID " +
                "  FROM FR_AUTH_CONTRACT_ROYALTY_PRICE " +
                " WHERE CROA_AUTH_STATUS = 'U' " +
                "  AND  CROA_AUTH_ID = :1";


        /**
         * The party variant adds the party business id. Again only auth status 'U' matches.
         */
        public static final String SELECT_CONTRACT_PARTIES_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME," +
                "    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "+
                "   CPAA_PBU_PARTY_BUSINESS_ID " +
                "  FROM FR_AUTH_CONTRACT_PARTY " +
                " WHERE CPAA_AUTH_STATUS = 'U' " +
                "  AND CPAA_AUTH_ID = :1";

        /**
         * The minimum-guarantee variant returns the royalty id and contract id. Its table is
         * qualified with the FDR schema name from DatabaseUserName, while the neighbouring
         * contract selects use the session's default schema.
         */
        public static final String SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_CONTRACT_MIN_GUAR' SAC_AUTH_TABLE_NAME," +
                "    'CMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    CMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tCMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "\tCMGA_CRO_CONTROYAL_ID, "+
                "   CMGA_CON_CONTRACT_ID" +
                        " FROM "+DatabaseUserName.getFdr()+".FR_AUTH_CONTRACT_MIN_GUAR " +
                "WHERE CMGA_AUTH_STATUS = 'U' " +
                "  AND CMGA_AUTH_ID = :1 ";

        /**
         * The rights variant adds the rights id; only status 'U' matches.
         */
        public static final String SELECT_CONTRACT_RIGHTS_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME," +
                "    'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tRIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "\tRIGA_RIGHTS_ID " +
                "  FROM FR_AUTH_RIGHTS " +
                " WHERE  RIGA_AUTH_STATUS = 'U' " +
                "  AND RIGA_AUTH_ID = :1";

        /**
         * The rights royalty price variant adds the rights royalty id; only status 'U' matches.
         */
        public static final String SELECT_CONTRACT_RIGHTS_ROYALTY_PRICE_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME," +
                "    'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME," +
                "    RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
                "\tRRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, " +
                "\tRRPA_RIGHTROYAL_ID " +
                "  FROM FR_AUTH_RIGHTS_ROYALTY_PRICE " +
                " WHERE RRPA_AUTH_STATUS = 'U' " +
                "  AND RRPA_AUTH_ID = :1";


        /**
         * The units fee-or-price variant returns the contract and rights royalty ids plus the
         * staged row's date range and volume range. Only status 'U' matches.
         */
        public static final String SELECT_CONTRACT_UNITS_FEE_OR_PRICE_AUTHORISATION_RECORD =
                "SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME, "+
                "  'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "+
                "  UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "+
                "  UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "+
                "  UFPA_CON_CONTRACT_ID, "+
                "  UFPA_RRP_RIGHTROYAL_ID , "+
                "  UFPA_DATE_FROM , "+
                "  UFPA_DATE_TO , "+
                "  UFPA_VOLUME_FROM , "+
                "  UFPA_VOLUME_TO" +
                " FROM FR_AUTH_UNITS_FEE_OR_PRICE " +
                " WHERE UFPA_AUTH_STATUS = 'U' " +
                "  AND UFPA_AUTH_ID = :1";

         /**
          * The units minimum-guarantee variant has the same extra columns as the fee-or-price
          * select: contract id, rights royalty id, date range and volume range.
          */
         public static final String SELECT_CONTRACT_UNITS_MIN_GUARANTEE_AUTHORISATION_RECORD =
                 "SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME, "+
                 "  'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "+
                 "  UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "+
                 "  UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "+
                 "  UMGA_CON_CONTRACT_ID, "+
                 "  UMGA_RRP_RIGHTROYAL_ID , "+
                 "  UMGA_DATE_FROM , "+
                 "  UMGA_DATE_TO , "+
                 "  UMGA_VOLUME_FROM , "+
                 "  UMGA_VOLUME_TO" +
                 " FROM FR_AUTH_UNITS_MIN_GUARANTEE " +
                 " WHERE UMGA_AUTH_STATUS = 'U' " +
                 "  AND UMGA_AUTH_ID = :1";

          /**
           * The units caps variant has the same shape and status 'U' filter as the two units
           * selects above.
           */
          public static final String SELECT_CONTRACT_UNITS_CAPS_AUTHORISATION_RECORD =
                  "SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME, "+
                  "  'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "+
                  "  UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "+
                  "  UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "+
                  "  UCA_CON_CONTRACT_ID, "+
                  "  UCA_RRP_RIGHTROYAL_ID , "+
                  "  UCA_DATE_FROM , "+
                  "  UCA_DATE_TO , "+
                  "  UCA_VOLUME_FROM , "+
                  "  UCA_VOLUME_TO" +
                  " FROM FR_AUTH_UNITS_CAPS " +
                  " WHERE UCA_AUTH_STATUS = 'U' " +
                  "  AND UCA_AUTH_ID = :1";


        /**
         * Sets contract id :1 on the staged royalty price of auth id :2. This and the REF_ID
         * updates below each target their own staged child table but share one binding order,
         * contract id then auth id.
         */
        public static final String UPDATE_CONTRACT_ROYALTY_PRICE_REF_ID_COLUMN =
                "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1 "+
                 " WHERE CROA_AUTH_ID = :2 ";

        /**
         * The same contract id update for a staged minimum guarantee.
         */
        public static final String UPDATE_CONTRACT_MIN_GUAR_REF_ID_COLUMN =
               "UPDATE FR_AUTH_CONTRACT_MIN_GUAR  SET CMGA_CON_CONTRACT_ID = :1 "+
               "WHERE CMGA_AUTH_ID = :2";


        /**
         * The same contract id update for a staged rights royalty price.
         */
        public static final String UPDATE_CONTRACT_RIGHTS_ROYALTY_PRICE_REF_ID_COLUMN =
               "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1 "+
               " WHERE RRPA_AUTH_ID = :2 ";

        /**
         * The same contract id update for a staged contract party.
         */
        public static final String UPDATE_CONTRACT_PARTIES_REF_ID_COLUMN =
                "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1 "+
                " WHERE CPAA_AUTH_ID = :2 ";


        /**
         * The same contract id update for staged rights.
         */
        public static final String UPDATE_CONTRACT_RIGHTS_REF_ID_COLUMN =
                "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1 "+
                 " WHERE RIGA_AUTH_ID = :2 ";

        /**
         * The same contract id update for a staged units fee or price row.
         */
        public static final String UPDATE_CONTRACT_UNITS_FEE_OR_PRICE_REF_ID_COLUMN=
                 "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE  SET UFPA_CON_CONTRACT_ID = :1 "+
                 "WHERE UFPA_AUTH_ID = :2";


        /**
         * The same contract id update for a staged units minimum guarantee row.
         */
        public static final String UPDATE_CONTRACT_UNITS_MIN_GUARANTEE_REF_ID_COLUMN=
                 "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE  SET UMGA_CON_CONTRACT_ID = :1 "+
                  "WHERE UMGA_AUTH_ID = :2";

        /**
         * The same contract id update for a staged units caps row.
         */
        public static final String UPDATE_CONTRACT_UNITS_CAPS_REF_ID_COLUMN=
                 "UPDATE FR_AUTH_UNITS_CAPS  SET UCA_CON_CONTRACT_ID = :1 "+
                  "WHERE UCA_AUTH_ID = :2";





        /**
         * Marks the staged GL account of auth id :2 as authorised ('A') by :1. Only the staging
         * row changes.
         */
        public static final String UPDATE_FR_AUTH_GL_ACCOUNT =
                "UPDATE "+DatabaseUserName.getFdr()+".FR_AUTH_GL_ACCOUNT " +
                "\tSET GAA_AUTH_BY = :1, " +
                "\t    GAA_AUTH_STATUS = 'A' " +
                 "WHERE GAA_AUTH_ID = :2 ";

        /**
         * Records the outcome on the control row of change id :4: status :1, authoriser :2 and
         * failure reason :3, with the authorised time taken from the database clock. The constant
         * is named after its table, but the text is an UPDATE.
         */
        public static final String T_UI_STATIC_AUTH_CTL =
                "UPDATE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
                "\tSET SAC_STATUS = :1, " +
                "\tSAC_AUTHORISER_ID = :2, " +
                "\tSAC_AUTHORISED_TIME = sysdate, " +
                "\tSAC_FAILURE_REASON = :3 " +
                "WHERE SAC_CHANGE_ID = :4";



       /**
        * Reads the value of the GUI parameter named :1 from the GUI schema; a name with no match
        * yields no row.
        */
       public static final String SELECT_GUI_PARAMS =
                "SELECT GUIPARAM_VALUE " +
                "\tFROM "+ DatabaseUserName.getGui()+".T_UI_GUI_PARAMETERS " +
                "WHERE GUIPARAM_NAME = :1";

       /**
        * Returns client code :1 when a live party business already uses it; an empty result means
        * the code is not yet in the live table.
        */
       public static final String SELECT_PARTY_BUSINESS_CLICODE=
                "SELECT PBU_PARTY_BUS_CLIENT_CODE " +
                "\tFROM "+ DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS " +
                "WHERE PBU_PARTY_BUS_CLIENT_CODE = :1";


       /**
        * Reads the client code of the staged party business with auth id :1, the value
        * SELECT_PARTY_BUSINESS_CLICODE can then check against live rows.
        */
       public static final String SELECT_AUTH_PARTY_BUSINESS_CLICODE=
                "SELECT PBUA_PARTY_BUS_CLIENT_CODE " +
                "\tFROM "+ DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS " +
                "WHERE PBUA_AUTH_ID = :1";


       /**
        * Draws the next party business id from its sequence through DUAL. Each run advances the
        * sequence, whether or not the value is used afterwards.
        */
       public static final String SELECT_PARTY_BUSINESS_SEQ =
               "SELECT "+DatabaseUserName.getFdr()+".SQFR_PARTY_BUSINESS.NEXTVAL " +
               "\tFROM DUAL";


        /**
         * Returns legal-party client code :1 when a live party legal row already uses it.
         */
        public static final String SELECT_PARTY_LEGAL_CLICODE=
                "SELECT PL_PARTY_LEGAL_CLICODE " +
                "\tFROM "+ DatabaseUserName.getFdr()+".FR_PARTY_LEGAL " +
                "WHERE PL_PARTY_LEGAL_CLICODE = :1";


        /**
         * Reads the client code of the staged party legal row with auth id :1.
         */
        public static final String SELECT_AUTH_PARTY_LEGAL_CLICODE=
                 "SELECT PLA_PARTY_LEGAL_CLICODE " +
                 "\tFROM "+ DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL " +
                 "WHERE PLA_AUTH_ID = :1";


        /**
         * Draws the next party legal id from its sequence; each run consumes one value.
         */
        public static final String SELECT_PARTY_LEGAL_SEQ =
                "SELECT "+DatabaseUserName.getFdr()+".SQFR_PARTY_LEGAL.NEXTVAL " +
                "\tFROM DUAL";


        /**
         * Returns book client code :1 when a live book already uses it.
         */
        public static final String SELECT_BOOK_CLICODE=
                 "SELECT BO_BOOK_CLICODE " +
                 "\tFROM "+ DatabaseUserName.getFdr()+".FR_BOOK " +
                 "WHERE BO_BOOK_CLICODE = :1";


         /**
          * Reads the client code of the staged book with auth id :1.
          */
         public static final String SELECT_AUTH_BOOK_CLICODE=
                  "SELECT BOA_BOOK_CLICODE " +
                  "\tFROM "+ DatabaseUserName.getFdr()+".FR_AUTH_BOOK " +
                  "WHERE BOA_AUTH_ID = :1";


         /**
          * Draws the next book id from its sequence; each run consumes one value.
          */
         public static final String SELECT_BOOK_SEQ =
                 "SELECT "+DatabaseUserName.getFdr()+".SQFR_BOOK.NEXTVAL " +
                 "\tFROM DUAL";


        /**
         * Lists, once each, the hierarchy type ids used by the staged org node structure rows of
         * auth id :1. For example, ten rows spread over two types return two ids.
         */
        public static final String SELECT_DISTINCT_ORG_HIER_TYPE_ID =
                "SELECT DISTINCT ONSA_HIER_TYPE_ID " +
                "\tFROM "+DatabaseUserName.getFdr()+".FR_AUTH_ORG_NODE_STRUCT " +
                "WHERE ONSA_AUTH_ID =:1";

        /**
         * Writes id :1 onto the staged account lookup row of auth id :2.
         */
        public static final String UPDATE_AUTH_ACC_LKP_ID =
                 "UPDATE "+DatabaseUserName.getFdr()+".FR_AUTH_ACCOUNT_LOOKUP " +
                 "\tSET ALA_ID = :1 " +
                 "WHERE ALA_AUTH_ID = :2";

        /**
         * Deletes every live structure link of the instrument named by the batch row of auth id
         * :1. The subquery is compared with = and has no DISTINCT, so the batch needs a single row
         * for the auth id. With none, nothing is deleted; with several, Oracle raises an error.
         */
        public static final String DELETE_OLD_PROD_PART_STRUCTURE =
                        "delete from FR_PROD_PART_STRUCTURE where  PRST_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where  PPAB_AUTH_ID = :1)";

        /**
         * Deletes every live product part of that same batch instrument, under the same single-row
         * rule for the batch lookup.
         */
        public static final String DELETE_OLD_PRODUCT_PART =
                        "delete from FR_PRODUCT_PART where PP_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where  PPAB_AUTH_ID = :1)";

        /**
         * Deletes the live members of the group of staged group auth id :1 whose part appears in
         * the staged set of auth id :2. Live members absent from staging are kept: live members 1,
         * 2 and 3 with staged 2 and 3 leave only 1.
         */
        public static final String DELETE_OLD_PRODUCT_PART_SET =
                        "delete from FR_PRODUCT_PART_SET where PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :1) and  PPS_PP_PRODUCT_PART_ID in(select PPSA_PP_PRODUCT_PART_ID from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)";

        /**
         * Soft-deletes every active member of the group of auth id :2. It sets active to 'I',
         * action to 'D', auth status to 'A', the authoriser to :1, and delete time and valid-to to
         * now. Rows already inactive are skipped, so their earlier delete time stays.
         */
        public static final String UPDATE_OLD_PRODUCT_PART_SET =
                        "UPDATE FR_PRODUCT_PART_SET SET PPS_ACTIVE = 'I', PPS_ACTION = 'D' ,"+
                        "PPS_AUTH_STATUS = 'A',   PPS_AUTH_BY = :1 ,PPS_DELETE_TIME = sysdate ,"+
                        "PPS_VALID_TO = sysdate where PPS_ACTIVE = 'A' and PPS_PPG_PRODUCT_PART_GROUP_ID  "+
                        "= (select PPGA_PRODUCT_PART_GROUP_ID from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :2) ";
        /**
         * Overwrites the live group, found through the staged row's group id, with the staged
         * code, name, active flag, action, input and validity values. :1 becomes the auth status
         * and :2 the authoriser, the same order as INSERT_PRODUCT_PART_GROUP; :3 and :4 take the
         * auth id. If no staged row exists for :4, nothing is updated.
         */
        public static final String UPDATE_OLD_PRODUCT_PART_GROUP  =
                        "UPDATE FR_PRODUCT_PART_GROUP SET(PPG_PRODUCT_PART_GROUP_CODE,PPG_PRODUCT_PART_GROUP_NAME,PPG_ACTIVE,PPG_ACTION,"+
                        "PPG_AUTH_STATUS,PPG_AUTH_BY,PPG_DELETE_TIME,PPG_INPUT_BY,PPG_INPUT_TIME,PPG_VALID_FROM,PPG_VALID_TO) = "+
                        "(SELECT PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME, PPGA_ACTIVE, PPGA_ACTION, "+
                        ":1, :2, PPGA_DELETE_TIME, PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO "+
                        "FROM FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :3 ) "+
                        "WHERE PPG_PRODUCT_PART_GROUP_ID  = "+
                        "(SELECT PPGA_PRODUCT_PART_GROUP_ID from FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :4)";
        /**
         * The changed addresses of an authorised party change (FR_AUTH_ADDRESS rows with an address
         * id, :4 the party's auth id) copied into FR_ADDRESS; a deleted one (flag D) ends now. :1
         * the authoriser, :2 the auth status, :3 the audit flag.
         */
        public static final String UPDATE_PARTY_LEGAL_ADDRESSES =
                        "MERGE INTO FR_ADDRESS a USING (SELECT ADA_ADDRESS_ID, ADA_ADDRESS_CLICODE, ADA_PL_PARTY_LEGAL_ID, "+
                        "ADA_CI_CITY_ID, ADA_BD_BANK_ID, ADA_PBU_PARTY_BUSINESS_ID, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, "+
                        "ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, "+
                        "ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, ADA_VALID_FROM, "+
                        "CAST(:1 AS VARCHAR2(50)) AS AUTH_BY, CAST(:2 AS VARCHAR2(1)) AS AUTH_STATUS, "+
                        "CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN SYSDATE ELSE ADA_VALID_TO END AS VALID_TO, "+
                        "CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN SYSDATE ELSE ADA_DELETE_TIME END AS DELETE_TIME, "+
                        "CAST(:3 AS VARCHAR2(1)) AS AUD_UPD FROM FR_AUTH_ADDRESS WHERE ADA_PARENT_AUTH_ID = :4 AND ADA_ADDRESS_ID IS NOT NULL) auth "+
                        "ON (a.AD_ADDRESS_ID = auth.ADA_ADDRESS_ID AND a.AD_ADDRESS_CLICODE = auth.ADA_ADDRESS_CLICODE) "+
                        "WHEN MATCHED THEN UPDATE SET a.AD_PL_PARTY_LEGAL_ID = auth.ADA_PL_PARTY_LEGAL_ID, "+
                        "a.AD_CI_CITY_ID = auth.ADA_CI_CITY_ID, a.AD_BD_BANK_ID = auth.ADA_BD_BANK_ID, "+
                        "a.AD_PBU_PARTY_BUSINESS_ID = auth.ADA_PBU_PARTY_BUSINESS_ID, "+
                        "a.AD_AT_ADDRESS_TYPE_ID = auth.ADA_AT_ADDRESS_TYPE_ID, a.AD_ADDRESS_LINE1 = auth.ADA_ADDRESS_LINE1, "+
                        "a.AD_ADDRESS_LINE2 = auth.ADA_ADDRESS_LINE2, a.AD_ADDRESS_LINE3 = auth.ADA_ADDRESS_LINE3, "+
                        "a.AD_ADDRESS_LINE4 = auth.ADA_ADDRESS_LINE4, a.AD_ADDRESS_LINE5 = auth.ADA_ADDRESS_LINE5, "+
                        "a.AD_POSTCODE = auth.ADA_POSTCODE, a.AD_MAIN_PHONE = auth.ADA_MAIN_PHONE, "+
                        "a.AD_MAIN_FAX = auth.ADA_MAIN_FAX, a.AD_MAIN_EMAIL = auth.ADA_MAIN_EMAIL, "+
                        "a.AD_WWW_URL = auth.ADA_WWW_URL, a.AD_NOTES_TEXT = auth.ADA_NOTES_TEXT, "+
                        "a.AD_ACTIVE = auth.ADA_ACTIVE, a.AD_INPUT_BY = auth.ADA_INPUT_BY, "+
                        "a.AD_VALID_FROM = auth.ADA_VALID_FROM, "+
                        "a.AD_AUTH_BY = auth.AUTH_BY, a.AD_AUTH_STATUS = auth.AUTH_STATUS, a.AD_INPUT_TIME = SYSDATE, "+
                        "a.AD_VALID_TO = auth.VALID_TO, a.AD_DELETE_TIME = auth.DELETE_TIME, a.AD_AUD_UPD = auth.AUD_UPD";
        /**
         * The new addresses of an authorised party change (FR_AUTH_ADDRESS rows without an address
         * id, :5 the party's auth id) added to FR_ADDRESS, under the party id :1 where the auth row
         * has none (a new party). :2 the authoriser, :3 the auth status, :4 the audit flag.
         */
        public static final String INSERT_PARTY_LEGAL_ADDRESSES =
                        "INSERT INTO FR_ADDRESS (AD_PL_PARTY_LEGAL_ID, AD_ADDRESS_CLICODE, AD_CI_CITY_ID, AD_BD_BANK_ID, AD_PBU_PARTY_BUSINESS_ID, AD_AT_ADDRESS_TYPE_ID, AD_ADDRESS_LINE1, AD_ADDRESS_LINE2, AD_ADDRESS_LINE3, AD_ADDRESS_LINE4, AD_ADDRESS_LINE5, AD_POSTCODE, AD_MAIN_PHONE, AD_MAIN_FAX, AD_MAIN_EMAIL, AD_WWW_URL, AD_NOTES_TEXT, AD_ACTIVE, AD_INPUT_BY, AD_VALID_FROM, "+
                        "AD_AUTH_BY, AD_AUTH_STATUS, AD_INPUT_TIME, AD_VALID_TO, AD_DELETE_TIME, AD_AUD_UPD) "+
                        "SELECT NVL(ADA_PL_PARTY_LEGAL_ID, :1), ADA_ADDRESS_CLICODE, ADA_CI_CITY_ID, ADA_BD_BANK_ID, ADA_PBU_PARTY_BUSINESS_ID, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, ADA_VALID_FROM, "+
                        "CAST(:2 AS VARCHAR2(50)), CAST(:3 AS VARCHAR2(1)), SYSDATE, ADA_VALID_TO, ADA_DELETE_TIME, CAST(:4 AS VARCHAR2(1)) FROM FR_AUTH_ADDRESS "+
                        "WHERE ADA_PARENT_AUTH_ID = :5 AND ADA_ADDRESS_ID IS NULL";
        /**
         * Every address of an authorised party deletion (:4 the party's auth id) ends now. :1 the
         * authoriser, :2 the auth status, :3 the audit flag.
         */
        public static final String DEACTIVATE_PARTY_LEGAL_ADDRESSES =
                        "UPDATE FR_ADDRESS SET AD_ACTIVE = 'I', AD_AUTH_BY = :1, AD_AUTH_STATUS = :2, AD_INPUT_TIME = SYSDATE, "+
                        "AD_VALID_TO = SYSDATE, AD_DELETE_TIME = SYSDATE, AD_AUD_UPD = :3 WHERE AD_PL_PARTY_LEGAL_ID = "+
                        "(SELECT PLA_PARTY_LEGAL_ID FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :4)";
}
