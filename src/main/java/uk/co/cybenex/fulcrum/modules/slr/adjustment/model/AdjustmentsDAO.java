package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for adjustment groups: reads adjustment group column definitions
 * from the target table, reads adjustment group rows for update, and inserts
 * adjustment groups and their columns into the authorisation tables.
 */
public class AdjustmentsDAO extends GenericDAO {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

	/**
	 * This method is used to get the columns from the selected view or table.
	 *
	 * @param tableName is the Name of the table or view to select
	 * @param tableSchema name of Schema
	 * @param errors collects the validation errors found
	 * @return adjGroupcolumns parameterised List of AdjustmentGroupDO, or null on error or when nothing is found
	 */
	public List<AdjustmentGroupDO> getAdjustmentGroupColumns(String tableName, String tableSchema, ActionErrors errors) {
		logger.debug("getAdjustmentGroupColumns <entry>");

		List<AdjustmentGroupDO> adjGroupcolumns = new LinkedList<AdjustmentGroupDO>();
		Object[] parameters = null;
		String statementSQL = "";

		// A null primary key column makes the whole method return null.
		String ttPrimaryKeycolumn = getTargetTablePkColumn(tableName, tableSchema, errors);
		if (ttPrimaryKeycolumn != null) {// proceed
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Only rows with a COLUMN_ID are kept, which in ALL_TAB_COLS leaves out hidden
				// columns. The table name is upper-cased here but the owner is matched exactly as
				// passed.
				statementSQL = "SELECT TC.OWNER OWNER, TC.TABLE_NAME TABLE_NAME, TC.COLUMN_NAME COLUMN_NAME, TC.DATA_TYPE DATA_TYPE, TC.DATA_LENGTH DATA_LENGTH, TC.DATA_PRECISION DATA_PRECISION, TC.DATA_SCALE DATA_SCALE, TC.NULLABLE NULLABLE, TC.DATA_DEFAULT DATA_DEFAULT, SUBSTR(CC.COMMENTS,0,300) COMMENTS " + "FROM ALL_TAB_COLS TC " + "LEFT JOIN ALL_COL_COMMENTS CC ON (TC.TABLE_NAME = CC.TABLE_NAME AND TC.COLUMN_NAME = CC.COLUMN_NAME AND TC.OWNER = CC.OWNER) " + "WHERE TC.TABLE_NAME = UPPER(:1) AND TC.OWNER = :2 AND TC.COLUMN_ID IS NOT NULL";
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Teradata type codes are mapped to the names the supported-type lists expect,
				// with both TS and DA becoming DATE. For CV/CF columns whose CHARTYPE is not 1,
				// COLUMNLENGTH is halved (100 gives 50). BLOB length is reported as 0.
				statementSQL = prepareSQL("SELECT upper(TABLENAME) TABLE_NAME, TRIM(upper(COLUMNNAME)) COLUMN_NAME, (case when COLUMNTYPE = 'D' then  'DECIMAL' when COLUMNTYPE = 'CV' then  'VARCHAR' when COLUMNTYPE = 'CF' then  'CHAR' when COLUMNTYPE = 'TS' then  'DATE' when COLUMNTYPE = 'DA' then  'DATE' when COLUMNTYPE = 'BO' then  'BLOB' ELSE COLUMNTYPE END ) DATA_TYPE, "
						+ "(CASE WHEN COLUMNTYPE <> 'BO' THEN (CASE WHEN (COLUMNTYPE IN ('CV', 'CF' ) AND CHARTYPE <> 1) THEN COLUMNLENGTH/2 ELSE COALESCE(COLUMNLENGTH,0)  END) ELSE 0 END) DATA_LENGTH, DecimalTotalDigits DATA_PRECISION,DecimalFractionalDigits DATA_SCALE, NULLABLE NULLABLE, DEFAULTVALUE DATA_DEFAULT, SUBSTR(COMMENTSTRING,0,300) COMMENTS "
						+ "FROM DBC.COLUMNS " + "WHERE upper(TABLENAME) = UPPER(:1) AND upper(DATABASENAME) = upper(:2) ");
			}
			parameters = new Object[] { tableName, tableSchema };
			logger.debug("getAdjustmentGroupColumns about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			List<Row> columns = findObjects(statementSQL, parameters);
			logger.debug("getAdjustmentGroupColumns statement executed OK");

			// An empty result returns null rather than an empty list.
			if (columns.size() > 0) {
				
				// A copy, because found columns are removed from it and whatever remains is
				// reported as missing.
				List<String> technicalColsList = new ArrayList<String>(AdjustmentsSQLUtilsOracle.ADJUSTMENT_TECHNICAL_COLUMNS);
				boolean errorFound = false;
				for (Row cols : columns) {
					if (cols != null) {
						String colName = (String) cols.get("COLUMN_NAME");
						
						// A technical column counts as found before the exclusion check, so it is
						// satisfied even when it is left out of the result.
						if (technicalColsList.contains(colName)) {
							technicalColsList.remove(colName);
						}
						// Once errorFound is set, later rows only update the technical column list
						// and build no DO. This keeps add() from running on the list that was set
						// to null, and means only the first error is reported.
						if (!AdjustmentsSQLUtilsOracle.ADJUSTMENT_EXCLUDED_COLUMNS.contains(colName) 
							&& !colName.endsWith("EVENT_AUDIT_ID") 
							&& !colName.endsWith("RAW_TRADE_ID")
							&& !errorFound) {
							AdjustmentGroupDO adjDO = new AdjustmentGroupDO();
							adjDO.setTableName((String) cols.get("TABLE_NAME"));
							adjDO.setColumnName(colName);
							String type = (String) cols.get("DATA_TYPE");
							adjDO.setColumnType(type);
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE && 
									!AdjustmentsSQLUtilsOracle.ADJUSTMENT_SUPPORTED_COLUMN_TYPES.contains(adjDO.getColumnType()) ) {
								adjGroupcolumns = null;
								errors.add("adjustment.group.table.name", new ActionMessage("adjustment.group.table.has.unsupported.columns"));
								errorFound = true;
								continue;
							}
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && 
									!AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SUPPORTED_COLUMN_TYPES.contains(adjDO.getColumnType()) ) {
								adjGroupcolumns = null;
								errors.add("adjustment.group.table.name", new ActionMessage("adjustment.group.table.has.unsupported.columns"));
								errorFound = true;
								continue;
							}
							
							
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
								if (((String) cols.get("DATA_TYPE")).equals("NUMBER")) {
									// The precision goes into the size and the scale into the
									// "precision" field. For example, NUMBER(10,2) gives size 10
									// and precision 2, and a plain NUMBER gives 38 and 0.
									adjDO.setColumnSize( ((BigDecimal) cols.get("DATA_PRECISION")) != null ? Integer.valueOf(((BigDecimal) cols.get("DATA_PRECISION")).intValue()) : 38);
									adjDO.setColumnPrecision(((BigDecimal) cols.get("DATA_SCALE")) != null ? Integer.valueOf(((BigDecimal) cols.get("DATA_SCALE")).intValue()) : 0);
									
									// A negative scale, as in NUMBER(5,-2), is rejected.
									if (adjDO.getColumnPrecision() < 0) {
										adjGroupcolumns = null;
										errors.add("adjustment.group.table.name", new ActionMessage("error.adjustment.group.table.has.columns.with.negative.precision"));
										errorFound = true;
										continue;
									}
									// A scale larger than the precision, as in NUMBER(2,5), is
									// rejected.
									if (adjDO.getColumnSize() < adjDO.getColumnPrecision()) {
										adjGroupcolumns = null;
										errors.add("adjustment.group.table.name", new ActionMessage("error.adjustment.group.table.has.columns.with.precision.grater.than.size"));
										errorFound = true;
										continue;
									}
								} else {
									adjDO.setColumnSize(Integer.valueOf(((BigDecimal) cols.get("DATA_LENGTH")).intValue()));
								}
							}
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
								if (((String) cols.get("DATA_TYPE")).equals("DECIMAL")) {
									// Teradata returns these values as Integer, while Oracle
									// returns BigDecimal, so the casts differ per dialect.
									adjDO.setColumnSize((((Integer)cols.get("DATA_PRECISION"))!= null) ? ((Integer)cols.get("DATA_PRECISION")).intValue() : 38) ;
									adjDO.setColumnPrecision(((Integer)cols.get("DATA_SCALE"))!= null ? ((Integer)cols.get("DATA_SCALE")).intValue() : 0);
									if (adjDO.getColumnPrecision() < 0) {
										adjGroupcolumns = null;
										errors.add("adjustment.group.table.name", new ActionMessage("error.adjustment.group.table.has.columns.with.negative.precision"));
										errorFound = true;
										continue;
									}
									if (adjDO.getColumnSize() < adjDO.getColumnPrecision()) {
										adjGroupcolumns = null;
										errors.add("adjustment.group.table.name", new ActionMessage("error.adjustment.group.table.has.columns.with.precision.grater.than.size"));
										errorFound = true;
										continue;
									}
								} else {
									adjDO.setColumnSize(((Integer)cols.get("DATA_LENGTH")));
								}
							}
							// Only NULLABLE = 'Y' makes the column optional; any other value marks
							// it mandatory.
							adjDO.setIsMandatory((((String) cols.get("NULLABLE")).equals("Y") ? "N" : "Y"));
							
							if (cols.get("DATA_DEFAULT") != null) {
								// A DECIMAL default loses a single trailing dot, so "5." becomes
								// "5". Oracle NUMBER columns take the other branch.
								if (((String) cols.get("DATA_TYPE")).equals("DECIMAL")) {
									adjDO.setColumnDefault((((String) cols.get("DATA_DEFAULT")).endsWith(".") ? ((String) cols.get("DATA_DEFAULT")).substring(0, ((String) cols.get("DATA_DEFAULT")).length() - 1) : ((String) cols.get("DATA_DEFAULT")).trim()));
								} else {
									// A quoted default keeps the text between the first and last
									// quote, so 'ABC' becomes ABC. Unquoted defaults are trimmed.
									adjDO.setColumnDefault((((String) cols.get("DATA_DEFAULT")).startsWith("'") ? ((String) cols.get("DATA_DEFAULT")).substring(1, ((String) cols.get("DATA_DEFAULT")).lastIndexOf("'")) : ((String) cols.get("DATA_DEFAULT")).trim()));
								}
							}
							adjDO.setColumnComment((String) cols.get("COMMENTS"));
							adjGroupcolumns.add(adjDO);
						}
					}
				}
				
				//All technicalColumns should be found
				if (technicalColsList.size()  > 0) {
					String[] missingCols = new String[1];
					// The missing names are shown with line breaks, so [A, B] becomes "[A,<br>
					// B]". This is passed as the single message argument.
					missingCols[0] = (Arrays.toString(technicalColsList.toArray())).replace(",", ",<br>");
					adjGroupcolumns = null;
					errors.add("adjustment.group.table.name", new ActionMessage("error.adjustment.group.table.not.all.technical.cols", missingCols));
				}
			} else {// no data
				adjGroupcolumns = null;
			}
		} else {// no primary key column
			adjGroupcolumns = null;
		}
		logger.debug("getAdjustmentGroupColumns <exit>");
		return adjGroupcolumns;
	}

	/**
	 * Method getAdjustmentGroupColumnsForUpdate.
	 * 
	 * @return List
	 */
	public List<AdjustmentGroupDO> getAdjustmentGroupColumnsForUpdate(String tableId) {
		logger.debug("getAdjustmentGroupColumnsForUpdate <entry>");
		String statementSQL = "";
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// One row per group column. The group fields are repeated on every row.
			statementSQL = "SELECT ADG_GROUP_TYPE, ADG_GROUP_DESC, ADG_TARGET_TABLE, ADG_FLAT_HIER_FLAG, ADG_ACTIVE, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ADGC_COL_LENGTH, ADGC_COL_PRECISION, ADGC_COL_DEFAULT, ADGC_COL_COMMENT, ADGC_IS_FILTER " + " FROM FR_ADJUSTMENT_GROUP " + " LEFT JOIN FR_ADJUSTMENT_GROUP_COL " + " ON FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = FR_ADJUSTMENT_GROUP_COL.ADGC_GROUP_ID " + " WHERE FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = :1";
			String[] strArray = { tableId };
			params = strArray;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.SELECT_ADJUSTMENT_GROUP);
			params = new Object[] { tableId };
		}
		logger.debug("getAdjustmentGroupColumnsForUpdate about to execute statement: [" + statementSQL + " parameter:" + "]");
		List<Row> rows = findObjects(statementSQL, params);
		return processAdjustmentGroupListResultRows(rows);
	}

	/**
	 * Method processAdjustmentGroupListResultRows.
	 * 
	 * @param rows List
	 * @return List
	 */
	private List<AdjustmentGroupDO> processAdjustmentGroupListResultRows(List<Row> rows) {
		logger.debug("processAdjustmentGroupListResultRows <entry>");
		List<AdjustmentGroupDO> adjustmentGroupList = new LinkedList<AdjustmentGroupDO>();

		for (Row adjRow : rows) {
			if (adjRow != null) {
				AdjustmentGroupDO adjDO = new AdjustmentGroupDO();
				adjDO.setTableName((String) adjRow.get("ADG_TARGET_TABLE"));
				adjDO.setGroupDescription((String) adjRow.get("ADG_GROUP_DESC"));
				adjDO.setGroupType((String) adjRow.get("ADG_GROUP_TYPE"));
				adjDO.setGroupStructure((String) adjRow.get("ADG_FLAT_HIER_FLAG"));
				adjDO.setColumnName((String) adjRow.get("ADGC_COL_NAME"));
				adjDO.setColumnLabel((String) adjRow.get("ADGC_COL_LABEL"));
				adjDO.setColumnType((String) adjRow.get("ADGC_COL_DATA_TYPE"));
				adjDO.setColumnSize((Integer.valueOf(((BigDecimal) adjRow.get("ADGC_COL_LENGTH")).intValue())));
				adjDO.setColumnPrecision((Integer.valueOf(((BigDecimal) adjRow.get("ADGC_COL_PRECISION")).intValue())));
				adjDO.setIsMandatory((String) adjRow.get("ADGC_COL_OPTIONALITY"));
				adjDO.setIsFilter((String) adjRow.get("ADGC_IS_FILTER"));
				adjDO.setActive((String) adjRow.get("ADG_ACTIVE"));
				adjDO.setColumnDefault((String) adjRow.get("ADGC_COL_DEFAULT"));
				adjDO.setColumnComment((String) adjRow.get("ADGC_COL_COMMENT"));
				adjustmentGroupList.add(adjDO);
			}
		}

		logger.debug("processAdjustmentGroupListResultRows <exit>");
		return adjustmentGroupList;
	}
	
	/**
	 * Save the adjusment group details to table
	 *
	 * @param adjGrpGeneral
	 * @param groupColumnList
	 * @param user
	 * @param ttPrimaryKeyColumn
	 * @param action
	 */
	public void insertAdjGroup(AdjustmentGroupDO adjGrpGeneral, List<AdjustmentGroupDO> groupColumnList, FDRUser user, String ttPrimaryKeyColumn, String action) throws SDRException {
		logger.debug("insertAdjGroup <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			// use the connection to save the adjustment group
			conn.setAutoCommit(false);
			String updateAction = "";
			// "R" is stored as an update, and updateAction only selects the reset wording of the
			// change description.
			if (action.equals("R")) {
				action = "U";
				updateAction = "R";
			}
			Object[] parameters = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				parameters = getOracleParametersForInsertToAdjGroup(adjGrpGeneral, user, ttPrimaryKeyColumn, action);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				parameters = getOracleParametersForInsertToAdjGroup(adjGrpGeneral, user, ttPrimaryKeyColumn, action);
			}
			logger.debug("insertAdjGroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			List<Object> params = Arrays.asList(parameters);
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Wrapped in a PL/SQL block so that the generated ADGA_AUTH_ID can be returned
				// through :10. The row is written with auth status 'U' and a fixed end of
				// validity.
				statementSQL = "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_GROUP " +
						"(ADGA_TARGET_TABLE, ADGA_GROUP_TYPE, ADGA_GROUP_DESC, ADGA_FLAT_HIER_FLAG, ADGA_INPUT_BY, ADGA_VALID_FROM, ADGA_VALID_TO, ADGA_INPUT_TIME, ADGA_TT_PRIMARY_KEY_COLUMN,ADGA_AUTH_STATUS, ADGA_INS_UPD_DEL_FLAG,ADGA_GROUP_ID, ADGA_ACTIVE) " +
						"VALUES (:1,:2,:3,:4,:5,sysdate,TO_DATE('2099-12-31','yyyy-mm-dd'),sysdate,:6,'U',:7,:8,:9) RETURNING ADGA_AUTH_ID INTO :10; END;";
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_GROUP_INSERT);
			}
			logger.debug("insertAdjGroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			// This ID is the parent key for every column row and the row id of the control record,
			// so it must be read before either is written.
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Teradata reads the generated ADGA_AUTH_ID back from the insert.
				List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "ADGA_AUTH_ID"});
				ID = ObjectFormatter.getLong(IDArr.get(0));
			}
			String groupId = adjGrpGeneral.getGroupId();
			
			/** Now we store the adjustment group columns */
			for (AdjustmentGroupDO adjGrpColumn : groupColumnList) {
				// Columns go in after the group row, on the same uncommitted connection, each
				// carrying the group's ID and groupId.
				insertAdjGroupCols(adjGrpColumn, ID, conn, action, groupId );
			}// end for

			/**
			 * Now insert into Control authorisation table, i.e. table = FR_AUTH_ADJUSTMENT_GROUP, primary key column = ADGA_AUTH_ID
			 */
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName("FR_AUTH_ADJUSTMENT_GROUP");
			authDO.setPrimaryKeyColumn("ADGA_AUTH_ID");
			// The control record points at the group row through its table name, primary key
			// column and ID.
			authDO.setTableRowId(String.valueOf(ID));
			/** Create descripition of adding */
			if (action.equals("I")) {
				authDO.setChangeDescription("Create New Adjustment Group, target table: " + adjGrpGeneral.getTableName() + ".");
			} else if (updateAction.equals("R")){
				authDO.setChangeDescription("Reset Adjustment Group, Group ID: " + adjGrpGeneral.getGroupId() + "-" + 
						adjGrpGeneral.getGroupDescription() + ".");
			} else {
				authDO.setChangeDescription("Update Adjustment Group, Group ID: " + adjGrpGeneral.getGroupId() + "-" + 
						adjGrpGeneral.getGroupDescription() + ".");
			}
			authDO.setAction(action);
			new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
			// Nothing is visible to others until this commit, which happens only after all inserts
			// succeed.
			conn.commit();
		} catch (SQLException e) {
			try {
				// If the rollback itself fails, the rollback exception is the one rethrown.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("insertAdjGroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("insertAdjGroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("insertAdjGroup: ", e);
					throw new SDRException("Unable to execute SQL statement", e);
				}
			}
		}
		logger.debug("insertAdjGroup <exit>");
	}

	/**
	 * Method insertAdjGroupCols.
	 * 
	 * @param adjGrpColumn AdjustmentGroupDO
	 * @param ID long
	 * @param conn Connection
	 * @throws SQLException
	 */
	private void insertAdjGroupCols(AdjustmentGroupDO adjGrpColumn, long ID, Connection conn, String action, String groupId) throws SQLException {
		Object[] parameters = null;
		/** Now we store the adjustment group columns */
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			parameters = getOracleParametersForInsertToAdjGroupCol(adjGrpColumn, ID, action, groupId );
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			parameters = getOracleParametersForInsertToAdjGroupCol(adjGrpColumn, ID, action, groupId );
		}
		logger.debug("insertAdjGroupCols parameters before copy to List:[" + Arrays.toString(parameters) + "]");

		Arrays.asList(parameters);
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "INSERT INTO FR_AUTH_ADJUSTMENT_GROUP_COL " + "(ADGCA_ADGA_AUTH_ID, ADGCA_COL_NAME, ADGCA_COL_DATA_TYPE, ADGCA_COL_OPTIONALITY, ADGCA_COL_LABEL, ADGCA_COL_LENGTH, ADGCA_COL_PRECISION, ADGCA_COL_DEFAULT, ADGCA_COL_COMMENT, ADGCA_IS_FILTER,ADGCA_GROUP_ID,ADGCA_INS_UPD_DEL_FLAG) "
					+ "VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12)";
		}
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_GROUP_COL_INSERT);
		}
		logger.debug("insertAdjGroupCols about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		
		saveObject(conn, statementSQL,parameters);

		logger.debug("insertAdjGroupCols <exit>");
	}

}
