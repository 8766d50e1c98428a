/*
 * Stand-in for the Oracle PL/SQL package GUI.PGUI_MANUAL_JOURNAL (sub-ledger journals not yet
 * posted): JournalDAO and the journal file readers call its procedures through
 * "{call GUI.pgui_manual_journal.<routine>(?,...)}", and the journal selects call its functions.
 * The procedures write GUI.SLR_JRNL_HEADERS_UNPOSTED, GUI.SLR_JRNL_LINES_UNPOSTED and
 * GUI.SLR_JRNL_LINE_ERRORS; what failed to save is kept, with its errors, in the TEMP_ copies of
 * those tables under the user's session, where the screens read it back. Every change re-validates
 * the journal: its type and entity must exist, it needs two lines or more, each line an active GL
 * account and a known currency, and the transaction amounts of each currency must net to zero. A
 * journal with errors is 'E' (in error), without 'M' (in progress); posting sends an 'M' journal for
 * authorisation ('R'), which authorises it ('P', posted) or rejects it ('F', with the reason as an
 * error). Lists of journal or line numbers come '|'-separated; the last parameter is the OUT success
 * flag 'Y' / 'N'. Registered in standin/routines/89-journals.sql.
 */
package oraclestandin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

public final class PgUiManualJournal {

	private static final String HEADERS = "GUI.SLR_JRNL_HEADERS_UNPOSTED";
	private static final String LINES = "GUI.SLR_JRNL_LINES_UNPOSTED";
	private static final String ERRORS = "GUI.SLR_JRNL_LINE_ERRORS";
	private static final String CLIENT_STATIC = "Client Static";

	/** The line columns after header id and line number, in the order prui_upsert_line takes them. */
	private static final String[] LINE_COLUMNS = { "JLU_DESCRIPTION", "JLU_ACCOUNT", "JLU_ENTITY", "JLU_EFFECTIVE_DATE",
			"JLU_VALUE_DATE", "JLU_SEGMENT_1", "JLU_SEGMENT_2", "JLU_SEGMENT_3", "JLU_SEGMENT_4", "JLU_SEGMENT_5",
			"JLU_SEGMENT_6", "JLU_SEGMENT_7", "JLU_SEGMENT_8", "JLU_SEGMENT_9", "JLU_SEGMENT_10", "JLU_ATTRIBUTE_1",
			"JLU_ATTRIBUTE_2", "JLU_ATTRIBUTE_3", "JLU_ATTRIBUTE_4", "JLU_ATTRIBUTE_5", "JLU_REFERENCE_1",
			"JLU_REFERENCE_2", "JLU_REFERENCE_3", "JLU_REFERENCE_4", "JLU_REFERENCE_5", "JLU_REFERENCE_6",
			"JLU_REFERENCE_7", "JLU_REFERENCE_8", "JLU_REFERENCE_9", "JLU_REFERENCE_10", "JLU_TRAN_CCY",
			"JLU_TRAN_AMOUNT", "JLU_BASE_CCY", "JLU_BASE_RATE", "JLU_BASE_AMOUNT", "JLU_LOCAL_CCY", "JLU_LOCAL_RATE",
			"JLU_LOCAL_AMOUNT" };

	private PgUiManualJournal() {
	}

