package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * General Code SQL Utilities Oracle
 */
public class GeneralCodeSQLUtilsOracle {

	/**
	 *  Contains the name of the temporary approval table.
	 */
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_GENERAL_CODES";

	/**
	 *  Contains the name of the unique ID on the temporary  approval table.
	 */
	public static final String AUTHORISATION_ROW_ID = "GCA_AUTH_ID";

	/**
	 * As in the Teradata version, both connectors are cut from the end before ORDER BY is added.
	 */
	public static final String AND_TOKEN = " AND ";
	public static final String WHERE_TOKEN = " WHERE ";

	/**
	 *  This contains the SQL used to get Filtered records based on certain criteria.
	 *  Need to extend the where clause with filter and order by criteria.
	 */
	public static final String SELECT_GENERAL_CODE_BASE  = "GC_GENERAL_CODE_ID, GC_GCT_CODE_TYPE_ID, GC_CLIENT_CODE, "
									+ "GC_CLIENT_TEXT1, GC_CLIENT_TEXT2, GC_CLIENT_TEXT3, GC_CLIENT_TEXT4, GC_CLIENT_TEXT5, "
									+ "GC_CLIENT_TEXT6, GC_CLIENT_TEXT7, GC_CLIENT_TEXT8, GC_CLIENT_TEXT9, GC_CLIENT_TEXT10, "
									+ "GC_DESCRIPTION, GC_ACTIVE, GC_INPUT_BY, "
									+ "GC_AUTH_BY, GC_AUTH_STATUS, GC_INPUT_TIME, GC_VALID_FROM, GC_VALID_TO, GC_DELETE_TIME, AUTH_COUNT FROM "
									+ DatabaseUserName.getFdr()+".FR_GENERAL_CODES "
									+ "LEFT OUTER JOIN  ( "
									+ "SELECT "
									+ "GENERAL_CODE_ID, "
									+ "CODE_TYPE_ID, "
									+ "COUNT(*) AS AUTH_COUNT "
									+ "FROM  ( "
									+ "SELECT "
									+ "GCA_GENERAL_CODE_ID AS GENERAL_CODE_ID, "
									+ "GCA_GCT_CODE_TYPE_ID AS CODE_TYPE_ID "
									+ "FROM "
									+ DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
									+ "WHERE "
									+ "sac_auth_table_name = 'FR_AUTH_GENERAL_CODES' "
									+ "AND SAC_AUTH_TABLE_ROW_ID = GCA_AUTH_ID "
									+ "AND SAC_STATUS = 'N' "
									+ ")  sel1 "
									+ "GROUP BY   GENERAL_CODE_ID, CODE_TYPE_ID) sel2 "
									+ "ON GENERAL_CODE_ID =FR_GENERAL_CODES.GC_GENERAL_CODE_ID "
									+ "AND CODE_TYPE_ID =FR_GENERAL_CODES.GC_GCT_CODE_TYPE_ID "
									+ "WHERE ";

	/**
	 * This is the SQL used to get a specific General Code
	 */
	public static final String SELECT_GENERAL_CODE = "SELECT " + SELECT_GENERAL_CODE_BASE
									+ " GC_GENERAL_CODE_ID = ? "
									+ " AND GC_GCT_CODE_TYPE_ID = ? ";

	/**
	 * This is the SQL used to check for the existence of the given general code: the live codes
	 * and the inserts still waiting for authorisation. The four values are the id and code type,
	 * twice.
	 */
	public static final String CHECK_UNIQUE_GENERAL_CODES = "SELECT ID FROM "
									+ "(  SELECT GC_GENERAL_CODE_ID AS ID FROM " + DatabaseUserName.getFdr()+".FR_GENERAL_CODES "
									+ " WHERE GC_GENERAL_CODE_ID = ? "
									+ " AND GC_GCT_CODE_TYPE_ID = ? "
									+ " UNION "
									+ " SELECT GCA_GENERAL_CODE_ID AS ID FROM " + DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
									+ " WHERE GCA_GENERAL_CODE_ID = ? "
									+ " AND GCA_GCT_CODE_TYPE_ID = ? "
									+ "  AND GCA_INS_UPD_DEL_FLAG = 'I' "
									+ "  AND GCA_AUTH_STATUS = 'U' "
									+ ") sel1 "
									+ "WHERE ROWNUM <= 1";

