package uk.co.cybenex.fulcrum.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The general codes, general lookups and pick list jobs as the seeded administrator runs them over
 * HTTP, on the seeded codes and the seeded lookup type CCY_MAP (stubs/resources/standin/seed/40-codes.sql)
 * and on codes and lookups the tests type in: each change staged for authorisation and applied to
 * the live tables by the authorisation screen.
 */
public class CodesJobsTest {

	/** The general code form's fields for a code of type 21. */
	public static String[] code(String viewType, String id, String description, String active) {
		return new String[] { "viewType", viewType, "genaralCodeId", id, "codeTypeId", "21", "clientCode", id,
				"description", description, "active", active, "oryginalActive", "A", "clientText1", "text of " + id };
	}

	/** The general lookup form's fields for a CCY_MAP lookup. */
	public static String[] lookup(String viewType, String lookupKeyId, String source, String currency, String from) {
		return new String[] { "viewType", viewType, "lookupTypeCode", "CCY_MAP", "lookupTypeName", "Currency mapping",
				"lookupKeyId", lookupKeyId, "tempLookupKeyId", "", "originalActive", "A", "matchKey1", source,
				"lookupValue1", currency, "effectiveFromStr", from, "effectiveToStr", "31/12/2099", "active", "A" };
	}

	/** Job 1: from the codes list, add, edit and delete are staged, marked pending and reach FR_GENERAL_CODES once authorised. */
	@Test
	public void generalCodeChangesReachLiveTableThroughAuthorisation() throws Exception {
		Browser b = logon();
		assertTrue(b.get("/viewGeneralCodes.do").contains("16 - Book types"));
		assertTrue(b.get("/addGeneralCode.do").contains("action=\"/fulcrum/saveNewGeneralCode.do\""));
		String page = b.post("/saveNewGeneralCode.do", code("create", "WEALTH", "Wealth management", "A"));
		assertTrue(page, page.contains("General code submitted for authorisation."));
		assertEquals("I/U", value("SELECT GCA_INS_UPD_DEL_FLAG || '/' || GCA_AUTH_STATUS FROM FDR.FR_AUTH_GENERAL_CODES WHERE GCA_GENERAL_CODE_ID = 'WEALTH'"));
		decide(b, pendingChange("FR_AUTH_GENERAL_CODES", "WEALTH"), "A");
		assertEquals("Wealth management", value("SELECT GC_DESCRIPTION FROM FDR.FR_GENERAL_CODES WHERE GC_GENERAL_CODE_ID = 'WEALTH' AND GC_GCT_CODE_TYPE_ID = '21'"));

		page = b.get("/viewGeneralCode.do?selectedItems=WEALTHgeneral_code_sperator21");
		assertTrue(page, page.contains("value=\"Wealth management\"") && page.contains("id=\"audits\"")
				&& page.contains("action=\"/fulcrum/updateGeneralCode.do\""));
		page = b.post("/updateGeneralCode.do", code("read", "WEALTH", "Private wealth", "A"));
		assertTrue(page, page.contains("General code change submitted for authorisation."));
		page = b.post("/searchGeneralCodes.do", "codeTypeId", "21", "genaralCodeId", "W*");
		assertTrue(page, page.matches("(?s).*id=\"code-21-WEALTH\".*Wealth management.*<td class=\"pending\">1</td>.*")
				&& !page.contains("id=\"code-21-RETAIL\"") && !page.contains("id=\"code-16-"));
		decide(b, pendingChange("FR_AUTH_GENERAL_CODES", "WEALTH"), "A");
		assertEquals("Private wealth", value("SELECT GC_DESCRIPTION FROM FDR.FR_GENERAL_CODES WHERE GC_GENERAL_CODE_ID = 'WEALTH'"));

		page = b.post("/deleteGeneralCodes.do", "selectedItems", "WEALTHgeneral_code_sperator21");
		assertTrue(page, page.contains("General code deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_GENERAL_CODES", "WEALTH"), "A");
		assertEquals("I", value("SELECT GC_ACTIVE FROM FDR.FR_GENERAL_CODES WHERE GC_GENERAL_CODE_ID = 'WEALTH'"));
		assertEquals("3", value("SELECT COUNT(*) FROM FDR.FR_GENERAL_CODES_AUD WHERE GC_GENERAL_CODE_ID = 'WEALTH'"));
	}

