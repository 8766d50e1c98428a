package uk.co.cybenex.fulcrum.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The products job as the seeded administrator runs it over HTTP (Digital Media, Products), on
 * the seeded products PRD1 and PRD2 (stubs/resources/standin/seed/61-products.sql) and a product
 * the test adds: list and filter, view, add, edit and delete, each staged for authorisation through
 * the product paths (not the instrument ones) and authorised into FR_INSTRUMENT.
 */
public class ProductJobsTest {

	private static String[] product(String id, String description) {
		return new String[] { "instrumentId", id, "originalActive", "A", "active", "A", "instrClientCode", id, "instrTypeId", "EQUITY",
				"instrDescLine1", description, "revenueRecogType", "SALE", "issueDateStr", "01/02/2024" };
	}

	/** Job 5: a product added (a taken id refused), edited and deleted through authorisation. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.post("/viewProductsByFilteredCriteria.do", "instrumentId", "PRD*");
		assertTrue(page, page.contains("id=\"product-PRD1\"") && page.contains("editProductStructure.do?instrumentId=PRD1"));
		page = b.get("/showAddProduct.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addProduct.do\""));
		page = b.post("/addProduct.do", product("PRD1", "Taken id"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Product not submitted"));
		page = b.post("/addProduct.do", product("PRDTEST1", "Test product"));
		assertTrue(page, page.contains("Product submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Insert Record for Instrument (Product): PRDTEST1"), "A");
		assertEquals("Test product/A", value("SELECT I_INSTR_DESC_LINE1 || '/' || I_ACTIVE FROM FDR.FR_INSTRUMENT WHERE I_INSTRUMENT_ID = 'PRDTEST1'"));

		page = b.get("/viewProduct.do?instrumentId=PRDTEST1");
		assertTrue(page, page.contains("action=\"/fulcrum/updateProduct.do\"") && page.contains("value=\"Test product\""));
		b.post("/updateProduct.do", product("PRDTEST1", "Test product renamed"));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Update Record for Instrument (Product): PRDTEST1"), "A");
		b.post("/deleteProduct.do", "selectedItems", "PRDTEST1");
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Delete Record for Instrument (Product): PRDTEST1"), "A");
		assertEquals("Test product renamed/I", value("SELECT I_INSTR_DESC_LINE1 || '/' || I_ACTIVE FROM FDR.FR_INSTRUMENT WHERE I_INSTRUMENT_ID = 'PRDTEST1'"));
	}
}
