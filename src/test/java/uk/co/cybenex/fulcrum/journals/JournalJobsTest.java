package uk.co.cybenex.fulcrum.journals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.with;
import static uk.co.cybenex.fulcrum.WebAppHarness.withToken;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The sub-ledger journal jobs as the seeded administrator runs them over HTTP from Sub Ledger,
 * on journals the tests type in or import (GL accounts 100100 and 400100, the inactive 900900,
 * books of stubs/resources/standin/seed/31-books.sql): search, pending and rejected journals,
 * bulk post and delete, the journal header, its lines, the book's list of values, attachments
 * and journal files.
 */
public class JournalJobsTest {

	private static final String HEADER = "journalId=%s&entity=ENT1&journalType=MADJ&sourceSystem=MUREX"
			+ "&journalSourceType=Client+Static&effectiveDateString=03/01/2024&description=%s";

	/** The header page's fields of a journal (id -1 for a new one). */
	static String[] header(long id, String description) {
		return pairs(String.format(HEADER, id, description.replace(' ', '+')));
	}

	/** The line page's fields of a line (number -1 for a new one). */
	static String[] line(long journal, int line, String account, String amount, String description) {
		return pairs("journalId=" + journal + "&journalLine=" + line + "&entity=ENT1&journalSourceType=Client+Static"
				+ "&effectiveDateString=03/01/2024&valueDateStr=03/01/2024&description=" + description.replace(' ', '+')
				+ "&account=" + account + "&transCurrency=GBP&transAmountDisplay=" + amount + "&baseCurrency=GBP&baseRate=0"
				+ "&baseAmountDisplay=0&localCurrency=GBP&localRate=0&localAmountDisplay=0&segment1=&segment2=&segment3="
				+ "&segment4=&attribute1=");
	}

	/** A new journal saved from the add page, then its lines (account, amount pairs); its id. */
	static long journal(Browser b, String description, String... lines) throws Exception {
		b.get("/addJournal.do");
		long id = Long.parseLong(field(b.post("/updateJournal.do", header(-1, description)), "journalId"));
		for (int i = 0; i < lines.length; i += 2)
			b.post("/updateJournalLine.do", line(id, -1, lines[i], lines[i + 1], description + " line"));
		return id;
	}

	/** The journal posted from its page, with the page's submission token. */
	static String post(Browser b, long journal, String description) throws Exception {
		return b.post("/postJournal.do", withToken(b.get("/viewJournal.do?journalId=" + journal), header(journal, description)));
	}

	/** The fields with one field's value replaced. */
	static String[] set(String[] fields, String name, String value) {
		for (int i = 0; i < fields.length; i += 2)
			if (fields[i].equals(name))
				fields[i + 1] = value;
		return fields;
	}

	static String status(long journal) throws Exception {
		return value("SELECT JHU_JRNL_STATUS FROM GUI.SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ?", journal);
	}

	/** Job 1: the search from the menu, filtered by journal id, and by status, entity and date; the existing search re-run. */
	@Test
	public void searchJournals() throws Exception {
		Browser b = logon();
		long balanced = journal(b, "Search balanced", "100100", "75", "400100", "-75");
		long unbalanced = journal(b, "Search unbalanced", "100100", "75", "400100", "-70");
		String page = b.get("/viewJournalList.do");
		assertTrue(page, page.contains("action=\"/fulcrum/searchJournals.do\"") && page.contains("MADJ - Manual adjustment"));
		page = b.post("/searchJournals.do", "journalId", String.valueOf(balanced), "status", "");
		assertTrue(page, page.matches("(?s).*id=\"journal-" + balanced + "\".*In Progress.*") && !page.contains("id=\"journal-" + unbalanced + "\""));
		page = b.get("/viewExistingJournalList.do");
		assertTrue(page, page.contains("id=\"journal-" + balanced + "\"") && !page.contains("id=\"journal-" + unbalanced + "\""));
		page = b.post("/searchJournals.do", "status", "E", "entity", "ENT1", "effectiveDateStr", "03/01/2024");
		assertTrue(page, page.matches("(?s).*id=\"journal-" + unbalanced + "\".*In Error.*") && !page.contains("id=\"journal-" + balanced + "\""));
	}

