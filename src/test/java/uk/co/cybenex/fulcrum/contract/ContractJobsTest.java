package uk.co.cybenex.fulcrum.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;
import static uk.co.cybenex.fulcrum.contract.ContractForms.field;
import static uk.co.cybenex.fulcrum.contract.ContractForms.submit;
import static uk.co.cybenex.fulcrum.contract.ContractForms.upload;

import java.net.http.HttpResponse;
import java.util.Arrays;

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

	/** The contract fields the user types before saving: number, version, name, status, minimum guarantee. */
	private static String[] contract(String number, String name) {
		return new String[] { "contractNo", number, "versionNo", "1", "contractName", name, "contractStatusId", "1",
				"minGuaranteeDateFromStr", "01/01/2025", "minGuaranteeDateToStr", "31/12/2025", "minGuaranteeVolumeFrom", "0",
				"minGuaranteeVolumeTo", "100", "minGuaranteeValue", "1000" };
	}

	private static String[] party(String party, String percent, String... more) {
		String[] fields = { "partyPartyBusinessId", party, "partyPartyTypeId", "1", "partyPayFeeToParty", "T", "partyPayToPartyPercent", percent };
		String[] all = Arrays.copyOf(fields, fields.length + more.length);
		System.arraycopy(more, 0, all, fields.length, more.length);
		return all;
	}

	/** A new contract (group GRP1) as the add page leaves it ready to save. */
	private static String newContract(Browser b) throws Exception {
		String page = b.get("/showAddContract.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addContract.do\""));
		page = submit(b, page, "/reloadContract.do", "contractGroupId", "GRP1");
		assertEquals("Film library", field(page, "contractGroupName"));
		return page;
	}

	/**
	 * Job 3: a new contract typed in with a row in each grid (a party refused, one updated, one
	 * deleted), staged with its child rows and authorised into the live tables under a new
	 * SQFR_CONTRACT id.
	 */
	@Test
	public void createContractWithGrids() throws Exception {
		Browser b = logon();
		String page = newContract(b);
		page = submit(b, page, "/addPartyGridRow.do", party("PB1", "60"));
		page = submit(b, page, "/addPartyGridRow.do", party("PB9", "10"));
		assertTrue(page, page.contains("This value is not valid.") && !page.contains("id=\"party-PB9\""));
		page = submit(b, page, "/addPartyGridRow.do", party("PB2", "10"));
		page = submit(b, page, "/updatePartyGridRow.do", party("PB2", "40", "selectedPartyItems", "PB2"));
		page = submit(b, page, "/addPartyGridRow.do", party("PB3", "5"));
		page = submit(b, page, "/deletePartyGridRow.do", "selectedPartyItems", "PB3");
		assertTrue(page, page.matches("(?s).*id=\"party-PB3\".*Deleted.*id=\"rights\".*"));
		page = submit(b, page, "/addProductRightGridRow.do", "rightRightId", "RTC1", "rightRightName", "Catch-up rights",
				"rightRightBrandId", "BR2", "rightRightProductPartGroupId", "2");
		page = submit(b, page, "/displayProductRightGridRow.do", "selectedRightItems", "RTC1");
		page = submit(b, page, "/addRightRoyaltyGridRow.do", "rightRoyaltyId", "RRC1", "rightRoyaltyRegionId", "EU",
				"rightRoyaltyFormatId", "SD", "rightRoyaltyChannelId", "2", "rightRoyaltyCurrencyId", "GBP", "rightRoyaltyFee", "1.25",
				"rightRoyaltyUnitFeeInd", "Y", "rightRoyaltyLumpSumFeeInd", "N", "rightRoyaltyRecurringFeeInd", "N",
				"rightRoyaltyFocInd", "N", "rightRoyaltyTryAndBuyInd", "N", "rightRoyaltyRevenueShareFeeInd", "N",
				"rightRoyaltyNreFeeInd", "N", "rightRoyaltyPrepayFeeInd", "N", "rightRoyaltyRuleInd", "N", "rightRoyaltyMaintAndSuppInd", "N");
		page = submit(b, page, "/displayRightRoyaltyGridRow.do", "selectedProductRoyaltiesItems", "RIGHT_ROYALTY_RIGHT_ID|RTC1|RIGHT_ROYALTY_ID|RRC1");
		page = submit(b, page, "/addUnitFeeGridRow.do", "royaltyUnitFeeDateFromStr", "01/01/2025", "royaltyUnitFeeDateToStr", "31/12/2025",
				"royaltyUnitFeeVolumeFrom", "0", "royaltyUnitFeeVolumeTo", "500", "royaltyUnitFeeUnitFee", "0.75");
		page = submit(b, page, "/selectUnitType.do", "royaltyUnitType", "UNIT_MIN_GUAR");
		page = submit(b, page, "/addUnitMinGuaranteeGridRow.do", "royaltyUnitMinGuarDateFromStr", "01/01/2025",
				"royaltyUnitMinGuarDateToStr", "31/12/2025", "royaltyUnitMinGuarVolumeFrom", "0", "royaltyUnitMinGuarVolumeTo", "500",
				"royaltyUnitMinGuarType", "U", "royaltyUnitMinGuarLumpMinGuarantee", "100");
		page = submit(b, page, "/selectUnitType.do", "royaltyUnitType", "UNIT_CAP");
		page = submit(b, page, "/addUnitCapGridRow.do", "royaltyUnitCapDateFromStr", "01/01/2025", "royaltyUnitCapDateToStr", "31/12/2025",
				"royaltyUnitCapVolumeFrom", "0", "royaltyUnitCapVolumeTo", "500", "royaltyUnitCapCapType", "U", "royaltyUnitCapUnitMaxCap", "400");
		assertTrue(page, page.matches("(?s).*id=\"unitCaps\".*<td>400</td>.*"));
		page = submit(b, page, "/addContract.do", contract("CN-3001", "Catch-up deal"));
		assertTrue(page, page.contains("Contract submitted for authorisation."));
		page = b.post("/viewContractsByFilteredCriteria.do", "filtrContractNo", "CN-3001", "filtrAuthorisationStatus", "AU");
		assertTrue(page, page.matches("(?s).*id=\"contract-CN-3001-1\".*Pending authorisation.*"));
		String authId = value("SELECT CONA_AUTH_ID FROM FDR.FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = 'CN-3001'");
		assertEquals("PB1,PB2", value("SELECT LISTAGG(CPAA_PBU_PARTY_BUSINESS_ID, ',') WITHIN GROUP (ORDER BY CPAA_PBU_PARTY_BUSINESS_ID) "
				+ "FROM FDR.FR_AUTH_CONTRACT_PARTY WHERE CPAA_AUTH_ID = ?", authId));

		decide(b, pendingChange("FR_AUTH_CONTRACT", "CN-3001"), "A");
		String id = value("SELECT CON_CONTRACT_ID FROM FDR.FR_CONTRACT WHERE CON_CONTRACT_NO = 'CN-3001' AND CON_AUTH_STATUS = 'A'");
		assertEquals("1", value("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_NAME = 'SQFR_CONTRACT' AND BASE_VALUE > ?", id));
		assertEquals("2/1/1/1/1/1/1/1", value("SELECT (SELECT COUNT(*) FROM FDR.FR_CONTRACT_PARTY WHERE CPA_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_CONTRACT_PARTY WHERE CPA_CON_CONTRACT_ID = ?1 AND CPA_PBU_PARTY_BUSINESS_ID = 'PB2' AND CPA_PAY_TO_PARTY_PERCENT = 0.4) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_RIGHTS WHERE RIG_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_RIGHTS_ROYALTY_PRICE WHERE RRP_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_UNITS_FEE_OR_PRICE WHERE UFP_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_UNITS_MIN_GUARANTEE WHERE UMG_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_UNITS_CAPS WHERE UC_CON_CONTRACT_ID = ?1) || '/' || "
				+ "(SELECT COUNT(*) FROM FDR.FR_CONTRACT_MIN_GUAR WHERE CMG_CON_CONTRACT_ID = ?1)", id));
	}

	/** Job 3: a copy of a contract keeps its grids; the copied number and version are refused until changed. */
	@Test
	public void copyContract() throws Exception {
		Browser b = logon();
		String page = b.get("/copyContract.do?contractId=901&contractAuthId=0");
		assertTrue(page, page.contains("action=\"/fulcrum/addContract.do\"") && page.contains("id=\"party-PB2\"")
				&& "".equals(field(page, "contractNo")));
		page = submit(b, page, "/addContract.do", contract("C-1001", "Film library licence copy"));
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Contract not submitted"));
		page = submit(b, page, "/addContract.do", contract("CP-1001", "Film library licence copy"));
		assertTrue(page, page.contains("Contract submitted for authorisation."));
		assertEquals("I/PB1,PB2/RT1", value("SELECT CONA_INS_UPD_DEL_FLAG || '/' || (SELECT LISTAGG(CPAA_PBU_PARTY_BUSINESS_ID, ',') "
				+ "WITHIN GROUP (ORDER BY CPAA_PBU_PARTY_BUSINESS_ID) FROM FDR.FR_AUTH_CONTRACT_PARTY WHERE CPAA_AUTH_ID = CONA_AUTH_ID) || '/' || "
				+ "(SELECT RIGA_RIGHTS_ID FROM FDR.FR_AUTH_RIGHTS WHERE RIGA_AUTH_ID = CONA_AUTH_ID) FROM FDR.FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = 'CP-1001'"));
	}

	/**
	 * Job 4: an edit is staged as an update; editing the pending change updates it in place; once
	 * authorised, the same change is refused.
	 */
	@Test
	public void editContract() throws Exception {
		Browser b = logon();
		String page = b.get("/editContract.do?contractId=903&contractAuthId=0");
		assertEquals("Series licence", field(page, "contractName"));
		page = submit(b, page, "/addPartyGridRow.do", party("PB1", "100"));
		page = submit(b, page, "/updateContract.do", "contractName", "Series licence renewed");
		assertTrue(page, page.contains("Contract change submitted for authorisation."));
		page = b.post("/viewContractsByFilteredCriteria.do", "filtrContractNo", "C-1003", "filtrAuthorisationStatus", "AU");
		assertTrue(page, page.matches("(?s).*id=\"contract-C-1003-1\".*Series licence renewed.*Pending authorisation.*"));
		String authId = value("SELECT CONA_AUTH_ID FROM FDR.FR_AUTH_CONTRACT WHERE CONA_CONTRACT_ID = 903 AND CONA_AUTH_STATUS = 'U'");

		page = b.get("/editContract.do?contractId=903&contractAuthId=" + authId);
		assertEquals("Series licence renewed", field(page, "contractName"));
		page = submit(b, page, "/updateContract.do", "contractName", "Series licence renewed twice");
		assertTrue(page, page.contains("Contract change submitted for authorisation."));
		assertEquals("U/Series licence renewed twice/1", value("SELECT CONA_INS_UPD_DEL_FLAG || '/' || CONA_CONTRACT_NAME || '/' || "
				+ "(SELECT COUNT(*) FROM GUI.T_UI_STATIC_AUTH_CTL WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_CONTRACT' AND SAC_AUTH_TABLE_ROW_ID = ?1) "
				+ "FROM FDR.FR_AUTH_CONTRACT WHERE CONA_AUTH_ID = ?1", authId));

		page = b.get("/editContract.do?contractId=903&contractAuthId=" + authId);
		decide(b, pendingChange("FR_AUTH_CONTRACT", "C-1003"), "A");
		assertEquals("Series licence renewed twice/PB1/01/05/2024", value("SELECT CON_CONTRACT_NAME || '/' || (SELECT CPA_PBU_PARTY_BUSINESS_ID "
				+ "FROM FDR.FR_CONTRACT_PARTY WHERE CPA_CON_CONTRACT_ID = 903) || '/' || TO_CHAR(CON_START_DATE, 'DD/MM/YYYY') "
				+ "FROM FDR.FR_CONTRACT WHERE CON_CONTRACT_ID = 903"));
		page = submit(b, page, "/updateContract.do", "contractName", "Series licence too late");
		assertTrue(page, page.contains("This change has already been Authorised"));
	}

	/** Job 4: an edit of only the group's end date, and then its clearing, reach the live group once authorised. */
	@Test
	public void editContractGroupEndDate() throws Exception {
		Browser b = logon();
		for (String end : new String[] { "31/12/2030", "" }) {
			String page = submit(b, b.get("/editContract.do?contractId=902&contractAuthId=0"), "/updateContract.do", "contractGroupEndDateStr", end);
			assertTrue(page, page.contains("Contract change submitted for authorisation."));
			decide(b, pendingChange("FR_AUTH_CONTRACT", "C-1002"), "A");
			assertEquals(end + "/", value("SELECT TO_CHAR(CG_END_DATE, 'DD/MM/YYYY') || '/' FROM FDR.FR_CONTRACT_GROUP WHERE CG_CONTRACT_GROUP_ID = 'GRP1'"));
		}
	}

	/**
	 * Job 5: a contract deleted from the list is staged as a delete, its empty option term kept
	 * empty, and authorised as an inactive contract.
	 */
	@Test
	public void deleteContracts() throws Exception {
		Browser b = logon();
		String page = b.post("/viewContractsByFilteredCriteria.do", "filtrContractNo", "C-1004", "filtrAuthorisationStatus", "AU");
		assertTrue(page, page.contains("value=\"CONTRACT_ID|904|CONTRACT_AUTH_ID|0\""));
		page = b.post("/deleteContracts.do", "selectedItems", "CONTRACT_ID|904|CONTRACT_AUTH_ID|0", "filtrContractNo", "C-1004",
				"filtrAuthorisationStatus", "AU");
		assertTrue(page, page.contains("Contract deletion submitted for authorisation.")
				&& page.matches("(?s).*id=\"contract-C-1004-1\".*Pending authorisation.*"));
		assertEquals("D/", value("SELECT CONA_INS_UPD_DEL_FLAG || '/' || CONA_OPTION_TERM_PERIOD FROM FDR.FR_AUTH_CONTRACT WHERE CONA_CONTRACT_ID = 904"));
		decide(b, pendingChange("FR_AUTH_CONTRACT", "Delete Record for Contract: C-1004"), "A");
		assertEquals("I/D", value("SELECT CON_ACTIVE || '/' || CON_ACTION FROM FDR.FR_CONTRACT WHERE CON_CONTRACT_ID = 904"));
	}

	/** Job 6: the contract document and the letter of credit, uploaded, saved and authorised, download byte for byte. */
	@Test
	public void documentsUploadAndDownload() throws Exception {
		Browser b = logon();
		byte[] document = new byte[5000], letter = "%PDF-1.4 letter of credit\u0000\u00ff".getBytes("ISO-8859-1");
		new java.util.Random(16).nextBytes(document);
		String page = newContract(b);
		page = upload(b, page, "/contractFileUpload.do", "contractContentFileName", "application/octet-stream", document);
		assertTrue(page, page.contains("Contract document uploaded."));
		page = upload(b, page, "/contractLocFileUpload.do", "letterOfCreditContentFileName", "application/pdf", letter);
		assertTrue(page, page.contains("Letter of credit document uploaded.") && page.contains("contractFileDownload.do\">application/octet-stream"));
		page = submit(b, page, "/addContract.do", contract("CN-6001", "Documented deal"));
		assertTrue(page, page.contains("Contract submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_CONTRACT", "CN-6001"), "A");

		String id = value("SELECT CON_CONTRACT_ID FROM FDR.FR_CONTRACT WHERE CON_CONTRACT_NO = 'CN-6001'");
		b.get("/viewContract.do?contractId=" + id + "&contractAuthId=0");
		HttpResponse<byte[]> file = b.download("/contractFileDownload.do");
		assertArrayEquals(document, file.body());
		assertEquals("application/octet-stream", file.headers().firstValue("Content-Type").get());
		file = b.download("/contractLocFileDownload.do");
		assertArrayEquals(letter, file.body());
		assertTrue(file.headers().firstValue("Content-Type").get().startsWith("application/pdf"));
	}
}
