/*
 * Drives the party business screens over HTTP as the seeded administrator and checks the database
 * with value() after each step. Each add, edit or delete only queues a change; pendingChange finds
 * it in the authorisation tables and decide approves it with "A", and only then does the database
 * hold the change. Each post to a token-checked action must carry the Struts token read from the
 * page returned just before it, so the steps in a test run in order and each uses the last page it
 * got.
 */
package uk.co.cybenex.fulcrum.partybusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.token;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * Job 5, party business, as the seeded administrator runs it over HTTP, on the seeded business
 * party ACMETRD (stubs/resources/standin/seed/72-party-business.sql) and on parties the tests add:
 * list, filter and view with cross references and audit; add, edit, delete (the list's deletion
 * checks the token its filtered list saved); cross references; each change applied through the
 * authorisation screen.
 */
public class PartyBusinessJobsTest {

	/**
	 * The Struts transaction token field; token() reads its value from a page, and a post to the
	 * add, update or list delete action without a current one is not processed.
	 */
	private static final String TOKEN = "org.apache.struts.taglib.html.TOKEN";

	/** The party business page's fields. */
	static String[] party(String token, String viewType, String id, String name, String clientCode, String legalId, String description) {
		// Returns alternating field names and values; party type 2, branch LDN and both active
		// flags A are fixed, so a test sets only the id, names, codes and description, with
		// viewType "create" for an add and "read" for an update.
		return new String[] { TOKEN, token, "viewType", viewType, "originalActive", "A", "partyBusinessId", id, "name", name,
				"clientCode", clientCode, "humanShortName", "", "description", description, "partyTypeId", "2",
				"partyLegalId", legalId, "branchId", "LDN", "globalSaId", "", "active", "A" };
	}

