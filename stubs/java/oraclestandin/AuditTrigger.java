/*
 * Stand-in for the Oracle audit triggers of the live static data tables: after each insert or
 * update of a row, the new row is copied into the table's audit table <table>_AUD (the same
 * columns; the audit table's own columns take their defaults). H2 trigger class, attached with
 * "CREATE TRIGGER ... AFTER INSERT, UPDATE ON <table> FOR EACH ROW CALL 'oraclestandin.AuditTrigger'"
 * in standin/routines (31-books.sql: FR_BOOK; 40-codes.sql: FR_GENERAL_CODES, FR_GENERAL_LOOKUP).
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.api.Trigger;

public class AuditTrigger implements Trigger {

	/** The insert into the audit table, one ? per column of the live table. */
	private String insert;

	@Override
	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
			int type) throws SQLException {
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		try (PreparedStatement ps = conn.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS "
				+ "WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION")) {
			ps.setString(1, schemaName);
			ps.setString(2, tableName);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					columns.append(columns.length() == 0 ? "" : ", ").append(rs.getString(1));
					marks.append(marks.length() == 0 ? "?" : ", ?");
				}
			}
		}
		insert = "INSERT INTO " + schemaName + "." + tableName + "_AUD (" + columns + ") VALUES (" + marks + ")";
	}

	@Override
	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(insert)) {
			for (int i = 0; i < newRow.length; i++)
				ps.setObject(i + 1, newRow[i]);
			ps.executeUpdate();
		}
	}
}
