package uk.co.cybenex.fulcrum.adjustment;

import static uk.co.cybenex.fulcrum.WebAppHarness.attribute;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.unescape;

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
			return post(path, fields(form(page, action), changes));
		}

		/** Chooses the named file for the field and presses the button that posts the form to path. */
		String upload(String page, String action, String path, String fileField, String fileName, byte[] content, String... changes)
				throws Exception {
			String boundary = "----adjustment" + System.nanoTime();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			String[] pairs = fields(form(page, action), changes);
			for (int i = 0; i < pairs.length; i += 2)
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pairs[i] + "\"\r\n\r\n" + pairs[i + 1]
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