	/**
	 * This is the SQL used to insert into auth table general codes. The new GCA_AUTH_ID comes
	 * from SQFR_AUTH_GENERAL_CODES and is passed back through the last (out) parameter, after the
	 * 17 values in the Teradata order.
	 **/
	public static final String INSERT_AUTH_GENERAL_CODES = "BEGIN INSERT INTO "+DatabaseUserName.getFdr()+".FR_AUTH_GENERAL_CODES "
												+" (GCA_AUTH_ID,"
												+" GCA_INS_UPD_DEL_FLAG,"
												+" GCA_GENERAL_CODE_ID,"
												+" GCA_GCT_CODE_TYPE_ID,"
												+" GCA_CLIENT_CODE,"
												+" GCA_DESCRIPTION,"
												+" GCA_CLIENT_TEXT1,"
												+" GCA_CLIENT_TEXT2,"
												+" GCA_CLIENT_TEXT3,"
												+" GCA_CLIENT_TEXT4,"
												+" GCA_CLIENT_TEXT5,"
												+" GCA_CLIENT_TEXT6,"
												+" GCA_CLIENT_TEXT7,"
												+" GCA_CLIENT_TEXT8,"
												+" GCA_CLIENT_TEXT9,"
												+" GCA_CLIENT_TEXT10,"
												+" GCA_ACTIVE,"
												+" GCA_INPUT_BY,"
												+" GCA_INPUT_TIME,"
												+" GCA_VALID_FROM,"
												+" GCA_VALID_TO,"
												+" GCA_AUTH_STATUS)"
												+" VALUES ("
												+ DatabaseUserName.getFdr()+".SQFR_AUTH_GENERAL_CODES.NEXTVAL, "
												+"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
												+"SYSDATE, "
												+"SYSDATE, "
												+"TO_DATE('31-12-2099', 'DD-MM-YYYY'), "
												+"'U'); "
												+"SELECT "+DatabaseUserName.getFdr()+".SQFR_AUTH_GENERAL_CODES.CURRVAL INTO ? FROM DUAL; END;";

	/**
	 *  This contains the SQL used to get an audit trail of GENERAL CODES.
	 */
	public static final String GENERAL_CODES_AUD =
												   "SELECT GC_GENERAL_CODE_ID, GC_GCT_CODE_TYPE_ID, GC_CLIENT_CODE, "
												   + "GC_CLIENT_TEXT1, GC_CLIENT_TEXT2, GC_CLIENT_TEXT3, GC_CLIENT_TEXT4, GC_CLIENT_TEXT5, "
												   + "GC_CLIENT_TEXT6, GC_CLIENT_TEXT7, GC_CLIENT_TEXT8, GC_CLIENT_TEXT9, GC_CLIENT_TEXT10, "
												   + "GC_DESCRIPTION, GC_ACTIVE, GC_INPUT_BY, "
												   + "GC_AUTH_BY, GC_AUTH_STATUS, GC_INPUT_TIME, GC_VALID_FROM, GC_VALID_TO, GC_DELETE_TIME FROM "
												   + DatabaseUserName.getFdr()+".FR_GENERAL_CODES_AUD "
												   + " WHERE "
												   + "GC_GENERAL_CODE_ID = ? "
												   + " AND  GC_GCT_CODE_TYPE_ID = ? "
												   + " ORDER BY GC_INPUT_TIME ";

	/**
	 *  This contains the SQL used to get the General Code Type
	 */
	public static final String SELECT_GENERAL_CODE_TYPES  = "SELECT "
															 + " GCT_CODE_TYPE_NAME FROM "
															 + DatabaseUserName.getFdr()+".FR_GENERAL_CODE_TYPES "
															 + "WHERE GCT_CODE_TYPE_ID = ?";

	/**
	 * Configurable Logger For General Code.
	 **/
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralCodeSQLUtilsOracle.class);

	/**
	 * Null or blank input becomes "%" so that LIKE matches every row; every '*' becomes '%'.
	 *
	 * @param filter The filter expression.
	 *
	 * @return The expression.
	 */
	private static String prepareFilterForOracleDB(String filter) {
		if(filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		return filter.replace('*', '%');
	}

	/**
	 * Get the SQL used to return a list of filtered General Codes, without its leading SELECT
	 * (as the Teradata version). Each value is added to parameters in the order of its ?.
	 *
	 * @param filter the filter criteria.
	 * @param parameters receives the bind values for the statement.
	 *
	 * @return Returns the SQL statement to execute.
	 */
	public  static String getFilteredGeneralCodesSQLStatement(GeneralCodeDO filter, List<Object> parameters) {
		logger.debug("getFilteredGeneraCodesSQLStatement <entry>");
		StringBuffer whereClause = new StringBuffer();
		StringBuffer sqlStatementString = new StringBuffer();

		sqlStatementString.append(SELECT_GENERAL_CODE_BASE);

		if (filter.getGenaralCodeId() != null  && !"".equals(filter.getGenaralCodeId())){
				parameters.add(prepareFilterForOracleDB(filter.getGenaralCodeId()));
				whereClause.append(" GC_GENERAL_CODE_ID LIKE ? AND ");
		  }

		if (filter.getCodeTypeId() != null  && !"".equals(filter.getCodeTypeId())){
				parameters.add(filter.getCodeTypeId());
				whereClause.append(" GC_GCT_CODE_TYPE_ID = ? AND ");
		  }

		if (filter.getClientCode() != null  && !"".equals(filter.getClientCode())){
				parameters.add(prepareFilterForOracleDB(filter.getClientCode()));
				whereClause.append(" GC_CLIENT_CODE LIKE ? AND ");
		  }

		if (filter.getActive() != null  && !"".equals(filter.getActive())){
				parameters.add(filter.getActive());
				whereClause.append(" GC_ACTIVE = ? AND ");
		  }

		whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
		sqlStatementString.append(whereClause.toString());
		sqlStatementString =  ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
		sqlStatementString.append(" ORDER BY GC_GENERAL_CODE_ID");
		logger.debug("getFilteredGeneraCodesSQLStatement <exit>");
		return sqlStatementString.toString();
	  }
}
