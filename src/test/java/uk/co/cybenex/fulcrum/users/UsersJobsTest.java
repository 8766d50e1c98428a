/*
 * Drives the user maintenance and password change screens over HTTP, and checks the GUI and FDR
 * tables through count and through direct JDBC from WebAppHarness.database. addUser posts a full
 * add-user form to /updateUser.do with userId 0, and its extra pairs replace or add fields. userId
 * reads a user's numeric id back by exact name, and change posts the old password, the new one and
 * its confirmation. Each test acts on users it creates. The history-of-one test changes a system
 * option and sets it back in a finally block.
 */
package uk.co.cybenex.fulcrum.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.count;

import java.sql.Connection;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness;

/**
 * The users part's jobs, driven over HTTP as the seeded administrator: maintain users (list, add,
 * view, edit, copy, disable, enable, delete, and the refusals shown on the page) and change one's own
 * password. Each test works on users it adds itself, so the seeded ADMIN stays as it is.
 */
public class UsersJobsTest {

	/** Job 1: list and filter, add (with roles, entities, departments, an access group), view, edit, copy, disable, enable, delete. */
	@Test
	public void maintainUsers() throws Exception {
		WebAppHarness.Browser admin = WebAppHarness.logon();
		assertTrue(admin.get("/viewAllUsers.do").contains("<h1>Users</h1>"));
		// The trailing * in userName works as a wildcard, so ADM* matches the seeded ADMIN.
		String page = admin.post("/searchUsers.do", "userName", "ADM*", "firstName", "", "lastName", "", "accountLocked", "0");
		assertTrue(page, page.contains(">ADMIN</a>"));

		page = admin.get("/addUser.do");
		assertTrue(page, page.contains("<h1>New user</h1>") && page.contains("Month end adjustments"));
		// The extra pairs are not in the base form, so addUser appends them. Together they grant
		// view rights on access group 1.
		page = addUser(admin, "UMJOB1", "Start123a", "adjustmentAccessgroupsChanged", "true",
				"grantedAccessgroups[0].adjustmentAccessgroupId", "1", "grantedAccessgroups[0].view", "true");
		assertTrue(page, page.contains("User added."));
		long id = userId("UMJOB1");
		assertEquals(1, count("SELECT COUNT(*) FROM GUI.T_UI_USER_DETAILS WHERE USER_ID = " + id + " AND USER_FIRST_NAME = 'Una'"
				+ " AND USER_DEPARTMENT = 'FIN' AND USER_ENTITY = 'ENT1'"));
		assertEquals(1, count("SELECT COUNT(*) FROM GUI.T_UI_USER_ROLES WHERE USER_ID = " + id + " AND ROLE_ID = 'role.static.data.authoriser'"));
		assertEquals(1, count("SELECT COUNT(*) FROM GUI.T_UI_USER_ENTITIES WHERE USER_ID = " + id));
		// The base form sends departments as "FIN;OPS", a semicolon-separated list, which gives
		// two rows.
		assertEquals(2, count("SELECT COUNT(*) FROM GUI.T_UI_USER_DEPARTMENTS WHERE USER_ID = " + id));
		assertEquals(1, count("SELECT COUNT(*) FROM GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE UAP_USER_ID = " + id
				+ " AND UAP_AA_GROUP_ID = 1 AND UAP_PRIVILEGE = 'VIEW'"));
		// A new user starts with exactly one password history row, for the password set when the
		// user is added.
		assertEquals(1, count("SELECT COUNT(*) FROM FDR.IS_PASSWDHISTORY WHERE ISPH_USER_ID = " + id));

		page = admin.get("/viewUser.do?userId=" + id);
		assertTrue(page, page.contains("<h1>User details</h1>") && page.contains("UMJOB1")
				&& page.contains("value=\"role.static.data.authoriser\" selected=\"selected\"")
				&& page.contains("name=\"grantedAccessgroups[0].view\" value=\"true\" checked=\"checked\""));
		// Empty password fields are sent with this edit. accountLocked 1 together with
		// statusChanged true asks for the account to be locked.
		page = admin.post("/updateUser.do", "userId", String.valueOf(id), "userName", "UMJOB1", "firstName", "Ursula",
				"lastName", "Miller", "emailAddress", "ursula@example.com", "description", "Changed", "department", "OPS",
				"defaultEntity", "ENT2", "expiryPeriod", "30", "groupId", "2", "accountLocked", "1", "statusChanged", "true",
				"selectedUserRoles", "role.all.accounts;role.all.journal.types", "selectedUserEntities", "ENT2",
				"selectedUserDepartments", "OPS", "password", "", "confirmPassword", "");
		assertTrue(page, page.contains("User changed."));
		assertEquals(1, count("SELECT COUNT(*) FROM GUI.UIV_USERS WHERE MTU_ID = " + id + " AND MTU_FIRST_NAME = 'Ursula'"
				+ " AND MTU_DEPARTMENT = 'OPS' AND MTU_PWD_EXPIRY_PERIOD = 30 AND MTU_ACCOUNT_LOCKED = 1"));
		// Two rows means the role set was replaced. If the two new roles had been added to the
		// original authoriser role, there would be three.
		assertEquals(2, count("SELECT COUNT(*) FROM GUI.T_UI_USER_ROLES WHERE USER_ID = " + id));

		// copy: the new user starts with the roles of the one copied
		page = admin.post("/copyUser.do", "selectedItems", String.valueOf(id));
		assertTrue(page, page.contains("<h1>New user</h1>") && page.contains("value=\"role.all.accounts\" selected=\"selected\""));
		// The selectedUserRoles pair overrides the authoriser role in the base fields with the
		// copied roles.
		addUser(admin, "UMJOB2", "Start123a", "selectedUserRoles", "role.all.accounts;role.all.journal.types");
		long copy = userId("UMJOB2");
		assertEquals(2, count("SELECT COUNT(*) FROM GUI.T_UI_USER_ROLES WHERE USER_ID = " + copy));

		// Enabling clears the lockout that the edit above set on UMJOB1.
		page = admin.post("/enableUsers.do", "selectedItems", String.valueOf(id), "userName", "UMJOB*");
		assertEquals(0, count("SELECT ISUSR_ACCOUNT_LOCKOUT FROM FDR.IS_USER WHERE ISUSR_ID = " + id));
		page = admin.post("/disableUsers.do", "selectedItems", String.valueOf(copy), "userName", "UMJOB*");
		// Splitting with limit -1 yields one more piece than there are matches. Length 3 means two
		// rows with class "user" are listed under the UMJOB* filter.
		assertTrue(page, page.contains("User disabled.") && page.split("class=\"user\"", -1).length == 3);
		assertEquals(1, count("SELECT ISUSR_ACCOUNT_LOCKOUT FROM FDR.IS_USER WHERE ISUSR_ID = " + copy));

		page = admin.post("/deleteUsers.do", "selectedItems", String.valueOf(copy), "userName", "UMJOB*");
		// Length 2 leaves one user row, UMJOB1, after UMJOB2 is deleted.
		assertTrue(page, page.contains("User deleted.") && page.split("class=\"user\"", -1).length == 2);
		// Deletes from the single-user form rather than the list, and returns to the Users list
		// page.
		page = admin.post("/deleteUser.do", "userId", String.valueOf(id), "userName", "UMJOB1", "selectedUserRoles", "",
				"selectedUserEntities", "", "selectedUserDepartments", "");
		assertTrue(page, page.contains("<h1>Users</h1>") && page.contains("User deleted."));
		assertEquals(0, count("SELECT COUNT(*) FROM FDR.IS_USER WHERE ISUSR_NAME LIKE 'UMJOB%'"));
		assertEquals(0, count("SELECT COUNT(*) FROM GUI.T_UI_USER_DETAILS WHERE USER_ID IN (" + id + ", " + copy + ")"));
	}

