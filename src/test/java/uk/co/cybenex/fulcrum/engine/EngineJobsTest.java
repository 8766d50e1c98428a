/*
 * Drives the engine maintenance screens as a logged-on user: it checks the explorer links, runs
 * filtered lists, views single rows, and uses the back actions that return to the filtered list.
 * For parameter sets, filter sets and run controls, each change is built over several requests.
 * Each request reposts the last form of the previous page through submit, so the page returned by
 * one step must be passed into the next. Staged changes are approved with decide and then checked
 * in the live tables with SQL through value. Run history is checked both as a list and as PNG
 * charts.
 */
package uk.co.cybenex.fulcrum.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;
import static uk.co.cybenex.fulcrum.engine.EngineForms.submit;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The engine jobs as the seeded administrator runs them over HTTP from Engines, Engine
 * Maintenance, on the seeded engines, tables, sets and runs (stubs/resources/standin/seed/82-engines.sql)
 * and on sets and run controls the tests type in, each staged change authorised into the live
 * tables on the authorisation screen.
 */
public class EngineJobsTest {

	/** Job 1: the explorer page from the menu, with a link to each engine page. */
	@Test
	public void explorerFromTheMenu() throws Exception {
		Browser b = logon();
		// The home page must link to the engine explorer.
		assertTrue(b.get("/home.do").contains("viewEngineMain.do"));
		String page = b.get("/viewEngineMain.do");
		// All nine explorer pages must be linked; the failure message is the missing link's name.
		for (String link : new String[] { "viewEngines", "viewEngineTables", "viewEngineFields", "viewEngineMappings", "viewEngineProcesses",
				"viewEngineParameterSets", "viewEngineFilterSets", "viewEngineRunControl", "viewEngineRunHistory" })
			assertTrue(link, page.contains("href=\"/fulcrum/" + link + ".do\""));
	}

	/** Job 2: the active engines. */
	@Test
	public void listEngines() throws Exception {
		String page = logon().get("/viewEngines.do");
		// Engine 10 must be listed by row id and description, and OLD_PNL must not appear.
		assertTrue(page, page.contains("id=\"engine-10\"") && page.contains("Average daily balances") && !page.contains("OLD_PNL"));
	}

	/** Jobs 3 and 4: tables and fields, each filtered, one viewed, and back to the filtered list. */
	@Test
	public void tablesAndFields() throws Exception {
		Browser b = logon();
		// A trailing * works as a prefix match: FR_P* keeps table 2 and drops table 1.
		String page = b.post("/viewEngineTablesByFilteredCriteria.do", "entityName", "FR_P*", "entitySchema", "FDR");
		assertTrue(page, page.contains("id=\"table-2\"") && !page.contains("id=\"table-1\""));
		assertTrue(b.get("/viewEngineTable.do?selectedItems=2").contains("<td>Legal parties</td>"));
		// The back action takes no parameters, yet it must return the same filtered list, so the
		// criteria are kept between requests.
		page = b.get("/engineTablesBack.do");
		assertTrue(page, page.contains("id=\"table-2\"") && !page.contains("id=\"table-1\""));

		// Fields are filtered by name prefix BO_ and by table 1, which keeps field 2 and drops
		// field 4.
		page = b.post("/viewEngineFieldsByFilteredCriteria.do", "attributeName", "BO_*", "entityId", "1");
		assertTrue(page, page.contains("id=\"field-2\"") && !page.contains("id=\"field-4\""));
		assertTrue(b.get("/viewEngineField.do?selectedItems=2").contains("<td>Book client code</td>"));
		assertTrue(b.get("/engineFieldsBack.do").contains("id=\"field-3\""));
	}

