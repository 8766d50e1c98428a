/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_HIERARCHYTYPES (hierarchy types and their
 * structure): HierarchyTypeDAO and HierarchyStructureDAO call its routines through
 * "{call GUI.PG_UI_STAT_HIERARCHYTYPES.<routine>(?,...)}". None of them writes the live tables:
 * a type change is staged in FDR.FR_AUTH_ORG_HIERARCHY_TYPE (a new type takes the next
 * SQFR_ORG_HIERARCHY_TYPE id), a saved structure as an FDR.FR_AUTH_ORG_NODE_STRUCT header whose
 * batch of links the caller then writes, each with its control row (AuthStaging), which the
 * authorisation screen authorises or rejects. Lists come '|'-separated; the last parameter is the
 * OUT success flag ('N' when a change was refused), or the new header's id. Registered in
 * standin/routines/66-hierarchies.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatHierarchytypes {

	private PgUiStatHierarchytypes() {
	}

	/**
	 * pr_ui_insert(org_hier_type_id, org_hier_type_name, org_hier_client_code, active, input_by,
	 * valid_from, valid_to, org_hier_class, OUT success): a new type under the next id.
	 */
	public static ResultSet prUiInsert(Connection conn, long id, String name, String clientCode, String active,
			String inputBy, Timestamp validFrom, Timestamp validTo, String hierarchyClass, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(9);
		if (OutParameters.columnList(conn))
			return out;
		long newId = AuthStaging.next(conn, "FDR.SQFR_ORG_HIERARCHY_TYPE");
		AuthStaging.stage(conn, "FR_AUTH_ORG_HIERARCHY_TYPE", "OHTA_AUTH_ID",
				type(newId, name, clientCode, active, inputBy, validFrom, validTo, hierarchyClass, "I"), "I", inputBy,
				"Insert Record for Hierarchy Type: " + newId + " - " + name + ".");
		out.addRow(id, name, clientCode, active, inputBy, validFrom, validTo, hierarchyClass, "Y");
		return out;
	}

	/** pr_ui_update(...the insert routine's parameters...): the type's new values. */
	public static ResultSet prUiUpdate(Connection conn, long id, String name, String clientCode, String active,
			String inputBy, Timestamp validFrom, Timestamp validTo, String hierarchyClass, String success)
			throws SQLException {
		SimpleResultSet out = OutParameters.columns(9);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = live(conn, id) != null;
		if (staged)
			AuthStaging.stage(conn, "FR_AUTH_ORG_HIERARCHY_TYPE", "OHTA_AUTH_ID",
					type(id, name, clientCode, active, inputBy, validFrom, validTo, hierarchyClass, "U"), "U", inputBy,
					"Update Record for Hierarchy Type: " + id + ".");
		out.addRow(id, name, clientCode, active, inputBy, validFrom, validTo, hierarchyClass, OutParameters.flag(staged));
		return out;
	}

	/** pr_ui_delete(id_list, input_by, OUT success): each active type, as it stands. */
	public static ResultSet prUiDelete(Connection conn, String idList, String inputBy, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(3);
		if (OutParameters.columnList(conn))
			return out;
		boolean staged = true;
		for (String id : AuthStaging.split(idList)) {
			Map<String, Object> live = live(conn, Long.parseLong(id.trim()));
			if (live == null || !"A".equals(live.get("OHT_ACTIVE"))) {
				staged = false;
				continue;
			}
			AuthStaging.stageRemoval(conn, "FR_AUTH_ORG_HIERARCHY_TYPE", live, "OHT_", "OHTA_", "INS_UPD_DEL_FLAG", "D",
					inputBy, "Delete Record for Hierarchy Type: " + id + ".");
		}
		out.addRow(idList, inputBy, OutParameters.flag(staged));
		return out;
	}

	/**
	 * pr_ui_insert_struct(org_hier_type_id, timestamp, input_by, OUT auth_id): the header of a
	 * saved structure, its control row naming the batch table FR_AUTH_ORG_NODE_STRUCT_BATCH, whose
	 * links (ONSAB_AUTH_ID the header's id) the caller writes next.
	 */
	public static ResultSet prUiInsertStruct(Connection conn, long hierarchyId, Timestamp timestamp, String inputBy,
			String authId) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("ONSA_HIER_TYPE_ID", hierarchyId);
		values.put("ONSA_TIMESTAMP", timestamp);
		values.put("ONSA_INPUT_BY", inputBy);
		long header = AuthStaging.insert(conn, "FR_AUTH_ORG_NODE_STRUCT", "ONSA_AUTH_ID", values);
		AuthStaging.control(conn, "FR_AUTH_ORG_NODE_STRUCT_BATCH", "ONSAB_AUTH_ID", header, "I", inputBy,
				"Update Structure for Hierarchy Type: " + hierarchyId + ".");
		out.addRow(hierarchyId, timestamp, inputBy, String.valueOf(header));
		return out;
	}

	private static Map<String, Object> live(Connection conn, long id) throws SQLException {
		return AuthStaging.row(conn, "SELECT * FROM FDR.FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_ID = ?", id);
	}

	private static Map<String, Object> type(long id, String name, String clientCode, String active, String inputBy,
			Timestamp validFrom, Timestamp validTo, String hierarchyClass, String action) {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("OHTA_ORG_HIER_TYPE_ID", id);
		values.put("OHTA_ORG_HIER_TYPE_NAME", name);
		values.put("OHTA_ORG_HIER_CLIENT_CODE", clientCode);
		values.put("OHTA_ORG_HIER_CLASS", hierarchyClass);
		values.put("OHTA_ACTIVE", active);
		values.put("OHTA_INPUT_BY", inputBy);
		values.put("OHTA_INPUT_TIME", new Timestamp(System.currentTimeMillis()));
		values.put("OHTA_AUTH_STATUS", "U");
		values.put("OHTA_VALID_FROM", validFrom);
		values.put("OHTA_VALID_TO", validTo);
		values.put("OHTA_INS_UPD_DEL_FLAG", action);
		return values;
	}
}
