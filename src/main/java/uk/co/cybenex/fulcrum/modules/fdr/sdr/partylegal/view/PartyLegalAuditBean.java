/*
 * Holds one audit record of a party legal entity for display. It inherits the entity's own fields
 * from PartyLegalBean and adds eight audit values, each kept in a private field behind a plain
 * getter and setter pair. None of the setters validates, converts or copies its argument. The
 * object therefore carries exactly what the caller last stored, and any field never set stays
 * null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.Date;

/**
 * View bean for one audit record of a party legal entity: the fields of PartyLegalBean plus the
 * audit columns.
 */
public class PartyLegalAuditBean extends PartyLegalBean {

	private String repSchemaUpd;
	private String inputBy;
	private Date inputTime;
	/**
	 * validFrom and validTo are set independently, and nothing here requires validFrom to come
	 * before validTo or either to be present.
	 */
	private Date validFrom;
	private Date validTo;
	private String authBy;
	private String authStatus;
	private Date deleteTime;

	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}

	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public String getAuthBy() {
		return authBy;
	}

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public Date getDeleteTime() {
		return deleteTime;
	}

	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
}
