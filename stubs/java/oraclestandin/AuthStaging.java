/*
 * Part of the Oracle stand-in (see StandInDriver): what the stand-ins of the static data packages
 * that stage their changes for authorisation (GUI.pg_ui_stat_*) share. A change is a row of the
 * package's FR_AUTH_ table (its key an identity column, auth status 'U' pending) and its control
 * row in GUI.T_UI_STATIC_AUTH_CTL (status 'N'), as AuthorisationDAO.insertAuthCtlRecord writes it;
 * the authorisation screen then authorises it into the live table or rejects it.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

final class AuthStaging {

	private AuthStaging() {
	}

	/**
	 * Inserts the values (auth column to value; empty text as NULL) into FDR.<authTable> and the
	 * control row naming its key column; returns the new key.
	 */
	static long stage(Connection conn, String authTable, String keyColumn, Map<String, Object> values, String action,
			String userId, String description) throws SQLException {
		long key = insert(conn, authTable, keyColumn, values);
		control(conn, authTable, keyColumn, key, action, userId, description);
		return key;
	}

	/** Inserts the values (column to value; empty text as NULL) into FDR.<table>; returns the new key. */
	static long insert(Connection conn, String table, String keyColumn, Map<String, Object> values) throws SQLException {
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (String column : values.keySet()) {
			columns.append(columns.length() == 0 ? "" : ", ").append(column);
			marks.append(marks.length() == 0 ? "?" : ", ?");
		}
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO FDR." + table + " (" + columns + ") VALUES ("
				+ marks + ")", new String[] { keyColumn })) {
			int p = 1;
			for (Object value : values.values())
				ps.setObject(p++, value instanceof String ? orNull((String) value) : value);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/** The control row of a pending change: its table, key column and key. */
	static void control(Connection conn, String authTable, String keyColumn, long key, String action, String userId,
			String description) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO GUI.T_UI_STATIC_AUTH_CTL (SAC_TIMESTAMP, "
				+ "SAC_USER_ID, SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME, SAC_AUTH_TABLE_ROW_ID, "
				+ "SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, SAC_STATUS, SAC_ACTION_TYPE) "
				+ "VALUES (SYSDATE, ?, ?, ?, ?, ?, GUI.PG_UI_SYSTEM.FN_UI_GETCURRENTBUSINESSDATE(), 'N', ?)")) {
			ps.setString(1, userId);
			ps.setString(2, authTable);
			ps.setString(3, keyColumn);
			ps.setLong(4, key);
			ps.setString(5, description);
			ps.setString(6, action);
			ps.executeUpdate();
		}
	}

	/** The first row the query gives, column label to value, or null when it gives none. */
	static Map<String, Object> row(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next())
					return null;
				ResultSetMetaData md = rs.getMetaData();
				Map<String, Object> row = new LinkedHashMap<>();
				for (int i = 1; i <= md.getColumnCount(); i++)
					row.put(md.getColumnLabel(i), rs.getObject(i));
				return row;
			}
		}
	}

	/**
	 * Stages the removal of a live row as it stands (less its <livePrefix>REP_SCHEMA_UPD): made
	 * inactive, input by the user now, pending, the action in <authPrefix><actionColumn>; the new key
	 * is <authPrefix>AUTH_ID.
	 */
	static void stageRemoval(Connection conn, String authTable, Map<String, Object> live, String livePrefix,
			String authPrefix, String actionColumn, String action, String userId, String description) throws SQLException {
		live.remove(livePrefix + "REP_SCHEMA_UPD");
		Map<String, Object> values = asAuth(live, livePrefix, authPrefix);
		values.put(authPrefix + "ACTIVE", "I");
		values.put(authPrefix + actionColumn, action);
		values.put(authPrefix + "INPUT_BY", userId);
		values.put(authPrefix + "INPUT_TIME", new Timestamp(System.currentTimeMillis()));
		values.put(authPrefix + "AUTH_BY", null);
		values.put(authPrefix + "AUTH_STATUS", "U");
		stage(conn, authTable, authPrefix + "AUTH_ID", values, action, userId, description);
	}

	/** The live row as the auth table's values: each live column prefix swapped for the auth one. */
	static Map<String, Object> asAuth(Map<String, Object> live, String livePrefix, String authPrefix) {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : live.entrySet())
			values.put(authPrefix + e.getKey().substring(livePrefix.length()), e.getValue());
		return values;
	}

	/** The sequence's next value. */
	static long next(Connection conn, String sequence) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT " + sequence + ".NEXTVAL FROM DUAL");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getLong(1);
		}
	}

	/** A '|'-separated list of the callers. */
	static String[] split(String list) {
		return list == null || list.isEmpty() ? new String[0] : list.split("\\|", -1);
	}

	/** Oracle holds an empty string as NULL. */
	static String orNull(String text) {
		return text == null || text.isEmpty() ? null : text;
	}

	/**
	 * A package's cross reference routines: the cross references are live in FDR.<table> and staged
	 * in FDR.<authTable>, their columns the table's prefix followed by the parent's id column,
	 * LOOKUP_KEY and SIL_SYS_INST_CLICODE; <what> names the parent in a change's description.
	 */
	static final class CrossReferences {

		private final String table;
		private final String prefix;
		private final String authTable;
		private final String authPrefix;
		private final String parentColumn;
		private final String what;

		CrossReferences(String table, String prefix, String authTable, String authPrefix, String parentColumn,
				String what) {
			this.table = table;
			this.prefix = prefix;
			this.authTable = authTable;
			this.authPrefix = authPrefix;
			this.parentColumn = parentColumn;
			this.what = what;
		}

		/** (parent_id, lookup_key, source_system, user_id, OUT success): the new cross reference. */
		ResultSet insert(Connection conn, String id, String lookupKey, String sourceSystem, String userId)
				throws SQLException {
			SimpleResultSet out = OutParameters.columns(5);
			if (OutParameters.columnList(conn))
				return out;
			boolean staged = orNull(lookupKey) != null && orNull(sourceSystem) != null;
			if (staged)
				stage(conn, "I", id, lookupKey, sourceSystem, userId);
			out.addRow(id, lookupKey, sourceSystem, userId, OutParameters.flag(staged));
			return out;
		}

		/**
		 * (parent_id_list, lookup_key_list, source_system_list, user_id, OUT success): the three lists
		 * run in parallel, one cross reference an entry; the first that isn't live stops the rest.
		 */
		ResultSet delete(Connection conn, String idList, String lookupKeyList, String sourceSystemList, String userId)
				throws SQLException {
			SimpleResultSet out = OutParameters.columns(5);
			if (OutParameters.columnList(conn))
				return out;
			String[] ids = split(idList);
			String[] keys = split(lookupKeyList);
			String[] systems = split(sourceSystemList);
			boolean staged = ids.length == keys.length && keys.length == systems.length;
			for (int i = 0; staged && i < ids.length; i++) {
				if (row(conn, "SELECT 1 FROM FDR." + table + " WHERE " + prefix + parentColumn + " = ? AND " + prefix
						+ "LOOKUP_KEY = ? AND " + prefix + "SIL_SYS_INST_CLICODE = ?", ids[i], keys[i], systems[i]) == null) {
					staged = false;
					continue;
				}
				stage(conn, "D", ids[i], keys[i], systems[i], userId);
			}
			out.addRow(idList, lookupKeyList, sourceSystemList, userId, OutParameters.flag(staged));
			return out;
		}

		private void stage(Connection conn, String action, String id, String lookupKey, String sourceSystem,
				String userId) throws SQLException {
			Map<String, Object> values = new LinkedHashMap<>();
			values.put(authPrefix + parentColumn, id);
			values.put(authPrefix + "LOOKUP_KEY", lookupKey);
			values.put(authPrefix + "SIL_SYS_INST_CLICODE", sourceSystem);
			values.put(authPrefix + "INPUT_BY", userId);
			values.put(authPrefix + "INPUT_TIME", new Timestamp(System.currentTimeMillis()));
			values.put(authPrefix + "INS_UPD_DEL_FLAG", action);
			AuthStaging.stage(conn, authTable, authPrefix + "AUTH_ID", values, action, userId,
					("I".equals(action) ? "Inserted" : "Deleted") + " Cross Reference Record for " + what + ": " + id
							+ " (" + sourceSystem + " " + lookupKey + ").");
		}
	}
}
