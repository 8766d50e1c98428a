/*
 * Runs the error management screens as the logged-on administrator and checks both the HTML and
 * FR_LOG. status joins one row's status, owner and comment with slashes, so each status change is
 * checked as one string. Each test updates its own event ids, and the punctuation test inserts its
 * row and deletes it in a finally block, so the counts the summary test expects hold in any order.
 */
package uk.co.cybenex.fulcrum.errormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.database;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.unescape;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The error management jobs as the seeded administrator runs them over HTTP, on the seeded FR_LOG
 * rows (stubs/resources/standin/seed/20-errors.sql; business date 03/01/2024, previous 02/01/2024).
 * Each job changes its own rows, so the tests run in any order.
 */
public class ErrorManagementJobsTest {

	/**
	 * Fails the test when value returns null, such as when no row has eventId.
	 */
	private static String status(long eventId) throws Exception {
		String status = value("SELECT LO_ERROR_STATUS || '/' || LO_OWNER || '/' || LO_COMMENT FROM FDR.FR_LOG WHERE LO_EVENT_ID = ?", eventId);
		assertNotNull(status);
		return status;
	}

	/** Job 1: counts for the business date from the menu, then for another date; a bad date keeps the last one. */
	@Test
	public void errorSummaryByDate() throws Exception {
		Browser b = logon();
		String page = b.get("/viewErrorSummary.do");
		assertTrue(page, page.contains("id=\"totalErrors\">12<") && page.contains("id=\"totalWarnings\">2<"));
		assertTrue(page, page.contains("value=\"03/01/2024\""));

		// dateStr is the day counted and prevDateStr the day shown before; the next post shows
		// prevDateStr is what remains when dateStr is refused.
		page = b.post("/errorSummary.do", "dispatch", "getErrorSummary", "dateStr", "27/12/2023", "prevDateStr", "03/01/2024");
		assertTrue(page, page.contains("id=\"totalErrors\">4<") && page.contains("id=\"totalTradeErrors\">2<")
				&& page.contains("id=\"totalCommonCauseErrors\">2<"));

		// 31/02/2024 is no calendar date, so the 4 errors of 27/12/2023 stay and the error block
		// is not empty.
		page = b.post("/errorSummary.do", "dispatch", "getErrorSummary", "dateStr", "31/02/2024", "prevDateStr", "27/12/2023");
		assertTrue(page, page.contains("id=\"totalErrors\">4<") && !page.contains("<div class=\"errors\"></div>"));
	}

	/** Job 2: causes, one cause's errors, a status for the selected cause; a status the procedure refuses. */
	@Test
	public void errorsByType() throws Exception {
		Browser b = logon();
		String page = b.get("/viewCommonCauseErrors.do");
		assertTrue(page, page.contains("Currency not found") && page.contains("Counterparty not found"));

		// text and value pick one cause: event 1007 belongs to it and 1008 does not.
		page = b.get("/viewSingleErrorsByCommonCause.do?dispatch=getSingleErrorsByCommonCause&dateStr=03/01/2024&text=Currency+not+found&value=XYZ");
		assertTrue(page, page.contains("<td>1007</td>") && !page.contains("<td>1008</td>"));

		// A cause is selected as one string, its text after COMMONCAUSETEXT and its value after
		// COMMONCAUSEVALUE.
		String cause = "COMMONCAUSETEXTCurrency not foundCOMMONCAUSEVALUEXYZ";
		page = b.post("/errorTypeDetailsDispatcher.do", "selectedItems", cause, "dateStr", "03/01/2024",
				"statusComment", "Currency added", "markFixed", "Y");
		assertTrue(page, page.contains("Errors by type"));
		assertEquals("F/ADMIN/Currency added", status(1007));

		// Status R for the same cause is refused, so 1007 keeps what the first post wrote.
		page = b.post("/updateCommonCauseErrors.do", "dispatch", "updateCommonCauseErrorsStatus", "statusCode", "R",
				"selectedItems", cause, "dateStr", "03/01/2024");
		assertTrue(page, page.contains("The status of the selected error types was not changed."));
		assertEquals("F/ADMIN/Currency added", status(1007));
	}

