/*
 * Exercises each sub-ledger adjustment screen end to end through a logged-on browser. It posts
 * forms, reads values back out of the returned HTML with the AdjustmentPages helpers, and checks
 * the effect by SQL against the group, type, batch, target and access-group tables. The private
 * helpers replay the entry screen's conversation in order: load the types for a group, start a
 * batch of a type, then show a line's fields. Each test threads the returned page through its next
 * post. Group and type changes are approved through the staged-authorisation helpers, while lines
 * and batches are authorised on their own list screens and pick lists and access groups change at
 * once.
 */
package uk.co.cybenex.fulcrum.adjustment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.with;
import static uk.co.cybenex.fulcrum.adjustment.AdjustmentPages.row;
import static uk.co.cybenex.fulcrum.adjustment.AdjustmentPages.submit;
import static uk.co.cybenex.fulcrum.adjustment.AdjustmentPages.text;
import static uk.co.cybenex.fulcrum.adjustment.AdjustmentPages.upload;
import static uk.co.cybenex.fulcrum.adjustment.AdjustmentPages.values;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import uk.co.cybenex.fulcrum.WebAppHarness;
import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The sub-ledger adjustment jobs as the seeded administrator runs them over HTTP: groups,
 * types with their template, pick lists, the adjustments list, batches, the entry screen with its
 * headers, lines, clones and attachments, a line's edit, the Excel import, the attachment
 * download, the browser, the summary and the access groups. Seed: group 1 (hierarchical, general
 * ledger target table FDR.FR_STAN_RAW_ADJUSTMENT, type 1 GLADJ in access group 1, which may not
 * authorise its own lines), group 2 (flat, cost centre reallocations, type 2 CCREALLOC in access
 * group 3 with an authorisation limit of 10000; type 3 CCTRANSFER in no access group), pick list 1
 * over the legal parties, processing group -1 (runs at once).
 */
public class AdjustmentJobsTest {

	/**
	 * Marker passed to submit, upload and form to pick the entry page's form out of the forms on a
	 * page.
	 */
	private static final String ENTRY = "saveAdjustment";

	/** A new batch of the type on the entry screen, its first line's fields shown. */
	private static String newBatch(Browser b, String groupId, String typeId, String comment, String lpgId) throws Exception {
		// The three posts must run in this order: the type list depends on the chosen group, and a
		// batch needs a type. The last post sends the batch comment and processing group id and
		// brings up the first line's fields.
		String p = b.get("/viewAdjustment.do");
		p = submit(b, p, ENTRY, "/adjustmentLoadTypes.do", "groupId", groupId);
		p = submit(b, p, ENTRY, "/adjustmentNewBatch.do", "typeId", typeId);
		return submit(b, p, ENTRY, "/adjustmentNewAdjustment.do", "adjustmentBatchComment", comment, "adjustmentLpgId", lpgId);
	}

	/** The page with a new line's fields: after a saved line, the "new line" button shows them. */
	private static String lineFields(Browser b, String page) throws Exception {
		// The first item's column-name field is taken as the sign that line fields are already on
		// the page. Only when it is missing is the new-line button pressed, so the helper works
		// both on a fresh batch page and after a saved line.
		return page.contains("name=\"adjustmentItem[0].columnName\"") ? page : submit(b, page, ENTRY, "/adjustmentNewAdjustment.do");
	}

	/** Saves a cost centre reallocation line (type 2: from, to, amount, currency). */
	private static String costLine(Browser b, String page, String from, String to, String amount, String currency) throws Exception {
		// Items 0 to 3 are filled in the type's screen order (from, to, amount, currency), so the
		// helper depends on that column order.
		return submit(b, lineFields(b, page), ENTRY, "/saveAdjustment.do", "adjustmentItem[0].adjustmentValue", from, "adjustmentItem[1].adjustmentValue", to,
				"adjustmentItem[2].adjustmentValue", amount, "adjustmentItem[3].adjustmentValue", currency);
	}

	/** Saves a general ledger line (type 1) under the header being entered, its value date 15/01/2024. */
	private static String glLine(Browser b, String page, String account, String amount, String headerComment) throws Exception {
		// Item 4 is the value date, sent both as formatted text and as separate day, month and
		// year fields. Item 5 gets a narrative built from the account, so each line's narrative
		// differs. The header comment is posted with every line.
		return submit(b, lineFields(b, page), ENTRY, "/saveAdjustment.do", "adjustmentItem[0].adjustmentValue", "ENT1", "adjustmentItem[1].adjustmentValue",
				account, "adjustmentItem[2].adjustmentValue", "GBP", "adjustmentItem[3].adjustmentValue", amount,
				"adjustmentItem[4].adjustmentValue", "15/01/2024", "adjustmentItem[4].day", "15", "adjustmentItem[4].month", "1",
				"adjustmentItem[4].year", "2024", "adjustmentItem[5].adjustmentValue", "Narrative " + account, "adjustmentHeaderComment",
				headerComment);
	}

	/** The entry page's value of a line whose id is given (its tick box). */
	private static String lineItem(String page, String lineId) {
		// Tick-box values start with the line id followed by the literal ADJUSTMENT_SEPARATOR.
		// Matching the id together with the separator keeps id 12 from matching a value that
		// begins 123ADJUSTMENT_SEPARATOR.
		for (String v : values(page, "selectedLineItems"))
			if (v.startsWith(lineId + "ADJUSTMENT_SEPARATOR"))
				return v;
		// The failure message carries the page text, so a missing line can be diagnosed from the
		// test output.
		throw new AssertionError("no line " + lineId + " on the page:\n" + text(page));
	}

	/** The batches list's value (its tick box) of the batch. */
	private static String batchItem(Browser b, String batchId) throws Exception {
		// Filters the batch list by id and insists on exactly one tick box, whose value is what
		// the batch actions post. The tests call this again before each batch action instead of
		// reusing an earlier value.
		List<String> items = values(b.post("/viewAdjustmentBatchesByFilteredCriteria.do", "batchId", batchId), "selectedItems");
		assertEquals(1, items.size());
		return items.get(0);
	}

	private static String costLines(String batchId, String where) throws Exception {
		// The where text is appended as it stands, so it must be empty or begin with AND. The
		// batch id is bound as a Long.
		return value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_BATCH_ID = ? " + where, Long.valueOf(batchId));
	}

