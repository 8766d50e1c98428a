package uk.co.cybenex.fulcrum.engine;

import static uk.co.cybenex.fulcrum.WebAppHarness.fields;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * Submits the last form of a page to its action as a browser does (WebAppHarness.fields; the
 * parameter and filter set pages carry their lists in hidden fields), with the given fields in
 * place of the page's.
 */
class EngineForms {

	private static final Pattern FORM = Pattern.compile("(?s)<form[^>]*action=\"/fulcrum([^\"]*)\"[^>]*>(.*?)</form>");

	static String submit(Browser b, String page, String... fields) throws Exception {
		Matcher form = FORM.matcher(page);
		String action = null, body = null;
		while (form.find()) {
			action = form.group(1);
			body = form.group(2);
		}
		return b.post(action, fields(body, fields));
	}
}
