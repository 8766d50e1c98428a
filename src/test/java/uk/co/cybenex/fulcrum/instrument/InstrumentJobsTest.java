package uk.co.cybenex.fulcrum.instrument;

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
 * The instrument jobs as the seeded administrator runs them over HTTP, on the seeded instruments
 * UKT2030 and UST2028 (stubs/resources/standin/seed/63-instruments.sql) and on instruments the
 * tests add: list and filter (also read-only), view with audit, add, edit and delete staged and
 * authorised, the refused input, and cross references.
 */
public class InstrumentJobsTest {

	/** The fields of an instrument as its page posts them. */
	static String[] instrument(String viewType, String id, String clientCode, String description) {
		return new String[] { "viewType", viewType, "instrumentId", id, "instrClientCode", clientCode,
				"instrTypeId", "GOVBOND", "sharedFlag", "1", "instrAliasTypeClicode", "ISIN", "instrDescLine1", description,
				"currencyId", "GBP", "countryOfOriginId", "GB", "countryOfRiskId", "GB", "daycountBasisId", "1",
				"seniorityTypeId", "1", "sharePriceTypeId", "1", "exchangeId", "LSE", "issueDateStr", "01/02/2024",
				"coupon", "4.25", "couponsPerYear", "2", "convertible", "N", "active", "A", "originalActive", "A" };
	}

	/** The fields with some values replaced. */
	static String[] with(String[] fields, String... changes) {
		String[] all = fields.clone();
		for (int c = 0; c < changes.length; c += 2)
			for (int i = 0; i < all.length; i += 2)
				if (all[i].equals(changes[c]))
					all[i + 1] = changes[c + 1];
		return all;
	}

	/** Job 1: the list from the menu, filtered by client code; the read-only list offers no changes. */
	@Test
	public void listAndFilterInstruments() throws Exception {
		Browser b = logon();
		String page = b.get("/viewInstruments.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewInstrumentsByFilteredCriteria.do\"") && page.contains("Government bond"));
		page = b.post("/viewInstrumentsByFilteredCriteria.do", "instrClientCode", "UKT*");
		assertTrue(page, page.contains("id=\"instrument-UKT2030\"") && !page.contains("id=\"instrument-UST2028\"")
				&& page.contains("showAddInstrument.do"));
		page = b.get("/viewInstruments.do?readonly=true");
		page = b.post("/viewInstrumentsByFilteredCriteria.do", "readOnlyMode", "true", "instrDescLine1", "US Treasury*");
		assertTrue(page, page.contains("id=\"instrument-UST2028\"") && !page.contains("showAddInstrument.do")
				&& page.contains("readOnly=true") && !page.contains("selectedItems"));
	}

	/** Job 1: one instrument with its cross references and audit; read-only it offers no save. */
	@Test
	public void viewInstrumentWithAudit() throws Exception {
		Browser b = logon();
		String page = b.get("/viewInstrument.do?instrumentId=UKT2030");
		assertTrue(page, page.contains("value=\"UK Treasury 4% 2030\"") && page.contains("value=\"4\"")
				&& page.contains("<td>MXUKT30</td>") && page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*") && page.contains("updateInstrument.do"));
		page = b.get("/viewInstrument.do?instrumentId=UKT2030&readOnly=true");
		assertTrue(page, page.contains("UK Treasury 4% 2030") && !page.contains("type=\"submit\""));
	}

	/** Job 1: add, edit and delete are staged, and reach FR_INSTRUMENT once authorised. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddInstrument.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addInstrument.do\""));
		page = b.post("/addInstrument.do", instrument("create", "GILT2035", "NEWGILT1", "New gilt 2035"));
		assertTrue(page, page.contains("Instrument submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Insert Record for Instrument: GILT2035"), "A");
		assertEquals("NEWGILT1/New gilt 2035/0.0425/A", value("SELECT I_INSTR_CLICODE || '/' || I_INSTR_DESC_LINE1 || '/' "
				+ "|| I_COUPON || '/' || I_ACTIVE FROM FDR.FR_INSTRUMENT WHERE I_INSTRUMENT_ID = 'GILT2035'"));

		page = b.post("/updateInstrument.do", instrument("read", "GILT2035", "NEWGILT1", "New gilt 2035 renamed"));
		assertTrue(page, page.contains("Instrument change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Update Record for Instrument: GILT2035"), "A");
		assertEquals("New gilt 2035 renamed", value("SELECT I_INSTR_DESC_LINE1 FROM FDR.FR_INSTRUMENT WHERE I_INSTRUMENT_ID = 'GILT2035'"));

		page = b.post("/deleteInstruments.do", "selectedItems", "GILT2035", "instrClientCode", "NEWGILT1");
		assertTrue(page, page.contains("Instrument deletion submitted for authorisation.")
				&& page.matches("(?s).*id=\"instrument-GILT2035\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT", "Delete Record for Instrument: GILT2035"), "A");
		assertEquals("I", value("SELECT I_ACTIVE FROM FDR.FR_INSTRUMENT WHERE I_INSTRUMENT_ID = 'GILT2035'"));
	}

	/** Job 1: a taken id or client code, a bad date and a missing type are refused with their messages. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logon();
		String page = b.post("/addInstrument.do", instrument("create", "ukt2030", "UST2028", "Copy of a gilt"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("This value already exists or is pending authorisation.")
				&& page.contains("Instrument not submitted"));
		page = b.post("/addInstrument.do", with(instrument("create", "BADGILT", "BADGILT", "Bad gilt"), "issueDateStr", "31/02/2024", "instrTypeId", ""));
		assertTrue(page, page.contains("The date is not valid") && page.contains("A required field is empty."));
		assertNull(value("SELECT IA_AUTH_ID FROM FDR.FR_AUTH_INSTRUMENT WHERE IA_INSTRUMENT_ID IN ('ukt2030', 'BADGILT')"));
	}

	/** Job 2: a cross reference added and deleted through authorisation; a duplicate key is refused. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		String[] xref = { "instrumentId", "UST2028", "active", "A", "originalActive", "A", "crossRefClientCode", "SUMMIT",
				"crossRefInstrAliasTypeClicode", "CUSIP", "lookupKey", "SMUST28" };
		String page = b.post("/instrumentCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Instrument cross reference submitted for authorisation."));
		page = b.post("/instrumentCrossRefAdd.do", xref);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT_LOOKUP", "UST2028"), "A");
		assertEquals("UST2028", value("SELECT ILO_I_INSTR_ID FROM FDR.FR_INSTRUMENT_LOOKUP WHERE ILO_INSTR_LOOKUP_CODE = 'SMUST28'"));

		page = b.post("/instrumentCrossRefDelete.do", "instrumentId", "UST2028", "active", "A", "originalActive", "A",
				"selectedItems", "LOOKUP|SMUST28|CC|SUMMIT|ALIASTYPECC|CUSIP");
		assertTrue(page, page.contains("Instrument cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_INSTRUMENT_LOOKUP", "Deleted X-REF Record for Instrument Lookup: UST2028"), "A");
		assertNull(value("SELECT ILO_I_INSTR_ID FROM FDR.FR_INSTRUMENT_LOOKUP WHERE ILO_INSTR_LOOKUP_CODE = 'SMUST28'"));
	}
}
