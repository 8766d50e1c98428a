package uk.co.cybenex.fulcrum.authorisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Properties;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness;
import uk.co.cybenex.fulcrum.WebAppHarness.Browser;
import uk.co.cybenex.fulcrum.codes.CodesJobsTest;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLUtils;

/**
 * The static data authorisation jobs as the seeded administrator runs them over HTTP, on book
 * changes typed in on the book pages: list and filter the pending changes; authorise or reject
 * the selected ones, which copies them into FR_BOOK or leaves it as it was. Each test uses its own
 * books, so the tests run in any order.
 */
public class AuthorisationJobsTest {

	/** The fields of the book page for a new book (or, with bookId, an edit of one). */
	public static String[] book(String bookId, String name, String clientCode) {
		return new String[] { "bookId", bookId, "bookName", name, "clientCode", clientCode, "statusId", "1",
				"plLedgerEntityCode", "ENT1", "ipeInternalEntityId", "IPE1", "bankingTradingIndicator", "T",
				"ledgerBookCode", "L" + clientCode, "centralFunding", "N", "globalBookIndicator", "N", "iasIndicator", "",
				"yearEndCleardown", "N", "centralRetEarningsInd", "N", "active", "A", "originalActive", "A",
				"clientText1", "text of " + name };
	}

	/** The newest pending change of the table whose description contains the text. */
	public static String pendingChange(String authTable, String description) throws Exception {
		return value("SELECT MAX(SAC_CHANGE_ID) FROM GUI.T_UI_STATIC_AUTH_CTL WHERE SAC_AUTH_TABLE_NAME = ? "
				+ "AND SAC_STATUS = 'N' AND SAC_CHANGE_DESCRIPTION LIKE ?", authTable, "%" + description + "%");
	}

	/** Authorises ("A") or rejects ("F") the change on the authorisation screen. */
	public static String decide(Browser b, String changeId, String status) throws Exception {
		return b.post("/updateAuthorisations.do", "selectedItems", changeId, "status", status, "searchStatus", "N");
	}

	/** Job 2: the pending changes, filtered by status, table, user and business date. */
	@Test
	public void listAndFilterPendingChanges() throws Exception {
		Browser b = logon();
		b.post("/addBook.do", book("", "Listed book", "LISTED1"));
		b.post("/bookCrossRefAdd.do", "bookId", "FUND1", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "LISTEDKEY");
		String book = pendingChange("FR_AUTH_BOOK", "LISTED1");
		String xref = pendingChange("FR_AUTH_BOOK_LOOKUP", "LISTEDKEY");

		String page = b.get("/viewAuthorisations.do");
		assertTrue(page, page.contains("id=\"change-" + book + "\"") && page.contains("Insert Record for Book: LISTED1 - Listed book.")
				&& page.contains("id=\"change-" + xref + "\"") && page.contains("Book cross reference"));

		page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "N", "tableName", "book cross*", "userId", "adm*");
		assertTrue(page, page.contains("id=\"change-" + xref + "\"") && !page.contains("id=\"change-" + book + "\""));