	/** Job 2: the journals awaiting authorisation from the menu; one authorised, one rejected (a reason is needed). */
	@Test
	public void pendingJournalsAuthoriseAndReject() throws Exception {
		Browser b = logon();
		long first = journal(b, "Pending one", "100100", "10", "400100", "-10");
		long second = journal(b, "Pending two", "100100", "20", "400100", "-20");
		b.post("/postJournals.do", "selectedItems", String.valueOf(first), "selectedItems", String.valueOf(second));
		String page = b.get("/viewPendingJournals.do");
		assertTrue(page, page.matches("(?s).*id=\"journal-" + first + "\".*Awaiting Authorisation.*")
				&& page.contains("id=\"journal-" + second + "\"") && page.contains("formaction=\"/fulcrum/authoriseJournals.do\""));
		page = b.post("/authoriseJournals.do", "selectedItems", String.valueOf(first));
		assertTrue(page, page.contains("The selected journals were authorised and posted.") && !page.contains("id=\"journal-" + first + "\""));
		assertEquals("P/ADMIN", value("SELECT JHU_JRNL_STATUS || '/' || JHU_JRNL_AUTHORISED_BY FROM GUI.SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ?", first));
		page = b.post("/rejectJournals.do", "selectedItems", String.valueOf(second), "failureReason", "");
		assertTrue(page, page.contains("Give a reason for rejecting the journals.") && "R".equals(status(second)));
		page = b.post("/rejectJournals.do", "selectedItems", String.valueOf(second), "failureReason", "Wrong book");
		assertTrue(page, page.contains("The selected journals were rejected.") && "F".equals(status(second)));
	}

	/** Job 3: the rejected journals, each with its reason as an error; one awaiting authorisation is not among them. */
	@Test
	public void failedJournals() throws Exception {
		Browser b = logon();
		long rejected = journal(b, "Failed one", "100100", "30", "400100", "-30");
		long pending = journal(b, "Failed not", "100100", "30", "400100", "-30");
		b.post("/postJournals.do", "selectedItems", String.valueOf(rejected), "selectedItems", String.valueOf(pending));
		b.post("/rejectJournals.do", "selectedItems", String.valueOf(rejected), "failureReason", "Duplicate");
		String page = b.get("/viewFailedJournals.do");
		assertTrue(page, page.matches("(?s).*id=\"journal-" + rejected + "\".*Rejected.*") && !page.contains("id=\"journal-" + pending + "\""));
		page = b.get("/viewJournal.do?journalId=" + rejected);
		assertTrue(page, page.contains("Rejected by ADMIN: Duplicate"));
	}

	/** Job 4: the ticked journals posted (one that doesn't balance stays in error) and deleted; nothing ticked is refused. */
	@Test
	public void bulkPostAndDelete() throws Exception {
		Browser b = logon();
		long good = journal(b, "Bulk good", "100100", "40", "400100", "-40");
		long bad = journal(b, "Bulk bad", "100100", "40", "400100", "-30");
		String page = b.post("/postJournals.do", "selectedItems", String.valueOf(good), "selectedItems", String.valueOf(bad));
		assertTrue(page, page.contains("The selected journals were not all posted."));
		assertEquals("R", status(good));
		assertEquals("E", status(bad));
		page = b.post("/deleteJournals.do");
		assertTrue(page, page.contains("Select at least one row first."));
		page = b.post("/deleteJournals.do", "selectedItems", String.valueOf(bad));
		assertTrue(page, page.contains("The selected journals were deleted."));
		assertNull(status(bad));
		assertEquals("0", value("SELECT COUNT(*) FROM GUI.SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ?", bad));
	}

