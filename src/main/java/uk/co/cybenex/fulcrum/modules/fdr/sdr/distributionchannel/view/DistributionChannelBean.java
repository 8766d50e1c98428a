/*
 * One row of the distribution channel list, holding a channel's display fields and its count of
 * outstanding changes. getRequestParameters turns the channel id into a one-entry map keyed by
 * PARAMETER_ID_DISTRIBUTION_ID, and getKey also returns that id.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view;

import java.util.HashMap;
import java.util.Map;

public class DistributionChannelBean {

    private String channelId;
	private String channelClicode;
	private String channelTypeId;
	private String channelName;
	private String active;
	/**
	 * Raw HashMap; it is replaced on every getRequestParameters call, so a map passed to
	 * setRequestParameters is discarded at the next read.
	 */
	private HashMap requestParameters;
    /**
     * Integer rather than int, so it stays null until set.
     */
    private Integer outstandingChanges;

	public final static String PARAMETER_ID_DISTRIBUTION_ID = "distributionChannelId";
	private String key;

	
	
      public Integer getOutstandingChanges() {
        return outstandingChanges;
      }

      public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
      }

	
	/**
	 * Builds a new map each call from the current channelId, so it always reflects the latest id.
	 * For example, channelId "CH1" gives {distributionChannelId=CH1}, and a null id gives that key
	 * mapped to null, which HashMap allows.
	 */
	public Map getRequestParameters() {
		requestParameters = new HashMap();
		requestParameters.put(PARAMETER_ID_DISTRIBUTION_ID,channelId);

		return requestParameters;
	}

	public void setRequestParameters(HashMap requestParameters) {
		this.requestParameters = requestParameters;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * The row key is the channel id, so two rows with the same id share a key.
	 */
	public String getKey() {
		return channelId;
	}
    public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
	public String getChannelClicode() {
		return channelClicode;
	}
	public void setChannelClicode(String channelClicode) {
		this.channelClicode = channelClicode;
	}
	public String getChannelTypeId() {
		return channelTypeId;
	}
	public void setChannelTypeId(String channelTypeId) {
		this.channelTypeId = channelTypeId;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}



}