		page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "N", "currentBusinessDateStr", "03/01/2024");
		assertTrue(page, page.contains("id=\"change-" + book + "\""));
		page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "F", "currentBusinessDateStr", "");
		assertFalse(page, page.contains("id=\"change-" + book + "\""));
	}

	/** The screen names the table of a staged general code and general lookup, and the table filter finds each by that name. */
	@Test
	public void pendingChangesShowTheirTableByName() throws Exception {
		Browser b = logon();
		b.post("/saveNewGeneralCode.do", CodesJobsTest.code("create", "TBLNAME", "Table name code", "A"));
		b.post("/viewGeneralLookupsByFilteredCriteria.do", "lookupTypeCode", "CCY_MAP");
		b.post("/addGeneralLookup.do", CodesJobsTest.lookup("create", "", "TBLNAME", "GBP", "01/01/2024"));
		String code = pendingChange("FR_AUTH_GENERAL_CODES", "TBLNAME");
		String lookup = pendingChange("FR_AUTH_GENERAL_LOOKUP", "Currency mapping");
		String page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "N", "tableName", "general code*");
		assertTrue(page, page.matches("(?s).*id=\"change-" + code + "\".*<td>General code</td>.*") && !page.contains("id=\"change-" + lookup + "\""));
		page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "N", "tableName", "general lookup*");
		assertTrue(page, page.matches("(?s).*id=\"change-" + lookup + "\".*<td>General lookup</td>.*") && !page.contains("#Missing#"));
		decide(b, code, "F");
		decide(b, lookup, "F");
	}

	/** Each FR_AUTH_ table that a part stages into has the text the screen names it by. */
	@Test
	public void everyStagedTableHasItsName() throws Exception {
		Properties texts = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/resources/ApplicationResources.properties")) {
			texts.load(in);
		}
		for (String table : AuthorisationSQLUtils.AUTH_TABLES_MAP.keySet())
			assertTrue(table, texts.containsKey(table.toLowerCase().replace('_', '.')));
	}

	/** Job 2: a new book, an edit and a delete, each authorised into FR_BOOK and the books list. */
	@Test
	public void authoriseInsertUpdateDelete() throws Exception {
		Browser b = logon();
		b.post("/addBook.do", book("", "Authorised book", "AUTHBK1"));
		String page = decide(b, pendingChange("FR_AUTH_BOOK", "AUTHBK1"), "A");
		assertTrue(page, page.contains("The selected changes have been authorised."));
		assertEquals("Authorised book/AUTHBK1/A", value("SELECT BO_BOOK_NAME || '/' || BO_BOOK_CLICODE || '/' || BO_ACTIVE FROM FDR.FR_BOOK WHERE BO_BOOK_ID = 'AUTHBK1'"));
		page = b.post("/viewBooksByFilteredCriteria.do", "clientCode", "AUTHBK1", "statusId", "0");
		assertTrue(page, page.contains("id=\"book-AUTHBK1\""));

		b.post("/updateBook.do", book("AUTHBK1", "Authorised book renamed", "AUTHBK1"));
		decide(b, pendingChange("FR_AUTH_BOOK", "Update Record for Book: AUTHBK1"), "A");
		assertEquals("Authorised book renamed", value("SELECT BO_BOOK_NAME FROM FDR.FR_BOOK WHERE BO_BOOK_ID = 'AUTHBK1'"));

		b.post("/deleteBooks.do", "selectedItems", "AUTHBK1", "clientCode", "AUTHBK1", "statusId", "0");
		decide(b, pendingChange("FR_AUTH_BOOK", "Delete Record for Book: AUTHBK1"), "A");
		assertEquals("I", value("SELECT BO_ACTIVE FROM FDR.FR_BOOK WHERE BO_BOOK_ID = 'AUTHBK1'"));
		assertEquals("A", value("SELECT MAX(SAC_STATUS) FROM GUI.T_UI_STATIC_AUTH_CTL WHERE SAC_CHANGE_DESCRIPTION LIKE '%AUTHBK1%'"));
	}

	/** Job 2: a rejected edit leaves the book as it was and shows its status. */
	@Test
	public void rejectLeavesBookAsItWas() throws Exception {
		Browser b = logon();
		b.post("/addBook.do", book("", "Rejected book", "REJBK1"));
		decide(b, pendingChange("FR_AUTH_BOOK", "REJBK1"), "A");
		b.post("/updateBook.do", book("REJBK1", "Rejected new name", "REJBK1"));
		String change = pendingChange("FR_AUTH_BOOK", "Update Record for Book: REJBK1");

		String page = decide(b, change, "F");
		assertTrue(page, page.contains("The selected changes have been rejected."));
		assertEquals("Rejected book", value("SELECT BO_BOOK_NAME FROM FDR.FR_BOOK WHERE BO_BOOK_ID = 'REJBK1'"));
		assertEquals("F/ADMIN", value("SELECT SAC_STATUS || '/' || SAC_AUTHORISER_ID FROM GUI.T_UI_STATIC_AUTH_CTL WHERE SAC_CHANGE_ID = ?", change));
		page = b.post("/viewAuthorisationsByFilteredCriteria.do", "searchStatus", "F");
		assertTrue(page, page.contains("id=\"change-" + change + "\""));
	}

	/** Job 2: what a change changes: an edit's field with its original and new value; a new party's address list. */
	@Test
	public void changesShowWhatTheyChange() throws Exception {
		Browser b = logon();
		b.post("/addBook.do", book("", "Shown book", "SHOWBK1"));
		decide(b, pendingChange("FR_AUTH_BOOK", "SHOWBK1"), "A");
		b.post("/updateBook.do", book("SHOWBK1", "Shown book renamed", "SHOWBK1"));
		String[] party = { "viewType", "create", "fullLegalName", "Shown Party plc", "partyLegalClientCode", "SHOWPL1",
				"partyTypeId", "2", "intExtFlag", "E", "countryResidenceId", "GB", "countryIncorporatedId", "GB", "riskCountryId", "GB",
				"cityId", "LON", "baseCurrencyId", "GBP", "localCurrencyId", "GBP", "taxCategoryTypeId", "1", "active", "A" };
		b.get("/showAddPartyLegalEntity.do");
		b.post("/addPartyLegalAddress.do", party);
		b.post("/addAddressToParent.do", "parentForm", "entity", "addressClicode", "SHOWHQ", "addressTypeId", "1",
				"addressLine1", "1 Shown Street", "cityId", "LON", "active", "A");
		b.post("/addPartyLegalEntity.do", party);

		String page = b.get("/viewAuthorisations.do");
		String row = page.split("id=\"change-" + pendingChange("FR_AUTH_BOOK", "Update Record for Book: SHOWBK1") + "\"")[1].split("</tr>")[0];
		assertTrue(row, row.matches("(?s).*<TD[^>]*>BO_BOOK_NAME</TD><TD[^>]*>Shown book</TD><TD[^>]*>Shown book renamed</TD>.*"));
		row = page.split("id=\"change-" + pendingChange("FR_AUTH_PARTY_LEGAL", "SHOWPL1") + "\"")[1].split("</tr>")[0];
		assertTrue(row, row.matches("(?s).*Address Changes.*<TD[^>]*>Insert</TD><TD[^>]*>SHOWHQ</TD>.*1 Shown Street.*"));
	}

	/**
	 * A new book whose client code a live book already has gets its id from the book sequence,
	 * the static.book.id.prefix and the static.book.id.format.mask (BK000001...).
	 */
	@Test
	public void newBookIdFromSequenceWhenClientCodeIsTaken() throws Exception {
		Browser b = logon();
		try (Connection c = WebAppHarness.database();
				CallableStatement cs = c.prepareCall("{call GUI.pg_ui_stat_book.pr_ui_insert_book(" + "?,".repeat(25) + "?)}")) {
			for (int i = 1; i <= 25; i++)
				cs.setString(i, null);
			cs.setString(1, "A");
			cs.setString(4, "RATES1");
			cs.setString(5, "Sequenced book");
			cs.setString(6, "1");
			cs.setString(12, "ENT1");
			cs.setString(25, "ADMIN");
			cs.registerOutParameter(26, Types.CHAR);
			cs.execute();
			assertEquals("Y", cs.getString(26));
		}
		decide(b, pendingChange("FR_AUTH_BOOK", "Sequenced book"), "A");
		String id = value("SELECT BO_BOOK_ID FROM FDR.FR_BOOK WHERE BO_BOOK_NAME = 'Sequenced book'");
		assertTrue(id, id.matches("BK\\d{6}"));
	}
}
