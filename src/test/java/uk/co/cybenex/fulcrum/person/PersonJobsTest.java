package uk.co.cybenex.fulcrum.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The person jobs as the seeded administrator runs them over HTTP, on the seeded person JSMITH
 * (stubs/resources/standin/seed/74-persons.sql) and on persons the tests add: search and view; add
 * (and add and return), edit and delete; aliases; each change applied through the authorisation
 * screen.
 */
public class PersonJobsTest {

	/** The person page's fields. */
	static String[] person(String id, String firstName, String lastName, String partyId) {
		return new String[] { "id", id, "clientCode", id, "title", "Mr", "firstName", firstName, "middleName", "",
				"initial", "", "lastName", lastName, "partyLegalEntityId", partyId, "roleId", "2", "deskId", "FX",
				"locationId", "", "cityId", "LON", "personalMobile", "", "personalBleeper", "", "personnelSystemKey", "",
				"interests", "", "active", "A", "oryginalActive", "A" };
	}

	/** Job 7: the search from the menu; one person with an alias and the audit. */
	@Test
	public void searchAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewPersons.do");
		assertTrue(page, page.contains("action=\"/fulcrum/searchPersons.do\""));
		page = b.post("/searchPersons.do", "id", "", "partyLegalEntityId", "ACME", "clientCode", "", "firstName", "j*", "lastName", "");
		assertTrue(page, page.contains("id=\"person-JSMITH\"") && page.contains("href=\"/fulcrum/viewPerson.do?selectedItems=JSMITH\""));
		page = b.get("/viewPerson.do?selectedItems=JSMITH");
		assertTrue(page, page.contains("value=\"Jane\"") && page.contains("<td>MXJSMITH</td>")
				&& page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>Smith</td>.*"));
	}

	/**
	 * Job 7: persons added (one staying on a new page, one returning to the list; a person id in
	 * use and an unknown party refused), one edited and deleted from the list, each authorised.
	 */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		b.get("/addPerson.do");
		String page = b.post("/addCommitPerson.do", person("JSMITH", "Joe", "Smythe", ""));
		assertTrue(page, page.contains("This value is not unique."));
		page = b.post("/addCommitPerson.do", person("PBROWN", "Paul", "Brown", "NOBODY"));
		assertTrue(page, page.contains("This value is not valid."));
		page = b.post("/addCommitPerson.do", person("PBROWN", "Paul", "Brown", "INITECH"));
		assertTrue(page, page.contains("Person submitted for authorisation.") && page.contains("action=\"/fulcrum/addCommitPerson.do\""));
		page = b.post("/addCommitAndReturnPerson.do", person("RGREEN", "Rose", "Green", "ACME"));
		assertTrue(page, page.contains("Person submitted for authorisation.") && page.contains("action=\"/fulcrum/searchPersons.do\""));
		decide(b, pendingChange("FR_AUTH_PERSON", "Insert Record for Person: PBROWN"), "A");
		decide(b, pendingChange("FR_AUTH_PERSON", "Insert Record for Person: RGREEN"), "A");
		assertEquals("Paul/INITECH/A", value("SELECT PE_FIRST_NAME || '/' || PE_PL_PARTY_LEGAL_ID || '/' || PE_ACTIVE FROM FDR.FR_PERSON WHERE PE_PERSON_ID = 'PBROWN'"));

		page = b.post("/updateCommitPerson.do", person("PBROWN", "Peter", "Brown", "INITECH"));
		assertTrue(page, page.contains("Person change submitted for authorisation.") && page.contains("id=\"pending\""));
		decide(b, pendingChange("FR_AUTH_PERSON", "Updated Record for Person: PBROWN"), "A");
		assertEquals("Peter", value("SELECT PE_FIRST_NAME FROM FDR.FR_PERSON WHERE PE_PERSON_ID = 'PBROWN'"));

		page = b.post("/deletePersons.do", "selectedItems", "RGREEN", "id", "RGREEN");
		assertTrue(page, page.contains("Person deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PERSON", "Delete Record for Person: RGREEN"), "A");
		assertEquals("I", value("SELECT PE_ACTIVE FROM FDR.FR_PERSON WHERE PE_PERSON_ID = 'RGREEN'"));
	}

	/** Job 7: a search over all persons, the explorer's traders among them; a person without a role refused. */
	@Test
	public void searchAllAndRoleRequired() throws Exception {
		Browser b = logon();
		String page = b.post("/searchPersons.do", "id", "", "partyLegalEntityId", "", "clientCode", "", "firstName", "", "lastName", "");
		assertTrue(page, page.contains("id=\"person-JSMITH\"") && page.contains("id=\"person-TRD1\""));
		String[] noRole = person("NOROLE", "Nora", "Role", "ACME");
		noRole[17] = "";
		b.get("/addPerson.do");
		page = b.post("/addCommitPerson.do", noRole);
		assertTrue(page, page.contains("A required field is empty."));
	}

	/** Job 7: an alias added, refused a second time, authorised, deleted and authorised. */
	@Test
	public void aliases() throws Exception {
		Browser b = logon();
		String[] alias = { "id", "JSMITH", "active", "A", "crossRefClientCode", "SUMMIT", "lookupKey", "SMJSMITH" };
		String page = b.post("/addPersonAlias.do", alias);
		assertTrue(page, page.contains("Person alias submitted for authorisation."));
		page = b.post("/addPersonAlias.do", alias);
		assertTrue(page, page.contains("This value is already added or pending authorisation."));
		decide(b, pendingChange("FR_AUTH_PERSON_LOOKUP", "Inserted Cross Reference Record for Person: JSMITH"), "A");
		assertEquals("JSMITH", value("SELECT PEL_PE_PERSON_ID FROM FDR.FR_PERSON_LOOKUP WHERE PEL_LOOKUP_KEY = 'SMJSMITH'"));

		page = b.post("/deletePersonAlias.do", "id", "JSMITH", "active", "A", "crossRefClientCode", "SUMMIT", "selectedItems", "SMJSMITH");
		assertTrue(page, page.contains("Person alias deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PERSON_LOOKUP", "Deleted Cross Reference record for Person: JSMITH"), "A");
		assertNull(value("SELECT PEL_PE_PERSON_ID FROM FDR.FR_PERSON_LOOKUP WHERE PEL_LOOKUP_KEY = 'SMJSMITH'"));
	}
}
