package uk.co.cybenex.fulcrum.adjustment;

import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.cybenex.fulcrum.WebAppHarness;
import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The adjustment pages as a browser submits them: a button posts the fields of its form (its
 * inputs, ticked boxes, chosen radio and selected options) to its own path, with the fields the
 * user changed. A change "name", value replaces the fields of that name; "+name" adds one more
 * (a further ticked box); "-name" drops them (an unticked box).
 */
final class AdjustmentPages {

	private static final Pattern FORM = Pattern.compile("(?s)<form([^>]*)>(.*?)</form>");
	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
	private static final Pattern SELECT = Pattern.compile("(?s)<select name=\"([^\"]*)\"[^>]*>(.*?)</select>");
	private static final Pattern TEXTAREA = Pattern.compile("(?s)<textarea name=\"([^\"]*)\"[^>]*>(.*?)</textarea>");
	private static final Pattern SELECTED = Pattern.compile("<option value=\"([^\"]*)\" selected=\"selected\"");
	private static final Pattern OPTION = Pattern.compile("<option value=\"([^\"]*)\"");

	private AdjustmentPages() {
	}

	/** The form whose action names the path (for example "saveAdjustment"). */
	static String form(String page, String action) {
		Matcher m = FORM.matcher(page);
		while (m.find())
			if (attribute(m.group(1), "action").contains(action))
				return m.group(2);
		throw new AssertionError("no form " + action + " on the page:\n" + page);
	}

	/** The fields of the form as name/value pairs, with the user's changes. */
	static List<String> fields(String page, String action, String... changes) {
		String form = form(page, action);
		List<String[]> fields = new ArrayList<>();
		Matcher m = INPUT.matcher(form);
		while (m.find()) {
			String a = m.group(1), type = attribute(a, "type"), name = attribute(a, "name");
			if (name == null || type == null || type.matches("submit|file|button")
					|| type.matches("checkbox|radio") && !a.contains("checked"))
				continue;
			fields.add(new String[] { name, attribute(a, "value") == null ? "" : attribute(a, "value") });
		}
		m = SELECT.matcher(form);
		while (m.find()) {
			// a list shows its first option when none is selected
			Matcher s = SELECTED.matcher(m.group(2)), first = OPTION.matcher(m.group(2));
			fields.add(new String[] { m.group(1), s.find() ? unescape(s.group(1)) : first.find() ? unescape(first.group(1)) : "" });
		}
		m = TEXTAREA.matcher(form);
		while (m.find())
			fields.add(new String[] { m.group(1), unescape(m.group(2)) });
		for (int i = 0; i < changes.length; i += 2) {
			String name = changes[i];
			if (name.startsWith("+")) {
				fields.add(new String[] { name.substring(1), changes[i + 1] });
				continue;
			}
			String plain = name.startsWith("-") ? name.substring(1) : name;
			fields.removeIf(f -> f[0].equals(plain));
			if (!name.startsWith("-"))
				fields.add(new String[] { name, changes[i + 1] });
		}
		List<String> pairs = new ArrayList<>();
		for (String[] f : fields) {
			pairs.add(f[0]);
			pairs.add(f[1]);
		}
		return pairs;
	}

	/** Presses the button of the form that posts to path. */
	static String submit(Browser b, String page, String action, String path, String... changes) throws Exception {
		return b.post(path, fields(page, action, changes).toArray(new String[0]));
	}

	/** Chooses a file for the field and presses the button that posts the form to path. */
	static String upload(Browser b, String page, String action, String path, String fileField, byte[] content, String... changes)
			throws Exception {
		return b.postMultipart(path, fileField, "application/octet-stream", content, fields(page, action, changes).toArray(new String[0]));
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

	private static String attribute(String attributes, String name) {
		Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
		return m.find() ? unescape(m.group(1)) : null;
	}

	private static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ")
				.replace("&amp;", "&");
	}

	/**
	 * A second browser of its own, for the one upload whose file name the code reads: the Excel
	 * import takes only a file named .xls (the harness's browser names every file .bin).
	 */
	static final class NamedFileBrowser {
		private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
				.followRedirects(HttpClient.Redirect.NORMAL).build();

		NamedFileBrowser() throws Exception {
			post("/logon.do", "username", WebAppHarness.USER, "password", WebAppHarness.PASSWORD);
		}

		String get(String path) throws Exception {
			return client.send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + path)).GET().build(),
					HttpResponse.BodyHandlers.ofString()).body();
		}

		String post(String path, String... pairs) throws Exception {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2)
				body.append(i == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
			return client.send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + path))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
		}

		String submit(String page, String action, String path, String... changes) throws Exception {
			return post(path, fields(page, action, changes).toArray(new String[0]));
		}

		/** Chooses the named file for the field and presses the button that posts the form to path. */
		String upload(String page, String action, String path, String fileField, String fileName, byte[] content, String... changes)
				throws Exception {
			String boundary = "----adjustment" + System.nanoTime();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			List<String> pairs = fields(page, action, changes);
			for (int i = 0; i < pairs.size(); i += 2)
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pairs.get(i) + "\"\r\n\r\n" + pairs.get(i + 1)
						+ "\r\n").getBytes(StandardCharsets.UTF_8));
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/vnd.ms-excel\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			body.write(content);
			body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			return client.send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + path))
					.header("Content-Type", "multipart/form-data; boundary=" + boundary)
					.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofString()).body();
		}
	}
}
