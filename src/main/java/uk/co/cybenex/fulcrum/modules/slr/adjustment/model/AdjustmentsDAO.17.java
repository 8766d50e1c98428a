package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for adjustment types, groups and batches, on Oracle or Teradata. A delete here never
 * removes a live row: it records a request in an authorisation table and an auth control record,
 * both in one transaction.
 */
public class AdjustmentsDAO extends GenericDAO
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

	/**
	 * used to delete an adjustment type
	 * 
	 * @param typeId
	 *            - id of the adjustment type
	 * @param user
	 *            - user that is executing delete
	 * @param adjustmentTypes
	 *            - strored list of the adjustment types
	 */
	public void deleteAdjustmentType(final String typeId, FDRUser user,
			List<GeneralCodesDO> adjustmentTypes) throws SDRException
	{
		logger.debug("deleteAdjustmentType <entry>");

		// open a connection and create the statements
		Connection conn = DatabaseUtil.getConnection();
		try
		{
			// Auto-commit is off so the pending row and the auth control record are committed
			// together or not at all.
			conn.setAutoCommit(false);
			Object[] parameters = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// The order must match binds :1 to :4: type id, the 'D' delete flag, the 'I'
				// active flag and the requesting user. SYSDATE supplies the input time.
				parameters = new Object[] { typeId, "D", "I", user.getUserName() };
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				parameters = new Object[] { typeId, "D", "I", user.getUserName() };
			}
			logger.debug("deleteAdjustmentType parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			List<Object> params = Arrays.asList(parameters);

			// insert the row
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				statementSQL = "INSERT INTO FR_AUTH_ADJUSTMENT_TYPE (ADTA_TYPE_ID, ADTA_INS_UPD_DEL_FLAG, "
						+ "ADTA_ACTIVE, ADTA_INPUT_BY, ADTA_INPUT_TIME) " + "VALUES (:1,:2,:3,:4,SYSDATE) ";
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_TYPE_DELETE);
			}

			logger.debug("deleteAdjustmentType about to execute statement: [" + statementSQL + " parameters:"
					+ Arrays.toString(parameters) + "]");
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// On Teradata the generated ADTA_AUTH_ID is read back after the insert, not
				// returned by the statement.
				List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "ADTA_AUTH_ID" });
				ID = ObjectFormatter.getLong(IDArr.get(0));
			}
			// The auth control record refers to the pending row by this column and the id just
			// generated, so the insert must run first.
			final String columnName = "ADTA_AUTH_ID";

			// get the general code description using the code
			String typeDesc = typeId; // default in case error loading general
										// code
			for (GeneralCodesDO generalCodesDO : adjustmentTypes)
			{
				if (generalCodesDO.getGeneralCodeId().equals(typeId))
				{
					typeDesc = generalCodesDO.getDescription();
					break;
				}
			}

			// create the auth control record
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName("FR_AUTH_ADJUSTMENT_TYPE");
			authDO.setPrimaryKeyColumn(columnName);
			authDO.setTableRowId(String.valueOf(ID));
			authDO.setChangeDescription("Delete Adjustment Type, adjustment Type: " + typeDesc + ".");
			authDO.setAction("D"); // delete
			// This runs on the same connection so it joins the open transaction.
			new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

			// if no exceptions then commit
			conn.commit();
		}
		catch (SQLException e)
		{
			try
			{
				// if exception then rollback
				conn.rollback();
			}
			catch (SQLException e1)
			{
				logger.error("deleteAdjustmentType: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteAdjustmentType: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("deleteAdjustmentType: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteAdjustmentType <exit>");
	}

	/**
	 * used to check if an adjustment type is in use
	 * 
	 * @param authId
	 *            - authorisation id of the adjustment type
	 * @param conn
	 *            - database connection
	 */
	public static List<String> isAuthAdjustmentTypeInUse(final String authId, Connection conn) throws SQLException
	{
		logger.debug("isAuthAdjustmentTypeInUse <entry>");
		List<String> typeIdList = new ArrayList<String>();

		// build the sql
		String statementAdjustmentsSQL = "";
		String statementGroupsSQL = "";
		Object[] parameters = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementAdjustmentsSQL = "SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE AAT WHERE AAT.ADTA_AUTH_ID = :1 AND EXISTS (SELECT "
					+ "ADB_TYPE_ID FROM FR_ADJUSTMENT_BATCH WHERE ADB_TYPE_ID = AAT.ADTA_TYPE_ID AND "
					+ "ADB_BATCH_STATUS not in ('U','P','E'))";
			statementGroupsSQL = "SELECT ADTA_TYPE_ID, ADTA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_TYPE AAT WHERE AAT.ADTA_AUTH_ID = :1 AND EXISTS (SELECT "
					+ "ADG_GROUP_ID FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = AAT.ADTA_GROUP_ID AND "
					+ "ADG_ACTIVE ='I')";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementAdjustmentsSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_AUTH_ADJUSTMENT_TYPE_IS_IN_USE);
			statementGroupsSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_AUTH_ADJUSTMENT_TYPES_GROUP_IS_INACTIVE);
		}
		// The same auth id is bound to every query that follows.
		parameters = new Object[] { authId };

		// execute the statement
		logger.debug("isAuthAdjustmentTypeInUse about to execute statement: [" + statementAdjustmentsSQL + "]");
		List<Row> rows = findObjects(conn, statementAdjustmentsSQL, parameters);
		logger.debug("isAuthAdjustmentTypeInUse statement executed OK");

		// if there is a record existing create error
		if (rows.size() > 0)
		{
			// Each result is a one-letter reason code followed by an id. "A" plus the type id
			// means a batch of this type has a status other than U, P or E. Only the first row is
			// used, and an empty list means the type is not in use.
			typeIdList.add("A".concat(getLongString((BigDecimal) (rows.get(0)).get("ADTA_TYPE_ID"))));
		}

		// execute the second statement
		logger.debug("isAuthAdjustmentTypeInUse about to execute statement: [" + statementGroupsSQL + "]");
		rows = findObjects(conn, statementGroupsSQL, parameters);
		logger.debug("isAuthAdjustmentTypeInUse statement executed OK");

		// if there is a record existing create error
		if (rows.size() > 0)
		{
			// A null ADTA_TYPE_ID means the inactive-group row is reported by group id with "C".
			// Otherwise it is reported by type id with "B".
			if ((rows.get(0)).get("ADTA_TYPE_ID") != null)
			{
				typeIdList.add("B".concat(getLongString((BigDecimal) (rows.get(0)).get("ADTA_TYPE_ID"))));
			}
			else
			{
				typeIdList.add("C".concat(getLongString((BigDecimal) (rows.get(0)).get("ADTA_GROUP_ID"))));
			}
		}
		logger.debug("isAuthAdjustmentTypeInUse <exit>");
		return typeIdList;
	}

	/**
	 * used to delete an adjustment group
	 * 
	 * @param groupId
	 *            - id of the adjustment group
	 * @param user
	 *            - user that is executing delete
	 * @param adjustmentGroups
	 *            - stored list of adjustment groups
	 */
	public void deleteAdjustmentGroup(final String groupId, FDRUser user,
			List<GeneralCodesDO> adjustmentGroups) throws SDRException
	{
		logger.debug("deleteAdjustmentGroup <entry>");

		// open a connection and create the statements
		Connection conn = DatabaseUtil.getConnection();
		try
		{
			conn.setAutoCommit(false);
			Object[] parameters = null;
			// Unlike the type delete, these parameters are set for every dialect. The order must
			// match binds :1 to :4.
			parameters = new Object[] { groupId, "D", "I", user.getUserName() };

			logger.debug("deleteAdjustmentGroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			List<Object> params = Arrays.asList(parameters);

			// insert the row
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// The PL/SQL block returns the generated ADGA_AUTH_ID through :5, so the new row's
				// id comes back without a second query. Only :1 to :4 come from the parameter
				// list.
				statementSQL = "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_GROUP (ADGA_GROUP_ID, ADGA_INS_UPD_DEL_FLAG, "
						+ "ADGA_ACTIVE, ADGA_INPUT_BY, ADGA_INPUT_TIME) " + "VALUES (:1,:2,:3,:4,SYSDATE) "
						+ "RETURNING ADGA_AUTH_ID INTO :5; END;";
				}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_GROUP_DELETE);
			}

			logger.debug("deleteAdjustmentGroup about to execute statement: [" + statementSQL + " parameters:"
					+ Arrays.toString(parameters) + "]");
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "ADGA_AUTH_ID" });
				// The value read back must be a BigDecimal, or the cast fails.
				ID = getLongValue((BigDecimal) IDArr.get(0));
			}
			final String columnName = "ADGA_AUTH_ID";

			// get the general code description using the code
			String groupDesc = groupId; // default in case error loading general
										// code
			for (GeneralCodesDO generalCodesDO : adjustmentGroups)
			{
				if (generalCodesDO.getGeneralCodeId().equals(groupId))
				{
					groupDesc = generalCodesDO.getDescription();
					break;
				}
			}

			// create the auth control record
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName("FR_AUTH_ADJUSTMENT_GROUP");
			authDO.setPrimaryKeyColumn(columnName);
			authDO.setTableRowId(String.valueOf(ID));
			authDO.setChangeDescription("Delete Adjustment Group, adjustment Group: " + groupDesc + ".");
			authDO.setAction("D"); // delete
			new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

			// if no exceptions then commit
			conn.commit();
		}
		catch (SQLException e)
		{
			try
			{
				// if exception then rollback
				conn.rollback();
			}
			catch (SQLException e1)
			{
				logger.error("deleteAdjustmentGroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteAdjustmentGroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		}
		catch (Exception e)
		{
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally
		{
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("deleteAdjustmentGroup: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteAdjustmentGroup <exit>");
	}

	/**
	 * used to check if an adjustment group is in use
	 * 
	 * @param authId
	 *            - authorisation id of the adjustment group
	 * @param action
	 *            - authorisation action, "D" for delete
	 * @param conn
	 *            - database connection
	 */
	public static List<String> isAuthAdjustmentGroupInUse(final String authId, String action,
			Connection conn) throws SQLException
	{
		logger.debug("isAuthAdjustmentGroupInUse <entry>");
		List<String> groupIdList = new ArrayList<String>();

		// build the sql
		String statementActiveTypes = "";
		String statementUnauthTypes = "";
		String statementUnauthGroups = "";
		Object[] parameters = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementActiveTypes = "SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP AAG WHERE AAG.ADGA_AUTH_ID = :1 AND EXISTS (SELECT "
					+ "ADT_GROUP_ID FROM FR_ADJUSTMENT_TYPE WHERE ADT_GROUP_ID = AAG.ADGA_GROUP_ID AND "
					+ "ADT_ACTIVE ='A')";
			statementUnauthTypes = "SELECT ADGA_GROUP_ID, ADG_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP AAG, FR_ADJUSTMENT_GROUP AG WHERE AAG.ADGA_AUTH_ID = :1 AND"
					+ " AAG.ADGA_GROUP_ID = AG.ADG_GROUP_ID AND EXISTS"
					+ " (SELECT ADTA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_GROUP_ID = AAG.ADGA_GROUP_ID AND "
					+ "ADTA_AUTH_STATUS IN('U','I','D'))";
			statementUnauthGroups = "SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP AAG WHERE AAG.ADGA_AUTH_ID = :1 AND EXISTS (SELECT "
					+ "ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_GROUP_ID = AAG.ADGA_GROUP_ID AND "
					+ "ADGA_AUTH_STATUS ='U')";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementActiveTypes = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_AUTH_ADJUSTMENT_GROUP_IS_IN_USE);
			statementUnauthTypes = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_TYPES);
			statementUnauthGroups = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_CHANGES);
		}

		parameters = new Object[] { authId };

		// Only "D" runs all three checks. "A" means the group still has active types, "B" means
		// types of the group have changes awaiting authorisation, and "C" means the group itself
		// has unauthorised changes. The action must not be null.
		if (action.equals("D"))
		{
			// execute the first statement
			logger.debug("isAuthAdjustmentGroupInUse about to execute statement: [" + statementActiveTypes + "]");
			List<Row> rows = findObjects(conn, statementActiveTypes, parameters);
			logger.debug("isAuthAdjustmentGroupInUse statement executed OK");

			// if there is a record existing create error
			if (rows.size() > 0)
			{
				groupIdList.add("A".concat(getLongString((BigDecimal) (rows.get(0)).get("ADGA_GROUP_ID"))));
			}

			// execute the second statement
			logger.debug("isAuthAdjustmentGroupInUse about to execute statement: [" + statementUnauthTypes + "]");
			rows = findObjects(conn, statementUnauthTypes, parameters);
			logger.debug("isAuthAdjustmentGroupInUse statement executed OK");
			// if there is a record existing create error
			if (rows.size() > 0)
			{
				groupIdList.add("B".concat(getLongString((BigDecimal) (rows.get(0)).get("ADGA_GROUP_ID"))));
			}

			// execute the third statement
			logger.debug("isAuthAdjustmentGroupInUse about to execute statement: [" + statementUnauthGroups + "]");
			rows = findObjects(conn, statementUnauthGroups, parameters);
			logger.debug("isAuthAdjustmentGroupInUse statement executed OK");
			// if there is a record existing create error
			if (rows.size() > 0)
			{
				groupIdList.add("C".concat(getLongString((BigDecimal) (rows.get(0)).get("ADGA_GROUP_ID"))));
			}
		}
		else {
			// For any other action, only pending type changes matter, and they count only while
			// the live group is inactive ('I').
			logger.debug("isAuthAdjustmentGroupInUse about to execute statement: [" + statementUnauthTypes + "]");
			List<Row> rows = findObjects(conn, statementUnauthTypes, parameters);
			logger.debug("isAuthAdjustmentGroupInUse statement executed OK");
			// if there is a record existing and inactive create error
			if (rows.size() > 0)
			{
				// ADG_ACTIVE comes from the live group joined in the query.
				if (((String) (rows.get(0)).get("ADG_ACTIVE")).equals("I"))
				{
					groupIdList.add("B".concat(getLongString((BigDecimal) (rows.get(0)).get("ADGA_GROUP_ID"))));
				}
			}
		}
		
		logger.debug("isAuthAdjustmentGroupInUse <exit>");
		return groupIdList;
	}

	/**
	 * used to check adjustment type if it is unique
	 * 
	 * @param typeCode
	 *            - the type code for adjustment
	 */
	public boolean isAdjustmentTypeCodeUnique(String typeCode)
	{
		logger.debug("isAdjustmentTypeCodeUnique <entry>");
		boolean isUnique = true;

		// build the sql
		String statementSQL = "";
		Object[] parameters = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// A code is taken if it exists on a live type or on a pending type whose auth control
			// status is 'N'. ROWNUM < 2 stops after one row, because only existence matters.
			statementSQL = "SELECT CODE FROM "
					+ "(SELECT ADT_TYPE_CODE CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_CODE = :1 "
					+ "UNION " + "SELECT ADTA_TYPE_CODE CODE FROM FR_AUTH_ADJUSTMENT_TYPE, GUI.T_UI_STATIC_AUTH_CTL "
					+ "WHERE sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_TYPE' AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ADTA_AUTH_ID) AND "
					+ "SAC_STATUS = 'N' AND ADTA_TYPE_CODE = :2" + ") WHERE ROWNUM < 2";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_IF_ADJUSTMENT_TYPE_CODE_EXISTS);
		}

		// The code is bound twice because the query uses it once in each half of the union.
		parameters = new Object[] { typeCode, typeCode };

		logger.debug("isAdjustmentTypeCodeUnique about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("isAdjustmentTypeCodeUnique statement executed OK");
		if (rows.size() > 0)
		{
			isUnique = false;
		}
		logger.debug("isAdjustmentTypeCodeUnique <exit>");
		return isUnique;
	}

	/**
	 * used to check adjustment type and adjustment batch id
	 * 
	 * @param typeId
	 *            - the id for adjustment type
	 * @param batchId
	 *            - the id for adjustment batch
	 */
	public boolean checkAdjustmentExistingBatchId(final String typeId, final String batchId)
	{
		logger.debug("checkAdjustmentExistingBatchId <entry>");
		boolean batchVerified = false;
		Object[] parameters = null;

		// build the sql
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// A batch passes only if it belongs to the given type and its status is N, V, R or A.
			statementSQL = "SELECT ADB_BATCH_ID FROM FR_ADJUSTMENT_BATCH WHERE "
					+ "ADB_BATCH_ID = :1 AND ADB_TYPE_ID = :2 AND ( ADB_BATCH_STATUS = 'N' OR ADB_BATCH_STATUS = 'V' OR "
					+ "ADB_BATCH_STATUS = 'R' OR ADB_BATCH_STATUS = 'A' )";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.SELECT_IS_BATCH_ID_CORRECT_FOR_ADJUSTMENT_TYPE);
		}
		// The batch id comes first to match :1, and the type id matches :2.
		parameters = new Object[] { batchId, typeId };

		// execute the statement
		logger.debug("checkAdjustmentExistingBatchId about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> row = findObjects(statementSQL, parameters);
		logger.debug("checkAdjustmentExistingBatchId statement executed OK");
		if (row.size() > 0)
		{
			batchVerified = true;
		}
		logger.debug("checkAdjustmentExistingBatchId <exit>");
		return batchVerified;
	}
	
	/**
	 * method that converts a String to a date
	 * 
	 * @param inputDateString
	 * @return dateRet
	 * @throws SDRException
	 *             , ParseException
	 */
	public Date convertDateStringToDate(String inputDateString) 
		throws SDRException, ParseException
	{
		logger.debug("convertDateTimeStringToDate <entry> ");
		
		Date dateRet;
		try {
			// Reading the global date format and building the formatter both happen under the
			// shared application lock.
			synchronized (ApplicationUtils.synchro)
			{
				SimpleDateFormat df = new SimpleDateFormat(ApplicationUtils.getJavaGlobalDateFormat());
				// Non-lenient parsing rejects impossible dates such as 31/02 instead of rolling
				// them into the next month.
				df.setLenient(false);
				// Two-digit years fall in the hundred years from this date. With a two-digit year
				// pattern, "70" parses to 1970 and "05" to 2005.
				df.set2DigitYearStart(ApplicationUtils.getDate(31,12,1969));
				dateRet = df.parse(inputDateString);
			}
			
		} catch (ParseException e) {
			// A string that does not parse gives null, not an exception, so callers must check for
			// null.
			return null;			
		}
		
		logger.debug("convertDateStringToDate <exit>");
		return dateRet;
	}
	
	/**
	 * used to check that an adjustment type belongs to an adjustment group
	 * 
	 * @param typeId
	 *            - the id for adjustment type
	 * @param groupId
	 *            - the id for adjustment group
	 */
	public boolean checkAdjustmentTypeIdExistInGroup(final String typeId, final String groupId){
		logger.debug("checkAdjustmentTypeIdExistInGroup <entry>");
		boolean batchVerified = false;
		Object[] parameters = null;

		// build the sql
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = "SELECT ADT_TYPE_ID FROM FR_ADJUSTMENT_TYPE WHERE "
					+ "ADT_GROUP_ID =:1 AND ADT_TYPE_ID =:2 ";
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.SELECT_IS_TYPE_ID_CORRECT_FOR_ADJUSTMENT_GROUP);
		}
		// The group id comes first to match :1, and the type id matches :2. The result is true
		// only when the type belongs to the group.
		parameters = new Object[] { groupId, typeId };

		// execute the statement
		logger.debug("checkAdjustmentTypeIdExistInGroup about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> row = findObjects(statementSQL, parameters);
		logger.debug("checkAdjustmentExistingBatchId statement executed OK");
		if (row.size() > 0)
			{
				batchVerified = true;
			}
			logger.debug("checkAdjustmentTypeIdExistInGroup <exit>");
		return batchVerified;
	}
}
