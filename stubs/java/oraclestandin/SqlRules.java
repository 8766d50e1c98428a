/*
 * Part of the Oracle stand-in (see StandInDriver): the connection layer's rules, one a construct
 * of given Oracle SQL that H2's Oracle mode can't read. Each rule rewrites only its construct.
 */
package oraclestandin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SqlRules {

	/** The rules by name, applied in this order. */
	static final Map<String, UnaryOperator<String>> RULES = new LinkedHashMap<>();

	private static final Pattern PACKAGE_FUNCTION = Pattern.compile("(?i)\\b(pg_ui_\\w+\\.fn_\\w+)\\b(?!\\s*\\()");
	private static final Pattern SELECT_UNIQUE = Pattern.compile("(?i)\\bSELECT\\s+UNIQUE\\b");
	private static final Pattern INSERT_CURRVAL_BLOCK = Pattern.compile(
			"(?is)\\s*BEGIN\\s+(INSERT\\s.+?);\\s*SELECT\\s+((?:\\w+\\.)?\\w+\\.CURRVAL)\\s+INTO\\s+\\?\\s+FROM\\s+DUAL\\s*;\\s*END\\s*;\\s*");
	private static final Pattern DML_BLOCK = Pattern.compile("(?is)\\s*BEGIN\\s+((?:/\\*.*?\\*/\\s*)?(?:INSERT|UPDATE|DELETE)\\s.*;)\\s*END\\s*;\\s*");
	private static final Pattern BLOCK_OUT_VALUE = Pattern.compile("(?i)\\bRETURNING\\b|\\bINTO\\s+[?:]");
	private static final Pattern BIND_COLUMN = Pattern.compile("(?i)(\\bSELECT\\s+)\\?\\s+(\\w+)\\s*,");
	private static final Pattern SYSDATE_MINUS = Pattern.compile("(?i)\\(\\s*SYSDATE\\s*-\\s*(\\w+(?:\\.\\w+)?)\\s*\\)");
	private static final Pattern SEQUENCE_NEXTVAL = Pattern.compile("(?i)\\bSELECT\\s+((?:\\w+\\.)?\\w+\\.NEXTVAL)\\s+FROM\\s+DUAL\\b");
	private static final Pattern EMPTY_BLOB = Pattern.compile("(?i)\\bEMPTY_BLOB\\s*\\(\\s*\\)");
	private static final Pattern BLOB_LOCATOR_SELECT = Pattern.compile("(?is)^\\s*(SELECT\\s+[\\w\\s,]+?)(\\s+FROM\\s+[\\w.]+\\s+WHERE\\s.*\\bFOR\\s+UPDATE\\s*)$");
	private static final Pattern BIND_PLUS_DAYS = Pattern.compile("(?i)(<=?|>=?|=|\\bAND)\\s*\\?\\s*\\+\\s*(\\d+)\\b");
	private static final Pattern DAY_OF_DATE = Pattern.compile("(?i)\\bTO_DATE\\s*\\(\\s*TO_CHAR\\s*\\(\\s*((?:\\w+\\.)?\\w+)\\s*\\)\\s*\\)");
	private static final Pattern TO_NUMBER_PARAMETER = Pattern.compile("(?i)\\bTO_NUMBER\\s*\\(\\s*((?:\\w+\\.)?FNUI_GET_PARAMETER\\s*\\(\\s*'[^']*'\\s*\\))\\s*\\)");
	private static final Pattern INSERT_RETURNING_BLOCK = Pattern.compile(
			"(?is)\\s*BEGIN\\s+(INSERT\\s.+?)\\s*RETURNING\\s+(\\w+)\\s+INTO\\s+\\?\\s*;\\s*END\\s*;\\s*");
	private static final Pattern OUTER_CONDITION = Pattern.compile(
			"(?i)(?:\\bWHERE\\s+|\\s+AND\\s+)(([\\w.]+)\\s*=\\s*(\\w+)\\.\\w+\\s*\\(\\+\\))");

	static {
		// Oracle calls a package function without arguments with no parentheses; H2 needs them (the
		// current business date read at logon and by the static data authorisation control rows):
		// "GUI.PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate" -> "GUI.PG_UI_SYSTEM.Fn_Ui_GetCurrentBusinessDate()"
		RULES.put("package function without parentheses", sql -> PACKAGE_FUNCTION.matcher(sql).replaceAll("$1()"));
		// H2 has no TO_NUMBER; the row caps of the lists (error management and others) read a GUI
		// parameter as a number: "TO_NUMBER(GUI.FNUI_GET_PARAMETER('data.max.rows.returned'))"
		// -> "CAST(GUI.FNUI_GET_PARAMETER('data.max.rows.returned') AS NUMBER)"
		RULES.put("TO_NUMBER of a GUI parameter", sql -> TO_NUMBER_PARAMETER.matcher(sql).replaceAll("CAST($1 AS NUMBER)"));
		// Oracle statements run as written bind raw numbered markers, which H2 can't read (the
		// static data authorisation control rows and list, among others):
		// "WHERE SAC_CHANGE_ID = :1" -> "WHERE SAC_CHANGE_ID = ?"; quoted text is left alone.
		RULES.put("raw :N bind markers", SqlRules::rawBindMarkers);
		// Oracle reads UNIQUE as DISTINCT in a select list; H2 does not (the tasks a user's roles
		// allow, read at logon): "SELECT UNIQUE(turt.task_id), ..." -> "SELECT DISTINCT(turt.task_id), ..."
		RULES.put("SELECT UNIQUE", sql -> SELECT_UNIQUE.matcher(sql).replaceAll("SELECT DISTINCT"));
		// An anonymous block that inserts a row and hands back the sequence value it took through
		// its last (out) parameter, which H2 can't run; H2 returns an out parameter as the result
		// column of the same number (general code and general lookup changes staged for
		// authorisation): "BEGIN INSERT ... VALUES (SQ.NEXTVAL, ?, ?); SELECT SQ.CURRVAL INTO ? FROM DUAL; END;"
		// -> "SELECT NULL C1, NULL C2, SQ.CURRVAL FROM FINAL TABLE (INSERT ... VALUES (SQ.NEXTVAL, ?, ?))
		// WHERE CAST(? AS INTEGER) IS NULL OR 1 = 1"
		RULES.put("block: INSERT then SELECT seq.CURRVAL INTO ?", SqlRules::insertCurrvalBlock);
		// An anonymous block of plain INSERT/UPDATE/DELETE statements, which H2 can't read as a block
		// but runs as ;-separated statements in one execute (user maintenance: create, amend and
		// delete a user): "BEGIN INSERT ...; INSERT ...; END;" -> "INSERT ...; INSERT ...;".
		// Blocks that hand a value back (RETURNING, INTO ?) are left to their own rules.
		RULES.put("block of plain DML statements", sql -> {
			Matcher m = DML_BLOCK.matcher(sql);
			return m.matches() && !BLOCK_OUT_VALUE.matcher(m.group(1)).find() ? m.group(1) : sql;
		});
		// A bind marker as a select-list column has no type H2 can derive (the adjustment access
		// groups of a user): "select ? user_id, t_group.* from ..." -> "select CAST(? AS VARCHAR2(4000)) user_id, ..."
		RULES.put("untyped bind as a select column", sql -> BIND_COLUMN.matcher(sql).replaceAll("$1CAST(? AS VARCHAR2(4000)) $2,"));
		// Oracle's date difference is a number of days; H2's is an interval (the once-a-day rule of
		// the password change): "(SYSDATE-tuaa.INPUT_TIME)" -> "(DATEDIFF('SECOND', tuaa.INPUT_TIME, SYSDATE) / 86400.0)"
		RULES.put("SYSDATE minus a date column", sql -> SYSDATE_MINUS.matcher(sql).replaceAll("(DATEDIFF('SECOND', $1, SYSDATE) / 86400.0)"));
		// Oracle names the column of a sequence's next value NEXTVAL, H2 "NEXT VALUE FOR ..." (the new
		// ids that static data authorisation gives books and parties):
		// "SELECT FDR.SQFR_BOOK.NEXTVAL FROM DUAL" -> "SELECT FDR.SQFR_BOOK.NEXTVAL NEXTVAL FROM DUAL"
		RULES.put("sequence NEXTVAL column name", sql -> SEQUENCE_NEXTVAL.matcher(sql).replaceAll("SELECT $1 NEXTVAL FROM DUAL"));
		// Oracle writes a BLOB by emptying it, selecting its locator FOR UPDATE and writing into the
		// locator (GenericDAO.saveBlobs: contract documents, journal attachments, adjustment files).
		// H2 has no EMPTY_BLOB() and no locators: "SET C = EMPTY_BLOB()" -> "SET C = X''", and the
		// single-table select FOR UPDATE also hands back the row's _ROWID_, through which the
		// connection's StandInBlob writes the cell: "SELECT C FROM T WHERE K = ? FOR UPDATE" ->
		// "SELECT C, _ROWID_ FROM T WHERE K = ? FOR UPDATE".
		RULES.put("BLOB locators", sql -> BLOB_LOCATOR_SELECT.matcher(EMPTY_BLOB.matcher(sql).replaceAll("X''")).replaceAll("$1, _ROWID_$2"));
		// An anonymous block that inserts a row and hands back a column of it (the id its identity
		// column gave) through its last (out) parameter, which H2 can't run; H2 returns an out
		// parameter as the result column of the same number (party legal changes, their cross
		// references and industry categories staged for authorisation):
		// "BEGIN INSERT INTO T (...) VALUES (?, ?) RETURNING T_AUTH_ID INTO ?; END;"
		// -> "SELECT NULL C1, NULL C2, T_AUTH_ID FROM FINAL TABLE (INSERT INTO T (...) VALUES (?, ?))
		// WHERE CAST(? AS INTEGER) IS NULL OR 1 = 1"
		RULES.put("block: INSERT ... RETURNING col INTO ?", SqlRules::insertReturningBlock);
		// Oracle adds days to a bound date; H2 can't type a bind in "? + 1" (the instrument prices of a
		// date range, the end day included, issue 13):
		// "IP_PRICE_DATE_TIME < ?+1" -> "IP_PRICE_DATE_TIME < CAST(? AS TIMESTAMP) + 1"
		RULES.put("bound date plus days", sql -> BIND_PLUS_DAYS.matcher(sql).replaceAll("$1 CAST(? AS TIMESTAMP) + $2"));
		// A date column turned to text and back, both without a mask, is its day in Oracle (the session's
		// date format holds no time); H2 can't read its own TO_CHAR text back (the FX rates of a date
		// range, issue 13): "TO_DATE(To_CHAR(FR_FXRATE_DATE))" -> "TRUNC(FR_FXRATE_DATE)"
		RULES.put("TO_DATE(TO_CHAR(col)) without masks", sql -> DAY_OF_DATE.matcher(sql).replaceAll("TRUNC($1)"));
		// Oracle's old outer join marks the optional side of a join condition with (+), which H2
		// can't read (the journal list, a journal's header and lines, a journal line, an errored
		// journal and line, the journal line metadata). Per query block: the tables of its FROM
		// list are joined in order, each table whose columns carry (+) by a LEFT JOIN on its
		// conditions, which leave the WHERE clause:
		// "FROM h a, l b WHERE a.id = b.hid(+) AND a.id = 5" -> "FROM h a LEFT JOIN l b ON a.id = b.hid WHERE 1=1 AND a.id = 5"
		RULES.put("(+) outer join", SqlRules::oldOuterJoins);
	}

	private static String oldOuterJoins(String sql) {
		int mark;
		while ((mark = sql.indexOf("(+)")) >= 0) {
			// the query block around the mark: from its opening parenthesis (or the start) to its
			// closing one (or the end)
			int start = 0;
			for (int i = mark - 1, depth = 0; i >= 0; i--) {
				char c = sql.charAt(i);
				if (c == ')')
					depth++;
				else if (c == '(' && depth-- == 0) {
					start = i + 1;
					break;
				}
			}
			int end = sql.length();
			for (int i = mark + 3, depth = 0; i < sql.length(); i++) {
				char c = sql.charAt(i);
				if (c == '(')
					depth++;
				else if (c == ')' && depth-- == 0) {
					end = i;
					break;
				}
			}
			String block = sql.substring(start, end);
			int from = topLevel(block, "FROM", 0);
			int where = topLevel(block, "WHERE", from);
			if (from < 0 || where < 0)
				return sql;
			int whereEnd = block.length();
			for (String keyword : new String[] { "GROUP BY", "ORDER BY", "HAVING", "UNION" }) {
				int k = topLevel(block, keyword, where);
				if (k >= 0 && k < whereEnd)
					whereEnd = k;
			}
			// the (+) conditions by the alias of their optional table
			Map<String, StringBuilder> outer = new LinkedHashMap<>();
			StringBuilder whereClause = new StringBuilder();
			String conditions = block.substring(where, whereEnd);
			Matcher m = OUTER_CONDITION.matcher(conditions);
			int last = 0;
			while (m.find()) {
				whereClause.append(conditions, last, m.start(1));
				whereClause.append("1=1");
				last = m.end(1);
				StringBuilder on = outer.computeIfAbsent(m.group(3).toUpperCase(), k -> new StringBuilder());
				on.append(on.length() > 0 ? " AND " : "").append(m.group(1).replace("(+)", ""));
			}
			if (outer.isEmpty())
				return sql;
			whereClause.append(conditions.substring(last));
			// the FROM list, split at its top-level commas
			StringBuilder joined = new StringBuilder();
			StringBuilder leftJoins = new StringBuilder();
			String items = block.substring(from + 4, where);
			int depth = 0, itemStart = 0;
			for (int i = 0; i <= items.length(); i++) {
				char c = i < items.length() ? items.charAt(i) : ',';
				if (c == '(')
					depth++;
				else if (c == ')')
					depth--;
				else if (c == ',' && depth == 0) {
					String item = items.substring(itemStart, i).trim();
					String alias = item.substring(item.lastIndexOf(' ') + 1).toUpperCase();
					if (outer.containsKey(alias))
						leftJoins.append(" LEFT JOIN ").append(item).append(" ON ").append(outer.get(alias));
					else
						joined.append(joined.length() == 0 ? " " : " CROSS JOIN ").append(item);
					itemStart = i + 1;
				}
			}
			block = block.substring(0, from + 4) + joined + leftJoins + " " + whereClause + block.substring(whereEnd);
			sql = sql.substring(0, start) + block + sql.substring(end);
		}
		return sql;
	}

	/** The position of the keyword outside parentheses and quotes, from the given position; -1 if none. */
	private static int topLevel(String block, String keyword, int from) {
		int depth = 0;
		boolean quoted = false;
		for (int i = Math.max(from, 0); i < block.length(); i++) {
			char c = block.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			else if (!quoted && c == '(')
				depth++;
			else if (!quoted && c == ')')
				depth--;
			else if (!quoted && depth == 0 && block.regionMatches(true, i, keyword, 0, keyword.length())
					&& (i == 0 || !Character.isLetterOrDigit(block.charAt(i - 1)))
					&& (i + keyword.length() >= block.length() || !Character.isLetterOrDigit(block.charAt(i + keyword.length()))))
				return i;
		}
		return -1;
	}

	private static String insertCurrvalBlock(String sql) {
		Matcher m = INSERT_CURRVAL_BLOCK.matcher(sql);
		if (!m.matches())
			return sql;
		String insert = m.group(1);
		StringBuilder out = new StringBuilder("SELECT ");
		int in = 0;
		boolean quoted = false;
		for (char c : insert.toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			else if (c == '?' && !quoted)
				out.append("NULL C").append(++in).append(", ");
		}
		return out.append(m.group(2)).append(" FROM FINAL TABLE (").append(insert)
				.append(") WHERE CAST(? AS INTEGER) IS NULL OR 1 = 1").toString();
	}

	private static String insertReturningBlock(String sql) {
		Matcher m = INSERT_RETURNING_BLOCK.matcher(sql);
		if (!m.matches())
			return sql;
		StringBuilder out = new StringBuilder("SELECT ");
		int in = 0;
		boolean quoted = false;
		for (char c : m.group(1).toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			else if (c == '?' && !quoted)
				out.append("NULL C").append(++in).append(", ");
		}
		return out.append(m.group(2)).append(" FROM FINAL TABLE (").append(m.group(1))
				.append(") WHERE CAST(? AS INTEGER) IS NULL OR 1 = 1").toString();
	}

	private static String rawBindMarkers(String sql) {
		if (sql.indexOf(':') < 0)
			return sql;
		StringBuilder out = new StringBuilder(sql.length());
		boolean quoted = false;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			if (!quoted && c == ':' && i + 1 < sql.length() && Character.isDigit(sql.charAt(i + 1))
					&& (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1)) && sql.charAt(i - 1) != ':')) {
				while (i + 1 < sql.length() && Character.isDigit(sql.charAt(i + 1)))
					i++;
				out.append('?');
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	private SqlRules() {
	}

	public static String adapt(String sql) {
		if (sql == null)
			return null;
		for (UnaryOperator<String> rule : RULES.values())
			sql = rule.apply(sql);
		return sql;
	}
}
