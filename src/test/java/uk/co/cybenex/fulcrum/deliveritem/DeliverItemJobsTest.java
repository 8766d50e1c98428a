/*
 * Runs the deliverable item screens end to end as a logged-on user, posting forms and checking the
 * returned HTML and then the database rows. Each change is staged first and checked for its
 * message, then approved through decide with the pending change that pendingChange finds by
 * authorisation table and description. Reads and filters are checked only after that approval, so
 * the order of steps within a test matters. The item helper builds the full field set every add,
 * refresh and update form needs.
 */
package uk.co.cybenex.fulcrum.deliveritem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The deliverable items jobs as the seeded administrator runs them over HTTP (Digital Media,
 * Deliver Items), on the seeded types and items (stubs/resources/standin/seed/60-deliver-items.sql)
 * and on items the tests add: list and filter, view, add, edit with the client fields re-labelled
 * by the type, delete, and the cross references, each staged and then authorised.
 */
public class DeliverItemJobsTest {

	/**
	 * Builds alternating name/value parameters: 13 fixed pairs (26 strings), then any extra pairs
	 * in more, in order. For example item("create", "X", "TRACK", "PC-X", "clientTextValue1",
	 * "Band") gives 28 strings, with the client pair last. itemTypeOrg and itemType both take
	 * type, and both active flags are "A".
	 */
	private static String[] item(String viewType, String id, String type, String productCode, String... more) {
		String[] base = { "viewType", viewType, "itemId", id, "itemTypeOrg", type, "originalActive", "A", "active", "A", "itemType", type,
				"format", "MP3", "productCode", productCode, "shortDesc", "Test item " + id, "manufacturer", "ENT2", "costLevel", "N" };
		String[] all = new String[base.length + more.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		return all;
	}

	/** Job 2: an item added (a taken product code refused), re-typed and deleted through authorisation. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.post("/addDeliverItem.do", item("create", "DITEST1", "TRACK", "PC-SONG1"));
		// PC-SONG1 must already be taken, so the page has to show the uniqueness error and also
		// say the item was not submitted.
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Deliverable item not submitted"));
		page = b.post("/addDeliverItem.do", item("create", "DITEST1", "TRACK", "PC-DITEST1", "clientTextValue1", "Band", "clientAmountValue1", "180"));
		// indexOf equal to lastIndexOf, once contains has found the message, means "submitted for"
		// appears exactly once on the page.
		assertTrue(page, page.contains("Deliverable item submitted for authorisation.") && page.indexOf("submitted for") == page.lastIndexOf("submitted for"));
		decide(b, pendingChange("FR_AUTH_DELIVER_ITEM", "Insert new Record for Deliverable Item"), "A");
		// Filtering by TRACK and MP3 must list the new item and the seeded SONG1 but leave out
		// NOVEL1.
		page = b.post("/viewDeliverItemsByFilteredCriteria.do", "itemType", "TRACK", "format", "MP3");
		assertTrue(page, page.contains("id=\"item-DITEST1\"") && page.contains("id=\"item-SONG1\"") && !page.contains("id=\"item-NOVEL1\""));

		// A refresh with type BOOK only re-renders the form: the client field headers switch from
		// Artist to Author, and nothing is staged.
		page = b.post("/refreshDeliverItem.do", item("read", "DITEST1", "BOOK", "PC-DITEST1"));
		assertTrue(page, page.contains("<th>Author</th>") && !page.contains("<th>Artist</th>"));
		b.post("/updateDeliverItem.do", item("read", "DITEST1", "BOOK", "PC-DITEST1", "clientTextValue1", "Writer"));
		decide(b, pendingChange("FR_AUTH_DELIVER_ITEM", "Update Record for Deliverable Item: DITEST1"), "A");
		page = b.get("/viewDeliverItem.do?itemId=DITEST1");
		// The (?s) flag lets .* span newlines, so matches can test the whole page. The audit block
		// must show the old type TRACK before the new type BOOK.
		assertTrue(page, page.matches("(?s).*<th>Author</th><td><input type=\"text\" name=\"clientTextValue1\" size=\"40\" value=\"Writer\">.*")
				&& page.matches("(?s).*id=\"audit\".*<td>TRACK</td>.*<td>BOOK</td>.*"));

		b.post("/deleteDeliverItem.do", "selectedItems", "DITEST1");
		decide(b, pendingChange("FR_AUTH_DELIVER_ITEM", "DITEST1"), "A");
		// After the approved delete the row is still there, with type BOOK and active flag I.
		assertEquals("BOOK/I", value("SELECT DI_DIT_DELIVER_ITEM_TYPE_ID || '/' || DI_ACTIVE FROM FDR.FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID = 'DITEST1'"));
	}

	/** Job 3: a cross reference added (one held by another item refused), authorised, deleted and authorised. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		// Lookup MX-NOVEL1 under MUREX is already in use, so adding it to SONG1 is refused.
		String page = b.post("/deliverItemCrossRefAdd.do", "itemId", "SONG1", "active", "A", "crossRefClientCode", "MUREX", "lookupKey", "MX-NOVEL1");
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		page = b.post("/deliverItemCrossRefAdd.do", "itemId", "SONG1", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SM-SONG1");
		assertTrue(page, page.contains("Deliverable item cross reference submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_DELIVER_ITEM_LOOKUP", "SONG1"), "A");
		page = b.get("/viewDeliverItem.do?itemId=SONG1");
		// Each stored cross reference is shown as a selectable value of the form
		// LKUP|key|CC|client.
		assertTrue(page, page.contains("value=\"LKUP|SM-SONG1|CC|SUMMIT\""));

		// The delete selects the cross reference by that same composed value.
		b.post("/deliverItemCrossRefDelete.do", "itemId", "SONG1", "active", "A", "originalActive", "A", "selectedItems", "LKUP|SM-SONG1|CC|SUMMIT");
		decide(b, pendingChange("FR_AUTH_DELIVER_ITEM_LOOKUP", "SONG1"), "A");
		// Unlike the item, the lookup row is expected to be removed, so value gives null.
		assertNull(value("SELECT DIL_DI_DELIVER_ITEM_ID FROM FDR.FR_DELIVER_ITEM_LOOKUP WHERE DIL_LOOKUP_CODE = 'SM-SONG1'"));
	}
}
