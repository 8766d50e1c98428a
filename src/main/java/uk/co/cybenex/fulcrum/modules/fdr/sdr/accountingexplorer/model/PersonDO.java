package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * A person from FR_PERSON, as offered in the trades search trader list.
 * Setters accept any value, including null, and check nothing.
 */
public class PersonDO extends FDRBaseDO {
	private String personId;

	private String personLastName;

	/** The id and the last name joined by " - " */
	private String description;

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getPersonLastName() {
		return personLastName;
	}

	public void setPersonLastName(String personLastName) {
		this.personLastName = personLastName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
