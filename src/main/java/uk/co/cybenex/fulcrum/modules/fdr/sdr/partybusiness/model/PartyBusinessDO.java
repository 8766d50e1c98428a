/*
 * Holds one party business entity as plain fields with getters and setters, used both for values
 * read from storage and for values built from the form before a change is sent on. Besides the
 * entity's own columns it carries authorisation data: who entered and authorised it, its status,
 * entry, validity and delete times, and a count of outstanding changes. The Date fields are stored
 * and returned by reference, so changing a returned Date changes this object.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;

/**
 * Holds one party business entity (FR_PARTY_BUSINESS). The party type, branch and legal entity
 * are held as their own data objects, and only the fields that were loaded are set on them.
 */
public class PartyBusinessDO {
	
	private String partyBusinessId;
	/**
	 * The three nested objects stay null until set; PartyBusinessEntityDispatchAction reads all
	 * three without a null check when it copies an entity onto its form.
	 */
	private PartyTypeDO partyType;
	private BranchDO branch;
	private PartyLegalDO partyLegalEntity;
	private String name;
	private String clientCode;
	private String humanShortName;
	private String description;
	/**
	 * The value "A" counts as active in the dispatch action's cross reference delete check.
	 */
	private String active;
	/**
	 * A separate value from active; nothing in this class keeps the two in step.
	 */
	private String originalActive;
	private String globalSaId;
	private String clientText1;
	private String clientText2;
	private String clientText3;
	private String clientText4;
	private String clientText5;
	private String inputBy;
	private String authBy;
	private String authStatus;
	private Date inputTime;
	private Date validFrom;
	private Date validTo;
	private Date deleteTime;
	/**
	 * An int rather than an Integer, so it reads 0 when never set instead of null.
	 */
	private int outstandingChanges;

	/**
	 * The dispatch action creates an empty instance this way before BeanUtils copies the form's
	 * values into it.
	 */
	public PartyBusinessDO() {
	}

	/**
	 * Sets only the id. Every other field keeps its default.
	 */
	public PartyBusinessDO(String partyBusinessId) {
		this.partyBusinessId = partyBusinessId;
	}

	public String getPartyBusinessId() {
		return partyBusinessId;
	}

	public void setPartyBusinessId(String partyBusinessId) {
		this.partyBusinessId = partyBusinessId;
	}

	public PartyTypeDO getPartyType() {
		return partyType;
	}

	public void setPartyType(PartyTypeDO partyType) {
		this.partyType = partyType;
	}

	public BranchDO getBranch() {
		return branch;
	}

	public void setBranch(BranchDO branch) {
		this.branch = branch;
	}

	public PartyLegalDO getPartyLegalEntity() {
		return partyLegalEntity;
	}

	public void setPartyLegalEntity(PartyLegalDO partyLegalEntity) {
		this.partyLegalEntity = partyLegalEntity;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getHumanShortName() {
		return humanShortName;
	}

	public void setHumanShortName(String humanShortName) {
		this.humanShortName = humanShortName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getOriginalActive() {
		return originalActive;
	}

	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

	public String getGlobalSaId() {
		return globalSaId;
	}

	public void setGlobalSaId(String globalSaId) {
		this.globalSaId = globalSaId;
	}

	public String getClientText1() {
		return clientText1;
	}

	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	public String getClientText2() {
		return clientText2;
	}

	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	public String getClientText3() {
		return clientText3;
	}

	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	public String getClientText4() {
		return clientText4;
	}

	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	public String getClientText5() {
		return clientText5;
	}

	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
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

	public Date getDeleteTime() {
		return deleteTime;
	}

	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
}
