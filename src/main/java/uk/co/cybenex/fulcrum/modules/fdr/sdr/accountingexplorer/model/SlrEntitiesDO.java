/*
 * Adds an entity code, short code and description to the shared FDRBaseDO fields. The three
 * strings start as null, and the accessors store and return them unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class SlrEntitiesDO extends FDRBaseDO {

	private String entity;
	private String entityShortCode;
	private String entityDescription;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getEntityShortCode() {
		return entityShortCode;
	}

	public void setEntityShortCode(String entityShortCode) {
		this.entityShortCode = entityShortCode;
	}

	public String getEntityDescription() {
		return entityDescription;
	}

	public void setEntityDescription(String entityDescription) {
		this.entityDescription = entityDescription;
	}
}