	/** Job 2: the link of a cause whose text has a semicolon and a space in it shows that cause's errors. */
	@Test
	public void errorsByTypeLinkOfTextWithPunctuation() throws Exception {
		// The positional VALUES list depends on FR_LOG's column order; the message holds the
		// semicolon and space the link must survive.
		try (Connection c = database(); Statement st = c.createStatement()) {
			st.execute("INSERT INTO FDR.FR_LOG VALUES (4001, TIMESTAMP '2023-11-15 09:00:00', 1, 1, 'E', 'Price stale; previous price used', "
					+ "'fr_stan_raw_trade', '901', 'T4001', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'ISIN0003', NULL, DATE '2023-11-15', "
					+ "'SQL PROCEDURE', NULL, NULL)");
		}
		try {
			Browser b = logon();
			String page = b.post("/commonCauseErrors.do", "dispatch", "getCommonCauseErrors", "dateStr", "15/11/2023");
			// Captures the path after /fulcrum so it can be fetched like the other relative gets.
			Matcher link = Pattern.compile("href=\"/fulcrum(/viewSingleErrorsByCommonCause[^\"]*)\">Price stale; previous price used<").matcher(page);
			assertTrue(page, link.find());
			// The href is taken as it appears in the markup and passed through unescape before the
			// get.
			page = b.get(unescape(link.group(1)));
			assertTrue(page, page.contains("<td>4001</td>"));
		} finally {
			try (Connection c = database(); Statement st = c.createStatement()) {
				st.execute("DELETE FROM FDR.FR_LOG WHERE LO_EVENT_ID = 4001");
			}
		}
	}

	/** Job 3: trades, one trade's errors, resubmission of the selected trade (a second one is refused), a status for a trade. */
	@Test
	public void errorsByTrade() throws Exception {
		Browser b = logon();
		String page = b.get("/viewTradeErrors.do");
		assertTrue(page, page.contains("T1005") && page.contains("T1008"));

		page = b.get("/viewSingleErrorsByTrade.do?dispatch=getSingleErrorsByTradeId&dateStr=03/01/2024&tradeId=T1005");
		assertTrue(page, page.contains("<td>1006</td>") && page.contains("Book not found"));

		// selectedItems is a pipe-separated run of name and value pairs: trade, table in error,
		// entity, book and source system.
		String[] resubmit = { "dispatch", "updateTradeErrorsStatus", "statusCode", "R", "dateStr", "03/01/2024", "statusComment", "Book set up",
				"selectedItems", "|TRADEID|T1005|TABLEINERROR|FR_STAN_RAW_TRADE|ENTITY_CODE|ENT1|BOOK_CODE|BOOK9|SOURCESYSTEM|MUREX" };
		page = b.post("/resubmitTradeErrors.do", resubmit);
		assertTrue(page, page.contains("Errors by trade") && !page.contains("were not resubmitted"));
		assertEquals("R/ADMIN/Book set up", status(1006));

		// The same array again is refused once 1006 is resubmitted.
		page = b.post("/resubmitTradeErrors.do", resubmit);
		assertTrue(page, page.contains("The selected trades were not resubmitted."));

		// Status N is sent to the same path as the resubmission; trade T1002 maps to event 1002.
		page = b.post("/resubmitTradeErrors.do", "dispatch", "updateTradeErrorsStatus", "statusCode", "N", "dateStr", "03/01/2024",
				"statusComment", "Cancelled", "selectedItems", "|TRADEID|T1002|TABLEINERROR|FR_STAN_RAW_TRADE|ENTITY_CODE|ENT1|BOOK_CODE|BOOK2|SOURCESYSTEM|MUREX");
		assertTrue(page, page.contains("Errors by trade") && !page.contains("was not changed"));
		assertEquals("N/ADMIN/Cancelled", status(1002));
	}

	/** Job 4: the errors matching the criteria, a status for the selected error; no selection is refused. */
	@Test
	public void errorDetails() throws Exception {
		Browser b = logon();
		String page = b.get("/viewAllSingleErrors.do");
		assertTrue(page, page.contains("Error details") && page.contains("value=\"03/01/2024\""));

		page = b.post("/viewSingleErrorsByFilteredCriteria.do", "dispatch", "getSingleErrorsByFilteredCriteria",
				"errorDateStr", "03/01/2024", "transactionId", "T1006");
		assertTrue(page, page.contains("<td>1008</td>") && !page.contains("<td>1001</td>"));

		// The filter fields go back with the update, so the returned page lists the same errors,
		// 1008 among them.
		page = b.post("/updateSingleErrors.do", "dispatch", "updateSingleErrorsStatus", "selectedItems", "1008", "statusCode", "I",
				"statusComment", "Asked the desk", "errorDateStr", "03/01/2024", "transactionId", "T1006");
		assertTrue(page, page.contains("<td>1008</td>"));
		assertEquals("I/ADMIN/Asked the desk", status(1008));

		// No selectedItems: the request fails with the general message and 1008 is not set to F.
		page = b.post("/updateSingleErrors.do", "dispatch", "updateSingleErrorsStatus", "statusCode", "F",
				"errorDateStr", "03/01/2024", "transactionId", "T1006");
		assertTrue(page, page.contains("Error management could not complete the request"));
		assertFalse(status(1008).startsWith("F"));
	}
}
