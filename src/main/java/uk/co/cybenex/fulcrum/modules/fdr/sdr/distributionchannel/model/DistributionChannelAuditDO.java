package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model;

/**
 A data object which stores various attributes associated with a per instance audit record.
 */
public class DistributionChannelAuditDO extends DistributionChannelDO {


	/**
	 * Hold the CH_CHANNEL_IDA and CH_REP_SCHEMA_UPD values that the audit query selects beyond the
	 * base channel columns. Audit rows come back ordered by CH_CHANNEL_IDA.
	 */
	private String channelIda;
	private String repSchemaUpd;


    /**
     * @return Returns the channelIda.
     */
    public String getChannelIda() {
        return channelIda;
    }


    /**
     * @param channelIda The channelIda to set.
     */
    public void setChannelIda(String channelIda) {
        this.channelIda = channelIda;
    }


    /**
     * @return Returns the repSchemaUpd.
     */
    public String getRepSchemaUpd() {
        return repSchemaUpd;
    }


    /**
     * @param repSchemaUpd The repSchemaUpd to set.
     */
    public void setRepSchemaUpd(String repSchemaUpd) {
        this.repSchemaUpd = repSchemaUpd;
    }
}
