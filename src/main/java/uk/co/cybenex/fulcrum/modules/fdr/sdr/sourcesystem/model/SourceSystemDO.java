/*
 * Holds one source system's id and description as a serializable value; SourceSystemDAO builds it
 * with the no-argument constructor and then fills it column by column through the setters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model;

import java.io.Serializable;

/**
 * Java Bean for a Source System object.
 * 
 */
public class SourceSystemDO implements Serializable {

	/**
	 * Fixed serialization version; changing it stops instances serialized earlier from being read
	 * back.
	 */
	private static final long serialVersionUID = 100000106L;

	private String sourceSystemId;
	private String sourceSystemDesc;

	public SourceSystemDO() {
		super();
	}

	/**
	 * Leaves the description null when only the id is supplied.
	 */
	public SourceSystemDO(String sourceSystemId) {
		this.sourceSystemId = sourceSystemId;
	}

	public SourceSystemDO(
		String sourceSystemId,
		String sourceSystemDesc) {
		this.sourceSystemId = sourceSystemId;
		this.sourceSystemDesc = sourceSystemDesc;
	}

	public String getSourceSystemDesc() {
		return sourceSystemDesc;
	}

	public void setSourceSystemDesc(String sourceSystemDesc) {
		this.sourceSystemDesc = sourceSystemDesc;
	}

	public String getSourceSystemId() {
		return sourceSystemId;
	}

	public void setSourceSystemId(String sourceSystemId) {
		this.sourceSystemId = sourceSystemId;
	}
	
}
