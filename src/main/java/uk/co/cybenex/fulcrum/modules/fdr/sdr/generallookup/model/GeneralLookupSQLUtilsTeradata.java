/*
 * Holds the SQL text for the general lookup screens and builds the variable parts of it at run
 * time. Fixed statements are static strings with numbered :n placeholders for the caller to bind.
 * Their schema prefixes come from DatabaseUserName once, when the class is initialised. The
 * builder methods take a caller-owned parameter list, append each bound value and write :n with n
 * equal to the list's new size, so the returned SQL and that list must be executed together. Rows
 * move between the per-user staging table UI_TEMP_GENERAL_LOOKUP, the authorisation table
 * FR_AUTH_GENERAL_LOOKUP and the live table FR_GENERAL_LOOKUP, and the component helpers build
 * select-box queries from UI_COMPONENT metadata.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Contains sql statements related to the general lookup. There are also modified methods to support all Fulcrum components
 * for example lookup componentes.
 */
public class GeneralLookupSQLUtilsTeradata {

	/**
	 * Shared by every builder method for its entry and exit debug messages.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralLookupSQLUtilsTeradata.class);
	// CONSTANTS
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_GENERAL_LOOKUP";
	public static final String AUTHORISATION_ROW_ID = "AGL_AUTH_ID";
	public static final String TABLE_NAME = "FR_GENERAL_LOOKUP";
	/**
	 * SELECT_KEYWORD ends in a space and AND_TOKEN and WHERE_TOKEN are padded on both sides.
	 * Fragments can therefore be concatenated without extra spacing, and the same exact strings
	 * are handed to ApplicationUtils.trimTrailingExpression as the connector to strip from the
	 * end.
	 */
	public static final String SELECT_KEYWORD = "SELECT ";
	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";

	/**
	 * Replace * with %.
	 *
	 * @param filter the filter parameter.
	 * @return the oracle filter string.
	 */
	private static String prepareFilterForOracleDB(String filter) {

        /* No value means no filtering */
		if (filter == null || "".equals(filter.trim())) {
			// A null or blank filter becomes the lone LIKE wildcard, which matches every non-null
			// value instead of matching nothing.
			filter = "%";
		}
		// Only the asterisk is translated, so a '%' or '_' typed by the user passes through and
		// keeps its LIKE meaning. Example: 'AB*C*' becomes 'AB%C%'.
		return filter.replace("*", "%");
	}

	// entity get
	public static final String SELECT_GENERAL_LOOKUP_TYPES =
			"SELECT LKT_LOOKUP_TYPE_CODE, LKT_LOOKUP_TYPE_NAME FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP_TYPE ";

	/**
	 * Returns the code and text pairs of the input field category bound as :1, sorted by display
	 * text.
	 */
	public static final String SELECT_INPUT_FIELD_VALUES = 	"SELECT UIF_CODE, UIF_TEXT " + "FROM " +
			DatabaseUserName.getGui() + ".UI_INPUT_FIELD_VALUE " +
			"WHERE UIF_CATEGORY_CODE = :1 " +
			"order by UIF_TEXT";

	/**
	 * Column list and joins only, with no leading SELECT, so callers must prepend it. The outer
	 * join on UI_USER_FIELD is limited to the user bound as :1, and each COALESCE prefers that
	 * user's UUF_ setting over the field's UF_ default, so a user without overrides sees the
	 * defaults. :2, :3 and :4 pick the screen, section and lookup type. A null precision reads as
	 * 0, and the field default wins over the component default.
	 */
	public static final String SELECT_GENERAL_LOOKUP_METADATA =
			" UF_ID " +
			",UF_SCHEMA_NAME " +
			",UF_OBJECT_NAME " +
			",UF_OBJECT_ALIAS " +
			",UF_COLUMN_NAME " +
			",COALESCE(UUF_LABEL,UF_LABEL) as UF_LABEL " +
			",UF_COLUMN_TYPE " +
			",UF_COLUMN_LENGTH " +
			",COALESCE(UF_COLUMN_PRECISION,0) as UF_COLUMN_PRECISION " +
			",COALESCE(UUF_FORMAT_MASK,UF_FORMAT_MASK) as UF_FORMAT_MASK " +
			",COALESCE(UUF_READONLY,UF_READONLY) as UF_READONLY " +
			",COALESCE(UUF_HIDDEN,UF_HIDDEN) as UF_HIDDEN " +
			",COALESCE(UUF_HELP_TEXT,UF_HELP_TEXT) as UF_HELP_TEXT " +
			",COALESCE(UUF_MANDATORY,UF_MANDATORY) as UF_MANDATORY " +
			",UF_COLUMN " +
			",UF_ORDER " +
			",UF_UC_FILTER " +
			",UF_CHANGE_CAUSES_REFRESH " +
			",UC_SCHEMA_NAME " +
			",UC_OBJECT_NAME " +
			",UC_OBJECT_ALIAS " +
			",UC_COLUMN_NAME " +
			",UC_DISPLAY_COLUMN_NAME1 " +
			",UC_DISPLAY_COLUMN_NAME2 " +
			",UC_DISPLAY_COLUMN_NAME3 " +
			",UC_FILTER " +
			",USC_ID " +
			",UF_PARENT_ID " +
			",UF_UC_JOIN_CONDITION " +
			",COALESCE(UF_DEFAULT_VALUE,UC_DEFAULT_VALUE) as UF_DEFAULT_VALUE " +
			"FROM " +DatabaseUserName.getGui() + ".UI_SCREEN " +
			"INNER JOIN " +DatabaseUserName.getGui()+".UI_SECTION  ON (USC_ID = USEC_USC_ID) " +
			"INNER JOIN " +DatabaseUserName.getGui()+".UI_FIELD ON (USEC_ID = UF_USEC_ID) " +
			"INNER JOIN " +DatabaseUserName.getGui()+".UI_GENERAL_LOOKUP ON (UF_ID=UGL_UF_ID) " +
			"LEFT OUTER JOIN " +DatabaseUserName.getGui()+".UI_COMPONENT ON (UF_UC_ID = UC_ID) " +
			"LEFT OUTER JOIN " +DatabaseUserName.getGui()+".UI_USER_FIELD ON (UF_ID=UUF_UF_ID AND UUF_USER_ID = :1) " +
			"WHERE " +
			"USC_TECHNICAL_NAME = :2 " +
			"AND USEC_TECHNICAL_NAME = :3 " +
			"AND UGL_LKT_LOOKUP_TYPE_CODE = :4 " +
			"ORDER BY UF_ORDER, UF_COLUMN ";



