package uk.co.cybenex.fulcrum.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.withToken;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The GL accounts jobs as the seeded administrator runs them over HTTP, on the seeded accounts
 * 100100 and 200100 (stubs/resources/standin/seed/51-accounts.sql) and on accounts the tests add:
 * list, filter and requery; view with aliases and audit; add, edit and delete, each staged and
 * authorised; aliases; the "save changes?" prompt on going back.
 */
public class AccountJobsTest {

	/** The fields of the account page (actionType 1 new, 2 an edit). */
	static String[] account(int actionType, String code, String name) {
		// The array alternates names and values, as post and withToken expect. originalActive is
		// "A" only for an edit (actionType 2) and empty otherwise, so account(1, "300100", "")
		// gives an empty name and an empty originalActive; the first add post below uses it to
		// draw the required-field error.
		return new String[] { "actionType", String.valueOf(actionType), "accountCode", code, "name", name,
				"accountType", "B", "accountClass", "ASSET", "accountGrouping", "ASSETS", "accountAdjustmentType", "0",
				"active", "A", "originalActive", actionType == 2 ? "A" : "", "yearEndCleardown", "N", "clientText1", "text of " + name };
	}

	/** Job 1: the list from the menu, filtered, and the last search run again. */
	@Test
	public void listFilterAndRequery() throws Exception {
		Browser b = logon();
		String page = b.get("/viewAccounts.do");
		assertTrue(page, page.contains("action=\"/fulcrum/searchAccounts.do\"") && page.contains("Balance sheet account"));
		// "Cash*" with type B must list 100100 and leave out 200100; the star is sent as typed.
		page = b.post("/searchAccounts.do", "name", "Cash*", "accountType", "B");
		assertTrue(page, page.contains("id=\"account-100100\"") && !page.contains("id=\"account-200100\""));
		// The requery request carries no filter, so the same result can only come from the search
		// that the previous post left in the session.
		page = b.get("/requeryAccounts.do");
		assertTrue(page, page.contains("id=\"account-100100\"") && !page.contains("id=\"account-200100\""));
	}

