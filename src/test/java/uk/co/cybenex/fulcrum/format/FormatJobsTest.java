package uk.co.cybenex.fulcrum.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The formats job as the seeded administrator runs it over HTTP (Static Data, Formats), on the
 * seeded formats (stubs/resources/standin/seed/58-formats.sql) and on formats the test adds: list
 * and filter, view with audit, add, edit and delete, each staged and then authorised into FR_FORMAT.
 */
public class FormatJobsTest {

	/** Job 1: a format added, renamed and deleted through the authorisation screen; a taken id is refused. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.post("/addFormat.do", "viewType", "create", "formatId", "FMTT1", "formatName", "Test format");
		assertTrue(page, page.contains("Format submitted for authorisation.") && page.indexOf("submitted for") == page.lastIndexOf("submitted for"));
		page = b.post("/addFormat.do", "viewType", "create", "formatId", "FMTT1", "formatName", "Again");
		assertTrue(page, page.contains("This value is already added or pending authorisation.") && page.contains("Format not submitted"));
		decide(b, pendingChange("FR_AUTH_FORMAT", "Insert new Record for Format"), "A");
		assertEquals("Test format/A", value("SELECT FOR_FORMAT_NAME || '/' || FOR_ACTIVE FROM FDR.FR_FORMAT WHERE FOR_FORMAT_ID = 'FMTT1'"));

		b.post("/updateFormat.do", "viewType", "read", "formatId", "FMTT1", "originalActive", "A", "active", "A", "formatName", "Test format renamed");
		decide(b, pendingChange("FR_AUTH_FORMAT", "Update Record for Format: FMTT1"), "A");
		page = b.get("/viewFormat.do?formatId=FMTT1");
		assertTrue(page, page.contains("value=\"Test format renamed\"") && page.matches("(?s).*id=\"audit\".*<td>Test format</td>.*"));

		page = b.post("/deleteFormat.do", "selectedItems", "FMTT1", "formatId", "FMTT*");
		assertTrue(page, page.contains("Format deletion submitted for authorisation.") && page.contains("Pending authorisation (1)"));
		decide(b, pendingChange("FR_AUTH_FORMAT", "Delete Record for Format: FMTT1"), "A");
		page = b.post("/viewFormatsByFilteredCriteria.do", "formatId", "FMTT*", "active", "I");
		assertTrue(page, page.contains("id=\"format-FMTT1\""));
	}
}
