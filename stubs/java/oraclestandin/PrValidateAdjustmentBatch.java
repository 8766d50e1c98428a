/*
 * Stand-in for the Oracle procedure PR_VALIDATE_ADJUSTMENT_BATCH(batch_id, OUT valid), which
 * AdjustmentsDAO.validAdjustmentBatch calls as "{call pr_validate_adjustment_batch(?,?)}" before a
 * batch is validated or authorised. It checks the batch's rows in its group's target table: the
 * batch has lines, and every line holds a value in each column its type makes mandatory (file
 * attachments aside). A valid batch and its rows become V (validated) and the answer is 'Y'; an
 * invalid one is left as it is and the answer is 'N'. Registered in standin/routines/85-adjustments.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

public final class PrValidateAdjustmentBatch {

	private PrValidateAdjustmentBatch() {
	}

	public static ResultSet prValidateAdjustmentBatch(Connection conn, String batchId, String valid) throws SQLException {
		SimpleResultSet out = OutParameters.columns(2);
		if (OutParameters.columnList(conn))
			return out;
		String table = null;
		String typeId = null;
		try (PreparedStatement ps = conn.prepareStatement("SELECT ADG_TARGET_TABLE, ADB_TYPE_ID FROM FDR.FR_ADJUSTMENT_BATCH, "
				+ "FDR.FR_ADJUSTMENT_GROUP WHERE ADB_GROUP_ID = ADG_GROUP_ID AND ADB_BATCH_ID = ?")) {
			ps.setString(1, batchId);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					table = rs.getString(1);
					typeId = rs.getString(2);
				}
			}
		}
		boolean ok = table != null && lines(conn, table, batchId, "1 = 1") > 0;
		if (ok) {
			List<String> mandatory = new ArrayList<>();
			try (PreparedStatement ps = conn.prepareStatement("SELECT ADTC_COL_NAME FROM FDR.FR_ADJUSTMENT_TYPE_COL "
					+ "WHERE ADTC_TYPE_ID = ? AND ADTC_COL_OPTIONALITY = 'Y' AND ADTC_COL_FORMAT <> 'FILE_ATTACHMENT'")) {
				ps.setString(1, typeId);
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next())
						mandatory.add(rs.getString(1));
				}
			}
			for (String column : mandatory)
				ok = ok && lines(conn, table, batchId, column + " IS NULL") == 0;
		}
		if (ok) {
			update(conn, "UPDATE " + table + " SET ADJUSTMENT_STATUS = 'V' WHERE ADJUSTMENT_BATCH_ID = ?", batchId);
			update(conn, "UPDATE FDR.FR_ADJUSTMENT_BATCH SET ADB_BATCH_STATUS = 'V', ADB_UPDATED_ON = SYSDATE WHERE ADB_BATCH_ID = ?", batchId);
		}
		out.addRow(batchId, OutParameters.flag(ok));
		return out;
	}

	/** The batch's lines (header rows of a hierarchical group aside) that meet the condition. */
	private static int lines(Connection conn, String table, String batchId, String condition) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE ADJUSTMENT_BATCH_ID = ? "
				+ "AND ADJUSTMENT_HEADER_ID IS NOT NULL AND " + condition)) {
			ps.setString(1, batchId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	private static void update(Connection conn, String sql, String batchId) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, batchId);
			ps.executeUpdate();
		}
	}
}
