/*
 * Part of the Oracle stand-in (see StandInDriver): the connection layer's rules, one a construct
 * of given Oracle SQL that H2's Oracle mode can't read. Each rule rewrites only its construct.
 */
package oraclestandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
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
	private static final Pattern GROUPING_SETS = Pattern.compile("(?i)\\bGROUP\\s+BY\\s+GROUPING\\s+SETS\\s*\\(");
	private static final Pattern CUBE_ROWS = Pattern.compile(
			"(?is)\\+\\s*ROWNUM(\\s+\\w+\\s+FROM\\s*\\(\\s*SELECT\\s+\\w+\\s+FROM\\s+)DUAL\\s+GROUP\\s+BY\\s+CUBE\\s*\\(([^()]*)\\)");
	private static final Pattern DECLARE_INSERT_RETURNING_BLOCK = Pattern.compile("(?is)\\s*DECLARE\\s.*?\\bBEGIN\\s+(INSERT\\s.+?)\\s+RETURNING\\s+(.+?)\\s+INTO\\s+(.+?)\\s*;"
			+ "\\s*(INSERT\\s+INTO\\s+[\\w.]+\\s*\\(.+?\\))\\s*VALUES\\s*\\((.+)\\)\\s*;\\s*COMMIT\\s*;\\s*EXCEPTION\\s+WHEN\\s+OTHERS\\s+THEN\\s+ROLLBACK\\s*;\\s*(?:RAISE\\s*;\\s*)?END\\s*;\\s*");
	private static final Pattern TO_NUMBER_TO_CHAR = Pattern.compile("(?i)\\bTO_NUMBER\\s*\\(\\s*(TO_CHAR\\s*\\([^()]*\\))\\s*\\)");
	private static final Pattern EMPTY_BLOB = Pattern.compile("(?i)\\bEMPTY_BLOB\\s*\\(\\s*\\)");
	private static final Pattern BLOB_LOCATOR_SELECT = Pattern.compile("(?is)^\\s*(SELECT\\s+[\\w\\s,]+?)(\\s+FROM\\s+[\\w.]+\\s+WHERE\\s.*\\bFOR\\s+UPDATE\\s*)$");
	private static final Pattern BIND_PLUS_DAYS = Pattern.compile("(?i)(<=?|>=?|=|\\bAND)\\s*\\?\\s*\\+\\s*(\\d+)\\b");
	private static final Pattern ID_NOT_ONE = Pattern.compile("(?i)\\b(\\w+_ID)\\s*<>\\s*1\\b(?!\\s*[.\\d'])");
	private static final Pattern DAY_OF_DATE = Pattern.compile("(?i)\\bTO_DATE\\s*\\(\\s*TO_CHAR\\s*\\(\\s*((?:\\w+\\.)?\\w+)\\s*\\)\\s*\\)");
	private static final Pattern TO_NUMBER_PARAMETER = Pattern.compile("(?i)\\bTO_NUMBER\\s*\\(\\s*((?:\\w+\\.)?FNUI_GET_PARAMETER\\s*\\(\\s*'[^']*'\\s*\\))\\s*\\)");
	private static final Pattern CONNECT_BY_LEVEL = Pattern.compile("(?i)\\s+FROM\\s+DUAL\\s+CONNECT\\s+BY\\s+LEVEL\\s*<=");
	private static final Pattern SELECT_KEYWORD = Pattern.compile("(?i)\\bSELECT\\b");
	private static final Pattern ROWNUM = Pattern.compile("(?i)\\bROWNUM\\b");
	private static final Pattern DATE_DIFFERENCE = Pattern.compile("(?i)(TO_DATE\\s*\\([^()]*\\))\\s*-\\s*(TO_DATE\\s*\\([^()]*\\))");
	private static final Pattern INSERT_RETURNING_BLOCK = Pattern.compile(
			"(?is)\\s*BEGIN\\s+(INSERT\\s.+?)\\s*RETURNING\\s+(\\w+)\\s+INTO\\s+\\?\\s*;\\s*END\\s*;\\s*");
	private static final Pattern INSERT_ALL = Pattern.compile("(?is)\\s*INSERT\\s+ALL\\s+(.*)");
	private static final Pattern INTO_TABLE = Pattern.compile("(?is)INTO\\s+([\\w.]+)\\s*(\\()");
	private static final Pattern UPDATE_INLINE_VIEW = Pattern.compile("(?is)\\s*UPDATE\\s*(\\()");
	private static final Pattern VIEW_TABLE = Pattern.compile("(?is)\\s*([\\w.]+)(?:\\s+(?!WHERE\\b)(\\w+))?\\s*");
	private static final Pattern SELECT_ITEM = Pattern.compile("(?is)\\s*(.+?)\\s+(?:AS\\s+)?(\\w+)\\s*");
	private static final Pattern ASSIGNMENT = Pattern.compile("(?is)\\s*(\\w+)\\s*=\\s*(.+?)\\s*");
	private static final Pattern CONNECT_BY = Pattern.compile("(?is)\\s*SELECT\\s+(.+?)\\s+FROM\\s+(.+?)(?:\\s+WHERE\\s+(.+?))?"
			+ "\\s+START\\s+WITH\\s+(.+?)\\s+CONNECT\\s+BY\\s+PRIOR\\s+([\\w.]+)\\s*=\\s*([\\w.]+)(?:\\s+ORDER\\s+BY\\s+(.+?))?\\s*");
	private static final Pattern LEVEL = Pattern.compile("(?i)\\bLEVEL\\b");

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
		// A PL/SQL block that inserts a row, takes columns of it back into variables (RETURNING ...
		// INTO) and inserts a second row from them, then commits; H2 runs no blocks (GL accounts and
		// their aliases staged for authorisation, FdrConstantsOracle GL_ACC_AUTH_INSERT and
		// GL_ACC_ALIAS_AUTH_INSERT): "DECLARE v1 NUMBER; BEGIN INSERT INTO A (..) VALUES (?, ..)
		// RETURNING C1 INTO v1; INSERT INTO B (..) VALUES (?, v1); COMMIT; EXCEPTION WHEN OTHERS THEN
		// ROLLBACK; [RAISE;] END;" -> "SELECT * FROM FINAL TABLE (INSERT INTO B (..) SELECT ?2, C1 FROM FINAL
		// TABLE (INSERT INTO A (..) VALUES (?1, ..)))". The markers are numbered in the block's order,
		// so the values bind as they did; a failure rolls back and is raised instead of swallowed.
		RULES.put("block: INSERT RETURNING INTO variables, then INSERT", SqlRules::declareInsertReturningBlock);
		// H2 has no TO_NUMBER; the calendar's month view picks a month's holidays by number
		// (FdrConstantsOracle SELECT_HOLIDAYS): "TO_NUMBER(TO_CHAR(HD_HOLIDAY_DATE,'MM'))"
		// -> "CAST(TO_CHAR(HD_HOLIDAY_DATE,'MM') AS NUMBER)"
		RULES.put("TO_NUMBER of TO_CHAR", sql -> TO_NUMBER_TO_CHAR.matcher(sql).replaceAll("CAST($1 AS NUMBER)"));
		// An anonymous block that inserts a row and hands back a column of it (the id its identity
		// column gave) through its last (out) parameter, which H2 can't run; H2 returns an out
		// parameter as the result column of the same number (party legal changes, their cross
		// references and industry categories staged for authorisation):
		// "BEGIN INSERT INTO T (...) VALUES (?, ?) RETURNING T_AUTH_ID INTO ?; END;"
		// -> "SELECT NULL C1, NULL C2, T_AUTH_ID FROM FINAL TABLE (INSERT INTO T (...) VALUES (?, ?))
		// WHERE CAST(? AS INTEGER) IS NULL OR 1 = 1"
		RULES.put("block: INSERT ... RETURNING col INTO ?", SqlRules::insertReturningBlock);
		// Oracle adds days to a bound date; H2 can't type a bind in "? + 1" (the instrument prices of a
		// date range, the end day included):
		// "IP_PRICE_DATE_TIME < ?+1" -> "IP_PRICE_DATE_TIME < CAST(? AS TIMESTAMP) + 1"
		RULES.put("bound date plus days", sql -> BIND_PLUS_DAYS.matcher(sql).replaceAll("$1 CAST(? AS TIMESTAMP) + $2"));
		// A date column turned to text and back, both without a mask, is its day in Oracle (the session's
		// date format holds no time); H2 can't read its own TO_CHAR text back (the FX rates of a date
		// range): "TO_DATE(To_CHAR(FR_FXRATE_DATE))" -> "TRUNC(FR_FXRATE_DATE)"
		RULES.put("TO_DATE(TO_CHAR(col)) without masks", sql -> DAY_OF_DATE.matcher(sql).replaceAll("TRUNC($1)"));
		// Oracle's multi-table insert, which H2 lacks, as one INSERT ... SELECT a target, run in one
		// execute; the binds are numbered by their place in the given statement, so those of the
		// shared query serve each insert (approving a product part group: the group row and its part
		// rows): "INSERT ALL WHEN (c1) THEN INTO T1 (a) VALUES (x, ?) WHEN (c2) THEN INTO T2 (b)
		// VALUES (y) SELECT ... WHERE K = ?" -> "INSERT INTO T1 (a) SELECT x, ?1 FROM (SELECT ...
		// WHERE K = ?2) INSERT_ALL_ROWS WHERE (c1); INSERT INTO T2 (b) SELECT y FROM (SELECT ...
		// WHERE K = ?2) INSERT_ALL_ROWS WHERE (c2)". The query runs again for each target, after the
		// earlier targets' rows are in.
		RULES.put("INSERT ALL", SqlRules::insertAll);
		// An update through an inline view of one table, which H2 can't update, as an update of the
		// table, each view column set on the column it stands for (approving a product part batch:
		// the parts left out of the new structure are retired): "UPDATE (SELECT t.A AS X FROM T t
		// WHERE t.K = ?) SET X = ?" -> "UPDATE T t SET A = ?2 WHERE t.K = ?1"
		RULES.put("UPDATE of an inline view", SqlRules::updateInlineView);
		// Oracle's hierarchical query, which H2 lacks, as a recursive query over the rows the FROM
		// and WHERE give (each numbered by ROWNUM as R), LEVEL counted from 1 at the START WITH rows
		// (the part tree of a product): "SELECT A, LEVEL FROM T WHERE
		// K = ? START WITH P = '1' CONNECT BY PRIOR C = P ORDER BY LEVEL" -> "WITH RECURSIVE
		// CONNECT_BY_ROWS(RN, K_PRIOR, LVL) AS (SELECT RN, C, 1 FROM R WHERE P = '1' UNION ALL
		// SELECT R.RN, R.C, UP.LVL + 1 FROM R, CONNECT_BY_ROWS UP WHERE UP.K_PRIOR = R.P) SELECT A,
		// LVL "LEVEL" FROM CONNECT_BY_ROWS NATURAL JOIN R ORDER BY LVL", R being
		// "(SELECT ROWNUM RN, B.* FROM (SELECT * FROM T WHERE K = ?1) B) R"
		RULES.put("CONNECT BY PRIOR", SqlRules::connectByPrior);
		// The "none" party, entity or book has id 1, which the Oracle product keeps as a number; here
		// those ids are text ("ENT1"), which H2 can't compare with a number (the structure of a
		// hierarchy type): "PL_PARTY_LEGAL_ID <> 1" -> "PL_PARTY_LEGAL_ID <> '1'"
		RULES.put("text id compared with 1", sql -> ID_NOT_ONE.matcher(sql).replaceAll("$1 <> '1'"));
		// Oracle makes rows out of DUAL with CONNECT BY LEVEL, one a level up to the bound; H2 has
		// no CONNECT BY but a range table. A date plus ROWNUM and a date difference as the bound are
		// Oracle day arithmetic, which H2 does with an INTEGER and DATEDIFF (the days of the ticket
		// audit): "SELECT TO_DATE(a,m) + (rownum - 1) DATES FROM dual CONNECT BY LEVEL <= TO_DATE(b,m)
		// - TO_DATE(a,m) + 1" -> "SELECT TO_DATE(a,m) + (CAST(ROWNUM AS INTEGER) - 1) DATES FROM
		// SYSTEM_RANGE(1, DATEDIFF('DAY', TO_DATE(a,m), TO_DATE(b,m)) + 1)"
		RULES.put("CONNECT BY LEVEL row generator", SqlRules::connectByLevel);
		// H2 has no GROUPING SETS; each set becomes its own GROUP BY, the branches joined by UNION ALL,
		// and a select item that is a grouping column outside the branch's set becomes NULL (the
		// accounting explorer's summary and detailed balances: the subtotals by entity and by entity
		// and account type): "SELECT E, T, SUM(X) S FROM B WHERE W GROUP BY GROUPING SETS((E),(E,T))"
		// -> "SELECT E, NULL AS T, SUM(X) S FROM B WHERE W GROUP BY E UNION ALL SELECT E, T, SUM(X) S
		// FROM B WHERE W GROUP BY E,T", the bind markers numbered (?1) so that both branches bind the value
		RULES.put("GROUPING SETS", SqlRules::groupingSets);
		// Oracle makes rows from DUAL with GROUP BY CUBE over n constants (2^n rows) and numbers them
		// with ROWNUM added to a date; H2 has no CUBE and can't add its BIGINT ROWNUM to a date (the
		// P&L summary's 64-day calendar for the 20-day bar chart):
		// "TO_DATE(d,'YYYY-MM-DD')-64 + ROWNUM DATES FROM ( SELECT 1 FROM Dual GROUP BY CUBE (2 ,2 ,2 ,2 ,2 ,2) )"
		// -> "TO_DATE(d,'YYYY-MM-DD')-64 + CAST(ROWNUM AS INTEGER) DATES FROM ( SELECT 1 FROM SYSTEM_RANGE(1, 64) )"
		RULES.put("GROUP BY CUBE on DUAL with ROWNUM", SqlRules::cubeRowGenerator);
		// Oracle's old outer join marks the optional side of a join condition with (+), which H2
		// can't read (the journal list, a journal's header and lines, a journal line, an errored
		// journal and line, the journal line metadata). Per query block: the tables of its FROM
		// list are joined in order, each table whose columns carry (+) by a LEFT JOIN on its
		// conditions, which leave the WHERE clause:
		// "FROM h a, l b WHERE a.id = b.hid(+) AND a.id = 5" -> "FROM h a LEFT JOIN l b ON a.id = b.hid WHERE 1=1 AND a.id = 5"
		RULES.put("(+) outer join", SqlRules::oldOuterJoins);
	}

	private static String connectByLevel(String sql) {
		Matcher m = CONNECT_BY_LEVEL.matcher(sql);
		if (!m.find())
			return sql;
		int select = -1;
		Matcher s = SELECT_KEYWORD.matcher(sql.substring(0, m.start()));
		while (s.find())
			select = s.end();
		if (select < 0)
			return sql;
		int end = m.end();
		for (int depth = 0; end < sql.length(); end++) {
			char c = sql.charAt(end);
			if (c == '(')
				depth++;
			else if (c == ')' && depth-- == 0)
				break;
		}
		String columns = ROWNUM.matcher(sql.substring(select, m.start())).replaceAll("CAST(ROWNUM AS INTEGER)");
		String bound = DATE_DIFFERENCE.matcher(sql.substring(m.end(), end)).replaceAll("DATEDIFF('DAY', $2, $1)");
		return connectByLevel(sql.substring(0, select) + columns + " FROM SYSTEM_RANGE(1, " + bound.trim() + ")"
				+ sql.substring(end));
	}

	private static String declareInsertReturningBlock(String sql) {
		Matcher m = DECLARE_INSERT_RETURNING_BLOCK.matcher(sql);
		if (!m.matches())
			return sql;
		String first = numberBinds(m.group(1), 0);
		String values = numberBinds(m.group(5), first.split("\\?\\d", -1).length - 1);
		String[] columns = m.group(2).split("\\s*,\\s*");
		String[] variables = m.group(3).split("\\s*,\\s*");
		for (int i = 0; i < variables.length; i++)
			values = values.replaceAll("(?i)\\b" + Pattern.quote(variables[i].trim()) + "\\b", Matcher.quoteReplacement(columns[i].trim()));
		return "SELECT * FROM FINAL TABLE (" + m.group(4) + " SELECT " + values + " FROM FINAL TABLE (" + first + "))";
	}

	/** The ? markers outside quoted text numbered ?n, from after the given count. */
	private static String numberBinds(String sql, int before) {
		StringBuilder out = new StringBuilder();
		boolean quoted = false;
		for (char c : sql.toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			out.append(c);
			if (c == '?' && !quoted)
				out.append(++before);
		}
		return out.toString();
	}


	private static String cubeRowGenerator(String sql) {
		Matcher m = CUBE_ROWS.matcher(sql);
		StringBuilder out = new StringBuilder();
		while (m.find())
			m.appendReplacement(out, Matcher.quoteReplacement("+ CAST(ROWNUM AS INTEGER)" + m.group(1) + "SYSTEM_RANGE(1, "
					+ (1L << m.group(2).split(",").length) + ")"));
		return m.appendTail(out).toString();
	}

	/** The grouping sets query around the first GROUPING SETS, as a UNION ALL of one query a set. */
	private static String groupingSets(String sql) {
		if (!GROUPING_SETS.matcher(mask(sql)).find())
			return sql;
		// the bind markers numbered (?1, ?2, ...), so that each branch binds the same values
		StringBuilder numbered = new StringBuilder();
		int marker = 0;
		String masked = mask(sql);
		for (int i = 0; i < sql.length(); i++)
			numbered.append(sql.charAt(i)).append(masked.charAt(i) == '?' ? String.valueOf(++marker) : "");
		sql = numbered.toString();
		// the text with its quoted literals blanked, so that brackets and commas in them don't count
		masked = mask(sql);
		Matcher m = GROUPING_SETS.matcher(masked);
		m.find();
		int setsEnd = closing(masked, m.end() - 1);
		// the query starts after the "(" that encloses the GROUP BY (or at the start); what follows the
		// sets (an ORDER BY, the ")" that closes the query) follows the last branch
		int start = m.start(), depth = 0;
		while (start > 0 && !(masked.charAt(start - 1) == '(' && depth == 0))
			depth += masked.charAt(--start) == ')' ? 1 : masked.charAt(start) == '(' ? -1 : 0;
		int select = masked.toUpperCase().indexOf("SELECT", start) + 6, from = topLevel(masked, select, m.start(), "FROM");
		List<String> items = split(sql, masked, select, from);
		List<List<String>> sets = new ArrayList<>();
		List<String> all = new ArrayList<>();
		for (String set : split(sql, masked, m.end(), setsEnd)) {
			List<String> columns = set.startsWith("(") ? split(set, set, 1, set.length() - 1) : List.of(set);
			columns = columns.stream().filter(c -> !c.isEmpty()).collect(Collectors.toList());
			sets.add(columns);
			for (String c : columns)
				if (!all.contains(c.toUpperCase()))
					all.add(c.toUpperCase());
		}
		StringBuilder union = new StringBuilder();
		for (List<String> set : sets) {
			StringBuilder branch = new StringBuilder(union.length() == 0 ? "SELECT " : " UNION ALL SELECT ");
			for (String item : items) {
				String column = item.toUpperCase();
				boolean outside = all.contains(column) && set.stream().noneMatch(c -> c.equalsIgnoreCase(column));
				branch.append(branch.charAt(branch.length() - 1) == ' ' ? "" : ", ")
						.append(outside ? "NULL AS " + column.substring(column.lastIndexOf('.') + 1) : item);
			}
			union.append(branch).append(' ').append(sql, from, m.start());
			if (!set.isEmpty())
				union.append(" GROUP BY ").append(String.join(", ", set));
		}
		return sql.substring(0, start) + union + sql.substring(setsEnd + 1);
	}

	/** The text with the characters of its quoted literals replaced by blanks. */
	private static String mask(String sql) {
		StringBuilder out = new StringBuilder(sql);
		boolean quoted = false;
		for (int i = 0; i < out.length(); i++) {
			if (out.charAt(i) == '\'')
				quoted = !quoted;
			else if (quoted)
				out.setCharAt(i, ' ');
		}
		return out.toString();
	}

	/** The index of the keyword outside parentheses between from and to. */
	private static int topLevel(String masked, int from, int to, String keyword) {
		Matcher k = Pattern.compile("(?i)\\b" + keyword + "\\b").matcher(masked).region(from, to);
		while (k.find()) {
			int depth = 0;
			for (int i = from; i < k.start(); i++)
				depth += masked.charAt(i) == '(' ? 1 : masked.charAt(i) == ')' ? -1 : 0;
			if (depth == 0)
				return k.start();
		}
		return to;
	}

	/** The text between from and to split at the commas outside parentheses, each part trimmed. */
	private static List<String> split(String text, String masked, int from, int to) {
		List<String> parts = new ArrayList<>();
		int depth = 0;
		for (int i = from; i <= to; i++) {
			char c = i < to ? masked.charAt(i) : ',';
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (c == ',' && depth == 0) {
				parts.add(text.substring(from, i).trim());
				from = i + 1;
			}
		}
		return parts;
	}

	private static final Pattern OUTER_CONDITION = Pattern.compile(
			"(?i)(?:\\bWHERE\\s+|\\s+AND\\s+)(([\\w.]+)\\s*=\\s*(\\w+)\\.\\w+\\s*\\(\\+\\))");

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
			else if (!quoted && depth == 0 && (i == 0 || !Character.isLetterOrDigit(block.charAt(i - 1)) && block.charAt(i - 1) != '_')
					&& startsWithWord(block.substring(i), keyword))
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

	private static String insertAll(String sql) {
		Matcher all = INSERT_ALL.matcher(sql);
		if (!all.matches())
			return sql;
		String rest = numberedBinds(all.group(1)).trim();
		String when = null;
		List<String[]> targets = new ArrayList<>();
		while (true) {
			if (startsWithWord(rest, "WHEN")) {
				int then = topLevel(rest, "THEN", 0);
				when = rest.substring(4, then).trim();
				rest = rest.substring(then + 4).trim();
			}
			Matcher into = INTO_TABLE.matcher(rest);
			if (!startsWithWord(rest, "INTO") || !into.lookingAt())
				break;
			int columnsEnd = closing(rest, into.start(2));
			String columns = rest.substring(into.start(2), columnsEnd + 1);
			int valuesStart = rest.indexOf('(', topLevel(rest, "VALUES", columnsEnd + 1));
			int valuesEnd = closing(rest, valuesStart);
			targets.add(new String[] { into.group(1), columns, rest.substring(valuesStart + 1, valuesEnd), when });
			rest = rest.substring(valuesEnd + 1).trim();
		}
		StringBuilder out = new StringBuilder();
		for (String[] t : targets)
			out.append(out.length() == 0 ? "" : "; ").append("INSERT INTO ").append(t[0]).append(' ').append(t[1])
					.append(" SELECT ").append(t[2]).append(" FROM (").append(rest).append(") INSERT_ALL_ROWS")
					.append(t[3] == null ? "" : " WHERE " + t[3]);
		return out.toString();
	}

	private static String updateInlineView(String sql) {
		Matcher update = UPDATE_INLINE_VIEW.matcher(sql);
		if (!update.lookingAt())
			return sql;
		sql = numberedBinds(sql);
		update = UPDATE_INLINE_VIEW.matcher(sql);
		update.lookingAt();
		int viewEnd = closing(sql, update.start(1));
		String view = sql.substring(update.start(1) + 1, viewEnd).trim();
		String set = sql.substring(viewEnd + 1).trim();
		int from = topLevel(view, "FROM", 0);
		if (!startsWithWord(view, "SELECT") || from < 0 || !startsWithWord(set, "SET"))
			return sql;
		int viewWhere = topLevel(view, "WHERE", from);
		Matcher table = VIEW_TABLE.matcher(view.substring(from + 4, viewWhere < 0 ? view.length() : viewWhere));
		if (!table.matches())
			return sql;
		Map<String, String> columns = new LinkedHashMap<>();
		for (String item : topLevelSplit(view.substring(6, from))) {
			Matcher m = SELECT_ITEM.matcher(item);
			if (m.matches())
				columns.put(m.group(2).toUpperCase(), m.group(1).replaceFirst("^\\w+\\.", ""));
		}
		int setWhere = topLevel(set, "WHERE", 0);
		StringBuilder out = new StringBuilder("UPDATE ").append(table.group(1))
				.append(table.group(2) == null ? "" : " " + table.group(2)).append(" SET ");
		String separator = "";
		for (String assignment : topLevelSplit(set.substring(3, setWhere < 0 ? set.length() : setWhere))) {
			Matcher m = ASSIGNMENT.matcher(assignment);
			if (!m.matches() || !columns.containsKey(m.group(1).toUpperCase()))
				return sql;
			out.append(separator).append(columns.get(m.group(1).toUpperCase())).append(" = ").append(m.group(2));
			separator = ", ";
		}
		String where = viewWhere < 0 ? null : view.substring(viewWhere + 5).trim();
		if (setWhere >= 0)
			where = (where == null ? "" : "(" + where + ") AND ") + "(" + set.substring(setWhere + 5).trim() + ")";
		return out.append(where == null ? "" : " WHERE " + where).toString();
	}

	private static String connectByPrior(String sql) {
		Matcher m = CONNECT_BY.matcher(sql);
		if (!m.matches())
			return sql;
		m = CONNECT_BY.matcher(numberedBinds(sql));
		m.matches();
		String rows = "(SELECT ROWNUM RN, B.* FROM (SELECT * FROM " + m.group(2) + (m.group(3) == null ? "" : " WHERE " + m.group(3)) + ") B) R";
		String list = LEVEL.matcher(m.group(1)).replaceAll("LVL \"LEVEL\"");
		String prior = m.group(5).replaceFirst("^\\w+\\.", "");
		return "WITH RECURSIVE CONNECT_BY_ROWS(RN, K_PRIOR, LVL) AS (SELECT RN, " + prior + ", 1 FROM " + rows + " WHERE "
				+ m.group(4) + " UNION ALL SELECT R.RN, R." + prior + ", UP.LVL + 1 FROM " + rows
				+ ", CONNECT_BY_ROWS UP WHERE UP.K_PRIOR = R." + m.group(6).replaceFirst("^\\w+\\.", "") + ") SELECT " + list
				+ " FROM CONNECT_BY_ROWS NATURAL JOIN " + rows
				+ (m.group(7) == null ? "" : " ORDER BY " + LEVEL.matcher(m.group(7)).replaceAll("LVL"));
	}

	/** The SQL with each ? outside quotes numbered by its place (?1, ?2, ...), so a rule may move or repeat it. */
	private static String numberedBinds(String sql) {
		StringBuilder out = new StringBuilder(sql.length());
		boolean quoted = false;
		int n = 0;
		for (char c : sql.toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			out.append(c);
			if (c == '?' && !quoted)
				out.append(++n);
		}
		return out.toString();
	}

	private static boolean startsWithWord(String s, String word) {
		return s.regionMatches(true, 0, word, 0, word.length())
				&& (s.length() == word.length() || !Character.isLetterOrDigit(s.charAt(word.length())) && s.charAt(word.length()) != '_');
	}

	/** The index of the parenthesis that closes the one at open. */
	private static int closing(String s, int open) {
		int depth = 0;
		boolean quoted = false;
		for (int i = open; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			else if (!quoted && c == '(')
				depth++;
			else if (!quoted && c == ')' && --depth == 0)
				return i;
		}
		return s.length() - 1;
	}

	/** The parts of s between the commas outside quotes and parentheses. */
	private static List<String> topLevelSplit(String s) {
		List<String> parts = new ArrayList<>();
		int depth = 0, start = 0;
		boolean quoted = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			else if (!quoted && c == '(')
				depth++;
			else if (!quoted && c == ')')
				depth--;
			else if (!quoted && depth == 0 && c == ',') {
				parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(s.substring(start));
		return parts;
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
