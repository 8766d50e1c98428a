package uk.co.cybenex.fulcrum.adjustment;

import static uk.co.cybenex.fulcrum.WebAppHarness.attribute;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.unescape;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The adjustment pages as a browser submits them: a button posts the fields of its form (the one
 * whose action names the path, for example "saveAdjustment"; WebAppHarness.fields) to its own
 * path, with the fields the user changed.
 */
final class AdjustmentPages {

	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");

	private AdjustmentPages() {
	}

	/** Presses the button of the form that posts to path. */
	static String submit(Browser b, String page, String action, String path, String... changes) throws Exception {
		return b.post(path, fields(form(page, action), changes));
	}

	/** Chooses a file for the field and presses the button that posts the form to path. */
	static String upload(Browser b, String page, String action, String path, String fileField, byte[] content, String... changes)
			throws Exception {
		return b.postMultipart(path, fileField, "application/octet-stream", content, fields(form(page, action), changes));
	}

	/**
	 * Chooses the named Excel file for the field and presses the button that posts the form to path:
	 * the Excel import takes only a file named .xls.
	 */
	static String upload(Browser b, String page, String action, String path, String fileField, String fileName, byte[] content,
			String... changes) throws Exception {
		return b.postMultipart(path, fileField, fileName, "application/vnd.ms-excel", content, fields(form(page, action), changes));
	}

	/** The value of the page's first input of that name, or null. */
	static String value(String page, String name) {
		Matcher m = INPUT.matcher(page);
		while (m.find())
			if (name.equals(attribute(m.group(1), "name")))
				return attribute(m.group(1), "value");
		return null;
	}

	/** The values of all the page's inputs of that name (the rows of a list). */
	static List<String> values(String page, String name) {
		List<String> values = new ArrayList<>();
		Matcher m = INPUT.matcher(page);
		while (m.find())
			if (name.equals(attribute(m.group(1), "name")))
				values.add(attribute(m.group(1), "value"));
		return values;
	}

	/** The index i of the page's row input "prefix[i].suffix" whose value is given. */
	static int row(String page, String prefix, String suffix, String value) {
		Matcher m = Pattern.compile("name=\"" + Pattern.quote(prefix) + "\\[(\\d+)\\]\\." + Pattern.quote(suffix) + "\" value=\""
				+ Pattern.quote(value) + "\"").matcher(page);
		if (!m.find())
			throw new AssertionError("no " + prefix + "[]." + suffix + " = " + value);
		return Integer.parseInt(m.group(1));
	}

	/** The page's text without its tags, runs of white space as one space. */
	static String text(String page) {
		return unescape(page.replaceAll("(?s)<script.*?</script>|<style.*?</style>", " ").replaceAll("<[^>]*>", " ")).replaceAll("\\s+", " ");
	}
}
