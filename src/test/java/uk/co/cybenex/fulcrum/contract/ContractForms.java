package uk.co.cybenex.fulcrum.contract;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The contract page as a browser submits it: every button posts the page's one form (its inputs,
 * ticked boxes and selected options) to its own path, with the fields the user changed. Uploads
 * and downloads go through the browser (its session).
 */
final class ContractForms {

	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
	private static final Pattern SELECT = Pattern.compile("(?s)<select name=\"([^\"]*)\"[^>]*>(.*?)</select>");
	private static final Pattern SELECTED = Pattern.compile("<option value=\"([^\"]*)\" selected=\"selected\"");
	private static final Pattern OPTION = Pattern.compile("<option value=\"([^\"]*)\"");

	private ContractForms() {
	}

	/** The fields of the page's form as name/value pairs, the changes replacing fields of their name. */
	static List<String[]> fields(String page, String... changes) {
		String form = page.substring(page.indexOf("<form"), page.indexOf("</form>"));
		List<String[]> fields = new ArrayList<>();
		Matcher m = INPUT.matcher(form);
		while (m.find()) {
			String a = m.group(1), type = attribute(a, "type");
			if (attribute(a, "name") == null || type.matches("submit|file") || type.equals("checkbox") && !a.contains("checked"))
				continue;
			fields.add(new String[] { attribute(a, "name"), attribute(a, "value") == null ? "" : attribute(a, "value") });
		}
		m = SELECT.matcher(form);
		while (m.find()) {
			// a list shows its first option when none is selected
			Matcher s = SELECTED.matcher(m.group(2)), first = OPTION.matcher(m.group(2));
			fields.add(new String[] { m.group(1), s.find() ? unescape(s.group(1)) : first.find() ? unescape(first.group(1)) : "" });
		}
		for (int i = 0; i < changes.length; i += 2) {
			String name = changes[i];
			fields.removeIf(f -> f[0].equals(name));
			fields.add(new String[] { name, changes[i + 1] });
		}
		return fields;
	}

	/** Presses the button posting to path, after the user changed the fields given as name/value pairs. */
	static String submit(Browser b, String page, String path, String... changes) throws Exception {
		List<String> pairs = new ArrayList<>();
		for (String[] f : fields(page, changes)) {
			pairs.add(f[0]);
			pairs.add(f[1]);
		}
		return b.post(path, pairs.toArray(new String[0]));
	}

	/** Chooses the file for the file field and presses the upload button posting to path. */
	static String upload(Browser b, String page, String path, String fileField, String contentType, byte[] content) throws Exception {
		List<String> pairs = new ArrayList<>();
		for (String[] f : fields(page)) {
			pairs.add(f[0]);
			pairs.add(f[1]);
		}
		return b.postMultipart(path, fileField, contentType, content, pairs.toArray(new String[0]));
	}

	/** The value of the page's text field, or null when the page has no such field. */
	static String field(String page, String name) {
		for (String[] f : fields(page))
			if (f[0].equals(name))
				return f[1];
		return null;
	}

	static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static String attribute(String tag, String name) {
		Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
		return m.find() ? unescape(m.group(1)) : name.equals("type") ? "text" : null;
	}

	private static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}
}