	/** Job 1: one account with its aliases and audit. */
	@Test
	public void viewAccount() throws Exception {
		String page = logon().get("/viewAccount.do?selectedItems=100100");
		assertTrue(page, page.contains("value=\"Cash at bank\"") && page.contains("id=\"alias-CASHLDN\"")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Cash at bank</td>.*"));
	}

	/** Job 1: add (a missing name refused), edit and delete are staged and authorised into FR_GL_ACCOUNT. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/addAccount.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addAccountReturn.do\""));
		// The refused post's page is reused by the next withToken, so that page must carry a token
		// of its own, or token() fails with an AssertionError.
		page = b.post("/addAccountReturn.do", withToken(page, account(1, "300100", "")));
		assertTrue(page, page.contains("A required field is empty.") && page.contains("GL Account not submitted"));
		page = b.post("/addAccountReturn.do", withToken(page, account(1, "300100", "Trading income")));
		assertTrue(page, page.contains("GL account submitted for authorisation.") && page.contains("id=\"account-300100\""));
		decide(b, pendingChange("FR_AUTH_GL_ACCOUNT", "300100"), "A");
		assertEquals("Trading income/A", value("SELECT GA_ACCOUNT_NAME || '/' || GA_ACTIVE FROM FDR.FR_GL_ACCOUNT WHERE GA_ACCOUNT_CODE = '300100'"));

		page = b.get("/viewAccount.do?selectedItems=300100");
		page = b.post("/updateAccount.do", withToken(page, account(2, "300100", "Trading income renamed")));
		assertTrue(page, page.contains("GL account change submitted for authorisation."));
		// The update is found by the text "Updated Record for GL Account: 300100", whereas the add
		// was found by the code alone.
		decide(b, pendingChange("FR_AUTH_GL_ACCOUNT", "Updated Record for GL Account: 300100"), "A");
		assertEquals("Trading income renamed", value("SELECT GA_ACCOUNT_NAME FROM FDR.FR_GL_ACCOUNT WHERE GA_ACCOUNT_CODE = '300100'"));

		// The two selectedItems pairs ask for two deletions in one post. Only the one for 300100
		// is decided, so the deletion of the seeded 200100 must still be pending at the end.
		page = b.post("/deleteAccounts.do", "selectedItems", "300100", "selectedItems", "200100");
		assertTrue(page, page.contains("GL account deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_GL_ACCOUNT", "Deleted Record for GL Account: 300100"), "A");
		// After the deletion is authorised the row is still there, with GA_ACTIVE set to "I".
		assertEquals("I", value("SELECT GA_ACTIVE FROM FDR.FR_GL_ACCOUNT WHERE GA_ACCOUNT_CODE = '300100'"));
		assertTrue(pendingChange("FR_AUTH_GL_ACCOUNT", "Deleted Record for GL Account: 200100") != null);
	}

	/** Job 1: going back from a changed account asks "save changes?"; Discard stages nothing, Save stages the change. */
	@Test
	public void saveChangesOnGoingBack() throws Exception {
		Browser b = logon();
		// The search comes first, so the later back and cancel steps have a list holding 100100 to
		// show.
		b.post("/searchAccounts.do", "accountCode", "100100");
		String account = form(b.get("/viewAccount.do?selectedItems=100100"), "id=\"account\"");
		// fields(account) with no changes posts the form exactly as loaded, so no save prompt may
		// appear.
		String page = b.post("/backAccount.do", fields(account));
		assertTrue(page, page.contains("id=\"account-100100\"") && !page.contains("Save changes?"));

		page = b.post("/backAccount.do", fields(account, "name", "Cash at bank discarded"));
		assertTrue(page, page.contains("Do you want to save the changes to this Account?"));
		// Cancel is posted with its own cancelUrl and no token.
		page = b.post("/saveChangesCancel.do", "dispatch", "cancel", "cancelUrl", "/accounts.do?dispatch=requery");
		assertTrue(page, page.contains("id=\"account-100100\""));

		// The account is opened again before the second change, and the form captured earlier
		// supplies the other field values.
		b.get("/viewAccount.do?selectedItems=100100");
		b.post("/backAccount.do", fields(account, "name", "Cash at bank saved"));
		// The update answer is a page that submits the account form on load. The test does the
		// browser's part itself by posting that form's fields with its token.
		page = b.post("/saveChangesUpdate.do", "dispatch", "update", "updateUrl", "/account.do?dispatch=view");
		assertTrue(page, page.contains("onload=\"document.getElementById('account').submit()\"") && page.contains("action=\"/fulcrum/updateAccount.do\""));
		page = b.post("/updateAccount.do", withToken(page, fields(form(page, "id=\"account\""))));
		assertTrue(page, page.contains("GL account change submitted for authorisation."));
		// The staged row with status 'N' must hold the saved name, and no staged row may hold the
		// discarded one.
		assertEquals("Cash at bank saved", value("SELECT GAA_ACCOUNT_NAME FROM FDR.FR_AUTH_GL_ACCOUNT WHERE GAA_ACCOUNT_CODE = '100100' AND GAA_AUTH_STATUS = 'N'"));
		assertEquals(null, value("SELECT GAA_ACCOUNT_NAME FROM FDR.FR_AUTH_GL_ACCOUNT WHERE GAA_ACCOUNT_NAME = 'Cash at bank discarded'"));
	}

	/** Job 2: an alias added (a duplicate refused) and removed, each through authorisation. */
	@Test
	public void aliases() throws Exception {
		Browser b = logon();
		String page = b.get("/viewAccount.do?selectedItems=200100");
		// The same array is posted twice; the second post is refused as not unique while the first
		// is still pending.
		String[] alias = { "accountCode", "200100", "active", "A", "originalActive", "A", "accountAlias", "DEPNYC", "accountAliasDescription", "New York deposits" };
		page = b.post("/addAccountAlias.do", withToken(page, alias));
		assertTrue(page, page.contains("GL account alias submitted for authorisation."));
		page = b.post("/addAccountAlias.do", withToken(page, alias));
		assertTrue(page, page.contains("This value is not unique."));
		// The pending alias is found by the account code and the alias joined with a dot.
		decide(b, pendingChange("FR_AUTH_GL_ACCOUNT_ALIAS", "200100.DEPNYC"), "A");
		page = b.get("/viewAccount.do?selectedItems=200100");
		assertTrue(page, page.contains("id=\"alias-DEPNYC\""));

		page = b.post("/deleteAccountAlias.do", withToken(page, "accountCode", "200100", "active", "A", "originalActive", "A", "selectedItems", "DEPNYC"));
		assertTrue(page, page.contains("GL account alias deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_GL_ACCOUNT_ALIAS", "200100.DEPNYC"), "A");
		// As with accounts, an authorised alias deletion keeps the row and sets GL_ACTIVE to "I".
		assertEquals("I", value("SELECT GL_ACTIVE FROM FDR.FR_GL_ACCOUNT_ALIAS WHERE GL_ACCOUNT_ALIAS = 'DEPNYC'"));
	}
}