	/** Jobs 5 and 6: mappings and processes filtered by date, one viewed, back; a date that is not one is refused. */
	@Test
	public void mappingsAndProcesses() throws Exception {
		Browser b = logon();
		// Dates are typed as dd/MM/yyyy; a start of 01/03/2021 with process ADB_CALC keeps mapping
		// 2 and drops mapping 1.
		String page = b.post("/viewEngineMappingsByFilteredCriteria.do", "dateFromStr", "01/03/2021", "processId", "ADB_CALC");
		assertTrue(page, page.contains("id=\"mapping-2\"") && !page.contains("id=\"mapping-1\""));
		// Mapping 1 can still be opened by id even though the filter hid it.
		assertTrue(b.get("/viewEngineMapping.do?selectedItems=1").contains("<td>UPPER(BO_BOOK_CLICODE)</td>"));
		assertTrue(b.get("/engineMappingsBack.do").contains("id=\"mapping-2\""));
		// 31/02/2021 is not a real date, so the filter is refused and no mapping rows are listed.
		page = b.post("/viewEngineMappingsByFilteredCriteria.do", "dateFromStr", "31/02/2021");
		assertTrue(page, page.contains("The date is not valid") && !page.contains("id=\"mapping-"));

		// A leading * works as a suffix match, so *CALC keeps ADB_CALC and drops CF_GENERATE.
		page = b.post("/viewEngineProcessesByFilteredCriteria.do", "processId", "*CALC", "dateFromStr", "01/06/2020");
		assertTrue(page, page.contains("id=\"process-ADB_CALC\"") && !page.contains("id=\"process-CF_GENERATE\""));
		assertTrue(b.get("/viewEngineProcess.do?selectedItems=ADB_CALC").contains("<td>PR_ADB_CALC</td>"));
		assertTrue(b.get("/engineProcessesBack.do").contains("id=\"process-ADB_CALC\""));
	}

	/**
	 * Job 7: a new parameter set (an engine's parameter types, one updated, one deleted; an empty
	 * set is refused), an edit and a delete,
	 * each authorised.
	 */
	@Test
	public void parameterSets() throws Exception {
		Browser b = logon();
		// The dispatch parameter picks the handler that each request runs.
		String page = b.get("/addEngineParameterSet.do?dispatch=doEngineParameterSetAdd");
		// Saving with no parameters is refused. page is not reassigned here, so the next step
		// posts the original add form again.
		assertTrue(submit(b, page, "dispatch", "doEngineParameterSetSave", "parameterSetName", "Test set")
				.contains("A parameter set needs at least one parameter."));
		// Choosing engine SLR_ADB loads its parameter types. The name is sent again because the
		// form being reposted is the first page's form, which has no name.
		page = submit(b, page, "dispatch", "getEngineParameterSetExtendForEngine", "engineID", "SLR_ADB", "parameterSetName", "Test set");
		page = submit(b, page, "dispatch", "getEngineParameterSetDetails", "selectedParameters", "CURRENCY");
		page = submit(b, page, "dispatch", "getEngineParameterSetUpdateParameter", "parameterValue", "USD", "parameterValueType", "C");
		// BATCH_SIZE is dropped, so only CURRENCY remains for the check below.
		page = submit(b, page, "dispatch", "getEngineParameterSetDeleteParameters", "selectedParameters", "BATCH_SIZE");
		assertTrue(page, page.contains("id=\"parameter-CURRENCY\"") && !page.contains("id=\"parameter-BATCH_SIZE\""));
		page = submit(b, page, "dispatch", "doEngineParameterSetSave");
		assertTrue(page, page.contains("Engine parameter set submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_PARAMETER_SET", "Test set"), "A");
		String id = value("SELECT EPS_PARAMETER_SET_ID FROM FDR.FR_ENGINE_PARAMETER_SET WHERE EPS_PARAMETER_SET_NAME = 'Test set'");
		// LISTAGG joins every parameter row of the set with commas, so exactly CURRENCY=USD shows
		// that one parameter was saved, with the updated value.
		assertEquals("CURRENCY=USD", value("SELECT LISTAGG(EP_EPT_PARAM_TYPE_ID || '=' || EP_PARAM_VALUE, ',') FROM FDR.FR_ENGINE_PARAMETER WHERE EP_EPS_PARAMETER_SET_ID = ?", id));

		page = b.get("/viewEngineParameterSetDetails.do?dispatch=getEngineParameterSetDetails&selectedItems=" + id);
		page = submit(b, page, "dispatch", "getEngineParameterSetDetails", "selectedParameters", "CURRENCY");
		page = submit(b, page, "dispatch", "getEngineParameterSetUpdateParameter", "parameterValue", "JPY", "parameterValueType", "C");
		submit(b, page, "dispatch", "doEngineParameterSetSave");
		// The update's description uses "For" with a capital, unlike the delete's "for".
		String change = pendingChange("FR_AUTH_ENGINE_PARAMETER_SET", "Updated Record For Engine Parameter Set: Test set");
		decide(b, change, "A");
		assertEquals("JPY", value("SELECT EP_PARAM_VALUE FROM FDR.FR_ENGINE_PARAMETER WHERE EP_EPS_PARAMETER_SET_ID = ?", id));

		// The selected set is sent as its id, the separator Engin_Parameter_Sperator and its name,
		// all joined together; the Test* name filter is posted alongside it.
		page = b.post("/deleteEngineParameterSets.do", "selectedItems", id + "Engin_Parameter_SperatorTest set", "parameterSetName", "Test*");
		assertTrue(page, page.contains("Engine parameter set deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_PARAMETER_SET", "Delete Record for Engine Parameter Set: Test set"), "A");
		// The approved delete leaves the set row in place with EPS_ACTIVE set to I.
		assertEquals("I", value("SELECT EPS_ACTIVE FROM FDR.FR_ENGINE_PARAMETER_SET WHERE EPS_PARAMETER_SET_ID = ?", id));
	}

