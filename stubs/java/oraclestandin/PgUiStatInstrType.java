/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_INSTR_TYPE (instrument types):
 * InstrumentTypeDAO calls its routines through "{call GUI.pg_ui_stat_instr_type.<routine>(?,...)}".
 * None of them writes the live tables: each stages the change in FDR.FR_AUTH_INSTR_TYPE or
 * FDR.FR_AUTH_INSTR_TYPE_LOOKUP with its control row (AuthStaging), which the authorisation screen
 * authorises into FR_INSTRUMENT_TYPE / FR_INSTR_TYPE_LOOKUP or rejects. Lists come '|'-separated;
 * the last parameter is the OUT success flag: 'Y' when every change was staged, 'N' when one was
 * refused (a type that is already there, or isn't there or is already deleted). Registered in
 * standin/routines/64-instrument-types.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatInstrType {

	private static final AuthStaging.CrossReferences LOOKUPS = new AuthStaging.CrossReferences("FR_INSTR_TYPE_LOOKUP",
			"ITL_", "FR_AUTH_INSTR_TYPE_LOOKUP", "ITLA_", "IT_INSTR_TYPE_ID", "Instrument Type");

	private PgUiStatInstrType() {
	}

	/**
	 * pr_ui_insert_instr_type(instr_type_id, pattern_id, price_type_id, class, client_code, name,
	 * valid_to_rpt_flag, ledger_code, on_bal_ind, complexity_type_id, active, client_text1..5,
	 * user_id, OUT success): a new type; its valid from / to are set when it is authorised.
	 */
	public static ResultSet prUiInsertInstrType(Connection conn, String id, String patternId, String priceTypeId,
			String typeClass, String clientCode, String name, String validToRptFlag, String ledgerCode, String onBalInd,
			String complexityTypeId, String active, String text1, String text2, String text3, String text4, String text5,
			String userId, String success) throws SQLException {
		Object[] in = { id, patternId, priceTypeId, typeClass, clientCode, name, validToRptFlag, ledgerCode, onBalInd,
				complexityTypeId, active, text1, text2, text3, text4, text5, userId };
		SimpleResultSet out = OutParameters.columns(in.length + 1);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = live(conn, id) == null;
		if (staged)
			AuthStaging.stage(conn, "FR_AUTH_INSTR_TYPE", "ITA_AUTH_ID", type(in, "I", null), "I", userId,
					"Insert Record for Instrument Type: " + id + " - " + name + ".");
		out.addRow(row(in, staged));
		return out;
	}

	/** pr_ui_update_instr_type(...the insert routine's parameters...): the type's new values. */
	public static ResultSet prUiUpdateInstrType(Connection conn, String id, String patternId, String priceTypeId,
			String typeClass, String clientCode, String name, String validToRptFlag, String ledgerCode, String onBalInd,
			String complexityTypeId, String active, String text1, String text2, String text3, String text4, String text5,
			String userId, String success) throws SQLException {
		Object[] in = { id, patternId, priceTypeId, typeClass, clientCode, name, validToRptFlag, ledgerCode, onBalInd,
				complexityTypeId, active, text1, text2, text3, text4, text5, userId };
		SimpleResultSet out = OutParameters.columns(in.length + 1);
		if (OutParameters.columnList(conn))
			return out;
		Map<String, Object> live = live(conn, id);
		if (live != null)
			AuthStaging.stage(conn, "FR_AUTH_INSTR_TYPE", "ITA_AUTH_ID", type(in, "U", live), "U", userId,
					"Update Record for Instrument Type: " + id + ".");
		out.addRow(row(in, live != null));
		return out;
	}

	/** pr_ui_delete_instr_type(instr_type_id_list, user_id, OUT success): each active type, as it stands. */
	public static ResultSet prUiDeleteInstrType(Connection conn, String idList, String userId, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(3);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = true;
		for (String id : AuthStaging.split(idList)) {
			Map<String, Object> live = live(conn, id);
			if (live == null || !"A".equals(live.get("IT_ACTIVE"))) {
				staged = false;
				continue;
			}
			AuthStaging.stageRemoval(conn, "FR_AUTH_INSTR_TYPE", live, "IT_", "ITA_", "INS_UPD_DEL_FLAG", "D", userId,
					"Delete Record for Instrument Type: " + id + ".");
		}
		out.addRow(idList, userId, OutParameters.flag(staged));
		return out;
	}

	/** pr_ui_insert_instr_type_lookup(instr_type_id, lookup_key, source_system, user_id, OUT success). */
	public static ResultSet prUiInsertInstrTypeLookup(Connection conn, String id, String lookupKey, String sourceSystem,
			String userId, String success) throws SQLException {
		return LOOKUPS.insert(conn, id, lookupKey, sourceSystem, userId);
	}

	/**
	 * pr_ui_delete_instr_type_lookup(instr_type_id_list, lookup_key_list, source_system_list,
	 * user_id, OUT success): the three lists run in parallel, one cross reference an entry.
	 */
	public static ResultSet prUiDeleteInstrTypeLookup(Connection conn, String idList, String lookupKeyList,
			String sourceSystemList, String userId, String success) throws SQLException {
		return LOOKUPS.delete(conn, idList, lookupKeyList, sourceSystemList, userId);
	}

	private static Map<String, Object> live(Connection conn, String id) throws SQLException {
		return AuthStaging.row(conn, "SELECT * FROM FDR.FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID = ?", id);
	}

	/** The FR_AUTH_INSTR_TYPE values of a new or changed type; a change keeps the live valid from / to. */
	private static Map<String, Object> type(Object[] in, String action, Map<String, Object> live) {
		Map<String, Object> values = new LinkedHashMap<>();
		String[] columns = { "ITA_INSTR_TYPE_ID", "ITA_IP_PATTERN_ID", "ITA_PRT_DEF_PRICE_TYPE_ID",
				"ITA_ITC_INSTR_TYPE_CLASS_ID", "ITA_INSTR_TYPE_CLIENT_CODE", "ITA_INSTR_TYPE_NAME",
				"ITA_VALID_TO_REPORT_FLAG", "ITA_INSTR_TYPE_LEDGER_CODE", "ITA_ON_BALANCE_IND", "ITA_COMPLEXITY_TYPE_ID",
				"ITA_ACTIVE", "ITA_CLIENT_TEXT1", "ITA_CLIENT_TEXT2", "ITA_CLIENT_TEXT3", "ITA_CLIENT_TEXT4",
				"ITA_CLIENT_TEXT5", "ITA_INPUT_BY" };
		for (int i = 0; i < columns.length; i++)
			values.put(columns[i], in[i]);
		values.put("ITA_INPUT_TIME", new java.sql.Timestamp(System.currentTimeMillis()));
		values.put("ITA_AUTH_STATUS", "U");
		values.put("ITA_VALID_FROM", live == null ? null : live.get("IT_VALID_FROM"));
		values.put("ITA_VALID_TO", live == null ? null : live.get("IT_VALID_TO"));
		values.put("ITA_INS_UPD_DEL_FLAG", action);
		return values;
	}

	/** The parameters as the result row, success last. */
	private static Object[] row(Object[] in, boolean staged) {
		Object[] row = java.util.Arrays.copyOf(in, in.length + 1);
		row[in.length] = OutParameters.flag(staged);
		return row;
	}
}
