package uk.co.cybenex.fulcrum.cashcouponevent;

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
 * The cash coupon events job as the seeded administrator runs it over HTTP, on the seeded events 1
 * and 2 of GILT2030 (stubs/resources/standin/seed/53-cash-coupon-events.sql) and on events the
 * tests add: list and filter, list by instrument, view, add (a missing instrument refused), edit
 * with the instrument's legs reloaded, delete; each change staged and authorised.
 */
public class CashCouponEventJobsTest {

	/** The fields of the event page for a new event (or, with an id, an edit of one). */
	static String[] event(String id, String instrument, String leg, String date, String amount) {
		return new String[] { "viewType", id.isEmpty() ? "create" : "read", "cashCouponEventId", id, "instrumentId", instrument,
				"instrumentLegId", leg, "cashFlowTypeId", "1", "currencyId", "GBP", "eventDateStr", date, "rate", "4.25", "amount", amount,
				"sourceInputTimeString", "" };
	}

	/** Job 5: the list from the menu, filtered by instrument and cash flow type, and one instrument's events. */
	@Test
	public void listFilterAndByInstrument() throws Exception {
		Browser b = logon();
		String page = b.get("/viewCashCouponEvents.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewCashCouponEventsByFilteredCriteria.do\"") && page.contains(">Coupon<"));
		page = b.post("/viewCashCouponEventsByFilteredCriteria.do", "instrumentId", "GILT*", "filtrCashFlowTypeId", "1", "eventDateStr", "30/06/2024");
		assertTrue(page, page.contains("id=\"event-1\"") && !page.contains("id=\"event-2\""));
		page = b.post("/viewCashCouponEventsByFilteredCriteria.do", "instrumentLegId", "x");
		assertTrue(page, page.contains("class=\"errors\">") && !page.contains("id=\"events\""));
		page = b.get("/viewCashCouponEventsByInstrument.do?selectedItems=GILT2030");
		assertTrue(page, page.contains("id=\"event-1\"") && page.contains("id=\"event-2\""));
	}

	/** Job 5: one event with its instrument's legs. */
	@Test
	public void viewEvent() throws Exception {
		String page = logon().get("/viewCashCouponEvent.do?selectedItems=2");
		assertTrue(page, page.contains("value=\"31/12/2024\"") && page.contains("<option value=\"1\" selected=\"selected\">")
				&& page.contains("<option value=\"2\">") && page.contains("action=\"/fulcrum/updateCashCouponEvent.do\""));
	}

	/** Job 5: add (a missing instrument refused), edit with the legs reloaded, delete, each authorised into FR_CASH_CPN_EVENT. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddCashCouponEvent.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addCashCouponEvent.do\""));
		page = b.post("/addCashCouponEvent.do", event("", "", "", "15/03/2025", "100"));
		assertTrue(page, page.contains("A required field is empty.") && page.contains("Cash coupon event not submitted"));
		page = b.post("/addCashCouponEvent.do", event("", "GILT2030", "2", "15/03/2025", "100"));
		assertTrue(page, page.contains("Cash coupon event submitted for authorisation."));
		String id = value("SELECT MAX(CCEA_CASHFLOW_EVENT_ID) FROM FDR.FR_AUTH_CASH_CPN_EVENT WHERE CCEA_EVENT_DATE = DATE '2025-03-15'");
		decide(b, pendingChange("FR_AUTH_CASH_CPN_EVENT", "Insert new Record for Cash Coupon Event"), "A");
		assertEquals("GILT2030/2/100", value("SELECT CCE_I_INSTRUMENT_ID || '/' || CCE_IL_INSTR_LEG_ID || '/' || CCE_AMOUNT FROM FDR.FR_CASH_CPN_EVENT WHERE CCE_CASHFLOW_EVENT_ID = ?", id));

		page = b.post("/reloadCashCouponEvent.do", event(id, "SWAP5Y", "2", "15/03/2025", "250"));
		assertTrue(page, page.contains("<select name=\"instrumentLegId\"><option value=\"\">&nbsp;</option><option value=\"1\">1</option></select>"));
		page = b.post("/updateCashCouponEvent.do", event(id, "SWAP5Y", "1", "15/03/2025", "250"));
		assertTrue(page, page.contains("Cash coupon event change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_CASH_CPN_EVENT", "Update Record for Cash Coupon Event: " + id), "A");
		assertEquals("SWAP5Y/1/250", value("SELECT CCE_I_INSTRUMENT_ID || '/' || CCE_IL_INSTR_LEG_ID || '/' || CCE_AMOUNT FROM FDR.FR_CASH_CPN_EVENT WHERE CCE_CASHFLOW_EVENT_ID = ?", id));

		page = b.post("/deleteCashCouponEvents.do", "selectedItems", id);
		assertTrue(page, page.contains("Cash coupon event deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_CASH_CPN_EVENT", "Delete Record for Cash Coupon Event: " + id), "A");
		assertNull(value("SELECT CCE_CASHFLOW_EVENT_ID FROM FDR.FR_CASH_CPN_EVENT WHERE CCE_CASHFLOW_EVENT_ID = ?", id));
	}
}
