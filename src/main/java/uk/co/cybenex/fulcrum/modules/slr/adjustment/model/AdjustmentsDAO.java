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
import java.util.Date;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.sql.AdjustmentDatabaseTypes;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import org.apache.commons.lang.StringUtils;
import java.util.HashMap;
import java.util.Map;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import java.util.Iterator;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLOracle;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLTeradata;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.lang.reflect.InvocationTargetException;
import org.apache.commons.beanutils.BeanUtils;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBean;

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

  public List getAdjustmentGroupsByFilteredCriteria(AdjustmentGroupsDO filter) {

    logger.debug("getAdjustmentGroupsByFilteredCriteria <entry>");
    List<AdjustmentGroupsDO> adjustmentGroups = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    // Any dialect other than Oracle or Teradata leaves statementSQL empty, and that empty string
    // is passed to findObjects unchanged.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // The builder fills parameters as it appends placeholders, so the list order matches the
      // bind order. It must run before parameters.toArray() is read below.
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentGroupsSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // The Teradata query asks for one row more than maxRows, e.g. maxRows 100 gives TOP 101. The
      // Oracle branch applies no row limit of its own here.
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      // Only "SELECT  TOP n" is prefixed here, so the Teradata builder's text must supply the
      // column list and start with whitespace, not with its own SELECT keyword.
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentGroupsSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentGroupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentGroupsByFilteredCriteria statement executed OK");
    // With no rows, the empty list created at the top of the method is returned, never null.
    if (rows.size() > 0) {
      adjustmentGroups = processAdjustmentGroupsRows(rows);
    }

    logger.debug("getAdjustmentGroupsByFilteredCriteria <exit>");

    return adjustmentGroups;
  }

  private List<AdjustmentGroupsDO> processAdjustmentGroupsRows(List<Row> adjustmentGroupsRows) {
    logger.debug("processAdjustmentGroupsRows <entry>");
    List<AdjustmentGroupsDO> adjustmentGroups = new LinkedList<>();
    AdjustmentGroupsDO adjustmentGroupsDO = null;
    // Output order follows row order, so any ORDER BY from the builder is preserved.
    for (Row adjustmentGroupsRow : adjustmentGroupsRows) {
      adjustmentGroupsDO = processAdjustmentGroupsRow(adjustmentGroupsRow);
      adjustmentGroups.add(adjustmentGroupsDO);
    }
    logger.debug("processAdjustmentGroupsRows <exit>");
    return adjustmentGroups;
  }

  private AdjustmentGroupsDO processAdjustmentGroupsRow(Row adjustmentGroupsRow) {
    logger.debug("processAdjustmentGroupsRow <entry>");
    AdjustmentGroupsDO adjustmentGroupsDO = new AdjustmentGroupsDO();
    // A null row still yields a default object, and the caller adds it to the result list.
    if (adjustmentGroupsRow != null) {
      adjustmentGroupsDO.setGroupId(getLongString((BigDecimal) adjustmentGroupsRow.get("ADG_GROUP_ID")));
      adjustmentGroupsDO.setGroupType((String) adjustmentGroupsRow.get("ADG_GROUP_TYPE"));
      adjustmentGroupsDO.setGroupDesc((String) adjustmentGroupsRow.get("ADG_GROUP_DESC"));
      adjustmentGroupsDO.setTargetTable((String) adjustmentGroupsRow.get("ADG_TARGET_TABLE"));
      adjustmentGroupsDO.setValidFrom((Date) adjustmentGroupsRow.get("ADG_VALID_FROM"));
      adjustmentGroupsDO.setValidTo((Date) adjustmentGroupsRow.get("ADG_VALID_TO"));
      adjustmentGroupsDO.setFlatHierFlag((String) adjustmentGroupsRow.get("ADG_FLAT_HIER_FLAG"));

      adjustmentGroupsDO.setActive((String) adjustmentGroupsRow.get("ADG_ACTIVE"));
      adjustmentGroupsDO.setInputBy((String) adjustmentGroupsRow.get("ADG_INPUT_BY"));
      adjustmentGroupsDO.setInputTime((Date) adjustmentGroupsRow.get("ADG_INPUT_TIME"));
      adjustmentGroupsDO.setDeleteTime((Date) adjustmentGroupsRow.get("ADG_DELETE_TIME"));
      adjustmentGroupsDO.setAuthBy((String) adjustmentGroupsRow.get("ADG_AUTH_BY"));
      adjustmentGroupsDO.setAuthStatus((String) adjustmentGroupsRow.get("ADG_AUTH_STATUS"));
      adjustmentGroupsDO.setAuthTime((Date) adjustmentGroupsRow.get("ADG_AUTH_TIME"));

      // A missing AUTH_COUNT counts as 0. BigDecimal.intValue drops any fraction and keeps only
      // the low 32 bits when the value is larger than an int.
      adjustmentGroupsDO.setOutstandingChanges(adjustmentGroupsRow.get("AUTH_COUNT") != null ? ((BigDecimal) adjustmentGroupsRow.get("AUTH_COUNT")).intValue() : 0);
    }
    logger.debug("processAdjustmentGroupsRow <exit>");
    return adjustmentGroupsDO;
  }

  public List getAdjustmentTypesByFilteredCriteria(AdjustmentTypesDO filter) {

    logger.debug("getAdjustmentTypesByFilteredCriteria <entry>");
    List<AdjustmentTypesDO> adjustmentTypes = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    // Dialect selection matches getAdjustmentGroupsByFilteredCriteria. Any other dialect leaves
    // statementSQL empty, and that empty string is passed to findObjects unchanged.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentTypesSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentTypesSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentTypesByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentTypesByFilteredCriteria statement executed OK");
    if (rows.size() > 0) {
      adjustmentTypes = processAdjustmentTypesRows(rows);
    }

    logger.debug("getAdjustmentTypesByFilteredCriteria <exit>");
    return adjustmentTypes;
  }

  private List<AdjustmentTypesDO> processAdjustmentTypesRows(List<Row> adjustmentTypesRows) {
    logger.debug("processAdjustmentTypesRows <entry>");
    List<AdjustmentTypesDO> adjustmentTypes = new LinkedList<>();
    AdjustmentTypesDO adjustmentTypesDO = null;
    for (Row adjustmentTypesRow : adjustmentTypesRows) {
      adjustmentTypesDO = processAdjustmentTypesRow(adjustmentTypesRow);
      adjustmentTypes.add(adjustmentTypesDO);
    }
    logger.debug("processAdjustmentTypesRows <exit>");
    return adjustmentTypes;
  }

  private AdjustmentTypesDO processAdjustmentTypesRow(Row adjustmentTypesRow) {
    logger.debug("processAdjustmentTypesRow <entry>");
    AdjustmentTypesDO adjustmentTypesDO = new AdjustmentTypesDO();
    if (adjustmentTypesRow != null) {
      adjustmentTypesDO.setTypeId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_TYPE_ID")));
      adjustmentTypesDO.setGroupId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_GROUP_ID")));
      adjustmentTypesDO.setTypeDesc((String) adjustmentTypesRow.get("ADT_TYPE_DESC"));
      adjustmentTypesDO.setTypeCode((String) adjustmentTypesRow.get("ADT_TYPE_CODE"));
      // The group description comes from the joined adjustment group (ADG_), not from the type
      // row.
      adjustmentTypesDO.setGroupDesc((String) adjustmentTypesRow.get("ADG_GROUP_DESC"));
      adjustmentTypesDO.setValidFrom((Date) adjustmentTypesRow.get("ADT_VALID_FROM"));
      adjustmentTypesDO.setValidTo((Date) adjustmentTypesRow.get("ADT_VALID_TO"));
      adjustmentTypesDO.setDocAttachFlag((String) adjustmentTypesRow.get("ADT_DOC_ATTACH_FLAG"));
      adjustmentTypesDO.setAutoEscalPeriod(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_AUTO_ESCAL_PERIOD")));
      adjustmentTypesDO.setAutoEscalFlag((String) adjustmentTypesRow.get("ADT_AUTO_ESCAL_FLAG"));

      // The authorise limit comes from the AA_ table joined by the builder, so it may be null when
      // no access group row matched.
      adjustmentTypesDO.setAmountLimitField(getDoubleString((BigDecimal) adjustmentTypesRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));

      adjustmentTypesDO.setActive((String) adjustmentTypesRow.get("ADT_ACTIVE"));
      adjustmentTypesDO.setInputBy((String) adjustmentTypesRow.get("ADT_INPUT_BY"));
      adjustmentTypesDO.setInputTime((Date) adjustmentTypesRow.get("ADT_INPUT_TIME"));
      adjustmentTypesDO.setDeleteTime((Date) adjustmentTypesRow.get("ADT_DELETE_TIME"));
      adjustmentTypesDO.setAuthBy((String) adjustmentTypesRow.get("ADT_AUTH_BY"));
      adjustmentTypesDO.setAuthStatus((String) adjustmentTypesRow.get("ADT_AUTH_STATUS"));
      adjustmentTypesDO.setAuthTime((Date) adjustmentTypesRow.get("ADT_AUTH_TIME"));
      // The access group id and name come from the joined access group columns, not from ADT_
      // columns.
      adjustmentTypesDO.setAccessgroupId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_AA_GROUP_ID")));
      adjustmentTypesDO.setAccessgroupName((String) adjustmentTypesRow.get("AA_GROUP_NAME"));
      adjustmentTypesDO.setOutstandingChanges(adjustmentTypesRow.get("AUTH_COUNT") != null ? ((BigDecimal) adjustmentTypesRow.get("AUTH_COUNT")).intValue() : 0);
    }
    logger.debug("processAdjustmentGroupsRow <exit>");
    return adjustmentTypesDO;
  }

  public List getAdjustmentPickListsByFilteredCriteria(AdjustmentPickListsDO filter) {

    logger.debug("getAdjustmentPickListsByFilteredCriteria <entry>");
    List<AdjustmentPickListsDO> adjustmentPickLists = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentPickListsSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentPickListsSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentPickListsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentPickListsByFilteredCriteria statement executed OK");
    if (rows.size() > 0) {
      adjustmentPickLists = processAdjustmentPickListsRows(rows);
    }

    logger.debug("getAdjustmentPickListsByFilteredCriteria <exit>");
    return adjustmentPickLists;
  }

  private List<AdjustmentPickListsDO> processAdjustmentPickListsRows(List<Row> adjustmentPickListsRows) {
    logger.debug("processAdjustmentPickListsRows <entry>");
    List<AdjustmentPickListsDO> adjustmentPickLists = new LinkedList<>();
    AdjustmentPickListsDO adjustmentPickListsDO = null;
    for (Row adjustmentPickListsRow : adjustmentPickListsRows) {
      adjustmentPickListsDO = processAdjustmentPickListsRow(adjustmentPickListsRow);
      adjustmentPickLists.add(adjustmentPickListsDO);
    }
    logger.debug("processAdjustmentPickListsRows <exit>");
    return adjustmentPickLists;
  }

  /**
   * Pick list rows carry no authorisation columns, so only the input and delete audit fields are
   * set.
   */
  private AdjustmentPickListsDO processAdjustmentPickListsRow(Row adjustmentPickListsRow) {
    logger.debug("processAdjustmentPickListsRow <entry>");
    AdjustmentPickListsDO adjustmentPickListsDO = new AdjustmentPickListsDO();
    if (adjustmentPickListsRow != null) {
      adjustmentPickListsDO.setPickListId(getLongString((BigDecimal) adjustmentPickListsRow.get("APL_PICK_LIST_ID")));
      adjustmentPickListsDO.setTableName((String) adjustmentPickListsRow.get("APL_TABLE_NAME"));
      adjustmentPickListsDO.setColumnName((String) adjustmentPickListsRow.get("APL_COLUMN_NAME"));
      adjustmentPickListsDO.setColumnDesc((String) adjustmentPickListsRow.get("APL_COLUMN_DESC"));
      adjustmentPickListsDO.setPickListDesc((String) adjustmentPickListsRow.get("APL_PICK_LIST_DESC"));
      adjustmentPickListsDO.setActive((String) adjustmentPickListsRow.get("APL_ACTIVE"));
      adjustmentPickListsDO.setInputBy((String) adjustmentPickListsRow.get("APL_INPUT_BY"));
      adjustmentPickListsDO.setInputTime((Date) adjustmentPickListsRow.get("APL_INPUT_TIME"));
      adjustmentPickListsDO.setDeleteTime((Date) adjustmentPickListsRow.get("APL_DELETE_TIME"));
    }
    logger.debug("processAdjustmentPickListsRow <exit>");
    return adjustmentPickListsDO;
  }

  private Object[] getOracleParametersForInsertToAdjGroup(AdjustmentGroupDO adjGrp, FDRUser user, String ttPrimaryKeyColumn, String action) {
    // Bind order must match the placeholders of the statement that uses this array. For action "I"
    // the active flag is always "A"; any other action takes it from the group.
    Object[] params = {adjGrp.getTableName(), adjGrp.getGroupType(), adjGrp.getGroupDescription(), adjGrp.getGroupStructure(), user.getUserName(), ttPrimaryKeyColumn, action, adjGrp.getGroupId(), action.equals("I") ? "A" : adjGrp.getActive()};
    return params;
  }

  private Object[] getOracleParametersForInsertToAdjGroupCol(AdjustmentGroupDO adjGrpColumn, long ID, String action, String groupId) {
    // An empty label falls back to the column name. A null label is passed through as null,
    // because "".equals(null) is false.
    Object[] params = {ID, adjGrpColumn.getColumnName(), adjGrpColumn.getColumnType(), adjGrpColumn.getIsMandatory(), "".equals(adjGrpColumn.getColumnLabel()) ? adjGrpColumn.getColumnName() : adjGrpColumn.getColumnLabel(),
            adjGrpColumn.getColumnSize(), adjGrpColumn.getColumnPrecision(), adjGrpColumn.getColumnDefault(), adjGrpColumn.getColumnComment(), adjGrpColumn.getIsFilter(), groupId, action};
    return params;
  }

  public boolean checkUniqueGroup(AdjustmentGroupDO adjustmentGroupDO) {
    logger.debug("checkUniqueGroup <entry>");
    boolean isUnique = false;
    Object[] parameters = null;
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // The UNION checks both authorised groups and pending inserts ('I' rows with status 'U'),
      // and ROWNUM < 2 keeps at most one row. The table name is bound twice, once for :1 and once
      // for :2, and only the first comparison upper-cases it.
      statementSQL = "SELECT TARGET_TABLE FROM (SELECT ADG_TARGET_TABLE TARGET_TABLE FROM FR_ADJUSTMENT_GROUP WHERE ADG_TARGET_TABLE = UPPER(:1) UNION SELECT ADGA_TARGET_TABLE TARGET_TABLE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_TARGET_TABLE = :2 AND ADGA_INS_UPD_DEL_FLAG = 'I' AND ADGA_AUTH_STATUS = 'U') WHERE ROWNUM <2";
      parameters = new Object[]{adjustmentGroupDO.getTableName(), adjustmentGroupDO.getTableName()};
    }
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_UNIQUE_ADJUSTMENT_GROUP);
      parameters = parameters = new Object[]{adjustmentGroupDO.getTableName(), adjustmentGroupDO.getTableName()};
    }

    logger.debug("checkUniqueGroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("checkUniqueGroup statement executed OK");
    Row instrIdRow = null;
    // Any returned row means the table name is already taken or awaiting authorisation, so
    // isUnique stays false. Only an empty result sets it to true.
    if (rows.size() > 0) {
      String offendingId = "";
      instrIdRow = rows.get(0);
      offendingId = (String) instrIdRow.get("ADG_TARGET_TABLE");
      String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
      logger.error(errorMessage + " ADG_TARGET_TABLE=" + offendingId);
    } else {
      isUnique = true;
    }
    logger.debug("checkUniqueGroup <exit>");
    return isUnique;
  }

  public List<GeneralCodesDO> getAllAdjustmentGroups() {
    logger.debug("getAllAdjustmentGroups <entry>");
    List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // This lists every authorised group, including inactive ones, in no guaranteed order.
      // getAdjustmentGroups limits the list to active groups ordered by id.
      statementSQL = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC FROM FR_ADJUSTMENT_GROUP WHERE ADG_AUTH_STATUS = 'A'";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS);
    }
    logger.debug("getAllAdjustmentGroups about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getAllAdjustmentGroups statement executed OK");
    for (Row adjustmentGroupRow : rows) {
      if (adjustmentGroupRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
        gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")));
        // The description is "id - desc", e.g. id 12 and desc "Journals" give "12 - Journals". A
        // null desc becomes "12 - null" through string concatenation.
        gcdo.setDescription(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")) + " - " + (String) adjustmentGroupRow.get("ADG_GROUP_DESC"));
        result.add(gcdo);
      }
    }
    logger.debug("getAllAdjustmentGroups <exit>");
    return result;
  }

  public List<GeneralCodesDO> getAdjustmentGroups() {
    logger.debug("getAdjustmentGroups <entry>");
    List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // Only authorised, active groups are returned, ordered by ADG_GROUP_ID, so pick lists built
      // from this are stable.
      statementSQL = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC FROM FR_ADJUSTMENT_GROUP WHERE ADG_AUTH_STATUS = 'A' AND ADG_ACTIVE = 'A' " + " ORDER BY ADG_GROUP_ID";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ACTIVE_ADJUSTMENT_GROUPS);
    }
    logger.debug("getAdjustmentGroups about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getAdjustmentGroups statement executed OK");
    for (Row adjustmentGroupRow : rows) {
      if (adjustmentGroupRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
        gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")));
        // The description uses the same "id - desc" format as getAllAdjustmentGroups.
        gcdo.setDescription(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")) + " - " + (String) adjustmentGroupRow.get("ADG_GROUP_DESC"));
        result.add(gcdo);
      }
    }
    logger.debug("getAdjustmentGroups <exit>");
    return result;
  }

    /**
     * This function is used to retrieve a list of available pick list tables.
     * 
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getPickListTableList()
    {
        logger.debug("getPickListTableList <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = ""; 

        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
        {
            // Ordering by schema then name keeps tables of one schema together in the list.
            statementSQL = "SELECT PICK_LIST_TABLE_NAME,PICK_LIST_TABLE_SCHEMA FROM gui.T_UI_PICK_LIST_TABLES ORDER BY PICK_LIST_TABLE_SCHEMA,PICK_LIST_TABLE_NAME";
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_PICK_LIST_TABLES);
        }

        logger.debug("getPickListTableList about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);

        logger.debug("getPickListTableList statement executed OK");

        for(Row adjustmentGroupRow : rows)
        {
            // Null rows are skipped rather than added as empty entries. The same applies in the
            // loops below.
            if (adjustmentGroupRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                // Id and description are both "SCHEMA.NAME", so a pick list table is identified by
                // its qualified name. Example: schema GUI and table T_X give "GUI.T_X".
                gcdo.setGeneralCodeId((String) adjustmentGroupRow.get("PICK_LIST_TABLE_SCHEMA") + "." + (String) adjustmentGroupRow.get("PICK_LIST_TABLE_NAME"));
                gcdo.setDescription((String) adjustmentGroupRow.get("PICK_LIST_TABLE_SCHEMA") + "." +(String) adjustmentGroupRow.get("PICK_LIST_TABLE_NAME"));

                result.add(gcdo);

            }
        }
        logger.debug("getPickListTableList <exit>");    
        return result;
    }

    /**
     * This procedure is used to check the adjustment target table value for the given group id.
     * If values found then it is set in the adjustmentDO.
     *
     * @param   groupId - Adjustment group Id.
     * @return - Returns the Adjustment DO object contain the adjustment target table information.
     */
    public AdjustmentDO getAdjustmentTargetTableInformation(String groupId)
    {
        logger.debug("getAdjustmentTargetTableInformation <entry>");

        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentDO result = new AdjustmentDO();

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT ADG_TARGET_TABLE, ADG_FLAT_HIER_FLAG,ADG_TT_PRIMARY_KEY_COLUMN FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = :1  ";
            parameters = new Object[] { groupId };

        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_TARGET_TABLE);
            parameters = new Object[] { groupId };
        }

        logger.debug("getAdjustmentTargetTableInformation about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTargetTableInformation statement executed OK");

        // Every row overwrites the same object, so with several rows the last one wins. No rows
        // returns an AdjustmentDO whose target table fields stay unset, never null.
        for(Row adjustmentGroupRow : rows)
        {
            if (adjustmentGroupRow != null) 
            {
                result.setAdjustmentTargetTable((String) adjustmentGroupRow.get("ADG_TARGET_TABLE"));
                result.setAdjustmentGroupStructure((String) adjustmentGroupRow.get("ADG_FLAT_HIER_FLAG"));
                result.setAdjustmentTargetTablePK((String) adjustmentGroupRow.get("ADG_TT_PRIMARY_KEY_COLUMN"));
            }
        }
        logger.debug("getAdjustmentTargetTableInformation <exit>");
        return result;
    }

    /**
     * This function is used to retrieve the ADjustment Type available for a particular 
     * Adjustment Group Id.
     * 
     * @param groupId
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes(String groupId)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The Oracle query returns only types flagged active ('A').
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_GROUP_ID = :1 AND ADT_ACTIVE = 'A' ORDER BY ADT_TYPE_ID ";
            parameters = new Object[] {groupId};
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES);
            parameters = new Object[] {groupId};
        }

        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                // The type id doubles as the code id. The description is that id, " - ", then the
                // type code.
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to retrieve the ADjustment Type available for a particular 
     * Adjustment Group Id for a given use for a given privilege.
     * 
     * @param groupId
     * @param user
     * @param privilege
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes(String groupId, FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        // Parameter order must match the placeholders: group id, then user id, then privilege. The
        // array length is passed to the SQL builders so they emit that many placeholders. user
        // must be non-null, because getUserId is called before the dialect is checked.
        parameters = new Object[] {groupId,user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentTypesPrivilege(parameters.length);
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(statementSQL = AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentTypesPrivilege(parameters.length));
        }


        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to retrieve all the ADjustment Type
     * for a given use for a given privilege.
     * 
     * @param user
     * @param privilege
     * @return
     */
    public List<GeneralCodesDO> getAdjustmentTypes(FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        // Same rule with two placeholders, user id then privilege, and no group filter.
        parameters = new Object[] {user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentAllTypesPrivilege(parameters.length);
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentAllTypesPrivilege(parameters.length));
        }

        // The logged parameters include the user id and privilege.
        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to check if the given user is allowed to access the give adjustmentType
     * for the give privilege.
     * 
     * @param typeId
     * @param user
     * @param privilege
     * @return
     */
    public boolean getAdjustmentTypePrivilege(String typeId,FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypePrivilege <entry>");

        String statementSQL = "";       
        Object[] parameters = null;

        // Placeholders are bound in the order type id, user id, privilege.
        parameters = new Object[] {typeId,user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentTypePrivilege(parameters.length);
        }

        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentTypePrivilege(parameters.length));
        }

        logger.debug("getAdjustmentTypePrivilege about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypePrivilege statement executed OK");

        // Access is granted when at least one row comes back. Column values are never read, so
        // duplicate matching rows change nothing.
        boolean result = !rows.isEmpty();

        logger.debug("getAdjustmentTypePrivilege <exit>");

        return result;
    }

    /**
     * This function is used to retrieve all the ADjustmentTypes
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes()
    {
        logger.debug("getAdjustmentTypes <entry>");

        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";
        Object[] parameters = null;

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE  ORDER BY ADT_TYPE_ID ";
        }
        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            // The ORDER BY is appended to the shared Teradata constant so both dialects return
            // types sorted by id.
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + " ORDER BY ADT_TYPE_ID ");
        }  
        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");

        // No bind values are needed, so parameters stays null.
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null)
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }
        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }
    
    /**
     * This function is used to retrieve the adjustment group columns for the Adjustment Group Id.
     * 
     * @param   groupId
     * @param   defaults
     * @return  The List of column selected using the select statement.
     */
    public List<AdjustmentTypeDO> getAdjustmentGroupColumnList(int groupId, boolean defaults)
    {
        logger.debug("getAdjustmentGroupColumnList <entry>");
        List<AdjustmentTypeDO> adjGroupColumnList = new LinkedList<AdjustmentTypeDO>(); 
        Object[] parameters = null;
        String statementSQL = "";

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // LPG_ID is never offered as an adjustment column. Sorting optionality descending
            // groups the columns by that flag, so the list order follows it.
            statementSQL = "SELECT ADGC_GROUP_ID, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ADGC_COL_LENGTH, ADGC_COL_PRECISION, ADGC_COL_DEFAULT, ADGC_COL_COMMENT FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = :1 AND ADGC_COL_NAME != 'LPG_ID' ORDER BY ADGC_COL_OPTIONALITY DESC";
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUP_COLUMNS);
        }

        // Both dialects bind the same single group id. This is set after the branch so it applies
        // whichever statement was chosen.
        parameters = new Object[] {groupId};

        logger.debug("getAdjustmentGroupColumnList about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentGroupColumnList statement executed OK");

        // Without defaults every column gets fixed definition, case and date-type flags. Stored
        // defaults, formats and help text are filled only in the else branch.
        if (!defaults)
        {
            for(Row adjustmentGroupCols : rows)
            {
                AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

                adjustmentTypeDO.setColumnName((String) adjustmentGroupCols.get("ADGC_COL_NAME"));     
                adjustmentTypeDO.setColumnLabel((String) adjustmentGroupCols.get("ADGC_COL_LABEL"));
                adjustmentTypeDO.setColumnType((String) adjustmentGroupCols.get("ADGC_COL_DATA_TYPE"));
                // ADGC_COL_LENGTH and ADGC_COL_PRECISION must be non-null here and below, because
                // intValue is called on them directly. The same length and optionality values seed
                // both the type-level and group-level fields.
                adjustmentTypeDO.setColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setGroupColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setColumnPrecision(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_PRECISION")).intValue());
                adjustmentTypeDO.setIsMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setIsGroupMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setTypeColValueDefinition("F");
                adjustmentTypeDO.setTypeColValueCase("F");
                adjustmentTypeDO.setDefaultDateType("D");

                adjGroupColumnList.add(adjustmentTypeDO);
            }
        }
        else
        {
            for(Row adjustmentGroupCols : rows)
            {
                AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

                adjustmentTypeDO.setColumnName((String) adjustmentGroupCols.get("ADGC_COL_NAME"));     
                adjustmentTypeDO.setColumnLabel((String) adjustmentGroupCols.get("ADGC_COL_LABEL"));
                adjustmentTypeDO.setColumnType((String) adjustmentGroupCols.get("ADGC_COL_DATA_TYPE"));
                adjustmentTypeDO.setColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setGroupColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setColumnPrecision(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_PRECISION")).intValue());
                adjustmentTypeDO.setIsMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setIsGroupMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setTypeColDefaultValue((String) adjustmentGroupCols.get("ADGC_COL_DEFAULT"));

                // Types other than varchar, CHAR, number, DATE and BLOB leave the format unset.
                // Only DATE columns get a default date type in this branch, unlike the non-default
                // branch, which sets "D" on every column.
                if ((adjustmentTypeDO.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentVarchar())) || (adjustmentTypeDO.getColumnType().equals("CHAR")))
                {
                    adjustmentTypeDO.setTypeColFormat("STRING");                    
                }
                else if (adjustmentTypeDO.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentNumber()))
                {
                    // Example: precision 2 gives DECIMAL, and precision 0 gives INTEGER.
                    if (adjustmentTypeDO.getColumnPrecision() > 0)  // If Precision more than 0, i.e. Decimal, else Integer.
                    {
                        adjustmentTypeDO.setTypeColFormat("DECIMAL");
                    }
                    else
                    {
                        adjustmentTypeDO.setTypeColFormat("INTEGER");
                    }
                }
                else if (adjustmentTypeDO.getColumnType().equals("DATE"))
                {
                    adjustmentTypeDO.setTypeColFormat("DATE");

                    if ((adjustmentTypeDO.getTypeColDefaultValue() != null) && (!adjustmentTypeDO.getTypeColDefaultValue().equals("")))
                    {
                        // "SYSDATE" must match exactly in upper case, while anything starting with
                        // "CURRENT" matches in any case. Both mark the default as a
                        // database-evaluated date ("S") instead of a fixed one ("D").
                        if ((adjustmentTypeDO.getTypeColDefaultValue().equals("SYSDATE")) || (adjustmentTypeDO.getTypeColDefaultValue().toUpperCase().startsWith("CURRENT")))
                        {
                            adjustmentTypeDO.setDefaultDateType("S");
                        }
                        else
                        {
                            adjustmentTypeDO.setDefaultDateType("D");

                            Date defaultDate = retrieveDate(adjustmentTypeDO.getTypeColDefaultValue());
                            // A default the database cannot turn into a date leaves the date
                            // string unset but keeps type "D".
                            if (defaultDate != null)
                            {
                                adjustmentTypeDO.setDefaultDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
                            }
                        }
                    }
                    else
                    {
                        adjustmentTypeDO.setDefaultDateType("D");
                    }
                }
                else if (adjustmentTypeDO.getColumnType().equals("BLOB"))
                {
                    adjustmentTypeDO.setTypeColFormat("FILE_ATTACHMENT");
                }
                adjustmentTypeDO.setTypeColHelpTxt((String) adjustmentGroupCols.get("ADGC_COL_COMMENT"));
                adjustmentTypeDO.setTypeColValueDefinition("F");
                adjustmentTypeDO.setTypeColValueCase("F");

                adjGroupColumnList.add(adjustmentTypeDO);
            }
        }

        logger.debug("getAdjustmentGroupColumnList <exit>");
        return adjGroupColumnList;
    }

    /**
     * This function is used to retrieve the default date if given in the string form.
     * 
     * @param   StringDate - Default value retrieved from the column.
     * @return  Date - Date equivalent of the Default value.
     */
    public Date retrieveDate(String StringDate)
    {
        logger.debug("retrieveDate <entry>");
        Date retrievedDate = null;  
        String statementSQL = "";

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The stored default expression is handed to the dialect's SQL builder, so the
            // database evaluates it. Any expression it accepts, such as a to_date call, is
            // resolved there rather than parsed in Java.
            statementSQL = AdjustmentsSQLUtilsOracle.selectDateFromDual(StringDate);
        }
        else if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = AdjustmentsSQLUtilsTeradata.selectDateFromDual(StringDate);
        }

        logger.debug("retrieveDate about to execute statement: [" + statementSQL + "]");

        // If the dialect is neither Oracle nor Teradata, the statement is still the empty string
        // when it reaches findObjects.
        List<Row> rows = findObjects(statementSQL,null);

        logger.debug("retrieveDate statement executed OK");

        // Only the first row is read. No rows gives null, which callers must tolerate.
        if ((rows != null) && (rows.size() > 0))
        {
            retrievedDate = (Date)rows.get(0).get("RETRIEVED_DATE");
        }

        logger.debug("retrieveDate <exit>");
        return retrievedDate;
    }

    /**
     *  Splits the year value out of a default value string. 
     *  Should be of the format: e.g. to_date('30-JUN-2008','DDMMMYYYY').
     * 
     * @param typeColDefaultValue
     * @return
     */
    public static String getDefaultYear(String typeColDefaultValue)
    {
        String defaultYear = null;
        // Example: for to_date('30-JUN-2008','DDMMMYYYY') the text between the brackets is split
        // on commas, giving '30-JUN-2008' with its quotes. Everything after the last '-' up to the
        // closing quote is returned, so the result is "2008". The input must contain '(', ')' and
        // a '-' before the first comma, or substring throws. A null input throws
        // NullPointerException.
        String[] defaultYearArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1, typeColDefaultValue.indexOf(')')).split(",");
        defaultYear = defaultYearArray[0].substring(defaultYearArray[0].lastIndexOf('-') + 1, defaultYearArray[0].length() - 1);
        return defaultYear;
    }

    /**
     *  Splits the month value out of a default value string. 
     *  Should be of the format: e.g. to_date('30-JUN-2008','DDMMMYYYY').
     * 
     * @param typeColDefaultValue
     * @return
     */
    public static String getDefaultMonth(String typeColDefaultValue)
    {
        String defaultMonth = null;
        String[] defaultMonthArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1, typeColDefaultValue.indexOf(')')).split(",");
        // With '30-JUN-2008' the part between the first and last '-' is "JUN". A numeric month
        // such as '30-06-2008' gives "06", which the return strips to "6". With only one '-' in
        // the first argument, the begin index passes the end index and substring throws.
        defaultMonth = defaultMonthArray[0].substring(defaultMonthArray[0].indexOf('-') + 1, defaultMonthArray[0].lastIndexOf('-'));
        return (defaultMonth.startsWith("0") ? defaultMonth.substring(1, defaultMonth.length()) : defaultMonth);
    }

    public static String getDefaultDay(String typeColDefaultValue) {
        String defaultDay = null;
        // Expects text shaped like TO_DATE('05-12-2020','DD-MM-YYYY'), as built by
        // constructDateString: the part inside the first brackets is split on commas, the first
        // piece loses its opening quote and is cut at the first '-', giving "05", and one leading
        // zero is then dropped to give "5". Text without brackets or without a '-' throws
        // StringIndexOutOfBoundsException.
        String[] defaultDayArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1,
                typeColDefaultValue.indexOf(')')).split(",");
        defaultDay = defaultDayArray[0].substring(1, defaultDayArray[0].indexOf('-'));
        return defaultDay.startsWith("0")?defaultDay.substring(1):defaultDay;
    }

    public void insertAdjType(AdjustmentTypeDO adjustmentTypeDO,
                              List<AdjustmentTypeDO> typeColumnList, String[] selectedColumns, FDRUser user, String action) throws SDRException {
        logger.debug("insertAdjType <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Auto-commit is off so that the type row, its column rows and the FR_AUTH_CTL record
            // are committed together by the single commit below, or rolled back together.
            conn.setAutoCommit(false);

            //1. Insert into FR_AUTH_ADJUSTMENT_TYPE table and get ADTA_AUTH_ID
            Object[] parameters = null;

            // Both dialects use the same positional parameter array, so its order has to match the
            // placeholders in both the Oracle block and the Teradata statement.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = getOracleParametersForInsertToAdjType(adjustmentTypeDO, user, action);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                parameters = getOracleParametersForInsertToAdjType(adjustmentTypeDO, user, action);
            }

            logger.debug("insertAdjType parameters before copy to List:[" + Arrays.toString(parameters) + "]");

            List<Object> params = Arrays.asList(parameters);

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // :1 to :14 take the 14 parameters in array order, and :15 receives the generated
                // ADTA_AUTH_ID. New rows always start with auth status 'U', valid from now until
                // 2099-12-31.
                statementSQL = "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_TYPE (ADTA_GROUP_ID, ADTA_TYPE_DESC, ADTA_VALID_FROM, ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, ADTA_AUTO_ESCAL_FLAG, ADTA_AMOUNT_LIMIT_FIELD, ADTA_INPUT_BY, ADTA_INPUT_TIME, ADTA_DELETE_TIME, ADTA_AUTH_BY, ADTA_AUTH_STATUS, ADTA_AUTH_TIME, ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_INS_UPD_DEL_FLAG,ADTA_TYPE_ID,ADTA_ACTIVE,ADTA_TYPE_CODE) VALUES (:1,:2,SYSDATE,TO_DATE('2099-12-31','yyyy-mm-dd'),:3,:4,:5,null,:6,sysdate,null,null,'U',null,:7,:8,:9,:10,:11,:12,:13,:14) RETURNING ADTA_AUTH_ID INTO :15; END;";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_TYPE_INSERT);
            }

            logger.debug("insertAdjType about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            long ID = 0;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata has no RETURNING clause here, so the generated key is read back by
                // column name.
                List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADTA_AUTH_ID"});
                ID = ObjectFormatter.getLong(IDArr.get(0));
            }
            //2. Insert the selected columns into FR_AUTH_ADJUSTMENT_TYPE_COL table
            String typeId = adjustmentTypeDO.getAdjustmentTypeId();
            if (selectedColumns.length > 0) {
                // Each selected name is matched to the first column in typeColumnList with that
                // name. Names with no match are skipped, and a name selected twice is inserted
                // twice.
                for (String sCols : selectedColumns) {
                    for (AdjustmentTypeDO adjTypeColumn : typeColumnList) {
                        if (sCols.equals(adjTypeColumn.getColumnName())) {
                            insertAdjTypeCols(adjTypeColumn, ID, conn, typeId);
                            break;
                        }
                    }
                }
            }

            //3. Insert in FR_AUTH_CTL table
            List<GeneralCodesDO> adjustmentGroupList = getAllAdjustmentGroups();
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName("FR_AUTH_ADJUSTMENT_TYPE");
            authDO.setPrimaryKeyColumn("ADTA_AUTH_ID");
            authDO.setTableRowId(String.valueOf(ID));

            // On insert the change description shows the group's description, falling back to the
            // raw group id when no group code matches.
            if (action.equals("I")) {
                String groupDesc = adjustmentTypeDO.getGroupId();
                for (GeneralCodesDO generalCodesDO : adjustmentGroupList) {
                    if (generalCodesDO.getGeneralCodeId().equals(adjustmentTypeDO.getGroupId())) {
                        groupDesc = generalCodesDO.getDescription();
                        break;
                    }
                }
                authDO.setChangeDescription("Insert New Adjustment Type, Adjustment Group: " + groupDesc + ".");
            } else {
                authDO.setChangeDescription("Update Adjustment Type, Adjustment Type: " + typeId + "-" + adjustmentTypeDO.getTypeCode() + ".");
            }
            authDO.setAction(action);

            AuthorisationDAO authDAO = new AuthorisationDAO();
            authDAO.insertAuthCtlRecord(conn, authDO);
            conn.commit();


        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is the one thrown, not the original
                // SQL error.
                conn.rollback();

            } catch (SQLException e1) {
                logger.error("insertAdjType: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("insertAdjType: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }

        finally {
            if (conn != null) {
                try {
                    // A failure while closing throws from finally, which replaces any exception
                    // already on its way out.
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjType: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);

                }
            }
        }

        logger.debug("insertAdjType <exit>");

    }

    private Object[] getOracleParametersForUpdateOfAdjType(
            AdjustmentTypeDO adjustmentTypeDO, FDRUser user) {
        // update adjustment type values
        Object[] params = {
                adjustmentTypeDO.getTypeDescription(), adjustmentTypeDO.getDocAttachment(),
                adjustmentTypeDO.getAutoEscPeriod(), adjustmentTypeDO.getAutoEscFlag(), user.getUserName(),
                adjustmentTypeDO.getAdjustmentAmountColumn(), adjustmentTypeDO.getAdjustmentCurrencyColumn(), adjustmentTypeDO.getDocAttachmentGranularity(),
                adjustmentTypeDO.getDocAttachmentColumn(), adjustmentTypeDO.getAdjustmentTypeId()
        };
        return params;
    }


    private void insertAdjTypeCols(AdjustmentTypeDO adjTypeColumn, long ID, Connection conn, String typeId) throws SQLException {
        //insert selected columns into  FR_AUTH_ADJUSTMENT_TYPE_COL table
        Object[] parameters = null;

        //1. clear the value settings that do not apply to the column's value definition
        if (adjTypeColumn.getTypeColValueDefinition() != null) {
            // Only the setting that belongs to the value definition is kept: P keeps the pick
            // list, V keeps the value list, and C keeps the constant. Any other code, or none,
            // clears all three. This mutates the caller's object.
            if (adjTypeColumn.getTypeColValueDefinition().equals("P")) {
                adjTypeColumn.setTypeColConstantValue(null);
                adjTypeColumn.setTypeColValueList(null);
            } else if (adjTypeColumn.getTypeColValueDefinition().equals("V")) {
                adjTypeColumn.setTypeColConstantValue(null);
                adjTypeColumn.setTypeColPickListId(0);
            } else if (adjTypeColumn.getTypeColValueDefinition().equals("C")) {
                adjTypeColumn.setTypeColValueList(null);
                adjTypeColumn.setTypeColPickListId(0);
                if (adjTypeColumn.getColumnType().equals("DATE")) {
                    if (adjTypeColumn.getConstantDateStr() != null && !adjTypeColumn.getConstantDateStr().equals("")) {
                        // A DATE constant is stored as a dialect-specific SQL date expression, not
                        // as the raw input text.
                        adjTypeColumn.setTypeColConstantValue(constructDateString(adjTypeColumn.getConstantDateStr()));
                    }
                }
            } else {
                adjTypeColumn.setTypeColValueList(null);
                adjTypeColumn.setTypeColPickListId(0);
                adjTypeColumn.setTypeColConstantValue(null);
            }
        } else {
            adjTypeColumn.setTypeColValueList(null);
            adjTypeColumn.setTypeColPickListId(0);
            adjTypeColumn.setTypeColConstantValue(null);
        }
        //2. construct the default value if date type of column
        if (adjTypeColumn.getColumnType().equals("DATE") && adjTypeColumn.getDefaultDateType() != null) {
            // "S" makes the default the database's current time keyword. Otherwise a non-empty
            // date string is converted, and an empty one leaves the existing default as it is.
            if (adjTypeColumn.getDefaultDateType().equals("S")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    adjTypeColumn.setTypeColDefaultValue("SYSDATE");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    adjTypeColumn.setTypeColDefaultValue("CURRENT_TIMESTAMP");
                }
            } else {
                if (adjTypeColumn.getDefaultDateStr() != null && !adjTypeColumn.getDefaultDateStr().equals("")) {
                    adjTypeColumn.setTypeColDefaultValue(constructDateString(adjTypeColumn.getDefaultDateStr()));
                }
            }
        }

        //3. insert into the table
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = getOracleParametersForInsertToAdjTypeCol(adjTypeColumn, ID, typeId);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = getOracleParametersForInsertToAdjTypeCol(adjTypeColumn, ID, typeId);
        }
        logger.debug("insertAdjTypeCols parameters before copy to List:[" + Arrays.toString(parameters) + "]");

        List<Object> params = Arrays.asList(parameters);

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "INSERT INTO FR_AUTH_ADJUSTMENT_TYPE_COL (ADTCA_ADTA_AUTH_ID, ADTCA_COL_NAME, ADTCA_COL_LABEL, ADTCA_COL_OPTIONALITY, ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH, ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, ADTCA_PICK_LIST_ID, ADTCA_CONSTANT_VALUE, ADTCA_VALUE_LIST, ADCTA_VALUE_CASE, ADTCA_ORDER,ADTCA_TYPE_ID) VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15)";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_TYPE_COL_INSERT);
        }

        logger.debug("insertAdjTypeCols about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);

        logger.debug("insertAdjTypeCols <exit>");
    }

    /**
     * Returns SQL text rather than a date value, for example TO_DATE('05-12-2020','DD-MM-YYYY') on
     * Oracle. It returns null for any other dialect.
     */
    private String constructDateString(String date) {
        String stringDate = null;
        ApplicationUtils.dateToStringWithOracleFormat(ApplicationUtils.getDateNew(date));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            stringDate = "TO_DATE('"+ApplicationUtils.dateToStringWithOracleFormat(ApplicationUtils.getDateNew(date))+"','DD-MM-YYYY')";
        }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            stringDate = "cast('"+ApplicationUtils.dateToStringWithTeradataFormat(ApplicationUtils.getDateNew(date))+ "' as timestamp format '"+ "yyyy-MM-dd"+"')";
        }
        return stringDate;
    }

    private Object[] getOracleParametersForInsertToAdjTypeCol(AdjustmentTypeDO adjTypeColumn, long ID, String typeId) {
        // Order matches :1 to :15 of the column insert. A missing mandatory flag falls back to the
        // group's flag, and a pick list id of 0 means none, so it is bound as null. Value case
        // defaults to "F". A column order made only of digits is kept as its string, for example
        // "3", while "", "3a" or "-1" become the Integer 1000.
        Object[] params = {
                ID, adjTypeColumn.getColumnName(), adjTypeColumn.getColumnLabel(), adjTypeColumn.getIsMandatory() == null ? adjTypeColumn.getIsGroupMandatory() : adjTypeColumn.getIsMandatory(),
                adjTypeColumn.getTypeColHelpTxt(), adjTypeColumn.getTypeColFormat(), adjTypeColumn.getColumnSize(), adjTypeColumn.getColumnPrecision(),
                adjTypeColumn.getTypeColDefaultValue(), adjTypeColumn.getTypeColPickListId() == 0 ? null : adjTypeColumn.getTypeColPickListId(),
                adjTypeColumn.getTypeColConstantValue(), adjTypeColumn.getTypeColValueList(),
                adjTypeColumn.getTypeColValueCase() == null ? "F" : adjTypeColumn.getTypeColValueCase(),
                (adjTypeColumn.getColumnOrder().matches("^\\d+$") ? adjTypeColumn.getColumnOrder() : 1000), typeId
        };
        return params;
    }

    private Object[] getOracleParametersForInsertToAdjType(
            AdjustmentTypeDO adjustmentTypeDO, FDRUser user, String action) {
        // Parameters 11 to 13 depend on the action. The action code goes into
        // ADTA_INS_UPD_DEL_FLAG. On "I" the type id is null and the type starts active as "A";
        // otherwise the existing id and active flag are carried over.
        Object[] params = {
                adjustmentTypeDO.getGroupId(), adjustmentTypeDO.getTypeDescription(),
                adjustmentTypeDO.getDocAttachment(), adjustmentTypeDO.getAutoEscPeriod(),
                adjustmentTypeDO.getAutoEscFlag(), user.getUserName(), adjustmentTypeDO.getAdjustmentAmountColumn(), adjustmentTypeDO.getAdjustmentCurrencyColumn(), adjustmentTypeDO.getDocAttachmentGranularity(),
                adjustmentTypeDO.getDocAttachmentColumn(), action, action.equals("I") ? null : adjustmentTypeDO.getAdjustmentTypeId(), action.equals("I") ? "A" : adjustmentTypeDO.getActive(),
                adjustmentTypeDO.getTypeCode()
        };

        return params;
    }

    public List<GeneralCodesDO> getAdjustmentPickLists() {
        logger.debug("getAdjustmentPickLists <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT APL_PICK_LIST_ID, APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_PICK_LISTS);
        }
        logger.debug("getAdjustmentPickLists about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);

        logger.debug("getAdjustmentPickLists statement executed OK");

        // Null rows are skipped. The description is prefixed with the id, so id 7 with the text
        // "Regions" shows as "7 - Regions".
        for (Row adjustmentPickListRow : rows) {
            if (adjustmentPickListRow != null) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                // The id column is cast to BigDecimal, so the driver must return that column as a
                // numeric type.
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentPickListRow.get("APL_PICK_LIST_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentPickListRow.get("APL_PICK_LIST_ID")) + " - " + (String) adjustmentPickListRow.get("APL_PICK_LIST_DESC"));

                result.add(gcdo);
            }
        }
        logger.debug("getAdjustmentPickLists <exit>");
        return result;
    }

    /**
     * Builds one AdjustmentDO per column definition of the adjustment type. The list follows the
     * query order: ADTC_ORDER, then optionality descending, then column name. Null rows are
     * skipped.
     */
    public List<AdjustmentDO> getAdjustmentTypeColumnList(int typeId) {

        logger.debug("getAdjustmentTypeColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        // Both dialects bind only typeId, so the Teradata statement must take a single parameter.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            //@formatter:off
            statementSQL = "SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME, "
                    + " ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, "
                    + "ADTC_COL_LENGTH,"
                    + "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER "
                    + "FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = :1"
                    + "ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME";
            //@formatter:on
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS);
        }

        parameters = new Object[] { typeId };

        logger.debug("getAdjustmentTypeColumnList about to execute statement: ["
                + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");

        List<Row> rows = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentTypeColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows) {

            if (adjustmentTypeCols != null) {

                AdjustmentDO adjustmentDO = new AdjustmentDO();

                if ((BigDecimal)adjustmentTypeCols.get("ADTC_ORDER") != null) {
                    // An ADTC_ORDER of 1000 gives a null column order, and any other value is kept
                    // as its string form. For example, 3 becomes "3" and 1000 becomes null. When
                    // ADTC_ORDER is null, the column order is not set at all.
                    adjustmentDO.setColumnOrder((getLongString((BigDecimal)adjustmentTypeCols
                            .get("ADTC_ORDER"))).equals("1000") ? null : getLongString((BigDecimal)adjustmentTypeCols
                                    .get("ADTC_ORDER")));
                }

                adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                        .get("ADTC_COL_LABEL"));
                adjustmentDO.setColumnName((String)adjustmentTypeCols
                        .get("ADTC_COL_NAME"));
                adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                        .get("ADTC_COL_OPTIONALITY"));
                adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                        .get("ADTC_COL_HELP_TXT"));
                adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                        .get("ADTC_COL_FORMAT"));
                // Column length is optional, and when it is null the column size is left unset.
                if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {    
                    adjustmentDO
                    .setColumnSize(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_LENGTH")).intValue()));    
                }
                // intValue drops any fractional part of the stored precision.
                adjustmentDO
                        .setColumnPrecision(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_PRECISION")).intValue()));
                adjustmentDO.setTypeColDefaultValue((String)adjustmentTypeCols
                        .get("ADTC_COL_DEFAULT_VALUE"));

                // Only DATE columns with a literal default are split into day, month and year. The
                // SYSDATE and CURRENT_TIMESTAMP keywords keep their text default and get no date
                // parts. The type column format must be non-null whenever the default is
                // non-empty, because equals is called on it.
                if (!StringUtils.isEmpty(adjustmentDO.getTypeColDefaultValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")
                        && !adjustmentDO.getTypeColDefaultValue().equals("SYSDATE")
                        && !adjustmentDO.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP")) {

                    Date defaultDate = retrieveDate(adjustmentDO.getTypeColDefaultValue());
                    // When retrieveDate returns null, the three default date parts stay unset and
                    // the raw default string is still kept.
                    if (defaultDate != null) {                        
                        adjustmentDO.setDefaultDateDay(String.valueOf(ApplicationUtils
                                .getDay(defaultDate)));
                        adjustmentDO.setDefaultDateMonth(String.valueOf(ApplicationUtils
                                .getMonth(defaultDate)));
                        adjustmentDO.setDefaultDateYear(String.valueOf(ApplicationUtils
                                .getYear(defaultDate)));
                    }
                }


                // A pick list id is set only when present. A null keeps the field unset rather
                // than zero.
                if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                    adjustmentDO.setTypeColPickListId(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_PICK_LIST_ID")).intValue()));
                }
                adjustmentDO
                        .setAdjustmentValueList((String)adjustmentTypeCols
                                .get("ADTC_VALUE_LIST"));

                adjustmentDO
                        .setAdjustmentConstantValue((String)adjustmentTypeCols
                                .get("ADTC_CONSTANT_VALUE"));

                // Unlike the default value, a constant value has no keyword exclusion, so any
                // non-empty constant on a DATE column goes through retrieveDate.
                if (!StringUtils.isEmpty(adjustmentDO.getAdjustmentConstantValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")) {

                    Date constantDate = retrieveDate(adjustmentDO.getAdjustmentConstantValue());
                    if (constantDate != null) {   
                        adjustmentDO.setConstantDateStr(ApplicationUtils
                                .dateToStringWithStandardFormatNew(constantDate));
                    }
                }

                adjustmentDO.setAdjustmentValueCase((String)adjustmentTypeCols
                        .get("ADCT_VALUE_CASE"));
                adjTypeColumnList.add(adjustmentDO);
            }
        }

        logger.debug("getAdjustmentTypeColumnList <exit>");

        return adjTypeColumnList;
    }

    /**
     * The result is the same column list as the one-argument overload, minus the column whose name
     * equals headerBlobColumnName. A null or empty name keeps every column. This overload does not
     * set the column order or any derived date fields.
     */
    public List<AdjustmentDO> getAdjustmentTypeColumnList(int typeId,
            String headerBlobColumnName) {

        logger.debug("getAdjustmentTypeColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            //@formatter:off
            statementSQL = "SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME, "
                    + " ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, "
                    + "ADTC_COL_LENGTH,"
                    + "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER "
                    + "FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = :1"
                    + "ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME";
            //@formatter:on

            parameters = new Object[] { typeId };
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS);
            parameters = new Object[] { typeId };
        }

        logger.debug("getAdjustmentTypeColumnList about to execute statement: ["
                + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");

        List<Row> rows = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentTypeColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows) {

            if (adjustmentTypeCols != null) {

                // Both branches map the same fields. The only difference is whether a row is
                // filtered out by name.
                if (headerBlobColumnName == null
                        || headerBlobColumnName.equals("")) {

                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                            .get("ADTC_COL_LABEL"));
                    adjustmentDO.setColumnName((String)adjustmentTypeCols
                            .get("ADTC_COL_NAME"));
                    adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                            .get("ADTC_COL_OPTIONALITY"));
                    adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                            .get("ADTC_COL_HELP_TXT"));
                    adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                            .get("ADTC_COL_FORMAT"));

                    if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {
                        adjustmentDO.setColumnSize(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_LENGTH")).intValue()));
                    }

                    adjustmentDO.setColumnPrecision(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_PRECISION")).intValue()));

                    adjustmentDO
                            .setTypeColDefaultValue((String)adjustmentTypeCols
                                    .get("ADTC_COL_DEFAULT_VALUE"));

                    if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                        adjustmentDO.setTypeColPickListId(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_PICK_LIST_ID")).intValue()));
                    }

                    adjustmentDO
                            .setAdjustmentValueList((String)adjustmentTypeCols
                                    .get("ADTC_VALUE_LIST"));
                    adjustmentDO
                            .setAdjustmentConstantValue((String)adjustmentTypeCols
                                    .get("ADTC_CONSTANT_VALUE"));
                    adjustmentDO
                            .setAdjustmentValueCase((String)adjustmentTypeCols
                                    .get("ADCT_VALUE_CASE"));
                    adjTypeColumnList.add(adjustmentDO);

                } else if (!((String)adjustmentTypeCols.get("ADTC_COL_NAME"))
                        .equals(headerBlobColumnName)) {

                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                            .get("ADTC_COL_LABEL"));
                    adjustmentDO.setColumnName((String)adjustmentTypeCols
                            .get("ADTC_COL_NAME"));
                    adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                            .get("ADTC_COL_OPTIONALITY"));
                    adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                            .get("ADTC_COL_HELP_TXT"));
                    adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                            .get("ADTC_COL_FORMAT"));

                    if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {
                        adjustmentDO.setColumnSize(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_LENGTH")).intValue()));
                    }

                    adjustmentDO.setColumnPrecision(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_PRECISION")).intValue()));

                    adjustmentDO
                            .setTypeColDefaultValue((String)adjustmentTypeCols
                                    .get("ADTC_COL_DEFAULT_VALUE"));

                    if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                        adjustmentDO.setTypeColPickListId(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_PICK_LIST_ID")).intValue()));
                    }
                    adjustmentDO
                            .setAdjustmentValueList((String)adjustmentTypeCols
                                    .get("ADTC_VALUE_LIST"));
                    adjustmentDO
                            .setAdjustmentConstantValue((String)adjustmentTypeCols
                                    .get("ADTC_CONSTANT_VALUE"));
                    adjustmentDO
                            .setAdjustmentValueCase((String)adjustmentTypeCols
                                    .get("ADCT_VALUE_CASE"));
                    adjTypeColumnList.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustmentTypeColumnList <exit>");

        return adjTypeColumnList;
    }

    /**
     * Returns the columns of a lookup table given as "SCHEMA.TABLE". For example, "FIN.CUSTOMER"
     * binds CUSTOMER as :1 and FIN as :2. StringUtils.split drops empty tokens, so ".CUSTOMER" or
     * a name without a dot gives an empty list. Tokens after the second are ignored.
     */
    public List getLookupTableCols(String tableName) {

        logger.debug("getLookupTableCols <entry>");
        List<AdjustmentPickListDO> result = new ArrayList<AdjustmentPickListDO>();

        String[] tableArray = StringUtils.split(tableName, '.');

        if (tableArray.length > 1) {
            String statementSQL = "";
            Object[] parameters = null;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Oracle upper-cases only the table name and matches OWNER exactly, so the schema
                // part must already be in the stored case. DATE columns and rows without a
                // COLUMN_ID are left out.
                statementSQL = "SELECT COLUMN_NAME FROM ALL_TAB_COLS "
                        + "WHERE TABLE_NAME = UPPER(:1) AND OWNER = :2 AND COLUMN_ID IS NOT NULL AND DATA_TYPE != 'DATE'"
                        + "ORDER BY COLUMN_NAME";

            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata compares both the table and the database name case-insensitively and
                // keeps only the listed column types. The set of columns returned can therefore
                // differ from the Oracle branch. The name is trimmed and aliased to COLUMN_NAME so
                // that both dialects are read with the same key.
                statementSQL = prepareSQL("SELECT trim(COLUMNNAME) COLUMN_NAME FROM dbc.COLUMNS "
                        + "WHERE upper(TABLENAME) = UPPER(:1) AND upper(DATABASENAME) = upper(:2) AND COLUMNTYPE IN ('D','CV', 'CF') "
                        + "ORDER BY COLUMN_NAME");
            }

            // The order is table then schema, which must match the :1 and :2 placeholders in both
            // statements.
            parameters = new Object[] { tableArray[1], tableArray[0] };

            logger.debug("getLookupTableCols about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            List<Row> columns = findObjects(statementSQL, parameters);

            logger.debug("getLookupTableCols statement executed OK");

            for (Row lookupCols : columns) {
                if (lookupCols != null) {
                    AdjustmentPickListDO adjPickListDO = new AdjustmentPickListDO();
                    adjPickListDO.setColumnName((String)lookupCols
                            .get("COLUMN_NAME"));
                    result.add(adjPickListDO);
                }
            }
        }

        logger.debug("getLookupTableCols <exit>");

        return result;
    }

    /**
     * Inserts a pick list row on a dedicated connection with auto-commit off, so the insert is
     * committed only after saveObject returns. On SQLException the row is rolled back and the
     * failure is rethrown as SDRException. Any other exception is wrapped without an explicit
     * rollback. The connection is always closed in finally.
     */
    public void insertAdjPickList(AdjustmentPickListDO adjustmentPickListDO,
            FDRUser user) throws SDRException {

        logger.debug("insertAdjPickList <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = getOracleParametersForInsertToAdjPickList(
                        adjustmentPickListDO, user);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Both dialects bind the same six values in the same order, so the Teradata insert
                // statement must use the same placeholder order as the Oracle one.
                parameters = getOracleParametersForInsertToAdjPickList(
                        adjustmentPickListDO, user);
            }

            logger.debug("insertAdjPickList parameters before copy to List:["
                    + Arrays.toString(parameters) + "]");

            Arrays.asList(parameters);

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "INSERT INTO FR_ADJUSTMENT_PICK_LIST "
                        + "(APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_PICK_LIST_DESC, APL_ACTIVE, APL_INPUT_BY, APL_TABLE_SCHEMA) "
                        + "VALUES (UPPER(:1),:2,:3,:4,'A',:5,:6)";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_PICK_LIST_INSERT);
            }
            logger.debug("insertAdjPickList about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters)
                    + "]");

            saveObject(conn, statementSQL, parameters);

            logger.debug("insertAdjPickList <exit>");

            conn.commit();

        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is thrown and the original
                // SQLException is not logged.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("insertAdjPickList: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("insertAdjPickList: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("insertAdjPickList: ", e);
                    // An exception thrown here replaces any exception already leaving the try or
                    // catch blocks.
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("insertAdjPickList <exit>");
    }

    /**
     * Deletes the pick list with the given id on its own connection and commits. An id that
     * matches no row does not raise an error from this code. Error handling and connection closing
     * follow insertAdjPickList.
     */
    public void deleteAdjPickList(String selectedPickList) throws SDRException {

        logger.debug("deleteAdjPickList <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);

            Object[] parameters = { selectedPickList };
            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "DELETE FR_ADJUSTMENT_PICK_LIST "
                        + "WHERE APL_PICK_LIST_ID =:1 ";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL("DELETE FR_ADJUSTMENT_PICK_LIST "
                        + "WHERE APL_PICK_LIST_ID =:1 ");
            }

            logger.debug("deleteAdjPickList about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters)
                    + "]");

            saveObject(conn, statementSQL, parameters);

            logger.debug("deleteAdjPickList <exit>");

            conn.commit();

        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjPickList: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("deleteAdjPickList: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("deleteAdjPickList: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("deleteAdjPickList <exit>");
    }

    /**
     * The array order must match placeholders :1 to :6 of the insert: table name, column name,
     * column description, pick list description, user name and table schema. The user name is read
     * from user, so user must not be null.
     */
    private Object[] getOracleParametersForInsertToAdjPickList(
            AdjustmentPickListDO adjustmentPickListDO, FDRUser user) {

        //@formatter:off
        Object[] params = { adjustmentPickListDO.getTableName(),
                adjustmentPickListDO.getColumnName(),
                adjustmentPickListDO.getColumnDescription(),
                adjustmentPickListDO.getPickListDescription(),
                user.getUserName(),
                adjustmentPickListDO.getTableSchema() };
        //@formatter:on

        return params;
    }

    /**
     * Fills the passed object in place and returns that same instance. Only the first returned row
     * is used. When no row matches, the object comes back unchanged with its original fields.
     */
    public AdjustmentPickListDO getPickList(
            AdjustmentPickListDO adjustmentPickListDO) {

        logger.debug("getPickList <entry>");
        Row adjustmentPickListRow = null;
        List<Row> rows = null;

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_TABLE_SCHEMA, APL_PICK_LIST_DESC "
                    + "FROM FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = :1";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST);
        }
        // pass parameters
        Object[] parameters = { adjustmentPickListDO.getPickListId() };

        logger.debug("getPickList about to execute statement: [" + statementSQL
                + " parameters:" + Arrays.toString(parameters) + "]");

        // run the query
        rows = findObjects(statementSQL, parameters);

        logger.debug("getLogExtend statement executed OK");

        if (rows.size() > 0) {
            adjustmentPickListRow = rows.get(0);

            if (adjustmentPickListRow != null) {
                // The id is rewritten from the database value in its getLongString form, which may
                // differ in format from the id that was passed in.
                adjustmentPickListDO.setPickListId(getLongString((BigDecimal)adjustmentPickListRow
                        .get("APL_PICK_LIST_ID")));

                adjustmentPickListDO
                        .setPickListDescription((String)adjustmentPickListRow
                                .get("APL_PICK_LIST_DESC"));

                adjustmentPickListDO.setTableName((String)adjustmentPickListRow
                        .get("APL_TABLE_NAME"));

                adjustmentPickListDO
                        .setTableSchema((String)adjustmentPickListRow
                                .get("APL_TABLE_SCHEMA"));

                adjustmentPickListDO
                        .setColumnName((String)adjustmentPickListRow
                                .get("APL_COLUMN_NAME"));

                adjustmentPickListDO
                        .setColumnDescription((String)adjustmentPickListRow
                                .get("APL_COLUMN_DESC"));
            }

            logger.debug("getPickList <exit>");

            return adjustmentPickListDO;

        } else {
            return adjustmentPickListDO;
        }
    }

    /**
     * Updates the description of a pick list entry.
     *
     * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
     */
    public void updatePickList(AdjustmentPickListDO adjustmentPickListDO, FDRUser user) throws SDRException {
        logger.debug("updatePickList <entry>");
        Row adjustmentPickListRow = null;
        List<Row> rows = null;
        String statementSQL = "";
        Connection conn = DatabaseUtil.getConnection();
        try {
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "UPDATE FR_ADJUSTMENT_PICK_LIST "
                        + " SET APL_PICK_LIST_DESC =  :1 "
                        + " WHERE APL_PICK_LIST_ID =  :2 ";
            } else  if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_PICK_LIST_UPDATE);
            }
            // Order must match the placeholders: description binds :1 and the ID binds :2 in the
            // WHERE clause.
            Object[] parameters = new Object[]{
                    adjustmentPickListDO.getPickListDescription(),
                    adjustmentPickListDO.getPickListId()
            };
            logger.debug("updatePickList about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            saveObject(conn, statementSQL, parameters);
        } catch (SQLException e) {
            // If the rollback itself fails, that failure is thrown and the original SQL error is
            // not logged.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("updateCostLookupDomain: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("updateCostLookupDomain: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // As in insertAdjustment, a close failure thrown here replaces any earlier exception.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("updateCostLookupDomain: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }

            }

        }

        logger.debug("updatePickList <exit>");


    }


    /**
     * Runs batch, header, line and file inserts on one connection with auto-commit off, committing
     * only after all succeed. On an SQLException the database message is added to errors under the
     * "error.adjustment.save.constraint" key, the work is rolled back and null is returned, so
     * callers must check for null. Any other exception is rethrown wrapped in SDRException.
     */
    public Object[] insertAdjustment(AdjustmentDO adjDO, List<AdjustmentDO> adjustmentColumnList, FDRUser user, ActionErrors errors) throws Exception {
        logger.debug("insertAdjustment <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            long batchID = 0;
            long headerID = 0;
            long adjustemntID = 0;
            // A positive batch ID reuses that batch. Its line count is rewritten and its status
            // set back to 'N'. A null or non-positive ID creates a new batch.
            if (adjDO.getAdjustmentBatchId() != null && adjDO.getAdjustmentBatchId() > 0) {
                batchID = adjDO.getAdjustmentBatchId();
                updateBatch(adjDO, conn, batchID);
            } else {
                // The Oracle parameter builder serves both dialects, so the Teradata batch insert
                // must take its values in the same seven-value order.
                parameters = getOracleParametersForInsertToAdjBatch(adjDO, user);
                logger.debug("insertAdjustment: Insert Batch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
                List<Object> params = Arrays.asList(parameters);
                String statementSQL = "";
                if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    // The seven inputs bind :1 to :7 in the order built by
                    // getOracleParametersForInsertToAdjBatch: group, type, status 'N', comment,
                    // user, batch count, LPG. :8 receives the generated ADB_BATCH_ID, so
                    // reordering either side misaligns columns.
                    statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, "
                            + "ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,"
                            + "ADB_INPUT_TIME, LPG_ID) VALUES (:1,:2,:3,:4,:5,:6,SYSDATE,:7) "
                            + "RETURNING ADB_BATCH_ID INTO :8; END;";
                    logger.debug("insertAdjustment:Insert Batch about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                    batchID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
                } else  if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT;
                    logger.debug("insertAdjustment:Insert Batch about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                    // Only the first generated key is read, and it is taken as the batch ID.
                    List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADB_BATCH_ID"});
                    batchID = ObjectFormatter.getLong(IDArr.get(0));
                }

            }
            // Throws on a null group structure. The resulting NullPointerException is caught below
            // and wrapped in SDRException without a rollback.
            if (adjDO.getAdjustmentGroupStructure().equals("H")) {
                // A positive header ID rewrites the existing header, otherwise a new one is
                // inserted under batchID. A new header goes through the blob variant only when the
                // attachment granularity is exactly "H".
                if (adjDO.getAdjustmentHeaderId() != null && adjDO.getAdjustmentHeaderId() > 0) {
                    headerID = adjDO.getAdjustmentHeaderId();
                    updateHeader(adjDO, conn, headerID);
                } else {
                    // Insert the header together with its document when the attachment granularity is header
                    if (adjDO.getDocAttachmentGranularity() != null && !adjDO.getDocAttachmentGranularity().equals("")
                            && adjDO.getDocAttachmentGranularity().equals("H")) {
                        headerID = insertAdjustmentHeaderWithBlob(adjDO, user, batchID, conn);
                    } else {
                        headerID = insertAdjustmentHeader(adjDO, user, batchID, conn);
                    }
                }

            }
            // The line insert runs after the batch and header so it receives their generated IDs.
            // When the group structure is not "H", headerID is still 0 here.
            adjustemntID = insertAdjustmentLine(adjustmentColumnList, adjDO, user, batchID, headerID, conn);

            // check for blob insert condition
            Map<String, byte[]> columnBlobMap = new HashMap<String, byte[]>();
            // Only FILE_ATTACHMENT columns with a non-empty upload file name are collected. The
            // map is keyed by column name, so a repeated column name keeps only its last file.
            for (AdjustmentDO adj : adjustmentColumnList) {
                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT")) {
                    if (adj.getAdjustmentUploadFileName() != null && !adj.getAdjustmentUploadFileName().equals("")) {
                        columnBlobMap.put(adj.getColumnName(), adj.getAdjustmentFile());
                    }
                }
            }
            // Call blob insert if condition is true
            if (!columnBlobMap.isEmpty()) {
                updateAdjustmentBLOBData(conn, columnBlobMap, adjDO, adjustemntID);
            }

            // headerID is 0 when no header applies to this group structure.
            Object[] ID = new Object[]{batchID, headerID};
            logger.debug("insertAdjustment <exit>");
            conn.commit();
            return ID;

        } catch (SQLException e) {
            try {
                String error = e.getMessage();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint", error));
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("insertAdjustment: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("insertAdjustment: ", e);
            return null;

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // A close failure throws from finally, replacing the returned IDs or any exception
            // raised in the try block.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjustment: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    private Object[] getOracleParametersForInsertToAdjBatch(AdjustmentDO adjustmentDO, FDRUser user) {

        // The literal "N" is the initial ADB_BATCH_STATUS. Array position decides which
        // placeholder each value binds.
        Object[] params = {adjustmentDO.getGroupId(), adjustmentDO.getTypeId(), "N",
                adjustmentDO.getAdjustmentBatchComment(), user.getUserName(),
                adjustmentDO.getAdjustmentBatchCountLine(), adjustmentDO.getAdjustmentLpgId()};
        return params;
    }

    private Object[] getTeradataParametersForInsertToAdjBatch(AdjustmentDO adjustmentDO, FDRUser user) {

        Object[] params = new Object[]{adjustmentDO.getGroupId(), adjustmentDO.getTypeId(), "N",
                adjustmentDO.getAdjustmentBatchComment(), user.getUserName(),
                adjustmentDO.getAdjustmentBatchCountLine(), adjustmentDO.getAdjustmentLpgId()};
        return params;
    }

    public void updateBatch(AdjustmentDO adjDO, Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        // Count binds :1 (ADB_BATCH_COUNT) and the batch ID binds :2. The status is always reset
        // to 'N' by the SQL itself.
        parameters = new Object[]{adjDO.getAdjustmentBatchCountLine(), batchID};
        logger.debug("updateBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH "
                    + " SET ADB_BATCH_COUNT = :1 ,ADB_BATCH_STATUS = 'N' WHERE ADB_BATCH_ID = :2 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_UPDATE);
        }
        logger.debug("updateBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateBatch <exit>");
    }

    /**
     * Sets only the status, to "N". The Oracle form also stamps ADB_UPDATED_ON with SYSDATE.
     */
    public void updateBatch(Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        String status = "N";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{status, batchID};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{status, batchID};
        }
        logger.debug("updateBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH "
                    + " SET ADB_BATCH_STATUS =  :1 ,ADB_UPDATED_ON = SYSDATE  WHERE ADB_BATCH_ID =  :2 ";
        }
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_UPDATE_STATUS);
        }
        logger.debug("updateBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateBatch <exit>");
    }

    public void deleteBatch(AdjustmentDO adjDO, Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{batchID};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{batchID};
        }
        logger.debug("deleteBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = " DELETE FR_ADJUSTMENT_BATCH "
                    + " WHERE ADB_BATCH_ID =  :1 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_DELETE);
        }

        logger.debug("deleteBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteBatch <exit>");
    }

    /**
     * Table name, key column and headerID are concatenated into the SQL text. Only line count,
     * amount and comment are bound, as :1 to :3 in that order. Status is reset to 'N' on every
     * update.
     */
    public void updateHeader(AdjustmentDO adjDO, Connection conn, long headerID) throws SQLException {
        Object[] parameters = null;

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountLine(), adjDO.getAdjustmentHeaderCountAmount(),
                    adjDO.getAdjustmentHeaderComment()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountLine(), adjDO.getAdjustmentHeaderCountAmount(),
                    adjDO.getAdjustmentHeaderComment()};
        }
        logger.debug("updateHeader parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID);
        }
        logger.debug("updateHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);

        // The header blob column is rewritten only when a non-empty document is present. Otherwise
        // the stored document is left unchanged.
        if (adjDO.getDocAttachment() != null && !adjDO.getDocAttachment().equals("")) {
            updateAdjustmentHeaderBlobColumn(conn, adjDO, headerID);
        }
        logger.debug("updateHeader <exit>");
    }

    /**
     * Rewrites only the amount count and resets the status to 'N'. The line count and comment keep
     * their stored values.
     */
    public void updateHeaderCountAmount(AdjustmentDO adjDO, Connection conn, long headerID) throws SQLException {
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountAmount()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountAmount()};
        }
        logger.debug("updateHeader parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_STATUS ='N',  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_STATUS ='N',  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID);
        }
        logger.debug("updateHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateHeader <exit>");
    }

    public Long insertAdjustmentLine(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjDO, FDRUser user,
                                     Long batchID, Long headerID, Connection conn) throws Exception {
        logger.debug("insertAdjustmentLine <entry>");

        // DATE columns are converted before the SQL builders read the column list. Moving this
        // after them would build the statement from unconverted values.
        for (AdjustmentDO adj : adjustmentColumnList) {
            if (adj.getTypeColFormat().equals("DATE")) {
                copyDateToDO(adj);
            }
        }
        String columnSQL = "";
        String valueSQL = "";
        String statementSQL = "";
        List<Object> params = new ArrayList<Object>();
        long adjustmentID = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            columnSQL = AdjustmentsSQLUtilsOracle.createColumnSql(adjustmentColumnList,
                    adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsOracle.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user);
            // The statement ends with END; so it only parses if the column SQL opens the PL/SQL
            // block. Nothing is added to params in the Oracle branch, so the line values must
            // already be inside valueSQL, and :1 is the only bind, receiving the generated key.
            statementSQL = columnSQL + " " + valueSQL + " RETURNING " + adjDO.getAdjustmentTargetTablePK()
                    + " INTO :1; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            columnSQL = AdjustmentsSQLUtilsTeradata.createColumnSql(adjustmentColumnList,
                    adjDO.getAdjustmentTargetTable());
            // Unlike the Oracle builder, this one fills params, and the order it appends values
            // must match the placeholders in valueSQL.
            valueSQL = AdjustmentsSQLUtilsTeradata.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user,
                    params);
            statementSQL = prepareSQL(columnSQL + " " + valueSQL);
        }

        logger.debug("insertAdjustmentLine to execute statement: " + statementSQL + " parameters: ["
                + Arrays.toString(params.toArray()) + "]");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            adjustmentID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The key column name is trimmed before being passed as the generated-key column to
            // read back.
            String PkTable = adjDO.getAdjustmentTargetTablePK().trim();
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, params.toArray(), new String[]{PkTable});
            adjustmentID = ObjectFormatter.getLong(IDArr.get(0));
        }

        logger.debug("insertAdjustmentLine <exit>");
        return adjustmentID;
    }

    public Long insertAdjustmentHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID, Connection conn)
            throws SQLException {
        logger.debug("insertAdjustmentHeader <entry>");
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

            // Oracle binds seven inputs and returns the generated key into :8. The Teradata form
            // uses CURRENT_TIMESTAMP instead of SYSDATE and reads the key back by the target
            // table's primary key column name.
            parameters = getOracleParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            parameters = getTeradataParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "BEGIN INSERT INTO " + adjustmentHeader.getAdjustmentTargetTable()
                    + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, "
                    + "ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, "
                    + "ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) " + "VALUES (  :1,:2,:3,:4,:5,'N',:6,SYSDATE,:7 ) "
                    + " RETURNING " + adjustmentHeader.getAdjustmentTargetTablePK() + " INTO :8; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "INSERT INTO " + adjustmentHeader.getAdjustmentTargetTable()
                    + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, "
                    + "ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, "
                    + "ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) "
                    + "VALUES (  :1,:2,:3,:4,:5,'N',:6,CURRENT_TIMESTAMP,:7 ) ";
        }
        List<Object> params = Arrays.asList(parameters);
        logger.debug("insertAdjustmentHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");

        long headerID = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            headerID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{
                    adjustmentHeader.getAdjustmentTargetTablePK()});
            headerID = ObjectFormatter.getLong(IDArr.get(0));
        }
        logger.debug("insertAdjustmentHeader <exit>");
        return headerID;

    }

  public Long insertAdjustmentHeaderWithBlob(AdjustmentDO adjustmentHeader,
      FDRUser user, Long batchID, Connection conn) throws SQLException {
    logger.debug("insertAdjustmentHeaderWithBlob <entry>");
    Object[] parameters = null;
    String statementSQL = ""; 
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      parameters = getOracleParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      parameters = getTeradataParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
    }

    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
  	  // The insert runs inside an anonymous block so that RETURNING can hand the new key back
  	  // through the out bind :8, while :1 to :7 take the seven parameters in array order.
  	  // ADJUSTMENT_STATUS is always written as 'N', and INPUT_TIME comes from the database clock,
  	  // not the caller.
  	  statementSQL = "BEGIN INSERT INTO "
			  + adjustmentHeader.getAdjustmentTargetTable()
			  + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES "
			  + "(  :1,:2,:3,:4,:5,'N',:6,SYSDATE,:7 )  RETURNING "
			  + adjustmentHeader.getAdjustmentTargetTablePK()
			  + " INTO :8; END;";
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL("INSERT INTO "
        + adjustmentHeader.getAdjustmentTargetTable()
        + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES "
        + "(  :1,:2,:3,:4,:5,'N',:6,CURRENT_TIMESTAMP,:7 ) ");
    }
    List<Object> params = Arrays.asList(parameters);
    logger.debug("insertAdjustmentHeaderWithBlob about to execute statement: ["
            + statementSQL
            + " parameters:"
            + Arrays.toString(parameters) + "]");

    long headerID = 0;
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      headerID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Teradata returns the generated key by reading back the primary key column. Only the first
      // value is used.
      List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { adjustmentHeader.getAdjustmentTargetTablePK() });
      headerID = ObjectFormatter.getLong(IDArr.get(0));
    }
    
    // The blob is written after the insert because the row can only be located by the generated
    // key. The caller commits later, so the header row and its attachment are committed together.
    updateAdjustmentHeaderBlobColumn(conn, adjustmentHeader, headerID);
    logger.debug("insertAdjustmentHeaderWithBlob <exit>");
    return headerID;

  }

  /**
   * On Oracle the column is first reset to EMPTY_BLOB() and then selected FOR UPDATE, so saveBlobs
   * gets a writable locator for the bytes. Clearing must run first, because a null column yields
   * no locator to write through. On Teradata a single UPDATE binds the bytes as :1 and the key as
   * :2.
   */
  private void updateAdjustmentHeaderBlobColumn(Connection conn,
      AdjustmentDO adjustmentHeader, Long headerId) throws SQLException {
    logger.debug("updateAdjustmentHeaderBlobColumn <entry>");
    Object[] selectParameters = new Object[] { headerId };
    byte[][] updateParameters = new byte[][] { adjustmentHeader
        .getAdjustmentHeaderFile() };
    StringBuffer statementSQLForClearBlobs = new StringBuffer();
    StringBuffer statementSQLForUpdateBlobs = new StringBuffer();
    StringBuffer statementSQLForReadBlobs = new StringBuffer();
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    statementSQLForClearBlobs.append("UPDATE "
	        + adjustmentHeader.getAdjustmentTargetTable() + " SET "
	        + adjustmentHeader.getDocAttachmentColumn()
	        + "= EMPTY_BLOB() WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK() + " = :1");
	    statementSQLForUpdateBlobs.append("SELECT "
	        + adjustmentHeader.getDocAttachmentColumn() + " FROM "
	        + adjustmentHeader.getAdjustmentTargetTable() + " WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK()
	        + "=:1 FOR UPDATE ");
	    logger
	        .debug("updateAdjustmentHeaderBlobColumn about to execute statement: ["
	            + statementSQLForClearBlobs + " parameters:"
	            + Arrays.toString(selectParameters) + "]");
	    saveObject(conn, statementSQLForClearBlobs.toString(), selectParameters);
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    statementSQLForUpdateBlobs.append(prepareSQL("UPDATE "
	        + adjustmentHeader.getAdjustmentTargetTable() + " SET "
	        + adjustmentHeader.getDocAttachmentColumn()
	        + "= :1 WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK() + " = :2"));
    }
    logger.debug("updateAdjustmentHeaderBlobColumn about to execute statement: ["
        + statementSQLForUpdateBlobs + " parameters:"
        + Arrays.toString(selectParameters) + "]");
    saveBlobs(conn, statementSQLForUpdateBlobs.toString(), selectParameters,
        updateParameters);
    logger.debug("updateAdjustmentHeaderBlobColumn <exit>");
  }
  
  /**
   * The order must match :1 to :7 in the insert column list: comment, batch, amount count, line
   * count, type, user name, LPG id.
   */
  private Object[] getOracleParametersForInsertToAdjHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID) {
	  Object[] params = new Object[]{ adjustmentHeader.getAdjustmentHeaderComment(), 
              batchID, 
              adjustmentHeader.getAdjustmentHeaderCountAmount(), 
              adjustmentHeader.getAdjustmentHeaderCountLine(), 
              adjustmentHeader.getTypeId(), 
              user.getUserName(), 
              adjustmentHeader.getAdjustmentLpgId() };
	  
	  return params;
  }
  
  /**
   * This has the same order as the Oracle list, because both statements share one column list.
   */
  private Object[] getTeradataParametersForInsertToAdjHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID) {
	  Object[] params = new Object[]{ adjustmentHeader.getAdjustmentHeaderComment(), 
              batchID, 
              adjustmentHeader.getAdjustmentHeaderCountAmount(), 
              adjustmentHeader.getAdjustmentHeaderCountLine(), 
              adjustmentHeader.getTypeId(), 
              user.getUserName(), 
              adjustmentHeader.getAdjustmentLpgId() };
	  
	  return params;
  }
 
  /**
   * Each element is changed in place and the same list is returned. The sequence number is the
   * list position, starting at 0. A non-null column format and mandatory flag are required here,
   * since both are compared with equals.
   */
  public List<AdjustmentDO> setAllValueForAdjustment(
      List<AdjustmentDO> adjustmentColumnList) {

    for (int i = 0; i < adjustmentColumnList.size(); i++) {
      AdjustmentDO adj = adjustmentColumnList.get(i);
      adj.setSequenceNumber(Integer.toString(i));
      if (StringUtils.isNotEmpty(adj.getTypeColDefaultValue())) {

        // For a non-DATE column the default only fills an empty value and never overwrites one
        // already entered.
        if (!adj.getTypeColFormat().equals("DATE")) {
          /*
           * Getting default value from Adjustment type for example 'Y' or
           * something else
           */
          if (StringUtils.isEmpty(adj.getAdjustmentValue())) {
            String adjValue = adj.getTypeColDefaultValue();
            adj.setAdjustmentValue(adjValue);
          }
        } 
        /*
         * If default value is SYSDATE or CURRENT_TIMESTAMP the screen shows
         * the current date
         */
        else if (adj.getTypeColDefaultValue().equals("SYSDATE") || adj.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP")) { 
          adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
        } else {
        	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	          /*
	           * Default date is taken apart from its TO_DATE('DD-MM-YYYY') form
	           * and shown as dd-MMM-yyyy
	           */
	          adj.setAdjustmentValue(adj.getTypeColDefaultValue());
	          
	          // This step expects the default in the TO_DATE('DD-MM-YYYY') form. The month and
	          // year substrings reuse the first dash index of the whole string, so day and month
	          // must be the same width, as DD-MM gives. parseInt drops leading zeros, so a day of
	          // 07 is stored as "7".
	          String date = adj.getTypeColDefaultValue().replace("TO_DATE('", "").replace("','DD-MM-YYYY')", "");
	          adj.setDay(Integer.toString(Integer.parseInt(date.substring(0, date.indexOf("-")))));
	          adj.setMonth(Integer.toString(Integer.parseInt(date.substring(date.indexOf("-") + 1).substring(0,date.indexOf("-")))));
	          adj.setYear(date.substring(date.indexOf("-") + 1).substring(date.indexOf("-") + 1).trim());
	          // The getDefault* arguments are evaluated before the setter runs, so they still read
	          // the raw TO_DATE text. Only afterwards is the default replaced by its dd-MMM-yyyy
	          // form.
	          adj.setTypeColDefaultValue(ApplicationUtils.formatDate(
	              ApplicationUtils.getDate(
	                  getDefaultDay(adj.getTypeColDefaultValue()),
	                  getDefaultMonth(adj.getTypeColDefaultValue()),
	                  getDefaultYear(adj.getTypeColDefaultValue())), 
	              "dd-MMM-yyyy"));
        	}
        	else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	        	// The Teradata default is parsed by retrieveDate, and the value and the default
	        	// are both reformatted from it.
	        	Date defaultDate = retrieveDate(adj.getTypeColDefaultValue());
	        	adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
	            adj.setTypeColDefaultValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
        	}
        }
      }

      // Constants are applied after defaults, so for DATE columns the constant overrides any
      // default. Non-DATE constants leave the value unchanged here.
      if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue())) {
    	if(adj.getTypeColFormat().equals("DATE") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
	        adj.setAdjustmentValue(ApplicationUtils.formatDate(
	                ApplicationUtils.getDate(
	                    getDefaultDay(adj.getAdjustmentConstantValue()),
	                    getDefaultMonth(adj.getAdjustmentConstantValue()),
	                    getDefaultYear(adj.getAdjustmentConstantValue())), 
	                "dd-MMM-yyyy"));
        }
    	if(adj.getTypeColFormat().equals("DATE") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	        Date constatntDate = retrieveDate(adj.getAdjustmentConstantValue());
	        adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
        }
      }
      if (adj.getIsMandatory().equals("Y")) {
        adj.setColumnLabel(adj.getColumnLabel() + " * ");
      }
      // Pick-list items are built only when the list text is non-null and non-empty.
      if (adj.getAdjustmentValueList() != null && !adj.getAdjustmentValueList().equals("")) {
        adj.setAdjustmentValueListItem(
            getAdjustmentValueListItem(adj.getAdjustmentValueList()));
      }
      
    }
    return adjustmentColumnList;
  }
  
  /**
   * If several rows match, the last non-null row wins. If none match, an empty PickListDO is
   * returned with no fields set.
   */
  public PickListDO getPickListFromTable(
      int typeId){
    Object[] parameters = null;
    String statementSQL = "";
    PickListDO pickListFromTable = new PickListDO(); 
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_TABLE_SCHEMA, APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = :1";
      parameters = new Object[] { typeId };
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST);
      parameters = new Object[] { typeId };
    }
    logger.debug("getPickListFromTable about to execute statement: ["+ statementSQL+ " parameter:"+ Arrays.toString(parameters) + "]");		
                          
    List<Row> rows = findObjects(statementSQL, parameters);  
    logger.debug("getPickListFromTable statement executed OK");
    for (Row pickListRow : rows) {

	    if (pickListRow != null) {
    		pickListFromTable.setTableName((String) pickListRow.get("APL_TABLE_NAME"));
    		pickListFromTable.setColunmName((String) pickListRow.get("APL_COLUMN_NAME"));
    		pickListFromTable.setColunmDesc((String) pickListRow.get("APL_COLUMN_DESC"));
    		pickListFromTable.setTableSchema((String) pickListRow.get("APL_TABLE_SCHEMA"));
    	}
    }
    return pickListFromTable;
  }
  
  /**
   * The result is true when at least one row matches. Table, schema and column names are taken
   * from the pick list as they stand.
   */
  public boolean valueExistInPickList(PickListDO pickList, String id){
    Object[] parameters = null;
    boolean isExist = false;
    String statementSQL = "";
    PickListDO pickListFromTable = new PickListDO();
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "SELECT "+ pickList.getColunmName() +" FROM " + pickList.getTableSchema() + "."+ pickList.getTableName()+" WHERE "+pickList.getColunmName()+" = :1";
      parameters = new Object[] { id };
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    	// The Teradata query casts the column to varchar so that the string id can be compared
    	// against non-character columns.
    	statementSQL = prepareSQL("SELECT " 
                                    + pickList.getColunmName() 
                                    + " FROM " 
                                    + pickList.getTableSchema() 
                                    + "." + pickList.getTableName()
                                    + " WHERE cast( " +pickList.getColunmName()  + " as varchar (1000))"
                                    + " = :1");
    	parameters = new Object[] { id };
    }
    logger.debug("valueExistInPickList about to execute statement: ["+ statementSQL+ "]");		
                          
    List<Row> rows = findObjects(statementSQL, parameters); 
    logger.debug("valueExistInPickList statement executed OK"); 
    if(rows.isEmpty()){
    	isExist = false;
    } else{
    	isExist = true;
    }
    return isExist;
  } 
 
  /**
   * On Oracle the table id is upper-cased in the query. The statement has no binds, so parameters
   * stay null.
   */
  public List<AdjustmentTargetTablesDO> getAdjustmentTargetTables() {
    logger.debug("getAdjustmentTargetTables <entry>");
    List<AdjustmentTargetTablesDO> result = new ArrayList<AdjustmentTargetTablesDO>();
    String statementSQL = "";
    Object[] parameters = null;
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {		
      statementSQL = "SELECT UPPER(TARGET_TABLE_ID) TARGET_TABLE_ID, TARGET_TABLE_DESC, TARGET_TABLE_SCHEMA FROM GUI.T_UI_ADJUSTMENT_TARGET_TABLES";
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TARGET_TABLES_SELECT);
    }
    logger.debug("getAdjustmentTargetTables about to execute statement: ["
            + statementSQL + " parameters:" + Arrays.toString(parameters)
            + "]");
    List<Row> columns = findObjects(statementSQL, parameters);
    logger.debug("getAdjustmentTargetTables statement executed OK");
    for (Row targetTable : columns) {

      if (targetTable != null) {
    	  AdjustmentTargetTablesDO adjustmentTargetTablesDO = new AdjustmentTargetTablesDO();
	  	  adjustmentTargetTablesDO.setTableId((String) targetTable.get("TARGET_TABLE_ID"));
	  	  adjustmentTargetTablesDO.setTableDesc((String) targetTable.get("TARGET_TABLE_DESC"));
	  	  adjustmentTargetTablesDO.setTableSchema((String) targetTable.get("TARGET_TABLE_SCHEMA"));
	  	  result.add(adjustmentTargetTablesDO);
      }
    }
    logger.debug("getAdjustmentTargetTables <exit>");
    return result;
  }

  /**
   * When the filter has no assigned tables, an empty list is returned and no query runs. The SQL
   * builder appends the bind values to parameters, so their order follows the generated statement.
   */
  public List getAdjustmentsByFilteredCriteria(
      AdjustmentsDO filter, FDRUser user) {
    logger.debug("getAdjustmentsByFilteredCriteria <entry>");
    List<AdjustmentsDO> adjustments = new LinkedList<AdjustmentsDO>();
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";
    List<AdjustmentTypeDO> adjustmentTargetTables = getAdjustmentAssignedTables(filter);
    if(adjustmentTargetTables.size() > 0){
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentsSQLStatement(filter, parameters, adjustmentTargetTables, user);
	    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentsSQLStatement(filter, parameters, adjustmentTargetTables, user));
	    }
	    logger.debug("getAdjustmentsByFilteredCriteria about to execute statement: ["
	                            + statementSQL + " parameters:"
	                            + Arrays.toString(parameters.toArray()) + "]");
	    List<Row> rows = findObjects(statementSQL, parameters.toArray());
	    logger.debug("getAdjustmentsByFilteredCriteria statement executed OK");
	    if (rows.size() > 0) {
	      for (Row adjustmentRow : rows) {
		    if (adjustmentRow != null) {
		    	AdjustmentsDO adjustmentsDO = new AdjustmentsDO();
		    	adjustmentsDO.setAdjustmentTargetTable(
			            (String) adjustmentRow.get("ADJUSTMENT_TARGET_TABLE"));
		        // The numeric columns are cast to BigDecimal, so the driver must return them in
		        // that type.
		        adjustmentsDO.setAdjustmentType(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_TYPE_ID")));
		        adjustmentsDO.setAdjustmentBatchId(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_BATCH_ID")));
		        adjustmentsDO.setAdjustmentTargetId(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_TT_PRIMARY_KEY")));
		        adjustmentsDO.setAdjustmentAmount(
			            getDoubleString((BigDecimal) adjustmentRow.get("ADJUSTMENT_AMOUNT")));
		        adjustmentsDO.setAdjustmentCurrency(
			            (String) adjustmentRow.get("ADJUSTMENT_CURRENCY"));
		        adjustmentsDO.setWorkflowStatus(
			            (String) adjustmentRow.get("ADJUSTMENT_STATUS"));
		        adjustmentsDO.setInputBy(
			            (String) adjustmentRow.get("INPUT_BY"));
		        adjustmentsDO.setInputTime(
			            (Date) adjustmentRow.get("INPUT_TIME"));
		        adjustmentsDO.setAdjustmentGroup(
			            (String) adjustmentRow.get("ADJUSTMENT_GROUP"));
		        adjustmentsDO.setAdjustmentPkColumnName(
			            (String) adjustmentRow.get("ADJUSTMENT_PK_COLUMN_NAME"));
		        // A status of "D" marks the row inactive ("I"), and any other status marks it
		        // active ("A"). A null status throws here.
		        adjustmentsDO.setActive(!adjustmentsDO.getWorkflowStatus().equals("D") ? "A" : "I");
		        adjustmentsDO.setAuthBy((String) adjustmentRow.get("AUTH_BY"));
		        adjustmentsDO.setEvent_Status(
		            (String) adjustmentRow.get("EVENT_STATUS"));
		        adjustments.add(adjustmentsDO);
		      }
	      }
	    }
    }
    logger.debug("getAdjustmentsByFilteredCriteria <exit>");
    return adjustments;
  }

    //-----------------------------------------------------------------------------------------------------------------
    //  Get a list of target tables of the adjustment types, filtered by adjustment type, adjustment group
    //  or access group when one of them is given
    //-----------------------------------------------------------------------------------------------------------------
    private List<AdjustmentTypeDO> getAdjustmentAssignedTables(AdjustmentsDO f) {

        logger.debug("getAdjustmentAssignedTables <entry>");

        List<AdjustmentTypeDO> adjustmentTables = new ArrayList<>();
        String statementSQL = "";
        Object[] parameters = null;
        // A filter counts as given only when it is non-null and not empty. When several are given,
        // the type filter wins, then the group, then the access group. With none given, every type
        // of every group is returned and parameters stays null.
        if (((f.getAdjustmentGroup() != null && !f.getAdjustmentGroup().equals("")) ||
                (f.getAdjustmentType() != null && !f.getAdjustmentType().equals(""))) ||
                (f.getAccessgroupId() != null && !f.getAccessgroupId().equals(""))) {
            if (f.getAdjustmentType() != null && !f.getAdjustmentType().equals("")) {
                // Only ORACLE and TERADATA are handled; for any other dialect statementSQL stays
                // empty. Oracle text is used as written with :n placeholders, while Teradata text
                // is passed through prepareSQL first.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_TYPE_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[]{f.getAdjustmentType()};
            } else if (f.getAdjustmentGroup() != null && !f.getAdjustmentGroup().equals("")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADG_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getAdjustmentGroup()};
            } else {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_AA_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_ACCESSGROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getAccessgroupId()};
            }
        } else {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                        "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID";
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT;
                statementSQL = prepareSQL(statementSQL);
            }
        }

        logger.debug("getAdjustmentAssignedTables about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentAssignedTables statement executed OK");

        for (Row targetTable : columns) {
            if (targetTable != null) {
                AdjustmentTypeDO adjustmentTargetTablesDO = new AdjustmentTypeDO();
                adjustmentTargetTablesDO.setTableName((String) targetTable.get("ADG_TARGET_TABLE"));
                adjustmentTargetTablesDO.setTtPrimaryKeyColumn((String) targetTable.get("ADG_TT_PRIMARY_KEY_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentAmountColumn((String) targetTable.get("ADT_AMOUNT_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentCurrencyColumn((String) targetTable.get("ADT_CURRENCY_COLUMN"));
                // The id columns are cast to BigDecimal before getLongString, so a driver
                // returning another numeric type would fail here with a ClassCastException.
                adjustmentTargetTablesDO.setGroupId(getLongString((BigDecimal) targetTable.get("ADG_GROUP_ID")));
                adjustmentTargetTablesDO.setAdjustmentTypeId(getLongString((BigDecimal) targetTable.get("ADT_TYPE_ID")));
                adjustmentTables.add(adjustmentTargetTablesDO);
            }
        }

        logger.debug("getAdjustmentAssignedTables <exit>");

        return adjustmentTables;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Query a tables primary key column
    //
    // @param tableName - the name of the target table
    // @param tableSchema - the schema (owner) of the target table
    // @param errors - Struts ActionErrors that receive any error found
    // @return the name of the primary key column, or null if there is no usable one
    //-----------------------------------------------------------------------------------------------------------------
    public String getTargetTablePkColumn(String tableName, String tableSchema, ActionErrors errors) {

        logger.debug("getTargetTablePkColumn <entry>");

        String pkColumn = null;
        String statementSQL = "";

        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Because of the LEFT JOIN, an existing table with no primary key still yields one row
            // with a null COLUMN_NAME. A composite key yields one row per key column, and an
            // unknown table or owner yields no rows.
            statementSQL = "SELECT T.TABLE_NAME, A.COLUMN_NAME COLUMN_NAME, A.DATA_TYPE DATA_TYPE "
                    + "FROM ALL_TABLES T "
                    + "LEFT JOIN (SELECT CC.COLUMN_NAME, TC.DATA_TYPE, CC.OWNER, CC.TABLE_NAME "
                    + "FROM ALL_CONS_COLUMNS CC,ALL_CONSTRAINTS C,ALL_TAB_COLS TC "
                    + "WHERE CC.CONSTRAINT_NAME = C.CONSTRAINT_NAME AND C.OWNER = CC.OWNER AND C.TABLE_NAME = :1 AND C.CONSTRAINT_TYPE = 'P' AND CC.COLUMN_NAME = TC.COLUMN_NAME AND CC.TABLE_NAME = TC.TABLE_NAME AND CC.OWNER = TC.OWNER) A "
                    + "ON (T.TABLE_NAME=A.TABLE_NAME AND T.OWNER = A.OWNER) "
                    + "WHERE T.TABLE_NAME = :2 AND T.OWNER = :3";
            // The table name is bound twice, first as :1 for the constraint filter inside the
            // joined subquery and then as :2 for the outer ALL_TABLES filter, with the owner last
            // as :3. The array order must follow the placeholders.
            parameters = new Object[] {tableName,tableName, tableSchema};
        } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
            // This query uses an inner join, so a table without matching index rows yields no rows
            // at all. Table and database names are compared in upper case here, while the Oracle
            // query matches them exactly as given.
            statementSQL = "SELECT upper(i.TableName) TABLE_NAME, trim(i.ColumnName) COLUMN_NAME, trim(c.ColumnType) DATA_TYPE FROM dbc.indices i "
                + "inner join dbc.COLUMNS c on (i.databaseName=c.databaseName and i.tableName=c.tableName and  i.columnName=c.columnName) "
                + "WHERE upper(i.TableName) = UPPER(:1) AND upper(i.DatabaseName) = upper(:2) AND i.indexType = 'K' ";
            statementSQL = prepareSQL(statementSQL);
            parameters = new Object[] {tableName, tableSchema};
        }

        logger.debug("getTargetTablePkColumn about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getTargetTablePkColumn statement executed OK");

        String pkDataType="";
        // A single key column of the accepted type is returned. Any other result adds one error
        // under "adjustment.group.table.name" and returns null. When the table is not found on
        // Oracle, no row comes back and null is returned without any error being added.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (columns != null && columns.size() == 1 && columns.get(0).get("COLUMN_NAME") != null) {
                pkDataType = (String)columns.get(0).get("DATA_TYPE");
                // the program logic requires the data type and the name of the column to be DATA_TYPE and COLUMN_NAME respectively. Do not change!!!
                if (!pkDataType.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.primary.key.not.number"));
                } else {
                    pkColumn = (String)columns.get(0).get("COLUMN_NAME");
                }
            } else if (columns != null && columns.size() == 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.no.primary.key"));
            } else if (columns != null && columns.size() > 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.complex.primary.key"));
            }
        } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
            if (columns != null && columns.size() == 1 && columns.get(0).get("COLUMN_NAME") != null) {
                pkDataType = (String)columns.get(0).get("DATA_TYPE");
                // Only a column whose trimmed ColumnType equals "D" is accepted; every other type
                // is reported with the not-a-number error.
                if (!pkDataType.equals("D")) {
                    errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.primary.key.not.number"));
                } else {
                    pkColumn = (String)columns.get(0).get("COLUMN_NAME");
                }
            } else if (columns != null && columns.size() == 0) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.no.primary.key"));
            } else if (columns != null && columns.size() > 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.complex.primary.key"));
            }
        }

        logger.debug("getTargetTablePkColumn <exit>");
        return pkColumn;
    }

    //------------------------------------------------------------------------------------------------------------------
    //
    //  This method returns a List of aggregrated adjustments in the system filtered on the criteria given in the
    //  adjustment summary object passed
    //
    //------------------------------------------------------------------------------------------------------------------
    public List getAdjustmentSummaryByFilteredCriteria(AdjustmentSummaryDO filter, FDRUser user) {

        logger.debug("getAdjustmentSummaryByFilteredCriteria <entry>");

        List<AdjustmentSummaryDO> adjustments = new LinkedList<>();

        List<Object> parameters = new LinkedList<>();

        String statementSQL = "";

        List<AdjustmentTypeDO> adjustmentTargetTables = getAdjustmentSummaryAssignedTables(filter);

        // When no adjustment type matches the filter, no statement is built or run and an empty
        // list is returned.
        if (adjustmentTargetTables.size() > 0) {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentSummarySQLStatement(filter, parameters, adjustmentTargetTables, user);
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                // This asks for one row more than FDRBaseActionForm.maxRows, e.g. maxRows 500
                // gives TOP 501, so a result longer than the limit can be told apart from one that
                // fills it exactly. The Oracle branch applies no such limit here.
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
                statementSQL = "SELECT  TOP "+maxRowNo;
                // The builder output is appended straight after "SELECT  TOP n", so it must begin
                // with the select list and not with its own SELECT. Only the builder text goes
                // through prepareSQL. The builder also fills parameters, whose order must match
                // the placeholders it writes.
                statementSQL=statementSQL+prepareSQL( AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentSummarySQLStatement(filter, parameters, adjustmentTargetTables, user));
            }

            logger.debug("getAdjustmentsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
            List<Row> rows = findObjects(statementSQL, parameters.toArray());
            logger.debug("getAdjustmentSummaryByFilteredCriteria statement executed OK");

            if (rows.size() > 0) {
                // Null rows are skipped. Each remaining row becomes one summary entry, with the
                // count read as BigDecimal.
                for (Row adjustmentRow : rows) {
                    if (adjustmentRow != null) {
                        AdjustmentSummaryDO adjustmentSummaaryDO = new AdjustmentSummaryDO();
                        adjustmentSummaaryDO.setTypeDescription((String) adjustmentRow.get("ADJUSTMENT_TYPE_DESC"));
                        adjustmentSummaaryDO.setTypeCode((String) adjustmentRow.get("ADJUSTMENT_TYPE_CODE"));
                        adjustmentSummaaryDO.setGroupDescription((String) adjustmentRow.get("ADJUSTMENT_GROUP_DESC"));
                        adjustmentSummaaryDO.setStatus((String) adjustmentRow.get("ADJUSTMENT_STATUS"));
                        adjustmentSummaaryDO.setCount(getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_COUNT")));
                        adjustments.add(adjustmentSummaaryDO);
                    }
                }
            }
        }

        logger.debug("getAdjustmentSummaryByFilteredCriteria <exit>");
        return adjustments;
    }

    //------------------------------------------------------------------------------------------------------------------
    //  This method returns a list of tables used for summary queries, taking into account any table filtering requirements
    //------------------------------------------------------------------------------------------------------------------
    private List<AdjustmentTypeDO> getAdjustmentSummaryAssignedTables(AdjustmentSummaryDO f) {

        logger.debug("getAdjustmentSummaryAssignedTables <entry>");

        List<AdjustmentTypeDO> adjustmentTables = new ArrayList<>();
        String statementSQL = "";

        Object[] parameters = null;
        // Only the type and group filters apply here. The type wins when both are given, and with
        // neither, every type of every group is returned with null parameters.
        if (((f.getGroupId() != null && !f.getGroupId().equals("")) ||
                (f.getTypeId() != null && !f.getTypeId().equals("")))) {
            if (f.getTypeId() != null && !f.getTypeId().equals("")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_TYPE_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[]{f.getTypeId()};
            } else {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADG_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getGroupId()};
            }
        } else {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                        "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID";
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT;
                statementSQL = prepareSQL(statementSQL);
            }
        }

        logger.debug("getAdjustmentSummaryAssignedTables about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentSummaryAssignedTables statement executed OK");

        for (Row targetTable : columns) {
            if (targetTable != null) {
                // Unlike getAdjustmentAssignedTables, this also maps the type and group
                // descriptions and the type code, and it leaves the primary key column unset.
                AdjustmentTypeDO adjustmentTargetTablesDO = new AdjustmentTypeDO();
                adjustmentTargetTablesDO.setTableName((String) targetTable.get("ADG_TARGET_TABLE"));
                adjustmentTargetTablesDO.setAdjustmentAmountColumn((String) targetTable.get("ADT_AMOUNT_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentCurrencyColumn((String) targetTable.get("ADT_CURRENCY_COLUMN"));
                adjustmentTargetTablesDO.setTypeDescription((String)targetTable.get("ADT_TYPE_DESC"));
                adjustmentTargetTablesDO.setTypeCode((String)targetTable.get("ADT_TYPE_CODE"));
                adjustmentTargetTablesDO.setGroupDescription((String)targetTable.get("ADG_GROUP_DESC"));
                adjustmentTargetTablesDO.setGroupId(getLongString((BigDecimal)targetTable.get("ADG_GROUP_ID")));
                adjustmentTargetTablesDO.setAdjustmentTypeId(getLongString((BigDecimal)targetTable.get("ADT_TYPE_ID")));
                adjustmentTables.add(adjustmentTargetTablesDO);
            }
        }

        logger.debug("getAdjustmentSummaryAssignedTables <exit>");

        return adjustmentTables;
    }

    //------------------------------------------------------------------------------------------------------------------
    //
    //  This method sets the authorisation status, the authorising user and the authorisation time for a specified
    //  Adjustment Group in the FR_ADJUSTMENT_GROUP table
    //
    //-----------------------------------------------------------------------------------------------------------------
    public void authorizeRejectAdjGroup(String groupId, FDRUser user, String action) throws SDRException {

        logger.debug("authorizeRejectAdjGroup <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            // Auto-commit is turned off so the update is committed or rolled back explicitly
            // below.
            conn.setAutoCommit(false);

            Object[] parameters = null;

            // Only ORACLE binds parameters and runs the update; on other dialects the method
            // commits without changing anything.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The order matches :1 to :3. The user name becomes ADG_AUTH_BY, the action is
                // stored as ADG_AUTH_STATUS, and the group id selects the row.
                parameters = new Object[]{user.getUserName(), action, groupId};
            }

            logger.debug("authorizeRejectAdjGroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // ADG_AUTH_TIME comes from the database clock through SYSDATE, not from the
                // application server.
                statementSQL = "UPDATE FR_ADJUSTMENT_GROUP SET ADG_AUTH_BY = :1, ADG_AUTH_STATUS = :2, ADG_AUTH_TIME = SYSDATE WHERE ADG_GROUP_ID = :3";
            }

            logger.debug("authorizeRejectAdjGroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                saveObject(conn, statementSQL, parameters);
            }

            conn.commit();
        } catch (SQLException exception) {
            // If the rollback itself fails, that failure is logged and thrown, and the original
            // exception is neither logged nor kept as the cause.
            try {
                conn.rollback();
            } catch (SQLException e) {
                logger.error("authorizeRejectAdjGroup: ", e);
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            }
            logger.error("authorizeRejectAdjGroup: ", exception);
            throw new SDRException("Unable to execute SQL statement", exception);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    // An SDRException thrown from here replaces any exception already leaving the
                    // try block.
                    conn.close();
                } catch (SQLException e) {
                    logger.error("authorizeRejectAdjGroup: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("authorizeRejectAdjGroup <exit>");
    }

    public List<GeneralCodesDO> getAdjustmentValueListItem(String filter) {
        logger.debug("getAdjustmentValueListItem <entry>");
        List<GeneralCodesDO> result = new ArrayList();
        if (filter.length() > 0) {
            GeneralCodesDO generalCode = new GeneralCodesDO();
            String[] paramSemiColon = filter.split(";");

            for(int i = 0; paramSemiColon.length > i; ++i) {
                generalCode = new GeneralCodesDO();
                String tmp = paramSemiColon[i];
                if (tmp.substring(0, 1).equals("-")) {
                    String subTmp = tmp.substring(1, tmp.length());
                    if (subTmp.indexOf("-") != -1) {
                        String value = subTmp.substring(0, subTmp.indexOf("-"));
                        String desc = subTmp.substring(subTmp.indexOf("-") + 1);
                        generalCode.setGeneralCodeId("-" + value);
                        generalCode.setDescription("-" + value + " - " + desc);
                    } else {
                        generalCode.setGeneralCodeId(tmp);
                        generalCode.setDescription(tmp);
                    }

                    result.add(generalCode);
                } else {
                    if (tmp.indexOf("-") != -1) {
                        String value = tmp.substring(0, tmp.indexOf("-"));
                        String desc = tmp.substring(tmp.indexOf("-") + 1);
                        generalCode.setGeneralCodeId(value);
                        generalCode.setDescription(value + " - " + desc);
                    } else {
                        generalCode.setGeneralCodeId(tmp);
                        generalCode.setDescription(tmp);
                    }

                    result.add(generalCode);
                }
            }
        }

        return result;
    }

    public void authorizeRejectAdjType(String typeId, FDRUser user, String action) throws SDRException {
        logger.debug("authorizeRejectAdjType <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = new Object[]{user.getUserName(), action, typeId};
            }

            logger.debug("authorizeRejectAdjType parameters before copy to List:[" + Arrays.toString(parameters) + "]");
            String statementSQL = "";
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AUTH_BY = :1, ADT_AUTH_STATUS = :2, ADT_AUTH_TIME = SYSDATE WHERE ADT_TYPE_ID = :3";
            }

            logger.debug("authorizeRejectAdjType about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                this.saveObject(conn, statementSQL, parameters);
            }

            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("authorizeRejectAdjType: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("authorizeRejectAdjType: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("authorizeRejectAdjType: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("authorizeRejectAdjType <exit>");
    }

    public boolean authorizeRejectAdjustment(String[] adjIdtypeIdTtNameAuthStatus, FDRUser user, String action) throws SDRException {
        logger.debug("authorizeRejectAdjustment <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            boolean canAuthorise = true;
            String typeId = adjIdtypeIdTtNameAuthStatus[0];
            String targetPkId = adjIdtypeIdTtNameAuthStatus[1];
            String targetTableName = adjIdtypeIdTtNameAuthStatus[2];
            String targetPkColumnName = adjIdtypeIdTtNameAuthStatus[3];
            String amount = adjIdtypeIdTtNameAuthStatus[5];
            String maxAmountStr = this.getAdjustmentMaxAuthorizeAmountSqlStatement(targetTableName, typeId, user);
            if (maxAmountStr == null || maxAmountStr.trim().isEmpty()) {
                canAuthorise = true;
            } else {
                Double maxAmount = Double.valueOf(maxAmountStr.trim());
                canAuthorise = amount == null || amount.equals("") || Double.valueOf(amount.trim()) <= maxAmount;
                if (!canAuthorise) {
                    return false;
                }
            }

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // the statement's five markers: AUTH_STATUS, AUTH_BY, ADJUSTMENT_STATUS, key, type
                parameters = new Object[]{action, user.getUserName(), action, targetPkId, typeId};
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                parameters = new Object[]{user.getUserName(), action, targetPkId, typeId};
            }

            logger.debug("authorizeRejectAdjustment parameters before copy to List:[" + Arrays.toString(parameters) + "]");
            String statementSQL = "";
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentAuthorizeRejectSqlStatement(targetTableName, targetPkColumnName);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = AdjustmentsSQLUtilsTeradata.getAdjustmentAuthorizeRejectSqlStatement(targetTableName, targetPkColumnName);
                statementSQL = this.prepareSQL(statementSQL);
            }

            logger.debug("authorizeRejectAdjustment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                this.saveObject(statementSQL, parameters);
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("authorizeRejectAdjustment: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("authorizeRejectAdjustment: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("authorizeRejectAdjustment: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("authorizeRejectAdjustment <exit>");
        return true;
    }

    public AdjustmentTypeDO getAdjustmentType(int typeId) {
        logger.debug("getAdjustmentType <entry>");
        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentTypeDO result = new AdjustmentTypeDO();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, ADT_TYPE_DESC, ADT_VALID_FROM, ADT_VALID_TO, ADT_AUTH_TIME, ADT_DOC_ATTACH_FLAG, ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ADT_ACTIVE, ADT_AMOUNT_LIMIT_FIELD, ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ADT_DOC_ATTACH_GRANULARITY, ADT_DOC_ATTACH_COLUMN, ADG_FLAT_HIER_FLAG, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE FROM FR_ADJUSTMENT_TYPE adt JOIN FR_ADJUSTMENT_GROUP ON (ADT_GROUP_ID = ADG_GROUP_ID) LEFT JOIN gui.T_UI_ADJUSTMENT_ACCESSGROUP aa ON (adt.ADT_AA_GROUP_ID = aa.AA_GROUP_ID) WHERE ADT_TYPE_ID = :1 ";
            parameters = new Object[]{typeId};
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE);
            parameters = new Object[]{typeId};
        }

        logger.debug("getAdjustmentType about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentType statement executed OK");
        Iterator rowIterator = rows.iterator();

        while(rowIterator.hasNext()) {
            Row adjustmentTypeRow = (Row)rowIterator.next();
            if (adjustmentTypeRow != null) {
                result.setAdjustmentTypeId(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_TYPE_ID")));
                result.setGroupId(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_GROUP_ID")));
                result.setTypeDescription((String)adjustmentTypeRow.get("ADT_TYPE_DESC"));
                result.setAuthTime((Date)adjustmentTypeRow.get("ADT_AUTH_TIME"));
                result.setDocAttachment((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_FLAG"));
                result.setAutoEscPeriod(((BigDecimal)adjustmentTypeRow.get("ADT_AUTO_ESCAL_PERIOD")).intValue());
                result.setAutoEscFlag((String)adjustmentTypeRow.get("ADT_AUTO_ESCAL_FLAG"));
                result.setActive((String)adjustmentTypeRow.get("ADT_ACTIVE"));
                result.setOriginalActive((String)adjustmentTypeRow.get("ADT_ACTIVE"));
                result.setAmountLimitField(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_AMOUNT_LIMIT_FIELD")));
                result.setAdjustmentAmountColumn((String)adjustmentTypeRow.get("ADT_AMOUNT_COLUMN"));
                result.setAdjustmentCurrencyColumn((String)adjustmentTypeRow.get("ADT_CURRENCY_COLUMN"));
                result.setDocAttachmentGranularity((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_GRANULARITY"));
                result.setDocAttachmentColumn((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_COLUMN"));
                result.setGroupStructure((String)adjustmentTypeRow.get("ADG_FLAT_HIER_FLAG"));
                result.setTypeCode((String)adjustmentTypeRow.get("ADT_TYPE_CODE"));
            }
        }

        logger.debug("getAdjustmentType <exit>");
        return result;
    }

    public List getAdjustment(AdjustmentDO filter, Long batchID, int typeId) throws SQLException {
        logger.debug("getAdjustment <entry>");
        List<AdjustmentDO> adjustments = new LinkedList();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentHeaderSQLStatement(filter, batchID, typeId);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL = statementSQL + this.prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentHeaderSQLStatement(filter, batchID, typeId));
        }

        logger.debug("getAdjustment about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL);
        logger.debug("getAdjustment statement executed OK");
        if (rows.size() > 0) {
            Iterator rowIterator = rows.iterator();

            while(rowIterator.hasNext()) {
                Row adjustmentRow = (Row)rowIterator.next();
                if (adjustmentRow != null) {
                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    if (adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountAmount((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT"));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountLine(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT")));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_ID") != null) {
                        adjustmentDO.setAdjustmentHeaderId(Long.parseLong(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_ID"))));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_FILE") != null) {
                        adjustmentDO.setAdjustmentHeaderFile((byte[])adjustmentRow.get("ADJUSTMENT_HEADER_FILE"));
                    }

                    adjustmentDO.setAdjustmentHeaderComment((String)adjustmentRow.get("ADJUSTMENT_HEADER_COMMENT"));
                    adjustmentDO.setAdjustmentAmountColumn(GenericDAO.getDoubleString((BigDecimal)adjustmentRow.get("ADJUSTMENT_AMOUNT")));
                    adjustmentDO.setAdjustmentId(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK")));
                    adjustmentDO.setAdjustmentCurrencyColumn((String)adjustmentRow.get("ADJUSTMENT_CURRENCY"));
                    adjustmentDO.setAdjustmentStatus(this.getAdjustmentStatus(filter, batchID, (String)adjustmentRow.get("ADJUSTMENT_STATUS"), GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK"))));
                    adjustmentDO.setAdjustmentInputBy((String)adjustmentRow.get("INPUT_BY"));
                    adjustments.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustment <exit>");
        return adjustments;
    }

    public List getAdjustment(AdjustmentDO filter, Long batchID) throws SQLException {
        logger.debug("getAdjustment <entry>");
        List<AdjustmentDO> adjustments = new LinkedList();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentHeaderSQLStatement(filter, batchID);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL = statementSQL + this.prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentHeaderSQLStatement(filter, batchID));
        }

        logger.debug("getAdjustment about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL);
        logger.debug("getAdjustment statement executed OK");
        if (rows.size() > 0) {
            Iterator rowIterator = rows.iterator();

            while(rowIterator.hasNext()) {
                Row adjustmentRow = (Row)rowIterator.next();
                if (adjustmentRow != null) {
                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    if (adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountAmount((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT"));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountLine(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT")));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_ID") != null) {
                        adjustmentDO.setAdjustmentHeaderId(Long.parseLong(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_ID"))));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_FILE") != null) {
                        adjustmentDO.setAdjustmentHeaderFile((byte[])adjustmentRow.get("ADJUSTMENT_HEADER_FILE"));
                    }

                    adjustmentDO.setAdjustmentHeaderComment((String)adjustmentRow.get("ADJUSTMENT_HEADER_COMMENT"));
                    adjustmentDO.setAdjustmentAmountColumn(GenericDAO.getDoubleString((BigDecimal)adjustmentRow.get("ADJUSTMENT_AMOUNT")));
                    adjustmentDO.setAdjustmentId(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK")));
                    adjustmentDO.setAdjustmentCurrencyColumn((String)adjustmentRow.get("ADJUSTMENT_CURRENCY"));
                    adjustmentDO.setAdjustmentStatus(this.getAdjustmentStatus(filter, batchID, (String)adjustmentRow.get("ADJUSTMENT_STATUS"), GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK"))));
                    adjustmentDO.setAdjustmentInputBy((String)adjustmentRow.get("INPUT_BY"));
                    adjustments.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustment <exit>");
        return adjustments;
    }

    public void deleteAdjustmentLines(LinkedList<AdjustmentDO> adjustmentDeleteList, AdjustmentDO adjustmentDO) throws SDRException {
        logger.debug("deleteAdjustmentLines <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            BigDecimal amount = BigDecimal.ZERO;
            int countLine = 0;
            // fails early if the header line count is not a number
            Integer.parseInt(adjustmentDO.getAdjustmentHeaderCountLine());
            if (adjustmentDeleteList.size() > 0) {
                for(Iterator deleteIterator = adjustmentDeleteList.iterator(); deleteIterator.hasNext(); ++countLine) {
                    AdjustmentDO adjDelete = (AdjustmentDO)deleteIterator.next();
                    this.deleteAdjustmentLine(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable(), adjustmentDO.getAdjustmentTargetTablePK());
                    BigDecimal deleteValue = new BigDecimal(adjDelete.getAdjustmentAmountColumn());
                    amount = amount.add(deleteValue);
                }
            }

            adjustmentDO.setAdjustmentHeaderCountLine(Integer.toString(Integer.parseInt(adjustmentDO.getAdjustmentHeaderCountLine()) - countLine));
            adjustmentDO.setAdjustmentHeaderCountAmount(adjustmentDO.getAdjustmentHeaderCountAmount().add(amount.negate()));
            adjustmentDO.setAdjustmentBatchCountLine(Long.toString(Long.parseLong(adjustmentDO.getAdjustmentBatchCountLine()) - (long)countLine));
            if (adjustmentDO.getAdjustmentGroupStructure().equals("H")) {
                this.updateHeader(adjustmentDO, conn, adjustmentDO.getAdjustmentHeaderId());
            }

            this.updateBatch(adjustmentDO, conn, adjustmentDO.getAdjustmentBatchId().longValue());
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjustmentLines: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("deleteAdjustmentLines: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteAdjustmentLines: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("deleteAdjustmentLines <exit>");
    }

    /**
     * 
     * Delete Adjustment Line
     * 
     * @throws SQLException
     */
    private void deleteAdjustmentLine(Connection conn, AdjustmentDO adjDelete, String table, String pkTable) throws SQLException
    {

        logger.debug("deleteAdjustmentLine <entry>");

        // the id is bound as a parameter rather than concatenated into the statement
        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE " + pkTable + "= :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE " + pkTable + "= :1");
        }

        logger.debug("deleteAdjustmentLine about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentLine <exit>");

    }

    public void deleteAdjustmentHeaders(LinkedList<AdjustmentDO> adjustmentDeleteHeaderList, AdjustmentDO adjustmentDO) throws SDRException
    {
        logger.debug("deleteAdjustmentHeader <entry>");

        Connection conn = DatabaseUtil.getConnection();
        try
        {
            conn.setAutoCommit(false);

            Double amountHeader = 0.0;
            int countLine = 0;

            if (adjustmentDeleteHeaderList.size() > 0)
            {
                for (AdjustmentDO adjDelete : adjustmentDeleteHeaderList)
                {
                    deleteAdjustmentHederLines(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable());
                    deleteAdjustmentHeder(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable(), adjustmentDO.getAdjustmentTargetTablePK());
                    countLine = countLine + Integer.parseInt(adjDelete.getAdjustmentHeaderCountLine());
                }

            }

            adjustmentDO.setAdjustmentBatchCountLine(Long.toString((Long.parseLong(adjustmentDO.getAdjustmentBatchCountLine()) - countLine)));

            updateBatch(adjustmentDO, conn, adjustmentDO.getAdjustmentBatchId());
            conn.commit();

        } catch (SQLException e)
        {
            //database error. Attempt rollback at database level.

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("deleteAdjustmentHeader: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("deleteAdjustmentHeader: ", e);

            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {
            //other error. Throw exception error.

            logger.error("Unexpected error", e);

            throw new SDRException("Unexpected error", e);

        } finally
        {

            if (conn != null)
            {
                try
                {
                    //release connection.

                    conn.close();

                } catch (SQLException e1)
                {
                    logger.error("deleteAdjustmentHeader: ", e1);

                    throw new SDRException("Unable to execute SQL statement", e1);

                }

            }

        }

        logger.debug("deleteAdjustmentHeader <exit>");

    }

    private void deleteAdjustmentHederLines(Connection conn, AdjustmentDO adjDelete, String table) throws SQLException
    {

        logger.debug("deleteAdjustmentHederLine <entry>");

        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE ADJUSTMENT_HEADER_ID = :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE ADJUSTMENT_HEADER_ID = :1");
        }

        logger.debug("deleteAdjustmentHederLine about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentHederLine <exit>");

    }

    private void deleteAdjustmentHeder(Connection conn, AdjustmentDO adjDelete, String table, String pkTable) throws SQLException
    {

        logger.debug("deleteAdjustmentHeder <entry>");

        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE " + pkTable + "= :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE " + pkTable + "= :1");
        }

        logger.debug("deleteAdjustmentHeder about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentHeder <exit>");

    }

    public List<AdjustmentDO> getAdjustmentItem(ArrayList columName, ArrayList columBlobNames, ArrayList columnDateNames, ArrayList columnDecimalNames, String adjId, String tablePK, String tableName)
    {

        logger.debug("getAdjustmentItem <entry>");

        List<AdjustmentDO> adjListItem = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentItemSQL(columName, adjId, tablePK, tableName);
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentItemSQL(columName, adjId, tablePK, tableName));
        }

        logger.debug("getAdjustmentItem about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentItem statement executed OK");

        if (rows != null)
        {

            for (Row r : rows)
            {

                for (String columnName : r.keySet())
                {

                    AdjustmentDO adj = new AdjustmentDO();
                    Object value = r.get(columnName);
                    adj.setColumnName(columnName);

                    if (columnDateNames.contains(columnName))
                    {
                        adj.setAdjustmentDateValue(value == null ? null : (Date) value);
                    } else if (columBlobNames.contains(columnName))
                    {
                        adj.setAdjustmentFile((value == null ? null : (byte[]) value));
                    } else if (columnDecimalNames.contains(columnName)) 
                    {
                        if (value != null) 
                        {
                            adj.setAdjustmentValue(showBigDecimalTeradata(value.toString()));
                        }
                        else
                        {
                        	adj.setAdjustmentValue((value == null ? null : value.toString()));
                            
                        }
                    } 
                    else
                    {
                        adj.setAdjustmentValue((value == null ? null : value.toString()));

                    }

                    adjListItem.add(adj);

                }

            }

        }

        logger.debug("getAdjustmentItem <exit>");

        return adjListItem;

    }

    public Object[] updateAdjustmentItem(AdjustmentDO adjDO, List<AdjustmentDO> adjustmentColumnList, FDRUser user) throws SDRException
    {
        logger.debug("uptedeAdjustmentItem <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try
        {

            conn.setAutoCommit(false);
            Object[] parameters = null;
            long batchID = adjDO.getAdjustmentBatchId();
            long headerID = 0;

            if (adjDO.getAdjustmentGroupStructure().equals("H"))
            {

                if (adjDO.getAdjustmentHeaderId() != null && adjDO.getAdjustmentHeaderId() > 0)
                {

                    headerID = adjDO.getAdjustmentHeaderId();

                    updateHeaderCountAmount(adjDO, conn, headerID);
                }

            }

            updateAdjustmentLine(adjustmentColumnList, adjDO, user, batchID, headerID, conn);

            Map<String, byte[]> columnBlobMap = new HashMap<String, byte[]>();
            List<String> emptyBlobColumn = new ArrayList<String>();

            for (AdjustmentDO adj : adjustmentColumnList)
            {

                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT") && (adj.getAdjustmentUploadFileName() != null && !adj.getAdjustmentUploadFileName().equals("")))
                {

                    columnBlobMap.put(adj.getColumnName(), adj.getAdjustmentFile());

                }

                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT") && (adj.getAdjustmentUploadFileName() != null && adj.getAdjustmentUploadFileName().equals("")))
                {

                    emptyBlobColumn.add(adj.getColumnName());

                }

            }

            if (!columnBlobMap.isEmpty())
            {
                updateAdjustmentBLOBData(conn, columnBlobMap, adjDO, Long.parseLong(adjDO.getAdjustmentId()));

            }

            if (!emptyBlobColumn.isEmpty())
            {

                updateAdjustmentEmptyBLOBData(conn, emptyBlobColumn, adjDO, Long.parseLong(adjDO.getAdjustmentId()));

            }

            updateBatch(conn, batchID);

            Object[] ID =
            { batchID, headerID };

            logger.debug("uptedeAdjustmentItem <exit>");
            conn.commit();
            return ID;

        } catch (SQLException e)
        {

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("uptedeAdjustmentItem: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("uptedeAdjustmentItem: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {

            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally
        {

            if (conn != null)
            {

                try
                {
                    conn.close();

                } catch (SQLException e1)
                {
                    logger.error("uptedeAdjustmentItem: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);

                }

            }

        }

    }

    public void updateAdjustmentLine(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjustemnt, FDRUser user, Long batchID, Long headerID, Connection conn) throws SDRException
    {

        logger.debug("updateAdjustmentLine <entry>");

        try
        {

            Object[] parameters = null;
            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statementSQL = AdjustmentsSQLUtilsOracle.createSQLStetmentForUpdateAdjustemItem(adjustmentColumnList, adjustemnt);
            }

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.createSQLStetmentForUpdateAdjustemItem(adjustmentColumnList, adjustemnt));
            }

            logger.debug("updateAdjustmentLine to execute statement: " + statementSQL);
            saveObject(conn, statementSQL, parameters);
            logger.debug("updateAdjustmentLine <exit>");

        } catch (SQLException e)
        {

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("updateAdjustmentLine: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("updateAdjustmentLine: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {

            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        }

        logger.debug("updateAdjustmentLine <exit>");

    }

    private void updateAdjustmentBLOBData(Connection conn, Map<String, byte[]> columnBlob, AdjustmentDO adj, Long adjID) throws SQLException
    {

        logger.debug("updateAdjustmentBLOBData <entry>");

        byte[][] uploadedFileContents = null;
        String[] uploadedFileNames = null;
        Object[] selectParameters =
        { adjID };
        String statementSQLForUpdateBlobs = "";
        String statementSQLForClearBlobs = "";
        uploadedFileContents = new byte[columnBlob.keySet().size()][];
        uploadedFileNames = new String[columnBlob.keySet().size()];
        Iterator<String> blobColumns = columnBlob.keySet().iterator();
        int i = 0;

        while (blobColumns.hasNext())
        {

            String name = blobColumns.next();
            uploadedFileNames[i] = name;
            uploadedFileContents[i] = columnBlob.get(name);
            i++;

        }

        statementSQLForClearBlobs = "";
        statementSQLForUpdateBlobs = "";
        String columnList = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int j = 0; uploadedFileNames.length > j; j++)
            {

                String columnName = uploadedFileNames[j];

                if (j == uploadedFileNames.length - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB()";
                    columnList = columnList + columnName;
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB(),";
                    columnList = columnList + columnName + ",";
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + " WHERE " + adj.getAdjustmentTargetTablePK() + " = :1";

            statementSQLForUpdateBlobs = "SELECT " + columnList + " FROM " + adj.getAdjustmentTargetTable() + " WHERE " + adj.getAdjustmentTargetTablePK() + "=:1 FOR UPDATE ";

            logger.debug("updateAdjustmentBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
            saveObject(conn, statementSQLForClearBlobs, selectParameters);

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQLForClearBlobs = "";
            statementSQLForUpdateBlobs = "";

            statementSQLForUpdateBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int j = 0; uploadedFileNames.length > j; j++)
            {

                String columnName = uploadedFileNames[j];

                if (j == uploadedFileNames.length - 1)
                {
                    statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(columnName + "= :" + String.valueOf(j + 1) + " ");
                } else
                {
                    statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(columnName + "= :" + String.valueOf(j + 1) + ", ");
                }

            }

            statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(" WHERE " + adj.getAdjustmentTargetTablePK() + "= :" + String.valueOf(uploadedFileNames.length + 1) + " ");

        }

        logger.debug("updateAdjustmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
        saveBlobs(conn, statementSQLForUpdateBlobs, selectParameters, uploadedFileContents);

        logger.debug("updateAdjustmentBLOBData <exit>");

    }

    private void updateAdjustmentEmptyBLOBData(Connection conn, List columnBlob, AdjustmentDO adj, Long adjID) throws SQLException
    {

        logger.debug("updateAdjustmentEmptyBLOBData <entry>");

        Object[] selectParameters =
        { adjID };
        String statementSQLForClearBlobs = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int i = 0; i < columnBlob.size(); i++)
            {

                String columnName = (String) columnBlob.get(i);

                if (i == columnBlob.size() - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB()";
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB(),";
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + " WHERE " + adj.getAdjustmentTargetTablePK() + " = :1";

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int i = 0; i < columnBlob.size(); i++)
            {

                String columnName = (String) columnBlob.get(i);

                if (i == columnBlob.size() - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(columnName + "= NULL ");
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(columnName + "= NULL, ");
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(" WHERE " + adj.getAdjustmentTargetTablePK() + "= :" + String.valueOf(columnBlob.size() + 1) + " ");

        }

        logger.debug("updateAdjustmentEmptyBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
        saveObject(conn, statementSQLForClearBlobs, selectParameters);

    }

    public List<GeneralCodesDO> getAdjustmentLpgId()
    {

        logger.debug("getAdjustmentLpgId <entry>");

        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT LPG_ID, GP_LPG_NAME FROM FR_GLOBAL_PARAMETER ORDER BY LPG_ID";
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_LPG_ID);
        }

        logger.debug("getAdjustmentLpgId about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getAdjustmentLpgId statement executed OK");

        for (Row adjustmentLpgRow : rows)
        {
            if (adjustmentLpgRow != null)
            {

                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentLpgRow.get("LPG_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentLpgRow.get("LPG_ID")) + " - " + (String) adjustmentLpgRow.get("GP_LPG_NAME"));
                result.add(gcdo);

            }

        }

        logger.debug("getAdjustmentLpgId <exit>");

        return result;

    }

    public List<AdjustmentAccessgroupsDO> getAdjustmentAccessgroupsByFilteredCriteria(AdjustmentAccessgroupsDO filter)
    {

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria <entry>");

        List<AdjustmentAccessgroupsDO> adjustmentAccessgroups = new LinkedList<AdjustmentAccessgroupsDO>();
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentAccessgroupsSQLStatement(filter, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentAccessgroupsSQLStatement(filter, parameters));
        }

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria statement executed OK");

        if (rows.size() > 0)
        {

            AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = null;

            for (Row adjustmentAccessgroupsRow : rows)
            {

                adjustmentAccessgroupsDO = processAdjustmentAccessgroupsRow(adjustmentAccessgroupsRow);
                adjustmentAccessgroups.add(adjustmentAccessgroupsDO);

            }

        }

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria <exit>");
        return adjustmentAccessgroups;
    }

	/**
	 * Method formats the result set data returned from the adjustment accessgroups query into the
	 * JavaBean which holds the data for the accessgroup, so that it can be easily accessed 
	 * by the presentation layer. 
	 * @param adjustmentAccessgroupsRow Result set row.
	 * @return AdjustmentAccessgroupsDO object
	 */
	private AdjustmentAccessgroupsDO processAdjustmentAccessgroupsRow(Row adjustmentAccessgroupsRow) {
		logger.debug("processAdjustmentAccessgroupsRow <entry>");
		AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = new AdjustmentAccessgroupsDO();

		if (adjustmentAccessgroupsRow != null) {
			adjustmentAccessgroupsDO.setAccessgroupId(getLongString((BigDecimal) adjustmentAccessgroupsRow.get("AA_GROUP_ID")));
			adjustmentAccessgroupsDO.setAccessgroupName((String) adjustmentAccessgroupsRow.get("AA_GROUP_NAME"));
			adjustmentAccessgroupsDO.setInputBy((String) adjustmentAccessgroupsRow.get("AA_INPUT_BY"));
			adjustmentAccessgroupsDO.setMaxAdjAmountAuthorise(getDoubleString((BigDecimal) adjustmentAccessgroupsRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));
			adjustmentAccessgroupsDO.setSelfAuthorise((String) adjustmentAccessgroupsRow.get("AA_SELF_AUTHORISE"));
			adjustmentAccessgroupsDO.setContainsTypes(getLongString((BigDecimal) adjustmentAccessgroupsRow.get("COUNT_TYPES")));
		}
		logger.debug("processAdjustmentAccessgroupsRow <exit>");
		return adjustmentAccessgroupsDO;
	}

	
	

	/**
	 * This method authorises or rejects an adjustment accessgroup.
	 * 
	 * @param groupId id of the accessgroup
	 * @param user User object containing information about the current user.
	 * @param action authorisation status to set
	 * @throws SDRException 
	 */
	public void authorizeRejectAdjAccessgroup (
			String groupId,
			FDRUser user,
			String action
			) throws SDRException {

		logger.debug("authorizeRejectAdjAccessgroup <entry>");		

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);

			String statementSQL;

			Object[] parameters = null;

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The order must match the placeholders :1 (auth by), :2 (status) and :3 (group
				// id) in the UPDATE below.
				parameters = new Object[] {user.getUserName(),action,groupId};
			}

			logger.debug("authorizeRejectAdjAccessgroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");

			statementSQL = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// ADG_AUTH_TIME comes from the database clock through SYSDATE, not from the
				// application server.
				statementSQL = "UPDATE FR_ADJUSTMENT_GROUP SET ADG_AUTH_BY = :1, ADG_AUTH_STATUS = :2, ADG_AUTH_TIME = SYSDATE WHERE ADG_GROUP_ID = :3";
			}

			logger.debug("authorizeRejectAdjAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				saveObject(conn, statementSQL, parameters);
			}
			// Under any dialect other than Oracle no statement runs, and this commit ends an empty
			// transaction.
			conn.commit();

		} catch (SQLException e) {
			// If the rollback itself fails, its exception is the one wrapped and thrown, and the
			// original SQLException is not logged.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("authorizeRejectAdjAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("authorizeRejectAdjAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				// An SDRException thrown here replaces any exception already leaving the try or
				// catch blocks.
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("authorizeRejectAdjAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("authorizeRejectAdjAccessgroup <exit>");

	}


	

	/**
	 * Updates the selected accessgroup record in the T_UI_ADJUSTMENT_ACCESSGROUP
	 * table
	 * @param adjustmentAccessgroupDO contains information about the accessgroup to change
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void updateAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {

		logger.debug("updateAccessgroup <entry>");
		// This method does not switch off auto-commit, so the update is committed as soon as
		// saveObject runs it.
		Row adjustmentAccessgroupRow = null;
		List <Row> rows = null;
		String statementSQL = "";

		Connection conn = DatabaseUtil.getConnection();

		try {

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = "UPDATE gui.T_UI_ADJUSTMENT_ACCESSGROUP "
					+"SET AA_GROUP_NAME = :1 "
					+",AA_MAX_ADJ_AMOUNT_AUTHORISE = :2 "
					+",AA_MAX_AUTH_VALID_FROM = :3 "
					+",AA_MAX_AUTH_VALID_TO = :4"
					+",AA_SELF_AUTHORISE = :5"
					+"WHERE AA_GROUP_ID =  :6 ";
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {     
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_UPDATE);
			}

			// The order must match :1 to :6 in the Oracle statement: name, amount, valid from,
			// valid to, self authorise, then id last for the WHERE clause. The Teradata statement
			// is bound with the same array, so it must expect the same order.
			Object[] parameters = {
					adjustmentAccessgroupDO.getAccessgroupName(),
					adjustmentAccessgroupDO.getMaxAdjAmountAuthorise(),
					adjustmentAccessgroupDO.getMaxAuthValidFrom(),
					adjustmentAccessgroupDO.getMaxAuthValidTo(),
					adjustmentAccessgroupDO.getSelfAuthorise(),
					adjustmentAccessgroupDO.getAccessgroupId()
			};

			logger.debug("updateAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

			saveObject(conn, statementSQL, parameters);

		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updateAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("updateAccessgroup <exit>");
	}


	/**
	 * Gets information about the given accessgroup.
	 * @param adjustmentAccessgroupDO contains information about the accessgroup to be found
	 * @return AdjustmentAccessgroupDO object
	 */		
	public AdjustmentAccessgroupDO getAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO) {
		logger.debug("getAccessgroup <entry>");
		Row adjustmentAccessgroupRow = null;
		List <Row> rows = null;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "" +
			"SELECT "+
			"AA_GROUP_ID, "+
			"AA_GROUP_NAME, "+
			"AA_MAX_ADJ_AMOUNT_AUTHORISE, "+
			"AA_MAX_AUTH_VALID_FROM, "+
			"AA_MAX_AUTH_VALID_TO, "+
			"AA_SELF_AUTHORISE, "+
			"AA_INPUT_BY "+
			"FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP "+
			"WHERE AA_GROUP_ID = :1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The limit is one more than FDRBaseActionForm.maxRows. For example, maxRows 100 gives
			// "SELECT  TOP 101" followed by the prepared statement text.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			statementSQL = "SELECT  TOP "+ maxRowNo;
			statementSQL = statementSQL+ prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP);
		}

		Object[] parameters = {adjustmentAccessgroupDO.getAccessgroupId()};
		logger.debug("getAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		rows = findObjects(statementSQL, parameters);
		logger.debug("getAccessgroup statement executed OK");	


		// Only the first row is read. When nothing matches, the DO passed in is returned
		// unchanged, so the return value alone does not show whether the group was found.
		if (rows.size() > 0){
			adjustmentAccessgroupRow = rows.get(0);
			if (adjustmentAccessgroupRow != null) {
				// The id read back from the row overwrites the lookup id on the same DO.
				adjustmentAccessgroupDO.setAccessgroupId(getLongString((BigDecimal) adjustmentAccessgroupRow.get("AA_GROUP_ID")));
				adjustmentAccessgroupDO.setAccessgroupName((String) adjustmentAccessgroupRow.get("AA_GROUP_NAME"));
				adjustmentAccessgroupDO.setMaxAdjAmountAuthorise(getDoubleString((BigDecimal) adjustmentAccessgroupRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));
				adjustmentAccessgroupDO.setMaxAuthValidFrom((Date) adjustmentAccessgroupRow.get("AA_MAX_AUTH_VALID_FROM"));
				adjustmentAccessgroupDO.setMaxAuthValidTo((Date) adjustmentAccessgroupRow.get("AA_MAX_AUTH_VALID_TO"));
				adjustmentAccessgroupDO.setSelfAuthorise((String) adjustmentAccessgroupRow.get("AA_SELF_AUTHORISE"));
			}
			logger.debug("getAccessgroup <exit>");	
	        return adjustmentAccessgroupDO;	
		} else {
			return adjustmentAccessgroupDO;
		}

	}

	/**
	 * Adds the specified accessgroup record to the T_UI_ADJUSTMENT_ACCESSGROUP
	 * table and grants the current user all privileges on it
	 * @param adjustmentAccessgroupDO the accessgroup to be added
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void insertAdjAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {
		logger.debug("insertAdjAccessgroup <entry>");

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);
			
			Object[] parameters = null;

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				
				BigDecimal maxAdjAmountAuthorise = null;
				// A null or empty amount is stored as SQL NULL. Text such as "1500.50" becomes
				// BigDecimal 1500.50. Non-numeric text throws NumberFormatException, which reaches
				// the generic Exception handler rather than the SQLException one.
				if ((adjustmentAccessgroupDO.getMaxAdjAmountAuthorise() != null) && (!adjustmentAccessgroupDO.getMaxAdjAmountAuthorise().equals(""))) maxAdjAmountAuthorise = new BigDecimal(adjustmentAccessgroupDO.getMaxAdjAmountAuthorise());
				
				parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId(), adjustmentAccessgroupDO.getAccessgroupName(), maxAdjAmountAuthorise,
						adjustmentAccessgroupDO.getMaxAuthValidFrom(),
						adjustmentAccessgroupDO.getMaxAuthValidTo(),
						adjustmentAccessgroupDO.getSelfAuthorise(),
						user.getUserName()
				};
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				
				BigDecimal maxAdjAmountAuthorise = null;
				if ((adjustmentAccessgroupDO.getMaxAdjAmountAuthorise() != null) && (!adjustmentAccessgroupDO.getMaxAdjAmountAuthorise().equals(""))) maxAdjAmountAuthorise = new BigDecimal(adjustmentAccessgroupDO.getMaxAdjAmountAuthorise());
				
				
				parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId(), adjustmentAccessgroupDO.getAccessgroupName(), maxAdjAmountAuthorise,
						adjustmentAccessgroupDO.getMaxAuthValidFrom(),
						adjustmentAccessgroupDO.getMaxAuthValidTo(),
						adjustmentAccessgroupDO.getSelfAuthorise(),
						user.getUserName()
				};
				
			}
			
			logger.debug("insertAdjAccessgroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			
			String statementSQL = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = "BEGIN INSERT INTO gui.T_UI_ADJUSTMENT_ACCESSGROUP "+
				"(AA_GROUP_ID "+
				",AA_GROUP_NAME "+
				",AA_MAX_ADJ_AMOUNT_AUTHORISE "+
				",AA_MAX_AUTH_VALID_FROM "+
				",AA_MAX_AUTH_VALID_TO "+
				",AA_SELF_AUTHORISE "+
				",AA_INPUT_BY "+
				") VALUES (:1,:2,:3,:4,:5,:6,:7) RETURNING AA_GROUP_ID INTO :8; END;";
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_INSERT);
			}
			logger.debug("insertAdjAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

			// parameters is set only for the Oracle and Teradata dialects. Under any other dialect
			// it is still null here, so parameters.length throws a NullPointerException, which the
			// generic handler wraps as "Unexpected error".
			List<Object> params = new ArrayList<Object>(parameters.length);
			for (Object o : parameters) {
				params.add(o);
			}
			// ID stays 0 only if neither dialect branch assigns it.
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The PL/SQL block's RETURNING clause binds the generated AA_GROUP_ID to :8. The
				// seven-element params list fills :1 to :7 only.
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				
				// The AA_GROUP_ID is an identity column, we need to read the new ID out of the DB.
				
			  	List<Object> IDArr= insertObjectWithRead(conn, statementSQL, parameters, new String[] { "AA_GROUP_ID" });	
	  			// Only the first value read back is used, and it is taken as the new AA_GROUP_ID.
	  			ID = ObjectFormatter.getLong(IDArr.get(0));		
				
	  		}
			
			// The generated id replaces whatever id the caller put on the DO. The caller sees the
			// new id after return, and the privilege inserts below use it.
			String accessgroupId = Long.toString(ID);
			adjustmentAccessgroupDO.setAccessgroupId(accessgroupId);

			// The seven privilege rows for the creating user share conn and its open transaction.
			// A failure in any of them rolls back the group insert as well.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				String userId = getLongString(new BigDecimal(user.getUserId()));
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VIEW", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "CREATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EDIT", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "DELETE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VALIDATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "AUTHORISE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EXECUTE", conn);
 			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String userId = Long.toString(user.getUserId());
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VIEW", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "CREATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EDIT", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "DELETE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VALIDATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "AUTHORISE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EXECUTE", conn);
			}
			conn.commit();
			logger.debug("insertAdjAccessgroup <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("insertAdjAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("insertAdjAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("insertAdjAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("insertAdjAccessgroup <exit>");
	}


	
	

	/**
	 * Method deletes a number of Adjustment Accessgroups from the
	 * T_UI_ADJUSTMENT_ACCESSGROUP table
	 * @param adjustmentAccessgroupsDO contains a list of AdjustmentAccessgroupsDO which
	 * contains information about the accessgroups to be deleted
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void deleteAdjustmentAccessgroups(List <AdjustmentAccessgroupsDO> adjustmentAccessgroupsDO, FDRUser user) throws SDRException {

		logger.debug("deleteAdjustmentAccessgroups <entry>");

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);

			// loop through all accessgroups to be deleted
			for (AdjustmentAccessgroupsDO adjustmentAccessgroupDO : adjustmentAccessgroupsDO) {

				Object[] parameters = null;						

				// firstly delete any associated records in the T_UI_USER_ADJUSTMENT_PRIVILEGE table
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				}


				logger.debug("deleteAdjustmentAccessgroups parameters before copy to List:[" + Arrays.toString(parameters) + "]");

				// Arrays.asList wraps the same array; the statements below are bound from
				// parameters directly.
				List<Object> params = Arrays.asList(parameters);
				String statementSQL = "";

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					statementSQL = "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_aa_group_id = :1";
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_DELETE_ALL_PRIVILEGES);
				}
				logger.debug("deleteAdjustmentAccessgroups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
				saveObject(conn, statementSQL, parameters);

				// now delete the accessgroup itself from the T_UI_ADJUSTMENT_ACCESSGROUP table
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				}

				logger.debug("deleteAdjustmentAccessgroups parameters before copy to List:[" + Arrays.toString(parameters) + "]");
				params = Arrays.asList(parameters);
				statementSQL = "";

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// The statement holds a single placeholder, bound to the one-element
					// parameters array.
					statementSQL = "DELETE gui.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_ID =  :2 ";
				} 
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {	
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_DELETE);
				}
				logger.debug("deleteAdjustmentAccessgroups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
				saveObject(conn, statementSQL, parameters);
			}
			logger.debug("deleteAdjustmentAccessgroups <exit>");
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteAdjustmentAccessgroups: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteAdjustmentAccessgroups: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteAdjustmentAccessgroups: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteAdjustmentAccessgroups <exit>");
	}

	/**
	 * Retrieves the list of accessgroups
	 * @return
	 */
	public List<AdjustmentAccessgroupDO> getAccessgroups(){
		logger.debug("getAccessgroups <entry>");
		
		List<AdjustmentAccessgroupDO> result = new ArrayList<AdjustmentAccessgroupDO>();
		String statementSQL = "";
		Object[] parameters = null;
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, AA_SELF_AUTHORISE, AA_INPUT_BY FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP ORDER BY AA_GROUP_ID ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT  TOP "+maxRowNo;
			statementSQL = statementSQL + AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS_ORDERED;
		}
		
		logger.debug("getAccessgroups about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAccessgroups statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();

				adjustmentAccessgroupDO.setAccessgroupId(getLongString((BigDecimal)accessgroup.get("AA_GROUP_ID")));
				adjustmentAccessgroupDO.setAccessgroupName((String)accessgroup.get("AA_GROUP_NAME"));
				result.add(adjustmentAccessgroupDO);
			}
		}
		
		logger.debug("getAccessgroups <exit>");
		return result;
	}

	/**
	 * Insert a single privilege row into DB
	 * @param accessgroupId
	 * @param userId
	 * @param privilege
	 * @param conn
	 * @throws SDRException
	 * @throws SQLException
	 */
	private void insertAdjAccessgroupPrivileges(String accessgroupId, String userId, String privilege, Connection conn)
		throws SDRException, SQLException {

		logger.debug("insertAdjAccessgroupPrivileges <entry>");
		String statementSQL = "";
		Object[] parameters = null;

		parameters = new Object[] { userId, accessgroupId,
				privilege, userId, accessgroupId, privilege };
		statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
				ADJUSTMENT_ACCESSGROUP_INSERT_PRIVILEGES);
		
		logger.debug("insertAdjAccessgroupPrivileges about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		saveObject(conn, statementSQL, parameters);

		logger.debug("insertAdjAccessgroupPrivileges statement executed OK");
		
		logger.debug("insertAdjAccessgroupPrivileges <exit>");
	}



	/**
	 * Delete a single privilege row from DB
	 * @param accessgroupId
	 * @param userId
	 * @param privilege
	 * @param conn
	 * @throws SDRException
	 * @throws SQLException
	 */
	private void deleteAdjAccessgroupPrivileges(String accessgroupId, String userId, String privilege, Connection conn)
			throws SDRException, SQLException {

		logger.debug("deleteAdjAccessgroupPrivileges <entry>");
		String statementSQL = "";
		Object[] parameters = null;
		
		parameters = new Object[] {userId, accessgroupId, privilege};
		statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
				ADJUSTMENT_ACCESSGROUP_DELETE_PRIVILEGES);
		
		logger.debug("deleteAdjAccessgroupPrivileges about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");

		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteAdjAccessgroupPrivileges statement executed OK");
		
		logger.debug("deleteAdjAccessgroupPrivileges <exit>");
	}

	/**
	 * Retrieves the active adjustment types not assigned to any accessgroup
	 * @return
	 */
	public List<AdjustmentTypeDO> getAllAdjustmentTypes(){
		logger.debug("getAllAdjustmentTypes <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";
		Object[] parameters = null;
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' AND ADT_AA_GROUP_ID IS NULL ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_NULL_AA_GROUP);
		}
		
		logger.debug("getAllAdjustmentTypes about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllAdjustmentTypes statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getAllAdjustmentTypes <exit>");
		return result;
	}
	
	/**
	 * Retrieves the active adjustment types assigned to the given accessgroup
	 * @param accessgroupId
	 * @return
	 */
	public List<AdjustmentTypeDO> getItsAdjustmentTypes(String accessgroupId){
		logger.debug("getItsAdjustmentTypes <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";
		Object[] parameters = new Object[] {accessgroupId};
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' AND ADT_AA_GROUP_ID = :1 ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_BY_AA_GROUP);
		}
		
		logger.debug("getItsAdjustmentTypes about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getItsAdjustmentTypes statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getItsAdjustmentTypes <exit>");
		return result;
	}

	public void setAdjustmentTypeToAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) 
		throws SDRException{
		logger.debug("setAdjustmentTypeToAccessgroup <entry>");
		
		String statementSQL = "";
		Connection conn = DatabaseUtil.getConnection();

		try{
			// detach all selected AdjustmentTypes from their AccessGroup (set to NULL)
			if( !adjustmentAccessgroupDO.getSelectedAllAdjustmentTypesEmpty() ){
				
				if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
					statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AA_GROUP_ID = :1 ";
				}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
							ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL);
				}
				
				Object[] parameters = new Object[] { null };
				
				statementSQL = statementSQL + " WHERE ADT_TYPE_ID IN (" + toIdList(adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes()) + ")";
				
				logger.debug("setAdjustmentTypeToAccessgroup about to execute statement: [" 
						+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
				
				saveObject(conn, statementSQL, parameters);
				
				logger.debug("setAdjustmentTypeToAccessgroup statement executed OK");
			}
			
			// attach all selected to the given AccessGroup
			if( !adjustmentAccessgroupDO.getSelectedItsAdjustmentTypesEmpty() ){
					
				if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
					statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AA_GROUP_ID = :1 ";
				}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
							ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL);
				}
				
				Object[] parameters = new Object[] { adjustmentAccessgroupDO.getAccessgroupId() };
				
				statementSQL = statementSQL + " WHERE ADT_TYPE_ID IN (" + toIdList(adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes()) + ")";
				
				logger.debug("setAdjustmentTypeToAccessgroup about to execute statement: [" 
						+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
				
				saveObject(conn, statementSQL, parameters);
				
				logger.debug("setAdjustmentTypeToAccessgroup statement executed OK");
			}
		}
		catch (SQLException e) {
			try {
				conn.rollback();
			}catch (SQLException e1) {
				logger.error("setAdjustmentTypeToAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement",e1);
			}
			logger.error("setAdjustmentTypeToAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement",e);
		}
		
		catch (Exception e) {
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error", e);
		}finally {
			if (conn != null) {
				try {
					conn.close();
				}catch (SQLException e1) {
					logger.error("setAdjustmentTypeToAccessgroup: ", e1);
					throw new SDRException("Unable to execute SQL statement",e1);
				}
			}
		}
		
		logger.debug("setAdjustmentTypeToAccessgroup <exit>");
	}
	

	public List<AdjustmentTypeDO> getAllSelectedAdjustmentTypeToAccessgroup( AdjustmentAccessgroupDO adjustmentAccessgroupDO){
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' ";
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+toIdList(adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes())+")";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String adjustmentTypes = handleNullForTeradataDecimal(toIdList(adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes()), ",");
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES;
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+adjustmentTypes+")";
		}
		
		Object[] parameters = null;
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup <exit>");
		return result;
	}

	
	public List<AdjustmentTypeDO> getItsSelectedAdjustmentTypeToAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO){
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";

		Object[] parameters = new Object[] {};
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' ";
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+toIdList(adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes())+")";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String selectedItsAdjustmentTypes = handleNullForTeradataDecimal(toIdList(adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes()), ",");
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES;
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+ selectedItsAdjustmentTypes +")";
		}
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup <exit>");
		return result;
	}

	public List<UserPrivilegeDO> getAllUsers() {
		logger.debug("getAllUsers <entry>");
		List<UserPrivilegeDO> result = new ArrayList<UserPrivilegeDO>();
		String statementSQL = "";
		Object[] parameters = new Object[] {};
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = AdjustmentsSQLUtilsOracle.ADJUSTMENT_ACCESSGROUP_SELECT_USERS;
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_SELECT_USERS);
		}
		
		logger.debug("getAllUsers about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllUsers statement executed OK");
		
		for(Row accessgroup: columns){
			if( accessgroup!=null ){
				UserPrivilegeDO userPrivilegeDO = new UserPrivilegeDO();

				userPrivilegeDO.setUserId(getLongString((BigDecimal)accessgroup.get("MTU_ID")));
				userPrivilegeDO.setUserName((String)accessgroup.get("MTU_NAME"));
				
				result.add(userPrivilegeDO);
			}
		}
		
		logger.debug("getAllUsers <exit>");
		return result;
	}

   public List<UserPrivilegeDO> getAdjustmentAccessgroupUsers(AdjustmentAccessgroupDO adjustmentAccessgroupDO) {
      logger.debug("getAdjustmentAccessgroupUsers <entry>");
      List<UserPrivilegeDO> result = new ArrayList<>();
      String statementSQL = "";
      Object[] parameters = new Object[]{adjustmentAccessgroupDO.getAccessgroupId()};
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         // Lists every user, not only members of the group. Each privilege has its own left join,
         // so a flag is 1 exactly when a row for that user, group and privilege exists. The group
         // id is bound once as :1 and copied onto every user row so all seven joins can use it.
         statementSQL = "select t0.mtu_id ,t0.mtu_name ,case when t1.uap_privilege is null then 0 else 1 end VIEW_ ,case when t2.uap_privilege is null then 0 else 1 end CREATE_ ,case when t3.uap_privilege is null then 0 else 1 end EDIT_ ,case when t4.uap_privilege is null then 0 else 1 end DELETE_ ,case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ ,case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ ,case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ from (select :1 group_id, t_users.* from gui.UIV_USERS t_users) t0 left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = 'VIEW' and t0.mtu_id = t1.uap_user_id and t0.group_id=t1.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = 'CREATE' and t0.mtu_id = t2.uap_user_id and t0.group_id=t2.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = 'EDIT' and t0.mtu_id = t3.uap_user_id and t0.group_id=t3.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = 'DELETE' and t0.mtu_id = t4.uap_user_id and t0.group_id=t4.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = 'VALIDATE' and t0.mtu_id = t5.uap_user_id and t0.group_id=t5.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = 'AUTHORISE' and t0.mtu_id = t6.uap_user_id and t0.group_id=t6.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = 'EXECUTE' and t0.mtu_id = t8.uap_user_id and t0.group_id=t8.uap_aa_group_id order by 1,2";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_SELECT_USERS_PRIVILEGES);
      }

      logger.debug("getAdjustmentAccessgroupUsers about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      List<Row> columns = this.findObjects(statementSQL, parameters);
      logger.debug("getAdjustmentAccessgroupUsers statement executed OK");
      Iterator rows = columns.iterator();

      while(rows.hasNext()) {
         Row accessgroup = (Row)rows.next();
         if (accessgroup != null) {
            UserPrivilegeDO userPrivilegeDO = new UserPrivilegeDO();
            // Values are read by their upper-case column aliases, and a flag is true only when its
            // text is exactly "1".
            userPrivilegeDO.setUserId(accessgroup.get("MTU_ID").toString());
            userPrivilegeDO.setUserName(accessgroup.get("MTU_NAME").toString());
            userPrivilegeDO.setView(accessgroup.get("VIEW_").toString().equals("1"));
            userPrivilegeDO.setCreate(accessgroup.get("CREATE_").toString().equals("1"));
            userPrivilegeDO.setEdit(accessgroup.get("EDIT_").toString().equals("1"));
            userPrivilegeDO.setDelete(accessgroup.get("DELETE_").toString().equals("1"));
            userPrivilegeDO.setValidate(accessgroup.get("VALIDATE_").toString().equals("1"));
            userPrivilegeDO.setAuthorise(accessgroup.get("AUTHORISE_").toString().equals("1"));
            userPrivilegeDO.setExecute(accessgroup.get("EXECUTE_").toString().equals("1"));
            result.add(userPrivilegeDO);
         }
      }

      logger.debug("getAllUsers <exit>");
      return result;
   }

   /**
    * Saves the privilege flags of every listed user except the caller in a single transaction. A
    * SQL failure rolls back all users and is rethrown as SDRException. The connection is closed on
    * every path.
    */
   public void updateUserAdjustmentAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {
      logger.debug("updateUserAdjustmentAccessgroup <entry>");
      Connection conn = DatabaseUtil.getConnection();

      try {
         conn.setAutoCommit(false);
         Iterator adjAccessgroupUsers;
         UserPrivilegeDO userPrivilegeDO;
         if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The caller's id is rendered the way each dialect formats ids so it can match the
            // user ids in the list. If the formats differ, the caller's own entry is not skipped.
            String userId = this.getLongString(new BigDecimal(user.getUserId()));
            adjAccessgroupUsers = adjustmentAccessgroupDO.getAdjustmentAccessgroupUsers().iterator();

            // Neither outer loop ever repeats. The labelled break when the iterator runs out is
            // the only normal exit, and the do-while skips every entry whose id equals the
            // caller's.
            oracleUsers:
            while(true) {
               while(true) {
                  // the current user's own privileges are never changed here
                  do {
                     if (!adjAccessgroupUsers.hasNext()) {
                        break oracleUsers;
                     }

                     userPrivilegeDO = (UserPrivilegeDO)adjAccessgroupUsers.next();
                  } while(userId.equals(userPrivilegeDO.getUserId()));

                  // Each of the seven privileges is either inserted or deleted, so the flags in
                  // the list entry replace what is stored for that user and group.
                  if (userPrivilegeDO.isView()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  }

                  if (userPrivilegeDO.isCreate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  }

                  if (userPrivilegeDO.isEdit()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  }

                  if (userPrivilegeDO.isDelete()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  }

                  if (userPrivilegeDO.isValidate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  }

                  if (userPrivilegeDO.isAuthorise()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  }

                  if (userPrivilegeDO.isExecute()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  }
               }
            }
         } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String userId = Long.toString(user.getUserId());
            adjAccessgroupUsers = adjustmentAccessgroupDO.getAdjustmentAccessgroupUsers().iterator();

            teradataUsers:
            while(true) {
               while(true) {
                  // the current user's own privileges are never changed here
                  do {
                     if (!adjAccessgroupUsers.hasNext()) {
                        break teradataUsers;
                     }

                     userPrivilegeDO = (UserPrivilegeDO)adjAccessgroupUsers.next();
                  } while(userId.equals(userPrivilegeDO.getUserId()));

                  if (userPrivilegeDO.isView()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VIEW", conn);
                  }

                  if (userPrivilegeDO.isCreate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "CREATE", conn);
                  }

                  if (userPrivilegeDO.isEdit()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EDIT", conn);
                  }

                  if (userPrivilegeDO.isDelete()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "DELETE", conn);
                  }

                  if (userPrivilegeDO.isValidate()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "VALIDATE", conn);
                  }

                  if (userPrivilegeDO.isAuthorise()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "AUTHORISE", conn);
                  }

                  if (userPrivilegeDO.isExecute()) {
                     this.insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  } else {
                     this.deleteAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userPrivilegeDO.getUserId(), "EXECUTE", conn);
                  }
               }
            }
         }

         // Runs even when the list is empty or every entry was the caller, in which case nothing
         // has changed.
         conn.commit();
      } catch (SQLException e) {
         try {
            // If the rollback itself fails, that failure is thrown and the original exception is
            // never logged.
            conn.rollback();
         } catch (SQLException e1) {
            logger.error("updateUserAdjustmentAccessgroup: ", e1);
            e1.printStackTrace();
            throw new SDRException("Unable to execute SQL statement", e1);
         }

         logger.error("updateUserAdjustmentAccessgroup: ", e);
         throw new SDRException("Unable to execute SQL statement", e);
      } catch (Exception e) {
         logger.error("Unexpected error", e);
         throw new SDRException("Unexpected error", e);
      } finally {
         if (conn != null) {
            try {
               // An exception thrown here replaces any exception already leaving the try or catch
               // blocks.
               conn.close();
            } catch (SQLException e1) {
               logger.error("updateUserAdjustmentAccessgroup: ", e1);
               throw new SDRException("Unable to execute SQL statement", e1);
            }
         }

      }

      logger.debug("insertAdjAccessgroup <exit>");
   }

   /**
    * Returns the maximum authorise amount of the access group linked to the adjustment type, as
    * text. Returns an empty string when no row matches, and null when the current business date
    * falls outside the limit's validity period. If several rows match, the last row's value wins
    * unless an earlier row returns null first.
    */
   private String getAdjustmentMaxAuthorizeAmountSqlStatement(String targetTableName, String typeId, FDRUser user) throws FDRSystemException {
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <entry>");
      String result = "";
      String statementSQL = "";
      Object[] parameters = null;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         statementSQL = "SELECT AA_MAX_ADJ_AMOUNT_AUTHORISE ,AA_MAX_AUTH_VALID_FROM ,AA_MAX_AUTH_VALID_TO FROM FDR.FR_ADJUSTMENT_TYPE adt, gui.T_UI_ADJUSTMENT_ACCESSGROUP aa WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID AND adt.ADT_TYPE_ID = :1 ";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_MAX_ADJ_AMOUNT_AUTHORISE);
      }

      parameters = new Object[]{typeId};
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      List<Row> columns = this.findObjects(statementSQL, parameters);
      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement statement executed OK");
      Iterator rows = columns.iterator();

      while(rows.hasNext()) {
         Row maxAmount = (Row)rows.next();
         if (maxAmount != null) {
            result = this.getDoubleString((BigDecimal)maxAmount.get("AA_MAX_ADJ_AMOUNT_AUTHORISE"));
            // A null amount skips the date check and leaves result null, which is returned unless
            // a later row overwrites it.
            if (result != null) {
               Date validFrom = (Date)maxAmount.get("AA_MAX_AUTH_VALID_FROM");
               Date validTo = (Date)maxAmount.get("AA_MAX_AUTH_VALID_TO");
               SystemManager systemManager = new SystemManager(user);
               Date businessDate = systemManager.getCurrentBusinessDate();
               // no limit applies outside its validity period
               if (validFrom != null && businessDate.compareTo(validFrom) < 0 || validTo != null && businessDate.compareTo(validTo) > 0) {
                  logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <exit>");
                  return null;
               }
            }
         }
      }

      logger.debug("getAdjustmentMaxAuthorizeAmountSqlStatement <exit>");
      return result;
   }

   /**
    * Inserts one batch row on the caller's connection and returns the generated ADB_BATCH_ID. It
    * does not commit, so the batch belongs to the caller's transaction.
    */
   public Long insertBatchFromFile(AdjustmentDO adjDO, FDRUser user, Connection conn) throws Exception {
      logger.debug("insertBatchFromFile <entry>");
      Object[] parameters = null;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         parameters = this.getOracleParametersForInsertToAdjBatch(adjDO, user);
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         parameters = this.getTeradataParametersForInsertToAdjBatch(adjDO, user);
      }

      logger.debug("insertBatchFromFile parameters before copy to List:[" + Arrays.toString(parameters) + "]");
      // Arrays.asList gives a fixed-size list backed by the parameter array.
      List<Object> params = Arrays.asList(parameters);
      String statementSQL = "";
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         // The generated id is returned through the RETURNING bind, and the input time is taken
         // from the database clock via SYSDATE.
         statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,ADB_INPUT_TIME, LPG_ID) VALUES (:1,:2,:3,:4,:5,:6,SYSDATE,:7) RETURNING ADB_BATCH_ID INTO :8; END;";
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT);
      }

      logger.debug("insertBatchFromFile about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
      long batchID = 0L;
      if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
         batchID = this.saveObjectGetIDs(conn, statementSQL, params, true).longValue();
      } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
         // Teradata reads the generated key back by column name, and the first value returned is
         // the batch id.
         List<Object> IDArr = this.insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADB_BATCH_ID"});
         batchID = ObjectFormatter.getLong(IDArr.get(0));
      }

      logger.debug("insertBatchFromFile <exit>");
      return batchID;
   }

   /**
    * Saves a file upload as one batch plus one line per inner list, all in one transaction.
    * Returns {batchID, headerID} on success, or null after adding the database message to errors.
    */
   public Object[] insertAdjustmentFromFile(AdjustmentDO adjDO, List<List<AdjustmentDO>> adjustmentColumnList, FDRUser user, ActionErrors errors) throws Exception {
      logger.debug("insertAdjustmentFromFile <entry>");
      Connection conn = DatabaseUtil.getConnection();
      Object[] ID = null;

      try {
         conn.setAutoCommit(false);
         // The batch line count is the number of inner lists, one per file line.
         String count = Integer.toString(adjustmentColumnList.size());
         long batchID = 0L;
         long headerID = 0L;
         // With an existing batch id, the lines are added to that batch and its stored line count
         // is increased. For example, 12 stored plus 5 file lines gives 17. The stored count must
         // parse as an int, or the generic catch wraps the failure.
         if (adjDO.getAdjustmentBatchId() != null && adjDO.getAdjustmentBatchId().longValue() != 0) {
            batchID = adjDO.getAdjustmentBatchId();
            // The batch row is updated before any line is inserted, so a failure while inserting
            // lines also rolls back the new count.
            adjDO.setAdjustmentBatchCountLine(Integer.toString(Integer.parseInt(adjDO.getAdjustmentBatchCountLine()) + Integer.parseInt(count)));
            this.updateBatch(adjDO, conn, batchID);
         } else {
            adjDO.setAdjustmentBatchCountLine(count);
            batchID = this.insertBatchFromFile(adjDO, user, conn);
         }

         Iterator lineLists = adjustmentColumnList.iterator();

         while(lineLists.hasNext()) {
            List<AdjustmentDO> adjList = (List)lineLists.next();
            this.insertAdjustmentLineFromFile(adjList, adjDO, user, batchID, headerID, conn);
         }

         // headerID is never reassigned in this method, so every line gets 0 and the returned
         // array always holds 0 in its second slot.
         ID = new Object[]{batchID, headerID};
         logger.debug("insertAdjustmentFromFile <exit>");
         // Committed only after every line has been inserted, so a failure on any line leaves
         // neither the batch change nor any line stored.
         conn.commit();
         return ID;
      } catch (SQLException e) {
         try {
            String error = e.getMessage();
            // The raw database message is shown to the user under the upload-constraint error key.
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint.upload.file", error));
            conn.rollback();
         } catch (SQLException e1) {
            logger.error("insertAdjustment: ", e1);
            e1.printStackTrace();
            throw new SDRException("Unable to execute SQL statement", e1);
         }

         logger.error("insertAdjustment: ", e);
         // A SQL failure is reported through the Struts errors and a null return rather than an
         // exception, so callers must check for null.
         return null;
      } catch (Exception e) {
         logger.error("Unexpected error", e);
         throw new SDRException("Unexpected error", e);
      } finally {
         if (conn != null) {
            try {
               conn.close();
            } catch (SQLException e1) {
               logger.error("insertAdjustment: ", e1);
               throw new SDRException("Unable to execute SQL statement", e1);
            }
         }

      }
   }

    /**
     * Inserts the headers and lines read from a file into one adjustment batch.
     * On an SQL error the message is added to the given errors and null is returned.
     *
     * @throws Exception
     */
    public Object[] insertAdjustmentFromFile(AdjustmentDO adjDO, Map<Integer, AdjustmentHeaderInfoDO> matchHeaderAndLines, FDRUser user, ActionErrors errors) throws Exception {

        logger.debug("insertAdjustmentFromFile <entry>");
        Connection conn = DatabaseUtil.getConnection();
        Object[] ID = null;
        long batchID = 0L;
        long headerID = 0L;
        int countLineBatch = 0;
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            for (Integer headerKey : matchHeaderAndLines.keySet()) {
                AdjustmentHeaderInfoDO header = matchHeaderAndLines.get(headerKey);
                adjDO.setAdjustmentHeaderComment(header.getHeader());
                List<List<AdjustmentDO>> adjList = header.getAdjustments();
                String countLine = Integer.toString(adjList.size());
                adjDO.setAdjustmentHeaderCountLine(countLine);
                BigDecimal amount = header.getAmount();
                adjDO.setAdjustmentHeaderCountAmount(amount);
                countLineBatch += adjList.size();
                copyDateToDO(adjList);
                Integer.toString(adjList.size());
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    parameters = getOracleParametersForInsertToAdjBatch(adjDO, user);
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    parameters = getTeradataParametersForInsertToAdjBatch(adjDO, user);
                }
                logger.debug("insertAdjustmentFromFile parameters before copy to List:[" + Arrays.toString(parameters) + "]");
                Arrays.asList(parameters);
                String statementSQL = "";
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,ADB_INPUT_TIME, LPG_ID) VALUES (:" + 1 + ',' + ":" + 2 + ',' + ":" + 3 + ',' + ":" + 4 + ',' + ":" + 5 + ',' + ":" + 6 + ',' + "SYSDATE" + ',' + ":" + 7 + ") RETURNING ADB_BATCH_ID INTO :8; END;";
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT;
                }
                logger.debug("insertAdjustmentFromFile about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                if (adjDO.getAdjustmentBatchId() != null && adjDO.getAdjustmentBatchId().longValue() != 0) {
                    batchID = adjDO.getAdjustmentBatchId();
                } else if (batchID == 0L) {
                    batchID = insertBatchFromFile(adjDO, user, conn);
                }
                headerID = insertAdjustmentHeader(adjDO, user, batchID, conn);
                for (List<AdjustmentDO> adjustmentList : adjList) {
                    insertAdjustmentLineFromFile(adjustmentList, adjDO, user, batchID, headerID, conn);
                }
                ID = new Object[]{batchID, headerID};
            }
            if (adjDO.getAdjustmentBatchCountLine() != null) {
                adjDO.setAdjustmentBatchCountLine(Integer.toString(Integer.parseInt(adjDO.getAdjustmentBatchCountLine()) + countLineBatch));
            }
            updateBatch(adjDO, conn, batchID);
            logger.debug("insertAdjustmentFromFile <exit>");
            conn.commit();
            return ID;
        } catch (SQLException e) {
            try {
                String error = e.getMessage();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint.upload.file", error));
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("insertAdjustment: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("insertAdjustment: ", e);
            return null;
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjustmentFromFile: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Inserts an adjustment line using the supplied Connection
     *
     * @param conn Connection to use
     * @throws SQLException
     */
    public void insertAdjustmentLineFromFile(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjDO, FDRUser user, Long batchID, Long headerID, Connection conn) throws SQLException {
        logger.debug("insertAdjustmentLineFromFile <entry>");
        List<Object> params = new ArrayList<>();
        String statementSQL;
        String columnSQL = "";
        String valueSQL = "";
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            columnSQL = AdjustmentsSQLUtilsOracle.createColumnSql(adjustmentColumnList, adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsOracle.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user);
            statementSQL = columnSQL + " " + valueSQL + "; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            columnSQL = AdjustmentsSQLUtilsTeradata.createColumnSql(adjustmentColumnList, adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsTeradata.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user, params);
            statementSQL = columnSQL + " " + valueSQL + ';';
        }
        logger.debug("insertAdjustmentLineFromFile to execute statement: " + statementSQL + " parameters: [" + Arrays.toString(params.toArray()) + "]");
        saveObject(conn, statementSQL, params.toArray());
        logger.debug("insertAdjustmentLineFromFile <exit>");
    }

    public String getGroupStructure(int groupId) {
        logger.debug("getGroupStructure <entry>");
        String gStructure = "";
        String statementSQL = "";
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADG_FLAT_HIER_FLAG FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = :" + 1;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_STRUCTURE);
        }
        parameters = new Object[]{groupId};
        logger.debug("getGroupStructure about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getGroupStructure statement executed OK");
        for (Row agRow : rows) {
            if (agRow != null) {
                gStructure = (String) agRow.get("ADG_FLAT_HIER_FLAG");
            }
        }
        logger.debug("getGroupStructure <exit>");
        return gStructure;
    }

    public boolean isAdjustmentTypeInUse(String typeId) {
        logger.debug("isAdjustmentTypeInUse <entry>");
        boolean isInUse = false;
        String statementSQL = "";
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADB_BATCH_ID FROM FR_ADJUSTMENT_BATCH WHERE ADB_TYPE_ID = :" + 1 + " AND ADB_BATCH_STATUS != 'P'";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_CHECK_IF_ADJUSTMENT_TYPE_IS_IN_BATCH);
        }
        parameters = new Object[]{typeId};
        logger.debug("isAdjustmentTypeInUse about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("isAdjustmentTypeInUse statement executed OK");
        if (rows.size() > 0) {
            isInUse = true;
        }
        logger.debug("isAdjustmentTypeInUse <exit>");
        return isInUse;
    }

    public List<AdjustmentBatchesDO> getAdjustmentBatchesByFilteredCriteria(AdjustmentBatchesDO filter, FDRUser user) throws SQLException {
        logger.debug("getAdjustmentBatchesByFilteredCriteria <entry>");
        List<AdjustmentBatchesDO> adjustmentBatches = new LinkedList<>();
        List<Object> parameters = new LinkedList<>();
        String statementSQL = "";
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("VIEW");
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("EDIT");
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentBatchesSQLStatement(filter, parameters, user);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentBatchesSQLStatement(filter, parameters, user));
        }
        logger.debug("getAdjustmentBatchesByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getAdjustmentBatchesByFilteredCriteria statement executed OK");
        if (rows.size() > 0) {
            AdjustmentBatchesDO adjustmentBatchesDO = null;
            for (Row adjustmentBatchesRow : rows) {
                adjustmentBatchesDO = processAdjustmentBatchesRow(adjustmentBatchesRow);
                if (filter.getBatchStatus() == null || filter.getBatchStatus().equals("") || adjustmentBatchesDO.getBatchStatus().equals(filter.getBatchStatus())) {
                    adjustmentBatches.add(adjustmentBatchesDO);
                }
            }
        }
        logger.debug("getAdjustmentBatchesByFilteredCriteria <exit>");
        return adjustmentBatches;
    }

    /**
     * Processes a result row representing an adjustment batch
     *
     * @throws SQLException
     */
    private AdjustmentBatchesDO processAdjustmentBatchesRow(Row adjustmentBatchesRow) throws SQLException {
        logger.debug("processAdjustmentBatchesRow <entry>");
        AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
        if (adjustmentBatchesRow != null) {
            adjustmentBatchesDO.setBatchId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_BATCH_ID")));
            adjustmentBatchesDO.setGroupId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_GROUP_ID")));
            adjustmentBatchesDO.setGroupName((String) adjustmentBatchesRow.get("ADG_GROUP_DESC"));
            adjustmentBatchesDO.setTypeId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_TYPE_ID")));
            adjustmentBatchesDO.setTypeName((String) adjustmentBatchesRow.get("ADT_TYPE_DESC"));
            adjustmentBatchesDO.setTypeCode((String) adjustmentBatchesRow.get("ADT_TYPE_CODE"));
            adjustmentBatchesDO.setComments((String) adjustmentBatchesRow.get("ADB_COMMENTS"));
            adjustmentBatchesDO.setLpgId(getLongString((BigDecimal) adjustmentBatchesRow.get("LPG_ID")));
            adjustmentBatchesDO.setBatchCount(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_BATCH_COUNT")));
            adjustmentBatchesDO.setStatusChangeTime((Date) adjustmentBatchesRow.get("ADB_UPDATED_ON"));
            adjustmentBatchesDO.setAdjustmentTargetTable((String) adjustmentBatchesRow.get("ADG_TARGET_TABLE"));
            adjustmentBatchesDO.setCreatedBy((String) adjustmentBatchesRow.get("ADB_INPUT_BY"));
            adjustmentBatchesDO.setCanEdit("EDIT".equals((String) adjustmentBatchesRow.get("UAP_PRIVILEGE")));
            adjustmentBatchesDO.setBatchStatus(getAdjustmentBatchStatus(adjustmentBatchesDO, (String) adjustmentBatchesRow.get("ADB_BATCH_STATUS")));
        }
        logger.debug("processAdjustmentAccessgroupsRow <exit>");
        return adjustmentBatchesDO;
    }


    public boolean deleteAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("deleteAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            boolean canDelete = true;
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have delete privilege for the given adjustment type
                canDelete = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "DELETE");
                if (canDelete) {
                    deleteAdjustmentsByBatch(conn, adjBatch.getBatchId(), adjBatch.getAdjustmentTargetTable());
                    deleteAdjustmentBatch(conn, adjBatch.getBatchId());
                } else {
                    return false;
                }
            }
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deleteAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("deleteAdjustmentBatches <exit>");
        return true;
    }

    /**
     * Called from deleteAdjustmentBatches
     * Deletes the adjustment batch with the given ID
     *
     * @param conn
     * @param batchId
     * @throws SQLException
     */
    private void deleteAdjustmentBatch(Connection conn, String batchId) throws SQLException {
        logger.debug("deleteAdjustmentBatch <entry>");
        String statementSQL;
        Object[] parameters = null;
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "DELETE FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = :1";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("DELETE FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = :1");
        }
        parameters = new Object[]{batchId};
        logger.debug("deleteAdjustmentBatch about to execute statement: [" + statementSQL + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteAdjustmentBatch <exit>");
    }

    /**
     * Deletes adjustments by adjustment batches.
     *
     * @param conn    Connection to use to execute statement
     * @param batchId ID of the batch whose adjustment rows are deleted
     * @param table   table holding the adjustment rows
     * @throws SQLException
     */
    private void deleteAdjustmentsByBatch(Connection conn, String batchId, String table) throws SQLException {
        logger.debug("deleteAdjustmentBatch <entry>");
        String statementSQL;
        Object[] parameters = null;
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "DELETE " + table + " WHERE ADJUSTMENT_BATCH_ID = :1";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("DELETE " + table + " WHERE ADJUSTMENT_BATCH_ID = :1");
        }
        parameters = new Object[]{batchId};
        logger.debug("deleteAdjustmentsByBatch about to execute statement: [" + statementSQL + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteAdjustmentsByBatch <exit>");
    }

    public boolean[] validateAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("validateAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean canValidate = true;
        boolean valid = true;
        try {
            conn.setAutoCommit(false);
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have validate privilege for the given adjustment type
                canValidate = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "VALIDATE");
                if (canValidate) {
                    valid = valid && validAdjustmentBatch(conn, adjBatch.getBatchId());
                }
                if (valid && canValidate) {
                    conn.commit();
                } else {
                    conn.rollback();
                    return new boolean[]{false, canValidate, valid};
                }
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("validateAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("validateAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("validateAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("validateAdjustmentBatches <exit>");
        return new boolean[]{true, canValidate, valid};
    }

    public boolean[] executeAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("executeAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean canExecute = true;
        boolean executed = true;
        boolean success = true;
        try {
            conn.setAutoCommit(false);
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have execute privilege for the given adjustment type
                canExecute = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "EXECUTE");
                if (canExecute) {
                    executeAdjustmentBatch(conn, adjBatch);
                    if ("IMMEDIATE".equals(adjBatch.getRunMethod())) {
                        executed = executeImmediateAdjustmentBatch(conn, adjBatch);
                        if (!executed) {
                            return new boolean[]{false, canExecute, executed};
                        }
                    }
                    updateAdjustmentBatchStatus(conn, adjBatch, "U");
                    conn.commit();
                } else {
                    return new boolean[]{false, canExecute, executed};
                }
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("executeAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("executeAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("executeAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("executeAdjustmentBatches <exit>");
        return new boolean[]{true, canExecute, executed};
    }

	/**
	 * @param conn
	 * @param batch
	 * @throws SQLException 
	 */
	private void executeAdjustmentBatch(Connection conn, AdjustmentBatchesDO batch) throws SQLException {
		logger.debug("executeAdjustmentBatch <entry>");
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "UPDATE "
					+ batch.getAdjustmentTargetTable()
					+ " SET EVENT_STATUS = '"
					+ "U"
					+ "' "
					+ ",ADJUSTMENT_STATUS = '"
					+ "U"
					+ "' "
					+ "WHERE ADJUSTMENT_BATCH_ID = :1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "UPDATE "
					+ batch.getAdjustmentTargetTable()
					+ " SET EVENT_STATUS = '"
					+ "U"
					+ "' "
					+ ",ADJUSTMENT_STATUS = '"
					+ "U"
					+ "' "
					+ "WHERE ADJUSTMENT_BATCH_ID = :1";

			statementSQL = this.prepareSQL(statementSQL);
		}
		parameters = new Object[] { batch.getBatchId() };

		logger.debug("executeAdjustmentBatch about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		this.saveObject(conn, statementSQL, parameters);

		logger.debug("executeAdjustmentBatch <exit>");

	}

	/**
	 * @param conn
	 * @param batch
	 * @throws SQLException 
	 */
	private boolean executeImmediateAdjustmentBatch(Connection conn,
			AdjustmentBatchesDO batch) throws SQLException {

		logger.debug("executeImmediateAdjustmentBatch <entry>");
		Object[] parameters = null;
		String statementSQL = "";
		parameters = new Object[] { batch.getAdjustmentTargetTable() };

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT COUNT(*) COUNTED "
					+ "FROM FR_BATCH_SCHEDULE  "
					+ "WHERE LPG_ID = -1 AND BS_OBJECT_NAME IN (SELECT BATCH_SCHEDULE_NAME FROM "
					+ DatabaseUserName.getGui()
					+ ".T_UI_ADJUSTMENT_TARGET_TABLES"
					+ " WHERE TARGET_TABLE_ID = :1)";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "SELECT COUNT(*) COUNTED "
					+ "FROM FR_BATCH_SCHEDULE  "
					+ "WHERE LPG_ID = -1 AND BS_OBJECT_NAME IN (SELECT BATCH_SCHEDULE_NAME FROM "
					+ DatabaseUserName.getGui()
					+ ".T_UI_ADJUSTMENT_TARGET_TABLES"
					+ " WHERE TARGET_TABLE_ID = :1)";
			statementSQL = this.prepareSQL(statementSQL);
		}
		logger.debug("executeImmediateAdjustmentBatch about to execute statement: ["
				+ statementSQL
				+ " parameters:"
				+ Arrays.toString(parameters)
				+ "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("executeImmediateAdjustmentBatch statement executed OK");
		for (Row row : rows) {
			if (row != null) {
				int counted = ((BigDecimal) row.get("COUNTED")).intValue();

				if (counted == 0)
					return false;
			}
		}

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "UPDATE FR_BATCH_SCHEDULE SET BS_STATUS = 'S',BS_RECORDS_PROCESSED = 0,BS_RECORDS_FAILED = 0 WHERE LPG_ID = -1 AND BS_OBJECT_NAME IN (SELECT BATCH_SCHEDULE_NAME FROM "
					+ DatabaseUserName.getGui()
					+ ".T_UI_ADJUSTMENT_TARGET_TABLES"
					+ " WHERE TARGET_TABLE_ID = :1)";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "UPDATE FR_BATCH_SCHEDULE SET BS_STATUS = 'S',BS_RECORDS_PROCESSED = 0,BS_RECORDS_FAILED = 0 WHERE LPG_ID = -1 AND BS_OBJECT_NAME IN (SELECT BATCH_SCHEDULE_NAME FROM "
					+ DatabaseUserName.getGui()
					+ ".T_UI_ADJUSTMENT_TARGET_TABLES"
					+ " WHERE TARGET_TABLE_ID = :1)";
			statementSQL = this.prepareSQL(statementSQL);
		}
		logger.debug("executeImmediateAdjustmentBatch about to execute statement: ["
				+ statementSQL
				+ " parameters:"
				+ Arrays.toString(parameters)
				+ "]");
		this.saveObject(conn, statementSQL, parameters);

		logger.debug("executeImmediateAdjustmentBatch <exit>");

		return true;
	}

	/**
	 * @param conn
	 * @param batch
	 * @throws SQLException 
	 */
	private void updateAdjustmentBatchStatus(Connection conn,
			AdjustmentBatchesDO batch, String status) throws SQLException {
		logger.debug("updateAdjustmentBatchStatus <entry>");
		Object[] parameters = null;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "UPDATE FR_ADJUSTMENT_BATCH "
					+ " SET ADB_BATCH_STATUS =  :1 "
					+ ",ADB_UPDATED_ON = SYSDATE "
					+ " WHERE ADB_BATCH_ID =  :2 ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_UPDATE_STATUS;
			statementSQL = this.prepareSQL(statementSQL);
		}
		parameters = new Object[] { status, batch.getBatchId() };

		logger.debug("updateAdjustmentBatchStatus about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		this.saveObject(conn, statementSQL, parameters);

		logger.debug("updateAdjustmentBatchStatus <exit>");
	}

	private String getAdjustmentBatchStatus(AdjustmentBatchesDO batch,
			String status) throws SQLException {

		logger.debug("getAdjustmentBatchStatus <entry>");

		if (!"U".equals(status)) {
			return status;
		}

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT EVENT_STATUS FROM "
					+ batch.getAdjustmentTargetTable()
					+ " WHERE ADJUSTMENT_BATCH_ID = :1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "SELECT EVENT_STATUS FROM "
					+ batch.getAdjustmentTargetTable()
					+ " WHERE ADJUSTMENT_BATCH_ID = :1";
			statementSQL = this.prepareSQL(statementSQL);
		}
		Object[] parameters = { batch.getBatchId() };

		logger.debug("getAdjustmentBatchStatus about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		List<Row> rows = this.findObjects(statementSQL, parameters);

		logger.debug("getAdjustmentBatchStatus statement executed OK");

		boolean unprocessed = false;
		boolean failed = false;
		boolean processed = true;

		for (Row row : rows) {
			if (row != null) {
				String eventStatus = (String) row.get("EVENT_STATUS");

				if (!"P".equals(eventStatus)) {
					processed = false;
				}

				if ("U".equals(eventStatus)) {
					unprocessed = true;
					continue;
				}

				if ("E".equals(eventStatus)) {
					failed = true;
					continue;
				}
			}
		}

		if (unprocessed) {
			return "U";
		}

		if (failed) {
			return "E";
		}

		if (processed) {
			return "P";
		}

		logger.debug("getAdjustmentBatchStatus <exit>");

		return status;
	}

	private String getAdjustmentStatus(AdjustmentDO adj, Long batchId,
			String status, String adjId) throws SQLException {

		logger.debug("getAdjustmentStatus <entry>");

		if (!"U".equals(status)) {
			return status;
		}

		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT EVENT_STATUS FROM "
					+ adj.getAdjustmentTargetTable()
					+ " WHERE ADJUSTMENT_BATCH_ID = :1" + " AND "
					+ adj.getAdjustmentTargetTablePK() + "=:2";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "SELECT EVENT_STATUS FROM "
					+ adj.getAdjustmentTargetTable()
					+ " WHERE ADJUSTMENT_BATCH_ID = :1" + " AND "
					+ adj.getAdjustmentTargetTablePK() + "=:2";
			statementSQL = this.prepareSQL(statementSQL);

		}

		Object[] parameters = { batchId, adjId };

		logger.debug("getAdjustmentStatus about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		List<Row> rows = this.findObjects(statementSQL, parameters);

		logger.debug("getAdjustmentStatus statement executed OK");

		for (Row row : rows) {
			if (row != null) {
				String eventStatus = (String) row.get("EVENT_STATUS");

				if ("P".equals(eventStatus)) {
					return "P";
				}

				if ("U".equals(eventStatus)) {
					return "U";
				}

				if ("E".equals(eventStatus)) {
					return "E";
				}
			}
		}

		logger.debug("getAdjustmentStatus <exit>");

		return status;
	}

	/**
	 * @param batchId
	 * @param targetTable
	 * @throws SDRException
	 */
	public void deleteAdjustmentBatch(String batchId, String targetTable)
			throws SDRException {
		logger.debug("deleteAdjustmentBatch <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			checkAdjustmentTargetTable(conn, targetTable);

			deleteAdjustmentBatch(conn, batchId);
			deleteAdjustmentsByBatch(conn, batchId,targetTable);

			conn.commit();

		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteAdjustmentBatch: ", e1);

				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteAdjustmentBatch: ", e);

			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null)
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("deleteAdjustmentBatch: ", e);
					throw new SDRException("Unable to execute SQL statement", e);
				}
		}

		logger.debug("deleteAdjustmentBatch <exit>");
	}

	/**
	 * @param batchSplitted - batch fields: [0] batch id, [1] target table, [4] type id, [5] created by
	 * @param user
	 * @param action - "A" to authorise, anything else to reject
	 * @return { success, user may authorise, max amount not exceeded }
	 * @throws SDRException
	 */
	public boolean[] authorizeRejectAdjBatch(String[] batchSplitted,
			FDRUser user, String action) throws SDRException {
		logger.debug("authorizeRejectAdjBatch <entry>");

		boolean canAuthorise = true;
		boolean authorised = true;
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			String batchId = batchSplitted[0];
			String targetTableName = batchSplitted[1];
			String typeId = batchSplitted[4];
			String batchCreatedBy = batchSplitted[5];

			checkAdjustmentTargetTable(conn, targetTableName);

			String status = action.equals("A") ? "A" : "R";

			if (user.getUserName().equals(batchCreatedBy)) {
				canAuthorise = canSelfAuthorise(typeId);
			}

			if (canAuthorise) {
				canAuthorise = getAdjustmentTypePrivilege(typeId, user, "AUTHORISE");
			}
			
			if (canAuthorise == false) {
				return new boolean[] { false, canAuthorise, authorised };
			} else {

				String maxAmountStr = getAdjustmentMaxAuthorizeAmountSqlStatement(
						targetTableName, typeId, user);

				if (maxAmountStr != null) {
					if (isMaxAmountExceededInBatch(conn, targetTableName,
							batchId, typeId, maxAmountStr)) {
						authorised = false;
						return new boolean[] { false, canAuthorise, authorised };
					}
				}
			}

			// update all the adjustments
			authoriseBatchUpdateAdjustmentStatus(conn, batchId, status,
					targetTableName, user);

			// update the batch
			authoriseBatchUpdateBatchStatus(conn, batchId, status, user);

			conn.commit();

		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("authorizeRejectAdjBatch: ", e1);

				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("authorizeRejectAdjBatch: ", e);

			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null)
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("authorizeRejectAdjBatch: ", e);
					throw new SDRException("Unable to execute SQL statement", e);
				}
		}

		logger.debug("authorizeRejectAdjBatch <exit>");
		return new boolean[] { true, canAuthorise, authorised };
	}


	public void copyDateToDO(AdjustmentDO adjustemntDO) throws SDRException {
		logger.debug("copyDateToDO <entry> Date: day-"+adjustemntDO.getDay()+
				" month-"+adjustemntDO.getMonth() +" year-"+adjustemntDO.getYear());

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA
				&& StringUtils.isNotEmpty(adjustemntDO.getAdjustmentValue())) {
			adjustemntDO.setAdjustmentValue(""
					+ "cast('"
					+ ApplicationUtils
							.dateToStringWithTeradataFormat(ApplicationUtils
									.getDateNew(adjustemntDO
											.getAdjustmentValue()))
					+ "' as timestamp format '"
					+ "yyyy-MM-dd" + "')");
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
				&& StringUtils.isNotEmpty(adjustemntDO.getDay())) {
			// a date typed on the page comes as its day, month and year (as the list form below
			// takes it); numbers only, since the value goes into the statement's text
			adjustemntDO.setAdjustmentValue("TO_DATE('"
					+ Integer.parseInt(adjustemntDO.getDay().trim()) + "-"
					+ Integer.parseInt(adjustemntDO.getMonth().trim()) + "-"
					+ Integer.parseInt(adjustemntDO.getYear().trim()) + "','DD-MM-YYYY')");
		} else {
			if (StringUtils.isNotEmpty(adjustemntDO.getTypeColDefaultValue())) {
				adjustemntDO.setAdjustmentValue(adjustemntDO
						.getTypeColDefaultValue());
			} else{ 
					if (StringUtils.isNotEmpty(adjustemntDO
							.getAdjustmentConstantValue())) {
						adjustemntDO.setAdjustmentValue(adjustemntDO
								.getAdjustmentConstantValue());
					} else {
						adjustemntDO.setAdjustmentValue(null);
					}
			}
		}
		
		logger.debug("copyDateToDO <exit>");
	}


	public void copyDateToDO(List<List<AdjustmentDO>> adjustemntDOList)
			throws SDRException {

		for (List<AdjustmentDO> adjList : adjustemntDOList) {

			for (AdjustmentDO adjustemntDO : adjList) {

				if (adjustemntDO.getTypeColFormat().equals("DATE")) {
					logger.debug("copyDateToDO <entry> Date: day-"
							+ adjustemntDO.getDay() + " month-"
							+ adjustemntDO.getMonth() + " year-"
							+ adjustemntDO.getYear());
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
							&& adjustemntDO.getDay() != null
							&& !adjustemntDO.getDay().equals("")) {
						adjustemntDO.setAdjustmentValue("TO_DATE('"
								+ Integer.parseInt(adjustemntDO.getDay().trim()) + "-"
								+ Integer.parseInt(adjustemntDO.getMonth().trim()) + "-"
								+ Integer.parseInt(adjustemntDO.getYear().trim()) + "','DD-MM-YYYY')");
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA
							&& StringUtils.isNotEmpty(adjustemntDO
									.getAdjustmentValue())) {
						adjustemntDO.setAdjustmentValue(""
								+ "cast('"
								+ ApplicationUtils
										.dateToStringWithTeradataFormat(ApplicationUtils
												.getDateNew(adjustemntDO
														.getAdjustmentValue()))
								+ "' as timestamp format '"
								+ "yyyy-MM-dd"
								+ "')");
					} else {
						adjustemntDO.setAdjustmentValue(null);
					}
				}
			}
		}

		logger.debug("copyDateToDO <exit>");
	}



	/**
	 * Ensures the given name is one of the configured adjustment target tables.
	 * @param conn
	 * @param targetTableName
	 * @throws SQLException if the table is not a configured adjustment target table
	 */
	private void checkAdjustmentTargetTable(Connection conn,
			String targetTableName) throws SQLException {
		String statementSQL = "SELECT COUNT(*) COUNTED FROM "
				+ DatabaseUserName.getGui()
				+ ".T_UI_ADJUSTMENT_TARGET_TABLES"
				+ " WHERE TARGET_TABLE_SCHEMA || '.' || TARGET_TABLE_ID = :1"; // the schema.table a group targets
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = this.prepareSQL(statementSQL);
		}
		List<Row> rows = this.findObjects(conn, statementSQL,
				new Object[] { targetTableName });
		int counted = 0;
		if (rows != null) {
			for (Row row : rows) {
				if (row != null && row.get("COUNTED") != null) {
					counted += ((Number) row.get("COUNTED")).intValue();
				}
			}
		}
		if (counted == 0) {
			throw new SQLException("Unknown adjustment target table: "
					+ targetTableName);
		}
	}

	/**
	 * @param conn 
	 * @param targetTableName
	 * @param batchId
	 * @param typeId
	 * @param maxAmount
	 * @return true if any adjustment in the batch has an amount above maxAmount
	 * @throws SQLException
	 */
	private boolean isMaxAmountExceededInBatch(Connection conn,
			String targetTableName, String batchId, String typeId,
			String maxAmount) throws SQLException {
		logger.debug("isMaxAmountExceededInBatch <entry>");

		String amountColumnName = null;

		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_DESC "
					+ "FROM FR_ADJUSTMENT_TYPE "
					+ "WHERE ADT_TYPE_ID = :1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_BY_TYPE_ID;
			statementSQL = this.prepareSQL(statementSQL);

		}

		Object[] parameters = { typeId };

		logger.debug("isMaxAmountExceededInBatch about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		List<Row> rows = this.findObjects(conn, statementSQL, parameters);

		logger.debug("isMaxAmountExceededInBatch statement executed OK");

		if (rows != null && rows.size() != 0) {
			Row row = rows.get(0);
			amountColumnName = (String) row
					.get("ADT_AMOUNT_COLUMN");
		} else {
			return false;
		}

		statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT 1 "
					+ "FROM " + targetTableName + 
					" WHERE ADJUSTMENT_BATCH_ID = :1" + 
					" AND " + amountColumnName + 
					" > :2" + 
					" AND rownum = 1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "SELECT TOP 1 1 " 
					+ "FROM " + targetTableName + 
					" WHERE ADJUSTMENT_BATCH_ID = :1" + 
					" AND " + amountColumnName + 
					" > :2";
			statementSQL = this.prepareSQL(statementSQL);

		}

		parameters = new Object[] { batchId, maxAmount };

		logger.debug("isMaxAmountExceededInBatch about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");

		rows = this.findObjects(statementSQL, parameters);

		logger.debug("isMaxAmountExceededInBatch statement executed OK");

		boolean result  = rows != null && rows.size() > 0;

		logger.debug("isMaxAmountExceededInBatch <exit>");
		return result;
	}

	/**
	 * @param conn
	 * @param batchId
	 * @param status
	 * @param targetTableName
	 * @param user
	 * @throws SQLException
	 */
	private void authoriseBatchUpdateAdjustmentStatus(Connection conn, String batchId,
		String status, String targetTableName, FDRUser user) throws SQLException {
		logger.debug("authoriseBatchUpdateAdjustmentStatus <entry>");
		Object[] parameters = null;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			parameters = new Object[] { status, user.getUserName(), batchId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			parameters = new Object[] { status, user.getUserName(), batchId };
		}

		logger.debug("authorizeRejectAdjBatches parameters before copy to List:["
				+ Arrays.toString(parameters) + "]");

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "UPDATE " + targetTableName + 
					" SET ADJUSTMENT_STATUS = :1" + 
					", AUTH_BY = :2" +
					", AUTH_TIME = SYSDATE" + 
					" WHERE ADJUSTMENT_BATCH_ID = :3";
		}
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "UPDATE  " + targetTableName + 
					" SET ADJUSTMENT_STATUS = :1" + 
					", AUTH_BY = :2" +
					", AUTH_TIME = CURRENT_TIMESTAMP" + 
					" WHERE ADJUSTMENT_BATCH_ID = :3";
			statementSQL = this.prepareSQL(statementSQL);
		}

		logger.debug("authorizeRejectAdjBatches about to execute statement: ["
				+ statementSQL + " parameters:" + Arrays.toString(parameters)
				+ "]");
		this.saveObject(conn, statementSQL, parameters);

		logger.debug("authoriseBatchUpdateAdjustmentStatus <exit>");

	}

    /**
     * Runs on the caller's connection and does not commit, so the caller owns the transaction.
     * Both authorisation and update timestamps come from the database clock, not the application
     * server.
     */
    private void authoriseBatchUpdateBatchStatus(Connection conn,
            String batchId, String status, FDRUser user) throws SQLException {
        logger.debug("authoriseBatchUpdateBatchStatus <entry>");
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The order must match the placeholders :1 status, :2 authorising user, :3 batch id.
            // The Teradata statement is bound with the same array, so it must take the values in
            // the same order.
            parameters = new Object[] { status, user.getUserName(), batchId, };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[] { status, user.getUserName(), batchId, };
        }
        logger.debug("authorizeRejectAdjBatches parameters before copy to List:["
                        + Arrays.toString(parameters) + "]");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH SET "
                    + "ADB_BATCH_STATUS = "
                    + ":1, ADB_AUTH_BY = :2, ADB_AUTH_ON = SYSDATE,"
                    + " ADB_UPDATED_ON = SYSDATE WHERE ADB_BATCH_ID = :3";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTHORISE_BATCH_UPDATE_BATCH_STATUS);
        }
        logger.debug("authorizeRejectAdjBatches about to execute statement: ["
                + statementSQL + " parameters:" + Arrays.toString(parameters)
                + "]");
        // With any other dialect nothing is executed and no error is raised.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            saveObject(conn, statementSQL, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            saveObject(conn, statementSQL, parameters);
        }
        logger.debug("authoriseBatchUpdateBatchStatus <exit>");
    }

    /**
     * Asks the database procedure whether the batch is valid. The batch id is the only input and
     * one value is read back. Any dialect other than Oracle or Teradata skips the call and reports
     * the batch as valid.
     */
    private boolean validAdjustmentBatch(Connection conn, String batchId)
            throws SQLException {

        logger.debug("validateAdjustmentBatch <entry>");
        boolean result = true;
        List<Object> procParams = new LinkedList<Object>();

        procParams.add(batchId);

        // Prepare and execute calling the procedure
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "pr_validate_adjustment_batch";

            List<Integer> outParamTypes = new LinkedList<Integer>();
            // Declares the type code of the single out parameter. The result list is read by
            // position, so index 0 is this value.
            outParamTypes.add(Integer.valueOf(1));
            logger.debug("validateAdjustmentBatch about to execute statement: ["
                    + statementSQL + " parameters:"
                    + Arrays.toString(procParams.toArray()) + "]");

            List<Object> outParams = callProcGetRets(conn, statementSQL,
                    procParams, outParamTypes);

            // Only the first character counts. For example "Y" and "YES" both mean valid, while
            // "N" or any other leading character means invalid.
            char outStatus = ((String) outParams.get(0)).charAt(0);
            result = "Y".charAt(0) == outStatus;
            if (result) {
                logger.debug(statementSQL + " finished successfully");
            } else {
                logger.debug(statementSQL + " finished with error(s)");
            }
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "pr_validate_adjustment_batch";

            List<Integer> outParamTypes = new LinkedList<Integer>();
            outParamTypes.add(Integer.valueOf(1));
            logger.debug("validateAdjustmentBatch about to execute statement: ["
                    + statementSQL + " parameters:"
                    + Arrays.toString(procParams.toArray()) + "]");

            List<Object> outParams = callProcGetRets(conn, statementSQL,
                    procParams, outParamTypes);

            char outStatus = ((String) outParams.get(0)).charAt(0);
            result = "Y".charAt(0) == outStatus;
            if (result) {
                logger.debug(statementSQL + " finished successfully");
            } else {
                logger.debug(statementSQL + " finished with error(s)");
            }
        }
        logger.debug("validAdjustmentBatch <exit>");
        return result;
    }

    /**
     * Opens its own connection with auto-commit off. A valid batch commits whatever the procedure
     * changed; an invalid one rolls it back, so a failed validation leaves no partial work behind.
     */
    public boolean validateAdjustmentBatch(String batchId) throws SDRException {
        logger.debug("validateAdjustmentBatch <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean valid = true;
        try {
            conn.setAutoCommit(false);
            // With valid starting at true, this is the same as taking the procedure's answer.
            valid &= validAdjustmentBatch(conn, batchId);
            if (!valid) {
                conn.rollback();
            } else {
                conn.commit();
            }
        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is thrown and the original SQL error
                // is only lost, not logged.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("validateAdjustmentBatch: ", e1);

                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("validateAdjustmentBatch: ", e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("validateAdjustmentBatch: ", e1);
                    // An exception thrown here replaces any exception already leaving the try
                    // block.
                    throw new SDRException("Unable to execute SQL statement",
                            e1);
                }
            }
        }
        logger.debug("validateAdjustmentBatch <exit>");
        return valid;
    }

    /**
     * Uses the DAO's own connection, not a caller's. If no row matches, the returned object has
     * every field unset. If several rows match, the last one wins.
     */
    public AdjustmentBatchesDO getAdjustmentBatch(Long batchId)
            throws SQLException {
        logger.debug("getAdjustmentBatch <entry>");
        AdjustmentBatchesDO adjustmentBatch = new AdjustmentBatchesDO();
        String statementSQL = "";
        Object[] parameters = null;
        @SuppressWarnings("unused")
        AdjustmentDO adjustment = new AdjustmentDO();

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "ADB_BATCH_STATUS,"
                    + "ADB_COMMENTS, LPG_ID, ADB_BATCH_COUNT "
                    + "FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID =:1";
            parameters = new Object[] { batchId };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_BATCH);
            parameters = new Object[] { batchId };
        }
        logger.debug("getAdjustmentBatch about to execute statement: ["
                + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTargetTableInformation statement executed OK");

        for (Row adjustmentBatchRow : rows) {
            if (adjustmentBatchRow != null) {
                adjustmentBatch.setComments((String) adjustmentBatchRow
                        .get("ADB_COMMENTS"));
                // Numeric columns arrive as BigDecimal and are stored as strings.
                adjustmentBatch.setBatchCount(getLongString((BigDecimal) adjustmentBatchRow
                        .get("ADB_BATCH_COUNT")));
                adjustmentBatch.setLpgId(getLongString((BigDecimal) adjustmentBatchRow
                        .get("LPG_ID")));
                adjustmentBatch.setBatchStatus((String) adjustmentBatchRow
                        .get("ADB_BATCH_STATUS"));
            }
        }
        logger.debug("getAdjustmentBatch <exit>");
        return adjustmentBatch;
    }

    /**
     * The type may self-authorise when at least one access group row linked to it has the
     * self-authorise flag "Y". No row means false.
     */
    private boolean canSelfAuthorise(String typeId) throws SQLException {
        logger.debug("canSelfAuthorise <entry>");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = "SELECT 1 FROM "
                    + "gui.T_UI_ADJUSTMENT_ACCESSGROUP aa, "
                    + "FR_ADJUSTMENT_TYPE adt"
                    + " WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID"
                    + " AND aa.AA_SELF_AUTHORISE = :1"
                    + " AND adt.ADT_TYPE_ID = :2";
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELF_AUTHORISE_EXISTS_SELECT);
        }
        // Shared by both dialects, so the Teradata query must take the flag first and the type id
        // second.
        Object[] parameters = new Object[] {"Y", typeId };
        logger.debug("canSelfAuthorise about to execute statement: [" + statementSQL
                + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("canSelfAuthorise statement executed OK");
        logger.debug("canSelfAuthorise <exit>");
        if (rows.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call consumes one sequence value, even if the caller discards it. The result is an
     * empty string when no row comes back or the dialect is not Oracle.
     */
    public static String getAdjustmentGroupSequence() throws SDRException {
        Connection conn = DatabaseUtil.getConnection();
        String statementSQL = "";
        String seqId = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "SQFR_FR_ADJUSTMENT_GROUP.NEXTVAL AS SEQ_NO FROM DUAL";
            try {
                List<Row> rows = findObjects(conn, statementSQL, null);
                if (rows.size() > 0) {
                    seqId = getLongString((BigDecimal) rows.get(0).get("SEQ_NO"));
                }
            } catch (SQLException e) {
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                        conn = null;
                    } catch (SQLException e1) {
                        // A close failure is only printed; the sequence value already read is
                        // still returned.
                        e1.printStackTrace();
                    }
                }
            }
        }

        return seqId;

    }

    /**
     * Same contract as the group sequence: one value consumed per call, and an empty string when
     * nothing is read or the dialect is not Oracle.
     */
    public static String getAdjustmentTypeSequence() throws SDRException {
        Connection conn = DatabaseUtil.getConnection();
        String statementSQL = "";
        String seqId = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "SQFR_FR_ADJUSTMENT_TYPE.NEXTVAL AS SEQ_NO FROM DUAL";
            try {
                List<Row> rows = findObjects(conn, statementSQL, null);
                if (rows.size() > 0) {
                    seqId = getLongString((BigDecimal
                            ) rows.get(0).get("SEQ_NO"));
                }
            } catch (SQLException e) {
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                        conn = null;
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return seqId;

    }

    /**
     * Rows come back ordered by column order, then mandatory-first by optionality, then by name.
     * The list keeps that order, so callers see columns in display order.
     */
    public List<AdjustmentDO> getAdjustmentTypeAuthColumnList(String authId) {
        logger.debug("getAdjustmentTypeAuthColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADTCA_TYPE_ID, ADTCA_COL_LABEL,"
                    + "ADTCA_COL_NAME,  ADTCA_COL_OPTIONALITY, "
                    + "ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH,"
                    + "ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, "
                    + "ADTCA_VALUE_LIST, ADTCA_CONSTANT_VALUE,"
                    + " ADCTA_VALUE_CASE, ADTCA_PICK_LIST_ID, ADTCA_ORDER "
                    + "FROM FR_AUTH_ADJUSTMENT_TYPE_COL "
                    + "WHERE ADTCA_ADTA_AUTH_ID = :1 "
                    + "ORDER BY ADTCA_ORDER,ADTCA_COL_OPTIONALITY DESC,ADTCA_COL_NAME";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE_COLUMNS);
        }
        parameters = new Object[] { authId };
        logger.debug("getAdjustmentTypeAuthColumnList about to execute statement: ["
                + statementSQL + " parameter:"
                + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTypeAuthColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows){

            if (adjustmentTypeCols != null) {
                AdjustmentDO
                        adjustmentDO = new AdjustmentDO();
                if ((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER") != null) {
                    // The order value 1000 is mapped to no order. For example, a stored 1000
                    // becomes null and 3 becomes "3".
                    adjustmentDO.setColumnOrder(getLongString((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER")).equals("1000") ? null
                                    : getLongString((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER")));
                }
                adjustmentDO
                        .setColumnLabel((String) adjustmentTypeCols.get("ADTCA_COL_LABEL"));
                adjustmentDO
                        .setColumnName((String) adjustmentTypeCols.get("ADTCA_COL_NAME"));
                adjustmentDO.setIsMandatory((String) adjustmentTypeCols
                        .get("ADTCA_COL_OPTIONALITY"));
                adjustmentDO.setTypeColHelpTxt((String) adjustmentTypeCols
                        .get("ADTCA_COL_HELP_TXT"));
                adjustmentDO
                        .setTypeColFormat((String) adjustmentTypeCols
                                .get("ADTCA_COL_FORMAT"));
                if ((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_LENGTH") != null) {
                    adjustmentDO.setColumnSize(((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_LENGTH")).intValue());
                }
                adjustmentDO.setColumnPrecision(((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_PRECISION")).intValue());
                adjustmentDO
                        .setTypeColDefaultValue((String) adjustmentTypeCols
                                .get("ADTCA_COL_DEFAULT_VALUE"));
                // a fixed DATE default is converted to the standard display format
                if (!StringUtils.isEmpty(adjustmentDO.getTypeColDefaultValue())&& adjustmentDO.getTypeColFormat().equals("DATE")) {
                    // SYSDATE and CURRENT_TIMESTAMP are kept as expressions to be evaluated later,
                    // so they are not parsed as dates.
                    if (!(adjustmentDO.getTypeColDefaultValue().equals("SYSDATE"))
                        && !(adjustmentDO.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP"))) {
                        Date defaultDate = retrieveDate(adjustmentDO.getTypeColDefaultValue());
                        // When the value cannot be turned into a date, the display string stays
                        // unset and the raw default is kept.
                        if (defaultDate != null)
                            adjustmentDO.setDefaultDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
                    }

                }
                if (adjustmentTypeCols.get("ADTCA_PICK_LIST_ID") != null) {
                    adjustmentDO
                            .setTypeColPickListId(((BigDecimal) adjustmentTypeCols.get("ADTCA_PICK_LIST_ID")).intValue());
                }
                adjustmentDO.setAdjustmentValueList((String) adjustmentTypeCols
                        .get("ADTCA_VALUE_LIST"));
                adjustmentDO.setAdjustmentConstantValue((String) adjustmentTypeCols
                        .get("ADTCA_CONSTANT_VALUE"));
                // Unlike the default value, a constant gets no SYSDATE or CURRENT_TIMESTAMP
                // exception. Every non-empty DATE constant goes through retrieveDate.
                if (!StringUtils.isEmpty(adjustmentDO
                        .getAdjustmentConstantValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")) {
                    Date constantDate = retrieveDate(adjustmentDO
                            .getAdjustmentConstantValue());
                    if (constantDate != null)
                        adjustmentDO.setConstantDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(constantDate));
                }
                adjustmentDO.setAdjustmentValueCase((String) adjustmentTypeCols
                        .get("ADCTA_VALUE_CASE"));
                adjTypeColumnList.add(adjustmentDO);
            }

        }
        logger.debug("getAdjustmentTypeAuthColumnList <exit>");
        return adjTypeColumnList;
    }
    
    /**
     * Returns an empty object when the authorisation id matches no row. If several rows match, the
     * last one wins.
     */
    public AdjustmentTypeDO getAdjustmentTypeAuth(String authId) {
        logger.debug("getAdjustmentTypeAuth <entry>");
        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentTypeDO result = new AdjustmentTypeDO();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADTA_TYPE_ID, ADTA_TYPE_CODE, "
                    + "ADTA_GROUP_ID, ADTA_TYPE_DESC, ADTA_VALID_FROM, "
                    + "ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, "
                    + "ADTA_AUTO_ESCAL_FLAG, ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN, "
                    + "ADTA_DOC_ATTACH_GRANULARITY, ADTA_DOC_ATTACH_COLUMN, ADTA_ACTIVE "
                    + "FROM FR_AUTH_ADJUSTMENT_TYPE "
                    + "WHERE ADTA_AUTH_ID = :1 ";
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE);
        }

        parameters = new Object[] { authId };
        logger.debug("getAdjustmentTypeAuth about to execute statement: ["
                + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTypeAuth statement executed OK");
        for (Row adjustmentTypeRow : rows) {

            if (adjustmentTypeRow != null) {
                result.setAdjustmentTypeId(getLongString(
                        (BigDecimal) adjustmentTypeRow.get("ADTA_TYPE_ID")));
                result.setGroupId(getLongString(
                        (BigDecimal) adjustmentTypeRow.get("ADTA_GROUP_ID")));
                result.setTypeDescription((String) adjustmentTypeRow
                        .get("ADTA_TYPE_DESC"));
                result.setDocAttachment((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_FLAG"));
                result.setAutoEscPeriod(((BigDecimal) adjustmentTypeRow
                        .get("ADTA_AUTO_ESCAL_PERIOD")).intValue());
                result.setAutoEscFlag((String) adjustmentTypeRow
                        .get("ADTA_AUTO_ESCAL_FLAG"));
                result.setAdjustmentAmountColumn((String) adjustmentTypeRow
                        .get("ADTA_AMOUNT_COLUMN"));
                result.setAdjustmentCurrencyColumn((String) adjustmentTypeRow
                        .get("ADTA_CURRENCY_COLUMN"));
                result.setDocAttachmentGranularity((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_GRANULARITY"));
                result.setDocAttachmentColumn((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_COLUMN"));
                result.setActive((String) adjustmentTypeRow
                        .get("ADTA_ACTIVE"));
                result.setTypeCode((String) adjustmentTypeRow
                        .get("ADTA_TYPE_CODE"));
            }
        }
        logger.debug("getAdjustmentTypeAuth <exit>");
        return result;
    }

    /**
     * Looks up the authorisation record for a change and returns its table row id as a string.
     * Only the first row is used. An empty string means no record was found or the dialect is
     * neither Oracle nor Teradata.
     */
    public String getAdjustmentTypeAuthId(String changeId) {
        logger.debug("getAdjustmentTypeAuthId <entry>");
        List<Row> authRow = new LinkedList<Row>();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            authRow = findObjects(AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD,
                    new Object[] {changeId});
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            authRow = findObjects(prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD),
                    new Object[] {changeId});
        }

        String authId = "";
        if (authRow.size()>0){
            authId = getLongString((BigDecimal) authRow.get(0).get("SAC_AUTH_TABLE_ROW_ID"));
        }

        logger.debug("getAdjustmentTypeAuthId <exit>");
        return authId;
    }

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
				statementSQL = "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_TYPE (ADTA_TYPE_ID, ADTA_INS_UPD_DEL_FLAG, "
						+ "ADTA_ACTIVE, ADTA_INPUT_BY, ADTA_INPUT_TIME) " + "VALUES (:1,:2,:3,:4,SYSDATE) RETURNING ADTA_AUTH_ID INTO :5; END;";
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

	/**
	 * Is a pick list being used?
	 * The check includes links to FR_ADJUSTMENT_TYPE_COL and FR_AUTH_ADJUSTMENT_TYPE_COL 
	 * 
	 * @return True if the pick list is being used, false otherwise
	 */
	public boolean isPickListInUse(String selectedPickList)
	{
		logger.debug("isPickListInUse <entry>");
		boolean isInUse = false;
				
		Object[] parameters = null;
		String statementSQL="";
		
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{			
			statementSQL="SELECT APL_PICK_LIST_ID" +
				" FROM FR_ADJUSTMENT_PICK_LIST" +
				" WHERE APL_PICK_LIST_ID = :1 " +
				"AND " +
				"(" +
				"EXISTS (SELECT ADTC_PICK_LIST_ID FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_PICK_LIST_ID = APL_PICK_LIST_ID) " +
				"OR " +
				"EXISTS (SELECT ADTCA_PICK_LIST_ID FROM FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_PICK_LIST_ID = APL_PICK_LIST_ID)" +
				")";
		}
		else
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{	
			statementSQL=prepareSQL(AdjustmentsSQLUtilsTeradata.SELECT_IS_PICK_LIST_IN_USE);
		}
		
		parameters=new Object[] {selectedPickList};
						
		logger.debug("isPickListInUse about to execute statement: [" + statementSQL + " parameters:"  + Arrays.toString(parameters)+ "]");
		List<Row> row=findObjects(statementSQL,parameters);
		logger.debug("isPickListInUse statement executed OK");
		
		// Any returned row means the pick list exists and at least one of the two column tables
		// refers to it.
		if (row.size() > 0)
				isInUse=true;
		
		logger.debug("isPickListInUse <exit>");			
		return isInUse;
	}

	// Rebuilds a comma separated id list from its numeric values only. "null" is what the access
	// group page sends for an empty list; it stays, and matches no type.
	private static String toIdList(String ids)
	{
		if (ids == null || ids.trim().equals("null"))
			return ids;
		StringBuilder sb = new StringBuilder();
		for (String id : ids.split(","))
		{
			if (id.trim().length() == 0)
				continue;
			if (sb.length() > 0)
				sb.append(",");
			sb.append(Long.parseLong(id.trim()));
		}
		return sb.toString();
	}

	// A single value (no separator found) is wrapped in a DECIMAL cast for Teradata.
	private String handleNullForTeradataDecimal(String list, String separator) 
	{
		// indexOf below 1 means the separator is either absent or the first character. For
		// example, "5" becomes " cast (5 AS DECIMAL(12,0)) ".
		if(list.indexOf(separator) < 1)
			   list = " cast (" + list + " AS DECIMAL(12,0)) ";
			
		return list;		
	}
	
	public String getSizeSelectedColumn(String tableName, String field)
	{
		String result=null;
		String statementSQL="";
		Object[] parameters=null;
		
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT ColumnLength FROM dbc.COLUMNS "
										+ "WHERE upper(tableName)=upper(:1) AND ColumnName = :2");
			parameters = new Object[] {tableName, field};
		}
		
		logger.debug("getSizeSelectedColumn about to execute statement: [" + statementSQL + "]");
		List<Row> rows=findObjects(statementSQL,parameters);
		logger.debug("getSizeSelectedColumn statement executed OK");
		
		// If several rows come back, the last one's length wins. If no rows come back, the result
		// is null.
		for (Row sizeColumns : rows )
		{
			if (sizeColumns!= null)
				result = ((Integer)sizeColumns.get("COLUMNLENGTH")).toString();
		}
		
		logger.debug("getSizeSelectedColumn <exit>");
		return result;
	}
	
	public boolean checkSelectedPicklists(List<AdjustmentTypeDO> typeColumnList , String[] selectedColumns)
	{
		logger.debug("checkSelectedPicklists <entry>");
		boolean pickListsExists=true;
		
		List<Integer> pickListIdList= new ArrayList<Integer>();
		
		if (selectedColumns!=null && selectedColumns.length>0)
		{
			for (String sCols: selectedColumns)
				for (AdjustmentTypeDO adjTypeColumn : typeColumnList)
				{
					if (sCols.equals(adjTypeColumn.getColumnName()))
					{
						// The column must have a pick list id, and the pick list id
						// should not already be selected for inclusion.
						//
						if (adjTypeColumn.getTypeColPickListId()!=0)
							if (!pickListIdList.contains(adjTypeColumn.getTypeColPickListId()))
								pickListIdList.add(adjTypeColumn.getTypeColPickListId());
						// Only the first column with a matching name is used.
						break;
					}
				}
			
			// With no selected columns, or none that have a pick list, no query runs and the
			// result stays true.
			if (pickListIdList.size()>0)
				pickListsExists=checkIfPickListsExist(pickListIdList);
		}
		
		logger.debug("checkSelectedPicklists <exit>");
		return pickListsExists;
	}
	
	private boolean checkIfPickListsExist(List<Integer> pickListIdList)
	{
		logger.debug("checkIfPickListsExist <entry>");
		
		boolean allExists=true;
		
		Object[] parameters=null;				
		String statementSQL="";
		
		if (DatabaseDialectUtil.getDialect()!=DatabaseDialect.ORACLE)
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			statementSQL="SELECT COUNT(*) AS PL_COUNT FROM FR_ADJUSTMENT_PICK_LIST" +
						" WHERE APL_PICK_LIST_ID IN :ids";
			
			// Arrays.toString gives "[3, 7]", which becomes "(3, 7)" for the IN list. The ids are
			// Integers, so only digits, commas and spaces reach the SQL.
			statementSQL = statementSQL.replace(":ids", Arrays.toString(pickListIdList.toArray()).replace('[','(').replace(']',')'));							    
		}

		logger.debug("checkIfPickListsExist about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkIfPickListsExist statement executed OK");
		
		// The count equals the list size only when every id exists. This relies on the caller
		// passing each id once.
		if (rows.size()>0)
			if (((BigDecimal)rows.get(0).get("PL_COUNT")).intValue()!=pickListIdList.size())
				allExists=false;
						
		logger.debug("checkIfPickListsExist <exit>");
		return allExists;
	}
	
	public String showBigDecimalTeradata(String value)
	{
		logger.debug("showBigDecimalTeradata <exit>");
		
		String negative = "";
		String result;

		if (value.equals(BigDecimal.ZERO.toString()))
			result = BigDecimal.ZERO.toString();
		else if (value.contains("E"))
		{
			String digit;
			
			if (value.indexOf("-") == 0)
			{
				digit = value.substring(1, value.indexOf("E"));
				negative = "-";				
			}
			else
				digit = value.substring(0, value.indexOf("E"));
		
			// Reads the exponent as everything after the last minus sign, so the exponent is taken
			// as negative. Example: "1.5E-7" gives digit "1.5", exponent 7, prefix "0.000000" (six
			// zeros), digit scaled to "15", result "0.00000015"; "-2E-3" gives "-0.002".
			String zeroValue = value.substring(value.lastIndexOf("-")+1, value.length());
	
			String newValue = "0.";
			
			for(int i =1;i< Integer.parseInt(zeroValue);i++)
				newValue = newValue + "0";
	    			
			if (digit.contains("."))
			{
				BigDecimal digitValue = new BigDecimal(digit);
				// Shifting the point right by the scale drops the decimal point from the
				// mantissa and keeps every fraction digit.
				BigDecimal scaled = digitValue.movePointRight(digitValue.scale());
				digit = scaled.toPlainString();
			}	
	   		
			result = negative + newValue + digit;
		}
		else
			result = value;
			
		logger.debug("showBigDecimalTeradata <exit>");
		
		return result;	
	}
	
	
	public List<AdjustmentBean> populateAdjustmentHeaderLines(List adjustmentsList) throws IllegalAccessException,InvocationTargetException 
	{
		logger.debug("populateAdjustmentHeaderLines <entry>");
		List<AdjustmentBean> adjustmentBeanList = new LinkedList<AdjustmentBean>();
		// create or populate our list of objects to go out on the page	  	

		for (int i = 0; i < adjustmentsList.size(); i++)
	  	{
			AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);

			// Only entries with a null header id are turned into beans for the page.
			if (adjustmentDO.getAdjustmentHeaderId() == null)
			{
				AdjustmentBean adjustmentBean = new AdjustmentBean();
				BeanUtils.copyProperties(adjustmentBean, adjustmentDO); 
		
				if (adjustmentBean.getAdjustmentHeaderCountAmount() != null)
					adjustmentBean.setAdjustmentHeaderCountAmount(showBigDecimalTeradata(adjustmentBean.getAdjustmentHeaderCountAmount().toString()));
				adjustmentBeanList.add(adjustmentBean);
			}
	  	}
		logger.debug("populateAdjustmentHeaderLines <exit>");
		return adjustmentBeanList;
	}
	
	public AdjustmentBean adjustmentHeader(List adjustmentsList, Long headerId) throws IllegalAccessException,InvocationTargetException 
	{
		logger.debug("adjustmentHeader <entry>");
		AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
    	AdjustmentBean adjustmentBean = new AdjustmentBean();		
		//the purpose of this loop is to go through the list and look for the matching adjustment header to return.

		String id=Long.toString(headerId);

		for (int i = 0; i < adjustmentsList.size(); i++)
			{
				AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);

			 // Every matching entry is copied over the same bean, so the last match wins. With no
			 // match, an empty bean is returned.
			 if (adjustmentDO.getAdjustmentId().equals(id))
						{
							BeanUtils.copyProperties(adjustmentBean, adjustmentDO); 
							if (adjustmentBean.getAdjustmentHeaderCountAmount() != null)
								adjustmentBean.setAdjustmentHeaderCountAmount(adjustmentsDAO.showBigDecimalTeradata(adjustmentBean.getAdjustmentHeaderCountAmount().toString()));
						}
			}
		logger.debug("adjustmentHeader <exit>");
		return adjustmentBean;
	}

}