	/**
	 * Job 8: a new filter set (a value that the field's table can't read, or that compares with
	 * something other than literals, is refused; filters added, edited and deleted), an update that
	 * drops a filter and adds one, and a delete, each authorised.
	 */
	@Test
	public void filterSets() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddEngineFilterSet.do");
		// Both refused attempts post from the blank page, so neither bad filter is carried into
		// the set that is built next.
		String refused = submit(b, page, "dispatch", "addEngineFilterToFilterSet", "filterName", "Missing", "filterAttributeId", "2", "filterValue", "= NO_SUCH");
		assertTrue(refused, refused.contains("This filter value is not valid for the field's table.") && !refused.contains("id=\"filter-Missing\""));
		// Comparing field 2 with a column (BO_BOOK_ID) instead of a literal is refused as well.
		refused = submit(b, page, "dispatch", "addEngineFilterToFilterSet", "filterName", "Same id", "filterAttributeId", "2", "filterValue", "= BO_BOOK_ID");
		assertTrue(refused, refused.contains("This filter value is not valid for the field's table.") && !refused.contains("id=\"filter-Same id\""));
		page = submit(b, page, "dispatch", "addEngineFilterToFilterSet", "filterName", "Test book", "filterAttributeId", "2", "filterValue", "= 'FUND1'");
		page = submit(b, page, "dispatch", "addEngineFilterToFilterSet", "filterName", "Test active", "filterAttributeId", "3", "filterValue", "= 'A'");
		// While the set is unsaved, the selection is the filter's position before the separator: 1
		// for Test book, which was added first, and 2 for Test active.
		page = submit(b, page, "dispatch", "getEngineFilterToEdit", "selectedEngineFilters", "1-_SELECTED_SEPARATOR_-Test book");
		// selectedEngineFilters is sent empty so the selection left on the edit page does not go
		// with the update.
		page = submit(b, page, "dispatch", "updateEngineFilterInSet", "filterValue", "IN ('FUND1', 'RATES1')", "selectedEngineFilters", "");
		page = submit(b, page, "dispatch", "deleteEngineFilterFromFilterSet", "selectedEngineFilters", "2-_SELECTED_SEPARATOR_-Test active");
		assertTrue(page, page.contains("id=\"filter-Test book\"") && !page.contains("id=\"filter-Test active\""));
		page = submit(b, page, "dispatch", "addEngineFilterSet", "filterSetName", "Test filters");
		assertTrue(page, page.contains("Engine filter set submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_FILTER_SET", "Test filters"), "A");
		String id = value("SELECT EFS_FILTER_SET_ID FROM FDR.FR_ENGINE_FILTER_SET WHERE EFS_FILTER_SET_NAME = 'Test filters'");
		// Only Test book remains, holding the edited IN list.
		assertEquals("Test book IN ('FUND1', 'RATES1')", value("SELECT LISTAGG(EF_FILTER_NAME || ' ' || EF_FILTER_VALUE, ',') FROM FDR.FR_ENGINE_FILTER WHERE EF_EFS_FILTER_SET_ID = ?", id));

