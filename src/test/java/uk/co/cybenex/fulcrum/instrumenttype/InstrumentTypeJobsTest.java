/*
 * Drives the instrument type screens through a logged-on session and checks both the returned HTML
 * and the database. Changes are staged in FR_AUTH_INSTR_TYPE or FR_AUTH_INSTR_TYPE_LOOKUP, then
 * approved by decide on the change that pendingChange finds; only after that is the live row read
 * back. Each test opens its own session with logon, and the ids it adds (SWAPIT, SMEQ) appear in
 * no other test here.
 */
package uk.co.cybenex.fulcrum.instrumenttype;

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
 * The instrument type jobs over HTTP, on the seeded types GOVBOND and EQUITY
 * (stubs/resources/standin/seed/63-instruments.sql) and on types the tests add: list and filter,
 * view with audit, add, edit and delete staged by the pg_ui_stat_instr_type stand-in and authorised,
 * the refused input, and cross references.
 */
public class InstrumentTypeJobsTest {

	/**
	 * Builds alternating name/value pairs in posted order: viewType "create" for an add, "read"
	 * for an update. Two values are derived: for client code SWAPIT, ledgerCode is "LSWAPIT"; for
	 * name "No price", clientText1 is "text of No price".
	 */
	static String[] type(String viewType, String id, String name, String clientCode) {
		return new String[] { "viewType", viewType, "instrumentTypeId", id, "instrumentTypeName", name,
				"instrumentTypeClientCode", clientCode, "instrumentTypeClassBean.instrumentTypeClassId", "DERIV",
				"instrumentTypePriceTypeBean.priceTypeId", "2", "instrumentTypePatternBean.patternId", "2",
				"complexityTypeId", "3", "ledgerCode", "L" + clientCode, "onBalInd", "N", "validToReportFlag", "Y",
				"active", "A", "originalActive", "A", "clientText1", "text of " + name };
	}

