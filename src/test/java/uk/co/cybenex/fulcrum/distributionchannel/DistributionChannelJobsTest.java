package uk.co.cybenex.fulcrum.distributionchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.decide;
import static uk.co.cybenex.fulcrum.authorisation.AuthorisationJobsTest.pendingChange;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The distribution channels job as the seeded administrator runs it over HTTP (Static Data,
 * Distribution Channels), on the seeded channels (stubs/resources/standin/seed/59-channels.sql)
 * and on a channel the test adds: list and filter by type, view with audit, add, edit and delete,
 * each staged and then authorised into FR_CHANNEL.
 */
public class DistributionChannelJobsTest {

	/** Job 4: a channel added (a taken client code refused), edited and deleted through authorisation. */
	@Test
	public void addEditDeleteThroughAuthorisation() throws Exception {
		Browser b = logon();
		String page = b.post("/addDistributionChannel.do", "viewType", "create", "channelClicode", "WEBSHOP", "channelTypeId", "ONLINE", "channelName", "Taken", "active", "A");
		assertTrue(page, page.contains("This value is not unique.") && page.contains("Distribution channel not submitted"));
		page = b.post("/addDistributionChannel.do", "viewType", "create", "channelClicode", "CHTEST1", "channelTypeId", "MOBILE", "channelName", "Test channel", "active", "A");
		assertTrue(page, page.contains("Distribution channel submitted for authorisation."));
		decide(b, pendingChange("FR_AUTH_CHANNEL", "CHTEST1"), "A");
		String id = value("SELECT CH_CHANNEL_ID FROM FDR.FR_CHANNEL WHERE CH_CHANNEL_CLICODE = 'CHTEST1'");

		page = b.post("/viewDistributionChannelsByFilteredCriteria.do", "channelTypeId", "MOBILE");
		assertTrue(page, page.contains("id=\"channel-CHTEST1\"") && !page.contains("id=\"channel-WEBSHOP\""));
		b.post("/updateDistributionChannel.do", "viewType", "read", "channelId", id, "originalActive", "A", "channelClicode", "CHTEST1",
				"channelTypeId", "RETAIL", "channelName", "Test channel renamed", "active", "A");
		decide(b, pendingChange("FR_AUTH_CHANNEL", "CHTEST1"), "A");
		page = b.get("/viewDistributionChannel.do?distributionChannelId=" + id);
		assertTrue(page, page.contains("value=\"Test channel renamed\"") && page.matches("(?s).*id=\"audit\".*<td>Test channel</td>.*"));

		b.post("/deleteDistributionChannel.do", "selectedItems", id);
		decide(b, pendingChange("FR_AUTH_CHANNEL", "CHTEST1"), "A");
		assertEquals("RETAIL/I", value("SELECT CH_CHT_CHANNEL_TYPE_ID || '/' || CH_ACTIVE FROM FDR.FR_CHANNEL WHERE CH_CHANNEL_ID = ?", id));
	}
}
