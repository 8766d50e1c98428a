package uk.co.cybenex.fulcrum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.Context;
import org.apache.catalina.loader.WebappLoader;
import org.apache.catalina.startup.Tomcat;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.PropertyMessageResources;

import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Starts the real web application (src/main/webapp, its META-INF/context.xml and the Oracle
 * stand-in) once per test run in embedded Tomcat 9, and drives it over HTTP as a browser does.
 */
public class WebAppHarness {

	public static final String USER = "ADMIN";
	public static final String PASSWORD = "Welcome01";

	private static String base;
	private static Context context;

	/** The address of the running application, started on first use. */
	public static synchronized String base() throws Exception {
		if (base == null) {
			Tomcat tomcat = new Tomcat();
			tomcat.setBaseDir(new File(System.getProperty("harness.basedir", "target/tomcat")).getAbsolutePath());
			tomcat.setPort(0);
			tomcat.getConnector();
			tomcat.enableNaming();
			context = tomcat.addWebapp("/fulcrum", new File("src/main/webapp").getAbsolutePath());
			context.setConfigFile(new File("src/main/webapp/META-INF/context.xml").toURI().toURL());
			// the classes come from the test class path, so the tests share the stand-in database
			context.setParentClassLoader(WebAppHarness.class.getClassLoader());
			WebappLoader loader = new WebappLoader();
			loader.setDelegate(true);
			context.setLoader(loader);
			tomcat.start();
			base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/fulcrum";
		}
		return base;
	}

	/** A connection to the stand-in database that the application uses. */
	public static Connection database() throws Exception {
		Class.forName("oraclestandin.StandInDriver");
		return DriverManager.getConnection("jdbc:oraclestandin:GUI");
	}

	/**
	 * Sets settings of ApplicationResources.properties (key, value pairs) as MessageResourcesHelper
	 * reads them, and reloads the application so that its filters start with them, as after an
	 * edit of the file and a restart.
	 */
	@SuppressWarnings("unchecked")
	public static void settings(String... pairs) throws Exception {
		MessageResources settings = MessageResources.getMessageResources("resources.ApplicationResources");
		settings.getMessage("fdr.app.title"); // loads the file
		Field messages = PropertyMessageResources.class.getDeclaredField("messages");
		messages.setAccessible(true);
		for (int i = 0; i < pairs.length; i += 2)
			((Map<String, String>) messages.get(settings)).put("." + pairs[i], pairs[i + 1]);
		Field resource = MessageResourcesHelper.class.getDeclaredField("resource");
		resource.setAccessible(true);
		resource.set(null, settings);
		context.reload();
	}

	/** A browser logged on as the seeded administrator. */
	public static Browser logon() throws Exception {
		Browser browser = new Browser();
		browser.logon(USER, PASSWORD);
		return browser;
	}

