/*
 * Stand-in for the Oracle BEFORE INSERT triggers that give a pending-change row its id from the
 * table's sequence when the insert gives none: the given Oracle insert of a person cross reference
 * (PersonSQLUtilsOracle.addPersonCrossRefSQL) writes 0 into FR_AUTH_PERSON_LOOKUP.PELA_AUTH_ID and
 * reads the id back with RETURNING. The first column of the table takes the next value of the
 * sequence SQ<table> in the table's schema when it is null or 0. H2 trigger class, attached with
 * "CREATE TRIGGER ... BEFORE INSERT ON <table> FOR EACH ROW CALL 'oraclestandin.AuthIdTrigger'" in
 * standin/routines/74-persons.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.api.Trigger;

public class AuthIdTrigger implements Trigger {

	/** The next value of the table's sequence. */
	private String next;

	@Override
	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
			int type) {
		next = "SELECT NEXT VALUE FOR " + schemaName + ".SQ" + tableName;
	}

	@Override
	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (newRow[0] != null && ((Number) newRow[0]).longValue() != 0)
			return;
		try (PreparedStatement ps = conn.prepareStatement(next); ResultSet rs = ps.executeQuery()) {
			rs.next();
			newRow[0] = rs.getLong(1);
		}
	}
}
