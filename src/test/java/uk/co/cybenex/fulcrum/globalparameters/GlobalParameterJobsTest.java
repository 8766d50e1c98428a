package uk.co.cybenex.fulcrum.globalparameters;

import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The global parameters job as the seeded administrator runs it over HTTP, on the seeded
 * processing groups 1 (EMEA) and 2 (AMER) (stubs/resources/standin/seed/00-core.sql): list, filter
 * by id, back to the last filter; add gives an empty page and delete lists them again.
 */
public class GlobalParameterJobsTest {

	/** Job 4: the list from the menu, filtered by id and shown again by back; add and delete change nothing. */
	@Test
	public void listFilterAndBack() throws Exception {
		Browser b = logon();
		String page = b.get("/viewParameters.do");
		assertTrue(page, page.contains("id=\"parameter-1\"") && page.contains("id=\"parameter-2\"")
				&& page.contains("EMEA - Europe, Middle East and Africa") && page.contains("LONDON") && page.contains("03/01/2024"));
		page = b.post("/viewParametersByFilteredCriteria.do", "id", "2");
		assertTrue(page, page.contains("id=\"parameter-2\"") && !page.contains("id=\"parameter-1\"") && page.contains("NEWYORK"));
		page = b.get("/parametersBack.do");
		assertTrue(page, page.contains("id=\"parameter-2\"") && !page.contains("id=\"parameter-1\""));
		page = b.post("/viewParametersByFilteredCriteria.do", "id", "9");
		assertTrue(page, page.contains("id=\"parameters\"") && !page.contains("id=\"parameter-"));

		page = b.get("/showAddParameter.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addParameter.do\"") && page.contains("name=\"processingCalendarName\" size=\"40\" value=\"\""));
		page = b.post("/deleteParameters.do", "id", "", "selectedItems", "2");
		assertTrue(page, page.contains("id=\"parameter-1\"") && page.contains("id=\"parameter-2\""));
	}
}
