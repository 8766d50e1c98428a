/*
 * Drives the entity schema screens through a Browser session and checks both the returned HTML and
 * the FDR tables with value queries. schema builds the add and edit form from the page last
 * fetched, so each form post must follow the get of its own page. Adds, edits, deletes and purges
 * land in FR_AUTH_ENTITY_SCHEMA and reach FR_ENTITY_SCHEMA only after decide approves the
 * pendingChange picked by its text. The last test runs without the tasks and compares the
 * GUI.T_UI_STATIC_AUTH_CTL count before and after.
 */
package uk.co.cybenex.fulcrum.entityschema;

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
 * The entity schema jobs over HTTP (licensed: the tasks are given to the logged-on user behind the
 * licence check), on the seeded schema 1 (ENT1, MAIN, IFRS, STANDARD;
 * stubs/resources/standin/seed/67-entity-schemas.sql) and on schemas the tests add: list and
 * filter, view with audit, add, edit, delete and purge staged by the pg_ui_stat_ent_schemas
 * stand-in and authorised, and the refused input.
 */
public class EntitySchemaJobsTest {

	/**
	 * Grants the view, add, update and delete tasks through grantBehindLicence, so each test but
	 * the dispatch one starts from a session holding all four.
	 */
	static Browser logonWithEntityTasks() throws Exception {
		Browser b = logon();
		grantBehindLicence(b, "task.static.data.entities.view", "task.static.data.entities.add",
				"task.static.data.entities.update", "task.static.data.entities.delete");
		return b;
	}

	/**
	 * Returns alternating names and values, the shape Browser.post takes. The Struts token is read
	 * from page, so page must be the form just fetched. originalActive is always A, so every built
	 * form describes a record that was active when opened.
	 */
	static String[] schema(String page, String viewType, String id, String entity, String ledger, String gaap,
			String postingSchema, String active) {
		return new String[] { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", viewType, "entitySchemaId", id,
				"partyLegalId", entity, "ledgerName", ledger, "gaapId", gaap, "postingSchemaId", postingSchema, "active", active,
				"originalActive", "A" };
	}