	/** Job 1: the refusals the code makes show as messages: own account, a duplicate name, a user who owns objects. */
	@Test
	public void maintainUsersRefusals() throws Exception {
		WebAppHarness.Browser admin = WebAppHarness.logon();
		// The refusal message shows that id 1 is the logged-on account. Its lockout must stay 0.
		String page = admin.post("/disableUsers.do", "selectedItems", "1");
		assertTrue(page, page.contains("You can not change, disable or delete your own account here."));
		assertEquals(0, count("SELECT ISUSR_ACCOUNT_LOCKOUT FROM FDR.IS_USER WHERE ISUSR_ID = 1"));
		// Sends no selectedItems at all, which must give the empty-selection message.
		page = admin.post("/deleteUsers.do");
		assertTrue(page, page.contains("Select at least one row first."));

		addUser(admin, "UMREF1", "Start123a");
		// The same name in lower case is refused. The UPPER check below confirms that only one
		// such user exists.
		page = addUser(admin, "umref1", "Start123a");
		assertTrue(page, page.contains("This value already exists") && page.contains("<h1>New user</h1>"));
		assertEquals(1, count("SELECT COUNT(*) FROM FDR.IS_USER WHERE UPPER(ISUSR_NAME) = 'UMREF1'"));

		long id = userId("UMREF1");
		try (Connection c = WebAppHarness.database()) {
			// Inserts a permission row owned by the user, stored as text. This row is what makes
			// the delete below refuse.
			c.createStatement().executeUpdate("INSERT INTO FDR.IS_PERMISSIONS (ISP_OWNER) VALUES ('" + id + "')");
		}
		page = admin.post("/deleteUsers.do", "selectedItems", String.valueOf(id));
		assertTrue(page, page.contains("a user who still owns objects can not be deleted"));
		assertEquals(1, count("SELECT COUNT(*) FROM FDR.IS_USER WHERE ISUSR_ID = " + id));
	}