	private static String lines(String batchId, String where) throws Exception {
		// Rows with a header comment are the header rows, as the header queries elsewhere select
		// them. Excluding them means only lines are counted.
		return value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE ADJUSTMENT_BATCH_ID = ? AND ADJUSTMENT_HEADER_COMMENT IS NULL " + where,
				Long.valueOf(batchId));
	}

	/** Job 1: groups listed and filtered; a group added over a target table's columns, edited and deleted through authorisation. */
	@Test
	public void groupsAreListedAddedEditedAndDeletedThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/viewAdjustmentGroups.do");
		assertTrue(page, page.contains("<h1>Adjustment Groups</h1>"));
		// The trailing star on the description makes a prefix match, so only the cost centre group
		// is listed.
		page = b.post("/viewAdjustmentGroupsByFilteredCriteria.do", "targetTable", "", "groupDesc", "Cost*", "groupType", "");
		assertTrue(page, text(page).contains("Cost centre reallocations") && !text(page).contains("General ledger adjustments"));
		// Back returns to the group list, which still shows the cost centre group.
		assertTrue(text(b.get("/adjustmentGroupsBack.do")).contains("Cost centre reallocations"));

		// A create view over a table lists that table's columns as indexed rows. row() finds the
		// SRF_ENTITY row's index so that only that row's filter flag and label are set.
		page = b.post("/viewAdjustmentGroupByFilteredCriteria.do", "viewType", "create", "tableName", "FDR.FR_STAN_RAW_FX_REVAL");
		int entity = row(page, "adjustmentGroupItem", "columnName", "SRF_ENTITY");
		page = submit(b, page, "saveAdjustmentGroup", "/saveAdjustmentGroup.do", "tableName", "FDR.FR_STAN_RAW_FX_REVAL", "groupDescription",
				"FX revaluation T18", "groupType", "FX", "groupStructure", "F", "adjustmentGroupItem[" + entity + "].isFilter", "Y",
				"adjustmentGroupItem[" + entity + "].columnLabel", "Entity");
		assertTrue(text(page), text(page).contains("Adjustment group submitted for authorisation."));
		// The new group becomes live only when it is approved. It is then found by its target
		// table together with active flag A.
		decide(b, pendingChange("FR_AUTH_ADJUSTMENT_GROUP", "FR_STAN_RAW_FX_REVAL"), "A");
		String groupId = value("SELECT ADG_GROUP_ID FROM FDR.FR_ADJUSTMENT_GROUP WHERE ADG_TARGET_TABLE = 'FDR.FR_STAN_RAW_FX_REVAL' AND ADG_ACTIVE = 'A'");
		assertNotNull(groupId);
		assertEquals("FX revaluation T18", value("SELECT ADG_GROUP_DESC FROM FDR.FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = " + groupId));
		assertEquals("Y", value("SELECT ADGC_IS_FILTER FROM FDR.FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = " + groupId
				+ " AND ADGC_COL_NAME = 'SRF_ENTITY'"));

		// a second group over the same table is refused
		page = b.post("/viewAdjustmentGroupByFilteredCriteria.do", "viewType", "create", "tableName", "FDR.FR_STAN_RAW_FX_REVAL");
		page = submit(b, page, "saveAdjustmentGroup", "/saveAdjustmentGroup.do", "tableName", "FDR.FR_STAN_RAW_FX_REVAL", "groupDescription",
				"FX revaluation twice", "groupType", "FX", "groupStructure", "F");
		// The duplicate is refused as a non-unique value because the first group is already live
		// over the same table.
		assertTrue(text(page), text(page).contains("This value is not unique."));

		// edit: a column's label, the description, type and structure
		page = b.post("/updateAdjustmentGroup.do", "selectedItems", groupId, "backFormsPath", "adjustmentGroups.do");
		// The rate column's row index is looked up again on the update page rather than assumed.
		int rate = row(page, "adjustmentGroupItem", "columnName", "SRF_RATE");
		// Changes the label, description, type (FXR) and structure (H). The check that follows
		// reads all three group fields back as one string: description, type and flag.
		page = submit(b, page, "saveAdjustmentGroupForUpdate", "/saveAdjustmentGroupForUpdate.do", "adjustmentGroupItem[" + rate + "].columnLabel",
				"Revaluation rate", "groupDescription", "FX revaluation T27", "groupType", "FXR", "groupStructure", "H");
		assertTrue(text(page), text(page).contains("submitted for authorisation"));
		decide(b, pendingChange("FR_AUTH_ADJUSTMENT_GROUP", ""), "A");
		assertEquals("Revaluation rate", value("SELECT ADGC_COL_LABEL FROM FDR.FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = " + groupId
				+ " AND ADGC_COL_NAME = 'SRF_RATE'"));
		assertEquals("FX revaluation T27 FXR H", value("SELECT ADG_GROUP_DESC || ' ' || ADG_GROUP_TYPE || ' ' || ADG_FLAT_HIER_FLAG FROM FDR.FR_ADJUSTMENT_GROUP "
				+ "WHERE ADG_GROUP_ID = " + groupId));

		// delete
		page = b.post("/deleteAdjustmentGroups.do", "selectedItems", groupId, "backFormsPath", "adjustmentGroups.do", "groupDesc", "FX*");
		assertTrue(text(page), text(page).contains("submitted for authorisation"));
		decide(b, pendingChange("FR_AUTH_ADJUSTMENT_GROUP", ""), "A");
		// An approved deletion flags the group inactive rather than removing its row.
		assertEquals("I", value("SELECT ADG_ACTIVE FROM FDR.FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = " + groupId));

		// a group that still has types stays
		b.post("/deleteAdjustmentGroups.do", "selectedItems", "2", "backFormsPath", "adjustmentGroups.do", "groupDesc", "Cost*");
		String change = pendingChange("FR_AUTH_ADJUSTMENT_GROUP", "Cost centre reallocations");
		// Approval of the deletion of group 2 fails with a message naming the group, because it
		// still has active types. The same staged change is then decided again with F.
		page = decide(b, change, "A");
		assertTrue(text(page), text(page).contains("Adjustment group(s) 2 not authorised: the group still has active adjustment types."));
		decide(b, change, "F");
	}

	/** Job 2: types listed and filtered; a type added from its group's columns, its pending and live details, edited; its template. */
	@Test
	public void typesAreAddedEditedThroughAuthorisationAndGiveTheirTemplate() throws Exception {
		Browser b = logon();
		// The CC* prefix on the type code keeps CCREALLOC and leaves out GLADJ.
		String page = b.post("/viewAdjustmentTypesByFilteredCriteria.do", "typeCode", "CC*", "groupId", "", "groupDesc", "", "accessgroupId", "");
		assertTrue(text(page), text(page).contains("CCREALLOC") && !text(page).contains("GLADJ"));
		// Listing by group id 1 shows only that group's types.
		page = b.post("/viewAdjustmentTypesByGroupId.do", "selectedItems", "1", "backFormsPath", "adjustmentGroups.do");
		assertTrue(text(page), text(page).contains("GLADJ") && !text(page).contains("CCREALLOC"));

		page = b.get("/showAddAdjustmentType.do");
		// Posting group 2 to the defaults action fills the type page with that group's columns.
		// Their row indexes are found by column name because the tests do not assume the columns'
		// positions.
		page = submit(b, page, "saveAdjustmentType", "/viewAdjustmentTypeColumnsDefaults.do", "groupId", "2");
		int amount = row(page, "adjustmentTypeItem", "columnName", "SRC_AMOUNT");
		int currency = row(page, "adjustmentTypeItem", "columnName", "SRC_CURRENCY");
		int from = row(page, "adjustmentTypeItem", "columnName", "SRC_FROM_COST_CENTRE");
		// Three columns are ticked through repeated +selectedItems entries and all are made
		// mandatory. Column order 1, 2, 3 puts the from cost centre first, the currency second and
		// the amount third. The currency also gets value case U and the amount the DECIMAL format.
		String[] type = { "groupId", "2", "typeCode", "CCT18", "typeDescription", "T18 transfer", "adjustmentAmountColumn", "SRC_AMOUNT",
				"adjustmentCurrencyColumn", "SRC_CURRENCY", "docAttachment", "N", "autoEscFlag", "N", "+selectedItems", "SRC_AMOUNT",
				"+selectedItems", "SRC_CURRENCY", "+selectedItems", "SRC_FROM_COST_CENTRE",
				"adjustmentTypeItem[" + amount + "].isMandatory", "Y", "adjustmentTypeItem[" + amount + "].typeColFormat", "DECIMAL",
				"adjustmentTypeItem[" + amount + "].columnOrder", "3", "adjustmentTypeItem[" + currency + "].isMandatory", "Y",
				"adjustmentTypeItem[" + currency + "].columnOrder", "2", "adjustmentTypeItem[" + currency + "].typeColValueCase", "U",
				"adjustmentTypeItem[" + from + "].isMandatory", "Y", "adjustmentTypeItem[" + from + "].columnOrder", "1" };
		// a type with no code is refused
		String refused = submit(b, page, "saveAdjustmentType", "/saveAdjustmentType.do", with(type, "typeCode", ""));
		// Either wording of refusal is accepted; the test only needs the type with an empty code
		// not to be submitted.
		assertTrue(text(refused), text(refused).contains("not submitted") || text(refused).contains("required"));
		// The full submit is made from the defaults page, not from the refused page.
		page = submit(b, page, "saveAdjustmentType", "/saveAdjustmentType.do", type);
		assertTrue(text(page), text(page).contains("Adjustment type submitted for authorisation."));

		String changeId = pendingChange("FR_AUTH_ADJUSTMENT_TYPE", "Cost centre reallocations");
		// The staged type is the newest auth row for code CCT18. Its pending details page already
		// shows the ticked columns before approval.
		String authId = value("SELECT MAX(ADTA_AUTH_ID) FROM FDR.FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_TYPE_CODE = 'CCT18'");
		page = b.get("/viewAdjustmentTypeAuthDetails.do?changeId=" + changeId + "&typeId=" + authId);
		assertTrue(text(page), text(page).contains("CCT18") && text(page).contains("SRC_FROM_COST_CENTRE"));
		decide(b, changeId, "A");
		String typeId = value("SELECT ADT_TYPE_ID FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_CODE = 'CCT18'");
		assertNotNull(typeId);
		// All three ticked columns were made mandatory, so after approval each has optionality Y.
		// A count of 3 shows that none was dropped.
		assertEquals("3", value("SELECT COUNT(*) FROM FDR.FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = " + typeId
				+ " AND ADTC_COL_NAME IN ('SRC_AMOUNT', 'SRC_CURRENCY', 'SRC_FROM_COST_CENTRE') AND ADTC_COL_OPTIONALITY = 'Y'"));

		page = b.post("/viewAdjustmentTypeDetails.do", "selectedItems", typeId, "backFormsPath", "adjustmentTypes.do");
		assertTrue(text(page), text(page).contains("T18 transfer") && text(page).contains("SRC_CURRENCY"));
		assertTrue(typesBack(b, page).contains("<h1>Adjustment Types</h1>"));

		// the template: type id in D1, column names in row 10, data from row 12
		byte[] xls = b.download("/generateAdjustmentTemplate.do?adjustmentTypeId=" + typeId).body();
		// getCell takes the column and then the row, both counted from zero. So (3, 0) is cell D1,
		// row index 9 is sheet row 10, and row index 11 is row 12. With the column orders set
		// above, the from cost centre sits in column B and the amount in column D, and column A of
		// the first data row holds l.
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls)).getSheet(0);
		assertEquals(typeId, sheet.getCell(3, 0).getContents());
		assertEquals("SRC_FROM_COST_CENTRE", sheet.getCell(1, 9).getContents());
		assertEquals("SRC_AMOUNT", sheet.getCell(3, 9).getContents());
		assertEquals("l", sheet.getCell(0, 11).getContents());

		// edit: the description
		page = b.post("/updateAdjustmentType.do?mode=edit", "adjustmentTypeId", typeId, "backFormsPath", "adjustmentTypes.do");
		assertTrue(typesBack(b, page).contains("<h1>Adjustment Types</h1>"));
		// Only the description is overridden; the rest of the form is posted as the edit page
		// filled it.
		page = submit(b, page, "saveAdjustmentType", "/saveAdjustmentType.do", "typeDescription", "T18 transfer, edited");
		assertTrue(text(page), text(page).contains("submitted for authorisation"));
		decide(b, pendingChange("FR_AUTH_ADJUSTMENT_TYPE", ""), "A");
		assertEquals("T18 transfer, edited", value("SELECT ADT_TYPE_DESC FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_ID = " + typeId));

		// delete
		page = b.post("/deleteAdjustmentTypes.do", "selectedItems", typeId, "typeCode", "CCT18", "backFormsPath", "adjustmentTypes.do");
		assertTrue(text(page), text(page).contains("Adjustment type deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ADJUSTMENT_TYPE", "CCT18"), "A");
		// An approved type deletion flags the type inactive (I) rather than removing its row.
		assertEquals("I", value("SELECT ADT_ACTIVE FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_ID = " + typeId));
	}

	/** The page the type page's Back link leads to. */
	private static String typesBack(Browser b, String page) throws Exception {
		// The greedy prefix lets the group keep only the part of the href from
		// /adjustmentTypesBack.do on, and the escaped &amp; is turned back into &. So
		// href="/x/adjustmentTypesBack.do?a=1&amp;b=2" is fetched as
		// /adjustmentTypesBack.do?a=1&b=2.
		Matcher m = Pattern.compile("href=\"[^\"]*(/adjustmentTypesBack\\.do[^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		return b.get(m.group(1).replace("&amp;", "&"));
	}

	/** Job 3: pick lists listed and filtered; one added over a table's columns, edited and deleted. */
	@Test
	public void pickListsAreAddedEditedAndDeleted() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddAdjustmentPickList.do");
		// Choosing a table loads that table's columns as options of the column select.
		page = submit(b, page, "addPickList", "/viewAdjustmentPickListColumns.do", "tableName", "FDR.FR_SYSTEM_INSTANCE");
		assertTrue(page, page.contains("<option value=\"SI_SYS_INST_NAME\">"));
		String refused = submit(b, page, "addPickList", "/addPickList.do", "columnName", "", "columnDescription", "SI_SYS_INST_NAME",
				"pickListDescription", "T18 systems");
		// The only check is that no "added" message appears when the column name is empty.
		assertFalse(text(refused), text(refused).contains("added"));
		// Submitted from the column page, not from the refused page, so the refusal leaves nothing
		// behind in the form.
		page = submit(b, page, "addPickList", "/addPickList.do", "columnName", "SI_SYS_INST_ID", "columnDescription", "SI_SYS_INST_NAME",
				"pickListDescription", "T18 systems");
		String id = value("SELECT APL_PICK_LIST_ID FROM FDR.FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_DESC = 'T18 systems'");
		assertNotNull(text(page), id);

		page = b.post("/viewAdjustmentPickListsByFilteredCriteria.do", "tableName", "", "columnName", "", "columnDesc", "", "pickListDesc", "T18*");
		// Exactly one tick box, the new pick list's, matches the T18* filter.
		assertEquals(List.of(id), values(page, "selectedItems"));
		page = b.post("/viewAdjustmentPickList.do", "selectedItems", id);
		page = submit(b, page, "updatePickList", "/updatePickList.do", "pickListDescription", "T18 source systems");
		// Pick list changes take effect at once, without an authorisation step.
		assertEquals("T18 source systems", value("SELECT APL_PICK_LIST_DESC FROM FDR.FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = " + id));
		assertTrue(text(b.get("/adjustmentPickListsBack.do")).contains("T18 source systems"));

		b.post("/deleteAdjustmentPickLists.do", "selectedItems", id, "pickListDesc", "T18*");
		// After the delete, no active row with this id remains. The query cannot tell whether the
		// row was removed or flagged.
		assertNull(value("SELECT APL_PICK_LIST_ID FROM FDR.FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = " + id + " AND APL_ACTIVE = 'A'"));
	}

	/** Job 4: the adjustments list filtered by amount; lines authorised and rejected; one above the access group's limit refused. */
	@Test
	public void adjustmentsAreAuthorisedOrRejectedWithinTheLimit() throws Exception {
		Browser b = logon();
		// Group 2, type 2, processing group 1. Two small lines and one of 41800.18 are saved in
		// the same batch.
		String page = newBatch(b, "2", "2", "T18 list", "1");
		page = costLine(b, page, "CC418", "CC419", "418.18", "GBP");
		page = costLine(b, page, "CC418", "CC419", "419.18", "GBP");
		page = costLine(b, page, "CC418", "CC419", "41800.18", "GBP");
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");

		// The amount range 418 to 420 selects 418.18 and 419.18 and leaves out 41800.18.
		page = b.post("/viewAdjustmentsByFilteredCriteria.do", "backFormsPath", "adjustments.do", "amountFrom", "418", "amountTo", "420");
		List<String> items = values(page, "selectedItems");
		assertEquals(text(page), 2, items.size());
		// The first tick box is authorised and the second rejected. The SQL checks that follow
		// expect one line of each status, whichever line came first.
		page = b.post("/authoriseAdjustments.do", "selectedItems", items.get(0), "authAction", "A", "backFormsPath", "adjustments.do");
		assertTrue(text(page), text(page).contains("Adjustment(s) authorised."));
		page = b.post("/authoriseAdjustments.do", "selectedItems", items.get(1), "authAction", "R", "backFormsPath", "adjustments.do");
		assertTrue(text(page), text(page).contains("Adjustment(s) rejected."));
		assertEquals("1", costLines(batchId, "AND ADJUSTMENT_STATUS = 'A' AND AUTH_BY = 'ADMIN'"));
		assertEquals("1", costLines(batchId, "AND ADJUSTMENT_STATUS = 'R'"));

		page = b.post("/viewAdjustmentsByFilteredCriteria.do", "backFormsPath", "adjustments.do", "amountFrom", "41800", "amountTo", "41801");
		page = b.post("/authoriseAdjustments.do", "selectedItems", values(page, "selectedItems").get(0), "authAction", "A", "backFormsPath",
				"adjustments.do");
		// Authorising the 41800.18 line is refused, and the line stays at status N.
		assertTrue(text(page), text(page).contains("above the access group's authorisation limit"));
		assertEquals("1", costLines(batchId, "AND ADJUSTMENT_STATUS = 'N'"));

		// a line opened from the list, and back
		page = b.post("/adjustmentEditLine.do", "selectedItems", items.get(0), "backFormsPath", "adjustments.do");
		assertTrue(text(page), text(page).contains("Adjustment line") && page.contains("value=\"CC418\""));
		page = submit(b, page, "updateAdjustmentItem", "/adjustmentsBack.do");
		assertEquals(1, values(page, "selectedItems").size());
		assertTrue(text(page), text(page).contains("41800.18"));
	}

	/** Job 5: batches listed; one validated, authorised and executed; self-authorisation and the limit refused; one deleted. */
	@Test
	public void batchesAreValidatedAuthorisedExecutedAndDeleted() throws Exception {
		Browser b = logon();
		// The batch uses processing group -1, and the batch schedule row checked after execution
		// is looked up by that same id.
		String page = costLine(b, newBatch(b, "2", "2", "T18 run at once", "-1"), "CC500", "CC501", "500", "GBP");
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");
		page = b.post("/viewAdjustmentBatchesByFilteredCriteria.do", "comments", "T18 run*");
		assertTrue(text(page), text(page).contains("T18 run at once") || values(page, "selectedItems").size() == 1);
		// The batch's tick value is fetched again before each batch action.
		String item = batchItem(b, batchId);

		page = b.post("/validateAdjustmentBatches.do", "selectedItems", item);
		assertTrue(text(page), text(page).contains("validated"));
		// The status is checked after each step: validation sets V, authorisation sets A, and
		// execution leaves the line with adjustment and event status U and a schedule row with
		// status S.
		assertEquals("V", value("SELECT ADB_BATCH_STATUS FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + batchId));
		page = b.post("/authoriseAdjustmentBatches.do", "selectedItems", batchItem(b, batchId), "authAction", "A");
		assertTrue(text(page), text(page).contains("authorised"));
		assertEquals("A", value("SELECT ADB_BATCH_STATUS FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + batchId));
		page = b.post("/executeAdjustmentBatches.do", "selectedItems", batchItem(b, batchId));
		assertTrue(text(page), text(page).contains("executed"));
		assertEquals("1", value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_BATCH_ID = " + batchId
				+ " AND ADJUSTMENT_STATUS = 'U' AND EVENT_STATUS = 'U'"));
		assertEquals("S", value("SELECT BS_STATUS FROM FDR.FR_BATCH_SCHEDULE WHERE BS_OBJECT_NAME = 'FR_STAN_RAW_COST_REALLOC' AND LPG_ID = -1"));

		// above the limit of access group 3
		page = costLine(b, newBatch(b, "2", "2", "T18 too large", "1"), "CC500", "CC501", "20000", "GBP");
		String large = AdjustmentPages.value(page, "adjustmentBatchId");
		b.post("/validateAdjustmentBatches.do", "selectedItems", batchItem(b, large));
		page = b.post("/authoriseAdjustmentBatches.do", "selectedItems", batchItem(b, large), "authAction", "A");
		assertTrue(text(page), text(page).contains("above the access group's authorisation limit"));
		assertEquals("V", value("SELECT ADB_BATCH_STATUS FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + large));
		// ticked before a batch within the limit, the refusal still shows
		page = costLine(b, newBatch(b, "2", "2", "T18 within", "1"), "CC500", "CC501", "50", "GBP");
		String within = AdjustmentPages.value(page, "adjustmentBatchId");
		// Both batches are ticked together with the refused batch first. The refusal message still
		// shows, and the other batch still reaches A.
		page = b.post("/authoriseAdjustmentBatches.do", "selectedItems", batchItem(b, large), "selectedItems", batchItem(b, within), "authAction", "A");
		assertTrue(text(page), text(page).contains("above the access group's authorisation limit"));
		assertEquals("A", value("SELECT ADB_BATCH_STATUS FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + within));

		// access group 1 may not authorise its own lines
		page = glLine(b, newBatch(b, "1", "1", "T18 own lines", "1"), "400500", "50", "T18 own header");
		String own = AdjustmentPages.value(page, "adjustmentBatchId");
		b.post("/validateAdjustmentBatches.do", "selectedItems", batchItem(b, own));
		page = b.post("/authoriseAdjustmentBatches.do", "selectedItems", batchItem(b, own), "authAction", "A");
		assertTrue(text(page), text(page).contains("You may not authorise"));
		page = b.post("/authoriseAdjustmentBatches.do", "selectedItems", batchItem(b, own), "authAction", "R");
		// The reject attempt accepts either a refusal message or a completed rejection.
		assertTrue(text(page), text(page).contains("You may not reject") || text(page).contains("rejected"));

		page = b.post("/deleteAdjustmentBatches.do", "selectedItems", batchItem(b, large));
		assertTrue(text(page), text(page).contains("deleted"));
		// Deleting a batch removes its row outright, unlike deleting a group or a type.
		assertNull(value("SELECT ADB_BATCH_ID FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + large));
	}

	/**
	 * Job 6: a hierarchical batch entered with its header attachment and a line's attachment, a
	 * refused line, a second header, lines cloned into the current, a new and an existing batch,
	 * a line and a header deleted, the batch validated and deleted.
	 */
	@Test
	public void batchesAreEnteredClonedValidatedAndDeleted() throws Exception {
		Browser b = logon();
		String page = newBatch(b, "1", "1", "T18 entry", "1");
		// idFile=Header uploads the header's attachment; idFile=6 uploads into item 6 of the line
		// being entered.
		page = upload(b, page, ENTRY, "/uploadAdjustmentFile.do?idFile=Header", "adjustmentHeaderUploadFile", "T18 header".getBytes());
		assertTrue(text(page), text(page).contains("uploaded"));
		page = upload(b, page, ENTRY, "/uploadAdjustmentFile.do?idFile=6", "adjustmentItem[6].adjustmentUploadFile", "T18 line".getBytes());
		// An empty amount is refused. The next save is made from the page before the refusal, and
		// the attachment check that follows shows the uploads made on that page still apply.
		String refused = glLine(b, page, "400600", "", "T18 first header");
		assertTrue(text(refused), text(refused).contains("Adjustment not submitted"));
		page = glLine(b, page, "400600", "600.60", "T18 first header");
		assertTrue(text(page), text(page).contains("Adjustment added."));
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");
		String firstHeader = AdjustmentPages.value(page, "adjustmentHeaderId");
		// The saved line has the 15/01/2024 value date and an attachment. Its header row, found by
		// the header id, carries the header attachment and the header comment.
		assertEquals("1", lines(batchId, "AND SRA_ACCOUNT = '400600' AND SRA_VALUE_DATE = DATE '2024-01-15' AND SRA_ATTACHMENT IS NOT NULL"));
		assertEquals("1", value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ADJUSTMENT_ID = " + firstHeader
				+ " AND SRA_HEADER_ATTACHMENT IS NOT NULL AND ADJUSTMENT_HEADER_COMMENT = 'T18 first header'"));

		// a second line under the first header, then a second header
		page = glLine(b, page, "400601", "1.01", "T18 first header");
		// Pressing the new-header button starts a second header, which gets an id different from
		// the first header's.
		page = submit(b, page, ENTRY, "/adjustmentNewAdjustmentHeader.do");
		page = glLine(b, page, "400602", "2.02", "T18 second header");
		assertEquals("3", lines(batchId, ""));
		String secondHeader = AdjustmentPages.value(page, "adjustmentHeaderId");
		assertFalse(secondHeader.equals(firstHeader));

		// the first header's lines, one of them cloned into this batch
		page = submit(b, page, ENTRY, "/viewAdjustmentHeaderLines.do", "selectedHeaderItems", firstHeader + "ADJUSTMENT_SEPARATOR2");
		assertEquals(2, values(page, "selectedLineItems").size());
		String line = lineItem(page, value("SELECT SRA_ADJUSTMENT_ID FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ACCOUNT = '400601' AND ADJUSTMENT_BATCH_ID = "
				+ batchId));
		// The edit page of the 400601 line is kept and reused as the source of all three clones.
		String edit = submit(b, page, ENTRY, "/adjustmentEditLine.do", "+selectedLineItems", line);
		page = submit(b, edit, "updateAdjustmentItem", "/adjustmentClonToCurrentBatch.do");
		// The clone is saved with amount 3.03 and the date fields sent again, which leaves two
		// 400601 lines in the batch.
		page = submit(b, page, ENTRY, "/saveAdjustment.do", "adjustmentItem[3].adjustmentValue", "3.03", "adjustmentItem[4].day", "15",
				"adjustmentItem[4].month", "1", "adjustmentItem[4].year", "2024");
		assertTrue(text(page), text(page).contains("Adjustment added."));
		assertEquals("2", lines(batchId, "AND SRA_ACCOUNT = '400601'"));

		// cloned into a new batch, and into an existing one
		page = submit(b, edit, "updateAdjustmentItem", "/adjustmentClonToNewBatch.do");
		page = submit(b, page, ENTRY, "/saveAdjustment.do", "adjustmentBatchComment", "T18 cloned", "adjustmentLpgId", "2",
				"adjustmentHeaderComment", "T18 cloned header", "adjustmentItem[4].day", "15", "adjustmentItem[4].month", "1",
				"adjustmentItem[4].year", "2024");
		String newBatchId = AdjustmentPages.value(page, "adjustmentBatchId");
		assertFalse(newBatchId.equals(batchId));
		assertEquals("1", lines(newBatchId, "AND SRA_ACCOUNT = '400601'"));
		// An id with no open batch of this type is refused. The new batch's real id then takes a
		// second 400601 line.
		page = submit(b, edit, "updateAdjustmentItem", "/adjustmentClonToExistingBatch.do", "adjustmentExistingBatchId", "999999");
		assertTrue(text(page), text(page).contains("There is no open batch of this type with this id."));
		page = submit(b, edit, "updateAdjustmentItem", "/adjustmentClonToExistingBatch.do", "adjustmentExistingBatchId", newBatchId);
		page = submit(b, page, ENTRY, "/saveAdjustment.do", "adjustmentHeaderComment", "T18 existing header", "adjustmentItem[4].day", "15",
				"adjustmentItem[4].month", "1", "adjustmentItem[4].year", "2024");
		assertEquals("2", lines(newBatchId, "AND SRA_ACCOUNT = '400601'"));

		// back on the first batch: a line and the second header deleted, the batch validated
		page = b.post("/adjustmentLoadBatch.do", "selectedItems", batchItem(b, batchId));
		// Reloaded from the batch list, the first header now has 3 lines, and its tick value says
		// so.
		page = submit(b, page, ENTRY, "/viewAdjustmentHeaderLines.do", "selectedHeaderItems", firstHeader + "ADJUSTMENT_SEPARATOR3");
		// The clone is taken to be the highest 400601 id in this batch.
		String clone = value("SELECT MAX(SRA_ADJUSTMENT_ID) FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ACCOUNT = '400601' AND ADJUSTMENT_BATCH_ID = "
				+ batchId);
		page = submit(b, page, ENTRY, "/deleteAdjustmentLine.do", "+selectedLineItems", lineItem(page, clone));
		assertTrue(text(page), text(page).contains("Adjustment deleted."));
		page = submit(b, page, ENTRY, "/deleteAdjustmentHeader.do", "selectedHeaderItems", secondHeader + "ADJUSTMENT_SEPARATOR1");
		assertTrue(text(page), text(page).contains("Adjustment header deleted."));
		// The batch had 4 lines. Deleting the clone leaves 3, and deleting the second header takes
		// its single line, leaving 2.
		assertEquals("2", lines(batchId, ""));
		page = submit(b, page, ENTRY, "/validateAdjustmentBatch.do");
		assertTrue(text(page), text(page).contains("Adjustment batch validated."));
		assertEquals("V", value("SELECT ADB_BATCH_STATUS FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + batchId));

		// Deleting the cloned-into batch from its entry page removes the batch row and leaves none
		// of its lines.
		page = b.post("/adjustmentLoadBatch.do", "selectedItems", batchItem(b, newBatchId));
		page = submit(b, page, ENTRY, "/deleteAdjustmentBatch.do");
		assertTrue(text(page), text(page).contains("Adjustment batch deleted."));
		assertNull(value("SELECT ADB_BATCH_ID FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + newBatchId));
		assertEquals("0", lines(newBatchId, ""));
	}

	/** Job 7: a line opened, changed and saved, a new file uploaded to it, and back to its batch. */
	@Test
	public void aLineIsEditedWithANewFile() throws Exception {
		Browser b = logon();
		String page = newBatch(b, "1", "1", "T18 edit", "1");
		page = upload(b, page, ENTRY, "/uploadAdjustmentFile.do?idFile=6", "adjustmentItem[6].adjustmentUploadFile", "T18 first file".getBytes());
		page = glLine(b, page, "400700", "700", "T18 edit header");
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");
		String lineId = value("SELECT SRA_ADJUSTMENT_ID FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ACCOUNT = '400700' AND ADJUSTMENT_BATCH_ID = " + batchId);

		// The line page shows the saved value date as 15/01/2024.
		page = submit(b, page, ENTRY, "/adjustmentEditLine.do", "+selectedLineItems", lineItem(page, lineId));
		assertTrue(text(page), text(page).contains("Adjustment line " + lineId) && page.contains("value=\"15/01/2024\""));
		byte[] second = "T18 second file".getBytes();
		// The line page has its own upload action, which replaces the file held for item 6.
		page = upload(b, page, "updateAdjustmentItem", "/uploadAdjustmentEditFile.do?idFile=6", "adjustmentItem[6].adjustmentUploadFile", second);
		assertTrue(text(page), text(page).contains("uploaded"));
		// A non-numeric amount is refused. The valid save is posted from the page before it.
		String refused = submit(b, page, "updateAdjustmentItem", "/updateAdjustmentItem.do", "adjustmentItem[3].adjustmentValue", "seven");
		assertFalse(text(refused), text(refused).contains("Adjustment changed."));
		page = submit(b, page, "updateAdjustmentItem", "/updateAdjustmentItem.do", "adjustmentItem[3].adjustmentValue", "707.07",
				"adjustmentItem[5].adjustmentValue", "Edited by T18", "adjustmentItem[4].day", "15", "adjustmentItem[4].month", "1",
				"adjustmentItem[4].year", "2024");
		assertTrue(text(page), text(page).contains("Adjustment changed."));
		assertEquals("707.07", value("SELECT SRA_AMOUNT FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ADJUSTMENT_ID = " + lineId));
		// The header row's amount total follows the edited line: with this single line under the
		// header it becomes 707.07.
		assertEquals("707.07", value("SELECT ADJUSTMENT_HEADER_AMOUNT_COUNT FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE ADJUSTMENT_BATCH_ID = " + batchId
				+ " AND ADJUSTMENT_HEADER_COMMENT IS NOT NULL"));

		// the saved file, read back by another session
		Browser other = logon();
		page = other.post("/adjustmentLoadBatch.do", "selectedItems", batchItem(other, batchId));
		page = submit(other, page, ENTRY, "/adjustmentEditLine.do", "+selectedLineItems", lineItem(page, lineId));
		assertTrue(text(page), page.contains("value=\"Edited by T18\""));
		assertArrayEquals(second, other.download("/downloadAdjustmentFile.do?dowloadFileId=6").body());
		// Back from the line page returns to the batch's entry page with its one line.
		page = submit(other, page, "updateAdjustmentItem", "/adjustmentBack.do");
		assertTrue(text(page), text(page).contains("T18 edit") && values(page, "selectedLineItems").size() == 1);
	}

	/** Back from the entry page, kept after "Load types", and from a line's page, each as the browser sends it. */
	@Test
	public void backLeavesTheEntryAndLinePages() throws Exception {
		Browser b = logon();
		// backFormsPath sets where the entry page's Back leads. It must survive load types, new
		// batch and a saved line.
		String page = b.get("/viewAdjustment.do?backFormsPath=adjustmentBatches.do");
		page = submit(b, page, ENTRY, "/adjustmentLoadTypes.do", "groupId", "1");
		page = submit(b, page, ENTRY, "/adjustmentNewBatch.do", "typeId", "1");
		page = submit(b, page, ENTRY, "/adjustmentNewAdjustment.do", "adjustmentBatchComment", "T27 back", "adjustmentLpgId", "1");
		page = glLine(b, page, "402700", "2727.27", "T27 back header");
		// Back from the entry page leads to the batch list; Back from a line opened from the
		// adjustments list leads to that list.
		assertTrue(back(b, page, ENTRY, "adjustmentUploadBatchFile").contains("<h1>Adjustment Batches</h1>"));
		page = b.post("/viewAdjustmentsByFilteredCriteria.do", "backFormsPath", "adjustments.do", "amountFrom", "2727", "amountTo", "2728");
		page = b.post("/adjustmentEditLine.do", "selectedItems", values(page, "selectedItems").get(0), "backFormsPath", "adjustments.do");
		assertTrue(back(b, page, "updateAdjustmentItem", "adjustmentItem[6].adjustmentUploadFile").contains("<h1>Adjustments</h1>"));
	}

	/** Presses Back as the browser runs its onclick: the form to the Back path, multipart with an empty file unless it is sent plain. */
	private static String back(Browser b, String page, String action, String fileField) throws Exception {
		// The onclick sets the form action to a name ending in Back.do and, on some pages, resets
		// the encoding to url-encoded. Group 2 records whether it does. Without the reset the form
		// stays multipart, so it is posted multipart with an empty file under fileField, as an
		// unfilled file input would be sent.
		Matcher m = Pattern.compile("this.form.action='(\\w+Back.do)'(;this.form.enctype='application/x-www-form-urlencoded')?").matcher(page);
		assertTrue(text(page), m.find());
		String[] fields = fields(form(page, action));
		return m.group(2) != null ? b.post("/" + m.group(1), fields) : b.postMultipart("/" + m.group(1), fileField, "application/octet-stream", new byte[0], fields);
	}

	/** Job 8: a type's template filled in and imported as a batch's lines; a file of another type and one with a column too many refused. */
	@Test
	public void aFilledInTemplateIsImported() throws Exception {
		Browser b = logon();
		Browser admin = logon();
		// One session downloads type 2's template while the other enters the batches.
		byte[] template = admin.download("/generateAdjustmentTemplate.do?adjustmentTypeId=2").body();
		// Each row is l followed by the four columns in template order: from, to, amount,
		// currency.
		byte[] filled = fill(template, new String[][] { { "l", "CC800", "CC801", "800.08", "GBP" }, { "l", "CC802", "CC803", "802.08", "EUR" } });

		String page = b.get("/viewAdjustment.do");
		page = submit(b, page, ENTRY, "/adjustmentLoadTypes.do", "groupId", "2");
		page = submit(b, page, ENTRY, "/adjustmentNewBatch.do", "typeId", "2");
		// The import posts the filled workbook with the batch comment and processing group,
		// creating the batch and its lines together.
		page = upload(b, page, ENTRY, "/importAdjustmentFile.do?dispatch=importFile", "adjustmentUploadBatchFile", "t18.xls", filled,
				"adjustmentBatchComment", "T18 imported", "adjustmentLpgId", "1");
		assertTrue(text(page), text(page).contains("File t18.xls imported."));
		// The imported batch is found by its comment.
		String batchId = value("SELECT MAX(ADB_BATCH_ID) FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_COMMENTS = 'T18 imported'");
		assertEquals("2", value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_BATCH_ID = " + batchId));
		assertEquals("802.08", value("SELECT SRC_AMOUNT FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_BATCH_ID = " + batchId
				+ " AND SRC_FROM_COST_CENTRE = 'CC802' AND SRC_CURRENCY = 'EUR'"));

		// the same file on the general ledger type is refused
		page = b.get("/viewAdjustment.do");
		page = submit(b, page, ENTRY, "/adjustmentLoadTypes.do", "groupId", "1");
		page = submit(b, page, ENTRY, "/adjustmentNewBatch.do", "typeId", "1");
		String refused = upload(b, page, ENTRY, "/importAdjustmentFile.do?dispatch=importFile", "adjustmentUploadBatchFile", "t18.xls", filled,
				"adjustmentBatchComment", "T18 wrong type", "adjustmentLpgId", "1");
		// A template of type 2 uploaded while entering a type 1 batch is refused with a message
		// naming the mismatch.
		assertTrue(text(refused), text(refused).contains("is not a template of this adjustment type"));
		// a column more than the type has is refused
		byte[] wider = fill(template, new String[][] { { "l", "CC804", "CC805", "804.08", "GBP", "extra" } }, "SRC_EXTRA");
		page = b.get("/viewAdjustment.do");
		page = submit(b, page, ENTRY, "/adjustmentLoadTypes.do", "groupId", "2");
		page = submit(b, page, ENTRY, "/adjustmentNewBatch.do", "typeId", "2");
		refused = upload(b, page, ENTRY, "/importAdjustmentFile.do?dispatch=importFile", "adjustmentUploadBatchFile", "t18.xls", wider,
				"adjustmentBatchComment", "T18 too wide", "adjustmentLpgId", "1");
		assertFalse(text(refused), text(refused).contains("imported."));
		// Neither refused import leaves a batch behind.
		assertNull(value("SELECT MAX(ADB_BATCH_ID) FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_COMMENTS IN ('T18 wrong type', 'T18 too wide')"));
	}

	/** The template with its data rows from row 12; an extra column name in row 10 when given. */
	private static byte[] fill(byte[] template, String[][] rows, String... extraColumn) throws Exception {
		// jxl writes a copy of a workbook read from a file, so the template bytes pass through two
		// temporary files. Both are deleted in finally, even when writing fails.
		File in = File.createTempFile("t18", ".xls"), out = File.createTempFile("t18f", ".xls");
		try {
			java.nio.file.Files.write(in.toPath(), template);
			WritableWorkbook w = Workbook.createWorkbook(out, Workbook.getWorkbook(in));
			WritableSheet s = w.getSheet(0);
			// The extra column name goes at row index 9 (sheet row 10), in the first data row's
			// last column.
			if (extraColumn.length > 0)
				s.addCell(new Label(rows[0].length - 1, 9, extraColumn[0]));
			// Data starts at row index 11 (sheet row 12), one sheet row per array entry.
			for (int r = 0; r < rows.length; r++)
				for (int c = 0; c < rows[r].length; c++)
					s.addCell(new Label(c, 11 + r, rows[r][c]));
			// The workbook is written and closed before the output file is read back.
			w.write();
			w.close();
			return java.nio.file.Files.readAllBytes(out.toPath());
		} finally {
			in.delete();
			out.delete();
		}
	}

	/** Job 9: a line's and a header's attachment, stored in the target table's BLOB columns, download byte for byte. */
	@Test
	public void attachmentsDownloadAsUploaded() throws Exception {
		Browser b = logon();
		// The line file holds each byte value 0 to 255 once. The header file counts down from 255
		// and wraps after 256 bytes: index 256 gives 255 - 0 = 255. A byte-for-byte comparison
		// therefore covers every value.
		byte[] header = new byte[300], line = new byte[256];
		for (int i = 0; i < line.length; i++)
			line[i] = (byte) i;
		for (int i = 0; i < header.length; i++)
			header[i] = (byte) (255 - i % 256);
		String page = newBatch(b, "1", "1", "T18 files", "1");
		page = upload(b, page, ENTRY, "/uploadAdjustmentFile.do?idFile=Header", "adjustmentHeaderUploadFile", header);
		page = upload(b, page, ENTRY, "/uploadAdjustmentFile.do?idFile=6", "adjustmentItem[6].adjustmentUploadFile", line);
		page = glLine(b, page, "400900", "900", "T18 files header");
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");
		String lineId = value("SELECT SRA_ADJUSTMENT_ID FROM FDR.FR_STAN_RAW_ADJUSTMENT WHERE SRA_ACCOUNT = '400900' AND ADJUSTMENT_BATCH_ID = " + batchId);

		// another session opens the batch (its header's file) and the line (the line's file) from the database
		Browser other = logon();
		// A fresh session that loads the batch is offered a header_file download link. The bytes
		// it downloads must equal the header file uploaded by the first session.
		page = other.post("/adjustmentLoadBatch.do", "selectedItems", batchItem(other, batchId));
		assertTrue(page, page.contains("dowloadFileId=header_file"));
		assertArrayEquals(header, other.download("/downloadAdjustmentFile.do?dowloadFileId=header_file").body());
		page = submit(other, page, ENTRY, "/adjustmentEditLine.do", "+selectedLineItems", lineItem(page, lineId));
		assertArrayEquals(line, other.download("/downloadAdjustmentFile.do?dowloadFileId=6").body());
	}

	/** Job 10: the browser searches the target and archive tables, shows a record and clones it into an existing batch. */
	@Test
	public void theBrowserFindsRecordsAndClonesOneIntoABatch() throws Exception {
		Browser b = logon();
		// Loading group 1's filter shows its filter columns by label.
		String page = b.post("/viewAdjustmentBrowserLoadFilter.do", "groupId", "1");
		assertTrue(text(page), text(page).contains("Account") && text(page).contains("Value date"));
		// col1Value fills the first filter column. Values take the form id~1~source, and a
		// target-only search gives T.
		String current = submit(b, page, "viewAdjustmentBrowserByFilteredCriteria", "/viewAdjustmentBrowserByFilteredCriteria.do", "col1Value", "5001*");
		assertEquals(List.of("900001~1~T"), values(current, "selectedItems"));
		String both = submit(b, page, "viewAdjustmentBrowserByFilteredCriteria", "/viewAdjustmentBrowserByFilteredCriteria.do", "col1Value", "5001*",
				"+recordSource", "A");
		assertEquals(2, values(both, "selectedItems").size());
		assertTrue(text(both), text(both).contains("31/12/2023"));
		String byDate = submit(b, page, "viewAdjustmentBrowserByFilteredCriteria", "/viewAdjustmentBrowserByFilteredCriteria.do", "col3Value",
				"31/12/2023", "recordSource", "A");
		assertEquals(List.of("800001~1~A"), values(byDate, "selectedItems"));
		String group2 = b.post("/viewAdjustmentBrowserLoadFilter.do", "groupId", "2");
		// Group 2 has no archive table, so an archive search gives a message instead of rows.
		String noArchive = submit(b, group2, "viewAdjustmentBrowserByFilteredCriteria", "/viewAdjustmentBrowserByFilteredCriteria.do", "recordSource", "A");
		assertTrue(text(noArchive), text(noArchive).contains("No archive table is set for this target table"));

		// An unfiltered search is run first, so that Back from the record returns both target
		// rows.
		submit(b, page, "viewAdjustmentBrowserByFilteredCriteria", "/viewAdjustmentBrowserByFilteredCriteria.do");
		page = b.post("/viewAdjustmentBrowserRecordDetails.do", "selectedItems", "900001~1~T");
		assertTrue(text(page), text(page).contains("Feed: January accrual") && text(page).contains("500100"));
		assertEquals(List.of("900001~1~T", "900002~1~T"), values(b.get("/adjustmentBrowserBack.do"), "selectedItems"));
		// Showing the record under type 1 gives the page whose form clones it.
		page = submit(b, page, "viewAdjustmentBrowserRecordDetailsByType", "/viewAdjustmentBrowserRecordDetailsByType.do", "typeId", "1");
		// A type 1 batch with one saved line supplies the batch id to clone into.
		String batch = glLine(b, newBatch(b, "1", "1", "T18 browser", "1"), "401000", "10", "T18 browser header");
		String batchId = AdjustmentPages.value(batch, "adjustmentBatchId");
		String refused = submit(b, page, "viewAdjustmentBrowserRecordDetailsByType", "/cloneToExistingAdjustmentBatch.do", "adjustmentExistingBatchId",
				"999999");
		// An id with no matching batch makes the clone fail with a message.
		assertTrue(text(refused), text(refused).contains("could not be cloned"));
		page = submit(b, page, "viewAdjustmentBrowserRecordDetailsByType", "/cloneToExistingAdjustmentBatch.do", "adjustmentExistingBatchId", batchId);
		// The clone opens the entry page with the record's narrative filled in and a Back link to
		// the record details.
		assertTrue(text(page), page.contains("value=\"Feed: January accrual\"") && page.contains("AdjustmentBrowserRecordDetailsBack.do"));
		page = submit(b, page, ENTRY, "/saveAdjustment.do", "adjustmentHeaderComment", "T18 from the browser", "adjustmentItem[4].day", "31",
				"adjustmentItem[4].month", "1", "adjustmentItem[4].year", "2024");
		assertTrue(text(page), text(page).contains("Adjustment added."));
		// The saved line keeps the record's account 500100 and amount 1000.
		assertEquals("1", lines(batchId, "AND SRA_ACCOUNT = '500100' AND SRA_AMOUNT = 1000"));
	}

	/** Job 11: the summary counts the lines per type and status, filtered. */
	@Test
	public void theSummaryCountsLinesByStatus() throws Exception {
		Browser b = logon();
		costLine(b, costLine(b, newBatch(b, "2", "2", "T18 summary", "1"), "CC110", "CC111", "11", "GBP"), "CC112", "CC113", "12", "GBP");
		// The expected count is read from the table, because other tests may also leave type 2
		// lines at status N.
		String count = value("SELECT COUNT(*) FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_TYPE_ID = 2 AND ADJUSTMENT_STATUS = 'N'");
		String page = b.post("/viewAdjustmentSummaryByFilterCriteria.do", "groupId", "2", "typeId", "2", "status", "N");
		// The summary row reads type code and description, status code and name, then the count.
		assertTrue(text(page), text(page).contains("CCREALLOC - Cost centre reallocation N - New " + count));
		assertFalse(text(page), text(page).contains("GLADJ"));
		page = b.get("/viewAdjustmentSummary.do");
		// Opening the summary page without a filter shows no summary table.
		assertTrue(page, page.contains("<h1>Adjustment Summary</h1>") && !page.contains("id=\"summary\""));
	}

	/** Job 12: an access group added with its limit, a type and a user's privileges, edited, refused a bad amount, deleted. */
	@Test
	public void accessGroupsAreAddedEditedAndDeleted() throws Exception {
		Browser b = logon();
		// Posting with user id 0 adds the user, who is then found by name.
		b.post("/updateUser.do", "userId", "0", "userName", "ADJ18AG", "firstName", "Ada", "lastName", "Grant", "emailAddress",
				"ada@example.com", "description", "Adjustment clerk", "department", "FIN", "defaultEntity", "ENT1", "expiryPeriod", "90",
				"updatePassword", "true", "password", "Start123a", "confirmPassword", "Start123a", "selectedUserRoles",
				"role.static.data.authoriser", "selectedUserEntities", "ENT1", "selectedUserDepartments", "FIN;OPS");
		String userId = value("SELECT ISUSR_ID FROM FDR.IS_USER WHERE ISUSR_NAME = 'ADJ18AG'");
		assertNotNull(userId);

		String page = b.get("/showAddAdjustmentAccessgroup.do");
		// Type 3 is offered for the group, and row() finds the new user's row among the privilege
		// rows.
		assertTrue(page, page.contains("name=\"typeInGroup\" value=\"3\""));
		int user = row(page, "grantedAccessgroups", "userId", userId);
		// Type 3 goes into the group's own list, and the other list is sent as the string null.
		// Ticking view and create gives the user two privilege rows.
		page = submit(b, page, "addAccessgroup", "/addAccessgroup.do", "accessgroupName", "T18 access group", "maxAdjAmountAuthorise", "2500",
				"maxAuthValidFromString", "01/01/2024", "maxAuthValidToString", "31/12/2099", "selfAuthorise", "N",
				"selectedItsAdjustmentTypes", "3", "selectedAllAdjustmentTypes", "null", "+grantedAccessgroups[" + user + "].view", "true",
				"+grantedAccessgroups[" + user + "].create", "true");
		assertTrue(text(page), text(page).contains("Adjustment access group added."));
		String groupId = value("SELECT AA_GROUP_ID FROM GUI.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_NAME = 'T18 access group'");
		// Adding the group sets type 3's access group column to the new group.
		assertEquals(groupId, value("SELECT ADT_AA_GROUP_ID FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_ID = 3"));
		assertEquals("2", value("SELECT COUNT(*) FROM GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE UAP_USER_ID = ? AND UAP_AA_GROUP_ID = ?",
				Long.valueOf(userId), Long.valueOf(groupId)));

		page = b.post("/viewAdjustmentAccessgroupsByFilteredCriteria.do", "accessgroupId", "", "accessgroupName", "T18*");
		String item = values(page, "selectedItems").get(0);
		page = b.post("/viewAdjustmentAccessgroup.do", "selectedItems", item);
		assertTrue(page, page.contains("value=\"2500\""));
		String refused = submit(b, page, "updateAccessgroup", "/updateAccessgroup.do", "maxAdjAmountAuthorise", "lots");
		// A non-numeric limit is refused.
		assertTrue(text(refused), text(refused).contains("change not submitted"));
		// Swapping the lists takes type 3 out of the group and clears its access group column.
		// Unticking create and ticking edit leaves EDIT and VIEW, listed in name order.
		page = submit(b, page, "updateAccessgroup", "/updateAccessgroup.do", "maxAdjAmountAuthorise", "3000", "selectedItsAdjustmentTypes", "null",
				"selectedAllAdjustmentTypes", "3", "-grantedAccessgroups[" + user + "].create", "", "+grantedAccessgroups[" + user + "].edit", "true");
		assertTrue(text(page), text(page).contains("Adjustment access group changed."));
		assertEquals("3000", value("SELECT AA_MAX_ADJ_AMOUNT_AUTHORISE FROM GUI.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_ID = " + groupId));
		assertNull(value("SELECT ADT_AA_GROUP_ID FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_ID = 3"));
		assertEquals("EDIT,VIEW", value("SELECT LISTAGG(UAP_PRIVILEGE, ',') WITHIN GROUP (ORDER BY UAP_PRIVILEGE) FROM GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE "
				+ "WHERE UAP_USER_ID = ? AND UAP_AA_GROUP_ID = ?", Long.valueOf(userId), Long.valueOf(groupId)));

		page = b.post("/deleteAdjustmentAccessgroups.do", "selectedItems", item, "accessgroupName", "T18*");
		assertTrue(text(page), text(page).contains("Adjustment access group deleted."));
		// Deleting an access group removes its row outright.
		assertNull(value("SELECT AA_GROUP_ID FROM GUI.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_ID = " + groupId));
	}

	/** A line whose type has since left its access group is authorised (no limit applies). */
	@Test
	public void aLineOfATypeInNoAccessGroupIsAuthorised() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddAdjustmentAccessgroup.do");
		// ADMIN is given view and create in the new group, which takes type 3.
		int admin = row(page, "grantedAccessgroups", "userId", value("SELECT ISUSR_ID FROM FDR.IS_USER WHERE ISUSR_NAME = 'ADMIN'"));
		submit(b, page, "addAccessgroup", "/addAccessgroup.do", "accessgroupName", "T34 transfers", "maxAdjAmountAuthorise", "5000",
				"maxAuthValidFromString", "01/01/2024", "maxAuthValidToString", "31/12/2099", "selfAuthorise", "Y", "selectedItsAdjustmentTypes", "3",
				"selectedAllAdjustmentTypes", "null", "+grantedAccessgroups[" + admin + "].view", "true", "+grantedAccessgroups[" + admin + "].create",
				"true");
		// A type 3 line of 343.43 is entered while type 3 is still in the new group.
		String batchId = AdjustmentPages.value(costLine(b, newBatch(b, "2", "3", "T34 transfer", "1"), "CC340", "CC341", "343.43", "GBP"),
				"adjustmentBatchId");
		page = b.post("/viewAdjustmentsByFilteredCriteria.do", "backFormsPath", "adjustments.do", "amountFrom", "343", "amountTo", "344");
		String line = values(page, "selectedItems").get(0);

		page = b.post("/viewAdjustmentAccessgroupsByFilteredCriteria.do", "accessgroupId", "", "accessgroupName", "T34*");
		page = b.post("/viewAdjustmentAccessgroup.do", "selectedItems", values(page, "selectedItems").get(0));
		// Moving type 3 out of the group leaves the line's type with no access group. Authorising
		// the line then succeeds.
		submit(b, page, "updateAccessgroup", "/updateAccessgroup.do", "selectedItsAdjustmentTypes", "null", "selectedAllAdjustmentTypes", "3");
		assertNull(value("SELECT ADT_AA_GROUP_ID FROM FDR.FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_ID = 3"));
		page = b.post("/authoriseAdjustments.do", "selectedItems", line, "authAction", "A", "backFormsPath", "adjustments.do");
		assertTrue(text(page), text(page).contains("Adjustment(s) authorised."));
		assertEquals("1", costLines(batchId, "AND ADJUSTMENT_STATUS = 'A'"));
	}

	/** A line whose amount comes from a value list with a code of more decimal places is opened, cloned and saved. */
	@Test
	public void aValueListLineIsEditedAndCloned() throws Exception {
		try (Connection c = WebAppHarness.database(); Statement st = c.createStatement()) {
			// Type 4 is inserted straight into the tables, in group 2 and access group 3, with the
			// same amount and currency columns as type 2.
			st.executeUpdate("INSERT INTO FDR.FR_ADJUSTMENT_TYPE (ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, ADT_TYPE_DESC, ADT_VALID_FROM, ADT_VALID_TO, "
					+ "ADT_DOC_ATTACH_FLAG, ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ADT_ACTIVE, "
					+ "ADT_INPUT_BY, ADT_INPUT_TIME, ADT_AUTH_BY, ADT_AUTH_STATUS, ADT_AUTH_TIME) VALUES (4, 'CCSPLIT', 2, 'Cost centre split', "
					+ "DATE '2024-01-02', DATE '2099-12-31', 'N', 0, 'N', 'SRC_AMOUNT', 'SRC_CURRENCY', 3, 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02')");
			// Type 2's columns are copied to type 4. The CASE gives only SRC_AMOUNT a value list
			// of code-label pairs split by ';' (one code with three decimal places) and leaves
			// every other column's list null.
			st.executeUpdate("INSERT INTO FDR.FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID, ADTC_COL_NAME, ADTC_COL_LABEL, ADTC_COL_OPTIONALITY, ADTC_COL_FORMAT, "
					+ "ADTC_COL_LENGTH, ADTC_COL_PRECISION, ADTC_VALUE_LIST, ADCT_VALUE_CASE, ADTC_ORDER) SELECT 4, ADTC_COL_NAME, ADTC_COL_LABEL, "
					+ "ADTC_COL_OPTIONALITY, ADTC_COL_FORMAT, ADTC_COL_LENGTH, ADTC_COL_PRECISION, CASE ADTC_COL_NAME WHEN 'SRC_AMOUNT' THEN "
					+ "'1.125-Eighth;2.5-Half' END, ADCT_VALUE_CASE, ADTC_ORDER FROM FDR.FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = 2");
		}
		Browser b = logon();
		// 2.5 is one of the value list's codes.
		String page = costLine(b, newBatch(b, "2", "4", "T34 value list", "1"), "CC340", "CC341", "2.5", "GBP");
		String batchId = AdjustmentPages.value(page, "adjustmentBatchId");
		String lineId = value("SELECT SRC_REALLOC_ID FROM FDR.FR_STAN_RAW_COST_REALLOC WHERE ADJUSTMENT_BATCH_ID = " + batchId);
		page = submit(b, page, ENTRY, "/adjustmentEditLine.do", "+selectedLineItems", lineItem(page, lineId));
		// Both the edit page and the clone page preselect 2.5, the stored amount matched against
		// the list's codes.
		assertTrue(text(page), page.contains("<option value=\"2.5\" selected=\"selected\">"));
		page = submit(b, page, "updateAdjustmentItem", "/adjustmentClonToCurrentBatch.do");
		assertTrue(text(page), page.contains("<option value=\"2.5\" selected=\"selected\">"));
		page = submit(b, page, ENTRY, "/saveAdjustment.do");
		assertTrue(text(page), text(page).contains("Adjustment added."));
		// Saving the clone unchanged gives a second row with amount 2.5.
		assertEquals("2", costLines(batchId, "AND SRC_AMOUNT = 2.5"));
	}
}
