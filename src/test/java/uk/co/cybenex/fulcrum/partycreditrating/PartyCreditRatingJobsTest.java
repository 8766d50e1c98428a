package uk.co.cybenex.fulcrum.partycreditrating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The party credit rating jobs as the seeded administrator runs them over HTTP, on ACME's seeded
 * rating by SP (stubs/resources/standin/seed/73-credit-ratings.sql) and on ENT2's rating by MDY,
 * which the test adds, edits and deletes through the authorisation screen.
 */
public class PartyCreditRatingJobsTest {

	/** Job 6: the list filtered by party and agency, the ranks of an agency reloaded, one rating with its audit. */
	@Test
	public void listFilterReloadAndView() throws Exception {
		Browser b = logon();
		String page = b.get("/viewPartyCreditRatings.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewPartyCreditRatingsByFilteredCriteria.do\"") && page.contains("SPAAA - AAA"));
		page = b.post("/reloadPartyCreditRatingSearching.do", "filtrCreditAgencyId", "MDY");
		assertTrue(page, page.contains("MDYBAA - Baa") && !page.contains("SPAAA - AAA"));
		page = b.post("/viewPartyCreditRatingsByFilteredCriteria.do", "filtrPartyLegalId", "AC*", "filtrCreditAgencyId", "SP");
		assertTrue(page, page.contains("id=\"rating-ACME-SP\""));
		page = b.post("/viewPartyCreditRatingsByFilteredCriteria.do", "filtrPartyLegalId", "AC*", "filtrActive", "*");
		assertTrue(page, page.contains("id=\"rating-ACME-SP\""));
		page = b.get("/viewPartyCreditRating.do?partyCreditRatingPartyLegalId=ACME&partyCreditRatingCreditAgencyId=SP");
		assertTrue(page, page.contains("value=\"Long term\"") && page.matches("(?s).*id=\"audit\".*<td>ADMIN</td>.*<td>BBB</td>.*"));
	}

	/**
	 * Job 6: a rating added (an unknown party and a second rating of the key refused), edited and
	 * deleted, each pending until authorised.
	 */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		b.get("/showAddPartyCreditRating.do");
		String[] rating = { "viewType", "create", "partyLegalId", "ENT2", "creditAgencyId", "MDY", "creditRatingId", "MDYAAA",
				"creditCategory", "Senior", "creditRatingClientCode", "ENT2MDY", "active", "A" };
		String page = b.post("/addPartyCreditRating.do", rating);
		assertTrue(page, page.contains("Party credit rating submitted for authorisation."));
		page = b.post("/addPartyCreditRating.do", rating);
		assertTrue(page, page.contains("This value is not unique."));
		rating[3] = "NOBODY";
		page = b.post("/addPartyCreditRating.do", rating);
		assertTrue(page, page.contains("This value is not valid.") && page.contains("Party credit rating not submitted"));
		decide(b, pendingChange("FR_AUTH_PARTY_CREDIT_RAT", "Party Legal: ENT2 and Credit Agency: MDY"), "A");
		String live = "SELECT PCR_CRR_CREDIT_RATING_ID || '/' || PCR_CREDIT_CATEGORY || '/' || PCR_ACTIVE FROM FDR.FR_PARTY_CREDIT_RATING "
				+ "WHERE PCR_PL_PARTY_LEGAL_ID = 'ENT2' AND PCR_CRA_CREDIT_AGENCY_ID = 'MDY'";
		assertEquals("MDYAAA/Senior/A", value(live));

		page = b.post("/updatePartyCreditRating.do", "viewType", "read", "partyLegalId", "ENT2", "creditAgencyId", "MDY",
				"creditRatingId", "MDYBAA", "creditCategory", "Junior", "active", "A", "originalActive", "A");
		assertTrue(page, page.contains("Party credit rating change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_CREDIT_RAT", "Update Record for Party Credit Rating - for Party Legal: ENT2"), "A");
		assertEquals("MDYBAA/Junior/A", value(live));

		page = b.post("/deletePartyCreditRatings.do", "selectedItems", "PARTY_CREDIT_RATING|ENT2|CREDIT_AGENCY|MDY");
		assertTrue(page, page.contains("Party credit rating deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_PARTY_CREDIT_RAT", "Delete Record for Party Credit Rating - for Party Legal: ENT2"), "A");
		assertEquals("MDYBAA/Junior/I", value(live));
	}
}