		// The set is opened by its id, _ENGINE_FILTER_SEPARATOR_ and its name, with the space
		// URL-encoded as %20.
		page = b.get("/viewEngineFilterSet.do?selectedItems=" + id + "_ENGINE_FILTER_SEPARATOR_Test%20filters");
		// The saved set has one filter, so value reads that filter's database id.
		String filterId = value("SELECT EF_FILTER_ID FROM FDR.FR_ENGINE_FILTER WHERE EF_EFS_FILTER_SET_ID = ?", id);
		page = submit(b, page, "dispatch", "addEngineFilterToFilterSet", "filterName", "Test party", "filterAttributeId", "4", "filterValue", "IS NOT NULL");
		// For a saved set, the number before the separator is the database filter id, not the
		// position.
		page = submit(b, page, "dispatch", "deleteEngineFilterFromFilterSet", "selectedEngineFilters", filterId + "-_SELECTED_SEPARATOR_-Test book");
		submit(b, page, "dispatch", "updateEngineFilterSet", "filterSetName", "Test filters renamed");
		decide(b, pendingChange("FR_AUTH_ENGINE_FILTER_SET", "Updated Record For Engine Filter Set: Test filters renamed"), "A");
		// The join gives a single row only when the renamed set holds exactly one filter, Test
		// party.
		assertEquals("Test filters renamed/Test party", value("SELECT EFS_FILTER_SET_NAME || '/' || EF_FILTER_NAME FROM FDR.FR_ENGINE_FILTER_SET "
				+ "JOIN FDR.FR_ENGINE_FILTER ON EF_EFS_FILTER_SET_ID = EFS_FILTER_SET_ID WHERE EFS_FILTER_SET_ID = ?", id));

