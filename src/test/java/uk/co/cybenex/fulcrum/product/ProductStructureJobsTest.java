package uk.co.cybenex.fulcrum.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The product structure job as the seeded administrator runs it over HTTP, on the part tree of the
 * seeded product PRD1 (stubs/resources/standin/seed/61-products.sql): the tree (a hierarchical
 * query), parts added under a parent from a deliverable item and deleted with their children on
 * the page, the tree saved and authorised into the live parts and tree (AuthorisationDAO's product
 * part batch branch).
 */
public class ProductStructureJobsTest {

	/** Posts the tree form of the page as the browser would, with the values given in place. */
	private static String post(Browser b, String page, String path, String... changes) throws Exception {
		return b.post(path, fields(form(page, "name=\"productPartsStructure\""), changes));
	}

	/** Job 6: a part added under a parent and named, a part id of another product refused, the tree saved, authorised, and a part deleted. */
	@Test
	public void structureEditedSavedAndAuthorised() throws Exception {
		Browser b = logon();
		String page = b.get("/editProductStructure.do?instrumentId=PRD1");
		assertTrue(page, page.matches("(?s).*id=\"node-PP-NOVEL1\" class=\"level-1\".*id=\"node-PP-SONG1\" class=\"level-2\".*"));
		page = post(b, page, "/addProductPart.do?parentID=PP-NOVEL1", "deliverableItemId", "SONG1");
		assertTrue(page, page.contains("id=\"node-Insert Product Part ID 1\" class=\"level-2\""));
		String refused = post(b, page, "/saveProductStructure.do", "productPartItem[1].productPartId", "PP-SONG2");
		assertTrue(refused, refused.contains("the values marked are already used by other products"));
		page = post(b, page, "/saveProductStructure.do", "productPartItem[1].productPartId", "PP-STRUCT1", "productPartItem[1].productCode", "PC-STRUCT1");
		assertTrue(page, page.contains("Product structure submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PRODUCT_PART_BATCH", "Update Product Part Structure for Product: PRD1"), "A");
		assertEquals("PP-NOVEL1", value("SELECT PRST_PP_PARENT_NODE_ID FROM FDR.FR_PROD_PART_STRUCTURE WHERE PRST_PP_CHILD_NODE_ID = 'PP-STRUCT1'"));

		page = b.get("/editProductStructure.do?instrumentId=PRD1");
		page = post(b, page, "/deleteProductPart.do?parentID=PP-STRUCT1");
		assertTrue(page, !page.contains("node-PP-STRUCT1") && page.contains("node-PP-SONG1"));
		post(b, page, "/saveProductStructure.do");
		decide(b, pendingChange("FR_AUTH_PRODUCT_PART_BATCH", "Update Product Part Structure for Product: PRD1"), "A");
		assertEquals("I/A", value("SELECT PP_ACTIVE || '/' || (SELECT PP_ACTIVE FROM FDR.FR_PRODUCT_PART WHERE PP_PRODUCT_PART_ID = 'PP-SONG1') "
				+ "FROM FDR.FR_PRODUCT_PART WHERE PP_PRODUCT_PART_ID = 'PP-STRUCT1'"));
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_PROD_PART_STRUCTURE WHERE PRST_PP_CHILD_NODE_ID = 'PP-STRUCT1'"));
	}
}
