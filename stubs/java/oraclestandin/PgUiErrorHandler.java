/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_ERROR_HANDLER (error management): the status
 * changes and the resubmission of FR_LOG errors that ErrorManagementDAO calls through
 * "{call GUI.pg_ui_error_handler.<routine>(?,...)}". Lists come '|'-separated, dates as
 * dd-MMM-yyyy or dd-MM-yyyy; the last parameter is the OUT success flag: 'Y' when the change was
 * made, 'N' when it was refused (a status the user may not set, a bad date, no matching error).
 * Registered in standin/routines/20-errors.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.h2.tools.SimpleResultSet;

public final class PgUiErrorHandler {

	/** The statuses a user may set: awaiting repair, under investigation, fixed, not for resubmission. */
	private static final String SETTABLE = "EIFN";

	/** The errors of a trade or cause on a business date range, as the error lists select them. */
	private static final String TRADE_ROWS = " WHERE LO_ERROR_CLIENT_KEY_NO = ?"
			+ " AND TRUNC(LO_TODAYS_BUS_DATE) BETWEEN GUI.PG_UI_SYSTEM.FN_UI_GETPREVIOUSBUSINESSDAY(?) AND ?"
			+ " AND LO_EVENT_TYPE_ID != 0 AND LO_CATEGORY_ID IN (1,2,9)";
	private static final String CAUSE_ROWS = " WHERE DECODE(LO_EVENT_TEXT, ?, 1, 0) = 1 AND DECODE(LO_ERROR_VALUE, ?, 1, 0) = 1"
			+ " AND TRUNC(LO_TODAYS_BUS_DATE) BETWEEN GUI.PG_UI_SYSTEM.FN_UI_GETPREVIOUSBUSINESSDAY(?) AND ?"
			+ " AND LO_EVENT_TYPE_ID != 0 AND LO_CATEGORY_ID != 0";
	private static final String OPEN = " AND LO_ERROR_STATUS IN ('E','I','F','N','R','S')";

	private PgUiErrorHandler() {
	}

	/** update_status(error_list, new_status, owner, error_comment, OUT success): errors by LO_EVENT_ID. */
	public static ResultSet updateStatus(Connection conn, String errorList, String newStatus, String owner,
			String comment, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		int changed = 0;
		if (settable(newStatus)) {
			try (PreparedStatement ps = conn.prepareStatement(
					"UPDATE FDR.FR_LOG SET LO_ERROR_STATUS = ?, LO_OWNER = ?, LO_COMMENT = ? WHERE LO_EVENT_ID = ?")) {
				for (String id : split(errorList)) {
					set(ps, newStatus, owner, comment);
					ps.setString(4, id.trim());
					changed += ps.executeUpdate();
				}
			}
		}
		out.addRow(errorList, newStatus, owner, comment, OutParameters.flag(changed > 0));
		return out;
	}

	/**
	 * update_status_cause(error_text_list, error_value_list, error_date, new_status, owner,
	 * error_comment, OUT success): the open errors of each text/value pair on the date range.
	 */
	public static ResultSet updateStatusCause(Connection conn, String textList, String valueList, String errorDate,
			String newStatus, String owner, String comment, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(7);
		if (OutParameters.columnList(conn))
			return out;
		java.sql.Date date = date(errorDate);
		String[] texts = split(textList);
		String[] values = split(valueList);
		int changed = 0;
		if (settable(newStatus) && date != null && texts.length == values.length) {
			try (PreparedStatement ps = conn.prepareStatement(
					"UPDATE FDR.FR_LOG SET LO_ERROR_STATUS = ?, LO_OWNER = ?, LO_COMMENT = ?" + CAUSE_ROWS + OPEN)) {
				for (int i = 0; i < texts.length; i++) {
					set(ps, newStatus, owner, comment);
					ps.setString(4, AuthStaging.orNull(texts[i]));
					ps.setString(5, AuthStaging.orNull(values[i]));
					ps.setDate(6, date);
					ps.setDate(7, date);
					changed += ps.executeUpdate();
				}
			}
		}
		out.addRow(textList, valueList, errorDate, newStatus, owner, comment, OutParameters.flag(changed > 0));
		return out;
	}