	// Properties
	public static final String SELECT_GENERAL_LOOKUP_BASE =
			" LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, LK_MATCH_KEY6," +
			"	LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, LK_DELETE_TIME, LK_ACTIVE, LPG_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO, AUTH_COUNT FROM " +
			DatabaseUserName.getFdr() + "." +
			GeneralLookupSQLUtilsTeradata.TABLE_NAME +
			" LEFT OUTER JOIN (SELECT " + "lookup_key_id, " + "count(*) as auth_count " + "FROM ( " + "SELECT " +
			"AGL_LOOKUP_KEY_ID as lookup_key_id " +
			"FROM " + "" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
			"" + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"WHERE " + "sac_auth_table_name = '" + AUTHORISATION_TABLE_NAME + "' " +
			"AND SAC_AUTH_TABLE_ROW_ID = AGL_AUTH_ID " +
			"AND SAC_STATUS = 'N' ) sel1 " +
			"GROUP BY " + "lookup_key_id) sel2 ON lookup_key_id = " + TABLE_NAME + ".LK_LOOKUP_KEY_ID ";





	/**
	 * Column list of the staging table with no leading SELECT and no WHERE, so
	 * SELECT_TEMP_GENERAL_LOOKUP and the staging search builder can add their own conditions.
	 * Unlike the live-table base it carries no AUTH_COUNT column.
	 */
	public static final String SELECT_USER_TEMP_GENERAL_LOOKUP_BASE =
			" UTGL_SESSION_ID, UTGL_USER_ID, UTGL_LOOKUP_KEY_ID, UTGL_TEMP_LOOKUP_KEY_ID, UTGL_LKT_LOOKUP_TYPE_CODE, UTGL_MATCH_KEY1, UTGL_MATCH_KEY2, UTGL_MATCH_KEY3, UTGL_MATCH_KEY4, UTGL_MATCH_KEY5, UTGL_MATCH_KEY6," +
			"	UTGL_MATCH_KEY7, UTGL_MATCH_KEY8, UTGL_MATCH_KEY9, UTGL_MATCH_KEY10, UTGL_LOOKUP_VALUE1, UTGL_LOOKUP_VALUE2, UTGL_LOOKUP_VALUE3, UTGL_LOOKUP_VALUE4, UTGL_LOOKUP_VALUE5, UTGL_LOOKUP_VALUE6, UTGL_LOOKUP_VALUE7, UTGL_LOOKUP_VALUE8, UTGL_LOOKUP_VALUE9, UTGL_LOOKUP_VALUE10, UTGL_VALID_FROM, UTGL_VALID_TO, UTGL_INPUT_BY, UTGL_INPUT_TIME, UTGL_AUTH_BY, UTGL_AUTH_STATUS, UTGL_DELETE_TIME, UTGL_ACTIVE, LPG_ID, UTGL_EFFECTIVE_FROM, UTGL_EFFECTIVE_TO FROM " +
			DatabaseUserName.getGui() + "." + "UI_TEMP_GENERAL_LOOKUP ";

	/**
	 * Also starts at the column list, without SELECT. It binds user id :1, session id :2, error
	 * status :3 and erroneous action :4, returning the matching UI_USER_ERROR rows.
	 */
	public static final String SELECT_GENERAL_LOOKUP_ERRORS =
			" UUE_ID " +
			",UUE_SESSION_ID " +
			",UUE_ERROR_CODE " +
			",UUE_ERROR_MESSAGE " +
			",UUE_ERROR_LEVEL " +
			",UUE_ERROR_STATUS " +
			",UUE_USER_ID " +
			",UUE_CREATED_DATE " +
			",UUE_ROW_IN_ERROR_ID " +
			"FROM " + DatabaseUserName.getGui()+".UI_USER_ERROR	" +
			"WHERE UUE_USER_ID = :1 " +
			"AND UUE_SESSION_ID = :2 " +
			"AND UUE_ERROR_STATUS = :3 " +
			"AND UUE_ERRONEOUS_ACTION = :4 ";


	/**
	 * Prepends SELECT to SELECT_GENERAL_LOOKUP_BASE. That base's derived table counts, per lookup
	 * key, the FR_AUTH_GENERAL_LOOKUP rows tied to a T_UI_STATIC_AUTH_CTL row for this table with
	 * SAC_STATUS 'N'. The outer join keeps every live row, so a key with two such rows gets
	 * AUTH_COUNT 2 and a key with none gets null rather than 0.
	 */
	public static final String SELECT_GENERAL_LOOKUP =
			SELECT_KEYWORD +
			GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_BASE + " WHERE " +
			"LK_LOOKUP_KEY_ID = :1";

	/**
	 * Reads one staged row by its temporary key, not by the live lookup key it was copied from.
	 */
	public static final String SELECT_TEMP_GENERAL_LOOKUP =
			SELECT_KEYWORD +
			GeneralLookupSQLUtilsTeradata.SELECT_USER_TEMP_GENERAL_LOOKUP_BASE + " WHERE " +
			"UTGL_TEMP_LOOKUP_KEY_ID = :1";

	/**
	 * Get the table audit data.
	 */
	public static final String SELECT_GENERAL_LOOKUP_AUDITS =
			" LK_LOOKUP_KEY_IDA, LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, LK_MATCH_KEY6," +
			"	LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, LK_DELETE_TIME, LK_ACTIVE, LPG_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO FROM " +
			DatabaseUserName.getFdr() + "." +
			GeneralLookupSQLUtilsTeradata.TABLE_NAME+"_AUD " +
			"WHERE " +
			"LK_LOOKUP_KEY_ID = :1 " +
			"ORDER BY LK_VALID_FROM DESC";



	/**
	 * Binds a field id as :1 and returns its component definition. The inner join gives no row for
	 * a field that has no matching UI_COMPONENT entry.
	 */
	public static final String SELECT_GENERAL_LOOKUP_COMPONENT_METADATA =
			"SELECT " +
			"UF_ID " +
			",UF_UC_FILTER " +
			",UF_COLUMN_LENGTH " +
			",UC_SCHEMA_NAME " +
			",UC_OBJECT_NAME " +
			",UC_OBJECT_ALIAS " +
			",UC_COLUMN_NAME " +
			",UC_DISPLAY_COLUMN_NAME1 " +
			",UC_DISPLAY_COLUMN_NAME2 " +
			",UC_DISPLAY_COLUMN_NAME3 " +
			",UC_FILTER " +
			"FROM " +	DatabaseUserName.getGui()+".UI_FIELD " +
			"INNER JOIN	" +DatabaseUserName.getGui()+".UI_COMPONENT " +
			"ON (UF_UC_ID=UC_ID) " +
			"WHERE UF_ID=:1";

	/**
	 * Returns the validation procedure name set on the screen whose id is bound as :1.
	 */
	public static final String SELECT_SCREEN_CUSTOM_VALIDATION_PROCEDURE =
			"SELECT	USC_VALIDATION_PROC FROM " + DatabaseUserName.getGui() +".UI_SCREEN " +
			"WHERE USC_ID = :1";

	/**
	 * Returns the lookup type code of each authorisation row linked to the change id bound as :1.
	 * A change with several rows yields several codes, possibly repeated.
	 */
	public static final String SELECT_AUTH_GENERAL_LOOKUP =
		"SELECT AGL_LKT_LOOKUP_TYPE_CODE FROM " +
		DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
		"INNER JOIN " +DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL " +
		"ON (AGL_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) " +
		"WHERE SAC_CHANGE_ID = :1";