	/** Job 1: a code without a description is refused with its message and nothing is staged. */
	@Test
	public void generalCodeWithoutDescriptionIsRefused() throws Exception {
		String page = logon().post("/saveNewGeneralCode.do", code("create", "NODESC", "", "A"));
		assertTrue(page, page.contains("action=\"/fulcrum/saveNewGeneralCode.do\"") && page.contains("A required field is empty."));
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_GENERAL_CODES WHERE GCA_GENERAL_CODE_ID = 'NODESC'"));
	}

	/** Job 1: a code already there, live or awaiting authorisation, is refused and nothing more is staged. */
	@Test
	public void generalCodeAlreadyThereIsRefused() throws Exception {
		Browser b = logon();
		String page = b.post("/saveNewGeneralCode.do", code("create", "RETAIL", "Retail again", "A"));
		assertTrue(page, page.contains("This value is not unique."));
		assertTrue(b.post("/saveNewGeneralCode.do", code("create", "TWICE", "Entered twice", "A")).contains("General code submitted for authorisation."));
		assertTrue(b.post("/saveNewGeneralCode.do", code("create", "TWICE", "Entered twice", "A")).contains("This value is not unique."));
		assertEquals("1", value("SELECT COUNT(*) FROM FDR.FR_AUTH_GENERAL_CODES WHERE GCA_GENERAL_CODE_ID IN ('RETAIL', 'TWICE')"));
	}

	/** Job 2: from the lookups list, filtered by a field of the type's metadata, add, edit and delete through the metadata form are staged and reach FR_GENERAL_LOOKUP once authorised. */
	@Test
	public void generalLookupChangesReachLiveTableThroughAuthorisation() throws Exception {
		Browser b = logon();
		assertTrue(b.get("/viewGeneralLookups.do").contains("<option value=\"CCY_MAP\">Currency mapping</option>"));
		String page = b.post("/viewGeneralLookupsByFilteredCriteria.do", "lookupTypeCode", "CCY_MAP", "matchKey1", "ST*");
		assertTrue(page, page.contains("<a href=\"/fulcrum/viewGeneralLookup.do?selectedItems=") && page.contains(">STG</a>")
				&& page.contains("GBP") && !page.contains("DLR") && page.contains("id=\"tempGeneralLookups\""));
		page = b.post("/viewGeneralLookupsByFilteredCriteria.do", "lookupTypeCode", "CCY_MAP", "effectiveFromStr", "31/12/2024", "effectiveToStr", "01/01/2024");
		assertTrue(page, page.contains("The from date is after the to date."));
		page = b.get("/showAddGeneralLookup.do?lookupTypeCode=CCY_MAP&lookupTypeName=Currency+mapping&applyDefaults=true");
		assertTrue(page, page.contains("action=\"/fulcrum/addGeneralLookup.do\"") && page.contains("Source currency")
				&& page.contains("<option value=\"A\" selected=\"selected\">Active</option>"));
		page = b.post("/addGeneralLookup.do", lookup("create", "", "EURO", "EUR", "01/01/2024"));
		assertTrue(page, page.contains("General lookup submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_GENERAL_LOOKUP", "Currency mapping"), "A");
		String id = value("SELECT LK_LOOKUP_KEY_ID FROM FDR.FR_GENERAL_LOOKUP WHERE LK_MATCH_KEY1 = 'EURO' AND LK_LOOKUP_VALUE1 = 'EUR'");
		assertTrue(id != null);

		// viewed from the list without the temporary parameter: the live row, with its audit
		page = b.get("/viewGeneralLookup.do?selectedItems=" + id + "&lookupTypeCode=CCY_MAP");
		assertTrue(page, page.contains("action=\"/fulcrum/updateGeneralLookup.do\"") && page.contains("value=\"EURO\"")
				&& page.contains("value=\"01/01/2024\"") && page.contains("id=\"audits\""));
		page = b.post("/updateGeneralLookup.do", lookup("edit", id, "EURO", "EUX", "01/01/2024"));
		assertTrue(page, page.contains("General lookup change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_GENERAL_LOOKUP", "Currency mapping"), "A");
		assertEquals("EUX", value("SELECT LK_LOOKUP_VALUE1 FROM FDR.FR_GENERAL_LOOKUP WHERE LK_LOOKUP_KEY_ID = ?", id));

		page = b.post("/deleteGeneralLookups.do", "lookupTypeCode", "CCY_MAP", "lookupTypeName", "Currency mapping", "selectedItems", id);
		assertTrue(page, page.contains("General lookup deletion submitted for authorisation."));
		page = b.post("/deleteGeneralLookups.do", "lookupTypeCode", "CCY_MAP", "lookupTypeName", "Currency mapping", "selectedItems", id);
		assertTrue(page, page.contains("The lookup already has a change waiting for authorisation."));
		decide(b, pendingChange("FR_AUTH_GENERAL_LOOKUP", "Currency mapping"), "A");
		assertEquals("I", value("SELECT LK_ACTIVE FROM FDR.FR_GENERAL_LOOKUP WHERE LK_LOOKUP_KEY_ID = ?", id));
	}

