package uk.co.cybenex.fulcrum.accountingexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The accounting explorer's jobs as the seeded administrator runs them over HTTP, on the seeded
 * balances, trades, journals and party accounts of entities ENT1 and ENT2 (business dates 3 and 2
 * January 2024, stubs/resources/standin/seed/78-accexplorer.sql): home, summary and detailed
 * balances with their drill-downs and exports, the P&L summary with its charts, party accounts and
 * their maintenance through authorisation, trades and journals.
 */
public class AccExplorerJobsTest {

	/**
	 * The balance search as the page posts it: the balance date, grouped by the first two segments
	 * (and, on the detailed balances' page, the first two balance attributes).
	 */
	private static String[] search(String balanceDate) {
		List<String> pairs = new ArrayList<>(Arrays.asList("balanceDateStr", balanceDate, "defaultBalanceDateStr", "03/01/2024",
				"displayOrder", "CWA", "showBalBaseCurr", "false", "showBalLocCurr", "false"));
		for (int i = 1; i <= 10; i++)
			pairs.addAll(Arrays.asList("useFakSegment" + i, String.valueOf(i <= 2)));
		for (int i = 1; i <= 5; i++)
			pairs.addAll(Arrays.asList("useEbaAttribute" + i, String.valueOf(i <= 2)));
		return pairs.toArray(new String[0]);
	}