	/** Job 3: the list from the menu, filtered by name and by class. */
	@Test
	public void listAndFilterInstrumentTypes() throws Exception {
		Browser b = logon();
		String page = b.get("/viewInstrumentTypes.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewInstrumentTypesByFilteredCriteria.do\"") && page.contains("2 - DIRTY"));
		// A trailing * acts as a wildcard: "Gov*" matches GOVBOND's name "Government bond" but not
		// EQUITY.
		page = b.post("/viewInstrumentTypesByFilteredCriteria.do", "instrumentTypeName", "Gov*");
		assertTrue(page, page.contains("id=\"instrumentType-GOVBOND\"") && !page.contains("id=\"instrumentType-EQUITY\""));
		// The class filter is posted under the nested bean path, as the form names it; EQ keeps
		// EQUITY and drops GOVBOND.
		page = b.post("/viewInstrumentTypesByFilteredCriteria.do", "instrumentTypeClassBean.instrumentTypeClassId", "EQ");
		assertTrue(page, page.contains("id=\"instrumentType-EQUITY\"") && !page.contains("id=\"instrumentType-GOVBOND\""));
	}

	/** Job 3: one type with its cross references and audit. */
	@Test
	public void viewInstrumentTypeWithAudit() throws Exception {
		String page = logon().get("/viewInstrumentType.do?instrumentTypeId=GOVBOND");
		// (?s) lets .* span newlines, so the audit table must hold ADMIN and then the type name,
		// in that order, after id="audit".
		assertTrue(page, page.contains("value=\"Government bond\"") && page.contains("<td>MXGOV</td>")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Government bond</td>.*"));
	}

	/** Job 3: add, edit and delete are staged by the routines and reach FR_INSTRUMENT_TYPE once authorised. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddInstrumentType.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addInstrumentType.do\""));
		page = b.post("/addInstrumentType.do", type("create", "SWAPIT", "Interest rate swap", "SWAPIT"));
		assertTrue(page, page.contains("Instrument type submitted for authorisation."));
		assertEquals("I/U", value("SELECT ITA_INS_UPD_DEL_FLAG || '/' || ITA_AUTH_STATUS FROM FDR.FR_AUTH_INSTR_TYPE WHERE ITA_INSTR_TYPE_ID = 'SWAPIT'"));
		decide(b, pendingChange("FR_AUTH_INSTR_TYPE", "Insert Record for Instrument Type: SWAPIT"), "A");
		// Shows that the posted class DERIV and pattern 2 reached the live row, which is active.
		assertEquals("Interest rate swap/DERIV/2/A", value("SELECT IT_INSTR_TYPE_NAME || '/' || IT_ITC_INSTR_TYPE_CLASS_ID || '/' "
				+ "|| IT_IP_PATTERN_ID || '/' || IT_ACTIVE FROM FDR.FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID = 'SWAPIT'"));

		// The update reuses type with viewType "read", the same id and a changed name.
		page = b.post("/updateInstrumentType.do", type("read", "SWAPIT", "Interest rate swap renamed", "SWAPIT"));
		assertTrue(page, page.contains("Instrument type change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTR_TYPE", "Update Record for Instrument Type: SWAPIT"), "A");
		assertEquals("Interest rate swap renamed", value("SELECT IT_INSTR_TYPE_NAME FROM FDR.FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID = 'SWAPIT'"));

		page = b.post("/deleteInstrumentTypes.do", "selectedItems", "SWAPIT");
		assertTrue(page, page.contains("Instrument type deletion submitted for authorisation."));
		// After a staged delete the row stays listed, marked with one pending change.
		page = b.post("/viewInstrumentTypesByFilteredCriteria.do", "instrumentTypeId", "SWAPIT");
		assertTrue(page, page.matches("(?s).*id=\"instrumentType-SWAPIT\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_INSTR_TYPE", "Delete Record for Instrument Type: SWAPIT"), "A");
		// An approved delete keeps the row and marks it inactive with "I".
		assertEquals("I", value("SELECT IT_ACTIVE FROM FDR.FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID = 'SWAPIT'"));
	}

	/** Job 3: a taken id or client code, or a missing name or default price type, is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logon();
		// Lower-case "govbond" is still reported as not unique, and client code EQUITY belongs to
		// a seeded type, so both messages appear in one response.
		String page = b.post("/addInstrumentType.do", type("create", "govbond", "Another bond", "EQUITY"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("This value already exists or is pending authorisation.")
				&& page.contains("Instrument type not submitted"));
		page = b.post("/addInstrumentType.do", type("create", "NONAME", "", "NONAME"));
		assertTrue(page, page.contains("A required field is empty."));
		String[] noPrice = type("create", "NOPRICE", "No price", "NOPRICE");
		// Index 11 is the value of instrumentTypePriceTypeBean.priceTypeId; blanking it leaves the
		// default price type missing.
		noPrice[11] = "";
		page = b.post("/addInstrumentType.do", noPrice);
		assertTrue(page, page.contains("A required field is empty.") && page.contains("Instrument type not submitted"));
		// None of the three refused adds may leave a staged row.
		assertNull(value("SELECT ITA_AUTH_ID FROM FDR.FR_AUTH_INSTR_TYPE WHERE ITA_INSTR_TYPE_ID IN ('govbond', 'NONAME', 'NOPRICE')"));
	}

	/** Job 3: a cross reference added and deleted through authorisation; a duplicate key is refused. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		String[] xref = { "instrumentTypeId", "EQUITY", "active", "A", "originalActive", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SMEQ" };
		String page = b.post("/instrumentTypeCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Instrument type cross reference submitted for authorisation."));
		// The same fields posted again hit the duplicate check while the first add is still
		// pending.
		page = b.post("/instrumentTypeCrossRefAdd.do", xref);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		// The pending lookup change is found by its client code and key, "SUMMIT SMEQ".
		decide(b, pendingChange("FR_AUTH_INSTR_TYPE_LOOKUP", "SUMMIT SMEQ"), "A");
		assertEquals("EQUITY", value("SELECT ITL_IT_INSTR_TYPE_ID FROM FDR.FR_INSTR_TYPE_LOOKUP WHERE ITL_LOOKUP_KEY = 'SMEQ'"));

		// A selected cross reference is encoded as LOOKUP|key|CC|client code.
		page = b.post("/instrumentTypeCrossRefDelete.do", "instrumentTypeId", "EQUITY", "active", "A", "originalActive", "A",
				"selectedItems", "LOOKUP|SMEQ|CC|SUMMIT");
		assertTrue(page, page.contains("Instrument type cross reference deletion submitted for authorisation."));
		// The deletion carries the same description as the add, whose change was already decided
		// above.
		decide(b, pendingChange("FR_AUTH_INSTR_TYPE_LOOKUP", "SUMMIT SMEQ"), "A");
		// Unlike the type delete, an approved cross reference delete removes the lookup row
		// entirely.
		assertNull(value("SELECT ITL_IT_INSTR_TYPE_ID FROM FDR.FR_INSTR_TYPE_LOOKUP WHERE ITL_LOOKUP_KEY = 'SMEQ'"));
	}
}