	/**
	 * update_status_trans(tran_id_list, error_date, new_status, owner, error_comment, OUT success):
	 * the open errors of each trade on the date range.
	 */
	public static ResultSet updateStatusTrans(Connection conn, String tranIdList, String errorDate, String newStatus,
			String owner, String comment, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(6);
		if (OutParameters.columnList(conn))
			return out;
		java.sql.Date date = date(errorDate);
		int changed = 0;
		if (settable(newStatus) && date != null) {
			try (PreparedStatement ps = conn.prepareStatement(
					"UPDATE FDR.FR_LOG SET LO_ERROR_STATUS = ?, LO_OWNER = ?, LO_COMMENT = ?" + TRADE_ROWS + OPEN)) {
				for (String id : split(tranIdList)) {
					set(ps, newStatus, owner, comment);
					ps.setString(4, id);
					ps.setDate(5, date);
					ps.setDate(6, date);
					changed += ps.executeUpdate();
				}
			}
		}
		out.addRow(tranIdList, errorDate, newStatus, owner, comment, OutParameters.flag(changed > 0));
		return out;
	}

	/**
	 * resubmit_transaction(tran_id_list, table_in_error_list, error_date, owner, error_comment, OUT
	 * success): marks the errors of each trade and table in error, not yet resubmitted, as
	 * resubmitted (R) for STP processing.
	 */
	public static ResultSet resubmitTransaction(Connection conn, String tranIdList, String tableList, String errorDate,
			String owner, String comment, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(6);
		if (OutParameters.columnList(conn))
			return out;
		java.sql.Date date = date(errorDate);
		String[] ids = split(tranIdList);
		String[] tables = split(tableList);
		int changed = 0;
		if (date != null && ids.length == tables.length) {
			try (PreparedStatement ps = conn.prepareStatement(
					"UPDATE FDR.FR_LOG SET LO_ERROR_STATUS = ?, LO_OWNER = ?, LO_COMMENT = ?" + TRADE_ROWS
							+ " AND DECODE(UPPER(LO_TABLE_IN_ERROR_NAME), UPPER(?), 1, 0) = 1"
							+ " AND LO_ERROR_STATUS IN ('E','I','F','N')")) {
				for (int i = 0; i < ids.length; i++) {
					set(ps, "R", owner, comment);
					ps.setString(4, ids[i]);
					ps.setDate(5, date);
					ps.setDate(6, date);
					ps.setString(7, AuthStaging.orNull(tables[i]));
					changed += ps.executeUpdate();
				}
			}
		}
		out.addRow(tranIdList, tableList, errorDate, owner, comment, OutParameters.flag(changed > 0));
		return out;
	}

	private static boolean settable(String status) {
		return status != null && status.length() == 1 && SETTABLE.indexOf(status.charAt(0)) >= 0;
	}

	private static void set(PreparedStatement ps, String status, String owner, String comment) throws SQLException {
		ps.setString(1, status);
		ps.setString(2, owner);
		ps.setString(3, comment);
	}

	/** A '|'-separated list, empty entries kept (an empty text or value stands for NULL). */
	private static String[] split(String list) {
		return list == null ? new String[] { "" } : list.split("\\|", -1);
	}

	/** The date as Oracle's TO_DATE reads it: dd-MMM-yyyy or dd-MM-yyyy; null if neither. */
	private static java.sql.Date date(String text) {
		if (text == null)
			return null;
		for (String pattern : new String[] { "dd-MMM-yyyy", "dd-MM-yyyy" }) {
			for (Locale locale : new Locale[] { Locale.getDefault(), Locale.ENGLISH }) {
				SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
				format.setLenient(false);
				try {
					return new java.sql.Date(format.parse(text.trim()).getTime());
				} catch (ParseException e) {
					// try the next form
				}
			}
		}
		return null;
	}
}