	/**
	 * Returns the live rows whose keys appear in the authorisation rows of the change bound as :1.
	 * LPG_ID is a column of both FR_GENERAL_LOOKUP and the authorisation table, so it is qualified
	 * with the fgl alias and renamed back to LPG_ID.
	 */
	public static final String SELECT_GENERAL_LOOKUP_BY_CHANGE_ID =
			"SELECT LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, LK_MATCH_KEY6," +
			"	LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, LK_DELETE_TIME, LK_ACTIVE, fgl.LPG_ID as LPG_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO FROM " +
			DatabaseUserName.getFdr() + "." +
			"FR_GENERAL_LOOKUP fgl " +
			"inner join " + DatabaseUserName.getFdr() + "." +
			AUTHORISATION_TABLE_NAME + " " +
			"on (fgl.LK_LOOKUP_KEY_ID = AGL_LOOKUP_KEY_ID) " +
			"INNER JOIN " +
			DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
			"ON (AGL_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) " +
			"WHERE SAC_CHANGE_ID = :1";

	/**
	 * Stages a new row from 29 bound values: :1 session, :2 user, :3 lookup type, :4 to :13 the
	 * ten match keys, :14 to :23 the ten lookup values and :24 input-by. Then come :25 active, :26
	 * and :27 effective from and to, :28 LPG_ID and :29 the live lookup key id. Validity runs from
	 * now to 31-12-2099, input time is now and auth status is 'U'. The 35 values must stay in step
	 * with the 35 column names.
	 */
	public static final String INSERT_TEMP_GENERAL_LOOKUP =
			"INSERT INTO " + DatabaseUserName.getGui() + "." + "UI_TEMP_GENERAL_LOOKUP " +
			"(UTGL_SESSION_ID " +
			",UTGL_USER_ID " +
			",UTGL_LKT_LOOKUP_TYPE_CODE " +
			",UTGL_MATCH_KEY1 " +
			",UTGL_MATCH_KEY2 " +
			",UTGL_MATCH_KEY3 " +
			",UTGL_MATCH_KEY4 " +
			",UTGL_MATCH_KEY5 " +
			",UTGL_MATCH_KEY6 " +
			",UTGL_MATCH_KEY7 " +
			",UTGL_MATCH_KEY8 " +
			",UTGL_MATCH_KEY9 " +
			",UTGL_MATCH_KEY10 " +
			",UTGL_LOOKUP_VALUE1 " +
			",UTGL_LOOKUP_VALUE2 " +
			",UTGL_LOOKUP_VALUE3 " +
			",UTGL_LOOKUP_VALUE4 " +
			",UTGL_LOOKUP_VALUE5 " +
			",UTGL_LOOKUP_VALUE6 " +
			",UTGL_LOOKUP_VALUE7 " +
			",UTGL_LOOKUP_VALUE8 " +
			",UTGL_LOOKUP_VALUE9 " +
			",UTGL_LOOKUP_VALUE10 " +
			",UTGL_VALID_FROM " +
			",UTGL_VALID_TO " +
			",UTGL_INPUT_BY " +
			",UTGL_INPUT_TIME " +
			",UTGL_AUTH_BY " +
			",UTGL_AUTH_STATUS " +
			",UTGL_DELETE_TIME " +
			",UTGL_ACTIVE " +
			",UTGL_EFFECTIVE_FROM " +
			",UTGL_EFFECTIVE_TO " +
			",LPG_ID " +
			",UTGL_LOOKUP_KEY_ID) " +
			"VALUES " +
			"(" +
			":1, :2, :3, " +
			":4, :5, :6, :7, :8, :9, :10, :11, :12, :13, " +
			":14, :15, :16, :17, :18, :19, :20, :21, :22, :23, " +
			"CURRENT_TIMESTAMP, " + // UTGL_VALID_FROM
			" CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + // UTGL_VALID_TO
			", :24, CURRENT_TIMESTAMP, null, " + // UTGL_INPUT_BY, UTGL_INPUT_TIME, UTGL_AUTH_BY,
			"'" + "U" + "'" + ", " + // UTGL_AUTH_STATUS
			"null, :25, :26, :27, :28, :29" + // UTGL_DELETE_TIME, UTGL_ACTIVE, UTGL_EFFECTIVE_FROM, UTGL_EFFECTIVE_TO, LPG_ID, UTGL_LOOKUP_KEY_ID
			")";