	/** Jobs 9: the list, filtered by ledger and posting schema; one schema with its audit. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logonWithEntityTasks();
		String page = b.get("/viewEntitySchemas.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewEntitySchemasByFilteredCriteria.do\"") && page.contains(">STANDARD</option>"));
		// Schema 1 (MAIN, STANDARD) is expected for STAND*, so the trailing asterisk acts as a
		// prefix match.
		page = b.post("/viewEntitySchemasByFilteredCriteria.do", "ledgerName", "MAIN", "postingSchemaId", "STAND*");
		assertTrue(page, page.contains("id=\"entitySchema-1\"") && page.contains("Example Bank London"));
		// Schema 1 is on ledger MAIN, so the IFRS filter must leave it out.
		page = b.post("/viewEntitySchemasByFilteredCriteria.do", "ledgerName", "IFRS");
		assertTrue(page, !page.contains("id=\"entitySchema-1\""));
		page = b.get("/viewEntitySchema.do?entitySchemaId=1");
		// The (?s) flag lets the dot span line breaks, so the regex needs the audit table followed
		// by ADMIN, ENT1 and MAIN in that order.
		assertTrue(page, page.contains("action=\"/fulcrum/updateEntitySchema.do\"") && page.contains("value=\"ENT1\"")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>ENT1</td>.*<td>MAIN</td>.*"));
	}

	/** Job 9: add, edit (from the list's page), delete and purge are staged and reach the live table once authorised. */
	@Test
	public void addEditDeletePurgeThroughAuthorisation() throws Exception {
		Browser b = logonWithEntityTasks();
		String page = b.get("/showAddEntitySchema.do");
		// Each add posts the token of a freshly fetched add page, which is why showAddEntitySchema
		// is fetched again before the second add.
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "ENT2", "MAIN", "USGAAP", "STANDARD", "A"));
		assertTrue(page, page.contains("Entity schema submitted for authorisation."));
		page = b.get("/showAddEntitySchema.do");
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "ENT2", "IFRS", "IFRS", "ADJUSTMENT", "A"));
		// Both staged rows are approved; pendingChange tells them apart by the text ENT2 MAIN or
		// ENT2 IFRS.
		decide(b, pendingChange("FR_AUTH_ENTITY_SCHEMA", "ENT2 MAIN"), "A");
		decide(b, pendingChange("FR_AUTH_ENTITY_SCHEMA", "ENT2 IFRS"), "A");
		// The ids exist only once approved, so they are read back from the live table by entity
		// and ledger.
		String id = value("SELECT ES_ENTITY_SCHEMA_ID FROM FDR.FR_ENTITY_SCHEMA WHERE ES_PL_GL_ENTITY = 'ENT2' AND ES_LEDGER = 'MAIN'");
		String other = value("SELECT ES_ENTITY_SCHEMA_ID FROM FDR.FR_ENTITY_SCHEMA WHERE ES_PL_GL_ENTITY = 'ENT2' AND ES_LEDGER = 'IFRS'");
		// Joining GAAP, posting schema and active flag lets one compare check all three approved
		// values.
		assertEquals("USGAAP/STANDARD/A", value("SELECT ES_FGA_GAAP || '/' || ES_PS_POSTING_SCHEMA || '/' || ES_ACTIVE "
				+ "FROM FDR.FR_ENTITY_SCHEMA WHERE ES_ENTITY_SCHEMA_ID = ?", id));

		page = b.get("/viewEntitySchema.do?entitySchemaId=" + id);
		page = b.post("/updateEntitySchema.do", schema(page, "edit", id, "ENT2", "MAIN", "UKGAAP", "LOCAL", "A"));
		assertTrue(page, page.contains("Entity schema change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENTITY_SCHEMA", "Update Record for Entity Schema: " + id), "A");
		assertEquals("UKGAAP/LOCAL", value("SELECT ES_FGA_GAAP || '/' || ES_PS_POSTING_SCHEMA FROM FDR.FR_ENTITY_SCHEMA "
				+ "WHERE ES_ENTITY_SCHEMA_ID = ?", id));

		page = b.post("/deleteEntitySchemas.do", "selectedItems", id);
		assertTrue(page, page.contains("Entity schema deletion submitted for authorisation."));
		page = b.post("/viewEntitySchemasByFilteredCriteria.do", "partyLegalId", "ENT2");
		// The row stays listed while its deletion awaits approval, followed by a pending count of
		// 1.
		assertTrue(page, page.matches("(?s).*id=\"entitySchema-" + id + "\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_ENTITY_SCHEMA", "Delete Record for Entity Schema: " + id), "A");
		assertEquals("I/D", value("SELECT ES_ACTIVE || '/' || ES_ACTION FROM FDR.FR_ENTITY_SCHEMA WHERE ES_ENTITY_SCHEMA_ID = ?", id));

		// The purge takes the IFRS schema, untouched by the edit and delete above.
		page = b.post("/purgeEntitySchema.do", "selectedItems", other);
		assertTrue(page, page.contains("Entity schema deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENTITY_SCHEMA", "Purge Record for Entity Schema: " + other), "A");
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_ENTITY_SCHEMA WHERE ES_ENTITY_SCHEMA_ID = ?", other));
	}

	/** Job 9: a stale add page is shown again; an unknown GL entity, a schema already there, or a missing ledger is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logonWithEntityTasks();
		String page = b.get("/showAddEntitySchema.do");
		// This second get issues a newer token, making the one held in page stale, so the first
		// post gets the form back with no refusal message.
		b.get("/showAddEntitySchema.do");
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "NOSUCH", "MAIN", "IFRS", "LOCAL", "A"));
		assertTrue(page, page.contains("action=\"/fulcrum/addEntitySchema.do\"") && !page.contains("not submitted"));
		// page now holds the redisplayed form and its current token, so the same unknown entity
		// reaches validation and is refused.
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "NOSUCH", "MAIN", "IFRS", "LOCAL", "A"));
		assertTrue(page, page.contains("Entity schema not submitted"));
		// ENT1, MAIN, IFRS, STANDARD repeats seeded schema 1; the message names the fields that
		// make it a duplicate.
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "ENT1", "MAIN", "IFRS", "STANDARD", "A"));
		assertTrue(page, page.contains("GL entity, Ledger, Posting schema, GAAP"));
		page = b.post("/addEntitySchema.do", schema(page, "create", "0", "ENT1", "", "IFRS", "LOCAL", "A"));
		assertTrue(page, page.contains("A required field is empty."));
		// None of the refused posts staged a row for NOSUCH or ENT1.
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_ENTITY_SCHEMA WHERE ESA_PL_GL_ENTITY IN ('NOSUCH', 'ENT1')"));
	}

	/** Without the licensed tasks, the dispatch paths of entity schemas, posting drivers and lookups are refused and stage nothing. */
	@Test
	public void dispatchPathsRefusedWithoutTasks() throws Exception {
		// Plain logon with no grantBehindLicence, so the licensed tasks are absent.
		Browser b = logon();
		String staged = value("SELECT COUNT(*) FROM GUI.T_UI_STATIC_AUTH_CTL");
		// Each path posts straight to a delete or update dispatch method of three different
		// screens, not through their own pages.
		for (String path : new String[] { "/entitySchemas.do?dispatch=deleteEntitySchema", "/entitySchema.do?dispatch=updateEntitySchema",
				"/postingDrivers.do?dispatch=deletePostingDriver", "/postingDriver.do?dispatch=updatePostingDriver",
				"/lookups.do?dispatch=deleteLookup", "/lookup.do?dispatch=updateLookup" }) {
			String page = b.post(path, "selectedItems", "1");
			// lastUrl is where the request ended after redirects; the path leads the message so a
			// failure names which one got through.
			assertTrue(path + page, b.lastUrl.endsWith("/accessNotPermitted.do") && page.contains("You are not permitted to use this function."));
		}
		// An unchanged count proves no refused post staged anything.
		assertEquals(staged, value("SELECT COUNT(*) FROM GUI.T_UI_STATIC_AUTH_CTL"));
	}
}
