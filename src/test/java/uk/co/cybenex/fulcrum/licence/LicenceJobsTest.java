package uk.co.cybenex.fulcrum.licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.count;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.co.cybenex.fulcrum.WebAppHarness;

/**
 * The licence part's jobs: the licensed modules page, the volume history and the LicenceManagement
 * tool. No licence is made: the tool is given only files that are not licences.
 */
public class LicenceJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Job 1: the licensed modules page, reached from the menu. No licence is stored, so it says so
	 * and lists nothing, and the accounting engine tasks are missing from the menu.
	 */
	@Test
	public void viewLicensedModules() throws Exception {
		assertEquals(0, count("SELECT COUNT(*) FROM FDR.FR_LICENCE"));
		WebAppHarness.Browser browser = new WebAppHarness.Browser();
		String home = browser.logon(WebAppHarness.USER, WebAppHarness.PASSWORD);
		assertTrue(home, home.contains("viewLicensedModules.do"));
		assertTrue(home, !home.contains("viewEntitySchemas.do") && !home.contains("viewPostingDrivers.do") && !home.contains("viewLookups.do"));
		String page = browser.get("/viewLicensedModules.do");
		assertTrue(page, page.contains("<h1>Licensed Modules</h1>") && page.contains("No licence is loaded."));
		assertTrue(page, !page.contains("class=\"licensedModule\"") && page.contains("No licensed modules or process volumes to show."));
	}

	/** Job 2: volume history, searched by module and dates. */
	@Test
	public void searchVolumeHistory() throws Exception {
		WebAppHarness.Browser browser = WebAppHarness.logon();
		String criteria = browser.get("/viewVolumeHistory.do");
		assertTrue(criteria, criteria.contains("<option value=\"FR_ACCOUNTING_EVENT\">Accounting Events</option>"));
		String page = browser.post("/volumeHistory.do", "dispatch", "getVolumeHistoryByFilteredCriteria",
				"moduleName", "FR_ACCOUNTING_EVENT", "category", "", "fromDateStr", "03/01/2024", "toDateStr", "03/01/2024");
		assertEquals(1, count("SELECT COUNT(*) FROM FDR.FR_PROCESS_VOLUME WHERE PV_OBJECT_TECHNICAL_NAME = 'FR_ACCOUNTING_EVENT'"
				+ " AND TRUNC(PV_DATE) = DATE '2024-01-03'"));
		assertEquals(page, 1, page.split("class=\"processVolume\"", -1).length - 1);
		assertTrue(page, page.contains("03/01/2024 18:30") && page.contains("<td>950</td>") && page.contains("<td>2150</td>"));
		// no criteria: every process volume
		page = browser.post("/volumeHistory.do", "dispatch", "getVolumeHistoryByFilteredCriteria",
				"moduleName", "", "category", "", "fromDateStr", "", "toDateStr", "");
		assertEquals(page, count("SELECT COUNT(*) FROM FDR.FR_PROCESS_VOLUME"), page.split("class=\"processVolume\"", -1).length - 1);
	}

	/** Job 2: a date that is not one is refused on the criteria screen. */
	@Test
	public void volumeHistoryRefusesBadDate() throws Exception {
		WebAppHarness.Browser browser = WebAppHarness.logon();
		String page = browser.post("/volumeHistory.do", "dispatch", "getVolumeHistoryByFilteredCriteria",
				"moduleName", "", "category", "", "fromDateStr", "31/02/2024", "toDateStr", "");
		assertTrue(page, page.contains("<h1>Volume History</h1>") && !page.contains("class=\"processVolume\"")
				&& page.contains("value=\"31/02/2024\"") && page.contains("The date is not valid"));
	}

	/** Job 3, help and wrong arguments: help exits 0, no or unknown arguments print it and exit 2. */
	@Test
	public void toolHelpAndWrongArguments() throws Exception {
		Run help = tool("-h");
		assertEquals(0, help.exit);
		assertTrue(help.out, help.out.contains("Available parameters:"));
		Run none = tool();
		assertEquals(2, none.exit);
		assertTrue(none.out, none.out.contains("Not all parameters specified") && none.out.contains("Available parameters:"));
		Run unknown = tool("-x");
		assertEquals(2, unknown.exit);
		assertTrue(unknown.out, unknown.out.contains("Not suported mode parameter"));
	}

	/** Job 3, template: -ct writes the XML licence template for the database type. */
	@Test
	public void toolCreatesTemplate() throws Exception {
		Run run = tool("-ct", "template.xml", "O");
		assertEquals(run.out, 0, run.exit);
		String xml = new String(Files.readAllBytes(new File(folder.getRoot(), "template.xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(xml, xml.startsWith("<Licence>") && xml.contains("<FormatVersion>") && xml.contains("<Module Name=\"Accounting Engine\">"));
	}

	/**
	 * Job 3, encode, show and decode: encode refuses without the authentication key file; show and
	 * decode report that a plain text file is not an encoded licence.
	 */
	@Test
	public void toolRefusesWhatIsNotALicence() throws Exception {
		Run encode = tool("-e", "missing.key", "template.xml", "encoded.lic");
		assertEquals(1, encode.exit);
		assertTrue(encode.out, encode.out.contains("The error detected") && !new File(folder.getRoot(), "encoded.lic").exists());
		assertTrue(read("template.xml.log").contains("FileNotFoundException: missing.key"));

		Files.write(new File(folder.getRoot(), "plain.txt").toPath(), "this is not a licence\n".getBytes(StandardCharsets.UTF_8));
		for (String mode : new String[] { "-s", "-d" }) {
			Run run = tool(mode, "plain.txt", "decoded.xml");
			assertEquals(run.out, 1, run.exit);
			assertTrue(run.out, run.out.contains("The file plain.txt is not coded"));
		}
		assertTrue(!new File(folder.getRoot(), "decoded.xml").exists());
	}

	/** Job 3, read and write: they end at the connection to the server named, which is not there. */
	@Test
	public void toolReadAndWriteEndAtTheConnection() throws Exception {
		Run oracle = tool("-r", "read.lic", "O", "127.0.0.1:1", "ORCL", "user", "password");
		assertEquals(oracle.out, 1, oracle.exit);
		assertTrue(oracle.out, oracle.out.contains("more details you can find in the read.lic.log file"));
		assertTrue(read("read.lic.log").contains("could not establish the connection"));
		Run teradata = tool("-r", "read.lic", "T", "127.0.0.1", "user", "password");
		assertEquals(1, teradata.exit);
		assertTrue(read("read.lic.log").contains("ClassNotFoundException: com.teradata.jdbc.TeraDriver"));
		// write decodes its file before it connects: a file that is not a licence ends there
		Files.write(new File(folder.getRoot(), "plain.txt").toPath(), "this is not a licence\n".getBytes(StandardCharsets.UTF_8));
		Run write = tool("-w", "plain.txt", "O", "127.0.0.1:1", "ORCL", "user", "password");
		assertEquals(1, write.exit);
		assertTrue(write.out, write.out.contains("The file plain.txt is not coded"));
	}

	private static class Run {
		int exit;
		String out;
	}

	/** Runs the tool as a user does, in its own JVM (it ends with System.exit), in the temporary folder. */
	private Run tool(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(
				new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"uk.co.cybenex.fulcrum.licencing.LicenceManagement"));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
		Run run = new Run();
		run.out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		run.exit = process.waitFor();
		return run;
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), StandardCharsets.UTF_8);
	}
}
