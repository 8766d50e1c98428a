/*
 * Drives the JSF structure page by posting the form back with the view state read from each
 * returned page, so every step builds on the tree the step before left. Nodes appear with dotted
 * ids such as structure:tree:0.1, the second child of root row 0, which the tests check after each
 * drop, select, delete and filter. Save is staged then approved with decide, and a LISTAGG query
 * over FR_ORG_NODE_STRUCTURE checks the parent links. The second test reaches the Tomcat session
 * by reflection to remove the update task from its user.
 */
package uk.co.cybenex.fulcrum.hierarchytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.Context;
import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness;
import uk.co.cybenex.fulcrum.WebAppHarness.Browser;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;

/**
 * Job 8 over HTTP: the JSF structure page of the seeded legal entity hierarchy 10 (ENT1 over ENT2,
 * stubs/resources/standin/seed/66-hierarchies.sql), reached from /viewStructure.do, with the
 * RichFaces stand-in's tree: filter the parties and the tree, drop a party onto a node, select,
 * expand and delete a node, save the structure for authorisation; no save without the update task.
 */
public class StructureJobsTest {

	/**
	 * Captures the value of the hidden javax.faces.ViewState input; the name attribute must come
	 * before value, with any others between.
	 */
	private static final Pattern VIEW_STATE = Pattern.compile("name=\"javax.faces.ViewState\"[^>]*value=\"([^\"]*)\"");

	/** Posts the structure form back with the view state the page holds, the fields given and the button pressed. */
	static String postBack(Browser b, String page, String... pairs) throws Exception {
		Matcher m = VIEW_STATE.matcher(page);
		assertTrue(page, m.find());
		// JSF treats a form as submitted when its client id is a parameter, hence
		// structure=structure, with the view state carrying the server-side tree.
		List<String> all = new ArrayList<>(Arrays.asList("structure", "structure", "javax.faces.ViewState", m.group(1)));
		// The caller's pairs follow, including a button's name and label, as a browser sends the
		// pressed submit button.
		all.addAll(Arrays.asList(pairs));
		return b.post("/hierarchytype/structure.jsf", all.toArray(new String[0]));
	}

