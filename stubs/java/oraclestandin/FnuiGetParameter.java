/*
 * Stand-in for the Oracle function GUI.FNUI_GET_PARAMETER(name): the value of a GUI parameter
 * from GUI.T_UI_GUI_PARAMETERS (for example 'data.max.rows.returned', which caps the rows of the
 * lists), or NULL when there is no such parameter. Registered in standin/routines/20-errors.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class FnuiGetParameter {

	private FnuiGetParameter() {
	}

	public static String fnuiGetParameter(Connection conn, String name) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT GUIPARAM_VALUE FROM GUI.T_UI_GUI_PARAMETERS WHERE GUIPARAM_NAME = ?")) {
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}
}