	/**
	 * prui_upsert_header(session, journal_id, type, entity, source_system, effective_date
	 * dd-MM-yyyy, reversing_date, description, coding_convention, updated_by, no_validate, OUT
	 * journal_id, OUT success). With no_validate 'Y' the header is only staged under the session
	 * (a journal file being imported). Otherwise a new journal (id below 1) takes the next id, an
	 * existing one its new values; a header that can't be saved (no such journal, one already
	 * sent for authorisation or posted, a missing type, entity or date) is kept under the session
	 * with its errors and success is 'N'.
	 */
	public static ResultSet pruiUpsertHeader(Connection conn, String session, String journalId, String type,
			String entity, String source, String effectiveDate, String reversingDate, String description,
			String coding, String by, String noValidate, String idOut, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(13);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		Date date = date(effectiveDate);
		Object[] values = { type, date, entity, description, source, orDefault(coding), by };
		if ("Y".equals(noValidate)) {
			update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ? AND USER_SESSION_ID = ?", id, session);
			insertHeader(conn, "GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED", id, values, session);
			out.addRow(row(11, id, true));
			return out;
		}
		List<String[]> errors = new ArrayList<>();
		String status = id > 0 ? status(conn, id) : "M";
		if (status == null)
			errors.add(error("MADJ-0001", "Journal " + id + " does not exist."));
		else if ("R".equals(status) || "P".equals(status))
			errors.add(error("MADJ-0002", "Journal " + id + " has been sent for authorisation or posted and can't change."));
		if (empty(type))
			errors.add(error("MADJ-0003", "The journal type is missing."));
		if (empty(entity))
			errors.add(error("MADJ-0004", "The entity is missing."));
		if (date == null)
			errors.add(error("MADJ-0005", "The effective date is missing or not a date."));
		if (!errors.isEmpty()) {
			keepInSession(conn, session, id, values, errors);
			out.addRow(row(11, id, false));
			return out;
		}
		if (id < 1) {
			id = number(value(conn, "SELECT NEXT VALUE FOR GUI.SQ_SLR_JRNL_HEADERS_UNPOSTED"));
			insertHeader(conn, HEADERS, id, values, null);
		} else {
			update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_TYPE = ?, JHU_JRNL_DATE = ?, JHU_JRNL_ENTITY = ?,"
					+ " JHU_JRNL_DESCRIPTION = ?, JHU_JRNL_SOURCE = ?, JHU_JRNL_PREF_STATIC_SRC = ?, JHU_AMENDED_BY = ?,"
					+ " JHU_AMENDED_ON = SYSDATE WHERE JHU_JRNL_ID = ?", type, date, entity, description, source,
					orDefault(coding), by, id);
			update(conn, "UPDATE " + LINES + " SET JLU_ENTITY = ?, JLU_EFFECTIVE_DATE = ? WHERE JLU_JRNL_HDR_ID = ?", entity, date, id);
		}
		validate(conn, id);
		out.addRow(row(11, id, true));
		return out;
	}

	/**
	 * prui_upsert_line(session, journal_id, line_number, description, account, entity,
	 * effective_date, value_date, segment_1..10, attribute_1..5, reference_1..10, tran_ccy,
	 * tran_amount, base_ccy, base_rate, base_amount, local_ccy, local_rate, local_amount,
	 * updated_by, no_validate, OUT line_number, OUT success). A new line (number below 1) takes
	 * the next number. Base and local amounts left empty come from the transaction amount, at the
	 * rate given, or one to one in the same currency. A line without an account, a transaction
	 * currency or an amount, or of a journal that can't change, is kept under the session with its
	 * errors and success is 'N'.
	 */
	public static ResultSet pruiUpsertLine(Connection conn, String session, String journalId, String lineNumber,
			String description, String account, String entity, String effectiveDate, String valueDate, String segment1,
			String segment2, String segment3, String segment4, String segment5, String segment6, String segment7,
			String segment8, String segment9, String segment10, String attribute1, String attribute2, String attribute3,
			String attribute4, String attribute5, String reference1, String reference2, String reference3,
			String reference4, String reference5, String reference6, String reference7, String reference8,
			String reference9, String reference10, String tranCcy, BigDecimal tranAmount, String baseCcy,
			BigDecimal baseRate, BigDecimal baseAmount, String localCcy, BigDecimal localRate, BigDecimal localAmount,
			String by, String noValidate, String lineOut, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(45);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		long line = number(lineNumber);
		Date value = date(valueDate) != null ? date(valueDate) : date(effectiveDate);
		Object[] values = { description, account, entity, date(effectiveDate), value, segment1, segment2, segment3,
				segment4, segment5, segment6, segment7, segment8, segment9, segment10, attribute1, attribute2, attribute3,
				attribute4, attribute5, reference1, reference2, reference3, reference4, reference5, reference6,
				reference7, reference8, reference9, reference10, tranCcy, tranAmount, orDefault(baseCcy, tranCcy),
				baseRate, converted(tranAmount, tranCcy, baseCcy, baseRate, baseAmount), orDefault(localCcy, tranCcy),
				localRate, converted(tranAmount, tranCcy, localCcy, localRate, localAmount) };
		if ("Y".equals(noValidate)) {
			update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?"
					+ " AND USER_SESSION_ID = ?", id, line, session);
			insertLine(conn, "GUI.TEMP_SLR_JRNL_LINES_UNPOSTED", id, line, values, by, session);
			out.addRow(row(43, line, true));
			return out;
		}
		List<String[]> errors = new ArrayList<>();
		String status = status(conn, id);
		if (status == null)
			errors.add(error("MADJ-0001", "Journal " + id + " does not exist: save the journal first."));
		else if ("R".equals(status) || "P".equals(status))
			errors.add(error("MADJ-0002", "Journal " + id + " has been sent for authorisation or posted and can't change."));
		if (empty(account))
			errors.add(error("MADJ-0101", "The account is missing."));
		if (empty(tranCcy))
			errors.add(error("MADJ-0102", "The transaction currency is missing."));
		if (tranAmount == null || tranAmount.signum() == 0)
			errors.add(error("MADJ-0103", "The transaction amount is missing or zero."));
		if (line < 1)
			line = nextLine(conn, id);
		if (!errors.isEmpty()) {
			update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?"
					+ " AND USER_SESSION_ID = ?", id, line, session);
			update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_LINE_ERRORS WHERE JLE_JRNL_HDR_ID = ? AND JLE_JRNL_LINE_NUMBER = ?"
					+ " AND USER_SESSION_ID = ?", id, line, session);
			insertLine(conn, "GUI.TEMP_SLR_JRNL_LINES_UNPOSTED", id, line, values, by, session);
			keepHeaderInSession(conn, session, id);
			for (String[] e : errors)
				insertError(conn, "GUI.TEMP_SLR_JRNL_LINE_ERRORS", id, line, e, session);
			out.addRow(row(43, line, false));
			return out;
		}
		if (value(conn, "SELECT 1 FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?", id, line) == null) {
			insertLine(conn, LINES, id, line, values, by, null);
		} else {
			StringBuilder set = new StringBuilder("UPDATE " + LINES + " SET ");
			for (String column : LINE_COLUMNS)
				set.append(column).append(" = ?, ");
			set.append("JLU_AMENDED_BY = ?, JLU_AMENDED_ON = SYSDATE WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?");
			Object[] params = new Object[values.length + 3];
			System.arraycopy(values, 0, params, 0, values.length);
			params[values.length] = by;
			params[values.length + 1] = id;
			params[values.length + 2] = line;
			update(conn, set.toString(), params);
		}
		update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_LINE_ERRORS WHERE JLE_JRNL_HDR_ID = ? AND JLE_JRNL_LINE_NUMBER = ?"
				+ " AND USER_SESSION_ID = ?", id, line, session);
		validate(conn, id);
		out.addRow(row(43, line, true));
		return out;
	}

	/**
	 * prui_upsert_line without the references (the form the legacy journal file reader calls):
	 * the line as above, its references empty.
	 */
	public static ResultSet pruiUpsertLine(Connection conn, String session, String journalId, String lineNumber,
			String description, String account, String entity, String effectiveDate, String valueDate, String segment1,
			String segment2, String segment3, String segment4, String segment5, String segment6, String segment7,
			String segment8, String segment9, String segment10, String attribute1, String attribute2, String attribute3,
			String attribute4, String attribute5, String tranCcy, BigDecimal tranAmount, String baseCcy,
			BigDecimal baseRate, BigDecimal baseAmount, String localCcy, BigDecimal localRate, BigDecimal localAmount,
			String by, String noValidate, String lineOut, String success) throws SQLException {
		ResultSet full = pruiUpsertLine(conn, session, journalId, lineNumber, description, account, entity, effectiveDate,
				valueDate, segment1, segment2, segment3, segment4, segment5, segment6, segment7, segment8, segment9, segment10,
				attribute1, attribute2, attribute3, attribute4, attribute5, null, null, null, null, null, null, null, null,
				null, null, tranCcy, tranAmount, baseCcy, baseRate, baseAmount, localCcy, localRate, localAmount, by,
				noValidate, lineOut, success);
		SimpleResultSet out = OutParameters.columns(35);
		if (full.next())
			out.addRow(row(33, number(full.getString(44)), "Y".equals(full.getString(45))));
		return out;
	}

	/** prui_delete_lines(session, journal_id, line_numbers, updated_by, OUT success). */
	public static ResultSet pruiDeleteLines(Connection conn, String session, String journalId, String lineNumbers,
			String by, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		boolean done = editable(conn, id);
		if (done) {
			for (String line : split(lineNumbers))
				update(conn, "DELETE FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?", id, number(line));
			touch(conn, id, by);
			validate(conn, id);
		}
		out.addRow(session, journalId, lineNumbers, by, OutParameters.flag(done));
		return out;
	}

	/** prui_copy_lines(session, journal_id, line_numbers, updated_by, OUT success): each copy is a new last line. */
	public static ResultSet pruiCopyLines(Connection conn, String session, String journalId, String lineNumbers,
			String by, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		boolean done = editable(conn, id);
		if (done) {
			String columns = String.join(", ", LINE_COLUMNS);
			for (String line : split(lineNumbers)) {
				long next = nextLine(conn, id);
				update(conn, "INSERT INTO " + LINES + " (JLU_JRNL_HDR_ID, JLU_JRNL_LINE_NUMBER, JLU_JRNL_STATUS, " + columns
						+ ", JLU_CREATED_BY, JLU_CREATED_ON, JLU_AMENDED_BY, JLU_AMENDED_ON) SELECT JLU_JRNL_HDR_ID, ?, 'M', "
						+ columns + ", ?, SYSDATE, ?, SYSDATE FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = ?",
						next, by, by, id, number(line));
			}
			touch(conn, id, by);
			validate(conn, id);
		}
		out.addRow(session, journalId, lineNumbers, by, OutParameters.flag(done));
		return out;
	}

	/** prui_delete_journal(session, journal_id, updated_by, OUT success): a journal not yet posted, with its lines and errors. */
	public static ResultSet pruiDeleteJournal(Connection conn, String session, String journalId, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		out.addRow(session, journalId, by, OutParameters.flag(delete(conn, number(journalId))));
		return out;
	}

	/** prui_delete_journals(session, journal_ids, updated_by, OUT success): 'N' when one of them can't go. */
	public static ResultSet pruiDeleteJournals(Connection conn, String session, String journalIds, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		boolean done = true;
		for (String id : split(journalIds))
			done &= delete(conn, number(id));
		out.addRow(session, journalIds, by, OutParameters.flag(done));
		return out;
	}

	/** prui_validate_journal(session, journal_id, validated_by, OUT success): 'Y' when it has no errors. */
	public static ResultSet pruiValidateJournal(Connection conn, String session, String journalId, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		boolean done = editable(conn, id) && validate(conn, id);
		if (done)
			update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_VALIDATED_BY = ?, JHU_JRNL_VALIDATED_ON = SYSDATE WHERE JHU_JRNL_ID = ?", by, id);
		out.addRow(session, journalId, by, OutParameters.flag(done));
		return out;
	}

	/**
	 * prui_post_journal(session, journal_id, posted_by, OUT success): a journal without errors is
	 * validated and sent for authorisation; one with errors stays in error, kept under the session
	 * for the page, and success is 'N'.
	 */
	public static ResultSet pruiPostJournal(Connection conn, String session, String journalId, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		long id = number(journalId);
		boolean done = post(conn, id, by);
		if (!done)
			keepHeaderInSession(conn, session, id);
		out.addRow(session, journalId, by, OutParameters.flag(done));
		return out;
	}

	/** prui_post_journals(session, journal_ids, posted_by, OUT success): 'N' when one of them could not be posted. */
	public static ResultSet pruiPostJournals(Connection conn, String session, String journalIds, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		boolean done = true;
		for (String id : split(journalIds))
			done &= post(conn, number(id), by);
		out.addRow(session, journalIds, by, OutParameters.flag(done));
		return out;
	}

	/** prui_authorise_journals(session, journal_ids, authorised_by, OUT success): journals awaiting authorisation are posted. */
	public static ResultSet pruiAuthoriseJournals(Connection conn, String session, String journalIds, String by,
			String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(4);
		if (OutParameters.columnList(conn))
			return out;
		boolean done = true;
		for (String id : split(journalIds))
			done &= update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_STATUS = 'P', JHU_JRNL_STATUS_TEXT = 'Posted',"
					+ " JHU_JRNL_AUTHORISED_BY = ?, JHU_JRNL_AUTHORISED_ON = SYSDATE, JHU_JRNL_POSTED_BY = ?, JHU_JRNL_POSTED_ON = SYSDATE,"
					+ " JHU_AMENDED_BY = ?, JHU_AMENDED_ON = SYSDATE WHERE JHU_JRNL_ID = ? AND JHU_JRNL_STATUS = 'R'",
					by, by, by, number(id)) > 0;
		out.addRow(session, journalIds, by, OutParameters.flag(done));
		return out;
	}

	/** prui_reject_journals(session, journal_ids, reason, rejected_by, OUT success): the reason becomes the journal's error. */
	public static ResultSet pruiRejectJournals(Connection conn, String session, String journalIds, String reason,
			String by, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		boolean done = true;
		for (String journal : split(journalIds)) {
			long id = number(journal);
			boolean rejected = update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_STATUS = 'F', JHU_JRNL_STATUS_TEXT = 'Rejected',"
					+ " JHU_JRNL_AUTHORISED_BY = ?, JHU_JRNL_AUTHORISED_ON = SYSDATE, JHU_AMENDED_BY = ?, JHU_AMENDED_ON = SYSDATE"
					+ " WHERE JHU_JRNL_ID = ? AND JHU_JRNL_STATUS = 'R'", by, by, id) > 0;
			if (rejected)
				insertError(conn, ERRORS, id, 0, error("MADJ-0301", "Rejected by " + by + ": " + reason), null);
			done &= rejected;
		}
		out.addRow(session, journalIds, reason, by, OutParameters.flag(done));
		return out;
	}

	/**
	 * prui_bulk_submission(session, journal_id, updated_by, OUT journal_id, OUT success): the
	 * journal staged under the session (a journal file) becomes a new journal with its lines,
	 * validated; success is 'N' when the session holds no staged journal.
	 */
	public static ResultSet pruiBulkSubmission(Connection conn, String session, String journalId, String by,
			String idOut, String success) throws SQLException {
		SimpleResultSet out = OutParameters.columns(5);
		if (OutParameters.columnList(conn))
			return out;
		long staged = number(journalId);
		if (value(conn, "SELECT 1 FROM GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ? AND USER_SESSION_ID = ?", staged, session) == null) {
			out.addRow(session, journalId, by, String.valueOf(staged), "N");
			return out;
		}
		long id = number(value(conn, "SELECT NEXT VALUE FOR GUI.SQ_SLR_JRNL_HEADERS_UNPOSTED"));
		update(conn, "INSERT INTO " + HEADERS + " SELECT " + columns(conn, HEADERS).replace("JHU_JRNL_ID", "?")
				.replace("JHU_JRNL_STATUS,", "'M',") + " FROM GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ? AND USER_SESSION_ID = ?",
				id, staged, session);
		update(conn, "INSERT INTO " + LINES + " SELECT " + columns(conn, LINES).replace("JLU_JRNL_HDR_ID", "?")
				.replace("JLU_JRNL_STATUS,", "'M',") + " FROM GUI.TEMP_SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ? AND USER_SESSION_ID = ?",
				id, staged, session);
		touch(conn, id, by);
		pruiCleardownSessionData(conn, session);
		validate(conn, id);
		out.addRow(session, journalId, by, String.valueOf(id), "Y");
		return out;
	}

	/** prui_cleardown_session_data(session): what the session kept in the TEMP_ tables. */
	public static ResultSet pruiCleardownSessionData(Connection conn, String session) throws SQLException {
		SimpleResultSet out = OutParameters.columns(1);
		if (OutParameters.columnList(conn))
			return out;
		for (String table : new String[] { "GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED", "GUI.TEMP_SLR_JRNL_LINES_UNPOSTED",
				"GUI.TEMP_SLR_JRNL_LINE_ERRORS" })
			update(conn, "DELETE FROM " + table + " WHERE USER_SESSION_ID = ?", session);
		out.addRow(session);
		return out;
	}

	/**
	 * fnui_fdr_to_source(field, coding_convention, fdr_code): the lookup key of the FDR code in
	 * the coding convention's system, from the view GUI.VW_UI_<field>; the code itself under
	 * 'Client Static' or when the view knows no key.
	 */
	public static String fnuiFdrToSource(Connection conn, String field, String coding, String fdrCode) throws SQLException {
		if (fdrCode == null || coding == null || CLIENT_STATIC.equals(coding) || !hasView(conn, field, "LOOKUP_KEY"))
			return fdrCode;
		String key = value(conn, "SELECT MIN(LOOKUP_KEY) FROM GUI.VW_UI_" + field.toUpperCase()
				+ " WHERE FDR_CODE = ? AND SOURCE_SYSTEM_ID = ?", fdrCode, coding);
		return key != null ? key : fdrCode;
	}

	/** fnui_fdr_desc(field, fdr_code): the FDR code's description in the view GUI.VW_UI_<field>. */
	public static String fnuiFdrDesc(Connection conn, String field, String fdrCode) throws SQLException {
		return fdrCode == null || !hasView(conn, field, "FDR_DESCRIPTION") ? null
				: value(conn, "SELECT MIN(FDR_DESCRIPTION) FROM GUI.VW_UI_" + field.toUpperCase() + " WHERE FDR_CODE = ?", fdrCode);
	}

	/** fnui_fdr_related_val(field, fdr_code): the FDR code's related value in the view GUI.VW_UI_<field>. */
	public static String fnuiFdrRelatedVal(Connection conn, String field, String fdrCode) throws SQLException {
		return fdrCode == null || !hasView(conn, field, "RELATED_VALUE") ? null
				: value(conn, "SELECT MIN(RELATED_VALUE) FROM GUI.VW_UI_" + field.toUpperCase() + " WHERE FDR_CODE = ?", fdrCode);
	}

	/**
	 * Checks the journal, replaces its errors and totals and sets it in error or in progress;
	 * true when it has no errors. Journals sent for authorisation or posted are left as they are.
	 */
	private static boolean validate(Connection conn, long id) throws SQLException {
		if (!editable(conn, id))
			return false;
		update(conn, "DELETE FROM " + ERRORS + " WHERE JLE_JRNL_HDR_ID = ?", id);
		List<Object[]> errors = new ArrayList<>();
		if (value(conn, "SELECT 1 FROM " + HEADERS + " h WHERE JHU_JRNL_ID = ? AND EXISTS (SELECT 1 FROM GUI.UIV_JOURNAL_TYPES"
				+ " WHERE JT_TYPE = h.JHU_JRNL_TYPE)", id) == null)
			errors.add(new Object[] { 0, error("MADJ-0201", "The journal type is not a known journal type.") });
		if (value(conn, "SELECT 1 FROM " + HEADERS + " h WHERE JHU_JRNL_ID = ? AND EXISTS (SELECT 1 FROM SLR.SLR_ENTITIES"
				+ " WHERE ENT_ENTITY = h.JHU_JRNL_ENTITY)", id) == null)
			errors.add(new Object[] { 0, error("MADJ-0202", "The entity is not a known entity.") });
		if (number(value(conn, "SELECT COUNT(*) FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ?", id)) < 2)
			errors.add(new Object[] { 0, error("MADJ-0203", "A journal needs two lines or more.") });
		try (PreparedStatement ps = conn.prepareStatement("SELECT JLU_JRNL_LINE_NUMBER, JLU_ACCOUNT, JLU_TRAN_CCY,"
				+ " (SELECT COUNT(*) FROM FDR.FR_GL_ACCOUNT WHERE GA_ACCOUNT_CODE = JLU_ACCOUNT AND GA_ACTIVE = 'A'),"
				+ " (SELECT COUNT(*) FROM FDR.FR_CURRENCY WHERE CU_CURRENCY_ID = JLU_TRAN_CCY)"
				+ " FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? ORDER BY JLU_JRNL_LINE_NUMBER")) {
			ps.setLong(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					if (rs.getInt(4) == 0)
						errors.add(new Object[] { rs.getLong(1), error("MADJ-0204", "Account " + rs.getString(2) + " is not an active GL account.") });
					if (rs.getInt(5) == 0)
						errors.add(new Object[] { rs.getLong(1), error("MADJ-0205", "Currency " + rs.getString(3) + " is not a known currency.") });
				}
			}
		}
		try (PreparedStatement ps = conn.prepareStatement("SELECT JLU_TRAN_CCY, SUM(JLU_TRAN_AMOUNT) FROM " + LINES
				+ " WHERE JLU_JRNL_HDR_ID = ? GROUP BY JLU_TRAN_CCY HAVING SUM(JLU_TRAN_AMOUNT) <> 0 ORDER BY 1")) {
			ps.setLong(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					errors.add(new Object[] { 0, error("MADJ-0206", "The journal does not balance: its " + rs.getString(1)
							+ " amounts add up to " + rs.getBigDecimal(2).stripTrailingZeros().toPlainString() + ".") });
			}
		}
		for (Object[] e : errors)
			insertError(conn, ERRORS, id, ((Number) e[0]).longValue(), (String[]) e[1], null);
		String status = errors.isEmpty() ? "M" : "E";
		update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_STATUS = ?, JHU_JRNL_STATUS_TEXT = ?,"
				+ " JHU_JRNL_TOTAL_LINES = (SELECT COUNT(*) FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ?),"
				+ " JHU_JRNL_TOTAL_HASH_DEBIT = (SELECT NVL(SUM(JLU_TRAN_AMOUNT), 0) FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? AND JLU_TRAN_AMOUNT > 0),"
				+ " JHU_JRNL_TOTAL_HASH_CREDIT = (SELECT NVL(SUM(JLU_TRAN_AMOUNT), 0) FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ? AND JLU_TRAN_AMOUNT < 0)"
				+ " WHERE JHU_JRNL_ID = ?", status, errors.isEmpty() ? "In Progress" : "In Error", id, id, id, id);
		update(conn, "UPDATE " + LINES + " SET JLU_JRNL_STATUS = ?, JLU_JRNL_STATUS_TEXT = ? WHERE JLU_JRNL_HDR_ID = ?",
				status, errors.isEmpty() ? "In Progress" : "In Error", id);
		return errors.isEmpty();
	}

	private static boolean post(Connection conn, long id, String by) throws SQLException {
		if (!validate(conn, id))
			return false;
		update(conn, "UPDATE " + HEADERS + " SET JHU_JRNL_STATUS = 'R', JHU_JRNL_STATUS_TEXT = 'Awaiting Authorisation',"
				+ " JHU_JRNL_VALIDATED_BY = ?, JHU_JRNL_VALIDATED_ON = SYSDATE, JHU_AMENDED_BY = ?, JHU_AMENDED_ON = SYSDATE"
				+ " WHERE JHU_JRNL_ID = ?", by, by, id);
		update(conn, "UPDATE " + LINES + " SET JLU_JRNL_STATUS = 'R', JLU_JRNL_STATUS_TEXT = 'Awaiting Authorisation'"
				+ " WHERE JLU_JRNL_HDR_ID = ?", id);
		return true;
	}

	private static boolean delete(Connection conn, long id) throws SQLException {
		String status = status(conn, id);
		if (status == null || "P".equals(status))
			return false;
		update(conn, "DELETE FROM " + ERRORS + " WHERE JLE_JRNL_HDR_ID = ?", id);
		update(conn, "DELETE FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ?", id);
		update(conn, "DELETE FROM " + HEADERS + " WHERE JHU_JRNL_ID = ?", id);
		return true;
	}

	/** A journal that exists and is not awaiting authorisation or posted. */
	private static boolean editable(Connection conn, long id) throws SQLException {
		String status = status(conn, id);
		return status != null && !"R".equals(status) && !"P".equals(status);
	}

	/** The journal's status; null when there is no such journal. */
	private static String status(Connection conn, long id) throws SQLException {
		return value(conn, "SELECT JHU_JRNL_STATUS FROM " + HEADERS + " WHERE JHU_JRNL_ID = ?", id);
	}

	/** The number a new last line of the journal takes. */
	private static long nextLine(Connection conn, long id) throws SQLException {
		return number(value(conn, "SELECT NVL(MAX(JLU_JRNL_LINE_NUMBER), 0) + 1 FROM " + LINES + " WHERE JLU_JRNL_HDR_ID = ?", id));
	}

	private static void touch(Connection conn, long id, String by) throws SQLException {
		update(conn, "UPDATE " + HEADERS + " SET JHU_AMENDED_BY = ?, JHU_AMENDED_ON = SYSDATE WHERE JHU_JRNL_ID = ?", by, id);
	}

	private static void insertHeader(Connection conn, String table, long id, Object[] values, String session) throws SQLException {
		update(conn, "INSERT INTO " + table + " (JHU_JRNL_ID, JHU_JRNL_TYPE, JHU_JRNL_DATE, JHU_JRNL_ENTITY, JHU_JRNL_DESCRIPTION,"
				+ " JHU_JRNL_SOURCE, JHU_JRNL_PREF_STATIC_SRC, JHU_CREATED_BY, JHU_JRNL_STATUS, JHU_JRNL_STATUS_TEXT, JHU_JRNL_TOTAL_LINES,"
				+ " JHU_CREATED_ON, JHU_AMENDED_BY, JHU_AMENDED_ON" + (session == null ? "" : ", USER_SESSION_ID")
				+ ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'M', 'In Progress', 0, SYSDATE, ?, SYSDATE" + (session == null ? "" : ", ?") + ")",
				id, values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[6], session);
	}

	private static void insertLine(Connection conn, String table, long id, long line, Object[] values, String by,
			String session) throws SQLException {
		StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (JLU_JRNL_HDR_ID, JLU_JRNL_LINE_NUMBER, JLU_JRNL_STATUS, JLU_JRNL_STATUS_TEXT");
		for (String column : LINE_COLUMNS)
			sql.append(", ").append(column);
		sql.append(", JLU_CREATED_BY, JLU_CREATED_ON, JLU_AMENDED_BY, JLU_AMENDED_ON").append(session == null ? "" : ", USER_SESSION_ID")
				.append(") VALUES (?, ?, 'M', 'In Progress'");
		for (int i = 0; i < LINE_COLUMNS.length; i++)
			sql.append(", ?");
		sql.append(", ?, SYSDATE, ?, SYSDATE").append(session == null ? "" : ", ?").append(")");
		Object[] params = new Object[values.length + 5];
		params[0] = id;
		params[1] = line;
		System.arraycopy(values, 0, params, 2, values.length);
		params[values.length + 2] = by;
		params[values.length + 3] = by;
		params[values.length + 4] = session;
		update(conn, sql.toString(), params);
	}

	private static void insertError(Connection conn, String table, long id, long line, String[] error, String session) throws SQLException {
		update(conn, "INSERT INTO " + table + " (JLE_JRNL_HDR_ID, JLE_JRNL_LINE_NUMBER, JLE_ERROR_CODE, JLE_ERROR_STRING"
				+ (session == null ? "" : ", USER_SESSION_ID") + ") VALUES (?, ?, ?, ?" + (session == null ? "" : ", ?") + ")",
				id, line, error[0], error[1], session);
	}

	/** A header that could not be saved, kept under the session with its errors. */
	private static void keepInSession(Connection conn, String session, long id, Object[] values, List<String[]> errors)
			throws SQLException {
		update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ? AND USER_SESSION_ID = ?", id, session);
		update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_LINE_ERRORS WHERE JLE_JRNL_HDR_ID = ? AND USER_SESSION_ID = ?", id, session);
		insertHeader(conn, "GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED", id, values, session);
		for (String[] e : errors)
			insertError(conn, "GUI.TEMP_SLR_JRNL_LINE_ERRORS", id, 0, e, session);
	}

	/** The saved header of the journal, copied under the session for the page to show with its errors. */
	private static void keepHeaderInSession(Connection conn, String session, long id) throws SQLException {
		update(conn, "DELETE FROM GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ? AND USER_SESSION_ID = ?", id, session);
		update(conn, "INSERT INTO GUI.TEMP_SLR_JRNL_HEADERS_UNPOSTED SELECT h.*, CAST(? AS VARCHAR2(100)) FROM " + HEADERS + " h WHERE JHU_JRNL_ID = ?", session, id);
	}

	/** The columns of the table in their order, comma-separated. */
	private static String columns(Connection conn, String table) throws SQLException {
		List<String> columns = new ArrayList<>();
		try (PreparedStatement ps = conn.prepareStatement("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ?"
				+ " AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION")) {
			ps.setString(1, table.substring(0, table.indexOf('.')));
			ps.setString(2, table.substring(table.indexOf('.') + 1));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					columns.add(rs.getString(1));
			}
		}
		return String.join(", ", columns);
	}

	private static boolean hasView(Connection conn, String field, String column) throws SQLException {
		return field != null && value(conn, "SELECT 1 FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'GUI' AND TABLE_NAME = ?"
				+ " AND COLUMN_NAME = ?", "VW_UI_" + field.toUpperCase(), column) != null;
	}

	/** The transaction amount in the other currency when no amount is given: at the rate, or one to one in the same currency. */
	private static BigDecimal converted(BigDecimal tranAmount, String tranCcy, String ccy, BigDecimal rate, BigDecimal amount) {
		if (amount != null && amount.signum() != 0 || tranAmount == null)
			return amount;
		if (rate != null && rate.signum() != 0)
			return tranAmount.multiply(rate);
		return empty(ccy) || ccy.equals(tranCcy) ? tranAmount : amount;
	}

	private static String[] error(String code, String text) {
		return new String[] { code, text };
	}

	private static Object[] row(int inputs, long value, boolean done) {
		Object[] row = new Object[inputs + 2];
		row[inputs] = String.valueOf(value);
		row[inputs + 1] = OutParameters.flag(done);
		return row;
	}

	private static String orDefault(String coding) {
		return empty(coding) ? CLIENT_STATIC : coding;
	}

	private static String orDefault(String value, String otherwise) {
		return empty(value) ? otherwise : value;
	}

	private static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static long number(String value) {
		try {
			return value == null ? -1 : new BigDecimal(value.trim()).longValue();
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static Date date(String value) {
		if (empty(value))
			return null;
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		format.setLenient(false);
		try {
			return new Date(format.parse(value.trim()).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	private static String[] split(String list) {
		return list == null || list.trim().isEmpty() ? new String[0] : list.split("\\|");
	}

	private static String value(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	private static int update(Connection conn, String sql, Object... params) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			int markers = ps.getParameterMetaData().getParameterCount();
			for (int i = 0; i < markers; i++)
				ps.setObject(i + 1, params[i]);
			return ps.executeUpdate();
		}
	}
}