	/**
	 * Job 5: a journal added (dated the entity's next business day), viewed, updated, refreshed for
	 * another entity (its business date), validated, refused for posting while it doesn't balance,
	 * posted once it does; another deleted. A header without type or date is not saved.
	 */
	@Test
	public void journalHeader() throws Exception {
		Browser b = logon();
		String page = b.get("/addJournal.do");
		assertTrue(page, page.contains("<h1>Journal -1</h1>") && page.contains("action=\"/fulcrum/updateJournal.do\"")
				&& page.contains("name=\"effectiveDateString\" size=\"10\" value=\"04/01/2024\""));
		page = b.post("/updateJournal.do", pairs("journalId=-1&entity=ENT1&journalType=&journalSourceType=Client+Static&effectiveDateString=&description=x"));
		assertTrue(page, page.contains("Journal -1 was not saved.") && page.contains("The journal type is missing."));
		long id = journal(b, "Header job", "100100", "60", "400100", "-50");
		page = b.get("/viewJournal.do?journalId=" + id);
		assertTrue(page, page.contains("value=\"Header job\"") && page.contains("id=\"status\">In Error")
				&& page.contains("The journal does not balance: its GBP amounts add up to 10."));
		page = b.post("/updateJournal.do", header(id, "Header job renamed"));
		assertTrue(page, page.contains("Journal " + id + " saved with errors.") && page.contains("value=\"Header job renamed\""));
		page = b.post("/refreshJournalHeader.do", set(header(id, "Header job renamed"), "entity", "ENT2"));
		assertTrue(page, page.contains("name=\"effectiveDateString\" size=\"10\" value=\"02/01/2024\""));
		page = post(b, id, "Header job renamed");
		assertTrue(page, page.contains("Journal " + id + " was not posted.") && "E".equals(status(id)));
		b.post("/updateJournalLine.do", line(id, 2, "400100", "-60", "Header job line"));
		page = b.post("/validateJournal.do", header(id, "Header job renamed"));
		assertTrue(page, page.contains("Journal " + id + " saved.") && page.contains("id=\"status\">In Progress"));
		page = post(b, id, "Header job renamed");
		assertTrue(page, page.contains("Journal " + id + " posted for authorisation.") && "R".equals(status(id)));
		long gone = journal(b, "Header deleted", "100100", "1");
		page = b.post("/deleteJournal.do", header(gone, "Header deleted"));
		assertTrue(page, page.contains("<h1>Journals</h1>"));
		assertNull(status(gone));
	}

	/**
	 * Job 6: lines added from the header and saved (one with an inactive account, saved with its
	 * error; one without an account, not saved), viewed, updated, reloaded, refreshed, copied and deleted.
	 */
	@Test
	public void journalLines() throws Exception {
		Browser b = logon();
		long id = journal(b, "Lines job", "100100", "80");
		String page = b.post("/addJournalLine.do", header(id, "Lines job"));
		assertTrue(page, page.matches("(?s).*<h1>Journal line " + id + " /\\s*-1</h1>.*") && page.contains("name=\"baseCurrency\" size=\"3\" value=\"GBP\""));
		page = b.post("/updateJournalLine.do", line(id, -1, "900900", "-80", "Inactive account"));
		assertTrue(page, page.contains("Line 2 saved with errors.") && page.contains("Account 900900 is not an active GL account."));
		page = b.post("/updateJournalLine.do", line(id, -1, "", "5", "No account"));
		assertTrue(page, page.contains("Line New was not saved."));
		assertEquals("2", value("SELECT COUNT(*) FROM GUI.SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ?", id));
		page = b.get("/journalLineForward.do?HDRID=" + id + "&LINEID=2&JRNLSRCTYPE=Client+Static");
		assertTrue(page, page.contains("value=\"Inactive account\"") && page.contains("value=\"-80\""));
		page = b.post("/updateJournalLine.do", line(id, 2, "400100", "-80", "Fee income"));
		assertTrue(page, page.contains("Line 2 saved.") && "M".equals(status(id)));
		page = b.post("/reloadJournalLine.do", line(id, 2, "400100", "-1", "Typed over"));
		assertTrue(page, page.contains("value=\"Fee income\"") && page.contains("value=\"-80\""));
		page = b.post("/refreshJournalLine.do", line(id, 2, "400100", "-1", "Typed over"));
		assertTrue(page, page.contains("value=\"Typed over\""));
		page = b.post("/copyJournalLines.do", with(header(id, "Lines job"), "selectedItems", "HDRID" + id + "LINEID1"));
		assertTrue(page, page.contains("id=\"line-3\"") && page.contains("The journal does not balance"));
		page = b.post("/deleteJournalLines.do", with(header(id, "Lines job"), "selectedItems", "HDRID" + id + "LINEID3"));
		assertTrue(page, page.contains("id=\"line-2\"") && !page.contains("id=\"line-3\"") && "M".equals(status(id)));
	}

