package uk.co.cybenex.fulcrum.ipe;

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
 * The internal processing entity jobs over HTTP, on the seeded entities IPE1 and IPE2
 * (stubs/resources/standin/seed/31-books.sql and 65-ipes.sql) and on entities the tests add: list
 * and filter, view with audit, add, edit and delete staged by the pg_ui_stat_int_proc_entities
 * stand-in and authorised, the refused input, and cross references.
 */
public class IpeJobsTest {

	static String[] entity(String page, String viewType, String id, String name, String clientCode) {
		return new String[] { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", viewType, "ipeId", id,
				"reportName", name, "entityCC", clientCode, "entityTypeId", "2", "baseCurrencyId", "EUR", "partyLegalId", "ENT1",
				"ledgerId", "IFRS", "active", "A", "originalActive", "A" };
	}

	/** Job 6: the list from the menu, filtered by client code. */
	@Test
	public void listAndFilterIpes() throws Exception {
		Browser b = logon();
		String page = b.get("/viewIpes.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewIpesByFilteredCriteria.do\"") && page.contains("Treasury"));
		page = b.post("/viewIpesByFilteredCriteria.do", "entityCC", "LDN*");
		assertTrue(page, page.contains("id=\"ipe-IPE1\"") && !page.contains("id=\"ipe-IPE2\"") && page.contains("Example Bank London"));
	}

	/** Job 6: one entity with its cross references and audit. */
	@Test
	public void viewIpeWithAudit() throws Exception {
		String page = logon().get("/viewIpe.do?ipeId=IPE1");
		assertTrue(page, page.contains("value=\"London trading\"") && page.contains("<td>MXLDN</td>")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>London trading</td>.*<td>LDNTRD</td>.*"));
	}

	/** Job 6: add, edit (from the list's page) and delete are staged and reach the live table once authorised. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddIpe.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addIpe.do\""));
		page = b.post("/addIpe.do", entity(page, "create", "IPEZRH", "Zurich desk", "ZRHTRD"));
		assertTrue(page, page.contains("Internal processing entity submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INT_ENTITY", "Insert Record for Internal Processing Entity: IPEZRH"), "A");
		assertEquals("Zurich desk/ZRHTRD/2/EUR/A", value("SELECT IPE_ENTITY_REPORT_NAME || '/' || IPE_ENTITY_CLIENT_CODE || '/' "
				+ "|| IPE_IPET_ENTITY_TYPE_ID || '/' || IPE_CU_BASE_CURRENCY_ID || '/' || IPE_ACTIVE FROM FDR.FR_INTERNAL_PROC_ENTITY "
				+ "WHERE IPE_INTERNAL_ENTITY_ID = 'IPEZRH'"));

		page = b.get("/viewIpe.do?ipeId=IPEZRH");
		page = b.post("/updateIpe.do", entity(page, "edit", "IPEZRH", "Zurich desk renamed", "ZRHTRD"));
		assertTrue(page, page.contains("Internal processing entity change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INT_ENTITY", "Update Record for Internal Processing Entity: IPEZRH"), "A");
		assertEquals("Zurich desk renamed", value("SELECT IPE_ENTITY_REPORT_NAME FROM FDR.FR_INTERNAL_PROC_ENTITY WHERE IPE_INTERNAL_ENTITY_ID = 'IPEZRH'"));

		page = b.post("/deleteIpes.do", "selectedItems", "IPEZRH");
		assertTrue(page, page.contains("Internal processing entity deletion submitted for authorisation."));
		page = b.post("/viewIpesByFilteredCriteria.do", "ipeId", "IPEZRH");
		assertTrue(page, page.matches("(?s).*id=\"ipe-IPEZRH\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_INT_ENTITY", "Delete Record for Internal Processing Entity: IPEZRH"), "A");
		assertEquals("I", value("SELECT IPE_ACTIVE FROM FDR.FR_INTERNAL_PROC_ENTITY WHERE IPE_INTERNAL_ENTITY_ID = 'IPEZRH'"));
	}

	/** Job 6: an edit posted twice from the same page is staged once. */
	@Test
	public void editPostedTwiceIsStagedOnce() throws Exception {
		Browser b = logon();
		String[] edit = entity(b.get("/viewIpe.do?ipeId=IPE2"), "edit", "IPE2", "New York desk", "NYTRD");
		assertTrue(b.post("/updateIpe.do", edit).contains("Internal processing entity change submitted for authorisation."));
		b.post("/updateIpe.do", edit);
		assertEquals("1", value("SELECT COUNT(*) FROM FDR.FR_AUTH_INT_ENTITY WHERE IPEA_INTERNAL_ENTITY_ID = 'IPE2'"));
	}

	/** Job 6: a stale add page is shown again; a taken id or client code, or a missing entity type, is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddIpe.do");
		b.get("/showAddIpe.do");
		page = b.post("/addIpe.do", entity(page, "create", "IPE2", "Second New York", "NEWCC"));
		assertTrue(page, page.contains("action=\"/fulcrum/addIpe.do\"") && !page.contains("not submitted"));
		page = b.post("/addIpe.do", entity(page, "create", "IPE2", "Second New York", "NEWCC"));
		assertTrue(page, page.contains("This value must be unique.") && page.contains("Internal processing entity not submitted"));
		page = b.post("/addIpe.do", entity(page, "create", "IPEPAR", "Paris desk", "nytrd"));
		assertTrue(page, page.contains("This value already exists or is pending authorisation."));
		String[] noType = entity(page, "create", "IPEMAD", "Madrid desk", "MADTRD");
		noType[11] = "";
		page = b.post("/addIpe.do", noType);
		assertTrue(page, page.contains("A required field is empty."));
		assertNull(value("SELECT IPEA_AUTH_ID FROM FDR.FR_AUTH_INT_ENTITY WHERE IPEA_INTERNAL_ENTITY_ID IN ('IPEPAR', 'IPEMAD')"));
	}

	/** Job 6: a cross reference added and deleted through authorisation; a duplicate key is refused. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		String[] xref = { "ipeId", "IPE2", "active", "A", "originalActive", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SMNY" };
		String page = b.post("/ipeCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Internal processing entity cross reference submitted for authorisation."));
		page = b.post("/ipeCrossRefAdd.do", xref);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_INT_ENTITY_LOOKUP", "SUMMIT SMNY"), "A");
		assertEquals("IPE2", value("SELECT IPEL_IPE_INTERNAL_ENTITY_ID FROM FDR.FR_INT_PROC_ENTITY_LOOKUP WHERE IPEL_LOOKUP_KEY = 'SMNY'"));

		page = b.post("/ipeCrossRefDelete.do", "ipeId", "IPE2", "active", "A", "originalActive", "A", "selectedItems", "LOOKUP|SMNY|CC|SUMMIT");
		assertTrue(page, page.contains("Internal processing entity cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INT_ENTITY_LOOKUP", "SUMMIT SMNY"), "A");
		assertNull(value("SELECT IPEL_IPE_INTERNAL_ENTITY_ID FROM FDR.FR_INT_PROC_ENTITY_LOOKUP WHERE IPEL_LOOKUP_KEY = 'SMNY'"));
	}
}
