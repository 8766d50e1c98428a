package uk.co.cybenex.fulcrum.ticketaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * Job 8, the ticket audit, as the seeded administrator runs it over HTTP on the hopper rows, trades
 * and errors of stubs/resources/standin/seed/75-ticket-audit.sql: the audit by day filtered by
 * dates, hopper, legal party and record type, with its chart, a page of days at a time; a day's tickets,
 * each opening its trade.
 */
public class TicketAuditJobsTest {

	/** A day's counts: in, FDR, failed, RDR, fixed, unresolved. */
	static String day(String page, String date) {
		Matcher m = Pattern.compile("(?s)<tr id=\"day-" + Pattern.quote(date) + "\">(.*?)</tr>").matcher(page);
		assertTrue(page, m.find());
		return m.group(1).replaceAll("(?s)<a .*?</a>|<[^>]*>", " ").trim().replaceAll("\\s+", " ");
	}

	/** The audit from the menu, filtered (a from date after the to date refused), and its chart. */
	@Test
	public void auditByDayWithChart() throws Exception {
		Browser b = logon();
		String page = b.get("/viewTicketsAudit.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewTicketsAuditByFilteredCriteria.do\"") && page.contains("Trades - FR_STAN_RAW_TRADE"));
		page = b.post("/viewTicketsAuditByFilteredCriteria.do", "businessDateFromStr", "06/03/2024", "businessDateToStr", "04/03/2024");
		assertTrue(page, page.contains("The from date is after the to date.") && !page.contains("id=\"audit\""));

		page = b.post("/viewTicketsAuditByFilteredCriteria.do", "businessDateFromStr", "04/03/2024", "businessDateToStr", "06/03/2024");
		assertEquals("4 2 2 2 1 1", day(page, "04/03/2024"));
		assertEquals("2 2 0 1 0 0", day(page, "05/03/2024"));
		assertEquals("0 0 0 0 0 0", day(page, "06/03/2024"));
		assertTrue(page, page.contains("src=\"/fulcrum/TicketAuditChart\""));
		String png = b.get("/TicketAuditChart");
		assertTrue(png.substring(1, 4).equals("PNG") && png.contains("IEND"));

		page = b.post("/viewTicketsAuditByFilteredCriteria.do", "businessDateFromStr", "04/03/2024", "businessDateToStr", "04/03/2024",
				"hopper", "FR_STAN_RAW_TRADE");
		assertEquals("3 1 2 1 1 1", day(page, "04/03/2024"));
		page = b.post("/viewTicketsAuditByFilteredCriteria.do", "businessDateFromStr", "05/03/2024", "businessDateToStr", "05/03/2024",
				"entity", "ACME", "recordType", "M");
		assertEquals("1 1 0 0 0 0", day(page, "05/03/2024"));
	}

	/** A day opened from the audit: its tickets, then its exceptions only. */
	@Test
	public void ticketsOfADay() throws Exception {
		Browser b = logon();
		String page = b.post("/viewTicketsAuditByFilteredCriteria.do", "businessDateFromStr", "04/03/2024", "businessDateToStr", "04/03/2024");
		assertTrue(page, page.contains("href=\"/fulcrum/viewTicketsAuditDetail.do?businessDate=04%2F03%2F2024"));
		page = b.get("/viewTicketsAuditDetail.do?businessDate=04%2F03%2F2024&hopper=&recordType=&entity=");
		assertTrue(page, page.contains("name=\"businessDateFromStr\" size=\"10\" value=\"04/03/2024\""));
		String[] filter = { "businessDateStr", "04/03/2024", "businessDateFromStr", "04/03/2024", "businessDateToStr", "04/03/2024" };
		page = b.post("/viewTicketsAuditDetailByFilteredCriteria.do", filter);
		assertTrue(page, page.contains("id=\"ticket-AE1401\"") && page.contains("id=\"ticket-AE1411\"")
				&& page.matches("(?s).*id=\"ticket-AE1402\".*Awaiting the counterparty.*>N<.*"));
		String[] exceptions = { filter[0], filter[1], filter[2], filter[3], filter[4], filter[5], "exceptionsOnly", "Y" };
		page = b.post("/viewTicketsAuditDetailByFilteredCriteria.do", exceptions);
		assertTrue(page, page.contains("id=\"ticket-AE1402\"") && page.contains("id=\"ticket-AE1403\"")
				&& !page.contains("id=\"ticket-AE1401\"") && !page.contains("id=\"ticket-AE1411\""));
	}

	/** A range longer than a page of days: next shows the days after the first page, previous the first page again. */
	@Test
	public void pagedDays() throws Exception {
		Browser b = logon();
		String[] filter = { "businessDateFromStr", "15/02/2024", "businessDateToStr", "10/03/2024", "pager.offset", "0" };
		String page = b.post("/viewTicketsAuditByFilteredCriteria.do", filter);
		assertTrue(page, page.contains("id=\"day-05/03/2024\"") && !page.contains("id=\"day-06/03/2024\"")
				&& page.contains("id=\"next\" name=\"pager.offset\" value=\"20\"") && !page.contains("id=\"previous\""));
		filter[5] = "20";
		page = b.post("/viewTicketsAuditByFilteredCriteria.do", filter);
		assertTrue(page, page.contains("id=\"day-06/03/2024\"") && !page.contains("id=\"day-05/03/2024\"")
				&& page.contains("id=\"previous\" name=\"pager.offset\" value=\"0\"") && !page.contains("id=\"next\""));
	}

	/** A ticket opens its trade, whose back returns to the tickets. */
	@Test
	public void ticketToTrade() throws Exception {
		Browser b = logon();
		String page = b.post("/viewTicketsAuditDetailByFilteredCriteria.do", "businessDateStr", "04/03/2024", "businessDateFromStr", "04/03/2024",
				"businessDateToStr", "04/03/2024");
		assertTrue(page, page.contains("href=\"/fulcrum/tradeFromTicketAudit.do?dispatch=drillDownTrades&amp;ticket=AE1401\""));
		page = b.get("/tradeFromTicketAudit.do?dispatch=drillDownTrades&ticket=AE1401");
		assertTrue(page, page.contains("<td>AE1401</td>") && page.contains("href=\"/fulcrum/ticketsAuditDetailBack.do\" id=\"back\""));
		assertTrue(b.get("/ticketsAuditDetailBack.do").contains("id=\"ticket-AE1401\""));
	}
}