	/** A line refused once, then saved with good values: its refused attempt's error goes, and the balanced journal saves clean. */
	@Test
	public void savedLineDropsRefusedError() throws Exception {
		Browser b = logon();
		long id = journal(b, "Refused then saved", "100100", "25");
		String page = b.post("/updateJournalLine.do", line(id, -1, "400100", "0", "Zero"));
		assertTrue(page, page.contains("Line New was not saved."));
		page = b.post("/updateJournalLine.do", line(id, 2, "400100", "-25", "Income"));
		assertTrue(page, page.contains("Line 2 saved."));
		page = b.post("/updateJournal.do", header(id, "Refused then saved"));
		assertTrue(page, page.contains("Journal " + id + " saved.") && !page.contains("MADJ-0103"));
	}

	/** The search and line fields are checked: a bad search date and a line amount that is no number are refused with messages. */
	@Test
	public void journalFieldChecks() throws Exception {
		Browser b = logon();
		String page = b.post("/searchJournals.do", "status", "", "effectiveDateStr", "31/02/2024");
		assertTrue(page, page.contains("The date is not valid (dd/mm/yyyy)."));
		long id = journal(b, "Field checks", "100100", "12");
		page = b.post("/updateJournalLine.do", line(id, 1, "100100", "12x", "Bad amount"));
		assertTrue(page, page.contains("characters that are not allowed: a number only.") && page.contains("Line 1 was not saved."));
	}

	/** Job 7: the book's list of values opened from a line, searched, a book picked into the line; closed. */
	@Test
	public void valueLookup() throws Exception {
		Browser b = logon();
		long id = journal(b, "Lookup job", "100100", "15");
		String page = b.post("/viewJournalLov.do", with(line(id, 1, "100100", "15", "Lookup job line"), "lovColumn", "SEGMENT_1"));
		assertTrue(page, page.contains("<h1>Book</h1>") && page.contains("name=\"viewName\" value=\"vw_ui_SEGMENT_1\""));
		page = b.post("/searchJournalLov.do", "journalId", String.valueOf(id), "journalLine", "1", "columnName", "SEGMENT_1",
				"viewName", "vw_ui_SEGMENT_1", "entityCode", "ENT1", "parentId", "", "journalSourceType", "Client Static",
				"lookupType", "D", "searchValue", "rates*");
		assertTrue(page, page.contains(">RATES1</a>") && page.contains("<td>Rates trading</td>") && !page.contains(">FUND1</a>"));
		page = b.get("/selectJournalLov.do?COLNAME=SEGMENT_1&SRCID=RATES1&FDRDESC=Rates+trading&RELVAL=");
		assertTrue(page, page.contains("name=\"segment1\" size=\"20\" value=\"RATES1\"") && page.contains("id=\"segment1Desc\">Rates trading"));
		b.post("/updateJournalLine.do", set(line(id, 1, "100100", "15", "Lookup job line"), "segment1", "RATES1"));
		assertEquals("RATES1", value("SELECT JLU_SEGMENT_1 FROM GUI.SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ?", id));
		page = b.get("/closeJournalLov.do");
		assertTrue(page, page.contains("<h1>Journal line " + id));
	}