	/**
	 * Job 2: a new user must change the password at the first logon; each rule refuses with its
	 * message, a good change lets the user log on with the new password, a second one the same day is
	 * refused.
	 */
	@Test
	public void changeOwnPassword() throws Exception {
		WebAppHarness.Browser admin = WebAppHarness.logon();
		addUser(admin, "PWJOB1", "First123a");
		long id = userId("PWJOB1");

		WebAppHarness.Browser user = new WebAppHarness.Browser();
		String page = user.logon("PWJOB1", "First123a");
		// A new user's first logon lands on the forced password change page instead of home.
		assertTrue(page, page.contains("<h1>Change password</h1>") && page.contains("id=\"forced\""));
		assertTrue(change(user, "First123a", "Short1a").contains("at least 8 characters"));
		assertTrue(change(user, "First123a", "alllower123").contains("must hold a digit, an upper case and a lower case"));
		assertTrue(change(user, "First123a", "PWJOB1").contains("must not be the user name"));
		page = user.post("/changePasswd.do", "oldPassword", "First123a", "password", "Second123a", "confirmPassword", "Other123a");
		assertTrue(page, page.contains("confirmation differ"));
		assertTrue(change(user, "Wrong123a", "Second123a").contains("old password is not correct"));
		// Reusing the current password is refused by the history check.
		assertTrue(change(user, "First123a", "First123a").contains("one of your last passwords"));
		assertTrue(change(user, "First123a", "Second123a").contains("Your password has been changed."));
		assertEquals(0, count("SELECT ISUSR_PASSWD_CHANGE_REQ FROM FDR.IS_USER WHERE ISUSR_ID = " + id));
		// Two history rows: the one from creation and the one from this change.
		assertEquals(2, count("SELECT COUNT(*) FROM FDR.IS_PASSWDHISTORY WHERE ISPH_USER_ID = " + id));
		// A second change on the same day is refused even though the new password meets every
		// other rule.
		assertTrue(change(user, "Second123a", "Third123ab").contains("less than a day ago"));

		page = new WebAppHarness.Browser().logon("PWJOB1", "Second123a");
		assertTrue(page, page.contains("<h2>Home</h2>"));
		// The old password no longer logs on.
		page = new WebAppHarness.Browser().logon("PWJOB1", "First123a");
		assertTrue(page, !page.contains("<h2>Home</h2>"));
	}

