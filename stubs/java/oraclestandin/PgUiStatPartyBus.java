/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_PARTY_BUS (business parties):
 * PartyBusinessDAO calls its routines through "{call GUI.pg_ui_stat_party_bus.<routine>(?,...)}".
 * None of them writes the live tables: each stages the change in FDR.FR_AUTH_PARTY_BUSINESS or
 * FDR.FR_AUTH_PARTY_BUSINESS_LOOKUP (pending, auth status 'U') with a control row in
 * GUI.T_UI_STATIC_AUTH_CTL (status 'N'), which the authorisation screen authorises into
 * FR_PARTY_BUSINESS / FR_PARTY_BUSINESS_LOOKUP or rejects. Lists come '|'-separated; the last
 * parameter is the OUT success flag: 'Y' when every change was staged, 'N' when one was refused (a
 * business party that isn't there or is already deleted, a missing name or key). Registered in
 * standin/routines/72-party-business.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatPartyBus {

	/** The columns of FR_AUTH_PARTY_BUSINESS in the order the insert routine takes them. */
	private static final String[] COLUMNS = { "PBUA_PT_PARTY_TYPE_ID", "PBUA_BR_BRANCH_ID", "PBUA_PL_PARTY_LEGAL_ID",
			"PBUA_NAME", "PBUA_PARTY_BUS_CLIENT_CODE", "PBUA_HUMAN_SHORT_NAME", "PBUA_DESC", "PBUA_GLOBAL_SA_ID",
			"PBUA_CLIENT_TEXT1", "PBUA_CLIENT_TEXT2", "PBUA_CLIENT_TEXT3", "PBUA_CLIENT_TEXT4", "PBUA_CLIENT_TEXT5" };

	private PgUiStatPartyBus() {
	}

	/**
	 * pr_ui_insert_party_bus(party_type_id, branch_id, party_legal_id, party_bus_name,
	 * party_bus_client_code, human_short_name, description, global_sa_id, client_text1..5,
	 * user_id, OUT success): a new business party, its id left for authorisation.
	 */
	public static ResultSet prUiInsertPartyBus(Connection conn, String partyTypeId, String branchId,
			String partyLegalId, String name, String clientCode, String humanShortName, String description,
			String globalSaId, String text1, String text2, String text3, String text4, String text5, String userId,
			String success) throws SQLException {
		Object[] party = { partyTypeId, branchId, partyLegalId, name, clientCode, humanShortName, description,
				globalSaId, text1, text2, text3, text4, text5 };
		SimpleResultSet out = OutParameters.columns(party.length + 2);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = AuthStaging.orNull(name) != null;
		if (staged)
			stagePartyBus(conn, "I", null, "A", party, userId, "Insert Record for Party Business: "
					+ (AuthStaging.orNull(clientCode) == null ? "" : clientCode + " - ") + name + ".");
		out.addRow(row(null, null, party, userId, staged));
		return out;
	}

	/** pr_ui_update_party_bus(party_bus_id, active, ...the insert routine's parameters..., OUT success). */
	public static ResultSet prUiUpdatePartyBus(Connection conn, String partyBusId, String active, String partyTypeId,
			String branchId, String partyLegalId, String name, String clientCode, String humanShortName,
			String description, String globalSaId, String text1, String text2, String text3, String text4,
			String text5, String userId, String success) throws SQLException {
		Object[] party = { partyTypeId, branchId, partyLegalId, name, clientCode, humanShortName, description,
				globalSaId, text1, text2, text3, text4, text5 };
		SimpleResultSet out = OutParameters.columns(party.length + 4);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = exists(conn, partyBusId, false) && AuthStaging.orNull(name) != null;
		if (staged)
			stagePartyBus(conn, "U", partyBusId, active, party, userId, "Update Record for Party Business: " + partyBusId + ".");
		out.addRow(row(partyBusId, active, party, userId, staged));
		return out;
	}

	/** pr_ui_delete_party_bus(party_bus_id_list, user_id, OUT success): each active business party, as it stands. */
	public static ResultSet prUiDeletePartyBus(Connection conn, String idList, String userId, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(3);
		if (OutParameters.columnList(conn))
			return out;
		StringBuilder select = new StringBuilder("SELECT ");
		for (String column : COLUMNS)
			select.append(column.replace("PBUA_", "PBU_")).append(", ");
		select.setLength(select.length() - 2);
		select.append(" FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ? AND PBU_ACTIVE = 'A'");
		boolean staged = true;
		try (PreparedStatement ps = conn.prepareStatement(select.toString())) {
			for (String id : AuthStaging.split(idList)) {
				ps.setString(1, id);
				try (ResultSet live = ps.executeQuery()) {
					if (!live.next()) {
						staged = false;
						continue;
					}
					Object[] party = new Object[COLUMNS.length];
					for (int i = 0; i < party.length; i++)
						party[i] = live.getObject(i + 1);
					stagePartyBus(conn, "D", id, "I", party, userId, "Delete Record for Party Business: " + id + ".");
				}
			}
		}
		out.addRow(idList, userId, OutParameters.flag(staged));
		return out;
	}

	/** pr_ui_insert_party_bus_lkup(party_bus_id, lookup_key, source_system, user_id, OUT success). */
	public static ResultSet prUiInsertPartyBusLkup(Connection conn, String partyBusId, String lookupKey,
			String sourceSystem, String userId, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = exists(conn, partyBusId, true) && AuthStaging.orNull(lookupKey) != null && AuthStaging.orNull(sourceSystem) != null;
		if (staged)
			stageLookup(conn, "I", partyBusId, lookupKey, sourceSystem, userId);
		out.addRow(partyBusId, lookupKey, sourceSystem, userId, OutParameters.flag(staged));
		return out;
	}

	/**
	 * pr_ui_delete_party_bus_lkup(party_bus_id_list, lookup_key_list, source_system_list, user_id,
	 * OUT success): the three lists run in parallel, one cross reference an entry.
	 */
	public static ResultSet prUiDeletePartyBusLkup(Connection conn, String idList, String lookupKeyList,
			String sourceSystemList, String userId, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		String[] ids = AuthStaging.split(idList);
		String[] keys = AuthStaging.split(lookupKeyList);
		String[] systems = AuthStaging.split(sourceSystemList);
		boolean staged = ids.length == keys.length && keys.length == systems.length;
		if (staged) {
			try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM FDR.FR_PARTY_BUSINESS_LOOKUP "
					+ "WHERE PBL_PBU_PARTY_BUSINESS_ID = ? AND PBL_LOOKUP_KEY = ? AND PBL_SIL_SYS_INST_CLICODE = ?")) {
				for (int i = 0; i < keys.length; i++) {
					ps.setString(1, ids[i]);
					ps.setString(2, keys[i]);
					ps.setString(3, systems[i]);
					try (ResultSet rs = ps.executeQuery()) {
						rs.next();
						if (rs.getInt(1) == 0) {
							staged = false;
							continue;
						}
					}
					stageLookup(conn, "D", ids[i], keys[i], systems[i], userId);
				}
			}
		}
		out.addRow(idList, lookupKeyList, sourceSystemList, userId, OutParameters.flag(staged));
		return out;
	}

	/** Whether the business party is live (and, if asked, active). */
	private static boolean exists(Connection conn, String partyBusId, boolean active) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM FDR.FR_PARTY_BUSINESS "
				+ "WHERE PBU_PARTY_BUSINESS_ID = ?" + (active ? " AND PBU_ACTIVE = 'A'" : ""))) {
			ps.setString(1, partyBusId);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getInt(1) > 0;
			}
		}
	}

	/** One FR_AUTH_PARTY_BUSINESS row and its control row. */
	private static void stagePartyBus(Connection conn, String action, String partyBusId, String active,
			Object[] party, String userId, String description) throws SQLException {
		StringBuilder insert = new StringBuilder("INSERT INTO FDR.FR_AUTH_PARTY_BUSINESS (PBUA_PARTY_BUSINESS_ID, ");
		for (String column : COLUMNS)
			insert.append(column).append(", ");
		insert.append("PBUA_ACTIVE, PBUA_INPUT_BY, PBUA_INPUT_TIME, PBUA_AUTH_STATUS, PBUA_INS_UPD_DEL_FLAG, PBUA_VALID_FROM, "
				+ "PBUA_VALID_TO) VALUES (?");
		for (int i = 0; i < COLUMNS.length + 2; i++)
			insert.append(", ?");
		// a change keeps the live party's validity; a new one is valid from today
		insert.append(", SYSDATE, 'U', ?, COALESCE((SELECT PBU_VALID_FROM FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ?), "
				+ "SYSDATE), COALESCE((SELECT PBU_VALID_TO FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ?), DATE '2099-12-31'))");
		long authId;
		try (PreparedStatement ps = conn.prepareStatement(insert.toString(), new String[] { "PBUA_AUTH_ID" })) {
			int p = 1;
			ps.setString(p++, partyBusId);
			for (Object value : party)
				ps.setObject(p++, value instanceof String ? AuthStaging.orNull((String) value) : value);
			ps.setString(p++, AuthStaging.orNull(active) == null ? "A" : active);
			ps.setString(p++, userId);
			ps.setString(p++, action);
			ps.setString(p++, partyBusId);
			ps.setString(p, partyBusId);
			ps.executeUpdate();
			try (ResultSet keys = ps.getGeneratedKeys()) {
				keys.next();
				authId = keys.getLong(1);
			}
		}
		AuthStaging.control(conn, "FR_AUTH_PARTY_BUSINESS", "PBUA_AUTH_ID", authId, action, userId, description);
	}

	/** One FR_AUTH_PARTY_BUSINESS_LOOKUP row and its control row. */
	private static void stageLookup(Connection conn, String action, String partyBusId, String lookupKey,
			String sourceSystem, String userId) throws SQLException {
		long authId;
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO FDR.FR_AUTH_PARTY_BUSINESS_LOOKUP "
				+ "(PBLA_PBU_PARTY_BUSINESS_ID, PBLA_LOOKUP_KEY, PBLA_SIL_SYS_INST_CLICODE, PBLA_INPUT_BY, "
				+ "PBLA_INPUT_TIME, PBLA_INS_DEL_FLAG) VALUES (?, ?, ?, ?, SYSDATE, ?)", new String[] { "PBLA_AUTH_ID" })) {
			ps.setString(1, partyBusId);
			ps.setString(2, lookupKey);
			ps.setString(3, sourceSystem);
			ps.setString(4, userId);
			ps.setString(5, action);
			ps.executeUpdate();
			try (ResultSet keys = ps.getGeneratedKeys()) {
				keys.next();
				authId = keys.getLong(1);
			}
		}
		AuthStaging.control(conn, "FR_AUTH_PARTY_BUSINESS_LOOKUP", "PBLA_AUTH_ID", authId, action, userId,
				("I".equals(action) ? "Inserted" : "Deleted") + " Cross Reference Record for Party Business: " + partyBusId
						+ " (" + sourceSystem + " " + lookupKey + ").");
	}

	/** The parameters as the result row: [party_bus_id, active,] the party's values, user_id, success. */
	private static Object[] row(String partyBusId, String active, Object[] party, String userId, boolean staged) {
		int first = partyBusId == null ? 0 : 2;
		Object[] row = new Object[party.length + first + 2];
		if (partyBusId != null) {
			row[0] = partyBusId;
			row[1] = active;
		}
		System.arraycopy(party, 0, row, first, party.length);
		row[row.length - 2] = userId;
		row[row.length - 1] = OutParameters.flag(staged);
		return row;
	}
}
