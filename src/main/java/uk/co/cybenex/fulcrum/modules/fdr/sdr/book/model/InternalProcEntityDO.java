/*
 * Carries one internal processing entity as two Strings, its id and its label; BookSQLUtils fills
 * it and copies it into InternalProcEntityBean by property name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class InternalProcEntityDO extends FDRBaseDO {
	
	//--------------------------------------------------------
	//	Class members
	//--------------------------------------------------------
	
	private String ipeInternalEntityId;
	/**
	 * BookSQLUtils fills this with the combined "id - name" label, not the bare report name.
	 */
	private String ipeEntityReportName;


	public String getIpeInternalEntityId() {
		return this.ipeInternalEntityId;
	}

	public void setIpeInternalEntityId(String ipeInternalEntityId) {
		this.ipeInternalEntityId = ipeInternalEntityId;
	}

	public String getIpeEntityReportName() {
		return this.ipeEntityReportName;
	}

	public void setIpeEntityReportName(String ipeEntityReportName) {
		this.ipeEntityReportName = ipeEntityReportName;
	}

}
