package uk.co.cybenex.fulcrum.instrumentprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The instrument price jobs over HTTP, on the seeded prices of 02/01/2024
 * (stubs/resources/standin/seed/63-instruments.sql) and on prices the test adds: list by date range,
 * view, add and edit, each written to FR_INSTRUMENT_PRICE directly, and the refused input.
 */
public class InstrumentPriceJobsTest {

	/** Job 4: the prices of a date range and of one instrument, a price opened from the list. */
	@Test
	public void listAndViewPrices() throws Exception {
		Browser b = logon();
		String page = b.get("/viewInstrumentPrices.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewInstrumentPricesByFilteredCriteria.do\""));
		page = b.post("/viewInstrumentPricesByFilteredCriteria.do", "dateFromStr", "01/01/2024", "dateToStr", "02/01/2024", "instrumentId", "UK*");
		assertTrue(page, page.contains("<td>UKT2030</td>") && !page.contains("<td>UST2028</td>") && page.contains("<td>98.75</td>"));
		page = b.post("/viewInstrumentPrice.do", "selectedItems", "2024-01-02|UKT2030|1|GBP|1");
		assertTrue(page, page.contains("action=\"/fulcrum/updateCommitInstrumentPrice.do\"") && page.contains("value=\"98.5\""));
		// opened with nothing ticked: back to the prices page
		page = b.post("/viewInstrumentPrice.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewInstrumentPricesByFilteredCriteria.do\""));
	}

	/** Job 4: a new price and a changed one are written to the live table; an unknown instrument is refused. */
	@Test
	public void addAndEditPrices() throws Exception {
		Browser b = logon();
		String page = b.get("/addInstrumentPrice.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addCommitInstrumentPrice.do\""));
		String[] price = { "action", "1", "priceDateStr", "05/01/2024", "instrumentId", "UST2028", "valuationType", "2",
				"currencyId", "USD", "priceTypeId", "2", "intOrExtFlag", "I", "bidPrice", "97.1", "midPrice", "97.2", "offerPrice", "97.3" };
		page = b.post("/addCommitInstrumentPrice.do", price);
		assertTrue(page, page.contains("Instrument price added."));
		assertEquals("97.2", value("SELECT IP_MID_PRICE FROM FDR.FR_INSTRUMENT_PRICE WHERE IP_I_INSTRUMENT_ID = 'UST2028' AND IP_VT_VALUATION_TYPE_ID = 2"));

		page = b.post("/viewInstrumentPrice.do", "selectedItems", "2024-01-05|UST2028|2|USD|2");
		assertTrue(page, page.contains("value=\"97.2\""));
		page = b.post("/updateCommitInstrumentPrice.do", "action", "2", "priceDateStr", "05/01/2024", "instrumentId", "UST2028",
				"valuationType", "2", "currencyId", "USD", "priceTypeId", "2", "clientCliCode", "Client Static", "inputBy", "ADMIN",
				"intOrExtFlag", "I", "bidPrice", "97.4", "midPrice", "97.5", "offerPrice", "97.6");
		assertTrue(page, page.contains("Instrument price changed."));
		assertEquals("97.5/1", value("SELECT MAX(IP_MID_PRICE) || '/' || COUNT(*) FROM FDR.FR_INSTRUMENT_PRICE WHERE IP_I_INSTRUMENT_ID = 'UST2028' AND IP_VT_VALUATION_TYPE_ID = 2"));

		page = b.post("/addCommitInstrumentPrice.do", "action", "1", "priceDateStr", "05/01/2024", "instrumentId", "NOSUCHBOND",
				"valuationType", "1", "currencyId", "GBP", "priceTypeId", "1", "bidPrice", "x");
		assertTrue(page, page.contains("This value is not valid.") && page.contains("action=\"/fulcrum/addCommitInstrumentPrice.do\""));
	}
}
