package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Oracle forms of the general lookup SQL in GeneralLookupSQLUtilsTeradata, each doing what its
 * Teradata twin does, with ? for the values in the same order. The statements that the DAO
 * prefixes with "SELECT TOP n" on Teradata are whole statements here; the DAO wraps them in a
 * ROWNUM limit. Inserts that hand back a generated id are PL/SQL blocks whose last ? is the out
 * parameter receiving the id from the sequence.
 */
public class GeneralLookupSQLUtilsOracle {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralLookupSQLUtilsOracle.class);
	// CONSTANTS
	public static final String AUTHORISATION_TABLE_NAME = GeneralLookupSQLUtilsTeradata.AUTHORISATION_TABLE_NAME;
	public static final String AUTHORISATION_ROW_ID = GeneralLookupSQLUtilsTeradata.AUTHORISATION_ROW_ID;
	public static final String TABLE_NAME = GeneralLookupSQLUtilsTeradata.TABLE_NAME;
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
			filter = "%";
		}
		return filter.replace("*", "%");
	}

	/**
	 * Limits a whole statement to the given number of rows, as TOP does on Teradata.
	 *
	 * @param statement the statement, with its ORDER BY
	 * @param maxRowNo the number of rows
	 * @return the limited statement
	 */
	public static String limitRows(String statement, String maxRowNo) {
		return "SELECT * FROM (" + statement + ") WHERE ROWNUM <= " + maxRowNo;
	}

	// entity get
	public static final String SELECT_GENERAL_LOOKUP_TYPES = GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPES;

	public static final String SELECT_GENERAL_LOOKUP_TYPE_COMPONENT_DEFINITION =
			GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPE_COMPONENT_DEFINITION;

	public static final String SELECT_INPUT_FIELD_VALUES = "SELECT UIF_CODE, UIF_TEXT " + "FROM " +
			DatabaseUserName.getGui() + ".UI_INPUT_FIELD_VALUE " +
			"WHERE UIF_CATEGORY_CODE = ? " +
			"ORDER BY UIF_TEXT";

	public static final String SELECT_GENERAL_LOOKUP_METADATA = SELECT_KEYWORD +
			" UF_ID " +
			",UF_SCHEMA_NAME " +
			",UF_OBJECT_NAME " +
			",UF_OBJECT_ALIAS " +
			",UF_COLUMN_NAME " +
			",NVL(UUF_LABEL,UF_LABEL) AS UF_LABEL " +
			",UF_COLUMN_TYPE " +
			",UF_COLUMN_LENGTH " +
			",NVL(UF_COLUMN_PRECISION,0) AS UF_COLUMN_PRECISION " +
			",NVL(UUF_FORMAT_MASK,UF_FORMAT_MASK) AS UF_FORMAT_MASK " +
			",NVL(UUF_READONLY,UF_READONLY) AS UF_READONLY " +
			",NVL(UUF_HIDDEN,UF_HIDDEN) AS UF_HIDDEN " +
			",NVL(UUF_HELP_TEXT,UF_HELP_TEXT) AS UF_HELP_TEXT " +
			",NVL(UUF_MANDATORY,UF_MANDATORY) AS UF_MANDATORY " +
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
			",NVL(UF_DEFAULT_VALUE,UC_DEFAULT_VALUE) AS UF_DEFAULT_VALUE " +
			"FROM " + DatabaseUserName.getGui() + ".UI_SCREEN " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".UI_SECTION ON (USC_ID = USEC_USC_ID) " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".UI_FIELD ON (USEC_ID = UF_USEC_ID) " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".UI_GENERAL_LOOKUP ON (UF_ID = UGL_UF_ID) " +
			"LEFT OUTER JOIN " + DatabaseUserName.getGui() + ".UI_COMPONENT ON (UF_UC_ID = UC_ID) " +
			"LEFT OUTER JOIN " + DatabaseUserName.getGui() + ".UI_USER_FIELD ON (UF_ID = UUF_UF_ID AND UUF_USER_ID = ?) " +
			"WHERE " +
			"USC_TECHNICAL_NAME = ? " +
			"AND USEC_TECHNICAL_NAME = ? " +
			"AND UGL_LKT_LOOKUP_TYPE_CODE = ? " +
			"ORDER BY UF_ORDER, UF_COLUMN ";

	// Properties
	public static final String SELECT_GENERAL_LOOKUP_BASE = GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_BASE;

	public static final String SELECT_USER_TEMP_GENERAL_LOOKUP_BASE = GeneralLookupSQLUtilsTeradata.SELECT_USER_TEMP_GENERAL_LOOKUP_BASE;

	public static final String SELECT_GENERAL_LOOKUP_ERRORS = SELECT_KEYWORD +
			" UUE_ID " +
			",UUE_SESSION_ID " +
			",UUE_ERROR_CODE " +
			",UUE_ERROR_MESSAGE " +
			",UUE_ERROR_LEVEL " +
			",UUE_ERROR_STATUS " +
			",UUE_USER_ID " +
			",UUE_CREATED_DATE " +
			",UUE_ROW_IN_ERROR_ID " +
			"FROM " + DatabaseUserName.getGui() + ".UI_USER_ERROR " +
			"WHERE UUE_USER_ID = ? " +
			"AND UUE_SESSION_ID = ? " +
			"AND UUE_ERROR_STATUS = ? " +
			"AND UUE_ERRONEOUS_ACTION = ? ";

	public static final String SELECT_GENERAL_LOOKUP =
			SELECT_KEYWORD + SELECT_GENERAL_LOOKUP_BASE + " WHERE " +
			"LK_LOOKUP_KEY_ID = ?";

	public static final String SELECT_TEMP_GENERAL_LOOKUP =
			SELECT_KEYWORD + SELECT_USER_TEMP_GENERAL_LOOKUP_BASE + " WHERE " +
			"UTGL_TEMP_LOOKUP_KEY_ID = ?";

	/**
	 * Get the table audit data.
	 */
	public static final String SELECT_GENERAL_LOOKUP_AUDITS = SELECT_KEYWORD +
			" LK_LOOKUP_KEY_IDA, LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, LK_MATCH_KEY6," +
			"	LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, LK_DELETE_TIME, LK_ACTIVE, LPG_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO FROM " +
			DatabaseUserName.getFdr() + "." + TABLE_NAME + "_AUD " +
			"WHERE " +
			"LK_LOOKUP_KEY_ID = ? " +
			"ORDER BY LK_VALID_FROM DESC";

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
			"FROM " + DatabaseUserName.getGui() + ".UI_FIELD " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".UI_COMPONENT " +
			"ON (UF_UC_ID = UC_ID) " +
			"WHERE UF_ID = ?";

	public static final String SELECT_SCREEN_CUSTOM_VALIDATION_PROCEDURE =
			"SELECT USC_VALIDATION_PROC FROM " + DatabaseUserName.getGui() + ".UI_SCREEN " +
			"WHERE USC_ID = ?";

	public static final String SELECT_AUTH_GENERAL_LOOKUP =
			"SELECT AGL_LKT_LOOKUP_TYPE_CODE FROM " +
			DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
			"ON (AGL_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) " +
			"WHERE SAC_CHANGE_ID = ?";

	public static final String SELECT_GENERAL_LOOKUP_BY_CHANGE_ID =
			"SELECT LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, LK_MATCH_KEY6," +
			"	LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, LK_DELETE_TIME, LK_ACTIVE, fgl.LPG_ID AS LPG_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO FROM " +
			DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP fgl " +
			"INNER JOIN " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"ON (fgl.LK_LOOKUP_KEY_ID = AGL_LOOKUP_KEY_ID) " +
			"INNER JOIN " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
			"ON (AGL_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) " +
			"WHERE SAC_CHANGE_ID = ?";

	/**
	 * The 29 values in the Teradata order: session id, user id, type code, match keys 1 to 10,
	 * lookup values 1 to 10, input by, active, effective from and to, lpg id, lookup key id; then
	 * the out parameter for the new UTGL_TEMP_LOOKUP_KEY_ID.
	 */
	public static final String INSERT_TEMP_GENERAL_LOOKUP =
			"BEGIN INSERT INTO " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP " +
			"(UTGL_TEMP_LOOKUP_KEY_ID, UTGL_SESSION_ID, UTGL_USER_ID, UTGL_LKT_LOOKUP_TYPE_CODE, " +
			"UTGL_MATCH_KEY1, UTGL_MATCH_KEY2, UTGL_MATCH_KEY3, UTGL_MATCH_KEY4, UTGL_MATCH_KEY5, " +
			"UTGL_MATCH_KEY6, UTGL_MATCH_KEY7, UTGL_MATCH_KEY8, UTGL_MATCH_KEY9, UTGL_MATCH_KEY10, " +
			"UTGL_LOOKUP_VALUE1, UTGL_LOOKUP_VALUE2, UTGL_LOOKUP_VALUE3, UTGL_LOOKUP_VALUE4, UTGL_LOOKUP_VALUE5, " +
			"UTGL_LOOKUP_VALUE6, UTGL_LOOKUP_VALUE7, UTGL_LOOKUP_VALUE8, UTGL_LOOKUP_VALUE9, UTGL_LOOKUP_VALUE10, " +
			"UTGL_VALID_FROM, UTGL_VALID_TO, UTGL_INPUT_BY, UTGL_INPUT_TIME, UTGL_AUTH_BY, UTGL_AUTH_STATUS, " +
			"UTGL_DELETE_TIME, UTGL_ACTIVE, UTGL_EFFECTIVE_FROM, UTGL_EFFECTIVE_TO, LPG_ID, UTGL_LOOKUP_KEY_ID) " +
			"VALUES (" + DatabaseUserName.getGui() + ".SQUI_TEMP_GENERAL_LOOKUP.NEXTVAL, ?, ?, ?, " +
			"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
			"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
			"SYSDATE, TO_DATE('31-12-2099', 'DD-MM-YYYY'), ?, SYSDATE, NULL, 'U', " +
			"NULL, ?, ?, ?, ?, ?); " +
			"SELECT " + DatabaseUserName.getGui() + ".SQUI_TEMP_GENERAL_LOOKUP.CURRVAL INTO ? FROM DUAL; END;";

	/**
	 * Copies a temp row (?2) to the auth table with the action ?1; the out parameter ?3 receives
	 * the new AGL_AUTH_ID.
	 */
	public static final String INSERT_AUTH_GENERAL_LOOKUP =
			"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"(AGL_AUTH_ID, AGL_INS_UPD_DEL_FLAG, AGL_LOOKUP_KEY_ID, AGL_EFFECTIVE_FROM, AGL_EFFECTIVE_TO, AGL_LKT_LOOKUP_TYPE_CODE, " +
			"AGL_MATCH_KEY1, AGL_MATCH_KEY2, AGL_MATCH_KEY3, AGL_MATCH_KEY4, AGL_MATCH_KEY5, " +
			"AGL_MATCH_KEY6, AGL_MATCH_KEY7, AGL_MATCH_KEY8, AGL_MATCH_KEY9, AGL_MATCH_KEY10, " +
			"AGL_LOOKUP_VALUE1, AGL_LOOKUP_VALUE2, AGL_LOOKUP_VALUE3, AGL_LOOKUP_VALUE4, AGL_LOOKUP_VALUE5, " +
			"AGL_LOOKUP_VALUE6, AGL_LOOKUP_VALUE7, AGL_LOOKUP_VALUE8, AGL_LOOKUP_VALUE9, AGL_LOOKUP_VALUE10, " +
			"AGL_VALID_FROM, AGL_VALID_TO, AGL_INPUT_BY, AGL_INPUT_TIME, AGL_AUTH_BY, AGL_AUTH_STATUS, " +
			"AGL_DELETE_TIME, AGL_ACTIVE, LPG_ID) " +
			"SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_GENERAL_LOOKUP.NEXTVAL, ?, UTGL_LOOKUP_KEY_ID, UTGL_EFFECTIVE_FROM, UTGL_EFFECTIVE_TO, UTGL_LKT_LOOKUP_TYPE_CODE, " +
			"UTGL_MATCH_KEY1, UTGL_MATCH_KEY2, UTGL_MATCH_KEY3, UTGL_MATCH_KEY4, UTGL_MATCH_KEY5, " +
			"UTGL_MATCH_KEY6, UTGL_MATCH_KEY7, UTGL_MATCH_KEY8, UTGL_MATCH_KEY9, UTGL_MATCH_KEY10, " +
			"UTGL_LOOKUP_VALUE1, UTGL_LOOKUP_VALUE2, UTGL_LOOKUP_VALUE3, UTGL_LOOKUP_VALUE4, UTGL_LOOKUP_VALUE5, " +
			"UTGL_LOOKUP_VALUE6, UTGL_LOOKUP_VALUE7, UTGL_LOOKUP_VALUE8, UTGL_LOOKUP_VALUE9, UTGL_LOOKUP_VALUE10, " +
			"UTGL_VALID_FROM, UTGL_VALID_TO, UTGL_INPUT_BY, UTGL_INPUT_TIME, UTGL_AUTH_BY, UTGL_AUTH_STATUS, " +
			"UTGL_DELETE_TIME, UTGL_ACTIVE, LPG_ID " +
			"FROM " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP " +
			"WHERE UTGL_TEMP_LOOKUP_KEY_ID = ?; " +
			"SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_GENERAL_LOOKUP.CURRVAL INTO ? FROM DUAL; END;";

	/**
	 * Copies a live row (?2) to the auth table with the action ?1, inactive and with a delete
	 * time; the out parameter ?3 receives the new AGL_AUTH_ID.
	 */
	public static final String INSERT_AUTH_GENERAL_LOOKUP_FOR_DELETE =
			"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"(AGL_AUTH_ID, AGL_INS_UPD_DEL_FLAG, AGL_LOOKUP_KEY_ID, AGL_EFFECTIVE_FROM, AGL_EFFECTIVE_TO, AGL_LKT_LOOKUP_TYPE_CODE, " +
			"AGL_MATCH_KEY1, AGL_MATCH_KEY2, AGL_MATCH_KEY3, AGL_MATCH_KEY4, AGL_MATCH_KEY5, " +
			"AGL_MATCH_KEY6, AGL_MATCH_KEY7, AGL_MATCH_KEY8, AGL_MATCH_KEY9, AGL_MATCH_KEY10, " +
			"AGL_LOOKUP_VALUE1, AGL_LOOKUP_VALUE2, AGL_LOOKUP_VALUE3, AGL_LOOKUP_VALUE4, AGL_LOOKUP_VALUE5, " +
			"AGL_LOOKUP_VALUE6, AGL_LOOKUP_VALUE7, AGL_LOOKUP_VALUE8, AGL_LOOKUP_VALUE9, AGL_LOOKUP_VALUE10, " +
			"AGL_VALID_FROM, AGL_VALID_TO, AGL_INPUT_BY, AGL_INPUT_TIME, AGL_AUTH_BY, AGL_AUTH_STATUS, " +
			"AGL_DELETE_TIME, AGL_ACTIVE, LPG_ID) " +
			"SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_GENERAL_LOOKUP.NEXTVAL, ?, LK_LOOKUP_KEY_ID, LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO, LK_LKT_LOOKUP_TYPE_CODE, " +
			"LK_MATCH_KEY1, LK_MATCH_KEY2, LK_MATCH_KEY3, LK_MATCH_KEY4, LK_MATCH_KEY5, " +
			"LK_MATCH_KEY6, LK_MATCH_KEY7, LK_MATCH_KEY8, LK_MATCH_KEY9, LK_MATCH_KEY10, " +
			"LK_LOOKUP_VALUE1, LK_LOOKUP_VALUE2, LK_LOOKUP_VALUE3, LK_LOOKUP_VALUE4, LK_LOOKUP_VALUE5, " +
			"LK_LOOKUP_VALUE6, LK_LOOKUP_VALUE7, LK_LOOKUP_VALUE8, LK_LOOKUP_VALUE9, LK_LOOKUP_VALUE10, " +
			"LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY, LK_AUTH_STATUS, " +
			"SYSDATE, 'I', LPG_ID " +
			"FROM " + DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP " +
			"WHERE LK_LOOKUP_KEY_ID = ?; " +
			"SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_GENERAL_LOOKUP.CURRVAL INTO ? FROM DUAL; END;";

	public static final String DELETE_TEMP_GENERAL_LOOKUP =
			"DELETE FROM " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP " +
			"WHERE " +
			"UTGL_TEMP_LOOKUP_KEY_ID = ?";

	public static final String DELETE_TEMP_GENERAL_LOOKUPS =
			"DELETE FROM " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP " +
			"WHERE " +
			"UTGL_USER_ID = ? " +
			"AND UTGL_SESSION_ID <> ?";

	public static final String SELECT_CURRENT_DATABASE_DATE = "SELECT TRUNC(SYSDATE) AS DB_CURRENT_DATE FROM DUAL";

	public static final String SELECT_GENERAL_LOOKUP_TYPE_PROPERTIES = GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPE_PROPERTIES
			.replace(":1", "?");

	/**
	 * Appends the conditions the general lookup list and the user's temp list share, each ending
	 * in AND: the active flag, effective dates overlapping the filter's, and a LIKE for each text
	 * field of the filter metadata that has a value. The columns are those of the table whose
	 * prefix is given (LK or UTGL); a text field's column is the metadata's own column name on the
	 * live table and the UTGL_ column of the same name on the temp table.
	 */
	private static void appendFilterConditions(StringBuffer whereClause, List<Object> parameters, GeneralLookupDO filter,
			List<GeneralLookupMetadataDO> generalLookupFilterMetaList, String prefix, boolean tempTable)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		if (null != filter.getActive() && !"".equals(filter.getActive())) {
			parameters.add(filter.getActive());
			whereClause.append(" " + prefix + "_ACTIVE = ?" + AND_TOKEN);
		}
		if (null != filter.getEffectiveFrom()) {
			parameters.add(filter.getEffectiveFrom());
			whereClause.append(" TRUNC(" + prefix + "_EFFECTIVE_TO) >= TRUNC(?)" + AND_TOKEN);
		}
		if (null != filter.getEffectiveTo()) {
			parameters.add(filter.getEffectiveTo());
			whereClause.append(" TRUNC(" + prefix + "_EFFECTIVE_FROM) <= TRUNC(?)" + AND_TOKEN);
		}
		if (generalLookupFilterMetaList != null && generalLookupFilterMetaList.size() > 0) {
			for (GeneralLookupMetadataDO glmDO : generalLookupFilterMetaList) {
				if (glmDO.getColumnType().equals("T")) {
					String propName = GeneralLookupSQLUtilsTeradata.GENERAL_LOOKUP_COLUMN_PROPERTY_MAPPING.get(glmDO.getMappedColName());
					if (StringUtils.isNotEmpty(BeanUtils.getProperty(filter, propName))) {
						parameters.add(prepareFilterForOracleDB(BeanUtils.getProperty(filter, propName)));
						if (!glmDO.getMappedColName().toUpperCase().equals("LPG_ID")) {
							whereClause.append(" " + (tempTable ? "UTGL_" + glmDO.getMappedColName() : glmDO.getColumnName()) + " LIKE ?" + AND_TOKEN);
						} else {
							whereClause.append(" TO_CHAR(LPG_ID) LIKE ?" + AND_TOKEN);
						}
					}
				}
			}
		}
	}

	/**
	 * Constructs the SQL needed for filtering the General Lookups.
	 *
	 * @param filter the filter
	 * @param parameters a list of current parameters
	 * @param generalLookupFilterMetaList a list of metadata for screen filter fields
	 * @return the SQL query
	 */
	public static String getFilteredGeneralLookupsSQLStatement(GeneralLookupDO filter, List<Object> parameters,
			List<GeneralLookupMetadataDO> generalLookupFilterMetaList) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		logger.debug("getFilteredGeneralLookupsSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		sqlStatementString.append(SELECT_KEYWORD + SELECT_GENERAL_LOOKUP_BASE);
		whereClause.append(WHERE_TOKEN);
		parameters.add(filter.getLookupTypeCode());
		whereClause.append(" LK_LKT_LOOKUP_TYPE_CODE = ?" + AND_TOKEN);
		appendFilterConditions(whereClause, parameters, filter, generalLookupFilterMetaList, "LK", false);

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY ");
		sqlStatementString.append(StringUtils.isEmpty(filter.getSearchOrderExp()) ? "LK_LOOKUP_KEY_ID" : filter.getSearchOrderExp());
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
	public static String getFilteredUserTempGeneralLookupsSQLStatement(GeneralLookupDO filter, FDRUser user,
			List<Object> parameters, List<GeneralLookupMetadataDO> generalLookupFilterMetaList) throws IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {
		logger.debug("getFilteredUserTempGeneralLookupsSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();
		sqlStatementString.append(SELECT_KEYWORD + SELECT_USER_TEMP_GENERAL_LOOKUP_BASE);
		whereClause.append(WHERE_TOKEN);
		parameters.add(filter.getLookupTypeCode());
		whereClause.append(" UTGL_LKT_LOOKUP_TYPE_CODE = ?" + AND_TOKEN);
		parameters.add(Long.valueOf(user.getUserId()));
		whereClause.append(" UTGL_USER_ID = ?" + AND_TOKEN);
		parameters.add(user.getSessionId());
		whereClause.append(" UTGL_SESSION_ID = ?" + AND_TOKEN);
		appendFilterConditions(whereClause, parameters, filter, generalLookupFilterMetaList, "UTGL", true);

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY ");
		sqlStatementString.append(StringUtils.isEmpty(filter.getUserOrderExp()) ? "UTGL_LOOKUP_KEY_ID" : filter.getUserOrderExp());
		logger.debug("getFilteredUserTempGeneralLookupsSQLStatement <exit>");
		return sqlStatementString.toString();
	}

	/**
	 * The display text of a component column: the column as text, '' when null.
	 */
	private static String displayColumn(String objAlias, String columnName) {
		return "NVL(CAST(" + objAlias + "." + columnName + " AS VARCHAR2(250)),'')";
	}

	/**
	 * Returns the SQL statement needed to retrieve the data from a component to fill the related select box
	 *
	 * @param componentMetadata component definition
	 * @param propValue a value of a lookup if there is such (optional)
	 * @param parameters receives the bind values for the statement
	 * @return a select statement
	 */
	public static String constructComponentSQLfromMetadata(GeneralLookupMetadataDO componentMetadata,
			String propValue, List<Object> parameters) {
		logger.debug("constructComponentSQLfromMetadata <entry>");
		StringBuffer sqlStatementString = new StringBuffer();
		StringBuffer whereClause = new StringBuffer();
		String objAlias = componentMetadata.getCompObjectAlias();
		appendComponentSelect(sqlStatementString, componentMetadata);
		whereClause.append(" WHERE 1=1 AND ");
		if (!StringUtils.isEmpty(componentMetadata.getCompFilter())) {
			whereClause.append(componentMetadata.getCompFilter() + AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getFilter())) {
			whereClause.append(componentMetadata.getFilter() + AND_TOKEN);
		}
		if (!StringUtils.isEmpty(propValue)) {
			parameters.add(propValue);
			whereClause.append(objAlias + "." + componentMetadata.getCompColumnName() + " = ?");
		}

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		logger.debug("constructComponentSQLfromMetadata <exit>");
		return sqlStatementString.toString();
	}

	/**
	 * Returns the SQL statement needed to retrieve the data from a lookup to fill the related select box
	 *
	 * @param componentMetadata component definition
	 * @param parentComponentMetadata parent component definition
	 * @param valueList a list of lookup values
	 * @param parameters receives the bind values for the statement
	 * @return a select statement
	 */
	public static String constructComponentSQLfromMetadata(GeneralLookupMetadataDO componentMetadata,
			GeneralLookupMetadataDO parentComponentMetadata, List<GeneralCodesDO> valueList, List<Object> parameters) {
		logger.debug("constructComponentSQLfromMetadata <entry>");
		StringBuffer sqlStatementString = new StringBuffer();
		StringBuffer whereClause = new StringBuffer();
		StringBuffer valueListBuffer = new StringBuffer();
		String parentObjAlias = parentComponentMetadata.getCompObjectAlias();
		appendComponentSelect(sqlStatementString, componentMetadata);
		sqlStatementString.append(" INNER JOIN ");
		sqlStatementString.append(parentComponentMetadata.getCompSchemaName());
		sqlStatementString.append(".");
		sqlStatementString.append(parentComponentMetadata.getCompObjectName() + " " + parentObjAlias);
		sqlStatementString.append(" ON (" + componentMetadata.getComponentJoinCondition() + ") ");
		whereClause.append(WHERE_TOKEN);
		for (GeneralCodesDO generalCodesDO : valueList) {
			parameters.add(generalCodesDO.getGeneralCodeId());
			valueListBuffer.append("?,");
		}
		valueListBuffer.replace(valueListBuffer.length() - 1, valueListBuffer.length(), "");
		whereClause.append(parentObjAlias + "." + parentComponentMetadata.getCompColumnName() + " IN (" +
				valueListBuffer.toString() + ") AND ");
		if (!StringUtils.isEmpty(parentComponentMetadata.getCompFilter())) {
			whereClause.append(parentComponentMetadata.getCompFilter() + AND_TOKEN);
		}
		if (!StringUtils.isEmpty(parentComponentMetadata.getFilter())) {
			whereClause.append(parentComponentMetadata.getFilter() + AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getCompFilter())) {
			whereClause.append(componentMetadata.getCompFilter() + AND_TOKEN);
		}
		if (!StringUtils.isEmpty(componentMetadata.getFilter())) {
			whereClause.append(componentMetadata.getFilter() + AND_TOKEN);
		}

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		logger.debug("constructComponentSQLfromMetadata <exit>");
		return sqlStatementString.toString();
	}

	/**
	 * SELECT of a component: its key column as COMP_COL_NAME and up to three display columns
	 * joined with '-' as COMP_COL_DISPL_NAME, from its object under its alias.
	 */
	private static void appendComponentSelect(StringBuffer sqlStatementString, GeneralLookupMetadataDO componentMetadata) {
		String objAlias = componentMetadata.getCompObjectAlias();
		sqlStatementString.append(SELECT_KEYWORD);
		sqlStatementString.append(objAlias + "." + componentMetadata.getCompColumnName() + " AS COMP_COL_NAME, ");
		sqlStatementString.append(displayColumn(objAlias, componentMetadata.getCompDisplColumnName1())
				+ (StringUtils.isEmpty(componentMetadata.getCompDisplColumnName2()) ? "" : "||'-'||" + displayColumn(objAlias, componentMetadata.getCompDisplColumnName2()))
				+ (StringUtils.isEmpty(componentMetadata.getCompDisplColumnName3()) ? "" : "||'-'||" + displayColumn(objAlias, componentMetadata.getCompDisplColumnName3()))
				+ " AS COMP_COL_DISPL_NAME");
		sqlStatementString.append(" FROM ");
		sqlStatementString.append(componentMetadata.getCompSchemaName());
		sqlStatementString.append(".");
		sqlStatementString.append(componentMetadata.getCompObjectName() + " " + objAlias);
	}

	/**
	 * Returns the PL/SQL block that creates a temp entry from the live one (update). Only the
	 * columns present in the metadata are taken from the filter, the rest are copied; the last
	 * parameter is the out parameter receiving the new UTGL_TEMP_LOOKUP_KEY_ID.
	 *
	 * @param filter the class to be filtered.
	 * @param metadata the list of metadata objects.
	 * @param user the logged in user DO.
	 * @param parameters a list of current parameters.
	 * @return the insert block
	 */
	public static String constructTempGeneralLookupInsertSQLStatement(GeneralLookupDO filter,
			List<GeneralLookupMetadataDO> metadata, FDRUser user, List<Object> parameters) {
		logger.debug("constructTempGeneralLookupInsertSQLStatement <entry>");
		StringBuffer sqlSelectString = new StringBuffer();
		sqlSelectString.append(SELECT_KEYWORD);
		sqlSelectString.append(DatabaseUserName.getGui() + ".SQUI_TEMP_GENERAL_LOOKUP.NEXTVAL, "); // UTGL_TEMP_LOOKUP_KEY_ID
		parameters.add(user.getSessionId());
		sqlSelectString.append("?, "); // UTGL_SESSION_ID
		parameters.add(Long.valueOf(user.getUserId()));
		sqlSelectString.append("?, "); // UTGL_USER_ID
		// The editable columns in the order of INSERT_TEMP_GENERAL_LOOKUP_BASE, each from the
		// form when the metadata shows it, else copied from the live row.
		String[] columns = { "MATCH_KEY1", "MATCH_KEY2", "MATCH_KEY3", "MATCH_KEY4", "MATCH_KEY5", "MATCH_KEY6",
				"MATCH_KEY7", "MATCH_KEY8", "MATCH_KEY9", "MATCH_KEY10", "LOOKUP_VALUE1", "LOOKUP_VALUE2",
				"LOOKUP_VALUE3", "LOOKUP_VALUE4", "LOOKUP_VALUE5", "LOOKUP_VALUE6", "LOOKUP_VALUE7",
				"LOOKUP_VALUE8", "LOOKUP_VALUE9", "LOOKUP_VALUE10", "ACTIVE", "EFFECTIVE_FROM", "EFFECTIVE_TO" };
		Object[] values = { filter.getMatchKey1(), filter.getMatchKey2(), filter.getMatchKey3(), filter.getMatchKey4(),
				filter.getMatchKey5(), filter.getMatchKey6(), filter.getMatchKey7(), filter.getMatchKey8(),
				filter.getMatchKey9(), filter.getMatchKey10(), filter.getLookupValue1(), filter.getLookupValue2(),
				filter.getLookupValue3(), filter.getLookupValue4(), filter.getLookupValue5(), filter.getLookupValue6(),
				filter.getLookupValue7(), filter.getLookupValue8(), filter.getLookupValue9(), filter.getLookupValue10(),
				filter.getActive(), filter.getEffectiveFrom(), filter.getEffectiveTo() };
		for (int i = 0; i < columns.length; i++) {
			String column = columns[i];
			if (isInMetadata(metadata, "UTGL_" + column)) {
				parameters.add(values[i]);
				sqlSelectString.append("?, ");
			} else {
				sqlSelectString.append("LK_" + column + ", ");
			}
		}
		if (isInMetadata(metadata, "LPG_ID")) {
			parameters.add(StringUtils.isEmpty(filter.getLpgId()) ? "1" : filter.getLpgId());
			sqlSelectString.append("?, "); // LPG_ID
		} else {
			sqlSelectString.append("LPG_ID, ");
		}
		sqlSelectString.append("LK_LKT_LOOKUP_TYPE_CODE, ");
		sqlSelectString.append("LK_LOOKUP_KEY_ID, ");
		sqlSelectString.append("SYSDATE, "); // UTGL_VALID_FROM
		sqlSelectString.append("TO_DATE('31-12-2099', 'DD-MM-YYYY'), "); // UTGL_VALID_TO
		parameters.add(user.getUserName());
		sqlSelectString.append("?, "); // UTGL_INPUT_BY
		sqlSelectString.append("SYSDATE, "); // UTGL_INPUT_TIME
		sqlSelectString.append("NULL, "); // UTGL_AUTH_BY
		sqlSelectString.append("'U', "); // UTGL_AUTH_STATUS
		sqlSelectString.append("NULL "); // UTGL_DELETE_TIME
		sqlSelectString.append("FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME);
		sqlSelectString.append(WHERE_TOKEN);
		parameters.add(filter.getLookupKeyId());
		sqlSelectString.append("LK_LOOKUP_KEY_ID = ?");
		String sqlStatement = "BEGIN "
				+ GeneralLookupSQLUtilsTeradata.INSERT_TEMP_GENERAL_LOOKUP_BASE.replace("(UTGL_SESSION_ID ", "(UTGL_TEMP_LOOKUP_KEY_ID ,UTGL_SESSION_ID ")
				+ sqlSelectString.toString() + "; "
				+ "SELECT " + DatabaseUserName.getGui() + ".SQUI_TEMP_GENERAL_LOOKUP.CURRVAL INTO ? FROM DUAL; END;";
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
		for (GeneralLookupMetadataDO glm : metadata) {
			if (glm.getColumnName().toUpperCase().equals(columnName)) {
				return true;
			}
		}
		return false;
	}
}
