/*
 * Drives the party legal screens end to end through a logged-on browser session, posting
 * name/value pairs that the party and address builders assemble and checking both the returned
 * HTML and, by direct SQL, the staging (FR_AUTH_) and live tables. Most changes are posted, then
 * accepted on the authorisation screen through decide and pendingChange, and only after that is
 * the live table checked, so a live check placed before the decision would still see the old row.
 * The tests share one seeded database, and within a test later steps rely on earlier ones: a
 * party, category or cross reference must be authorised before it can be edited or deleted.
 */
package uk.co.cybenex.fulcrum.partylegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.with;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The party legal jobs as the seeded administrator runs them over HTTP, on the seeded parties
 * ACME, INITECH and UMBRELLA (stubs/resources/standin/seed/71-parties.sql) and on parties the
 * tests add: list, filter and view; add, edit and delete; cross references; industry categories;
 * addresses; each change staged and applied through the authorisation screen.
 */
public class PartyLegalJobsTest {

	/** The fields of the party page: a new party (no id) or an edit of one, then more pairs. */
	static String[] party(String id, String name, String clientCode, String... more) {
		// The array holds names and values in alternating order. An empty id marks a new party and
		// sets viewType to "create"; any other id gives "read", the value the update posts use,
		// e.g. party("", "X", "C") yields partyLegalId "" with viewType "create". clientText1 is
		// derived from the name, so "Hooli Limited" gives "text of Hooli Limited".
		String[] fields = { "partyLegalId", id, "viewType", id.isEmpty() ? "create" : "read", "fullLegalName", name,
				"partyLegalClientCode", clientCode, "humanShortName", "Short", "partyTypeId", "2", "intExtFlag", "E",
				"countryResidenceId", "GB", "countryIncorporatedId", "GB", "riskCountryId", "GB", "cityId", "LON",
				"baseCurrencyId", "GBP", "localCurrencyId", "GBP", "taxCategoryTypeId", "1", "collateralised", "N",
				"nettable", "Y", "residentFlag", "Y", "active", "A", "originalActive", "A", "clientText1", "text of " + name };
		// The extra pairs in more are handed to with together with the base fields, which lets a
		// caller add keys such as selectedAddresses.
		return with(fields, more);
	}

	/** The address page's fields. */
	static String[] address(String clientCode, String line1, String cityId, String... more) {
		// parentForm "entity" ties the address screen to the party form; the addresses test checks
		// that the returned page carries that value. Address type and postcode are fixed, so only
		// the client code, first line and city vary between calls.
		String[] fields = { "parentForm", "entity", "addressClicode", clientCode, "addressTypeId", "1", "addressLine1", line1,
				"cityId", cityId, "postcode", "EC2 1AB", "active", "A" };
		return with(fields, more);
	}

	/** Job 1: the list from the menu, filtered; one party with its cross reference, industry category, address and audit. */
	@Test
	public void listFilterAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewPartyLegalEntities.do");
		// The menu page must show the filter form's action and the party type option labelled "2 -
		// Counterparty".
		assertTrue(page, page.contains("action=\"/fulcrum/viewPartyLegalEntitiesByFilteredCriteria.do\"") && page.contains("2 - Counterparty"));
		// A trailing asterisk in the name filter acts as a wildcard; together with party type 2 it
		// keeps the seeded party and drops the ENT1 row.
		page = b.post("/viewPartyLegalEntitiesByFilteredCriteria.do", "fullLegalName", "Acme*", "partyTypeId", "2");
		assertTrue(page, page.contains("id=\"party-ACME\"") && !page.contains("id=\"party-ENT1\""));
		page = b.get("/viewPartyLegalEntity.do?partyLegalId=ACME");
		// In page.matches, (?s) lets .* cross line breaks, so the audit pattern also requires
		// ADMIN to come before the legal name inside the audit section.
		assertTrue(page, page.contains("value=\"Acme Trading Limited\"") && page.contains("<td>MXACME</td>")
				&& page.contains("MANU - Manufacturing") && page.contains("id=\"address-ACMEHQ\"")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Acme Trading Limited</td>.*"));
	}