	/** Job 2 with a password history of one: the change replaces the one entry the new user has. */
	@Test
	public void changeOwnPasswordHistoryOfOne() throws Exception {
		try (Connection c = WebAppHarness.database()) {
			// With the history length set to 1, a change must replace the user's single entry
			// instead of adding a second one.
			c.createStatement().executeUpdate("UPDATE FDR.IS_OPTIONS SET ISOPT_VALUE = '1' WHERE ISOPT_NAME = 'PASSWD_HISTORY_LENGTH'");
		}
		try {
			addUser(WebAppHarness.logon(), "PWJOB2", "First123a");
			WebAppHarness.Browser user = new WebAppHarness.Browser();
			user.logon("PWJOB2", "First123a");
			assertTrue(change(user, "First123a", "Second123a").contains("Your password has been changed."));
			// One row after the change shows the replacement; with the default length the count
			// would be 2.
			assertEquals(1, count("SELECT COUNT(*) FROM FDR.IS_PASSWDHISTORY WHERE ISPH_USER_ID = " + userId("PWJOB2")));
		} finally {
			try (Connection c = WebAppHarness.database()) {
				// Runs whether the test passes or fails, setting the option to 5 so that later
				// tests see that length.
				c.createStatement().executeUpdate("UPDATE FDR.IS_OPTIONS SET ISOPT_VALUE = '5' WHERE ISOPT_NAME = 'PASSWD_HISTORY_LENGTH'");
			}
		}
	}

	/** Posts the add-user page's fields (the seeded roles, entity and departments); more pairs replace or add fields. */
	private static String addUser(WebAppHarness.Browser browser, String name, String password, String... more) throws Exception {
		// Base fields as pairs: names sit at even indexes and values at odd ones. For example,
		// selectedUserRoles is at index 24 and its value at 25.
		String[] fields = { "userId", "0", "userName", name, "firstName", "Una", "lastName", "Maker", "emailAddress",
				"una@example.com", "description", "Test user", "department", "FIN", "defaultEntity", "ENT1",
				"expiryPeriod", "90", "updatePassword", "true", "password", password, "confirmPassword", password,
				"selectedUserRoles", "role.static.data.authoriser", "selectedUserEntities", "ENT1",
				"selectedUserDepartments", "FIN;OPS" };
		java.util.List<String> all = new java.util.ArrayList<>(java.util.Arrays.asList(fields));
		for (int i = 0; i < more.length; i += 2) {
			// indexOf finds the first entry equal to the name. Requiring an even index makes sure
			// the match is a field name and not a value.
			int at = all.indexOf(more[i]);
			// A match replaces the value that follows it. Any name not found at an even index is
			// appended with its value.
			if (at >= 0 && at % 2 == 0)
				all.set(at + 1, more[i + 1]);
			else
				all.addAll(java.util.Arrays.asList(more[i], more[i + 1]));
		}
		// The add uses the same path as the edit, sent with userId 0.
		return browser.post("/updateUser.do", all.toArray(new String[0]));
	}

	/**
	 * Sends the same value as password and confirmation, so only the other rules can refuse it.
	 */
	private static String change(WebAppHarness.Browser browser, String oldPassword, String password) throws Exception {
		return browser.post("/changePasswd.do", "oldPassword", oldPassword, "password", password, "confirmPassword", password);
	}

	private static long userId(String name) throws Exception {
		// Reuses count to read the id as a number. The name is matched exactly, so its case must
		// agree.
		return count("SELECT ISUSR_ID FROM FDR.IS_USER WHERE ISUSR_NAME = '" + name + "'");
	}
}