	/** The pairs as a query string, for the exports (downloads are read with GET). */
	private static String query(String... pairs) {
		StringBuilder query = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2)
			query.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		return query.toString();
	}

	/** The first link of the page whose address starts so, as a path the browser can follow. */
	private static String link(String page, String start) {
		Matcher m = Pattern.compile("href=\"/fulcrum(" + Pattern.quote(start) + "[^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		return m.group(1).replace("&amp;", "&");
	}

	/** The four exports of a balance page: .xls (jxl), .xlsx (POI), CSV and CSV of all rows. */
	private static void assertExports(Browser b, String path, String csvAll, String row) throws Exception {
		String q = query(search("03/01/2024"));
		byte[] xls = b.download(path + "?dispatch=generateXls" + q).body();
		assertEquals("xls", "d0cf11e0", String.format("%02x%02x%02x%02x", xls[0], xls[1], xls[2], xls[3]));
		byte[] xlsx = b.download(path + "?dispatch=generateXlsx" + q).body();
		assertEquals("xlsx", "PK", new String(xlsx, 0, 2, StandardCharsets.ISO_8859_1));
		for (String csv : new String[] { "generateCsv", csvAll }) {
			HttpResponse<byte[]> file = b.download(path + "?dispatch=" + csv + q);
			String text = new String(file.body(), StandardCharsets.UTF_8);
			assertTrue(csv + ": " + text, file.headers().firstValue("Content-Disposition").orElse("").contains(".csv") && text.contains(row));
		}
	}

	/** Job 1: the explorer's home links each of its screens. */
	@Test
	public void explorerHomeLinksItsScreens() throws Exception {
		String page = logon().get("/viewAccExplorer.do");
		for (String screen : new String[] { "/viewSumBalances.do", "/viewDetBalances.do", "/viewPlSummary.do", "/viewPartyAccounts.do",
				"/viewTrades.do", "/viewExplJournals.do" })
			assertTrue(screen + ": " + page, page.contains("href=\"/fulcrum" + screen));
	}

	/**
	 * Job 2: summary balances with their subtotals, a balance's journal lines, the drill-down to the
	 * detailed balances and back, the exports, and the refused balance date.
	 */
	@Test
	public void summaryBalancesDrillDownsAndExports() throws Exception {
		Browser b = logon();
		String page = b.post("/viewSumBalancesByFilteredCriteria.do", search("03/01/2024"));
		assertTrue(page, page.contains("id=\"balance-1\"") && page.matches("(?s).*id=\"subtotals\".*ENT1-B\\s*<.*320,000.00.*"));
		String lines = b.get(link(page, "/sumBalance.do?dispatch=drillDownSumBalances") .replace("requestType=DAILY", "requestType=MTD"));
		assertTrue(lines, lines.contains("Bond purchase cash") && lines.contains("explJournalHeaderFromSumBalance.do"));
		String det = b.get(link(page, "/detBalancesFromSumBalances.do?dispatch=drillDownDetBalancesFromSumBalances"));
		assertTrue(det, det.contains("tradeReference=TRN0001") && det.contains("id=\"backToSumBalances\""));
		page = b.get(link(det, "/sumBalancesFromDetBalances.do?dispatch=getSumBalancesBack"));
		assertTrue(page, page.contains("id=\"balance-1\""));
		assertExports(b, "/sumBalances.do", "generateSumBalancesCsvAll", "100100,Cash at bank");

		page = b.post("/viewSumBalancesByFilteredCriteria.do", search("04/01/2024"));
		assertTrue(page, page.contains("The balance date is after the latest business date.") && !page.contains("id=\"balance-1\""));
	}

	/**
	 * Job 3: detailed balances by balance attribute, a balance's journal lines, the drill-downs to the
	 * summary, to a trade and to a party account and back, and the exports.
	 */
	@Test
	public void detailedBalancesDrillDownsAndExports() throws Exception {
		Browser b = logon();
		String page = b.post("/viewDetBalancesByFilteredCriteria.do", search("03/01/2024"));
		assertTrue(page, page.contains("tradeReference=TRN0001") && page.contains("partyAccountReference=PBA001"));
		String lines = b.get(link(page, "/detBalance.do?dispatch=drillDownDetBalances").replace("requestType=DAILY", "requestType=MTD"));
		assertTrue(lines, lines.contains("explJournalHeaderFromDetBalance.do"));
		String sum = b.get(link(page, "/sumBalancesFromDetBalances.do?dispatch=drillDownSumBalancesFromDetBalances"));
		assertTrue(sum, sum.contains("id=\"balance-1\"") && sum.contains("id=\"backToDetBalances\"") && !sum.contains(">null<"));

		String trade = b.get("/tradeFromDetBalances.do?dispatch=drillDownTrades&sourceAction=detBalances&tradeReference=TRN0003");
		assertTrue(trade, trade.contains("<td>TRN0003</td>") && trade.matches("(?s).*id=\"legs\".*FIXED.*10,000,000.00.*"));
		String account = b.get(link(page, "/partyAccountFromDetBalances.do?dispatch=drillDownPartyAccounts"));
		assertTrue(account, account.contains("value=\"PBA001\"") || account.contains(">PBA001<"));
		page = b.get(link(account, "/detBalances.do?dispatch=getDetBalancesBack"));
		assertTrue(page, page.contains("tradeReference=TRN0001"));
		assertExports(b, "/detBalances.do", "generateDetBalancesCsvAll", "TRN0001");
	}

	/** Job 4: the P&L summary of an entity and the gauge, trade volume and bar chart it draws. */
	@Test
	public void plSummaryWithCharts() throws Exception {
		Browser b = logon();
		String page = b.post("/plSummary.do", "dispatch", "getPlSummaryByFilteredCriteria", "balanceDateStr", "03/01/2024", "type", "MTD");
		assertTrue(page, page.contains("id=\"chooseEntity\""));
		page = b.post("/plSummary.do", "dispatch", "getPlSummaryByFilteredCriteria", "entity", "ENT1", "balanceDateStr", "03/01/2024",
				"type", "MTD");
		assertTrue(page, page.contains("-12900.75") && page.contains("id=\"barChart\""));
		for (String chart : new String[] { "/AccExplorerPlGauge", "/AccExplorerTradeVolume", "/AccExplorerBarChart" }) {
			byte[] png = b.download(chart).body();
			assertEquals(chart, "PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));
		}
	}

	/** Job 5: party accounts filtered by name, one account with its cross references, and back. */
	@Test
	public void partyAccountsListAndView() throws Exception {
		Browser b = logon();
		String page = b.post("/partyAccounts.do", "dispatch", "getPartyAccountsByFilteredCriteria", "accountName", "London*");
		assertTrue(page, page.contains("id=\"account-PBA001\"") && !page.contains("id=\"account-PBA002\""));
		page = b.get(link(page, "/partyAccount.do?dispatch=viewPartyAccount"));
		assertTrue(page, page.contains("<td>MXNOSTRO1</td>") && page.contains("value=\"London nostro\""));
		page = b.get(link(page, "/partyAccounts.do?dispatch=getPartyAccountsBack"));
		assertTrue(page, page.contains("id=\"account-PBA001\"") && !page.contains("id=\"account-PBA002\""));
		page = b.post("/partyAccounts.do", "dispatch", "getPartyAccountsByFilteredCriteria", "accountNumber", "1234*");
		assertTrue(page, page.contains("id=\"account-PBA001\"") && !page.contains("id=\"account-PBA002\""));
	}
	/** The party account page's fields for account PBA15T (the test's own), as the form posts them. */
	private static String[] account(String name, String partyLegal) {
		return new String[] { "accountID", "PBA15T", "clientCode", "TST15T", "accountName", name, "partyLegalEntityID", partyLegal,
				"accountCurrencyID", "GBP", "active", "A" };
	}

	/**
	 * Job 6: a new account and a change to it, each staged and applied through the authorisation
	 * screen; the refused duplicate id and unknown party; a cross reference added and deleted.
	 */
	@Test
	public void partyAccountAddEditCrossReferences() throws Exception {
		Browser b = logon();
		String page = b.post("/addPartyAccount.do", account("Test account", "ENT1"));
		assertTrue(page, page.contains("Party account submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BANK_ACCOUNT", "PBA15T"), "A");
		assertEquals("Test account", value("SELECT PBA_ACCOUNT_NAME FROM FDR.FR_PARTY_BANK_ACCOUNT WHERE PBA_ACCOUNT_ID = 'PBA15T'"));

		page = b.get("/partyAccount.do?dispatch=viewPartyAccount&accountID=PBA15T");
		assertTrue(page, page.contains("action=\"/fulcrum/updatePartyAccount.do\""));
		page = b.post("/updatePartyAccount.do", account("Test account renamed", "ENT1"));
		assertTrue(page, page.contains("Party account change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BANK_ACCOUNT", "PBA15T"), "A");
		assertEquals("Test account renamed", value("SELECT PBA_ACCOUNT_NAME FROM FDR.FR_PARTY_BANK_ACCOUNT WHERE PBA_ACCOUNT_ID = 'PBA15T'"));

		page = b.post("/addPartyAccount.do", account("Twice", "NOPARTY"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("This value is not valid."));

		page = b.post("/partyAccount.do", "dispatch", "addCrossReference", "accountID", "PBA15T", "active", "A", "crossRefClientCode", "SUMMIT",
				"lookupKey", "SM15T");
		assertTrue(page, page.contains("Party account cross reference submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP", "PBA15T"), "A");
		String key = "SELECT PBAL_LOOKUP_KEY FROM FDR.FR_PARTY_BANK_ACCOUNT_LOOKUP WHERE PBAL_PBA_ACCOUNT_ID = 'PBA15T'";
		assertEquals("SM15T", value(key));
		page = b.post("/partyAccount.do", "dispatch", "deleteCrossReference", "accountID", "PBA15T", "active", "A", "selectedItems",
				"LKUP|SM15T|CC|SUMMIT");
		assertTrue(page, page.contains("Party account cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP", "PBA15T"), "A");
		assertNull(value(key));
	}

	/** Job 7: trades filtered (and the refused unknown book), a trade with its instrument and legs, and back. */
	@Test
	public void tradesListDetailAndBack() throws Exception {
		Browser b = logon();
		String page = b.post("/tradesShortList.do", "dispatch", "getTradesShortListByFilteredCriteria", "tranNumber", "TRN*", "tradeStatus", "3",
				"internalParty", "BU1", "tradeDateStr", "02/01/2024");
		assertTrue(page, page.contains("id=\"trade-TRN0003\"") && !page.contains("id=\"trade-TRN0001\"") && !page.contains("id=\"trade-TRN0005\""));
		page = b.get(link(page, "/trade.do?dispatch=drillDownTrades"));
		assertTrue(page, page.contains("<td>TRN0003</td>") && page.contains("<td>IRS GBP 5Y</td>")
				&& page.matches("(?s).*id=\"legs\".*FIXED.*10,000,000.00.*"));
		page = b.get(link(page, "/tradesShortList.do?dispatch=getTradesShortListBack"));
		assertTrue(page, page.contains("id=\"trade-TRN0003\"") && !page.contains("id=\"trade-TRN0001\""));

		page = b.post("/tradesShortList.do", "dispatch", "getTradesShortListByFilteredCriteria", "bookId", "NOBOOK");
		assertTrue(page, page.contains("This value is not valid.") && !page.contains("id=\"trade-"));
	}
	/**
	 * Job 8: journals searched (and the refused journal id), a journal's header, lines and
	 * attachment, a line and its reload, the trade and party account of its lines and back, and the
	 * exports of the list and of the journal.
	 */
	@Test
	public void journalsLinesAttachmentAndExports() throws Exception {
		Browser b = logon();
		String page = b.post("/explJournalList.do", "dispatch", "searchJournals", "entity", "ENT*", "effectiveDateStr", "03/01/2024",
				"createdBy", "adm*");
		assertTrue(page, page.contains("id=\"journal-9001\"") && !page.contains("id=\"journal-9002\"") && !page.contains("id=\"journal-9003\""));
		String q = "&entity=ENT*&effectiveDateStr=03%2F01%2F2024";
		assertEquals("PK", new String(b.download("/explJournalList.do?dispatch=generateXlsx" + q).body(), 0, 2, StandardCharsets.ISO_8859_1));
		String csv = new String(b.download("/explJournalList.do?dispatch=generateCsv" + q).body(), StandardCharsets.UTF_8);
		assertTrue(csv, csv.contains("9001,03/01/2024,TRADE,ENT1") && !csv.contains("9003,"));

		page = b.get(link(page, "/explJournalHeader.do?dispatch=viewJournal"));
		assertTrue(page, page.contains("<td>9001</td>") && page.contains("id=\"line-3\"") && page.contains("-12,500.50"));
		assertEquals("Trade confirmations of 3 January 2024",
				new String(b.download(link(page, "/downloadJournalAttachment.do")).body(), StandardCharsets.UTF_8));
		String line = b.get(link(page, "/explJournalLine.do?dispatch=viewJournalLine"));
		assertTrue(line, line.contains("Bond purchase cash") && line.contains("MX5001"));
		line = b.post("/explJournalLine.do", "dispatch", "reloadJournalLine", "journalId", "9001", "journalLine", "3");
		assertTrue(line, line.contains("Bond trading loss") && line.contains("400200"));

		String trade = b.get(link(page, "/tradeFromJournal.do?dispatch=drillDownTrades"));
		assertTrue(trade, trade.contains("<td>TRN0001</td>"));
		String account = b.get(link(page, "/partyAccountFromJournal.do?dispatch=drillDownPartyAccounts"));
		assertTrue(account, account.contains("value=\"PBA001\""));
		page = b.get(link(account, "/explJournalHeader.do?dispatch=viewJournal"));
		assertTrue(page, page.contains("<td>9001</td>"));
		assertEquals("PK", new String(b.download("/explJournalHeader.do?dispatch=generateXlsx").body(), 0, 2, StandardCharsets.ISO_8859_1));
		csv = new String(b.download("/explJournalHeader.do?dispatch=generateCsv").body(), StandardCharsets.UTF_8);
		assertTrue(csv, csv.contains("Bond trading loss") && !csv.contains("Opening cash"));

		page = b.post("/explJournalList.do", "dispatch", "searchJournals", "journalId", "abc");
		assertTrue(page, page.contains("a whole number only") && !page.contains("id=\"journal-"));
	}
}