	/**
	 * Job 1: a new party, authorised under its client code as its id; then its edit and its
	 * deletion, each pending until authorised. A name or client code in use, or no name or client code, is refused.
	 */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		b.get("/showAddPartyLegalEntity.do");
		// Four refusals precede the valid add: a legal name already used (with an unused client
		// code), a client code already used, an empty name and an empty client code, each with its
		// own message.
		String page = b.post("/addPartyLegalEntity.do", party("", "Acme Trading Limited", "NEWPL1"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Party legal not submitted"));
		page = b.post("/addPartyLegalEntity.do", party("", "Hooli Limited", "ACME"));
		assertTrue(page, page.contains("This value already exists or is pending authorisation."));
		page = b.post("/addPartyLegalEntity.do", party("", "", "NEWPL1"));
		assertTrue(page, page.contains("A required field is empty."));
		page = b.post("/addPartyLegalEntity.do", party("", "Nocode Limited", ""));
		assertTrue(page, page.contains("A required field is empty."));
		page = b.post("/addPartyLegalEntity.do", party("", "Hooli Limited", "HOOLI"));
		assertTrue(page, page.contains("Party legal submitted for authorisation."));
		assertEquals("I/U", value("SELECT PLA_INS_UPD_DEL_FLAG || '/' || PLA_AUTH_STATUS FROM FDR.FR_AUTH_PARTY_LEGAL WHERE PLA_PARTY_LEGAL_CLICODE = 'HOOLI'"));
		assertNull(value("SELECT PL_PARTY_LEGAL_ID FROM FDR.FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_CLICODE = 'HOOLI'"));
		// The pending change is found by the client code alone, and "A" accepts it.
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "HOOLI"), "A");
		// Once authorised, the party's id equals its client code.
		assertEquals("HOOLI/Hooli Limited/A", value("SELECT PL_PARTY_LEGAL_ID || '/' || PL_FULL_LEGAL_NAME || '/' || PL_ACTIVE FROM FDR.FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_CLICODE = 'HOOLI'"));

