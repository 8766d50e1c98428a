package uk.co.cybenex.fulcrum.cashflows;

import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The cash flows job as the seeded administrator runs it over HTTP, on the seeded cash flow
 * versions of GILT2030 (book RATES1) and PBA1 (book FUND1) (stubs/resources/standin/seed/54-cash-flows.sql):
 * filter by category and by book, instrument or bank account; a book not known refused; one
 * version's lines.
 */
public class CashFlowJobsTest {

	/** Job 6: the list from the menu, filtered by category and client codes, and one version's lines. */
	@Test
	public void filterAndViewLines() throws Exception {
		Browser b = logon();
		String page = b.get("/viewCashFlows.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewCashFlowsByFilteredCriteria.do\"") && page.contains("I - Instrument"));
		page = b.post("/viewCashFlowsByFilteredCriteria.do", "categoryType", "I", "bookClicode", "RATES*", "instrumentClicode", "UKT*");
		assertTrue(page, page.contains("id=\"cashflow-GILT2030~RATES1~1\"") && page.contains("id=\"cashflow-GILT2030~RATES1~2\"")
				&& !page.contains("PBA1~"));
		page = b.post("/viewCashFlowsByFilteredCriteria.do", "categoryType", "I", "bookClicode", "NOSUCHBOOK");
		assertTrue(page, page.contains("This value is not valid.") && !page.contains("id=\"cashFlows\""));
		page = b.post("/viewCashFlowsByFilteredCriteria.do", "categoryType", "P", "partyBankAccountClicode", "LDN*", "cashFlowVersion", "1");
		assertTrue(page, page.contains("id=\"cashflow-PBA1~FUND1~1\"") && !page.contains("GILT2030~"));

		page = b.get("/viewCashFlow.do?selectedItems=GILT2030~RATES1~2");
		assertTrue(page, page.contains("UKT 4.25 2030") && page.matches("(?s).*id=\"lines\".*30/06/2024.*GBP.*21250.*31/12/2024.*"));
		page = b.get("/cashFlowsBack.do");
		assertTrue(page, page.contains("id=\"cashflow-PBA1~FUND1~1\""));
	}
}
