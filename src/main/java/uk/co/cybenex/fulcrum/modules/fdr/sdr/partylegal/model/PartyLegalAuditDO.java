/*
 * Because it inherits from PartyLegalDO, an audit row can be passed wherever a PartyLegalDO is
 * expected, while adding its own getters and setters for the audit values. The Date fields are
 * stored and returned by reference, so changing a returned Date changes this object.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.util.Date;

/**
 * One audit record of a party legal entity: the fields of PartyLegalDO plus the audit columns.
 * audInputBy is the PL_INPUT_BY of the audit row.
 */
public class PartyLegalAuditDO extends PartyLegalDO {

	private String repSchemaUpd;
	private Date inputTime;
	/**
	 * validFrom and validTo are separate values, and nothing here checks their order.
	 */
	private Date validFrom;
	private Date validTo;
	private String authBy;
	/**
	 * authStatus is held as free text; no set of allowed values is enforced here.
	 */
	private String authStatus;
	private Date deleteTime;
	private String audInputBy;

	public String getRepSchemaUpd() {
		return repSchemaUpd;
	}

	public void setRepSchemaUpd(String repSchemaUpd) {
		this.repSchemaUpd = repSchemaUpd;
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

	public String getAudInputBy() {
		return audInputBy;
	}

	public void setAudInputBy(String audInputBy) {
		this.audInputBy = audInputBy;
	}
}