		b.get("/viewPartyLegalEntity.do?partyLegalId=HOOLI");
		// The update is posted after the party's page has been opened, in the order the screens
		// are used; party with a non-empty id sends viewType "read".
		page = b.post("/updatePartyLegalEntity.do", party("HOOLI", "Hooli Global Limited", "HOOLI"));
		assertTrue(page, page.contains("Party legal change submitted for authorisation."));
		page = b.post("/viewPartyLegalEntitiesByFilteredCriteria.do", "partyLegalClientCode", "HOOLI");
		// The filtered list shows the party row followed by a pending count of one; the
		// parentheses are escaped so the regex matches them literally.
		assertTrue(page, page.matches("(?s).*id=\"party-HOOLI\".*Pending authorisation \\(1\\).*"));
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "Updated Record for Party Legal: HOOLI"), "A");
		assertEquals("Hooli Global Limited", value("SELECT PL_FULL_LEGAL_NAME FROM FDR.FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = 'HOOLI'"));

		// The selected item is the party id, the literal SEPARATOR_PARTY_LEGAL token, then the id
		// again.
		page = b.post("/deletePartyLegalEntities.do", "selectedItems", "HOOLISEPARATOR_PARTY_LEGALHOOLI");
		assertTrue(page, page.contains("Party legal deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "Deleted Record for Party Legal: HOOLI"), "A");
		assertEquals("I", value("SELECT PL_ACTIVE FROM FDR.FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = 'HOOLI'"));
	}

	/** Job 1: a party's page shows its city, so an edit from it keeps the city. */
	@Test
	public void cityShown() throws Exception {
		String page = logon().get("/viewPartyLegalEntity.do?partyLegalId=INITECH");
		// The city must come back selected in the drop-down, otherwise an edit posted from this
		// page would lose it.
		assertTrue(page, page.contains("<option value=\"NYC\" selected=\"selected\">"));
	}

	/** Job 2: a cross reference added, refused twice, authorised, deleted and authorised. */
	@Test
	public void crossReferences() throws Exception {
		Browser b = logon();
		String[] xref = { "partyLegalId", "INITECH", "partyLegalClientCode", "INITECH", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SMINITECH" };
		// The same pairs are posted twice; the second post is refused because the first is still
		// pending authorisation.
		String page = b.post("/partyLegalEntityCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Party legal cross reference submitted for authorisation."));
		page = b.post("/partyLegalEntityCrossRefAdd.do", xref);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL_LOOKUP", "SMINITECH"), "A");
		assertEquals("INITECH", value("SELECT PLL_PL_PARTY_LEGAL_ID FROM FDR.FR_PARTY_LEGAL_LOOKUP WHERE PLL_LOOKUP_KEY = 'SMINITECH'"));

		// The selected item packs the lookup key and the cross-reference client code between
		// pipe-separated labels.
		page = b.post("/partyLegalEntityCrossRefDelete.do", "partyLegalId", "INITECH", "partyLegalClientCode", "INITECH", "active", "A",
				"selectedItems", "LOOKUP|SMINITECH|CC|SUMMIT");
		assertTrue(page, page.contains("Party legal cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL_LOOKUP", "Deleted Cross Reference record: SMINITECH"), "A");
		// Unlike a party deletion, an authorised cross-reference deletion removes the lookup row,
		// so the query returns null.
		assertNull(value("SELECT PLL_PL_PARTY_LEGAL_ID FROM FDR.FR_PARTY_LEGAL_LOOKUP WHERE PLL_LOOKUP_KEY = 'SMINITECH'"));
	}

	/**
	 * Job 3: the categories of a class (reload), an industry category added and authorised, a
	 * second one of the class refused, the first deleted, and the class added again, which
	 * reactivates the party's row with the new category.
	 */
	@Test
	public void industryCategories() throws Exception {
		Browser b = logon();
		// Reloading with category class 2 lists only that class's categories: the FC option
		// appears and the seeded party's MANU category does not.
		String page = b.post("/reloadPartyLegalIndustryCategory.do", "partyLegalId", "INITECH", "categoryClassId", "2");
		assertTrue(page, page.contains("<option value=\"FC\">FC - Financial counterparty</option>") && !page.contains("MANU - Manufacturing"));
		// Base pairs reused through with, each call adding the category or the selected item.
		String[] category = { "partyLegalId", "INITECH", "partyLegalClientCode", "INITECH", "active", "A", "categoryClassId", "2" };
		page = b.post("/addPartyLegalIndustryCategory.do", with(category, "categoryId", "FC"));
		assertTrue(page, page.contains("Party legal industry category submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_IND_CAT", "Party Legal: INITECH"), "A");
		// With FC already live for class 2, a second category of the same class is refused.
		page = b.post("/addPartyLegalIndustryCategory.do", with(category, "categoryId", "NFC"));
		assertTrue(page, page.contains("This value already exists or is pending authorisation."));

		// The selected item is pipe-delimited with empty first and last fields, carrying the class
		// and category ids.
		page = b.post("/deletePartyLegalIndustryCategory.do", with(category, "selectedItems", "|CATEGORY_CODE_ID|2|CATEGORY_ID|FC|CATEGORY_CLIENT_CODE|"));
		assertTrue(page, page.contains("Party legal industry category deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_IND_CAT", "Party Legal: INITECH"), "A");
		String live = "SELECT PIC_IC_CATEGORY_ID || '/' || PIC_ACTIVE FROM FDR.FR_PARTY_IND_CATEGORY WHERE PIC_PL_PARTY_LEGAL_ID = 'INITECH' AND PIC_IC_CC_CATEGORY_CLASS_ID = 2";
		// An authorised deletion keeps the row as FC with PIC_ACTIVE I.
		assertEquals("FC/I", value(live));

		b.post("/addPartyLegalIndustryCategory.do", with(category, "categoryId", "NFC"));
		// Adding NFC after the deletion is staged with flag U, an update, because the party
		// already has an inactive row for class 2; MAX returns that flag when only one staged row
		// matches.
		assertEquals("U", value("SELECT MAX(PIC_INS_DEL_FLAG) FROM FDR.FR_AUTH_PARTY_IND_CAT WHERE PIC_PL_PARTY_LEGAL_ID = 'INITECH' AND PIC_IC_CATEGORY_ID = 'NFC'"));
		decide(b, pendingChange("FR_AUTH_PARTY_IND_CAT", "Party Legal: INITECH"), "A");
		// Authorising the update rewrites the same row to NFC and reactivates it.
		assertEquals("NFC/A", value(live));
		assertTrue(b.get("/viewPartyLegalEntity.do?partyLegalId=INITECH").contains("NFC - Non-financial counterparty"));
	}

	/**
	 * Job 4: addresses edited on the address screens and saved with the party: a new party with
	 * an address; an address of a party added, edited and deleted; the city lookup; an address
	 * cross reference; and a client code already in the party's list refused.
	 */
	@Test
	public void addresses() throws Exception {
		Browser b = logon();
		// The city lookup answers with a JSON string compared exactly, spacing included.
		assertEquals("{\"countryName\":\"United States\", \"stateName\":\"New York State\", \"cityName\":\"New York\"}",
				b.get("/getCityDetails.do?city_id=NYC"));

		b.get("/showAddPartyLegalEntity.do");
		// Posting the party form to addPartyLegalAddress opens the address screen instead of
		// submitting the party; the page links back through addAddressToParent with parentForm
		// "entity".
		String page = b.post("/addPartyLegalAddress.do", party("", "Vandelay Industries", "VANDELAY"));
		assertTrue(page, page.contains("action=\"/fulcrum/addAddressToParent.do\"") && page.contains("value=\"entity\""));
		page = b.post("/addAddressToParent.do", address("VANHQ", "1 Vandelay Road", "NYC"));
		// Back on the party page the new address row is listed and the typed name is kept.
		assertTrue(page, page.contains("id=\"address-VANHQ\"") && page.contains("value=\"Vandelay Industries\""));
		b.post("/addPartyLegalEntity.do", party("", "Vandelay Industries", "VANDELAY"));
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "VANDELAY"), "A");
		// The address typed before the party existed is saved with it and, once the party is
		// authorised, belongs to the VANDELAY id and is active.
		assertEquals("VANDELAY/1 Vandelay Road/A", value("SELECT AD_PL_PARTY_LEGAL_ID || '/' || AD_ADDRESS_LINE1 || '/' || AD_ACTIVE FROM FDR.FR_ADDRESS WHERE AD_ADDRESS_CLICODE = 'VANHQ'"));

		// Reused for every post against the seeded party below, so each one resubmits the same
		// party values.
		String[] umbrella = party("UMBRELLA", "Umbrella Holdings plc", "UMBRELLA");
		b.get("/viewPartyLegalEntity.do?partyLegalId=UMBRELLA");
		page = b.post("/editPartyLegalAddress.do", with(umbrella, "selectedAddresses", "UMBHQ"));
		String addressId = value("SELECT AD_ADDRESS_ID FROM FDR.FR_ADDRESS WHERE AD_ADDRESS_CLICODE = 'UMBHQ'");
		// The edit page shows the address's first line and a hidden addressId equal to the live id
		// read just above.
		assertTrue(page, page.contains("value=\"5 Umbrella Row\"") && page.contains("name=\"addressId\" value=\"" + addressId + "\""));
		// Passing originalClicode and addressId makes this an edit of the existing address rather
		// than a new one.
		b.post("/addAddressToParent.do", address("UMBHQ", "6 Umbrella Row", "LON", "originalClicode", "UMBHQ", "addressId", addressId));
		// Posting the party form again returns to the address screen for the next address.
		b.post("/addPartyLegalAddress.do", umbrella);
		page = b.post("/addAddressToParent.do", address("UMBHQ", "7 Umbrella Row", "PAR"));
		// A client code already in the party's address list is refused.
		assertTrue(page, page.contains("This value is not unique."));
		page = b.post("/addAddressToParent.do", address("UMBPAR", "1 Rue Umbrella", "PAR"));
		// The list now shows the edited line for UMBHQ and, after it, the new UMBPAR address.
		assertTrue(page, page.matches("(?s).*id=\"address-UMBHQ\".*6 Umbrella Row.*id=\"address-UMBPAR\".*"));
		// Address changes are staged with the party update and reach FR_ADDRESS only when that
		// update is authorised, as the next assertions show.
		b.post("/updatePartyLegalEntity.do", umbrella);
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "Updated Record for Party Legal: UMBRELLA"), "A");
		assertEquals("6 Umbrella Row", value("SELECT AD_ADDRESS_LINE1 FROM FDR.FR_ADDRESS WHERE AD_ADDRESS_CLICODE = 'UMBHQ'"));
		assertEquals("UMBRELLA/PAR", value("SELECT AD_PL_PARTY_LEGAL_ID || '/' || AD_CI_CITY_ID FROM FDR.FR_ADDRESS WHERE AD_ADDRESS_CLICODE = 'UMBPAR'"));

		b.get("/viewPartyLegalEntity.do?partyLegalId=UMBRELLA");
		page = b.post("/deletePartyLegalAddress.do", with(umbrella, "selectedAddresses", "UMBPAR"));
		assertTrue(page, page.matches("(?s).*id=\"address-UMBPAR\".*<td>I</td>.*"));
		b.post("/updatePartyLegalEntity.do", umbrella);
		decide(b, pendingChange("FR_AUTH_PARTY_LEGAL", "Updated Record for Party Legal: UMBRELLA"), "A");
		assertEquals("I", value("SELECT AD_ACTIVE FROM FDR.FR_ADDRESS WHERE AD_ADDRESS_CLICODE = 'UMBPAR'"));

		// Address cross-reference fields: the address pairs plus its live id, a source system and
		// a lookup key.
		String[] xref = address("UMBHQ", "6 Umbrella Row", "LON", "addressId", addressId, "sourceSystem", "MUREX", "lookupKey", "MXUMBHQ");
		page = b.post("/addressCrossRefAdd.do", xref);
		assertTrue(page, page.contains("Address cross reference submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ADDRESS_LOOKUP", "MXUMBHQ"), "A");
		assertEquals(addressId, value("SELECT ADL_AD_ADDRESS_ID FROM FDR.FR_ADDRESS_LOOKUP WHERE ADL_LOOKUP_KEY = 'MXUMBHQ'"));
		// The selected cross reference joins the lookup key, the literal LKP and the source system
		// with tildes.
		page = b.post("/addressCrossRefDelete.do", with(xref, "selectedCrossRefs", "MXUMBHQ~LKP~MUREX"));
		assertTrue(page, page.contains("Address cross reference deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ADDRESS_LOOKUP", "MXUMBHQ"), "A");
		// The authorised deletion removes the lookup row.
		assertNull(value("SELECT ADL_AD_ADDRESS_ID FROM FDR.FR_ADDRESS_LOOKUP WHERE ADL_LOOKUP_KEY = 'MXUMBHQ'"));
	}
}