	/**
	 * Copies one staged row, picked by the temporary key bound as :2, into the authorisation table
	 * with the flag bound as :1. Session and user columns are not carried over. The select list
	 * must match the insert column list one to one, because columns pair up by position.
	 */
	public static final String INSERT_AUTH_GENERAL_LOOKUP =
			"INSERT	INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"(AGL_INS_UPD_DEL_FLAG " +
			",AGL_LOOKUP_KEY_ID " +
			",AGL_EFFECTIVE_FROM " +
			",AGL_EFFECTIVE_TO " +
			",AGL_LKT_LOOKUP_TYPE_CODE " +
			",AGL_MATCH_KEY1 " +
			",AGL_MATCH_KEY2 " +
			",AGL_MATCH_KEY3 " +
			",AGL_MATCH_KEY4 " +
			",AGL_MATCH_KEY5 " +
			",AGL_MATCH_KEY6 " +
			",AGL_MATCH_KEY7 " +
			",AGL_MATCH_KEY8 " +
			",AGL_MATCH_KEY9 " +
			",AGL_MATCH_KEY10 " +
			",AGL_LOOKUP_VALUE1 " +
			",AGL_LOOKUP_VALUE2 " +
			",AGL_LOOKUP_VALUE3 " +
			",AGL_LOOKUP_VALUE4 " +
			",AGL_LOOKUP_VALUE5 " +
			",AGL_LOOKUP_VALUE6 " +
			",AGL_LOOKUP_VALUE7 " +
			",AGL_LOOKUP_VALUE8 " +
			",AGL_LOOKUP_VALUE9 " +
			",AGL_LOOKUP_VALUE10 " +
			",AGL_VALID_FROM " +
			",AGL_VALID_TO " +
			",AGL_INPUT_BY " +
			",AGL_INPUT_TIME " +
			",AGL_AUTH_BY " +
			",AGL_AUTH_STATUS " +
			",AGL_DELETE_TIME " +
			",AGL_ACTIVE " +
			",LPG_ID) " +
			"SELECT " +
			":1 " + // AGL_INS_UPD_DEL_FLAG
			",UTGL_LOOKUP_KEY_ID " +
			",UTGL_EFFECTIVE_FROM " +
			",UTGL_EFFECTIVE_TO " +
			",UTGL_LKT_LOOKUP_TYPE_CODE " +
			",UTGL_MATCH_KEY1 " +
			",UTGL_MATCH_KEY2 " +
			",UTGL_MATCH_KEY3 " +
			",UTGL_MATCH_KEY4 " +
			",UTGL_MATCH_KEY5 " +
			",UTGL_MATCH_KEY6 " +
			",UTGL_MATCH_KEY7 " +
			",UTGL_MATCH_KEY8 " +
			",UTGL_MATCH_KEY9 " +
			",UTGL_MATCH_KEY10 " +
			",UTGL_LOOKUP_VALUE1 " +
			",UTGL_LOOKUP_VALUE2 " +
			",UTGL_LOOKUP_VALUE3 " +
			",UTGL_LOOKUP_VALUE4 " +
			",UTGL_LOOKUP_VALUE5 " +
			",UTGL_LOOKUP_VALUE6 " +
			",UTGL_LOOKUP_VALUE7 " +
			",UTGL_LOOKUP_VALUE8 " +
			",UTGL_LOOKUP_VALUE9 " +
			",UTGL_LOOKUP_VALUE10 " +
			",UTGL_VALID_FROM " +
			",UTGL_VALID_TO " +
			",UTGL_INPUT_BY " +
			",UTGL_INPUT_TIME " +
			",UTGL_AUTH_BY " +
			",UTGL_AUTH_STATUS " +
			",UTGL_DELETE_TIME " +
			",UTGL_ACTIVE " +
			",LPG_ID " +
			"FROM " + DatabaseUserName.getGui()+".UI_TEMP_GENERAL_LOOKUP "+
			"WHERE UTGL_TEMP_LOOKUP_KEY_ID = :2";

	/**
	 * Like INSERT_AUTH_GENERAL_LOOKUP but reads the live row with lookup key :2 from
	 * FR_GENERAL_LOOKUP. The delete time is set to the current timestamp and the active column to
	 * a fixed 'I' instead of the stored values. Every other column is copied as stored.
	 */
	public static final String INSERT_AUTH_GENERAL_LOOKUP_FOR_DELETE =
			"INSERT	INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"(AGL_INS_UPD_DEL_FLAG " +
			",AGL_LOOKUP_KEY_ID " +
			",AGL_EFFECTIVE_FROM " +
			",AGL_EFFECTIVE_TO " +
			",AGL_LKT_LOOKUP_TYPE_CODE " +
			",AGL_MATCH_KEY1 " +
			",AGL_MATCH_KEY2 " +
			",AGL_MATCH_KEY3 " +
			",AGL_MATCH_KEY4 " +
			",AGL_MATCH_KEY5 " +
			",AGL_MATCH_KEY6 " +
			",AGL_MATCH_KEY7 " +
			",AGL_MATCH_KEY8 " +
			",AGL_MATCH_KEY9 " +
			",AGL_MATCH_KEY10 " +
			",AGL_LOOKUP_VALUE1 " +
			",AGL_LOOKUP_VALUE2 " +
			",AGL_LOOKUP_VALUE3 " +
			",AGL_LOOKUP_VALUE4 " +
			",AGL_LOOKUP_VALUE5 " +
			",AGL_LOOKUP_VALUE6 " +
			",AGL_LOOKUP_VALUE7 " +
			",AGL_LOOKUP_VALUE8 " +
			",AGL_LOOKUP_VALUE9 " +
			",AGL_LOOKUP_VALUE10 " +
			",AGL_VALID_FROM " +
			",AGL_VALID_TO " +
			",AGL_INPUT_BY " +
			",AGL_INPUT_TIME " +
			",AGL_AUTH_BY " +
			",AGL_AUTH_STATUS " +
			",AGL_DELETE_TIME " +
			",AGL_ACTIVE " +
			",LPG_ID) " +
			"SELECT " +
			":1 " +
			",LK_LOOKUP_KEY_ID " +
			",LK_EFFECTIVE_FROM " +
			",LK_EFFECTIVE_TO " +
			",LK_LKT_LOOKUP_TYPE_CODE "+
			",LK_MATCH_KEY1 " +
			",LK_MATCH_KEY2 " +
			",LK_MATCH_KEY3 " +
			",LK_MATCH_KEY4 " +
			",LK_MATCH_KEY5 " +
			",LK_MATCH_KEY6 " +
			",LK_MATCH_KEY7 " +
			",LK_MATCH_KEY8 " +
			",LK_MATCH_KEY9 " +
			",LK_MATCH_KEY10 " +
			",LK_LOOKUP_VALUE1 " +
			",LK_LOOKUP_VALUE2 " +
			",LK_LOOKUP_VALUE3 " +
			",LK_LOOKUP_VALUE4 " +
			",LK_LOOKUP_VALUE5 " +
			",LK_LOOKUP_VALUE6 " +
			",LK_LOOKUP_VALUE7 " +
			",LK_LOOKUP_VALUE8 " +
			",LK_LOOKUP_VALUE9 " +
			",LK_LOOKUP_VALUE10 " +
			",LK_VALID_FROM " +
			",LK_VALID_TO " +
			",LK_INPUT_BY " +
			",LK_INPUT_TIME " +
			",LK_AUTH_BY " +
			",LK_AUTH_STATUS " +
			",current_timestamp " +
			",'"+"I"+"' "+
			",LPG_ID " +
			"FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP " +
			"WHERE LK_LOOKUP_KEY_ID = :2";

	/**
	 * Removes a single staged row by its temporary key.
	 */
	public static final String DELETE_TEMP_GENERAL_LOOKUP =
			"DELETE FROM " +DatabaseUserName.getGui() + "." + "UI_TEMP_GENERAL_LOOKUP " +
			"WHERE " +
			"UTGL_TEMP_LOOKUP_KEY_ID = :1";

	/**
	 * Clears the staged rows of user :1 in every session except the one bound as :2, so the
	 * current session's work is kept and rows from older sessions are removed.
	 */
	public static final String DELETE_TEMP_GENERAL_LOOKUPS =
			"DELETE FROM " +DatabaseUserName.getGui() + "." + "UI_TEMP_GENERAL_LOOKUP " +
			"WHERE " +
			"UTGL_USER_ID = :1 " +
			"AND UTGL_SESSION_ID <> :2";

	/**
	 * Constructs the SQL needed for filtering the General Lookups.
	 *
	 * @param filter the filter
	 * @param parameters a list of current parameters
	 * @param generalLookupFilterMetaList a list of metadata for screen filter fields
	 * @return the SQL query
	 */
	public static String getFilteredGeneralLookupsSQLStatement(GeneralLookupDO filter,List<Object> parameters,
			List<GeneralLookupMetadataDO> generalLookupFilterMetaList) throws IllegalAccessException,
			InvocationTargetException,	NoSuchMethodException {
		// The where clause is gathered in its own buffer so that every condition can end with
		// AND_TOKEN and the surplus is trimmed once at the end. Placeholder numbers follow
		// parameters.size() after each add: if the caller's list already holds two values, the
		// lookup type becomes :3 and the next condition :4.
		logger.debug("getFilteredGeneralLookupsSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		// The base holds the column list and the AUTH_COUNT outer join but no SELECT keyword, so
		// the returned text starts at the column list.
		sqlStatementString.append(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_BASE);
		whereClause.append(WHERE_TOKEN);
		// The lookup type is always the first condition and is bound even when null.
		parameters.add(filter.getLookupTypeCode());
		whereClause.append(" LK_LKT_LOOKUP_TYPE_CODE = :" +	parameters.size() + AND_TOKEN);
		// An empty-string active flag counts as no filter, the same as null.
		if (null!=filter.getActive() && !"".equals(filter.getActive()) ) {
			parameters.add(filter.getActive());
			whereClause.append(" LK_ACTIVE = :" + parameters.size() + AND_TOKEN);
		}
		// This is an overlap test, not containment. With filter dates 01-01 to 31-01, a row
		// effective from 15-12 to 10-01 is kept, because it ends after the filter start. Both
		// sides are cast to date, so times of day are ignored.
		if (null!=filter.getEffectiveFrom()) {
			parameters.add(filter.getEffectiveFrom());
			whereClause.append(" cast(LK_EFFECTIVE_TO as date)"+
					" >= cast(:" + parameters.size() + " as date)"+
					 AND_TOKEN);
		}
		// This second half of the overlap test keeps rows that begin on or before the filter end
		// date.
		if (null!=filter.getEffectiveTo()) {
			parameters.add(filter.getEffectiveTo());
			whereClause.append(" cast(LK_EFFECTIVE_FROM as date)"+
					" <= cast(:" + parameters.size() + " as date)"+
					AND_TOKEN);
		}
		// Free-text conditions come from the screen's filter metadata, and only entries of column
		// type 'T' take part.
		if (generalLookupFilterMetaList!=null && generalLookupFilterMetaList.size() > 0) {
			for (GeneralLookupMetadataDO glmDO : generalLookupFilterMetaList) {
				if (glmDO.getColumnType().equals("T")) {
					// The mapped column name, such as MATCH_KEY1, is turned into the
					// GeneralLookupDO property, such as matchKey1. That property is read through
					// BeanUtils as a string, so non-string properties are matched by their string
					// form.
					String propName = GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.get(glmDO.getMappedColName());
					if (StringUtils.isNotEmpty(BeanUtils.getProperty(filter, propName))) {
						// Wildcards are converted before binding. Example: matchKey1 'AB*' binds
						// 'AB%' and appends the metadata column name followed by LIKE :n.
						parameters.add(prepareFilterForOracleDB(BeanUtils
								.getProperty(filter, propName)));
						if (!glmDO.getMappedColName().toUpperCase().equals("LPG_ID")) {
							whereClause.append(" " + glmDO.getColumnName()
									+ " LIKE :" + parameters.size() + AND_TOKEN);
						} else {
							// LPG_ID is cast to integer and then to VARCHAR(12), so a text pattern
							// such as '12%' can match the numeric id.
							whereClause
								.append(" CAST(CAST(lpg_id AS INTEGER) AS VARCHAR(12)) LIKE :"
										+ parameters.size() + AND_TOKEN);
						}
					}
				}
			}
		}

		// The lookup-type condition is always present, so once the last AND_TOKEN is gone the
		// WHERE is still followed by at least one condition.
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY ");
		// A non-empty search order expression is appended as SQL text rather than bound. When it
		// is empty, rows sort by lookup key id.
		sqlStatementString.append( StringUtils.isEmpty(filter.getSearchOrderExp()) ? "LK_LOOKUP_KEY_ID" : filter.getSearchOrderExp() );
		logger.debug("getFilteredGeneralLookupsSQLStatement <exit>");
		return sqlStatementString.toString();
	}


	/**
	 * Constructs the SQL needed for filtering the User Temp General Lookups.
	 *
	 * @param filter the filter
	 * @param user the current user
	 * @param parameters a list of current parameters
	 * @param generalLookupFilterMetaList a list of metadata for screen filter fields
	 * @return the SQL query
	 */
	public static String getFilteredUserTempGeneralLookupsSQLStatement(GeneralLookupDO filter,FDRUser user,
			List<Object> parameters, List<GeneralLookupMetadataDO> generalLookupFilterMetaList ) throws IllegalAccessException,
	InvocationTargetException, NoSuchMethodException {
		// Same shape as the live search but against the staging table. User id and session id are
		// added after the lookup type, so only the current user's rows from the current session
		// come back.
		logger.debug("getFilteredUserTempGeneralLookupsSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		sqlStatementString.append(GeneralLookupSQLUtilsTeradata.SELECT_USER_TEMP_GENERAL_LOOKUP_BASE);
		whereClause.append(WHERE_TOKEN);
		parameters.add(filter.getLookupTypeCode());
		whereClause.append(" UTGL_LKT_LOOKUP_TYPE_CODE = :" +	parameters.size() + AND_TOKEN);
		// The user id is bound as a Long, and the session id exactly as the user object returns
		// it.
		parameters.add(Long.valueOf(user.getUserId()));
		whereClause.append(" UTGL_USER_ID = :" + parameters.size() + AND_TOKEN);
		parameters.add(user.getSessionId());
		whereClause.append(" UTGL_SESSION_ID = :" + parameters.size() + AND_TOKEN);
		if (null!=filter.getActive() && !"".equals(filter.getActive())) {

			parameters.add(filter.getActive());
			whereClause.append(" UTGL_ACTIVE = :" + parameters.size() + AND_TOKEN);
		}
		// Same overlap test as the live search, applied to the UTGL_ effective columns.
		if (null!=filter.getEffectiveFrom() ) {
			parameters.add(filter.getEffectiveFrom());
			whereClause.append(" cast(UTGL_EFFECTIVE_TO as date)"+
					" >= cast(:" + parameters.size() + " as date)"+
					 AND_TOKEN);
		}
		if (null!=filter.getEffectiveTo() ) {
			parameters.add(filter.getEffectiveTo());
			whereClause.append(" cast(UTGL_EFFECTIVE_FROM as date)"+
					" <= cast(:" + parameters.size() + " as date)"+
					AND_TOKEN);
		}
		if (generalLookupFilterMetaList!=null && generalLookupFilterMetaList.size() > 0) {
			for (GeneralLookupMetadataDO glmDO : generalLookupFilterMetaList) {
				if (glmDO.getColumnType().equals("T")) {
					String propName = GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.get(glmDO.getMappedColName());
					if (StringUtils.isNotEmpty(BeanUtils.getProperty(filter, propName))) {
						parameters.add(prepareFilterForOracleDB(BeanUtils
								.getProperty(filter, propName)));
						if (!glmDO.getMappedColName().toUpperCase().equals("LPG_ID")) {
							// Unlike the live search, the column is built as UTGL_ plus the mapped
							// name instead of taking the metadata column name. Example: MATCH_KEY3
							// becomes UTGL_MATCH_KEY3.
							whereClause.append(" UTGL_" + glmDO.getMappedColName()
									+ " LIKE :" + parameters.size() + AND_TOKEN);
						} else {
							// The same numeric-to-text cast as the live search, on the staging
							// table's lpg_id.
							whereClause
								.append(" CAST(CAST(lpg_id AS INTEGER) AS VARCHAR(12)) LIKE :"
										+ parameters.size() + AND_TOKEN);
						}
					}
				}
			}
		}

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY ");
		// Uses the user order expression rather than the search one, and defaults to
		// UTGL_LOOKUP_KEY_ID when it is empty.
		sqlStatementString.append(StringUtils.isEmpty(filter.getUserOrderExp())?
				"UTGL_LOOKUP_KEY_ID":filter.getUserOrderExp());
		logger.debug("getFilteredUserTempGeneralLookupsSQLStatement <exit>");
		return sqlStatementString.toString();
	}

	/**
	 * Returns the SQL statement needed to retrieve the data from a component to fill the related select box
	 *
	 * @param componentMetadata component definition
	 * @param propValue a value of a lookup if there is such (optional)
	 * @return a select statement
	 */
	public static String constructComponentSQLfromMetadata( GeneralLookupMetadataDO componentMetadata,
			String propValue) {
		logger.debug("constructComponentSQLfromMetadata <entry>");
		String sqlStatement ="";
		StringBuffer sqlStatementString = new StringBuffer();
		StringBuffer whereClause = new StringBuffer();
		// The alias qualifies every column reference and also follows the table name in FROM, so
		// the metadata alias and column names are pasted into the SQL exactly as stored.
		String objAlias = componentMetadata.getCompObjectAlias();
		sqlStatementString.append(SELECT_KEYWORD);
		sqlStatementString.append(objAlias+"."+componentMetadata.getCompColumnName()+
				" AS COMP_COL_NAME, ");
		// The label is built from up to three display columns. Each is cast to VARCHAR(250), with
		// null turned into an empty string, and they are joined by '-'. Example: with CODE and
		// NAME configured, a row holding 'X' and null gets the label 'X-'. The second and third
		// columns are left out when their names are empty.
		sqlStatementString.append("coalesce(cast("+objAlias+"."+componentMetadata.getCompDisplColumnName1()+ " as varchar(250)),'')"
								+ ( StringUtils.isEmpty(componentMetadata.getCompDisplColumnName2()) ? "" : "||'-'||coalesce(cast(" + objAlias+"."+componentMetadata.getCompDisplColumnName2()+" as varchar(250)),'')" )
								+ ( StringUtils.isEmpty(componentMetadata.getCompDisplColumnName3()) ? "" : "||'-'||coalesce(cast(" + objAlias+"."+componentMetadata.getCompDisplColumnName3()+" as varchar(250)),'')" )
								+ " AS COMP_COL_DISPL_NAME");
		sqlStatementString.append(" FROM ");
		sqlStatementString.append(componentMetadata.getCompSchemaName());
		sqlStatementString.append(".");
		sqlStatementString.append(componentMetadata.getCompObjectName()+ " " + objAlias);
		// Starting with 1=1 gives the WHERE a condition even when no filter is set, so trimming
		// the trailing AND_TOKEN leaves ' WHERE 1=1'.
		whereClause.append(" WHERE 1=1 AND ");
		// The component filter and then the field filter are inserted as raw SQL text, each
		// followed by AND_TOKEN.
		if (!StringUtils.isEmpty(componentMetadata.getCompFilter())) {
			whereClause.append(componentMetadata.getCompFilter()+AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getFilter())) {
			whereClause.append(componentMetadata.getFilter()+AND_TOKEN);
		}
		if (!StringUtils.isEmpty(propValue)) {
			// The optional value is inlined as a quoted literal with its single quotes doubled by
			// escapeSql, so O'Neil becomes 'O''Neil'. It is the last condition and carries no
			// trailing AND.
			whereClause.append(objAlias+"."+componentMetadata.getCompColumnName() + " = " + "'" + StringEscapeUtils.escapeSql(propValue)
						+ "'");
		}

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatement = sqlStatementString.toString();
		logger.debug("constructComponentSQLfromMetadata <exit>");
		return sqlStatement;
	}

	/**
	 * Returns the SQL statement needed to retrieve the data from a lookup to fill the related select box
	 *
	 * @param componentMetadata component definition
	 * @param parentComponentMetadata parent component definition
	 * @param valueList a list of lookup values
	 * @return a select statement
	 */
	public static String constructComponentSQLfromMetadata( GeneralLookupMetadataDO componentMetadata,GeneralLookupMetadataDO parentComponentMetadata,
			List<GeneralCodesDO> valueList) {
		logger.debug("constructComponentSQLfromMetadata <entry>");
		String sqlStatement ="";
		StringBuffer sqlStatementString = new StringBuffer();
		StringBuffer whereClause = new StringBuffer();
		StringBuffer valueListBuffer = new StringBuffer();
		String objAlias = componentMetadata.getCompObjectAlias();
		// Rows of the child component are returned, while the parent is joined only for filtering.
		// The join uses the condition stored on the child metadata, which must refer to both
		// aliases.
		String parentObjAlias = parentComponentMetadata.getCompObjectAlias();
		sqlStatementString.append(SELECT_KEYWORD);
		sqlStatementString.append(objAlias+"."+componentMetadata.getCompColumnName()+
				" AS COMP_COL_NAME, ");
		sqlStatementString.append("coalesce(cast("+objAlias+"."+componentMetadata.getCompDisplColumnName1()+ " as varchar(250)),'')"
								+ ( StringUtils.isEmpty(componentMetadata.getCompDisplColumnName2()) ? "" : "||'-'||coalesce(cast(" + objAlias+"."+componentMetadata.getCompDisplColumnName2()+" as varchar(250)),'')" )
								+ ( StringUtils.isEmpty(componentMetadata.getCompDisplColumnName3()) ? "" : "||'-'||coalesce(cast(" + objAlias+"."+componentMetadata.getCompDisplColumnName3()+" as varchar(250)),'')" )
								+ " AS COMP_COL_DISPL_NAME");
		sqlStatementString.append(" FROM ");
		sqlStatementString.append(componentMetadata.getCompSchemaName());
		sqlStatementString.append(".");
		sqlStatementString.append(componentMetadata.getCompObjectName()+ " " + objAlias);
		sqlStatementString.append(" INNER JOIN ");
		sqlStatementString.append(parentComponentMetadata.getCompSchemaName());
		sqlStatementString.append(".");
		sqlStatementString.append(parentComponentMetadata.getCompObjectName()+ " " + parentObjAlias);
		sqlStatementString.append(" ON (" + componentMetadata.getComponentJoinCondition() +") ");
		whereClause.append(WHERE_TOKEN);
		for (GeneralCodesDO generalCodesDO : valueList) {
			// Each general code id is escaped and quoted, and a comma follows it.
			valueListBuffer.append("'"+StringEscapeUtils.escapeSql(generalCodesDO.getGeneralCodeId())+"',");
		}
		// Cuts the comma after the last id, so ids A and B give 'A','B'.
		valueListBuffer.replace(valueListBuffer.length()-1, valueListBuffer.length(), "");
		// Restricts the parent key column to the given codes. The parent's filters are then added
		// before the child's, each as raw SQL followed by AND_TOKEN.
		whereClause.append(parentObjAlias+"."+parentComponentMetadata.getCompColumnName() + " IN (" +
				valueListBuffer.toString() + ") AND ");
		if (!StringUtils.isEmpty(parentComponentMetadata.getCompFilter())) {
			whereClause.append(parentComponentMetadata.getCompFilter()+AND_TOKEN);
		}
		if (!StringUtils.isEmpty(parentComponentMetadata.getFilter())) {
			whereClause.append(parentComponentMetadata.getFilter()+AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getCompFilter())) {
			whereClause.append(componentMetadata.getCompFilter()+AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getFilter())) {
			whereClause.append(componentMetadata.getFilter()+AND_TOKEN);
		}

		// The IN condition is always present, so the WHERE keeps at least one condition after the
		// trim.
		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatement = sqlStatementString.toString();
		logger.debug("constructComponentSQLfromMetadata <exit>");
		return sqlStatement;
	}


	public static final String INSERT_TEMP_GENERAL_LOOKUP_BASE =
			"INSERT INTO " + DatabaseUserName.getGui() + "." + "UI_TEMP_GENERAL_LOOKUP " +
			"(UTGL_SESSION_ID " +
			",UTGL_USER_ID " +
			",UTGL_MATCH_KEY1 " +
			",UTGL_MATCH_KEY2 " +
			",UTGL_MATCH_KEY3 " +
			",UTGL_MATCH_KEY4 " +
			",UTGL_MATCH_KEY5 " +
			",UTGL_MATCH_KEY6 " +
			",UTGL_MATCH_KEY7 " +
			",UTGL_MATCH_KEY8 " +
			",UTGL_MATCH_KEY9 " +
			",UTGL_MATCH_KEY10 " +
			",UTGL_LOOKUP_VALUE1 " +
			",UTGL_LOOKUP_VALUE2 " +
			",UTGL_LOOKUP_VALUE3 " +
			",UTGL_LOOKUP_VALUE4 " +
			",UTGL_LOOKUP_VALUE5 " +
			",UTGL_LOOKUP_VALUE6 " +
			",UTGL_LOOKUP_VALUE7 " +
			",UTGL_LOOKUP_VALUE8 " +
			",UTGL_LOOKUP_VALUE9 " +
			",UTGL_LOOKUP_VALUE10 " +
			",UTGL_ACTIVE " +
			",UTGL_EFFECTIVE_FROM " +
			",UTGL_EFFECTIVE_TO " +
			",LPG_ID " +
			",UTGL_LKT_LOOKUP_TYPE_CODE " +
			",UTGL_LOOKUP_KEY_ID " +
			",UTGL_VALID_FROM " +
			",UTGL_VALID_TO " +
			",UTGL_INPUT_BY " +
			",UTGL_INPUT_TIME " +
			",UTGL_AUTH_BY " +
			",UTGL_AUTH_STATUS " +
			",UTGL_DELETE_TIME) ";



	/**
	 * Returns the INSERT SQL statement to create a temp entried from the real ones.
	 * Only the columns present in the metadata are taken from the filter, the rest are copied.
	 *
	 * @param filter the class to be filtered.
	 * @param metadata the list of metadata objects.
	 * @param user the logged in user DO.
	 * @param parameters a list of current parameters.
	 * @return the insert statement
	 */
	public static String constructTempGeneralLookupInsertSQLStatement(	GeneralLookupDO filter,
																		List<GeneralLookupMetadataDO> metadata,
																		FDRUser user,
																		List<Object> parameters) {
		// Builds an INSERT ... SELECT that copies one live row, chosen by lookup key, into the
		// staging table. Each column named in the metadata takes a bound value from the filter,
		// and every other column is copied from the live row. The select list must keep the exact
		// order of INSERT_TEMP_GENERAL_LOOKUP_BASE, because columns pair up by position.
		logger.debug("constructTempGeneralLookupInsertSQLStatement <entry>");
		String sqlStatement = "";
		StringBuffer sqlStatementString = new StringBuffer();
		StringBuffer sqlSelectString = new StringBuffer();
		sqlStatementString.append(INSERT_TEMP_GENERAL_LOOKUP_BASE);
		sqlSelectString.append(SELECT_KEYWORD);
		// Session and user always come first. Example with an empty list and metadata naming only
		// UTGL_MATCH_KEY1: session :1, user :2, match key 1 :3, the other columns copied from LK_,
		// then input-by :4 and lookup key :5.
		parameters.add(user.getSessionId());
		sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_SESSION_ID,
		parameters.add(Long.valueOf(user.getUserId()));
		sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_USER_ID,
		// Metadata column names are compared upper-cased against the UTGL_ names. A column is
		// therefore taken from the filter only when its metadata entry holds the staging-table
		// name.
		if(isInMetadata(metadata, "UTGL_MATCH_KEY1")){
			parameters.add(filter.getMatchKey1());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY1,
		}else{
			sqlSelectString.append("LK_MATCH_KEY1, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY2")){
			parameters.add(filter.getMatchKey2());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY2,
		}else{
			sqlSelectString.append("LK_MATCH_KEY2, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY3")){
			parameters.add(filter.getMatchKey3());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY3,
		}else{
			sqlSelectString.append("LK_MATCH_KEY3, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY4")){
			parameters.add(filter.getMatchKey4());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY4,
		}else{
			sqlSelectString.append("LK_MATCH_KEY4, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY5")){
			parameters.add(filter.getMatchKey5());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY5,
		}else{
			sqlSelectString.append("LK_MATCH_KEY5, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY6")){
			parameters.add(filter.getMatchKey6());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY6,
		}else{
			sqlSelectString.append("LK_MATCH_KEY6, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY7")){
			parameters.add(filter.getMatchKey7());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY7,
		}else{
			sqlSelectString.append("LK_MATCH_KEY7, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY8")){
			parameters.add(filter.getMatchKey8());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY8,
		}else{
			sqlSelectString.append("LK_MATCH_KEY8, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY9")){
			parameters.add(filter.getMatchKey9());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY9,
		}else{
			sqlSelectString.append("LK_MATCH_KEY9, ");
		}
		if(isInMetadata(metadata, "UTGL_MATCH_KEY10")){
			parameters.add(filter.getMatchKey10());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_MATCH_KEY10,
		}else{
			sqlSelectString.append("LK_MATCH_KEY10, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE1")){
			parameters.add(filter.getLookupValue1());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE1,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE1, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE2")){
			parameters.add(filter.getLookupValue2());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE2,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE2, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE3")){
			parameters.add(filter.getLookupValue3());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE3,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE3, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE4")){
			parameters.add(filter.getLookupValue4());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE4,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE4, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE5")){
			parameters.add(filter.getLookupValue5());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE5,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE5, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE6")){
			parameters.add(filter.getLookupValue6());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE6,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE6, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE7")){
			parameters.add(filter.getLookupValue7());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE7,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE7, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE8")){
			parameters.add(filter.getLookupValue8());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE8,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE8, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE9")){
			parameters.add(filter.getLookupValue9());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE9,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE9, ");
		}
		if(isInMetadata(metadata, "UTGL_LOOKUP_VALUE10")){
			parameters.add(filter.getLookupValue10());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_LOOKUP_VALUE10,
		}else{
			sqlSelectString.append("LK_LOOKUP_VALUE10, ");
		}
		if(isInMetadata(metadata, "UTGL_ACTIVE")){
			parameters.add(filter.getActive());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_ACTIVE,
		}else{
			sqlSelectString.append("LK_ACTIVE, ");
		}
		if(isInMetadata(metadata, "UTGL_EFFECTIVE_FROM")){
			parameters.add(filter.getEffectiveFrom());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_EFFECTIVE_FROM,
		}else{
			sqlSelectString.append("LK_EFFECTIVE_FROM, ");
		}
		if(isInMetadata(metadata, "UTGL_EFFECTIVE_TO")){
			parameters.add(filter.getEffectiveTo());
			sqlSelectString.append(":" + parameters.size() + ", ");//UTGL_EFFECTIVE_TO,
		}else{
			sqlSelectString.append("LK_EFFECTIVE_TO, ");
		}
		if(isInMetadata(metadata, "LPG_ID")){
			// An empty LPG id on the filter is stored as '1', not null.
			parameters.add(StringUtils.isEmpty(filter.getLpgId())? "1":filter.getLpgId());
			sqlSelectString.append(":" + parameters.size() + ", ");//LPG_ID,
		}else{
			sqlSelectString.append("LPG_ID, ");
		}
		// Lookup type and lookup key are always copied from the live row, so the staged copy keeps
		// the type and key of its source.
		sqlSelectString.append("LK_LKT_LOOKUP_TYPE_CODE, ");
		sqlSelectString.append("LK_LOOKUP_KEY_ID, ");
		// The same fixed validity window, null auth-by and status 'U' as
		// INSERT_TEMP_GENERAL_LOOKUP, with the user's name bound as input-by.
		sqlSelectString.append("CURRENT_TIMESTAMP, "); // UTGL_VALID_FROM
		sqlSelectString.append(" CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP), "); // UTGL_VALID_TO
		parameters.add(user.getUserName());
		sqlSelectString.append(":" + parameters.size() + ", "); // UTGL_INPUT_BY
		sqlSelectString.append("CURRENT_TIMESTAMP, "); // UTGL_INPUT_TIME,
		sqlSelectString.append("null, "); // UTGL_AUTH_BY,
		sqlSelectString.append("'U', "); // UTGL_AUTH_STATUS
		sqlSelectString.append("null "); // UTGL_DELETE_TIME,
		sqlSelectString.append("FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME);
		sqlSelectString.append(WHERE_TOKEN);
		// The lookup key is bound last. If it matches no live row, the SELECT returns nothing and
		// no row is staged.
		parameters.add(filter.getLookupKeyId());
		sqlSelectString.append("LK_LOOKUP_KEY_ID = :" +	parameters.size());
		sqlStatement = sqlStatementString.append(sqlSelectString.toString()).toString();
		logger.debug("constructTempGeneralLookupInsertSQLStatement <exit>");
		return sqlStatement;
	}

	/**
	 * Checks whether the given column is in the metadata.
	 *
	 * @param metadata metadata for screen components.
	 * @param columnName name of the column in the metadata.
	 * @return true if a metadata entry has the given column name
	 */
	private static boolean isInMetadata(List<GeneralLookupMetadataDO> metadata, String columnName) {
		// Stops at the first match, and an empty list returns false. Only the metadata side is
		// upper-cased, so the name passed in must already be upper case.
		boolean isInMetadata = false;
		for(GeneralLookupMetadataDO glm:metadata){
			if(glm.getColumnName().toUpperCase().equals(columnName)){
				isInMetadata = true;
				break;
			}
		}
		return isInMetadata;
	}

	 /* Mapping of historical fields and FdrColumns of the GeneralLookupDO object
	 * Used to build the LIKE filter conditions
	 */
	public static final HashMap<String, String> GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING = new HashMap<String, String>();

	static {
		// The static block fills the map during class initialisation, before any of the static
		// builders can run. Keys are column names without their LK_ or UTGL_ prefix, as
		// getMappedColName returns them, and values are GeneralLookupDO property names that both
		// search builders read through BeanUtils. A mapped name missing here makes get return null
		// as the property name.
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("EFFECTIVE_FROM", "effectiveFrom");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("EFFECTIVE_TO", "effectiveTo");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("ACTIVE", "active");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY1", "matchKey1");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY2", "matchKey2");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY3", "matchKey3");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY4", "matchKey4");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY5", "matchKey5");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY6", "matchKey6");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY7", "matchKey7");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY8", "matchKey8");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY9", "matchKey9");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("MATCH_KEY10", "matchKey10");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE1", "lookupValue1");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE2", "lookupValue2");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE3", "lookupValue3");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE4", "lookupValue4");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE5", "lookupValue5");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE6", "lookupValue6");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE7", "lookupValue7");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE8", "lookupValue8");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE9", "lookupValue9");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_VALUE10", "lookupValue10");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("VALID_FROM", "validFrom");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("VALID_TO", "validTo");
		// This key is also the one the search builders test by name, giving it the integer-to-text
		// cast in place of a plain LIKE.
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LPG_ID", "lpgId");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("INPUT_BY", "inputBy");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("INPUT_TIME", "inputTime");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("AUTH_BY", "authBy");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("AUTH_STATUS", "authStatus");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("DELETE_TIME", "deleteTime");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_KEY_ID", "lookupKeyId");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LKT_LOOKUP_TYPE_CODE", "lookupTypeCode");
		GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.put("LOOKUP_KEY_IDA", "lookupKeyIda");
	}

	/**
	 * Reads the component definition whose UC_ID is -1. The id is fixed in the text, so nothing is
	 * bound.
	 */
	public static final String SELECT_GENERAL_LOOKUP_TYPE_COMPONENT_DEFINITION =
			"SELECT UC_SCHEMA_NAME, UC_OBJECT_NAME, UC_OBJECT_ALIAS, UC_COLUMN_NAME, UC_DISPLAY_COLUMN_NAME1, UC_FILTER FROM " +
			DatabaseUserName.getGui() + "." +
			"UI_COMPONENT " +
			"WHERE " +
			"UC_ID = -1";

	/**
	 * Has no FROM clause and only asks the database for its current date.
	 */
	public static final String SELECT_CURRENT_DATABASE_DATE = "SELECT CURRENT_DATE AS DB_CURRENT_DATE";


	/**
	 * Binds a lookup type code as :1 and returns its search and user order expressions and its
	 * add, edit and delete button flags.
	 */
	public static final String SELECT_GENERAL_LOOKUP_TYPE_PROPERTIES =
			"SELECT UGLTP_LOOKUP_TYPE_CODE, UGLTP_ORDER_EXP_SEARCH, UGLTP_ORDER_EXP_USER, UGLTP_ADD_BUTTON_DISABLED, UGLTP_EDIT_BUTTON_DISABLED, UGLTP_DELETE_BUTTON_DISABLED FROM " +
			DatabaseUserName.getGui() + ".UI_GEN_LOOKUP_TYPE_PROPERTIES " +
			"WHERE " +
			"UGLTP_LOOKUP_TYPE_CODE = :1";




}
