/*
 * Stand-in for the Oracle procedure GUI.PRUI_GL_VALIDATE(screen_id, user_id, session_id,
 * temp_id, action, OUT result), the general lookup validation that GeneralLookupDAO calls through
 * "{call GUI.PRUI_GL_VALIDATE(?,?,?,?,?,?)}" on the user's row in GUI.UI_TEMP_GENERAL_LOOKUP
 * before staging it for authorisation. It replaces the user's earlier errors for the action with
 * one GUI.UI_USER_ERROR row per fault found (status 'L', erroneous action = the action, row in
 * error = the temp id), as GeneralLookupDAO.getGeneralLookupErrors reads them, and returns 0 when
 * the row is valid, 1 when it is not. The faults: effective from after effective to; another
 * live or pending row of the lookup type with the same match keys whose effective period overlaps. Registered in standin/routines/40-codes.sql.
 */
package oraclestandin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class PruiGlValidate {

	private static final String MATCH_KEYS_EQUAL;

	static {
		StringBuilder b = new StringBuilder();
		for (int i = 1; i <= 10; i++)
			b.append(" AND DECODE(%1$sMATCH_KEY").append(i).append(", T.UTGL_MATCH_KEY").append(i).append(", 1, 0) = 1");
		MATCH_KEYS_EQUAL = b.toString();
	}

	private PruiGlValidate() {
	}

	public static ResultSet pruiGlValidate(Connection conn, BigDecimal screenId, Long userId, String sessionId,
			Long tempId, String action, Integer result) throws SQLException {
		SimpleResultSet out = columns();
		if (OutParameters.columnList(conn))
			return out;
		clearErrors(conn, userId, sessionId, action);
		int errors = 0;
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT UTGL_EFFECTIVE_FROM, UTGL_EFFECTIVE_TO FROM GUI.UI_TEMP_GENERAL_LOOKUP WHERE UTGL_TEMP_LOOKUP_KEY_ID = ?")) {
			ps.setObject(1, tempId);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					Timestamp from = rs.getTimestamp(1);
					Timestamp to = rs.getTimestamp(2);
					if (from != null && to != null && from.after(to)) {
						error(conn, userId, sessionId, action, tempId, "GL001",
								"The effective from date is after the effective to date.");
						errors++;
					}
				}
			}
		}
		if (errors == 0 && overlaps(conn, tempId)) {
			error(conn, userId, sessionId, action, tempId, "GL002",
					"A lookup with the same match keys is already effective in this period.");
			errors++;
		}
		out.addRow(screenId, userId, sessionId, tempId, action, Integer.valueOf(errors == 0 ? 0 : 1));
		return out;
	}

	/**
	 * Another row of the type with the same match keys and an overlapping effective period: a live
	 * active row other than the one being edited, or an insert or update waiting for authorisation.
	 */
	private static boolean overlaps(Connection conn, Long tempId) throws SQLException {
		String overlap = " AND NVL(%1$sEFFECTIVE_FROM, DATE '1900-01-01') <= NVL(T.UTGL_EFFECTIVE_TO, DATE '9999-12-31')"
				+ " AND NVL(%1$sEFFECTIVE_TO, DATE '9999-12-31') >= NVL(T.UTGL_EFFECTIVE_FROM, DATE '1900-01-01')";
		String sql = "SELECT COUNT(*) FROM GUI.UI_TEMP_GENERAL_LOOKUP T WHERE T.UTGL_TEMP_LOOKUP_KEY_ID = ? AND ("
				+ "EXISTS (SELECT 1 FROM FDR.FR_GENERAL_LOOKUP WHERE LK_LKT_LOOKUP_TYPE_CODE = T.UTGL_LKT_LOOKUP_TYPE_CODE"
				+ " AND LK_ACTIVE = 'A' AND (T.UTGL_LOOKUP_KEY_ID IS NULL OR LK_LOOKUP_KEY_ID <> T.UTGL_LOOKUP_KEY_ID)"
				+ String.format(MATCH_KEYS_EQUAL + overlap, "LK_") + ")"
				+ " OR EXISTS (SELECT 1 FROM FDR.FR_AUTH_GENERAL_LOOKUP, GUI.T_UI_STATIC_AUTH_CTL WHERE AGL_LKT_LOOKUP_TYPE_CODE = T.UTGL_LKT_LOOKUP_TYPE_CODE"
				+ " AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_GENERAL_LOOKUP' AND SAC_AUTH_TABLE_ROW_ID = AGL_AUTH_ID AND SAC_STATUS = 'N'"
				+ " AND AGL_INS_UPD_DEL_FLAG IN ('I', 'U')"
				+ " AND (T.UTGL_LOOKUP_KEY_ID IS NULL OR AGL_LOOKUP_KEY_ID IS NULL OR AGL_LOOKUP_KEY_ID <> T.UTGL_LOOKUP_KEY_ID)"
				+ String.format(MATCH_KEYS_EQUAL + overlap, "AGL_") + "))";
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setObject(1, tempId);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getInt(1) > 0;
			}
		}
	}

	/** Removes the user's earlier errors of this action in this session. */
	static void clearErrors(Connection conn, Long userId, String sessionId, String action) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("DELETE FROM GUI.UI_USER_ERROR WHERE UUE_USER_ID = ? "
				+ "AND UUE_SESSION_ID = ? AND UUE_ERROR_STATUS = 'L' AND UUE_ERRONEOUS_ACTION = ?")) {
			ps.setObject(1, userId);
			ps.setString(2, sessionId);
			ps.setString(3, action);
			ps.executeUpdate();
		}
	}

	/** One error of the user's row, as the screen lists it. */
	static void error(Connection conn, Long userId, String sessionId, String action, Long rowId, String code,
			String message) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO GUI.UI_USER_ERROR (UUE_SESSION_ID, UUE_USER_ID, "
				+ "UUE_ERROR_CODE, UUE_ERROR_MESSAGE, UUE_ERROR_LEVEL, UUE_ERROR_STATUS, UUE_ERRONEOUS_ACTION, "
				+ "UUE_ROW_IN_ERROR_ID, UUE_CREATED_DATE) VALUES (?, ?, ?, ?, 'E', 'L', ?, ?, SYSDATE)")) {
			ps.setString(1, sessionId);
			ps.setObject(2, userId);
			ps.setString(3, code);
			ps.setString(4, message);
			ps.setString(5, action);
			ps.setObject(6, rowId);
			ps.executeUpdate();
		}
	}

	/** The parameters as result columns: screen id, user id, session id, row id, action, result. */
	static SimpleResultSet columns() {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("P1", Types.NUMERIC, 12, 0);
		rs.addColumn("P2", Types.BIGINT, 19, 0);
		rs.addColumn("P3", Types.VARCHAR, 100, 0);
		rs.addColumn("P4", Types.BIGINT, 19, 0);
		rs.addColumn("P5", Types.VARCHAR, 1, 0);
		rs.addColumn("P6", Types.INTEGER, 10, 0);
		return rs;
	}
}