	/** The drag choice of the list row showing this name. */
	static String dragOf(String page, String name) {
		// Matches the hidden org.richfaces.drag input directly followed by the name; Pattern.quote
		// keeps any regex characters in the name literal.
		Matcher m = Pattern.compile("name=\"org.richfaces.drag\" value=\"([^\"]+)\"\\s*/?>" + Pattern.quote(name)).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	@Test
	public void editTheStructureAndSaveItThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.get("/viewStructure.do?id=10");
		assertTrue(page, page.contains("Legal entities - Structure") && page.contains("name=\"structure:save\"")
				&& page.matches("(?s).*id=\"structure:tree:0\">Example Bank London.*id=\"structure:tree:0.0\">Example Bank New York.*")
				&& page.contains("Acme Trading Limited") && page.contains("Initech Incorporated"));

		page = postBack(b, page, "structure:filterParty", "acme*", "structure:filterParties", "Filter");
		assertTrue(page, page.contains("Acme Trading Limited") && !page.contains("Initech Incorporated"));

		// Dropping Acme onto node 0 makes it that node's second child, 0.1, after New York.
		page = postBack(b, page, "org.richfaces.drag", dragOf(page, "Acme Trading Limited"), "structure:tree:drop:0", "Drop here");
		assertTrue(page, page.matches("(?s).*id=\"structure:tree:0\">Example Bank London.*id=\"structure:tree:0.1\">Acme Trading Limited.*"));

		page = postBack(b, page, "structure:tree:expand:0", "Expand");
		assertTrue(page, page.contains("id=\"structure:tree:0.1\">Acme Trading Limited"));
		page = postBack(b, page, "structure:tree:select:0.0", "Select");
		assertTrue(page, page.contains("id=\"structure:tree:0.0\" class=\"selected\">Example Bank New York"));
		// Deleting selected 0.0 moves Acme up to 0.0 and leaves no 0.1, so these ids are
		// positions, not keys of the parties.
		page = postBack(b, page, "structure:delete", "Delete the selected node");
		assertTrue(page, page.contains("id=\"structure:tree:0.0\">Acme Trading Limited") && !page.contains("id=\"structure:tree:0.1\""));

		page = postBack(b, page, "structure:filterInternalExternalFlag", "E", "structure:filterTree", "Filter");
		assertFalse(page, page.contains("id=\"structure:tree:0\""));
		page = postBack(b, page, "structure:filterInternalExternalFlag", "I", "structure:filterTree", "Filter");
		assertTrue(page, page.contains("id=\"structure:tree:0\">Example Bank London"));

		// The tree filter is cleared in the same post that presses Save.
		page = postBack(b, page, "structure:filterInternalExternalFlag", "", "structure:save", "Save");
		assertTrue(page, page.contains("Structure change submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_ORG_NODE_STRUCT_BATCH", "Update Structure for Hierarchy Type: 10"), "A");
		// Lists each child entity with its parent's entity, or the raw parent node id when no
		// FR_ORG_NETWORK row matches it, ordered by parent id; New York no longer appears after
		// its delete.
		assertEquals("ENT1<-1, ACME<-ENT1", value("SELECT LISTAGG(C.ON_PL_PARTY_LEGAL_ID || '<-' || COALESCE(P.ON_PL_PARTY_LEGAL_ID, "
				+ "CAST(ONS_ON_PARENT_ORG_NODE_ID AS VARCHAR)), ', ') WITHIN GROUP (ORDER BY ONS_ON_PARENT_ORG_NODE_ID) "
				+ "FROM FDR.FR_ORG_NODE_STRUCTURE JOIN FDR.FR_ORG_NETWORK C ON C.ON_ORG_NODE_ID = ONS_ON_CHILD_ORG_NODE_ID "
				+ "LEFT JOIN FDR.FR_ORG_NETWORK P ON P.ON_ORG_NODE_ID = ONS_ON_PARENT_ORG_NODE_ID WHERE ONS_OHT_ORG_HIER_TYPE_ID = 10"));
		page = b.get("/viewStructure.do?id=10");
		assertTrue(page, page.contains("id=\"structure:tree:0.0\">Acme Trading Limited"));
	}

	/** Saving is offered only to a user who holds the update task. */
	@Test
	public void noSaveWithoutTheUpdateTask() throws Exception {
		Browser b = logon();
		b.get("/viewHierarchyTypes.do");
		// The harness's context field is private and static, so it is made accessible and read
		// with get(null).
		Field field = WebAppHarness.class.getDeclaredField("context");
		field.setAccessible(true);
		Context context = (Context) field.get(null);
		// The JSESSIONID from the Browser's private cookie store finds the same server session.
		Field cookies = Browser.class.getDeclaredField("cookies");
		cookies.setAccessible(true);
		String id = ((CookieManager) cookies.get(b)).getCookieStore().getCookies().stream()
				.filter(c -> c.getName().equals("JSESSIONID")).findFirst().get().getValue();
		FDRUser user = (FDRUser) context.getManager().findSession(id).getSession().getAttribute("uk.co.cybenex.security.userId");
		// Only the list returned by getAllowedTaskList is changed, in place; the next get expects
		// the session's user to lack the update task.
		user.getAllowedTaskList().removeIf(t -> "task.static.data.hierarchytypes.update".equals(((TaskDO) t).getTaskId()));
		// Hierarchy 11 still shows its structure and parties, but no save button.
		String page = b.get("/viewStructure.do?id=11");
		assertTrue(page, page.contains("Booking - Structure") && page.contains("London trading") && page.contains("Central funding")
				&& !page.contains("name=\"structure:save\""));
	}
}