	/**
	 * Job 8: a file uploaded and added as attachment 1, downloaded byte for byte with its content
	 * type; edited, replaced by another upload and updated; a second added, the first deleted and
	 * the rest renumbered; an upload cleared; the journal deleted with its attachments.
	 */
	@Test
	public void attachments() throws Exception {
		Browser b = logon();
		long id = journal(b, "Attachment job", "100100", "5", "400100", "-5");
		String journal = String.valueOf(id);
		byte[] pdf = { '%', 'P', 'D', 'F', 0, 1, 2, (byte) 0xFF, '\n' };
		String page = b.postMultipart("/uploadJournalAttachment.do", "attachmentContentFileName", "application/pdf", pdf, "journalId", journal);
		assertTrue(page, page.contains("Attachment uploaded") && page.contains("id=\"pending\""));
		page = b.post("/addJournalAttachment.do", "journalId", journal, "attachmentContentType", "application/pdf",
				"attachmentFileName", "attachmentContentFileName.bin", "attachmentComment", "Signed approval");
		assertTrue(page, page.contains("Attachment added to the journal.") && page.contains("Signed approval"));
		String fileId = value("SELECT JF_FILE_ID FROM SLR.SLR_JRNL_FILE WHERE JF_JH_JRNL_ID = ? AND JF_FILE_NO = 1", id);
		HttpResponse<byte[]> download = b.download("/downloadJournalAttachment.do?HDRID=" + id + "&SESSIONID=&LINEID=1");
		assertArrayEquals(pdf, download.body());
		assertEquals("application/pdf", download.headers().firstValue("Content-Type").get());

		page = b.post("/editJournalAttachment.do", "journalId", journal, "selectedItems", "LINEID1FILEID" + fileId);
		assertTrue(page, page.contains("id=\"pending\"") && page.contains("name=\"attachmentFileNo\" value=\"1\""));
		byte[] text = "second version".getBytes(StandardCharsets.UTF_8);
		b.postMultipart("/uploadJournalAttachment.do", "attachmentContentFileName", "text/plain", text, "journalId", journal, "attachmentFileNo", "1");
		page = b.post("/updateJournalAttachment.do", "journalId", journal, "attachmentFileNo", "1", "attachmentContentType", "text/plain",
				"attachmentFileName", "attachmentContentFileName.bin", "attachmentComment", "Second version");
		assertTrue(page, page.contains("Attachment updated.") && page.contains("Second version") && !page.contains("id=\"pending\""));
		download = b.download("/downloadJournalAttachment.do?HDRID=" + id + "&SESSIONID=&LINEID=1");
		assertArrayEquals(text, download.body());
		assertEquals("text/plain", download.headers().firstValue("Content-Type").get());

		b.postMultipart("/uploadJournalAttachment.do", "attachmentContentFileName", "text/csv", "a,b".getBytes(StandardCharsets.UTF_8), "journalId", journal);
		b.post("/addJournalAttachment.do", "journalId", journal, "attachmentContentType", "text/csv", "attachmentFileName", "attachmentContentFileName.bin",
				"attachmentComment", "Workings");
		page = b.post("/deleteJournalAttachments.do", "journalId", journal, "selectedItems", "LINEID1FILEID" + fileId);
		assertTrue(page, page.contains("id=\"attachment-1\"") && !page.contains("id=\"attachment-2\"") && page.contains("Workings"));
		assertEquals("1", value("SELECT COUNT(*) FROM SLR.SLR_JRNL_FILE WHERE JF_JH_JRNL_ID = ?", id));

		b.postMultipart("/uploadJournalAttachment.do", "attachmentContentFileName", "text/plain", text, "journalId", journal);
		page = b.post("/clearJournalAttachmentSelection.do", "journalId", journal);
		assertTrue(page, !page.contains("id=\"pending\""));
		b.post("/deleteJournal.do", header(id, "Attachment job"));
		assertEquals("0", value("SELECT COUNT(*) FROM SLR.SLR_JRNL_FILE WHERE JF_JH_JRNL_ID = ?", id));
	}

	/**
	 * Job 9: a legacy (100) and a generic (101) journal file each become a journal with its lines;
	 * a file of another format, a legacy file whose line count doesn't match and a generic file
	 * whose checksum doesn't are refused with their messages.
	 */
	@Test
	public void journalFileImport() throws Exception {
		Browser b = logon();
		String legacy = "100,ENT1,MUREX,ADMIN,MADJ,05-Jan-2024,05-Jan-2024,,Client Static,Legacy file,2,300\n"
				+ "1,RATES1,100100,A,D,GBP,150,T1,Cash leg,PC1,ISIN,SEC1,SUB1,CP1\n"
				+ "2,RATES1,400100,A,C,GBP,-150,T1,Income leg,PC1,ISIN,SEC1,SUB1,CP1\n";
		String page = upload(b, legacy);
		long id = Long.parseLong(match(page, "Journal (\\d+) imported\\."));
		assertEquals("Legacy file/M/2", value("SELECT JHU_JRNL_DESCRIPTION || '/' || JHU_JRNL_STATUS || '/' || JHU_JRNL_TOTAL_LINES"
				+ " FROM GUI.SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_ID = ?", id));
		assertEquals("RATES1", value("SELECT JLU_SEGMENT_1 FROM GUI.SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = 2", id));

		page = upload(b, generic(300));
		id = Long.parseLong(match(page, "Journal (\\d+) imported\\."));
		assertEquals("-150", value("SELECT JLU_TRAN_AMOUNT FROM GUI.SLR_JRNL_LINES_UNPOSTED WHERE JLU_JRNL_HDR_ID = ? AND JLU_JRNL_LINE_NUMBER = 2", id));

		page = upload(b, "999,a journal,of another kind\n");
		assertTrue(page, page.contains("The journal file was not imported.") && page.contains("Unknown format found in file"));
		page = upload(b, legacy.replace(",2,300\n", ",3,300\n"));
		assertTrue(page, page.contains("Line count does not match line checksum"));
		page = upload(b, generic(900));
		assertTrue(page, page.contains("Transaction Amount checksum has failed"));
		assertEquals("0", value("SELECT COUNT(*) FROM GUI.SLR_JRNL_HEADERS_UNPOSTED WHERE JHU_JRNL_DESCRIPTION = 'Generic file'"
				+ " AND JHU_JRNL_ID > ?", id));
	}

