/*
 * Carries the values for one list row as flat fields, with the party type and legal entity reduced
 * to single display strings, so a page can read each column without following nested objects.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.view;

/**
 * View bean for one row of the party business entities list.
 */
public class PartyBusinessBean {
	
	private String partyBusinessId;
	private String name;
	private String clientCode;
	private String partyTypeName;
	/**
	 * The same module's dispatch action treats the value "A" as active.
	 */
	private String active;
	private String partyLegalEntityName;
	private String globalSaId;
	/**
	 * An int, so an unset count shows as 0 rather than being empty.
	 */
	private int outstandingChanges;

	public String getPartyBusinessId() {
		return partyBusinessId;
	}

	public void setPartyBusinessId(String partyBusinessId) {
		this.partyBusinessId = partyBusinessId;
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

	public String getPartyTypeName() {
		return partyTypeName;
	}

	public void setPartyTypeName(String partyTypeName) {
		this.partyTypeName = partyTypeName;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getPartyLegalEntityName() {
		return partyLegalEntityName;
	}

	public void setPartyLegalEntityName(String partyLegalEntityName) {
		this.partyLegalEntityName = partyLegalEntityName;
	}

	public String getGlobalSaId() {
		return globalSaId;
	}

	public void setGlobalSaId(String globalSaId) {
		this.globalSaId = globalSaId;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
}
