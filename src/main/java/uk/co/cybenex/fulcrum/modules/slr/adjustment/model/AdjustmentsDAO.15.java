package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AdjustmentsDAO extends GenericDAO {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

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
								+ adjustemntDO.getDay() + "-"
								+ adjustemntDO.getMonth() + "-"
								+ adjustemntDO.getYear() + "','DD-MM-YYYY')");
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
				+ " WHERE TARGET_TABLE_ID = :1";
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

}
