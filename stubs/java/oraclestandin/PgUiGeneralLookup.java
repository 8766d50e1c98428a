/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_GENERAL_LOOKUP: PR_UI_VALIDATE_LOOKUP is the
 * general lookup screens' own validation routine (UI_SCREEN.USC_VALIDATION_PROC of the screens
 * 'general.lookup' and 'general.lookup.search'), which GeneralLookupDAO calls by that name (after
 * GUI.PRUI_GL_VALIDATE for an add or an update, alone for a delete) with the same parameters (screen_id, user_id, session_id, row_id, action, OUT result). For an add or
 * an update the row is the user's temp row, for a delete the live FR_GENERAL_LOOKUP row. It
 * refuses a change to a lookup that already has a change waiting for authorisation, writing the
 * message to GUI.UI_USER_ERROR as PRUI_GL_VALIDATE does; 0 = valid, 1 = refused. Registered in
 * standin/routines/40-codes.sql.
 */
package oraclestandin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.SimpleResultSet;

public final class PgUiGeneralLookup {

	private PgUiGeneralLookup() {
	}

	public static ResultSet prUiValidateLookup(Connection conn, BigDecimal screenId, Long userId, String sessionId,
			Long rowId, String action, Integer result) throws SQLException {
		SimpleResultSet out = PruiGlValidate.columns();
		if (OutParameters.columnList(conn))
			return out;
		PruiGlValidate.clearErrors(conn, userId, sessionId, action);
		String message = null;
		Object lookupId = null;
		if ("D".equals(action)) {
			lookupId = rowId;
		} else {
			try (PreparedStatement ps = conn.prepareStatement(
					"SELECT UTGL_LOOKUP_KEY_ID FROM GUI.UI_TEMP_GENERAL_LOOKUP WHERE UTGL_TEMP_LOOKUP_KEY_ID = ?")) {
				ps.setObject(1, rowId);
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next())
						lookupId = rs.getObject(1);
				}
			}
		}
		if (lookupId != null) {
			try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM FDR.FR_AUTH_GENERAL_LOOKUP, "
					+ "GUI.T_UI_STATIC_AUTH_CTL WHERE AGL_LOOKUP_KEY_ID = ? AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_GENERAL_LOOKUP' "
					+ "AND SAC_AUTH_TABLE_ROW_ID = AGL_AUTH_ID AND SAC_STATUS = 'N'")) {
				ps.setObject(1, lookupId);
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next() && rs.getInt(1) > 0)
						message = "The lookup already has a change waiting for authorisation.";
				}
			}
		}
		if (message != null)
			PruiGlValidate.error(conn, userId, sessionId, action, rowId, "GL100", message);
		out.addRow(screenId, userId, sessionId, rowId, action, Integer.valueOf(message == null ? 0 : 1));
		return out;
	}
}
