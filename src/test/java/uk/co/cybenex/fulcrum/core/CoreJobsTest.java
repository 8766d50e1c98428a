package uk.co.cybenex.fulcrum.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness;
import uk.co.cybenex.fulcrum.WebAppHarness.Browser;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.data.BCrypt;
import uk.co.cybenex.tomcat.EncryptedDataSourceFactory;

/**
 * The core jobs over HTTP: logon (and its failures and lockout), home page, menu, access control,
 * log off, about and the JSP error page, the SiteMinder, Kerberos and Aptitude sign-ons, and the
 * DataSource factory's tool.
 * Users other than the seeded administrator are made here, each test its own.
 */
public class CoreJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		WebAppHarness.base();
		Class.forName("oraclestandin.StandInDriver");
	}

	/** A user (group OST, entity ENT1) with the given password and, if given, one role holding the given tasks. */
	private static void user(long id, String name, String password, String... tasks) throws Exception {
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			st.execute("INSERT INTO FDR.IS_USER (ISUSR_ID, ISUSR_NAME, ISUSR_PASSWD, ISUSR_PASSWD_CHANGE_REQ, ISUSR_PASSWD_EXP_PERIOD, "
					+ "ISUSR_PASSWD_LAST_CHANGE, ISUSR_WRONG_PASSWD_COUNT, ISUSR_ACCOUNT_LOCKOUT) VALUES (" + id + ", '" + name + "', '"
					+ BCrypt.hashpw(password, BCrypt.gensalt()) + "', 0, 9999, DATE '2024-01-02', 0, 0)");
			st.execute("INSERT INTO FDR.IS_GROUPUSER (ISGU_USR_REF, ISGU_GRP_REF) VALUES (" + id + ", 2)");
			st.execute("INSERT INTO GUI.T_UI_USER_DETAILS (USER_ID, USER_NAME, USER_FIRST_NAME, USER_LAST_NAME, USER_DEPARTMENT, USER_ENTITY) "
					+ "VALUES (" + id + ", '" + name + "', 'Test', '" + name + "', 'OPS', 'ENT1')");
			st.execute("INSERT INTO GUI.T_UI_USER_ENTITIES (USER_ID, ENTITY_ID) VALUES (" + id + ", 'ENT1')");
			if (tasks.length > 0) {
				st.execute("INSERT INTO GUI.T_UI_ROLES (ROLE_ID, ROLE_DESCRIPTION) VALUES ('role." + name + "', '" + name + "')");
				st.execute("INSERT INTO GUI.T_UI_USER_ROLES (USER_ID, ROLE_ID) VALUES (" + id + ", 'role." + name + "')");
				for (String task : tasks)
					st.execute("INSERT INTO GUI.T_UI_ROLE_TASKS (ROLE_ID, TASK_ID) VALUES ('role." + name + "', '" + task + "')");
			}
		}
	}

	/** Log on: the seeded administrator reaches home and menu; wrong passwords count and lock the account. */
	@Test
	public void logon() throws Exception {
		String page = new Browser().get("/");
		assertTrue(page, page.contains("name=\"username\"") && page.contains("name=\"password\""));
		page = new Browser().logon(WebAppHarness.USER, WebAppHarness.PASSWORD);
		assertTrue(page, page.contains("<h2>Home</h2>") && page.contains("ID=\"divMenuBar\"") && page.contains("Last successful logon"));

		user(901, "LOCKTEST", "Secret01");
		Browser b = new Browser();
		page = b.logon("LOCKTEST", "wrong1");
		assertTrue(page, b.lastUrl.endsWith("/logon.do") && page.contains("Logon failed: the user name or the password is not correct."));
		assertEquals("1", value("SELECT ISUSR_WRONG_PASSWD_COUNT FROM FDR.IS_USER WHERE ISUSR_ID = 901"));
		assertEquals("1", value("SELECT COUNT(*) FROM GUI.T_UI_USER_ACTION_AUDIT WHERE USER_ID = 901 AND UAA_UAT_ID = 4"));
		b.logon("LOCKTEST", "wrong2");
		b.logon("LOCKTEST", "wrong3");
		// three failures in a row (ATTEMPTS_BEFORE_LOCKOUT) lock the account: the right password is refused
		assertEquals("1", value("SELECT ISUSR_ACCOUNT_LOCKOUT FROM FDR.IS_USER WHERE ISUSR_ID = 901"));
		page = b.logon("LOCKTEST", "Secret01");
		assertTrue(page, page.contains("<h2>Account locked</h2>") && page.contains("The account is locked"));
	}

	/** Home page: system status, business date, error counts, feeds and entity dates from the database. */
	@Test
	public void home() throws Exception {
		Browser b = WebAppHarness.logon();
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			st.execute("INSERT INTO FDR.FR_FEED_RECEIVED_OR_SENT VALUES ('CORE_TEST_FEED', 'core_test.csv', 7, "
					+ "TIMESTAMP '2024-01-03 08:00:00', 6, TIMESTAMP '2024-01-03 08:01:00')");
		}
		String page = b.get("/home.do");
		assertTrue(page, page.contains("<td>Available"));
		assertTrue(page, page.contains("Business date: 03/01/2024"));
		String technical = value("SELECT COUNT(*) FROM FDR.FR_LOG WHERE LO_CATEGORY_ID = 0 AND LO_ERROR_STATUS IN ('E','I','F','N','R','S') "
				+ "AND TRUNC(LO_TODAYS_BUS_DATE) BETWEEN DATE '2024-01-02' AND DATE '2024-01-03'");
		assertTrue(page, page.contains("<td>Technical errors</td><td>" + technical + "</td>"));
		assertTrue(page, page.contains("<td>CORE_TEST_FEED</td><td>core_test.csv</td>\n      <td>7</td><td>03/01/2024 08:00:00</td>"));
		assertTrue(page, page.contains("<td>ENT1 - Example Bank London</td>\n      <td>03/01/2024</td>"));
		assertTrue(page, page.contains("<td>ENT2 - Example Bank New York</td>\n      <td>02/01/2024</td>"));
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			st.execute("DELETE FROM FDR.FR_FEED_RECEIVED_OR_SENT WHERE FRS_BAF_FEED_ID = 'CORE_TEST_FEED'");
		}
	}

	/** Menu: the entries follow the user's tasks (and the licence), and each link reaches its path. */
	@Test
	public void menu() throws Exception {
		Browser b = new Browser();
		String page = b.logon(WebAppHarness.USER, WebAppHarness.PASSWORD);
		// licensed tasks are removed without an Accounting Engine licence
		assertFalse(page, page.contains("viewPostingDrivers.do") || page.contains("viewEntitySchemas.do") || page.contains("viewLookups.do"));
		Set<String> links = new LinkedHashSet<>();
		Matcher m = Pattern.compile("HREF=\"([a-zA-Z]+\\.do)\"").matcher(page);
		while (m.find())
			links.add(m.group(1));
		assertTrue(links.toString(), links.size() > 40 && links.contains("viewBooks.do") && links.contains("viewAllUsers.do"));
		// leaving the bar, not into the open menu, closes the menu as leaving the menu does
		assertTrue(page, page.contains("ONMOUSEOVER=\"MenuBar_over(event);\" ONMOUSEOUT=\"Menu_out(event);\"") && page.contains("function Menu_out("));
		links.remove("logout.do");
		for (String link : links) {
			b.get("/" + link);
			assertFalse(link + " -> " + b.lastUrl, b.lastUrl.contains("accessNotPermitted") || b.lastUrl.contains("timedout"));
		}

		user(902, "MENUTEST", "Secret01", "task.errors.view");
		page = new Browser().logon("MENUTEST", "Secret01");
		assertTrue(page, page.contains("HREF=\"viewErrorSummary.do\"") && page.contains("HREF=\"home.do\"") && page.contains("HREF=\"logout.do\""));
		assertFalse(page, page.contains("viewCommonCauseErrors.do") || page.contains("viewBooks.do") || page.contains("Static Data"));
	}

	/** Access control: a path the user's tasks don't allow, a request without a session, the system down. */
	@Test
	public void accessControl() throws Exception {
		user(903, "ACCESSTEST", "Secret01", "task.errors.view");
		Browser b = new Browser();
		b.logon("ACCESSTEST", "Secret01");
		String page = b.get("/viewGeneralCodes.do");
		assertTrue(b.lastUrl + page, b.lastUrl.endsWith("/accessNotPermitted.do") && page.contains("You are not permitted to use this function."));
		// deleting adjustment types and changing an internal processing entity need their tasks too
		for (String path : new String[] { "/deleteAdjustmentTypes.do", "/updateIpe.do" }) {
			b.post(path);
			assertTrue(path + " -> " + b.lastUrl, b.lastUrl.endsWith("/accessNotPermitted.do"));
		}

		page = new Browser().get("/home.do");
		assertTrue(page, page.contains("Your session has ended.") && page.contains("welcome.do"));

		// a logged-on user's requests go to the system down page while system.status is not 'A'
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			st.execute("UPDATE GUI.T_UI_GUI_PARAMETERS SET GUIPARAM_VALUE = 'N' WHERE GUIPARAM_NAME = 'system.status'");
			page = b.get("/home.do");
			assertTrue(b.lastUrl + page, b.lastUrl.endsWith("/systemdown.jsp") && page.contains("The system is not available"));
		} finally {
			try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
				st.execute("UPDATE GUI.T_UI_GUI_PARAMETERS SET GUIPARAM_VALUE = 'A' WHERE GUIPARAM_NAME = 'system.status'");
			}
		}
	}

	/** Log off: the audit records it, the session's unsaved journal attachments go, the session ends and the logon page shows. */
	@Test
	public void logoff() throws Exception {
		Browser b = WebAppHarness.logon();
		String session = value("SELECT SESSION_ID FROM GUI.T_UI_USER_ACTION_AUDIT WHERE UAA_ID = (SELECT MAX(UAA_ID) FROM GUI.T_UI_USER_ACTION_AUDIT WHERE UAA_UAT_ID = 2)");
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			st.execute("INSERT INTO SLR.SLR_JRNL_FILE (JF_FILE_ID, JF_USER_SESSION_ID, JF_FILE_NAME) VALUES (9901, '" + session + "', 'upload.csv')");
		}
		String page = b.get("/logout.do");
		assertTrue(b.lastUrl + page, b.lastUrl.endsWith("/welcome.do") && page.contains("name=\"password\""));
		assertEquals("1", value("SELECT COUNT(*) FROM GUI.T_UI_USER_ACTION_AUDIT WHERE UAA_UAT_ID = 3 AND SESSION_ID = '" + session + "'"));
		assertEquals("0", value("SELECT COUNT(*) FROM SLR.SLR_JRNL_FILE WHERE JF_FILE_ID = 9901"));
		page = b.get("/home.do");
		assertTrue(page, page.contains("Your session has ended."));
	}

	/** About page (open to all); a page that fails reaches the JSP error page. */
	@Test
	public void aboutAndJspError() throws Exception {
		String page = new Browser().get("/about.do");
		assertTrue(page, page.contains("<h2>About</h2>") && page.contains("Version 1.0"));

		Browser b = WebAppHarness.logon();
		// the home page opened without its action has no "home.page" to show
		page = b.get("/home.jsp");
		assertTrue(page, page.contains("<h2>Page error</h2>"));
	}

	/** SiteMinder (as with siteminder.enabled=Y): the SM_USER header logs the user on without a password. */
	@Test
	public void siteMinderLogon() throws Exception {
		Field enabled = SiteMinderUtil.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, Boolean.TRUE);
		try {
			HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
			HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + "/logon.do"))
					.header("SM_USER", "admin").GET().build(), HttpResponse.BodyHandlers.ofString());
			String page = response.body();
			assertTrue(page, page.contains("<h2>Home</h2>") && page.contains("ID=\"divMenuBar\""));
			// SiteMinder ends the session itself, so the menu has no logout
			assertFalse(page, page.contains("logout.do"));
		} finally {
			enabled.set(null, Boolean.FALSE);
		}
	}

	/** Single sign-on switched on (sso.enabled=Y) with the given sso.auth.protocol, or off for null. */
	private static void sso(String protocol) throws Exception {
		Field enabled = SSOUtil.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.set(null, null);
		WebAppHarness.settings("sso.enabled", protocol == null ? "N" : "Y", "sso.auth.protocol", protocol == null ? "NTLMV1" : protocol);
	}

	/** GET /logon.do with the given header. */
	private static HttpResponse<String> logonWith(String header, String value) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + "/logon.do"))
				.header(header, value).GET().build(), HttpResponse.BodyHandlers.ofString());
	}

	/** Kerberos (sso.auth.protocol=KERBEROS): a Negotiate token naming the user logs on; none gets 401 Negotiate. */
	@Test
	public void kerberosLogon() throws Exception {
		sso("KERBEROS");
		try {
			HttpResponse<String> response = logonWith("Accept", "text/html");
			assertEquals(401, response.statusCode());
			assertEquals("Negotiate", response.headers().firstValue("WWW-Authenticate").get());
			String page = logonWith("Authorization", "Negotiate " + Base64.getEncoder().encodeToString("admin@EXAMPLE.COM".getBytes())).body();
			assertTrue(page, page.contains("<h2>Home</h2>") && page.contains("ID=\"divMenuBar\""));
			page = logonWith("Authorization", "Negotiate " + Base64.getEncoder().encodeToString("nobody@EXAMPLE.COM".getBytes())).body();
			assertTrue(page, page.contains("Single sign-on refused: the user is not known to the application."));
		} finally {
			sso(null);
		}
	}

	/** Aptitude (sso.auth.protocol=APTITUDE_SSO): the cookie of a session the bus knows logs its user on; another is refused. */
	@Test
	public void aptitudeLogon() throws Exception {
		sso("APTITUDE_SSO");
		try {
			String page = logonWith("Cookie", "SSO_SESSION=FDR|ADMIN").body();
			assertTrue(page, page.contains("<h2>Home</h2>") && page.contains("ID=\"divMenuBar\""));
			page = logonWith("Cookie", "SSO_SESSION=FDR|NOBODY").body();
			assertTrue(page, page.contains("<h2>Error</h2>") && !page.contains("divMenuBar"));
			// logging out with a session the bus no longer holds still clears the sign-on cookie
			HttpResponse<String> out = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(WebAppHarness.base() + "/logout.do"))
					.header("Cookie", "SSO_SESSION=FDR|NOBODY").GET().build(), HttpResponse.BodyHandlers.ofString());
			assertTrue(out.headers().map().toString(), out.statusCode() == 302 && out.headers().firstValue("Location").get().contains("/welcome.do")
					&& out.headers().allValues("Set-Cookie").stream().anyMatch(c -> c.startsWith("SSO_SESSION=") && c.contains("Max-Age=0")));
		} finally {
			sso(null);
		}
	}

	/** EncryptedDataSourceFactory's tool prints the text that context.xml holds, and the factory decodes it. */
	@Test
	public void encryptedDataSourceTool() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			EncryptedDataSourceFactory.main(new String[] { "fdr" });
		} finally {
			System.setOut(out);
		}
		String encoded = printed.toString().trim().replaceAll("(?s).*\\n", "");
		assertTrue(new String(Files.readAllBytes(Paths.get("src/main/webapp/META-INF/context.xml"))).contains("username=\"" + encoded + "\""));
		assertEquals("fdr", EncryptedDataSourceFactory.decode(encoded));
	}
}
