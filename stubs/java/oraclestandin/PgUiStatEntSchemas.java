/*
 * Stand-in for the Oracle PL/SQL package GUI.pg_ui_stat_ent_schemas (entity schemas):
 * EntitySchemaDAO calls its routines through "{call GUI.pg_ui_stat_ent_schemas.<routine>(?,...)}".
 * None of them writes the live table: each stages the change in FDR.FR_AUTH_ENTITY_SCHEMA with its
 * control row (AuthStaging), which the authorisation screen authorises into FR_ENTITY_SCHEMA or
 * rejects (a purge, action P, removes the row). A new schema takes the next SQFR_ENTITY_SCHEMA id
 * and, as the caller gives no dates, is valid from the business date. Lists come '|'-separated;
 * the last parameter is the OUT success flag ('N' when a change was refused). Registered in
 * standin/routines/67-entity-schemas.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatEntSchemas {

	private PgUiStatEntSchemas() {
	}

	/**
	 * pr_ui_insert_entity(es_pl_gl_entity, es_ledger, es_fga_gaap, es_ps_posting_schema,
	 * es_valid_from, es_valid_to, es_active, user_id, OUT success): a new schema under the next id.
	 */
	public static ResultSet prUiInsertEntity(Connection conn, String entity, String ledger, String gaap,
			String postingSchema, Timestamp validFrom, Timestamp validTo, String active, String userId, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(9);
		if (OutParameters.columnList(conn))
			return out;
		long id = AuthStaging.next(conn, "FDR.SQFR_ENTITY_SCHEMA");
		if (validFrom == null)
			validFrom = (Timestamp) AuthStaging.row(conn, "SELECT GUI.PG_UI_SYSTEM.FN_UI_GETCURRENTBUSINESSDATE() D FROM DUAL").get("D");
		if (validTo == null)
			validTo = Timestamp.valueOf("2099-12-31 00:00:00");
		AuthStaging.stage(conn, "FR_AUTH_ENTITY_SCHEMA", "ESA_AUTH_ID",
				schema(id, entity, ledger, gaap, postingSchema, validFrom, validTo, active, userId, "I"), "I", userId,
				"Insert Record for Entity Schema: " + id + " - " + entity + " " + ledger + ".");
		out.addRow(entity, ledger, gaap, postingSchema, validFrom, validTo, active, userId, "Y");
		return out;
	}

	/** pr_ui_update_entity(es_id, ...the insert routine's parameters...): the schema's new values. */
	public static ResultSet prUiUpdateEntity(Connection conn, long id, String entity, String ledger, String gaap,
			String postingSchema, Timestamp validFrom, Timestamp validTo, String active, String userId, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(10);
		if (OutParameters.columnList(conn))
			return out;
		Map<String, Object> live = live(conn, id);
		if (live != null)
			AuthStaging.stage(conn, "FR_AUTH_ENTITY_SCHEMA", "ESA_AUTH_ID",
					schema(id, entity, ledger, gaap, postingSchema,
							validFrom != null ? validFrom : (Timestamp) live.get("ES_VALID_FROM"),
							validTo != null ? validTo : (Timestamp) live.get("ES_VALID_TO"), active, userId, "U"),
					"U", userId, "Update Record for Entity Schema: " + id + ".");
		out.addRow(id, entity, ledger, gaap, postingSchema, validFrom, validTo, active, userId,
				OutParameters.flag(live != null));
		return out;
	}

	/** pr_ui_delete_entities(es_id_list, user_id, OUT success): each active schema, as it stands. */
	public static ResultSet prUiDeleteEntities(Connection conn, String idList, String userId, String success)
			throws SQLException {
		return remove(conn, idList, userId, "D");
	}

	/** pr_ui_purge_entities(es_id_list, user_id, OUT success): each schema, active or not, removed. */
	public static ResultSet prUiPurgeEntities(Connection conn, String idList, String userId, String success)
			throws SQLException {
		return remove(conn, idList, userId, "P");
	}

	private static ResultSet remove(Connection conn, String idList, String userId, String action) throws SQLException {
		SimpleResultSet out = OutParameters.columns(3);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = true;
		for (String id : AuthStaging.split(idList)) {
			Map<String, Object> live = live(conn, Long.parseLong(id.trim()));
			if (live == null || ("D".equals(action) && !"A".equals(live.get("ES_ACTIVE")))) {
				staged = false;
				continue;
			}
			AuthStaging.stageRemoval(conn, "FR_AUTH_ENTITY_SCHEMA", live, "ES_", "ESA_", "ACTION", action, userId,
					("P".equals(action) ? "Purge" : "Delete") + " Record for Entity Schema: " + id + ".");
		}
		out.addRow(idList, userId, OutParameters.flag(staged));
		return out;
	}

	private static Map<String, Object> live(Connection conn, long id) throws SQLException {
		return AuthStaging.row(conn, "SELECT * FROM FDR.FR_ENTITY_SCHEMA WHERE ES_ENTITY_SCHEMA_ID = ?", id);
	}

	private static Map<String, Object> schema(long id, String entity, String ledger, String gaap, String postingSchema,
			Timestamp validFrom, Timestamp validTo, String active, String userId, String action) {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("ESA_ENTITY_SCHEMA_ID", id);
		values.put("ESA_PL_GL_ENTITY", entity);
		values.put("ESA_LEDGER", ledger);
		values.put("ESA_FGA_GAAP", gaap);
		values.put("ESA_PS_POSTING_SCHEMA", postingSchema);
		values.put("ESA_VALID_FROM", validFrom);
		values.put("ESA_VALID_TO", validTo);
		values.put("ESA_ACTIVE", active);
		values.put("ESA_ACTION", action);
		values.put("ESA_INPUT_BY", userId);
		values.put("ESA_INPUT_TIME", new Timestamp(System.currentTimeMillis()));
		values.put("ESA_AUTH_STATUS", "U");
		return values;
	}
}
