/*
 * Stand-in for FDR.FN_CHANGED_VALUES, the function that gives FDR.FRV_STATIC_DATA_AUTH its
 * SAC_CHANGED_VALUES (read by the authorisation screen, AuthorisationsDispatchAction): what a
 * pending change changes, as entries "COLUMN=original,new;" (original "NULL" where there is none),
 * one for each column of the FR_AUTH_ row whose value differs from the live row's, but for the
 * change's own record (who typed it and when, its authorisation and deletion time), which the
 * screen shows in its own columns. The live table is the one that shares most columns with the
 * FR_AUTH_ table (columns matched by their name after the prefix, GAA_ACCOUNT_NAME to
 * GA_ACCOUNT_NAME), and its row the one with the pending row's primary key. A general lookup's
 * entries are named as its screen's fields (UTGL_), its validity being its effective dates
 * (LK_VALID_FROM and LK_VALID_TO are left out). Registered in standin/functions/30-authorisation.sql.
 */
package oraclestandin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class FnChangedValues {

	/** The columns that are the change's own record, not what it changes. */
	private static final Pattern RECORD = Pattern.compile(".*_(AUTH_BY|AUTH_STATUS|INPUT_BY|INPUT_TIME|DELETE_TIME)|LK_VALID_(FROM|TO)");

	/** The live table of each FR_AUTH_ table, found once: the view calls the function for every row it lists. */
	private static final Map<String, String> LIVE_TABLES = new ConcurrentHashMap<>();

	private FnChangedValues() {
	}

	/** FN_CHANGED_VALUES(auth table, its key column, key): the entries, ";" when none differ. */
	public static String fnChangedValues(Connection conn, String authTable, String keyColumn, Long rowId)
			throws SQLException {
		Map<String, Object> pending = AuthStaging.row(conn, "SELECT * FROM FDR." + authTable + " WHERE " + keyColumn + " = ?", rowId);
		if (pending == null)
			return null;
		String table = LIVE_TABLES.get(authTable);
		if (table == null) {
			Map<String, Object> liveTable = AuthStaging.row(conn, "SELECT L.TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS L "
					+ "JOIN INFORMATION_SCHEMA.TABLES T ON T.TABLE_SCHEMA = L.TABLE_SCHEMA AND T.TABLE_NAME = L.TABLE_NAME "
					+ "JOIN INFORMATION_SCHEMA.COLUMNS A ON A.TABLE_SCHEMA = 'FDR' AND A.TABLE_NAME = ? "
					+ "AND SUBSTR(A.COLUMN_NAME, INSTR(A.COLUMN_NAME, '_')) = SUBSTR(L.COLUMN_NAME, INSTR(L.COLUMN_NAME, '_')) "
					+ "WHERE L.TABLE_SCHEMA = 'FDR' AND T.TABLE_TYPE = 'BASE TABLE' AND L.TABLE_NAME NOT LIKE 'FR\\_AUTH\\_%' "
					+ "AND L.TABLE_NAME NOT LIKE '%\\_AUD' GROUP BY L.TABLE_NAME ORDER BY COUNT(*) DESC FETCH FIRST 1 ROWS ONLY", authTable);
			if (liveTable == null)
				return null;
			table = (String) liveTable.get("TABLE_NAME");
			LIVE_TABLES.put(authTable, table);
		}
		List<String> columns = new ArrayList<>();
		try (ResultSet rs = conn.getMetaData().getColumns(null, "FDR", table, null)) {
			while (rs.next())
				columns.add(rs.getString("COLUMN_NAME"));
		}
		StringBuilder where = new StringBuilder();
		List<Object> key = new ArrayList<>();
		try (ResultSet rs = conn.getMetaData().getPrimaryKeys(null, "FDR", table)) {
			while (rs.next()) {
				where.append(where.length() == 0 ? " WHERE " : " AND ").append(rs.getString("COLUMN_NAME")).append(" = ?");
				key.add(pending.get(pendingColumn(pending, rs.getString("COLUMN_NAME"))));
			}
		}
		Map<String, Object> live = key.isEmpty() || key.contains(null) ? null
				: AuthStaging.row(conn, "SELECT * FROM FDR." + table + where, key.toArray());
		StringBuilder values = new StringBuilder();
		for (String column : columns) {
			String name = pendingColumn(pending, column);
			if (name == null || RECORD.matcher(column).matches())
				continue;
			String original = live == null ? null : text(live.get(column)), changed = text(pending.get(name));
			if (!String.valueOf(original).equals(String.valueOf(changed)))
				values.append(column.startsWith("LK_") ? "UTGL" + column.substring(2) : column).append('=')
						.append(original == null ? "NULL" : original).append(',').append(changed == null ? "" : changed).append(';');
		}
		return values.length() == 0 ? ";" : values.toString();
	}

	/** The pending row's column for the live column: the same name, or the same name after the prefix. */
	private static String pendingColumn(Map<String, Object> pending, String liveColumn) {
		if (pending.containsKey(liveColumn))
			return liveColumn;
		for (String column : pending.keySet())
			if (column.substring(column.indexOf('_')).equals(liveColumn.substring(liveColumn.indexOf('_'))))
				return column;
		return null;
	}

	/** A value as the screens show it: dates dd/MM/yyyy, numbers plain. */
	private static String text(Object value) {
		return value instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format(value)
				: value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value == null ? null : value.toString();
	}
}
