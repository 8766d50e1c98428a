package uk.co.cybenex.fulcrum.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.contract.ContractForms.field;
import static uk.co.cybenex.fulcrum.contract.ContractForms.submit;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The contracts jobs as the seeded administrator runs them over HTTP, from the menu item (Digital
 * Media, Contracts), on the seeded contracts C-1001 (a row in each grid) and C-1002
 * (stubs/resources/standin/seed/80-contracts.sql) and on contracts the tests type in.
 */
public class ContractJobsTest {

	/** Job 1: the list from the menu, filtered by name, by party and currency, and back to the search. */
	@Test
	public void searchContracts() throws Exception {
		Browser b = logon();
		String page = b.get("/home.do");
		assertTrue(page, page.contains("<A HREF=\"viewContracts.do\">Contracts</A>"));
		page = b.get("/viewContracts.do");
		assertTrue(page, page.contains("action=\"/fulcrum/viewContractsByFilteredCriteria.do\"") && !page.contains("id=\"contracts\""));
		page = b.post("/viewContractsByFilteredCriteria.do", "filtrContractName", "Music*", "filtrAuthorisationStatus", "AU");
		assertTrue(page, page.contains("id=\"contract-C-1002-1\"") && !page.contains("id=\"contract-C-1001-1\""));
		page = b.post("/viewContractsByFilteredCriteria.do", "filtrParty1PartyBusinessId", "PB1", "filtrCurrencyId", "GBP",
				"filtrAuthorisationStatus", "AU");
		assertTrue(page, page.contains("id=\"contract-C-1001-1\"") && !page.contains("id=\"contract-C-1002-1\""));
		page = b.get("/contractBack.do");
		assertTrue(page, page.contains("id=\"contract-C-1001-1\"") && !page.contains("id=\"contract-C-1002-1\""));
	}

	/** Job 2: a contract with its grids; a grid row shown, a right's royalty prices, their unit rows by type. */
	@Test
	public void viewContractWithGrids() throws Exception {
		Browser b = logon();
		String page = b.get("/viewContract.do?contractId=901&contractAuthId=0");
		assertEquals("Film library licence", field(page, "contractName"));
		assertEquals("Film library", field(page, "contractGroupName"));
		assertTrue(page, page.contains("id=\"party-PB1\"") && page.contains("id=\"party-PB2\"") && page.contains("id=\"right-RT1\""));

		page = submit(b, page, "/displayPartyGridRow.do", "selectedPartyItems", "PB2");
		assertEquals("40", field(page, "partyPayToPartyPercent"));
		page = submit(b, page, "/displayProductRightGridRow.do", "selectedRightItems", "RT1");
		assertTrue(page, page.contains("id=\"rightRoyalty-RR1\"") && !page.contains("id=\"unitFees\""));
		page = submit(b, page, "/displayRightRoyaltyGridRow.do", "selectedProductRoyaltiesItems", "RIGHT_ROYALTY_RIGHT_ID|RT1|RIGHT_ROYALTY_ID|RR1");
		assertEquals("Per view in HD", field(page, "rightRoyaltyComment"));
		assertTrue(page, page.matches("(?s).*id=\"unitFees\".*<td class=\"unitFee\">1.5</td>.*"));
		page = submit(b, page, "/selectUnitType.do", "royaltyUnitType", "UNIT_CAP");
		assertTrue(page, page.matches("(?s).*id=\"unitCaps\".*<td>9000</td>.*") && !page.contains("id=\"unitFees\""));
	}
}