	/** Job 2: the validation routine refuses an overlapping lookup, which stays in the user's temporary list until discarded. */
	@Test
	public void refusedLookupStaysTemporaryUntilDiscarded() throws Exception {
		Browser b = logon();
		b.post("/viewGeneralLookupsByFilteredCriteria.do", "lookupTypeCode", "CCY_MAP");
		String page = b.post("/addGeneralLookup.do", lookup("create", "", "DLR", "USN", "01/06/2024"));
		assertTrue(page, page.contains("A lookup with the same match keys is already effective in this period.")
				&& page.contains("action=\"/fulcrum/addGeneralLookup.do\""));
		assertEquals("0", value("SELECT COUNT(*) FROM FDR.FR_AUTH_GENERAL_LOOKUP WHERE AGL_LOOKUP_VALUE1 = 'USN'"));
		String temp = value("SELECT MAX(UTGL_TEMP_LOOKUP_KEY_ID) FROM GUI.UI_TEMP_GENERAL_LOOKUP WHERE UTGL_LOOKUP_VALUE1 = 'USN'");

		page = b.post("/viewGeneralLookupsByFilteredCriteria.do", "lookupTypeCode", "CCY_MAP");
		assertTrue(page, page.contains("id=\"temp-" + temp + "\""));
		page = b.post("/deleteUserTempGeneralLookups.do", "lookupTypeCode", "CCY_MAP", "selectedItems", temp);
		assertTrue(page, !page.contains("id=\"temp-" + temp + "\"") && page.contains("id=\"generalLookups\""));
		assertEquals("0", value("SELECT COUNT(*) FROM GUI.UI_TEMP_GENERAL_LOOKUP WHERE UTGL_LOOKUP_VALUE1 = 'USN'"));
	}

	/** Job 3: the pick list of lines of business finds what was typed. */
	@Test
	public void pickListFindsWhatYouTyped() throws Exception {
		String page = logon().get("/viewPickList.do?type=4&searchField=DESC&searchString=Global*");
		assertTrue(page, page.contains("data-id=\"MARKETS\"") && page.contains("Global markets") && !page.contains("RETAIL"));
	}
}
