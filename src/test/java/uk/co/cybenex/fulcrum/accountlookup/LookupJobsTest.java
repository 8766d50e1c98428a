/*
 * Drives the account lookup screens through a logged-on browser session and checks both the
 * returned HTML and the database rows afterwards. A shared helper logs on and grants the four
 * lookup tasks. Each test then posts forms built from the pages it has just fetched, approves the
 * staged change through the authorisation helpers, and reads the live row by SQL to confirm the
 * change took effect. Lookups the tests create are found again by their posting code and lookup
 * values, and each test uses its own posting code.
 */
package uk.co.cybenex.fulcrum.accountlookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.grantBehindLicence;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.with;
import static uk.co.cybenex.fulcrum.WebAppHarness.withToken;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The account lookups job (Accounting Engine, licensed) as the seeded administrator runs it over
 * HTTP, behind the licence check (the lookups tasks added to the logged-on user), on the seeded
 * lookups of posting code TRADE (stubs/resources/standin/seed/56-account-lookups.sql) and on
 * lookups the tests add: list and filter, view with audit, add, edit, delete and purge, each
 * staged in FR_AUTH_ACCOUNT_LOOKUP and applied by authorisation.
 */
public class LookupJobsTest {

	/**
	 * Returns a logged-on session that also holds the view, add, update and delete lookup tasks.
	 * The add, edit, delete and purge tests need all four; the refusal check uses a plain logon()
	 * session instead.
	 */
	private static Browser licensed() throws Exception {
		Browser b = logon();
		grantBehindLicence(b, "task.static.data.lookups.view", "task.static.data.lookups.add", "task.static.data.lookups.update",
				"task.static.data.lookups.delete");
		return b;
	}

