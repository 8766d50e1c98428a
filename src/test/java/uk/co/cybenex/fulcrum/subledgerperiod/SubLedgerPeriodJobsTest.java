package uk.co.cybenex.fulcrum.subledgerperiod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.withToken;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The sub-ledger periods jobs as the seeded administrator runs them over HTTP, on the seeded
 * periods 2023/12 (closed) and 2024/1 (open) of ENT1 and ENT2
 * (stubs/resources/standin/seed/55-sub-ledger-periods.sql): the list and its filter, a period with
 * its history, new periods month by month and one at a time (a period already there refused), and
 * opening and closing a period. Changes reach SLR.SLR_ENTITY_PERIODS at once.
 */
public class SubLedgerPeriodJobsTest {

	/** Job 7: the list from the menu, filtered by entity and status, and a period viewed with its history. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewSubLedgerPeriods.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewSubLedgerPeriodsByFilteredCriteria.do\"") && !page.contains("id=\"periods\""));
		page = b.post("/viewSubLedgerPeriodsByFilteredCriteria.do", "entity", "");
		assertTrue(page, page.contains("id=\"period-ENT1-2024-1\"") && page.contains("id=\"period-ENT2-2023-12\""));
		page = b.post("/viewSubLedgerPeriodsByFilteredCriteria.do", "entity", "ENT2", "openCloseStatus", "C");
		assertTrue(page, page.contains("id=\"period-ENT2-2023-12\"") && !page.contains("id=\"period-ENT2-2024-1\"")
				&& !page.contains("id=\"period-ENT1-"));
		page = b.get("/viewSubLedgerPeriod.do?subLedgerEntity=ENT2&subLedgerBusYear=2023&subLedgerBusPeriod=12&subLedgerStatus=C");
		assertTrue(page, page.contains("<td>31/12/2023</td>") && page.contains("<td>29/12/2023</td>") && page.contains("id=\"audit\"")
				&& page.contains("<td>ADMIN</td>"));
	}

	/** Job 7: months added for ENT2 from the next month on, with its entity days from its calendar. */
	@Test
	public void addMonthlyPeriods() throws Exception {
		Browser b = logon();
		b.post("/viewSubLedgerPeriodsByFilteredCriteria.do", "entity", "ENT2");
		String page = b.post("/showAddSubLedgerPeriod.do", "entity", "ENT2", "periodDuration", "M");
		assertTrue(page, page.contains("name=\"calPeriodStartStr\" size=\"10\" value=\"02/2024\"") && page.contains("<option value=\"NEWYORK\""));
		page = b.post("/addSubLedgerPeriod.do", withToken(page, "entity", "ENT2", "periodDuration", "M", "calPeriodStartStr", "02/2024",
				"calPeriodEndStr", "04/2024", "calendarName", "NEWYORK"));
		assertTrue(page, page.contains("Sub Ledger Period added.") && page.contains("id=\"period-ENT2-2024-4\""));
		assertEquals("2024-02-01/2024-02-29/O/1", value("SELECT TO_CHAR(EP_CAL_PERIOD_START, 'YYYY-MM-DD') || '/' || TO_CHAR(EP_CAL_PERIOD_END, 'YYYY-MM-DD') || '/' || EP_STATUS || '/' || EP_PERIOD_TYPE "
				+ "FROM SLR.SLR_ENTITY_PERIODS WHERE EP_ENTITY = 'ENT2' AND EP_BUS_YEAR = 2024 AND EP_BUS_PERIOD = 2"));
		assertEquals("O/0", value("SELECT MAX(ED_STATUS) || '/' || (SELECT COUNT(*) FROM SLR.SLR_ENTITY_DAYS WHERE ED_ENTITY_SET = 'STANDARD' "
				+ "AND ED_DATE = DATE '2024-03-16') FROM SLR.SLR_ENTITY_DAYS WHERE ED_ENTITY_SET = 'STANDARD' AND ED_DATE = DATE '2024-03-15'"));
	}

	/**
	 * Job 7: one period of its own dates for ENT1 (a stale add page shown again); the same period again is refused; a bad
	 * period number is refused.
	 */
	@Test
	public void addSinglePeriodAndDuplicate() throws Exception {
		Browser b = logon();
		String[] period = { "entity", "ENT1", "periodDuration", "O", "calPeriodStartStr", "01/02/2024", "calPeriodEndStr", "29/02/2024",
				"calendarName", "LONDON", "businessYear", "2024", "periodNo", "x" };
		b.post("/viewSubLedgerPeriodsByFilteredCriteria.do", "entity", "ENT1");
		String page = b.post("/showAddSubLedgerPeriod.do", "entity", "ENT1", "periodDuration", "O");
		assertTrue(page, page.contains("value=\"01/02/2024\""));
		b.post("/showAddSubLedgerPeriod.do", "entity", "ENT1", "periodDuration", "O");
		page = b.post("/addSubLedgerPeriod.do", withToken(page, period));
		assertTrue(page, page.contains("<option value=\"LONDON\"") && !page.contains("not submitted"));
		page = b.post("/addSubLedgerPeriod.do", withToken(page, period));
		assertTrue(page, page.contains("Sub Ledger Period not submitted"));
		period[13] = "2";
		page = b.post("/addSubLedgerPeriod.do", withToken(page, period));
		assertTrue(page, page.contains("Sub Ledger Period added.") && page.contains("id=\"period-ENT1-2024-2\""));
		page = b.post("/addSubLedgerPeriod.do", withToken(b.post("/showAddSubLedgerPeriod.do", "entity", "ENT1", "periodDuration", "O"), period));
		assertTrue(page, page.contains("with the same  Entity, Business Year, Business Period  already exists"));
		assertEquals("1", value("SELECT COUNT(*) FROM SLR.SLR_ENTITY_PERIODS WHERE EP_ENTITY = 'ENT1' AND EP_BUS_YEAR = 2024 AND EP_BUS_PERIOD = 2"));
	}

	/** Job 7: an open period closed from the list, then opened again, each change in its history. */
	@Test
	public void closeAndOpen() throws Exception {
		Browser b = logon();
		String page = b.get("/openCloseSubLedgerPeriod.do?subLedgerEntity=ENT2&subLedgerBusYear=2024&subLedgerBusPeriod=1&subLedgerStatus=O");
		assertTrue(page, page.contains("Sub Ledger Period changed."));
		assertEquals("C", value("SELECT EP_STATUS FROM SLR.SLR_ENTITY_PERIODS WHERE EP_ENTITY = 'ENT2' AND EP_BUS_YEAR = 2024 AND EP_BUS_PERIOD = 1"));
		b.get("/openCloseSubLedgerPeriod.do?subLedgerEntity=ENT2&subLedgerBusYear=2024&subLedgerBusPeriod=1&subLedgerStatus=C");
		assertEquals("O", value("SELECT EP_STATUS FROM SLR.SLR_ENTITY_PERIODS WHERE EP_ENTITY = 'ENT2' AND EP_BUS_YEAR = 2024 AND EP_BUS_PERIOD = 1"));
		assertEquals("O,C,O", value("SELECT LISTAGG(EP_STATUS, ',') WITHIN GROUP (ORDER BY EP_AMENDED_ON) FROM SLR.SLR_ENTITY_PERIODS_AUD "
				+ "WHERE EP_ENTITY = 'ENT2' AND EP_BUS_YEAR = 2024 AND EP_BUS_PERIOD = 1"));
	}
}
