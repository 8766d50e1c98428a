package uk.co.cybenex.fulcrum.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.book;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The books jobs as the seeded administrator runs them over HTTP, on the seeded books FUND1 and
 * RATES1 (stubs/resources/standin/seed/31-books.sql) and on books the tests add: list and filter,
 * view with audit, add, edit, delete (each staged as a pending change), the refused input, and
 * cross references through the authorisation screen.
 */
public class BookJobsTest {

	/** Job 1: the list from the menu, filtered by name. */
	@Test
	public void listAndFilterBooks() throws Exception {
		Browser b = logon();
		String page = b.get("/viewBooks.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewBooksByFilteredCriteria.do\"") && page.contains("1 - Open"));
		page = b.post("/viewBooksByFilteredCriteria.do", "bookName", "Rates*", "statusId", "0");
		assertTrue(page, page.contains("id=\"book-RATES1\"") && !page.contains("id=\"book-FUND1\""));
	}

	/** Job 1: one book with its cross references and audit. */
	@Test
	public void viewBookWithAudit() throws Exception {
		String page = logon().get("/viewBook.do?bookId=RATES1");
		assertTrue(page, page.contains("value=\"Rates trading\"") && page.contains("<td>MXRATES</td>")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Rates trading</td>.*"));
	}

	/** Job 1: add, edit and delete are staged for authorisation, and the list marks the book pending. */
	@Test
	public void addEditDeleteArePending() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddBook.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addBook.do\""));
		page = b.post("/addBook.do", book("", "Pending book", "PENDBK1"));
		assertTrue(page, page.contains("Book submitted for authorisation."));
		assertEquals("I/U", value("SELECT BOA_INS_UPD_DEL_FLAG || '/' || BOA_AUTH_STATUS FROM FDR.FR_AUTH_BOOK WHERE BOA_BOOK_CLICODE = 'PENDBK1'"));
		assertTrue(pendingChange("FR_AUTH_BOOK", "PENDBK1") != null);
		decide(b, pendingChange("FR_AUTH_BOOK", "PENDBK1"), "A");

		page = b.post("/updateBook.do", book("PENDBK1", "Pending book edited", "PENDBK1"));
		assertTrue(page, page.contains("Book change submitted for authorisation."));
		page = b.post("/deleteBooks.do", "selectedItems", "PENDBK1", "clientCode", "PENDBK1", "statusId", "0");
		assertTrue(page, page.contains("Book deletion submitted for authorisation.")
				&& page.matches("(?s).*id=\"book-PENDBK1\".*Pending authorisation \\(2\\).*"));
		assertEquals("Pending book", value("SELECT BO_BOOK_NAME FROM FDR.FR_BOOK WHERE BO_BOOK_ID = 'PENDBK1'"));
	}

	/** Job 1: a duplicate book name or client code, or a missing field, is refused with its message. */
	@Test
	public void refusedInputShowsMessages() throws Exception {
		Browser b = logon();
		String page = b.post("/addBook.do", book("", "Rates trading", "NEWCODE1"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Book not submitted"));
		page = b.post("/addBook.do", book("", "Another new book", "RATES1"));
		assertTrue(page, page.contains("This value already exists or is pending authorisation."));
		page = b.post("/addBook.do", book("", "", "NEWCODE2"));
		assertTrue(page, page.contains("A required field is empty."));
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_BOOK WHERE BOA_BOOK_CLICODE IN ('NEWCODE1', 'NEWCODE2') OR BOA_BOOK_NAME = 'Another new book'"));
	}

	/** Job 1: a cross reference added, authorised, deleted and authorised; a duplicate key is refused. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		String page = b.post("/bookCrossRefAdd.do", "bookId", "FUND1", "active", "A", "crossRefClientCode", "MUREX", "lookupKey", "MXFUND");
		assertTrue(page, page.contains("Book cross reference submitted for authorisation."));
		page = b.post("/bookCrossRefAdd.do", "bookId", "FUND1", "active", "A", "crossRefClientCode", "MUREX", "lookupKey", "MXFUND");
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_BOOK_LOOKUP", "MUREX MXFUND"), "A");
		assertEquals("FUND1", value("SELECT BOL_BO_BOOK_ID FROM FDR.FR_BOOK_LOOKUP WHERE BOL_LOOKUP_KEY = 'MXFUND'"));

		page = b.post("/bookCrossRefDelete.do", "bookId", "FUND1", "active", "A", "selectedItems", "LOOKUP|MXFUND|CC|MUREX");
		assertTrue(page, page.contains("Book cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_BOOK_LOOKUP", "MUREX MXFUND"), "A");
		assertNull(value("SELECT BOL_BO_BOOK_ID FROM FDR.FR_BOOK_LOOKUP WHERE BOL_LOOKUP_KEY = 'MXFUND'"));
	}
}
