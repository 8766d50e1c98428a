package uk.co.cybenex.fulcrum.fxrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.token;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The FX rate jobs over HTTP, on the seeded rates 1001 (ENT1's GBP/USD spot, 5% tolerance) and 1002
 * (USD/JPY) of 02/01/2024 (stubs/resources/standin/seed/64-fxrates.sql) and on a rate the test adds:
 * filter, view, add and change the rate, written directly with no authorisation; a change outside
 * the tolerance warns once.
 */
public class FXRateJobsTest {

	/** Job 5: the rates of a date range and currency. */
	@Test
	public void filterFXRates() throws Exception {
		Browser b = logon();
		String page = b.get("/viewFXRates.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewFXRatesByFilteredCriteria.do\"") && page.contains("Monthly average"));
		page = b.post("/viewFXRatesByFilteredCriteria.do", "dateFromStr", "01/01/2024", "dateToStr", "02/01/2024",
				"forwardDateFromStr", "01/01/2000", "forwardDateToStr", "31/12/2099", "currencyNumeratorId", "GBP");
		assertTrue(page, page.contains("id=\"fxrate-1001\"") && !page.contains("id=\"fxrate-1002\""));
	}

	/** Job 5: a new rate is written directly; the same rate again is refused. */
	@Test
	public void addFXRate() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddFXRate.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addFXRate.do\""));
		String[] rate = { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", "create", "dateStr", "03/01/2024",
				"forwardDateStr", "03/01/2024", "currencyNumeratorId", "EUR", "currencyDenominatorId", "USD", "rateTypeId", "AVERAGE",
				"partyLegalId", "ENT2", "fxRate", "1.0925" };
		page = b.post("/addFXRate.do", rate);
		assertTrue(page, page.contains("FX rate added."));
		assertEquals("1.0925/Client Static/A", value("SELECT FR_FX_RATE || '/' || FR_SI_SYS_INST_ID || '/' || FR_ACTIVE FROM FDR.FR_FX_RATE "
				+ "WHERE FR_CU_CURRENCY_NUMER_ID = 'EUR' AND FR_RTY_RATE_TYPE_ID = 'AVERAGE'"));
		rate[1] = token(b.get("/showAddFXRate.do"));
		page = b.post("/addFXRate.do", rate);
		assertTrue(page, page.contains("A record with the same rate date") && page.contains("FX rate not submitted"));
	}

	/**
	 * Job 5: a rate opened from the list is changed, once per token (the form sent again is shown again and sent from there); outside
	 * its tolerance it warns, and the same rate again does not.
	 */
	@Test
	public void editRateWithTolerance() throws Exception {
		Browser b = logon();
		String page = b.get("/viewFXRate.do?fxrateId=1001");
		assertTrue(page, page.contains("action=\"/fulcrum/updateFXRate.do\"") && page.contains("value=\"1.27\""));
		String[] change = { "org.apache.struts.taglib.html.TOKEN", token(page), "viewType", "edit", "id", "1001", "dateStr", "02/01/2024",
				"forwardDateStr", "02/01/2024", "currencyNumeratorId", "GBP", "currencyDenominatorId", "USD", "rateTypeId", "SPOT",
				"partyLegalId", "ENT1", "sourceSystem", "Client Static", "sourceSystemId", "Client Static", "active", "A", "fxRate", "1.28" };
		page = b.post("/updateFXRate.do", change);
		assertTrue(page, page.contains("FX rate changed.") && !page.contains("Warning"));
		assertEquals("1.28", value("SELECT FR_FX_RATE FROM FDR.FR_FX_RATE WHERE FR_FXRATE_ID = 1001"));

		change[change.length - 1] = "1.5";
		change[1] = token(b.post("/updateFXRate.do", change));
		assertEquals("1.28", value("SELECT FR_FX_RATE FROM FDR.FR_FX_RATE WHERE FR_FXRATE_ID = 1001"));
		page = b.post("/updateFXRate.do", change);
		assertTrue(page, page.contains("Warning: the FX rate differs from the previous rate") && page.contains("FX rate changed."));
		assertEquals("1.5", value("SELECT FR_FX_RATE FROM FDR.FR_FX_RATE WHERE FR_FXRATE_ID = 1001"));
		change[1] = token(b.get("/viewFXRate.do?fxrateId=1001"));
		page = b.post("/updateFXRate.do", change);
		assertTrue(page, page.contains("FX rate changed.") && !page.contains("Warning"));
		assertFalse(page, page.contains("delete"));
	}

	/** Job 5: with two forward rates of one date, a change outside the tolerance warns once; the same rate again does not. */
	@Test
	public void forwardRateWarnsOnce() throws Exception {
		Browser b = logon();
		String[] rate = { "org.apache.struts.taglib.html.TOKEN", "", "viewType", "create", "dateStr", "05/01/2024", "forwardDateStr", "",
				"currencyNumeratorId", "GBP", "currencyDenominatorId", "USD", "rateTypeId", "FORWARD", "partyLegalId", "ENT1", "fxRate", "1.3" };
		for (String forward : new String[] { "08/01/2024", "09/01/2024" }) {
			rate[1] = token(b.get("/showAddFXRate.do"));
			rate[7] = forward;
			assertTrue(b.post("/addFXRate.do", rate).contains("FX rate added."));
		}
		String id = value("SELECT MAX(FR_FXRATE_ID) FROM FDR.FR_FX_RATE WHERE FR_FXRATE_DATE_FWD = DATE '2024-01-09'");
		String[] change = { "org.apache.struts.taglib.html.TOKEN", token(b.get("/viewFXRate.do?fxrateId=" + id)), "viewType", "edit", "id", id,
				"dateStr", "05/01/2024", "forwardDateStr", "09/01/2024", "currencyNumeratorId", "GBP", "currencyDenominatorId", "USD",
				"rateTypeId", "FORWARD", "partyLegalId", "ENT1", "sourceSystem", "Client Static", "sourceSystemId", "Client Static",
				"active", "A", "fxRate", "2" };
		assertTrue(b.post("/updateFXRate.do", change).contains("Warning"));
		change[1] = token(b.get("/viewFXRate.do?fxrateId=" + id));
		String page = b.post("/updateFXRate.do", change);
		assertTrue(page, page.contains("FX rate changed.") && !page.contains("Warning"));
	}
}
