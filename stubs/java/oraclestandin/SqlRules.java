/*
 * Part of the Oracle stand-in (see StandInDriver): the connection layer's rules, one a construct
 * of given Oracle SQL that H2's Oracle mode can't read. Each rule rewrites only its construct.
 */
package oraclestandin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public final class SqlRules {

	/** The rules by name, applied in this order. */
	static final Map<String, UnaryOperator<String>> RULES = new LinkedHashMap<>();

	private static final Pattern PACKAGE_FUNCTION = Pattern.compile("(?i)\\b(pg_ui_\\w+\\.fn_\\w+)\\b(?!\\s*\\()");
	private static final Pattern TO_NUMBER_PARAMETER = Pattern.compile("(?i)\\bTO_NUMBER\\s*\\(\\s*((?:\\w+\\.)?FNUI_GET_PARAMETER\\s*\\(\\s*'[^']*'\\s*\\))\\s*\\)");

	static {
		// Oracle calls a package function without arguments with no parentheses; H2 needs them:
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
