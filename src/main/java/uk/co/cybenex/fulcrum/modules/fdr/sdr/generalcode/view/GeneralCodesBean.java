package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.view;

/**
 * View bean for one row of the general codes list.
 */
public class GeneralCodesBean {

	/** Field to hold general code id */
	private String codeId = null;

	/** Field to hold code type id */
	private String typeId = null;

	/** Field to hold code type description */
	private String codeTypeDesc = null;

	/** Field to hold client code */
	private String clientCode = null;

	/** Field to hold description */
	private String description = null;

	/** Field to hold the active flag */
	private String active = null;

	/** Field to hold the number of changes waiting for authorisation */
	private int outstandingChanges = 0;

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getCodeTypeDesc() {
		return codeTypeDesc;
	}

	public void setCodeTypeDesc(String codeTypeDesc) {
		this.codeTypeDesc = codeTypeDesc;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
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

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
}