	/** The first column of the first row that the query gives, or null when it gives none. */
	public static String value(String sql, Object... params) throws Exception {
		try (Connection c = database(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** The number the query gives (a COUNT or a numeric column). */
	public static long count(String sql) throws Exception {
		return Long.parseLong(value(sql));
	}

	private static final Pattern TOKEN = Pattern.compile("name=\"org.apache.struts.taglib.html.TOKEN\" value=\"(\\w+)\"");

	/** The transaction token the page carries. */
	public static String token(String page) {
		Matcher m = TOKEN.matcher(page);
		if (!m.find())
			throw new AssertionError(page);
		return m.group(1);
	}

	/** The pairs followed by more pairs. */
	public static String[] with(String[] pairs, String... more) {
		String[] all = Arrays.copyOf(pairs, pairs.length + more.length);
		System.arraycopy(more, 0, all, pairs.length, more.length);
		return all;
	}

	/** The pairs with the page's transaction token added, as its form sends them. */
	public static String[] withToken(String page, String... pairs) {
		return with(pairs, "org.apache.struts.taglib.html.TOKEN", token(page));
	}

	private static final Pattern FORM = Pattern.compile("(?s)<form([^>]*)>(.*?)</form>");
	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
	private static final Pattern SELECT = Pattern.compile("(?s)<select name=\"([^\"]*)\"[^>]*>(.*?)</select>");
	private static final Pattern TEXTAREA = Pattern.compile("(?s)<textarea name=\"([^\"]*)\"[^>]*>(.*?)</textarea>");
	private static final Pattern SELECTED = Pattern.compile("<option value=\"([^\"]*)\" selected");
	private static final Pattern OPTION = Pattern.compile("<option value=\"([^\"]*)\"");

	/** The content of the page's first form whose start tag holds the text (its id, name or a part of its action). */
	public static String form(String page, String marker) {
		Matcher m = FORM.matcher(page);
		while (m.find())
			if (m.group(1).contains(marker))
				return m.group(2);
		throw new AssertionError("no form " + marker + " on the page:\n" + page);
	}

	/**
	 * The name/value pairs the form sends, as a browser sends them: its inputs (not its buttons and
	 * file fields), ticked boxes and the chosen radio, each list's selected option (its first when
	 * none is) and its text areas; then the user's changes. A change "name", value replaces the
	 * fields of that name; "+name" adds one more (a further ticked box); "-name" drops them (an
	 * unticked box).
	 */
	public static String[] fields(String form, String... changes) {
		List<String[]> fields = new ArrayList<>();
		Matcher m = INPUT.matcher(form);
		while (m.find()) {
			String a = m.group(1), type = attribute(a, "type"), name = attribute(a, "name");
			if (type == null)
				type = "text";
			if (name == null || type.matches("submit|file|button") || type.matches("checkbox|radio") && !a.contains("checked"))
				continue;
			fields.add(new String[] { name, attribute(a, "value") == null ? "" : attribute(a, "value") });
		}
		m = SELECT.matcher(form);
		while (m.find()) {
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
		return pairs.toArray(new String[0]);
	}

	/** The value of the attribute in a start tag's attributes, unescaped, or null. */
	public static String attribute(String attributes, String name) {
		Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
		return m.find() ? unescape(m.group(1)) : null;
	}

	public static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ")
				.replace("&amp;", "&");
	}

	/**
	 * Behind the licence check: adds the tasks to the task list of the user that the browser's
	 * session holds, as a user built by the test. No licence is stored or made.
	 */
	public static void grantBehindLicence(Browser browser, String... taskIds) throws Exception {
		String id = browser.cookies.getCookieStore().getCookies().stream()
				.filter(c -> c.getName().equals("JSESSIONID")).findFirst().get().getValue();
		FDRUser user = (FDRUser) context.getManager().findSession(id).getSession().getAttribute("uk.co.cybenex.security.userId");
		for (String taskId : taskIds)
			user.getAllowedTaskList().add(new TaskDO(taskId));
	}

	/** A browser: keeps its cookies, follows redirects. */
	public static class Browser {
		private final CookieManager cookies = new CookieManager();
		private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies)
				.followRedirects(HttpClient.Redirect.NORMAL).build();
		public String lastUrl;

		public String get(String path) throws Exception {
			return send(HttpRequest.newBuilder(URI.create(base() + path)).GET().build());
		}

		/** Posts name/value pairs as a form does. */
		public String post(String path, String... pairs) throws Exception {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2) {
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
			}
			return send(HttpRequest.newBuilder(URI.create(base() + path))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(body.toString())).build());
		}

		/** Posts a multipart form as a page with a file field does: the name/value pairs, then the file. */
		public String postMultipart(String path, String fileField, String contentType, byte[] content, String... pairs) throws Exception {
			return postMultipart(path, fileField, fileField + ".bin", contentType, content, pairs);
		}

		/** The same with the file's name, for the uploads whose file name the code reads. */
		public String postMultipart(String path, String fileField, String fileName, String contentType, byte[] content, String... pairs)
				throws Exception {
			String boundary = "----harness" + System.nanoTime();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int i = 0; i < pairs.length; i += 2)
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pairs[i] + "\"\r\n\r\n" + pairs[i + 1] + "\r\n")
						.getBytes(StandardCharsets.UTF_8));
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			body.write(content);
			body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			return send(HttpRequest.newBuilder(URI.create(base() + path)).header("Content-Type", "multipart/form-data; boundary=" + boundary)
					.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build());
		}

		/** A download: the response as bytes, with its headers. */
		public HttpResponse<byte[]> download(String path) throws Exception {
			return client.send(HttpRequest.newBuilder(URI.create(base() + path)).GET().build(), HttpResponse.BodyHandlers.ofByteArray());
		}

		public String logon(String user, String password) throws Exception {
			return post("/logon.do", "username", user, "password", password);
		}

		private String send(HttpRequest request) throws Exception {
			HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
			lastUrl = response.uri().toString();
			return response.body();
		}
	}
}
