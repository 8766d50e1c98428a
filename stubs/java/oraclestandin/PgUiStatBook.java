/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_BOOK (books): BookDAO calls its routines
 * through "{call GUI.pg_ui_stat_book.<routine>(?,...)}". None of them writes the live tables: each
 * stages the change in FDR.FR_AUTH_BOOK or FDR.FR_AUTH_BOOK_LOOKUP (pending, auth status 'U') with
 * a control row in GUI.T_UI_STATIC_AUTH_CTL (status 'N'), which the authorisation screen
 * authorises into FR_BOOK / FR_BOOK_LOOKUP or rejects. Lists come '|'-separated; the last
 * parameter is the OUT success flag: 'Y' when every change was staged, 'N' when one was refused
 * (a book that isn't there or is already deleted, a missing name or key). Registered in
 * standin/routines/31-books.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatBook {

	/** The book columns of FR_AUTH_BOOK in the order the insert and update routines take them. */
	private static final String[] COLUMNS = { "BOA_ACTIVE", "BOA_ASSOCIATED_FUNDING", "BOA_BANKING_OR_TRADING",
			"BOA_BOOK_CLICODE", "BOA_BOOK_NAME", "BOA_BS_BOOK_STATUS_ID", "BOA_LEDGER_BOOK_CODE", "BOA_BO_BOOK_USAGE",
			"BOA_GLOBAL_BOOK_IND", "BOA_IAS_IND", "BOA_YEAR_END_CLEARDOWN", "BOA_PL_LEDGER_ENTITY_CODE",
			"BOA_CLIENT_TEXT1", "BOA_CLIENT_TEXT2", "BOA_CLIENT_TEXT3", "BOA_CLIENT_TEXT4", "BOA_CLIENT_TEXT5",
			"BOA_CLIENT_TEXT6", "BOA_CLIENT_TEXT7", "BOA_CLIENT_TEXT8", "BOA_CLIENT_TEXT9", "BOA_CLIENT_TEXT10",
			"BOA_CENTRAL_RET_EARNINGS_IND", "BOA_IPE_INTERNAL_ENTITY_ID" };

	private PgUiStatBook() {
	}

	/**
	 * pr_ui_insert_book(active, associated_funding, banking_or_trading, book_clicode, book_name,
	 * bs_book_status_id, ledger_book_code, central_funding, global_book_ind, ias_ind,
	 * year_end_cleardown, pl_ledger_entity_code, client_text1..10, central_ret_earnings_ind,
	 * ipe_internal_entity_id, user_id, OUT success): a new book, its id left for authorisation.
	 */
	public static ResultSet prUiInsertBook(Connection conn, String active, String associatedFunding,
			String bankingOrTrading, String clicode, String name, String statusId, String ledgerBookCode,
			String centralFunding, String globalBookInd, String iasInd, String yearEndCleardown, String plLedgerEntityCode,
			String text1, String text2, String text3, String text4, String text5, String text6, String text7,
			String text8, String text9, String text10, String centralRetEarningsInd, String ipeInternalEntityId,
			String userId, String success) throws SQLException {
		Object[] book = { active, associatedFunding, bankingOrTrading, clicode, name, statusId, ledgerBookCode,
				centralFunding, globalBookInd, iasInd, yearEndCleardown, plLedgerEntityCode, text1, text2, text3, text4,
				text5, text6, text7, text8, text9, text10, centralRetEarningsInd, ipeInternalEntityId };
		SimpleResultSet out = OutParameters.columns(book.length + 2);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = AuthStaging.orNull(name) != null;
		if (staged)
			stageBook(conn, "I", null, book, null, null, userId,
					"Insert Record for Book: " + (AuthStaging.orNull(clicode) == null ? "" : clicode + " - ") + name + ".");
		out.addRow(row(book, null, userId, staged));
		return out;
	}

	/**
	 * pr_ui_update_book(book_id, ...the insert routine's parameters..., OUT success): the book's new
	 * values; its valid from / valid to stay as they are.
	 */
	public static ResultSet prUiUpdateBook(Connection conn, String bookId, String active, String associatedFunding,
			String bankingOrTrading, String clicode, String name, String statusId, String ledgerBookCode,
			String centralFunding, String globalBookInd, String iasInd, String yearEndCleardown, String plLedgerEntityCode,
			String text1, String text2, String text3, String text4, String text5, String text6, String text7,
			String text8, String text9, String text10, String centralRetEarningsInd, String ipeInternalEntityId,
			String userId, String success) throws SQLException {
		Object[] book = { active, associatedFunding, bankingOrTrading, clicode, name, statusId, ledgerBookCode,
				centralFunding, globalBookInd, iasInd, yearEndCleardown, plLedgerEntityCode, text1, text2, text3, text4,
				text5, text6, text7, text8, text9, text10, centralRetEarningsInd, ipeInternalEntityId };
		SimpleResultSet out = OutParameters.columns(book.length + 3);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = false;
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT BO_VALID_FROM, BO_VALID_TO FROM FDR.FR_BOOK WHERE BO_BOOK_ID = ?")) {
			ps.setString(1, bookId);
			try (ResultSet live = ps.executeQuery()) {
				if (live.next() && AuthStaging.orNull(name) != null) {
					stageBook(conn, "U", bookId, book, live.getTimestamp(1), live.getTimestamp(2), userId,
							"Update Record for Book: " + bookId + ".");
					staged = true;
				}
			}
		}
		out.addRow(row(book, bookId, userId, staged));
		return out;
	}

	/** pr_ui_delete_book(book_id_list, user_id, OUT success): each active book, as it stands. */
	public static ResultSet prUiDeleteBook(Connection conn, String bookIdList, String userId, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(3);
		if (OutParameters.columnList(conn))
			return out;
		StringBuilder select = new StringBuilder("SELECT ");
		for (String column : COLUMNS)
			select.append(live(column)).append(", ");
		select.append("BO_VALID_FROM, BO_VALID_TO FROM FDR.FR_BOOK WHERE BO_BOOK_ID = ? AND BO_ACTIVE = 'A'");
		boolean staged = true;
		try (PreparedStatement ps = conn.prepareStatement(select.toString())) {
			for (String bookId : AuthStaging.split(bookIdList)) {
				ps.setString(1, bookId);
				try (ResultSet live = ps.executeQuery()) {
					if (!live.next()) {
						staged = false;
						continue;
					}
					Object[] book = new Object[COLUMNS.length];
					for (int i = 0; i < book.length; i++)
						book[i] = live.getObject(i + 1);
					stageBook(conn, "D", bookId, book, live.getTimestamp(COLUMNS.length + 1),
							live.getTimestamp(COLUMNS.length + 2), userId, "Delete Record for Book: " + bookId + ".");
				}
			}
		}
		out.addRow(bookIdList, userId, OutParameters.flag(staged));
		return out;
	}

	/** pr_ui_insert_book_lookup(book_id, lookup_key, source_system, user_id, OUT success). */
	public static ResultSet prUiInsertBookLookup(Connection conn, String bookId, String lookupKey, String sourceSystem,
			String userId, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = AuthStaging.orNull(lookupKey) != null && AuthStaging.orNull(sourceSystem) != null;
		if (staged)
			stageLookup(conn, "I", bookId, lookupKey, sourceSystem, userId);
		out.addRow(bookId, lookupKey, sourceSystem, userId, OutParameters.flag(staged));
		return out;
	}

	/**
	 * pr_ui_delete_book_lookup(book_id_list, lookup_key_list, source_system_list, user_id, OUT
	 * success): the three lists run in parallel, one cross reference an entry.
	 */
	public static ResultSet prUiDeleteBookLookup(Connection conn, String bookIdList, String lookupKeyList,
			String sourceSystemList, String userId, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		String[] bookIds = AuthStaging.split(bookIdList);
		String[] keys = AuthStaging.split(lookupKeyList);
		String[] systems = AuthStaging.split(sourceSystemList);
		boolean staged = bookIds.length == keys.length && keys.length == systems.length;
		if (staged) {
			try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM FDR.FR_BOOK_LOOKUP "
					+ "WHERE BOL_BO_BOOK_ID = ? AND BOL_LOOKUP_KEY = ? AND BOL_SIL_SYS_INST_CLICODE = ?")) {
				for (int i = 0; i < keys.length; i++) {
					ps.setString(1, bookIds[i]);
					ps.setString(2, keys[i]);
					ps.setString(3, systems[i]);
					try (ResultSet rs = ps.executeQuery()) {
						rs.next();
						if (rs.getInt(1) == 0) {
							staged = false;
							continue;
						}
					}
					stageLookup(conn, "D", bookIds[i], keys[i], systems[i], userId);
				}
			}
		}
		out.addRow(bookIdList, lookupKeyList, sourceSystemList, userId, OutParameters.flag(staged));
		return out;
	}

	/** One FR_AUTH_BOOK row and its control row. */
	private static void stageBook(Connection conn, String action, String bookId, Object[] book, Timestamp validFrom,
			Timestamp validTo, String userId, String description) throws SQLException {
		long authId = AuthStaging.next(conn, "FDR.SQFR_AUTH_BOOK");
		StringBuilder insert = new StringBuilder("INSERT INTO FDR.FR_AUTH_BOOK (BOA_AUTH_ID, BOA_BOOK_ID, ");
		for (String column : COLUMNS)
			insert.append(column).append(", ");
		insert.append("BOA_VALID_FROM, BOA_VALID_TO, BOA_INPUT_BY, BOA_INPUT_TIME, BOA_AUTH_STATUS, BOA_INS_UPD_DEL_FLAG) VALUES (?, ?");
		for (int i = 0; i < COLUMNS.length + 3; i++)
			insert.append(", ?");
		insert.append(", SYSDATE, 'U', ?)");
		try (PreparedStatement ps = conn.prepareStatement(insert.toString())) {
			int p = 1;
			ps.setLong(p++, authId);
			ps.setString(p++, bookId);
			for (Object value : book)
				ps.setObject(p++, value instanceof String ? AuthStaging.orNull((String) value) : value);
			ps.setTimestamp(p++, validFrom);
			ps.setTimestamp(p++, validTo);
			ps.setString(p++, userId);
			ps.setString(p, action);
			ps.executeUpdate();
		}
		AuthStaging.control(conn, "FR_AUTH_BOOK", "BOA_AUTH_ID", authId, action, userId, description);
	}

	/** One FR_AUTH_BOOK_LOOKUP row and its control row. */
	private static void stageLookup(Connection conn, String action, String bookId, String lookupKey, String sourceSystem,
			String userId) throws SQLException {
		long authId = AuthStaging.next(conn, "FDR.SQFR_AUTH_BOOK_LOOKUP");
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO FDR.FR_AUTH_BOOK_LOOKUP (BOLA_AUTH_ID, "
				+ "BOLA_BO_BOOK_ID, BOLA_LOOKUP_KEY, BOLA_SIL_SYS_INST_CLICODE, BOLA_INPUT_BY, BOLA_INPUT_TIME, "
				+ "BOLA_INS_UPD_DEL_FLAG) VALUES (?, ?, ?, ?, ?, SYSDATE, ?)")) {
			ps.setLong(1, authId);
			ps.setString(2, bookId);
			ps.setString(3, lookupKey);
			ps.setString(4, sourceSystem);
			ps.setString(5, userId);
			ps.setString(6, action);
			ps.executeUpdate();
		}
		AuthStaging.control(conn, "FR_AUTH_BOOK_LOOKUP", "BOLA_AUTH_ID", authId, action, userId,
				("I".equals(action) ? "Inserted" : "Deleted") + " Cross Reference Record for Book: " + bookId + " ("
						+ sourceSystem + " " + lookupKey + ").");
	}

	/** The FR_BOOK column of an FR_AUTH_BOOK column. */
	private static String live(String column) {
		return column.equals("BOA_BO_BOOK_USAGE") ? "BO_BOOK_USAGE" : "BO_" + column.substring("BOA_".length());
	}

	/** The parameters as the result row: [book_id,] the book's values, user_id, success. */
	private static Object[] row(Object[] book, String bookId, String userId, boolean staged) {
		int first = bookId == null ? 0 : 1;
		Object[] row = new Object[book.length + first + 2];
		if (bookId != null)
			row[0] = bookId;
		System.arraycopy(book, 0, row, first, book.length);
		row[row.length - 2] = userId;
		row[row.length - 1] = OutParameters.flag(staged);
		return row;
	}
}
