package uk.co.cybenex.fulcrum.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * Submits the last form of a page as a browser does: its hidden and text fields, ticked boxes and
 * selected options (the parameter and filter set pages carry their lists in hidden fields), with
 * the given fields in place of the page's.
 */
class EngineForms {

	private static final Pattern FORM = Pattern.compile("(?s)<form[^>]*action=\"/fulcrum([^\"]*)\"[^>]*>(.*?)</form>");
	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
	private static final Pattern SELECT = Pattern.compile("(?s)<select name=\"([^\"]*)\"[^>]*>(.*?)</select>");
	private static final Pattern SELECTED = Pattern.compile("<option value=\"([^\"]*)\" selected");

	static String submit(Browser b, String page, String... fields) throws Exception {
		Matcher form = FORM.matcher(page);
		String action = null, body = null;
		while (form.find()) {
			action = form.group(1);
			body = form.group(2);
		}
		List<String> given = new ArrayList<>();
		for (int i = 0; i < fields.length; i += 2)
			given.add(fields[i]);
		List<String> pairs = new ArrayList<>();
		Matcher input = INPUT.matcher(body);
		while (input.find()) {
			String name = attribute(input.group(1), "name"), type = attribute(input.group(1), "type");
			if (name != null && !given.contains(name) && ("hidden".equals(type) || "text".equals(type)
					|| "checkbox".equals(type) && input.group(1).contains("checked")))
				pairs.addAll(Arrays.asList(name, attribute(input.group(1), "value")));
		}
		Matcher select = SELECT.matcher(body);
		while (select.find()) {
			Matcher selected = SELECTED.matcher(select.group(2));
			if (!given.contains(select.group(1)) && selected.find())
				pairs.addAll(Arrays.asList(select.group(1), StringEscapeUtils.unescapeHtml(selected.group(1))));
		}
		pairs.addAll(Arrays.asList(fields));
		return b.post(action, pairs.toArray(new String[0]));
	}

	private static String attribute(String tag, String name) {
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(tag);
		return m.find() ? StringEscapeUtils.unescapeHtml(m.group(1)) : null;
	}
}
