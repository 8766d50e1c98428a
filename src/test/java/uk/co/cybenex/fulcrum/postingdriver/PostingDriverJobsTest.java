/*
 * Exercises the posting driver screens with a session given the four driver tasks, building each
 * form with driver, which carries the Struts transaction token read from a page passed in. Because
 * of that token, each post is built from the page that the preceding get or post returned; the
 * refused-input test deliberately sends the token of an older page. Adds, edits, deletions and
 * purges are staged in FR_AUTH_POSTING_DRIVER and reach FR_POSTING_DRIVER only after decide
 * accepts them, so the live checks always come after the decision.
 */
package uk.co.cybenex.fulcrum.postingdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.grantBehindLicence;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.token;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The posting driver jobs over HTTP (licensed: the tasks are given to the logged-on user behind the
 * licence check), on the seeded driver 1 (STANDARD, TRADE, TRADE_PRINCIPAL;
 * stubs/resources/standin/seed/68-posting-drivers.sql) and on drivers the tests add: list and
 * filter, view with audit, add, edit, delete and purge staged by the pg_ui_stat_drivers stand-in and
 * authorised, and the refused input.
 */
public class PostingDriverJobsTest {

	/**
	 * Every test starts here, since the driver screens need the view, add, update and delete tasks
	 * granted behind the licence check.
	 */
	static Browser logonWithDriverTasks() throws Exception {
		Browser b = logon();
		grantBehindLicence(b, "task.static.data.drivers.view", "task.static.data.drivers.add",
				"task.static.data.drivers.update", "task.static.data.drivers.delete");
		return b;
	}

	static String[] driver(String page, String viewType, String id, String eventType, String postingCode, String drOrCr,
			String validFrom, String active) {
		// token(page) takes the form token from the given HTML. In the pairs, index 13 holds the
		// amount type value and index 19 the hopper value, which the refused-input test overwrites
		// by position.
		return new String[] { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", viewType, "id", id,
				"schema", "STANDARD", "eventType", eventType, "subEvent", "NEW", "amountType", "INTEREST", "postingCode", postingCode,
				"drORcr", drOrCr, "hopper", "FR_TRADE", "field1", "T_ACCRUED_INTEREST", "negateFlag1", "1", "negateFlag2", "0",
				"transactionNo", "2", "journalType", "TRADE", "reverseFlag", "N", "revDateTypeFlag", "", "reverseCalendar", "LONDON",
				"reverseIncrement", "", "baseConvertFlag", "N", "localConvertFlag", "N", "accountType", "P", "comment", "Accrued interest",
				"validFromStr", validFrom, "validToStr", "31/12/2099", "active", active, "keepSignage", "N" };
	}

