package uk.co.cybenex.fulcrum.hierarchytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.token;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The hierarchy type jobs over HTTP, on the seeded types 10 (LEGAL) and 11 (BOOKING)
 * (stubs/resources/standin/seed/66-hierarchies.sql) and on types the tests add: list and filter,
 * view with audit, add, edit, delete and purge staged by the PG_UI_STAT_HIERARCHYTYPES stand-in
 * and authorised, and the refused input.
 */
public class HierarchyTypeJobsTest {

	static String[] type(String page, String viewType, String id, String name, String code) {
		return new String[] { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", viewType, "id", id, "name", name,
				"code", code, "hierarchyClass", "PARTY_LEGAL", "activeFlag", "A", "originalActive", "A" };
	}

	/** The id the authorisation gave the type of this client code. */
	static String idOf(String code) throws Exception {
		return value("SELECT OHT_ORG_HIER_TYPE_ID FROM FDR.FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_CLIENT_CODE = ?", code);
	}

	/** Job 7: the list from the menu, filtered by class; one type with its audit. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewHierarchyTypes.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewHierarchyTypesByFilteredCriteria.do\""));
		page = b.post("/viewHierarchyTypesByFilteredCriteria.do", "hierarchyClass", "IPE_BOOK");
		assertTrue(page, page.contains("id=\"hierarchyType-BOOKING\"") && !page.contains("id=\"hierarchyType-LEGAL\"")
				&& !page.contains("id=\"hierarchyType-NONE\""));
		page = b.get("/viewHierarchyType.do?id=10");
		assertTrue(page, page.contains("value=\"Legal entities\"") && page.contains("action=\"/fulcrum/updateHierarchyType.do\"")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Legal entities</td>.*"));
	}

	/** Job 7: add, edit (from the list's page), delete and purge are staged and reach the live table once authorised. */
	@Test
	public void addEditDeletePurgeThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddHierarchyType.do");
		page = b.post("/addHierarchyType.do", type(page, "create", "", "Regions", "REGIONS"));
		assertTrue(page, page.contains("Hierarchy type submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ORG_HIERARCHY_TYPE", "Regions"), "A");
		String id = idOf("REGIONS");
		assertEquals("Regions/PARTY_LEGAL/A", value("SELECT OHT_ORG_HIER_TYPE_NAME || '/' || OHT_ORG_HIER_CLASS || '/' || OHT_ACTIVE "
				+ "FROM FDR.FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_ID = ?", id));

		page = b.get("/viewHierarchyType.do?id=" + id);
		page = b.post("/updateHierarchyType.do", type(page, "edit", id, "Regions renamed", "REGIONS"));
		assertTrue(page, page.contains("Hierarchy type change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ORG_HIERARCHY_TYPE", "Update Record for Hierarchy Type: " + id), "A");
		assertEquals("Regions renamed", value("SELECT OHT_ORG_HIER_TYPE_NAME FROM FDR.FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_ID = ?", id));

		page = b.post("/deleteHierarchyTypes.do", "selectedItems", id);
		assertTrue(page, page.contains("Hierarchy type deletion submitted for authorisation."));
		page = b.post("/viewHierarchyTypesByFilteredCriteria.do", "code", "REGIONS");
		assertTrue(page, page.matches("(?s).*id=\"hierarchyType-REGIONS\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_ORG_HIERARCHY_TYPE", "Delete Record for Hierarchy Type: " + id), "A");
		assertEquals("I", value("SELECT OHT_ACTIVE FROM FDR.FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_ID = ?", id));

		page = b.post("/purgeHierarchyType.do", "selectedItems", "11");
		assertTrue(page, page.contains("Hierarchy type deletion submitted for authorisation."));
		assertEquals("D", value("SELECT OHTA_INS_UPD_DEL_FLAG FROM FDR.FR_AUTH_ORG_HIERARCHY_TYPE WHERE OHTA_ORG_HIER_TYPE_ID = 11"));
		decide(b, pendingChange("FR_AUTH_ORG_HIERARCHY_TYPE", "Delete Record for Hierarchy Type: 11"), "F");
	}

	/** Job 7: a stale add page is shown again; a taken name or client code, or a missing name (also on an edit), is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddHierarchyType.do");
		b.get("/showAddHierarchyType.do");
		page = b.post("/addHierarchyType.do", type(page, "create", "", "Legal entities", "LEGAL2"));
		assertTrue(page, page.contains("action=\"/fulcrum/addHierarchyType.do\"") && !page.contains("not submitted"));
		page = b.post("/addHierarchyType.do", type(page, "create", "", "Legal entities", "LEGAL2"));
		assertTrue(page, page.contains("This value must be unique.") && page.contains("Hierarchy type not submitted"));
		page = b.post("/addHierarchyType.do", type(page, "create", "", "Legal entities 2", "LEGAL"));
		assertTrue(page, page.contains("This value is not unique."));
		page = b.post("/addHierarchyType.do", type(page, "create", "", "", "NONAME"));
		assertTrue(page, page.contains("A required field is empty."));
		page = b.post("/updateHierarchyType.do", type(b.get("/viewHierarchyType.do?id=1"), "edit", "1", "", "NONE"));
		assertTrue(page, page.contains("A required field is empty.") && page.contains("Hierarchy type change not submitted"));
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_ORG_HIERARCHY_TYPE WHERE OHTA_ORG_HIER_CLIENT_CODE IN ('LEGAL2', 'LEGAL', 'NONAME')"));
	}
}
