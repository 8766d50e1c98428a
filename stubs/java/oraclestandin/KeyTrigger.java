/*
 * Stand-in for the Oracle triggers that give a new row its key from a sequence when the insert
 * leaves the key empty (GUI.T_UI_ADJUSTMENT_ACCESSGROUP: a new access group is inserted with an
 * empty AA_GROUP_ID and read back through RETURNING). H2 trigger class, attached with
 * "CREATE TRIGGER ... BEFORE INSERT ON <table> FOR EACH ROW CALL 'oraclestandin.KeyTrigger'"; the
 * key is the table's first column, the sequence <schema>.SQ_<table>. Registered in
 * standin/routines/85-adjustments.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.api.Trigger;

public class KeyTrigger implements Trigger {

	private String next;

	@Override
	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
			int type) {
		next = "SELECT " + schemaName + ".SQ_" + tableName + ".NEXTVAL FROM DUAL";
	}

	@Override
	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (newRow[0] != null)
			return;
		try (PreparedStatement ps = conn.prepareStatement(next); ResultSet rs = ps.executeQuery()) {
			rs.next();
			newRow[0] = rs.getBigDecimal(1);
		}
	}
}