		// The list is filtered to Test* first; after the delete, the page must show the message
		// and a pending count of 1.
		b.post("/viewEngineFilterSetsByFilteredCriteria.do", "filterSetName", "Test*");
		page = b.post("/deleteEngineFilterSets.do", "selectedItems", id + "_ENGINE_FILTER_SEPARATOR_Test filters renamed", "filterSetName", "Test*");
		assertTrue(page, page.contains("Engine filter set deletion submitted for authorisation.") && page.contains("Pending authorisation (1)"));
		decide(b, pendingChange("FR_AUTH_ENGINE_FILTER_SET", "Delete Record for Engine Filter Set: Test filters renamed"), "A");
		assertEquals("I", value("SELECT EFS_ACTIVE FROM FDR.FR_ENGINE_FILTER_SET WHERE EFS_FILTER_SET_ID = ?", id));
	}

	/**
	 * Job 9: a run control whose dates overlap one of its engine and process is refused; a new one
	 * added, viewed, updated and deleted, each authorised.
	 */
	@Test
	public void runControls() throws Exception {
		Browser b = logon();
		String page = b.get("/showAddEngineRunControl.do");
		// No dispatch is sent here. Engine 10 with CF_GENERATE over June and July 2024 overlaps an
		// existing run control, so the add is refused as not unique.
		String refused = submit(b, page, "engineId", "10", "processId", "CF_GENERATE", "dateFromStr", "01/06/2024",
				"dateToStr", "31/07/2024", "filterSetId", "1", "parameterSetId", "1");
		assertTrue(refused, refused.contains("This value is not unique.") && refused.contains("Engine run control not submitted"));
		// A 2030 range for ADB_CALC overlaps nothing and is accepted.
		page = submit(b, page, "engineId", "10", "processId", "ADB_CALC", "dateFromStr", "01/01/2030",
				"dateToStr", "31/12/2030", "filterSetId", "2", "parameterSetId", "1");
		assertTrue(page, page.contains("Engine run control submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_RUN_CONTROL", "Insert Record for Engine Run Control"), "A");
		// The engine id is compared as the string '10'.
		String id = value("SELECT ERC_ENGINE_RUN_CONTROL_ID FROM FDR.FR_ENGINE_RUN_CONTROL WHERE ERC_P_PROCESS_ID = 'ADB_CALC' AND ERC_ENG_ENGINE_ID = '10'");

		page = b.post("/viewEngineRunControlByFilteredCriteria.do", "engineId", "10", "processId", "ADB_CALC");
		// Filtering by engine and process lists the new control and drops run control 1.
		assertTrue(page, page.contains("id=\"runControl-" + id + "\"") && !page.contains("id=\"runControl-1\""));
		page = b.get("/viewEngineRunControlItem.do?selectedItems=" + id);
		assertTrue(page, page.contains("value=\"01/01/2030\""));
		// Only the end date is replaced; every other field is taken from the form on the item
		// page.
		page = submit(b, page, "dateToStr", "30/06/2030");
		assertTrue(page, page.contains("Engine run control change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_RUN_CONTROL", "Update Record for Engine Run Control: " + id), "A");
		// TO_CHAR puts the stored date in ISO form, so the typed 30/06/2030 reads back as
		// 2030-06-30.
		assertEquals("2030-06-30", value("SELECT TO_CHAR(ERC_P_DATE_TO, 'YYYY-MM-DD') FROM FDR.FR_ENGINE_RUN_CONTROL WHERE ERC_ENGINE_RUN_CONTROL_ID = ?", id));

		page = b.post("/deleteEngineRunControl.do", "selectedItems", id, "engineId", "10", "processId", "ADB_CALC");
		assertTrue(page, page.contains("Engine run control deletion submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ENGINE_RUN_CONTROL", "Delete Record for Engine Run Control: " + id), "A");
		assertEquals("I", value("SELECT ERC_ACTIVE FROM FDR.FR_ENGINE_RUN_CONTROL WHERE ERC_ENGINE_RUN_CONTROL_ID = ?", id));
	}

	/** Job 10: the finished runs of an engine and a day, and the charts drawn from them. */
	@Test
	public void runHistoryWithCharts() throws Exception {
		Browser b = logon();
		// Filtering by engine SLR_ADB and lpgId 1 keeps run 3 and drops runs 1 and 4.
		String page = b.post("/viewEngineRunHistoryByFilteredCriteria.do", "engineId", "SLR_ADB", "lpgId", "1");
		assertTrue(page, page.contains("id=\"run-3\"") && !page.contains("id=\"run-4\"") && !page.contains("id=\"run-1\""));
		// Engine 10 on business date 02/01/2024 keeps run 2 only. The page must embed both chart
		// servlets as images.
		page = b.post("/viewEngineRunHistoryByFilteredCriteria.do", "engineId", "10", "businessDateStr", "02/01/2024");
		assertTrue(page, page.contains("id=\"run-2\"") && !page.contains("id=\"run-1\"")
				&& page.contains("src=\"/fulcrum/EngineRunRPSChart\"") && page.contains("src=\"/fulcrum/EngineRunVolumeChart\""));
		// A PNG file starts with one signature byte followed by the letters PNG, so characters 1
		// to 3 of the body must read "PNG".
		assertEquals("PNG", b.get("/EngineRunRPSChart").substring(1, 4));
		assertEquals("PNG", b.get("/EngineRunVolumeChart").substring(1, 4));
	}
}
