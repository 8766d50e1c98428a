/*
 * Drives the product part group screens over HTTP as the administrator from logon, and checks each
 * result on the returned page and in the FDR tables through value. Each change is staged by a
 * post, then approved by decide on the pending change that pendingChange finds, and only then read
 * from the live tables. The steps must keep their order: GRPT1 has to be authorised before it is
 * viewed, edited and deleted, and the cross reference added before it is deleted. The group helper
 * builds the fields that each post of the group form sends.
 */
package uk.co.cybenex.fulcrum.productpartgroup;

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
 * The product part groups jobs as the seeded administrator runs them over HTTP (Digital Media,
 * Product Part Groups), on the seeded parts and group (stubs/resources/standin/seed/61-products.sql,
 * 62-part-groups.sql) and on groups the tests add: parts added to and removed from a group on the
 * form until it is saved, the group and its parts staged and authorised (the INSERT ALL and the
 * part set updates of AuthorisationDAO), delete, and the cross references.
 */
public class ProductPartGroupJobsTest {

	/**
	 * Returns the group form as name/value pairs, with the pairs in more added after the base
	 * ones. For example, group("create", "GRPT1", "Test group", "productPartId", "PP-NOVEL1")
	 * gives 12 base entries plus 2, so 14 in all.
	 */
	private static String[] group(String viewType, String code, String name, String... more) {
		// Only the "create" view sends an empty productGroupId. Any other view type sends the code
		// as the id of the group being edited.
		String[] base = { "viewType", viewType, "productGroupId", "create".equals(viewType) ? "" : code, "originalActive", "A", "active", "A",
				"productGroupCode", code, "productGroupName", name };
		String[] all = new String[base.length + more.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		return all;
	}

	/** Job 7: a group built part by part and saved, its parts changed, then deleted, each authorised. */
	@Test
	public void groupAndItsPartsThroughAuthorisation() throws Exception {
		Browser b = logon();
		b.get("/viewProductPartGroups.do");
		b.get("/showAddProductPartGroup.do");
		// Each post names a single part, yet the page after the next post lists both parts. The
		// test therefore relies on the parts added earlier being held between requests until the
		// group is saved.
		b.post("/addProductPartToGroup.do", group("create", "GRPT1", "Test group", "productPartId", "PP-NOVEL1"));
		String page = b.post("/addProductPartToGroup.do", group("create", "GRPT1", "Test group", "productPartId", "PP-SONG2"));
		assertTrue(page, page.contains("id=\"part-PP-NOVEL1\"") && page.contains("id=\"part-PP-SONG2\""));
		// Adding PP-SONG2 a second time must be refused with the duplicate message rather than
		// listed twice.
		page = b.post("/addProductPartToGroup.do", group("create", "GRPT1", "Test group", "productPartId", "PP-SONG2"));
		assertTrue(page, page.contains("Product part id: this") && page.contains("already in the list."));
		page = b.post("/addProductPartGroup.do", group("create", "GRPT1", "Test group"));
		// Comparing indexOf with lastIndexOf checks that "submitted for" appears only once on the
		// page, so a single submission message is shown.
		assertTrue(page, page.contains("Product part group submitted for authorisation.") && page.indexOf("submitted for") == page.lastIndexOf("submitted for"));
		// The lower-case code grpt1 is refused while GRPT1 is still pending. This shows the
		// uniqueness check ignores case and counts changes that are not yet authorised.
		page = b.post("/addProductPartGroup.do", group("create", "grpt1", "Same code"));
		assertTrue(page, page.contains("This value already exists or is pending authorisation."));
		decide(b, pendingChange("FR_AUTH_PRODUCT_PART_GROUP", "Inserted Record For Product Part Group: GRPT1"), "A");
		// Joins the name, the active flag and the count of active part set rows. "Test group/A/2"
		// means the group is live with the two parts added on the form.
		assertEquals("Test group/A/2", value("SELECT PPG_PRODUCT_PART_GROUP_NAME || '/' || PPG_ACTIVE || '/' || (SELECT COUNT(*) FROM FDR.FR_PRODUCT_PART_SET "
				+ "WHERE PPS_PPG_PRODUCT_PART_GROUP_ID = 'GRPT1' AND PPS_ACTIVE = 'A') FROM FDR.FR_PRODUCT_PART_GROUP WHERE PPG_PRODUCT_PART_GROUP_ID = 'GRPT1'"));

		b.get("/viewProductPartGroups.do");
		b.get("/viewProductPartGroup.do?productGroupId=GRPT1");
		// The "read" view sends GRPT1 as the id. The new name in this post is only checked after
		// the update at the next step is authorised.
		page = b.post("/deleteProductPartFromGroup.do", group("read", "GRPT1", "Test group renamed", "selectedProductParts", "PP-NOVEL1"));
		assertTrue(page, !page.contains("id=\"part-PP-NOVEL1\"") && page.contains("id=\"part-PP-SONG2\""));
		b.post("/updateProductPartGroup.do", group("read", "GRPT1", "Test group renamed"));
		decide(b, pendingChange("FR_AUTH_PRODUCT_PART_GROUP", "Updated Record For Product Part Group: GRPT1"), "A");
		assertEquals("Test group renamed", value("SELECT PPG_PRODUCT_PART_GROUP_NAME FROM FDR.FR_PRODUCT_PART_GROUP WHERE PPG_PRODUCT_PART_GROUP_ID = 'GRPT1'"));
		// LISTAGG orders the rows by part id. The removed part stays as a row marked I, and the
		// part kept stays A.
		assertEquals("PP-NOVEL1:I PP-SONG2:A", value("SELECT LISTAGG(PPS_PP_PRODUCT_PART_ID || ':' || PPS_ACTIVE, ' ') WITHIN GROUP (ORDER BY PPS_PP_PRODUCT_PART_ID) "
				+ "FROM FDR.FR_PRODUCT_PART_SET WHERE PPS_PPG_PRODUCT_PART_GROUP_ID = 'GRPT1'"));

		// Deleting the group and authorising the delete leaves its row in place, marked inactive
		// with I, as the next check shows.
		b.post("/deleteProductPartGroup.do", "selectedItems", "GRPT1");
		decide(b, pendingChange("FR_AUTH_PRODUCT_PART_GROUP", "Delete Record for Product Part Group: GRPT1"), "A");
		assertEquals("I", value("SELECT PPG_ACTIVE FROM FDR.FR_PRODUCT_PART_GROUP WHERE PPG_PRODUCT_PART_GROUP_ID = 'GRPT1'"));
	}

	/** Job 8: a cross reference added (one held by another group refused), authorised, deleted and authorised. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		b.get("/viewProductPartGroups.do");
		// Adds a cross reference to the seeded group BUNDLE1. The identical post that follows is
		// refused while this one is still pending.
		String page = b.post("/productPartGroupCrossRefAdd.do", "productGroupId", "BUNDLE1", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SM-BUNDLE1");
		assertTrue(page, page.contains("Product part group cross reference submitted for authorisation."));
		page = b.post("/productPartGroupCrossRefAdd.do", "productGroupId", "BUNDLE1", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SM-BUNDLE1");
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_PROD_PART_GROUP_LOOKUP", "Inserted X-REF Record for Product Part Group: BUNDLE1"), "A");
		assertEquals("BUNDLE1", value("SELECT PPGL_PPG_PROD_PART_GROUP_ID FROM FDR.FR_PRODUCT_PART_GROUP_LOOKUP WHERE PPGL_LOOKUP_KEY = 'SM-BUNDLE1'"));

		// The selected item packs the lookup key and the client code into one pipe-separated
		// value.
		page = b.post("/productPartGroupCrossRefDelete.do", "productGroupId", "BUNDLE1", "active", "A", "originalActive", "A", "selectedItems", "LKUP|SM-BUNDLE1|CC|SUMMIT");
		assertTrue(page, page.contains("Product part group cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PROD_PART_GROUP_LOOKUP", "Deleted X-REF Record for Product Part Group Lookup: BUNDLE1"), "A");
		// After the delete is authorised, the lookup row is gone, so value finds nothing and
		// returns null.
		assertNull(value("SELECT PPGL_PPG_PROD_PART_GROUP_ID FROM FDR.FR_PRODUCT_PART_GROUP_LOOKUP WHERE PPGL_LOOKUP_KEY = 'SM-BUNDLE1'"));
	}
}
