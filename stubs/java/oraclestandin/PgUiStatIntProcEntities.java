/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_INT_PROC_ENTITIES (internal processing
 * entities): IpeDAO calls its routines through
 * "{call GUI.pg_ui_stat_int_proc_entities.<routine>(?,...)}". None of them writes the live tables:
 * each stages the change in FDR.FR_AUTH_INT_ENTITY or FDR.FR_AUTH_INT_ENTITY_LOOKUP with its control
 * row (AuthStaging), which the authorisation screen authorises into FR_INTERNAL_PROC_ENTITY /
 * FR_INT_PROC_ENTITY_LOOKUP or rejects. On Oracle the entity routines hand nothing back; the cross
 * reference routines end in the OUT success flag ('N' when one was refused). Lists come
 * '|'-separated. Registered in standin/routines/65-ipes.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PgUiStatIntProcEntities {

	private static final AuthStaging.CrossReferences LOOKUPS = new AuthStaging.CrossReferences(
			"FR_INT_PROC_ENTITY_LOOKUP", "IPEL_", "FR_AUTH_INT_ENTITY_LOOKUP", "IPELA_", "IPE_INTERNAL_ENTITY_ID",
			"Internal Processing Entity");

	private PgUiStatIntProcEntities() {
	}

	/**
	 * pr_ui_insert_ipes(ipe_internal_entity_id, cu_base_currency_id, entity_report_name,
	 * pl_party_legal_id, entity_type_id, entity_client_code, entity_ledger_code, valid_from,
	 * valid_to, active, user_id): a new entity (not staged when the id is already live).
	 */
	public static void prUiInsertIpes(Connection conn, String id, String currencyId, String reportName,
			String partyLegalId, Long entityTypeId, String clientCode, String ledgerCode, Date validFrom, Date validTo,
			String active, String userId) throws SQLException {
		if (live(conn, id) == null)
			AuthStaging.stage(conn, "FR_AUTH_INT_ENTITY", "IPEA_AUTH_ID", entity(id, currencyId, reportName, partyLegalId,
					entityTypeId, clientCode, ledgerCode, validFrom, validTo, active, userId, "I"), "I", userId,
					"Insert Record for Internal Processing Entity: " + id + " - " + reportName + ".");
	}

	/** pr_ui_update_ipes(...the insert routine's parameters...): the entity's new values. */
	public static void prUiUpdateIpes(Connection conn, String id, String currencyId, String reportName,
			String partyLegalId, Long entityTypeId, String clientCode, String ledgerCode, Date validFrom, Date validTo,
			String active, String userId) throws SQLException {
		Map<String, Object> live = live(conn, id);
		if (live == null)
			return;
		Map<String, Object> values = entity(id, currencyId, reportName, partyLegalId, entityTypeId, clientCode, ledgerCode,
				validFrom, validTo, active, userId, "U");
		values.putIfAbsent("IPEA_VALID_FROM", live.get("IPE_VALID_FROM"));
		values.putIfAbsent("IPEA_VALID_TO", live.get("IPE_VALID_TO"));
		AuthStaging.stage(conn, "FR_AUTH_INT_ENTITY", "IPEA_AUTH_ID", values, "U", userId,
				"Update Record for Internal Processing Entity: " + id + ".");
	}

	/** pr_ui_delete_ipes(ipe_id_list, user_id): each active entity, as it stands. */
	public static void prUiDeleteIpes(Connection conn, String idList, String userId) throws SQLException {
		for (String id : AuthStaging.split(idList)) {
			Map<String, Object> live = live(conn, id);
			if (live == null || !"A".equals(live.get("IPE_ACTIVE")))
				continue;
			AuthStaging.stageRemoval(conn, "FR_AUTH_INT_ENTITY", live, "IPE_", "IPEA_", "INS_UPD_DEL_FLAG", "D", userId,
					"Delete Record for Internal Processing Entity: " + id + ".");
		}
	}

	/** pr_ui_insert_ipe_lookup(ipe_id, lookup_key, source_system, user_id, OUT success). */
	public static ResultSet prUiInsertIpeLookup(Connection conn, String id, String lookupKey, String sourceSystem,
			String userId, String success) throws SQLException {
		return LOOKUPS.insert(conn, id, lookupKey, sourceSystem, userId);
	}

	/**
	 * pr_ui_delete_ipe_lookup(ipe_id_list, lookup_key_list, source_system_list, user_id, OUT
	 * success): the three lists run in parallel, one cross reference an entry.
	 */
	public static ResultSet prUiDeleteIpeLookup(Connection conn, String idList, String lookupKeyList,
			String sourceSystemList, String userId, String success) throws SQLException {
		return LOOKUPS.delete(conn, idList, lookupKeyList, sourceSystemList, userId);
	}

	private static Map<String, Object> live(Connection conn, String id) throws SQLException {
		return AuthStaging.row(conn, "SELECT * FROM FDR.FR_INTERNAL_PROC_ENTITY WHERE IPE_INTERNAL_ENTITY_ID = ?", id);
	}

	/** The FR_AUTH_INT_ENTITY values of a new or changed entity; a valid from / to not given is left out. */
	private static Map<String, Object> entity(String id, String currencyId, String reportName, String partyLegalId,
			Long entityTypeId, String clientCode, String ledgerCode, Date validFrom, Date validTo, String active,
			String userId, String action) {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("IPEA_INTERNAL_ENTITY_ID", id);
		values.put("IPEA_CU_BASE_CURRENCY_ID", currencyId);
		values.put("IPEA_ENTITY_REPORT_NAME", reportName);
		values.put("IPEA_PL_PARTY_LEGAL_ID", partyLegalId);
		values.put("IPEA_IPET_ENTITY_TYPE_ID", entityTypeId);
		values.put("IPEA_ENTITY_CLIENT_CODE", clientCode);
		values.put("IPEA_ENTITY_LEDGER_CODE", ledgerCode);
		if (validFrom != null)
			values.put("IPEA_VALID_FROM", validFrom);
		if (validTo != null)
			values.put("IPEA_VALID_TO", validTo);
		values.put("IPEA_ACTIVE", active);
		values.put("IPEA_INPUT_BY", userId);
		values.put("IPEA_INPUT_TIME", new Timestamp(System.currentTimeMillis()));
		values.put("IPEA_AUTH_STATUS", "U");
		values.put("IPEA_INS_UPD_DEL_FLAG", action);
		return values;
	}
}