	/** The list from the menu (its legal entities offered), filtered; one business party with its cross reference and audit. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewPartyBusinessEntities.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewPartyBusinessEntitiesByFilteredCriteria.do\"") && page.contains("<option value=\"ACME\">"));
		// The trailing star makes the name a pattern: "Acme*" finds ACMETRD and "Nobody*" must
		// not.
		page = b.post("/viewPartyBusinessEntitiesByFilteredCriteria.do", "name", "Acme*");
		assertTrue(page, page.contains("value=\"ACMETRD\""));
		page = b.post("/viewPartyBusinessEntitiesByFilteredCriteria.do", "name", "Nobody*");
		assertTrue(page, !page.contains("value=\"ACMETRD\""));
		page = b.get("/viewPartyBusinessEntity.do?partyBusinessId=ACMETRD");
		// The (?s) flag lets the dot cross line breaks, so the name must appear somewhere after
		// the Audit heading, not just on the same line.
		assertTrue(page, page.contains("value=\"Acme trading account\"") && page.contains("MXACMETRD")
				&& page.matches("(?s).*Audit.*Acme trading account.*"));
	}

	/** A party added (a name in use, a missing legal party and a missing client code refused), edited and deleted. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddPartyBusinessEntity.do");
		// The name is the seeded ACMETRD's, so the add is refused as not unique; a refused add
		// returns the form with a fresh token, which the next post uses.
		page = b.post("/addPartyBusinessEntity.do", party(token(page), "create", "", "Acme trading account", "ACMEDUP", "ACME", ""));
		assertTrue(page, page.contains("This value is not unique."));
		// An empty legal party id, and on the next post an empty client code, each give the
		// required field message.
		page = b.post("/addPartyBusinessEntity.do", party(token(page), "create", "", "Nobody", "NOBODY", "", ""));
		assertTrue(page, page.contains("A required field is empty."));
		page = b.post("/addPartyBusinessEntity.do", party(token(page), "create", "", "Nocode", "", "INITECH", ""));
		assertTrue(page, page.contains("A required field is empty."));
		page = b.post("/addPartyBusinessEntity.do", party(token(page), "create", "", "Initech settlement", "INITSET", "INITECH", ""));
		assertTrue(page, page.contains("Party business submitted for authorisation."));
		// Until this approval the new party exists only as a pending change, so the SELECT below
		// would find nothing.
		decide(b, pendingChange("FR_AUTH_PARTY_BUSINESS", "Insert Record for Party Business: INITSET"), "A");
		assertEquals("Initech settlement/INITECH/A", value("SELECT PBU_NAME || '/' || PBU_PL_PARTY_LEGAL_ID || '/' || PBU_ACTIVE "
				+ "FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUS_CLIENT_CODE = 'INITSET'"));
		// The id is generated on insert, so it is looked up by the client code chosen above.
		String id = value("SELECT PBU_PARTY_BUSINESS_ID FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUS_CLIENT_CODE = 'INITSET'");

		page = b.get("/viewPartyBusinessEntity.do?partyBusinessId=" + id);
		page = b.post("/updatePartyBusinessEntity.do", party(token(page), "read", id, "Initech settlement", "INITSET", "INITECH", "Changed"));
		assertTrue(page, page.contains("Party business change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BUSINESS", "Update Record for Party Business: " + id), "A");
		// NVL2 gives Y once the approved update has set PBU_VALID_FROM, so the check covers both
		// the description and that date.
		assertEquals("Changed/Y", value("SELECT PBU_DESC || '/' || NVL2(PBU_VALID_FROM, 'Y', 'N') FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ?", id));

		// Posted without a token, the deletion is ignored: assertNull shows no pending change was
		// queued.
		page = b.post("/deletePartyBusinessEntities.do", "selectedItems", id);
		assertNull(pendingChange("FR_AUTH_PARTY_BUSINESS", "Delete Record for Party Business: " + id));
		// The filtered list stores the token that the following deletion posts back.
		page = b.post("/viewPartyBusinessEntitiesByFilteredCriteria.do", "name", "Initech*");
		page = b.post("/deletePartyBusinessEntities.do", TOKEN, token(page), "selectedItems", id);
		assertTrue(page, page.contains("Party business deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BUSINESS", "Delete Record for Party Business: " + id), "A");
		// An approved deletion leaves the row in place and sets it inactive, I.
		assertEquals("I", value("SELECT PBU_ACTIVE FROM FDR.FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = ?", id));
	}

	/** A cross reference added, refused a second time, authorised, deleted and authorised. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		// The same pairs are posted twice: the second add is refused because the first is still
		// pending.
		String[] xref = { "partyBusinessId", "ACMETRD", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SMACMETRD" };
		String page = b.post("/partyBusinessEntityCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Party business cross reference submitted for authorisation."));
		page = b.post("/partyBusinessEntityCrossRefAdd.do", xref);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BUSINESS_LOOKUP", "Inserted Cross Reference Record for Party Business: ACMETRD (SUMMIT SMACMETRD)"), "A");
		assertEquals("ACMETRD", value("SELECT PBL_PBU_PARTY_BUSINESS_ID FROM FDR.FR_PARTY_BUSINESS_LOOKUP WHERE PBL_LOOKUP_KEY = 'SMACMETRD'"));

		// Each selected cross reference is encoded with pipes as LOOKUP, its lookup key, CC and
		// its client code.
		page = b.post("/partyBusinessEntityCrossRefDelete.do", "partyBusinessId", "ACMETRD", "active", "A",
				"selectedItems", "LOOKUP|SMACMETRD|CC|SUMMIT");
		assertTrue(page, page.contains("Party business cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BUSINESS_LOOKUP", "Deleted Cross Reference Record for Party Business: ACMETRD (SUMMIT SMACMETRD)"), "A");
		// After the approved deletion the lookup row is gone, so value() returns null.
		assertNull(value("SELECT PBL_PBU_PARTY_BUSINESS_ID FROM FDR.FR_PARTY_BUSINESS_LOOKUP WHERE PBL_LOOKUP_KEY = 'SMACMETRD'"));
	}
}
