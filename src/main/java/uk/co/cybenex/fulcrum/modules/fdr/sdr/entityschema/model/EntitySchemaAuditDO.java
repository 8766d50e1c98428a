/*
 * Entity schema data object with two audit fields added: a numeric audit row id and the string
 * held in repSchemaUpd. Audit lists can therefore carry every EntitySchemaDO property plus these
 * two.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

public class EntitySchemaAuditDO extends EntitySchemaDO {
	
	private static final long serialVersionUID = 8560278561091172909L;
	private long audId;
	private String repSchemaUpd;

    public EntitySchemaAuditDO() {
		// no-arg constructor
    }

	public long getAudId() {
		return audId;
	}

	public void setAudId(long audId) {
		this.audId = audId;
	}

	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}

	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}

}
