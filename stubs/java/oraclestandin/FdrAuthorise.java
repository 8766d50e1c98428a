/*
 * Stand-in for the FDR schema's stand-alone procedures around static data authorisation:
 * PR_BEFORE_AUTHORISE and PR_AFTER_AUTHORISE, which AuthorisationDAO.updateStatuses calls before
 * and after it copies a pending change into its live table ("{call PR_BEFORE_AUTHORISE(?,?,?,?)}":
 * auth row id, auth table, live table, OUT message; a message refuses the change and rolls it
 * back), and PR_SR_GENERIC_SQFR_BOOK (OUT seq_fr_book), the next value of FDR.SQFR_BOOK for a new
 * book's id. The installation's own checks are not known here, so the hooks raise no objection.
 * Registered in standin/routines/30-authorisation.sql and 31-books.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class FdrAuthorise {

	private FdrAuthorise() {
	}

	/** PR_BEFORE_AUTHORISE(auth_row_id, auth_table, live_table, OUT message): no objection. */
	public static ResultSet prBeforeAuthorise(Connection conn, String rowId, String authTable, String liveTable,
			String message) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		out.addRow(rowId, authTable, liveTable, null);
		return out;
	}

	/** PR_AFTER_AUTHORISE(auth_row_id, auth_table, live_table, OUT message): no objection. */
	public static ResultSet prAfterAuthorise(Connection conn, String rowId, String authTable, String liveTable,
			String message) throws SQLException {
		return prBeforeAuthorise(conn, rowId, authTable, liveTable, message);
	}

	/** PR_SR_GENERIC_SQFR_BOOK(OUT seq_fr_book): the next book sequence value. */
	public static ResultSet prSrGenericSqfrBook(Connection conn, String seqFrBook) throws SQLException {
		SimpleResultSet out = new SimpleResultSet();
		out.addColumn("SEQ_FR_BOOK", Types.INTEGER, 12, 0);
		if (OutParameters.columnList(conn))
			return out;
		out.addRow((int) AuthStaging.next(conn, "FDR.SQFR_BOOK"));
		return out;
	}
}
