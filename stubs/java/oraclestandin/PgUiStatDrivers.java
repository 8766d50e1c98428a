/*
 * Stand-in for the Oracle PL/SQL package GUI.pg_ui_stat_drivers (posting drivers):
 * PostingDriverDAO calls its routines through "{call GUI.pg_ui_stat_drivers.<routine>(?,...)}".
 * None of them writes the live table: each stages the change in FDR.FR_AUTH_POSTING_DRIVER with
 * its control row (AuthStaging), which the authorisation screen authorises into FR_POSTING_DRIVER
 * or rejects (a purge, action P, removes the row). A new driver takes the next SQFR_POSTING_DRIVER
 * id. Lists come '|'-separated; the last parameter is the OUT success flag ('N' when a change was
 * refused). Registered in standin/routines/68-posting-drivers.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

public final class PgUiStatDrivers {

	/** The driver's columns in the order the insert routine takes them, after APD_ / PD_. */
	private static final String[] COLUMNS = { "POSTING_SCHEMA", "AET_EVENT_TYPE", "SUB_EVENT", "AMOUNT_TYPE", "POSTING_CODE",
			"DR_OR_CR", "HOPPER", "FIELD1", "FIELD2", "TRANSACTION_NO", "NEGATE_FLAG1", "NEGATE_FLAG2", "JOURNAL_TYPE",
			"REVERSE_FLAG", "REV_DATE_TYPE_FLAG", "REVERSE_CALENDAR", "REVERSE_INCREMENT", "BASE_CONVERT_FLAG",
			"LOCAL_CONVERT_FLAG", "COMMENT", "ACCOUNT_TYPE", "VALID_FROM", "VALID_TO", "INPUT_BY", "CLIENT_TYPE_1",
			"CLIENT_TYPE_2", "CLIENT_TYPE_3", "DATE_TYPE", "CURRENCY_TYPE", "BOOK_TYPE", "CLIENT_MAPPING_1",
			"CLIENT_MAPPING_2", "CLIENT_MAPPING_3", "KEEP_SIGNAGE" };

	private PgUiStatDrivers() {
	}

	/**
	 * pr_ui_insert_driver(pd_posting_schema, pd_aet_event_type, pd_sub_event, pd_amount_type,
	 * pd_posting_code, pd_dr_or_cr, pd_hopper, pd_field1, pd_field2, pd_transaction_no,
	 * pd_negate_flag1, pd_negate_flag2, pd_journal_type, pd_reverse_flag, pd_rev_date_type_flag,
	 * pd_reverse_calendar, pd_reverse_increment, pd_base_convert_flag, pd_local_convert_flag,
	 * pd_comment, pd_account_type, pd_valid_from, pd_valid_to, user_id, pd_client_type_1..3,
	 * pd_date_type, pd_currency_type, pd_book_type, pd_client_mapping_1..3, pd_keep_signage,
	 * OUT success): a new driver under the next id.
	 */
	public static ResultSet prUiInsertDriver(Connection conn, String schema, String eventType, String subEvent,
			String amountType, String postingCode, String drOrCr, String hopper, String field1, String field2,
			Long transactionNo, Integer negateFlag1, Integer negateFlag2, String journalType, String reverseFlag,
			String revDateTypeFlag, String reverseCalendar, Long reverseIncrement, String baseConvertFlag,
			String localConvertFlag, String comment, String accountType, Date validFrom, Date validTo, String userId,
			String clientType1, String clientType2, String clientType3, String dateType, String currencyType,
			String bookType, String clientMapping1, String clientMapping2, String clientMapping3, String keepSignage,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(35);
		if (OutParameters.columnList(conn))
			return out;
		Object[] values = { schema, eventType, subEvent, amountType, postingCode, drOrCr, hopper, field1, field2,
				transactionNo, negateFlag1, negateFlag2, journalType, reverseFlag, revDateTypeFlag, reverseCalendar,
				reverseIncrement, baseConvertFlag, localConvertFlag, comment, accountType, validFrom, validTo, userId,
				clientType1, clientType2, clientType3, dateType, currencyType, bookType, clientMapping1, clientMapping2,
				clientMapping3, keepSignage };
		long id = AuthStaging.next(conn, "FDR.SQFR_POSTING_DRIVER");
		AuthStaging.stage(conn, "FR_AUTH_POSTING_DRIVER", "APD_AUTH_ID", driver(id, values, "A", "I"), "I", userId,
				"Insert Record for Posting Driver: " + id + " - " + schema + " " + eventType + " " + postingCode + ".");
		out.addRow(values);
		return out;
	}

	/**
	 * pr_ui_update_driver(pd_id, ...the insert routine's parameters up to pd_valid_to, pd_active,
	 * user_id and the rest...): the driver's new values.
	 */
	public static ResultSet prUiUpdateDriver(Connection conn, long id, String schema, String eventType, String subEvent,
			String amountType, String postingCode, String drOrCr, String hopper, String field1, String field2,
			Long transactionNo, Integer negateFlag1, Integer negateFlag2, String journalType, String reverseFlag,
			String revDateTypeFlag, String reverseCalendar, Long reverseIncrement, String baseConvertFlag,
			String localConvertFlag, String comment, String accountType, Date validFrom, Date validTo, String active,
			String userId, String clientType1, String clientType2, String clientType3, String dateType,
			String currencyType, String bookType, String clientMapping1, String clientMapping2, String clientMapping3,
			String keepSignage, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(37);
		if (OutParameters.columnList(conn))
			return out;
		Object[] values = { schema, eventType, subEvent, amountType, postingCode, drOrCr, hopper, field1, field2,
				transactionNo, negateFlag1, negateFlag2, journalType, reverseFlag, revDateTypeFlag, reverseCalendar,
				reverseIncrement, baseConvertFlag, localConvertFlag, comment, accountType, validFrom, validTo, userId,
				clientType1, clientType2, clientType3, dateType, currencyType, bookType, clientMapping1, clientMapping2,
				clientMapping3, keepSignage };
		boolean staged = live(conn, id) != null;
		if (staged)
			AuthStaging.stage(conn, "FR_AUTH_POSTING_DRIVER", "APD_AUTH_ID",
					driver(id, values, active == null || active.isEmpty() ? "A" : active, "U"), "U", userId,
					"Update Record for Posting Driver: " + id + ".");
		Object[] row = new Object[37];
		row[0] = id;
		System.arraycopy(values, 0, row, 1, 23);
		row[24] = active;
		System.arraycopy(values, 23, row, 25, 11);
		row[36] = OutParameters.flag(staged);
		out.addRow(row);
		return out;
	}

	/** pr_ui_delete_drivers(pd_id_list, user_id, OUT success): each active driver, as it stands. */
	public static ResultSet prUiDeleteDrivers(Connection conn, String idList, String userId, String success)
			throws SQLException {
		return remove(conn, idList, userId, "D");
	}

	/** pr_ui_purge_drivers(pd_id_list, user_id, OUT success): each driver, active or not, removed. */
	public static ResultSet prUiPurgeDrivers(Connection conn, String idList, String userId, String success)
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
			if (live == null || ("D".equals(action) && !"A".equals(live.get("PD_ACTIVE")))) {
				staged = false;
				continue;
			}
			AuthStaging.stageRemoval(conn, "FR_AUTH_POSTING_DRIVER", live, "PD_", "APD_", "ACTION", action, userId,
					("P".equals(action) ? "Purge" : "Delete") + " Record for Posting Driver: " + id + ".");
		}
		out.addRow(idList, userId, OutParameters.flag(staged));
		return out;
	}

	private static Map<String, Object> live(Connection conn, long id) throws SQLException {
		return AuthStaging.row(conn, "SELECT * FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_DRIVER_ID = ?", id);
	}

	private static Map<String, Object> driver(long id, Object[] values, String active, String action) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("APD_POSTING_DRIVER_ID", id);
		for (int i = 0; i < COLUMNS.length; i++)
			row.put("APD_" + COLUMNS[i], values[i]);
		row.put("APD_ACTIVE", active);
		row.put("APD_ACTION", action);
		row.put("APD_INPUT_TIME", new Timestamp(System.currentTimeMillis()));
		row.put("APD_AUTH_STATUS", "U");
		return row;
	}
}