	/** A generic file's checksums: amounts with decimals match a whole checksum of equal value; a wrong line count is refused. */
	@Test
	public void journalFileChecksums() throws Exception {
		Browser b = logon();
		String page = upload(b, generic(25).replace("GBP,150,", "GBP,12.5,"));
		match(page, "Journal (\\d+) imported\\.");
		page = upload(b, generic(300).replace(",Y,2,", ",Y,3,"));
		assertTrue(page, page.contains("Line count checksum has failed"));
	}

	/** A journal file's bad date, missing description and bad amount are each reported with their field and line. */
	@Test
	public void journalFileMessages() throws Exception {
		String page = upload(logon(), generic(300).replace("06-Jan-2024,,Generic file", "06-Jxn-2024,,").replace("GBP,150,D", "GBP,15x,D"));
		assertTrue(page, page.contains("Line 4: EFFECTIVE_DATE is not a date.") && page.contains("Line 4: the required field Description is missing.")
				&& page.contains("Line 5: TRANS_AMT is not a number."));
	}

	/** A generic journal file of two lines whose transaction checksum is the given one. */
	static String generic(int checksum) {
		StringBuilder lineNames = new StringBuilder("LL,LINE_NUMBER,VALUE_DATE,ACCOUNT,TRANS_CCY,TRANS_AMT,TRANS_DC,BASE_CCY,"
				+ "BASE_RATE,BASE_AMT,BASE_DC,LOCAL_CCY,LOCAL_RATE,LOCAL_AMT,LOCAL_DC");
		for (String name : new String[] { "SEGMENT_", "ATTRIBUTE_", "REFERENCE_" })
			for (int i = 1; i <= (name.equals("ATTRIBUTE_") ? 5 : 10); i++)
				lineNames.append(',').append(name).append(i);
		String empty = ",".repeat(24);
		return "101,Generic import,ADMIN,dd-MMM-yyyy,Y,2," + checksum + ",0,0\n"
				+ "LH,SOURCE_JOURNAL_ID,CODING_CONVENTION,JOURNAL_TYPE,ENTITY,SOURCE_SYSTEM,EFFECTIVE_DATE,REVERSING_DATE,DESCRIPTION\n"
				+ lineNames + ",DESCRIPTION\n"
				+ "H,SRC77,,MADJ,ENT1,MUREX,06-Jan-2024,,Generic file\n"
				+ "L,1,06-Jan-2024,100100,GBP,150,D,GBP,,,,GBP,,,,RATES1" + empty + ",Cash\n"
				+ "L,2,06-Jan-2024,400100,GBP,150,C,GBP,,,,GBP,,,,RATES1" + empty + ",Income\n";
	}

	static String upload(Browser b, String file) throws Exception {
		return b.postMultipart("/uploadJournalFile.do", "csvFile", "text/csv", file.getBytes(StandardCharsets.UTF_8));
	}

	static String field(String page, String name) {
		return match(page, "name=\"" + name + "\" value=\"([^\"]*)\"");
	}

	static String match(String page, String regex) {
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** name=value&... as alternating names and values. */
	static String[] pairs(String query) {
		String[] parts = query.split("&");
		String[] pairs = new String[parts.length * 2];
		for (int i = 0; i < parts.length; i++) {
			String[] kv = parts[i].split("=", 2);
			pairs[2 * i] = kv[0];
			pairs[2 * i + 1] = kv.length > 1 ? kv[1].replace('+', ' ') : "";
		}
		return pairs;
	}
}
