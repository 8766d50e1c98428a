package uk.co.cybenex.fulcrum.contract;

import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The contract page as a browser submits it: every button posts the page's one form (its inputs,
 * ticked boxes and selected options) to its own path, with the fields the user changed. Uploads
 * and downloads go through the browser (its session).
 */
final class ContractForms {

	private ContractForms() {
	}

	/** Presses the button posting to path, after the user changed the fields given as name/value pairs. */
	static String submit(Browser b, String page, String path, String... changes) throws Exception {
		return b.post(path, fields(form(page, ""), changes));
	}

	/** Chooses the file for the file field and presses the upload button posting to path. */
	static String upload(Browser b, String page, String path, String fileField, String contentType, byte[] content) throws Exception {
		return b.postMultipart(path, fileField, contentType, content, fields(form(page, "")));
	}

	/** The value of the page's text field, or null when the page has no such field. */
	static String field(String page, String name) {
		String[] fields = fields(form(page, ""));
		for (int i = 0; i < fields.length; i += 2)
			if (fields[i].equals(name))
				return fields[i + 1];
		return null;
	}

	static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}
}