	/** Job 8: refused without the licensed tasks; the list from the menu, filtered; a lookup viewed with its audit. */
	@Test
	public void listFilterAndView() throws Exception {
		// A session without the granted tasks must not get the lookups table. Only the absence of
		// the table id is checked, not which page is shown instead.
		assertTrue(!logon().get("/viewLookups.do").contains("id=\"lookups\""));
		Browser b = licensed();
		String page = b.get("/viewLookups.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewLookupsByFilteredCriteria.do\""));
		// The trailing star on 2001* makes the account code a prefix match, so lookup 2 is
		// expected in the result and lookup 1 is not.
		page = b.post("/viewLookupsByFilteredCriteria.do", "lookupPostingCode", "TRADE", "lookupAccountCode", "2001*", "validFromStr", "01/01/2024",
				"validToStr", "31/12/2099");
		assertTrue(page, page.contains("id=\"lookup-2\"") && !page.contains("id=\"lookup-1\""));
		// Viewing lookup 1 must show its first lookup value, its account preselected in the select
		// list, and an audit table with a row naming ADMIN.
		page = b.get("/viewLookup.do?lookupID=1");
		assertTrue(page, page.contains("value=\"BOOK1\"") && page.contains("<option value=\"100100\" selected=\"selected\"")
				&& page.contains("id=\"audit\"") && page.contains("<td>ADMIN</td>"));
	}

	/**
	 * Job 8: a lookup added (a missing posting code and a clash with a live lookup refused), approved, edited (a stale edit page
	 * shown again, then sent) and approved.
	 */
	@Test
	public void addAndEditThroughAuthorisation() throws Exception {
		Browser b = licensed();
		String page = b.get("/showAddLookup.do");
		String lookup = form(page, "id=\"lookup\"");
		// Field changes shared by the adds below. Each add posts them together with a different
		// posting code.
		String[] changes = { "definedLookup_1", "BOOK7", "definedLookup_2", "SWAP", "lookupCurrency", "USD", "lookupAccountCode", "200100" };
		// An empty posting code is refused as a required field, and nothing is staged.
		page = b.post("/addLookup.do", fields(lookup, with(changes, "lookupPostingCode", "")));
		assertTrue(page, page.contains("A required field is empty.") && page.contains("Account lookup not submitted"));
		page = b.post("/addLookup.do", fields(lookup, with(changes, "lookupPostingCode", "SETTLE")));
		assertTrue(page, page.contains("Account lookup submitted for authorisation."));
		// Approval copies the staged lookup into the live table. The equality check that follows
		// shows the live row and the staged row share one id.
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Posting Code: SETTLE"), "A");
		String id = value("SELECT AL_ID FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_POSTING_CODE = 'SETTLE' AND AL_LOOKUP_1 = 'BOOK7'");
		assertEquals(id, value("SELECT ALA_ID FROM FDR.FR_AUTH_ACCOUNT_LOOKUP WHERE ALA_POSTING_CODE = 'SETTLE' AND ALA_LOOKUP_1 = 'BOOK7'"));

		page = b.get("/showAddLookup.do");
		// Same lookup values and currency as the approved lookup but a different account. It is
		// still refused, so a differing account does not avoid the clash over the same dates.
		page = b.post("/addLookup.do", fields(form(page, "id=\"lookup\""), "definedLookup_1", "BOOK7", "definedLookup_2", "SWAP",
				"lookupCurrency", "USD", "lookupAccountCode", "100100", "lookupPostingCode", "SETTLE"));
		assertTrue(page, page.contains("Another record with the same values is valid over these dates."));

		// Two views of the same lookup are fetched, and the first one is kept as stale. Its form
		// is then posted after the second view has been fetched.
		String stale = b.get("/viewLookup.do?lookupID=" + id);
		page = b.get("/viewLookup.do?lookupID=" + id);
		page = b.post("/updateLookup.do", fields(form(stale, "id=\"lookup\""), "lookupAccountCode", "100100"));
		// The stale post is not submitted. The edit page comes back with the new account already
		// selected.
		assertTrue(page, !page.contains("submitted for authorisation") && page.contains("<option value=\"100100\" selected=\"selected\""));
		// Posting the form of the redisplayed page is accepted.
		page = b.post("/updateLookup.do", fields(form(page, "id=\"lookup\""), "lookupAccountCode", "100100"));
		assertTrue(page, page.contains("Account lookup change submitted for authorisation."));
		// The pending change is found by its description, which still names the old account 200100
		// because the live row keeps it until approval.
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Update Record for Account Lookup: Account Code: 200100 , Posting Code: SETTLE"), "A");
		// After approval the live row holds the new account, the unchanged currency USD and
		// authorisation status A, joined as one string.
		assertEquals("100100/USD/A", value("SELECT AL_ACCOUNT || '/' || AL_CCY || '/' || AL_AUTH_STATUS FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_ID = ?", id));
	}

	/** Job 8: a new lookup with the values of another lookup's pending change is refused. */
	@Test
	public void addClashingWithPendingChangeRefused() throws Exception {
		Browser b = licensed();
		String page = b.get("/showAddLookup.do");
		b.post("/addLookup.do", fields(form(page, "id=\"lookup\""), "definedLookup_1", "BOOK5", "lookupAccountCode", "100100", "lookupPostingCode", "ACCRUAL"));
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Posting Code: ACCRUAL"), "A");
		String id = value("SELECT AL_ID FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_POSTING_CODE = 'ACCRUAL'");
		page = b.get("/viewLookup.do?lookupID=" + id);
		// This edit to BOOK6 is left pending and is never approved, so the live row still holds
		// BOOK5.
		page = b.post("/updateLookup.do", fields(form(page, "id=\"lookup\""), "definedLookup_1", "BOOK6"));
		assertTrue(page, page.contains("Account lookup change submitted for authorisation."));

		page = b.get("/showAddLookup.do");
		// A new lookup with BOOK6 clashes with that pending change even though no live row holds
		// BOOK6 yet.
		page = b.post("/addLookup.do", fields(form(page, "id=\"lookup\""), "definedLookup_1", "BOOK6", "lookupAccountCode", "200100", "lookupPostingCode", "ACCRUAL"));
		assertTrue(page, page.contains("Another record with the same values is valid over these dates."));
	}

	/** Job 8: lookups ticked in the list deleted (made inactive), then purged, each approved. */
	@Test
	public void deleteAndPurgeThroughAuthorisation() throws Exception {
		Browser b = licensed();
		String page = b.get("/showAddLookup.do");
		b.post("/addLookup.do", fields(form(page, "id=\"lookup\""), "lookupAccountCode", "100100", "lookupPostingCode", "FEES"));
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Posting Code: FEES"), "A");
		String id = value("SELECT AL_ID FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_POSTING_CODE = 'FEES'");

		// The delete is posted from this freshly listed page. withToken is given the page together
		// with the filter and the ticked id.
		page = b.post("/viewLookupsByFilteredCriteria.do", "lookupPostingCode", "FEES", "validFromStr", "01/01/2000", "validToStr", "31/12/2099");
		page = b.post("/deleteLookups.do", withToken(page, "lookupPostingCode", "FEES", "validFromStr", "01/01/2000", "validToStr", "31/12/2099", "selectedItems", id));
		// Once the deletion is staged, the row is still listed, because the deletion takes effect
		// only when it is approved.
		assertTrue(page, page.contains("Account lookup deletion submitted for authorisation.") && page.contains("id=\"lookup-" + id + "\""));
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Delete Record for Account Lookup: Account Code: 100100 , Posting Code: FEES"), "A");
		// An approved deletion marks the row inactive (I) rather than removing it.
		assertEquals("I", value("SELECT AL_ACTIVE FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_ID = ?", id));

		// Purging is a second staged step on the now inactive row. After it is approved the row is
		// gone, so value() returns null.
		page = b.post("/viewLookupsByFilteredCriteria.do", "lookupPostingCode", "FEES", "validFromStr", "01/01/2000", "validToStr", "31/12/2099");
		b.post("/purgeLookups.do", withToken(page, "lookupPostingCode", "FEES", "validFromStr", "01/01/2000", "validToStr", "31/12/2099", "selectedItems", id));
		decide(b, pendingChange("FR_AUTH_ACCOUNT_LOOKUP", "Physically Deleted Record for Account Lookup: Account Code: 100100 , Posting Code: FEES"), "A");
		assertNull(value("SELECT AL_ID FROM FDR.FR_ACCOUNT_LOOKUP WHERE AL_ID = ?", id));
	}
}