	/** Job 10: the list, filtered by event type and posting code; one driver with its audit. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logonWithDriverTasks();
		String page = b.get("/viewPostingDrivers.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewPostingDriversByFilteredCriteria.do\"") && page.contains(">Coupon</option>"));
		// An event type of TRADE and a code pattern TRADE_* inside a wide date window find the
		// seeded driver 1, while COUPON excludes it.
		page = b.post("/viewPostingDriversByFilteredCriteria.do", "eventType", "TRADE", "postingCode", "TRADE_*",
				"validFromStr", "01/01/2024", "validToStr", "31/12/2099");
		assertTrue(page, page.contains("id=\"postingDriver-1\"") && page.contains("<td>TRADE_PRINCIPAL</td>"));
		page = b.post("/viewPostingDriversByFilteredCriteria.do", "eventType", "COUPON", "validFromStr", "01/01/2024", "validToStr", "31/12/2099");
		assertTrue(page, !page.contains("id=\"postingDriver-1\""));
		page = b.get("/viewPostingDriver.do?postingdriverId=1");
		assertTrue(page, page.contains("action=\"/fulcrum/updatePostingDriver.do\"") && page.contains("value=\"TRADE_PRINCIPAL\"")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>STANDARD</td>.*<td>TRADE_PRINCIPAL</td>.*"));
	}

	/** Job 10: add, edit (from the list's page), delete and purge are staged and reach the live table once authorised. */
	@Test
	public void addEditDeletePurgeThroughAuthorisation() throws Exception {
		Browser b = logonWithDriverTasks();
		String page = b.get("/showAddPostingDriver.do");
		// Id "0" with viewType "create" marks a new driver; its real id is given when it reaches
		// the live table.
		page = b.post("/addPostingDriver.do", driver(page, "create", "0", "TRADE", "TRADE_INTEREST", "D", "01/01/2024", "A"));
		assertTrue(page, page.contains("Posting driver submitted for authorisation."));
		page = b.get("/showAddPostingDriver.do");
		// A second driver, not checked here, is added only to be purged at the end.
		page = b.post("/addPostingDriver.do", driver(page, "create", "0", "COUPON", "COUPON_INTEREST", "C", "01/01/2024", "A"));
		decide(b, pendingChange("FR_AUTH_POSTING_DRIVER", "TRADE_INTEREST"), "A");
		decide(b, pendingChange("FR_AUTH_POSTING_DRIVER", "COUPON_INTEREST"), "A");
		// Ids are read from the live table after authorisation; value binds the extra argument to
		// the ? placeholder.
		String id = value("SELECT PD_POSTING_DRIVER_ID FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_CODE = 'TRADE_INTEREST'");
		String other = value("SELECT PD_POSTING_DRIVER_ID FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_CODE = 'COUPON_INTEREST'");
		assertEquals("D/FR_TRADE/T_ACCRUED_INTEREST/LONDON/A", value("SELECT PD_DR_OR_CR || '/' || PD_HOPPER || '/' || PD_FIELD1 || '/' "
				+ "|| PD_REVERSE_CALENDAR || '/' || PD_ACTIVE FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_DRIVER_ID = ?", id));

		page = b.get("/viewPostingDriver.do?postingdriverId=" + id);
		// The edit is built from the view page just fetched, so its token is current; it changes
		// debit to credit.
		String[] edit = driver(page, "edit", id, "TRADE", "TRADE_INTEREST", "C", "01/01/2024", "A");
		page = b.post("/updatePostingDriver.do", edit);
		assertTrue(page, page.contains("Posting driver change submitted for authorisation."));
		b.post("/updatePostingDriver.do", edit); // the same form sent again changes nothing
		// Counts the driver's pending rows; a second staged update would make this 2.
		assertEquals("1", value("SELECT COUNT(*) FROM FDR.FR_AUTH_POSTING_DRIVER WHERE APD_POSTING_DRIVER_ID = ? AND APD_AUTH_STATUS = 'U'", id));
		decide(b, pendingChange("FR_AUTH_POSTING_DRIVER", "Update Record for Posting Driver: " + id), "A");
		assertEquals("C", value("SELECT PD_DR_OR_CR FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_DRIVER_ID = ?", id));

		page = b.post("/deletePostingDrivers.do", "selectedItems", id);
		assertTrue(page, page.contains("Posting driver deletion submitted for authorisation."));
		page = b.post("/viewPostingDriversByFilteredCriteria.do", "postingCode", "TRADE_INTEREST", "validFromStr", "01/01/2024", "validToStr", "31/12/2099");
		// Before authorisation the filtered list shows the driver with one pending change.
		assertTrue(page, page.matches("(?s).*id=\"postingDriver-" + id + "\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_POSTING_DRIVER", "Delete Record for Posting Driver: " + id), "A");
		// A deletion keeps the row, marked inactive with action D.
		assertEquals("I/D", value("SELECT PD_ACTIVE || '/' || PD_ACTION FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_DRIVER_ID = ?", id));

		page = b.post("/purgePostingDriver.do", "selectedItems", other);
		assertTrue(page, page.contains("Posting driver deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_POSTING_DRIVER", "Purge Record for Posting Driver: " + other), "A");
		// A purge, unlike a deletion, removes the row, so the count is 0.
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_POSTING_DRIVER WHERE PD_POSTING_DRIVER_ID = ?", other));
	}

	/** Job 10: a stale add page is shown again; a driver overlapping one already valid, a missing input table or a bad date is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logonWithDriverTasks();
		String page = b.get("/showAddPostingDriver.do");
		b.get("/showAddPostingDriver.do");
		// The page from the first get is posted after a second get, so its token is stale; the add
		// form comes back without a "not submitted" message and nothing is staged.
		page = b.post("/addPostingDriver.do", driver(page, "create", "0", "MATURITY", "REPAID", "D", "01/06/2024", "A"));
		assertTrue(page, page.contains("action=\"/fulcrum/addPostingDriver.do\"") && !page.contains("not submitted"));
		String[] overlapping = driver(page, "create", "0", "TRADE", "TRADE_PRINCIPAL", "D", "01/06/2024", "A");
		// Setting the amount type to PRINCIPAL with event TRADE and code TRADE_PRINCIPAL matches a
		// driver already valid from 01/06/2024, which is refused as overlapping.
		overlapping[13] = "PRINCIPAL";
		page = b.post("/addPostingDriver.do", overlapping);
		assertTrue(page, page.contains("Another record with the same values is valid over these dates.") && page.contains("Posting driver not submitted"));
		String[] noHopper = driver(page, "create", "0", "MATURITY", "REPAID", "D", "01/06/2024", "A");
		// An empty hopper leaves a required field empty.
		noHopper[19] = "";
		page = b.post("/addPostingDriver.do", noHopper);
		assertTrue(page, page.contains("A required field is empty."));
		// 31/02/2024 is not a real date, so the driver is not submitted.
		page = b.post("/addPostingDriver.do", driver(page, "create", "0", "MATURITY", "REPAID", "D", "31/02/2024", "A"));
		assertTrue(page, page.contains("Posting driver not submitted"));
		// None of the refused posts leaves a staging row for either posting code.
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_POSTING_DRIVER WHERE APD_POSTING_CODE IN ('TRADE_PRINCIPAL', 'REPAID')"));
	}
}
